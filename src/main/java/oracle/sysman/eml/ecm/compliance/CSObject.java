/*
 * Loads the nodes of a compliance standard hierarchy from the repository and wraps each row as a
 * CSObject for tree display. getAllCSObjects picks one of two queries. The library query returns
 * the standard's folders and rules with fixed placeholder counts. The evaluation query adds
 * per-node violation and rule-status totals, filtered by target name. Both paths bind the
 * request's language and country codes, run one named-parameter statement on their own connection,
 * and convert rows through setResultSet in query order, so the list reads as a depth-first walk.
 * The evaluation path also updates the ComplianceBrowserJspBean's compliant flag and evaluation
 * setting, and getComplianceStandard fetches only the root standard.
 */
package oracle.sysman.eml.ecm.compliance;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.compliance.util.ComplianceJspUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.jdbc.wrapper.OraclePreparedStatementWrapper;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Node of a compliance standard tree (standard, folder or rule) together
 * with its violation and evaluation status.
 */
@SuppressWarnings("serial")
public class CSObject implements Serializable
{
    private String _parentGuid;
    private String _nodeGuid;
    private String _nodeName;
    private String _targetType;
    /**
     * 0 marks a standard, 2 a folder and any other value a rule, as getShortDesc maps it; the
     * evaluation query likewise takes folder totals only for child type 2.
     */
    private int _nodeType;
    /**
     * Depth taken from the SQL LEVEL pseudo-column, so direct children of the standard are 1; the
     * root node built by getComplianceStandard uses 0.
     */
    private int _level;
    private int _violationsLogged;
    private boolean _showImgwViol;
    private boolean _hasErrors;
    private String _viewType;
    /**
     * Derived once in the constructor from the three status counts and never changed afterwards.
     */
    private int _imgwStatus;

    //Constructor for Compliance Standard Object.
    public CSObject(String parentGuid,
                    String nodeGuid,
                    String nodeName,
                    String targetType,
                    int    nodeType,
                    int    level,
                    int    count_viol,
                    String viewType,
                    int    errCount,
                    int    ne_count,
                    int    comp_count,
                    int    ncomp_count)
    {
        _parentGuid = parentGuid;
        _nodeGuid = nodeGuid;
        _nodeName = nodeName;
        if (targetType != null)
          _targetType = targetType;
        _nodeType = nodeType;
        _level = level;
        _violationsLogged = count_viol;
        // Any positive count turns on the violations image; zero or negative counts, such as the
        // library query's constant 0, leave it off.
        _showImgwViol = (count_viol > 0) ? true : false;
        _viewType = viewType;
        _hasErrors = (errCount > 0) ? true : false;
        // status image: 2 = non compliant, 1 = compliant, 4 = otherwise
        if (ncomp_count > 0)
          _imgwStatus = 2;
        else if (comp_count > 0)
          _imgwStatus = 1;
        else
          _imgwStatus = 4;
    }

    /**
     * Non-compliant wins over compliant: ncomp 1 with comp 5 gives 2, ncomp 0 with comp 5 gives 1,
     * and the -1 counts used by getComplianceStandard and the library query give 4.
     */
    public int getImgwStatus()
    {
        return _imgwStatus;
    }

    public String getParentGuid()
    {
        return _parentGuid;
    }
    
    public String getKeyName()
    {
        // Joins name and GUID with a colon, so nodes sharing a display name still get different
        // keys when their GUIDs differ, e.g. name "Ports" with GUID "AB" gives "Ports:AB".
        return _nodeName + ":" + _nodeGuid;
    }


    public String getNodeName()
    {
        return _nodeName;
    }

    public String getNodeGuid()
    {
        return _nodeGuid;
    }

    public int getNodeType()
    {
        return _nodeType;
    }

    public String getTargetType()
    {
        return _targetType;
    }
    
    public String getShortDesc()
    {
        // node type 0 is a standard, 2 is a folder, anything else a rule
        if (_nodeType == 0)
          return "standard";
        else if (_nodeType == 2)
          return "folder";
        else   
          return "rule";
    }

    public int getLevel()
    {
        return _level;
    }

