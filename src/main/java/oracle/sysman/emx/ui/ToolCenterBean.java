package oracle.sysman.emx.ui;

import java.util.Date;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

/**
 * A simple bean for displaying common properties on each Toolcenter page.
 */
public class ToolCenterBean implements TCConstants
{
  
  protected ServletContext m_context = null;
  protected HttpServletRequest m_request = null;
  
  /**
   * Constructor
   * @param pageInfo
   */    
    public ToolCenterBean(PageInfo pageInfo)
    {
        // Context and request are kept so the timestamp can be formatted for the user's locale on
        // each call.
        m_context = pageInfo.getServletContext();
        m_request = pageInfo.getServletRequest();
    }
    
    /**
     * Returns the current date/time in a formatted string
     * according to the users locale settings.
     * @return A formatted string for current date/time.
     */
    public String getTimestamp() {
        return NLSUtil.getFormattedDate(m_context, m_request, new Date());
    }
   
}
