package oracle.sysman.eml.ecm.track.hc.compare;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.ui.beans.nav.SubTabBarBean;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.resources.HCResourceBundle;
import oracle.sysman.eml.ecm.resources.TrackResourceBundle;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.SnapshotStaleException;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.track.compare.SnapshotComparisonConstants;
import oracle.sysman.eml.ecm.track.compare.SnapshotComparisonPageInfo;
import oracle.sysman.eml.ecm.track.compare.SnapshotComparisonUtil;
import oracle.sysman.eml.ecm.track.hc.HCUIUtil;
import oracle.sysman.eml.ecm.track.hc.SubTabInfo;
import oracle.sysman.eml.ecm.ui.ColumnInfo;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.ui.KeyedDisplayItem;
import oracle.sysman.eml.ecm.ui.KeyedNumericalComparator;
import oracle.sysman.eml.ecm.ui.SimpleDataObjectList;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

public class OSComparisonDetailsEventHandler
{

    private static final int OS_GENERAL_INFORMATION_UI_TABLE_FIRST_HOST_INDEX = 1;

    private static final int OS_GENERAL_INFORMATION_UI_TABLE_SECOND_HOST_INDEX =2;

    private static final int OS_PROPERTIES_DIFF_UI_TABLE_FIRST_HOST_INDEX = 3;

    private static final int OS_PROPERTIES_DIFF_UI_TABLE_SECOND_HOST_INDEX = 4;

    private static final int OS_COMPARISON_SUMMARY_UI_TABLE_FIRST_HOST_INDEX = 1;

    private static final int OS_COMPARISON_SUMMARY_UI_TABLE_SECOND_HOST_INDEX =2;
    
    private static final int OS_COMPONENTS_DIFF_UI_TABLE_FIRST_HOST_INDEX = 1;

    private static final int OS_COMPONENTS_DIFF_UI_TABLE_SECOND_HOST_INDEX =2;

    private static final String SOURCE = "source";

    private static final String NAME = "name";

    private static final String FILE_SYSTEMS_RESOURCE_NAME = "resource_name";

    private static final String FILE_SYSTEMS_TYPE = "type";

    private static final String FILE_SYSTEMS_MOUNT_LOCATION = "mount_location";

    private static final String FILE_SYSTEMS_MOUNT_OPTIONS = "mount_options";

    
    /**
     * This is an event handler. It shows the details of an OS comparison.
     */
    public static EventResult showOSComparisonDetails(BajaContext context, Page page, PageEvent event) throws Throwable
    {
        // The return EventResult object.
        EventResult uiEventResult = null;
        
        try
        {
            // Create an Oracle database connection.
            OracleConnection connection = TrackUtilities.getConnection(context);
            
            SnapshotComparisonPageInfo snapshotComparisonPageInfo = new SnapshotComparisonPageInfo(connection, context, page, event);
            
            // Get the name of a first target.
            String firstTarget = snapshotComparisonPageInfo.getFirstTargetName();
            
            // Get the name of a second target.
            String secondTarget = snapshotComparisonPageInfo.getSecondTargetName();
            
            // Get the servlet request object.
            HttpServletRequest request = context.getServletRequest();
            
            // If a given target does not exist among the targets of the database or AS configuration type, this method will return
            // an event result object.
            EventResult e = SnapshotComparisonUtil.checkDbAndAsConfigOnTargets(request,
                                                                               firstTarget,
                                                                               secondTarget,
                                                                               page,
                                                                               context);
            
            // A non-null result means one of the targets failed the configuration check. That
            // result is returned as is, and nothing is put into the session.
            if (e != null)
            {
                // If at least a single target does not exist among the targets of the database or AS configuration type, return.
                return e;    
            }
            
            
            // The dictionary data object of the general subtab.
            DictionaryData data = new DictionaryData();
            
            // Put the dictionary data object into session.
            CommonUtility.setSessionData(context, "dataHandlerResult" + page.getName(), data);
                       
            // Append the data common to all OS comparison subtabs.
            _appendDataCommonToAllOSComparisonSubTabs(context, connection, snapshotComparisonPageInfo, data);

            // Add the UI table for the OS comparison summary.
            _appendUITableForOSComparisonSummary(context, connection, snapshotComparisonPageInfo, data);
            
            // Add the UI table for OS general information.
            _appendUITableForOSGeneralInformation(context, connection, snapshotComparisonPageInfo, data);
 
            // Update the page with the comparison of the OS properties.
            _appendUITableForOSPropertiesComparisonResults(context, connection, snapshotComparisonPageInfo, data);

            // The help topic is set only after all data has been added. An earlier failure skips
            // it and goes to the error page.
            OnlineHelp.setHelpTopic(context, page);
        }
        catch (Exception e)
        {
            // Any exception from the steps above, including SQL errors and null or cast failures,
            // ends here and is shown as a single comparison-details error. It links back to the
            // previous page.
            ResourceBundle rb = EcmUtil.getTrkMsgBundle(context.getServletRequest());
            return EcmUtil.displayError(rb.getString("ERROR_SHOWING_COMPARISON_DETAILS"), EcmSessionUtil.getPreviousPage(context, page), e, context.getServletRequest());
        }
   
        // On success null is returned. Only the target check and the error path produce an
        // EventResult.
        return uiEventResult;
    }

