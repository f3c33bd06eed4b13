/*
 * Holds the state of one drill-down analysis page over end-user monitoring data and builds the
 * tables that page renders. Each drill step is kept as an AxisData entry in axisDataList at index
 * reportLevel - 1. Before every query, setFilterAxisValue turns each selected item of each step
 * into an equals filter on a fresh EUMAnalyzeData. generateSummaryData fills the summary table,
 * the analysis path, the form destination and the new-axis choice list, and it clears the detail
 * table unless called for a search. generateSampleData calls it before filling tableData, while
 * search calls it only after filling tableData and with isSearch true, so the detail rows survive.
 * Sorting, paging and row selection then act on tableData in place.
 */
package oracle.sysman.eml.webapp.eum.data;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.formsapp.FormsappUtil;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.health.FormattedTimestampComparator;
import oracle.sysman.eml.mntr.user.UserMntrMsg;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedIntValueComparator;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.webapp.FormattedNumberComparator;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
  This class manages the data for drilldown analysis report page.
*/
public class EUMAnalyzeReportsUIData
{ 
    /**
     * One log4j category is shared by every instance. Each debug call is guarded by
     * isDebugEnabled, so the message strings are only built while debug logging is on.
     */
    private static final Category m_log = Category.getInstance("console.apm.eum");

    public static final String ALL = "tableSingleSelTypeReport";
    public static final String ONE = "labelFieldReport";
    public static final String MULTI = "tableMultiSelTypeReport";
    
    /**
     * Rows per page of the detail table. getTableDataBlockSize also reports it while no table
     * exists.
     */
    public static final int    BLOCK_SIZE    = 25;

    private String             target;
    private String             type;
    private boolean            isFormType;

    private boolean            isDataAvailable;
    
    /**
     * Becomes true only when generateSampleData finishes; generateSummaryData and search set it
     * back to false. While it is true, a further generateSampleData call adds no path step, so a
     * refresh or search inside the sample view does not add a second entry for the same sample.
     */
    private boolean            isSample                              = false;

    private String             ctxType;

    /**
     * The axis the summary is reported on. prepareNewReportAxisChoiceList removes it from the
     * choices offered for the next step.
     */
    private String             reportAxis;
    private String             comp1;
    private String             compAxis1;

    /**
     * Drill depth, counted from 1. setAxisData writes its step at index reportLevel - 1, and
     * removeAxesData drops the entries at index reportLevel and above.
     */
    private int                reportLevel;
    private String             reportAxisHeader;
    private String             reportAxisDisplayName;

    /**
     * Maps each detail column key to "ascending", "descending" or "yes", and is rebuilt whole by
     * generateDetailSortStates.
     */
    private DictionaryData     detailSortStates;
    
    /**
     * Detail rows for the current search or sample view. A summary built without a search sets it
     * to null, and several methods below then return early or report zero.
     */
    private GenDataObjectList  tableData;
    private GenDataObjectList  summaryTableData;
    private GenDataObjectList  analysisPathData;
    /**
     * Same reference that search stores in tableData. Its row count is compared with maxRows to
     * decide whether a fresh summary query is run.
     */
    private GenDataObjectList  originalTableData;
    private GenDataObjectList  sampleColumnFormatsData;
    private GenDataObjectList  newReportsChoiceList;
    private GenDataObjectList  sampleChoiceList;

    /**
     * Steps of the drill path in level order, each an AxisData. It stays null until the first
     * setAxisData call.
     */
    private ArrayList          axisDataList;
    private String             formDest;
    private Timestamp          maxCollTimeStamp;
    private Timestamp          minCollTimeStamp;
    private String             dataStartTimeMsg;
    private String             dataEndTimeMsg;
    private String             searchStr;
    private String             isLargeMsg;
    /**
     * Holds "details" for the search table, or whatever EUMAnalyzeData reported after a sample
     * query. sort() reads it to remap column indexes and to decide whether detailSortStates is
     * rebuilt.
     */
    private String             columnStatus;
    private String             sampleAxis;
    private String             sampleAxisValue;
    private String             sampleDestination;
    private String             event;
    private String             detailsAxis;
    private String             detailsAxisDisplay;
    private String             noDataMsg;
    
    /**
     * Row cap reported by the last summary query. getIsLargeResultSet compares the table size with
     * it, and both max-rows messages quote it.
     */
    private int                maxRows;

    /**
     * Kept as the text "true" or "false". getIsLargeResultSet reports "large" only while this is
     * not "false".
     */
    private String             showTableData                         = "false";

    /**
     * Both dates stay null until setTimeContext is called. Every EUMAnalyzeData built in this
     * class receives them.
     */
    private Timestamp          startDate                             = null;
    private Timestamp          endDate                               = null;

    /**
     * Rejects a null or empty target or type with a plain Exception before any field is set. The
     * forms flag is fixed once from the request, so every later display name and path header uses
     * the forms wording where it applies. The sample choice list is seeded with the url and
     * visitor axes.
     */
    public EUMAnalyzeReportsUIData(String inTarget, String inType, String inCtxType,
            PageInfo pageInfo) throws Exception
    {
        super();

        if (inTarget == null || inTarget.equals("") || inType == null || inType.equals(""))
            throw new Exception("Invalid Arguments: target = " + inTarget + ", type = " + inType);
        
        if(m_log.isDebugEnabled())
            m_log.debug("Creating EUMAnalyzeReportsUIData object");

        target = inTarget;
        type = inType;
        ctxType = inCtxType;
        columnStatus = "details";
        showTableData = "false";

        
        isFormType = FormsappUtil.isFormsEUM(pageInfo.getServletRequest(), target, type);

        noDataMsg = WebappStr.getMessage(pageInfo, "NO_ANALYSIS_REQUESTED");
        detailsAxisDisplay = WebappStr.getMessage(pageInfo, "ANALYSIS_AXIS_TXT");

        // Sample choice list
        sampleChoiceList = new GenDataObjectList();
        
        // Each choice row carries the localized label under "text" and the raw axis name under
        // "value", which is what the page submits back.
        DictionaryData data = new DictionaryData();
        data.put("text", getReportAxisDisplayName(pageInfo, "url", isFormType));
        data.put("value", "url");
        sampleChoiceList.addItem(data);

        data = new DictionaryData();
        data.put("text", getReportAxisDisplayName(pageInfo, "visitor", isFormType));
        data.put("value", "visitor");
        sampleChoiceList.addItem(data);
    }

