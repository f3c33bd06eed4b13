/*
 * Holds the state of the rfe page as a plain bean. Each private field has a getter that returns it
 * and a setter that replaces it, with no validation and no checks across fields. The field
 * initializers supply the defaults for a fresh instance: current page "selectFile", content to
 * edit "ORIGINAL", an editable file name and hidden file contents. The message box data is the
 * only value built on read rather than returned as stored. getMsgBoxData creates a hidden default
 * when none has been set.
 */
package oracle.sysman.eml.page.rfe;

import java.util.Hashtable;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;

public class RfeDataBean
{
  /**
   * Defaults to true, so a new bean reports the page as shown until setShowRfePage(false) is
   * called.
   */
  private boolean showRfePage        = true;
  private String  pageTitle          = null;
  /**
   * Null until setMsgBoxHashtable supplies a table or getMsgBoxData builds its default one; once
   * non-null, the table is kept and reused on later reads.
   */
  private Hashtable msgBoxData       = null;
  private String  hostName           = null;
  private String  hostUser           = null;
  /**
   * Defaults to /bin/sh; setCmdShell stores any string it is given, null included, without
   * checking it.
   */
  private String  cmdShell           = "/bin/sh";
  private String  fileName           = null;
  private String  fileNameShortDesc  = null;
  private String  fileContents       = null;
  private String  pageHeader         = null;
  private String  pageInstruction    = null;
  /**
   * Starts as "selectFile"; setCurrentPage stores whatever string it is passed, with no check
   * against known page names.
   */
  private String  currentPage        = "selectFile";
  private boolean showChangeUserButton = true;
  private boolean isFileNameReadOnly = false;
  /**
   * Default style class for the file name is "OraInstructionText" until setFileNameStyleClass
   * replaces it.
   */
  private String fileNameStyleClass  = "OraInstructionText";
  private boolean showChangeFileButton = false;
  /**
   * Defaults to "ORIGINAL"; setContToEdit accepts any string.
   */
  private String contToEdit          = "ORIGINAL";
  private boolean isViewMode         = false;
  private String  confMessage        = null;
  private String  cacheKey           = null;
  private String  rfeReturnUrl       = null;
  /**
   * The label and field widths are percentage strings whose defaults, 0% and 100%, add up to 100%
   * and give the whole row to the field; the setters do not keep that sum, so change both
   * together.
   */
  private String labelWidth          = "0%";
  private String fieldWidth          = "100%";
  /**
   * Defaults to false, so file contents are reported hidden until setShowFileContents(true) is
   * called.
   */
  private boolean showFileContents   = false;

  public boolean getShowRfePage()
  {
    return showRfePage;
  }

  public String getPageTitle()
  {
    return pageTitle;
  }

  /**
   * On the first read with no table set, builds a Hashtable that maps the string form of the
   * rendered attribute to Boolean.FALSE, so the message box is not rendered by default. The table
   * is stored in msgBoxData, so later calls reuse it, and each call returns a new DictionaryData
   * around that same table.
   */
  public DataObject getMsgBoxData()
  {
    if (msgBoxData == null)
    {
      msgBoxData = new Hashtable();
      msgBoxData.put(UIConstants.RENDERED_ATTR.toString(), Boolean.FALSE);
    }
    return new DictionaryData(msgBoxData);
  }

  public String getHostName()
  {
    return hostName;
  }

  public String getHostUser()
  {
    return hostUser;
  }

  public String getCmdShell()
  {
    return cmdShell;
  }

  public String getFileName()
  {
    return fileName;
  }

  public String getFileNameShortDesc()
  {
    return fileNameShortDesc;
  }

  public String getFileContents()
  {
    return fileContents;
  }

  public String getPageHeader()
  {
    return pageHeader;
  }

  public String getPageInstruction()
  {
    return pageInstruction;
  }

  public String getCurrentPage()
  {
    return currentPage;
  }

  public boolean getShowChangeUserButton()
  {
    return showChangeUserButton;
  }

  public boolean getIsFileNameReadOnly()
  {
    return isFileNameReadOnly;
  }

  public String getFileNameStyleClass()
  {
    return fileNameStyleClass;
  }

  public boolean getShowChangeFileButton()
  {
    return showChangeFileButton;
  }

  public String getContToEdit()
  {
    return contToEdit;
  }

  public boolean getIsViewMode()
  {
    return isViewMode;
  }

  public String getConfMessage()
  {
    return confMessage;
  }

  public String getCacheKey()
  {
    return cacheKey;
  }

  public String getRfeReturnUrl()
  {
    return rfeReturnUrl;
  }

  public String getLabelWidth()
  {
    return labelWidth;
  }

  public String getFieldWidth()
  {
    return fieldWidth;
  }

  public boolean getShowFileContents()
  {
    return showFileContents;
  }

  public void setShowRfePage(boolean showRfePage)
  {
    this.showRfePage = showRfePage;
  }

  public void setPageTitle(String pageTitle)
  {
    this.pageTitle = pageTitle;
  }

  /**
   * Replaces the table behind getMsgBoxData. Passing null makes the next getMsgBoxData call
   * rebuild the hidden default.
   */
  public void setMsgBoxHashtable(Hashtable msgBoxData)
  {
    this.msgBoxData= msgBoxData;
  }

  public void setHostName(String hostname)
  {
    this.hostName= hostname;
  }

  public void setHostUser(String loggedInUser)
  {
    this.hostUser= loggedInUser;
  }

  public void setCmdShell(String cmdShell)
  {
    this.cmdShell= cmdShell;
  }

  public void setFileName(String fileName)
  {
    this.fileName = fileName;
  }

  public void setFileNameShortDesc(String fileType)
  {
    this.fileNameShortDesc = fileType;
  }

  public void setFileContents(String fileContents)
  {
    this.fileContents = fileContents;
  }

  public void setPageHeader(String pageHeader)
  {
    this.pageHeader  = pageHeader;
  }

  public void setPageInstruction(String pageInstruction)
  {
    this.pageInstruction = pageInstruction;
  }

  public void setCurrentPage(String currPage)
  {
    this.currentPage = currPage;
  }

  public void setShowChangeUserButton(boolean showChangeUserButton)
  {
    this.showChangeUserButton  = showChangeUserButton;
  }

  public void setIsFileNameReadOnly(boolean isReadOnly)
  {
    this.isFileNameReadOnly  = isReadOnly;
  }

  public void setFileNameStyleClass(String styleClass)
  {
    this.fileNameStyleClass  = styleClass;
  }

  public void setShowChangeFileButton(boolean showChangeFileButton)
  {
    this.showChangeFileButton  = showChangeFileButton;
  }

  public void setContToEdit(String contToEdit)
  {
    this.contToEdit = contToEdit;
  }

  public void setIsViewMode(boolean isViewMode)
  {
    this.isViewMode = isViewMode;
  }

  public void setConfMessage(String confMessage)
  {
    this.confMessage = confMessage;
  }

  public void setCacheKey(String cacheKey)
  {
    this.cacheKey = cacheKey;
  }

  public void setRfeReturnUrl(String rfeReturnUrl)
  {
    this.rfeReturnUrl = rfeReturnUrl;
  }

  public void setLabelWidth(String labelWidth)
  {
    this.labelWidth = labelWidth;
  }

  public void setFieldWidth(String fieldWidth)
  {
    this.fieldWidth = fieldWidth;
  }

  public void setShowFileContents(boolean showFileContents)
  {
    this.showFileContents = showFileContents;
  }
}
