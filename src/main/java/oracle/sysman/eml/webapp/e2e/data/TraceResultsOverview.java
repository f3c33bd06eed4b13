/*
 * Builds the view data for a page of end-to-end trace results: a per-URL table of server,
 * servlet/JSP, EJB and JDBC times with a stacked cigar bar per row, two aggregate charts,
 * detail-page links and a status message. The constructor captures the request, the localized
 * color tip and the save-transaction flag. setTraceResults stores the results and may raise an
 * error message, and prepareUIData then runs populateData, which fills the link, table, legend and
 * chart fields. Only after that call do the getters for these fields return built data; without
 * trace results only the table destination is set, pointing at the browser results page.
 */
package oracle.sysman.eml.webapp.e2e.data;

import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.chart.ChartLegendEntry;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.chart.StackedCigar;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.chronos.data.TxnPlayBackResults;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.WebappUtil;
import oracle.sysman.resources.website.WebsiteResourceBundle;
import oracle.sysman.util.jdk.URLUtil;

import org.apache.log4j.Category;

/**
 * Per-request holder of trace page state; every field below is filled either at construction, by
 * setTraceResults, or by populateData.
 */
public class TraceResultsOverview {

    /**
     * Used only by putData to log each stored cell when debug logging is on.
     */
    private static final Category m_log = Category.getInstance("console.csm.target");
    private TransactionData txnData = null;
    /**
     * Maximum displayed length of a URL path in the table; truncURL also falls back to it when
     * given a non-positive length.
     */
    private static final int TABLE_URL_TRUNC_SIZE = 180;
    /**
     * Wraps the row list under "tableDataKey"; stays null until populateData runs with a non-null
     * URL list, and getColumnHeaderData and sort read the list back through that key.
     */
    private DataObject urlE2ETableData = null;
    private UINode e2eUrlTableLegend;

    /**
     * Built once on the first getColumnFormats call and reused afterwards.
     */
    private GenDataObjectList columnFormatsData = null;
    private String tableDest = null;
    private String header = null;
    private HttpServletRequest request; // for i18n messages

    private String colorTipText = null;
    private final int PER_URL_CHART_HEIGHT = 30;
    private final int TOTAL_RESP_CHART_HT = 200;
    private final int SRV_RESP_CHART_HT = 220;
    /**
     * Starts at 220 and is lowered by prepareTotalSrvTimeAggChart by 20 for each server component
     * whose total is zero.
     */
    private int srvTimeHeight = SRV_RESP_CHART_HT;
    private int totalRespChartHeight = TOTAL_RESP_CHART_HT;

    //data for detail Pages
    private String basePath = "";
    /**
     * These three links share detailPageUrl and differ only in the "j2eecomp" parameter;
     * detailPageUrl is also the base of every per-row component link.
     */
    private String svltDetailsLink = null;
    private String ejbDetails = null;
    private String jdbcDetails = null;
    private String detailPageUrl = null;

    private TraceResults traceResults = null;

    /*total aggregate chart Data*/
    private Vector totRespChData = null;
    private Vector totSrvTimeChData = null;

    //status messages for the page
    private String nodeValue = "okNode";
    private String errorMessage = null;
    private String warnMessage = null;
    private TxnPlayBackResults browserDataBean = null;

    DecimalFormat fmt = new DecimalFormat("#####");
    /**
     * Row key under which populateData stores each row's cigar bar.
     */
    protected static final String CIGAR = "cigar";

    private boolean saveTxnDisplayed = false;
    
    private String filterStr = "";

    /**
     * Resolves the console servlet base path and loads the color tip text with the client locale
     * at construction; ResourceBundle.getString throws MissingResourceException if the key is
     * absent.
     */
    public TraceResultsOverview(HttpServletRequest request,
            TransactionData txnData,
            TxnPlayBackResults browserDataBean)
    {
        this.request = request;
        ServletContext context = request.getSession().getServletContext();
        basePath = EMServletUtil.getConsoleServletPath(context)+"/";
        ResourceBundle wsRb = 
                ResourceBundle.getBundle(WebsiteResourceBundle.class.getName(),NLSUtil.getClientLocale(request));
        colorTipText  = wsRb.getString("PB_COLOR_TIP_TEXT");
        
        /*determines whether "save txn" link should be displayed or not*/
        String tgtName = request.getParameter("target");
        
        // True only when the request carries a "target" parameter and no TransactionData was
        // passed in.
        this.saveTxnDisplayed = (tgtName != null) && (txnData == null);
        
        this.txnData = txnData;
        this.browserDataBean = browserDataBean;
    }

