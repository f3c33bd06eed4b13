/*
 * Builds the detail view for one one-off patch inside a host configuration snapshot. doLoad
 * resolves the snapshot from the page properties and then runs four repository queries, each keyed
 * by snapshot guid, home location and patch id. It collects the results in a DictionaryData and
 * stores that in the session under "dataHandlerResult" plus the page name. Each query helper
 * passes the same three bind values to
 * TrackUtilities.executePreparedStatementWithStaleSnapshotCheck and returns its list of Object[]
 * rows. Bug numbers and file names are each folded into one padded text value through addDetails.
 * A stale snapshot and any other failure both end on an error page.
 */
package oracle.sysman.eml.ecm.track.view;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.eml.ecm.EcmLinkFactory;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.resources.TrackResourceBundle;
import oracle.sysman.eml.ecm.track.Constants;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.Snapshot;
import oracle.sysman.eml.ecm.track.SnapshotFactory;
import oracle.sysman.eml.ecm.track.SnapshotStaleException;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.track.util.PersistenceUtil;
import oracle.sysman.eml.ecm.track.util.SnapshotUrls;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.ui.SimpleDataObjectList;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.util.cabo.PageUtil;

/**
 * Every member is static and the class keeps no fields, so calls share no state beyond the
 * BajaContext and the session.
 */
