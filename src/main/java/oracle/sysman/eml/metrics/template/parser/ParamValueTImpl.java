/*
 * Backs ParamValueT with an XML element. Each setter turns its String into lexical form with
 * JaxbDatatypeConverter.printString and writes it as an attribute with an empty namespace. Each
 * getter reads that attribute and parses it back. The element's attributes hold all per-instance
 * values, since the class declares no instance fields. populateNodeArray walks the child nodes but
 * files none into a list before handing the node to JaxbNode, which matches the empty array that
 * getSchemaObject returns.
 */
package oracle.sysman.eml.metrics.template.parser;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class ParamValueTImpl extends JaxbNode implements ParamValueT {
/**
 * Creates a new ParamValueT element in the monitoring template namespace, owned by ownerDoc.
 */
public ParamValueTImpl(XMLDocument ownerDoc)
{
super("ParamValueT",
"http://www.oracle.com/DataCenter/MonitoringTemp",
      ownerDoc);
}
public ParamValueTImpl(String name, String namespace,
                       XMLDocument ownerDoc)
{
super(name, namespace, ownerDoc);
}
/**
 * Wraps an element that already exists, so the accessors read and write that element's attributes.
 */
public ParamValueTImpl(XMLElement node)
{
super(node);
}
public void setCritThreshold(String value)
{
String lexval = JaxbDatatypeConverter.printString(value);
super.setJaxbAttr("crit_threshold",
"",
lexval);
}
public String getCritThreshold()
{
String lexval = super.getJaxbAttr("crit_threshold",
"");
return (String)JaxbDatatypeConverter.parseString(lexval);
}
public void setWarnThreshold(String value)
{
String lexval = JaxbDatatypeConverter.printString(value);
super.setJaxbAttr("warn_threshold",
"",
lexval);
}
public String getWarnThreshold()
{
String lexval = super.getJaxbAttr("warn_threshold",
"");
return (String)JaxbDatatypeConverter.parseString(lexval);
}
public void setInfoThreshold(String value)
{
String lexval = JaxbDatatypeConverter.printString(value);
super.setJaxbAttr("info_threshold",
"",
lexval);
}
public String getInfoThreshold()
{
String lexval = super.getJaxbAttr("info_threshold",
"");
return (String)JaxbDatatypeConverter.parseString(lexval);
}
public void setName(String value)
{
String lexval = JaxbDatatypeConverter.printString(value);
super.setJaxbAttr("name",
"",
lexval);
}
public String getName()
{
String lexval = super.getJaxbAttr("name",
"");
String value = (String)JaxbDatatypeConverter.parseString(lexval);
// When parsing yields null, getName returns a single space instead, so its result is never null.
if (value == null)
{
value=(String)" ";
}
return value;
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
n = (XMLNode)n.getNextSibling();
i++;
}
super.populateNodeArray(node);
}
static final Object[] _ParamValueT = {};
protected Object[] getSchemaObject()
{
return _ParamValueT;
}
}
