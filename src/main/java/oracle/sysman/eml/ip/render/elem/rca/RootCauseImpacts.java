/*
 * Renders the drill-down table of targets affected by a single root cause, reached through the
 * links built by MostSignificantImpacts. prepareData reads rootCause, frequency, timeZone and
 * reportByURL from the request. It reconciles the period and timezone with the element parameters
 * through a TableWrapper kept as the segment bean. It then writes a call to
 * ip_rca.get_cause_impacts into the parameter map for the wrapped GenericTableRenderBean.
 * processTableData keeps three columns per row, and sort events go to the wrapped bean.
 */
package oracle.sysman.eml.ip.render.elem.rca;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ip.render.elem.ElemController;
import oracle.sysman.eml.ip.render.elem.ElemRenderContext;
import oracle.sysman.eml.ip.render.elem.RenderBean;
import oracle.sysman.eml.ip.render.elem.webapps.GenericTableRenderBean;
import oracle.sysman.eml.ip.render.elem.webapps.GenericTableRenderController;
import oracle.sysman.eml.ip.render.elem.webapps.TableDataProcessor;
import oracle.sysman.eml.ip.render.elem.webapps.WebappsElemUtil;
import oracle.sysman.eml.ip.render.reg.IPReport;
import oracle.sysman.eml.ip.render.reg.IPTarget;
import oracle.sysman.resources.eml.ip.emr.webapps.IPWebappsResource;

import org.apache.log4j.Category;

public class RootCauseImpacts extends ElemController implements TableDataProcessor
{
    /**
     * Holds the table bean plus the last time period and timezone seen in the element parameters.
     * This lets a change made there be told apart from a value carried on the request.
     * createFreshBean can replace the bean, so callers fetch it through getBean each time.
     */
    public static class TableWrapper extends RenderBean
    {
	public GenericTableRenderBean getBean()
	{
	    return bean;
	}

	/**
	 * The element parameter wins only when it differs from the last recorded value; otherwise the
	 * request value stands. Example: recorded "A", params "A", request "B" returns "B". If params
	 * then become "C", it returns "C" and records "C".
	 */
	public String revaluateTimePeriod(String timePeriod, HashMap params)
	{
	    String timePeriodInParams = (String)params.get("oracle.sysman.eml.ip.render.elem.TimePeriodParam");
	    if(timePeriodInParams != null && !timePeriodInParams.equals(currTimePeriodInElemParams))
	    {
		currTimePeriodInElemParams = timePeriodInParams;
		timePeriod = timePeriodInParams;
	    }
	    // A null request value writes the recorded period into params but is still returned as
	    // null to the caller.
	    params.put("oracle.sysman.eml.ip.render.elem.TimePeriodParam", timePeriod != null ? timePeriod : currTimePeriodInElemParams);
	    return timePeriod;
	}

	public String revaluateTimeZone(String timeZone, HashMap params)
	{
	    // Follows the same rules as revaluateTimePeriod, applied to the timezone region.
	    String timeZoneInParams = (String)params.get("oracle.sysman.eml.ip.render.elem.TimezoneRegion");
	    if(timeZoneInParams != null && !timeZoneInParams.equals(currTimezoneInElemParams))
	    {
		currTimezoneInElemParams = timeZoneInParams;
		timeZone = timeZoneInParams;
	    }
	    params.put("oracle.sysman.eml.ip.render.elem.TimezoneRegion", timeZone != null ? timeZone : currTimezoneInElemParams);
	    return timeZone;
	}

	public void createFreshBean()
	{
	    // Discards the previous bean and whatever it held, reusing the segment instance name.
	    bean = new GenericTableRenderBean(name);
	}

	private GenericTableRenderBean bean;
	private String name;
	private String currTimezoneInElemParams;
	private String currTimePeriodInElemParams;

	/**
	 * The timezone and period passed in are the ones current when the segment bean is created.
	 * They form the baseline that later changes are compared against.
	 */
	public TableWrapper(String name, String currTimezoneInElemParams, String currTimePeriodInElemParams)
	{
	    bean = null;
	    this.currTimezoneInElemParams = null;
	    this.currTimePeriodInElemParams = null;
	    this.name = name;
	    this.currTimezoneInElemParams = currTimezoneInElemParams;
	    this.currTimePeriodInElemParams = currTimePeriodInElemParams;
	    createFreshBean();
	}
    }


