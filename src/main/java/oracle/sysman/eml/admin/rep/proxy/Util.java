/*
 * Keeps the HTTP proxy settings (URL, timeout, retry count, cache flag, dump directory) as
 * name/value rows in MGMT_PARAMETERS, and also provides repository connections, string and number
 * checks, and localized text lookups. The config getters read through getConfigValue, which
 * returns null on a missing row or a SQL error. Each getter then falls back to a default. The
 * setters check their input first and then call setConfigValue, which replaces the row in one
 * transaction.
 */
package oracle.sysman.eml.admin.rep.proxy;

import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.patch.util.PatchResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class Util {


	/**
	 * These are the parameter names used as keys in MGMT_PARAMETERS.
	 */
	private static final String CONN_URL = "HTTP_CONN_URL";
	
	static final String CONN_DEF_URL = "http://www.vendor.example";

	private static final String CONN_TIMEOUT = "HTTP_CONN_TIMEOUT";
	
	/**
	 * This is 300*1000 ms, which is 300 seconds; getConfigTimeout returns it when the stored
	 * timeout is missing or not an integer.
	 */
	public static final int CONN_DEF_TIMEOUT = 300*1000;	 // msec

	private static final String CONN_RETRY   = "HTTP_CONN_RETRY";
	
	static final int CONN_DEF_RETRY = 2;	 // times

    private static final String CONN_CACHE = "HTTP_CONN_CACHE_USE";
    
    private static final String DUMP_ARU_DIR = "DUMP_ARU_DIR";	
	
	private static Category logger = Category.getInstance("eml.admin.rep.proxy");
	
	/* SQLs	 	*/	
	private static final String SQL_SELECT = 
		"SELECT PARAMETER_VALUE " +
		"FROM   MGMT_PARAMETERS " +
		"WHERE  PARAMETER_NAME = ?";		

	private static final String SQL_DELETE = 
		"DELETE MGMT_PARAMETERS " +
		"WHERE  PARAMETER_NAME = ?";		
	
	private static final String SQL_INSERT = 
		"INSERT INTO MGMT_PARAMETERS (PARAMETER_NAME, PARAMETER_VALUE) " +
		"VALUES (?,              ?)";
	

	static Connection getConnection(BajaContext bajaContext)
		throws SQLException
	{
		return getConnection(bajaContext.getServletRequest());
	}	

	static Connection getConnection(HttpServletRequest request)
		throws SQLException
	{
		HttpSession        session = request.getSession();
		ServletContext context = session.getServletContext();

		// The connection service is looked up by class name in the servlet context. The caller
		// owns the returned connection; for example, Response.inspect closes it in its finally
		// block.
		ConnectionService srv = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());

   		Connection conn = srv.getConnection(request);
		
		return conn;
	}	
	
		public static String trim(String str)
		{    
		// A null input gives an empty string instead of null; otherwise the result is trimmed, so
		// "  a " becomes "a".
		return ((null != str) ? str.trim() : new String());
		}

		/**
		 * A string of only whitespace counts as invalid, the same as null.
		 */
		public static boolean isValid(String str)
		{    
			if ((null != str) && (str.trim().length()>0))
			{
				return true;
			} 
			else
			{
				return false;
			}
		}

		public static boolean isValidInt(String str)
		{    
			 try
			{
				if ((null != str) && (str.trim().length()>0))
				{
					// The value is parsed without trimming, so " 5" throws NumberFormatException
					// and returns false, while "5" and "-5" return true.
					Integer.parseInt(str);
					return true;
				} 
				else
				{
					return false;
				}
			}
			catch (Exception e)
			{
				return false;
			}          
		}
     
     
		public static String strValid(String str)
		{    
			// A valid string is returned as it is, untrimmed; null or blank input gives an empty
			// string.
			return ((null != str) && (str.trim().length()>0) ? str : new String());
		}


		public static int intValid(String str)
		{    
			try
			{
				// Unlike isValidInt, this trims before parsing, so " 5" gives 5. Null, blank or
				// unparseable input gives -1, which is the same result a stored "-1" would give.
				return ( (null != str) && (str.trim().length()>0) ? Integer.parseInt(str.trim()) : -1);
			}
			catch (Exception e)
			{
				return -1;
			}
		}
		
        public static boolean isValidURL(String urlStr){
            try
            {
                // This checks only the URL syntax through the URL constructor; no connection is
                // opened.
                new URL(urlStr);

                return true;
            }
            catch (Exception e)
            {
                /*
                 * Invalid URL
                 */
            }  
            
            return false;
        }        

	/****************************  CONFIG GET  ********************************/
	
	/*
	 * Get configured data
	 */
	private static String getConfigValue(Connection conn, String parameterName)
	{
		String log = "parameterName:" + parameterName;
		logger.debug(log);
		
		PreparedStatement stmt = null;
		ResultSet         rs   = null;

		// The value stays null when no row matches or when the query throws. In both cases the
		// getters below use their defaults.
		String value = null;
		
		try
		{
			stmt = conn.prepareStatement(SQL_SELECT);

			stmt.setString(1, parameterName);

			rs = stmt.executeQuery();

			if (rs.next())
			{
				// Only the first matching row is read.
				value =  rs.getString(1);
			}
		}
		catch (SQLException e)
		{
			logger.error(log, e);
			/*
			 * Silently ignore the error
			 */            
		} 
		finally
		{
			JDBCUtil.close(stmt,rs);            
		}
		
		return value;
	}		
	
	public static String getConfigURL(Connection conn)
	{
		String url = getConfigValue(conn, CONN_URL);
		
		// A missing or blank stored value gives the built-in default URL.
		return ((isValid(url)) ? url : CONN_DEF_URL);		
	}

	public static String getDumpARUDir(Connection conn)
    {
        String dir = getConfigValue(conn, DUMP_ARU_DIR);
		
        if ( ! isValid(dir) )
        {
            return null;
        }
        
        // A stored "0" means no dump directory and gives the same result as an unset value.
        if ( dir.equals("0") )
        {
                return null;
        }
        
        return dir;
    }
	
	public static int getConfigTimeout(Connection conn)
	{
		String timeout = getConfigValue(conn, CONN_TIMEOUT);
		
		// Examples: a stored "60000" gives 60000; " 60000" fails isValidInt because of the space
		// and gives 300000; "-5" passes and is returned as -5.
		return ( (isValidInt(timeout)) ? Integer.parseInt(timeout) : CONN_DEF_TIMEOUT);		
	}	
	
	public static int getConfigRetryCount(Connection conn)
	{
		String retry = getConfigValue(conn, CONN_RETRY);
		
		return ( (isValidInt(retry)) ? Integer.parseInt(retry) : CONN_DEF_RETRY);		
	}	

    public static String getConfigCacheUsage(Connection conn)
	{
		String cache = getConfigValue(conn, CONN_CACHE);
		
		// The default is the string "1" when the value is unset or blank.
		return ( isValid(cache) ? cache : "1");
	}
    
    

	/*************************  CONFIG SET  ********************************/	
	
	/*
	 * Register parameter value    
	 */
	private static void setConfigValue(Connection conn, String parameterName, String parameterValue)
	{
		String log = "parameterName:" + parameterName + "," + "parameterValue:" + parameterValue;
		logger.debug(log);    
		
		PreparedStatement stmtD   = null;
		PreparedStatement stmtI   = null;

		try
		{
			// The delete and the insert commit together. If either throws, both are rolled back
			// and the error is only logged, so the caller gets no sign that the write failed.
			conn.setAutoCommit(false);

			/*
			 * Delete
			 */
			stmtD = conn.prepareStatement(SQL_DELETE);

			stmtD.setString(1, parameterName);

			// Removing any existing row first makes the insert replace the value, so
			// getConfigValue, which reads only the first row, sees the new value.
			stmtD.executeUpdate();
			
			/*
			 * Insert
			 */
			stmtI = conn.prepareStatement(SQL_INSERT);

			stmtI.setString(1, parameterName);
			stmtI.setString(2, parameterValue);

			stmtI.executeUpdate();
			
			conn.commit();
		}
		catch (SQLException e)
		{
			logger.error(log, e);
			try
			{
				conn.rollback();
			}
			catch (SQLException re)
			{
				logger.error(log, re);
			}
			/*
			 * Silently ignore the error
			 */            
		} 
		finally
		{
			JDBCUtil.close(stmtD);
			JDBCUtil.close(stmtI);			
		}		
	}		
	
	static void setConfigURL(Connection conn, String value)
	{
		try
		{
			// Only values the URL constructor accepts are stored; a malformed value is dropped
			// without any error.
			new URL(value);
			
			setConfigValue(conn, CONN_URL, value);
		}
		catch (Exception e)
		{
		}		
	}

	static void setConfigDumpARUDir(Connection conn, String dir)
    {
		// A blank or null directory is ignored. To clear the setting, store "0", which
		// getDumpARUDir reads back as null.
		if ( isValid(dir) )
		{
			setConfigValue(conn, DUMP_ARU_DIR, dir);
		}
    }

	static void setConfigTimeout(Connection conn, int value)
	{
		// Negative values are ignored and zero is stored; the same check applies to the retry
		// count.
		if (value>=0)
		{        
			setConfigValue(conn, CONN_TIMEOUT, Integer.toString(value));
		}
	}	

	static void setConfigRetryCount(Connection conn, int value)
	{
		if (value>=0)
		{        
			setConfigValue(conn, CONN_RETRY, Integer.toString(value));
		}
	}	

	static void setConfigCacheUsage(Connection conn, String value)
	{
		// The value is stored without checks; a blank value is read back as the default "1".
		setConfigValue(conn, CONN_CACHE, value);		
	}    
    	
	/***********************************************************************/
	/*
         * LOCALIZATION support
         */
	static ResourceBundle getPatchResourceBundle(BajaContext bajaContext)
	{
		HttpServletRequest request = bajaContext.getServletRequest();

		return getPatchResourceBundle(request);
	}         
	
	static ResourceBundle getPatchResourceBundle(HttpServletRequest request)
	{
		// The bundle's locale is chosen by NLSUtil from the given request.
		return NLSUtil.getBundle(PatchResourceBundle.class.getName(), request);
	}    	 
	
	static String getPatchResource(BajaContext bajaContext, String key)
	{
		HttpServletRequest request = bajaContext.getServletRequest();		
		
		// ResourceBundle.getString throws MissingResourceException if the key is not in the
		// bundle.
		return NLSUtil.getBundle(PatchResourceBundle.class.getName(), request).getString(key);        
	}         
	
	static String getPatchResource(HttpServletRequest request, String key)
	{
		return NLSUtil.getBundle(PatchResourceBundle.class.getName(), request).getString(key);        
	}
	
}
