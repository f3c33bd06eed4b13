package oracle.sysman.eml.ecm.track;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.MessageFormat;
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
import javax.servlet.http.HttpSession;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.util.Trace;
import oracle.sysman.resources.eml.ecm.track.MissingConfigMsg;

import org.apache.log4j.Category;

/** This is data source for table in UI
* @see oracle.sysman.eml.ecm.track.MissingConfigResultUI
* @see oracle.sysman.emSDK.data.TwoDDataSource
 */
public class MissingConfigResult extends AbstractTwoDDataSource
{
  /** Maximum number of message chars shown in data table
   */
  public static final int MAX_MSG_SIZE = 60;

  /** The index of the column containing host target target_name
   */
  public static final int NAME_COLUMN  = 0;

  /** The index of the column containing problem types string
   */
  public static final int PROBLEM_TYPE_COLUMN = 1;

  /** The index of the column containing timestamp of last collection
   * or, if never collected, time of last metric error.
   */
  public static final int TIME_COLUMN = 2;

  /** The index of the column containing message (collection message or error message)
   */
  public static final int MESSAGE_COLUMN = 3;

  /**
   * Holds the row key built from name, problem type and time; the UI reads it as the form value
   * "rowkey".
   */
  public static final int HIDDEN_COLUMN = 4;

  /** The number of columns in the table.
   */
  public static final int MAXIMUM_COLUMN_INDEX = 5;

  /** The number of columns
   * @see oracle.sysman.emSDK.data.TwoDDataSource#getColumnCount
   */
  private int                 m_columnCount = MAXIMUM_COLUMN_INDEX;

  /** Column types for columns in the data table.
   * @see oracle.sysman.emSDK.data.TwoDDataSource#getColumnType
   */
  private int[]              m_columnTypes;

  /**
   * Localized labels, one per column index; the hidden column keeps the literal "rowkey".
   */
  private String[]           m_columnNames;

  /**
   * Each entry is a String[] of length m_columnCount; sort() reorders this list in place.
   */
  private List               m_rows;

  /**
   * Keyed by the row key, so two rows with equal name, problem type and time share one entry and
   * the later row wins.
   */
  private HashMap            m_targetNames;
  /**
   * Holds the full message before truncation to MAX_MSG_SIZE, keyed like m_targetNames.
   */
  private HashMap            m_messageTexts;


  /** Array of sorting status for columns in table. This is used when displaying table with sorting arrows and correct arrow directions.
   * @see oracle.sysman.emSDK.data.SimpleTableUIDataSource
   */
  protected int [] m_sortingStatus;
  /**
   * Starts at -1 but initSortingStatus sets it to NAME_COLUMN, matching the ORDER BY appended to
   * the query.
   */
  protected int m_sortedColumnIndex = -1;
  protected boolean m_sortedColumnAscending = true;

  /**
   * Reused for every sort; setVals must run before Collections.sort.
   */
  protected Comparator m_comparator = new Comparator();

  private ResourceBundle m_bundle = null;

  /**
   * Loaded lazily from the bundle on first use; these are per instance, not shared constants.
   */
  private String S_ERROR  = null;
  private String S_WARNING  = null;
  private String S_NOT_AVAILABLE  = null;

  private static Category logger = Category.getInstance("em.ecm.track.MissingConfigResult");

  /** Construct new data source for table of missing configuration data.
   *  @param pageInfo Wrapper around request and response from action.
   */
  MissingConfigResult(PageInfo pageInfo)
  {
    ServletContext servletContext = pageInfo.getServletContext();
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(servletContext, ConnectionService.class.getName());
    OracleConnection oconn = null;
    HttpServletRequest request = pageInfo.getServletRequest();
    // Creates the session if absent, so a missing bean only yields an empty table.
    HttpSession session = request.getSession(true);
    MissingConfigBean bean = (MissingConfigBean) session.getAttribute("oracle.sysman.eml.ecm.track.MISSING_CONFIG_BEAN");

    Locale   loc = NLSUtil.getClientLocale(request, 2);
    setLocale(loc);
    this.m_bundle = NLSUtil.getBundle(MissingConfigMsg.class.getName(), request);
    m_columnNames = initColumnNames();
    m_columnTypes = initColumnTypes();
    m_sortingStatus = initSortingStatus();

    m_rows = new ArrayList();
    m_targetNames = new HashMap();
    m_messageTexts = new HashMap();

    ArrayList result = null;
    // One type code per selected column, in select order: name, time, component, message, problem
    // flag.
    int [] returnTypes = {1, 4, 1, 1, 1};
    // Buffer sizes per column; the time column gets 0 since it is not a VARCHAR, and the flag
    // needs one char.
    int maxSizesForVARCHAR [] = {256, 0, 64, Math.max(2048, 4000), 1};
    try
    {
      if (bean != null)
      {
        oconn  = (OracleConnection) connSrv.getConnection(pageInfo.getServletRequest());
        String missingConfigSQL = bean.getSqlStatement();
        // Appended before the null check, so a null statement becomes the text "null ORDER BY ..."
        // and the check never fails.
        missingConfigSQL = missingConfigSQL + " ORDER BY LBL_TARGET_NAME asc ";
        if(null != missingConfigSQL)
        {
          result = TrackUtilities.executePreparedStatement(oconn, missingConfigSQL, null, null, returnTypes, maxSizesForVARCHAR, false);
        }
      }
    }
    catch(SQLException e)
    {
      Trace.displayException(e);
      logException(e);
    }
    catch (RepositoryOperationException e)
    {
      Trace.displayException(e);
      logException(e);
    }
    // On query failure the table stays empty rather than the constructor throwing.
    if (result != null)
    {
      m_rows = getRows(result, m_columnCount);
    }
  }