    public RootCauseImpacts()
    {
    }

    public Serializable getDataToStore(PageSegmentContext pageSegmentContext)
    {
	TableWrapper bean = (TableWrapper)pageSegmentContext.getPageSegmentBean();
	// Save and restore always work on the bean currently wrapped, including one swapped in by
	// createFreshBean.
	return bean.getBean().getDataToStore();
    }

    public void setDataFromStore(PageSegmentContext pageSegmentContext, Object obj)
    {
	TableWrapper bean = (TableWrapper)pageSegmentContext.getPageSegmentBean();
	ElemRenderContext renderCtx = ElemRenderContext.getElemRenderContext(pageSegmentContext);
	HashMap params = renderCtx.getParameters();
	bean.getBean().setDataFromStore(obj, (String)params.get("oracle.sysman.eml.ip.render.elem.TimezoneRegion"));
    }

    public Object getPageSegmentBean(PageSegmentContext pageSegmentContext, boolean isPageCreate)
    {
	ElemRenderContext renderCtx = ElemRenderContext.getElemRenderContext(pageSegmentContext);
	// Both baseline values stay null when there is no render context.
	String localTimePeriod = null;
	String localTimezone = null;
	if(renderCtx != null)
	{
	    HashMap params = renderCtx.getParameters();
	    localTimePeriod = (String)params.get("oracle.sysman.eml.ip.render.elem.TimePeriodParam");
	    localTimezone = (String)params.get("oracle.sysman.eml.ip.render.elem.TimezoneRegion");
	}
	return new TableWrapper(pageSegmentContext.getPageSegmentInstanceName(), localTimezone, localTimePeriod);
    }

    public PageForward prepareData(PageSegmentContext pageSegmentContext)
    {
	ElemRenderContext renderCtx = ElemRenderContext.getElemRenderContext(pageSegmentContext);
	TableWrapper bean = (TableWrapper)pageSegmentContext.getPageSegmentBean();
	HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
	if(renderCtx != null)
	{
	    HashMap params = renderCtx.getParameters();
	    IPTarget targets[] = renderCtx.getTargets();
	    ResourceBundle rb = NLSUtil.getBundle(IPWebappsResource.class.getName(), request);
	    String pcts[] = {
		"40%", "30%", "30%"
	    };
	    // rootCause is null on a plain visit and set when arriving through a drill-down link.
	    String rootCause = request.getParameter("rootCause");
	    IPReport report = renderCtx.getReport();
	    HashMap repParams = report.getParameters();
	    String timePeriod = request.getParameter("frequency");
	    String timeZone = request.getParameter("timeZone");
	    // Must run before the query is built, because it may override the request values and it
	    // also updates params.
	    timePeriod = bean.revaluateTimePeriod(timePeriod, params);
	    timeZone = bean.revaluateTimeZone(timeZone, params);
	    // Stores the root cause as a request attribute for the rendering page.
	    request.setAttribute("rootCause", rootCause);
	    if(rootCause != null)
	    {
		String query = "begin ip_rca.get_cause_impacts({0},{1},{2},{3},{4}); end;";
		// Copies the reconciled period and timezone into the report-level parameters as well.
		repParams.put("oracle.sysman.eml.ip.render.elem.TimePeriodParam", timePeriod);
		repParams.put("oracle.sysman.eml.ip.render.elem.TimezoneRegion", timeZone);
		Object bindArgs[] = new Object[5];
		bindArgs[0] = "??EMIP_BIND_RESULTS_CURSOR??";
		// quotes doubled so the request value stays a single SQL literal
		bindArgs[1] = "'" + rootCause.replace("'", "''") + "'";
		bindArgs[2] = "??EMIP_BIND_START_DATE??";
		bindArgs[3] = "??EMIP_BIND_END_DATE??";
		// The timezone goes in as a bind token, unlike MostSignificantImpacts, which embeds the
		// server default.
		bindArgs[4] = "??EMIP_BIND_TIMEZONE_REGION??";
		query = MessageFormat.format(query, bindArgs);
		params.put("reports.elem.webapps.tableAlternateTextRBName", "NO_SIGNIFICANT_IMPACTS_FOUND");
		WebappsElemUtil.setTableHeaderFormatPcts(params, pcts);
		params.put("reports.elem.webapps.tableCallback", getClass().getName());
		params.put("oracle.sysman.eml.ip.render.elem.TableRender.resourceBundle", IPWebappsResource.class.getName());
		params.put("oracle.sysman.eml.ip.render.elem.sqlStatementIsPlSql", "true");
		params.put("oracle.sysman.eml.ip.render.elem.sqlStatement", query.toString());
		// Shows up to 25 rows of the table at a time.
		params.put("oracle.sysman.eml.ip.render.elem.TableRender.numRowsToShow", "25");
	    } else
	    {
		// Without a root cause, only a one-row placeholder statement is set. The callback and the
		// other table settings are not written in this branch.
		params.put("oracle.sysman.eml.ip.render.elem.sqlStatement", "select 'test' from dual");
	    }
	    if(request.getParameter("reportByURL") != null)
		bean.createFreshBean();
	    bean.getBean().setSummaryString(rb.getString("IPMSG_ROOTCAUSE_IMPACTS_REPORTHELP"));
	    bean.getBean().prepareData(request.getSession().getServletContext(), request, targets, params, renderCtx.isPrintablePage());
	}
	return null;
    }

