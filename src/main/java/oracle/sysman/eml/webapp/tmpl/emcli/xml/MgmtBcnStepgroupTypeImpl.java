/*
 * Stores a step group's type, name and GUID as unqualified attributes on the element, and its step
 * names as a single steps child in slot 0. Attribute setters pass the Java string through
 * JaxbDatatypeConverter.printString before writing it. Attribute getters run parseString on the
 * stored attribute text. populateNodeArray links a parsed steps child to slot 0, which matches the
 * single entry of _MgmtBcnStepgroupType.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class MgmtBcnStepgroupTypeImpl extends JaxbNode
  implements MgmtBcnStepgroupType
{
  public MgmtBcnStepgroupTypeImpl()
  {
  }
  
  public MgmtBcnStepgroupTypeImpl( XMLDocument ownerDoc )
  {
    super( "mgmt_bcn_stepgroupType", "template", ownerDoc );
  }
  
  public MgmtBcnStepgroupTypeImpl( String localName, String namespaceURI, XMLDocument ownerDoc )
  {
    super( localName,namespaceURI, ownerDoc );
  }
  
  public MgmtBcnStepgroupTypeImpl( XMLElement element )
  {
    super( element );
  }
    
  public void setStepgroupType( java.lang.String param )
  {
    // Attributes use the empty namespace, unlike the steps child element, which uses template.
    super.setJaxbAttr( "stepgroup_type", "", JaxbDatatypeConverter.printString( param ) );
  }
  
  public java.lang.String   getStepgroupType()
  {
    return (java.lang.String) JaxbDatatypeConverter.parseString( super.getJaxbAttr( "stepgroup_type", "" ) );
  }
  
  public void setName( String param )
  {
    super.setJaxbAttr( "name", "", JaxbDatatypeConverter.printString( param ) );
  }
  
  public String   getName()
  {
    return (String) JaxbDatatypeConverter.parseString( super.getJaxbAttr( "name", "" ) );
  }
  
  public void setStepgroupGuid( String param )
  {
    super.setJaxbAttr( "stepgroup_guid", "", JaxbDatatypeConverter.printString( param ) );
  }
  
  public String   getStepgroupGuid()
  {
    return (String) JaxbDatatypeConverter.parseString( super.getJaxbAttr( "stepgroup_guid", "" ) );
  }
  
  public void setSteps( MgmtBcnStepNameArray param )
  {
    super.setElement( "steps", "template", (JaxbNode)param, 0 );
  }
  
  public MgmtBcnStepNameArray getSteps()
  {
    // Each call builds a new MgmtBcnStepNameArrayImpl on the owner document and passes it to
    // getElement with slot 0.
    return (MgmtBcnStepNameArray) super.getElement( "steps", "template", new MgmtBcnStepNameArrayImpl( super.getOwnerDocument() ), 0 );
  }
  
  public void populateNodeArray(XMLNode element)
  {
    for ( XMLNode curr = (XMLNode) element.getFirstChild(); curr != null; curr = (XMLNode) curr.getNextSibling())
    {
      String localName = curr.getLocalName();
      String namespaceURI = curr.getNamespaceURI();
      // Only a steps element in the template namespace reaches slot 0. Attributes are not
      // children, so this walk never sees them.
      if (localName == null)
        continue;
      if (namespaceURI == null)
        namespaceURI = "";      
      if ( localName != null && localName.equals("steps" ) &&  namespaceURI.equals("template" ) )
		super.setNodeArrayValue( 0, curr );
    }
    super.populateNodeArray( element );
  }
  
  protected static final Object[] _MgmtBcnStepgroupType = {"steps"};
  
  protected Object[] getSchemaObject()
  {
    return _MgmtBcnStepgroupType;
  }
}