    /**
     * This is an event handler. It shows the comparison details of a single OS component type.
     */
    public static EventResult showOSComparisonComponentsSubTabDetails(BajaContext context, Page page, PageEvent event) throws Throwable
    {
        // The return EventResult object.
        EventResult uiEventResult = null;

        try
        {
            // Create an Oracle database connection.
            OracleConnection connection = TrackUtilities.getConnection(context);
            
            SnapshotComparisonPageInfo snapshotComparisonPageInfo = new SnapshotComparisonPageInfo(connection, context, page, event);
            
            // Get the name of a first target.
            String firstTarget = snapshotComparisonPageInfo.getFirstTargetName();
            
            // Get the name of a second target.
            String secondTarget = snapshotComparisonPageInfo.getSecondTargetName();
            
            // Get the servlet request object.
            HttpServletRequest request = context.getServletRequest();
            
            // If a given target does not exist among the targets of the database or AS configuration type, this method will return
            // an event result object.
            EventResult e = SnapshotComparisonUtil.checkDbAndAsConfigOnTargets(request,
                                                                               firstTarget,
                                                                               secondTarget,
                                                                               page,
                                                                               context);
            
            if (e != null)
            {
                // If at least a single target does not exist among the targets of the database or AS configuration type, return.
                return e;    
            }
            
            
            // The dictionary data object of the page.
            DictionaryData data = new DictionaryData();
            
            // Put the dictionary data object into session.
            CommonUtility.setSessionData(context, "dataHandlerResult" + page.getName(), data);
                       
            // Append the data common to all OS comparison subtabs.
            _appendDataCommonToAllOSComparisonSubTabs(context, connection, snapshotComparisonPageInfo, data);
            
            String osComponentType = EcmUtil.getEventParameterString(event, "osComponentType");
            
            // The match is exact and case-sensitive: only "Patch" selects the patch procedure and
            // the shorter row layout. If the event carries no "osComponentType", this call throws
            // and the outer catch shows the error page.
            boolean patchOrEquivalentOSComponentType = osComponentType.equals("Patch");
            
            RAW comparisonGUID = snapshotComparisonPageInfo.getComparisonGUID();
            
            // The resource key is the upper-cased component type, for example "Patch" becomes
            // "PATCH". toUpperCase uses the default locale.
            String nlsizedOSComponentType = EcmUIUtil.getResourceString(context,
                                                                        HCResourceBundle.class.getName(),
                                                                        osComponentType.toUpperCase(),
                                                                        null);
            // List of OS components that are only on the first host. Each array element is an array that has the following 
            // entries:
            // OS Component Name
            // OS Component Version
            ArrayList <String[]> lhsOnlyComponents = new ArrayList<String[]>();
            
            // List of OS components that are only on the second host. Each array element is an array that has the following 
            // entries:
            // OS Component Name
            // OS Component Version
            ArrayList <String[]> rhsOnlyComponents = new ArrayList<String[]>();
            
            // Get an array that has 2 entries. First entry must be obtained using the getResultSet method of the statement, whereas
            // the second entry is the OracleCallableStatement.
            Object[] stmtResult = null;
            
            // An Oracle result set object to obtain the OS components, which are different.
            ResultSet rset = null;

            // An Oracle callable statement.
            OracleCallableStatement stmt = null;
            
            // A Vector of KeyedDisplayItem objects to append to the UI table.
            Vector <KeyedDisplayItem> list = null;
            
            try 
            {
                // If the component type is not a patch or equivalent, call the stored procedure get_os_comp_comparison_dtls
                // with component type. Otherwise, call the stored procedure the get_os_patch_comparison_dtls.
                if (!patchOrEquivalentOSComponentType)
                {
                    // Each of the last three arrays is tied to the placeholders in the call text.
                    // With three "?" marks there are two bound values and one result position.
                    // Adding or removing a placeholder means changing all of them together.
                    stmtResult = 
                        SnapshotComparisonUtil.getResultSetAndStatementFromCallableStatement(connection,
                                                                                             "begin host_config_comparison.get_os_comp_comparison_dtls( ?, ?, ? ); end;",
                                                                                             new Object[] {comparisonGUID, osComponentType},
                                                                                             new int[] {5, 1},
                                                                                             new int[] {1, 2},
                                                                                             new int[] {3});
                }
                else
                {
                    // The patch procedure takes no component type, so it has two placeholders
                    // instead of three and only the comparison GUID is bound.
                    stmtResult = 
                            SnapshotComparisonUtil.getResultSetAndStatementFromCallableStatement(connection,
                                                                                                 "begin host_config_comparison.get_os_patch_comparison_dtls( ?, ? ); end;",
                                                                                                 new Object[] {comparisonGUID},
                                                                                                 new int[] {5},
                                                                                                 new int[] {1},
                                                                                                 new int[] {2});                    
                }
                
                // The first element holds an array whose first entry is the result set. The second
                // element is the statement, which has to be closed together with the result set.
                Object[] results = (Object[]) stmtResult[0];
                
                // Get the result set from the callable statement.
                rset = (ResultSet) results[0];
                
                // Obtain the OracleCallableStatement from the array.
                stmt = (OracleCallableStatement) stmtResult[1];  
                
                // Construct the difference list to append to the UI table, which will be displayed on the page.
                list = new Vector <KeyedDisplayItem> ();
                
                // These are declared outside the loop and only assigned for non-patch types. For
                // patch rows lhsVersion and rhsVersion stay null, so the only-on-one-host entries
                // get a null version. A patch row never reaches the "DIFFERENT" branch with real
                // versions either.
                String rhsVersion = null;
                String lhsVersion = null;
                String versionColName = null;
                String name = null;
                String nameColName = null;
                String result = null;
                
                // Each row has the result, the name column name and the name of the OS component. For types other than
                // patch, it also has the version column name and the versions on the lhs and rhs hosts.
                while (rset.next()) 
                {
                    // The column layout depends on the component type. Every row starts with
                    // result, name column name and name. Only non-patch rows carry three more
                    // columns: version column name, first-host version and second-host version.
                    // Reading them for patch rows would go past the last column.
                    int i = 1;
                    
                    result = rset.getString(i++);
                    
                    nameColName = rset.getString(i++);
                    name = rset.getString(i++);
                    
                    if (!patchOrEquivalentOSComponentType)
                    {
                        versionColName = rset.getString(i++);
                        lhsVersion = rset.getString(i++);
                        rhsVersion = rset.getString(i++);
                    }
                    
                    // Rows are sorted into three places by the result string. "DIFFERENT" goes to
                    // the version table, "LEFT_ONLY" to the first-host list, and every other
                    // value, whatever it is, goes to the second-host list. A new result value from
                    // the procedure would therefore be shown as present only on the second host.
                    if (result.equals("DIFFERENT"))
                    {
                        _appendDiffRowForNonPatchOSComponents(context, name, lhsVersion, rhsVersion, list);    
                    }
                    else if (result.equals("LEFT_ONLY"))
                    {
                        lhsOnlyComponents.add(new String[]{name, lhsVersion});
                    }
                    else
                    {
                        rhsOnlyComponents.add(new String[]{name, rhsVersion});
                    }
                }
            }    
            finally
            {
                // This runs even when the procedure call throws, so stmt and rset may still be
                // null here.
                JDBCUtil.close(stmt, rset);
            }
            
            // The version-difference table and its header exist only for non-patch types. For
            // patches only the two single-host lists are produced.
            if (!patchOrEquivalentOSComponentType)
            {
                ColumnInfo columnInfo = ColumnInfo.createColumnInfo(s_osComponentsVersionDiffTableColumns);
                
                // Create the UI table.
                SimpleDataObjectList uiTable = new SimpleDataObjectList(list, columnInfo, 10);
                
                SnapshotComparisonUtil.setTargetNamesAsColumnHeaders(snapshotComparisonPageInfo.getFirstTargetName(),
                                                                     snapshotComparisonPageInfo.getSecondTargetName(),
                                                                     uiTable.getColumnInfo(),
                                                                     OS_COMPONENTS_DIFF_UI_TABLE_FIRST_HOST_INDEX,
                                                                     OS_COMPONENTS_DIFF_UI_TABLE_SECOND_HOST_INDEX);
                
                data.put("osComponentsWithDifferentVersions", uiTable);
                
                // Sort added diff table
                uiTable.sort("0", true);
    
                data.put(OS_COMPONENTS_WITH_DIFFERENT_VERSIONS_HEADER, EcmUIUtil.getResourceString(context,
                                                                                                   HCResourceBundle.class.getName(),
                                                                                                   "OS_COMPONENTS_WITH_DIFFERENT_VERSIONS_HEADER",
                                                                                                   new String [] {nlsizedOSComponentType}));
            }
            
            // This method will handle the case where there are no components that are only on LHS.
            EcmUIUtil.appendStringToDataObject(context,
                                               HCUIUtil.generateWernersViewString(lhsOnlyComponents),
                                               "onlyOnLHS",
                                               TrackResourceBundle.class.getName(),
                                               "NO_ITEMS_FOUND",
                                               data);

            // This method will handle the case where there are no components that are only on RHS.
            EcmUIUtil.appendStringToDataObject(context,
                                               HCUIUtil.generateWernersViewString(rhsOnlyComponents),
                                               "onlyOnRHS",
                                               TrackResourceBundle.class.getName(),
                                               "NO_ITEMS_FOUND",
                                               data);
            
            // Add an indicator EL. If the value of this EL is boolean true it means that the user has selected a subtab with a comparison,
            // which is either patch or equivalent. If rendering this page, it is easier to set this flag here instead of checking it with "contains" 
            // method in the EL.
            data.put("isComponentTypePatchOrEquivalentFlag", patchOrEquivalentOSComponentType+ "");
                        
            // The header above each single-host list is added only when that list has entries.
            if (lhsOnlyComponents.size()>0)
            {
                // Add the message to be displayed above the UI table that shows the components that are only on LHS.
                data.put(OS_COMPONENTS_ONLY_ON_LHS_HEADER,
                         EcmUIUtil.getResourceString(context,
                                                     HCResourceBundle.class.getName(),
                                                     "OS_COMPONENTS_ONLY_ON_ONE_HOST_HEADER",
                                                     new String [] {nlsizedOSComponentType, snapshotComparisonPageInfo.getFirstTargetName()}));
            }
            
            if (rhsOnlyComponents.size()>0)
            {
                // Add the message to be displayed above the UI table that shows the components that are only on RHS.
                data.put(OS_COMPONENTS_ONLY_ON_RHS_HEADER,
                         EcmUIUtil.getResourceString(context,
                                                     HCResourceBundle.class.getName(),
                                                     "OS_COMPONENTS_ONLY_ON_ONE_HOST_HEADER",
                                                     new String [] {nlsizedOSComponentType, snapshotComparisonPageInfo.getSecondTargetName()}));             
            }
            
            // This checks only the single-host lists. A comparison whose only differences are
            // version differences still leaves out the "no differences" message.
            if (rhsOnlyComponents.size() == 0 && lhsOnlyComponents.size() == 0)
            {
                // There are no components that are only on one of the two targets.
                data.put(NO_DIFFERENCE_FOUND, EcmUIUtil.getResourceString(context,
                                                                          TrackResourceBundle.class.getName(),
                                                                          "NO_DIFFERENCES_FOUND",
                                                                          null));  
            }

            // This must follow _appendDataCommonToAllOSComparisonSubTabs, which creates the subtab
            // bar it updates.
            _setSubTabBarBeanSelectedIndex(event, data);
            
            OnlineHelp.setHelpTopic(context, page);
        }
        catch (Exception e)
        {
            ResourceBundle rb = EcmUtil.getTrkMsgBundle(context.getServletRequest());
            return EcmUtil.displayError(rb.getString("ERROR_SHOWING_COMPARISON_DETAILS"),
                                        EcmSessionUtil.getPreviousPage(context, page),
                                        e,
                                        context.getServletRequest());         
        }
          
        return uiEventResult;   
    }
    
