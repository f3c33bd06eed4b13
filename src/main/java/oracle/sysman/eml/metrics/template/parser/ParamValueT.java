/*
 * Declares string get and set pairs for a name and for crit, warn and info thresholds, which
 * ParamValueTImpl keeps as XML attributes.
 */
package oracle.sysman.eml.metrics.template.parser;

public interface ParamValueT {
   void setCritThreshold(String value);
   String getCritThreshold();

   void setWarnThreshold(String value);
   String getWarnThreshold();

   void setInfoThreshold(String value);
   String getInfoThreshold();

   void setName(String value);
   String getName();
}
