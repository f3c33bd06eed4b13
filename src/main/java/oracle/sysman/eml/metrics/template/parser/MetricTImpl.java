/*
 * Wraps a metric element that has a NAME attribute and a repeatable Property child list in slot 0.
 * populateNodeArray files each Property child of the template namespace into that list.
 * createJaxbNode turns such a child into a PropertyTImpl. _MetricT holds the single nested array
 * that defines slot 0.
 */
package oracle.sysman.eml.metrics.template.parser;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class MetricTImpl extends JaxbNode implements MetricT {
	
	// default constructor
	public MetricTImpl(XMLDocument ownerDoc)
	{
		super("MetricT", "http://www.oracle.com/DataCenter/MonitoringTemp",
			ownerDoc);
	}

	// full constructor
	public MetricTImpl(String name, String namespace, XMLDocument ownerDoc)
	{
		super(name, namespace, ownerDoc);
	}

	// constructor for unmarshalling (xml -> jaxb)
	public MetricTImpl(XMLElement node)
	{
		super(node);
	}


	public void setNAME(String value)
	{
		String lexval = JaxbDatatypeConverter.printString(value);
		// The attribute name is the upper-case NAME, the same spelling the accessors use.
		super.setJaxbAttr(
			 "NAME", "", lexval);
	}

	public String getNAME()
	{
		String lexval = super.getJaxbAttr("NAME", "");
		return (String) JaxbDatatypeConverter.parseString(lexval);
	}



	public java.util.List getProperty()
	{
		// Slot 0 is the only slot. It must match the Property branch of populateNodeArray and the
		// position of _Property in _MetricT.
		return super.getList("Property",
			"http://www.oracle.com/DataCenter/MonitoringTemp", this, 0);
	}



	// unmarshal support
	public Object createJaxbNode(XMLNode node)
	{
		String name = node.getLocalName();
		String namespace = node.getNamespaceURI();
		// A missing namespace becomes empty, so an unqualified Property element does not match.
		if (namespace == null)
			namespace = "";

		if (name.equals("Property") &&
			namespace.equals("http://www.oracle.com/DataCenter/MonitoringTemp"))
		{
			PropertyTImpl obj;
			obj = new PropertyTImpl((XMLElement) node);
			return obj;
		}


		// Any element other than a Property in the template namespace yields null.
		return null;
	}

	public void populateNodeArray(XMLNode node)
	{
		XMLNode n = (XMLNode) node.getFirstChild();
		int i = 0;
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


			// Each matching child is added to list slot 0 in document order; other named children
			// are ignored.
			if (name != null && name.equals("Property") &&
				namespace.equals("http://www.oracle.com/DataCenter/MonitoringTemp"))
			{
				super.setNodeVectorValue("Property",
					"http://www.oracle.com/DataCenter/MonitoringTemp",
					this, 0, n);
			}

			n = (XMLNode) n.getNextSibling();
			i++;
		}
		super.populateNodeArray(node);
	}

	// marshal support
	static final Object[] _Property = {
		};

	static final Object[] _MetricT = { _Property
		};


	protected Object[] getSchemaObject()
	{
		return _MetricT;
	}
}
