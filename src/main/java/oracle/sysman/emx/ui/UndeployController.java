package oracle.sysman.emx.ui;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.admin.rep.AdminData;
import oracle.sysman.emx.EmxMsg;
import oracle.sysman.emx.GroupOperation;
import oracle.sysman.emx.GroupUndeployOperation;
import oracle.sysman.emx.InvalidAgentException;
import oracle.sysman.emx.InvalidCredentialException;
import oracle.sysman.emx.MPOperation;
import oracle.sysman.emx.UndeployMPOperation;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Page handler for the undeploy flow: it keeps one UndeployBean per session cache across the table
 * page and the processing page, starts the background undeploy, and sends the user back to the
 * page that opened the flow.
 */
public class UndeployController extends PageHandler
{

    // m_log is the Category object that we use for all log statements...
    private static final Category m_log = Category.getInstance( UndeployController.class );

    private static String UNDEP_TABLE_BEAN = "undeployBean";

    /**
     * Returns a string containing the page title for the current page.
     * @param pageInfo 
     * @return String The page title.
     */
    protected String getPageHeader( PageInfo pageInfo )
    {
        // This method is called by PageHandler to determine the page title

        HttpServletRequest request = pageInfo.getServletRequest();
        // The title comes from the MPMsg bundle for the request's locale, so both keys must exist
        // there or getString throws.
        ResourceBundle bundle = NLSUtil.getBundle( MPMsg.class.getName(), request );

        // we set the title the user sees based on which page we're on
        if( pageInfo.getFileName().equals( "emx/undeployProcessing") )
            return bundle.getString("UNDEPLOY_PROCESSING_TITLE");

        return bundle.getString("UNDEPLOY_TITLE");
    }

    /**
     * @param pageInfo PageInfo The page information holding the http request.
     * @return PageForward The forward that determines which page to go to next.
     * PageHandler calls this method to determine where to go next.
     * The input parameter can be used to differenciate between various page
     * requests, such as initial, form submit, etc.
     *
     */
    protected PageForward handleEvent( PageInfo pageInfo ) throws ServletException, IOException
    {
        final HttpServletRequest request = pageInfo.getServletRequest();
        PageForward pf = null;

        // A missing or unknown event falls through to the PageHandler default, so only these five
        // names get custom handling.
        String event = request.getParameter("event");

        if( event != null ) {
            if( event.equals("sort") ) {
                pf = handleSortEvent(pageInfo);
            } else if( event.equals("refresh") ) {
                pf = onRefresh(pageInfo);
            } else if( event.equals("goto") ) {
                pf = handleGotoEvent(pageInfo);
            } else if( event.equals("doUndeploy") ) {
                pf = handleUndeploy(pageInfo);
            } else if( event.equals("cancel") ) {
                pf = handleCancel(pageInfo);
            } else {
                pf = super.handleEvent(pageInfo);
            }
        } else {
            pf = super.handleEvent(pageInfo);
        }


        return pf;
    }

    /**
     * Cancel drops the cached bean so the next visit starts fresh, then returns to the page
     * recorded as the source.
     */
    private PageForward handleCancel(PageInfo pageInfo) {
        UndeployBean bean = getUndeployBean(pageInfo);
        Map params = new HashMap();

        // Only the details page needs type, version and group to rebuild itself; other source
        // pages get an empty map.
        if( bean.getSourcePage().equals("details") ) {
            params.put("type", bean.getType());
            params.put("version", bean.getVersion());
            params.put("group", bean.getGroupName());
        }

        // Clearing the cache before returning means a later request without a handled event builds
        // a new bean in prepareData.
        MPUtil.setCachedObject(pageInfo, UNDEP_TABLE_BEAN, null);

        return MPUtil.returnToPage(pageInfo.getServletContext(), pageInfo.getServletRequest().getSession(), bean.getSourcePage(), params ); 
    }