    /**
     * Builds seven ColumnInfo entries with localized headers: the request column sorts by string,
     * and every other column sorts numerically on the key from getColumnKey. A null list is left
     * untouched.
     */
    private void populateColHeaderData(GenDataObjectList tableData)
    {
        if (tableData == null)
        {
            return;
        }
        // Header order must match the indices in getColumnKey and the entry order in
        // getColumnFormats, since all three are addressed by the same column index.
        String[] colNames = { WebappStr.getMessage(request, "ORDER_HDR"),
                WebappStr.getMessage(request, "REQUEST_HDR"),
                WebappStr.getMessage(request, "SERVER_TIME_HDR"),
                WebappStr.getMessage(request, "SVLT_JSP_TIME_HDR"),
                WebappStr.getMessage(request, "EJB_TIME_HDR"),
                WebappStr.getMessage(request, "JDBC_TIME_HDR"),
                WebappStr.getMessage(request, "PROCESSING_TIME_BREAKDOWN")
        };
        String  colKey = null;
        Comparator comp = null;
        ColumnInfo [] columnInfoArray = new ColumnInfo [colNames.length  ];
        
        //set the first header
        colKey = this.getColumnKey(0);
        comp = new ResponseTimeComparator(colKey);
        columnInfoArray[0] = new ColumnInfo(colNames[0], comp,true);
        
        //set the second header
        colKey = this.getColumnKey(1);
        comp = new NamedStringComparator(colKey);
        columnInfoArray[1] = new ColumnInfo(colNames[1], comp,true);
        
        for (int i=2; i < colNames.length; i++)
        {
            colKey = this.getColumnKey(i);
            comp = new ResponseTimeComparator(colKey);
            columnInfoArray[i] = new ColumnInfo(colNames[i], comp,true);
        }
        tableData.setColumnInfo(columnInfoArray); 
    }

    /**
     * Returns null until populateData has built the table.
     */
    public DataObjectList getColumnHeaderData()
    {
        if (urlE2ETableData != null)
        {
            GenDataObjectList tableData =
                    (GenDataObjectList)urlE2ETableData.selectValue(null, "tableDataKey");
            return tableData.getColumnData();
        }
        return null;
    }

    /**
     * Maps a table column index to the row key its comparator reads; index 6, the breakdown bar,
     * reuses "totalServRespKey", so sorting that column orders rows by total server time just like
     * column 2, and indices outside 0–6 give null.
     */
    private String getColumnKey(int colIndex)
    {
        switch (colIndex)
        {
            case 0:
                return "order";
            case 1:
                return "request";
            case 2:
                return "totalServRespKey";
            case 3:
                return "svltJSPTimeKey";
            case 4:
                return "ejbTimeKey";
            case 5:
                return "jdbcTimeKey";
            case 6:
                return "totalServRespKey";
        }
        return null;
    }

    /**
     * One format entry per column in table order: number, text, four numbers, then text for the
     * breakdown bar; the widths add to 2+40+5+5+5+5+30 = 92%.
     */
    public DataObjectList getColumnFormats()
    {
        if (columnFormatsData == null)
        {
            columnFormatsData = new GenDataObjectList(false);

            DictionaryData column = new DictionaryData();
            column.put("columnDataFormat",
                    "numberFormat");
            column.put("width", "2%");
            columnFormatsData.addItem(column);
            column = new DictionaryData();
            column.put("columnDataFormat",
                    "textFormat");
            column.put("width", "40%");
            columnFormatsData.addItem(column);
            column = new DictionaryData();
            column.put("columnDataFormat",
                    "numberFormat");
            column.put("width", "5%");
            columnFormatsData.addItem(column);
            column = new DictionaryData();
            column.put("columnDataFormat",
                    "numberFormat");
            column.put("width", "5%");
            columnFormatsData.addItem(column);
            column = new DictionaryData();
            column.put("columnDataFormat",
                    "numberFormat");
            column.put("width", "5%");
            columnFormatsData.addItem(column);

            column = new DictionaryData();
            column.put("columnDataFormat",
                    "numberFormat");
            column.put("width", "5%");
            columnFormatsData.addItem(column);

            column = new DictionaryData();
            column.put("columnDataFormat",
                    "textFormat");
            column.put("width", "30%");
            columnFormatsData.addItem(column);
        }
        return columnFormatsData;
    }

