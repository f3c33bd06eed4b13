/*
 * Runs the policy rule library page. One PolicyRuleLibraryJspBean per HTTP session holds the
 * results, and a session SearchBean holds the current query. prepareData sets the page name and
 * makes sure both beans exist. handleEvent acts on the "event" request parameter: doSearch drops
 * the session bean and searches again, while other events reuse the saved SearchBean to rerun,
 * redisplay, page or sort the results. Each path that changes the results bean stores it back in
 * the session and also sets it as the request attribute "policyRuleLibraryJspBean" for the JSP.
 */
package oracle.sysman.eml.ecm.policy;

import java.io.IOException;
import java.util.Hashtable;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.eml.ecm.sc.SearchBean;
import oracle.sysman.eml.ecm.util.table.RootController;

public class PolicyRuleLibraryController extends RootController {
    /**
     * Request-scoped key, so a PageForward stored by setPageForward lasts only for the current
     * request.
     */
    private static final String PAGE_FORWARD_ATTR = "fwdRqd";

    /**
     * Session key under which the results bean is kept between requests.
     */
    private static final String POLICY_RULELIBRARY_BEAN = "oracle.sysman.eml.ecm.policy.PolicyRuleLibraryJspBean";

    /**
     * Value of the "source" parameter that marks sort and goto requests aimed at this page's
     * table.
     */
    private static final String POLICYRULELIBRARYLIST = "PolicyRuleLibraryList";
    /**
     * Gives the search type and version and is passed to every SearchBean lookup, so the session
     * search found here belongs to this page.
     */
    private PolicyRuleLibrarySearch m_search = new PolicyRuleLibrarySearch();

    public PolicyRuleLibraryController() {

    }

    @Override
    public Link[] getNavigatorPath(PageInfo pageInfo) {
        // Two-entry breadcrumb: a link back to the violations search with viol_timeperiod=7, then
        // the label of this page.
        Link[] links = new Link[2];
        Link link1 =
                new SelectionLink("ecm/policy/policyViolations?event=doSearch&viol_timeperiod=7");
        links[0] = link1;

        Link link2 = new SelectionLink("Policies");
        links[1] = link2;
        return links;
    }

    @Override
    protected PageForward validate(PageInfo pageInfo) throws IOException, ServletException {
        return super.validate(pageInfo);
    }

    /**
     * Fills the given bean with rows through the ConnectionService from the servlet context. It
     * turns the returned error table into inline messages, then saves the bean to the session and
     * request. Callers in this class ignore the returned page name.
     */
    protected String handleSearch(PageInfo pageInfo, PolicyRuleLibraryJspBean prlBean,
            SearchBean sb)
            throws IOException, ServletException {

        //Populate the search results in the  LibraryJspBean
        HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext context = pageInfo.getServletContext();
        ConnectionService connSrv =
                (ConnectionService) ServiceUtil.getService(context,
                        ConnectionService.class.getName());
        Hashtable errors = new Hashtable();
        String pageName = pageInfo.getFileName();
        // The empty table created above is replaced by whatever populateTable returns.
        errors = prlBean.populateTable(connSrv, pageInfo);
        PolicyJspUtil.setInlineMessage(errors, request);
        setPolicyRuleLibraryJspBean(request, prlBean);

        return pageName;
    }

    @Override
    protected PageForward getPageForward(PageInfo pageInfo) {
        HttpServletRequest request = pageInfo.getServletRequest();
        // Null when setPageForward has not run during this request.
        PageForward pageFwd = (PageForward) request.getAttribute(PAGE_FORWARD_ATTR);
        return pageFwd;
    }

    @Override
    protected void setPageForward(PageInfo pageInfo, PageForward pageFwd) {
        HttpServletRequest request = pageInfo.getServletRequest();
        request.setAttribute(PAGE_FORWARD_ATTR, pageFwd);
    }

