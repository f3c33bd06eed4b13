/*
 * Binds the mgmt_bcn_threshold element in the template namespace to MgmtBcnThresholdTypeImpl and
 * adds only constructors. MgmtBcnThresholdArrayImpl creates these objects from parsed children
 * through the XMLElement constructor.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class MgmtBcnThresholdImpl extends MgmtBcnThresholdTypeImpl
  implements MgmtBcnThreshold
{
  public MgmtBcnThresholdImpl()
  {
  }
  
  public MgmtBcnThresholdImpl( XMLDocument ownerDoc )
  {
    super( "mgmt_bcn_threshold", "template", ownerDoc );
  }
  
  public MgmtBcnThresholdImpl( String localName, String namespaceURI, XMLDocument ownerDoc )
  {
    super( localName,namespaceURI, ownerDoc );
  }
  
  public MgmtBcnThresholdImpl( XMLElement element )
  {
    super( element );
  }
}
