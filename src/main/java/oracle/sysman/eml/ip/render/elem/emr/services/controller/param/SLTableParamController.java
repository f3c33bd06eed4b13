package oracle.sysman.eml.ip.render.elem.emr.services.controller.param;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ip.render.elem.ElemRenderContext;
import oracle.sysman.eml.ip.render.elem.ParamController;
import oracle.sysman.eml.ip.render.elem.emr.services.bean.SLTableBean;
import oracle.sysman.eml.ip.render.elem.emr.services.util.SLUtil;
import oracle.sysman.resources.eml.ip.emr.services.ServicesMsg;

import org.apache.log4j.Category;

public class SLTableParamController extends ParamController
{
  private static Category     s_log              = Category.getInstance(SLTableParamController.class);
  private static final String PAGE_PATH          = "/ip/render/elem/emr/services/param/slTableParam.jsp";
  private String              PAGE_ANCHOR        = "";
  private String              SEL_ROW_INDEX      = "0";
  private boolean             isError            = false;
  private String              errorMsg           = null;
  private ResourceBundle      rb                 = null;
  private HashSet             errorSet           = null;

  /**
   * This method instantiates bean of class SLTableBean 
   */   
  @Override
  public Object getPageSegmentBean(PageSegmentContext pageSegmentContext, boolean bFromSession)
  {
    return new SLTableBean();
  }

  /**
   * This method reads the time range settings entered by the user and stores them
   * in the element parameters.
   *
   * @param pageSegmentContext   pagesegment context
   */
  @Override
  public void updateForm (PageSegmentContext pageSegmentContext)
  {
    ElemRenderContext renderCtx = ElemRenderContext.getElemRenderContext(pageSegmentContext); 
    SLTableBean bean = (SLTableBean)pageSegmentContext.getPageSegmentBean();
    isError = false;
    if (renderCtx != null)
    {
      HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
      HashMap paramMap = (HashMap)renderCtx.getParameters();
      String reqParam = null;
      String strTimeRange = null;
      reqParam = request.getParameter("timeRanges");
      if (reqParam == null || reqParam.length() == 0)
      {
        paramMap.put("oldTimeRanges", null);        
        if (paramMap.get("delimitedTimeRanges") == null)
        {
          paramMap.put("delimitedTimeRanges", "0:0;0:1;0:2");
        }
        else
        {
          paramMap.put("oldTimeRanges", (String)paramMap.get("delimitedTimeRanges"));
        }        
      }
      else
      {
        paramMap.put("delimitedTimeRanges", reqParam);
      }

      reqParam = request.getParameter("tblAnchor");
      if(reqParam != null && reqParam.length() != 0)
      {
        PAGE_ANCHOR = reqParam;
      }
      reqParam = request.getParameter("selRowIndex");
      if(reqParam != null && reqParam.length() != 0)
      {
        SEL_ROW_INDEX = reqParam;
      }
      else SEL_ROW_INDEX = "0";

      reqParam = request.getParameter("event");

      if (reqParam != null && reqParam.toLowerCase().equals("cancel"))
        paramMap.put("delimitedTimeRanges", paramMap.get("oldTimeRanges"));
      else
       strTimeRange = createTimeRangesList(request);
      if(isError)
      {
      	 errorSet = new HashSet();
         ArrayList errorList = null;
         if(request.getAttribute("isError") == null)
         {
         	request.setAttribute("isError", "true");
         	errorList = new ArrayList();
         }
         else
         	errorList = (ArrayList)request.getAttribute("errorList");
         errorSet.add(errorMsg);
         errorList.add(errorMsg);
         request.setAttribute("errorList", errorList);
         rb = NLSUtil.getBundle(ServicesMsg.class.getName(), request);
         bean.setErrorStrings(null, request, rb.getString("ALERT_INVALID_OPERATION"),errorMsg, "error");   
      }
      else if(strTimeRange != null)
        paramMap.put("delimitedTimeRanges", strTimeRange);
    }
  }

  /**
   * This method initializes the data structures which would be used by the page code to display information.
   *
   * @param pageSegmentContext   pagesegment context
   * @return an immediate PageForward (or null to continue rendering this page).
   */

