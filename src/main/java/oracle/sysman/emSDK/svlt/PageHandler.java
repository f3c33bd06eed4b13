package oracle.sysman.emSDK.svlt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.share.url.URLEncoder;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.LinkUtil;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.msg.PageMsgBoxData;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.page.seg.PageSegmentInstance;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * PageHandler classes are used to validate request parameters, handle events and perform other logic associated with a particular request.
 * PageHandlers are required to handle requests of a particular page path type.
 * Each page path matching a particular page request is unique to the page in the application.
 * PageHandler provides basic functionality, implementing common scenarios for derived class to follow.
 * This functionality includes workflow logic and integration with page segments,
 *  which provide reusable logic to be integrated with selected PageHandler classes.
 */
public class PageHandler {
	/**
	 * Logger to be used.
	 */
    private static final Category s_log = Category.getInstance(PageHandler.class);

    private static final String PAGE_MESSAGES_KEY = "oracle.sysman.emSDK.pageMsgBoxData";
    private static final String DESTINATION_PAGE_MESSAGES_KEY = "oracle.sysman.emSDK.destinationPageMsgBoxData";
    private static final boolean s_uix30 = Boolean.getBoolean("uix30");
    
    private static final String PAGESEGMENT_CONTEXTS_KEY = "oracle.sysman.emSDK.page.seg.pageSegmentContexts";
    private static final String PAGESEGMENT_HANDLERS_KEY = "oracle.sysman.emSDK.page.seg.pageSegmentHandlers";
    private static final String PAGESEGMENT_CONTEXT_KEY  = "pageSegmentContext";

    private static final String PAGEHANDLERS_LIST_KEY = "oracle.sysman.emSDK.pageHandlerList";
    private static final String PAGE_NAME_KEY = "oracle.sysman.emSDK.page";

    
    /**
     * Filters a Map of request parameters to only include parameters of name starting with tag 'ctxType', 'ctxName',
     * as well as 'svgPlugin' and 'svgVersion'.
     * In addition 'target' and 'type' parameters are included if both are set.
     * 
     * @param path 
     * @param candidates 
     */
    public Map filterPageProperties(String path,Map candidates) throws IllegalArgumentException {
        // Only context, SVG and target keys survive; all other parameters are dropped from URLs
        // built with buildURL.
        HashMap newProps = new HashMap(23);
        Map.Entry targetTypeEntry = null,targetNameEntry = null;
        
        for(Iterator iter = candidates.entrySet().iterator();iter.hasNext();) {
            Map.Entry entry = (Map.Entry)iter.next();
            // Keys must be Strings; any other key type raises ClassCastException.
            String key = (String)entry.getKey();
            // Matching is by prefix, so indexed keys such as "ctxType1" or "ctxName2" are kept as
            // well.
            if(key.startsWith("ctxType") ||
                    key.startsWith("ctxName") || 
                    "svgPlugin".equals(key) || "svgVersion".equals(key)) {
                newProps.put(key,entry.getValue());
            }
            
            if(key.equals("target"))
                targetTypeEntry = entry;
            if(key.equals("type"))
                targetNameEntry = entry;
        }

        // target and type are only kept together
        if(targetTypeEntry != null && targetNameEntry != null) {
            newProps.put(targetTypeEntry.getKey(),targetTypeEntry.getValue());
            newProps.put(targetNameEntry.getKey(),targetNameEntry.getValue());
        } 

        return newProps;
    }

    /**
     * Transfers an array of specific named parameters from one provided map to another.
     * 
     * @param candidates 
     * @param newProps 
     * @param keepKeys array of specific named parameters to transfer
     * @param areRequired whether the keys are required
     * @throws IllegalArgumentException if at least one of the keys listed in key array is not found in candidates Map and areRequired is true
     */
    public static final void keepSpecificPageProperties(
    		Map candidates,
    		Map newProps,
    		Object[] keepKeys,boolean areRequired) throws IllegalArgumentException {
        // A null key array copies nothing and never throws.
        if(keepKeys != null) {
            for(int i = 0;i < keepKeys.length;i++) {
                // A key mapped to null counts the same as a missing key.
                Object value = candidates.get(keepKeys[i]);

                if(value != null)
                    newProps.put(keepKeys[i],value);
                else
                    if(areRequired)
                        throw new IllegalArgumentException(keepKeys[i].toString());
            }
        }
    }

