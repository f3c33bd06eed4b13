/*
 * Builds the view data for a transaction playback results page from a list of StepInfo objects: a
 * tree table of steps with their requests beneath, an errors table, and pie-chart rows of each
 * step's URL and response time. All labels come from resource bundles looked up for the client
 * locale. The constructor resolves the locale and runs init, which loads headers and column
 * formats. prepareBrowserTree must run before tableData or pieChartData are read, because both
 * stay null until then. Every cell value goes through putData or putRowData into getDisplayValue,
 * and addErrorDesc appends an error row for each non-"0" status that carries error detail.
 */
package oracle.sysman.eml.chronos.data;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.tree.SimpleTreeData;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.webapp.e2e.data.BrowserResults;
import oracle.sysman.eml.webapp.e2e.data.StepInfo;
import oracle.sysman.eml.webapp.e2e.data.TraceResultsOverview;
import oracle.sysman.resources.website.WebsiteResourceBundle;

import org.apache.log4j.Category;

public class TxnPlayBackResults
{

  private static final Category m_log = Category.getInstance("console.csm.target");
  /**
   * Height added to the chart for each entry beyond the first; getUrlChartHeight uses it.
   */
  private final int PER_URL_CHART_HEIGHT = 30;
  /**
   * Length that chart URLs are cut to by TraceResultsOverview.truncURL before they go into
   * pieChartData.
   */
  private final int CHART_URL_TRUNC_SIZE = 60;
  /**
   * URLs in the table longer than this keep only their first 100 characters, followed by "...".
   */
  private final int TABLE_URL_TRUNC_SIZE = 100;

  private static final String EMPTY_STRING = "";

  /**
   * List of StepInfo read by prepareBrowserTree; a null or empty list gives a root node with no
   * children.
   */
  private ArrayList        stepData = null;
  /**
   * Root of the step tree, built by prepareBrowserTree and null until that runs.
   */
  private SimpleTreeData      tableData = null;
  private GenDataObjectList tableHeaders = null;
  private GenDataObjectList columnFormats = null;
  /**
   * Created up front because addStep, addRequest and setTxnErrorDesc append rows to it;
   * getIsErrorsTableVisible tests its length.
   */
  private GenDataObjectList errorsList = new GenDataObjectList();
  private GenDataObjectList errorsHeaders = null;
  private GenDataObjectList errorsFormats = null;
  private String          stepColHeader ;
  /**
   * Holds Object[2] entries of {truncated URL, response time as a string}; it is replaced with a
   * new Vector on each prepareBrowserTree call.
   */
  private Vector          pieChartData = null;
  private String          header = null;
  private String          chartTitle = null;
  private String          chartUrlColLabel = null;
  private String          chartRTColLabel = null;
  private String          chartHeader = null;
  private String          txnHeader   = null;
  private String          avgRespTimeLabel = null;
  private String          maxRespTimeLabel = null;
  private String          totalRespTimeLabel = null;  
  private String          avgRespTime ;
  private String          maxRespTime ;
  private String          totalRespTime ;
  /**
   * maxTime, totalTime and avgTime are set by setBrowserRespTime and stay 0 until a parse
   * succeeds.
   */
  private long            maxTime;
  private long            totalTime;
  private long            avgTime;
  /**
   * getTxnStatus treats only "0" as success; any other value shows the failed text.
   */
  private String          txnStatus  = "0";   // Assume success until we hear otherwise  
  private Locale          locale ;
  private String          colorTipText  = null; 
  /**
   * Switched to "errNode" by setErrorMsg.
   */
  private String          nodeValue     = "okNode";
  private String          errorMessage  = null;
  /**
   * Becomes "infoType" once setInfoMsg receives a non-null message.
   */
  private String          isInfoMsg     = "none";
  private String          infoMessage   = null;
  
  public TxnPlayBackResults( HttpServletRequest request, final ArrayList inStepData)
  {
    // Every resource bundle lookup in this class uses this locale, so it must be set before init
    // runs.
    locale = NLSUtil.getClientLocale(request);
    stepData = inStepData;
    
    init();
  }

