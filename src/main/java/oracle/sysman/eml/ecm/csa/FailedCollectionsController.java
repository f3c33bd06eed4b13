/*
 * Runs the failed-collections search page: it turns request events into searches, keeps the result
 * table bean in the HTTP session, and hands selected rows to a delete-confirmation page.
 * handleEvent reads the "event" parameter and either starts a new SearchBean (doLoad,
 * deleteExpired, prefill) or updates the one saved in the session and acts on the event. Every
 * path that shows results goes through handleSearch, which caps the query's row count and stores a
 * freshly populated FailedCollectionsBean. prepareData later picks the search bean ID from request
 * attributes that handleEvent and the prefill helpers set on the same request, so it depends on
 * those steps running first. get/setFailedCollectionsBean keep one bean per session under a fixed
 * key and also publish it on the request as "failedCollectionsBean".
 */
package oracle.sysman.eml.ecm.csa;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.sc.Filter;
import oracle.sysman.eml.ecm.sc.FormFilterInfo;
import oracle.sysman.eml.ecm.sc.SearchBean;
import oracle.sysman.eml.ecm.sc.SearchDescriptor;
import oracle.sysman.eml.ecm.sql.SearchUsingSqlBean;
import oracle.sysman.eml.ecm.track.util.SnapshotUrls;
import oracle.sysman.eml.ecm.util.Trace;
import oracle.sysman.eml.ecm.util.table.RootController;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Every SearchBean lookup in this controller passes m_search as the search object, along with its
 * search type and version.
 */
public class FailedCollectionsController extends RootController
{

    private static final int s_DEFAULT_INACTIVE_TIME = 120000;

    /**
     * handleDelete appends the search bean ID to this key to store the selected row indices, so
     * each search's selection gets its own session attribute.
     */
    public static final String DELETE_EVENT_LIST_KEY = "eml_ecm_csa_delete_failed_list";

    /**
     * Appended to the search bean ID, like the list key, to store the table bean whose rows the
     * selected indices refer to.
     */
    public static final String DELETE_EVENT_BEAN_KEY = "eml_ecm_csa_delete_failed_bean";

    /**
     * Has the same value as the literal session key used in getFailedCollectionsBean and
     * setFailedCollectionsBean.
     */
    private static final String SEARCH_FAILED_BEAN = "oracle.sysman.eml.ecm.csa.FailedCollectionsBean";

    /**
     * prepareData sets this as the page to render, and getBean returns a table bean only when the
     * "pageName" parameter matches it.
     */
    protected static final String SEARCH_FAILED_JSP_PAGE = "/ecm/csa/failedCollections.jsp";

    FailedCollectionsSearch m_search;
   
    /**
     * Null until the first handleEvent call, which resets it on every call from
     * SearchUtil.getMaxNumRows.
     */
    private Integer m_maxRows;

    
    
    public FailedCollectionsController()
    {
        super();
        m_search = new FailedCollectionsSearch(this);
        m_maxRows = null;
    }
    
