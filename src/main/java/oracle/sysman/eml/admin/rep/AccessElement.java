/*
 * Holds one row of an access list, made up of a name, a numeric kind, a description and a
 * privilege ID, filled either through the four-argument constructor, as getAccessList in
 * AccessPageSegmentBean does, or through the setters.
 */
package oracle.sysman.eml.admin.rep;

public class AccessElement
{
  /**
   * Values for typeID; getAccessList picks SUPER_ADMIN for a description of "1", ADMIN for "0" and
   * ROLE for anything else.
   */
  public static final int ADMIN = 0;
  public static final int SUPER_ADMIN = 1;
  public static final int ROLE = 2;
  /**
   * String fields start as empty strings, so getters return "" rather than null until a setter
   * stores something else.
   */
  private String name = "";
  private String type = "";
  private String description = "";
  private String privilege = "";
  private String privilegeID = "";
  /**
   * -1 matches none of the three kinds and marks an element built with the no-argument constructor
   * whose kind was never set.
   */
  private int typeID = -1;

  public AccessElement()
  {
  }

  /**
   * Constructor
   * 
   * @param name
   * @param typeID
   * @param description
   * @param privilegeID
   */
  public AccessElement(String name, int typeID, String description,
                       String privilegeID)
  {
    // The constructor leaves type and privilege at their empty defaults; only privilegeID receives
    // the privilege value.
    this.name = name;
    this.typeID = typeID;
    this.description = description;
    this.privilegeID = privilegeID;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public String getName()
  {
    return this.name;
  }

  public void setType(String type)
  {
    this.type = type;
  }

  public String getType()
  {
    return this.type;
  }

  public void setTypeID(int typeID)
  {
    this.typeID = typeID;
  }

  public int getTypeID()
  {
    return this.typeID;
  }

  public void setDescription(String description)
  {
    this.description = description;
  }

  public String getDescription()
  {
    return this.description;
  }

  public void setPrivilege(String privilege)
  {
    this.privilege = privilege;
  }

  public String getPrivilege()
  {
    return this.privilege;
  }

  public void setPrivilegeID(String privilegeID)
  {
    this.privilegeID = privilegeID;
  }

  public String getPrivilegeID()
  {
    return this.privilegeID;
  }
}