  private void init() 
  {
    ResourceBundle bcnRb = ResourceBundle.getBundle(
                                  oracle.sysman.resources.beacon.BeaconResourceBundle.class.getName(), locale);
    ResourceBundle wsRb  = ResourceBundle.getBundle(
                                  oracle.sysman.resources.website.WebsiteResourceBundle.class.getName(), locale);
    
    // Assigned before initTableHeaders because that method uses it as the second header's text.
    chartRTColLabel = bcnRb.getString("RESPONSETIME");
    // Assigned before initErrorsHeaders, which uses it as the first error column header.
    stepColHeader = wsRb.getString("STEP_NAME_COL");
    
    initTableHeaders(wsRb);

    initErrorsHeaders( wsRb ) ;
    
    initColumnFormats();
    
    initErrorsFormats();

    wsRb = WebsiteResourceBundle.getBundle(WebsiteResourceBundle.class.getName(), locale);
    txnHeader = wsRb.getString("TXN_PB_RES_TXN_HEADER");
    chartUrlColLabel = wsRb.getString("TXN_RES_URL_COL");
    chartTitle = wsRb.getString("TXN_PB_RES_CHART_TITLE");
    chartHeader = wsRb.getString("PB_CHART_TITLE");
    avgRespTimeLabel = wsRb.getString("AVG_RESPONSE_TIME");
    maxRespTimeLabel = wsRb.getString("MAX_RESPONSE_TIME");
    totalRespTimeLabel = wsRb.getString("TOTAL_RESPONSE_TIME");
    colorTipText  = wsRb.getString("PB_COLOR_TIP_TEXT");    

  }

  /**
   * Seven header entries in table order: request number, response time, status, request mode,
   * request, content type, content length.
   */
  private void initTableHeaders( ResourceBundle wsRb ) 
  {
    tableHeaders = new GenDataObjectList(false);

    DictionaryData column;

    column = new DictionaryData();
    column.put("text", wsRb.getString("REQUEST_NUMBER_COL"));
    tableHeaders.addItem(column);
    
    column = new DictionaryData();
    column.put("text", chartRTColLabel);
    tableHeaders.addItem(column);

    column = new DictionaryData();
    column.put("text", wsRb.getString("STATUS_COL"));
    tableHeaders.addItem(column);

    column = new DictionaryData();
    column.put("text", wsRb.getString("REQUEST_MODE") );
    tableHeaders.addItem(column);

    column = new DictionaryData();
    column.put("text", wsRb.getString("REQUEST_COL"));
    tableHeaders.addItem(column);

    column = new DictionaryData();
    column.put("text", wsRb.getString("CONTENT_TYPE"));
    tableHeaders.addItem(column);

    column = new DictionaryData();
    column.put("text", wsRb.getString("CONTENT_LENGTH"));
    tableHeaders.addItem(column);
  }

  /**
   * Three headers that match the keys stepName, reqNum and errd that addErrorDesc writes into each
   * error row.
   */
  private void initErrorsHeaders( ResourceBundle wsRb ) 
  {
    errorsHeaders = new GenDataObjectList(false);

    DictionaryData column;

    column = new DictionaryData();
    column.put("text", stepColHeader );
    errorsHeaders.addItem(column);
    
    column = new DictionaryData();
    column.put("text", wsRb.getString("REQUEST_NUMBER_COL"));
    errorsHeaders.addItem(column);

    column = new DictionaryData();
    column.put("text", wsRb.getString("ERROR_MESSAGE_COL"));
    errorsHeaders.addItem(column);                   
   }

