/*
 * Builds a time-series chart of processing times for one URL and hands the rendering and data work
 * to TimeSeriesChartRenderBean. prepareData gets the URL from the element parameters, or from
 * E2EChartParamBean for JIT targets or when no URL is given. It then builds a PL/SQL call with
 * bind placeholders and writes that call and the chart settings into the element parameter map
 * before passing the map to the bean. getDataToStore and setDataFromStore move the bean's data in
 * and out of storage, restoring it with the element's timezone region. processData is the
 * Processor method named by the chartCallback parameter and returns the rows unchanged.
 */
package oracle.sysman.eml.ip.render.elem.webapps.e2e;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ip.render.elem.ElemController;
import oracle.sysman.eml.ip.render.elem.ElemRenderContext;
import oracle.sysman.eml.ip.render.elem.webapps.Processor;
import oracle.sysman.eml.ip.render.elem.webapps.TimeSeriesChartRenderBean;
import oracle.sysman.eml.ip.render.elem.webapps.WebappsElemUtil;
import oracle.sysman.eml.ip.render.reg.IPReport;
import oracle.sysman.eml.ip.render.reg.IPTarget;
import oracle.sysman.resources.eml.ip.emr.webapps.IPWebappsResource;

import org.apache.log4j.Category;

/**
 *
 * Controller for the TCWS-E2E URL performance chart.
 */
public class URLPerfRenderController extends ElemController implements Processor
{
    @Override
    public Serializable getDataToStore(PageSegmentContext context)
    {
        // The cast relies on getPageSegmentBean having created a TimeSeriesChartRenderBean for
        // this segment.
        TimeSeriesChartRenderBean tsBean = (TimeSeriesChartRenderBean) context.getPageSegmentBean();
        return tsBean.getDataToStore();
    }

    @Override
    public void setDataFromStore(PageSegmentContext ctx, Object storedData)
    {
        TimeSeriesChartRenderBean tsBean = (TimeSeriesChartRenderBean) ctx.getPageSegmentBean();
        ElemRenderContext renderContext = ElemRenderContext.getElemRenderContext(ctx);
        HashMap params = renderContext.getParameters();
        // The timezone region is read from the same parameter map that prepareData fills and is
        // passed to the bean with the stored data.
        tsBean.setDataFromStore(storedData, (String) params.get("oracle.sysman.eml.ip.render.elem.TimezoneRegion"));
    }

    @Override
    public Object getPageSegmentBean(PageSegmentContext context, boolean isAjaxCall)
    {
        // A new bean is built from the current request on every call; the isAjaxCall flag is not
        // used.
        return new TimeSeriesChartRenderBean(context.getHttpServletRequest());
    }

