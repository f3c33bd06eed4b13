/*
 * Wraps one XML element of the monitoring-template namespace as a typed object. Attribute getters
 * and setters convert values through JaxbDatatypeConverter to and from the lexical strings stored
 * on the node, and child elements live in numbered slots. Message and ClearMessage fill single
 * slots 0 and 1, and KeyCondition and ParamValue are lists in slots 2 and 3. Those numbers must
 * agree across the accessors, populateNodeArray and the _KeyValueT schema array. During
 * unmarshalling, populateNodeArray files each recognized child into its slot, and createJaxbNode
 * maps a child element name to a KeyConditionTImpl or ParamValueTImpl wrapper.
 */
package oracle.sysman.eml.metrics.template.parser;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class KeyValueTImpl extends JaxbNode implements KeyValueT {
	
	// default constructor
	public KeyValueTImpl(XMLDocument ownerDoc)
	{
		// Names the element after the type itself, KeyValueT, in the template namespace; use the
		// full constructor when the element needs a different name.
		super("KeyValueT", "http://www.oracle.com/DataCenter/MonitoringTemp",
			ownerDoc);
	}

	// full constructor
	public KeyValueTImpl(String name, String namespace, XMLDocument ownerDoc)
	{
		super(name, namespace, ownerDoc);
	}

	// constructor for unmarshalling (xml -> jaxb)
	public KeyValueTImpl(XMLElement node)
	{
		// Wraps an element that already exists in a parsed document rather than building a new
		// one.
		super(node);
	}


	public void setNumOccurrences(java.math.BigInteger value)
	{
		// printInteger turns the number into its lexical form before it is stored, and
		// getNumOccurrences parses it back. Every attribute setter below follows the same
		// print-then-setJaxbAttr pattern with an empty attribute namespace.
		String lexval = JaxbDatatypeConverter.printInteger(value);
		super.setJaxbAttr(
			 "num_occurrences", "", lexval);
	}

	public java.math.BigInteger getNumOccurrences()
	{
		String lexval = super.getJaxbAttr("num_occurrences", "");
		// The cast relies on parseInteger yielding a BigInteger for the stored text.
		return (java.math.BigInteger) JaxbDatatypeConverter.parseInteger(lexval);
	}

	public void setConditionOperator(java.math.BigInteger value)
	{
		String lexval = JaxbDatatypeConverter.printInteger(value);
		super.setJaxbAttr(
			 "condition_operator", "", lexval);
	}

	public java.math.BigInteger getConditionOperator()
	{
		String lexval = super.getJaxbAttr("condition_operator", "");
		return (java.math.BigInteger) JaxbDatatypeConverter.parseInteger(lexval);
	}

	public void setImportance(java.math.BigInteger value)
	{
		String lexval = JaxbDatatypeConverter.printInteger(value);
		super.setJaxbAttr(
			 "importance", "", lexval);
	}

	public java.math.BigInteger getImportance()
	{
		String lexval = super.getJaxbAttr("importance", "");
		return (java.math.BigInteger) JaxbDatatypeConverter.parseInteger(lexval);
	}

	public void setWarnActionName(String value)
	{
		String lexval = JaxbDatatypeConverter.printString(value);
		super.setJaxbAttr(
			 "warn_action_name", "", lexval);
	}

	public String getWarnActionName()
	{
		String lexval = super.getJaxbAttr("warn_action_name", "");
		return (String) JaxbDatatypeConverter.parseString(lexval);
	}

	public void setAgentFixit(String value)
	{
		String lexval = JaxbDatatypeConverter.printString(value);
		super.setJaxbAttr(
			 "agent_fixit", "", lexval);
	}

	public String getAgentFixit()
	{
		String lexval = super.getJaxbAttr("agent_fixit", "");
		return (String) JaxbDatatypeConverter.parseString(lexval);
	}

	public void setCritActionName(String value)
	{
		String lexval = JaxbDatatypeConverter.printString(value);
		super.setJaxbAttr(
			 "crit_action_name", "", lexval);
	}

	public String getCritActionName()
	{
		String lexval = super.getJaxbAttr("crit_action_name", "");
		return (String) JaxbDatatypeConverter.parseString(lexval);
	}

	public void setSimultaneousActions(String value)
	{
		String lexval = JaxbDatatypeConverter.printString(value);
		super.setJaxbAttr(
			 "simultaneous_actions", "", lexval);
	}

	public String getSimultaneousActions()
	{
		String lexval = super.getJaxbAttr("simultaneous_actions", "");
		return (String) JaxbDatatypeConverter.parseString(lexval);
	}

	public void setIsException(String value)
	{
		String lexval = JaxbDatatypeConverter.printString(value);
		super.setJaxbAttr(
			 "is_exception", "", lexval);
	}

	public String getIsException()
	{
		String lexval = super.getJaxbAttr("is_exception", "");
		String value = (String) JaxbDatatypeConverter.parseString(lexval);
		// A null parse result is reported as the string "false", so getIsException never returns
		// null. setIsException does not write this default back to the node.
		if (value == null)
			value = "false";
		return value;
	}

	public void setInfoActionName(String value)
	{
		String lexval = JaxbDatatypeConverter.printString(value);
		super.setJaxbAttr(
			 "info_action_name", "", lexval);
	}

	public String getInfoActionName()
	{
		String lexval = super.getJaxbAttr("info_action_name", "");
		return (String) JaxbDatatypeConverter.parseString(lexval);
	}

	public void setIsPush(String value)
	{
		String lexval = JaxbDatatypeConverter.printString(value);
		super.setJaxbAttr(
			 "is_push", "", lexval);
	}

	public String getIsPush()
	{
		String lexval = super.getJaxbAttr("is_push", "");
		String value = (String) JaxbDatatypeConverter.parseString(lexval);
		// Same default as getIsException: a null value reads as "false".
		if (value == null)
			value = "false";
		return value;
	}

	public void setMessage(MessageT value)
	{
		super.setElement("Message",
			"http://www.oracle.com/DataCenter/MonitoringTemp",
			(JaxbNode) value, 0);
	}

	public MessageT getMessage()
	{
		// A fresh MessageTImpl on this node's owner document is built on every call. It is handed
		// to getElement together with slot 0, the slot that setMessage writes.
		MessageTImpl obj = new MessageTImpl(this.getOwnerDocument());
		return (MessageT)
			super.getElement("Message",
				"http://www.oracle.com/DataCenter/MonitoringTemp", obj, 0);
	}



	public void setClearMessage(MessageT value)
	{
		// Slot 1 is shared with getClearMessage and with the ClearMessage branch of
		// populateNodeArray.
		super.setElement("ClearMessage",
			"http://www.oracle.com/DataCenter/MonitoringTemp",
			(JaxbNode) value, 1);
	}

	public MessageT getClearMessage()
	{
		MessageTImpl obj = new MessageTImpl(this.getOwnerDocument());
		return (MessageT)
			super.getElement("ClearMessage",
				"http://www.oracle.com/DataCenter/MonitoringTemp", obj, 1);
	}



	public java.util.List getKeyCondition()
	{
		// Slot 2 matches the position of _KeyCondition in _KeyValueT and the KeyCondition branch
		// of populateNodeArray.
		return super.getList("KeyCondition",
			"http://www.oracle.com/DataCenter/MonitoringTemp", this, 2);
	}

	public java.util.List getParamValue()
	{
		return super.getList("ParamValue",
			"http://www.oracle.com/DataCenter/MonitoringTemp", this, 3);
	}





	// unmarshal support
	public Object createJaxbNode(XMLNode node)
	{
		String name = node.getLocalName();
		String namespace = node.getNamespaceURI();
		// An unqualified element gets an empty namespace, so the equals checks below run without a
		// null and never match the template namespace.
		if (namespace == null)
			namespace = "";

		if (name.equals("KeyCondition") &&
			namespace.equals("http://www.oracle.com/DataCenter/MonitoringTemp"))
		{
			KeyConditionTImpl obj;
			obj = new KeyConditionTImpl((XMLElement) node);
			return obj;
		}

		if (name.equals("ParamValue") &&
			namespace.equals("http://www.oracle.com/DataCenter/MonitoringTemp"))
		{
			ParamValueTImpl obj;
			obj = new ParamValueTImpl((XMLElement) node);
			return obj;
		}


		// Any other name, or a matching name in another namespace, yields null.
		return null;
	}

	public void populateNodeArray(XMLNode node)
	{
		XMLNode n = (XMLNode) node.getFirstChild();
		int i = 0;
		// Walks the direct children in document order. Children whose local name is null, such as
		// DOM text nodes, are skipped by the first branch.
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


			if (name != null && name.equals("Message") &&
				namespace.equals("http://www.oracle.com/DataCenter/MonitoringTemp"))
			{
				// Message and ClearMessage are single-valued, so they use setNodeArrayValue with
				// fixed slots 0 and 1.
				super.setNodeArrayValue(0, n);
			}

			if (name != null && name.equals("ClearMessage") &&
				namespace.equals("http://www.oracle.com/DataCenter/MonitoringTemp"))
			{
				super.setNodeArrayValue(1, n);
			}

			if (name != null && name.equals("KeyCondition") &&
				namespace.equals("http://www.oracle.com/DataCenter/MonitoringTemp"))
			{
				// Repeatable children go through setNodeVectorValue instead, which receives the
				// element name, the namespace, this node and the list slot.
				super.setNodeVectorValue("KeyCondition",
					"http://www.oracle.com/DataCenter/MonitoringTemp",
					this, 2, n);
			}

			if (name != null && name.equals("ParamValue") &&
				namespace.equals("http://www.oracle.com/DataCenter/MonitoringTemp"))
			{
				super.setNodeVectorValue("ParamValue",
					"http://www.oracle.com/DataCenter/MonitoringTemp",
					this, 3, n);
			}

			n = (XMLNode) n.getNextSibling();
			i++;
		}
		// The superclass pass runs only after every child has been visited and filed.
		super.populateNodeArray(node);
	}

	// marshal support
	static final Object[] _KeyCondition = {
		};

	static final Object[] _ParamValue = {
		};

	/**
	 * The order here defines the slot numbers: two plain names for the single Message and
	 * ClearMessage elements, then the nested arrays for the KeyCondition and ParamValue lists.
	 */
	static final Object[] _KeyValueT = { "Message", "ClearMessage",
		_KeyCondition, _ParamValue
		};


	protected Object[] getSchemaObject()
	{
		return _KeyValueT;
	}
}
