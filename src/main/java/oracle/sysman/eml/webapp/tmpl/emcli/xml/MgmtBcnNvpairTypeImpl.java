/*
 * Maps an nvpair entry onto attributes of a single XML element with no child elements. Every
 * setter turns its Java value into text with JaxbDatatypeConverter and stores it under a fixed
 * attribute name in the empty namespace. Every getter reads that attribute and parses it back, so
 * the attribute text is the only state. populateNodeArray and the empty schema array reflect that
 * no child slots exist.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import java.util.Calendar;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class MgmtBcnNvpairTypeImpl extends JaxbNode
                                        implements MgmtBcnNvpairType {

    // Default constructor
    public MgmtBcnNvpairTypeImpl() {
        super();
    }

    public MgmtBcnNvpairTypeImpl(XMLDocument document) {
        super("mgmt_bcn_nvpairType", "template", document);
    }

    public MgmtBcnNvpairTypeImpl(String qname, String uri, XMLDocument document) {
        super(qname, uri, document);
    }

    // Constructor taking in an XMLElement
    public MgmtBcnNvpairTypeImpl(XMLElement element) {
        super(element);
    }

    /**
     * Booleans are written with printBoolean and read with parseBoolean, so encrypt and flag
     * round-trip through their text form.
     */
    public void setEncrypt(boolean encrypt) {
        super.setJaxbAttr("encrypt", "", JaxbDatatypeConverter.printBoolean(encrypt));
    }
    public boolean isEncrypt() {
        return JaxbDatatypeConverter.parseBoolean(super.getJaxbAttr("encrypt", ""));
    }
    /**
     * Character and string values pass through printString and parseString and are kept in
     * separate attributes, char_value and string_value.
     */
    public void setCharValue(String charValue) {
        super.setJaxbAttr("char_value", "", JaxbDatatypeConverter.printString(charValue));
    }
    public String getCharValue() {
        return JaxbDatatypeConverter.parseString(super.getJaxbAttr("char_value", ""));
    }
    /**
     * The Calendar is stored as the text printDate produces and rebuilt by parseDate when read.
     */
    public void setDateValue(Calendar dateValue) {
        super.setJaxbAttr("date_value", "", JaxbDatatypeConverter.printDate(dateValue));
    }
    public Calendar getDateValue() {
        return JaxbDatatypeConverter.parseDate(super.getJaxbAttr("date_value", ""));
    }
    public void setFlag(boolean flag) {
        super.setJaxbAttr("flag", "", JaxbDatatypeConverter.printBoolean(flag));
    }
    public boolean isFlag() {
        return JaxbDatatypeConverter.parseBoolean(super.getJaxbAttr("flag", ""));
    }
    public void setStringValue(String stringValue) {
        super.setJaxbAttr("string_value", "", JaxbDatatypeConverter.printString(stringValue));
    }
    public String getStringValue() {
        return JaxbDatatypeConverter.parseString(super.getJaxbAttr("string_value", ""));
    }
    public void setName(String name) {
        super.setJaxbAttr("name", "", JaxbDatatypeConverter.printString(name));
    }
    public String getName() {
        return JaxbDatatypeConverter.parseString(super.getJaxbAttr("name", ""));
    }
    /**
     * A call such as setNumValue(2.5) stores the text printDouble produces under num_value, and
     * getNumValue parses that text back into a double.
     */
    public void setNumValue(double numValue) {
        super.setJaxbAttr("num_value", "", JaxbDatatypeConverter.printDouble(numValue));
    }
    public double getNumValue() {
        return JaxbDatatypeConverter.parseDouble(super.getJaxbAttr("num_value", ""));
    }
    /**
     * prop_type keeps the int as text through printInt and parseInt.
     */
    public void setPropType(int propType) {
        super.setJaxbAttr("prop_type", "", JaxbDatatypeConverter.printInt(propType));
    }
    public int getPropType() {
        return JaxbDatatypeConverter.parseInt(super.getJaxbAttr("prop_type", ""));
    }

    /**
     * Matches no child, since this type defines no child slots; only the final base-class call
     * acts on the node.
     */
    public void populateNodeArray(XMLNode node) {
        int count = 0;
        XMLNode child = (XMLNode) node.getFirstChild();
        String lname, ns;
        while (child != null) {
            lname = child.getLocalName();
            ns = child.getNamespaceURI();
            if (lname == null) {
                child = (XMLNode) child.getNextSibling(); count++;continue;
            }
            if (ns == null) ns = "";
            child = (XMLNode) child.getNextSibling(); count++;
        }
        super.populateNodeArray(node);
    }


    /**
     * Empty, so the base class is given no child slots and all data sits in attributes.
     */
    protected static final Object[] _MgmtBcnNvpairType = {};

    protected Object[] getSchemaObject() {
        return _MgmtBcnNvpairType;
    }
}
