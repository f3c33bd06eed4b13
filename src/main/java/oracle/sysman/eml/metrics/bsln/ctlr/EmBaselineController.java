/*
 * Serves the baseline pages of a web console. The outer handler maps a page path to a
 * load<Page>Page method and a matching page view class, both found by reflection. The inner
 * EventHandler maps the event parameter to an optional validate<Event> method and a required
 * on<Event> method. Both dispatchers merge page properties and query parameters into a
 * session-cached MessageData per target, which carries inputs, messages and pending-thread markers
 * from validation through handling to page loading. Long work runs on an
 * EmBaselineOperationThread, polled by the define page or shown through a progress page. cleanup
 * discards the result data unless it is preserved or pending, and detaches the engine connection.
 */
package oracle.sysman.eml.metrics.bsln.ctlr;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.sysman.emSDK.eml.BaselineMsg;
import oracle.sysman.emSDK.intg.Condition;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.page.mtrx.bsln.Baseline;
import oracle.sysman.emSDK.page.mtrx.bsln.BaselineEngine;
import oracle.sysman.emSDK.page.mtrx.bsln.BaselineEngineRegistry;
import oracle.sysman.emSDK.page.mtrx.bsln.BaselinePageView;
import oracle.sysman.emSDK.page.mtrx.bsln.BaselineView;
import oracle.sysman.emSDK.page.mtrx.bsln.DataSource;
import oracle.sysman.emSDK.page.mtrx.bsln.DataSourceView;
import oracle.sysman.emSDK.page.mtrx.bsln.DataSourcesView;
import oracle.sysman.emSDK.page.mtrx.bsln.DisconnectedException;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.page.prog.ProgressPageUtils;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.rsc.bsln.EmBaselineMsg;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Pages are wired by naming. For a path ending in defineBaseline, validate requires
 * loadDefineBaselinePage(PageInfo, BaselinePageView) and a class DefineBaselinePageView in this
 * package that derives from BaselinePageView. It also calls validateDefineBaselinePage(PageInfo,
 * MessageData) when that method exists. Adding a page therefore needs all pieces under matching
 * names, since a missing loader or view class sends the request to the error page.
 */
public class EmBaselineController extends PageHandler
{

    /**
     * Event value that means a plain page load. The outer handleEvent loads the page for it, for
     * refresh, for no event at all, and for any event on the confirmation page. Progress pages
     * built here return with it on success, error and cancel.
     */
    static final String                EVENT_DOLOAD                            = "doLoad"; 
    /**
     * Expiry handed to the cache manager in _getContentMap. A baseline's content map, holding
     * entries such as preCreateStats and existingStats, is dropped after 300,000 ms and recreated
     * empty on the next read.
     */
    private static final long          _BASELINE_CONTENT_CACHE_DURATION        = ( 5 * 60 * 1000 );                                /* 5 minutes. */
    /**
     * Prefix of the per-session key under which loadNormalizedBaselinePage keeps the preferred
     * data source order. _getGuidOrderCachedKey appends target name, target type and baseline name
     * with dots, so each baseline of each target has its own entry.
     */
    private static final String        _GUID_ORDER_CACHE_KEY                   = "_GUID_ORDER_CACHE_KEY";  
    /**
     * The maximum number of milliseconds an order may remain cached before being invalidated.
     * The order is the string (comma-separated list) of data source GUIDs that identify the
     * preferred order by which a baseline normalization should display them; e.g., used on
     * the <emp>Normalized Baseline</emp> page.
     */
    private static final int           _GUID_MAX_INACTIVE_TIME                 = 60 * 60 * 24 * 3 * 1000;                          /* Three days. */
    /**
     * Appended to a table source name to form the page-state key of that table's grid proxy, e.g.
     * registerDataSourcesTable becomes registerDataSourcesTable:proxy. _initializePageState,
     * onExpand and onExpandAll all use it, so an expand replaces the default proxy instead of
     * adding a second entry.
     */
    private static final String        _PROXY_SUFFIX                           = ":proxy";
    /**
     * Key for cached set of data sources that have been assessed for the baseline
     * registration page; i.e., key for a set of data sources assessed so far
     * for this target, whether registered or not.
     */
    private static final String        _ASSESSED_DATASOURCES_CACHEKEY          = "assessedDataSrcs";
    /**
     * The default number of days to assess for the baseline registration page.
     */
    private static final int           _DEFAULT_ASSESSWINDOW                   = 3;
    /**
     * Logger shared by both handlers. Most call sites test isEnabledFor first, so message strings
     * are built only when that level is on.
     */
    static final Category              s_log                                   = Category.getInstance( EmBaselineController.class.getName( ) );
    /**
     * Name of the property that indicates that the baseline engine
     * should be obtained on a dedicated connection.
     */
    private static final String _DEDICATED_KEY                         = "dedicated";
    /**
     * Suffix added to a result key to mark whether or not the pending state of that
     * result has been read. Once the read marker is set, other request threads use it
     * rather than examining the pending result again.
     */
    private static final String _ATOMICREAD_KEY                        = ":atomicRead";
    /**
     * Request attribute that tells cleanup to keep the cached result data
     * after the page handler completes.
     */
    static final String _KEY_PRESERVE_RESULTS                  = "preserveResults";
    
    /**
     * Key used in the error message look-up table for the main/explanatory error message.
     */
    private static final String _ERRORPAGE_MAINTEXT_KEY                = "mainText";
    /**
     * Request attribute under which the error message look-up table is stored.
     */
    private static final String _ERRORPAGE_ERRORTABLE_KEY              = "errorTable";
    /**
     * Key used in the error message look-up table for the stack trace message (if any).
     */
    private static final String _ERRORPAGE_STACKTRACE_KEY              = "stackTrace";
    /**
     * Base path of the baseline pages.
     */
    public String getPageBase( )
    {
        return "baselines";
    }

    /**
     * Base used to name an event for this controller.
     */
    public String getEventBase( )
    {
        return "baseline";
    }

    /**
     * Controller for processing baseline-related events.
     * @see EventHandler
     */
    protected EventHandler m_evtHandler = new EventHandler( );
    /**
     * Returns the single EventHandler created with this controller, so every baseline event of
     * this controller instance goes through the same inner handler and shares the outer helpers
     * and caches.
     */
    public PageHandler getEventHandler( )
    {
        return m_evtHandler;
    }

    /**
     * The Event handler is the controller for baseline-based events. All events
     * from all baseline-based pages are sent to this controller.
     */
    public class EventHandler extends PageHandler
    {

        /**
         * Event names as they arrive in the event parameter. The dispatcher capitalizes a name to
         * find its methods, e.g. setThresholds leads to validateSetThresholds and onSetThresholds.
         * _privilegedFor requires administration rights for eight of these names: all except
         * register, deregister, assess and compute.
         */
        public static final String ENABLECOLLECTION    = "enableCollection";
        public static final String DISABLECOLLECTION   = "disableCollection";
        public static final String REGISTER            = "register";
        public static final String DEREGISTER          = "deregister";
        public static final String ASSESS              = "assess";
        public static final String COMPUTE             = "compute";
        public static final String CREATE              = "create";
        public static final String ACTIVATE            = "activate";
        public static final String DEACTIVATE          = "deactivate";
        public static final String DROP                = "drop";
        public static final String SETTHRESHOLDS       = "setThresholds";
        public static final String CLEARTHRESHOLDS     = "clearThresholds";

        /**
         * Enabling and disabling collection share _validateTargetOperation for the checks and
         * _onEnableCollection for the work. They differ only in the boolean passed to the latter.
         */
        public PageForward validateEnableCollection( PageInfo pageInfo, MessageData results ) throws DisconnectedException
        {
            return _validateTargetOperation( pageInfo, results );
        }

        public PageForward onEnableCollection( PageInfo pageInfo, MessageData results ) throws DisconnectedException
        {
            return _onEnableCollection( pageInfo, results, true );
        }

        public PageForward validateDisableCollection( PageInfo pageInfo, MessageData results ) throws DisconnectedException
        {
            return _validateTargetOperation( pageInfo, results );
        }

        public PageForward onDisableCollection( PageInfo pageInfo, MessageData results ) throws DisconnectedException
        {
            return _onEnableCollection( pageInfo, results, false );
        }
        
        /**
         * Registration and deregistration of data sources share one validator and one worker,
         * _onRegister; the flag chooses the direction.
         */
        public PageForward validateRegister( PageInfo pageInfo, MessageData results ) throws DisconnectedException
        {
            return _validateTargetOperation( pageInfo, results );
        }

        public PageForward onRegister( PageInfo pageInfo, MessageData results ) throws DisconnectedException
        {
            return _onRegister( pageInfo, results, true );
        }

        public PageForward validateDeregister( PageInfo pageInfo, MessageData results ) throws DisconnectedException
        {
            return _validateTargetOperation( pageInfo, results );
        }

        public PageForward onDeregister( PageInfo pageInfo, MessageData results ) throws DisconnectedException
        {
            return _onRegister( pageInfo, results, false );
        }
        
        /**
         * Assessment uses the shared target validation. The work, including the fallback
         * assessment window, is in _onAssess.
         */
        public PageForward validateAssess( PageInfo pageInfo, MessageData results ) throws DisconnectedException
        {
            return _validateTargetOperation( pageInfo, results );
        }

        public PageForward onAssess( PageInfo pageInfo, MessageData results ) throws DisconnectedException
        {
            return _onAssess( pageInfo, results );
        }

        /**
         * Validates a compute request. The target must be present before anything else, since
         * without it no return page can be built; then the baseline definition is checked. A
         * failure sets the invalid-definition message and returns the define page forward carrying
         * target and type; success returns null.
         */
        public PageForward validateCompute( PageInfo pageInfo, MessageData results ) throws DisconnectedException
        {
            PageForward error = null;
            HttpServletRequest req = pageInfo.getServletRequest( );
            ResourceBundle msgs = ResourceBundle.getBundle( EmBaselineMsg.class.getName( ), req.getLocale( ) );
            boolean valid = true;
            try
            {
                valid = _validateTarget( results, msgs );
                if ( !valid )
                {
                    // Abandon further validation, since without a target name
                    // and type the forward page cannot be determined.
                    error = null;
                    // Throwing jumps to the empty catch with valid already false and error still
                    // null. The invalid-definition message is therefore set below, but no forward
                    // page is returned.
                    throw new IllegalArgumentException( );
                }
                // The return forward is built before the definition checks so it is ready
                // whichever check fails. The valid branch below discards it again.
                error = _getInvalidPageForward( req, "baselines/defineBaseline", new String[]
                { "target", "type" }, results );
                valid &= _validateBaselineDefinition( pageInfo, results, msgs );
            }
            catch ( IllegalArgumentException iax )
            { // valid must already be false.
            }
            if ( valid )
                error = null;
            else
            {
                _setValidationFailure( msgs.getString( "MESSAGE_INVALID_BASELINEDEF" ), results );
                // Raises the same exists flag that the message setters near the end of the
                // controller raise, alongside the invalid-definition message.
                results.put( "exists", Boolean.TRUE );
            }
            return error;
        }

        /**
         * Starts the statistics computation for a baseline that is not yet saved. The engine is
         * requested on a dedicated connection, and the unsaved baseline gets its subdivision and
         * interval. An operation thread then computes in the background while the browser is sent
         * to the define page with event refresh, to poll for the outcome.
         */
        public PageForward onCompute( PageInfo pageInfo, MessageData results ) throws DisconnectedException
        {
            PageForward pageForward = null;
            HttpServletRequest req = pageInfo.getServletRequest( );
            Locale locale = req.getLocale( );
            BaselineEngine engn = getBaselineEngine( pageInfo, true );
            Baseline bsln = engn.newBaseline( (String) results.selectValue( null, "bsln" ), (String) results.selectValue( null, "tgnm" ),
                    (String) results.selectValue( null, "tgtp" ) );
            bsln.setSubdividedBy( (String) results.selectValue( null, "sivk" ) );

            // Type S means a static baseline over a date range. Every other value is handled as a
            // rolling baseline of ivdy days.
            boolean isStatic = "S".equals( results.selectValue( null, "bltp" ) );
            try
            {
                if ( isStatic )
                {
                    DateFormat dateFmt = DateFormat.getDateInstance( DateFormat.MEDIUM, locale );
                    // Dates are parsed in the request locale's MEDIUM date style, giving midnight
                    // of each day. A ParseException is only logged, leaving the baseline without
                    // an interval.
                    bsln.addInterval( new Timestamp( dateFmt.parse( (String) results.selectValue( null, "ivdb" ) ).getTime( ) ), new Timestamp( dateFmt
                            .parse( (String) results.selectValue( null, "ivde" ) ).getTime( ) ) );
                }
                else
                {
                    NumberFormat numFmt = NumberFormat.getInstance( locale );
                    // Locale-aware number parsing. NumberFormat reads the leading number and
                    // intValue truncates, so 30 gives 30 days and 30.7 also gives 30.
                    bsln.setIntervalDays( numFmt.parse( (String) results.selectValue( null, "ivdy" ) ).intValue( ) );
                }
            }
            catch ( ParseException px )
            {
                if ( s_log.isEnabledFor( Priority.ERROR ) )
                    s_log.error( px.getMessage( ), px );
            }
            // Static definitions carry begin and end dates; rolling ones carry the day count. The
            // define page is therefore reloaded with exactly the fields of its baseline type.
            String[] propNames = isStatic ? new String[]
            { "target", "type", "bsln", "bltp", "sivk", "ivdb", "ivde" } : new String[]
            { "target", "type", "bsln", "bltp", "sivk", "ivdy" };
            // Compute the statistics on a separate thread; the define page polls for the result.
            Thread longRunner = new EmBaselineOperationThread( req, bsln );
            longRunner.start( );
            // The running thread is kept in the session result data under preCreateStats.pending.
            // _areResultsPending checks isAlive on it, and _resetResultData keeps the whole result
            // data across requests while the thread runs.
            results.put( "preCreateStats.pending", longRunner );
            // The outer handleEvent treats the refresh event as a load, and
            // validateDefineBaselinePage skips its privilege check for refresh.
            pageForward = new PageForward( EmBaselineURLGenerator._getPageDestination( req, "baselines/defineBaseline", results, propNames, "refresh" ), true );
            return pageForward;
        }

        /**
         * Reloads the define page with event doLoad and the same per-type field list as onCompute,
         * so the polling page keeps its inputs.
         */
        public PageForward onRefresh( PageInfo pageInfo, MessageData results ) throws DisconnectedException
        {
            PageForward pageForward = null;
            HttpServletRequest req = pageInfo.getServletRequest( );

            boolean isStatic = "S".equals( results.selectValue( null, "bltp" ) );
            String[] propNames = isStatic ? new String[]
            { "target", "type", "bsln", "bltp", "sivk", "ivdb", "ivde" } : new String[]
            { "target", "type", "bsln", "bltp", "sivk", "ivdy" };
            pageForward = new PageForward( EmBaselineURLGenerator._getPageDestination( req, "baselines/defineBaseline", results, propNames, "doLoad" ), true );

            return pageForward;
        }

        /**
         * Validates a create request in order: the target first, then the baseline name and
         * definition, and only when all of them pass, the right to administer the target. A
         * missing privilege sets only a denial message and returns the define page forward.
         * Invalid input sets the invalid-definition message and returns that same forward.
         */
        public PageForward validateCreate( PageInfo pageInfo, MessageData results ) throws DisconnectedException
        {
            PageForward error = null;
            HttpServletRequest req = pageInfo.getServletRequest( );
            ResourceBundle msgs = ResourceBundle.getBundle( EmBaselineMsg.class.getName( ), req.getLocale( ) );
            boolean valid = true;

            try
            {
                valid = _validateTarget( results, msgs );
                if ( !valid )
                {
                    // Abandon further validation, since without a target name
                    // and type the forward page cannot be determined.
                    error = null;
                    throw new IllegalArgumentException( );
                }
                error = _getInvalidPageForward( req, "baselines/defineBaseline", new String[]
                { "target", "type" }, results );
                valid &= _validateBaselineName( results, msgs );
                valid &= _validateBaselineDefinition( pageInfo, results, msgs );
                if ( valid && !_privilegedFor( CREATE, pageInfo, results ) )
                {
                    _setOperationDenial( msgs.getString( "MESSAGE_INSUFFICIENT_PRIVS" ), results );
                    return error;
                }
            }
            catch ( IllegalArgumentException iax )
            { // valid must already be false.
            }

            if ( valid )
                error = null;
            else
            {
                _setValidationFailure( msgs.getString( "MESSAGE_INVALID_BASELINEDEF" ), results );
                results.put( "exists", Boolean.TRUE );
            }

            return error;
        }

        /**
         * Creates the baseline chosen on the define page. A static baseline (type S) is created on
         * an operation thread behind a progress page. A rolling baseline is created inline; the
         * content cache of that baseline is then purged and the user returns to the baseline list
         * with doLoad. Because isStatic is passed as the dedicated flag, only the static path asks
         * for a dedicated engine connection.
         */
        public PageForward onCreate( PageInfo pageInfo, MessageData results ) throws DisconnectedException
        {
            PageForward pageForward = null;
            HttpServletRequest req = pageInfo.getServletRequest( );
            Locale locale = req.getLocale( );
            String baselineName = (String) results.selectValue( null, "bsln" );
            String targetName = (String) results.selectValue( null, "target" );
            String targetType = (String) results.selectValue( null, "type" );

            boolean isStatic = "S".equals( results.selectValue( null, "bltp" ) );
            BaselineEngine engn = getBaselineEngine( pageInfo, isStatic );
            Baseline bsln = engn.newBaseline( baselineName, targetName, targetType );
            String subdividedBy = (String) results.selectValue( null, "sivk" );

            Timestamp intervalBegin = null;
            Timestamp intervalEnd = null;
            // Stays -1 for a static baseline, and also when the day count fails to parse, since
            // the ParseException below is only logged.
            int intervalDays = -1;
            try
            {
                if ( isStatic )
                {
                    DateFormat dateFmt = DateFormat.getDateInstance( DateFormat.MEDIUM, locale );
                    intervalBegin = new Timestamp( dateFmt.parse( (String) results.selectValue( null, "ivdb" ) ).getTime( ) );
                    intervalEnd = new Timestamp( dateFmt.parse( (String) results.selectValue( null, "ivde" ) ).getTime( ) );
                }
                else
                {
                    NumberFormat numFmt = NumberFormat.getInstance( locale );
                    intervalDays = numFmt.parse( (String) results.selectValue( null, "ivdy" ) ).intValue( );
                }
            }
            catch ( ParseException px )
            {
                if ( s_log.isEnabledFor( Priority.ERROR ) )
                    s_log.error( px.getMessage( ), px );
            }
            // Only target and type are copied for the return URL. The baseline name is added
            // later: always on the static path, and only after success on the rolling path.
            Map props = _unmarshalParams( results, new String[]
            { "target", "type" } );
            ResourceBundle msgs = ResourceBundle.getBundle( EmBaselineMsg.class.getName( ), req.getLocale( ) );

            String url = req.getContextPath( ) + "/console/" + "baselines/allBaselines";
            if ( isStatic )
            { /* Use the operation thread to process the long-running create. */
                // The thread receives the subdivision and the interval ends through its own
                // setters. onCompute, by contrast, sets them on the baseline itself.
                EmBaselineOperationThread opThread = new EmBaselineOperationThread( req, bsln );
                opThread.setSubdividedBy( subdividedBy );
                opThread.setIntervalBegin( intervalBegin );
                opThread.setIntervalEnd( intervalEnd );
                ProcessBean pb = new ProcessBean( );
                pb.setProcessingObject( opThread );
                // Registers a step named doCreateStaticBaseline with its status text. The return
                // URL leads to the baseline list with this baseline's name, and all three outcome
                // events are doLoad, so the list reloads afterwards.
                pb.addStep( "doCreateStaticBaseline", msgs.getString( "STATUS_CREATINGBASELINE" ) );
                pb.setPageHeader( msgs.getString( "TITLE_CREATINGBASELINE" ) );
                pb.setPrimaryMessage( msgs.getString( "MESSAGE_CREATINGBASELINE" ) );
                pb.setSecondaryMessage( msgs.getString( "MESSAGE_JUSTIFY_CREATINGBASELINE" ) );
                props.put( "bsln", bsln.getName( ) );
                pb.setReturnURL( URLUtil.getURL( url, props ) );
                pb.setSuccessEventName( EVENT_DOLOAD );
                pb.setErrorEventName( EVENT_DOLOAD );
                pb.setCancelEventName( EVENT_DOLOAD );
                pb.setSelectedGlobalTabOrButton( "targets" );
                pb.setSelectedGlobalHeader( "allTargets" );
                pb.setHelpTopic( "" );
                // storeData records the bean in the request before the forward to the progress
                // page is built from it.
                pb.storeData( req );
                pageForward = ProgressPageUtils.getPageForwardForProgressPage( req, pb );
            }
            else
            { /* A rolling baseline is created directly, without an operation thread. */
                try
                {
                    // create takes the subdivision key and the day count. On success the cached
                    // content of the new baseline is purged, so later pages read fresh data.
                    bsln.create( subdividedBy, intervalDays );
                    // Purge all cached content for the target/baseline.
                    _purgeCaches( req, bsln.getTargetName( ), bsln.getTargetType( ), bsln.getName( ) );
                    String msg = MessageFormat.format( msgs.getString( "MESSAGE_CONF_CREATE" ), BaselineView.getName( bsln, locale ) );
                    _setOperationSuccess( req, msg );
                    props.put( "bsln", bsln.getName( ) );
                    
                    // Removes the precomputed statistics from the content map of the request's
                    // target and baseline, so a later define page does not show them again.
                    Map content = _getContentMap( req );
                    content.remove( "preCreateStats" );
                }
                catch ( Exception x )
                {
                    // Any failure is reported with the baseline's display name. The list is still
                    // reloaded, but without the name in its URL.
                    String msg = MessageFormat.format( msgs.getString( "MESSAGE_ERROR_CREATE" ), BaselineView.getName( bsln, locale ) );
                    _setOperationFailure( req, msg, x );
                }
                props.put( "event", "doLoad" );
                pageForward = new PageForward( URLUtil.getURL( url, props ), true );
            }

            return pageForward;
        }