    /**
     * Five format entries in header order; the first two are numeric, matching the request-number
     * and response-time columns, and the widths add up to 90%.
     */
    public void initColumnFormats() 
    {
      columnFormats = new GenDataObjectList(false);

      DictionaryData column;

      column = new DictionaryData();
      column.put("columnDataFormat", "numberFormat");
      column.put("width", "5%");
      columnFormats.addItem(column);

      column = new DictionaryData();
      column.put("columnDataFormat", "numberFormat");
      column.put("width", "5%");
      columnFormats.addItem(column);

      column = new DictionaryData();
      column.put("columnDataFormat", "textFormat");
      column.put("width", "10%");
      columnFormats.addItem(column);

      column = new DictionaryData();
      column.put("columnDataFormat", "textFormat");
      column.put("width", "10%");
      columnFormats.addItem(column);

      column = new DictionaryData();
      column.put("columnDataFormat", "textFormat");
      column.put("width", "60%");
      columnFormats.addItem(column);
    }

    /**
     * Formats for the three error columns, with widths of 20%, 10% and 70% that add up to 100%.
     */
    private void initErrorsFormats() 
    {
      errorsFormats = new GenDataObjectList(false);

      DictionaryData column;

      column = new DictionaryData();
      column.put("columnDataFormat", "textFormat");
      column.put("width", "20%");
      errorsFormats.addItem(column);
          
      column = new DictionaryData();
      column.put("columnDataFormat", "numberFormat");
      column.put("width", "10%");
      errorsFormats.addItem(column);

      column = new DictionaryData();
      column.put("columnDataFormat", "textFormat");
      column.put("width", "70%");
      errorsFormats.addItem(column);
    }

    public String getStepColHeader() {
      return stepColHeader;
    }

    public DataObject getTableData() {
      return tableData;
    }

    public DataObjectList getTableHeaders() {
      return tableHeaders;
    }

    public DataObjectList getColumnFormats() {
      return columnFormats;
    }

    public DataObjectList getErrorsList(){
      return errorsList;
    }
    
    public DataObjectList getErrorsHeaders(){
      return errorsHeaders;
    }
    
    public DataObjectList getErrorsFormats() {
      return errorsFormats;
    }

    /**
     * True only after at least one error row has been appended.
     */
    public Boolean getIsErrorsTableVisible()
    {
      if (errorsList.getLength() > 0)
        return Boolean.TRUE;
      else
        return Boolean.FALSE;
    }
    
    /**
     * Answers "yes" only when the chart holds two or more entries, so a single-step transaction
     * shows no chart. Requires prepareBrowserTree to have run first.
     */
    public String getIsChartVisible()
    {
      if (pieChartData.size() <= 1)
        return "no";
      else
        return "yes";
    }
      
    public Vector getChartData()
    {
      return pieChartData;
    }
    
    /**
     * Wraps pieChartData for the chart; if construction throws, the exception is swallowed and
     * null is returned.
     */
    public SimpleChartDataSource getChartDataSource()
    {
      SimpleChartDataSource ds = null;
      try
      {  
        ds = new SimpleChartDataSource(pieChartData);
      }
      catch(Exception e)
      { 
      }
      return ds;
    }

  /**
   * The size is the number of chart entries; zero or one gives "20". Four entries give 100 + (4 -
   * 1) * 30 = "190".
   */
  public String getUrlChartHeight() 
  {
    int numUrls = pieChartData.size();

    if (numUrls <= 1) {
      return "20";
    }
    
    int height = 100 + ((numUrls - 1) * PER_URL_CHART_HEIGHT);
    return Integer.toString(height);
  }

