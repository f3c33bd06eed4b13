/*
 * Reads and writes the repository tables behind BAM outbound and inbound data sessions, and builds
 * job schedule details for display. Configuration methods resolve session, target and metric names
 * to GUIDs, then insert or delete rows in the session metric, alert, status and diagnostic tables.
 * Reader methods turn those rows back into Metric objects, target GUID lists and raw metric values
 * collected inside a time window. Diagnostic writers first look for a row through getNumberSent or
 * getNumberReceived, where -1 means no row, and then insert or update. getStatusFromGuid keeps the
 * last sent raw availability status for each session and target so that it reports only changes.
 * All methods are static and take the caller's Connection, none commits or rolls back, and nearly
 * all of them log their own exceptions and return an empty, null or default result instead of
 * throwing.
 */
package oracle.sysman.eml.bam.jobs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.bam.config.InboundDataSession;
import oracle.sysman.eml.bam.config.Metric;
import oracle.sysman.eml.bam.config.OutboundDataSession;
import oracle.sysman.eml.bam.config.Target;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.resources.emSDK.job.JobSDKMsg;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Repository access helpers for BAM data sessions and their jobs.
 */
public class RepoUtil
{
    
    /**
     * The logger
     */
    private static final Category m_log = Category.getInstance(RepoUtil.class); 
    /**
     * The database connection
     */
    private Connection _conn = null;
    /**
     * Insert statement in MGMT_BAM_OSESSION_METRICS
     */
    private static final String _outboundSessionMetricInsert = "insert into MGMT_BAM_OSESSION_METRICS " +
                "(SESSION_GUID, TARGET_GUID, METRIC_GUID, KEY_VALUE) values (?,?,?,?)";
    /**
     * Delete all rows from MGMT_BAM_OSESSION_METRICS for a particular session
     */
    private static final String _deleteMetricFromOutboundDataSession = "delete from MGMT_BAM_OSESSION_METRICS " +
                "where SESSION_GUID = ?";
    /**
     * Delete all rows from MGMT_BAM_OSESSION_ALERTS for a particular session
     */
    private static final String _deleteAlertFromOutboundDataSession = "delete from MGMT_BAM_OSESSION_ALERTS " +
                "where SESSION_GUID = ?";
    /**
     * Delete all rows from MGMT_BAM_OSESSION_STATUS for a particular session
     */
    private static final String _deleteStatusFromOutboundDataSession = "delete from MGMT_BAM_OSESSION_STATUS " +
                "where SESSION_GUID = ?";
    /**
     * Delete all rows from MGMT_BAM_OSESSION_DIAG for a particular session
     */
    private static final String _deleteDiagFromOutboundDataSession = "delete from MGMT_BAM_OSESSION_DIAG " +
                "where SESSION_GUID = ?";
    /**
     * Insert statement in MGMT_BAM_OSESSION_ALERTS
     */
    private static final String _outboundSessionAlertInsert = "insert into MGMT_BAM_OSESSION_ALERTS " +
                "(SESSION_GUID, TARGET_GUID, METRIC_GUID, KEY_VALUE) values (?,?,?,?)";
    /**
      * Select all metrics associated with an Outbound Data Session
      */
     private static final String _dataSessionMetrics = "select METRIC_GUID, KEY_VALUE from " +
                "MGMT_BAM_OSESSION_METRICS " +
                " where SESSION_GUID = ?" +
                " AND TARGET_GUID = ?";
     /**
      * Reads the alert rows for one session and target. Like the metric query above, it returns
      * the metric GUID and the key value, and getAlertMetaInformation turns each GUID into a
      * Metric.
      */
     private static final String _dataSessionAlerts = "select METRIC_GUID, KEY_VALUE from " +
                "MGMT_BAM_OSESSION_ALERTS " +
                " where SESSION_GUID = ?" +
                " AND TARGET_GUID = ?";
     /**
      *  Insert last sent timestamp diagnostics for outbound data sessions
      */
     private static final String _insertIntoDataSessionsDiag = "insert into MGMT_BAM_OSESSION_DIAG " +
                "(SESSION_GUID, DATA_TYPE, LAST_SENT_TIMESTAMP, NUMBER_SENT) values (?,?,?,?)";
     /**
      * Update last sent timestamp diagnostics for outbound data sessions
      */
     private static final String _updateDataSessionsTimestamp = "update MGMT_BAM_OSESSION_DIAG "+ 
                "set LAST_SENT_TIMESTAMP = ?, NUMBER_SENT = ? "+  
                "where SESSION_GUID = ? and DATA_TYPE = ?";
     
     /**
      *  Insert the status for outbound data sessions
      */
     private static final String _insertOutboundSessionStatus = "insert into MGMT_BAM_OSESSION_DIAG " +
                "(SESSION_GUID, DATA_TYPE, STATUS) values (?,?,?)";
     
     /**
      * Update last sent status for outbound data sessions
      */
     private static final String _updateOutboundSessionStatus = "update MGMT_BAM_OSESSION_DIAG "+ 
                "set STATUS = ? "+  
                "where SESSION_GUID = ? and DATA_TYPE = ?";
     
     /**
      * Get last sent timestamp
      */
     private static final String _getLastSentTimestamp = "select LAST_SENT_TIMESTAMP from " + 
                "MGMT_BAM_OSESSION_DIAG where SESSION_GUID = ? and DATA_TYPE = ?";
     /**
      * Get number of elements sent
      */
     private static final String _getNumberSent = "select NUMBER_SENT from " + 
                "MGMT_BAM_OSESSION_DIAG where SESSION_GUID = ? and DATA_TYPE = ?";
     /**
      * Get the status of an outbound data session
      */
     private static final String _getStatus = "select STATUS from " + 
                "MGMT_BAM_OSESSION_DIAG where SESSION_GUID = ? and DATA_TYPE = ?";
     
     /**
      *  Insert last received timestamp diagnostics for inbound data sessions
      */
     private static final String _insertIntoIDataSessionsDiag = "insert into MGMT_BAM_ISESSION_DIAG " +
                "(SESSION_GUID, DATA_TYPE, LAST_RECEIVED_TIMESTAMP, NUMBER_RECEIVED) values (?,?,?,?)";
     /**
      * Update last received timestamp diagnostics for inbound data sessions
      */
     private static final String _updateIDataSessionsTimestamp = "update MGMT_BAM_ISESSION_DIAG "+ 
                "set LAST_RECEIVED_TIMESTAMP = ?, NUMBER_RECEIVED = ? "+  
                "where SESSION_GUID = ? and DATA_TYPE = ?";
     
     /**
      *  Insert the status for inbound data sessions
      */
     private static final String _insertInboundSessionStatus = "insert into MGMT_BAM_ISESSION_DIAG " +
                "(SESSION_GUID, DATA_TYPE, STATUS) values (?,?,?)";
     
     /**
      * Update last received status for inbound data sessions
      */
     private static final String _updateInboundSessionStatus = "update MGMT_BAM_ISESSION_DIAG "+ 
                "set STATUS = ? "+  
                "where SESSION_GUID = ? and DATA_TYPE = ?";
     
     /**
      * Get last received timestamp
      */
     private static final String _getLastReceivedTimestamp = "select LAST_RECEIVED_TIMESTAMP from " + 
                "MGMT_BAM_ISESSION_DIAG where SESSION_GUID = ? and DATA_TYPE = ?";
     /**
      * Get number of elements received
      */
     private static final String _getNumberReceived = "select NUMBER_RECEIVED from " + 
                "MGMT_BAM_ISESSION_DIAG where SESSION_GUID = ? and DATA_TYPE = ?";
     /**
      * Get the status of an inbound data session
      */
     private static final String _getIStatus = "select STATUS from " + 
                "MGMT_BAM_ISESSION_DIAG where SESSION_GUID = ? and DATA_TYPE = ?";
     
     /**
      * Delete all rows from MGMT_BAM_ISESSION_DIAG for a particular session
      */
     private static final String _deleteDiagFromInboundDataSession = "delete from MGMT_BAM_ISESSION_DIAG " +
                "where SESSION_GUID = ?"; 
     /**
      * Get the value for the metric from MGMT_METRICS_RAW
      */
     private static final String _metricStringValue = "select string_value, collection_timestamp from "+ 
                "MGMT_METRICS_RAW "+ 
                " where TARGET_GUID = ? "+ 
                " AND METRIC_GUID = ? "+
                " AND COLLECTION_TIMESTAMP > ? "+
                " AND COLLECTION_TIMESTAMP <= ? ";
     
     /**
      * Numeric counterpart of the string-value query: it reads the VALUE column for one target and
      * metric. Both queries bound COLLECTION_TIMESTAMP with a strict lower limit and an inclusive
      * upper limit. If one call covers 10:00 to 10:05 and the next starts at 10:05, a row
      * collected at 10:05 comes back once, from the first call only, and a row at exactly 10:00
      * belongs to the call before. getMetricValuesByMetric chooses one of the two queries by
      * metric type and may append the key value clause.
      */
     private static final String _metricIntValue = "select value, collection_timestamp from "+ 
     "MGMT_METRICS_RAW "+ 
     " where TARGET_GUID = ? "+ 
     " AND METRIC_GUID = ? "+
     " AND COLLECTION_TIMESTAMP > ? "+
     " AND COLLECTION_TIMESTAMP <= ? ";
     /**
      * The key value clause
      */
     private static final String _keyValueClause = " AND KEY_VALUE = ? ";
     
     /**
      * Set the last sent value for the target
      */
     private static final String _setLastSentStatusValue = 
         " update "+
         " MGMT_BAM_OSESSION_STATUS "+  
         "  set LAST_SENT_STATUS = ? "+  
         "   where SESSION_GUID = ? and TARGET_GUID = ? ";
     
