/*
 * Builds schema objects that all belong to the one XMLDocument held in ownerDocument, so elements
 * made by the same factory can be combined in one tree. Call setOwnerDocument before the create
 * methods to place new objects in a caller's document; otherwise a fresh empty XMLDocument made
 * with the factory is used. The create methods that take a value also set the element's text.
 * unmarshal and newInstance handle only the Entities root.
 */
package oracle.sysman.eml.swlib.xml.schema;

import java.io.File;

import javax.xml.bind.JAXBException;
import javax.xml.bind.UnmarshalException;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Node;

public class ObjectFactory {
  public EntitiesType createEntitiesType() {
    EntitiesType elem = new EntitiesTypeImpl(ownerDocument);
    return elem;
  }

  public Entities createEntities() {
    Entities elem = new EntitiesImpl(ownerDocument);
    return elem;
  }

  public Binary createBinary(String value) {
    Binary elem = new BinaryImpl(ownerDocument);
    elem.setValue(value);
    return elem;
  }

  public Binary createBinary() {
    Binary elem = new BinaryImpl(ownerDocument);
    return elem;
  }

  public Parameter createParameter(String value) {
    Parameter elem = new ParameterImpl(ownerDocument);
    elem.setValue(value);
    return elem;
  }

  public Parameter createParameter() {
    Parameter elem = new ParameterImpl(ownerDocument);
    return elem;
  }

  public Document createDocument(String value) {
    Document elem = new DocumentImpl(ownerDocument);
    elem.setValue(value);
    return elem;
  }

  public Document createDocument() {
    Document elem = new DocumentImpl(ownerDocument);
    return elem;
  }

  public Reference createReference(String value) {
    Reference elem = new ReferenceImpl(ownerDocument);
    elem.setValue(value);
    return elem;
  }

  public Reference createReference() {
    Reference elem = new ReferenceImpl(ownerDocument);
    return elem;
  }

  public Entity createEntity() {
    Entity elem = new EntityImpl(ownerDocument);
    return elem;
  }

  public Entity.PlatformsType createEntityPlatformsType() {
    Entity.PlatformsType elem = new EntityImpl.PlatformsTypeImpl(ownerDocument);
    return elem;
  }

  public Entity.ParametersType createEntityParametersType() {
    Entity.ParametersType elem = new EntityImpl.ParametersTypeImpl(ownerDocument);
    return elem;
  }

  public Entity.ReferencesType createEntityReferencesType() {
    Entity.ReferencesType elem = new EntityImpl.ReferencesTypeImpl(ownerDocument);
    return elem;
  }

  public Entity.DocumentsType createEntityDocumentsType() {
    Entity.DocumentsType elem = new EntityImpl.DocumentsTypeImpl(ownerDocument);
    return elem;
  }

  /**
   * Matches the interface by its fully qualified name, and only Entities is supported; any other
   * interface returns null. A failure during construction is rethrown as a JAXBException that
   * carries only the cause's text.
   */
  public Object newInstance(Class javaContentInterface)  throws JAXBException {
    Object newInstance = null;
    String elemName = javaContentInterface.getName();
    try {
      if (elemName.equals("oracle.sysman.eml.swlib.xml.schema.Entities")) {
        newInstance = new EntitiesImpl(ownerDocument);
      } else {
        return null;
      }
      return newInstance;
  	} catch (Exception e) {
  		throw new JAXBException(e.toString());
  	}
  }

  public Object getProperty(String name) {
		return null;
	}
  
  public void setProperty(String name, Object value) {

	}

  /**
   * Wraps a DOM node whose local name is Entities; any other name returns null. A node that is not
   * an XMLElement, or that has a null local name, fails inside the try and comes out as an
   * UnmarshalException.
   */
  public Object unmarshal(Node node) throws UnmarshalException {
    String elemName = node.getLocalName();
    try {
      if (elemName.equals("Entities")) {
        Entities unode = new EntitiesImpl((XMLElement)node);
        return unode;
      } else {
        return null;
      }
  	} catch (Exception e) {
  		throw new UnmarshalException(e.toString());
  	}
  }
  
  /**
   * Applies to objects created after this call; objects created earlier are not touched by it.
   */
  public void setOwnerDocument(XMLDocument doc) {
    ownerDocument = doc;
  }
  
  public XMLDocument getOwnerDocument() {
  	return ownerDocument;
  }
  
  /**
   * Builds a file URL from a fixed absolute path. File.toURL does not check that the file exists.
   */
  public Object getSchemaLocation() throws Exception {
    return (new File("/ade_autofs/ade_generic/EMCORE_10.2.0.4.2DB11.2PL_GENERIC.rdd/100301/emcore/source/oracle/sysman/eml/swlib/xml/schema/LibraryData.xsd")).toURL();
  }
  
  private XMLDocument ownerDocument = new XMLDocument();
}
