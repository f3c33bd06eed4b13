/*
 * Concrete element class for the transaction template; it adds no behaviour and only forwards
 * construction arguments to the content-type implementation.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class EmdBcnTxnTemplateImpl extends EmdBcnTxnTemplateTypeImpl
                                    implements EmdBcnTxnTemplate {
    // Default constructor
    public EmdBcnTxnTemplateImpl() {
        super();
    }

    /**
     * Passes the element name emd_bcn_txn_template and namespace template to the base constructor
     * for the given document.
     */
    public EmdBcnTxnTemplateImpl(XMLDocument document) {
        super("emd_bcn_txn_template", "template", document);
    }

    // Constructor taking in QName
    public EmdBcnTxnTemplateImpl(String qname, String uri, XMLDocument document) {
        super(qname, uri, document);
    }

    // Constructor taking in an XMLElement
    public EmdBcnTxnTemplateImpl(XMLElement element) {
        super(element);
    }

}