     /**
      * Get the last sent status value for the Target
      */
     private static final String _getLastSentStatusValue = 
         " select "+ 
         "LAST_SENT_STATUS from "+ 
         "MGMT_BAM_OSESSION_STATUS "+
         "  where SESSION_GUID = ? and TARGET_GUID = ? ";     
     /**
      * Get the status value from MGMT_CURRENT_AVAILABILITY
      */
     private static final String _getStatusFromTargetGuid = 
         " select "+ 
         "CURRENT_STATUS, START_COLLECTION_TIMESTAMP from "+ 
         "MGMT_CURRENT_AVAILABILITY "+
         " where TARGET_GUID = ? ";
     
     /**
      * Get a set of target guids for a given session
      */
     private static final String _targetGUIDSForSessionMetrics = 
                "select unique (TARGET_GUID)  from "+
                "MGMT_BAM_OSESSION_METRICS "+ 
                " where SESSION_GUID = ?";
     
     /**
      * Get the count of the number of metrics/alerts for a target
      */
     private static final String _metricsCountFromMetrics =
         "(select METRIC_GUID from MGMT_BAM_OSESSION_METRICS "+
         " where SESSION_GUID = ? and TARGET_GUID = ?) union "+
         "(select METRIC_GUID from MGMT_BAM_OSESSION_ALERTS "+
         " where SESSION_GUID = ? and TARGET_GUID = ?)";
     
     /**
      * Get a set of target guids for a given session
      */
     private static final String _targetGUIDSForSession = 
                "(select TARGET_GUID from "+
                "MGMT_BAM_OSESSION_METRICS"+ 
                " where SESSION_GUID = ?) union "+
                "(select TARGET_GUID from "+
                "MGMT_BAM_OSESSION_ALERTS "+ 
                " where SESSION_GUID = ?)";
     
     /**
      * Get a set of target guids for a given session
      */
     private static final String _targetGUIDSForSessionAlerts = 
                "select TARGET_GUID from "+
                "MGMT_BAM_OSESSION_ALERTS "+ 
                " where SESSION_GUID = ?";
     
     /**
      * Get a set of target guids for a given session
      */
     private static final String _targetGUIDSForSessionStatus = 
                "select TARGET_GUID from "+
                "MGMT_BAM_OSESSION_STATUS "+ 
                " where SESSION_GUID = ?";
     
     
     /**
      * Insert statement
      */
     private static final String _dataSessionTargetStatusInsert = 
         "insert into MGMT_BAM_OSESSION_STATUS "+
         "(SESSION_GUID, TARGET_GUID) values (?,?)";
     /**
     * Constructor
     * 
     * @param conn
     *            The current connection object to access the repository
     */
    public RepoUtil(Connection conn)
    {
        this._conn = conn; 
    }
    /**
     * Add a metric to an outbound data session.
     */
    public static void addMetricToOutboundSession(String sessionName, 
                                                  String targetName, 
                                                  String targetType,
                                                  String metricName, 
                                                  String metricColumnName,
                                                  String keyValue, 
                                                  Connection conn)
    {
        // The GUIDs start null and are filled by the name lookups inside the try block. If any
        // lookup throws, control jumps to the catch, and the insert below never runs.
        byte [] sessionGuid = null;
        byte [] targetGuid = null;
        byte [] metricGuid = null;
        PreparedStatement pstmt = null;
        try
        {
            // Validate the inputs
            if(sessionName == null || targetName==null || metricName==null || metricColumnName==null)
            {
                // targetType and keyValue are not part of this check. A null type is passed on to
                // Target.getTargetGuid, and a null keyValue reaches setString unchanged.
                m_log.error("Cannot insert into MGMT_BAM_OSESSION_METRICS as some columns are missing");
                // The exception only carries control to this method's own catch block, where it is
                // logged a second time. The caller gets no return value and no exception, so it
                // cannot tell that no row was inserted.
                throw new Exception("Cannot insert into MGMT_BAM_OSESSION_METRICS as some columns are missing");           
            }
            // Get the session guid, target guid, metric guid
            sessionGuid = OutboundDataSession.getOutboundSessionGuid(sessionName, conn);
            // The target is identified by name and type together, so two targets with the same
            // name but different types resolve to different GUIDs.
            targetGuid = Target.getTargetGuid(targetName, targetType, conn);
            // The metric GUID is looked up with the target type read back from the repository for
            // the resolved GUID, not with the targetType argument. The metric is therefore matched
            // against the type the repository holds for that target.
            metricGuid = Metric.getMetricGuid(Target.getTargetType(targetGuid, conn), metricName, metricColumnName, conn);
            // The placeholders follow the column list SESSION_GUID, TARGET_GUID, METRIC_GUID,
            // KEY_VALUE, and the binds below use that same order.
            pstmt = conn.prepareStatement(_outboundSessionMetricInsert);
            pstmt.setBytes(1, sessionGuid);
            pstmt.setBytes(2, targetGuid);
            pstmt.setBytes(3, metricGuid);
            pstmt.setString(4, keyValue);
            // count is used only for the debug message. One row is expected per call, so calling
            // twice with the same arguments tries to store the same metric twice.
            int count = pstmt.executeUpdate();
            if (m_log.isDebugEnabled())
                m_log.debug("No of rows inserted into MGMT_BAM_OSESSION_METRICS table: " + count);
         
        }
        catch(Exception e)
        {
            // Failures from the lookups, from preparing the statement or from the insert all end
            // here. Each is logged and swallowed.
            m_log.error(e,e);
        }
        finally
        {
            // Runs on success and on failure. When validation fails, pstmt is still null at this
            // point, and that null is what JDBCUtil.close receives.
            JDBCUtil.close(pstmt);
        }
    
    }
    
    /**
     * Remove all metrics of an outbound data session.
     */
    public static void removeOutboundSessionMetrics(String sessionName, 
                                                  Connection conn)
    {
        // Only the session name is needed, because every metric row of that session is removed
        // whatever its target or key value.
        byte [] sessionGuid = null;
        PreparedStatement pstmt = null;
        try
        {
            // Validate the inputs
            if(sessionName == null)
            {
                // A null name is logged and then thrown into the local catch, so the caller sees
                // the same silent return as a successful delete.
                m_log.error("Cannot delete from MGMT_BAM_OSESSION_METRICS. Session Name has to be provided");
                throw new Exception("Cannot delete from MGMT_BAM_OSESSION_METRICS. Session Name has to be provided");           
            }
            // Get the session guid
            sessionGuid = OutboundDataSession.getOutboundSessionGuid(sessionName, conn);         
            // Only the metrics table is touched. Alert, status and diagnostic rows of the session
            // each have their own removal method and stay in place.
            pstmt = conn.prepareStatement(RepoUtil._deleteMetricFromOutboundDataSession);
            pstmt.setBytes(1, sessionGuid);
            if (m_log.isDebugEnabled())
                m_log.debug("Deleting the metrics from the repository");
            // count is the number of deleted rows. Zero, for a session without metrics, is not
            // treated as an error.
            int count = pstmt.executeUpdate();
            if (m_log.isDebugEnabled())
                m_log.debug("No of rows in MGMT_BAM_OSESSION_METRICS table: " + count);
         
        }
        catch(Exception e)
        {
            // SQL errors during the delete are logged here and not rethrown.
            m_log.error(e,e);
        }
        finally
        {
            JDBCUtil.close(pstmt);
        }    
    }
    
    /**
     * Remove all alerts of an outbound data session.
     */
    public static void removeOutboundSessionAlerts(String sessionName, 
                                                  Connection conn)
    {
        // Same shape as removeOutboundSessionMetrics, applied to the alerts table.
        byte [] sessionGuid = null;
        PreparedStatement pstmt = null;
        try
        {
            // Validate the inputs
            if(sessionName == null)
            {
                m_log.error("Cannot delete from MGMT_BAM_OSESSION_ALERTS. Session Name has to be provided");
                throw new Exception("Cannot delete from MGMT_BAM_OSESSION_ALERTS. Session Name has to be provided");           
            }
            // Get the session guid
            sessionGuid = OutboundDataSession.getOutboundSessionGuid(sessionName, conn);         
            // Deletes every alert row of the session across all targets. Metric rows stay, so
            // getTargetsForSession can still return targets through the metrics half of its union.
            pstmt = conn.prepareStatement(RepoUtil._deleteAlertFromOutboundDataSession);
            pstmt.setBytes(1, sessionGuid);
            if (m_log.isDebugEnabled())
                m_log.debug("Deleting the alerts from the repository");
            // Zero deleted rows, for a session without alerts, goes through the same path as a
            // real delete.
            int count = pstmt.executeUpdate();
            if (m_log.isDebugEnabled())
                m_log.debug("No of rows in MGMT_BAM_OSESSION_ALERTS table: " + count);
         
        }
        catch(Exception e)
        {
            m_log.error(e,e);
        }
        finally
        {
            JDBCUtil.close(pstmt);
        }    
    }
    
    /**
     * Remove all target status rows of an outbound data session.
     */
    public static void removeOutboundSessionStatus(String sessionName, 
                                                  Connection conn)
    {
        // Removes the per-target status rows that getTargetsForStatusSession lists and that hold
        // LAST_SENT_STATUS.
        byte [] sessionGuid = null;
        PreparedStatement pstmt = null;
        try
        {
            // Validate the inputs
            if(sessionName == null)
            {
                m_log.error("Cannot delete from MGMT_BAM_OSESSION_STATUS. Session Name has to be provided");
                throw new Exception("Cannot delete from MGMT_BAM_OSESSION_STATUS. Session Name has to be provided");           
            }
            // Get the session guid
            sessionGuid = OutboundDataSession.getOutboundSessionGuid(sessionName, conn);         
            // Deleting these rows also discards each target's LAST_SENT_STATUS. After the target
            // is added again with addTargetStatusToOutboundSession, the new row's NULL reads back
            // as -99. The next getStatusFromGuid call then compares the current status against -99
            // instead of the old value.
            pstmt = conn.prepareStatement(RepoUtil._deleteStatusFromOutboundDataSession);
            pstmt.setBytes(1, sessionGuid);
            if (m_log.isDebugEnabled())
                m_log.debug("Deleting the target status from the repository");
            int count = pstmt.executeUpdate();
            if (m_log.isDebugEnabled())
                m_log.debug("No of rows in MGMT_BAM_OSESSION_STATUS table: " + count);         
        }
        catch(Exception e)
        {
            // Logged only; a failed delete leaves the old status rows in place without telling the
            // caller.
            m_log.error(e,e);
        }
        finally
        {
            JDBCUtil.close(pstmt);
        }    
    }
    
