package oracle.sysman.eml.swlib.xml.schema;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * JAXB implementation
 */
public class DocumentImpl extends JaxbNode implements Document
{

   /**
    * Creates a new <tt>DocumentImpl</tt> object
    */
   public DocumentImpl()
   {
   }

   /**
    * Creates a new <tt>DocumentImpl</tt> object from the given
    * <tt>XMLDocument</tt>
    * 
    * @param ownerDoc
    *           The XMLDocument that created this node
    */
   public DocumentImpl(XMLDocument ownerDoc)
   {
      // Binds this node to the "document" element in the library namespace; the name and URI must
      // match the schema.
      super("document", "http://www.oracle.com/sysman/emgc/10gR2Library",
            ownerDoc);
   }

   /**
    * Creates a new <tt>DocumentImpl</tt> object from the given parameters.
    * This method should never be called by user code.
    * 
    * @param localName
    *           the local name of this node
    * @param namespaceURI
    *           the namespace URI of this node
    * @param ownerDoc
    *           the document that created this node.
    */
   public DocumentImpl(String localName, String namespaceURI,
         XMLDocument ownerDoc)
   {
      super(localName, namespaceURI, ownerDoc);
   }

   /**
    * Creates a new <tt>DocumentImpl</tt> object from an XMLElement. This
    * method should never be called by user code.
    * 
    * @param elem
    *           the XMLElement to create this node from
    */
   public DocumentImpl(XMLElement elem)
   {
      super(elem);
   }

   /**
    * Sets the value of the value property.
    * 
    * @param value
    *           String
    */
   public void setValue(String value)
   {

      // The value is the element's text content, while name and reference are attributes.
      super.setJaxbStringValue(value);
   }

   /**
    * Gets the value of the value property.
    * 
    * @return String
    */
   public String getValue()
   {

      return super.getJaxbStringValue();
   }

   /**
    * Sets the value of the name property.
    * 
    * @param value
    *           String
    */
   public void setName(String value)
   {

      String lexval = JaxbDatatypeConverter.printString(value);
      // Unqualified "name" attribute; the empty string means no namespace, and getName must use
      // the same pair.
      super.setJaxbAttr("name", "", lexval);
   }

   /**
    * Gets the value of the name property.
    * 
    * @return String
    */
   public String getName()
   {

      String lexval = super.getJaxbAttr("name", "");
      return JaxbDatatypeConverter.parseString(lexval);
   }

   /**
    * Sets the value of the reference property.
    * 
    * @param value
    *           String
    */
   public void setReference(String value)
   {

      String lexval = JaxbDatatypeConverter.printString(value);
      // Unqualified "reference" attribute, read back by getReference with the same name and empty
      // namespace.
      super.setJaxbAttr("reference", "", lexval);
   }

   /**
    * Gets the value of the reference property.
    * 
    * @return String
    */
   public String getReference()
   {

      String lexval = super.getJaxbAttr("reference", "");
      return JaxbDatatypeConverter.parseString(lexval);
   }

   @Override
   public void populateNodeArray(XMLNode node)
   {
      // Only direct children are visited; none are mapped because this element has text content
      // only.
      XMLNode n = (XMLNode) node.getFirstChild();
      String name, namespace;
      int i;
      i = 0;
      while (n != null)
      {
         name = n.getLocalName();
         namespace = n.getNamespaceURI();

         // Unnamed nodes such as text are stepped over so that a null name never reaches a
         // comparison.
         if (name == null)
         {
            n = (XMLNode) n.getNextSibling();
            i++;
            continue;
         }

         // A null namespace is treated as the empty one, matching how the attributes are
         // addressed.
         if (namespace == null)
         {
            namespace = "";
         }

         n = (XMLNode) n.getNextSibling();
         i++;
      }
      // The base indexing runs after the walk and must not be removed.
      super.populateNodeArray(node);
   }

   /**
    * No child particles, so the schema description is empty.
    */
   final static protected Object[] _Document = new Object[] { };

   protected Object[] getSchemaObject()
   {
      return _Document;
   }
}
