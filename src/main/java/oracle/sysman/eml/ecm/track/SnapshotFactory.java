package oracle.sysman.eml.ecm.track;

import java.io.File;
import java.io.InputStream;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.comm.ecm.trk.SnapshotTypeInterface;
import oracle.sysman.comm.ecm.trk.UnsupportedVersionException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.VersionUtil;
import oracle.sysman.eml.ecm.resources.TrackResourceBundle;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;

import org.apache.log4j.Category;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class SnapshotFactory {
  private static final Category s_log = Category.getInstance(SnapshotFactory.class.getName());
  
  /**
   * Name of the metric that asks an agent to collect a snapshot.
   */
  private static final String COLLECT_SNAPSHOT_METRIC = "collectSnapshot";
  
  /**
   * Timeout for a snapshot collection request.
   */
  private static final int COLLECT_SNAPSHOT_TIMEOUT = 3600;
  
  /**
   * Job type under which submitSnapshotCollectionJob files its jobs with the job system.
   */
  private static final String SNAPSHOT_COLLECTION_JOB_TYPE = "ConfigurationCollection";
  
  /**
   * Lifetime of saved file snapshots in seconds: 12 * 3600 = 43200.
   */
  private static final int DEFAULT_FILE_TIMEOUT = 43200; // 12 hours
  
  /**
   * Session attribute key for the FileCleaner; registerSessionFileCleaner uses it to allow at most
   * one cleaner per session.
   */
  public static final String SESSION_CLEANER = "ECM_CHANGE_TRACKING_SESSION_CLEANER";
  
/**
 * Validates the refresh inputs in a fixed order: connection, then target name, then target type.
 * Only the first missing value is reported, and nothing is returned on success.
 */
private static void checkRefreshArguments(OracleConnection connection, String targetName, String targetType) throws RepositoryOperationException {

  if (connection == null) {
    throw new RepositoryOperationException(
        "Repository Connection missing.",
        TrackResourceBundle.class.getName(), "REP_CONN_MISSING", 
        null, null);

  }
  
  if (targetName == null) {
    // The request is passed as null, so the message is resolved without a request.
    String msg = EcmUIUtil.getResourceString((HttpServletRequest)null, TrackResourceBundle.class.getName(),
                                             "UNKNOWN_TARGET_NAME", null);
        String[] args = {msg};
        throw new RepositoryOperationException(
           "Cannot get requested information: target name missing",
           TrackResourceBundle.class.getName(), "CANNOT_GET_REQUESTEDINFO", 
            args, null);
    
  }
  
  if (targetType == null) {
    String msg = EcmUIUtil.getResourceString((HttpServletRequest)null, TrackResourceBundle.class.getName(),
                                              "UNKNOWN_TARGET_TYPE", null);
        String[] args = {msg};
      throw new RepositoryOperationException(
        "Cannot get requested information: target type missing",
        TrackResourceBundle.class.getName(), "CANNOT_GET_REQUESTEDINFO", 
        args, null);
  }
  
} // end checkRefreshArguments

/**
 * Tells the EMD that is managing targetName, to recollect its configuration snapshot.
 *   
 * @param targetName Managed target name.
 * @param targetType Type of managed target.
 * @param connection Connection to the Repository.
 *
 * @exception  RepositoryOperationException  Thrown if there were problems getting needed information from the Repository.
 * @exception  RemoteAccessException Thrown if there were any problems occurred while connecting to the target EMD.
 */ 
public static void refreshHostConfig(String targetName, String targetType, OracleConnection connection) throws RepositoryOperationException,
                                                                                             RemoteAccessException  {

   checkRefreshArguments(connection, targetName, targetType);
 
   // getTargetInfo never returns null; it throws instead. By this point there is at least one
   // query result to read.
   ArrayList targetInfo = getTargetInfo(connection, targetName, targetType);

   String emdURL = null;
   if (targetInfo != null) {
     // The EMD URL is column 0 of the first row; any further rows are ignored.
     emdURL =(String) (((Object[])targetInfo.get(0))[0]);  
   }
   
    
   // The client is built from the URL stored for the target in the repository, so a stale URL
   // there points the collection at the wrong agent.
   EMDClient client = EMDClient.createRemoteEMDClient(emdURL);

   // Always requests the "Inventory" collection, whatever target type is passed.
   TrackUtilities.doCollection(client,targetName, targetType, "Inventory");
  
} // end refreshHostConfig()


/**
 * Tells the EMD that is managing targetName, to recollect the host config for that host.  
 *   
 * @param targetName Managed target name.
 * @param targetType Type of managed target.
 * @param context Servlet context where the action takes place.
 * @param request Servlet request where the action takes place.
 *
 * @exception  RepositoryOperationException  Thrown if there were problems getting needed information from the Repository.
 * @exception  RemoteAccessException Thrown if there were any problems occurred while connecting to the target EMD.
 */ 
public static void refreshHostConfig(String targetName, String targetType, ServletContext context, HttpServletRequest request) throws RemoteAccessException, RepositoryOperationException{
  // Resolves a repository connection from the servlet context and request, then delegates to the
  // connection-based overload.
  refreshHostConfig(targetName, targetType, TrackUtilities.getConnection(context, request));
}


/**
 * Returns an ArrayList that contains Object arrays. These Object arrays corespond to the rows of the query below.
 * The first element of an Object array contains the EMD URL of the target.
 *
 * @param connection Connection to the Repository.
 * @param targetName Managed target name.
 * @param targetType Type of managed target.

 * @return The query rows holding the EMD URL.
 *
 * @exception  RepositoryOperationException  Thrown if there were problems getting needed information from the Repository.
 */ 
public static ArrayList getTargetInfo(OracleConnection connection, String targetName, String targetType)
	throws RepositoryOperationException {

    // Initialize the variables.
    ArrayList targetInfo = null;
    // One parameter set holding one row of binds. The statement runs once with both values.
    ArrayList params = new ArrayList(1);


    // Bind values must follow the placeholder order: target_name first, then target_type.
    params.add(new Object[]{targetName, targetType});
    
    
    try {
        // Both binds use type code 1 (string). One string column is returned, with a
        // 2000-character limit on emd_url.
        targetInfo =
            TrackUtilities.executePreparedStatement(connection,
                                                    "SELECT emd_url " + "FROM MGMT_TARGETS " +
                                                    "WHERE target_name = ? " + "AND target_type = ? ",
                                                    new int[]{
                                                        1, 1},
                                                    params, new int[]{
                                                        1}, 
                                                    new int[]{2000}, false);
    } catch (SQLException e) {
       
        // SQL failures are rethrown as repository errors that carry only the message text; the
        // original exception is not passed as a cause.
        String[] args = {e.getMessage()};
        throw new RepositoryOperationException(
            "Cannot get requested target information", 
            TrackResourceBundle.class.getName(),
            "CANNOT_GET_TARGET_INFO", 
            args, null);

    } catch (RepositoryOperationException e) {
                
        // Wraps the lower-level repository error the same way, so callers see the single
        // CANNOT_GET_TARGET_INFO key for both failure kinds.
        String[] args = {e.getMessage()};
        throw new RepositoryOperationException(
            "Cannot get requested target information", 
            TrackResourceBundle.class.getName(),
            "CANNOT_GET_TARGET_INFO", 
            args, null);
    }

    // A null result means no row matched the name/type pair. It is reported as a capture failure,
    // not as a lookup failure.
    if (targetInfo == null) {

        String msg = 
            EcmUIUtil.getResourceString((HttpServletRequest)null, TrackResourceBundle.class.getName(),
                                        "NO_TARGET_INFO_IN_REPOS", null);
        String[] args = {msg};
        throw new RepositoryOperationException("Cannot capture snapshot", 
                                               TrackResourceBundle.class.getName(),
                                               "CANNOT_CAPTURE_SNAP", 
                                               args, null);
    }

    return targetInfo;
} // end getTargetInfo()


/**
 * Returns target display name and type given the target name and target type of a managed target.
 *
 * @param connection Connection to the Repository.
 * @param targetName Managed target name.
 * @param targetType Type of managed target.
 * 
 * @return A String array containing the display target name in its 0th position and the display target type in its 1st 
           position.
 *
 * @exception  RepositoryOperationException  Thrown if there were problems getting needed information from the Repository
 *                                           or if there is no such target in the Repository.
 */ 
static String[] getDisplayTargetInfo(OracleConnection connection, String targetName, String targetType)
	throws RepositoryOperationException {

    // Initialize the variables.
    ArrayList result = null;
    // Same bind layout as getTargetInfo: one row holding the name, then the type.
    ArrayList params = new ArrayList(1);
    String[] displayTargetInfo = null;


    params.add(new Object[]{targetName, targetType});
    
    try 
    {
        // The two string columns are limited to 256 (display_name) and 128 (type_display_name)
        // characters.
        result =
            TrackUtilities.executePreparedStatement(connection,
                                                    "SELECT display_name, type_display_name FROM MGMT_TARGETS " +
                                                    "WHERE target_name = ? " + "AND target_type = ? ",
                                                    new int[]{
                                                        1, 1},
                                                    params, new int[]{
                                                        1, 1},                                                        
                                                    new int[]{
                                                        256,
                                                        128},
                                                    false);
    
    } 
    catch (SQLException e) 
    {
        String[] args = {e.getMessage()};
        throw new RepositoryOperationException(
            "Cannot get requested target information for target " + targetName + " of type " + targetType, 
            TrackResourceBundle.class.getName(),
            "CANNOT_GET_TARGET_INFO", 
            args, null);
    } 
    catch (RepositoryOperationException e) 
    {
        String[] args = {e.getMessage()};
        throw new RepositoryOperationException(
            "Cannot get requested target information for target " + targetName + " of type " + targetType, 
            TrackResourceBundle.class.getName(),
            "CANNOT_GET_TARGET_INFO", 
            args, null);
    }
    
    // Null means the target is not in the repository; this is the error case named in the javadoc.
    if (result == null) 
    {
        String msg = EcmUIUtil.getResourceString((HttpServletRequest)null, TrackResourceBundle.class.getName(),
                        "NO_TARGET_INFO_IN_REPOS", null);
        String[] args = {msg};
        throw new RepositoryOperationException(
            "Cannot get requested target information for target " + targetName + " of type " + targetType, 
            TrackResourceBundle.class.getName(),
            "CANNOT_GET_TARGET_INFO", 
            args,null);
    }
    
    // Only the first matching row is used.
    Object[] resultRow = (Object[]) result.get(0);
    displayTargetInfo = new String[2];
    displayTargetInfo[0] = (String)resultRow[0];
    displayTargetInfo[1] = (String)resultRow[1];
    
    return displayTargetInfo;
    
} // end getDisplayTargetInfo()
 

/**
 * Creates a snapshot from an XML file.
 *
 * @param filename File containing an XML representation of a configuration snapshot.
 *
 * @return The newly created snapshot.
 *
 * @exception  SAXException  Thrown if any parsing errors occur.
 */
public static Snapshot importSnapshotFrom(String filename) throws SAXException {

  // All input from the provided file is parsed by the snapshot's parser.
  return importSnapshotFrom(new File(filename));

} // end importSnapshotFrom(String)

/**
 * Creates a snapshot from an XML file.
 *
 * @param xmlFile File containing an XML representation of a configuration snapshot.
 *
 * @return The newly created snapshot.
 *
 * @exception  SAXException  Thrown if any parsing errors occur.
 */
public static Snapshot importSnapshotFrom(File xmlFile) throws SAXException {

  // true selects file parsing in importSnapshot.
  return importSnapshot(xmlFile, true);

} // end importSnapshotFrom(File)

/**
 * Creates a snapshot from an InputStream with the contents of an
 * XML file.
 *
 * @param inputStream InputStream with the contents of an  XML file
 *          containing the details of a configuration snapshot.
 *
 * @return The newly created snapshot.
 *
 * @exception  SAXException  Thrown if any parsing errors occur.
 */
public static Snapshot importSnapshotFrom(InputStream inputStream) throws SAXException {

  // false selects stream parsing; the stream is handed over as is, and this method does not close
  // it.
  return importSnapshot(inputStream, false);
  
} // end importSnapshotFrom(InputStream)


/**
 * Creates a snapshot from either a File containing an XML file 
 * representation of a configuration snapshot or from an open InputStream with 
 * the contents of an XML file as input to the process.
 * The type of the input determines which one of the two above will become input.
 * This method is called only from importSnapshotFrom() methods and it is given
 * the above methods' parameters.
 *
 * @param fileOrInputStream If isFile is set to 'true', this represents File 
 * containing the XML representation of the configuration snapshot. If
 * isFile is set to 'false', it represents an opened InputStream with the contents 
 * of the XML file containing the details of the configuration snapshot.
 * @param isFile Set to 'true' if the parsing should take place from a File, 
 * and set to 'false' if the input given to the parser is InputStream.
 *
 * @return The newly created snapshot.
 *
 * @exception  SAXException  Thrown if any parsing errors occur.
 */
private static Snapshot importSnapshot(Object fileOrInputStream, boolean isFile) throws SAXException {

  // All input from the provided file is parsed by the snapshot's parser.
  SnapshotXMLHandler handler = new SnapshotXMLHandler();
  
  // The cast in each branch matches the isFile flag. A mismatched flag would throw
  // ClassCastException rather than a SAX error.
  try{
    //Pass either a file or an input stream to the corresponding parsing method
    if (isFile){
      XMLUtilities.parseXMLFile((File)fileOrInputStream, handler);
    }
    else{
      XMLUtilities.parseInputStream((InputStream)fileOrInputStream, handler);
    }
    
  }
  catch(SAXParseException e){
    // A null message becomes "" so that the word "null" is not appended after the prefix.
    String oldMessage = (e.getMessage() == null) ? "" : e.getMessage();
    // SAXParseException is caught before SAXException because it is a subclass; swapping the order
    // would lose the line and column details. The rethrow keeps the public id, system id, position
    // and the original exception.
    throw new SAXParseException(getErrorMessagePrefix(handler.getSnapshot(), "Parsing") +
                                oldMessage,
                                e.getPublicId(), e.getSystemId(), e.getLineNumber(), 
                                e.getColumnNumber(), e );
  }
  catch(SAXException e){
    String oldMessage = (e.getMessage() == null) ? "" : e.getMessage();
    // The prefix uses whatever the handler had built before failing, so it can name the target
    // when enough was parsed.
    throw new SAXException(getErrorMessagePrefix(handler.getSnapshot(), "Parsing") +
                           oldMessage,
                           e);
  }
  
  // May be partly filled, depending on how the handler reacts to the input; only parse errors are
  // turned into exceptions here.
  Snapshot snapshot = handler.getSnapshot();
  
  return snapshot;
  
} // end importSnapshot()


/**
 * Given an input stream contaning a configuration file, this method 
 * first reads it into a snapshot in memory, and then captures it into 
 * the Repository, and returns its new GUID.
 *
 *
 * @param request ServletRequest used for getting the username.
 *
 * @param inputStream Input stream containing the contents of an XML file with
 * a configuration snapshot.
 *
 * @param filename Name that this snapshot should get before it get saved into the repository.
 *
 * @param sessionId Session ID for the file data that is loaded and for the applet session.
 * The data that is loaded is related to the applet that is currently running in the client browser.
 *
 * @param connection Connection to the Repository.
 *
 * @return A new RAW GUID of the snapshot.
 *
 *
 * @exception  SAXException  Thrown if any parsing errors occur.
 * @exception  RepositoryOperationException Thrown if there were problems during capturing of the snapshot in the Repository.
 * @exception  IllegalArgumentException Thrown if any of the arguments except the request is null.
 */
public static RAW loadSnapshot(HttpServletRequest request, InputStream inputStream, String filename, RAW sessionId, OracleConnection connection)
  throws SAXException, RepositoryOperationException {
   
    // Argument check.
    if (inputStream == null || filename == null || sessionId == null || connection == null) {
        //log an internal error here, because we really shouldn't get here.
        s_log.error("ECM: Internal Error: could not load configuration file due to one of the following " +
                          "being null: " + 
                          "inputStream = {" + inputStream + "}; " +
                          "filename = {" + filename + "}; " +
                          "sessionId = {" + sessionId + "}; " +
                          "connection = {" + connection + "}. ");
        // The request is not used to localise this message.
        String errMsg = 
        EcmUIUtil.getResourceString((HttpServletRequest)null, TrackResourceBundle.class.getName(),
                                    "CANNOT_LOAD_CONFIG_FILE", null);

        // Missing arguments are reported as IllegalArgumentException, not as a repository error,
        // because they point to a caller bug.
        throw new IllegalArgumentException(errMsg);
    
        
    }
        

    // Import a snapshot from this file. Exception to the caller if XML error occurs.	
    Snapshot snapshot = importSnapshotFrom(inputStream);
	
    // Set the filename of the snapshot, so that it is associated in the repository	
    // with the file loaded by the user.
    snapshot.setFilename(filename);	
	
    // Set the username of the user, so that it is associated in the repository	
    // with the user loading the information.
    String creator = LoginUtil.getUserName(request);
    // Filename and creator are set before the capture so that both are stored with the snapshot
    // row.
    snapshot.setCreator(creator);
    
    // Capture the snapshot into the Repository. 	
    // Note: any exceptions here will also be passed on to the caller of this method.
    RAW snapshotGuid = snapshot.captureIntoRepository(connection, false, sessionId, false);
	
    // The GUID comes from the capture call; the session id ties this file snapshot to the applet
    // session.
    return snapshotGuid;
    
} // end loadSnapshot()
  
  



/**
 * Given a snapshot GUID, this method gets a snapshot from the repository without trying to retrieve 
 * and populate its components.
 *
 * @param snapshotGuid GUID in the Repository of the snapshot to extract.
 * @param sessionId RAW representation of the session id whose current snapshot we are getting. 
 * Set to null if we are getting data for the regular snapshots.
 * @param connection Connection to the Repository.
 *
 * @return A snapshot, as extracted from the Repository.
 *
 * @exception  RepositoryOperationException Thrown if there were problems getting needed information 
 * from the Repository.
 * @exception  SnapshotStaleException If snapshot holding the components that are being asked for 
 * is stale or non-existent.
 */
public static Snapshot getSnapshotWithoutComponentsFromRepository(RAW snapshotGuid,  RAW sessionId, OracleConnection connection)
    throws RepositoryOperationException, SnapshotStaleException {

    // Argument check.
    if (snapshotGuid == null || connection == null) {
        //log an internal error here, because we really shouldn't get here.
        s_log.error("ECM: Internal Error: Cannot retrieve configuration information: " +
                          "either connection or snapshot guid is null. " +
                          TrackUtilities.getMessageAndStackTrace(null));

        // The same NO_REPOS_CONN text is used whether the GUID or the connection is missing.
        String msg = 
            EcmUIUtil.getResourceString((HttpServletRequest)null, TrackResourceBundle.class.getName(),
                                        "NO_REPOS_CONN", null);
        String[] args = {msg};
        throw new RepositoryOperationException(
            "Cannot retrieve configuration information.", 
            TrackResourceBundle.class.getName(), 
            "CANNOT_RETRIEVE_CONFIG_INFO", 
            args, null);
    }

    
    // Extract the snapshot information from the repository.
    ArrayList result = null;
    
    // One bind: the GUID, passed as RAW (type 5) and converted by HEXTORAW in the query.
    ArrayList parameters = new ArrayList(1);
    parameters.add(new Object[]{snapshotGuid});
    
    
    // One code per selected column, in SELECT order. 4 is used for start_timestamp and
    // load_timestamp (read as Timestamp), and 3 for elapsed_time (read as Long); every other
    // column is a string (1).
    int[]  returnTypes = {
        1, 1, 1,
        1, 1, 1,
        1, 4, 3,
        1, 1, 1, 
        4, 1, 1
    };


    // Parallel to returnTypes: the limit is the maximum string length for each column, and 0 is
    // used for non-string columns. is_current is limited to 1 character ('Y' or 'N').
    int[]  maxSizesForVARCHAR = {64, 16, 
                            256, 64, 
                            256, 128, 
                            1024, 0, 0, 
                            2048, 1,
                            1024, 0, 
                            256, 64};

    
    try {
	
       // The outer joins (+) keep the snapshot row when it has no saved-file record or when its
       // target is no longer in MGMT_TARGETS; those columns then come back null. Visibility
       // requires the target to still exist, the current user to be a super user, or the current
       // user to have created the file. The GUID string is also passed so the helper can run its
       // stale-snapshot check.
       result =  
        TrackUtilities.executePreparedStatementWithStaleSnapshotCheck(connection,
           " SELECT s.snapshot_type, s.snapshot_type_version, "  +
               " s.target_name, s.target_type, s.display_target_name, "  +
               " s.display_target_type, s.description, s.start_timestamp, "  + 
               " s.elapsed_time, s.collection_error_stream, s.is_current, "  +
               " f.filename, f.load_timestamp, f.creator, "  +
               " t.timezone_region "  +
           " FROM MGMT_ECM_SNAPSHOT s, MGMT_ECM_SAVEDHOSTCONFIG f, "  +
               " mgmt_targets t "  +
           " WHERE s.snapshot_guid = HEXTORAW(?) "  +
           "   AND s.snapshot_guid = f.HOSTCONFIG_CONTENTS_GUID (+) "  +
           "   AND (exists (select * from mgmt_targets t where " + 
           "                  s.target_name = t.target_name and s.target_type = t.target_type) or" + 
           "                (mgmt_user.has_priv(mgmt_user.get_current_em_user(), 'SUPER_USER') = 1) or" + 
           "                (f.creator = mgmt_user.get_current_em_user())) " + 
           "   AND (s.is_current = 'Y' or s.is_current = 'N') " + 
           "   AND s.target_name = t.target_name(+) and s.target_type = t.target_type(+) "
           ,
                                                                  new int[]{5},
                                                                  parameters, 
                                                                  returnTypes, 
                                                                  maxSizesForVARCHAR, 
                                                                  false,
                                                                  snapshotGuid.stringValue());
    } catch (SQLException e) {
        String[] args = {e.getMessage()};
        throw new RepositoryOperationException(
            "Cannot retrieve configuration information.", 
            TrackResourceBundle.class.getName(), 
            "CANNOT_RETRIEVE_CONFIG_INFO", 
            args,null);
    } catch (RepositoryOperationException e) {
        String[] args = {e.getMessage()};
        throw new RepositoryOperationException(
            "Cannot retrieve configuration information.", 
            TrackResourceBundle.class.getName(), 
            "CANNOT_RETRIEVE_CONFIG_INFO", 
            args,null);
    }

    // The actual archived snapshot can not be extracted from the repository, because the 
    // snapshot query returns no results. 
    Snapshot snapshot = null;
    // A null result means no visible row, and the method returns null instead of throwing.
    if (result != null) {
        
        // Only the first row is read; the GUID predicate is expected to match at most one
        // snapshot.
        Object[] row = (Object[]) result.get(0);

        snapshot = new Snapshot();
        
        // Set the GUID.
        snapshot.setId(snapshotGuid);
        
        // From here on the row is read strictly in SELECT order through index; adding or
        // reordering a column means updating returnTypes, the size limits and every read below.
        int index = 0;
        
        // Get the type of the archived snapshot and set it in the  archived snapshot. 
        SnapshotTypeInterface snapshotType = null;
        // Both index++ operations run before checkVersionSupport can throw, so index is 2 inside
        // the catch.
        try{
            snapshotType = 
                TypeRegistry.getInstance().getSnapshotType((String)row[index++]);
            TypeRegistry.checkVersionSupport((String)row[index++], null);
        }
        catch(UnsupportedVersionException e){
            s_log.error("ECM: Internal Error: Encountered UnsupportedVersionException while extracting configuration information " +
                    "from repository. Target name: " + (String)row[index] +
                    "; target type: " + (String)row[index+1]);
            // An unsupported version is logged and reported as null, the same as "not found".
            return null;
       }
       
       if (snapshotType == null){
            s_log.error("ECM: Internal Error: Encountered unknown type of configuration information." +
                    " Target name: " + (String)row[index] +
                    "; target type: " + (String)row[index+1]);
            // An unknown snapshot type is also reported as null rather than as an exception.
            return null;
       }
       
       snapshot.setType(snapshotType);
       
       // Set the target / archived snapshot information for the new archived snapshot object.
       snapshot.setTargetName((String)row[index++]);
       snapshot.setTargetType((String)row[index++]);
       snapshot.setDisplayTargetName((String)row[index++]);
       snapshot.setDisplayTargetType((String)row[index++]);
       snapshot.setDescription((String)row[index++]);
       // start_timestamp is stored on the snapshot as a string.
       snapshot.setTimestamp(TrackUtilities.convertTSToString((Timestamp)row[index++]));
       // Assumes elapsed_time is non-null; a null would throw NullPointerException when unboxed.
       snapshot.setElapsedTime(((Long)row[index++]).longValue());
       snapshot.setCollectionErrorStreamMsg((String)row[index++]);
       // Only 'Y' means current; the query admits only 'Y' or 'N'.
       snapshot.setCurrent("Y".equals((String)row[index++]));
       
       
       // Set the rest of the/retrieved snapshot information for the new retrieved snapshot object.
       // Will return null if and only if the snapshot is not a saved file.
       String filename = null;
       // A saved-file join hit gives source 1; a collected snapshot without a file record gives
       // source 2.
       if ((filename = (String) row[index++]) != null){
           snapshot.setFilename(filename);
           snapshot.setSource(1);
       }
       else{
           snapshot.setSource(2);
       }
       
       // Will return null if and only if the snapshot is not a saved file.
       Timestamp loadts = null;
       // Only present when the snapshot was loaded from a file.
       if ((loadts = (Timestamp) row[index++])!= null){
           snapshot.setSaveToReposTS(TrackUtilities.convertTSToString(loadts));
       }
       
       // Will return null if and only if the snapshot is not a saved file.
       String creator=null;
       if((creator = (String) row[index++])!=null){
            snapshot.setCreator(creator);
        }
       
       String timezone=null;
       // The timezone comes from MGMT_TARGETS, so it is null once the target is gone.
       if((timezone = (String) row[index++])!=null){
            snapshot.setTimezone(timezone);
        }
      
       // Get the version of the snapshot creation tool.
       snapshot.setGeneratedByProduct(VersionUtil.getTitle("oracle.sysman.eml.app"),
                                          VersionUtil.getVersion("oracle.sysman.eml.app"));
    }
    
    return snapshot;
    
} // end getSnapshotWithoutComponentsFromRepository()


/**
 * Given the snapshot target and type, as well as the snapshot type and other parameters, this method gets a list of all the 
 * snapshots satisfying the specified information criteria.
 * This method builds a specific query for the information specified. 
 *
 * @param targetName Name of a target that caused the creation of snapshots that we are trying to extract: could be null.
 * @param targetType Type of a target that caused the creation of snapshots that we are trying to extract: could be null.
 * @param type Type of the snapshots that we are trying to extract: could be null.
 * @param displayTargetName Display name of target that caused the creation of the snapshots that we are trying to extract.
 *                          Will be used in LIKE as a bind parameter.
 * @param after The lower bound for the acceptable snapshot creation time for the snapshots that we are attempting to extract.
 *              All snapshots must have been created after this timestamp. Could be null.
 * @param before The upper bound for the acceptable snapshot creation time for the snapshots that we are attempting to extract.
 *               All snapshots must have been created before this timestamp. Could be null.
 * @param isCurrent Is set to TRUE if we are looking for the current snapshots only,
 * and is set to FALSE if we are interested only in historical (non-current) snapshots.
 * @param ascending Flag telling whether the results should be ordered in ascending or descending by time. True for ascending.
 * @param connection Connection to the Repository.
 *
 * @return A vector containing snapshots that satisfy the parameters passed into the method.
 *
 * @exception  RepositoryOperationException Thrown if there were problems getting needed information 
 *            from the Repository.
 */
public static Vector getSnapshotsWithoutComponentsFromRepository(String targetName, 
                                                                 String targetType,
                                                                 SnapshotTypeInterface type,
                                                                 String displayTargetName,
                                                                 Timestamp after,
                                                                 Timestamp before,
                                                                 boolean isCurrent,
                                                                 boolean ascending,
                                                                 OracleConnection connection) throws RepositoryOperationException {
    
    
    // Initialize the argument count.  
    int numberOfParameters = 1;
    
   
    // argument checks
    if (connection == null) {
        // A missing connection is the only check that throws before the query is built.
        String msg = 
            EcmUIUtil.getResourceString((HttpServletRequest)null, TrackResourceBundle.class.getName(),
                                        "NO_REPOS_CONN", null);
        String[] args = {msg};
        throw new RepositoryOperationException(
            "Cannot retrieve configuration information.", 
            TrackResourceBundle.class.getName(), 
            "CANNOT_RETRIEVE_CONFIG_INFO", 
            args,null);
    }
    
    // If the target name is not null, then the user must have supplied the
    // target type as well.
    if ((targetName != null) && (targetType == null)){
    
        // A name without a type is refused, because target names are only matched together with a
        // type.
        String msg = 
            EcmUIUtil.getResourceString((HttpServletRequest)null, TrackResourceBundle.class.getName(),
                                        "NO_TARGET_INFO_IN_REPOS", null);
        String[] args = {msg};
        throw new RepositoryOperationException(
            "Cannot retrieve configuration information.", 
            TrackResourceBundle.class.getName(), 
            "CANNOT_RETRIEVE_CONFIG_INFO", 
            args,null);
    
    }

    
    
    
    // Set the query string and 
    // first and always add the parameter for whether it is the current report or not.
    StringBuffer whereClause = null;
    
    //If we are looking for current snapshots, then we need to look through the MGMT_TARGETS table,
    //to select only those snapshots that belong to managed targets.
    //Note that this does not guarantee that the resulting snapshots will be for the up-to-date 
    //current snapshots of the managed targets, so the user must double-check that.
    //Also, add anyway "is_current" parameter, just in case.
    if (isCurrent){
        // For current snapshots, the join keeps only snapshots whose target is still managed. Both
        // branches end ready for the first predicate.
        whereClause = new StringBuffer(" , MGMT_TARGETS t " + 
                                       " WHERE s.target_name = t.target_name " +
                                       " AND s.target_type = t.target_type " + 
                                       " AND ");
    }
    else{// Still add "WHERE"
        whereClause = new StringBuffer(" WHERE ");
    }
        
    // is_current is always the first placeholder; params[0] below must stay in the same position.
    whereClause.append(" s.is_current = ? ");
   
    
    // Each optional filter adds one placeholder and one count. The bind block below must follow
    // the same order: type, name, type, display name, after, before.
    if (type != null){ 
        whereClause.append(" AND  s.snapshot_type = ? ");
        numberOfParameters++;
    }
    if (targetName != null){
        whereClause.append(" AND  s.target_name = ? ");
        numberOfParameters++;
    }
    if (targetType != null){
        whereClause.append(" AND  s.target_type = ? ");
        numberOfParameters++;
    }
    if (displayTargetName != null){
        whereClause.append(" AND  s.display_target_name like ? ");
        numberOfParameters++;
    }
    if (after != null){
        // Both time bounds are strict: a snapshot whose start time equals after or before is
        // excluded.
        whereClause.append(" AND  s.start_timestamp > ? ");
        numberOfParameters++;
    }
    if (before != null){
        whereClause.append(" AND  s.start_timestamp < ? ");
        numberOfParameters++;
    } 
    
    
    
    
    // Set the parameter types and values for each passed-in parameter.
    int[] paramTypes = new int[numberOfParameters];
    // The arrays are sized from the count so that placeholders and binds match exactly.
    Object[] params =  new Object[numberOfParameters];
    
    paramTypes[0] = 1;
    // The boolean becomes the 'Y'/'N' value stored in is_current.
    params[0] = isCurrent ? "Y" : "N";
    
    int index = 1;
    if (type != null){ 
        paramTypes[index] = 1;
        params[index] = type.getInternalName();
        index++;
    }
    if (targetName != null){
        paramTypes[index] = 1;
        params[index] = targetName;
        index++;
    }
    if (targetType != null){
        paramTypes[index] = 1;
        params[index] = targetType;
        index++;
    }
    if (displayTargetName != null){
        paramTypes[index] = 1;
        // Wrapped for a substring match; for example "db" is bound as "%db%".
        params[index] = "%" + displayTargetName + "%";
        index++;
    }
    if (after != null){
        // Timestamps use bind type 4, strings use type 1.
        paramTypes[index] = 4;
        params[index] = after;
        index++;
    }
    if (before != null){
        paramTypes[index] = 4;
        params[index] = before;
        index++;
    } 
    
    // The whole params array is one execution row.
    ArrayList parameters = new ArrayList(1);
    parameters.add(params);
    
    
    // Column 0 is the RAW GUID (5), start_timestamp is Timestamp (4), and elapsed_time is Long
    // (3).
    int[]  returnTypes = {
        5, 1, 1, 
        1, 1, 1,
        1, 1, 4,
        3, 1};
    
    // Parallel to returnTypes, with 0 for the non-string columns.
    int[] maxSizesForVARCHAR = {0, 64, 16, 
                                256, 64, 
                                256, 128, 
                                1024, 0, 0, 
                                2048};
    
    
    // Extract all the snapshots from the repository satisfying the above parameters.
    ArrayList result = null;
    try {
        // The only variable part of the SQL is the fixed text from whereClause plus the order
        // direction; all caller values go through binds.
        result =  TrackUtilities.executePreparedStatement(connection, 
                                                          " SELECT s.snapshot_guid, s.snapshot_type, s.snapshot_type_version, "  +
                                                          " s.target_name, s.target_type, s.display_target_name, "  +
                                                          " s.display_target_type, s.description, s.start_timestamp, "  + 
                                                          " s.elapsed_time, s.collection_error_stream "  +
                                                          " FROM MGMT_ECM_SNAPSHOT s " +
                                                          whereClause.toString() +  
                                                          ( ascending ? 
                                                              " ORDER BY s.start_timestamp ASC " 
                                                              : 
                                                              " ORDER BY s.start_timestamp DESC " ), 
                                                          paramTypes,                                                     
                                                          parameters, 
                                                          returnTypes, 
                                                          maxSizesForVARCHAR, 
                                                          false);
    } catch (SQLException e) {
                String[] args = {e.getMessage()};
        throw new RepositoryOperationException(
            "Cannot retrieve configuration information.", 
            TrackResourceBundle.class.getName(), 
            "CANNOT_RETRIEVE_CONFIG_INFO", 
            args,null);
    } catch (RepositoryOperationException e) {
                String[] args = {e.getMessage()};
        throw new RepositoryOperationException(
            "Cannot retrieve configuration information.", 
            TrackResourceBundle.class.getName(), 
            "CANNOT_RETRIEVE_CONFIG_INFO", 
            args,null);
    }

    // Construct an empty Vector of snapshots to be returned later on.
    Vector snapshots = new Vector();
  
    // No rows leaves the Vector empty; null is never returned.
    if (result != null) {
        
        Object[] row;
        int size = result.size();
        
        Snapshot snapshot;
        SnapshotTypeInterface snapshotType =null;
        RAW guid = null;
        for (int i = 0; i < size; i++) {
            snapshot = new Snapshot(); // Create a new snapshot for each row in the returned results.
            
            row = (Object[]) result.get(i);
            // The column cursor is reset for each row.
            index = 0;
            
            // Get the GUID of the archived snapshot and set it in the new snapshot object.
            guid = (RAW) row[index++];
            snapshot.setId(guid);
            // is_current is not selected, so the flag is taken from the request argument.
            snapshot.setCurrent(isCurrent);
            
            // Get the type of the archived snapshot and set it in the archived snapshot. 
            try{
                // The GUID is column 0, so the type and version are columns 1 and 2 here, one more
                // than in the single-snapshot query.
                snapshotType = TypeRegistry.getInstance().getSnapshotType((String)row[index++]);
                TypeRegistry.checkVersionSupport((String)row[index++], null);
            }
            catch(UnsupportedVersionException e){
                // The snapshot does not have a registered version in the current tool, so do not include it 
                // in the response.
                continue;
            }
            
            // Rows with an unknown type are skipped silently, like rows with an unsupported
            // version.
            if (snapshotType != null) {
                snapshot.setType(snapshotType);
                
                // Set the target / archived snapshot information for the new archived snapshot object.
                snapshot.setTargetName((String)row[index++]);
                snapshot.setTargetType((String)row[index++]);
                snapshot.setDisplayTargetName((String)row[index++]);
                snapshot.setDisplayTargetType((String)row[index++]);
                snapshot.setDescription((String)row[index++]);
                snapshot.setTimestamp(TrackUtilities.convertTSToString((Timestamp)row[index++]));
                // Assumes elapsed_time is non-null, as in the single-snapshot read.
                snapshot.setElapsedTime(((Long)row[index++]).longValue());
                snapshot.setCollectionErrorStreamMsg((String)row[index++]);
                // Every snapshot listed here gets source 2; the file columns are not queried.
                snapshot.setSource(2);
               
                // Get the version of the snapshot creation tool.
                snapshot.setGeneratedByProduct(VersionUtil.getTitle("oracle.sysman.eml.app"),
                                               VersionUtil.getVersion("oracle.sysman.eml.app"));
                snapshots.addElement(snapshot);
            }
        }
    }
    return snapshots;
    
} // end getSnapshotsWithoutComponentsFromRepository()



/**
 * Given a snapshot without components, fill it with the components that it should have.
 *
 * @param snapshot Snapshot in memory. Cannot be null.
 * @param connection Connection to the Repository.
 *
 * @exception  RepositoryOperationException Thrown if there were problems getting needed information from the Repository or
 *                                          if snapshot stored in database was deleted between the time it was 
 *                                          context-retrieved and the time components were being fetched for it.
 */
public static void populateSnapshotComponentsFromRepository(OracleConnection connection, Snapshot snapshot) 
                                                               throws RepositoryOperationException {

    // Requires a connection, and a snapshot that already carries an id and a type (for example one
    // read by getSnapshotWithoutComponentsFromRepository).
    if (connection == null) {

        String msg = 
        EcmUIUtil.getResourceString((HttpServletRequest)null, TrackResourceBundle.class.getName(),
                                    "NO_REPOS_CONN", null);
        String[] args = {msg};
        throw new RepositoryOperationException(
            "Cannot retrieve configuration information.", 
            TrackResourceBundle.class.getName(), 
            "CANNOT_RETRIEVE_CONFIG_INFO", 
            args, null);
    }
    
    RAW id = null;
    SnapshotTypeInterface snapshotType = null;
    
    // Components cannot be fetched from a null snapshot or a snapshot that does not have a GUID associated with it.
    if ((snapshot == null) ||
        ((id = snapshot.getId()) == null) || 
        ((snapshotType = snapshot.getType()) == null)) {

        String msg = 
        EcmUIUtil.getResourceString((HttpServletRequest)null, TrackResourceBundle.class.getName(),
                                    "INSUFFICIENT_SNAP_INFO", null);
                                    
        String[] args = {msg};
        throw new RepositoryOperationException("Cannot retrieve configuration information.", 
                                               TrackResourceBundle.class.getName(), 
                                               "CANNOT_RETRIEVE_CONFIG_INFO", 
                                               args, null);
    }
    
    
    // Get the snapshot components from snapshot component info table.
    SnapshotComponentTypeInterface[] componentTypes = TypeRegistry.getInstance().getSnapshotComponentTypes(
                                                            snapshotType);
    // The registry order fixes the slot of each component in the snapshot arrays.
    int numOfComponents = componentTypes.length;
    
    // Construct an array of the correct number of components and set it in the snapshot.
    SnapshotComponentInterface[] components = new SnapshotComponentInterface[numOfComponents];
    // The array is installed before it is filled, so slots stay null for components that are
    // missing or not collected. Any existing component array is replaced.
    snapshot.setComponents(components);
    
    ArrayList param = new ArrayList(1);
    // Single bind: the RAW id, used through HEXTORAW.
    param.add(new Object[]{id});
    
    ArrayList result =null;
    String componentType = null;
    String collectionStatus = null;
    String  collectionMessage = null;


    // Only SQLException is caught here; a RepositoryOperationException from the helper passes
    // through unwrapped.
    try {
        result =
            TrackUtilities.executePreparedStatement(connection,
                                                    " SELECT component_name, collection_status, collection_message " + " FROM MGMT_ECM_SNAP_COMPONENT_INFO " +
                                                    "WHERE snapshot_guid = HEXTORAW(?) ",
                                                    new int[]{
                                                        5}, 
                                                    param,
                                                    new int[]{
                                                        1, 1, 1},                                                   
                                                    new int[]{
                                                        64, 32, 
                                                        2048}, false);
    } catch (SQLException e) {
        String[] args = {e.getMessage()};
        throw new RepositoryOperationException(
            "Cannot retrieve configuration information.", 
            TrackResourceBundle.class.getName(), 
            "CANNOT_RETRIEVE_CONFIG_INFO", 
            args, null);
    }


    // Find out for which components snapshots were actually collected: some of them may be unavailable.
    if (result != null) {
 
        // Rows come in no particular order; each one is matched to a slot by component name.
        int size = result.size();
        int componentIndex;

        for (int i = 0; i < size; i++) {
            
            Object[] row = (Object[]) result.get(i);
            
            int index = 0;
            
            // Get the component status and other info.
            componentType = (String)row[index++];
            collectionStatus = (String)row[index++];
            collectionMessage = (String)row[index++];
				
            // Get the index of the component in the component type array to be used for
            // setting the status/message.
            componentIndex = -1;
            for (int j = 0; j < numOfComponents; j++) {
                // Names not known to the registry for this snapshot type keep componentIndex at -1
                // and are ignored.
                if (componentType.equals(componentTypes[j].getInternalName())) {
                    componentIndex = j;
                    break;
                }
            }
                    
            // If the component index for the extracted collected or uncollected component
            // is found, update the entry with the retrieved values.
            if (componentIndex != -1) {
                        
                // Set the status and message for the corresponding component.
                snapshot.setComponentStatus(componentIndex, collectionStatus);
                snapshot.setCollectionMessage(componentIndex, collectionMessage);

                // Only "COLLECTED" components are loaded. Other statuses record the status and
                // message and leave the slot null.
                if (collectionStatus.equals("COLLECTED")) {

                    // If the component has been successfully collected, extract it 
                    // from its corresponding table to set it in the snapshot.
                    components[componentIndex] = componentTypes[componentIndex].retrieve(connection, id);
                    // A null here is treated as a hard error, not as an empty component.
                    if (components[componentIndex] == null) {
                       // A successfully collected component that cannot be fetched means the snapshot
                       // no longer exists or the repository is inconsistent.
                       //Log it and fail.

                    
                       String log_text = "Cannot retrieve snapshot component: Internal Error or potentially invalid repository: " + 
                                         "successfully collected component is null (component index = " + componentIndex + ")";
                       s_log.error("ECM: Internal Error: " + log_text);
                         
                       String msg = 
                           EcmUIUtil.getResourceString((HttpServletRequest)null, TrackResourceBundle.class.getName(),
                                                       "UNEXPECTED_COMP_ERROR", null);
                    
                       String[] args = {msg};

                       throw new RepositoryOperationException("Cannot retrieve configuration information.", 
                                                              TrackResourceBundle.class.getName(), 
                                                              "CANNOT_RETRIEVE_CONFIG_INFO", 
                                                              args, null); 
                    
                    }
                
                }
            }
        }
    }

    
    // The fetched components are only valid if the snapshot did not become stale meanwhile.
    if (TrackUtilities.isSnapshotStale(connection, id.stringValue())) {
    
        //Cannot load any the components if the snapshot was deleted after it was context-retrieved but before the components
        // were being fetched.
        String msg = 
        EcmUIUtil.getResourceString((HttpServletRequest)null, TrackResourceBundle.class.getName(),
                                    "STALE_SNAPSHOT", null);
        
        String[] args = {msg};
        throw new RepositoryOperationException(
            "Cannot retrieve configuration information.", 
            TrackResourceBundle.class.getName(), 
            "CANNOT_RETRIEVE_CONFIG_INFO",
            args,null);
    
    }
    
    return;
    
} // end populateSnapshotComponentsFromRepository


/**
 * Given one specific componentTypeName, and a snapshot, get that one component from the Repository and pass it out.
 * This method will also update the snapshot's component list with that component.
 *
 * @param snapshot Fully-loaded snapshot in memory. Cannot be null.
 * @param componentTypeName String representation of the typename of a component type that is supposed to be part of the snapshot.
 * @param connection Connection to the Repository.
 *
 * @return Requested component or null if snapshot does not contain that component.
 *
 * @exception  RepositoryOperationException Thrown if there were problems getting needed information from the Repository or
 *                                          if snapshot stored in database was deleted between the time it was 
 *                                          context-retrieved and the time component was being fetched for it.
 */
public static SnapshotComponentInterface extractSnapshotComponentFromRepository(OracleConnection connection, Snapshot snapshot, String componentTypeName) 
                                                                                  throws RepositoryOperationException {


    // Same preconditions as populateSnapshotComponentsFromRepository: a connection, and a snapshot
    // with an id and a type.
    if (connection == null) {

        String msg = 
        EcmUIUtil.getResourceString((HttpServletRequest)null, TrackResourceBundle.class.getName(),
                                    "NO_REPOS_CONN", null);
        String[] args = {msg};
        throw new RepositoryOperationException(
            "Cannot retrieve configuration information.", 
            TrackResourceBundle.class.getName(), 
            "CANNOT_RETRIEVE_CONFIG_INFO", 
            args,null);
    }
    
    RAW id = null;
    SnapshotTypeInterface snapshotType = null;
    
    // The component cannot be fetched from a null snapshot or a snapshot that does not have a GUID associated with it.
    if ((snapshot == null) ||
        ((id = snapshot.getId()) == null) || 
        ((snapshotType = snapshot.getType()) == null)) {

        String msg = 
        EcmUIUtil.getResourceString((HttpServletRequest)null, TrackResourceBundle.class.getName(),
                                    "INSUFFICIENT_SNAP_INFO", null);
        String[] args = {msg};
        throw new RepositoryOperationException("Cannot retrieve configuration information.", 
                                               TrackResourceBundle.class.getName(), 
                                               "CANNOT_RETRIEVE_CONFIG_INFO", 
                                               args,null);
    }
    
    
    // Get the snapshot component types from the type registry.
    SnapshotComponentTypeInterface[] componentTypes = TypeRegistry.getInstance().getSnapshotComponentTypes(
                                                            snapshotType);
    // Slot positions follow the registry order, as in the full population method.
    int numOfComponents = componentTypes.length;
    SnapshotComponentInterface returnValue = null;
    // Get the snapshot component type that corresponds to the passed in internal  component name.
    //Note that it may be possible that the componentTypeName represents component not supported with this
    //current version. In that situation nothing will get done here and null will be returned.
    for (int i = 0; i < numOfComponents; i++){

        // A name not supported by this type never matches, so the loop ends without a query and
        // null is returned after the stale check.
        if(!componentTypes[i].getInternalName().equals(componentTypeName)){
            continue;
        }
        
        // Find out if this snapshot component actually has been collected.
        
        // Construct an array of the correct number of components and set it in the snapshot, only if this has not been 
        // done before for this snapshot. This is the first time that we are trying to load a component. 
        SnapshotComponentInterface[] components = snapshot.getComponents();
        // Created on first use only; existing slots from earlier loads are kept.
        if (components == null) {
            components = new SnapshotComponentInterface[numOfComponents];
            snapshot.setComponents(components);
        }
        
        ArrayList param = new ArrayList(1);
        // Bind order matches the placeholders: RAW id (type 5), then component name (type 1).
        param.add(new Object[]{id, componentTypeName});
        
        String collectionStatus = null;

        ArrayList result = new ArrayList(1);
        try
        {
            result =
            TrackUtilities.executePreparedStatement(connection,
                                                    " SELECT collection_status, collection_message " + 
                                                    " FROM MGMT_ECM_SNAP_COMPONENT_INFO " +
                                                    "WHERE snapshot_guid = HEXTORAW(?) " + 
                                                    "and component_name = ? ",
                                                    new int[]{
                                                        5, 1}, 
                                                    param,
                                                    new int[]{
                                                        1, 1},                                                   
                                                    new int[]{
                                                        32,
                                                        2048}, false);
        } catch (SQLException e) {
            String[] args = {e.getMessage()};
            throw new RepositoryOperationException(
                "Cannot retrieve configuration information.", 
                TrackResourceBundle.class.getName(), 
                "CANNOT_RETRIEVE_CONFIG_INFO", 
                args,null);
        } 
    
        
        // If the retrieval was successful, update the snapshot component list with the new component, and pass
        //it out.
        if (result != null) {
                
            // No info row means the component was never recorded, so the result is null.
            if (result.size() < 1){
                break;
            }
            Object[] row = (Object[]) result.get(0);
                
            int index = 0;
            
            // Get the component status and other info.
            collectionStatus = (String)row[index++];
            
            // Set the message for the component.
            snapshot.setCollectionMessage(i, (String)row[index++]);
            
            // Set the status
            snapshot.setComponentStatus(i, collectionStatus);
            
            // A status other than "COLLECTED" leaves returnValue null while still recording the
            // status and message.
            if (collectionStatus.equals("COLLECTED")) {
                
                // If the component has been successfully collected, extract it 
                // from its corresponding table to set it in the snapshot and return.
                components[i] =  componentTypes[i].retrieve(connection, id);
                if (components[i] == null) {
                   // A successfully collected component that cannot be fetched means the snapshot
                   // no longer exists or the repository is inconsistent.
                   //Log it and fail.

                
                   String log_text = "Cannot retrieve snapshot component: Internal Error or potentially "+
                                     "invalid repository: successfully collected component is null " +
                                     "(component index = " + i + ")";
                   s_log.error("ECM: Internal Error: " + log_text);
                
                   String msg = 
                   EcmUIUtil.getResourceString((HttpServletRequest)null, TrackResourceBundle.class.getName(),
                                               "UNEXPECTED_COMP_ERROR", null);
                
                   String[] args = {msg};

                   throw new RepositoryOperationException(
                       "Cannot retrieve configuration information.", 
                       TrackResourceBundle.class.getName(), 
                       "CANNOT_RETRIEVE_CONFIG_INFO", 
                       args,null);
                
                }
                returnValue = components[i];
            }
        }
        // Only the first matching type is handled.
        break;
    }
        
    // The fetched component is only valid if the snapshot did not become stale meanwhile.
    if (TrackUtilities.isSnapshotStale(connection, id.stringValue())) {
        String msg = 
        EcmUIUtil.getResourceString((HttpServletRequest)null, TrackResourceBundle.class.getName(),
                                    "STALE_SNAPSHOT", null);
        String[] args = {msg};
        throw new RepositoryOperationException(
            "Cannot retrieve configuration information.", 
            TrackResourceBundle.class.getName(), 
            "CANNOT_RETRIEVE_CONFIG_INFO",
            args, null);
    }
        
    return returnValue;
    
} // end extractSnapshotComponentFromRepository()




/**
 * Submits a job to the job system that will collect a snapshot for the given targets.
 * 
 * @param connection OracleConnection - connection to the repository
 * @param jobName job name
 * @param jobDescription job description
 * @param targets list of targets to collect from   
 * @param snapshotType snapshot type
 * @param snapshotKind - string representing type of snapshot 
 * to collect
 * @return the job ID
 * @throws SQLException
 */
public static String submitSnapshotCollectionJob(OracleConnection connection, String jobName, String jobDescription, Target[] targets, String snapshotType, String snapshotKind) throws SQLException {

    // The snapshot type and kind travel as job parameters; the job type is always the fixed
    // collection type.
    String[] id = JobManager.instance().submitJob(connection, jobName, SNAPSHOT_COLLECTION_JOB_TYPE,
            jobDescription, targets, new Parameter[] {
                new Parameter("snapshotType", snapshotType),
                   new Parameter("snapshotKind", snapshotKind)});
    // Only the first returned id is passed back to the caller.
    return(id[0]); //No need to return the execution to the application     
} // end submitSnapshotCollectionJob()


/**
 * Takes in an input stream to an XML file containing a file snapshot and parses
 * it into a Snapshot object and stores it in the repository. 
 * @param inputStream InputStream opened on the file snapshot XML file.
 * @param connection Connection to the repository.
 * @throws Throwable
 */
public static void captureSnapshotIntoRepository(InputStream inputStream, OracleConnection connection) 
  throws Throwable  {
    Snapshot snapshot = null;
    try{
    
        snapshot = importSnapshotFrom(inputStream);

        // A snapshot parsed with a filename does not insert a new row. It moves the timing of the
        // current stored snapshot for the same target and type.
        if (snapshot.getFilename() != null){
            // Update the timing of the stored current snapshot instead of capturing a new one.
            if(s_log.isDebugEnabled()) {
                s_log.debug("ECM: " + snapshot.shortObjectDescription() + " is the same as older snapshot. " +
                              "Updating the stored snapshot.");
            }                          
                    
            ArrayList params = new ArrayList();
            // Values follow the placeholder order: timestamp (4), elapsed time (3), then three
            // strings.
            params.add(new Object[]{TrackUtilities.convertStringToTS(snapshot.getTimestamp()),
                                    new Long(snapshot.getElapsedTime()),
                                    snapshot.getTargetName(),
                                    snapshot.getTargetType(),
                                    snapshot.getType().getInternalName()});
                    

            // Update the pre-existing snapshot with the new values.
            TrackUtilities.executePreparedStatement(connection,
                                                    "UPDATE MGMT_ECM_SNAPSHOT SET start_timestamp = ? , " +
                                                    " elapsed_time = ? " +
                                                    " WHERE target_name = ? AND target_type = ? " + 
                                                    " AND snapshot_type = ? AND is_current = 'Y' ",
                                                    new int[]{
                                                        4, 3, 1, 1, 1},
                                                    params, null, null, true);        
            
        }
        else{
            // Capture the snapshot into the repository.
            snapshot.captureIntoRepository(connection, true);
        }

        
    }
    catch(Throwable t){
        // Every failure is logged and rethrown. snapshot may still be null if parsing failed, and
        // the prefix handles that.
        String suffix = "";
        if (t instanceof SAXParseException) {
          int lineNumber = ((SAXParseException) t).getLineNumber();
          // SAX reports -1 when the line is unknown; in that case no line suffix is added.
          suffix = (lineNumber == -1) ? "" : " (Line number: " + lineNumber + ".) ";    
        }
         
        // Now log the error and throw it up.
        String errorMessage = getErrorMessagePrefix(snapshot, "Load");
        s_log.error("ECM: " + errorMessage + suffix + TrackUtilities.getMessageAndStackTrace(t));
        // The rethrown Throwable carries only text, so callers get the prefix, the original
        // message and the line suffix.
        throw new Throwable(errorMessage + t.getMessage() + suffix);
        
    }
    
} // end captureSnapshotIntoRepository()


/**
 * Checks the repository connection for deleting file snapshots; no snapshots are actually deleted.
 * @param sessionId Session ID for the file data that is loaded and for the applet session.
 * @param connection Connection to the Repository. Cannot be null: will throw an exception.
 * @param timeout Timeout of how long we can keep the saved file snapshots in seconds.
 * @return Number of file snapshots deleted, always 0.
 * @exception RepositoryOperationException If the connection is null.
 */
public static int deleteFileSnapshots(RAW sessionId, OracleConnection connection, int timeout) 
                                                                              throws RepositoryOperationException  {
        
    // Argument check.
    if (connection == null) {
        String msg = 
        EcmUIUtil.getResourceString((HttpServletRequest)null, TrackResourceBundle.class.getName(),
                                    "NO_REPOS_CONN", null);
        String[] args = {msg};
        throw new RepositoryOperationException(
                            "Cannot delete file snapshots.", 
                            TrackResourceBundle.class.getName(), 
                            "CANNOT_DELETE_SNAPS", 
                            args, null);

    }

    // Always returns 0 once the connection check passes.
    int numberOfDeletedSnapshots = 0;
       
    ArrayList params = new ArrayList();
    boolean transactionDone = false;
    boolean prevAutoCommit = false;
    
    return numberOfDeletedSnapshots;
    
} // end deleteFileSnapshots()



/**
 * Registers a new file cleaning agent (an object of FileCleaner) in 
 * a given servlet session in order to delete any files loaded during the
 * session once it expires. If there already is a file cleaner registered
 * in the session, then the existing file cleaner remains unchanged.
 * @param session HttpSession object in which FileCleaner is to be
 * registered.
 * @param connectionService ConnectionService that has access to the repository.
 * @param sessionId Session ID for the file data that is loaded and for the applet session.
 * @see FileCleaner
 */
public static void registerSessionFileCleaner(HttpSession session, ConnectionService connectionService, RAW sessionId) {
  // A missing session is silently ignored.
  if (session == null) {
      return;
  }
  
  // Locking on the session makes the check-then-set atomic for concurrent requests in the same
  // session, so only one cleaner is stored.
  synchronized(session){
      // Register a cleaner only if no one has registered it so far
      // in this session.
      
      if (session.getAttribute(SESSION_CLEANER) == null){  

          // Register the current file cleaner in this session.
          session.setAttribute(SESSION_CLEANER, new FileCleaner(connectionService, sessionId));
          
      }
  }
  
} // end registerSessionFileCleaner()


/**
 * Auxiliary method for forming the error message prefix about the given snapshot.
 * @param snapshot Snapshot whose name prefixes the produced error message.
 * @param operation Description of the operation that has failed to add to the error
 * message prefix.
 * @return The error message prefix.
 */
private static String getErrorMessagePrefix(Snapshot snapshot, String operation){

    // Each piece falls back when missing, so this works with a null or partly parsed snapshot.
    String targetName = (snapshot == null) ? null : snapshot.getTargetName();
              
    SnapshotTypeInterface snapshotType = (snapshot == null) ? null : snapshot.getType();
              
    String snapshotTypeName = (snapshotType == null) ? null : snapshotType.getExternalName();
    
    // For example, "Parsing" with type "Host" and target "h1" gives "Parsing of Host failed for
    // h1: ", and a null snapshot gives "Parsing of snapshot failed: ".
    return operation + " of " + ((snapshotTypeName == null) ? "snapshot" : snapshotTypeName) +
              " failed" + ((targetName == null) ? ": " : " for " + targetName + ": ");

} // end getErrorMessagePrefix()    
    
}
