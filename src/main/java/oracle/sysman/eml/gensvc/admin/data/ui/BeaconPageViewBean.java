/*
 * Holds the values edited on a beacon page: agent, beacon name, proxy host and port, the
 * dontUseProxyFor text, EMD URL and minimum metadata version. Each is kept as a string behind a
 * getter and setter pair. Nothing is validated or converted, so each value reads back exactly as
 * it was set. A flag says whether the agent selector is offered, and the selector's click handler
 * comes from TargetSelectionUtil.
 */
package oracle.sysman.eml.gensvc.admin.data.ui;

import oracle.sysman.emSDK.tgt.sel.TargetSelectionUtil;

public class BeaconPageViewBean
{

  /**
   * Every string field starts null until its setter is called.
   */
  public BeaconPageViewBean()
  {
  }

  /**
   * Keys for data in this page view bean.
   */

  // Fields
  public static final String NAME_KEY = "beaconName";
  public static final String AGENT_KEY = "agent";
  public static final String PORT_KEY = "proxyPort";
  public static final String HOST_KEY = "proxyHost";
  public static final String DONT_USE_PROXY_FOR_KEY = "dontUseProxyFor";
  public static final String SHOW_AGENT_SELECTOR_KEY = "showAgentSelector";
  public static final String MIN_BEACON_VERSION_KEY = "minBeaconVersion";

  // Instance Vars
  private String m_agent;
  private String  m_name;
  private String  m_proxyHost;
  /**
   * The port is a string, so this bean applies no numeric or range check.
   */
  private String  m_proxyPort;
  private String  m_proxyIgnore;
  private String m_emdUrl;
  private String m_minMetaVer;
  private boolean m_showAgentSelector;

  {
    // This instance initializer runs on every construction, so the selector is shown unless
    // setShowAgentSelector(false) is called.
    m_showAgentSelector = true;
  }

  public void setAgent(String aValue)
  {
    m_agent  = aValue;
  }

  public String getAgent()
  {
    return m_agent ;
  }

  public void setBeaconName(String aValue)
  {
    m_name = aValue;
  }

  public String getBeaconName()
  {
    return m_name;
  }

  public void setProxyHost(String aValue)
  {
    m_proxyHost  = aValue;
  }

  public String getProxyHost()
  {
    return m_proxyHost ;
  }


  public void setProxyPort(String aValue)
  {
    m_proxyPort = aValue;
  }

  public String getProxyPort()
  {
    return m_proxyPort;
  }

  public void setDontUseProxyFor(String aValue)
  {
      m_proxyIgnore = aValue;
  }

  public String getDontUseProxyFor()
  {
    return m_proxyIgnore;
  }

  public void setEMDUrl(String aValue)
  {
    m_emdUrl = aValue;
  }

 public String getEMDUrl()
  {
    return m_emdUrl;
  }

  public boolean getShowAgentSelector()
  {
    return m_showAgentSelector;
  }

  public void setShowAgentSelector(boolean aValue)
  {
    m_showAgentSelector = aValue;
  }

  public void setMinMetaVer(String aValue)
  {
    m_minMetaVer  = aValue;
  }

  public String getMinMetaVer()
  {
    return m_minMetaVer ;
  }

  public String getSelectAgentOnClick()
  {
    // The handler is fetched from TargetSelectionUtil on each call, and this bean caches nothing.
    return TargetSelectionUtil.getOnClick();
  }


}
