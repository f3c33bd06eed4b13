/*
 * Serves agent GET requests and picks an operation from the reqstatus parameter: query reports
 * which HTTPS upload port to use once the repository check returns true, init records the agent
 * and OMS seeds through a stored procedure, and auth checks the agent's auth string, gets a key
 * and stores a new wallet signed by the repository CA in a repository BLOB. Before any operation,
 * doGet rejects agents below a minimum version; that minimum is read once from mgmt_oms_parameters
 * and cached in static fields. Each handler drains the request body, sets a responseStatus header
 * and then writes the body. The database steps use private connections from a ConnectionService
 * found through the servlet context saved in init.
 */
package oracle.sysman.eml.sec.svlt;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.BLOB;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.VersionUtil;
import oracle.sysman.eml.sec.rep.SecRepOperation;
import oracle.sysman.eml.sec.util.PhaosWallet;
import oracle.sysman.eml.sec.util.SecConstants;
import oracle.sysman.eml.sec.util.StrPair;
import oracle.sysman.util.crypt.Verifier;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Class that handles requests from the DB/OMS Agents and generates
 * agent certificate wallets, which are stored in the repository.
 */

public class GenWallet extends HttpServlet implements SecConstants
{
    /**
     * logger handle for this class
     */
    private static final Category s_log = Category.getInstance(GenWallet.class);

    /** holds the servlet config information. */
    private ServletConfig m_config = null;

    /** SQL Strings */
    private static final String PROCESS_INIT =
        "BEGIN EM_SEC.PROCESS_INIT (?,?,?,?,?,?); END;";

    /**
     * Positions 1 to 6 take host, port, agent seed, auth string, password index and agent version;
     * position 7 is a VARCHAR OUT parameter that processAUTHDB reads as the agent key.
     */
    private static final String PROCESS_AUTH =
	    "BEGIN EM_SEC.PROCESS_AUTH (?,?,?,?,?,?,?); END;";
	   
    /**
     * All three parameters are OUT: CA key as a BLOB, CA password as a VARCHAR and CA certificate
     * as a BLOB, read in that order by getCARep.
     */
    private static final String GET_CA_REP =
        "BEGIN EM_SEC.GET_CA (?,?,?); END;";
    
    /**
     * Host, port and request status go in; the fourth, a BLOB OUT parameter, gives the stream that
     * the wallet bytes are written to.
     */
    private static final String SET_AGENT_WALLET =
        "BEGIN EM_SEC.UPDATE_AGENT_EWALLET (?,?,?,?); END;";

    /**
     * Repository error code that processINIT and processAUTH both turn into the ERROR:203 status;
     * any other SQL error code gets that handler's generic failure status.
     */
    private static final int INVALID_REG_PWD_ERR_CODE = 20974;

    private static final String GET_PARAMETER_VALUE_SQL = "select value from mgmt_oms_parameters where name = ?";

    /**
     * Row name looked up by getParameterFromDB; a non-empty value replaces MIN_COMPAT_AGENT_VER as
     * the version floor.
     */
    private static final String MIN_AGENT_VER_COMPAT_PROPNAME = "min_agent_ver_compatible";
    
    /**
     * Shared by every request and instance; stays null when the query found no row or failed.
     */
    private static String m_min_agent_ver_compat = null;
    /**
     * Volatile so the unlocked first check in getMinCompatAgentVer sees the write made inside the
     * lock.
     */
    private static volatile boolean m_min_agent_ver_fetched = false;
    private static Object m_min_agent_ver_lock = new Object();

    /**
     * Version floor used when the database gives none; agents comparing lower are rejected with
     * ERROR:100.
     */
    public final static String MIN_COMPAT_AGENT_VER = "10.1.0.0.0";
    /**
     * Version assumed for an agent that sends no reqAgentSecVer or an empty one.
     */
    public final static String LEAST_AGENT_VER = "10.1.0.2.0";
    /**
     * Passed as the validity in days to every wallet made by createAgentWalletRep; public and not
     * final, so other code can change it.
     */
    public static int CERT_VALIDITY_DAYS = 3650;

    /* init function for this servlet */
    public void init(ServletConfig config) throws ServletException
    {
        super.init(config);
        // getConnection, getConnectionService and handleQueryOMSMode reach the servlet context
        // through this field, so they rely on init having run.
        m_config = config;
    }
    