    /**
     * @return Returns the isFormType.
     */
    public boolean getIsFormType()
    {
        return isFormType;
    }
    
    public boolean getIsDataAvailable()
    {
        return isDataAvailable;
    }

    public void setReportAxis(String axis)
    {
        reportAxis = axis;
    }

    public void setDetailsAxis(String axis)
    {
        detailsAxis = axis;
    }

    public String getReportAxis()
    {
        return reportAxis;
    }

    /**
     * Changing the level clears the search string, so a search entered at one drill depth is not
     * applied at another.
     */
    public void setReportLevel(int level)
    {
        reportLevel = level;
        searchStr = "";
    }

    /**
     * Both getters give the same text; for example, level 2 is returned as "2".
     */
    public String getReportLevel()
    {
        return Integer.toString(reportLevel);
    }

    public String getReportingLevel()
    {
        return Integer.toString(reportLevel);
    }

    public String getAnalyzeMore()
    {
        return detailsAxis;
    }

    // returns the data for the analysis path from the data stored in the axisDataList
    private GenDataObjectList generateAnalysisPathData(PageInfo pageInfo)
    {
        // The path table is rebuilt from scratch on every call. It gets one row per AxisData in
        // list order, carrying a 1-based order, the localized axis name and the selected items
        // joined by commas. An axis outside the five names handled below leaves the name null.
        analysisPathData = new GenDataObjectList(true);

        if ( axisDataList != null )
        {        
            // create a new DataObject for each drill down, and add it to the
            // analysis path data.
            for (int i = 0; i < axisDataList.size(); i++)
            {
                DictionaryData row = new DictionaryData();
                AxisData axisData = (AxisData) axisDataList.get(i);

                StringBuffer axisValue = new StringBuffer();

                // Each item is followed by ", " and the last two characters are cut below. For
                // example, items "a.com" and "b.com" build "a.com, b.com, ", which is stored as
                // "a.com, b.com".
                for (int j = 0; j < axisData.selItems.size(); j++)
                    axisValue.append((String) axisData.selItems.get(j)).append(", ");

                int order = i + 1;

                String showHdr = null;
                if ( axisData.axis.equals("url") )
                {
                    if ( isFormType )
                        showHdr = WebappStr.getMessage(pageInfo,
                                            "FORM_URL");                
                    else
                        showHdr = WebappStr.getMessage(pageInfo,
                                            "URL");                
                }
                else if ( axisData.axis.equals("domain") )
                    showHdr = WebappStr.getMessage(pageInfo,
                                        "DOMAIN");
                else if ( axisData.axis.equals("region") )
                    showHdr = WebappStr.getMessage(pageInfo,
                                        "REGION");                
                else if ( axisData.axis.equals("visitor") )
                    showHdr = WebappStr.getMessage(pageInfo,
                                        "VISITOR");
                else if ( axisData.axis.equals("webcache") )
                    showHdr = WebappStr.getMessage(pageInfo,
                                        "WEBSERVER");
                         
                row.put("order", Integer.toString(order));
                row.put("axisName", showHdr);
                // A step with no selected items yields an empty buffer, which is stored as it is,
                // because cutting two characters from an empty string would throw.
                if (axisValue.toString().trim().length()==0)
                    row.put("axisValue", axisValue.toString());
                else
                    row.put("axisValue", axisValue.toString().substring(0,
                            axisValue.toString().length() - 2));

                analysisPathData.addItem(row);
            }            
        }
        
        // The three headers (order, axis name and value) are attached on every call, so the page
        // has headers even when the path is empty.
        ColumnInfo columnInfo[] = getAnalysisPathInfo(pageInfo);
        analysisPathData.setColumnInfo(columnInfo);
        
        return analysisPathData;
    }

    public String getComp1()
    {
        return comp1;
    }

    public void setComp1(String inComp1)
    {
        comp1 = inComp1;
    }

    public String getCompAxis1()
    {
        return compAxis1;
    }

    public void setCompAxis1(String axis1)
    {
        compAxis1 = axis1;
    }

    /**
     * Trims the drill path down to reportLevel entries and returns the selected items of the last
     * entry removed, which is the one at index reportLevel. For example, with four entries and
     * reportLevel 2, indexes 3 and 2 go and the items of index 2 come back. It returns null when
     * the list is missing or empty, when reportLevel is larger than the list size, or when nothing
     * is removed, as when reportLevel equals the size. Index 0 is never removed, so reportLevel 0
     * with three entries drops only indexes 2 and 1.
     */
    public ArrayList removeAxesData()
    {
        if (axisDataList == null || axisDataList.size() == 0)
            return null;

        if (m_log.isDebugEnabled())
            m_log.debug("AxisDataList size = " + axisDataList.size() 
                    + ", reportLevel=" + reportLevel );
        
        // the reportLevel can be 1 more than the axisDataList size as fallback
        if ( reportLevel > axisDataList.size() )
            return null;

        AxisData axisData = null;
        for (int i = axisDataList.size() - 1; i >= reportLevel; i--)
        {
            if ( i == 0 )
                continue;
            
            if(m_log.isDebugEnabled())
                m_log.debug("Removing index " + i);
            
            axisData = (AxisData) axisDataList.remove(i);
        }

        if ( axisData != null)
            return  axisData.selItems;
        else
            return null;
    }

    public ArrayList getAxisData()
    {
        return axisDataList;
    }

    public GenDataObjectList getTableData()
    {
        return tableData;
    }

    public GenDataObjectList getSummaryTableData()
    {
        return summaryTableData;
    }

    public GenDataObjectList getAnalysisPathData()
    {
        return analysisPathData;
    }

    public String getFormDest()
    {
        return formDest;
    }

    /**
     * Builds the page's own URL under webapp/analyzeReports, with target, type and ctxType as
     * query parameters. generateSummaryData rebuilds it on every summary.
     */
    private void prepareFormDest(PageInfo pageInfo)
    {
        HashMap params = new HashMap();
        params.put("target", target);
        params.put("type", type);
        params.put("ctxType", ctxType);

        String eumPage = ServletUtil.getServletContextPath(pageInfo.getServletRequest(),
                "webapp/analyzeReports");

        formDest = URLUtil.getURL(eumPage, params);
    }

