/*
 * Gets and sets an event's message and clear message text.
 */
package oracle.sysman.eml.ecm.compliance.parser;

public interface EventSettingsT 
{
    
    void setMessage(String value);
    String getMessage();
    
    void setClearMessage(String value);
    String getClearMessage();	
}