    public String getTableDestination()
    {
        return tableDest;
    }

    public void setPageHeader(String inHeader)
    {
        this.header = inHeader;
    }

    public String getPageHeader()
    {
        return this.header;
    }

    public TraceResults getTraceResults()
    {
        return this.traceResults;
    }

    public TxnPlayBackResults getBrowserDataBean()
    {
        return browserDataBean;
    }

    public TransactionData getTxnData()
    {
        return txnData;
    }

     public String getTipText()
    {
        if (browserDataBean != null)
        {
            return browserDataBean.getColorTipText();
        }
        return "";
    }

    /**
     * Rejects null results or results without an ECID by throwing NullPointerException. When the
     * data is flagged invalid or truncated, an empty or null incomplete-URL list gives the generic
     * message, and otherwise the invalid-data message takes precedence over the truncation
     * message.
     */
    public void setTraceResults(TraceResults results)
    {
        if (results == null || results.getECID()  == null)
        {
            throw new NullPointerException("Invalid Arguments: Trace Results Object ");
        }
        this.traceResults = results;
        if (this.traceResults.getIsInvalidData() || this.traceResults.getIsTraceTruncated()){
            String errMsg = null;
            ArrayList incompleteUrls = this.traceResults.getIncompleteURLList();
            if (incompleteUrls  ==null || incompleteUrls.size() == 0){
                errMsg = WebappStr.getMessage(request, "INVALID_TRACE_DATA_MSG1");
            }else {
                // One message argument per incomplete URL, in list order.
                String [] args = new String [incompleteUrls.size()];
                for (int i=0; i < incompleteUrls.size(); i++){
                    args [i] = ((URLDataItem)incompleteUrls.get(i)).getURL();
                }
                if (this.traceResults.getIsInvalidData()){
                    errMsg = WebappStr.getMessage(request, "INVALID_TRACE_DATA_MSG2", args);
                }else{
                    errMsg = WebappStr.getMessage(request, "TRUNCATED_TRACE_DATA_MSG", args);
                }
            }
            this.setErrorMsg(errMsg);
        }
    }
    /**
     * A non-null request replaces the stored one so messages and links built next use it;
     * populateData must run after setTraceResults for the table and charts to be built.
     */
    public void prepareUIData(HttpServletRequest request)
    {
        if (request != null)
        {
            this.request = request;
        }
        this.populateData();
    }

    public String getSvltDetailsLink()
    {
        return svltDetailsLink;
    }

    public String getEjbDetailsLink()
    {
        return ejbDetails;
    }

    public String getJdbcDetailsLink()
    {
        return jdbcDetails;
    }

    public String getTxnPlayBackResultsHeader()
    {
        if (header == null)
        {
            return "";
        }
        return header;
    }

    public DataObject getTableData()
    {
        return urlE2ETableData;
    }

    /*
     * Get the legend of the e2e url table
     * */
    public UINode getE2eUrlTableLegend()
    {
        return this.e2eUrlTableLegend;
    }

    /* truncates the url for display in the table. If we have a valid
     * url, we will display the url and replace the portion of the url
     * by "..."
     */
    public static String truncURL(String urlStr, int maxLength)
    {
        if (urlStr == null)
        {
            return null;
        }
        if (urlStr.equals(""))
        {
            return null;
        }
        if (maxLength <= 0)
        {
            maxLength = TABLE_URL_TRUNC_SIZE;
        }
        URL urlObj = null;
        String path = null;
        try {
            // Without a scheme prefix the string would not parse as a URL; the prefixed string is
            // also what the catch branch sees.
            if( !urlStr.startsWith("http://") && !urlStr.startsWith("https://") ) {
                urlStr = "http://" + urlStr;
            }
            urlObj = URLUtil.getURL(urlStr);
            path = urlObj.getFile();
            if (path == null || path.equals("")){
                path = "/";
            }
            if (path.length() > maxLength){
                path = urlObj.getPath();
                if (path == null || path.equals("")){
                    path = "/";
                }
                int lastIndex;
                // Drops trailing "/segment" parts until the path fits; if only the leading slash,
                // or no slash at all, remains to cut at, the path is instead cut hard to maxLength
                // characters.
                while (path.length()  > maxLength){
                    lastIndex = path.lastIndexOf("/");
                    if (lastIndex <=0){
                        path = path.substring(0, maxLength);
                        break;
                    }
                    path = path.substring(0, lastIndex);
                }
                path += "...";
            }
        }catch (Exception e){
            //most probably the string is not a valid url
            int begIndex = urlStr.length() - (maxLength);
            if (begIndex <=0){
                return urlStr;
            }
           path = urlStr.substring(begIndex);
        }
        path = "..." + path;
        return path;
    }

