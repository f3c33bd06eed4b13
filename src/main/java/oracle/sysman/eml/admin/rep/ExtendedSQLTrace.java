/*
 * Handles page events that switch extended SQL tracing on or off for five separate areas
 * (connections, job dispatching, ping heartbeats, RCA and the XML loader) and supplies the data
 * objects that display each area's current trace settings. Each do*Change handler reads a
 * radio-button parameter from the PageEvent, then writes the matching static fields on
 * ConnectionService, Dispatcher, PingHeartBeatRecorder or XMLLoaderContext, or calls the RcaMgr
 * setters, and returns an EventResult for the same page. The get*Data methods read that same
 * shared state back and wrap it as two- or three-row ArrayDataSets of TableDataObject, or as a
 * DictionaryData for RCA, so each display shows what the last handler stored.
 */
package oracle.sysman.eml.admin.rep;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.servlet.ServletContext;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emdrep.dbjava.loader.XMLLoaderContext;
import oracle.sysman.emdrep.jobs.Dispatcher;
import oracle.sysman.emdrep.notification.NotificationMgr;
import oracle.sysman.emdrep.ping.PingHeartBeatRecorder;
import oracle.sysman.emdrep.rca.RcaMgr;

import org.apache.log4j.Category;

/**
 * Class for handling Extended SQL Trace html actions.
 *
 */

public class ExtendedSQLTrace
{   
    /**
     * Shared logger: every handler logs the raw selection at debug level, and doChange also logs
     * regex compile failures at error level.
     */
    private static final Category s_log = 
        Category.getInstance(ExtendedSQLTrace.class);

