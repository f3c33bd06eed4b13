/*
 * Holds host credential input and page navigation data as plain mutable state: user name,
 * password, cancel and return URLs, message box data, host name, a credentials-changed flag, a
 * preferred-credentials flag and a cache key. Every field starts null or false and keeps that
 * value until its setter runs. The two use-host-preferred-credentials getter and setter pairs read
 * and write one shared field.
 */
package oracle.sysman.eml.page.hcr;

import java.util.Hashtable;

/**
 * Bean class holding host credentials and related page data.
 */

public class HcrMsgBean
{
  // Holds HCR input values
  private String m_host_user_name = null;
  private String m_host_password = null;

  private String m_cancel_url = null;
  private String m_return_url = null;
  private Hashtable m_msgBoxData = null;
  private String m_host_name = null;
  private boolean m_creds_changed = false;
  /**
   * Backs both setUseHostPrefCreds and setUseHostPrefCredsOfHostTgt, so whichever setter runs last
   * decides what both getters return.
   */
  private boolean m_use_host_pref_creds_of_host_tgt = false;
  private String m_cache_key = null;


  // Constructor
  public HcrMsgBean(){
   
  }

  public String getHostUserName(){
    return m_host_user_name;
  }

  public String getHostPassword(){
    return m_host_password;
  }

  public String getCancelUrl(){
    return m_cancel_url;
  }

  public String getReturnUrl(){
    return m_return_url;
  }

  /**
   * Returns the stored table itself, or null if none was set; unlike HcrBean.getMsgBoxData, no
   * default table is built here.
   */
  public Hashtable getMsgBoxData(){
    return m_msgBoxData;
  }

  public String getHostName(){
    return m_host_name;
  }

  public boolean getCredsChanged(){
    return m_creds_changed;
  }

  // Same value as getUseHostPrefCredsOfHostTgt()
  public boolean getUseHostPrefCreds(){
    return m_use_host_pref_creds_of_host_tgt;
  }

  public boolean getUseHostPrefCredsOfHostTgt(){
    return m_use_host_pref_creds_of_host_tgt;
  }

  public String getCacheKey(){
    return m_cache_key;
  }
 
  
  // Mutators
  public void setHostPassword (String hostPassword){
    m_host_password = hostPassword;
  }

  public void setCancelUrl (String cancelUrl){
    m_cancel_url = cancelUrl;
  }

  public void setReturnUrl (String returnUrl){
    m_return_url = returnUrl;
  }

  public void setHostUserName (String hostUserName){
    m_host_user_name = hostUserName;
  }

  public void setMsgBoxData(Hashtable msgBoxData){
    m_msgBoxData = msgBoxData;
  }

  public void setHostName(String hostName){
    m_host_name = hostName;
  }

  public void setCredsChanged(boolean credsChanged){
    m_creds_changed = credsChanged;
  }

  public void setUseHostPrefCreds(boolean useHostPrefCreds){
    m_use_host_pref_creds_of_host_tgt = useHostPrefCreds;
  }

  public void setUseHostPrefCredsOfHostTgt(boolean useHostPrefCredsOfHostTgt){
    m_use_host_pref_creds_of_host_tgt = useHostPrefCredsOfHostTgt;
  }

  public void setCacheKey(String cacheKey){
    m_cache_key = cacheKey;
  }

}