        public PageForward validateActivate( PageInfo pageInfo, MessageData results ) throws DisconnectedException
        {
            return _validateBaselineOperation( pageInfo, results );
        }

        public PageForward onActivate( PageInfo pageInfo, MessageData results ) throws DisconnectedException
        {
            // A baseline type of X activates nothing. It is passed on as a deactivation, which
            // _onActivate turns into deactivating whatever baseline is currently active.
            return _onActivate( pageInfo, results, !"X".equals( results.selectValue( null, "bltp" ) ) );
        }

        public PageForward validateDeactivate( PageInfo pageInfo, MessageData results ) throws DisconnectedException
        {
            return _validateBaselineOperation( pageInfo, results );
        }

        public PageForward onDeactivate( PageInfo pageInfo, MessageData results ) throws DisconnectedException
        {
            return _onActivate( pageInfo, results, false );
        }

        public PageForward validateDrop( PageInfo pageInfo, MessageData results ) throws DisconnectedException
        {
            return _validateBaselineOperation( pageInfo, results );
        }

        /**
         * Two-step drop. Without conf equal to y, the request goes to the confirmation page
         * carrying target, type, baseline name and the drop event. With y the baseline is dropped,
         * and the browser returns to the baseline list with doLoad either way. A failure keeps the
         * name in the URL.
         */
        public PageForward onDrop( PageInfo pageInfo, MessageData results ) throws DisconnectedException
        {
            PageForward pageForward = null;
            HttpServletRequest req = pageInfo.getServletRequest( );
            String confirmed = (String) results.selectValue( null, "conf" );

            if ( "y".equals( confirmed ) )
            {
                String baselineName = (String) results.selectValue( null, "bsln" );
                String targetName = (String) results.selectValue( null, "target" );
                String targetType = (String) results.selectValue( null, "type" );
                Locale locale = req.getLocale( );

                BaselineEngine engn = getBaselineEngine( pageInfo );
                Baseline bsln = engn.getBaseline( baselineName, targetName, targetType );

                Map props = _unmarshalParams( results, new String[]
                { "target", "type" } );
                try
                {
                    bsln.drop( );
                    String msg = MessageFormat.format( ResourceBundle.getBundle( EmBaselineMsg.class.getName( ), locale ).getString( "MESSAGE_CONF_DROP" ), BaselineView
                            .getName( bsln, locale ) );
                    _setOperationSuccess( req, msg );
                }
                catch ( Exception x )
                {
                    String msg = MessageFormat.format( ResourceBundle.getBundle( EmBaselineMsg.class.getName( ), locale ).getString( "MESSAGE_ERROR_DROP" ), BaselineView
                            .getName( bsln, locale ) );
                    _setOperationFailure( req, msg, x );
                    props.put( "bsln", bsln.getName( ) ); /*
                                                           * On failure only, re-establish the baseline
                                                           * on returning to the baselines page.
                                                           */
                }
                String url = req.getContextPath( ) + "/console/" + "baselines/allBaselines";
                props.put( "event", "doLoad" );
                pageForward = new PageForward( URLUtil.getURL( url, props ), true );
            }
            else
                pageForward = _getConfirmPageForward( req, new String[]
                { "target", "type", "bsln", "event" }, results );

            return pageForward;
        }

        /**
         * Checks the administration right first; when it is missing, returns the thresholds page
         * forward with a denial message. Otherwise the inputs are checked against the thresholding
         * method chosen in mthd.
         */
        public PageForward validateSetThresholds( PageInfo pageInfo, MessageData results ) throws DisconnectedException
        {
            HttpServletRequest req = pageInfo.getServletRequest( );
            if ( !_privilegedFor( SETTHRESHOLDS, pageInfo, results ) )
            {
                PageForward error = _getInvalidPageForward( req, "baselines/baselineThresholds", new String[]
                { "target", "type", "bsln" }, results );
                _setOperationDenial( ResourceBundle.getBundle( EmBaselineMsg.class.getName( ), req.getLocale( ) ).getString( "MESSAGE_INSUFFICIENT_PRIVS" ), results );
                return error;
            }
            return _validateChangeThresholds( pageInfo, results, (String) results.selectValue( null, "mthd" ) );
        }

        public PageForward onSetThresholds( PageInfo pageInfo, MessageData results ) throws DisconnectedException
        {
            return _onChangeThresholds( pageInfo, results, (String) results.selectValue( null, "mthd" ) );
        }

        /**
         * Clearing uses the method name NULL. For that name _validateChangeThresholds checks only
         * target and baseline name, and _onChangeThresholds writes null warning, critical and
         * occurrence values.
         */
        public PageForward validateClearThresholds( PageInfo pageInfo, MessageData results ) throws DisconnectedException
        {
            PageForward error = null;
            HttpServletRequest req = pageInfo.getServletRequest( );

            if ( !_privilegedFor( CLEARTHRESHOLDS, pageInfo, results ) )
            {
                error = _getInvalidPageForward( req, "baselines/baselineThresholds", new String[]
                { "target", "type", "bsln" }, results );
                _setOperationDenial( ResourceBundle.getBundle( EmBaselineMsg.class.getName( ), req.getLocale( ) ).getString( "MESSAGE_INSUFFICIENT_PRIVS" ), results );
            }
            else
                error = _validateChangeThresholds( pageInfo, results, "NULL" );

            return error;
        }

        public PageForward onClearThresholds( PageInfo pageInfo, MessageData results ) throws DisconnectedException
        {
            return _onChangeThresholds( pageInfo, results, "NULL" );
        }

        /**
         * The event dispatcher for validation. Checks that an event handler
         * on%Event% exists and invokes the optional validator validate%Event%.
         */
        @Override
        protected PageForward validate( PageInfo pageInfo ) throws IOException, ServletException
        {
            // Validates an inner event in four steps: reset the registry's page info; merge this
            // request's properties and query parameters into the session result data; require an
            // on<Event> method; run the optional validate<Event> method. Returns null when all
            // checks pass, otherwise the forward to show instead.
            PageForward error = null;
            HttpServletRequest req = pageInfo.getServletRequest( );
            BaselineEngineRegistry.resetCurrentPageInfo( req );
            MessageData msgData = _getResultData( req );
            // Properties are copied before query parameters, so a query parameter wins when both
            // carry the same name. handleEvent reads the event from this same data without merging
            // again.
            _marshalParams( pageInfo.getProperties( ), pageInfo.getQueryParams( ), msgData );
            Object eventObj = msgData.selectValue( null, "event" );
            if ( eventObj instanceof String )
            {
                String event = (String) eventObj;

                if ( error == null )
                {
                    try
                    {
                        // Only checks that the handler exists, e.g. event compute needs onCompute.
                        // An unknown event sends the request to the error page with the
                        // unhandled-event message.
                        getClass( ).getMethod( "on" + _capitalize( event ), new Class[]
                        { PageInfo.class, MessageData.class } );
                    }
                    catch ( NoSuchMethodException nsmx )
                    {
                        error = _getErrorPageForward( MessageFormat.format( ResourceBundle.getBundle( EmBaselineMsg.class.getName( ) )
                                .getString( "MESSAGE_ERROR_EVENT_UNHANDLED" ), eventObj ), req );
                    }
                }

                if ( error == null )
                {
                    Throwable vt = null;
                    try
                    {
                        // A missing validate<Event> is allowed. A validator returns null to pass,
                        // or the forward to show instead.
                        Method validator = getClass( ).getMethod( "validate" + _capitalize( event ), new Class[]
                        { PageInfo.class, MessageData.class } );
                        error = (PageForward) validator.invoke( this, new Object[]
                        { pageInfo, msgData } );
                    }
                    catch ( NoSuchMethodException nsmx )
                    {
                        error = null; /* validator is optional. */
                    }
                    catch ( InvocationTargetException itx )
                    {
                        vt = itx.getTargetException( );
                        // A lost connection becomes the forward to the connect page instead of the
                        // error page.
                        if ( vt instanceof DisconnectedException )
                        {
                            error = ( (DisconnectedException) vt ).getConnectPageForward( );
                            vt = null;
                        }
                    }
                    catch ( Throwable t )
                    {
                        vt = t;
                    }
                    finally
                    {
                        // Other failures go to the error page with their stack trace, but only
                        // when the validator had not already produced a forward.
                        if ( error == null && vt != null )
                            error = _getErrorPageForward( vt, req );
                    }
                }
            }
            else
                error = _getErrorPageForward( MessageFormat.format( ResourceBundle
                        .getBundle( EmBaselineMsg.class.getName( ) ).getString( "MESSAGE_ERROR_EVENT_UNHANDLED" ), eventObj ), req );

            return error;
        }

        /**
         * The event dispatcher method for processing events.
         */
        @Override
        protected PageForward handleEvent( PageInfo pageInfo ) throws IOException, ServletException
        {
            // Runs the on<Event> method for the event already stored in the result data. The
            // registry's page info is set first, so engine lookups made during the handler see
            // this request. DisconnectedException leads to the connect page; any other failure
            // leads to the error page with its stack trace.
            PageForward error = null;
            HttpServletRequest req = pageInfo.getServletRequest( );
            BaselineEngineRegistry.setCurrentPageInfo( req, pageInfo );
            MessageData msgData = _getResultData( req );
            String event = (String) msgData.selectValue( null, "event" );

            Throwable xt = null;
            try
            {
                Method executor = getClass( ).getMethod( "on" + _capitalize( event ), new Class[]
                { PageInfo.class, MessageData.class } );
                error = (PageForward) executor.invoke( this, new Object[]
                { pageInfo, msgData } );
            }
            catch ( InvocationTargetException itx )
            {
                xt = itx.getTargetException( );
                if ( xt instanceof DisconnectedException )
                {
                    error = ( (DisconnectedException) xt ).getConnectPageForward( );
                    xt = null;
                }
            }
            catch ( Throwable t )
            {
                xt = t;
            }
            finally
            {
                if ( error == null && xt != null )
                {
                    error = _getErrorPageForward( xt, req );
                }
            }
            return error;
        }
        
        /**
         * Reads tgnm and tgtp, which _marshalParams mirrors from target and type. Both must be
         * non-empty strings; otherwise a literal message and a formInput error are recorded and
         * false is returned.
         */
        private boolean _validateTarget( MessageData results, ResourceBundle msgs )
        {
            boolean valid = true;

            Object targetNameObj = results.selectValue( null, "tgnm" );
            Object targetTypeObj = results.selectValue( null, "tgtp" );
            if ( !( targetNameObj instanceof String ) || !( targetTypeObj instanceof String ) || ( (String) targetNameObj ).length( ) == 0
                    || ( (String) targetTypeObj ).length( ) == 0 )
            { /* Baseline target name/type must be specified. */
                results.setMessage( "Target is not specified" );
                results.addError( "formInput", "Missing target", null );
                valid = false;
            }
            return valid;
        }

        /**
         * Checks the identity of the baseline being acted on. Activating a rolling baseline (type
         * R) needs a day count in ivdy instead of a name. Every other case needs a non-empty bsln:
         * a missing one is reported as no selection for activate, and as an empty name for other
         * events.
         */
        private boolean _validateBaselineName( MessageData results, ResourceBundle msgs )
        {
            boolean valid = true;

            String event = (String) results.selectValue( null, "event" );
            String baselineType = (String) results.selectValue( null, "bltp" );
            String baselineName = (String) results.selectValue( null, "bsln" );
            if ( "R".equals( baselineType ) && ACTIVATE.equals( event ) )
            {
                String intervalDays = (String) results.selectValue( null, "ivdy" );
                if ( intervalDays == null || intervalDays.length( ) == 0 )
                {
                    _addValidationFailure( "ivdy", msgs.getString( "ATTRNAME_INTERVAL" ), msgs.getString( "MESSAGE_INLINE_NOINTERVALSELECTED" ), results );
                    valid = false;
                }
            }
            else
            {
                if ( baselineName == null || baselineName.length( ) == 0 )
                {
                    if ( ACTIVATE.equals( event ) )
                    {
                        _addValidationFailure( "bsln", msgs.getString( "ATTRNAME_NAME" ), msgs.getString( "MESSAGE_INLINE_NONAMESELECTED" ), results );
                        valid = false;
                    }
                    else
                        if ( !ACTIVATE.equals( event ) || !"X".equals( baselineType ) )
                        {
                            _addValidationFailure( "bsln", msgs.getString( "ATTRNAME_NAME" ), msgs.getString( "MESSAGE_INLINE_NOEMPTYBASELINENAME" ), results );
                            valid = false;
                        }
                }
            }

            return valid;
        }
        
        /**
         * Checks either a static definition's begin and end dates or a rolling definition's day
         * count. It records an inline error per failing field and returns false when any check
         * fails. The minimum span is seven days for both types.
         */
        private boolean _validateBaselineDefinition( PageInfo pageInfo, MessageData results, ResourceBundle msgs ) throws DisconnectedException
        {
            boolean valid = true;
            HttpServletRequest req = pageInfo.getServletRequest( );
            Locale locale = req.getLocale( );

            // The minimum number of days, also passed to the messages so they can quote it.
            Integer _INTERVAL_MIN = new Integer( 7 );
            boolean isStatic = "S".equals( results.selectValue( null, "bltp" ) );
            if ( isStatic )
            {
                DateFormat dateFmt = DateFormat.getDateInstance( DateFormat.MEDIUM, locale );

                Timestamp intervalBegin = null;
                try
                {
                    intervalBegin = new Timestamp( dateFmt.parse( (String) results.selectValue( null, "ivdb" ) ).getTime( ) );
                }
                catch ( ParseException px )
                {
                    _addValidationFailure( "ivdb", msgs.getString( "ATTRNAME_INTERVALBEGIN" ), msgs.getString( "MESSAGE_INLINE_BEGINFORMAT" ), results );
                    valid = false;
                }

                Timestamp intervalEnd = null;
                try
                {
                    intervalEnd = new Timestamp( dateFmt.parse( (String) results.selectValue( null, "ivde" ) ).getTime( ) );
                }
                catch ( ParseException px )
                {
                    _addValidationFailure( "ivde", msgs.getString( "ATTRNAME_INTERVALEND" ), msgs.getString( "MESSAGE_INLINE_ENDFORMAT" ), results );
                    valid = false;
                }

                if ( intervalEnd != null && intervalBegin != null )
                {
                    // Whole days between the two parsed dates, by integer division of the
                    // millisecond difference by 86,400,000. Dates six days apart give 518,400,000
                    // / 86,400,000 = 6, which is under 7 and marks both fields. An end before the
                    // begin gives a negative count and also fails.
                    long intervalDays = ( intervalEnd.getTime( ) - intervalBegin.getTime( ) ) / ( 24 * 60 * 60 * 1000 );
                    if ( intervalDays < 7 )
                    {
                        _addValidationFailure( "ivdb", msgs.getString( "ATTRNAME_INTERVALBEGIN" ), MessageFormat.format( msgs
                                .getString( "MESSAGE_INLINE_BEGINBEFOREEND" ), _INTERVAL_MIN ), results );
                        _addValidationFailure( "ivde", msgs.getString( "ATTRNAME_INTERVALEND" ), MessageFormat
                                .format( msgs.getString( "MESSAGE_INLINE_ENDAFTERBEGIN" ), _INTERVAL_MIN ), results );
                        valid = false;
                    }
                }
            }
            else
            {
                NumberFormat numFmt = NumberFormat.getInstance( locale );
                try
                {
                    // Accepts any number of at least 7 in the request locale. Values such as -3 or
                    // 5 fail with the minimum message; text that does not start with a number
                    // fails with the format message.
                    long intervalDays = numFmt.parse( (String) results.selectValue( null, "ivdy" ) ).longValue( );
                    if ( intervalDays < 7 )
                    {
                        _addValidationFailure( "ivdy", msgs.getString( "ATTRNAME_INTERVALDAYS" ), MessageFormat
                                .format( msgs.getString( "MESSAGE_INLINE_NONEGATIVEDAYS" ), _INTERVAL_MIN ), results );
                        valid = false;
                    }
                }
                catch ( ParseException px )
                {
                    _addValidationFailure( "ivdy", msgs.getString( "ATTRNAME_INTERVALDAYS" ), msgs.getString( "MESSAGE_INLINE_DAYSFORMAT" ), results );
                    valid = false;
                }
            }

            return valid;
        }
        
        /**
         * Shared validator for enable, disable, register, deregister and assess. It checks the
         * target, builds the system status forward, reads whether the user answered no on the
         * confirmation page (conf n), and checks the administration right for the event. A decline
         * records a denial and returns the status forward; a valid, accepted request returns null.
         */
        private PageForward _validateTargetOperation( PageInfo pageInfo, MessageData results ) throws DisconnectedException
        {
            PageForward error = null;
            HttpServletRequest req = pageInfo.getServletRequest( );
            ResourceBundle msgs = ResourceBundle.getBundle( EmBaselineMsg.class.getName( ), req.getLocale( ) );
            boolean valid = true;
            boolean denied = false;
            Object event = results.selectValue( null, "event" );

            try
            {
                valid = _validateTarget( results, msgs );
                if ( !valid )
                {
                    error = null;
                    // Abandon further validation, since without a target name
                    // and type the forward page cannot be determined.
                    throw new IllegalArgumentException( );
                }

                error = _getInvalidPageForward( req, "baselines/systemStatus", new String[]
                { "target", "type" }, results );

                // conf equal to n marks a declined confirmation. It is acted on only after the
                // other checks pass.
                denied = "n".equals( results.selectValue( null, "conf" ) );
                if ( !_privilegedFor( (String) event, pageInfo, results ) )
                {
                    valid = false;
                    _setOperationDenial( msgs.getString( "MESSAGE_INSUFFICIENT_PRIVS" ), results );
                }
            }
            catch ( Exception x )
            {
                // Any failure, including the deliberate throw after a missing target, leaves valid
                // false. error is then null if the target check failed, and the status forward
                // otherwise.
                valid = false;
            }

            if ( valid )
            {
                if ( denied )
                {
                    // Only enable and disable have a denial text; other events get a denial
                    // without event-specific text.
                    String msgDenied = "";
                    if ( ENABLECOLLECTION.equals( event ) )
                        msgDenied = msgs.getString( "MESSAGE_DENY_ENABLECOLLECTION" );
                    else
                        if ( DISABLECOLLECTION.equals( event ) )
                            msgDenied = msgs.getString( "MESSAGE_DENY_DISABLECOLLECTION" );
                    _setOperationDenial( msgDenied, results );
                }
                else
                    error = null;
            }

            return error;
        }
        