    public String getSearchString()
    {
        // A cleared or never-set search is returned as an empty string, so the page never receives
        // null.
        if ( searchStr == null )
            return "";
        
        return searchStr;
    }

    public int getTableDataBlockSize()
    {
        if (tableData != null)
            return tableData.getBlockSize();
        else
            return BLOCK_SIZE;
    }

    /**
     * Does nothing while no detail table exists. The start is 0-based, as gotoEvent passes it.
     */
    public void setTableStartPos(int start)
    {
        if (tableData != null)
        {
            if(m_log.isDebugEnabled())
                m_log.debug("start: " + start);
            
            tableData.setStart(start);
        }
    }

    /**
     * The value comes in 1-based from the page and is stored 0-based. A non-numeric value goes to
     * start 1 and becomes 0, the first row.
     */
    public void gotoEvent(String valueStr)
    {
        int start = 0;
        try
        {
            start = Integer.parseInt(valueStr);
        }
        catch (NumberFormatException e)
        {
            start = 1;
        }

        // A page value of "7" becomes start 6, the seventh row.
        setTableStartPos(start - 1);
        // Whatever the block size was before, it is set back to BLOCK_SIZE and piecemeal mode is
        // turned on. A table must already exist here, because these two calls are not guarded.
        tableData.setBlockSize(BLOCK_SIZE);
        tableData.setPieceMeal(true);
    }

    /**
     * The data set holds the rows the page submitted, each keyed by its id attribute, and
     * selectedIndicesArr holds positions within that set. Submitted rows start out FALSE and the
     * selected ones become TRUE. Table rows whose itemName was not submitted, such as rows from
     * other pages, keep their earlier "selected" value. Matching is by itemName equal to the row
     * id, so duplicate names all receive the same value.
     */
    public void setSelectedItemsList(ServletRequestDataSet dataSet, int[] selectedIndicesArr)
    {
        if (dataSet == null || dataSet.getLength()==0 || tableData == null)
            return;

        // first set all the items to false, and then selectively make them true
        HashMap tableSelections = new HashMap();
        for (int i = 0; i < dataSet.getLength(); i++)
        {
            DataObject obj = dataSet.getItem(i);
            Object selection = obj.selectValue(null, UIConstants.ID_ATTR.getAttributeName());
            tableSelections.put(selection, Boolean.FALSE);
        }
        
        for (int i = 0; i < selectedIndicesArr.length; i++)
        {
            DataObject obj = dataSet.getItem(selectedIndicesArr[i]);
            Object selection = obj.selectValue(null, UIConstants.ID_ATTR.getAttributeName());
            tableSelections.put(selection, Boolean.TRUE);
        }
        
        // This walks every row through getActualItem, not only the visible block, so selections
        // made on other pages are kept.
        for (int i = 0; i < tableData.getMax(); i++)
        {
            DictionaryData data = (DictionaryData) tableData.getActualItem(i);
            String itemName = (String) data.selectValue(null, "itemName");
            if (tableSelections.containsKey(itemName))
                data.put("selected", tableSelections.get(itemName));
        }
    }

    public int getTableDataSize()
    {
        // Reports 0 while no detail table exists.
        if (tableData != null)
            return tableData.getMax();

        return 0;
    }

    public int getTableDataCurPos()
    {
        // Converts the 0-based start to the 1-based position the page shows. A result of 0 means
        // no table exists.
        if (tableData != null)
        {
            if(m_log.isDebugEnabled())
                m_log.debug("Get start: " + (tableData.getStart() + 1));
            
            return (tableData.getStart() + 1);
        }

        return 0;
    }

    public String getReportAxisHeader()
    {
        return reportAxisHeader;
    }

    public String getDataStartTimeMsg()
    {
        return dataStartTimeMsg;
    }

    public String getDataEndTimeMsg()
    {
        return dataEndTimeMsg;
    }

    public void setAxisData(String axis)
    {
        // No extra item is appended beyond the selected rows, or beyond comp1 when there is no
        // table.
        setAxisData(axis, null);
    }

    /**
     * Records the step for the current reportLevel. With no detail table, the step holds only
     * comp1 and compAxis1 is set to this axis. Otherwise the step holds the itemName of every row
     * whose "selected" value is TRUE, across all pages. A non-null sampleAxisValue is appended
     * after those items.
     */
    public void setAxisData(String axis, String sampleAxisValue)
    {
        if(m_log.isDebugEnabled())
            m_log.debug("setAxisData level = " + reportLevel + "axis = " + axis);

        if (axisDataList == null)
            axisDataList = new ArrayList();

        AxisData axisData = null;

        ArrayList selItems = new ArrayList();
        if (tableData == null)
        {
            compAxis1 = axis;
            selItems.add(comp1);
        }
        else
        {
            // get the selected rows for the table
            int tableSize = tableData.getMax();

            for (int i = 0; i < tableSize; i++)
            {
                DictionaryData data = (DictionaryData) tableData.getActualItem(i);
                Boolean isSelected = (Boolean) data.selectValue(null, "selected");

                if (isSelected != null && isSelected.equals(Boolean.TRUE))
                {
                    String itemName = (String) data.selectValue(null, "itemName");
                    selItems.add(itemName);
                }
            }
        }

        if (sampleAxisValue != null)
            selItems.add(sampleAxisValue);

        axisData = new AxisData(reportLevel, axis, selItems);

        // The AxisData is appended while the list has no entry at slot reportLevel - 1,
        // otherwise it replaces that entry.
        if ( axisDataList.size() <= (reportLevel - 1) )
            axisDataList.add(axisData);
        else
        {
            // For example, with reportLevel 2 and three entries, index 1 is replaced and index 2
            // stays in place. With a single entry, the new step is appended and becomes index 1.
            axisDataList.remove(reportLevel - 1);
            axisDataList.add((reportLevel - 1), axisData);
        }
    }

