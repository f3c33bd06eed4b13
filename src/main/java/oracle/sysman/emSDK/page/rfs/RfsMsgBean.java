package oracle.sysman.emSDK.page.rfs;

import oracle.sysman.eml.page.hcr.HcrMsgBean;

/**
 * This is the Message Bean which is used to pass information between the 
 * Remote File Selector Page Segment and invokers of the Remote File Selector.
 * If the caller of the RFS wishes to change any of the default settings, this 
 * is where it can be done.
 *
 **/
public class RfsMsgBean extends HcrMsgBean
{
  /*
   * Constants which can be used by the caller to specify the type of files 
   * whose names are fetched from Agent
   */
  public static final String RFS_ALL = "RFS_ALL";
  /**
   * Any string is accepted by setFetchFileType; these constants are the values the class comment
   * lists.
   */
  public static final String RFS_FILES = "RFS_FILES";
  public static final String RFS_DIRS = "RFS_DIRS";

  /*
   * This is the default name of the LOV object that is used for the 
   * selection list component on the Remote File Selection page
   */
  public static final String DEF_LOV_NAME = "selFileName";

  /*
   * String constant for launch event
   */
  public static final String RFS_LAUNCH_EVENT = "launch";

  /*
   * Member variables; accessed through getters and setters
   */
  /*
   * This is the type of files to be fetched and listed. 
   * It can assume values RFS_FILES, RFS_DIRS, RFS_ALL.
   */
  private String m_fetch_file_type = RFS_ALL;

  /*
   * This is the absolute pathname of the current working 
   * directory as viewed from the Agent's perspective
   */
  private String m_cur_dir = null;

  /*
   * Nls string for the file selection page heading. Passed in 
   * by remote file selection page invokers. 
   */ 
  private String m_page_header = null;

  /*
   * Nls string for the file selection page instruction. Passed in 
   * by remote file selection page invokers. 
   */ 
  private String m_page_instruction = null;

  /*
   * This is the name of the LOV object that is used for the 
   * selection list component on the Remote File Selection page
   */
  private String m_lov_name = DEF_LOV_NAME;

  /*
   * This is the name of the event that the remote file selection
   * page segment shall fire when the Close button is pressed
   */  
  private String m_ret_event = null;

  /*
   * This indicates whether the cached agent credentials can be used
   */
  private boolean m_use_cached_creds = true;

  /************************************************************************
   * Getter methods for the member variables
   ************************************************************************/
  public String getFetchFileType()
  {
    // Defaults to RFS_ALL when the caller never sets a type.
    return(m_fetch_file_type);
  }

  public String getCurDir()
  {
    // Null until a caller sets it; no default directory is chosen here.
    return(m_cur_dir);
  }

  public String getPageHeader()
  {
    return(m_page_header);
  }

  public String getPageInstruction()
  {
    return(m_page_instruction);
  }

  public String getLovName()
  {
    // Defaults to DEF_LOV_NAME; setting null replaces the default with null.
    return(m_lov_name);
  }

  public String getRetEvent()
  {
    // Null unless the invoker sets it.
    return(m_ret_event);
  }

  public boolean getUseCachedCreds()
  {
    // True by default, so callers must opt out explicitly.
    return(m_use_cached_creds);
  }

  /************************************************************************
   * Setter methods for the member variables
   ************************************************************************/
  public void setFetchFileType(String fetch_file_type)
  {
    // Stored without checking against RFS_FILES, RFS_DIRS or RFS_ALL.
    m_fetch_file_type = fetch_file_type;
  }

  public void setCurDir(String cur_dir)
  {
    m_cur_dir = cur_dir;
  }

  public void setPageHeader(String page_header)
  {
    m_page_header = page_header;
  }

  public void setPageInstruction(String page_instruction)
  {
    m_page_instruction = page_instruction;
  }
  public void setLovName(String lov_name)
  {
    m_lov_name = lov_name;
  }

  public void setRetEvent(String ret_event)
  {
    m_ret_event = ret_event;
  }

  public void setUseCachedCreds(boolean use_cached_creds)
  {
    m_use_cached_creds = use_cached_creds;
  }
}