    /**
     * Remove the diagnostic information of an outbound data session.
     */
    public static void removeOutboundSessionDiag(String sessionName, 
                                                  Connection conn)
    {
        // Clears the send diagnostics that addLastSentDiagToDataSession and addOutboundStatus
        // maintain.
        byte [] sessionGuid = null;
        PreparedStatement pstmt = null;
        try
        {
            // Validate the inputs
            if(sessionName == null)
            {
                m_log.error("Cannot delete from MGMT_BAM_OSESSION_DIAG. Session Name has to be provided");
                throw new Exception("Cannot delete from MGMT_BAM_OSESSION_DIAG. Session Name has to be provided");           
            }
            // Get the session guid
            sessionGuid = OutboundDataSession.getOutboundSessionGuid(sessionName, conn);         
            // Removes the rows for every data type of the session at once. Afterwards
            // getNumberSent returns -1 for each type, so the next diagnostic or status write
            // inserts a fresh row instead of updating one.
            pstmt = conn.prepareStatement(RepoUtil._deleteDiagFromOutboundDataSession);
            pstmt.setBytes(1, sessionGuid);
            if (m_log.isDebugEnabled())
                m_log.debug("Deleting the diagnostic information from the repository");
            // Each data type that had a row counts once here.
            int count = pstmt.executeUpdate();
            if (m_log.isDebugEnabled())
                m_log.debug("No of rows in MGMT_BAM_OSESSION_DIAG table: " + count);         
        }
        catch(Exception e)
        {
            m_log.error(e,e);
        }
        finally
        {
            JDBCUtil.close(pstmt);
        }    
    }
    
    /**
     * Add an alert to an outbound data session.
     */
    public static void addAlertToOutboundSession(String sessionName, 
                                                  String targetName, 
                                                  String targetType,
                                                  String metricName, 
                                                  String metricColumnName,
                                                  String keyValue, 
                                                  Connection conn)
    {
        // The lookups and the insert mirror addMetricToOutboundSession, but the target is the
        // alerts table.
        byte [] sessionGuid = null;
        byte [] targetGuid = null;
        byte [] metricGuid = null;
        PreparedStatement pstmt = null;
        try
        {
            // Validate the inputs
            if(sessionName == null || targetName==null || targetType==null || metricName==null || metricColumnName==null)
            {
                // Unlike addMetricToOutboundSession, targetType is required here. keyValue may
                // still be null.
                m_log.error("Cannot insert into MGMT_BAM_OSESSION_ALERTS as some mandatory columns are missing");
                throw new Exception("Cannot insert into MGMT_BAM_OSESSION_ALERTS as some mandatory columns are missing");           
            }
            // Get the session guid, target guid, metric guid
            sessionGuid = OutboundDataSession.getOutboundSessionGuid(sessionName, conn);
            targetGuid = Target.getTargetGuid(targetName, targetType, conn);
            // As in the metric version, the metric GUID is resolved against the target type stored
            // for the target GUID.
            metricGuid = Metric.getMetricGuid(Target.getTargetType(targetGuid, conn), metricName, metricColumnName, conn);
            // The alerts table has the same four columns as the metrics table, so the binds below
            // use the same order.
            pstmt = conn.prepareStatement(_outboundSessionAlertInsert);
            pstmt.setBytes(1, sessionGuid);
            pstmt.setBytes(2, targetGuid);
            pstmt.setBytes(3, metricGuid);
            pstmt.setString(4, keyValue);
            // count is used only for logging. A failed insert is reported only through the log in
            // the catch below.
            int count = pstmt.executeUpdate();
            if (m_log.isDebugEnabled())
                m_log.debug("No of rows inserted into MGMT_BAM_OSESSION_ALERTS table: " + count);
         
        }
        catch(Exception e)
        {
            m_log.error(e,e);
        }
        finally
        {
            JDBCUtil.close(pstmt);
        }    
    }
    
    
    /**
     * Get the metrics of an outbound data session for a target.
     * @param sessionGuid The outbound data session guid
     * @param targetGuid The target guid
     * @return List The metrics
     */
    public static List getMetricMetaInformation(byte[] sessionGuid, byte[] targetGuid,
                                                  Connection conn)
    {
        // The list is created before the query, so the result is never null. It is empty when the
        // session and target have no metric rows, and it holds the rows read so far if a later row
        // fails.
        List metrics = new ArrayList();
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try
        {
            // Both placeholders must be set: the query filters on the session and on the target,
            // so metrics of other targets in the same session are excluded.
            pstmt = conn.prepareStatement(_dataSessionMetrics);
            pstmt.setBytes(1, sessionGuid);
            pstmt.setBytes(2, targetGuid);
            rs = pstmt.executeQuery();
            while(rs.next())
            {
                // Each stored METRIC_GUID is passed to Metric.getMetric together with the
                // connection to build the Metric object.
                Metric m = Metric.getMetric(rs.getBytes(1),conn);
                String keyValue = rs.getString(2);
                // A stored key value of exactly one space counts as no key. For " " the length is
                // 1 and equals is true, so setKeyValue is skipped, while "a" or two spaces are
                // set. This matters later: getMetricValuesByMetric adds the KEY_VALUE filter only
                // when getKeyValue is non-null.
                if(keyValue!=null &&  (keyValue.length()!=1 || !keyValue.equals(" ")))
                    m.setKeyValue(keyValue);
                metrics.add(m);
            }
        }
        catch(Exception e)
        {
            m_log.error(e,e);
        }
        finally
        {
            // Both the statement and the result set are closed, whether the loop finished or
            // threw.
            JDBCUtil.close(pstmt,rs);
        }
        
        return metrics;
    }
    
    /**
     * Get the alerts of an outbound data session for a target.
     * @param sessionGuid The outbound data session guid
     * @param targetGuid The target guid
     * @return List The alert metrics
     */
    public static List getAlertMetaInformation(byte[] sessionGuid, byte[] targetGuid,
                                                  Connection conn)
    {
        // Builds the list the same way as getMetricMetaInformation, but from the alerts table. The
        // elements are of the same Metric type, so only the method that produced a list tells
        // metrics and alerts apart.
        List metrics = new ArrayList();
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try
        {
            pstmt = conn.prepareStatement(_dataSessionAlerts);
            pstmt.setBytes(1, sessionGuid);
            pstmt.setBytes(2, targetGuid);
            rs = pstmt.executeQuery();
            while(rs.next())
            {
                Metric m = Metric.getMetric(rs.getBytes(1),conn);
                String keyValue = rs.getString(2);
                // The same single-space rule applies, so alert and metric rows with a blank key
                // behave alike.
                if(keyValue!=null &&  (keyValue.length()!=1 || !keyValue.equals(" ")))
                    m.setKeyValue(keyValue);
                metrics.add(m);
            }
        }
        catch(Exception e)
        {
            m_log.error(e,e);
        }
        finally
        {
            JDBCUtil.close(pstmt,rs);
        }
        
        return metrics;
    }
    /**
     * Get the last sent timestamp for a data session.
     * @param sessionGuid The outbound data session guid
     * @return Timestamp The last sent timestamp
     */
    public static Timestamp getLastSentTimestampForSession(byte[] sessionGuid, int dataType,
                                                  Connection conn) throws IllegalArgumentException
    {
        // A null GUID is rejected before the try block, so this IllegalArgumentException reaches
        // the caller. Database errors, in contrast, are logged and give a null result.
        if (sessionGuid == null)
        {
            throw new IllegalArgumentException("RepoUtil::getLastSentTimestampForSession: sessionGuid cannot be null!");
        }
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        Timestamp lastSentTimestamp = null;
        try
        {
            pstmt = conn.prepareStatement(_getLastSentTimestamp);
            pstmt.setBytes(1, sessionGuid);
            // dataType selects one of the diagnostic rows kept for each session. It must match the
            // value used when the row was written.
            pstmt.setInt(2,dataType);
            rs = pstmt.executeQuery();
            // The loop uses while, so if several rows match, the timestamp of the last row read is
            // returned. No row, or a NULL LAST_SENT_TIMESTAMP such as in a row created by
            // addOutboundStatus, gives null.
            while(rs.next())
            {
                lastSentTimestamp = rs.getTimestamp(1);
                // The session name lookup inside the message runs only when debug logging is on.
                if (m_log.isDebugEnabled())
                    m_log.debug(" Last sent timestamp for session: " + 
                            OutboundDataSession.getOutboundSessionName(sessionGuid, conn) + 
                            ", data type: " + dataType +  " is: " + lastSentTimestamp);
                
            }
        }
        catch(Exception e)
        {
            m_log.error(e,e);
        }
        finally
        {
            JDBCUtil.close(pstmt,rs);
        }
        
        return lastSentTimestamp;
    }
    
     
    /**
     * Get the number of elements sent for a data session.
     * @param sessionGuid The outbound data session guid
     * @return number of elements sent
     */
    public static int getNumberSent(byte[] sessionGuid, int dataType,
                                                  Connection conn) throws IllegalArgumentException
    {
        // Same null check as the timestamp getter; it is thrown to the caller, and the calling
        // insert-or-update methods do not catch it separately.
        if (sessionGuid == null)
        {
            throw new IllegalArgumentException("RepoUtil::getNumberSent: sessionGuid cannot be null!");
        }
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        // -1 is the not-found marker. It stays when no row matches or when the query fails.
        // addLastSentDiagToDataSession and addOutboundStatus use it to choose between insert and
        // update.
        int numberSent = -1;
        try
        {
            pstmt = conn.prepareStatement(_getNumberSent);
            pstmt.setBytes(1, sessionGuid);
            pstmt.setInt(2,dataType);
            rs = pstmt.executeQuery();
            if(rs.next())
            {
                // JDBC getInt returns 0 for SQL NULL. A row created by addOutboundStatus, which
                // leaves NUMBER_SENT empty, therefore yields 0 here and counts as existing.
                numberSent = rs.getInt(1);
                if (m_log.isDebugEnabled())
                    m_log.debug("Number sent for session: " + 
                            OutboundDataSession.getOutboundSessionName(sessionGuid, conn) + 
                            ", data type: " + dataType +  " is: " + numberSent);
                
            }
        }
        catch(Exception e)
        {
            m_log.error(e,e);
        }
        finally
        {
            JDBCUtil.close(pstmt,rs);
        }
        
        return numberSent;
    }
    