  /************************************************************************
  * Helper method that populates the tree data with the specified step
  * @param    step definition object 
  * @param    step index starting at 0
  * @param    request index starting at 0
  * @param    list of excluded types from the table
  * @param    boolean indicating whether to expand the steps in the interface.
  *************************************************************************/
  private void addStep( final StepInfo step, int stepCount, int reqCount, final List excludedTypes, boolean expand) 
  {
    SimpleTreeData newStep = null;

    // Add step name first
    String stepName = step.getName();
    // A blank name is replaced by a localized label formatted with the zero-based index; for
    // example, the third step gets 2 as its argument.
    if (stepName == null || stepName.trim().length() == 0) 
    {
      ResourceBundle wsRb = ResourceBundle.getBundle(WebsiteResourceBundle.class.getName(), locale);
      String stepNLS = wsRb.getString("HTTP_STEP_REQ_USER_ACTION_DEF_LABEL");
      String stepIndex[] = { "" + stepCount };
      stepName = MessageFormat.format(stepNLS, stepIndex);
    }

    // Sets the step node's initial state; request nodes below it are created with "no".
    String expandable = expand ? "expanded" : "collapsed" ;
      
    newStep = createTreeNode("stepName", stepName, expandable);
    String stepUrl = step.getUrl();
    // A step with no URL of its own takes the URL of its first request, so such a step is expected
    // to have a request at index 0.
    if (stepUrl == null) 
    {
      stepUrl = step.getRequest(0).getUrl();  // For legacy browser-based request, take it from first Request object
    }
    // putData sends each value through getDisplayValue, so the URL is truncated, the status
    // becomes localized text and the Integer response time becomes its digits.
    putData(newStep, "request", stepUrl);          
    String status = step.getStatus() ;
    putData(newStep, "status", status);          
    int stepRt = step.getRespTime() ;
    putData(newStep, "respTime", new Integer(stepRt) );
    // The step's error row has an empty request number and uses the raw name; a null name is shown
    // as empty by putRowData, not as the generated label.
    addErrorDesc( step.getName(), "", step.getStatus(), step.getErrorDesc() ) ;

    // Now add each of the user action requests
    for (int i = 0; i < step.getNumRequests(); i++) 
    {
      // reqCount is the number of requests in all earlier steps, so request numbers keep counting
      // across steps instead of restarting at 1.
      SimpleTreeData row = addRequest(step, reqCount, i, excludedTypes);
      
      if (row != null) // a null tree data happens when the particular request sub-tree is removed
      {
        newStep.addChild(row);
      }
    }

    // The step is attached to the root even when every one of its requests was filtered out.
    tableData.addChild(newStep);
  }

  /****************************************************************
  * Helper method in the display of table entries. 
  * @param   key used to determine the user property			
  * @param   value to be put in the "columns" of the browser tree data.
  ****************************************************************/
 private String getDisplayValue(String propKey, Object value) 
 {
   // Four keys get their own formatting; any other key, such as reqNum, contType, contLen or
   // stepName, falls through to toString, and a null value there becomes the empty string.
   if ("request".equals(propKey)) 
   {
     return getStepUrlDisplay(value); 
   }
   if ("status".equals(propKey)) 
   {
     return getStatusDisplay(value); 
   }
   if ("respTime".equals(propKey)) 
   {
     return getResponseTimeDisplay(value); 
   }
   if ("requestModeKey".equals(propKey)) 
   {
     return getRequestModeDisplay(value); 
   }

   if (value == null) 
   {
     return EMPTY_STRING;
   } 
   else 
   {
     return value.toString();
   }
 }

 private String getStepUrlDisplay(Object urlObj) 
 {
   // Anything that is not a String, including null, shows as empty. For example, a 130-character
   // URL becomes its first 100 characters plus "...".
   if (urlObj != null && urlObj instanceof String) 
   {
     String url = (String)urlObj;
     // Truncate URL if too long
     if (url.length() > TABLE_URL_TRUNC_SIZE) 
     {
       return url.substring(0, TABLE_URL_TRUNC_SIZE) + "...";
     } else 
     {
       return url;
     }
   } 
   else 
   {
     return EMPTY_STRING;
   }
 }
 
 private String getStatusDisplay(Object statusObj) 
 {
   if (statusObj != null && statusObj instanceof String) 
   {
     String status = (String) statusObj;
     ResourceBundle wsRb = ResourceBundle.getBundle(oracle.sysman.resources.website.WebsiteResourceBundle.class.getName(), locale);
     // Only the exact string "0" shows as succeeded; any other string, even "", shows as failed.
     if (status.equals("0") ) 
     { 
       return wsRb.getString("REQUEST_SUCCEEDED");
     }
     else
     {
       return wsRb.getString("REQUEST_FAILED"); 
     }
   } else 
   {
     return EMPTY_STRING;
   }
 }