  public int getColumnCount()
  {
    return m_columnCount;
  }

  public int getRowCount() {
    return m_rows.size();
  }

  public String[] getColumnNames() {
    return m_columnNames;
  }

  public int getColumnType(int columnIndex) {
    return m_columnTypes[columnIndex];
  }

  /** Override to return sorting status for each column
   *  @see oracle.sysman.emSDK.data.SimpleTableUIDataSource
   */
  public int getColumnSortingStatus(int columnIndex)
  {
    // Treats a missing status array as unsortable for every column.
    if (m_sortingStatus == null || m_sortingStatus.length == 0) {
      return 0;
    } else {
      return m_sortingStatus[columnIndex];
    }
  }

  public Object getDataAt(int rowIndex, int columnIndex) {
    String result = null;
    // Lazily loads the placeholder shown for empty cells.
    if(null == S_NOT_AVAILABLE)
    {
      S_NOT_AVAILABLE = getString ("MSG_NOT_AVAILABLE");    
    }
    // Out-of-range rows or columns return null, while empty cells return the placeholder.
    if (rowIndex < m_rows.size()) {
      String[] row = (String[])m_rows.get(rowIndex);
      if (row != null && columnIndex < row.length) {
        result = row[columnIndex];
        if(result == null || result.length() == 0)
        {
         return S_NOT_AVAILABLE; 
        }
      }
    }
    return result;
  }

  public String getTargetName(int rowIndex) {
    String targetName = null;
    // Only the upper bound is checked; a negative index still throws from m_rows.get.
    if (rowIndex < m_rows.size()) {
      targetName = (String)m_targetNames.get(getTextKey(rowIndex));
    }
    return targetName;
  }

  public String getMessageText(int rowIndex) {
    String messageText = null;
    if (rowIndex < m_rows.size()) {
      messageText = (String)m_messageTexts.get(getTextKey(rowIndex));
    }
    return messageText;
  }
  
  public String getTextKey(int rowIndex) {
    return getTextKey((String[])m_rows.get(rowIndex));
    
  }
  
  private String getTextKey(String[] parts)
  {
    // Key is name + problem text + formatted time, e.g. "host1" + "Warning: ..." + "1/2/05 3:04
    // PM"; a null time is left out, not appended as "null".
    String key = parts[0] + parts[1];
    if(parts[2] != null)
    {
      key += parts[2];
    }
    return key;
  }

  /** Populate array of column labels. Column names are keys to resource. Get string returned by resource for this key
   * @return String array containing labels for columns
   */
  private String[] initColumnNames()
  {
    String[] columnNames = new String[m_columnCount];
    columnNames[NAME_COLUMN] = getString("LBL_NAME");
    columnNames[PROBLEM_TYPE_COLUMN] = getString("LBL_PROBLEM_TYPE");
    columnNames[TIME_COLUMN] = getString("LBL_TIME");
    columnNames[MESSAGE_COLUMN] = getString("LBL_MESSAGE");
    columnNames[HIDDEN_COLUMN] = "rowkey";
    return columnNames;
  }

  /** Populate array of column data types
   * @return Integer array containing data types for columns
   * @see oracle.sysman.emSDK.data.TwoDDataSource
   */
  private int[] initColumnTypes()
  {
    int[] columnTypes = new int[m_columnCount];
    // Type codes follow TwoDDataSource; the Comparator treats 2 as a date and 1 as numeric,
    // anything else as text.
    columnTypes[NAME_COLUMN] = 100;
    columnTypes[PROBLEM_TYPE_COLUMN] = 0;
    columnTypes[TIME_COLUMN] = 2;
    columnTypes[MESSAGE_COLUMN] = 100;
    columnTypes[HIDDEN_COLUMN] = 105;
    return columnTypes;
  }

