/*
 * Handles the form events of a connection settings page that chooses between a direct connection
 * and an HTTP proxy. Every public handler takes the same BajaContext, Page and PageEvent and
 * returns an EventResult: an error message, an info message, or a plain result for the same page.
 * The handlers share state through the ProxyBean returned by ProxyBean.getCached, which
 * doProxyEvent fills from the submitted form. The private test method does that fill and then runs
 * the proxy against the test URL; doTest and doApply build on its outcome. The timeout and retry
 * handlers instead write values through a JDBC connection that is closed in a finally block.
 */
package oracle.sysman.eml.admin.rep.proxy;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Holds only static handlers and helpers; nothing is kept on an instance, and all shared state
 * lives in the cached ProxyBean.
 */
public class ProxyHandler
{
    // ***************************
    // Variables
    // ***************************
    
    // Connection type values
    private static final String VV_CONNECTION_TYPE_DIRECT = "Direct";
    private static final String VV_CONNECTION_TYPE_PROXY = "Proxy";

    public static final String HTTP_CODE_OK = "200";
    private static final Category logger = Category.getInstance("eml.admin.rep.proxy");
    
    // ***************************
    // Handler functions
    // ***************************    
    
    // load HTTP/PROXY REP-HOST:REP-PORT
    public static EventResult load(BajaContext bajaContext, Page page, PageEvent pageEvent)
    {
        // Looks up a proxy for the host and port given in the request and stores it in the cached
        // bean; a missing event or parameter leaves the bean untouched and just redisplays the
        // page.
        String Q_HOST = "loadHost";
        String Q_PORT = "loadPort";
        
        if (pageEvent != null)
        {
            String host = pageEvent.getParameter(Q_HOST);
            String port = pageEvent.getParameter(Q_PORT);
            if (Util.isValid(host) && Util.isValid(port))
            {
                Connection conn = null;
                try
                {
                    // A port such as "abc" throws NumberFormatException here, which the catch
                    // below turns into the generic EXCEPTION error message.
                    int portNo = Integer.parseInt(port);
                    conn = Util.getConnection(bajaContext);            
                    Proxy tp = new ProxySelector().selectHttpProxyForLocalHost(conn, host, portNo);
                    // When no proxy is selected the bean keeps its earlier state.
                    if (tp != null)                   
                    {
                        ProxyBean bean = ProxyBean.getCached(bajaContext);     
                        // Same value useProxyConnection sets before a proxy is stored.
                        bean.set(2);
                        bean.set(tp);                                        
                    }
                } catch (Exception e) {
                    logger.error("Caught exception while loading a proxy configuration: " + e.toString());
                    return EcmSessionUtil.createErrorMessage(bajaContext, page, Util.getPatchResource(bajaContext, "EXCEPTION"), e);
                }
                finally
                {
                    // Runs on both the success and the error path, so the connection opened above
                    // is closed either way.
                    JDBCUtil.close(conn);
                }
            }
        }
        EventResult result = new EventResult(page);
        return result;        
    }     
    
