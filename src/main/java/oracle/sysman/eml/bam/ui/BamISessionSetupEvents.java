/*
 * Runs the page events of a multi-step wizard that creates or edits an inbound data session, and
 * supplies the data for its review page. Wizard state lives in a HashMap stored through BamMetrics
 * under the ISESSION_CACHE key, so it carries from one request to the next; the keys are
 * operation, sessionName, hubName, schedule, reScheduleLater, finishStatus and finalMesg. The
 * staged data sources sit in HTTP session attributes numbered from 1 up to the
 * SessionTrack1.counter value. doGoTo, doAddEvent, doAddIndicator and doReview refresh the name
 * and hub in that map and move the user to the next page, and doFinish then writes everything to
 * the repository and replaces the receive job. Errors reach the setup page through static fields
 * of BamISessionSetupData, and getReviewData turns the cached values into the dictionary the
 * review page shows.
 */
package oracle.sysman.eml.bam.ui;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.admin.rep.RepConstants;
import oracle.sysman.eml.bam.config.DataHub;
import oracle.sysman.eml.bam.config.DataSource;
import oracle.sysman.eml.bam.config.InboundDataSession;
import oracle.sysman.eml.bam.config.Target;
import oracle.sysman.eml.bam.jobs.RepoServiceUtil;
import oracle.sysman.eml.bam.jobs.RepoUtil;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.resources.NotifMsg;
import oracle.sysman.resources.eml.bam.BamMsg;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Holds no instance state, since every field and method is static; the handlers share data only
 * through the cache map, the HTTP session attributes and the static fields of
 * BamISessionSetupData.
 */
public class BamISessionSetupEvents implements Constants, RepConstants
{
    /**
     * Class-wide log4j category: parameter dumps and step traces go to debug level, and caught
     * exceptions go to error level.
     */
    private static final Category                                m_log = 
                                                                                 Category.getInstance(BamISessionSetupEvents.class);

    private static String                                        cacheStr      = "role_cache";
    /**
     * Key for the wizard HashMap; every handler except doNull, and getReviewData too, reads or
     * writes the map under this same key.
     */
    private static String                                        ISESSION_CACHE               = "isessionCache";

    /**
     * The go to logic for the UI. This shows the appropriate navigational flow for the ISessions UI
     */
    public static EventResult doGoTo(final BajaContext context, final Page page, final PageEvent event)
            throws Throwable
    {
        // A null event carries no value parameter to choose a step, so the current page is
        // returned unchanged through doNull.
        if (event == null)
            return doNull(context, page, event);

        // The parameter Enumeration is used only for this debug dump; its elements are drained
        // only when debug logging is enabled.
        Enumeration names = event.getParameterNames();
        if (m_log.isDebugEnabled())
        {
            while (names.hasMoreElements())
            {
                String parm = (String) names.nextElement();
                String val = (String) event.getParameter(parm);
                m_log.debug("Event parameter =" + parm + " value=" + val);
            }
        }

        // Called before the getDecodedProperty read below, so that read sees decoded page
        // properties.
        PageUtil.decodePageProperties(page);
        Page newPage = null;

        final String oldPageName = page.getName();
        // value chooses the step ("1", "2", "3", or anything else for review) and must be present,
        // because each step check calls equals on it.
        final String value = event.getParameter("value");
        final String source = event.getParameter("source");
        final ServletContext servletContext = (ServletContext) context.getService(ServletContext.class, null);
        final HttpServletRequest request = context.getServletRequest();
        final HttpSession session = request.getSession();
        // With no cached map, an empty one takes its place; only step 2 writes it back, so steps
        // 1, 3 and review leave the cache as it was.
        HashMap cacheData = (HashMap) BamMetrics.getCachedObject(servletContext, session, ISESSION_CACHE);
        if (cacheData == null)
            cacheData = new HashMap();

        String hubName = null, operation = null, sessionName = null, createLike = null;
        String canName = new String(), typeStr = new String();
        String typeChoice = PageUtil.getDecodedProperty(page, "typeChoice");
        String errMsg = "";

        String Size = event.getParameter("size");

        // get operation
        if (cacheData.get("operation") != null)
            operation = (String) cacheData.get("operation");

        // Setting up the page for each user step
        if (value.equals("1"))
        {
            // Step 1 goes back to the first setup page.
            newPage = new Page("bam/dataInboundSessionSetup");
        }
        else if (value.equals("2"))
        {
            // Clears any error flag left on BamISessionSetupData, so the next page does not show a
            // stale message.
            BamISessionSetupData.error = 0;
            hubName = event.getParameter("bamServer");
            // With no bamServer parameter the user stays on the setup page and nothing is written
            // to the cache.
            if (hubName == null)
                newPage = new Page("bam/dataInboundSessionSetup");
            else
            {
                // get session name
                if (operation != null
                        && operation.equals("edit"))
                {
                    // On edit, the name comes from the cache rather than the form; if the cache
                    // has none, sessionName stays null and is stored as null below.
                    if (cacheData.get("sessionName") != null)
                        sessionName = (String) cacheData.get("sessionName");
                }
                else
                    sessionName = event.getParameter("sessionName");
                // On create, which covers any operation other than edit (null included), the name
                // typed in the form is used instead.
                newPage = new Page("bam/dataInboundSessionAddBusiness");
                // Both values go into the map before it is written back, so the pages that follow
                // and doFinish read this name and hub.
                cacheData.put("sessionName", sessionName);
                cacheData.put("hubName", hubName);
                BamMetrics.setCachedObject(servletContext, request.getSession(), ISESSION_CACHE, cacheData, Long.MAX_VALUE);  
            }
        }
        else if (value.equals("3"))
        {
            
            // Step 3 moves on to the schedule page; the Page is encoded into a URL and passed to
            // RedirectUtils, the same pattern every handler here uses to leave the current page.
            Page addPage = new Page("bam/dataOutboundSessionSchedule");
            String szUrl = context.getPageEncoder().encodePageURL(addPage);
            newPage = RedirectUtils.getRedirectPage(context, szUrl);
        }
        else
            newPage = new Page("bam/dataInboundSessionReview");

        // A noServer value of 1 overrides any step chosen above and keeps the user on the current
        // page; this class only reads the flag and never sets it.
        if (BamISessionSetupData.noServer == 1)
            newPage = page;

        // Going through doNull logs the event again at debug level and wraps the chosen page in an
        // EventResult.
        return doNull(context, newPage, event);
    }

