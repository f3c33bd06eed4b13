/*
 * Loads the details of one metric column for a monitored target through a single call to the
 * stored procedure emd_mntr.get_metric_details, and exposes the results to subclasses picked
 * through DatabeanBase.construct. Callers must use the methods in order: init stores the request
 * inputs, populate opens a connection, runs the call and reads its scalar OUT parameters, then
 * getters and the inner readers' next methods walk the result cursors. The inner classes
 * AlertData, CurrentAlertData, MetricInfo and TargetInfo each take one cursor from the shared
 * m_stmt and copy one row at a time into their fields. close releases those cursors, the component
 * key cursor, the statement and the connection.
 */
package oracle.sysman.emSDK.page.mtrx;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Date;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * The DetailBaseDB.java class delegates the control to the appropriate sub-class
 * depending on the metric. For a given metric, it makes a stored procedure call to
 * populate all the required attributes for further retrieval and subsequently returns 
 * the instance of a class that is derived from it.
 */
public abstract class DetailBaseDB extends DatabeanBase{

    // instance variables
    String                m_targetType;
    /**
     * The target, metric, column, key and page type inputs are copied in by init and bound by
     * populate as IN parameters 1 to 6.
     */
    String                m_targetName;
    ConnectionService     m_connSrv;
    ResultSet             m_result;
    HttpServletRequest    m_request;
    String                m_keyValue;
    String                m_pageType;
    /**
     * Stored by init and returned only by getTimePeriod; populate does not send it to the stored
     * procedure.
     */
    int                   m_timePeriod;
    String                m_metricName;
    String                m_metricColumn;

    // local variables for dbaccess
    OracleConnection          m_conn =  null;	
    /**
     * Stays open after populate because the inner readers pull their cursors from it; subclasses
     * can reach it directly or through getStmt.
     */
    protected OracleCallableStatement m_stmt =  null;	
    /**
     * Bound as IN parameters 19 and 20; the nine-argument init leaves both null.
     */
    String                m_startDateTime = null;
    String                m_endDateTime = null;
    /**
     * Stored by init but not bound in populate; subclasses read it through getMode.
     */
    int                   m_mode = 0;

    // instance variables obtained after query call
    int    m_hasPriv;
    /**
     * The three threshold strings come from OUT parameters 9, 10 and 11 of the stored procedure.
     */
    String m_warningThreshold;
    String m_criticalThreshold;
    String m_numThresholdOccur;
    /**
     * Holds the key built from the last row of cursor 14; it stays null when that cursor is null
     * or has no rows.
     */
    String[] m_compKey;
    AlertData m_alertData; 
	CurrentAlertData m_curAlertData; 
	MetricInfo m_metricData;
	TargetInfo m_targetInfo; 
	/**
	 * Kept open after populate and closed only in close.
	 */
	ResultSet m_compKeyInfo = null;
    /**
     * Read from OUT parameter 21 and returned by getAssociatedCAOnThresholds.
     */
    int m_severity;
	
    private static final Category m_log = Category.getInstance(DetailBaseDB.class);

    /**
     * Constructs the instance of the subclass registered for the given
     * source.
     */
    public static Object construct (ServletContext servletContext,
                                    HttpServletRequest request,
                                    String targetName,
                                    String targetType,
                                    String metricCategory,
                                    String metricName,
                                    int duration,
                                    int mode)
    {
        // Passes this class's fully qualified name, the same string registerClass uses, and
        // forwards every argument unchanged to DatabeanBase.construct.
        return DatabeanBase.construct("oracle.sysman.emSDK.page.mtrx.DetailBaseDB", servletContext, request,
                                      targetName, targetType, metricCategory, metricName, duration, mode);
    }
 
