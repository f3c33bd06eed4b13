/*
 * Static event handlers for a servlet UI that lists, adds, edits, tests and deletes monitored
 * targets, together with the database and agent calls they make. Each do* handler takes the
 * BajaContext, the current Page and the PageEvent. It reads request parameters or a session
 * DictionaryData cache held by CacheManager under the page name or the shared "tgtList_cache", and
 * returns an EventResult that either redisplays the page or redirects. Privilege checks call
 * PL/SQL functions over connections from ConnectionService, and a refusal redirects to
 * targetConfigError with an InterPageMessage that carries the message id. Add and edit end in
 * doFinish_Config, which copies form rows into the cached TargetInstance, may run a monitor test
 * on the agent, then saves through doSave, doSaveEdit or doSaveEditReposTgt. Each of those commits
 * only after all its steps succeed and otherwise forces a rollback.
 */
package oracle.sysman.eml.admin.rep.emdConfig;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.beans.table.SingleSelectionBean;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.comm.OperationException;
import oracle.sysman.emSDK.emd.dtd.CollectionItem;
import oracle.sysman.emSDK.emd.dtd.InstanceProperty;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetMetadata;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.tgt.ConfigHandlerManager;
import oracle.sysman.emSDK.tgt.TargetConfigHandler;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.tgt.TargetUtil;
import oracle.sysman.eml.admin.rep.AdminResourceBundle;
import oracle.sysman.eml.mntr.util.EMDLocator;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.xml.sax.SAXException;

/**
 * Holds only static members and no instance state. Everything shared between requests lives in the
 * HTTP session (CacheManager entries and attributes such as updateResult) or in request attributes
 * set for the page being rendered.
 */
public class TargetConfigEvents
{
	/**
	 * Shared logger; the longer debug messages are built only inside isDebugEnabled checks.
	 */
	private static final Category m_log = Category.getInstance(TargetConfigEvents.class);

    // emd related stuff
    public static final String TARGET_PROPERTY_TYPE 				= "MGMT_TARGET_PROPERTY";
    /**
     * SQL collection type that JDBCUtil.setArray binds for the property lists passed to
     * add_target, modify_target and set_target_properties. Each element is a TARGET_PROPERTY_TYPE
     * struct built by getTargetPropertiesList.
     */
    public static final String TARGET_PROPERTY_LIST_TYPE = "MGMT_TARGET_PROPERTY_LIST";
    // metrics stuff
    public static final String COLLECTION_IDS  = "MGMT_COLLECTION_IDS";
    /**
     * Struct type for one element of the COLLECTION_IDS array that stopCollection binds; its four
     * members come from getMetricStructMembers.
     */
    public static final String COLLECTION_ID  = "MGMT_COLLECTION_ID";
    // const for flow control
    private static final String DISCOVER_HELPER = "0";
    private static final String MANUAL_ADD  = "1";
    // help stuff
    private static final String OEMTOP_CS = "oemtop_cs_";
    /**
     * Joined with OEMTOP_CS around the lower-cased type in doNull. For example, type "Host" gives
     * the help topic "oemtop_cs_host_property_page".
     */
    private static final String PROP_PAGE = "_property_page";
    private static final String NETAPP_FILER = "netapp_filer";

    /**
     * Marker searched for in monitor-test results. doFinish_Config treats an entry that contains
     * it as a warning rather than an error and shows the text that follows it.
     */
    private static final String REC_AVG_RESP_TIME_EXCEEDED = "REC_AVG_RESP_TIME_EXCEEDED";
    /**
     * Appended to return URLs of the list pages ('targets' and emdTargetsMain) so that the request
     * back to them carries event=refresh.
     */
    private static final String REFRESH_EVENT = "?event=refresh";

    /**
     * Default handler for page display. With a null event, which doFinish_Config passes when the
     * target-list cache is gone, it sends the user to the error page with errType cacheError.
     * Otherwise it copies the parameters each known page uses into request attributes and
     * redisplays the same page.
     */
    public static EventResult doNull(BajaContext context, Page page, PageEvent event)
    {
        HttpServletRequest req = context.getServletRequest();
        String ctxType = null;
        Page newPage = null;
        // Page name is checked to see which page the request comes from.

        if( event == null)
        {
            // cache expired: go to the error page
            newPage = new Page( "admin/rep/emdConfig/targetConfigError");
            // ctxType is carried over to the error page so that it keeps the caller's context.
            ctxType = page.getProperty( "ctxType");
            if( ctxType != null)
                newPage.setProperty( "ctxType", ctxType);
            newPage.setProperty( "errType", "cacheError");
            return( new EventResult( newPage));
        }
        else
        {
            String name = event.getParameter( "target");
            String type = event.getParameter( "type");
            String returnURL = event.getParameter( "returnUrl");
            String msgID = null;
            String hostName = null;
            String emdURL = null;

            //Get the return URL and store it as a request attribute
            req.setAttribute( "returnUrl", returnURL);

            // ctxType from the event is stored as a page property; doAddTgt, doAddTgtFromAgent,
            // doModifyTgt and doCancelAdd later read it back through page.getProperty.
            ctxType = event.getParameter( "ctxType");
            if( ctxType != null)
                page.setProperty( "ctxType", ctxType);

            // Branches on the page name so each page gets only the attributes it uses. Any page
            // not named here falls to the last branch, which passes target, type and, when
            // present, emdUrl.
            if( page.getName().equals( "admin/rep/emdConfig/targetConfigError"))
            {
                hostName = event.getParameter( "hostName");
                // A blank host name is not passed on, so the error page sees no hostName attribute
                // instead of an empty one.
                if( hostName != null && hostName.trim().length() > 0)
                {
                    req.setAttribute("hostName", hostName);
                }
                req.setAttribute( "target", name);
                req.setAttribute( "type", type);
            }
            else if( page.getName().equals( "admin/rep/emdConfig/targetDeleteMetrics"))
            {
                msgID = event.getParameter( "MsgID");
                req.setAttribute( "MsgID", msgID);
            }
            else if( page.getName().equals( "admin/rep/emdConfig/targetAddSelectHost"))
            {
                // On the host-selection page a missing hostEntered is stored as null; the search
                // page below sets it only when present.
                hostName = event.getParameter( "hostEntered");
                req.setAttribute( "hostEntered", hostName);
                req.setAttribute( "type", type);
            }
            else if( page.getName().equals( "admin/rep/emdConfig/targetHostsSearch"))
            {
                req.setAttribute( "type", type);
                hostName = event.getParameter( "hostEntered");
                if( hostName != null)
                    req.setAttribute( "hostEntered", hostName);
            }
            else
            {
                if( page.getName().equals( "admin/rep/emdConfig/targetConfig"))
                {
                    // type is lower-cased here, so the targetConfig page needs a type parameter.
                    // For example, "Host" becomes the topic oemtop_cs_host_property_page.
                    Help.setHelpTopic( context, OEMTOP_CS + type.toLowerCase() + PROP_PAGE);
                }
                // emdUrl is optional and is set only when the event carries it.
                emdURL = event.getParameter( "emdUrl");
                if( emdURL != null)
                    req.setAttribute( "emdUrl", emdURL);
                req.setAttribute( "target", name);
                req.setAttribute( "type", type);
            }
            // Every branch with a non-null event redisplays the page it came from.
            return( new EventResult( page));
        }
    }


    /**
     * Sets the unconfigure help topic. On a null event (the cache-expired case) it drops the
     * session entry named by the page name plus "_emdTable", for example
     * "admin/rep/emdConfig/targetUnconfig_emdTable", so the next read finds no cached table.
     */
    public static EventResult doNullUnconfig(BajaContext context, Page page, PageEvent event)
    {
        Help.setHelpTopic( context, "oem_admin_cs_oms_agents_uncfg");

        if( event == null)
        {
            // when cache expire on the first screen
            CacheManager cacheMgr = (CacheManager)ServiceUtil.getService( context, CacheManager.class.getName());
            HttpSession session = context.getServletRequest().getSession();
            cacheMgr.resetCachedObject( session, page.getName() + "_" + "emdTable");
        }

        return( new EventResult( page));
    }

    /**
     * Leaves a wizard. When the event carries returnUrl, it drops this page's cache entry and the
     * shared tgtList_cache before redirecting, so a later visit does not reuse stale edits.
     * Without returnUrl it stays on the current page and keeps the caches.
     */
    public static EventResult doCancel( BajaContext context, Page page, PageEvent event)
    {
        HttpServletRequest req = context.getServletRequest();
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService( context, CacheManager.class.getName());
        HttpSession session = context.getServletRequest().getSession();
        Page newPage = null;
        String returnUrl = event.getParameter( "returnUrl");
        if( m_log.isDebugEnabled()==true)
            m_log.debug( "doCancel: and returnUrl is " + returnUrl);
        if( returnUrl != null)
        {
            // Both resets happen before the redirect; they key on the current page name and on the
            // shared list name.
            cacheMgr.resetCachedObject( session, page.getName());
            cacheMgr.resetCachedObject( session, "tgtList_cache");
            // getServletContextPath turns the returnUrl parameter into the destination that
            // RedirectUtils redirects to.
            String dest = BajaUtil.getServletContextPath( context, returnUrl);
            newPage = RedirectUtils.getRedirectPage( context, dest);
            return( new EventResult( newPage));
        }

        return( new EventResult( page));
    }

    /**
     * Jumps the cached table to a 1-based row number. For example, value "11" sets the list start
     * to 10 and writes "11" back as value, together with blockSize, minValue 1 and maxValue from
     * the list. Any failure, including a non-numeric value, is logged and the page is redisplayed
     * unchanged.
     */
    public static EventResult doGoto(BajaContext context, Page page, PageEvent event) throws Throwable
    {
        EventResult result = null;
        // TBD: Not browser independent. Need a way to restrict to numeric format.

        try
        {
            int start = Integer.parseInt( event.getParameter( "value"));
            // Get Cache
            CacheManager cacheMgr = (CacheManager)ServiceUtil.getService( context, CacheManager.class.getName());
            String cacheName = page.getName();
            HttpSession session = context.getServletRequest().getSession();
            // The table model lives in the session under the page name; if it has expired, nothing
            // is changed.
            DictionaryData cachedData = (DictionaryData)cacheMgr.getCachedObject( session, cacheName);
            if( cachedData != null)
            {

                // Need to change the start value of GenDataObjectList
                GenDataObjectList list = (GenDataObjectList) cachedData.selectValue( null,
                                                                                     "row");
                // Values of zero or below are ignored, because the list start is zero-based and
                // value-1 would be negative.
                if( (list != null) && (start > 0))
                {
                    list.setStart( start - 1);
                    cachedData.put( "blockSize", "" + list.getBlockSize());
                    cachedData.put( "minValue", "" + 1);
                    cachedData.put( "maxValue", "" + list.getMax());
                    cachedData.put( "value", "" + (list.getStart() + 1));
                }
            }
        } //end of try
        catch( Throwable t)
        {
        	m_log.error( t.getMessage(), t);
        }

        result = new EventResult( page);
        return result;
    } //end of goto


