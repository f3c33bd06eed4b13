/*
 * Drives the parameter page where the user picks performance and usage metrics for each chosen
 * service, keeping one DictionaryData row per service in the session attribute
 * MetricSelectionDataObject. prepareData builds those rows. On a form refresh it parses the
 * service combo request parameter into the parallel serviceList and targetTypeList fields and
 * merges them with the rows already in the session; otherwise it rebuilds the rows from the saved
 * render parameters. updateForm, also reached through saveCurrentParameterSettings, copies the
 * rows into the parameter map on an OK event and drops the session attribute on OK or cancel. Each
 * row carries a javascript: URL for the metric picker dialog, with every embedded value escaped by
 * jsEscape.
 */
package oracle.sysman.eml.ip.render.elem.emr.services.controller.param;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.eml.ip.render.elem.ElemRenderContext;
import oracle.sysman.eml.ip.render.elem.ParamController;
import oracle.sysman.eml.ip.render.elem.emr.services.bean.ServiceMetricSelectionBean;

import org.apache.log4j.Category;

/**
 * <code>SvcMetricSelectionController</code> class extends the functionality of <code>ParamController</code> class and provides
 * an additional behaviour of generating the service metric selection parameter page.
 *
 * @see ParamController
 * @see oracle.cabo.ui.data
 */

public class SvcMetricSelectionController extends ParamController
{
	private static Category s_log = Category.getInstance(SvcMetricSelectionController.class);
	
	private static final String PAGE_PATH     	 = "/ip/render/elem/emr/services/param/svcMetricSelection.jsp";
	private static final String SERVICE_NAME     = "service";
	private final static String TRUE      		 = "true";
	private final static String FALSE     		 = "false";
    /**
     * Parallel lists filled by prepareData from the service combo: entry i of serviceList is a
     * service name and entry i of targetTypeList is its target type. Because they are instance
     * fields, they keep their values between calls, so a refresh without the combo parameter still
     * uses the lists from an earlier refresh on this instance.
     */
    private ArrayList serviceList 				 = null;        // Service List
    private ArrayList targetTypeList             = null;        // target Type List

    private String urlString = 						
		"javascript:openWindow(top,'/em/console/target/svclvl/sdbselectmetrics?\""+
		"+\"svcName=\"+serviceList.get(i)+\"&targetType=\"+targetTypeList.get(i)+\"&perfMetrics=\"+pMetrics+\"&usageMetrics=\"+uMetrics+\"','lovWindow', {width:750, height:550}, true, 'dialog' );";
	
	/**
	 * getPageSegmentBean method is used to create <code>ServiceMetricSelectionBean</code> object. 
	 *
	 * @param  pageSegmentContext  <code>PageSegmentContext</code> object
	 * @param  b                   not used
	 *
	 * @return bean            <code>ServiceMetricSelectionBean</code> instance.
	 */
	
	public Object getPageSegmentBean(PageSegmentContext pageSegmentContext, boolean b)
	{
		return (new ServiceMetricSelectionBean());
	}
	
	/**
	 * This method updates the Hash Map parameters with the Selected Performance and Usage Metrics Information. 
	 *
	 * @param  pageSegmentContext  <code>PageSegmentContext</code> object
	 *
	 * @return none
	 */
	
