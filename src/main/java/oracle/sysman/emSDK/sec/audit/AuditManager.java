/*
 * Writes audit records to the repository by calling PL/SQL procedures in the audit admin and audit
 * log packages over JDBC. Whether auditing is on is looked up lazily by isAuditOn and cached in
 * two flags. Every recording method except genUserSessionIdGuid checks that flag first and does
 * nothing when auditing is off. Session login and logout details, the audit session guid on a
 * connection, and remote-operation and file-transfer job steps are each sent as one procedure
 * call, and the row-writing calls are committed. init(ServletContext) has to run before the first
 * lookup, because setAuditOn reads the static svlctx to choose between enterprise and standalone
 * mode.
 */
package oracle.sysman.emSDK.sec.audit;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.HashMap;
import java.util.TimeZone;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpSession;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.CLOB;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.EMService;
import oracle.sysman.emSDK.svc.EMServiceUtil;
import oracle.sysman.emSDK.svc.Service;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * This class will manage the Audit Log capability
 */
// ************************************************************************
public class AuditManager implements Service, EMService 
{
	/**
	 * Cached result of the audit level lookup; it only means something once verifyAuditOn is true.
	 */
	private boolean checkAuditOn = false;
	/**
	 * Stays false until setAuditOn completes, so while it is false every isAuditOn call queries
	 * the repository again.
	 */
	private boolean verifyAuditOn = false;
	/**
	 * Static, so one context is shared by all instances; set by init(ServletContext) and read by
	 * setAuditOn.
	 */
	public static ServletContext svlctx= null;
	/**
	 * Sent unchanged as the session type argument of set_user_info.
	 */
	private String sessionType = "HTTP SESSION";
	/**
	 * Operation codes for the first argument of audit_log; setJobStepInfo picks one from the
	 * command name.
	 */
	private int REMOTE_OP = 19;
	private int GET_FILE = 20;
	private int PUT_FILE = 21;
	private int FILE_TRANSFER = 22;

	
	private final Category m_log = Category.getInstance(AuditManager.class);
	/**
	 * Singleton interface to get AuditManager
	 * @return AuditManager service instance
	 */
	public static final synchronized AuditManager getInstance()
	{
		 // Looks the instance up in the EM service registry by class name instead of constructing
		 // one, so callers get whatever instance the registry holds.
		 AuditManager auditManager = (AuditManager) EMServiceUtil.getEMService(AuditManager.class.getName()); return auditManager;
	}

	public void destroy() {
	}


    /**
     * A null context is rejected with IllegalStateException; otherwise it is stored in the static
     * field before the no-argument init runs.
     */
    public void init(ServletContext context) throws IllegalStateException 
	{
    	if (context == null)
    	{
    		throw new IllegalStateException (" AuditManager not initialized yet.");
    	}
	    svlctx=context;
	    init(); 
    	
	}

	public void init() throws IllegalStateException
	{
	}
	
	/**
	 * Returns the cached flag after a successful lookup; before that, it calls setAuditOn, whose
	 * SQLException reaches the caller and leaves the flags unverified.
	 */
	public boolean isAuditOn() throws SQLException
	{
		
		if (!verifyAuditOn)
		{
			if(m_log.isInfoEnabled())
				m_log.info("Repository may not be up, Attempting to contact repository...");
			setAuditOn();
		}
		return checkAuditOn;
	}
	
	
    /**
     * In enterprise mode this asks audit_level for the level; 0 or 1 means on, and any other
     * value, such as 2, means off. In standalone mode auditing is recorded as off without opening
     * a connection.
     */
    private void setAuditOn() throws SQLException{
		Connection conn = null;
		int auditLevelFlag = 2; //default
	    OracleCallableStatement cstmt = null;
	    
		try
		{   
			if (EMServletUtil.isEnterpriseMode(svlctx))
			{
				
				String query = "BEGIN mgmt_audit_admin.audit_level(?); END;";
				ConnectionService connSrv = ConnectionService.getInstance();
				
				conn = (OracleConnection) connSrv.getSystemConnection();
				cstmt = (OracleCallableStatement)conn.prepareCall(query);
				cstmt.registerOutParameter(1, Types.INTEGER);
				cstmt.execute();
				auditLevelFlag = cstmt.getInt(1);
				// Custom attributes are loaded on the same system connection, before finally
				// closes it.
				AuditSessionHandler.fetchCustomAttributes(conn);
				// verifyAuditOn is set only after the calls above succeed, so an exception earlier
				// leaves it false and the next isAuditOn call tries the lookup again.
				synchronized (this) 
				{
					if(auditLevelFlag==0 || auditLevelFlag==1)
					{	
						checkAuditOn =true;
						
					}
					else
					{
						checkAuditOn = false;
					}
					verifyAuditOn = true;
				}
			}
			else
			{
				m_log.debug("Audit Check Ignored for Standalone DBConsole Mode.");
				synchronized (this) 
				{
					checkAuditOn = false;
					verifyAuditOn = true;
				}
				
			}
			
			
			
		
		}
		finally {
			// Runs whether the lookup succeeded or threw, closing both the connection and the
			// statement.
			JDBCUtil.close(conn, cstmt);
			
		}
    	
    }
    
