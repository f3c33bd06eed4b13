/*
 * Keeps a database-backed cache of patch metadata rows and their zip contents, stored in
 * MGMT_ECM_PATCH_CACHE. postPatch inserts metadata taken from ARUPatchData, and cachePatchFile
 * fills that row's BLOB, either from a caller-supplied InputStream or by downloading over HTTP
 * through an ARUConnection. checkAndDownload ties the steps together: look up the row, insert
 * metadata if it is absent, and if the file is not yet stored, read the size threshold, evict
 * older automatic entries, write the zip, then stamp last_referenced. Eviction uses
 * last_referenced and manually_posted, so manually posted rows are never evicted. Every method is
 * static and works on the caller's Connection, and deletePatch is the only one that manages
 * transactions.
 */
package oracle.sysman.eml.ecm.patch;

import HTTPClient.HttpURLConnection;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLDecoder;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.BLOB;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.eml.ecm.patch.repaccess.ParametersSql;
import oracle.sysman.eml.ecm.util.Trace;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.HTTPProxyUtil;

import org.xml.sax.SAXException;

/**
 * Holds no instance state: the SQL text is in constants, and every operation is a static method
 * that takes the repository connection as a parameter.
 */
public class PatchCache {
    /**
     * Sums the free bytes that USER_FREE_SPACE reports for the depot tablespace. It is read only
     * by getTableFree.
     */
    private static final String GET_FREE_SPACE =
            "SELECT SUM(bytes) FROM USER_FREE_SPACE " +
            "WHERE tablespace_name = 'MGMT_ECM_DEPOT_TS'";

    /**
     * Totals the sizes of automatic entries that have non-empty content and excludes the patch
     * being cached. A row whose LOB is null gives a null length, the comparison with 0 is not
     * true, and so that row is not counted.
     */
    private static final String GET_USED_SPACE =
            "SELECT SUM(file_size) FROM MGMT_ECM_PATCH_CACHE " +
            "WHERE aru_id <> ? and manually_posted = 'N' and " +
            "      DBMS_LOB.getLength( file_contents ) > 0";

    /**
     * Eviction candidates are automatic entries, other than the current one, last referenced more
     * than 3 days ago (SYSTIMESTAMP - 3 subtracts days). They come oldest first, and
     * getOldestPatch reads only the first row.
     */
    private static final String GET_OLDEST_PATCH =
            "SELECT aru_id FROM MGMT_ECM_PATCH_CACHE " +
            "WHERE aru_id <> ? and manually_posted = 'N' and " +
            "      last_referenced < (SYSTIMESTAMP - 3) ORDER BY last_referenced ASC";

    /**
     * Refreshing this timestamp keeps the patch out of GET_OLDEST_PATCH results for the next 3
     * days.
     */
    private static final String UPDATE_LAST_REFERENCED =
            "UPDATE MGMT_ECM_PATCH_CACHE " +
            "SET last_referenced = SYSTIMESTAMP " +
            "WHERE aru_id = ?";

    private static final String DELETE_PATCH =
            "DELETE FROM MGMT_ECM_PATCH_CACHE WHERE aru_id = ?";

    /**
     * The 16 placeholders follow the column list, and the setters in postPatch must use the same
     * order. last_referenced comes from the database clock, and file_contents is left for
     * cachePatchFile to fill.
     */
    private static final String POST_PATCH =
            "INSERT INTO MGMT_ECM_PATCH_CACHE " +
               "( aru_id, bug_no, type, manually_posted, platform_id, language_id, " +
                  "abstract, product_id, release, patch_date, status, " +
                  "readme_url, patch_url, comments, " +
                  "automated, file_size, last_referenced ) " +
            "VALUES ( ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,SYSTIMESTAMP ) ";

    /**
     * Matches on six identifying attributes and ignores aru_id. A manual post can therefore find
     * an existing row that was cached under a different id.
     */
    private static final String DUPLICATE_PATCH =
            "SELECT aru_id FROM MGMT_ECM_PATCH_CACHE WHERE " +
            "(bug_no = ?)  AND " +
            "(type = ?)  AND " +
            "(platform_id = ?)  AND " +
            "(language_id = ?)  AND " +
            "(product_id = ?)  AND " +
            "(release = ?)";