    /**
    * Get the status for a data session.
    * @param sessionGuid The outbound data session guid
    * @return status Outbound Data Session Status
    */
    public static int getStatus(byte[] sessionGuid, int dataType,
                                                  Connection conn) throws IllegalArgumentException
    {
        // Rejected before any statement is prepared, so nothing needs closing on this path.
        if (sessionGuid == null)
        {
            throw new IllegalArgumentException("RepoUtil::getStatus: sessionGuid cannot be null!");
        }
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        // 0 doubles as "no row" and as a stored status of 0.
        int status = 0;
        try
        {
            // Reads the STATUS column of the same diagnostic row that addOutboundStatus writes.
            pstmt = conn.prepareStatement(_getStatus);
            pstmt.setBytes(1, sessionGuid);
            pstmt.setInt(2,dataType);
            rs = pstmt.executeQuery();
            if(rs.next())
            {
                // Only the first matching row is read. A NULL STATUS, such as in a row inserted by
                // addLastSentDiagToDataSession, also reads as 0 here.
                status = rs.getInt(1);
                if (m_log.isDebugEnabled())
                    m_log.debug("Status for session: " + 
                            OutboundDataSession.getOutboundSessionName(sessionGuid, conn) + 
                            ", data type: " + dataType +  " is: " + status);
                
            }
        }
        catch(Exception e)
        {
            m_log.error(e,e);
        }
        finally
        {
            JDBCUtil.close(pstmt,rs);
        }
        
        return status;
    }
    /**
     * Add last sent timestamp for a data session.
     * @param sessionGuid The outbound data session guid
     * @param dataType The data type - metrics/alerts/status
     * @param lastSentTimestamp The last sent timestamp
     * @param numberSent The number of elements sent
     * @param conn The current connection object with which to access the repository
     */
    public static void addLastSentDiagToDataSession (byte[] sessionGuid, int dataType,
            Timestamp lastSentTimestamp, int numberSent,
            Connection conn)
    {
        // The null check below throws into the local catch, so a missing GUID or timestamp only
        // produces log entries.
        PreparedStatement pstmt = null;
        try
        {
            // The timestamp is the value being recorded, so it is required. numberSent is a
            // primitive and cannot be null.
            if (sessionGuid == null || lastSentTimestamp == null)
            {
                m_log.error("Cannot insert if sessionGuid and/or Timestamp are null");
                throw new Exception("Cannot insert if sessionGuid and/or Timestamp are null");
            }
            // Check whether it is new data session or reset of an old one
            if (RepoUtil.getNumberSent(sessionGuid, dataType, conn) == -1)
            {
                // Insert the values
                pstmt = conn.prepareStatement(_insertIntoDataSessionsDiag);
                // Insert path: taken when getNumberSent returned -1, meaning no row exists yet for
                // this session and data type. If that lookup failed with an exception, it also
                // returned -1, and an insert is attempted in that case too.
                pstmt.setBytes(1, sessionGuid);
                pstmt.setInt(2,dataType);
                pstmt.setTimestamp(3, lastSentTimestamp);
                pstmt.setInt(4,numberSent);
                if (m_log.isDebugEnabled())
                    m_log.debug("Inserting into MGMT_BAM_OSESSION_DIAG with Guid: " + sessionGuid +
                                       ", data type = " + dataType +  " and time stamp " + 
                                       lastSentTimestamp);
                int count = pstmt.executeUpdate();
                if (m_log.isDebugEnabled())
                    m_log.debug("No of rows inserted into MGMT_BAM_OSESSION_DIAG table: " + count);    
            }
            else
            {
                // update the values
                pstmt = conn.prepareStatement(_updateDataSessionsTimestamp);
                // Placeholders are bound by their position in the UPDATE text: 1 and 2 are the new
                // LAST_SENT_TIMESTAMP and NUMBER_SENT, while 3 and 4 are the SESSION_GUID and
                // DATA_TYPE of the WHERE clause.
                pstmt.setBytes(3, sessionGuid);
                pstmt.setInt(4,dataType);
                pstmt.setTimestamp(1, lastSentTimestamp);
                pstmt.setInt(2,numberSent);
                if (m_log.isDebugEnabled())
                    m_log.debug("Updating  MGMT_BAM_OSESSION_DIAG with Guid: " + sessionGuid + 
                                  ", data type = " + dataType +   " and time stamp " + 
                                   lastSentTimestamp);
                // The stored NUMBER_SENT is replaced by numberSent, not added to it. A row holding
                // 40 that is updated with 5 afterwards holds 5, and the STATUS column is left as
                // it was.
                int count = pstmt.executeUpdate();
                if (m_log.isDebugEnabled())
                    m_log.debug("No of rows updates for MGMT_BAM_OSESSION_DIAG table: " + count);    
            }
        }
        catch (Exception e)
        {
            // Failures here include an exception thrown by the insert when another row for the
            // same key was written between the check and the insert.
            m_log.error(e,e);
        }
        finally
        {
            JDBCUtil.close(pstmt);
        }
       
    }
    
    /**
     * Add or update the status of an outbound data session.
     * @param sessionGuid The outbound data session guid
     * @param dataType The data type - metrics/alerts/status
     * @param status The status of the Outbound data session
     * @param conn The current connection object with which to access the repository
     */
    public static void addOutboundStatus (byte[] sessionGuid, int dataType,
            int status,
            Connection conn)
    {
        // Shares the row of addLastSentDiagToDataSession: both key on session GUID and data type
        // in MGMT_BAM_OSESSION_DIAG.
        PreparedStatement pstmt = null;
        try
        {
            // Only the GUID is checked; any int is accepted as status.
            if (sessionGuid == null)
            {
                m_log.error("Cannot insert if sessionGuid is null");
                throw new Exception("Cannot insert if sessionGuid is null");
            }
            // Check whether it is new data session or reset of an old one
            if (RepoUtil.getNumberSent(sessionGuid, dataType, conn) == -1)
            {
                // Insert the values
                pstmt = conn.prepareStatement(_insertOutboundSessionStatus);
                // A new row gets only SESSION_GUID, DATA_TYPE and STATUS. LAST_SENT_TIMESTAMP and
                // NUMBER_SENT stay empty until addLastSentDiagToDataSession updates the same row,
                // and getNumberSent reads that empty count as 0.
                pstmt.setBytes(1, sessionGuid);
                pstmt.setInt(2,dataType);
                pstmt.setInt(3,status);
                if (m_log.isDebugEnabled())
                    m_log.debug("Inserting into MGMT_BAM_OSESSION_DIAG with Guid: " + sessionGuid +
                                       ", data type = " + dataType +  " and status " + 
                                       status);
                int count = pstmt.executeUpdate();
                if (m_log.isDebugEnabled())
                    m_log.debug("No of rows inserted into MGMT_BAM_OSESSION_DIAG table: " + count);    
            }
            else
            {
                // update the values
                pstmt = conn.prepareStatement(_updateOutboundSessionStatus);
                // STATUS is placeholder 1, and session and data type are 2 and 3. Only STATUS
                // changes, so a timestamp and count written earlier survive.
                pstmt.setBytes(2, sessionGuid);
                pstmt.setInt(3,dataType);
                pstmt.setInt(1, status);
                if (m_log.isDebugEnabled())
                    m_log.debug("Updating  MGMT_BAM_OSESSION_DIAG with Guid: " + sessionGuid +   
                                ", data type = " + dataType + " and status " + 
                                status);
                // Zero updated rows is possible only if the row vanished after the existence
                // check, and it is not reported.
                int count = pstmt.executeUpdate();
                if (m_log.isDebugEnabled())
                    m_log.debug("No of rows updates for MGMT_BAM_OSESSION_DIAG table: " + count);    
            }
        }
        catch (Exception e)
        {
            m_log.error(e,e);
        }
        finally
        {
            JDBCUtil.close(pstmt);
        }
       
    }
    