    /**
     * Sorts the cached row list of this page by the column index given in value. state is the
     * current sort. getSortState is true only for "ascending" and is negated, so a column shown
     * ascending is re-sorted descending and any other non-blank state sorts ascending. Sorting
     * always returns the view to the first row.
     */
    public static EventResult doSort(BajaContext context, Page page, PageEvent event) throws Throwable
    {
        DictionaryData cacheData = null;

        // Get Cache
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService( context, CacheManager.class.getName());
        HttpSession session = context.getServletRequest().getSession();

        // Sort column
        String sortValue = event.getParameter( "value");

        // Sort state
        String sortState = event.getParameter( "state");

        String tableName = event.getParameter( "source");
        boolean sortIt = false;

        // setting up the parameters in case of cache expired
        // so that doSort can be called again when user continue
        // with the appropriate action

        DictionaryData cachedData = (DictionaryData)cacheMgr.getCachedObject( session, page.getName());
        if( cachedData != null)
        {
            // A non-numeric value falls back to column 0 (see getSortColumn).
            int columnIndex = getSortColumn( sortValue);
            boolean ascending = !getSortState( sortState);
            // The list sits under the key "row" of the cached DictionaryData, the same place
            // doGoto reads it from.
            GenDataObjectList list = (GenDataObjectList) cachedData.selectValue( null, "row");
            // without a sort state the list is always sorted ascending.
            if( (sortState==null) ||
                ( "".equals( sortState.trim())))
                list.sort( columnIndex); // always sort ascending.
            else
                list.sort( columnIndex, ascending); //sort according to the ascending
            // The start goes back to row 0, and value is written as "1" for the 1-based navigation
            // control.
            list.setStart( 0);
            cachedData.put( "value", "" + (list.getStart() + 1));
            cachedData.put( "column", list.getColumnData());
        }// cache not empty.
        else
        {
            // The cache has expired.
            // Set the value again so that when the cache comes back again (e.g. user hit continue
            // or cancel in the flow, the doSort function will be called again with this value
            page.setProperty( "value", sortValue);
            // With the cache expired, the three parameters are kept as page properties so that the
            // sort can be applied again once data is back in the cache.
            page.setProperty( "state", sortState);
            page.setProperty( "source", tableName);
        }
        EventResult result = new EventResult( page);
        return result;
    } //end of sort


    /**
     * Starts editing the target selected in one of the list tables. The selected row gives target
     * and type, and the return URL points back to this page (with the refresh event for list
     * pages). The user must hold OPERATOR_TARGET on the target. A refusal, or a handler that
     * disables modify, sends an error redirect; otherwise the type's handler supplies the modify
     * URL.
     */
    public static EventResult doModifyTgt(BajaContext context, Page page, PageEvent event)
    {
        HttpServletRequest req = context.getServletRequest();
        // Create config manager
        String emdUrl = event.getParameter( "emdUrl");
        ServletContext svltCtx = (ServletContext)context.getService( javax.servlet.ServletContext.class, null);
        HttpSession session = context.getServletRequest().getSession();
        // emdUrl is kept in the session for the later pages of the edit flow, and only when the
        // event carries one.
        if( emdUrl != null)
            session.setAttribute( "emdUrl", emdUrl);
        ConfigHandlerManager chm = ConfigHandlerManager.getInstance( svltCtx);
        Page newPage = null;

     // Make sure the target list cache exists.
         CacheManager cacheMgr = (CacheManager)ServiceUtil.getService( context, CacheManager.class.getName());
         // An empty tgtList_cache entry is created if missing, because doFinish_Config shows the
         // cache-error page when this entry is absent and tgtCacheReq is not "n".
         DictionaryData data =  EmdConfigTargetsData.getConfigCache( context, "tgtList_cache");
         if( data == null)
            cacheMgr.setCachedObject( session, "tgtList_cache", new DictionaryData(), Long.MAX_VALUE);

        // Create a datastructure to pass relevant information
        HashMap properties = new HashMap();
        String returnUrl = URLUtil.getUixURL( context, page);

        // Each list page names its selection table differently. For a page not listed here,
        // properties gets no target or type.
        if( page.getName().equals( "targets"))
        {
            getTargetFromEmdTable( context, properties, "targetTable");
            returnUrl += REFRESH_EVENT;
        }
        else if( page.getName().equals( "admin/rep/emdConfig/targetUnconfig"))
        {
            getTargetFromEmdTable( context, properties, "unconfigTable");
        }
        else if( page.getName().equals( "admin/rep/emdConfig/emdTargetsMain"))
        {
            getTargetFromEmdTable( context, properties, "emdTable");
            returnUrl += REFRESH_EVENT;
        }
        else if( page.getName().equals( "admin/rep/emdConfig/emdUnconfigTgtList"))
        {
            getTargetFromEmdTable( context, properties, "emdTable");
        }

        // returnUrl and ctxType travel in the properties map to either the handler's modify URL or
        // the error URL.
        properties.put( "returnUrl", returnUrl);
        properties.put( "ctxType", page.getProperty( "ctxType"));
        String name = (String)properties.get( "target");
        String type = (String)properties.get( "type");

        if( m_log.isDebugEnabled()==true)
        {
            m_log.debug( "Map Contents: \n" +
                "Taraget Name : " + name + "\n" +
                "Target Type  : " + type + "\n" +
                "Return URL   : " + (String) properties.get( "returnUrl") + "\n");
        }

        // Has OPERATOR_TARGET Priv??
        int errorCode = 0;
        String errMsgId = "";
        String errMsgType = "";
        ResourceBundle arb = NLSUtil.getBundle( AdminResourceBundle.class.getName(), req);
       
        // hasPrivOnTarget returns 1 when the privilege is held. Any other value is a refusal, and
        // the SQL error code 20206 selects the 'not exists' message instead of the privilege
        // message.
        errorCode = hasPrivOnTarget( context, name, type, "OPERATOR_TARGET");

        boolean allowModify = true;

        // The handler is looked up before the privilege result is checked, but it is used only
        // after the check passed: first for disableModify, then for the modify URL.
        TargetConfigHandler handler = chm.getConfigHandler( type);
        if( errorCode != 1)
        {
            allowModify = false;
            // check if the target really exists in repository
            if( errorCode == 20206 )
                errMsgId = "EDIT_TARGET_NOT_EXISTS";
            else
                errMsgId = "NO_PRIV_ERR_MSG";
            // errMsgType holds the localized name of the privilege that was missing, for display
            // in the error message.
            errMsgType = (String)arb.getString( "OPERATOR_TARGET");
        }
        else
        {
            if (handler.disableModify())
            {
                 errMsgId = "NO_MODIFY";
                 allowModify = false;

            }
        }
        if( !allowModify)
        {
            // The error URL carries the same properties (target, type, returnUrl, ctxType) as
            // query parameters. MessageManager then appends an InterPageMessage whose body holds
            // errMsgID and errMsgType.
            String dest = URLUtil.getURL( req.getContextPath() + req.getServletPath() + "/" +
                                          "admin/rep/emdConfig/targetConfigError",
                                          properties, null, false);
            if( m_log.isDebugEnabled() == true)
            {
                m_log.debug( "dest=" + dest);
                m_log.debug( "errMsgId=" + errMsgId);
                m_log.debug( "errMsgType=" + errMsgType);
            }
            HashMap errData = new HashMap();
            errData.put( "errMsgID", errMsgId);
            errData.put( "errMsgType", errMsgType);

            InterPageMessage ipm = new InterPageMessage();
            ipm.setBody( errData);

            MessageManager mm = MessageManager.getInstance( req);
            dest = mm.appendToURL( dest, ipm);
            m_log.debug( "dest=" + dest);
            newPage = RedirectUtils.getRedirectPage( context, dest);
        } // target has priv
        else
        {
            // With every check passed, the type's handler builds the URL of its own modify flow
            // from the servlet context, the request and properties.
            String modifyURL = handler.getModifyURL( svltCtx, req, properties);
            newPage = RedirectUtils.getRedirectPage( context, modifyURL);
        }

        // Return the child page.
        return( new EventResult( newPage));
    } // end of target modify


    /**
     * Adds a target of the chosen type on an agent that is already known. typeChoice and emdUrl
     * come from the event, and the only check is hasCreateTargetPriv (CREATE_TARGET or
     * CREATE_TARGET_IN_GROUP). A refusal redirects to the error page with the SYS_PRIV_2 message
     * type; otherwise the handler's add URL is built with emdUrl already in properties.
     */
    public static EventResult doAddTgtFromAgent(BajaContext context, Page page, PageEvent event)
    {
        HttpServletRequest req = context.getServletRequest();
        ServletContext svltCtx = (ServletContext)context.getService( javax.servlet.ServletContext.class, null);
        ConfigHandlerManager chm = ConfigHandlerManager.getInstance( svltCtx);
        Page newPage = null;


        String type = event.getParameter( "typeChoice");
        String emdUrl = event.getParameter( "emdUrl");

        String returnUrl = URLUtil.getUixURL( context, page);
        String ctxType = page.getProperty( "ctxType");

        if( page.getName().equals( "admin/rep/emdConfig/emdTargetsMain"))
        {
            // Only emdTargetsMain gets the refresh event on its return URL here.
            returnUrl += REFRESH_EVENT;
        }

        // Create a datastructure to pass relevant information
        HashMap properties = new HashMap();
        properties.put( "ctxType", ctxType);
        properties.put( "type", type);
        properties.put( "emdUrl", emdUrl);
        properties.put( "returnUrl", returnUrl);
        // properties holds ctxType, type, emdUrl and returnUrl, the inputs from which the
        // handler's add URL is built.
        TargetConfigHandler handler = chm.getConfigHandler( type);

        boolean hasPriv = hasCreateTargetPriv( context);
        boolean allowAdd = true;
        String errMsgId = "";
        String errMsgType = "";
        String dest = null;
        ResourceBundle arb = NLSUtil.getBundle( AdminResourceBundle.class.getName(), req);

        if( !hasPriv)
        {
            errMsgId = "NO_PRIV_ERR_MSG";;
        	errMsgType = (String)arb.getString( "SYS_PRIV_2");
        	allowAdd = false;
        }

        if( !allowAdd)
        {
             dest = URLUtil.getURL( req.getContextPath() + req.getServletPath() + "/" +
                                      "admin/rep/emdConfig/targetConfigError",
                                      properties, null, false);
            if( m_log.isDebugEnabled() == true)
            {
            	m_log.debug( "dest=" + dest);
            	m_log.debug( "errMsgId=" + errMsgId);
            	m_log.debug( "errMsgType=" + errMsgType);
            }
            HashMap errData = new HashMap();
            errData.put( "errMsgID", errMsgId);
            errData.put( "errMsgType", errMsgType);

            InterPageMessage ipm = new InterPageMessage();
            ipm.setBody( errData);

            MessageManager mm = MessageManager.getInstance( req);

            dest = mm.appendToURL( dest, ipm);
            m_log.debug( "dest=" + dest);
            newPage = RedirectUtils.getRedirectPage( context, dest);
        } // target has priv
        else
        {
            dest = handler.getAddURL( svltCtx, req, properties);
            newPage = RedirectUtils.getRedirectPage( context, dest);
        }

        return( new EventResult( newPage));
    } // end of target add from agent


