/*
 * Binds a KeywordListT element whose repeated Keyword children in the ConfigStd namespace are
 * exposed as one list, kept in slot 0 of the inherited node storage. populateNodeArray passes each
 * matching child to that slot, and getKeyword reads the slot back through getList. createJaxbNode
 * turns a Keyword node into a java.lang.String built from its text.
 */
package oracle.sysman.eml.ecm.compliance.parser;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class KeywordListTImpl extends JaxbNode implements KeywordListT{

	public KeywordListTImpl(XMLDocument ownerDoc) 
	{  
                super("KeywordListT", "http://www.oracle.com/DataCenter/ConfigStd", ownerDoc);
 	}

	public KeywordListTImpl(String name, String namespace, XMLDocument ownerDoc)
	{
		super(name, namespace, ownerDoc);
	}
	// Construct a KeywordListT node from the supplied XMLElement

	public KeywordListTImpl(XMLElement node) {super(node);}

	/**
	 * Get the value of the Keyword element
	 * 
	 */
	public List getKeyword()
	{
		return super.getList("Keyword", "http://www.oracle.com/DataCenter/ConfigStd", this, 0);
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

		// Anything but a Keyword in the ConfigStd namespace yields null, so a Keyword with no
		// namespace is not converted.
		if (name.equals("Keyword") && namespace.equals("http://www.oracle.com/DataCenter/ConfigStd"))
		{
		return super.createSimpleType("java.lang.String", node.getText());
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
			if (namespace == null)
			{
				namespace = "";
			}

			if (null != name && name.equals("Keyword") && namespace.equals("http://www.oracle.com/DataCenter/ConfigStd"))
			{
				// Each matching child is handed over with slot 0, in document order, which is the
				// slot getKeyword reads.
				super.setNodeVectorValue("Keyword", "http://www.oracle.com/DataCenter/ConfigStd", this, 0, n);
			}

			n = (XMLNode)n.getNextSibling();
			i++;
		}
		
		super.populateNodeArray(node);
	}

 	 final static Object[] _Keyword = {
		 	 
 };
 	 /**
 	  * Has one entry, the empty _Keyword array, in the position of slot 0.
 	  */
 	 final static Object[] _KeywordListT = {
		 	                          _Keyword,
		 	                          
 	};
	
	
	protected Object[] getSchemaObject() {return _KeywordListT;}
}
