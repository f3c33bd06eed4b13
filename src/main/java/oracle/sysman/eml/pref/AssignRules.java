/*
 * Builds the data for a page that lists every public notification rule and whether a chosen user
 * is already subscribed to it, so that rules can be picked for assignment. The page's getters call
 * one private loader on first use. It reads a cache map for the request's session and turns
 * request attributes into messages. When the cache holds no rules yet, it queries the repository
 * for public rules and that user's subscriptions. It then builds a sortable, pageable row list.
 * Sort column, sort order and show-all are written back into the cache map, so the next request
 * starts from them.
 */
package oracle.sysman.eml.pref;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.resources.NotifMsg;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Class that handles page rendering for public notification rules for Assign Rules page
 *
 */
public class AssignRules implements NotifRuleConstants
{
    protected ServletContext     m_context          = null;
    protected HttpServletRequest m_request          = null;
    protected String             m_contextPath      = null;
    protected String             m_consoleServletPath = null;
    /**
     * m_nodeValue doubles as the loaded flag: null means getPublicRulesData has not run yet;
     * otherwise it holds "okNode" or "errNode".
     */
    protected String             m_nodeValue        = null;
    protected String             m_errMsg           = null;
    protected String             m_msg              = null;
    /**
     * Null, "error" or "information"; getShowValErr treats any non-null value as a reason to show
     * messages.
     */
    protected String             m_msgType          = null;
    protected boolean            m_cacheLost        = false;
    /**
     * Each entry is a three-element String array: short text, long description and an anchor name
     * that may be blank.
     */
    protected ArrayList          m_valErrMsg        = null;

    protected String             m_mode             = null;
    protected String             m_pageHeader       = null;
    protected String             m_adminUserPage   = null;

    protected ResourceBundle         m_notifRB          = null;

    /**
     * Stays null when loading ends in "errNode", because the loader returns before building it.
     */
    private GenDataObjectList m_publicRules = null;
    
    /**
     * Key for the cache map that is looked up together with the request's session; the map carries
     * the target user, the loaded rules, the selection and the sort and paging choices between
     * requests.
     */
    public static    String ADMIN_ASSIGN_RULES_CACHE_NAME = AssignRules.class.getName() + "_cache";
    /**
     * Rows per page when show-all is off.
     */
    protected static int    TABLE_BLOCK_SIZE = 25;

    private static final Category      m_log = Category.getInstance(AssignRules.class);

    /**
     * Constructor for class
     * @param pageInfo page information providing the servlet context and request
     */
    public AssignRules(PageInfo pageInfo)
    {
        m_context = pageInfo.getServletContext();
        m_request = pageInfo.getServletRequest();
        // Both paths end in "/" so page names can be appended directly; the admin user page URL is
        // built from the console path.
        m_contextPath = EMServletUtil.getContextPath(m_context) + "/";
        m_consoleServletPath = EMServletUtil.getConsoleServletPath(m_context) + "/";
        m_adminUserPage = URLUtil.getURL(m_consoleServletPath + "admin/rep/userAdmin", null);
        m_notifRB = NLSUtil.getBundle(NotifMsg.class.getName(), m_request);
    }

    /**
     * Returns the node value for this request
     * @return the node value for this request
     */
    public String getNodeValue()
    {
        // The first access runs the lazy load; later calls return the stored value without another
        // query.
        if (m_nodeValue == null)
        {
            getPublicRulesData();
        }
        return m_nodeValue;
    }

    /**
     * Whether cache lost or not
     * @return true if cache lost
     */
    public boolean getCacheLost()
    {
        return m_cacheLost;
    }

    /**
     * Whether to show validation error messages
     * @return true if should show validation error messages
     */
    public boolean getShowValErr()
    {
        if (m_nodeValue == null)
        {
            getPublicRulesData();
        }
        // Any message type counts, including "information". Because getMsgType stores "error" when
        // the type is null, calling it first makes this return true even if loading set no type.
        return (m_msgType != null);
    }

