/*
 * Wraps a container whose repeated mgmt_bcn_threshold children, in the template namespace, form
 * the slot 0 list. populateNodeArray passes each matching child to that list in document order.
 * createJaxbNode wraps such an element in MgmtBcnThresholdImpl, and getMgmtBcnThreshold returns
 * the list.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class MgmtBcnThresholdArrayImpl extends JaxbNode
  implements MgmtBcnThresholdArray
{
  public MgmtBcnThresholdArrayImpl()
  {
  }
  
  public MgmtBcnThresholdArrayImpl( XMLDocument ownerDoc )
  {
    super( "mgmt_bcn_threshold_array", "template", ownerDoc );
  }
  
  public MgmtBcnThresholdArrayImpl( String localName, String namespaceURI, XMLDocument ownerDoc )
  {
    super( localName,namespaceURI, ownerDoc );
  }
  
  public MgmtBcnThresholdArrayImpl( XMLElement element )
  {
    super( element );
  }
    
  public java.util.List getMgmtBcnThreshold()
  {
    return super.getList( "", "", this ,  0 );
  }

  public Object createJaxbNode(XMLNode jaxbelt)
  {
	String localName = jaxbelt.getLocalName();
	String namespaceURI = jaxbelt.getNamespaceURI();
	// The local name is dereferenced without a check, so callers must pass named nodes. A null
	// namespace is compared as empty.
	if ( namespaceURI == null )
	  namespaceURI = "";
    if ( localName.equals( "mgmt_bcn_threshold" ) && namespaceURI.equals( "template" ) )
      return new MgmtBcnThresholdImpl( (XMLElement)jaxbelt );
    // An unqualified MgmtBcnThreshold element yields its text through createSimpleType. Anything
    // else goes to JaxbNode's default handling.
    if ( localName.equals( "MgmtBcnThreshold" ) && namespaceURI.equals( "" ) )
      return  super.createSimpleType( "java.lang.Object", jaxbelt.getText()  );
    return super.createJaxbNode( jaxbelt );
  }	

  public void populateNodeArray(XMLNode element)
  {
    for ( XMLNode curr = (XMLNode) element.getFirstChild(); curr != null; curr = (XMLNode) curr.getNextSibling())
    {
      String localName = curr.getLocalName();
      String namespaceURI = curr.getNamespaceURI();
      // Text and other nameless nodes are skipped before the name checks.
      if (localName == null)
        continue;
      if (namespaceURI == null)
        namespaceURI = "";      
      if ( localName != null && localName.equals("mgmt_bcn_threshold" ) &&  namespaceURI.equals("template" ) )
		super.setNodeVectorValue( "mgmt_bcn_threshold", "template", this, 0, curr );
    }
    super.populateNodeArray( element );
  }

  /**
   * There is one slot, and its schema entry has no child names.
   */
  protected static final Object[] _MgmtBcnThreshold = {};
  protected static final Object[] _MgmtBcnThresholdArray = {_MgmtBcnThreshold};

  protected Object[] getSchemaObject()
  {
    return _MgmtBcnThresholdArray;
  }
}
