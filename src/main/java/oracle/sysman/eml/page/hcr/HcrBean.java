package oracle.sysman.eml.page.hcr;

import java.util.Hashtable;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

/**
 * Bean class to hold the data collected from the Host Credentials Required 
 * Page.
 */
public class HcrBean 
{
  /**
   * This is the only flag that defaults to true; the page is shown unless told otherwise.
   */
  private boolean showHcrPage = true;
  private boolean isPopup = false;
  private String pageTitle = null;
  private boolean showHostName1 = false;
  private boolean showHostName2 = false;
  private boolean showPrefCredsUI = false;
  private boolean closeWinOnCancel = false;
  private boolean showCredSaveUI = false;
  private String credChoice = null;
  private String prefCredLevel = null;
  private GenDataObjectList prefCredLevelList = null;
  private String hostUserName = null;
  /**
   * This is the override password as entered, held in plain form for the life of the bean.
   */
  private String hostPassword = null;
  private boolean saveAsPreferred = false;
  private String saveAsCredLevel = null;
  /**
   * Stays null until set; getMsgBoxData fills it in lazily.
   */
  private Hashtable msgBoxData = null;
  private String hostName = null;
  private boolean showPrefCredsRelLink = false;
  private String prefCredsRelLinkDest = null;
  private String cacheKey = null;
  private String okButtonDest = null;

  /**
   * Constructor takes no arguments
   */
  public HcrBean()
  {
  }

  // Mutators
  public void setShowHcrPage(boolean showHcrPage) {this.showHcrPage = showHcrPage;}
  public void setIsPopup(boolean isPopup) {this.isPopup = isPopup;}
  public void setPageTitle(String pageTitle) {this.pageTitle = pageTitle;}
  public void setShowHostName1(boolean showHostName1) {this.showHostName1 = showHostName1;}
  public void setShowHostName2(boolean showHostName2) {this.showHostName2 = showHostName2;}
  public void setShowPrefCredsUI(boolean showPrefCredsUI) {this.showPrefCredsUI = showPrefCredsUI;}
  public void setCloseWinOnCancel(boolean closeWinOnCancel) {this.closeWinOnCancel = closeWinOnCancel;}
  public void setShowCredSaveUI(boolean showCredSaveUI) {this.showCredSaveUI = showCredSaveUI;}
  public void setCredChoice(String credChoice) {this.credChoice = credChoice;}
  public void setPrefCredLevel(String prefCredLevel) {this.prefCredLevel = prefCredLevel;}
  public void setPrefCredLevelList(GenDataObjectList prefCredLevelList) {this.prefCredLevelList = prefCredLevelList;}
  public void setHostUserName(String hostUserName) {this.hostUserName = hostUserName;}
  public void setHostPassword(String hostPassword) {this.hostPassword = hostPassword;}
  public void setSaveAsPreferred(boolean saveAsPreferred) {this.saveAsPreferred = saveAsPreferred;}
  public void setSaveAsCredLevel(String saveAsCredLevel) {this.saveAsCredLevel = saveAsCredLevel;}
  /**
   * The table is stored by reference. getMsgBoxData may later add a rendered=false entry to it
   * only when it was null, so a caller's table is never altered.
   */
  public void setMsgBoxHashtable(Hashtable msgBoxData) {this.msgBoxData = msgBoxData;}
  public void setHostName(String hostName) {this.hostName = hostName;}
  public void setShowPrefCredsRelLink(boolean showPrefCredsRelLink) {this.showPrefCredsRelLink = showPrefCredsRelLink;}
  public void setPrefCredsRelLinkDest(String prefCredsRelLinkDest) {this.prefCredsRelLinkDest = prefCredsRelLinkDest;}
  public void setCacheKey(String cacheKey) {this.cacheKey = cacheKey;}
  public void setOkButtonDest(String okButtonDest) {this.okButtonDest = okButtonDest;}

  /**
   * Returns a boolean indicating whether or not we should show the HCR page.
   */
  public boolean getShowHcrPage()
  {
    return showHcrPage;
  }

  /**
   * Returns a boolean indicating whether or not the page is a popup.
   */
  public boolean getIsPopup()
  {
    return isPopup;
  }

  /**
   * Returns the page title.
   */
  public String getPageTitle()
  {
    return pageTitle;
  }

  /**
   * Returns a boolean indicating whether or not we should show the first host name.
   */
  public boolean getShowHostName1()
  {
    return showHostName1;
  }

  /**
   * Returns a boolean indicating whether or not we should show the second host name.
   */
  public boolean getShowHostName2()
  {
    return showHostName2;
  }

  /**
   * Returns a boolean indicating whether or not we should show the preferred credentials section.
   */
  public boolean getShowPrefCredsUI()
  {
    return showPrefCredsUI;
  }

  /**
   * Returns a boolean indicating whether or not we should close the window when Cancel is selected.
   */
  public boolean getCloseWinOnCancel()
  {
    return closeWinOnCancel;
  }

  /**
   * Returns a boolean indicating whether or not we should show the option to save the credentials as preferred.
   */
  public boolean getShowCredSaveUI()
  {
    return showCredSaveUI;
  }

  /**
   * Returns a string indicating the user's choice of preferred or override credentials.
   */
  public String getCredChoice()
  {
    return credChoice;
  }

  /**
   * Returns a string indicating the preferred credential level the user selected.
   */
  public String getPrefCredLevel()
  {
    return prefCredLevel;
  }

  /**
   * Returns the list of preferred credential levels.
   */
  public GenDataObjectList getPrefCredLevelList()
  {
    return prefCredLevelList;
  }

  /**
   * Returns a string indicating the override credential user name.
   */
  public String getHostUserName()
  {
    return hostUserName;
  }

  /**
   * Returns a string indicating the override credential password.
   */
  public String getHostPassword()
  {
    return hostPassword;
  }

  /**
   * Returns a boolean indicating whether or not we should save the override credentials as preferred.
   */
  public boolean getSaveAsPreferred()
  {
    return saveAsPreferred;
  }

  /**
   * Returns a string indicating the credential level to save preferred credentials as.
   */
  public String getSaveAsCredLevel()
  {
    return saveAsCredLevel;
  }

  /**
   * Returns a data object for the message box.
   */
  public DataObject getMsgBoxData()
  {
    // If null, initialize with some minimal data to keep the UI from being invalid
    if (msgBoxData == null)
    {
      // The message box is rendered hidden instead of failing on missing data. The new table is
      // kept, so later calls and the setter share state.
      msgBoxData = new Hashtable();
      msgBoxData.put(UIConstants.RENDERED_ATTR.toString(), Boolean.FALSE);
    }
    // A new DictionaryData wrapper is built on every call over the same table.
    return (new DictionaryData(msgBoxData));
  }

  /** 
   * Returns the host name.
   */
  public String getHostName()
  {
    return hostName;
  }

  /**
   * Returns a boolean indicating whether or not we should show the link to modify the preferred credentials
   */
  public boolean getShowPrefCredsRelLink()
  {
    return showPrefCredsRelLink;
  }

  /**
   * Returns a string indicating the destination for the link to modify the preferred credentials
   */
  public String getPrefCredsRelLinkDest()
  {
    return prefCredsRelLinkDest;
  }

  /**
   * Returns the cache key
   */
  public String getCacheKey()
  {
    return cacheKey;
  }

  /**
   * Returns the destination for the OK button
   */
  public String getOkButtonDest()
  {
    return okButtonDest;
  }

}