    /*
     * HttpServlet Interface doGet method
     */
    public void doGet(HttpServletRequest request,
		      HttpServletResponse response)
	throws ServletException, IOException
    {
	// Read outside the try so the finally block can log it; a null or unknown value ends in
	// showServletActive.
	String szStatus = request.getParameter("reqstatus");
        
        try
        {
            String agentVer = request.getParameter("reqAgentSecVer");
            if(s_log.isDebugEnabled())
                s_log.debug("agent version passed in header " + agentVer);
            
            // An empty header is treated the same as a missing one.
            if((agentVer == null) || (agentVer.equals("")))
            {
                agentVer = LEAST_AGENT_VER;
                if(s_log.isDebugEnabled())
                    s_log.debug("agent version defaulted to " + agentVer);
            }
            
            // Only the first call queries the database; later calls return the cached value.
            String minCompatAgentVer = getMinCompatAgentVer();
            if(s_log.isDebugEnabled())
                s_log.debug("minCompatAgentVer configured as " + minCompatAgentVer);
            if((minCompatAgentVer == null) || ("".equals(minCompatAgentVer)))
            {
                minCompatAgentVer = MIN_COMPAT_AGENT_VER;
                if(s_log.isDebugEnabled())
                    s_log.debug("minCompatAgentVer defaulted to " + minCompatAgentVer);
            }

            // A negative comparison means the agent is older than the floor; for example, if the
            // database sets the floor to 10.2.0.0.0, an agent that sends no version is taken as
            // 10.1.0.2.0 and is rejected when that compares lower.
            if((agentVer != null) && (minCompatAgentVer != null) &&
                (VersionUtil.compareVersions(agentVer, minCompatAgentVer) < 0))
            {
                // The header is set and the body drained before throwing, so the agent still gets
                // a status; the catch below sees the header and keeps this message.
                setResponseHeader(response, "responseStatus", "ERROR:100:Agent version not supported");
                cleanRequestStream(request);
                throw new ServletException("ERROR:100:Agent version not supported");
            }
            
            if(s_log.isDebugEnabled())
            {
                s_log.debug("request " + szStatus + " in process ...");
                s_log.debug("szAgentSecVer " + agentVer);
            }
            // processINIT and processAUTH catch their own failures and report them in the header,
            // so the catch below gets exceptions only from the version check, the query operation
            // and the default page.
            if ("query".equals(szStatus))
            {
                /* query op is used to determine if OMS is responding to
                  http or https port for communication */

                handleQueryOMSMode(request, response);
            }
            else if ("init".equals(szStatus))
            {
                    /* 
                       Process INIT request
                     */
                processINIT(agentVer, request, response);
            }
	        else if ("auth".equals(szStatus))
            {
                /* 
                   Process AUTHENTICATION request
                 */
	        	processAUTH(agentVer, request, response);
          } else  /* default action */
		showServletActive(response);
	}
	catch (Throwable t)
	{
	    // Keeps a more specific status already set by a handler; only when none exists is the
	    // generic ERROR:099 written.
	    if(!response.containsHeader("responseStatus"))
            setResponseHeader(response, "responseStatus", "ERROR:099:Internal error occured. Please check the logs");

        s_log.error(" caught GenWallet Exception " + t.getMessage());
	    
        if(s_log.isDebugEnabled())
            s_log.debug(" caught Exception " + t.toString(), t);
	    
	    // Only the message is passed to the container; the full stack trace is logged at debug
	    // level only.
	    throw new ServletException(t.getMessage());
	}
        finally
        {
            if(s_log.isDebugEnabled())
                s_log.debug("request " + szStatus + " ended");
        }
    }

     /**
     * HttpServlet Interface doPost method (not supported)
     */
    public void doPost(HttpServletRequest request,
		       HttpServletResponse response)
	throws IOException, ServletException
    {
            // empty implementation now
    }

    /*
     * OMS Util for get connection
     */
    private OracleConnection getConnection() throws Exception
    {
	    // The caller owns the returned connection and must close it; processINITDB and
	    // processAUTHDB do so through JDBCUtil, and createAgentWalletRep closes it directly.
	    OracleConnection conn = null;
	    try
	    {
	        ServletContext ctx = m_config.getServletContext();
	        ConnectionService connSrv = (ConnectionService)
	            ServiceUtil.getService(ctx, ConnectionService.class.getName());
	        conn = (OracleConnection)connSrv.getPrivateConnection();
	        return conn;
	    }
	    catch(Exception e)
	    {
	        if(s_log.isDebugEnabled())
                s_log.debug(" Invalid Connection Exception " + e.toString(), e);
	        // Rethrown unchanged so each caller can map it to its own error status.
	        throw e;
	    }
    }
    
    /**
     * Unlike getConnection, lookup failures are swallowed here and null is returned;
     * handleQueryOMSMode and removeIpw check for that null before use.
     */
    private ConnectionService getConnectionService()
    {
        ConnectionService connSrv = null;
        try
        {
            ServletContext ctx = m_config.getServletContext();
            connSrv = (ConnectionService) ServiceUtil.getService(ctx, ConnectionService.class.getName());
        }
        catch(Exception e)
        {
            if(s_log.isDebugEnabled())
                s_log.debug(" Invalid Connection Exception " + e.toString(), e);
        }
        
        return connSrv;
    }

