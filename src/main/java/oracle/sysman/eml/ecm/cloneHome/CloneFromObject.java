package oracle.sysman.eml.ecm.cloneHome;

import java.util.HashMap;

/**
 * The installed software home selected as the source of a clone: where it is
 * ("location (home name)" on its host), what it holds, and the settings the
 * wizard collects for reading it.
 */
public class CloneFromObject
{
  private int       m_selectedIdx = -1;
  private int       m_blockStart;
  private String    m_locHome;
  private String    m_host;
  private String    m_platform;
  private String    m_bitLength;
  private String    m_targets;
  private String    m_products;
  private String    m_emdURL;
  private String    m_ouiPlatform;
  private String    m_homeKind;
  private String    m_adHocClonable;
  private String    m_productVersions;
  private String    m_username;
  private String    m_password;
  private String    m_workingDir;
  private String    m_excludeFiles;
  private String    m_racNodes;
  private String    m_crsNodes;
  private String    m_messages;
  private boolean   m_retainWorkingDir;
  private boolean   m_cloneToDiffHost;
  private HashMap   m_iasProperties = new HashMap();

  public CloneFromObject()
  {
  }

  public CloneFromObject(int idx, int blockStart, String locHome, String host, String platform,
                         String bitLen, String targets, String products, String emdURL,
                         String ouiPlatform, String homeKind, String adHocClonable,
                         String prodVersions)
  {
    m_selectedIdx = idx;
    m_blockStart = blockStart;
    m_locHome = locHome;
    m_host = host;
    m_platform = platform;
    m_bitLength = bitLen;
    m_targets = targets;
    m_products = products;
    m_emdURL = emdURL;
    m_ouiPlatform = ouiPlatform;
    m_homeKind = homeKind;
    m_adHocClonable = adHocClonable;
    m_productVersions = prodVersions;
  }

  public String getSelectedIdx() { return String.valueOf(m_selectedIdx); }

  public int getBlockStart() { return m_blockStart; }

  /**
   * The home as the tables show it: "location (home name)".
   */
  public String getLocHome() { return m_locHome; }

  /**
   * The home's directory, the part of getLocHome() before " (".
   */
  public String getLocation()
  {
    if (m_locHome == null)
      return null;
    int i = m_locHome.lastIndexOf(" (");
    return i < 0 ? m_locHome : m_locHome.substring(0, i);
  }

  /**
   * The home's name, the part of getLocHome() in parentheses; with the
   * parentheses unless stripped.
   */
  public String getHome(boolean stripped)
  {
    if (m_locHome == null)
      return null;
    int i = m_locHome.lastIndexOf(" (");
    if (i < 0 || !m_locHome.endsWith(")"))
      return "";
    String home = m_locHome.substring(i + 1);
    return stripped ? home.substring(1, home.length() - 1) : home;
  }

  public String getHost() { return m_host; }

  public String getPlatform() { return m_platform; }

  public String getBitLength() { return m_bitLength; }

  public String getTargets() { return m_targets; }

  public String getProducts() { return m_products; }

  public String getEmdURL() { return m_emdURL; }

  public String getOuiPlatform() { return m_ouiPlatform; }

  public String getHomeKind() { return m_homeKind; }

  public String getAdHocClonable() { return m_adHocClonable; }

  public String getProductVersions() { return m_productVersions; }

  public String getUsername() { return m_username; }

  public void setUsername(String username) { m_username = username; }

  public String getPassword() { return m_password; }

  public void setPassword(String password) { m_password = password; }

  public String getWorkingDir() { return m_workingDir; }

  public void setWorkingDir(String workingDir) { m_workingDir = workingDir; }

  public boolean getRetainWorkingDir() { return m_retainWorkingDir; }

  public void setRetainWorkingDir(boolean retain) { m_retainWorkingDir = retain; }

  public String getExcludeFiles() { return m_excludeFiles; }

  public void setExcludeFiles(String excludeFiles) { m_excludeFiles = excludeFiles; }

  public String getRACNodes() { return m_racNodes; }

  public void setRACNodes(String racNodes) { m_racNodes = racNodes; }

  public String getCRSNodes() { return m_crsNodes; }

  public void setCRSNodes(String crsNodes) { m_crsNodes = crsNodes; }

  public boolean getCloneToDiffHostFlag() { return m_cloneToDiffHost; }

  public void setCloneToDiffHostFlag(boolean diffHost) { m_cloneToDiffHost = diffHost; }

  /**
   * The messages of the last check of the source's prerequisites, or null.
   */
  public String getMessages() { return m_messages; }

  public void setMessages(String messages) { m_messages = messages; }

  /**
   * The application server properties of the home (e.g. "IASname",
   * "InstallType"); empty when it is not one.
   */
  public HashMap getIASProperties() { return m_iasProperties; }

  public void setIASProperties(HashMap properties) { m_iasProperties = properties; }
}
