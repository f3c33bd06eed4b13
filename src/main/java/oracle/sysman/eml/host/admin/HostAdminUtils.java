package oracle.sysman.eml.host.admin;

import java.sql.Array;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Struct;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.emd.comm.AgentException;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.rfs.RfsMsgBean;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.EMDLocator;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.page.hcr.HcrMsgBean;
import oracle.sysman.eml.rsc.host.admin.HostAdminMsg;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Class storing utility methods used by the Host-Admin code.
 */
public class HostAdminUtils implements Constants {
    /**
     * The instance of Category.
     */
    private static final Category m_log = Category.getInstance(HostAdminUtils.class);

    /**
     * Key under which populateMsgBoxData keeps the list of message-box links.
     */
    public static final String LINK_LIST = "linkList";

    /**
     * Values for the credentialType argument of saveAsPreferredCreds.
     */
    public static final String HOST_CREDS_NORMAL = "HostCredsNormal";
    public static final String HOST_CREDS_PRIV = "HostCredsPriv";

    /**
     * Holds one AgentProxy per key built in getAgentProxy. This is a plain HashMap, so every
     * access must go through the synchronized block there. Entries are only added, never removed,
     * within this class.
     */
    private static HashMap theAgentProxyMap = new HashMap();


    /**
     * This method retrieves data from the Inter Page Message.
     *
     * @param  request         The HttpServletRequest object.
     * @return Object The data object.
     */
    public static Object getIpmData( HttpServletRequest request )
    {
        return getIpmData( request , null );
    }

    /**
     * This method retrieves data from the Inter Page Message.
     *
     * @param  pageInfo        The PageInfo object.
     * @return Object The data object.
     */
    public static Object getIpmData(PageInfo pageInfo)
    {
        return getIpmData( pageInfo,null );
    }

    /**
     * This method retrieves data from the Inter Page Message.
     *
     * @param  request         The HttpServletRequest object.
     * @return Object The data object.
     */
    public static Object getIpmData( HttpServletRequest request, String cacheKey )
    {

        if ( m_log.isDebugEnabled())
        {
            m_log.debug("HostAdminUtils.getIpmData: IN");
        }

        Object  ipmData   = null;
        InterPageMessage ipm = null ;

        HttpSession session = request.getSession();

        // When a cache key is given, only the session is consulted. A miss returns null without
        // looking at the inter-page message.
        if ( cacheKey != null && ! cacheKey.equals( "" ) ) {
            // The session attribute name here is cacheKey_host_<class name>. This differs from the
            // CacheManager key that getIpm and setIpm use, so the two paths do not see each
            // other's data.
            ipmData = session.getAttribute( cacheKey + "_" + "host" + "_" + HostAdminUtils.class.getName() );
            if ( ipmData != null ) {
                // we got the data
                return ( ipmData );
            } else {
                // we did not get the data - send back null
                return ( null );
            }
        } // endif have a page flow

        // peekMessage leaves the message on the request. consumeIpmData uses consumeMessage
        // instead.
        ipm = MessageManager.peekMessage(request);
        if (ipm == null){
            return null;
        }

        ipmData = ipm.getBody();

        if ( m_log.isDebugEnabled())
        {
            m_log.debug("HostAdminUtils.getIpmData: OUT");
        }

        return ipmData;

    }

