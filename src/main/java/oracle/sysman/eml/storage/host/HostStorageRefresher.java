package oracle.sysman.eml.storage.host;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.share.util.DebugUtils;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.page.prog.ProgressPageUtils;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.storage.common.StorageUrlUtil;
import oracle.sysman.eml.storage.common.StorageUtil;
import oracle.sysman.eml.storage.resources.StorageResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * This class refreshes host storage assets
 */
public class HostStorageRefresher {

    // constructor
    public HostStorageRefresher(PageInfo pageInfo, ProcessBean processBean )    
        throws SQLException, RepositoryOperationException {
        
        // The process bean is only stored here; refreshHostStorage(request) configures it later
        // and registers this object as its processing object.
        m_processBean = processBean;
        
    HttpServletRequest request = pageInfo.getServletRequest(); 
    
    // get parameters 
    m_target = request.getParameter("target");
    m_type = request.getParameter("type");
    m_ctxType = request.getParameter("ctxType");
    String selTab = request.getParameter("selTab");
    
    // construct return url
    m_returnUrl =  StorageUrlUtil.getURL(request, pageInfo.getPath(),
                                         new String[][]
                                         {
                                             { "target", m_target },
                                             { "type",   m_type },
                                             { "ctxType",   m_ctxType},
                                             { "selTab", selTab}
                                         },
                                         (String[][]) null);

    // get the repository connection
    ServletContext servletContext = pageInfo.getServletContext();
    // The connection is used only for the lookup below and is not kept as a field; the statement
    // and result set opened by that lookup are closed there.
    OracleConnection connection = TrackUtilities.getConnection(servletContext, request);
    
    // Each row holds host, target name, target type and agent URL, as strings in that order; the
    // static refresh method reads them by those positions.
    m_storageRefreshInfo = getStorageRefreshInfo(connection, m_target, m_type);
    
    } // end: constructor
    
    /**
     * Gets the required storage refresh info for the given target
     *
     * @param connection DB
     * @param targetName String the name of the target
     * @param targetType String the type of the target
     * @Exception RepositoryOperationException thrown if it cannot
     *                                          get database connection
     * @return ArrayList rows of host, target name, target type and emd url
     */
    public static ArrayList getStorageRefreshInfo(
                                                  OracleConnection connection, 
                                                  String targetName,
                                                  String targetType)
        throws SQLException, RepositoryOperationException {
        
    ArrayList storageRefreshInfo = null;
    
    OracleCallableStatement stmt = null;
        
    // Parameters 1 and 2 are the IN target name and type, and parameter 3 is the OUT cursor;
    // executeStatement is told these positions and must be changed along with this call text.
    stmt = (OracleCallableStatement)
            connection.prepareCall("begin storage_ui_host_pkg.get_info_for_storage_refresh( ?, ?,  ?); end;");
    /**
     * IN:   targetName, targetType
     * OUT:  STORAGE_REFRESH_INFO 
     */
    Object objects[] = null;
    boolean executed = false;
    try {
    objects = 
        StorageUtil.executeStatement(connection,
                                     stmt, 
                                     new int [] {1, 1},
                                     new Object [] { targetName, targetType },
                                     new int [] {1, 2},
                                     new int [] {6},
                                     new int [] {3},
                                     null);
    executed = true;
    } finally {
        if (!executed) {
            JDBCUtil.close(stmt);
        }
    }

    //get the requested result set and close the statement
    ResultSet storageRefreshInfoRset = (ResultSet) objects[0];
    
    // The cursor is read while the statement is still open, and only then are both closed in the
    // finally block, so the rows are copied before the cursor goes away.
    try {
        storageRefreshInfo = StorageUtil.getResultsFromResultSet(storageRefreshInfoRset, 
                                                                  new int[] {1, 1, 1, 1});
    } 
    finally {
        JDBCUtil.close(stmt);
        JDBCUtil.close(storageRefreshInfoRset);
    }
    // The list is null only if getResultsFromResultSet returns null; the refresh loop tolerates a
    // null list and then runs no collections.
    return storageRefreshInfo; 
}    

