package oracle.sysman.eml.ecm.generic;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.eml.ecm.snap.Column;
import oracle.sysman.eml.ecm.snap.Table;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorComparable;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

//-------------------------------------------------------------------------------
// Data source for printing comparison data for a particular single table. The
// table's single rows are displayed in multiple non-database columns.
//-------------------------------------------------------------------------------
public class CompSingleTableDataSource extends BaseCompTableDataSource
{

  // the key columns (usually one row)
  private ArrayList m_keyUIData = null;
  private Object[] m_keyValues = null;
  private ColMetadata[] m_keyMetadata = null;

  // the non-key columns
  private ColMetadata[] m_colMetadata = null;

  // Constants that reflect the number of the private columns
  private final static int S_ATTR_COL_NUM = 1;
  protected static final int S_TARGET1_COL_NUM = 2;
  protected static final int S_TARGET2_COL_NUM = 3;
  protected static final int S_DEST_COL_NUM = 4;
  private static final int S_NUM_COLS = 4;

  // Constants that reflect column data types
  private static final int[] s_columnTypes =
    {0, 0, 0, 0};

  // Column names
  public static final String S_ATTR_COL = "attr_ecm_col";
  public static final String S_SORT_RESULT_COL = "result_ecm_sort";
  public static final String S_SORT_ATTR_COL = "attr_ecm_sort";
  public static final String S_SORT_TARGET1_COL = "target1_ecm_sort";
  public static final String S_SORT_TARGET2_COL = "target2_ecm_sort";
  public static final String S_RESULT_DESC = "resultDesc_ecm_col";
  public static final String S_RESULT_DEST = "resultDest_ecm_col";

  // Column index maps
  private static final HashMap s_colIndexMap;
  private static final HashMap s_sortIndexMap;
  static
  {
    s_colIndexMap = new HashMap(S_NUM_COLS);
    s_colIndexMap.put("result_ecm_col", new Integer(0));
    s_colIndexMap.put(S_ATTR_COL, new Integer(S_ATTR_COL_NUM));
    s_colIndexMap.put("target1_ecm_col", new Integer(S_TARGET1_COL_NUM));
    s_colIndexMap.put("target2_ecm_col", new Integer(S_TARGET2_COL_NUM));
    s_colIndexMap.put(S_RESULT_DESC, new Integer(-1)); // not a real col

    s_sortIndexMap = new HashMap(S_NUM_COLS);
    s_sortIndexMap.put(S_SORT_RESULT_COL, new Integer(0));
    s_sortIndexMap.put(S_SORT_ATTR_COL, new Integer(S_ATTR_COL_NUM));
    s_sortIndexMap.put(S_SORT_TARGET1_COL, new Integer(S_TARGET1_COL_NUM));
    s_sortIndexMap.put(S_SORT_TARGET2_COL, new Integer(S_TARGET2_COL_NUM));
  }

  // Comparators
  private static final UIXDataSourceComparatorComparable s_target1Comparator =
   new UIXDataSourceComparatorComparable(S_TARGET1_COL_NUM);
     private static final UIXDataSourceComparatorComparable s_target2Comparator =
   new UIXDataSourceComparatorComparable(S_TARGET2_COL_NUM);

  // Constants use to set style on the 2 target columns
  public static final String TARGET1_STYLE_COL = "target1_style__ecm_col";
  public static final String TARGET2_STYLE_COL = "target2_style__ecm_col";

  private static final Category s_log =
      Category.getInstance(CompSingleTableDataSource.class.getName());

