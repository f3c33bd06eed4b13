package oracle.sysman.eml.swlib.xml.schema;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * JAXB implementation
 */
public class EntitiesTypeImpl extends JaxbNode implements EntitiesType
{

   /**
    * Creates a new <tt>EntitiesTypeImpl</tt> object
    */
   public EntitiesTypeImpl()
   {
   }

   /**
    * Creates a new <tt>EntitiesTypeImpl</tt> object from the given
    * <tt>XMLDocument</tt>
    * 
    * @param ownerDoc
    *           The XMLDocument that created this node
    */
   public EntitiesTypeImpl(XMLDocument ownerDoc)
   {
      // Same element name and namespace as EntitiesImpl, so both classes map to one XML element.
      super("Entities", "http://www.oracle.com/sysman/emgc/10gR2Library",
            ownerDoc);
   }

   /**
    * Creates a new <tt>EntitiesTypeImpl</tt> object from the given parameters.
    * This method should never be called by user code.
    * 
    * @param localName
    *           the local name of this node
    * @param namespaceURI
    *           the namespace URI of this node
    * @param ownerDoc
    *           the document that created this node.
    */
   public EntitiesTypeImpl(String localName, String namespaceURI,
         XMLDocument ownerDoc)
   {
      super(localName, namespaceURI, ownerDoc);
   }

   /**
    * Creates a new <tt>EntitiesTypeImpl</tt> object from an XMLElement. This
    * method should never be called by user code.
    * 
    * @param elem
    *           the XMLElement to create this node from
    */
   public EntitiesTypeImpl(XMLElement elem)
   {
      super(elem);
   }

   /**
    * Gets the value of the entity property.
    * 
    * This accessor method returns a reference to the live list, not a
    * snapshot. Therefore any modification you make to the returned list will
    * be present inside the JAXB object. Example :
    * 
    * <p>
    * 
    * <pre>
    * getEntity().add(newEntity);
    * </pre>
    * 
    * <p>
    * Objects of the following type(s) are allowed in the list
    * {@link Entity }
    */
   public List getEntity()
   {
      // Index 0 is this type's only list slot; it must match the index used in populateNodeArray,
      // or parsed entities land in a different list than this returns.
      return super.getList("Entity",
            "http://www.oracle.com/sysman/emgc/10gR2Library", this, 0);
   }

   @Override
   public Object createJaxbNode(XMLNode node)
   {
      // Called for each child to build its typed wrapper; name is assumed non-null here.
      String name = node.getLocalName();
      String namespace = node.getNamespaceURI();
      // A null namespace becomes empty so the equals check below cannot throw.
      if (namespace == null)
         namespace = "";

      // Only Entity in the library namespace becomes an EntityImpl; anything else falls back to
      // the generic node.
      if (name.equals("Entity")
            && namespace.equals("http://www.oracle.com/sysman/emgc/10gR2Library"))
      {
         EntityImpl obj = new EntityImpl((XMLElement) node);
         return obj;
      }
      else
         return super.createJaxbNode(node);
   }

   @Override
   public void populateNodeArray(XMLNode node)
   {
      // Walks the direct children once and appends each matching Entity to list slot 0, keeping
      // document order.
      XMLNode n = (XMLNode) node.getFirstChild();
      String name, namespace;
      int i;
      i = 0;
      while (n != null)
      {
         name = n.getLocalName();
         namespace = n.getNamespaceURI();

         // Text and comment nodes have no local name and are skipped before matching.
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

         // An Entity with the same name in another namespace is ignored.
         if (name != null
               && name.equals("Entity")
               && namespace.equals("http://www.oracle.com/sysman/emgc/10gR2Library"))
            super.setNodeVectorValue("Entity",
                  "http://www.oracle.com/sysman/emgc/10gR2Library", this, 0, n);

         n = (XMLNode) n.getNextSibling();
         i++;
      }
      // Base indexing runs after the list is filled.
      super.populateNodeArray(node);
   }

   final static protected Object[] _Entity = new Object[] { };
   /**
    * One entry per child particle; position 0 lines up with list slot 0.
    */
   final static protected Object[] _EntitiesType = new Object[] { _Entity };

   protected Object[] getSchemaObject()
   {
      return _EntitiesType;
   }
}
