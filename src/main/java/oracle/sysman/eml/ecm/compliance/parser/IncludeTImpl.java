/*
 * Binds one IncludeT element of the ConfigStd namespace to typed Java accessors. The name, author
 * and version values live in unqualified attributes, while IncludeEvaluationContext and
 * ParameterOverrideList are child elements kept in slots 0 and 1 of the inherited node array.
 * Setters turn values into lexical strings with JaxbDatatypeConverter before storing them, and
 * getters parse the stored string back. When a node is bound from parsed XML, populateNodeArray
 * walks its children once and records each recognized child in its slot. The slot numbers used by
 * the accessors, by populateNodeArray and by the order of _IncludeT must stay in step.
 */
package oracle.sysman.eml.ecm.compliance.parser;

import java.math.BigInteger;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class IncludeTImpl extends JaxbNode implements IncludeT{

	public IncludeTImpl(XMLDocument ownerDoc) 
	{  
                // Without a name argument the element takes the type name IncludeT in the
                // ConfigStd namespace, while the next constructor lets a caller choose the element
                // name.
                super("IncludeT", "http://www.oracle.com/DataCenter/ConfigStd", ownerDoc);
 	}

	public IncludeTImpl(String name, String namespace, XMLDocument ownerDoc)
	{
		super(name, namespace, ownerDoc);
	}
	// Construct a IncludeT node from the supplied XMLElement

	public IncludeTImpl(XMLElement node) {super(node);}

	/**
	 * Set the name attribute
	 * 
	 */
	public void setName(String value)
	{
		String lexval = JaxbDatatypeConverter.printString(value);
		super.setJaxbAttr("name", "", lexval);
	}

	/**
	 * Get the value of the name attribute
	 * 
	 */
	public String getName()
	{
		String lexval = super.getJaxbAttr("name", "");
		return JaxbDatatypeConverter.parseString(lexval);
	}

	/**
	 * Set the author attribute
	 * 
	 */
	public void setAuthor(String value)
	{
		String lexval = JaxbDatatypeConverter.printString(value);
		super.setJaxbAttr("author", "", lexval);
	}

	/**
	 * Get the value of the author attribute
	 * 
	 */
	public String getAuthor()
	{
		String lexval = super.getJaxbAttr("author", "");
		return JaxbDatatypeConverter.parseString(lexval);
	}

	/**
	 * Set the version attribute
	 * 
	 */
	public void setVersion(BigInteger value)
	{
		// version is a BigInteger, so an integer of any size fits, and printInteger gives its
		// lexical form for the attribute.
		String lexval = JaxbDatatypeConverter.printInteger(value);
		super.setJaxbAttr("version", "", lexval);
	}

	/**
	 * Get the value of the version attribute
	 * 
	 */
	public BigInteger getVersion()
	{
		String lexval = super.getJaxbAttr("version", "");
		return JaxbDatatypeConverter.parseInteger(lexval);
	}

	/**
	 * Set the IncludeEvaluationContext element
	 * 
	 */
	public void setIncludeEvaluationContext(String value)
	{
		String lexval = JaxbDatatypeConverter.printString(value);
		// Index 0 is the IncludeEvaluationContext slot, the same index populateNodeArray uses when
		// it meets that child in parsed XML.
		super.setJaxbElement("IncludeEvaluationContext", "http://www.oracle.com/DataCenter/ConfigStd", lexval, 0);
	}

	/**
	 * Get the child "IncludeEvaluationContext" element
	 * 
	 */
	public String getIncludeEvaluationContext()
	{
		String lexval = super.getJaxbElement("IncludeEvaluationContext", "http://www.oracle.com/DataCenter/ConfigStd", 0);
		return JaxbDatatypeConverter.parseString(lexval);
	}


	/**
	 * Set the ParameterOverrideList element
	 * 
	 */
	public void setParameterOverrideList(ParameterOverrideListT value)
	{
		super.setElement("ParameterOverrideList", "http://www.oracle.com/DataCenter/ConfigStd", (JaxbNode)value, 1);
	}

	/**
	 * Get the value of the ParameterOverrideList element
	 * 
	 */
	public ParameterOverrideListT getParameterOverrideList()
	{
		// A new, empty ParameterOverrideListTImpl on the same owner document is passed to
		// getElement together with the element name and slot 1, and the result is cast back to the
		// interface.
		ParameterOverrideListTImpl obj = new ParameterOverrideListTImpl(getOwnerDocument()); 
		return (ParameterOverrideListT)super.getElement("ParameterOverrideList", "http://www.oracle.com/DataCenter/ConfigStd", obj, 1);
	}


	@Override
	public void populateNodeArray(XMLNode node)
	{
		XMLNode n = (XMLNode)node.getFirstChild();
		int i=0;
		while (n != null)
		{
			String name      = n.getLocalName();
			String namespace = n.getNamespaceURI();
			// Children with no local name, such as comments or text, are stepped over, so the name
			// checks below never see null.
			if (name == null)
			{
				// special case for comment
				n = (XMLNode)n.getNextSibling();
				i++;
				continue;
			}
			// An unqualified child gets an empty namespace, so the equals checks can run and such
			// a child never matches the ConfigStd namespace.
			if (namespace == null)
			{
				namespace = "";
			}

			if (null != name && name.equals("IncludeEvaluationContext") && namespace.equals("http://www.oracle.com/DataCenter/ConfigStd"))
			{
				super.setNodeArrayValue(0, n);
			}

			if (null != name && name.equals("ParameterOverrideList") && namespace.equals("http://www.oracle.com/DataCenter/ConfigStd"))
			{
				super.setNodeArrayValue(1, n);
			}

			n = (XMLNode)n.getNextSibling();
			i++;
		}
		
		// The superclass is called only after both slots have been filled from this element's own
		// children.
		super.populateNodeArray(node);
	}

 	 /**
 	  * Entry order matches the slot indices: IncludeEvaluationContext is 0 and
 	  * ParameterOverrideList is 1.
 	  */
 	 final static Object[] _IncludeT = {
		 	                          "IncludeEvaluationContext",
		 	                          "ParameterOverrideList",
		 	                          
 	};
	
	
	protected Object[] getSchemaObject() {return _IncludeT;}
}
