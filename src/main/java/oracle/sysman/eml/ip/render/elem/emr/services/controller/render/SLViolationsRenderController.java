package oracle.sysman.eml.ip.render.elem.emr.services.controller.render;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ip.render.elem.ElemController;
import oracle.sysman.eml.ip.render.elem.ElemRenderContext;
import oracle.sysman.eml.ip.render.elem.emr.services.bean.SLViolationsBean;
import oracle.sysman.eml.ip.render.elem.emr.services.util.SLUtil;
import oracle.sysman.eml.ip.render.elem.emr.services.util.ServiceStatusUtil;
import oracle.sysman.resources.eml.ip.emr.services.ServicesMsg;

import org.apache.log4j.Category;

/**
 * Render Controller Class for Generating Violations on EMR dashboard
 */


public class SLViolationsRenderController extends ElemController {
  private static Category s_log = Category.getInstance(SLViolationsRenderController.class);
  private static final String PAGE_PATH =
    "/ip/render/elem/emr/services/render/slViolationsRender.jsp";
  private String reportIdElemId = null;
  private static Category m_log = Category.getInstance(SLViolationsRenderController.class);
  private String m_elemName = null;
  private boolean m_stored = false;
 
  /**
   * Returns the page segment bean to be used with the violation Pages
   * @param ctx - PageSegmentContext
   * @return object : PageSegment bean for the page 
   */
   
  public Object getPageSegmentBean(PageSegmentContext ctx, boolean overlay)
  {
    return new SLViolationsBean();
  }

  /**
   * Prepares the data to be used in the violations element
   * @param ctx - PageSegmentContext
   * @return null
   */
   
