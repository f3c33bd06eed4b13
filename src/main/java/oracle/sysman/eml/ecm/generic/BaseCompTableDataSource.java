package oracle.sysman.eml.ecm.generic;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import oracle.sysman.eml.ecm.snap.Column;
import oracle.sysman.eml.ecm.snap.Table;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * This is the BaseCompTable data
 * source.  Data sources are ADF's model of a table.
 * <br><b>Private Data </b><br>
 * <ul>
 *   <li>m_allRows - arraylist containing all the result set data</li>
 *   <li>m_diffRows - arraylist containing all the result set data
 *      that is different</li>
 *   <li>m_curRows - arraylist currently being displayed (either m_allRows or
 *       m_diffRows)</li>
 *   <li>m_showDiffs - flags whether only to show differences</li>
 *   <li>m_numKeys - number of columns that are keys</li>
 *   <li>m_hasDiffs - flags whether or not the resultset has differences</li>
 *   <li>m_singleDataCol - flags whether or not the rowset has only one column
 *       of data</li>
 *</ul>
 *
 * <br><b>Private Methods </b><br>
 * <ul>
 *   <li>setHasDiffs() - sets whether there are differences</li>
 *   <li>getColMetadata() - get metadata for columns</li>
 *</ul>
 */
public class BaseCompTableDataSource extends BaseTableDataSource
{
  protected boolean      	   m_showDiffs = true;
  protected ArrayList    	   m_allRows;
  protected ArrayList			   m_diffRows;
  protected ArrayList          m_curRows;
  protected int					   m_numKeys = 0;
  private boolean          m_hasDiffs = false;
  protected boolean            m_singleDataCol = false;
  protected int				   m_numDataCols = 0;
  protected boolean			   m_isAllNumeric = false;
  protected boolean 			   m_isAllInteger = false;
  private SimpleDateFormat m_reposDateFormat = null;
  protected String S_REPOS_DATE_FMT = "yyyy-MM-dd HH:mm:ss";

  public static final int    S_BLOCK_SIZE = 10;
  /**
   * The sentinel column numbers -1 and -2 are derived columns computed from the result column;
   * they are not stored data.
   */
  private static final int[] s_columnTypes = {0, 0, 0, 0};
  public static final String S_RESULT_COL = "result_ecm_col";
  public static final String S_TARGET1_COL = "target1_ecm_col";
  public static final String S_TARGET2_COL  = "target2_ecm_col";
  public static final String S_SORT_RESULT_COL  = "result_ecm_sort";
  public static final String S_SORT_ATTR_COL  = "attr_ecm_sort";
  public static final String S_SORT_TARGET1_COL  = "target1_ecm_sort";
  public static final String S_SORT_TARGET2_COL  = "target2_ecm_sort";
  protected static final int S_RESULT_COL_NUM = 0;
  public static final String S_RESULT_DESC_COL = "resultDesc_ecm_col";
  public static final int S_RESULT_DESC_COL_NUM  = -1;
  public static final String S_REL_DETAIL_DESC_COL = "relDetailDesc_ecm_col";
  public static final int S_REL_DETAIL_DESC_COL_NUM  = -2;
  private static final int S_NUM_RESULTS = 7;
  public static final String S_DIFFERENT_KEY = "DIFFERENT";
  public static final String S_LEFT_ONLY_KEY = "LEFT_ONLY";
  public static final String S_RIGHT_ONLY_KEY = "RIGHT_ONLY";
  public static final String S_SAME_KEY = "SAME";
  public static final String S_S_KEY = "S";
  public static final String S_D_KEY = "D";
  public static final String S_U_KEY = "U";//need a new image for unknown
  /**
   * "U" maps to null, so getFormatDataAt falls back to showing the raw key.
   */
  protected static final HashMap s_resultImageMap = new HashMap(S_NUM_RESULTS);