    /*
     * Helper function to display test servlet is active page
     */
	private void showServletActive(HttpServletResponse response)
	throws IOException
    {
	// Reached when reqstatus is missing or matches no operation; it writes a short HTML page that
	// says the servlet is active.
	PrintWriter pout = null;
	OutputStream out = null;
		   
	try
	{
	    response.setContentType("text/html");
	    out = response.getOutputStream();
	    pout = new PrintWriter(out);
	    
	    if (pout != null)
	    {
		pout.println("<HTML><HEAD><TITLE>");
		pout.println("Wallet Generation");
		pout.println("</TITLE></HEAD><BODY bgcolor=\"#FFFFFF\">");
		pout.println("<H2> GenWallet Servlet activated</h2>");
		pout.println("<H2> Request Status is null or empty</h2>");
		pout.println("</BODY></HTML>");
		pout.close();
	    }
	}
    catch(Exception e)
    {
        if(s_log.isDebugEnabled())
            s_log.debug(" caught showServletActive Exception " + e.toString(), e);
        // Any failure is turned into an IOException that carries only the original message.
        throw new IOException(e.getMessage());
    }
	finally
	{
	    if(pout != null)
		pout.close();
	    if(out != null)
		out.close();
	}
    }

    /*
     * Helper function to write a newline-terminated server response
     * to the requesting DB/OMS Agent
     */
    private void returnServerRes(OutputStream out, 
				 String szRes)
	throws IOException
    {
	// A null stream writes nothing; otherwise the reply gets a trailing newline and is encoded
	// with the platform default charset.
	if(out != null)
	{
	    /* \n is required by Agent */
	    szRes = szRes + "\n";
	    
	    if(s_log.isDebugEnabled())
	    {
			s_log.debug("returnServerRes : begin sending response ...");
			s_log.debug("szRes " + szRes);
	    }

	    out.write(szRes.getBytes());
        }
    }
    
    private void handleQueryOMSMode(HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        // Body sent when the repository check returns false or no HTTPS port property is set.
        String szRes = "-1";
        boolean isSecure = false;
        
        ConnectionService connSrv = getConnectionService();
        String rspHeader = null;
        // With no connection service, isSecure stays false and rspHeader stays null, so the agent
        // gets "-1" with no responseStatus header, since setResponseHeader skips null values.
        if(connSrv != null)
        {
            try
            {
                // Only a true result here leads to looking up an HTTPS port.
                isSecure = new SecRepOperation().isIpwInstalled(true, null, null, null, connSrv, null);
                if(s_log.isDebugEnabled())
                    s_log.debug("handleQueryOMSMode isSecure = " + isSecure);
            }
            catch(Exception e)
            {
                // The finally block below is not reached from here, so this status is sent
                // now, then the exception propagates to doGet.
                rspHeader = "ERROR:300:Unable to check if inital IPW is set";
                cleanRequestStream(request);
                setResponseHeader(response, "responseStatus", rspHeader);
                if (s_log.isDebugEnabled())
                   s_log.debug("caught handleQueryOMSMode Exception " + e.toString(), e);
                throw e;
            }
        }
        
        try
        {
            // On the non-secure path rspHeader is never assigned, so only the body "-1" is sent.
            if(isSecure)
            {
                ServletContext ctx = m_config.getServletContext();
                ConfigManager configMgr = ConfigManager.getInstance(ctx);
                if(configMgr != null)
                {
                    // The ConsoleSLBUploadHTTPSPort value is preferred; if it is missing or "-1",
                    // the ConsoleServerHTTPSPort value is used instead.
                    szRes = configMgr.getProperty("oracle.sysman.emSDK.svlt.ConsoleSLBUploadHTTPSPort");
                    if(s_log.isDebugEnabled())
                        s_log.debug("handleQueryOMSMode slb port = " + szRes);

                    if((szRes == null) || (szRes.equals("-1")))
                    {
                        szRes = configMgr.getProperty("oracle.sysman.emSDK.svlt.ConsoleServerHTTPSPort");
                        if(s_log.isDebugEnabled())
                            s_log.debug("handleQueryOMSMode oms secure port = " + szRes);
                    }

                    rspHeader = "OK";
                }
                else
                {
                    rspHeader = "ERROR:099:Internal error occured. Please check the logs";
                    if(s_log.isDebugEnabled())
                        s_log.debug("handleQueryOMSMode : null configMgr!");
                }

                // Ensures a body is still sent when both port properties are missing.
                if(szRes == null)
                    szRes = "-1";
            }
            
            if(s_log.isDebugEnabled())
                s_log.debug("handleQueryOMSMode return port = " + szRes);
        }
        catch(Exception e)
        {
            // The finally block runs after this catch, so this status is still written before the
            // exception reaches doGet.
            rspHeader = "ERROR:399:Query op failed";
            if (s_log.isDebugEnabled())
                s_log.debug("caught handleQueryOMSMode Exception " + e.toString(), e);
            throw e;
        }
        finally
        {
            // Errors while writing the response are only logged, so they do not replace an
            // exception already on its way out.
            try
            {
                cleanRequestStream(request);
                setResponseHeader(response, "responseStatus", rspHeader);
                writeResponse(response, szRes);
            }
            catch(Exception e)
            {
                if(s_log.isDebugEnabled())
                    s_log.debug("Exception while setting response: " + e.toString(), e);
            }
        }
    }
    