    public void generateSampleData(PageInfo pgInfo, String axis, String axisValue,
            boolean isRefresh, String in_searchStr) throws Exception
    {
        // On the first call after a summary or search, the sample value is added to the path as a
        // step and the search is cleared. Later calls made while isSample is true reuse that step.
        if ( ! isSample )
        {
            setAxisData(axis, axisValue);
            searchStr = "";
            
            sampleAxis = axis;
            sampleAxisValue = axisValue;
        }
        
        // A refresh keeps the current search string. Otherwise the caller's string replaces it,
        // even when it is null.
        if ( ! isRefresh )
            searchStr = in_searchStr;
        
        EUMAnalyzeData eumReportData = new EUMAnalyzeData(startDate, endDate);        
        
        setFilterAxisValue(eumReportData, pgInfo);

        // This call has to come before tableData is assigned, because it sets tableData to null
        // and isSample to false. It also refreshes maxRows, which the message below quotes.
        generateSummaryData(pgInfo, null, false /* dont generate the tableData here */);

        // The sample rows are queried on reportAxis with the stored search string, and the sample
        // axis is passed as the last argument.
        tableData = eumReportData.generateAnalyzeData(pgInfo, reportAxis, target, type, null, searchStr, axis);

        showTableData = String.valueOf(true);
        // Overwrites the "details" status that generateSummaryData wrote, so sort() treats this
        // table as a sample table.
        columnStatus = eumReportData.getColumnStatus();

        // The headers are built after tableData is assigned, because getSampleColumnHeaderData
        // writes the initial sort state onto it.
        ColumnInfo columnInfo[] = getSampleColumnHeaderData(pgInfo);
        tableData.setColumnInfo(columnInfo);
        
        generateSampleColFormats();
        
        isLargeMsg = WebappStr.getMessage(pgInfo, "ANALYZE_SAMPLE_MAX_ROWS_MSG",
                new String[] { Integer.toString(maxRows) });

        isSample = true;
    }
    
    public void generateSummaryData(PageInfo pageInfo, ArrayList selectedItemsList) throws Exception
    {
        // Records the request's "event" parameter, then builds a plain summary that is not tied to
        // a search.
        event = (String) pageInfo.getQueryParams().get("event");
        
        generateSummaryData(pageInfo, selectedItemsList, false);
    }
    
    /**
     * <code>generateSummaryData</code> creates the EUMAnalyzeData object and stores the
     * summary values for the current report axis. The detail table data is reset, except for a
     * search.
     */
    public void generateSummaryData(PageInfo pageInfo, ArrayList selectedItemsList, boolean isSearch) throws Exception
    {
        // The columnStatus has to be set in two places.
        columnStatus = "details";

        if(m_log.isDebugEnabled())
        {
            m_log.debug("Inside generateData");
            m_log.debug("Comp1 = " + comp1);
            m_log.debug("CompAxis1 = " + compAxis1);
        }

        // The same display name feeds the localized REPORT_AXIS_HEADER text that the page shows
        // above the summary.
        reportAxisDisplayName = getReportAxisDisplayName(pageInfo, reportAxis, isFormType);
        reportAxisHeader = WebappStr.getMessage(pageInfo,
                                            "REPORT_AXIS_HEADER",
                                            new String[] { reportAxisDisplayName });

        // prepare the new destination URL
        prepareFormDest(pageInfo);

        // prepare the choices for the choice list
        prepareNewReportAxisChoiceList(pageInfo, false);

        // A new query object is made for each summary and filtered by every step of the current
        // path.
        EUMAnalyzeData eumReportData = new EUMAnalyzeData(startDate, endDate);             
        
        setFilterAxisValue(eumReportData, pageInfo);

        // The stored search string is passed only for a search, so a plain summary ignores any
        // search typed earlier.
        summaryTableData = eumReportData.generateAnalyzeData(pageInfo, reportAxis, target, type,
                selectedItemsList, (isSearch ? searchStr : null), "summary");

        ColumnInfo summaryColumnInfo[] = getColumnSummaryHeaderData(pageInfo);
        summaryTableData.setColumnInfo(summaryColumnInfo);

        minCollTimeStamp = eumReportData.getMinCollectionTimestamp();
        maxCollTimeStamp = eumReportData.getMaxCollectionTimestamp();
        maxRows = eumReportData.getMaxRows();

        if(m_log.isDebugEnabled())
            m_log.debug("minCollTimeStamp = " + minCollTimeStamp + ", maxCollTimeStamp=" + maxCollTimeStamp);

        // Data counts as available only when the query reported a minimum collection timestamp.
        // When it did not, the earlier start and end messages keep their old values.
        isDataAvailable = (minCollTimeStamp != null);
        
        // show the collection time range in the target time zone
        if ( isDataAvailable )
        {
            dataStartTimeMsg = GenSvcUtil.getTimestampInTargetTZ(pageInfo.getServletRequest(), null, minCollTimeStamp);
            dataEndTimeMsg = GenSvcUtil.getTimestampInTargetTZ(pageInfo.getServletRequest(), null, maxCollTimeStamp);
        }
        
        // The path is rebuilt after every summary, so it shows any steps added or removed since
        // the last one.
        generateAnalysisPathData(pageInfo);
        
        // Set to "true" for a search and to "false" otherwise.
        showTableData = String.valueOf(isSearch);
        
        isSample = false;
        
        // A summary produced for a search keeps the detail table. Otherwise the summary drops it,
        // and callers that need detail rows rebuild them afterwards.
        if ( ! isSearch )
            tableData = null;
        // Both default messages are restored here, which is why search sets its empty-result
        // message only after any summary it runs.
        noDataMsg = WebappStr.getMessage(pageInfo, "NO_ANALYSIS_REQUESTED");
        detailsAxisDisplay = WebappStr.getMessage(pageInfo, "ANALYSIS_AXIS_TXT");
    }

    // Gets the column headers from the table data values
    public DataObjectList getReportTableColHeaders()
    {
        if(m_log.isDebugEnabled())
            m_log.debug("Inside getReportTableColHeaders");

        // Returns headers from whichever detail table is current, search or sample, and null when
        // there is none.
        if (tableData != null)
        {
            if(m_log.isDebugEnabled())
                m_log.debug("Column Length = " + tableData.getLength());

            return tableData.getColumnData();
        }

        return null;
    }

