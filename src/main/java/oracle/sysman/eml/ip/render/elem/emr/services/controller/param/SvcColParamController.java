/*
 * Maps five dashboard column flags between the request, the element's saved parameter map and the
 * page bean. updateForm writes the submitted flags into the parameter map, but only when the form
 * was refreshed and the event is "ok". prepareData picks its values from one of three places: the
 * request on a refresh, otherwise the saved map, otherwise the default "1" for every column. It
 * then turns each value into a "true" or "false" string on the bean. saveCurrentParameterSettings
 * does nothing beyond calling updateForm.
 */
package oracle.sysman.eml.ip.render.elem.emr.services.controller.param;

import java.sql.Connection;
import java.util.HashMap;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.eml.ip.render.elem.ElemRenderContext;
import oracle.sysman.eml.ip.render.elem.ParamController;
import oracle.sysman.eml.ip.render.elem.emr.services.bean.ServiceColumnsBean;
import oracle.sysman.eml.ip.render.elem.emr.services.util.SLUtil;

import org.apache.log4j.Category;

/**
 * This class is controller for svcColParam.jsp.
 * 
 */

public class SvcColParamController extends ParamController {

  // Category for log messages
  private static Category s_log = Category.getInstance( SvcColParamController.class );

  // Constant JSP page path
  private static final String PAGE_PATH = "/ip/render/elem/emr/services/param/svcColParam.jsp";

  /**
   * These names serve both as request parameter names and as parameter map keys, so the form field
   * names must match them exactly, including case.
   */
  private static final String STATUS = "status";
  private static final String PERFORMANCE = "Performance";
  private static final String USAGE = "Usage";
  private static final String BUSINESS = "Business";
  private static final String COMPONENTS = "components";
  private static final String SERVICE_LEVEL = "servicelevel";
  private static final String SERVICE_NAME = "service";
  /**
   * The bean setters take these strings rather than booleans.
   */
  private static final String TRUE = "true";
  private static final String FALSE = "false";


  /**
   * Creates the pageSegmentBean
   * @param pageSegmentCtx PageSegmentContext
   * @param create boolean flag
   * @return pageSegmentBean Object
   */
  public Object getPageSegmentBean(PageSegmentContext pageSegmentCtx, boolean create) {
    // A fresh bean is returned on every call, whatever the create flag says.
    return new ServiceColumnsBean();
  }

  /**
   * Updates the page segment bean.
   * @param pageSegmentCtx PageSegmentContext
   */
  public void updateForm(PageSegmentContext pageSegmentCtx) {
    
    // There is no catch in this method, so a failure to get the context or its map ends the call
    // with an exception, unlike prepareData.
    ElemRenderContext elemCtx = ElemRenderContext.getElemRenderContext(pageSegmentCtx);
    HashMap paramMap = elemCtx.getParameters();
    String eventname = null;

    String statusParam        = null;
    String performanceParam   = null;
    String usageParam         = null;
    String serviceLevelParam  = null;
    String componentsParam    = null;
    String servicenameParam   = null;

    HttpServletRequest req = pageSegmentCtx.getHttpServletRequest();
    // A request without formRefresh, such as the first load of the page, leaves the parameter map
    // untouched.
    if (req.getParameter("formRefresh") != null) {
      statusParam       = req.getParameter(STATUS);
      performanceParam  = req.getParameter(PERFORMANCE);
      usageParam        = req.getParameter(USAGE);
      componentsParam   = req.getParameter(COMPONENTS);
      serviceLevelParam = req.getParameter(SERVICE_LEVEL);

      // The comparison ignores case, so "OK" and "Ok" also save.
      eventname = req.getParameter("event");

      // A form posted without an "event" parameter is not treated as "ok".
      if (eventname != null && (eventname.toLowerCase()).equals("ok")) {
        // process the HTTP request parameters after the "ok" button is clicked
        if (statusParam != null)
          paramMap.put(STATUS, statusParam);
        else
          paramMap.put(STATUS, "0"); // "0" marks the column as not shown
                
        // As with status, a field missing from the request is stored as "0", so after an OK the
        // map holds all five keys.
        if(performanceParam != null)
          paramMap.put(PERFORMANCE, performanceParam);
        else
          paramMap.put(PERFORMANCE, "0");
                
        if (usageParam != null)
          paramMap.put(USAGE, usageParam); 
        else
          paramMap.put( USAGE, "0" );

        if (serviceLevelParam != null)
          paramMap.put( SERVICE_LEVEL, serviceLevelParam );
        else
          paramMap.put( SERVICE_LEVEL, "0" );
                
        if (componentsParam != null)
          paramMap.put(COMPONENTS, componentsParam );
        else
         paramMap.put(COMPONENTS, "0");
      }
    }
  }