    /**
     * Uses the connection service without a null check and returns whatever storeAgentKey gives
     * back, which replaces the initial text.
     */
    private String storeAgentKeytoRep(String szHost, String szPort, String szKey)
    {
        String szRes = "Repository Storage Error:";

        if(s_log.isDebugEnabled())
        {
            s_log.debug("storeAgentKeytoRep: host    = " + szHost);
            s_log.debug("storeAgentKeytoRep: port    = " + szPort);
        }

        ConnectionService connSrv = getConnectionService();
        szRes = new SecRepOperation().storeAgentKey(szHost, szPort, szKey, connSrv);               
                                        
        return szRes;
    }

    /**
     * Returns false without calling the repository when no connection service can be found.
     */
    private boolean removeIpw(String szPwdIdx)
    {
        boolean bRet = false;

        ConnectionService connSrv = getConnectionService();

        if(connSrv != null)
        {
            bRet = new SecRepOperation().removeIpwRow(szPwdIdx, true, null, null, null, connSrv, null);
        }

        return bRet;
    }

    
    /**
     * Failures become error statuses inside this method and are never thrown to doGet; the OMS
     * seed is returned as the body only after PROCESS_INIT commits.
     */
    private void processINIT(String agentVer, HttpServletRequest request, HttpServletResponse response)
    {
        // Both stay null unless a step sets them; a null header is not set and null content gives
        // an empty body.
        String rspHeader = null;
        String rspContent = null; 
        try
        {
            boolean isValid;
            
            
            String agentSeed = 
                request.getParameter("agentseed");
            String pwdIdx = request.getParameter("pwdSelect");
            String host = 
                request.getParameter("host");
            String port = 
                request.getParameter("port");
            
            if(s_log.isDebugEnabled())
                s_log.debug("agentVer = " + agentVer + " " +
                    "host " + host + " " +
                    "port " + port);

            // Name and value pairs handed to isValidReqParams; if it throws, its message becomes
            // the text after ERROR:101.
            ArrayList alStrPair = new ArrayList();
            alStrPair.add(new StrPair("reqAgentSecVer", agentVer));
            alStrPair.add(new StrPair("host", host));
            alStrPair.add(new StrPair("port", port));
            alStrPair.add(new StrPair("pwdSelect", pwdIdx));
            alStrPair.add(new StrPair("agentseed", agentSeed));

            // Stays false when validation throws, which skips the database step but keeps the
            // header set in the catch; a false result with no exception leaves the header null.
            isValid = false;
            try
            {
                isValid = new SecRepOperation().isValidReqParams(alStrPair);
            }
            catch(Exception e)
            {
                if(s_log.isDebugEnabled())
                    s_log.debug("Exception while validating input " + e.toString(), e);
                rspHeader = "ERROR:101:" + e.getMessage();
            }

            if(isValid)
            {
                // A fresh seed is made for each init request and sent to the agent only when
                // processINITDB returns true.
                String omsSeed = Verifier.generateSeedStr();
                boolean bInitDBStatus = 
                    processINITDB(host,
                                port,
                                agentSeed,
                                omsSeed,
                                pwdIdx,
                                agentVer);
                
                if(bInitDBStatus)
                {
                    rspHeader = "OK";
                    rspContent = omsSeed;
                }
                else
                {
                    rspHeader = "ERROR:102:Init Operation Failed";
                }
            }
        }
        catch(SQLException sqle)
        {
            if (s_log.isDebugEnabled())
            {
                s_log.debug("Caught SQLException : Error Code = " + sqle.getErrorCode());
                s_log.debug("caught processINIT Exception " + sqle.toString(), sqle);
            }
            
            // Only this error code is reported as a bad registration password; every other SQL
            // error becomes ERROR:102.
            if (sqle.getErrorCode() == INVALID_REG_PWD_ERR_CODE)
            {
                /* The repository rejected the registration password */
                rspHeader = "ERROR:203:Invalid agent registration password";
            }
            else
            {
                rspHeader = "ERROR:102:Init Operation Failed";
            }
        }
        catch(Exception sqle)
        {
            if (s_log.isDebugEnabled())
                s_log.debug("caught processINIT Exception " + sqle.toString(), sqle);

            // Process all exceptions as Init operation failure
            rspHeader = "ERROR:102:Init Operation Failed";
        }
        finally
        {
            // Same order in every handler: drain the request, set the header, then write the body,
            // so the header is in place before the body write can commit the response.
            try
            {
                cleanRequestStream(request);
                setResponseHeader(response, "responseStatus", rspHeader);
                writeResponse(response, rspContent);
            }
            catch(Exception e)
            {
                if(s_log.isDebugEnabled())
                    s_log.debug("Exception while setting response: " + e.toString(), e);
            }
        }
    }
    
