package oracle.sysman.eml.ecm.track;

import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.comm.ecm.trk.BaseSnapshot;
import oracle.sysman.comm.ecm.trk.BaseTypeRegistry;
import oracle.sysman.comm.ecm.trk.ObjectDescriptionBuilderInterface;
import oracle.sysman.comm.ecm.trk.SnapshotTypeInterface;
import oracle.sysman.eml.ecm.resources.TrackResourceBundle;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;

public class Snapshot extends BaseSnapshot implements SnapshotInterface, ObjectDescriptionBuilderInterface {
    private static final Category s_log = Category.getInstance(Snapshot.class.getName());
    private static final int FETCH_SIZE = 10;

    private RAW    m_id          = null;

    public static final int FIRST_SNAPSHOT   = 0;
    public static final int SECOND_SNAPSHOT  = 1;

    // attributes that exist in repository only
    private String m_filename    = null;
    private boolean m_isCurrent;         // every snapshot loaded from repository knows isCurrent state
    private String m_savetoReposTS = null;
    private String m_creator = null;
    private String m_timezone = null;

    // possible is_current values: T, Y, N, D (deleted)

    private static final String TEMPORARY_SNAPSHOT_STATUS = "T";

    /**
     * Package-private constructor; snapshots are created through SnapshotFactory.
     *
     * @see oracle.sysman.comm.ecm.trk.BaseSnapshot#BaseSnapshot
     */
    Snapshot() {
    }

    /**
     * Package-private constructor; snapshots are created through SnapshotFactory.
     *
     * @see oracle.sysman.comm.ecm.trk.BaseSnapshot#BaseSnapshot
     */
    Snapshot(SnapshotTypeInterface type, String targetName, String targetType) {
        super(type, targetName, targetType);
    }

    /**
     * @see oracle.sysman.eml.ecm.track.SnapshotInterface#getId
     */
	public RAW getId() {
        return m_id;
    }

    /**
     * Sets the snapshot ID.
     * Note that invocation of this function does not change in any way the repository state.
     *
     * @param id The unique snapshot id as RAW
     */
    public void setId(RAW id) {
        m_id = id;
    }

    /**
     * @see oracle.sysman.eml.ecm.track.SnapshotInterface::getSaveToReposTS
     */
    public String getSaveToReposTS() {
        return m_savetoReposTS;
    }

    /**
     * Sets the save-to-repository timestamp.
     * Note that invocation of this function does not change in any way the repository state.
     *
     * @param timestamp The timestamp
     */
    public void setSaveToReposTS(String timestamp) {
        m_savetoReposTS = timestamp;
    }

    /**
     * @see oracle.sysman.eml.ecm.track.SnapshotInterface::getCreator
     */
    public String getCreator() {
        return m_creator;
    }

    /**
     * Sets the creator username
     * Note that invocation of this function does not change in any way the repository state.
     * 
     * @param creator The username of the creator
     */
    public void setCreator(String creator) {
        m_creator = creator;
    }

    /**
     * @see oracle.sysman.eml.ecm.track.SnapshotInterface::getTimezone
     */
    public String getTimezone() {
        return m_timezone;
    }

    /**
     * Sets the timezone
     * Note that invocation of this function does not change in any way the repository state.
     * 
     * @param timezone timezone string
     */
    public void setTimezone(String timezone) {
        m_timezone = timezone;
    }

    /**
     * @see oracle.sysman.eml.ecm.track.SnapshotInterface::getFilename
     */
    public String getFilename() {
        return m_filename;
    }

    /**
     * Sets the filename of a snapshot loaded from a file.
     * Note that invocation of this function does not change in any way the repository state.
     * 
     * @param filename The filename to set
     */
    public void setFilename(String filename) {
        m_filename = filename;
    }

    /**
     * Sets the "isCurrent" status of a snapshot. This is used by the snapshot to store this information so that it is reported
     * as correct by isCurrent. Note that invocation of this function does not change in any way the repository state.
     * 
     * @param current True if snapshot is current, false if it is a historical snapshot.
     */
    public void setCurrent(boolean current) {
        m_isCurrent = current;
    }
    
    /**
     * @see oracle.sysman.eml.ecm.track.SnapshotInterface::getComponents
     */
    public SnapshotComponentInterface[] getComponents() {
        return ((SnapshotComponentInterface[]) super.getBaseComponents());
    }

