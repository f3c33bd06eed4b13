/*
 * Checks an agent's handshake request and keeps the per-agent data that check needs. handshake
 * reads request parameters and headers in a fixed order (install type, three version values, agent
 * URL, key, maximum compatible version, time zone) and stops at the first failure: it adds a
 * status header, calls processFailure to log and drain the body, and returns false. Agent keys,
 * versions and time zone regions are cached per agent URL on the one object built by instance. A
 * cache miss goes to the repository through getConnectionService, or to an encrypted file in
 * embedded console mode. Repository-wide values are fetched once into static fields, each guarded
 * by its own lock object.
 */
package oracle.sysman.emdrep.receiver;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Types;
import java.util.HashMap;
import java.util.Properties;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.emd.comm.HandshakeHost;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.VersionUtil;
import oracle.sysman.util.crypt.Verifier;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.StringUtil;
import oracle.sysman.util.jdk.URLUtil;

import org.apache.log4j.Category;

/**
 * The only constructor is private, so callers get the shared object through instance, and instance
 * must run before getConnectionService can find its servlet context.
 */
final public class OMSHandshake implements HandshakeHost {

	private static final Category s_log = 
		Category.getInstance("eml.OMSHandshake");

	/**
	 * Maps agent URL to the version recorded by the last successful handshake; every access
	 * synchronizes on the map itself.
	 */
	private HashMap m_agentVersions = null;
	/**
	 * Maps agent URL to its key as loaded from the repository or file, or as copied from the
	 * agent's previous URL; resolveKeyMismatch can store a null value here.
	 */
	private HashMap m_agentKeys = null;
	/**
	 * Maps agent URL to its repository time zone region; getAgentTzrgn never stores null here, so
	 * a missing region is looked up again on every call.
	 */
	private HashMap m_agentTzrgns = null;
	private String m_omsVer = null;
	/**
	 * Static so the static getConnectionService can use it; it stays null until the constructor
	 * has run once.
	 */
	private static ServletContext m_svltCtxt = null;
	private static OMSHandshake m_omsHandshake = null;
	private static final String MAX_AGENT_VER_COMPAT_PROPNAME = "max_agent_ver_compatible";
	/**
	 * Holds the cached parameter value; it can legitimately be null when the parameter is absent,
	 * which is why a separate fetched flag is kept.
	 */
	private static String m_max_agent_ver_compat = null;
	/**
	 * Set only after the value is stored, so a reader that sees true also finds the value already
	 * assigned.
	 */
	private static boolean m_max_agent_ver_fetched = false;
	private static Object m_max_agent_ver_lock = new Object();
	private static Object m_repo_id_lock = new Object();
	private static String m_repo_characterset = null;
	private static boolean m_repo_characterset_fetched = false;
	private static Object m_repo_characterset_lock = new Object();
	private static HashMap m_repo_timezones = null;
	private static boolean m_repo_timezones_fetched = false;
	private static Object m_repo_timezones_lock = new Object();
	/**
	 * Remains null when EM_REPOSITORY_ID is absent, and in that case getRepositoryID queries again
	 * on each call.
	 */
	private static String m_repo_id = null;
  public static final String REP_ID_HEADER = "X-ORCL-EMID";

  /**
   * One bind variable, the parameter name; getParameterFromDB reads only the first row.
   */
  private static final String GET_PARAMETER_VALUE_SQL
  = "SELECT parameter_value FROM MGMT_PARAMETERS "+
    " WHERE parameter_name = ?";
  /**
   * Binds the target type and then the agent URL, in that order.
   */
  private static final String GET_AGENT_TZRGN_SQL
	= "SELECT timezone_region from mgmt_targets "+ 
    " WHERE target_type = ? "+
    "   AND emd_url = ?";
  /**
   * Read from the "server" subdirectory of the configuration directory by getAgentKeyFromFile.
   */
  private static final String CONN_PROPS_FILENAME
  = "repoconn.ora";
  /**
   * Property whose value is the ASCII-encoded encrypted key inside CONN_PROPS_FILENAME.
   */
  private static final String AGENT_KEY_PROP
  = "commKey";