    public static EventResult showOSComparisonFileSystemsDetails(BajaContext context, Page page, PageEvent event) throws Throwable
    {
        // The return EventResult object.
        EventResult uiEventResult = null;

        try
        {
            // Create an Oracle database connection.
            OracleConnection connection = TrackUtilities.getConnection(context);
            
            SnapshotComparisonPageInfo snapshotComparisonPageInfo = new SnapshotComparisonPageInfo(connection, context, page, event);
            
            // Get the name of a first target.
            String firstTarget = snapshotComparisonPageInfo.getFirstTargetName();
            
            // Get the name of a second target.
            String secondTarget = snapshotComparisonPageInfo.getSecondTargetName();
            
            // Get the servlet request object.
            HttpServletRequest request = context.getServletRequest();
            
            // If a given target does not exist among the targets of the database or AS configuration type, this method will return
            // an event result object.
            EventResult e = SnapshotComparisonUtil.checkDbAndAsConfigOnTargets(request,
                                                                               firstTarget,
                                                                               secondTarget,
                                                                               page,
                                                                               context);
            
            if (e != null)
            {
                // If at least a single target does not exist among the targets of the database or AS configuration type, return.
                return e;    
            }
            
            
            // The dictionary data object of the page.
            DictionaryData data = new DictionaryData();
            
            // Put the dictionary data object into session.
            CommonUtility.setSessionData(context, "dataHandlerResult" + page.getName(), data);
            
            // Append the data common to all OS comparison subtabs.
            _appendDataCommonToAllOSComparisonSubTabs(context, connection, snapshotComparisonPageInfo, data);
            
            // Append the UI table for the file system comparison details.
           SnapshotComparisonUtil.appendUITableForReferenceConfigStyleDiffCase(context,
                                                                               connection,
                                                                               snapshotComparisonPageInfo,
                                                                               "begin host_config_comparison.get_fs_comparison_dtls( ?, ? ); end;",
                                                                               25,
                                                                               "osComparisonFileSystemsTable",
                                                                               s_osFileSystemsComparisonDetailsColumns,
                                                                               3,
                                                                               data);
           
           // As on the other subtabs, the selected index comes from the event and defaults to 0.
           _setSubTabBarBeanSelectedIndex(event, data);
           
           OnlineHelp.setHelpTopic(context, page);
        }
        catch (Exception e)
        {
            ResourceBundle rb = EcmUtil.getTrkMsgBundle(context.getServletRequest());
            return EcmUtil.displayError(rb.getString("ERROR_SHOWING_COMPARISON_DETAILS"),
                                        EcmSessionUtil.getPreviousPage(context, page),
                                        e,
                                        context.getServletRequest());         
        }
          
        return uiEventResult;   
    }
    
