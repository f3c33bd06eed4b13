/*
 * Handles three page events that compare vendor software between two host snapshots. The first
 * event runs the same product-list query once for each snapshot GUID. It stores both result tables
 * and their headers in a DictionaryData saved in session, then redirects to the vendorSoftware
 * page. The second event takes the row selected in each of those tables and passes the row indexes
 * as page properties in a redirect to the details page. The third event uses those indexes to read
 * the two selected GUIDs back from the vendorSoftware tables in session, so it depends on the
 * first event having run in the same session. For every component type found on either side, it
 * then runs a registered comparison set and builds a version-difference table plus per-host header
 * beans for components found on only one host.
 */
package oracle.sysman.eml.ecm.track.hc.compare;

import java.sql.SQLException;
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
import oracle.cabo.ui.beans.RawTextBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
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
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.track.compare.SnapshotComparisonPageInfo;
import oracle.sysman.eml.ecm.track.compare.SnapshotComparisonUtil;
import oracle.sysman.eml.ecm.track.hc.HCUIUtil;
import oracle.sysman.eml.ecm.track.util.SqlConstants;
import oracle.sysman.eml.ecm.ui.ColumnInfo;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.ui.KeyedDisplayItem;
import oracle.sysman.eml.ecm.ui.SimpleDataObjectList;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;

/**
 * Holds only static members, so every handler and helper shares the comparison-set cache declared
 * at the bottom of the class.
 */
