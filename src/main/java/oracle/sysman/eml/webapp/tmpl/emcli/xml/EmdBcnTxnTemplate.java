/*
 * Joins the transaction template content type with the bindable Element marker.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import javax.xml.bind.Element;

public interface EmdBcnTxnTemplate extends EmdBcnTxnTemplateType, Element {
}
