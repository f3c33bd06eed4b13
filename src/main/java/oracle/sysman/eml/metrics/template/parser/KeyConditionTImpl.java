/*
 * Implements KeyConditionT on top of an XML element node. Each setter turns the Java string into
 * its lexical form with JaxbDatatypeConverter and stores it as an attribute with an empty
 * namespace. Each getter reads that attribute back and parses it. The has_wildcard getter falls
 * back to the schema default of "false". Node-array population steps through the child nodes and
 * then hands off to JaxbNode.
 */
package oracle.sysman.eml.metrics.template.parser;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * Java content class for KeyConditionT complex type.
 * <p>The following schema fragment specifies the expected content contained
 * within this java content object.
 *
 * <p>
 * <pre>
 * &lt;xsd:complexType name="KeyConditionT">
 *  &lt;xsd:sequence/>
 *  &lt;xsd:attribute name="has_wildcard" type="YesNoT" default="false"/>
 *  &lt;xsd:attribute name="key_value" use="required" type="NameT"/>
 *  &lt;xsd:attribute name="key_column_name" use="required" type="NameT"/>
 * &lt;/xsd:complexType>
 * </pre>
 * 			
 */
public class KeyConditionTImpl
    extends JaxbNode
    implements KeyConditionT
{


    /**
     * Creates a new node in document d, with the element name fixed to KeyConditionT and the
     * monitoring-template namespace URI.
     */
    public KeyConditionTImpl(XMLDocument d) {
        super("KeyConditionT", "http://www.oracle.com/DataCenter/MonitoringTemp", d);
    }

    public KeyConditionTImpl(String name, String namespace, XMLDocument d) {
        super(name, namespace, d);
    }

    public KeyConditionTImpl(XMLElement node) {
        super(node);
    }

    public void setHasWildcard(String value) {
        String lexval;
        
        lexval = JaxbDatatypeConverter.printString(value);
        super.setJaxbAttr("has_wildcard", "", lexval);
    }

    public String getHasWildcard() {
        String lexval;
        String value;
        
        lexval = super.getJaxbAttr("has_wildcard", "");
        value = JaxbDatatypeConverter.parseString(lexval);
        // A missing has_wildcard attribute yields "false", so this getter never returns null and
        // the null check in ImportMS always passes.
        return (value==null)?"false":value;
    }

    public void setKeyValue(String value) {
        String lexval;
        
        lexval = JaxbDatatypeConverter.printString(value);
        super.setJaxbAttr("key_value", "", lexval);
    }

    public String getKeyValue() {
        String lexval;
        String value;
        
        lexval = super.getJaxbAttr("key_value", "");
        value = JaxbDatatypeConverter.parseString(lexval);
        return value;
    }

    public void setKeyColumnName(String value) {
        String lexval;
        
        lexval = JaxbDatatypeConverter.printString(value);
        super.setJaxbAttr("key_column_name", "", lexval);
    }

    public String getKeyColumnName() {
        String lexval;
        String value;
        
        lexval = super.getJaxbAttr("key_column_name", "");
        value = JaxbDatatypeConverter.parseString(lexval);
        return value;
    }

    @Override
    public void populateNodeArray(XMLNode node) {
        XMLNode __n;
        
        __n = (XMLNode)node.getFirstChild();
        int __i = 0;
        while (__n != null) {
            String localName = __n.getLocalName();
            String nsuri = __n.getNamespaceURI();
            // Children without a local name are stepped over, and __i is still advanced, so __i
            // counts every child node.
            if (localName == null) {
                __n = (XMLNode)__n.getNextSibling(); __i++; 
                continue ;
            } else {
                if (nsuri == null) {
                    nsuri = "";
                }
            }
            {
                __n = (XMLNode)__n.getNextSibling(); __i++; 
            }
        }
        // The base class builds the node array once the child walk has finished.
        super.populateNodeArray(node);
    }

    /**
     * The array is empty because the KeyConditionT schema type has an empty sequence and carries
     * all its data in attributes.
     */
    final static Object[] _KeyConditionT = new Object[0];

    protected Object[] getSchemaObject() {
        return _KeyConditionT;
    }

}