  /****************************************************************

      Constructor.

   ****************************************************************/
  private OMSHandshake(String omsVer, ServletContext sContext)
  {
    m_omsVer = omsVer;
    m_agentKeys = new HashMap();
    m_agentVersions = new HashMap();
    m_agentTzrgns = new HashMap();
    // This overwrites the static context, but instance builds only one object, so it is set once.
    m_svltCtxt = sContext;
  }

  /****************************************************************

      Returns an in-memory instance of OMSHandshake.

   ****************************************************************/
  public synchronized static OMSHandshake instance(ServletContext sContext)
  {
    // The method is synchronized on the class, so concurrent first calls build just one object; a
    // context passed on any later call is ignored.
    if (m_omsHandshake == null)
    {
      String omsVer = VersionUtil.getVersion("oracle.sysman.eml.app");
      m_omsHandshake = new OMSHandshake(omsVer, sContext);
    }
    return m_omsHandshake;
  }

  /****************************************************************

      Returns a connection service instance.

   ****************************************************************/
  public static ConnectionService getConnectionService()
  {
    // Looks the service up by class name in the context saved when the single instance was built.
    return (ConnectionService) 
      ServiceUtil.getService(m_svltCtxt, 
                              ConnectionService.class.getName());
  }

  public String getClientVersion()
  {
    return m_omsVer;
  }

  public String getRepositoryID()
  {
    // Fast path without the lock once an ID has been found.
    if( m_repo_id != null ) {
      return m_repo_id;
    }

    synchronized ( m_repo_id_lock )
    {
      // Each caller that saw null queries again under the lock, so several threads may each run
      // the query once.
      m_repo_id = getParameterFromDB("EM_REPOSITORY_ID");
    }
    return m_repo_id;
  }

  /****************************************************************

       Returns the version of the server.

       @param emdUrl URL of the oms agent.
       @return The version number of the remote server - the OMS
               version if none is known for the agent.
   ****************************************************************/
  public String getServerVersion(String emdUrl)
  {
    String agentVersion = null;
    // A null URL skips the map and falls through to this server's own version.
    if (emdUrl != null) {
      synchronized(m_agentVersions)
      {
        agentVersion = (String) m_agentVersions.get(emdUrl);
      }
    }
    // An agent with no recorded version is treated as running the same version as this server.
    if (agentVersion == null)
      agentVersion = m_omsVer;
    return agentVersion;
  }

  /****************************************************************

       Sets the version for the agent.

      @param emdUrl URL of the agent whose version is being set.
      @param version Version to set to.
      @return none

    ****************************************************************/
  public void setServerVersion(String emdUrl, String version)
  {
    // Null URLs and null versions are ignored, so an entry is never cleared through this method.
    if ( emdUrl != null && version != null )
    {
      synchronized(m_agentVersions)
      {
        m_agentVersions.put(emdUrl, version);
      }
    }
  }

  /****************************************************************

       Returns the key for the server.

      @param emdUrl URL for the remote server.
      @return The key - typically an encrypted password.
    ****************************************************************/
  public String getServerKey(String emdUrl)
  {
    String agentKey = null;
    synchronized(m_agentKeys)
    {
      agentKey = (String)m_agentKeys.get(emdUrl);
    }
    if (agentKey == null)
    {
      // Both a cache miss and a cached null reach resolveKeyMismatch, which reloads the key from
      // its source and caches the result.
      agentKey = resolveKeyMismatch(emdUrl);
    }
    return agentKey;
  }

  /****************************************************************

       Sets the encrypted password for a given agent.

       @param emdUrl Agent being registered.
       @param agentKey The agent key being set.
       @return none

   ****************************************************************/
  private void setAgentKey(String emdUrl, String agentKey)
  {
    if( s_log.isInfoEnabled() )
      s_log.info("entry setAgentKey");
    synchronized(m_agentKeys)
    {
      // The repository is written only when the key differs from the cached one; agentKey must not
      // be null because equals is called on it.
      if( !agentKey.equals(m_agentKeys.get(emdUrl)) )
      {
        // The repository is written before the cache, so if the call throws, the cache keeps the
        // old key.
        setAgentKeyInDB( emdUrl, agentKey);
        m_agentKeys.put(emdUrl, agentKey);
      }
    }

    if( s_log.isInfoEnabled() )
      s_log.info("exit setAgentKey");

  }


