/*
 * Carries the state of the rfs page as a bean. Most fields are private with a getter and a setter.
 * Three fields are public as well, so they can be read or written directly or through their
 * accessors. getMsgBoxData builds a hidden message-box table on first read when none was set.
 * getFilesTableColumnData reads through the files table list, which must be set before that call.
 * The paging numbers blockSize, maxValue and value are plain ints with no range checks.
 */
package oracle.sysman.eml.page.rfs;

import java.util.Hashtable;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

public class RfsBean
{
  private boolean showRfsPage   = true;  // stores whether the RFS page should be displayed

  private String pageTitle      = null;
  private Hashtable msgBoxData = null;
  /**
   * Defaults to /bin/sh; setCmdShell stores any string unchecked.
   */
  private String cmdShell       = "/bin/sh";
  private String curDir         = null;
  /**
   * Public and also exposed through getRetEvent and setRetEvent; a direct write and the setter
   * change the same field, and the same holds for lovName and ipMsgID.
   */
  public  String retEvent       = null;
  public  String lovName        = null;
  public  String ipMsgID        = null;
  private String header         = null;
  private String pageInstruction = null;
  private String loggedInAs     = null;
  /**
   * Defaults to false until setShowPrevDirs(true) is called.
   */
  private boolean showPrevDirs  = false;
  private String searchPattern  = null;
  /**
   * Null until setPrevDirBCrumbData is called; the getter then returns that same list object.
   */
  private GenDataObjectList prevDirBCrumbData = null;
  private GenDataObjectList columnFormats = null;
  private GenDataObjectList filesTableData = null;
  /**
   * setBlockSize replaces this default of 25 with any int, zero or negative included.
   */
  private int blockSize = 25;           // stores the number of rows being displayed currently
  /**
   * Starts at 0; setMaxValue does not compare it with blockSize or value.
   */
  private int maxValue = 0;             // stores the maximum # of rows to be displayed
  private int value = 0;                // stores  the starting column index for Table pagination
  private String filesTableAlt       = null;
  private String hostName = null;
  private String cacheKey = null;
  private String tz = null;

  public boolean getShowRfsPage()    { return showRfsPage; }
  public String getPageTitle()      { return pageTitle; }

  /**
   * Builds the hidden default on the first read when no table is set: the string form of the
   * rendered attribute maps to Boolean.FALSE. The table is kept in msgBoxData for reuse, and each
   * call wraps it in a new DictionaryData.
   */
  public DataObject getMsgBoxData()
  {
    if (msgBoxData  == null)
    {
      msgBoxData = new Hashtable();
      msgBoxData.put(UIConstants.RENDERED_ATTR.toString(),Boolean.FALSE);
    }
    return new DictionaryData(msgBoxData);
  }

  public String getCmdShell()        { return cmdShell; }
  public String getCurDir()          { return curDir; }
  public String getRetEvent()        { return retEvent; }
  public String getLovName()         { return lovName; }
  public String getIpMsgID()         { return ipMsgID; }
  public String getHeader()          { return header; }
  public String getPageInstruction() { return pageInstruction; }
  public String getLoggedInAs()      { return loggedInAs; }
  public boolean getShowPrevDirs()   { return showPrevDirs; }
  public String getSearchPattern()   { return searchPattern; }

  public GenDataObjectList getPrevDirBCrumbData()   { return prevDirBCrumbData; }

  /**
   * Delegates to the files table list's getColumnData. It throws NullPointerException if
   * setFilesTableData has not been called or was given null.
   */
  public DataObjectList getFilesTableColumnData()   { return filesTableData.getColumnData(); }

  public GenDataObjectList getFilesTableData()      { return filesTableData; }

  public int getBlockSize()       { return blockSize; }
  public int getMaxValue()        { return maxValue; }
  public int getValue()           { return value; }
  public String getFilesTableAlt()      { return filesTableAlt; }
  public String getHostName()           { return hostName; }
  public String getCacheKey()           { return cacheKey; }
  public String getTz()                 { return tz; }

  public void setShowRfsPage(boolean showRfsPage)      { this.showRfsPage = showRfsPage; }
  public void setPageTitle(String pageTitle)           { this.pageTitle = pageTitle; }

  /**
   * Replaces the table read by getMsgBoxData; null makes the next read rebuild the hidden default.
   */
  public void setMsgBoxHashtable(Hashtable ht)         { this.msgBoxData = ht; }
  public void setCmdShell(String cmdShell)             { this.cmdShell = cmdShell; }
  public void setCurDir(String curDir)                 { this.curDir = curDir; }
  public void setRetEvent(String retEvent)             { this.retEvent = retEvent; }
  public void setLovName(String lovName)               { this.lovName = lovName; }
  public void setIpMsgID(String ipMsgID)               { this.ipMsgID = ipMsgID; }
  public void setHeader(String header)                 { this.header = header; }
  public void setPageInstruction(String pageInstruction) { this.pageInstruction = pageInstruction; }
  public void setLoggedInAs(String loggedInAs)         { this.loggedInAs = loggedInAs; }
  public void setShowPrevDirs(boolean showPrevDirs)    { this.showPrevDirs = showPrevDirs; }
  public void setSearchPattern(String  searchPattern)  { this.searchPattern = searchPattern; }
  public void setPrevDirBCrumbData(GenDataObjectList prevDirBCrumbData) { this.prevDirBCrumbData = prevDirBCrumbData;}
  /**
   * Stores the list as given; getFilesTableData returns it and getFilesTableColumnData reads its
   * column data.
   */
  public void setFilesTableData(GenDataObjectList filesTableData)       { this.filesTableData = filesTableData; }
  public void setBlockSize(int blockSize) { this.blockSize = blockSize; }
  public void setMaxValue(int maxValue) { this.maxValue = maxValue; }
  public void setValue(int value) { this.value = value; }
  public void setFilesTableAlt(String alt) { this.filesTableAlt = alt; }
  public void setHostName(String hostName) { this.hostName = hostName; }
  public void setCacheKey(String cacheKey) { this.cacheKey = cacheKey; }
  public void setTz(String tz) { this.tz = tz; }
}
