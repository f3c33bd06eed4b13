package oracle.sysman.eml.ecm.inv;

/**
 * A target type the software inventory drills on to, optionally only its
 * targets whose property propName has the value propValue.
 */
public class EcmInvTargetType
{
  private String m_targetType = null;
  private String m_propName = null;
  private String m_propValue = null;

  public void setTargetType(String targetType)
  {
    setTargetType(targetType, null, null);
  }

  public void setTargetType(String targetType, String propName, String propValue)
  {
    m_targetType = targetType;
    m_propName = propName;
    m_propValue = propValue;
  }

  public String getTargetType()
  {
    return m_targetType;
  }

  public String getPropName()
  {
    return m_propName;
  }

  public String getPropValue()
  {
    return m_propValue;
  }
}
