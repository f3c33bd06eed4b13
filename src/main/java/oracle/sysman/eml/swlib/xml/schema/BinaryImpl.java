package oracle.sysman.eml.swlib.xml.schema;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * JAXB implementation
 */
public class BinaryImpl extends JaxbNode implements Binary
{

   /**
    * Creates a new <tt>BinaryImpl</tt> object
    */
   public BinaryImpl()
   {
   }

   /**
    * Creates a new <tt>BinaryImpl</tt> object from the given <tt>XMLDocument</tt>
    * 
    * @param ownerDoc
    *           The XMLDocument that created this node
    */
   public BinaryImpl(XMLDocument ownerDoc)
   {
      // Binds this node to the "binary" element in the library namespace; the two strings must
      // match the schema exactly or the element will not round-trip.
      super("binary", "http://www.oracle.com/sysman/emgc/10gR2Library",
            ownerDoc);
   }

   /**
    * Creates a new <tt>BinaryImpl</tt> object from the given parameters. This
    * method should never be called by user code.
    * 
    * @param localName
    *           the local name of this node
    * @param namespaceURI
    *           the namespace URI of this node
    * @param ownerDoc
    *           the document that created this node.
    */
   public BinaryImpl(String localName, String namespaceURI,
         XMLDocument ownerDoc)
   {
      super(localName, namespaceURI, ownerDoc);
   }

   /**
    * Creates a new <tt>BinaryImpl</tt> object from an XMLElement. This method
    * should never be called by user code.
    * 
    * @param elem
    *           the XMLElement to create this node from
    */
   public BinaryImpl(XMLElement elem)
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

      // The value is the element's own text content, not an attribute, so it is stored through the
      // text accessor of the base node.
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
    * Sets the value of the type property.
    * 
    * @param value
    *           String
    */
   public void setType(String value)
   {

      String lexval = JaxbDatatypeConverter.printString(value);
      // Stored as the unqualified "type" attribute; the empty string is the attribute's namespace,
      // meaning no namespace.
      super.setJaxbAttr("type", "", lexval);
   }

   /**
    * Gets the value of the type property.
    * 
    * @return String
    */
   public String getType()
   {

      String lexval = super.getJaxbAttr("type", "");
      // Reads back through the same attribute name and empty namespace used by setType, so the two
      // must change together.
      return JaxbDatatypeConverter.parseString(lexval);
   }

   @Override
   public void populateNodeArray(XMLNode node)
   {
      // Walks the direct children only; this element declares no child elements, so every named
      // child is visited without being recorded.
      XMLNode n = (XMLNode) node.getFirstChild();
      String name, namespace;
      int i;
      i = 0;
      while (n != null)
      {
         name = n.getLocalName();
         namespace = n.getNamespaceURI();

         // Nodes with no local name, such as text or comments, are skipped before any name test.
         if (name == null)
         {
            n = (XMLNode) n.getNextSibling();
            i++;
            continue;
         }

         if (namespace == null)
         {
            namespace = "";
         }

         n = (XMLNode) n.getNextSibling();
         i++;
      }
      // The base class still has to index the node after the walk, so this call must stay last.
      super.populateNodeArray(node);
   }

   /**
    * Empty because this type has no child element particles.
    */
   final static protected Object[] _Binary = new Object[] { };

   protected Object[] getSchemaObject()
   {
      return _Binary;
   }
}
