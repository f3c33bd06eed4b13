package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * Class stub for "MgmtBcnPerbcnNvpair" XMLElement 
 * as captured by the EM template framework
 */
public class MgmtBcnPerbcnNvpairImpl extends MgmtBcnPerbcnNvpairTypeImpl
                                    implements MgmtBcnPerbcnNvpair {
    // Default constructor
    public MgmtBcnPerbcnNvpairImpl() {
        super();
    }

    /**
     * Uses the element name mgmt_bcn_perbcn_nvpair in the "template" namespace.
     */
    public MgmtBcnPerbcnNvpairImpl(XMLDocument document) {
        super("mgmt_bcn_perbcn_nvpair", "template", document);
    }

    // Constructor taking in QName
    public MgmtBcnPerbcnNvpairImpl(String qname, String uri, XMLDocument document) {
        super(qname, uri, document);
    }

    // Constructor taking in an XMLElement
    public MgmtBcnPerbcnNvpairImpl(XMLElement element) {
        super(element);
    }

}