    /**
     * @see oracle.sysman.eml.ecm.track.SnapshotInterface::getComponent
     */
    public SnapshotComponentInterface getComponent(int index) {
        return ((SnapshotComponentInterface) super.getBaseComponent(index));
    }

    /**
     * @see oracle.sysman.comm.ecm.trk.ObjectDescriptionBuilderInterface::init
     */
	public void init(Attributes attribs) {
        m_targetName       = attribs.getValue("TARGET_NAME");
        m_targetType       = attribs.getValue("TARGET_TYPE");
        m_generatedByProductName = attribs.getValue("GENERATED_BY_PRODUCT");
        m_generatedByVersion = attribs.getValue("GENERATED_BY_VERSION");
        m_timestamp        = attribs.getValue("SNAPSHOT_TIMESTAMP");
        // Throws NumberFormatException when ELAPSED_TIME is missing or not a number.
        m_elapsedTime      = Long.parseLong(attribs.getValue("ELAPSED_TIME"));
    }

    /**
     * @see oracle.sysman.eml.ecm.track.SnapshotInterface::isCurrent
     */
    public boolean isCurrent() {
        return m_isCurrent;
    }

    /**
     * Obtains the type registry where the agent-side and repository-side types for individual snapshot components are registered
     * so that they can be retrieved by internal name in methods like BaseSnapshot::getComponentTypes, that are invoked from BaseSnapshot.
     *
     * @return The TypeRegistry instance
     */
    @Override
	protected BaseTypeRegistry getTypeRegistry() {
        return TypeRegistry.getInstance();
    }

    /**
     * @see oracle.sysman.eml.ecm.track.SnapshotInterface::delete
     */
    public void delete(OracleConnection connection) throws RepositoryOperationException {
        // A one-element vector so that the single delete goes through the same batch path as bulk
        // deletes.
        Vector singleSnapshot = new Vector(1);
        singleSnapshot.addElement(this);
        Snapshot.delete(singleSnapshot, connection);
    }

    /**
     * Marks the given snapshots as deleted in the repository.
     *
     * @param snapshots The snapshots to mark as deleted.
     * @param connection Repository connection. Cannot be null if any snapshot is given.
     *
     * @return The number of snapshots marked as deleted.
     *
     * @exception RepositoryOperationException If the connection is null or the repository update fails.
     */
    public static int delete(Vector snapshots, OracleConnection connection) throws RepositoryOperationException
    {
        int numberOfDeletedSnapshots = 0;
        // A null or empty vector returns 0 without touching the connection; the connection check
        // applies only when there is something to delete.
        if (snapshots != null && !snapshots.isEmpty()){
           if (connection == null){
            	String[] args = new String[]{""};
        		throw new RepositoryOperationException("Cannot delete snapshots.",
            		TrackResourceBundle.class.getName(),"CANNOT_DELETE_SNAPS", args, null);  	   
           }
           ArrayList params = new ArrayList();
           int num = snapshots.size();
           for (int i = 0; i < num; i++){
            	params.add(new Object[]{ ((Snapshot)snapshots.elementAt(i)).getId()});
           }
           // Each parameter row holds one snapshot id, bound with type code 5, the same code this
           // class uses for RAW guids elsewhere.
           numberOfDeletedSnapshots = delete(params, connection, 5);
        }
        return numberOfDeletedSnapshots;
    }

    /**
     * Soft delete: rows are marked with is_current D, not removed. Returns the update count taken
     * from the first element of the result. A null connection reaches getAutoCommit and fails with
     * a NullPointerException rather than a RepositoryOperationException.
     */
    public static int delete(ArrayList params, OracleConnection connection, int paramType) throws RepositoryOperationException
    {
        if (params == null || params.isEmpty()) {
            return 0;
        }
        boolean transactionDone = false;
        boolean prevAutoCommit = false;
        int numberOfDeletedSnapshots = 0;

        try {
        	// immediately get current autocommit state and set autocommit mode off
            prevAutoCommit = connection.getAutoCommit();
            connection.setAutoCommit(false);
            ArrayList result = TrackUtilities.executePreparedStatement(connection,
            		"UPDATE MGMT_ECM_SNAPSHOT SET is_current = 'D' WHERE snapshot_guid = HEXTORAW(?) ",
            		new int[]{paramType},params,  null, null, true );
            numberOfDeletedSnapshots = ((Integer)result.get(0)).intValue();
            connection.commit();
            transactionDone = true;
        }
        catch (SQLException e) {
        	String[] args = new String[]{e.getMessage()};
    		throw new RepositoryOperationException("Cannot delete snapshots.",TrackResourceBundle.class.getName(),
        			"CANNOT_DELETE_SNAPS", args, null);
    	} finally {
    		// On failure, the transaction is rolled back. Either way the previous autocommit mode
    		// is restored.
    		if (!transactionDone) {
    			JDBCUtil.forceTransactionRollback(connection);
    		}
    		try { connection.setAutoCommit(prevAutoCommit); } catch (Exception ignore) { }
        }
        return numberOfDeletedSnapshots;
    }


   