    @Override
    public PageForward prepareData(PageSegmentContext context)
    {
        ElemRenderContext renderContext = ElemRenderContext.getElemRenderContext(context);
        TimeSeriesChartRenderBean tsChartBean = (TimeSeriesChartRenderBean) context.getPageSegmentBean();

        HttpServletRequest request = context.getHttpServletRequest();
        // With no render context nothing is prepared, and the method returns null just as it does
        // on success.
        if (renderContext != null)
        {
            HashMap params = renderContext.getParameters();

            IPTarget[] targets = renderContext.getTargets();

            // When the bean rejects the targets, the method stops before any parameter is written,
            // so the map keeps no partial chart settings.
            if (!tsChartBean.validateTargets(request, params, targets))
            {
                return null;
            }

            IPReport report = renderContext.getReport();

            ResourceBundle rb = NLSUtil.getBundle(IPWebappsResource.class.getName(), request);
            // get url param from the element parameters

            String url = (String) params.get("oracle.sysman.eml.ip.render.elem.e2e.url");
            // For a JIT target any URL parameter is ignored and the homepage URL is used instead.
            if (report.isJITTarget() || (url == null))
            /*
             * if the url is not passed as a parameter, or user is viewing a JIT target, get the homepage url from the chart
             * param bean
             */
            {
                url = E2EChartParamBean.getHomepageUrl(request, params, targets);
            }


            String tpVal = (String) params.get("oracle.sysman.eml.ip.render.elem.TimePeriodParam");
            boolean cdBaseline = false;
            // Only a time period value beginning with "3:" sets the custom-date flag; every other
            // value leaves isCDB at 0.
            if (tpVal.startsWith("3:")) // custom date range,=3
            {
                cdBaseline = true;
            }
            int isCDB = 0;
            if (cdBaseline)
            {
                isCDB = 1;
            }
            // MessageFormat fills the six slots: four ??EMIP_BIND_...?? tokens that stay as
            // literal text, the quoted URL, and isCDB as 0 or 1. For example, the URL O'Neil
            // becomes 'O''Neil' in the fifth slot.
            String sql = "begin ip_webapp.get_urlperf_data({0},{1},{2},{3},{4},{5}); end;";

            // the url is embedded as a quoted SQL literal, so embedded quotes are doubled
            sql = MessageFormat.format(sql,
                                       new Object[]{"??EMIP_BIND_RESULTS_CURSOR??", "??EMIP_BIND_TARGET_GUID??",
                                                    "??EMIP_BIND_START_DATE??", "??EMIP_BIND_END_DATE??",
                                                    "'" + (url == null ? null : url.replace("'", "''")) + "'", "" + isCDB});

            // These entries go into the same map that the bean receives at the end of this method,
            // so they must be written before that call.
            params.put("oracle.sysman.eml.ip.render.elem.adjustTimes", "true");
            params.put("oracle.sysman.eml.ip.render.elem.sqlStatementIsPlSql", "true");

            String actualSqlStatementToUse = sql;

            params.put("oracle.sysman.eml.ip.render.elem.sqlStatement", actualSqlStatementToUse);
         
            String finalSubhdr = null;

            // With a URL, URL_PERF_TITLE is formatted with the URL as {0}; without one, the
            // NO_URL_SELECTED text becomes the subheader.
            if (url != null)
            {
                String tmpStr = rb.getString("URL_PERF_TITLE");
                Object[] args = {url};
                finalSubhdr = MessageFormat.format(tmpStr, args);
            }
            else
            {
                finalSubhdr = rb.getString("NO_URL_SELECTED");
            }

            // Stores this class's name under the chart callback key; this class implements
            // Processor, and its processData passes rows through unchanged.
            params.put("reports.elem.webapps.chartCallback", getClass().getName());

            params.put("oracle.sysman.eml.ip.render.elem.ChartParamController.fill", "cumulative");
            params.put("oracle.sysman.eml.ip.render.elem.ChartParamController.chartType", "timeSeriesChart");
            params.put("oracle.sysman.eml.ip.render.elem.ChartParamController.legendPosition", "south");

            params.put("oracle.sysman.eml.ip.render.elem.ChartParamController.height", "300");
            params.put("oracle.sysman.eml.ip.render.elem.ChartParamController.width", "625");

            // This index and the "6" passed to setParameters below are the same value, so keep
            // them equal if the column layout changes.
            params.put("oracle.sysman.eml.ip.render.elem.ChartParamController.subchartColumnIndex", "6");

            // Derives the minimum and maximum dates from the targets and writes them into params
            // before the bean reads the map.
            WebappsElemUtil.setMinMaxDates(params, targets);

            params.put("oracle.sysman.eml.ip.render.elem.ChartParamController.resourceBundle", IPWebappsResource.class.getName());
            final String PROCESSING_TIME_LABEL =  rb.getString("PROCESSING_TIME");
            params.put("oracle.sysman.eml.ip.render.elem.ChartParamController.yAxisLabel", PROCESSING_TIME_LABEL);

            // pick up the TCWS-E2E TimerSeries title
            String llcTitle = rb.getString("E2E_CHART_TITLE");
            
            // Sets the request attribute displayHeader to TRUE for the page that renders this
            // segment.
            request.setAttribute("displayHeader", Boolean.TRUE);
            
            tsChartBean.setShowlegend(true);

            // By this point params holds every entry written above, so both this call and the
            // bean's prepareData see the finished map.
            tsChartBean.setParameters(request, params, llcTitle, "6", finalSubhdr, false); // use the locally-updated HashMap

            tsChartBean.setShortDesc(rb.getString("URL_PERF_ALT_TEXT") );

            // Runs last, with the completed parameter map and the servlet context taken from the
            // session.
            tsChartBean.prepareData(request.getSession().getServletContext(), request, targets, params);
        }

        return null;
    }

    /**
     * Process the data and result set returned from executing the query on the database.
     * 
     * @param request The servlet request.
     * @param params  The parameter map.
     * @param rsdata  The resultset that is returned from executing the query.
     * @param columns The columns in <code>rsdata</code>.
     */
    public ArrayList processData(HttpServletRequest request, HashMap params, ArrayList rsdata, ArrayList columns)
    {
        // The rows are returned as they are, with no filtering or reordering.
        return rsdata;
    }

    @Override
    public String getPagePath()
    {
        // The shared time-series chart JSP renders this element.
        return "/ip/render/elem/webapps/timeseriesChart.jsp";
    }

    private static Category s_log = Category.getInstance(URLPerfRenderController.class);

}