    /**
     * To register a class based on type of source.
     *
     * @params - sourceType - type of source with which the classPath
     * needs to be registered
     *         - classPath - className.classPath to be registered
     * @return - void 
     */
    public static void registerClass (String sourceType,       
                                      String classPath)
    {
        // Uses the same class-name string as construct, so both calls refer to the same family of
        // subclasses.
        DatabeanBase.registerClass("oracle.sysman.emSDK.page.mtrx.DetailBaseDB", sourceType, classPath);
    }

    /**
     * populates the stuff needed to construct the databean used by all the 
     * subclasses
     *
     */
    public void init(ServletContext servletContext,
                     HttpServletRequest request,
                     String targetName,
                     String targetType,
                     String metricName,
                     String metricColumn,
                     String keyValue,
                     int timePeriod,
                     String pageType)
    {
        // Defaults of mode 0 and null start and end times; the nulls are later bound as IN
        // parameters 19 and 20.
        int mode = 0;
        String startDateTime = null;
        String endDateTime = null;
        this.init(servletContext,request,targetName,targetType,metricName, metricColumn, keyValue, 
                  timePeriod,pageType,mode, startDateTime, endDateTime);
    }
    public void init(ServletContext servletContext,
                     HttpServletRequest request,
                     String targetName,
                     String targetType,
                     String metricName,
                     String metricColumn,
                     String keyValue,
                     int timePeriod,
                     String pageType,
                     int mode, 
					 String startDateTime,
					 String endDateTime)
    {
        if (m_log.isDebugEnabled())
        {
            m_log.debug("inside init of DetailBaseDB");
            m_log.debug("mode = " + mode);
        }
        // Only the service is looked up here; populate asks it for the connection, so init has to
        // run first or m_connSrv is still null there.
        m_connSrv = (ConnectionService)
            ServiceUtil.getService
            (servletContext, ConnectionService.class.getName());
        m_request = request;
        m_targetType = targetType;
        m_targetName = targetName;
        m_metricName = metricName;
        m_metricColumn = metricColumn;
        m_keyValue = keyValue;
        m_pageType = pageType;
        m_mode = mode;
        m_timePeriod = timePeriod;
		m_startDateTime = startDateTime;
		m_endDateTime = endDateTime;

        if (m_log.isDebugEnabled())
        {
            m_log.debug("m_startDateTime : " + m_startDateTime);
            m_log.debug("m_endDateTime : " + m_endDateTime);
            m_log.debug("m_mode : " + m_mode);
        }
    }