    /**
     * Takes the patch id and returns two out parameters: a VARCHAR that cachePatchFile appends to
     * the base URL as the download path, and a BLOB locator that the zip bytes are written
     * through.
     */
    private static final String INSERT_PATCH_BLOB =
            "begin ECM_DEPOT.INSERT_PATCH_ZIP(?, ?, ?); end;";
    
    /**
     * Column positions here are the argument order that getPatchAll passes to CachePatchData. The
     * DECODE turns a null LOB length into 0, so the 18th column is 0 for rows without content.
     */
    private static final String SELECT_PATCH_ALL = 
    		"SELECT aru_id, status, type, " +
    				"bug_no, product_id, platform_id, " +
    				"language_id, release, abstract, " +
    				"patch_date, readme_url, patch_url, comments, " +
    				"file_size, automated, manually_posted, " +
    				"last_referenced, DECODE(DBMS_LOB.getLength(file_contents),NULL,0,DBMS_LOB.getLength(file_contents)) " +
    		"FROM MGMT_ECM_PATCH_CACHE";
    
    /**
     * Same column order as SELECT_PATCH_ALL, limited to one aru_id. getCachePatchData maps it the
     * same way.
     */
    public static final String SELECT_PATCH = 
    		"SELECT aru_id, status, type, bug_no, product_id, platform_id, " +
    				"language_id, release, abstract, patch_date, readme_url, " +
    				"patch_url, comments, file_size, automated, manually_posted, " +
    				"last_referenced, DECODE(DBMS_LOB.getLength(file_contents),NULL,0,DBMS_LOB.getLength(file_contents)) " +
    		"FROM MGMT_ECM_PATCH_CACHE WHERE aru_id = ?";

    /**
     * main passes this string to Trace.formatVersion for its startup trace line.
     */
    private static final String m_header =
            "$Header: PatchCache.java 19-aug-2005.02:41:55 devuser Exp $";

    public PatchCache() {
    }

    /**
     * Inserts the patch metadata into the patch cache.
     * @return the ARU id under which the patch was stored
     * @throws PatchCacheUniquenessException if the patch is already cached
     */
    public static long postPatch(Connection repConn,
                                 ARUPatchData patchData,
                                 boolean      manuallyPosted)
               throws PatchCacheUniquenessException, SQLException {
        OracleCallableStatement stmt   = null;
        long                    aruId  = patchData.getAruId();
        String                  manEntStr = "N";

        // Only manual posts look for duplicates. If a row with matching attributes exists, its id
        // replaces the incoming one. For example, incoming id 100 matching cached row 42 means the
        // insert is attempted under 42. checkDuplicate returns -1 both when nothing matches and
        // when its query fails.
        if (manuallyPosted)
        {
           manEntStr = "Y";
           long dupId = checkDuplicate(repConn, patchData);

           if (dupId != -1) aruId = dupId;
        }

        try
        {
            // A plain INSERT is prepared through prepareCall so the statement can be cast to
            // OracleCallableStatement. The binds below must stay in POST_PATCH column order.
            stmt = (OracleCallableStatement) repConn.prepareCall(POST_PATCH);
            stmt.setLong(1, aruId);
            stmt.setLong(2, patchData.getBugNo());
            stmt.setString(3, patchData.getType());
            stmt.setString(4, manEntStr);
            stmt.setLong(5, patchData.getPlatform());
            stmt.setLong(6, patchData.getLanguage());
            stmt.setString(7, patchData.getAbstract());
            stmt.setLong(8, patchData.getProduct());
            stmt.setString(9, patchData.getRelease());
            stmt.setTimestamp(10, patchData.getPatchDate());
            stmt.setString(11, patchData.getStatus());
            stmt.setString(12, patchData.getReadmeUrl());
            stmt.setString(13, patchData.getPatchUrl());
            stmt.setString(14, patchData.getComments());
            stmt.setString(15, patchData.getAutomated());
            stmt.setLong(16, patchData.getSize());
            stmt.executeUpdate();
        }
        catch ( SQLException e )
        {
            // ORA-00001: unique constraint violated
            if ( e.getErrorCode() == 1 )
            {
                // Error code 1 becomes PatchCacheUniquenessException, so callers can tell an
                // already cached patch apart from other failures. Any other SQLException is
                // rethrown unchanged.
                PatchCacheUniquenessException pe =
                    new PatchCacheUniquenessException();
                throw pe;
            }
            else                   
                throw e;
        }
        finally
        {
            JDBCUtil.close(stmt);
        }

        // Returns the id actually used for the insert. For manual posts this may differ from
        // patchData.getAruId().
        return aruId;
    }

