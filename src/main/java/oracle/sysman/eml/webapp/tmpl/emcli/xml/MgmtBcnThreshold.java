/*
 * Marks the threshold type as a standalone element by joining MgmtBcnThresholdType with
 * javax.xml.bind.Element.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import javax.xml.bind.Element;

public  interface MgmtBcnThreshold extends MgmtBcnThresholdType
  , Element
{
}