    /**
     * the following method does the retrieval of all the necessary data
     * which will be later used by sub-classes
     * 
     * @params -  none 
     * @return - returns true always; failures are thrown as GetDataException
     */
    public boolean populate() throws GetDataException
    {
        if (m_log.isDebugEnabled())
        {
            m_log.debug("inside populate method of DetailBaseDB");
            m_log.debug("Populating databean from EM REPOS");
        }
        boolean bSucc = false;
        // There are 22 placeholders, and each index bound or registered below must match the
        // procedure's parameter position.
        String query = "begin emd_mntr.get_metric_details(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end;";
        try
        {
            // The connection is held in a field and not closed in this method; close releases it
            // together with m_stmt.
            m_conn = (OracleConnection)m_connSrv.getConnection(m_request);
            m_stmt = (OracleCallableStatement)m_conn.prepareCall(query);
            m_stmt.clearParameters();

            // IN parameters 1 to 6 carry the inputs saved by init.
            m_stmt.setString(1,m_targetName);
            m_stmt.setString(2,m_targetType);
            m_stmt.setString(3,m_metricName);
            m_stmt.setString(4,m_metricColumn);
            m_stmt.setString(5,m_keyValue);
            m_stmt.setString(6,m_pageType);
            // OUT parameters 7 to 12 are scalars and 13 to 18 are cursors; every OUT parameter
            // must be registered before execute.
            m_stmt.registerOutParameter(7,Types.VARCHAR);
            m_stmt.registerOutParameter(8,Types.DATE);
            m_stmt.registerOutParameter(9,Types.VARCHAR);
            m_stmt.registerOutParameter(10,Types.VARCHAR);
            m_stmt.registerOutParameter(11,Types.VARCHAR);
            m_stmt.registerOutParameter(12,Types.NUMERIC);
            m_stmt.registerOutParameter(13,OracleTypes.CURSOR);
            m_stmt.registerOutParameter(14,OracleTypes.CURSOR);
            m_stmt.registerOutParameter(15,OracleTypes.CURSOR);
            m_stmt.registerOutParameter(16,OracleTypes.CURSOR);
            m_stmt.registerOutParameter(17,OracleTypes.CURSOR);
            m_stmt.registerOutParameter(18,OracleTypes.CURSOR);
            // IN parameters 19 and 20 sit between the OUT parameters, so their index order must
            // follow the procedure's signature.
            m_stmt.setString(19, m_startDateTime);
            m_stmt.setString(20, m_endDateTime);
            m_stmt.registerOutParameter(21, Types.NUMERIC);
            m_stmt.registerOutParameter(22, OracleTypes.CURSOR);

            m_stmt.execute();

            // initialize the variables to be retrieved
            m_hasPriv = m_stmt.getInt(12);
            m_warningThreshold = this.getString(m_stmt,9);
            m_criticalThreshold = this.getString(m_stmt,10);
            m_numThresholdOccur = this.getString(m_stmt,11);
            // The procedure may return no cursor here, which is why the loop below tests for null.
            m_compKeyInfo = m_stmt.getCursor(14);
			
			m_severity = m_stmt.getInt(21); 
			
            // Each row overwrites m_compKey, so with three rows the third row's key is kept.
            while (m_compKeyInfo != null && m_compKeyInfo.next()) {
                m_compKey = this.getCompKey(m_compKeyInfo, 0); 
            }

            // get the alert data
            m_alertData = new AlertData(this); 
            m_curAlertData = new CurrentAlertData(this); 
            m_metricData = new MetricInfo(this); 
            m_targetInfo = new TargetInfo(this); 
            bSucc = true;
        }
        catch(SQLException e)
        {
            // The exception is recorded and then rethrown, and the connection and statement stay
            // open until close is called.
            setException(e);
            throw new GetDataException(e);
        }
        return bSucc;
    }

  /*-------------------------------------------------------------------
   Methods for GetDB Information from emd_mntr.get_metric_details query
   -------------------------------------------------------------------*/
    public OracleCallableStatement getStmt ()
	{
		// Lets callers read OUT parameters that populate does not copy into fields, such as 7, 8,
		// 15 and 16.
		return m_stmt;
	}
	
	public abstract String getLatestValue(); 
	public abstract Timestamp getLatestTime(); 
	
	/**
	 * Returns the raw integer from OUT parameter 12, not a boolean.
	 */
	public int hasPrivilege () {
		return m_hasPriv;
	}

	public String getWarningThresholdValue () {
		return  m_warningThreshold;
	}

	public String getCriticalThresholdValue () {
		return m_criticalThreshold;
	}
	
	public String getNumberOfThresholdOccurences () {
		return	m_numThresholdOccur;
	}
	
	public MetricInfo getMetricData () {
		return	m_metricData;
	}
	
    public TargetInfo getTargetData () {
		return	m_targetInfo;
	}

	public String[] getCompKey () {
		return	m_compKey;
	}

	public int getAssociatedCAOnThresholds () {
		return m_severity;
	}
	
	public AlertData getAlertData () {
		return m_alertData;
	}
	
	public CurrentAlertData getCurrentAlertData () {
		return m_curAlertData;
	}

	public String getMetricName () {
		return m_metricName;
	}

	public String getMetricColumn () {
		return m_metricColumn;
	}

	public String getKeyValue () {
		return m_keyValue;
	}

	public String getStartDateTime () {
		return m_startDateTime;
	}

	public String getEndDateTime () {
		return m_endDateTime;
	}

	public int getMode () {
		return m_mode;
	}

