/*
 * Marks the transaction type as a bound element via javax.xml.bind.Element.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

public interface MgmtBcnTransaction extends oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnTransactionType, javax.xml.bind.Element
{
}
