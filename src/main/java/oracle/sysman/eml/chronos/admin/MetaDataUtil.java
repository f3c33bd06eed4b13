/*
 * Static helpers that resolve targets to ids, build and check URLs from a target's homepage
 * property, read the selected row of a single-selection table, get a request-scoped connection,
 * and ask PL/SQL functions whether a user holds a privilege. Each database method checks its
 * arguments, prepares a statement on the caller's Connection, binds and runs it, and closes the
 * statement and any result set in a finally block without closing the Connection. SQLExceptions
 * become MetaDataException. getURLBase(conn, name, type) chains getTargetId, then getURLBase(conn,
 * guid), then getURLBase(String).
 */
package oracle.sysman.eml.chronos.admin;

import java.net.URL;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.ui.beans.table.SingleSelectionBean;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.emSDK.emd.GUIDGen;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.URLUtil;

import org.apache.log4j.Category;

/**
 * Holds no instance state; every method is static and shares only the logger below.
 */
public class MetaDataUtil implements MetaDataConstants
{
    public MetaDataUtil() {
    }

    /**
     * Logger whose debug and info levels decide whether the URL and privilege methods log
     * statements, timings and results.
     */
    private static final Category m_log = Category.getInstance("console.csm.target");

  /**
   * This method returns the target id for target with given target name and target type
   * @param tgtName : name of the target , tgtType : type of the target
   * @returns : the string representing target id 
   */
  public static String getTargetId(String tgtName, String tgtType)
         throws InvalidArgumentException

  {
        // The type is checked before the name, so when both are empty the exception names the
        // target type.
        if((tgtType == null) || (tgtType.equals("")))
        {
            InvalidArgumentException ex = new InvalidArgumentException(
                "InvalidArgument: Target Type");
            throw ex;
        }

        if((tgtName == null) || tgtName.equals(""))
        {
            InvalidArgumentException ex = new InvalidArgumentException(
                "InvalidArgument: Target Name");
            throw ex;
        }

        // The id is computed locally with no database lookup, from the string type + ";" + name;
        // for example type "host" and name "h1" give the input "host;h1", so the result depends
        // only on those two strings.
        String id =GUIDGen.generateGUID(new StringBuilder().append(tgtType).append(";").append(tgtName).toString());
        return id;
  }

  /**
   * This method returns the target id for target with given target name and target type
   * @param tgtName : name of the target , tgtType : type of the target
   * @param conn : database connection 
   * @returns : the string object representing target id 
   */
  public static String getTargetId(String tgtName, String tgtType, Connection conn)
         throws InvalidArgumentException, MetaDataException
  {
    PreparedStatement pStmt = null;
    ResultSet result = null;
    // Checks run in the order type, name, connection, and each failure throws before any statement
    // is prepared.
    if((tgtType == null) || (tgtType.equals("")))
        {
    		InvalidArgumentException ex = new InvalidArgumentException(
    				"InvalidArgument: Target Type");
    		throw ex;
        }
        if((tgtName == null) || tgtName.equals(""))
        {
    		InvalidArgumentException ex = new InvalidArgumentException(
    				"InvalidArgument: Target Name");
    		throw ex;
        }
        if(conn == null)
        {
    		InvalidArgumentException ex = new InvalidArgumentException(
    				"InvalidArgument: Connection Object");
    		throw ex;
        }
    try {
      pStmt = conn.prepareStatement
      	("SELECT TARGET_GUID FROM MGMT_TARGETS "+
      	 "WHERE TARGET_NAME=?  AND TARGET_TYPE=?");
      result = null;
      pStmt.setString(1, tgtName);
      pStmt.setString(2, tgtType);
      result = pStmt.executeQuery();
      String id = null;
      // Only the first matching row is read; when no row matches, null is returned, which
      // getURLBase(conn, name, type) passes on as a null base.
      if(result.next()){
         id = result.getString(1);
	 return id;
      }
      else
      { 
  	 return null;
      }	
    } catch (SQLException e) {
      MetaDataException ex = new MetaDataException(3);
      throw ex;
    }
    finally{
	// The result set is closed before its statement; the finally block runs on the early returns
	// inside the try as well.
	JDBCUtil.close(result);
	JDBCUtil.close(pStmt);
        }
      }

