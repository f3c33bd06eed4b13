package oracle.sysman.emSDK.page.mtrx.bsln;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.intg.Condition;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
    Registry of baseline engines, each optionally associated with
    a condition that decides when it is used.
 */
public final class BaselineEngineRegistry
{
    /**
     * The registry is a single shared instance, created lazily on the first call and returned to
     * every caller afterwards.
     */
    public static BaselineEngineRegistry getRegistry()
    {
        if (s_registry == null) {
            s_registry = new BaselineEngineRegistry();
        }
        return (s_registry);
    } // end of getRegistry( ) -------------------------------------


    /**
     * Reads the page info that setCurrentPageInfo stored on this request, keyed by the PageInfo
     * class name; returns null if none was set.
     */
    public static PageInfo getCurrentPageInfo(HttpServletRequest req)
    {
        return ((PageInfo) req.getAttribute(PageInfo.class.getName()));
    } // end of getCurrentPageInfo( ... ) -------------------------------------


    public static void setCurrentPageInfo(HttpServletRequest req, PageInfo pageInfo)
    {
        req.setAttribute(PageInfo.class.getName(), pageInfo);
    } // end of setCurrentPageInfo( ... ) -------------------------------------


    /**
     * Clears the page info by storing null under the same attribute key.
     */
    public static void resetCurrentPageInfo(HttpServletRequest req)
    {
        BaselineEngineRegistry.setCurrentPageInfo(req, null);
    } // end of resetCurrentPageInfo( ... ) -------------------------------------


    /**
        Registeres a baseline engine.

        @param  engineCls   		class of baseline engine to register.
        @param  engineCnd   		condition to associate with the lookup
                            		of the baseline engine.
        @exception                  IllegalArgumentException.
     */
    public void register(Class engineCls, Condition engineCnd)
    {
        // A null class, or one not derived from BaselineEngine, is rejected before anything is
        // recorded.
        if (   (engineCls != null)
            && BaselineEngine.class.isAssignableFrom(engineCls)) {
            // Conditions and their engine classes are kept in two parallel lists, so both adds
            // must stay together to keep index i of one matching index i of the other.
            if (engineCnd != null) {
                m_conditions.add(engineCnd);
                m_conditionals.add(engineCls);
            } else {
                // Only one unconditional engine is kept; registering another replaces the previous
                // one.
                m_unconditional = engineCls;
            } // end of else ...
        } else {
            // throw an error of some sort
            throw (
                new IllegalArgumentException(
                    "engine class must derive from " +
                    BaselineEngine.class.getName() ) );
        } // end of else ...
    } // end of register( ... ) -------------------------------------


    public void register(Class engineCls)
    {
        register(engineCls, (Condition) null);
    } // end of register( ... ) -------------------------------------


    /**
        Looks up the baseline engine that should be used to generate
        the specified page type.

        @param  req         		servlet request to use in the lookup.
        @param  pageType    		page type desired.
        @param  props           	map of properties to use when looking up
        							the engine.
        @return                     BaselinesEngine instance or null
                            		if no engine to use.
        @exception                  exception that occurred.
     */
    public BaselineEngine lookup(HttpServletRequest req, String pageType, Map props)
        throws Exception
    {
        // Passing true makes the found engine reinitialize against this request and props before
        // it is returned.
        return (_lookup(req, pageType, props, true));
    } // end of lookup( ... ) -------------------------------------


    /**
        Looks up the baseline engine that should be used to generate
        the specified page type, without reinitializing it.

        @param  req         		servlet request to use in the lookup.
        @param  pageType    		page type desired.
        @param  props           	map of properties to use when looking up
        							the engine.
        @return                     BaselinesEngine instance or null
                            		if no engine to use.
        @exception                  exception that occurred.
     */
    public BaselineEngine lookupStale(HttpServletRequest req, String pageType, Map props)
        throws Exception
    {
        // Passing false returns the session's cached engine as it is, without calling
        // _reinitialize.
        return (_lookup(req, pageType, props, false));
    } // end of lookupStale( ... ) -------------------------------------


