/*
 * Gets and sets a condition's value, property and operator strings.
 */
package oracle.sysman.eml.ecm.compliance.parser;

public interface ConditionT 
{
    void setValue(String value);
    String getValue();
    
    void setProperty(String value);
    String getProperty();	
    
    void setOperator(String value);
    String getOperator();	

}
