/*
 * Produces a table from the rows returned by the PL/SQL procedure
 * ip_rca.get_most_significant_impacts, ranked by outage count or by outage time. prepareData first
 * checks that a view type is set and that the first target's type is allowed. It then writes the
 * call, sort order, column widths and chart settings into the element parameter map and hands them
 * to a GenericTableRenderBean. That bean is also the target of data save and restore. The class
 * registers itself as the table callback, which is how processTableData gets the raw rows.
 * processTableData reorders each row into six display columns and adds a drill-down link to the
 * root-cause impacts report.
 */
package oracle.sysman.eml.ip.render.elem.rca;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ip.render.elem.ElemController;
import oracle.sysman.eml.ip.render.elem.ElemRenderContext;
import oracle.sysman.eml.ip.render.elem.webapps.GenericTableRenderBean;
import oracle.sysman.eml.ip.render.elem.webapps.GenericTableRenderController;
import oracle.sysman.eml.ip.render.elem.webapps.TableDataProcessor;
import oracle.sysman.eml.ip.render.elem.webapps.WebappsElemUtil;
import oracle.sysman.eml.ip.render.reg.IPTarget;
import oracle.sysman.resources.eml.ip.IPMsg;
import oracle.sysman.resources.eml.ip.emr.webapps.IPWebappsResource;

import org.apache.log4j.Category;

public class MostSignificantImpacts extends ElemController implements TableDataProcessor 
{
    public MostSignificantImpacts()
    {
    }

    public Serializable getDataToStore(PageSegmentContext pageSegmentContext)
    {
	GenericTableRenderBean bean = (GenericTableRenderBean)pageSegmentContext.getPageSegmentBean();
	return bean.getDataToStore();
    }

    public void setDataFromStore(PageSegmentContext pageSegmentContext, Object obj)
    {
	GenericTableRenderBean bean = (GenericTableRenderBean)pageSegmentContext.getPageSegmentBean();
	ElemRenderContext renderCtx = ElemRenderContext.getElemRenderContext(pageSegmentContext);
	HashMap params = renderCtx.getParameters();
	// Restored data is read in the timezone region currently in the parameters, which may be null.
	bean.setDataFromStore(obj, (String)params.get("oracle.sysman.eml.ip.render.elem.TimezoneRegion"));
    }

    public Object getPageSegmentBean(PageSegmentContext pageSegmentContext, boolean isPageCreate)
    {
	// Each segment gets its own table bean, named after the segment instance. The bean keeps state
	// between prepareData and the save and restore calls.
	return new GenericTableRenderBean(pageSegmentContext.getPageSegmentInstanceName());
    }