    /**
     * Tests the submitted settings without saving them, and on success reports the test URL with
     * the first two response entries.
     */
    public static EventResult doTest(BajaContext bajaContext, Page page, PageEvent pageEvent)
    {
        // Passed through test to doUIAction; only entries 0 and 1 are read back into the message.
        String[] response = new String[3];
        //Test local connections before going to the target server
        EventResult result = test(bajaContext, page, pageEvent, response);
        // A non-null result from test is already the error page to show, so it is returned
        // unchanged.
        if (result != null)
        {
            //local error has occurred. Allow it to be returned.
        } else
        {
            // build message
            ResourceBundle rb = Util.getPatchResourceBundle(bajaContext);          
            String patternMsg = null;
            String urlStr = null;
            String msg = null;
            try
            {
                // The bean was filled from the form inside test, so m_testURL here is the URL that
                // was just tried; getCached is declared to throw the two exceptions caught below.
                ProxyBean bean = ProxyBean.getCached(bajaContext);
                urlStr = bean.m_testURL;
                
            } catch (UnknownHostException e)            
            {
                // couldn't get to host
                patternMsg = rb.getString("HTTP_EX_UHOST");
                String host = e.getMessage();
                Object[] args = {host};            
                msg = MessageFormat.format(patternMsg, args);

                logger.error("Error during testing Proxy: " + msg);
                result = EcmSessionUtil.createErrorMessage(bajaContext, page, msg, null);
                return result;
            } catch (SQLException e)
            {
                logger.error("Error during testing Proxy: " + rb.getString("HTTP_EX_UNKNOWN"));
                result = EcmSessionUtil.createErrorMessage(bajaContext, page, rb.getString("HTTP_EX_UNKNOWN"), e);
                return result;
            }
            // The message set depends on the type; a missing type parameter makes isDirectConn
            // throw, so the form must always send it.
            String conn = pageEvent.getParameter("type");
            if(isDirectConn(conn) == Boolean.TRUE)
            {
                patternMsg = rb.getString("DIR_MSG_TEST_SUCCESS") + " " + rb.getString("DIR_MSG_TEST_RESPONSE");
            } else if(isProxy(conn) == Boolean.TRUE)
            {
                patternMsg = rb.getString("MSG_TEST_SUCCESS") + " " + rb.getString("MSG_TEST_RESPONSE");
            }
            // Example: a pattern with {0}, {1} and {2} gets the test URL, response[0] and
            // response[1] in that order.
            Object[] args = {urlStr, response[0], response[1]}; 
            msg =  MessageFormat.format(patternMsg, args) ;
            if (logger.isDebugEnabled())
            { 
                logger.debug("The Proxy test was successful. " + msg);                
            }
             
            result = EcmSessionUtil.createInfoMessage(page, null, null, msg, null);             
        }
        
        return result;
    }
    
    // Test, then APPLY and SAVE the bean
    public static EventResult doApply(BajaContext bajaContext, Page page, PageEvent pageEvent)
    {
        // Only when the test passes are the bean's settings applied and then saved; a failed test
        // returns its error page and nothing is written.
        String[] response = new String[3];
        	
		if (logger.isDebugEnabled()) {
			logger.debug("Applying Proxy Configuration. First step is testing the proxy Configuration.");
		}
        //Test the proxy
        EventResult result = test(bajaContext, page, pageEvent, response);
        // Null means test produced no error page; the bean now holds the form values set by
        // doProxyEvent during the test.
        if (result == null)
        {
            /////////////////////////////////////////////////////////////////////////////
            // REACHED THE TEST PAGE SUCCESSFULLY. NOW PERFORM THE UPDATE ...
            /////////////////////////////////////////////////////////////////////////////
            String urlStr = null;
            try
            {
                ProxyBean bean = ProxyBean.getCached(bajaContext);
                urlStr = bean.m_testURL;
                // apply is called before save; if apply throws, save is skipped and the generic
                // error message is returned.
                bean.apply(bajaContext);            
                bean.save(bajaContext);
            } catch (Exception e)
            {
        		logger.error("Caught exception while applying a proxy configuration: " + e.toString());
        		result = EcmSessionUtil.createErrorMessage(bajaContext, page, Util.getPatchResource(bajaContext, "EXCEPTION"), e); 
        		return result;
            }
            String msg = null;
        	// When the type is neither value, result stays null and null is returned.
        	String conn = pageEvent.getParameter("type");
        	if(isDirectConn(conn) == Boolean.TRUE)
        	{
        		Object[] args = {urlStr};
				msg =  MessageFormat.format(Util.getPatchResource(bajaContext, "DIR_MSG_APPLY_SUCCESS"), args);
        		if (logger.isDebugEnabled())
        		{
        			logger.debug("Successfully applied Direct Connection: " + msg);
        		}
        		result = EcmSessionUtil.createInfoMessage(page, null, null, msg, null); 
        	} 
        	else if(isProxy(conn) == Boolean.TRUE)
        	{
        		Object[] args = {urlStr};
				msg =  MessageFormat.format(Util.getPatchResource(bajaContext, "MSG_APPLY_SUCCESS"), args);
        		if (logger.isDebugEnabled())
        		{
        			logger.debug("Successfully applied Proxy Configuration: " + msg);
        		}
        		result = EcmSessionUtil.createInfoMessage(page, null, null, msg, null);
        	}
        }
        return result;        
    }
    
