/*
 * Binds a ParameterOverrideListT element whose Parameter children in the ConfigStd namespace are
 * gathered into slot 0 of the inherited node storage and read back as a list by getParameter. The
 * child name is the same as in ParameterListTImpl, but createJaxbNode here wraps each one as a
 * ParameterOverrideTImpl, so the list's own type decides what a Parameter becomes. IncludeTImpl
 * reaches this type through its ParameterOverrideList child.
 */
package oracle.sysman.eml.ecm.compliance.parser;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class ParameterOverrideListTImpl extends JaxbNode implements ParameterOverrideListT{

	public ParameterOverrideListTImpl(XMLDocument ownerDoc) 
	{  
                super("ParameterOverrideListT", "http://www.oracle.com/DataCenter/ConfigStd", ownerDoc);
 	}

	public ParameterOverrideListTImpl(String name, String namespace, XMLDocument ownerDoc)
	{
		super(name, namespace, ownerDoc);
	}
	// Construct a ParameterOverrideListT node from the supplied XMLElement

	public ParameterOverrideListTImpl(XMLElement node) {super(node);}

	/**
	 * Get the value of the Parameter element
	 * 
	 */
	public List getParameter()
	{
		return super.getList("Parameter", "http://www.oracle.com/DataCenter/ConfigStd", this, 0);
	}

	@Override
	public Object createJaxbNode(XMLNode node)
	{
		String name      = node.getLocalName();
		String namespace = node.getNamespaceURI();

		if (namespace == null)
		{
			namespace = "";
		}

		// Only the ConfigStd namespace counts, so an unqualified Parameter, whose namespace was
		// set to empty above, yields null.
		if (name.equals("Parameter") && namespace.equals("http://www.oracle.com/DataCenter/ConfigStd"))
		{
				ParameterOverrideTImpl obj = new ParameterOverrideTImpl((XMLElement)node);
			return obj;
		}
		return null;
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
			if (name == null)
			{
				// special case for comment
				n = (XMLNode)n.getNextSibling();
				i++;
				continue;
			}
			// An empty namespace keeps the equals check below from failing on unqualified
			// children, which then simply do not match.
			if (namespace == null)
			{
				namespace = "";
			}

			if (null != name && name.equals("Parameter") && namespace.equals("http://www.oracle.com/DataCenter/ConfigStd"))
			{
				super.setNodeVectorValue("Parameter", "http://www.oracle.com/DataCenter/ConfigStd", this, 0, n);
			}

			n = (XMLNode)n.getNextSibling();
			i++;
		}
		
		// The superclass is called only after the loop has handed over every Parameter child.
		super.populateNodeArray(node);
	}

 	 final static Object[] _Parameter = {
		 	 
 };
 	 final static Object[] _ParameterOverrideListT = {
		 	                          _Parameter,
		 	                          
 	};
	
	
	protected Object[] getSchemaObject() {return _ParameterOverrideListT;}
}