 private String getResponseTimeDisplay(Object respTime) 
 {
   // -1 marks "no usable value": null, other types and negative numbers all show as empty, while 0
   // shows as "0".
   long rt = -1;

   if (respTime instanceof Long) 
   {
     Long respTimeLong = (Long)respTime;
     rt = respTimeLong.longValue();
   } else if (respTime instanceof Integer) 
   {
     Integer respTimeInteger = (Integer)respTime;
     rt = respTimeInteger.longValue();
   }

   if (rt < 0) 
   {
     return EMPTY_STRING;
   } else 
   {
     return Long.toString(rt);
   }
 }

 private String getRequestModeDisplay(Object modeObj) 
 {

   if (modeObj != null && modeObj instanceof String) 
   {
     String modeString = (String)modeObj;

     try 
     {
       // A non-numeric mode string shows as empty; a numeric one is converted to text by
       // TxnWizTableData.getRequestModeStr for the current locale.
       int modeInt = Integer.parseInt(modeString);
       return TxnWizTableData.getRequestModeStr(locale, modeInt);
     } catch (NumberFormatException e) 
     {
       return EMPTY_STRING;
     }
   } else 
   {
     return EMPTY_STRING;
   }
 }

  /***************************************************************
  * Helper method that determines if a request belongs to the 
  * list of excluded types
  * @param   BrowserResults to check for having an excluded type				
  * @param   list of excluded types (e.g. .gif, .css, etc...)
  * @return given request has a type that is to be excluded
  ***************************************************************/
  private static boolean isExcludedType(BrowserResults req, final List types) 
  {
    // A missing request counts as excluded, so addRequest returns null before it reads any field
    // of it.
    if (req == null) 
    {
      return true;
    }

    // With no filter list, every non-null request is kept.
    if (types == null || types.size() == 0) 
    {
      return false;
    }

    String contType = req.getContType();
    String contTypeLower = (contType == null) ? null : contType.toLowerCase();

    for (int i = 0; i < types.size(); i++) 
    {
      String curType = (String)types.get(i);

      // Blank filter entries are skipped; otherwise, with an empty entry, endsWith would match
      // every request.
      if (curType == null || curType.trim().length() == 0) 
      {
        continue;
      }

      // Matching is a case-insensitive suffix test on either the content type or the URL. For
      // example, the filter "gif" excludes a request whose URL ends in "/logo.GIF".
      String curTypeLower = curType.toLowerCase();

      // Check the content type
      if (contTypeLower != null && contTypeLower.endsWith(curTypeLower)) 
      {
        return true;
      }

      // Check the ending of the URL
      String reqUrl = req.getUrl();
      String reqUrlLower = (reqUrl == null) ? null : reqUrl.toLowerCase();

      if (reqUrlLower != null && reqUrlLower.endsWith(curTypeLower)) 
      {
        return true;
      }
    }

    return false;
  }

  /*************************************************************
  * Helper method to add requests to the tree data during step adds.
  * @param   step definition object 
  * @param   current request number 
  * @param   user action index
  * @param   list of excluded types from the table
  * @return  new child added, otherwise null (if it cannot be added, e.g. filtered)
  **************************************************************/
  private SimpleTreeData addRequest(final StepInfo step, int reqCount, int stepReqNum, final List excludedTypes) 
  {
    // stepReqNum is the zero-based index of this request within the step.
    BrowserResults browserResults = step.getRequest( stepReqNum ) ;

    // Check if exluded or not, filtered out, no request
    if (isExcludedType(browserResults, excludedTypes)) 
    {
      return null;
    }

    // Request rows carry an empty stepName and expandable "no", so they show as leaf rows under
    // their step.
    SimpleTreeData data = createTreeNode("stepName", "", "no");
      
    String request      = browserResults.getUrl();
    long   responseTime = browserResults.getResponseTime();
    String modeString   = browserResults.getModeString();
    String status       = browserResults.getStatus();
    String errd         = browserResults.getErrd();

    // One-based number across the whole transaction. For example, if earlier steps held 3
    // requests, index 0 here becomes request 4. Excluded requests still use up numbers because
    // reqCount counts them all.
    int stepNum = reqCount + stepReqNum + 1 ;          

    // A failing request with error detail also gets a row in the errors table, labelled with its
    // step name and request number.
    addErrorDesc( step.getName(), Integer.toString(stepNum), status, errd );

    int modeInt = 7;   // Default request mode
    try
    {
      modeInt = Integer.parseInt(modeString);
    }
    catch(NumberFormatException e)
    {
    }
    
    putData(data, "reqNum",        Integer.toString(stepNum)) ;  
    putData(data, "request",        request);
    putData(data, "respTime",      new Long(responseTime));
    putData(data, "requestModeKey", modeString);  // parse as a String for display purposes
    putData(data, "status",        status);    
    // Content type and length have no special formatting and are shown with toString.
    putData(data, "contType",      browserResults.getContType());
    putData(data, "contLen",       browserResults.getContLen());

    return data;
  }

