/*
 * Exposes the repeated step group children of an array element as one java.util.List.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

public  interface MgmtBcnStepgroupArray
{
  public java.util.List getMgmtBcnStepgroup();
}