    /**
     * Stores the patch zip in the cache, either downloaded from ARU
     * or read from the given stream.
     */
    public static void cachePatchFile(Connection    repConn,
                                      long          aruId,
                                      String        aruUrl,
                                      String        aruPassword,
                                      InputStream   patchStream,
                                      ARUConnection aruConn,
                                      long          patchSize,
                                      long          maxThreshold,
                                      String        patchStatus)
              throws  SQLException,
                      IOException,
                      java.lang.Exception
    {
        OracleCallableStatement stmt   = null;
        OutputStream            os     = null;

        try
        {
            // The space check and eviction run only on the download path. When a stream is
            // supplied, nothing is evicted, whatever patchSize is.
            if (patchStream == null)
                checkTableSpace(repConn, aruId, patchSize, maxThreshold);

            stmt = (OracleCallableStatement) repConn.prepareCall(INSERT_PATCH_BLOB);
            stmt.setLong(1, aruId);
            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.registerOutParameter(3, Types.BLOB);
            // Executing the procedure yields the download path in parameter 2 and the writable
            // BLOB in parameter 3. Writing then goes through a stream opened at offset 0.
            stmt.execute();

            BLOB blob = (BLOB)stmt.getBLOB(3);
            os = blob.setBinaryStream(0);

            if (patchStream == null)
            {
               // With base URL "B", returned path "P" and ARU password "W", the result is "BP", or
               // "BPW" when the status equals "password protected" ignoring case. The password is
               // appended as is, and a null password adds nothing.
               String fullURL = aruUrl + stmt.getString(2);

               // Password-protected patches need the ARU password
               // appended to the download URL.
               if ((aruPassword != null) &&
                   (patchStatus.equalsIgnoreCase("password protected")))
                  fullURL += aruPassword;

               // savePatchZip URL-decodes this string before opening the connection.
               savePatchZip(repConn, fullURL, os, aruConn);
            }
            else
                writeZip(patchStream, os);

            // On success the stream is flushed and closed, then set to null so the finally block
            // does not close it a second time. On failure the finally block closes it and ignores
            // close errors, so the original exception propagates.
            os.flush();
            os.close();
            os = null;
        }
        finally
        {
            if (os != null)
                try { os.close(); } catch (IOException e) { }
            JDBCUtil.close(stmt);
        }
    }

    public static void deletePatch(Connection repConn,
                                   String     aruId)
             throws SQLException {
        // Saves the caller's auto-commit state and runs the delete as its own committed
        // transaction. The finally block restores the saved state even when the delete fails. A
        // failed rollback is ignored so the original SQLException reaches the caller.
        // checkTableSpace calls this once per evicted entry, so each eviction is committed
        // separately, and the commit also covers any earlier uncommitted work on the same
        // connection.
        boolean priorAutoCommitState = repConn.getAutoCommit();
        repConn.setAutoCommit(false);

        try
        {
            removePatch( repConn, aruId);
            repConn.commit();
        }
        catch ( SQLException e )
        {
            try
            {
                repConn.rollback();
            }
            catch ( SQLException ee )
            { }
            throw e;
        }
        finally
        {
            repConn.setAutoCommit(priorAutoCommitState);
        }
    }

     private static void removePatch(Connection repConn,
                                     String     aruId) 
                   throws SQLException {
        PreparedStatement stmt = null;
        String            sql  = DELETE_PATCH;

        try
        {
            stmt = repConn.prepareStatement(sql);
            // The id is bound as a String. checkTableSpace produces it from a long with
            // Long.toString.
            stmt.setString(1, aruId)   ;
            stmt.executeUpdate();
        }
        finally
        {
            JDBCUtil.close( stmt );
        }
    }