  private String getErrorDesc(String statusStr, String errd) 
  {
    ResourceBundle wsRb = ResourceBundle.getBundle( 
                                  WebsiteResourceBundle.class.getName(), locale);
    
      
    // A status that cannot be parsed stays 0 and reaches the default case, which gives an empty
    // description.
    int status = 0;
    try 
    {
      status = Integer.parseInt(statusStr);
    } 
    catch (Exception e) 
    {
    }

    // A null detail becomes "" so that the key concatenation and suffixes below never produce
    // "null".
    if (errd == null)
    {
      errd = "";
    }

    try
    {
      // Statuses 6 and 1 look up a second key built from the detail, so status "1" with detail "X"
      // reads HTTP_ERROR and then HTTP_ERROR_X. Statuses 2 to 5 append the raw detail to a
      // localized prefix, and anything else gives "".
      switch (status) 
      {
        case 6:
          return wsRb.getString("BROWSER_ERROR") + 
                 wsRb.getString("BROWSER_ERROR_"+errd);

        case 1 :
          return wsRb.getString("HTTP_ERROR") + 
                 wsRb.getString("HTTP_ERROR_" + errd);

        case 2 :
          return wsRb.getString("TXN_FAIL_STR_FOUND") + errd ;

        case 3 :
          return wsRb.getString("TXN_SUC_STR_NOT_FOUND") + errd ;

        case 4 :
          return wsRb.getString("STEP_FAIL_STR_FOUND") + errd ;

        case 5 :
          return wsRb.getString("STEP_SUC_STR_NOT_FOUND") + errd ;
          
        default :
          return "";
      }
    }
    catch(MissingResourceException mre)
    {
      // When a key is missing, statuses 6 and 1 fall back to their prefix plus the raw detail.
      // Statuses 2 to 5 reach the default here and give "". If even the prefix is missing, the raw
      // detail is returned.
      try
      {
        switch (status) 
        {
          case 6:
            return wsRb.getString("BROWSER_ERROR") + errd;

          case 1 :
            return wsRb.getString("HTTP_ERROR") + errd;
          default :
            return "";
        }
      }
      catch(MissingResourceException mre2)
      {
        return errd;
      }
    }
  }

  /*********************************************************
  * Helper method to create tree node with the specified 
  * parameters.
  * @param   key of the data item put on the node
  * @param   text displayed on the node
  * @param   initial expansion state of the nodes
  **********************************************************/
  private SimpleTreeData createTreeNode(String key, String value, String expand) 
  {
    // A null key or value gives a null node, which putData then ignores.
    if (key == null || value == null) 
    {
      return null;
    }

    SimpleTreeData treeNode = new SimpleTreeData();

    putData(treeNode, key,     value);

    // The expansion state is stored exactly as passed: "expanded", "collapsed" or "no".
    treeNode.setExpandable(expand);

    return treeNode;
  }

  /*********************************************************
  * Helper method to add data to the tree for display on the interface.
  * @param   data node on which the data is to be put.
  * @param   key name of data item added
  * @param   value to be put
  **********************************************************/
  private void putData(SimpleTreeData data, String key, Object value) 
  {
    if (data == null || key == null) 
    {
      return;
    }
      
    String displayValue = getDisplayValue(key, value);
    
    data.put(key, displayValue);
  }

