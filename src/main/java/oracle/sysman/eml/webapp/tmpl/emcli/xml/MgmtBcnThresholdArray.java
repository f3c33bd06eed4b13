/*
 * Exposes the repeated threshold children of an array element as one java.util.List.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

public  interface MgmtBcnThresholdArray
{
  public java.util.List getMgmtBcnThreshold();
}