    /**
     * Returns true only after a commit; any exception propagates to processINIT, which maps it to
     * a status.
     */
    private boolean processINITDB(String agentHost, 
					    String agentPort, 
					    String agentSeed,
					    String omsSeed,
					    String szPwdIndex,
					    String agentVersion)
	throws SQLException, Exception
    {
	// Becomes true only after the commit, so the finally block rolls back whenever any earlier
	// step threw.
	boolean status = false;
	OracleConnection conn = null;
	OracleCallableStatement stmt = null;
	
	try
	{
	    conn = getConnection();
	    // Bound to the PROCESS_INIT placeholders in order: host, port, agent seed, OMS seed,
	    // password index and agent version.
	    stmt = (OracleCallableStatement)conn.prepareCall(PROCESS_INIT);
	    stmt.clearParameters();
	    stmt.setString(1, agentHost);
	    stmt.setString(2, agentPort);
	    stmt.setString(3, agentSeed);
	    stmt.setString(4, omsSeed);
	    stmt.setString(5, szPwdIndex);
	    stmt.setString(6, agentVersion);

	    stmt.execute();
	    conn.commit();
	    status = true;
	}
	finally
	{
	    if(!status)
	    {
		JDBCUtil.forceTransactionRollback(conn);
	    }
	    JDBCUtil.close(conn, stmt);
	    
	    if(s_log.isDebugEnabled())
		s_log.debug("Completed the processINITDB operation for host " +
			    agentHost + " port = " + agentPort + " agtVer = " + agentVersion +
			    " commit status = " + status);
	}
	
	return status;
    }
    