    /**
     * Add or update the status of an inbound data session.
     * @param sessionGuid The inbound data session guid
     * @param dataType The data type - metrics/alerts/status
     * @param status The status of the Inbound data session
     * @param conn The current connection object with which to access the repository
     */
    public static void addInboundStatus (byte[] sessionGuid, int dataType,
            int status,
            Connection conn)
    {
        // Inbound twin of addOutboundStatus, working on MGMT_BAM_ISESSION_DIAG.
        PreparedStatement pstmt = null;
        try
        {
            // Same guard as the outbound version: logged, thrown into the local catch and not seen
            // by the caller.
            if (sessionGuid == null)
            {
                m_log.error("Cannot insert if sessionGuid is null");
                throw new Exception("Cannot insert if sessionGuid is null");
            }
            // Check whether it is new data session or reset of an old one
            if (RepoUtil.getNumberReceived(sessionGuid, dataType, conn) == -1)
            {
                // Insert the values
                pstmt = conn.prepareStatement(_insertInboundSessionStatus);
                // Existence was tested with getNumberReceived on the inbound table, and -1 leads
                // here. The new row holds only the status, and getNumberReceived reads its empty
                // count as 0, not -1.
                pstmt.setBytes(1, sessionGuid);
                pstmt.setInt(2,dataType);
                pstmt.setInt(3,status);
                if (m_log.isDebugEnabled())
                    m_log.debug("Inserting into MGMT_BAM_ISESSION_DIAG with Guid: " + sessionGuid +
                                       ", data type = " + dataType +  " and status " + 
                                       status);
                int count = pstmt.executeUpdate();
                if (m_log.isDebugEnabled())
                    m_log.debug("No of rows inserted into MGMT_BAM_ISESSION_DIAG table: " + count);    
            }
            else
            {
                // update the values
                pstmt = conn.prepareStatement(_updateInboundSessionStatus);
                // Placeholder 1 is STATUS; 2 and 3 select the row by session GUID and data type.
                pstmt.setBytes(2, sessionGuid);
                pstmt.setInt(3,dataType);
                pstmt.setInt(1, status);
                if (m_log.isDebugEnabled())
                    m_log.debug("Updating  MGMT_BAM_ISESSION_DIAG with Guid: " + sessionGuid +   
                                ", data type = " + dataType + " and status " + 
                                status);
                int count = pstmt.executeUpdate();
                if (m_log.isDebugEnabled())
                    m_log.debug("No of rows updates for MGMT_BAM_ISESSION_DIAG table: " + count);    
            }
        }
        catch (Exception e)
        {
            m_log.error(e,e);
        }
        finally
        {
            JDBCUtil.close(pstmt);
        }
       
    }
    
    
    /**
     * Get the last received timestamp for a data session.
     * @param sessionGuid The inbound data session guid
     * @return Timestamp The last received timestamp
     */
    public static Timestamp getLastReceivedTimestampForSession(byte[] sessionGuid, int dataType,
                                                  Connection conn) throws IllegalArgumentException
    {
        // As in the outbound getter, a null GUID is thrown to the caller, while query failures
        // return null.
        if (sessionGuid == null)
        {
            throw new IllegalArgumentException("RepoUtil::getLastReceivedTimestampForSession: sessionGuid cannot be null!");
        }
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        Timestamp lastReceivedTimestamp = null;
        try
        {
            pstmt = conn.prepareStatement(_getLastReceivedTimestamp);
            pstmt.setBytes(1, sessionGuid);
            pstmt.setInt(2,dataType);
            rs = pstmt.executeQuery();
            // The last matching row wins. No row gives null, and so does a row created by
            // addInboundStatus, because it has no timestamp.
            while(rs.next())
            {
                lastReceivedTimestamp = rs.getTimestamp(1);
                if (m_log.isDebugEnabled())
                    m_log.debug(" Last received timestamp for session: " + 
                            InboundDataSession.getInboundSessionName(sessionGuid, conn) + 
                            ", data type: " + dataType +  " is: " + lastReceivedTimestamp);
                
            }
        }
        catch(Exception e)
        {
            m_log.error(e,e);
        }
        finally
        {
            JDBCUtil.close(pstmt,rs);
        }
        
        return lastReceivedTimestamp;
    }
    
     
    /**
     * Get the number of elements received for a data session.
     * @param sessionGuid The inbound data session guid
     * @return number of elements received
     */
    public static int getNumberReceived(byte[] sessionGuid, int dataType,
                                                  Connection conn) throws IllegalArgumentException
    {
        // Rejected up front so the -1 result below always means a lookup was attempted.
        if (sessionGuid == null)
        {
            throw new IllegalArgumentException("RepoUtil::getNumberReceived: sessionGuid cannot be null!");
        }
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        // -1 means no inbound diagnostic row, or a failed query. addInboundStatus and
        // addLastReceivedDiagToDataSession branch on it.
        int numberReceived = -1;
        try
        {
            pstmt = conn.prepareStatement(_getNumberReceived);
            pstmt.setBytes(1, sessionGuid);
            pstmt.setInt(2,dataType);
            rs = pstmt.executeQuery();
            if(rs.next())
            {
                // A NULL NUMBER_RECEIVED reads as 0 through getInt, so a status-only row still
                // counts as existing.
                numberReceived = rs.getInt(1);
                if (m_log.isDebugEnabled())
                    m_log.debug("Number received for session: " + 
                            InboundDataSession.getInboundSessionName(sessionGuid, conn) + 
                            ", data type: " + dataType +  " is: " + numberReceived);
                
            }
        }
        catch(Exception e)
        {
            m_log.error(e,e);
        }
        finally
        {
            JDBCUtil.close(pstmt,rs);
        }
        
        return numberReceived;
    }
    
    /**
    * Get the status for a data session.
    * @param sessionGuid The inbound data session guid
    * @return status Inbound Data Session Status
    */
    public static int getIStatus(byte[] sessionGuid, int dataType,
                                                  Connection conn) throws IllegalArgumentException
    {
        // Null GUIDs reach the caller as an exception. Other errors give the default 0.
        if (sessionGuid == null)
        {
            throw new IllegalArgumentException("RepoUtil::getIStatus: sessionGuid cannot be null!");
        }
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        // 0 is returned both when no row exists and when the stored status is 0, as in getStatus.
        int status = 0;
        try
        {
            pstmt = conn.prepareStatement(_getIStatus);
            pstmt.setBytes(1, sessionGuid);
            pstmt.setInt(2,dataType);
            rs = pstmt.executeQuery();
            if(rs.next())
            {
                // Only the first row is used. The session name in the debug message comes from the
                // inbound lookup.
                status = rs.getInt(1);
                if (m_log.isDebugEnabled())
                    m_log.debug("Status for session: " + 
                            InboundDataSession.getInboundSessionName(sessionGuid, conn) + 
                            ", data type: " + dataType +  " is: " + status);
                
            }
        }
        catch(Exception e)
        {
            m_log.error(e,e);
        }
        finally
        {
            JDBCUtil.close(pstmt,rs);
        }
        
        return status;
    }
    /**
     * Add last received timestamp for a data session.
     * @param sessionGuid The inbound data session guid
     * @param dataType The data type - metrics/alerts/status
     * @param lastReceivedTimestamp The last received timestamp
     * @param numberReceived The number of elements received
     * @param conn The current connection object with which to access the repository
     */
    public static void addLastReceivedDiagToDataSession (byte[] sessionGuid, int dataType,
            Timestamp lastReceivedTimestamp, int numberReceived,
            Connection conn)
    {
        // Inbound counterpart of addLastSentDiagToDataSession, with the same insert-or-update
        // decision.
        PreparedStatement pstmt = null;
        try
        {
            // Both values must be present. The failure is thrown only to the local catch.
            if (sessionGuid == null || lastReceivedTimestamp == null)
            {
                m_log.error("Cannot insert if sessionGuid and/or Timestamp are null");
                throw new Exception("Cannot insert if sessionGuid and/or Timestamp are null");
            }
            // Check whether it is new data session or reset of an old one
            if (RepoUtil.getNumberReceived(sessionGuid, dataType, conn) == -1)
            {
                // Insert the values
                pstmt = conn.prepareStatement(_insertIntoIDataSessionsDiag);
                // The insert path is taken when getNumberReceived returned -1. The four
                // placeholders follow SESSION_GUID, DATA_TYPE, LAST_RECEIVED_TIMESTAMP,
                // NUMBER_RECEIVED.
                pstmt.setBytes(1, sessionGuid);
                pstmt.setInt(2,dataType);
                pstmt.setTimestamp(3, lastReceivedTimestamp);
                pstmt.setInt(4,numberReceived);
                if (m_log.isDebugEnabled())
                    m_log.debug("Inserting into MGMT_BAM_ISESSION_DIAG with Guid: " + sessionGuid +
                                       ", data type = " + dataType +  " and time stamp " + 
                                       lastReceivedTimestamp);
                int count = pstmt.executeUpdate();
                if (m_log.isDebugEnabled())
                    m_log.debug("No of rows inserted into MGMT_BAM_ISESSION_DIAG table: " + count);    
            }
            else
            {
                // update the values
                pstmt = conn.prepareStatement(_updateIDataSessionsTimestamp);
                // The binds are set out of order but by index: 1 and 2 are the new timestamp and
                // count, and 3 and 4 are the WHERE keys.
                pstmt.setBytes(3, sessionGuid);
                pstmt.setInt(4,dataType);
                pstmt.setTimestamp(1, lastReceivedTimestamp);
                pstmt.setInt(2,numberReceived);
                if (m_log.isDebugEnabled())
                    m_log.debug("Updating  MGMT_BAM_ISESSION_DIAG with Guid: " + sessionGuid + 
                                  ", data type = " + dataType +   " and time stamp " + 
                                   lastReceivedTimestamp);
                // NUMBER_RECEIVED is overwritten with the given value, not accumulated, and STATUS
                // is left unchanged.
                int count = pstmt.executeUpdate();
                if (m_log.isDebugEnabled())
                    m_log.debug("No of rows updates for MGMT_BAM_ISESSION_DIAG table: " + count);    
            }
        }
        catch (Exception e)
        {
            m_log.error(e,e);
        }
        finally
        {
            JDBCUtil.close(pstmt);
        }
       
    }
    