    /**
     * Runs the undeploy: reads the selection, resolves agents, builds either a group or a single
     * operation, and starts it on a background thread.
     */
    private PageForward handleUndeploy(PageInfo pageInfo) {
        PageForward pf = null;

        HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext context = pageInfo.getServletContext();

        ResourceBundle bundle = NLSUtil.getBundle( MPMsg.class.getName(), request );
        String msgBox = bundle.getString("UNDEPLOY_MESSAGE_BOX");
        String msgType = "info";

        UndeployBean bean = getUndeployBean(pageInfo);
        // The params map carries the group or the type and version so any error page can reload
        // the same plug-in, and "next" makes prepareData reuse the cached bean.
        Map params = getProps(bean);
        params.put("event","next");

        // The selection must be read from the request before parsing, or targets picked on this
        // submit would be lost.
        bean.handleSelection(request);
        bean.parseSelectedTargets();

        // An empty or null target list goes to the else branch and shows an error instead of
        // starting a thread.
        if( bean.getTargets() != null && bean.getTargets().size() > 0 )
        {
            try
            {
                // The targets are copied into a HashSet, so duplicate targets collapse before
                // agent lookup.
                bean.setAgents( MPUtil.getAgentDestinations(pageInfo, new HashSet( bean.getTargets())) );
            }
            catch( InvalidAgentException iex )
            {
                // route it through the internal_error message

                m_log.error( iex.toString(), iex );
                String txt = MPUtil.getNLSErrorMessage( request, iex,
                                                   EmxMsg.class.getName(), "INTERNAL_ERROR" ) ;

                return MPUtil.returnToPage( pageInfo.getServletContext(), request.getSession(),
                                                 "undeploy", params, "error", txt );
            }
            catch( InvalidCredentialException lex )
            {
                // route it through the internal_error message

                m_log.error( lex.toString(), lex );
                String txt = MPUtil.getNLSErrorMessage( request, lex,
                                                   EmxMsg.class.getName(), "INTERNAL_ERROR" ) ;

                return MPUtil.returnToPage( pageInfo.getServletContext(), request.getSession(),
                                                 "undeploy", params, "error", txt );
            }
            catch( SQLException sqlex )
            {
                // route it through the internal_error message

                m_log.error( sqlex.toString(), sqlex );
                String txt = MPUtil.getNLSErrorMessage( request, sqlex,
                                                   EmxMsg.class.getName(), "INTERNAL_ERROR" ) ;

                return MPUtil.returnToPage( pageInfo.getServletContext(), request.getSession(),
                                                 "undeploy", params, "error", txt );
            }

            String serviceName = ConnectionService.class.getName();
            ConnectionService connSrv = (ConnectionService)ServiceUtil.getService( pageInfo.getServletContext(), serviceName );

            // Only one of these two is set, chosen by isGroupDeploy; the branch at the end must
            // use the same test so the non-null one is passed on.
            GroupOperation gMPOp = null;
            MPOperation mpOp = null;
            try
            {
                if( bean.isGroupDeploy() ) {
                    gMPOp = new GroupUndeployOperation( connSrv, pageInfo.getServletRequest() );

                    // A failure loading the group members is reported on the undeploy page and
                    // the operation is not started.
                    try {
                        ((GroupUndeployOperation)gMPOp).initGroupMembers(bean.getGroupName());
                    } catch( Exception e ) {
                        m_log.error( e.toString(), e );
                        String txt = MPUtil.getNLSErrorMessage( request, e,
                                                   EmxMsg.class.getName(), "INTERNAL_ERROR" );
                        return MPUtil.returnToPage( context, request.getSession(), "undeploy", params, "error", txt );
                    }
                } else {
                    mpOp = new UndeployMPOperation( connSrv, pageInfo.getServletRequest() );
                } 
            }
            catch( SQLException sqlex )
            {
                // if we fail to construct the undeploy operation, 

                // this is an internal error, so we throw the error on this page
                m_log.error( sqlex.toString(), sqlex );

                String txt = MPUtil.getNLSErrorMessage( request, sqlex,
                                                   EmxMsg.class.getName(), "INTERNAL_ERROR" );

                return MPUtil.returnToPage( context, request.getSession(), "undeploy", params, "error", txt );
            }

            // The bean is re-cached after the thread starts so the refresh handler can find its
            // WorkProcessingBean and poll it.
            if( bean.isGroupDeploy() )
                pf = startProcessingPage( pageInfo, gMPOp, bean );
            else
                pf = startProcessingPage( pageInfo, mpOp, bean );

            // put the bean back in the pageinfo and the request..
            MPUtil.setCachedObject(pageInfo, UNDEP_TABLE_BEAN, bean);
            request.setAttribute(UNDEP_TABLE_BEAN, bean);
        }
        else  
        {
            // no targets were selected on the UI--show an error box
            msgBox = bundle.getString("UNDEPLOY_NO_TARGETS_ERROR");
            // With msgType "error" the undeploy page is shown again with the no-targets message in
            // place of the info box.
            msgType = "error";

            pf = MPUtil.returnToPage(context, request.getSession(), "undeploy", params, msgType, msgBox);
        }

        return pf;
    }

    /** This starts the Undeploy thread, sends the user to the progress page */
    private PageForward startProcessingPage( PageInfo pageInfo, MPOperation mpOp, OPBean bean )
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        String pageFwd = null;

        WorkProcessingBean wpbean = new MPWorkProcessingBean( mpOp, bean );

