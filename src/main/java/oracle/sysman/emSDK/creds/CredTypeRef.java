package oracle.sysman.emSDK.creds;

/**
 * A reference from a credential type to another credential type, named by its target type and
 * type name.
 */
public class CredTypeRef
{
  private String m_targetType;
  private String m_typeName;

  public CredTypeRef(String targetType, String typeName)
  {
    m_targetType = targetType;
    m_typeName = typeName;
  }

  public String getTargetType()
  {
    return m_targetType;
  }

  public String getTypeName()
  {
    return m_typeName;
  }
}