    private static void _appendDataCommonToAllOSComparisonSubTabs(BajaContext context, OracleConnection connection,
                                                                  SnapshotComparisonPageInfo snapshotComparisonPageInfo, 
                                                                  DictionaryData data) throws SQLException, RepositoryOperationException
    {
        // Appends the data that need to be displayed on all OS subtabs.
        _appendOSSubTabData(context, connection, snapshotComparisonPageInfo, data);
        
        // Append the common header data of the snapshot comparison page.
        SnapshotComparisonUtil.appendSnapshotComparisonCommonPageHeader(context, snapshotComparisonPageInfo, data);
        
        // These come from the page info object, not from a separate database call.
        data.put(LHS_OS, snapshotComparisonPageInfo.getFirstTargetOsSummary());
        data.put(RHS_OS, snapshotComparisonPageInfo.getSecondTargetOsSummary());
    }
    
    private static void _appendOSSubTabData(BajaContext context, OracleConnection connection,
                                            SnapshotComparisonPageInfo snapshotComparisonPageInfo, 
                                            DictionaryData data) throws SQLException, RepositoryOperationException        
    {
        // Get the comparison GUID.
        RAW comparisonGUID = snapshotComparisonPageInfo.getComparisonGUID();
        
        // Obtain the list of OS component types and put it into the correct order for display to the user.
        String[][] osComponentTypesInCorrectOrder = _getOSComponentTypesInCorrectOrder(context, connection, comparisonGUID);
            
        // Obtain the final list of subtabs for the OS comparison page by merging the static subtabs with the subtabs for the OS components.
        String[][] osComparisonDetailsSubTab = HCUIUtil.constructDataForOSPageSubTabs(s_osStaticSubTabs,
                                                                                      osComponentTypesInCorrectOrder,
                                                                                      "ecm/track/hc/compare/osComponents");
            
        // Construct a SubTabInfo object from the 2-dimensional subtab array.
        SubTabInfo subTabInfo = SubTabInfo.createSubTabInfo(osComparisonDetailsSubTab);
   
        // Obtain the number of subtabs.
        int numberOfSubTabs = subTabInfo.getNumberOfSubTabs();
            
        // Set the URL for each subtab.
        for (int i=0; i<numberOfSubTabs; i++)
        {
            // Column 3 of each merged subtab row is the destination page and column 0 the internal
            // name. The static rows in s_osStaticSubTabs follow the same layout.
            String destinationPage = osComparisonDetailsSubTab[i][SUBTAB_DESTINATION_PAGE_NAME_INDEX]; 
            HashMap <String, String> eventParams = new HashMap <String, String> ();    
            String eventName = "showOSComparisonStaticTabDetails";
            eventParams.put("event", eventName);
                
            String finalDestination = snapshotComparisonPageInfo.getPagePathWithPagePropertiesAndEvent(context,
                                                                                                       destinationPage,
                                                                                                       null,
                                                                                                       eventParams);
                
             // Set the page of the subtab.
            if (i>=s_osStaticSubTabs.length)
            {
                // From this point forward, we are dealing with the dynamic subtabs of the OS components subtab.
                eventParams = new HashMap <String, String> ();
                eventName = "showOSComparisonComponentsSubTabDetails";
                eventParams.put("event",                                   eventName);
                eventParams.put("osComponentType", osComparisonDetailsSubTab[i][SUBTAB_INTERNAL_NAME_INDEX]);
                    
                finalDestination = snapshotComparisonPageInfo.getPagePathWithPagePropertiesAndEvent(context,
                                                                                                    destinationPage,
                                                                                                    null,
                                                                                                    eventParams);
            }
                    
            subTabInfo.setSubTabURL(i,                            
                                    finalDestination);
        }
            
        // Create a SubTabBarBean object based on the SubTabInfo object. The selected subtab is set by the calling method.
        SubTabBarBean subTabBarBean = subTabInfo.getSubTabBar(context.getServletRequest());

        // Add a custom variable to store the subtab bean.
        data.put("subTabBarData", subTabBarBean);
    } 
           

    private static void _appendDiffRowForNonPatchOSComponents(BajaContext context,
                                                              String name,
                                                              String lhsVersion,
                                                              String rhsVersion,
                                                              Vector <KeyedDisplayItem> list)

    {
        Hashtable <String, String> row = new Hashtable <String, String>();

        row.put(NAME, name);

        row.put("lhs", lhsVersion);
        // Only name and the two versions are set. This row has no result column, which matches
        // s_osComponentsVersionDiffTableColumns.
        row.put("rhs", rhsVersion);

        KeyedDisplayItem item = new KeyedDisplayItem(row);
        list.add(item);
    }
    
    private static void _appendUITableForOSPropertiesComparisonResults(BajaContext context,
                                                                   OracleConnection connection,
                                                                   SnapshotComparisonPageInfo snapshotComparisonPageInfo,
                                                                   DictionaryData data)
    throws SQLException, RepositoryOperationException
    {
        SimpleDataObjectList uiTableForOsPopertiesDiff = _constructUiTableForOSPropertiesDiffList(context,
                                                                                                  connection, 
                                                                                                  snapshotComparisonPageInfo);
           
        // Indexes 3 and 4 are the "lhs" and "rhs" columns of s_osPropertiesDiffUITableColumns.
        // Their headers are replaced by the two target names.
        SnapshotComparisonUtil.setTargetNamesAsColumnHeaders(snapshotComparisonPageInfo.getFirstTargetName(),
                                                             snapshotComparisonPageInfo.getSecondTargetName(),
                                                             uiTableForOsPopertiesDiff.getColumnInfo(), 
                                                             OS_PROPERTIES_DIFF_UI_TABLE_FIRST_HOST_INDEX,
                                                             OS_PROPERTIES_DIFF_UI_TABLE_SECOND_HOST_INDEX);
            
        // Sort added diff table
        uiTableForOsPopertiesDiff.sort("0", 
                                       true);
             
        // Append the UI table that shows the comparison of the OS properties.
        data.put("osPropertiesDiffTable",
                 uiTableForOsPopertiesDiff);
       
    }
    