    /**
     * Same shape as processINIT, plus the agentAuth parameter; failures are mapped to ERROR:200,
     * ERROR:201 or ERROR:203 with the body AUTHERROR, and success sends OK with AUTHOK.
     */
    private void processAUTH(String agentVer, HttpServletRequest request, HttpServletResponse response)
    {
        String rspHeader = null;
        String rspContent = null; 
        try
        {
            boolean isValid;

            /* Get the parameters passed from the client */
            String agentSeed = 
                request.getParameter("agentseed");
            String pwdIdx = request.getParameter("pwdSelect");
            String host = 
                request.getParameter("host");
            String port = 
                request.getParameter("port");
            String authStr = 
                request.getParameter("agentAuth");
            
            if(s_log.isDebugEnabled())
                s_log.debug("agentVer= " + agentVer + " " +
                    "host " + host + " " +
                    "port " + port);

            ArrayList alStrPair = new ArrayList();
            alStrPair.add(new StrPair("reqAgentSecVer", agentVer));
            alStrPair.add(new StrPair("host", host));
            alStrPair.add(new StrPair("port", port));
            alStrPair.add(new StrPair("pwdSelect", pwdIdx));
            alStrPair.add(new StrPair("agentseed", agentSeed));
            alStrPair.add(new StrPair("agentAuth", authStr));

            isValid = false;
            try
            {
                isValid = new SecRepOperation().isValidReqParams(alStrPair);
            }
            catch(Exception e)
            {
                if(s_log.isDebugEnabled())
                    s_log.debug("Exception while validating input " + e.toString(), e);

                // Unlike init, the validation message goes into both the header and the body.
                rspHeader = "ERROR:200:" + e.getMessage();
                rspContent = e.getMessage();
            }

            if(isValid)
            {
                /* Validate the DB/OMS agent given authentication string.
                 * return the agent key.
                 */
                String agentKey = 
                    processAUTHDB(host, port, agentSeed, authStr, pwdIdx, agentVer);
		    
                // A null key from the procedure is reported the same way as a wallet failure.
                if(agentKey != null)
                {
                    // generate the new agent Wallet and store it in the repository
                    if (s_log.isDebugEnabled())
                        s_log.debug("AUTH authenticate Agent sucess");
			    
                    // The agent key becomes the wallet password, and "auth" is passed as the
                    // request status to UPDATE_AGENT_EWALLET.
                    int genWalletStatus =
                        createAgentWalletRep(host, port, agentKey, "auth");
                            
                    // createAgentWalletRep reports failures as exceptions, which the catch blocks
                    // below map to ERROR:201.
                    if(genWalletStatus == 0)
                    {
                        rspHeader = "OK";
                        rspContent = "AUTHOK";
                    }
                    else
                    {
                        rspHeader = "ERROR:201:Auth Operation Failed";
                        rspContent = "AUTHERROR";
                    }
                }
                else
                {
                    // No agent key was returned, authentication failed
                    rspHeader = "ERROR:201:Auth Operation Failed";
                    rspContent = "AUTHERROR";
                }
            }
        }
        catch(SQLException sqle)
        {
            if (s_log.isDebugEnabled())
                s_log.debug(" caught processAUTH Exception " + sqle.toString(), sqle);
		
            // Same mapping as processINIT: only this code means a rejected registration password.
            if (sqle.getErrorCode() == INVALID_REG_PWD_ERR_CODE)
            {
                /* The repository rejected the registration password */
                rspHeader = "ERROR:203:Invalid agent registration password";
            }
            else
            {
                rspHeader = "ERROR:201:Auth Operation Failed";
            }
            rspContent = "AUTHERROR";
        }
        catch(Exception sqle)
        {
            rspHeader = "ERROR:201:Auth Operation Failed";
            rspContent = "AUTHERROR";

            if (s_log.isDebugEnabled())
                s_log.debug(" caught processAUTH Exception " + sqle.toString(), sqle);
        }
        finally
        {
            try
            {
                cleanRequestStream(request);
                setResponseHeader(response, "responseStatus", rspHeader);
                writeResponse(response, rspContent);
            }
            catch(Exception e)
            {
                if(s_log.isDebugEnabled())
                    s_log.debug("Exception while setting response: " + e.toString(), e);
            }
        }
    }
    
    /**
     * Helper function to authenticate the agent through the repository
     * with the given authentication string. Returns the agent key
     * produced by the repository.
     */
    
    private String
        processAUTHDB(String agentHost,
                      String agentPort,
                      String agentSeed,
                      String szAuthStr,
                      String szPwdIndex,
                      String agentVersion)
    	throws SQLException, Exception
    {
        boolean status = false;
        String agentKey = null;
    	OracleConnection conn = null;
    	OracleCallableStatement stmt = null;
        boolean rollback = true;
    	
    	try
    	{

    	    conn = getConnection();
    	    stmt = (OracleCallableStatement)conn.prepareCall(PROCESS_AUTH);
    	    stmt.clearParameters();
    	    stmt.setString(1, agentHost);
            stmt.setString(2, agentPort);
            stmt.setString(3, agentSeed);
            stmt.setString(4, szAuthStr);
            stmt.setString(5, szPwdIndex);
            stmt.setString(6, agentVersion);
	    
    	    /* register output parameter */
    	    stmt.registerOutParameter(7, Types.VARCHAR);

    	    stmt.execute();

            // The OUT value is read before the commit; if the commit throws, the key is dropped
            // and the exception propagates.
            agentKey = stmt.getString(7);
    	    conn.commit();
    	    status = true;
    	}
    	finally
    	{
    	    // Rolls back when the call or the commit failed, then closes the statement and
    	    // connection either way.
    	    if(!status)
    	    {
    		JDBCUtil.forceTransactionRollback(conn);
    	    }
            JDBCUtil.close(conn, stmt);
    	    
    	    if(s_log.isDebugEnabled())
    		s_log.debug("Completed the processAUTHDB operation for host " +
    			    agentHost + " port = " + agentPort + " agtVer = " + agentVersion +
    			    " commit status = " + status);
    	}

        return agentKey;
        
    }
    
    
    

    
    /* Helper function to create the agent wallet signed by the repository CA
     * and write it to the repository. Returns 0 on success. */
    private int createAgentWalletRep(String agentHost, 
						String agentPort, 
						String walletPassword, 
						String szStatus)
	throws SQLException, Exception
    {
	int ret = 1;	    
	Object[] ca = new Object[3];
	OracleConnection conn = null;
	OutputStream out = null;

	try
	{
	    // The subject is built from the host alone; host "node1" gives "cn=node1".
	    String dn = "cn=" + agentHost;
	    int validity = CERT_VALIDITY_DAYS;
	    String caLocation = "rep";

	    conn = getConnection();
	    // The same connection serves the CA read and the wallet BLOB write; it is returned as [key
	    // bytes, password, certificate bytes].
	    ca = getCARep(conn);
	    PhaosWallet w = new PhaosWallet();
	    w.setDN(dn);
	    w.setWalletPassword(walletPassword);
	    w.setValidDays(validity);
	    
	    // The "rep" location tells the wallet that the CA material is the array read from the
	    // repository.
	    w.createWallet(ca, caLocation);
	    
	    // The wallet bytes go straight into the BLOB stream returned by UPDATE_AGENT_EWALLET.
	    out = setAgentWallet(agentHost, agentPort, szStatus, conn);
	    w.writeWalletToStream(out);
	    ret = 0;
	}
	catch(Exception e)
	{
	    if (s_log.isDebugEnabled())
		s_log.debug(" caught createAgentWalletRep Exception " +
			    e.toString(), e);
            ret = 1;
	    throw e;
	}
	finally
	{
            try
            {
                // The BLOB stream is closed first, while its connection is still open; the nested
                // finally closes the connection even if closing the stream throws.
                try
                {
                    if(out != null)
                        out.close();
                }
                finally
                {
                    if(conn != null)
                        conn.close();
                }
            }
            catch(SQLException e)
            {
                // Only SQLException from closing is caught here and rethrown; an IOException from
                // closing the stream propagates unchanged.
                ret = 1;
                throw e;
            }
	}
	    
	return ret;
    }