    /**
     * Returns an EventResult for the given page as it is; event may be null, and then only the
     * result is built.
     */
    public static EventResult doNull(final BajaContext context, final Page page, final PageEvent event)
    {
        if (event != null)
        {
            if (m_log.isDebugEnabled())
                m_log.debug("Event name =" + event.getName());
            Enumeration names = event.getParameterNames();
            while (names.hasMoreElements())
            {
                String val = null;
                String parm = null;
                Object parmO = names.nextElement();
                // Each name and value is checked with instanceof, so a name that is not a String
                // is skipped and a value that is not a String is logged as an object rather than
                // cast.
                if (parmO instanceof String)
                {
                    parm = (String) parmO;
                    Object valO = event.getParameter(parm);
                    if (valO instanceof String)
                    {
                        val = (String) valO;
                    }
                    if (m_log.isDebugEnabled())
                        m_log.debug("Event parameter =" + parm + " value = " + valO);
                }
            }
        }

        return new EventResult(page);
    }

    /**
     * Saves the name and hub typed so far, then sends the user to the business event data source
     * page with its type property set to "1".
     */
    public static EventResult doAddEvent(final BajaContext context, final Page page, final PageEvent event)
            throws Throwable
    {

        Page addPage = new Page("bam/dataInboundSessionAddBusinessEvent");
        // Must run before the redirect, because the target page starts a new request and can reach
        // the current name and hub only through the cache.
        keepNameAndHub(context, event);
        addPage.setProperty("type", "1");
        String szUrl = context.getPageEncoder().encodePageURL(addPage);

        Page newPage = RedirectUtils.getRedirectPage(context, szUrl);

        return new EventResult(newPage);
    }

    /**
     * Same as doAddEvent, but opens the business indicator data source page with its type property
     * set to "0".
     */
    public static EventResult doAddIndicator(final BajaContext context, final Page page, final PageEvent event)
            throws Throwable
    {

        Page addPage = new Page("bam/dataInboundSessionAddBusinessIndicator");
        keepNameAndHub(context, event);
        addPage.setProperty("type", "0");
        String szUrl = context.getPageEncoder().encodePageURL(addPage);

        Page newPage = RedirectUtils.getRedirectPage(context, szUrl);

        return new EventResult(newPage);
    }

    // The feed's name (typed on a create) and the hub chosen, kept for the data source's page as goto and review keep them
    private static void keepNameAndHub(final BajaContext context, final PageEvent event)
    {
        // Reads the map with the same null fallback as the handlers, so a first visit still ends
        // up with a stored map.
        final ServletContext servletContext = (ServletContext) context.getService(ServletContext.class, null);
        HashMap cacheData = (HashMap) BamMetrics.getCachedObject(servletContext, context.getServletRequest().getSession(), ISESSION_CACHE);
        if (cacheData == null)
            cacheData = new HashMap();
        // On edit the cached name is kept; any other operation (null included) takes the submitted
        // sessionName. hubName is overwritten in both cases, so a missing bamServer parameter
        // stores null.
        if (!"edit".equals(cacheData.get("operation")))
            cacheData.put("sessionName", event.getParameter("sessionName"));
        cacheData.put("hubName", event.getParameter("bamServer"));
        BamMetrics.setCachedObject(servletContext, context.getServletRequest().getSession(), ISESSION_CACHE, cacheData, Long.MAX_VALUE);
    }

    /**
     * Saves the current name and hub, then redirects to the review page; when noServer is not 0,
     * it redirects back to the current page instead.
     */
    public static EventResult doReview(final BajaContext context, final Page page, final PageEvent event)
            throws Throwable
    {

        Page addPage = page;

        // addPage defaults to the current page, so only a noServer value of exactly 0 moves the
        // user on to the review page.
        if (BamISessionSetupData.noServer == 0)
            addPage = new Page("bam/dataInboundSessionReview");

        // Clears the error flag so the review page does not repeat an earlier error.
        BamISessionSetupData.error = 0;
        final ServletContext servletContext = (ServletContext) context.getService(ServletContext.class, null);
        String hubName = null, operation = null, sessionName = null, users = null;
        Integer mesgFmt = null;
        HashMap cacheData = (HashMap) BamMetrics.getCachedObject(servletContext, context.getServletRequest().getSession(), ISESSION_CACHE);
        if (cacheData == null)
            cacheData = new HashMap();

        // Of the values read here, only sessionName can survive, and only on edit; hubName is
        // always replaced by the form value below.
        if (cacheData.get("hubName") != null)
            hubName = (String) cacheData.get("hubName");
        if (cacheData.get("operation") != null)
            operation = (String) cacheData.get("operation");
        if (cacheData.get("sessionName") != null)
            sessionName = (String) cacheData.get("sessionName");

        if (operation != null && operation.equals("edit"))
        { 
            if(m_log.isDebugEnabled())
                m_log.debug("Get sessionName from cache...");
        }
        else /* operation is create */
            sessionName = event.getParameter("sessionName");

        // hubName always comes from the submitted form, so a missing bamServer parameter stores
        // null in the map.
        hubName = event.getParameter("bamServer");
        cacheData.put("sessionName", sessionName);
        cacheData.put("hubName", hubName);
        // Written back before the redirect, so getReviewData reads these values when it renders
        // the review page.
        BamMetrics.setCachedObject(servletContext,context.getServletRequest().getSession(), ISESSION_CACHE, cacheData, Long.MAX_VALUE);    
        String szUrl = context.getPageEncoder().encodePageURL(addPage);

        Page newPage = RedirectUtils.getRedirectPage(context, szUrl);

        return new EventResult(newPage);
    }