  //-------------------------------------------------------------------------------
  // Constructor for use when the table has multiple rows.
  //-------------------------------------------------------------------------------
  public CompSingleTableDataSource(HttpServletRequest request,
                                   ResultSet rs,
                                   Table table,
                                   boolean showDiffs,
                                   Locale locale,
                                   String segID,
                                   CompareBean oCompBean)
    throws SQLException
  {

    super(S_NUM_COLS, showDiffs, locale);

    // Initialize the non-static members.
    // This needs to be called before initData(), which uses the locale info.
    setLocale(locale);

    // This applies to type = single as they are displayed in non-db columns.
    if (rs == null || !rs.next())
    {
      return;
    }

    ResultSetMetaData md = rs.getMetaData();
    int colCount = md.getColumnCount();

    // key columns come first, followed by result/target1/target2 triples
    int curCol = setKeyDataFromRS(request, rs, table);
    m_colMetadata = getColMetadata(md, table, rs, curCol, colCount);

    m_allRows = new ArrayList(colCount);
    m_diffRows = new ArrayList(colCount);

    int ecmCol = 0;
    // Each pass consumes three result-set columns (result, target1, target2) and one entry of
    // m_colMetadata; the loop assumes the columns after the keys come in complete triples, so a
    // trailing partial triple would read past colCount.
    while (curCol <= colCount)
    {
      Object[] row = new Object[S_NUM_COLS];

      // fill up row
      String result = rs.getString(curCol++);
      row [0] = result;

      // ecmCol advances once per triple, so m_colMetadata must have one entry per triple in
      // result-set order.
      Column col = m_colMetadata[ecmCol].m_column;
      row [S_ATTR_COL_NUM] = col.getDisplayName();

      Object data1 = rs.getString(curCol++);
      Object data2 = rs.getObject(curCol++);

      // Store data for row
      ColMetadata colMD = m_colMetadata[ecmCol];
      // Rows whose column has the compare UI turned off are read but not added, so ecmCol still
      // advances while m_allRows does not grow.
      if (colMD.m_column.isCompareUIOn())
      {
        data1 = transString(colMD, (String)data1);
        data2 = transString(colMD, (String)data2);
        ColValue colVal1 = new ColValue(colMD, data1);
        ColValue colVal2 = new ColValue(colMD, data2);
        row[S_TARGET1_COL_NUM] = colVal1;
        row[S_TARGET2_COL_NUM] = colVal2;

        m_allRows.add(row);
        // Any result other than "SAME" counts as a difference, including a null-free unknown
        // status; result must be non-null here or this call fails.
        if (!result.equals("SAME"))
        {
          m_diffRows.add(row);
          setHasDiffs(true);
        }
      }

      ecmCol++;
    }

    setDataFormat(m_colMetadata);

    EMConnection reposConn = BaseController.getRepositoryConnection(request);

    // print child table content
    ArrayList childTables = table.getChildren();
    int numChildren = childTables == null ? 0 : childTables.size();

    String compGuid = oCompBean.getCompareGuid();
    for (int i = 0; i < numChildren; i++)
    {
      Table child = (Table)childTables.get(i);

      boolean childHasDiffs = ChildDiffs.getDescsHaveDiffs(reposConn,
                                                            compGuid,
                                                            child,
                                                            true);
      // Child rows have five slots, one more than S_NUM_COLS, so the destination URL at
      // S_DEST_COL_NUM fits; initData uses that extra length to tell child rows from attribute
      // rows.
      Object[] row = new Object[5];
      if (childHasDiffs == true)
      {
        row[0] = "DIFFERENT";
      }
      else
      {
        row[0] = "SAME";
      }
      row [S_ATTR_COL_NUM] = child.getDisplayName();

      String imageUrl = CompareController.getOneRowURL(request,
                                                       segID,
                                                       0);
      // The destination anchors the one-row page at the child's display name, e.g. the URL plus
      // "#Disks" for a child named Disks.
      row[S_DEST_COL_NUM] = imageUrl + "#" + child.getDisplayName();

      m_allRows.add(row);
      if (childHasDiffs)
      {
        m_diffRows.add(row);
        setHasDiffs(true);
      }
    }

    boolean allNumeric = true;
    boolean allInteger = true;

    // setDataFormat reads the previous m_isAllNumeric/m_isAllInteger before overwriting them, so
    // this second call can retype integer columns that the first call left alone.
    setDataFormat(m_colMetadata);

    ArrayList list = m_allRows;
    if (showDiffs)
      list = m_diffRows;

    // The rows passed on are the full list, or only the differing rows when showDiffs is set; 10
    // is passed through to initialize unchanged.
    initialize(list, s_columnTypes, s_colIndexMap, s_sortIndexMap, null,
               10);
  }