        /**
         * Shared validator for activate, deactivate and drop. It checks the target, the baseline
         * selection and the administration right. A declined confirmation becomes a denial that
         * names the baseline. Drop returns to the baseline list; the other events return to the
         * system status page.
         */
        private PageForward _validateBaselineOperation( PageInfo pageInfo, MessageData results ) throws DisconnectedException
        {
            PageForward error = null;
            HttpServletRequest req = pageInfo.getServletRequest( );
            Locale locale = req.getLocale( );
            ResourceBundle msgs = ResourceBundle.getBundle( EmBaselineMsg.class.getName( ), locale );
            boolean valid = true;
            boolean denied = false;
            Object event = results.selectValue( null, "event" );

            try
            {
                valid = _validateTarget( results, msgs );
                if ( !valid )
                {
                    error = null;
                    // Abandon further validation, since without a target name
                    // and type the forward page cannot be determined.
                    throw new IllegalArgumentException( "Target name/type cannot be established." );
                }

                error = _getInvalidPageForward( req, DROP.equals( event ) ? "baselines/allBaselines" : "baselines/systemStatus", new String[]
                { "target", "type" }, results );

                denied = "n".equals( results.selectValue( null, "conf" ) );
                // && binds tighter than ||, so this reads as (type X and activate) or a valid
                // name. Activating type X needs no name; every other case goes through
                // _validateBaselineName.
                valid &= ( "X".equals( results.selectValue( null, "bltp" ) ) ) && ACTIVATE.equals( event ) || _validateBaselineName( results, msgs );
                if ( !valid )
                {
                    _setValidationFailure( msgs.getString( "MESSAGE_INVALID_BASELINESEL" ), results );
                    results.put( "exists", Boolean.TRUE );
                }
                else
                    if ( !_privilegedFor( (String) event, pageInfo, results ) )
                    {
                        valid = false;
                        _setOperationDenial( msgs.getString( "MESSAGE_INSUFFICIENT_PRIVS" ), results );
                    }
            }
            catch ( IllegalArgumentException iax )
            {
                // The deliberate throw after a missing target lands here. It is logged, valid is
                // already false, and error is null.
                s_log.error( iax.getMessage( ), iax );
            }

            if ( valid )
            {
                if ( denied )
                {
                    String msgDeniedFmt = "";
                    String extBaselineName = (String) results.selectValue( null, "bsln" );
                    String baselineType = (String) results.selectValue( null, "bltp" );
                    // A rolling baseline has no user-chosen name, so the denial text names it with
                    // the moving-window format and the ivdy day count; e.g. ivdy 14 is formatted
                    // as the Integer 14.
                    if ( "R".equals( baselineType ) )
                        extBaselineName = MessageFormat.format(
                                ResourceBundle.getBundle( BaselineMsg.class.getName( ), locale ).getString( "ATTRVALFMT_NAMEMOVING" ),
                                new Integer( (String) results.selectValue( null, "ivdy" ) ) );
                    if ( ACTIVATE.equals( event ) )
                        msgDeniedFmt = msgs.getString( "MESSAGE_DENY_ACTIVATE" );
                    else
                        if ( DEACTIVATE.equals( event ) )
                            msgDeniedFmt = msgs.getString( "MESSAGE_DENY_DEACTIVATE" );
                        else
                            if ( DROP.equals( event ) )
                                msgDeniedFmt = msgs.getString( "MESSAGE_DENY_DROP" );
                    _setOperationDenial( MessageFormat.format( msgDeniedFmt, extBaselineName ), results );
                }
                else
                    error = null;
            }

            return error;
        }
        
        /**
         * Validates threshold parameters per method. SIGLVL uses wlvl, clvl and olvl; PCTMAX uses
         * wpct, cpct and opct with locale-aware parsing. NULL, used for clearing, has no further
         * checks, and any other method is only logged. Failures return the
         * supplyBaselineParameters forward carrying target, type, baseline and the selected data
         * sources.
         */
        private PageForward _validateChangeThresholds( PageInfo pageInfo, MessageData results, String method ) throws DisconnectedException
        {
            PageForward error = null;
            HttpServletRequest req = pageInfo.getServletRequest( );
            Locale locale = req.getLocale( );
            ResourceBundle msgs = ResourceBundle.getBundle( EmBaselineMsg.class.getName( ), locale );
            boolean valid = true;

            try
            {
                valid = _validateTarget( results, msgs ) && _validateBaselineName( results, msgs );
                if ( !valid )
                {
                    error = null;
                    // Abandon further validation, since without a target name
                    // and type the forward page cannot be determined.
                    throw new IllegalArgumentException( );
                }

                error = _getInvalidPageForward( req, "baselines/supplyBaselineParameters", new String[]
                { "target", "type", "bsln", "mtrx" }, results );

                if ( "SIGLVL".equals( method ) )
                {
                    Float warn = null;
                    Float crit = null;

                    try
                    {
                        // SIGLVL levels are parsed with Float, not with the locale. Negative or
                        // malformed values are only logged and do not fail validation.
                        warn = _decodeFloatParam( results, "wlvl" );
                        if ( warn != null && warn.floatValue( ) < 0 )
                            if ( s_log.isEnabledFor( Priority.WARN ) )
                                s_log.warn( "Parameter: wlvl is negative." );
                    }
                    catch ( NumberFormatException nfe )
                    {
                        if ( s_log.isEnabledFor( Priority.WARN ) )
                            s_log.warn( "Parameter: wlvl is malformed." );
                    }
                    try
                    {
                        crit = _decodeFloatParam( results, "clvl" );
                        if ( crit != null && crit.floatValue( ) < 0 )
                            if ( s_log.isEnabledFor( Priority.WARN ) )
                                s_log.warn( "Parameter: clvl is negative." );
                    }
                    catch ( NumberFormatException nfe )
                    {
                        if ( s_log.isEnabledFor( Priority.WARN ) )
                            s_log.warn( "Parameter: clvl is malformed." );
                    }

                    // Rejects only the case where both levels equal zero. wlvl 0 with clvl 0.0
                    // fails, while 0 with an empty clvl passes because the missing level decodes
                    // to null. _onChangeThresholds treats a zero level as no level, so this blocks
                    // a request that would set neither.
                    if ( ( new Float( 0 ) ).equals( warn ) && ( new Float( 0 ) ).equals( crit ) )
                    {
                        _addValidationFailure( "wlvl", msgs.getString( "ATTRNAME_WARNINGLEVEL" ), msgs.getString( "MESSAGE_INLINE_NOTBOTHNULL" ), results );
                        _addValidationFailure( "clvl", msgs.getString( "ATTRNAME_CRITICALLEVEL" ), msgs.getString( "MESSAGE_INLINE_NOTBOTHNULL" ), results );
                        valid = false;
                    }

                    // The occurrence count is optional. When given it must parse to at least 1;
                    // NumberFormat truncates 2.5 to 2, which passes, while 0 fails.
                    Object occs = results.selectValue( null, "olvl" );
                    if ( occs != null && !"".equals( occs ) )
                    {
                        try
                        {
                            Integer occsInt = _decodeIntegerParam( results, "olvl", locale );
                            if ( occsInt.intValue( ) < 1 )
                            {
                                _addValidationFailure( "olvl", msgs.getString( "ATTRNAME_OCCURRENCES" ), msgs.getString( "MESSAGE_INLINE_POSITIVECNT" ), results );
                                valid = false;
                            }
                        }
                        catch ( ParseException px )
                        {
                            _addValidationFailure( "olvl", msgs.getString( "ATTRNAME_OCCURRENCES" ), MessageFormat.format( msgs
                                    .getString( "MESSAGE_INLINE_NOTANUMBER" ), occs ), results );
                            valid = false;
                        }
                    }
                }
                else
                    if ( "PCTMAX".equals( method ) )
                    {
                        String warn = (String) results.selectValue( null, "wpct" );
                        String crit = (String) results.selectValue( null, "cpct" );

                        // At least one percentage must be present. Each one given must parse in
                        // the request locale and must not be negative.
                        if ( ( warn == null || warn.length( ) == 0 ) && ( crit == null || crit.length( ) == 0 ) )
                        {
                            _addValidationFailure( "wpct", msgs.getString( "ATTRNAME_WARNINGLEVEL" ), msgs.getString( "MESSAGE_INLINE_NOTBOTHNULL" ), results );
                            _addValidationFailure( "cpct", msgs.getString( "ATTRNAME_CRITICALLEVEL" ), msgs.getString( "MESSAGE_INLINE_NOTBOTHNULL" ), results );
                            valid = false;
                        }

                        if ( warn != null && warn.length( ) > 0 )
                        {
                            try
                            {
                                Float pct = _decodeFloatParam( results, "wpct", locale );
                                if ( pct.floatValue( ) < 0 )
                                {
                                    _addValidationFailure( "wpct", msgs.getString( "ATTRNAME_WARNINGLEVEL" ), msgs
                                            .getString( "MESSAGE_INLINE_NONEGATIVEPCT" ), results );
                                    valid = false;
                                }
                            }
                            catch ( ParseException px )
                            {
                                _addValidationFailure( "wpct", msgs.getString( "ATTRNAME_WARNINGLEVEL" ), MessageFormat.format( msgs
                                        .getString( "MESSAGE_INLINE_NOTANUMBER" ), warn ), results );
                                valid = false;
                            }
                        }

                        if ( crit != null && crit.length( ) > 0 )
                        {
                            try
                            {
                                Float pct = _decodeFloatParam( results, "cpct", locale );
                                if ( pct.floatValue( ) < 0 )
                                {
                                    _addValidationFailure( "cpct", msgs.getString( "ATTRNAME_CRITICALLEVEL" ), msgs
                                            .getString( "MESSAGE_INLINE_NONEGATIVEPCT" ), results );
                                    valid = false;
                                }
                            }
                            catch ( ParseException px )
                            {
                                _addValidationFailure( "cpct", msgs.getString( "ATTRNAME_CRITICALLEVEL" ), MessageFormat.format( msgs
                                        .getString( "MESSAGE_INLINE_NOTANUMBER" ), crit ), results );
                                valid = false;
                            }
                        }

                        Object occs = results.selectValue( null, "opct" );
                        if ( occs != null && !"".equals( occs ) )
                        {
                            try
                            {
                                Integer occsInt = _decodeIntegerParam( results, "opct", locale );
                                if ( occsInt.intValue( ) < 1 )
                                {
                                    _addValidationFailure( "opct", msgs.getString( "ATTRNAME_OCCURRENCES" ), msgs.getString( "MESSAGE_INLINE_POSITIVECNT" ),
                                            results );
                                    valid = false;
                                }
                            }
                            catch ( ParseException px )
                            {
                                _addValidationFailure( "opct", msgs.getString( "ATTRNAME_OCCURRENCES" ), MessageFormat.format( msgs
                                        .getString( "MESSAGE_INLINE_NOTANUMBER" ), occs ), results );
                                valid = false;
                            }
                        }
                    }
                    else
                        if ( !"NULL".equals( method ) )
                            if ( s_log.isEnabledFor( Priority.WARN ) )
                                s_log.warn( "Thresholding method: " + method + " is not valid." );
            }
            catch ( IllegalArgumentException iax )
            { // valid must already be false.
            }

            if ( valid )
                error = null;
            else
            {
                _setValidationFailure( msgs.getString( "MESSAGE_INVALID_THRESHOLDS" ), results );
                results.put( "exists", Boolean.TRUE );
            }

            return error;
        }

        /**
         * Applies threshold settings to each data source GUID listed in mtrx through one
         * setThresholdParameters call on the baseline, then returns to the thresholds page with
         * doLoad. Decoding failures are only logged, leaving the value null or defaulted.
         */
        private PageForward _onChangeThresholds( PageInfo pageInfo, MessageData results, String method ) throws DisconnectedException
        {
            PageForward pageForward = null;
            HttpServletRequest req = pageInfo.getServletRequest( );
            Locale locale = req.getLocale( );
            String baselineName = (String) results.selectValue( null, "bsln" );
            String targetName = (String) results.selectValue( null, "tgnm" );
            String targetType = (String) results.selectValue( null, "tgtp" );
            ArrayList thresholdList = DataSourcesView.decomposeDataSourceList( (String) results.selectValue( null, "mtrx" ) );

            Float warningParam = null;
            Float criticalParam = null;
            Integer occurrences = null;
            String noDataAction = "UNSET";

            if ( "SIGLVL".equals( method ) )
            {
                try
                {
                    warningParam = _decodeFloatParam( results, "wlvl" );
                    // A zero warning level means no warning level, so it is passed on as null. The
                    // critical level below follows the same rule.
                    if ( warningParam != null && warningParam.floatValue( ) == 0 )
                        warningParam = null;
                }
                catch ( Throwable t )
                {
                    if ( s_log.isEnabledFor( Priority.ERROR ) )
                        s_log.error( t.getMessage( ), t );
                }
                try
                {
                    criticalParam = _decodeFloatParam( results, "clvl" );
                    if ( criticalParam != null && criticalParam.floatValue( ) == 0 )
                        criticalParam = null;
                }
                catch ( Throwable t )
                {
                    if ( s_log.isEnabledFor( Priority.ERROR ) )
                        s_log.error( t.getMessage( ), t );
                }
                try
                {
                    occurrences = _decodeIntegerParam( results, "olvl", locale );
                }
                catch ( Throwable t )
                {
                    if ( s_log.isEnabledFor( Priority.ERROR ) )
                        s_log.error( t.getMessage( ), t );
                }
                finally
                {
                    // A missing, unparsable or zero count becomes 2. For example, an empty olvl
                    // makes the parse throw, the catch logs it, and the finally supplies the
                    // default.
                    if ( occurrences == null || occurrences.intValue( ) == 0 )
                        occurrences = new Integer( 2 );
                }
            }
            else
                if ( "PCTMAX".equals( method ) )
                {
                    // Percentages are kept as parsed, zero included, unlike the SIGLVL levels.
                    // Only the occurrence count gets the default of 2.
                    try
                    {
                        warningParam = _decodeFloatParam( results, "wpct", locale );
                    }
                    catch ( Throwable t )
                    {
                        if ( s_log.isEnabledFor( Priority.ERROR ) )
                            s_log.error( t.getMessage( ), t );
                    }
                    try
                    {
                        criticalParam = _decodeFloatParam( results, "cpct", locale );
                    }
                    catch ( Throwable t )
                    {
                        if ( s_log.isEnabledFor( Priority.ERROR ) )
                            s_log.error( t.getMessage( ), t );
                    }
                    try
                    {
                        occurrences = _decodeIntegerParam( results, "opct", locale );
                    }
                    catch ( Throwable t )
                    {
                        if ( s_log.isEnabledFor( Priority.ERROR ) )
                            s_log.error( t.getMessage( ), t );
                    }
                    finally
                    {
                        if ( occurrences == null || occurrences.intValue( ) == 0 )
                            occurrences = new Integer( 2 );
                    }
                }
            // The no-data action comes from idta for every method, including NULL. An absent idta
            // gives null.
            noDataAction = (String) results.selectValue( null, "idta" );
            int _DATASRC_C = thresholdList.size( );
            // With no selected data source the engine is not contacted and the page simply
            // reloads.
            if ( _DATASRC_C > 0 )
            {
                BaselineEngine engn = getBaselineEngine( pageInfo );
                Baseline bsln = engn.getBaseline( baselineName, targetName, targetType );
                try
                {
                    ArrayList toUpdate = new ArrayList( _DATASRC_C );
                    for ( int dataSrcI = 0; dataSrcI < _DATASRC_C; dataSrcI++ )
                    {
                        Object dataSourceGuidObj = thresholdList.get( dataSrcI );
                        // Only string entries of the decomposed list become data sources. Each
                        // gets the same method, parameters, count and no-data action.
                        if ( dataSourceGuidObj instanceof String )
                        {
                            DataSource dataSource = bsln.newDataSource( (String) dataSourceGuidObj );
                            dataSource.setThresholdMethod( method );
                            dataSource.setWarningParameter( warningParam );
                            dataSource.setCriticalParameter( criticalParam );
                            dataSource.setOccurrences( occurrences );
                            dataSource.setNoDataAction( noDataAction );
                            toUpdate.add( dataSource );
                        }
                    }
                    bsln.setThresholdParameters( (DataSource[]) toUpdate.toArray( new DataSource[0] ) );
                    String msg = MessageFormat.format(
                            ResourceBundle.getBundle( EmBaselineMsg.class.getName( ), req.getLocale( ) ).getString( "MESSAGE_CONF_SETTHRESHOLDS" ), BaselineView
                                    .getName( bsln, locale ) );
                    _setOperationSuccess( req, msg );
                }
                catch ( Exception x )
                {
                    String msg = MessageFormat.format(
                            ResourceBundle.getBundle( EmBaselineMsg.class.getName( ), req.getLocale( ) ).getString( "MESSAGE_ERROR_SETTHRESHOLDS" ), BaselineView
                                    .getName( bsln, locale ) );
                    _setOperationFailure( req, msg, x );
                }
            }
            String url = req.getContextPath( ) + "/console/" + "baselines/baselineThresholds";
            Map props = _unmarshalParams( results, new String[]
            { "target", "type", "bsln" } );
            props.put( "event", "doLoad" );
            pageForward = new PageForward( URLUtil.getURL( url, props ), true );

            return pageForward;
        }

