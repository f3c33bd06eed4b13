/*
 * Fetches the current details of one metric column for one target from the repository through a
 * single PL/SQL call, then exposes the results through getters and four cursor wrappers. init
 * stores the connection service, request, target, metric, column and key, and it must run before
 * populate. populate opens a connection, executes emd_mntr.get_current_metric_details, reads the
 * scalar outputs and the composite key, and builds AlertData, CurrentAlertData, MetricInfo and
 * TargetInfo, each taking its own output cursor from the shared statement. Callers step each
 * wrapper with next and read its getters; close releases the cursors, then the statement and
 * connection.
 */
package oracle.sysman.emSDK.page.mtrx;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public abstract class DetailCurrentBaseDB extends DatabeanBase
{
	/**
	 * Construct an instance of this bean through {@link DatabeanBase#construct}.
	 */
	public static Object construct(ServletContext application,
			HttpServletRequest request, String tname, String ttype, String mname, String key,
			int refreshTime, int maxRows)
	{
		// Delegates to the inherited factory, passing this class's fully qualified name as a
		// string literal, so renaming or moving the class means updating this literal and the one
		// in registerClass.
		return construct("oracle.sysman.emSDK.page.mtrx.DetailCurrentBaseDB",
				application, request, tname, ttype, mname, key, refreshTime,
				maxRows);
	}

	/** register a bean class to associate with given type[s] of source
	 */
	public static void registerClass(String m_sourcePage, String m_classPath)
	{
		// Uses the same class-name literal as construct, so registration and construction stay
		// keyed alike.
		registerClass("oracle.sysman.emSDK.page.mtrx.DetailCurrentBaseDB", m_sourcePage,
				m_classPath);
	}

	/**
	 * Initializes the data fetching parameters required to fetch the data.
	 * @param tname
	 * @param ttype
	 * @param mname
	 * @param mcol
	 * @param key
	 */
	public void init(ServletContext application,
			HttpServletRequest request, String tname, String ttype, String mname, String mcol, String key)
	{
		// The service is looked up from the servlet context here, and populate later asks it for a
		// connection using the stored request, so populate cannot run before init.
		m_connSrv = (ConnectionService)ServiceUtil.getService(application,
				ConnectionService.class.getName());

		m_request = request;
		m_targetType = ttype;
		m_targetName = tname;
		m_metricName = mname;
		m_metricColumn = mcol;
		m_keyValue = key;
	}

	/**
	 * Connects to the repository and get the information related to the 
	 * column.
	 */
	public boolean populate() throws GetDataException
	{
		if (m_log.isDebugEnabled())
			m_log.debug("Populating databean from EM REPOS");

		boolean bSucc = false;

		// The anonymous block takes 17 positional parameters: 1 to 5 are the inputs set below and
		// 6 to 17 are outputs registered afterwards, so the placeholder count must match these
		// bindings.
		final String mCurrentMetricDetailQueryDB = "begin "+
			"emd_mntr.get_current_metric_details(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end;";

		try
		{

			// The connection and statement are kept in fields rather than closed here, because the
			// result sets obtained from the statement close along with it under JDBC, and the
			// wrappers read those cursors after populate returns; close releases them.
			m_conn = (OracleConnection) m_connSrv.getConnection(m_request);

			m_stmt = (OracleCallableStatement)
					m_conn.prepareCall(mCurrentMetricDetailQueryDB);
			// Clears any earlier bindings, then binds the five inputs in the order the procedure
			// declares them.
			m_stmt.clearParameters();
			m_stmt.setString(1,m_targetName);
			m_stmt.setString(2,m_targetType);
			m_stmt.setString(3,m_metricName);
			m_stmt.setString(4,m_metricColumn);
			m_stmt.setString(5,m_keyValue);

			// warning threshold
			m_stmt.registerOutParameter(6,Types.VARCHAR);
			
			//critical threshold
			m_stmt.registerOutParameter(7,Types.VARCHAR); 

			//Number of threshold occurrences
			m_stmt.registerOutParameter(8,Types.VARCHAR);
			 
			//Visibility priviledge
			m_stmt.registerOutParameter(9,Types.NUMERIC);
			
			//metric info cursor
			m_stmt.registerOutParameter(10,OracleTypes.CURSOR);

			//composite key info cursor
			m_stmt.registerOutParameter(11,OracleTypes.CURSOR);			
						
			m_stmt.registerOutParameter(12,OracleTypes.CURSOR);

			m_stmt.registerOutParameter(13,OracleTypes.CURSOR);

			//alert info cursor
			m_stmt.registerOutParameter(14,OracleTypes.CURSOR);
			
			//current alert cursor
			m_stmt.registerOutParameter(15,OracleTypes.CURSOR);

			//associated condition alerted number
			m_stmt.registerOutParameter(16,Types.NUMERIC);
			
			//target info cursor
			m_stmt.registerOutParameter(17,OracleTypes.CURSOR);


			m_stmt.execute();

			// Reads the numeric privilege flag from out parameter 9; under JDBC, getInt returns 0
			// for a SQL NULL.
			m_hasPriv = m_stmt.getInt(9);

			// These three threshold outputs are read through the inherited getString helper, not
			// read directly from the statement.
			m_warningThreshold = getString(m_stmt,6);
			m_criticalThreshold = getString(m_stmt,7);
			m_numThresholdOccur = getString(m_stmt,8);
			m_compKeyInfo = m_stmt.getCursor(11);
			m_severity = m_stmt.getInt(16);
			// Each row overwrites m_compKey, so only the last row's key remains; a null cursor or
			// one with no rows leaves m_compKey null.
			while(m_compKeyInfo != null && m_compKeyInfo.next())
				m_compKey = getCompKey(m_compKeyInfo,0);
			
			// Each wrapper constructor pulls its cursor from m_stmt, so it must be built after
			// execute; a failure there throws GetDataException straight out of populate, because
			// the catch below handles only SQLException.
			m_alertData = new AlertData(this);
			m_curAlertData = new CurrentAlertData(this);
			m_metricData = new MetricInfo(this);
			m_targetInfo = new TargetInfo(this);

			// Success is reported only by returning true; every failure surfaces as
			// GetDataException rather than a false return.
			bSucc = true;
			return bSucc;
		} catch(SQLException e) {
			// The SQL error is recorded on the bean through the inherited setException before
			// being wrapped and rethrown.
			setException(e);
			throw new GetDataException(e);
		}
	}

	/**
	 * Exposes the executed statement so its outputs stay reachable; it is usable only between
	 * populate and close.
	 */
	public OracleCallableStatement getStmt()
	{
		return m_stmt;
	}

	public int hasPrivilege()
	{
		int hasPriv = m_hasPriv;
		return hasPriv;
	}

	public String getWarningThresholdValue(){
		return m_warningThreshold;
	}
	
	public String getCriticalThresholdValue(){
		return m_criticalThreshold;
	}
	
	public String getNumberOfThresholdOccurences()
	{
		return m_numThresholdOccur;
	}
	
	public MetricInfo getMetricData(){	
		return m_metricData;
	}
	
	public TargetInfo getTargetData(){
		return m_targetInfo;
	}
	
	public String[] getCompKey(){
		return m_compKey;
	}
	
	/**
	 * Returns out parameter 16, which is held in m_severity.
	 */
	public int getAssociatedCAOnThresholds(){
		return m_severity;
	}
	
	public abstract PointData getPointData() throws GetDataException;

	public AlertData getAlertData(){
		return m_alertData;
	}
	
	public CurrentAlertData getCurrentAlertData(){
		return m_curAlertData;
	}
	
	/**
	 * Protected so that subclasses can read further outputs of the same executed call.
	 */
	protected OracleCallableStatement m_stmt = null;
	String m_targetType;
	String m_targetName;
	OracleConnection m_conn = null;
	ConnectionService m_connSrv;
	ResultSet m_result = null;
	int m_hasPriv;
	HttpServletRequest m_request;
	String m_keyValue;
	String m_metricName;
	String m_metricColumn;
	
	String m_warningThreshold;
	String m_criticalThreshold;
	String m_numThresholdOccur;
	int    m_severity;
	
	/**
	 * The composite-key cursor is kept open after populate so that close can release it.
	 */
	ResultSet m_compKeyInfo = null;
	String [] m_compKey;
	
	AlertData m_alertData;
	CurrentAlertData m_curAlertData;
	PointData m_pointData;	
	MetricInfo m_metricData;
	TargetInfo m_targetInfo;
	private static final Category m_log
	= Category.getInstance(DetailCurrentBaseDB.class);
	
	/**
	 * Subclasses implement this iterator, with separate next and getter pairs for numeric and
	 * string values, each carrying its own timestamp.
	 */
	public abstract class PointData{
		public abstract boolean nextNumeric() throws GetDataException;
		public abstract boolean nextString()throws GetDataException;
		public abstract String getStringValue();
		public abstract Timestamp getStringTimestamp();
		public abstract String getNumericValue();
		public abstract Timestamp getNumericTimestamp();
		public abstract void close();
	}
	
	/**
	 * Wraps out cursor 15; next copies the current row's columns into fields, so the getters
	 * return 0 or null until the first successful next.
	 */
	public class CurrentAlertData{
		
		DetailCurrentBaseDB m_parent;
		ResultSet m_currentAlertInfo;
		int m_sevCode;
		String m_actionMsg;
		String m_actionNLSid;
		String m_actionMsgParams;
		String m_advisoryID;
		
		public CurrentAlertData(DetailCurrentBaseDB parent) throws GetDataException
		{
			try {
				m_parent = parent;
				m_currentAlertInfo = m_parent.m_stmt.getCursor(15);
			} catch (SQLException e) {
				setException(e);
				throw new GetDataException(e);
			}
		}
		
		public boolean next() throws GetDataException{
			boolean result = false;
			try {
				// When next returns false, the fields keep the last row's values.
				result = m_currentAlertInfo.next();
				if (result) {
					m_sevCode = getInt(m_currentAlertInfo,"severity_code");
					m_actionMsg = getString(m_currentAlertInfo,"action_message");
					m_actionNLSid = getString(m_currentAlertInfo,"action_nlsid");
					m_actionMsgParams = getString(m_currentAlertInfo,"action_message_params");
					m_advisoryID = getString(m_currentAlertInfo,"advisory_id");
				}
				
			} catch (SQLException e) {
				setException(e);
				throw new GetDataException(e);
			}
			return result;
		}
		
		public int getSeverityCode(){
			return m_sevCode;
		}
		
		public String getActionMessage(){
			return m_actionMsg; 
		}
		public String getActionNLSid(){
			return m_actionNLSid; 
		}
		public String getActionMessageParams(){
			return m_actionMsgParams; 
		}
		public String getAdvisoryID(){
			return m_advisoryID; 
		}
		public void close(){
			JDBCUtil.close(m_currentAlertInfo);
		}
	}
	/**
	 * Wraps out cursor 14 in the same way as CurrentAlertData: the getters reflect the row last
	 * reached by next.
	 */
	public class AlertData{
		
		DetailCurrentBaseDB m_parent;
		ResultSet m_alertInfo;
		
		String m_sevGuid;
		int m_sevCode;
		Timestamp m_time;
		String m_userName;
		String m_msg;
		String m_msgNLSid;
		String m_msgParams;
		int m_annotCount;
		String m_lastComment;
		
		public AlertData(DetailCurrentBaseDB parent) throws GetDataException{
			
			try {
				m_parent = parent;
				m_alertInfo = m_parent.m_stmt.getCursor(14);
			}catch(SQLException e){
				setException(e);
				throw new GetDataException(e);
			}
		}
		
		public boolean next()  throws GetDataException{
			boolean res = false;
			try {
				res = m_alertInfo.next();
				if (res) {
					m_sevGuid = getString(m_alertInfo,"severity_guid");
					m_sevCode = getInt(m_alertInfo,"severity_code");
					// The timestamp is read through the inherited single-argument helper, which
					// names no column here.
					m_time = getTimestamp(m_alertInfo);
					m_userName = getString(m_alertInfo,"user_name");
					m_msg = getString(m_alertInfo,"message");
					m_msgNLSid = getString(m_alertInfo,"message_nlsid");
					m_msgParams = getString(m_alertInfo,"message_params");
					m_annotCount = getInt(m_alertInfo,"annotation_count");
					m_lastComment = getString(m_alertInfo,"last_comment");
				}
			} catch (SQLException e) {
				setException(e);
				throw new GetDataException(e);
			}
			return res;
		}
		
		public String getSeverityGuid(){
			return m_sevGuid;
		}
		
		public int getSeverityCode(){
			return m_sevCode;
		}
		public Timestamp getTimestampValue(){
			return m_time;
		}
		public String getUserName(){
			return m_userName;
		}
		public String getMessage(){
			return m_msg;
		}
		public String getMessageNLSid(){
			return m_msgNLSid;
		}
		public String getMessageParams(){
			return m_msgParams;
		}
		public int getAnnotCount(){
			return m_annotCount;
		}
		public String getLastComment(){
			return m_lastComment;
		}
		public void close(){
			JDBCUtil.close(m_alertInfo);
		}
	}
	/**
	 * Wraps out cursor 10, the metric description, and copies its label, type and key columns into
	 * fields on each successful next.
	 */
	public class MetricInfo{
		
		DetailCurrentBaseDB m_parent;
		ResultSet m_metricInfo;
		
		int m_stateful;
		String m_metricLabel;
		String m_metricLabelNLSid;
		String m_colLabel;
		String m_colLabelNLSid;
		String m_metricCol;
		String m_metricType;
		int m_metricTypeID;
		String m_keyCol;
		int m_keyOrder;
		int m_numKeys;
		
		public MetricInfo(DetailCurrentBaseDB parent) throws GetDataException{
			
			try {
				m_parent = parent;
				m_metricInfo = m_parent.m_stmt.getCursor(10);	
			} catch (SQLException e) {
				setException(e);
				throw new GetDataException(e);
			}
		}
		
		public boolean next() throws GetDataException{
			boolean res = false; 
			try {
				res = m_metricInfo.next();
				if (res) {
					// The column name is passed exactly as written and must match the label
					// returned by the procedure's cursor.
					m_stateful = getInt(m_metricInfo,"statefull");
					m_metricLabel = getString(m_metricInfo,"metric_label");
					m_metricLabelNLSid = getString(m_metricInfo,"metric_label_nlsid");
					m_colLabel = getString(m_metricInfo,"column_label");
					m_colLabelNLSid = getString(m_metricInfo,"column_label_nlsid");
					m_metricCol = getString(m_metricInfo,"metric_column");
					m_metricType = getString(m_metricInfo,"metric_type_str");
					m_metricTypeID = getInt(m_metricInfo,"metric_type");
					m_keyCol = getString(m_metricInfo,"key_column");
					m_keyOrder = getInt(m_metricInfo,"key_order");
					m_numKeys = getInt(m_metricInfo,"num_keys");
				}
			} catch (SQLException e) {
				setException(e);
				throw new GetDataException(e);
			}
			return res;
		}
		public int getStateful(){
			return m_stateful;
		}
		public String getMetricLabel(){
			return m_metricLabel;
		}
		public String getMetricLabelNLSid(){
			return m_metricLabelNLSid;
		}
		public String getColumnLabel(){
			return m_colLabel;
		}
		public String getColumnLabelNLSid(){
			return m_colLabelNLSid;
		}
		public String getMetricColumn(){
			return m_metricCol;
		}
		public String getMetricType(){
			return m_metricType;
		}
		public int getMetricTypeID(){
			return m_metricTypeID;
		}
		public String getKeyColumn(){
			return m_keyCol;
		}
		public int getKeyOrder(){
			return m_keyOrder;
		}
		public int getNumKeys(){
			return m_numKeys;
		}
		public void close(){
			JDBCUtil.close(m_metricInfo);
		}
	}
	
	/**
	 * Wraps out cursor 17; its timestamp fields start as null and are set only by a successful
	 * next.
	 */
	public class TargetInfo{
		
		DetailCurrentBaseDB m_parent;
		ResultSet m_targetInfo;
		
		Timestamp m_targetLoadTime = null ;
		Timestamp m_lastDataCollectedTime = null;
		String m_timezoneRegion = null;
		
		public TargetInfo (DetailCurrentBaseDB parent) throws GetDataException {
			try {
				m_parent = parent;
				m_targetInfo = m_parent.m_stmt.getCursor(17);
			} catch (SQLException e) {
				setException(e);
				throw new GetDataException(e);
			}
		}
		
		public boolean next () throws GetDataException {
			boolean result = false;
			try {
				result = m_targetInfo.next();
				if(result){
					m_targetLoadTime = getTimestamp(m_targetInfo,"load_timestamp");
					m_lastDataCollectedTime = getTimestamp(m_targetInfo,"last_load_time");
					m_timezoneRegion = getString(m_targetInfo,"timezone_region");
				}
			} catch (SQLException e) {
				setException(e);
				throw new GetDataException(e);
			}		
			return result;
		}

		public long getTargetLoadTime(){
			// Dereferences the stored timestamp, so calling this before a successful next throws
			// NullPointerException; the same holds for getLastDataCollectedTime.
			return m_targetLoadTime.getTime();
		}
		
		public long getLastDataCollectedTime(){
			return m_lastDataCollectedTime.getTime();
		}
		
		public String getTimezoneRegion() {
			return m_timezoneRegion;
		}
		
		public void close(){
			JDBCUtil.close(m_targetInfo);
		}
	}

	/**
	 * Each wrapper is closed only if it was built, since populate can fail partway; the cursors
	 * are released before the statement and connection that produced them.
	 */
	public void close(){
		
		if(m_metricData!=null)
			m_metricData.close();
		
		if (m_alertData!=null)
			m_alertData.close();
		
		if (m_curAlertData != null)
			m_curAlertData.close();
			
		if (m_targetInfo != null)
			m_targetInfo.close();
		
		JDBCUtil.close(m_compKeyInfo);

		JDBCUtil.close(m_conn, m_stmt);
	}
}