    /**
     * Returns the idKey value of the row the user selected in the named table, or null when any
     * argument is null or empty or no row is selected.
     */
    public static String getSelectedItem(BajaContext context, String tableName, String idKey)
    {
        if((tableName == null) || tableName.equals(""))
        {
            return null;
        }
        if(context == null)
        {
            return null;
        }
        if((idKey == null) || idKey.equals(""))
        {
            return null;
        }
        // Reads the table's submitted selection from the current servlet request.
        ServletRequestDataSet dataSet = new ServletRequestDataSet(context.getServletRequest(), tableName);
        // An index of -1 means no row was selected.
        int selectedIndex = SingleSelectionBean.getSelectedIndex(dataSet);
        if(selectedIndex == -1)
        {
            return null;
        } else
        {
            // The value is cast to String, so the idKey column must hold a String.
            String id = (String)dataSet.getItem(selectedIndex).selectValue(null, idKey);
            return id;
        }
    }

    /**
     * Looks up the target's homepageUrl property by GUID and reduces it to protocol, host and
     * optional port; a null connection or an empty GUID returns null without a query.
     */
    public static String getURLBase(Connection conn, String targetGuid)
        throws MetaDataException
    {
        PreparedStatement getURLBaseStmt = null;
        ResultSet result = null;
        String homepageUrl = null;
        if(conn == null)
        {
            return null;
        }
        if((targetGuid == null) || targetGuid.equals(""))
        {
            return null;
        }
        try
        {
            // Only the first returned row is used; with no row, homepageUrl stays null and
            // getURLBase(String) turns that into a null result.
            getURLBaseStmt = conn.prepareStatement("SELECT PROPERTY_VALUE FROM MGMT_TARGET_PROPERTIES " +
"  WHERE PROPERTY_NAME = 'homepageUrl' " +
" AND TARGET_GUID = ?");
            getURLBaseStmt.setString(1, targetGuid);
            result = getURLBaseStmt.executeQuery();
            if(result.next())
            {
                homepageUrl = result.getString(1);
            }

        }
        catch(SQLException e)
        {
            // The stack trace is printed, then MetaDataException(3) is thrown without the original
            // message.
            e.printStackTrace();
            MetaDataException ex = new MetaDataException(3);
            throw ex;
        } finally{
		JDBCUtil.close(result);
		JDBCUtil.close(getURLBaseStmt);
	}
        // Runs after the finally block, so the statement is already closed when the URL is parsed.
        return getURLBase(homepageUrl);
    }

    public static String getURLBase(String homepageUrl)
    {
        if(homepageUrl == null)
        {
            return null;
        }
        String urlBase = null;
        URL url = null;
        try
        {
            url = URLUtil.getURL(homepageUrl);
        }
        catch(Exception ex)
        {
            return null;
        }
        if(url.getPort() == -1)
            urlBase = url.getProtocol() + "://" + url.getHost();
        else
            urlBase = url.getProtocol() + "://" + url.getHost() + ":" + url.getPort();
        return urlBase;
    }

    /**
     * Resolves the name and type to a GUID and returns that target's URL base; null or empty
     * arguments return null. An unknown target also ends in null, because getTargetId returns null
     * and getURLBase(conn, null) returns null, while SQL failures still throw MetaDataException.
     */
    public static String getURLBase(Connection conn, String targetName, String targetType)
        throws MetaDataException, InvalidArgumentException
    {
        if(conn == null)
        {
            return null;
        }
        if((targetName == null) || targetName.equals(""))
        {
            return null;
        }
        if((targetType == null) || targetType.equals(""))
        {
            return null;
        } else
        {
            // All three arguments are already checked here, so getTargetId's argument checks
            // cannot fail on this path.
            String targetId = getTargetId(targetName, targetType, conn);
            String urlBase = getURLBase(conn, targetId);
            return urlBase;
        }
    }