    public int getViolationsLogged()
    {
        return _violationsLogged;
    }
    
    public boolean getShowHasErrorsImage()
    {
        return _hasErrors;
    }

    public boolean getShowHasViolationsImage()
    {
        return _showImgwViol;
    }

    public String getViewType()
    {
        return _viewType;
    }
    
    /**
     * Returns the standard's root node, or null when no row matches csGuid. The query binds
     * language, country and GUID positionally, and the node is built with no parent, type 0, level
     * 0 and counts of -1, so its status image is 4 and neither the violation nor the error image
     * shows.
     */
    public static CSObject getComplianceStandard(PageInfo pageInfo, String csGuid)
    throws SQLException
    {
        HttpServletRequest request     = pageInfo.getServletRequest();
        ServletContext     context     = pageInfo.getServletContext();
        ConnectionService  connSrv     = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
        Connection         conn        = null;
        Locale             locale      = ComplianceJspUtil.getLocale(request);
        ResultSet          rset        = null;
        PreparedStatement  stmt        = null;
        ArrayList  csList = new ArrayList();

        try
        {
          conn = connSrv.getConnection(request);
          stmt = conn.prepareStatement(CSSQLList.m_getStandard);
          stmt.setString(1, locale.getLanguage());
          stmt.setString(2, ComplianceJspUtil.getCountry(request));
          stmt.setString(3, csGuid);
          rset = stmt.executeQuery();

          // Only the first row is read; any further rows are ignored.
          if ((rset != null) && rset.next())
          {
            String nodeName = rset.getString(1);
            String targetType = rset.getString(2);
            CSObject obj = new CSObject(null, csGuid, nodeName, targetType, 0, 0, 0, null, 0, -1, -1, -1);
            csList.add(obj);
          }
        }
        finally
        {
          // Closes the connection, statement and result set even when the query throws, so the
          // SQLException still reaches the caller after cleanup.
          JDBCUtil.close(conn, stmt, rset);
        }

        // If the query returns no row the list is empty and null is returned.
        return csList.isEmpty() ? null : (CSObject) csList.get(0);
    }
    
    /**
     * Loads the hierarchy below parentGuid without evaluation data; m_getAllLibraryNodes returns
     * constant counts (0 violations and -1 for each status count), so every node gets status image
     * 4 and no violation image.
     */
    private static ArrayList getAllLibraryCSObjects(PageInfo pageInfo, String parentGuid, String viewType)
    throws SQLException
    {
        HttpServletRequest request     = pageInfo.getServletRequest();
        ServletContext     context     = pageInfo.getServletContext();
        ConnectionService  connSrv     = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
        Connection         conn        = null;
        Locale             locale      = ComplianceJspUtil.getLocale(request);
        ResultSet          rset        = null;
        OraclePreparedStatementWrapper stmt        = null;
        
        // Arraylist to store all the CSObjects from ResultSet 
        ArrayList csList = new ArrayList();

        try
        {
          conn = connSrv.getConnection(request);
          // The cast requires the connection to hand back the Oracle wrapper statement, which lets
          // :lcode, :ccode and :cs_guid be bound by name; :cs_guid occurs several times in the SQL
          // and one setStringAtName binds every occurrence.
          stmt = (OraclePreparedStatementWrapper) conn.prepareStatement(m_getAllLibraryNodes);
          stmt.setStringAtName("lcode", locale.getLanguage());
          stmt.setStringAtName("ccode", ComplianceJspUtil.getCountry(request));
          stmt.setStringAtName("cs_guid", parentGuid);
          rset = stmt.executeQuery();
          csList = setResultSet(pageInfo, rset, viewType);
        }
        finally
        {
          JDBCUtil.close(conn, stmt, rset);
        }
        
        return csList;
    }

