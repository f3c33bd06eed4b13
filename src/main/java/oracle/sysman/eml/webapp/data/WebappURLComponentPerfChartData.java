/*
 * Builds a time-series chart of the time one URL component spends per request. The constructor
 * sets the title and subtitle from the component and the "url" query parameter, and declares the
 * columns: a hidden time series, a key, the component time at index 2 and, for non-jdbc
 * components, an average call-out column. It then takes axis bounds and the selection from the
 * WebappTimeContext and loads rows from the component's performance history.
 * getDefaultSelectionTime picks the timestamp with the largest component time, and getLoadTime
 * asks the component's URL parent when that data was loaded.
 */
package oracle.sysman.eml.webapp.data;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletException;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappStr;

import org.apache.log4j.Category;

public class WebappURLComponentPerfChartData extends WebappCorrelateChartData
implements WebappConstants
{
    private static final Category s_log = Category.getInstance(WebappURLComponentPerfChartData.class);

    private static final int COMPONENT_TIME_COL_IDX   = 2;


    public WebappURLComponentPerfChartData(
        PageInfo pageInfo,
        Webapp webapp,
        WebappTimeContext timeContext,
        WebappJ2eeUrlComponent urlComp,
        String invocationKey,
        WebappCorrelateChartDataProvider provider,
        String tsDest,
        boolean showTs) throws IOException, ServletException
    {
        super(provider,pageInfo,webapp,showTs);

        Map qparams = pageInfo.getQueryParams();
        String urlString  = (String)qparams.get("url");
        urlComponent = urlComp;

        if (urlComponent != null)
        {
            // For jdbc components the SQL_STATEMENT message replaces the type string in the title.
            String type = urlComponent.getTypeString(pageInfo);
            if (urlComponent.getType().equals("jdbc"))
               type = WebappStr.getMessage(pageInfo, "SQL_STATEMENT");

            setCorrelateChartTitle(
                WebappStr.getMessage(
                    pageInfo,
                    "COMPONENT_PERF_CHART_TITLE",
                    new Object[] {
                        type,
                        urlComponent.getDisplayLabel(pageInfo)
                    }));
            setSubtitle(
                WebappStr.getMessage(
                    pageInfo,
                    "URL_SUBTITLE",
                    new Object[] { urlString }));

            // Cumulative fill is set only for non-jdbc components.
            if (!urlComponent.getType().equals("jdbc"))
                setFill("cumulative");
        }
        else
        {
            // Without a component the unknown-type message fills both title slots, no value
            // columns are added and the chart data is an empty list.
            setCorrelateChartTitle(
                WebappStr.getMessage(
                    pageInfo,
                    "COMPONENT_PERF_CHART_TITLE",
                    new Object[] {
                        WebappStr.getMessage(pageInfo, "UNKNOWN_COMP_TYPE"),
                        WebappStr.getMessage(pageInfo, "UNKNOWN_COMP_TYPE") }));
            setSubtitle(
                WebappStr.getMessage(
                    pageInfo,
                    "URL_SUBTITLE",
                    new Object[] { urlString }));
        }


        setShowKeyInLegend("false");

        setLegendVisible("false");

        setTimeSelectorDestination(tsDest);

        // Column 0 holds the timestamps under a hidden label, and column 1 holds the key.
        setTimeSeriesColumn (0, "[NOT DISPLAYED]");
        setKeyColumn (1, WebappStr.getMessage(pageInfo, "URL_COMPONENT"));

        if (urlComponent != null)
        {
            String type = urlComponent.getTypeString(pageInfo);
            if (urlComponent.getType().equals("jdbc"))
               type = WebappStr.getMessage(pageInfo, "SQL_STATEMENT");

            addColumn (
                Integer.toString(COMPONENT_TIME_COL_IDX),
                WebappStr.getMessage(
                    pageInfo,
                    "COMPONENT_TIME_PER_REQUEST",
                    new Object[] { type }));
        }

        if (
            (urlComponent != null) &&
            (!urlComponent.getType().equals("jdbc")))
        {
          addColumn(
            "3",
            WebappStr.getMessage(pageInfo,"AVG_CALLOUT_PER_REQUEST"));
        }

        setXAxisMin(timeContext.getStartDate());
        setXAxisMax(timeContext.getEndDate());
        // The time context's sub-range is passed as stored and may be null when nothing was
        // selected.
        setSelectedTime(timeContext.getSelectedTime());

        initHistoryChartData(pageInfo, urlComponent, invocationKey, timeContext);
        // The palette comes from the "compType" query parameter, not from the component's own
        // type.
        String compType = (String)qparams.get("compType");
        setCustomColorPalette(getColorScheme(compType));

        setExternalLegend("south","horizontal");
    }

    /**
     * Any exception from fetching the history or setting the data is logged and rethrown as a
     * ServletException that carries only the message.
     */
    private void initHistoryChartData(
        PageInfo pageInfo,
        WebappJ2eeUrlComponent urlComponent,
        String invocationKey,
        WebappTimeContext timeContext) throws ServletException
    {
        ArrayList chartData = null;

        try
        {
            if (urlComponent != null)
            {
                chartData = urlComponent.getPerformanceHistory(
                    pageInfo,
                    timeContext,
                    invocationKey);
            }
            else
            {
                chartData = new ArrayList();
            }

            setCorrelateChartData(chartData);
        }
        catch (Exception e)
        {
            s_log.error("Exception in initHistoryChartDataSource",e);
            throw new ServletException(e.getMessage());
        }
    }

    /**
     * jdbc and jdbcConn share one palette, and null or unrecognized values get 65535.
     */
    public static int getColorScheme(String detailBy)
    {
        if      ("servlet".equals(detailBy))
        {
          return 16385;
        }
        else if ("jsp".equals(detailBy))
        {
          return 16386;
        }
        else if ("ejb".equals(detailBy))
        {
          return 16388;
        }
        else if ("jdbc".equals(detailBy) || "jdbcConn".equals(detailBy))
        {
          return 18432;
        }
        else if ("$ALL$".equals(detailBy))
        {
          return 16640;
        }
        else
        {
          return 65535;
        }
    }

    /**
     * @see oracle.sysman.eml.webapp.data.WebappCorrelateChartData#getDefaultSelectionTime
     */
    @Override
    public Date getDefaultSelectionTime(PageInfo pageInfo)
    {
        // Each row must be an Object[] with a Double at index 2 and a Date at the time-series
        // index. The comparison is strict, so on a tie the earlier row wins: values 1.5, 3.0, 3.0
        // select the second row's timestamp. No rows, or no value above 0, yields null.
        ArrayList dataRows = getRawChartData();

        Date maxTimestamp = null;

        if (dataRows != null)
        {
            double maxCompTime = 0;
            double compTime;
            Object[] row;
            int timeIdx = getTimeSeriesColumnIdx();

            for (Iterator dataIter = dataRows.iterator(); dataIter.hasNext();)
            {
                row = (Object[])dataIter.next();
                compTime = ((Double)row[COMPONENT_TIME_COL_IDX]).doubleValue();

                if (compTime > maxCompTime)
                {
                    maxCompTime = compTime;
                    maxTimestamp = (Date)row [timeIdx];
                }
            }
        }

        return maxTimestamp;
    }

    @Override
    public Date getLoadTime(
        PageInfo pageInfo,
        WebappTimeContext timeContext) throws ServletException, IOException
    {
        // Without a component the current time is reported as the load time.
        if( urlComponent != null )
        {
            return urlComponent.getURLParent().getDetailsLoadTime(pageInfo,timeContext);
          }
          else
          {
            return new Date();
          }
    }

    /**
     * May be null; each use in this class checks for null first.
     */
    private WebappJ2eeUrlComponent urlComponent;
}
