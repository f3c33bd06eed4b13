/*
 * Prepares the service-level details page segment by building an SLViolationsBean, choosing a JSP
 * by whether an element render context exists, and recording service names, types and duration
 * lists in session maps keyed by a report element id. prepareData drives the flow: it calls
 * renderConsole when there is no render context, renderForDash when a combo index arrives and a
 * duration map is already in session, and otherwise renderStandAlone. Each helper sets instance
 * fields (reportIdElemId, durationIndex_str, fromElement, durationMap) that prepareData then reads
 * to pick the selected duration and merge it with the defaults. Once setDataFromStore has run,
 * only an informational scheduling message is shown. Failures are written into the bean, and
 * prepareData always returns null.
 */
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
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ip.render.elem.ElemController;
import oracle.sysman.eml.ip.render.elem.ElemRenderContext;
import oracle.sysman.eml.ip.render.elem.emr.services.bean.SLViolationsBean;
import oracle.sysman.eml.ip.render.elem.emr.services.util.SLUtil;
import oracle.sysman.eml.ip.render.elem.emr.services.util.ServiceStatusUtil;
import oracle.sysman.eml.ip.render.reg.IPTarget;
import oracle.sysman.resources.eml.ip.emr.services.ServicesMsg;

import org.apache.log4j.Category;

public class SLDetailsRenderController extends ElemController
{
  /**
   * Set by prepareData and returned by getPagePath, so getPagePath yields null until prepareData
   * has run.
   */
  private String                  renderURL       = null;
  private ElemRenderContext renderCtx       = null;
  /**
   * Key into the three session maps for this element, set by renderForDash or renderStandAlone
   * before prepareData reads it.
   */
  private String                  reportIdElemId  = null; 
  private static Category     m_log           = Category.getInstance(SLDetailsRenderController.class);
  private String                  slDetailsHeader = null;
  /**
   * Map key used in place of a report element id when the page is opened from the console with
   * request parameters only.
   */
  public static final String      SL_DETAILS_CONSOLE = "slDetailsConsole";
  private static Category         s_log = Category.getInstance(SLDetailsRenderController.class);
  private HttpServletRequest      request           = null;
  private HttpServletResponse     response          = null;
  private HttpSession             session           = null;
  /**
   * Index into the duration list, kept as a string and parsed with Integer.parseInt, so a
   * non-numeric value fails into the catch block.
   */
  private String                  durationIndex_str = "0";
  private String                  comboIndex_str    = "0";
  /**
   * True when the element's own parameters supplied the durations (renderStandAlone) and false for
   * a dashboard drill-in (renderForDash); it decides which list the selected duration is read
   * from.
   */
  private boolean                 fromElement       = false; 
  /**
   * Mirror of the session attribute slNumDurationList: report element id to an ArrayList of
   * duration strings.
   */
  private HashMap                 durationMap       = null;
  /**
   * Set once stored data is handed back; after that prepareData only shows a scheduling message.
   */
  private boolean                     m_stored                      = false;

  public Object getPageSegmentBean(PageSegmentContext pageSegmentContext, 
                                   boolean                    isEditMode)
  {
    return new SLViolationsBean();
  }