    /**
     * Loads the hierarchy with per-node totals for the matching targets and decides both the
     * returned list and the bean's compliance state; selTargetName must be non-null, since equals
     * is called on it.
     */
    private static ArrayList getAllEvalCSObjects(PageInfo pageInfo, String parentGuid,
                                                 ComplianceBrowserJspBean cbJspBean, String selTargetName,
                                                 boolean showAll, String viewType)
    throws SQLException
    {    
        HttpServletRequest request     = pageInfo.getServletRequest();
        ServletContext     context     = pageInfo.getServletContext();
        ConnectionService  connSrv     = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
        Locale             locale      = ComplianceJspUtil.getLocale(request);
        ResourceBundle     rb          = ResourceBundle.getBundle(ComplianceMsg.class.getName(), locale);
        Connection         conn        = null;
        String             selectedTarget = selTargetName;
        // The localized "none" choice means no target filter; "%" makes the LIKE on target_name
        // match every target name.
        if (selTargetName.equals(rb.getString("CHOICE_NONE")))
          selectedTarget = "%";
        ResultSet          rset        = null;
        OraclePreparedStatementWrapper stmt        = null;
        ArrayList fullList = new ArrayList();
        ArrayList violationsList = new ArrayList();
        ArrayList displayList = new ArrayList();

        try
        {
           conn = connSrv.getConnection(request);
           stmt = (OraclePreparedStatementWrapper) conn.prepareStatement(m_getAllEvalNodes);
           stmt.setStringAtName("lcode", locale.getLanguage());
           stmt.setStringAtName("ccode", ComplianceJspUtil.getCountry(request));
           stmt.setStringAtName("cs_guid", parentGuid);
           stmt.setStringAtName("target_name", selectedTarget);

           rset = stmt.executeQuery();
           // fullList keeps every node; the loop below collects only nodes with a positive
           // violation count, which for folders is the summed total of their summary rows.
           fullList = setResultSet(pageInfo, rset, viewType);

           for(int i=0; i<fullList.size(); i++)
           {
              CSObject csObj = (CSObject)fullList.get(i);
              if (csObj.getViolationsLogged() > 0)
                violationsList.add(csObj);
           }

           // Three outcomes. With no violations, showAll off and one specific target, the bean is
           // marked compliant, switched to showing all, and the full list is returned. Otherwise,
           // with showAll off, only violating nodes are returned, which can be empty when the
           // filter is "%". With showAll on, the full list is returned. E.g. showAll false, target
           // "db1" and two nodes with 0 violations each gives compliant and both nodes.
           displayList = (ArrayList)fullList.clone();
           if (violationsList.isEmpty() && !showAll && !selectedTarget.equals("%"))
           {
              cbJspBean.setIsCompliant(true);
              cbJspBean.setShowEvalSetting("ALL");
           }
           else if (!showAll)
              displayList = (ArrayList)violationsList.clone();
           else
           {
              boolean setCompliant = false;
              // With showAll on, a request parameter isCompliant equal to "true" keeps the page
              // compliant even when violations exist; otherwise compliance means no node has
              // violations.
              String isCompliant = request.getParameter("isCompliant");
              if ((isCompliant != null) && isCompliant.equals("true"))
                setCompliant = true;
              else if (violationsList.isEmpty())
                setCompliant = true;
              else
                setCompliant = false;

              cbJspBean.setIsCompliant(setCompliant);
           }
        }
        finally
        {
          JDBCUtil.close(conn, stmt, rset);
        }
        
        return displayList;
    }
    
    /**
     * Converts each row into a CSObject using fixed column positions 1 to 10, which both hierarchy
     * queries produce in the same order: position, parent, child GUID, name, type, level,
     * violations and the three status counts. Target type is left null for these nodes.
     */
    private static ArrayList setResultSet(PageInfo pageInfo, ResultSet rset, String viewType)
    throws SQLException
    {        
        ArrayList result = new ArrayList();
        
        int errors = 0;
        // Starts at -1 so the first row is counted as 0; when checkExceededMaxRows returns true,
        // the objects built so far are returned and the remaining rows are left unread.
        int numRowsRetrieved = -1;
        
        if (rset != null)
        {
          while (rset.next())
          {
            numRowsRetrieved++;
            if (PolicyJspUtil.checkExceededMaxRows(pageInfo, numRowsRetrieved))
              return result;

            // read the node columns
            rset.getInt(1);
            String parentGuid = rset.getString(2);
            String nodeGuid = rset.getString(3);
            String nodeName = rset.getString(4);
            int nodeType = rset.getInt(5);
            int level = rset.getInt(6);
            int vcount = rset.getInt(7);
            int ne_count = rset.getInt(8);
            int comp_count = rset.getInt(9);
            int ncomp_count = rset.getInt(10);

            // Create an instance of CSObject
            CSObject obj = new CSObject(parentGuid, nodeGuid, nodeName, null, nodeType, level, vcount,
                                        viewType, errors, ne_count, comp_count, ncomp_count);
            result.add(obj);
          }
        }
        return result;
    }

