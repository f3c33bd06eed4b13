/*
 * Drives the compliance trend-chart tab. handleEvent first returns any forward already placed in
 * the request, then loads the browser bean from the session and marks the chart tab as selected.
 * On a "timePeriodChg" event with period "custom", it redirects to the custom-period page and
 * builds the link from the chart bean the previous request left in the session. Otherwise it
 * builds and fills a new chart bean for the requested period, puts it in both session and request,
 * and writes the browser bean back to the session.
 */
package oracle.sysman.eml.ecm.compliance;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.compliance.util.ComplianceJspUtil;

import org.apache.log4j.Category;

public class ComplianceChartController extends PageHandler
{
  private static Category logger = Category.getInstance(ComplianceChartController.class.getName());
  /**
   * Name of the request attribute where a PageForward can be placed; when one is present,
   * handleEvent returns it before doing any other work.
   */
  public static final String PAGE_FORWARD_ATTR = "fwdRqd";

	protected PageForward prepareData(PageInfo pageInfo) throws
                                                        ServletException, IOException
  {    	      
        pageInfo.setFileName("ecm/compliance/complianceChart");
        return super.prepareData(pageInfo);
  }
       
  protected PageForward handleEvent(PageInfo pageInfo)
          throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    String event = request.getParameter("event");
    
    PageForward pageFwd = getPageForward(pageInfo);
    if (pageFwd != null)
    {
      return pageFwd;
    }

    ComplianceBrowserJspBean dataBean = getComplianceBrowserJspBean(pageInfo);
    if (dataBean == null) 
    {
      // Returning null here comes after getComplianceBrowserJspBean has already posted the
      // page-expired message box.
      return null;
    }

    int nodeType=dataBean.getDetailsPageData().getSelectedNodeType();      
    dataBean.getDetailsPageData().setSelectedTabName("chartTab");
    // rule nodes (type 3) use tab 2, other nodes use tab 1
    if (nodeType == 3)
    {
      dataBean.getDetailsPageData().setSelectedTab(2);
    }
    else
    {
      dataBean.getDetailsPageData().setSelectedTab(1);
    }
    
	    if (event != null && event.equals("timePeriodChg"))
	       {
		 String timePeriod = request.getParameter("timePeriod");
		 if (null != timePeriod && timePeriod.equals("custom"))
		    {
		       HttpSession session = request.getSession(true);
		       ComplianceChartJspBean bean = (ComplianceChartJspBean) session.getAttribute("complianceChartJspBean");
		       
		       // The chart bean is read before getBean runs for this request, so it still
		       // describes the period shown previously, and that period becomes "prevTimePeriod"
		       // on the custom-period page.
		       pageFwd = new PageForward(getTrendCustomPeriodPage(pageInfo, bean), true);
		       return(pageFwd);
		    }
	       }

      setRequestAttributes(pageInfo, dataBean);
      setComplianceBrowserJspBean(pageInfo.getServletRequest(), dataBean);
    
      return null;   
  }

  protected void setRequestAttributes(PageInfo pageInfo, ComplianceBrowserJspBean browserBean)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String timePeriod = request.getParameter("timePeriod");
    // A missing or blank period falls back to "7", and the period actually used is also published
    // as "selectedViewData".
    if (timePeriod == null || timePeriod.trim().equals(""))
      timePeriod = "7";
    request.setAttribute("selectedViewData", timePeriod);
    Object beanObject = getBean(pageInfo, timePeriod); 
    request.setAttribute("complianceChartJspBean", beanObject);
    request.setAttribute("complianceBrowserJspBean", browserBean);   
  }

  public Map filterPageProperties(String path, Map candidates) throws IllegalArgumentException
  {
    Map newProps = super.filterPageProperties(path, candidates);

    Object[] optKeys = {"id", "nodeType","target"};
    // Keeps the node id, node type and target among the page properties so that links from this
    // page carry the selected node along.
    keepSpecificPageProperties(candidates, newProps, optKeys, false);

    return newProps;
  }
    
    
/**
 * Builds a chart bean from the node id, node type and target request parameters plus the custom
 * start and end dates held in the session. When the request has no event, the session dates are
 * removed; they have already been read into locals, so this bean still gets them and only later
 * requests see them cleared. The filled bean replaces the previous one in the session.
 */
