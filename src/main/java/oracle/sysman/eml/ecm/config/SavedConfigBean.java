package oracle.sysman.eml.ecm.config;

import java.util.ResourceBundle;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.sc.SearchBean;

import org.apache.log4j.Category;

/**
 * Session-side model for the saved-configurations table. It holds the table data source, its SQL
 * and the chosen row.
 */
public class SavedConfigBean
{
  
  
  
  /**
   * SavedConfigBean constructor.
   */
  public SavedConfigBean()
  {
  }
  
  
  //////////////////////////////////////////////////////////////////////////////
  ///////////////////////////
  ////   Methods  below for the web ui
  ///////////////////////////
  
  
  /**
   * Refresh the data for the UI's table.
   * @param pageInfo Page info for the web ui
   */
  public void updateResultsTable(PageInfo pageInfo)
  {
    
    // The cast assumes the data source was given a SavedConfigResult. If it holds any other type,
    // a ClassCastException is thrown.
    SavedConfigResult tableData = (SavedConfigResult)m_uiDataSource.getTwoDDataSource();
    
    s_log.debug("view saved configurations query is "+getSqlStatement());
    
    tableData.updateResults(pageInfo,getSqlStatement());
    
    int firstRow = m_uiDataSource.getIndexOfFirstVisibleRow();
    int rowCount = tableData.getRowCount();
    // After deletions the first visible row can fall past the end, so it moves back one block. For
    // example, with 30 rows, first row 50 becomes 25. It is clamped at 0 and moves back until in range.
    while (firstRow > 0 && firstRow >= rowCount)
    {
      firstRow -= SavedConfigConstants.UI_TABLE_BLOCK_SIZE;
      if (firstRow < 0)
      {
        firstRow = 0;
      }
    }
    m_uiDataSource.setIndexOfFirstVisibleRow(firstRow);
  }
  
  
  /**
   * Get table block size.
   * @return Table block size as an integer
   */
  public int getBlockSize()
  {
    // Equals SavedConfigConstants.UI_TABLE_BLOCK_SIZE. Both values must change together, or paging
    // will be out of step with the table.
    return 25;
  }
  
  
  /**
   * Return referenced PageInfo object.
   * @return PageInfo object
   */
  public PageInfo getPageInfo()
  {
    return m_pageInfo;
  }
  

  /**
   * Set the page info object
   * @param pageInfo Web ui PageInfo for the page information for this bean
   */
  public void setPageInfo(PageInfo pageInfo)
  {
    m_pageInfo = pageInfo;
  }
  
  
  
  /**
   * Get the table data model.
   * @return SavedConfigResultUI
   */
  public SavedConfigResultUI getSavedConfigResultUI()
  {
    return getUiDataSource();
  }


  /**
   * @return Returns the m_uiDataSource.
   */
  public SavedConfigResultUI getUiDataSource()
  {
    return m_uiDataSource;
  }


  /**
   * @param uiDataSource The m_uiDataSource to set.
   */
  public void setUiDataSource(SavedConfigResultUI uiDataSource)
  {
    m_uiDataSource = uiDataSource;
  }

  
  /**
   * Set the sql statement used to populate the table
   * @param sqlStatement Table sql statement
   */ 
  public void setSqlStatement(String sqlStatement)
  {
    m_sqlStatement = sqlStatement;
  }
  
  
  //
  // Access current sql statement as set
  // 
  public String getSqlStatement()
  {
    return m_sqlStatement;
  }
  
  
  public void setSelectedIndex(int selectedIndex)
  {
    m_selectedIndex = selectedIndex;
  }
  
  
  public int getSelectedIndex()
  {
    return m_selectedIndex;
  }

  
  /**
   * Do we have any results to display?  Put another way, is the table to show
   * or an empty results display?
   * @return true if the table has result rows
   */
  public boolean getAnyResultsToShow()
  {
    // A result count of zero or less means the empty-results display is shown.
    if (m_uiDataSource.getResultRowCount() <= 0)
      return false;
    else
      return true;
  }
  
  
  /**
   * @param sb The SearchBean to set.
   */
  public void setSearchBean(SearchBean sb)
  {
    m_searchBean = sb;
    // The id is copied so it can be used when only the id is known. A null SearchBean throws
    // NullPointerException.
    this.setSearchBeanId(sb.getId());
  }
  
  
  public void setSearchBeanId(String beanId)
  {
    m_searchBeanId = beanId;
  }


