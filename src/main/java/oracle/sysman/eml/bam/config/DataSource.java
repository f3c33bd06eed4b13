package oracle.sysman.eml.bam.config;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Represents a data source of an inbound data session.
 * 
 */

public class DataSource {
    private static final Category m_log = Category.getInstance(DataSource.class);
    
    // type of data source for indicators
    public static final int INDICATOR_TYPE = 0;
    
    // type of data source for events
    public static final int EVENT_TYPE = 1;
    
    private String _name;
    
    private String _namespace;
    
    private List _kpiNames;
    
    private String _topicConnectionFactory;
    
    private String _topicName;
    
    private String _subscriber;
    
    private String _userName;
    
    private String _password;
    
    private byte[] _targetGuid;
    
    private byte[] _sessionGuid;
    
    // 0 = Indicator, 1 = Event
    private int _type;
    
    private static final String _insertSourceIntoInboundSession = 
        "insert into MGMT_BAM_ISESSION_DATASOURCE (" +
        "SESSION_GUID, DATASOURCE_NAME, DS_NAMESPACE, " +
        "JMS_TOPIC_CONNECTION_FACTORY, JMS_TOPIC_NAME, " +
        "JMS_SUBSCRIBER_ID, JMS_USERNAME, JMS_PASSWORD, " +
        "TARGET_GUID, SOURCE_TYPE) values (?,?,?,?,?,?, " +
        "encrypt(?), encrypt(?),?,?)";
    
    private static final String _updateSourceIntoInboundSession = 
        "update MGMT_BAM_ISESSION_DATASOURCE " +
        "set DS_NAMESPACE = ?, " +
        "JMS_TOPIC_CONNECTION_FACTORY = ?, " +
        "JMS_TOPIC_NAME = ?, " +
        "JMS_SUBSCRIBER_ID = ?, " +
        "JMS_USERNAME = encrypt(?), " +
        "JMS_PASSWORD = encrypt(?), " +
        "TARGET_GUID = ?, " +
        "SOURCE_TYPE = ?" +
        " where " + 
        "SESSION_GUID = ? and DATASOURCE_NAME = ?";
    
    private static final String _insertKPIsIntoInboundSession = 
        " insert into MGMT_BAM_ISESSION_KPIS " +
        "(SESSION_GUID, DATASOURCE_NAME, KPI_NAME) " +
        "values (?,?,?)";
    
    private static final String _getInboundSessionSources = 
        "select SESSION_GUID, DATASOURCE_NAME, DS_NAMESPACE, " +
        " JMS_TOPIC_CONNECTION_FACTORY, JMS_TOPIC_NAME, " +
        "JMS_SUBSCRIBER_ID, decrypt (JMS_USERNAME), " +
        "decrypt (JMS_PASSWORD) , TARGET_GUID, SOURCE_TYPE " +
        " from MGMT_BAM_ISESSION_DATASOURCE " +
        " where SESSION_GUID = ? ";
    
    private static final String _getInboundSessionSource = 
        "select SESSION_GUID, DATASOURCE_NAME, DS_NAMESPACE, " +
        " JMS_TOPIC_CONNECTION_FACTORY, JMS_TOPIC_NAME, " +
        "JMS_SUBSCRIBER_ID, decrypt (JMS_USERNAME), " +
        "decrypt (JMS_PASSWORD), TARGET_GUID, SOURCE_TYPE " +
        " from MGMT_BAM_ISESSION_DATASOURCE " +
        " where SESSION_GUID = ? and DATASOURCE_NAME = ?";
    
    private static final String _getKPIsForInboundSession = 
        "select KPI_NAME from MGMT_BAM_ISESSION_KPIS " +
        " where SESSION_GUID = ? " +
        " and DATASOURCE_NAME = ?";
    
    private static final String _getKPIs = 
        "select DATASOURCE_NAME, KPI_NAME from MGMT_BAM_ISESSION_KPIS " +
        " where SESSION_GUID = ? ORDER BY DATASOURCE_NAME";
    
    private static final String _deleteSources = 
        "delete from MGMT_BAM_ISESSION_DATASOURCE " +
        "where SESSION_GUID = ?";
    