public class VendorSoftwareComparisonDetailsEventHandler
{
  /**
   * Builds the two product tables and their "installed on" headers, then redirects. Both tables
   * come from one SQL statement, with only the bound snapshot GUID changing between the two runs.
   */
  public static EventResult getVendorProductsForBothHostsBeingCompared(BajaContext context, Page page,
                                                                       PageEvent event)
                                                                        throws Throwable
  {
    EventResult uiEventResult = null;
    Page nextPage = null; 
    
    try
    {
      OracleConnection connection = TrackUtilities.getConnection(context);
  
      SnapshotComparisonPageInfo snapshotComparisonPageInfo = new SnapshotComparisonPageInfo (connection, context, 
                                                                                              page, event);
  
      DictionaryData data = new DictionaryData ();
  
      // The data object is saved under "dataHandlerResult" plus the page name before any table is
      // added to it.
      CommonUtility.setSessionData (context, "dataHandlerResult" + page.getName (), data);
      
      // The list holds the bind values for one query run: one Object array per run. It is cleared
      // before the second run so that only the second GUID is bound.
      ArrayList parameters = new ArrayList (1);
  
      parameters.add (new Object [] {snapshotComparisonPageInfo.getFirstTargetSnapshotGUID ()});
  
      // The bind-position array, the two column-type and size arrays, and the five column names
      // line up by position. Each of those has five entries, while the column info has four, so
      // "hiddenGUID" is fetched but has no column info entry.
      SimpleDataObjectList uiTableForVendorSoftwareProductsOnFirstHost =
        SnapshotComparisonUtil.constructUITableFromQuery (context, connection,
                                                          SqlConstants.getVendorSoftwareProductsListForComparisonPagesStmt,
                                                          new int [] {1}, parameters, 
                                                          new int [] {1, 1, 1, 1, 4},
                                                          new int [] {1024, 1024, 1024, 1024, 0}, 
                                                          s_vendorSoftwareProductsListColumnInfo, false, 
                                                          10, 
                                                          new String [] {"hiddenGUID", "product", "vendorName", "installedLocation",
                                                                         "installationTime"}, true);
                                                           
      data.put ("firstHostVendorSoftwareProductsListTable", uiTableForVendorSoftwareProductsOnFirstHost);
      
      // Without this clear, the list would carry both GUID arrays into the second query.
      parameters.clear (); 
      parameters.add (new Object [] {snapshotComparisonPageInfo.getSecondTargetSnapshotGUID ()});      
      
      SimpleDataObjectList uiTableForVendorSoftwareProductsOnSecondHost =
        SnapshotComparisonUtil.constructUITableFromQuery (context, connection,
                                                          SqlConstants.getVendorSoftwareProductsListForComparisonPagesStmt,
                                                          new int [] {1}, parameters, 
                                                          new int [] {1, 1, 1, 1, 4},
                                                          new int [] {1024, 1024, 1024, 1024, 0}, 
                                                          s_vendorSoftwareProductsListColumnInfo, false, 
                                                          10, 
                                                          new String [] {"hiddenGUID", "product", "vendorName", "installedLocation",
                                                                         "installationTime"}, true);
  
      data.put ("secondHostVendorSoftwareProductsListTable", uiTableForVendorSoftwareProductsOnSecondHost);
      
      // Both headers use the same INSTALLED_ON resource and differ only in the target name passed
      // as its argument.
      String firstHostHeader = EcmUIUtil.getResourceString (context, TrackResourceBundle.class.getName (), 
                                                            "INSTALLED_ON", new String [] {snapshotComparisonPageInfo.getFirstTargetName ()});
      String secondHostHeader = EcmUIUtil.getResourceString (context, TrackResourceBundle.class.getName (), 
                                                             "INSTALLED_ON", new String [] {snapshotComparisonPageInfo.getSecondTargetName ()});
      
      data.put ("firstHostHeader", firstHostHeader);
      data.put ("secondHostHeader", secondHostHeader);
      
      // Target names are added only when non-null, so the destination URL carries no property for
      // a missing name.
      HashMap pageProps = new HashMap ();
      
      if (snapshotComparisonPageInfo.getFirstTargetName () != null)
        pageProps.put ("firstCompareTarget", 
                       snapshotComparisonPageInfo.getFirstTargetName ());

      if (snapshotComparisonPageInfo.getSecondTargetName () != null)
        pageProps.put ("secondCompareTarget", 
                       snapshotComparisonPageInfo.getSecondTargetName ());

      // The page properties go into the URL itself, and the handler's result is a redirect to that
      // URL.
      String nextPageURL = EcmUIUtil.constructURLWithPageProperties 
                             (context, "ecm/track/hc/compare/vendorSoftware", 
                              pageProps, null); 

      nextPage = RedirectUtils.getRedirectPage (nextPageURL);        
    }
    catch (Exception e)
    {
      // The error text comes from the tracking message bundle of the current request, and the
      // error display is linked to the previous page.
      final ResourceBundle rb = EcmUtil.getTrkMsgBundle (context.getServletRequest ()); 
      
      return EcmUtil.displayError (rb.getString ("ERROR_SHOWING_COMPARISON_DETAILS"), 
                                   EcmSessionUtil.getPreviousPage (context, page), e, 
                                   context.getServletRequest ()); 
    }
    
    return new UIEventResult (nextPage);          
  }
  
