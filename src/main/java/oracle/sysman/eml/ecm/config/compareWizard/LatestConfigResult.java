/*
 * Supplies the rows of the latest-configuration table in the compare wizard. updateResults runs a
 * repository query and getRows turns each result row into a three-slot string row (display name,
 * display type, hidden GUID). It also builds a ConfigurationInfo for each row, stored under the
 * row's GUID. A separate map, keyed by the same GUID, holds row selections, so selections stay
 * with their rows when sorting reorders them. Until updateResults is called the table is empty,
 * and each call sorts by name ascending and clears the selections. Sorting works on one column at
 * a time and uses the inner Comparator; the current sort is kept in m_sortedColumnIndex,
 * m_sortedColumnAscending and per-column status codes.
 */
package oracle.sysman.eml.ecm.config.compareWizard;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Set;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyJspMsg;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.resources.eml.ecm.track.CompareConfigWizMsg;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * LatestConfigResult class is used for implementing the DataSource Interface for displaying information in the
 * Latest configuration table UI. 
 */
public class LatestConfigResult extends AbstractTwoDDataSource
{
  /**
   * Indices of the visible columns; they index m_columnNames, m_columnTypes, m_sortingStatus and
   * each row array alike.
   */
  public static final int NAME_COLUMN = 0;
  public static final int TYPE_COLUMN = 1;

  // Index of the hidden column of each row that holds the configuration GUID;
  // it is not displayed in the table in the UI.
  public static final int MAX_COLUMN_INDEX = 2;

  /**
   * Evaluates to 2, so only name and type are reported as columns, while getRows gives each row
   * one extra slot (index 2) for the GUID.
   */
  private int m_columnCount = MAX_COLUMN_INDEX + 1 - 1;
  private int [] m_columnTypes;
  private String [] m_columnNames;
  /**
   * Each element is a String[] of length m_columnCount + 1, held in display order; sort reorders
   * this list in place.
   */
  private List m_rows;
  /**
   * Maps a row's GUID (the value getTextKey returns) to the ConfigurationInfo built for it in
   * getRows.
   */
  private HashMap m_configInfos;
  /**
   * Maps GUID to the selection Boolean; because it is keyed by GUID and not by row index, a
   * selection follows its row after sorting.
   */
  private HashMap m_rowSelection;
  /**
   * Per-column codes: 2 means sorted ascending, 3 descending, 1 sortable but not the current sort,
   * and 0 is left untouched by setSortState.
   */
  protected int [] m_sortingStatus;
  /**
   * A value of -1 means no column is sorted yet, so sort always takes its full-sort path instead
   * of reversing.
   */
  protected int m_sortedColumnIndex = -1;
  protected boolean m_sortedColumnAscending = true;
  /**
   * A single comparator that is reused for every sort; setVals reconfigures it before each full
   * sort.
   */
  protected Comparator m_comparator = new Comparator();
  
  private ResourceBundle m_bundle = null;

  /**
   * These message strings are loaded lazily from m_bundle the first time they are needed.
   */
  private String S_ERROR = null;
  private String S_WARNING = null;
  private String S_NOT_AVAILABLE = null;

  private static Category s_log = Category.getInstance(LatestConfigResult.class.getName());


