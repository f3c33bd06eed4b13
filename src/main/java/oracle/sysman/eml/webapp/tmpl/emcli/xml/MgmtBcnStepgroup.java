/*
 * Marks the step group type as a standalone element by joining MgmtBcnStepgroupType with
 * javax.xml.bind.Element.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import javax.xml.bind.Element;

public  interface MgmtBcnStepgroup extends MgmtBcnStepgroupType
  , Element
{
}