    /**
     * Returns true only when uriPath is a non-blank relative path and joining it to the target's
     * URL base gives a URL that URLUtil accepts; absolute paths and targets without a base give
     * false.
     */
    public static boolean validateURL(Connection conn, String targetGuid, String uriPath)
        throws MetaDataException
    {
        if(uriPath == null)
        {
            return false;
        }
        if(uriPath.trim().length() == 0)
        {
            return false;
        }
        // The prefix checks are case-sensitive, and only these two literal prefixes are rejected.
        if(uriPath.startsWith("http://") || uriPath.startsWith("https://"))
        {
            return false;
        }
        // Can throw MetaDataException when the property query fails.
        String urlBase = getURLBase(conn, targetGuid);
        if(urlBase == null)
        {
            return false;
        }
        if(m_log.isDebugEnabled())
        {
            m_log.debug("URL Base " + urlBase);
        }
        String urlStr = null;
        if(!uriPath.startsWith("/"))
            urlStr = urlBase + "/" + uriPath;
        else
            urlStr = urlBase + uriPath;
        if(m_log.isDebugEnabled())
        {
            m_log.debug("Resultant URL " + urlStr);
        }
        URL url = null;
        try
        {
            // A thrown exception is logged and leaves url null, so the method returns false rather
            // than throwing.
            url = URLUtil.getURL(urlStr);
        }
        catch(Exception ex)
        {
            m_log.error("Invalid URL" + uriPath);
        }
        if(url == null)
            return false;
        else
            return true;
    }

    /**
     * Fetches the connection service by its class name and asks it for a connection bound to the
     * current request; this method neither closes the connection nor catches failures from the
     * lookup.
     */
    public static Connection getConnection(BajaContext bajaContext)
        throws SQLException
    {
        ConnectionService connSrc = (ConnectionService)ServiceUtil.getService(bajaContext, oracle.sysman.emSDK.svc.conn.ConnectionService.class.getName());
        Connection conn = connSrc.getConnection(bajaContext.getServletRequest());
        return conn;
    }

   /**
    * This method returns an integer indicating whether the current user has 
    * permission to run the function_type on the target name and target type  specified
    * the HAS_TGT_FUNCTION_PRIV function of the EMD_BCNTXN package is used to 
    * determine the same.
    *
    * @param tgtName name of the target
    * @param tgtType type of the target
    * @param func_type type of function/metadata such as context area, url etc
    * @param conn Database connection
    */	
   public static int getHasPrivilege(String tgtName, String tgtType, int func_type, Connection conn)
        throws MetaDataException
   {
      // Passes a null buffer, so the message the function returns is only logged at debug level.
      return getHasPrivilege( tgtName, tgtType, func_type, conn, null);

    }