  /**
   * Reads the selected row index of each product table and forwards it. Those indexes are what let
   * compareSelectedVendorProducts find the same rows again later.
   */
  public static EventResult goToPageForComparingSelectedVendorSoftwareProducts 
                              (BajaContext context, Page page, PageEvent event) 
                                throws Throwable
  {
    EventResult uiEventResult = null;
    Page nextPage = null; 
    
    try
    {
      OracleConnection connection = TrackUtilities.getConnection(context);
  
      SnapshotComparisonPageInfo snapshotComparisonPageInfo = new SnapshotComparisonPageInfo (connection, context, 
                                                                                              page, event);   
  
      HashMap pageProps = new HashMap ();
 
      HashMap eventParams = new HashMap (); 
      
      // The page info writes its own properties into pageProps first; the two index entries are
      // added afterwards.
      snapshotComparisonPageInfo.setPagePropertiesOnDestinationURL (pageProps);
      
      String firstHostSelectedVendorSoftwareGUID = (String) EcmUIUtil.getSelectedTableItemFromSession
                                                      (context, page, event, "firstHostVendorSoftwareProductsListTable", 
                                                       "hiddenGUID");                                                         
  
      String secondHostSelectedVendorSoftwareGUID = (String) EcmUIUtil.getSelectedTableItemFromSession
                                                       (context, page, event, "secondHostVendorSoftwareProductsListTable", 
                                                        "hiddenGUID");
     
      // The index comes from the table's ":selected" event parameter.
      int selectedIndexOfFirstTable = EcmUtil.getEventParameterAsIntWithZeroAsDefault
                                        (event, "firstHostVendorSoftwareProductsListTable:selected");  

      int selectedIndexOfSecondTable = EcmUtil.getEventParameterAsIntWithZeroAsDefault
                                         (event, "secondHostVendorSoftwareProductsListTable:selected");     

      // Indexes are turned into strings by concatenation with "" before being stored as page
      // properties.
      pageProps.put ("firstTargetRelatedTableSelectedIndex", 
                     selectedIndexOfFirstTable + "");
      pageProps.put ("secondTargetRelatedTableSelectedIndex", 
                     selectedIndexOfSecondTable + "");

      // This parameter names the event the destination page receives after the redirect.
      eventParams.put ("event", "compareSelectedVendorSoftware");

      String nextPageURL = EcmUIUtil.constructURLWithPageProperties 
                             (context, "ecm/track/hc/compare/selectedVendorSoftwareComparisonDetails", 
                              pageProps, eventParams); 

      nextPage = RedirectUtils.getRedirectPage (nextPageURL);        
    }
    catch (Exception e)
    {
      final ResourceBundle rb = EcmUtil.getTrkMsgBundle (context.getServletRequest ()); 
      
      return EcmUtil.displayError (rb.getString ("ERROR_SHOWING_COMPARISON_DETAILS"), 
                                   EcmSessionUtil.getPreviousPage (context, page), e, 
                                   context.getServletRequest ()); 
    }
    
    return new UIEventResult (nextPage);          
  }
  
