package oracle.sysman.emSDK.tgt.sel;

/**
 * What a target selection page searches for: a target name and type, the host the target is on,
 * and the name and type of a member (child) target.
 */
public class SearchParamBean
{
  private String m_targetName;
  private String m_targetType;
  private String m_targetOnHost;
  private String m_childName;
  private String m_childType;

  public SearchParamBean()
  {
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

  public String getTargetOnHost()
  {
    return m_targetOnHost;
  }

  public void setTargetOnHost(String host)
  {
    m_targetOnHost = host;
  }

  public String getChildName()
  {
    return m_childName;
  }

  public void setChildName(String childName)
  {
    m_childName = childName;
  }

  public String getChildType()
  {
    return m_childType;
  }

  public void setChildType(String childType)
  {
    m_childType = childType;
  }
}