    /**
     * Asks gen_user_session_id_guid for a new guid on a connection opened for the session's user.
     * It does not check isAuditOn first. A SQLException is only logged at debug level, and null is
     * then returned.
     */
    public String genUserSessionIdGuid(HttpServletRequest request)
    {
    	HttpSession session = request.getSession();
		ServletContext sc = session.getServletContext();
		ConnectionService connSrv = ConnectionService.getInstance();
		Connection conn = null;
	    OracleCallableStatement cstmt = null;
	    String userSessionIdGuid=null;
	    String trueUserName = null;
		
	    try
	    {
	    	trueUserName = LoginUtil.getUserName(session) ;
	    	String query = "BEGIN mgmt_audit_admin.gen_user_session_id_guid(?); END;";
						
			conn = (OracleConnection) connSrv.getConnection(request, session, trueUserName, false);
			
			cstmt = (OracleCallableStatement)conn.prepareCall(query);
			cstmt.registerOutParameter(1, Types.BINARY);
			cstmt.execute();
			userSessionIdGuid = cstmt.getString(1);
	    	
	    }
	    catch (SQLException e)
	    {
	    		m_log.debug("SQLException::genUserSessionIdGuid::"+e.getMessage());
	    } finally {
			JDBCUtil.close(conn, cstmt);
			
		}
	    	
	    return userSessionIdGuid;
    }
    /**
     * Sets the current audit session guid on the given connection when auditing is on.
     * @param conn
     */
    public void setUserSessionIdGuid(Connection conn) throws SQLException
    {
    	OracleCallableStatement cstmt = null;
    	
    	
    	// A null connection is skipped without error. A failure is logged and rethrown. Only the
    	// statement is closed, because the connection belongs to the caller.
    	if(conn!=null)
    	  { 
	    	try
		    {
		       	if(isAuditOn())
		       	{
		       		
					String query = "BEGIN mgmt_audit_admin.set_user_session_id_guid(?); END;";
					
					cstmt = (OracleCallableStatement)conn.prepareCall(query);
					String userSessionIdGuid = AuditSessionHandler.getAuditSessionGuid();
					
					cstmt.setString(1,userSessionIdGuid);
					
					cstmt.execute();
		       	}
		    }
		    catch (SQLException e)
		    {
		    	m_log.debug("SQLException::setUserSessionIdGuid::"+e.getMessage());
		    	throw e;
		    } 
		    finally 
		    {
		    	JDBCUtil.close(cstmt);
		  	}
        }
    	
    }
    
    
    

