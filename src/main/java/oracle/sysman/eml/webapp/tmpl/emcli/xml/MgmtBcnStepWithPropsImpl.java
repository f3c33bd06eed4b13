/*
 * Binds the mgmt_bcn_step_with_props element in the template namespace to the accessors inherited
 * from MgmtBcnStepWithPropsTypeImpl. It adds only constructors that choose the element name.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class MgmtBcnStepWithPropsImpl extends MgmtBcnStepWithPropsTypeImpl
  implements MgmtBcnStepWithProps
{
  public MgmtBcnStepWithPropsImpl()
  {
  }
  
  public MgmtBcnStepWithPropsImpl( XMLDocument ownerDoc )
  {
    // This element name differs from the parent's default name, which ends in Type.
    super( "mgmt_bcn_step_with_props", "template", ownerDoc );
  }
  
  public MgmtBcnStepWithPropsImpl( String localName, String namespaceURI, XMLDocument ownerDoc )
  {
    super( localName,namespaceURI, ownerDoc );
  }
  
  public MgmtBcnStepWithPropsImpl( XMLElement element )
  {
    super( element );
  }
}