  public PageForward prepareData(PageSegmentContext pageSegmentContext)
  {
    ResourceBundle  slRB   = null;
    SLViolationsBean    dataBean = new SLViolationsBean();

    try
    {
      request    = pageSegmentContext.getHttpServletRequest();
      response   = pageSegmentContext.getHttpServletResponse();
      slRB       = NLSUtil.getBundle(ServicesMsg.class.getName(),request);
      pageSegmentContext.setPageSegmentBean(dataBean);
      dataBean.setShowNames(false);

      // Three built-in duration entries; session entries are merged into this list further down.
      ArrayList slDurationList_default = SLUtil.getList("0:0;0:1;0:2", ";");
      ArrayList slDurationList_session = null ;
      session = request.getSession();
      String rptIdElemId = null;
      int elemNum = 0;

      renderCtx = ElemRenderContext.getElemRenderContext(pageSegmentContext);

      // Read before the branches so renderConsole and renderStandAlone add to the existing map
      // instead of replacing it.
      durationMap = (HashMap)session.getAttribute("slNumDurationList");

      if(renderCtx != null)
      {
        renderURL = "/ip/render/elem/emr/services/render/slDetailsRender.jsp";
        dataBean.setFromConsole(false);
      }
      else
      {
        renderURL = "/target/svclvl/slDetailsRenderConsole.jsp";
        dataBean.setFromConsole(true);
      }

       // Checked after renderURL is set so getPagePath still names a page when only the message is
       // rendered.
       if(m_stored)
      {
        dataBean.setErrorWithString(request,slRB.getString("SCHEDULE_ERROR_MSG"),"info");
                                         
        return null;
      } 
                                      
      if(renderCtx != null)
      {
        if (renderCtx.isPrintablePage())
        {
          ServiceStatusUtil.generateOnlineURLMessage(request,renderCtx);  
        }
        else
        {
          ServiceStatusUtil.setHeaderImage(request,renderCtx);

          ServiceStatusUtil.generateDashboardGlobalLinks(request,response, renderCtx,"info_pub_gc_cs_svc_details");
        }
      }

      // With no render context, renderConsole must succeed; rptIdElemId stays null and elemNum
      // stays 0 on this path.
      if(renderCtx == null)
      {              
       if(!renderConsole(dataBean,slRB)) return null;      
      }
      else
      {
        rptIdElemId = SLUtil.getReportIdElementId(renderCtx);
        SLUtil.storeURLParamsInSession(rptIdElemId, request);
        elemNum = SLUtil.getElemNum(rptIdElemId, request);      
      }

      // The duration parameter name carries the element number, e.g. durationIndex0 when elemNum
      // is 0.
      String   comboIndexReq    = SLUtil.getParamValue("comboIndex",rptIdElemId,request);
      String   durIndexReq      = SLUtil.getParamValue("durationIndex"+elemNum,rptIdElemId,request);

      // A combo index plus an existing duration map marks a drill-in from the table page; both
      // dashboard session lists must already exist or the invocation is rejected.
      if((comboIndexReq != null) && (durationMap != null))
      {
        if((session.getAttribute("dashboardTypeList") == null) || (session.getAttribute("dashboardServiceList") == null))
        {
         setErrorInBean(dataBean, slRB, "INVALID_INVOCATION", "INVALID_PAGE_INVOCATION");
         return null;
        }
        renderForDash(dataBean, comboIndexReq, durIndexReq, rptIdElemId);
      }
      else 
        if (!renderStandAlone(pageSegmentContext,dataBean,slRB,durIndexReq)) return null;       

      // May be null when no list has been stored for this element yet.
      if(durationMap != null) slDurationList_session = (ArrayList)durationMap.get(reportIdElemId);
      int durationIndex;       
      String selectedDuration = null;
    
      // Dashboard path: the index selects from the list already held in session for this element.
      if((durationIndex_str != null) && !(durationIndex_str.equals("")) && !fromElement)
      {
        durationIndex = Integer.parseInt(durationIndex_str);
        selectedDuration =  (String) slDurationList_session.get(durationIndex);
      }

      // Appends session entries missing from the defaults, keeping order; session ["0:1","1:5"]
      // turns the defaults into ["0:0","0:1","0:2","1:5"].
      if(slDurationList_session != null)
      {
        for( int i=0 ; i< slDurationList_session.size() ; i++)
        {
          if(!slDurationList_default.contains(slDurationList_session.get(i))) slDurationList_default.add(slDurationList_session.get(i));    
        }
      }
      else
      {
        // From here both variables point to the same default list.
        slDurationList_session = slDurationList_default;    
      }

      // Element path: the index selects from the merged list, or the first entry is used when no
      // index came in (renderStandAlone copies the request value, which may be null).
      if(fromElement)
      {
        if((durationIndex_str != null) && !(durationIndex_str.equals("")))
        {
          durationIndex = Integer.parseInt(durationIndex_str);
          selectedDuration =  (String) slDurationList_default.get(durationIndex);
        }
        else
        {
          selectedDuration =  (String) slDurationList_session.get(0);
        }           
      }

      // Re-read from session before writing the merged list back under this element's key.
      durationMap = (HashMap)session.getAttribute("slNumDurationList");
      if(durationMap == null) durationMap = new HashMap();
      durationMap.put(reportIdElemId,slDurationList_default);
      session.setAttribute("slNumDurationList",durationMap);

      // Position of the selected duration in the merged list; for "1:5" in the example above this
      // is "3", and indexOf gives "-1" when no match is found.
      dataBean.setDurationIndex_str(new Integer(slDurationList_default.indexOf(selectedDuration)).toString());
      dataBean.setReportIdElemId(reportIdElemId);
      dataBean.setDashRep(SLUtil.getParamValue("dashRep",rptIdElemId,request));

      // A non-empty dashRep parameter marks the page as drilled down from a dashboard report.
      if((dataBean.getDashRep() != null) && !((dataBean.getDashRep()).equals("")))
      {
        dataBean.setDrilledDown(true);
        SLUtil.logDebugMsg(m_log, "EMR : dataBean.getDashRep() "+dataBean.getDashRep()+"from req "+SLUtil.getParamValue("dashRep",rptIdElemId,request));
      }
      else
      {
        dataBean.setDrilledDown(false);
        SLUtil.logDebugMsg(m_log, "EMR : dataBean.getDashRep() "+dataBean.getDashRep()+" from req "+SLUtil.getParamValue("dashRep",rptIdElemId,request));
      }

      dataBean.populateBean(pageSegmentContext);
    }
    catch(Exception e)
    {
      e.printStackTrace();
      slRB = NLSUtil.getBundle(ServicesMsg.class.getName(),pageSegmentContext.getHttpServletRequest());
      dataBean.setErrorStrings(null,
                               pageSegmentContext.getHttpServletRequest(),
                               slRB.getString("INTERNAL_SERVER_ERROR"),
                               slRB.getString("INTERNAL_SERVER_ERROR_DET"),
                               "error");
    }
    return null;
  }
  