    public DataObjectList getAxisPathHeader()
    {
        if(m_log.isDebugEnabled())
            m_log.debug("Inside getAxisPathHeader");

        // Null until the first summary has built the path table.
        if (analysisPathData != null)
        {
            if(m_log.isDebugEnabled())
                m_log.debug("Column Length = " + analysisPathData.getLength());

            return analysisPathData.getColumnData();
        }

        return null;
    }

    public DataObjectList getAnalysisResultsHeaders()
    {
        if(m_log.isDebugEnabled())
            m_log.debug("Inside getReportTableColHeaders");

        // Null until the first summary has run.
        if (summaryTableData != null)
        {
            if(m_log.isDebugEnabled())
                m_log.debug("Column Length = " + summaryTableData.getLength());

            return summaryTableData.getColumnData();
        }

        return null;
    }

    public DataObjectList getSampleColFormats()
    {
        return sampleColumnFormatsData;
    }

    // generate the column formats for the sample data.
    private void generateSampleColFormats()
    {
        // Eight formats in sample column order: text for URL, visitor and time accessed, numbers
        // for the three response times, and text for OS and browser. sort() uses this list's
        // length to decide which indexes to shift.
        sampleColumnFormatsData = new GenDataObjectList(false);
        DictionaryData column;
        column = new DictionaryData();
        column.put("columnDataFormat", "textFormat");
        sampleColumnFormatsData.addItem(column);

        column = new DictionaryData();
        column.put("columnDataFormat", "textFormat");
        sampleColumnFormatsData.addItem(column);

        column = new DictionaryData();
        column.put("columnDataFormat", "textFormat");
        sampleColumnFormatsData.addItem(column);

        column = new DictionaryData();
        column.put("columnDataFormat", "numberFormat");
        sampleColumnFormatsData.addItem(column);

        column = new DictionaryData();
        column.put("columnDataFormat", "numberFormat");
        sampleColumnFormatsData.addItem(column);

        column = new DictionaryData();
        column.put("columnDataFormat", "numberFormat");
        sampleColumnFormatsData.addItem(column);

        column = new DictionaryData();
        column.put("columnDataFormat", "textFormat");
        sampleColumnFormatsData.addItem(column);

        column = new DictionaryData();
        column.put("columnDataFormat", "textFormat");
        sampleColumnFormatsData.addItem(column);
    }

    private ColumnInfo[] getAnalysisPathInfo(PageInfo pageInfo)
    {
        int colIdx = 0;

        // The path table has three columns, and none of them gets a comparator.
        ColumnInfo columnInfo[] = new ColumnInfo[3];

        columnInfo[colIdx++] = new ColumnInfo(WebappStr.getMessage(pageInfo
                .getServletRequest(), "ANALYZE_ORDER"), null, false);
        columnInfo[colIdx++] = new ColumnInfo(WebappStr.getMessage(pageInfo
                .getServletRequest(), "AXIS_NAME"), null, false);
        
        columnInfo[colIdx++] = new ColumnInfo(WebappStr.getMessage(pageInfo
                .getServletRequest(), "AXIS_VALUE"), null, false);

        return columnInfo;
    }

    // the table data is different from the summary table data.
    private ColumnInfo[] getSampleColumnHeaderData(PageInfo pageInfo)
    {
        // Builds the eight sample columns, each comparing the row key named in its comparator. The
        // URL header uses the forms wording when isFormType is set. tableData must already be
        // assigned, because the sort state is written onto it here.
        int colIdx = 0;
        ColumnInfo columnInfo[] = null;

        ResourceBundle rb = NLSUtil.getBundle(UserMntrMsg.class.getName(), pageInfo
                .getServletRequest());

        columnInfo = new ColumnInfo[8];
        String colHdr;
        if ( isFormType )
            colHdr = WebappStr.getMessage(pageInfo.getServletRequest(), "FORM_URL");
        else
            colHdr = WebappStr.getMessage(pageInfo.getServletRequest(), "URL");
        
        columnInfo[colIdx++] = new ColumnInfo(colHdr, 
                            new NamedStringComparator("url"), true);
        columnInfo[colIdx++] = new ColumnInfo(rb.getString("VISITOR_COL"), 
                            new NamedStringComparator("visitor"), true);

        // initial sort state of the sample table, descending
        tableData.setSortState(2, false);

        columnInfo[colIdx++] = new ColumnInfo(rb.getString("TIME_ACCESSED_COL"), 
                            new FormattedTimestampComparator(pageInfo.getServletContext(),
                                    pageInfo.getServletRequest(), "analyze_collection_timestamp"), 
                                    false);
        columnInfo[colIdx++] = new ColumnInfo(rb.getString("RESPONSE_TIME_TEXT"),
                            new FormattedNumberComparator("avgRespTime"), 
                            false);
        columnInfo[colIdx++] = new ColumnInfo(rb.getString("SERVER_RESP_TEXT"),
                            new FormattedNumberComparator("avgSrvRespTime"), 
                            false);
        columnInfo[colIdx++] = new ColumnInfo(rb.getString("DATABASE_RESP_TEXT"),
                            new FormattedNumberComparator("avgDBRespTime"), 
                            false);
        columnInfo[colIdx++] = new ColumnInfo(rb.getString("OS_COL"), 
                            new NamedStringComparator("browserOS"),
                            true);
        columnInfo[colIdx++] = new ColumnInfo(rb.getString("BROWSER_COL"),
                            new NamedStringComparator("browser"),
                            true);

        return columnInfo;
    }

    
    private ColumnInfo[] getColumnSummaryHeaderData(PageInfo pageInfo)
    {
        // Builds ten summary columns, each created with no comparator, in the order the summary
        // query fills them.
        ColumnInfo columnInfo[] = new ColumnInfo[10];
        int colIdx = 0;
        
        ResourceBundle rb = NLSUtil.getBundle(UserMntrMsg.class.getName(), pageInfo
                .getServletRequest());

        columnInfo[colIdx++] = new ColumnInfo(rb.getString("OVERALL_HITS_COL"),
                            null, false);
        columnInfo[colIdx++] = new ColumnInfo(rb.getString("OVERALL_AVG_COL"),
                            null, false);
        columnInfo[colIdx++] = new ColumnInfo(rb.getString("MAX_RESPONSE_TEXT"),
                            null, false);
        columnInfo[colIdx++] = new ColumnInfo(rb.getString("STD_DEV_RESP_TXT"),
                            null, false);
        columnInfo[colIdx++] = new ColumnInfo(rb.getString("AVG_SERVER_RESP_TEXT"),
                            null, false);
        columnInfo[colIdx++] = new ColumnInfo(rb.getString("MAX_SERVER_RESP_TEXT"),
                            null, false);
        columnInfo[colIdx++] = new ColumnInfo(rb.getString("STDDEV_SERVER_RESP_TEXT"),
                            null, false);
        columnInfo[colIdx++] = new ColumnInfo(rb.getString("AVG_DATABASE_RESP_TEXT"),
                            null, false);
        columnInfo[colIdx++] = new ColumnInfo(rb.getString("MAX_DATABASE_RESP_TEXT"), 
                            null, false);
        columnInfo[colIdx++] = new ColumnInfo(rb.getString("STDDEV_DATABASE_RESP_TEXT"),
                            null, false);

        return columnInfo;
    }

