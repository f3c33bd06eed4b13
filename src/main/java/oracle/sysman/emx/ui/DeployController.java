/*
 * Runs a multi-step wizard that deploys an MP to a chosen set of agents, either for one type and
 * version or for a whole group. Request events move the user between the deploy, deployVerify,
 * deployReview, deploymentPlan and deployProcessing pages. Two beans hold the wizard state across
 * requests, cached through MPUtil: a DeployBean with the chosen agents, and a
 * DeployVerificationBean with verification results, the source page and the running work.
 * prepareData decides whether to reuse those cached beans or start fresh, and handleEvent
 * dispatches on the "event" parameter. Deploying starts a work processing bean and redirects to
 * the processing page, which refresh events poll until the work is done, then return to the source
 * page.
 */
package oracle.sysman.emx.ui;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.sel.SelectedTarget;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUIBean;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.admin.rep.AdminData;
import oracle.sysman.emx.DeployMPOperation;
import oracle.sysman.emx.EmxMsg;
import oracle.sysman.emx.GroupDeployOperation;
import oracle.sysman.emx.GroupOperation;
import oracle.sysman.emx.InvalidAgentException;
import oracle.sysman.emx.InvalidCredentialException;
import oracle.sysman.emx.MPOperation;
import oracle.sysman.emx.NoSuchGroupException;
import oracle.sysman.emx.NoSuchMPException;
import oracle.sysman.emx.Util;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Page handler for the deploy wizard pages, overriding the header, event dispatch, data
 * preparation and breadcrumb hooks of PageHandler.
 */
public class DeployController extends PageHandler
{
    /**
     * Every caught exception in this handler is logged here at error level before the user is sent
     * back to a page with a localized message.
     */
    private static final Category m_log = Category.getInstance( DeployController.class );

    /**
     * The deploy and verification keys serve both as MPUtil cache keys and as request attribute
     * names for the JSPs; the review and plan keys are only used as request attributes.
     */
    private static String DEP_TABLE_BEAN           = "deployBean";
    private static String DEP_VERIFY_TABLE_BEAN    = "deployVerifyBean";
    private static String DEP_REVIEW_BEAN          = "deployReviewBean";
    private static String DEP_PLAN_TABLE_BEAN      = "deployPlanBean";

    public DeployController()
    {
        super();
    }

    @Override
    protected String getPageHeader( PageInfo pageInfo )
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        // Titles are localized per request, so the bundle is resolved from the request rather than
        // cached in a field.
        ResourceBundle bundle = NLSUtil.getBundle( MPMsg.class.getName(), request );
        String name = pageInfo.getFileName();

        // The first three steps share DEPLOY_TITLE_BASE, with the localized step label passed as
        // its format argument.
        if( name.equals( "emx/deploy" ) ) {
            return MessageFormat.format( bundle.getString( "DEPLOY_TITLE_BASE" ),
                bundle.getString( "DEPLOY_STEP_1" ) );
        }

        if( name.equals( "emx/deployVerify" ) ) {
            return MessageFormat.format( bundle.getString( "DEPLOY_TITLE_BASE" ),
                                         bundle.getString( "DEPLOY_STEP_2" ) );
        }

        if( name.equals( "emx/deployReview" ) ) {
            return MessageFormat.format( bundle.getString( "DEPLOY_TITLE_BASE" ),
                                         bundle.getString( "DEPLOY_STEP_3" ) );
        }
        
        // The plan page does not use the base title; it joins the step 2 label and the plan title
        // with ": ".
        if( name.equals( "emx/deploymentPlan" ) ) {
            return (bundle.getString( "DEPLOY_STEP_2" ) + ": " + bundle.getString( "DEPLOY_PLAN_TITLE" ) );
        }

        if( name.equals( "emx/deployProcessing" ) ) {
            return (bundle.getString( "DEPLOY_PROCESSING_TITLE" ));
        }