    private static void _appendUITableForOSGeneralInformation(BajaContext context,
                                                              OracleConnection connection,
                                                              SnapshotComparisonPageInfo snapshotComparisonPageInfo,
                                                              DictionaryData data)
    throws SQLException, RepositoryOperationException
    {
        SimpleDataObjectList uiTableForOSGeneralInformation = _constructUiTableForOSGeneralInformation(context,
                                                                                            connection,
                                                                                            snapshotComparisonPageInfo);
   
        // Indexes 1 and 2 must point at the first-host and second-host columns of
        // GENERAL_DIFF_UI_TABLE_COLUMNS.
        SnapshotComparisonUtil.setTargetNamesAsColumnHeaders(snapshotComparisonPageInfo.getFirstTargetName(),
                                                             snapshotComparisonPageInfo.getSecondTargetName(),
                                                             uiTableForOSGeneralInformation.getColumnInfo(),
                                                             OS_GENERAL_INFORMATION_UI_TABLE_FIRST_HOST_INDEX, 
                                                             OS_GENERAL_INFORMATION_UI_TABLE_SECOND_HOST_INDEX);
   
                     
        // Sort added diff table
        uiTableForOSGeneralInformation.sort("0", 
                                            true);
        
        data.put("osGeneralInformationTable", uiTableForOSGeneralInformation);
    }
    
    private static void _setSubTabBarBeanSelectedIndex(PageEvent event,
                                                       DictionaryData data)
    {
        // Obtain the subtab bean object that was previously created and added as a data object.
        SubTabBarBean subTabBarBean = 
            (SubTabBarBean) data.selectValue(null,
                                             "subTabBarData");
            
        // This is the selected index to set for the SubTabBarBean object.
        int selectedIndex;
        
        try
        {
           // A missing or unparsable "selectedTabIndex" falls back to 0, so the first subtab is
           // highlighted rather than failing the page.
           selectedIndex = EcmUtil.getEventParameterAsInt(event, "selectedTabIndex");  
        }
        catch (Exception e)
        {
           selectedIndex = 0;     
        }
           
        // Set the selected index of the current subtab.
        subTabBarBean.setSelectedIndex(selectedIndex);
    }
    
    private static void _appendUITableForOSComparisonSummary(BajaContext context, OracleConnection connection,
                                                              SnapshotComparisonPageInfo snapshotComparisonPageInfo, 
                                                              DictionaryData data) throws SQLException, RepositoryOperationException, SnapshotStaleException
    {
        // A stale snapshot can surface from here as SnapshotStaleException. The event handler
        // catches it with every other exception.
        SimpleDataObjectList uiTableForOSComparisonSummary = _constructUiTableForOSComparisonSummary(context, connection, snapshotComparisonPageInfo);
        
        String onlyOnFirstTargetNameString = EcmUIUtil.getResourceString(context, 
                                                                         HCResourceBundle.class.getName(), 
                                                                         "ONLY_ON_HOST",
                                                                         new String [] {snapshotComparisonPageInfo.getFirstTargetName()});
      
        String onlyOnSecondTargetNameString = EcmUIUtil.getResourceString(context, 
                                                                         HCResourceBundle.class.getName(), 
                                                                         "ONLY_ON_HOST",
                                                                         new String [] {snapshotComparisonPageInfo.getSecondTargetName()});
     
        // Here the headers are the "only on host" texts with each target name filled in, not the
        // bare target names.
        SnapshotComparisonUtil.setTargetNamesAsColumnHeaders(onlyOnSecondTargetNameString,
                                                             onlyOnFirstTargetNameString,
                                                             uiTableForOSComparisonSummary.getColumnInfo(),
                                                             OS_COMPARISON_SUMMARY_UI_TABLE_FIRST_HOST_INDEX, 
                                                             OS_COMPARISON_SUMMARY_UI_TABLE_SECOND_HOST_INDEX);
        data.put("osComparisonSummaryTable", uiTableForOSComparisonSummary);
    }
    
    private static SimpleDataObjectList _constructUiTableForOSGeneralInformation(BajaContext context,
                                                                     OracleConnection connection,
                                                                     SnapshotComparisonPageInfo snapshotComparisonPageInfo)
    throws SQLException, RepositoryOperationException
    {
        // A Vector of KeyedDisplayItem objects to append to the UI table that shows the OS general information.
        Vector <KeyedDisplayItem> list = new Vector <KeyedDisplayItem> ();
        
        ColumnInfo columnInfo = ColumnInfo.createColumnInfo(SnapshotComparisonConstants.GENERAL_DIFF_UI_TABLE_COLUMNS);
        
        SimpleDataObjectList uiTableForOSGeneralInformation = new SimpleDataObjectList(list, columnInfo, 10);
        
        // Get the comparison GUID.
        RAW comparisonGUID = snapshotComparisonPageInfo.getComparisonGUID();
          
        // An Oracle result set object to obtain the OS general information.
        ResultSet rset = null;

        // An Oracle callable statement.
        OracleCallableStatement stmt = null;
         
        try
        {
            // This SQL statement gets the OS general information from the database.
            Object[] stmtResult =  
                SnapshotComparisonUtil.getResultSetAndStatementFromCallableStatement(connection,
                                                                                     "begin host_config_comparison.get_os_general_info( ?, ? ); end;",
                                                                                     new Object[] {comparisonGUID},
                                                                                     new int[] {5},
                                                                                     new int[] {1},
                                                                                     new int[] {2}); 
            
                 
            Object[] results = (Object[]) stmtResult[0];
            
            // Get the result set from the callable statement.
            rset = (ResultSet) results[0];
            
            // Obtain the OracleCallableStatement from the array.
            stmt = (OracleCallableStatement) stmtResult[1];  
            
            String result;
            String lhsOSSummary;
            String rhsOSSummary;
            int i;
            
            // Each row has the result and the OS summaries of the lhs and rhs hosts.
            while (rset.next())
            {
                // Rows have three columns in this order: result, first-host summary and
                // second-host summary.
                i = 1;
                result        = rset.getString(i++);
                lhsOSSummary  = rset.getString(i++);
                // The last column is read without incrementing, so i is left at the final column
                // index.
                rhsOSSummary  = rset.getString(i);
                
                Hashtable <String, String> row = new Hashtable <String, String> ();
                
                String rowName = "";
   
                // The returned array holds the display string, the image and the image tooltip at
                // indexes 0, 1 and 2.
                String[] resultInfo = SnapshotComparisonUtil.getComparisonResultDisplayStringAndImage(context,               
                                                                                                      result,
                                                                                                      snapshotComparisonPageInfo.getFirstTargetName(),
                                                                                                      snapshotComparisonPageInfo.getSecondTargetName(),
                                                                                                      false);
                  
                // Add the following data to the row:
                // The display string of the result of the row
                row.put("result", resultInfo[0]);
                
                // The image corresponding to the result of the row
                row.put("resultImage", resultInfo[1]);
                
                // The tooltip corresponding to the result image of the row
                row.put("resultImageToolTip", resultInfo[2]);
                
                // The summary of the OS on the lhs host:
                row.put("lhs",  lhsOSSummary);
                
                // The summary of the OS on the rhs host:
                row.put("rhs",  rhsOSSummary);
                    
                // Add the row to the UI table of differences.
                KeyedDisplayItem item = new KeyedDisplayItem(row);
                list.add(item);  
                
                
            }
        } 
        finally
        {
            JDBCUtil.close(stmt, rset);
        }
        
        return uiTableForOSGeneralInformation;
    }
    