  /**
   * Constructor LatestConfigResult
   * 
   * 
   * @param pageInfo
   */
  public LatestConfigResult(PageInfo pageInfo)
  {
      HttpServletRequest request = pageInfo.getServletRequest();
      // The client's locale is passed to the comparator on each full sort, where it sets the date
      // format.
      setLocale(NLSUtil.getClientLocale(request));
      // The bundle must be set before initColumnNames runs, because getString reads m_bundle and
      // would fail on null.
      m_bundle = NLSUtil.getBundle(CompareConfigWizMsg.class.getName(), request);

      // Relies on m_columnCount already being 2 from its field initializer, which runs before the
      // constructor body.
      m_columnNames = initColumnNames();
      m_columnTypes = initColumnTypes();
      m_sortingStatus = initSortingStatus();

      // The lists and maps start empty, so the row count is 0 until updateResults loads data.
      m_rows = new ArrayList();
      m_configInfos = new HashMap();
      m_rowSelection = new HashMap();
  }


  
  // Public interface
  /**
   * Method updateResults
   * 
   * 
   * @param pageInfo
   * @param sqlQuery
   */
  public void updateResults(PageInfo pageInfo, String sqlQuery)
  {
      ServletContext servletContext = pageInfo.getServletContext();
      ConnectionService connSrv =
          (ConnectionService) ServiceUtil.getService(servletContext,
              ConnectionService.class.getName());
      OracleConnection oconn = null;
      HttpServletRequest request = pageInfo.getServletRequest();
      ArrayList result = null;
      // One entry per column the query returns, matched to maxSizesForVARCHAR by position; the
      // query must select columns in this order, and getRows reads positions 0-5, 10 and 11.
      int[] returnTypes = {
          1, 1, 1,
          1, 1, 1,
          1, 1, 4,
          4, 1, 1,
          1 };
      int[] maxSizesForVARCHAR = {
          32, 64,
          256, 64,
          256,
          128,
          4000,
          256, 64,
          64,
          256,
          256,
          16 };
      
      try
      {
          s_log.debug("Sql Query for current congfigs: " + sqlQuery);
          // The connection is obtained inside the try, so the finally block still closes it when
          // the query fails.
          oconn =  (OracleConnection) connSrv.getConnection(pageInfo.getServletRequest());

          //execute query and get result
          result = TrackUtilities.executePreparedStatement(
              oconn,
              sqlQuery,
              null,
              null,
              returnTypes,
              maxSizesForVARCHAR,
              false);
      }
      catch (SQLException e)
      {
          // Failures are logged and reported on the request instead of being thrown, which leaves
          // result null so the table loads empty.
          CompareWizUtils.logException(s_log, e);
          CompareWizUtils.displayException(request,
                  e,
                  PolicyJspMsg.class.getName(),
                  "SQL_ERROR", null);
      }
      catch (RepositoryOperationException e)
      {
          CompareWizUtils.logException(s_log, e);
          CompareWizUtils.displayException(request, e);
      }
      finally
      {
          // The connection is closed on every path, and before any rows are built; getRows reads
          // only the returned list.
          JDBCUtil.close(oconn);
      }

      // A null result means the query failed, and the table then falls back to no rows.
      if (result != null)
      {
          m_rows = this.getRows(result, m_columnCount);
      }
      else
      {
          m_rows = new ArrayList();
      }

      // Resetting to -1 forces the following sort to run the comparator; simply reversing freshly
      // loaded rows would give a wrong order.
      m_sortedColumnIndex = -1;
      m_sortedColumnAscending = true;
      m_sortingStatus = initSortingStatus();
      // initSortingStatus has just set the name status to 2, so this passes true and sorts
      // ascending by display name.
      sort(NAME_COLUMN, (m_sortingStatus[NAME_COLUMN] == 2));

      // Selections from the previous load are dropped, because the new rows may not match them.
      m_rowSelection = new HashMap();
  }

  // DataSource Interface
   /**
    * Method getColumnCount
    * 
    * 
    * @see TwoDDataSource:getColumnCount
    * 
    */
   @Override
   public int getColumnCount()
   {
      // Returns 2; the hidden GUID slot is not counted as a column.
      return m_columnCount;
   }


   /**
    * @see DataSource:getRowCount
    *
    */
   @Override
   public int getRowCount()
   {
      return m_rows.size();
   }

   /**
    * @see TwoDDataSource:getColumnNames
    * 
    * 
    */
   @Override
   public String[] getColumnNames()
   {
      return m_columnNames;
   }

   /**
    * Method getColumnType
    * 
    * 
    * @param columnIndex
    */
   @Override
   public int getColumnType(int columnIndex)
   {
       // Both columns are typed 0, so the comparator always takes its plain string branch for
       // them.
       return m_columnTypes[columnIndex];
   }