  /****************************************************************

       Sets the encrypted password for a given agent in DB.

   ****************************************************************/
  private void setAgentKeyInDB(String regURL, String agentKey)
  {
      Connection conn = null;
      CallableStatement cs = null;
      URL url = null;
      String host;
      int port;
      if( s_log.isInfoEnabled() )
      {
        s_log.info("entry setAgentKeyInDB");
      }

      try
      {
        // The key is stored by host and port; java.net.URL.getPort returns -1 when the URL has no
        // explicit port.
        url = URLUtil.getURL(regURL);
        host =  url.getHost();
        port = url.getPort();
        conn = getConnectionService().getPrivateConnection();
        // The block commits inside the same call, so the key is stored as soon as execute returns.
        cs = conn.prepareCall(
          "BEGIN EM_SEC.SET_AGENT_KEY(?, ?, ?); COMMIT; END;");
        cs.setString(1, host);
        cs.setInt(2, port);
        cs.setString(3, agentKey);
        cs.execute();
      } catch(Exception e)
      {
        // Checked URL and SQL errors become unchecked, and handshake's catch turns them into
        // INTERNAL_ERROR.
        throw new RuntimeException(e);
      }
      finally
      {
        // The connection and statement are closed on both the success path and the failure path.
        JDBCUtil.close(conn, cs);
        if( s_log.isInfoEnabled() )
        {
          s_log.info("exit setAgentKeyInDB");
        }
      }

  }


  /****************************************************************

       Gets the encrypted password for a given agent from DB.

   ****************************************************************/
  private String getAgentKeyFromDB(String regURL)
  {
      String agentKey = null;
      Connection conn = null;
      CallableStatement cs = null;
      URL url = null;
      String host;
      int port;
      if( s_log.isDebugEnabled() )
      {
        s_log.debug("entry getAgentKeyFromDB");
      }

      try
      {
        url = URLUtil.getURL(regURL);
        host =  url.getHost();
        port = url.getPort();
        conn = getConnectionService().getPrivateConnection();
        cs = conn.prepareCall(
          "BEGIN EM_SEC.GET_AGENT_KEY(?, ?, ?); END;");
        cs.setString(1, host);
        cs.setInt(2, port);
        // Output parameter 3 receives the key; an SQL NULL comes back as a null String.
        cs.registerOutParameter(3, Types.VARCHAR);
        cs.execute();
        agentKey = cs.getString(3);
      } catch(Exception e)
      {
        throw new RuntimeException(e);
      }
      finally
      {
        JDBCUtil.close(conn, cs);
        if( s_log.isDebugEnabled() )
        {
          s_log.debug("exit getAgentKeyFromDB");
        }
      }
      return agentKey;
  }

  public void removeAgentKeyFromCache(String emdUrl)
  {
    synchronized(m_agentKeys)
    {
      // After removal, the next getServerKey call reloads the key through resolveKeyMismatch.
      m_agentKeys.remove(emdUrl);
    }
  }

  public String resolveKeyMismatch(String emdUrl)
  {
    String agentKey = null;
    // Only in embedded console mode, and only for the URL equal (ignoring case) to the configured
    // EMD_URL, is the key read from the file; every other case reads the repository.
    if( EMServletUtil.isEmbeddedDBConsoleMode(m_svltCtxt) &&
       emdUrl.equalsIgnoreCase(getRepositoryAgentURL()) )
      agentKey = getAgentKeyFromFile(emdUrl);
    else
      agentKey =  getAgentKeyFromDB(emdUrl);
    synchronized(m_agentKeys)
    {
      // The result is cached even when it is null, replacing any earlier entry for the URL.
      m_agentKeys.put(emdUrl, agentKey);
    }
    return agentKey;
  }

  
  public String getRepositoryAgentURL()
  {
    ConfigManager cm = ConfigManager.getInstance(m_svltCtxt);
    return cm.getProperty("EMD_URL");    
  }