        /**
         * Activates or deactivates a baseline once confirmed (conf y); otherwise prepares the
         * confirmation. Confirmed rolling activation first creates the rolling baseline, then
         * activates it on an operation thread behind a progress page. Static activation and any
         * deactivation run inline and return to the baseline administration page with doLoad.
         */
        private PageForward _onActivate( PageInfo pageInfo, MessageData results, boolean active ) throws DisconnectedException
        {
            PageForward pageForward = null;
            HttpServletRequest req = pageInfo.getServletRequest( );
            String targetName = (String) results.selectValue( null, "tgnm" );
            String targetType = (String) results.selectValue( null, "tgtp" );
            String baselineType = (String) results.selectValue( null, "bltp" );

            String intervalDaysStr = (String) results.selectValue( null, "ivdy" );
            String baselineName;
            // A rolling baseline is always handled under the fixed name Trailing N Days, so the
            // engine addresses it by that name regardless of bsln.
            if ( "R".equals( baselineType ) )
                baselineName = "Trailing N Days";
            else
                baselineName = (String) results.selectValue( null, "bsln" );
            String subintervalKey = (String) results.selectValue( null, "sivk" );

            Locale locale = req.getLocale( );
            ResourceBundle msgs = ResourceBundle.getBundle( EmBaselineMsg.class.getName( ), locale );
            Map props = _unmarshalParams( results, new String[]
            { "target", "type" } );
            ServletContext ctxt = req.getSession( ).getServletContext( );

            if ( "y".equals( results.selectValue( null, "conf" ) ) )
            {
                Baseline bsln;
                BaselineEngine engn = getBaselineEngine( pageInfo );
                if ( "R".equals( baselineType ) && active )
                {
                    bsln = null;
                    // ivdy holds the window length. A non-numeric value throws
                    // NumberFormatException here, which handleEvent turns into the error page.
                    int intervalDays = Integer.parseInt( intervalDaysStr );
                    try
                    {
                        // The rolling baseline is created with the subinterval key and day count
                        // before it is activated. On failure bsln is nulled, so the steps below
                        // are skipped and the administration page is shown with the error.
                        bsln = engn.newBaseline( baselineName, targetName, targetType );
                        bsln.create( subintervalKey, intervalDays );
                    }
                    catch ( Exception x )
                    {
                        String msg = MessageFormat.format(
                                ResourceBundle.getBundle( EmBaselineMsg.class.getName( ), req.getLocale( ) ).getString(
                                        active ? "MESSAGE_ERROR_ACTIVATE" : "MESSAGE_ERROR_DEACTIVATE" ), bsln == null ? baselineName : BaselineView.getName(
                                        bsln, locale ) );
                        _setOperationFailure( req, msg, x );
                        bsln = null;
                        props.put( "event", "doLoad" );
                        pageForward = new PageForward( IntegrationManager.getPageURL( ctxt, req, "BASELINE_ADMIN", (Map) props ), true );
                    }
                }
                else
                    bsln = engn.getBaseline( baselineName, targetName, targetType );

                if ( bsln != null )
                {
                    // Only activation of a rolling baseline takes the progress-page path.
                    // Activating a static baseline or deactivating either type is a direct
                    // setActive call.
                    if ( active && !bsln.isStatic( ) )
                    { /* Use the operation thread for the long-running activation. */
                        getBaselineEngine( pageInfo, true );
                        EmBaselineOperationThread opThread = new EmBaselineOperationThread( req, bsln );
                        ProcessBean pb = new ProcessBean( );
                        pb.setProcessingObject( opThread );
                        pb.addStep( "doActivateRollingBaseline", msgs.getString( "STATUS_ACTIVATINGBASELINE" ) );
                        pb.setPageHeader( msgs.getString( "TITLE_ACTIVATINGBASELINE" ) );
                        pb.setPrimaryMessage( msgs.getString( "MESSAGE_ACTIVATINGBASELINE" ) );
                        pb.setSecondaryMessage( msgs.getString( "MESSAGE_JUSTIFY_ACTIVATINGBASELINE" ) );
                        pb.setReturnURL( IntegrationManager.getPageURL( ctxt, req, "BASELINE_ADMIN", props ) );
                        pb.setSuccessEventName( EVENT_DOLOAD );
                        pb.setErrorEventName( EVENT_DOLOAD );
                        pb.setCancelEventName( EVENT_DOLOAD );
                        pb.setSelectedGlobalTabOrButton( "targets" );
                        pb.setSelectedGlobalHeader( "allTargets" );
                        pb.setHelpTopic( "generic_service_gc_cs_metric-baselines" );
                        pb.storeData( req );
                        pageForward = ProgressPageUtils.getPageForwardForProgressPage( req, pb );
                    }
                    else
                    { /* Activating a static baseline or deactivating any baseline is handled here. */
                        try
                        {
                            bsln.setActive( active );
                            String msg = MessageFormat.format(
                                    ResourceBundle.getBundle( EmBaselineMsg.class.getName( ), req.getLocale( ) ).getString(
                                            active ? "MESSAGE_CONF_ACTIVATE" : "MESSAGE_CONF_DEACTIVATE" ), BaselineView.getName( bsln, locale ) );
                            _setOperationSuccess( req, msg );
                        }
                        catch ( Exception x )
                        {
                            String msg = MessageFormat.format(
                                    ResourceBundle.getBundle( EmBaselineMsg.class.getName( ), req.getLocale( ) ).getString(
                                            active ? "MESSAGE_ERROR_ACTIVATE" : "MESSAGE_ERROR_DEACTIVATE" ), BaselineView.getName( bsln, locale ) );
                            _setOperationFailure( req, msg, x );
                        }
                        props.put( "event", "doLoad" );
                        pageForward = new PageForward( IntegrationManager.getPageURL( ctxt, req, "BASELINE_ADMIN", (Map) props ), true );
                    }
                }
            }
            else
            { /* Ask for confirmation. For a deactivation of type X, deactivate the active baseline. */
                // Unconfirmed requests look up the active baseline first, treating a failed lookup
                // as none, so some cases are answered without a confirmation page.
                Baseline activeBsln = null;
                try
                {
                    activeBsln = getBaselineEngine( pageInfo ).getActiveBaseline( targetName, targetType );
                }
                catch ( Exception x )
                {
                    activeBsln = null;
                }
                // Deactivating type X means deactivating whatever is active. With nothing active
                // an information message is shown. Otherwise event and bsln in the result data are
                // rewritten, so the confirmation page asks about deactivating that baseline by
                // name.
                if ( !active && "X".equals( baselineType ) )
                {
                    if ( activeBsln == null )
                    {
                        _setInformationResult( msgs.getString( "MESSAGE_INFO_NOACTIVEBASELINE" ), results );
                        props.put( "event", "doLoad" );
                        pageForward = new PageForward( IntegrationManager.getPageURL( ctxt, req, "BASELINE_ADMIN", (Map) props ), true );
                    }
                    else
                    {
                        results.put( "event", "deactivate" );
                        results.put( "bsln", activeBsln.getName( ) );
                    }
                }
                else
                    if ( active && activeBsln != null )
                    {
                        // Skips confirmation when the chosen baseline is already active. For
                        // static baselines that means the same name. For rolling baselines it
                        // means the same subinterval key and the same day count, e.g. ivdy 14
                        // against an active 14-day window with the same key. An unparsable ivdy
                        // counts as 0.
                        boolean alreadyActive = false;
                        if ( "S".equals( baselineType ) && activeBsln.isStatic( ) )
                        {
                            if ( activeBsln.getName( ).equals( baselineName ) )
                                alreadyActive = true;
                        }
                        else
                            if ( "R".equals( baselineType ) && ( activeBsln.getSubdividedBy( ).equals( subintervalKey ) ) )
                            {
                                int intervalDays;
                                try
                                {
                                    intervalDays = Integer.parseInt( intervalDaysStr );
                                }
                                catch ( NumberFormatException nfx )
                                {
                                    intervalDays = 0;
                                }
                                if ( intervalDays == activeBsln.getIntervalDays( ) )
                                    alreadyActive = true;
                            }
                        if ( alreadyActive )
                        {
                            _setInformationResult( MessageFormat.format( msgs.getString( "MESSAGE_CONF_ACTIVATE" ), BaselineView.getName( activeBsln, locale ) ),
                                    results );
                            props.put( "event", "doLoad" );
                            pageForward = new PageForward( IntegrationManager.getPageURL( ctxt, req, "BASELINE_ADMIN", (Map) props ), true );
                        }
                    }

                // Otherwise the confirmation page is used. Rolling requests carry sivk and ivdy
                // instead of bsln, since the rolling name is fixed.
                if ( pageForward == null )
                {
                    String[] forwardParams;
                    if ( "S".equals( baselineType ) )
                        forwardParams = new String[]
                        { "target", "type", "bltp", "bsln", "event" };
                    else
                        if ( "R".equals( baselineType ) )
                            forwardParams = new String[]
                            { "target", "type", "bltp", "sivk", "ivdy", "event" };
                        else
                            forwardParams = new String[]
                            { "target", "type", "bltp", "bsln", "event" };
                    pageForward = _getConfirmPageForward( req, forwardParams, results );
                }
            }
            return pageForward;
        }

        /**
         * Turns baseline data collection on or off for the target once confirmed, then returns to
         * the administration page. Without conf y it forwards to the confirmation page with
         * target, type and event.
         */
        private PageForward _onEnableCollection( PageInfo pageInfo, MessageData results, boolean enable ) throws DisconnectedException
        {
            PageForward pageForward = null;
            HttpServletRequest req = pageInfo.getServletRequest( );
            String confirmed = (String) results.selectValue( null, "conf" );

            if ( "y".equals( confirmed ) )
            {
                String targetName = (String) results.selectValue( null, "tgnm" );
                String targetType = (String) results.selectValue( null, "tgtp" );

                BaselineEngine engn = getBaselineEngine( pageInfo );
                Map props = _unmarshalParams( results, new String[]
                { "target", "type" } );
                ResourceBundle msgs = ResourceBundle.getBundle( EmBaselineMsg.class.getName( ), req.getLocale( ) );
                try
                {
                    engn.enableCollection( targetName, targetType, enable );
                    String msg = msgs
                            .getString( enable ? "MESSAGE_CONF_ENABLECOLLECTION" : "MESSAGE_CONF_DISABLECOLLECTION" );
                    _setOperationSuccess( req, msg );
                }
                catch ( SQLException sqlx )
                {
                    String msg = msgs.getString( enable ? "MESSAGE_ERROR_ENABLECOLLECTION"
                            : "MESSAGE_ERROR_DISABLECOLLECTION" );
                    _setOperationFailure( req, msg, sqlx );
                }
                catch ( Exception x )
                {
                    // A non-SQL failure is judged by the actual collection state afterwards.
                    // Enabling while already collecting gives a warning, disabling while no longer
                    // collecting counts as success, and anything else is a failure. If the state
                    // cannot be read it is taken as collecting, so enable gives the warning and
                    // disable the failure.
                    boolean isCollecting = true;
                    try
                    {
                        isCollecting = engn.isCollecting( targetName, targetType );
                    }
                    catch ( Exception x2 )
                    {
                        s_log.error( x2.getMessage( ), x2 );
                    }
                    if ( enable && isCollecting )
                    {
                        String msg = msgs.getString( "MESSAGE_WARNING_ENABLECOLLECTION" );
                        _setOperationWarning( results, msg );
                    }
                    else
                        if ( !enable && !isCollecting )
                        {
                            String msg = msgs.getString( enable ? "MESSAGE_CONF_ENABLECOLLECTION"
                                    : "MESSAGE_CONF_DISABLECOLLECTION" );
                            _setOperationSuccess( req, msg );
                        }
                        else
                        {
                            String msg = msgs.getString( enable ? "MESSAGE_ERROR_ENABLECOLLECTION"
                                    : "MESSAGE_ERROR_DISABLECOLLECTION" );
                            _setOperationFailure( req, msg, x );
                        }
                }
                props.put( "event", "doLoad" );
                pageForward = new PageForward( IntegrationManager.getPageURL( req.getSession( ).getServletContext( ), req, "BASELINE_ADMIN", (Map) props ), true );
            }
            else
                pageForward = _getConfirmPageForward( req, new String[]
                { "target", "type", "event" }, results );

            return pageForward;
        }

        /**
         * Registers or deregisters the data sources whose GUIDs are in mtrx, then resets the
         * registration page's table state and returns to the metrics page with doLoad. Any failure
         * is reported as a register or deregister error.
         */
        private PageForward _onRegister( PageInfo pageInfo, MessageData results, boolean register )
                throws DisconnectedException
        {
            PageForward pageForward = null;
            HttpServletRequest req = pageInfo.getServletRequest( );
            String targetName = (String) results.selectValue( null, "tgnm" );
            String targetType = (String) results.selectValue( null, "tgtp" );
            BaselineEngine engn = getBaselineEngine( pageInfo );
            Map props = _unmarshalParams( results, new String[]
            { "target", "type", "mtrx" } );
            ResourceBundle msgs = ResourceBundle.getBundle( EmBaselineMsg.class.getName( ), req.getLocale( ) );
            try
            {
                ArrayList dsGuids = DataSourcesView.decomposeDataSourceList( (String) props.get( "mtrx" ) );
                int _DS_C = dsGuids.size( );
                DataSource[] dataSrcs = new DataSource[_DS_C];
                for ( int dsGuidI = 0; dsGuidI < _DS_C; dsGuidI++ )
                    dataSrcs[dsGuidI] = engn.newDataSource( targetName, targetType, (String) dsGuids.get( dsGuidI ) );

                engn.registerDataSources( dataSrcs, register );
                String msg = msgs.getString( register ? "MESSAGE_CONF_REGISTER" : "MESSAGE_CONF_DEREGISTER" );
                _setOperationSuccess( req, msg );
                // Reset the table state of the registration page.
                PageInfo registerDataSourcesPageInfo = new PageInfo( "baselines/registerDataSources", pageInfo.getProperties( ), pageInfo.getQueryParams( ), pageInfo
                        .getServletContext( ), pageInfo.getServletRequest( ), pageInfo.getServletResponse( ) );
                DictionaryData state = _getPageState( registerDataSourcesPageInfo);
                _initializePageState( state, registerDataSourcesPageInfo);
            }
            catch ( Exception x )
            {
                String msg = msgs.getString( register ? "MESSAGE_ERROR_REGISTER" : "MESSAGE_ERROR_DEREGISTER" );
                _setOperationFailure( req, msg, x );
            }
            props.put( "event", "doLoad" );
            pageForward = new PageForward( IntegrationManager.getPageURL( req.getSession( ).getServletContext( ), req, "BASELINE_METRICS", (Map) props ), true );
            return pageForward;
        }

        /**
         * Assesses the target's data sources over ivdy days: all of them when mtrx is empty,
         * otherwise only the listed GUIDs. The results are added to the cached set of assessed
         * data sources, which loadRegisterDataSourcesPage uses in place of the listed entries. The
         * browser then returns to the metrics page with doLoad.
         */
        private PageForward _onAssess( PageInfo pageInfo, MessageData results ) throws DisconnectedException
        {
            PageForward pageForward = null;
            HttpServletRequest req = pageInfo.getServletRequest( );
            String targetName = (String) results.selectValue( null, "tgnm" );
            String targetType = (String) results.selectValue( null, "tgtp" );
            BaselineEngine engn = getBaselineEngine( pageInfo );
            Map props = _unmarshalParams( results, new String[]
            { "target", "type", "mtrx", "ivdy" } );
            Object ivdyObj = props.get( "ivdy" );
            int ivdy;
            try
            {
                // An absent or non-numeric ivdy falls back to three days, since Integer.parseInt
                // throws NumberFormatException for null as well as for text.
                ivdy = Integer.parseInt( (String) ivdyObj );
            }
            catch ( NumberFormatException nfx )
            {
                ivdy = _DEFAULT_ASSESSWINDOW;
                if ( s_log.isEnabledFor( Priority.WARN ) )
                    s_log.warn( "Could not parse integer ivdy parameter: using default " + ivdy );
            }
            try
            {
                Set assessedDataSrcs = _getAssessedDataSources( req );
                DataSource[] dataSrcs;
                String mtrx = (String) props.get( "mtrx" );
                if ( mtrx == null || mtrx.length( ) == 0 )
                {
                    dataSrcs = engn.assessDataSources( targetName, targetType, ivdy );
                }
                else
                {
                    ArrayList dsGuids = DataSourcesView.decomposeDataSourceList( mtrx );
                    int _DS_C = dsGuids.size( );
                    dataSrcs = new DataSource[_DS_C];
                    for ( int dsGuidI = 0; dsGuidI < _DS_C; dsGuidI++ )
                        dataSrcs[dsGuidI] = engn.newDataSource( targetName, targetType, (String) dsGuids.get( dsGuidI ) );
                    dataSrcs = engn.assessDataSources( dataSrcs, ivdy );
                }
                // Adds under the set's own lock, the same lock loadRegisterDataSourcesPage holds
                // while reading it.
                synchronized ( assessedDataSrcs )
                {
                    for ( int dataSrcI = 0; dataSrcI < dataSrcs.length; dataSrcI++ )
                        assessedDataSrcs.add( dataSrcs[dataSrcI] );
                }
            }
            catch ( Exception x )
            { /* Report the error. */
                ResourceBundle msgs = ResourceBundle.getBundle( EmBaselineMsg.class.getName( ), req.getLocale( ) );
                String msg = msgs.getString( "MESSAGE_ERROR_ASSESS" );
                _setOperationFailure( req, msg, x );
            }
            // The parsed day count goes back into the URL only when the request had a non-empty
            // ivdy. So abc returns as 3, but an absent value stays absent.
            if ( ivdyObj != null && !"".equals( ivdyObj ) )
                props.put( "ivdy", Integer.toString( ivdy ) );
            props.put( "event", "doLoad" );
            pageForward = new PageForward( IntegrationManager.getPageURL( req.getSession( ).getServletContext( ), req, "BASELINE_METRICS", (Map) props ), true );

            return pageForward;
        }
        
        /**
         * Builds the confirmation page URL from those listed parameters that are strings in the
         * result data. No doLoad is added, so an event in the list travels to the confirmation
         * page; the outer handleEvent loads that page whatever its event.
         */
        PageForward _getConfirmPageForward( HttpServletRequest req, String[] params, MessageData results )
        {
            Map props = _unmarshalParams( results, params );
            String url = req.getContextPath( ) + "/console/" + "baselines/baselineConfirm";
            return new PageForward( URLUtil.getURL( url, props ), true );
        }
        
    }

    /**
     * Returns the trailing token of a page path.
     */
    private String _pageOf( String path )
    {
        // Takes the last /-separated token; e.g. baselines/defineBaseline gives defineBaseline,
        // which names the loader, validator and view class. A path with no tokens yields no page
        // name.
        StringTokenizer pathTokens = new StringTokenizer( path, "/" );
        String lastToken = "";
        while ( pathTokens.hasMoreTokens( ) )
            lastToken = pathTokens.nextToken( );
        return lastToken;
    }