    /**
     * Picks which search bean to render. For doLoad and prefill the ID comes from request
     * attributes set earlier in the same request; for any other event it comes from the
     * "searchBeanID" parameter. A null ID makes getInstance run without an ID; otherwise the ID
     * and two extra flags are passed.
     */
    protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext context = pageInfo.getServletContext();
        HttpSession session = request.getSession();
        Hashtable errors = new Hashtable();
        ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context,
                ConnectionService.class.getName());
        String consolePath = EMServletUtil.getConsoleServletPath(context) + "/";
        ResourceBundle rb = (ResourceBundle)NLSUtil.getBundle(CSAResourceBundle.class.getName(),
                pageInfo.getServletRequest());
        String event = request.getParameter("event");
        pageInfo.setFileName(SEARCH_FAILED_JSP_PAGE);

        // On a session's first visit this also creates the table bean and fills it with its
        // default query.
        FailedCollectionsBean bean = getFailedCollectionsBean(pageInfo);
        String beanID = "";
        if(event != null && event.equals("doLoad"))
        {
            beanID = (String) request.getAttribute("doLoad_searchBeanID");
        } else if(event != null && event.equals("prefill"))
        {
            beanID = (String) request.getAttribute("prefill_SearchBeanID");
        } else
        {
            beanID = request.getParameter("searchBeanID");
        }
        SearchBean sb = null;
        if(beanID == null)
        {
            sb = SearchBean.getInstance(pageInfo, m_search.getSearchType(),
                    m_search.getSearchVersion(), m_search);
        } else
        {
            sb = SearchBean.getInstance(pageInfo, m_search.getSearchType(),
                    m_search.getSearchVersion(), m_search, false, true, beanID);
        }
        // make sure this is the right one.
        beanID = sb.getId();
        // Puts the bean back into the session and onto the request, where the JSP reads it as
        // "failedCollectionsBean".
        setFailedCollectionsBean(request, bean);
        try
        {
            // Failures to set a help topic are only traced, so the page still renders without
            // help.
            Help.setHelpTopic(request, "inv_cs_csa_searchfailed_collections_page");
        } catch (Exception h)
        {
            Trace.displayException(h);
        }
        try
        {
            OnlineHelp.setJSPHelpTopic(pageInfo);
        } catch (HelpNoTopicFoundException h)
        {
            Trace.displayException(h);
        }

        return super.prepareData(pageInfo);
    }

    /**
     * Dispatches on the "event" parameter; with no event it goes straight to the parent handler.
     * deleteConfirm and sqlSearch return their own forward, and so does a refused delete, which
     * returns null. Every other path ends in super.handleEvent.
     */
    protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException
    {
        ServletContext context = pageInfo.getServletContext();
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession();


        ResourceBundle rb = (ResourceBundle)NLSUtil.getBundle(
                CSAResourceBundle.class.getName(),
                pageInfo.getServletRequest());

        // Refreshed from the servlet context on every event, so getMaxRows reflects the current
        // setting.
        m_maxRows = new Integer(SearchUtil.getMaxNumRows(context));

        Hashtable errors = new Hashtable();

        String event = request.getParameter("event");
        String sqlStatement = "";
        if (event != null)
        {


            // Both events start a fresh search bean and run it. The bean is saved to the session,
            // and its ID is left under "doLoad_searchBeanID" for prepareData.
            if (event.equals("doLoad") || event.equals("deleteExpired"))
            {


                SearchBean sb = SearchBean.getInstance(pageInfo,
                        m_search.getSearchType(),
                        m_search.getSearchVersion(),
                        m_search);
                handleSearch(pageInfo, sb);
                sb.saveToSession(pageInfo);
                pageInfo.getServletRequest().setAttribute("doLoad_searchBeanID",
                        sb.getId());

                // The session-expired message is added only when no errors are on the request yet,
                // so errors already set by handleSearch take priority.
                if (event.equals("deleteExpired"))
                {
                    errors = (Hashtable) pageInfo.getServletRequest().getAttribute("errors");
                    if (errors == null || errors.isEmpty())
                    {
                        if (errors == null)
                        {
                            errors = new Hashtable();
                        }
                        errors.put("titleText",
                                rb.getString("SESSION_EXPIRED_HEADER"));
                        errors.put("mainText",
                                rb.getString("SESSION_EXPIRED"));
                        pageInfo.getServletRequest().setAttribute("errors", errors);
                    }
                }
            } else if (event.equals("prefill"))
            {


                // "targetParam" and "targetTypeParam" have to arrive together to be used; a lone
                // target name or type is ignored.
                String collectionTag = request.getParameter("collectionTag");
                String targetName = request.getParameter("targetParam");
                String targetType = request.getParameter("targetTypeParam");

                SearchBean sb = null;
                // Target name and type take precedence over a collection tag; with neither, sb
                // stays null and no search bean is saved.
                if (targetName != null && targetType != null)
                {
                    sb = setTarget(pageInfo, targetName, targetType);
                } else if (collectionTag != null && !collectionTag.equals(""))
                {
                    sb = setTag(pageInfo, collectionTag);
                }
                // With a null sb, handleSearch skips the query and still stores an empty new table
                // bean, so the page shows no rows.
                handleSearch(pageInfo, sb);
                if (sb != null)
                {
                sb.saveToSession(pageInfo);
                pageInfo.getServletRequest().setAttribute("doLoad_searchBeanID",
                        sb.getId());
                }
            }
            else

            {
                // Any other event needs a search bean already in the session; without one, nothing
                // is done here and only the parent handler runs.
                SearchBean sb = SearchBean.getFromSession(pageInfo,
                        m_search);

                if (null != sb) {
                    Hashtable updateErrors = new Hashtable();
                    // Form values are copied into the bean first. If that reports errors, the
                    // event itself is not handled, so actions never run on invalid input.
                    sb.updateForm(pageInfo, updateErrors);
                    if (!updateErrors.isEmpty()) {
                        pageInfo.getServletRequest().setAttribute("errors",
                                updateErrors);
                    } else
                    {
                        
                        
                        Hashtable eventErrors = sb.handleEvent(pageInfo);
                        
                        if (null != eventErrors && !eventErrors.isEmpty())
                        {
                            pageInfo.getServletRequest().setAttribute("errors",
                                    eventErrors);
                        } else
                        {

                            // "SCPES" and refresh rerun the search with the updated form.
                            // handleSearch calls sb.handleEvent again before querying.
                            if ("SCPES".equals(event) || event.equals("refresh")) {
                                handleSearch(pageInfo, sb);
                            } else if (event.equals("deleteConfirm"))
                            {
                                // Only privileged users reach handleDelete. Others get a
                                // no-privileges error and a null forward.
                                boolean isPrivileged =
                                    LoginUtil.isUserPrivileged(request);
                                if (isPrivileged)
                                {
                                    String beanID = sb.getId();
                                    return handleDelete(pageInfo, beanID);
                                } else
                                {
                                    errors.put("titleText",
                                            rb.getString("HDR_NO_PRIVS"));
                                    errors.put("mainText",
                                            rb.getString("MSG_NO_PRIVS"));
                                    request.setAttribute("errors", errors);
                                    return null;
                                }
                            } else if (event.equals("hide")
                                    || event.equals("show"))
                            {
                                // Re-stores the session bean unchanged so it is published on the
                                // request again.
                                setFailedCollectionsBean(pageInfo.getServletRequest(), getFailedCollectionsBean(pageInfo));
                            } else if (event.equals("sqlSearch")) {
                                PageForward pageFwd = handleSqlSearch(pageInfo, sb);
                                return pageFwd;

                            } else if (event.equals("goto")) {

                                handleGoto(pageInfo);

                            } else if (event.equals("sort")) {

                                handleSort(pageInfo);
                            }
                        }
                    }
                }
            }
        }

        return super.handleEvent(pageInfo);

    } // end of handleEvent

    /**
     * Builds a new search filtered on "LBL_APPLICATIONID" by the given tag, with operator "SCPSIE"
     * set on the filter's first form instance. That form filter list must hold at least one entry,
     * or get(0) throws. The bean ID is left under "prefill_SearchBeanID" for prepareData.
     */
    private SearchBean setTag(PageInfo pageInfo, String tag)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        SearchBean sb = SearchBean.getInstance(pageInfo,
                m_search.getSearchType(),
                m_search.getSearchVersion(),
                m_search);
        SearchDescriptor sd = sb.getDescriptor();

        Filter tagFilter = sd.getFilter("LBL_APPLICATIONID");
        tagFilter.setValue(sb, tag);

        // ignore top operator for now
        HashMap formFilters = sb.getFormFilterInstances();

        ArrayList formFilterInfos = (ArrayList) formFilters.get("LBL_APPLICATIONID");

        FormFilterInfo info = (FormFilterInfo) formFilterInfos.get(0);

        info.setSelectedOperator("SCPSIE");

        sb.buildSqlStatement();

        request.setAttribute("prefill_SearchBeanID", sb.getId());
        return sb;
    }

    /**
     * Builds a new search limited to the application IDs mapped to one target. Rows from the
     * ID-map query are joined with " OR ", for example IDs A, B, C become "A OR B OR C". That
     * string becomes the "LBL_APPLICATIONID" value under top operator "SCPSC". With no rows the
     * value is the empty string.
     */
    private SearchBean setTarget(PageInfo pageInfo, String targetName, String targetType)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext context = pageInfo.getServletContext();
        ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context,
                ConnectionService.class.getName());
        ResourceBundle rb = (ResourceBundle)NLSUtil.getBundle(CSAResourceBundle.class.getName(), request);
        SearchBean sb = SearchBean.getInstance(pageInfo,
                m_search.getSearchType(),
                m_search.getSearchVersion(),
                m_search);
        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet set = null;
        Vector appIDs = new Vector();
        try
        {
            conn = connSrv.getConnection(request);
            // Target name and type are bound as parameters, and UNIQUE removes duplicate IDs when
            // a target has repeated mappings.
            String sql = "SELECT UNIQUE a.appid FROM mgmt_targets t, mgmt_ecm_csa_appid_target_map a WHERE t.target_name = ? AND t.target_type = ? AND t.target_guid = a.target_guid";
            stmt = conn.prepareStatement(sql);
            stmt.setString(1, targetName);
            stmt.setString(2, targetType);
            set = stmt.executeQuery();

            while (set != null && set.next())
            {
                int index = set.findColumn("appid");
                String appID = set.getString(index);
                appIDs.addElement(appID);

            }

            // using simple mode is fine here since we are not using any of the
            // filters that are not in simple mode.
            sb.setSimpleMode(true);
            String appIDString = "";
            String appID = "";
            for (int i = 0; i < appIDs.size(); i++)
            {
                appID = (String) appIDs.elementAt(i);
                if (i > 0)
                {
                    appIDString += " OR " + appID;
                } else
                {
                    appIDString += appID;
                }
            }
            sb.getDescriptor().getFilter("LBL_APPLICATIONID").setValue(sb, appIDString);
            sb.getDescriptor().getFilter("LBL_APPLICATIONID").setTopOperator("SCPSC");
        } catch (SQLException e)
        {
            Hashtable setErrors = new Hashtable();
            setErrors.put("titleText", rb.getString("SQL_ERROR"));
            setErrors.put("mainText", e.getMessage());
            request.setAttribute("errors", setErrors);
        } finally
        {
            // Runs whether or not the query failed, so the connection, statement and result set
            // are released in both cases.
            JDBCUtil.close(conn, stmt, set);
        }

        sb.buildSqlStatement();

        request.setAttribute("prefill_SearchBeanID", sb.getId());
        return sb;
    }

    /**
     * Runs the search and replaces the session table bean with a new one, even on error, so older
     * results never outlive a new search. The bean's SQL is wrapped with a row cap; for a max of
     * 500 it becomes "SELECT * FROM( <query>) where (rownum <= 500)". The table is populated only
     * when the search bean's own event handling reports no errors. It returns the current JSP file
     * name.
     */
    protected String handleSearch(PageInfo pageInfo, SearchBean sb) throws IOException,
            ServletException
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext context = pageInfo.getServletContext();
        ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context,
                ConnectionService.class.getName());
        Hashtable errors = new Hashtable();
        String pageName = pageInfo.getFileName();
        FailedCollectionsBean bean = new FailedCollectionsBean(request);
        int maxRows = SearchUtil.getMaxNumRows(context);

        if (sb != null)
        {
            sb.buildSqlStatement();

            String sqlString = sb.getSqlStatement();
            sqlString = "SELECT * FROM( " + sqlString + ") where (rownum <= " + maxRows
                    + ")";
            bean.setSqlStatement(sqlString);
            errors = sb.handleEvent(pageInfo);
            if (errors == null || errors.isEmpty())
            {
                errors = bean.populateTable(connSrv, pageInfo);
            }

        }
        // Any errors replace whatever errors object was already on the request.
        if (errors != null && !errors.isEmpty())
        {
            request.setAttribute("errors", errors);
        }

        setFailedCollectionsBean(request, bean);

        return pageName;
    }

    /**
     * Hands the search bean's generated SQL, without the row cap handleSearch adds, to the SQL
     * search page, together with the descriptor's resource bundle name. The session-expired
     * message is the fallback when no bean is given.
     */
    private PageForward handleSqlSearch(PageInfo pageInfo, SearchBean sb)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        Hashtable errors = new Hashtable();
        SearchDescriptor sd = sb.getDescriptor();
        ResourceBundle csaRB = (ResourceBundle)NLSUtil.getBundle(CSAResourceBundle.class.getName(),
                request);
        if (sb != null)
        {
            
           
            sb.buildSqlStatement();
            
            String sqlString = sb.getSqlStatement();
            
            
            SearchUsingSqlBean propertyBean = new SearchUsingSqlBean();
            
            propertyBean.setQueryText(sqlString);
            propertyBean.setBundleName(sd.getResourceBundleName());

            PageForward pageFwd = SnapshotUrls.getPageForward(pageInfo,
                    (SearchUsingSqlBean) propertyBean);

            return pageFwd;
        }
        errors.put("titleText", csaRB.getString("SESSION_EXPIRED_HEADER"));
        errors.put("mainText", csaRB.getString("SESSION_EXPIRED"));
        request.setAttribute("errors", errors);
        return null;
    }

    /**
     * The "value" parameter is a column index. The new direction is the reverse of the column's
     * current state: "ascending" becomes descending, and any other state, including none, becomes
     * ascending. A non-numeric value makes parseInt throw NumberFormatException. A missing value
     * re-stores the bean unsorted.
     */
    private void handleSort(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext context = pageInfo.getServletContext();
        HttpSession session = request.getSession();
        String columnIndexString = request.getParameter("value");

        FailedCollectionsBean bean = getFailedCollectionsBean(pageInfo);

        if (columnIndexString != null)
        {
            int columnIndex = (Integer.parseInt(columnIndexString));

            String state = bean.getColumnSortingStatusString(columnIndex);
            // reverse it
            boolean isAscending = state != null && state.equals("ascending");
            isAscending = !isAscending;

            bean.sort(columnIndex, isAscending);

        }
        setFailedCollectionsBean(request, bean);
    }

    /**
     * "value" is parsed as the start index for the table, not a page count. For example, "26" sets
     * start index 26 with showAll false. "all" keeps the start at 1 and sets showAll. A missing or
     * empty value resets the start to 1 and turns showAll off.
     */
    private void handleGoto(PageInfo pageInfo) throws ServletException, IOException
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext context = pageInfo.getServletContext();
        HttpSession session = request.getSession();

        // get the page number

        String gotoPageNoString = request.getParameter("value");
        int rowIndex = 1;
        boolean showAll = false;
        // Other non-numeric text makes parseInt throw NumberFormatException.
        if (gotoPageNoString != null && !gotoPageNoString.equals(""))
        {
            if (gotoPageNoString.equals("all"))
            {
                showAll = true;
            } else
            {
                rowIndex = (Integer.parseInt(gotoPageNoString));
            }
        }


        FailedCollectionsBean bean = getFailedCollectionsBean(pageInfo);

        bean.setStartIndex(rowIndex);

        bean.setShowAll(showAll);

        setFailedCollectionsBean(request, bean);

    }

    /**
     * Returns the session's table bean, creating and populating it on first use. setPageInfo binds
     * whichever bean is returned to the current request each time, so a bean reused from an
     * earlier request gets this request's PageInfo.
     */
    private FailedCollectionsBean getFailedCollectionsBean(PageInfo pageInfo)
    {

        HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext context = pageInfo.getServletContext();
        HttpSession session = request.getSession();
        String sessionObj = "oracle.sysman.eml.ecm.csa.FailedCollectionsBean";

        ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context,
                ConnectionService.class.getName());
        Hashtable errors = new Hashtable();

        FailedCollectionsBean bean = (FailedCollectionsBean) session.getAttribute(sessionObj);

        if (bean == null)
        {
            // A first visit fills the table with the bean's default query; errors from that fill
            // are put on the request unless errors are already there.
            bean = new FailedCollectionsBean(request);

            errors = bean.populateTable(connSrv, pageInfo);
            // Errors from the first fill never overwrite errors that earlier steps already put on
            // the request.
            if (errors != null && !errors.isEmpty() && request.getAttribute("errors") == null)
            {
                request.setAttribute("errors", errors);
            }

            session.setAttribute(sessionObj, bean);

        }

        bean.setPageInfo(pageInfo);
        return bean;
    }

    /**
     * getSession(true) creates a session when none exists, so storing the bean cannot fail for
     * lack of one.
     */
    protected void setFailedCollectionsBean(HttpServletRequest request,
            FailedCollectionsBean bean)
    {
        HttpSession session = request.getSession(true);

        {

            String sessionObj = "oracle.sysman.eml.ecm.csa.FailedCollectionsBean";

            session.setAttribute(sessionObj, bean);

            request.setAttribute("failedCollectionsBean", bean);

        }
    }

    /**
     * Returns the table bean only when the request's "pageName" names this controller's JSP, and
     * null for any other page.
     */
    protected Object getBean(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();

        String pageName = request.getParameter("pageName");
        if (pageName != null && pageName.equals(SEARCH_FAILED_JSP_PAGE))
        {
            return getFailedCollectionsBean(pageInfo);
        } else
        {
            return null;
        }
    }

    /**
     * Reads the checked rows of the "failedColsTable" table. With none checked it puts a no-items
     * warning on the request and returns null, so the page stays. Otherwise it stores the selected
     * indices and the current table bean in the session under keys suffixed with beanID. For
     * example, ID "7" gives "eml_ecm_csa_delete_failed_list7". It then forwards to the
     * deleteConfirm page with type=failed and the same searchBeanID.
     */
    protected PageForward handleDelete(PageInfo pageInfo, String beanID)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession(true);

        // obtain selection list in case delete button pressed
        ServletRequestDataSet selectDS = new ServletRequestDataSet(request,
                "failedColsTable");
        int[] selections = SelectionUtils.getSelectedIndices(selectDS);

        if (selections == null || selections.length == 0)
        {
            Hashtable warnings = new Hashtable();
            ResourceBundle rb = (ResourceBundle)NLSUtil.getBundle(CSAResourceBundle.class.getName(), request);
            warnings.put("titleText", rb.getString("NO_ITEMS_TITLE"));
            warnings.put("mainText", rb.getString("NO_ITEMS_MSG"));
            request.setAttribute("warnings", warnings);
        } else
        {
            FailedCollectionsBean bean = getFailedCollectionsBean(pageInfo);

            // stash the things we need on state
            String consolePath = EMServletUtil.getConsoleServletPath(pageInfo.getServletContext());
            // Indices refer to rows of the bean stored next to them, so both are saved together
            // under the same suffix.
            session.setAttribute(DELETE_EVENT_LIST_KEY + beanID, selections);
            session.setAttribute(DELETE_EVENT_BEAN_KEY + beanID, bean);
            return new PageForward(consolePath
                    + "/ecm/csa/deleteConfirm" + "?type=failed&"
                    + "searchBeanID" + "=" + beanID, true);
        }
        return null;
    }

    /**
     * Looks up the "FAILED_HDR" text in the CSA resource bundle for the request's locale.
     */
    public String getPageHeader(PageInfo info)
    {
        String key = "FAILED_HDR";
        String bundleName = "oracle.sysman.eml.ecm.csa.CSAResourceBundle";
        HttpServletRequest request = info.getServletRequest();
        ResourceBundle rb = (ResourceBundle)NLSUtil.getBundle(bundleName,
                request);
        return rb.getString(key);
    }

    /**
     * @return Returns the m_maxRows.
     */
    public Integer getMaxRows()
    {
        // Returns null if handleEvent has not run on this controller yet.
        return m_maxRows;
    }
    
}