    /**
     * Filters parameters and builds URL string using provided path.
     * 
     * @param path 
     * @param parameters 
     * @return URL string
     */
    // Utility methods
    public String buildURL(String path,Map parameters) {
        Map props = filterPageProperties(path,parameters);
        return URLUtil.getURL(path,props);
    }

    
    /**
     * Decodes values of parameters in the map. 
     * @param properties input parameters map
     */
    protected void decodeValues(Map properties) {
        for(Iterator iter = properties.entrySet().iterator();iter.hasNext();) {
            Map.Entry entry = (Map.Entry)iter.next();
            Object value = entry.getValue();

            // only String and String[] values are decoded
            if(value instanceof String) {
                // Values are replaced in place through the entry, so the caller's map is changed
                // and no keys are added or removed.
                entry.setValue(URLUtil.decode((String)value));
            } else 
                if(value instanceof String[]) {
                    String[] values = ((String[])value);                        
                
                    String[] decodedValues = new String[values.length];
                    for(int i = 0;i < values.length;i++) {
                        decodedValues[i] = URLUtil.decode(values[i]);
                    } // end-of for

                    // a single-element array is stored as a plain value
                    if(decodedValues.length == 1) {
                        entry.setValue(decodedValues[0]);
                    } else
                        entry.setValue(decodedValues);
                } // end-of if
        } // end-of for
        return;
    } // end-of decodeValues()

    
    /**
     * Handles the incoming request.
     * 
     * After initializing some programmtic state, the method executes the following flow,
     * stopping at the first step that produces a forward request:
     *    - Validate PageSegments, then the PageHandler's parameter validation implementation.
     *    - Process the event.
     *    - Prepare Render data for PageSegments and then the PageHandler.
     *    - Render PageSegements, then the PageHandler
     *          
     * @param path page path
     * @param properties parameters for intenal processing
     * @param queryParams parameters passed as query part of request string
     * @param context servlet context
     * @param request request object
     * @param response response object
     * @return if necessary produces the redirection/forward request 
     * @throws IOException for IO errors related to response writer
     * @throws ServletException for servlet errors related to response writer
     */
    public PageForward handleRequest(
            String path, 
            Map properties, 
            Map queryParams,
            ServletContext context,
            HttpServletRequest request,
            HttpServletResponse response) throws IOException, ServletException {
        long tmpTime = 0l;
        PageForward pageForward = null;

        // handling logging section
        if(m_log.isDebugEnabled()) {
            List pageHandlers = (List)request.getAttribute(PAGEHANDLERS_LIST_KEY);
            if(pageHandlers == null)
                pageHandlers = new ArrayList();

            if(!pageHandlers.contains(getClass().getName())) {
                // add the current page handler if not in the list
                pageHandlers.add(getClass().getName());
                request.setAttribute(PAGEHANDLERS_LIST_KEY, pageHandlers);
            }
        } // end-of logging section
        
        // gather paramenters
        PageInfo pageInfo = new PageInfo(path,properties,queryParams,context,request,response);

        ArrayList pageSegmentContexts = null, pageSegmentHandlers = null;
        PageHandlerManager phm = PageHandlerManager.getInstance(context);
        
        try {

            tmpTime = System.currentTimeMillis();

            // The return-to URL is only computed in these two modes; any failure is logged and
            // does not stop the request.
            if(EMServletUtil.isSingleNodeMode(pageInfo.getServletContext()) || EMServletUtil.isOCSStandaloneMode(pageInfo.getServletContext())) {

                // LogViewer support - returnToUrl
                try {
                    StringBuffer strReturnToURL = new StringBuffer();
                    String strRequestURL = request.getRequestURI();
                    String strQueryString = request.getQueryString();
                    // With a null or empty query string only the URI is used, e.g.
                    // "/em/console/page" instead of "/em/console/page?".
                    if(strRequestURL != null && 
                            strQueryString != null && 
                            strQueryString.length() > 0) 
                        strReturnToURL.append(strRequestURL + "?" + strQueryString);
                    else 
                        strReturnToURL.append(strRequestURL);
                    request.setAttribute("LOGVIEWER_RETURNTO_URL",strReturnToURL.toString());
                } catch(java.lang.Throwable t) {
                    if(s_log.isEnabledFor(Priority.ERROR))
                        s_log.error("Error computing logviewer returnToURL:",t);
                }

                // end-of LogViewer support - returnToUrl

            }

            /*************************************
             * IntraPageMessage Check - Begin
             *************************************/
            
            MessageManager mm = MessageManager.getInstance(request.getSession());
            InterPageMessage messagesIPM = MessageManager.peekMessage(request);
            // Only a message whose body is PageMsgBoxData is taken over and consumed; messages
            // with other bodies stay in the manager for whoever expects them.
            if (messagesIPM != null && (messagesIPM.getBody() instanceof PageMsgBoxData)) {
                PageMsgBoxData pageMsgBoxData;
                pageMsgBoxData = (PageMsgBoxData)messagesIPM.getBody();
                // Keep the MsgBoxData in a different key in the request.
                // No page info in case of intra-page.
                if (pageMsgBoxData != null) {
                    request.setAttribute(PAGE_MESSAGES_KEY, pageMsgBoxData);
                }
                // Remove the IntraPageMessage from the Message Manager
                MessageManager.consumeMessage(request);
            }

            /*************************************
             * IntraPageMessage Check - End
             *************************************/

            // PageSegments - Start

            // instantiate outer PageSegmentContexts
            PageSegmentContext[] outerPageSegmentContexts = instantiatePageSegmentContexts(path, request, response);

            if (outerPageSegmentContexts != null) {
                // Create pageSegmentHandlers and pageSegmentContexts ArrayLists.
                pageSegmentHandlers = new ArrayList();
                pageSegmentContexts = new ArrayList();

                // add outer level PageSegmentContexts to list and instantiate corresponding PageSegmentHandlers
                for (int count = 0; count < outerPageSegmentContexts.length; count++) {
                    // Contexts and handlers are added in step so that index N of one list always
                    // pairs with index N of the other; every later loop relies on this pairing.
                    pageSegmentContexts.add(outerPageSegmentContexts[count]);
                    PageSegmentHandler psh = phm.getPageSegmentHandler(outerPageSegmentContexts[count].getPageSegmentType());
                    // A segment type with no registered handler aborts the whole request here; the
                    // Throwable handler below turns it into a redirect to the internal error page.
                    if (psh == null)
                    	throw new IllegalArgumentException("no handler registered for segment "+ outerPageSegmentContexts[count].getPageSegmentType());
                    pageSegmentHandlers.add(psh);
                }

                // now add all nested PageSegmentContexts
                for(int count = 0; count < pageSegmentHandlers.size(); count++) {
                    
                    // Iterating by index while appending means nested contexts are themselves
                    // visited, so segments nested at any depth are expanded into the same flat
                    // list; the loop ends only when no handler adds more.
                    PageSegmentContext[] nestedPageSegmentContexts = ((PageSegmentHandler) pageSegmentHandlers.get(count)).instantiateNestedPageSegmentContexts((PageSegmentContext) pageSegmentContexts.get(count));
                    if(nestedPageSegmentContexts != null) {
                        for(int i = 0; i < nestedPageSegmentContexts.length; i++) {
                            pageSegmentContexts.add(nestedPageSegmentContexts[i]);
                            // The handler for a nested segment is not checked for null, unlike the
                            // outer ones; a missing registration surfaces later as a
                            // NullPointerException in updateForm or validate, which the outer
                            // catch turns into the internal error page.
                            pageSegmentHandlers.add(phm.getPageSegmentHandler(nestedPageSegmentContexts[i].getPageSegmentType()));
                        }
                    }
                }
            }

            //  - CAUTION: make sure the list is flat at this point!
            //        - outer-level contexts / handlers are sorted first
            //        - nested contexts / handlers are sorted after the corresponding outer-level contexts / handlers

            // put PageSegmentContext and PageSegmentHandler arrays in HttpServletRequest
            if(pageSegmentContexts != null) {
                request.setAttribute(PAGESEGMENT_CONTEXTS_KEY,pageSegmentContexts); 
                request.setAttribute(PAGESEGMENT_HANDLERS_KEY,pageSegmentHandlers); 
            }

            // populate the PageSegment beans and call updateForm() on all PageSegmentHandlers
            if (pageSegmentContexts != null) {
                // Beans are filled in before updateForm so that every handler sees a populated
                // context; true allows private caching of the beans.
                populatePageSegmentBeans(request, true);
                // update segments
                for (int count = 0; count < pageSegmentContexts.size(); count++) {
                    ((PageSegmentHandler) pageSegmentHandlers.get(count)).updateForm((PageSegmentContext) pageSegmentContexts.get(count));
                }
            }

            // PageSegments - End

            // call validate() of PageSegments and validateParameters()
            pageForward = validate(pageInfo);
            
            long validateTime = System.currentTimeMillis() - tmpTime;

            // call handleEvent() of PageSegments and of this handler
            if (pageForward == null) {
                tmpTime = System.currentTimeMillis();
                pageForward = handleEvent(pageInfo);
                long handleEventTime = System.currentTimeMillis() - tmpTime;

                // For "uix" pages without a forward from event handling, a non-redirect forward to
                // the same path is used, so prepareData and the JSP render below are always skipped
                // for that type.
                if (pageForward == null && pageInfo.getType().equals("uix")) {
                    // Have an empty pageForward just to satisfy the mandatory requirement.
                    pageForward = new PageForward(pageInfo.getPath(),false);
                    pageForward.type = "uix";
                }
            }

            // prepare data of PageSegments and of this handler
            if (pageForward == null) {
                tmpTime = System.currentTimeMillis();
                pageForward = prepareData(pageInfo);
                long prepareDataTime = System.currentTimeMillis() - tmpTime;
            }

            // the handlers' work reaches the repository before their page does: the container sends a page forwarded to
            // its view, or a redirect, as soon as it is made, and Console commits the request's connection when the
            // request ends, after that
            ConnectionService.commitConnection(request);

            // render PageSegments and then this page, unless a handler has answered already (its error page forwarded)
            if (pageForward == null && !response.isCommitted()) {

                tmpTime = System.currentTimeMillis();
                myRender(pageInfo);
                long l = System.currentTimeMillis() - tmpTime;
            }   

            // pass a pending page message on to the destination page
            if(pageForward != null && request.getAttribute(DESTINATION_PAGE_MESSAGES_KEY) != null) {

                // different actions for redirect/forward request
                if (pageForward.isRedirect()) {

                    // if parameters include inter page message, it is already in use.  Cannot use page messagebox either
                    queryParams = (HashMap)pageForward.getForwardQueryParams();

                    String ipmID = null;
                    if(queryParams != null)
                        ipmID = (String)queryParams.get("ipMsgID");
                    
                    // Only one inter-page message can travel on a URL, so an existing ipMsgID
                    // makes the message box unusable and the request fails into the error page.
                    if (ipmID != null)
                        throw new IllegalArgumentException("inter page message already exists. Cannot use page messagebox feature.");

                    // initialize inter-page message, with page message as the body the request
                    InterPageMessage messageIPM = new InterPageMessage();
                    messageIPM.setBody(request.getAttribute(DESTINATION_PAGE_MESSAGES_KEY));
                    
                    String fwdPath = pageForward.getPath();

                    // sets the page forward, and appends an inter page message to the url
                    String newPath = mm.appendToURL(fwdPath, messageIPM);
                    pageForward.setPath(newPath);
                }
                else if (request.getAttribute(DESTINATION_PAGE_MESSAGES_KEY) != null) {
                    // move the destination page message to the current page message key
                    request.setAttribute(PAGE_MESSAGES_KEY, request.getAttribute(DESTINATION_PAGE_MESSAGES_KEY));
                    request.removeAttribute(DESTINATION_PAGE_MESSAGES_KEY);
                }
            }
        } catch (java.lang.Throwable t) {
            // Any Throwable from any step, including Errors, is logged and replaced by the error
            // page forward rather than being rethrown to the container.
            m_log.error(t,t);
            // The error URL keeps the original properties and query parameters so the internal
            // error page can still see the page context; it is always a redirect.
            String errorPageUrl = request.getContextPath() + request.getServletPath() + "/" + URLUtil.getURL("page/internalError",properties,queryParams);
            PageForward errorPage =  new PageForward(errorPageUrl,true);
            return errorPage;
        } finally {

            tmpTime = System.currentTimeMillis();
            // Runs on every path, including the error return above, so segment cleanup and removal
            // of the request attributes happen even after a failure.
            cleanup(pageInfo);
            long cleanupTime = System.currentTimeMillis() - tmpTime;
        }
        
        return pageForward;

    } // end-of handleRequest()
        