    // SAVE the bean
    public static EventResult doSave(BajaContext bajaContext, Page page, PageEvent pageEvent)
    {
        // Saves the form values without testing them first and reports whether a new record was
        // created or an existing one was updated.
        EventResult result = null;
        boolean isNew = false;
        try
        {
            ProxyBean bean = ProxyBean.getCached(bajaContext);
            // Copies the submitted form into the bean so that save writes what the user entered
            // rather than older bean state.
            doProxyEvent(pageEvent, bean);                
            isNew = bean.save(bajaContext);        
        } catch (Exception e)
        {
            result = EcmSessionUtil.createErrorMessage(bajaContext, page, Util.getPatchResource(bajaContext, "EXCEPTION"), e); 
            return result;
        }
        String message = null;        
        // The boolean from save selects the SAVE keys for a new record and the UPDATE keys
        // otherwise; a type matching neither value leaves message null.
        if(isNew)
        {
        	String conn = pageEvent.getParameter("type");
        	if(isDirectConn(conn) == Boolean.TRUE)
        	{
        		message = Util.getPatchResource(bajaContext, "DIR_MSG_SAVE_SUCCESS");
        	} 
        	else if(isProxy(conn) == Boolean.TRUE)
        	{
        		message = Util.getPatchResource(bajaContext, "MSG_SAVE_SUCCESS");
        	}
        } 
        else
        {
        	String conn = pageEvent.getParameter("type");
        	if(isDirectConn(conn) == Boolean.TRUE)
        	{
        		message = Util.getPatchResource(bajaContext, "DIR_MSG_UPDATE_SUCCESS");
        	} 
        	else if(isProxy(conn) == Boolean.TRUE)
        	{
        		message = Util.getPatchResource(bajaContext, "MSG_UPDATE_SUCCESS");
        	}
        } 
        result = EcmSessionUtil.createInfoMessage(page, null, null, message, null);
                
        return result;        
    }
        
    // Update HTTP connection configuration parameters
    public static EventResult doConfigUpdate(BajaContext bajaContext, Page page, PageEvent pageEvent)
    {
        // Stores the timeout and retry values from the form through a database connection and
        // reports MSG_CONFIG_UPDATE on success.
        EventResult result = null;
        Connection conn = null;
        ResourceBundle rb = Util.getPatchResourceBundle(bajaContext);
        // Retrieve parameters
        String timeOutStr = pageEvent.getParameter("timeout");
        String retryStr = pageEvent.getParameter("retry");

        // Both values pass through Util.intValid both for logging and for storage, so the logged
        // numbers match the stored ones.
        _logHTTPConfigParams(Util.intValid(timeOutStr), Util.intValid(retryStr));                
        try
        {
            conn = Util.getConnection(bajaContext);                                    
            Util.setConfigTimeout(conn, Util.intValid(timeOutStr));
            Util.setConfigRetryCount(conn, Util.intValid(retryStr));
        }
        catch (Exception e)
        {
        	// Only the error message text depends on the type; if the type matches neither value,
        	// null is returned and no error page is built.
        	String connStr = pageEvent.getParameter("type");
        	if(isDirectConn(connStr) == Boolean.TRUE)
        	{
        		result = EcmSessionUtil.createErrorMessage(bajaContext, page, rb.getString("DIR_MSG_EXCEPTION_THROWN"), e);
        		return result;
        	} 
        	else if(isProxy(connStr) == Boolean.TRUE)
        	{
        		result = EcmSessionUtil.createErrorMessage(bajaContext, page, rb.getString("MSG_EXCEPTION_THROWN"), e);
        		return result; 
        	}            
        	return result;
        }finally
        {
            JDBCUtil.close(conn);
        }
                
        // Reached only when both setters finished, after finally has closed the connection.
        result = EcmSessionUtil.createInfoMessage(page, null, null, rb.getString("MSG_CONFIG_UPDATE"), null);
        return result;        
    }
    