    /**
     * @see oracle.sysman.eml.ecm.track.SnapshotInterface::captureIntoRepository
     */
    public RAW captureIntoRepository(OracleConnection connection, boolean current) throws RepositoryOperationException {
        return (captureIntoRepository(connection, current, null, false));
    }

    /**
     * @see oracle.sysman.eml.ecm.track.SnapshotInterface::captureIntoRepository
     */
    public RAW captureIntoRepository(OracleConnection connection, boolean current, RAW sessionId, boolean saveConfig) throws RepositoryOperationException {
        if (s_log.isDebugEnabled()) {
            s_log.debug("ECM: Starting to capture [" + shortObjectDescription() + "] into repository...");
        }
        if (connection == null) {
            s_log.error("ECM: Cannot capture snapshot for [" + shortObjectDescription() + "]: do not have repository connection.");
            final String argText = EcmUIUtil.getResourceString((HttpServletRequest) null, TrackResourceBundle.class.getName(), "NO_REPOS_CONN", null);
            String[] args = new String[]{argText};
            throw new RepositoryOperationException("Cannot capture snapshot.",
            		TrackResourceBundle.class.getName(),"CANNOT_CAPTURE_SNAP", args, null);
        }
        if (m_timestamp == null) {
            s_log.error("ECM: Cannot capture snapshot for [" + shortObjectDescription() + "]: unknown snapshot timestamp.");
            final String argText = EcmUIUtil.getResourceString((HttpServletRequest) null, TrackResourceBundle.class.getName(), "NO_SNAP_TS", null);
            String[] args = new String[]{argText};
            throw new RepositoryOperationException("Cannot capture snapshot.",
            		TrackResourceBundle.class.getName(),"CANNOT_CAPTURE_SNAP", args, null);
        }
        
        String[] componentTypes = m_type.getComponentTypes();
        int numOfComponents = componentTypes.length;
        boolean snapshotInsertDone = false;
        boolean prevAutoCommit = false;
        boolean retryDueToComponentInsertionFailure = false;
        boolean failedComponents[] = new boolean[numOfComponents];
        // The loop runs at most once per component failure plus one: each retry starts after a
        // rollback, and a component that fails a second time throws instead of returning false, so
        // the loop cannot spin forever.
        do {
            retryDueToComponentInsertionFailure = false;
            try {
            	// immediately get current autocommit state and set autocommit mode off
                prevAutoCommit = connection.getAutoCommit();
                connection.setAutoCommit(false);

                // For a current snapshot, failed components are filled in from the old current
                // snapshot before any insert. This call overwrites m_id with the old snapshot id,
                // which the INSERT_SNAPSHOT_INFO call below then replaces with the new id.
                if (current) {
                   replaceFailedComponents(connection);
                }
                
                // LOOK HERE: We capture the parent snapshot first...
                try {
                	// The parent row must be inserted first because its returned id is the
                	// snapshot_guid every component row and the saved-config row refer to. The
                	// type codes and values are positional: eleven input values plus one trailing
                	// output value of type code 5, whose value is the returned RAW.
                	m_id = (RAW)TrackUtilities.executeCallableStatement(connection,
                	 "begin ECM_CT.INSERT_SNAPSHOT_INFO(?, ?, ?, ?, ?,  ?, ?, ?, ?, ?, ?, ?); end; ",
                	  new int[]{1, 1, 1, 1,
                		  1, 1, 1,
                		  4, 3, 1, 1
                	 },
                	  new Object[]{TrackUtilities.fitIntoRepository(m_type.getInternalName(), 64, false, "internal snapshot type",this, false),
                                 TrackUtilities.fitIntoRepository("1", 16, false, "internal snapshot type version", this, false),
                                 TrackUtilities.fitIntoRepository(m_targetName, 256, false, "internal target name", this, false),
                                 TrackUtilities.fitIntoRepository(m_targetType, 64, false, "internal target type", this, false),
                                 TrackUtilities.fitIntoRepository(m_displayTargetName, 256, true, "display target name", this, false),
                                 TrackUtilities.fitIntoRepository(m_displayTargetType, 128, false, "display target type", this, false),
                                 TrackUtilities.fitIntoRepository(m_description, 1024, true, "snapshot description", this, true),
                                 TrackUtilities.convertStringToTS(m_timestamp),
                                 new Long(m_elapsedTime),
                                 (current ? TEMPORARY_SNAPSHOT_STATUS : "N"),
                                 TrackUtilities.fitIntoRepository(m_collectionErrorStreamMsg, 2048, true, "snapshot collection error stream", this, true)}, 5);

                            } catch (SQLException e) {
                                s_log.error("ECM: Cannot record [" + shortObjectDescription() + "]: " + TrackUtilities.getMessageAndStackTrace(e));
                                throw e;
                            } catch (ParseException e) {
                                s_log.error("ECM: Cannot capture [" + shortObjectDescription() + "]: invalid snapshot timestamp: " + m_timestamp + ". " + TrackUtilities.getMessageAndStackTrace(e));
                                String[] timestampArgs = new String[]{m_timestamp};
                                final String argText = EcmUIUtil.getResourceString((HttpServletRequest) null, TrackResourceBundle.class.getName(), "INVALID_SNAP_TS", timestampArgs);
                                String[] args = new String[]{argText};
                                throw new RepositoryOperationException("Cannot capture snapshot.",
                                		TrackResourceBundle.class.getName(),"CANNOT_CAPTURE_SNAP", args, null);
                            }

                // record the filename in MGMT_ECM_SAVEDHOSTCONFIG
                if (m_filename != null || saveConfig) {
                        RAW targetGuid = this.getTargetGuid(connection);
                        ArrayList params = new ArrayList(1);
                        params.add(new Object[]{targetGuid, this.getCreator(), this.getId(), TrackUtilities.fitIntoRepository(m_filename, 1024, false, "loaded file name", this, true)});
                        TrackUtilities.executePreparedStatement(connection,  
                        		"INSERT INTO MGMT_ECM_SAVEDHOSTCONFIG (TARGET_GUID, CREATOR, hostconfig_contents_guid, filename)  VALUES (?, ?, ?,?)",
                        		new int[]{5, 1, 5, 1},
                        		params,null, null, true);
                }

                // LOOK HERE: now we capture the snapshot components
                retryDueToComponentInsertionFailure = !captureSnapshotComponentsIntoRepository(connection, failedComponents);
                // A false return means one component failed, was marked COLLECTION_FAILED and the
                // transaction was rolled back, so the parent row and the saved-config row are gone
                // as well; continue re-inserts everything from the top with that component
                // skipped.
                if (retryDueToComponentInsertionFailure) { // this is the case when at least one component insert failed: we need to retry once more, skipping the failed component
                    continue;
                }
                // Parent and component rows are committed together, so either the whole snapshot
                // is visible or none of it is.
                connection.commit(); // commit the insertion of the parent record and child records. 

                // The post-load calls run only after the commit above and are issued on the same
                // connection with autocommit still off; they are not committed here, and any later
                // failure falls through to the rollback in finally.
                if (current) { // if the snapshot is current, we need to commit first and then compute the history right now
                    if (s_log.isDebugEnabled()) {
                        s_log.debug("ECM: Finishing loading current snapshot for [" + shortObjectDescription() + "] with id " + ((m_id != null)? m_id.stringValue() : "null") + ": about to compute history, make the snapshot current and delete old current snapshot... ");
                    }              
                    // post-load processing for the new current snapshot
                   TrackUtilities.executeCallableStatement(connection,  "BEGIN ECM_CT.HOST_CONFIG_POSTLOAD(?); END;", new int[]{5}, new Object[] { m_id }, 0);

                    // we need to rebuild CPF for the host when a new snapshot is created for a host,
                   // so call CPF_POLICY.SETUP_CPF_FOR_NAMED_HOST and EM_COLL_UTIL.RUN_SNAPSHOT_DEPENDENT_COLLS
                    Object[] args = new Object[] { m_targetName, m_targetName };
                    // The target name is bound twice: once for the CPF setup and once for the
                    // dependent collections.
                    TrackUtilities.executeCallableStatement(connection, "BEGIN CPF_POLICY.SETUP_CPF_FOR_NAMED_HOST(?);" + 
                     "       EM_COLL_UTIL.RUN_SNAPSHOT_DEPENDENT_COLLS('Inventory', 'host', ?); END;", new int[]{1, 1}, args,  0);
                }                
                if (s_log.isDebugEnabled()) {
                    s_log.debug("ECM: Successfully captured [" + shortObjectDescription() + "] into repository with id " + ((m_id != null)? m_id.stringValue() : "null") + ".");
                }
                snapshotInsertDone = true;
            } catch (SQLException e) {
                s_log.error("ECM: Could not write out snapshot information for [" + shortObjectDescription() + "]: "+TrackUtilities.getMessageAndStackTrace(e));
                String[] args = new String[]{e.getMessage()};
        		throw new RepositoryOperationException("Cannot write snapshot information to repository.",
        				TrackResourceBundle.class.getName(),
                "CANNOT_WRITE_SNAP_INFO", args, null);
            } finally {
                // On a retry, snapshotInsertDone is still false, so this rollback runs again after
                // the one done inside captureSnapshotComponentsIntoRepository; only the error log
                // is suppressed for retries.
                if (!snapshotInsertDone) {
                    if (!retryDueToComponentInsertionFailure) {
                        s_log.error("ECM: Failed to capture [" + shortObjectDescription() + "]. " + "Rolling back any changes we have made...");
                    }
                    if (connection != null) {
                        try {
                            connection.rollback();
                        } catch (Throwable t) {
                            s_log.error("ECM: Rollback failed for [" + shortObjectDescription() + "]: " + TrackUtilities.getMessageAndStackTrace(t));
                        }
                    }
                }
                // Autocommit is restored at the end of every pass, including retry passes; the
                // next pass reads it again and switches it off before inserting.
                checkAutoCommitIsOff(connection, "capturing", null);
                try {
                    connection.setAutoCommit(prevAutoCommit);
                } catch (Throwable ignore) {
                    s_log.error("ECM: Internal Error: Failed to set autocommit mode back to " + prevAutoCommit + " for repository connection when " + "trying to finish capturing [" + shortObjectDescription() + "]. " + TrackUtilities.getMessageAndStackTrace(ignore));
                }
            }
        } while (retryDueToComponentInsertionFailure);
        return m_id;
    }

