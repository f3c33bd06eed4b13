/*
 * Builds the Oracle home page of a configuration snapshot. doLoad resolves the snapshot and the
 * home's container, then fills a DictionaryData with the home header, the capture time and three
 * tables built from repository rows. Each table follows the same path: a query method (top-level
 * components, patch sets or interim patches) runs a bound SQL select scoped by snapshot GUID and
 * container location and returns one Object[] per row, with positions following the select list. A
 * matching list builder then turns those rows into keyed display items with column metadata and a
 * detail URL for each row. doLoad must settle the location before the queries run, because the
 * fallback lookup can replace it. The finished dictionary is stored in the session under a key
 * specific to the page, and any failure becomes an error page instead.
 */
package oracle.sysman.eml.ecm.track.view;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.EcmLinkFactory;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.inv.EcmInvResourceBundle;
import oracle.sysman.eml.ecm.patch.critical.PatchAdvisories;
import oracle.sysman.eml.ecm.resources.TrackResourceBundle;
import oracle.sysman.eml.ecm.track.Constants;
import oracle.sysman.eml.ecm.track.DBOHomeData;
import oracle.sysman.eml.ecm.track.Home;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.Snapshot;
import oracle.sysman.eml.ecm.track.SnapshotFactory;
import oracle.sysman.eml.ecm.track.SnapshotStaleException;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.track.util.PersistenceUtil;
import oracle.sysman.eml.ecm.track.util.SnapshotUrls;
import oracle.sysman.eml.ecm.ui.ColumnInfo;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.ui.KeyedDisplayItem;
import oracle.sysman.eml.ecm.ui.SimpleDataObjectList;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.NamedValueComparator;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.servlet.ServletUtil;

/**
 * Holds only static methods; implementing Constants makes that interface's constants usable here
 * without qualification.
 */
public class OracleHomeEventHandler implements Constants
{

