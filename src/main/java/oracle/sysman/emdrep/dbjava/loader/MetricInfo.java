package oracle.sysman.emdrep.dbjava.loader;

// MetricInfo
// Hold a single metric row.

class MetricInfo
{
  public String targetGuid;
  public String metricGuid;
  public String keyValue;
  public String collectionTimestamp;
  public String value;
  public String stringValue;
}