    /**
     * The guid of myself.
     *
     */  
    public RAW getTargetGuid(OracleConnection conn) throws RepositoryOperationException {
        try {

        	ArrayList inputParams = new ArrayList(1);
        	inputParams.add(new Object[]{m_targetName, m_targetType});
        	  ArrayList result =                            
                  TrackUtilities.executePreparedStatement(conn,
                		  	"select target_guid from  mgmt_targets where  target_name = ? and  target_type = ? ",
                		  	new int[]{		  			  			  
                		  			1,
                		  			1},
                		  	inputParams,
                		  	new int[]{
                		  			5},
                		  	new int[]{0},
                		  	false);
              // Returns null when no target matches the name and type; with several matches only
              // the first row is used.
              Object[] row = null;
              if (result == null || result.isEmpty()){
             	 return null;
              }
              else {
             	 row = (Object[])result.get(0);
             	 if (row == null || row.length <= 0){
             		 return null;
             	 }
             	 else {
             		 return (RAW) row[0];
             	 }
              }
            } catch (SQLException e) {
            	String[] args = new String[]{e.getMessage()};
        		throw new RepositoryOperationException("SQLException: Could not get target guid.",
        				TrackResourceBundle.class.getName(),
                "CANNOT_GET_REQUESTEDINFO", args, null);
            }
    }

