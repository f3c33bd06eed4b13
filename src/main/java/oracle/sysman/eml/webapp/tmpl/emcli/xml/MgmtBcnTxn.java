/*
 * Marks the transaction-with-properties type as a bound element via javax.xml.bind.Element.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

public interface MgmtBcnTxn extends oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnTxnType, javax.xml.bind.Element
{
}