  /**
   * Compares the two selected products one component type at a time and publishes the rendered
   * results in the page's DictionaryData.
   */
  public static EventResult compareSelectedVendorProducts (BajaContext context, Page page, PageEvent event)
    throws Throwable
  {
    EventResult uiEventResult = null;
    Page nextPage = null; 
    
    try
    {
      OracleConnection connection = TrackUtilities.getConnection(context);
  
      SnapshotComparisonPageInfo snapshotComparisonPageInfo = new SnapshotComparisonPageInfo (connection, context, 
                                                                                              page, event);   
  
      // The GUID is looked up in the table stored for the vendorSoftware page, at the row index
      // carried over in the page properties. This keeps working after the redirect because it does
      // not depend on the current event.
      String firstHostSelectedVendorSoftwareGUID = (String) EcmUIUtil.getSelectedTableItemFromSession
                                                      (context, "ecm/track/hc/compare/vendorSoftware", "firstHostVendorSoftwareProductsListTable", 
                                                       "hiddenGUID", snapshotComparisonPageInfo.getFirstTargetRelatedTableSelectedIndex ());
  
      String secondHostSelectedVendorSoftwareGUID = (String) EcmUIUtil.getSelectedTableItemFromSession
                                                       (context, "ecm/track/hc/compare/vendorSoftware", "secondHostVendorSoftwareProductsListTable", 
                                                        "hiddenGUID", snapshotComparisonPageInfo.getSecondTargetRelatedTableSelectedIndex ());
  
      DictionaryData data = new DictionaryData ();
  
      CommonUtility.setSessionData (context, "dataHandlerResult" + page.getName (), data);
      
      // Each row is a component type: element 0 is the type used in queries and set keys, and
      // element 1 is the text placed in the header resource strings.
      String [][] firstHostVendorSoftwareComponentTypes = HCUIUtil.getOSAndVendorSWComponentTypesInCorrectOrder
                                                             (connection, context, SqlConstants.getVendorSoftwareComponentTypesStmt, 
                                                              firstHostSelectedVendorSoftwareGUID);
      
      String [][] secondHostVendorSoftwareComponentTypes = HCUIUtil.getOSAndVendorSWComponentTypesInCorrectOrder
                                                              (connection, context, SqlConstants.getVendorSoftwareComponentTypesStmt, 
                                                               secondHostSelectedVendorSoftwareGUID);
      
      // Using the union means a type present on only one host is still compared, so its components
      // show up as left-only or right-only.
      String [][] vendorSoftwareComponentTypes = HCUIUtil.createUnionOfOSOrVendorComponentTypes 
                                                   (firstHostVendorSoftwareComponentTypes,
                                                    secondHostVendorSoftwareComponentTypes);      

      // Per type, three lists are indexed by the ENTRY_INDEX constants. This method fills only the
      // left-only and right-only slots, with name and value pairs.
      ArrayList [][] diffResultsForWernersStringRendering = new ArrayList [vendorSoftwareComponentTypes.length][3];
      
      StackLayoutBean stackLayoutBean = new StackLayoutBean ();     
      
      for (int i = 0; i < vendorSoftwareComponentTypes.length; i++)
      {
        String type = vendorSoftwareComponentTypes [i][0]; 
        
        SimpleDataObjectList uiTableForVendorSoftwareComponentsWithVersionDifferences = null;

        Vector list = null;
        
        // The flag is computed for every type and written under one key, so the stored value is
        // the one from the last type in the loop.
        boolean patchOrEquivalentVendorSoftwareComponentType = 
          HCUIUtil.isPatchOrEquivalentComponentType (connection, type, 
                                                     SqlConstants.getCountOfVendorSoftwareComponentsWithNonNullVersionStmt,
                                                     firstHostSelectedVendorSoftwareGUID, 
                                                     secondHostSelectedVendorSoftwareGUID);
        
        // Stored as a string ("true" or "false") by concatenation.
        data.put ("isComponentTypePatchOrEquivalentFlag", patchOrEquivalentVendorSoftwareComponentType + "");           
         
        diffResultsForWernersStringRendering [i] = new ArrayList [3]; 
      
        for (int j = 0; j < 3; j++)
          diffResultsForWernersStringRendering [i][j] = new ArrayList ();

        // Each header stays null until the first entry of its kind appears for this type. The
        // rendering code below also uses null to decide whether to build a header at all.
        String headerForComponentsWithDifferentVersions = null;
        String headerForComponentsOnlyOnLHSHost = null;
        String headerForComponentsOnlyOnRHSHost = null;

        // Registration must come first because the ComparisonObject built next looks up its set by
        // this same key string.
        _registerComparisonSetForVendorSoftwareComparison (type);
        
        // The bind flag 1, the single query key ECM$OS_REGISTERED_SW and the bind column
        // vendor_software_guid put the first selected GUID on the left and the second on the
        // right.
        HashMap [] comparisonResults =  _getDefaultComparisonResult (
                                          connection, "selectedVendorSoftwareProductsComparisonSet" + type, 
                                          (short) 1, new String [] {"ECM$OS_REGISTERED_SW"},
                                          "vendor_software_guid",
                                          firstHostSelectedVendorSoftwareGUID,
                                          secondHostSelectedVendorSoftwareGUID);
    
        // Element 1 is the results map. It is keyed by query name and holds a TreeMap from
        // DiffEntry to a list of DiffEntry.
        TreeMap comparisonTreeMap = (TreeMap) comparisonResults [1].get 
                                                 ("ECM$OS_REGISTERED_SW");

        // A null map means no results for that query, and the type adds nothing to the page.
        if (comparisonTreeMap != null)
        {
          Iterator iterator = comparisonTreeMap.keySet ().iterator ();
          
          while (iterator.hasNext ())
          {
            DiffEntry keyOfDiffEntryList = (DiffEntry) iterator.next ();
            
            ArrayList diffEntryList = (ArrayList) comparisonTreeMap.get (keyOfDiffEntryList);
            
            int numOfDiffEntries = diffEntryList.size ();
            
            for (int j = 0; j < numOfDiffEntries; j++)
            {
              ArrayList currentEntry = null;
              
              Object [] componentInfo = null;

              DiffEntry diffEntry = (DiffEntry) diffEntryList.get (j);

              NameValueValue [] keyList = diffEntry.getKeyList ();
              NameValueValue [] diffList = diffEntry.getDiffList ();

              // Only the DIFFERENT, LEFT_ONLY and RIGHT_ONLY operations are handled; any other
              // value is skipped.
              if (diffEntry.getOperation ().equals ("DIFFERENT"))
              {
                // The header key is shared by all types, so it ends up holding the header of the
                // last type that had a version difference.
                if (headerForComponentsWithDifferentVersions == null)
                {
                  headerForComponentsWithDifferentVersions = 
                    EcmUIUtil.getResourceString (context, 
                                                 HCResourceBundle.class.getName (), 
                                                 "TYPE_WITH_DIFFERENT_VERSION", 
                                                 new String [] {vendorSoftwareComponentTypes [i][1]});
                  
                  data.put (HEADER_FOR_VENDOR_SOFTWARE_COMPONENTS_WITH_DIFFERENT_VERSIONS,
                            headerForComponentsWithDifferentVersions);                     
                }
              
                // The table is created lazily, once per type that has a DIFFERENT entry. Its data
                // key is shared across types, so a later type replaces the stored table.
                if (uiTableForVendorSoftwareComponentsWithVersionDifferences == null)
                {
                  list = new Vector ();
                  
                  ColumnInfo columnInfo = ColumnInfo.createColumnInfo
                                            (s_vendorSoftwareComponentsVersionDiffTableColumns);
                  
                  uiTableForVendorSoftwareComponentsWithVersionDifferences =                     
                    new SimpleDataObjectList (list, columnInfo, 10);

                  data.put ("vendorSoftwareComponentsDiffTable", 
                            uiTableForVendorSoftwareComponentsWithVersionDifferences);
                }
              
                // Rows are added to the same Vector that was handed to the table constructor.
                _appendDiffRowForOSOrVendorComponentWithDifferentVersions 
                  (context, keyList, diffList, list);
              }
              else if (diffEntry.getOperation ().equals ("LEFT_ONLY"))
              {
                if (headerForComponentsOnlyOnLHSHost == null)
                {
                  headerForComponentsOnlyOnLHSHost =  
                    EcmUIUtil.getResourceString (context, 
                                                 HCResourceBundle.class.getName (), 
                                                 "TYPE_ONLY_ON_HOST", 
                                                 new String [] {vendorSoftwareComponentTypes [i][1],
                                                                snapshotComparisonPageInfo.getFirstTargetName ()});              
                }
            
                // The array is added to the list before it is filled. Java arrays are references,
                // so the two assignments below still show up in the list.
                currentEntry = diffResultsForWernersStringRendering [i][VENDOR_SOFTWARE_COMPONENT_ONLY_ON_LHS_ENTRY_INDEX];
            
                componentInfo = new Object [2];
            
                currentEntry.add (componentInfo);
            
                // Element 0 is the component name from the key list, or "" if there is no name
                // column.
                componentInfo [0] = _getValueFromNameValueValueArr (keyList, "name", true);          

                // A left-only component has only a left value, taken from the first diff element.
                componentInfo [1] = SnapshotComparisonUtil.getFirstElementLeftValue (diffList);            
              } 
              else if (diffEntry.getOperation ().equals ("RIGHT_ONLY"))
              {
                if (headerForComponentsOnlyOnRHSHost == null)
                {       
                  headerForComponentsOnlyOnRHSHost = 
                    EcmUIUtil.getResourceString (context, 
                                                 HCResourceBundle.class.getName (), 
                                                 "TYPE_ONLY_ON_HOST", new String [] {vendorSoftwareComponentTypes [i][1],
                                                                                     snapshotComparisonPageInfo.getSecondTargetName ()});                                  
                }

                // This mirrors the left-only branch, but uses the RHS slot and the first diff
                // element's right value.
                currentEntry = diffResultsForWernersStringRendering [i][VENDOR_SOFTWARE_COMPONENT_ONLY_ON_RHS_ENTRY_INDEX];
            
                componentInfo = new Object [2];
            
                currentEntry.add (componentInfo);
            
                componentInfo [0] = _getValueFromNameValueValueArr (keyList, "name", true);          

                componentInfo [1] = SnapshotComparisonUtil.getFirstElementRightValue (diffList);      
              }  
            }
          }
        }
        
        String wernersString = null;
        
        HeaderBean headerBean = null;
        RawTextBean rawTextBean = null;
        
        RawTextBean rawTextBeanForComponentsOnlyOnLHSHost = null;
        RawTextBean rawTextBeanForComponentsOnlyOnRHSHost = null;
        
        // A type with both left-only and right-only components gets a header for each host.
        if (headerForComponentsOnlyOnLHSHost != null)
        {
          // The left-only list of name and value arrays is turned into one string and wrapped in a
          // RawTextBean under its header.
          wernersString = HCUIUtil.generateWernersViewString (diffResultsForWernersStringRendering [i][VENDOR_SOFTWARE_COMPONENT_ONLY_ON_LHS_ENTRY_INDEX]);
          
          headerBean = new HeaderBean (headerForComponentsOnlyOnLHSHost);
          
          rawTextBeanForComponentsOnlyOnLHSHost = new RawTextBean (wernersString);
      
          headerBean.addIndexedChild (rawTextBeanForComponentsOnlyOnLHSHost);

          stackLayoutBean.addIndexedChild (headerBean);
        }

        if (headerForComponentsOnlyOnRHSHost != null)
        {
          wernersString = HCUIUtil.generateWernersViewString (diffResultsForWernersStringRendering [i][VENDOR_SOFTWARE_COMPONENT_ONLY_ON_RHS_ENTRY_INDEX]);
           
          headerBean = new HeaderBean (headerForComponentsOnlyOnRHSHost);
          
          rawTextBeanForComponentsOnlyOnRHSHost = new RawTextBean (wernersString);
          
          headerBean.addIndexedChild (rawTextBeanForComponentsOnlyOnRHSHost);

          stackLayoutBean.addIndexedChild (headerBean);
        }
      }
      
      // The stack holds one header per host per type that had components only on that host; a
      // type with only version differences adds nothing here.
      data.put ("marlinBean", stackLayoutBean);
      
      // Unlike the first handler, the names are put even when null. HashMap accepts null values.
      HashMap pageProps = new HashMap ();
      pageProps.put ("firstCompareTarget", 
                     snapshotComparisonPageInfo.getFirstTargetName ());
      pageProps.put ("secondCompareTarget", 
                     snapshotComparisonPageInfo.getSecondTargetName ());
      String nextPageURL = EcmUIUtil.constructURLWithPageProperties 
                             (context, "ecm/track/hc/compare/selectedVendorSoftwareComparisonDetails", 
                              pageProps, null); 

      nextPage = RedirectUtils.getRedirectPage (nextPageURL);         
    }
    catch (Exception e)
    {
      final ResourceBundle rb = EcmUtil.getTrkMsgBundle (context.getServletRequest ()); 
      
      return EcmUtil.displayError (rb.getString ("ERROR_SHOWING_COMPARISON_DETAILS"), 
                                   EcmSessionUtil.getPreviousPage (context, page), e, 
                                   context.getServletRequest ()); 
    }
    
    return new UIEventResult (nextPage);          
  }
  
