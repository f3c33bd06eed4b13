/*
 * Holds the state behind a table of saved, non-current configurations that can be deleted: the
 * table UI, page info, the SQL to run and a search bean id. Callers set the UI data source and the
 * SQL statement first. updateResultsTable then hands both, with the page info, to the table's data
 * source. getSelectionOld reads back the selection state of the rows shown on the current page.
 */
package oracle.sysman.eml.ecm.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.sc.SearchBean;

import org.apache.log4j.Category;

public class DeleteSavedConfigsBean
{
  /**
   * Both updateResultsTable and getSelectionOld dereference this, so it must be set before either
   * is called.
   */
  private DeleteSavedConfigsResultUI m_uiDataSource = null;
  private PageInfo m_pageInfo = null;
  private String m_nameDetail = null;
  private ResourceBundle m_bundle = null;
  
  private String m_sqlStatement = null;
  private String m_targetNamePageProp = null;
  private String m_targetTypePageProp = null;
  private String m_searchBeanId=null;
  
  private Category s_log = Category.getInstance(DeleteSavedConfigsBean.class.getName());
  protected SearchBean m_searchBean = null;
 
  // The number of rows to display per page.
  private static int BLOCK_SIZE = 25;  

  /**
   * The first branch takes non-current rows from the visible-snapshots view. The second
   * outer-joins non-current snapshots to saved host configs and keeps a row only if its target
   * exists, the current user has SUPER_USER, or that user is the creator. UNION drops rows that
   * are duplicated across the two branches.
   */
  public static String 
  m_savedConfigInnerQuery =
             "SELECT"
             + " s1.ECM_SNAPSHOT_ID as LBL_CONFIG_GUID,"
             + " s1.snapshot_type as LBL_SNAPSHOT_TYPE,"
             + " s1.target_name as LBL_TARGET_NAME,"
             + " s1.target_type as LBL_TARGET_TYPE,"
             + " s1.target_name as LBL_DISPLAY_TARGET_NAME,"
             + " s1.display_target_type as LBL_DISPLAY_TARGET_TYPE,"
             + "s1.description as LBL_DESC,"
             + "s1.creator as LBL_OWNER,"
             + "s1.start_timestamp as LBL_COLLECTED_TIME,"
             + "s1.saved_timestamp as LBL_SAVED_TIME "
             + " from MGMT$ECM_VISIBLE_SNAPSHOTS s1 where s1.is_current='N' UNION "
             + " SELECT"
             + " s2.snapshot_guid as LBL_CONFIG_GUID,"
             + " s2.snapshot_type as LBL_SNAPSHOT_TYPE,"
             + " s2.target_name as LBL_TARGET_NAME,"
             + " s2.target_type as LBL_TARGET_TYPE,"
             + " s2.target_name as LBL_DISPLAY_TARGET_NAME,"
             + "s2.display_target_type as LBL_DISPLAY_TARGET_TYPE,"
             + "s2.description as LBL_DESC,"
             + " s3.creator as LBL_OWNER,"
             + " s2.start_timestamp as LBL_COLLECTED_TIME,"
             + " s3.load_timestamp as LBL_SAVED_TIME "
             + " from mgmt_ecm_snapshot s2,mgmt_ecm_savedhostconfig s3 where s2.snapshot_guid=s3.hostconfig_contents_guid (+)"
             + "    AND (exists (select * from mgmt_targets t where "
             + "                  s3.target_guid = t.target_guid) or "
             + "                (mgmt_user.has_priv(mgmt_user.get_current_em_user(), 'SUPER_USER') = 1) or "
             + "                (s3.creator = mgmt_user.get_current_em_user()))" 
             + "  AND (s2.is_current='N')";

  /**
   * updateResultsTable is called whenever the table UI needs to be updated.
   * 
   * pageInfo is a way to provide context to the code.
   */
  public void updateResultsTable(PageInfo pageInfo)
  {
      // The cast assumes the table's data source is a DeleteSavedConfigsResult; any other type
      // throws ClassCastException.
      DeleteSavedConfigsResult tableData = (DeleteSavedConfigsResult)
             (m_uiDataSource.getTwoDDataSource());
      s_log.debug("list saved configurations query is " + getSqlStatement());
      // Runs whatever SQL setSqlStatement last stored.
      tableData.updateResults(pageInfo, getSqlStatement());
  }
  
  public PageInfo getPageInfo()
  {
    return m_pageInfo;
  }
  
  public void setPageInfo(PageInfo pageInfo)
  {
    m_pageInfo = pageInfo;
  }
  
  public DeleteSavedConfigsResultUI getDeleteSavedConfigsResultUI()
  {
    return getUiDataSource();
  }
  
  public DeleteSavedConfigsResultUI getUiDataSource()
  {
    return m_uiDataSource;
  }
   
  public void setUiDataSource(DeleteSavedConfigsResultUI uiDataSource)
  {
    m_uiDataSource = uiDataSource;
  }

  public void setSqlStatement(String sqlStatement)
  {
    m_sqlStatement = sqlStatement;
  }
  
  public String getSqlStatement()
  {
    return m_sqlStatement;
  }

  public int getBlockSize()
  {
    return BLOCK_SIZE;
  }
  
  /**
   * sb must be non-null, because its id is copied into m_searchBeanId here.
   */
  public void setSearchBean(SearchBean sb)
  {
    m_searchBean = sb;
    setSearchBeanId(sb.getId());
  }

  public void setSearchBeanId(String beanId)
  {
    m_searchBeanId = beanId;
  }
  
  public String getSearchBeanId()
  {
    return m_searchBeanId;
  }

  public ArrayList getSelectionOld()
  {
    DeleteSavedConfigsResultUI m_table = getUiDataSource();
    int startAt = m_table.getIndexOfFirstVisibleRow();
    int len = 0;
    int rowCount = m_table.getRowCount();

    // The number of rows to display per page.
    int blockSize = getBlockSize();

    // "yes" selects every row starting at 0. Otherwise the range starts at the first visible row
    // and is capped at the block size. For example, with 60 rows, start 50 and block 25, 60 - 50 =
    // 10 is not above 25, so len is 10 and rows 50 to 59 are read.
    if((m_table.getShowAll()).equals("yes"))
    {
      startAt = 0;
      len = rowCount;
    }
    else
    {
      if((rowCount - startAt) > blockSize)
      {
        len = blockSize;
      }
      else
      {
        len = rowCount - startAt;
      }
    }
    
    ArrayList selection = new ArrayList();

    // Each row becomes one map whose "selected" key holds that row's selection value, added in row
    // order from startAt.
    for( int i = startAt; i < startAt + len; i++ )
    {
      HashMap hm = new HashMap();
      // Place the selected keyword in the Map
      hm.put( "selected", m_table.getRowSelection(i) );

      // Add the Map to the selection list
      selection.add( hm );
    }
    
    // Empty when len is 0, for example when there are no rows.
    return selection;
  }
}