    /**
     * Toggles the sort on the clicked column. Any status other than "ascending", null included,
     * sorts ascending; otherwise it sorts descending. For example, value "2" on a column already
     * "ascending" calls sort(2, false). A value that is not a number throws NumberFormatException.
     */
    protected String handleSort(PageInfo pageInfo) throws ServletException, IOException {
        HttpServletRequest request = pageInfo.getServletRequest();
        String source = request.getParameter("source");
        if (source != null && source.equals(POLICYRULELIBRARYLIST)) {
            PolicyRuleLibraryJspBean prlBean = getPolicyRuleLibraryJspBean(pageInfo);
            String value = request.getParameter("value");
            if (value != null) {
                int columnIndex = Integer.parseInt(value);
                String state = prlBean.getColumnSortingStatusString(columnIndex);
                prlBean.sort(columnIndex,
                        (state == null || !state.equals("ascending")) ? true : false);
            }
            setPolicyRuleLibraryJspBean(request, prlBean);
        }

        else {
            // Sort requests from any other table are left to the base class.
            super.onSort(pageInfo);
        }

        return null;
    }

    /**
     * Sets paging on the results bean only for this page's table. Value "all" gives showAll true
     * with start 1, "21" gives start 21 with showAll false, and a missing or empty value gives
     * start 1.
     */
    protected String handleGoto(PageInfo pageInfo) throws ServletException, IOException {
        HttpServletRequest request = pageInfo.getServletRequest();
        request.getParameter("pageName");
        String value = request.getParameter("value");
        String source = request.getParameter("source");
        if (source != null && source.equals(POLICYRULELIBRARYLIST)) {
            int startIndex = 1;
            boolean showAll = false;
            if (value != null && !value.equals("")) {
                if (value.equals("all")) {
                    showAll = true;
                } else {
                    startIndex = Integer.parseInt(value);
                }
            }
            PolicyRuleLibraryJspBean prlJspBean = getPolicyRuleLibraryJspBean(pageInfo);
            prlJspBean.setStartIndex(startIndex);
            prlJspBean.setShowAll(showAll);
            setPolicyRuleLibraryJspBean(request, prlJspBean);
        }
        return null;
    }

    /**
     * Clears the session entry so the next getPolicyRuleLibraryJspBean builds a fresh bean.
     */
    protected void resetPolicyRuleLibraryJspBean(PageInfo pageInfo) {

        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession(true);
        session.setAttribute(POLICY_RULELIBRARY_BEAN, null);
    }

    /**
     * Creates and stores the bean when the session has none. It then passes in the current
     * PageInfo each time, so the bean always sees this request. Unlike
     * setPolicyRuleLibraryJspBean, it does not set the request attribute.
     */
    protected PolicyRuleLibraryJspBean getPolicyRuleLibraryJspBean(PageInfo pageInfo) {
        PolicyRuleLibraryJspBean prlBean;
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession(true);
        String sessionObj = POLICY_RULELIBRARY_BEAN;
        prlBean = (PolicyRuleLibraryJspBean) session.getAttribute(sessionObj);
        if (prlBean == null) {
            prlBean = new PolicyRuleLibraryJspBean(request);
            session.setAttribute(sessionObj, prlBean);
        }
        prlBean.setPageInfo(pageInfo);
        return prlBean;
    }

    /**
     * Puts the bean in both the session and the request, so later requests and the JSP see the
     * same object.
     */
    protected void setPolicyRuleLibraryJspBean(HttpServletRequest request,
            PolicyRuleLibraryJspBean prlBean) {

        HttpSession session = request.getSession(true);
        String sessionObj = POLICY_RULELIBRARY_BEAN;
        session.setAttribute(sessionObj, prlBean);
        request.setAttribute("policyRuleLibraryJspBean", prlBean);
    }

    @Override
    protected Object getBean(PageInfo pageInfo) {
        HttpServletRequest request = pageInfo.getServletRequest();
        String pagename = request.getParameter("pageName");
        // A bean is returned only for this page's pageName; any other value, or none, gives null.
        if (pagename != null && pagename.equals("/ecm/policy/policyRuleLibrary"))
            return getPolicyRuleLibraryJspBean(pageInfo);
        return null;
    }

