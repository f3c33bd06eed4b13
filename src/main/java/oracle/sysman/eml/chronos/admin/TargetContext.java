/*
 * Holds the target that a transaction or beacon page works on, by name, type and repository id,
 * plus the kind of context it was reached from. The constructors store their arguments as given,
 * null included, and every field can be changed later through its setter.
 */
package oracle.sysman.eml.chronos.admin;

/**
 * The target a transaction or beacon page works on: its name, type and
 * repository id, and the kind of context it was reached from.
 */
public class TargetContext
{
  private String m_targetName;
  private String m_targetType;
  private String m_targetId;
  /**
   * Stays null until setContextType is called, because no constructor sets it.
   */
  private String m_contextType;

  /**
   * Every field stays null until it is set through the setters.
   */
  public TargetContext()
  {
  }

  public TargetContext(String targetName, String targetType)
    throws InvalidArgumentException
  {
    // The repository id is left null here, so the target is known only by its name and type.
    this(targetName, targetType, null);
  }

  public TargetContext(String targetName, String targetType, String targetId)
    throws InvalidArgumentException
  {
    m_targetName = targetName;
    m_targetType = targetType;
    m_targetId = targetId;
  }

  public String getTargetName()
  {
    return m_targetName;
  }

  public void setTargetName(String targetName)
  {
    m_targetName = targetName;
  }

  public String getTargetType()
  {
    return m_targetType;
  }

  public void setTargetType(String targetType)
  {
    m_targetType = targetType;
  }

  public String getTargetId()
  {
    return m_targetId;
  }

  public void setTargetId(String targetId)
  {
    m_targetId = targetId;
  }

  public String getContextType()
  {
    return m_contextType;
  }

  public void setContextType(String contextType)
  {
    m_contextType = contextType;
  }
}
