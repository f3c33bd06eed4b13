/*
 * Wraps a single FixLink element in the ConfigStd namespace with two children: a DisplayLabel text
 * element in slot 0 and a nested LinkTemplate element in slot 1. The text field goes through
 * JaxbDatatypeConverter, while the link template is stored and fetched as a JaxbNode object.
 * populateNodeArray binds existing children to those slots, and _FixLinkT lists their names in the
 * same order. FixLinkListTImpl.createJaxbNode builds instances of this class from FixLink
 * elements.
 */
package oracle.sysman.eml.ecm.compliance.parser;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class FixLinkTImpl extends JaxbNode implements FixLinkT {

    public FixLinkTImpl(XMLDocument ownerDoc) {
        super("FixLinkT", "http://www.oracle.com/DataCenter/ConfigStd", ownerDoc);
    }

    public FixLinkTImpl(String name, String namespace, XMLDocument ownerDoc) {
        super(name, namespace, ownerDoc);
    }

    public FixLinkTImpl(XMLElement node) {
        super(node);
    }

    /**
     * Sets the display label of the fix link.
     * @param dL The DisplayLabel to set.
     */
    public void setDisplayLabel(String dL) {
        String lexval = JaxbDatatypeConverter.printString(dL);
        super.setJaxbElement("DisplayLabel", "http://www.oracle.com/DataCenter/ConfigStd", lexval, 0);
    }

    /**
     * Returns the display label of the fix link.
     * @return Returns the DisplayLabel.
     */
    public String getDisplayLabel() {
        String lexval = super.getJaxbElement("DisplayLabel", "http://www.oracle.com/DataCenter/ConfigStd", 0);
        return JaxbDatatypeConverter.parseString(lexval);
    }

    /**
     * Sets the link template of the fix link.
     * @param lT The LinkTemplate to set.
     */
    public void setLinkTemplate(LinkTemplateT lT) {
        // The cast requires lT to be a JaxbNode; slot 1 here differs from slot 3 in ColumnTImpl
        // because slots are positions within each type's own schema array.
        super.setElement("LinkTemplate", "http://www.oracle.com/DataCenter/ConfigStd", (JaxbNode)lT, 1);
    }

    /**
     * Returns the link template of the fix link.
     * @return Returns the LinkTemplate.
     */
    public LinkTemplateT getLinkTemplate() {
        // Each call builds a new LinkTemplateTImpl in this node's owner document and passes it to
        // getElement with slot 1; the returned object is cast to LinkTemplateT.
        LinkTemplateTImpl obj = new LinkTemplateTImpl(this.getOwnerDocument());
        return (LinkTemplateT)super.getElement("LinkTemplate", "http://www.oracle.com/DataCenter/ConfigStd", obj, 1);
    }

    public void populateNodeArray(XMLNode node) {
        XMLNode n = (XMLNode)node.getFirstChild();
        int i = 0;
        while (n != null) {
            String name = n.getLocalName();
            String namespace = n.getNamespaceURI();
            // Nodes with no local name under DOM rules, such as text or comments, are skipped.
            if (name == null)
            {
                n = (XMLNode)n.getNextSibling();
                i++;
                continue;
            }
            // A null namespace becomes "" so the comparisons cannot throw; such a child matches
            // neither slot.
            if (namespace == null)
                namespace = "";
                if (((name != null) && (name.equals("DisplayLabel")) && (namespace.equals("http://www.oracle.com/DataCenter/ConfigStd"))))
                {
                    super.setNodeArrayValue(0,n);
                }		
                if (((name != null) && (name.equals("LinkTemplate")) && (namespace.equals("http://www.oracle.com/DataCenter/ConfigStd"))))
                {
                    super.setNodeArrayValue(1,n);
                }		
            n = (XMLNode)n.getNextSibling();
            i++;
        }
        super.populateNodeArray(node);
    }
    static final Object[] _FixLinkT = new Object[] {
            "DisplayLabel",
            "LinkTemplate",
     };

    protected Object[] getSchemaObject() {
        return _FixLinkT;
    }
}
