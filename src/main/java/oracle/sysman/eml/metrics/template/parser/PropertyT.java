/*
 * Declares a property's text value and its NAME attribute, both as strings.
 */
package oracle.sysman.eml.metrics.template.parser;

public interface PropertyT {
   void setValue(String value);
   String getValue();

   void setNAME(String value);
   String getNAME();
}
