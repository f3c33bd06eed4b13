/*
 * Declares a policy's name, enabled flag and coll_name as strings, plus a list of KeyValue
 * entries.
 */
package oracle.sysman.eml.metrics.template.parser;

import java.util.List;

public interface PolicyT {
   void setPolicyName(String value);
   String getPolicyName();

   void setIsEnabled(String value);
   String getIsEnabled();

   void setCollName(String value);
   String getCollName();

   List getKeyValue();
}