    private static void _setComparatorToNumericForColumns(ColumnInfo columnInfo,
                                                          int [] columnIndexes,
                                                          String [] columnNames)
    {
        // columnNames must be at least as long as columnIndexes. Entries past the index count are
        // ignored.
        for (int i=0; i< columnIndexes.length; i++)
        {
            KeyedNumericalComparator numericComparator = new KeyedNumericalComparator(columnNames[i]);
            columnInfo.setColumnComparator(columnIndexes[i], numericComparator);        
        }
    }

    private static SimpleDataObjectList _constructUiTableForOSComparisonSummary(BajaContext context, OracleConnection connection,
                                                                      SnapshotComparisonPageInfo snapshotComparisonPageInfo) throws SQLException, RepositoryOperationException, SnapshotStaleException
    {
        // A Vector of KeyedDisplayItem objects to append to the UI table that shows the OS comparison summary.
        Vector <KeyedDisplayItem> list = new Vector <KeyedDisplayItem> ();
        
        ColumnInfo columnInfo = ColumnInfo.createColumnInfo( s_osComparisonSummaryUITableColumns);
        
        // The summary cells are stored as strings, so without numeric comparators the columns
        // would sort text-wise, putting "10" before "9". Indexes 0, 1 and 2 must pair position for
        // position with the three internal names below, which in turn match the column order of
        // s_osComparisonSummaryUITableColumns.
        int [] numericColumnIndexes = {0, 1, 2};
        String [] sortColumnInternalNames = {OS_COMPARISON_SUMMARY_DIFFERENT_ENTRY_NAME,
                                             OS_COMPARISON_SUMMARY_NOT_FOUND_ON_LHS_ENTRY_NAME,
                                             OS_COMPARISON_SUMMARY_NOT_FOUND_ON_RHS_ENTRY_NAME};
        
        _setComparatorToNumericForColumns(columnInfo,
                                          numericColumnIndexes,
                                          sortColumnInternalNames);
            
        
        SimpleDataObjectList uiTableForOSComparisonSummary = new SimpleDataObjectList(list, columnInfo, 10);
        
        // Get the comparison GUID.
        RAW comparisonGUID = snapshotComparisonPageInfo.getComparisonGUID();
          
        // An Oracle result set object to obtain the OS comparison summary.
        ResultSet rset = null;

        // An Oracle callable statement.
        OracleCallableStatement stmt = null;
         
        try
        {
            // This SQL statement gets the OS comparison summary from the database.
            Object[] result =  
                SnapshotComparisonUtil.getResultSetAndStatementFromCallableStatement(connection,
                                                                                     "begin host_config_comparison.get_os_comparison_summary( ?, ? ); end;",
                                                                                     new Object[] {comparisonGUID},
                                                                                     new int[] {5},
                                                                                     new int[] {1},
                                                                                     new int[] {2}); 
            
            Object[] results = (Object[]) result[0];
            
            // Get the result set from the callable statement.
            rset = (ResultSet) results[0];
            
            // Obtain the OracleCallableStatement from the array.
            stmt = (OracleCallableStatement) result[1];  
            
            String osComponentTypeRowIndicator;
            String type;
            int differentCount;
            int lhsCount;
            int rhsCount;
            int i;
            
            // The SQL query was executed for the OS comparison summary. Extract the informations about the OS attributes.
            while (rset.next())
            {
                // Rows have five columns in this order: row kind, type name, different count,
                // first-host count and second-host count.
                i = 1;
                osComponentTypeRowIndicator = rset.getString(i++);
                type = rset.getString(i++);
                differentCount = rset.getInt(i++);
                lhsCount       = rset.getInt(i++);
                rhsCount       = rset.getInt(i);
                
                Hashtable <String, String> row = new Hashtable <String, String> ();
                
                String rowName = "";
                
                if (osComponentTypeRowIndicator.equals("NON_OS_COMPONENT_TYPE"))
                {
                    // The lookup is case-insensitive because both the stored key and the type are
                    // lower-cased. A table name missing from the map yields null here. The index
                    // access then throws, which the caller turns into the error page. Index 1 is
                    // the bundle class name and index 0 the message id, the reverse of their order
                    // in the mapping rows.
                    String [] resourceBundleInfo = (String[]) s_osSummaryTableNameToResourceBundleMappingTable.get(type.toLowerCase());
                    
                    rowName = EcmUIUtil.getResourceString(context,
                                                          resourceBundleInfo[1],
                                                          resourceBundleInfo[0],
                                                          null); 
                }
                else if (osComponentTypeRowIndicator.equals("OS_COMPONENT_NON_PATCH_TYPE"))
                {
                    // Non-patch component rows get their label from the type bundle. "(s)" is
                    // appended only when a non-empty label was found.
                    rowName = CommonUtility.getTypeFromBundle(type,
                                                              context.getServletRequest());
                    
                    if (rowName != null && rowName.length()>0)
                    {
                        rowName = rowName+"(s)";    
                    }
                }
                else
                {
                    // Patch as a string.
                    rowName =  EcmUIUtil.getResourceString(context,
                                                           HCResourceBundle.class.getName(),
                                                           "PATCH",
                                                           null);
                }
                
                row.put("columnName", rowName);
                
                row.put("different", differentCount+"");
                
                // The count from the first host is stored under "notFoundInRhs" and the
                // second-host count under "notFoundInLhs". An item counted only on one host is by
                // definition absent from the other. Keep these keys in step with
                // s_osComparisonSummaryUITableColumns and the comparator names.
                row.put("notFoundInRhs", lhsCount+"");
                row.put("notFoundInLhs", rhsCount+"");
                    
                // Add the row to the UI table of differences.
                KeyedDisplayItem item = new KeyedDisplayItem(row);
                list.add(item);
            }
        } 
        finally
        {
            JDBCUtil.close(stmt, rset);
        }
        
        return uiTableForOSComparisonSummary;
    }
    