    /**
     * This method retrieves data from the Inter Page Message.
     *
     * @param  pageInfo        The PageInfo object.
     * @return Object The data object.
     */
    public static Object getIpmData(PageInfo     pageInfo, String cacheKey)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        // The page properties must be a HashMap holding "target" and "type". These name the cache
        // entry that getIpm reads.
        HashMap properties = (HashMap)pageInfo.getProperties();
        String targetName = (String)properties.get("target");
        String targetType = (String)properties.get("type");
        return getIpm( request , targetName, targetType,
                          pageInfo.getServletContext(), cacheKey);
    }


    /**
     * This method retrieves data from the Inter Page Message.
     *
     * @param  request    The HttpServletRequest object.
     * @param  targetName Target name string.
     * @param  targetType Target type string.
     * @param  servletCtx The ServletContext object.
     * @return Object The data object.
     */
    public static Object getIpmData(HttpServletRequest  request,
                                    String             targetName,
                                    String             targetType,
                                    ServletContext     servletCtx)
    {
        // A null cache key means the data is read only from the inter-page message.
        return getIpm( request , targetName, targetType, servletCtx, null);
    }

    /**
     * This method retrieves data from the Inter Page Message.
     *
     * @param  request    The HttpServletRequest object.
     * @param  targetName Target name string.
     * @param  targetType Target type string.
     * @param  servletCtx The ServletContext object.
     * @return Object The data object.
     */
    public static Object getIpm(HttpServletRequest  request,
                                    String             targetName,
                                    String             targetType,
                                    ServletContext     servletCtx,
                                    String cacheKey)
    {

        if (m_log.isDebugEnabled())
        {
            m_log.debug("HostAdminUtils.getIpmData: IN");
        }

        Object  ipmData   = null;
        InterPageMessage ipm = null ;


        // A non-empty cacheKey selects the cache only. A miss returns null and never falls back to
        // the inter-page message.
        if ( cacheKey != null && ! cacheKey.equals( "" ) ) {
            // we have a pageflow
            CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(
                                    servletCtx, "oracle.sysman.emSDK.svc.cache.CacheManager");

            // get the data
            ipmData = cacheMgr.getCachedObject(request.getSession(), cacheKey + "_" + targetName + "_" + targetType + "_" +HostAdminUtils.class.getName() + "_getSetIpmData");

            return ipmData;

        } // end if have page flow

        ipm = MessageManager.peekMessage(request);
        if (ipm == null){
            return null;
        }

        ipmData = ipm.getBody();

        if (m_log.isDebugEnabled())
        {
            m_log.debug("HostAdminUtils.getIpmData: OUT");
        }

        return ipmData;

    }

    /**
     * This method retrieves data from the Inter Page Message.
     *
     * @param  request    The HttpServletRequest object.
     * @return Object The data object.
     */
    public static Object consumeIpmData(HttpServletRequest  request)
    {
        if ( m_log.isDebugEnabled())
        {
            m_log.debug("HostAdminUtils.consumeIpmData: IN");
        }

        Object  ipmData   = null;
        InterPageMessage ipm = null ;


        // Unlike the getIpmData overloads, this uses consumeMessage and never checks the cache.
        ipm = MessageManager.consumeMessage(request);
        if (ipm == null){
            return null;
        }

        ipmData = ipm.getBody();

        if ( m_log.isDebugEnabled())
        {
            m_log.debug("HostAdminUtils.consumeIpmData: OUT");
        }

        return ipmData;

    }

    /**
      * This method creates an Inter Page Message and sets the contents.
      * The caller will subsequently append the IPM to an URL.
      *
      * @param  pageInfo    The PageInfo  object.
      * @param  dataObj     The object to push onto the Inter Page Message.
      * @return String      The page to be redirected downstream.
      */
    public static String setIpmData(PageInfo       pageInfo,
      Object         dataObj )
    {
        // createIpm is false, so dataObj goes onto the message already on the request. No new
        // message is created.
        return (setIpmData(pageInfo, dataObj, false, null, null));
    }

    public static String setIpmData(PageInfo       pageInfo,
      Object         dataObj, String cacheKey )
    {
        return (setIpmData(pageInfo, dataObj, false, null, cacheKey));
    }

    /**
      * This method creates an Inter Page Message and sets the contents.
      * The caller will subsequently append the IPM to an URL.
      *
      * @param  pageInfo    The PageInfo  object.
      * @param  dataObj     The object to push onto the Inter Page Message.
      * @return String      The page to be redirected downstream.
      */
    public static String setIpmData(PageInfo       pageInfo,
                                    Object         dataObj,
                                    boolean        createIpm,
                                    String         pageToForward)
    {
        return (setIpmData(pageInfo, dataObj, createIpm, pageToForward, null));
    }

    /**
      * This method creates an Inter Page Message and sets the contents.
      * The caller will subsequently append the IPM to an URL.
      *
      * @param  pageInfo    The PageInfo  object.
      * @param  dataObj     The object to push onto the Inter Page Message.
      * @return String      The page to be redirected downstream.
      */
    public static String setIpmData(PageInfo       pageInfo,
                                    Object         dataObj,
                                    boolean        createIpm,
                                    String         pageToForward,
                                    String cacheKey)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        MessageManager.getInstance(request);
        InterPageMessage ipm = null;
        NLSUtil.getBundle(HostAdminMsg.class.getName(),
          request);
        HashMap properties = (HashMap)pageInfo.getProperties();
        String targetName = (String)properties.get("target");
        String targetType = (String)properties.get("type");
        ServletContext servletContext = pageInfo.getServletContext();
        return setIpm(request, targetName, targetType, servletContext, dataObj, createIpm, pageToForward, cacheKey);

    } // end of method
 /**
      * This method creates an Inter Page Message and sets the contents.
      * The caller will subsequently append the IPM to an URL.
      *
      * @param  bajaContext    The bajaContext  object.
      * @param  dataObj     The object to push onto the Inter Page Message.
      * @return String      The page to be redirected downstream.
      */
    public static String setIpmData( BajaContext       bajaContext,
                                     Page page,
                                    Object         dataObj,
                                    boolean        createIpm,
                                    String         pageToForward,
                                    String cacheKey)
    {
        ServletContext servletContext =
                      (ServletContext)bajaContext.getService(ServletContext.class, null);
        HttpServletRequest request = bajaContext.getServletRequest();
        // Target name and type come from the page properties. They must match those used when the
        // data was stored, or the cache key differs.
        String targetName = page.getProperty("target");
        String targetType = page.getProperty("type");
        return setIpm( request, targetName, targetType,
                                        servletContext, dataObj, createIpm, pageToForward, cacheKey );

    }

    /**
      * This method creates an Inter Page Message and sets the contents.
      * The caller will subsequently append the IPM to an URL.
      *
      * @param  request     The HttpServletRequest object.
      * @param  dataObj     The object to push onto the Inter Page Message.
      * @return String      The page to be redirected downstream.
      */
    public static String setIpm(HttpServletRequest request,
                                        String targetName, String targetType,
                                        ServletContext servletContext,Object dataObj,
                                    boolean createIpm, String pageToForward, String cacheKey
                                    )

    {

        if (m_log.isDebugEnabled())
        {
            m_log.debug("HostAdminUtils.setIpm: IN");
        }

        MessageManager mm = MessageManager.getInstance(request);
        String pageToLoad = pageToForward;
        InterPageMessage ipm = null;
        NLSUtil.getBundle(HostAdminMsg.class.getName(),
          request);

        // With createIpm a fresh message is made, and it is tied to the URL only when
        // pageToForward is non-null. Otherwise the message already on the request is reused, and
        // pageToForward is returned unchanged.
        if ( createIpm )
        {
            ipm = new InterPageMessage();
        
            if ( pageToLoad != null ) {
                // appendToURL returns a new URL, so the result must replace pageToLoad for the
                // message to reach the next page.
                pageToLoad = mm.appendToURL( pageToLoad, ipm );
            }
        } else {
            ipm = MessageManager.peekMessage(request);
        }

        // When createIpm is false and the request carries no message, dataObj is not attached
        // anywhere, apart from the cache step below.
        if ( ipm != null) {
            ipm.setBody(dataObj);
        }

        // If we were given a cache key and 
        // if the user did not perform in-line login then we would have hostname/password values in the hcrMsgData object then
        // cache the data
        if ( cacheKey != null && ! cacheKey.equals( "" )
              && (dataObj instanceof HcrMsgBean)) {
            HcrMsgBean hcrMsgData = (HcrMsgBean)dataObj;
            if ( hcrMsgData.getHostUserName() != null && ! hcrMsgData.getHostUserName().equals( "" ) 
                 && hcrMsgData.getHostPassword() != null && ! hcrMsgData.getHostPassword().equals( "" ) )
            {
                CacheManager cacheMgr = 
                    (CacheManager)ServiceUtil.getService(servletContext,
                        "oracle.sysman.emSDK.svc.cache.CacheManager");

                // This key must stay identical to the one read in getIpm, or the cached bean is
                // never found again. For cacheKey "f1", target "h1" and type "host" it is
                // "f1_h1_host_oracle.sysman.eml.host.admin.HostAdminUtils_getSetIpmData". The
                // timeout is 30 * 60 * 1000 = 1,800,000 ms, which is 30 minutes. The L suffix
                // makes the product a long.
                cacheMgr.setCachedObject(request.getSession(), cacheKey + "_" + targetName + "_" + targetType + "_" + HostAdminUtils.class.getName() + "_getSetIpmData" , dataObj, (30 * 60 * 1000L));

            } // if we have host user name/password 
        } // end if we have a cache key and data object is of type HcrMsgBean
        if (m_log.isDebugEnabled())
        {
            m_log.debug("HostAdminUtils.setIpm: OUT");
        }

        return pageToLoad;

    } // end of method

    /**
     * Sets the HcrMsgBean defaults in RfsMsgBean prior to switching to HostCredentials page.
     *
     * @param  hostName    Name of Host target.
     * @param  rfsMsgData  The RfsMsgBean object to store defaults.
    */
    public static void setRfsMsgBeanDefaults(String hostName, RfsMsgBean rfsMsgData, String cacheKey) {
        // These defaults make the host-credentials page fall back to the host target's preferred
        // credentials. It returns through the "rfsReturn" event and keeps the cache key for later
        // lookups.
        rfsMsgData.setUseHostPrefCredsOfHostTgt(true);
        rfsMsgData.setLovName("newCommand");
        rfsMsgData.setRetEvent("rfsReturn");
        rfsMsgData.setHostName(hostName);
        rfsMsgData.setCacheKey(cacheKey);
    }

    /**
     * Removes the specified property from a page.
     *
     * @param  page           The Page object.
     * @param  propertyName   Name of the property to be removed from the page.
     * @return Page           The Page object.
     */
    public static Page removePageProperty(Page page, String propertyName)
    {
        // The property is removed from the dictionary that getProperties returns, and a new Page
        // is built from it. Callers must use the returned Page.
        Dictionary props = page.getProperties();
        props.remove(propertyName);
        Page newPage = new Page(page.getName(),props);
        return (newPage);
    }

    /**
     * Redirects to the host credentials page so that the user can
     * supply different host credentials.
     *
     * @param  bajaContext    The BajaContext  object.
     * @param  page           The Page object.
     * @param  event          The Page event that occurred.
     * @return EventResult    The event result to return.
     */
    public static EventResult switchUser(BajaContext bajaContext, Page page, PageEvent event, String cacheKey,
                                         String cancelURL, String returnURL)
    {
        RfsMsgBean rfsMsgData = null;
        EventResult eventResult = null;
        ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
        HttpServletRequest request = bajaContext.getServletRequest();
        bajaContext.getServletRequest().getSession();
        String targetName = page.getProperty("target");
        String targetType = page.getProperty("type");
        // First tries the inter-page message, since a null cache key means peek. Only when that is
        // empty does it try the cached bean under cacheKey.
        Object obj = getIpmData(request, targetName, targetType, servletContext);
        if ( obj == null) {
            obj = getIpm(request, targetName, targetType, servletContext, cacheKey);
        }
        // Anything that is not an RfsMsgBean, including a plain cached HcrMsgBean, is replaced by
        // a fresh bean with the default settings.
        if ( obj != null && obj instanceof RfsMsgBean) {
            rfsMsgData = (RfsMsgBean) obj;
        }
        else {
            rfsMsgData = new RfsMsgBean();
            setRfsMsgBeanDefaults(targetName, rfsMsgData, cacheKey);
        }
        rfsMsgData.setCancelUrl(cancelURL);
        rfsMsgData.setReturnUrl(returnURL);

        String ctxType = page.getProperty("ctxType");
        HashMap propMap = new HashMap();
        HashMap eventMap = new HashMap();
        propMap.put("target", targetName);
        propMap.put("type", targetType);
        propMap.put("ctxType", ctxType);
        String hostCredPageURL = URLUtil.getURL(
                        ServletUtil.getServletContextPath(request,
                        "page/hcr/hostCreds"), propMap, eventMap);
        // createIpm is true, so a new message carrying rfsMsgData is attached to the
        // host-credentials URL. The returned URL must be the one used for the redirect.
        hostCredPageURL = setIpmData(bajaContext, page, rfsMsgData, true, hostCredPageURL, cacheKey);
        eventResult = new EventResult(RedirectUtils.getRedirectPage(
                                      bajaContext, hostCredPageURL));
        return (eventResult);
    } // End of switchUser

    /**
     * Checks whether a set of preferred credentials is found.
     *
     * @param  prefCredArr  String Array.
     * @param  rfsMsgData   The RfsMsgBean object to store defaults.
    */
    public static boolean processPrefCreds(String[] prefCredArr, RfsMsgBean rfsMsgData, String hostName) {
        String pageToLoad = null;
        boolean credsFound = false;

        // prefCredArr needs at least eight entries laid out as in getPrefCredArray: pairs (0,1),
        // (2,3), (4,5) and (6,7). A pair counts only when both halves are non-null, and the first
        // complete pair in that order is copied into rfsMsgData. Nothing is copied when no pair is
        // complete.
        if ( (prefCredArr[0] != null && prefCredArr[1] != null) ||
             (prefCredArr[2] != null && prefCredArr[3] != null) ||
             (prefCredArr[4] != null && prefCredArr[5] != null) ||
             (prefCredArr[6] != null && prefCredArr[7] != null) )
        {
            if ( prefCredArr[0] != null && prefCredArr[1] != null ) {
                rfsMsgData.setHostUserName(prefCredArr[0]);
                rfsMsgData.setHostPassword(prefCredArr[1]);
            }
            else if ( prefCredArr[2] != null && prefCredArr[3] != null ) {
                rfsMsgData.setHostUserName(prefCredArr[2]);
                rfsMsgData.setHostPassword(prefCredArr[3]);
            }
            else if ( prefCredArr[4] != null && prefCredArr[5] != null ) {
                rfsMsgData.setHostUserName(prefCredArr[4]);
                rfsMsgData.setHostPassword(prefCredArr[5]);
            }
            else if ( prefCredArr[6] != null && prefCredArr[7] != null ) {
                rfsMsgData.setHostUserName(prefCredArr[6]);
                rfsMsgData.setHostPassword(prefCredArr[7]);
            }
            credsFound = true;
        }
        else {
            credsFound = false;
        }
        return credsFound;
    }

    /**
     * Utility method used for getting the servlet URL.
     *
     * @param pageInfo        The PageInfo object.
     * @return <code>String</code>
     *              The URL string.
     */
    public static String getUrl(PageInfo pageInfo)
    {
        return getUrl(pageInfo, (String)null);
    }

    /**
     * Utility method used for getting the servlet URL.
     *
     * @param pageInfo        The PageInfo object.
     * @param pageName        Name of the page.
     * @return <code>String</code>
     *              The URL string.
     */
    public static String getUrl(PageInfo pageInfo, String pageName)
    {
        if (m_log.isDebugEnabled())
        {
            m_log.debug("HostAdminUtils.getUrl: IN");
        }

        // new Hashtable copies the page properties and throws NullPointerException if any key or
        // value is null. The same holds in every method below that builds a Hashtable from page
        // properties.
        Hashtable properties = new Hashtable(pageInfo.getProperties());
        String page = null;
        if ( pageName != null ) {
            page = ServletUtil.getServletContextPath(pageInfo.getServletRequest(), pageName);
        }
        else {
            page = ServletUtil.getServletContextPath(pageInfo.getServletRequest(), pageInfo.getFileName());
        }

        if (m_log.isDebugEnabled())
        {
            m_log.debug("HostAdminUtils.getUrl: OUT");
        }
        
        return URLUtil.getURL(page, properties);
    }

    /**
     * Utility method used for getting the servlet URL.
     *
     * @param properties      The properties of the page.
     * @param pageInfo        The PageInfo object.
     * @return <code>String</code>
     *              The URL string.
     */
    public static String getUrl(PageInfo pageInfo, Hashtable properties) {
        return getUrl(pageInfo, properties, null);
    }

    /**
     * Utility method used for getting the servlet URL.
     *
     * @param queryParams     The query string.
     * @param properties      The properties of the page.
     * @param pageInfo        The PageInfo object.
     * @return <code>String</code>
     *              The URL string.
     */
    public static String getUrl(PageInfo pageInfo, Hashtable properties, Hashtable queryParams) {

        if (m_log.isDebugEnabled())
        {
            m_log.debug("HostAdminUtils.getUrl: IN");
        }
        String page = ServletUtil.getServletContextPath(pageInfo.getServletRequest(), pageInfo.getFileName()) ;
        if (m_log.isDebugEnabled())
        {
            m_log.debug("HostAdminUtils.getUrl: OUT");
        }
        return URLUtil.getURL(page, properties, queryParams);
    }

    /**
     * Execute the command via remote operation.
     *
     * @param emdClient        The EMDClient object.
     * @param userName         User name.
     * @param password         Password.
     * @param command          Command to be executed on the remote host.
     * @param commandArgs      Arguments to be passed to the command.
     * @param stdin            Standard Input to be supplied to the command.
     * @param output           Output of the command will be stored here.
     * @return <code>int</code>
     *              Exit value of the command.
     * @throws RemoteOperationException
     * @throws CommException
     */
    public static int executeRemoteCommand(EMDClient emdClient,
                                           String    userName,
                                           String    password,
                                           String    command,
                                           String[]  commandArgs,
                                           String    stdin,
                                           String[]  output)
            throws RemoteOperationException, CommException {

        if (m_log.isDebugEnabled())
        {
            m_log.debug("HostAdminUtils.executeRemoteCommand: IN");
        }

        RemoteOperationResult  exeCommandResult = null;
        try {
            exeCommandResult = emdClient.remoteOperation(userName,
                                                         password,
                                                         command,
                                                         commandArgs,
                                                         stdin);
            // A null output array is replaced by a local one, so the command output is lost to the
            // caller. Pass an array of length at least 1 to receive it.
            if (output == null) {
                output = new String[1];
            }

            output[0] = exeCommandResult.getOutput();
            if (m_log.isDebugEnabled())
            {
                m_log.debug("HostAdminUtils.executeRemoteCommand: OUT");
            }
            return (exeCommandResult.getExitVal());
        }
        catch (RemoteOperationException remOpEx) {
            // Remote operation failures are logged here before being rethrown. CommException is
            // rethrown unlogged, and callers such as validateCreds log it.
            m_log.error(remOpEx.getMessage(), remOpEx);
            throw remOpEx;
        }
        catch (CommException commEx) {
            throw commEx;
        }
    } // end of executeRemoteCommand


    /**
     * This method returns the EMDClient object used for
     * the communication with EMR.
     *
     * @param pageInfo The PageInfo object.
     * @return EMDClient.
     */
    public static EMDClient getEMDClient(PageInfo pageInfo) throws Exception
    {
        return getEMDClient(null, pageInfo);
    }

    /**
     * This method returns the EMDClient object used for
     * the communication with EMR.
     *
     * @param overriddenTargetName Target Name string.
     * @param pageInfo             The PageInfo object.
     * @return EMDClient.
     */
    public static EMDClient getEMDClient(String overriddenTargetName, PageInfo pageInfo) throws Exception
    {
        if (m_log.isDebugEnabled())
        {
            m_log.debug("HostAdminUtils.getEMDClient: IN");
        }

        String emd = null;
        EMDClient rc = null;
        String targetName = null;
        String targetType = null;
        Hashtable properties = new Hashtable(pageInfo.getProperties());

        // A non-empty overriding name always forces the target type to "host", whatever the page
        // type is.
        if ( overriddenTargetName != null && ! overriddenTargetName.equals( "" ) ) {
            targetName = overriddenTargetName;
            targetType = "host";
        }
        else if (properties != null) {
            targetName = (String) properties.get("target");
            targetType = (String) properties.get("type");
        } else {
            return rc;
        }

        ServletContext servletContext = pageInfo.getServletContext();
        HttpServletRequest request = pageInfo.getServletRequest();
        // Finds the agent responsible for this target, which is then used to build a remote
        // EMDClient.
        emd = EMDLocator.locateEMD(servletContext,request,targetName,targetType);


    	rc = EMDClient.createRemoteEMDClient(emd);

    	if (m_log.isDebugEnabled())
    	{
    	  m_log.debug("Using EMD: "+emd);
    	}

    	// A null client becomes a RuntimeException, so this path never hands back a null client.
    	if(rc==null)
    	{
    	  throw new RuntimeException("** EM Agent is down!");
    	}

        if (m_log.isDebugEnabled())
        {
            m_log.debug("HostAdminUtils.getEMDClient: OUT");
        }

        return rc;
    }

    /**
     * This method returns the preferred Command Shell
     *
     * @param  pageInfo                 The PageInfo object.
     * @return <code>String</code>       Preferred Command Shell
     */
    public static String getCommandShell(PageInfo pageInfo)
    {
        return getCommandShell(null, pageInfo);
    }

    /**
     * This method returns the preferred Command Shell
     *
     * @param  overriddenTargetName     Target Name string.
     * @param  pageInfo                 The PageInfo object.
     * @return <code>String</code>       Preferred Command Shell.
     */
    public static String getCommandShell(String overriddenTargetName, PageInfo pageInfo) {

        if (m_log.isDebugEnabled())
        {
            m_log.debug("HostAdminUtils.getCommandShell: IN");
        }
        String         retVal            = null;
        String         targetName        = null;
        String         targetType        = null;
        Hashtable properties = new Hashtable(pageInfo.getProperties());

        if ( overriddenTargetName != null && ! overriddenTargetName.equals( "" ) ) {
            targetName = overriddenTargetName;
            targetType = "host";
        }
        else if (properties != null) {
            targetName = (String) properties.get("target");
            targetType = (String) properties.get("type");
        } else {
            return retVal;
        }

        ServletContext servletContext = pageInfo.getServletContext();
        OracleConnection orclConn = null;
        OracleCallableStatement orclStmt = null;
        ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(servletContext,ConnectionService.class.getName());
        // The placeholders are bound by position: 1 is target name, 2 is target type and 3 is the
        // out shell. They must match the host_admin.getCmdShell parameter order.
        String query = "begin host_admin.getCmdShell(?,?,?); end;";

        try {
            orclConn  = (OracleConnection) connSrv.getConnection(pageInfo.getServletRequest());
            orclStmt  = (OracleCallableStatement) orclConn.prepareCall(query);
            orclStmt.clearParameters();

            //
            // Bind Inputs
            //
            orclStmt.setString(1, targetName);
            orclStmt.setString(2, targetType);

            // For output
            orclStmt.registerOutParameter(3, Types.VARCHAR);

            // Execute
            long startT = System.currentTimeMillis();
            boolean ignore = orclStmt.execute();
            if (m_log.isDebugEnabled()) {
              m_log.debug("** Execution time for "+query+" = "+(System.currentTimeMillis()-startT)+" milliseconds");
            }

            // Get the results
            retVal = orclStmt.getString(3);

            if (m_log.isDebugEnabled())
            {
                m_log.debug("Query: " + query + " returned = "+ retVal + " (" + ignore + ")");
            }
        }
        catch (SQLException e) {
            m_log.error (e.getMessage(), e);
        }
        finally {

            // Close failures are ignored so they cannot replace the value already read.
            try {
            JDBCUtil.close(orclConn, orclStmt);
            } catch (Exception e) {}
        }

        if (m_log.isDebugEnabled()) {
            m_log.debug("HostAdminUtils.getCommandShell: OUT");
        }

        return retVal;
    }


    /**
     * This method returns the preferred Command Shell and a string array
     * containing the Preferred Credentials.
     *
     * @param  pageInfo                 The PageInfo object.
     * @return <code>String</code>       Preferred Command Shell and a string array
     *                                   containing the Preferred Credentials.
     */
    public static String[] getCmdShellAndPrefCreds(PageInfo pageInfo)
    {
        return getCmdShellAndPrefCreds(null, pageInfo);
    }

    /**
     * This method returns the preferred Command Shell and a string array
     * containing the Preferred Credentials.
     *
     * @param  overriddenTargetName     Target Name string.
     * @param  pageInfo                 The PageInfo object.
     * @return <code>String[]</code>     String array containing Command Shell and Preferred Credentials.
     */
    public static String[] getCmdShellAndPrefCreds(String overriddenTargetName, PageInfo pageInfo) {

        if (m_log.isDebugEnabled())
        {
            m_log.debug("HostAdminUtils.getCmdShellAndPrefCreds: IN");
        }
        // Layout of the nine slots: [0] is the command shell, and [1..8] are four user/password
        // pairs. This is shifted by one compared with getPrefCredArray. So processPrefCreds cannot
        // take this array as is.
        String[] cmdAndPrefCredArr = new String[9];
        Object[] prefCredObjArr = null;
        Object[] prefCredValArr = null;
        String         targetName        = null;
        String         targetType        = null;

        Hashtable properties = new Hashtable(pageInfo.getProperties());

        if ( overriddenTargetName != null && ! overriddenTargetName.equals( "" ) ) {
            targetName = overriddenTargetName;
            targetType = "host";
        }
        else if (properties != null) {
            targetName = (String) properties.get("target");
            targetType = (String) properties.get("type");
        } else {
            return cmdAndPrefCredArr;
        }

        ServletContext servletContext = pageInfo.getServletContext();
        HttpServletRequest request = pageInfo.getServletRequest();
        String emUserName = LoginUtil.getUserName(request);
        OracleConnection orclConn = null;
        OracleCallableStatement orclStmt = null;
        ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(servletContext,ConnectionService.class.getName());
        String query = "begin host_admin.getCmdShellAndPrefCreds(?,?,?,?,?); end;";

        try {
            orclConn  = (OracleConnection) connSrv.getConnection(request);
            orclStmt  = (OracleCallableStatement) orclConn.prepareCall(query);
            orclStmt.clearParameters();

            //
            // Bind Inputs
            //
            orclStmt.setString(1, targetName);
            orclStmt.setString(2, targetType);
            orclStmt.setString(3, emUserName);

            //
            // For outputs
            //
            orclStmt.registerOutParameter(4, Types.VARCHAR);
            // "HA_HOST_CREDS_ARR" must equal the database collection type name used by the
            // procedure, or the out parameter cannot be registered.
            orclStmt.registerOutParameter(5, Types.ARRAY, "HA_HOST_CREDS_ARR");

            // Execute
            long startT = System.currentTimeMillis();
            boolean ignore = orclStmt.execute();
            if (m_log.isDebugEnabled()) {
              m_log.debug("** Execution time for "+query+" = "+(System.currentTimeMillis()-startT)+" milliseconds");
            }

            // Get the results

            cmdAndPrefCredArr[0] = orclStmt.getString(4);
            Array arr = (Array) orclStmt.getObject(5) ;
            int i=0;
            if ( arr != null ) {
                prefCredObjArr = (Object[]) arr.getArray();
            }
            if ( prefCredObjArr != null ) {
                for ( i=0 ; i < prefCredObjArr.length ; i++ ) {
                    // Each collection element is a Struct. Attribute 1 is used as the user name
                    // and attribute 2 as the password; attribute 0 is not read. Element i fills
                    // slots 2i+1 and 2i+2; for example, element 2 fills [5] and [6]. Elements
                    // after the fourth are ignored.
                    prefCredValArr = ((Struct) prefCredObjArr[i]).getAttributes();
                    switch (i) {
                        case 0:
                                cmdAndPrefCredArr[1] = (String)prefCredValArr[1];
                                cmdAndPrefCredArr[2] = (String)prefCredValArr[2];
                                break;
                        case 1:
                                cmdAndPrefCredArr[3] = (String)prefCredValArr[1];
                                cmdAndPrefCredArr[4] = (String)prefCredValArr[2];
                                break;
                        case 2:
                                cmdAndPrefCredArr[5] = (String)prefCredValArr[1];
                                cmdAndPrefCredArr[6] = (String)prefCredValArr[2];
                                break;
                        case 3:
                                cmdAndPrefCredArr[7] = (String)prefCredValArr[1];
                                cmdAndPrefCredArr[8] = (String)prefCredValArr[2];
                                break;
                    }
                }
            }
            if (m_log.isDebugEnabled())
            {
                m_log.debug("Query: " + query + " returned = "+ ignore);
            }
        }
        catch (SQLException e) {
            // On a SQLException the array is still returned. Slots not yet filled stay null.
            m_log.error (e.getMessage(), e);
        }
        finally {

            try {
            JDBCUtil.close(orclConn, orclStmt);
            } catch (Exception e) {}
        }

        if (m_log.isDebugEnabled())
        {
            m_log.debug("HostAdminUtils.getCmdShellAndPrefCreds: OUT");
        }

        return cmdAndPrefCredArr;
    }


    /**
     * This method returns a string array containing the Preferred Credentials.
     *
     * @param  pageInfo                 The PageInfo object.
     * @return <code>String[]</code>     String array containing Preferred Credentials.
     */
    public static String[] getPrefCreds(PageInfo pageInfo)
    {
        return getPrefCreds(null, pageInfo);
    }

    /**
     * This method returns a string array containing the Preferred Credentials.
     *
     * @param  overriddenTargetName     Target Name string.
     * @param  pageInfo                 The PageInfo object.
     * @return <code>String[]</code>       String array containing Preferred Credentials.
     */
    public static String[] getPrefCreds(String overriddenTargetName, PageInfo pageInfo) {

        if (m_log.isDebugEnabled())
        {
            m_log.debug("HostAdminUtils.getPrefCreds: IN");
        }
        String[] prefCredArr = new String[8];
        String         targetName        = null;
        String         targetType        = null;

        Hashtable properties = new Hashtable(pageInfo.getProperties());

        if ( overriddenTargetName != null && ! overriddenTargetName.equals( "" ) ) {
            targetName = overriddenTargetName;
            targetType = "host";
        }
        else if (properties != null) {
            targetName = (String) properties.get("target");
            targetType = (String) properties.get("type");
        } else {
            return prefCredArr;
        }

        ServletContext servletContext = pageInfo.getServletContext();
        HttpServletRequest request = pageInfo.getServletRequest();
        String emUserName = LoginUtil.getUserName(request);

        return(getPrefCredArray(servletContext, request, targetName, targetType, emUserName));

    }


    /**
     * This method returns a string array containing the Preferred Credentials.
     *
     * @param  servletContext           The ServletContext object.
     * @param  request                  The HttpServletRequest object.
     * @param  targetName               Target Name.
     * @param  targetType               Target Type.
     * @return <code>String[]</code>    String array containing Preferred Credentials.
     */
    public static String[] getPrefCreds(ServletContext servletContext, HttpServletRequest request,
                                        String targetName, String targetType) {

        // Preferred credentials are stored per EM user, so the logged-in user name is always
        // passed along.
        String emUserName = LoginUtil.getUserName(request);

        return(getPrefCredArray(servletContext, request, targetName, targetType, emUserName));

    }


    /**
     * Use this method to get the Preferred Credentials
     *
     * @param  servletContext           The ServletContext object.
     * @param  request                  The HttpServletRequest object.
     * @param  targetName               Target Name.
     * @param  targetType               Target Type.
     * @param  emUserName               EM User Name.
     * @return <code>String[]</code>    String array containing Preferred Credentials.
     */
    public static String[] getPrefCredArray(ServletContext servletContext, HttpServletRequest request,
                                            String targetName, String targetType, String emUserName) {

        // Eight slots hold four user/password pairs in collection order. If the call fails, all
        // eight stay null.
        String[] prefCredArr = new String[8];
        Object[] prefCredObjArr = null;
        Object[] prefCredValArr = null;

        OracleConnection orclConn = null;
        OracleCallableStatement orclStmt = null;
        ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(servletContext,ConnectionService.class.getName());
        String query = "begin host_admin.getPrefCreds(?,?,?,?); end;";

        try {
            orclConn  = (OracleConnection) connSrv.getConnection(request);
            orclStmt  = (OracleCallableStatement) orclConn.prepareCall(query);
            orclStmt.clearParameters();

            //
            // Bind Inputs
            //
            orclStmt.setString(1, targetName);
            orclStmt.setString(2, targetType);
            orclStmt.setString(3, emUserName);

            //
            // For outputs
            //
            orclStmt.registerOutParameter(4, Types.ARRAY, "HA_HOST_CREDS_ARR");

            // Execute
            long startT = System.currentTimeMillis();
            boolean ignore = orclStmt.execute();
            if (m_log.isDebugEnabled()) {
              m_log.debug("** Execution time for "+query+" = "+(System.currentTimeMillis()-startT)+" milliseconds");
            }

            // Get the results
            Array arr = (Array) orclStmt.getObject(4) ;
            int i=0;
            if ( arr != null ) {
                prefCredObjArr = (Object[]) arr.getArray();
            }
            if ( prefCredObjArr != null ) {
                for ( i=0 ; i < prefCredObjArr.length ; i++ ) {
                    // Element i fills slots 2i and 2i+1; for example, element 2 fills [4] and [5].
                    // Only the first four elements are used, and any that are missing leave their
                    // slots null.
                    prefCredValArr = ((Struct) prefCredObjArr[i]).getAttributes();
                    switch (i) {
                        case 0:
                                prefCredArr[0] = (String)prefCredValArr[1];
                                prefCredArr[1] = (String)prefCredValArr[2];
                                break;
                        case 1:
                                prefCredArr[2] = (String)prefCredValArr[1];
                                prefCredArr[3] = (String)prefCredValArr[2];
                                break;
                        case 2:
                                prefCredArr[4] = (String)prefCredValArr[1];
                                prefCredArr[5] = (String)prefCredValArr[2];
                                break;
                        case 3:
                                prefCredArr[6] = (String)prefCredValArr[1];
                                prefCredArr[7] = (String)prefCredValArr[2];
                                break;
                    }
                }
            }
            if (m_log.isDebugEnabled())
            {
                m_log.debug("Query: " + query + " returned = "+ ignore);
            }
        }
        catch (SQLException e) {
            m_log.error (e.getMessage(), e);
        }
        finally {

            try {
            JDBCUtil.close(orclConn, orclStmt);
            } catch (Exception e) {}
        }

        if (m_log.isDebugEnabled())
        {
            m_log.debug("HostAdminUtils.getPrefCreds: OUT");
        }

        return prefCredArr;
    }


    /**
     * This method returns a string array containing the Preferred Credentials.
     *
     * @param  pageInfo                 The PageInfo object.
     * @param  credSetName              Credential Set Name.
     * @return <code>String[]</code>     String array containing Preferred Credentials.
     */
    public static String[] getPrefCreds(PageInfo pageInfo, String credSetName)
    {
        return getPrefCreds(null, pageInfo, credSetName);
    }

    /**
     * This method returns a string array containing the Preferred Credentials.
     *
     * @param  overriddenTargetName     Target Name string.
     * @param  pageInfo                 The PageInfo object.
     * @param  credSetName              Credential Set Name.
     * @return <code>String[]</code>     String array containing Preferred Credentials.
     */
    public static String[] getPrefCreds(String overriddenTargetName, PageInfo pageInfo, String credSetName) {

        if (m_log.isDebugEnabled())
        {
            m_log.debug("HostAdminUtils.getPrefCreds: IN");
        }
        // Slot 0 holds the user name and slot 1 the password for credSetName. Both stay null if
        // the call fails.
        String[] prefCredArr = new String[2];
        String         targetName        = null;
        String         targetType        = null;

        Hashtable properties = new Hashtable(pageInfo.getProperties());

        if ( overriddenTargetName != null && ! overriddenTargetName.equals( "" ) ) {
            targetName = overriddenTargetName;
            targetType = "host";
        }
        else if (properties != null) {
            targetName = (String) properties.get("target");
            targetType = (String) properties.get("type");
        } else {
            return prefCredArr;
        }

        ServletContext servletContext = pageInfo.getServletContext();
        HttpServletRequest request = pageInfo.getServletRequest();
        String emUserName = LoginUtil.getUserName(request);
        OracleConnection orclConn = null;
        OracleCallableStatement orclStmt = null;
        ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(servletContext,ConnectionService.class.getName());
        // This six-placeholder call has four inputs and two out parameters, as distinct from the
        // four-placeholder getPrefCreds used by getPrefCredArray.
        String query = "begin host_admin.getPrefCreds(?,?,?,?,?,?); end;";

        try {
            orclConn  = (OracleConnection) connSrv.getConnection(request);
            orclStmt  = (OracleCallableStatement) orclConn.prepareCall(query);
            orclStmt.clearParameters();

            //
            // Bind Inputs
            //
            orclStmt.setString(1, targetName);
            orclStmt.setString(2, targetType);
            orclStmt.setString(3, emUserName);
            orclStmt.setString(4, credSetName);

            //
            // For outputs
            //
            orclStmt.registerOutParameter(5, Types.VARCHAR);
            orclStmt.registerOutParameter(6, Types.VARCHAR);

            // Execute
            long startT = System.currentTimeMillis();
            boolean ignore = orclStmt.execute();
            if (m_log.isDebugEnabled()) {
              m_log.debug("** Execution time for "+query+" = "+(System.currentTimeMillis()-startT)+" milliseconds");
            }

            // Get the results

            prefCredArr[0] = orclStmt.getString(5);
            prefCredArr[1] = orclStmt.getString(6);

            if (m_log.isDebugEnabled())
            {
                m_log.debug("Query: " + query + " returned = "+ ignore);
            }
        }
        catch (SQLException e) {
            m_log.error (e.getMessage(), e);
        }
        finally {

            try {
            JDBCUtil.close(orclConn, orclStmt);
            } catch (Exception e) {}
        }

        if (m_log.isDebugEnabled())
        {
            m_log.debug("HostAdminUtils.getPrefCreds: OUT");
        }

        return prefCredArr;
    }


    /**
     * This method validates user credentials
     *
     * @param emdClient        The EMDClient object.
     * @param hostUserName     Host user id.
     * @param hostPassword     Host password
     * @returns boolean true: Credentials are valid, false: otherwise.
     * @throws RemoteOperationException
     * @throws CommException
     */
    public static boolean validateCreds(EMDClient emdClient,
                                        String    hostUserName,
                                        String    hostPassword)
            throws RemoteOperationException, CommException {

        if (m_log.isDebugEnabled())
        {
            m_log.debug("HostAdminUtils.validateCreds: IN");
        }

        // Null or empty user name or password fails at once, without contacting the agent.
        if ( (hostUserName == null || hostUserName.equals("") ) ||
             (hostPassword == null || hostPassword.equals("") ) ) {
            return false;
        }
        Exception ex=null;
        int remOpExitVal = 0;
        // output is null, so executeRemoteCommand keeps the command output in a local array that
        // is then dropped.
        String[] output = null;
        // The command reads a script from stdin that only exits with 0. A zero exit value
        // therefore shows that the agent could run a command under these credentials.
        String command = "%perlbin%/perl";
        String[] commandArgs = {""} ;
        String stdin = new StringBuffer().append("exit 0;\n").toString();

        try {
            remOpExitVal = executeRemoteCommand(emdClient,
                                                hostUserName,
                                                hostPassword,
                                                command,
                                                commandArgs,
                                                stdin,
                                                output);
        }
        catch (RemoteOperationException remOpEx) {
            m_log.error(remOpEx.getMessage(), remOpEx);
            throw remOpEx;
        }
        catch (CommException commEx) {
            m_log.error (commEx.getMessage(), commEx);
            throw commEx;
        }
        catch (Exception e) {
            ex=e;
            m_log.error (e.getMessage(), e);
        }

        if (m_log.isDebugEnabled())
        {
            m_log.debug("HostAdminUtils.validateCreds: OUT");
        }

        // Valid only when no exception was caught and the remote exit value is 0.
        return ( (ex==null && remOpExitVal == 0) ? true : false) ;

    } // end of validateCreds

    /**
     * Utility method to populate data in the dictionary.
     *
     * @param msgBoxData      Dictionary object containing the PageProperties.
     * @param text            Message text.
     * @param messageType     Message Type.
     * @param message         Message.
     * @param linkText        Link text.
     * @param linkDest        Link destination.
     * @param linkLongDesc    Long description for the link.
     * @return Dictionary object.
     */
    public static Hashtable populateMsgBoxData( Hashtable msgBoxData, String text, String messageType, String message,
                                                String linkText, String linkDest, String linkLongDesc)
    {
        // A new table is created when none is passed, so callers must use the returned table.
        if (msgBoxData == null) {
            msgBoxData = new Hashtable();
        }

        GenDataObjectList linkList = null;
        DictionaryData data = null;

        // Every call marks the message box as rendered, even when all message fields are null.
        msgBoxData.put(UIConstants.RENDERED_ATTR.toString(), Boolean.TRUE);
        if ( text != null ) {
            msgBoxData.put(UIConstants.TEXT_ATTR.toString(), text);
        }
        if ( messageType != null ) {
            msgBoxData.put(UIConstants.MESSAGE_TYPE_ATTR.toString(), messageType) ;
        }
        if ( message != null ) {
            msgBoxData.put(UIConstants.MESSAGE_ATTR.toString(), message) ;
        }
        // Each call that has any link field appends one link to the list already stored under
        // LINK_LIST. Empty link fields are left out of the entry, but the entry is still added.
        if ( linkText != null || linkDest != null || linkLongDesc != null ) {
            linkList = (GenDataObjectList)msgBoxData.get(LINK_LIST);
            if ( linkList == null ) {
                linkList = new GenDataObjectList(false);
            }
            data = new DictionaryData();
            if ( linkText != null && ! linkText.equals("") ) {
                data.put(UIConstants.TEXT_ATTR.toString(), linkText) ;
            }
            if ( linkDest != null && ! linkDest.equals("") ) {
                data.put(UIConstants.DESTINATION_ATTR.toString(), linkDest) ;
            }
            if ( linkLongDesc != null && ! linkLongDesc.equals("") ) {
                data.put(UIConstants.LONG_DESC_ATTR.toString(), linkLongDesc) ;
            }
            linkList.addItem(data);
            msgBoxData.put(LINK_LIST, linkList) ;
        }
        return(msgBoxData);
    }

    /**
     * This method saves the user-specified host name and password as "preferred credentials"
     *
     * @param pageInfo            The PageInfo object.
     * @param hostUserName        Host user id.
     * @param hostPassword        Host password.
     * @param credentialType      HostCredsNormal/HostCredsPriv
     * @return boolean            true: Successful, false: otherwise
     */
    public static boolean saveAsPreferredCreds(PageInfo     pageInfo,
                                               String       hostUserName,
                                               String       hostPassword,
                                               String       credentialType) {
        return saveAsPreferredCreds(null, pageInfo, hostUserName, hostPassword, credentialType);
    }


    /**
     * This method saves the user-specified host name and password as "preferred credentials"
     *
     * @param overriddenTargetName Target Name string.
     * @param pageInfo             The PageInfo object.
     * @param hostUserName         Host user id.
     * @param hostPassword         Host password.
     * @param credentialType       HostCredsNormal/HostCredsPriv
     * @return boolean             true: Successful, false: otherwise
     */
    public static boolean saveAsPreferredCreds(String       overriddenTargetName,
                                               PageInfo     pageInfo,
                                               String       hostUserName,
                                               String       hostPassword,
                                               String       credentialType) {

        if (m_log.isDebugEnabled())
        {
            m_log.debug("HostAdminUtils.saveAsPreferredCreds: IN");
        }
        String         targetName        = null;
        String         targetType        = null;

        Hashtable properties = new Hashtable(pageInfo.getProperties());

        if ( overriddenTargetName != null && ! overriddenTargetName.equals( "" ) ) {
            targetName = overriddenTargetName;
            targetType = "host";
        }
        else if (properties != null) {
            targetName = (String) properties.get("target");
            targetType = (String) properties.get("type");
        } else {
            return false;
        }

        ServletContext servletContext = pageInfo.getServletContext();
        HttpServletRequest request = pageInfo.getServletRequest();
        String emUserName = LoginUtil.getUserName(request);

        OracleConnection orclConn = null;
        OracleCallableStatement orclStmt = null;
        ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(servletContext,ConnectionService.class.getName());
        String query = "begin host_admin.saveAsPreferredCreds(?,?,?,?,?,?); end;";

        try {
            orclConn  = (OracleConnection) connSrv.getConnection(request);
            orclStmt  = (OracleCallableStatement) orclConn.prepareCall(query);
            orclStmt.clearParameters();

            //
            // Bind Inputs
            //
            orclStmt.setString(1, targetName);
            orclStmt.setString(2, targetType);
            orclStmt.setString(3, emUserName);
            orclStmt.setString(4, hostUserName);
            orclStmt.setString(5, hostPassword);
            // credentialType is expected to be HOST_CREDS_NORMAL or HOST_CREDS_PRIV.
            orclStmt.setString(6, credentialType);

            // Execute
            long startT = System.currentTimeMillis();
            orclStmt.execute();
            if (m_log.isDebugEnabled()) {
              m_log.debug("** Execution time for "+query+" = "+(System.currentTimeMillis()-startT)+" milliseconds");
            }

        }
        catch (SQLException e) {
            m_log.error (e.getMessage(), e);
            // Any SQL error reports false. Reaching the end of the method reports true.
            return false;
        }
        finally {

            try {
            JDBCUtil.close(orclConn, orclStmt);
            } catch (Exception e) {}
        }

        if (m_log.isDebugEnabled())
        {
            m_log.debug("HostAdminUtils.saveAsPreferredCreds: OUT");
        }

        return true;
    }

    /**
     * This method splits the string input based on the separator.
     *
     * @param input         Input string.
     * @param separator     Separator.
     * @return String[]
     */
    public static String[] splitString(String input, String separator){
        if( separator==null){
            separator=" ";
        }

        // Every character of separator acts as a delimiter, and runs of delimiters yield no empty
        // tokens. For example, ("a,,b", ",") gives ["a", "b"]. A null input throws
        // NullPointerException.
        StringTokenizer strTokens = new StringTokenizer(input,separator);
        String[] tokens = new String[strTokens.countTokens()];
        int i=0;

        while(strTokens.hasMoreTokens()){
            String token = strTokens.nextToken();
            tokens[i] = token;
            i++;
        }

        return tokens;
    }

    /**
     * Parses the string input and returns the integer equivalent.
     *
     * @param sortValue  input string.
     * @return <code>int</code> value of the column
     *                  index.
     */
    public static int getSortColumn(String sortValue) {
        int columnIndex = -1;

        try {
            // parseInt(null) also throws NumberFormatException, so both null and non-numeric text
            // yield -1.
            columnIndex = Integer.parseInt(sortValue);
        } catch (NumberFormatException nfe) {
          // an unparsable value leaves the column index at -1
        }
        return(columnIndex);
    }

    /**
     * Retreives the sort direction.
     *
     * @param  sortState The string input to denote the sort order.
     * @return The <code>boolean</code> value (whether ascending sort).
     */
    public static boolean getAscending(String sortState) {
        boolean ascending = false;

        // Only the exact lowercase "ascending" means ascending. Null or any other value sorts
        // descending.
        if ("ascending".equals(sortState)) {
            ascending = true;
        }
        return(ascending);
    }

    /**
     * Sorts the given GenDataObjectList on the referenced column of the list.
     *
     * @param request            The HttpServletRequest object.
     * @param list               GeneralDataObjectList to be sorted.
     * @param defSortColumnIndex Default Sort Column Index.
     * @param defSortState       Default Sort State.
     */
    public static void sort(HttpServletRequest request, GenDataObjectList list,
                            int defSortColumnIndex, String defSortState) {
        String sortValue = request.getParameter("value");
        String sortState = request.getParameter("state");

        // The default state applies only when the request carries no non-empty "state" parameter.
        if ( ( sortState == null || sortState.equals("") ) && defSortState != null ) {
            sortState = defSortState;
        }
        boolean ascending = getAscending(sortState);
        if ( sortValue != null && ! sortValue.equals("") ) {
            int columnIndex = getSortColumn(sortValue);
            // With no state at all, the one-argument sort is used. An unparsable "value" reaches
            // the list as column -1.
            if (sortState != null && !"".equals(sortState.trim())) {
                list.sort(columnIndex,ascending); // sort with ascending/descending
            } else {
                list.sort(columnIndex);
            }
        } else {
            // Without a "value" parameter the default column is used. Its direction comes from the
            // request state or the default state.
            list.sort(defSortColumnIndex, ascending);
        }
    } // End of sort method

    /**
     * Utility method to check if the specified input string is already
     * present in the List object.
     *
     * @param list         The GeneralDataObjectList object.
     * @param item         Input string to check for.
     * @param columnName   Name of the Column.
     * @return boolean  true: if the string is already present.
     *                  false: otherwise.
     */
    public static boolean isDuplicateItem(GenDataObjectList list, String item, 
                                          String columnName)
    {
        if ( list == null || item == null || columnName == null ) {
            return false;
        }
        for(int i=0;i<list.getLength();i++) {
            // Each list entry must have a non-null value in columnName. The item is trimmed before
            // comparison, but list values are not.
            String itemFromList = (String)list.getActualItem(i).selectValue(null, columnName);
            if (itemFromList.equals(item.trim())) {
                return true;
            }
        } 
        return false;
    }

    /**
     * This method retrieves the member hosts of the composite target.
     *
     * @param  pageInfo PageInfo object.
     * @return List object consisting of the member host names.
     */
    public static GenDataObjectList getMemberHosts(PageInfo pageInfo)
    {
        if (m_log.isDebugEnabled())
        {
            m_log.debug("HostAdminUtils.getMemberHosts: IN");
        }
        String             retVal = null;
        GenDataObjectList  memberHostList = null;
        Hashtable properties = new Hashtable(pageInfo.getProperties());
        String targetName = null;
        String targetType = null;

        
        if (properties != null) {
            targetName = (String) properties.get("target");
            targetType = (String) properties.get("type");
        }

        // Non-composite targets get null, not an empty list. Callers must tell "not composite"
        // apart from "composite with no members".
        if(!"composite".equals(targetType)) {
            return memberHostList;
        }
        memberHostList = new GenDataObjectList(false);


        ServletContext servletContext = pageInfo.getServletContext();
        OracleConnection    orclConn        = null;
        OracleCallableStatement orclStmt        = null;
        ResultSet               memberHostResSet= null;
        ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(servletContext,ConnectionService.class.getName());
        String query = "begin host_admin.getMemberHosts(?,?); end;";

        try {
            orclConn  = (OracleConnection) connSrv.getConnection(pageInfo.getServletRequest());
            orclStmt  = (OracleCallableStatement) orclConn.prepareCall(query);
            orclStmt.clearParameters();

            //
            // Bind Inputs
            //
            orclStmt.setString    (1, targetName);
            orclStmt.registerOutParameter(2, OracleTypes.CURSOR);

            // Execute
            //
            long startT = System.currentTimeMillis();
            boolean ignore = orclStmt.execute();
            if (m_log.isDebugEnabled()) {
              m_log.debug("** Execution time for "+query+" = "+(System.currentTimeMillis()-startT)+" milliseconds");
            } 

            // The procedure returns the member hosts as a REF CURSOR in parameter 2. It is closed
            // with the statement in the finally block.
            memberHostResSet = (ResultSet) orclStmt.getCursor(2);

            DictionaryData oneHostItem = null;
            String oneHostStr = null;
            while ( memberHostResSet != null && memberHostResSet.next() ) {
                oneHostStr = memberHostResSet.getString(1);
                // Null or empty host names from the cursor are skipped. Each kept host becomes one
                // item whose "text" key holds the name.
                if ( oneHostStr != null && ! oneHostStr.equals("") ) {
                    // Add the host name to the List
                    oneHostItem = new DictionaryData();
                    oneHostItem.put("text",oneHostStr);
                    memberHostList.addItem(oneHostItem);
                }
            }
            if (m_log.isDebugEnabled())
            {
                m_log.debug("Query: " + query + " returned = "+ ignore);
            }
        }
        catch (SQLException e) {
            m_log.error (e.getMessage(), e);
        }
        finally {

            try {
            // The result set is closed along with the statement and connection.
            JDBCUtil.close(orclConn, orclStmt, memberHostResSet);
            } catch (Exception e) {}
        }

        if (m_log.isDebugEnabled()) {
            m_log.debug("HostAdminUtils.getMemberHosts: OUT");
        }

        return memberHostList;
    }

    /**
         * Replaces a search pattern with a new string.
         * If the result starts with a newline, an extra newline is prepended.
         * @param strIn 
         * @param searchPattern
         * @param replaceBy
         * @return String
         */
        public static String enhancedReplace(String strIn,
                                             String searchPattern,
                                             String replaceBy) {
            if (strIn == null) { return null; }

            int start = 0;
            int end = strIn.length();
            int searchPatternLen = searchPattern.length();

            StringBuffer retStrBuf = new StringBuffer();

            // searchPattern must be non-null and non-empty. An empty pattern is found at start
            // again and again, so start never advances and the loop does not end.
            while ((end = strIn.indexOf(searchPattern, start)) >= 0) {
                  retStrBuf.append(strIn.substring(start, end));
                  retStrBuf.append(replaceBy);
                  start = end + searchPatternLen;
            }

            // When no match is found, strIn itself is returned and the newline rule below is not
            // applied.
            if (start == 0) { return strIn; }

            retStrBuf.append(strIn.substring(start));
            // When the replaced text begins with a newline, one more is prepended. For example,
            // ("Xab", "X", "\n") gives "\n\nab".
            if (retStrBuf.length() == 0 || retStrBuf.charAt(0) != "\n".charAt(0)) {
                return retStrBuf.toString();
            }

            return ("\n" + retStrBuf.toString());
        } //end of enhancedReplace

        
    /**
     * This method retrieves the name of the Host target on which the target resides.
     * For a Host target the target name itself is returned.
     *
     * @param  pageInfo PageInfo object.
     * @return Name of the Host target.
     */
    public static String getTargetHostName(PageInfo pageInfo)
    {
        if (m_log.isDebugEnabled())
        {
            m_log.debug("HostAdminUtils.getTargetHostName: IN");
        }
        String         retVal = null;
        Hashtable properties = new Hashtable(pageInfo.getProperties());
        String targetName = null;
        String targetType = null;

        
        if (properties != null) {
            targetName = (String) properties.get("target");
            targetType = (String) properties.get("type");
            // A host target is its own host, so no database call is made.
            if ( "host".equals(targetType) ) {
                return (targetName);
            }
        } else {
            return retVal;
        }

        ServletContext servletContext = pageInfo.getServletContext();
        OracleConnection    orclConn        = null;
        OracleCallableStatement orclStmt        = null;
        ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(servletContext,ConnectionService.class.getName());
        String query = "begin host_admin.getTargetHostName(?,?,?); end;";

        try {
            orclConn  = (OracleConnection) connSrv.getConnection(pageInfo.getServletRequest());
            orclStmt  = (OracleCallableStatement) orclConn.prepareCall(query);
            orclStmt.clearParameters();

            //
            // Bind Inputs
            //
            orclStmt.setString    (1, targetName);
            orclStmt.setString(2, targetType);
            orclStmt.registerOutParameter(3, Types.VARCHAR);

            // Execute
            //
            long startT = System.currentTimeMillis();
            boolean ignore = orclStmt.execute();
            if (m_log.isDebugEnabled()) {
              m_log.debug("** Execution time for "+query+" = "+(System.currentTimeMillis()-startT)+" milliseconds");
            } 

            // Get the results
            retVal = orclStmt.getString(3);

            if (m_log.isDebugEnabled())
            {
                m_log.debug("Query: " + query + " returned = "+ retVal + " (" + ignore + ")");
            }
        }
        catch (SQLException e) {
            m_log.error (e.getMessage(), e);
        }
        finally {

            try {
            JDBCUtil.close(orclConn, orclStmt);
            } catch (Exception e) {}
        }

        if (m_log.isDebugEnabled()) {
            m_log.debug("HostAdminUtils.getTargetHostName: OUT");
        }

        return retVal;
    }

    /**
     * This method retrieves the Execution ID.
     *
     * @param  pageInfo PageInfo object.
     * @return The Execution ID.
     */
    public static int getExecutionID(PageInfo pageInfo)
    {
        if (m_log.isDebugEnabled())
        {
            m_log.debug("HostAdminUtils.getExecutionID: IN");
        }
        // Stays -1 when the call throws a SQLException.
        int            retVal = -1;

        ServletContext servletContext = pageInfo.getServletContext();
        OracleConnection    orclConn        = null;
        OracleCallableStatement orclStmt        = null;
        ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(servletContext,ConnectionService.class.getName());
        String query = "begin host_admin.getExecutionID(?); end;";

        try {
            orclConn  = (OracleConnection) connSrv.getConnection(pageInfo.getServletRequest());
            orclStmt  = (OracleCallableStatement) orclConn.prepareCall(query);
            orclStmt.clearParameters();

            //
            // For outputs
            //
            orclStmt.registerOutParameter(1, Types.INTEGER);

            // Execute
            //
            long startT = System.currentTimeMillis();
            boolean ignore = orclStmt.execute();
            if (m_log.isDebugEnabled()) {
              m_log.debug("** Execution time for "+query+" = "+(System.currentTimeMillis()-startT)+" milliseconds");
            } 

            // Get the results
            retVal = orclStmt.getInt(1);

            if (m_log.isDebugEnabled())
            {
                m_log.debug("Query: " + query + " returned = "+ retVal + " (" + ignore + ")");
            }
        }
        catch (SQLException e) {
            m_log.error (e.getMessage(), e);
        }
        finally {

            try {
            JDBCUtil.close(orclConn, orclStmt);
            } catch (Exception e) {}
        }

        if (m_log.isDebugEnabled()) {
            m_log.debug("HostAdminUtils.getExecutionID: OUT");
        }

        return retVal;
    }

    /**
     * This method retrieves the time zone of the Target.
     *
     * @param  pageInfo PageInfo object.
     * @return Time Zone.
     */
    public static String getTargetTimeZone(PageInfo pageInfo)
    {
        return getTargetTimeZone(null, pageInfo);
    }

    /**
     * This method retrieves the time zone of the Target.
     *
     * @param  overriddenTargetName Target Name string.
     * @param  pageInfo             PageInfo object.
     * @return Time Zone.
     */
    public static String getTargetTimeZone(String overriddenTargetName, PageInfo pageInfo)
    {
        if (m_log.isDebugEnabled())
        {
            m_log.debug("HostAdminUtils.getTargetTimeZone: IN");
        }
        String         retVal = null;
        String         targetName = null;
        String         targetType = null;

        Hashtable properties = new Hashtable(pageInfo.getProperties());

        if ( overriddenTargetName != null && ! overriddenTargetName.equals( "" ) ) {
            targetName = overriddenTargetName;
            targetType = "host";
        }
        else if (properties != null) {
            targetName = (String) properties.get("target");
            targetType = (String) properties.get("type");
        } else {
            return retVal;
        }

        ServletContext servletContext = pageInfo.getServletContext();
        OracleConnection    orclConn        = null;
        OracleCallableStatement orclStmt        = null;
        ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(servletContext,ConnectionService.class.getName());
        // The positional binds 1 to 3 must follow the parameter order of
        // host_admin.getTargetTimeZone.
        String query = "begin host_admin.getTargetTimeZone(?,?,?); end;";

        try {
            orclConn  = (OracleConnection) connSrv.getConnection(pageInfo.getServletRequest());
            orclStmt  = (OracleCallableStatement) orclConn.prepareCall(query);
            orclStmt.clearParameters();

            //
            // Bind Inputs
            //
            orclStmt.setString    (1, targetName);
            orclStmt.setString(2, targetType);
            orclStmt.registerOutParameter(3, Types.VARCHAR);

            // Execute
            //
            long startT = System.currentTimeMillis();
            boolean ignore = orclStmt.execute();
            if (m_log.isDebugEnabled()) {
              m_log.debug("** Execution time for "+query+" = "+(System.currentTimeMillis()-startT)+" milliseconds");
            } 

            // Get the results
            retVal = orclStmt.getString(3);

            if (m_log.isDebugEnabled())
            {
                m_log.debug("Query: " + query + " returned = "+ retVal + " (" + ignore + ")");
            }
        }
        catch (SQLException e) {
            // Errors are logged and null is returned in their place.
            m_log.error (e.getMessage(), e);
        }
        finally {

            try {
            JDBCUtil.close(orclConn, orclStmt);
            } catch (Exception e) {}
        }

        if (m_log.isDebugEnabled()) {
            m_log.debug("HostAdminUtils.getTargetTimeZone: OUT");
        }

        return retVal;
    }

    /**
     * This method retrieves the home page url for the target.
     *
     * @param  pageInfo The PageInfo object.
     * @return home page url
     */
    public static String getTargetHomePageUrl(PageInfo pageInfo) {

        // This cast needs the page properties to be a HashMap. Other methods here copy them into a
        // Hashtable instead.
        HashMap properties = (HashMap)pageInfo.getProperties();
        String targetName = (String)properties.get("target");
        String targetType = (String)properties.get("type");
        String ctxType = (String)properties.get("ctxType");
        HashMap ctxMap = null;
        
        // ctxType is passed on only when the page has one. Otherwise the destination is built with
        // a null context map.
        if (ctxType != null) {
            ctxMap = new HashMap();
            ctxMap.put("ctxType", ctxType);
        }

        return TargetUtil.getTargetDest( pageInfo.getServletContext(),
                                         pageInfo.getServletRequest(),
                                         null, targetName, targetType,
                                         ctxMap ) ;

    }

    /*
     * Method to parse the exception message in case of an AgentException.
     * @param  uiBundle        The Resource Bundle object.
     * @param  hostUserName    Host User Name.
     * @param  hcrMsgData      HcrMsgBean object.
     * @param  agentEx         AgentException object.
     * @return parsedExMessage Parsed Exception Message.
     */
    public static String parseAgentExceptionMessage(ResourceBundle uiBundle,
                                                        String hostUserName,
                                                        HcrMsgBean hcrMsgData,
                                                        AgentException agentEx) {
        String parsedExMessage = null;
        // A null hostUserName is taken from hcrMsgData, so hcrMsgData must then be non-null. It is
        // also always read for the host name in both message branches.
        if (hostUserName == null) {
            hostUserName = hcrMsgData.getHostUserName();
        }
        // RemoteOperationException is tested before CommException, so its branch wins for an
        // exception that is both. Other AgentException types return null.
        if ( agentEx instanceof RemoteOperationException) {
                        // Error id "82" selects the REMOTE_OP_ABORTED_ON_TIMEOUT text. Any other
                        // id gets the connection-failure text with the agent message appended.
                        if ("82".equals(agentEx.getErrorId())) {
                          parsedExMessage = uiBundle.getString("REMOTE_OP_ABORTED_ON_TIMEOUT");
                        }
                        else {
                            parsedExMessage = MessageFormat.format(uiBundle.getString("CONNECTION_TO_HOST_FAILED"),
                                                                new Object[]{hcrMsgData.getHostName(), hostUserName}) +
                                              agentEx.getMessage() ;
                        }
        }
        else if ( agentEx instanceof CommException) {
                            parsedExMessage = MessageFormat.format(uiBundle.getString("CONNECTION_TO_HOST_FAILED"),
                                                                new Object[]{hcrMsgData.getHostName(), hostUserName}) +
                                              uiBundle.getString("EM_AGENT_DOWN") ;
        }

        return(parsedExMessage);
    }

    /**
     * Builds name_target_type_suffix from the page properties. For example, ("c", page for
     * h1/host, "s") gives "c_h1_host_s".
     */
    public static String getCacheName( String cacheName, Page page, String suffix ) {
        String hostTargetName = page.getProperty("target");
        String typeName = page.getProperty("type");
        return (cacheName + "_" + hostTargetName + "_" + typeName + "_" + suffix );
    }

    /**
     * Returns the AgentProxy for the given target and host credentials, creating and
     * caching it on first use.
     */
    public static AgentProxy getAgentProxy( ServletContext servletContext,
                                            HttpServletRequest request,
                                            String targetName,
                                            String targetType,
                                            String targetUser,
                                            String targetPassword) throws RuntimeException, SQLException, Exception {
        // The key is the list [type, name, user, password]. Lists from Arrays.asList compare
        // element by element, so any later call with equal values returns the same AgentProxy. A
        // change in any one of the four values, including the password, creates a new entry.
        Object key = Arrays.asList(new String[] { targetType, targetName, targetUser, targetPassword });
        // Lookup and creation happen under one lock, so two requests with the same key never build
        // two proxies. The servletContext and request of the first caller are the ones passed to
        // the constructor.
        synchronized (theAgentProxyMap) {
            if (theAgentProxyMap.get(key) == null) {
                theAgentProxyMap.put (key, new AgentProxy(servletContext, request, targetName, targetType, targetUser, targetPassword));
            }
            return ((AgentProxy)theAgentProxyMap.get(key));
        }
    }
}