    /**
     * Coordinates parameter validation. This method is called before the handleEvent().
     * Override this method in order to validate parameters of a page request.
     * If the parameters fail to validate, create appropriate PageMessages and return a PageForward.
     * If the parameters pass (or do not need to) validate, return a null value to send control to the handleEvent() method.
     * 
     * @param pageInfo 
     * @return null if there are no errors, forward request otherwise
     * @throws IOException 
     * @throws ServletException 
     */
    protected PageForward validate(PageInfo pageInfo) throws IOException,ServletException {
        // call validate on PageSegments
        ArrayList pageSegmentContexts = (ArrayList)pageInfo.getServletRequest().getAttribute(PAGESEGMENT_CONTEXTS_KEY);

        // No segment list in the request means the page has no segments and only
        // validateParameters runs.
        if(pageSegmentContexts != null) {

            ArrayList pageSegmentHandlers = (ArrayList)pageInfo.getServletRequest().getAttribute(PAGESEGMENT_HANDLERS_KEY);

            for(int count = 0;count < pageSegmentContexts.size();count++) {
                ((PageSegmentHandler)pageSegmentHandlers.get(count)).validate((PageSegmentContext)pageSegmentContexts.get(count));        
            }
        }

        return validateParameters(pageInfo);
    }

    /**
     * Override this method in order to validate page parameters.
     * 
     * @param pageInfo 
     * @return null if there are no errors, otherwize return of forward request to an errorpage helper object
     * @throws IOException 
     * @throws ServletException 
     */
    protected PageForward validateParameters(PageInfo pageInfo) throws IOException,ServletException {
        return null;
    }