  //-------------------------------- Helper Methods ------------------------------//
  
  private static void _appendDiffRowForOSOrVendorComponentWithDifferentVersions 
                        (final BajaContext context, final NameValueValue [] keyList,
                         final NameValueValue [] diffList, Vector list)
  {
    Hashtable row = new Hashtable();
    
    row.put ("name", _getValueFromNameValueValueArr (keyList, "name", true));    

    row.put ("lhs", _getValueFromNameValueValueArr (diffList, "version", true));        
    row.put ("rhs", _getValueFromNameValueValueArr (diffList, "version", false));     
    
    KeyedDisplayItem item = new KeyedDisplayItem (row);
    
    list.add (item);            
  }  
  
  /**
   * Scans the array for the first entry whose name matches ignoring case, and returns its left or
   * right value. It returns "" when the array is empty or has no match.
   */
  private static String _getValueFromNameValueValueArr (NameValueValue [] keyList, String columnName,
                                                        boolean lhsValue)
  {
    String result = "";
    
    for (int j = 0; j < keyList.length; j++)
    {
      if (!keyList [j].getName ().equalsIgnoreCase (columnName))
        continue;      
          
      if (lhsValue)
        result = keyList [j].getLeftValue ();
      else
        result = keyList [j].getRightValue ();
        
      break;
    }    
    
    return result;
  }  

