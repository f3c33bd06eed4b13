/*
 * Binds the property element in namespace template to a bean whose content handling comes from
 * MgmtBcnNvpairTypeImpl; the constructors only set the node's name and namespace.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * XML content bean implementation for xml schema element property
 *  @see oracle.sysman.eml.webapp.tmpl.emcli.xml.Property
 */
public class PropertyImpl extends MgmtBcnNvpairTypeImpl implements Property
{
  public PropertyImpl()
  {}

  public PropertyImpl(XMLDocument doc)
  {
    // ObjectFactory.createProperty builds new property nodes in its owner document this way.
    super("property", "template", doc);
  }
   
  public PropertyImpl(String name, String namespace, XMLDocument doc)
  {
    super(name, namespace, doc);
  }

  /**
   * ObjectFactory.unmarshal calls this when a node's local name is property.
   */
  public PropertyImpl(XMLElement xe)
  {
    super(xe);
  }

  


}
