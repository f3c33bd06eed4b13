/*
 * Runs a two-step comparison of Oracle software between two snapshots. A redirect handler sends
 * the browser to a list page, whose event handler queries the top-level inventory components of
 * each snapshot into two side-by-side tables and keeps them in the session under
 * "dataHandlerResult" plus the list page path. A second redirect carries the row index picked in
 * each table, and compareSelectedOracleComponents reads those rows back from the session tables,
 * so the list page must be built first. It then registers two comparison sets in a shared static
 * map, compares dependees and patches, and stores tables and patch lists for the details page.
 */
package oracle.sysman.eml.ecm.track.hc.compare;

import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.compare.CompareQuery;
import oracle.sysman.eml.ecm.compare.CompareQueryAttributeBindData;
import oracle.sysman.eml.ecm.compare.CompareQueryBinds;
import oracle.sysman.eml.ecm.compare.ComparisonObject;
import oracle.sysman.eml.ecm.compare.ComparisonSet;
import oracle.sysman.eml.ecm.compare.DiffEntry;
import oracle.sysman.eml.ecm.compare.DiffSummary;
import oracle.sysman.eml.ecm.compare.NameValueValue;
import oracle.sysman.eml.ecm.resources.HCResourceBundle;
import oracle.sysman.eml.ecm.resources.TrackResourceBundle;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.SnapshotStaleException;
import oracle.sysman.eml.ecm.track.TrackComparator;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.track.compare.SnapshotComparisonPageInfo;
import oracle.sysman.eml.ecm.track.compare.SnapshotComparisonUtil;
import oracle.sysman.eml.ecm.track.util.PersistenceUtil;
import oracle.sysman.eml.ecm.ui.ColumnInfo;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.ui.KeyedDisplayItem;
import oracle.sysman.eml.ecm.ui.SimpleDataObjectList;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;

/**
 * This class contains event handlers for handling comparison, which is specific to DB home, installed in a host. 
 */
public class OracleSoftwareComparisonDetailsEventHandler
{

