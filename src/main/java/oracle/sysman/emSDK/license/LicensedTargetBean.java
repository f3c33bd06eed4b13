package oracle.sysman.emSDK.license;

/**
 * One row of a target's licences as read from the repository: the target, the parent target
 * whose licence it follows, and the pack ("None" for no pack).
 */
public class LicensedTargetBean
{
  private String m_targetName;
  private String m_targetType;
  private String m_parentTargetName;
  private String m_parentTargetType;
  private String m_pack;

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

  public String getParentTargetName()
  {
    return m_parentTargetName;
  }

  public void setParentTargetName(String parentTargetName)
  {
    m_parentTargetName = parentTargetName;
  }

  public String getParentTargetType()
  {
    return m_parentTargetType;
  }

  public void setParentTargetType(String parentTargetType)
  {
    m_parentTargetType = parentTargetType;
  }

  public String getPack()
  {
    return m_pack;
  }

  public void setPack(String pack)
  {
    m_pack = pack;
  }
}