    /**
     * Keeps name, localized type and availability (source indexes 0 to 2). The output array is one
     * slot longer than the source row, and every slot after index 2 stays null. For example, a
     * three-value row becomes four slots with the last one null.
     */
    public ArrayList processTableData(HttpServletRequest request, HashMap params, ArrayList data, IPTarget targets[], Object colNameTypes[])
    {
	ResourceBundle rb = NLSUtil.getBundle(IPWebappsResource.class.getName(), request);
	String colNames[] = (String[])colNameTypes[0];
	ArrayList mergeResults = new ArrayList();
	for(int i = 0; i < data.size(); i++)
	{
	    Object rowdata[] = (Object[])data.get(i);
	    Object actualdata[] = new Object[rowdata.length + 1];
	    actualdata[0] = rowdata[0];
	    actualdata[1] = TargetMetricUtil.getLocalizedTargetTypeLabel(request, (String)rowdata[1]);
	    actualdata[2] = rowdata[2];
	    mergeResults.add(actualdata);
	}

	colNameTypes[0] = (new String[] {
	    rb.getString("TARGET_NAME"), rb.getString("TARGET_TYPE"), rb.getString("AVAILABILTY_PERCENT")
	});
	colNameTypes[1] = (new String[] {
	    "STRING", "STRING", "NUMBER"
	});
	boolean decimalFormatCols[] = {
	    false, false, true
	};
	// Applies decimal formatting only to the availability column.
	WebappsElemUtil.setTableDecimalFormats(params, decimalFormatCols);
	return mergeResults;
    }

    /**
     * Any request with an "event" parameter goes to the sort handler along with its source and
     * value. The bean is fetched at call time, so a freshly created one receives the event.
     */
    protected PageForward handleEvent(PageSegmentContext pageSegmentContext)
    {
	HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
	String eventName = request.getParameter("event");
	String source = request.getParameter("source");
	String value = request.getParameter("value");
	TableWrapper bean = (TableWrapper)pageSegmentContext.getPageSegmentBean();
	if(eventName != null)
	{
	    GenericTableRenderBean controlBean = bean.getBean();
	    GenericTableRenderController.handleSortEvent(request, controlBean, source, eventName, value);
	}
	return null;
    }

    public String getPagePath()
    {
	// Uses a page specific to this element rather than the generic table page.
	return "/ip/render/elem/rca/rciRender.jsp";
    }

    private static Category s_log = Category.getInstance(RootCauseImpacts.class);

}