   /**
    * Method getColumnSortingStatus
    * 
    * 
    * @param columnIndex
    */
    @Override
    public int getColumnSortingStatus(int columnIndex)
    {
        // Reports 0 when there is no status array to read.
        if (m_sortingStatus != null && m_sortingStatus.length != 0)
            return m_sortingStatus[columnIndex];
        else
            return 0;
    }

   /**
    * getDataAt (Get table rows)
    * 
    * @param rowIndex
    * @param columnIndex
    */
    @Override
    public Object getDataAt(int rowIndex, int columnIndex)
    {
        String result = null;

        if (S_NOT_AVAILABLE == null)
        {
            S_NOT_AVAILABLE = getString("MSG_NOT_AVAILABLE");
        }

        // An out-of-range row returns null instead of throwing. The column check is against the
        // row's length, so index 2 returns the GUID.
        if (rowIndex < m_rows.size())
        {
            String[] row = (String[]) m_rows.get(rowIndex);
            if (row != null && columnIndex < row.length)
            {
                result = row[columnIndex];

                // Both null and empty cells are shown as the localized "not available" message.
                if (result == null || result.length() == 0)
                {
                    result = S_NOT_AVAILABLE;
                }
            }
        }

        return result;
    }

    public ArrayList getMultiSelectionConfigInfos()
    {
        // The result follows HashMap key order, not the table's row order.
        ArrayList selectedConfigs = new ArrayList();
        Set keys = m_rowSelection.keySet();
        Iterator iter = keys.iterator();
        String textKey;
        Boolean isTempSelected;
        Object tempConfig;

        while (iter.hasNext())
        {
            textKey = (String) iter.next();
            isTempSelected = (Boolean) m_rowSelection.get(textKey);
            // This is an identity comparison, so only entries holding the Boolean.TRUE instance
            // count; FALSE and null entries are skipped.
            if (Boolean.TRUE == isTempSelected)
            {
                tempConfig = m_configInfos.get(textKey);
                // A selected GUID that has no ConfigurationInfo is skipped.
                if (tempConfig != null)
                {
                    selectedConfigs.add(tempConfig);
                }
            }
        }

        return selectedConfigs;
    }

    /**
     * Method getConfigInfo
     * 
     * 
     * @param rowIndex
     */
    public ConfigurationInfo getConfigInfo(int rowIndex)
    {
        ConfigurationInfo configInfo = null;

        if (rowIndex < m_rows.size())
        {
            configInfo = (ConfigurationInfo) m_configInfos.get(this.getTextKey(rowIndex));
        }

        return configInfo;
    }

    /**
     * Method getRowSelection
     * 
     * 
     * @param rowIndex
     */
    public Boolean getRowSelection(int rowIndex)
    {
        Boolean rowSelection = null;

        if (rowIndex < m_rows.size())
        {
            // Returns null when the row was never selected or the index is past the end.
            rowSelection = (Boolean) m_rowSelection.get(this.getTextKey(rowIndex));
        }

        return rowSelection;
    }

    /**
     * Method setRowSelection
     * 
     * 
     * @param rowIndex
     * @param isSelected
     */
    public void setRowSelection(int rowIndex, Boolean isSelected)
    {
        // There is no bounds check, so rowIndex must be a valid index into m_rows or List.get
        // throws; the value is stored under that row's GUID.
        m_rowSelection.put(this.getTextKey(rowIndex), isSelected);
    }

    /**
     * Method getTextKey
     * 
     * 
     * @param rowIndex
     */
    private String getTextKey(int rowIndex)
    {
        return this.getTextKey((String[]) m_rows.get(rowIndex));
    }

    /**
     * Method getTextKey
     * 
     * 
     * @param row
     */
    private String getTextKey(String[] row)
    {
        // Slot 2 (MAX_COLUMN_INDEX) holds the GUID. Rows that share a GUID share one entry in each
        // map, so selecting one of them selects all of them.
        return row[2];
    }

