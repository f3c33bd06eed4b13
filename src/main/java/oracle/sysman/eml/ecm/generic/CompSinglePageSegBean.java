/*
 * Supplies the data behind a comparison view of one table. One populate queries the repository,
 * wraps the diff result set in a CompSingleTableDataSource and records the key names and values on
 * the compare bean. The other populate, used by a multi-row segment, takes a data source built
 * from a single row of a CompMultiTableDataSource and runs no query. The page reads getKeyData,
 * getPageHeader and the table-header attribute names to render the segment, and getPageHeader
 * gives text only once metadata is set. createDetailBean builds a new segment over the same
 * compare bean and table, with show-diffs and the top link turned off.
 */
package oracle.sysman.eml.ecm.generic;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.snap.Metadata;
import oracle.sysman.eml.ecm.snap.Table;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Page segment bean that supports viewing comparison data for a single table
 */
public class CompSinglePageSegBean extends BaseCompPageSegBean
{
  /**
   * Set only by setMetadata or the multi-row populate; while it is null, getPageHeader returns
   * null.
   */
  private Metadata                       m_metadata     = null;
  protected boolean                      m_showTopLink = true;
  private static final String            S_TABLEHEADER_ATTR   = "tableHeader";
  private static final Category            s_log = Category.getInstance(CompSinglePageSegBean.class.getName());
  /**
   * setCompBean updates this field and the base class's compare bean together, so both refer to
   * the same object.
   */
  private CompareBean                    m_oCompBean = null;

  public CompSinglePageSegBean(String segID, CompareBean compareBean, Table table)
  {
    super(segID, compareBean, table);
    m_oCompBean = compareBean;
  }
  
  public String getPageSegType()
  {
    return "ecm/generic/compSingleRow";
  }
  
  public void populate(HttpServletRequest request, OracleConnection reposConn, String[] keyNames, String[] keyVals) throws SQLException
  {
        super.populate(request, reposConn, keyNames, keyVals);
        new HashMap();
        
        ResultSet rs = null;
        Statement stmt = null;
        try
        {
        	// Get the data
            Object[] rsAndStmt = this.getDiffsAndStatement(reposConn, m_table, keyNames, keyVals);
            // getDiffsAndStatement returns the result set at index 0 and its statement at index 1.
            rs = (ResultSet)rsAndStmt[0];
            stmt = (Statement)rsAndStmt[1];
            
            // The data source is built while rs is open; the finally block then closes stmt and
            // rs, even when construction throws.
            m_dataSource = new CompSingleTableDataSource(request, rs, m_table, true, this.getLocale(), m_segID, this.m_oCompBean);
            // Key data is recorded on the compare bean only after the data source has been built
            // without error.
            this.m_oCompBean.setKeyData(keyNames, keyVals);
        }
        finally
        {
        	JDBCUtil.close(stmt, rs);
        }
  }

  // For use when called from multirow page segment
  public void populate(HttpServletRequest request, Metadata metadata, Table table, CompMultiTableDataSource ds, int rowID ) throws SQLException
  {
    m_metadata = metadata;
    m_table = table;
    // The row is picked from the multi-row source by rowID and uses this bean's locale and compare
    // bean.
    m_dataSource = ds.createSingleTableDataSource(rowID, this.getLocale(), this.m_oCompBean);
  }

  
  public String getTableHeaderAttr()
  {
    // The segment ID prefix keeps attributes of different segments apart: segment "PS3" uses
    // "PS3tableHeader", and the full form is "PS3tableHeader@servletRequest".
    return m_segID + S_TABLEHEADER_ATTR;
  }
  
  public String getFullTableHeaderAttr()
  {
    return m_segID + S_TABLEHEADER_ATTR + "@servletRequest";
  }
  
  public List getKeyData()
  {
    List retVal = null;
    
    try
    {
      // A data source of any other type throws ClassCastException here, which the catch below
      // handles.
      CompSingleTableDataSource ds = (CompSingleTableDataSource)m_dataSource;
      if(ds != null)
      {
        retVal = ((CompSingleTableDataSource) m_dataSource).getKeyData();
      }
    }
    catch(Exception e)
    {
        if(s_log.isEnabledFor(Priority.ERROR))
        {
          s_log.error(e.toString(), e);
        }
      try
      {
        // On failure, one label/value row holding the localized ERROR label and the exception text
        // replaces the key data; if building that row throws, an empty list is returned.
        retVal = new ArrayList(1);
        HashMap row = new HashMap(2);
        row.put("label", Util.getString(m_locale, SDKUIMsg.class.getName(), "ERROR"));
        row.put("value", e.toString());
        retVal.add(row);
      }
      catch(Exception ee)
      {
        if(s_log.isEnabledFor(Priority.ERROR))
        {
          s_log.error(ee);
        }
      }
    }
      
    return retVal;
  }

  public boolean getShowTopLink()
  {
    return m_showTopLink;
  }
  
  public void setShowTopLink(boolean showTopLink)
  {
    m_showTopLink = showTopLink;
  }
  
  public String getPageHeader()
  {
    try
    {
      String retVal = null;
      if(m_metadata != null)
      {
        // COMP_DRILL_HDR receives the display snapshot type first and the table display name
        // second.
        String[] args = new String[]{m_metadata.getDisplaySnapshotType(), m_table.getDisplayName()};
        retVal = formatString("COMP_DRILL_HDR", args);
      }
      return retVal;
    }
    catch(Exception e)
    {
      // Failures come back as the exception text for display instead of being thrown.
      return e.toString();
    }
  }
    
  public CompareBean getCompBean()
  {
     return m_oCompBean;
  }
  
  public void setCompBean(CompareBean oBean)
  {
    m_oCompBean = oBean;
    super.setCompareBean(oBean);
  }
  
  public CompSinglePageSegBean createDetailBean(HttpServletRequest request, EMConnection reposConn, int rowID, String compareGuid, Metadata metadata, String targetType, String snapshotType, int iSegID) throws SQLException
  {
    // For example, iSegID 4 gives segment ID "PS4".
    String segID = "PS" + iSegID;
    CompSinglePageSegBean bean = new CompSinglePageSegBean(segID, this.m_compareBean, this.m_table);
    bean.setLocale(request);
    
    NLSUtil.getClientLocale(request);
    
    bean.setMetadata(metadata);
    
    // Null key names and values are handed to the base populate and to getDiffsAndStatement.
    bean.populate(request, reposConn, null, null);
    // Detail beans start with the differences-only view off and with no top link.
    bean.setShowDiffs(false);
    bean.setShowTopLink(false);
    return bean;
  }
    
  public void setMetadata(Metadata mdata)
  {
    m_metadata = mdata;
  }
}