    /**
     * Runs the same procedure as cachePatchFile but writes nothing through the returned BLOB. SQL
     * errors are discarded, so callers get no failure signal.
     */
    public static void emptyPatchFile(Connection repConn, long aruId)
    {
        OracleCallableStatement stmt = null;

        try
        {
            stmt = (OracleCallableStatement) repConn.prepareCall(INSERT_PATCH_BLOB);
            stmt.setLong(1, aruId);
            stmt.registerOutParameter(2, Types.VARCHAR);
            stmt.registerOutParameter(3, Types.BLOB);
            stmt.execute();
        }
        catch (SQLException se)
        { }
        finally
        {
            JDBCUtil.close(stmt);
        }
    }

    public static Vector getPatchAll(Connection repConn)
    	  throws SQLException {
	    // Returns an empty Vector when the table has no rows. Order follows the database, since
	    // the query has no ORDER BY.
	    Vector patches	= new Vector();
	    PreparedStatement stmt  = null;
	    ResultSet		  rs	= null;
	    CachePatchData 	  obj	= null;
	    String            sql   = SELECT_PATCH_ALL;
	    
	    try 
	    {
	    	stmt  = repConn.prepareStatement(sql);
	    	rs	  = stmt.executeQuery();
	    	while (rs != null && rs.next())
		    {
		    	// The 18 arguments are read by position in SELECT_PATCH_ALL order. Positions 10
		    	// and 17 are timestamps, and position 18 is the content length, with 0 meaning no
		    	// content.
		    	obj = new CachePatchData(rs.getLong(1),
				    					rs.getString(2),
				    					rs.getString(3),
				    					rs.getLong(4),
				    					rs.getLong(5),
				    					rs.getLong(6),
				    					rs.getLong(7),
				    					rs.getString(8),
				    					rs.getString(9),
				    					rs.getTimestamp(10),
				    					rs.getString(11),
				    					rs.getString(12),
				    					rs.getString(13),
				    					rs.getLong(14),
				    					rs.getString(15),
				    					rs.getString(16),
				    					rs.getTimestamp(17),
				    					rs.getLong(18));
		    	patches.addElement(obj);
		    }
	    }
	    finally
	    {
	    	JDBCUtil.close( stmt, rs );
	    }
	    
	    return patches;
    }
    
    public static CachePatchData getCachePatchData(Connection repConn,
    											   long       aruId)
    	  throws SQLException {
	    PreparedStatement stmt  = null;
	    String            sql   = SELECT_PATCH;
	    ResultSet		  rs	= null;
	    CachePatchData 	  obj	= null;
	    
	    try 
	    {
	    	stmt  = repConn.prepareStatement(sql);
	    	stmt.setLong(1, aruId);
	    	rs	  = stmt.executeQuery();
	    	// At most one row is expected. The loop keeps the last row seen, and obj stays null
	    	// when the id is not cached, which checkAndDownload relies on.
	    	while (rs != null && rs.next())
		    {
		    	obj = new CachePatchData(rs.getLong(1),
				    					rs.getString(2),
				    					rs.getString(3),
				    					rs.getLong(4),
				    					rs.getLong(5),
				    					rs.getLong(6),
				    					rs.getLong(7),
				    					rs.getString(8),
				    					rs.getString(9),
				    					rs.getTimestamp(10),
				    					rs.getString(11),
				    					rs.getString(12),
				    					rs.getString(13),
				    					rs.getLong(14),
				    					rs.getString(15),
				    					rs.getString(16),
				    					rs.getTimestamp(17),
				    					rs.getLong(18));
		    }
	    }
	    finally
	    {
	    	JDBCUtil.close( stmt, rs );
	    }
	    
	    return obj;
    }

