/*
 * Drives a two-host configuration comparison across several requests and builds the data for its
 * summary page. The user first picks a second target (or supplies a snapshot file), then both
 * sides are resolved to snapshot guids, with a saved snapshot reused or a live one created. The
 * repository procedure host_config_comparison.compare_hc_and_save is then run, and the browser is
 * redirected to the summary page with event "compareSnapshots". That event fills one
 * DictionaryData with a title, a HW/OS result table, an Oracle products table and a vendor
 * software table. State passes between these requests only through page properties such as
 * "fguid", "sguid", "secondCompareTarget" and "compGUID", which SnapshotComparisonPageInfo writes
 * into each redirect URL.
 */
package oracle.sysman.eml.ecm.track.compare;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.comm.ecm.trk.GettingComponentException;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.resources.HCResourceBundle;
import oracle.sysman.eml.ecm.resources.TrackResourceBundle;
import oracle.sysman.eml.ecm.track.DuplicateSnapshotException;
import oracle.sysman.eml.ecm.track.RemoteAccessException;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.SnapshotFactory;
import oracle.sysman.eml.ecm.track.SnapshotViewController;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.track.util.PersistenceUtil;
import oracle.sysman.eml.ecm.ui.ColumnInfo;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.ui.KeyedDisplayItem;
import oracle.sysman.eml.ecm.ui.SimpleDataObjectList;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

public class SnapshotComparisonSummaryEventHandler
{

  /**
   * Key under which each HW/OS summary row stores the URL its result links to: a details page, or
   * the error display when the summary failed.
   */
  private static final String COMPARISON_DETAILS_PAGE_LINK      = "comparisonDetailsPage";

  /**
   * Passed to setTargetNamesAsColumnHeaders as the column positions that take the first and second
   * target names in the general HW/OS table.
   */
  private static final int    OS_COMPARE_SUMMARY_UI_TABLE_FIRST_HOST_INDEX  = 1; //skip "Result" column

  private static final int    OS_COMPARE_SUMMARY_UI_TABLE_SECOND_HOST_INDEX = 2; //skip "Result" column

  /**
   * In s_topLevelOracleUITableColumns, positions 1 and 2 are the lhsCount and rhsCount columns,
   * which get the target names as headers.
   */
  private static final int    ORACLE_UI_TABLE_FIRST_HOST_INDEX              = 1;

  private static final int    ORACLE_UI_TABLE_SECOND_HOST_INDEX             = 2;

  /**
   * The vendor table has both product and vendorName before the counts, so its host columns shift
   * to positions 2 and 3.
   */
  private static final int    VENDOR_SOFTWARE_UI_TABLE_FIRST_HOST_INDEX     = 2;

  private static final int    VENDOR_SOFTWARE_UI_TABLE_SECOND_HOST_INDEX    = 3;

  /*
   * Redirects to the page where the user selects the second target for comparison
   * (compareWizardSelectSecondTarget), carrying over the current page properties.
   */

  public static EventResult goToPageForSelectingHostToBeCompared(BajaContext context, Page page, PageEvent event) throws Throwable
  {
    EventResult uiEventResult = null;

    Page nextPage = null;

    try
    {
      // The connection is used only to build the page info from which the redirect URL is derived.
      OracleConnection connection = TrackUtilities.getConnection(context);

      // Extract navigation params
      SnapshotComparisonPageInfo snapshotComparisonPageInfo = new SnapshotComparisonPageInfo(connection, context, page,
          event);

      HashMap eventParams = new HashMap();
      // The selection page runs this event on arrival, so it opens with its list of host targets
      // already loaded.
      eventParams.put("event", "getListOfHostTargets");

      // Passing null adds no extra page properties, so only the current ones and the event travel
      // with the URL.
      String nextPageURL = snapshotComparisonPageInfo.getPagePathWithPagePropertiesAndEvent(context,
          "ecm/track/compare/compareWizardSelectSecondTarget", null, eventParams);

      nextPage = RedirectUtils.getRedirectPage(nextPageURL);
    }
    catch (Exception e)
    {
      // Any failure shows the generic comparison error with a link back to the previous page
      // instead of propagating.
      ResourceBundle rb   = EcmUtil.getTrkMsgBundle(context.getServletRequest()); 

      return EcmUtil.displayError(rb.getString("ERROR_SHOWING_COMPARISON_DETAILS"),
          EcmSessionUtil.getPreviousPage(context, page), e, context.getServletRequest());
    }

    uiEventResult = new UIEventResult(nextPage);

    return uiEventResult;
  }