    /**
     * Returns the array of data for displaying validation error messages
     * @return the array of data for displaying validation error messages
     */
    public ArrayList getValErrData()
    {
        ArrayList errData = new ArrayList();
        int size = 0;
        // With no validation errors the result is an empty list rather than null.
        if (m_valErrMsg != null )
        {
            size = m_valErrMsg.size();
        }
        for (int i = 0; i < size; i++)
        {
            HashMap oneRow = new HashMap();
            String[] oneErr = (String[])((String[])m_valErrMsg.get(i));
            oneRow.put("text", oneErr[0]);
            oneRow.put("longDesc", oneErr[1]);
            String dest = oneErr[2];
            // Only a non-blank anchor becomes a link target, prefixed with "#": "ruleTable"
            // becomes "#ruleTable". Both error entries built by the loader have a blank anchor, so
            // they carry no destination.
            if (dest != null && dest.trim().length() > 0)
            {
                oneRow.put("destination", "#" + dest);
            }
            errData.add(oneRow);
        }
        return errData;
    }

    /**
     * Returns message type
     * @return message type
     */
    public String getMsgType()
    {
        // The "error" default is stored, not just returned, so later calls to getShowValErr and
        // getMsg see it too.
        if (m_msgType == null)
        {
            m_msgType = "error";
        }
        return m_msgType;
    }

    /**
     * Returns the status message or error message
     * @return the status message or error message
     */
    public String getMsg()
    {
        // An explicit message wins. Otherwise an error type falls back to the generic
        // correct-the-errors text, and any other type yields an empty string.
        if (m_msg != null && m_msg.trim().length() > 0)
        {
            return m_msg;
        }
        if ("error".equals(m_msgType))
        {
            return m_notifRB.getString("CORRECT_ERRORS_MSG");
        }
        return "";
    }

    /**
     * Returns the list of rules for this request
     * @return the list of rules for this request
     */
    public GenDataObjectList getPublicRules()
    {
        if (m_publicRules == null)
        {
            getPublicRulesData();
        }
        return m_publicRules;
    }

    /**
     * Returns the column headers for the rules table
     * @return the column headers for the rules table
     */
    public DataObjectList getColumnHeader()
    {
        if (m_publicRules == null)
        {
            getPublicRulesData();
        }
        // Headers come from the ColumnInfo array set near the end of the load.
        return m_publicRules.getColumnData();
    }

    /**
     * Returns the start value for this request
     * @return the start value for this request
     */
    public int getValue()
    {
        if (m_publicRules == null)
        {
            getPublicRulesData();
        }
        // The list keeps a zero-based start, while the page shows a one-based value: start 0 shows
        // as 1, and start 25 shows as 26.
        return m_publicRules.getStart() + 1;
    }

    /**
     * Returns the max value for this request
     * @return the max value for this request
     */
    public int getMaxValue()
    {
        if (m_publicRules == null)
        {
            getPublicRulesData();
        }
        return m_publicRules.getMax();
    }

    /**
     * Whether to show contents for this request
     * @return true if should show contents
     */
    public boolean getShowContents()
    {
        if (m_nodeValue == null)
        {
            getPublicRulesData();
        }
        // True only after a completed load; a lost cache or a failed query leaves "errNode".
        return m_nodeValue.equals("okNode");
    }

    /**
     * Returns the min value for this request
     * @return the min value for this request
     */
    public int getMinValue()
    {
        return 1;
    }

    /**
     * Returns the block size for this request
     * @return the block size for this request
     */
    public int getBlockSize()
    {
        return TABLE_BLOCK_SIZE;
    }

    /**
     * Returns the title for this request
     * @return the title for this request
     */
    public String getTitle()
    {
        if (m_pageHeader == null)
        {
            getPublicRulesData();
        }
        return m_pageHeader;
    }


    /**
     * Returns the admin user page for this request
     * @return the admin user page for this request
     */
    public String getAdminUserPage()
    {
        return m_adminUserPage;
    }