    private static final String _deleteSourcesNoTarget = 
        "delete from MGMT_BAM_ISESSION_DATASOURCE " +
        "where SESSION_GUID = ? AND TARGET_GUID IS NULL";
    
    private static final String _getSourcesNoTarget = 
        "select DATASOURCE_NAME from MGMT_BAM_ISESSION_DATASOURCE " +
        "where SESSION_GUID = ? AND TARGET_GUID IS NULL";
    
    private static final String _deleteSource = 
        "delete from MGMT_BAM_ISESSION_DATASOURCE " +
        "where SESSION_GUID = ? AND DATASOURCE_NAME = ?";
    
    private static final String _getKPIsNoTarget = 
        "select DISTINCT kpi.DATASOURCE_NAME from MGMT_BAM_ISESSION_KPIS kpi where kpi.SESSION_GUID = ? AND NOT EXISTS (select dS.DATASOURCE_NAME from MGMT_BAM_ISESSION_DATASOURCE dS where dS.SESSION_GUID = ? AND dS.DATASOURCE_NAME = kpi.DATASOURCE_NAME)";
    
    private static final String _deleteKPIs = 
        "delete from MGMT_BAM_ISESSION_KPIS " +
        "where SESSION_GUID = ? AND DATASOURCE_NAME = ?";
    
    private static final String _deleteAllKPIs = 
        "delete from MGMT_BAM_ISESSION_KPIS " +
        "where SESSION_GUID = ?";
    
    private static final String _getInboundSessionTargetGuid = 
        "select TARGET_GUID from MGMT_BAM_ISESSION_DATASOURCE " +
        " where SESSION_GUID = ? and DATASOURCE_NAME = ?";
    
    /**
     * Creates a new DataSource object from the given inputs.
     * 
     * @param sessionGuid The guid of the inbound session.
     * @param name The name of the data object.
     * @param topicConnectionFactory The JMS topic connection factory class 
     * name.
     * @param topicName The JMS topic name that will be subscribed to.
     * @param targetGuid The guid of the target.
     * @param type The type of the data source, can be indicator or event.
     * @param kpiNames The list of KPI names to subcribe to for this 
     * data object.
     */
    public DataSource(byte[] sessionGuid, String name, 
        String topicConnectionFactory, String topicName, byte[] targetGuid,
        int type, List kpiNames) {
        _sessionGuid = sessionGuid;
        _name = name;
        _topicConnectionFactory = topicConnectionFactory;
        _topicName = topicName;
        _targetGuid = targetGuid;
        _type = type;
        _kpiNames = kpiNames;
    }
    
    /**
     * Creates a new DataSource object from the given inputs.
     * 
     * @param sessionGuid The guid of the inbound session.
     * @param name The name of the data object.
     * @param namespace The namespace from which the data object will be 
     * generated.
     * @param topicConnectionFactory The JMS topic connection factory class 
     * name.
     * @param topicName The JMS topic name that will be subscribed to.
     * @param subscriber The JMS subscriber id on the topic.
     * @param userName The JMS user name for access to the topic.
     * @param password The JMS password for access to the topic.
     * @param targetGuid The guid of the target.
     * @param type The type of the data source, can be indicator or event.
     * @param kpiNames The list of KPI names to subcribe to for this 
     * data object.
     */
    public DataSource(byte[] sessionGuid, String name, String namespace, 
        String topicConnectionFactory, String topicName, String subscriber, 
        String userName, String password, byte[] targetGuid, int type, 
        List kpiNames) {
        // The longer constructor adds only namespace, subscriber, user name and password. The
        // shorter one leaves them null.
        this(sessionGuid, name, topicConnectionFactory, topicName, targetGuid, 
            type, kpiNames);
        _namespace = namespace;
        _subscriber = subscriber;
        _userName = userName;
        _password = password;
    }
    
    /**
     * Returns the name of the data source.
     * 
     * @return The name of the data source.
     */
    public String getName() {
        return _name;
    }
    
    /**
     * Sets the name of the data source.
     * 
     * @param name The name of the data source.
     */
    public void setName(String name) {
        _name = name;
    }
    
    /**
     * Returns The namespace from which the data object will be generated.
     * 
     * @return The namespace from which the data object will be generated.
     */
    public String getNamespace() {
        return _namespace;
    }
    