    // Returns all the Compliance Standard objects from DB 
    public static ArrayList getAllCSObjects(PageInfo pageInfo, ComplianceBrowserJspBean cbJspBean, String parentGuid)
    throws SQLException
    {
        String viewType = cbJspBean.getViewType();
        String selTargetName = cbJspBean.getFilterTargetName();
        boolean showAll = cbJspBean.getShowAllEvaluations();
        // Only the exact view type "viewViolations" selects the evaluation query; any other
        // non-null value falls back to the library view, and a null view type throws
        // NullPointerException.
        if (viewType.equals("viewViolations"))
          return getAllEvalCSObjects(pageInfo, parentGuid, cbJspBean, selTargetName, showAll, viewType);

        return getAllLibraryCSObjects(pageInfo, parentGuid, viewType);
    }

    /**
     * Walks the hierarchy from the standard's top-level children with CONNECT BY, keeping each
     * sibling group in child_position order. Each folder or rule name comes from the message table
     * in the request language and country, then the English entry, then the raw display name. The
     * outer nvl takes the folder name when a folder matched and otherwise the rule name.
     */
    private static String m_getAllLibraryNodes =
          "SELECT cs.child_position, cs.parent_guid, cs.child_guid, nvl(rf.name, r.name) as child_name, cs.child_type, level, 0 as violations_logged,-1 as ne_count,-1 as comp_count,-1 as ncomp_count " +
          " FROM mgmt_cs_hierarchy cs, (select f.rulefolder_guid, nvl(nm.message, nvl(nem.message, f.rulefolder_dname)) as name " +
          "from mgmt_cs_rulefolder f, " +
          "(select message, message_id from mgmt_messages where subsystem = 'CONFIG_STD' and language_code = :lcode and country_code = :ccode) nm, " +
          "(select message, message_id from mgmt_messages where subsystem = 'CONFIG_STD' and language_code = 'en' and country_code = ' ') nem " + 
          "where f.cs_guid = hextoraw(:cs_guid) and f.rulefolder_dname = nm.message_id(+) and f.rulefolder_dname  = nem.message_id(+) " + 
          "group by f.rulefolder_guid, nm.message, nem.message, f.rulefolder_dname) rf, " +
          "(select r.rule_guid, nvl(nm.message, nvl(nem.message, r.rule_dname)) as name " + 
          "from mgmt_cs_rule r, " +
          "(select message, message_id from mgmt_messages where subsystem = 'CONFIG_STD' and language_code = :lcode and country_code = :ccode) nm, " +
          "(select message, message_id from mgmt_messages where subsystem = 'CONFIG_STD' and language_code = 'en' and country_code = ' ') nem " +
          "where r.cs_guid = hextoraw(:cs_guid) and r.rule_dname = nm.message_id(+) and r.rule_dname  = nem.message_id(+) " +
          "group by r.rule_guid, nm.message, nem.message, r.rule_dname) r " +
          "WHERE cs.child_guid = rf.rulefolder_guid(+) and cs.child_guid = r.rule_guid(+) " +
          "start with cs.parent_guid = hextoraw(:cs_guid) " +
          "connect by prior cs.child_guid = cs.parent_guid order siblings by cs.child_position";