	public int getTimePeriod () {
		return m_timePeriod;
	}

	@Override
	public Timestamp getTimestamp (ResultSet rs) throws GetDataException {
		Timestamp result = null;
		try {	
			result = rs.getTimestamp("collection_timestamp");
		}
		catch(SQLException e)
        {
            setException(e);
            throw new GetDataException(e);
        }
		return result;
	}

    /**
     * Each subclass supplies its own PointData to walk the metric's data points.
     */
    public abstract PointData getPointData () throws GetDataException;

    /**
     * Contract for walking data points: nextNumeric or nextString moves to the next point, the
     * getters report that point, and close releases what the walk used.
     */
    public abstract class PointData {
        public abstract boolean nextNumeric () throws GetDataException;
	    public abstract boolean nextString () throws GetDataException;
	    public abstract String getStringValue ();
  	    public abstract Timestamp getStringTimestamp ();
	    public abstract String getAvgValue ();
	    public abstract String getMinValue ();
	    public abstract String getMaxValue ();
	    public abstract void close ();
	}
    
    /**
     * Reads alert rows from cursor 17 of the shared statement, copying one row into its fields on
     * each next call.
     */
    public class AlertData { 
        DetailBaseDB m_parent;
        ResultSet				m_alertInfo; 
        String					m_sevGuid;
        int						m_sevCode;
        Timestamp				m_time;
        String					m_userName;
        String					m_msg;
        String					m_msgNLSid;
        String					m_msgParams;
        int						m_annotCount;
        String					m_lastComment;
        
		/**
		 * Only takes the cursor; no row is read until next is called, so the getters give null or
		 * 0 before then.
		 */
		public AlertData (DetailBaseDB parent) throws GetDataException {
			try {  	
				m_parent = parent;
				m_alertInfo = m_parent.m_stmt.getCursor(17);			
            } catch(SQLException e)	{
                setException(e);
		        throw new GetDataException(e);
			}		
		}
		
		/**
		 * When the cursor is exhausted it returns false and leaves the fields holding the previous
		 * row's values.
		 */
		public boolean next () throws GetDataException {
			boolean result =  false; 
			try {
			    result =  m_alertInfo.next();
			 	if(result) {
				 	m_sevGuid = getString(m_alertInfo, "severity_guid"); 
                 	m_sevCode = getInt(m_alertInfo,   "severity_code"); 
     			 	// This resolves to the enclosing class's getTimestamp override, which reads
     			 	// collection_timestamp.
     			 	m_time = getTimestamp(m_alertInfo);
                 	m_userName = getString(m_alertInfo, "user_name");  
                 	m_msg = getString(m_alertInfo, "message"); 
                 	m_msgNLSid = getString(m_alertInfo, "message_nlsid");  
                 	m_msgParams = getString(m_alertInfo, "message_params");  
                 	m_annotCount = getInt(m_alertInfo, "annotation_count"); 
                 	m_lastComment = getString(m_alertInfo, "last_comment");  
			 	}
			} catch(SQLException e)	{
                setException(e);
		        throw new GetDataException(e);
			}
			return result;
		} 
		
		public String getSeverityGuid () {
			return m_sevGuid;
		}

		public int getSeverityCode () {
			return m_sevCode;
		}
		
		public Timestamp getTimestampValue () {
			return m_time;
		}

		public String getUserName () {
			return m_userName;
		}
		
		public String getMessage () {
			return m_msg;
		}
		
		public String getMessageNLSid () {
			return m_msgNLSid;
		}
		
		public String getMessageParams () {
			return m_msgParams;
		}
		
		public int getAnnotCount () {
			return m_annotCount;
		}
		
		public String getLastComment () {
			return m_lastComment;
		}
        
		/**
		 * Closes only this reader's cursor; the statement and connection are closed by the outer
		 * close.
		 */
		public void close () {
            JDBCUtil.close(m_alertInfo); 
        }
    }

