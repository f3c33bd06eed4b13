/*
 * Exposes the repeated threshold key children of an array element as one java.util.List.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

public  interface MgmtBcnThresholdKeyArray
{
  public java.util.List getMgmtBcnThresholdKey();
}
