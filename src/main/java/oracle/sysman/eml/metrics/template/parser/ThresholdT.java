/*
 * Declares a threshold's enabled flag, coll_name, metric name, metric column and add-or-delete
 * flag as strings, plus a KeyValue list.
 */
package oracle.sysman.eml.metrics.template.parser;

import java.util.List;

public interface ThresholdT {
   void setIsEnabled(String value);
   String getIsEnabled();

   void setCollName(String value);
   String getCollName();

   void setMetricColumn(String value);
   String getMetricColumn();

   void setAddOrDelete(String value);
   String getAddOrDelete();

   void setMetricName(String value);
   String getMetricName();

   List getKeyValue();
}