    @Override
    protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException {
        String event = pageInfo.getServletRequest().getParameter("event");
        HttpServletRequest request = pageInfo.getServletRequest();
        Hashtable updateErrors = new Hashtable();
        // A fresh search drops the old results so nothing from the previous query is shown.
        if (event != null && "doSearch".equals(event)) {

            // Reset the current Jsp Bean
            resetPolicyRuleLibraryJspBean(pageInfo);

            // Gets or creates the SearchBean and copies its SQL into the newly created results
            // bean.
            SearchBean sb = setPrefill(pageInfo);
            sb.updateForm(pageInfo, updateErrors);
            if (!updateErrors.isEmpty()) {
                PolicyJspUtil.setErrorMessage(updateErrors, request);
            } else {
                // The bean fetched here is the fresh one created by setPrefill. The search is
                // saved to the session only when the form had no errors.
                handleSearch(pageInfo, getPolicyRuleLibraryJspBean(pageInfo), sb);

                sb.saveToSession(pageInfo);
            }
        } else {
            // Any other event does nothing here unless a SearchBean is already in the session.
            SearchBean sb = SearchBean.getFromSession(pageInfo, m_search);
            if (null != sb) {
                sb.updateForm(pageInfo, updateErrors);
                if (!updateErrors.isEmpty()) {
                    PolicyJspUtil.setErrorMessage(updateErrors, pageInfo.getServletRequest());
                } else {
                    Hashtable eventErrors = sb.handleEvent(pageInfo);
                    if (null != eventErrors && !eventErrors.isEmpty()) {
                        PolicyJspUtil.setErrorMessage(eventErrors, pageInfo.getServletRequest());
                    } else {
                        // SCPES rebuilds the SQL from the form and fills a new bean. Because
                        // handleSearch stores that bean, it replaces the session copy.
                        if ("SCPES".equals(event)) {
                            // Build the sql statement and run the search with a fresh bean
                            PolicyRuleLibraryJspBean prlBean =
                                    new PolicyRuleLibraryJspBean(pageInfo.getServletRequest());
                            sb.buildSqlStatement();
                            prlBean.setSqlStatement(sb.getSqlStatement());
                            handleSearch(pageInfo, prlBean, sb);

                        } else if (sb.getSqlStatement() != null
                                && ("SCPESI".equals(event) || "SCPEA".equals(event))) {
                            // Keep showing the bean from the session for the same query
                            PolicyRuleLibraryJspBean prlBean = getPolicyRuleLibraryJspBean(pageInfo);
                            // For SCPESI and SCPEA, the saved results are only set on the request
                            // again, without a new query.
                            setPolicyRuleLibraryJspBean(request, prlBean);
                        } else if ("goto".equals(event)) {
                            // Paging and sorting act on the bean already in the session.
                            handleGoto(pageInfo);
                        } else if ("sort".equals(event)) {
                            handleSort(pageInfo);
                        }
                    }
                }
            }
        }

        // The base handler runs for every event, whatever happened above, including errors.
        return super.handleEvent(pageInfo);
    }

    /**
     * Runs in order: page file name, help topic, then the results bean and SearchBean. The last
     * two are created only if the session lacks them.
     */
    @Override
    protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException {

        //set up the page name
        pageInfo.setFileName("/ecm/policy/policyRuleLibrary");
        //set up help topic
        OnlineHelp.setPolicyHelpTopic(pageInfo);
        //set up jsp bean
        getPolicyRuleLibraryJspBean(pageInfo);
        //set up search for the first time
        SearchBean.getInstance(pageInfo, m_search.getSearchType(), m_search.getSearchVersion(),
                m_search, true, true);
        return super.prepareData(pageInfo);
    }

    /**
     * Gets or creates the SearchBean and copies its current SQL onto the session results bean
     * before the form is read. On first use, that SQL may not be built yet.
     */
    private SearchBean setPrefill(PageInfo pageInfo) {
        HttpServletRequest request = pageInfo.getServletRequest();
        SearchBean sb =
                SearchBean.getInstance(pageInfo, m_search.getSearchType(),
                        m_search.getSearchVersion(), m_search, true, true);
        PolicyRuleLibraryJspBean peJspBean = getPolicyRuleLibraryJspBean(pageInfo);
        peJspBean.setSqlStatement(sb.getSqlStatement());
        setPolicyRuleLibraryJspBean(request, peJspBean);
        return sb;
    }

    /**
     * Reads the header from the session bean, creating the bean if the session has none.
     */
    @Override
    protected String getPageHeader(PageInfo pageInfo) {
        PolicyRuleLibraryJspBean peJspBean = getPolicyRuleLibraryJspBean(pageInfo);
        return peJspBean.getPageHeader();
    }

}