    /**
     * Sets The namespace from which the data object will be generated.
     * 
     * @param namespace The namespace from which the data object will be 
     * generated.
     */
    public void setNamespace(String namespace) {
        _namespace = namespace;
    }
    
    /**
     * Returns the list of KPI names to subscribe to for this data object.
     * 
     * @return The list of KPI names to subscribe to for this data object.
     */
    public List getKpiNames() {
        return _kpiNames;
    }
    
    /**
     * Adds a KPI name to the list of KPIs subscribed to for this data object.
     * 
     * @param kpiName The KPI name to add to the subscribed list.
     */
    public void addKpiNames(String kpiName) {
        // The list is created lazily because sources built from the database start with a null KPI
        // list. A list passed in by a caller is appended to in place.
        if (_kpiNames == null) {
            _kpiNames = new ArrayList();
        }
        _kpiNames.add(kpiName);
    }
    
    /**
     * Sets the list of KPI names to subscribe to for this data object.
     * 
     * @param kpiNames The list of KPI names to subcribe to for this 
     * data object.
     */
    public void setKpiNames(List kpiNames) {
        _kpiNames = kpiNames;
    }
    
    /**
     * Returns the JMS topic connection factory class name.
     * 
     * @return The JMS topic connection factory class name.
     */
    public String getTopicConnectionFactory() {
        return _topicConnectionFactory;
    }
    
    /**
     * Sets the JMS topic connection factory class name.
     * 
     * @param topicConnectionFactory The JMS topic connection factory class 
     * name
     */
    public void setTopicConnectionFactory(String topicConnectionFactory) {
        _topicConnectionFactory = topicConnectionFactory;
    }
    
    /**
     * Returns the JMS topic name that will be subscribed to.
     * 
     * @return The JMS topic name that will be subscribed to.
     */
    public String getTopicName() {
        return _topicName;
    }
    
    /**
     * Sets the JMS topic name that will be subscribed to.
     * 
     * @param topicName The JMS topic name that will be subscribed to.
     */
    public void setTopicName(String topicName) {
        _topicName = topicName;
    }
    
    /**
     * Returns the JMS subscriber id on the topic for this event.
     * 
     * @return The JMS subscriber id on the topic for this event.
     */
    public String getSubscriber() {
        return _subscriber;
    }
    
    /**
     * Sets the JMS subscriber id on the topic for this event.
     * 
     * @param subscriber The JMS subscriber id on the topic for this event.
     */
    public void setSubscriber(String subscriber) {
        _subscriber = subscriber;
    }
    
    /**
     * Returns the JMS user name for access to the topic.
     * 
     * @return The JMS user name for access to the topic.
     */
    public String getUserName() {
        return _userName;
    }
    
    /**
     * Sets the JMS user name for access to the topic.
     * 
     * @param userName The JMS user name for access to the topic.
     */
    public void setUserName(String userName) {
        _userName = userName;
    }
    
    /**
     * Returns the password for access to the JMS topic.
     * 
     * @return The password for access to the JMS topic.
     */
    public String getPassword() {
        return _password;
    }
    
    /**
     * Sets the password for access to the JMS topic.
     * 
     * @param password The password for access to the JMS topic.
     */
    public void setPassword(String password) {
        _password = password;
    }
    
    public byte[] getTargetGuid() {
        return _targetGuid;
    }
    
    public void setTargetGuid(byte[] targetGuid) {
        _targetGuid = targetGuid;
    }
    
    public byte[] getSessionGuid() {
        return _sessionGuid;
    }
    
    public void setSessionGuid(byte[] sessionGuid) {
        _sessionGuid = sessionGuid;
    }
    
    /**
     * Returns the type of the data source.
     * 
     * @return The type of the data source.
     */
    public int getType() {
        return _type;
    }
    
    /**
     * Sets the type of the data source.
     * 
     * @param type The type of the data source.
     */
    public void setType(int type) {
        _type = type;
    }
    
    /**
     * Any type value other than EVENT_TYPE, including values outside 0 and 1, counts as not an
     * event, so KPIs are loaded for it.
     */
    public boolean isEventType() {
        return (_type == EVENT_TYPE);
    }
    