    public PageForward prepareData(PageSegmentContext pageSegmentContext)
    {
	ElemRenderContext renderCtx = ElemRenderContext.getElemRenderContext(pageSegmentContext);
	GenericTableRenderBean bean = (GenericTableRenderBean)pageSegmentContext.getPageSegmentBean();
	HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
	if(renderCtx != null)
	{
	    HashMap params = renderCtx.getParameters();
	    IPTarget targets[] = renderCtx.getTargets();
	    ResourceBundle rb = NLSUtil.getBundle(IPWebappsResource.class.getName(), request);
	    String viewBy = (String)params.get("oracle.sysman.eml.ip.render.elem.webapps.rca.RcaParamBean.type");
	    // With no view type, the parameters error is shown on the bean and no query is written, so
	    // nothing is fetched.
	    if(viewBy == null)
	    {
		bean.setErrorWithString(request, rb.getString("IP_PARAMETERS_ERROR"), "error");
		return null;
	    }
	    if(targets != null && targets.length > 0)
	    {
		// Only the first target's type is checked against the three allowed types.
		String targetType = targets[0].getType();
		if(!"website".equals(targetType) && !"generic_service".equals(targetType) && !"formsapp".equals(targetType))
		{
		    ResourceBundle ipRb = NLSUtil.getBundle(IPMsg.class.getName(), request);
		    // Joins the three localized type labels into one quoted, comma-separated string of the
		    // form 'A, B, C', which fills the error message's single argument.
		    String allowedTargetTypesString = "'" + TargetMetricUtil.getLocalizedTargetTypeLabel(request, "website") + ", " + TargetMetricUtil.getLocalizedTargetTypeLabel(request, "generic_service") + ", " + TargetMetricUtil.getLocalizedTargetTypeLabel(request, "formsapp") + "'";
		    String errorMsg = MessageFormat.format(ipRb.getString("ERR_INVALID_TARGET_TYPE_FOR_ELEM"), new Object[] {
			allowedTargetTypesString
		    });
		    bean.setErrorWithString(request, errorMsg, "error");
		    return null;
		}
	    }
	    // One width per display column built in processTableData. The widths add up to 100%
	    // (20+20+15+15+10+20).
	    String pcts[] = {
		"20%", "20%", "15%", "15%", "10%", "20%"
	    };
	    String query = "begin ip_rca.get_most_significant_impacts({0},{1},{2},{3},{4}); end;";
	    Object bindArgs[] = new Object[5];
	    // The ??EMIP_BIND_...?? tokens are MessageFormat arguments, so they pass into the
	    // statement text unchanged.
	    bindArgs[0] = "??EMIP_BIND_RESULTS_CURSOR??";
	    if(targets != null && targets.length > 0)
		bindArgs[1] = "??EMIP_BIND_TARGET_GUID??";
	    else
		bindArgs[1] = "null";
	    bindArgs[2] = "??EMIP_BIND_START_DATE??";
	    bindArgs[3] = "??EMIP_BIND_END_DATE??";
	    // Embeds the server JVM's default timezone ID as a quoted SQL literal. For example, a
	    // default of Europe/Paris gives the argument 'Europe/Paris'. It does not use the timezone
	    // region parameter.
	    bindArgs[4] = "'" + TimeZone.getDefault().getID() + "'";
	    query = MessageFormat.format(query, bindArgs);
	    params.put("reports.elem.webapps.tableAlternateTextRBName", "NO_SIGNIFICANT_IMPACTS_FOUND");
	    boolean showImpacts = "Impacts".equals(params.get("oracle.sysman.eml.ip.render.elem.webapps.rca.RcaParamBean.type"));
	    if(showImpacts)
	    {
		WebappsElemUtil.setCigarChartInfo(params, 6, 6, rb.getString("SERVICE_OUTAGES"), true, true);
		// Initial sort columns are 0-based indexes into processTableData's layout: 2 is outage
		// count in the impacts view, and 3 is outage time otherwise. Both sort descending, as set
		// below.
		params.put("oracle.sysman.eml.ip.render.elem.TableRender.initialSortColumn", String.valueOf(2));
	    } else
	    {
		WebappsElemUtil.setCigarChartInfo(params, 6, 6, rb.getString("OUTAGE_TIME"), true, true);
		params.put("oracle.sysman.eml.ip.render.elem.TableRender.initialSortColumn", String.valueOf(3));
	    }
	    WebappsElemUtil.setTableHeaderFormatPcts(params, pcts);
	    // Naming this class as the callback routes the fetched rows through processTableData
	    // before display.
	    params.put("reports.elem.webapps.tableCallback", getClass().getName());
	    params.put("oracle.sysman.eml.ip.render.elem.TableRender.resourceBundle", IPWebappsResource.class.getName());
	    // The statement is an anonymous begin...end block that returns a cursor, so it is flagged
	    // as PL/SQL.
	    params.put("oracle.sysman.eml.ip.render.elem.sqlStatementIsPlSql", "true");
	    params.put("oracle.sysman.eml.ip.render.elem.sqlStatement", query.toString());
	    params.put("oracle.sysman.eml.ip.render.elem.TableRender.initialSortOrder", "descending");
	    bean.setSummaryString(rb.getString("IPMSG_RCAIMPACTS_REPORT_HELP"));
	    // Must run last, after every table setting above is in the parameter map.
	    bean.prepareData(request.getSession().getServletContext(), request, targets, params, renderCtx.isPrintablePage());
	}
	return null;
    }