  /** Populate array of sorting status values for columns. The name column starts sorted ascending,
   * the other visible columns start as sortable, the hidden column is not sortable.
   * @return Integer array containing sorting status values for columns
   * @see oracle.sysman.emSDK.data.TwoDDataSource
   */
  private int[] initSortingStatus()
  {
    int[] sortingStatus = new int[m_columnCount];

    // 2 marks ascending, 1 sortable, and 0 (left for the hidden column) not sortable; setSortState
    // uses 3 for descending.
    sortingStatus[NAME_COLUMN] = 2;
    sortingStatus[PROBLEM_TYPE_COLUMN] = 1;
    sortingStatus[TIME_COLUMN] = 1;
    sortingStatus[MESSAGE_COLUMN] = 1;
    m_sortedColumnIndex = NAME_COLUMN;

    return sortingStatus;
  }

  /** Utility method to populate rows of table with data. Part of data received in some cases must be replaced or formated
   * @param result ArrayList of Object arrays with data. This data is usually got with some SQL query and should be converted to String array.
   * @param columnCount number of cells in each row
   * @return List containing String[] "rows" of data
   */
  private List getRows(ArrayList result, int columnCount)
  {
    // Cached so every row reuses the same prefix strings.
    if(null == S_ERROR)
    {
      S_ERROR = getString ("MSG_ERROR");
    }

    if(null == S_WARNING)
    {
      S_WARNING   = getString ("MSG_WARNING");
    }
    List rowList = new ArrayList();
    String componentName = null;
    String collectionMessage = null;
    String displayName = null;
    String targetName = null;
    Timestamp times = null;
    boolean isError = false;

    // Collect row data from query
    for(int i=0; i < result.size(); i++)
    {
      String[] newRow = new String[columnCount];
      Object[] row = (Object[])result.get(i);
      // Row layout follows returnTypes in the constructor: index 4 is the "Y"/"N" error flag.
      targetName = (String)row[0];
      times = (Timestamp)row[1];
      componentName = (String)row[2];
      collectionMessage = (String) row[3];
      // Anything but "Y", including null, counts as a warning.
      isError = "Y".equals((String)row[4]);

      for (int j = 0; j < columnCount; j++)
      {
        // Fill row cells
        switch(j)
        {
          case NAME_COLUMN :
            newRow[j] = targetName;
            break;
            
          case PROBLEM_TYPE_COLUMN:
            // No component means the host has no current snapshot at all.
            if(null == componentName || componentName.length() == 0)
            {
              newRow[j] = getString ("MSG_HOST_NOT_FOUND");
            }
            else
            {
              String componentExternalName = null;
              TypeRegistry reg = TypeRegistry.getInstance();
              // Throws if the registry has no type for this component name.
              componentExternalName = reg.getSnapshotComponentType(componentName).getExternalName();
              if (componentExternalName == null)
              {
                componentExternalName = componentName + " " + getString("MSG_INTERNAL_NAME");
              }
              Object[] args = { componentExternalName};
               // Prefix S_ERROR or S_WARNING; the UI later tests startsWith(S_WARNING) to tell
               // them apart.
               newRow[j]       = (isError ? S_ERROR  : S_WARNING ) + 
                MessageFormat.format(getString("MSG_COLLECTION_OF"), args); 
            }
            break;

          case TIME_COLUMN:
            if (times == null)
            {
              newRow[j] = null;
            }
            else
            {
              // Stored as locale text; the Comparator must parse it back with the same locale to
              // sort by date.
              newRow[j] = NLSUtil.getFormattedDate(getLocale(), times);
            }
            break;

          case MESSAGE_COLUMN :
            if (collectionMessage == null || collectionMessage.length() == 0)
            {
              collectionMessage = null;
            }
            if (collectionMessage != null && collectionMessage.length() > MAX_MSG_SIZE)
            {
              // A 61-char message keeps 57 chars plus "...", giving exactly MAX_MSG_SIZE.
              newRow[j] = collectionMessage.substring(0, MAX_MSG_SIZE - 3) + "...";
            }
            else
            {
              newRow[j] = collectionMessage;
            }
            break;

          case HIDDEN_COLUMN : 
                // Must run after columns 0 to 2 are filled, since the key is built from them.
                newRow[j] = getTextKey(newRow);
            break;
        }
      }
      String key = getTextKey(newRow);
      m_targetNames.put(key, targetName);
      // Stores the message untruncated; an empty message is stored as null.
      m_messageTexts.put(key, collectionMessage);

      rowList.add(newRow);
    }
    return rowList;
  }

  public String getString(String MsgID)
  {
    return getBundle().getString(MsgID);
  }

  private ResourceBundle getBundle()
  {
    return m_bundle;
  }

