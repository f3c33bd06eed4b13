/*
 * Imports a snapshot from an XML file or stream into the repository, reads snapshot rows back into
 * Snapshot objects, deletes orphan snapshots and copies a snapshot through repository PL/SQL. An
 * import runs with auto-commit switched off: a SAX handler parses the document on the caller's
 * connection, then the imported row gets IS_CURRENT set to 'N' and the transaction is committed.
 * If anything before that commit fails, the partly imported snapshot and any orphans are deleted
 * before the error propagates. Auto-commit is then put back to its earlier value. The only state
 * the methods share is the logger.
 */
package oracle.sysman.eml.ecm.snap;

import java.io.File;
import java.io.InputStream;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;

import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.comm.ecm.trk.BaseTrackUtilities;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.track.XMLUtilities;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class SnapshotFactory
{
    /**
     * Shared by every method here for error logging; each failure path logs the full detail here
     * and throws an exception that carries only a short message.
     */
    private static final Category s_log = Category.getInstance(SnapshotFactory.class.getName());
    
  
    static Snapshot importSnapshotFrom(String filename, OracleConnection connection)
    	throws SAXException, RepositoryOperationException
    {
    	// Package-private entry for a file path; it goes down the same import path as the stream
    	// variant, with the flag telling importSnapshot to cast to File.
    	return importSnapshot(new File(filename), true, connection);
    }
    
    public static Snapshot importSnapshotFrom(InputStream inputStream,  OracleConnection connection)	
		throws SAXException, RepositoryOperationException
	{
    	// The stream is handed on as is; whatever is done with it after parsing is left to
    	// XMLUtilities.
    	return importSnapshot(inputStream, false, connection);
	}    
	
    /**
     * The boolean chooses how fileOrInputStream is cast, so a File paired with false (or a stream
     * with true) fails with a ClassCastException inside the import try block and triggers cleanup.
     */
    private static Snapshot importSnapshot(Object fileOrInputStream, 
    									boolean isFile,
    									OracleConnection connection)
		throws SAXException, RepositoryOperationException
	{
    	// The handler receives the connection, so any repository work it does while parsing runs
    	// in the transaction opened below; it also keeps the snapshot and metadata it has built so
    	// far, which the error path reads.
    	SnapshotXMLHandler handler = new SnapshotXMLHandler(connection);

    	// Auto-committing of transactions is disabled during the import of a snapshot
    	// and restored afterwards.

    	boolean prevAutoCommit = false;
    	try
    	{
    		// The old mode is read before it is changed so the finally block can restore it; if
    		// either call fails, nothing has been imported yet, so no cleanup or restore is
    		// needed.
    		prevAutoCommit = connection.getAutoCommit();
    		connection.setAutoCommit(false);
    	}
    	catch (SQLException e)
    	{
    		s_log.error("ECM: Import failed: Failed to change auto-commit mode of the transaction: " +
    						TrackUtilities.getMessageAndStackTrace(e));
    		throw new RepositoryOperationException(
    				"Import failed: Failed to change auto-commit mode of the transaction: " + e.getMessage());
    	}

    	// Stays null if parsing fails before the handler returns a snapshot, or if the document
    	// yields none; in the latter case no update runs and null is returned.
    	Snapshot snapshot = null;
    	// Set only after parsing, the IS_CURRENT update and the commit have all succeeded; the
    	// finally block deletes the import whenever it is still false, including after exceptions
    	// that are not SAXExceptions.
    	boolean importDone = false;

    	try
		{
    		if (isFile)
    			XMLUtilities.parseXMLFile((File) fileOrInputStream, handler);
    		else
    			XMLUtilities.parseInputStream((InputStream) fileOrInputStream, handler);
    		snapshot = handler.getSnapshot();

    		// Once parsing the XML is done successfully, set IS_CURRENT to 'N' for the
    		// imported snapshot and commit.
    		
    		String id = (snapshot == null) ? null : snapshot.getId();
    		if (id != null)
    		{
    			boolean isDone = false;
    			try
    			{
    				// The helper takes a list with one Object[] of values per execution; here that
    				// is a single execution bound to the snapshot id.
    				ArrayList params = new ArrayList();
    				params.add(new Object[] {id});
                 
    				TrackUtilities.executePreparedStatement(connection,
    						"UPDATE MGMT_ECM_GEN_SNAPSHOT SET IS_CURRENT = 'N' " +
    						" WHERE SNAPSHOT_GUID = HEXTORAW(?) ",
    						new int[] {1},
    						params, null, null, true);
    				// With auto-commit off, this commit makes the IS_CURRENT change and all other
    				// pending work on the connection durable together.
    				connection.commit();
                 
    				isDone = true;
    			}
    			catch (Exception e)
    			{
    				s_log.error("ECM: Failed to insert snapshot information into repository at the end of import: " +
    						TrackUtilities.getMessageAndStackTrace(e));
    				// RepositoryOperationException is not a SAXException, so the outer catch does
    				// not handle it; it leaves the method directly, after the rollback below and
    				// the deletion in the outer finally.
    				throw new RepositoryOperationException(
    						"Failed to insert snapshot information into repository at the end of import: " +
    								e.getMessage());
    			}
    			finally
    			{
    				// Rolls back pending work when the update or the commit fails, before the
    				// outer finally tries to delete the snapshot.
    				if (!isDone)
    					JDBCUtil.forceTransactionRollback(connection);
    			}
    		}

    		importDone = true;
		}
    	catch (SAXException e)
    	{
    		boolean repositoryException = false;
    		String message = e.getMessage();

    		// A RepositoryOperationException raised during parsing arrives wrapped in the
    		// SAXException; its message replaces the SAX message so the caller sees the repository
    		// error text.
    		Exception innerException = e.getException();
    		if (innerException != null && innerException instanceof RepositoryOperationException)
    		{
    			repositoryException = true;
    			message = innerException.getMessage();
    		}

    		// Read from the handler rather than the local variable, because parsing may have
    		// failed before the local was assigned while the handler already holds a partly built
    		// snapshot.
    		snapshot = handler.getSnapshot();
    		Metadata metadata = handler.getMetadata();
    		String newMessage = null;

    		// The descriptive prefix is used only when all four display values are present, e.g.
    		// 'Import failed for snapshot type "A" for target "db1" of type "B": msg'; otherwise
    		// it falls back to 'Import failed: msg'.
    		if (snapshot != null && snapshot.getDisplayTargetName() != null && snapshot.getDisplayTargetType() != null
    				&& metadata != null && metadata.getDisplaySnapshotType() != null)
    			newMessage = "Import failed for snapshot type \"" + metadata.getDisplaySnapshotType() +
    					"\" for target \"" +
    					snapshot.getDisplayTargetName() + "\" of type \"" + snapshot.getDisplayTargetType() + "\": " +
    					message;
    		else
    			newMessage = "Import failed: " + message;

    		if (e instanceof SAXParseException)
    			newMessage += " (Problem is discovered when parsing line " + ((SAXParseException) e).getLineNumber() +
    					", column " + ((SAXParseException) e).getColumnNumber() + ")";

    		// Logs the stack trace of the SAXException alone, or its message and trace followed by
    		// the wrapped exception's trace when there is one.
    		s_log.error("ECM: " + newMessage + BaseTrackUtilities.getLineSeparator() +
    				((innerException == null) ? BaseTrackUtilities.getStackTrace(e)
    						                 :
    											BaseTrackUtilities.getMessageAndStackTrace(e) +
    											BaseTrackUtilities.getLineSeparator() +
    												"Inner exception trace: " +
    												BaseTrackUtilities.getMessageAndStackTrace(innerException)));

    		// The rethrown type follows the cause: a wrapped repository failure becomes
    		// RepositoryOperationException, a parse error is rebuilt with its public id, system
    		// id, line and column, and anything else becomes a plain SAXException carrying the new
    		// message.
    		if (repositoryException)
    			throw new RepositoryOperationException(newMessage);
    		else if (e instanceof SAXParseException)
    			throw new SAXParseException(newMessage, ((SAXParseException) e).getPublicId(),
    					((SAXParseException) e).getSystemId(), ((SAXParseException) e).getLineNumber(),
    					((SAXParseException) e).getColumnNumber());
    		else
    			throw new SAXException(newMessage);
    	}
    	finally
    	{
    		// Also reads the handler's snapshot, for the same reason as in the catch block; orphan
    		// deletion runs even when that snapshot is null.
    		if (!importDone)
    			deleteSnapshotAndOrphans(handler.getSnapshot(), connection, "Snapshot deletion failed after import: ");

    		// Restore the previous auto-commit value.
        
    		try
    		{
    			// Failures here are swallowed so they cannot replace the exception already in
    			// flight or stop a successful result from being returned.
    			connection.setAutoCommit(prevAutoCommit);
    		}
    		catch (Throwable ignore)
    		{
                 }
        
    	}

    	return snapshot;
	}
    
    /**
     * Retrieves snapshot information from the repository.
     *
     * @param connection the connection to the repository
     * @param id the snapshot id, or null to look up the current snapshot by target and type
     * @param targetName the name of the target
     * @param targetType the type of the target
     * @param snapshotType the type of the snapshot
     * @return the snapshot information
     * @exception RepositoryOperationException thrown if a problem
     * occurred trying to retrieve snapshot information from the repository
     */
    public static Snapshot retrieveSnapshot(OracleConnection connection,
                    String id,
                                            String targetName,
                                            String targetType,
                                            String snapshotType)
    	throws RepositoryOperationException
    {
    	// Delegates with userVisibleOnly set to false, so the lookup queries MGMT_ECM_GEN_SNAPSHOT
    	// directly.
    	return retrieveSnapshot(connection, id, targetName, targetType, snapshotType, false /*user visible only*/);
    }
    
    /**
     * Retrieves snapshot information from the repository.
     *
     * @param connection the connection to the repository
     * @param id the snapshot id, or null to look up the current snapshot by target and type
     * @param targetName the name of the target
     * @param targetType the type of the target
     * @param snapshotType the type of the snapshot
     * @param userVisibleOnly whether only user-visible snapshots should be retrieved or not
     * @return the snapshot information, or null if the is_current value is neither 'Y' nor 'N'
     * @exception RepositoryOperationException thrown if a problem
     * occurred trying to retrieve snapshot information from the repository
     */
    public static Snapshot retrieveSnapshot(OracleConnection connection,
                    String id,
                                            String targetName,
                                            String targetType,
                                            String snapshotType,
                                            boolean userVisibleOnly)
    	throws RepositoryOperationException
    {
        if (connection == null)
            throw new RepositoryOperationException("Cannot retrieve snapshot: repository connection missing.");
        
        boolean useGuid = false;
        
        // A non-null id selects a single snapshot by GUID; otherwise the three name and type
        // arguments find the current snapshot.
        if (id != null) useGuid = true;
        else            useGuid = false;

        ArrayList parameters = null;
        int[] paramTypes = null;
        String sql = null;
        int[] returnTypes = null;
        int[] maxSizesForVARCHAR = null;
        
        if (useGuid)
        {
            parameters = new ArrayList(1);
            parameters.add(new Object[] {id});
            paramTypes = new int[] {1};

            if (userVisibleOnly)
                sql = " SELECT s.snapshot_type, s.target_name, s.target_type, " +
                        " RAWTOHEX(s.target_guid), s.display_target_name, s.display_target_type, " +
                        " s.description, s.start_timestamp, s.elapsed_time, s.is_current, " +
                        " s.status, s.message, " +
                        " s.creator, s.saved_timestamp " +
                        " FROM MGMT$ECM_VISIBLE_SNAPSHOTS s " +
                        " WHERE ECM_SNAPSHOT_ID = HEXTORAW(?) ";
            else
                sql = " SELECT s.snapshot_type, s.target_name, s.target_type, " +
                        " RAWTOHEX(s.target_guid), s.display_target_name, s.display_target_type, " +
                        " s.description, s.start_timestamp, s.elapsed_time, s.is_current, " +
                        " s.status, s.message, " +
                        " s.creator, s.saved_timestamp " +
                        " FROM MGMT_ECM_GEN_SNAPSHOT s " +
                        " WHERE SNAPSHOT_GUID = HEXTORAW(?) ";
            // One entry per selected column, in select-list order; the row is later read by
            // position, so this array, the max-size array and the select list must stay aligned
            // (14 columns here).
            returnTypes = new int[] {1, 1,
                                     1, 1,
                                     1, 1,
                                     1, 4, 3,
                                     1, 1,
                                     1, 1,
                                     4};

            // Parallel to the return types; the zero entries sit at the start_timestamp,
            // elapsed_time and saved_timestamp columns.
            maxSizesForVARCHAR = new int[] {64, 256, 64, 32, 256, 128, 4000, 0, 0, 1, 1, 4000, 256, 0};
        }
        else
        {
            parameters = new ArrayList(3);
            parameters.add(new Object[] {targetName, targetType, snapshotType});
            paramTypes = new int[] {1, 1, 1};

            // Without an id, look up the current snapshot of the given type on the given target.
            
            if (userVisibleOnly)
                sql = " SELECT s.snapshot_type, s.target_name, s.target_type, " +
                        " RAWTOHEX(s.target_guid), s.display_target_name, s.display_target_type, " +
                        " s.description, s.start_timestamp, s.elapsed_time, 'Y', " +
                        " s.status, s.message, " +
                        " ' ', s.saved_timestamp, ECM_SNAPSHOT_ID " +
                        "FROM MGMT$ECM_CURRENT_SNAPSHOTS s " +
                        " WHERE " +
                        " target_name = ? AND " +
                        " target_type = ? AND " +
                        " snapshot_type = ? ";    
                                    
            else
                sql = " SELECT s.snapshot_type, s.target_name, s.target_type, " +
                        " RAWTOHEX(s.target_guid), s.display_target_name, s.display_target_type, " +
                        " s.description, s.start_timestamp, s.elapsed_time, s.is_current, " +
                        " s.status, s.message, " +
                        " s.creator, s.saved_timestamp, s.snapshot_guid " +
                        "FROM MGMT_ECM_GEN_SNAPSHOT s " +
                        " WHERE " +
                        " target_name = ? AND " +
                        " target_type = ? AND " +
                        " snapshot_type = ? AND " +
                        " is_current    = 'Y' ";

            // Same 14 columns as the GUID case plus a 15th for the snapshot GUID, which is needed
            // because no id was passed in.
            returnTypes = new int[] {1, 1,
                                     1, 1,
                                     1, 1,
                                     1, 4, 3,
                                     1, 1,
                                     1, 1,
                                     4, 5};
            
            maxSizesForVARCHAR = new int[] {64, 256, 64, 32, 256, 128, 4000, 0, 0, 1, 1, 4000, 256, 0, 0};
        }
        
        ArrayList result = null;
        try
        {
            result = TrackUtilities.executePreparedStatement(connection, sql, paramTypes, parameters,
                                                             returnTypes, maxSizesForVARCHAR, false);
        }
        catch (SQLException e) {
            throw new RepositoryOperationException("Cannot retrieve snapshot: " + e.getMessage());
        }
        catch (RepositoryOperationException e) {
            // The helper's own RepositoryOperationException is rewrapped as well, so its message
            // also gets the "Cannot retrieve snapshot: " prefix.
            throw new RepositoryOperationException("Cannot retrieve snapshot: " + e.getMessage());
        }

        Snapshot snapshot = null;
        // Only the first row is used; no row means null is returned.
        if (result != null && !result.isEmpty())
        {
            Object[] row = (Object[]) result.get(0);

            // Each read advances the index by one, so the order of the reads below must match the
            // select list.
            short index = 0;
            String snapshotTypeValue = (String) row[index++];//Snapshot Type
            
            String targetNameValue = (String) row[index++];//Target Name

            snapshot = new Snapshot(snapshotTypeValue, targetNameValue, (String) row[index++]  //Target Type
            );

            snapshot.setTargetId((String) row[index++]);  //Target Id
            snapshot.setDisplayTargetName((String) row[index++]);  //Display Target Name
            snapshot.setDisplayTargetType((String) row[index++]);  //Display Target Type
            
            snapshot.setDescription((String) row[index++]);
            snapshot.setTimestamp(TrackUtilities.convertTSToString((Timestamp) row[index++]));

            // The elapsed_time value must come back from the helper as a Long for this cast to
            // work.
            snapshot.setElapsedTime((Long)row[index++]); //Elapsed Time

            String isCurrentStr = (String) row[index++];
            // Any is_current value other than 'Y' or 'N', including null, makes the whole lookup
            // return null even though a row was found.
            if      ("Y".equals(isCurrentStr))
                snapshot.setCurrent(true);
            else if ("N".equals(isCurrentStr))
                snapshot.setCurrent(false);
            else
                return null;
            
            snapshot.setStatusFromRepString((String) row[index++]);
            snapshot.setMessage((String) row[index++]);
            snapshot.setCreator((String) row[index++]);
            snapshot.setCreationTimestamp(TrackUtilities.convertTSToString((Timestamp) row[index++]));

            // The GUID query does not select the id, so the caller's id string is stored
            // unchanged; the other query returns it as RAW in the 15th column, and its string form
            // becomes the id.
            if (useGuid)
            {
                snapshot.setId(id);
            }
            else
            {
                RAW rid = (RAW) row[index++];
                String sid = rid.stringValue();
                snapshot.setId(sid);
            }
        }
        return snapshot;
    }

 
    
    /**
     * Deletes orphan snapshots from the repository.
     *
     * @param connection the connection to the repository
     */
    public static void deleteOrphanSnapshots(OracleConnection connection)
    	throws RepositoryOperationException
    {
        try
        {
            // Runs the stored procedure with no bound parameters; any failure is logged with a
            // stack trace and rethrown with a short message.
            TrackUtilities.executeCallableStatement(connection,"begin ECM_CT.DELETE_ORPHAN_SNAPSHOTS; end; ",
                                        null, null, 0);
            
        }
        catch (Exception e)
        {
            s_log.error("ECM: Orphan snapshot deletion failed: " + TrackUtilities.getMessageAndStackTrace(e));
            throw new RepositoryOperationException("Orphan snapshot deletion failed: " + e.getMessage());
        }            
    }
    
    
    /**
     * Best-effort cleanup that never throws: each step is attempted on its own, failures are only
     * logged, and errorMsg (null counts as empty) prefixes every log line.
     */
    static void deleteSnapshotAndOrphans(Snapshot snapshot,
                                         OracleConnection connection,
                                         String errorMsg)
    {
        if (snapshot != null)
        {
            try 
            {
                // Whatever Snapshot.delete throws is caught so that orphan deletion below still
                // runs.
                snapshot.delete(connection);
            }
            catch (Throwable ignore)
            {
                // Repository errors are logged by message only, anything else with its stack
                // trace; the id is shown as "unknown" when the snapshot has none.
                s_log.error("ECM: " + ((errorMsg == null) ? "" : errorMsg) + " Failed to remove snapshot with id <" +
                            ((snapshot.getId() != null) ? snapshot.getId() : "unknown") + ">: " +
                            ((ignore instanceof RepositoryOperationException) ? ignore.getMessage()
                                                                              : TrackUtilities.getMessageAndStackTrace(ignore)));
            }
        }

        try
        {
            deleteOrphanSnapshots(connection);
        }
        catch (Throwable ignore)
        {
            s_log.error("ECM: " + ((errorMsg == null) ? "" : errorMsg) + " Failed to remove orphan snapshots: " +
                        ((ignore instanceof RepositoryOperationException) ? ignore.getMessage()
                                                                          : TrackUtilities.getMessageAndStackTrace(ignore)));
        }
    }
    
    
    /**
     * Copies a snapshot through ECM_CT.COPY_SNAPSHOT_GEN and returns the GUID it reports.
     *
     * @param connection the connection to the repository
     * @param targetName the name of the target
     * @param targetType the type of the target
     * @param snapshotType the type of the snapshot
     * @param description description to add to the saved
     *        snapshot
     * @param snapshotGuid the GUID of the snapshot to copy
     * @return the GUID returned by the copy
     * @exception RepositoryOperationException thrown if a problem
     * occurred trying to save the configuration
     */
    public static String copyConfig(OracleConnection connection,
                                   String targetName,
                                   String targetType,
                                   String snapshotType,
                                   String description,
                                   String snapshotGuid)
    	throws RepositoryOperationException
    {
        Object[] objects = null;
        String savedConfigGuid = null;

        try
        {
            // The function result takes placeholder 1 and the five inputs are bound, in order, to
            // placeholders 2 to 6; the helper returns the output values in an array.
            objects = TrackUtilities.executeCallableStatement(connection,
                                                              " begin ? := ECM_CT.COPY_SNAPSHOT_GEN(?,?,?,?,?); end;",
                                                              new int[] {1, 1, 1,
                                                                         1, 1},
                                                              new Object[] {targetName, targetType,
                                                                            snapshotType, description, snapshotGuid},
                                                              new int[] {2, 3, 4, 5, 6},
                                                              new int[] {1},
                                                              new int[] {1});
        
            // The first output value is the GUID string reported by COPY_SNAPSHOT_GEN, returned
            // without further checks.
            savedConfigGuid = (String) objects[0];
            return savedConfigGuid;
        }
        catch (Exception e)
        {
            s_log.error("ECM: Snapshot copy failed " + TrackUtilities.getMessageAndStackTrace(e));
            // Catches Exception, so a ClassCastException or an index error while reading the
            // result is also reported as a failed copy.
            throw new RepositoryOperationException("Snapshot copy failed: " + e.getMessage());
        }            
    }
    
}