  static
  {
    s_resultImageMap.put(S_DIFFERENT_KEY,"/em/ecm/images/compare/different_status.gif");
	s_resultImageMap.put(S_LEFT_ONLY_KEY,"/em/ecm/images/compare/exists_left_status.gif");
	s_resultImageMap.put(S_RIGHT_ONLY_KEY,"/em/ecm/images/compare/exists_right_status.gif");
	s_resultImageMap.put(S_SAME_KEY,"/em/ecm/images/compare/same_status.gif");
	// added these so that we can reuse this code for the snapshot viewers
	s_resultImageMap.put(S_S_KEY,"/em/ecm/images/compare/same_status.gif");
	s_resultImageMap.put(S_D_KEY,"/em/ecm/images/compare/different_status.gif");
	s_resultImageMap.put(S_U_KEY,null);
  }

  private static final HashMap s_activeResultImageMap = new HashMap(S_NUM_RESULTS);

  static
  {
    s_activeResultImageMap.put(S_DIFFERENT_KEY,"/em/ecm/images/compare/different_active.gif");
	s_activeResultImageMap.put(S_LEFT_ONLY_KEY,"/em/ecm/images/compare/exists_left_active.gif");
	s_activeResultImageMap.put(S_RIGHT_ONLY_KEY,"/em/ecm/images/compare/exists_right_active.gif");
	s_activeResultImageMap.put(S_SAME_KEY,"/em/ecm/images/compare/same_active.gif");
  }

  protected static final String S_NORMAL_STYLE = "OraFieldText";
  protected static final String S_BOLD_STYLE = "OraDataText";
  protected static final String S_HIGHLIGHT_STYLE = "OraErrorNameText";

  private static final ResultComparator s_resultComparator = new ResultComparator(S_RESULT_COL_NUM);
  protected HashMap m_imageShortDescMap = null;

  private static final Category s_log = Category.getInstance(BaseCompTableDataSource.class.getName());
  protected int m_iChildColNum = 0; 

  public BaseCompTableDataSource(int numCols, boolean showDiffs, Locale locale)
      throws SQLException
  {
    // numCols counts UI columns, not result set columns.
    super(numCols);//Number of columns from UI perspective, not db perspective

    // make the default set the values we want
    m_showDiffs = showDiffs;
    // The locale is set before the comparator is installed so the short description map exists
    // before any row is formatted.
    setLocale(locale);
    setComparator(S_RESULT_COL_NUM, s_resultComparator);
  }

  /**
   * Get the formatted data at a row and column.	Subclasses may
   * override this method if they have a special need to transform
   * the data value.
   * @param rowIndex Row number to get data for.
   * @param columnIndex Column number to get data for.
   * @return Data with any needed formatting applied to the underlying data.
   *  If there is no data, return null.
   */
  @Override
  public Object getFormatDataAt(int rowIndex, int columnIndex)
  {
    Object retVal = null;

    if (columnIndex == 0)
    {
      // A URL on the row selects the active icon set, which has no S, D or U entries, so those
      // keys fall back to the raw value.
      Object imageKey = getDataAt(rowIndex, columnIndex);
	  String imageDest = getUrlAt(rowIndex, columnIndex);
	  if (imageDest == null)
		retVal = s_resultImageMap.get(imageKey);
	  else
		retVal= s_activeResultImageMap.get(imageKey);
      if (retVal == null)
      {
        retVal = imageKey;
      }
	}
    else if (columnIndex == -1)// short description column
    {
      // The description column always reuses the result key in column 0.
      Object imageKey = getDataAt(rowIndex, 0);
      retVal = m_imageShortDescMap.get(imageKey);
      if (retVal == null)
      {
        retVal = imageKey;
      }
    }
    else if (columnIndex == S_REL_DETAIL_DESC_COL_NUM)
    {
      Object imageKey = getDataAt(rowIndex, m_iChildColNum);
      retVal = m_imageShortDescMap.get(imageKey);
      if (retVal == null)
      {
        retVal = imageKey;
      }
    }
	else
	{
      retVal = super.getFormatDataAt(rowIndex, columnIndex);
	}
    return retVal;
  }

