/*
 * Choice list with a mustMatch flag and repeated choices.
 */
package oracle.sysman.eml.ecm.compliance.parser;

import java.util.List;

public interface ChoiceListT
{
    
    
    
    void setMustMatch(String value);
    String getMustMatch();
    
    
    
    List getChoice();
    
}