  /**
   * Being synchronized static, this method serializes every check and update of s_comparisonSets
   * across requests.
   */
  private static synchronized void _registerComparisonSetForVendorSoftwareComparison (final String vendorSoftwareComponentType)
  {
    // This key must match the one passed to _getDefaultComparisonResult, because that method looks
    // up the registered set by name.
    final String comparisonSetKey = "selectedVendorSoftwareProductsComparisonSet" + vendorSoftwareComponentType;
    
    // Comparison sets are cached per component type in a static map guarded by this synchronized
    // method; a set is built and registered only the first time its type is seen, so later calls
    // reuse the same query text.
    ComparisonSet cs = (ComparisonSet) s_comparisonSets.get (comparisonSetKey);
    
    if (cs != null)
      return;
    
    cs = new ComparisonSet (comparisonSetKey);
    
    // The set goes into the cache only after it is registered, so a failed registration is
    // retried on the next call.
    
    // quotes are doubled so the type stays a single SQL string literal
    final String selectStmt = SqlConstants.getVendorSoftwareComponentsInfoStmt + 
                              " where type = '" +
                              (vendorSoftwareComponentType == null ? null : vendorSoftwareComponentType.replace ("'", "''")) +
                              "'"; 
    
    // The query is named ECM$OS_REGISTERED_SW and lists vendor_software_guid, then name and type,
    // then version. Later code reads "name" from each entry's key list and "version" from its diff
    // list.
    CompareQuery cq = new CompareQuery
                        ("ECM$OS_REGISTERED_SW", 
                         new String [] {"vendor_software_guid"},
                         new String [] {"name", "type"},
                         new String [] {"version"},
                         selectStmt);    
    
    cs.addCompareQuery (cq);    
    
    ComparisonObject.registerComparisonSet (cs);    
    
    s_comparisonSets.put (comparisonSetKey, cs);
  }  