    /**
     * Maps each query row to six columns: name, localized type, outage count, outage time,
     * availability, and a chart column. The source row holds name, type, count, availability, time
     * and root cause at indexes 0 to 5. For example, in the impacts view, {n, t, 3, 99.5, 120, rc}
     * becomes {n, label, 3, 120, 99.5, 3}.
     */
    public ArrayList processTableData(HttpServletRequest request, HashMap params, ArrayList data, IPTarget targets[], Object colNameTypes[])
    {
	String frequency = (String)params.get("oracle.sysman.eml.ip.render.elem.TimePeriodParam");
	String timeZone = (String)params.get("oracle.sysman.eml.ip.render.elem.TimezoneRegion");
	// A missing or empty timezone becomes a single space, so the link still carries a timeZone
	// entry.
	if(timeZone == null || timeZone.equals(""))
	    timeZone = " ";
	ResourceBundle rb = NLSUtil.getBundle(IPWebappsResource.class.getName(), request);
	String colNames[] = (String[])colNameTypes[0];
	ArrayList mergeResults = new ArrayList();
	String viewBy = (String)params.get("oracle.sysman.eml.ip.render.elem.webapps.rca.RcaParamBean.type");
	// prepareData writes no query when the view type is missing, so it is expected to be present
	// here.
	boolean showImpacts = viewBy.equals("Impacts");
	for(int i = 0; i < data.size(); i++)
	{
	    Object rowdata[] = (Object[])data.get(i);
	    Object actualdata[] = new Object[6];
	    actualdata[0] = rowdata[0];
	    actualdata[1] = TargetMetricUtil.getLocalizedTargetTypeLabel(request, (String)rowdata[1]);
	    actualdata[2] = rowdata[2];
	    actualdata[3] = rowdata[4];
	    actualdata[4] = rowdata[3];
	    if(showImpacts)
		actualdata[5] = rowdata[2];
	    else
		actualdata[5] = rowdata[4];
	    StringBuffer queryParams = new StringBuffer();
	    // Builds a comma-separated name=value list, such as
	    // "reportByURL=true,rootCause=<cause>,frequency=<period>,timeZone=<region>".
	    // RootCauseImpacts reads these names from the request.
	    queryParams.append("reportByURL").append('=').append("true").append(',');
	    queryParams.append("rootCause").append('=').append((String)rowdata[5]).append(',');
	    queryParams.append("frequency").append('=').append(frequency).append(',');
	    queryParams.append("timeZone").append('=').append(timeZone);
	    // Keys end with the row index, "*", and column 2. Row 0's outage count cell therefore gets
	    // keys ending "0*2", linking it to the root-cause impacts report with that row's
	    // parameters.
	    params.put((new StringBuilder()).append("oracle.sysman.eml.ip.render.elem.TableRender.columnDestReportTitle").append(i).append("*").append(2).toString(), "IPMSG_ROOTCAUSE_IMPACTS_REPORT");
	    params.put((new StringBuilder()).append("oracle.sysman.eml.ip.render.elem.TableRender.columnDestParamColumnIndexes").append(i).append("*").append(2).toString(), queryParams.toString());
	    mergeResults.add(actualdata);
	}

	// These headers replace the query's column names to match the reordered rows. The last header
	// names the metric repeated in the chart column.
	colNameTypes[0] = (new String[] {
	    rb.getString("TARGET_NAME"), rb.getString("TARGET_TYPE"), rb.getString("SERVICE_OUTAGES"), rb.getString("OUTAGE_TIME"), rb.getString("AVAILABILTY_PERCENT"), showImpacts ? rb.getString("SERVICE_OUTAGES") : rb.getString("OUTAGE_TIME")
	});
	colNameTypes[1] = (new String[] {
	    "STRING", "STRING", "NUMBER", "NUMBER", "NUMBER", "STRING"
	});
	// Only outage time and availability are formatted as decimals.
	boolean decimalFormatCols[] = {
	    false, false, false, true, true, false
	};
	params.put("DECIMAL_FORMAT_COLUMNS", decimalFormatCols);
	return mergeResults;
    }

    /**
     * Sort and other table events go to the shared generic handler, and getPagePath uses the
     * generic table page as well.
     */
    protected PageForward handleEvent(PageSegmentContext pageSegmentContext)
    {
	return GenericTableRenderController.handleTableEvents(pageSegmentContext);
    }

    public String getPagePath()
    {
	return GenericTableRenderController.getPath();
    }

    private static Category s_log = Category.getInstance(MostSignificantImpacts.class);

}