    /**
     * Records the session's status, given by sessionStatus, by gathering request, session and host
     * details first and passing them to set_user_info in the procedure's positional order, with
     * the audit session guid as argument 1.
     */
    public void setUserInfo(HttpServletRequest request, String sessionStatus) throws SQLException
    {
    	
    	HttpSession userSession = request.getSession();
    	HttpServletRequestWrapper htpSerWrap = new HttpServletRequestWrapper(request);
    	ServletContext sc = userSession.getServletContext();
		ConnectionService connSrv = ConnectionService.getInstance();
		Connection conn = null;
	    OracleCallableStatement pstmt = null;
	    
	    String l_userSessionIdGuid = AuditSessionHandler.getAuditSessionGuid();
	    String l_userSessionId = userSession.getId();
    	// The user name comes from the "userName" request parameter, or from the session when the
    	// parameter is absent.
    	String l_emUser = request.getParameter("userName");
    	if (l_emUser == null)
    		l_emUser = LoginUtil.getUserName(userSession);
    	String l_emUserType=null;
    	String l_emUserHostName = htpSerWrap.getRemoteHost();
    	String l_omsHostName = htpSerWrap.getServerName();
    	String l_browserType = htpSerWrap.getHeader("user-agent");
    	String l_ipAddress = htpSerWrap.getRemoteAddr();
    	// The login time is the server clock when this method is entered. The time zone is the
    	// display name of the JVM default zone.
    	java.sql.Timestamp l_loginTime = new java.sql.Timestamp(System.currentTimeMillis());
    	java.lang.String l_timeZone= java.util.TimeZone.getDefault().getDisplayName();	
    	
    	try
    	{
    		if(isAuditOn())
    		{
    			String query = "BEGIN mgmt_audit_admin.set_user_info (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?); END;";
				conn = (OracleConnection) connSrv.getConnection(request);
				// The user type is looked up on the same connection before the call is prepared; a
				// null user name leaves the type null.
				l_emUserType = (l_emUser == null) ? null : getEMUserType(conn, l_emUser);
				pstmt = (OracleCallableStatement) conn.prepareCall(query);
				pstmt.setString(1, l_userSessionIdGuid);
				pstmt.setString(2, l_userSessionId);
				// The name is upper-cased, matching the upper-cased lookup in getEMUserType.
				pstmt.setString(3, (l_emUser == null) ? null : l_emUser.toUpperCase());
				pstmt.setString(4, l_emUserType);
				pstmt.setString(5, l_emUserHostName);
				pstmt.setString(6, l_omsHostName);
				pstmt.setString(7, l_browserType);
				pstmt.setTimestamp(8, l_loginTime);
				pstmt.setString(9, l_ipAddress);
				pstmt.setString(10, sessionStatus);
				pstmt.setString(11 ,sessionType);
				pstmt.setString(12, l_timeZone);
				
				pstmt.execute();
				// Commits on the request connection so the written row is kept; finally then
				// closes the connection and statement.
				conn.commit();
    			
    		}
    	}
        
    	catch (SQLException e)
        {
        	m_log.debug("SQLException::setUserInfo::"+e.getMessage());
        	throw e;
        } 
    	finally 
    	{
    		JDBCUtil.close(conn,pstmt);
        }
    }
    
    
    /**
     * Marks the audit session's end by sending its guid, the time this method was entered as
     * logoff time, and the new status to update_user_info on a system connection, then committing.
     */
    public void updateUserInfo(ServletContext context, String sessionStatus) throws SQLException{
    	
    	ConnectionService connSrv = ConnectionService.getInstance();
		Connection conn = null;
	    OracleCallableStatement pstmt = null;
	    String userSessionIdGuid = null;
	    java.sql.Timestamp l_logoffTime = new java.sql.Timestamp(System.currentTimeMillis());
	    
    	try
    	{
    		if(isAuditOn())
    		{
    			userSessionIdGuid = AuditSessionHandler.getAuditSessionGuid();
    			String query = "BEGIN mgmt_audit_admin.update_user_info (?, ?, ?); END;";
				conn = (OracleConnection) connSrv.getSystemConnection();
				pstmt = (OracleCallableStatement) conn.prepareCall(query);
				pstmt.setString(1, userSessionIdGuid);
				pstmt.setTimestamp(2, l_logoffTime);
				pstmt.setString(3, sessionStatus);
				
				pstmt.execute();
				conn.commit();
    		}
    	}
        
    	catch (SQLException e)
        {
        	m_log.debug("SQLException::setUserInfo::"+e.getMessage());
        	throw e;
        } 
    	finally 
    	{
    		JDBCUtil.close(conn,pstmt);
    	}
    }
    
    
    /**
     * Maps the system_user value of the first matching MGMT_CREATED_USERS row to a label: 0
     * EM_USER, 1 SYSTEM_USER, 2 SSO_USER, 3 ENTERPRISE_USER, and anything else NOT_FOUND. If no
     * row matches, the result is null. If the query fails, the result is the text "Unable to get
     * USER_TYPE" rather than an exception.
     */
    private String getEMUserType(Connection conn, String userName) throws SQLException {
    	
    	PreparedStatement pstmt = null;
        ResultSet rs = null;
        int userType=0;
        String emUserType=null;
        
        
        try {
        	// ROWNUM < 2 limits the result to one row, so the loop body runs at most once.
        	String emUserQuery = "SELECT system_user FROM MGMT_CREATED_USERS WHERE user_name = ? AND ROWNUM <2";
            pstmt = conn.prepareStatement(emUserQuery);
            pstmt.setString(1, userName.toUpperCase());
            rs = pstmt.executeQuery();

            while (rs.next()) 
            {
               userType = rs.getInt("system_user");
               if(userType==0)
               {
            	  emUserType = "EM_USER"; 
               }
               else if(userType==1)
               {
            	  emUserType = "SYSTEM_USER";
               }
               else if(userType==2)
               {
            	   emUserType = "SSO_USER";
               }
               else if(userType==3)
               {
            	   emUserType = "ENTERPRISE_USER";
               }
               else 
               {
            	   emUserType = "NOT_FOUND";
               }
            }
        } catch (SQLException e) {
        	m_log.debug("SQLException::getEMUserType::"+e.getMessage());
          emUserType = "Unable to get USER_TYPE";
        } finally {
          if (rs != null)
            rs.close();
          JDBCUtil.close(pstmt);
        }
        return emUserType;
     }
    