    /**
     * System status page.
     */
    public void loadSystemStatusPage( PageInfo pageInfo, BaselinePageView pageView ) throws Exception
    {
        // Loads the system status page: static baselines, accumulation and retention, and the
        // active baseline. It then resolves the selected baseline name, window length, subinterval
        // key and baseline type, preferring this request's parameters over defaults taken from the
        // active baseline. The finally block sets URLs and links even when the engine work fails.
        MessageData results = pageView.getResults( );
        // A copy, because event is added to it below and the request's properties must not change.
        Map properties = new HashMap( pageInfo.getProperties( ) );
        String targetName = pageView.getTargetName( );
        String targetType = pageView.getTargetType( );
        HttpServletRequest req = pageInfo.getServletRequest( );
        SystemStatusPageView view = (SystemStatusPageView) pageView;
        // Built from this request's properties and query parameters only, so selections left in
        // the cached result data by earlier requests do not decide the defaults. The resolved
        // values are written back into the cached results.
        MessageData freshResults = new MessageData( );
        _marshalParams( properties, pageInfo.getQueryParams( ), freshResults );
        BaselineEngine engn = null;
        Baseline active = null;
        try
        {
            engn = getBaselineEngine( pageInfo );
            // Drops the engine's remembered collection state for this target before anything is
            // read.
            engn.forgetCollecting( targetName, targetType );

            Baseline[] bslns = engn.getBaselines( targetName, targetType );
            view.addStaticBaselines( bslns );
            view.setAccumulationAndRetention( engn.getAccumulation( targetName, targetType ), engn.getRetention(
                    targetName, targetType ) );

            active = engn.getActiveBaseline( targetName, targetType );
            if ( active != null )
                view.setActiveBaseline( active );

            /* Baseline name. */
            String baselineName = (String) freshResults.selectValue( null, "bsln" );
            // Name order: the request's bsln; else the active baseline's name when it is static;
            // else empty.
            if ( baselineName != null && baselineName.length( ) > 0 )
                view.getStaticBaselines( ).setSelectedBaseline( baselineName );
            else
                if ( active != null && active.isStatic( ) )
                {
                    baselineName = active.getName( );
                    view.getStaticBaselines( ).setSelectedBaseline( baselineName );
                }
                else
                    baselineName = "";
            results.put( "bsln", baselineName );

            /* Interval length setup. */
            int intervalDays = 0;
            String intervalDaysStr = (String) freshResults.selectValue( null, "ivdy" );
            // Window length order: the request's ivdy; else the active rolling baseline's days;
            // else empty. A non-numeric ivdy is logged and replaced by the view's maximum
            // interval.
            if ( intervalDaysStr != null && intervalDaysStr.length( ) > 0 )
            {
                try
                {
                    intervalDays = Integer.parseInt( intervalDaysStr );
                }
                catch ( NumberFormatException nfx )
                {
                    s_log.error( nfx.getMessage( ), nfx );
                    intervalDays = view._getMaximumInterval( );
                    intervalDaysStr = Integer.toString( intervalDays );
                }
            }
            else
                if ( active != null && !active.isStatic( ) )
                {
                    intervalDays = active.getIntervalDays( );
                    intervalDaysStr = Integer.toString( intervalDays );
                }
                else
                    intervalDaysStr = "";
            results.put( "ivdy", intervalDaysStr );

            /* SubInterval key setup. */
            String[] subintervalKeys = engn.getSubintervalKeys( targetName, targetType, intervalDays );
            // The available keys depend on the window length, which stays 0 when no length was
            // found.
            view.setSubintervalKeys( subintervalKeys );
            String subintervalKey = (String) freshResults.selectValue( null, "sivk" );
            // A requested key missing from the available list is replaced by the engine's
            // preferred key for the window. Without a requested key, the active rolling baseline's
            // key is used; otherwise the preferred key when a positive length is known; otherwise
            // none.
            if ( subintervalKey != null && subintervalKey.length( ) > 0 )
            { /* An unknown key is replaced by the preferred one. */
                int sivkI = 0;
                int _SIVK_C = subintervalKeys.length;
                while ( sivkI < _SIVK_C && !subintervalKeys[sivkI].equals( subintervalKey ) )
                    sivkI++;
                if ( sivkI == _SIVK_C )
                    subintervalKey = engn.getPreferredSubintervalKey( targetName, targetType, intervalDays );
            }
            else
                if ( active != null && !active.isStatic( ) )
                    subintervalKey = active.getSubdividedBy( );
                else
                    if ( intervalDays > 0 )
                        subintervalKey = engn.getPreferredSubintervalKey( targetName, targetType, intervalDays );
                    else
                        subintervalKey = "";
            results.put( "sivk", subintervalKey );

            /* Baseline type: X when nothing is active, S for an active static, R for an active rolling baseline. */
            String baselineType = (String) freshResults.selectValue( null, "bltp" );
            // The type defaults from the active baseline: X when none is active, S for static, R
            // for rolling.
            if ( baselineType == null || baselineType.length( ) == 0 )
            {
                if ( active == null )
                    baselineType = "X";
                else
                    if ( active.isStatic( ) )
                        baselineType = "S";
                    else
                        baselineType = "R";
            }
            results.put( "bltp", baselineType );
        }
        finally
        {
            EmBaselineURLGenerator bug = new EmBaselineURLGenerator( req );
            view.setURLGenerator( bug );

            // Granularity stays 0 when no engine was obtained, which suppresses all the links
            // below. Bit value 2 enables the registration link, and bit value 1 enables the
            // collection toggle and retention links, so 3 enables both groups.
            int granularity = 0;
            if ( engn != null )
                granularity = engn.getDataAvailabilityGranularity( view.getTargetName( ), view.getTargetType( ) );
            if ( ( granularity & 2 ) != 0 )
                view.setRegisterDataSourcesURI( IntegrationManager.getPageURL( req.getSession( )
                        .getServletContext( ), req, "BASELINE_METRICS", (Map) properties ) );
            if ( ( granularity & 1 ) != 0 )
            {
                // The toggle link offers the opposite of the current state: disableCollection
                // while collecting, enableCollection otherwise.
                properties.put( "event", engn.isCollecting( view.getTargetName( ), view.getTargetType( ) ) ? "disableCollection" : "enableCollection" );
                view.setEnableBaseliningURI( URLUtil.getURL( view.getContextPath( ) + "/console/baseline", properties ) );

                HashMap propsAWR = new HashMap( );
                propsAWR.put( "event", "editSettings" );
                propsAWR.put( "target", view.getTargetName( ) );
                propsAWR.put( "type", view.getTargetType( ) );
                view.setRetentionURI( URLUtil.getURL( view.getContextPath( )
                        + "/console/database/instance/workloadRepos", propsAWR ) );
            }
            
            // The thresholds link exists only when some baseline is active, and it names that
            // baseline.
            if(active != null)
            {
                HashMap thresholdProps = new HashMap(properties);
                thresholdProps.put("bsln", active.getName());
                String url = EmBaselineURLGenerator._getPageDestination(req,"baselines/baselineThresholds",thresholdProps);
                view.setBaselineThresholdsURI(url);
            }

            /* Cancel goes back to the baseline administration page. */
            properties = _unmarshalParams( results, new String[]{ "target", "type" });
            // Cancel targets the administration page with just target and type taken from the
            // results.
            bug.setPageName( "BASELINE_ADMIN" );
            view.setCancelURI( bug.getURL( req.getSession( ).getServletContext( ), req, (Map) properties ) );
            _indicateBaseliningStatus( view, engn );
        }
    }
    
    /**
     * Page setup for the list-baselines page.
     */
    public void loadAllBaselinesPage( PageInfo pageInfo, BaselinePageView pageView ) throws Exception
    {
        // Lists the target's baselines. The finally block then sets the URL generator, the
        // thresholds and define page URLs, and the collection status, even when the engine lookup
        // or listing failed.
        MessageData results = pageView.getResults( );
        String targetName = pageView.getTargetName( );
        String targetType = pageView.getTargetType( );
        HttpServletRequest req = pageInfo.getServletRequest( );
        AllBaselinesPageView view = (AllBaselinesPageView) pageView;
        BaselineEngine engn = null;
        try
        {
            // Purge any baselines known to be recently collecting.
            engn = getBaselineEngine( pageInfo );
            engn.forgetCollecting( targetName, targetType );
            Baseline[] bslns = engn.getBaselines( targetName, targetType );
            view.setBaselines( bslns );
        }
        finally
        {
            EmBaselineURLGenerator bug = new EmBaselineURLGenerator( req );
            view.setURLGenerator( bug );

            String contextPath = view.getContextPath( );
            view.setBaselineThresholdsURI( contextPath + "/console/" + "baselines/baselineThresholds" );
            Map properties = _unmarshalParams( results, new String[]
            { "target", "type" } );
            view.setDefineBaselineURI( EmBaselineURLGenerator._getPageDestination( req, "baselines/defineBaseline", properties ) );
            _indicateBaseliningStatus( view, engn );
        }
    }
    
    /**
     * Register/Deregister the data sources that are baselined for
     * the given target/type. Data sources assessed so far are cached
     * and take the place of their counterparts in the registered and
     * unregistered lists.
     */
    public void loadRegisterDataSourcesPage( PageInfo pageInfo, BaselinePageView pageView ) throws Exception
    {
        MessageData results = pageView.getResults( );
        String targetName = pageView.getTargetName( );
        String targetType = pageView.getTargetType( );
        HttpServletRequest req = pageInfo.getServletRequest( );
        RegisterDataSourcesPageView view = (RegisterDataSourcesPageView) pageView;
        BaselineEngine engn = null;
        DataSource[] regDataSrcs = new DataSource[0];
        DataSource[] unregDataSrcs = new DataSource[0];
        try
        {
            engn = getBaselineEngine( pageInfo);
            /* Sort all data sources of this target into registered and unregistered sets. */
            DataSource[] allDataSrcs = engn.getDataSources( targetName, targetType );
            // The TreeSets order each list by the data sources' own comparison, and contains and
            // remove below also match by that comparison.
            TreeSet registered = new TreeSet( );
            TreeSet unregistered = new TreeSet( );
            DataSource dataSrc;
            for ( int dataSrcI = 0; dataSrcI < allDataSrcs.length; dataSrcI++ )
            {
                dataSrc = allDataSrcs[dataSrcI];
                if ( dataSrc.isRegistered( ) )
                    registered.add( dataSrc );
                else
                    unregistered.add( dataSrc );
            }

            /* Replace any data source that has been assessed by its assessed instance. */
            Set assessedDataSrcs = _getAssessedDataSources( req );
            Object dataSrcObj;
            synchronized ( assessedDataSrcs )
            {
                for ( Iterator assessedIter = assessedDataSrcs.iterator( ); assessedIter.hasNext( ); )
                {
                    dataSrcObj = assessedIter.next( );
                    if ( dataSrcObj instanceof DataSource )
                    {
                        dataSrc = (DataSource) dataSrcObj;
                        // An assessed instance replaces the matching listed one but takes over the
                        // listed registration state. Assessed sources found in neither list are
                        // ignored.
                        if ( registered.contains( dataSrc ) )
                        {
                            registered.remove( dataSrc );
                            dataSrc.setRegistered( true );
                            registered.add( dataSrc );
                        }
                        else
                            if ( unregistered.contains( dataSrc ) )
                            {
                                unregistered.remove( dataSrc );
                                dataSrc.setRegistered( false );
                                unregistered.add( dataSrc );
                            }
                    }
                }
            }

            /* Set the view's contents. */
            regDataSrcs = new DataSource[registered.size( )];
            Iterator dataSrcIter = registered.iterator( );
            int dataSrcI = 0;
            while ( dataSrcIter.hasNext( ) )
                regDataSrcs[dataSrcI++] = (DataSource) dataSrcIter.next( );

            unregDataSrcs = new DataSource[unregistered.size( )];
            dataSrcIter = unregistered.iterator( );
            dataSrcI = 0;
            while ( dataSrcIter.hasNext( ) )
                unregDataSrcs[dataSrcI++] = (DataSource) dataSrcIter.next( );

            view.setRegisteredDataSources( regDataSrcs );
            view.setUnregisteredDataSources( unregDataSrcs );
        }
        finally
        {
            // The manage link targets the administration page with target and type, and is set
            // even when loading failed.
            Map props = _unmarshalParams( results, new String[]
            { "target", "type" } );
            view.setManageBaselinesURI( new EmBaselineURLGenerator( "BASELINE_ADMIN" )
                    .getURL( req.getSession( ).getServletContext( ), req, props ) );
            _indicateBaseliningStatus( view, engn );
        }
    }

    /**
     * Validates that the custom interval of the normalized baseline page
     * does not begin after it ends.
     */
    public PageForward validateNormalizedBaselinePage( PageInfo pageInfo, MessageData results )
    {
        PageForward error = null;
        Map properties = pageInfo.getProperties( );
        Map queryParams = pageInfo.getQueryParams( );
        HttpServletRequest req = pageInfo.getServletRequest( );
        Locale locale = req.getLocale( );
        // Merges this request's parameters into the given result data, so the error forward below
        // can repeat them.
        _marshalParams( properties, queryParams, results );
        String intervalEndStr = (String) results.selectValue( null, "ivde" );
        String intervalBeginStr = (String) results.selectValue( null, "ivdb" );
        String intervalHBeginStr = (String) results.selectValue( null, "ivhb" );
        String intervalHEndStr = (String) results.selectValue( null, "ivhe" );
        // _parseTimes supplies an end of now whenever a begin exists, so a non-null begin always
        // has an end to compare with. For example, a begin date at hour 18 against the same end
        // date at hour 6 is twelve hours late and fails.
        Timestamp[] interval = _parseTimes( intervalBeginStr, intervalEndStr, intervalHBeginStr, intervalHEndStr, locale );
        if ( interval[0] != null && interval[0].compareTo( interval[1] ) > 0 )
        {
            error = _getInvalidPageForward( req, "baselines/configureCustomNormalization", new String[]
            { "tgnm", "tgtp", "bsln", "mtrx", "ivdb", "ivde", "ivhb", "ivhe", "ndmp", "rfrt" }, results );
            String attributeName = ResourceBundle.getBundle( EmBaselineMsg.class.getName( ), locale ).getString( "ATTRNAME_ENDTIME" );
            String errMsg = ResourceBundle.getBundle( EmBaselineMsg.class.getName( ), locale ).getString( "MESSAGE_ERROR_BAD_INTERVAL" );
            String topLevelErrMsg = ResourceBundle.getBundle( EmBaselineMsg.class.getName( ), locale ).getString( "MESSAGE_INVALID_INTERVAL" );
            _setValidationFailure( "ivde", attributeName, topLevelErrMsg, errMsg, results );
            // Marks the result data to survive cleanup, so the validation message reaches the page
            // the forward leads to.
            _preserveResultData( req );
        }
        else
            error = null;
        return error;
    }
    
    /**
     * Set-up the page for normalized baseline analysis of the data sources
     * of a baseline. Without a baseline name, the active baseline is used.
     * The order of the data sources is cached per baseline.
     */
    public void loadNormalizedBaselinePage( PageInfo pageInfo, BaselinePageView pageView ) throws Exception
    {
        MessageData results = pageView.getResults( );
        String targetName = pageView.getTargetName( );
        String targetType = pageView.getTargetType( );
        String baselineName = (String) results.selectValue( null, "bsln" );
        HttpServletRequest req = pageInfo.getServletRequest( );
        Locale locale = req.getLocale( );
        NormalizedBaselinePageView view = (NormalizedBaselinePageView) pageView;
        BaselineEngine engn = null;
        Baseline bsln = null;
        ResourceBundle bndl = view.getBundle( ); /* The Normalized Baseline Page Bundle. */
        try
        {
            engn = getBaselineEngine( pageInfo);
            // Without a name the active baseline is used, and its name is written into the results
            // for the links built in finally. With no active baseline, only an information message
            // is set.
            if ( baselineName == null || baselineName.length( ) == 0 )
            {
                bsln = engn.getActiveBaseline( targetName, targetType );
                if ( bsln == null )
                    _setInformationResult( bndl.getString( "MESSAGE_INFO_NOACTIVEBASELINE" ), results );
                else
                {
                    baselineName = bsln.getName( );
                    results.put( "bsln", baselineName );
                }
            }
            else
            {
                bsln = engn.getBaseline( baselineName, targetName, targetType );
                // A fetched baseline without a GUID is reported as not existing, and nothing
                // further is loaded for it.
                if ( bsln.getGuid( ) == null )
                {
                    String bslnDesc = BaselineView.getName( bsln, locale );
                    _setInformationResult( MessageFormat.format( bndl.getString( "MESSAGE_ERROR_NOSUCHBASELINE" ), bslnDesc ), results );
                    bsln = null;
                }
            }

            if ( bsln != null )
            {
                view.setBaseline( bsln );
                NumberFormat numFmt = NumberFormat.getInstance( );
                numFmt.setParseIntegerOnly( true );

                String intervalEndStr = (String) results.selectValue( null, "ivde" );
                String intervalHEndStr = (String) results.selectValue( null, "ivhe" );
                String intervalBeginStr = (String) results.selectValue( null, "ivdb" );
                String intervalHBeginStr = (String) results.selectValue( null, "ivhb" );
                Timestamp[] interval = _parseTimes( intervalBeginStr, intervalEndStr, intervalHBeginStr, intervalHEndStr, locale );
                
                String refreshRate = (String) results.selectValue( null, "rfrt" );
                int rate;
                // Refresh rates 0, 60 and 300 discard any custom interval, so no interval reaches
                // the trend query; any other numeric rate keeps the interval. A non-numeric rate
                // becomes -1 when a custom begin exists and 0 otherwise. A missing rate is decided
                // the same way.
                if ( refreshRate != null && refreshRate.length( ) > 0 )
                {
                    try
                    {
                        rate = new Integer ( refreshRate );
                        if ( rate == 0 || rate == 60 || rate == 300 )
                            interval[1] = interval[0] = null;
                    }
                    catch ( Throwable t )
                    {
                        if ( interval[0] != null )
                            rate = -1; /* Indicates a custom interval. */
                        else
                            rate = 0;
                    }
                }
                else
                    if ( interval[0] != null )
                        rate = -1; /* Indicates a custom interval. */
                    else
                        rate = 0;
                view.setRefreshRate( rate );

                String damp = (String) results.selectValue( null, "ndmp" );
                /* The data sources are to be used in this order. */
                String dataSourceGuids = (String) results.selectValue( null, "mtrx" );

                HttpSession sesn = req.getSession( );
                ServletContext ctxt = sesn.getServletContext( );
                CacheManager cchMgr = (CacheManager) ServiceUtil.getService( ctxt, CacheManager.class.getName( ) );
                DataSource[] dataSources;
                String key = _getGuidOrderCachedKey( bsln );
                // A given mtrx is stored as this baseline's order for the session, expiring after
                // three days of inactivity. An absent one is read back from that cache; if that
                // too is null, the baseline supplies its own data sources.
                if ( dataSourceGuids == null || dataSourceGuids.length( ) <= 0 )
                    dataSourceGuids = (String) cchMgr.getCachedObject( sesn, key );
                else
                    cchMgr.setCachedObject( sesn, key, dataSourceGuids, _GUID_MAX_INACTIVE_TIME );
                dataSources = _getNormalizedDataSources( req, bsln, dataSourceGuids, interval[0], interval[1] );

                /* Inform when none of the data sources has statistics or observations. */
                int emptyStats = 0;
                int emptyData = 0;
                for ( int dsI = 0; dsI < dataSources.length; dsI++ )
                {
                    if ( !dataSources[dsI].containsObservations( ) )
                        emptyData++;
                    if ( !dataSources[dsI].containsSummaryStatistics( ) )
                        emptyStats++;
                }
                // Statistics are checked first: when no data source has summary statistics, the
                // no-statistics message wins even if none has observations either. An empty array
                // counts as lacking both, since 0 equals 0.
                if ( emptyStats == dataSources.length )
                    _setInformationResult( bndl.getString( "MESSAGE_INFO_NOSTATISTICS" ), results );
                else if ( emptyData == dataSources.length )
                    _setInformationResult( bndl.getString( "MESSAGE_INFO_NOMETRICDATA" ), results );

                // A damping value from ndmp is applied to every data source before the view
                // receives them.
                if ( damp != null && damp.length( ) > 0 )
                    for ( int dataSrcI = 0; dataSrcI < dataSources.length; dataSrcI++ )
                        dataSources[dataSrcI].setDamp( damp );

                view.setDataSources( dataSources );
            }
        }
        finally
        {
            String[] propNames;
            Map configProps;
            if ( bsln != null )
            {
                propNames = new String[]{ "target", "type", "bsln", "mtrx", "ivdb", "ivde", "ivhb", "ivhe", "ndmp", "rfrt" };
                configProps = _unmarshalParams( results, propNames );
                // The configure links carry the view's current data source order and damping
                // value, not the request's.
                configProps.put( "mtrx", view.getBaselineView( ).getDataSourceGuids( ) ); /* The view's order. */
                configProps.put( "bsln", baselineName );
                configProps.put( "ndmp", view.getState( ).selectValue( null, "ndmp" ) );
                view.setConfigureURI( EmBaselineURLGenerator._getPageDestination(req, "baselines/configureNormalization",configProps,propNames,EVENT_DOLOAD ) );
                view.setEditURI( EmBaselineURLGenerator._getPageDestination(req, "baselines/configureCustomNormalization",configProps,propNames,EVENT_DOLOAD ) );
            }

            /* Cancel goes back to the baseline administration page. */
            HashMap properties = new HashMap(pageInfo.getProperties());
            // The cancel URL carries the page properties without bsln.
            properties.remove("bsln");
            view.setCancelURI( new EmBaselineURLGenerator( "BASELINE_ADMIN" ).getURL( req.getSession( ).getServletContext( ), req, (Map) properties ) );
            _indicateBaseliningStatus( view, engn );
        }
    }
    
    /**
     * Page for configuring a customized display of the normalized data sources.
     */
    public void loadConfigureCustomNormalizationPage( PageInfo pageInfo, BaselinePageView pageView ) throws Exception
    {
        // Loads the baseline named in bsln and its baselined data sources for the custom display.
        // Cancel returns to the normalized page with the full set of normalization parameters and
        // doLoad.
        MessageData results = pageView.getResults( );
        String targetName = pageView.getTargetName( );
        String targetType = pageView.getTargetType( );
        HttpServletRequest req = pageInfo.getServletRequest( );
        ConfigureCustomNormalizationPageView view = (ConfigureCustomNormalizationPageView) pageView;
        BaselineEngine engn = null;
        try
        {
            String baselineName = (String) results.selectValue( null, "bsln" );
            engn = getBaselineEngine( pageInfo );
            Baseline bsln = engn.getBaseline( baselineName, targetName, targetType );
            view.setBaseline( bsln );
            view.setDataSources( bsln.getBaselinedDataSources( ) );
        }
        finally
        {
            /* Cancel goes back to the normalized baseline page. */
            String[] normalizedBaselineParams = { "target", "type", "bsln", "mtrx", "ivdb", "ivde", "ivhb", "ivhe", "ndmp", "rfrt" };
            view.setCancelURI( EmBaselineURLGenerator._getPageDestination(req, "baselines/normalizedBaseline",results,normalizedBaselineParams,EVENT_DOLOAD ) );
            _indicateBaseliningStatus( view, engn );
        }
    }
    