    /**
     * Starts the add-target flow from a list page. It first replaces tgtList_cache with an empty
     * entry, then derives the type from ctxType, checks the create privilege, and redirects either
     * to the error page or to the destination from getAddDestination. A registered allow-add link
     * for the type overrides that destination.
     */
    public static EventResult doAddTgt(BajaContext context, Page page, PageEvent event)
    {
        HttpServletRequest req = context.getServletRequest();
        // Create config manager
        ServletContext svltCtx = (ServletContext)context.getService( javax.servlet.ServletContext.class, null);
        HttpSession session = context.getServletRequest().getSession();
        ConfigHandlerManager chm = ConfigHandlerManager.getInstance( svltCtx);
        Page newPage = null;

        // Reset the target list cache.
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService( context, CacheManager.class.getName());
        // Replacing the entry, rather than creating it only when missing as doModifyTgt does,
        // clears any list left over from an earlier flow.
        cacheMgr.setCachedObject( session, "tgtList_cache", new DictionaryData(), Long.MAX_VALUE);

        String returnUrl = URLUtil.getUixURL( context, page);
        String type = event.getParameter( "typeChoice");

        String ctxType = page.getProperty( "ctxType");

        // ctxType forces the type on context pages and overrides typeChoice. In the Systems case
        // typeChoice wins when given, and "generic_system" is used only when it is null.
        if( ctxType!=null)
        {
            if( ctxType.equals("Databases"))
                type="oracle_database";
            else if( ctxType.equals("Hosts"))
                type="host";
            else if( ctxType.equals("Web Applications"))
                type="website";
            else if( ctxType.equals("applicationServers"))
            	type = "oracle_ias";
            else if( ctxType.equals("Groups"))
            	type = "composite";
            else if( ctxType.equals("Systems"))
            	if (type == null)
            		type = "generic_system";
        }


        // Create a datastructure to pass relevant information
        HashMap properties = new HashMap();

        properties.put( "ctxType", ctxType);
        properties.put( "type", type);
        properties.put( "returnUrl", returnUrl);

        boolean hasPriv = hasCreateTargetPriv( context);
        boolean allowAdd = true;
        String errMsgId = "";
        String errMsgType = "";
        String dest = null;
        ResourceBundle arb = NLSUtil.getBundle( AdminResourceBundle.class.getName(), req);

        // Host targets skip the privilege check; every other type needs hasCreateTargetPriv.
        if( (!"host".equals( type)) && (!hasPriv))
        {
            errMsgId = "NO_PRIV_ERR_MSG";;
        	errMsgType = (String)arb.getString( "SYS_PRIV_2");

            allowAdd = false;
        }
        // Group, redundancy group, system, service and aggregate service types are allowed even
        // when the privilege check failed. This test runs after that check and sets allowAdd back
        // to true.
        if ( TargetUtil.isGroup(req, type)  || TargetUtil.isRedundancyGroup(req, type) ||
        	 TargetUtil.isSystem(req, type) || TargetUtil.isService(req, type) || TargetUtil.isAggregateService(req, type) )
        	allowAdd = true;


        if( !allowAdd)
        {
             dest = URLUtil.getURL( req.getContextPath() + req.getServletPath() + "/" +
                                      "admin/rep/emdConfig/targetConfigError",
                                      properties, null, false);
            if( m_log.isDebugEnabled() == true)
            {
            	m_log.debug( "dest=" + dest);
            	m_log.debug( "errMsgId=" + errMsgId);
            	m_log.debug( "errMsgType=" + errMsgType);
            }
            HashMap errData = new HashMap();
            errData.put( "errMsgID", errMsgId);
            errData.put( "errMsgType", errMsgType);

            InterPageMessage ipm = new InterPageMessage();
            ipm.setBody( errData);

            MessageManager mm = MessageManager.getInstance( req);

            dest = mm.appendToURL( dest, ipm);
            m_log.debug( "dest=" + dest);
            newPage = RedirectUtils.getRedirectPage( context, dest);
        } // target has priv
        else
        {
        	// getAddDestination returns either the host-selection page or the handler's add URL. A
        	// non-null allow-add link for the type then replaces that destination.
        	dest = getAddDestination(svltCtx, req, type, properties, page);
            Link entry = chm.getAllowAddLink( type);
            if( entry!=null)
            	dest = entry.getDestination();
            newPage = RedirectUtils.getRedirectPage( context, dest);
        }

        // Return the child page.
        return( new EventResult( newPage));
    } // end of target add

//if Cancel called on the first add target page.
    public static EventResult doCancelAdd( BajaContext context, Page page, PageEvent event)
    {
        // ctxType is read before the branch so the fallback 'targets' page keeps the same context.
        String ctxType = page.getProperty( "ctxType");

        HttpServletRequest req = context.getServletRequest();
        HttpSession session = context.getServletRequest().getSession();

        String returnUrl = event.getParameter( "returnUrl");

        // With returnUrl, the caller's page is restored by a redirect; without it, the user lands
        // on the 'targets' page. Unlike doCancel, no cache entry is reset here.
        if( returnUrl!=null)
        {
            String dest = BajaUtil.getServletContextPath( context, returnUrl);
            Page newPage = RedirectUtils.getRedirectPage( context, dest);
            return( new EventResult( newPage));
        }
        else
        {
            Page newPage = new Page( "targets");
            newPage.setProperty( "ctxType", ctxType);
            return( new EventResult( newPage));
        }
    } // end of doCancelAdd)


    /**
     * Resolves the agent for a new target from the host-selection form. A non-blank
     * hostName_emdUrl (from the dropdown) goes straight to the handler's add URL, and an empty
     * hostName redisplays the page with noHostSelected. Free text is looked up with getEmdUrl and
     * continues only when exactly one agent URL matches; otherwise the page is redisplayed with
     * hostNotFoundError or multipleUrlError.
     */
    public static EventResult doYesAdd( BajaContext context, Page page, PageEvent event)
    {
        HttpServletRequest req = context.getServletRequest();
        ServletContext svltCtx = (ServletContext)context.getService( javax.servlet.ServletContext.class, null);

        String emdUrl = event.getParameter( "hostName_emdUrl");
        String host = event.getParameter( "hostName");
        String type = event.getParameter( "type");
        Page newPage = null;

        String returnUrl = event.getParameter( "returnUrl");
        String dest = null; // destination URL

        String ctxType = page.getProperty( "ctxType");

        HashMap properties = new HashMap();
        properties.put( "returnUrl", returnUrl);
        properties.put( "type", type);

        ConfigHandlerManager chm = ConfigHandlerManager.getInstance( svltCtx);
        // The handler is resolved from the type parameter before the branches. The two branches
        // that redisplay the page return without using it.
        TargetConfigHandler handler = chm.getConfigHandler( type);

        if( (emdUrl != null) && (emdUrl.trim().length() > 0))
        {
            // indicates host pre-selection through dropdown
            properties.put( "emdUrl", emdUrl);
            properties.put( "type", type);
            properties.put( "ctxType", page.getProperty( "ctxType"));
            dest = handler.getAddURL( svltCtx, req, properties);
        }
        else if((host == null) || (host.equals( "")))
        {
            // host not preselected from dropdown
            // need to user to specify.
            req.setAttribute( "type", type);
            req.setAttribute( "noHostSelected", Boolean.TRUE);
            req.setAttribute( "returnUrl", returnUrl);
            return( new EventResult( page));
        }
        else
        {
            // free text has been provided
            Object[] emdUrlList = getEmdUrl( context, host);
            // hostEntered is set in every free-text outcome, so the input keeps the user's text
            // when the page is shown again.
            req.setAttribute( "hostEntered", host); // set the user-provided host name
            // getEmdUrl returns an empty array when no agent row matches the host name, which
            // leads to the hostNotFoundError branch.
            if(( emdUrlList == null) ||
                ( emdUrlList.length == 0))
            {
                // emdUrl could not be found. goback to input host page
                page.setProperty( "hostEntered", host);
                req.setAttribute( "type", type);
                req.setAttribute( "hostNotFoundError", Boolean.TRUE);
                req.setAttribute( "returnUrl", returnUrl);
                return( new EventResult( page));
            }
            else if( emdUrlList.length > 1)
            {
                // there are multiple matching hosts.
                // since we won't know which one to pick.
                // goback to user input page.
                page.setProperty( "hostEntered", host);
                // For example, two agent URLs registered for host "h1" give length 2 and end here,
                // because the code cannot pick one of them.
                req.setAttribute( "type", type);
                req.setAttribute( "multipleUrlError", Boolean.TRUE);
                req.setAttribute( "returnUrl", returnUrl);
                return( new EventResult( page));
            }
            else
            {
                // there is exactly one target found for the given hostName
                // One EmdUrl is returned.
                emdUrl = (String)emdUrlList[0];
                // The single match becomes the emdUrl that the handler builds its add URL from.
                properties.put( "emdUrl", emdUrl);
                properties.put( "type", type);
                dest = handler.getAddURL( svltCtx, req, properties);
            } // end of retrieved emdUrl.
        } // end of user provided host name.

        // Both successful branches reach this point with the handler's add URL in dest.
        newPage = RedirectUtils.getRedirectPage( context, dest);
        return( new EventResult( newPage));
    } // end of doYesAdd


    /**
     * Checks whether the target selected in a list table may be deleted and, if so, redirects to
     * the handler's delete URL. newPage starts as that redirect and is replaced by an error
     * redirect when a rule refuses. Group types always pass and handlers may disable delete. Other
     * targets need FULL_TARGET, and a host or agent also needs no other targets on its agent and
     * an agent that cannot be reached.
     */
    public static EventResult doDelete( BajaContext context, Page page, PageEvent event)
    {
        Page newPage = null;
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService( context, CacheManager.class.getName());
        ServletContext svltCtx = (ServletContext)context.getService( javax.servlet.ServletContext.class, null);
        HttpSession session = context.getServletRequest().getSession();

        HttpServletRequest req = context.getServletRequest();
        ResourceBundle bundle = NLSUtil.getBundle( EmdConfigMsg.class.getName(), req);

        // Check if emdUrl is sent along with delete request
        String emdUrl = event.getParameter( "emdUrl");


        // Create a datastructure to pass relevant information
        HashMap properties = new HashMap();

        String returnUrl = URLUtil.getUixURL( context, page);

        // Same per-page selection tables as doModifyTgt, except that the emdUnconfigTgtList page
        // is not handled here.
        if( page.getName().equals( "targets"))
        {
            getTargetFromEmdTable( context, properties, "targetTable");
            returnUrl += REFRESH_EVENT;
        }
        else if( page.getName().equals( "admin/rep/emdConfig/targetUnconfig"))
        {
            getTargetFromEmdTable( context, properties, "unconfigTable");
        }
        else if( page.getName().equals( "admin/rep/emdConfig/emdTargetsMain"))
        {
            getTargetFromEmdTable( context, properties, "emdTable");
            returnUrl += REFRESH_EVENT;
        }

        properties.put( "returnUrl", returnUrl);
        properties.put( "ctxType", page.getProperty( "ctxType"));
        String name = (String)properties.get( "target");
        String type = (String)properties.get( "type");

        String hostName = null;

        // Get the handler
        ConfigHandlerManager chm = ConfigHandlerManager.getInstance( svltCtx);
        TargetConfigHandler handler = chm.getConfigHandler( type);
        // The delete URL is built first and is used unless one of the checks below refuses.
        String dest = handler.getDeleteURL( svltCtx, req, properties);

        newPage = RedirectUtils.getRedirectPage( context, dest);

    	try
        {
    		String errMsgId = "";
    		boolean allowDelete = true;
    		int errorCode = 0;

    		// Get map of all group types.
    		Map groupMap =  TargetConfigUtil.getGroupTypeMap( req);

    		// Group targets are always allowed to be deleted.
    		if( groupMap.get( type) != null)
    		{
    			allowDelete = true;
    		}
    		else if (handler.disableDelete())
            {
                 allowDelete = false;
                 errMsgId = "NO_DELETE";
            }
    		else if( (errorCode = hasPrivOnTarget( context, name, type, "FULL_TARGET")) != 1)
    		{
    	 		// Any hasPrivOnTarget result other than 1 refuses. 20206 selects
    	 		// DEL_TARGET_NOT_EXISTS and anything else selects DEL_NOPRIV.
    	 		allowDelete = false;
                // check if the target really exists in repository
    	 		if( errorCode == 20206 )
    	 			errMsgId = "DEL_TARGET_NOT_EXISTS";
    	 		else
    	 			errMsgId = "DEL_NOPRIV";
    		}
    		else
    		{
    			// check if the target is of host or agent type
    			if( (type.equals( "host")) ||
    				(type.equals( "oracle_emd")))
    			{
    				// grab number of targets on this agent
    				int num = getNumberTargetsOnAgent( context, name, type,properties);
    				// num counts targets on the same agent URL other than agents, hosts and
    				// clusters. For example, an agent that monitors a database and a listener
    				// gives 2, which blocks the delete with DEL_HOST_AGENT_ERR_MSG.
    				m_log.debug( "number of targets on " + name + ":" + type + ": " +
    							     num + ":" + hostName);
    				// if number > 0 do not allow the target to be deleted
    				if( num > 0)
    				{
    					allowDelete = false;
    					errMsgId = "DEL_HOST_AGENT_ERR_MSG";
    				} //end of num > 0
    				else
    				{
    					// check the agent status
    					boolean agentDown = false;

    					// Contacts the target's agent. A CommException means it could not be
    					// reached, and that is the only outcome that lets the host or agent be
    					// deleted. A normal reply, or NoSuchTargetException, leaves agentDown
    					// false and refuses with DEL_HOSTAGENT.
    					String emd = EMDLocator.locateEMD( context, name, type);
                    	EMDClient rc = EMDClient.createRemoteEMDClient( emd);

                        try
                    	{
                            rc.getTarget( type, name, true);
                    	}
                        catch( CommException e )
                        {
                        	agentDown = true; // good agent is down
                        }
                        catch ( NoSuchTargetException e)
                    	{ // agent is not there, no need to check
                    		agentDown = false;
                    	}
                    	if( !agentDown) // are we sure it is down?
                    	{
                    		allowDelete = false;
    			    		errMsgId = "DEL_HOSTAGENT";
                    	} //end of agentUp
    				} // end of num == 0
    			}//end of host check
    		} //end of priv check

    		if( !allowDelete)
    		{
    			 // The error redirect carries target, type, ctxType and returnUrl; the message
    			 // body holds only errMsgID, with no errMsgType.
    			 properties.put( "returnUrl", returnUrl);
    			 dest = URLUtil.getURL( req.getContextPath() + req.getServletPath() + "/" +
    				                    "admin/rep/emdConfig/targetConfigError",
    				                    properties, null, false);
    			if( m_log.isDebugEnabled() == true)
    			{
    				m_log.debug( "dest=" + dest);
    				m_log.debug( "errMsgId=" + errMsgId);
    			}

    			HashMap errData = new HashMap();
    			errData.put( "errMsgID", errMsgId);

    			InterPageMessage ipm = new InterPageMessage();
    			ipm.setBody( errData);

    			MessageManager mm = MessageManager.getInstance( req);
    			dest = mm.appendToURL( dest, ipm);
    			m_log.debug( "dest=" + dest);
    			newPage = RedirectUtils.getRedirectPage( context, dest);
    		}

        }
        catch( SQLException e)
        {
        	// A failed target count lands here, and the user stays on the current page with no
        	// redirect and no message.
        	m_log.error( "SQLException in doDelete()");
        	m_log.error( e, e);
        	// the targets on the host could not be counted: no delete
        	newPage = page;
        }

        return( new EventResult( newPage));
    }

