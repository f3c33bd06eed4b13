/*
 * Runs once on a daemon thread to copy the proxy configuration into settings shared by the whole
 * JVM: the http.* system properties and the static proxy, exclusion and basic-authorization state
 * of the HTTPClient library. init must be called first to store the servlet context and
 * ConnectionService; run then reads the MGMT_URL_PROXY table on a private connection through
 * readParams. When the table has a row, that row alone decides the settings; when the table is
 * empty, readParamsFromProp falls back to properties read through ConfigManager. run logs failures
 * without rethrowing them, so the thread ends with whatever settings were applied before the
 * error.
 */
package oracle.sysman.eml.admin.rep.proxy;

import HTTPClient.AuthorizationInfo;
import HTTPClient.HTTPConnection;
import HTTPClient.ParseException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.eml.ecm.patch.PatchConsts;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class ReadProxyFromRep extends Thread
{

    /**
     * Set by init and read only by readParamsFromProp to reach ConfigManager.
     */
    private ServletContext m_ctxt = null;
    /**
     * Must be set by init before run. If it is still null, the call in getPrivateConnection throws
     * a NullPointerException, which the generic catch turns into an SQLException.
     */
    private ConnectionService m_connSrc = null;
    /**
     * Reads all rows for every protocol and local host. readParams uses only the first row
     * returned, and with no WHERE or ORDER BY the database decides which row that is when several
     * exist.
     */
    private final static String SQL_SELECT =
        "SELECT" +
        "    HOST_NAME, PORT_NUMBER, DONT_PROXY_FOR, PROXY_REALM, decrypt(PROXY_USER), decrypt(PROXY_PASSWORD), IS_DEFAULT" +
        " FROM" +
        "    MGMT_URL_PROXY";

    static final Category logger = Category.getInstance( "eml.admin.rep.proxy");


    /**
     * Asks the service for a private connection. After an SQLException it blocks until the service
     * is valid and retries once; a second SQLException propagates unchanged. Any other exception,
     * or a null connection, becomes an SQLException with the same message.
     */
    private Connection getPrivateConnection()
            throws SQLException {
            Connection conn = null;
            try {
               conn = m_connSrc.getPrivateConnection();
            } catch (SQLException sqlEx) {
              logger.error("Could not get Private Connection from Connection Service. Blocking until connection service becomes valid and then again attempts to get a private connection");
             m_connSrc.blockUntilValid();
             conn = m_connSrc.getPrivateConnection();
            } catch (Exception ex) {
              logger.error("Could not get a private connection for reading proxy from Repository.");
              throw new SQLException("Could not get a private connection for reading proxy from Repository.");
            }
            if (conn == null) {
               logger.error("Could not get a private connection for reading proxy from Repository.");
               throw new SQLException("Could not get a private connection for reading proxy from Repository.");
            }

            return conn;

    }

    /**
     * Applies the first table row when its IS_DEFAULT is 'yes' in any letter case; otherwise it
     * treats the entry as a direct connection and changes nothing. Only an empty table leads to
     * readParamsFromProp. The connection, statement and result set are closed in finally in every
     * case.
     */
    private void readParams()
        throws SQLException, ParseException
    {
        Connection conn = null;
        Proxy proxy = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;

        if (logger.isDebugEnabled())
            logger.debug("Reading params from repository.");

        boolean done = false;
        try
        {
            conn = getPrivateConnection();
            conn.setAutoCommit(false);
            stmt = conn.prepareStatement(SQL_SELECT);
            rs = stmt.executeQuery();
            if (rs.next())
            {
                String proxyHost = rs.getString (1);
                int port = rs.getInt(2);
                String dontProxyFor = rs.getString(3);
                String realm = rs.getString(4);
                String user = rs.getString(5);
                String pass = rs.getString(6);
                String useProxy=rs.getString(7);
                if (logger.isDebugEnabled())
                {
                    StringBuffer msg = new StringBuffer();
                    msg.append("Properties read from the repository: ");
                    msg.append("proxyHost=").append(proxyHost).append(", ");
                    msg.append("proxyPort=").append(Integer.toString(port)).append(", ");
                    msg.append("dontProxyFor=").append(dontProxyFor).append(", ");
                    msg.append("realm=").append(realm).append(", ");
                    msg.append("proxyUser=").append(user).append(", ");
                    // The password is masked in the debug line; only the other values are logged
                    // as read.
                    msg.append("proxyPasswd=").append("********").append(", ");
                    msg.append("useProxy=").append(useProxy).append(".");

                    logger.debug(msg.toString());
                }

                if(useProxy.equalsIgnoreCase("yes"))
                {
                    if (proxyHost != null)
                    {

                            Properties systemProps = System.getProperties();
                            // These standard java.net properties apply to connections opened
                            // through the JDK anywhere in this JVM; HTTPClient's own static proxy
                            // is configured separately just below.
                            systemProps.put("http.proxyHost", proxyHost.trim());
                            String proxyPort = Integer.toString(port);
                            if (proxyPort != null)
                                systemProps.put("http.proxyPort", proxyPort.trim());


                            HTTPConnection.setProxyServer(proxyHost, port);
                            if (logger.isDebugEnabled())
                                logger.debug("Done setting proxyHost and proxyPort in the HTTPConnection.");


                            // A non-null list is stored raw as http.dontProxyFor and also passed
                            // to HTTPConnection.dontProxyFor host by host; each trimmed entry is
                            // passed only when Util.isValid accepts it.
                            if(dontProxyFor!=null)
                            {
                                systemProps.put("http.dontProxyFor", dontProxyFor);
                                // The stored list is comma separated while http.nonProxyHosts
                                // expects '|', e.g. "a.com, b.com" becomes "a.com|b.com"; spaces
                                // around names are removed here.
                                String nonProxyHosts=dontProxyFor.trim().replaceAll("\\s*,\\s*","|");
                                systemProps.put("http.nonProxyHosts", nonProxyHosts);
                                StringTokenizer st = new StringTokenizer(dontProxyFor, ",");
                                while(st.hasMoreTokens())
                                {
                                    String hostS =  st.nextToken();
                                    String host = hostS.trim();
                                    if(Util.isValid(host))
                                        HTTPConnection.dontProxyFor(host);
                                }
                                if (logger.isDebugEnabled())
                                    logger.debug("Done setting dontProxyFor in the HTTPConnection.");
                            } else {
                                // With no list stored, exclusion properties set by an earlier run
                                // are removed, so previously excluded hosts go through the proxy
                                // again.
                                systemProps.remove("http.dontProxyFor");
                                systemProps.remove("http.nonProxyHosts");
                                if (logger.isDebugEnabled())
                                    logger.debug("Removed the dontProxyFor environment variables from the JVM since there are hosts in dontProxyFor.");
                            }

                            // Credentials are registered only when realm, user and password are
                            // all non-null: once in HTTPClient's default context and once in
                            // PatchConsts.PATCH_CONTEXT. The password is not put into the system
                            // properties.
                            if ((realm != null) && (user != null) && (pass != null))
                            {
                                systemProps.put("http.proxyRealm", realm);
                                systemProps.put("http.proxyUser", user);
                                AuthorizationInfo.addBasicAuthorization(proxyHost,port,realm, user, pass);
                                AuthorizationInfo.addBasicAuthorization(proxyHost,port,realm, user, pass,PatchConsts.PATCH_CONTEXT);
                                if (logger.isDebugEnabled())
                                    logger.debug("Done setting proxyRealm, proxyUser and proxyPasswd in the HTTPConnection.");
                            } else {
                                // Removes realm and user left by an earlier run; entries already
                                // registered with AuthorizationInfo are not touched here.
                                systemProps.remove("http.proxyRealm");
                                systemProps.remove("http.proxyUser");
                                if (logger.isDebugEnabled())
                                    logger.debug("Removed proxyRealm, proxyUser and proxyPasswd from JVM since these are not defined.");
                            }
                    } else {
                        if (logger.isDebugEnabled())
                            logger.debug("No proxyHost found in the repository and hence not setting anything.");
                    }
                }
                else
                {
                    if (logger.isDebugEnabled())
                        logger.debug("The OMS was last set up to use direct connection and hence no proxy settings are set.");
                    }

             } else {
                        if (logger.isDebugEnabled())
                            logger.debug("No proxy properties found in the repository , will try to set from emoms.properties");



                       readParamsFromProp();
                    }
        }
        finally
        {
            JDBCUtil.close(conn, stmt, rs);
        }
    }

    /**
     * Fallback used only when the table is empty. Port defaults to 80 when proxyPort is absent,
     * and the exclusion list is rebuilt token by token, so "a.com, b.com," becomes "a.com|b.com"
     * in http.nonProxyHosts. Unlike readParams, it sets no HTTPClient proxy server or exclusion
     * list. It registers credentials only in PatchConsts.PATCH_CONTEXT, and only when realm, user
     * and password all pass Util.isValid.
     */
    private void readParamsFromProp()
    {
        logger.debug("Trying to set Proxy information from emoms.properties");

        ConfigManager cm = ConfigManager.getInstance(m_ctxt);
        String proxyHost = cm.getProperty("proxyHost");

        if (proxyHost != null)
        {
            int port = 80;
            String proxyPort = null;
            String dontProxyFor = null;

            port = cm.getIntProperty("proxyPort", 80);
            proxyPort = Integer.toString(port);

            dontProxyFor = cm.getProperty("dontProxyFor");

            Properties systemProps = System.getProperties();
            systemProps.put("http.proxyHost", proxyHost.trim());
            if (proxyPort != null)
                systemProps.put("http.proxyPort", proxyPort.trim());


                if(dontProxyFor!=null)
                {
                    StringTokenizer stok = new StringTokenizer(dontProxyFor, ",");
                    StringBuffer sbuf = new StringBuffer();
                    boolean firstTime = true;
                    String nextHost = null;
                    while(stok.hasMoreTokens()) {
                       nextHost = stok.nextToken();
                       if (!firstTime)
                          sbuf.append("|");
                       else
                          firstTime = false;
                       sbuf.append(nextHost.trim());
                    }
                    systemProps.put("http.dontProxyFor", dontProxyFor);
                    systemProps.put("http.nonProxyHosts", sbuf.toString());

                }


                String proxyRealm = null;
                String proxyUser = null;
                String proxyPwd = null;

                proxyRealm = cm.getProperty("proxyRealm");

                proxyUser = cm.getProperty("proxyUser");

                proxyPwd  = cm.getProperty("proxyPwd");


                if (Util.isValid(proxyRealm) && Util.isValid(proxyUser) && Util.isValid(proxyPwd))
                {
                    systemProps.put("http.proxyRealm", proxyRealm);
                    systemProps.put("http.proxyUser", proxyUser);
                    AuthorizationInfo.addBasicAuthorization(proxyHost,port,proxyRealm, proxyUser, proxyPwd,PatchConsts.PATCH_CONTEXT);
                }

        } else {
           logger.debug("No proxy properties found in the emoms.properties and hence no proxy settings are set.");
        }

        return;
    }
    public void ReadProxyFromRep()
    {

    }

    /**
     * Names the thread, raises its priority to the maximum and reads the settings once. An
     * exception is logged with its message, and the thread then ends.
     */
    public void run()
    {
        this.setName("ReadProxyFromRep");
        this.currentThread().setPriority(MAX_PRIORITY);
        if (logger.isInfoEnabled())
            logger.info("Reading proxy info from the "+"repository.");
        try
        {
            readParams();
        }
        catch (Exception e)
        {
            logger.error("Exception from ReadProxyFromRep: "+e);
        }
    }

    /**
     * Must be called before start because it stores the context and service that run needs, and
     * setDaemon works only on a thread not yet started. As a daemon, this thread does not keep the
     * JVM from exiting.
     */
    public void init(ServletContext context)
        throws Exception
    {
        ConnectionService connSrc = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());
        m_ctxt = context;
        m_connSrc = connSrc;
        setDaemon(true);
    }


    public void destroy()
    {
    }
}