  //-------------------------------------------------------------------------------
  // Constructor used when we have just a single row result.  The data has
  // already been retrieved from the repository and placed into RowComp objects.
  //-------------------------------------------------------------------------------
  public CompSingleTableDataSource(Object[] keys,
                                   ColMetadata[] keyMetadata,
                                   RowComp rowComp,
                                   ColMetadata[] colMetadata,
                                   boolean showDiffs,
                                   Locale locale)
    throws SQLException
  {

    super(S_NUM_COLS, showDiffs, locale);

    m_colMetadata = colMetadata;
    int numCols = colMetadata.length;

    m_allRows = new ArrayList(numCols);
    m_diffRows = new ArrayList(numCols);

    // Formats are set before the rows are built so that initialize sees the final numeric flags.
    setDataFormat(colMetadata);

    // Copy the data out of the row comparison into the row format used
    // by the table
    for (int i = 0; i < numCols; i++)
    {
      Column col = colMetadata[i].m_column;
      if (col.isCompareUIOn())
      {
        Object[] row = new Object[S_NUM_COLS];

        String result = rowComp.getResult(i);

        row[0] = rowComp.getResult(i);

        Object data1 = rowComp.getTarget1Data(i);
        Object data2 = rowComp.getTarget2Data(i);

        ColValue colVal1 = new ColValue(colMetadata[i], data1);
        ColValue colVal2 = new ColValue(colMetadata[i], data2);
        String colName = colMetadata[i].m_column.getDisplayName();
        row[S_ATTR_COL_NUM] = colName;
        row[S_TARGET1_COL_NUM] = colVal1;
        row[S_TARGET2_COL_NUM] = colVal2;

        m_allRows.add(row);
        if (!result.equals("SAME"))
        {
          m_diffRows.add(row);
          setHasDiffs(true);
        }
      }
    }

    ArrayList list = m_allRows;
    if (showDiffs)
      list = m_diffRows;

    initialize(list, s_columnTypes, s_colIndexMap, s_sortIndexMap, null,
               10);

    // Key data is set after initialize, unlike the result-set constructor, which reads keys before
    // building rows.
    setKeyData(keys, keyMetadata);
  }

  protected ResultSet getDiffs(OracleConnection reposConn,
                               Table table,
                               String keyName,
                               String keyVal,
                               CompareBean oCompBean)
    throws SQLException
  {
    OracleCallableStatement stmt = null;
    String sql = "begin MGMT_ECM_SNAPSHOT_PKG.GET_GENERIC_COMPARISON_RESULTS(?,?,?,?,?); end;";
    ResultSet rs = null;

    try
    {
      // The statement is left open on success so that the caller can read the returned cursor.
      stmt = (OracleCallableStatement)reposConn.prepareCall(sql);
      stmt.setString(1, table.getName());
      stmt.setString(2, oCompBean.getCompareGuid());
      stmt.setString(3, keyName);
      stmt.setString(4, keyVal);
      // Parameter 5 returns a ref cursor holding the comparison rows for the given table, compare
      // GUID and key.
      stmt.registerOutParameter(5, OracleTypes.CURSOR);
      stmt.execute();

      rs = stmt.getCursor(5);
    } finally
    {
      // The statement stays open while the returned cursor is read; it is
      // closed here only when no cursor was obtained.
      if (rs == null)
        JDBCUtil.close(reposConn, stmt);
    }

    return rs;
  }

  // +-----------------------------------------------------------------------+
  // Set the comparators and column types of the target columns, and move
  // the destination URLs into the result column, after the rows are set.
  // +-----------------------------------------------------------------------+
  @Override
  public void initData(List rows, boolean[] rendered)
  {
    super.initData(rows, rendered);
    setComparator(S_TARGET1_COL_NUM, s_target1Comparator);
    setComparator(S_TARGET2_COL_NUM, s_target2Comparator);

    // make sure assigned after rendered/diff
    if (m_isAllInteger)
    {
      m_colTypes[S_TARGET1_COL_NUM] = 5;
      m_colTypes[S_TARGET2_COL_NUM] = 5;
    }
    else if (m_isAllNumeric)
    {
      m_colTypes[S_TARGET1_COL_NUM] = 6;
      m_colTypes[S_TARGET2_COL_NUM] = 6;
    }

    int numRows = rows == null ? 0 : rows.size();

    // Move ECM target destination URL into the result column.
    if (numRows == 0)
      return;

    // getNumCols() equals S_NUM_COLS here, so the destination is read from the fifth slot, which
    // only child rows have.
    int imageDestCol = getNumCols();
    for (int i = 0; i < numRows; i++)
    {
      Object[] row = (Object[])rows.get(i);
      // Only rows longer than S_NUM_COLS carry a destination; attribute rows have no URL set.
      if (row.length > S_NUM_COLS && m_numDataCols != 0)
        setUrlAt(i, 0, (String)row[imageDestCol]);
    }


    // force to sort by default
    sort(0, true);
  }

  //-------------------------------------------------------------------------------
  // Set the values and metadata associated with the key columns of the rows
  //-------------------------------------------------------------------------------
  private void setKeyData(Object[] keys, ColMetadata[] keyMetadata)
  {
    m_keyValues = keys;
    m_keyMetadata = keyMetadata;
  }

