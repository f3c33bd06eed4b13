/*
 * Holds the per-user state behind the compliance browser pages. The constructor reads the client
 * locale and message bundle from the request and creates most of the table-data objects, so their
 * getters return them right away. Nearly every other member is a plain getter or setter for tree,
 * filter, view and evaluation settings. Title methods format localized patterns with the current
 * standard's node name. isConsistent runs a one-row existence query to check whether the standard,
 * rule folder or rule behind a tree node is still in the repository.
 */
package oracle.sysman.eml.ecm.compliance;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.tree.TreeDataProxy;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.compliance.util.ComplianceJspUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

public class ComplianceBrowserJspBean
{

  private PageInfo m_pageInfo = null;
  private String m_treePageURL = null;
  private ResourceBundle m_rb = null;
  /**
   * Only a starting value; the constructor replaces it with the client locale taken from the
   * request.
   */
  private Locale m_locale = Locale.getDefault();
  private String m_title = null;
  private CSObject m_complianceStandard = null;
  private String m_viewType = null;
  private String m_libraryPage = null;
  private String m_resultsPage = null;
  

  /**
   * True shows all evaluations and false shows only violated ones; the JSP sees this flag as the
   * strings "ALL" or "VIOLATED" through getShowEvalSetting.
   */
  private boolean m_showAll = true;
  private boolean m_isCompliant = true;

  private String m_filterTargetName = null;
  private boolean m_doRefresh=false;
  
  //tree related attributes
  private String m_csguid = null;
  
  private ComplianceDetailsPageData _detailsPageData = null;
  private ComplianceParametersTableData _parametersTableData = null;
  private ComplianceSummaryTableData _summaryTableData = null;
  private ComplianceLibraryContentsTableData _contentsTableData = null;
  /**
   * Unlike the four data objects above, this one is not created in the constructor, so it stays
   * null until setRuleDetailsTableData is called.
   */
  private ComplianceRuleDetailsTableData _ruleDetailsTableData = null;

  private DataObjectList _managedObjectTreeNodes;
  private TreeDataProxy _treeDataProxy;
  private String _treeSelectedKey;
  private boolean _isOldBrowserStyle;
  
  /**
   * The bundle is loaded once per bean with the request's locale, so every localized string this
   * bean returns uses the language in force when the bean was built, even if later requests carry
   * a different locale.
   */
  public ComplianceBrowserJspBean(HttpServletRequest request)
  {
    m_locale = NLSUtil.getClientLocale(request, 1);
    m_rb = ResourceBundle.getBundle(ComplianceMsg.class.getName(), m_locale);
    
    _detailsPageData = new ComplianceDetailsPageData(request);
    _parametersTableData = new ComplianceParametersTableData(request, -1, -1);
    _summaryTableData = new ComplianceSummaryTableData(request);
    _contentsTableData = new ComplianceLibraryContentsTableData(request);
    m_libraryPage = ComplianceJspUtil.getTabLibraryDest(request);
    m_resultsPage = ComplianceJspUtil.getTabResultsDest(request);

  }
  
  public void setCSGuid(String guid)
  {
    m_csguid = guid;
  }
  
  public String getCSGuid()
  {
    return m_csguid;
  }
  
  public void setCSObject(CSObject csObj)
  {
    m_complianceStandard = csObj;
  }
  
  public CSObject getCSObject()
  {
    return m_complianceStandard;
  }

  public void setPageInfo(PageInfo pageInfo)
  {
    m_pageInfo = pageInfo;
  }
  
  public PageInfo getPageInfo()
  {
    return m_pageInfo;
  }
  
  public String getTreePageUrl()
  {
    return m_treePageURL;
  }
  
  public String getDestLibrary()
  {
    return m_libraryPage;
  }
   
  public String getDestResults()
  {
    return m_resultsPage;
  }
   
  public void setTreePageUrl(String dest)
  {
    m_treePageURL = dest;
  }
  
  
  public String getViewType()
  {
    return m_viewType;
  }
  
  public void setViewType(String data)
  {
    m_viewType = data;
  } 
  
  /**
   * A null filter is lazily replaced by the localized CHOICE_NONE text and kept, so later calls
   * return that same string; calling setFilterTargetName(null) brings the default back on the next
   * read.
   */
  public String getFilterTargetName()
  {
    if (m_filterTargetName == null)
    {
      m_filterTargetName = m_rb.getString("CHOICE_NONE");  
    }
    return m_filterTargetName;
  } 
  
  public void setFilterTargetName(String data)
  {
    m_filterTargetName = data;
  }
    
    
    
  public DataObjectList getManagedObjectTreeNodeList()
  {
    return _managedObjectTreeNodes;
  }

  public void setManagedObjectTreeNodeList(DataObjectList nodes)
  {
    _managedObjectTreeNodes = nodes;
  }

  public TreeDataProxy getTreeDataProxy()
  {
    return _treeDataProxy;
  }

  public void setTreeDataProxy(TreeDataProxy data)
  {
    _treeDataProxy = data;
  }

  public String getTreeSelectedKey()
  {
    return _treeSelectedKey;
  }

  public void setTreeSelectedKey(String data)
  {
    _treeSelectedKey = data;
  }