  /**
   * Runs every query named in the key array with one shared bind set, and fails if any summary
   * reports errors. Otherwise it returns the summary at index 0 and the results at index 1.
   */
  private static HashMap [] _getDefaultComparisonResult (OracleConnection connection,
                                                         String comparisonSetKey,
                                                         short compareQueryBindFlag,
                                                         String [] compareQueryBindKeyValues,
                                                         String bindColumnName,
                                                         String lhsSnapshotGUID,                                                         
                                                         String rhsSnapshotGUID)
                                                         throws SQLException, 
                                                                RepositoryOperationException
  {
    ComparisonObject co = new ComparisonObject (comparisonSetKey);      

    CompareQueryBinds cqb = new CompareQueryBinds (compareQueryBindFlag);
                                                
    // The left and right snapshot GUIDs become the bind values for the two sides of the comparison
    // on bindColumnName.
    CompareQueryAttributeBindData snapshotGUID_abd =
      new CompareQueryAttributeBindData (
        null, 
        true,
        lhsSnapshotGUID,  
        rhsSnapshotGUID);
  
    cqb.putAttributeBindData (bindColumnName, snapshotGUID_abd);

    // The same bind object is attached under every query key, so all queries compare the same pair
    // of snapshots.
    for (int i = 0; i < compareQueryBindKeyValues.length; i++)
      co.putCompareQueryBind (compareQueryBindKeyValues [i], cqb);    

    co.doComparisons (connection);
    
    HashMap sm = co.getSummary ();

    Set collTypes = sm.keySet ();
    Iterator collTypeIter = collTypes.iterator ();

    // Errors from all summaries are joined with a trailing ";" after each. For example, errors
    // "e1" and "e2" give "e1;e2;". An empty buffer means success.
    StringBuffer errorMsgIfAny = new StringBuffer ("");

    while (collTypeIter.hasNext ())
    {
      String ct = (String) collTypeIter.next ();
      DiffSummary ds = (DiffSummary) sm.get (ct);
      String [] errors = ds.getErrors ();

      for (int k = 0; k < errors.length; k++)
        errorMsgIfAny.append (errors [k] + ";");
    }
    
    if (errorMsgIfAny.length () > 0)
      throw new RepositoryOperationException (errorMsgIfAny.toString ());

    // getSummary is called a second time here, not reused from sm.
    HashMap [] comparisonResults = new HashMap [2]; 
    
    comparisonResults [0] = co.getSummary ();
    comparisonResults [1] = co.getResults ();
    
    return comparisonResults;
  }  
  