  /****************************************************************

       Gets the encrypted password for a given agent from File.

   ****************************************************************/
  private String getAgentKeyFromFile(String emdUrl)
  {
    String agentKey = null;
    String walletDir = null;
    String keyFile = null;
    File walletDirFile = null;
    File connPropsFile = null;
    FileInputStream fis = null;
    BufferedInputStream bis = null;
                                                                                
    if( s_log.isDebugEnabled() )
      s_log.debug("Getting Agent Key from File...");
                            
    ConfigManager cm = ConfigManager.getInstance(m_svltCtxt);
    // The name is formed by plain concatenation, so the configuration directory string must
    // already end with a separator.
    walletDir = cm.getConfigDirectory() + "server";
    walletDirFile = new File(walletDir);

    // A missing directory or file is reported with its own message before any reading starts.
    if( !walletDirFile.exists() )
      throw new RuntimeException("Directory " + walletDir 
                                        + " does not exist.");
                                                                                
    connPropsFile = new File(walletDirFile, CONN_PROPS_FILENAME);
    if( !connPropsFile.exists() )
      throw new RuntimeException("File " + CONN_PROPS_FILENAME 
                                   + " does not exist.");
                                                                                
    try
    {
      fis = new FileInputStream(connPropsFile);
      bis = new BufferedInputStream(fis);
      Properties props = new Properties();
      // The file is parsed as Java properties, so the key line has the form commKey=value.
      props.load(fis);
      String encAgentKey = (String) props.get(AGENT_KEY_PROP);
      if( encAgentKey == null )
        throw new RuntimeException("Agent Key does not exist in " 
                                        + CONN_PROPS_FILENAME);
      // The ASCII string is turned into bytes, and Verifier.decypherBytes turns those bytes into
      // the plain key.
      byte[] encBytes = StringUtil.asciiStringToByteArray(encAgentKey);
      agentKey = Verifier.decypherBytes(encBytes);
    }
    catch(Throwable ex)
    {
       // Every Throwable here is rewrapped, including the missing-key RuntimeException above; only
       // its toString text is kept in the new message.
       throw new RuntimeException("Unable to decypher agent key" + 
                                          ex.toString());
    }
    finally
    {
      // Errors while closing are ignored so they cannot hide the result or the exception from the
      // try block.
      try 
      { 
        if (bis != null) bis.close(); 
        if (fis != null) fis.close(); 
      } 
      catch(Exception e) {}
    }
                                                                                
    if( s_log.isDebugEnabled() )
      s_log.debug("getAgentKeyFromFile : exit ");
    return agentKey;
  }

  /****************************************************************

       Returns the timezone region of the agent.

      @param emdUrl URL of the agent whose timezone region is looked up.
      @param useCache false to drop the cached value first.
      @return timezone region for the agent
    ****************************************************************/
  private String getAgentTzrgn(String emdUrl, boolean useCache)
  {
    String agentTzrgn = null;
    synchronized(m_agentTzrgns)
    {
      // With useCache false, the entry is dropped first, so the value is read from the repository
      // again.
      if( !useCache )
      {
        m_agentTzrgns.remove(emdUrl);
      }
      agentTzrgn = (String)m_agentTzrgns.get(emdUrl);
    }
    if (agentTzrgn == null)
    {
      // Embedded console mode never queries the repository, so a null cache entry gives null here.
      if( EMServletUtil.isEmbeddedDBConsoleMode(m_svltCtxt) )
        agentTzrgn = null;
      else
        agentTzrgn = getAgentTzrgnFromDB(emdUrl);
    }
    // A null region is not cached, so the next call tries the lookup again.
    if( agentTzrgn != null )
    synchronized(m_agentTzrgns)
    {
      m_agentTzrgns.put(emdUrl, agentTzrgn);
    }
    return agentTzrgn;
  }

  private String getAgentTzrgnFromDB(String emdUrl)
  {
    String agentTzrgn = null;
    Connection conn = null;
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    String agentTargetType = "oracle_emd";

    if( s_log.isInfoEnabled() )
      s_log.info("entry");
    try
    {
      conn = getConnectionService().getPrivateConnection();
      pStmt = conn.prepareStatement(GET_AGENT_TZRGN_SQL);
      pStmt.clearParameters();
      pStmt.setString(1, agentTargetType);
      pStmt.setString(2, emdUrl);
      rs = pStmt.executeQuery();
      // Only the first row is used; when no row matches, the result is null.
      if (rs.next())
      {
        agentTzrgn = rs.getString(1);
      }
    }
    catch (Exception e)
    {
      throw new RuntimeException(e);
    }
    finally
    {
      JDBCUtil.close(conn, pStmt, rs);
      if( s_log.isInfoEnabled() )
        s_log.info("Got agent tzrgn for agent url " + emdUrl + " (fetched from DB) is " + agentTzrgn);
    }
    return agentTzrgn;
  }


