/*
 * Builds the data behind the end-user URL performance page for one web application target. The
 * constructor reads target properties and query parameters. It folds posted filter values back
 * into the parameters that carry over to the next request, and builds links to the per-URL,
 * domain, region, visitor and web server metrics pages. It may run a bootstrap rollup in the
 * database, then counts unprocessed hits and builds the main and watchlist URL tables and the
 * view-by choice list. Any failure during construction becomes an error message on the request
 * instead of an exception. After construction, setViewByAxisMetricsLink must be called before
 * getIsUrlSelected, because only that setter assigns selectedKey.
 */
package oracle.sysman.eml.webapp.data;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.eml.formsapp.FormsappUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.eum.ctrl.AnalyzeLinksController;
import oracle.sysman.resources.eml.formsapp.FormsappStr;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class WebappURLPerfData implements WebappConstants {

  private static final Category s_log = Category.getInstance(WebappURLPerfData.class);
  /**
   * Logger for the two database helpers: debug timing of each PL/SQL call, and errors when a call
   * fails.
   */
  private static final Category m_log = Category.getInstance("console.csm.target");

  /**
   * Anonymous PL/SQL block with three binds: target name and target type as inputs, and the hit
   * count as an integer output at position 3.
   */
  private static final String GET_NUM_UNPROCESSED_HITS =
    "BEGIN  " +
    "emd_mntr_user.getNumUnprocessedHits(?, ?, ?);" + 
    "END;";

  /**
   * Anonymous PL/SQL block with four binds: target name and type as inputs, then a status code
   * output at position 3 and a status message output at position 4.
   */
  private static final String RUN_BOOTSTRAP_ROLLUP =
    "BEGIN  " +
    "emd_rt_rollup.bootstrap_rollup(?, ?, ?, ?);" + 
    "END;";

  private GenDataObjectList viewByChoiceList;  
  private String target;
  private String type;
  private boolean isFormType;
  private String ctxType;
  private String renderAnalyze;
  private String analyzeLink;
  private String endUserResponseLink;
  private String viewOC4JPerfLink;
  private String urlMetricsLink;
  private String domainMetricsLink; 
  private String regionMetricsLink; 
  private String ipMetricsLink; 
  private String webserverMetricsLink; 
  private String viewByAxisMetricsLink;
  /**
   * Axis key chosen in setViewByAxisMetricsLink, such as "url" or "domain"; it stays null until
   * that method runs.
   */
  private String selectedKey;
  private Integer numUnprocessedHits;
  /**
   * Holds "true" or "false" as a string rather than a boolean; it is "true" only when the selected
   * time context is "byDay".
   */
  private String showUnprocessedHits;
  /**
   * Set to "false" before the optional rollup and to "true" only when the rollup throws;
   * bootstrapErrorMsg is assigned in that same case.
   */
  private String bootstrapErrorOccured;
  private String bootstrapErrorMsg;
  private String watchlistHeader;
  private String watchlistDesc;

  /**
   * Both tables get the same time grouping and minimum-hits filter; the last constructor argument
   * is false here and true for the watchlist table.
   */
  private WebappEndUserUrlTable endUserUrlTable;
  private WebappEndUserUrlTable watchListUrlTable;

  /**
   * Fallback for minHits when the parameter is absent or not a number.
   */
  private static final int DEFAULT_MIN_HITS = 10;

  public WebappURLPerfData(PageInfo pageInfo, Webapp webapp, WebappTimeContext timeContext, boolean refresh) {

    try {
      Map pageProperties = pageInfo.getProperties();
      this.target  = (String)pageProperties.get("target");
      this.type    = (String)pageProperties.get("type");
      // Chooses between forms and web messages for the watchlist header, and decides how the "url"
      // axis is labelled in the choice list.
      this.isFormType = FormsappUtil.isFormsEUM(pageInfo.getServletRequest(), target, type);
      this.ctxType = (String)pageProperties.get("ctxType");

      if (isFormType)
	{
	  this.watchlistHeader = FormsappStr.getMessage( pageInfo, "FORMS_ACTIONS_WATCHLIST" );
	  this.watchlistDesc   = FormsappStr.getMessage( pageInfo, "FORMS_ACTIONS_WATCHLIST_DESC"   );
	}
      else
	{
	  this.watchlistHeader = WebappStr.getMessage( pageInfo, "URL_WATCHLIST" );
	  this.watchlistDesc   = WebappStr.getMessage( pageInfo, "URL_WATCHLIST_DESC" );
	}

      // Get query params and check if a form was posted.
      Map properties = pageInfo.getQueryParams();

      // With no detailBy parameter, the tables receive "$ALL$" as their time grouping.
      String timeBy = (String)properties.get("detailBy");

      if (timeBy == null) {
        timeBy = "$ALL$";
      }

      // A freshly posted value takes precedence over the carried-over eumMinHits; otherwise the
      // carried-over value is used.
      String eumMinHitsProp = (String)properties.get("eumMinHitsPost");
      if (eumMinHitsProp != null) {

        // Store in the same parm for preserving throughout next
        // HTTP request.
        //

        properties.put("eumMinHits", eumMinHitsProp);
        properties.remove("eumMinHitsPost");

      }
      else {
        eumMinHitsProp = (String)properties.get("eumMinHits");
      }

      // Stays 0 when the parameter is absent or unparseable; otherwise it is clamped to at least
      // 1. For example, "25" gives 25, "-5" gives 1 and "abc" gives 0.
      int eumMinHits = 0;
      if (eumMinHitsProp != null) {
        try {
          eumMinHits = Integer.parseInt(eumMinHitsProp);
          eumMinHits = Math.max(eumMinHits, 1);
        }
        catch (NumberFormatException nfe) {
          eumMinHits = 0;
        }
      }

      // Same post-then-carry-over pattern as eumMinHits, using minHitsPost and minHits.
      String minHitsProp = (String)properties.get("minHitsPost");
      if (minHitsProp != null) {
        properties.put("minHits", minHitsProp);
        properties.remove("minHitsPost");
      }
      else {
        minHitsProp = (String)properties.get("minHits");
      }

      // Check for the minHits param. If none
      // is available then assume the default.

      // Obtain the # of URL hits from
      // the form w/ the name "minHits".
      
      int minHits = DEFAULT_MIN_HITS;
      
      // Unlike eumMinHits, this value is not clamped, so "0" or a negative number is kept as
      // parsed.
      if (minHitsProp != null) {
        try {
          minHits = Integer.parseInt(minHitsProp);
        }
        catch (NumberFormatException nfe) {
          minHits = DEFAULT_MIN_HITS;
        }
      }

      // A posted viewByAxis value replaces viewBy in the query parameters and is removed under its
      // own name.
      String eumViewByAxis = (String)properties.get("viewByAxis");
      if (eumViewByAxis != null) {
        properties.put("viewBy", eumViewByAxis); 
        properties.remove("viewByAxis");
      }

      // Populate static URL properties of page. (URL links to other pages.)

      this.prepareAnalyzeLink(pageInfo, timeContext);
      // The links receive the raw eumMinHits string, not the parsed value. A posted "-5" therefore
      // appears as -5 in the links, while the URL tables filter with 1.
      this.preparePerformanceMetricsLinks(pageInfo, webapp, eumMinHitsProp, timeContext);

      // Check for the "event" param and process the bootstrap
      // rollup where possible.
      // 
      this.bootstrapErrorOccured = "false";
      // The rollup runs before the unprocessed-hits count is read, so the count reflects the
      // rollup when one ran.
      String theEvent = (String)properties.get("event");

      if (theEvent != null && theEvent.equals("processNow")) {
        try {
          runBootstrapRollup(pageInfo, webapp);
        }
        catch (ServletException se) {
          // A rollup failure is recorded for display rather than rethrown, so the rest of the page
          // data still loads.
          this.bootstrapErrorOccured = "true";
          this.bootstrapErrorMsg = se.toString();
        }
      }

      // Retrieve the number of hits not yet processed for the target.
      //

      this.numUnprocessedHits = retrieveNumUnprocessedHits(pageInfo, webapp);

      // Same "byDay" test as prepareAnalyzeLink uses for renderAnalyze.
      String time = timeContext.getSelectedContext();

      if (time.equals("byDay")) {
        this.showUnprocessedHits = "true";
      }
      else {
        this.showUnprocessedHits = "false";
      }

      // Populate the URL listing and their corresponding metrics.
      // 

      this.endUserUrlTable   = new WebappEndUserUrlTable(pageInfo, webapp, timeBy, timeContext, eumMinHits, false);
      this.watchListUrlTable = new WebappEndUserUrlTable(pageInfo, webapp, timeBy, timeContext, eumMinHits, true);

      // Populate the list object (eg, drop-down box) that contains the viewBy axis choices.
      // 

      this.prepareViewByChoiceList(pageInfo);
    }
    catch (Exception e) {
      // Any exception above, including ServletException from retrieveNumUnprocessedHits, ends
      // construction here. Fields not yet assigned stay null and the page shows the error instead.
      String errorMsg;

      // The exception text is included in the message when there is one; otherwise a generic load
      // error message is used.
      if (e!=null && e.getMessage()!=null)
        errorMsg = WebappStr.getMessage(pageInfo, "ERR_LOADING_ENDUSERURLS", 
                                   new Object[] {e.getMessage()});
      else 
        errorMsg = WebappStr.getMessage(pageInfo, "ERR_LOADING_EUMDATA");

      // Request attributes carry the error to the page; no exception leaves the constructor.
      pageInfo.getServletRequest().setAttribute("showMessage", "showError");
      pageInfo.getServletRequest().setAttribute("message", errorMsg);
    }
  }

  /**
   * The analyze link is always computed, but renderAnalyze is set to "true" only for the "byDay"
   * context and otherwise stays null.
   */
  private void prepareAnalyzeLink(PageInfo pageInfo, WebappTimeContext timeContext) {
    ServletContext ctx = pageInfo.getServletContext();
    this.analyzeLink = AnalyzeLinksController.getAnalyzeLink(ctx, target, type);

    // Don't want this linked when not
    // displaying daily metrics.

    String time = timeContext.getSelectedContext();

    if (time.equals("byDay")) {
      this.renderAnalyze = "true";
    }
  }

  /**
   * One Hashtable is reused for every link. objType is overwritten for each of the four userPerfBy
   * links and removed before the web server link. filterMinHits is present in all five links only
   * when eumMinHitsProp is non-null.
   */
  private void preparePerformanceMetricsLinks(PageInfo pageInfo, Webapp webapp, String eumMinHitsProp, WebappTimeContext timeContext) {
    HttpServletRequest req = pageInfo.getServletRequest();

    Hashtable params = new Hashtable();

    params.put("target", webapp.getName());
    params.put("type", webapp.getType());
    params.put("ctxType", "Web Applications");
    params.put("metric", "latency");
    params.put("pageType", timeContext.getSelectedContext());
    params.put("noUseCache", "noUseCache");

    // Prepare URLs for the metrics pages by URL, domain, region and
    // visitor, filtered by minimum hits and time page type.

    params.put("objType", "byUrl");

    if (eumMinHitsProp != null)
      params.put("filterMinHits", eumMinHitsProp);

    // The page path is built relative to the current request's context path and servlet path.
    String path = req.getContextPath() + req.getServletPath() + "/" + "monitoring/userPerfBy";
    String dest = PageUtil.getDestination(path, params, null);
    this.urlMetricsLink = dest;

    params.put("objType", "byDom");
    dest = PageUtil.getDestination(path, params, null);
    this.domainMetricsLink = dest;

    params.put("objType", "byReg");
    dest = PageUtil.getDestination(path, params, null);
    this.regionMetricsLink = dest;

    params.put("objType", "byIp");
    dest = PageUtil.getDestination(path, params, null);
    this.ipMetricsLink = dest;
    // Removed so that the web server link carries the shared parameters without any objType.
    params.remove("objType");

     String wsPagePath = req.getContextPath() + req.getServletPath() + "/" + "monitoring/userPerfWebserver";
     String wsDest = PageUtil.getDestination(wsPagePath, params, null);

    this.webserverMetricsLink = wsDest;
  }

  /**
   * Runs the rollup procedure for the webapp's target. It binds name and type, executes, then
   * reads the status outputs. A non-zero status code, or any SQLException, becomes a
   * ServletException with a localized internal-error message. The connection and statement are
   * closed in every case.
   */
  private static void runBootstrapRollup(PageInfo pageInfo, Webapp webapp) throws ServletException
  {
    ResultSet data = null;
    OracleConnection conn = null;
    OracleCallableStatement cStmt = null;

    try
    {
      int iBind = 1;

      conn = HomeUtil.getConnection(pageInfo);
      cStmt = (OracleCallableStatement)conn.prepareCall(WebappURLPerfData.RUN_BOOTSTRAP_ROLLUP);

      // Setup inputs to PL/SQL stmt.
      cStmt.clearParameters();
      cStmt.setString(iBind++, webapp.getName());    // Target name input
      cStmt.setString(iBind++, webapp.getType());    // Target type input
      // Status outputs sit at positions 3 and 4; iBind is left at 4 after this step.
      cStmt.registerOutParameter(iBind++, Types.INTEGER);             // PL/SQL status error code
      cStmt.registerOutParameter(iBind  , Types.VARCHAR);             // PL/SQL status error msg

      // Execute stmt
      Date dateStart = null;
      // Elapsed time is logged in seconds. For example, 1500 ms between start and end is logged as
      // 1.5.
      if (m_log.isDebugEnabled()) {
        dateStart = new Date( System.currentTimeMillis() );
        m_log.debug("==================================");
        m_log.debug("PL/SQL stmt RUN_BOOTSTRAP_ROLLUP:"+ WebappURLPerfData.RUN_BOOTSTRAP_ROLLUP);
      }
      cStmt.execute();                         // Run PL/SQL stmt
      if (m_log.isDebugEnabled()) {
        Date dateEnd = new Date( System.currentTimeMillis() );
        float iElapsed = (dateEnd.getTime() - dateStart.getTime())/1000.0f;
        m_log.debug("   Elapsed Time: "+" " + iElapsed + " seconds");
        m_log.debug("==================================");
      }

      // get Returned Data
      int iReturn = iBind;
      // Outputs are read in reverse bind order: iReturn is 4 for the message, then iBind drops to
      // 3 for the code.
      iBind = iBind - 1;                                // PL/SQL status error msg
      String errMsg = cStmt.getString(iReturn);

      iReturn = iBind;
      iBind = iBind - 1;                                // PL/SQL status error code
      int errCode = cStmt.getInt(iReturn);

      // A zero code is treated as success; any other value is logged together with the returned
      // message and thrown.
      if (errCode != 0) {
        errMsg = "Error while running PL/SQL" + "(RUN_BOOTSTRAP_ROLLUP)." + " Error code: " + errCode + " Error msg: " + errMsg;
        m_log.error(errMsg);
        throw new ServletException(WebappStr.getMessage(pageInfo, "INTERNAL_ERR_MSG", new Object[] {errMsg}));
      }
      else {
        if (m_log.isDebugEnabled()) {
          m_log.debug("No error code from DB API.");
        }
      }
    }
    catch (SQLException sqlex) {
      String msg = "SQLException message: " + sqlex.getMessage();
      m_log.error("SQLException", sqlex);
      throw new ServletException(WebappStr.getMessage(pageInfo, "INTERNAL_ERR_MSG", new Object[] {msg}));
    }
    finally {
      // The ResultSet passed here is always null, because neither helper opens one.
      JDBCUtil.close(conn, cStmt, data);
    }
  }

  /**
   * Calls the unprocessed-hits procedure with the target name and type and returns the integer
   * output read from position 3. An SQLException is logged and rethrown as a ServletException; the
   * constructor's general catch handles it.
   */
  private static Integer retrieveNumUnprocessedHits(PageInfo pageInfo, Webapp webapp) throws ServletException
  {
    ResultSet data = null;
    OracleConnection conn = null;
    OracleCallableStatement cStmt = null;
    Integer hits = null;

    try
    {
      int iBind = 1;

      conn = HomeUtil.getConnection(pageInfo);
      cStmt = (OracleCallableStatement)conn.prepareCall(WebappURLPerfData.GET_NUM_UNPROCESSED_HITS);

      // Setup inputs to PL/SQL stmt.
      cStmt.clearParameters();
      cStmt.setString(iBind++, webapp.getName());    // Target name input
      cStmt.setString(iBind++, webapp.getType());    // Target type input
      cStmt.registerOutParameter(iBind, Types.INTEGER);  	     // Returned integer

      // Execute stmt
      Date dateStart = null;
      if (m_log.isDebugEnabled()) {
        dateStart = new Date( System.currentTimeMillis() );
        m_log.debug("==================================");
        m_log.debug("PL/SQL stmt GET_NUM_UNPROCESSED_HITS:" + WebappURLPerfData.GET_NUM_UNPROCESSED_HITS);
      }
      cStmt.execute();                                  // Run PL/SQL stmt
      if (m_log.isDebugEnabled()) {
        Date dateEnd = new Date( System.currentTimeMillis() );
        float iElapsed = (dateEnd.getTime() - dateStart.getTime())/1000.0f;
        m_log.debug("   Elapsed Time: "+" " + iElapsed + " seconds");
        m_log.debug("==================================");
      }

      // Per JDBC, getInt returns 0 when the output is SQL NULL, so a null count reaches the page
      // as 0.
      hits = new Integer(cStmt.getInt(iBind));
    }
    catch (SQLException sqlex) {
      String msg = "SQLException message: " + sqlex.getMessage();
      m_log.error("SQLException", sqlex);
      throw new ServletException(WebappStr.getMessage(pageInfo, "INTERNAL_ERR_MSG", new Object[] {msg}));
    }
    finally {
      JDBCUtil.close(conn, cStmt, data);
    }

    return hits;
  }

  public String getTarget( ) {
    return this.target;
  }

  public String getType( ) {
    return this.type;
  }

  public String getCtxType( ) {
    return this.ctxType;
  }

  public String getRenderAnalyze() {
    return this.renderAnalyze;
  }

  public String getAnalyzeLink() {
    return this.analyzeLink;
  }

  public String getEndUserResponseLink() {
    return this.endUserResponseLink;
  }

  /**
   * These private getters are read only by setViewByAxisMetricsLink to pick the link for the
   * chosen axis.
   */
  private String getUrlMetricsLink() {
    return this.urlMetricsLink;
  }

  private String getDomainMetricsLink() {
    return this.domainMetricsLink;
  }

  private String getRegionMetricsLink() {
    return this.regionMetricsLink;
  }

  private String getIpMetricsLink() {
    return this.ipMetricsLink;
  }

  private String getWebserverMetricsLink() {
    return this.webserverMetricsLink;
  }

  public String getViewOC4JPerfLink() {
    return this.viewOC4JPerfLink;
  }

  public Integer getNumUnprocessedHits() {
    return this.numUnprocessedHits;
  }

  public String getShowUnprocessedHits() {
    return this.showUnprocessedHits;
  }

  public String getBootstrapErrorOccured() {
    return this.bootstrapErrorOccured;
  }

  public String getBootstrapErrorMsg() {
    return this.bootstrapErrorMsg;
  }

  public WebappEndUserUrlTable getEndUserUrlTable() {
    return this.endUserUrlTable;
  }

  public WebappEndUserUrlTable getWatchListUrlTable() {
    return this.watchListUrlTable;
  }

  public String getViewByAxisMetricsLink() {
    return this.viewByAxisMetricsLink;
  }

  /**
   * Maps the axis key to one of the prepared links. A null axis defaults to "url". An unrecognized
   * key is still stored as selectedKey, but the link keeps its previous value, which is null on
   * first use.
   */
  public void setViewByAxisMetricsLink(String event, String viewAxis) {
    if (viewAxis != null) {
      this.selectedKey = viewAxis;

      if (viewAxis.equals("url"))
        this.viewByAxisMetricsLink = getUrlMetricsLink();
      else if (viewAxis.equals("domain"))
        this.viewByAxisMetricsLink = getDomainMetricsLink();
      else if (viewAxis.equals("region"))
        this.viewByAxisMetricsLink = getRegionMetricsLink();
      else if (viewAxis.equals("visitor"))
        this.viewByAxisMetricsLink = getIpMetricsLink();
      else if (viewAxis.equals("webcache"))
        this.viewByAxisMetricsLink = getWebserverMetricsLink();
    }
    else {
      this.viewByAxisMetricsLink = getUrlMetricsLink();
      this.selectedKey = "url";
    }
  }

  /**
   * Builds one entry per axis key with a localized "text" label and the key as "value". The keys
   * match those accepted by setViewByAxisMetricsLink.
   */
  private void prepareViewByChoiceList(PageInfo pageInfo) {
    // Pre-populate the DataObjectList with viewBy options.

    ArrayList axisList = new ArrayList();
    axisList.add("url");
    axisList.add("domain");
    axisList.add("region");
    axisList.add("visitor");
    axisList.add("webcache");

    this.viewByChoiceList = new GenDataObjectList();

    for (int i = 0; i < axisList.size(); i++) {
      DictionaryData data = new DictionaryData();

      String viewByAxis = (String)axisList.get(i);

      if (viewByAxis.equals("url")) {
	// For forms targets the "url" axis is labelled with the forms wording.
	if (isFormType)
	  {
	    data.put("text", WebappStr.getMessage(pageInfo, "FORM_URL"));
	  }
	else
	  {
	    data.put("text", WebappStr.getMessage(pageInfo, "URL"));
	  }
      }
      if (viewByAxis.equals("webcache"))
        data.put("text", WebappStr.getMessage(pageInfo, "WEBSERVER"));
      if (viewByAxis.equals("region"))
        data.put("text", WebappStr.getMessage(pageInfo, "REGION"));
      if (viewByAxis.equals("domain"))
        data.put("text", WebappStr.getMessage(pageInfo, "DOMAIN"));
      if (viewByAxis.equals("visitor"))
        data.put("text", WebappStr.getMessage(pageInfo, "VISITOR"));

      data.put("value", axisList.get(i));

      this.viewByChoiceList.addItem(data);
    }
  }

  public DataObjectList getViewByChoiceList() {
    return this.viewByChoiceList;
  }

  public String getSelectedPropertyKey() {
    return this.selectedKey;
  }

  /**
   * True only when the "url" axis is selected and the target is not a forms target. selectedKey
   * must already be set.
   */
  public boolean getIsUrlSelected() {
    if (this.selectedKey.equals("url") &&
	!this.isFormType)
      {
        return true;
      }
    else
      {
        return false;
      }
  }
  public boolean getIsFormType() {
    return this.isFormType;
  }
  public String getWatchlistHeader() {
    return this.watchlistHeader;
  }
  public String getWatchlistDesc() {
    return this.watchlistDesc;
  }
}
