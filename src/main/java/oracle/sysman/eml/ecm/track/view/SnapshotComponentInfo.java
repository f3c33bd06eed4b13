package oracle.sysman.eml.ecm.track.view;

/**
 * What a snapshot holds of one component type: the component's internal
 * and external names, its collection status and any message.
 */
public class SnapshotComponentInfo
{
  private String m_compName;
  private String m_compExternalName;
  private String m_compStatus;
  private String m_compMessage;

  public SnapshotComponentInfo(String compName, String compExternalName,
                               String compStatus, String compMessage)
  {
    m_compName = compName;
    m_compExternalName = compExternalName;
    m_compStatus = compStatus;
    m_compMessage = compMessage;
  }

  public String getCompName()
  {
    return m_compName;
  }

  public String getCompExternalName()
  {
    return m_compExternalName;
  }

  public String getCompStatus()
  {
    return m_compStatus;
  }

  public String getCompMessage()
  {
    return m_compMessage;
  }
}
