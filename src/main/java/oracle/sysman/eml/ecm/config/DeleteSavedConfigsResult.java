/*
 * Loads saved configuration snapshots into a sortable six-column table. updateResults runs a
 * caller-supplied SQL query and getRows turns each ten-value result row into six display strings.
 * Alongside, getRows stores each row's GUID, raw target name and type, and full description in
 * maps keyed by a text built from the row's own cells. Because these keys come from row contents
 * rather than positions, lookups by row index still work after sort reorders m_rows. Sorting uses
 * the inner Comparator, set up for the column's type. The class remembers the current sort column,
 * so a repeat request reverses the rows instead of re-sorting them.
 */
package oracle.sysman.eml.ecm.config;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.config.compareWizard.CompareWizUtils;
import oracle.sysman.eml.ecm.policy.util.PolicyJspMsg;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.resources.eml.ecm.track.SavedConfigMsg;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class DeleteSavedConfigsResult
        extends AbstractTwoDDataSource
{
  // Maximum number of chars in a message displayed inside
  // a table cell
  public static final int MAX_MSG_SIZE = 40;

  // column indices
  public static final int COLLECTED_TIME_COLUMN = 0;
  public static final int NAME_COLUMN = 1;
  public static final int TYPE_COLUMN = 2;
  public static final int SAVED_TIME_COLUMN = 3;
  public static final int DESC_COLUMN = 4;
  public static final int OWNER_COLUMN = 5;
  public static final int MAX_COLUMN_INDEX = 6;

  /**
   * Six display columns; m_columnNames, m_columnTypes and m_sortingStatus are all sized from this
   * and indexed by the column constants above.
   */
  private int m_columnCount = 6;
  private int[] m_columnTypes;
  private String[] m_columnNames;
  /**
   * Each element is a String[] of m_columnCount display cells built by getRows; sort reorders this
   * list in place.
   */
  private List m_rows;
  /**
   * These maps, like the selection map, are keyed by getTextKey of a row rather than its position,
   * so their entries stay with a row when sorting moves it.
   */
  private HashMap m_configGuids;
  private HashMap m_targetNames;
  private HashMap m_targetTypes;
  private HashMap m_rowSelection;
  private HashMap m_messageTexts;

  /**
   * Per-column state: 0 is never changed by setSortState, 1 marks a sortable column not currently
   * sorted, 2 sorted ascending and 3 sorted descending.
   */
  protected int[] m_sortingStatus;
  protected int m_sortedColumnIndex = -1; // index of the current sorted column
  protected boolean m_sortedColumnAscending = true;
  /**
   * One comparator instance is reconfigured through setVals before each full sort.
   */
  protected Comparator m_comparator = new Comparator();
  private ResourceBundle m_bundle = null;

  // Error and Warning string
  private String S_ERROR = null;
  private String S_WARNING = null;
  /**
   * Loaded from the bundle on the first getDataAt call.
   */
  private String S_NOT_AVAILABLE = null;

  public ServletContext servletContext = null;
  public HttpServletRequest request = null;

  private static Category s_log = Category.getInstance(DeleteSavedConfigsResult.class.getName());

  /**
   * Constructor
   *
   * @param  pageInfo  contains servlet request and context
   */
  DeleteSavedConfigsResult(PageInfo pageInfo)
  {
    request = pageInfo.getServletRequest();
    servletContext = pageInfo.getServletContext();
    // The locale is set first, so the dates formatted in getRows and the comparator's parser use
    // the client's locale.
    setLocale(NLSUtil.getClientLocale(request));
    m_bundle = NLSUtil.getBundle(
            SavedConfigMsg.class.getName(),
            request);
    // The bundle must already be loaded here, because initColumnNames fetches its labels through
    // getString, which reads m_bundle.
    m_columnNames = initColumnNames();
    m_columnTypes = initColumnTypes();
    m_sortingStatus = initSortingStatus();
    m_rows = new ArrayList();
    m_configGuids = new HashMap();
    m_targetNames = new HashMap();
    m_targetTypes = new HashMap();
    m_messageTexts = new HashMap();
    m_rowSelection = new HashMap();
  }

  /**
   * Replaces the table contents with the rows returned by sqlQuery, applies the default sort on
   * collected time and clears all selections. On a SQL or repository error, the error is logged
   * and shown on the request and the table is left empty.
   */
  public void updateResults(PageInfo pageInfo,
                            String sqlQuery)
  {
    servletContext = pageInfo.getServletContext();

    ConnectionService connSrv =
            (ConnectionService) ServiceUtil.getService(servletContext,
                    ConnectionService.class.getName());
    OracleConnection oconn = null;

    request = pageInfo.getServletRequest();
    ArrayList result = null;

    // One entry per selected column, lined up with positions 0 to 9 that getRows reads; the last
    // two positions are the collected and saved times that getRows casts to Timestamp.
    int[] returnTypes =
            new int[]{
                1, 1,
                1, 1,
                1, 1,
                1,
                1,
                4,
                4
            };

    // Size limits for the same ten columns, in the same order as returnTypes.
    int[] maxSizesForVARCHAR =
            new int[]{
                32, 64,
                256, 64,
                256, 128,
                4000,
                256,
                64,
                64
            };

    try
    {
      oconn = (OracleConnection) connSrv.getConnection(pageInfo.
              getServletRequest());
      result =
      TrackUtilities.executePreparedStatement(oconn,
              sqlQuery,
              null,
              null,
              returnTypes,
              maxSizesForVARCHAR,
              false);
    }
    catch (SQLException e)
    {
      CompareWizUtils.logException(s_log, e);
      CompareWizUtils.
              displayException(request, e,
                      PolicyJspMsg.class.getName(), "SQL_ERROR", null);
    }
    catch (RepositoryOperationException e)
    {
      CompareWizUtils.logException(s_log, e);
      CompareWizUtils.displayException(request, e);
    }
    finally
    {
      /**
       * If a connection was obtained, close it
       */
      JDBCUtil.close(oconn);
    }


    // A null result means the query failed, so the table is emptied rather than keeping the
    // previous rows.
    if (result != null)
    {
      m_rows = getRows(result, m_columnCount);
    }
    else
    {
      m_rows = new ArrayList();
    }
    // Forgetting the previous sort column makes sort do a full comparator sort. Otherwise a
    // matching column would only be reversed, which relies on the rows already being in that
    // order.
    m_sortedColumnIndex = -1;
    // Status 2 means ascending. With the initial status 3 the rows sort descending by collected
    // time. If the user last sorted this column ascending (2) they stay ascending; if another
    // column was sorted, this one is 1 and comes out descending.
    this.sort(COLLECTED_TIME_COLUMN, m_sortingStatus[COLLECTED_TIME_COLUMN] == 2);
    // Selections are keyed by row text, so they are discarded when the rows are reloaded.
    m_rowSelection = new HashMap();
  }

  /**
   * This method returns the number of columns.
   *
   * @return  number of columns
   */
  @Override
  public int getColumnCount()
  {
    return m_columnCount;
  }

  /**
   * This method returns the number of rows.
   *
   * @return  number of rows
   */
  @Override
  public int getRowCount()
  {
    return m_rows.size();
  }

  /**
   * This method returns a string array of column names.
   *
   * @return  column names
   */
  @Override
  public String[] getColumnNames()
  {
    return m_columnNames;
  }

  /**
   * This method returns the column type.
   *
   * @param   columnIndex  column index (starting from zero)
   * @return  column type
   */
  @Override
  public int getColumnType(int columnIndex)
  {
    return m_columnTypes[columnIndex];
  }

  /**
   * This method returns the column sorting status.
   *
   * @param   columnIndex  column index (starting from zero)
   * @return  column sorting status, one of the following
   *          NOT_SORTED
   *          UNSORTED_DESCENDING
   *          SORTED_ASCENDING
   *          SORTED_DESCENDING
   */
  @Override
  public int getColumnSortingStatus(int columnIndex)
  {
    // An absent or empty status array reports 0 for every column.
    if ((m_sortingStatus != null) && (m_sortingStatus.length != 0))
      return m_sortingStatus[columnIndex];
    return 0;
  }

  /**
   * This method returns the cell value.
   *
   * @param   rowIndex     row index starting from zero
   * @param   columnIndex  column index starting from zero
   * @return  value at (rowIndex, columnIndex)
   */
  @Override
  public Object getDataAt(int rowIndex, int columnIndex)
  {

    Object result = null;
    if (S_NOT_AVAILABLE == null)
    {
      S_NOT_AVAILABLE = getString("MSG_NOT_AVAILABLE");
    }

    // Indexes past the last row or column yield null. A null or empty cell, such as a missing
    // time, is shown as the not-available message.
    if (rowIndex < m_rows.size())
    {
      String[] row = (String[]) m_rows.get(rowIndex);
      if ((row != null) && (columnIndex < row.length))
      {
        result = row[columnIndex];
        if ((result == null) || (((String) result).length() == 0))
        {
          result = S_NOT_AVAILABLE;
        }
      }
    }
    return result;

  }

  /**
   * Looks up the GUID that getRows stored under this row's text key, so the answer follows the row
   * after sorting; returns null past the last row.
   */
  public String getConfigGuid(int rowIndex)
  {
    String configGuid = null;
    if (rowIndex < m_rows.size())
    {
      configGuid = (String) m_configGuids.get(getTextKey(rowIndex));
    }
    return configGuid;
  }

  /**
   * Returns null for a row never selected, as well as past the last row.
   */
  public Boolean getRowSelection(int rowIndex)
  {
    Boolean rowSelection = null;
    if (rowIndex < m_rows.size())
    {
      rowSelection = (Boolean) m_rowSelection.get(getTextKey(rowIndex));
    }
    return rowSelection;
  }

  /**
   * rowIndex must name an existing row; m_rows.get throws IndexOutOfBoundsException otherwise.
   */
  public void setRowSelection(int rowIndex, Boolean isSelected)
  {
    m_rowSelection.put(getTextKey(rowIndex), isSelected);
  }

  /**
   * Returns the raw target type from the query, not the localized display type shown in the table.
   */
  public String getTargetType(int rowIndex)
  {
    String targetType = null;
    if (rowIndex < m_rows.size())
    {
      targetType = (String) m_targetTypes.get(getTextKey(rowIndex));
    }
    return targetType;
  }

  private String getTextKey(int rowIndex)
  {
    return getTextKey((String[]) m_rows.get(rowIndex));
  }

  /**
   * The key is display name plus display type, plus the formatted saved time when present; name
   * db1, type Database and no saved time give db1Database. Rows producing the same key share one
   * entry in each map, with the later row's values replacing the earlier ones.
   */
  private String getTextKey(String[] s)
  {
    String key = s[NAME_COLUMN] + s[TYPE_COLUMN];
    if (s[SAVED_TIME_COLUMN] != null)
      key += s[SAVED_TIME_COLUMN];
    return key;
  }

  private String[] initColumnNames()
  {
    String[] columnNames = new String[m_columnCount];
    columnNames[0] = getString("LBL_COLLECTED_TIME");
    columnNames[1] = getString("LBL_NAME");
    columnNames[2] = getString("LBL_TYPE");
    columnNames[3] = getString("LBL_SAVED_TIME");
    columnNames[4] = getString("LBL_DESC");
    columnNames[5] = getString("LBL_OWNER");
    return columnNames;
  }

  /**
   * 2 selects date comparison in Comparator and 0 falls through to plain string comparison, so the
   * two time columns sort as dates and the rest as text.
   */
  private int[] initColumnTypes()
  {
    int[] columnTypes = new int[m_columnCount];
    columnTypes[0] = 2;
    columnTypes[1] = 0;
    columnTypes[2] = 0;
    columnTypes[3] = 2;
    columnTypes[4] = 0;
    columnTypes[5] = 0;
    return columnTypes;
  }

  /**
   * Collected time starts as sorted descending (3), matching the default sort applied in
   * updateResults; the other columns start as sortable but unsorted (1).
   */
  private int[] initSortingStatus()
  {
    int[] sortingStatus = new int[m_columnCount];
    sortingStatus[0] = 3;
    sortingStatus[1] = 1;
    sortingStatus[2] = 1;
    sortingStatus[3] = 1;
    sortingStatus[4] = 1;
    sortingStatus[5] = 1;
    return sortingStatus;
  }

  /**
   * Each query row is an Object[] with the config GUID at 0, raw target name and type at 2 and 3,
   * display name and type at 4 and 5, description at 6, owner at 7, and collected and saved
   * timestamps at 8 and 9.
   */
  private List getRows(ArrayList result, int num)
  {
    List v = new ArrayList();

    String configGuid = null;
    String displayTargetName = null;
    String displayTargetType = null;
    String targetName = null;
    String targetType = null;
    String description = null;
    String owner = null;
    Timestamp collectedTime = null;
    Timestamp savedTime = null;

    if (S_ERROR == null)
    {
      S_ERROR = getString("MSG_ERROR");
    }
    if (S_WARNING == null)
    {
      S_WARNING = getString("MSG_WARNING");
    }
    for (int i = 0; i < result.size(); i++)
    {
      String[] s = new String[num];
      Object[] row = (Object[]) result.get(i);

      configGuid = (String) row[0];
      targetName = (String) row[2];
      targetType = (String) row[3];
      displayTargetName = (String) row[4];
      displayTargetType = (String) row[5];
      description = (String) row[6];
      owner = (String) row[7];
      collectedTime = (Timestamp) row[8];
      savedTime = (Timestamp) row[9];

      for (int j = 0; j < num; j++)
      {
        switch (j)
        {
          case COLLECTED_TIME_COLUMN:
            // A missing timestamp stays null, so getDataAt shows the not-available message and the
            // comparator orders it as a missing value.
            if (collectedTime == null)
            {
              s[j] = null;
            }
            else
            {
              s[j] = NLSUtil.
                      getFormattedDate(getLocale(), collectedTime);
            }
            break;

          case NAME_COLUMN:
            s[j] = displayTargetName;
            break;

          case TYPE_COLUMN:
            s[j] = displayTargetType;
            break;

          case SAVED_TIME_COLUMN:
            if (savedTime == null)
            {
              s[j] = null;
            }
            else
            {
              s[j] = NLSUtil.getFormattedDate(getLocale(), savedTime);
            }
            break;
          case DESC_COLUMN:
            if ((description == null) || (description.length() == 0))
            {
              s[j] = "N/A";
            }
            // Long descriptions are cut so the shown text is exactly MAX_MSG_SIZE characters: a
            // 50-character description keeps its first 37 characters and gains three dots, 40 in
            // all.
            if ((description != null) && (description.length() > MAX_MSG_SIZE))
            {
              s[j] = description.substring(0, MAX_MSG_SIZE - 3) +
                      "...";
            }
            else
            {
              s[j] = description;
            }
            break;
          case OWNER_COLUMN:
            // An absent or empty owner is shown as N/A.
            if (owner == null || owner.length() == 0)
            {
              owner = "N/A";
            }
            s[j] = owner;

            break;
        } // end switch
      } // end j loop
      // The key is computed from the finished display cells, so it matches what
      // getTextKey(rowIndex) later derives from the stored row.
      String key = getTextKey(s);
      m_configGuids.put(key, configGuid);
      m_targetNames.put(key, targetName);
      m_targetTypes.put(key, targetType);
      // The full description is kept here, while the cell may hold the shortened text.
      m_messageTexts.put(key, description);
      v.add(s);
    } // end i-loop
    return v;
  }

  /**
   * ResourceBundle.getString throws MissingResourceException when MsgID is not in the bundle.
   */
  public String getString(String MsgID)
  {
    return getBundle().getString(MsgID);
  }

  private ResourceBundle getBundle()
  {
    return m_bundle;
  }

  @Override
  public void sort(int columnIndex, boolean ascending)
  {
    if (columnIndex == m_sortedColumnIndex)
    {
      if (m_sortedColumnAscending != ascending)
      {
        return;
      }
      else
      {
        // The rows are already ordered by this column, so reversing them flips the direction
        // without comparing; the recorded direction is flipped to match.
        Collections.reverse(m_rows);
        ascending = !m_sortedColumnAscending;
      }
    }
    else
    {
      // A different column needs a full sort, and compare reads these settings, so the comparator
      // gets this column's type, index, direction and locale first.
      m_comparator.setVals(m_columnTypes[columnIndex],
              columnIndex,
              ascending,
              getLocale());
      Collections.sort(m_rows, m_comparator);
    }
    setSortState(columnIndex, ascending);
  }

  /**
   * Marks every sortable column as unsorted (1), then sets the chosen one to 2 for ascending or 3
   * for descending; columns at 0 stay at 0.
   */
  public void setSortState(int columnIndex, boolean ascending)
  {
    m_sortedColumnIndex = columnIndex;
    m_sortedColumnAscending = ascending;
    for (int i = 0; i < m_sortingStatus.length; i++)
    {
      if (0 != m_sortingStatus[i])
      {
        m_sortingStatus[i] = 1;
      }
    }
    if (0 != m_sortingStatus[columnIndex])
    {
      m_sortingStatus[columnIndex] = ascending ? 2
              : 3;
    }
  }

  //**********************   I N N E R  C L A S S ***************************
  class Comparator
          implements java.util.Comparator
  {
    private int m_compType;
    private int m_columnIndex;
    private boolean m_ascending;
    private DateFormat m_dateFormatter;

    public void setVals(int compType,
                        int columnIndex,
                        boolean ascending,
                        Locale locale)
    {
      m_compType = compType;
      m_columnIndex = columnIndex;
      m_ascending = ascending;
      // MEDIUM date and time style for the given locale, used to parse the date cells back into
      // Date values for comparison.
      m_dateFormatter =
              DateFormat.
                      getDateTimeInstance(DateFormat.MEDIUM,
                              DateFormat.MEDIUM,
                              locale);
    }

    /**
     * Compares one column of two rows; descending order comes from swapping the operands rather
     * than negating the result.
     */
    public int compare(Object o1, Object o2)
    {
      String[] row1 = (String[]) o1;
      String[] row2 = (String[]) o2;

      String value1 = row1[m_columnIndex];
      String value2 = row2[m_columnIndex];

      // Nulls go first when ascending and last when descending. With value1 null and value2 "x",
      // ascending returns -1 and descending returns 1.
      if ((value1 == null) && (value2 == null))
      {
        return 0;
      }
      else if ((value1 == null) || (value2 == null))
      {
        if (m_ascending)
        {
          return ((null == value1) ? -1 : 1);
        }
        else
        {
          return ((null == value2) ? -1 : 1);
        }
      }
      else
      {
        if (m_compType == 2)
        { // date comparison
          Date date1 = null;
          Date date2 = null;
          // A parse failure is logged and leaves the unparsed dates null, which are then ordered
          // like missing values.
          try
          {
            date1 = m_dateFormatter.parse(value1);
            date2 = m_dateFormatter.parse(value2);
          }
          catch (ParseException e)
          {
            CompareWizUtils.logException(s_log, e);
          }
          if (m_ascending)
          {
            if (date1 == null || date2 == null)
            {
              return (null == date1) ? -1 : 1;
            }
            else
            {
              return date1.compareTo(date2);
            }
          }
          else
          {
            if (date2 == null || date1 == null)
            {
              return (null == date2) ? -1 : 1;
            }
            else
            {
              return date2.compareTo(date1);
            }
          }
        }
        else if (m_compType == 1)
        { // numeric comparison
          BigDecimal n1 = null;
          BigDecimal n2 = null;
          try
          {
            // Values are trimmed before parsing, so " 12 " compares as 12; a value BigDecimal
            // cannot parse is logged and left null.
            n1 = new BigDecimal(value1.trim());
            n2 = new BigDecimal(value2.trim());
          }
          catch (NumberFormatException e)
          {
            CompareWizUtils.logException(s_log, e);
          }
          if (m_ascending)
          {
            if ((n1 == null) || (n2 == null))
            {
              return (n1 == null) ? -1 : 1;
            }
            else
            {
              return n1.compareTo(n2);
            }

          }
          else
          {
            if ((n1 == null) || (n2 == null))
            {
              return (n2 == null) ? -1 : 1;
            }
            else
            {
              return n2.compareTo(n1);
            }
          }
        }
        else
        { // string comparison
          // Plain String.compareTo orders by character code, so case and locale collation are not
          // taken into account.
          if (m_ascending)
          {
            return value1.compareTo(value2);
          }
          else
          {
            return value2.compareTo(value1);
          }
        }
      }
    }
  } // end inner class
  //***************** endof INNER CLASS ****************************************
}