    /**
        Returns whether the specified target is baselineable. On
        a cache miss the flags of all targets are loaded and cached.

        @param  ctxt                servlet context to use in
                            		the lookup.
        @param  req         		servlet request to use in the lookup.
        @param  targetName          name of target of interest.
        @param  targetType          type of target of interest.
        @return                     isBaselineable flag value.
     */
    public synchronized boolean isBaselineable
        (
            ServletContext      ctxt,
            ServletRequest      req,
            String              targetName,
            String              targetType
        )
    {
        //***
        // assume the worst, not baselineable
        //***
        boolean     isBaselineable  = false;

        // The cache key joins name and type with a dot, e.g. "db1" and "oracle_database" give
        // "db1.oracle_database", matching the string the query builds in its first column.
        String      tgtKey          =
                        new StringBuffer(targetName).append('.').append(targetType).toString();
        Object      bslnableObj     = m_baselineable.get(tgtKey);


        // Any cached Boolean, true or false, counts as a hit, so a target already looked up is
        // never queried again.
        if (bslnableObj instanceof Boolean) {
            isBaselineable = ((Boolean) bslnableObj).booleanValue();
        } else {
            ConnectionService   cxnSvc  =
                (ConnectionService) ServiceUtil.getService(
                    ctxt,
                    ConnectionService.class.getName() );
            EMConnection        cxn     = null;
            PreparedStatement   stmt    = null;
            ResultSet           rset    = null;

            try {
                cxn = (EMConnection) cxnSvc.getConnection((HttpServletRequest) req);

                // On a miss, every target's flag is loaded in one query rather than only the
                // requested one. The outer join keeps targets with no IsBaselineable property, and
                // DECODE turns anything other than a case-insensitive "true" into 'false'.
                stmt =
                    cxn.prepareStatement
                        (
                            "SELECT " +
                            "t.target_name||'.'||t.target_type, " +
                            "DECODE(LOWER(NVL(p.property_value, 'false')), 'true', 'true', 'false') is_baselineable " +
                            "FROM " +
                            "mgmt_targets t, " +
                            "(select target_guid, property_name, property_value from mgmt_target_properties p where p.property_name = 'IsBaselineable') p " +
                            "WHERE p.target_guid(+) = t.target_guid"
                        );
                rset = stmt.executeQuery();

                while (rset.next()) {
                    // new Boolean(String) is true only for "true", ignoring case, which is what
                    // the DECODE above yields.
                    m_baselineable.put
                        (
                            rset.getString(1),
                            new Boolean(rset.getString(2))
                        );
                } // end of while ( rset.next( ) )
            }  catch ( Exception x ) {
                // Query errors are logged and not rethrown; the method then answers false
                // without caching anything for the target.
                BaselineEngine.s_log.error(x.getMessage(), x);
                return (isBaselineable);
            } finally {
                JDBCUtil.close(cxn, stmt, rset);
            } // end of finally

            // If the requested target was not among the loaded rows, false is cached under its key
            // so later calls for it do not repeat the query.
            bslnableObj = m_baselineable.get(tgtKey);
            if (bslnableObj instanceof Boolean) {
                isBaselineable = ((Boolean) bslnableObj).booleanValue();
            } else {
                m_baselineable.put(tgtKey, new Boolean(isBaselineable));
            } // end of else ...
        } // end of else ...

        return (isBaselineable);
    } // end of isBaselineable( ... ) -------------------------------------


    private static final String             _BASELINE_ENGINE_CACHE_KEY_PREFIX   =
                                                new StringBuffer(BaselineEngineRegistry.class.getName()).append('*').toString();
    /**
     * Cached engines expire after 300000 ms, i.e. 300 s, or 5 minutes.
     */
    private static final long               _BASELINE_ENGINE_CACHE_DURATION     = 300000L;  // 5 minutes in ms
    private static BaselineEngineRegistry   s_registry                          = null;

    /**
     * Parallel to m_conditionals: the condition at index i selects the engine class at index i.
     */
    private ArrayList                       m_conditions                        = new ArrayList(2);
    private ArrayList                       m_conditionals                      = new ArrayList(2);
    private Class                           m_unconditional                     = null;
    /**
     * Maps "name.type" to a Boolean; entries are added and never removed here.
     */
    private HashMap                         m_baselineable                      = new HashMap();


    private BaselineEngine _lookup
        (
            HttpServletRequest  req,
            String              pageType,
            Map                 props,
            boolean             reinit
        )
        throws  Exception
    {
        Class               engineCls   = null;
        HttpSession         sesn        = req.getSession();
        ServletContext      ctxt        = sesn.getServletContext();

        // The scan runs from the last registered condition back to the first, so a later
        // registration takes precedence over an earlier one when both are satisfied.
        for (int cndI = m_conditions.size() - 1; cndI >= 0; cndI--) {
            if (((Condition) m_conditions.get(cndI)).isSatisified(ctxt, req, pageType, props)) {
                engineCls = (Class) m_conditionals.get(cndI);
                break;
            } // end of if ( ( ( Condition) m_conditions.get(cndI))...
        } // end of for ( int cndI = m_conditions.size( ) - 1 ; cndI >= 0; cndI-- )

        // The unconditional engine is used only when no condition matched; if none was registered
        // either, null is returned.
        if (engineCls == null) {
            engineCls = m_unconditional;
        } // end of if ( engineCls == null )

        BaselineEngine          engine  = null;
        if (engineCls != null) {
            CacheManager        cchMgr  =
                (CacheManager) ServiceUtil.getService(ctxt, CacheManager.class.getName());
            // The cache key is per engine class and the cache is per session, so each session
            // holds its own instance of each engine class.
            String              _BASELINE_ENGINE_CACHE_KEY  = _BASELINE_ENGINE_CACHE_KEY_PREFIX + engineCls.getName();
            Object              engineObj                   = cchMgr.getCachedObject(sesn, _BASELINE_ENGINE_CACHE_KEY);

            if (engineObj instanceof BaselineEngine) {
                engine = (BaselineEngine) engineObj;
            } else {
                // Requires the engine class to have an accessible no-argument constructor;
                // failures propagate to the caller as exceptions.
                engine = (BaselineEngine) engineCls.newInstance();
                cchMgr.setCachedObject(sesn, _BASELINE_ENGINE_CACHE_KEY, engine, _BASELINE_ENGINE_CACHE_DURATION);
            } // end of else ...

            if (reinit)  {
                engine._reinitialize(req, props);
            } // end of if ( reinit ...
        } // end of if ( engineCls != null )

        return (engine);
    } // end of _lookup( ... ) -------------------------------------


    private BaselineEngineRegistry()
    {
        //nothing required
    } // end of BaselineEngineRegistry( ) -------------------------------------
} // end of class BaselineEngineRegistry
