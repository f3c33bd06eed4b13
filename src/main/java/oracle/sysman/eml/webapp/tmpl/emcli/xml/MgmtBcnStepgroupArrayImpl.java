/*
 * Wraps a container element whose repeated mgmt_bcn_stepgroup children, in the template namespace,
 * are kept as a list in slot 0. populateNodeArray hands each matching child to that slot in
 * document order. createJaxbNode turns a child element into a typed MgmtBcnStepgroupImpl, and
 * getMgmtBcnStepgroup returns the slot 0 list.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class MgmtBcnStepgroupArrayImpl extends JaxbNode
  implements MgmtBcnStepgroupArray
{
  public MgmtBcnStepgroupArrayImpl()
  {
  }
  
  public MgmtBcnStepgroupArrayImpl( XMLDocument ownerDoc )
  {
    super( "mgmt_bcn_stepgroup_array", "template", ownerDoc );
  }
  
  public MgmtBcnStepgroupArrayImpl( String localName, String namespaceURI, XMLDocument ownerDoc )
  {
    super( localName,namespaceURI, ownerDoc );
  }
  
  public MgmtBcnStepgroupArrayImpl( XMLElement element )
  {
    super( element );
  }
    
  public java.util.List getMgmtBcnStepgroup()
  {
    return super.getList( "", "", this ,  0 );
  }

  public Object createJaxbNode(XMLNode jaxbelt)
  {
	// The node must have a non-null local name, since it is dereferenced without a check. A null
	// namespace is treated as empty before the comparisons.
	String localName = jaxbelt.getLocalName();
	String namespaceURI = jaxbelt.getNamespaceURI();
	if ( namespaceURI == null )
	  namespaceURI = "";
    if ( localName.equals( "mgmt_bcn_stepgroup" ) && namespaceURI.equals( "template" ) )
      return new MgmtBcnStepgroupImpl( (XMLElement)jaxbelt );
    // An unqualified element named MgmtBcnStepgroup is read as its text through createSimpleType
    // rather than as a typed node. Any other node falls through to JaxbNode.
    if ( localName.equals( "MgmtBcnStepgroup" ) && namespaceURI.equals( "" ) )
      return  super.createSimpleType( "java.lang.Object", jaxbelt.getText()  );
    return super.createJaxbNode( jaxbelt );
  }	

  public void populateNodeArray(XMLNode element)
  {
    for ( XMLNode curr = (XMLNode) element.getFirstChild(); curr != null; curr = (XMLNode) curr.getNextSibling())
    {
      String localName = curr.getLocalName();
      String namespaceURI = curr.getNamespaceURI();
      if (localName == null)
        continue;
      if (namespaceURI == null)
        namespaceURI = "";      
      if ( localName != null && localName.equals("mgmt_bcn_stepgroup" ) &&  namespaceURI.equals("template" ) )
		super.setNodeVectorValue( "mgmt_bcn_stepgroup", "template", this, 0, curr );
    }
    super.populateNodeArray( element );
  }

  /**
   * Slot 0's schema entry is an empty array, which gives the outer array one slot in total.
   */
  protected static final Object[] _MgmtBcnStepgroup = {};
  protected static final Object[] _MgmtBcnStepgroupArray = {_MgmtBcnStepgroup};

  protected Object[] getSchemaObject()
  {
    return _MgmtBcnStepgroupArray;
  }
}
