/*
 * Declares the step attributes: an integer step number and a string step type, parent name and
 * name, each with a getter and a setter.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

public interface MgmtBcnStepType {

    public void setStepNumber(int stepNumber);
    public int getStepNumber();
    public void setStepType(String stepType);
    public String getStepType();
    public void setParentName(String parentName);
    public String getParentName();  
    public void setName(String name);
    public String getName();
        
}