    /**
     * Page for configuring the normalized data sources.
     */
    public void loadConfigureNormalizationPage( PageInfo pageInfo, BaselinePageView pageView ) throws Exception
    {
        // Loads the baseline named in bsln and its baselined data sources for configuration.
        // Cancel returns to the normalized page with every normalization parameter and doLoad.
        MessageData results = pageView.getResults( );
        String targetName = pageView.getTargetName( );
        String targetType = pageView.getTargetType( );
        String baselineName = (String) results.selectValue( null, "bsln" );
        HttpServletRequest req = pageInfo.getServletRequest( );
        ConfigureNormalizationPageView view = (ConfigureNormalizationPageView) pageView;
        BaselineEngine engn = null;
        try
        {
            engn = getBaselineEngine( pageInfo );
            Baseline bsln = engn.getBaseline( baselineName, targetName, targetType );
            view.setBaseline( bsln );
            view.setDataSources( bsln.getBaselinedDataSources( ) );
        }
        finally
        {
            /* Cancel goes back to the normalized baseline page. */
            String[] normalizedBaselineParams = { "target", "type", "bsln", "mtrx", "ivdb", "ivde", "ivhb", "ivhe", "ndmp", "rfrt" };
            view.setCancelURI( EmBaselineURLGenerator._getPageDestination(req, "baselines/normalizedBaseline",results,normalizedBaselineParams,EVENT_DOLOAD ) );
            _indicateBaseliningStatus( view, engn );
        }
    }

    /**
     * Only users who may administer the target (checked as create) reach the define page. The
     * exception is refresh, which is how the define page polls for computed statistics. A denial
     * preserves the result data so the message survives cleanup, and returns to the baseline list.
     */
    public PageForward validateDefineBaselinePage( PageInfo pageInfo, MessageData results )
    {
        PageForward error = null;
        HttpServletRequest req = pageInfo.getServletRequest( );
        String event = (String) results.selectValue( null, "event" );
        if ( !"refresh".equals( event ) && !_privilegedFor( "create", pageInfo, results ) )
        {
            error = _getInvalidPageForward( req, "baselines/allBaselines", new String[]
            { "target", "type" }, results );
            _setOperationDenial( ResourceBundle.getBundle( EmBaselineMsg.class.getName( ), req.getLocale( ) ).getString( "MESSAGE_INSUFFICIENT_PRIVS" ), results );
            _preserveResultData( req );
        }
        return error;
    }

    /**
     * Page for defining a new baseline. Shows the precomputed statistics
     * once the compute operation has finished.
     */
    public void loadDefineBaselinePage( PageInfo pageInfo, BaselinePageView pageView ) throws Exception
    {
        MessageData results = pageView.getResults( );
        String targetName = pageView.getTargetName( );
        String targetType = pageView.getTargetType( );
        String baselineName = (String) results.selectValue( null, "bsln" );
        HttpServletRequest req = pageInfo.getServletRequest( );
        DefineBaselinePageView view = (DefineBaselinePageView) pageView;
        BaselineEngine engn = null;
        try
        {
            engn = getBaselineEngine( pageInfo );
            Baseline bsln = engn.newBaseline( baselineName, targetName, targetType );
            String baselineType = (String) results.selectValue( null, "bltp" );
            // Here every type except R is static, so a missing bltp loads as static.
            boolean isStatic = !"R".equals( baselineType );
            Timestamp intervalBegin = null;
            Timestamp intervalEnd = null;
            String intervalDays = null;
            try
            {
                if ( isStatic )
                {
                    DateFormat dateFmt = DateFormat.getDateInstance( DateFormat.MEDIUM, req.getLocale( ) );
                    String intervalBeginStr = (String) results.selectValue( null, "ivdb" );
                    String intervalEndStr = (String) results.selectValue( null, "ivde" );
                    // The interval is added only when both dates are present. A parse failure is
                    // logged, and the page shows the baseline without it.
                    if ( intervalBeginStr != null && intervalEndStr != null )
                    {
                        intervalBegin = new Timestamp( dateFmt.parse( intervalBeginStr ).getTime( ) );
                        intervalEnd = new Timestamp( dateFmt.parse( intervalEndStr ).getTime( ) );
                        bsln.addInterval( intervalBegin, intervalEnd );
                    }
                }
                else
                {
                    intervalDays = (String) results.selectValue( null, "ivdy" );
                    // A rolling definition without ivdy defaults to 30 days. A given value is
                    // parsed with the default locale, not the request's.
                    if ( intervalDays != null && intervalDays.length( ) > 0 )
                    {
                        NumberFormat numFmt = NumberFormat.getInstance( );
                        bsln.setIntervalDays( numFmt.parse( intervalDays ).intValue( ) );
                    }
                    else
                        bsln.setIntervalDays( 30 );
                }
            }
            catch ( ParseException px )
            {
                s_log.error( px.getMessage( ), px );
            }
            String subdividedBy = (String) results.selectValue( null, "sivk" );
            // Without sivk the subdivision defaults to HW.
            if ( subdividedBy != null && subdividedBy.length( ) > 0 )
                bsln.setSubdividedBy( subdividedBy );
            else
                bsln.setSubdividedBy( "HW" );
            view.setBaseline( bsln );

            // While the compute thread runs, the view is told results are pending. Afterwards the
            // computed array is read from the content map under preCreateStats.
            boolean pending = _areResultsPending( results, "preCreateStats.pending" );
            view.resultsArePending( pending );
            if ( !pending )
            {
                Object dataSourcesObj = _getContentMap( req ).get( "preCreateStats" );
                if ( dataSourcesObj instanceof DataSource[] )
                {
                    DataSource[] dataSources = (DataSource[]) dataSourcesObj;
                    DataSourceView[] dataSourceViews = new DataSourceView[dataSources.length];
                    // The views are filled only when the first data source reports being
                    // baselined, and then its baseline replaces the unsaved one. Otherwise the
                    // view gets an array of the same length with empty slots.
                    if ( dataSources.length > 0 && dataSources[0].isBaselined( ) )
                    {
                        view.setBaseline( dataSources[0].getBaseline( ) );
                        for ( int dataSrcI = 0; dataSrcI < dataSources.length; dataSrcI++ )
                            dataSourceViews[dataSrcI] = new DataSourceView( view, dataSources[dataSrcI] );
                    }
                    view.setPreCreateDataSources( dataSourceViews );
                }
            }
        }
        finally
        {
            EmBaselineURLGenerator bug = new EmBaselineURLGenerator( req );
            view.setURLGenerator( bug );
            String[] propNames = { "target", "type", "bsln", "bltp", "ivdy", "ivdb", "ivde", "sivk" };
            // The define page URL passes null as its event.
            view.setDefineBaselineURI( EmBaselineURLGenerator._getPageDestination( req, "baselines/defineBaseline", results, propNames, null ) );
            // A cancel URL to the baseline list is set only when the request did not bring one in
            // curi.
            Object cancelURIObj = results.selectValue( null, "curi" );
            if ( !( cancelURIObj instanceof String ) )
                view.setCancelURI( EmBaselineURLGenerator._getPageDestination( req, "baselines/allBaselines", _unmarshalParams( results, new String[]
                { "target", "type", "bsln" } ) ) );
            _indicateBaseliningStatus( view, engn );
        }
    }

    /**
     * Page listing the thresholds of the baselined data sources.
     */
    public void loadBaselineThresholdsPage( PageInfo pageInfo, BaselinePageView pageView ) throws Exception
    {
        MessageData results = pageView.getResults( );
        String targetName = pageView.getTargetName( );
        String targetType = pageView.getTargetType( );
        String baselineName = (String) results.selectValue( null, "bsln" );
        HttpServletRequest req = pageInfo.getServletRequest( );
        BaselineThresholdsPageView view = (BaselineThresholdsPageView) pageView;
        BaselineEngine engn = null;
        boolean isStatic = false;
        try
        {
            engn = getBaselineEngine( pageInfo );
            Baseline bsln = engn.getBaseline( baselineName, targetName, targetType );
            view.setBaseline( bsln );
            DataSource[] dataSources = bsln.getBaselinedDataSources( );
            // The loaded data sources are cached as existingStats in the baseline's content map.
            // loadMetricStatisticsPage looks for them there when no baseline is being created.
            _getContentMap( req ).put( "existingStats", dataSources );
            view.setDataSources( dataSources );
            isStatic = bsln != null && bsln.isStatic( );
        }
        finally
        {
            EmBaselineURLGenerator bug = new EmBaselineURLGenerator( req );
            view.setURLGenerator( bug );
            // The administration link keeps the baseline name only for a static baseline.
            Map properties = _unmarshalParams( results, isStatic ? new String[]
            { "target", "type", "bsln" } : new String[]
            { "target", "type" } );
            view.setManageBaselinesURI( new EmBaselineURLGenerator( "BASELINE_ADMIN" )
                    .getURL( req.getSession( ).getServletContext( ), req, properties ) );
            _indicateBaseliningStatus( view, engn );
        }
    }

    /**
     * Requires the right to set thresholds before the parameters page is shown. A denial returns
     * to the thresholds page and preserves the result data so the message survives cleanup.
     */
    public PageForward validateSupplyBaselineParametersPage( PageInfo pageInfo, MessageData results )
    {
        PageForward error = null;
        HttpServletRequest req = pageInfo.getServletRequest( );
        if ( !_privilegedFor( "setThresholds", pageInfo, results ) )
        {
            error = _getInvalidPageForward( req, "baselines/baselineThresholds", new String[]
            { "target", "type", "bsln" }, results );
            _setOperationDenial( ResourceBundle.getBundle( EmBaselineMsg.class.getName( ), req.getLocale( ) ).getString( "MESSAGE_INSUFFICIENT_PRIVS" ), results );
            _preserveResultData( req );
        }
        return error;
    }

    /**
     * Page for supplying the threshold parameters of the selected data sources,
     * in the order in which they were selected.
     */
    public void loadSupplyBaselineParametersPage( PageInfo pageInfo, BaselinePageView pageView ) throws Exception
    {
        MessageData results = pageView.getResults( );
        String targetName = pageView.getTargetName( );
        String targetType = pageView.getTargetType( );
        String baselineName = (String) results.selectValue( null, "bsln" );
        pageInfo.getServletRequest( );
        SupplyBaselineParametersPageView view = (SupplyBaselineParametersPageView) pageView;
        BaselineEngine engn = null;
        try
        {
            engn = getBaselineEngine( pageInfo );
            Baseline bsln = engn.getBaseline( baselineName, targetName, targetType );
            view.setBaseline( bsln );
            DataSource[] allDataSources = bsln.getBaselinedDataSources( );
            int _ALLDS_C = allDataSources.length;
            // Fills dataSources in the order of the selected GUIDs: selecting g2 then g1 places
            // g2's source at index 0. A GUID not among the baselined sources leaves its slot null.
            ArrayList guids = DataSourcesView.decomposeDataSourceList( (String) results.selectValue( null, "mtrx" ) );
            int _DATASRC_C = guids.size( );
            DataSource[] dataSources = new DataSource[_DATASRC_C];
            for ( int dataSrcI = 0; dataSrcI < _ALLDS_C; dataSrcI++ )
            {
                DataSource ds = allDataSources[dataSrcI];
                for ( int selDSI = 0; selDSI < _DATASRC_C; selDSI++ )
                {
                    if ( ds.getGuid( ).equals( guids.get( selDSI ) ) )
                    {
                        dataSources[selDSI] = ds;
                        break;
                    }
                }
            }
            view.setDataSources( dataSources );
        }
        finally
        {
            _indicateBaseliningStatus( view, engn );
        }
    }

    /**
     * Metric statistics page. Shows the statistics of a data source in a
     * baseline, either one being created or an existing one.
     */
    public void loadMetricStatisticsPage( PageInfo pageInfo, BaselinePageView pageView ) throws Exception
    {
        MessageData results = pageView.getResults( );

        String targetName = pageView.getTargetName( );
        String targetType = pageView.getTargetType( );
        String baselineName = (String) results.selectValue( null, "bsln" );
        HttpServletRequest req = pageInfo.getServletRequest( );
        Locale locale = req.getLocale( );

        MetricStatisticsPageView view = (MetricStatisticsPageView) pageView;
        BaselineEngine engn = null;
        try
        {
            engn = getBaselineEngine( pageInfo);
            Baseline bsln = null;
            int dataSourceIdx = 0;
            DataSource[] dataSources = null;
            String dataSourceGuid = (String) results.selectValue( null, "mtrc" );
            String dataSourceGuids = (String) results.selectValue( null, "mtrx" );

            /* A baseline type is only passed while a baseline is being created. */
            String baselineType = (String) results.selectValue( null, "bltp" );
            // bltp is present only while a baseline is being defined. Its presence selects the
            // precomputed statistics (preCreateStats) over those of an existing baseline
            // (existingStats).
            boolean creating = baselineType != null;
            Object dataSourcesObj = _getContentMap( req ).get( creating ? "preCreateStats" : "existingStats" );
            if ( dataSourcesObj instanceof DataSource[] )
                dataSources = (DataSource[]) dataSourcesObj;
            ArrayList guids = dataSourceGuids != null ? DataSourcesView.decomposeDataSourceList( dataSourceGuids )
                    : new ArrayList( );
            // Without an mtrx list, the single data source named in mtrc is shown.
            if ( guids.size( ) == 0 )
                guids.add( dataSourceGuid );

            bsln = creating ? engn.newBaseline( baselineName, targetName, targetType ) : engn.getBaseline(
                    baselineName, targetName, targetType );
            if ( creating )
            {
                boolean isStatic = "S".equals( baselineType );
                try
                {
                    if ( isStatic )
                    {
                        DateFormat dateFmt = DateFormat.getDateInstance( DateFormat.MEDIUM, locale );
                        bsln.addInterval( new Timestamp( dateFmt
                                .parse( (String) results.selectValue( null, "ivdb" ) ).getTime( ) ), new Timestamp(
                                dateFmt.parse( (String) results.selectValue( null, "ivde" ) ).getTime( ) ) );
                    }
                    else
                    {
                        NumberFormat numFmt = NumberFormat.getInstance( locale );
                        bsln
                                .setIntervalDays( numFmt.parse( (String) results.selectValue( null, "ivdy" ) )
                                        .intValue( ) );
                    }
                }
                catch ( ParseException px )
                {
                    s_log.error( px.getMessage( ), px );
                }
                bsln.setSubdividedBy( (String) results.selectValue( null, "sivk" ) );
                // Statistics are computed here only when no precomputed array is cached.
                if ( dataSources == null )
                    dataSources = bsln.computeStatistics( );
            }
            else
                bsln.load( );

            // With no array available, a data source is created per GUID, and the index of mtrc is
            // recorded for the retrieval below.
            if ( dataSources == null )
            {
                dataSources = new DataSource[guids.size( )];
                for ( int dataSrcI = 0; dataSrcI < dataSources.length; dataSrcI++ )
                {
                    dataSources[dataSrcI] = bsln.newDataSource( (String) guids.get( dataSrcI ) );
                    if ( dataSources[dataSrcI].getGuid( ).equals( dataSourceGuid ) )
                        dataSourceIdx = dataSrcI;
                }
            }
            else
            { /* Keep the requested data sources, in the requested order. */
                // Keeps only the listed GUIDs, in list order, skipping GUIDs absent from the
                // array. dataSourceIdx becomes the position of mtrc in the filtered list.
                ArrayList dataSourceList = new ArrayList( );
                for ( int guidI = 0; guidI < guids.size( ); guidI++ )
                {
                    String soughtGuid = (String) guids.get( guidI );
                    int dataSrcI = 0;
                    while ( dataSrcI < dataSources.length )
                    {
                        String thisGuid = dataSources[dataSrcI].getGuid( );
                        if ( !soughtGuid.equals( thisGuid ) )
                            dataSrcI++;
                        else
                        {
                            dataSourceList.add( dataSources[dataSrcI] );
                            if ( thisGuid.equals( dataSourceGuid ) )
                                dataSourceIdx = dataSourceList.size( ) - 1;
                            break;
                        }
                    }
                }
                dataSources = (DataSource[]) dataSourceList.toArray( new DataSource[0] );
            }
            // For an existing baseline, only the focused data source retrieves its statistics.
            if ( !creating )
                dataSources[dataSourceIdx].retrieveStatistics( );
            view.setBaseline( bsln );
            view.setDataSources( dataSources );
        }
        finally
        {
            _indicateBaseliningStatus( view, engn );
        }
    }

    /**
     * Confirmation page.
     */
    public void loadBaselineConfirmPage( PageInfo pageInfo, BaselinePageView pageView ) throws Exception
    {
    }

    /**
     * Validates a page request. The page name from the path must have a loader and a view class
     * deriving from BaselinePageView. The request parameters are then merged into the session
     * result data and the optional page validator runs. On success the registry's current page
     * info is set for the load; on any forward it is reset.
     */
    @Override
    protected PageForward validate( PageInfo pageInfo ) throws IOException, ServletException
    {
        PageForward error = null;
        HttpServletRequest req = pageInfo.getServletRequest( );
        Locale locale = req.getLocale( );

        String path = pageInfo.getPath( );
        String page = _pageOf( path );

        if ( error == null )
        {
            Method handler = _getPageHandler( page );
            if ( handler == null )
                error = _getErrorPageForward(
                        MessageFormat.format( ResourceBundle.getBundle(
                                EmBaselineMsg.class.getName( ), locale ).getString( "MESSAGE_ERROR_PAGE_UNHANDLED" ),
                                path ), req );
        }

        if ( error == null )
        {
            try
            {
                // The class is not kept. The call only proves that it loads and derives from
                // BaselinePageView, throwing otherwise.
                _getPageViewClass( page );
            }
            catch ( ClassNotFoundException cnfx )
            {
                error = _getErrorPageForward( cnfx.getMessage( ), req );
            }
            catch ( ClassCastException ccx )
            {
                error = _getErrorPageForward( MessageFormat.format( ResourceBundle
                        .getBundle( EmBaselineMsg.class.getName( ), locale ).getString(
                                "MESSAGE_ERROR_PAGE_UNHANDLED" ), ccx.getMessage( ), BaselinePageView.class
                        .getName( ) ), req );
            }
        }

        Throwable vt = null;
        if ( error == null )
        {
            // Parameters are merged before the page validator runs, so validators read them from
            // the results.
            MessageData results = _getResultData( req );
            _marshalParams( pageInfo.getProperties( ), pageInfo.getQueryParams( ), results );
            try
            {
                Method validator = _getPageValidator( page );
                if ( validator == null )
                    error = null;
                else
                    error = (PageForward) validator.invoke( this, new Object[]
                    { pageInfo, results } );
            }
            catch ( InvocationTargetException itx )
            {
                vt = itx.getTargetException( );
            }
            catch ( Throwable t )
            {
                vt = t;
            }
            finally
            {
                if ( error == null && vt != null )
                    error = _getErrorPageForward( vt, req );
            }
        }

        // The registry's current page info is set only when the page will load, and cleared
        // otherwise.
        if ( error == null )
            BaselineEngineRegistry.setCurrentPageInfo( req, pageInfo );
        else
            BaselineEngineRegistry.resetCurrentPageInfo( req );

        return error;
    }

    /**
     * Dispatches the page events: page loading, tree expansion and hide/show.
     */
    @Override
    protected PageForward handleEvent( PageInfo pageInfo ) throws IOException, ServletException
    {
        // Maps page events to actions. The confirmation page, no event, doLoad and refresh load
        // the page; expand opens one tree node; expandAll and collapseAll act on a whole tree;
        // hide and show toggle a section. Other events return null, and without query parameters
        // the page is loaded.
        PageForward pageForward = null;
        final Map queryParams = pageInfo.getQueryParams( );
        if ( queryParams != null )
        {
            String path = pageInfo.getPath( );
            Object eventValue = queryParams.get( "event" );
            // In the hide/show branch below, hide is turned into show while the compute thread is
            // still running, keeping that section visible until statistics are ready.
            if ( "baselines/baselineConfirm".equals( path ) || eventValue == null || EVENT_DOLOAD.equals( eventValue )
                    || "refresh".equals( eventValue ) )
                pageForward = onDoLoad( pageInfo );
            else
                if ( "expand".equals( eventValue ) )
                    pageForward = onExpand( pageInfo );
                else
                    if ( "expandAll".equals( eventValue ) || "collapseAll".equals( eventValue ) )
                        pageForward = onExpandAll( pageInfo, "expandAll".equals( eventValue ) );
                    else
                        if ( "hide".equals( eventValue ) || "show".equals( eventValue ) )
                            pageForward = onShow(
                                    pageInfo,
                                    "show".equals( eventValue )
                                            || _areResultsPending( _getResultData( pageInfo.getServletRequest( ) ),
                                                    "preCreateStats.pending" ) );
        }
        else
            pageForward = onDoLoad( pageInfo );
        return pageForward;
    }