    private static SimpleDataObjectList _constructUiTableForOSPropertiesDiffList(BajaContext context,
                                                                     OracleConnection connection,
                                                                     SnapshotComparisonPageInfo snapshotComparisonPageInfo)
    throws SQLException, RepositoryOperationException
    {
        // A Vector of KeyedDisplayItem objects to append to the UI table that shows the OS properties comparison.
        Vector <KeyedDisplayItem> list = new Vector <KeyedDisplayItem> ();
        
        ColumnInfo columnInfo = ColumnInfo.createColumnInfo(s_osPropertiesDiffUITableColumns);
        
        SimpleDataObjectList uiTableForOsPopertiesDiff = new SimpleDataObjectList(list, columnInfo, 10);
        
        // Get the comparison GUID.
        RAW comparisonGUID = snapshotComparisonPageInfo.getComparisonGUID();

        // An Oracle callable statement.
        OracleCallableStatement stmt = null;

        // An Oracle result set object to obtain the differences in OS properties.
        ResultSet rset = null;
        
        try
        {
            // Call the get_os_prop_comparison_dtls stored procedure to get the OS properties comparison details.
            Object[] stmtResult =  
                SnapshotComparisonUtil.getResultSetAndStatementFromCallableStatement(connection,
                                                                                     "begin host_config_comparison.get_os_prop_comparison_dtls( ?, ? ); end;",
                                                                                     new Object[] {comparisonGUID},
                                                                                     new int[] {5},
                                                                                     new int[] {1},
                                                                                     new int[] {2});
            
            Object[] results = (Object[]) stmtResult[0];
            
            // Get the result set from the callable statement.
            rset = (ResultSet) results[0];
            
            // Obtain the OracleCallableStatement from the array.
            stmt = (OracleCallableStatement) stmtResult[1];  
                       
            
            // Iterate through the result set of differences in OS properties.
            // Result Name Source LHS   RHS
            String result;
            String name;
            String source;
            String lhs;
            String rhs;
            int i;
            
            while (rset.next())
            {
                // Rows have five columns in this order: result, name, source, first-host value and
                // second-host value.
                i=1;
                result = rset.getString(i++);
                name   = rset.getString(i++);
                source = rset.getString(i++);
                lhs    = rset.getString(i++);
                rhs    = rset.getString(i);

                Hashtable <String, String> row = new Hashtable <String, String> ();
                
                // Add the result, its image and the tooltip of the image to the row.
                SnapshotComparisonUtil.addResultColumnValuesToDiffRow(context,
                                                                      result,
                                                                      snapshotComparisonPageInfo,
                                                                      row);
                
                row.put(SOURCE,  source);
                row.put(NAME,    name);   
                row.put("lhs",  lhs);
                row.put("rhs",  rhs);
                
                KeyedDisplayItem item = new KeyedDisplayItem(row);
                list.add(item);              
            }
        } 
        finally
        {
            JDBCUtil.close(stmt, rset);
        }
        
        return uiTableForOsPopertiesDiff;
    }

    
    /**
     * Gets the OS component types of the comparison in the order in which they are displayed.
     * 
     * The stored procedure get_comparison_property is called with the comparison GUID and the property name OsComponentType.
     */
    private static String [][] _getOSComponentTypesInCorrectOrder(BajaContext context,
                                                                    OracleConnection connection,
                                                                    RAW comparisonGUID) throws SQLException, RepositoryOperationException
    {
        ResultSet            rset          = null;
        OracleCallableStatement stmt       = null;
        // request is only assigned inside the try. If the procedure call throws, the exception
        // leaves the method before the null value could reach getCorrectOrderOfTypes.
        HttpServletRequest   request       = null;
         
        // A table that maps the first result column to the second one.
        Hashtable <String, String> table = null;
        
        try
        {
            // Obtain the result set of the OS component type property of the comparison.
            Object[] result =  
                SnapshotComparisonUtil.getResultSetAndStatementFromCallableStatement(connection,
                                                                                     "begin host_config_comparison.get_comparison_property( ?, ?, ? ); end;",
                                                                                     new Object[] {comparisonGUID, "OsComponentType"},
                                                                                     new int[] {5, 1},
                                                                                     new int[] {1, 2},
                                                                                     new int[] {3});
            
            
            // A servlet request object.
            request = context.getServletRequest();
            
            table   = new Hashtable <String, String> ();
            
            String  key;
            String  value;
            // Same unpacking as in the other callers. Element 0 wraps the result set and element 1
            // is the statement.
            Object[] results = (Object[]) result[0];
            
            // Get the result set from the callable statement.
            rset = (ResultSet) results[0];
            
            // Obtain the OracleCallableStatement from the array.
            stmt = (OracleCallableStatement) result[1];   

 
            while (rset.next())
            {
                key = rset.getString(1);
                value = rset.getString(2);
                
                // Rows are keyed by the first column. A repeated key keeps the value from the last
                // such row, and an empty result gives an empty table.
                table.put(key, value);
            }
            
            
        }
        finally
        {
            JDBCUtil.close(stmt, rset);
        }
             
    
        // Put the OS component types into the display order.
        String [][] osComponentTypesInCorrectOrder = HCUIUtil.getCorrectOrderOfTypes(table,
                                                                                     null,
                                                                                     request);
        
        return osComponentTypesInCorrectOrder;  
    }

    
    
    /**
     * The column keys must match the row keys built by
     * appendUITableForReferenceConfigStyleDiffCase for the file system procedure.
     */
    private static final String[][] s_osFileSystemsComparisonDetailsColumns = 
    {
        new String[] {"result",                         HCResourceBundle.class.getName(), "TABLE_COMPARE_RESULT",         "yes"},
        new String[] {FILE_SYSTEMS_RESOURCE_NAME,       HCResourceBundle.class.getName(), "FILE_SYSTEM.RESOURCE_NAME",    "yes"},
        new String[] {FILE_SYSTEMS_TYPE,                HCResourceBundle.class.getName(), "FILE_SYSTEM.TYPE",             "yes"},
        new String[] {FILE_SYSTEMS_MOUNT_LOCATION,      HCResourceBundle.class.getName(), "FILE_SYSTEM.MOUNT_LOCATION",   "yes"},
        new String[] {FILE_SYSTEMS_MOUNT_OPTIONS,       HCResourceBundle.class.getName(), "FILE_SYSTEM.MOUNT_OPTIONS",    "yes"}
    };
    
