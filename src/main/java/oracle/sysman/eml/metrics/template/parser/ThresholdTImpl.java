/*
 * Backs ThresholdT with an XML element, laid out the same way as PolicyTImpl. String fields are
 * attributes with an empty namespace, passed through JaxbDatatypeConverter. KeyValue children in
 * the monitoring template namespace fill list slot 0. populateNodeArray files those children
 * before delegating to JaxbNode, createJaxbNode wraps them as KeyValueTImpl, and getKeyValue
 * returns the slot as a List. Three getters substitute a default when parsing yields null, so
 * their results are never null.
 */
package oracle.sysman.eml.metrics.template.parser;

import java.util.List;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class ThresholdTImpl extends JaxbNode implements ThresholdT {
public ThresholdTImpl(XMLDocument ownerDoc)
{
super("ThresholdT",
"http://www.oracle.com/DataCenter/MonitoringTemp",
      ownerDoc);
}
public ThresholdTImpl(String name, String namespace,
                      XMLDocument ownerDoc)
{
super(name, namespace, ownerDoc);
}
public ThresholdTImpl(XMLElement node)
{
super(node);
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
// A null parse result for is_enabled reads as "false".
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
public void setMetricColumn(String value)
{
String lexval = JaxbDatatypeConverter.printString(value);
super.setJaxbAttr("metric_column",
"",
lexval);
}
public String getMetricColumn()
{
String lexval = super.getJaxbAttr("metric_column",
"");
String value = (String)JaxbDatatypeConverter.parseString(lexval);
// metric_column falls back to a single space, not an empty string, when the parse result is null.
if (value == null)
{
value=(String)" ";
}
return value;
}
public void setAddOrDelete(String value)
{
String lexval = JaxbDatatypeConverter.printString(value);
super.setJaxbAttr("add_or_delete",
"",
lexval);
}
public String getAddOrDelete()
{
String lexval = super.getJaxbAttr("add_or_delete",
"");
String value = (String)JaxbDatatypeConverter.parseString(lexval);
// add_or_delete shares the "false" default with is_enabled. Passed to
// ParserUtils.getTrueFalseInteger, that default maps to 0, since the comparison ignores case.
if (value == null)
{
value=(String)"false";
}
return value;
}
public void setMetricName(String value)
{
String lexval = JaxbDatatypeConverter.printString(value);
super.setJaxbAttr("metric_name",
"",
lexval);
}
public String getMetricName()
{
String lexval = super.getJaxbAttr("metric_name",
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
if (namespace == null)
{
namespace = "";
}
// Only KeyValue children in the template namespace get a KeyValueTImpl wrapper; any other child
// yields null.
if (name.equals("KeyValue") &&
namespace.equals("http://www.oracle.com/DataCenter/MonitoringTemp"))
{
KeyValueTImpl obj = new KeyValueTImpl((XMLElement)node);
return obj;
}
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
// Each KeyValue child is filed into slot 0, the same index that getKeyValue reads and that
// _KeyValue holds in _ThresholdT.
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
static final Object[] _ThresholdT = {_KeyValue};
protected Object[] getSchemaObject()
{
return _ThresholdT;
}
}