    /**
     * Override this method to handle page specific events and changes to data as they occur.
     * The default implementation calls handleEvent() of the PageSegments and returns the first non-null forward.
     * If the handleEvent() method returns a non-null value, data preparation and rendering are skipped.
     * 
     * @param pageInfo 
     * @return object that represents forwarding of request
     * @throws IOException 
     * @throws ServletException 
     */
    protected PageForward handleEvent(PageInfo pageInfo) throws IOException,ServletException {
        PageForward pageForward = null;

        // call handleEvent() for pagesegments

        ArrayList pageSegmentContexts = (ArrayList)pageInfo.getServletRequest().getAttribute(PAGESEGMENT_CONTEXTS_KEY);

        if(pageSegmentContexts != null) {

            ArrayList pageSegmentHandlers = (ArrayList)pageInfo.getServletRequest().getAttribute(PAGESEGMENT_HANDLERS_KEY);

            // Handlers run in list order, outer before nested, and the first non-null forward
            // wins; later segments do not see the event.
            for(int count = 0;count < pageSegmentContexts.size();count++) {
                pageForward = ((PageSegmentHandler)pageSegmentHandlers.get(count)).handleEvent((PageSegmentContext)pageSegmentContexts.get(count));
                if(pageForward != null)
                    return pageForward;
            }
        }

        return pageForward;
    }