    /**
     * Commits the wizard: writes or updates the session row, adds each staged source, enables or
     * disables indicators and events on targets, replaces the receive job and records a status,
     * then redirects to the session list page. With no staged sources it sends the user back to
     * the setup page with an error instead. The outcome is left in the cache as finishStatus and
     * finalMesg, and retainData decides whether the staged state is kept or discarded.
     */
    public static EventResult doFinish(final BajaContext context, final Page page, final PageEvent event)
            throws Throwable
    {
        // eventPresent and indicatorPresent record which kinds of source were saved, so that one
        // status row is written for each kind. noTargetChange and noKPIChange are reset for every
        // source. jobFailure and serviceFailure decide whether the final message is a warning.
        boolean eventPresent = false, 
        indicatorPresent = false, 
        noTargetChange = false, 
        noKPIChange = false,
        jobFailure = false,
        serviceFailure = false;
        String serviceFailureMesg=null;

        // A null event returns the current page without touching the repository.
        if (event == null)
            return doNull(context, page, event);

        final ServletContext servletContext = (ServletContext) context.getService(ServletContext.class, null);
        final HttpServletRequest request = context.getServletRequest();
        ResourceBundle rb = NLSUtil.getBundle(BamMsg.class.getName(), request);
        final HttpSession session = request.getSession();
        boolean retainData = false;
        String hubName = null, operation = null, sessionName = null;
        Schedule schedule = null;
        String finishStatus = null;
        String finalMesg = null;
        // The cache supplies the hub, operation, name and schedule gathered by the earlier steps;
        // none of them are read from this request's parameters.
        HashMap cacheData = (HashMap) BamMetrics.getCachedObject(servletContext, context.getServletRequest().getSession(), ISESSION_CACHE);

        if (cacheData == null)
            cacheData = new HashMap();
        
        // get hubName 
        if(cacheData.get("hubName")!= null)
           hubName = (String)cacheData.get("hubName");
        // get operation 
        if(cacheData.get("operation")!= null)
           operation = (String)cacheData.get("operation");
        // get session name
        if(cacheData.get("sessionName")!= null)
           sessionName = (String)cacheData.get("sessionName");
        // get schedule 
        if(cacheData.get("schedule")!= null)
           schedule = (Schedule)cacheData.get("schedule");

        DataSource dataSource = null;
        byte[] sessionGuid = null, old_tgtGuid = null, new_tgtGuid;
        String old_targetType = null, old_targetName = null, targetType = null, targetName = null;


        // If the DataSource session attribute is null, dont go beyond here
        Integer ival = (Integer) session.getAttribute("SessionTrack1.counter");
        // The counter holds how many data sources were staged, under the keys dataSource1 up to
        // dataSourceN. When it is null, the else branch at the end redirects with the
        // NO_DATASOURCE message.
        if (ival != null)
        {
            final int cnt = ival.intValue();
            ConnectionService connSrv = null;
            OracleConnection conn = null;
            try
            {
                // Connection and service lookup failures fall through to the outer catch, which
                // records an error finish status and keeps the staged data.
                connSrv = (ConnectionService) ServiceUtil.getService(servletContext, ConnectionService.class
                        .getName());
                try
                {
                    // A failure here is logged and passed on to the outer catch, so no repository
                    // call runs without a connection.
                    conn = (OracleConnection) connSrv.getConnection(request);
                }
                catch (Exception e)
                {
                    m_log.error(e, e);
                    throw e;
                }
                DataHub.getDataHubGuid(hubName, conn);
         
                // if editing an existing session, first disable any existing data source
                if(operation != null && operation.equals("edit"))
                {
                    // On edit, the existing session is read, its sources and diagnostics are
                    // removed and its row is updated with the hub, so the loop below adds every
                    // staged source again from scratch.
                    InboundDataSession.getInboundSessionfromRepo(sessionName, conn);
                    DataSource.removeInboundSessionSources(sessionName, conn);
                    RepoUtil.removeInboundSessionDiag(sessionName, conn);
                    InboundDataSession.updateInboundDataSessions(sessionName, hubName, conn);
                }
                else
                {
                    try
                    {
                        // On create, the session row is inserted first; if that fails, no source,
                        // job or status is written.
                        InboundDataSession.addInboundDataSessions(sessionName, hubName, conn); 
                    }
                    catch(Exception e)
                    {
                        m_log.error(e, e);
                        // retainData keeps the staged sources in the HTTP session so the user can
                        // correct the input and finish again; the finally block then skips its
                        // cleanup.
                        retainData = true;
                        BamISessionSetupData.error = 1;
    
                        ConfigManager mgr = ConfigManager.getInstance(servletContext);
                        // The repository user names the schema that owns the primary key, and it
                        // is needed to build the exact constraint text matched below.
                        final String repUser = mgr    
                        .getProperty("oracle.sysman.eml.mntr.emdRepUser");
                        //This error is because, the session already exists.
                        if (e.getMessage().indexOf("unique constraint (" + repUser + ".MGMT_BAM_DATA_ISESSIONS_PK)") >= 0)
                        {
                            // A duplicate session name therefore shows the localized
                            // ISESSION_EXISTS text, while any other insert failure shows the raw
                            // exception message.
                            BamISessionSetupData.message = rb.getString("ISESSION_EXISTS");
                        }
                        else
                            BamISessionSetupData.message = e.getMessage();
                        // The setup page reads the error flag, message and errorType set here
                        // after the redirect.
                        BamISessionSetupData.errorType = "error";
        
                        // This early return still runs the finally block, but retainData is true,
                        // so the staged sources survive for the retry.
                        Page addPage = new Page("bam/dataInboundSessionSetup");
                        String szUrl = context.getPageEncoder().encodePageURL(addPage);
        
                        Page newPage = RedirectUtils.getRedirectPage(context, szUrl);
                        return new EventResult(newPage);
                    }
                }
                
                // The session GUID is taken after the insert or update and is used as the key of
                // the status rows written at the end.
                sessionGuid = InboundDataSession.getInboundSessionGuid(sessionName, conn);
                
                final int newCnt = cnt;
                
                int i = 1;
                // Holds the String form of each target GUID whose business events were already
                // enabled in this call. Byte arrays compare by identity, so Arrays.toString is
                // what lets contains match two equal GUIDs.
                ArrayList enabledTarget = new ArrayList();
                // Session keys are numbered from 1, so the loop runs from 1 to the count
                // inclusive.
                for (; i <= newCnt; i++)
                {
                    // Both flags are reset for each source, so a result for one source never
                    // carries over to the next.
                    noTargetChange = false;
                    noKPIChange = false;
                    // old_targetGuid is set only for sources that had a target before an edit;
                    // when it is null, the old name and type stay null and the target counts as
                    // changed.
                    dataSource = (DataSource) session.getAttribute("dataSource" + i);
                    old_tgtGuid = (byte[]) session.getAttribute("old_targetGuid" + i);
                    //get tgtGuid and corresponding targetName and targetType for new and old target.
                    old_targetType = null;
                    old_targetName = null;
                    if(old_tgtGuid != null)
                    {
                        old_targetType = Target.getTargetType(old_tgtGuid, conn);
                        old_targetName = Target.getTargetName(old_tgtGuid, conn);
                        if (m_log.isDebugEnabled())
                            m_log.debug("Old targetName, targetType = " + old_targetName + " , " +old_targetType);
                    }
                    // The new target's type and name are looked up from the repository for every
                    // source, including event sources.
                    new_tgtGuid = (byte[]) dataSource.getTargetGuid();
                    targetType = Target.getTargetType(new_tgtGuid,conn);
                    targetName = Target.getTargetName(new_tgtGuid,conn);
                    if (m_log.isDebugEnabled())
                            m_log.debug("New targetName, targetType = " + targetName + " , " +targetType);
                    
                    // Check if Target has changed
                    if (old_tgtGuid != null && new_tgtGuid != null && old_targetType.equals(targetType) && old_targetName.equals(targetName))
                        {
                            if (m_log.isDebugEnabled())
                                m_log.debug("No change in target");
                            // Unchanged means the same type and name, compared as strings rather
                            // than as GUID bytes.
                            noTargetChange = true;
                        }

                    
                    // Type 0 is handled as an indicator source and type 1 as an event source; a
                    // source of any other type is not written, yet it is still removed from the
                    // session afterwards.
                    int type = dataSource.getType();
                    String[] kpis = null;
                    boolean isEvent = true;

                    if (type == 0)
                    {
                        // Get all KPi names for this datasource
                        ArrayList kpiNames = (ArrayList) dataSource.getKpiNames();
                        // A source with no KPI list is treated as having none.
                        if(kpiNames == null)
                            kpiNames = new ArrayList();
                        // Each key is the source name and the KPI name joined by an underscore;
                        // for example, source Orders with KPI total gives Orders_total. The old
                        // keys must use the same form for the comparison below to match.
                        ArrayList newKpiKeys = new ArrayList(); 
                        for(int j=0;j<kpiNames.size();j++)
                        {
                            newKpiKeys.add(dataSource.getName()+"_"+kpiNames.get(j));
                        }
                 
                        // We should get the old set of kpis
                        ArrayList oldKpiKeys = new ArrayList();
                        // Old keys exist only on edit. On create the list stays empty, so every
                        // new key is enabled and nothing is disabled, whichever branch runs.
                        if(operation != null && operation.equals("edit"))
                        {
                            oldKpiKeys = (ArrayList) session.getAttribute("old_dS_kpiValues" + i);
                        } 
                        
                        String[] addArray = null;
                        String[] deleteArray = null;
                      
                        // A missing attribute is treated as an empty old list.
                        if(oldKpiKeys == null)
                            oldKpiKeys = new ArrayList();
                        
                        if(m_log.isDebugEnabled()){
                            m_log.debug("Old DataSource_Indicator list is = " + oldKpiKeys);
                            m_log.debug("New DataSource_Indicator list is = " + newKpiKeys);
                        }
                        
                        //If both lists are empty this means, there are no KPIs added to this data source.
                        if( oldKpiKeys.size() == 0 && newKpiKeys.size() == 0)
                            noKPIChange = true;

                        //If Target has not changed then only add/disable as required.
                        else if(noTargetChange)
                        {
                        // look at what is in the new set and not in the old set. If present, then get ready to enable these indicators
                        ArrayList addArrayList = new ArrayList();
                        int addSize = 0;
                        // Set difference by contains: old {A_x, A_y} and new {A_y, A_z} give
                        // addArray {A_z} and deleteArray {A_x}, and A_y is left alone. A key
                        // listed twice in the new list and absent from the old one is added twice.
                        for(int j=0; j<newKpiKeys.size(); j++)
                        {
                            String kpi = (String)newKpiKeys.get(j);
                            if(!oldKpiKeys.contains(kpi))
                            {
                                addArrayList.add(kpi);
                                addSize++;
                            }
                        }
                            //Create addArray
                            addArray = new String[addSize];
                            for(int j=0; j<addSize; j++)
                            {
                                addArray[j] = (String)addArrayList.get(j);
                            }
                        
                            // The reverse difference, old minus new, gives the keys to disable.
                            ArrayList deleteArrayList = new ArrayList();
                            int deleteSize = 0;
                            for(int j=0; j<oldKpiKeys.size(); j++)
                        {
                            String kpi = (String)oldKpiKeys.get(j);
                            if(!newKpiKeys.contains(kpi))
                            {
                                deleteArrayList.add(kpi);
                                deleteSize++;
                            }
                        }
                            //Create deleteArray
                            deleteArray = new String[deleteSize];
                            for(int j=0; j<deleteSize; j++)
                            {
                                deleteArray[j] = (String)deleteArrayList.get(j);
                            }
                        
                    
                        } //end if noTargetChange
                        else //target has changed
                        {
                            //disable all indicators in old target list
                            //add all indicators in new target list
                            addArray = new String[newKpiKeys.size()];
                            // With a changed target, a key present in both lists is still disabled
                            // on the old target and enabled on the new one.
                            for(int j=0; j<newKpiKeys.size(); j++)
                            {
                                String kpi = (String)newKpiKeys.get(j);
                                addArray[j] = kpi;
                            }  
                            
                            deleteArray = new String[oldKpiKeys.size()];
                            for(int j=0; j<oldKpiKeys.size(); j++)
                            {
                                String kpi = (String)oldKpiKeys.get(j);
                                deleteArray[j] = kpi;
                            }
                            
                        } //end else
                        
                       // Debug messages denoting addIndicators and disableIndicators
                        if(m_log.isDebugEnabled())
                        {
                          if(addArray != null && addArray.length >= 0){
                            for(int j=0; j<addArray.length; j++)
                            { 
                               m_log.debug("addArray["+j+"]="+addArray[j]);
                            }
                          }
                          if(deleteArray != null && deleteArray.length >= 0)
                          {
                            for(int j=0; j<deleteArray.length; j++)
                            {
                              m_log.debug("deleteArray["+j+"]="+deleteArray[j]);
                            }
                          }
                        }
                    
                        // Set for every indicator source, including one with no KPIs, so an
                        // indicator status row is always written at the end.
                        indicatorPresent = true;
                        // isEvent set to false is what marks this row as an indicator source when
                        // it is passed to addInboundSessionSource.
                        isEvent = false;
                        // The plain KPI names, without the source prefix, are stored with the
                        // source row; the prefixed keys are used only to enable and disable.
                        ArrayList kpiValues = kpiNames;
                        kpis = new String[kpiValues.size()];
                        for (int j = 0; j < kpiValues.size(); j++)
                        {
                            kpis[j] = (String) kpiValues.get(j);
                        }
                        // Add the indicator source
                        DataSource.addInboundSessionSource(sessionName, dataSource.getName(), dataSource.getNamespace(),
                                dataSource.getTopicConnectionFactory(), dataSource.getTopicName(),
                                dataSource.getSubscriber(), dataSource.getUserName(), dataSource.getPassword(),
                                dataSource.getTargetGuid(), isEvent, kpis,conn);
                        
                        // Enable and disable failures are logged and do not stop the loop. An
                        // enable failure also sets serviceFailure, so the final message becomes a
                        // warning, while a disable failure only reaches the log.
                        try{
                            // noKPIChange is true only when both lists are empty, and then
                            // addArray and deleteArray are still null; this guard keeps them from
                            // being read.
                            if(!noKPIChange){ 
                                //Even if enable fails disable can continue and vice versa.
                                if(deleteArray.length >0)
                                {   
                                    // Deletions go to the old target and are skipped when its name
                                    // or type is null, since there is then no target to disable
                                    // them on.
                                    if (m_log.isDebugEnabled())
                                        {   
                                            m_log.debug("old_targetType=" + old_targetType + " old_targetName=" + old_targetName);
                                            if(deleteArray != null && deleteArray.length >= 0){
                                                for(int j=0; j<deleteArray.length; j++)
                                                { 
                                                   m_log.debug("deleteArray["+j+"]="+deleteArray[j]);
                                                }
                                            }
                                        }
                                    // Disable all indicators of the old target     
                                    if( old_targetName!= null && old_targetType != null)
                                        RepoServiceUtil.disableBusinessData(old_targetName, old_targetType, sessionName, deleteArray, conn);
                                }
                                // Additions go to the new target's name and type.
                                if(addArray.length >0)
                                {   
                                    //Add all indicators
                                    try
                                    {   
                                        if (m_log.isDebugEnabled())
                                            {   
                                                m_log.debug("targetType=" + targetType + " targetName=" + targetName);
                                                if(addArray != null && addArray.length >= 0){
                                                    for(int j=0; j<addArray.length; j++)
                                                    { 
                                                       m_log.debug("addArray["+j+"]="+addArray[j]);
                                                    }
                                                }
                                            }
                                        //Enable all indicators of the new target
                                        RepoServiceUtil.enableBusinessData(targetName, targetType, addArray, conn); 
                                    }
                                    catch(Exception e)
                                    {
                                        // serviceFailureMesg is overwritten each time, so it holds
                                        // only the message from the last source whose enable
                                        // failed.
                                        serviceFailure = true;
                                        serviceFailureMesg = e.getMessage();
                                        m_log.error(e,e);
                                    }
                                }
                            }
                        }
                        catch(Exception e)
                        {
                            m_log.error(e, e);
                    }
                    
                    }
                    else if (type == 1)
                    {
                        // Add the event source
                        DataSource.addInboundSessionSource(sessionName, dataSource.getName(), dataSource.getNamespace(),
                                dataSource.getTopicConnectionFactory(), dataSource.getTopicName(),
                                dataSource.getSubscriber(), dataSource.getUserName(), dataSource.getPassword(),
                                dataSource.getTargetGuid(), isEvent, kpis, conn );
                        // Set even when the enable below fails, so an event status row is still
                        // written.
                        eventPresent = true;
                        // In the case of eventData the target merely needs to be enabled only once
                        try
                        {
                            // If there is no change in target for this dS then reenabling the target again is bad, but
                            // for a new
                            // datasource we have to enable the events once, for each unique target
                            if( !noTargetChange && !enabledTarget.contains(Arrays.toString(new_tgtGuid)) )
                            {
                                // Events are enabled per target type using the target's type meta
                                // version. The GUID is recorded only after a successful call, so a
                                // failed enable is tried again for the next source on the same
                                // target.
                                RepoServiceUtil.enableBusinessEvents(targetType, Target.getTypeMetaVersion(
                                        targetName, targetType, conn), conn);
                                enabledTarget.add(Arrays.toString(new_tgtGuid));
                            }
                        }
                        catch (Exception e)
                        {
                            // Event enable failures are logged only and do not count toward
                            // serviceFailure.
                            m_log.error(e, e);
                        }
                    }
                }
                cacheData.put("reScheduleLater",new Boolean(true));
                // The staged counter and the numbered attributes are removed once the repository
                // writes are done, before the job step; on success the finally block removes them
                // again, and removing an attribute that is already gone has no effect on the
                // session.
                session.removeAttribute("SessionTrack1.counter");
                final int rCnt = cnt;
                
                for (i = 1; i <= rCnt; i++)
                {
                    session.removeAttribute("dataSource" + i);
                    session.removeAttribute("old_dS_kpiValues" + i);
                    session.removeAttribute("old_targetGuid" + i);
                    if (m_log.isDebugEnabled())
                    	m_log.debug("Old Session values removed: " + i);
                }
               
                String jobName = null;
                
                {
                    // Create and edit derive the same job name from the session name, for example
                    // _OrdersISJob for session Orders, which is how an edit finds and deletes the
                    // previous job.
                    jobName = "_" + sessionName + "ISJob";
                    if (m_log.isDebugEnabled())
                        m_log.debug("Job name is " + jobName);
                } 
                
                // do create or edit job
                try
                {
                   Connection conn1 = null;                
                   boolean error = false;
                   try
                   {
                      // The job owner is the repository user of the main connection, which the
                      // stop call on edit needs.
                      String jobOwner = RepoUtil.getUserName(conn);  

                      if (!error)
                      {

                        // A second connection with auto-commit off is used for the job calls. The
                        // stop is committed on its own, the delete and schedule commit together
                        // further down, and the finally block rolls back whatever is uncommitted
                        // and closes the connection.
                        conn1 = connSrv.getConnection(request);
                        conn1.setAutoCommit(false);
                        String[] ids = null;
                        oracle.sysman.emSDK.job.dtd.Target[] all_targets = new oracle.sysman.emSDK.job.dtd.Target[0]; 
                        // The job receives the hub and session names as its only two parameters
                        // and no targets.
                        Parameter[] params = new Parameter[2];
                        params[0] = new Parameter("hubName", hubName); 
                        params[1] = new Parameter("sessionName", sessionName); 

                        // if operation is edit, need to delete the old job first.
                        try
                        {
                            if(operation != null && operation.equals("edit"))
                            {
                                // The stop is committed at once; if it fails, that work is rolled
                                // back and the delete is still attempted.
                                boolean isCommitted = false;
                                try{
                                    JobManager.instance().stopJob(conn1, jobName, jobOwner);
                                    conn1.commit();
                                    isCommitted = true;
                                }catch(Exception e){
                                    m_log.error(e,e);
                                } finally{
                                    if(!isCommitted){
                                        JDBCUtil.forceTransactionRollback(conn1);
                                    }
                                }
                                JobManager.instance().deleteJob(conn1, jobName, false, false);
                            }
                        }
                        catch(Exception e)
                        {
                            // A failed delete, for example when no job exists yet, is logged and
                            // creation goes on.
                            m_log.error(e,e);
                            if(m_log.isDebugEnabled())
                            {
                                m_log.debug("Job doesn't exist - continue to create one!");
                            }
                        }
                           
                        // With Schedule Later chosen no job is created, and on edit the old job
                        // has already been deleted at this point.
                        if(schedule == null)
                        {
                            if(m_log.isDebugEnabled())
                               m_log.debug("Schedule Later is chosen...");

                            jobFailure = false;
                        }
                        else
                        {   
                            if(m_log.isDebugEnabled())
                               m_log.debug("Schedule the job...");

                            try{
                                // The job runs under the ReceiveMetricDataViaJms type with a
                                // localized description; a scheduling failure sets jobFailure
                                // rather than aborting the finish.
                                ids = JobManager.instance().scheduleJob(conn1, jobName, "ReceiveMetricDataViaJms", rb.getString("JOB_ISESSION")+ ": "+ sessionName, 
                                                                        all_targets, params, schedule);
                            }catch(Exception e){
                                m_log.error(e,e);
                                jobFailure = true;
                            }
                            
                        }

                        // scheduleJob returns the job id first and the execution id second.
                        if (!jobFailure && schedule != null) {
                            String jobId = ids[0];
                            String executionId = ids[1];
                            if (m_log.isDebugEnabled())
                                m_log.debug("Job " + jobName + " successfully submitted, id is " + jobId + " execution id: " + executionId);
                        }
                      
                       
                        // Commits the delete together with the new job, so on edit the old job is
                        // not removed unless this commit succeeds.
                        conn1.commit();
                    }
                   }
                   catch (SQLException e) {
                        // Only a SQLException here marks the job as failed; other exceptions reach
                        // the outer catch and are logged only.
                        m_log.error(e,e);
                        jobFailure = true;
                        
                    } finally {
                        try {
                            // The rollback undoes only uncommitted work, so it leaves the commit
                            // above intact, and the close releases the second connection.
                            conn1.rollback();
                            conn1.close();
                        } catch (SQLException e) {
                        }
                    }
                }
                catch (Exception e)
                {
                   m_log.error(e,e);
                }

                // status is 4 for either failure, 22 for success with no schedule and 1 for
                // success with a scheduled job. The job failure is checked first, so its message
                // wins when both kinds of failure happened.
                int status = 0;
                if(jobFailure)
                { 
                    status = 4;
                    finishStatus = "warning";
                    finalMesg = rb.getString("JOB_FAILED")+ " "+ sessionName+ ". "+ rb.getString("THE")+ " "+rb.getString("SESSION_NOT_CREATED");
                }
                else if(serviceFailure)
                {   
                    status = 4;
                    finishStatus = "warning";
                    finalMesg = rb.getString("THE") + " "+ sessionName + " "+ rb.getString("CREATED")+" The charts wont be created properly. "+serviceFailureMesg + ". ";
                }
                else
                {
                    finishStatus = "confirmation";
                    // A null operation gets the CREATED wording, like any other create.
                    if(operation != null && operation.equals("edit"))
                        finalMesg = rb.getString("THE") + " "+ sessionName + " "+ rb.getString("EDITED");
                    else
                        finalMesg = rb.getString("THE") + " "+ sessionName + " "+ rb.getString("CREATED");
                    if(schedule == null)
                        status = 22;
                    else
                        status = 1;
                }
                
                // One status row is written per kind of source saved, keyed by the session GUID,
                // with 1 for events and 0 for indicators, the same codes as the source types.
                if(eventPresent)
                {
                   RepoUtil.addInboundStatus(sessionGuid, 1, status, conn);
                }
                if(indicatorPresent)
                {
                   RepoUtil.addInboundStatus(sessionGuid, 0, status, conn); 
                }
                // The finish status and message stay in the cache for the page that follows the
                // redirect.
                cacheData.put("finishStatus", finishStatus);
                cacheData.put("finalMesg", finalMesg);
                BamMetrics.setCachedObject(servletContext,request.getSession(), ISESSION_CACHE, cacheData, Long.MAX_VALUE);
            }
            catch (Exception e)
            {
                // Any exception in the repository steps, including a failed connection, keeps the
                // staged data and stores an error status with the exception message.
                m_log.error(e, e);
                retainData = true;
                cacheData.put("finishStatus", "error");
                cacheData.put("finalMesg", e.getMessage());
            }
            finally
            {
                // Cleanup is skipped when creating the session row or a later step failed.
                // Otherwise the wizard state is reset to "create" and the
                // staged sources are discarded.
                if( !retainData){
                    // Uses the count read before the try block, so the same numbered attributes
                    // are removed as in the loop above.
                    final int rCnt = cnt;
                    int i = 1;
                    //reset cache also
                    cacheData.put("operation","create");
                    cacheData.put("reScheduleLater",new Boolean(true));
                    session.removeAttribute("SessionTrack1.counter");
                    for (; i <= rCnt; i++)
                    {
                        session.removeAttribute("dataSource" + i);
                        session.removeAttribute("old_targetGuid" + i);
                        session.removeAttribute("old_dS_kpiValues" + i);
                    }
                }
            }
            // The map is stored again after the finally block, so the error status set in the
            // catch is saved as well.
            BamMetrics.setCachedObject(servletContext,request.getSession(), ISESSION_CACHE, cacheData, Long.MAX_VALUE);
            // Success, warning and error all end on the session list page; only the missing-source
            // case goes back to setup.
            Page addPage = new Page("bam/dataInboundSession");
            String szUrl = context.getPageEncoder().encodePageURL(addPage);

            Page newPage = RedirectUtils.getRedirectPage(context, szUrl);
            return new EventResult(newPage);
        }
        else
        {
            // No sources were staged, so nothing is written and the setup page shows the
            // NO_DATASOURCE message.
            BamISessionSetupData.error = 1;
            BamISessionSetupData.message = rb.getString("NO_DATASOURCE");
            BamISessionSetupData.errorType = "error";

            Page addPage = new Page("bam/dataInboundSessionSetup");
            String szUrl = context.getPageEncoder().encodePageURL(addPage);

            Page newPage = RedirectUtils.getRedirectPage(context, szUrl);
            return new EventResult(newPage);
        }
    }

