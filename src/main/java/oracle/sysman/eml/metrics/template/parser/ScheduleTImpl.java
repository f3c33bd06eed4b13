/*
 * Backs ScheduleT with an XML element. Time fields are string attributes. The numeric fields are
 * attributes converted with JaxbDatatypeConverter.printInteger and parseInteger, so each numeric
 * getter returns a BigInteger built from the attribute text. Month and Day child elements in the
 * monitoring template namespace are kept as two lists, slot 0 and slot 1. populateNodeArray files
 * each matching child into its slot, createJaxbNode builds each entry from the element's text, and
 * getMonth and getDay expose the two slots.
 */
package oracle.sysman.eml.metrics.template.parser;

import java.math.BigInteger;
import java.util.List;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class ScheduleTImpl extends JaxbNode implements ScheduleT {
public ScheduleTImpl(XMLDocument ownerDoc)
{
super("ScheduleT",
"http://www.oracle.com/DataCenter/MonitoringTemp",
      ownerDoc);
}
public ScheduleTImpl(String name, String namespace,
                     XMLDocument ownerDoc)
{
super(name, namespace, ownerDoc);
}
public ScheduleTImpl(XMLElement node)
{
super(node);
}
public void setEndTime(String value)
{
String lexval = JaxbDatatypeConverter.printString(value);
super.setJaxbAttr("end_time",
"",
lexval);
}
public String getEndTime()
{
String lexval = super.getJaxbAttr("end_time",
"");
return (String)JaxbDatatypeConverter.parseString(lexval);
}
public void setFrequencyCode(BigInteger value)
{
// For example, setFrequencyCode(BigInteger.valueOf(3)) writes frequency_code="3", and
// getFrequencyCode parses that text back into a BigInteger equal to 3.
String lexval = JaxbDatatypeConverter.printInteger(value);
super.setJaxbAttr("frequency_code",
"",
lexval);
}
public BigInteger getFrequencyCode()
{
String lexval = super.getJaxbAttr("frequency_code",
"");
return (BigInteger)JaxbDatatypeConverter.parseInteger(lexval);
}
public void setExecutionMinutes(BigInteger value)
{
String lexval = JaxbDatatypeConverter.printInteger(value);
super.setJaxbAttr("execution_minutes",
"",
lexval);
}
public BigInteger getExecutionMinutes()
{
String lexval = super.getJaxbAttr("execution_minutes",
"");
return (BigInteger)JaxbDatatypeConverter.parseInteger(lexval);
}
public void setStartTime(String value)
{
String lexval = JaxbDatatypeConverter.printString(value);
super.setJaxbAttr("start_time",
"",
lexval);
}
public String getStartTime()
{
String lexval = super.getJaxbAttr("start_time",
"");
return (String)JaxbDatatypeConverter.parseString(lexval);
}
public void setInterval(BigInteger value)
{
String lexval = JaxbDatatypeConverter.printInteger(value);
super.setJaxbAttr("interval",
"",
lexval);
}
public BigInteger getInterval()
{
String lexval = super.getJaxbAttr("interval",
"");
return (BigInteger)JaxbDatatypeConverter.parseInteger(lexval);
}
public void setExecutionHours(BigInteger value)
{
String lexval = JaxbDatatypeConverter.printInteger(value);
super.setJaxbAttr("execution_hours",
"",
lexval);
}
public BigInteger getExecutionHours()
{
String lexval = super.getJaxbAttr("execution_hours",
"");
return (BigInteger)JaxbDatatypeConverter.parseInteger(lexval);
}
public List getMonth()
{
return super.getList("Month",
"http://www.oracle.com/DataCenter/MonitoringTemp",
this,
0);
}
public List getDay()
{
// Day uses slot 1, matching its index in _ScheduleT and the slot that populateNodeArray fills.
// Month uses slot 0.
return super.getList("Day",
"http://www.oracle.com/DataCenter/MonitoringTemp",
this,
1);
}
public Object createJaxbNode(XMLNode node)
{
String name = node.getLocalName();
String namespace = node.getNamespaceURI();
if (namespace == null)
{
namespace = "";
}
if (name.equals("Month") &&
namespace.equals("http://www.oracle.com/DataCenter/MonitoringTemp"))
{
// Month entries are built by createSimpleType with type java.lang.String from the element's text,
// not wrapped in a node class. Day entries below are built the same way.
return super.createSimpleType("java.lang.String", node.getText());
}
if (name.equals("Day") &&
namespace.equals("http://www.oracle.com/DataCenter/MonitoringTemp"))
{
return super.createSimpleType("java.lang.String", node.getText());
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
// The Month and Day tests are independent. A child that matches neither goes into no list, while
// the whole node still goes to JaxbNode below.
if (name != null && name.equals("Month") &&
namespace.equals("http://www.oracle.com/DataCenter/MonitoringTemp"))
super.setNodeVectorValue("Month",
"http://www.oracle.com/DataCenter/MonitoringTemp",
this,
0,
n);
if (name != null && name.equals("Day") &&
namespace.equals("http://www.oracle.com/DataCenter/MonitoringTemp"))
super.setNodeVectorValue("Day",
"http://www.oracle.com/DataCenter/MonitoringTemp",
this,
1,
n);
n = (XMLNode)n.getNextSibling();
i++;
}
super.populateNodeArray(node);
}
static final Object[] _Month = {};
static final Object[] _Day = {};
/**
 * The order here matters: _Month at index 0 and _Day at index 1 line up with the slot numbers used
 * by getMonth, getDay and populateNodeArray.
 */
static final Object[] _ScheduleT = {_Month,_Day};
protected Object[] getSchemaObject()
{
return _ScheduleT;
}
}