    /**
     * Logs a critical error if given connection is in auto commit mode.
     */
    private void checkAutoCommitIsOff(OracleConnection connection, String action, String componentName) {
        try {
            // This is a diagnostic check only: all inserts here rely on autocommit being off, so
            // that a failure can be rolled back; the method only logs.
            if (connection.getAutoCommit()) {
                s_log.error("ECM: Internal Error: " + (action == null? " [" + shortObjectDescription() + "]:" : action + " [" + shortObjectDescription() + "]:") + " connection auto commit mode is true. " + (componentName == null? "" : "Component name: " + componentName));
            }
        } catch (Throwable ignore) {
            s_log.error("ECM: Internal Error: " + (action == null? " [" + shortObjectDescription() + "]:" : action + " [" + shortObjectDescription() + "]:") + " failed to get autocommit mode for repository connection. " + (componentName == null? "" : "Component name: " + componentName) + ": " + TrackUtilities.getMessageAndStackTrace(ignore));
        }
    }

    /**
     * Goes to the (old) current snapshot for given target name and type in repository and reads back from repository
     * all the components whose collection failed in this snapshot.
     * If no old snapshot makes it possible to retrieve older components, then this method has no effect and current components
     * that had failed will remain missing and marked with appropriate failure message as such
     * in the new current snapshot.
     *
     * @param connection The repository connection where the current snapshot resides, if any.
     *
     * @exception RepositoryOperationException If reading a component back from repository fails.
     */
    private void replaceFailedComponents(OracleConnection connection) throws RepositoryOperationException {
        boolean foundAtLeastOne = false;
        String[] componentTypes = m_type.getComponentTypes();
        int numOfComponents = componentTypes.length;
        boolean componentsToBeReplaced[] = new boolean[numOfComponents];
        for (int i = 0; i < numOfComponents; i++) {
            // Only components whose collection failed in this snapshot are candidates for
            // replacement; when there are none, the repository is never queried.
            if ("COLLECTION_FAILED".equals(getComponentStatus(i))) {
                componentsToBeReplaced[i] = true;
                foundAtLeastOne = true;
            }
        }
        if (!foundAtLeastOne) {
            return;
        }
        Snapshot oldSnapshot = null;
        try {
            // Lookup failures are deliberately swallowed: without an old snapshot the failed
            // components simply stay failed.
            Vector oldSnapshotList = SnapshotFactory.getSnapshotsWithoutComponentsFromRepository(m_targetName, m_targetType, m_type, null, null, null, true, true, connection);
            if (oldSnapshotList != null && !oldSnapshotList.isEmpty()) {
                oldSnapshot = (Snapshot)oldSnapshotList.elementAt(0);
            }
        } catch (RepositoryOperationException e) {
            // no old snapshot available; continue without replacing components
        }
        if (oldSnapshot == null) {
            return;
        }
        m_id = oldSnapshot.getId();
        for (int i = 0; i < componentsToBeReplaced.length; i++) {
            if (componentsToBeReplaced[i]) {
                String newCollectionMessage = getCollectionMessage(i);
                // The extract call reads from m_id, which now holds the old snapshot id, and
                // replaces this snapshot's component i together with its status and message. The
                // new message is saved beforehand so it can still be reported.
                SnapshotFactory.extractSnapshotComponentFromRepository(connection, this, componentTypes[i]);
                String oldStatus = getComponentStatus(i);
                String oldCollectionMessage = getCollectionMessage(i);
                if (oldStatus.equals("COLLECTION_FAILED")) { // the old snapshot does not contain the component either, so only the new message is kept
                    setCollectionMessage(i, newCollectionMessage);
                } else {
                    String mess = EcmUIUtil.getResourceString((HttpServletRequest)null,TrackResourceBundle.class.getName() ,"STALE_SNAPSHOT_COMPONENT1" , null);
                    String mess1 = EcmUIUtil.getResourceString((HttpServletRequest)null,TrackResourceBundle.class.getName() ,"STALE_SNAPSHOT_UNKNOWN_PROBLEM" , null);
                    String message = mess + (newCollectionMessage == null? mess1 : newCollectionMessage);
                    // If the old message already starts with the stale notice, the component was
                    // already carried over before, and the message is not wrapped a second time.
                    // This keeps messages from growing with each capture.
                    if (oldCollectionMessage == null || !oldCollectionMessage.startsWith(message)) {
                        String oldTimestamp = null;
                        try {
                            // If the old timestamp cannot be formatted, it is shown as stored.
                            oldTimestamp = TrackUtilities.getTimeToLog(oldSnapshot.getTimestamp());
                        } catch (ParseException e) {
                            oldTimestamp = oldSnapshot.getTimestamp();
                        }
                        String[] args = new String[]{oldTimestamp};
                        message += TrackUtilities.getLineSeparator() + EcmUIUtil.getResourceString((HttpServletRequest)null,TrackResourceBundle.class.getName() ,"STALE_SNAPSHOT_COMPONENT2" ,args);
                        if (oldCollectionMessage != null) {
                            String[] oldMessageArgs = new String[]{oldCollectionMessage};
                            message += TrackUtilities.getLineSeparator() + EcmUIUtil.getResourceString((HttpServletRequest)null,TrackResourceBundle.class.getName() ,"STALE_SNAPSHOT_COMPONENT3" ,oldMessageArgs);
                        }
                        setCollectionMessage(i, message);
                    }
                }
            }
        }
    }