    /**
     * Makes sure the patch is in the cache, fetching its metadata and
     * zip file from ARU when missing.
     */
    public static void checkAndDownload(ARUConnection   aruConn,
    									Connection      repConn,
							            String          aruUrl,
                                        long            aruId,
                                        String          aruPassword)
              throws  SQLException,
                      SAXException,
                      IOException,
                      java.lang.Exception
    {
		ARUPatchData     aruPatchData    = null;
        CachePatchData   patchData    = null;
        long             patchSize = 0;
        long             maxThreshold = 0L;
		// 1 << 20 = 1,048,576 bytes per megabyte, used to scale the threshold parameter.
		long             MBytes = (long)(1 << 20);
        String           patchStatus = null;

        patchData = getCachePatchData(repConn, aruId);

        if ( patchData == null )
        {
            // A cache miss fetches metadata from ARU and inserts it as an automatic entry, so
            // postPatch does no duplicate lookup. If the row was inserted concurrently, this
            // throws PatchCacheUniquenessException.
            aruPatchData = aruConn.getPatchData(aruId);
            postPatch(repConn, aruPatchData, false);
            patchSize = aruPatchData.getSize();
            patchStatus = aruPatchData.getStatus();
        }
        else
        {
            patchSize = patchData.getSize();
            patchStatus = patchData.getStatus();
        }

        // The zip is fetched when the row has just been created, or when an existing row reports
        // that its file has not been downloaded.
        if ((patchData == null) || (patchData.getFileDownloaded() == false))
        {
            String cacheThreshold =
              getParameterValue(repConn, "Patch_Cache_Max",
                                         "700");
            // The parameter is in megabytes. The default "700" gives 700 × 1,048,576 = 734,003,200
            // bytes. A non-numeric value makes parseLong throw NumberFormatException.
            maxThreshold = ((Long.parseLong(cacheThreshold)) * MBytes);
            cachePatchFile(repConn, aruId, aruUrl, aruPassword, null, aruConn, patchSize,
                           maxThreshold, patchStatus);
        }

        // Runs whether or not anything was downloaded, so every check refreshes the eviction
        // clock. Errors from the update are ignored.
        updateLastReferenced(repConn, aruId);
    }

    private static void writeZip(
        InputStream             is,
        OutputStream            os)
        throws                  IOException
    {
        // Copies in 100,000-byte chunks until read returns -1. The input is closed here, but the
        // output is left for the caller to flush and close.
        byte tempbuf[] = new byte[100000];
        int bytesRead = 0;
        
        while ((bytesRead = is.read(tempbuf, 0, tempbuf.length)) != -1)
        {
            os.write(tempbuf, 0, bytesRead);
        }

        is.close();    
    }
        
    private static void savePatchZip(Connection repConn,
                                     String     zipUrl,
                                     OutputStream os,
                                     ARUConnection aruConn)
            throws IOException,
                   java.lang.Exception
    {
        // The URL is decoded as UTF-8 before parsing, so percent-escapes become literal
        // characters: "a%20b" becomes "a b".
        URL            url        = new URL(URLDecoder.decode(zipUrl, "UTF-8"));
        HttpURLConnection    urlConn      = new HttpURLConnection(url);

        // Credentials are attached to the connection before getInputStream opens it, and
        // disconnect runs in the finally block whatever happens. The input stream may be closed
        // twice, once inside writeZip and once here, and errors from the second close are ignored.
        aruConn.authentication(urlConn);
        InputStream    is        = null;

        try
        {
            is = urlConn.getInputStream();
            writeZip(is, os);
        }
        finally
        {
            if (is != null)
                try { is.close(); } catch (IOException e) { }
            urlConn.disconnect();
        }
    }

    /**
     * Returns 0 on a query error, on no row, or when SUM is SQL NULL, because getLong maps NULL to
     * 0.
     */
    private static long getTableFree(Connection repConn)
    {
        PreparedStatement stmt      = null;
        String            sql       = GET_FREE_SPACE;
        ResultSet         rs        = null;
        long              freeSpace = 0L;

        try
        {
            stmt = repConn.prepareStatement(sql);
            rs   = stmt.executeQuery();

            if ((rs != null) && rs.next())
                freeSpace = rs.getLong(1);
        }
        catch ( SQLException e )
        { }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
      return freeSpace;
    }