    /**
     * The output leaves out the namespace, user name, password and guids.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("DataSource:\n");
        sb.append("  source name: " + _name + "\n");
        sb.append("  kpi names: " + _kpiNames + "\n");
        sb.append("  topicConnectionFactory: " + _topicConnectionFactory + 
            "\n");
        sb.append("  topicName: " + _topicName + "\n");
        sb.append("  subsriber: " + _subscriber + "\n");
        sb.append("       type: " + _type + " \n");
        
        return sb.toString();
    }
    
    public static byte[] getDataSourceTargetGuid(byte[] sessionGuid, String 
        dataSourceName, Connection conn) throws Exception {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        byte[] targetGuid = null;
        try {
            pstmt = conn.prepareStatement(_getInboundSessionTargetGuid);
            pstmt.setBytes(1, sessionGuid);
            pstmt.setString(2, dataSourceName);
            rs = pstmt.executeQuery();
            // If no row matches, null is returned. A second row is treated as an
            // error, so the session guid and source name pair must be unique.
            if (rs.next()) {
                targetGuid = rs.getBytes(1);
            }
            if (rs.next()) {
                m_log.error("Muliple rows exists with the sessionGuid, " + 
                    "dataSourceName combination");
                // The source name is appended with no separator after the fixed text.
                String s = "Muliple rows exists with the sessionGuid, " + 
                        "dataSourceName combination" + dataSourceName;
                throw new IllegalArgumentException(s);                        
            }
        } catch (Exception e) {
            m_log.error(e, e);
            throw e;
        } finally {
            JDBCUtil.close(pstmt, rs);
        }
        return targetGuid;
    }
    
    public static void addInboundSessionSource(String sessionName, String 
        dataSourceName, String namespace,
        String topicFactory, String topicName, String subscriber, String 
        userName, String password,
        String targetName, String targetType, boolean isEvent, String[] 
        kpiNames, Connection conn) throws Exception {
        // The target name and type are resolved to a guid first. The guid overload then rejects a
        // null guid before any row is written.
        byte[] targetGuid = Target.getTargetGuid(targetName, targetType, conn);
        addInboundSessionSource(sessionName, dataSourceName, namespace, 
            topicFactory, topicName, subscriber, userName, password, 
            targetGuid, isEvent, kpiNames, conn);
    }
    
    public static void addInboundSessionSource(String sessionName, String 
        dataSourceName, String namespace,
        String topicFactory, String topicName, String subscriber, String 
        userName, String password,
        byte[] targetGuid, boolean isEvent, String[] kpiNames, Connection 
        conn) throws Exception {
        byte[] sessionGuid = null;
        PreparedStatement pstmt = null;
        try {
            if (sessionName == null || dataSourceName == null || topicFactory 
                == null || topicName == null || targetGuid == null) {
                m_log.error("Cannot insert into " + 
                    "MGMT_BAM_ISESSION_DATASOURCE as some non-null columns are missing");
                throw new Exception("Cannot insert into " + 
                    "MGMT_BAM_ISESSION_DATASOURCE as some non-null columns are missing");
            }
            sessionGuid = InboundDataSession.getInboundSessionGuid(sessionName, 
                conn);
            pstmt = conn.prepareStatement(_insertSourceIntoInboundSession);
            pstmt.setBytes(1, sessionGuid);
            pstmt.setString(2, dataSourceName);
            pstmt.setString(3, namespace);
            pstmt.setString(4, topicFactory);
            pstmt.setString(5, topicName);
            pstmt.setString(6, subscriber);
            pstmt.setString(7, userName);
            pstmt.setString(8, password);
            pstmt.setBytes(9, targetGuid);
            // The boolean is mapped to the stored type codes: EVENT_TYPE is 1 and INDICATOR_TYPE
            // is 0.
            if (isEvent) {
                pstmt.setInt(10, EVENT_TYPE);
            }
            else {
                pstmt.setInt(10, INDICATOR_TYPE);
            }
            int count = pstmt.executeUpdate();
            if (m_log.isDebugEnabled()) {
                m_log.debug("No of rows inserted into " + 
                    "MGMT_BAM_ISESSION_DATASOURCE table: " + count);
            }
            // The statement is closed early so pstmt can be reused for the KPI insert. The finally
            // block may then close this same statement a second time when no KPI statement is
            // prepared.
            JDBCUtil.close(pstmt);
            // KPI rows are stored only for indicator sources. For an event source any kpiNames are
            // ignored.
            if (!isEvent && kpiNames != null && kpiNames.length > 0){
                pstmt = conn.prepareStatement(_insertKPIsIntoInboundSession);
                // Each KPI is a separate executeUpdate on one reused statement, with no batching.
                // If an insert fails partway, the earlier rows stay, and any rollback is up to the
                // caller's connection.
                for (int i = 0; i < kpiNames.length ; i++){
                    pstmt.setBytes(1, sessionGuid);
                    pstmt.setString(2, dataSourceName);
                    pstmt.setString(3, kpiNames[i]);
                    pstmt.executeUpdate();
                }
            }
        } catch (Exception e) {
            m_log.error(e, e);
            throw e;
        } finally {
            JDBCUtil.close(pstmt);
        }
    }

    public static void updateInboundSessionSource(String sessionName, String 
        dataSourceName, String namespace,
        String topicFactory, String topicName, String subscriber, String 
        userName, String password,
        String targetName, String targetType, boolean isEvent, String[] 
        kpiNames, Connection conn) throws Exception {
        // The target name and type are resolved to a guid exactly as in the add overload.
        byte[] targetGuid = Target.getTargetGuid(targetName, targetType, conn);
        updateInboundSessionSource(sessionName, dataSourceName, namespace, 
            topicFactory, topicName, subscriber, userName, password, 
            targetGuid, isEvent, kpiNames, conn);
    }
    
    public static void updateInboundSessionSource(String sessionName, String 
        dataSourceName, String namespace,
        String topicFactory, String topicName, String subscriber, String 
        userName, String password,
        byte[] targetGuid, boolean isEvent, String[] kpiNames, Connection 
        conn) throws Exception {
        byte[] sessionGuid = null;
        PreparedStatement pstmt = null;
        try {
            if (sessionName == null || dataSourceName == null || topicFactory 
                == null || topicName == null || targetGuid == null) {
                m_log.error("Cannot insert into " + 
                    "MGMT_BAM_ISESSION_DATASOURCE as some non-null columns are missing");
                throw new Exception("Cannot insert into " + 
                    "MGMT_BAM_ISESSION_DATASOURCE as some non-null columns are missing");
            }
            sessionGuid = InboundDataSession.getInboundSessionGuid(sessionName, 
                conn);
            pstmt = conn.prepareStatement(_updateSourceIntoInboundSession);
            pstmt.setString(1, namespace);
            pstmt.setString(2, topicFactory);
            pstmt.setString(3, topicName);
            pstmt.setString(4, subscriber);
            pstmt.setString(5, userName);
            pstmt.setString(6, password);
            pstmt.setBytes(7, targetGuid);
            // Parameter indexes follow the placeholder order in the UPDATE text, not the order of
            // these calls: 1-7 are the SET values, 8 is SOURCE_TYPE, and 9 and 10 are the WHERE
            // keys. SOURCE_TYPE is bound below because it depends on isEvent.
            pstmt.setBytes(9, sessionGuid);
            pstmt.setString(10, dataSourceName);
            if (isEvent) {
                pstmt.setInt(8, EVENT_TYPE);
            }
            else {
                pstmt.setInt(8, INDICATOR_TYPE);
            }
            int count = pstmt.executeUpdate();
            if (m_log.isDebugEnabled()) {
                m_log.debug("No of rows in " + 
                    "MGMT_BAM_ISESSION_DATASOURCE table: " + count);
            }
            JDBCUtil.close(pstmt);
            // Existing KPI rows for this source are not removed here, so names already stored are
            // inserted again alongside the new ones. A caller that wants to replace the list must
            // call deleteKPIs first.
            if (!isEvent && kpiNames != null && kpiNames.length > 0){
                pstmt = conn.prepareStatement(_insertKPIsIntoInboundSession);
                for (int i = 0; i < kpiNames.length ; i++){
                    pstmt.setBytes(1, sessionGuid);
                    pstmt.setString(2, dataSourceName);
                    pstmt.setString(3, kpiNames[i]);
                    pstmt.executeUpdate();
                }
            }
        } catch (Exception e) {
            m_log.error(e, e);
            throw e;
        } finally {
            JDBCUtil.close(pstmt);
        }
    }
    
    public static void deleteKPIs(String sessionName, String dSName, 
        Connection conn) {
        PreparedStatement pstmt = null;
        try {
            pstmt = conn.prepareStatement(_deleteKPIs);
            pstmt.setBytes(1, InboundDataSession.getInboundSessionGuid(
                sessionName, conn));
            pstmt.setString(2, dSName);
            pstmt.executeUpdate();
            if (m_log.isDebugEnabled()) {
                m_log.debug("Deleting KPIS of Data soruce " + 
                    dSName + " from the repository");
            }
            JDBCUtil.close(pstmt);
        } catch (Exception e) {
            m_log.error(e, e);
            throw new RuntimeException(e);
        } finally {
            JDBCUtil.close(pstmt);
        }
    }
    
    public static void deleteDataSource(String sessionName, String dSName, 
        Connection conn) {
        PreparedStatement pstmt = null;
        // delete the KPIs of a data source before deleting it
        deleteKPIs(sessionName, dSName, conn);
        try {
            pstmt = conn.prepareStatement(_deleteSource);
            pstmt.setBytes(1, InboundDataSession.getInboundSessionGuid(
                sessionName, conn));
            pstmt.setString(2, dSName);
            pstmt.executeUpdate();
            if (m_log.isDebugEnabled()) {
                m_log.debug("Deleting the Data soruce " + dSName + " from the repository");
            }
            JDBCUtil.close(pstmt);
        } catch (Exception e) {
            m_log.error(e, e);
            throw new RuntimeException(e);
        } finally {
            JDBCUtil.close(pstmt);
        }
    }
    
    public static List getInboundSessionSources(String sessionName, 
        Connection conn) throws Exception {
        DataSource dataSource = null;
        // Despite its name, this list holds DataSource objects, one for each source row of the
        // session.
        List sessionKPIs = new ArrayList();
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        ArrayList dSList = new ArrayList();
        String dSName;
        try {
            // This first pass finds KPI rows whose data source row no longer exists and
            // deletes them before the sources are read. A failure here is only logged, and the
            // method still goes on to read the sources.
            pstmt = conn.prepareStatement(_getKPIsNoTarget);
            pstmt.setBytes(1, InboundDataSession.getInboundSessionGuid(
                sessionName, conn));
            pstmt.setBytes(2, InboundDataSession.getInboundSessionGuid(
                sessionName, conn));
            rs = pstmt.executeQuery();
            while (rs.next()) {
                dSList.add(rs.getString(1));
            }
            JDBCUtil.close(pstmt, rs);
        } catch (Exception e) {
            m_log.error(e, e);
        } finally {
            JDBCUtil.close(pstmt, rs);
        }
        if (m_log.isDebugEnabled()) {
            m_log.debug("List of data sources to be deleted = "
                + dSList);
        }
        for (int i = 0; i < dSList.size(); i++){
            dSName = (String)dSList.get(i);
            // delete KPIs of this data source
            deleteKPIs(sessionName, dSName, conn);
        }
        try {
            pstmt = conn.prepareStatement(_getInboundSessionSources);
            pstmt.setBytes(1, InboundDataSession.getInboundSessionGuid(
                sessionName, conn));
            rs = pstmt.executeQuery();
            while (rs.next()) {
                // This uses the 11-argument constructor in select column order: 9 is the target
                // guid and 10 is the type. The KPI list starts as null and is filled only for
                // non-event sources.
                dataSource = new DataSource(rs.getBytes(1), rs.getString(2), 
                    rs.getString(3), rs.getString(4), rs.getString(5), 
                    rs.getString(6), rs.getString(7),
                    rs.getString(8), rs.getBytes(9), rs.getInt(10), 
                    null);
                // Event sources keep a null KPI list, so callers of getKpiNames must handle null.
                if (!dataSource.isEventType()) {
                    // get the KPIs for this data source
                    getKPIsForInboundSession(dataSource, conn);
                }
                sessionKPIs.add(dataSource);
            }
        } catch (Exception e) {
            m_log.error(e, e);
            throw e;
        } finally {
            JDBCUtil.close(pstmt, rs);
        }
        return sessionKPIs;
    }
    
    public static DataSource getDataSourceFromName(String dataSourceName, 
        String sessionName, Connection conn) {
        DataSource dataSource = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try {
            pstmt = conn.prepareStatement(_getInboundSessionSource);
            pstmt.setBytes(1, InboundDataSession.getInboundSessionGuid(
                sessionName, conn));
            pstmt.setString(2, dataSourceName);
            rs = pstmt.executeQuery();
            if (rs.next()) {
                dataSource = new DataSource(rs.getBytes(1), rs.getString(2), 
                    rs.getString(3), rs.getString(4), rs.getString(5), 
                    rs.getString(6), rs.getString(7),
                    rs.getString(8), rs.getBytes(9), rs.getInt(10), 
                    null);
                if (!dataSource.isEventType()) {
                    getKPIsForInboundSession(dataSource, conn);
                }
            }
        } catch (Exception e) {
            m_log.error(e, e);
            // A failure is reported to the caller rather than returning a partly built object.
            throw new RuntimeException(e);
        } finally {
            JDBCUtil.close(pstmt, rs);
        }
        return dataSource;
    }
    
    private static void getKPIsForInboundSession(DataSource dataSource, 
        Connection conn) throws Exception {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try {
            pstmt = conn.prepareStatement(_getKPIsForInboundSession);
            pstmt.setBytes(1, dataSource.getSessionGuid());
            pstmt.setString(2, dataSource.getName());
            rs = pstmt.executeQuery();
            while (rs.next()) {
                dataSource.addKpiNames(rs.getString(1));
                if (m_log.isDebugEnabled()) {
                    m_log.debug("Adding kpi: " + rs.getString(1) + 
                        " for data object name " + dataSource.getName());
                }
            }
        } catch (Exception e) {
            m_log.error(e, e);
            throw e;
        } finally {
            JDBCUtil.close(pstmt, rs);
        }
    }
    
    /**
     * This reads the same rows as getKPIsForInboundSession but returns them as a new list instead
     * of filling the DataSource. On failure it returns the names collected so far rather than
     * throwing.
     */
    public static ArrayList getKPIs(DataSource dataSource, 
        Connection conn) {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        ArrayList kpiValues = new  ArrayList();
        try {
            pstmt = conn.prepareStatement(_getKPIsForInboundSession);
            pstmt.setBytes(1, dataSource.getSessionGuid());
            pstmt.setString(2, dataSource.getName());
            rs = pstmt.executeQuery();
            while (rs.next()) {
                kpiValues.add(rs.getString(1));
                if (m_log.isDebugEnabled()) {
                    m_log.debug("Adding kpi: " + rs.getString(1) + 
                        " for data object name " + dataSource.getName());
                }
            }
        } catch (Exception e) {
            m_log.error(e, e);
            return kpiValues;
        } finally {
            JDBCUtil.close(pstmt, rs);
        }
        return kpiValues;
    }
    