    /* prepares tabledata to display in the browser 
     */
    private void populateData()
    {
        // Defaults from GenSvcUtil go into every link; the same map is then reused for the three
        // detail links, each overwriting "j2eecomp".
        HashMap params = new HashMap();
        GenSvcUtil.prepareDefaultProperties(request, params);
        String mainPage;
        
        // With trace results the table posts back to the main results page; without them, to the
        // browser results page, and nothing else is built.
        if (traceResults != null){
            mainPage = this.basePath + "webapp/e2e/trace/mainresults";
        }else{
            mainPage = this.basePath + "webapp/e2e/trace/browserresults";
        }
        tableDest = oracle.sysman.emSDK.util.jdk.URLUtil.getURL(mainPage, params);
        if (traceResults != null){
            this.detailPageUrl = this.basePath + "webapp/e2e/trace/tracedetails";
            params.put("j2eecomp", "svltjsp");
            svltDetailsLink = oracle.sysman.emSDK.util.jdk.URLUtil.getURL(detailPageUrl, 
            params);

            params.put("j2eecomp", "ejb");
            ejbDetails = oracle.sysman.emSDK.util.jdk.URLUtil.getURL(detailPageUrl, params);
            params.put("j2eecomp", "jdbc");
            jdbcDetails = oracle.sysman.emSDK.util.jdk.URLUtil.getURL(detailPageUrl, params);
            GenDataObjectList tableData = new GenDataObjectList();
            this.populateColHeaderData(tableData);
            ArrayList urlList = traceResults.getURLList();
            String urlStr;
            URLDataItem urlData;
            int numUrls;
            DictionaryData rowData; // temp variable;
            EmChartImageMapItem cigarDescriptor[][];
            double [] cigarRow;
            
            if (urlList != null)
            {
                numUrls = urlList.size();
                ArrayList cigarData = new ArrayList();
                ArrayList tmpData = new ArrayList();
                // One row per URL and one slot per segment (servlet/JSP, EJB, JDBC); a slot stays
                // null when that time is zero, so such a segment gets no link or tooltip.
                cigarDescriptor = new EmChartImageMapItem[numUrls][3];
                for (int i = 0; i < numUrls; i++)
                {
                    rowData = new DictionaryData();
                    // tmpData holds the same row objects that go into tableData, so adding cigars
                    // to them later changes the table rows themselves.
                    tmpData.add(rowData);
                    urlData = (URLDataItem) urlList.get(i);
                    /* process URL: truncate if too long, etc*/
                    urlStr = urlData.getURL().trim();
                    // Display order is 1-based, while "urlIndex" in the links below is the 0-based
                    // list position.
                    putData(rowData, "order", Integer.toString(i + 1));
                    putData(rowData, "request", truncURL(urlStr, TABLE_URL_TRUNC_SIZE));
                    // The full trimmed URL is kept next to the truncated display value.
                    putData(rowData, "urlDesc", urlStr);
                    putData(rowData, "totalServRespKey",
                            Long.toString( urlData.getTotalServerTime()));
                    // A fresh map per row keeps one row's "urlIndex" and "j2eecomp" out of the
                    // next row's links; within a row, each component overwrites "j2eecomp" before
                    // its link is built.
                    params = new HashMap();
                    GenSvcUtil.prepareDefaultProperties(request, params);
                    params.put("urlIndex", Integer.toString(i));
                    putData(rowData, "svltJSPTimeKey",
                            Long.toString( urlData.getTotalSvltJSPTime() ));
                    if (urlData.getTotalSvltJSPTime() > 0) { 
                        params.put("j2eecomp", "url_svltjsp");
                        String linkStr = oracle.sysman.emSDK.util.jdk.URLUtil.getURL(detailPageUrl, params);
                        
                        putData(rowData, "svltJSPCompDestKey", linkStr);
                        cigarDescriptor[i][0] = 
                                new EmChartImageMapItem(WebappStr.getMessage(request, "SVLT_JSP_TIME_LEG_HDR") 
                                + ": " + WebappUtil.formatNumber(NLSUtil.getClientLocale(request), urlData.getTotalSvltJSPTime()) 
                                + WebappStr.getMessage(request, ("UNIT_MS")), 
                                linkStr);
                    }
                    putData(rowData, "ejbTimeKey",
                            Long.toString( urlData.getTotalEJBTime() ));
                    if (urlData.getTotalEJBTime()  > 0) { 
                        params.put("j2eecomp", "url_ejb");                        
                        String linkStr = oracle.sysman.emSDK.util.jdk.URLUtil.getURL(detailPageUrl, params);
                        putData(rowData, "ejbCompDestKey", linkStr);
                        
                        cigarDescriptor[i][1] = 
                                new EmChartImageMapItem(WebappStr.getMessage(request, "EJB_TIME_LEG_HDR") 
                                + ": " + WebappUtil.formatNumber(NLSUtil.getClientLocale(request), urlData.getTotalEJBTime()) 
                                + WebappStr.getMessage(request, ("UNIT_MS")), 
                                linkStr);
                    }
                    putData(rowData, "jdbcTimeKey",
                            Long.toString( urlData.getTotalJDBCTime() ));
                    if (urlData.getTotalJDBCTime()  > 0) {  
                        params.put("j2eecomp", "url_jdbc");
                        String linkStr = oracle.sysman.emSDK.util.jdk.URLUtil.getURL(detailPageUrl, params);
                        putData(rowData, "jdbcCompDestKey", linkStr);
                        
                        cigarDescriptor[i][2] = 
                                new EmChartImageMapItem(WebappStr.getMessage(request, "JDBC_TIME_LEG_HDR") 
                                + ": " + WebappUtil.formatNumber(NLSUtil.getClientLocale(request), urlData.getTotalJDBCTime()) 
                                + WebappStr.getMessage(request, ("UNIT_MS")), 
                                linkStr);
                    }
                    // Segment order must match both the descriptor columns and the legend entries
                    // added below.
                    cigarRow = new double[] { urlData.getTotalSvltJSPTime(),
                            urlData.getTotalEJBTime(),
                            urlData.getTotalJDBCTime()
                    };
                    cigarData.add(cigarRow);
                    tableData.addItem(rowData);
                }
                StackedCigar cigar = new StackedCigar(cigarData);
                ArrayList colList = new ArrayList();
                colList.add(new ChartLegendEntry(WebappStr.getMessage(request, "SVLT_JSP_TIME_LEG_HDR"), null,null));
                colList.add(new ChartLegendEntry(WebappStr.getMessage(request, "EJB_TIME_LEG_HDR"), null,null));
                colList.add(new ChartLegendEntry(WebappStr.getMessage(request, "JDBC_TIME_LEG_HDR"), null,null));
                cigar.setColumns(colList);
                cigar.setSegmentDescriptors(cigarDescriptor);
                cigar.setColumnWidth(250);
                int n = 0;
                // move cigars into 'real' dataobjects
                for (Iterator i = tmpData.iterator(); i.hasNext();) {
                    rowData = (DictionaryData) i.next();
                    rowData.put(CIGAR,cigar.getCigar(n++));
                }
                urlE2ETableData = new DictionaryData("tableDataKey", tableData);
                e2eUrlTableLegend = cigar.getLegend();
            }

            // Both aggregate charts are built whenever trace results exist, even if the URL list
            // is null.
            this.prepareTotalSrvTimeAggChart();
            this.prepareTotalRespAggChart();
        }
    }