  /**
   * A non-null placeholder is enough; setDataFromStore only notes that data came back.
   */
  public Serializable getDataToStore(PageSegmentContext pageSegmentContext)
  {
    return " ";
  }

  public void setDataFromStore(PageSegmentContext pageSegmentContext,
                                                 Object                       data) 
  {
    m_stored = true;
  }

  public String getPagePath()
  {
    return(renderURL);
  }

  /**
   * Needs both serviceName and serviceType request parameters; it stores one-entry name and type
   * lists under SL_DETAILS_CONSOLE and resets the durations to the three defaults with index "0".
   * Otherwise it sets an error in the bean and returns false so prepareData stops.
   */
  private boolean renderConsole(SLViolationsBean dataBean, ResourceBundle slRB)
  {
    dataBean.setFromConsole(true);
    Help.setHelpTopic(request,"info_pub_gc_cs_svc_details"); 

    String     svcNameReq = request.getParameter("serviceName");
    String     svcTypeReq = request.getParameter("serviceType");

    if((svcNameReq != null) && (svcTypeReq != null))
    {
      ArrayList nameListSess = new ArrayList();
      nameListSess.add(svcNameReq);
  
      ArrayList typeListSess = new ArrayList();
      typeListSess.add(svcTypeReq);
  
      HashMap       svcMap    = (HashMap)session.getAttribute("dashboardServiceList");
      if(svcMap == null) svcMap = new HashMap();
      svcMap.put(SL_DETAILS_CONSOLE,nameListSess);
  
      HashMap       typeMap   = (HashMap)session.getAttribute("dashboardTypeList");
      if(typeMap == null) typeMap = new HashMap();
      typeMap.put(SL_DETAILS_CONSOLE,typeListSess);
  
      session.setAttribute("dashboardServiceList",svcMap);
      session.setAttribute("dashboardTypeList",typeMap);
  
      ArrayList sess_dur_list = new ArrayList();
      sess_dur_list.add("0:0");
      sess_dur_list.add("0:1");
      sess_dur_list.add("0:2");
  
      durationIndex_str = "0";
      if(durationMap == null) durationMap = new HashMap();
      durationMap.put(SL_DETAILS_CONSOLE,sess_dur_list);
      session.setAttribute("slNumDurationList",durationMap);
      return true;
    }
    else
    {
      setErrorInBean(dataBean, slRB, "INPUT_PARAM_REQD", "NO_SERVICE_TIMERANGE_SELECTED");
      return false;
    }
  }

