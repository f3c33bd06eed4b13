package oracle.sysman.eml.swlib;

import java.util.Date;

/**
 * Directory is a container for LibraryEntity and other Folders in a Software Library
 */
public class Directory {
  /**
   * The id, owner and date stay null for directories built with the public constructor, until they
   * are set through the protected setters.
   */
  private String m_id;
  private String m_name;
  private String m_parentId;
  private String m_description;
  private String m_owner;
  private Date m_date;

  /**
   * Constant String value that identifies the root directory in a Software Library.<br>
   * Note: "ROOT" is not specific to any particular Software Libary.
   */
  public static String ROOT = "ROOT_DIRECTORY";

  /**
   * Directory constructor. m_name is a required field.
   */
  public Directory(String name, String parentId, String description) {
    // The id is not assigned here; a directory made this way has a null id until it is saved.
    m_name = name;
    m_parentId = parentId;
    m_description = description;
  }

  /**
   * Rebuilds a directory that already has its identity, owner and date, so these fields can be set
   * only from within the package or a subclass.
   */
  protected Directory(String id, String name, String parentId, String description, String owner, Date date) {
    m_id = id;
    m_name = name;
    m_parentId = parentId;
    m_description = description;
    m_owner = owner;
    m_date = date;
  }

  /**
   * @return the name of this directory
   */
  public String getName() {
    return m_name;
  }

  /**
   * @param name the new name to set
   */
  public void setName(String name) {
    m_name = name;
  }

  /**
   * @return the id of the parent directory of this directory
   */
  public String getParent() {
    return m_parentId;
  }

  /**
   * @param parentId the id of the new parent directory for this directory
   */
  public void setParent(String parentId) {
    m_parentId = parentId;
  }

  /**
   * Set the description field of this entity
   * @param description the new description
   */
  public void setDescription(String description) {
    m_description = description;
  }

  /**
   * Return the description of this directory
   * @return as String
   */
  public String getDescription() {
    return m_description;
  }

  /**
   * Update the owner field for this directory
   * @param owner the new owner 
   */
  public void setOwner(String owner) {
    m_owner = owner;
  }

  /**
   * Return the owner of this directory
   * @return owner as String
   */
  public String getOwner() {
    return m_owner;
  }

  public Date getDate() {
    return m_date;
  }

  protected void setDate(Date date) {
    m_date = date;
  }

  public String getId() {
    return m_id;
  }

  protected void setId(String id) {
    m_id = id;
  }

}