    /**
     * Ignores a null map or key and stores null values as "", so table cells always hold a value.
     */
    void putData(DictionaryData data, String key, Object value)
    {
        if (data == null || key == null)
        {
            return;
        }
        if (value == null)
        {
            data.put(key, "");
        } else
        {
            data.put(key, value);
        }
        if (m_log.isDebugEnabled())
        {
            m_log.debug(key + " = " + value);
        }
    }

    //Sorts the URL table by the given column
    public void sort(String colIndexStr, String currSortState)
    {
        // A non-numeric index stays -1 and ends the method; index 1 (the request column) and
        // anything above 6 are also left unsorted.
        int colIndex = -1;
        try
        {
            colIndex = Integer.parseInt(colIndexStr);
        } catch (Exception e)
        {
            /* ignore */
        }
        if (colIndex < 0 || colIndex == 1 || colIndex > 6)
        {
            return;
        }
        GenDataObjectList tableData =
                (GenDataObjectList)urlE2ETableData.selectValue(null, "tableDataKey");
        // Direction comes from the current state, so each request flips it.
        boolean ascending = getIsAscendingRequired(currSortState);
        tableData.sort(colIndex, ascending);

    }

    // returns true if the sorting should be set to ascending otherwise returns false
    public static boolean getIsAscendingRequired(String currSortState)
    {
        if (currSortState  == null)
        {
            return false;
        }
        if ("ascending".equals(currSortState))
        {
            return false;
        } else
        {
            return true;
        }
    }