    /**
     * Used to set the Extend SQL Trace state.
     *
     */
    public static EventResult doChange(BajaContext context, Page page, PageEvent event) 
                      throws Throwable
    {
        // radioSelection must be present, because a null value throws NullPointerException at the
        // first equalsIgnoreCase; a value matching none of OFF, ALL, URL or RE (compared
        // case-insensitively) leaves ConnectionService untouched.
        String radioSelection = event.getParameter("radioSelection");

        if(s_log.isDebugEnabled())
            s_log.debug("radio selection is " + radioSelection);

        if(radioSelection.equalsIgnoreCase("OFF"))
        {
            // OFF clears every connection trace field: the URL text becomes empty and the compiled
            // pattern null, so getTableData then shows an empty URL row.
            ConnectionService.m_extendedSQLTraceON     = false;
            ConnectionService.m_extendedSQLTraceURL    = "";
            ConnectionService.m_extendedSQLTraceUseRE  = false;
            ConnectionService.m_extendedSQLTracePattern = null;
        }
        else if(radioSelection.equalsIgnoreCase("ALL"))
        {
            // Tracing is switched off before the URL and pattern fields are rewritten and switched
            // back on last, so the on flag is never true while those fields still hold a previous
            // mode's values; the URL and RE branches keep the same order.
            ConnectionService.m_extendedSQLTraceON     = false;
            ConnectionService.m_extendedSQLTraceURL    = "ALL";
            ConnectionService.m_extendedSQLTraceUseRE  = false;
            ConnectionService.m_extendedSQLTracePattern = null;
            ConnectionService.m_extendedSQLTraceON     = true;
        }
        else if(radioSelection.equalsIgnoreCase("URL"))
        {
            // A missing or empty URLText does not turn tracing on; instead the URL field gets a
            // message text so the status table shows why, e.g. an empty field yields on=false and
            // URL 'url not specified'.
            String url  = event.getParameter("URLText");
            boolean trace = true;

            if (url == null || url.equals(""))
            {
                url = "url not specified";

                trace = false;
            }

            ConnectionService.m_extendedSQLTraceON     = false;
            ConnectionService.m_extendedSQLTraceURL    = url;
            ConnectionService.m_extendedSQLTraceUseRE  = false;
            ConnectionService.m_extendedSQLTracePattern = null;
            ConnectionService.m_extendedSQLTraceON     = trace;
        }
        else if(radioSelection.equalsIgnoreCase("RE"))
        {
            // The RE branch ends in one of three states: no pattern text (message stored, regex
            // off, tracing off), a pattern that fails to compile (error logged, message stored,
            // tracing off), or a compiled pattern stored with its source text and with regex and
            // tracing both on; for example 'a(b' throws PatternSyntaxException and leaves tracing
            // off.
            String sPattern  = event.getParameter("REPattern");

            Pattern rePattern = null;
            boolean useRE = true;

          
            if (sPattern == null || sPattern.equals(""))
            {
                sPattern = "re pattern not specified";

                useRE = false;
            }
            else
            {
                try
                {
                    // Compiling at submit time means a malformed expression is rejected here, and
                    // only a successfully compiled Pattern is ever stored in ConnectionService.
                    rePattern = Pattern.compile(sPattern);
                }
                catch (PatternSyntaxException pse)
                {
                    s_log.error("Problem compiling re", pse);
                    useRE = false;
                    
                    sPattern = "invalid RE Pattern specified";                    
                }
            }
            
            // Same off-first order as the other branches: the on flag is lowered, the regex flag,
            // source text and Pattern are replaced, and the flag is raised only when useRE is
            // true.
            ConnectionService.m_extendedSQLTraceON     = false;
            ConnectionService.m_extendedSQLTraceUseRE  = useRE; 
            ConnectionService.m_extendedSQLTraceURL    = sPattern;
            ConnectionService.m_extendedSQLTracePattern = rePattern;
            ConnectionService.m_extendedSQLTraceON     = useRE;
        }


        // The handler returns an EventResult for the same page rather than moving to another one.
        return new EventResult(page);
    }
    /**
     * Used to set whether Extended SQL trace is on
     *  
     *
     */
    public static EventResult doJobChange(BajaContext context, Page page, PageEvent event) 
                      throws Throwable
    {
        // Any selection other than OFF, compared case-insensitively, turns job tracing on; as in
        // doChange, a null selection throws NullPointerException.
        String radioSelection = event.getParameter("jobRadioSelection");

        if(s_log.isDebugEnabled())
            s_log.debug("job radio selection is " + radioSelection);

        if(radioSelection.equalsIgnoreCase("OFF"))
        {
            // OFF also resets the trace time to the 60-second default.
            Dispatcher.s_extendedSQLTraceON = false;
            Dispatcher.s_extendedSQLTraceTime = 60L;
        }
        else
        {
            // The flag is lowered before the time is updated and raised last, matching the order
            // used in doChange.
            Dispatcher.s_extendedSQLTraceON = false;
            String seconds  = event.getParameter("JobSeconds");
            long secs = 60L;
            
            // An absent or empty JobSeconds keeps whatever time was stored before, a non-numeric
            // value stores the 60 default, and any parseable long, including zero or a negative,
            // is stored as given; e.g. '120' stores 120 and 'abc' stores 60.
            if (seconds != null && !seconds.equals(""))
            {
                try
                {
                    secs = Long.parseLong(seconds);
                }
                catch (NumberFormatException nfe)
                {
                    if(s_log.isDebugEnabled())
                        s_log.debug("job seconds is invalid");
                }
                
                Dispatcher.s_extendedSQLTraceTime     = secs;
             }
            
            Dispatcher.s_extendedSQLTraceON     = true;
        }

        return new EventResult(page);
    }
    /**
     * Used to set whether Extended SQL trace is on
     *  
     *
     */
    public static EventResult doRcaChange(BajaContext context, Page page, 
                                          PageEvent event) throws Throwable
    {
        // fetch RCA service, that manages
        //  RCA functions for which this is also enabled. 
        ServletContext servletCntxt = 
            (ServletContext)context.getService(ServletContext.class, null);

        // The RcaMgr is reached through the NotificationMgr service registered on the servlet
        // context, the same lookup path getRcaData uses.
        NotificationMgr mMgr = 
            (NotificationMgr)ServiceUtil.getService(servletCntxt, 
                                                    NotificationMgr.class.getName());
            
        RcaMgr rcaMgr = mMgr.getRcaMgr();
        
        // get enable/disable command from user
        String radioSelection = event.getParameter("rcaRadioSelection");
        
        if(s_log.isDebugEnabled())
            s_log.debug("RCA radio selection is " + radioSelection);

        // set the enable/disable into RCA service,
        //  and set the context.

        if(radioSelection.equalsIgnoreCase("OFF"))
        {
            rcaMgr.setExtendedSqlTrace (false);
        }
        else
        {
            // Enabling also replaces the trace context with RcaTraceContext exactly as submitted,
            // which may be null or empty; disabling leaves the stored context as it was.
            rcaMgr.setExtendedSqlTrace (true);
            rcaMgr.setExtendedSqlTraceContext( event.getParameter("RcaTraceContext") );
        }

        return new EventResult(page);
    }