   /**
    * This method returns an integer indicating whether the current user has 
    * permission to run the function_type on the target name and target type  specified
    * the HAS_TGT_FUNCTION_PRIV function of the EMD_BCNTXN package is used to 
    * determine the same.
    *
    * @param tgtName name of the target
    * @param tgtType type of the target
    * @param func_type type of function/metadata such as context area, url etc
    * @param conn Database connection
    * @param buf if not null, receives the error message
    */
    public static int getHasPrivilege(String tgtName, String tgtType, int func_type, Connection conn, StringBuffer buf)
        throws MetaDataException
    {
        // Null name, type or connection returns -1 without touching the database; empty strings
        // are passed to the function unchanged.
        if((tgtName == null) || (tgtType == null))
        {
            return -1;
        }
        if(conn == null)
        {
            return -1;
        }
        CallableStatement cStmt = null;
        try
        {

              // Five placeholders, in order: function result, target name, target type, function
              // type, and an output message.
              cStmt = conn.prepareCall("BEGIN " +
"  ? := EMD_BCNTXN.HAS_TGT_FUNCTION_PRIV " +
"( ?, ?, ?, ? );" +
"END;");
            if(m_log.isInfoEnabled())
            {
                m_log.info("BEGIN " +
"  ? := EMD_BCNTXN.HAS_TGT_FUNCTION_PRIV " +
"( ?, ?, ?, ? );" +
"END;");
            }
            cStmt.clearParameters();
            int iBind = 1;
            // Position 1 is registered as JDBC type code 4, java.sql.Types.INTEGER, to receive the
            // function's return value.
            cStmt.registerOutParameter(iBind, 4);
            iBind++;
            cStmt.setString(iBind, tgtName);
            iBind++;
            cStmt.setString(iBind, tgtType);
            iBind++;
            cStmt.setInt(iBind, func_type);
            iBind++;
            // Position 5 is registered as JDBC type code 12, java.sql.Types.VARCHAR, for the
            // message output.
            cStmt.registerOutParameter(iBind, 12);
            if(m_log.isInfoEnabled())
            {
                m_log.info("Executing the query*****");
                m_log.info("==================================");
                m_log.info("PL/SQL statment HAS_TGT_PRIV_TGTNAME_TYPE:  BEGIN " +
"  ? := EMD_BCNTXN.HAS_TGT_FUNCTION_PRIV " +
"( ?, ?, ?, ? );" +
"END;");
            }
            // The start time is taken whether or not info logging is on; elapsed milliseconds are
            // divided by 1000F, so 1250 ms logs as 1.25 seconds.
            Date dateStart = new Date(System.currentTimeMillis());
            cStmt.execute();
            if(m_log.isInfoEnabled())
            {
                Date dateEnd = new Date(System.currentTimeMillis());
                float iElapsed = (float)(dateEnd.getTime() - dateStart.getTime()) / 1000F;
                m_log.info("   Elapsed Time:  " + iElapsed + " seconds");
                m_log.info("==================================");
            }
            int result = cStmt.getInt(1);
            if(m_log.isDebugEnabled())
            {
                m_log.debug("Result " + result);
            }
            // The message is read from position 5 and appended to buf when one is given; a null
            // message is appended by StringBuffer as the text "null".
            String errMsg = cStmt.getString(5);
            if (buf != null)
            {
                buf.append(errMsg);
            }
            if(m_log.isDebugEnabled())
            {
                m_log.debug("Error  " +  errMsg);
            }
            return result;
        }
        catch(SQLException e)
        {
            e.printStackTrace();
            // The SQLException's message is kept in the MetaDataException along with code 3, and
            // the exception is also logged with its stack trace.
            MetaDataException ex = new MetaDataException(e.getMessage(), 3);
            m_log.error("Exception ", e);
            throw ex;
        } finally{
		// Only the callable statement is opened here, so it is the only thing closed.
		JDBCUtil.close(cStmt);
	}
    }