    // the delete query is actually submitted by this event.
    public static EventResult doSubmitDelete( BajaContext context, Page page, PageEvent event)
    {
        ServletContext svltCtx = (ServletContext)context.getService( javax.servlet.ServletContext.class, null);
        HttpServletRequest req = context.getServletRequest();
        HttpSession session = context.getServletRequest().getSession();
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService( context, CacheManager.class.getName());
        // The confirmation page's cache holds genInfo with intName and intType for the call and
        // targetName and targetType for the success message. If the cache has expired, the user is
        // sent to the cache-error page.
        DictionaryData targetData = EmdConfigTargetsData.getConfigCache( context, "admin/rep/emdConfig/targetDelete");
        if( targetData == null)
        {
            Page newPage = new Page( "admin/rep/emdConfig/targetConfigError");
            newPage.setProperty( "errType", "cacheError");
            return( new EventResult( newPage));
        }
        boolean transactionDone = false;
        String sql = null;
        OracleConnection oconn = null;
        OracleCallableStatement stmt = null;
        Exception ex = null;
        // Get the info
        TargetInstance tgtInstance = (TargetInstance) targetData.selectValue( null, "tgtInstance");
        // genInfo must hold all four keys; the internal name and type identify the target to
        // delete_target.
        HashMap generalInfo = (HashMap)targetData.selectValue( null, "genInfo");
        String intName = (String)generalInfo.get( "intName");
        String intType = (String)generalInfo.get( "intType");
        String name = (String)generalInfo.get( "targetName");
        String type = (String)generalInfo.get( "targetType");
        try
        {
             // Get db connection and call delete_target PL/SQL procedure
             ConnectionService connSrv = (ConnectionService)ServiceUtil.getService( svltCtx,
                                                                                    ConnectionService.class.getName());

             oconn = (OracleConnection) connSrv.getConnection( context.getServletRequest());
             // delete_target takes the internal name and type, two force flags passed as 0, and
             // the repository-only flag.
             sql = "begin mgmt_admin.delete_target(?,?,?,?,?); end; ";
             stmt = (OracleCallableStatement)oconn.prepareCall( sql);
             stmt.clearParameters();

            // delete_from_rep_only flag is 1 when requested, otherwise 0
            int useForceDelete = 0;
            String delFromRepOnly =  event.getParameter( "delFromRepOnly");
            // For example, delFromRepOnly=true binds 1 in the fifth position; any other value or a
            // missing parameter binds 0.
            if ( delFromRepOnly != null && delFromRepOnly.equals("true"))
            	useForceDelete = 1;

            stmt.setString( 1, intName);  //  targetName
            stmt.setString( 2, intType);  //   targetType
            stmt.setInt( 3, 0);  //   force_func
            stmt.setInt( 4, 0);  //   force_host
            stmt.setInt( 5, useForceDelete);  //   deletefrom_rep_only flag


            stmt.execute();
            oconn.commit();
            // transactionDone is set only after the commit. The finally block rolls back whenever
            // it is still false, including when getConnection or prepareCall failed.
            transactionDone = true;
        }
        catch( SQLException e)
        {
            // Record the problem and exception
            m_log.error( "failed to remove a target from repository. ");
            m_log.error( e, e);
            ex = e;
        }
        finally
        {
            if( !transactionDone)
            {
                JDBCUtil.forceTransactionRollback( oconn);
            }
            JDBCUtil.close( oconn, stmt);
        }

        // if any exception return the user back to current page
        // display exception to user.
        String returnUrl = event.getParameter( "returnUrl");

        // On failure the same page shows the exception text and keeps returnUrl. Both cache
        // entries are left in place.
        if( ex != null)
        {
            req.setAttribute( "priv", "error");
            req.setAttribute( "errMsg", ex.toString());
            req.setAttribute( "returnUrl", returnUrl);
            return( new EventResult( page));
        }
        // On success the delete-page cache and the shared target list are dropped. The success
        // message is put in the session, where it outlasts the redirect.
        cacheMgr.resetCachedObject( session, "admin/rep/emdConfig/targetDelete");
        cacheMgr.resetCachedObject( session, "tgtList_cache");

        String dest = BajaUtil.getServletContextPath( context, returnUrl);

        Page newPage = RedirectUtils.getRedirectPage( context, dest);
        ResourceBundle bundle = NLSUtil.getBundle( EmdConfigMsg.class.getName(), req);

        // Set up INFORMATION message to be shown on return page
        String sucMsg = MessageFormat.format( bundle.getString( "DELETE_TARGET_SUCCEED"),
        									  name, type);
        session.setAttribute( "updateResult",
                              "updateSucceeded");
        session.setAttribute( "updateSucceededMessage", sucMsg);
        m_log.debug( "Set sucMsg to " + sucMsg);

        // return the child page.
        return( new EventResult( newPage));
    } //end of dosubmitDelete



    /**
     * Copies the chosen host name into hostEntered, using an empty string for a missing parameter,
     * and redisplays the page so the text input shows it.
     */
    public static EventResult doSelectHost( BajaContext context, Page page, PageEvent event)
    {
        HttpServletRequest req = context.getServletRequest();

        String hostName = event.getParameter( "hostName");
        // If value is null, change it to empty string
        if( hostName == null)
            hostName = "";

        // Set host name into request so that value text input in JSP will be changed to hostName
        req.setAttribute( "hostEntered", hostName);
        return( new EventResult( page));
    }

    // Counts the targets (other than agents, hosts and clusters) monitored by the agent of the given target.
    private static int getNumberTargetsOnAgent( BajaContext context, String name, String type,
                                                HashMap properties) throws SQLException
    {
        HttpServletRequest req = context.getServletRequest();
        ServletContext svltCtx = (ServletContext)context.getService( javax.servlet.ServletContext.class, null);
        HttpSession session = context.getServletRequest().getSession();
        boolean transactionDone = false;
        String sql = null;
        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet result = null;
        int retValue = 0;
        String hostName = null;
        try
        {
            // Get DB connection and run the count query
            ConnectionService connSrv = (ConnectionService)ServiceUtil.getService( svltCtx,
                                                                                   ConnectionService.class.getName());
            conn = connSrv.getConnection( context.getServletRequest());
            // The inner select finds the agent URL of the given target. The outer select counts
            // rows on that URL whose target_guid is not null, leaving out agents, hosts and
            // clusters, and groups them per host name.
            sql = " select sum(decode(target_guid, null, 0, 1)) TOTAL, host_name from mgmt_targets" +
    		" where emd_url in (select emd_url from mgmt_targets where target_name = ? and target_type = ?)" +
    		" and target_type != 'oracle_emd' and target_type != 'host' and target_type != 'cluster' group by host_name";
            
            
            stmt = conn.prepareStatement( sql);
            stmt.clearParameters();
            stmt.setString( 1, name);
            stmt.setString( 2, type);
			
            result = stmt.executeQuery();
            // The query gives one row per host name. Each row overwrites retValue and hostName, so
            // with several hosts the last row read decides the result; no rows leave 0 and
            // properties unchanged.
            while( result!=null && result.next())
            {
                // JDBC matches findColumn names without regard to case, so "total" finds the TOTAL
                // alias.
                retValue = result.getInt( result.findColumn( "total"));
                hostName = result.getString( result.findColumn( "host_name"));
                properties.put( "hostName", hostName);
            }
        }
        catch( SQLException e)
        {
        	m_log.error( "SQLException: " +"EmdConfigSql.numberTargetsOnHost");
        	m_log.error( e, e);
        	// Rethrown so that doDelete stops the delete instead of treating the failure as zero
        	// targets.
        	throw e;
        }
        finally
        {
           JDBCUtil.close( conn, stmt, result);
        }

        return retValue;
    } // end of numbetTargetsOnAgent func


    /**
     * Calls mgmt_user.has_priv for the logged-in user, a privilege name and a target, and returns
     * its integer result; callers compare it with 1. If the call fails with a positive SQL error
     * code, that code is returned instead, for example 20206, which doModifyTgt and doDelete map
     * to the 'target does not exist' messages. A failure with code 0 returns 0.
     */
    public static int hasPrivOnTarget( BajaContext context, String name, String type, String privName)
    {
        String userName = LoginUtil.getUserName( context);
        OracleConnection conn = null;
        OracleCallableStatement stmt = null;
        ConnectionService connSrv = (ConnectionService)ServiceUtil.getService( context,
                                                                               ConnectionService.class.getName());
        int retValue = 0;
        int errorCode = 0;
        try
        {
            // Get DB connection and call the has_priv PL/SQL function
            String query = "";
            conn = (OracleConnection) connSrv.getConnection( context.getServletRequest());
            query = "begin ? := mgmt_user.has_priv(?,?,?,?); end; ";
            stmt = (OracleCallableStatement)conn.prepareCall( query);
            // Parameter 1 is the function's return value; parameters 2 to 5 are user, privilege,
            // target name and target type, in that order.
            stmt.registerOutParameter( 1, Types.INTEGER);
            stmt.setString( 2, userName);
            stmt.setString( 3, privName);
            stmt.setString( 4, name);
            stmt.setString( 5, type);
            stmt.execute();
            retValue = stmt.getInt( 1);
        }
        catch( SQLException e)
        {
	    	errorCode=e.getErrorCode();
        	m_log.error( "SQLException: " + "Problem getting user privilege on a target");
        	m_log.error( e.getMessage(), e);
        }
        finally
        {
            if( conn != null || stmt != null)
            {
                JDBCUtil.close( conn, stmt);
            }
        }
        // After a failure retValue is still 0, so callers see either the positive error code or 0.
        if ( errorCode > 0 )
        	return errorCode;
        return retValue;
    } // end of hasPrivOnTarget function