    /*---------------------------------------------------------
     * Log the HTTP configuration parameters that are being set
     *---------------------------------------------------------*/
    private static void _logHTTPConfigParams(int timeout, int retryCount)  
    {
        // Building the message is skipped unless debug logging is on. Example: 5000 and 3 give
        // "Setting HTTP Connection configuration parameters.Timeout=5000.RetryCount=3.".
        if (logger.isDebugEnabled())
        {
            StringBuffer msg = new StringBuffer();
            msg.append("Setting HTTP Connection configuration parameters.");
            msg.append("Timeout=").append(timeout).append(".");
            msg.append("RetryCount=").append(retryCount).append(".");
            logger.debug(msg.toString());
        }
    }      
    
    // Set default values for the HTTP connection configuration parameters
    public static EventResult doConfigDefault(BajaContext bajaContext, Page page, PageEvent pageEvent)
    {
        // Same flow as doConfigUpdate, but with the fixed values below instead of form input, and
        // it reports MSG_CONFIG_DEFAULT.
        EventResult result = null;
        Connection conn = null;
        ResourceBundle rb = Util.getPatchResourceBundle(bajaContext);
        
        // These values are logged and written unchanged; they ignore any form input.
        int defaultTimeOut = 300000;        
        int defaultRetry = 2;
        
        _logHTTPConfigParams(defaultTimeOut, defaultRetry);                        
        try
        {
            conn = Util.getConnection(bajaContext);                                    
            Util.setConfigTimeout(conn, defaultTimeOut);
            Util.setConfigRetryCount(conn, defaultRetry);
        }
        catch (Exception e)
        {
        	// The error handling matches doConfigUpdate, including the null result for an unknown
        	// type.
        	String connStr = pageEvent.getParameter("type");
        	if(isDirectConn(connStr) == Boolean.TRUE)
        	{
        		result = EcmSessionUtil.createErrorMessage(bajaContext, page, rb.getString("DIR_MSG_EXCEPTION_THROWN"), e);
        		return result;
        	} 
        	else if(isProxy(connStr) == Boolean.TRUE)
        	{
        		result = EcmSessionUtil.createErrorMessage(bajaContext, page, rb.getString("MSG_EXCEPTION_THROWN"), e);
        		return result; 
        	}   
        	return result;
        }finally
        {
            JDBCUtil.close(conn);
        }

        result = EcmSessionUtil.createInfoMessage(page, null, null, rb.getString("MSG_CONFIG_DEFAULT"), null);
        return result;        
    }
    
    // Use DIRECT connection
    public static EventResult useDirectConnection(BajaContext bajaContext, Page page, PageEvent pageEvent)
    {
        // Switches the cached bean to the direct mode value and clears its proxy; nothing is saved
        // until doSave or doApply runs.
        EventResult result = null;
        try
        {
            ProxyBean bean = ProxyBean.getCached(bajaContext);
            bean.set(1);                
            // A null proxy marks the direct case; doProxyEvent likewise sets a proxy built with no
            // arguments for direct.
            bean.set(null);
        } catch (Exception e)
        {
            result = EcmSessionUtil.createErrorMessage(bajaContext, page, Util.getPatchResource(bajaContext, "EXCEPTION"), e); 
            return result;
        }
        //new empty page since get cached
        result = new EventResult(page);
        
        return result;        
    }
    
