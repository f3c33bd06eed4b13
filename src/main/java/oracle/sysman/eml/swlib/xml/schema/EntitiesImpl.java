package oracle.sysman.eml.swlib.xml.schema;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * JAXB implementation
 */
public class EntitiesImpl extends EntitiesTypeImpl implements Entities
{

   /**
    * Creates a new <tt>EntitiesImpl</tt> object
    */
   public EntitiesImpl()
   {
      // Leaves the node unbound to any document; the other constructors attach it to an owner.
      super();
   }

   /**
    * Creates a new <tt>EntitiesImpl</tt> object from the given
    * <tt>XMLDocument</tt>
    * 
    * @param ownerDoc
    *           The XMLDocument that created this node
    */
   public EntitiesImpl(XMLDocument ownerDoc)
   {
      // Root element name "Entities" in the library namespace; it must match the name used by
      // EntitiesTypeImpl.
      super("Entities", "http://www.oracle.com/sysman/emgc/10gR2Library",
            ownerDoc);
   }

   /**
    * Creates a new <tt>EntitiesImpl</tt> object from the given parameters.
    * This method should never be called by user code.
    * 
    * @param localName
    *           the local name of this node
    * @param namespaceURI
    *           the namespace URI of this node
    * @param ownerDoc
    *           the document that created this node.
    */
   public EntitiesImpl(String localName, String namespaceURI, XMLDocument ownerDoc)
   {
      // Passes the caller's name and namespace through unchanged, so a wrong pair creates an
      // element the schema does not know.
      super(localName, namespaceURI, ownerDoc);
   }

   /**
    * Creates a new <tt>EntitiesImpl</tt> object from an XMLElement. This method
    * should never be called by user code.
    * 
    * @param elem
    *           the XMLElement to create this node from
    */
   public EntitiesImpl(XMLElement elem)
   {
      // Wraps an existing parsed element, keeping its children in place.
      super(elem);
   }
}