  /**
   * Takes the element id from the request, falling back to SL_DETAILS_CONSOLE, and copies the
   * combo and duration indexes into fields, defaulting each to "0"; fromElement is cleared so the
   * dashboard list is used.
   */
  private void renderForDash(SLViolationsBean dataBean, String comboIndexReq, String durIndexReq, String rptIdElemId)
  {
    SLUtil.logDebugMsg(m_log, "EMR : setting combo index from SL Table page "+comboIndexReq);

    if(SLUtil.getParamValue("reportIdElemId",rptIdElemId,request) != null)
    {
      reportIdElemId = SLUtil.getParamValue("reportIdElemId",rptIdElemId,request);
    }
    else
    {
      reportIdElemId = SL_DETAILS_CONSOLE;
    }

    if(comboIndexReq != null)
    {
      comboIndex_str    = comboIndexReq;
    }
    else
    {
      comboIndex_str    = "0";
    }
    dataBean.setComboIndex_str(comboIndex_str);
    fromElement = false;
    if(durIndexReq != null)
    {
      durationIndex_str = durIndexReq;
    }
    else
    {
      durationIndex_str = "0";
    }

  }

  /**
   * Looks up the bundle for the current request and writes both localized strings as an error.
   */
  private void setErrorInBean(SLViolationsBean dataBean, ResourceBundle slRB, String errTitle, String errMessage)
  {
    slRB = NLSUtil.getBundle(ServicesMsg.class.getName(),request);
    dataBean.setErrorStrings(null,
                             request,
                             slRB.getString(errTitle),
                             slRB.getString(errMessage),
                             "error");
  }