  public boolean getIsOldBrowserStyle()
  {
    return _isOldBrowserStyle;
  }
    
  public void setIsOldBrowserStyle(boolean data)
  {
    _isOldBrowserStyle = data;
  }
  
  public String getPageTitle()
  {
    return m_rb.getString("HDR_COMPLIANCE_BROWSER");
  }
  
  public String getTitleViewStandard()
  {
    // Needs setCSObject to have been called first, since the node name is read from that object;
    // MessageFormat puts the name into argument {0} of the localized pattern.
    String msg = m_rb.getString("PAGE_TITLE_VIEWSTANDARD");
    Object[] j_args = {m_complianceStandard.getNodeName()};
    return  MessageFormat.format(msg, j_args);
  }

  public String getTitleViewViolations()
  {
    String msg = m_rb.getString("PAGE_TITLE_VIEWVIOLATIONS");
    Object[] j_args = {m_complianceStandard.getNodeName()};
    return  MessageFormat.format(msg, j_args);
  }

  public String getPageHeader()
  {
    return getPageTitle();
  }

 
  public ComplianceDetailsPageData getDetailsPageData()
  {
    return _detailsPageData;
  }

  public void setDetailsPageData(ComplianceDetailsPageData data)
  {
    _detailsPageData = data;
  }

  public ComplianceParametersTableData getParametersTableData()
  {
    return _parametersTableData;
  }

  public void setParametersTableData(ComplianceParametersTableData data)
  {
    _parametersTableData = data;
  }

  public ComplianceSummaryTableData getSummaryTableData()
  {
    return _summaryTableData;
  }

  public void setSummaryTableData(ComplianceSummaryTableData data)
  {
    _summaryTableData = data;
  }

  public ComplianceLibraryContentsTableData getContentsTableData()
  {
    return _contentsTableData;
  }

  public void setContentsTableData(ComplianceLibraryContentsTableData data)
  {
    _contentsTableData = data;
  }

  
   public ComplianceRuleDetailsTableData getRuleDetailsTableData()
  {
    return _ruleDetailsTableData;
  }

  public void setRuleDetailsTableData(ComplianceRuleDetailsTableData data)
  {
    _ruleDetailsTableData = data;
  }


   /**
    * Returned as the text "true" or "false" so a page can use it directly as a string.
    */
   public String getIsCompliant()
  {


    return Boolean.toString(m_isCompliant);
  }

  public void setIsCompliant(boolean  isCompliant)
  {
    m_isCompliant = isCompliant;
  }  


   public String getShowEvalSetting()
  {
    return m_showAll?"ALL":"VIOLATED";
  }

  public boolean getShowAllEvaluations()
  {
    return m_showAll;
  }  
  
   /**
    * Only the exact, case-sensitive value "ALL" turns show-all on; null, "all" or "VIOLATED" all
    * turn it off, after which getShowEvalSetting returns "VIOLATED".
    */
   public void setShowEvalSetting(String setting)
  {
    m_showAll = false;
    if (setting != null  && setting.equals("ALL"))
    {
      m_showAll = true;
    }  
    
  }  

  public boolean getDoRefresh()
   {
     return  m_doRefresh;
   }
 
  public void setDoRefresh(boolean refreshPage)
  {
    m_doRefresh = refreshPage;
  }
  
    /**
     * Picks the existence query that matches the node type, binds the guid as its single parameter
     * and returns true when a row comes back. A type other than 0, 2 or 3 returns false without
     * opening a connection. A SQLException also gives false, so callers cannot tell a database
     * error from a missing node.
     */
    public boolean isConsistent( ConnectionService connSrv, PageInfo pageInfo,
                                    String guid, int nodeType)
  { 
    boolean found = false;

    String sql = null;
    // node types: 0 = compliance standard, 2 = rule folder, 3 = rule
    switch (nodeType)
    {
      case 0:   sql = CS_EXISTS;
                      break;                    
      case 3: sql = RULE_EXISTS;
                      break;                    
      case 2: sql = FOLDER_EXISTS;
                      break;                    
      default:  return false;
    }

    Connection conn = null;
    ResultSet  rset = null;
    PreparedStatement stmt = null;        
    
    try
    {               
      // The connection comes from the service for this request and is closed in the finally block,
      // so each call uses its own connection.
      conn = connSrv.getConnection(pageInfo.getServletRequest());
      stmt = conn.prepareStatement(sql);
      stmt.setString(1,guid);
      rset = stmt.executeQuery();
      // Only whether a first row exists matters, which is why each query selects the constant 1.
      found = rset.next();           
    }
    catch (SQLException e)
    {
      found = false; 
    }
    finally
    {
      //dont forget to close your db objects
      JDBCUtil.close(conn, stmt, rset);
    }
    
    return found;
  }

 
 /**
  * The ":1" bind marker is filled by setString(1, guid) in isConsistent.
  */
 private static final String CS_EXISTS  = "select 1 from mgmt_cs_config_standard where cs_guid = :1";


 private static final String FOLDER_EXISTS = "select 1 from mgmt_cs_rulefolder where rulefolder_guid = :1";

private static final String RULE_EXISTS  =  "select 1 from mgmt_cs_rule where rule_guid = :1";
 
 
}
