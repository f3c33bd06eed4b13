/*
 * Binds the mgmt_bcn_stepgroup element in the template namespace to MgmtBcnStepgroupTypeImpl and
 * inherits its attribute and steps accessors unchanged. MgmtBcnStepgroupArrayImpl builds these
 * objects from parsed child elements.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class MgmtBcnStepgroupImpl extends MgmtBcnStepgroupTypeImpl
  implements MgmtBcnStepgroup
{
  public MgmtBcnStepgroupImpl()
  {
  }
  
  public MgmtBcnStepgroupImpl( XMLDocument ownerDoc )
  {
    super( "mgmt_bcn_stepgroup", "template", ownerDoc );
  }
  
  public MgmtBcnStepgroupImpl( String localName, String namespaceURI, XMLDocument ownerDoc )
  {
    super( localName,namespaceURI, ownerDoc );
  }
  
  public MgmtBcnStepgroupImpl( XMLElement element )
  {
    super( element );
  }
}
