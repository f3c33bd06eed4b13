package oracle.sysman.eml.swlib;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Represents an reference object associated with an a given entity.
 * Typically the reference allows mapping a patch entity to a patch in another catalog
 * etc.
 *
 */
public class LibraryReference {
  
  /**
   * Represents the current revision of an entity.
   */
  public static final String CURRENT_REVISION = "CURRENT";

  /**
   * Represents the most recent released revision of an entity
   */
  public static final String PRODUCTION_REVISION = "PRODUCTION";
  
  private String m_name;
  private String m_referenceId;
  private String m_type;
  private String m_entityId;
  private String m_revision;
  private HashMap m_documents = new HashMap();
  
  /**
   * Changed by setId, setRevision and setDocument. It is never set by the constructors.
   */
  private boolean m_dirtyFlag;

  /**
   * LibraryReference constructor.
   */
  public LibraryReference(String name, String type) {
    m_name = name;
    m_type = type;
  }

  /**
   * Used inside the package to rebuild a stored reference. The documents map is stored by
   * reference; if null is passed, the document methods will throw NullPointerException.
   */
  LibraryReference(String name, String type, String referenceId, String id, String revision, HashMap documents) {
    this(name, type);
    m_referenceId = referenceId;
    m_entityId = id;
    m_revision = revision;
    m_documents = documents;
  }
  
  /**
   * Get the name of the reference
   * @return String name
   */
  public String getName() {
    return m_name;
  }

  public String getReferenceId() {
    return m_referenceId;
  }

  /**
   * Get the type of the reference that defines how the referred entity is used.
   * @return the reference type
   */
  public String getType() {
    return m_type;
  }

  /**
   * Get the entity id of the referred Library Entity object
   * @return String entity id
   */
  public String getId() {
    return m_entityId;
  }

  /**
   * Set the entity id of the referred object.  Work on the setter methods
   * must be committed to the library using the updateEntity interface
   * @param id
   */
  public void setId(String id) {
    setDirty();
    m_entityId = id;
  }

  /**
   * Get the revision of the referred Library Entity.  The revision may be a 
   * special value indicating the current or production revision
   * @return the revision
   */
  public String getRevision() {
    // Can be an actual revision or one of CURRENT_REVISION or PRODUCTION_REVISION.
    return m_revision;
  }

  /**
   * Set the revision on the library reference.  Work on the setter methods
   * must be committed to the library using the updateEntity interface
   * @param revision
   */
  public void setRevision(String revision) {
    setDirty();
    m_revision = revision;
  }

  /**
   * Set a document associated with the reference
   * @param name
   * @param document
   */
  public void setDocument(String name, String document) {
    m_documents.put(name, document);
    setDirty();
  }

  /**
   * Get a document for the given name
   * @param name
   * @return the document
   */
  public String getDocument(String name) {
    return (String)m_documents.get(name);
  }

  /**
   * Get an iterator for the set of document names associated with this reference
   * @return Iterator of the document names
   */
  public Iterator getDocumentKeys() {
    return m_documents.keySet().iterator();        
  }

  private void setDirty() {
    m_dirtyFlag = true;
  }

  protected boolean isDirty() {
    return m_dirtyFlag;
  }
  
  protected void clearDirty() {
    m_dirtyFlag = false;
  }
}