  /**
   * Fills the session name and type lists from the render context's targets, or from its
   * delimitedServiceCombo parameter, and stores the element's duration list when one is
   * configured. Returns false with an error in the bean when neither targets nor combo exist, or
   * when there is no render context.
   */
  private boolean renderStandAlone(PageSegmentContext pageSegmentContext, SLViolationsBean dataBean, 
             ResourceBundle slRB, String durIndexReq)
  {
    String     delimitedString = null;
    HashMap    paramMap        = null;
    reportIdElemId = SLUtil.getReportIdElementId(ElemRenderContext.getElemRenderContext(pageSegmentContext));
    SLUtil.logDebugMsg(m_log,"EMR : from IP reportIdElemId "+reportIdElemId);

    if(renderCtx != null)
    {
      paramMap = renderCtx.getParameters();
      //backup duration
      paramMap.put("delimitedTimeRanges",paramMap.get("duration"));
      paramMap = SLUtil.updateParamMap(renderCtx, request);
      //replace duration with backed up delimited time ranges
      paramMap.put("duration",paramMap.get("delimitedTimeRanges"));
      // An empty or missing report time zone falls back to the JVM default zone ID.
      delimitedString = (String)paramMap.get("rptTZ");
      if( delimitedString != null && !(delimitedString.equals("") ))
      {
        dataBean.setRepTimezone(delimitedString);
      }
      else
      {
        dataBean.setRepTimezone(TimeZone.getDefault().getID());
      }     

      ArrayList  nameListSess = new ArrayList();
      ArrayList  typeListSess = new ArrayList();

      IPTarget[] targets  =  renderCtx.getTargets();
 
      if (renderCtx.getTargets() != null) 
      {                       
        for( int i=0 ; i< targets.length ; i++)
        {
	  SLUtil.logDebugMsg(m_log,"EMR : from dana's tgt selector name "+targets[i].getName());
	  SLUtil.logDebugMsg(m_log,"EMR : from dana's tgt selector type "+targets[i].getType());
	  String  name = targets[i].getName(); 
	  String  tgtType = targets[i].getType();
	  nameListSess.add(name);
	  typeListSess.add(tgtType);
	}
      }
      else
      {
        // Without targets or a service combo there is nothing to show, so setErrMsg reports it and
        // rendering stops.
        if (renderCtx.getParameters().get("delimitedServiceCombo") == null)
        {
          setErrMsg(request,slRB,dataBean);
	  return false;
        }
	// Each entry is split at the first colon: "svcA:web" gives name svcA and type web.
	ArrayList combo = SLUtil.getList((String)renderCtx.getParameters().get("delimitedServiceCombo"),";"); 
	for (int i=0;i<combo.size();i++)
        {
	  String comboString = (String)combo.get(i);
          String  name = comboString.substring(0,comboString.indexOf(":"));
          String  tgtType = comboString.substring(comboString.indexOf(":")+1,comboString.length());
	  nameListSess.add(name);
	  typeListSess.add(tgtType);
	}
      }

      HashMap       svcMap    = (HashMap)session.getAttribute("dashboardServiceList");
      if(svcMap == null) svcMap = new HashMap();
      svcMap.put(reportIdElemId,nameListSess);

      HashMap       typeMap   = (HashMap)session.getAttribute("dashboardTypeList");
      if(typeMap == null) typeMap = new HashMap();
      typeMap.put(reportIdElemId,typeListSess);
      SLUtil.logDebugMsg(m_log,"EMR : typeListSess "+typeListSess);

      session.setAttribute("dashboardServiceList",svcMap);
      session.setAttribute("dashboardTypeList",typeMap);

      dataBean.setComboIndex_str("0");
      delimitedString = (String)paramMap.get("duration");
      // May be null; prepareData then picks the first duration entry.
      durationIndex_str = durIndexReq;
      if( delimitedString != null )
      {
        if(durationMap == null) durationMap = new HashMap();
        durationMap.put(reportIdElemId,SLUtil.getList(delimitedString,";"));
        session.setAttribute("slNumDurationList",durationMap);
      }

      dataBean.setShowNames(false);
      fromElement = true;

      // The header text comes from the element's own parameters and is passed to the bean
      // unchanged.
      slDetailsHeader = (String)paramMap.get("oracle.sysman.eml.ip.render.elem.headerParam");
      dataBean.setSlDetailsHeader(slDetailsHeader);
    }
    else
    {
      setErrorInBean(dataBean, slRB, "INTERNAL_SERVER_ERROR", "INTERNAL_SERVER_ERROR_DET");
      return false;
    }
    return true;
  }

  /**
   * A non-blank dashRep parameter means the drill-down request expired and yields an informational
   * message; otherwise a missing service selection is reported as an error.
   */
  public void setErrMsg(HttpServletRequest request, ResourceBundle slRB, SLViolationsBean dataBean)
  {
    String isDrillDown = request.getParameter("dashRep");
    isDrillDown = ((isDrillDown == null)?"":isDrillDown);
    isDrillDown=isDrillDown.trim();
    String errTitle = null;
    String errMessage = null;
    String errType  = null;
    if(!isDrillDown.equals(""))
    {
      errTitle = "INPUT_PARAM_EXPIRED";
      errMessage = "SC_ACCESS_ERROR";
      errType = "info";
    }
    else
    {
      errTitle = "INPUT_PARAM_REQD";
      errMessage = "NO_SERVICE_SELECTED";
      errType = "error";
    }
    if(errTitle != null && errMessage != null)
      dataBean.setErrorStrings(null,request,slRB.getString(errTitle),slRB.getString(errMessage),errType);
  }

}
