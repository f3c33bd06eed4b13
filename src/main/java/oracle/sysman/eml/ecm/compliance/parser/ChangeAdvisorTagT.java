/*
 * Change-advisor tag with type, subtype and reason strings.
 */
package oracle.sysman.eml.ecm.compliance.parser;

public interface ChangeAdvisorTagT
{

    void setType(String value);
    String getType();
    
    void setSubtype(String value);
    String getSubtype();
    
    void setReason(String value);
    String getReason();
    
}