        // Any page name not matched above, including unknown ones, falls back to the generic
        // deploy title.
        return bundle.getString( "DEPLOY_TITLE" );
    }

    @Override
    protected PageForward handleEvent( PageInfo pageInfo ) throws ServletException, IOException
    {
        // Dispatches on the "event" request parameter; a missing or unrecognized event is passed
        // to the superclass. The sort, table goto and processSelectedTargets paths can return null
        // instead of a forward.
        HttpServletRequest request = pageInfo.getServletRequest();
        String event = request.getParameter( "event" );

        if( event != null ) {

            if( event.equals( "initializeTargetSelection" ) ) {
	
                return handleInitializeTargetSelection( pageInfo );
            }
            else if( event.equals( "processSelectedTargets" ) ) {
                return handleProcessSelectedTargets( pageInfo );
            }
            else if (event.equals( "sort" )) {

                return handleSortEvent( pageInfo );
            }
            else if (event.equals( "cancel" )) {

                // Cancel returns to the page recorded as the wizard's source; identifying
                // parameters are added only for the details page, so it can reopen the same group
                // or type and version.
                DeployVerificationBean bean = getDeployVerifyBean( pageInfo );
                Map<String, String> m = new HashMap<String, String>();

                if( bean.getSourcePage().equals( "details" ) ) {

                    if( bean.isGroup() ) {
                        m.put( "group", bean.getGroupName());
                    }
                    else {
                        m.put( "type", bean.getType() );
                        m.put( "version", bean.getVersion() );
                    }
                }

                // reset cached data
                MPUtil.setCachedObject( pageInfo, DEP_TABLE_BEAN, null );
                // With both keys cleared, the next getDeployBean or getDeployVerifyBean call
                // builds new, empty beans, so a cancelled wizard leaves no state behind.
                MPUtil.setCachedObject( pageInfo, DEP_VERIFY_TABLE_BEAN, null );

                return MPUtil.returnToPage( pageInfo.getServletContext(), request.getSession(), 
                                            bean.getSourcePage(), m );
            }
            else if( event.equals( "goto" ) ) {
                // A "goto" event is used both for table paging and for wizard step navigation; the
                // "source" parameter tells the two apart.
                String source = request.getParameter( "source" );

                // Handle the case where the event was thrown by a table
                if( source != null &&
                    ((source.equals( DeployBean.DEP_TABLE_NAME )) ||
                     (source.equals( DeployVerificationBean.TABLE_NAME )) ) ) {
                    // Table paging only updates the paged bean and returns null, so the current
                    // page is redisplayed.
                    return handleGotoEvent( pageInfo );
                }
                else if ( source == null ||
                          !((source.equals( DeployBean.DEP_TABLE_NAME )) || 
                            (source.equals( DeployVerificationBean.TABLE_NAME ))) ) {

                    // the event was not generated by one of the tables

                    ResourceBundle bundle = NLSUtil.getBundle( MPMsg.class.getName(), request );
                    // Step navigation: "value" holds the requested step index (1 deploy, 2 verify,
                    // 3 review).
                    DeployBean bean = getDeployBean( pageInfo );
                    DeployVerificationBean dvb = getDeployVerifyBean( pageInfo );
                    // These parameters let the target page reload the same item; "event"="next" is
                    // in prepareData's reuse list, so the cached beans survive the return.
                    Map<String, String> mpMap = new HashMap<String,String>();

                    if( bean.isGroupDeploy() ) {
                        mpMap.put( "group", bean.getGroupName() );
                    }
                    else {
                        mpMap.put( "type", bean.getType() );
                        mpMap.put( "version", bean.getVersion() );
                    }

                    mpMap.put( "event", "next" );

                    String nIdx = request.getParameter( "value" );
                    // A missing or non-numeric "value" makes parseInt throw NumberFormatException,
                    // which is swallowed, so the step stays 1. For example, value=null goes to the
                    // deploy page.
                    int nextIdx = 1;

                    // Stays "deploy" until populateTargets succeeds, so every error return below
                    // goes back to the deploy page.
                    String nextPage = "deploy";

                    try {
                        nextIdx = Integer.parseInt( nIdx );
                    }
                    catch( NumberFormatException nfe ) {

                        // not a number: keep the first step as the default
                    }

                    try {
                        // Verification data is rebuilt from the current agent list on every step
                        // move, before the step index is examined. Each failure returns to the
                        // deploy page with a localized message; agent and credential problems are
                        // reported as INTERNAL_ERROR.
                        dvb.populateTargets( bean.getTargets(), pageInfo );
                        nextPage = "deployVerify";
                    }
                    catch( SQLException e ) {
                        m_log.error( e.toString(), e );
                        String txt = MPUtil.getNLSErrorMessage( request, e, EmxMsg.class.getName(), "INTERNAL_ERROR" );
                        return MPUtil.returnToPage( pageInfo.getServletContext(), request.getSession(),
                                                    nextPage, mpMap, "error", txt );
                    }
                    catch( IOException e ) {
                        m_log.error( e.toString(), e );
                        String txt = MPUtil.getNLSErrorMessage( request, e, EmxMsg.class.getName(), "IO_ERROR" );
                        return MPUtil.returnToPage( pageInfo.getServletContext(), request.getSession(),
                                                    nextPage, mpMap, "error", txt );
                    }
                    catch( NoSuchMPException e ) {
                        m_log.error( e.toString(), e );
                        String txt = MPUtil.getNLSErrorMessage( request, e, EmxMsg.class.getName(), "NO_SUCH_MP_ERROR" );
                        return MPUtil.returnToPage( pageInfo.getServletContext(), request.getSession(),
                                                    nextPage, mpMap, "error", txt );
                    }
                    catch( NoSuchGroupException e ) {
                        m_log.error( e.toString(), e );
                        String txt = MPUtil.getNLSErrorMessage( request, e, EmxMsg.class.getName(), "NO_SUCH_GROUP_ERROR" );
                        return MPUtil.returnToPage( pageInfo.getServletContext(), request.getSession(),
                                                    nextPage, mpMap, "error", txt );
                    }
                    catch( InvalidAgentException e ) {
                        m_log.error( e.toString(), e );
                        String txt = MPUtil.getNLSErrorMessage( request, e, EmxMsg.class.getName(), "INTERNAL_ERROR" );
                        return MPUtil.returnToPage( pageInfo.getServletContext(), request.getSession(),
                            nextPage, mpMap, "error", txt );
                    }
                    catch( InvalidCredentialException e ) {
                        m_log.error( e.toString(), e );
                        String txt = MPUtil.getNLSErrorMessage( request, e, EmxMsg.class.getName(), "INTERNAL_ERROR" );
                        return MPUtil.returnToPage( pageInfo.getServletContext(), request.getSession(),
                                                    nextPage, mpMap, "error", txt );
                    }

                    // Only step 1 is allowed with no agents chosen. For example, value=2 with an
                    // empty or null target list returns to the deploy page with
                    // DEPLOY_NO_TARGETS_ERROR.
                    if( (nextIdx != 1) && ((bean.getTargets() == null) || (bean.getTargets().size() <= 0)) ) {
                        nextPage = "deploy";
                        String msgBox = bundle.getString( "DEPLOY_NO_TARGETS_ERROR" );
                        return MPUtil.returnToPage( pageInfo.getServletContext(), request.getSession(),
                                                    nextPage, mpMap, "error", msgBox );
                    }
    
                    if( nextIdx == 1 ) { 
                        nextPage = "deploy";
                    }
                    else if( nextIdx == 2 ) {
                        // need to verify the targets no matter which page the user is at

                        if( dvb.needVerify() ) {
                            dvb.redoTable();
                        }
                        else {
                            String name = pageInfo.getFileName();
                            
                            if( name.equals( "emx/deploy" ) ) { 
                                nextPage = "deployReview";
                            }
                            else {
                                nextPage = "deploy";
                            }
                        }
                    }
                    else if( nextIdx == 3 ) {
                        // Need to parse the selected targets
                        dvb.handleSelection( request );
                        // Checkbox choices from this request must be recorded before parsing, or
                        // the deploy target list would miss them. An empty result keeps the user
                        // on the verify page with an error.
                        dvb.parseSelectedTargets();
                        if( (dvb.getDeployTargets() == null) || (dvb.getDeployTargets().size() <= 0) ) {
                            nextPage = "deployVerify";
                            String msgBox = bundle.getString( "DEPLOY_VER_NO_TARGETS_ERROR" );
                            return MPUtil.returnToPage( pageInfo.getServletContext(), request.getSession(),
                                                        nextPage, mpMap, "error", msgBox );
                        }
                        nextPage = "deployReview";
                    }
                
                    // A step index other than 1 to 3, such as value=4, reaches here with nextPage
                    // still deployVerify from the successful populateTargets.
                    return MPUtil.returnToPage( pageInfo.getServletContext(), request.getSession(), 
                                                nextPage, mpMap, null );
                }
            }
            else if ( event.equals( "refresh" ) ) {
                return onRefresh( pageInfo );
            }
            else if ( event.equals( "delete" ) ) {

                // Removes the agent named by the "agent" parameter and stores the bean back. The
                // return uses event=next so prepareData keeps the edited bean instead of starting
                // fresh.
                DeployBean bean = getDeployBean( pageInfo );
                bean.deleteTarget( request.getParameter( "agent" ) );
                MPUtil.setCachedObject( pageInfo, DEP_TABLE_BEAN, bean );

                Map<String, String> m = new HashMap<String, String>();

                if( bean.isGroupDeploy() ) {
                    m.put( "group", bean.getGroupName() );
                }
                else {
                    m.put( "type", bean.getType() );
                    m.put( "version", bean.getVersion() );
                }

                m.put( "event", "next" );

                return MPUtil.returnToPage( pageInfo.getServletContext(), request.getSession(), 
                                            "deploy", m, null );
                                                         
            }
            else if( event.equals( "doDeploy" ) ) {
                return handleDeploy( pageInfo );
            }
        } 
        return super.handleEvent( pageInfo );
    }

    private PageForward handleDeploy( PageInfo pageInfo )
    {
        // Resolves destinations for the chosen agents, builds a group or single-MP operation, and
        // starts it. Any failure before the start returns to the review page with INTERNAL_ERROR.
        HttpServletRequest request = pageInfo.getServletRequest();

        DeployBean dbean = getDeployBean( pageInfo );
        DeployVerificationBean bean = getDeployVerifyBean( pageInfo );

        Map<String, String> m = new HashMap<String, String>();

        // The group name comes from the deploy bean, while type and version come from the
        // verification bean.
        if( dbean.isGroupDeploy() ) {
            m.put( "group", dbean.getGroupName() );
        }
        else {
            m.put( "type", bean.getType() );
            m.put( "version", bean.getVersion() );
        }

        m.put( "event", "next" );

        try {
            // The deploy targets are copied into a HashSet, so a duplicated agent name is looked
            // up only once; the resolved destinations are stored on the verification bean.
            bean.setAgents( MPUtil.getAgentDestinations( pageInfo, 
                                                         new HashSet<String>( bean.getDeployTargets() ) ) );
        }
        catch( InvalidAgentException iae ) {
            m_log.error( iae.toString(), iae );
            String txt = MPUtil.getNLSErrorMessage( request, iae, EmxMsg.class.getName(), "INTERNAL_ERROR" );
            return MPUtil.returnToPage( pageInfo.getServletContext(), request.getSession(), 
                                        "deployReview", m, "error", txt );
        }
        catch( InvalidCredentialException ice ) {
            m_log.error( ice.toString(), ice );
            String txt = MPUtil.getNLSErrorMessage( request, ice, EmxMsg.class.getName(), "INTERNAL_ERROR" );
            return MPUtil.returnToPage( pageInfo.getServletContext(), request.getSession(), 
                                        "deployReview", m, "error", txt );
        }
        catch( SQLException e ) {
            m_log.error( e.toString(), e );
            String txt = MPUtil.getNLSErrorMessage( request, e, EmxMsg.class.getName(), "INTERNAL_ERROR" );
            return MPUtil.returnToPage( pageInfo.getServletContext(), request.getSession(), 
                                        "deployReview", m, "error", txt );
        }

        String serviceName = ConnectionService.class.getName();
        // The connection service is looked up from the servlet context by its class name, as in
        // handleProcessSelectedTargets.
        ConnectionService connSrv = 
                          (ConnectionService) ServiceUtil.getService( pageInfo.getServletContext(), 
                                                                      serviceName );
        
        GroupOperation gMPOp = null;
        MPOperation mpOp = null;

        try {
            // Only one of the two operations is created. The same isGroupDeploy test below picks
            // the matching startProcessingPage overload, so the other, null variable is never
            // passed.
            if( dbean.isGroupDeploy() ) {
                gMPOp = new GroupDeployOperation( connSrv, pageInfo.getServletRequest() );
            }
            else {
                mpOp = new DeployMPOperation( connSrv, pageInfo.getServletRequest() );
            }
        }
        catch( SQLException e ) {
            m_log.error( e.toString(), e );
            String txt = MPUtil.getNLSErrorMessage( request, e, EmxMsg.class.getName(), "INTERNAL_ERROR" );
            return MPUtil.returnToPage( pageInfo.getServletContext(), request.getSession(), 
                                        "deployReview", m, "error", txt );
        }
    
        PageForward pf = null;

        if( dbean.isGroupDeploy() ) {
            pf = startProcessingPage( pageInfo, gMPOp, bean );
        }
        else {
            pf = startProcessingPage( pageInfo, mpOp, bean );
        }

        // Stored back so that onRefresh finds the work processing bean attached by
        // startProcessingPage; it is also exposed to the page for this request.
        MPUtil.setCachedObject( pageInfo, DEP_VERIFY_TABLE_BEAN, bean );
        request.setAttribute( DEP_VERIFY_TABLE_BEAN, bean );

        return pf;
    }

    private PageForward startProcessingPage (PageInfo pageInfo, MPOperation mpOp, OPBean bean )
    {
        // Wraps the single-MP operation and the bean in an MPWorkProcessingBean and starts it. It
        // then forwards to the processing page with no parameters. The work bean is attached
        // before start() so that later refreshes can find it through the verification bean.
        HttpServletRequest request = pageInfo.getServletRequest();

        String pageFwd = null;
        WorkProcessingBean wpbean = new MPWorkProcessingBean( mpOp, bean );

        bean.setWorkProcessingBean( wpbean );

        wpbean.start();

        pageFwd = URLUtil.getURL( ServletUtil.getServletContextPath( request, 
                                                                     "emx/deployProcessing" ), 
                                                                     new HashMap<String, String>() );
        return new PageForward( pageFwd, true );
    }

    private PageForward startProcessingPage (PageInfo pageInfo, GroupOperation mpOp, OPBean bean)
    {
        // Same sequence as the single-MP overload, but the operation is wrapped in a
        // GroupWorkProcessingBean; the two overloads differ only in that class.
        HttpServletRequest request = pageInfo.getServletRequest();

        String pageFwd = null;
        WorkProcessingBean wpbean = new GroupWorkProcessingBean( mpOp, bean );

        bean.setWorkProcessingBean( wpbean );

        wpbean.start();

        pageFwd = URLUtil.getURL( ServletUtil.getServletContextPath( request, 
                                                                     "emx/deployProcessing" ), 
                                                                     new HashMap<String, String>() );
        return new PageForward( pageFwd, true );
    }

    private PageForward onRefresh( PageInfo pageInfo ) throws ServletException, IOException
    {
        // Polls the deployment started by handleDeploy. While a work bean exists and is not done,
        // it forwards back to the processing page; once finished, or if no work was started, it
        // returns to the source page.
        HttpServletRequest request = pageInfo.getServletRequest();
        String pageFwd = URLUtil.getURL( ServletUtil.getServletContextPath( request, 
                                                                            "emx/deployProcessing" ), 
                                         new HashMap<String, String>() );

        // The deploy bean is used only to tell a group deploy from a single one and to get the
        // group name.
        DeployBean dbean = getDeployBean( pageInfo );
        DeployVerificationBean bean = getDeployVerifyBean( pageInfo );
        WorkProcessingBean wpbean = bean.getWorkProcessingBean();

        if( (wpbean != null) && !wpbean.isProcessingDone()) {
            return new PageForward( pageFwd, true );
        }

        Map<String, String> m = new HashMap<String, String>();

        // The details page needs the item's identifiers to redisplay it; any other source page
        // gets event=refreshTable instead.
        if( bean.getSourcePage().equals( "details" ) ) {

            if( dbean.isGroupDeploy() ) {
                m.put( "group", dbean.getGroupName() );
            }
            else {
                m.put( "type", bean.getType() );
                m.put( "version", bean.getVersion() );
            }
        }
        else {
            m.put( "event", "refreshTable" );
        }

        // Exceptions are checked only after the work is done. A failed run shows an error message
        // in place of the DEPLOY_MESSAGE_BOX info message.
        if( ( wpbean != null ) && wpbean.hasExceptionOccurred() ) {

            String txt = MPUtil.getNLSErrorMessage( request, wpbean.getException(), EmxMsg.class.getName(), "INTERNAL_ERROR" );

            return MPUtil.returnToPage( pageInfo.getServletContext(), request.getSession(),
                                        bean.getSourcePage(), m, "error", txt );
        }
        
        ResourceBundle bundle = NLSUtil.getBundle( MPMsg.class.getName(), request );

        return MPUtil.returnToPage( pageInfo.getServletContext(), request.getSession(), 
                                    bean.getSourcePage(), m, "info", 
                                    bundle.getString( "DEPLOY_MESSAGE_BOX" ) );
    }
    
    private PageForward handleSortEvent( PageInfo pageInfo )
    {
        // Re-sorts whichever table raised the event. Selections are recorded before sorting, so
        // checkbox state from this request is not lost. A null or unknown source changes nothing,
        // and the result is always null.
        HttpServletRequest request = pageInfo.getServletRequest();
        String source = request.getParameter( "source" );

        if( source == null ) {
            return null;
        }

        if ( source.equals ( DeployBean.DEP_TABLE_NAME ) ) {
            DeployBean bean = getDeployBean( pageInfo );
            bean.handleSelection( request );
            bean.handleSort( request );
        }
        else if ( source.equals ( DeployVerificationBean.TABLE_NAME ) ) {
            DeployVerificationBean bean = getDeployVerifyBean( pageInfo );
            bean.handleSelection( request );
            bean.handleSort( request );
        }

        return null;
    }

    private PageForward handleGotoEvent( PageInfo pageInfo )
    {
        // Moves the named table to another page of rows. Unlike sorting, it does not record
        // checkbox selections first. A null or unknown source is ignored, and the result is always
        // null.
        HttpServletRequest request = pageInfo.getServletRequest();
        String source = request.getParameter( "source" );

        if( source == null ) {
            return null;
        }

        if ( source.equals ( DeployBean.DEP_TABLE_NAME ) ) {
            DeployBean bean = getDeployBean( pageInfo );
            bean.handleGoto( request );
        }
        else if ( source.equals ( DeployVerificationBean.TABLE_NAME ) ) {
            DeployVerificationBean bean = getDeployVerifyBean( pageInfo );
            bean.handleGoto( request );
        }

        return null;
    }

    private PageForward handleInitializeTargetSelection( PageInfo pageInfo )
    {
        // Sets up the shared target selector for multiple selection, with simple search, the types
        // in DeployBean.m_supportedTypes and four columns. It then forwards to it.
        HttpServletRequest request = pageInfo.getServletRequest();

        ResourceBundle bundle = NLSUtil.getBundle( MPMsg.class.getName(), request );

        TargetSelectionUIBean tgtSelBean = new TargetSelectionUIBean();
        tgtSelBean.setAllowOnlySingleSelection( false );
        tgtSelBean.setSearchType( "SIMPLE_SEARCH" );
        tgtSelBean.setTargetTypes( DeployBean.m_supportedTypes );

        tgtSelBean.setTargetSelectionPageHeader( bundle.getString( "SELECTOR_TITLE" ) );
        String[] tableColumns = {"TARGET_NAME", "TARGET_TYPE", "HOST_NAME", "CURRENT_STATUS"};
        tgtSelBean.setTableColumns( tableColumns );
        
        DeployBean bean = getDeployBean( pageInfo );
        Map<String, String> m = new HashMap<String,String>();

        if( bean.isGroupDeploy() ) {
            m.put( "group", bean.getGroupName() );
        }
        else {
            m.put( "type", bean.getType() );
            m.put( "version", bean.getVersion() );
        }

        // The return URL points back to emx/deploy with the item's identifiers plus
        // targetSelection=true. prepareData treats that flag as a return from the selector and
        // keeps the cached beans.
        m.put( "targetSelection", "true" );
        String retURL = EMServletUtil.getConsoleServletPath(pageInfo.getServletContext()) + "/" + 
                        "emx/" + URLUtil.getURL( "deploy", m );

        tgtSelBean.setReturnURL( retURL );
        String tgtSelURL = TargetSelectionUtil.getTargetSelectionURL( request, tgtSelBean );
        // The selector URL is also kept as a request attribute besides being the forward target.
        request.setAttribute( "targetselectionURL", tgtSelURL );

        return new PageForward( tgtSelURL, true );
    }

    private PageForward handleProcessSelectedTargets( PageInfo pageInfo )
    {
        // Adds the targets picked in the selector to the cached deploy bean. If the selector bean
        // is null, nothing is added. Null is returned unless a database error sends the user back
        // to the deploy page.
        HttpServletRequest request= pageInfo.getServletRequest();
        ServletContext context = pageInfo.getServletContext();

        TargetSelectionUIBean tgtSelBean = TargetSelectionUtil.getTargetSelectionUIBean( request );

        DeployBean bean = getDeployBean( pageInfo );

        Map<String, String> m = new HashMap<String,String>();

        if( bean.isGroupDeploy() ) {
            m.put( "group", bean.getGroupName() );
        }
        else {
            m.put( "type", bean.getType() );
            m.put( "version", bean.getVersion() );
        }

        if ( tgtSelBean != null ) {

            ArrayList selTgts = tgtSelBean.getSelectedTargets();

            for (int i = 0; i < selTgts.size(); i++) 
            {
                SelectedTarget selectedTarget = (SelectedTarget) selTgts.get(i);

                // Targets of type oracle_emd are added as agents directly. Any other selected type
                // is treated as a group whose agents are looked up and each added.
                if (selectedTarget.getTargetType().equals("oracle_emd") ) {

                    bean.addTarget( selectedTarget.getTargetName() );
                }
                else {

                    // The connection service is looked up again for every non-agent target in the
                    // selection.
                    String serviceName = ConnectionService.class.getName();
                    ConnectionService connSrv =
                                      (ConnectionService) ServiceUtil.getService( pageInfo.getServletContext(), serviceName );

                    Connection conn = null;

                    try 
                    {
                        conn = connSrv.getConnection( pageInfo.getServletRequest() );
                        List agents = Util.getAgentsInGroup( conn, selectedTarget.getTargetName() );

                        for (int j = 0; j < agents.size() ; j++) 
                        {
                            String agent = ( String ) agents.get(j);
                            bean.addTarget( agent );
                        }

                    }
                    catch( SQLException e ) {
                        // A database error abandons the remaining selections; agents already added
                        // from earlier selections stay in the bean.
                        m_log.error( e.toString(), e );
                        String txt = MPUtil.getNLSErrorMessage( request, e, EmxMsg.class.getName(), 
                                                                "INTERNAL_ERROR" );
                        return MPUtil.returnToPage( context, request.getSession(), "deploy", m, 
                                                    "error", txt );
                    }
                }
            }
        }
        return null;
    }

    /**
     * Prepares the deploy beans and page attributes for the current page.
     *
     * @param pageInfo the page information
     */
    @Override
    protected PageForward prepareData( PageInfo pageInfo )
      throws ServletException, IOException
    {
        HttpServletRequest    request = pageInfo.getServletRequest();

        DeployBean db = null;
        DeployVerificationBean dvb = null;

        String selTgt = request.getParameter( "targetSelection" );

        String event = request.getParameter( "event" );

        // The cached beans are reused on the processing page, for any of the listed wizard events,
        // and when returning from the target selector. Any other request, such as a first arrival
        // with a "src" parameter, replaces the cached beans with new ones.
        if( (pageInfo.getFileName().equals( "emx/deployProcessing" )) ||
            (event != null &&
               ((event.equals( "sort" )) || (event.equals( "goto" )) ||
                (event.equals( "next" )) || (event.equals( "doDeploy" )) ||
                (event.equals( "initializeTargetSelection" )) ||
                (event.equals( "processSelectedTargets" )) )) ||
              /* this is returned from target selector */
            (selTgt != null) ) {

            db = getDeployBean( pageInfo );
            dvb = getDeployVerifyBean( pageInfo );
            // The verification bean always takes the plugin group from the deploy bean, on both
            // the reuse and the fresh path.
            dvb.setPluginGroup( db.getPluginGroup() );
        }
        else {
            db = new DeployBean( pageInfo );
            MPUtil.setCachedObject( pageInfo, DEP_TABLE_BEAN, db );
            dvb = new DeployVerificationBean( pageInfo );

            dvb.setPluginGroup( db.getPluginGroup() );
            // The source page decides where cancel and completion return to. A missing or empty
            // "src" parameter defaults to "home"; otherwise the value is mapped through
            // DeployUtil.getSourcePage.
            String srcPage = request.getParameter( "src" );

            if( (srcPage != null) && (srcPage.length() > 0) ) {
                dvb.setSourcePage( DeployUtil.getSourcePage( srcPage ) );
            }
            else {
                dvb.setSourcePage( "home" );
            }

            MPUtil.setCachedObject( pageInfo, DEP_VERIFY_TABLE_BEAN, dvb );
        }

        // A group deploy whose plugin group has zero members cannot proceed. The user is sent back
        // to the source page with an error, and only the details page gets the group name.
        if( db.isGroupDeploy() && (db.getPluginGroup().getMembers().size() == 0) ) {
            // handles the case where the group has no members with MPs. Just return.
            ResourceBundle bundle = NLSUtil.getBundle( MPMsg.class.getName(), request );

            Map<String, String> m = new HashMap<String,String>();

            if( dvb.getSourcePage().equals( "details" ) ) {
                m.put( "group", db.getGroupName() );
            }

            return MPUtil.returnToPage( pageInfo.getServletContext(), request.getSession(), 
                                        dvb.getSourcePage(), m, "error", 
                                        bundle.getString( "GROUP_NO_MPS_FOR_DEPLOY_ERROR" ) );
        }

        // The beans are published under the same names used as cache keys, so the JSPs read the
        // same objects that the event handlers updated.
        request.setAttribute( DEP_TABLE_BEAN, db );
        request.setAttribute( DEP_VERIFY_TABLE_BEAN, dvb );

        if( pageInfo.getFileName().equals( "emx/deployReview" ) ) {
            // The review page gets a newly built DeployBean under its own attribute, separate from
            // the cached one.
            request.setAttribute( DEP_REVIEW_BEAN, new DeployBean( pageInfo ) );
        }
        
        if( pageInfo.getFileName().equals( "emx/deploymentPlan" ) ) {
            
            // The plan table covers one agent, given by the table bean itself. That agent's plan
            // errors must be set from the verification results before generateTable builds the
            // rows.
            DeployPlanTableBean dptb = new DeployPlanTableBean( pageInfo );
            dptb.setPlanErrors( dvb.getPlanErrors( dptb.getAgent() ) );
            dptb.generateTable( pageInfo );
            
            request.setAttribute( DEP_PLAN_TABLE_BEAN, dptb );
        }

        // Common page setup (error handling, setup tabs and help topic) runs for every page before
        // delegating to the superclass.
        MPUtil.setupErrorHandling( pageInfo.getServletContext(), request, true );

        Link[] links = AdminData.getSetupTabs( request );
        request.setAttribute( "setupLinks", links );
        HelpUtil.setPageHelpTopic( pageInfo );

        return super.prepareData( pageInfo );
    }

    private DeployBean getDeployBean( PageInfo pageInfo )
    {
        // Lazily creates and caches the deploy bean, so it never returns null. Event handlers can
        // therefore run even before prepareData has set up the wizard.
        DeployBean bean = ( DeployBean )MPUtil.getCachedObject( pageInfo, DEP_TABLE_BEAN );

        if( bean == null ) {
            bean = new DeployBean( pageInfo );
            MPUtil.setCachedObject( pageInfo, DEP_TABLE_BEAN, bean );
        }

        return bean;
    }

    private DeployVerificationBean getDeployVerifyBean( PageInfo pageInfo )
    {
        // Same lazy creation as getDeployBean, for the verification bean under its own cache key.
        DeployVerificationBean bean = (DeployVerificationBean) 
            MPUtil.getCachedObject( pageInfo, DEP_VERIFY_TABLE_BEAN );

        if( bean == null ) {
            bean = new DeployVerificationBean( pageInfo );
            MPUtil.setCachedObject( pageInfo, DEP_VERIFY_TABLE_BEAN, bean );
        }

        return bean;
    }

    @Override
    public Link[] getNavigatorPath( PageInfo pageInfo )
    {
        // The breadcrumb base is copied into a three-slot array. For a base of up to three links,
        // toArray fills this array in order and leaves the trailing slots null.
        Link[] links = new Link[3];

        ArrayList<Link> l = new ArrayList<Link>( Arrays.asList( MPUtil.getBreadcrumbBase( pageInfo ) ) );

        l.toArray( links );

        return links;
    }
}