  private String getMaxAgentCompatVer()
  {
    // Double-checked: the first test skips the lock once the value is loaded, and the second test
    // under the lock makes sure only one thread queries.
    if( !m_max_agent_ver_fetched )
    {
      synchronized(m_max_agent_ver_lock)
      {
        if( !m_max_agent_ver_fetched )
        {
          m_max_agent_ver_compat = getParameterFromDB(MAX_AGENT_VER_COMPAT_PROPNAME);
          m_max_agent_ver_fetched = true;
        }
      }
    }
    return m_max_agent_ver_compat;
  }


  /**
   * Returns the parameter_value of the first matching row, or null when no row matches; any error
   * is rethrown unchecked.
   */
  private String getParameterFromDB( String paramName )
  {
    Connection conn = null;	
    PreparedStatement stmt = null;	
    ResultSet rs = null;	
    String paramValue = null;

    try
    {
      conn = getConnectionService().getPrivateConnection();
      stmt = conn.prepareStatement(GET_PARAMETER_VALUE_SQL);
      stmt.clearParameters();
      stmt.setString(1,paramName);
      rs = stmt.executeQuery();
      if (rs.next())
      {
        paramValue = rs.getString(1);
      }
    }
    catch (Exception e)
    {
      throw new RuntimeException(e);
    }
    finally
    {
      JDBCUtil.close(conn, stmt, rs);
      if( s_log.isInfoEnabled() )
        s_log.info("Parameter Name " + paramName + " (fetched from DB) is " + paramValue);
    }
    return paramValue;

  }

  // Accepts offsets of the form [+|-]HH:MM with HH < 14 and MM < 60.
  private boolean isValidOffsetBasedTZ(String tzStr)
  {
    // Example: "+05:30" splits into "+05" and "30", the sign is removed to give "05", 5 < 14 and
    // 30 < 60, so the result is true.
    int idx = tzStr.indexOf(':');
    String hrsStr;
    String minStr;
    if(idx == -1)
      return false;
    hrsStr = tzStr.substring(0, idx);
    minStr = tzStr.substring(idx + 1);

    // One leading sign is allowed; without a sign, "5:30" fails the two-digit check that follows.
    if(hrsStr.length() > 0 && 
            (hrsStr.charAt(0) == '+' || hrsStr.charAt(0) == '-'))
      hrsStr = hrsStr.substring(1, hrsStr.length());

    // Exactly two hour characters are required, so "005:30" is rejected.
    if(hrsStr.length() != 2)
      return false;
    try
    {
      int hrsInt = Integer.parseInt(hrsStr);
      // The empty branch lets the check go on to the minutes; "14:00" is rejected because 14 is
      // not below 14.
      if(hrsInt < 14)
        ;
      else
        return false;
    } catch(NumberFormatException nfe)
    {
      return false;
    }

    // The minutes must also be exactly two characters, so "05:3" is rejected.
    if( minStr.length() != 2)
      return false;

    try
    {
      int minInt = Integer.parseInt(minStr);
      if(minInt < 60)
        return true;
      else
        return false;
    } catch(NumberFormatException nfe)
    {
      return false;
    }
  }

  /**
   * Zone names the repository knows are checked first; the offset syntax is tried only when the
   * name is not found.
   */
  private boolean validateAgentTZ(String agentTZ)
  {
    boolean isValidTZ = false;
    isValidTZ = getRepoTimeZones().containsKey(agentTZ);
    if( !isValidTZ )
      isValidTZ = isValidOffsetBasedTZ(agentTZ);
    return isValidTZ ;
  }
  /**
   * Loaded once per class with the same double-checked pattern used for the max agent version.
   */
  private HashMap getRepoTimeZones()
  {
    if( !m_repo_timezones_fetched )
    {
      synchronized(m_repo_timezones_lock)
      {
        if( !m_repo_timezones_fetched )
        {
          m_repo_timezones = getRepoTimeZonesFromDB();
          m_repo_timezones_fetched = true;
        }
      }
    }
    return m_repo_timezones;
  }