    /**
     * Used to set whether Extended SQL trace is on
     *  
     *
     */
    public static EventResult doPingChange(BajaContext context, Page page, 
                                           PageEvent event) 
                                           throws Throwable
    {
        // Mirrors doJobChange but works on PingHeartBeatRecorder's static fields: OFF clears the
        // flag and resets the time to 60, and any other selection enables tracing.
        String radioSelection = event.getParameter("pingRadioSelection");

        if(s_log.isDebugEnabled())
            s_log.debug("ping radio selection is " + radioSelection);

        if(radioSelection.equalsIgnoreCase("OFF"))
        {
            PingHeartBeatRecorder.s_extendedSQLTraceON = false;
            PingHeartBeatRecorder.s_extendedSQLTraceTime = 60L;
        }
        else
        {
            PingHeartBeatRecorder.s_extendedSQLTraceON = false;
            String seconds  = event.getParameter("PingSeconds");
            long secs = 60L;
            
            // An absent or empty PingSeconds leaves the previous time, an unparsable one stores
            // 60, and a valid long is stored unchanged; e.g. '30' stores 30.
            if (seconds != null && !seconds.equals(""))
            {
                try
                {
                    secs = Long.parseLong(seconds);
                }
                catch (NumberFormatException nfe)
                {
                    if(s_log.isDebugEnabled())
                        s_log.debug("ping seconds is invalid");

                }
                
                PingHeartBeatRecorder.s_extendedSQLTraceTime     = secs;
            }
            PingHeartBeatRecorder.s_extendedSQLTraceON     = true;
        }

        return new EventResult(page);
    }
    
    /**
     * Used to set whether Loader Extended SQL trace is on
     *  
     *
     */
    public static EventResult doLoaderChange(BajaContext context, Page page, PageEvent event) 
                      throws Throwable
    {

        // Recognised values, compared case-insensitively, are OFF, metadata, severity, data and
        // ALL; anything else leaves XMLLoaderContext unchanged, and a null selection throws
        // NullPointerException.
        String radioSelection = event.getParameter("loaderRadioSelection");

        if(s_log.isDebugEnabled())
            s_log.debug("Loader radio selection is " + radioSelection);

        if(radioSelection.equalsIgnoreCase("OFF"))
        {
            // OFF empties the file type, so the loader status table shows a blank second row.
            XMLLoaderContext.s_loaderExtendedSQLTraceON = false;
            XMLLoaderContext.s_loaderExtendedSQLTraceFileType = "";
        }
        else if(radioSelection.equalsIgnoreCase("metadata"))
        {
             // Each enabling branch lowers the flag, stores the chosen file type name and raises
             // the flag again.
             XMLLoaderContext.s_loaderExtendedSQLTraceON = false;
             XMLLoaderContext.s_loaderExtendedSQLTraceFileType = "metadata";
             XMLLoaderContext.s_loaderExtendedSQLTraceON = true;
        }
        else if(radioSelection.equalsIgnoreCase("severity"))
        {
             XMLLoaderContext.s_loaderExtendedSQLTraceON = false;
             XMLLoaderContext.s_loaderExtendedSQLTraceFileType = "severity";
             XMLLoaderContext.s_loaderExtendedSQLTraceON = true;
        }
        else if(radioSelection.equalsIgnoreCase("data"))
        {
             XMLLoaderContext.s_loaderExtendedSQLTraceON = false;
             XMLLoaderContext.s_loaderExtendedSQLTraceFileType = "data";
             XMLLoaderContext.s_loaderExtendedSQLTraceON = true;
        }
        else if(radioSelection.equalsIgnoreCase("ALL"))
        {
            XMLLoaderContext.s_loaderExtendedSQLTraceON = false;
            XMLLoaderContext.s_loaderExtendedSQLTraceFileType = "ALL";
            XMLLoaderContext.s_loaderExtendedSQLTraceON = true;
        }        
 
        return new EventResult(page);
    }


