/*
 * Maps an entity element of the library XML schema onto a DOM-backed object. Each getter and
 * setter reads or writes one child element, or the name attribute, through the inherited JaxbNode
 * helpers, using a fixed slot number from 0 to 13 that matches the child's position in _Entity.
 * When an existing element is wrapped, populateNodeArray fills those slots by walking the children
 * once. The four nested classes do the same for the repeating Platform, Parameter, Reference and
 * Document children and expose them as lists. String values pass through JaxbDatatypeConverter on
 * the way in and out.
 */
package oracle.sysman.eml.swlib.xml.schema;

import java.util.List;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class EntityImpl extends JaxbNode implements Entity {
  /**
   * Passes nothing to the superclass, unlike the other three constructors.
   */
  public EntityImpl() {

  }

  /**
   * Creates a new element named entity in the library namespace inside ownerDoc.
   * ObjectFactory.createEntity uses this form, so new entities share the factory's document.
   */
  public EntityImpl(XMLDocument ownerDoc) {
    super("entity", "http://www.oracle.com/sysman/emgc/10gR2Library", ownerDoc);
  }

  /**
   * Lets a caller choose a different element name or namespace while keeping all the entity
   * accessors.
   */
  public EntityImpl(String name, String namespace, XMLDocument ownerDoc) {
    super(name, namespace, ownerDoc);
  }

  /**
   * Wraps an element that already exists rather than creating one.
   */
  public EntityImpl(XMLElement node) {
    super(node);
  }

  /**
   * name is stored as an attribute with an empty namespace, not as a child element. It therefore
   * has no slot number and no entry in _Entity or populateNodeArray.
   */
  public void setName(String value) {
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbAttr("name", "", lexval);
  }

  public String getName() {
    String lexval = super.getJaxbAttr("name", "");
    return JaxbDatatypeConverter.parseString(lexval);
  }

  /**
   * Description is child slot 0. The same number is used by getDescription, by populateNodeArray
   * and as the index of Description in _Entity, so all four must change together if the order
   * changes.
   */
  public void setDescription(String value) {
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbElement("Description", "http://www.oracle.com/sysman/emgc/10gR2Library", lexval, 0);
  }

  /**
   * Reads the text held in slot 0 and converts it back from its lexical form with parseString.
   */
  public String getDescription() {
    String lexval = super.getJaxbElement("Description", "http://www.oracle.com/sysman/emgc/10gR2Library", 0);
    return JaxbDatatypeConverter.parseString(lexval);
  }

  /**
   * Type uses slot 1 in both accessors and in populateNodeArray.
   */
  public void setType(String value) {
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbElement("Type", "http://www.oracle.com/sysman/emgc/10gR2Library", lexval, 1);
  }

  public String getType() {
    String lexval = super.getJaxbElement("Type", "http://www.oracle.com/sysman/emgc/10gR2Library", 1);
    return JaxbDatatypeConverter.parseString(lexval);
  }

  /**
   * Directory uses slot 2, Vendor slot 3, Maturity slot 4, Product slot 5 and ProductVersion slot
   * 6, each in the same pattern as Description.
   */
  public void setDirectory(String value) {
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbElement("Directory", "http://www.oracle.com/sysman/emgc/10gR2Library", lexval, 2);
  }

  public String getDirectory() {
    String lexval = super.getJaxbElement("Directory", "http://www.oracle.com/sysman/emgc/10gR2Library", 2);
    return JaxbDatatypeConverter.parseString(lexval);
  }

  public void setVendor(String value) {
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbElement("Vendor", "http://www.oracle.com/sysman/emgc/10gR2Library", lexval, 3);
  }

  public String getVendor() {
    String lexval = super.getJaxbElement("Vendor", "http://www.oracle.com/sysman/emgc/10gR2Library", 3);
    return JaxbDatatypeConverter.parseString(lexval);
  }

  public void setMaturity(String value) {
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbElement("Maturity", "http://www.oracle.com/sysman/emgc/10gR2Library", lexval, 4);
  }

  public String getMaturity() {
    String lexval = super.getJaxbElement("Maturity", "http://www.oracle.com/sysman/emgc/10gR2Library", 4);
    return JaxbDatatypeConverter.parseString(lexval);
  }

  public void setProduct(String value) {
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbElement("Product", "http://www.oracle.com/sysman/emgc/10gR2Library", lexval, 5);
  }

  public String getProduct() {
    String lexval = super.getJaxbElement("Product", "http://www.oracle.com/sysman/emgc/10gR2Library", 5);
    return JaxbDatatypeConverter.parseString(lexval);
  }

  public void setProductVersion(String value) {
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbElement("ProductVersion", "http://www.oracle.com/sysman/emgc/10gR2Library", lexval, 6);
  }

  public String getProductVersion() {
    String lexval = super.getJaxbElement("ProductVersion", "http://www.oracle.com/sysman/emgc/10gR2Library", 6);
    return JaxbDatatypeConverter.parseString(lexval);
  }

  /**
   * Stores a complex child in slot 7. The cast to JaxbNode means value must be one of the Impl
   * classes, such as one from ObjectFactory.createEntityPlatformsType; any other implementation
   * throws ClassCastException.
   */
  public void setPlatforms(Entity.PlatformsType value) {
    super.setElement("Platforms", "http://www.oracle.com/sysman/emgc/10gR2Library", (JaxbNode)value, 7);
  }

  /**
   * Builds a fresh PlatformsTypeImpl tied to this node's owner document on every call. It hands
   * that object to getElement together with the element name and slot 7, then casts the result to
   * the interface.
   */
  public Entity.PlatformsType getPlatforms() {
    PlatformsTypeImpl obj = new PlatformsTypeImpl(getOwnerDocument());
    return (Entity.PlatformsType)super.getElement("Platforms", "http://www.oracle.com/sysman/emgc/10gR2Library", obj, 7);
  }

  /**
   * Parameters uses slot 8, References slot 9 and Documents slot 10, with the same cast rule as
   * setPlatforms.
   */
  public void setParameters(Entity.ParametersType value) {
    super.setElement("Parameters", "http://www.oracle.com/sysman/emgc/10gR2Library", (JaxbNode)value, 8);
  }

  public Entity.ParametersType getParameters() {
    ParametersTypeImpl obj = new ParametersTypeImpl(getOwnerDocument());
    return (Entity.ParametersType)super.getElement("Parameters", "http://www.oracle.com/sysman/emgc/10gR2Library", obj, 8);
  }

  public void setReferences(Entity.ReferencesType value) {
    super.setElement("References", "http://www.oracle.com/sysman/emgc/10gR2Library", (JaxbNode)value, 9);
  }

  public Entity.ReferencesType getReferences() {
    ReferencesTypeImpl obj = new ReferencesTypeImpl(getOwnerDocument());
    return (Entity.ReferencesType)super.getElement("References", "http://www.oracle.com/sysman/emgc/10gR2Library", obj, 9);
  }

  public void setDocuments(Entity.DocumentsType value) {
    super.setElement("Documents", "http://www.oracle.com/sysman/emgc/10gR2Library", (JaxbNode)value, 10);
  }

  public Entity.DocumentsType getDocuments() {
    DocumentsTypeImpl obj = new DocumentsTypeImpl(getOwnerDocument());
    return (Entity.DocumentsType)super.getElement("Documents", "http://www.oracle.com/sysman/emgc/10gR2Library", obj, 10);
  }

  /**
   * Binary is slot 11. Like the four container types, it is stored as a node, not as converted
   * text.
   */
  public void setBinary(Binary value) {
    super.setElement("Binary", "http://www.oracle.com/sysman/emgc/10gR2Library", (JaxbNode)value, 11);
  }

  /**
   * A new BinaryImpl on this node's owner document is passed to getElement on each call, as in
   * getPlatforms.
   */
  public Binary getBinary() {
    BinaryImpl obj = new BinaryImpl(getOwnerDocument());
    return (Binary)super.getElement("Binary", "http://www.oracle.com/sysman/emgc/10gR2Library", obj, 11);
  }

  /**
   * Status and Urn, slots 12 and 13, come after the complex children, matching their order in
   * _Entity.
   */
  public void setStatus(String value) {
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbElement("Status", "http://www.oracle.com/sysman/emgc/10gR2Library", lexval, 12);
  }

  public String getStatus() {
    String lexval = super.getJaxbElement("Status", "http://www.oracle.com/sysman/emgc/10gR2Library", 12);
    return JaxbDatatypeConverter.parseString(lexval);
  }

  public void setUrn(String value) {
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbElement("Urn", "http://www.oracle.com/sysman/emgc/10gR2Library", lexval, 13);
  }

  public String getUrn() {
    String lexval = super.getJaxbElement("Urn", "http://www.oracle.com/sysman/emgc/10gR2Library", 13);
    return JaxbDatatypeConverter.parseString(lexval);
  }

  /**
   * Entity needs no special wrapper for any child here, so every node goes to the superclass. The
   * nested container classes override this to build Platform strings or Parameter, Reference and
   * Document objects.
   */
  public Object createJaxbNode(XMLNode node) {
    String name = node.getLocalName();
    String namespace = node.getNamespaceURI();
    if (namespace == null) {
      namespace = "";
    }
		return super.createJaxbNode(node);
  }

  /**
   * Walks the direct children of node once, left to right. It records each child whose local name
   * and namespace match a known element, using the slot number that element's accessors use.
   * Children with other names, or in another namespace, are not recorded here.
   */
  public void populateNodeArray(XMLNode node) {
    XMLNode n = (XMLNode)node.getFirstChild();
    int i = 0;
    while (n != null) {
      String name = n.getLocalName();
      String namespace = n.getNamespaceURI();
      // Nodes without a local name, such as text or comment nodes in a namespace-aware DOM, are
      // stepped over.
      if (name == null) {
        n = (XMLNode)n.getNextSibling();
        i ++;
        continue;
      }
      // An element with no namespace gets the empty string. This lets the equals checks below run
      // without a NullPointerException, and such an element never matches the library namespace.
      if (namespace == null) {
        namespace = "";
      }
      // The tests are independent rather than else-if, and a name can match at most one of them.
      // If the same element occurs twice, the later sibling's call comes last.
      if ((name != null) && (name.equals("Description")) && (namespace.equals("http://www.oracle.com/sysman/emgc/10gR2Library"))) {
        super.setNodeArrayValue(0, n);
      }
      if ((name != null) && (name.equals("Type")) && (namespace.equals("http://www.oracle.com/sysman/emgc/10gR2Library"))) {
        super.setNodeArrayValue(1, n);
      }
      if ((name != null) && (name.equals("Directory")) && (namespace.equals("http://www.oracle.com/sysman/emgc/10gR2Library"))) {
        super.setNodeArrayValue(2, n);
      }
      if ((name != null) && (name.equals("Vendor")) && (namespace.equals("http://www.oracle.com/sysman/emgc/10gR2Library"))) {
        super.setNodeArrayValue(3, n);
      }
      if ((name != null) && (name.equals("Maturity")) && (namespace.equals("http://www.oracle.com/sysman/emgc/10gR2Library"))) {
        super.setNodeArrayValue(4, n);
      }
      if ((name != null) && (name.equals("Product")) && (namespace.equals("http://www.oracle.com/sysman/emgc/10gR2Library"))) {
        super.setNodeArrayValue(5, n);
      }
      if ((name != null) && (name.equals("ProductVersion")) && (namespace.equals("http://www.oracle.com/sysman/emgc/10gR2Library"))) {
        super.setNodeArrayValue(6, n);
      }
      if ((name != null) && (name.equals("Platforms")) && (namespace.equals("http://www.oracle.com/sysman/emgc/10gR2Library"))) {
        super.setNodeArrayValue(7, n);
      }
      if ((name != null) && (name.equals("Parameters")) && (namespace.equals("http://www.oracle.com/sysman/emgc/10gR2Library"))) {
        super.setNodeArrayValue(8, n);
      }
      if ((name != null) && (name.equals("References")) && (namespace.equals("http://www.oracle.com/sysman/emgc/10gR2Library"))) {
        super.setNodeArrayValue(9, n);
      }
      if ((name != null) && (name.equals("Documents")) && (namespace.equals("http://www.oracle.com/sysman/emgc/10gR2Library"))) {
        super.setNodeArrayValue(10, n);
      }
      if ((name != null) && (name.equals("Binary")) && (namespace.equals("http://www.oracle.com/sysman/emgc/10gR2Library"))) {
        super.setNodeArrayValue(11, n);
      }
      if ((name != null) && (name.equals("Status")) && (namespace.equals("http://www.oracle.com/sysman/emgc/10gR2Library"))) {
        super.setNodeArrayValue(12, n);
      }
      if ((name != null) && (name.equals("Urn")) && (namespace.equals("http://www.oracle.com/sysman/emgc/10gR2Library"))) {
        super.setNodeArrayValue(13, n);
      }
      n = (XMLNode)n.getNextSibling();
      i ++;
    }
    // The superclass pass runs only after this class has set its own slots.
    super.populateNodeArray(node);
  }

  /**
   * Wrapper for the Platforms container. Its Platform children form one repeating list at vector
   * slot 0, and each item is plain text.
   */
  public static class PlatformsTypeImpl extends JaxbNode implements Entity.PlatformsType {
    public PlatformsTypeImpl() {

    }

    public PlatformsTypeImpl(XMLDocument ownerDoc) {
      super("Platforms", "http://www.oracle.com/sysman/emgc/10gR2Library", ownerDoc);
    }

    public PlatformsTypeImpl(String name, String namespace, XMLDocument ownerDoc) {
      super(name, namespace, ownerDoc);
    }

    public PlatformsTypeImpl(XMLElement node) {
      super(node);
    }

    /**
     * Returns the list kept under slot 0. populateNodeArray feeds existing Platform children into
     * that slot, and createJaxbNode gives each one's String form.
     */
    public List getPlatform() {
      return super.getList("Platform", "http://www.oracle.com/sysman/emgc/10gR2Library", this,0);
    }

    public Object createJaxbNode(XMLNode node) {
      String name = node.getLocalName();
      String namespace = node.getNamespaceURI();
      if (namespace == null) {
        namespace = "";
      }
      // Platform items become java.lang.String values built from the element's text, so callers
      // see strings rather than nodes. Every other node goes to the superclass.
      if ((name.equals("Platform")) && (namespace.equals("http://www.oracle.com/sysman/emgc/10gR2Library"))) {
        return super.createSimpleType("java.lang.String", node.getText());
      }
			return super.createJaxbNode(node);
    }

    public void populateNodeArray(XMLNode node) {
      XMLNode n = (XMLNode)node.getFirstChild();
      int i = 0;
      while (n != null) {
        String name = n.getLocalName();
        String namespace = n.getNamespaceURI();
        if (name == null) {
          n = (XMLNode)n.getNextSibling();
          i ++;
          continue;
        }
        if (namespace == null) {
          namespace = "";
        }
        // Each matching child is passed to vector slot 0 in document order.
        if ((name != null) && (name.equals("Platform")) && (namespace.equals("http://www.oracle.com/sysman/emgc/10gR2Library"))) {
          super.setNodeVectorValue("Platform", "http://www.oracle.com/sysman/emgc/10gR2Library", this, 0, n);
        }
        n = (XMLNode)n.getNextSibling();
        i ++;
      }
      super.populateNodeArray(node);
    }

    /**
     * _Platform is an empty entry for the single list slot. _PlatformsType holds it as its only
     * entry, one entry per slot, and getSchemaObject returns that outer array.
     */
    protected static final Object[] _Platform = new Object[0];
    protected static final Object[] _PlatformsType = new Object[] {_Platform};

    protected Object[] getSchemaObject() {
      return _PlatformsType;
    }
  }

  /**
   * Same shape as PlatformsTypeImpl, except that each Parameter child is wrapped as a
   * ParameterImpl object instead of being turned into a string.
   */
  public static class ParametersTypeImpl extends JaxbNode implements Entity.ParametersType {
    public ParametersTypeImpl() {

    }

    public ParametersTypeImpl(XMLDocument ownerDoc) {
      super("Parameters", "http://www.oracle.com/sysman/emgc/10gR2Library", ownerDoc);
    }

    public ParametersTypeImpl(String name, String namespace, XMLDocument ownerDoc) {
      super(name, namespace, ownerDoc);
    }

    public ParametersTypeImpl(XMLElement node) {
      super(node);
    }

    public List getParameter() {
      return super.getList("Parameter", "http://www.oracle.com/sysman/emgc/10gR2Library", this,0);
    }

    public Object createJaxbNode(XMLNode node) {
      String name = node.getLocalName();
      String namespace = node.getNamespaceURI();
      if (namespace == null) {
        namespace = "";
      }
      if ((name.equals("Parameter")) && (namespace.equals("http://www.oracle.com/sysman/emgc/10gR2Library"))) {
        // The node is cast to XMLElement, so a matching Parameter must be an element node. The
        // wrapper is built over that existing node.
        ParameterImpl obj = new ParameterImpl((XMLElement)((Object)node));
        return obj;
      }
			return super.createJaxbNode(node);
    }

    public void populateNodeArray(XMLNode node) {
      XMLNode n = (XMLNode)node.getFirstChild();
      int i = 0;
      while (n != null) {
        String name = n.getLocalName();
        String namespace = n.getNamespaceURI();
        if (name == null) {
          n = (XMLNode)n.getNextSibling();
          i ++;
          continue;
        }
        if (namespace == null) {
          namespace = "";
        }
        if ((name != null) && (name.equals("Parameter")) && (namespace.equals("http://www.oracle.com/sysman/emgc/10gR2Library"))) {
          super.setNodeVectorValue("Parameter", "http://www.oracle.com/sysman/emgc/10gR2Library", this, 0, n);
        }
        n = (XMLNode)n.getNextSibling();
        i ++;
      }
      super.populateNodeArray(node);
    }

    protected static final Object[] _Parameter = new Object[0];
    protected static final Object[] _ParametersType = new Object[] {_Parameter};

    protected Object[] getSchemaObject() {
      return _ParametersType;
    }
  }

  /**
   * Same shape for References: Reference children go to vector slot 0, and each is wrapped as a
   * ReferenceImpl.
   */
  public static class ReferencesTypeImpl extends JaxbNode implements Entity.ReferencesType {
    public ReferencesTypeImpl() {

    }

    public ReferencesTypeImpl(XMLDocument ownerDoc) {
      super("References", "http://www.oracle.com/sysman/emgc/10gR2Library", ownerDoc);
    }

    public ReferencesTypeImpl(String name, String namespace, XMLDocument ownerDoc) {
      super(name, namespace, ownerDoc);
    }

    public ReferencesTypeImpl(XMLElement node) {
      super(node);
    }

    public List getReference() {
      return super.getList("Reference", "http://www.oracle.com/sysman/emgc/10gR2Library", this,0);
    }

    public Object createJaxbNode(XMLNode node) {
      String name = node.getLocalName();
      String namespace = node.getNamespaceURI();
      if (namespace == null) {
        namespace = "";
      }
      if ((name.equals("Reference")) && (namespace.equals("http://www.oracle.com/sysman/emgc/10gR2Library"))) {
        ReferenceImpl obj = new ReferenceImpl((XMLElement)((Object)node));
        return obj;
      }
			return super.createJaxbNode(node);
    }

    public void populateNodeArray(XMLNode node) {
      XMLNode n = (XMLNode)node.getFirstChild();
      int i = 0;
      while (n != null) {
        String name = n.getLocalName();
        String namespace = n.getNamespaceURI();
        if (name == null) {
          n = (XMLNode)n.getNextSibling();
          i ++;
          continue;
        }
        if (namespace == null) {
          namespace = "";
        }
        if ((name != null) && (name.equals("Reference")) && (namespace.equals("http://www.oracle.com/sysman/emgc/10gR2Library"))) {
          super.setNodeVectorValue("Reference", "http://www.oracle.com/sysman/emgc/10gR2Library", this, 0, n);
        }
        n = (XMLNode)n.getNextSibling();
        i ++;
      }
      super.populateNodeArray(node);
    }

    protected static final Object[] _Reference = new Object[0];
    protected static final Object[] _ReferencesType = new Object[] {_Reference};

    protected Object[] getSchemaObject() {
      return _ReferencesType;
    }
  }

  /**
   * Same shape for Documents: Document children go to vector slot 0, and each is wrapped as a
   * DocumentImpl.
   */
  public static class DocumentsTypeImpl extends JaxbNode implements Entity.DocumentsType {
    public DocumentsTypeImpl() {

    }

    public DocumentsTypeImpl(XMLDocument ownerDoc) {
      super("Documents", "http://www.oracle.com/sysman/emgc/10gR2Library", ownerDoc);
    }

    public DocumentsTypeImpl(String name, String namespace, XMLDocument ownerDoc) {
      super(name, namespace, ownerDoc);
    }

    public DocumentsTypeImpl(XMLElement node) {
      super(node);
    }

    public List getDocument() {
      return super.getList("Document", "http://www.oracle.com/sysman/emgc/10gR2Library", this,0);
    }

    public Object createJaxbNode(XMLNode node) {
      String name = node.getLocalName();
      String namespace = node.getNamespaceURI();
      if (namespace == null) {
        namespace = "";
      }
      if ((name.equals("Document")) && (namespace.equals("http://www.oracle.com/sysman/emgc/10gR2Library"))) {
        DocumentImpl obj = new DocumentImpl((XMLElement)((Object)node));
        return obj;
      }
			return super.createJaxbNode(node);
    }

    public void populateNodeArray(XMLNode node) {
      XMLNode n = (XMLNode)node.getFirstChild();
      int i = 0;
      while (n != null) {
        String name = n.getLocalName();
        String namespace = n.getNamespaceURI();
        if (name == null) {
          n = (XMLNode)n.getNextSibling();
          i ++;
          continue;
        }
        if (namespace == null) {
          namespace = "";
        }
        if ((name != null) && (name.equals("Document")) && (namespace.equals("http://www.oracle.com/sysman/emgc/10gR2Library"))) {
          super.setNodeVectorValue("Document", "http://www.oracle.com/sysman/emgc/10gR2Library", this, 0, n);
        }
        n = (XMLNode)n.getNextSibling();
        i ++;
      }
      super.populateNodeArray(node);
    }

    protected static final Object[] _Document = new Object[0];
    protected static final Object[] _DocumentsType = new Object[] {_Document};

    protected Object[] getSchemaObject() {
      return _DocumentsType;
    }
  }

  /**
   * Child element names in slot order. Each name's index here equals the slot number its accessors
   * and populateNodeArray use, from 0 for Description to 13 for Urn; the name attribute has no
   * entry.
   */
  protected static final Object[] _Entity = new Object[] {"Description","Type","Directory","Vendor","Maturity","Product","ProductVersion","Platforms","Parameters","References","Documents","Binary","Status","Urn"};
  protected Object[] getSchemaObject() {
    return _Entity;
  }
}