    /**
     * An empty candidate set makes SUM null, which reads as 0. Query errors also give 0, so the
     * loop in checkTableSpace may see no usage.
     */
    private static long getUsedSpace(Connection repConn, long aruId)
    {
        PreparedStatement stmt      = null;
        String            sql       = GET_USED_SPACE;
        ResultSet         rs        = null;
        long              usedSpace = 0L;

        try
        {
            stmt = repConn.prepareStatement(sql);
            stmt.setLong(1, aruId);
            rs   = stmt.executeQuery();

            if ((rs != null) && rs.next())
                usedSpace = rs.getLong(1);
        }
        catch ( SQLException e )
        { }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
      return usedSpace;
    }

    /**
     * 0 signals "no candidate", and checkTableSpace stops on that value. An entry whose aru_id is
     * 0 cannot be told apart from no candidate.
     */
    private static long getOldestPatch(Connection repConn, long aruId)
    {
        PreparedStatement stmt      = null;
        String            sql       = GET_OLDEST_PATCH;
        ResultSet         rs        = null;
        long              patchId   = 0L;

        try
        {
            stmt = repConn.prepareStatement(sql);
            stmt.setLong(1, aruId);
            rs   = stmt.executeQuery();

            if ((rs != null) && rs.next())
                patchId = rs.getLong(1);
        }
        catch ( SQLException e )
        { }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
      return patchId;
    }

    /**
     * No commit happens here, so the timestamp persists according to the connection's auto-commit
     * setting or a later commit by the caller.
     */
    private static void updateLastReferenced(Connection repConn, long aruId)
    {
        PreparedStatement stmt = null;
        String            sql  = UPDATE_LAST_REFERENCED;

        try
        {
            stmt = repConn.prepareStatement(sql);
            stmt.setLong(1, aruId)   ;
            stmt.executeUpdate();
        }
        catch ( SQLException e )
        { }
        finally
        {
            JDBCUtil.close( stmt );
        }
    }

    /**
     * Falls back to defaultValue both when the parameter is missing (null) and when the lookup
     * throws SQLException.
     */
    private static String getParameterValue( Connection repConn,
                                             String parameterName,
                                             String defaultValue )
    {
        String  parameterValue = null;

        try
        {
            parameterValue = ParametersSql.getParameterValue( repConn,
                                                              parameterName );
        }
        catch ( SQLException e )
        { }

        if ( parameterValue == null )
            parameterValue = defaultValue;

        return parameterValue;
    }

    /**
     * Evicts the oldest automatically cached patches until the new patch
     * fits under the cache threshold, or no evictable patch remains.
     */
    private static void checkTableSpace(Connection repConn, long aruId,
				    		            long patchSize,
						                long maxThreshold)
    {
        // Worked case: threshold 700 MB, used 650 MB, patch 80 MB gives 730 > 700, so the oldest
        // candidate is deleted. If that frees 40 MB, used is 610 and 690 ≤ 700, so the loop stops.
        // The loop also ends when no candidate remains, which leaves usage above the threshold,
        // and it returns quietly if a delete fails.
        long oldPatchId   = 0L;
		long usedSpace = getUsedSpace(repConn, aruId);

        while (((usedSpace + patchSize) > maxThreshold) && (true))
        {
            oldPatchId = getOldestPatch(repConn, aruId);

            if (oldPatchId == 0L)
                break;
            else
            {
                try
                {
                    deletePatch(repConn, new Long(oldPatchId).toString());
                }
                catch ( SQLException e )
                {
                    return;
                }
            }

            // Usage is queried again after each deletion instead of subtracting the deleted size,
            // so the loop condition reflects what the database now holds.
            usedSpace = getUsedSpace(repConn, aruId);
       }
    }