	public void updateForm(PageSegmentContext pageSegmentContext)
	{
		ElemRenderContext renderCtx = ElemRenderContext.getElemRenderContext(pageSegmentContext);
		// prepareData reads these same keys back when a request carries no form_Refresh.
		HashMap paramMap = renderCtx.getParameters();
		String eventname = null;
        HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
        ArrayList sList = new ArrayList();
        eventname = request.getParameter("event");
        String ipScreenAttrName = "MetricSelectionDataObject";
        // Acts only on a refreshed form that names an event. The event name is matched
        // case-insensitively, so "OK" and "ok" both apply the rows.
        if (request.getParameter("form_Refresh") != null && eventname != null) 
        {
            if (eventname.toLowerCase().equals("ok"))
            {
                // Rows written by prepareData, each a DictionaryData holding serviceName and the
                // two selected-metric strings. When the attribute is absent nothing is copied and
                // it is not removed; when present, it is removed after copying so the next
                // non-refresh prepareData rebuilds rows from the parameter map.
                sList = (ArrayList) request.getSession().getAttribute(ipScreenAttrName);
                if (sList != null)
                {
                    // One pass per stored row; if two rows share a service name, the later row's
                    // values overwrite the earlier keys.
                    for (int i=0;i<sList.size();i++)
                    {
                        // Parameter map keys are the service name followed by a fixed suffix, e.g.
                        // service svcA maps to svcAuserSelectedPerformanceMetrics and
                        // svcAuserSelectedUsageMetrics.
                        String serviceName = (String) ((DictionaryData)sList.get(i)).selectValue(null, "serviceName");
                        String perfMetrics = (String) ((DictionaryData)sList.get(i)).selectValue(null, "userSelectedPerformanceMetrics");
                        String usageMetrics = (String) ((DictionaryData)sList.get(i)).selectValue(null, "userSelectedUsageMetrics");

                        // A default label is stored as an absent key rather than as text.
                        // prepareData turns an absent or empty key back into the default label, so
                        // the row round-trips unchanged.
                        if (perfMetrics == null || perfMetrics.equals("Default Performance Metrics"))
                        {
                        	// Ensure no stale value is left!
                            paramMap.remove( serviceName + "userSelectedPerformanceMetrics" );
                        } else {
                            paramMap.put( serviceName + "userSelectedPerformanceMetrics", perfMetrics );
                        }

                        if (usageMetrics == null || usageMetrics.equals("Default Usage and Business Indicators")) {
                        	// Ensure no stale value is left!
                            paramMap.remove( serviceName + "userSelectedUsageMetrics" );
                        } else {
                            paramMap.put( serviceName + "userSelectedUsageMetrics", usageMetrics );
                        }
                    }
                    
                    //Now remove the datatype object from session
                    request.getSession().removeAttribute(ipScreenAttrName);
                }
            } else if (eventname.toLowerCase().equals("cancel")) {
                // Cancel discards the rows without touching the parameter map, so the next
                // prepareData without a refresh rebuilds them from the values saved before.
                request.getSession().removeAttribute(ipScreenAttrName);  
            }
        }
	}

    /**
     * This method generates the selected performance and usage metrics information to be displayed in the 
     * samplerendpage. 
     *
     * @param pageSegmentContext    <code>PageSegmentContext</code> object
     *
     * @return always <code>null</code>
     */