public Object getBean(PageInfo pageInfo, String timePeriod)
   {
		  HttpServletRequest request = pageInfo.getServletRequest();
		  HttpSession session = request.getSession(true);
		  String nodeGuid = request.getParameter("id");
		  String nodeType = request.getParameter("nodeType");
		  String startDate = (String) session.getAttribute("startDate");
		  String endDate = (String) session.getAttribute("endDate");
		  String event =  request.getParameter("event");

		  // Get the target name.
		  String targetName =  request.getParameter("target");

		  if (event == null)
		     {
			session.removeAttribute("startDate");
			session.removeAttribute("endDate");
		     }

	     ComplianceChartJspBean bean = new ComplianceChartJspBean(nodeGuid,nodeType,timePeriod,startDate,endDate, targetName);
	     bean.populateData(pageInfo);
		     
	     session.setAttribute("complianceChartJspBean", bean);
	     return bean;
        
   }

    /**
     * Returns the URL of the page registered as "COMPLIANCE_CUSTOM_PERIOD". The URL always carries
     * the new timePeriod, carries prevTimePeriod when a chart bean exists, and adds the
     * hour-aligned data range and node identity only when the bean has a minimum collection time.
     */
    private String getTrendCustomPeriodPage(PageInfo pageInfo, ComplianceChartJspBean bean)
    {
     
	IntegrationManager im = IntegrationManager.getInstance(pageInfo.getServletContext());

	URLGenerator ug = im.getPageURLGenerator("COMPLIANCE_CUSTOM_PERIOD"); 
	HttpServletRequest request = pageInfo.getServletRequest(); 
	request.getSession(true);
	String timePeriod = request.getParameter("timePeriod");
	Map props=new HashMap();
	props.put("timePeriod",timePeriod);
	if (bean != null)
	   {
		props.put("prevTimePeriod",bean.getTimePeriod());
		Timestamp dataAvailableStartDate = bean.getCollectedDateMin();
		Timestamp dataAvailableEndDate = bean.getCollectedDateMax();

		if (null != dataAvailableStartDate)
		   {
		      // Both bounds are truncated to the start of their hour.
		      long dataAvailableStartTime = truncateMinSec(dataAvailableStartDate);
		      long dataAvailableEndTime = truncateMinSec(dataAvailableEndDate);

			//The truncated start and end times can be equal; widen the
			//range by one hour in that case.
			if (dataAvailableStartTime == dataAvailableEndTime)
			   dataAvailableEndTime = add1Hour(dataAvailableEndTime);
	
			// Sent as epoch milliseconds; for example, if both data bounds fall between 10:05 and
			// 10:55, each truncates to 10:00, so the maximum becomes 11:00 and the range is never
			// empty.
			props.put("dataAvailableMinTime",""+dataAvailableStartTime);
			props.put("dataAvailableMaxTime",""+dataAvailableEndTime);
		  
			props.put("id",bean.getNodeId());
			props.put("nodeType",bean.getNodeType());
			props.put("target", bean.getTargetName());
		   }
	   }   
	String url =  ug.getURL(pageInfo.getServletContext(), pageInfo.getServletRequest(), props);
        return url;

     }
    
    protected PageForward getPageForward(PageInfo pageInfo)
    {
       HttpServletRequest request = pageInfo.getServletRequest();
       PageForward pageFwd = (PageForward)request.getAttribute(PAGE_FORWARD_ATTR);
	    
       return pageFwd;
    }

    /**
     * Adds one hour through Calendar in the JVM's default time zone, so the result follows that
     * zone's calendar rules rather than plain millisecond arithmetic.
     */
    private long add1Hour(long dataAvailDate)
    {
       Calendar c = Calendar.getInstance();
       c.setTime(new Date(dataAvailDate));
       c.add(Calendar.HOUR, 1);
       return c.getTime().getTime();
	
    }
 
  /**
   * Clears minutes, seconds and milliseconds in the default time zone; for example, 14:37:12.500
   * becomes 14:00:00.000 on the same day.
   */
  private long truncateMinSec(Timestamp date)
  {
    Calendar c = Calendar.getInstance();
    c.setTime(new Date(date.getTime()));
    c.set(Calendar.MINUTE, 0);
    c.set(Calendar.SECOND, 0);
    c.set(Calendar.MILLISECOND, 0);
    return c.getTime().getTime();
  }

  protected ComplianceBrowserJspBean getComplianceBrowserJspBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);
    // The message bundle is loaded on every call, but it is only needed when the bean is missing.
    Locale locale = NLSUtil.getClientLocale(request, 1);
    ResourceBundle rb = ResourceBundle.getBundle(ComplianceMsg.class.getName(), locale);

    String sessionObj = "complianceBrowserJspBean";
    ComplianceBrowserJspBean cbJspBean = (ComplianceBrowserJspBean)session.getAttribute(sessionObj);
    if (cbJspBean == null)
    {
      String msg = rb.getString("PAGE_EXPIRED");
      // A missing session bean means the browser state is gone, so an error box with the localized
      // PAGE_EXPIRED text is set on the request and null is returned.
      ComplianceJspUtil.setMessageBox( request, "error", msg, null);
    }
  
    return cbJspBean;
  }

  protected void setComplianceBrowserJspBean(HttpServletRequest request, ComplianceBrowserJspBean cbJspBean)
  {
    HttpSession session = request.getSession(true);
    String sessionObj = "complianceBrowserJspBean";
    session.setAttribute( sessionObj, cbJspBean);
  }
}