   /**
    * This method returns an integer indicating whether the current user has 
    * permission to run the function_type on the target id  specified. 
    * the HAS_TGT_FUNCTION_PRIV function of the EMD_BCNTXN package is used to 
    * determine the same.
    * @param tgtId target id 
    * @param func_type type of function/metadata such as context area, url etc
    * @param conn Database connection
    */	
    public static int getHasPrivilege(String tgtId, int func_type, Connection conn)
        throws MetaDataException
    {
        // Null id or connection returns -1 without a database call.
        if(tgtId == null)
            return -1;
        if(conn == null)
        {
            return -1;
        }
        CallableStatement cStmt = null;
        try
        {

              // Four placeholders: function result, target id, function type and output message.
              cStmt = conn.prepareCall("BEGIN " +
"  ? := EMD_BCNTXN.HAS_TGT_FUNCTION_PRIV " +
"( ?, ?, ? );" +
"END;");
            if(m_log.isInfoEnabled())
            {
                m_log.info("BEGIN " +
"  ? := EMD_BCNTXN.HAS_TGT_FUNCTION_PRIV " +
"( ?, ?, ? );" +
"END;");
            }
            cStmt.clearParameters();
            int iBind = 1;
            // Same bindings as the name-and-type overload but with one fewer input: 4
            // (Types.INTEGER) for the result here and 12 (Types.VARCHAR) at position 4.
            cStmt.registerOutParameter(iBind, 4);
            iBind++;
            cStmt.setString(iBind, tgtId);
            iBind++;
            cStmt.setInt(iBind, func_type);
            iBind++;
            cStmt.registerOutParameter(iBind, 12);
            if(m_log.isInfoEnabled())
            {
                m_log.info("Executing the query*****");
                m_log.info("==================================");
                m_log.info("PL/SQL statment HAS_TGT_PRIV_TGTNAME_TYPE:  BEGIN " +
"  ? := EMD_BCNTXN.HAS_TGT_FUNCTION_PRIV " +
"( ?, ?, ?, ? );" +
"END;");
            }
            Date dateStart = new Date(System.currentTimeMillis());
            cStmt.execute();
            if(m_log.isInfoEnabled())
            {
                Date dateEnd = new Date(System.currentTimeMillis());
                float iElapsed = (float)(dateEnd.getTime() - dateStart.getTime()) / 1000F;
                m_log.info("   Elapsed Time:  " + iElapsed + " seconds");
                m_log.info("==================================");
            }
            int result = cStmt.getInt(1);
            if(m_log.isDebugEnabled())
            {
                m_log.debug("Result " + result);
            }
            // The message from position 4 is only logged at debug level; callers receive just the
            // integer result.
            String errMsg = cStmt.getString(4);
            if(m_log.isDebugEnabled())
            {
                m_log.debug("Error  " +  errMsg);
            }
            return result;
        }
        catch(SQLException e)
        {
            e.printStackTrace();
            MetaDataException ex = new MetaDataException(e.getMessage(), 3);
            m_log.error("Exception ", e);
            throw ex;
        }
	finally{

		JDBCUtil.close(cStmt);

	}

    }


   /**
    * This method returns an integer indicating whether the current user has 
    * the privilege specified. 
    * the HAS_PRIV function of the MGMT_USER package is used to 
    * determine the same.
    * @param request Http servletRequest 
    * @param tgtId target id, may be null
    * @param prev privilege name
    * @param conn Database connection
    */	
    public static int getHasUserPrivilege(HttpServletRequest request, String tgtId, String prev, Connection conn)
        throws MetaDataException
    {
        // Missing privilege, request or connection throws MetaDataException(2) instead of
        // returning a code.
        if ( prev == null || request == null || conn == null)
                throw new MetaDataException(2);

        CallableStatement cStmt = null;
        // The user comes from the request's login data; with no user name, 0 is returned without
        // calling the database.
        String userName = LoginUtil.getUserName(request);
        if (userName == null )
        {
            return 0; 
        }
        try
        {

              // Placeholders: function result, user name, privilege name and target id.
              cStmt = conn.prepareCall("BEGIN " +
"  ? := MGMT_USER.HAS_PRIV" +
"(?,?,?); END; ");
            if(m_log.isInfoEnabled())
            {
                m_log.info("BEGIN " +
"  ? := MGMT_USER.HAS_PRIV" +
"(?,?,?); END; ");
            }
            cStmt.clearParameters();
            int iBind = 1;
            cStmt.registerOutParameter(iBind, 4);
            iBind++;
            cStmt.setString(iBind, userName);
            iBind++;
            cStmt.setString(iBind, prev);
            iBind++;
             // A null target id is bound as SQL NULL of type 12, so the privilege is checked with
             // no target.
             if ( tgtId == null )
            {
                cStmt.setNull(iBind, 12);
            }
            else
            {
                cStmt.setString(iBind, tgtId);
            }
            iBind++;
            if(m_log.isInfoEnabled())
            {
                m_log.info("Executing the query*****");
                m_log.info("==================================");
                m_log.info("PL/SQL statment HAS_TGT_PRIV_TGTNAME_TYPE:  BEGIN " +
"  ? := MGMT_USER.HAS_PRIV" +
"(?,?,?); END; ");
            }
            Date dateStart = new Date(System.currentTimeMillis());
            cStmt.execute();
            if(m_log.isInfoEnabled())
            {
                Date dateEnd = new Date(System.currentTimeMillis());
                float iElapsed = (float)(dateEnd.getTime() - dateStart.getTime()) / 1000F;
                m_log.info("   Elapsed Time:  " + iElapsed + " seconds");
                m_log.info("==================================");
            }
            int result = cStmt.getInt(1);
            if(m_log.isDebugEnabled())
            {
                m_log.debug("Result " + result);
            }
            return result;
        }
        catch(SQLException e)
        {
            // The SQL message is kept with code 3; no stack trace is printed here, only the log
            // entry below.
            MetaDataException ex = new MetaDataException(e.getMessage(), 3);
            m_log.error("Exception ", e);
            throw ex;
        } finally{
		JDBCUtil.close(cStmt);
	}


    }


