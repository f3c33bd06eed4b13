/*
 * Reads snapshot details from the repository for UI pages. Most helpers bind the snapshot GUID as
 * the single parameter of TrackUtilities.executePreparedStatementWithStaleSnapshotCheck and take
 * values from the first returned row. appendCommonSnapshotHeader fills a DictionaryData with a
 * target name and a locale-formatted timestamp. getRAWSnapshotGuid either converts a hex GUID to a
 * RAW or looks one up by target name through getSnapshotGuid, and raises an exception when neither
 * gives a GUID. The class keeps no state between calls.
 */
package oracle.sysman.eml.ecm.track.util;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Locale;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleResultSet;
import oracle.sql.RAW;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.resources.TrackResourceBundle;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.SnapshotStaleException;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

public final class PersistenceUtil
{

    
    /**
     * selectStmt must bind the GUID once and return the name, a Timestamp and a timezone string as
     * its first three columns, since row 0 is cast column by column below; an empty result makes
     * rows.get(0) throw. A non-null fileName replaces the queried name under targetNameKey.
     */
    public static void appendCommonSnapshotHeader(BajaContext bajaContext, OracleConnection connection,
                                                  DictionaryData result, String selectStmt,
                                                  String snapshotGUID, String fileName,
                                                  String targetNameKey, String targetTimeStampKey)
                throws SQLException, ParseException, SnapshotStaleException, RepositoryOperationException
    {
    		ArrayList parameters = new ArrayList(1);
    		parameters.add(new Object[] { snapshotGUID });
    		ArrayList rows = TrackUtilities.executePreparedStatementWithStaleSnapshotCheck(connection,
    				selectStmt, 
    				new int[]{1},
    				parameters,
    				new int [] {1, 4, 1},
    				new int [] {4000, 0, 64},
    				false,
    				snapshotGUID);
    		
            //Check if we're overriding the result with a fileName, use this one
            if(fileName == null)
                result.put(targetNameKey, ((Object[])rows.get(0))[0]);
            else
                result.put(targetNameKey, fileName); 

            Timestamp ts = (Timestamp)((Object[])rows.get(0))[1];
            String timezone = (String)((Object[])rows.get(0))[2];
            
            
            HttpServletRequest request = bajaContext.getServletRequest();
            ServletContext scontext = null;

            Locale locale = NLSUtil.getClientLocale(request); 
            TrackUtilities.convertValidTimetoUIFormat(request, ts);

            // With a timezone region from the row, the timestamp is formatted in that region with
            // the client locale; without one it falls back to formatting from the Baja context.
            if (timezone != null)
            {
                //format the timestamp with the target's timezone region
                result.put(targetTimeStampKey, NLSUtil.getFormattedDateWithTZ(locale, ts, timezone));
            }
            else
                result.put(targetTimeStampKey, NLSUtil.getFormattedDate(bajaContext, ts));

    }
    
    /**
     * The (+) outer joins keep the snapshot row even when no target matches, so timezone_region
     * may come back null. The first column of the first row is returned, and null is returned only
     * when the helper returns a null list.
     */
    public static String getTargetName(OracleConnection connection, String snapshotGUID)
        throws SQLException, RepositoryOperationException, SnapshotStaleException
    {     
        String selectStmt = " SELECT s.display_target_name, s.start_timestamp, "+
                            " t.timezone_region "+                                
                            " FROM MGMT_ECM_SNAPSHOT s, " +
                            " mgmt_targets t " +
                            " WHERE s.snapshot_guid = HEXTORAW(?) " +
                            " AND s.target_name = t.target_name(+) " +
                              "and s.target_type = t.target_type(+) ";
   		ArrayList parameters = new ArrayList(1);
   		parameters.add(new Object[] { snapshotGUID });
           	  
        ArrayList rows = TrackUtilities.executePreparedStatementWithStaleSnapshotCheck(connection,
                												selectStmt, 
														    	new int[]{1},
														    	parameters,
														    	new int [] {1, 4},
														    	new int [] {4000, 0},
														    	false,
														    	snapshotGUID);
        
        String targetName = null;
    
         if(rows != null)
            targetName = (String)((Object[])rows.get(0))[0];
         
         return targetName;
    }
    