  /**
   * Builds a HashMap used as a set: every key maps to null, and callers use only containsKey.
   */
  private HashMap getRepoTimeZonesFromDB()
  {
    Connection conn = null;	
    Statement stmt = null;	
    ResultSet rs = null;	
    String getParamVal
      = "SELECT DISTINCT tzname FROM V$TIMEZONE_NAMES";
    HashMap repoTimeZones = new HashMap();
    String timeZone = null;

    try
    {
      conn = getConnectionService().getPrivateConnection();
      stmt = conn.createStatement();
      rs = stmt.executeQuery(getParamVal);
      while (rs.next())
      {
        timeZone = rs.getString(1);
        repoTimeZones.put(timeZone, null);
      }
    }
    catch (Exception e)
    {
      throw new RuntimeException(e);
    }
    finally
    {
      JDBCUtil.close(conn, stmt, rs);
      if( s_log.isInfoEnabled() )
        s_log.info("Timezones were fetched from DB");
    }
    return repoTimeZones;
  }


  /**
   * Fetched once with the same double-checked pattern; a null result is cached as well.
   */
  private String getRepoCharacterSet()
  {
    if( !m_repo_characterset_fetched )
    {
      synchronized(m_repo_characterset_lock)
      {
        if( !m_repo_characterset_fetched )
        {
          m_repo_characterset = getRepoCharacterSetFromDB();
          m_repo_characterset_fetched = true;
        }
      }
    }
                                                                                
    return m_repo_characterset;
  }

  private String getRepoCharacterSetFromDB()
  {
    Connection conn = null;	
    Statement stmt = null;	
    ResultSet rs = null;	
    String getParamVal = 
      "SELECT value FROM V$NLS_PARAMETERS "+
      " WHERE parameter = 'NLS_CHARACTERSET'";
    String repoCharacterSet = null;

    try
    {
      conn = getConnectionService().getPrivateConnection();
      stmt = conn.createStatement();
      rs = stmt.executeQuery(getParamVal);
      // Only the first row is read; the filter on NLS_CHARACTERSET leaves at most one row.
      if (rs.next())
      {
        repoCharacterSet = rs.getString(1);
      }
    }
    catch (Exception e)
    {
      throw new RuntimeException(e);
    }
    finally
    {
      JDBCUtil.close(conn, stmt, rs);
      if( s_log.isInfoEnabled() )
        s_log.info("NLS_CHARACTERSET (fetched from DB) = "+repoCharacterSet);
    }
    return repoCharacterSet;
  }

  private void processFailure(HttpServletRequest request,
    String errorMesg )
  {
    processFailure(request, errorMesg, null );
  }
  private void processFailure(HttpServletRequest request,
    String errorMesg, Exception ex )
  {
    StringBuffer mesg = new StringBuffer("OMSHandshake failed.");
    StringBuffer cause = new StringBuffer();
    // The agent URL header is repeated in the log message whenever it is present, which makes
    // failures traceable to an agent.
    String agentUrl = request.getHeader("X-ORCL-EMUR");
    if ( agentUrl != null )
    {
      mesg.append("(AGENT URL = ").append(agentUrl).append(")");
    }
    mesg.append("(ERROR = ").append(errorMesg).append(")");
    if (ex != null)
      cause.append("(CAUSE =").append(ex.getMessage()).append(")");
    // The error log carries only the exception message, while the debug log passes the exception
    // itself so it can be printed in full.
    s_log.error( mesg.toString()+cause );
    s_log.debug( mesg.toString(), ex);
    // Drain the request body
    byte buff[] = new byte[1024];
    InputStream in = null;
    try {
      in = request.getInputStream();
      // read returns -1 at end of stream, which ends the loop; the bytes read are thrown away.
      while (in.read(buff) > 0)
        ;
    } catch (java.io.IOException e) {
      s_log.debug(e, e);
    }
    finally
    {
      if (in != null)
        try { in.close(); } catch(Exception ex1) {}
    }
  }

  public boolean handshake(HttpServletRequest  request,
                           HttpServletResponse response)
       throws IOException
  {
    // The default form trusts the cached key first and reloads it only on a mismatch.
    return handshake(request,response,true);
  }

