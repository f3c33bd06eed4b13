/*
 * Declares a step group's three string fields (its type, name and GUID) and its step names, which
 * are held as a MgmtBcnStepNameArray child.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

public  interface MgmtBcnStepgroupType
{
  public void  setStepgroupType( java.lang.String param );
  public java.lang.String  getStepgroupType();
  
  public void  setName( String param );
  public String  getName();
  
  public void  setStepgroupGuid( String param );
  public String  getStepgroupGuid();
  
  public void  setSteps( MgmtBcnStepNameArray param );
  public MgmtBcnStepNameArray getSteps();
  
}
