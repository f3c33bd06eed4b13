/*
 * Wraps the template element. Six string attributes are stored through JaxbDatatypeConverter with
 * an empty attribute namespace, and three repeatable child lists are kept in slots 0, 1 and 2 for
 * Threshold, Collection and Policy. When a node is unmarshalled, populateNodeArray files each
 * matching child into its list slot, and createJaxbNode maps a child element name to its
 * ThresholdTImpl, CollectionTImpl or PolicyTImpl wrapper. The slot numbers must stay in step with
 * the order of the nested arrays in _MonitoringTemplateT.
 */
package oracle.sysman.eml.metrics.template.parser;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class MonitoringTemplateTImpl extends JaxbNode implements MonitoringTemplateT {
	
	// default constructor
	public MonitoringTemplateTImpl(XMLDocument ownerDoc)
	{
		// The default constructor uses the type name MonitoringTemplateT as the element name;
		// MonitoringTemplateImpl passes MonitoringTemplate through the full constructor instead.
		super("MonitoringTemplateT", "http://www.oracle.com/DataCenter/MonitoringTemp",
			ownerDoc);
	}

	// full constructor
	public MonitoringTemplateTImpl(String name, String namespace, XMLDocument ownerDoc)
	{
		super(name, namespace, ownerDoc);
	}

	// constructor for unmarshalling (xml -> jaxb)
	public MonitoringTemplateTImpl(XMLElement node)
	{
		super(node);
	}


	public void setIsPublic(String value)
	{
		String lexval = JaxbDatatypeConverter.printString(value);
		// All six attribute setters print the value as a string and store it under a lower-case,
		// underscore-separated attribute name.
		super.setJaxbAttr(
			 "is_public", "", lexval);
	}

	public String getIsPublic()
	{
		String lexval = super.getJaxbAttr("is_public", "");
		// Returns whatever parseString yields, with no default, unlike getOmsVersion.
		return (String) JaxbDatatypeConverter.parseString(lexval);
	}

	public void setOwner(String value)
	{
		String lexval = JaxbDatatypeConverter.printString(value);
		super.setJaxbAttr(
			 "owner", "", lexval);
	}

	public String getOwner()
	{
		String lexval = super.getJaxbAttr("owner", "");
		return (String) JaxbDatatypeConverter.parseString(lexval);
	}

	public void setDescription(String value)
	{
		String lexval = JaxbDatatypeConverter.printString(value);
		super.setJaxbAttr(
			 "description", "", lexval);
	}

	public String getDescription()
	{
		String lexval = super.getJaxbAttr("description", "");
		return (String) JaxbDatatypeConverter.parseString(lexval);
	}

	public void setTargetType(String value)
	{
		String lexval = JaxbDatatypeConverter.printString(value);
		super.setJaxbAttr(
			 "target_type", "", lexval);
	}

	public String getTargetType()
	{
		String lexval = super.getJaxbAttr("target_type", "");
		return (String) JaxbDatatypeConverter.parseString(lexval);
	}

	public void setTemplateName(String value)
	{
		String lexval = JaxbDatatypeConverter.printString(value);
		super.setJaxbAttr(
			 "template_name", "", lexval);
	}

	public String getTemplateName()
	{
		String lexval = super.getJaxbAttr("template_name", "");
		return (String) JaxbDatatypeConverter.parseString(lexval);
	}

	public void setOmsVersion(String value)
	{
		String lexval = JaxbDatatypeConverter.printString(value);
		super.setJaxbAttr(
			 "oms_version", "", lexval);
	}

	public String getOmsVersion()
	{
		String lexval = super.getJaxbAttr("oms_version", "");
		String value = (String) JaxbDatatypeConverter.parseString(lexval);
		// Unlike the other getters, a null oms_version reads as "1". setOmsVersion stores whatever
		// it is given and does not apply this default.
		if (value == null)
			value = "1";
		return value;
	}



	public java.util.List getThreshold()
	{
		// Slot 0 matches the Threshold branch of populateNodeArray and the first entry of
		// _MonitoringTemplateT.
		return super.getList("Threshold",
			"http://www.oracle.com/DataCenter/MonitoringTemp", this, 0);
	}

	public java.util.List getCollection()
	{
		// Slot 1 pairs with _Collection, the second entry of _MonitoringTemplateT.
		return super.getList("Collection",
			"http://www.oracle.com/DataCenter/MonitoringTemp", this, 1);
	}

	public java.util.List getPolicy()
	{
		// Slot 2 pairs with _Policy, the third entry of _MonitoringTemplateT.
		return super.getList("Policy",
			"http://www.oracle.com/DataCenter/MonitoringTemp", this, 2);
	}



	// unmarshal support
	public Object createJaxbNode(XMLNode node)
	{
		String name = node.getLocalName();
		String namespace = node.getNamespaceURI();
		// A null namespace becomes empty, so the checks below compare without a null and
		// unqualified elements fall through.
		if (namespace == null)
			namespace = "";

		if (name.equals("Threshold") &&
			namespace.equals("http://www.oracle.com/DataCenter/MonitoringTemp"))
		{
			ThresholdTImpl obj;
			obj = new ThresholdTImpl((XMLElement) node);
			return obj;
		}

		if (name.equals("Collection") &&
			namespace.equals("http://www.oracle.com/DataCenter/MonitoringTemp"))
		{
			CollectionTImpl obj;
			obj = new CollectionTImpl((XMLElement) node);
			return obj;
		}

		if (name.equals("Policy") &&
			namespace.equals("http://www.oracle.com/DataCenter/MonitoringTemp"))
		{
			PolicyTImpl obj;
			obj = new PolicyTImpl((XMLElement) node);
			return obj;
		}


		// Any other child name or namespace yields null.
		return null;
	}

	public void populateNodeArray(XMLNode node)
	{
		XMLNode n = (XMLNode) node.getFirstChild();
		int i = 0;
		// Visits direct children in document order and skips those without a local name, such as
		// text nodes. At most one branch below matches a given child, because the names differ.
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


			if (name != null && name.equals("Threshold") &&
				namespace.equals("http://www.oracle.com/DataCenter/MonitoringTemp"))
			{
				super.setNodeVectorValue("Threshold",
					"http://www.oracle.com/DataCenter/MonitoringTemp",
					this, 0, n);
			}

			if (name != null && name.equals("Collection") &&
				namespace.equals("http://www.oracle.com/DataCenter/MonitoringTemp"))
			{
				super.setNodeVectorValue("Collection",
					"http://www.oracle.com/DataCenter/MonitoringTemp",
					this, 1, n);
			}

			if (name != null && name.equals("Policy") &&
				namespace.equals("http://www.oracle.com/DataCenter/MonitoringTemp"))
			{
				super.setNodeVectorValue("Policy",
					"http://www.oracle.com/DataCenter/MonitoringTemp",
					this, 2, n);
			}

			n = (XMLNode) n.getNextSibling();
			i++;
		}
		// Slot filing for all children finishes before the superclass pass runs.
		super.populateNodeArray(node);
	}

	// marshal support
	static final Object[] _Threshold = {
		};

	static final Object[] _Collection = {
		};

	static final Object[] _Policy = {
		};

	/**
	 * Position gives the slot number: Threshold 0, Collection 1, Policy 2.
	 */
	static final Object[] _MonitoringTemplateT = { _Threshold, _Collection, _Policy
		};


	protected Object[] getSchemaObject()
	{
		return _MonitoringTemplateT;
	}
}