	public PageForward prepareData(PageSegmentContext pageSegmentContext)
	{
		// Any exception thrown below, including one from a service token with no colon (substring
		// with index -1), is printed. The method still returns null, leaving the bean only partly
		// filled.
		try
		{
			final ElemRenderContext renderCtx = ElemRenderContext.getElemRenderContext(pageSegmentContext);
			// The bean made by getPageSegmentBean; each branch below hands it the resulting rows
			// through setServiceList.
			ServiceMetricSelectionBean bean = (ServiceMetricSelectionBean) pageSegmentContext.getPageSegmentBean();
			final HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
            String ipScreenAttrName = "MetricSelectionDataObject";
            String delimitedString = null;
            ArrayList servicesNamesList  = new ArrayList();

		    // Refers to the field of the same name, so both hold the same list
		    ArrayList targetTypeList     = this.targetTypeList;
		    ArrayList targetTypesList    = new ArrayList();        // Target Type List
            String refresh               = null;
			// With form_Refresh present, the rows are merged from the request and the session;
			// without it, they are rebuilt from the saved render parameters further down.
			refresh = request.getParameter("form_Refresh");
			if (refresh != null)
			{
                // Values posted back from the metric picker dialog: the service it was opened for
                // and the metrics chosen there. Only the equal-count branch below uses them.
                String svcNamePopUp = request.getParameter("serviceName");
                String perfMetricsPopUp = request.getParameter("perfMetrics");
                String usageMetricsPopUp = request.getParameter("usageMetrics");
                String servicesList = request.getParameter("serviceCombo:trailing:items");
				// Set on every refresh, even when no service list is built below.
				bean.setShowMetricsTable("true");
                StringTokenizer services = null;
                if (servicesList != null)
				{
                    // Tokens have the form name:type separated by semicolons, e.g.
                    // "svcA:web_app;svcB:host" yields serviceList [svcA, svcB] and targetTypeList
                    // [web_app, host]. The split is at the first colon, so a type may itself
                    // contain colons.
                    services = new StringTokenizer(servicesList,";"); 

                    serviceList	    = new ArrayList();
                    // Both lists start empty here and grow together token by token, keeping their
                    // sizes equal.
                    targetTypeList	= this.targetTypeList = new ArrayList();
					
				    while (services.hasMoreTokens())
					{		
                        String token = services.nextToken();
					    serviceList.add(token.substring(0, token.indexOf(":")));
                        targetTypeList.add(token.substring(token.indexOf(":")+1,token.length()));
                    }
                }

                //Get the Data Object from Screen Attributes
                ArrayList dataObject = (ArrayList) request.getSession().getAttribute(ipScreenAttrName);

                // Three cases follow: a changed service count (services added or removed), no
                // stored rows yet, or an equal count where a dialog result may replace one row.
                // When serviceList is null, none of them runs and the bean gets no list.
                ArrayList serviceDataList = new ArrayList();

                // The number of selected services has changed
                if (serviceList != null && dataObject != null && serviceList.size() != dataObject.size())
                {
                    //Services has been added by the user
                    if (serviceList.size() > dataObject.size())
                    {
                        // Keeps the stored row for each service already present and adds a default
                        // row for each new one, in serviceList order. E.g. stored rows [svcA] and
                        // services [svcA, svcB] give [stored svcA, default svcB].
                        for (int i=0;i<serviceList.size();i++)
                        {
                            boolean found = false;
                            int index = -1;
                            for (int j=0;j<dataObject.size();j++)
                            {
                                // Matching is by serviceName only; the first stored row with that
                                // name is used.
                                if (serviceList.get(i).equals( ((DictionaryData)dataObject.get(j)).selectValue(null, "serviceName") ))
                                {
                                    found = true;
                                    index = j;
                                    break;
                                }
                            }

                            if (found)
                                serviceDataList.add(dataObject.get(index));
                            else
                            {
                                // New services start with the two default labels, which updateForm
                                // later treats as no selection.
                                DictionaryData data = new DictionaryData();
                                data.put("serviceName", serviceList.get(i));
                                String pMetrics = "Default Performance Metrics";
                                String uMetrics = "Default Usage and Business Indicators";
                                data.put("userSelectedPerformanceMetrics", pMetrics);
                                data.put("userSelectedUsageMetrics", uMetrics);

                                // Each value passes through jsEscape before being embedded in the
                                // single-quoted JavaScript literal; encodeURI then runs in the
                                // browser on the assembled path.
                                data.put("metricsSelectionJspUrl", "javascript:openWindow(top,encodeURI('/em/console/target/svclvl/sdbselectmetrics?svcName="+jsEscape(serviceList.get(i))+"&targetType="+jsEscape(targetTypeList.get(i))+"&perfMetrics="+jsEscape(pMetrics)+"&usageMetrics="+jsEscape(uMetrics)+"'),'lovWindow', {width:750, height:550}, true, 'dialog' );");
                                serviceDataList.add(data);
                            }
                        } // for (int i=0;i<serviceList.size();i++)
                        
                        
                        // The merged rows replace the session attribute, so the next refresh or
                        // updateForm sees them.
                        request.getSession().setAttribute(ipScreenAttrName, serviceDataList);
                        bean.setServiceList(serviceDataList);
                    }  //if (serviceList.size() > dataObject.size())
                    else
                    {
                        //Services has been removed - Remove the data from dataObject ArrayList
                        ArrayList finalDataObjectList = new ArrayList();
                        // Keeps the stored rows for the services still listed, in serviceList
                        // order. A listed service with no stored row gets no row here, so the
                        // result can be shorter than serviceList.
                        for (int i=0;i<serviceList.size();i++)
                        {
                            for (int j=0;j<dataObject.size();j++)
                            {
                                if (serviceList.get(i).equals( ((DictionaryData)dataObject.get(j)).selectValue(null, "serviceName") ))
                                {
                                    finalDataObjectList.add(dataObject.get(j));
                                    break;
                                }
                            }
                        }

                        request.getSession().setAttribute(ipScreenAttrName, finalDataObjectList);
                        bean.setServiceList(finalDataObjectList);
                    }
                } // if (serviceList != null && dataObject != null && serviceList.size() != dataObject.size())
                // Services are added by the user but with no metrics using iterator and the service list is the first one.
                else if (dataObject == null && serviceList != null) 
                {
                    // First build of the session attribute: every service gets a default row.
                    ArrayList servicesUpdateCopyList = new ArrayList();
                    String pMetricsSelected = request.getParameter("perfMetrics");
                    String uMetricsSelected = request.getParameter("usageMetrics");    

                    for (int i=0;i<serviceList.size();i++)
                    {
                        DictionaryData data = new DictionaryData();
                        data.put("serviceName", serviceList.get(i));
                        String pMetrics = "Default Performance Metrics";
                        String uMetrics = "Default Usage and Business Indicators";

                        data.put("userSelectedPerformanceMetrics", pMetrics);
                        data.put("userSelectedUsageMetrics", uMetrics);

                        data.put("metricsSelectionJspUrl", "javascript:openWindow(top,encodeURI('/em/console/target/svclvl/sdbselectmetrics?svcName="+jsEscape(serviceList.get(i))+"&targetType="+jsEscape(targetTypeList.get(i))+"&perfMetrics="+jsEscape(pMetrics)+"&usageMetrics="+jsEscape(uMetrics)+"'),'lovWindow', {width:750, height:550}, true, 'dialog' );");
                        servicesUpdateCopyList.add(data);

                    }
                    request.getSession().setAttribute(ipScreenAttrName, servicesUpdateCopyList);
                    bean.setServiceList(servicesUpdateCopyList);
                } // else if (dataObject == null)
                else if (serviceList != null) 
                {
                    // Reached only when stored rows exist and their count equals serviceList's.
                    // The row whose name equals the dialog's serviceName is rebuilt with the
                    // dialog's metrics; other matched rows are kept as stored, and unmatched
                    // services get default rows.
                    ArrayList servicesLastUpdateCopy = new ArrayList();
                    String pMetricsSelected = request.getParameter("perfMetrics");
                    String uMetricsSelected = request.getParameter("usageMetrics");
                    for (int i=0;i<serviceList.size();i++)
                    {
                        boolean serviceFound = false;
                        int index = -1;
                        for (int j=0;j<dataObject.size();j++)
                        {
                            if (serviceList.get(i).equals( ((DictionaryData)dataObject.get(j)).selectValue(null, "serviceName") ))
                            {
                                serviceFound = true;
                                index = j;
                                break;
                            }
                        }
                        
                        if (serviceFound)
                        {
                            DictionaryData data = new DictionaryData();
                            String pMetrics = "Default Performance Metrics";
                            String uMetrics = "Default Usage and Business Indicators";

                            String sName = (String) ((DictionaryData)dataObject.get(index)).selectValue(null, "serviceName");
                            // E.g. with serviceName=svcB, perfMetrics=M1 and no usageMetrics,
                            // svcB's row gets M1 and the default usage label. Its URL carries
                            // those same values, so reopening the dialog shows them.
                            if (sName != null && sName.equals(svcNamePopUp))
                            {
                                //The set of performance and usage metrics for this service should be replaced
                                data.put("serviceName", sName);
                                if (perfMetricsPopUp != null && !perfMetricsPopUp.equals("Default Performance Metrics"))
                                {
                                    data.put("userSelectedPerformanceMetrics", perfMetricsPopUp);
                                    pMetrics = perfMetricsPopUp;
                                }else 
                                {
                                    data.put("userSelectedPerformanceMetrics", pMetrics);
                                }

                                if (usageMetricsPopUp != null && !usageMetricsPopUp.equals("Default Usage and Business Indicators"))
                                {
                                    data.put("userSelectedUsageMetrics", usageMetricsPopUp);
                                    uMetrics = usageMetricsPopUp;
                                }else
                                {
                                    data.put("userSelectedUsageMetrics", uMetrics);
                                }   

                                data.put("metricsSelectionJspUrl", "javascript:openWindow(top,encodeURI('/em/console/target/svclvl/sdbselectmetrics?svcName="+jsEscape(serviceList.get(i))+"&targetType="+jsEscape(targetTypeList.get(i))+"&perfMetrics="+jsEscape(pMetrics)+"&usageMetrics="+jsEscape(uMetrics)+"'),'lovWindow', {width:750, height:550}, true, 'dialog' );");
                                servicesLastUpdateCopy.add(data);
                            }else
                            {
                                // The service was not tied to any metric selection iterator.
                                servicesLastUpdateCopy.add(dataObject.get(index));
                            }
                        } else
                        {
                            DictionaryData data = new DictionaryData();
                            data.put("serviceName", serviceList.get(i));
                            String pMetrics = "Default Performance Metrics";
                            String uMetrics = "Default Usage and Business Indicators";

                            data.put("userSelectedPerformanceMetrics", pMetrics);
                            data.put("userSelectedUsageMetrics", uMetrics);

                            data.put("metricsSelectionJspUrl", "javascript:openWindow(top,encodeURI('/em/console/target/svclvl/sdbselectmetrics?svcName="+jsEscape(serviceList.get(i))+"&targetType="+jsEscape(targetTypeList.get(i))+"&perfMetrics="+jsEscape(pMetrics)+"&usageMetrics="+jsEscape(uMetrics)+"'),'lovWindow', {width:750, height:550}, true, 'dialog' );");
                            servicesLastUpdateCopy.add(data);
                        }
                    }   // for (int i=0;i<serviceList.size();i++)
                    request.getSession().setAttribute(ipScreenAttrName, servicesLastUpdateCopy);
                    bean.setServiceList(servicesLastUpdateCopy);
                } //else
            } //if (refresh != null)
            else
            {
                //Build the services list from the saved parameters
                if (renderCtx.getParameters() != null)
				{
                    // Saved service list, in the same name:type;name:type form as the combo
                    // parameter.
                    delimitedString = (String)renderCtx.getParameters().get("delimitedServiceCombo");
					// Without a saved service list, the metrics table is hidden and no rows are
					// stored.
					if (delimitedString != null) 
					{
                        StringTokenizer servicesParam = new StringTokenizer(delimitedString, ";");
						while (servicesParam.hasMoreTokens()) 
						{
                            String token = servicesParam.nextToken();
                            // Parsed into local lists, leaving the serviceList and targetTypeList
                            // fields unchanged.
                            servicesNamesList.add(token.substring(0, token.indexOf(":")));
                            targetTypesList.add(token.substring(token.indexOf(":") + 1, token.length()));
                        }					
                        ArrayList serviceDataList = new ArrayList();
                        for (int i=0;i<servicesNamesList.size();i++)
                        {
                            // Same key scheme as updateForm: the service name followed by the
                            // fixed suffix.
                            String perfMetrics = (String) renderCtx.getParameters().get(servicesNamesList.get(i)+ "userSelectedPerformanceMetrics");
                            String usageMetrics = (String) renderCtx.getParameters().get(servicesNamesList.get(i)+ "userSelectedUsageMetrics");

                            // An empty saved string counts as absent and becomes the default
                            // label.
                            if (perfMetrics == null || (perfMetrics != null && perfMetrics.equals("")) )
                            {
                                perfMetrics = "Default Performance Metrics";
                            }

                            if (usageMetrics == null || (usageMetrics != null && usageMetrics.equals("")) )
                            {
                                usageMetrics = "Default Usage and Business Indicators";
                            }

                            DictionaryData data = new DictionaryData();
                            data.put("serviceName", servicesNamesList.get(i));
                            data.put("userSelectedPerformanceMetrics", perfMetrics);
                            data.put("userSelectedUsageMetrics", usageMetrics);

                            data.put("metricsSelectionJspUrl", "javascript:openWindow(top,encodeURI('/em/console/target/svclvl/sdbselectmetrics?svcName="+jsEscape(servicesNamesList.get(i))+"&targetType="+jsEscape(targetTypesList.get(i))+"&perfMetrics="+jsEscape(perfMetrics)+"&usageMetrics="+jsEscape(usageMetrics)+"'),'lovWindow', {width:750, height:550}, true, 'dialog' );");
                            serviceDataList.add(data);

                        }
                        // Stored so that updateForm can copy the rows back on OK and later
                        // refreshes can merge with them.
                        request.getSession().setAttribute(ipScreenAttrName, serviceDataList);
                        bean.setServiceList(serviceDataList);
                    } else
                        bean.setShowMetricsTable("false"); 
                } // if (renderCtx.getParameters() != null)
            } // else
 		}
		catch(Exception e)
		{
            e.printStackTrace();
		}
        return null;
	}

