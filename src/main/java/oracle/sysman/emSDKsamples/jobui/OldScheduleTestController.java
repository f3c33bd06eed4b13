package oracle.sysman.emSDKsamples.jobui;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.sch.ScheduleBean;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 *  This PageHandler controller class is used serve request for the 
 *  oldSchedule.jsp page. This controller helps in storing/viewing a 
 *  view a ScheduleBean object for the purpose of testing schedule rendering. 
 *  You can dispatch to this servlet with a command like:
 *  <pre>
 *     <i>&#60;A HREF="someServlet?event=load&&target=host1&&target_type=host&&page=/emSamples/oldScheduleTest" 
 *        &#62;Schedule Test&#60;/a&#62;</i>
 *  </pre>
 *  where "page" parameter is set to "/emSamples/oldScheduleTest" to identify
 *  the 'handler.xml' entry (for this class), and to the corresponding 'getFileName()'
 *  JSP page: 'uifwksamples/jobs/oldSchedule.jsp'.
 *
 */
public
class OldScheduleTestController extends PageHandler
{

  //----------------------------------------------------------------------
  // Methods
  //----------------------------------------------------------------------

  /**
   *  Checks if 'event' parameter is "submit"; if so uses the ScheduleBean stored in session 
   *  from the last request. Otherwise creates and stores in session
   *  a ScheduleBean with default settings.
   *
   *  @param pageInfo  A PageInfo object that contains the servlet request and
   *                   other information for this page.
   *  @return PageForward The HTML page to be displayed.
   */
  @Override
  protected PageForward
  prepareData(PageInfo pageInfo)
    throws ServletException, IOException
  {
    // Declared outside the try so the finally block can close it.
    OracleConnection  conn1 = null;

    // Load a ScheduleBean on first request, otherwise will have one stored in session
    HttpServletRequest  request = pageInfo.getServletRequest();
    String              event   = JobUtil.getProperty(pageInfo, "event");

    // A "submit" reuses the bean saved by the previous load; if the session has none, a null bean
    // is put on the request.
    if ( event!=null && event.equals("submit") )
    {
      ScheduleBean  bean = (ScheduleBean)request.getSession().getAttribute("NaimscheduleBean");

      request.setAttribute( "scheduleBean", bean );
      // Passes the posted start time zone back to the page so it stays selected.
      request.setAttribute( "selectedTZ", request.getParameter("startTimeZoneRegionSB") );
      request.setAttribute( "switcher1", "TRUE" );
    }
    else
    {
      // Any failure removes the session bean and is reported as a ServletException.
      try
      {
        conn1               = JobUtil.getConnection(pageInfo);
        ScheduleBean  bean  = new ScheduleBean();

        // The bean is stored in the session before it is initialized, so the next "submit" request
        // finds this same instance.
        request.getSession().setAttribute("NaimscheduleBean", bean);
        bean.setConnection( conn1 );
        // The connection is closed in finally right after init, so the bean must not rely on it
        // after this method returns.
        bean.init("later", "interval", "indefinite", null, null, 5, 3, true);
        String  startDateMode = request.getParameter("showTzInStartDate");

        // Only the exact text "true" (surrounding spaces allowed) turns this on; any other value
        // leaves the default.
        if(startDateMode != null && startDateMode.trim().equals("true"))
          bean.setShowTimeZoneInStartDate(true);
        request.setAttribute( "scheduleBean", bean );
        request.setAttribute( "switcher1", "FALSE" );
      }
      catch(Exception e)
      {
        request.getSession().removeAttribute("NaimscheduleBean");
        throw new ServletException(e);
      }
      finally
      {
        JDBCUtil.close(conn1);
      }
    }

    // The JSP is chosen here on both branches, before delegating to the base handler.
    pageInfo.setFileName("/uifwksamples/jobs/oldSchedule.jsp");
    return  super.prepareData(pageInfo);
  }


}
