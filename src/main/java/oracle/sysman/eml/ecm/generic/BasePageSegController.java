package oracle.sysman.eml.ecm.generic;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/** <p>
  * BasePageSegController contains the genrized support for handling table event
  *
  */
 public abstract class BasePageSegController extends PageSegmentHandler implements JspConstants
{
  private static final Category s_log = Category.getInstance(BasePageSegController.class.getName());

  /*************************************************************************************************************
   ********                              PageSegmentHandler abstracts
   /*************************************************************************************************************/
  /** <p>
   *  The PageSegmentHandler abstract getPageSegmentBean method is obvoussly a dup of the
   * PageSegmentContext's getPageSegmentBean method.
   * 
   * So just return the PageSegBean held by the PageSegmentContext
   *     
   * @returns the PageSegBean passed in on the PageSegmentContext - dup
   * 
   *  
   */
  protected Object getPageSegmentBean(PageSegmentContext psc, boolean usePrivateCache)
  {
    // The usePrivateCache flag is ignored; the bean always comes from the context.
    return psc.getPageSegmentBean();
  }

  // Publishes the table name and any segment error as attributes
  protected PageForward prepareData(PageSegmentContext psc)
  {
    BasePageSegBean bean = (BasePageSegBean) psc.getPageSegmentBean();
    String tableName = bean.getTableDisplayName();
    String tableAttr = bean.getTableNameAttr();
    psc.setAttribute(tableAttr, tableName);
    String errMsg = bean.getError();
    if (errMsg != null)
      psc.setAttribute("error", errMsg);
    //  need to set the attribute in both places to satisfy old code JSPs and new a code JSPs
    //#########################
    // Note: new code JSPs use attribute: 'xxxx_TABLENAME@servletRequest'
    //#########################
    HttpServletRequest request = psc.getHttpServletRequest();
    // The table name is set both on the segment context and on the servlet request so JSPs that
    // read either location find it.
    request.setAttribute(tableAttr, tableName);
    return null;
  }

  /*
   * Specify which JSP is used for rendering
   */
  public void render(PageSegmentContext psc) throws IOException, ServletException {
      psc.setFileName(getJspFile());
      super.render(psc);
  }

  protected abstract String getJspFile();

 
  /**
   * Handles the goto and sort events of this segment's table.
   *
   */
  protected PageForward handleEvent(PageSegmentContext psc)
  {
    String event = null;
    BasePageSegBean bean = (BasePageSegBean)psc.getPageSegmentBean();
    if (bean == null)
    {
      return null;
    }
    try
    {
      // The previous error is cleared first so a stale message does not show after a later event
      // succeeds.
      bean.setError(null);
      HttpServletRequest request = psc.getHttpServletRequest();
            
      BaseTableDataSource tds = null;
      //Handle event
      event = request.getParameter("event");
      if (event == null)
      {
        return null;
      }
      // The "source" of the event should be the last part of the full ID, for the table,
      // because the rest of the ID represents the page segment path
      String source = request.getParameter("source");
      if(source==null)
      {
        return null;
      }
     
      // The table ID ends in "ecm_table", and the segment instance name prefix keeps one segment
      // from handling another segment's table events.
      if (source.endsWith("ecm_table"))
      {
        String instName = psc.getPageSegmentInstanceName();
        if (instName == null || source.startsWith(instName))
          tds = bean.getTableDataSource();
      }
      if (tds != null)
      {
        if (event.equals("goto"))
        {
          onGoto(request, bean, tds);
        }
        else if(event.equals("sort"))
        {
          onSort(request, tds);
        }
      }
    }
    catch(Exception e)
    {
      // Any failure, including a non-numeric value in onGoto or onSort, is logged and shown on the
      // bean; the method still returns null.
      handleError(bean, "Error handling event " +event, e);
    }
    return null;
  }

    private void onGoto(HttpServletRequest request, BasePageSegBean bean, BaseTableDataSource tds) {
        String value = request.getParameter("value");
            
        if (value == null || value.equals(""))
        {
            return;
        }
            
        if (value.equals("all"))
        {
            tds.setShowAll(true);
        }
        else
        {
            tds.setShowAll(false);
            // A non-numeric value throws NumberFormatException, which handleEvent catches and
            // reports.
            tds.setStartIndex(Integer.parseInt(value));
        }
    }
    
    private void onSort(HttpServletRequest request, BaseTableDataSource tds) {
        String value = request.getParameter("value");
            
        if(value==null || value.equals("")){
            return;
        }
            
        String state = request.getParameter("state");
        if(value ==null || value.equals(""))
        {
            return;
        }
        int columnIndex = Integer.parseInt(value);
        // Any state other than "ascending", including a missing one, sorts descending.
        tds.sort(columnIndex, state ==null || !state.equals("ascending"));
    }
  /**
   * Helper method for reporting exception and setting the error on the bean
   * @param bean the page segment bean
   * @param logMsg Error message to log
   * @param e The exception
   */
  protected void handleError(BasePageSegBean bean, String logMsg, Exception e)
  {
    // Log this error
    if(s_log.isEnabledFor(Priority.ERROR))
    {
      s_log.error(logMsg, e);
    }
    if(bean!=null)
      bean.setError(e.toString());
  }
  /**
   * Helper method for reporting exception and setting the error on the bean
   * @param bean the page segment bean
   * @param e The exception
   */
  protected void handleError(BasePageSegBean bean, Exception e)
  {
    // Logs with a null message, so only the exception carries the detail.
    handleError(bean, null, e);
  }
  

}