    /**
     * Column keys must match the keys put into each row: "result", SOURCE, NAME, "lhs" and "rhs".
     * The fourth entry decides whether a column can be sorted, so the two host columns cannot.
     */
    private static final String[][] s_osPropertiesDiffUITableColumns = new String[][]
	{
        new String[] {"result",                                    HCResourceBundle.class.getName(), "TABLE_COMPARE_RESULT",         "yes"},
        new String[] {SOURCE,                                      HCResourceBundle.class.getName(), "OS_PROPERTY.SOURCE",             "yes"},
        new String[] {NAME,                                        HCResourceBundle.class.getName(), "OS_PROPERTY.NAME",               "yes"},
        new String[] {"lhs",                                       HCResourceBundle.class.getName(), "DIFF_FIRST_HOST",                "no"},
        new String[] {"rhs",                                       HCResourceBundle.class.getName(), "DIFF_SECOND_HOST",               "no"}	
	};
    
    private static final String OS_COMPARISON_SUMMARY_DIFFERENT_ENTRY_NAME = "different";
    
    private static final String OS_COMPARISON_SUMMARY_NOT_FOUND_ON_LHS_ENTRY_NAME = "notFoundInLhs";
    
    private static final String OS_COMPARISON_SUMMARY_NOT_FOUND_ON_RHS_ENTRY_NAME = "notFoundInRhs";
    
    /**
     * The order here fixes the column indexes 0 to 2 used for the numeric comparators and for the
     * host header indexes 1 and 2.
     */
    private static final String[][] s_osComparisonSummaryUITableColumns = new String[][]
    {
        new String[] {OS_COMPARISON_SUMMARY_DIFFERENT_ENTRY_NAME,           HCResourceBundle.class.getName(), "DIFFERENT",              "yes"},
        new String[] {OS_COMPARISON_SUMMARY_NOT_FOUND_ON_LHS_ENTRY_NAME,   HCResourceBundle.class.getName(), "DIFF_FIRST_HOST",       "no"},         
        new String[] {OS_COMPARISON_SUMMARY_NOT_FOUND_ON_RHS_ENTRY_NAME,   HCResourceBundle.class.getName(), "DIFF_SECOND_HOST",      "no"}
    };

    private static final String GENERAL_SUBTAB_INTERNAL_NAME = "GENERAL";
    
    private static final String FILE_SYSTEM_SUBTAB_INTERNAL_NAME = "FILE_SYSTEMS";
    
    private static final String PATCH_SUBTAB_INTERNAL_NAME = "PATCH";
    
    private static final int SUBTAB_DESTINATION_PAGE_NAME_INDEX = 3;
    
    private static final int SUBTAB_INTERNAL_NAME_INDEX = 0;
    
    private static final int OS_COMPARISON_SUMMARY_DIFFERENT_ENTRY_INDEX = 0;

    private static final int OS_COMPARISON_SUMMARY_ONLY_ON_LHS_ENTRY_INDEX = 1;

    private static final int OS_COMPARISON_SUMMARY_ONLY_ON_RHS_ENTRY_INDEX = 2;
    
    // The static OS comparison subtabs to add besides the dynamic subtabs containing the OS component types.
    private static final String[][] s_osStaticSubTabs = new String[][]
    {
        new String[] {GENERAL_SUBTAB_INTERNAL_NAME, HCResourceBundle.class.getName(), "HC_OS_GENERAL_SUBTAB", "ecm/track/hc/compare/osGeneral"},
        new String[] {FILE_SYSTEM_SUBTAB_INTERNAL_NAME, HCResourceBundle.class.getName(), "HC_FILE_SYSTEM_SUBTAB", "ecm/track/hc/compare/osFileSystems"}
    };
  
    
    private static final String NO_DIFFERENCE_FOUND = "noDifferenceFound";
    
    private static final String OS_COMPONENTS_ONLY_ON_LHS_HEADER = "osComponentsOnlyOnLHS";
    
    private static final String OS_COMPONENTS_ONLY_ON_RHS_HEADER = "osComponentsOnlyOnRHS";
    
    private static final String OS_COMPONENTS_WITH_DIFFERENT_VERSIONS_HEADER = "osComponentsWithDifferentVersionsHeader";
    
    /**
     * Index 0 is the name used for sorting. Indexes 1 and 2 receive the target names as headers.
     */
    private static final String[][] s_osComponentsVersionDiffTableColumns = new String[][]
    {
        new String[] {NAME,                                     HCResourceBundle.class.getName(), "OS_COMPONENT.NAME",              "yes"},
        new String[] {"lhs",                                    HCResourceBundle.class.getName(), "DIFF_FIRST_HOST",                "no"},
        new String[] {"rhs",                                    HCResourceBundle.class.getName(), "DIFF_SECOND_HOST",               "no"} 
    };
    
    private static final String LHS_OS = "lhsOS";
    
    private static final String RHS_OS = "rhsOS";
    
    
  /**
   * The keys are the lower-cased table names filled in by the static block below. Lookups must
   * lower-case their key to match.
   */
  private static HashMap <String, String[]> s_osSummaryTableNameToResourceBundleMappingTable = new HashMap <String, String[]> ();
    
    // A table to map the HC OS table names, such as ECM$OS_PROPERTIES, to the corresponding message ids and resource bundle files.
    private static String[][] s_osSummaryTableNameToResourceBundleMapping = new String[][] 
   {
        new String[]{"ECM$OS_PROPERTIES", "OS_PROPERTIES", HCResourceBundle.class.getName()},
        new String[]{"ECM$FS_MOUNT_DETAILS", "FILE_SYSTEM", HCResourceBundle.class.getName()}
    };
    
    /**
     * This block must stay below both mapping fields. Static initializers run in textual order, so
     * moving it above them would hand null to the copy. The keys are stored lower-cased, which is
     * why the summary lookup lower-cases the table name before calling get.
     */
    static
    {
        SnapshotComparisonUtil.putEntriesIntoHashMapUsingLowerCaseKey(s_osSummaryTableNameToResourceBundleMappingTable,
                                                                       s_osSummaryTableNameToResourceBundleMapping);
    }

} // end class OSComparisonDetailsEventHandler