    /**
     * Returns true when the user holds CREATE_TARGET or, failing that, CREATE_TARGET_IN_GROUP.
     * Both are checked with the two-argument has_priv on one callable statement. Any exception is
     * logged and yields false, because retValue can be 1 only on the early return or after a
     * successful second call.
     */
    public static boolean hasCreateTargetPriv( BajaContext context)
    {

        String userName = LoginUtil.getUserName( context);
        boolean hasCreate = false;
        int retValue = 0;

        OracleConnection conn = null;
        OracleCallableStatement stmt = null;

        ConnectionService connSrv = (ConnectionService)ServiceUtil.getService( context,
        																	   ConnectionService.class.getName());
        try
        {
            // Get DB connection and call the has_priv PL/SQL function
            String query = "";
            conn = (OracleConnection) connSrv.getConnection( context.getServletRequest());

            query = "begin ? := mgmt_user.has_priv(?,?); end; ";
            stmt = (OracleCallableStatement)conn.prepareCall( query);

            stmt.clearParameters();
            stmt.registerOutParameter( 1, Types.INTEGER);
            stmt.setString( 2, userName);
            stmt.setString( 3, "CREATE_TARGET");
            boolean ignore = stmt.execute();
            retValue = stmt.getInt( 1);
            // Returning inside try still runs the finally block, so the connection and statement
            // are closed on this path too.
            if( retValue == 1)
            {
            	hasCreate = true;
            	return hasCreate;
            }
            else
            {
            	//Check for CREATE_TARGET_IN_GROUP privilege
                stmt.clearParameters();
                stmt.registerOutParameter( 1, Types.INTEGER);
                stmt.setString( 2, userName);
                stmt.setString( 3, "CREATE_TARGET_IN_GROUP");
                ignore = stmt.execute();
                retValue = stmt.getInt( 1);
            }
        }
        catch( Exception e)
        {
            m_log.error( e.getMessage(), e);
        }
        finally
        {
            JDBCUtil.close( conn, stmt);
        }
        if( retValue == 1)
        {
			hasCreate = true;
        	return hasCreate;
        }

        return false;

    } // end of hasCreateTargetPriv function


    /**
     * Handler for the test button. It stores a 'checkButton' marker in the session and then runs
     * doFinish_Config, which finds the marker, tests the target on its agent and does not save.
     * With no emdUrl (edit mode), name and type come from the cached TargetInstance or, failing
     * that, from intName and intType in genInfo.
     */
    public static EventResult doTest( BajaContext context, Page page, PageEvent event)
    {
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService( context, CacheManager.class.getName());
        HttpSession session = context.getServletRequest().getSession();

        HttpServletRequest req = context.getServletRequest();
        String targetName = event.getParameter( "targetName");
        String targetType = event.getParameter( "type");
        String emdUrl = event.getParameter( "emdUrl");
        DictionaryData targetData = EmdConfigTargetsData.getConfigCache( context, page.getName());
        HashMap generalInfo = new HashMap();
        TargetInstance tgtInstance = null;
        if( (emdUrl == null) || (emdUrl.trim().length() < 1))
        {
            if( targetData != null)
            {
                tgtInstance = (TargetInstance) targetData.selectValue( null, "tgtInstance");
                generalInfo = (HashMap)targetData.selectValue( null, "genInfo");
            }
            if ( tgtInstance == null)
            {
                targetName = (String)generalInfo.get( "intName");
                targetType = (String)generalInfo.get( "intType");
                tgtInstance = new TargetInstance( targetType, targetName);
            }
            else
            {
                targetName = tgtInstance.getName();
                targetType = tgtInstance.getType();
            }
        }// non-create mode
        // mark that the test button was clicked, then run the regular finish flow
        String key = emdUrl + "_" + targetType + "_" + targetName;
        // The key has the same emdUrl_type_name shape as keyForTestConn in doFinish_Config. For
        // example, with no emdUrl parameter, type "host" and name "h1", the key is "null_host_h1",
        // since string concatenation writes null as "null"; an empty emdUrl gives "_host_h1".
        cacheMgr.setCachedObject( session, key, "checkButton");
        return doFinish_Config( context, page, event);
    } // end of doClick_Test


    /**
     * Finish and test handler for the create and edit property pages. A non-blank emdUrl parameter
     * selects create mode and starts a fresh cache entry; edit mode reuses the page's cached
     * genInfo and TargetInstance. It checks the name and copies the property table into the
     * instance, runs the agent monitor test when needed, and then either redisplays the page with
     * errors, warnings or test results, or saves and redirects to returnUrl.
     */
    public static EventResult doFinish_Config( BajaContext context, Page page, PageEvent event)
    {
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService( context, CacheManager.class.getName());
        ServletContext svltCtx = (ServletContext)context.getService( javax.servlet.ServletContext.class, null);
        HttpSession session = context.getServletRequest().getSession();
        HttpServletRequest req = context.getServletRequest();
        ResourceBundle bundle = NLSUtil.getBundle( EmdConfigMsg.class.getName(), req);


        DictionaryData targetData = EmdConfigTargetsData.getConfigCache( context, page.getName());
        DictionaryData targetListData = EmdConfigTargetsData.getConfigCache( context, "tgtList_cache");
        boolean cacheRequired = true;
        // tgtCacheReq=n lets a caller run without the shared target list cache. Otherwise a
        // missing tgtList_cache shows the cache-error page through doNull with a null event.
        String tgtCacheReqParam = (String) req.getParameter( "tgtCacheReq");
        if( tgtCacheReqParam != null && tgtCacheReqParam.equals( "n"))
            cacheRequired = false;

        if(( targetListData == null) && cacheRequired)
            return doNull( context, page, null);

        // propVector and secretInfo are read from the page cache before the mode is decided.
        // Create mode carries secretInfo into the new cache entry, and both modes pass propVector
        // to updateTargetProperties.
        Vector propVector = (Vector)targetData.selectValue(null, "propVector");
        // Get secret values
        HashMap secretInfo = new HashMap();
        if( targetData.selectValue( null, "secretInfo") != null)
            secretInfo = (HashMap)targetData.selectValue( null, "secretInfo");
        String targetName = event.getParameter( "targetName");
        String targetType = event.getParameter( "targetType");

        // filled only on createMode
        String emdUrl = event.getParameter( "emdUrl");

        // Stays false in create mode; only edit mode reads REPOS_ONLY_TGT from genInfo.
        boolean reposOnlyTgt = false;

        boolean createMode = false; // tells if this is create mode
        String returnUrl = event.getParameter( "returnUrl");
        // The success redirect is built up front, and retPage switches to it only after a save
        // succeeds.
        String dest = BajaUtil.getServletContextPath( context, returnUrl);
        Page newPage = RedirectUtils.getRedirectPage( context, dest);
        Page retPage = page;
        String intName = null;
        String intType = null;
        HashMap generalInfo = null;
        TargetInstance tgtInstance = null;


            // In create mode a new cache entry holds empty genInfo and propInfo plus the existing
            // secretInfo. It gets a TargetInstance only when a name was typed, and it replaces the
            // page's earlier cache entry.
            if( (emdUrl != null) && (emdUrl.trim().length() > 0))
            {
                // create mode
                createMode = true;
                intType = event.getParameter( "type");
                req.setAttribute( "type", intType);
                req.setAttribute( "returnUrl", returnUrl);
                req.setAttribute( "emdUrl", emdUrl);
                targetData = new DictionaryData();
                // create some info maps
                generalInfo = new HashMap();
                HashMap propMap = new HashMap();
                targetData.put( "genInfo", generalInfo);
                targetData.put( "propInfo", propMap); // put property hashMap straight in
                // as creation in create mode.
                targetData.put( "secretInfo", secretInfo); // to hold new secret values.

                if( (targetName != null) && (targetName.trim().length() > 0))
                {
                    targetName = targetName.trim();
                    tgtInstance = new TargetInstance( intType, targetName);
                    // The targetType parameter carries the type's display name, while the internal
                    // type comes from the type parameter.
                    tgtInstance.setTypeDisplayName( targetType);
                    // Save the target instance with this information
                    targetData.put( "tgtInstance", tgtInstance);
                }
                cacheMgr.setCachedObject( session, page.getName(), targetData, Long.MAX_VALUE);
            }
            else
            {
                // In edit mode, REPOS_ONLY_TGT in genInfo marks a target kept only in the
                // repository. Such a target gets no agent client and no monitor test, and it is
                // saved with doSaveEditReposTgt.
                if ( targetData != null)
                {
                    tgtInstance = (TargetInstance) targetData.selectValue( null, "tgtInstance");
                    generalInfo = (HashMap)targetData.selectValue( null, "genInfo");
                    reposOnlyTgt = ((Boolean)generalInfo.get( "REPOS_ONLY_TGT")).booleanValue();
                }
                // Without a cached instance, one is rebuilt from intName and intType in genInfo,
                // and those names then fill the request attributes.
                if ( tgtInstance == null)
                {
                    intName = (String)generalInfo.get( "intName");
                    intType = (String)generalInfo.get( "intType");
                    tgtInstance = new TargetInstance( intType, intName);
                }
                else
                {
                    intName = tgtInstance.getName();
                    intType = tgtInstance.getType();
                }
                req.setAttribute( "target", intName);
                req.setAttribute( "type", intType);
                req.setAttribute( "returnUrl", returnUrl);
            }// non-create mode

        boolean nameError = false;

        boolean propError = false;
        EMDClient emdClt = null;
        // in general Get EMDClient
        if((emdUrl) != null && (emdUrl.trim().length()) > 0)
        {
            emdClt = EMDClient.createRemoteEMDClient( emdUrl);
        }
        else
        {
            // Edit mode reads the agent URL from genInfo. Repository-only targets leave emdClt
            // null, and the test that would use it is skipped for them below.
            generalInfo = (HashMap)targetData.selectValue( null, "genInfo");
            if (!reposOnlyTgt)
            	 emdClt = EMDClient.createRemoteEMDClient( (String)generalInfo.get( "emdUrl"));
        }

        // A blank name sets tgtInputError and records "" in genInfo, but the properties are still
        // processed so that their errors are flagged in the same pass.
        if( (targetName == null) || (targetName.trim().length()== 0))
        {
            req.setAttribute( "tgtInputError", Boolean.TRUE);
            generalInfo.put( "targetName", "");
            nameError = true;
        }
        else
        {
            if ( generalInfo != null )
                generalInfo.put( "targetName", targetName);
            targetData.put( "tgtInstance", tgtInstance);
        }
        // Validation is on (last argument true). The result is true when a required property is
        // empty or a property update failed.
        propError = updateTargetProperties( context, targetData, propVector, createMode, true);
        // Get the targetInstance from targetData in case it gets changed in function udpateTargetProperties
        tgtInstance = (TargetInstance) targetData.selectValue( null, "tgtInstance");
        if( !(propError) && (!nameError))
        {
                boolean intendToSave = true;

                // The cached value is null when no marker was stored, "checkButton" after doTest,
                // and "ok" once a test has run.
                String keyForTestConn = emdUrl + "_" + intType + "_" + targetName;

                String clickedButtonKey = (String) cacheMgr.getCachedObject( session, keyForTestConn);

                if( (clickedButtonKey != null) && clickedButtonKey.equals("checkButton"))
                {
                    // User has clicked the 'test' button: only test, do not save.
                    intendToSave = false;
                } // end of previous or current is CheckButton
                // test the connection only if it is not repository only instance.
                ArrayList listOfErrors = new ArrayList();
                boolean isTestError = false;

                int responseTime = 0;
                String warningString = "";

                // A test runs when there is no marker or the marker is checkButton; an "ok" marker
                // skips it. For example, Test stores checkButton, the test runs and stores ok, and
                // the following Finish reads ok and goes straight to saving.
                if(!reposOnlyTgt)
                {
                     if( (clickedButtonKey == null) || clickedButtonKey.equals( "checkButton"))
                     {
                         // perform test connection;
                         try
                         {
                             // mark the key as "ok" once the check has been done.
                             cacheMgr.setCachedObject( session, keyForTestConn, "ok");
                             clickedButtonKey = "ok";
                             TargetInstance [] targetList = new TargetInstance [1];
                             targetList[0] = tgtInstance;
                             // MonitorTest returns rows of message strings for the one target
                             // sent; an empty result adds no errors and no warning.
                             String [][] errors = emdClt.MonitorTest( targetList);

                               // an entry containing REC_AVG_RESP_TIME_EXCEEDED is a warning, anything else an error
                               for (int i = 0; i < errors.length; i++) {
                                 for (int j = 0; j < errors[i].length; j++) {

                                     // For example, an entry "x REC_AVG_RESP_TIME_EXCEEDED 2500"
                                     // yields the warning "2500", because the substring starts one
                                     // character past the marker. A later warning replaces an
                                     // earlier one.
                                     if (errors[i][j].indexOf(REC_AVG_RESP_TIME_EXCEEDED) > -1) {
                                        warningString = errors[i][j].substring(
                                            errors[i][j].indexOf(REC_AVG_RESP_TIME_EXCEEDED) +
                                            REC_AVG_RESP_TIME_EXCEEDED.length() + 1
                                            );
                                    }
                                    else {
                                        isTestError = true;
                                        listOfErrors.add(errors[i][j]);
                                  }
                                }
                              }
                        }
                        catch ( CommException commException)
                        {
                            // the agent could not test: a test asked for reports it ("name;error"),
                            // a finish saves as before
                            if( !intendToSave)
                            {
                                isTestError = true;
                                listOfErrors.add( targetName + ";" + commException.getMessage());
                            }
                        }
                    }
                } // end of !reposOnlyTgt
                // A warning is shown only when there were no errors, and it returns before any
                // save, so saving needs a second Finish (which then skips the test because of the
                // ok marker).
                if( !(isTestError) && (warningString.trim().length() > 0))
                {
                    // display warning
                    req.setAttribute( "Warning", warningString);
                    return( new EventResult( page));
                } // end of warningString length > 0.
                else if( isTestError)
                {
                    // go back into modify or create mode
                    req.setAttribute( "testMetricError", Boolean.TRUE);
                    // listOfErrors holds the raw strings from the agent or the name;message form
                    // built from a CommException.
                    req.setAttribute( "listOfErrors", listOfErrors);
                    generalInfo.put( "targetName", targetName); // to prepare for creatmode so
                    // to display targetInstance name correctly
                    return( new EventResult( page));
                }
                else if((!intendToSave) && (!isTestError))
                {
                    // only test connection is reqired
                    // need to go back in modification or create mode
                    req.setAttribute( "testConnectionOk", Boolean.TRUE);
                    return( new EventResult( page));
                }
                else
                {
                    boolean saveSucceed = false;
                    // Create mode saves through doSave (agent check, add_target, agent save,
                    // commit). On success the page's cache entry is removed and the info message
                    // goes into the session for the return page.
                    if((emdUrl != null) && (emdUrl.trim()).length() > 0)
                    {
                        // add new Target to repository
                        saveSucceed = doSave( context, page, event, emdUrl, tgtInstance);
                        if( saveSucceed)
                        {
                            req.setAttribute( "returnUrl", returnUrl);
                            // Display name and display type also fill the ADD_OK message as its
                            // two arguments.
                            req.setAttribute( "targetName", tgtInstance.getDisplayName());
                            req.setAttribute( "targetType", tgtInstance.getTypeDisplayName());
                            // Set up INFORMATION message to be shown on return page
                            String sucMsg = MessageFormat.format( bundle.getString( "ADD_OK"),
                                                                  tgtInstance.getDisplayName(), tgtInstance.getTypeDisplayName() );

                            session.setAttribute( "updateResult",
                                                  "updateSucceeded");
                            session.setAttribute( "updateSucceededMessage", sucMsg);
                            m_log.debug( "Set sucMsg to " + sucMsg);
                            retPage = newPage;
                            cacheMgr.removeCachedObject( session, page.getName());
                        }
                    }
                    else
                    {
                        // in modification mode
                        if(( intName != null) &&
                            ( intType != null))
                        {
                            // Repository-only targets update properties only. Other targets are
                            // saved on the agent and then go through modify_target.
                            if (reposOnlyTgt)
                                saveSucceed = doSaveEditReposTgt(context, page, event);
                            else
                                saveSucceed = doSaveEdit( context, page, event);
                            if( saveSucceed)
                            {
                                req.setAttribute( "returnUrl", returnUrl);
                                String sucMsg = bundle.getString( "MODIFY_OK");

                                session.setAttribute( "updateResult",
                                                      "updateSucceeded");
                                session.setAttribute( "updateSucceededMessage", sucMsg);
                                m_log.debug( "Set sucMsg to " + sucMsg);
                                retPage = newPage;
                            }
                        }
                    }
                    // tgtList_cache is reset after every save attempt, whether it succeeded or
                    // not. A failed save returns the current page with the errNode and errMsg (or
                    // tgtDupError) attributes set by the save method.
                    cacheMgr.resetCachedObject( session, "tgtList_cache");
                    return(new EventResult( retPage));
                }
        }
        else
        {
            // Name or property errors: redisplay with the flags that were set above.
            return( new EventResult( page));
        }
    } // end of doFinish_Config