    /**
     * Filters page properties, keeping the target name, type, and baseline.
     */
    @Override
    public Map filterPageProperties( String path, Map candidates ) throws IllegalArgumentException
    {
        // Keeps target, type and bsln from the candidates, in addition to whatever the base class
        // keeps.
        Map newProps = super.filterPageProperties( path, candidates );
        keepSpecificPageProperties( candidates, newProps, new Object[]
        { "target", "type", "bsln" }, false );
        return newProps;
    }
    
    @Override
    protected void cleanup( PageInfo pageInfo )
    {
        // Runs after each request. It clears the registry's page info, drops the session result
        // data unless preserved or pending, and detaches the engine's connection.
        HttpServletRequest req = pageInfo.getServletRequest( );
        BaselineEngineRegistry.resetCurrentPageInfo( req );
        _resetResultData( req );
        _revokeEngineConnection( pageInfo );
    }

    /**
     * Capitalizes the first letter in an event name. Used to form method names
     * such as <em>on%Event%</em> and <em>validate%Event%</em>.
     */
    static String _capitalize( String eventName )
    {
        // Upper-cases the first character only, e.g. compute becomes Compute. An empty name throws
        // StringIndexOutOfBoundsException, and null throws NullPointerException.
        return new StringBuffer( eventName.substring( 0, 1 ).toUpperCase( ) ).append( eventName.substring( 1 ) )
                .toString( );
    }

    /**
     * Looks up the optional page validator:<br>
     * validate<PageName>Page( PageInfo, MessageData )
     */
    private Method _getPageValidator( String page )
    {
        Method validator;

        try
        {
            // A missing validator is normal and logged only at debug level; a security refusal is
            // logged as an error. Both cases return null.
            validator = getClass( ).getMethod( "validate" + _capitalize( page ) + "Page",
                    new Class[]
                    { PageInfo.class, MessageData.class } );
        }
        catch ( SecurityException sx )
        {
            s_log.error( sx.getMessage( ), sx );
            validator = null;
        }
        catch ( NoSuchMethodException nsmx )
        {
            if ( s_log.isEnabledFor( Priority.DEBUG ) )
                s_log.debug( nsmx.getMessage( ) );
            validator = null;
        }

        return validator;
    }
    
    /**
     * Looks up the page loader:<br>
     * load<PageName>Page( PageInfo, BaselinePageView )
     */
    private Method _getPageHandler( String page )
    {
        Method handler = null;

        try
        {
            // Returns null when no public loader with this exact signature exists, which the outer
            // validate reports as an unhandled page.
            handler = getClass( ).getMethod( "load" + _capitalize( page ) + "Page", new Class[]
            { PageInfo.class, BaselinePageView.class } );
        }
        catch ( SecurityException sx )
        {
            s_log.error( sx.getMessage( ), sx );
            handler = null;
        }
        catch ( NoSuchMethodException nsmx )
        {
            handler = null;
        }

        return handler;
    }

    /**
     * Looks up the page view class for the given page:
     * oracle.sysman.eml.metrics.bsln.ctlr.%PageName%PageView
     */
    private Class _getPageViewClass( String page ) throws ClassNotFoundException, ClassCastException
    {
        // For example, page allBaselines loads AllBaselinesPageView from this package. A class
        // that does not derive from BaselinePageView raises ClassCastException, which validate
        // reports.
        Class pageViewCls = Class.forName( "oracle.sysman.eml.metrics.bsln.ctlr." + _capitalize( page ) + "PageView" );
        if ( !BaselinePageView.class.isAssignableFrom( pageViewCls ) )
            throw new ClassCastException( new StringBuffer( pageViewCls.getName( ) ).append(
                    " does not derive from " ).append( BaselinePageView.class.getName( ) ).toString( ) );
        return pageViewCls;
    }

    /**
     * Obtains a baseline engine on a shared connection.
     */
    public BaselineEngine getBaselineEngine( PageInfo pageInfo ) throws DisconnectedException
    {
        // Shared-connection form of the lookup, used by most handlers.
        return getBaselineEngine( pageInfo, false );
    }
        
    /**
     * Obtains a baseline engine, optionally on a dedicated connection.
     */
    public BaselineEngine getBaselineEngine( PageInfo pageInfo, boolean dedicated ) throws DisconnectedException
    {
        BaselineEngine engine = null;

        // Query parameters overwrite page properties with the same name, and the dedicated flag is
        // added as a Boolean under its own key before the registry lookup.
        HashMap props = new HashMap( pageInfo.getProperties( ) );
        props.putAll( pageInfo.getQueryParams( ) );
        props.put( _DEDICATED_KEY, new Boolean( dedicated ) );

        try
        {
            engine = BaselineEngineRegistry.getRegistry( ).lookup( pageInfo.getServletRequest( ),
                    typeOfPage( pageInfo.getPath( ) ), props );
        }
        catch ( DisconnectedException dx )
        {
            // DisconnectedException passes through unchanged, so callers can send the user to the
            // connect page. Any other failure is logged and rethrown as IllegalStateException.
            throw dx;
        }
        catch ( Exception x )
        {
            s_log.error( x.getMessage( ), x );
            throw new IllegalStateException( x.getMessage( ), x );
        }

        return engine;
    }

    public static String typeOfPage( String path )
    {
        // Ignores the path and returns a constant, so every page uses the same engine type in
        // registry lookups.
        return "";
    }

    public static String[] getMissingParameters( String[] params, MessageData results )
    {
        // Reports, in input order, the names whose values are not strings, absent ones included.
        // Null params or results give an empty array.
        ArrayList absentees = new ArrayList( 3 );
        if ( params != null && results != null )
        {
            for ( int paramI = 0; paramI < params.length; paramI++ )
            {
                Object value = results.selectValue( null, params[paramI] );
                if ( !( value instanceof String ) )
                    absentees.add( params[paramI] );
            }
        }
        return (String[]) absentees.toArray( new String[absentees.size( )] );
    }

    /**
     * Creates the page view for the requested page and invokes its loader.
     */
    private PageForward onDoLoad( PageInfo pageInfo )
    {
        // Constructs the page view with the (MessageData, DataObject, Locale, String) constructor,
        // passing the session results, page state, locale and context path, then invokes the page
        // loader. On success the view is placed in the request as baselinePageView, and the file
        // /metrics/ plus the path is rendered.
        PageForward pageForward = null;
        HttpServletRequest req = pageInfo.getServletRequest( );
        pageInfo.getProperties( );
        pageInfo.getQueryParams( );
        MessageData results = _getResultData( req );
        DictionaryData pageState = _getPageState( pageInfo );
        String path = pageInfo.getPath( );
        Locale locale = req.getLocale( );
        ResourceBundle msgs = ResourceBundle.getBundle( EmBaselineMsg.class.getName( ), locale );
        BaselinePageView view = null;
        try
        {
            String contextPath = req.getContextPath( );
            String page = _pageOf( path );
            view = (BaselinePageView) _getPageViewClass( page ).getConstructor( new Class[]
            { MessageData.class, DataObject.class, Locale.class, String.class } ).newInstance( new Object[]
            { results, pageState, locale, contextPath } );
            _getPageHandler( page ).invoke( this, new Object[]
            { pageInfo, view } );
        }
        catch ( Exception x )
        {
            // Loader failures arrive wrapped in InvocationTargetException and are unwrapped. A
            // throwable that is not an Exception is wrapped in a new Exception so it can be
            // reported.
            Exception tx = x;
            if ( tx instanceof InvocationTargetException )
            {
                Throwable t = ( (InvocationTargetException) tx ).getTargetException( );
                if ( t instanceof Exception )
                    tx = (Exception) t;
                else
                    tx = new Exception( t.toString( ), t );
            }
            // A lost connection returns the connect page forward and skips the view setup in
            // finally.
            if ( tx instanceof DisconnectedException )
            {
                pageForward = ( (DisconnectedException) tx ).getConnectPageForward( );
                return pageForward;
            }
            if ( s_log.isEnabledFor( Priority.ERROR ) )
                s_log.error( tx.getMessage( ), tx );
            if ( tx != null )
                _setOperationFailure( req, msgs.getString( "MESSAGE_ERROR_PREPARINGPAGE" ), tx );
            return pageForward;
        }
        finally
        {
            // When the loader itself failed, the view already exists, so the page still renders
            // with the failure message recorded above. When the view could not be constructed,
            // nothing is set.
            if ( pageForward == null && view != null )
            {
                Help.setHelpTopic( req, view.getHelpTopic( ) );
                view.setRelatedLinks( EmBaselineLinkFactory.getRelatedLinks( pageInfo ) );
                req.setAttribute( "baselinePageView", view );
                // For example, path baselines/allBaselines renders
                // /metrics/baselines/allBaselines.
                pageInfo.setFileName( "/metrics/" + path );
            }
        }
        return pageForward;
    }

    public void _indicateBaseliningStatus( BaselinePageView view, BaselineEngine engn ) throws Exception
    {
        // Marks baselining as disabled when the engine reports the target is not collecting.
        // Nothing is set without both an engine and a view.
        if ( engn != null && view != null )
            view.setBaseliningDisabled( new Boolean( !engn.isCollecting( view.getTargetName( ), view.getTargetType( ) ) ) );
    }

    static String _getPageStateCacheKey( String path )
    {
        // For example, baselines/defineBaseline gives baselines/defineBaseline@state: one session
        // entry per page path.
        return new StringBuffer( path ).append( '@' ).append( "state" ).toString( );
    }

    /**
     * Returns the session-cached state of a page, creating it when absent.
     */
    static DictionaryData _getPageState( PageInfo pageInfo )
    {
        // Creates, initializes and caches the state, with no expiry argument, on first access or
        // when the cached entry is not a DictionaryData.
        String path = pageInfo.getPath( );
        HttpServletRequest req = pageInfo.getServletRequest( );
        HttpSession sesn = req.getSession( );
        ServletContext ctxt = sesn.getServletContext( );
        CacheManager cchMgr = (CacheManager) ServiceUtil.getService( ctxt, CacheManager.class.getName( ) );
        String stateKey = _getPageStateCacheKey( path );
        Object stateObj = cchMgr.getCachedObject( sesn, stateKey );
        DictionaryData state;
        if ( !( stateObj instanceof DictionaryData ) )
        {
            state = new DictionaryData( );
            _initializePageState( state, pageInfo );
            cchMgr.setCachedObject( sesn, stateKey, state );
        }
        else
            state = (DictionaryData) stateObj;
        return state;
    }

    static void _initializePageState( DictionaryData state, PageInfo pageInfo )
    {
        String path = pageInfo.getPath( );
        // Gives the thresholds and registration tables a grid proxy with breadcrumbs off, and
        // starts the define page with its statistics section hidden. Other pages start with empty
        // state.
        if ( "baselines/baselineThresholds".equals( path ) )
        {
            ClientStateHGridDataProxy hGridProxy = new ClientStateHGridDataProxy( );
            hGridProxy.setBreadCrumbsEnabled( false );
            state.put( "setThresholdsTable" + _PROXY_SUFFIX, hGridProxy );
        }
        else
            if ( "baselines/registerDataSources".equals( path ) )
            {
                ClientStateHGridDataProxy hGridProxy = new ClientStateHGridDataProxy( );
                hGridProxy.setBreadCrumbsEnabled( false );
                state.put( "registerDataSourcesTable" + _PROXY_SUFFIX, hGridProxy );
            }
            else
                if ( "baselines/defineBaseline".equals( path ) )
                    state.put( "/baselines/defineBaseline:hideShow:statistics", Boolean.FALSE );
    }

    private PageForward onShow( PageInfo pageInfo, boolean show )
    {
        // Stores the visibility flag under the value of the source parameter, then reloads the
        // page.
        _getPageState( pageInfo ).put( pageInfo.getQueryParams( ).get( "source" ), new Boolean( show ) );
        return onDoLoad( pageInfo );
    }

    private PageForward onExpand( PageInfo pageInfo )
    {
        Map queryParams = pageInfo.getQueryParams( );
        String source = (String) queryParams.get( "source" );
        String state = (String) queryParams.get( "state" );
        String root = (String) queryParams.get( "root" );
        String node = (String) queryParams.get( "node" );
        // The root node falls back to the _root parameter, and then to 0.
        if ( root == null )
            root = (String) queryParams.get( "_root" );
        if ( root == null )
            root = "0";
        DictionaryData pageState = _getPageState( pageInfo );
        ClientStateHGridDataProxy hGridProxy = new ClientStateHGridDataProxy( state, root, node );
        hGridProxy.setBreadCrumbsEnabled( false );
        // Replaces the table's grid proxy in page state with one built from the client's state,
        // root and node, so the reload shows that node expanded.
        pageState.put( source + _PROXY_SUFFIX, hGridProxy );
        return onDoLoad( pageInfo );
    }

    private PageForward onExpandAll( PageInfo pageInfo, boolean expand )
    {
        Map queryParams = pageInfo.getQueryParams( );
        String source = (String) queryParams.get( "source" );
        String state = (String) queryParams.get( "state" );
        String root = (String) queryParams.get( "root" );
        DictionaryData pageState = _getPageState( pageInfo );
        // Same replacement as onExpand, with the flag choosing expand-all or collapse-all from the
        // root.
        ClientStateHGridDataProxy hGridProxy = new ClientStateHGridDataProxy( state, root, expand );
        hGridProxy.setBreadCrumbsEnabled( false );
        pageState.put( source + _PROXY_SUFFIX, hGridProxy );
        return onDoLoad( pageInfo );
    }

    /**
     * Copies the page properties and query parameters into the data,
     * mirroring target/type under tgnm/tgtp and vice versa.
     */
    static void _marshalParams( Map properties, Map queryParams, DictionaryData data )
    {
        // Each target/type value is stored under both naming schemes: target db1 also sets tgnm
        // db1, and tgtp host also sets type host. Code reading either name therefore sees the
        // value. Query parameters are copied after properties and win on a name clash.
        Iterator iter = properties.keySet( ).iterator( );
        while ( iter.hasNext( ) )
        {
            Object select = iter.next( );
            Object value = properties.get( select );
            if ( "target".equals( select ) )
                data.put( "tgnm", value );
            else
                if ( "type".equals( select ) )
                    data.put( "tgtp", value );
                else
                    if ( "tgnm".equals( select ) )
                        data.put( "target", value );
                    else
                        if ( "tgtp".equals( select ) )
                            data.put( "type", value );
            data.put( select, value );
        }
        iter = queryParams.keySet( ).iterator( );
        while ( iter.hasNext( ) )
        {
            Object select = iter.next( );
            Object value = queryParams.get( select );
            if ( "target".equals( select ) )
                data.put( "tgnm", value );
            else
                if ( "type".equals( select ) )
                    data.put( "tgtp", value );
                else
                    if ( "tgnm".equals( select ) )
                        data.put( "target", value );
                    else
                        if ( "tgtp".equals( select ) )
                            data.put( "type", value );
            data.put( select, value );
        }
    }

    static void _marshalParams( Map properties, DictionaryData data )
    {
        // Properties-only form, passing an empty query map.
        _marshalParams( properties, new HashMap( ), data );
    }

    /**
     * Returns the named parameters that have string values in the results.
     */
    static Map _unmarshalParams( DictionaryData results, String[] params )
    {
        // Returns a sorted map of the listed names whose values are strings. Absent or non-string
        // values are left out, and null arguments give an empty map.
        TreeMap paramMap = new TreeMap( );
        if ( results != null && params != null )
        {
            int _PARAM_C = params.length;
            for ( int paramI = 0; paramI < _PARAM_C; paramI++ )
            {
                Object select = params[paramI];
                Object value = results.selectValue( null, select );
                if ( value instanceof String )
                    paramMap.put( params[paramI], value );
            }
        }
        return paramMap;
    }

    static Map _unmarshalParams( DictionaryData results )
    {
        // The full parameter set of the baseline pages, used by the three-argument
        // _getInvalidPageForward.
        return _unmarshalParams( results, new String[]
        { "target", "type", "bsln", "bgid", "bltp", "ivdy", "ivdb", "ivde", "ivhb", "ivhe", "sivk", "sivd", "sivw", "mthd",
                "wlvl", "clvl", "olvl", "wpct", "cpct", "opct", "idta", "mtrc", "mtrx", "curi", "conf", "ndmp", "event" } );
    }

    private static String _getTargetKey( HttpServletRequest req )
    {
        // Builds name.type from target or tgnm and from type or tgtp, e.g. db1.host. With none of
        // them present, the key is just the dot, shared by all such requests.
        StringBuffer targetBuf = new StringBuffer( );
        String param = req.getParameter( "target" );
        if ( param == null )
            param = req.getParameter( "tgnm" );
        if ( param != null )
            targetBuf.append( param );
        targetBuf.append( '.' );
        param = req.getParameter( "type" );
        if ( param == null )
            param = req.getParameter( "tgtp" );
        if ( param != null )
            targetBuf.append( param );
        return targetBuf.toString( );
    }

    static String _getTargetCacheKey( HttpServletRequest req, String cacheType )
    {
        // For example, db1.host:resultData for the result data of that target.
        return new StringBuffer( _getTargetKey( req ) ).append( ':' ).append( cacheType ).toString( );
    }

    static String _getBaselineCacheKey( HttpServletRequest req, String cacheType )
    {
        // Reads only tgnm, tgtp and bsln from the request, unlike _getTargetKey, which also
        // accepts target and type.
        return _getBaselineCacheKey( req.getParameter( "tgnm" ), req.getParameter( "tgtp" ), req.getParameter( "bsln" ), cacheType );
    }

    static String _getBaselineCacheKey( String targetName, String targetType, String baselineName, String cacheType )
    {
        // Joins name, type and baseline with dots and appends the cache type, e.g.
        // db1.host.b1:contentData. A null part is left empty.
        StringBuffer cacheKeyBuf = new StringBuffer( );
        if ( targetName != null )
            cacheKeyBuf.append( targetName );
        cacheKeyBuf.append( '.' );
        if ( targetType != null )
            cacheKeyBuf.append( targetType );
        cacheKeyBuf.append( '.' );
        if ( baselineName != null )
            cacheKeyBuf.append( baselineName );
        return cacheKeyBuf.append( ':' ).append( cacheType ).toString( );
    }

    private static String _getGuidOrderCachedKey( Baseline bsln )
    {
        // For example, the prefix followed by .db1.host.b1 for baseline b1 of target db1 of type
        // host.
        return _GUID_ORDER_CACHE_KEY + "." + bsln.getTargetName( ) + "." + bsln.getTargetType( ) + "." + bsln.getName( );
    }

    /**
     * Returns the session-cached result data of the current target, creating it when absent.
     */
    static MessageData _getResultData( HttpServletRequest req )
    {
        // Result data lives in the session per target and is created on first access. The entry is
        // stored without an expiry argument; _resetResultData removes it.
        HttpSession sesn = req.getSession( );
        ServletContext ctxt = sesn.getServletContext( );
        CacheManager cchMgr = (CacheManager) ServiceUtil.getService( ctxt, CacheManager.class.getName( ) );
        String resultKey = _getTargetCacheKey( req, "resultData" );
        Object resultDataObj = cchMgr.getCachedObject( sesn, resultKey );
        MessageData resultData;
        if ( !( resultDataObj instanceof MessageData ) )
        {
            resultData = new MessageData( );
            cchMgr.setCachedObject( sesn, resultKey, resultData );
        }
        else
            resultData = (MessageData) resultDataObj;
        return resultData;
    }

    static void _setOperationSuccess( HttpServletRequest req, String msgText )
    {
        _setOperationSuccess( _getResultData( req ), msgText );
    }

