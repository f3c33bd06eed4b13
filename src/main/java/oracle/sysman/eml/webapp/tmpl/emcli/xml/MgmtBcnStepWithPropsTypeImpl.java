/*
 * Maps a step-with-properties element onto two JaxbNode child slots, both in the template
 * namespace: slot 0 holds the mgmt_bcn_step child and slot 1 holds the properties child. Setters
 * and getters address a slot by index, and populateNodeArray fills those slots from a parsed
 * element. getSchemaObject reports the child names in the same order, so the indices in all three
 * places must stay in step with _MgmtBcnStepWithPropsType.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class MgmtBcnStepWithPropsTypeImpl extends JaxbNode
  implements MgmtBcnStepWithPropsType
{
  public MgmtBcnStepWithPropsTypeImpl()
  {
  }
  
  public MgmtBcnStepWithPropsTypeImpl( XMLDocument ownerDoc )
  {
    super( "mgmt_bcn_step_with_propsType", "template", ownerDoc );
  }
  
  public MgmtBcnStepWithPropsTypeImpl( String localName, String namespaceURI, XMLDocument ownerDoc )
  {
    super( localName,namespaceURI, ownerDoc );
  }
  
  public MgmtBcnStepWithPropsTypeImpl( XMLElement element )
  {
    super( element );
  }
    
  public void setMgmtBcnStep( MgmtBcnStepType param )
  {
    super.setElement( "mgmt_bcn_step", "template", (JaxbNode)param, 0 );
  }
  
  public MgmtBcnStepType getMgmtBcnStep()
  {
    // Passes a new MgmtBcnStepTypeImpl on this node's owner document together with slot 0. The
    // cast succeeds only if the returned object implements MgmtBcnStepType.
    return (MgmtBcnStepType) super.getElement( "mgmt_bcn_step", "template", new MgmtBcnStepTypeImpl( super.getOwnerDocument() ), 0 );
  }
  
  public void setProperties( MgmtBcnNvpairArray param )
  {
    super.setElement( "properties", "template", (JaxbNode)param, 1 );
  }
  
  public MgmtBcnNvpairArray getProperties()
  {
    return (MgmtBcnNvpairArray) super.getElement( "properties", "template", new MgmtBcnNvpairArrayImpl( super.getOwnerDocument() ), 1 );
  }
  
  public void populateNodeArray(XMLNode element)
  {
    for ( XMLNode curr = (XMLNode) element.getFirstChild(); curr != null; curr = (XMLNode) curr.getNextSibling())
    {
      String localName = curr.getLocalName();
      String namespaceURI = curr.getNamespaceURI();
      // Nodes with no local name, such as text between elements, are skipped. A missing namespace
      // counts as empty, so the equals checks below never see null.
      if (localName == null)
        continue;
      if (namespaceURI == null)
        namespaceURI = "";      
      // Each matching child is passed to its slot in document order, so a repeated child reaches
      // the same slot more than once.
      if ( localName != null && localName.equals("mgmt_bcn_step" ) &&  namespaceURI.equals("template" ) )
		super.setNodeArrayValue( 0, curr );
      if ( localName != null && localName.equals("properties" ) &&  namespaceURI.equals("template" ) )
		super.setNodeArrayValue( 1, curr );
    }
    super.populateNodeArray( element );
  }
  
  protected static final Object[] _MgmtBcnStepWithPropsType = {"mgmt_bcn_step" , "properties" };
  
  protected Object[] getSchemaObject()
  {
    return _MgmtBcnStepWithPropsType;
  }
}