	/**
	 * This method calls the <code>updateForm</code> method to generate the performance and usage metric selection. 
	 *
	 * @param  pageSegmentContext           <code>PageSegmentContext</code> object
	 *
	 * @return none
	 */
	public void saveCurrentParameterSettings(PageSegmentContext pageSegmentContext)
	{
		// save the selected metrics to be used in render process
		updateForm(pageSegmentContext);
	}
	
    /**
     * <code>getPagePath</code> method returns the page path of the service metric selection jsp page
     * @return jsp path
     */
    public String getPagePath()
    {
		return (PAGE_PATH);
    }
	/**
	 * <code>getConnection</code> method returns the <code>Connection</code>
	 * object to back-end repository.
	 * 
	 * @param request
	 *            HttpServletRequest instance.
	 * @return con  Connection object
	 */
	private Connection getConnection(HttpServletRequest request) 
	{
		Connection con = null;
		// Requires an existing session, since getSession(false) does not create one. The
		// connection comes from the ConnectionService registered in the servlet context; any
		// failure in the lookup or in getConnection is printed and null is returned.
		ServletContext context = request.getSession(false).getServletContext();
		try 
		{
			ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());
			con = connSrv.getConnection(request);
		} catch (Exception e) 
		{
			e.printStackTrace();
		}
		return con;
	}

	/**
	 * Escapes a value for use inside a single-quoted JavaScript string literal
	 * of a javascript: URL. Characters other than ASCII letters, digits and
	 * spaces are written as \\uXXXX escapes.
	 */
	private static String jsEscape(Object value)
	{
		// String.valueOf turns a null value into the text "null", which is then escaped like any
		// other string.
		String s = String.valueOf(value);
		StringBuffer sb = new StringBuffer(s.length());
		for (int k = 0; k < s.length(); k++)
		{
			char c = s.charAt(k);
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == ' ')
			{
				sb.append(c);
			}
			else
			{
				// toHexString gives lowercase hex without leading zeros, at most four digits for a
				// char, so the loop pads it to exactly four, e.g. "27" becomes "0027".
				String hex = Integer.toHexString(c);
				sb.append("\\u");
				for (int p = hex.length(); p < 4; p++)
					sb.append('0');
				sb.append(hex);
			}
		}
		return sb.toString();
	}
}
