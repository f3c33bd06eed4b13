package oracle.sysman.emSDKsamples.uifwk.tgt.blackout;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;

import org.apache.log4j.Category;

/**
 * PageHandler for the Blackout include page.
 *
 */
public class InclBlackoutCtrl extends PageHandler
{  
  /**
   * Log4J Logger for this class
   */
  private static final Category m_log = Category.getInstance(InclBlackoutCtrl.class);



  /**
   * Prepares the page and filters out the data that is to be
   * displayed on this page.
   *
   * @param pageInfo Contains all the information about the current page and request.
   * @return PageForward No Page Forward
   * @throws IOException Thrown if any File IO errors occur.
   * @throws ServletException Thrown if any unexpected errors occur.
   */
  protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("inside InclBlackoutCtrl:prepareData");
    }
    PageForward pageForward = null;
    HttpServletRequest request = pageInfo.getServletRequest();
    InclBlackoutCtrl io = new InclBlackoutCtrl();
    request.setAttribute("InclBlackoutCtrl",io);
    pageForward = super.prepareData(pageInfo);
    return pageForward;
  }

  /**
   * Return the page header for the page. 
   *
   * @param pageInfo Contains all the information about the current page and request.
   * @return page header for the page
   */
  protected String getPageHeader(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String header = null;
    header = "Groups: Blackouts";
    request.setAttribute("header", header);
    if (m_log.isDebugEnabled())
    {
      m_log.debug("inside InclBlackoutCtrl:getPageHeader");  
      m_log.debug("header =" + header);
    }
      
    return header;
  }

  /**
   * Passes the refID value back to console to reference this in the plugin.xml file.
   *
   * @param pageID Represents onscreen page.
   * @param request Data structure that provides information about HTTP request.
   * @param response Defined to capture data to be sent back to a console.
   * @return the page segment contexts, the first one with its RefID set
   */
  protected PageSegmentContext[] instantiatePageSegmentContexts(String pageID, HttpServletRequest request, HttpServletResponse response)
  {
    PageSegmentContext[] pageSegmentContext = null;

    pageSegmentContext = super.instantiatePageSegmentContexts(pageID,request,response);
    pageSegmentContext[0].setRefID("INCLUDING_PAGE_NODE");
    return pageSegmentContext;
  }

}