  /*
   * This method gets the snapshot guids for both sides of the comparison. Unless the
   * "fileToFile" event parameter is "false", a snapshot file is loaded into the
   * repository and its guid and file name are stored in the "sguid" and
   * "secondCompareFile" page properties. Otherwise, if "secondCompareTarget" is not
   * set, the second target name is taken from the selection in the
   * "listOfHostTargetsTable" table stored in session.
   * 
   * It runs the comparison, constructs url path for
   * "ecm/track/compare/snapshotComparisonSummaryPage" and forwards control there...
  */
  public static EventResult goToPageForComparingSnapshots(BajaContext context, Page page, PageEvent event) throws Throwable
  {

    EventResult uiEventResult = null;
    Page nextPage = null;
    try
    {

      OracleConnection connection = TrackUtilities.getConnection(context);

      // Store file to repository, if user selected to compare file to saved snapshot.

      String[] secondFileNameAndGUID = null;

      // Any value other than "false" takes the file path, so a comparison against an uploaded
      // snapshot file is tried first.
      String fileToFileComparisonCase = EcmUtil.getEventParameterString(event, "fileToFile");

      if(!fileToFileComparisonCase.equals("false"))
      {
        secondFileNameAndGUID = SnapshotViewController.loadSnapshotFileIntoRepository(context);
      }

      // A null array or a null guid means no file was stored, so the code falls back to comparing
      // two targets.
      if(secondFileNameAndGUID != null && secondFileNameAndGUID[0] != null)
      {
        // Index 0 holds the stored snapshot guid and index 1 the file name; setting "sguid" here
        // makes _getSnapshotGUID return it for the second side without a lookup.
        page.setProperty("sguid", secondFileNameAndGUID[0]);
        page.setProperty("secondCompareFile", secondFileNameAndGUID[1]);
      }
      else //It is target to target normal host comparison case
      {
        // The second target may already be known from an earlier request, in which case the table
        // selection is not read again.
        String secondTargetName = page.getProperty("secondCompareTarget");

        if(secondTargetName ==null)
        {
          try{
            // Reads the "name" column of the row the user selected in the host targets table kept
            // in session.
            secondTargetName = (String) EcmUIUtil.getSelectedTableItemFromSession(context, page, event,
                "listOfHostTargetsTable", "name"); 
          }catch (ArrayIndexOutOfBoundsException ai)
          {
            // An empty selection surfaces as this index exception; it is rethrown with the
            // MSGHDR_NOSELECT message so the outer catch shows it as an error page.
            throw new RepositoryOperationException("No Comparison Host Selected",TrackResourceBundle.class.getName(),"MSGHDR_NOSELECT",null,null);
          }

          // Stored so that _getSnapshotGUID below, and the redirect URL built later, both see the
          // chosen target.
          page.setProperty("secondCompareTarget", secondTargetName);
        }
      }


      // Each side is resolved by its own three property keys; the first side uses
      // "firstCompareTarget", "firstCompareFile" and "fguid".
      String firstTargetSnapshotGUID = _getSnapshotGUID(context, page, event, connection,
          "firstCompareTarget", "firstCompareFile", "fguid");

      String secondTargetSnapshotGUID = _getSnapshotGUID(context, page, event, connection,
          "secondCompareTarget", "secondCompareFile", "sguid");

      // create db session identifier
      RAW m_sessionId = TrackUtilities.getSessionId(connection, context.getServletRequest().getSession(true));

      // The three inputs are the two snapshot guids and the database session id as a string; the
      // single returned value is the new comparison guid.
      Object[] objects = TrackUtilities.executeCallableStatement(
          connection,
          "begin ? := host_config_comparison.compare_hc_and_save( ?, ?, ? ); end;",
          new int[] {1, 1, 1},
          new Object[] {firstTargetSnapshotGUID, secondTargetSnapshotGUID, m_sessionId.stringValue()},
          new int[] {2, 3, 4},
          new int[] {5},
          new int[] {1});
      // return value will be in the same order as defined above
      RAW comparisonGUID = (RAW) objects[0];
      // Kept as a string property so it can travel in the redirect URL to the summary page.
      page.setProperty("compGUID", (comparisonGUID).stringValue());
      
      // Built only after "compGUID" is set, so the URL it produces carries the new comparison
      // guid.
      SnapshotComparisonPageInfo snapshotComparisonPageInfo = new SnapshotComparisonPageInfo(connection, context, page, event);

      HashMap eventParams = new HashMap();
      eventParams.put("event", "compareSnapshots");

      String nextPageURL = snapshotComparisonPageInfo.getPagePathWithPagePropertiesAndEvent(context,
          "ecm/track/compare/snapshotComparisonSummaryPage", null, eventParams);
      
      // cue up the removal of our files from the repository when the session ends.
      ConnectionService connectionService = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());

      // Uses the same session id that was passed to the compare procedure, so the cleaner is tied
      // to the files stored under that session.
      SnapshotFactory.registerSessionFileCleaner(context.getServletRequest().getSession(true), connectionService, m_sessionId);

      nextPage = RedirectUtils.getRedirectPage(nextPageURL);

    }
    catch (Exception e)
    {
      ResourceBundle rb   = EcmUtil.getTrkMsgBundle(context.getServletRequest());

      return EcmUtil.displayError(rb.getString("ERROR_SHOWING_COMPARISON_DETAILS"),
          EcmSessionUtil.getPreviousPage(context, page), e, context.getServletRequest());
    }