    /**
     * Stores this snapshot's components in repository in a way that if one fails to insert, it is simply marked with
     * appropriate status and error message. The "failedComponents" argument marks those components that failed once
     * already: whenever the same component fails to insert a second time then a RepositoryOperationException is thrown.
     *
     * @param connection The repository connection.
     * @param failedComponents Array of boolean values that is of same length as this snapshot's number of components and for
     * which each value signals whether the corresponding component's insertion had failed a first time already.
     *
     * @exception java.sql.SQLException Only if an SQL exception occurs while recording component information.
     * @exception RepositoryOperationException If the same component fails to insert a second time. If a rollback triggered by a failed insertion itself fails, then also throws a RepositoryOperationException.
     *
     * @return True if it worked fine to insert all components in repository, false otherwise.
     */
    private boolean captureSnapshotComponentsIntoRepository(OracleConnection connection, boolean[] failedComponents) throws SQLException, RepositoryOperationException {
        String[] componentTypes = m_type.getComponentTypes();
        int numOfComponents = componentTypes.length;
        ArrayList componentInfoParams = new ArrayList(1);
        for (int i = 0; i < numOfComponents; i++) {
            String status = getComponentStatus(i);
            String collectionMessage = getCollectionMessage(i);
            // Metadata rows are collected for every component, failed ones included, and are
            // inserted in one batch after all component data is saved.
            componentInfoParams.add(new Object[] {
                    m_id, 
                    TrackUtilities.fitIntoRepository(componentTypes[i], 64, false, "internal snapshot component name", this, false),
                    TrackUtilities.fitIntoRepository(status, 32, false, "snapshot component collection status", this, false),
                    TrackUtilities.fitIntoRepository(collectionMessage, 2048, true, "snapshot component collection message", this, true)
            });
            checkAutoCommitIsOff(connection, "about to capture a component of", componentTypes[i]);
            // Only COLLECTED components have data to save; failed ones get just an info row.
            if (status.equals("COLLECTED")) {
            	try {
            		getComponent(i).saveIntoRepository(connection, m_id);
            	} catch (Throwable t) {
            		String componentExternalName = null;
            		try {
            			componentExternalName = TypeRegistry.getInstance().getSnapshotComponentType(componentTypes[i]).getExternalName();
            		} catch (Throwable ignore) {
            			s_log.error("ECM: Internal Error: Failed to get (external) name of component " + componentTypes[i] + " for " + "[" + shortObjectDescription() + "]. Assuming the internal name \"" + componentTypes[i] + "\" instead.");
            			componentExternalName = componentTypes[i];
            		}
            		s_log.error("ECM: Failed to insert " + componentExternalName + " component for [" + shortObjectDescription() + "]: " + TrackUtilities.getMessageAndStackTrace(t));
            		// The second failure of the same component aborts the whole capture; on the
            		// first failure the component is marked failed and false tells the caller to
            		// retry.
            		if (failedComponents[i]) { // this is a re-attempt to insert a component that already failed once
            			s_log.error("ECM: This is the second time we fail to insert " + componentExternalName + " component. " + "Giving up on inserting [" + shortObjectDescription() + "]");
                        String[] args = new String[]{componentExternalName, t.getMessage()};
                		throw new RepositoryOperationException("Failed inserting snapshot component.",TrackResourceBundle.class.getName(),
                        "COMP_INSERTION_FAILED", args, null);
            		}
            		// mark component as failed
            		setComponentStatus(i, "COLLECTION_FAILED"); // set failed component's status to failed
            		String oldCollectionMessage = getCollectionMessage(i); // store former collection message, which may be of interest
            		// Keeps the earlier collection message after the insertion error, so both
            		// problems stay visible.
            		setCollectionMessage(i, "Failed to insert component " + componentExternalName + " of [" + shortObjectDescription(false) + "] into repository: " +
            								 (t.getMessage() == null? t.toString() : t.getMessage()) + ((oldCollectionMessage == null)? "" : (TrackUtilities.getLineSeparator() + "Collection problem(s) for failed component: " + oldCollectionMessage)));
            		try {
            			connection.rollback(); // discard the partial insertion before retrying
            		} catch (Throwable rollbackError) {
                        s_log.error("ECM: After insertion failed for component " + componentExternalName + ", rollback failed for " + "[" + shortObjectDescription() + "]: " + TrackUtilities.getMessageAndStackTrace(rollbackError));
                        String[] args = new String[]{componentExternalName, rollbackError.getMessage()};
                		throw new RepositoryOperationException("Unable to rollback snapshot component.",TrackResourceBundle.class.getName(),
                        		"COMP_ROLLBACK_FAILED", args, null);
            		}
            		// Set only after a successful rollback, so a failing rollback throws without
            		// marking the component.
            		failedComponents[i] = true;
            		return false; // this component insertion failed... everything needs to be redone
            	} 
            }
            checkAutoCommitIsOff(connection, "just captured a component of", componentTypes[i]);
            if (s_log.isDebugEnabled()) {
                String componentExternalName = null;
                try {
                    componentExternalName = TypeRegistry.getInstance().getSnapshotComponentType(componentTypes[i]).getExternalName();
                } catch (Throwable ignore) {
                    s_log.error("ECM: Internal Error: Failed to get (external) name of component " + componentTypes[i] + " that was captured into repository for " + "[" + shortObjectDescription() + "]");
                }
                s_log.debug("ECM: Recorded " + (componentExternalName == null? componentTypes[i] : componentExternalName) + " component of [" + shortObjectDescription() + "] into repository. " + "Snapshot ID: " + ((m_id != null)? m_id.stringValue() : "null"));
            }
        }
        // Runs only once every component's data was saved; any earlier failure returns before
        // reaching this insert.
        TrackUtilities.executePreparedStatement(connection, 
                "INSERT INTO MGMT_ECM_SNAP_COMPONENT_INFO (snapshot_guid, component_name,  collection_status, collection_message)  VALUES (?, ?, ?, ?)",
                new int[]{5, 1, 1, 1},
                componentInfoParams,  null, null, true );
        return true;
    }