    /**
     * Two slices: total server time, and the remainder from getTotalNetworkTime labelled as other
     * time.
     */
    private void prepareTotalRespAggChart()
    {
        totRespChData = new Vector(1);
        Object [] respTimeData = new Object [2];
        respTimeData[0] = 
                WebappStr.getMessage(request, "TOTAL_SERVER_TIME_LEG_HDR");
        respTimeData[1] = this.getTotalServerTime();
        totRespChData.add(respTimeData);
        respTimeData =  new Object [2];
        respTimeData[0] = 
                WebappStr.getMessage(request, "OTHER_TIME_LEG_HDR");
        respTimeData[1] = this.getTotalNetworkTime();
        totRespChData.add(respTimeData);
    }

    private void prepareTotalSrvTimeAggChart()
    {
        // Counts components with zero total time to shrink the chart: with only JDBC at zero,
        // count is 1 and the height is 220 - 20 = 200, and with all three at zero it is 160.
        int count = 0;
        if (traceResults.getTotalSvltJSPTime() == 0)
        {
            count = count + 1;
        }
        if (traceResults.getTotalEJBTime() == 0)
        {
            count = count + 1;
        }
        if (traceResults.getTotalJDBCTime() == 0)
        {
            count = count + 1;
        }

        srvTimeHeight = SRV_RESP_CHART_HT - 20 * count;
        // The total response chart keeps its fixed 200 height.
        totalRespChartHeight = TOTAL_RESP_CHART_HT;
        totSrvTimeChData = new Vector();
        Object [] srvTimeData = new Object [2];
        srvTimeData[0] = 
                WebappStr.getMessage(request, "SVLT_JSP_TIME_LEG_HDR");
        srvTimeData[1] =this.getTotalSvltJSPTime();
        totSrvTimeChData.add(srvTimeData);
        srvTimeData =  new Object [2];
        srvTimeData[0] = 
                WebappStr.getMessage(request, "EJB_TIME_LEG_HDR");
        srvTimeData[1] =this.getTotalEJBTime();
        totSrvTimeChData.add(srvTimeData);
        srvTimeData =  new Object [2];
        srvTimeData[0] = 
                WebappStr.getMessage(request, "JDBC_TIME_LEG_HDR");
        srvTimeData[1] =this.getTotalJDBCTime();
        totSrvTimeChData.add(srvTimeData);
    }

    /**
     * Any exception from building the data source is swallowed, and the caller gets null.
     */
    public SimpleChartDataSource getTotalRespAggChartData()
    {
        SimpleChartDataSource chartDS = null;
        try {
        chartDS = new SimpleChartDataSource ( totRespChData );
        }catch(Exception e){
        }
        return chartDS;
    }

    public String getSrvTimeChHeight()
    {
        return Integer.toString(this.srvTimeHeight);
    }

    public String getTotalTimeChHeight()
    {
        return Integer.toString(this.totalRespChartHeight );
    }

    /**
     * Same as getTotalRespAggChartData, but for the server-time breakdown vector.
     */
    public SimpleChartDataSource getSrvRespAggChartData()
    {
        SimpleChartDataSource chartDS = null;
        try{ 
            chartDS = new SimpleChartDataSource (totSrvTimeChData);
        }catch(Exception e){
        }
        return chartDS;
    }
    
    public String getColorTipText(){
        return this.colorTipText;
    }

    /**
     * Each total getter returns "" without trace results, so page text never shows "null".
     */
    public String getTotalOtherTime()
    {
        if (traceResults == null)
        {
            return "";
        }
        return Long.toString(traceResults.getTotalOtherTime());
    }