  /**
   * Works like putData, but for the flat DictionaryData rows of the errors table.
   */
  private void putRowData(DictionaryData data, String key, Object value) 
  {
    if (data == null || key == null) 
    {
      return;
    }
      
    String displayValue = getDisplayValue(key, value);
      
    data.put(key, displayValue);
  }
  
  /****************************************************
  * Helper method to add data to the chart entries.
  * @param    Url of the request to be included in the chart
  * @param    response time of the request to be included in the chart
  ****************************************************/
  private void populateChartData( final String url, long respTime) 
  {
    
    // Entries with an empty URL or a non-positive time are left out. This also lowers the count
    // that getIsChartVisible and getUrlChartHeight depend on.
    if (url == null || url.equals("") || respTime <=0)
    {
      return;
    }

    Object urlRespData[] = new Object[2];

    // Truncate url in chart to fit in display
    urlRespData[0] = TraceResultsOverview.truncURL(url, CHART_URL_TRUNC_SIZE );
    // The time is stored as a string in the second slot, after the URL.
    urlRespData[1] = Long.toString(respTime);

    pieChartData.add(urlRespData);
  }

  public String getColorTipText() 
  {
    return colorTipText;
  }

  /*********************************************************
  * Called to complete the browser related information for the result set to view
  * Populates the tree and chart data
  * @param excluded object types (e.g. gif, css, js, etc...)	
  * @param expansion of the nodes by default		
  **********************************************************/
  public void prepareBrowserTree( final List excludedTypes, boolean expandSteps) 
  {
    ResourceBundle wsRb = ResourceBundle.getBundle( 
                                  WebsiteResourceBundle.class.getName(), locale);
    
    // The root row carries the localized all-steps label and starts expanded; each call replaces
    // both the root and the chart data.
    tableData = createTreeNode("stepName", 
                               wsRb.getString("TXN_REC_ALL_STEPS"), 
                               "expanded");

    // errorsList is not cleared here, so error rows added by earlier calls stay in the list.
    pieChartData = new Vector();

    // Add each of the steps
    if(stepData == null || stepData.size() == 0)
    {
      return;
    }
    
    int numSteps = stepData.size();
    int reqCount = 0;
    
   
    for (int i = 0; i < numSteps; i++) 
    {
      StepInfo stepInfo = (StepInfo)stepData.get(i);      
      addStep( stepInfo, i, reqCount, excludedTypes, expandSteps);
      // reqCount is increased after addStep, so each step receives the number of requests in the
      // steps before it.
      reqCount += stepInfo.getNumRequests() ;
    }
  
    int respTime;
    String url;
    // Now add the chart data, in reverse order
    for (int i = numSteps-1; i >= 0; i--) 
    {
      StepInfo stepInfo = (StepInfo)stepData.get(i);

      url = stepInfo.getUrl() ;
      if (url == null || "".equals(url) ) 
      { 
         // Unlike addStep, this checks that a request exists; a step with neither URL nor requests
         // keeps an empty URL and populateChartData skips it.
         if ( stepInfo.getNumRequests() > 0 ) 
         {
             BrowserResults br = stepInfo.getRequest(0);
             url = br.getUrl() ;  // Need to get from first index for legacy request
         }
      }

      // The step's int response time is passed on as a long; zero or negative values do not appear
      // in the chart.
      respTime = stepInfo.getRespTime();
          
      populateChartData( url, respTime) ;
    } 
      
  }

  public long getMaxTime()
  {
    return( maxTime ) ;
  }
  
  public String getMaxRespTime()
  {
    return( maxRespTime ) ;
  }
  
  public String getMaxRespTimeLabel()
  {
    return( maxRespTimeLabel ) ;
  }

  public long getAvgTime()
  {
    return( avgTime ) ;
  }
  
  public String getAvgRespTime()
  {
    return( avgRespTime ) ;
  }

