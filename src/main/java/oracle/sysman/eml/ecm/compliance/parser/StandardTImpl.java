/*
 * Binds one StandardT element of the ConfigStd namespace to typed Java accessors, reading and
 * writing its name attribute and sixteen child elements through the JaxbNode base class. Simple
 * values pass through JaxbDatatypeConverter to and from their lexical text. KeywordList,
 * ParameterList, ReusableQueryList and Body are handled as nested JaxbNode objects. Each child
 * element owns a fixed slot index from 0 to 15, and the setter, the getter, populateNodeArray and
 * the _StandardT array must all agree on that index. Several getters return a fixed default when
 * the parsed value is null.
 */
package oracle.sysman.eml.ecm.compliance.parser;

import java.math.BigInteger;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * Instances either start a new StandardT element in a given document or wrap an element that
 * already exists.
 */
public class StandardTImpl
  extends JaxbNode
  implements StandardT {

    /**
     * Creates a new node named StandardT in the ConfigStd namespace, owned by ownerDoc.
     */
    public StandardTImpl(XMLDocument ownerDoc) {
        super("StandardT", "http://www.oracle.com/DataCenter/ConfigStd", ownerDoc);
    }

    /**
     * Uses the given element name and namespace instead of StandardT, keeping the same accessors
     * and slot layout.
     */
    public StandardTImpl(String name, String namespace, XMLDocument ownerDoc) {
        super(name, namespace, ownerDoc);
    }

    /**
     * Wraps an already built element instead of creating a new one; mapping its children to slots
     * is the job of populateNodeArray.
     */
    public StandardTImpl(XMLElement node) {
        super(node);
    }

    /**
     * Stored as the attribute name rather than as a child element, so it has no slot index and
     * populateNodeArray never looks for it.
     */
    public void setName(String value) {
        String lexval = JaxbDatatypeConverter.printString(value);
        super.setJaxbAttr("name", "", lexval);
    }

    /**
     * Returns the parsed attribute text with no default applied, unlike several of the element
     * getters below.
     */
    public java.lang.String getName(
    ) {
        String lexval = super.getJaxbAttr("name", "");
        java.lang.String value = JaxbDatatypeConverter.parseString(lexval);
        return value;
    }

    /**
     * Writes to slot 0; the same index is used by getDisplayName, by populateNodeArray and by the
     * first entry of _StandardT.
     */
    public void setDisplayName(java.lang.String value) {
        String lexval = JaxbDatatypeConverter.printString(value);
        super.setJaxbElement("DisplayName", "http://www.oracle.com/DataCenter/ConfigStd", lexval, 0);
    }

    /**
     * No default is applied here, unlike getAuthor.
     */
    public java.lang.String getDisplayName(
    ) {
        String lexval = super.getJaxbElement("DisplayName", "http://www.oracle.com/DataCenter/ConfigStd", 0);
        java.lang.String value = JaxbDatatypeConverter.parseString(lexval);
        return value;
    }

    /**
     * TargetType is slot 1, the second entry of _StandardT.
     */
    public void setTargetType(java.lang.String value) {
        String lexval = JaxbDatatypeConverter.printString(value);
        super.setJaxbElement("TargetType", "http://www.oracle.com/DataCenter/ConfigStd", lexval, 1);
    }

    public java.lang.String getTargetType(
    ) {
        String lexval = super.getJaxbElement("TargetType", "http://www.oracle.com/DataCenter/ConfigStd", 1);
        java.lang.String value = JaxbDatatypeConverter.parseString(lexval);
        return value;
    }

    /**
     * Author is slot 2.
     */
    public void setAuthor(java.lang.String value) {
        String lexval = JaxbDatatypeConverter.printString(value);
        super.setJaxbElement("Author", "http://www.oracle.com/DataCenter/ConfigStd", lexval, 2);
    }

    /**
     * When the parsed value is null this returns "ORACLE"; the default is only returned and is
     * never written into slot 2 by this getter.
     */
    public java.lang.String getAuthor(
    ) {
        String lexval = super.getJaxbElement("Author", "http://www.oracle.com/DataCenter/ConfigStd", 2);
        java.lang.String _defaultVal = "ORACLE";
        java.lang.String value = JaxbDatatypeConverter.parseString(lexval);
        return (value == null) ? _defaultVal : value;
    }

    /**
     * Version is the only integer field: printInteger turns the BigInteger into its lexical form
     * before it is stored in slot 3.
     */
    public void setVersion(BigInteger value) {
        String lexval = JaxbDatatypeConverter.printInteger(value);
        super.setJaxbElement("Version", "http://www.oracle.com/DataCenter/ConfigStd", lexval, 3);
    }

    /**
     * If parseInteger yields null, a newly created BigInteger 1 is returned; if the stored text
     * parses to 7, the result is 7. A fresh default object is built on every call.
     */
    public BigInteger getVersion(
    ) {
        String lexval = super.getJaxbElement("Version", "http://www.oracle.com/DataCenter/ConfigStd", 3);
        java.math.BigInteger _defaultVal = new java.math.BigInteger("1");
        java.math.BigInteger value = JaxbDatatypeConverter.parseInteger(lexval);
        return (value == null) ? _defaultVal : value;
    }

    /**
     * LifeCycleStatus is slot 4.
     */
    public void setLifeCycleStatus(java.lang.String value) {
        String lexval = JaxbDatatypeConverter.printString(value);
        super.setJaxbElement("LifeCycleStatus", "http://www.oracle.com/DataCenter/ConfigStd", lexval, 4);
    }

    /**
     * Returns "DevelopmentUnlocked" when the parsed value is null, without storing it.
     */
    public java.lang.String getLifeCycleStatus(
    ) {
        String lexval = super.getJaxbElement("LifeCycleStatus", "http://www.oracle.com/DataCenter/ConfigStd", 4);
        java.lang.String _defaultVal = "DevelopmentUnlocked";
        java.lang.String value = JaxbDatatypeConverter.parseString(lexval);
        return (value == null) ? _defaultVal : value;
    }

    /**
     * UsageType is slot 5.
     */
    public void setUsageType(java.lang.String value) {
        String lexval = JaxbDatatypeConverter.printString(value);
        super.setJaxbElement("UsageType", "http://www.oracle.com/DataCenter/ConfigStd", lexval, 5);
    }

    /**
     * Returns "Configuration" when the parsed value is null.
     */
    public java.lang.String getUsageType(
    ) {
        String lexval = super.getJaxbElement("UsageType", "http://www.oracle.com/DataCenter/ConfigStd", 5);
        java.lang.String _defaultVal = "Configuration";
        java.lang.String value = JaxbDatatypeConverter.parseString(lexval);
        return (value == null) ? _defaultVal : value;
    }

    /**
     * IsHidden is typed as a String, not a boolean, so callers pass text; it is stored in slot 6.
     */
    public void setIsHidden(java.lang.String value) {
        String lexval = JaxbDatatypeConverter.printString(value);
        super.setJaxbElement("IsHidden", "http://www.oracle.com/DataCenter/ConfigStd", lexval, 6);
    }

    /**
     * The default is the string "false", so callers must compare text rather than test a boolean.
     */
    public java.lang.String getIsHidden(
    ) {
        String lexval = super.getJaxbElement("IsHidden", "http://www.oracle.com/DataCenter/ConfigStd", 6);
        java.lang.String _defaultVal = "false";
        java.lang.String value = JaxbDatatypeConverter.parseString(lexval);
        return (value == null) ? _defaultVal : value;
    }

    /**
     * Description is slot 7 and has no default on read.
     */
    public void setDescription(java.lang.String value) {
        String lexval = JaxbDatatypeConverter.printString(value);
        super.setJaxbElement("Description", "http://www.oracle.com/DataCenter/ConfigStd", lexval, 7);
    }

    public java.lang.String getDescription(
    ) {
        String lexval = super.getJaxbElement("Description", "http://www.oracle.com/DataCenter/ConfigStd", 7);
        java.lang.String value = JaxbDatatypeConverter.parseString(lexval);
        return value;
    }

    /**
     * The value is cast to JaxbNode before being stored in slot 8, so it must be a JaxbNode
     * subclass such as KeywordListTImpl; any other KeywordListT implementation fails with a
     * ClassCastException.
     */
    public void setKeywordList(KeywordListT value) {
        super.setElement("KeywordList", "http://www.oracle.com/DataCenter/ConfigStd", (JaxbNode)value, 8);
    }

    /**
     * Each call creates a new KeywordListTImpl bound to this node's owner document and passes it
     * with slot 8 to getElement. The result is cast to KeywordListT, so whatever getElement
     * returns must implement that interface.
     */
    public KeywordListT getKeywordList(
    ) {
        KeywordListTImpl obj = new KeywordListTImpl(getOwnerDocument());
        KeywordListT value = (KeywordListT) super.getElement("KeywordList", "http://www.oracle.com/DataCenter/ConfigStd", obj, 8);
        return value;
    }

    /**
     * ReferenceURL is slot 9.
     */
    public void setReferenceURL(java.lang.String value) {
        String lexval = JaxbDatatypeConverter.printString(value);
        super.setJaxbElement("ReferenceURL", "http://www.oracle.com/DataCenter/ConfigStd", lexval, 9);
    }

    public java.lang.String getReferenceURL(
    ) {
        String lexval = super.getJaxbElement("ReferenceURL", "http://www.oracle.com/DataCenter/ConfigStd", 9);
        java.lang.String value = JaxbDatatypeConverter.parseString(lexval);
        return value;
    }

    /**
     * FrontMatter is slot 10.
     */
    public void setFrontMatter(java.lang.String value) {
        String lexval = JaxbDatatypeConverter.printString(value);
        super.setJaxbElement("FrontMatter", "http://www.oracle.com/DataCenter/ConfigStd", lexval, 10);
    }

    public java.lang.String getFrontMatter(
    ) {
        String lexval = super.getJaxbElement("FrontMatter", "http://www.oracle.com/DataCenter/ConfigStd", 10);
        java.lang.String value = JaxbDatatypeConverter.parseString(lexval);
        return value;
    }

    /**
     * RearMatter is slot 11.
     */
    public void setRearMatter(java.lang.String value) {
        String lexval = JaxbDatatypeConverter.printString(value);
        super.setJaxbElement("RearMatter", "http://www.oracle.com/DataCenter/ConfigStd", lexval, 11);
    }

    public java.lang.String getRearMatter(
    ) {
        String lexval = super.getJaxbElement("RearMatter", "http://www.oracle.com/DataCenter/ConfigStd", 11);
        java.lang.String value = JaxbDatatypeConverter.parseString(lexval);
        return value;
    }

    /**
     * Notice is slot 12.
     */
    public void setNotice(java.lang.String value) {
        String lexval = JaxbDatatypeConverter.printString(value);
        super.setJaxbElement("Notice", "http://www.oracle.com/DataCenter/ConfigStd", lexval, 12);
    }

    public java.lang.String getNotice(
    ) {
        String lexval = super.getJaxbElement("Notice", "http://www.oracle.com/DataCenter/ConfigStd", 12);
        java.lang.String value = JaxbDatatypeConverter.parseString(lexval);
        return value;
    }

    /**
     * Same JaxbNode cast rule as setKeywordList, using slot 13.
     */
    public void setParameterList(ParameterListT value) {
        super.setElement("ParameterList", "http://www.oracle.com/DataCenter/ConfigStd", (JaxbNode)value, 13);
    }

    /**
     * Same pattern as getKeywordList, with a new ParameterListTImpl and slot 13.
     */
    public ParameterListT getParameterList(
    ) {
        ParameterListTImpl obj = new ParameterListTImpl(getOwnerDocument());
        ParameterListT value = (ParameterListT) super.getElement("ParameterList", "http://www.oracle.com/DataCenter/ConfigStd", obj, 13);
        return value;
    }

    /**
     * Same JaxbNode cast rule, using slot 14.
     */
    public void setReusableQueryList(ReusableQueryListT value) {
        super.setElement("ReusableQueryList", "http://www.oracle.com/DataCenter/ConfigStd", (JaxbNode)value, 14);
    }

    /**
     * Builds a new ReusableQueryListTImpl on each call and reads slot 14 through getElement.
     */
    public ReusableQueryListT getReusableQueryList(
    ) {
        ReusableQueryListTImpl obj = new ReusableQueryListTImpl(getOwnerDocument());
        ReusableQueryListT value = (ReusableQueryListT) super.getElement("ReusableQueryList", "http://www.oracle.com/DataCenter/ConfigStd", obj, 14);
        return value;
    }

    /**
     * Body is the last slot, 15, and follows the same cast rule.
     */
    public void setBody(BodyT value) {
        super.setElement("Body", "http://www.oracle.com/DataCenter/ConfigStd", (JaxbNode)value, 15);
    }

    public BodyT getBody(
    ) {
        BodyTImpl obj = new BodyTImpl(getOwnerDocument());
        BodyT value = (BodyT) super.getElement("Body", "http://www.oracle.com/DataCenter/ConfigStd", obj, 15);
        return value;
    }

    /**
     * Walks the direct children of node once, in document order. Each child whose local name and
     * namespace match a known element is recorded in that element's slot.
     */
    @Override
    public void populateNodeArray(XMLNode node) {
        XMLNode n = (XMLNode) node.getFirstChild();
        int i = 0;
        while (n != null) {
            String name = n.getLocalName();
            String namespace = n.getNamespaceURI();
            // Children without a local name are skipped before any comparison, because name.equals
            // would otherwise throw.
            if (name == null) {
                n = (XMLNode) n.getNextSibling();
                i++;
                continue;
            }
            // A null namespace is replaced so that namespace.equals can be called; such a child
            // then never matches the ConfigStd namespace.
            if (namespace == null) {
                namespace = "";
            }
            // Example: a DisplayName child in the ConfigStd namespace goes to slot 0, while one in
            // another namespace is ignored. If a name appears twice, setNodeArrayValue is called
            // again for the same slot with the later sibling.
            if (name != null && name.equals("DisplayName") && namespace.equals("http://www.oracle.com/DataCenter/ConfigStd")) {
                super.setNodeArrayValue(0, n);
            }
            if (name != null && name.equals("TargetType") && namespace.equals("http://www.oracle.com/DataCenter/ConfigStd")) {
                super.setNodeArrayValue(1, n);
            }
            if (name != null && name.equals("Author") && namespace.equals("http://www.oracle.com/DataCenter/ConfigStd")) {
                super.setNodeArrayValue(2, n);
            }
            if (name != null && name.equals("Version") && namespace.equals("http://www.oracle.com/DataCenter/ConfigStd")) {
                super.setNodeArrayValue(3, n);
            }
            if (name != null && name.equals("LifeCycleStatus") && namespace.equals("http://www.oracle.com/DataCenter/ConfigStd")) {
                super.setNodeArrayValue(4, n);
            }
            if (name != null && name.equals("UsageType") && namespace.equals("http://www.oracle.com/DataCenter/ConfigStd")) {
                super.setNodeArrayValue(5, n);
            }
            if (name != null && name.equals("IsHidden") && namespace.equals("http://www.oracle.com/DataCenter/ConfigStd")) {
                super.setNodeArrayValue(6, n);
            }
            if (name != null && name.equals("Description") && namespace.equals("http://www.oracle.com/DataCenter/ConfigStd")) {
                super.setNodeArrayValue(7, n);
            }
            if (name != null && name.equals("KeywordList") && namespace.equals("http://www.oracle.com/DataCenter/ConfigStd")) {
                super.setNodeArrayValue(8, n);
            }
            if (name != null && name.equals("ReferenceURL") && namespace.equals("http://www.oracle.com/DataCenter/ConfigStd")) {
                super.setNodeArrayValue(9, n);
            }
            if (name != null && name.equals("FrontMatter") && namespace.equals("http://www.oracle.com/DataCenter/ConfigStd")) {
                super.setNodeArrayValue(10, n);
            }
            if (name != null && name.equals("RearMatter") && namespace.equals("http://www.oracle.com/DataCenter/ConfigStd")) {
                super.setNodeArrayValue(11, n);
            }
            if (name != null && name.equals("Notice") && namespace.equals("http://www.oracle.com/DataCenter/ConfigStd")) {
                super.setNodeArrayValue(12, n);
            }
            if (name != null && name.equals("ParameterList") && namespace.equals("http://www.oracle.com/DataCenter/ConfigStd")) {
                super.setNodeArrayValue(13, n);
            }
            if (name != null && name.equals("ReusableQueryList") && namespace.equals("http://www.oracle.com/DataCenter/ConfigStd")) {
                super.setNodeArrayValue(14, n);
            }
            // A child matching none of the sixteen names falls through every test and is not
            // recorded here.
            if (name != null && name.equals("Body") && namespace.equals("http://www.oracle.com/DataCenter/ConfigStd")) {
                super.setNodeArrayValue(15, n);
            }
            n = (XMLNode) n.getNextSibling();
            i++;
        }
        // Runs only after every child has been examined, so all slots are already set when the
        // base class is called.
        super.populateNodeArray(node);
    }

    /**
     * Position k in this array is the element name bound to slot k everywhere above; for example,
     * index 3 is "Version", matching setVersion, getVersion and setNodeArrayValue(3, n). Adding or
     * reordering a child means updating all four places together.
     */
    static final Object[] _StandardT = {"DisplayName", "TargetType", "Author", "Version", "LifeCycleStatus", "UsageType", "IsHidden", "Description", "KeywordList", "ReferenceURL", "FrontMatter", "RearMatter", "Notice", "ParameterList", "ReusableQueryList", "Body"};

    /**
     * Returns the shared static array itself rather than a copy, so callers must not modify it.
     */
    protected Object[] getSchemaObject() {
        return _StandardT;
    }

}