    public String getTotalJDBCTime()
    {
        if (traceResults == null)
        {
            return "";
        }
        return Long.toString(traceResults.getTotalJDBCTime());
    }

    public String getTotalEJBTime()
    {
        if (traceResults == null)
        {
            return "";
        }
        return Long.toString(traceResults.getTotalEJBTime());
    }

    public String getTotalSvltJSPTime()
    {
        if (traceResults == null)
        {
            return "";
        }
        return Long.toString(traceResults.getTotalSvltJSPTime());

    }
    public String getTotalServerTime()
    {
        if (traceResults == null)
        {
            return "";
        }
        return Long.toString(traceResults.getTotalServerTime());
    }

    /**
     * Browser total time minus server total time: for 1500 and 900 this gives "600". It is "" when
     * either bean is missing.
     */
    public String getTotalNetworkTime()
    {
        if (browserDataBean == null || traceResults == null)
        {
            return "";
        }
        return Long.toString(browserDataBean.getTotalTime() -
        traceResults.getTotalServerTime());
    }

    public String getMaxResponseTime()
    {
        if (browserDataBean == null)
        {
            return "";
        }
        return browserDataBean.getMaxRespTime();
    }

    /**
     * A null filter becomes ""; the ";"-separated types are passed as a list to rebuild the
     * browser tree, and an empty filter yields a list with one empty entry. browserDataBean must
     * be set before this is called.
     */
    public void setFilterStr(String filterStr) {
        this.filterStr = filterStr != null ? filterStr : "";
        String[] typesArray = this.filterStr.split(";");
        List   typesList = Arrays.asList(typesArray);
        browserDataBean.prepareBrowserTree(typesList, true);
    }
    
    public String getFilterStr() {
        return this.filterStr;
    }

    /**
     * Appends the event to tableDest with "&", so it relies on populateData having already built
     * tableDest.
     */
    public String getFilterDestination() {
        return getTableDestination()+"&event=filtertypes";
    }
        
    public boolean isSaveTxnDisplayed()
    {
        return this.saveTxnDisplayed;
    }
    
    /*Let's make sure that it is not displayed in subsequent round trips*/
    public void removeSaveTxnDisplay(){
        this.saveTxnDisplayed = false;
    }
    
    /**
     * Same dependency on tableDest as getFilterDestination, but with the save-transaction event.
     */
    public String getSaveTxnDestination(){
        String dest = getTableDestination();
        dest += "&event=save_txn";

        return dest;
    }
    
    public String getAvgRespTime()
    {
        if (browserDataBean == null)
        {
            return "";
        }
        return browserDataBean.getAvgRespTime();
    }

    public String getNumberOfUrls()
    {
        if (this.traceResults  == null)
        {
            return "";
        }
        return Integer.toString(traceResults.getURLList().size());
    }

    /**
     * 20 with no URLs, 100 for one URL, plus 30 per extra URL: 4 URLs give 100 + 3 × 30 = 190.
     */
    public String getUrlChartHeight()
    {
        if (this.traceResults == null || 
            this.traceResults.getURLList().size() == 0)
        {
            return "20";
        }
        int height = 100;
        int numUrls = this.traceResults.getURLList().size();
        if (numUrls == 1)
        {
            return Integer.toString(height);
        }
        height = height + (numUrls -1)*this.PER_URL_CHART_HEIGHT;
        return Integer.toString(height);
    }

    public String getTotalRespTime()
    {
        if (browserDataBean == null)
        {
            return "";
        }
        return browserDataBean.getTotalRespTime();
    }
    /**
     * Switches the page to the error node and stores "" for a null message, so getErrorMessage
     * returns a non-null value after this call.
     */
    public void setErrorMsg(String errMsg)
    {
        nodeValue = "errNode";
        if (errMsg  == null)
        {
            errorMessage = "";
        }
        else
        {
            errorMessage = errMsg;
        }
    }
    /**
     * Switches the page to the warning node; a later setErrorMsg call would switch it back to the
     * error node.
     */
    public void setWarnMsg(String warnMsg)
    {
        nodeValue = "warnNode";
        if (warnMsg  == null)
        {
            warnMessage = "";
        }
        else
        {
            warnMessage = warnMsg;
        }
    }
    
    public String getNodeValue(){
        return this.nodeValue;
    }
    
    public String getErrorMessage(){
        return this.errorMessage;
    }
    
    public String getWarnMessage(){
        return this.warnMessage;
    }


}