    // Use PROXY connection
    public static EventResult useProxyConnection(BajaContext bajaContext, Page page, PageEvent pageEvent)
    {
        // Switches the cached bean to the proxy mode value, starting from an empty HttpProxy when
        // no current proxy host is set and otherwise reloading the current settings.
        EventResult result = null;
        try
        {
            ProxyBean bean = ProxyBean.getCached(bajaContext);
            bean.set(2);                        
            String proxyHost = ProxyBean.getCurrProxyHost();
            // A null, empty or all-blank host all count as having no proxy configured.
            if ( proxyHost == null || (proxyHost.trim().length() == 0))            
            {
                bean.set(new HttpProxy());
            }
            else
            {
                bean._loadCurrent();
            }
        } catch (Exception e)
        {
            result = EcmSessionUtil.createErrorMessage(bajaContext, page, Util.getPatchResource(bajaContext, "EXCEPTION"), e); 
            return result;
        }
        //new empty page since get cached
        result = new EventResult(page);
        
        return result;        
    }  

    // ***************************
    // Helpers
    // ***************************    
    private static void doProxyEvent(PageEvent pageEvent, ProxyBean bean)
    {
        // Mask shown in the password field; if the form posts it back unchanged, the stored
        // password is kept.
        String secret = "******";
	    // read form since not yet set to bean
        Proxy proxy = null;
        // Reads the form directly because the bean does not yet hold these values; the type must
        // be non-null.
        String conn = pageEvent.getParameter("type");
        if(isDirectConn(conn) == Boolean.TRUE)
	    {        		
            // Direct mode stores an HttpProxy built with no arguments rather than null.
            proxy = new HttpProxy();
        } 
	    else if(isProxy(conn) == Boolean.TRUE)
	    {        		
        	String prot = pageEvent.getParameter("protocol");
            // Only the HTTP protocol builds a proxy; any other protocol, or a type matching
            // neither value, leaves proxy null, so the bean's proxy is cleared. The protocol
            // parameter must be present when the type is Proxy.
            if (prot.equalsIgnoreCase("HTTP"))
            {
                String host  = pageEvent.getParameter("hostLov");
                String port  = pageEvent.getParameter("port");
                // Used when the port field is empty or not a valid integer, e.g. "" gives 80 and
                // "8080" gives 8080.
                int portNo = 80;
                if (Util.isValidInt(port))
                    portNo = Integer.parseInt(port);
                String dont   = pageEvent.getParameter("dont");
                String realm = pageEvent.getParameter("relm");
                String user = pageEvent.getParameter("user");            
                String pass = pageEvent.getParameter("pass");
                // Takes the password from the bean's current proxy, so this relies on the bean
                // already holding one.
                if (pass.equals(secret)) // replace secret with 'real data'
                    pass = bean.getProxy().m_proxyPassword;
                
                // Credentials go into the proxy only when both realm and user are valid; a user
                // without a realm builds a proxy with no credentials at all.
                if (Util.isValid(realm) && Util.isValid(user))
                {        
                    proxy = new HttpProxy(host, portNo, dont, realm, user, pass);
                }
                else
                {
                    proxy = new HttpProxy(host, portNo, dont);
                }
            }        		
	    }
        // fill up the bean
        bean.set(proxy);
        
        String testURL = pageEvent.getParameter("testURL");
        bean.m_testURL = testURL;                
    }
    