        bean.setWorkProcessingBean( wpbean );
        wpbean.start();

        // redirect the user to the work processing page--for all intents
        // and purposes, once the user goes to the above page, the dialog box
        // is gone--the only dialog he'll see is the progress bar..

        pageFwd = URLUtil.getURL(
            ServletUtil.getServletContextPath( request, "emx/undeployProcessing" ),
            new HashMap() );

        // The forward is a redirect, so reloading the progress page does not resubmit the
        // undeploy.
        return new PageForward( pageFwd, true );
    }

    /** This starts the Undeploy thread, sends the user to the progress page */
    private PageForward startProcessingPage( PageInfo pageInfo, GroupOperation mpOp, OPBean bean )
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        String pageFwd = null;

        WorkProcessingBean wpbean = new GroupWorkProcessingBean( mpOp, bean );

        bean.setWorkProcessingBean( wpbean );
        wpbean.start();

        // redirect the user to the work processing page--for all intents
        // and purposes, once the user goes to the above page, the dialog box
        // is gone--the only dialog he'll see is the progress bar..

        pageFwd = URLUtil.getURL(
            ServletUtil.getServletContextPath( request, "emx/undeployProcessing" ),
            new HashMap() );

        return new PageForward( pageFwd, true );
    }

    /**
     * Called repeatedly by the progress page: while the worker is running it redirects back to the
     * same page, and once done it returns to the source page with an error or info message.
     */
    private PageForward onRefresh(PageInfo pageInfo) throws ServletException, IOException
    {
        PageForward pf = null;
        HttpServletRequest request = pageInfo.getServletRequest();

        String pageFwd = URLUtil.getURL(
            ServletUtil.getServletContextPath( request, "emx/undeployProcessing" ),
            new HashMap() );

        UndeployBean bean = getUndeployBean(pageInfo);
        WorkProcessingBean wpbean = bean.getWorkProcessingBean();

        // A null work bean counts as finished, so a refresh with no running job goes straight back
        // to the source page.
        if( wpbean != null && !wpbean.isProcessingDone() )
        {
            // we're still working-- tell the user to wait a little more
            return new PageForward( pageFwd, true );
        }

        // otherwise, the proceessing is done.. 

        Map params = new HashMap();
        // The details page needs the plug-in identity to reload; other source pages are asked to
        // refresh their table.
        if( bean.getSourcePage().equals("details") ) {
            params = getProps(bean);
        } else {
            params.put("event","refreshTable");
        }

        // check if an exception occurred--if it did, report it and be done..
        if( wpbean != null && wpbean.hasExceptionOccurred() )
        {
            Exception ex = wpbean.getException();
            String txt = MPUtil.getNLSErrorMessage( request, ex,
                                              EmxMsg.class.getName(), "INTERNAL_ERROR" );

            return MPUtil.returnToPage(pageInfo.getServletContext(),
                                       pageInfo.getServletRequest().getSession(),
                                       bean.getSourcePage(),
                                       params,
                                       "error",
                                       txt );
        }


        // no errors here.. return to the source page with the undeploy message

        ResourceBundle bundle = NLSUtil.getBundle( MPMsg.class.getName(), request );
        String msgBox = bundle.getString("UNDEPLOY_MESSAGE_BOX");

        pf = MPUtil.returnToPage(pageInfo.getServletContext(),
                                 pageInfo.getServletRequest().getSession(),
                                 bean.getSourcePage(),
                                 params,
                                 "info",
                                 msgBox );
        

        return pf;
    }

    /**
     * Selection is saved before sorting so checked rows survive the reorder; returning null keeps
     * the user on this page.
     */
    private PageForward handleSortEvent( PageInfo pageInfo )
    {
        HttpServletRequest request = pageInfo.getServletRequest();

        UndeployBean bean = getUndeployBean(pageInfo);

        bean.handleSelection(request);
        bean.handleSort(request);

        return null;
    }

    /**
     * Returning null keeps the user on the same page after paging.
     */
    private PageForward handleGotoEvent( PageInfo pageInfo )
    {
        HttpServletRequest request = pageInfo.getServletRequest();

        UndeployBean bean = getUndeployBean(pageInfo);
        bean.handleGoto(request);

        return null;
     }

    /**
     * This method gets called for every page request regardless if posted form or not.
     * 
     * @param pageInfo 
     * @return PageForward with the information about where to go next.
     * @exception ServletException, IOException 
     */
    protected PageForward prepareData( PageInfo pageInfo )
                                 throws javax.servlet.ServletException, IOException
    {
        PageForward pf = null;
        HttpServletRequest request = pageInfo.getServletRequest();

        UndeployBean bean = null;
        String event = request.getParameter("event");

        // Only the processing page and in-flow events reuse the cached bean; any other request
        // counts as a fresh load and replaces it.
        if( pageInfo.getFileName().equals("emx/undeployProcessing") || 
            event != null && (event.equals("sort") || event.equals("goto") ||
            event.equals("next") || event.equals("doUndeploy") ))
        {
            bean = getUndeployBean(pageInfo);
        }
        else  // the page has been freshly loaded
        {
            // get the bean and initialize the bean from the request object
            bean = new UndeployBean( pageInfo );

            // Without a src parameter the flow returns to "home" when it finishes or is cancelled.
            String srcPage = request.getParameter("src");

            if( srcPage != null && srcPage.length() > 0 )
                bean.setSourcePage(DeployUtil.getSourcePage(srcPage));
            else
                bean.setSourcePage("home");

            // cache the bean so we can get it later on
            MPUtil.setCachedObject(pageInfo, UNDEP_TABLE_BEAN, bean);
        }

        // A group with no member plug-ins has nothing to undeploy, so the user is sent back with
        // an error before the table is shown.
        if( bean.isGroupDeploy() && bean.getPluginGroup().getMembers().size() == 0) {
            ResourceBundle bundle = NLSUtil.getBundle( MPMsg.class.getName(), request );

            Map params = new HashMap();
            if( bean.getSourcePage().equals("details") )
                params.put("group", bean.getGroupName());

            return MPUtil.returnToPage(pageInfo.getServletContext(),
                                       request.getSession(),
                                       bean.getSourcePage(),
                                       params,
                                       "error", 
                                       bundle.getString("GROUP_NO_MPS_FOR_UNDEPLOY_ERROR") );
        }

        // are there any agents that even have MPs deployed?
        if( bean.getDeployedAgents() == null || bean.getDeployedAgents().size() == 0 )
        {
            ResourceBundle bundle = NLSUtil.getBundle( MPMsg.class.getName(), request );

            Map params = new HashMap();
            if( bean.getSourcePage().equals("details") )
                params = getProps(bean);

            return MPUtil.returnToPage(pageInfo.getServletContext(),
                                       request.getSession(),
                                       bean.getSourcePage(),
                                       params,
                                       "error", 
                                       bundle.getString("NO_DEPLOY_TARGETS_ERROR") );
        }

        // do some other stuff to initialize the request

        request.setAttribute(UNDEP_TABLE_BEAN, bean);

        Link[] links = AdminData.getSetupTabs(request);
        request.setAttribute("setupLinks", links);

        MPUtil.setupErrorHandling(pageInfo.getServletContext(), request, true);

        HelpUtil.setPageHelpTopic(pageInfo);

        // The parent runs last so the bean and setup attributes are already on the request.
        pf = super.prepareData( pageInfo );

        return pf;
    }

    /**
     * A group is identified by its name alone; a single plug-in by type plus version.
     */
    private Map getProps( UndeployBean bean ) {
        Map props = new HashMap();

        if( bean.isGroupDeploy() ) {
            props.put("group", bean.getGroupName());
        } else {
            props.put("type",bean.getType());
            props.put("version",bean.getVersion());
        }

        return props;
    }

    /**
     * Always returns a bean: if the cache is empty, as after cancel or an expired session, a new
     * one is built and cached.
     */
    private UndeployBean getUndeployBean( PageInfo pageInfo )
    {
        // retrives the UndeployBean behind the scenes
        UndeployBean bean = (UndeployBean)MPUtil.getCachedObject(pageInfo, UNDEP_TABLE_BEAN );
        if( bean == null )
        {
            // make sure that we *always* have a table bean hanging around
            bean = new UndeployBean(pageInfo); 
            MPUtil.setCachedObject( pageInfo, UNDEP_TABLE_BEAN, bean ); 
        }
        return bean;
    }

    public Link[] getNavigatorPath( PageInfo pageInfo )
    {
        // Breadcrumbs are the base path from MPUtil with the undeploy title added at the end.
        Link[] links = new Link[4]; 
        ArrayList crumbs = new ArrayList( Arrays.asList( MPUtil.getBreadcrumbBase( pageInfo ) ) );

        HttpServletRequest request = pageInfo.getServletRequest();
        ResourceBundle bundle = NLSUtil.getBundle( MPMsg.class.getName(), request );

        Link dPage = new Link();
        dPage.setText( bundle.getString("UNDEPLOY_TITLE") );
        crumbs.add( dPage );

        // toArray fills the four-slot array; with fewer crumbs the trailing slots stay null.
        crumbs.toArray( links );

        return links;
    }

}