  private int setKeyDataFromRS(HttpServletRequest request,
                                ResultSet rs,
                                Table table)
    throws SQLException
  {

    // set key data after locale is set
    int keyColStart = 2;
    m_keyMetadata = getKeyMetadata(rs.getMetaData(), table, keyColStart);
    // m_numKeys is expected to be set by getKeyMetadata, since it sizes this array and bounds the
    // loop.
    m_keyValues = new Object[m_numKeys];

    int keyColEnd = keyColStart + m_numKeys;
    for (int i = keyColStart; i < keyColEnd; i++)
    {
      String val = rs.getString(i);
      ColMetadata keyMetadata = m_keyMetadata[i - keyColStart];
      m_keyValues[i - keyColStart] = transString(keyMetadata, val);

      if (keyMetadata.m_isAllInteger)
        keyMetadata.m_colType = 5;
    }

    return keyColEnd;
  }

  //-------------------------------------------------------------------------------
  // Return key data that can be shown in the UI
  //-------------------------------------------------------------------------------
  private ArrayList getKeyUIData(Object[] keyVals,
                                 ColMetadata[] keyMetadata,
                                 boolean isDispName)
  {
    // Returns null rather than an empty list when no key values were set.
    if (keyVals == null)
      return null;
    int numKeys = keyVals.length;
    ArrayList keyUIData = new ArrayList(numKeys);
    for (int i = 0; i < numKeys; i++)
    {
      Column keyCol = keyMetadata[i].m_column;
      // Keys with the compare UI turned off are left out, so the list can be shorter than keyVals.
      if (keyCol.isCompareUIOn())
      {
        Object val = keyVals[i];
        val = formatData(keyMetadata[i].m_colType, val);

        HashMap row = new HashMap(2);
        if (isDispName)
          row.put("label", keyMetadata[i].m_column.getDisplayName());
        else
          row.put("label", keyMetadata[i].m_column.getName());

        row.put("value", val);
        keyUIData.add(row);
      }
    }
    return keyUIData;
  }

  // +-----------------------------------------------------------------------+
  // Get the key data for printing and display.
  // +-----------------------------------------------------------------------+
  public ArrayList getKeyData()
  {
    if (m_keyUIData == null)
    {
      // The display-name list is cached; setLocale clears it so labels are rebuilt in the new
      // language.
      m_keyUIData = getKeyUIData(m_keyValues, m_keyMetadata, true);
    }
    return m_keyUIData;
  }

  // +-----------------------------------------------------------------------+
  // Return the key data, labelled by column name, as a list of 2-element
  // HashMaps.
  // +-----------------------------------------------------------------------+
  public ArrayList getData()
  {
    // Unlike getKeyData this is rebuilt on every call and labelled by internal column name.
    ArrayList tempUIData = getKeyUIData(m_keyValues, m_keyMetadata, false);
    return tempUIData;
  }

  @Override
  public Object getExtraData(int rowNum, String key)
  {

    // Compute the style class that we'll display with this element
    String styleClass = "OraFieldText";
    Object dest = null;

    // S_RESULT_DEST returns the URL stored by initData for row 0 of that row index, and may be
    // null for attribute rows.
    if (key.equals(S_RESULT_DEST))
    {
      // Retrieve the destination page
       dest = getUrlAt(rowNum, 0);
       return dest;
    }



    // In diff-only mode every row is a difference, so all rows share the plain style.
    if (m_showDiffs)
    {
      return styleClass;
    }

    // Use the error style for rows whose comparison status is different
    String result = (String)getDataAt(rowNum, 0);
    // Only "DIFFERENT" gets the error style; any other result shows as plain text.
    if (result.equals("DIFFERENT"))
    {
        styleClass = "OraErrorNameText";
        return styleClass;
    }
    else
    {
        return styleClass;
    }
  }