    private ColumnInfo[] getColumnDetailsHeaderData(PageInfo pageInfo, String newAxis)
    {

        // The first column is titled with the detail axis display name and compares by itemName.
        // The next ten follow the key order in generateDetailSortStates, so column i and key i
        // refer to the same value.
        ColumnInfo columnInfo[] = new ColumnInfo[12];
        int colIdx = 0;

        columnInfo[colIdx++] = new ColumnInfo(newAxis, 
                            new NamedStringComparator("itemName"), true);

        ResourceBundle rb = NLSUtil.getBundle(UserMntrMsg.class.getName(), pageInfo
                .getServletRequest());

        columnInfo[colIdx++] = new ColumnInfo(rb.getString("OVERALL_HITS_COL"), 
                            new NamedIntValueComparator("samples"),
                            false);
        columnInfo[colIdx++] = new ColumnInfo(rb.getString("OVERALL_AVG_COL"), 
                            new FormattedNumberComparator("avgRespTime"),
                            false);
        columnInfo[colIdx++] = new ColumnInfo(rb.getString("MAX_RESPONSE_TEXT"), 
                            new FormattedNumberComparator("maxRespTime"), 
                            false);
        columnInfo[colIdx++] = new ColumnInfo(rb.getString("STD_DEV_RESP_TXT"), 
                            new FormattedNumberComparator("stdDev"),
                            false);
        columnInfo[colIdx++] = new ColumnInfo(rb.getString("AVG_SERVER_RESP_TEXT"), 
                            new FormattedNumberComparator("avgSrvRespTime"),
                            false);
        columnInfo[colIdx++] = new ColumnInfo(rb.getString("MAX_SERVER_RESP_TEXT"), 
                            new FormattedNumberComparator("maxSrvRespTime"),
                            false);
        columnInfo[colIdx++] = new ColumnInfo(rb.getString("STDDEV_SERVER_RESP_TEXT"), 
                            new FormattedNumberComparator("stdDevSrvTime"),
                            false);
        columnInfo[colIdx++] = new ColumnInfo(rb.getString("AVG_DATABASE_RESP_TEXT"), 
                            new FormattedNumberComparator("avgDBRespTime"),
                            false);
        columnInfo[colIdx++] = new ColumnInfo(rb.getString("MAX_DATABASE_RESP_TEXT"), 
                            new FormattedNumberComparator("maxDBRespTime"),
                            false);
        columnInfo[colIdx++] = new ColumnInfo(rb.getString("STDDEV_DATABASE_RESP_TEXT"), 
                            new FormattedNumberComparator("stdDevDBTime"),
                            false);
        return columnInfo;
    }
    
    /**
     * Gives exactly one key the requested direction and marks every other key "yes". For example,
     * index 2 with ascending false gives avgRespTime "descending" and leaves the other ten as
     * "yes". An index outside 0 to 10 leaves all eleven keys as "yes".
     */
    public void generateDetailSortStates(int sortedColumnIndex, boolean ascending)
    {
        String keys[] =
            { "itemName", "samples",
                "avgRespTime", "maxRespTime",
                "stdDev", "avgSrvRespTime",
                "maxSrvRespTime", "stdDevSrvTime",
                "avgDBRespTime", "maxDBRespTime", 
                "stdDevDBTime" };
        String sortState;

        detailSortStates = new DictionaryData();
        for (int i = 0; i < keys.length; i++)
        {
            if (i == sortedColumnIndex)
            {
                sortState = (ascending ? "ascending" :
                            "descending");
            }
            else
            {
                sortState = "yes";
            }
            detailSortStates.put(keys[i], sortState);
        }
    }
    
    /**
     * Returns the sort states of the detail table columns
     */
    public DictionaryData getDetailSortStates()
    {
        return detailSortStates;
    }

    /**
     * Maps an axis name to the matching EUMAnalyzeData constant. Null, empty and unrecognized
     * names, "samples" included, fall back to AXIS_URL.
     */
    public static int getAxis(String inAxis)
    {
        if (inAxis == null || inAxis.equals(""))
            return EUMAnalyzeData.AXIS_URL;

        if (inAxis.equals("url"))
            return EUMAnalyzeData.AXIS_URL;

        if (inAxis.equals("domain"))
            return EUMAnalyzeData.AXIS_DOMAIN;

        if (inAxis.equals("visitor"))
            return EUMAnalyzeData.AXIS_VISITOR;

        if (inAxis.equals("region"))
            return EUMAnalyzeData.AXIS_REGION;

        if (inAxis.equals("webcache"))
            return EUMAnalyzeData.AXIS_WEBSERVER;

        return EUMAnalyzeData.AXIS_URL;
    }

    public DataObjectList getNewReportsChoiceList()
    {
        return newReportsChoiceList;
    }

    public DataObjectList getSampleChoiceList()
    {
        return sampleChoiceList;
    }