    /**
     * add/process sdk data
     * @param linkName name of the page.
     * @param properties map of all the parameters for the page.
     * @param context Servlet context.
     * @param request  HttpServiltRequest.
     * @param response HttpServiltResponse.
     */
    protected final void prepareSDKData(
    		String linkName,
    		Map properties,
    		ServletContext context,
    		HttpServletRequest request,
    		HttpServletResponse response) {


        Link link = new Link();
        link.setName(linkName);

        // important to override all sdkdata values that are set in the parameters
        if(properties != null) {
            // import properties
            for(Iterator iter = properties.keySet().iterator();iter.hasNext();) {
                String name = (String)iter.next();
                Object value = properties.get(name);
                if(value instanceof String) {
                    link.setProperty(name,(String)value);
                } 
            }
        }
        
        // set branding
        LinkUtil.getProductBranding(context,request);
        LinkUtil.getGlobalButtons(context,request,response);
        LinkUtil.getBreadCrumbs(context,request,link);
        LinkUtil.getGlobalHeaders(context,request,link);
        LinkUtil.getGlobalTabs(context,request);
        LinkUtil.getAboutApplication(context,request);
        // The license footer is added only in enterprise mode.
        if(EMServletUtil.isEnterpriseMode(context))
            LinkUtil.getLicenseFooter(request,response);
        LinkUtil.getCopyrightMessage(request);

        // handling logging section
        if(m_log.isDebugEnabled()) {
            List pageHandlers = (List)request.getAttribute(PAGEHANDLERS_LIST_KEY);
            if(pageHandlers == null)
                pageHandlers = new ArrayList();

            if(!pageHandlers.contains(getClass().getName())) {
                // add the current page handler if not in the list
                pageHandlers.add(getClass().getName());
                request.setAttribute(PAGEHANDLERS_LIST_KEY, pageHandlers);
            }
        } // end-of handling loggin section

        return ;
    } // end-of prepareSDKData()
    