  /*
 * Set the locale of the table data source
 *
 * @param locale Locale of user.
 */
  @Override
  public void setLocale(Locale locale)
  {
    // Repeated calls with the same locale skip the message lookups.
    if (m_locale != null && m_locale.equals(locale))
	{
		return;
	}
	super.setLocale(locale);

	String same = Util.getString(locale, "SAME");
	String different = Util.getString(locale, "DIFFERENT");
	String leftOnly = Util.getString(locale, "LEFT_ONLY");
	String rightOnly = Util.getString(locale, "RIGHT_ONLY");

    if (m_imageShortDescMap == null)
	{
      m_imageShortDescMap = new HashMap(S_NUM_RESULTS);
	}

    m_imageShortDescMap.put(S_DIFFERENT_KEY, different);
    m_imageShortDescMap.put(S_LEFT_ONLY_KEY, leftOnly);
    m_imageShortDescMap.put(S_RIGHT_ONLY_KEY, rightOnly);
    m_imageShortDescMap.put(S_SAME_KEY, same);
	//these added to reuse the ADF tables in other places.
    m_imageShortDescMap.put(S_S_KEY, same);
    m_imageShortDescMap.put(S_D_KEY, different);
  }

  /*
     * Set whether for table to show diffs
     *
     * @param showDiffs Boolean on whether to show only the differences
     */
  public void setShowDiffs(boolean showDiffs)
  {
    if (showDiffs == m_showDiffs)
	{
		return;
	}

    m_showDiffs = showDiffs;
	if (showDiffs)// Switching to only the differences
	{
		int diffRows = (m_diffRows == null) ? 0 : m_diffRows.size();//If no diffs, this is null
		int allRows = (m_allRows == null) ? 0 : m_allRows.size();

	    // Pagination is reset only when the view shrinks, so the start index cannot point past the
	    // last difference row.
	    if (diffRows < allRows)// Fewer rows will be shown, reset
			resetStartIndex();  // ADF option to reset pagination for view
	}
	// m_curRows is null when no difference rows were collected, and initData then receives null.
	m_curRows = m_allRows;
    if (showDiffs)
	{
      m_curRows = m_diffRows;
	}
	initData(m_curRows, null);
  }

  /**
   * Set the column type based on the column type in the SQL.	This introspects
   * the SQL column type and tries to guess the repsective type based on
   * the JDBC column type spec in java.sql.Types
   * @param sqlColType JDBC column type
   * @return column type, which is based on the base class column
   *  types.
   */
  protected int mapSqlToColType(int sqlColType)
  {
    // Unlisted SQL types map to 0 (plain text), including REAL and BOOLEAN.
    int colType = 0;
    switch (sqlColType)
	{
	  case 3: //java.sql.Types.DECIMAL:
	  case 4: //java.sql.Types.INTEGER:
	  case 5: //java.sql.Types.SMALLINT:
	  case -6: //java.sql.Types.TINYINT:
  		colType = 5;
		break;
	  case 2: //java.sql.Types.NUMERIC:
	  case 6: // java.sql.Types.FLOAT:
	  case 8: //java.sql.Types.DOUBLE:
  		colType = 6;
	  	break;
	  case 93: // java.sql.Types.TIMESTAMP
	  case 91: // java.sql.Types.DATE:
  		colType = 2;
	  	break;
      // Other fairly obvious, but unsupported column types are: 7 - real, and 16 - boolean
	}
	return colType;
  }