    public void sort(String colIndexStr, String currSortState)
    {
        // Event is set to "search" before any check runs, so it changes even when the index can't
        // be parsed or no table exists.
        event = "search";

        int colIndex = -1;

        try
        {
            colIndex = Integer.parseInt(colIndexStr);
        }
        catch (Exception e)
        {
            // A missing or non-numeric index ends the call without sorting.
            return;
        }
        
        if ( tableData == null )
            return;

        if(m_log.isDebugEnabled())
        {
            m_log.debug("Column Index " + colIndex + " , currSortState = " + currSortState
                    + " columnStatus = " + columnStatus);
        }
        
        // For a sample table that is not a forms table, indexes from
        // sampleColumnFormatsData.getLength() - 3 upward shift by one before sorting; with eight
        // formats that threshold is 5, so page index 5 sorts column 6 and index 6 sorts column 7.
        // The details table and forms tables use the index as given.
        if ( ! columnStatus.equals("details") && ! isFormType &&
                    colIndex >= (sampleColumnFormatsData.getLength() - 3) )
        {
            colIndex++;
        }
            
        // The shifted index is also the one used to look up the column's default order.
        boolean ascending = getIsAscendingRequired(colIndex, currSortState);

        if (m_log.isDebugEnabled())
            m_log.debug("Is ascending = " + ascending);

        tableData.sort(colIndex, ascending);
        // Only the details table keeps per-column sort states, so sorting a sample table leaves
        // detailSortStates as it was.
        if ( columnStatus.equals("details") )
            generateDetailSortStates(colIndex, ascending);
        
    }

    /**
     * Builds the detail table for detailsAxis, filtered by every path step and by the search
     * string. It is paged by BLOCK_SIZE and sorted on column 2, average response time, in
     * descending order. isSample is cleared at the end.
     */
    public void search(PageInfo pageInfo, String inSearchStr) throws Exception
    {
        showTableData = "true";
        columnStatus = "details";

        if (m_log.isDebugEnabled())
            m_log.debug("Search String = " + inSearchStr);

        EUMAnalyzeData m_eumReportData = new EUMAnalyzeData(startDate, endDate);
        
        setFilterAxisValue(m_eumReportData, pageInfo);

        tableData = m_eumReportData.generateAnalyzeData(pageInfo, detailsAxis, target, type,
                null, inSearchStr, null);
        
        // The reference is kept so the row-count check below sees what this query returned.
        originalTableData = tableData;

        event = (String) pageInfo.getQueryParams().get("event");
        searchStr = inSearchStr;

        detailsAxisDisplay = getReportAxisDisplayName(pageInfo, detailsAxis, isFormType);
        
        tableData.setBlockSize(BLOCK_SIZE);
        tableData.setSortState(2, false /* ascending */);
        generateDetailSortStates(2, false);

        if (m_log.isDebugEnabled())
            m_log.debug("Number of table rows" + tableData.getLength());

        if (tableData == null)
            tableData = new GenDataObjectList();

        // The message quotes maxRows from the most recent summary, not from this query.
        isLargeMsg = WebappStr.getMessage(pageInfo, "ANALYZE_SEARCH_MAX_ROWS_MSG",
                new String[] { Integer.toString(maxRows) });

        // Headers are attached after the sort state is set, with the first column titled by the
        // detail axis display name computed above.
        ColumnInfo columnInfo[] = getColumnDetailsHeaderData(pageInfo, detailsAxisDisplay);
        tableData.setColumnInfo(columnInfo);

        // a new request will be fired from generateSummaryData, this requires to be optimized,
        // but for now not being taken up.
        if ( originalTableData != null && originalTableData.getMax() == maxRows && 
                    inSearchStr != null && ! inSearchStr.equals(""))
        {
            if(m_log.isDebugEnabled())
                m_log.debug("Retrieving data from the repository");
            
            // only in case the originalData size is exactly same as maxRows, which means more
            // data is available in the repository to be retrieved
            generateSummaryData(pageInfo, null, true /* dont generate the tableData here */);
        }
        
        // This check runs after the optional summary, which resets noDataMsg. An empty region
        // table gets a separate message when the target has no regions defined at all.
        if ( tableData.getLength() == 0 )
        {
            if ( detailsAxis.equals("region") &&
                        EUMAdvAnalyzeReportsUIData.findRegions(pageInfo, target, type).size() == 0 )
                noDataMsg = WebappStr.getMessage(pageInfo, "NO_REGIONS_DEFINED");
            else    
                noDataMsg = WebappStr.getMessage(pageInfo, "NO_END_USER_DATA");
        }
        
        isSample = false;
    }

    public String getNoDataMsg()
    {
        return noDataMsg;
    }
    
    public String getIsLargeResultSet()
    {
        // For example, with maxRows 500, a search returning 500 rows reports "large", while a
        // plain summary leaves tableData null and reports "notLarge".
        if (tableData != null && tableData.getMax() >= maxRows)
        {
            if (!"false".equals(showTableData))
                return "large";
        }

        return "notLarge";
    }

    public String getLargeResultSetMsg()
    {
        return isLargeMsg;
    }

    // without a current sort state the column's default order is used, otherwise it is toggled
    public boolean getIsAscendingRequired(int colIndex, String currSortState)
    {
        // For example, an empty state returns the column's own ascending flag from its column
        // info. "ascending" returns false, and "descending" or any other text returns true. An
        // empty state with an index outside the column info also returns true.
        if (currSortState == null || currSortState.equals(""))
        {
            ColumnInfo[] info = tableData.getColumnInfo();

            if (colIndex >= 0 && colIndex < info.length)
                return info[colIndex].ascending;
        }

        if ("ascending".equals(currSortState))
            return false;

        return true;
    }

    /**
     * Starts from the five axes, then drops reportAxis and every axis already on the path, so each
     * axis is offered at most once per path. For example, reportAxis "url" with a "domain" step
     * leaves region, visitor and webcache. With showSamples, "samples" is appended and also
     * becomes detailsAxis; generateSummaryData always passes false.
     */
    public void prepareNewReportAxisChoiceList(PageInfo pageInfo, boolean showSamples)
    {
        if (m_log.isDebugEnabled())
            m_log.debug("Inside prepareNewReportAxisChoiceList");

        // prepare a list of choices for the new Report
        ArrayList axisList = new ArrayList();

        axisList.add("url");
        axisList.add("domain");
        axisList.add("region");
        axisList.add("visitor");
        axisList.add("webcache");

        // Remove the reportAxis value
        axisList.remove(reportAxis);

        if (axisDataList != null)
        {
            for (int i = 0; i < axisDataList.size(); i++)
            {
                AxisData aData = (AxisData) axisDataList.get(i);
                if (m_log.isDebugEnabled())
                    m_log.debug("Previous selected axis" + aData.axis);

                axisList.remove(aData.axis);
            }
        }

        if (showSamples)
        {
            axisList.add("samples");
            detailsAxis = "samples";
        }

        newReportsChoiceList = new GenDataObjectList();

        for (int i = 0; i < axisList.size(); i++)
        {
            DictionaryData data = new DictionaryData();
            data.put("text", 
                    getReportAxisDisplayName(pageInfo, (String) axisList.get(i), isFormType));

            if (m_log.isDebugEnabled())
                m_log.debug("Adding choice " + axisList.get(i));

            data.put("value", axisList.get(i));
            newReportsChoiceList.addItem(data);
        }
    }