    /**
     * Writes one audit_log row for a job step. The trimmed command name picks the operation code
     * and decides which stepParams keys fill the free-form columns. Any other command returns
     * before any database work, even when auditing is on.
     */
    public void setJobStepInfo(String commandName, String jobIdStr, int stepId, HashMap stepParams) throws SQLException
    {
    	ConnectionService connSrv = ConnectionService.getInstance();
		Connection conn = null;
	    OracleCallableStatement cstmt = null;
	    OracleCallableStatement pstmt = null;
	    
	    int opCode = 0;
	    String objectName = null;
	    String objectType = null;
	    String objectOwner = null;
	    
	    
	    // Column 1 holds the step id as text. The status column, column 15 and the CLOB stay null
	    // for every command.
	    String stepIdcolVal1 = Integer.toString(stepId);	
	    String stepStatuscolVal2 = null;
    	String colVal3 = null;
	    String colVal4 = null;
	    String colVal5 = null;
	    String colVal6 = null;
	    String colVal7 = null;
	    String colVal8 = null;
	    String colVal9 = null;
	    String colVal10 = null;
	    String colVal11 = null;
	    String colVal12 = null;
	    String colVal13 = null;
	    String colVal14 = null;
	    String colVal15 = null;
	    
	    CLOB clobVal1 = null;
    	
    	
    	// For example, putFile sends destFile, sourceFile and sourceType as columns 3 to 5.
    	// fileTransfer is the only command that also fills columns 9 to 14, with its source side.
    	if(commandName.trim().equals("remoteOp"))
    	{
    		opCode = REMOTE_OP;
    		colVal3 = (String)stepParams.get("args");
    	    colVal4 = (String)stepParams.get("input");
    	    colVal5 = (String)stepParams.get("remoteCommand");
    	    colVal6 = (String)stepParams.get("targetName");
    	    colVal7 = (String)stepParams.get("targetType");
    	    colVal8 = (String)stepParams.get("username");
    		
    	}
    	else if(commandName.trim().equals("getFile"))
    	{
    		opCode = GET_FILE;
    		colVal3 = (String)stepParams.get("destFile");
    	    colVal4 = (String)stepParams.get("destType");
    	    colVal5 = (String)stepParams.get("sourceFile");
    	    colVal6 = (String)stepParams.get("targetName");
    	    colVal7 = (String)stepParams.get("targetType");
    	    colVal8 = (String)stepParams.get("username");
    	   
    		
    	}
    	else if(commandName.trim().equals("putFile"))
    	{
    		opCode = PUT_FILE;
    		colVal3 = (String)stepParams.get("destFile");
    	    colVal4 = (String)stepParams.get("sourceFile");
    	    colVal5 = (String)stepParams.get("sourceType");
    	    colVal6 = (String)stepParams.get("targetName");
    	    colVal7 = (String)stepParams.get("targetType");
    	    colVal8 = (String)stepParams.get("username");
    		
    	}
    	else if(commandName.trim().equals("fileTransfer"))
    	{
    		opCode = FILE_TRANSFER;
    		colVal3 = (String)stepParams.get("destFile");
    	    colVal4 = (String)stepParams.get("destTargetName");
    	    colVal5 = (String)stepParams.get("destTargetType");
    	    colVal6 = (String)stepParams.get("destArgs");
    	    colVal7 = (String)stepParams.get("destCommand");
    	    colVal8 = (String)stepParams.get("destUsername");
    	    
    	    colVal9 = (String)stepParams.get("sourceFile");
    	    colVal10 = (String)stepParams.get("sourceTargetName");
    	    colVal11 = (String)stepParams.get("sourceTargetType");
    	    colVal12 = (String)stepParams.get("sourceArgs");
    	    colVal13 = (String)stepParams.get("sourceCommand");
    	    colVal14 = (String)stepParams.get("sourceUsername");    	    
    	}
    	else
    	{
    		return;
    	}
    	
    	try
	    {
	       	if(isAuditOn())
	       	{
	       		String query = "BEGIN mgmt_audit_log.audit_log (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?); END;";
	       		String jobQuery = "BEGIN mgmt_audit_log.get_job_step_info (?, ?, ?, ?); END;";
				// Both calls use one private connection. The job's object name, type and owner are
				// fetched first by job id through get_job_step_info.
				conn = (OracleConnection) connSrv.getPrivateConnection();
				cstmt =  (OracleCallableStatement)conn.prepareCall(jobQuery);
				cstmt.setString(1,jobIdStr);

				cstmt.registerOutParameter(2, Types.VARCHAR);
				cstmt.registerOutParameter(3, Types.VARCHAR);
				cstmt.registerOutParameter(4, Types.VARCHAR);

				cstmt.execute(); 
					    
				objectName = cstmt.getString(2);
				objectType = cstmt.getString(3);
				objectOwner = cstmt.getString(4);
				
				pstmt =  (OracleCallableStatement)conn.prepareCall(query);
				
				pstmt.setInt(1, opCode);
				// The three looked-up values are upper-cased here. If that call returns null,
				// toUpperCase throws a NullPointerException, which the SQLException handler does
				// not catch.
				pstmt.setString(2, objectName.toUpperCase());
				pstmt.setString(3, objectType.toUpperCase());
				pstmt.setString(4, objectOwner.toUpperCase());
				pstmt.setString(5, stepIdcolVal1);
				pstmt.setString(6, stepStatuscolVal2);
				pstmt.setString(7, colVal3);
				pstmt.setString(8, colVal4);
				pstmt.setString(9, colVal5);
				pstmt.setString(10, colVal6);
				pstmt.setString(11, colVal7);
				pstmt.setString(12, colVal8);
				pstmt.setString(13, colVal9);
				pstmt.setString(14, colVal10);
				pstmt.setString(15, colVal11);
				pstmt.setString(16, colVal12);
				pstmt.setString(17, colVal13);
				pstmt.setString(18, colVal14);
				pstmt.setString(19, colVal15);
				pstmt.setCLOB(20, clobVal1);
				// This is the same guid that setUserInfo sends as its first argument.
				String auditSessionGuid = AuditSessionHandler.getAuditSessionGuid();
				pstmt.setString(21, auditSessionGuid);
				

				pstmt.execute();
				conn.commit();
	       	}
	    }
	    
    	catch (SQLException e)
        {
        	m_log.debug("SQLException::setJobStepInfo::"+e.getMessage());
        	throw e;
        } 
    	finally 
    	{
    		// The lookup statement is closed on its own; the next call closes the connection
    		// together with the audit statement.
    		JDBCUtil.close(cstmt);
    		JDBCUtil.close(conn,pstmt);
        }
    	
    }
   
   
// ****************************************************************************
}