    /**
     * Delete the diagnostic information associated with an inbound data session
     * @param sessionName The inboundDataSession Name
     * @param conn
     */
    public static void removeInboundSessionDiag(String sessionName, 
                                                  Connection conn)
    {
        // Resolves the name through InboundDataSession, so only inbound diagnostics are affected.
        byte [] sessionGuid = null;
        PreparedStatement pstmt = null;
        try
        {
            // Validate the inputs
            if(sessionName == null)
            {
                m_log.error("Cannot delete from MGMT_BAM_ISESSION_DIAG. Session Name has to be provided");
                throw new Exception("Cannot delete from MGMT_BAM_ISESSION_DIAG. Session Name has to be provided");           
            }
            // Get the session guid
            sessionGuid = InboundDataSession.getInboundSessionGuid(sessionName, conn);         
            // Clears every data type's row for the session. The next inbound diagnostic or status
            // write then finds -1 and inserts.
            pstmt = conn.prepareStatement(RepoUtil._deleteDiagFromInboundDataSession);
            pstmt.setBytes(1, sessionGuid);
            if (m_log.isDebugEnabled())
                m_log.debug("Deleting the diagnostic information from the repository");
            // count is logged only; a session without diagnostics simply deletes nothing.
            int count = pstmt.executeUpdate();
            if (m_log.isDebugEnabled())
                m_log.debug("No of rows in MGMT_BAM_ISESSION_DIAG table: " + count);         
        }
        catch(Exception e)
        {
            m_log.error(e,e);
        }
        finally
        {
            JDBCUtil.close(pstmt);
        }    
    }
    /**
     * Get up to 100 values of a metric collected after the last sent timestamp
     * and up to the current timestamp.
     * @param targetGuid The target guid
     * @param metric The metric
     * @return List The metric values
     */
    public static List getMetricValuesByMetric(byte[] targetGuid,
                                                  Metric metric,
                                                  Timestamp lastSentTimestamp, 
                                                  Timestamp currentTimestamp, 
                                                  Connection conn)
    {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        // The result list exists before the query, so callers always get a list, empty on an
        // unsupported type or a failure.
        List values = new ArrayList();
        try
        {
            // The query is chosen by metric type and may then be extended, so it is assembled as a
            // string before prepareStatement.
            String query = null;
            // metric type 0 is numeric, 1 is string
            if(metric.getMetricType() == 0)
                query = _metricIntValue;
            else if(metric.getMetricType() == 1)
                query = _metricStringValue;
            else 
                throw new Exception("Metric type not supported");
            // Check for key values
            String  keyValue = metric.getKeyValue();
            // The key value clause is appended before preparing, so its placeholder becomes number
            // 5 after the four fixed ones.
            if(keyValue!=null)
                query = query + _keyValueClause;
            pstmt = conn.prepareStatement(query);
            // Placeholders 1 to 4 are target, metric GUID, and the exclusive lower and inclusive
            // upper collection times.
            pstmt.setBytes(1,targetGuid);
            pstmt.setBytes(2,metric.getGuid());
            // A null lastSentTimestamp is bound as is. In SQL a comparison with NULL matches no
            // row, so such a call returns an empty list.
            pstmt.setTimestamp(3,lastSentTimestamp);
            pstmt.setTimestamp(4,currentTimestamp);
            if(keyValue!=null)
                pstmt.setString(5,keyValue);
            // Executed only after all placeholders, including the optional fifth, are bound.
            rs = pstmt.executeQuery();    
            int counter = 0;
            while(rs.next())
            {                
                // getObject returns the value as the driver maps the column: a numeric object for
                // VALUE and a String for STRING_VALUE. Each value is paired with its collection
                // timestamp.
                values.add(new MetricValue(rs.getObject(1),rs.getTimestamp(2)));
                counter++;
                // Reading stops after 100 rows. The query has no ORDER BY, so the database decides
                // which rows come first.
                if(counter==100)
                    break;
            }
        }
        catch(Exception e)
        {
            // An unsupported metric type lands here too. It is logged, and the list is returned
            // empty.
            m_log.error(e,e);
        }
        finally
        {
            JDBCUtil.close(pstmt,rs);
        }
        
        return values;
    }
    
    /**
     * Store the last sent status value of a target in a session.
     */
    private static void setLastSentStatusValue(byte[] sessionGuid, 
                                                  byte[] targetGuid, 
                                                  int lastSentStatusValue,
                                                  Connection conn)
    {
               
        // Called only from getStatusFromGuid, after a changed status has been reported.
        PreparedStatement pstmt = null;
        try
        {          
            // This only updates an existing row. If addTargetStatusToOutboundSession never created
            // a row for this session and target, zero rows change and the value is not stored.
            pstmt = conn.prepareStatement(_setLastSentStatusValue);                      
            pstmt.setInt(1,lastSentStatusValue);
            pstmt.setBytes(2,sessionGuid);
            pstmt.setBytes(3,targetGuid);
            // The update count is ignored, so a missing row goes unnoticed.
            pstmt.executeUpdate();
        }
        catch(Exception e)
        {
            m_log.error(e,e);
        }
        finally
        {
            JDBCUtil.close(pstmt);
        }
    
    }
    
    /**
     * Get the last sent status value of a target in a session.
     * @return int The last sent status value, -99 if none was found
     */
    private static int getLastSentStatusValue(byte[] sessionGuid, 
                                                  byte[] targetGuid,                                                  
                                                  Connection conn)
    {
               
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        // -99 marks "nothing sent yet". It is returned when no row exists, when LAST_SENT_STATUS
        // is NULL as after a fresh insert by addTargetStatusToOutboundSession, or when the query
        // fails.
        int statusValue = -99;
        try
        {          
            pstmt = conn.prepareStatement(_getLastSentStatusValue);
            pstmt.setBytes(1,sessionGuid);
            pstmt.setBytes(2,targetGuid);
            rs = pstmt.executeQuery();    
            if(rs.next())            
            {
              int value = rs.getInt(1);
              // wasNull must be checked after getInt, because getInt alone turns NULL into 0,
              // which would look like a sent status of 0.
              if(!rs.wasNull())
                statusValue = value;
            }
        }
        catch(Exception e)
        {
            m_log.error(e,e);
        }
        finally
        {
            JDBCUtil.close(pstmt,rs);
        }
        
        return statusValue;
    }
    /**
     * Get the translated status of a target if it changed since it was last sent.
     * @param sessionGuid The outbound data session guid
     * @param targetGuid The target guid
     * @return MetricValue The status (-1, 0 or 1) with its timestamp, or null
     */
    public static MetricValue getStatusFromGuid(byte[] sessionGuid,                                                  
                                                  byte[] targetGuid,
                                                  Connection conn) throws IllegalArgumentException
    {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
         MetricValue statusResult = null;
         // Holds the translated value: 1, -1 or 0.
         int targetStatus = 0;
        try
        {
            // Need to return only when the status has changed
            int lastSentStatusValue = 0;
            // Read before the availability query, so the comparison uses the value stored by the
            // previous call for this session and target.
            lastSentStatusValue = RepoUtil.getLastSentStatusValue(sessionGuid,targetGuid,conn);
            // Then get the actual status values
            pstmt = conn.prepareStatement(_getStatusFromTargetGuid);
            pstmt.setBytes(1,targetGuid);
            rs = pstmt.executeQuery();    
            // A target without an availability row gives null.
            if(rs.next())
            {
                // This is the raw CURRENT_STATUS; it is translated only after the change test.
                int status =  rs.getInt(1);
                if(m_log.isDebugEnabled())
                    m_log.debug("Target " + Target.getTargetName(targetGuid,conn) + 
                        " original status is: "  + status + " last sent status is: " + lastSentStatusValue);
                
                // The raw value is compared, not the translated one: last sent 2 and current 2
                // returns null and stores nothing. This return still runs the finally block, so
                // the statement and result set are closed.
                if(status == lastSentStatusValue)
                    return null;                
                
                // translate to the -1, 0, and 1
                if(status == 1)
                {
                // Raw 1 is the only value that maps to 1.
                targetStatus = 1;
                }
                else if(status == 0  ||  
                        status == 2 || 
                        status == 3)
                {
                    // Raw 0, 2 and 3 all map to -1. A change between them, for example from 0 to
                    // 2, is still reported, because the raw values differ, and -1 is returned
                    // again with the new timestamp.
                    targetStatus = -1;
                }   
                else if(status == 4)
                {
                    // status 4 is not reported
                    return statusResult;   
                }
                else
                {
                // Any raw value other than 0 to 4 maps to 0. Raw 4 returns null before this point
                // and skips setLastSentStatusValue, so the stored value keeps the earlier status.
                // With last sent 1, a move to 4 and then back to 1 is therefore never reported.
                targetStatus = 0;
                }
                // The target name in this message is looked up only with debug logging enabled.
                if(m_log.isDebugEnabled())
                    m_log.debug("Target " + Target.getTargetName(targetGuid,conn) + 
                        " translated status is: "  + targetStatus );
                // The timestamp is the START_COLLECTION_TIMESTAMP of the availability row.
                statusResult = new MetricValue(new Integer(targetStatus),rs.getTimestamp(2));
                // The raw status is stored, not the translated one, which is what the comparison
                // above expects. Because it is written after the result is built, the next call
                // with the same status returns null.
                RepoUtil.setLastSentStatusValue(sessionGuid,targetGuid, status, conn); 
               
            }
                
        }
        catch(Exception e)
        {
            m_log.error(e,e);
        }
        finally
        {
            JDBCUtil.close(pstmt,rs);
        }
        
        // The result is null for no change, raw 4, a missing availability row or a failure.
        // Otherwise it holds the translated value.
        return statusResult;
    }
    
    /**
     * Get the distinct targets that have metrics in a session.
     * @param sessionGuid The outbound data session guid
     * @return List The target guids
     */
    public static List getTargetsForMetricSession(byte[] sessionGuid,                                                  
                                                 Connection conn) throws IllegalArgumentException
    {
        // Lists only targets with metric rows; targets with only alerts come from
        // getTargetsForAlertSession or getTargetsForSession.
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        List targets = new ArrayList();
        try
        {              
           // UNIQUE is Oracle's synonym for DISTINCT, so a target appears once even when several
           // of its metrics or key values belong to the session.
           pstmt = conn.prepareStatement(_targetGUIDSForSessionMetrics);
           pstmt.setBytes(1,sessionGuid);
           rs = pstmt.executeQuery();    
           // getObject adds the GUID as whatever object the driver produces for the column.
           while(rs.next())            
              targets.add(rs.getObject(1)); 
        }
        catch(Exception e)
        {
            m_log.error(e,e);
        }
        finally
        {
            JDBCUtil.close(pstmt,rs);
        }
        
        return targets;
    }
    