    public static void removeInboundSessionSources(String sessionName, 
        Connection conn) {
        byte[] sessionGuid = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try {
            // The null check throws into the catch below, which logs it and reports failure to
            // the caller.
            if (sessionName == null) {
                m_log.error("Cannot delete from " + 
                    "MGMT_BAM_ISESSION_DATASOURCE. Session Name has to be provided");
                throw new Exception("Cannot delete from " + 
                    "MGMT_BAM_ISESSION_DATASOURCE. Session Name has to be provided");
            }
            sessionGuid = InboundDataSession.getInboundSessionGuid(sessionName, 
                conn);
            // All KPI rows for the session are deleted before the source rows, matching the order
            // used in deleteDataSource.
            pstmt = conn.prepareStatement(_deleteAllKPIs);
            pstmt.setBytes(1, sessionGuid);
            pstmt.executeUpdate();
            if (m_log.isDebugEnabled()) {
                m_log.debug("Deleting the kpis from the repository");
            }
            JDBCUtil.close(pstmt);
            pstmt = conn.prepareStatement(_deleteSources);
            pstmt.setBytes(1, sessionGuid);
            pstmt.executeUpdate();
            if (m_log.isDebugEnabled()) {
                m_log.debug("Deleting all the sources from the repository");
            }
            JDBCUtil.close(pstmt);
        } catch (Exception e) {
            m_log.error(e, e);
            throw new RuntimeException(e);
        } finally {
            JDBCUtil.close(pstmt, rs);
        }
    }

}