    /**
     * @return the ARU id of an already cached patch with the same
     *         attributes, or -1 if there is none
     */
    private static long checkDuplicate(Connection repConn,
                                       ARUPatchData patchData) 
    {
        // Returns the first matching row's id, or -1 when nothing matches or the query fails.
        PreparedStatement stmt         = null;
        ResultSet         rs           = null;
        long              aruId        = (long)-1;

        try
        {
            stmt = repConn.prepareStatement(DUPLICATE_PATCH);
            stmt.setLong(1, patchData.getBugNo());
            stmt.setString(2, patchData.getType());
            stmt.setLong(3, patchData.getPlatform());
            stmt.setLong(4, patchData.getLanguage());
            stmt.setLong(5, patchData.getProduct());
            stmt.setString(6, patchData.getRelease());

            rs = stmt.executeQuery();

            if ( rs != null && rs.next() )
                aruId = rs.getLong(1);
        }
        catch ( SQLException e )
        { }
        finally
        {
            JDBCUtil.close( stmt, rs );
        }

        return aruId;
    }

    /**
     * Command-line driver. An optional "-d" comes first; if any argument follows it, that argument
     * is parsed as the trace level, otherwise debug tracing is enabled. The next positional
     * arguments are the bug number, the ARU user name, the ARU password, and the patch password.
     * With no arguments, only the start and end traces run.
     */
    public static void main(String[] argv)
    {
        Trace.trace("PatchCache.main()" + ": Version " +
                    Trace.formatVersion(m_header));

        int bugNo = 2072050;

        String            username = "";
        String            password = "";
        String            aruPassword = "";
        Connection        repConn  = null;
        int n      = 0;
        int argc = argv.length;
        if (argc > 0)
        {
           if( argv[n].equalsIgnoreCase( "-d" ) )
           {
              if( argc > 1 )
              {
                  Trace.setTraceLevel( Integer.parseInt( argv[++n] ) );
              }
              else
              {
                  Trace.enableDebugTracing();
              }
              n++;
           }
        
     
           if ( n < argc ) 
              bugNo = Integer.parseInt(argv[n++]);

           if ( n < argc )
               username = argv[n++];

           if ( n < argc )
               password = argv[n++];

           if ( n < argc )
               aruPassword = argv[n++];

           try
           {
              ConnectionService connSrv = new ConnectionService();
              // System properties EM_REPOS_HOST, EM_REPOS_PORT and EM_REPOS_SID override the
              // repository connection defaults.
              String            repoHost = System.getProperty( "EM_REPOS_HOST",  "repo-host.example" );
              String            repoPort = System.getProperty( "EM_REPOS_PORT",  "1521" );
              String            repoSid  = System.getProperty( "EM_REPOS_SID",   "d901" );

              connSrv.initialize( "SYSMAN", "<SYSMAN_PASSWORD>",
                                  repoHost, Integer.parseInt( repoPort ), 
                                  repoSid, 
                                  10, "PatchCache" );

              repConn = connSrv.getPrivateConnection();

              String aruUrl     = getParameterValue( repConn, "Patch_Search_URL",
                                  "http://updates.oracle.com" );
              // The proxy is configured before the ARUConnection is created.
              HTTPProxyUtil.setProxyInfo("www-proxy.example", 80, null, null, null, null);
              ARUConnection aruConn = new ARUConnection(aruUrl, username, password);

              ArrayList                  al = null;
              ARUPatchData               pd;

              al = aruConn.getPatchData(bugNo, -1, -1, -1);

              if (al != null)
              {
                  Iterator i = al.iterator();

                  while (i.hasNext())
                  {
                     pd = (ARUPatchData)i.next();

                     // Each returned patch is posted and then checked. Because the row now exists,
                     // checkAndDownload reads it from the cache. A PatchCacheUniquenessException
                     // for an already cached patch ends the loop and is reported by the catch
                     // below.
                     long aruId = postPatch (repConn, pd, false);
                     checkAndDownload(aruConn, repConn, aruUrl, aruId, aruPassword);
                  }
              }

              checkAndDownload(aruConn, repConn, aruUrl, 514510, aruPassword);
           }
           catch( Throwable e )
           {
              // Any Throwable is reported through Trace, and the finally block closes the
              // repository connection whatever the outcome.
              Trace.displayException( e );
           }
           finally
           {
              JDBCUtil.close( repConn );
           }
        }

       Trace.trace("PatchCache.main(): Done!");

    }
}
