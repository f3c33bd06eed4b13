/*
 * Wraps a container whose repeated mgmt_bcn_threshold_key children, in the template namespace, are
 * collected in slot 0. populateNodeArray feeds each matching child into that slot's vector in
 * document order before deferring to JaxbNode. createJaxbNode wraps such a child in
 * MgmtBcnThresholdKeyImpl, and getMgmtBcnThresholdKey returns the slot 0 list.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class MgmtBcnThresholdKeyArrayImpl extends JaxbNode
  implements MgmtBcnThresholdKeyArray
{
  public MgmtBcnThresholdKeyArrayImpl()
  {
  }
  
  public MgmtBcnThresholdKeyArrayImpl( XMLDocument ownerDoc )
  {
    super( "mgmt_bcn_threshold_key_array", "template", ownerDoc );
  }
  
  public MgmtBcnThresholdKeyArrayImpl( String localName, String namespaceURI, XMLDocument ownerDoc )
  {
    super( localName,namespaceURI, ownerDoc );
  }
  
  public MgmtBcnThresholdKeyArrayImpl( XMLElement element )
  {
    super( element );
  }
    
  public java.util.List getMgmtBcnThresholdKey()
  {
    return super.getList( "", "", this ,  0 );
  }

  public Object createJaxbNode(XMLNode jaxbelt)
  {
	String localName = jaxbelt.getLocalName();
	String namespaceURI = jaxbelt.getNamespaceURI();
	// A null namespace is made empty so the equals checks work. The local name itself must be
	// non-null, because it is not checked.
	if ( namespaceURI == null )
	  namespaceURI = "";
    if ( localName.equals( "mgmt_bcn_threshold_key" ) && namespaceURI.equals( "template" ) )
      return new MgmtBcnThresholdKeyImpl( (XMLElement)jaxbelt );
    // Unqualified MgmtBcnThresholdKey elements come back from createSimpleType as plain text
    // objects, not as typed keys.
    if ( localName.equals( "MgmtBcnThresholdKey" ) && namespaceURI.equals( "" ) )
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
      if ( localName != null && localName.equals("mgmt_bcn_threshold_key" ) &&  namespaceURI.equals("template" ) )
		super.setNodeVectorValue( "mgmt_bcn_threshold_key", "template", this, 0, curr );
    }
    // This runs after the loop, so matching children are already in slot 0 when JaxbNode processes
    // the element.
    super.populateNodeArray( element );
  }

  /**
   * A single slot whose schema entry lists no child names. Slot 0 here must match the index used
   * by getList and setNodeVectorValue.
   */
  protected static final Object[] _MgmtBcnThresholdKey = {};
  protected static final Object[] _MgmtBcnThresholdKeyArray = {_MgmtBcnThresholdKey};

  protected Object[] getSchemaObject()
  {
    return _MgmtBcnThresholdKeyArray;
  }
}