    /**
     * Fills the cached bean from the form and runs its proxy against the test URL; returns null on
     * success or an error page, with the response array handed on to doUIAction.
     */
    private static EventResult test(BajaContext bajaContext, Page page, PageEvent pageEvent, String[] response )
    {
        EventResult result = null;
        Connection conn = null;
        ResourceBundle rb = Util.getPatchResourceBundle(bajaContext);          
        String patternMsg = null;        
        String urlStr = null;
        String msg = null; 
        try
        {
            conn = Util.getConnection(bajaContext);                            
            ProxyBean bean = ProxyBean.getCached(bajaContext);
            doProxyEvent(pageEvent, bean);
            // test the proxy
            urlStr = bean.m_testURL;
            

            // An empty or malformed URL ends up in the MalformedURLException branch below, which
            // reports both the URL and the parser's message.
            URL url = new URL(urlStr);            
            Proxy proxy = bean.getProxy();
            if (logger.isDebugEnabled())
            {
                logger.debug("Testing the following Proxy Configuration:");
                bean.logBeanState();
                logger.debug ("TestURL to test Proxy: " + urlStr);                
            }
            
            // This result becomes the method's return value, so whatever doUIAction returns
            // decides whether callers treat the test as passed.
            result = proxy.doUIAction(bajaContext, page, url, null, null, response); 
        } catch (MalformedURLException e)
        {
            // Two bundle strings are joined; {0} receives the URL and {1} the exception text.
            patternMsg = rb.getString("HTTP_EX_MALFORMED") + " " + rb.getString("EXCEPTION_MESSAGE");
            Object[] args = {urlStr, e.getMessage()};            
            msg = MessageFormat.format(patternMsg, args);

            logger.error("Error during testing Proxy: " + msg);
            result = EcmSessionUtil.createErrorMessage(bajaContext, page, msg, null);
            return result; 
        } catch (UnknownHostException e)
        {
            // couldn't get to host
            patternMsg = rb.getString("HTTP_EX_UHOST");
            // The exception message is used as the host name for {0} in HTTP_EX_UHOST.
            String host = e.getMessage();
            Object[] args = {host};            
            msg = MessageFormat.format(patternMsg, args);

            logger.error("Error during testing Proxy: " + msg);
            result = EcmSessionUtil.createErrorMessage(bajaContext, page, msg, null);
            return result; 
        } catch (SQLException e)
        {
            // The SQL error is reported with the generic HTTP_EX_UNKNOWN text, and the exception
            // is passed on to the error page.
            logger.error("Error during testing Proxy: " + rb.getString("HTTP_EX_UNKNOWN"));
            result = EcmSessionUtil.createErrorMessage(bajaContext, page, rb.getString("HTTP_EX_UNKNOWN"), e);
            return result;
        }           
        finally
        {
            JDBCUtil.close(conn);
        }
        
        return result;        
    }
    /**
     * Sets the bean's m_showRepProxy flag to FALSE and redisplays the page; nothing is saved.
     */
    public static EventResult doHideRepProxy(BajaContext bajaContext, Page page, PageEvent pageEvent)
    {
        EventResult result = null;
        try
        {
	    ProxyBean bean = ProxyBean.getCached(bajaContext);
	    bean.m_showRepProxy = Boolean.FALSE;
	} 
	catch (Exception e)
        {
	    result = EcmSessionUtil.createErrorMessage(bajaContext, page, Util.getPatchResource(bajaContext, "EXCEPTION"), e);
            return result;
        }
        //new empty page since get cached
        result = new EventResult(page);
        
        return result; 
    }
    /**
     * Counterpart of doHideRepProxy that sets the flag to TRUE.
     */
    public static EventResult doShowRepProxy(BajaContext bajaContext, Page page, PageEvent pageEvent)
    {
        EventResult result = null;
        try
        {
	    ProxyBean bean = ProxyBean.getCached(bajaContext);
	    bean.m_showRepProxy = Boolean.TRUE;
	} 
	catch (Exception e)
        {
	    result = EcmSessionUtil.createErrorMessage(bajaContext, page, Util.getPatchResource(bajaContext, "EXCEPTION"), e);
            return result;
        }
        //new empty page since get cached
        result = new EventResult(page);
        
        return result; 
    }
    
    /**
     * Returns the shared Boolean.TRUE or Boolean.FALSE constants, which is what lets callers
     * compare the result with == Boolean.TRUE; only an exact "Direct" matches, so "direct" does
     * not.
     */
    private static Boolean isDirectConn(String conn)
    {
        if(conn.equals(VV_CONNECTION_TYPE_DIRECT))
        {
            return Boolean.TRUE;
        }
        else
        {
            return Boolean.FALSE;
        }
            
    }
    /**
     * Same contract as isDirectConn, matching only the exact string "Proxy".
     */
    private static Boolean isProxy(String conn)
    {
        if(conn.equals(VV_CONNECTION_TYPE_PROXY))
        {
            return Boolean.TRUE;
        }
        else
        {
            return Boolean.FALSE;
        }
            
    }
}
//end class