    /**
     * User refreshes storage info for the host target
     *
     * Sets up the ProcessBean that runs the refresh step and
     * forwards to the progress page.
     *
     * @param request HttpServletRequest
     *
     * @return PageForward the PageForward of the progress page that
     *         holds the ProcessBean
     * 
     * @throws Exception
     */
    public PageForward refreshHostStorage(HttpServletRequest request) 
                                            throws Exception {
        // Set up the ProcessBean
        m_processBean.setProcessingObject(this);
        m_processBean.setSuccessEventName( "hostRefreshSuccess");
        m_processBean.setErrorEventName( "hostRefreshError");
        // The single step's failure is recorded as an error either way, so the error event is
        // fired once it ends.
        m_processBean.setContinueOnError(true); // tell ProcessingThread to catch exception
        
        // The step name must match the no-argument refreshHostStorage method, which the process
        // bean invokes on the processing object set above.
        m_processBean.addStep(
                              "refreshHostStorage", 
                              EcmUIUtil.getResourceString(request,
                                                          StorageResourceBundle.class.getName(),
                                                         "REFRESH_HOST_STORAGE_STEP_MESSAGE",
                                                          null));
        
        m_processBean.setClientUpdatedStatus(false);        
        
        // Set up the page message strings (from i18n)
        m_processBean.setPageHeader(
                                    EcmUIUtil.getResourceString(request,
                                                                StorageResourceBundle.class.getName(),
                                                                "REFRESH_HOST_STORAGE_PAGE_HEADER",
                                                                null));
        
        m_processBean.setPrimaryMessage(
                                        EcmUIUtil.getResourceString(request,
                                                                    StorageResourceBundle.class.getName(),
                                                                    "REFRESH_HOST_STORAGE_PRIMARY_MESSAGE",
                                                                    new String[] { m_target }));
        
        m_processBean.setSecondaryMessage(
                                          EcmUIUtil.getResourceString(request,
                                                                      StorageResourceBundle.class.getName(),
                                                                      "REFRESH_HOST_STORAGE_SECONDARY_MESSAGE",
                                                                      null));
                
        // set return url
        m_processBean.setReturnURL(m_returnUrl);
        // set selected tabs
        m_processBean.setSelectedGlobalTabOrButton("targets");
        m_processBean.setSelectedGlobalHeader("Hosts");
        
        // The bean is stored on the request before the page forward is built, so the progress page
        // can find it.
        m_processBean.storeData(request);
        
        // Put the ProcessBean inside the PageForward of the ProgressPage
        PageForward pageForward = ProgressPageUtils.getPageForwardForProgressPage(
                                                                                  request, 
                                                                                  m_processBean);
        
        return pageForward;
    } // end: refreshHostStorage(request)    

    /**
     * Performs refresh of storage assets for host target
     *         
     * @throws Exception
     */
    public void refreshHostStorage() 
    throws Exception {
        ArrayList errorsInSteps = null;
        try {
            // m_storageRefreshInfo was loaded once, in the constructor, so this refresh runs
            // against the targets that existed when the page was built.
            errorsInSteps = refreshHostStorage(m_storageRefreshInfo, m_target);
            
            if (errorsInSteps != null) {
                // construct the message that includes all targets that have refresh errors;
                // then store it inside the HostStorageRefreshException.
                m_refreshErrorMessage = constructStorageRefreshErrorMessage(errorsInSteps);
                // The exception is logged by the catch block just below and then rethrown, so the
                // step ends in error; getRefreshErrorMessage() stays null when every collection
                // succeeded.
                throw new HostStorageRefreshException(m_refreshErrorMessage); 
            }
        } catch (Exception e) {
            // Every exception is logged here, including the one thrown above, and passed on so the
            // processing thread records this step as failed.
            s_logger.error("error while refreshing host : " 
                           + m_target + ", collection: " 
                           + HOST_STORAGE_REFRESH_COLLECTION_NAME);
            String exceptionStackTrace = DebugUtils.getStackTraceAsString(e);
            s_logger.error(exceptionStackTrace);            
            throw e;
        }        
    } // end: refreshHostStorage()    