  public PageForward prepareData(PageSegmentContext ctx)
  {
    ElemRenderContext  renderCtx = ElemRenderContext.getElemRenderContext(ctx);
    SLViolationsBean violationsBean = new SLViolationsBean();
    HashMap paramMap = null;
    ctx.setPageSegmentBean(violationsBean);
            
    HttpServletRequest req = ctx.getHttpServletRequest();
    HttpServletResponse response = ctx.getHttpServletResponse();
    HttpSession session = req.getSession();
    //Getting the resource bundle corresponding to the service report
    ResourceBundle slRB = NLSUtil.getBundle(ServicesMsg.class.getName(), ctx.getHttpServletRequest());
    SLUtil.logDebugMsg(m_log, "EMR : prepareData() : violations element called ");
    // Once setDataFromStore has run on this controller, every later render shows only the schedule
    // message and skips all data preparation.
    if(m_stored) {
      violationsBean.setErrorWithString(req,slRB.getString("SCHEDULE_ERROR_MSG"), "info");
      return null;
    }
    
    if (renderCtx != null)
    {
      //set the common links on the report;
      if (renderCtx.isPrintablePage())
      {
        ServiceStatusUtil.generateOnlineURLMessage(req, renderCtx);
      }
      else
      {
        ServiceStatusUtil.setHeaderImage(req, renderCtx);
        ServiceStatusUtil.generateDashboardGlobalLinks(req, response, renderCtx, "info_pub_gc_cs_svc_violation");
      }
   
      reportIdElemId = SLUtil.getReportIdElementId(renderCtx);
      req.setAttribute("reportIdElemId",reportIdElemId);
      paramMap = (HashMap)renderCtx.getParameters();
      //Get the Time Span for the chart
      paramMap.put("delimitedTimeRanges", paramMap.get("duration"));
      paramMap = (HashMap)SLUtil.updateParamMap(renderCtx, req);
      //Get the Time Span for the chart
      paramMap.put("duration", paramMap.get("delimitedTimeRanges"));
      
      // A missing time range stops rendering with an error, before any service or duration list is
      // written to the session.
      if (paramMap.get("duration") == null)
      {
        violationsBean.setErrorStrings(null, req, slRB.getString("INPUT_PARAM_REQD"),
                                         slRB.getString("NO_TIME_RANGE_SELECTED"), "error");
        return null;  
      }
      //get reporting timezone, if it is null set it to default timezone
      String delimitedString = (String)paramMap.get("rptTZ");
      // An empty or missing "rptTZ" falls back to the server's default time zone ID.
      if(delimitedString !=null && !delimitedString.equals(""))
        violationsBean.setRepTimezone(delimitedString);
      else
        violationsBean.setRepTimezone(TimeZone.getDefault().getID());
      
      //Getting values of the Service Name and Type Combo from the parammap.
       delimitedString = (String)paramMap.get("delimitedServiceCombo");
       SLUtil.logDebugMsg(m_log, "EMR : parammap returns this " + delimitedString);
      if(delimitedString != null && !delimitedString.equals(""))
      {
          // The value is a ";"-separated list of "name:type" pairs, e.g. "svcA:web;svcB:db" gives
          // names [svcA, svcB] and types [web, db].
          ArrayList combo = SLUtil.getList(delimitedString, ";");
          ArrayList nameListSess = new ArrayList();
          ArrayList typeListSess = new ArrayList();
            String comboString = null;
            String name = null;
            String tgtType = null;
              //comboString -> servicename:servicetype
              for(int i=0; i<combo.size(); i++)
              {
                 comboString = (String)(combo.get(i));
                 // Splits at the first ":" so a type may itself contain ":"; an entry with no ":"
                 // makes indexOf return -1 and substring throw.
                 name = (String)(comboString.substring(0,comboString.indexOf(":")));
                 tgtType = (String)(comboString.substring(comboString.indexOf(":") +1, comboString.length()));
                 nameListSess.add(name);
                 typeListSess.add(tgtType);
              } 
               
          //Setting the names and type into session. 
          HashMap svcMap = (HashMap) ((HttpServletRequest)req).getSession().
          getAttribute("dashboardServiceList");
          // The session maps are shared by all elements on the dashboard and keyed by report
          // element id, so each element replaces only its own entry.
          if( svcMap == null )
          {
            svcMap = new HashMap();
          }
          svcMap.put(reportIdElemId, nameListSess);
          
          HashMap typeMap = (HashMap) ((HttpServletRequest)req).getSession().
          getAttribute("dashboardTypeList");
          if( typeMap == null )
          {
            typeMap = new HashMap();
          }
          typeMap.put(reportIdElemId, typeListSess);
          // Written back even when the map came from the session, so a new map is stored on first
          // use.
          session.setAttribute("dashboardServiceList",svcMap);
          session.setAttribute("dashboardTypeList", typeMap);
        }
        else
        {
           violationsBean.setErrorStrings(null, req, slRB.getString("INPUT_PARAM_REQD"),
                                         slRB.getString("NO_SERVICE_SELECTED"), "error");
           return null;
        }
        delimitedString = (String)paramMap.get("duration");
        if(delimitedString != null)    
        {
          //Setting the durationList into session.
          HashMap durationMap = (HashMap) ((HttpServletRequest)req).getSession().
          getAttribute("slNumDurationList");
          if(durationMap == null)
            durationMap = new HashMap();
          // Stores the durations for this element, e.g. "7;31" becomes the list [7, 31]; the bean
          // starts at index 0 of that list.
          durationMap.put(reportIdElemId, SLUtil.getList(delimitedString, ";"));
          session.setAttribute("slNumDurationList", durationMap);
          //The duration index always starts at 0
          violationsBean.setDurationIndex_str("0");
          violationsBean.setReportIdElemId(reportIdElemId);
          SLUtil.logDebugMsg(m_log, "EMR : prepareData() : durationList set in session " + SLUtil.getList(delimitedString, ";"));
        }
        else
        {
          // Unreachable in practice, because a null duration already returned above.
          violationsBean.setErrorStrings(null, req, slRB.getString("INPUT_PARAM_REQD"),
                                         slRB.getString("NO_SERVICE_SELECTED"), "error");
        }
        violationsBean.setShowNames(true);
        // The element name is read from the header parameter after updateParamMap, so it comes
        // from the rebuilt map.
        m_elemName = (String)paramMap.get("oracle.sysman.eml.ip.render.elem.headerParam");
        violationsBean.setElementName(m_elemName);
        violationsBean.populateViolationsBean_session(ctx);
     }
    else
    {
      return null;
    }
    
    return null;
    
  }

  /**
   * Get Data to be stored in DaTa Storage
   * @param ctx - PageSegmentContext
   * @return Serializable : String Object
   */
   
  public Serializable getDataToStore(PageSegmentContext ctx)
  {
    // A non-null value is returned so that something is stored; its content is never read back.
    return " ";
  }
 
 
  /**
   * Marks that data was restored from Data Storage
   * @param ctx - PageSegmentContext
   * @param serializable 
   */
   
  public void setDataFromStore(PageSegmentContext ctx, Object serializable)
  {
    // Only records that stored data exists; the stored value itself is ignored.
    m_stored = true;   
  }

  /**
   * Returns page path to Violations on dashboard
   * @return String : path to the violations Page
   */
   
    public String getPagePath()
  {
    return PAGE_PATH;
  }

}