  /**
   * Column info for the two product tables, one entry per shown column: data key, bundle class
   * name, resource key and a "yes" flag. The hiddenGUID field has no entry.
   */
  private static final String [][] s_vendorSoftwareProductsListColumnInfo = 
    {
      {"product", TrackResourceBundle.class.getName (), 
       "ORACLE_PRODUCT", "yes"},
      {"vendorName", HCResourceBundle.class.getName (), 
       "VENDOR_COMPARE_TABLE_VENDOR_COL_HEADER", "yes"},
      {"installedLocation", HCResourceBundle.class.getName (), 
       "VENDOR_COMPONENT.VENDOR_SOFTWARE_LOCATION", "yes"},
      {"installationTime", TrackResourceBundle.class.getName (), 
       "INSTALLTIME", "yes"} 
    };

  /**
   * Column info for the version-difference table, keyed by the row fields built in
   * _appendDiffRowForOSOrVendorComponentWithDifferentVersions. The lhs and rhs columns carry "no"
   * where name carries "yes".
   */
  private static final String [][] s_vendorSoftwareComponentsVersionDiffTableColumns = 
    {
      {"name", HCResourceBundle.class.getName (), 
       "VENDOR_COMPONENT.NAME", "yes"},
      {"lhs", HCResourceBundle.class.getName (), 
       "DIFF_FIRST_HOST", "no"},
      {"rhs", HCResourceBundle.class.getName (), 
        "DIFF_SECOND_HOST", "no"}
    };
  
  /**
   * The DictionaryData key under which the version-difference header is stored.
   */
  private static final String HEADER_FOR_VENDOR_SOFTWARE_COMPONENTS_WITH_DIFFERENT_VERSIONS =
                                "headerForComponentsWithDifferentVersions";

  /**
   * Positions in the second dimension of the per-type diff lists.
   */
  private static final int VENDOR_SOFTWARE_COMPONENT_DIFFERENT_ENTRY_INDEX       = 0; 
  private static final int VENDOR_SOFTWARE_COMPONENT_ONLY_ON_LHS_ENTRY_INDEX     = 1; 
  private static final int VENDOR_SOFTWARE_COMPONENT_ONLY_ON_RHS_ENTRY_INDEX     = 2; 

  /**
   * Cache of registered comparison sets, keyed by "selectedVendorSoftwareProductsComparisonSet"
   * plus the component type. It is read and written only inside the synchronized registration
   * method.
   */
  private static HashMap s_comparisonSets = new HashMap ();  
}
