package oracle.sysman.eml.ecm.compliance.parser;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * Text-valued element; the link template is the element's string content, not an attribute.
 */
public class LinkTemplateTImpl extends JaxbNode implements LinkTemplateT{

	public LinkTemplateTImpl(XMLDocument ownerDoc) 
	{  
                super("LinkTemplateT", "http://www.oracle.com/DataCenter/ConfigStd", ownerDoc);
 	}

	public LinkTemplateTImpl(String name, String namespace, XMLDocument ownerDoc)
	{
		super(name, namespace, ownerDoc);
	}
	// Construct a LinkTemplateT node from the supplied XMLElement

	public LinkTemplateTImpl(XMLElement node) {super(node);}

	/**
	 * Set the value of the LinkTemplateT element
	 * 
	 */
	public void setValue(String value)
	{
	
		// Stores the text content of this element itself rather than a child.
		super.setJaxbStringValue(value);
	}

    
	/**
	 * Get the value of the LinkTemplateT element
	 * 
	 */
	public String getValue()
	{
		return super.getJaxbStringValue();
	}

	
	/**
	 * Set the encode attribute
	 * 
	 */
	public void setEncode(String value)
	{
		String lexval = JaxbDatatypeConverter.printString(value);
		super.setJaxbAttr("encode", "", lexval);
	}

	/**
	 * Get the value of the encode attribute
	 * 
	 */
	public String getEncode()
	{
		String lexval = super.getJaxbAttr("encode", "");
		String value = JaxbDatatypeConverter.parseString(lexval);
        // A missing encode attribute reads as "JSP", so unset and explicitly "JSP" look the same
        // to callers.
        return ((value==null)?"JSP":value);
	}

	/**
	 * Set the isEMPage attribute
	 * 
	 */
	public void setIsEMPage(String value)
	{
		String lexval = JaxbDatatypeConverter.printString(value);
		super.setJaxbAttr("isEMPage", "", lexval);
	}

	/**
	 * Get the value of the isEMPage attribute
	 * 
	 */
	public String getIsEMPage()
	{
		String lexval = super.getJaxbAttr("isEMPage", "");
		String value = JaxbDatatypeConverter.parseString(lexval);
        // A missing isEMPage attribute reads as "true"; the value stays a string, not a boolean.
        return ((value==null)?"true":value);
	}

	
	@Override
	public void populateNodeArray(XMLNode node)
	{
		// This type has no child slots, so the loop only normalizes names and records nothing
		// before delegating.
		XMLNode n = (XMLNode)node.getFirstChild();
		int i=0;
		while (n != null)
		{
			String name      = n.getLocalName();
			String namespace = n.getNamespaceURI();
			if (name == null)
			{
				// special case for comment
				n = (XMLNode)n.getNextSibling();
				i++;
				continue;
			}
			if (namespace == null)
			{
				namespace = "";
			}

			n = (XMLNode)n.getNextSibling();
			i++;
		}
		
		super.populateNodeArray(node);
	}

 	 /**
 	  * No child elements are mapped for this type.
 	  */
 	 final static Object[] _LinkTemplateT = {
		 	                          
 	};
	
	
	protected Object[] getSchemaObject() {return _LinkTemplateT;}
}