    public Link[] getNavigatorPath(PageInfo pageInfo) {
        // override it!
        Link[] links = new Link[0];
        return links;
    }

    
    /**
     * Prepares data for the request. Override this method to prepare data for rendering.
     * 
     * @param pageInfo 
     * @return object that represents forwarding of request
     * @throws IOException 
     * @throws ServletException 
     */
    protected PageForward prepareData(PageInfo pageInfo) throws IOException,ServletException {

        PageForward pf = null;
        
        // set page info

        HttpServletRequest request = pageInfo.getServletRequest();
        request.setAttribute(PageInfo.class.getName(),pageInfo);

        Link[] navPath = getNavigatorPath(pageInfo);
        if (navPath != null) {
            // hide up to the first 3 breadcrumb links, stopping at a SelectionLink
            for (int i = 0; i < navPath.length && i < 3; i++) {
                // Dont remove the SelectionLink
                if (navPath[i] instanceof SelectionLink) { break; }
                navPath[i].setRendered(false);
            }

            // in em2go mode the last breadcrumb link is hidden as well
            if (navPath != null && navPath.length > 0 && EMServletUtil.isEm2goApp(request)) {
                Link lastElement = navPath[navPath.length-1];
                if (lastElement != null) lastElement.setRendered(false);
            }
            request.setAttribute("oracle_sysman_emSDK_eml_nav_PageBreadCrumbs", navPath);
        }

        if (EMServletUtil.isEm2goApp(request))
            request.setAttribute("em2go_logout", "/console/logon/em2go/logoff?event=load");

        /**
         *  Set a resource bundle at the Page Handler level that can
         *  be used in the presentation layer (JSPs)
         *  Set page title at this level also.
         **/
        ResourceBundle rb = NLSUtil.getBundle(SDKUIMsg.class.getName(),request);

        // The title starts with the bundle text under key "0" and may get " (user)" and " -
        // header" appended, e.g. "Title (sysman) - Home".
        StringBuffer title = new StringBuffer(rb.getString("0"));
        /**  Get the user name from LoginUtil, only if it is enterprise mode/embedded or standalone mode **/
        if (EMServletUtil.isEnterpriseMode(pageInfo.getServletContext()) || 
                EMServletUtil.isDBStandaloneMode(pageInfo.getServletContext()) || 
                EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext())) {
            String username = LoginUtil.getUserName(request);
            if (username != null) {
                title.append(" (" ).append( username ).append(")");
            }
        }
        String tmpStr = getPageHeader(pageInfo);
        if (tmpStr != null) {
            title.append(" - ").append( tmpStr );
        }

        // Export em.jsp://title
        request.setAttribute("_emSDK_PageTitle", title);
        // export resource bundle
        request.setAttribute(SDKUIMsg.class.getName(), rb);

	// set branding
	if (!EMServletUtil.isEm2goApp(request))
        prepareSDKData(
                    pageInfo.getPath(),
                    pageInfo.getProperties(),
                    pageInfo.getServletContext(),
                    pageInfo.getServletRequest(),
                    pageInfo.getServletResponse());
        
        // call prepareData for PageSegments
        ArrayList pageSegmentContexts = (ArrayList)pageInfo.getServletRequest().getAttribute(PAGESEGMENT_CONTEXTS_KEY);

        if(pageSegmentContexts != null) {

            ArrayList pageSegmentHandlers = (ArrayList)pageInfo.getServletRequest().getAttribute(PAGESEGMENT_HANDLERS_KEY);

            // As with events, the first segment forward stops data preparation, and the page's own
            // data has already been set up by this point.
            for(int count = 0;count < pageSegmentContexts.size();count++) {
                pf = ((PageSegmentHandler)pageSegmentHandlers.get(count)).prepareData((PageSegmentContext)pageSegmentContexts.get(count));
                if(pf != null)
                    return pf;
            }
        }