  public String getSearchBeanId()
  {
    return m_searchBeanId;
  }


  /** ResourceBundle */
  private ResourceBundle m_bundle = null;
  
  /** The table's data model */
  private SavedConfigResultUI m_uiDataSource = null;
    
  /** The page info for the table */
  private PageInfo m_pageInfo = null;
  
  /** The tables sql statement */
  private String m_sqlStatement = null;

  
  /** Row selected */
  private int m_selectedIndex = 0;
  
  /** The id for the search bean for this page's search */
  private String m_searchBeanId = null;
  
  // Other page properties
  private String m_targetNamePageProp = null;
  private String m_targetTypePageProp = null;
  
  /** The shared SearchBean used by this page */
  protected SearchBean m_searchBean = null;
  
  private static Category s_log     = Category.getInstance(SavedConfigBean.class.getName());
  

  /**
   * The first branch lists visible non-current snapshots that have 'P' metadata. The second branch
   * lists non-current host snapshots, shown only if the target still exists, the user is a super
   * user, or the user is the creator. The outer joins on mgmt_targets keep rows whose target has
   * been removed, with a null timezone. UNION also removes duplicate rows.
   */
  public static String m_savedConfigInnerQuery =  
     "SELECT s1.ECM_SNAPSHOT_ID as LBL_CONFIG_GUID, s1.snapshot_type as LBL_SNAPSHOT_TYPE, "+
     "s1.target_name as LBL_TARGET_NAME, s1.target_type as LBL_TARGET_TYPE, s1.target_name as LBL_DISPLAY_TARGET_NAME, "+  
     "s1.display_target_type as LBL_DISPLAY_TARGET_TYPE,"+  
     "s1.description as LBL_DESC,s1.creator as LBL_OWNER,"+
     "s1.start_timestamp as LBL_COLLECTED_TIME,s1.saved_timestamp as LBL_SAVED_TIME, "+
     "s11.compare_url as LBL_COMPARE_URL, s11.view_url as LBL_VIEW_URL, "+
     "s11.compare_on as LBL_COMPARE_ON, s11.compare_ui_on as LBL_COMPARE_UI_ON , t.TIMEZONE_REGION as LBL_TIMEZONE "+
     "from MGMT$ECM_VISIBLE_SNAPSHOTS s1, mgmt_ecm_snapshot_metadata s11, mgmt_targets t "+
     "where s1.is_current='N'  AND s11.snapshot_type=s1.snapshot_type and s11.target_type=s1.target_type "+
     "and s11.KIND = 'P'  AND s1.target_name = t.target_name(+) and s1.target_type = t.target_type(+)  "+
     "UNION  SELECT s2.snapshot_guid as LBL_CONFIG_GUID, s2.snapshot_type as LBL_SNAPSHOT_TYPE, "+ 
     "s2.target_name as LBL_TARGET_NAME, s2.target_type as LBL_TARGET_TYPE, s2.target_name as LBL_DISPLAY_TARGET_NAME,"+  
     "s2.display_target_type as LBL_DISPLAY_TARGET_TYPE,"+  
     "s2.description as LBL_DESC, s3.creator as LBL_OWNER,"+
     " s2.start_timestamp as LBL_COLLECTED_TIME, s3.load_timestamp as LBL_SAVED_TIME, "+
     "NULL as LBL_COMPARE_URL, NULL as LBL_VIEW_URL, 'Y' as LBL_COMPARE_ON, "+
     "'Y' as LBL_COMPARE_UI_ON, t.TIMEZONE_REGION as LBL_TIMEZONE from mgmt_ecm_snapshot s2,"+
     "mgmt_ecm_savedhostconfig s3 ,mgmt_targets t where "+
     "s2.snapshot_guid=s3.hostconfig_contents_guid (+)    "+ 
     "AND (exists (select * from mgmt_targets t where "+ 
     "                  s3.target_guid = t.target_guid) or "+
     "                (mgmt_user.has_priv(mgmt_user.get_current_em_user(), 'SUPER_USER') = 1) or "+
     "                (s3.creator = mgmt_user.get_current_em_user()))  "+
     "AND (s2.is_current='N') AND s2.target_name = t.target_name(+) and s2.target_type = t.target_type(+) ";
     
}