    /**
     * Marks the current snapshots of given target name, target type, snapshot type and snapshot type version as deleted in repository.
     *
     * @param connection The repository connection.
     * @param targetName The target name
     * @param targetType The target type
     * @param snapshotType The snapshot type
     * @param snapshotVersion The snapshot type version
     *
     * @return -1 if the number of updated rows could not be extracted, otherwise the number of snapshots marked as deleted.
     *
     * @exception RepositoryOperationException If an exception occurs while trying to delete snapshots from repository.
     */
    private int deleteSnapshots(OracleConnection connection, String targetName, String targetType, String snapshotType, String snapshotVersion) throws RepositoryOperationException, SQLException {
         ArrayList params = new ArrayList();
         params.add(new Object[]{targetName, targetType, snapshotType, snapshotVersion });
         // Only rows with status Y are marked D; temporary T rows are left alone.
         ArrayList list =  
        		 TrackUtilities.executePreparedStatement(connection,
        				"UPDATE MGMT_ECM_SNAPSHOT SET is_current = 'D' WHERE target_name =  ? "+
        				"AND target_type = ? AND snapshot_type = ? AND snapshot_type_version = ? AND is_current = 'Y' ",
        				new int[]{1, 1, 1, 1},
        				params,
        				null, null, true);
         int numOfUpdatedRows = 0;
         try {
             // If the first result element is missing or not an Integer, -1 is returned instead of
             // throwing.
             numOfUpdatedRows = ((Integer)list.get(0)).intValue();
         } catch (Throwable t) {
             s_log.error("ECM: Internal Error: Failed to extract number of deleted snapshots after deleting " + snapshotType + " snapshots for target (internal name) " + targetName + " of type " + targetType + ": " + TrackUtilities.getMessageAndStackTrace(t));
             numOfUpdatedRows = -1;
         }
        return numOfUpdatedRows;
    }
}
