/*
 * Backs PropertyT with an XML element. The element's text content holds the value, and an
 * attribute named NAME with an empty namespace holds the name. Neither field uses a child list, so
 * populateNodeArray files nothing before it delegates to JaxbNode. For the same reason
 * getSchemaObject returns an empty array.
 */
package oracle.sysman.eml.metrics.template.parser;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class PropertyTImpl extends JaxbNode implements PropertyT {
public PropertyTImpl(XMLDocument ownerDoc)
{
super("PropertyT",
"http://www.oracle.com/DataCenter/MonitoringTemp",
      ownerDoc);
}
public PropertyTImpl(String name, String namespace,
                     XMLDocument ownerDoc)
{
super(name, namespace, ownerDoc);
}
public PropertyTImpl(XMLElement node)
{
super(node);
}
public void setValue(String value)
{
// The value is stored as the element's text through JaxbNode. NAME, by contrast, is an attribute
// converted with printString.
super.setJaxbStringValue(value);
}
public String getValue()
{
return super.getJaxbStringValue();
}
public void setNAME(String value)
{
String lexval = JaxbDatatypeConverter.printString(value);
super.setJaxbAttr("NAME",
"",
lexval);
}
public String getNAME()
{
String lexval = super.getJaxbAttr("NAME",
"");
return (String)JaxbDatatypeConverter.parseString(lexval);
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
static final Object[] _PropertyT = {};
protected Object[] getSchemaObject()
{
return _PropertyT;
}
}
