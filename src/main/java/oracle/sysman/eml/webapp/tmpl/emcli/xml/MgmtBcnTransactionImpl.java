/*
 * Makes the transaction type a concrete bound element by inheriting every accessor from
 * MgmtBcnTransactionTypeImpl and only choosing the element name.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class MgmtBcnTransactionImpl extends oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnTransactionTypeImpl implements oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnTransaction
{
    public MgmtBcnTransactionImpl(){}
    /**
     * Creates the element as mgmt_bcn_transaction in the template namespace, the name
     * MgmtBcnTransactionArrayImpl matches for its entries.
     */
    public MgmtBcnTransactionImpl(XMLDocument domDoc){
        super("mgmt_bcn_transaction","template",domDoc);
    }
    public MgmtBcnTransactionImpl(String tagName,String namespaceURI, XMLDocument domDoc){
        super(tagName,namespaceURI,domDoc);
    }
    public MgmtBcnTransactionImpl(XMLElement domElem){
        super(domElem);
    }
} // end class