  public boolean handshake(HttpServletRequest  request,
                           HttpServletResponse response,
                           boolean useCachedAgentKey)
       throws IOException
  {
    String agentVer = null;
    String omsVerSentByAgent = null;
    String operVer = null;
    String agentUrl = null;
    String agentKey = null;
    String omsAgentKey = null;
    String lastAgentUrl = null;
    String omsLastAgentKey = null;
    String maxCompatAgentVer = null;
    String agentTZ = null;
    String repAgentTzrgn = null;
    String installType = null;
    ConfigManager cm = ConfigManager.getInstance(m_svltCtxt);


    try
    {      
      // The install type is checked only when it is present; a request without it passes this
      // step.
      installType = request.getParameter("INSTALL_TYPE");
      // Enterprise mode accepts only "agent" and embedded console mode only "dbconsole", ignoring
      // case; any other mode skips this check.
      if( EMServletUtil.isEnterpriseMode(m_svltCtxt) )
      { 
        if ( installType != null && 
            !installType.equalsIgnoreCase("agent") )
        { 
          response.addHeader("X-ORCL-EMRS", "SHUTDOWN "+
                  "UNSUPPORTED_INSTALL_TYPE");
          processFailure(request, "UNSUPPORTED_INSTALL_TYPE" );
          return false;
        }
      }
      else if( EMServletUtil.isEmbeddedDBConsoleMode(m_svltCtxt) )
      {
       if ( installType != null && 
            !installType.equalsIgnoreCase("dbconsole") )
        { 
          response.addHeader("X-ORCL-EMRS", "SHUTDOWN "+
                  "UNSUPPORTED_INSTALL_TYPE");
          processFailure(request, "UNSUPPORTED_INSTALL_TYPE" );
          return false;
        }
      }

      // The three version parameters are required in this order, and only the first missing one is
      // reported.
      agentVer = request.getParameter("X-ORCL-EMCV");

      if (agentVer == null)
      {
        response.addHeader("X-ORCL-EMRS", "X-ORCL-EMCV MISSING");
        processFailure(request, "X-ORCL-EMCV MISSING");
        return false;
      }

      omsVerSentByAgent
        = request.getParameter("X-ORCL-EMSV");

      if (omsVerSentByAgent == null)
      {
        response.addHeader("X-ORCL-EMRS", "X-ORCL-EMSV MISSING");
        processFailure(request, "X-ORCL-EMSV MISSING");
        return false;
      }

      operVer
        = request.getParameter("X-ORCL-EMOV");

      if (operVer == null)
      {
        response.addHeader("X-ORCL-EMRS", "X-ORCL-EMOV MISSING");
        processFailure(request, "X-ORCL-EMOV MISSING");
        return false;
      }

      // Added once all three versions are present, so every later failure response also carries
      // this server's version.
      response.addHeader("X-ORCL-EMSV", m_omsVer);

      // The agent URL comes from a header, not from the request parameters.
      agentUrl = request.getHeader("X-ORCL-EMUR");


      if (agentUrl == null)
      {
        response.addHeader("X-ORCL-EMRS", "X-ORCL-EMUR MISSING");
        processFailure(request, "X-ORCL-EMUR MISSING");
        return false;
      }

      // Rejects an X-ORCL-EMOV value that compares above this server's version.
      if (operVer != null
          && VersionUtil.compareVersions(operVer, m_omsVer) > 0)
      {
        response.addHeader("X-ORCL-EMRS", 
                "UNSUPPORTED_VERSION");
        processFailure(request, "UNSUPPORTED_VERSION");
        return false;
      }

      // Example: if X-ORCL-EMSV compares below m_omsVer while X-ORCL-EMCV compares above it, the
      // agent gets VERSION_UPDATE instead of being accepted.
      if(    omsVerSentByAgent != null
          && agentVer != null
          && VersionUtil.compareVersions(omsVerSentByAgent, m_omsVer) < 0
          && VersionUtil.compareVersions(agentVer, m_omsVer) > 0)
      {
        response.addHeader("X-ORCL-EMRS", 
               "VERSION_UPDATE");
        processFailure(request, "VERSION_UPDATE");
        return false;
      }

      // Keys are checked only for URLs starting with "https" or when the configuration reports
      // secure lock; other agents skip straight to the version limit.
      if (agentUrl.startsWith("https") ||
          cm.isOMSSecureLocked())
      {
        agentKey = request.getHeader("X-ORCL-EMAK");

        if (agentKey == null)
        {
          response.addHeader("X-ORCL-EMRS", "X-ORCL-EMAK MISSING");
          processFailure(request, "X-ORCL-EMAK MISSING");
          return false;
        }

        // When useCachedAgentKey is false, the cached key is dropped so getServerKey reloads it
        // from its source.
        if( !useCachedAgentKey )
        {
          removeAgentKeyFromCache(agentUrl);
        }

        omsAgentKey = getServerKey(agentUrl);

        if (    (omsAgentKey == null)
             || (omsAgentKey.compareTo(agentKey) != 0) )
        {
          // A mismatch with the cached key triggers one reload from the source, which covers a key
          // that changed after it was cached.
          omsAgentKey = resolveKeyMismatch(agentUrl);
          if( (omsAgentKey == null)
             || (omsAgentKey.compareTo(agentKey) != 0) )
          {
            lastAgentUrl = request.getHeader("X-ORCL-EMLU");
            // The previous-URL fallback applies only when no key is known for the current URL; a
            // known key that differs is a plain KEY_MISMATCH.
            if (lastAgentUrl == null || omsAgentKey != null)
            {
              response.addHeader("X-ORCL-EMRS", "KEY_MISMATCH");
              processFailure(request, "KEY_MISMATCH");
              return false;
            }
            
            if( !useCachedAgentKey )
            {
              removeAgentKeyFromCache(lastAgentUrl);
            }
            // Example: an agent moved from URL A to URL B, and no key is stored for B; it sends
            // X-ORCL-EMLU=A with key K, and if A's key equals K, K is stored for B.
            omsLastAgentKey = getServerKey(lastAgentUrl);
            if (    (omsLastAgentKey == null)
                 || (omsLastAgentKey.compareTo(agentKey) != 0) )
            {
              response.addHeader("X-ORCL-EMRS", "KEY_MISMATCH");
              processFailure(request, "KEY_MISMATCH");
              return false;
            }
            // Copies the proven key to the new URL in both the repository and the cache, so the
            // next handshake from that URL matches directly.
            setAgentKey(agentUrl, omsLastAgentKey);
          }
        }
      }   

      // A null limit, when the parameter is absent, means any agent version is allowed.
      maxCompatAgentVer = getMaxAgentCompatVer();
      if (    agentVer != null
           && maxCompatAgentVer != null 
           && VersionUtil.compareVersions(agentVer, maxCompatAgentVer) > 0 )
      {
        response.addHeader("X-ORCL-EMRS", 
               "UNSUPPORTED_VERSION");
        processFailure(request, "UNSUPPORTED_VERSION");
        return false;
      }

      // The time zone checks run only when the agent sends AGENT_TZ.
      agentTZ = request.getParameter("AGENT_TZ");

      if(agentTZ != null)
      {
        // The character set header is added before validation, so it is present even when the time
        // zone is rejected.
        response.addHeader("REPO_NLS_LANG", getRepoCharacterSet());
        if(!validateAgentTZ(agentTZ))
        {
          // Time zone failures use EM_PING_NOTIF_RESPONSE rather than the X-ORCL-EMRS header used
          // by the other checks.
          response.addHeader("EM_PING_NOTIF_RESPONSE", "UNK_TZ");
          processFailure(request, "UNK_TZ");
          return false;
        }
        // Compares first against the cached region and re-reads the repository only on a
        // difference; a null region, as in console mode, accepts any valid zone.
        repAgentTzrgn = getAgentTzrgn(agentUrl, true);
        if(repAgentTzrgn != null)
        {
          if (repAgentTzrgn.compareTo(agentTZ) != 0)
          {
            repAgentTzrgn = getAgentTzrgn(agentUrl, false);
            if(repAgentTzrgn != null)
            {
              if (repAgentTzrgn.compareTo(agentTZ) != 0)
              {
                response.addHeader("EM_PING_NOTIF_RESPONSE", "UNK_TZ");
                processFailure(request, "UNK_TZ");
                return false;
              }
            }
          }
        }
      }
    }
    catch (Exception e)
    {
      // Any exception from the steps above, including unchecked repository errors, is reported as
      // INTERNAL_ERROR.
      response.addHeader("X-ORCL-EMRS", "INTERNAL_ERROR");
      processFailure(request, "INTERNAL_ERROR", e);
      return false;
    }
        
    // The agent's version is recorded only after every check has passed; agentVer is non-null by
    // this point.
    setServerVersion(agentUrl, agentVer);
    if( s_log.isInfoEnabled() )
      s_log.info("OMSHandshake.handshake successfull");
    return true;
  }

}