    /**
     * Performs refresh of storage assets for the given targets
     *
     * @param storageRefreshInfo the various target info used for 
     *                           refreshing the storage assets of
     *                           the given targets
     * @param target the target being refreshed
     * @return errorsInSteps a list of {target type, target name} pairs
     *         of the targets whose refresh failed, or null if none failed
     * @throws Exception
     */
    public static ArrayList refreshHostStorage(ArrayList storageRefreshInfo, String target) 
        throws Exception {

        ArrayList errorsInSteps = null;
        
        if (storageRefreshInfo != null) {      
            // Reset before each collection; it is never read, so failures are tracked only through
            // errorsInSteps.
            boolean errorInThisStep = false;
            
            for (int i = 0; i < storageRefreshInfo.size(); i++ ) {                
                Object[] row = (Object[]) storageRefreshInfo.get(i);
                
                // host, target name, target type, emd url
                String hostName = (String) row[0];
                String targetName = (String) row[1];
                String targetType = (String) row[2];                
                String emdUrl = (String) row[3];
                
                // Target types missing from s_collectionNames are skipped with a debug message
                // only, so an unmapped type never shows up as an error.
                String collectionNames[] = 
                    (String[]) s_collectionNames.get(targetType);

                // log a warning and skip the target if no
                // collections exist for the target type; continue 
                // otherwise
                if (collectionNames == null) { 
                    if (s_logger.isDebugEnabled()) {
                        s_logger.debug("WARNING: refresh host storage:  no collections exist for the target type = " 
                                           + targetType + ", target name = " + targetName + " when refreshing " + hostName);
                    }
                    // Skipping here means a target with an unmapped type neither refreshes nor
                    // reports a failure.
                    continue;                                                  
                }

                // run all collections for this target
                for (int j = 0; j < collectionNames.length; j++) {
                
                    String collectionName = collectionNames[j];
                
                    if (s_logger.isDebugEnabled()) {
                        s_logger.debug("refresh info host: " + hostName);                
                        s_logger.debug("refresh info target: " + targetName);
                        s_logger.debug("refresh info type: " + targetType);                                                
                        s_logger.debug("refresh info emdUrl: " + emdUrl);
                        s_logger.debug("refresh info collection: " + collectionName);
                    }
                    
                    // Only CommException is caught per collection, so the remaining collections
                    // and targets still run; any other exception aborts the whole loop.
                    errorInThisStep = false;
                    
                    try {
                        _doRunCollection(
                                         targetName, 
                                         targetType, 
                                         emdUrl, 
                                         collectionName);                       
                    } catch (CommException e) {
                        // The list is created on the first failure, so a null result means that no
                        // collection failed.
                        if (errorsInSteps == null) {
                            errorsInSteps = new ArrayList();
                        }
                        /**
                         * The array list must contain both target type and target 
                         * so that target name based on target type can be retrieved for 
                         * display in the error message page.   
                         */
                        errorsInSteps.add( new String [] {targetType, targetName});  
                    }                
                }                
            }
        }        
        return errorsInSteps;
    }
    
    /**
     * Gets the target.
     * 
     * @return The target
     */
    public String getTarget() {
        return m_target;
    }

    /**
     * Gets the target type.
     * 
     * @return The target type
     */
    public String getTargetType() {
        return m_type;
    }
    
    
    /**
     * Returns the error message for any 
     * host storage refresh errors. 
     *
     * @return m_refreshErrorMessage
     */
    public String getRefreshErrorMessage() { 
        return m_refreshErrorMessage;
    }