  /** Override to notify table UI that data is sorted, this changes direction of sorting arrows.
   */
  public void sort(int columnIndex, boolean ascending)
  {
    // Re-sorting the current column only reverses, avoiding a full comparison sort.
    if (columnIndex == m_sortedColumnIndex)
    {
      if (m_sortedColumnAscending != ascending)
      {
        // A differing direction flag returns without change, so only the matching flag triggers a
        // reversal.
        return;
      }
      // reverse order
      Collections.reverse(m_rows);
      ascending = ! m_sortedColumnAscending;
    }
    else
    {
      // The requested flag is inverted before use, so the resulting order and stored state are
      // opposite to the argument.
      ascending = ! ascending;
      m_comparator.setVals(m_columnTypes[columnIndex], columnIndex, ascending, getLocale());
      Collections.sort(m_rows, m_comparator);

    }
    setSortState(columnIndex, ascending);
  }

  public void setSortState(int columnIndex, boolean ascending)
  {
    m_sortedColumnIndex = columnIndex;
    m_sortedColumnAscending = ascending;
    // switch all off
    for (int i = 0; i < m_sortingStatus.length; ++i)
    {
      // Resets every sortable column to 1 but keeps unsortable 0 entries at 0.
      if (0 != m_sortingStatus[i])
      {
        m_sortingStatus[i] = 1;
      }
    }
    // switch one
    if (0 != m_sortingStatus[columnIndex])
    {
      // 2 draws an ascending arrow, 3 a descending one.
      m_sortingStatus[columnIndex] = ascending ? 2 : 3;
    }
  }

  private static void logException(Throwable t)
  {
    StringWriter stack = new StringWriter(1000);
    t.printStackTrace(new PrintWriter(stack));
    logger.error(stack.toString());
  }

  /**
   * Compares String[] rows on one column; nulls sort first ascending and last descending.
   */
  class Comparator implements java.util.Comparator
  {
    private int m_compType;
    private int m_columnIndex;
    private boolean m_ascending;
    private DateFormat m_dateFormatter;

    public void setVals(int compType, int columnIndex, boolean ascending, Locale locale)
    {
      m_compType = compType;
      m_columnIndex = columnIndex;
      m_ascending = ascending;
      // Default date-time style in the given locale, matching how TIME_COLUMN cells are formatted
      // for the same locale.
      m_dateFormatter = DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT, locale);
    }

    public int compare(Object o1, Object o2)
    {
      String[] row1 = (String[]) o1;
      String[] row2 = (String[]) o2;
      String value1 = row1[m_columnIndex];
      String value2 = row2[m_columnIndex];
      if (value1 == null && value2 == null)
      {
        return 0;
      }
      if (value1 == null || value2 == null)
      {
        if (m_ascending)
        {
          return value1 == null ? -1 : 1;
        }
        else
        {
          return value2 == null ? -1 : 1;
        }
      }
      // date column
      if (m_compType == 2)
      {
        Date date1 = null;
        Date date2 = null;
        try
        {
          date1 = m_dateFormatter.parse(value1);
          date2 = m_dateFormatter.parse(value2);
        }
        catch (ParseException e)
        {
          // A parse failure leaves that date null, so it sorts like a null value instead of
          // aborting the sort.
          Trace.displayException(e);
          MissingConfigResult.logException(e);
        }
        if (m_ascending)
        {
          if (date1 == null || date2 == null)
          {
            return date1 == null ? -1 : 1;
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
            return date2 == null ? -1 : 1;
          }
          else
          {
            return date2.compareTo(date1);
          }
        }
      }
      // numeric column
      else if (m_compType == 1)
      {
        BigDecimal n1 = null;
        BigDecimal n2 = null;
        try
        {
          // Trimmed because BigDecimal rejects surrounding whitespace.
          n1 = new BigDecimal(value1.trim());
        }
        catch (NumberFormatException e)
        {
          Trace.displayException(e);
          MissingConfigResult.logException(e);
        }
        try
        {
          n2 = new BigDecimal(value2.trim());
        }
        catch (NumberFormatException e)
        {
          Trace.displayException(e);
          MissingConfigResult.logException(e);
        }
        if (n1 == null && n2 == null)
        {
          return 0;
        }
        if (m_ascending)
        {
          if (n1 == null || n2 == null)
          {
            return n1 == null ? -1 : 1;
          }
          else
          {
            return n1.compareTo(n2);
          }
        }
        else
        {
          if (n2 == null || n1 == null)
          {
            return n2 == null ? -1 : 1;
          }
          else
          {
            return n2.compareTo(n1);
          }
        }
      }
      else
      {
        if (m_ascending)
        {
          // Plain String ordering, which is case sensitive and not locale aware.
          return value1.compareTo(value2);
        }
        else
        {
          return value2.compareTo(value1);
        }
      }
    }
  }
}
