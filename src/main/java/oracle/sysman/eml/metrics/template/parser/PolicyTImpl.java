/*
 * Backs PolicyT with an XML element. Scalar fields are attributes with an empty namespace,
 * converted through JaxbDatatypeConverter. KeyValue child elements in the monitoring template
 * namespace form list slot 0. When a node is loaded, populateNodeArray files each matching child
 * into that slot with setNodeVectorValue and then delegates to JaxbNode. createJaxbNode wraps such
 * children as KeyValueTImpl, and getKeyValue exposes the slot as a List. The slot number 0 has to
 * agree across getKeyValue, populateNodeArray and the position of _KeyValue in _PolicyT.
 */
package oracle.sysman.eml.metrics.template.parser;

import java.util.List;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class PolicyTImpl extends JaxbNode implements PolicyT {
public PolicyTImpl(XMLDocument ownerDoc)
{
super("PolicyT",
"http://www.oracle.com/DataCenter/MonitoringTemp",
      ownerDoc);
}
public PolicyTImpl(String name, String namespace,
                   XMLDocument ownerDoc)
{
super(name, namespace, ownerDoc);
}
public PolicyTImpl(XMLElement node)
{
super(node);
}
public void setPolicyName(String value)
{
String lexval = JaxbDatatypeConverter.printString(value);
super.setJaxbAttr("policy_name",
"",
lexval);
}
public String getPolicyName()
{
String lexval = super.getJaxbAttr("policy_name",
"");
return (String)JaxbDatatypeConverter.parseString(lexval);
}
public void setIsEnabled(String value)
{
String lexval = JaxbDatatypeConverter.printString(value);
super.setJaxbAttr("is_enabled",
"",
lexval);
}
public String getIsEnabled()
{
String lexval = super.getJaxbAttr("is_enabled",
"");
String value = (String)JaxbDatatypeConverter.parseString(lexval);
// When parsing yields null, the enabled flag reads as the string "false" rather than null.
if (value == null)
{
value=(String)"false";
}
return value;
}
public void setCollName(String value)
{
String lexval = JaxbDatatypeConverter.printString(value);
super.setJaxbAttr("coll_name",
"",
lexval);
}
public String getCollName()
{
String lexval = super.getJaxbAttr("coll_name",
"");
return (String)JaxbDatatypeConverter.parseString(lexval);
}
public List getKeyValue()
{
return super.getList("KeyValue",
"http://www.oracle.com/DataCenter/MonitoringTemp",
this,
0);
}
public Object createJaxbNode(XMLNode node)
{
String name = node.getLocalName();
String namespace = node.getNamespaceURI();
// A node without a namespace gets "" so that the equals test below compares two real strings and
// never calls equals on null.
if (namespace == null)
{
namespace = "";
}
if (name.equals("KeyValue") &&
namespace.equals("http://www.oracle.com/DataCenter/MonitoringTemp"))
{
KeyValueTImpl obj = new KeyValueTImpl((XMLElement)node);
return obj;
}
// Any other child element gets no wrapper object.
return null;
}
public void populateNodeArray(XMLNode node)
{
XMLNode n = (XMLNode)node.getFirstChild();
int i=0;
while(n != null)
{
String name = n.getLocalName();
String namespace = n.getNamespaceURI();
if (name == null)
{
n = (XMLNode)n.getNextSibling();
i++;
continue;
}
if (namespace == null)
{
namespace = "";
}
if (name != null && name.equals("KeyValue") &&
namespace.equals("http://www.oracle.com/DataCenter/MonitoringTemp"))
super.setNodeVectorValue("KeyValue",
"http://www.oracle.com/DataCenter/MonitoringTemp",
this,
0,
n);
n = (XMLNode)n.getNextSibling();
i++;
}
super.populateNodeArray(node);
}
static final Object[] _KeyValue = {};
/**
 * Schema array for this type, with one entry per child list in slot order, so _KeyValue sits at
 * index 0.
 */
static final Object[] _PolicyT = {_KeyValue};
protected Object[] getSchemaObject()
{
return _PolicyT;
}
}
