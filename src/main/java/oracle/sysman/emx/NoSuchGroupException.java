package oracle.sysman.emx;

/**
 * Defines an exception that notifies an Enterprise Manager application that an operation can not be completed.
 * The operation failed because it involved a Management Plugin Group Name that does not exist.
 */
public class NoSuchGroupException extends java.lang.Exception
{
  /**
   * The name as passed, which may be null; the message then reads "Group null".
   */
  private String m_groupName = null;
  
  public NoSuchGroupException(String groupName)
  {
    super("Group "+groupName+" does not exist.");
    m_groupName = groupName;
  }
  
  public String getGroupName()
  {
    return m_groupName;
  }
  
}