    /**
     * selectStmt must bind the GUID once and return a string first column; the value from the
     * first row is returned, and an empty result throws on rows.get(0).
     */
    public static String executeQueryReturningSingleStringResultForASnapshot(OracleConnection connection,
                                                                             String selectStmt,
                                                                             String snapshotGUID)
        throws SQLException, RepositoryOperationException, SnapshotStaleException
    {
   		ArrayList parameters = new ArrayList(1);
		parameters.add(new Object[] { snapshotGUID });
        ArrayList rows = TrackUtilities.executePreparedStatementWithStaleSnapshotCheck(connection,
				selectStmt, 
		    	new int[]{1},
		    	parameters,
		    	new int [] {1},
		    	new int [] {4000},
		    	false,
		    	snapshotGUID);
        String stringResult = (String)((Object[])rows.get(0))[0];        
        return stringResult;        
    
    }        
   /**
     * This method returns snapshot guid.
     * @param connection
     * @param targetName
     * @param targetType
     * @param snapshotType
     * @param filename
     * @param id raw
     * @return snapshot_guid
     */
    public static RAW getSnapshotGuid(OracleConnection connection, String targetName, String targetType, String snapshotType, 
    		String filename, RAW id ) throws SQLException, RepositoryOperationException
    {
    	OracleResultSet rset = null;
    	RAW snapshotGUID = null;
    	// When both the target name and the file name are null, null is returned without any
    	// database call, which getRAWSnapshotGuid then reports as not found.
    	if(targetName == null && filename == null)
    		return snapshotGUID;
    	try
    	{
   			Object[] objects = TrackUtilities.executeCallableStatement(connection,
                    "begin ? := host_config_comparison.get_curr_host_or_file_guid( ?, ? ); end;",
                    new int[]{1, 5},
                    new Object[] {targetName, id},
                    new int[] {2, 3},
                    new int[] {5},
                    new int[] {1});
   			// The stored function's result is the first returned object, cast to RAW; a null
   			// result means no snapshot matched.
   			snapshotGUID = (RAW)objects[0];
    	}    		
    	catch (SQLException sqle)
    	{
    		// A database error is passed on to the caller, so it is not taken for "no snapshot
    		// found".
    		throw sqle;
    	}
    	
    	finally
    	{
    		JDBCUtil.close(rset);
    	}
    	return snapshotGUID;
    }
    
    /**
     * Rows are returned as the helper built them, each an Object[] for one product line, with no
     * filtering or sorting.
     */
    public static ArrayList getVendorSoftwareProductsList(OracleConnection connection, String snapshotGUID) 
    		throws SQLException, RepositoryOperationException, SnapshotStaleException
    {
   		ArrayList parameters = new ArrayList(1);
   		parameters.add(new Object[] { snapshotGUID });
           	  
        ArrayList rows = TrackUtilities.executePreparedStatementWithStaleSnapshotCheck(connection,
                												SqlConstants.getVendorSoftwareProductsListStmt, 
														    	new int[]{1},
														    	parameters,
														    	new int [] {1, 1, 1, 1, 1},
														    	new int [] {4000, 4000, 4000, 4000, 0},
														    	false,
														    	snapshotGUID);
        
    	return rows;
    }
    
    /**
     * Inputs are tried in order: a non-empty snapGuid is converted from hex; otherwise a non-empty
     * filename throws SnapshotStaleException; otherwise the GUID is looked up by target. For
     * example, snapGuid "" with filename "a.xml" throws the stale-file exception before any
     * lookup.
     */
    public static RAW getRAWSnapshotGuid(OracleConnection conn, String snapGuid, String target, String type,
    		String snapshotType, String filename) throws RepositoryOperationException, SQLException, SnapshotStaleException
	{
		RAW snapshotGuid = null;
		if(snapGuid != null && !snapGuid.equals(""))
			snapshotGuid = TrackUtilities.convertHexToRaw(conn, snapGuid);
		else
		{		
			if(filename != null && !filename.equals(""))
			{
			      String msg = EcmUIUtil.getResourceString((HttpServletRequest) null,
		                  TrackResourceBundle.class.getName(),
		                  "STALE_FILE_SNAPSHOT", null);
			      throw new SnapshotStaleException(msg);
				
			}
			// The file name is passed as null here, so a null target makes getSnapshotGuid return
			// null at once and the not-found exception below follows.
			snapshotGuid = getSnapshotGuid(conn, target, type, snapshotType, null, null);
		}
		// Null here means no snapshot was found.
		if(snapshotGuid == null)
			throw new RepositoryOperationException("Host Configuration not found.", TrackResourceBundle.class.getName(), 
							"HOSTCONFIG_NOT_FOUND", null, null);
		// A non-null RAW is the only normal result, because every null path ends in
		// RepositoryOperationException.
		return snapshotGuid;
    }
    
}
