/*
 * Declares paired accessors for a step with properties: one MgmtBcnStepType child and one
 * MgmtBcnNvpairArray child.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

public  interface MgmtBcnStepWithPropsType
{
  public void  setMgmtBcnStep( MgmtBcnStepType param );
  public MgmtBcnStepType getMgmtBcnStep();
  
  public void  setProperties( MgmtBcnNvpairArray param );
  public MgmtBcnNvpairArray getProperties();
    
}
