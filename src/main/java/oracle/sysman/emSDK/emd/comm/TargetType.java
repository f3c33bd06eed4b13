/*
 * Pairs a target type's name with the name shown for it, falling back to the type name when no
 * display name is given.
 */
package oracle.sysman.emSDK.emd.comm;

/**
 * A target type an agent has metadata for.
 */
public class TargetType
{
  private final String m_typeName;
  private final String m_displayName;

  TargetType(String typeName, String displayName)
  {
    m_typeName = typeName;
    m_displayName = (displayName == null) ? typeName : displayName;
  }

  public String getTypeName()
  {
    return m_typeName;
  }

  public String getDisplayName()
  {
    return m_displayName;
  }
}