    /* Helper function to get the OMS Agent wallet blob and use it to 
     * populate the OutputStream to be used to create the wallet. */
    
    private OutputStream setAgentWallet(String agentHost, 
						   String agentPort, 
						   String requestID,
						   OracleConnection conn)
	throws SQLException, Exception
    {
	OracleCallableStatement stmt = null;
	OutputStream blobOutputStream = null;

	try
	{
	    if(conn != null)
	    {
		// Autocommit is turned off so the procedure call and the later writes to the returned BLOB
		// run in the same transaction.
		conn.setAutoCommit(false);
		stmt = (OracleCallableStatement)conn.prepareCall(SET_AGENT_WALLET);
		// check if there was anything that was prepared
		if(stmt != null)
		{
		    // There were some stored calls prepared
		    stmt.clearParameters();
			    
		    // set the input parameters
		    stmt.setString(1, agentHost);
		    stmt.setString(2, agentPort);
		    stmt.setString(3, requestID);
			    
		    // setup up for execution
		    stmt.registerOutParameter(4, Types.BLOB);
		    stmt.execute();
			    
		    // get the agent wallet blob
		    BLOB agentWalletBLOB =  stmt.getBLOB(4);
	            // The caller owns this stream and must close it; null is returned when conn is
	            // null.
	            blobOutputStream = agentWalletBLOB.getBinaryOutputStream();
		}
	    }
	}
	catch(Exception e)
	{
	    if (s_log.isDebugEnabled())
		s_log.debug(" caught setAgentWallet Exception " +
		    e.toString(), e);
            throw e;
	}
	finally
	{
            try
            {
                // Only the statement is closed; the connection belongs to the caller.
                if(stmt != null)
                    stmt.close();
            }
            catch(SQLException e)
            {
                throw e;
	    }
	}
  
	return blobOutputStream;
    }

    /* Helper function to get the CA key, password and certificate from the repository. */
    
    private Object[] getCARep(OracleConnection conn) throws SQLException, Exception
    {
        // Stays null when conn is null, and that null is passed on to createWallet.
        Object [] ret = null;
	OracleCallableStatement stmt = null;
	
	try
	{
	    byte[] byAryKey = null;
	    String szPwd = null;
	    byte[] byAryCrt = null;
	    
	    if(conn != null)
	    {
		stmt = (OracleCallableStatement)conn.prepareCall(GET_CA_REP);
		// check if there was anything that was prepared
		if(stmt != null)
		{
		    // There were some stored calls prepared
		    stmt.clearParameters();
			    	
		    // setup up for execution
		    stmt.registerOutParameter(1, Types.BLOB);		    
		    stmt.registerOutParameter(2, Types.VARCHAR);
		    stmt.registerOutParameter(3, Types.BLOB);
		    stmt.execute();
			    
		    // get the CA key, password and certificate
		    Blob blobKey =  stmt.getBlob(1);
		    // A null BLOB leaves its element null instead of failing; getBytes uses 1-based
		    // offsets, so 1 reads from the start.
		    if(blobKey != null)
		    {
                        byAryKey =
			    blobKey.getBytes(1,(int)blobKey.length());
		    }
		    szPwd = stmt.getString(2);
		    
		    Blob blobCrt =  stmt.getBlob(3);
		    if(blobCrt != null)
		    {
			byAryCrt = 
			    blobCrt.getBytes(1, (int)blobCrt.length());
		    }
		    
		    // The order key, password, certificate is the layout createAgentWalletRep hands to the
		    // wallet.
		    ret = new Object[3];
		    ret[0] = byAryKey;
		    ret[1] = szPwd;
		    ret[2] = byAryCrt;
		}
	    }
	}
	catch(Exception e)
	{
	    if (s_log.isDebugEnabled())
		s_log.debug(" caught getCARep Exception " + e.toString(), e);
	    throw e;
	}
	finally
	{
	    try
	    {
	        if(stmt != null)
                    stmt.close();
	    }
	    catch(SQLException e)
	    {
		throw e;
	    }
	}
	return ret;
    }