    uiEventResult = new UIEventResult(nextPage);

    return uiEventResult;
  }

  /*
  * This function checks if page has "errorMessage" property (set in _setSummaryResult
  * when the comparison summary reports an error) set...
  * If yes, it uses utility method to paint the error page.
  * Else, it takes 'compGUID' & 'comparisonErrorComponent' (-> either OS or HW)
  * from page property to get error message, and display it.
  */
  public static EventResult displayError(BajaContext context, Page page, PageEvent pageEvent) throws Throwable
  {
    // "errorMessage" is set only in the URL that _setSummaryResult builds when a HW or OS summary
    // returns -1.
    String errorMessage = page.getProperty("errorMessage");

    String errorMessageHeader = page.getProperty("errorMessageHeader");

    if(errorMessage != null)
    {
      // In that case the message was already fetched when the summary was built, so no database
      // call is needed.
      return EcmUtil.displayError(errorMessageHeader, EcmSessionUtil.getPreviousPage(context, page),
          errorMessage);
    }

    String comparisonGUID = page.getProperty("compGUID");

    String comparisonErrorComponentStr = page.getProperty("comparisonErrorComponent");

    // "comparisonErrorComponent" must hold a numeric string here; _setSummaryResult writes 0 for
    // HW or 1 for OS.
    Integer errorComponent = new Integer(comparisonErrorComponentStr);

    OracleConnection connection = TrackUtilities.getConnection(context);

    // The comparison guid and component go in as the first two parameters; the error rows come
    // back through the third.
    ResultSet rset = SnapshotComparisonUtil.getResultSetFromCallableStatement(connection,
        "begin host_config_comparison.get_comparison_errors( ?, ?, ? ); end;", new Object[] {
        comparisonGUID, errorComponent }, new int[] {
        1, 2},
        new int[] {
        1, 2},
        new int[] {
          3});

    // Joins the error rows into one newline-separated text and closes the result set.
    errorMessage = _getComparisonErrorMessageFromErrorResultSet(rset);

    return EcmUtil.displayError(errorMessageHeader, EcmSessionUtil.getPreviousPage(context, page),
        errorMessage);
  }

  /*
   * This page presents the comparison result summary of both host snapshots...
   * It first checks the DB and AS configuration on the first & second targets;
   * if that check returns a result, that result is shown instead.
   * Else, it builds the HW/OS, Oracle products and vendor software summary tables.
   */
  public static EventResult compareSnapshots(BajaContext context, Page page, PageEvent event) throws Throwable
  {
    EventResult uiEventResult = null;
    try
    {
      OracleConnection connection = TrackUtilities.getConnection(context);

      SnapshotComparisonPageInfo snapshotComparisonPageInfo = new SnapshotComparisonPageInfo(connection, context,
          page, event);

      String firstTarget    = snapshotComparisonPageInfo.getFirstTargetName();

      String secondTarget   = snapshotComparisonPageInfo.getSecondTargetName();

      HttpServletRequest request = context.getServletRequest();

      // A non-null result replaces the summary page entirely, so no comparison tables are built in
      // that case.
      EventResult e         = SnapshotComparisonUtil.checkDbAndAsConfigOnTargets(request,firstTarget,
          secondTarget,page,context);

      if( e != null )
        return e;


      RAW comparisonGUID = snapshotComparisonPageInfo.getComparisonGUID();

      DictionaryData data = new DictionaryData();

      // This DictionaryData is registered under "dataHandlerResult" plus the page name and then
      // filled by the calls below.
      CommonUtility.setSessionData(context, "dataHandlerResult" + page.getName(), data);

      _appendSnapshotComparisonSummaryPageTitleDataObject(context, data);

      SnapshotComparisonUtil.appendSnapshotComparisonCommonPageHeader(context, snapshotComparisonPageInfo, data);

      // The tables are built in this order: HW/OS first, then Oracle products, which also sets
      // "noProductExists", then vendor software.
      _appendUITableForHwOSComparisonResultSummary(context, connection, snapshotComparisonPageInfo, data, comparisonGUID);

      _appendUITableForListOfTopLevelOracleProducts(context, connection, snapshotComparisonPageInfo, comparisonGUID, data);

      _appendUITableForListOfVendorSoftwareProducts(context, connection, snapshotComparisonPageInfo, comparisonGUID, data);

      // Setting the online help topic information for the summary page.

      OnlineHelp.setHelpTopic(context, page);
    }
    catch (Exception e)
    {
      ResourceBundle rb   = EcmUtil.getTrkMsgBundle(context.getServletRequest());

      return EcmUtil.displayError(rb.getString("ERROR_SHOWING_COMPARISON_DETAILS"),
          EcmSessionUtil.getPreviousPage(context, page), e, context.getServletRequest());
    }
    // Returns the current page rather than a redirect, so it renders with the data assembled
    // above.
    uiEventResult = new UIEventResult(page);

    return uiEventResult;
  }

  /**
   * A guid already stored under targetGUIDKey wins. Otherwise a saved snapshot is looked up by
   * target or file name within the current database session; if none is found and a target name
   * exists, a live snapshot is created. Example: "fguid" unset, "firstCompareTarget" set and
   * nothing saved leads to a live snapshot guid. The method returns null when no key is set, or
   * when only a file name is given and no snapshot matches it.
   */
  private static String _getSnapshotGUID(BajaContext context, Page page, PageEvent event, OracleConnection connection,
      String targetNameKey, String fileNameKey, String targetGUIDKey) throws RemoteAccessException,
      RepositoryOperationException, GettingComponentException, DuplicateSnapshotException, SQLException
  {
    String targetName   = page.getProperty(targetNameKey);
    String fileName     = page.getProperty(fileNameKey);

    String guidAsStr  = page.getProperty(targetGUIDKey);

    // Skipped entirely when a guid is already known, so repeat requests do not query or snapshot
    // again.
    if ( guidAsStr == null && (targetName!= null || fileName !=null))
    {

      RAW sessionID = TrackUtilities.getSessionId(connection, context.getServletRequest().getSession(true));

      // Retrieve snapshot guid if one already exists in the database

      RAW guid = PersistenceUtil.getSnapshotGuid(connection, targetName, "host",
          "host_configuration", fileName, sessionID);

      // A file name alone cannot produce a live snapshot, so creation needs a target name.
      if (guid == null && targetName != null)
      {
        // No saved snapshot was found,
        // so we need to create a live snapshot and get it's guid before continuing

        guidAsStr = SnapshotComparisonPageInfo.createLiveSnapshotAndReturnGUID(context, connection, page, event, targetName,
            "host", fileName, sessionID);
      }
      else if (guid != null)
      {
        guidAsStr = guid.stringValue();
      }
    }

    return guidAsStr;
  }

  private static void _appendUITableForListOfVendorSoftwareProducts(BajaContext context, OracleConnection connection,
      SnapshotComparisonPageInfo snapshotComparisonPageInfo, RAW comparisonGUID, DictionaryData resultData)
      throws SQLException, RepositoryOperationException
  {
    ResultSet rset = null;
    OracleCallableStatement stmt = null;
    SimpleDataObjectList uiTableForListOfVendorSoftwareProducts = null;

    try
    {
      // Runs the vendor software summary for the comparison guid; results[0] holds the output
      // values, whose first entry is the cursor, and results[1] holds the statement.
      Object[] results = SnapshotComparisonUtil.getResultSetAndStatementFromCallableStatement(connection,
          "begin host_config_comparison.get_os_reg_sw_comp_summary( ?, ? ); end;", new Object[] {
          comparisonGUID },
          new int[] {
            5 },
          new int[] {
            1},
          new int[] {
            2});

      Object[] result = (Object[]) results[0];
      rset = (ResultSet) result[0];
      stmt = (OracleCallableStatement) results[1];
      // All rows are copied into Hashtables here, so the statement and cursor can be closed before
      // the table is sorted and published.
      uiTableForListOfVendorSoftwareProducts = _constructUiTableForListOfVendorSoftwareProducts(context,
          snapshotComparisonPageInfo, rset, resultData, stmt);
    }
    finally
    {
      // Runs even when building the table fails, so the cursor and statement are released on every
      // path.
      JDBCUtil.close(stmt, rset);
    }

    // Sorting is done after every row is in the list, since the list is filled only during
    // construction.
    uiTableForListOfVendorSoftwareProducts.sort("0", true);

    resultData.put("vendorSoftwareProductsComparisonSummaryTable", uiTableForListOfVendorSoftwareProducts);
  }

  private static void _appendUITableForListOfTopLevelOracleProducts(BajaContext context, OracleConnection connection,
      SnapshotComparisonPageInfo snapshotComparisonPageInfo, RAW comparisonGUID, DictionaryData resultData)
      throws SQLException, RepositoryOperationException
  {
    ResultSet rset = null;
    OracleCallableStatement stmt = null;
    SimpleDataObjectList uiTableForListOfTopLevelOracleProducts = null;

    try
    {
      // The same cursor pattern as the vendor table, but it calls get_oracle_comp_summary.
      Object[] results = SnapshotComparisonUtil.getResultSetAndStatementFromCallableStatement(connection,
          "begin host_config_comparison.get_oracle_comp_summary( ?, ? ); end;", new Object[] {
          comparisonGUID },
          new int[] {
        5 }, new int[] {
        1 }, new int[] {
          2 });

      Object[] result = (Object[]) results[0];
      rset = (ResultSet) result[0];
      stmt = (OracleCallableStatement) results[1];
      // Besides returning the table, this also sets "noProductExists" in resultData.
      uiTableForListOfTopLevelOracleProducts = _constructUiTableForListOfTopLevelOracleProducts(context,
          connection, snapshotComparisonPageInfo, rset, resultData, stmt);
    }
    finally
    {
      JDBCUtil.close(stmt, rset);
    }

    uiTableForListOfTopLevelOracleProducts.sort("0", true);

    resultData.put("oracleProductsComparisonSummaryTable", uiTableForListOfTopLevelOracleProducts);
  }

  private static SimpleDataObjectList _constructUiTableForListOfVendorSoftwareProducts(BajaContext context,
      SnapshotComparisonPageInfo snapshotComparisonPageInfo, ResultSet rset, DictionaryData resultData,
      OracleCallableStatement stmt) throws SQLException
  {
    // The Vector is handed to SimpleDataObjectList while still empty, and rows are added to it
    // afterwards through list.
    Vector list = new Vector();
    ColumnInfo columnInfo = ColumnInfo
        .createColumnInfo(s_vendorSoftwareUITableColumns);

    SnapshotComparisonUtil.setTargetNamesAsColumnHeaders(snapshotComparisonPageInfo
        .getFirstTargetName(), snapshotComparisonPageInfo.getSecondTargetName(), columnInfo,
        VENDOR_SOFTWARE_UI_TABLE_FIRST_HOST_INDEX, VENDOR_SOFTWARE_UI_TABLE_SECOND_HOST_INDEX);

    SimpleDataObjectList uiTable = new SimpleDataObjectList(list, columnInfo,
        10);

    // Columns are read by position: result, product name, version, vendor name, first-host count,
    // second-host count.
    while (rset.next())
    {
      int i = 1;
      String result = rset.getString(i++);
      String productName = rset.getString(i++);
      String version     = rset.getString(i++);
      String vendorName  = rset.getString(i++);
      int    lhsCount    = rset.getInt(i++);
      int    rhsCount    = rset.getInt(i);

      Hashtable row = new Hashtable();

      // Product and version are joined with a space; for example "Foo" and "1.2" give "Foo 1.2".
      row.put("product", productName + " " + version);
      row.put("vendorName", vendorName);

      // The result code and both counts go to populateProductCounts, which fills the remaining
      // cells of the row.
      SnapshotComparisonUtil.populateProductCounts(context, row, result, lhsCount, rhsCount);

      KeyedDisplayItem displayItem = new KeyedDisplayItem(row);
      list.add(displayItem);
    }

    return uiTable;
  }

  private static SimpleDataObjectList _constructUiTableForListOfTopLevelOracleProducts(BajaContext context,
      OracleConnection connection, SnapshotComparisonPageInfo snapshotComparisonPageInfo, ResultSet rset,
      DictionaryData resultData, OracleCallableStatement stmt) throws SQLException
  {
    Vector list = new Vector();
    ColumnInfo columnInfo = ColumnInfo.createColumnInfo(s_topLevelOracleUITableColumns);
    SnapshotComparisonUtil.setTargetNamesAsColumnHeaders(snapshotComparisonPageInfo.getFirstTargetName(),
        snapshotComparisonPageInfo.getSecondTargetName(), columnInfo, ORACLE_UI_TABLE_FIRST_HOST_INDEX,
        ORACLE_UI_TABLE_SECOND_HOST_INDEX);

    SimpleDataObjectList uiTableForOracleComparisonResultSummary = new SimpleDataObjectList(list, columnInfo,
        10);

    // These flags record whether any row has a nonzero count on each side, across the whole result
    // set.
    boolean lhsProductExists = false;
    boolean rhsProductExists = false;

    while (rset.next())
    {
      // Same column layout as the vendor query, but with no vendor name column.
      int i = 1;
      String result = rset.getString(i++);
      String productName = rset.getString(i++);
      String version     = rset.getString(i++);

      int    lhsCount    = rset.getInt(i++);

      if(lhsCount >0)
        lhsProductExists = true;

      int    rhsCount    = rset.getInt(i);

      if(rhsCount >0)
        rhsProductExists = true;

      Hashtable row = new Hashtable();
      row.put("product", productName + " " + version);

      SnapshotComparisonUtil.populateProductCounts(context, row, result, lhsCount, rhsCount);

      KeyedDisplayItem displayItem = new KeyedDisplayItem(row);
      list.add(displayItem);
    }

    // "false" only when some row has lhsCount > 0 and some row, possibly a different one, has
    // rhsCount > 0. Rows (2,0) and (0,1) give "false", while an empty result set gives "true".
    if(lhsProductExists && rhsProductExists)
    {
      resultData.put("noProductExists", "false");
    }
    else
    {
      resultData.put("noProductExists", "true");
    }
    return uiTableForOracleComparisonResultSummary;
  }

  /**
   * Returns a two-element array: [0] is the Integer summary result and [1] is the error text,
   * filled only when [0] is -1. Both entries stay null when the call returns no values.
   */
  public static Object[] _getComparisonSummaryResult(OracleConnection connection, RAW comparisonGUID,
      int componentIndicator) throws SQLException, RepositoryOperationException
  {
    Object[] finalResult = new Object[2];

    // The inputs are the comparison guid and the component indicator (0 HW, 1 OS); objects[0] is
    // the summary integer and objects[1] the error cursor.
    Object[] objects = TrackUtilities.executeCallableStatement(connection,
        "begin host_config_comparison.get_comparison_summary_result( ?, ?, ?, ? ); end;",
        new int[] { 5, 2},
        new Object[] { comparisonGUID, new Integer(componentIndicator)},
        new int[] { 1, 2},
        new int[] { 2, 6},
        new int[] { 3, 4});

    if (objects != null && objects.length > 0)
    {
      finalResult[0] = objects[0];

      Integer summaryResult = (Integer) objects[0];

      int summaryResultInt = summaryResult.intValue();

      // -1 marks a failed comparison; only then is the error cursor read, and the helper closes
      // it.
      if (summaryResultInt == -1)
      {
        ResultSet errorsResultSet = (ResultSet) objects[1];

        String errorMessage = _getComparisonErrorMessageFromErrorResultSet(errorsResultSet);

        finalResult[1] = errorMessage;
      }
    }

    return finalResult;
  }

  /**
   * Adds one row to tableList for the HW or OS component. On -1, the row shows the component's
   * error header and links back to the summary page with event "displayError" and the error
   * properties. Otherwise it links to pageName and shows same for 0 or different for any other
   * value; for example, 2 gives COW_RESULT_DIFFERENT.
   */
  private static void _setSummaryResult(BajaContext context, OracleConnection connection, RAW comparisonGUID,
      SnapshotComparisonPageInfo snapshotComparisonPageInfo, Vector tableList, int osOrHwCaseIndicator,
      String lhsHwOrOsSummary, String rhsHwOrOsSummary, String pageName, HashMap pageProperties, HashMap eventParams)
      throws SQLException, RepositoryOperationException
  {
    Object[] summaryResult = _getComparisonSummaryResult(connection, comparisonGUID, osOrHwCaseIndicator);
    Integer summaryResultInt = (Integer) summaryResult[0];
    int     result = summaryResultInt.intValue();

    String resultDisplayString = "";
    String pagePath = "";

    if (result == -1)
    {
      // 1 = OS comparison, otherwise HW comparison
      if (osOrHwCaseIndicator == 1)
      {
         resultDisplayString = EcmUIUtil.getResourceString(context,
             TrackResourceBundle.class.getName(), "OS_COMPARISON_ERROR", null);
      }
      else
      {
        resultDisplayString = EcmUIUtil.getResourceString(context,
            TrackResourceBundle.class.getName(), "HW_COMPARISON_ERROR", null);
      }

      // Setting Error Message and result event for ErrorMessage page

      HashMap pageProps = new HashMap();
      pageProps.put("errorMessageHeader", resultDisplayString);
      pageProps.put("errorMessage", (String)summaryResult[1]);
      // The indicator is stored as text, for example "1", and displayError parses it back to an
      // Integer.
      pageProps.put("comparisonErrorComponent", osOrHwCaseIndicator+"");

      HashMap eventParams1 = new HashMap();
      eventParams1.put("event", "displayError");

      pagePath = snapshotComparisonPageInfo.getPagePathWithPagePropertiesAndEvent(context,
          "ecm/track/compare/snapshotComparisonSummaryPage", pageProps, eventParams1);
    }
    else
    {
      // Details page paths are built only for successful summaries, using the caller's page name
      // and event.
      pagePath = snapshotComparisonPageInfo.getPagePathWithPagePropertiesAndEvent(context, pageName, pageProperties,
          eventParams);

      if (result == 0)
      {
        resultDisplayString = EcmUIUtil.getResourceString(context,
            TrackResourceBundle.class.getName(), "COW_RESULT_SAME", null);
      }
      else
      {
        resultDisplayString = EcmUIUtil.getResourceString(context,
            TrackResourceBundle.class.getName(), "COW_RESULT_DIFFERENT", null);
      }
    }

    // If any argument is null, such as a missing HW or OS summary, the row added is an empty
    // Hashtable.
    KeyedDisplayItem item = new KeyedDisplayItem(_createHwOSComparisonResultSummaryUITableRow(resultDisplayString,
        lhsHwOrOsSummary, rhsHwOrOsSummary, pagePath));

    tableList.add(item);
  }

  /**
   * Joins the first column of every row, each followed by "\n"; rows "A" and "B" give "A\nB\n",
   * and no rows give "". The result set is closed in every case.
   */
  private static String _getComparisonErrorMessageFromErrorResultSet(ResultSet errorResultSet)throws SQLException
  {
    StringBuffer errorMessageBuffer = null;  // append error messages in case there is more than one

    try
    {
      int i = 0;
      while (errorResultSet.next())
      {
        // The buffer is created on the first row only, so an empty result set keeps it null and
        // the method returns "".
        if (i == 0)
          errorMessageBuffer = new StringBuffer();

        String errorMsg = errorResultSet.getString(1);

        errorMessageBuffer.append(errorMsg);

        errorMessageBuffer.append("\n");

        i++;
      }
    }
    finally
    {
      JDBCUtil.close(errorResultSet);
    }

    return errorMessageBuffer == null ? "" : errorMessageBuffer.toString();

  }


  /**
   * Adds exactly two rows, HW first and then OS, each from its own summary call, then sorts them
   * and stores the table under "hwOSComparisonSummaryTable".
   */
  private static void _appendUITableForHwOSComparisonResultSummary(BajaContext context, OracleConnection connection,
      SnapshotComparisonPageInfo snapshotComparisonPageInfo, DictionaryData resultData, RAW comparisonGUID)
      throws SQLException, RepositoryOperationException
  {
    String firstTargetName            = snapshotComparisonPageInfo.getFirstTargetName();

    String secondTargetName           = snapshotComparisonPageInfo.getSecondTargetName();

    String lhsOSSummary               = snapshotComparisonPageInfo.getFirstTargetOsSummary();

    String rhsOSSummary               = snapshotComparisonPageInfo.getSecondTargetOsSummary();

    String lhsHWSummary               = snapshotComparisonPageInfo.getFirstTargetHwSummary();

    String rhsHWSummary               = snapshotComparisonPageInfo.getSecondTargetHwSummary();

    HashMap hwOSComparisonSummary = null;

    HashMap[] hwOSComparisonResults = null;

    String[] osResultSummary = null;

    String[] hwResultSummary = null;

    Vector list = new Vector();

    // Uses the shared general diff columns, whose first and second host positions are set by the
    // constants above.
    ColumnInfo columnInfo = ColumnInfo
        .createColumnInfo(SnapshotComparisonConstants.GENERAL_DIFF_UI_TABLE_COLUMNS);

    SnapshotComparisonUtil.setTargetNamesAsColumnHeaders(firstTargetName, secondTargetName,
        columnInfo, OS_COMPARE_SUMMARY_UI_TABLE_FIRST_HOST_INDEX,
        OS_COMPARE_SUMMARY_UI_TABLE_SECOND_HOST_INDEX);

    SimpleDataObjectList uiTableForHWAndOSComparisonResultSummary = new SimpleDataObjectList(list, columnInfo,
        10);

    HashMap eventParams = new HashMap();
    // The event the HW details page runs when reached through a successful row's link.
    eventParams.put("event", "showHardwareComparisonDetails");

    // 0 = HW comparison
    _setSummaryResult(context, connection, comparisonGUID, snapshotComparisonPageInfo, list,
        0, lhsHWSummary, rhsHWSummary,
        "ecm/track/hc/compare/hardware", null, eventParams);

    HashMap eventParams1 = new HashMap();
    eventParams1.put("event", "showOSComparisonStaticTabDetails");

    // 1 = OS comparison
    _setSummaryResult(context, connection, comparisonGUID, snapshotComparisonPageInfo, list,
        1, lhsOSSummary, rhsOSSummary,
        "ecm/track/hc/compare/osGeneral", null, eventParams1);    

    // Both rows are already present, since each _setSummaryResult call appends to list.
    uiTableForHWAndOSComparisonResultSummary.sort("0", true);

    resultData.put("hwOSComparisonSummaryTable", uiTableForHWAndOSComparisonResultSummary);

  }

  /**
   * Formats GENERAL_PAGE_TTL with COMPARISON_RESULTS_SUMMARY as its only argument and stores the
   * result as "title_str".
   */
  private static void _appendSnapshotComparisonSummaryPageTitleDataObject(BajaContext context, DictionaryData resultData)
  {
    ResourceBundle rb   = EcmUtil.getTrkMsgBundle(context.getServletRequest());

    String subTitle = rb.getString("COMPARISON_RESULTS_SUMMARY");
    Object[] args1 = {subTitle};

    String title = "";

    String msg = rb.getString("GENERAL_PAGE_TTL");
    title = EcmUtil.formatMessage(msg, args1);

    resultData.put("title_str", title);
  }

  private static Hashtable _createHwOSComparisonResultSummaryUITableRow(String resultSummaryString, String lhs,
      String rhs, String detailsPagePath)
  {
    Hashtable row = new Hashtable();
    // All four values must be non-null, or the row is left empty rather than partly filled.
    if (resultSummaryString != null && lhs != null && rhs != null && detailsPagePath != null)
    {
      row.put("result", resultSummaryString);
      row.put("lhs", lhs);
      row.put("rhs", rhs);
      row.put(COMPARISON_DETAILS_PAGE_LINK, detailsPagePath);
    }

    return row;
  }

  /**
   * Each entry lists a column key, a resource bundle class name, a message key for the header and
   * a yes/no flag; the count columns sit at positions 2 and 3.
   */
  private static final String[][] s_vendorSoftwareUITableColumns = { {
      "product", TrackResourceBundle.class.getName(), "ORACLE_PRODUCT", "yes"},
      {"vendorName", HCResourceBundle.class.getName(), "VENDOR_COMPARE_TABLE_VENDOR_COL_HEADER", "yes"},
      {"lhsCount", HCResourceBundle.class.getName(), "DIFF_FIRST_HOST", "no"},
      {"rhsCount", HCResourceBundle.class.getName(), "DIFF_SECOND_HOST", "no"}};

  /**
   * The same layout without the vendor column, so the count columns sit at positions 1 and 2.
   */
  private static final String[][] s_topLevelOracleUITableColumns = { {
      "product", TrackResourceBundle.class.getName(), "ORACLE_PRODUCT", "yes"},
      {"lhsCount", HCResourceBundle.class.getName(), "DIFF_FIRST_HOST", "no"},
      {"rhsCount", HCResourceBundle.class.getName(), "DIFF_SECOND_HOST", "no"}};

}