    /**
     * Method initColumnNames
     * 
     * It is the column header
     * 
     * 
     */
    private String[] initColumnNames()
    {
        String[] columnNames = new String[m_columnCount];
        columnNames[NAME_COLUMN] = getString("LBL_NAME");
        columnNames[TYPE_COLUMN] = getString("LBL_TYPE");

        return columnNames;
    }

    private int[] initColumnTypes()
    {
        int[] columnTypes = new int[m_columnCount];

        columnTypes[NAME_COLUMN] = 0;
        columnTypes[TYPE_COLUMN] = 0;

        return columnTypes;
    }
    
    private int [] initSortingStatus()
    {
        int [] sortingStatus = new int[m_columnCount];
        // Name starts as ascending (2) and type as sortable but unsorted (1); updateResults relies
        // on name being 2.
        sortingStatus[NAME_COLUMN] = 2;
        sortingStatus[TYPE_COLUMN] = 1;

        return  sortingStatus;
    }

    /**
     * num is the column count (2), and each row is given num + 1 slots.
     */
    private List getRows(ArrayList result, int num)
    {
        List rows = new ArrayList();

        String configGuid = null;
        String compareUrl = null;
        String viewUrl = null;
        String displayTargetName = null;
        String displayTargetType = null;
        String targetName = null;
        String targetType = null;
        String snapshotType = null;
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
            //set up the columns: 'NAME', 'TYPE' and the hidden configuration GUID
            String [] rowData = new String[num + 1];
            // Each result row is an Object[] indexed by query column; the casts assume those
            // columns come back as Strings.
            Object [] row = ((Object[]) result.get(i));
            configGuid = (String) (row[0]);
            snapshotType = (String) (row[1]);
            targetName = (String) (row[2]);
            targetType = (String) (row[3]);
            displayTargetName = (String) (row[4]);
            displayTargetType = (String) (row[5]);
            compareUrl = (String) (row[10]);
            viewUrl = (String) (row[11]);

            // j runs through num inclusive, so the MAX_COLUMN_INDEX case fills slot 2. For
            // example, GUID g, name "db1" and type "Database" give the row {"db1", "Database", g}.
            for (int j = 0; j <= num; j++)
            {
                switch (j)
                {
                    case NAME_COLUMN :
                        rowData[j] = displayTargetName;
                        break;
                    case TYPE_COLUMN :
                        rowData[j] = displayTargetType;
                        break;
                    case MAX_COLUMN_INDEX:
                        rowData[j] = configGuid;
                        break;
                }
            }

            //set up the ConfigurationInfo object
            String key = getTextKey(rowData);
            ConfigurationInfo tempConfig =
                new ConfigurationInfo(configGuid, snapshotType, targetName, targetType, displayTargetName, displayTargetType, true);
            tempConfig.setCompareUrl(compareUrl);
            tempConfig.setViewUrl(viewUrl);
            // A later row with the same GUID replaces the earlier entry.
            m_configInfos.put(key, tempConfig);

            //add the rowData to the rows itself
            rows.add(rowData);
        }

