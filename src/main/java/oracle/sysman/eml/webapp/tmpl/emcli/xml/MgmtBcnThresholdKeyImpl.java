/*
 * Binds the mgmt_bcn_threshold_key element in the template namespace to
 * MgmtBcnThresholdKeyTypeImpl, with constructors only. MgmtBcnThresholdKeyArrayImpl creates these
 * from parsed key elements, while the owner-document constructor supplies the element name itself.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class MgmtBcnThresholdKeyImpl extends MgmtBcnThresholdKeyTypeImpl
  implements MgmtBcnThresholdKey
{
  public MgmtBcnThresholdKeyImpl()
  {
  }
  
  public MgmtBcnThresholdKeyImpl( XMLDocument ownerDoc )
  {
    super( "mgmt_bcn_threshold_key", "template", ownerDoc );
  }
  
  public MgmtBcnThresholdKeyImpl( String localName, String namespaceURI, XMLDocument ownerDoc )
  {
    super( localName,namespaceURI, ownerDoc );
  }
  
  public MgmtBcnThresholdKeyImpl( XMLElement element )
  {
    super( element );
  }
}
