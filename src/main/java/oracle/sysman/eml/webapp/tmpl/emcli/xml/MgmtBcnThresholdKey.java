/*
 * Marks the threshold key type as a standalone element by joining MgmtBcnThresholdKeyType with
 * javax.xml.bind.Element.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import javax.xml.bind.Element;

public  interface MgmtBcnThresholdKey extends MgmtBcnThresholdKeyType
  , Element
{
}