    /**
     * Reads and discards the request body in 1024-byte chunks until read returns 0 or -1; read
     * errors are only logged and closing errors are ignored.
     */
    protected static void
        cleanRequestStream(HttpServletRequest request)
    {
        byte[] buff = new byte[1024];
        
        InputStream in = null;
        
        try
        {
            in = request.getInputStream();
            while(in.read(buff) > 0);
        }
        catch(IOException e)
        {
            if(s_log.isDebugEnabled())
                s_log.debug(e, e);
        }
        finally
        {
            if(in != null)
            {
                try
                {
                    in.close();
                }catch(Exception e){}
            }
        }
    }
    
    /**
     * A null value sets no header at all; values longer than 1024 characters are cut, so a
     * 1500-character message keeps its first 1024.
     */
    private void setResponseHeader(HttpServletResponse response, String responseHeader, String responseHeaderVal)
    {
        if(s_log.isDebugEnabled())
            s_log.debug("Setting header " + responseHeader + " value = " + responseHeaderVal);
        
        if(responseHeaderVal == null)
            return;
        if(responseHeaderVal.length() > 1024)
            responseHeaderVal = responseHeaderVal.substring(0, 1024);
        
        response.setHeader(responseHeader, responseHeaderVal);
    }
    
    private void writeResponse(HttpServletResponse response, String message) throws IOException
    {
        
        OutputStream out = null;
        try
        {
            if(s_log.isDebugEnabled())
                s_log.debug("Writing output as -" + message + "-");

            // The stream is opened and closed even when message is null, so the response ends with
            // an empty body; text is encoded with the platform default charset.
            out = response.getOutputStream();

            if(message != null)
                out.write(message.getBytes());
        }
        finally
        {
            if(out != null)
                out.close();
        }
    }

    /**
     * Double-checked lookup: once the flag is set, no lock is taken, and the second check inside
     * the lock keeps two threads from both querying.
     */
    private String getMinCompatAgentVer()
    {
    	
    	if(!m_min_agent_ver_fetched)
    	{
    		synchronized(m_min_agent_ver_lock)
    		{
    			if(!m_min_agent_ver_fetched)
    			{
    				try
    				{
						m_min_agent_ver_compat = getParameterFromDB(MIN_AGENT_VER_COMPAT_PROPNAME);
    				}
    				catch(Exception e){}
    				finally
    				{
    					// Set in finally, so a failed query also counts as fetched; the value
    					// stays null and doGet uses MIN_COMPAT_AGENT_VER for the rest of the
    					// class's life.
    					m_min_agent_ver_fetched  = true;
    				}
    			}
    		}
    	}
   	
    	return m_min_agent_ver_compat;
    }

    
    /**
     * Returns the value of the first row for paramName, or null when there is none; any failure is
     * rethrown unchecked, and getMinCompatAgentVer swallows it.
     */
    private String getParameterFromDB(String paramName)
    {
    	Connection conn = null;
    	PreparedStatement stmt = null ;
    	ResultSet rs = null;
    	String paramValue = null;
 	
    	try
    	{
    		// A private connection that the finally block closes together with the statement and
    		// result set.
    		conn = getConnectionService().getPrivateConnection();
    		stmt = conn.prepareStatement(GET_PARAMETER_VALUE_SQL);
    		stmt.clearParameters();
    		stmt.setString(1, paramName);

    		rs = stmt.executeQuery();
    		if(rs.next())
    		{
    			paramValue = rs.getString(1);
    		}
    	}
    	catch(Exception e)
    	{
    		throw 	new RuntimeException(e);
    	}
    	finally
    	{
    		JDBCUtil.close(conn, stmt , rs);
    		// Logs the value at info level even when the lookup returned null or failed.
    		if(s_log.isInfoEnabled())
    			s_log.info("Parameter Name " + paramName + " (fetched from DB) is " + paramValue);
    	}
	
    	return paramValue;
    }
    

}