        return rows;
    }

    /**
    * Method of getting message string based on message ID
    * 
    * 
    * @param MsgID
    */
    public String getString(String MsgID)
    {
        return getBundle().getString(MsgID);
    }

    private ResourceBundle getBundle()
    {
        return m_bundle;
    }

    /**
     * Method sort
     * 
     * 
     * @param columnIndex
     * @param ascending
     */
    @Override
    public void sort(int columnIndex, boolean ascending)
    {
        // Sorting the current column again toggles the order instead of re-sorting. If the flag
        // equals the current direction, the rows are reversed and the direction is flipped; if it
        // differs, nothing changes. For example, when the rows are sorted ascending,
        // sort(NAME_COLUMN, true) reverses them and records descending.
        if (columnIndex == m_sortedColumnIndex)
        {
            if (m_sortedColumnAscending != ascending)
                return;
            Collections.reverse(m_rows);
            ascending = !m_sortedColumnAscending;
        }
        else
        {
            // For a different column, the comparator is set up for that column's type, the
            // requested direction and the locale, and then every row is sorted.
            m_comparator.setVals(m_columnTypes[columnIndex], columnIndex, ascending, getLocale());
            Collections.sort(m_rows, m_comparator);
        }
        // Records the new state after either path, including the flipped direction after a
        // reversal.
        setSortState(columnIndex, ascending);
    }

    /**
     * Method setSortState
     * 
     * 
     * @param columnIndex
     * @param ascending
     */
    public void setSortState(int columnIndex, boolean ascending)
    {
        m_sortedColumnIndex = columnIndex;
        m_sortedColumnAscending = ascending;

        // In single column sort, there is only one column sorted
        // at a time. So reset other columns
        for (int i=0; i<m_sortingStatus.length; i++)
        {
            // Every nonzero status is first reset to 1; then the sorted column becomes 2 or 3
            // unless its status is 0.
            if (0 != m_sortingStatus[i])
            {
                m_sortingStatus[i] = 1;
            }
        }

        if (0 != m_sortingStatus[columnIndex])
            m_sortingStatus[columnIndex] =
                ascending? 2
                         : 3;
    }

    class Comparator implements java.util.Comparator
    {
        private int m_compType;
        private int m_columnIndex;
        private boolean m_ascending;
        private DateFormat m_dateFormatter;

        public Comparator()
        {
        }

        /**
         * Must be called before compare is used; until then the fields hold the defaults: type 0,
         * column 0, descending.
         */
        public void setVals(int compType, int columnIndex, boolean ascending, Locale locale)
        {
            m_compType = compType;
            m_columnIndex = columnIndex;
            m_ascending = ascending;

            // Date formatter, MEDIUM style for both date and time
            m_dateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, locale);
        }

        public int compare(Object o1, Object o2)
        {
            String[] row1 = (String[]) o1;
            String[] row2 = (String[]) o2;
            String value1 = row1[m_columnIndex];
            String value2 = row2[m_columnIndex];

            // Treat null as "smallest" in ascending order
            if (value1 == null && value2 == null)
                return 0;
            // Nulls sort first when ascending and last when descending; for example, ascending
            // with value1 null returns -1.
            if (value1 == null || value2 == null)
                if (m_ascending)
                    return (value1 == null) ? -1 : 1;
                else
                    return (value2 == null) ? -1 : 1;

            // if all non-null
            if (m_compType == 2)
            {
                Date date1 = null, date2 = null;
                try
                {
                    date1 = m_dateFormatter.parse(value1);
                    date2 = m_dateFormatter.parse(value2);
                }
                catch (ParseException e)
                {
                    // A parse failure is logged and not rethrown, which leaves the dates null, so
                    // the null branches below decide the order.
                    CompareWizUtils.logException(s_log, e);
                }

                // Same placement rule as for null strings: unparsed dates go first when ascending
                // and last when descending.
                if (m_ascending)
                    if  (date1 == null || date2 == null)// If any is null, put it first
                     return (date1 == null)?-1:1;
                    else
                        return date1.compareTo(date2);
                else
                    if (date1 == null || date2 == null)
                        return (date2 == null)?-1:1;
                   else
                        return date2.compareTo(date1);
            }
            else if (m_compType == 1)
            {
                BigDecimal n1 = null, n2 = null;
                try
                {
                    // The values are trimmed first, so surrounding spaces do not cause a
                    // NumberFormatException.
                    n1 = new BigDecimal(value1.trim());
                    n2 = new BigDecimal(value2.trim());
                }
                catch (NumberFormatException e)
                {
                    CompareWizUtils.logException(s_log, e);
                }

                if (m_ascending)
                    if  (n1 == null || n2 == null)
                        return (n1 == null)?-1:1;
                    else
                        return n1.compareTo(n2);
                else
                    if (n2 == null || n1 == null)
                        return (n2 == null)?-1:1;
                    else
                        return n2.compareTo(n1);
            }
            else
            {
                // String.compareTo compares UTF-16 code units, so this ordering is case-sensitive
                // and ignores the locale.
                if (m_ascending)
                    return value1.compareTo(value2);
                else
                    return value2.compareTo(value1);
            }
        }
  }

}