        return pf;
    }


    /**
     * Override this method to set the header text for the page.
     * 
     * @param pageInfo 
     * @return Returns the header of the page.
     */
    protected String getPageHeader(PageInfo pageInfo) {
        return null;
    }


    /**
     * Adds related pages for a page.
     * 
     * @param pageInfo 
     * @param pageType 
     *
     */
    protected final void addIntegratedRelatedLinks(PageInfo pageInfo,String pageType) {
        addIntegratedRelatedLinks(pageInfo,pageType,true,null);
    }

    /**
     * Adds related pages for a page.
     * 
     * @param pageInfo 
     * @param pageType 
     * @param addDefaultLinks 
     * @param excludedPageTypes 
     */
    protected final void addIntegratedRelatedLinks(
            PageInfo pageInfo,
            String pageType,
            boolean addDefaultLinks,            
            String[] excludedPageTypes) {
        ServletRequest request = pageInfo.getServletRequest();
        ServletContext context = pageInfo.getServletContext();
        
        if(pageType != null) {
            // Query parameters are put on top of a copy of the properties, so a query value wins
            // on a shared key and neither source map is changed.
            HashMap map = new HashMap(pageInfo.getProperties());
            map.putAll(pageInfo.getQueryParams());
            Link[] links = IntegrationManager.getRelatedLinks(context, request, pageType,map,addDefaultLinks, excludedPageTypes);

            if(links != null) {
                for(int i = 0;i < links.length;i++) {
                    addRelatedLink(pageInfo,links[i]);                        
                }
            }
        }
    }

    /**
     * Appends the given related link to the list of related links for the current request. 
     * The latter is set to the appropriate request attribute.
     * 
     * @param pageInfo 
     * @param relatedLink related link object
     */
    protected final void addRelatedLink(PageInfo pageInfo,Link relatedLink) {
        ServletRequest request = pageInfo.getServletRequest();
        // The list is created on first use and stored in the request, so every link added during
        // one request goes into the same list, in call order.
        ArrayList links = ((ArrayList)request.getAttribute("oracle.sysman.emSDK.svlt.RelatedLinks"));

        if(links == null) {
            // create new array list to store related links
            links = new ArrayList(3);
            request.setAttribute("oracle.sysman.emSDK.svlt.RelatedLinks",links);
        }

        links.add(relatedLink);
    }

    /**
     * Renders the page using JSP.
     * It is used to invoke jsp.request dispatcher to render the page.
     * 
     * @param pageInfo page info wrapper object
     * @throws IOException 
     * @throws ServletException 
     */
    protected void render(PageInfo pageInfo) throws IOException,ServletException {
        final HttpServletRequest req  = pageInfo.getServletRequest();
        final HttpServletResponse resp = pageInfo.getServletResponse();

        String fn = (pageInfo.getFileName());
        String jspPageName = null;
        String type = pageInfo.getType();
        String ext = "."+type;
        // The file name gets the page type as extension unless it already has it, and always
        // starts with "/", e.g. "home" with type "jsp" becomes "/home.jsp".
        if( fn.endsWith(ext)){
            if ( fn.startsWith("/") )
                jspPageName = fn;
            else 
                jspPageName = "/"+fn;
        }else{
            if ( fn.startsWith("/") )
                jspPageName = fn+ext;
            else 
                jspPageName = "/"+fn+ext;
        }
        // With the "uix30" system property set, the path is prefixed with "/faces", e.g.
        // "/faces/home.jsp".
        if(s_uix30) {
            jspPageName = "/faces" + jspPageName;
        }
        
        if(m_log.isDebugEnabled()) {            
            req.setAttribute(PAGE_NAME_KEY,jspPageName);
        }
        
        RequestDispatcher dispatcher = pageInfo.getServletContext().getRequestDispatcher(jspPageName);
        // forward requires a response that has not been committed; the segments above must not
        // commit it.
        dispatcher.forward(req,resp);

        return ;         
    } // end-of render()

    private void myRender(PageInfo pageInfo) throws IOException, ServletException {
            
        final HttpServletRequest req = pageInfo.getServletRequest();
        final HttpServletResponse resp = pageInfo.getServletResponse();

        final String defaultURL;
        // The default URL is built from the path and properties only, without query parameters.
        defaultURL =req.getContextPath() + req.getServletPath() + "/" + URLUtil.getURL(pageInfo.getPath(), pageInfo.getProperties());

        // create our own encorder
        EMURLEncoder emURLEncoder = new EMURLEncoder(req, resp);
        emURLEncoder.setDefaultURL(defaultURL);

        // The encoder is stored under the URLEncoder class name so URL encoding during rendering
        // uses it.
        pageInfo.getServletRequest().setAttribute(URLEncoder.class.getName(), emURLEncoder);

        // invoke PageSegment render implementation for each PageSegment
        // remember the order is backwards!
        ArrayList pageSegmentContexts = (ArrayList)req.getAttribute(PAGESEGMENT_CONTEXTS_KEY);
        ArrayList pageSegmentHandlers = (ArrayList)req.getAttribute(PAGESEGMENT_HANDLERS_KEY);

        if(pageSegmentContexts != null) {
            // set response content type
            resp.setContentType("text/html; charset=UTF-8");
            // sort elements backwards
            for(int count = pageSegmentContexts.size() - 1;count >= 0;count--) {
                // Segments render in reverse list order, so nested segments render before the
                // outer segment that contains them, and the current context is published under a
                // fixed request key just before each call.
                req.setAttribute(PAGESEGMENT_CONTEXT_KEY,pageSegmentContexts.get(count));
                ((PageSegmentHandler)pageSegmentHandlers.get(count)).render((PageSegmentContext)pageSegmentContexts.get(count));
            }

        }
        
        render(pageInfo);
    }

    /**
     * Override this method to cleanup and and free any resources allocated by the methods of this class.
     * This method always gets called, including the case when an exception (for example, an IO or servlet exception) is thrown by any method of this class.
     * 
     * @param pageInfo 
     */
    protected void cleanup(PageInfo pageInfo) {
        // call cleanup on PageSegments
        ArrayList pageSegmentContexts = (ArrayList)pageInfo.getServletRequest().getAttribute(PAGESEGMENT_CONTEXTS_KEY);

        if(pageSegmentContexts != null) {

            ArrayList pageSegmentHandlers = (ArrayList)pageInfo.getServletRequest().getAttribute(PAGESEGMENT_HANDLERS_KEY);

            for(int count = 0;count < pageSegmentContexts.size();count++) {
                ((PageSegmentHandler)pageSegmentHandlers.get(count)).cleanup((PageSegmentContext)pageSegmentContexts.get(count));        
            }
        }

        // blank out PageSegmentHandler and PageSegmentContext lists
        pageInfo.getServletRequest().removeAttribute(PAGESEGMENT_CONTEXTS_KEY);
        pageInfo.getServletRequest().removeAttribute(PAGESEGMENT_HANDLERS_KEY);
    }

    // Go over all the PageSegmentContext objects and for each one which has a null PageSegmentBean attribute,
    // delegate call to the corresponding PageSegmentHandler and plug the new bean in the context

    /**
     * Populate the PageSegmentBeans of the PageSegmentContexts of the current request
     * with the data corresponding to them.
     * 
     * The bean of each context without one is obtained from getPageSegmentBean() of its corresponding
     * PageSegmentHandler.
     * 
     * @param request The request object
     * @param allowPrivateCache Only applicable for an external PageSegmentBean that would want a reference to
     * a private one to optimize lookups.
     */
    protected void populatePageSegmentBeans(HttpServletRequest request, boolean allowPrivateCache)
    {

        // Check if PageSegmentContexts is null
        PageSegmentContext[] pageSegmentContexts = getPageSegmentContexts(request);
        if (pageSegmentContexts != null) {
            ArrayList pageSegmentHandlers = (ArrayList)request.getAttribute(PAGESEGMENT_HANDLERS_KEY);
            // Audit each segment
            for (int count = 0; count < pageSegmentContexts.length; count++) {
                // Beans already set are kept; handlers are asked only for the missing ones, and
                // the index into the handler list must match the context index.
                if (pageSegmentContexts[count].getPageSegmentBean() == null) {
                    pageSegmentContexts[count].setPageSegmentBean(
                        ((PageSegmentHandler)pageSegmentHandlers.get(count)).
                             getPageSegmentBean(pageSegmentContexts[count],allowPrivateCache));
                }
            }
        }
    }


    protected PageSegmentContext[] instantiatePageSegmentContexts(String path, HttpServletRequest request, HttpServletResponse response) {
        // get PageHandlerManager object
        PageHandlerManager phm = PageHandlerManager.getInstance(request.getSession().getServletContext());

        // obtain PageSegmentInstances array
        PageSegmentInstance[] pageSegmentInstances = phm.getPageSegmentInstances(path);

        // instantiate PageSegmentContext objects
        if (pageSegmentInstances != null) {
            int numPageSegments = pageSegmentInstances.length;
            PageSegmentContext[] pageSegmentContexts = new PageSegmentContext[numPageSegments];

            for (int i = 0; i < numPageSegments; i++) {
                // One context per configured instance, in the configured order; a null result
                // means the path has no segments.
                PageSegmentContext pageSegmentContext = new PageSegmentContext(request, response, pageSegmentInstances[i].getType(), pageSegmentInstances[i].getName());     
                pageSegmentContexts[i] = pageSegmentContext;
            }

            return pageSegmentContexts;
        } else {
            return null;
        } 
    }

    protected PageSegmentContext[] getPageSegmentContexts(HttpServletRequest request) {
        ArrayList pageSegmentContexts = (ArrayList)request.getAttribute(PAGESEGMENT_CONTEXTS_KEY);
        if (pageSegmentContexts == null)
            return null;
        PageSegmentContext[] pageSegmentContextsArray
            = new PageSegmentContext[pageSegmentContexts.size()];
        return (PageSegmentContext[])pageSegmentContexts.toArray(pageSegmentContextsArray);
    }

    protected PageSegmentContext getPageSegmentContext(HttpServletRequest request, String pageSegmentType, String pageSegmentInstanceName) {

        ArrayList pageSegmentContexts = (ArrayList)request.getAttribute(PAGESEGMENT_CONTEXTS_KEY);

        if (pageSegmentContexts != null) {
            for (int count=0; count<pageSegmentContexts.size(); count++) {

                // A context without an instance name matches only a null name, and then only by
                // type; a named context must match both name and type. The first match wins.
                if (((PageSegmentContext) pageSegmentContexts.get(count)).getPageSegmentInstanceName() == null) {

                    if (pageSegmentInstanceName == null)
                        if (((PageSegmentContext) pageSegmentContexts.get(count)).getPageSegmentType().equals(pageSegmentType))
                            return ((PageSegmentContext) pageSegmentContexts.get(count));
                } else {
                    if (((PageSegmentContext) pageSegmentContexts.get(count)).getPageSegmentInstanceName().equals(pageSegmentInstanceName))
                        if(((PageSegmentContext) pageSegmentContexts.get(count)).getPageSegmentType().equals(pageSegmentType))  
                            return((PageSegmentContext) pageSegmentContexts.get(count));
                }
            }
        }
        return null;
    }


    private static Category m_log = Category.getInstance("oracle.sysman.emSDK.svlt.PageHandler");

}
