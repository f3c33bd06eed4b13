/*
 * Wraps a message element whose text content is the message value and whose nlsid is a string
 * attribute with an empty attribute namespace. It declares no child slots. The schema array is
 * empty, and populateNodeArray walks the children without recording any before handing over to the
 * superclass.
 */
package oracle.sysman.eml.metrics.template.parser;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class MessageTImpl extends JaxbNode implements MessageT {
	
	// default constructor
	public MessageTImpl(XMLDocument ownerDoc)
	{
		super("MessageT", "http://www.oracle.com/DataCenter/MonitoringTemp",
			ownerDoc);
	}

	// full constructor
	public MessageTImpl(String name, String namespace, XMLDocument ownerDoc)
	{
		super(name, namespace, ownerDoc);
	}

	// constructor for unmarshalling (xml -> jaxb)
	public MessageTImpl(XMLElement node)
	{
		super(node);
	}


	public void setValue(String value)
	{
		// The value is the element's text content, not an attribute, so it bypasses
		// JaxbDatatypeConverter.
		super.setJaxbStringValue(value);
	}

	public String getValue()
	{
		return super.getJaxbStringValue();
	}

	public void setNlsid(String value)
	{
		// nlsid follows the usual attribute path: printString, then setJaxbAttr; getNlsid parses
		// it back with parseString.
		String lexval = JaxbDatatypeConverter.printString(value);
		super.setJaxbAttr(
			 "nlsid", "", lexval);
	}

	public String getNlsid()
	{
		String lexval = super.getJaxbAttr("nlsid", "");
		return (String) JaxbDatatypeConverter.parseString(lexval);
	}







	public void populateNodeArray(XMLNode node)
	{
		XMLNode n = (XMLNode) node.getFirstChild();
		int i = 0;
		// Nodes without a local name are skipped, but named children are not filed into any slot
		// either.
		while (n != null)
		{
			String name = n.getLocalName();
			String namespace = n.getNamespaceURI();
			if (name == null) {
				n = (XMLNode) n.getNextSibling();
				i++;
				continue;
			}
			if (namespace == null)
				namespace = "";


			n = (XMLNode) n.getNextSibling();
			i++;
		}
		super.populateNodeArray(node);
	}

	// marshal support
	static final Object[] _MessageT = {
		};


	protected Object[] getSchemaObject()
	{
		return _MessageT;
	}
}
