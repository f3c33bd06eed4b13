/*
 * Binds a ParameterListT element whose repeated Parameter children in the ConfigStd namespace form
 * one list in slot 0 of the inherited node storage. populateNodeArray passes each matching child
 * to that slot, and getParameter reads the slot through getList. createJaxbNode wraps a Parameter
 * element as a ParameterTImpl around the same XMLElement.
 */
package oracle.sysman.eml.ecm.compliance.parser;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class ParameterListTImpl extends JaxbNode implements ParameterListT{

	public ParameterListTImpl(XMLDocument ownerDoc) 
	{  
                super("ParameterListT", "http://www.oracle.com/DataCenter/ConfigStd", ownerDoc);
 	}

	public ParameterListTImpl(String name, String namespace, XMLDocument ownerDoc)
	{
		super(name, namespace, ownerDoc);
	}
	// Construct a ParameterListT node from the supplied XMLElement

	public ParameterListTImpl(XMLElement node) {super(node);}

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

		// A Parameter child in the ConfigStd namespace becomes a ParameterTImpl around the same
		// element, and any other name or namespace gives null.
		if (name.equals("Parameter") && namespace.equals("http://www.oracle.com/DataCenter/ConfigStd"))
		{
				ParameterTImpl obj = new ParameterTImpl((XMLElement)node);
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
			// Nodes with no local name, like comments and text, are skipped before any name test,
			// and the next line gives an unqualified child an empty namespace so the equals check
			// can run.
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

			if (null != name && name.equals("Parameter") && namespace.equals("http://www.oracle.com/DataCenter/ConfigStd"))
			{
				// Slot 0 is the one getParameter reads, and _ParameterListT has exactly one entry
				// for it.
				super.setNodeVectorValue("Parameter", "http://www.oracle.com/DataCenter/ConfigStd", this, 0, n);
			}

			n = (XMLNode)n.getNextSibling();
			i++;
		}
		
		super.populateNodeArray(node);
	}

 	 final static Object[] _Parameter = {
		 	 
 };
 	 final static Object[] _ParameterListT = {
		 	                          _Parameter,
		 	                          
 	};
	
	
	protected Object[] getSchemaObject() {return _ParameterListT;}
}
