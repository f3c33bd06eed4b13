package oracle.sysman.eml.ecm.wizard;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.resources.eml.ecm.track.CompareConfigWizMsg;

import org.apache.log4j.Category;

/**
 *
 * Page controller of StepPage.
 *
 * In addition to all events supported by a regular PageHandler, this
 * page handler also supports "cancel", "finish", "continue", "back"
 * and "goto" events, as well as "hide" and "show" for message details.
 *
 */
public abstract class StepPageCtlr
    extends PageHandler
{
    /**
     * Request attribute that caches the Steps for one request, so the session storage is looked up
     * at most once per request.
     */
    private static final String REQUEST_ATTRIBUTE_STEPS =
        StepPageCtlr.class.getName() + ".steps";
    /**
     * Request attribute that caches the current StepPage; cleanup removes it at the end of each
     * request.
     */
    private static final String REQUEST_ATTRIBUTE_CURRENT_PAGE =
        StepPageCtlr.class.getName() + ".currentPage";

    /**
     * Event source that the "hide" and "show" events must carry to toggle message details.
     */
    private static final String HIDE_SHOW = "hideShow";
    private static final String HIDE_SHOW_RENDERED = "hideShowRendered";
    private static final String HIDE_SHOW_DISCLOSED = "hideShowDisclosed";
    private static final String HIDE_SHOW_DETAIL_TEXT = "hideShowDetailText";
    private static final String HIDE_SHOW_DISCLOSED_TEXT = "hideShowDisclosedText";
    private static final String HIDE_SHOW_UNDISCLOSED_TEXT = "hideShowUndisclosedText";
    private static final String MSG = "msg";
    private static final String MSG_TYPE = "msgType";
    private static final String RENDERED = "rendered";
    /**
     * Key under which showMessageWithDetails stores its message map, on both the current page and
     * the Steps.
     */
    private static final String ERROR_DATA_WITH_DETAILS = "errorDataWithDetails";

    /**
     * Returns a unique name of the steps.
     *
     * @param   pageInfo                the PageInfo
     * @return                          a unique name of the steps
     */
    protected abstract String getStepsName(PageInfo pageInfo);
    
    private static final Category s_log = Category.getInstance(StepPageCtlr.class.getName());


    /**
     * Creates and returns an instance of Steps.
     * This method is called when no steps are stored yet.
     * @param   pageInfo                the PageInfo
     * @return                          an instance of Steps
     * @throws java.lang.Exception
     */
    protected abstract Steps createSteps(PageInfo pageInfo) throws Exception;

    /**
     * Returns the session map that holds Steps objects, creating it on first use. Because type and
     * target are always null here, the else branch always runs and the map lives in the session
     * under the steps name plus ".storage".
     */
    private HashMap getStepsStorage(PageInfo pageInfo)
    {
        HashMap storage = null;
        Map props = pageInfo.getProperties();
        String type = null;
        String target = null;

        // Creating the session here means storage always exists, even on the first request of a
        // wizard.
        HttpSession session = pageInfo.getServletRequest().getSession(true);
        if (type != null && target != null) {
            HashMap typeMap = (HashMap) session.getAttribute(type);
            if (typeMap == null) {
                // store by type in session
                typeMap = new HashMap();
                session.setAttribute(type, typeMap);
            }

            HashMap targetMap = (HashMap) typeMap.get(target);
            if (targetMap == null) {
                targetMap = new HashMap();
                typeMap.put(target, targetMap);
            }

            storage = targetMap;
        }
        else {
            // For example, a steps name of "compare" stores the map under the session attribute
            // "compare.storage".
            String storageKey = getStepsName(pageInfo) + ".storage";
            storage = (HashMap) session.getAttribute(storageKey);
            if (storage == null) {
                // use default storage in session
                storage = new HashMap();
                session.setAttribute(storageKey, storage);
            }
        }

        return storage;
    }
    
    /**
     * Returns the Steps for this request from the request cache, or else from session storage.
     * Returns null when getStepsName returns null or nothing is stored yet, and a null result is
     * not cached.
     */
    protected final Steps getSteps(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        Steps steps = (Steps) request.getAttribute(StepPageCtlr.REQUEST_ATTRIBUTE_STEPS);
        if (steps == null) {
            String stepsName = getStepsName(pageInfo);
            if (stepsName != null) {
                HashMap storage = getStepsStorage(pageInfo);
                steps = (Steps) storage.get(stepsName);
            }
            if (steps != null) {
                request.setAttribute(StepPageCtlr.REQUEST_ATTRIBUTE_STEPS, steps);
            }
        }
        return steps;
    }

    /**
     * Removes the Steps from the request cache and the session storage, then calls destroy on it.
     * Removing it first means a later getSteps in the same session finds nothing, so validate
     * builds a new Steps.
     */
    protected void destroySteps(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        request.removeAttribute(StepPageCtlr.REQUEST_ATTRIBUTE_STEPS);

        String stepsName = getStepsName(pageInfo);

        if (stepsName != null) {
            HashMap storage = getStepsStorage(pageInfo);
            Steps steps = (Steps) storage.get(stepsName);
            if (steps != null) {
                storage.remove(stepsName);
                steps.destroy();
            }
        }
    }

    /**
     * Resolves the page for the request path and caches it. It assumes Steps exist and that the
     * path names a page; otherwise getPageIndex gives -1 and getPage throws.
     */
    protected final StepPage getCurrentPage(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        StepPage page = (StepPage) request.getAttribute(StepPageCtlr.REQUEST_ATTRIBUTE_CURRENT_PAGE);
        if (page == null) {
            Steps steps = getSteps(pageInfo);
            page = steps.getPage(steps.getPageIndex(pageInfo.getPath()));
            request.setAttribute(StepPageCtlr.REQUEST_ATTRIBUTE_CURRENT_PAGE, page);
        }
        return page;
    }

    /**
     * Validate a request.
     * This method is called once when a request is received.
     *
     * @param   pageInfo                the PageInfo
     * @return  result of the validation.
     *          Returns the result forwarded by the super implementation.
     *          Returns a page forward immediately if the page is
     *          validated but not rendered;
     *          otherwise return null.
     * @throws java.io.IOException
     * @throws javax.servlet.ServletException
     */
    protected PageForward validate(PageInfo pageInfo)
        throws IOException,
               ServletException
    {
        // The super result wins, so the wizard checks below are skipped when the base handler has
        // already forwarded.
        PageForward pageForward = super.validate(pageInfo);
        if (pageForward != null) {
            // super handled the event immediately
            return pageForward;
        }

        HttpServletRequest request = pageInfo.getServletRequest();

        NLSUtil.getBundle(CompareConfigWizMsg.class.getName(), request);


        // create Steps if necessary
        Steps steps = getSteps(pageInfo);
        // On the first request, or after destroySteps, build new Steps and store them. A null name
        // or null Steps is an error, because they could not be found again on later requests.
        if (steps == null) {
            try {
                steps = createSteps(pageInfo);
            }
            catch (Exception e) {
                s_log.error("Error creating the steps. " + e.getMessage(), e);
                // The cause goes to the log; the thrown exception carries only its text.
                throw new ServletException("Error creating the steps. " + e);
            }

            String stepsName = getStepsName(pageInfo);

            if (stepsName != null && steps != null) {
                HashMap storage = getStepsStorage(pageInfo);
                storage.put(stepsName, steps);
            }
            else {
                throw new ServletException("Internal error. Steps is null.");
            }
        }


        String pageName = pageInfo.getPath();
        int pageIndex = steps.getPageIndex(pageName);

        // A path that is not a page name is accepted only if it equals the wizard's own name, and
        // is then sent to the first page.
        if (pageIndex < 0) {
            if (pageName.equals(steps.getPageName())) {
                // user entered full path
                StepPage firstPage = steps.getPage(0);
                return new PageForward(firstPage.getDestination(), true);
            }
            else {
                throw new ServletException("Not a valid page in steps.");
            }
        }

        // New Steps reached on a page other than the first mean the earlier state was lost, so the
        // user is sent back to page 0 with a warning. isNew is cleared in cleanup after the first
        // request completes.
        if (steps.isNew() && pageIndex != 0) {

            StepPage firstPage = steps.getPage(0);
            firstPage.addMessage("WARNING", "Your session has expired. You have been redirected to the first page.");
            pageForward = new PageForward(firstPage.getDestination(), true);
        }

        return pageForward;
    }

    /**
     * Throws when the "type" or "target" property is missing or null; otherwise returns null so
     * processing can continue.
     */
    public static PageForward validateTargetAndType(PageInfo pageInfo)
        throws IOException,
               ServletException
    {
        Map props = pageInfo.getProperties();

        String type = null;
        String target = null;
        if (props != null) {
            type = (String) props.get("type");
            target = (String) props.get("target");
        }

        if (type == null || target==null) {
            throw new ServletException("Missing \"type\" or \"target\" in parameter.");
        }

        return null;
    }

    /**
     *
     * This method is called when handling the "cancel" event raised by
     * cancelling a wizard.
     *
     * @param   pageInfo                the PageInfo
     * @return                          a PageForward to the return URL of Steps
     * @throws java.io.IOException
     * @throws javax.servlet.ServletException
     */
    protected PageForward doCancel(PageInfo pageInfo)
        throws IOException,
               ServletException
    {
        PageForward pageFoward = null;

        Steps steps = getSteps(pageInfo);
        // Read the return URL before destroySteps, because destroy sets it to null.
        String returnURL = steps.getReturnURL();

        // clean up the session
        destroySteps(pageInfo);

        pageFoward = new PageForward(returnURL, true);

        return pageFoward;
    }

    /**
     *
     * This method is called when handling the "continue" event raised when a
     * page is validated successfully and is no longer the current page.
     * This method moves to the next page by calling the method
     * StepPage.getDestination.
     *
     * @see StepPage#getDestination
     * @param   pageInfo                the PageInfo
     * @return                          a PageForward to the next StepPage
     * @throws java.io.IOException
     * @throws javax.servlet.ServletException
     */
    protected PageForward doNext(PageInfo pageInfo)
        throws IOException,
               ServletException
    {
        PageForward pageFoward = null;

        Map props = pageInfo.getProperties();
        Map queryParams = pageInfo.getQueryParams();
        pageInfo.getServletContext();
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession(true);

        Steps steps = getSteps(pageInfo);
        String pageName = pageInfo.getPath();
        // Start at the page after the current one and skip disabled pages. If the current page is
        // not found (-1), the search starts at page 0.
        int pageIndex = steps.getPageIndex(pageName) + 1;
        int size = steps.getNumberOfPages();
        for (; pageIndex < size; ++pageIndex) {
            StepPage page = steps.getPage(pageIndex);
            if (page.isEnabled()) {
                pageFoward = new PageForward(page.getDestination(), true);
                break;
            }
        }

        // When no enabled page follows, this returns null and only an error is logged.
        if (pageIndex >= size) {
            s_log.error("Can't find page.");
        }

        return pageFoward;
    }

    /**
     *
     * This method is called when handling the "back" event raised when the
     * previous button is clicked.
     * This method moves to the previous page by calling the method
     * StepPage.getDestination.
     *
     * @param   pageInfo                the PageInfo
     * @return  a PageForward to the previous StepPage
     * @throws java.io.IOException
     * @throws javax.servlet.ServletException
     */
    protected PageForward doPrev(PageInfo pageInfo)
        throws IOException,
               ServletException
    {
        PageForward pageFoward = null;

        Map props = pageInfo.getProperties();
        Map queryParams = pageInfo.getQueryParams();
        pageInfo.getServletContext();
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession(true);

        Steps steps = getSteps(pageInfo);
        String pageName = pageInfo.getPath();
        // Walk back from the page before the current one, skipping disabled pages; returns null if
        // none is enabled.
        int pageIndex = steps.getPageIndex(pageName) - 1;
        for (; pageIndex >= 0; --pageIndex) {
            StepPage page = steps.getPage(pageIndex);
            if (page.isEnabled()) {
                pageFoward = new PageForward(page.getDestination(), true);
                break;
            }
        }

        if (pageIndex < 0) {
            s_log.error("Can't find page.");
        }

        return pageFoward;
    }

    protected PageForward doGoto(PageInfo pageInfo)
        throws IOException,
               ServletException
    {
        PageForward pageFoward = null;
        Map queryParams = pageInfo.getQueryParams();
        Steps steps = getSteps(pageInfo);
        // The "value" parameter is 1-based; for example, value "2" targets index 1.
        String value = (String) queryParams.get("value");
        int gotoIdx = -1;
        try {
            gotoIdx = Integer.valueOf(value).intValue() - 1;
        }
        catch (Exception e) {
            throw new ServletException("Invalid index in goto event " + value);
        }

        StepPage[] pages = steps.getPages();
        if (gotoIdx < 0 || gotoIdx >= pages.length) {
            throw new ServletException("Index out of range in goto event " + value);
        }

        int curIdx = steps.getPageIndex(pageInfo.getPath());
        if (gotoIdx == curIdx) {
            throw new ServletException("Can't go to current page in goto event " + value);
        }

        // The current page is left through doPrev or doNext, so it saves and checks its values as
        // on back or continue. Back, this then moves straight to the target index; forward it moves
        // one enabled page, since the pages in between may not have set up their data yet.
        if (gotoIdx < curIdx) {
            pageFoward = doPrev(pageInfo);
            if (pageFoward != null) {
                pageFoward = new PageForward(pages[gotoIdx].getDestination(), true);
            }
        }
        else if (gotoIdx > curIdx) {
            pageFoward = doNext(pageInfo);
        }
        return pageFoward;
    }

    /**
     *
     * This method is called when handling the "finish" event raised by
     * the finish button of a wizard. This method cleans up the wizard
     * and returns to the return URL of the Steps.
     *
     * @param   pageInfo                the PageInfo
     * @return                          a PageForward to the return URL of Steps
     * @throws java.io.IOException
     * @throws javax.servlet.ServletException
     */
    protected PageForward doFinish(PageInfo pageInfo)
        throws IOException,
               ServletException
    {
        PageForward pageFoward = null;

        Steps steps = getSteps(pageInfo);
        String returnURL = steps.getReturnURL();

        // clean up the session
        destroySteps(pageInfo);

        pageFoward = new PageForward(returnURL, true);

        return pageFoward;
    }

    /**
     * Handler an event.
     * This method is called when an event is triggered.
     * Invoke doCancel, doFinish, doNext, doPrev and doGoto depending on
     * the type of the event.
     * Invoke the super implementation if the event is not a wizard event.
     *
     * @param   pageInfo                the PageInfo
     * @return                          the page forward
     * @throws  java.io.IOException
     * @throws  javax.servlet.ServletException
     */
    protected PageForward handleEvent(PageInfo pageInfo)
        throws IOException,
               ServletException
    {
        PageForward pageFoward = null;

        Map props = pageInfo.getProperties();
        Map queryParams = pageInfo.getQueryParams();
        pageInfo.getServletContext();
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession(true);

        // The current page is resolved before dispatch, so each event below runs with the page
        // already cached.
        StepPage page = getCurrentPage(pageInfo);

        String event = (String) queryParams.get("event");
        String source = (String) queryParams.get("source");

        if ("cancel".equalsIgnoreCase(event)) {
            pageFoward = doCancel(pageInfo);
        }
        else if ("finish".equalsIgnoreCase(event)) {
            // The page is marked as allowed to proceed before the forward is built.
            page.setAllowProceed(true);
            pageFoward = doFinish(pageInfo);
        }
        else if ("continue".equalsIgnoreCase(event)) {
            page.setAllowProceed(true);
            pageFoward = doNext(pageInfo);
        }
        else if ("back".equalsIgnoreCase(event)) {
            pageFoward = doPrev(pageInfo);
        }
        else if ("goto".equalsIgnoreCase(event)) {
            pageFoward = doGoto(pageInfo);
        }
        else if ("hide".equals(event) 
            && HIDE_SHOW.equals(source)) {
            Steps steps = getSteps(pageInfo);
            // Nothing is toggled when showMessageWithDetails has not stored the map on the Steps.
            HashMap errorData = (HashMap) steps.getData(ERROR_DATA_WITH_DETAILS);
            if (errorData != null) {
                errorData.put(HIDE_SHOW_DISCLOSED, Boolean.FALSE);
                page.setData(ERROR_DATA_WITH_DETAILS, errorData);
            }
        }
        else if ("show".equals(event) 
            && HIDE_SHOW.equals(source)) {
            Steps steps = getSteps(pageInfo);
            HashMap errorData = (HashMap) steps.getData(ERROR_DATA_WITH_DETAILS);
            if (errorData != null) {
                errorData.put(HIDE_SHOW_DISCLOSED, Boolean.TRUE);
                page.setData(ERROR_DATA_WITH_DETAILS, errorData);
            }
        }
        else {
            pageFoward = super.handleEvent(pageInfo);
        }

        return pageFoward;
    }

    /**
     * This method populates data objects for the request attributes
     * "stepsData" and "pageData".
     * It then calls the super implementation to prepare any other
     * data objects.
     *
     * @param   pageInfo                the PageInfo
     * @return                          the result returned by the super implementation
     * @throws java.io.IOException
     * @throws javax.servlet.ServletException
     */
    protected PageForward prepareData(PageInfo pageInfo)
        throws IOException,
               ServletException
    {
        pageInfo.getServletContext();
        HttpServletRequest request = pageInfo.getServletRequest();

        // Populate the steps data object
        Steps steps = getSteps(pageInfo);
        // stepsData is a shallow copy of the shared storage, so re-binding the map does not change
        // the Steps.
        request.setAttribute("stepsData",
            steps.toDataObject(request, pageInfo.getPath()));

        // Populate the page data object
        StepPage page = getCurrentPage(pageInfo);
        request.setAttribute("pageData",
            page.toDataObject(request));

        PageForward pageForward = super.prepareData(pageInfo);

        return pageForward;
    }

    /**
     *
     * This method marks the steps as no longer new and clears the data
     * of the current page.
     *
     * @param   pageInfo                the PageInfo
     */
    protected void cleanup(PageInfo pageInfo)
    {
        super.cleanup(pageInfo);

        HttpServletRequest request = pageInfo.getServletRequest();

        // Reads only the request cache, so a request that never loaded Steps leaves them
        // untouched.
        Steps steps = (Steps) request.getAttribute(
            StepPageCtlr.REQUEST_ATTRIBUTE_STEPS);
        if (steps != null) {
            // After the first completed request the Steps are no longer new, so validate will
            // accept pages other than the first.
            steps.setNew(false);
            int pageIndex = steps.getPageIndex(pageInfo.getPath());
            // The index check avoids getCurrentPage throwing for a path that names the wizard
            // rather than a page.
            if (pageIndex >= 0) {
                StepPage page = getCurrentPage(pageInfo);
                page.clearData();
            }
        }

        // The page is cleared even when Steps are missing, so the next request resolves it again.
        request.removeAttribute(StepPageCtlr.REQUEST_ATTRIBUTE_CURRENT_PAGE);
    }

    /**
     * Only TwoSteps get a path: their breadcrumbs followed by a link for the current page. Other
     * Steps return null.
     */
    public Link[] getNavigatorPath(PageInfo pageInfo)
    {
        Link[] result = null;
        Steps steps = getSteps(pageInfo);
        StepPage page = getCurrentPage(pageInfo);
        if (steps instanceof TwoSteps) {
            TwoSteps twoSteps = (TwoSteps) steps;
            Link[] links = twoSteps.getBreadCrumbs();
            if (links != null && links.length > 0) {
                // One extra slot holds the current page link; for example, 2 breadcrumbs give an
                // array of 3.
                result = new Link[links.length + 1];
                System.arraycopy(links, 0, result, 0, links.length);
            }
            else {
                result = new Link[1];
            }
            Link link = new Link();
            link.setText(page.getText());
            link.setName(page.getName());
            result[result.length - 1] = link;
        }
        return result;
    }
    
    /**
     * The same map goes to both the page and the Steps. The Steps copy survives page clearData and
     * is what hide and show update later.
     */
    protected void showMessageWithDetails(
        PageInfo pageInfo, String msgType, String msg,
        String detailText, String disclosedText, String undisclosedText
        )
    {
        HashMap errorData = new HashMap();
        errorData.put(MSG_TYPE, msgType);
        errorData.put(MSG, msg);
        errorData.put(RENDERED, Boolean.TRUE);
        errorData.put(HIDE_SHOW_RENDERED, Boolean.TRUE);
        
        // Add <pre></pre> for the detail text so that it is in monospaced format
        errorData.put(HIDE_SHOW_DETAIL_TEXT, "<pre>" + detailText + "</pre>");
        // Optional labels are left out of the map when they are null.
        if (disclosedText != null) {
            errorData.put(HIDE_SHOW_DISCLOSED_TEXT, disclosedText);
        }
        if (undisclosedText != null) {
            errorData.put(HIDE_SHOW_UNDISCLOSED_TEXT, undisclosedText);
        }

        StepPage page = getCurrentPage(pageInfo);
        page.setData(ERROR_DATA_WITH_DETAILS, errorData);

        Steps steps = getSteps(pageInfo);
        steps.setData(ERROR_DATA_WITH_DETAILS, errorData);
    }
    
}