    /**
     * Builds the review page dictionary: title, session and hub names, and the schedule's start,
     * end and frequency text, all read from the cache map, which the reSchedule property can first
     * fill from an existing session.
     */
    public static DataObject getReviewData(RenderingContext context, String namespaceURI, String name)
            throws Exception
    {
        final Page page = BajaRenderingContext.getPage(context);
        final BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        // Sets the help topic for the review page before anything else can fail.
        Help.setHelpTopic(bajaContext, "exchange_gc_cs_inbound_create_review");
        final ServletContext servletContext = (ServletContext) bajaContext.getService(ServletContext.class, null);
	    final HttpServletRequest request = bajaContext.getServletRequest();
        String hubName = null, operation = null, sessionName = null;
        Schedule schedule = null;
        try
        {
          // A "reSchedule" page property with no session in the cache loads that existing session
          // for editing before the values below are read.
          String reScheduleSession = page.getProperty("reSchedule");
          HashMap cached = (HashMap)BamMetrics.getCachedObject(servletContext, request.getSession(), ISESSION_CACHE);
          // A non-blank name is required, and so is a cache with no session name, so a wizard
          // already in progress is not overwritten when the page renders again.
          if(reScheduleSession != null && reScheduleSession.trim().length()>0 && (cached == null || cached.get("sessionName") == null))
              BamISessionEvents.setupSession(servletContext, request, "edit", reScheduleSession);
                 
        }catch(Exception e){
            // A setup failure is only logged, and the page renders with whatever the cache holds.
            m_log.error(e, e);
        }
        // Read again here, so any values loaded by setupSession above are picked up.
        HashMap cacheData = (HashMap)BamMetrics.getCachedObject(servletContext, bajaContext.getServletRequest().getSession(), ISESSION_CACHE);
        if (cacheData == null)
        {
            cacheData = new HashMap();
       
        }
        // get hubName 
        if(cacheData.get("hubName")!= null)
           hubName = (String)cacheData.get("hubName");
        // get operation 
        if(cacheData.get("operation")!= null)
           operation = (String)cacheData.get("operation");
        // get session name
        if(cacheData.get("sessionName")!= null)
           sessionName = (String)cacheData.get("sessionName");
        // get schedule 
        if(cacheData.get("schedule")!= null)
          schedule = (Schedule)cacheData.get("schedule");

        DictionaryData data = new DictionaryData();
        ResourceBundle rb = NLSUtil.getBundle(BamMsg.class.getName(), bajaContext.getServletRequest());
        // A second bundle supplies the REVIEW word that ends both titles.
        ResourceBundle rb1 = NLSUtil.getBundle(NotifMsg.class.getName(), bajaContext.getServletRequest());
        
        // The title is the edit or create text, the session name, a colon and the REVIEW text; a
        // null operation gets the create wording.
        if(operation != null && operation.equals("edit"))
        {
            String title = rb.getString("EDIT_ISESSION") + sessionName+": " + rb1.getString("REVIEW" );
            data.put("title",title);
            // reviewTitle holds the same text run through MntrUtil's page title formatting.
            data.put("reviewTitle", MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(), title));
        }
        else{
            String title = rb.getString("CREATE_ISESSION") + sessionName+ ": " + rb1.getString("REVIEW" );
            data.put("title",title);
            data.put("reviewTitle", MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(), title));
        }
        
        data.put("sessionName",sessionName);
        data.put("serverName", hubName);
      
        if(schedule!= null) {   
          Timestamp sT = schedule.getStartTime();
          String startTime = null, endTime = null;
          if(sT != null)
                startTime = JobUtil.getFormattedReposDate(sT, schedule.getTimeZoneInfo().getTimezoneRegion(), request);
         
          Timestamp eT = schedule.getEndTime();
            if(eT != null)
                endTime = JobUtil.getFormattedReposDate(eT, schedule.getTimeZoneInfo().getTimezoneRegion(), request);
          
            // The frequency text is built by the schedule from the request.
            String freq = schedule.getFrequencyMessage(request);

          if (startTime != null){
              data.put("start", Boolean.TRUE);
              data.put("startTime", startTime);
          }
        
          // An end time is shown when set. Without one, a frequency message containing Every shows
          // the end as Indefinite, and any other frequency shows no end row.
          if (endTime != null)
          {
             data.put("end", Boolean.TRUE);
             data.put("endTime", endTime);
          }
          else if(freq != null && freq.indexOf("Every") >= 0)
          {
              data.put("end", Boolean.TRUE);
              data.put("endTime", "Indefinite");
          }
              
          // A schedule with no frequency message falls back to the SCHEDULE_LATER text.
          if (freq != null)
             data.put("freq", freq);
          else
             data.put("freq", rb.getString("SCHEDULE_LATER"));
       }
       else{
             // With no schedule cached, only the SCHEDULE_LATER frequency is shown, with no start
             // or end rows.
             data.put("freq", rb.getString("SCHEDULE_LATER"));
    }

    // The dictionary is rebuilt on each call and nothing is stored back into the cache.
    return data;
}

}