    /**
     * Copies the rows of the propTable form into the cached TargetInstance properties and the
     * propInfo map, and returns true if any row failed. Each row supplies propName, propValue,
     * isRequired, isSecret and dispName. An empty value removes the property, and a secret equal
     * to the mask keeps the stored secret. With validate on, an empty value marked uiOnly adds its
     * display name to missingPropList.
     */
    private static boolean updateTargetProperties( BajaContext context, DictionaryData cacheData,
                                                   Vector propVector, boolean isCreateMode, boolean validate)
    {
        ServletRequestDataSet dataSet = new ServletRequestDataSet( context.getServletRequest(), "propTable");
        HttpServletRequest req = context.getServletRequest();
        boolean errorOcc = false; // error??
        TargetInstance tgtInstance = (TargetInstance) cacheData.selectValue( null, "tgtInstance");
        HashMap propInRep = (HashMap)cacheData.selectValue( null, "propInfo");
        HashMap secretInfo = (HashMap) cacheData.selectValue( null, "secretInfo");
        // A missing secretInfo map is created and cached, so secrets typed now are kept for later
        // requests in the same session.
        if( secretInfo == null)
        {
            secretInfo = new HashMap();
            cacheData.put( "secretInfo", secretInfo); // just to be safe.
        }
        ArrayList missingPropList = new ArrayList();
        Exception ex = null;
        String errMsg = null;

        TargetProperties props = null;
        if( tgtInstance != null)
            props = tgtInstance.getProperties();

        // pick values in dataSet and update into targetInstance.
        // and dictionaryData.
        for( int i = 0; (dataSet != null) && (i < dataSet.getLength()); i++)
        {
            // get property value
            String propertyVal = (String)dataSet.getItem(i).selectValue( null, "propValue");
            // Values are trimmed and null becomes "", so the empty checks below also catch blank
            // input.
            propertyVal = (propertyVal != null) ? propertyVal.trim() : "";
            String propertyName = (String)dataSet.getItem( i).selectValue( null, "propName");
            String reqVal = (String)dataSet.getItem(i).selectValue( null, "isRequired");
            String secretVal = (String)dataSet.getItem(i).selectValue( null, "isSecret");
            String dispName = (String)dataSet.getItem(i).selectValue( null, "dispName");

            // determine 'secret=true' or 'required=uionly'

            boolean isSecret = (secretVal != null) && ( secretVal.equals( "true"));
            // Only the literal "uiOnly" counts as required; any other isRequired value is treated
            // as optional.
            boolean isRequired = ( reqVal.equals( "uiOnly"));

            // Missing required values are all collected before returning, so the page can list
            // every one of them.
            if( validate && isRequired)
            {
                // a required field.
                if( propertyVal.equals( ""))
                {
                    // empty. postpone the return until all missing field found.
                    req.setAttribute( "noPropError", Boolean.TRUE);
                    errorOcc = true;
                    missingPropList.add( dispName);
                }
            }// end of isRequired
            // Without a TargetInstance, the form values are stored only in propInfo.
            if( props != null)
            {
                try
                {
                    // case 1: property null/empty: remove it from target
                    if( (propertyVal == null) ||
                        ( propertyVal.equals( "")))
                    {
                        // continue skips the propInfo put and the debug logging below, since
                        // propInfo has already received "" here.
                        props.removeProperty( propertyName);
                        propInRep.put( propertyName, "");
                        continue;
                    }
                    else
                    {
                        // case 2: secret
                        if( isSecret )
                        {
                            // A secret equal to "******" is the masked display value and not a new
                            // secret. A real value is set on the instance as secret and remembered
                            // in secretInfo.
                            if( !( propertyVal.equals( "******")))
                            {
                                props.setValue( propertyName, propertyVal, true);
                                secretInfo.put( propertyName, propertyVal);
                            }
                            else
                            {
                                // masked value: use the default or the stored secret
                                if( isCreateMode)
                                {
                                    // In create mode the masked value is replaced by the
                                    // property's default from propVector or, when there is no
                                    // default, by the secret stored earlier in this session. In
                                    // edit mode nothing is set, so the instance keeps the value it
                                    // had.
                                    for( int k = 0; (propVector!=null) && (k<propVector.size()); k++)
                                    {
                                        InstanceProperty ip = (InstanceProperty)propVector.elementAt( k);
                                        if( propertyName.equals( ip.getName()))
                                        {
                                            String defaultValue = ip.getdefaultValue();
                                            if( (defaultValue != null) && (!defaultValue.equals( "")))
                                            {
                                                props.setValue( propertyName, ip.getdefaultValue(), true);
                                            }
                                            else
                                            {
                                                String sVal = (String)secretInfo.get( propertyName);
                                                props.setValue( propertyName, sVal, true);
                                                // propertyVal is updated so propInfo stores the
                                                // secret rather than the mask; in the default-value
                                                // case propInfo still gets the mask.
                                                propertyVal = sVal;
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                        }// secret
                        else // not secret case.
                        {

                            props.setValue( propertyName, propertyVal);
                        } // property not secret
                    }// have property value.
                } //end of getTargetInstance
                catch( SAXException e)
                {
					// A SAXException from setting or removing a property marks the call as failed;
					// the loop keeps going with the next row.
					m_log.error( "Unable to remove target property from emd.");
                	m_log.error( e, e);
                    ex = e;
                    errorOcc = true;
                }
            }
            // propInfo mirrors each row's final value, so a redisplayed page can show what was
            // entered.
            propInRep.put( propertyName, propertyVal);
            if( m_log.isDebugEnabled() == true)
            {
                StringBuffer sb = new StringBuffer();
                sb.append( "propertyName : " + propertyName + "\n");
                // Secret values are left out of the debug log.
                if( ! isSecret)
                {
                    sb.append( "propertyValue: " + propertyVal + "\n");
                }
                else
                {
                    sb.append( "propertyValue: " + "<cannot be displayed> " + "\n");
                }
                m_log.debug( sb.toString());
            }
        } // end of data set.
        // Only the last SAXException reaches the request as errMsg, with node set to errNode.
        if( ex != null)
        {
            req.setAttribute( "node", "errNode");
            req.setAttribute( "errMsg", ex.toString());
        }

        // set the missing list to request
        if( missingPropList.size() > 0)
        {
            req.setAttribute( "missingPropList", missingPropList);
        }
        return( errorOcc);
    } // end of updateTargetProperties


    /**
     * Adds a new target. It first asks the agent at emdUrl for the target: a CommException stops
     * with errNode set before the repository is touched, while a normal reply or
     * NoSuchTargetException continues. It then sends the non-credential properties that have
     * values to mgmt_target.add_target, saves the instance on the agent and commits. Returns true
     * only after the commit.
     */
    public static boolean doSave( BajaContext context, Page page, PageEvent event, String emdUrl,
                                  TargetInstance tgtInstance)
    {
        boolean transactionDone = false;
        String sql = null;
        OracleConnection oconn = null;
        OracleCallableStatement stmt = null;
        HttpServletRequest req = context.getServletRequest();
        Exception ex = null;
        String errMsg = null;

        if( m_log.isDebugEnabled() == true)
        {
            m_log.debug( "emdUrl : " + emdUrl + "\n" +
                "name : " + tgtInstance.getName() + "\n" +
                "type : " + tgtInstance.getType() + "\n");
        }
        // connect to the server emd
        EMDClient emdClt = EMDClient.createRemoteEMDClient( emdUrl);
        try
        {
            emdClt.getTarget( tgtInstance.getType(), tgtInstance.getName());
        }
        catch( CommException e)
        {
		m_log.error( "CommException: Unable to save a new target to the emd.");
            m_log.error( e, e);
            ex = e;
            errMsg = e.toString();
        }
        catch( NoSuchTargetException e)
        {
            // Do nothing. target does not already exists
        }
        if ( ex != null)
        {
            req.setAttribute( "node", "errNode");
            req.setAttribute( "errMsg", errMsg);
            transactionDone = false;
            return( transactionDone);
        }
        try
        {
            ServletContext svltCtx = (ServletContext)context.getService( javax.servlet.ServletContext.class, null);
            ConnectionService connSrv = (ConnectionService) ServiceUtil.getService( svltCtx,
                                                                ConnectionService.class.getName());

            // The type's metadata from the agent defines which instance properties exist;
            // getUniqueInstanceProperties is applied to that list before the property structs are
            // built.
            TargetMetadata mdata = emdClt.getTargetMetadata( tgtInstance.getType(), tgtInstance.getName());
            Vector oldPropVector =  mdata.getInstanceProperties();
            Vector propVector = TargetConfigDataObject.getUniqueInstanceProperties( oldPropVector);

            Vector targetProps = new Vector();
            TargetPropertyObject propObj = null;
            TargetPropertyObject propObj1 = null;
            Vector credProps = new Vector();

            for( int i=0; (propVector!=null) && ( i < propVector.size()); i++)
            {

                TargetProperties props = tgtInstance.getProperties();
                InstanceProperty prop = (InstanceProperty)propVector.elementAt( i);
                // Credential properties are skipped, and a property is sent only if the instance
                // has it, so properties removed for empty input are left out.
                if( !(prop.isCredential()))
                {
                    // add target property into targetProps

                    if( props.findProperty( prop.getName()) != null)
                    {
                        propObj = new TargetPropertyObject(
                                            prop.getName(),
                                            "INSTANCE",
                                            props.getValue( prop.getName()));
                        targetProps.add( propObj);
                    }
                }
            } // end of looping through all the properties
            Object[] proprs = credProps.toArray();
            Object [] propsArray = targetProps.toArray();

            // save target in repository.
            oconn = (OracleConnection) connSrv.getConnection( context.getServletRequest());
            String targetName = tgtInstance.getName();
            String targetType = tgtInstance.getType();
            String displayName = tgtInstance.getDisplayName();
            String host = tgtInstance.getHost();
          	// Parameter 3 is bound as a null VARCHAR, 4 gets the property array, 5 to 7 are null
          	// SMP_EMD_NVPAIR_ARRAY values, 8 repeats the target name and 9 is the agent URL.
          	sql = "begin mgmt_target.add_target(?,?,?,?,?,?,?,?,?); end; ";
			stmt = (OracleCallableStatement)oconn.prepareCall( sql);
			stmt.clearParameters();
			stmt.setString( 1, targetName); //targetName
            stmt.setString( 2, targetType); // targetType
            stmt.setNull( 3, java.sql.Types.VARCHAR);
            JDBCUtil.setArray( oconn, stmt, 4, TARGET_PROPERTY_LIST_TYPE,
                                   getTargetPropertiesList( oconn, propsArray));

            stmt.setNull( 5, Types.ARRAY, "SMP_EMD_NVPAIR_ARRAY");
            stmt.setNull( 6, Types.ARRAY, "SMP_EMD_NVPAIR_ARRAY");
            stmt.setNull( 7, Types.ARRAY, "SMP_EMD_NVPAIR_ARRAY");
            stmt.setString( 8, targetName);
            stmt.setString( 9, emdUrl);

            stmt.execute();
        // repository insert done; save the target on the agent before committing
            emdClt.saveTarget( tgtInstance, true);
			// The commit comes only after both steps succeeded. If saveTarget throws,
			// transactionDone stays false and the finally block rolls back the insert.
			oconn.commit();
            transactionDone = true;
        } //end of try
        catch ( OperationException e)
        {
        	m_log.error( "OperationException: Unable to save a new target to the emd.");
        	m_log.error( e, e);
        	ex = e;
        	errMsg = e.getErrMsg();
        }
        catch ( CommException e)
        {
        	m_log.error( "CommException: Unable to save a new target to the emd.");
        	m_log.error( e, e);
        	ex = e;
        	errMsg = e.toString();
        }
        catch ( NoSuchTargetException e)
        {
        	m_log.error( "NoSuchTargetException: Unable to save a new target to the repository.");
        	m_log.error( e, e);
        	ex = e;
        	errMsg = e.toString();
        }

        catch( SQLException e)
        {
        	m_log.error( "SQLException: Unable to save a new target to the repository.");
            m_log.error( e, e);
            errMsg = e.toString();
            // An SQL error whose text contains 20500 only sets tgtDupError and leaves ex null, so
            // no errNode message is added; any other SQL error is reported through errNode.
            if ( errMsg.indexOf( "20500") >= 0)
            	req.setAttribute( "tgtDupError", Boolean.TRUE);
            else
            	ex = e;
        }
        finally
        {
            if( !transactionDone)
            {
                JDBCUtil.forceTransactionRollback( oconn);
            }
            JDBCUtil.close( oconn, stmt);
        }
        if ( ex != null)
        {
            req.setAttribute( "node", "errNode");
            req.setAttribute( "errMsg", errMsg);
        }
        return transactionDone;
    } //end of doSave

    /**
     * Saves an edited target. The cached TargetInstance is first saved on the agent named by
     * genInfo's emdUrl. Then every non-credential property from the type metadata goes to
     * mgmt_target.modify_target together with the display name, and the repository change is
     * committed. Returns true only after the commit; any caught failure sets errNode and errMsg.
     */
    public static boolean doSaveEdit( BajaContext context, Page page, PageEvent event)
    {
        DictionaryData cacheData = EmdConfigTargetsData.getConfigCache( context, page.getName());
        boolean transactionDone = false;
        String sql = null;
        OracleConnection oconn = null;
        OracleCallableStatement stmt = null;
        HttpServletRequest req = context.getServletRequest();

        Exception ex = null;

        try
        {
            HashMap generalInfo = (HashMap)cacheData.selectValue( null, "genInfo");
            String agentUrl = (String)generalInfo.get( "emdUrl");

            EMDClient emdClt = EMDClient.createRemoteEMDClient( agentUrl);

            TargetInstance tgtInstance = (TargetInstance)cacheData.selectValue( null, "tgtInstance");
            // The agent is updated before the repository call; the rollback in the finally block
            // covers only the database work.
            emdClt.saveTarget( tgtInstance, true);



            TargetMetadata mdata = emdClt.getTargetMetadata( tgtInstance.getType(), tgtInstance.getName());
            Vector  oldPropVector = mdata.getInstanceProperties();
            Vector propVector = TargetConfigDataObject.getUniqueInstanceProperties( oldPropVector);

            Vector targetProps = new Vector();
            Vector credProps = new Vector();

            TargetPropertyObject propObj = null;
            TargetPropertyObject propObj1 = null;

            for( int i=0; (propVector!=null) && ( i < propVector.size()); i++)
            {
                InstanceProperty prop = (InstanceProperty)propVector.elementAt( i);
                TargetProperties props = tgtInstance.getProperties();

                // Unlike doSave, properties are not filtered by their presence on the instance. A
                // property removed for empty input is sent with whatever getValue returns for it.
                if( !(prop.isCredential()))
                {
                    // add target property into targetProps
                    propObj = new TargetPropertyObject(
                                        prop.getName(),
                                        "INSTANCE",
                                        props.getValue( prop.getName()));
                    targetProps.add( propObj);
                }
            } // end of looping through all the properties

            ServletContext svltCtx = (ServletContext)context.getService( javax.servlet.ServletContext.class, null);
            ConnectionService connSrv = (ConnectionService) ServiceUtil.getService( svltCtx,
                                                                ConnectionService.class.getName());

            oconn = (OracleConnection) connSrv.getConnection( context.getServletRequest());
            Object[] proprs = credProps.toArray();
            Object [] propsArray = targetProps.toArray();
            String targetName = tgtInstance.getName();
            String targetType = tgtInstance.getType();
            String displayName = tgtInstance.getDisplayName();
            String host = tgtInstance.getHost();
            // Parameters: name, type, the property array, three null SMP_EMD_NVPAIR_ARRAY values,
            // then the display name.
            sql = "begin mgmt_target.modify_target(?,?,?,?,?,?,?); end; ";
            stmt = (OracleCallableStatement)oconn.prepareCall( sql);
            stmt.clearParameters();
            stmt.setString( 1, targetName); //targetName
            stmt.setString( 2, targetType); // targetType
            JDBCUtil.setArray( oconn, stmt, 3,  TARGET_PROPERTY_LIST_TYPE,
                                   getTargetPropertiesList( oconn, propsArray));
            stmt.setNull( 4, Types.ARRAY, "SMP_EMD_NVPAIR_ARRAY");
            stmt.setNull( 5, Types.ARRAY, "SMP_EMD_NVPAIR_ARRAY");
            stmt.setNull( 6, Types.ARRAY, "SMP_EMD_NVPAIR_ARRAY");
            stmt.setString(7, displayName);

            stmt.execute();
            oconn.commit();
            transactionDone = true;
        } //end of try
        catch ( OperationException e)
        {
        	m_log.error( "OperationException: Unable to modify a target in the emd.");
        	m_log.error( e, e);
        	ex = e;
        }
        catch ( CommException e)
        {
        	m_log.error( "CommException: Unable to modify a target in the emd.");
        	m_log.error( e, e);
        	ex = e;
        }
        catch ( NoSuchTargetException e)
        {
        	m_log.error( "NoSuchTargetException: Unable to modify a target in the emd.");
        	m_log.error( e, e);
        	ex = e;
        }
        catch( SQLException e)
        {
        	m_log.error( "SQLException: Unable to modify a target in the repository.");
            m_log.error( e, e);
            ex = e;
        }
        finally
        {
            if( !transactionDone)
            {
                JDBCUtil.forceTransactionRollback( oconn);
            }
            JDBCUtil.close( oconn, stmt);
        }
        if ( ex != null)
        {
            req.setAttribute( "node", "errNode");
            req.setAttribute( "errMsg", ex.toString());
        }
        return transactionDone;
    } //end of doSaveEdit

    // only modify the target properties in the repository.
    // implemented for modify repository only target.
    private static boolean doSaveEditReposTgt( BajaContext context, Page page, PageEvent event)
    {
        // The page cache must still hold genInfo and tgtInstance, which doFinish_Config refreshes
        // just before calling this.
        DictionaryData cacheData = EmdConfigTargetsData.getConfigCache( context, page.getName());
        boolean transactionDone = false;
        String sql = null;
        OracleConnection oconn = null;
        OracleCallableStatement stmt = null;
        HttpServletRequest req = context.getServletRequest();

        Exception ex = null;

        HashMap generalInfo = (HashMap)cacheData.selectValue( null, "genInfo");
        TargetInstance tgtInstance = (TargetInstance)cacheData.selectValue( null, "tgtInstance");
        Vector targetProps = new Vector();
        TargetPropertyObject propObj = null;

        // go through the TargetInstance properties and build the property list.
        Enumeration props = tgtInstance.getProperties().elements();

        // Every property on the instance is sent as an INSTANCE property, with no metadata lookup
        // and no agent call.
        while( props.hasMoreElements())
        {
           TargetProperty prop = (TargetProperty) props.nextElement();
           propObj = new TargetPropertyObject( prop.getName(), "INSTANCE", prop.getValue());
           targetProps.add( propObj);
        }

        ServletContext svltCtx = (ServletContext)context.getService( javax.servlet.ServletContext.class, null);
        ConnectionService connSrv = (ConnectionService) ServiceUtil.getService( svltCtx,
                                                                ConnectionService.class.getName());

        try
        {
            oconn = (OracleConnection) connSrv.getConnection( context.getServletRequest());
            Object [] propsArray = targetProps.toArray();
            String targetName = tgtInstance.getName();
            String targetType = tgtInstance.getType();

            // set_target_properties takes the target name, the target type and the property array.
            sql = "begin mgmt_target.set_target_properties(?,?,?); end; ";
            stmt = (OracleCallableStatement)oconn.prepareCall( sql);
            stmt.clearParameters();
            stmt.setString( 1, targetName); //targetName
            stmt.setString( 2, targetType); // targetType
            JDBCUtil.setArray( oconn, stmt, 3,  TARGET_PROPERTY_LIST_TYPE,
                                   getTargetPropertiesList( oconn, propsArray));
            stmt.execute();
            oconn.commit();
            transactionDone = true;
        } //end of try
        catch( SQLException e)
        {
        	m_log.error( "SQLException: Unable to save target properties in repository.");
            m_log.error( e, e);
            ex = e;
        }
        finally
        {
            if( !transactionDone)
            {
                JDBCUtil.forceTransactionRollback( oconn);
            }
            JDBCUtil.close( oconn, stmt);
        }
        if ( ex != null)
        {
            req.setAttribute( "node", "errNode");
            req.setAttribute( "errMsg", ex.toString());
        }
        return transactionDone;
    } //end of doSaveEditReposTgt

    /**
     * Stops metric collections of a target in the repository. Each CollectionItem becomes a
     * CollectionIdObj that uses its collection name for both the metric and the collection fields.
     * The list is bound as a COLLECTION_IDS array to emd_collection.stop_collections with 1 as the
     * second argument, and the change is committed. SQL errors are logged and rethrown, and the
     * finally block rolls back.
     */
    public static void  stopCollection( BajaContext context, TargetInstance tgtInstance, Vector delCollsVect) throws SQLException
    {
		   Vector colVect = new Vector();
		   // An empty vector still makes the database call, with an empty array.
		   for( int i=0; i<delCollsVect.size(); i++)
		   {
				 CollectionItem item  = (CollectionItem) delCollsVect.elementAt( i);
				 CollectionIdObj idObj = new CollectionIdObj( tgtInstance.getName(),
												  tgtInstance.getType(),
												  item.getCollName(),
												  item.getCollName());
						colVect.add( idObj);
		   } // for loops through deleted collection items.
		   Object [] itemArray = colVect.toArray();
		   boolean transactionDone = false;
		   String sql = null;
		   OracleConnection oconn = null;
		   OracleCallableStatement stmt = null;

		   try
		   {
				ServletContext svltCtx = (ServletContext)context.getService( javax.servlet.ServletContext.class, null);
				ConnectionService connSrv = (ConnectionService) ServiceUtil.getService( svltCtx,
																				ConnectionService.class.getName());

				oconn = (OracleConnection) connSrv.getConnection( context.getServletRequest());
				sql = "begin " + "emd_collection.stop_collections(?,?); end; ";
				stmt = (OracleCallableStatement)oconn.prepareCall( sql);
				stmt.clearParameters();
				JDBCUtil.setArray( oconn, stmt, 1, COLLECTION_IDS, getMetricsList( oconn, itemArray));
				stmt.setInt( 2, 1);
				stmt.execute();
				oconn.commit();
				transactionDone = true;
		   } //end of try
		   catch( SQLException e)
		   {
				m_log.error( e, e);
				throw e;
		   }
		   finally
		   {
				if( !transactionDone)
				{
					JDBCUtil.forceTransactionRollback( oconn);
				}
				JDBCUtil.close( oconn, stmt);
		   }
   } //end of stop collection

   /**
    * Turns TargetPropertyObject items into database STRUCTs of TARGET_PROPERTY_TYPE, ready to bind
    * as a TARGET_PROPERTY_LIST_TYPE array. Every element must be a TargetPropertyObject for the
    * cast to succeed; an empty input gives an empty array.
    */
   public static Object[]  getTargetPropertiesList( Connection conn, Object[] props) throws SQLException
   {
       Object[] propObj = new STRUCT[props.length];

       for( int i=0; i<props.length; i++)
       {
           TargetPropertyObject tpo = (TargetPropertyObject) props[i];
           propObj[i] = JDBCUtil.getStruct( conn, TARGET_PROPERTY_TYPE,
                                            getPropertyStructMembers( tpo));
       } // end of props loop.
       return propObj;
   } // end of getTargetPropertiesList

   private static Object[] getPropertyStructMembers( TargetPropertyObject prop)
   {
        // The member order (name, type, value) must match the attribute order of
        // TARGET_PROPERTY_TYPE, because the struct is built from the array by position.
        Object[] elements = new Object[3];
        elements[0] = prop.getPropertyName();
        elements[1] = prop.getPropertyType();
        elements[2] = prop.getPropertyValue();
        return elements;
   } // end of getPropertyStructMembers

   // metric collection list
   public static Object[]  getMetricsList( Connection conn, Object[] props) throws SQLException
   {
       // Same pattern as getTargetPropertiesList, for COLLECTION_ID structs; each element must be
       // a CollectionIdObj.
       Object[] metricObj = new STRUCT[props.length];

       for( int i=0; i<props.length; i++)
       {
           CollectionIdObj tpo = (CollectionIdObj) props[i];
           metricObj[i] = JDBCUtil.getStruct( conn, COLLECTION_ID,
                                            getMetricStructMembers( tpo));
       } // end of props loop.
       return metricObj;
   } // end of getMetricsList

   private static Object[] getMetricStructMembers( CollectionIdObj prop)
   {
        // The order target name, target type, metric name, collection name must follow the
        // attribute order of COLLECTION_ID.
        Object[] elements = new Object[4];
        elements[0] = prop.getTargetName();
        elements[1] = prop.getTargetType();
        elements[2] = prop.getMetricName();
        elements[3] = prop.getCollectionName();
        return elements;
   } // end of getMetricStructMembers

   private static Object[][] getTargetCredentials( Object[] credsArray)
   {
        // The result has one row per credential: column 0 holds the name and column 1 the value.
        Object[][] newArray = new Object[credsArray.length][2];
        for( int i=0; i<credsArray.length; i++)
        {
            newArray[i][0] = ((TargetPropertyObject)credsArray[i]).getPropertyName();
            newArray[i][1] = ((TargetPropertyObject)credsArray[i]).getPropertyValue();
        } // end of forloops
        return newArray;
   } // end of getTargetCredentials


    /**
     * Reads the selected row of the named single-selection table from the request and puts its
     * target and type into properties. With no selection (-1) properties is left unchanged, so
     * callers later read null for name and type.
     */
    private static void getTargetFromEmdTable( BajaContext context, Map properties, String tableName)
    {
        ServletRequestDataSet dataSet = new ServletRequestDataSet( context.getServletRequest(), tableName);
        int index = (int)SingleSelectionBean.getSelectedIndex( dataSet);
        // -1 means none of the rows has been selected
        if( index != -1)
        {
            String name = (String)dataSet.getItem( index).selectValue( null, "target");
            String type = (String)dataSet.getItem( index).selectValue( null, "type");
            properties.put( "target", name);
            properties.put( "type", type);
        }
    } // end of getTargetFromTable


    /**
     * Delegates with null properties and a null page; the five-argument form returns null whenever
     * page is null, so this form yields null.
     */
    public static String getAddDestination( ServletContext svltCtx, ServletRequest req, String type)
    {
    	return getAddDestination( svltCtx, req, type, null, null);
    }
    /**
     * Works out where an add flow starts. The return URL is rebuilt from the current page name and
     * all its properties, with the refresh event added for the 'targets' page, and is stored in
     * properties. A type other than host whose handler asks for a host page goes to
     * targetAddSelectHost; every other type goes to the handler's add URL. Returns null if type or
     * page is null.
     */
    public static String getAddDestination( ServletContext svltCtx, ServletRequest request, String type,
                                            Map properties, Page page)
    {
        HttpServletRequest req = (HttpServletRequest)request;
        Map groupTypeMap =  TargetConfigUtil.getGroupTypeMap( req);
	 	HashMap propsMap = new HashMap( 3);
		String dest = null;

        if( (type !=null) && (page != null))
        {
            // For example, a page whose properties include ctxType=Hosts produces a return URL
            // that carries ctxType=Hosts, so the list comes back in the same context.
            Enumeration p = page.getProperties().keys();
            if( p != null)
            {
                while( p.hasMoreElements())
                {
                    String key = (String)p.nextElement();
                    String val = page.getProperty( key);
                    propsMap.put( key, val);
                } // loop through hashElements and put into propsMap
            }//  have Page properties

            String returnUrl = URLUtil.getUixURL( (HttpServletRequest)request, null, svltCtx, page.getName(), propsMap, null);

            if( page.getName().equals( "targets"))
                returnUrl += REFRESH_EVENT;

            // A null properties map is replaced, so returnUrl always ends up in the map the
            // destination URL is built from.
            if( properties == null)
                properties = new HashMap();
            properties.put( "returnUrl", returnUrl);
            groupTypeMap.containsKey( type);
                ConfigHandlerManager chm = ConfigHandlerManager.getInstance( svltCtx);
                TargetConfigHandler handler = chm.getConfigHandler( type);
                // host itself never goes through the host-selection page; the last argument true
                // differs from the false used for the error URLs elsewhere in this class.
                if (!type.equals("host") && handler.useHostPage()) {
                    dest = URLUtil.getURL( req.getContextPath() + req.getServletPath() + "/" +
                                              "admin/rep/emdConfig/targetAddSelectHost",
                                              properties, null, true);
                }
                else {
                    dest = handler.getAddURL( svltCtx, req, properties);
                }
            if( m_log.isDebugEnabled()==true)
                m_log.debug( "getAddDestination: " + dest);
            return dest;
        } // have type
        return null;
    } // end of get Add Destination





    /*
    *  For "searching" like type case of host.
    *  return an array of matching emdUrl
    */
    private static Object[] getEmdUrl( BajaContext context, String host)
    {
        // Never returns null. When nothing matches the result is an empty array, and on an SQL
        // error it holds the URLs read so far.
        OracleConnection conn = null;
        OracleCallableStatement stmt = null;
        ResultSet result = null;
        ConnectionService connSrv = (ConnectionService) ServiceUtil.getService( context,
                                                            ConnectionService.class.getName());
        boolean addSearchClause = false;
        String[] urlList = null;
        ArrayList list = new ArrayList();

        try
        {
            String query = " select emd_url from mgmt_targets where target_type='oracle_emd'";
            // A null or empty host lists every agent URL; otherwise only agents whose host_name
            // equals the given text are returned.
            if(( host != null) && (!host.equals( "")))
            {
                addSearchClause = true;
                query = " select emd_url from mgmt_targets where target_type='oracle_emd' and host_name = ?";
            } // add search clause
            // need to search for targets which match the hostName
            conn = (OracleConnection) connSrv.getConnection( context.getServletRequest());
            // The plain query goes through prepareCall and executeQuery; the single placeholder is
            // bound only when the host filter was added.
            stmt = (OracleCallableStatement)conn.prepareCall( query);
            m_log.debug( "Calling pl/sql: " + query);
			stmt.clearParameters();
	        if ( addSearchClause)
    	        stmt.setString(1, host);
    	    result = stmt.executeQuery();
            while (result.next()) {
                String emdUrl = result.getString(result.findColumn("emd_url"));
                list.add(emdUrl);
            }
        } // end of try
        catch( SQLException e)
        {
            m_log.error( "SQLException: Unable to get list of targets from repository");
            m_log.error( e.getMessage(), e);
        }
        finally
        {
                JDBCUtil.close( conn, stmt, result);
        } // end of close statement

        return list.toArray();
    } // end of EmdUrl


    // Get sorting column from sort value
    private static int getSortColumn( String sortValue)
    {
        // Sort column
        int columnIndex = 0;
        try
        {
            // For example, "2" gives 2; null or "abc" throw NumberFormatException and give column
            // 0.
            columnIndex = Integer.parseInt( sortValue);
        } //end of try
       catch( NumberFormatException e)
        {
            columnIndex = 0; //sort first column
        }
        return columnIndex;
    } //end of getSortColumn


    /**
     * True only for the exact string "ascending"; null, "descending" or any other text give false.
     * doSort negates this result to choose the new direction.
     */
    private static boolean getSortState( String sortState)
    {
        boolean ascending = false;
        if( sortState == null)
            return false;
        if( "ascending".equals( sortState))
            ascending = true;
        return ascending;
    } //end of getSortState

}// end of class