  @Override
  public PageForward prepareData(PageSegmentContext pageSegmentContext)
  {
    try
    {
      ElemRenderContext renderCtx = ElemRenderContext.getElemRenderContext(pageSegmentContext); 
      SLTableBean bean = (SLTableBean)pageSegmentContext.getPageSegmentBean();
      HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
      String delimitedString = null;

      if (renderCtx.getParameters() != null)
      {
        delimitedString =  (String) (renderCtx.getParameters().get("delimitedTimeRanges"));

       //Below lines will decide whether Service Level attribute should be checked or not in
       // Service Summary OCD
       if(renderCtx.getParameters().get("oracle.sysman.eml.ip.render.elem.emr.services.elemName").equals("service_dashboard"))
       {
        String servicelevelChecked = "1";
        if(request.getParameter("formRefresh") != null)
        {
          servicelevelChecked = request.getParameter("servicelevel");
        }
        else
        {
          servicelevelChecked = (String)renderCtx.getParameters().get("servicelevel");
          servicelevelChecked = (servicelevelChecked == null) ? "1" : servicelevelChecked;
        }
        bean.setServiceLevelSelected((servicelevelChecked == null)?"0":servicelevelChecked);
       }
       else
        bean.setServiceLevelSelected("1");
        if (delimitedString != null)
        {
          bean.setStrSLTimeRanges(delimitedString);
          bean.setArrlNumSLTimeRanges(SLUtil.getList(delimitedString, ";"));
          bean.setStringTimeRanges(pageSegmentContext.getHttpServletRequest());
        }
        String showMsg = null;
        rb = NLSUtil.getBundle(ServicesMsg.class.getName(), request);    
        HashMap repParamMap = null;
        if(renderCtx.getReport().getParameters() != null)
        {
         repParamMap = (HashMap)renderCtx.getReport().getParameters();
         if((repParamMap.get("oracle.sysman.eml.ip.render.elem.TimePeriodOption") != null) && (((String)repParamMap.get("oracle.sysman.eml.ip.render.elem.TimePeriodOption")).equals("true")))
          showMsg = "true";
         else 
           showMsg = "false";
        }
        pageSegmentContext.getHttpServletRequest().setAttribute("showMsg",showMsg);
        pageSegmentContext.getHttpServletRequest().setAttribute("tableAnchor", PAGE_ANCHOR);
        pageSegmentContext.getHttpServletRequest().setAttribute("selRowIndex", SEL_ROW_INDEX);
        pageSegmentContext.getHttpServletRequest().setAttribute("anchor", request.getParameter("anchor"));
      }
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    return null;
  }
  

   /**
   * This method updates the form from the request and records any error raised
   * while saving the parameters.
   *
   * @param pageSegmentContext pagesegment context
   */
  @Override
  public void saveCurrentParameterSettings (PageSegmentContext pageSegmentContext)
  {
    updateForm(pageSegmentContext);
    if (isError)
    	 pageSegmentContext.setAttribute("errorSavingParameters",errorSet);
  }

  @Override
  public String getPagePath(){
     return PAGE_PATH;
   }

  /**
   * This method creates the time range list required for SL Table Report
   *
   * @param request       http request
   */
  private String createTimeRangesList (HttpServletRequest request)
  {
    String EVENT_MOVE_UP     = "UP";//$NON-NLS-1$
    String EVENT_MOVE_DOWN   = "DOWN";//$NON-NLS-1$
    String EVENT_ADD         = "ADD";    
    String EVENT_DELETE      = "DELETE";
    String TIMERANGE_TABLE   = "timeRangeTable:";//$NON-NLS-1$
    String SELECTED_REQPARAM = TIMERANGE_TABLE + "selected";//$NON-NLS-1$
    String SEL_TIMERANGE     = "selTimeRange";
    String selIndex          = null;
    String selRowVal         = null;
    String retVal            = null;
    String event             = null;
    int timePeriodCount      = 0;  
    HashMap timePeriods      = null;
    rb = NLSUtil.getBundle(ServicesMsg.class.getName(), request);    
    if(request.getParameter(SELECTED_REQPARAM) != null)
    {
      selIndex = request.getParameter(SELECTED_REQPARAM);
      SEL_ROW_INDEX = selIndex;
      timePeriods = new HashMap();
      while(request.getParameter(TIMERANGE_TABLE + "timePeriod" + timePeriodCount + ":0") != null)
      {
        timePeriods.put("timePeriod" + timePeriodCount , request.getParameter(TIMERANGE_TABLE + "timePeriod" + timePeriodCount + ":0"));
       
        timePeriodCount++;
      }
    
    if(request.getParameter("event") != null)
    {
      event = request.getParameter("event");
      if(event.toUpperCase().equals(EVENT_DELETE))
      {
        retVal = delTableRow(timePeriods,selIndex);
        PAGE_ANCHOR = "tableAnchor";
      }
      if(event.toUpperCase().equals(EVENT_ADD))
      {
        if(request.getParameter(SEL_TIMERANGE) != null)
        {
          retVal = addTableRow(timePeriods,request.getParameter(SEL_TIMERANGE));
          PAGE_ANCHOR = "tableAnchor";
        }
      }
      if(event.toUpperCase().equals(EVENT_MOVE_UP) || event.toUpperCase().equals(EVENT_MOVE_DOWN))
      {
        retVal = moveTableRow(timePeriods,selIndex,event);
        PAGE_ANCHOR = "tableAnchor";
      }
    }
   }
    return retVal;    
    
  }

  /**
   * This method deletes the selected value from the table
   *
   * @return retStr       String of the values remaining in the table after the deletion
   */
  private String delTableRow(HashMap timePeriods,String selIndex)
  {
    String retStr = "";
    int count       = 0;
    SEL_ROW_INDEX = "0";
    if(timePeriods.size() == 1 && selIndex.equals("0"))
    {
      retStr = (String)timePeriods.get("timePeriod" + 0);
      isError = true;      
      errorMsg = rb.getString("ALERT_DELETE_LAST_ROW");
      return retStr;
    }
    else
    {
      for(count = 0;count < timePeriods.size();count++)
      {
        if(count != Integer.parseInt(selIndex))
        {
          retStr = retStr+(String)timePeriods.get("timePeriod" + count)+";";
        }
      }
    }
    
    if(retStr != null && retStr.length() > 0 )
      retStr = retStr.substring(0,retStr.length()-1);
    return retStr;    
  }
    
  /**
   * This method adds the values to the table
   *
   * @param timePeriods the HashMap containing timeperiod string
   * @param valToAdd the string representation of the value to add to the table
   * @return retStr       String of values which has be added to the table
   */
  private String addTableRow(HashMap timePeriods,String valToAdd)
  {
    String retStr  = "";
    retStr = getStrTimePeriods(timePeriods);
    retStr = retStr+valToAdd;
    SEL_ROW_INDEX = new Integer(timePeriods.size()).toString();
    return retStr;
    

  }


   /**
   * This method Moves the values of the elements from one place to other depending on the
   * value selected by the user
   *
   * @param timePeriods the HashMap containing timeperiod string
   * @param selIndex the index of the selected timePeriod from the timeperiod table
   * @param moveOp tells if the move operation need to be performed in forward or backward direction
   * @return retStr       String representation of the timeperiods after the move
   */
  private String moveTableRow(HashMap timePeriods,String selIndex,String moveOp)
  {
    String retStr                      = "";
    String EVENT_MOVE_UP               = "UP";
    String EVENT_MOVE_DOWN             = "DOWN";
    int selIntIndex                    = Integer.parseInt(selIndex);
    int moveToIntIndex                 = 0;
    if(moveOp.toUpperCase().equals(EVENT_MOVE_UP))
    {
      moveToIntIndex = selIntIndex - 1 ;
    }
    if(moveOp.toUpperCase().equals(EVENT_MOVE_DOWN))
    {
      moveToIntIndex = selIntIndex + 1;
    }
    if(moveToIntIndex >= 0 && moveToIntIndex < timePeriods.size())
    {
      SEL_ROW_INDEX = new Integer(moveToIntIndex).toString();
      retStr = getFinalStrTimePeriod(timePeriods,selIntIndex,moveToIntIndex);
    }
    else
    {
      retStr = getStrTimePeriods(timePeriods);        
      retStr = retStr.substring(0,retStr.length()-1);
      isError = true;
      errorMsg = rb.getString("ALERT_MOVE_SEL_ROW");
    }

    return retStr;
  }

  /** This method swaps the position of the selected timeperiod and the timeperiod that the user
   * decides to switch with
   *
   * @return  retStr String containing the timeperiods strings seperated by ;
   */
  private String getFinalStrTimePeriod(HashMap timePeriods,int selIntIndex,int moveToIntIndex)
  {
     String retStr = "";
    for(int count = 0;count < timePeriods.size() ;count++)
    {
      if(count == selIntIndex)
      {
        retStr = retStr+(String)timePeriods.get("timePeriod" + moveToIntIndex)+";";
      }
      else if(count == moveToIntIndex)
      {
        retStr = retStr+(String)timePeriods.get("timePeriod" + selIntIndex)+";";
      }
      else 
      {
        retStr = retStr+(String)timePeriods.get("timePeriod" + count)+";";
      }    
    }    
    if(retStr != null && retStr.length() > 0)
      retStr = retStr.substring(0,retStr.length()-1);
    return retStr;
  }

  /**
   * This method returns string representation of all the timeperiods in the HashMap,
   * each followed by ;
   *
   * @param timePeriods the HashMap containing timeperiod string
   */
  private String getStrTimePeriods(HashMap timePeriods)
  {
    String retStr = "";
    for(int count = 0;count < timePeriods.size();count++)
    {
      retStr = retStr+(String)timePeriods.get("timePeriod" + count)+";";
    }
    return retStr;
  }
}