    public static DataObject getLoaderTableData(RenderingContext context, String namespace, String name)
    {
        // Two rows in fixed order: first the on flag as 'true' or 'false', then the file type,
        // each exposed through TableDataObject's firstColumnText and secondColumnText keys.
        DataObject[] data = new DataObject[2];

        data[0] = new TableDataObject("Extended Sql Trace on", 
                        Boolean.toString(XMLLoaderContext.s_loaderExtendedSQLTraceON));
        data[1] = new TableDataObject("Extended Sql Trace File Type", XMLLoaderContext.s_loaderExtendedSQLTraceFileType);
    
        if(s_log.isDebugEnabled())
        {
            s_log.debug("obtained loader extended sql trace state");
        }
        return new ArrayDataSet(data);
    }

    
    /**
     * Used to obtain the Extended SQL trace 
     * data for the RCA Info Manager.
     *    
     */
    public static DataObject getRcaData(RenderingContext context, String namespace, String name)
    {
        // Resolves the RcaMgr through the same servlet context and NotificationMgr lookup as
        // doRcaChange.
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

        ServletContext servletCntxt =
          (ServletContext) bajaContext.getService(ServletContext.class, null);  

        NotificationMgr mMgr = 
            (NotificationMgr)ServiceUtil.getService(servletCntxt, 
                                                    NotificationMgr.class.getName());

        RcaMgr rcaMgr = mMgr.getRcaMgr();
        
        DictionaryData data = new DictionaryData();
        
        data.put("rcaContext", rcaMgr.getExtendedSqlTraceContext());
        // rcaEnabled and rcaDisabled are always complementary, so the page can bind either state
        // directly without negating a value.
        data.put("rcaEnabled", new Boolean(rcaMgr.isExtendedSqlTrace()));
        data.put("rcaDisabled", new Boolean(!rcaMgr.isExtendedSqlTrace()));
        
        if(s_log.isDebugEnabled())
        {
            s_log.debug("obtained RCA extended sql trace state");
        }

        return data;
    }
    
    
     public static DataObject getPingTableData(RenderingContext context, String namespace, String name)
    {
        DataObject[] data = new DataObject[2];

        // The rows are the ping on flag and the trace time, both turned into strings; the time
        // shows 60 after OFF or after an unparsable entry.
        data[0] = new TableDataObject("Extended Sql Trace on", 
            Boolean.toString(PingHeartBeatRecorder.s_extendedSQLTraceON));
        data[1] = new TableDataObject("Extended Sql Trace time", 
            Long.toString(PingHeartBeatRecorder.s_extendedSQLTraceTime));
    
        if(s_log.isDebugEnabled())
        {
            s_log.debug("obtained ping extended sql trace state");
        }
        return new ArrayDataSet(data);
    }
    
    public static DataObject getJobTableData(RenderingContext context, String namespace, String name)
    {
        DataObject[] data = new DataObject[2];

        // Same two-row layout as getPingTableData, but read from Dispatcher's job trace fields.
        data[0] = new TableDataObject("Extended Sql Trace on", 
            Boolean.toString(Dispatcher.s_extendedSQLTraceON));
        data[1] = new TableDataObject("Extended Sql Trace time", 
            Long.toString(Dispatcher.s_extendedSQLTraceTime));
    
        if(s_log.isDebugEnabled())
            s_log.debug("obtained job extended sql trace state");

        return new ArrayDataSet(data);
    }
    
    /**
     * Used to obtain the Extended SQL trace 
     * data for the system table.
     *    
     */
    public static DataObject getTableData(RenderingContext context, String namespace, String name)
    {
    
        // Three rows for connection tracing; the URL row holds whatever doChange stored (empty,
        // ALL, a URL, a regex source or a message text), and the third row tells whether that text
        // is used as a regex.
        DataObject[] data = new DataObject[3];

        data[0] = new TableDataObject("Extended Sql Trace on", 
            Boolean.toString(ConnectionService.m_extendedSQLTraceON));
        data[1] = new TableDataObject("Extended Sql Trace URLs", 
            ConnectionService.m_extendedSQLTraceURL);    
        data[2] = new TableDataObject("Extended Sql Trace use RE", 
            Boolean.toString(ConnectionService.m_extendedSQLTraceUseRE));
    
        if(s_log.isDebugEnabled())
            s_log.debug("obtained extended sql trace state");

        return new ArrayDataSet(data);
    }

    /**
     * Row adapter for the status tables: each instance holds one label string and one value
     * string.
     */
    private static final class TableDataObject implements DataObject
    {
        private final String _col1;
        private final String _col2;

        public TableDataObject(String column1, String column2)
        {
            _col1 = column1;
            _col2 = column2;
        }

        /**
         * Answers only the keys firstColumnText and secondColumnText; any other key, including
         * null, yields null.
         */
        public Object selectValue(RenderingContext context, Object key)
        {
            if("firstColumnText".equals(key))
                return _col1;
            if("secondColumnText".equals(key))
                return _col2;
            return null;
        }
    }
   
}