    /**
     * Count the distinct metrics and alerts of a target in a session.
     * @param sessionGuid The outbound data session guid
     * @param targetGuid The target guid
     * @return int The count
     */
    public static int getMetricsCount(byte[] sessionGuid, byte[] targetGuid,                                                
                                                 Connection conn) throws IllegalArgumentException
    {
        // Starts at 0, which is also the result on a failure.
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        int count = 0;
        try
        {              
           // The UNION removes duplicate GUIDs across both tables. A metric A stored as a metric
           // and as an alert, plus an alert-only metric B, gives 2.
           pstmt = conn.prepareStatement(_metricsCountFromMetrics);
           pstmt.setBytes(1,sessionGuid);
           pstmt.setBytes(2,targetGuid);
           // The session and target are bound twice because each half of the union has its own two
           // placeholders.
           pstmt.setBytes(3,sessionGuid);
           pstmt.setBytes(4,targetGuid);
           rs = pstmt.executeQuery();    
           // The rows are counted by stepping through them; the union returns the distinct GUIDs
           // themselves, not a count.
           while(rs.next())            
              count++;
        }
        catch(Exception e)
        {
            m_log.error(e,e);
        }
        finally
        {
            JDBCUtil.close(pstmt,rs);
        }
        
        return count;
    }
    
    /**
     * Get the targets that have metrics or alerts in a session.
     * @param sessionGuid The outbound data session guid
     * @return List The target guids
     */
    public static List getTargetsForSession(byte[] sessionGuid,                                                  
                                                 Connection conn) throws IllegalArgumentException
    {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        List targets = new ArrayList();
        try
        {              
           // The same session GUID is bound to both halves of the UNION. UNION also removes
           // duplicates, so a target with both metrics and alerts is listed once.
           pstmt = conn.prepareStatement(_targetGUIDSForSession);
           pstmt.setBytes(1,sessionGuid);
           pstmt.setBytes(2,sessionGuid);
           rs = pstmt.executeQuery();    
           // The elements come from getObject, like the other list methods except
           // getTargetsForStatusSession.
           while(rs.next())            
              targets.add(rs.getObject(1)); 
        }
        catch(Exception e)
        {
            m_log.error(e,e);
        }
        finally
        {
            JDBCUtil.close(pstmt,rs);
        }
        
        return targets;
    }
    
    /**
     * Get the targets that have alerts in a session.
     * @param sessionGuid The outbound data session guid
     * @return List The target guids
     */
    public static List getTargetsForAlertSession(byte[] sessionGuid,                                                  
                                                 Connection conn) throws IllegalArgumentException
    {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        List targets = new ArrayList();
        try
        {              
           // There is no DISTINCT here: a target with three alert rows in the session is listed
           // three times.
           pstmt = conn.prepareStatement(_targetGUIDSForSessionAlerts);
           pstmt.setBytes(1,sessionGuid);
           rs = pstmt.executeQuery();    
           while(rs.next())            
              targets.add(rs.getObject(1)); 
        }
        catch(Exception e)
        {
            m_log.error(e,e);
        }
        finally
        {
            JDBCUtil.close(pstmt,rs);
        }
        
        return targets;
    }
    
    /**
     * Get the targets whose status is part of a session.
     * @param sessionGuid The outbound data session guid
     * @return List The target guids
     */
    public static List getTargetsForStatusSession(byte[] sessionGuid,                                                  
                                                 Connection conn) throws IllegalArgumentException
    {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        List targets = new ArrayList();
        try
        {              
           // Reads targets added by addTargetStatusToOutboundSession.
           pstmt = conn.prepareStatement(_targetGUIDSForSessionStatus);
           pstmt.setBytes(1,sessionGuid);
           rs = pstmt.executeQuery();    
           // getBytes is used here, so the elements are byte arrays, while the other target list
           // methods add whatever getObject returns.
           while(rs.next())            
              targets.add(rs.getBytes(1)); 
        }
        catch(Exception e)
        {
            m_log.error(e,e);
        }
        finally
        {
            JDBCUtil.close(pstmt,rs);
        }
        
        return targets;
    }
    
    /**
     * Add the status of a target to an outbound data session.
     */
    public static void addTargetStatusToOutboundSession(String sessionName, 
                                                  String targetName, 
                                                  String targetType,
                                                  Connection conn)
    {
        // Adds a target to the session's status reporting; getStatusFromGuid later needs this row
        // to remember what was sent.
        byte [] sessionGuid = null;
        byte [] targetGuid = null;
        PreparedStatement pstmt = null;
        try
        {
            // Validate the inputs
            if(sessionName == null || targetName==null)
            {
                // Only the names are checked; a null targetType is passed on to the target lookup.
                m_log.error("Cannot insert into MGMT_BAM_OSESSION_STATUS as some columns are missing");
                throw new Exception("Cannot insert into MGMT_BAM_OSESSION_STATUS as some columns are missing");           
            }
            // Get the session guid and target guid
            sessionGuid = OutboundDataSession.getOutboundSessionGuid(sessionName, conn);
            targetGuid = Target.getTargetGuid(targetName, targetType, conn);
            // Only the session and target GUIDs are inserted. LAST_SENT_STATUS starts NULL, which
            // getLastSentStatusValue reports as -99, so the first getStatusFromGuid call compares
            // the current status against -99.
            pstmt = conn.prepareStatement(_dataSessionTargetStatusInsert);
            pstmt.setBytes(1, sessionGuid);
            pstmt.setBytes(2, targetGuid);
            int count = pstmt.executeUpdate();
            if (m_log.isDebugEnabled())
                m_log.debug("No of rows inserted into MGMT_BAM_OSESSION_STATUS table: " + count);
         
        }
        catch(Exception e)
        {
            // Lookup or insert failures are logged, and the target simply stays out of the
            // session's status list.
            m_log.error(e,e);
        }
        finally
        {
            JDBCUtil.close(pstmt);
        }        
    }
    // Job related methods
    public static String _getJobID = "select JOB_ID from MGMT_JOB where JOB_NAME = ? AND JOB_OWNER = ?";
    /**
     * Lists a job's runs in ascending START_TIME order. getScheduleInfo takes the start from the
     * first row, and the end and status from the last row.
     */
    public static String _statusInfo = "select STATUS, START_TIME, END_TIME, TIMEZONE_REGION from " + 
        "MGMT_JOB_EXEC_SUMMARY  where JOB_ID = ? ORDER BY START_TIME";
    /**
     * Joins a job to its schedule through SCHEDULE_ID, finding the job by name and owner just as
     * _getJobID does.
     */
    public static String _scheduleInfo = "select s.START_TIME, s.END_TIME, s.TIMEZONE_REGION, " + 
        "s.FREQUENCY_CODE, s.INTERVAL " +
            " from  MGMT_JOB j, MGMT_JOB_SCHEDULE s  WHERE  j.JOB_NAME = ? AND j.JOB_OWNER = ? " + 
        "AND j.SCHEDULE_ID=s.SCHEDULE_ID";
    /*
     * Get username
     */
    public static final String _getUserName = "begin ? := mgmt_user.get_current_em_user(); end; ";
    
    /**
     * Calls the repository function through an anonymous PL/SQL block. The single placeholder is
     * the function's return value, registered as VARCHAR. null is returned when the call fails.
     */
    public static String getUserName(Connection conn)
    {
        String jobOwner = null;
        OracleCallableStatement cStmt = null;
        try
        {
            cStmt = (OracleCallableStatement)conn.prepareCall(_getUserName);
            // The out parameter is registered before execute, since getString can only read a
            // registered parameter.
            cStmt.clearParameters();
            cStmt.registerOutParameter(1, Types.VARCHAR);
            cStmt.execute();
            jobOwner = cStmt.getString(1);
        }
        catch (Exception e)
        {
            m_log.error(e,e);
        }
        finally
        {
            JDBCUtil.close(cStmt);
        }
        
        return jobOwner;
    }
   
    /**
     * Finds a job by name among jobs owned by the current EM user, so the same job name under
     * another owner is not found. It returns the first JOB_ID as the driver's object, or null on
     * no match or a failure.
     */
    public static Object getJobID(String jobName, Connection conn)
    {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        Object jobID = null;
        // If getUserName returned null, JOB_OWNER = ? compares against NULL, which in SQL matches
        // no row, so jobID stays null.
        String jobOwner = getUserName(conn);
        
        if (m_log.isDebugEnabled())
            m_log.debug("The current job owner = " + jobOwner);
            
        try
        {
            pstmt = conn.prepareStatement(_getJobID);
            pstmt.setString(1, jobName);
            pstmt.setString(2, jobOwner);
            rs = pstmt.executeQuery();
            if (rs.next())
                jobID = rs.getObject(1);
        }
        catch (Exception e)
        {
            m_log.error(e,e);
        }
        finally
        {
            JDBCUtil.close(pstmt, rs);
        }
        
        return jobID;
    }
    