  //-------------------------------------------------------------------------------
  // We know that only the non-key columns determine whether we have
  // all integer or double values, so use only those columns in determining
  // these.  Also, check for integers which are returned from the DB as
  // Doubles.
  //-------------------------------------------------------------------------------
  private void setDataFormat(ColMetadata[] colMetadata)
  {
    // We know that only the non-key columns determine whether we have
    // all integer or double values, so use only those columns in determining
    // these.  Also, check for integers which are returned from the DB as
    // Doubles.
    boolean allNumeric = true;
    boolean allInteger = true;
    int numCols = colMetadata.length;
    for (int i = 0; i < numCols; i++)
    {
      // Once both flags are false no later column can change them, so the scan stops early.
      if (!allNumeric && !allInteger)
        break;

      int colType = colMetadata[i].m_colType;
      // Only types 5 and 6 count as numeric; a numeric column with any non-integer value clears
      // allInteger.
      if (colType == 6 || colType == 5)
      {
        if (!colMetadata[i].m_isAllInteger)
          allInteger = false;
      }
      else
      {
        // A single non-numeric column makes the whole table non-numeric and non-integer.
        allNumeric = allInteger = false;
      }

    }
    // This test uses the flags just computed for these columns.
    if ((!allNumeric) || allInteger)
    {
      for (int i = 0; i < numCols; i++)
      {
        if (colMetadata[i].m_isAllInteger)
          colMetadata[i].m_colType = 5;
      }
    }
    m_isAllNumeric = allNumeric;
    m_isAllInteger = allInteger;
  }

  @Override
  public Object getFormatDataAt(int rowIndex, int columnIndex)
  {
    Object retVal = null;
    try
    {
      switch (columnIndex)
      {
        case S_TARGET1_COL_NUM:
        case S_TARGET2_COL_NUM:
          ColValue colVal = (ColValue)getDataAt(rowIndex, columnIndex);
          if (colVal != null)
          {
            if (colVal.m_value != null)
            {
              // When every column holds integers, values are formatted as integers even if stored
              // as doubles.
              retVal = formatData(m_isAllInteger ? 5 : colVal.m_colMetadata.m_colType,
                                  colVal.m_value);
            }
          }
          break;
        default:
          retVal = super.getFormatDataAt(rowIndex, columnIndex);
      }
    } catch (Exception e)
    {
      if (s_log.isEnabledFor(Priority.ERROR))
        s_log.error("Error formatting data (" + rowIndex + "," + columnIndex, e);
      // A formatting failure is shown in the cell as the exception text instead of propagating.
      retVal = e.toString();
    }
    return retVal;
  }

  @Override
  public void setLocale(Locale locale)
  {
    // Work is done only when the locale actually changes, so repeated calls with the same locale
    // keep the cache.
    if (m_locale == null || !(m_locale.equals(locale)))
    {
      super.setLocale(locale);
      m_keyUIData = null;

      // Update the display names in the rows for the new locale
      if (m_colMetadata != null)
      {
        int numCols = m_allRows.size();
        for (int i = 0; i < numCols; i++)
        {
          // Each row takes its name from the ColValue in its target1 slot; rows without one, such
          // as child-table rows, keep their existing name.
          final Object[] row = (Object[])m_allRows.get(i);

          ColValue colVal = (ColValue)row[S_TARGET1_COL_NUM];
          if (colVal != null)
            row[S_ATTR_COL_NUM] = colVal.m_colMetadata.m_column.getDisplayName();
        }

        int numRows = getRowCount();
        for (int i = 0; i < numRows; i++)
        {
          // Rows without a ColValue, such as child-table rows, keep their existing name.
          ColValue colVal = (ColValue)getDataAt(i, S_TARGET1_COL_NUM);
          if (colVal != null)
            setDataAt(i, S_ATTR_COL_NUM, colVal.m_colMetadata.m_column.getDisplayName());
        }
      }
    }
  }


  //-------------------------------------------------------------------------------
  // Class used to hold column values.  This exists mainly so that we can
  // compare based on value type.
  //-------------------------------------------------------------------------------
  private class ColValue implements Comparable
  {
    public ColMetadata m_colMetadata;
    public Object m_value;

    public ColValue(ColMetadata colMetadata, Object value)
    {
      m_colMetadata = colMetadata;
      m_value = value;
    }

    public int compareTo(Object o)
    {
      ColValue other = (ColValue)o;
      // Null values sort before any non-null value, and two nulls are equal.
      if (other.m_value == null && m_value == null)
        return 0;

      if (other.m_value == null)
        return 1;

      if (m_value == null)
        return -1;

      int retVal = 0;
      // Numeric comparison only handles Double values; any other type logs an error and compares
      // as equal, which also fails if the other value is not a Double.
      if (m_isAllNumeric)
      {
        if (m_value instanceof Double)
        {
          retVal = ((Double)m_value).compareTo((Double)other.m_value);
        }
        else
        {
          if (s_log.isEnabledFor(Priority.ERROR))
            s_log.error("Sort expected double, got " + m_value);
        }
      }
      else
      {
        // Non-numeric data is compared by its string form, so numbers sort lexically, e.g. "10"
        // before "9".
        retVal = m_value.toString().compareTo(other.m_value.toString());
      }
      return retVal;
    }
  }
}