  /**
   * Get the ECM column metadata associated with the keys in the result set.
   * @param md The JDBC ECM result metadata.
   * @param table ECM metadata for table
   * @param keyColStart Starting number (1-based) for the key columns.
   * @return Array of the key metadata.
   */
  protected ColMetadata[] getKeyMetadata(ResultSetMetaData md, Table table, int keyColStart)
      throws SQLException
  {
	// Walk list of columns.
    ArrayList keyColumns = table.getKeyColumns();
    // Only key columns with compare enabled, own plus ancestor, are counted; the result set must
    // hold that many key columns starting at keyColStart.
    m_numKeys = 0;
    if (keyColumns != null)
	{
      int numKeys = keyColumns.size();
      for (int i = 0; i < numKeys; i++)
      {
        Column keyCol = (Column) keyColumns.get(i);
        if (keyCol.isCompareOn() == true)
        {
          m_numKeys++;
        }
      }
    }
	keyColumns = table.getAncestorKeyColumns();
    if (keyColumns != null)
	{
      int numKeys = keyColumns.size();
      for (int i = 0; i < numKeys; i++)
      {
        Column keyCol = (Column) keyColumns.get(i);
        if (keyCol.isCompareOn() == true)
        {
          m_numKeys++;
        }
      }
    }
    ColMetadata[] keyMetadata = new ColMetadata[m_numKeys];
    for (int i = 0; i < m_numKeys; i++)
    {
      int resultSetCol = i + keyColStart;
      String colName = md.getColumnName(resultSetCol);
      if (colName != null)
      {
		Column col = table.getColumn(colName);
        if (col == null)
		{
          // Ancestor key columns are not in the table's own columns, so they are searched second.
          col = table.getAncestorKeyColumn(colName);
		}
        if (col != null)
        {
          int colType = Util.mapColType(col);
          keyMetadata[i] = new ColMetadata(col, colType);
          // Type 2 is a date, so the shared repository date parser must exist before transString
          // runs.
          if (colType == 2)
		  {
            setupDateFormat();
          }
        }
		else if (s_log.isEnabledFor(Priority.ERROR))
       	    s_log.error("No ECM table column for " + colName);
      }
	  else if (s_log.isEnabledFor(Priority.ERROR))
       	s_log.error("No resultset column name for col #" + i);
    }
    return keyMetadata;
  }

  protected void setHasDiffs(boolean hasDiffs)
  {
    m_hasDiffs = hasDiffs;
  }

  public boolean getHasDiffs()
  {
    return m_hasDiffs;
  }

  public boolean isAllNumeric()
  {
    return m_isAllNumeric;
  }

  /**
   * Transform between a string value and a number/date value.
   * @param metadata Metadata for the column this value belongs to.
   * @param val String value to start conversion with.
   * @return Object from the string.	This object is of the class
   *  java.util.Date or java.lang.Double, or the string itself.
   */
  public Object transString(ColMetadata metadata, String val)
  {
    if (val == null)
	{
		return null;
	}
    Object retVal = null;
    // Types 5 and 6 are numeric and 2 is a date; all other types are passed through as strings.
    if ((metadata.m_colType == 5) || (metadata.m_colType == 6) ||
        (metadata.m_colType == 2))
	{
      if (metadata.m_colType == 2)
      {
        try
        {
          retVal = m_reposDateFormat.parse(val);
        }
        catch (ParseException e)
        {
		  if (s_log.isEnabledFor(Priority.ERROR))
       	    s_log.error("Error formatting <" + val + "> as a date. " + 
			  "Attribute name " + (metadata.m_column != null ? metadata.m_column.getName() : ""));
          // A single unparseable value demotes the whole column to text for the rest of the load.
          metadata.m_colType = 0;
          retVal = val;
        }
      }
	  else
	  {
        try
        {
          if (metadata.m_isAllInteger)
          {
            // An integer check failure only clears the integer flag; the value is still parsed as
            // a Double below.
            Long.parseLong(val);
          }
        }
        catch (NumberFormatException e)
        {
          metadata.m_isAllInteger = false;
        }
        try
        {
          retVal = new Double(val);
        }
        catch (NumberFormatException e)
        {
          if (s_log.isEnabledFor(Priority.ERROR))
       	    s_log.error("Error formatting <" + val + "> as a number. " + 
			  "Attribute name " + (metadata.m_column != null ? metadata.m_column.getName() : ""));
          metadata.m_colType = 0;
          retVal = val;
        }
      }
    }
	else
	{
      retVal = val;
	}
    return retVal;
  }