  /**
   * Prepares data for display. Updates the page segment bean with the data to be
   * displayed
   * @param pageSegmentCtx the page segment context
   * @return PageForward
   */
  public PageForward prepareData(PageSegmentContext pageSegmentCtx) {
        
    try {
      ElemRenderContext elemCtx = ElemRenderContext.getElemRenderContext(pageSegmentCtx);
      ServiceColumnsBean bean = (ServiceColumnsBean)pageSegmentCtx.getPageSegmentBean();

      HttpServletRequest req = pageSegmentCtx.getHttpServletRequest();

      String statusValue        = null;
      String performanceValue   = null;
      String usageValue         = null;
      String servicelevelValue  = null;
      String componentsValue    = null;
      String servicenameValue   = null;
      // A refreshed form shows the request values, so unsaved edits survive the refresh; otherwise
      // the saved map is shown.
      if(req.getParameter("formRefresh") == null)//Setting the Default Values
       {
        if(elemCtx.getParameters() !=null)
         {
          statusValue       = (String)elemCtx.getParameters().get(STATUS);
          performanceValue  = (String)elemCtx.getParameters().get(PERFORMANCE);
          usageValue        = (String)elemCtx.getParameters().get(USAGE);
          servicelevelValue = (String)elemCtx.getParameters().get(SERVICE_LEVEL);
          componentsValue   = (String)elemCtx.getParameters().get(COMPONENTS);
          servicenameValue  = "1";
                    
          // A missing status key is taken to mean nothing was ever saved, and all columns then
          // default to "1". For example, a map holding only PERFORMANCE="0" still shows
          // performance as on.
          if(statusValue == null)
          {
            statusValue       = "1";
            performanceValue  = "1";
            usageValue        = "1";
            servicelevelValue = "1";
            componentsValue   = "1";
            servicenameValue  = "1";
          }
        }
        else
        {
          statusValue       = "1";
          performanceValue  = "1";
          usageValue        = "1";
          servicelevelValue = "1";
          componentsValue   = "1";
          servicenameValue  = "1";
        }
       }
      else
       {
        // No defaults are applied here, so a parameter missing from the request stays null and is
        // shown as "false" below.
        statusValue       = req.getParameter(STATUS);
        performanceValue  = req.getParameter(PERFORMANCE);
        usageValue        = req.getParameter(USAGE);
        componentsValue   = req.getParameter(COMPONENTS);
        servicelevelValue = req.getParameter(SERVICE_LEVEL);
       }
      SLUtil.logDebugMsg( s_log, "Service Dashboard Columns Values from Element Context:" );
      SLUtil.logDebugMsg( s_log,"status---" + statusValue);
      SLUtil.logDebugMsg( s_log,"Performance---" + performanceValue);
      SLUtil.logDebugMsg( s_log,"Usage---" + usageValue);
      SLUtil.logDebugMsg( s_log,"components---" + componentsValue);
      SLUtil.logDebugMsg( s_log,"servicelevel---" + servicelevelValue); 

      // Only the exact string "1" turns a column on. Null, "0" or any other text, such as "yes",
      // gives "false".
      if ( statusValue != null && statusValue.equals("1")) {
        bean.setColStatusValue( TRUE );
      } else {
        bean.setColStatusValue( FALSE );
      }

      if ( performanceValue != null && performanceValue.equals("1")) {
        bean.setColPerformanceValue( TRUE );
      } else {
        bean.setColPerformanceValue( FALSE );
      }
            
      if ( usageValue != null && usageValue.equals("1")) {
        bean.setColUsageValue( TRUE );
      } else {
        bean.setColUsageValue( FALSE );
      }

      if ( servicelevelValue != null && servicelevelValue.equals("1")) {
        bean.setColServiceLevelValue( TRUE );
      } else {
        bean.setColServiceLevelValue( FALSE );
      }

      if ( componentsValue != null && componentsValue.equals("1")) {
        bean.setColComponentsValue( TRUE );
      } else {
        bean.setColComponentsValue( FALSE );
      }
    } catch (Exception e) {
      // The exception is printed and swallowed, so the page still renders with whatever bean
      // values were set before the failure.
      e.printStackTrace();
    }

    // Every path returns null, whether or not an exception occurred.
    return null;  		
  }

  /**
   * Saves the changes to the Report segment.
   * @param pageSegmentCtx PageSegmentContext
   */
  public void saveCurrentParameterSettings(PageSegmentContext pageSegmentCtx) {
    // Saving depends entirely on updateForm, so nothing is stored unless the request carries
    // formRefresh and an "ok" event.
    updateForm(pageSegmentCtx);
  }
  
  /**
   * Returns the path to the JSP page corresponding to the page segment
   * @return PAGE_PATH path to the associated JSP page
   */
  public String getPagePath() {
  	return PAGE_PATH;
  }
    
  /**
   * @param req HttpServletRequest
   * @return con Connection
   */
  private Connection getConnection(HttpServletRequest req) {
    // Gets a database connection from the ConnectionService registered in the servlet context. If
    // the lookup or getConnection throws, the exception is printed and null is returned.
    Connection con = null;
    ServletContext context=req.getSession(false).getServletContext();
    try {
    	ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
      con = connSrv.getConnection( req );
    } catch (Exception e) {
    	e.printStackTrace();
    }
    return con;
  }
}