    /**
     * Builds a display map with the keys running, startTime, endTime, status, repeating and
     * region, plus interval when a schedule row exists. Schedule values are preferred, and values
     * from job runs fill the gaps.
     */
    public static HashMap getScheduleInfo(String jobName, HttpServletRequest request, Connection conn)
                                                                             throws IllegalArgumentException
    {
        PreparedStatement pstmt = null;
        OracleCallableStatement cStmt = null;
        ResultSet rs = null;
        HashMap map = new HashMap();
        Timestamp startDate = null;
        Timestamp startDateExec = null;
        Timestamp endDate = null;
        Timestamp endDateExec = null;
        String region = null;
        String repeating = null;
        // stat keeps 0 when the job has no run rows.
        int stat = 0;
        
        try
        {
            
            // Everything queried below depends on the job ID. For an unknown job no query runs,
            // and the map gets running false, status 0, and null repeating and region.
            Object jobID = RepoUtil.getJobID(jobName, conn);
            
            if (jobID != null)
            {
                // The owner is fetched again so that the schedule query filters on the same user
                // as getJobID did.
                String jobOwner = RepoUtil.getUserName(conn);
                if (m_log.isDebugEnabled())
                    m_log.debug("The current job owner = " + jobOwner);
                
                //get the schedule info from the MGMT_JOB and MGMT_JOB_SCHEDULE table
                try
                {
                   
                    // Each of the two queries has its own try block, so a failed schedule query
                    // still lets the run summary run, and the reverse.
                    pstmt = conn.prepareStatement(_scheduleInfo);
                    pstmt.setString(1, jobName);
                    pstmt.setString(2, jobOwner);
                    rs = pstmt.executeQuery();
                    
                    // Only the first schedule row is used. Without one, startDate and endDate stay
                    // null, and the run data below takes over.
                    if (rs.next())
                    {
                        startDate = rs.getTimestamp(1);
                        endDate = rs.getTimestamp(2);
                        region = rs.getString(3);
                        // The frequency code and interval are converted to display text right
                        // away; the interval also goes into the map (a session's edit draws it).
                        repeating = RepoUtil.getRepeating(rs.getInt(4), rs.getInt(5), request, conn);
                        map.put("interval", new Integer(rs.getInt(5)));
                        
                        if (m_log.isDebugEnabled())
                        {
                            m_log.debug("startDate=" + startDate);
                            m_log.debug("repeating=" + repeating);
                            m_log.debug("endDate=" + endDate);
                        }
                    }
                }
                catch (Exception e)
                {
                    m_log.error(e,e);
                }
                finally
                {
                    JDBCUtil.close(pstmt, rs);
                }
                
                //get the status from the MGMT_JOB_EXEC_SUMMARY table
                try
                {
                   
                    pstmt = conn.prepareStatement(_statusInfo);
                    // Bound with the object returned by getJobID, so its type matches what the
                    // driver produced for JOB_ID.
                    pstmt.setObject(1, jobID);
                    rs = pstmt.executeQuery();
                    
                    // Get the last Job Run details
                    if (rs.next())
                    {
                        // The first row is the earliest run, because of the ORDER BY START_TIME.
                        stat = rs.getInt(1);
                        // The earliest run's start time and region are used only when the schedule
                        // gave no start. Otherwise the region from the schedule stays.
                        if (startDate == null)
                        {
                            startDateExec = rs.getTimestamp(2);
                            region = rs.getString(4);
                        }
                        
                        endDateExec = rs.getTimestamp(3);
                    }
                    
                    // Continues after the first row and overwrites the end time and status, so
                    // both end up from the latest run. For runs starting at 08:00 and 09:00, the
                    // start comes from the 08:00 row, and the end and status from the 09:00 row.
                    while (rs.next())
                    {
                        
                        endDateExec = rs.getTimestamp(3);
                        stat = rs.getInt(1);
                        if (m_log.isDebugEnabled())
                            m_log.debug("status=" + stat);
                    }
                }
                catch (Exception e)
                {
                    m_log.error(e,e);
                }
                finally
                {
                    JDBCUtil.close(pstmt, rs);
                }
            }
            
            // figure out running - currentTimestamp <= endDate
            Timestamp currentTimestamp = new Timestamp(System.currentTimeMillis());
            // A job counts as running while the current time has not passed the schedule's end
            // date; an end date of tomorrow gives true.
            boolean running = false;
            
            // Without a schedule end date, running is false whatever the runs show.
            if (endDate != null && currentTimestamp.compareTo(endDate) <= 0)
            {
                map.put("running", new Boolean(true));
                running = true;
            }
            else
            {
                map.put("running", new Boolean(false));
            }
            
            // Format the start time
            Locale locale = NLSUtil.getClientLocale(request);
            // A schedule start goes through getFormattedReposDate with the request, and a run
            // start through getFormattedReposUTCDate with the client locale. The end time follows
            // the same rule: running is true only when endDate is set, so the run's end time is
            // used exactly when the schedule has no end date.
            if (startDate == null)
                map.put("startTime", JobUtil.getFormattedReposUTCDate(
                                      startDateExec, region, locale));
            else
                map.put("startTime", JobUtil.getFormattedReposDate(startDate, region, request));
            // Without a schedule end date, use the end time of the last run
            if (endDate == null && running == false)
                    map.put("endTime", JobUtil.getFormattedReposUTCDate(endDateExec,
                                                    region, locale));
            else
                map.put("endTime", JobUtil.getFormattedReposDate(endDate, region, request));

            // The status of the latest run, or 0 when the job had no runs.
            map.put("status", new Integer(stat));     
            map.put("repeating", repeating);
            // The region comes from the schedule, or from the earliest run when the schedule gave
            // no start.
            map.put("region", region);
        }
        catch (Exception e)
        {
            // An error outside the two inner blocks, for example while formatting, leaves the map
            // partly filled, and it is still returned.
            m_log.error(e,e);
        }

        return map;
    }
    
    public static String _getSchID = "select SCHEDULE_ID from MGMT_JOB where JOB_ID = ?";                                                                 
    public static String _getFreq = "select FREQUENCY_CODE, INTERVAL from MGMT_JOB_SCHEDULE " + 
         "where SCHEDULE_ID = ?";
                                                    
    /**
     * Gets the localized repeating text of a schedule
     * @param m_frequency_code The frequency code from MGMT_JOB_SCHEDULE
     * @param m_interval The interval from MGMT_JOB_SCHEDULE
     * @return String the repeating value
     */
    private static String getRepeating(int m_frequency_code, int m_interval, HttpServletRequest request, Connection conn)
    {
        // value stays null if a bundle key is missing or formatting fails; the exception is
        // logged.
        String value = null;
        
        try
        {
            // Texts come from the JobSDKMsg bundle chosen for the request.
            ResourceBundle bundle = NLSUtil.getBundle(JobSDKMsg.class.getName(), request);
            
            // frequency code 2: the interval is given in minutes
            if (m_frequency_code == 2)
            {
            	// Splits the minute interval for the hour display: 150 gives 2 hours and 30
            	// minutes.
            	int hours = m_interval/60;
            	int minutes = m_interval%60;
            	String freqID = null;
            	String freq = null;
            	String dataValue = null;
            	String fmtMsg = null;
            	int interval = m_interval;
            	
            	// 10080 is 7 × 1440, so a multiple of it is a whole number of 1440-minute days
            	// that is divisible by 7: 20160 gives 14 and then 2. An interval of 0 also passes
            	// this test and is formatted with 0.
            	if(m_interval% 10080 == 0 ) // Checks whether the interval is N Weeks
            	{
            		interval = interval/1440;
            		
            		// This test always holds once the outer test holds, because dividing by 1440
            		// leaves a multiple of 7.
            		if(interval % 7 == 0)
            		{
            			interval = interval/7;
            			
            			fmtMsg = bundle.getString("EVERY_N_FREQUENCY_FMT2");
            			// The unit name comes from Schedule.getNLSFrequency with frequency code 4
            			// and false, not from the bundle as in the minutes and hours branch.
            			freq = Schedule.getNLSFrequency(request, 
			                                 			4,
			                                 			false);
                                               
            			// The first argument is the number of weeks as a string and the second the
            			// unit, for example "2" and the localized unit.
            			value = MessageFormat.format(fmtMsg, new Object[] {"" + interval, freq});
            		}
            	}
            	else
            	{
            	
            		// Whole hours: 120 gives HOURS with 2, and 60 gives HOURS with 1.
            		if (minutes == 0)
            		{
            			freqID = "HOURS";
            			dataValue = "" + hours;
            		}
            		else
            		{
            			// Up to 90 minutes with a remainder is shown in minutes: 45 gives 45, and
            			// 90 gives 90 even though it leaves 30 minutes over a whole hour.
            			if (m_interval <= 90)
            			{
            				freqID = "MINUTES";
            				dataValue = "" + m_interval;
            			}
            			else
            			{
            				// Longer intervals with leftover minutes: for 150, hours 2 and minutes
            				// 30 go into HOURS_MINUTES_FMT2, and that text becomes the count in
            				// the outer format, with the HOURS unit.
            				freqID = "HOURS";
            				fmtMsg = bundle.getString("HOURS_MINUTES_FMT2");
            				dataValue = MessageFormat.format(fmtMsg, new Object[] {"" + hours, "" + minutes});
            			}
            		}
            		
            		// freqID names a bundle key, so the unit text is localized like the format
            		// pattern.
            		freq = bundle.getString(freqID);  
            		fmtMsg = bundle.getString("EVERY_N_FREQUENCY_FMT2");
            		value = MessageFormat.format(fmtMsg, new Object[] {dataValue, freq});
            	} 		               
            }
            else
            {
                // Other frequency codes: an interval of 0 or 1 uses getNLSFrequency with true
                // alone, and larger intervals, for example 3, are formatted as 3 with the unit
                // from getNLSFrequency called with false.
                if (m_interval <= 1)
                    value = Schedule.getNLSFrequency(request, m_frequency_code, true);
                else
                {
                    String fmtMsg = bundle.getString("EVERY_N_FREQUENCY_FMT2");
                    String freq = 
                        Schedule.getNLSFrequency(request, m_frequency_code, false);
                    // do the NLS frequency
                    value = MessageFormat.format(fmtMsg, new Object[] {"" + m_interval, freq});
                }
            }
        }
        catch (Exception e)
        {
            m_log.error(e,e);
        }
        
        if (m_log.isDebugEnabled())
        {
            m_log.debug("freqCode=" + value);
        }
        
        // Returns the formatted text, or null if formatting failed; getScheduleInfo stores it
        // unchanged under "repeating".
        return value;
    }
}