  /**
   * The two strings are kept verbatim for display. Each numeric field changes only if its string
   * parses, otherwise it keeps its earlier value.
   */
  public void setBrowserRespTime(String totalTimeStr, String maxTimeStr, int numSteps)
  {
    maxRespTime = maxTimeStr;
    totalRespTime = totalTimeStr ;
    try
    {
      totalTime = Long.parseLong(totalTimeStr);
      
    }
    catch(Exception e)
    {
    }
    
    try
    {
      maxTime = Long.parseLong(maxTimeStr);
    }
    catch(Exception e)
    {
    }
    
    avgTime = 0;  
    // Integer division with zero guarded: a total of 1000 over 3 steps gives 333, and 0 steps
    // gives 0.
    if(numSteps != 0)
     avgTime = (totalTime / numSteps) ;    
    avgRespTime = Long.toString(avgTime) ;
  }

  public String getAvgRespTimeLabel()
  {
    return avgRespTimeLabel ;
  }

  public long getTotalTime()
  {
    return( totalTime ) ;  
  }
  
  public String getTotalRespTime()
  {
    return( totalRespTime ) ;  
  }
  
  public String getTotalRespTimeLabel()
  {
    return totalRespTimeLabel ;
  }
  
  public String getTxnStatus()
  {
    ResourceBundle wsRb = ResourceBundle.getBundle(
                                  oracle.sysman.resources.website.WebsiteResourceBundle.class.getName(), locale);
    
    // Any status other than "0" is shown as failed.
    if(txnStatus.equals("0"))
      return wsRb.getString("REQUEST_SUCCEEDED");
    else
      return wsRb.getString("REQUEST_FAILED");  
  }
  
  public void setTxnStatus(String status)
  {
    // A null status is ignored and the earlier status is kept.
    if ( status != null)
      txnStatus = status;
  }
  
  public void setTxnErrorDesc(String errd)
  {
    // The row gets an empty name and request number, and is added only if txnStatus is already
    // non-"0", so setTxnStatus has to be called before this.
    addErrorDesc("", "", txnStatus, errd );  
  }

  private void addErrorDesc(String name, String requestNum,
                            String status, String errd)
  {
    // Rows are added only when displayErrorRow passes; the raw detail is then replaced by its
    // localized description.
    if ( displayErrorRow(status,errd) ){
      errd = getErrorDesc(status,errd);
      DictionaryData row = new DictionaryData();
      putRowData(row, "stepName", name);
      putRowData(row, "reqNum", requestNum);
      putRowData(row, "errd", errd);
      errorsList.addItem(row);
    }
  }

  private boolean displayErrorRow(String status, String errd)
  {
    // An empty detail still qualifies, as long as the status is non-null and not "0".
    return( (status != null && !"0".equals(status)) && errd != null );
  }
  
  public String getHeader()
  {
    return( header ) ;
  }

  public void setHeader( String inHeader )
  {
    header = inHeader ;
  }

  public String getTxnHeader()
  {
    return( txnHeader ) ;
  }

  public String getChartTitle()
  {
    return (chartTitle);
  }
  public String getChartHeader()
  {
    return (chartHeader);
  }

  public String getChartUrlColLabel()
  {
    return (chartUrlColLabel);
  }

  public String getChartRTColLabel()
  {
    return (chartRTColLabel);
  }

  public void setErrorMsg(String errMsg)
  {
    // The node switches to the error state even when the message is null; a null message is stored
    // as "".
    nodeValue = "errNode";
    
    if(errMsg == null)
      errorMessage = "";
    else
      errorMessage = errMsg;
  }
  
  public void setInfoMsg(String infoMsg)
  {
    // A null message is ignored, and once an info message is set nothing switches the state back
    // to "none".
    if(infoMsg != null ){
      isInfoMsg = "infoType";
      infoMessage = infoMsg;  
    }
  }
  
  public String getNodeValue()
  {
    return (nodeValue);
  }
  
  public String getIsInfoMsg()
  {
    return isInfoMsg;
  }
  
  public String getErrorMessage()
  {
    return (errorMessage);
  }
  
  public String getInfoMessage()
  {
    return infoMessage;
  }
}