    private void getPublicRulesData()
    {
        // Guard so that the many getters cause at most one load per instance.
        if (m_nodeValue != null)
        {
            return;
        }

        HashMap cacheData = (HashMap)NotifRule.getCachedObject(m_context, m_request.getSession(), ADMIN_ASSIGN_RULES_CACHE_NAME);
        if (m_log.isDebugEnabled())
        {
            m_log.debug("cacheData=" + cacheData);
        }
        // Without the cache map there is no target user to work with, so the page reports a lost
        // cache and nothing else is loaded.
        if (cacheData == null)
        {
            m_cacheLost = true;
            m_nodeValue = "errNode";
            return;
        }
        // Validation results arrive as request attributes. The two checks are independent, so both
        // errors can be listed at once.
        Boolean failed = (Boolean)m_request.getAttribute("validationFailed");
        if (failed != null && failed.booleanValue())
        {
            m_valErrMsg = new ArrayList();
            String internalError = (String)m_request.getAttribute("internalError");
            if (internalError != null && internalError.trim().length() > 0)
            {
                m_msg = m_notifRB.getString("ERROR_OCCURRED_MSG");
                m_msgType = "error";
                String[] error = new String[3];
                error[0] = m_notifRB.getString("INTERNAL_ERR_MSG");
                error[1] = internalError;
                error[2] = "";
                m_valErrMsg.add(error);
            }
            Boolean noRulesSelected = (Boolean)m_request.getAttribute("noRulesSelected");
            if (noRulesSelected != null && noRulesSelected.booleanValue())
            {
                m_msgType = "error";
                String[] error = new String[3];
                error[0] = m_notifRB.getString("PUBLIC_NOTIF_RULES_HDR");
                error[1] = m_notifRB.getString("NO_RULES_SELECTED_ERR");
                error[2] = "";
                m_valErrMsg.add(error);
            }
        }

        // This runs after the validation block, so a status message replaces m_msg and switches
        // the type to "information" even if errors were recorded above.
        String msgToDisplay = (String)m_request.getAttribute("messageToDisplay");
        if (msgToDisplay != null && msgToDisplay.trim().length() > 0)
        {
            m_msg = msgToDisplay;
            m_msgType = "information";
        }

        // The cached user name is both the header argument and the profile name bound into the
        // query.
        String userName = (String)cacheData.get("ASSIGN_RULES_TO_USER");
        Object[] args = { userName };
        String assignMsg = m_notifRB.getString("ADMIN_ASSIGN_RULES_TO");
        m_pageHeader = MessageFormat.format(assignMsg, args);

        HashMap allPublicRules = (HashMap)cacheData.get("ASSIGN_RULES_ALL_PUBLIC_RULES_MAP");
        ArrayList assignedRules = (ArrayList)cacheData.get("ASSIGN_RULES_ASSIGNED_RULES");
        
        // we assume that if either is null, they both are null
        if (allPublicRules== null || assignedRules == null)
        {
            allPublicRules = new HashMap();
            // Empty collections go into the cache before the query runs. If the query then fails,
            // they are removed again so that a later request runs the query once more.
            cacheData.put("ASSIGN_RULES_ALL_PUBLIC_RULES_MAP", allPublicRules);
            assignedRules = new ArrayList();
            cacheData.put("ASSIGN_RULES_ASSIGNED_RULES", assignedRules);
            
            EMServletUtil.isEmbeddedDBConsoleMode(m_context);

            long startTime = 0;
            long endTime = 0;
            // The connection is taken for this request and closed in the finally block, together
            // with the statement and result set.
            ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(m_context, ConnectionService.class.getName());
            PreparedStatement stmt = null;
            ResultSet result = null;
            Connection conn = null;
            Exception ex = null;
            try
            {
                // The outer join (+) keeps every public rule. profile_name is null for rules with
                // no matching notifyee row for this user, and the loop below reads subscription
                // status from that.
                String sqlString = 
                    "SELECT DISTINCT rules.rule_name, rules.owner, rules.description, " + 
                    "       subscribed.profile_name " +
                    "  FROM mgmt_notify_rules rules, " +
                    "       (SELECT DISTINCT notifyees.rule_name, notifyees.owner, " +
                    "               notifyees.profile_name " +
                    "          FROM mgmt_notify_notifyees notifyees, " +
                    "               mgmt_notify_devices devices " +
                    "         WHERE devices.profile_name=? " +
                    "               AND devices.type IN (1,5) " +
                    "               AND devices.device_name=notifyees.device_name " +
                    "               AND devices.profile_name=notifyees.profile_name) subscribed " +
                    " WHERE public_rule=1 " +
                    "   AND rules.rule_name = subscribed.rule_name(+) " +
                    "   AND rules.owner = subscribed.owner(+) ";

                if (m_log.isDebugEnabled())
                {
                    m_log.debug("Query: " + sqlString);
                }

                startTime = System.currentTimeMillis();
                conn = (OracleConnection)connSrv.getConnection(m_request);
                stmt = conn.prepareStatement(sqlString);
                stmt.setString(1, userName);
                result = stmt.executeQuery();                    
                    
                while (result.next())
                {
                    String ruleName = result.getString("rule_name");
                    String ruleOwner = result.getString("owner");
                    String ruleDesc = result.getString("description");
                    String profileName = result.getString("profile_name");
                    // Name and owner together identify a rule: a rule "Disk Full" owned by "OPS"
                    // is keyed "Disk Full|OPS". The same key becomes the row value that comes back
                    // when the rule is selected.
                    String ruleNameOwner = ruleName+"|"+ruleOwner;
                    // A repeated key overwrites the same map entry, so each rule yields one row.
                    allPublicRules.put(ruleNameOwner, new String[]{ruleName, ruleOwner, ruleDesc});
                    // A non-blank profile name means the outer join matched, so the user is
                    // already subscribed.
                    if (profileName != null && profileName.trim().length()>0)
                    {
                        assignedRules.add(ruleNameOwner);
                    }
                }
                endTime = System.currentTimeMillis();
            }
            catch (SQLException e)
            {
                // The error is logged and kept, so the finally block closes the resources before
                // the error branch below runs.
                m_log.error(e.getMessage(), e);
                ex = e;
            }
            finally
            {
                JDBCUtil.close(conn, stmt, result);
            }
            // The page switches to "errNode" and m_publicRules stays null; the query error text is
            // kept in m_errMsg.
            if (ex != null)
            {
                cacheData.remove("ASSIGN_RULES_ALL_PUBLIC_RULES_MAP");
                cacheData.remove("ASSIGN_RULES_ASSIGNED_RULES");
                m_nodeValue = "errNode";
                m_errMsg = ex.getMessage();
                return;
            }
        }
        // Earlier selections come from the cache; if there are none, every row starts unselected.
        ArrayList selectedRules = (ArrayList)cacheData.get("ASSIGN_RULES_SELECTED_RULES");
        if (selectedRules == null)
        {
            selectedRules = new ArrayList();
        }
        // Rows are built from a HashMap, so their first order is arbitrary; the sort below sets
        // the order shown.
        m_publicRules = new GenDataObjectList(true, TABLE_BLOCK_SIZE);
        Iterator keys = allPublicRules.keySet().iterator();
        while (keys.hasNext())
        {
            String ruleNameOwner = (String) keys.next();
            String[] rule = (String[])allPublicRules.get (ruleNameOwner);
            String ruleName = rule[0];
            String ruleOwner = rule[1];
            String description = rule[2];
            DictionaryData oneRow = new DictionaryData ();
            oneRow.put ("name", ruleName);
            oneRow.put ("owner", ruleOwner);
            oneRow.put ("desc", description == null? "" : description);
            oneRow.put ("value", ruleNameOwner);
            if (assignedRules.contains(ruleNameOwner))
            {
                oneRow.put ("status", m_notifRB.getString("SUBSCRIBED"));
            }
            else
            {
                oneRow.put ("status", m_notifRB.getString("NOT_SUBSCRIBED"));
            }
            if (selectedRules.contains(ruleNameOwner))
            {
                oneRow.put ("selected", "true");
            }
            else
            {
                oneRow.put ("selected", "false");
            }
            m_publicRules.addItem (oneRow);
        }
        // set up all the columns
        ColumnInfo [] columnInfoArray = new ColumnInfo[4];
        // A sort event's value refers to these indexes: 0 name, 1 owner, 2 description, 3 status.
        columnInfoArray[0] = new ColumnInfo (m_notifRB.getString("RULE_NAME"), new NamedStringComparator("name"), true);
        columnInfoArray[1] = new ColumnInfo (m_notifRB.getString("RULE_OWNER"), new NamedStringComparator("owner"), true);
        columnInfoArray[2] = new ColumnInfo(m_notifRB.getString("RULE_DESCRIPTION"), new NamedStringComparator("desc"), true);
        columnInfoArray[3] = new ColumnInfo(m_notifRB.getString("STATUS"), new NamedStringComparator("status"), true);
        m_publicRules.setColumnInfo(columnInfoArray);

        String event = m_request.getParameter("event");
        String strValue = m_request.getParameter("value");
        String sortState = m_request.getParameter("state");
        if (m_log.isDebugEnabled())
        {
            m_log.debug ("strValue=" + strValue);
            m_log.debug("sortState=" + sortState);
            m_log.debug("event=" +event);
        }
        int sortColIndex = 0;
        Integer cachedSortColIndex = (Integer)cacheData.get("sortColIndex");
        if (cachedSortColIndex != null)
        {
            sortColIndex = cachedSortColIndex.intValue();
        }
        int gotoStart = 1;
        int intValue = 0;
        boolean showAll = false;
        // "all" is both a page value and the show-all switch; its intValue of 1 makes a goto event
        // start at the first row. Any other non-empty value must parse as an integer, or parseInt
        // throws NumberFormatException out of the loader.
        if ("all".equals(strValue))
        {
            intValue = 1;
            showAll = true;
        }
        else if (strValue != null && strValue.length() > 0)
        {
            intValue = Integer.parseInt(strValue);
        }
        boolean ascending = true;
        Boolean cachedAscending = (Boolean)cacheData.get("sortAscending");
        if (cachedAscending != null)
        {
            ascending = cachedAscending.booleanValue();
        }
        if (sortState != null && sortState.length() > 0)
        {
            // this can be either sorting the column or change the order of sort in the column
            // when user clicks on the column header to change the sort order
            ascending = !"ascending".equals(sortState);
        }
        // A goto event moves the start of the page. A sort event reuses the value as the column
        // index and keeps show-all on if the previous request had it. For any other event the
        // start is row 1, and show-all is off unless the value is "all".
        if ("goto".equals(event))
        {
            gotoStart = intValue;
        }
        else if ("sort".equals(event))
        {
            sortColIndex = intValue;
            Boolean cachedShowAll = (Boolean)cacheData.get("showAll");
            if (cachedShowAll != null && cachedShowAll.booleanValue())
            {
                showAll = true;
            }
        }
        m_publicRules.sort(sortColIndex, ascending);
        if (showAll == true)
        {
            m_publicRules.setShowAll(true);
        }
        else
        {
            m_publicRules.setBlockSize(TABLE_BLOCK_SIZE);
        }
        // Back to zero-based: value "26" on a goto event gives start 25, the first row of the
        // second 25-row block.
        m_publicRules.setStart(gotoStart - 1);
        // Saved for the next request, which reads these as defaults before applying its own
        // parameters.
        cacheData.put("sortColIndex", new Integer(sortColIndex));
        cacheData.put("sortAscending", new Boolean(ascending));
        cacheData.put("showAll", new Boolean(showAll));

        // Set last, so m_nodeValue becomes "okNode" only once the list is fully built.
        m_nodeValue = "okNode";
        if (m_log.isDebugEnabled())
        {
            m_log.debug("m_publicRules=" + m_publicRules);
        }
    }
}