    /**
     * Reads current-alert rows from cursor 18 of the shared statement, one row per next call.
     */
    public class CurrentAlertData { 
        DetailBaseDB m_parent;
        ResultSet				m_currentAlertInfo; 
        int						m_sevCode;
        String					m_actionMsg;
        String					m_actionNLSid;
        String					m_actionMsgParams;
        String					m_advisoryID;
       
		public CurrentAlertData (DetailBaseDB parent) throws GetDataException {
			try {  	
				m_parent = parent;
				m_currentAlertInfo = m_parent.m_stmt.getCursor(18);			
            } catch(SQLException e)	{
                setException(e);
		        throw new GetDataException(e);
			}		
		}
		
		/**
		 * Same pattern as AlertData.next: fields change only when a row exists, and a false return
		 * keeps the last row's values.
		 */
		public boolean next () throws GetDataException {
			boolean result =  false; 
			try {
			    result =  m_currentAlertInfo.next();
			 	if(result) {
                 	m_sevCode = getInt(m_currentAlertInfo,   "severity_code"); 
                 	m_actionMsg = getString(m_currentAlertInfo,  "action_message");  
                 	m_actionNLSid = getString(m_currentAlertInfo, "action_nlsid");  
                 	m_actionMsgParams = getString(m_currentAlertInfo, "action_message_params");  
                 	m_advisoryID = getString(m_currentAlertInfo, "advisory_id");  
			 	}
			} catch(SQLException e)	{
                setException(e);
		        throw new GetDataException(e);
			}
			return result;
		} 
		
		public int getSeverityCode () {
			return m_sevCode ;
		}

		public String getActionMessage () {
			return m_actionMsg;
		}
		
		public String getActionNLSid () {
			return m_actionNLSid;
		}

		public String getActionMessageParams () {
			return m_actionMsgParams;
		}
		
		public String getAdvisoryID () {
			return m_advisoryID;
		}

		public void close () {
            JDBCUtil.close(m_currentAlertInfo); 
        }
    }
    
    /**
     * Reads metric and column description rows from cursor 13 of the shared statement.
     */
    public class MetricInfo { 
        DetailBaseDB              m_parent;
        ResultSet				  m_metricInfo; 
        int						  m_stateful;
        String					  m_metricLabel;
        String					  m_metricLabelNLSid;
        String					  m_colLabel;
        String					  m_colLabelNLSid;
        String					  m_metricCol;
        String					  m_metricType;
        int						  m_metricTypeID;
        String					  m_keyCol;
        int					      m_keyOrder;
        int							  m_numKeys;
        
		public MetricInfo (DetailBaseDB parent) throws GetDataException {
			try {  	
				m_parent = parent;
				m_metricInfo = m_parent.m_stmt.getCursor(13);
            } catch(SQLException e)	{
                setException(e);
		        throw new GetDataException(e);
			}		
		}

		public boolean next () throws GetDataException {
			boolean result =  false; 
			try {
			    result =  m_metricInfo.next();
			 	if(result) {
                 	// Column names here must match the names the cursor returns, including the
                 	// spelling statefull.
                 	m_stateful = getInt(m_metricInfo,  "statefull");
                 	m_metricLabel = getString(m_metricInfo,  "metric_label");
                 	m_metricLabelNLSid = getString(m_metricInfo,  "metric_label_nlsid");
                 	m_colLabel = getString(m_metricInfo,  "column_label");
                 	m_colLabelNLSid = getString(m_metricInfo,  "column_label_nlsid");
                 	m_metricCol = getString(m_metricInfo,  "metric_column");
                 	m_metricType = getString(m_metricInfo,  "metric_type_str");
                 	// metric_type is read as an int and metric_type_str separately as a string, so
                 	// the two fields come from different columns.
                 	m_metricTypeID = getInt(m_metricInfo,  "metric_type");
                 	m_keyCol = getString(m_metricInfo,  "key_column");
                 	m_keyOrder = getInt(m_metricInfo,   "key_order");
                 	m_numKeys = getInt(m_metricInfo,  "num_keys");
			 	}
			} catch(SQLException e)	{
                setException(e);
		        throw new GetDataException(e);
			}
			return result;
		} 
		
