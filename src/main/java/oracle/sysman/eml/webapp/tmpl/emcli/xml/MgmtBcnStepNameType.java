/*
 * Declares get and set access to a step name held as a string.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

public interface MgmtBcnStepNameType {

  public void setName(String name);
  public String getName();  
}