    // Helper method to coordinate running the collection
    private static void _doRunCollection(
                                         String targetName, 
                                         String targetType, 
                                         String emdUrl, 
                                         String collectionName)
        throws CommException {
        
        if (s_logger.isDebugEnabled()) {
            s_logger.debug( "Refreshing target = " 
                            + targetName + " type: " + targetType
                            + " emdUrl = " + emdUrl
                            + " collectionName = " + collectionName 
                            + " at " + new Date());
        }
        
        // If no client is created, the collection is silently skipped and the completion message
        // below is still logged.
        EMDClient emdClient = 
            EMDClient.createRemoteEMDClient(emdUrl);
        if ( emdClient != null) {
            MetricQuery metricQuery = 
                new MetricQuery(
                                targetType, 
                                targetName, 
                                collectionName);
            
            // These null checks on freshly constructed objects always pass.
            if (metricQuery != null) {
                Vector collectionItem;
                collectionItem = new Vector();
                collectionItem.addElement(metricQuery);
                if (collectionItem != null) {
                    // Run the metric collection
                    emdClient.collectDefinedColls(collectionItem);
                if (s_logger.isDebugEnabled()) {
                    s_logger.debug("collection of targetType: " 
                                   + targetType 
                                   + ", target: " 
                                   + targetName + " is complete at " 
                                   + new Date());
                }
                }
            }            
        }
        if (s_logger.isDebugEnabled()) {
            s_logger.debug( "Refresh complete for target = " 
                            + targetName + " type: " + targetType
                            + " emdUrl = " + emdUrl
                            + " collectionName = " + collectionName 
                            + " at" + new Date());
        }
    } // end: doRunCollection
    
    /**
     * Constructs the error message for the given list of 
     * targets with refresh errors and displays the target name
     * and not the target type
     *
     * @param errorsInSteps a list of the targets with refresh errors
     * @return a message string that includes the names of targets 
     *         with refresh errors
     */
    public static String constructStorageRefreshErrorMessage(ArrayList errorsInSteps) {
        // The caller passes this list only when it is not null and holds at least one entry; an
        // empty list gives the prefix with no names.
        int numOfTargetsWithRefreshError = errorsInSteps.size();
        
        StringBuffer targetsWithErrorsDuringRefresh = new StringBuffer();
        
        // Only the name at index 1 is shown, so two targets of different types that share a name
        // look the same; for example, names a and b give "a,b".
        for (int i = 0; i < numOfTargetsWithRefreshError; i++) {
            
            String targetInfo[] = (String[])errorsInSteps.get(i);
            /**
             * Display the target name so that 
             * it can be easily identified by the end user
             */
            targetsWithErrorsDuringRefresh.append(targetInfo[1]);                
            
            // append a comma if it is not the last element
            if (i < numOfTargetsWithRefreshError - 1) {
                targetsWithErrorsDuringRefresh.append(",");
            }
        }
        
        // refresh error message
        String errorMessage = "Error in refreshing the following "
            + "target(s): "
            + targetsWithErrorsDuringRefresh.toString();
        return errorMessage;
    } // end: error message
    
    // private member variables    
    // member variable: target name
    private String m_target = null;
    // member variable: target type
    private String m_type = null;
    // member variable: refresh error message
    private String m_refreshErrorMessage;
    // member variable: context type
    private String m_ctxType = null;
    // member variable: various info required for the performing a refresh
    private ArrayList m_storageRefreshInfo = null;
    // member variable: return url 
    private String m_returnUrl = null;
    // the process bean passed in when refreshing
    private ProcessBean m_processBean = null;
    // Logger
    private static final Category s_logger = 
        Category.getInstance(HostStorageRefresher.class);        
    // collection name
    private static final String HOST_STORAGE_REFRESH_COLLECTION_NAME = 
        "host_storage";

    // collection name
    private static final String HOST_DB_STORAGE_REFRESH_COLLECTION_NAME = 
        "oracle_dbconfig";

    // method name for refresh host storage
    private static final String HOST_STORAGE_REFRESH_METHOD_NAME = 
        "refreshHostStorage";
    
    
    // Initialize a one-to-many mapping of target type to collection 
    private static HashMap s_collectionNames = new HashMap();
    
    static {
        // Add entry for Oracle database to collection  
        s_collectionNames.put("oracle_database", 
                              new String[] {
                                  "oracle_dbconfig" });
        
        // Add entry for rac_database to collection  
        s_collectionNames.put("rac_database", 
                              new String[] {
                                  "oracle_racconfig" });
        
        // Add entry for host to collection host_storage 
        s_collectionNames.put("host", 
                              new String[] {
                                  "host_storage" });
        
        // Add entry for OSM instance to collection 
        s_collectionNames.put("osm_instance", 
                              new String[] {
                                  "Database_DiskGroup_Usage",
                                  "DiskGroup_Usage_10_2"});
    }    
} // end class
