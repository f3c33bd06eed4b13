/*
 * Holds the settings a caller passes to the remote file editor page segment: view mode, breadcrumb
 * list, header and instruction text, file name, return URL, help topic ID and a file size limit in
 * kilobytes. It extends RfsMsgBean, so the file selector's settings (fetch file type, current
 * directory, LOV name, return event, cached-credential flag) travel in the same object. Each field
 * is plain state written by its setter and read back by its getter, with no checks or derived
 * values.
 */
package oracle.sysman.emSDK.page.rfe;

import java.util.Vector;

import oracle.sysman.emSDK.page.rfs.RfsMsgBean;

/**
 * This is the Message Bean which is used to pass information between the 
 * rfe page segment and the file editor page segment. 
 *
 **/
public class RfeMsgBean extends RfsMsgBean
{
  /*
   * String constant for launch event
   */
  public static final String RFE_LAUNCH_EVENT = "launch";

  /*
   * Member variables; accessed through getters and setters
   */
  private boolean m_rfe_view_mode = false;
  /**
   * Null until set. The setter keeps the caller's Vector itself, so later changes to that Vector
   * show through getRfeBreadcrumbVec.
   */
  private Vector m_rfe_breadcrumb_vec = null;
  /**
   * Separate from the page header inherited from RfsMsgBean, so setting one leaves the other
   * unchanged; the instruction field below works the same way.
   */
  private String m_rfe_page_header = null;
  private String m_rfe_page_instruction = null;
  private String m_rfe_file_name = null;
  private String m_rfe_return_url = null;
  private String m_rfe_help_topic_id = null;
  /**
   * Kilobytes held as a short, so it can hold at most 32767. It stays 0 until
   * setRfeFileLizeLimitKB is called, and nothing rejects negative values.
   */
  private short m_rfe_file_size_limit_kb = 0;

  /************************************************************************
   * Getter methods for the member variables
   ************************************************************************/
  public boolean getRfeViewMode()
  {
    return(m_rfe_view_mode);
  }

  public Vector getRfeBreadcrumbVec()
  {
    return(m_rfe_breadcrumb_vec);
  }

  public String getRfePageHeader()
  {
    return(m_rfe_page_header);
  }

  public String getRfePageInstruction()
  {
    return(m_rfe_page_instruction);
  }

  public String getRfeFileName()
  {
    return(m_rfe_file_name);
  }

  public String getRfeReturnUrl()
  {
    return(m_rfe_return_url);
  }

  public String getRfeHelpTopicID()
  {
    return(m_rfe_help_topic_id);
  }

  public short getRfeFileSizeLimitKB()
  {
    return(m_rfe_file_size_limit_kb);
  }

  /************************************************************************
   * Setter methods for the member variables
   ************************************************************************/
  public void setRfeViewMode(boolean rfe_view_mode)
  {
    m_rfe_view_mode = rfe_view_mode;
  }

  public void setRfeBreadcrumbVec(Vector rfe_breadcrumb_vec)
  {
    m_rfe_breadcrumb_vec = rfe_breadcrumb_vec;
  }

  public void setRfePageHeader(String rfe_page_header)
  {
    m_rfe_page_header = rfe_page_header;
  }

  public void setRfePageInstruction(String rfe_page_instruction)
  {
    m_rfe_page_instruction = rfe_page_instruction;
  }

  public void setRfeFileName(String rfe_file_name)
  {
    m_rfe_file_name = rfe_file_name;
  }

  public void setRfeReturnUrl(String rfe_return_url)
  {
    m_rfe_return_url = rfe_return_url;
  }

  public void setRfeHelpTopicID(String rfe_help_topic_id)
  {
    m_rfe_help_topic_id = rfe_help_topic_id;
  }

  /**
   * The only writer of m_rfe_file_size_limit_kb. A caller holding an int must cast it to short,
   * and a value such as 40000 wraps to -25536 in that cast.
   */
  public void setRfeFileLizeLimitKB(short rfe_file_size_limit_kb)
  {
    m_rfe_file_size_limit_kb = rfe_file_size_limit_kb;
  }
}
