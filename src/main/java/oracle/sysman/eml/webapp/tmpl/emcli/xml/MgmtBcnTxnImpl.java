/*
 * Concrete transaction element that reuses every accessor of MgmtBcnTxnTypeImpl and only fixes the
 * element name.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class MgmtBcnTxnImpl extends oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnTxnTypeImpl implements oracle.sysman.eml.webapp.tmpl.emcli.xml.MgmtBcnTxn
{
    public MgmtBcnTxnImpl(){}
    /**
     * Creates the element as mgmt_bcn_txn in the template namespace.
     */
    public MgmtBcnTxnImpl(XMLDocument domDoc){
        super("mgmt_bcn_txn","template",domDoc);
    }
    public MgmtBcnTxnImpl(String tagName,String namespaceURI, XMLDocument domDoc){
        super(tagName,namespaceURI,domDoc);
    }
    public MgmtBcnTxnImpl(XMLElement domElem){
        super(domElem);
    }
} // end class