   /**
    * This method returns an integer indicating whether the current user has 
    * the privilege specified on the target name and target type  specified
    * the HAS_PRIV function of the MGMT_USER package is used to 
    * determine the same.
    * @param request Http servletRequest 
    * @param tgtName name of the target
    * @param tgtType type of the target
    * @param prev privilege name
    * @param conn Database connection
    */	
    public static int getHasUserPrivilege(HttpServletRequest request, String tgtName, String tgtType, String prev, Connection conn)
        throws MetaDataException
    {

        // Same preconditions and exception as the id-based overload.
        if (prev == null || request == null || conn == null)
               throw new MetaDataException(2);

        // If either name or type is null, the call falls back to the id-based overload with a null
        // id, which checks the privilege with no target and also handles a missing user name.
        if (tgtName == null ||  tgtType == null)
            return getHasUserPrivilege(request, null, prev, conn);

        CallableStatement cStmt = null;
        // A request without a user name returns 0 before any statement is prepared.
        String userName = LoginUtil.getUserName(request);
        if (userName == null )
        {
            return 0;
        }
        try
        {

              // Five placeholders: function result, user name, privilege name, target name and
              // target type.
              cStmt = conn.prepareCall("BEGIN " +
"  ? := MGMT_USER.HAS_PRIV" +
"(?,?,?,?); END; ");
            if(m_log.isInfoEnabled())
            {
                m_log.info("BEGIN " +
"  ? := MGMT_USER.HAS_PRIV" +
"(?,?,?,?); END; ");
            }
            cStmt.clearParameters();
            int iBind = 1;
            cStmt.registerOutParameter(iBind, 4);
            iBind++;
            cStmt.setString(iBind, userName);
            iBind++;
            cStmt.setString(iBind, prev);
            iBind++;
            cStmt.setString(iBind, tgtName);
            iBind++;
            cStmt.setString(iBind, tgtType);
            iBind++;
            if(m_log.isInfoEnabled())
            {
                m_log.info("Executing the query*****");
                m_log.info("==================================");
                m_log.info("PL/SQL statment HAS_TGT_PRIV_TGTNAME_TYPE:  BEGIN " +
"  ? := MGMT_USER.HAS_PRIV" +
"(?,?,?,?); END; ");
            }
            Date dateStart = new Date(System.currentTimeMillis());
            cStmt.execute();
            if(m_log.isInfoEnabled())
            {
                Date dateEnd = new Date(System.currentTimeMillis());
                float iElapsed = (float)(dateEnd.getTime() - dateStart.getTime()) / 1000F;
                m_log.info("   Elapsed Time:  " + iElapsed + " seconds");
                m_log.info("==================================");
            }
            // Only the integer result is returned; this form of the function has no message
            // output.
            int result = cStmt.getInt(1);
            if(m_log.isDebugEnabled())
            {
                m_log.debug("Result " + result);
            }
            return result;
        }
        catch(SQLException e)
        {
            MetaDataException ex = new MetaDataException(e.getMessage(), 3);
            m_log.error("Exception ", e);
            throw ex;
        } finally{
		// The callable statement is closed on both the return and the exception paths.
		JDBCUtil.close(cStmt);
	}


    }


}
