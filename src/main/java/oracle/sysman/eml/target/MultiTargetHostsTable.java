package oracle.sysman.eml.target;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.eml.ecm.util.table.UIXDataSource;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Lists the distinct hosts of the targets in the bean's targets table, one column, paged 25 at a
 * time.
 */
public class MultiTargetHostsTable extends UIXDataSource
{
  private MultiTargetBean m_multiTargetBean = null;

  private static final Category s_log = Category.getInstance(
    "target.multiTarget"
  );

  // The column index of the host name
  public static final int COL_IDX_HOST = 0;

  // Total number of columns of the table
  private static final int NUM_COLS = 1;

  // The type of the columns
  private static int[] m_columnTypes =
  {
    0 // COL_IDX_HOST = 0;
  };
  
  public MultiTargetHostsTable(MultiTargetBean multiTargetBean)
  {
    super(m_columnTypes);
    m_multiTargetBean = multiTargetBean;
    initialize();
    setShowAll(false);
    setBlockSize(25);
  }

  /**
   * Seeds the list with each host from column 2 of the targets table, skipping duplicates and
   * keeping first-seen order.
   */
  private void initialize()
  {
    MultiTargetTable table = m_multiTargetBean.getMultiTargetTable();
    for (int i=0; i<table.getLength(); i++)
    {
      String host = (String)table.getDataAt(i, 2);
      if (!hostInHostsTable(host))
      {
        addRows(1);
        setDataAt(getLength()-1, COL_IDX_HOST, host);
      }
    }
  }

  public Object selectValue(RenderingContext context, Object select)
  {
    if (select == null)
    {
      select = "";
    }
    
    Object retVal = null;
    if (select.equals("hostColumnSortable"))
    {
      retVal = getColumnSortingStatusString(COL_IDX_HOST);
    }
    else if (select.equals("hostColumn"))
    {
      retVal = getDataAt(m_rowIndex, COL_IDX_HOST);
    }
    else
    {
      retVal = super.selectValue(context, select);
    }
    
    return retVal;
  }

  /**
   * Replaces the rows with repository hosts that match the search pattern and also appear in the
   * targets table. Results come in target_name order and stop at the configured maximum. The table
   * is reset only after the query succeeds, so a failure while preparing or executing the query
   * keeps the old rows.
   */
  public void reload(PageInfo pageInfo, String searchText)
  {
    EMConnection repConn = MultiTargetUtil.getRepositoryConnection(pageInfo);
    if (repConn == null)
    {
      return;
    }

    PreparedStatement stmt = null;
    ResultSet result = null;

    // Max number of rows as specified by the user or config file
    int maxNumRows = SearchUtil.getMaxNumRows(pageInfo.getServletContext());

    try
    {
      stmt = (PreparedStatement)repConn.prepareStatement(
        "select target_name from mgmt_targets" +
        " where target_type='host' and UPPER(target_name) like ?" +
        " order by target_name");
      stmt.setString(1, processForSQLBind(searchText));
      result = stmt.executeQuery();

      // Clear out the table
      reset();

      while (result.next())
      {
        // Only add hosts of the targets in the targets table
        String host = result.getString(1);
        if (hostInTargetsTable(host))
        {
          addRows(1);
          setDataAt(getLength()-1, COL_IDX_HOST, host);
  
          // The count is checked only after a matching host is added, so hosts the filter rejects
          // do not count toward the limit.
          if (getLength() == maxNumRows)
          {
            break;
          }
        }
      }
    }

    catch (Exception e)
    {
      s_log.error("Exception in reload()", e);
    }

    finally
    {
      JDBCUtil.close(repConn, stmt, result);
    }

    boolean reachedMaxNumRows;
    if (getLength() == maxNumRows)
    {
      reachedMaxNumRows = true;
    }
    else
    {
      reachedMaxNumRows = false;
    }
  }

  // Make it easy to find hosts like "abc" when the user enters "*abc*"
  public static String processForSQLBind(String orig)
  {
    if (orig == null)
    {
      return "%";
    }

    if (orig.length() == 0 ||
      orig.equals("%") ||
      orig.equals("*"))
    {
      return "%";
    }

    if (orig.length() > 1 &&
      (orig.startsWith("\"") && orig.endsWith("\"") ||
       orig.startsWith("'") && orig.endsWith("'")))
    {
      // We've been given a string to exactly match.

      // The exception is the case of "" or '', in which case we will
      // treat it as a wildcard
      if (orig.length() == 2)
      {
        return "%";
      }

      // Quoted input is upper-cased too, so against UPPER(target_name) it matches whatever case
      // was typed.
      return orig.substring(1, orig.length()-1).toUpperCase();
    }

    // If the search string ends with a wildcard, replace it with the
    // SQL equivalent. If not, append it!
    String noStars = orig.replace('*', '%');
    noStars = noStars.toUpperCase();

    // Removing the redundant % from search string.
    // e.g. oracle%% => oracle%
    for (;noStars.endsWith("%") && noStars.length() != 1;)
    {
      noStars = noStars.substring(0, noStars.length()-1);
    }

    if (!noStars.equals("%") && !noStars.endsWith("%"))
    {
      return noStars + "%";
    }
    else
    {
      return noStars;
    }
  }

  public void reset()
  {
    super.reset();
    setRowCountInteger(0);
  }

  /**
   * Compares against column 2 of the targets table, the same host column used by initialize.
   */
  private boolean hostInTargetsTable(String host)
  {
    MultiTargetTable table = m_multiTargetBean.getMultiTargetTable();
    for (int i=0; i<table.getLength(); i++)
    {
      if (host.equals((String)table.getDataAt(i, 2)))
      {
        return true;
      }
    }
    
    return false;
  }
  
  private boolean hostInHostsTable(String host)
  {
    for (int i=0; i<getLength(); i++)
    {
      if (host.equals((String)getDataAt(i, COL_IDX_HOST)))
      {
        return true;
      }
    }
    
    return false;
  }
}
