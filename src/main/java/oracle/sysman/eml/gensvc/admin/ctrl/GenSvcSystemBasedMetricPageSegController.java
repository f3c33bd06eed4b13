/*
 * Handles form updates and events for a system-based metric source page segment, working on the
 * SystemBasedMetricPageViewBean held by the page segment context. handleEvent picks a handler from
 * the "event" request parameter, or from a table event on the "deps" table. It can change the
 * target type or component filter, send the user to a key-value selector page, or apply the values
 * that page sends back. A handler that returns null keeps the user on this page, and the event is
 * then passed to the parent controller.
 */
package oracle.sysman.eml.gensvc.admin.ctrl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.data.TargetData;
import oracle.sysman.eml.gensvc.admin.data.ui.SystemBasedMetricPageViewBean;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class GenSvcSystemBasedMetricPageSegController extends GenSvcMetricSourcePageSegController
{

  /**
   * Update a form
   *
   * @param psc Page segment controller
   */
  protected void updateForm(PageSegmentContext psc)
  {
    Object bean = psc.getPageSegmentBean();
    HttpServletRequest request = psc.getHttpServletRequest();
    // The parent controller updates the form first, and only then does this bean read its own
    // fields from the request.
    super.updateForm(psc);

    if (bean instanceof SystemBasedMetricPageViewBean)
    {
      // Only update when the request is for us
      if(!GenSvcUtil.updateFormRequired(request))
      {
        SystemBasedMetricPageViewBean sBean = (SystemBasedMetricPageViewBean)bean;
        sBean.updateForm(request);
      }
    }
  }

  /**
   * Handle a page segment event and optionally return a new target page
   *
   * @param psc Page segment controller
   *
   * @returns The new PageForward
   */
  protected PageForward handleEvent(PageSegmentContext psc)
  {
    Object bean = psc.getPageSegmentBean();
    PageForward newPage = null;

    if (bean instanceof SystemBasedMetricPageViewBean)
    {
      HttpServletRequest request = psc.getHttpServletRequest();

      String event = request.getParameter("event");
      if (m_log.isDebugEnabled()) m_log.debug("GenSvcSystemBasedMetricPageSegController.handleEvent: "  + event);
      SystemBasedMetricPageViewBean sBean = (SystemBasedMetricPageViewBean)bean;

      // A missing "event" parameter matches none of the string comparisons, but the "deps" table
      // check below still runs.
      if ("targetTypeChanged".equals(event))
      {
        newPage = handleTargetTypeChanged(request, sBean);
      }
      else if ("componentsFilterChanged".equals(event))
      {
        newPage = handleFilterChanged(request, sBean);
      }
      else if (GenSvcUtil.isTableEvent(request, "deps"))
      {
        GenSvcUtil.handleTableEvent(request, "deps", sBean.getTableData());
      }
      else if ("handleLaunch".equals(event))
      {
        newPage = handleLaunchMetricSelector(request, sBean);
      }
      else if ("processSelectedMetrics".equals(event))
      {
        newPage = handleProcessSelectedMetrics(request, sBean);
      }
    }

    // Every handler here returns either null or a forward, so a null result hands the event on to
    // the parent controller.
    if (newPage != null)
    {
      return newPage;
    }
    else
    {
      return super.handleEvent(psc);
    }
  }

  private PageForward handleFilterChanged(HttpServletRequest request,
      SystemBasedMetricPageViewBean sBean)
  {
    if (sBean == null) return null;
    
    String componentsFilter = request.getParameter("componentsFilter");
    if (componentsFilter != null)
    {
      sBean.selectComponentFilter(request, componentsFilter);
    }
    return null;
  }

  private PageForward handleTargetTypeChanged(HttpServletRequest request,
      SystemBasedMetricPageViewBean sBean)
  {
    if (sBean == null) return null;
    
    String targetType = request.getParameter("aggTargetType");
    if (targetType != null)
    {
      OracleConnection conn = null;
      try
      {
        // A new connection is opened on each call and closed in the finally block. A
        // GenSvcException goes to the shared exception handler, and the user stays on this page.
        conn = GenSvcUtil.getConnection(request);

        sBean.selectTargetType(request, conn, targetType, true);
      }
      catch (GenSvcException ex)
      {
        GenSvcUtil.handleException(request, ex);
      }
      finally
      {
        JDBCUtil.close(conn);
      }
    }
    return null;
  }

  private PageForward handleLaunchMetricSelector(HttpServletRequest request,
      SystemBasedMetricPageViewBean sBean)
  {
    if (sBean == null) return null;
    
    // Capture the current form values before leaving the page
    sBean.updateForm(request);
    String lovId = request.getParameter("lovId");

    // The return URL carries event=processSelectedMetrics along with the lovId and metricKeyValue.
    // When the selector page returns, handleProcessSelectedMetrics handles the result.
    Map returnProps = new HashMap();

    returnProps.put("lovId", lovId);

    returnProps.put("event", "processSelectedMetrics");
    returnProps.put("metricKeyValue", request.getParameter("metricKeyValue"));

    String returnUrl = GenSvcUtil.getReturnURL(request, returnProps);

    if (m_log.isDebugEnabled()) m_log.debug("returnUrl is " + returnUrl);

    Map props = new HashMap();
    // set default target type, will get overridden if this is a table call
    props.put("type", sBean.getTargetType());
    // Check the lov id to see if it is a table call
    String targetPrefix = "deps:objects:";
    // A table-row lovId names its row after the prefix. For example, "deps:objects:3" parses to
    // row 3, and that row's target name and type replace the default type. A suffix that does not
    // parse becomes -1, and the defaults are kept.
    if (lovId.startsWith(targetPrefix))
    {
      String index =
          lovId.substring(targetPrefix.length());
      int i;
      try
      {
        i = Integer.parseInt(index);
      }
      catch (NumberFormatException e)
      {
        i = -1;
      }
      if (i != -1)
      {
        TargetData member = sBean.getTargetFromTable(i);
        if (member != null)
        {
          props.put("target", member.getTargetName());
          // Set the target type to that of the selected table row
          props.put("type", member.getTargetType());
        }
      }
    }
    else if("objects".equals(lovId))
    {
      // The "objects" lovId uses the bean's single dependency selection and tells the selector to
      // allow only one choice.
      String targetName = sBean.getSingleDepSelection();
      props.put("target", targetName);
      props.put("type", sBean.getTargetType());
      props.put("singleSelection", "true");
    }

    props.put("metric", sBean.getMetricName());
    props.put("metricColumn", sBean.getMetricColumn());

    props.put("returnUrl", returnUrl);
    // The selector URL is the console servlet path followed by "notif/selectKeyValues", with props
    // encoded into the URL by URLUtil.getURL.
    String lovUrl =  EMServletUtil.getConsoleServletPath(request.getSession().getServletContext()) + "/" + URLUtil.getURL("notif/selectKeyValues", props);

    if (m_log.isDebugEnabled())  m_log.debug("lovUrl is " + lovUrl);
    return new PageForward(lovUrl, true);
  }

  private PageForward handleProcessSelectedMetrics(HttpServletRequest request,
      SystemBasedMetricPageViewBean sBean)
  {
    // The message is only peeked here. It is consumed only when its body is a Map, so messages of
    // any other type are left in place.
    InterPageMessage ipm = MessageManager.peekMessage(request);
    if(ipm != null)
    {
      Object body = ipm.getBody();
      if(body instanceof Map)
      {
        MessageManager.consumeMessage(request);
        Map dataFromPopup = (Map)body;
        String metricNameColumn = (String)dataFromPopup.get("metricNameColumn");
        ArrayList keyValuesWithSelection = (ArrayList)dataFromPopup.get("keyValuesWithSelection");
        if (m_log.isDebugEnabled()) m_log.debug("metricNameColumn=" + metricNameColumn);

        // Joins the selected key values with commas. For example, ["a","b","c"] becomes "a,b,c",
        // and an empty list gives "".
        StringBuffer selectedKeyValues = new StringBuffer();
        String sep = "";
        for (int i=0; i < keyValuesWithSelection.size(); i++)
        {
          String keyValue = (String)keyValuesWithSelection.get(i);
          selectedKeyValues.append(sep);
          selectedKeyValues.append(keyValue);
          if (sep.length() == 0) sep = ",";
        }
        // The lovId comes back through the return URL built in handleLaunchMetricSelector, which
        // tells the bean which field to fill.
        String lovId = request.getParameter("lovId");
        if (lovId != null)
        {
          sBean.processSelectedMetrics(lovId, selectedKeyValues.toString());
        }
      }
    }
    return null;
  }
  private final static Category m_log = Category.getInstance(GenSvcSystemBasedMetricPageSegController.class);
}