  /**
   * Call to setup table data source metadata based on the JDBC result set
   * metadata.
   * @param md JDBC result metadata object.
   * @param table Table this metadata is associated with.
   * @param rs result set of data, needed for column length info.
   * @param curCol Current column we're starting at
   * @param colCount Number of columns for this resultset.
   * @return Array of the column metadata.
   */
  protected ColMetadata[] getColMetadata(ResultSetMetaData md, Table table, ResultSet rs,
                                         int curCol, int colCount)
      throws SQLException
  {
    // get the column metadata from our RS's metadata
    int ecmColNum = 0;
    // Each ECM column occupies three result set columns; for example curCol 2 and colCount 7 give
    // (7-2+1)/3 = 2 data columns.
    int ecmColCount = (colCount - curCol + 1) / 3;
    m_numDataCols = ecmColCount;
    ColMetadata[] colMetadata = new ColMetadata[ecmColCount];
    if (ecmColCount == 1)
      m_singleDataCol = true;

    // Each ECM column spans three result set columns; the second one is used
    for (; curCol <= colCount; curCol += 2)
    {
      // The increment here plus the loop step of 2 advances by three and reads the middle column:
      // with curCol 2 it reads 3, then 6.
      curCol++;
      Column col = getColumnFromResultMetadata(md, curCol, table);

      int colType = 0;
      if (col != null)
      {
        colType = Util.mapColType(col);
      }


      colMetadata[ecmColNum++] = new ColMetadata(col, colType);
      // if a date, we need to get the date formatter set up
      if (colType == 2)
      {
        setupDateFormat();
      }
    }
    return colMetadata;
  }

  private void setupDateFormat()
  {
    if (m_reposDateFormat == null)
	{
      // The pattern is fixed to the repository's text form; the locale only affects name parsing,
      // not the layout.
      m_reposDateFormat = new SimpleDateFormat(S_REPOS_DATE_FMT,
                                               m_locale);
    }
  }

  private Column getColumnFromResultMetadata(ResultSetMetaData md,
                                             int curCol,
                                             Table table) throws SQLException
  {
    // The ECM column name is the result set column name without its
    // two-character suffix
    int MAX_RS_COL_NAME_LEN = 28; 
    String mdColName = md.getColumnName(curCol);
    // The last two characters are a per-target suffix; a name shorter than two characters would
    // throw.
    String ecmColName = mdColName.substring(0, mdColName.length() - 2);
    Column col = table.getColumn(ecmColName);
    // Names at the 28-character limit may be truncated, so the first column whose name has this
    // prefix is used; if several share it, the first in table order wins.
    if (col == null && ecmColName.length() == MAX_RS_COL_NAME_LEN)
    {
      // The name may have been truncated, so match the columns
      // that start with the given name
      ArrayList columns = table.getColumns();
      int numCols = columns.size();
      for (int i = 0; i < numCols && col == null; i++) {
        Column c = (Column)columns.get(i);
        if (c.getName().startsWith(ecmColName)) {
          col = c;
        }
      }
    }

    if (col == null && s_log.isEnabledFor(Priority.ERROR))
    {
      s_log.error("Couldn't find Column for <" + mdColName + ">");
    }
    return col;
  }

  protected class ColMetadata
  {
    public Column m_column;
    public int m_colType;
    public boolean m_isAllInteger = false;

    public ColMetadata(Column col, int colType)
    {
	  m_column = col;
	  m_colType = colType;
	  if ((colType == 5) || (colType == 6))
	  {
          // Numeric columns start out presumed integer until transString sees a value that fails
          // Long parsing.
          m_isAllInteger = true;
	  }
    }
  }
}