public class OneOffEventHandler
   implements Constants
{

/**
 * Loads the details of a one-off patch (components, bugs fixed and files
 * affected) of a snapshot into the page's session data.
 * 
 * @param context
 * @param page
 * @param event
 * @return
 */
   public static EventResult doLoad(BajaContext context, Page page, PageEvent event ) 
   {
      // Declared outside the try block so the stale-snapshot handler can still build its error
      // destination from target and type.
      String target = null, type = null;
      HttpServletRequest request = context.getServletRequest();
      // filename and isCurrent come straight from the request, not from page properties; filename
      // is also needed by the stale-snapshot handler.
      String filename = EcmLinkFactory.getFileName(request);
      String isCurrent = EcmLinkFactory.getIsCurrent(request);
      try
      {
        // Decoding runs before any getProperty call, so every property read below sees the decoded
        // page properties.
        PageUtil.decodePageProperties(page);
        OnlineHelp.setHelpTopic(context, page);
        target = page.getProperty("target");
        type   = page.getProperty("type");
        String  snapGuid  = page.getProperty("snapshotguid");
        String    location  = page.getProperty("location");
        String patchName = page.getProperty("oneoffpatchName");
        DictionaryData data = new DictionaryData();
        OracleConnection conn = TrackUtilities.getConnection(context);
        SnapshotPageInfo pageInfo = new SnapshotPageInfo(page, conn, 
                context, "host_configuration");
        // Resolves the page's snapshot guid, together with target, type, the "host_configuration"
        // kind and filename, to the RAW guid that is actually used from here on.
        RAW snapshotGuid = 
                         PersistenceUtil.getRAWSnapshotGuid(conn,
                         snapGuid, target, type, "host_configuration", 
                         filename);
        // From here snapGuid holds the hex string of the resolved RAW; the queries feed it to
        // HEXTORAW in their SQL.
        snapGuid =snapshotGuid.stringValue();
        Snapshot       snapshot = 
                       SnapshotFactory.getSnapshotWithoutComponentsFromRepository(snapshotGuid,
                       pageInfo.getSessionId(), 
                       conn);
                       
        SnapshotUrls.setSnapshotProperties(request, snapshot, page, target, type);
        snapGuid = snapshotGuid.stringValue();
        String   start_ts  = snapshot.getTimestamp();

        data.put("capturedTime", TrackUtilities.convertTimetoUIFormat(request, start_ts));
        
        // Rows have the columns id, timestamp, description and is_rollbackable, and only the first
        // row is read. An empty result throws on get(0), which the generic catch turns into an
        // error page.
        ArrayList tls = getOneOffDetails(context, snapGuid, location, patchName);
        Object[] comp = (Object[]) tls.get(0);
        String compName = (String)comp[0];
        
        // The timestamp column is fetched with type code 4 in getOneOffDetails, which is why it
        // can be cast to Timestamp here.
        Timestamp ts = ((Timestamp)comp[1]);
        String desc = (String)comp[2];
        String isRollbackable = (String)comp[3];
        String uiStr = TrackUtilities.convertValidTimetoUIFormat(request, ts);
        data.put("compInstallTime", uiStr);
        if(desc != null){
            data.put("description", desc);
        }
        String canbeRollbacked = null;
        // Only the exact value "Y" gives the YES label; any other value, for example "y" or "N",
        // gives NO. A null flag throws and falls into the generic catch.
        if(isRollbackable.equals("Y")) {
            canbeRollbacked = (EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),
                                                        "YES" , null));
        }
        else {
            canbeRollbacked = (EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),
                                                        "NO" , null));
        }
        data.put("canberollbackable", canbeRollbacked);
        
        // The same header text is reused below as the argument for the page title.
        String msg = getHeader(context.getServletRequest(), patchName);
        data.put("oneoffHeader", msg);
        
        // The component rows go to OracleHomeEventHandler.getComponents, which turns them into the
        // table data, with isCurrent passed through.
        tls = getOracleComponentsAffectedByOneOff(context, snapGuid, 
                                                location, patchName);
        SimpleDataObjectList compsList = OracleHomeEventHandler.getComponents(context, 
                                            target, type, snapGuid, filename, location, tls, isCurrent);
        data.put("componentsTable", compsList);

        tls = getBugsFixedByOneOff(context, snapGuid, location, patchName);
        if(tls != null) {
            // The Hashtable only ever holds the single key "BUGSTABLE". The first row creates a
            // DictionaryData whose ONEOFFITEM starts empty, and each later row reuses it, so all
            // bug numbers build up in one value.
            Hashtable bugsTable = new Hashtable();
            ArrayList bugNumbers = new ArrayList();
            for (int i = 0; i < tls.size(); i++) {
                Object[] bug = (Object[]) tls.get(i);
                String bugNumber = (String)bug[0];
                bugNumbers.add(bugNumber);
            }
            // The width is taken from all bug numbers before any is padded, so this first pass
            // over the rows has to finish before the padding loop starts.
            int maxLen = TrackUtilities.computeMaxLength(bugNumbers);
            DictionaryData oneRow = null;
            for (int i = 0; i < tls.size(); i++) {
                if(bugsTable.containsKey("BUGSTABLE")) {
                    oneRow = (DictionaryData) bugsTable.get("BUGSTABLE");
                }else {
                    oneRow = new DictionaryData();
                    oneRow.put("ONEOFFITEM","");
                }
                Object[] bug = (Object[]) tls.get(i);
                String bugNumber = (String)bug[0];
                addDetails(oneRow, bugNumber, maxLen);
                bugsTable.put("BUGSTABLE", oneRow);
            }
            // With no rows the loop never runs and no entry is ever stored, so text is null here.
            DictionaryData text = (DictionaryData)bugsTable.get("BUGSTABLE");
            data.put("bugsFixed", text);
        }
        // Same folding as for bugs, but only the file_name column is used; the version column of
        // each row is ignored.
        tls = getFilesAffectedByOneOff(context, snapGuid, location, patchName);
        if(tls != null) {
            Hashtable filesTable = new Hashtable();
            ArrayList files = new ArrayList();
            for (int i = 0; i < tls.size(); i++) {
                Object[] file = (Object[]) tls.get(i);
                String filename1 = (String)file[0];
                files.add(filename1);
            }
            int maxLen = TrackUtilities.computeMaxLength(files);
            DictionaryData oneRow = null;
            for (int i = 0; i < tls.size(); i++) {
                if(filesTable.containsKey("FILESTABLE")) {
                    oneRow = (DictionaryData) filesTable.get("FILESTABLE");
                }else {
                    oneRow = new DictionaryData();
                    oneRow.put("ONEOFFITEM","");
                }
                Object[] file = (Object[]) tls.get(i);
                String filename1 = (String)file[0];
                addDetails(oneRow, filename1, maxLen);
                filesTable.put("FILESTABLE", oneRow);
            }
            DictionaryData text = (DictionaryData)filesTable.get("FILESTABLE");
            data.put("filesAffected", text);
        }
        data.put("title_str", EcmUIUtil.getPageTitle(context, msg));
        // For a page named "oneoff", the session key is "dataHandlerResultoneoff".
        CommonUtility.setSessionData(context, "dataHandlerResult" + page.getName(), data);
        data.put("node","okNode");
        return new UIEventResult(page);
      }
      catch (SnapshotStaleException snapshotStaleException)
      {
        DictionaryData data = new DictionaryData();
        data.put("node","errNode");
        String msg = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),
                     "ERROR_VIEWING_COMPONENT", null);
        // A stale snapshot goes to the snapshot-specific error destination built from target, type
        // and filename.
        return EcmUtil.displayError(msg, SnapshotUrls.getDestinationOnError(request,
               target, type, filename), snapshotStaleException,
               context.getServletRequest());
      } catch (Exception e)
      {
        DictionaryData data = new DictionaryData();
        data.put("node","errNode");
        String msg = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(),"ERROR_VIEWING_COMPONENT", null);
        // Any other failure, including an empty detail result or a null rollback flag, sends the
        // user back to the previous page.
        return EcmUtil.displayError(msg, EcmSessionUtil.getPreviousPage(context,page), e,context.getServletRequest());
      }
   }
   
   /**
    * Reads the current ONEOFFITEM text, treating a missing value as empty, and passes it with name
    * and maxLen to TrackUtilities.createPaddedString. The result is stored back under ONEOFFITEM,
    * so repeated calls build one combined string. A null data is ignored.
    */
   private static void addDetails(DictionaryData data, String name, int maxLen)
   {
        if(data==null) 
           return;
        String details = (String)data.selectValue(null, "ONEOFFITEM");
        if(details == null) {
            details = new String("");
        }
        details = TrackUtilities.createPaddedString(maxLen, name,  details);
        data.put("ONEOFFITEM", details);
   }

  /**
   * Returns one row per component of the home that is linked to the patch, through
   * MGMT_INV_COMPONENT_PATCH. The outer join (+) keeps components that have no versioned patch,
   * and for them decode falls back to the component's own version.
   */
  public static ArrayList getOracleComponentsAffectedByOneOff(BajaContext context,
                                                    String snapGuid, String location, String id) throws RepositoryOperationException,  SQLException,
                                                 SnapshotStaleException {
    ArrayList parameters= new ArrayList(1);
    parameters.add(new Object[]{snapGuid, location, id});
    // Type codes line up with the ten SELECT columns; the single 4 sits on c.timestamp, the eighth
    // column, and its VARCHAR size is 0.
    int[] returnTypes = new int[]{1, 1, 1, 1,
                                  1, 1, 1, 4, 1,
                                  1};
    int maxSizesForVARCHAR[] = new int[]{128, 128, 64, 64, 1024, 64, 64, 0, 1024, 1024};
    // The three bind values are typed 1 and come from the single Object[] in parameters; snapGuid
    // is passed again as the last argument for the stale-snapshot check.
    ArrayList rows = TrackUtilities.executePreparedStatementWithStaleSnapshotCheck(TrackUtilities.getConnection(context),
    "   SELECT     c.name,    c.external_name,    decode(patch.version, NULL, c.version, patch.version) as version,    c.version as base_version,    c.description,    c.installer_version, c.min_deinstaller_version,    c.timestamp, c.INSTALLED_LOCATION, home.container_location FROM MGMT_INV_CONTAINER home, MGMT_INV_PATCH p, MGMT_INV_COMPONENT c, MGMT_INV_VERSIONED_PATCH patch, MGMT_INV_COMPONENT_PATCH pc  WHERE    home.snapshot_guid = HEXTORAW(?)    AND home.container_location = ?    AND p.id = ?    AND home.container_guid = c.container_guid    AND home.container_guid = p.container_guid    AND c.component_guid = patch.component_guid(+)    AND pc.patch_guid = p.patch_guid    AND pc.component_guid = c.component_guid ", new int[]{
        1, 1, 1}, 
    parameters, 
    returnTypes, maxSizesForVARCHAR, false, snapGuid);
    return rows;
  }
  
  /**
   * Returns the distinct (file_name, version) pairs recorded for the patch, limited through the
   * component joins to patches linked to a component in the same home.
   */
  public static ArrayList getFilesAffectedByOneOff(BajaContext context,
                                String snapGuid, String location, String id) throws RepositoryOperationException,  SQLException,
                             SnapshotStaleException {
    ArrayList parameters= new ArrayList(1);
    parameters.add(new Object[]{snapGuid, location, id});
    int[] returnTypes = new int[]{1, 1};
    int maxSizesForVARCHAR[] = new int[]{1024, 64};
    ArrayList rows = TrackUtilities.executePreparedStatementWithStaleSnapshotCheck(TrackUtilities.getConnection(context),
" SELECT distinct f.file_name, f.version  FROM MGMT_INV_CONTAINER home, MGMT_INV_PATCH p, MGMT_INV_PATCHED_FILE f, MGMT_INV_COMPONENT c, MGMT_INV_VERSIONED_PATCH patch, MGMT_INV_COMPONENT_PATCH pc  WHERE    home.snapshot_guid = HEXTORAW(?)    AND home.container_location = ?    AND p.id = ?   AND home.container_guid = c.container_guid    AND home.container_guid = p.container_guid    AND c.component_guid = patch.component_guid(+)    AND f.patch_guid = p.patch_guid    AND pc.patch_guid = p.patch_guid    AND pc.component_guid = c.component_guid ", new int[]{
        1, 1, 1}, 
    parameters, 
    returnTypes, maxSizesForVARCHAR, false, snapGuid);
    return rows;
  }
  
  /**
   * Returns the distinct bug numbers fixed by the patch, using the same home and component joins
   * as the file query; a bug number is fetched with a maximum size of 10.
   */
  public static ArrayList getBugsFixedByOneOff(BajaContext context,
                            String snapGuid, String location, String id) throws RepositoryOperationException,  SQLException,
                         SnapshotStaleException {
    ArrayList parameters= new ArrayList(1);
    parameters.add(new Object[]{snapGuid, location, id});
    int[] returnTypes = new int[]{1};
    int maxSizesForVARCHAR[] = new int[]{10, 0};
    ArrayList rows = TrackUtilities.executePreparedStatementWithStaleSnapshotCheck(TrackUtilities.getConnection(context),
" SELECT distinct b.bug_number  FROM MGMT_INV_CONTAINER home, MGMT_INV_PATCH p, MGMT_INV_PATCH_FIXED_BUG b, MGMT_INV_COMPONENT c, MGMT_INV_VERSIONED_PATCH patch, MGMT_INV_COMPONENT_PATCH pc  WHERE    home.snapshot_guid = HEXTORAW(?)    AND home.container_location = ?    AND p.id = ?    AND home.container_guid = c.container_guid    AND home.container_guid = p.container_guid    AND c.component_guid = patch.component_guid(+)    AND b.patch_guid = p.patch_guid    AND pc.patch_guid = p.patch_guid    AND pc.component_guid = c.component_guid ", new int[]{
        1, 1, 1}, 
    parameters, 
    returnTypes, maxSizesForVARCHAR, false, snapGuid);
    return rows;
  }

  /**
   * Unlike the other queries this one does not join components, so it finds the patch row by home
   * and id alone; doLoad reads only the first row returned.
   */
  public static ArrayList getOneOffDetails(BajaContext context,
                            String snapGuid, String location, String id) throws RepositoryOperationException,  SQLException,
                         SnapshotStaleException {
    ArrayList parameters= new ArrayList(1);
    parameters.add(new Object[]{snapGuid, location, id});
    // Code 4 marks p.timestamp, the second column, which doLoad casts to java.sql.Timestamp.
    int[] returnTypes = new int[]{1, 4, 1,
                                  1};
    int maxSizesForVARCHAR[] = new int[]{128, 0, 1024, 1};
    ArrayList rows = TrackUtilities.executePreparedStatementWithStaleSnapshotCheck(TrackUtilities.getConnection(context),
"  SELECT p.id, p.timestamp, p.description, p.is_rollbackable   FROM MGMT_INV_PATCH p, MGMT_INV_CONTAINER home   WHERE home.snapshot_guid = HEXTORAW(?)    AND home.container_location = ?    and p.id = ?    and p.container_guid = home.container_guid ", new int[]{
        1, 1, 1}, 
    parameters, 
    returnTypes, maxSizesForVARCHAR, false, snapGuid);
    return rows;
  }
  
  /**
   * Formats the ONEOFFDETAILS_HDR resource with the patch name as its only argument; doLoad uses
   * the result as the section header and as the title argument.
   */
  public static String getHeader(HttpServletRequest request, String oneOffName)
  {
      String []args =  {oneOffName};
      return(EcmUIUtil.getResourceString(request, TrackResourceBundle.class.getName(),
                     "ONEOFFDETAILS_HDR", args));
   }
}