		public int getStateful () {
			return m_stateful ;
		}

		public String getMetricLabel () {
			return m_metricLabel;
		}
		
		public String getMetricLabelNLSid () {
			return m_metricLabelNLSid;
		}

		public String getColumnLabel () {
			return m_colLabel ;
		}

		public String getColumnLabelNLSid () {
			return m_colLabelNLSid;
		}

		public String getMetricColumn () {
			return m_metricCol;
		}

		public String getMetricType () {
			return m_metricType;
		}

		public int getMetricTypeID () {
			return m_metricTypeID ;
		}

		public String getKeyColumn () {
			return m_keyCol;
		}

		public int getKeyOrder () {
			return m_keyOrder ;
		}

		public int getNumKeys () {
			return m_numKeys;
		}

		public void close () {
            JDBCUtil.close(m_metricInfo); 
        }
    }

    /**
     * Reads target timing rows from cursor 22 of the shared statement.
     */
    public class TargetInfo { 
        DetailBaseDB                     m_parent;
        ResultSet						 m_targetInfo; 
		Timestamp m_targetLoadTime = null;
		Timestamp m_lastDataCollectedTime = null;
		String m_timezoneRegion = null;
        
		public TargetInfo (DetailBaseDB parent) throws GetDataException {
			try {  	
				m_parent = parent;
				m_targetInfo = m_parent.m_stmt.getCursor(22);
            } catch(SQLException e)	{
                setException(e);
		        throw new GetDataException(e);
			}		
		}

		public boolean next () throws GetDataException  {
			boolean result =  false; 
			try {
			    result =  m_targetInfo.next();
			 	if(result) {
                 	// Uses the two-argument getTimestamp with explicit column names, unlike
                 	// AlertData, which relies on the outer one-argument override.
                 	m_targetLoadTime = getTimestamp(m_targetInfo, "load_timestamp");
                 	m_lastDataCollectedTime = getTimestamp(m_targetInfo, "last_load_time");
                 	m_timezoneRegion = getString(m_targetInfo, "timezone_region");
			 	}
			} catch(SQLException e)	{
                setException(e);
		        throw new GetDataException(e);
			}
			return result;
		} 
		
		/**
		 * When load_timestamp was null or next never returned a row, this returns the current
		 * clock time in milliseconds, so callers cannot tell a missing value from a fresh one.
		 */
		public long getTargetLoadTime () {
			if (m_targetLoadTime != null)
				return m_targetLoadTime.getTime();
			else 	
				return new Date().getTime();
		}
	
		/**
		 * Same fallback as getTargetLoadTime: a null last_load_time yields the current time in
		 * milliseconds.
		 */
		public long getLastDataCollectedTime () {
			if (m_lastDataCollectedTime != null)
				return m_lastDataCollectedTime.getTime();
			else
				return new Date().getTime();
		}
		
		public String getTimezoneRegion () {
			return m_timezoneRegion;
		}
			
		public void close () {
            JDBCUtil.close(m_targetInfo); 
        }
    }
	
	/**
	 * Readers are closed first, each only if populate got far enough to create it, then the
	 * component key cursor, and last the statement and connection that every cursor came from.
	 */
	public void close ()
	{
		if(m_metricData != null) m_metricData.close(); 
		if(m_alertData != null) m_alertData.close(); 
		if(m_curAlertData != null) m_curAlertData.close(); 
		if(m_targetInfo != null) m_targetInfo.close();
        JDBCUtil.close(m_compKeyInfo); 
        // The statement and connection are closed last because the cursors above were taken from
        // the statement.
        JDBCUtil.close(m_conn, m_stmt);
	}
}
