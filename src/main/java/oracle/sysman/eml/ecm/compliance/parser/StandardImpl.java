/*
 * Gives the standard element the tag name Standard in the schema namespace and takes every
 * accessor from StandardTImpl; the other two constructors pass their arguments straight through.
 */
package oracle.sysman.eml.ecm.compliance.parser;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class StandardImpl extends StandardTImpl implements Standard {
  public StandardImpl(XMLDocument ownerDoc)
  {
    super("Standard", "http://www.oracle.com/DataCenter/ConfigStd", ownerDoc);
  }
  
  public StandardImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }
  
  public StandardImpl(XMLElement node)
  {
    super(node);
  }
  
}