    /**
     * Builds the same ordered tree in an inner query and captures rownum as tree_order before
     * outer-joining the summary totals; the final ORDER BY tree_order restores the depth-first
     * order, which the joins alone would not keep. Type 2 rows take totals from the folder summary
     * and all others from the rule summary, with nvl turning nodes without summary rows into 0. In
     * the rule summary, status 1 counts as compliant, 2 as non-compliant, and 0 or 3 toward
     * ne_count.
     */
    private static String m_getAllEvalNodes =
          "SELECT tree.child_position, tree.parent_guid, tree.child_guid, tree.child_name, tree.child_type, tree.tree_level, " +
          "(case tree.child_type when 2 then nvl(rf.violations,0) else nvl(r.violations,0) end) as violations_logged, " +
          "(case tree.child_type when 2 then nvl(rf.ne_count,0) else nvl(r.ne_count,0) end) as ne_count, " +
          "(case tree.child_type when 2 then nvl(rf.comp_count,0) else nvl(r.comp_count,0) end) as comp_count, " + 
          "(case tree.child_type when 2 then nvl(rf.ncomp_count,0) else nvl(r.ncomp_count,0) end) as ncomp_count " +
          "FROM (SELECT cs.child_position AS child_position, cs.parent_guid AS parent_guid, cs.child_guid AS child_guid, nvl(rf.name, r.name) AS child_name, cs.child_type AS child_type, level AS tree_level, rownum AS tree_order " +
          "FROM mgmt_cs_hierarchy cs, " +
          "(SELECT rf.rulefolder_guid AS guid, nvl(nm.message, nvl(nem.message, rf.rulefolder_dname)) AS name FROM mgmt_cs_rulefolder rf, " +
          "(select message, message_id from mgmt_messages where subsystem = 'CONFIG_STD' and language_code = :lcode and country_code = :ccode) nm, " +
          "(select message, message_id from mgmt_messages where subsystem = 'CONFIG_STD' and language_code = 'en' and country_code = ' ') nem " +
          "WHERE rf.cs_guid = hextoraw(:cs_guid) AND rf.rulefolder_dname = nm.message_id(+) AND rf.rulefolder_dname = nem.message_id(+)) rf, " +
          "(SELECT r.rule_guid AS guid, nvl(nm.message, nvl(nem.message, r.rule_dname)) AS name " +
          "FROM mgmt_cs_rule r, " +
          "(select message, message_id from mgmt_messages where subsystem = 'CONFIG_STD' and language_code = :lcode and country_code = :ccode) nm, " +
          "(select message, message_id from mgmt_messages where subsystem = 'CONFIG_STD' and language_code = 'en' and country_code = ' ') nem " + 
          "WHERE r.cs_guid = hextoraw(:cs_guid) AND r.rule_dname = nm.message_id(+) AND r.rule_dname = nem.message_id(+)) r " + 
          "WHERE cs.child_guid = rf.guid(+) AND   cs.child_guid = r.guid(+) " + 
          "START WITH cs.parent_guid = hextoraw(:cs_guid) " + 
          "CONNECT BY PRIOR cs.child_guid = cs.parent_guid " + 
          "ORDER SIBLINGS BY cs.child_position) tree, " + 
          "(select s.rulefolder_guid, sum(s.crit_violations + s.warn_violations + s.info_violations) as violations, " + 
          "sum(s.error_rules+s.unknown_rules) as ne_count, " +
          "sum(s.compliant_rules) as comp_count, " +
          "sum(s.non_compliant_rules) as ncomp_count " +
          "from mgmt_cs_eval_summ_rulefolder s, mgmt_targets t " +
          "where s.root_cs_guid = hextoraw(:cs_guid) and T.TARGET_NAME LIKE :target_name and s.target_guid = t.target_guid group by s.rulefolder_guid) rf, " +
          "(select s.rule_guid, sum(s.total_violations) as violations, " +
          "sum(decode(s.status,0,1,3,1,0)) as ne_count, " + 
          "sum(decode(s.status,1,1,0)) as comp_count, " + 
          "sum(decode(s.status,2,1,0)) as ncomp_count " +
          "from mgmt_cs_eval_summ_rule s, mgmt_targets t " +
          "where s.root_cs_guid = hextoraw(:cs_guid) and T.TARGET_NAME LIKE :target_name and s.target_guid = t.target_guid group by s.rule_guid) r " +
          "WHERE tree.child_guid = rf.rulefolder_guid(+) " + 
          "AND tree.child_guid = r.rule_guid(+) " + 
          "ORDER BY tree.tree_order ";
}