    public static String getReportAxisDisplayName(PageInfo pageInfo, String axis)
    {
        // This overload and the request overload below it use the non-forms wording.
        return getReportAxisDisplayName(pageInfo, axis, false /* isForms */);
    }

    public static String getReportAxisDisplayName(PageInfo pageInfo, String axis, boolean isForms)
    {
        return getReportAxisDisplayName(pageInfo.getServletRequest(), axis, isForms);
    }
    
    public static String getReportAxisDisplayName(HttpServletRequest request, String axis)
    {
        return getReportAxisDisplayName(request, axis, false /* isForms */);
    }
    
    /**
     * returns the display strings for the particular axis
     * @param request
     * @param axis
     * @param   isForms:    it is used to determine if the EUM is being accessed by the 
     *                      forms module, the same page is being used for showing this
     *                      page for both the modules.
     * @return the display name, or the axis itself if it is not a known axis
     */
    public static String getReportAxisDisplayName(HttpServletRequest request, String axis, boolean isForms)
    {
       
        // A null axis returns null, and an unrecognized name comes back unchanged, so the page
        // shows the raw name.
        if ( axis == null )
            return null;
        
        if (axis.equals("url"))
        {
            if ( isForms )
                return WebappStr.getMessage(request,
                                        "FORM_URL");                
            else
                return WebappStr.getMessage(request,
                                        "URL");
        }

        if (axis.equals("webcache"))
            return WebappStr.getMessage(request,
                                        "WEBSERVER");

        if ( axis.equals("region") )
            return WebappStr.getMessage(request,
                                        "REGION");
        if( axis.equals("domain") )
            return WebappStr.getMessage(request,
                                        "DOMAIN");
        if( axis.equals("visitor") )
            return WebappStr.getMessage(request,
                                        "VISITOR");
        if( axis.equals("samples") )
            return WebappStr.getMessage(request,
                                        "SAMPLES");

        return axis;
    }

    public static String getReportTableHeader(PageInfo pageInfo, String axis)
    {
        return getReportTableHeader(pageInfo, axis, false /* isForms */);
    }

    public static String getReportTableHeader(PageInfo pageInfo, String axis, boolean isForms)
    {
        // Produces the same REPORT_AXIS_HEADER text that generateSummaryData stores in
        // reportAxisHeader, but without needing an instance.
        String axisDispName = getReportAxisDisplayName(pageInfo, axis, isForms);

        String args[] = new String[1];
        args[0] = axisDispName;

        return WebappStr.getMessage(pageInfo, "REPORT_AXIS_HEADER", args);
    }

    public String getColumnStatus()
    {
        return columnStatus;
    }

    public String getSampleAxis()
    {
        return sampleAxis;
    }

    public String getSampleAxisValue()
    {
        return sampleAxisValue;
    }

    public boolean getIsSample()
    {
        return isSample;
    }

    public String getSampleDestination()
    {
        return sampleDestination;
    }

    public String getDetailsAxisDisplay()
    {
        return detailsAxisDisplay;
    }

    public String getEvent()
    {
        return event;
    }

    public void setSampleDestination(PageInfo pageInfo, String comp1, String targetName,
            String targetType, String axis1)
    {
        // The comp1 parameter hides the field, so the field is left unchanged. The axis is passed
        // to createDestination before the component value.
        sampleDestination = EUMAnalyzeData.createDestination(pageInfo, targetName, targetType,
                axis1, comp1);
    }

    /**
     * Adds one equals filter per selected item per path step, using the step's axis constant. For
     * example, a url step with items a and b plus a region step with item r give three filters.
     * With no path, no filter is added.
     */
    private void setFilterAxisValue(EUMAnalyzeData eumReportData, PageInfo pageInfo) throws Exception
    {
        if (axisDataList == null)
            return;

        for (int i = 0; i < axisDataList.size(); i++)
        {
            AxisData axisData = (AxisData) axisDataList.get(i);

            for (int j = 0; j < axisData.selItems.size(); j++)
            {
                int axisInt = getAxis(axisData.axis);
                if(m_log.isDebugEnabled())
                    m_log.debug("Adding filter axis = " + axisInt + ", val =" +
                            (String) axisData.selItems.get(j));

                eumReportData.addFilterValue(pageInfo, 
                        axisInt, (String) axisData.selItems.get(j),
                        EUMAnalyzeData.EXPRTYPE_EQUALS);
            }
        }
    }

    /**
     * One drill step: the level it was recorded at, its axis name and the selected item names. The
     * list is held by reference as passed in, and removeAxesData hands that same list back to
     * callers.
     */
    public class AxisData
    {
        int     level;
        String  axis;
        ArrayList selItems;

        AxisData(int inLevel, String inAxis, ArrayList inList)
        {
            level = inLevel;
            axis = inAxis;
            selItems = inList;
        }

        public int getLevel()
        {
            return level;
        }

        public String getReportAxis()
        {
            return axis;
        }
    }

    public String getShowTableData()
    {
        return showTableData;
    }

    public void setShowTableData(String showTableData)
    {
        this.showTableData = showTableData;
    }

    public void setTimeContext(CustomTimeContext context)
    {
        // New Timestamp objects are built from the context's millisecond values. Only queries
        // built after this call use the new range; before it, every query gets null dates.
        startDate = new Timestamp(context.getStartDate().getTime());
        endDate   = new Timestamp(context.getEndDate().getTime());
    }

}