	/**
	 * Handles the page load event and returns a UIEventResult for the page on success. It returns
	 * an error result when no container is found for the snapshot and location, or when any
	 * exception is thrown; stale snapshots are sent to a different error destination than other
	 * failures.
	 */
	public static EventResult doLoad(BajaContext context, Page page, PageEvent event)
	{
	
	    String target = null;
	    String type = null;
	
	    HttpServletRequest request = context.getServletRequest();
	    String filename = EcmLinkFactory.getFileName(request);
	    String isCurrent = EcmLinkFactory.getIsCurrent(request);
	
	    try
	    {
	        // Page properties are decoded before any are read, so target, type, snapshot GUID and
	        // location below see decoded values.
	        PageUtil.decodePageProperties(page);
	        OnlineHelp.setHelpTopic(context,page);
	
	        // Get the target name and types
	        target = page.getProperty("target");
	        type = page.getProperty("type");
	        String snapGuid = page.getProperty("snapshotguid");
	        String origLocation = page.getProperty("location");
	        // location can be replaced by the fallback lookup below, while origLocation keeps the
	        // requested value for the not-found message.
	        String location = origLocation; 
	        OracleConnection conn = TrackUtilities.getConnection(context);
	        SnapshotPageInfo pageInfo = new SnapshotPageInfo(page, conn, context, "host_configuration");
	        // The RAW GUID is resolved from the page's GUID, target, type, the host_configuration
	        // category and the file name. snapGuid is then overwritten with its string form, so
	        // every later lookup and query binds the resolved GUID rather than the raw page value.
	        RAW snapshotGuid = PersistenceUtil.getRAWSnapshotGuid(conn, snapGuid, target, type, "host_configuration", filename);
	        snapGuid = snapshotGuid.stringValue();
	
	        // Create the dictionary
	        DictionaryData data = new DictionaryData();
	        Snapshot snapshot = SnapshotFactory.getSnapshotWithoutComponentsFromRepository( snapshotGuid,
	                                                                                        pageInfo.getSessionId(),
	                                                                                        conn);
	        SnapshotUrls.setSnapshotProperties(request, snapshot, page, target, type);
	
	        // add captureTime to the page
	        String start_ts = snapshot.getTimestamp();
	        data.put("capturedTime", TrackUtilities.convertTimetoUIFormat(request, start_ts));
	
	        /* Get the container name from the repository */
	        String containerName = TrackUtilities.getContainerName(context, snapGuid, location);
	        // Falls back to a lookup that returns both a name and a location. When it succeeds,
	        // its location replaces the requested one for every query and URL below, so the tables
	        // are read under the stored location.
	        if (containerName == null)
	        {
	            String[] containerNameAndLocation = TrackUtilities.getContainerNameAndLocation(context, snapGuid, location);
	            if (containerNameAndLocation != null)
	            {
	                containerName = containerNameAndLocation[0];
	                location = containerNameAndLocation[1];
	            }
	        }
	
	        // Reached when both lookups fail. A non-blank requested location gives HOME_NOT_FOUND
	        // with that location, the target and the capture time; a null or blank one gives
	        // UNKNOWN_HOME with only the target and the capture time.
	        if (containerName == null)
	        {
	            String errorMessage = null;
	            if (origLocation != null && origLocation.trim().length() > 0)
	            {
	                String[] args = {origLocation, target, start_ts};
	                errorMessage = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(), "HOME_NOT_FOUND", args);
	            }
	            else
	            {
	                String[] args = {target, start_ts};
	                errorMessage = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(), "UNKNOWN_HOME", args);
	            }
	            String msg = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(), "ERROR_VIEWING_COMPONENT", null);
	            return(EcmUtil.displayError(msg, EcmSessionUtil.getPreviousPage(context, page), errorMessage));
	        }
	        
	        data.put("oracleHomeName", containerName);
	        // The container name is also kept in the HTTP session under "home", outside the
	        // dictionary.
	        request.getSession().setAttribute("home", containerName);
	
	        // Get the components and load them in the result table
	        ArrayList tls = getOracleHomeTopLevelProductsForContainer(context, snapGuid, location);
	        SimpleDataObjectList compsList = getComponents(context, target, type, snapGuid, filename, location, tls, isCurrent);
	        data.put("componentsTable", compsList);
	
	        String msg = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(), "ORACLE_PRODUCTS", null);
	        data.put("componentsFound", msg);
	        
	        // Get home header text
	        String hdrTxt = getHomeHeader(context.getServletRequest(), containerName, location);
	        data.put("hTxt", hdrTxt);
	        
	        /* STARTing patchsets table */
	        msg = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(), "PATCHSET_HDR", null);
	        data.put("patchHdr", msg);
	        tls = getPatchSetsInContainer(context, snapGuid, location);
	        SimpleDataObjectList patchsetlist = getPatchSetsList(context, target, type, snapGuid, filename, location, tls, isCurrent);   
	        // The patch-set table is added only when the query returned rows. The builder always
	        // returns a list, even with no rows, so the size check on tls is what decides. The
	        // flag is the string "true" or "false", not a Boolean.
	        if(patchsetlist!= null && tls!=null && tls.size()>0)     
	        {
	             data.put("patchesFound", "true");
	             data.put("ouipatchesTable", patchsetlist);
	        }
	        else
	             data.put("patchesFound", "false");
	             
	        /* STARTing one-off patches table*/
	        String iPatchesLbl = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(), "INTERIM_PATCHES_LBL", null);
	        data.put("oneoffpatchHdr", iPatchesLbl);
	
	        tls = getInterimPatchesInContainer(context, snapGuid, location);
	        SimpleDataObjectList interimlist = getInterimPatchesList(context, target, type, snapGuid, filename, location, tls, isCurrent);   
	        // Same rule as the patch sets: a non-empty result adds the table and sets the flag
	        // string to "true".
	        if(interimlist!=null && tls!=null && tls.size()>0)
	        {
	            data.put("oneoffpatchesFound", "true");
	            data.put("oneoffpatchesTable", interimlist);
	        }
	        else
	             data.put("oneoffpatchesFound", "false");
	             
	        /*End one-off*/ 


	        data.put("title_str" , EcmUIUtil.getPageTitle(context, hdrTxt));
	
	        // display associations if oracle home target in inventory exists for the snapshot of the oracle home
	         int count = DBOHomeData.getOracleHomeTargetsCount  (page, context);

	        // A positive count of Oracle home targets shows the associations section with its
	        // header; zero leaves only the "false" flag.
	        if(count > 0)
	        {
		data.put("oracleHomeTargets","true");
		String ohomeTargetsHdr = EcmUIUtil.getResourceString(context,  TrackResourceBundle.class.getName(), "OHOME_TARGETS", null);
		data.put("oraclehomeTargetsHdr", ohomeTargetsHdr);
	 	} 
	         else
     		       data.put("oracleHomeTargets", "false");   
         
	      // The warning needs both a critical advisory for this target and location and a snapshot
	      // source equal to 2. Otherwise none of the advisory keys are put, so
	      // patchadvisoriesexist stays absent rather than false.
	      if(PatchAdvisories.hasCriticalPatchAdvisory(conn,target,location)  &&  snapshot.getSource()==2)   
	      {
	            ResourceBundle ecmrb = NLSUtil.getBundle(EcmInvResourceBundle.class.getName(),request);
	      
	            String patchadvcount=PatchAdvisories.getCriticalPatchAdvisoryCount(conn,target,location);
	            // Formats the bundle pattern with the advisory count string as argument 0.
	            MessageFormat msgFmt = new MessageFormat(ecmrb.getString("CRITICAL_PATCHES_WARNING_MSG"));   
	            Object[] args = {patchadvcount}; 
	            String warningmsg=msgFmt.format(args);  
	            data.put("patchadvisoriesexist", Boolean.TRUE); 
	            data.put("patchadvmsg", warningmsg);     
	      
	            // These parameters build the link to the policy violation details page. It is
	            // scoped to the critical advisory rule, this target and type and the possibly
	            // resolved location, with showExempted set to N.
	            HashMap props = new HashMap();                                      
                    props.put("rule", "Critical Patch Advisories for Oracle Homes");
                     props.put("target", target);
                    props.put("type", type);
        	     props.put("location", location);
	           props.put("pageName", "/ecm/policy/policyViolDetails");                            
        	      props.put("showExempted", "N");
	             props.put("event", "policyViolDetails");
	 
	            String criticaladvdest = URLUtil.getURL(ServletUtil.getServletContextPath(request, "/ecm/policy/policyViolDetails"), props);  
	             data.put("patchadvdest", criticaladvdest); 

	       }         

	
	        // The dictionary is saved under "dataHandlerResult" plus the page name, so each page
	        // keeps its own result; for a page named P the key is dataHandlerResultP.
	        CommonUtility.setSessionData(context, "dataHandlerResult" + page.getName(), data);

	        // return control to ui.data handling
	
	        data.put("node", "okNode");
	        return new UIEventResult(page);
	    }
	
	    // do error handling
	
	    catch (SnapshotStaleException e)
	    {
	        // A stale snapshot goes to the error destination that SnapshotUrls derives from
	        // target, type and file name, instead of the previous page. This handler sits before
	        // the general one, so it is the one that receives stale snapshot failures.
	        DictionaryData data = new DictionaryData();
	        data.put("node", "errNode");
	        String msg = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(), "ERROR_VIEWING_COMPONENT", null);
	        return EcmUtil.displayError(msg, SnapshotUrls.getDestinationOnError(
	            request, target, type, filename), e, context.getServletRequest());
	    }
	    catch (Exception e)
	    {
	        // Any other failure, including SQL errors from the three queries, returns to the
	        // previous page with the exception attached.
	        DictionaryData data = new DictionaryData();
	        data.put("node", "errNode");
	        String msg = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(), "ERROR_VIEWING_COMPONENT", null);
	        return EcmUtil.displayError(msg, EcmSessionUtil.getPreviousPage(
	            context, page), e, context.getServletRequest());
	    }
	}
	
	/**
	 * Turns the rows from getOracleHomeTopLevelProductsForContainer into a two-column table of
	 * name and install time, sorted on the name column. A null row list yields an empty table that
	 * still carries its column info.
	 */
	public static SimpleDataObjectList getComponents(BajaContext context, String target, String type, String snapGuid, String filename, String location, ArrayList tls, String isCurrent)
	{
	    Timestamp ts = null;
	    String compName = null;
	    String compExternalName = null, realVersion = null, baseVersion = null, desc = null, cLocation = null, hLocation = null;
	    SimpleDataObjectList tllist = new SimpleDataObjectList();
	
	    if (tls != null)
	    {
	        for (int count = 0; count < tls.size(); count ++)
	        {
	            Hashtable oneRow = new Hashtable();
	
	            // Positions follow the select list: 0 name, 1 external name, 2 version, 3 base
	            // version, 4 description, 7 timestamp, 8 installed location, 9 container location.
	            // Positions 5 and 6 are not read.
	            Object comp[] = (Object[]) tls.get(count);
	            compName = (String) comp[0];
	            compExternalName = (String) comp[1];
	            realVersion = (String) comp[2];
	            baseVersion = (String)comp[3];
	            desc = (String) comp[4];
	            ts = (Timestamp) comp[7];
	            cLocation = (String) comp[8];
	            hLocation = (String) comp[9];

	            oneRow.put("compName", compExternalName + " " + realVersion);
	
	            String uiStr = TrackUtilities.convertValidTimetoUIFormat(context.getServletRequest(), ts);
	
	            oneRow.put("compInstallTime", uiStr);
	     	    // The detail link uses the internal name, the base version and the row's own
	     	    // container location, not the location argument.
	     	    String dest = SnapshotUrls.getOracleCompPageURL(context, target, type, snapGuid, compName, baseVersion, hLocation);
	            oneRow.put("destination", dest);	
	
	            KeyedDisplayItem kdi1 = new KeyedDisplayItem(oneRow);
	            tllist.addItem(kdi1);
	        }
	    } // end if
	
	    String[][] columnInfoArray =
	    {
	        {"compName", TrackResourceBundle.class.getName(), "COMPONENT_NAME", "yes"},
	        {"compInstallTime", TrackResourceBundle.class.getName(), "INSTALLTIME", "yes"}
	    };
	    ColumnInfo c = ColumnInfo.createColumnInfo(columnInfoArray);
	    // Column 0 is compared through each row item's compName value.
	    c.setColumnComparator(0, new NamedStringComparator("compName"));
	
	    tllist.setColumnInfo(c);
	    tllist.setSorted("compName", true);
	    tllist.sort("0", true);
	
	    return tllist;
	}

	/**
	 * Builds the three-column patch-set table from the rows of getPatchSetsInContainer. It sets no
	 * comparator and does not sort, so rows stay in the order the query returned them, and that
	 * query has no ORDER BY.
	 */
	public static SimpleDataObjectList  getPatchSetsList(BajaContext context, String target, String type, String snapGuid, String filename, String location, ArrayList tls, String isCurrent)
	{
	    Timestamp ts = null;
	    String compName = null;
	    String compExternalName = null, realVersion = null, baseVersion = null, desc = null;
	    SimpleDataObjectList patchsetlist = new SimpleDataObjectList();
	
	    if (tls != null)
	    {
	    	if(tls.size()>0)
	    	    {
	 	        for (int count = 0; count < tls.size(); count ++)
	   	        {
	            	Hashtable oneRow = new Hashtable();
	
	            	// Positions follow the patch-set select: 0 name, 1 external name, 2 version, 3
	            	// description, 6 timestamp. The version is both shown and passed to the URL as
	            	// the base version.
	            	Object comp[] = (Object[]) tls.get(count);
	            	compName = (String) comp[0];
	            	compExternalName = (String) comp[1];
	            	baseVersion = (String)comp[2];
	            	desc = (String) comp[3];
	            	ts = (Timestamp) comp[6];
	
	            	oneRow.put("patchName", compExternalName);
	            	oneRow.put("patchVersion", baseVersion);
	            	String uiStr = TrackUtilities.convertValidTimetoUIFormat(context.getServletRequest(), ts);
	            	oneRow.put("patchInstallTime", uiStr);
	     	    	// The link uses the location argument because this select has no location
	     	    	// column for each row.
	     	    	String dest = SnapshotUrls.getOraclePatchsetPageURL(context, target, type, snapGuid, compName, baseVersion, location);
	            	oneRow.put("destination", dest);	
	            	KeyedDisplayItem kdi1 = new KeyedDisplayItem(oneRow);
	            	patchsetlist.addItem(kdi1);
	    	    }
	    	 }
	    
	     } // end if
	
	    String[][] columnInfoArray =
	    {
	        {"patchName", TrackResourceBundle.class.getName(), "PATCH_NAME", "yes"},
	        {"patchVersion", TrackResourceBundle.class.getName(), "PATCH_VERSION", "yes"},
	        {"patchInstallTime", TrackResourceBundle.class.getName(), "INSTALLTIME", "yes"}
	   
	    };
	    ColumnInfo c = ColumnInfo.createColumnInfo(columnInfoArray);
	
	    patchsetlist.setColumnInfo(c);
	    return patchsetlist;
	}

	/**
	 * Builds the interim patch table from the rows of getInterimPatchesInContainer, with
	 * description and install time, sorted on the patch id column.
	 */
	public static SimpleDataObjectList getInterimPatchesList(BajaContext context, String target, String type, String snapGuid, String filename, String location, ArrayList tls, String isCurrent)
	{
	    Timestamp ts = null;
	    String compName = null;
	    String compExternalName = null, realVersion = null, baseVersion = null, desc = null;
	    SimpleDataObjectList intrimPatcheslist = new SimpleDataObjectList();
	
	    if (tls != null)
	    {
	    	if(tls.size()>0)
	    	{
		        for (int count = 0; count < tls.size(); count ++)
		        {
		            Hashtable oneRow = new Hashtable();
		
		            // Positions follow the interim select: 0 id, 1 timestamp, 2 description.
		            Object comp[] = (Object[]) tls.get(count);
		            compName = (String) comp[0];
		            // ts is declared outside the loop, so it is cleared when this row has no
		            // timestamp and a row with a null timestamp is shown without a time.
		            if (comp[1]!=null) 
		            	ts = (Timestamp) comp[1];
		            else
		            	ts = null;
		            desc = (String) comp[2];
		
		            // A null id or description leaves that key out of the row instead of putting
		            // it, since Hashtable throws on null values.
		            if (compName != null) oneRow.put("oneoffpatchName", compName);
		            if (desc != null) oneRow.put("oneoffpatchDescription", desc);
		
		            String uiStr = TrackUtilities.convertValidTimetoUIFormat(context.getServletRequest(), ts);
		            oneRow.put("oneoffpatchInstallTime", uiStr);
	     	    	String dest = SnapshotUrls.getOracleInterimPatchPageURL(context, target, type, snapGuid, compName, location);
		            oneRow.put("destination", dest);			
		            KeyedDisplayItem kdi1 = new KeyedDisplayItem(oneRow);
		            intrimPatcheslist.addItem(kdi1);
		        }
	         }
	     } // end if
	
	    String[][] columnInfoArray =
	    {
	        {"oneoffpatchName", TrackResourceBundle.class.getName(), "ONEOFFPATCH_NAME", "yes"},
	        {"oneoffpatchDescription", TrackResourceBundle.class.getName(), "COMP_DESCRIPTION", "yes"},
	        {"oneoffpatchInstallTime", TrackResourceBundle.class.getName(), "INSTALLTIME", "yes"}
	   
	    };

	    ColumnInfo c = ColumnInfo.createColumnInfo(columnInfoArray);
	    // Column 0 is compared through each row's oneoffpatchName value.
	    c.setColumnComparator(0, new NamedValueComparator("oneoffpatchName"));
	    intrimPatcheslist.setColumnInfo(c);
	    intrimPatcheslist.setSorted("oneoffpatchName", true);
	    intrimPatcheslist.sort("0", true);

	
	    return intrimPatcheslist;
	}

	/**
	 * Returns one Object[] per row for the top-level components of the container with the given
	 * snapshot GUID and location. The outer join on MGMT_INV_VERSIONED_PATCH keeps components that
	 * have no versioned patch, and decode then falls back to the component's own version. A
	 * component with several versioned patch rows appears once for each of them.
	 */
	public static ArrayList getOracleHomeTopLevelProductsForContainer(BajaContext context, String snapshotGuid, String location)
	throws RepositoryOperationException, SQLException, SnapshotStaleException
	{
	    ArrayList parameters = new ArrayList(1);   
	    // A single Object[] of bind values in the order of the ? markers: first the GUID as hex
	    // text for HEXTORAW, then the container location.
	    parameters.add(new Object[]{snapshotGuid, location});
	
	    // declaring bind variable types
	    int returnTypes[] = {
	            1,    //name
	            1,    //external_name
	            1,    //version
	            1,    //base_version
	            1,    //description
	            1,    //installer_version
	            1,    //min_deinstaller_version
	            4,    //timestamp
	      	    1,    //installed_location
	            1     //container_location
	                       };
	
	    // Entries line up with returnTypes by position; the timestamp slot is 0, while the text
	    // columns get their maximum lengths.
	    int maxSizesForVARCHAR[] = {
	            128,    //max length of name
	            128,    //max length of external_name
	            64,    //max length of version
	            64,    //max length of base_version
	            1024,
	            64,    //max length of installer_version
	            64,    //max length of min_deinstaller_version
	            0,
	 	    1024,
	            1024,
	   };
	
	   // The trailing snapshot GUID is what the stale snapshot check receives, and new int[] {1,
	   // 1} supplies one type code per bind value.
	   ArrayList rows = TrackUtilities.executePreparedStatementWithStaleSnapshotCheck (TrackUtilities.getConnection(context), 
		        " SELECT" +
		   
		        "    p.name," +
		        "    p.external_name," +
		        "    decode(patch.version, NULL, p.version, patch.version) as version," +
		        "    p.version as base_version," +
		        "    p.description," +
		        "    p.installer_version, p.min_deinstaller_version," +
		        "    p.timestamp, p.INSTALLED_LOCATION, c.container_location" +
		   
		        "  FROM MGMT_INV_CONTAINER c, MGMT_INV_COMPONENT p, MGMT_INV_VERSIONED_PATCH patch" +

		        "  WHERE" +
		        // master filters
		   
		        "    p.is_top_level='Y'" +
		        "    AND c.snapshot_guid = HEXTORAW(?)" +
			"    AND c.container_location = ?" +
		        "    AND c.container_guid = p.container_guid" +
		       "    AND p.component_guid = patch.component_guid(+) " ,
	              new int[] { 1, 1 }, parameters, returnTypes, maxSizesForVARCHAR, false, snapshotGuid);
	   return rows;
	}

	/**
	 * Returns id, timestamp, description and is_rollbackable for each interim patch in the
	 * container matched by snapshot GUID and location. There is no ORDER BY, so any ordering comes
	 * from getInterimPatchesList.
	 */
	public static ArrayList getInterimPatchesInContainer(BajaContext context, String snapshotGuid, String location)
	throws RepositoryOperationException, SQLException, SnapshotStaleException
	{
	    ArrayList parameters = new ArrayList(1);
	    parameters.add(new Object[]{snapshotGuid, location});
	
	    // declaring bind variable types
	    int returnTypes[] = {
	            1,    //id
	      	    4,    //timestamp
	            1,     //description
   	            1     //is_rollbackable
	                       };
	
	    // Sizes line up with returnTypes: 128 for id, 0 in the timestamp slot, 1024 for
	    // description and 1 for is_rollbackable.
	    int maxSizesForVARCHAR[] = {
	            128,    //max length of id
	 	    0,
	            1024,
		   1

	   };
	   ArrayList rows = TrackUtilities.executePreparedStatementWithStaleSnapshotCheck (TrackUtilities.getConnection(context), 
	              " SELECT p.id, p.timestamp, p.description, p.is_rollbackable " +  
	              " FROM MGMT_INV_PATCH p, MGMT_INV_CONTAINER home" + 
		 "  WHERE home.snapshot_guid = HEXTORAW(?) and home.container_location = ? and       p.container_guid = home.container_guid ",
	              new int[] { 1, 1 }, parameters, returnTypes, maxSizesForVARCHAR, false, snapshotGuid);
	   return rows;
	}

	/**
	 * Returns seven columns per patch set of the matched container, in select order: name,
	 * external name, version, description, installer version, minimum deinstaller version and
	 * timestamp. getPatchSetsList reads positions 0 to 3 and 6.
	 */
	public static ArrayList getPatchSetsInContainer(BajaContext context, String snapshotGuid ,String location)
	throws RepositoryOperationException, SQLException, SnapshotStaleException
	{
	    ArrayList parameters = new ArrayList(1);
	    parameters.add(new Object[]{snapshotGuid, location});
	
	    // declaring bind variable types
	    int returnTypes[] = {
	            1,    //name
	            1,    //external_name
	            1,    //version
	            1,    //description
	            1,    //installer_version
	            1,    //min_deinstaller_version
	      	    4    //timestamp
	                       };
	
	    // Sizes line up with returnTypes by position, with 0 in the final timestamp slot.
	    int maxSizesForVARCHAR[] = {
	            128,    //max length of name
	            128,    //max length of external_name
	            64,    //max length of version
	 	     1024,    //max length of description
	      	    64,    //max length of installer_version
	            64,    //max length of min_deinstaller_version
   	           0
	   };
	   ArrayList rows = TrackUtilities.executePreparedStatementWithStaleSnapshotCheck (TrackUtilities.getConnection(context), 

		   " SELECT p.name,p.external_name, p.version, p.description,   p.installer_version, p.min_deinstaller_version, p.timestamp " +  
	              "  FROM MGMT_INV_PATCHSET p, MGMT_INV_CONTAINER home " + 
		 "  WHERE home.snapshot_guid = HEXTORAW(?) and home.container_location = ? and         p.container_guid = home.container_guid ",
		  
	              new int[] { 1, 1  }, parameters, returnTypes, maxSizesForVARCHAR, false, snapshotGuid);
	   return rows;
	}

	/**
	 * Formats the OHOME_TITLE string with the home's display name, which Home builds from the
	 * container name and location. doLoad uses the result both as the header text and as input to
	 * the page title.
	 */
	public static String getHomeHeader(HttpServletRequest request, String containerName, String location)
	{
            String homeName = Home.getHomeLocationDisplayName(containerName, location);
            String[] args = {homeName};
	    return EcmUIUtil.getResourceString(request, TrackResourceBundle.class.getName(), "OHOME_TITLE", args);
	}


} // end class
