/*
 * Joins the MgmtBcnStepWithPropsType accessors with the JAXB Element marker interface.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import javax.xml.bind.Element;

public interface MgmtBcnStepWithProps
   extends MgmtBcnStepWithPropsType, Element
{
}
