/*
 * Wraps a container of repeated value elements in the template namespace, each carrying one step
 * group id as text. populateNodeArray places each matching child into the slot 0 vector in
 * document order. createJaxbNode builds a ValueImpl for such a child and copies the element's text
 * into it, and getValue returns the slot 0 list. The nested ValueImpl keeps its string as the
 * node's own content rather than in attributes or child slots.
 */
package oracle.sysman.eml.webapp.tmpl.emcli.xml;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class MgmtBcnStepgroupidArrayImpl extends JaxbNode
  implements MgmtBcnStepgroupidArray
{
  public MgmtBcnStepgroupidArrayImpl()
  {
  }
  
  public MgmtBcnStepgroupidArrayImpl( XMLDocument ownerDoc )
  {
    super( "mgmt_bcn_stepgroupid_array", "template", ownerDoc );
  }
  
  public MgmtBcnStepgroupidArrayImpl( String localName, String namespaceURI, XMLDocument ownerDoc )
  {
    super( localName,namespaceURI, ownerDoc );
  }
  
  public MgmtBcnStepgroupidArrayImpl( XMLElement element )
  {
    super( element );
  }
    
  public java.util.List getValue()
  {
    return super.getList( "", "", this ,  0 );
  }

  public Object createJaxbNode(XMLNode jaxbelt)
  {
	// The local name is used without a null check, so the node must have one. A null namespace
	// becomes empty.
	String localName = jaxbelt.getLocalName();
	String namespaceURI = jaxbelt.getNamespaceURI();
	if ( namespaceURI == null )
	  namespaceURI = "";
    if ( localName.equals( "value" ) && namespaceURI.equals( "template" ) )
    {
	  // Unlike the typed children of the other array classes, this node gets the element's text
	  // set as its JAXB value before it is returned.
	  JaxbNode result = new ValueImpl( (XMLElement)jaxbelt );
	  result.setJaxbValue( jaxbelt.getText() );
      return result;
    }  
    // An unqualified Value element yields its text through createSimpleType rather than a
    // ValueImpl.
    if ( localName.equals( "Value" ) && namespaceURI.equals( "" ) )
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
      if ( localName != null && localName.equals("value" ) &&  namespaceURI.equals("template" ) )
		super.setNodeVectorValue( "value", "template", this, 0, curr );
    }
    super.populateNodeArray( element );
  }


  /**
   * Simple-content node for one id: setValue and getValue pass the string straight to and from
   * JaxbNode's string value, with no datatype conversion.
   */
  public static class ValueImpl extends JaxbNode implements MgmtBcnStepgroupidArray.Value
 {
    public ValueImpl()
   {}
    
    public ValueImpl( XMLDocument ownerDoc )
    {
      super( "value", "template", ownerDoc );
    }
    
    public ValueImpl( String localName, String namespaceURI, XMLDocument ownerDoc )
    {
      super( localName,namespaceURI, ownerDoc );
    }
    
    public ValueImpl( XMLElement element )
    {
      super( element );
    }


    public void  setValue( String param )
    {
      super.setJaxbStringValue( param );
    }
    
    public String   getValue()
    {
      return (String) super.getJaxbStringValue( );
    }

    /**
     * This array has no child slots, and inside ValueImpl it shadows the outer class's _Value.
     */
    protected static final Object[] _Value = {};
    protected Object[] getSchemaObject()
    {
      return _Value;
    }

  }

  protected static final Object[] _Value = {};
  /**
   * The outer array has one slot, for the value list, and that slot's schema entry lists no names.
   */
  protected static final Object[] _MgmtBcnStepgroupidArray = {_Value};
  protected Object[] getSchemaObject()
  {
    return _MgmtBcnStepgroupidArray;
  }
}
