/*
 * Wraps a column element of the ConfigStd XML namespace and reads or writes its fields straight
 * from the underlying DOM node through the JaxbNode base. The name lives in an unqualified
 * attribute, while DisplayLabel, IsHidden, IsKey and LinkTemplate are child elements, each tied to
 * a fixed slot from 0 to 3. The same slot number appears in the getter and setter, in
 * populateNodeArray and as the position of the name in _ColumnT, so these four places must stay in
 * step when an element is added or reordered. Two getters substitute defaults when no value is
 * parsed.
 */
package oracle.sysman.eml.ecm.compliance.parser;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/** 
 * Columns Meta data
 */ 
public class ColumnTImpl extends JaxbNode implements ColumnT {

    /**
     * Passes the element name ColumnT and the ConfigStd namespace to the base, with ownerDoc as
     * the owning document.
     */
    public ColumnTImpl(XMLDocument ownerDoc) {
        super("ColumnT", "http://www.oracle.com/DataCenter/ConfigStd", ownerDoc);
    }

    public ColumnTImpl(String name, String namespace, XMLDocument ownerDoc) {
        super(name, namespace, ownerDoc);
    }

    /**
     * Wraps an element that already exists rather than naming a new one.
     */
    public ColumnTImpl(XMLElement node) {
        super(node);
    }

    public void setName(String value) 
    {
        String lexval = JaxbDatatypeConverter.printString(value);
        // The name is an attribute with an empty namespace, so it is unqualified, unlike the child
        // elements handled below.
        super.setJaxbAttr("name", "", lexval);
    }

    public String getName() 
    {
        String lexval = super.getJaxbAttr("name", "");
        return JaxbDatatypeConverter.parseString(lexval);
    }

    /**
     * @see getDisplayLabel
     * @param value The DisplayLabel to set.
     */
    public void setDisplayLabel(String value) 
    {
        String lexval = JaxbDatatypeConverter.printString(value);
        super.setJaxbElement("DisplayLabel", "http://www.oracle.com/DataCenter/ConfigStd", lexval, 0);
    }

    /**
     * @return Returns the DisplayLabel.
     */
    public String getDisplayLabel() 
    {
        String lexval = super.getJaxbElement("DisplayLabel", "http://www.oracle.com/DataCenter/ConfigStd", 0);
        return JaxbDatatypeConverter.parseString(lexval);
    }

	/**
     * @see getIsHidden
     * @param value The IsHidden to set.
     */
    public void setIsHidden(String value) 
    {
        String lexval = JaxbDatatypeConverter.printString(value);
        super.setJaxbElement("IsHidden", "http://www.oracle.com/DataCenter/ConfigStd", lexval, 1);
    }

    /**
     * @return Returns the IsHidden value, "false" when not set.
     */
    public String getIsHidden() 
    {
        String lexval = super.getJaxbElement("IsHidden", "http://www.oracle.com/DataCenter/ConfigStd", 1);
        String value =  JaxbDatatypeConverter.parseString(lexval);
        // When the parsed value is null, S_STD_HIDDEN_FALSE ("false") is returned instead; any
        // other text, even text that is neither true nor false, is returned unchanged.
        return ((value == null) ? ConfigStdParserConstants.S_STD_HIDDEN_FALSE: value);
    }
    
    /**
       * @see getIsKey
       * @param value The IsKey to set.
       */
      public void setIsKey(String value) 
      {
          String lexval = JaxbDatatypeConverter.printString(value);
          super.setJaxbElement("IsKey", "http://www.oracle.com/DataCenter/ConfigStd", lexval, 2);
      }

     /**
      * @return Returns the IsKey value, "true" when not set.
      */
     public String getIsKey() 
     {
         String lexval = super.getJaxbElement("IsKey", "http://www.oracle.com/DataCenter/ConfigStd", 2);
         String value =  JaxbDatatypeConverter.parseString(lexval);
         // IsKey defaults the other way: a null parse result yields the literal "true", so a
         // column without a value reads as "true".
         return ((value == null) ? "true": value);
     }

    /**
    * @see getLinkTemplate
    * @param value The LinkTemplate to set.
    **/
    public void setLinkTemplate(LinkTemplateT value) 
    {

        // The cast means a LinkTemplateT implementation that does not extend JaxbNode fails here
        // with ClassCastException; slot 3 matches the fourth entry of _ColumnT.
        super.setElement("LinkTemplate", "http://www.oracle.com/DataCenter/ConfigStd", (JaxbNode)value, 3);

    }

    /**
    * @return Returns the LinkTemplate.
    */
    public LinkTemplateT getLinkTemplate() 
    {
        // Each call builds a fresh LinkTemplateTImpl bound to this node's owner document and hands
        // it to getElement together with slot 3; the result is cast to LinkTemplateT.
        LinkTemplateTImpl obj = new LinkTemplateTImpl(this.getOwnerDocument());

        return (LinkTemplateT)super.getElement("LinkTemplate", "http://www.oracle.com/DataCenter/ConfigStd", obj, 3);
   }

    public void populateNodeArray(XMLNode node) {
        // Walks the direct children in document order and records each recognised ConfigStd child
        // in its slot, and only then lets the base class do its own pass.
        XMLNode n = (XMLNode)node.getFirstChild();
        int i = 0;
        while (n != null) 
        {
            String name = n.getLocalName();
            String namespace = n.getNamespaceURI();
            // Under DOM rules nodes such as text and comments have no local name, so they are
            // skipped.
            if (name == null)
            {
                n = (XMLNode)n.getNextSibling();
                i++;
                continue;
            }
            // A child without a namespace gets "" so the equals checks below cannot throw; such a
            // child never matches, because every check needs the ConfigStd namespace.
            if (namespace == null)
                namespace = "";
                if (((name != null) && (name.equals("DisplayLabel")) && (namespace.equals("http://www.oracle.com/DataCenter/ConfigStd"))))
                {
                    super.setNodeArrayValue(0,n);
                }
            
                if (((name != null) && (name.equals("IsHidden")) && (namespace.equals("http://www.oracle.com/DataCenter/ConfigStd"))))
                {
                    super.setNodeArrayValue(1,n);
                }
                if (((name != null) && (name.equals("IsKey")) && (namespace.equals("http://www.oracle.com/DataCenter/ConfigStd"))))
                {
                    super.setNodeArrayValue(2,n);
                }

                if (((name != null) && (name.equals("LinkTemplate")) && (namespace.equals("http://www.oracle.com/DataCenter/ConfigStd"))))
                {
                        super.setNodeArrayValue(3,n);
                }

            n = (XMLNode)n.getNextSibling();
            i++;
        }
        super.populateNodeArray(node);
    }

    /**
     * Element names in slot order, DisplayLabel at index 0 through LinkTemplate at index 3,
     * returned by getSchemaObject; the name attribute has no entry.
     */
    static final Object[] _ColumnT = new Object[] {
            "DisplayLabel",
            "IsHidden",
        "IsKey",
            "LinkTemplate",
    };

    protected Object[] getSchemaObject() {
        return _ColumnT;
    }
}