    static void _setOperationSuccess( MessageData msgData, String msgText )
    {
        // Confirmation message: sets the text, adds a confirmation entry and raises the exists
        // flag.
        msgData.setMessage( msgText );
        msgData.addMessage( null, null, null, "confirmation" );
        msgData.put( "exists", Boolean.TRUE );
    }

    static void _setOperationDenial( String msgDenial, MessageData msgData )
    {
        // A denial is shown as an information result, not as an error.
        _setInformationResult( msgDenial, msgData );
    }

    static void _setOperationInformation( String msgInfo, String[] msgDetails, MessageData msgData, String msgAreaID )
    {
        // Adds one info entry per detail, or a single empty one when there are no details. It
        // raises the flag named by msgAreaID instead of exists.
        msgData.setMessage( msgInfo );
        if ( msgDetails != null && msgDetails.length != 0 )
        {
            for ( int msgI = 0; msgI < msgDetails.length; msgI++ )
                msgData.addMessage( null, msgDetails[msgI], null, "info" );
        }
        else
            msgData.addMessage( null, null, null, "info" );
        msgData.put( msgAreaID, Boolean.TRUE );
    }

    static void _setInformationResult( String msgInfo, MessageData msgData )
    {
        msgData.setMessage( msgInfo );
        msgData.addMessage( null, null, null, "info" );
        msgData.put( "exists", Boolean.TRUE );
    }

    static void _setOperationWarning( MessageData msgData, String msgWarn )
    {
        msgData.setMessage( msgWarn );
        msgData.addMessage( null, null, null, "warning" );
        msgData.put( "exists", Boolean.TRUE );
    }

    static void _setOperationFailure( HttpServletRequest req, String msgText, Exception x )
    {
        _setOperationFailure( _getResultData( req ), msgText, x );
    }

    static void _setOperationFailure( MessageData msgData, String msgText, Exception x )
    {
        _setOperationFailure( msgData, "exists", msgText, x );
    }

    static void _setOperationFailure( MessageData msgData, String formName, String msgText, Exception x )
    {
        // Records the text, adds an error entry carrying the exception's message (which may be
        // null), and raises the flag named formName.
        msgData.setMessage( msgText );
        msgData.addError( null, null, null, x.getMessage( ), null );
        msgData.put( formName, Boolean.TRUE );
    }

    static void _setValidationFailure( String topMessage, MessageData msgData )
    {
        // Sets only the top message; field errors are added separately through
        // _addValidationFailure.
        msgData.setMessage( topMessage );
    }

    static void _setValidationFailure( String parameter, String prompt, String topMessage, String message, MessageData msgData )
    {
        // Sets the top message and a field error linked to #parameter. It also stores
        // parameterMessageType and parameterMessage, e.g. ivdeMessageType error and ivdeMessage,
        // plus the exists flag.
        msgData.setMessage( topMessage );
        msgData.addError( null, message, "#" + parameter, prompt, null );
        msgData.put( parameter + "MessageType", "error" );
        msgData.put( parameter + "Message", message );
        msgData.put( "exists", Boolean.TRUE );
    }

    static void _addValidationFailure( String parameter, String prompt, String message, MessageData msgData )
    {
        // Adds the same field error and per-field keys as the five-argument _setValidationFailure,
        // without touching the top message or the exists flag. Several fields can thus be flagged
        // before one top message is set.
        msgData.addError( null, message, "#" + parameter, prompt, null );
        msgData.put( parameter + "MessageType", "error" );
        msgData.put( parameter + "Message", message );
    }

    /**
     * Checks whether the user may administer the target for events that modify baselines.
     */
    boolean _privilegedFor( String event, PageInfo pageInfo, MessageData results )
    {
        // Only the eight baseline-changing events need administration rights; any other event,
        // null included, is allowed. A lost connection counts as not privileged.
        boolean privilegedFor = true;
        if ( "activate".equals( event ) || "deactivate".equals( event ) || "drop".equals( event ) || "create".equals( event )
                || "setThresholds".equals( event ) || "clearThresholds".equals( event ) || "enableCollection".equals( event )
                || "disableCollection".equals( event ) )
        {
            String targetName = (String) results.selectValue( null, "tgnm" );
            String targetType = (String) results.selectValue( null, "tgtp" );
            try
            {
                privilegedFor = getBaselineEngine( pageInfo ).canAdminister( targetName, targetType );
            }
            catch ( DisconnectedException dx )
            {
                s_log.error( dx.getMessage( ), dx );
                privilegedFor = false;
            }
        }
        return privilegedFor;
    }

    private static String _getAtomicReadKey( String resultKey )
    {
        // For example, preCreateStats.pending becomes preCreateStats.pending:atomicRead.
        return new StringBuffer( resultKey ).append( _ATOMICREAD_KEY ).toString( );
    }

    /**
     * Tells whether the thread stored under the result key is still running.
     * The answer is recorded once under the atomic read key and reused from then on.
     */
    static boolean _areResultsPending( MessageData results, String resultKey )
    {
        // The first call after the marker is cleared checks whether the stored thread is alive and
        // records the answer as a Boolean. Later calls return that recorded answer without looking
        // at the thread. Check and write happen under the result data's lock, so concurrent
        // requests see one answer.
        boolean pending = false;
        if ( results != null && resultKey != null )
        {
            synchronized ( results )
            {
                String resultsReadKey = _getAtomicReadKey( resultKey );
                Object pendingObj = results.selectValue( null, resultsReadKey );
                if ( pendingObj instanceof Boolean )
                    pending = ( (Boolean) pendingObj ).booleanValue( );
                else
                {
                    Object threadObj = results.selectValue( null, resultKey );
                    pending = threadObj instanceof Thread && ( (Thread) threadObj ).isAlive( );
                    results.put( resultsReadKey, new Boolean( pending ) );
                }
            }
        }
        return pending;
    }

    static void _preserveResultData( HttpServletRequest req )
    {
        // A request attribute, so it lasts only for this request's cleanup.
        req.setAttribute( _KEY_PRESERVE_RESULTS, Boolean.TRUE );
    }

    /**
     * Discards the cached result data, unless it is to be preserved or a
     * computation is still pending.
     */
    static void _resetResultData( HttpServletRequest req )
    {
        // Unless preserved, the result data is removed at cleanup. When a computation is pending
        // it is kept instead, and its read marker is replaced by a non-Boolean value so the next
        // request checks the thread again.
        if ( !Boolean.TRUE.equals( req.getAttribute( _KEY_PRESERVE_RESULTS ) ) )
        {
            HttpSession sesn = req.getSession( );
            ServletContext ctxt = sesn.getServletContext( );
            CacheManager cchMgr = (CacheManager) ServiceUtil.getService( ctxt, CacheManager.class.getName( ) );
            String cacheKey = _getTargetCacheKey( req, "resultData" );
            Object resultsObj = cchMgr.getCachedObject( sesn, cacheKey );
            boolean hasPendingResult = false;
            if ( resultsObj instanceof MessageData )
            {
                hasPendingResult = _areResultsPending( (MessageData) resultsObj, "preCreateStats.pending" );
                if ( hasPendingResult )
                    ( (MessageData) resultsObj ).updateValue( null, _getAtomicReadKey( "preCreateStats.pending" ), "" );
            }
            if ( !hasPendingResult )
                cchMgr.resetCachedObject( sesn, cacheKey );
        }
    }

    static void _revokeEngineConnection( PageInfo pageInfo )
    {
        try
        {
            // Detaches the connection of the engine found through lookupStale. A failure is only
            // logged, so cleanup continues.
            BaselineEngineRegistry.getRegistry( ).lookupStale( pageInfo.getServletRequest( ), typeOfPage( pageInfo.getPath( ) ),
                    pageInfo.getProperties( ) ).setConnection( null );
        }
        catch ( Exception x )
        {
            s_log.error( x.getMessage( ), x );
        }
    }

    /**
     * Retrieves the trend data of the baseline's data sources, in the given GUID
     * order when one is given, and within the given interval when both ends are given.
     */
    DataSource[] _getNormalizedDataSources( HttpServletRequest req, Baseline bsln, String guidOrder, Timestamp intervalBegin,
            Timestamp intervalEnd ) throws Exception
    {
        // With a GUID order, data sources are created in that order and filled in place by the
        // trend query; without one, the baseline returns its own array. The interval is applied
        // only when both ends are present, and a null baseline gives an empty array.
        DataSource[] dataSources = new DataSource[0];
        if ( bsln != null )
        {
            if ( guidOrder != null && guidOrder.length( ) > 0 )
            {
                ArrayList guids = DataSourcesView.decomposeDataSourceList( guidOrder );
                int _GUID_C = guids.size( );
                dataSources = new DataSource[_GUID_C];
                for ( int guidI = 0; guidI < _GUID_C; guidI++ )
                    dataSources[guidI] = bsln.newDataSource( (String) guids.get( guidI ) );
                if ( intervalBegin != null && intervalEnd != null )
                    bsln.getDataSourceTrends( req, dataSources, intervalBegin, intervalEnd );
                else
                    bsln.getDataSourceTrends( req, dataSources );
            }
            else
                if ( intervalBegin != null && intervalEnd != null )
                    dataSources = bsln.getDataSourceTrends( req, intervalBegin, intervalEnd );
                else
                    dataSources = bsln.getDataSourceTrends( req );
        }
        return dataSources;
    }

    static void _purgeCaches( HttpServletRequest req, String targetName, String targetType, String baselineName )
    {
        HttpSession sesn = req.getSession( );
        ServletContext ctxt = sesn.getServletContext( );
        CacheManager cchMgr = (CacheManager) ServiceUtil.getService( ctxt, CacheManager.class.getName( ) );
        // Removes only the baseline's content map; the result data and page states stay.
        String contentKey = _getBaselineCacheKey( targetName, targetType, baselineName, "contentData" );
        cchMgr.resetCachedObject( sesn, contentKey );
    }

    /**
     * Returns the session-cached content map of the current baseline, creating it when absent.
     */
    static Map _getContentMap( HttpServletRequest req )
    {
        HttpSession sesn = req.getSession( );
        ServletContext ctxt = sesn.getServletContext( );
        CacheManager cchMgr = (CacheManager) ServiceUtil.getService( ctxt, CacheManager.class.getName( ) );
        // Keyed by the request's tgnm, tgtp and bsln. A newly created map gets the content cache
        // duration as its expiry.
        String contentKey = _getBaselineCacheKey( req, "contentData" );
        Object contentMapObj = cchMgr.getCachedObject( sesn, contentKey );
        Map contentMap;
        if ( !( contentMapObj instanceof Map ) )
        {
            contentMap = new HashMap( );
            cchMgr.setCachedObject( sesn, contentKey, contentMap, _BASELINE_CONTENT_CACHE_DURATION );
        }
        else
            contentMap = (Map) contentMapObj;
        return contentMap;
    }

    PageForward _getInvalidPageForward( HttpServletRequest req, String path, String[] params, MessageData results )
    {
        // Builds the URL under /console/ with the listed string parameters and event doLoad, so
        // the target page reloads with the user's inputs.
        String url = req.getContextPath( ) + "/console/" + path;
        Map props = _unmarshalParams( results, params );
        props.put( "event", "doLoad" );
        return new PageForward( URLUtil.getURL( url, props ), true );
    }

    PageForward _getInvalidPageForward( HttpServletRequest req, String path, MessageData results )
    {
        // Same as above, but carries every baseline page parameter that is a string.
        String url = req.getContextPath( ) + "/console/" + path;
        Map props = _unmarshalParams( results );
        props.put( "event", "doLoad" );
        return new PageForward( URLUtil.getURL( url, props ), true );
    }

    static void _initializeResources( BaselineEngine engn, HttpServletRequest req ) throws Exception
    {
        // Loads the engine's resources for a fixed target type name, using the general and
        // extension bundle names looked up for this request.
        engn.initializeResources( "oracle_database", TargetMetricUtil.getGenResourceBundleName( req, "oracle_database" ),
                TargetMetricUtil.getExtResourceBundleName( req, "oracle_database" ) );
    }

    DataSource[] _extractSelection( String dataSourceGuids, DataSource[] dataSources )
    {
        // Returns the data sources whose GUID appears in the list. They come in the HashSet's
        // iteration order over the GUIDs, not in list order. A repeated GUID counts once, and null
        // or empty input gives an empty array.
        int _DATASRC_C = dataSources != null ? dataSources.length : 0;
        ArrayList selected = new ArrayList( _DATASRC_C );
        if ( _DATASRC_C > 0 )
        {
            HashSet guids = dataSourceGuids != null && dataSourceGuids.length( ) > 0 ? new HashSet( DataSourcesView
                    .decomposeDataSourceList( dataSourceGuids ) ) : new HashSet( );
            Iterator guidIter = guids.iterator( );
            while ( guidIter.hasNext( ) )
            {
                String guid = (String) guidIter.next( );
                for ( int dsI = 0; dsI < _DATASRC_C; dsI++ )
                {
                    DataSource ds = dataSources[dsI];
                    if ( guid.equals( ds.getGuid( ) ) )
                        selected.add( ds );
                }
            }
        }
        return (DataSource[]) selected.toArray( new DataSource[0] );
    }

    private static Integer _decodeIntegerParam( MessageData results, String intParam, Locale locale ) throws ParseException
    {
        // Locale-aware: NumberFormat reads the leading number and truncates, e.g. 3.9 gives 3. A
        // null value makes parse throw NullPointerException, which callers that catch Throwable
        // absorb.
        NumberFormat numFmt = NumberFormat.getNumberInstance( locale );
        String intValue = (String) results.selectValue( null, intParam );
        return new Integer( numFmt.parse( intValue ).intValue( ) );
    }

    private static Float _decodeFloatParam( MessageData results, String floatParam, Locale locale ) throws ParseException
    {
        // Locale-aware, e.g. 1,5 in a locale with a decimal comma gives 1.5. Text without a
        // leading number throws ParseException.
        NumberFormat numFmt = NumberFormat.getNumberInstance( locale );
        String floatValue = (String) results.selectValue( null, floatParam );
        return new Float( numFmt.parse( floatValue ).floatValue( ) );
    }

    /**
     * Decodes a float parameter; returns null when the parameter is absent.
     */
    private static Float _decodeFloatParam( MessageData results, String floatParam ) throws NumberFormatException
    {
        Float floatValue = null;
        try
        {
            // Float parsing here does not use the locale. A null value throws
            // NullPointerException, which is caught so null is returned; malformed text throws
            // NumberFormatException to the caller.
            floatValue = new Float( (String) results.selectValue( null, floatParam ) );
        }
        catch ( NullPointerException npx )
        {
            if ( s_log.isEnabledFor( Priority.WARN ) )
                s_log.warn( "Parameter: " + floatParam + " was not specified." );
        }
        return floatValue;
    }

    /**
     * Returns the cached set of data sources assessed so far for the current target.
     */
    private static Set _getAssessedDataSources( HttpServletRequest req )
    {
        // Kept under the target key through the cache manager's overload without a session. A new
        // empty set is stored on first use.
        ServletContext ctxt = req.getSession( ).getServletContext( );
        CacheManager cchMgr = (CacheManager) ServiceUtil.getService( ctxt, CacheManager.class.getName( ) );
        String cacheKey = _getTargetCacheKey( req, _ASSESSED_DATASOURCES_CACHEKEY );
        Object assessedDataSrcsObj = cchMgr.getCachedObject( cacheKey );
        Set assessedDataSrcs;
        if ( assessedDataSrcsObj instanceof Set )
            assessedDataSrcs = (Set) assessedDataSrcsObj;
        else
        {
            assessedDataSrcs = new HashSet( );
            cchMgr.setCachedObject( cacheKey, assessedDataSrcs );
        }
        return assessedDataSrcs;
    }

    private boolean _isTargetPageValid( MessageData results )
    {
        String[] necessary = { "target", "type" };
        String[] absentees = getMissingParameters( necessary, results );
        return absentees.length > 0;
    }

    private boolean _isBaselinePageValid( MessageData results )
    {
        String[] necessary = { "target", "type", "bsln" };
        String[] absentees = getMissingParameters( necessary, results );
        return absentees.length > 0;
    }

    private PageForward _getErrorPageForward( String mainText, HttpServletRequest req )
    {
        // Stores the text in an error table request attribute and returns the forward named error.
        // A null text leaves the attribute unset.
        if ( mainText != null )
        {
            Hashtable errors = new Hashtable( );
            errors.put( _ERRORPAGE_MAINTEXT_KEY, mainText );
            req.setAttribute( _ERRORPAGE_ERRORTABLE_KEY, errors );
        }
        return new PageForward( "error" );
    }

    private PageForward _getErrorPageForward( Throwable t, HttpServletRequest req )
    {
        if ( t != null )
        {
            Hashtable errors = new Hashtable( );
            // Uses the message as main text, or the class name when the message is null, and adds
            // the full stack trace.
            String mainText = t.getMessage( );
            if ( mainText == null )
                mainText = t.getClass( ).getName( );
            errors.put( _ERRORPAGE_MAINTEXT_KEY, mainText );
            StringWriter sw = new StringWriter( );
            t.printStackTrace( new PrintWriter( sw ) );
            errors.put( _ERRORPAGE_STACKTRACE_KEY, sw.toString( ) );
            if ( req != null )
                req.setAttribute( _ERRORPAGE_ERRORTABLE_KEY, errors );
        }
        return new PageForward( "error" );
    }

    /**
     * Computes an interval from begin/end dates and hour offsets. A begin
     * without an end is ended at the current time.
     */
    private Timestamp[] _parseTimes( String intervalBeginStr, String intervalEndStr, String intervalHBeginStr, String intervalHEndStr,
            Locale locale )
    {
        // Dates use the locale's MEDIUM style, and hours are whole numbers added to that date's
        // midnight. For example, an end date with ivhe 14 ends 14 × 3,600,000 = 50,400,000 ms
        // after midnight. Unparsable dates are logged and left null, unparsable or absent hours
        // count as 0, and an end given without a begin is returned with a null begin.
        Timestamp intervalBegin = null;
        Timestamp intervalEnd = null;
        DateFormat dateFmt = DateFormat.getDateInstance( DateFormat.MEDIUM, locale );
        NumberFormat numFmt = NumberFormat.getInstance( locale );
        numFmt.setParseIntegerOnly( true );
        if ( intervalEndStr != null && intervalEndStr.length( ) > 0 )
        {
            try
            {
                intervalEnd = new Timestamp( dateFmt.parse( intervalEndStr ).getTime( ) );
            }
            catch ( ParseException px )
            {
                s_log.error( px.getMessage( ), px );
            }
        }
        if ( intervalEnd != null )
        {
            long hoursEnd;
            try
            {
                hoursEnd = numFmt.parse( intervalHEndStr ).longValue( );
            }
            catch ( Throwable t )
            {
                hoursEnd = 0L;
            }
            intervalEnd = new Timestamp( intervalEnd.getTime( ) + hoursEnd * 60L * 60L * 1000L );
        }
        if ( intervalBeginStr != null && intervalBeginStr.length( ) > 0 )
        {
            try
            {
                intervalBegin = new Timestamp( dateFmt.parse( intervalBeginStr ).getTime( ) );
            }
            catch ( ParseException px )
            {
                s_log.error( px.getMessage( ), px );
            }
        }
        if ( intervalBegin != null )
        {
            long hoursBegin;
            try
            {
                hoursBegin = numFmt.parse( intervalHBeginStr ).longValue( );
            }
            catch ( Throwable t )
            {
                hoursBegin = 0L;
            }
            intervalBegin = new Timestamp( intervalBegin.getTime( ) + hoursBegin * 60L * 60L * 1000L );
        }
        // A begin without an end is closed at the current time, so callers that find a begin can
        // rely on an end.
        if ( intervalBegin != null && intervalEnd == null )
            intervalEnd = new Timestamp( System.currentTimeMillis( ) );
        Timestamp[] interval = { intervalBegin, intervalEnd };
        return interval;
    }

    /**
     * Shared condition instance, null until first requested.
     */
    private static Condition s_baselineable = null;

    public static Condition getBaselineableCondition( )
    {
        // Builds the BaselineableTarget condition on the first call and returns that same instance
        // afterwards.
        if ( s_baselineable == null )
            s_baselineable = new BaselineableTarget( );
        return s_baselineable;
    }

}