  /**
   * This time of PageEvent fired when page for listing Oracle components for both hosts being compared is written. Used to comparison details for Oracle 
   * components detected on both the hosts being compared. List of Oracle components reported on first host is shown in the left-hand table of the page while list of
   * Oracle components reported on second host is shown in the right-hand table of the page. 
   * @return EventResult object for transfer to the page for listing Oracle components on both hosts being compared
   */
  public static EventResult getOracleProductsForBothHostsBeingCompared(oracle.cabo.servlet.BajaContext context,
      oracle.cabo.servlet.Page page, oracle.cabo.servlet.event.PageEvent event) throws java.lang.Throwable
  {
    Page                              nextPage = null;
    UIEventResult                     uiEventResult = null;
    
    try
    {
      // A repository connection and the comparison parameters parsed from the request come first.
      // Every query later in this handler runs on this connection, using the two snapshot GUIDs
      // held by the page info.
      OracleConnection  repositoryConnection = TrackUtilities.getConnection(context);
      SnapshotComparisonPageInfo        snapshotComparisonPageInfo = new SnapshotComparisonPageInfo(repositoryConnection, context, page, event);   
      // The result is put in the session under "dataHandlerResult" plus the list page path before
      // it is filled. compareSelectedOracleComponents later asks getSelectedTableItemFromSession
      // for that same page path and for the table names put below. Renaming the path or a table
      // name on one side only breaks the lookup of the selected rows.
      DictionaryData                    result = new DictionaryData();


      //Initializing result object
      CommonUtility.setSessionData(context, "dataHandlerResult" + "ecm/track/hc/compare/listOfOracleProductsOnBothHostsForComparison",result);
      
      // Adds each snapshot's target name and timestamp, the host-or-file labels and the result
      // image paths. The details page gets the same header from compareSelectedOracleComponents.
      _appendOracleComparisonCommonPageHeader(context, repositoryConnection, snapshotComparisonPageInfo, result);
      
      //Table of Oracle  software components installed on the first host
      ArrayList<Object[]>                     binds = new ArrayList<Object[]>(1);
      // The list holds one Object[] whose single value fills placeholder 1, the HEXTORAW(?) on
      // snapshot_guid, as named by the {1} position array. In the query, the outer join to
      // MGMT_INV_VERSIONED_PATCH lets a component without a patch row still appear. nvl then
      // labels the product with the patched version when one exists and with comp.version
      // otherwise: external name "Server" with patch version "2.1" gives "Server 2.1". The type
      // and size arrays and the data names run parallel to the seven selected columns.
      binds.add(new Object[] { snapshotComparisonPageInfo.getFirstTargetSnapshotGUID() });

      //The query obtains details of home products installed on the snapshot (host) bound to the placeholder
      SimpleDataObjectList            uiTableForOracleSoftwareProductsOnFirstHost = SnapshotComparisonUtil.constructUITableFromQuery(
                                                                                                      context, repositoryConnection, 
                                                                                                      " SELECT comp.component_guid , cont.container_location, comp.name, " +
                                                                                                      " comp.version, comp.external_name|| ' ' || nvl(patch.version, comp.version), " +
                                                                                                      " cont.container_location||' ('||cont.container_name||')', comp.TIMESTAMP " +
                                                                                                      " FROM MGMT_INV_COMPONENT comp , MGMT_INV_CONTAINER cont, MGMT_INV_VERSIONED_PATCH patch " +
                                                                                                      " WHERE comp.is_top_level = 'Y' " +
                                                                                                      "    and comp.component_guid = patch.component_guid(+) " +
                                                                                                      "    and comp.container_guid = cont.container_guid " +
                                                                                                      "    and cont.snapshot_guid = HEXTORAW(?) " +
                                                                                                      "  ORDER BY 1, 2, 3, 4 ",
                                                                                                      new int[] {1}, 
                                                                                                      binds,  
                                                                                                      new int[] {5, 1, 1,
                                                                                                                 1, 1, 1, 4},
                                                                                                      new int[] {0, 1024, 1024,
                                                                                                                 1024, 1024, 1024, 0}, 
                                                                                                      s_oracleSoftwareProductsListColumnInfo,
                                                                                                      false, 10, 
                                                                                                    new String[] {"hiddenGUID", 
                                                                                                                  "hiddenOracleComponentContainerLocation",
                                                                                                                  "hiddenOracleComponentName", 
                                                                                                                  "hiddenOracleComponentVersion",
                                                                                                                  "product",
                                                                                                                  "installedLocation",
                                                                                                                  "installationTime"
                                                                                                                 }, true);
      
      // Column 2 of s_oracleSoftwareProductsListColumnInfo is installationTime (product is 0,
      // installedLocation is 1). Sorting that visible column therefore uses a TrackComparator
      // keyed on the installationTime data name.
      ColumnInfo cf = uiTableForOracleSoftwareProductsOnFirstHost.getColumnInfo();
      cf.setColumnComparator(2, new TrackComparator(2, "installationTime", context));
      // The table is published under the exact name that compareSelectedOracleComponents later
      // passes to getSelectedTableItemFromSession. The "<table>:selected" event parameter read in
      // goToPageForComparingSelectedOracleProducts uses the same name.
      result.put("firstHostOracleSoftwareProductsListTable", uiTableForOracleSoftwareProductsOnFirstHost);
     
      //Table of Oracle  software components installed on the second host
      binds.clear();
      // The same binds list is cleared and refilled, so the second query gets exactly one value:
      // the second snapshot GUID. The query text, type arrays and data names are identical to the
      // first table, so both tables expose the same hidden and visible columns for the later row
      // lookups.
      binds.add(new Object[] {snapshotComparisonPageInfo.getSecondTargetSnapshotGUID()});
                   
      SimpleDataObjectList  uiTableForOracleSoftwareProductsOnSecondHost = SnapshotComparisonUtil.constructUITableFromQuery(
                                                                                                     context, repositoryConnection, 
                                                                                                     " SELECT comp.component_guid , cont.container_location, comp.name, " +
                                                                                                     " comp.version, comp.external_name|| ' ' || nvl(patch.version, comp.version), " +
                                                                                                     " cont.container_location||' ('||cont.container_name||')', comp.TIMESTAMP " +
                                                                                                     " FROM MGMT_INV_COMPONENT comp , MGMT_INV_CONTAINER cont, MGMT_INV_VERSIONED_PATCH patch " +
                                                                                                     " WHERE comp.is_top_level = 'Y' " +
                                                                                                     "    and comp.component_guid = patch.component_guid(+) " +
                                                                                                     "    and comp.container_guid = cont.container_guid " +
                                                                                                     "    and cont.snapshot_guid = HEXTORAW(?) " +
                                                                                                     "  ORDER BY 1, 2, 3, 4 ",
                                                                                                     new int[] {1}, 
                                                                                                     binds, 
                                                                                                     new int[] {5, 1, 1,
                                                                                                                1, 1, 1, 4},
                                                                                                     new int[] {0, 1024, 1024,
                                                                                                                1024, 1024, 1024, 0},
                                                                                                     s_oracleSoftwareProductsListColumnInfo,
                                                                                                     false, 10, 
                                                                                                    new String[] {"hiddenGUID", 
                                                                                                                 "hiddenOracleComponentContainerLocation",
                                                                                                                 "hiddenOracleComponentName", 
                                                                                                                 "hiddenOracleComponentVersion",
                                                                                                                 "product",
                                                                                                                 "installedLocation",
                                                                                                                 "installationTime"
                                                                                                                 }, true);
      // The second table's installationTime column gets the same comparator setup as the first
      // table.
      ColumnInfo cs = uiTableForOracleSoftwareProductsOnSecondHost.getColumnInfo();
      cs.setColumnComparator(2, new TrackComparator(2, "installationTime", context));
      // After this table is published, the flag that follows is "false" only when both lists have
      // rows. For example, 3 rows on the first host and 0 on the second give "true".
      result.put("secondHostOracleSoftwareProductsListTable", uiTableForOracleSoftwareProductsOnSecondHost);
      
      // Flag whether both hosts report at least one product
      if (uiTableForOracleSoftwareProductsOnFirstHost.getList().size() > 0 && uiTableForOracleSoftwareProductsOnSecondHost.getList().size() > 0)
            result.put("noProductExists","false");
      else
            result.put ("noProductExists","true");

      // Each table header formats the INSTALLED_ON resource string with its own target name as the
      // only argument. The two headers differ only in the target name passed.
      String firstHostHeader = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(), "INSTALLED_ON",
                                                    new String[] {snapshotComparisonPageInfo.getFirstTargetName()});
      String secondHostHeader=  EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),"INSTALLED_ON", 
                                                                                                            new String[] {snapshotComparisonPageInfo.getSecondTargetName()});

      result.put("firstHostHeader", firstHostHeader);
      result.put("secondHostHeader", secondHostHeader);
      // The previous page URL goes into the result as calledFrom, and the help topic is set for
      // this page. Both happen only when the queries above succeed.
      String calledFromURL = EcmSessionUtil.getPreviousPageURL(context,page);      
      result.put("calledFrom",calledFromURL);
      OnlineHelp.setHelpTopic(context,page);
    }
    catch(Exception e)
    {
      // Any Exception, including SQL failures from the table queries or the header, turns into an
      // error page. It carries the ERROR_SHOWING_COMPARISON_DETAILS message and the previous page;
      // anything that is not an Exception passes through the declared Throwable.
      ResourceBundle rb = EcmUtil.getTrkMsgBundle(context.getServletRequest());
      return(EcmUtil.displayError(rb.getString("ERROR_SHOWING_COMPARISON_DETAILS"), EcmSessionUtil.getPreviousPage(context,page), e, context.getServletRequest()));

    }
     
    // On success the handler returns a result for the current page rather than a redirect, so the
    // page renders from the session result filled above.
    uiEventResult = new UIEventResult(page);
    return(uiEventResult);
    
  }

  /**
   * This event handler obtains comparison parameters from request and redirects to next page.
   * @param context
   * @param page    the caller page
   * @param event
   * @return EventResult object
   */
  public static EventResult goToPageForlistingOracleProductsForBothHosts(oracle.cabo.servlet.BajaContext context,
      oracle.cabo.servlet.Page page, oracle.cabo.servlet.event.PageEvent event) throws java.lang.Throwable
  {
    Page                              nextPage = null;
  
    try
    {
      // The page info here only carries the comparison parameters of this request into the URL of
      // the list page. No query runs in this handler.
      OracleConnection                repositoryConnection = TrackUtilities.getConnection(context);   
      SnapshotComparisonPageInfo      snapshotComparisonPageInfo = new SnapshotComparisonPageInfo(repositoryConnection, context, page, event);
      HashMap                         eventParams = new HashMap();
      
      // The event parameter names getOracleProductsForBothHostsBeingCompared for the list page
      // request. That handler is what builds the two product tables and stores them in the
      // session.
      eventParams.put("event","getOracleProductsForBothHostsBeingCompared");
      
      // The list page URL is built from the page info's own page properties plus the event
      // parameter. The list page therefore receives the same snapshot GUIDs and target names as
      // this request.
      String                          nextPageURL = snapshotComparisonPageInfo.getPagePathWithPagePropertiesAndEvent(context,
                                                                                                                     "ecm/track/hc/compare/listOfOracleProductsOnBothHostsForComparison", null,
                                                                                                                     eventParams);
      nextPage = RedirectUtils.getRedirectPage(nextPageURL);
    }
    catch(Exception e)
    {
      ResourceBundle rb = EcmUtil.getTrkMsgBundle(context.getServletRequest());
      // A failure while building the comparison parameters or the URL leads to the same error page
      // as the other handlers.
      return(EcmUtil.displayError(rb.getString("ERROR_SHOWING_COMPARISON_DETAILS"), EcmSessionUtil.getPreviousPage(context,page), e, context.getServletRequest()));

    }
    
    return(new UIEventResult(nextPage));

  }
  
  /**
   * This event handler obtains comparison parameters from request and redirects to next page.
   * @param context
   * @param page    the caller page
   * @param event
   * @return EventResult object
   */
  public static EventResult goToPageForComparingSelectedOracleProducts(oracle.cabo.servlet.BajaContext context,
      oracle.cabo.servlet.Page page, oracle.cabo.servlet.event.PageEvent event) throws java.lang.Throwable
  {
    EventResult                       uiEventResult = null;
    Page                              nextPage = null;
    
    try
    {
      OracleConnection                    repositoryConnection = TrackUtilities.getConnection(context);
      SnapshotComparisonPageInfo          snapshotComparisonPageInfo = new SnapshotComparisonPageInfo(repositoryConnection, context, page, event);
      HashMap                             pageProps = new HashMap();
      HashMap                             eventParams = new HashMap();
      
      // The current comparison's page properties are copied into pageProps first, so the two
      // selected indices added below travel together with the snapshot GUIDs and target names.
      snapshotComparisonPageInfo.setPagePropertiesOnDestinationURL(pageProps);
      
      // The parameter names join the table names published by the list handler with ":selected". A
      // missing parameter gives 0, so when nothing was chosen the row at index 0 of each table is
      // compared.
      int                                 selectedIndexOfFirstTable = EcmUtil.getEventParameterAsIntWithZeroAsDefault(event, "firstHostOracleSoftwareProductsListTable:selected");
      int                                 selectedIndexOfSecondTable = EcmUtil.getEventParameterAsIntWithZeroAsDefault(event,"secondHostOracleSoftwareProductsListTable:selected");
      
      // Indices travel as strings. compareSelectedOracleComponents gets them back from its page
      // info and passes them as the row index of each session table. For example, choosing row
      // index 2 in the first table sends "2".
      pageProps.put("firstTargetRelatedTableSelectedIndex",selectedIndexOfFirstTable + "");
      pageProps.put("secondTargetRelatedTableSelectedIndex",selectedIndexOfSecondTable + "");
      
      // Naming compareSelectedOracleComponents as the event of the details request makes that
      // handler run the comparison for the two chosen rows.
      eventParams.put("event","compareSelectedOracleComponents");
      
      String                              nextPageURL = EcmUIUtil.constructURLWithPageProperties(context, "ecm/track/hc/compare/selectedOracleComponentsComparisonDetails",
                                                                                          pageProps,eventParams);
      nextPage = RedirectUtils.getRedirectPage(nextPageURL);
      
    }
    catch(Exception e)
    {
      ResourceBundle rb = EcmUtil.getTrkMsgBundle(context.getServletRequest());
      // Failures while reading the selections or building the URL show the shared comparison error
      // page with the previous page.
      return(EcmUtil.displayError(rb.getString("ERROR_SHOWING_COMPARISON_DETAILS"), EcmSessionUtil.getPreviousPage(context,page), e, context.getServletRequest()));

    }
    return(new UIEventResult(nextPage));

  }

  /**
   * This time of PageEvent fired when page for Oracle components comparison is written. This is where comparison of table queries on Oracle dependees of 
   * selected Oracle components and Oracle component's patchsets and interim patches is done. 
   * @return EventResult object for transfer to the next page
   */
  public static EventResult compareSelectedOracleComponents(oracle.cabo.servlet.BajaContext context,
      oracle.cabo.servlet.Page page, oracle.cabo.servlet.event.PageEvent event) throws java.lang.Throwable
  {
    EventResult                       uiEventResult = null;
    Page                              nextPage = null;

    try
    {
      OracleConnection  repositoryConnection = TrackUtilities.getConnection(context);
      SnapshotComparisonPageInfo   snapshotComparisonPageInfo = new SnapshotComparisonPageInfo(repositoryConnection, context, page, event);  
      // Both snapshot GUIDs and both row indices come from the page properties set by
      // goToPageForComparingSelectedOracleProducts. If the indices are absent there, the lookups
      // below receive whatever the page info returns.
      String firstHostGUID                                    = snapshotComparisonPageInfo.getFirstTargetSnapshotGUID();
      String secondHostGUID                                   = snapshotComparisonPageInfo.getSecondTargetSnapshotGUID();
      String selectedIndexOfFirstTable                        = snapshotComparisonPageInfo.getFirstTargetRelatedTableSelectedIndex();
      String selectedIndexOfSecondTable                       = snapshotComparisonPageInfo.getSecondTargetRelatedTableSelectedIndex();
      
      // Obtain details of the Oracle software products selected in the tables of the parent page.
      String firstHostSelectedOracleSoftwareContainerInstallationLocation = (String)
                                                                 EcmUIUtil.getSelectedTableItemFromSession(context, 
                                                                                                     "ecm/track/hc/compare/listOfOracleProductsOnBothHostsForComparison",
                                                                                                      "firstHostOracleSoftwareProductsListTable",
                                                                                                      "installedLocation",
                                                                                                      selectedIndexOfFirstTable
                                                                                                      );
      // Each lookup reads one named column of the chosen row from the tables stored by
      // getOracleProductsForBothHostsBeingCompared, using the list page path. installedLocation is
      // the display form "location (container name)". It is used only for the location entries put
      // into the result below.
      String secondHostSelectedOracleSoftwareContainerInstallationLocation = (String)
                                                                 EcmUIUtil.getSelectedTableItemFromSession( context,
                                                                                                     "ecm/track/hc/compare/listOfOracleProductsOnBothHostsForComparison",
                                                                                                      "secondHostOracleSoftwareProductsListTable",
                                                                                                      "installedLocation",
                                                                                                      selectedIndexOfSecondTable
                                                                                                      );
      // hiddenOracleComponentContainerLocation holds cont.container_location alone. This raw
      // location, not the display form, is what the dependee, patch set and interim patch
      // comparisons bind, and what the column headers and patch list headers show.
      String firstHostSelectedOracleSoftwareContainerLocation = (String)
                                                                 EcmUIUtil.getSelectedTableItemFromSession(context, 
                                                                                                     "ecm/track/hc/compare/listOfOracleProductsOnBothHostsForComparison",
                                                                                                      "firstHostOracleSoftwareProductsListTable",
                                                                                                      "hiddenOracleComponentContainerLocation",
                                                                                                      selectedIndexOfFirstTable
                                                                                                      );
      String secondHostSelectedOracleSoftwareContainerLocation = (String)
                                                                 EcmUIUtil.getSelectedTableItemFromSession( context,
                                                                                                     "ecm/track/hc/compare/listOfOracleProductsOnBothHostsForComparison",
                                                                                                      "secondHostOracleSoftwareProductsListTable",
                                                                                                      "hiddenOracleComponentContainerLocation",
                                                                                                      selectedIndexOfSecondTable
                                                                                                      );

      // The raw comp.name and comp.version, not the display label, identify the referencing
      // component in the dependee query. There they match r.name and r.version of the component
      // whose dependees are walked.
      String firstHostSelectedOracleComponentName = (String)
                                                                 EcmUIUtil.getSelectedTableItemFromSession( context,
                                                                                                     "ecm/track/hc/compare/listOfOracleProductsOnBothHostsForComparison",
                                                                                                      "firstHostOracleSoftwareProductsListTable",
                                                                                                      "hiddenOracleComponentName",
                                                                                                      selectedIndexOfFirstTable
                                                                                                      );
      String secondHostSelectedOracleComponentName = (String)
                                                                 EcmUIUtil.getSelectedTableItemFromSession( context,
                                                                                                     "ecm/track/hc/compare/listOfOracleProductsOnBothHostsForComparison",
                                                                                                      "secondHostOracleSoftwareProductsListTable",
                                                                                                      "hiddenOracleComponentName",
                                                                                                      selectedIndexOfSecondTable
                                                                                                      );

      // The product label is the external name plus the patched or base version. It is used for
      // display only: it goes into the result and becomes the column headers when the target names
      // match.
      String firstHostSelectedOracleComponentDisplayName = (String)
                                                                 EcmUIUtil.getSelectedTableItemFromSession( context,
                                                                                                     "ecm/track/hc/compare/listOfOracleProductsOnBothHostsForComparison",
                                                                                                      "firstHostOracleSoftwareProductsListTable",
                                                                                                      "product",
                                                                                                      selectedIndexOfFirstTable
                                                                                                      );
      String secondHostSelectedOracleComponentDisplayName = (String)
                                                                 EcmUIUtil.getSelectedTableItemFromSession( context,
                                                                                                     "ecm/track/hc/compare/listOfOracleProductsOnBothHostsForComparison",
                                                                                                      "secondHostOracleSoftwareProductsListTable",
                                                                                                      "product",
                                                                                                      selectedIndexOfSecondTable
                                                                                                      );

      // The selected component's version comes from the hidden version column of each table. It is
      // one of the bind values of the dependee comparison below.
      String firstHostSelectedOracleComponentVersion = (String)
                                                                 EcmUIUtil.getSelectedTableItemFromSession( context,
                                                                                                     "ecm/track/hc/compare/listOfOracleProductsOnBothHostsForComparison",
                                                                                                      "firstHostOracleSoftwareProductsListTable",
                                                                                                      "hiddenOracleComponentVersion",
                                                                                                      selectedIndexOfFirstTable
                                                                                                      );
      String secondHostSelectedOracleComponentVersion = (String)
                                                                 EcmUIUtil.getSelectedTableItemFromSession( context,
                                                                                                     "ecm/track/hc/compare/listOfOracleProductsOnBothHostsForComparison",
                                                                                                      "secondHostOracleSoftwareProductsListTable",
                                                                                                      "hiddenOracleComponentVersion",
                                                                                                      selectedIndexOfSecondTable
                                                                                                      );
      
      String firstHostSelectedOracleComponentInstalledLocation = (String)
                                                                 EcmUIUtil.getSelectedTableItemFromSession( context,
                                                                                                     "ecm/track/hc/compare/listOfOracleProductsOnBothHostsForComparison",
                                                                                                      "firstHostOracleSoftwareProductsListTable",
                                                                                                      "hiddenOracleComponentVersion",
                                                                                                      selectedIndexOfFirstTable
                                                                                                      );
      DictionaryData                    result = new DictionaryData();

      // The details result lives in the session under "dataHandlerResult" plus this page's name.
      // It is separate from the list page result that the lookups above read, so the product
      // tables stay available for a new selection.
      CommonUtility.setSessionData(context, "dataHandlerResult" + page.getName(), result);

      // Headers for the dependee table are computed with isPatchSet false. When the target names
      // match, they fall back to display names or container locations, as getHostLabels decides.
      String[] tableHeaders = getHostLabels(snapshotComparisonPageInfo, firstHostSelectedOracleComponentDisplayName, 
    		                                secondHostSelectedOracleComponentDisplayName, 
    		                                firstHostSelectedOracleSoftwareContainerLocation, 
    		                                secondHostSelectedOracleSoftwareContainerLocation, false);
      
      _appendOracleComparisonCommonPageHeader(context, repositoryConnection, snapshotComparisonPageInfo, result);
      
      // Registration runs before _getComparisonResult creates ComparisonObject instances for
      // "oracleComponentsComparisonSet" and "oraclePatchSetsAndInterimPatchesComparisonSet". After
      // the first request it returns early, because both names are already in s_comparisonSets.
      _registerComparisonSetForOracleSoftwareComparison();

      // The display name and installed location of each selection go into the result under the key
      // constants declared at the end of the class.
      result.put(FIRST_HOST_ORACLE_COMPONENT_NAME,firstHostSelectedOracleComponentDisplayName);
      result.put(SECOND_HOST_ORACLE_COMPONENT_NAME,secondHostSelectedOracleComponentDisplayName);
      result.put(FIRST_HOST_ORACLE_COMPONENT_LOCATION,firstHostSelectedOracleSoftwareContainerInstallationLocation);
      // The dependee comparison that follows passes five parallel bind columns. Snapshot GUID,
      // component name, version and raw container location come from each side's selected row, and
      // external_name gets null on both sides. The flag array marks ref_name, ref_version and
      // ref_loc true and the other two false, so all five arrays must keep the same order and
      // length.
      result.put(SECOND_HOST_ORACLE_COMPONENT_LOCATION,secondHostSelectedOracleSoftwareContainerInstallationLocation); 
      /*
       * Determine difference in dependees
       */
      HashMap[] oracleComponentDependeesComparisonResults = 
                _getComparisonResult(repositoryConnection, "oracleComponentsComparisonSet", 
                                     (short) 1,
                                     new String[] {"ORACLE_COMPONENT_DEPENDEES"}, 
                                     new String[] {"snapshot_guid","ref_name","ref_version","ref_loc","external_name"},
                                     new String[]{firstHostGUID,firstHostSelectedOracleComponentName,firstHostSelectedOracleComponentVersion,
                                                  firstHostSelectedOracleSoftwareContainerLocation, null},
                                     new String[]{secondHostGUID,secondHostSelectedOracleComponentName,secondHostSelectedOracleComponentVersion,
                                                  secondHostSelectedOracleSoftwareContainerLocation, null},
                                     new boolean[]{false,true,true,true,false});
   
      // Only element 1, the results map, is used; its ORACLE_COMPONENT_DEPENDEES entry becomes
      // oracleComponentsComparisonsListTable. With isPatchSet false, the lhs and rhs values come
      // from diff element 1, and the name from diff element 0 when that element is present and
      // non-empty.
      SimpleDataObjectList uiTableForOracleComponentDependeesComparisonResult = 
        _appendUITableForOracleComponentsComparison(context,repositoryConnection,snapshotComparisonPageInfo,
                                                    oracleComponentDependeesComparisonResults[1],   
                                                    "ORACLE_COMPONENT_DEPENDEES", 10, "oracleComponentsComparisonsListTable", 
                                                   s_oracleComponentsComparisonColumnInfo, result, false);
    
      // Indices 2 and 3 are the lhs and rhs columns of s_oracleComponentsComparisonColumnInfo. The
      // two host labels become those column headers in place of DIFF_FIRST_HOST and
      // DIFF_SECOND_HOST.
      SnapshotComparisonUtil.setTargetNamesAsColumnHeaders(tableHeaders[0], tableHeaders[1], 
                                                          uiTableForOracleComponentDependeesComparisonResult.getColumnInfo(), 
                                                          ORACLE_COMPONENTS_DIFF_UI_TABLE_FIRST_HOST_INDEX, 
                                                          ORACLE_COMPONENTS_DIFF_UI_TABLE_SECOND_HOST_INDEX);
      /*
       * Determine difference in patch
       */
      tableHeaders = getHostLabels(snapshotComparisonPageInfo, firstHostSelectedOracleComponentDisplayName, 
              secondHostSelectedOracleComponentDisplayName, 
              firstHostSelectedOracleSoftwareContainerLocation, 
              secondHostSelectedOracleSoftwareContainerLocation, true);
      
      // The headers were just recomputed with isPatchSet true, so when the target names match,
      // each label reads "target (location)". Patch sets and interim patches are compared in one
      // call to the seven-argument overload. Both queries of the set share the same snapshot_guid
      // and location binds, taken from the raw container location of each selection.
      HashMap[] oraclePatchSetAndInterimPatchesComparisonResults = 
        _getComparisonResult(repositoryConnection, "oraclePatchSetsAndInterimPatchesComparisonSet", 
                             (short) 1,
                             new String[] {"ORACLE_PATCHSET", "ORACLE_INTERIM_PATCHES"}, 
                             new String[] {"snapshot_guid", "location"},
                             new String[]{firstHostGUID, firstHostSelectedOracleSoftwareContainerLocation}, 
                             new String[]{secondHostGUID,secondHostSelectedOracleSoftwareContainerLocation});
      
      // The ORACLE_PATCHSET entry of the same results map becomes
      // oraclePatchSetsComparisonsListTable. With isPatchSet true, lhs and rhs come from the first
      // diff element and the name from diff element 1 when it exists.
      SimpleDataObjectList uiTableForOraclePatchSetComparisonResult = 
        _appendUITableForOracleComponentsComparison(context,repositoryConnection,snapshotComparisonPageInfo,
                                                   oraclePatchSetAndInterimPatchesComparisonResults[1],   
                                                   "ORACLE_PATCHSET", 10, "oraclePatchSetsComparisonsListTable", 
                                                   s_oracleComponentsComparisonColumnInfo, result, true);
      
      // Header placement is the same as for the dependee table. After this, the
      // ORACLE_INTERIM_PATCHES entry of the same results map becomes two text lists of patch IDs
      // found on only one side, not a table.
      SnapshotComparisonUtil.setTargetNamesAsColumnHeaders(tableHeaders[0], tableHeaders[1], 
                                                          uiTableForOraclePatchSetComparisonResult.getColumnInfo(), 
                                                          ORACLE_COMPONENTS_DIFF_UI_TABLE_FIRST_HOST_INDEX, 
                                                          ORACLE_COMPONENTS_DIFF_UI_TABLE_SECOND_HOST_INDEX);
      //Interim patches
      
      _appendOraclePatchesComparisonData(context, "ORACLE_INTERIM_PATCHES", 
                                         firstHostSelectedOracleSoftwareContainerLocation, 
                                         secondHostSelectedOracleSoftwareContainerLocation, 
                                         oraclePatchSetAndInterimPatchesComparisonResults[1], result);
      // Redirect page properties are added only when they are non-null: both target names, both
      // snapshot GUIDs as fguid and sguid, and the comparison GUID as compGUID.
      HashMap pageProps = new HashMap();
      if (snapshotComparisonPageInfo.getFirstTargetName() != null)
        pageProps.put("firstCompareTarget",snapshotComparisonPageInfo.getFirstTargetName());
      if (snapshotComparisonPageInfo.getSecondTargetName() != null)
        pageProps.put("secondCompareTarget",snapshotComparisonPageInfo.getSecondTargetName());
      
      if(firstHostGUID != null)
        pageProps.put("fguid",firstHostGUID);
      
      if (secondHostGUID != null)
        pageProps.put("sguid",secondHostGUID);
      
      if(snapshotComparisonPageInfo.getComparisonGUID().stringValue() != null)
        pageProps.put("compGUID", snapshotComparisonPageInfo.getComparisonGUID().stringValue());
      
      // The URL points at the same details path but, unlike
      // goToPageForComparingSelectedOracleProducts, passes no event parameters.
      String nextPageURL =  EcmUIUtil.constructURLWithPageProperties(context, 
                                                                     "ecm/track/hc/compare/selectedOracleComponentsComparisonDetails", 
                                                                     pageProps,
                                                                     null);        
           
      // calledFrom is put into the details result only after all comparisons have succeeded. On
      // failure the catch below returns an error page instead.
      String calledFromURL = EcmSessionUtil.getPreviousPageURL(context, page);
      result.put("calledFrom",calledFromURL);

      nextPage = RedirectUtils.getRedirectPage(nextPageURL);

    }
    catch(Exception e)
    {
      ResourceBundle rb = EcmUtil.getTrkMsgBundle(context.getServletRequest());
      // Any Exception from the session lookups, the comparisons or their collected error messages
      // ends here. A failing comparison set therefore shows the shared error page rather than
      // partial tables.
      return EcmUtil.displayError(rb.getString("ERROR_SHOWING_COMPARISON_DETAILS"),EcmSessionUtil.getPreviousPage(context,page), e, context.getServletRequest());
    }
    return (new UIEventResult(nextPage));
  }

  /**
   * This method iterates over the comparison results and creates UI table. 
   * @param comparisonResults
   * @return UI table
   */
  private static SimpleDataObjectList _appendUITableForOracleComponentsComparison(BajaContext context,
                                                                                  OracleConnection cxn, 
                                                                                   SnapshotComparisonPageInfo snapshotComparisonPageInfo,
                                                                                   HashMap comparisonResults, 
                                                                                   String comparisonResultKey, 
                                                                                   int tableBlockingSize,
                                                                                   String uiTableName,
                                                                                   String[][] columnInfoStrArray,
                                                                                   DictionaryData result,
                                                                                   boolean isPatchSet)
  {
    // index picks the diff-list element that supplies the name column: 0 for dependees, 1 for
    // patch sets. The length checks below keep a short diff list from throwing.
    int index = 0;
    if ( isPatchSet )
      index = 1;
    Vector list = new Vector();
    ColumnInfo ci = ColumnInfo.createColumnInfo(columnInfoStrArray);
    // The table is created with its column layout and page size before any row is added to list.
    // When the results hold nothing for the key, it is still published, with no rows.
    SimpleDataObjectList uiTable = new SimpleDataObjectList(list,ci, tableBlockingSize);
    
    // comparisonResults maps each query name to a TreeMap whose values are ArrayLists of
    // DiffEntry. Every entry of every list becomes one row; the TreeMap keys are used only to
    // reach the lists.
    TreeMap comparisonTreeMap = (TreeMap) comparisonResults.get(comparisonResultKey);
    if(comparisonTreeMap != null)
    {
      Iterator iterator  = comparisonTreeMap.keySet().iterator();
      Hashtable row = null;
      
      while(iterator.hasNext())
      {
        DiffEntry keyOfDiffEntryList = (DiffEntry) iterator.next();
        ArrayList diffEntryList = (ArrayList) comparisonTreeMap.get(keyOfDiffEntryList);
        NameValueValue[] keyList = null;
        NameValueValue[] diffList =  null;
        
        int numOfDiffEntries =  diffEntryList.size();
       
        for(int i=0;i<numOfDiffEntries;i++)
        {


          DiffEntry diffEntry = (DiffEntry) diffEntryList.get(i);
          keyList = diffEntry.getKeyList();
          diffList = diffEntry.getDiffList();
          row = new Hashtable();
          // The operation is turned into a display string, an image and a tooltip using both
          // target names. Array elements 0, 1 and 2 fill the result, resultImage and
          // resultImageToolTip entries of the row.
          String[] result_arr = SnapshotComparisonUtil.getComparisonResultDisplayStringAndImage(context,diffEntry.getOperation(), 
                                                                    snapshotComparisonPageInfo.getFirstTargetName(), 
                                                                    snapshotComparisonPageInfo.getSecondTargetName(),
                                                                    false);
          row.put("result", result_arr[0]);
          row.put("resultImage", result_arr[1]);
          row.put("resultImageToolTip", result_arr[2]);

          // Key columns are copied under their own column names using the left value. A key column
          // named "name" therefore fills the Component Name column before the branches below may
          // overwrite it.
          for(int j = 0; j < keyList.length; j++)
          {
            row.put(keyList[j].getName(), keyList[j].getLeftValue());
          }

          // DIFFERENT rows get both sides. Dependee rows read diff element 1 on each side; patch
          // set rows read the first element.
          if(diffEntry.getOperation().equals("DIFFERENT"))
          {
                if (!isPatchSet)
                {
                  row.put("lhs", SnapshotComparisonUtil.getElementLeftValue(diffList, 1));
                  row.put("rhs", SnapshotComparisonUtil.getElementRightValue(diffList, 1));
                }
                else
                {
                  row.put("lhs", SnapshotComparisonUtil.getFirstElementLeftValue(diffList));
                  row.put("rhs", SnapshotComparisonUtil.getFirstElementRightValue(diffList));
                }
                
                // The name is replaced by the diff element at index when that element exists and
                // its left value is non-empty, and otherwise by its right value when that is
                // non-empty. For example, a patch set row (index 1) whose diff list has a single
                // element fails the length check and keeps the key value.
                if    ( diffList.length > index && diffList[index].getLeftValue().length() > 0 )
                    row.put("name", diffList[index].getLeftValue());
                else if ( diffList.length > index && diffList[index].getRightValue().length() > 0 )
                    row.put("name", diffList[index].getRightValue());
                
                
          }
          else if(diffEntry.getOperation().equals("LEFT_ONLY"))
          {
                // LEFT_ONLY rows fill only lhs, so the row has no rhs entry. The name override
                // reads only the left value here.
                if (!isPatchSet)
                  row.put("lhs", SnapshotComparisonUtil.getElementLeftValue(diffList, 1));
                else
                  row.put("lhs", SnapshotComparisonUtil.getFirstElementLeftValue(diffList));
                
                if ( diffList.length > index && diffList[index].getLeftValue().length() > 0 )
                  row.put("name", diffList[index].getLeftValue());
          }
          else if(diffEntry.getOperation().equals("RIGHT_ONLY"))
          {
                // RIGHT_ONLY rows mirror the left-only case: only rhs is filled, and the name
                // override reads the right value.
                if (!isPatchSet)
                  row.put("rhs", SnapshotComparisonUtil.getElementRightValue(diffList, 1));
                else
                  row.put("rhs", SnapshotComparisonUtil.getFirstElementRightValue(diffList));
                
                if ( diffList.length > index && diffList[index].getRightValue().length() > 0 )
                  row.put("name", diffList[index].getRightValue());
          }
          // Rows whose operation matches none of the three branches still become table items. They
          // carry the result columns and key values but no lhs or rhs.
          KeyedDisplayItem item = new KeyedDisplayItem(row);
          
          list.add(item);
        }
      }

    }

 
    // The table is put into the shared result under uiTableName, then sorted by its column "0"
    // with the flag true.
    result.put(uiTableName, uiTable);
    uiTable.sort("0", true);
    return(uiTable);
  }
 
  /**
   * Returns the longest patch ID among LEFT_ONLY entries at [0] and among RIGHT_ONLY entries at
   * [1], read from the left value of each entry's first key element. Both start at 0. For example, left-only IDs
   * "123" and "45678" give [5, 0].
   */
  private static int[] _computeMaxLengthsOfPatches(ArrayList diffEntryList)
  {
    // Element 0 tracks left-only entries and element 1 right-only entries. Each stays 0 when no
    // entry of that side exists, and an empty list returns [0, 0].
    int[] maxLengths = new int[2];

    int numOfDiffEntries =  diffEntryList.size();
    for(int i=0;i<numOfDiffEntries;i++)
    {
      DiffEntry diffEntry = (DiffEntry) diffEntryList.get(i);
      NameValueValue[] keyList =  diffEntry.getKeyList();
      String patchID = "";
      int length = 0;
      // The current maxima are copied into locals, updated for this entry's side only, and written
      // back after each entry. Entries with any other operation leave both values unchanged.
      int lhsMaxLength = maxLengths[0];
      int rhsMaxLength = maxLengths[1];
      
      if(diffEntry.getOperation().equals("LEFT_ONLY"))
      {
        patchID = SnapshotComparisonUtil.getFirstElementLeftValue(keyList);
        length = patchID.length();
        if (length > lhsMaxLength)
          lhsMaxLength = length;
     }
     else if(diffEntry.getOperation().equals("RIGHT_ONLY"))
     {
       patchID = SnapshotComparisonUtil.getFirstElementLeftValue(keyList);
       length = patchID.length();
       if ( length > rhsMaxLength )
         rhsMaxLength = length;
     }
      maxLengths[0] = lhsMaxLength;
      maxLengths[1] = rhsMaxLength;
    }//for
    
    return maxLengths;
  }

  /**
   * This method iterates over the comparison results of interim patches and appends the lists of
   * patches found on only one side to the result data.
   * @param comparisonResults
   * @param comparisonResultKey
   */
  private static void _appendOraclePatchesComparisonData
                                                                                  (BajaContext context, 
                                                                                   String comparisonResultKey, 
                                                                                   String lhsHostContainerLocation,
                                                                                   String rhsHostContainerLocation,
                                                                                   HashMap comparisonResults,
                                                                                   DictionaryData result)
  {
    // Both buffers collect IDs across all groups of the TreeMap, so the left-only and right-only
    // lists each end up as one string.
    StringBuffer lhsOnlyPatches = new StringBuffer();
    StringBuffer rhsOnlyPatches = new StringBuffer();
    // When the results hold nothing for the key, both buffers stay empty, but the headers and
    // lists below are still added.
    TreeMap comparisonTreeMap = (TreeMap) comparisonResults.get(comparisonResultKey);
    if(comparisonTreeMap != null)
    {
      Iterator iterator  = comparisonTreeMap.keySet().iterator();
      while(iterator.hasNext())
      {
        DiffEntry keyOfDiffEntryList = (DiffEntry) iterator.next();
        ArrayList diffEntryList = (ArrayList) comparisonTreeMap.get(keyOfDiffEntryList);
        NameValueValue[] keyList = null;
        
        // Widths are computed per group before anything is appended. Every ID in the group is then
        // padded against its side's widest ID; with left-only IDs "123" and "45678", both are
        // appended with width 5.
        int[] maxLengths = _computeMaxLengthsOfPatches(diffEntryList);
        int numOfDiffEntries =  diffEntryList.size();

        for(int i=0;i<numOfDiffEntries;i++)
        {
          DiffEntry diffEntry = (DiffEntry) diffEntryList.get(i);
          keyList = diffEntry.getKeyList();
          String patchID = "";
          int length = 0;
          
          // Only LEFT_ONLY and RIGHT_ONLY entries contribute an ID, and both read the left value
          // of the first key element. Entries with any other operation are skipped.
          if(diffEntry.getOperation().equals("LEFT_ONLY"))
          {
            patchID = SnapshotComparisonUtil.getFirstElementLeftValue(keyList);
            TrackUtilities.appendPaddedString(maxLengths[0], patchID, lhsOnlyPatches);
          }
          else if(diffEntry.getOperation().equals("RIGHT_ONLY"))
          {
            patchID = SnapshotComparisonUtil.getFirstElementLeftValue(keyList);
            TrackUtilities.appendPaddedString(maxLengths[1], patchID, rhsOnlyPatches);
          }
        }
      }
    }

    // Each list header formats ONEOFF_HDR with that side's raw container location as the only
    // argument.
    String lhsOnlyPatchListHeader  = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),
                                                                                                      "ONEOFF_HDR", 
                                                                                                      new String[] {lhsHostContainerLocation});
    
    String rhsOnlyPatchListHeader  = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),
                                                                                                      "ONEOFF_HDR", 
                                                                                                      new String[] {rhsHostContainerLocation});

    // Both lists are added even when empty, each with the NO_ONEOFFS_FOUND resource key, under
    // lhsOnlyPatchList and rhsOnlyPatchList.
    EcmUIUtil.appendStringToDataObject(context, lhsOnlyPatches.toString(), "lhsOnlyPatchList", TrackResourceBundle.class.getName(),"NO_ONEOFFS_FOUND", result);
    EcmUIUtil.appendStringToDataObject(context, rhsOnlyPatches.toString(), "rhsOnlyPatchList", TrackResourceBundle.class.getName(),"NO_ONEOFFS_FOUND", result);

    result.put("lhsOnlyPatchListHeader", lhsOnlyPatchListHeader);
    result.put("rhsOnlyPatchListHeader", rhsOnlyPatchListHeader);

  }


  /**
   * Registers Comparison Sets for comparison operation. Each comparison set asks user to bind GUID as value for the "snapshot_guid"  bind
   * column for each query added to the set 
   */
  private static synchronized void _registerComparisonSetForOracleSoftwareComparison()
  {

    // s_comparisonSets is shared by all requests. The method is synchronized so that checking and
    // storing each set name happen under one class-wide lock.
    ComparisonSet cs = (ComparisonSet)s_comparisonSets.get("oracleComponentsComparisonSet");
    // If the dependee set is already present, the method returns at once, without looking at the
    // patch set.
    if(cs != null) return;
    cs = new ComparisonSet("oracleComponentsComparisonSet");
    s_comparisonSets.put("oracleComponentsComparisonSet", cs);
    //Register  the comparison set
    ComparisonObject.registerComparisonSet(cs);
    CompareQuery cq = null;
    
    // The four bind column names are the ones that compareSelectedOracleComponents fills with each
    // side's values. START WITH picks the selected component by snapshot (:b1), container location
    // (:b4), name (:b2) and version (:b3). CONNECT BY follows referencer-to-dependee links
    // transitively, so dependees of dependees are included. UNIQUE drops duplicates reached along
    // several paths, and the version comes from ecm_util.CONCAT_COMPONENT_VERSION.
    cq =  new CompareQuery("ORACLE_COMPONENT_DEPENDEES",
                           new String[] {"snapshot_guid", "ref_name", "ref_version", "ref_loc"},
                           new String[] {"name"},
                           new String[] {"version","external_name"},
                           "select unique " +
                           "  component.name, " +
                           "  ecm_util.CONCAT_COMPONENT_VERSION(component.name,                                     component.container_guid) version, " +
                           "  component.external_name, " +
                           "  component_home.container_location, " +
                           "  component_home.snapshot_guid from " +
                           "  mgmt_inv_component component, " +
                           "  (     SELECT UNIQUE relationship.dependee_guid " +
                           "    FROM mgmt_inv_dependency_rule relationship " +
                           "    START WITH relationship.referencer_guid = " +
                           "    ( SELECT component_guid " +
                           "      FROM mgmt_inv_component r, mgmt_inv_container rh " +
                           "      WHERE rh.snapshot_guid = :b1 " +
                           "        AND rh.container_location = :b4 " +
                           "        AND rh.container_guid = r.container_guid " +
                           "        AND r.name = :b2 " +
                           "        AND r.version = :b3) " +
                           "    CONNECT BY relationship.referencer_guid = PRIOR relationship.dependee_guid " +
                           "  ) rel , " +
                           "  mgmt_inv_container component_home where component.component_guid = rel.dependee_guid " +
                           "  and component.container_guid = component_home.container_guid " );
    
    // The dependee query is the only query of "oracleComponentsComparisonSet". Its name
    // ORACLE_COMPONENT_DEPENDEES is the key that the comparison call and the table builder use.
    cs.addCompareQuery(cq);
    
    // The patch set is checked separately before it is created, and the method returns if that
    // name is already stored.
    cs = (ComparisonSet)s_comparisonSets.get("oraclePatchSetsAndInterimPatchesComparisonSet");
    if(cs != null) return;

    cs = new ComparisonSet("oraclePatchSetsAndInterimPatchesComparisonSet");
    s_comparisonSets.put("oraclePatchSetsAndInterimPatchesComparisonSet", cs);

    // ORACLE_PATCHSET selects every patch set together with its home's snapshot_guid and location
    // aliases. Those aliases match the two bind column names that compareSelectedOracleComponents
    // fills for each side.
    cq =  new CompareQuery("ORACLE_PATCHSET",
                           new String[] {"snapshot_guid", "location"},
                           new String[] {"name"},
                           new String[] {"version"},
                           " SELECT home.snapshot_guid as snapshot_guid, " +
                           " home.container_location as location, " +
                           " p.external_name as name, p.version as version " +
                           "  FROM MGMT_INV_PATCHSET p, MGMT_INV_CONTAINER home " +
                           "  WHERE p.container_guid = home.container_guid ");
    cs.addCompareQuery(cq);
    
    // ORACLE_INTERIM_PATCHES lists patch IDs with an empty third array.
    // _appendOraclePatchesComparisonData uses only its one-side-only entries, reading the ID from
    // the first key element.
    cq =  new CompareQuery("ORACLE_INTERIM_PATCHES",
                           new String[] {"snapshot_guid", "location"},
                           new String[] {"patch_id"},
                           new String[] {},
                           " SELECT home.snapshot_guid as snapshot_guid, " +
                           " home.container_location as location, p.id as patch_id" +
                           " FROM MGMT_INV_PATCH p, MGMT_INV_CONTAINER home " +
                           " WHERE p.container_guid = home.container_guid ");
    cs.addCompareQuery(cq);

    //Registers the comparison set
    ComparisonObject.registerComparisonSet(cs);

  }
  
  /**
   * Builds the header shared by the list and details pages. One snapshot query is run once per
   * side. Its outer join to mgmt_targets still returns a snapshot row when no matching target
   * exists, leaving timezone_region null.
   */
  private static void _appendOracleComparisonCommonPageHeader(BajaContext context,
                                                            OracleConnection cxn, 
                                                            SnapshotComparisonPageInfo snapshotComparisonPageInfo, 
                                                            DictionaryData resultData)
                                                            throws SQLException, RepositoryOperationException,
                                                                   SnapshotStaleException, ParseException
  {
    String selectStmt = " SELECT s.display_target_name, s.start_timestamp, " + 
                        " t.timezone_region " + 
                        " FROM MGMT_ECM_SNAPSHOT s, "+
                        " mgmt_targets t " +
                        " WHERE s.snapshot_guid = HEXTORAW(?) " +
                        " AND s.target_name = t.target_name(+) and s.target_type = t.target_type(+) "; 
    
    String firstFileName = snapshotComparisonPageInfo.getFirstFileName();
    String secondFileName = snapshotComparisonPageInfo.getSecondFileName();
    
    // Each side's GUID and file name go to appendCommonSnapshotHeader with its own result keys:
    // firstCompareTarget and firstTargetTimeStamp, or secondCompareTarget and
    // secondTargetTimeStamp.
    PersistenceUtil.appendCommonSnapshotHeader(context, cxn, resultData, selectStmt, snapshotComparisonPageInfo.getFirstTargetSnapshotGUID(),
                                               firstFileName,  "firstCompareTarget", "firstTargetTimeStamp");
    PersistenceUtil.appendCommonSnapshotHeader(context, cxn, resultData, selectStmt, snapshotComparisonPageInfo.getSecondTargetSnapshotGUID(), 
                                               secondFileName, "secondCompareTarget", "secondTargetTimeStamp");
    
    // A null file name means the side is a host, so COW_FIRST_HOST is used. Any non-null name
    // selects COW_FIRST_FILE, and the second side follows the same rule.
    if(firstFileName == null) 
      resultData.put("firstHostOrFileLabel", EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),
                                                                         "COW_FIRST_HOST", null));
    else
      resultData.put("firstHostOrFileLabel", EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(), 
                                                                         "COW_FIRST_FILE", null));
    if(secondFileName == null) 
      resultData.put("secondHostOrFileLabel", EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),
                                                                          "COW_SECOND_HOST", null));
    else
      resultData.put("secondHostOrFileLabel", EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),
                                                                                      "COW_SECOND_FILE", null));
    // The result image paths are added last, so both pages carry them next to the per-row image
    // names set by the table builder.
    SnapshotComparisonUtil.appendComparisonResultImagePathsToFinalResultDataObject(context, resultData);
  
  }

  /**
   * This method encapsulates all Oracle components comparison related steps
   * @return HashMap array with first element containing comparison summary and second element contain results
   */
  private static HashMap[] _getComparisonResult(OracleConnection cxn, String comparisonSetKey,
                                         short compareQueryBindFlag,
                                         String[] compareQueryBindKeyValues,
                                         String[] bindColumnNames,
                                         String[] lhsBindColumnValues,
                                         String[] rhsBindColumnValues
                                         ) throws SQLException, RepositoryOperationException
  {
    // Each call builds a fresh ComparisonObject for the registered set name. One
    // CompareQueryBinds, created with compareQueryBindFlag, is shared by every query named in
    // compareQueryBindKeyValues.
    ComparisonObject co = new ComparisonObject(comparisonSetKey);
    CompareQueryBinds cqb = new CompareQueryBinds(compareQueryBindFlag);
    String lhsBindValue = null;
    String rhsBindValue = null; 
    CompareQueryAttributeBindData attributeBindData = null;
    // Bind column names pair by index with the lhs and rhs value arrays, so both value arrays must
    // be at least as long as bindColumnNames.
    if (bindColumnNames != null)
    {
      for(int i = 0; i < bindColumnNames.length; i++)
      {
        lhsBindValue = lhsBindColumnValues[i];
        rhsBindValue = rhsBindColumnValues[i];
        attributeBindData  = new CompareQueryAttributeBindData(null, true, lhsBindValue, rhsBindValue);
        cqb.putAttributeBindData(bindColumnNames[i], attributeBindData);
        // After each column, the same binds object is attached again to every listed query name.
        // All queries of the set therefore see every bind column added so far.
        for(int j = 0; j < compareQueryBindKeyValues.length; j++)
        {
          co.putCompareQueryBind(compareQueryBindKeyValues[j], cqb);
        }
      }
      
    }
    else
    {
      // With no bind column names, a default snapshot_guid binding without values is used. Both
      // calls in this class supply names, so this branch is not taken by them.
      CompareQueryAttributeBindData defaultCQABD = new CompareQueryAttributeBindData(null, false, null, null, true);
      cqb.putAttributeBindData("snapshot_guid", defaultCQABD);
      for(int j = 0; j < compareQueryBindKeyValues.length; j++)
      {
        co.putCompareQueryBind(compareQueryBindKeyValues[j], cqb);
      }
    }
      
    // The comparisons run on the repository connection. The summary is read first only to collect
    // errors.
    co.doComparisons(cxn);
    HashMap sm = co.getSummary();
    Set collTypes = sm.keySet();
    Iterator collTypeIter = collTypes.iterator();

    // Errors from every collection type's summary are joined, each followed by ";": errors "e1"
    // and "e2" give "e1;e2;".
    StringBuffer errorMsgIfAny = new StringBuffer("");
    while(collTypeIter.hasNext())
    {
      String ct = (String) collTypeIter.next();
      DiffSummary ds = (DiffSummary) sm.get(ct);
      String[] errors = ds.getErrors();
            
      for(int k = 0; k < errors.length; k++)
      {
        errorMsgIfAny.append(errors[k]+";");
      }
     
    }
    
    // Any collected error aborts with a RepositoryOperationException. The calling handler's catch
    // turns it into the comparison error page.
    if(errorMsgIfAny.length() > 0)
    {
      
      throw new RepositoryOperationException(errorMsgIfAny.toString());
    }
       
    // Element 0 holds the summary and element 1 the results map keyed by query name. The handlers
    // in this class read only element 1.
    HashMap[] comparisonResults = new HashMap[2];
    comparisonResults[0] = co.getSummary();
    comparisonResults[1] = co.getResults();
    return comparisonResults;
    
  }
  /**
   * Picks the two column headers. Different target names are used as they are. With equal names,
   * patch set headers append each raw container location in parentheses. Otherwise, different
   * display names are used, and when they are also equal, the raw container locations. For
   * example, targets "hostA" and "hostA" with a patch set and locations "/u01/a" and "/u01/b" give
   * "hostA (/u01/a)" and "hostA (/u01/b)".
   */
  private static String[] getHostLabels(SnapshotComparisonPageInfo snapshotComparisonPageInfo, String firstHostSelectedOracleComponentDisplayName, String secondHostSelectedOracleComponentDisplayName, String firstHostSelectedOracleSoftwareContainerLocation, String secondHostSelectedOracleSoftwareContainerLocation, boolean isPatchSet) {
	    String[] tableHeaders = new String[2];
	    String firstTargetName = snapshotComparisonPageInfo.getFirstTargetName();
	    String secondTargetName = snapshotComparisonPageInfo.getSecondTargetName();
		if (!firstTargetName.equals(secondTargetName)){
			tableHeaders[0] = firstTargetName;
			tableHeaders[1] = secondTargetName;
		} else if (firstTargetName.equals(secondTargetName) && isPatchSet){
			tableHeaders[0] = firstTargetName + " (" + firstHostSelectedOracleSoftwareContainerLocation + ")";
			tableHeaders[1] = secondTargetName + " (" + secondHostSelectedOracleSoftwareContainerLocation + ")";
		}  else if (!firstHostSelectedOracleComponentDisplayName.equals(secondHostSelectedOracleComponentDisplayName) && 
				!isPatchSet){
			tableHeaders[0] = firstHostSelectedOracleComponentDisplayName;
			tableHeaders[1] = secondHostSelectedOracleComponentDisplayName;
		} else {
			tableHeaders[0] = firstHostSelectedOracleSoftwareContainerLocation;
			tableHeaders[1] = secondHostSelectedOracleSoftwareContainerLocation;
		}
		return tableHeaders;
	}
	

  /**
   * This method encapsulates all Oracle components/patches comparison related steps. This is for comparing oracle components which have same name for 2 different
   * hosts
   * @return HashMap array with first element containing comparison summary and second element contain results
   */
  private static HashMap[] _getComparisonResult(OracleConnection cxn, String comparisonSetKey,
                                         short compareQueryBindFlag,
                                         String[] compareQueryBindKeyValues,
                                         String[] bindColumnNames,
                                         String[] lhsBindColumnValues,
                                         String[] rhsBindColumnValues,
                                         boolean[] bindOnlyFlags 
                                         ) throws SQLException, RepositoryOperationException
  {
    // Same flow as the seven-argument overload, but each bind column also gets its flag from
    // bindOnlyFlags as the fifth argument of CompareQueryAttributeBindData. There is no null
    // branch, so bindColumnNames must be non-null and bindOnlyFlags as long as it.
    ComparisonObject co = new ComparisonObject(comparisonSetKey);
    CompareQueryBinds cqb = new CompareQueryBinds(compareQueryBindFlag);
    String lhsBindValue = null;
    String rhsBindValue = null; 
 
    CompareQueryAttributeBindData attributeBindData = null;
    for(int i = 0; i < bindColumnNames.length; i++)
    {
      lhsBindValue = lhsBindColumnValues[i];
      rhsBindValue = rhsBindColumnValues[i];
      attributeBindData  = new CompareQueryAttributeBindData(null, true, lhsBindValue, rhsBindValue,bindOnlyFlags[i]);
      cqb.putAttributeBindData(bindColumnNames[i], attributeBindData);
      // As in the other overload, the shared binds object is attached to every query name after
      // each column is added.
      for(int j = 0; j < compareQueryBindKeyValues.length; j++)
      {
        co.putCompareQueryBind(compareQueryBindKeyValues[j], cqb);
      }
    }
      
      
    // Comparison and error collection match the other overload: any summary error is joined with
    // ";" and thrown before results are returned.
    co.doComparisons(cxn);
    HashMap sm = co.getSummary();
    Set collTypes = sm.keySet();
    Iterator collTypeIter = collTypes.iterator();

    StringBuffer errorMsgIfAny = new StringBuffer("");
    while(collTypeIter.hasNext())
    {
      String ct = (String) collTypeIter.next();
      DiffSummary ds = (DiffSummary) sm.get(ct);
      String[] errors = ds.getErrors();
            
      for(int k = 0; k < errors.length; k++)
      {
        errorMsgIfAny.append(errors[k]+";");
      }
     
    }
    
    if(errorMsgIfAny.length() > 0)
    {
      
      throw new RepositoryOperationException(errorMsgIfAny.toString());
    }
       
    // Element 0 is the summary and element 1 the results; the dependee table reads only element 1.
    HashMap[] comparisonResults = new HashMap[2];
    comparisonResults[0] = co.getSummary();
    comparisonResults[1] = co.getResults();
    return comparisonResults;
    
  }


  // Description of columns for UI table
  private static final String[][] s_oracleSoftwareProductsListColumnInfo = new String[][]
          {
            {"product", TrackResourceBundle.class.getName(), "ORACLE_PRODUCT", "yes"}, 
            {"installedLocation", TrackResourceBundle.class.getName(), "OHOME", "yes"},
            {"installationTime", TrackResourceBundle.class.getName(), "INSTALLTIME", "yes"},
          };
  
  /**
   * This public column layout is shared by the dependee and patch set tables, with data names
   * result, name, lhs and rhs at indices 0 to 3. The lhs and rhs positions must stay in step with
   * the two index constants below.
   */
  public static final String[][] s_oracleComponentsComparisonColumnInfo = new String[][]
         {  {"result", HCResourceBundle.class.getName(), "TABLE_COMPARE_RESULT", "yes"},
            {"name", TrackResourceBundle.class.getName(), "COMPONENT_NAME", "yes"}, 
            {"lhs", HCResourceBundle.class.getName(), "DIFF_FIRST_HOST", "no"}, 
            {"rhs", HCResourceBundle.class.getName(), "DIFF_SECOND_HOST", "no"}, 
         };
  
  /**
   * These are the positions of lhs and rhs in s_oracleComponentsComparisonColumnInfo.
   * setTargetNamesAsColumnHeaders uses them to place the host labels.
   */
  private static int ORACLE_COMPONENTS_DIFF_UI_TABLE_FIRST_HOST_INDEX = 2;
  private static int ORACLE_COMPONENTS_DIFF_UI_TABLE_SECOND_HOST_INDEX = 3;

  /**
   * Result keys under which compareSelectedOracleComponents stores the display name of each
   * selected component.
   */
  private static String FIRST_HOST_ORACLE_COMPONENT_NAME = "firstHostOracleComponentName";
  private static String SECOND_HOST_ORACLE_COMPONENT_NAME = "secondHostOracleComponentName";

  /**
   * Result keys under which compareSelectedOracleComponents stores the installed location (display
   * form) of each selection.
   */
  private static String FIRST_HOST_ORACLE_COMPONENT_LOCATION = "firstHostOracleComponentLocation";
  private static String SECOND_HOST_ORACLE_COMPONENT_LOCATION = "secondHostOracleComponentLocation";

  /**
   * Maps a comparison set name to its ComparisonSet. It is read and written only inside the
   * synchronized registration method, so each name is stored once per class load.
   */
  private static HashMap s_comparisonSets = new HashMap();

}
