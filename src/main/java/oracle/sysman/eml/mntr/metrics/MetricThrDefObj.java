package oracle.sysman.eml.mntr.metrics;

/**
 * The threshold definition of one metric column of a target, as read from
 * the repository and cached by metric GUID. The fields are read and set
 * directly.
 */
class MetricThrDefObj
{
  String  metricGuid;
  String  targetGuid;
  String  metricName;
  String  metricColumn;
  String  metricColumnLabel;
  int     metricType;
  String  keyColumn;
  boolean hasColumn;
  String  collName;
  int     warningOperator;
  int     criticalOperator;
  /** The UI string of the warning operator. */
  String  opString;
  int     numOccurences;
  int     numKeys;
  /** The metric is set on key values only. */
  boolean keyOnly;
}
