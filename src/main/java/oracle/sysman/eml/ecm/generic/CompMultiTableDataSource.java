package oracle.sysman.eml.ecm.generic;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.include.IncludeBean;
import oracle.cabo.ui.beans.include.IncludeUINodeList;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.LabeledFieldLayoutBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.table.ColumnBean;
import oracle.cabo.ui.beans.table.ColumnGroupBean;
import oracle.cabo.ui.beans.table.SortableHeaderBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.eml.ecm.snap.Column;
import oracle.sysman.eml.ecm.snap.Table;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * CompMultiTableDataSource - table data source for the compare UI.
 *
 */
public class CompMultiTableDataSource extends BaseCompTableDataSource
{
  private CompareBean            m_compareBean = null;


  private ColMetadata[] m_colMetadata = null;
  private ColMetadata[] m_keyMetadata = null;

  // Set when the result set holds more rows than the configured maximum
  private boolean    m_tooManyRows = false;

  private static final int S_NUM_EXTRA_COLS = 1;

  protected static final int S_TARGET1_COL_NUM   = 1;
  protected static final int S_TARGET2_COL_NUM  = 2;
  protected static final int S_DETAILS_COL_NUM  = 3;

  // UINode that displays "no value" for a data cell.  Since the
  // SpacerBean isn't locale specific it can be shared statically.
  private static final SpacerBean s_spacer = new SpacerBean(1, 1);

  private static final String S_RESULT_KEY        = "result_ecm_col";
  private static final String S_RESULT_SORT       = "result_ecm_sort";
  private static final String S_RESULT_DESC       = "resultDesc_ecm_col";
  private static final String S_RESULT_DEST       = "resultDest_ecm_col";

  // Cached column number for the Left Value column
  private static final String S_TARGET1_KEY = "target1_ecm_col";
  private static final String S_TARGET1_SORT = "target1_ecm_sort";
  // Cached column number for the Right Value column
  private static final String S_TARGET2_KEY = "target2_ecm_col";
  private static final String S_TARGET2_SORT = "target2_ecm_sort";

  private static final String S_DETAILS_KEY = "details_ecm_col";
  private static final String S_DETAILS_SORT = "details_ecm_sort";
  private static final String S_REL_DETAIL_DESC = "relDetailDesc_ecm_col";


  // Log instance variable
  private static final Category s_log= Category.getInstance(CompMultiTableDataSource.class.getName());

  // Extra constants used by column cell format and overridden getDataAt(...)
  private static final int TYPE_IMAGE = -100;
  private static final int TYPE_NODE = -101;

  // Metadata of the table being compared
  private Table m_table = null;


  // A data source based on ResultSet and metadata about the columns
  public CompMultiTableDataSource(
    HttpServletRequest request,
    ResultSet rs,
    Table table,
    int numCols,
    boolean showDiffs,
    Locale locale,
    String segID,
    CompareBean compareBean) throws SQLException
  {
    super(numCols, showDiffs, locale);

    m_table = table;
    m_compareBean = compareBean;
    // Drilldown URLs are stored only when there is more than one data column or the table has
    // child tables.
    boolean allowDrilldowns = (!m_singleDataCol || m_table.getChildren() != null);
    int curCol = 1;

    m_allRows = new ArrayList();
    m_diffRows = new ArrayList();

    ResultSetMetaData md = rs.getMetaData();

    int colCount = md.getColumnCount();

    // Key columns follow the result column. For example, with 2 keys, keys sit at result-set
    // columns 2 and 3 and data triples start at column 4.
    m_keyMetadata = getKeyMetadata(md, table, curCol + 1);
    int destColNum = numCols;
    m_colMetadata = getColMetadata(md, table, rs, curCol + m_numKeys + 1, colCount);

    int maxRows = SearchUtil.getMaxNumRows
      (request.getSession().getServletContext());

    // When the result set is empty, the row lists stay empty and initialize() is never called, so
    // the data source is left uninitialized.
    if (rs != null && rs.next())
    {
      int allRowNum = 0;
      do
      {
        curCol = 1;
        // Column 1 of the result set is the row result ("SAME", "DIFFERENT", "LEFT_ONLY",
        // "RIGHT_ONLY"). It must not be null, or equals() below throws.
        String rowResult = rs.getString(curCol++);
        // Row layout: [0] result, [1..m_numKeys] keys, [1 + m_numKeys] RowComp, then the child
        // result column, and [numCols] holds the drilldown URL. That is why the array has numCols
        // + 1 slots.
        Object[] allRow = new Object[numCols + 1];
        Object[] diffRow = null;
        if (!rowResult.equals("SAME"))
        {
          // diffRow aliases allRow rather than copying it, so later writes to allRow also show up
          // in the diff row.
          diffRow = allRow;
          setHasDiffs(true);
        }

        allRow[0] = rowResult;

        if (allowDrilldowns)
        {
          //Source URL for data drilldown
          String imageURL = CompareController.getOneRowURL(request, segID, allRowNum);
        allRow[destColNum] = imageURL;
        }

       // Get the key column values
        int keyColNum = 1;
        // The raw key strings are kept apart from the transformed values because the
        // child-difference lookup in populateChildTableData binds them as query values.
        String[] unformattedKeys = new String[m_numKeys];
        for (int i = 0; i < m_numKeys; i++)
        {
          String keyVal = rs.getString(curCol + i);
          unformattedKeys[i] = keyVal;
          Object key = transString(m_keyMetadata[i], keyVal);
          allRow[keyColNum] = key;
          keyColNum++;
        }
        curCol += m_numKeys;
        // Reads each compared column as a RESULT, left, right triple starting just after the key
        // columns; the row's RowComp goes into column 1 + m_numKeys of allRow, and into diffRow
        // too when the row differs.
        cacheTargetData(allRowNum, rowResult, allRow, diffRow, rs, curCol, colCount, unformattedKeys);
        m_allRows.add(allRow);
        allRowNum++;

        // The check comes after the add, so exactly maxRows rows are kept. m_tooManyRows is set only
        // when a further row exists beyond the limit.
        if (allRowNum >= maxRows)
        {
          m_tooManyRows = rs.next();
          break;
        }
      }
      while (rs.next());

      // Column types can only be settled once every row has been read, because m_isAllInteger is
      // gathered while the values are transformed.
      setColTypes();
      // This must run before the diff rows are collected, because it can promote a "SAME" row to
      // "DIFFERENT" when its child rows differ.
      populateChildTableData(request);

      int allRowCount = m_allRows.size();
      for (int i = 0; i < allRowCount; i++)
      {
        Object[] rowData = (Object[])m_allRows.get(i);
        // m_diffRows is rebuilt here from the final row results, so rows changed by the child
        // check are included.
        if (!rowData[0].equals("SAME"))
          m_diffRows.add(rowData);
      }

      m_curRows = m_allRows;
      if (showDiffs)
        m_curRows = m_diffRows;

      initialize();
      int rowCompColNum = 1 + m_numKeys;
      // Both target columns sort by the RowComp object kept in column 1 + m_numKeys; the middle
      // argument chooses target 1 or target 2.
      setComparator(1 + m_numKeys, new RowCompComparator(rowCompColNum, 1, rowCompColNum));
      setComparator(2 + m_numKeys, new RowCompComparator(2 + m_numKeys, 2, rowCompColNum));
    }
  }

  // Second half of constructor
  protected void initialize()
  {
    int numCols = getNumCols();

    // Map table column "keys" to column numbers.
    HashMap colIndexMap = new HashMap(numCols);
    // Column indexes are shifted by m_numKeys. With 2 keys, target1 maps to 3, target2 to 4 and
    // details to 5. The negative indexes mark keys that do not point at a model column.
    colIndexMap.put(S_RESULT_KEY, new Integer(0));
    colIndexMap.put(S_TARGET1_KEY, new Integer(S_TARGET1_COL_NUM + m_numKeys));
    colIndexMap.put(S_TARGET2_KEY, new Integer(S_TARGET2_COL_NUM + m_numKeys));
    colIndexMap.put(S_DETAILS_KEY, new Integer(S_DETAILS_COL_NUM + m_numKeys));
    colIndexMap.put(S_RESULT_DESC, new Integer(-1));

    HashMap sortIndexMap = new HashMap(numCols);
    sortIndexMap.put(S_RESULT_SORT, new Integer(0));
    sortIndexMap.put(S_TARGET1_SORT, new Integer(S_TARGET1_COL_NUM + m_numKeys));
    sortIndexMap.put(S_TARGET2_SORT, new Integer(S_TARGET2_COL_NUM + m_numKeys));
    sortIndexMap.put(S_DETAILS_SORT, new Integer(S_DETAILS_COL_NUM + m_numKeys));

    int  colTypes[] = new int[numCols];
    colTypes[0] = 0;

    int keyCol = 1;
    for (int i = 0; i < m_numKeys; i++)
    {
      String colName = m_keyMetadata[i].m_column.getName();
      Integer colNum = new Integer(keyCol);
      colIndexMap.put(colName + "_ecm_col", colNum);
      sortIndexMap.put(colName + "_ecm_sort", colNum);
      colTypes[keyCol] = m_keyMetadata[i].m_colType;
      keyCol += 1;
    }

    ArrayList childTables = m_table.getChildren();
    if (childTables != null)
    {
      // The child result column comes right after the two target columns, at m_numKeys + 3. It
      // matches the colNum used in populateChildTableData.
      int childCol = m_numKeys + 3;
      int numChild = childTables.size();
      if (numChild > 0)
      {
        // Add the key to the list of keys used in DictionaryData
        Integer childColInt = new Integer(childCol);
        colIndexMap.put(S_REL_DETAIL_DESC, new Integer(-2));
        colTypes[childCol] = 0;
        m_iChildColNum = childCol;
      }
    }
    colTypes[1 + m_numKeys] = 0;
    colTypes[2 + m_numKeys] = 0;
    // This is called with m_curRows, so showDiffs decides whether only the differing rows are
    // shown.
    initialize(m_curRows, colTypes, colIndexMap, sortIndexMap, null, 10);
  }

  /**
   * Builds the UINode for one target cell and caches it in the RowComp for each
   * targetNum/showDiffs pair. A cached node is returned as is.
   */
  private BaseMutableUINode getTargetUINode
    (String rowResult,
     RowComp rowComp,
     String detailURL,
     int targetNum,
     boolean showDiffs)
  {

    BaseMutableUINode layout = rowComp.getUINode(targetNum, showDiffs);

    if (layout != null)
      return layout;

    // Rows present on only one side, with no data columns, show a status check image and a "no
    // more attributes" message instead of values.
    if (layout == null && !showDiffs && m_numDataCols == 0)
    {
      if (showLeftRightData(rowResult, targetNum))
      {
        layout = getNoDataAllDisplay(rowResult);
      }
    }

    if (layout == null && showDiffs && !m_singleDataCol)
    {
      if (showLeftRightData(rowResult,targetNum))
      {
        if (m_numDataCols == 0)
          layout = getNoDataAllDisplay(rowResult);
        else
          layout = getCheckImage(rowResult, detailURL, true);
      }
    }

    if (layout == null)
    {
      layout = createDataLayout();

      int numCols = m_numDataCols;
      for (int i = 0; i < numCols; i++)
      {
        if (rowComp.hasData(i))
        {
          String result = rowComp.getResult(i);
          boolean isSame = result.equals("SAME");
          Column col = m_colMetadata[i].m_column;
          if (showDiffs && isSame)
            continue;

          // Columns with the compare UI turned off are skipped, but their data stays in the
          // RowComp.
          if (!col.isCompareUIOn()) continue;

          // Values are highlighted only in the full view and only for "DIFFERENT" columns. In the
          // diffs view every shown column already differs.
          boolean highlightDiffs = (!showDiffs && !isSame && result.equals("DIFFERENT"));

          String colName = col.getDisplayName();

          int colType = m_colMetadata[i].m_colType;

          Object colVal = null;
          if (targetNum == 1)
            colVal = rowComp.getTarget1Data(i);
          else
            colVal = rowComp.getTarget2Data(i);

          String valStr = formatData(colType, colVal);
          if (!showDiffs || (showDiffs && !isSame))
             addDataNode(layout, colName, valStr, highlightDiffs);
        }
      }
    }

    rowComp.setUINode(layout, targetNum, showDiffs);

    return layout;

  }



  /**
   * Builds a RowComp holding the per-column result and both target values. It stops when curCol
   * passes colCount, so colCount - curCol + 1 must be a multiple of three.
   */
  private void cacheTargetData
    (int rowID,
     String rowResult,
     Object[] allRow,
     Object[] diffRow,
     ResultSet rs,
     int curCol,
     int colCount,
     String[] keys)
    throws SQLException
  {

    RowComp rowComp = new RowComp(rowID, m_numDataCols);
    rowComp.setKeys(keys);

    int ecmColNum = 0;

    /**
    * The ResultSet is laid out in 3 columns for each model column, for
    * example:
    *
    * RESULT, left1, right1, RESULT, left2, right2...
    *
    */
    while (curCol <= colCount)
    {
      Object target1Data = null;
      Object target2Data = null;

      // A null RESULT value would throw here.
      String result = rs.getString(curCol++);
      boolean isSame = result.equals("SAME");
      target1Data = rs.getString(curCol++);
      target1Data = transString(m_colMetadata[ecmColNum], (String)target1Data);
      target2Data = rs.getString(curCol++);
      target2Data = transString(m_colMetadata[ecmColNum], (String)target2Data);

      rowComp.setColData(ecmColNum++, result, target1Data, target2Data);
    }

    allRow[1 + m_numKeys] = rowComp;
    if (diffRow != null)
      diffRow[1 + m_numKeys] = rowComp;
  }


  /**
   * Returns UI representation of the object at [row,column].  The data can
   * be content defined or null.
   *
   * @param rowIndex Row data is requested for
   * @param columnIndex Column data is requested for.  This is the *model* column and does not take into account formatting.
   * @return An object representing the [rowIndex,columnIndex] data.  Returns <code>null</code>if there is no data.
   */
  public Object getFormatDataAt(int rowIndex, int columnIndex)
  {
    Object retVal = null;
    boolean handled = false;
    try
    {
      // The left target column is empty for "RIGHT_ONLY" rows and the right one for "LEFT_ONLY"
      // rows, but both still count as handled so the base class does not render the raw RowComp.
      if (columnIndex == (1 + m_numKeys))
      {
        // If it's the "left value" column get data represented by the Value
        // column but that is associated with the same source data as the
        // Result column.
        String rowResult = (String) getDataAt(rowIndex, 0);
        if (!rowResult.equals("RIGHT_ONLY"))
          retVal = getTargetUINode(rowResult, getRowComp(rowIndex), getUrlAt(rowIndex, 0), 1, m_showDiffs);
        handled = true;
      }
      else if (columnIndex == (2 + m_numKeys))
      {
        // If it's the "right value column" get the data represented by the Value2
        // column but that is associated with the same source data as the
        // Result column.
        String rowResult = (String) getDataAt(rowIndex, 0);
        if (!rowResult.equals("LEFT_ONLY"))
          retVal = getTargetUINode(rowResult, getRowComp(rowIndex), getUrlAt(rowIndex, 0), 2, m_showDiffs);
        handled = true;
      }
      else if (columnIndex > (2 + m_numKeys) && columnIndex != getNumCols()+1)
      {
        // Show the image associated with the child table result
        String childTableResult = (String) getDataAt(rowIndex, columnIndex);
        String rowResult = (String) getDataAt(rowIndex, 0);

        if (childTableResult != null && !rowResult.equals("LEFT_ONLY") && !rowResult.equals("RIGHT_ONLY"))
          retVal = s_resultImageMap.get(childTableResult);

        handled = true;
      }
    }
    catch (Exception e)
    {
      if (s_log.isEnabledFor(Priority.ERROR))
      {
        s_log.error("Error formatting data (" + rowIndex + "," + columnIndex, e);
      }
      retVal = Util.createErrTextUINode(e);
    }

    // If an exception was thrown before handled was set, the base class result replaces the error
    // node.
    if (!handled)
      retVal = super.getFormatDataAt(rowIndex, columnIndex);

    return retVal;
  }


  private BaseMutableUINode createDataLayout()
  {
    BaseMutableUINode layout = null;
    if (m_singleDataCol)
       layout = new StackLayoutBean();
     else
       layout = createNameValueLayout();

    return layout;
  }

  private void addDataNode(
    BaseMutableUINode layout,
    String label,
    String value,
    boolean highlight)
  {
    // With a single data column only the values are stacked; otherwise label/value pairs are added
    // in order to a labeled-field layout.
    if (m_singleDataCol)
    {
      String dataStyle = "OraFieldText";
      if (highlight)
        dataStyle = "OraErrorNameText";
      StyledTextBean valueNode = new StyledTextBean(value, dataStyle);
      layout.addIndexedChild(valueNode);
    }
    else
    {
      // The label and data
      StyledTextBean labelNode = new StyledTextBean(label, "OraFieldText");
      // A null value in the label/value layout becomes the shared spacer, so the label still lines
      // up with an empty field.
      UINode valueNode = s_spacer;

      if (value != null)
      {
        String dataStyle = "OraDataText";
        if (highlight)
          dataStyle = "OraErrorNameText";
        valueNode = new StyledTextBean(value, dataStyle);
      }

      layout.addIndexedChild(labelNode);
      layout.addIndexedChild(valueNode);
    }
  }

  private LabeledFieldLayoutBean createNameValueLayout()
  {
    LabeledFieldLayoutBean layout = new LabeledFieldLayoutBean();
    // Widths of "0" keep the layout as narrow as its content.
    layout.setWidth("0");
    layout.setLabelWidth("0");
    layout.setFieldWidth("0");

    return layout;
  }

  /**
   * Initializes the rows of this data source, sets the drilldown URL of
   * each row and sorts by the result column.
   *
   * @param rows The List of rows
   * @param rendered An boolean array of the same length as the rows that has
   *         values of <code>true</code> if they rows should be included in
   *         this TableDataSource, and <code>false</code> if should be excluded.
   */
  public void initData(List rows, boolean[] rendered)
  {
    super.initData(rows, rendered);

    int numRows = (rows == null) ? 0 : rows.size();
    if (numRows == 0)
      return;

    // The drilldown URL was stored in the last array slot, row[numCols], by the constructor. It is
    // null when drilldowns were not allowed.
    int imageDestCol = getNumCols();

    for (int i = 0; i < numRows; i++)
    {
      Object[] row = (Object[]) rows.get(i);
      if (m_numDataCols != 0)
        setUrlAt(i, 0, (String) row[imageDestCol]);

    }
    // Rows are always re-sorted by the result column after initialization.
    sort(0, true);
  }

  /**
   * Return arbitrary "extra" data appended to the table's data.  This data
   * is not viewable or sortable by the user in any way (it is the cell's
   * data, not the cell's value) but it
   * can associated with the cell.  For example a href destination or lower
   * level contents.
   * @param rowNum Row the data is associated with.
   * @param key The key identifying the data row.
   */
  public Object getExtraData(int rowNum, String key)
  {
    Object dest = null;
    if (key.equals(S_RESULT_DEST))
      dest = getUrlAt(rowNum, 0);

    return dest;
  }


  /**
   * Creates a new DataSource that will be used to display the result
   * comparison for an individual row.
   *
   * @param rowID The row that compare data is returned for.
   * @return A new instance of CompSingleTableDataSource.
   */
  public CompSingleTableDataSource createSingleTableDataSource(int rowID, Locale locale, CompareBean compBean)
    throws SQLException
  {
    // rowID indexes m_allRows, matching the allRowNum put into the drilldown URL, not the filtered
    // or sorted display row.
    Object[] rowData = (Object[]) m_allRows.get(rowID);
    RowComp rowComp = getRowComp(rowData);

    Object[] keyVals = new Object[m_numKeys];

    int keyCol = 1;
    for (int i = 0; i < m_numKeys; i++)
    {
      keyVals[i] = rowData[keyCol];
      keyCol++;
    }

    CompSingleTableDataSource ds = new CompSingleTableDataSource(keyVals, m_keyMetadata, rowComp, m_colMetadata, true, locale);

    String[] keys = rowComp.getKeys();
    String[] keyNames = null;
    if (keys != null)
    {
      // Key names are paired by position with m_keyMetadata, so the RowComp keys must be in the
      // same order as the key columns.
      int numKeys = keys.length;
      keyNames = new String[numKeys];
      for (int i = 0; i < numKeys; i++)
      {
        keyNames[i] = m_keyMetadata[i].m_column.getName();
      }
    }
    compBean.setKeyData(keys, keyNames);
    return ds;

  }

  /**
   * Returns a centered check image UINode pointing to the given destination.
   */
  public BaseMutableUINode getCheckImage(String imageKey, String destination, boolean active)
  {
    String desc = (String) m_imageShortDescMap.get(imageKey);

    String imageStr = "/em/ecm/images/compare/trueind_active.gif";

    if (!active)
       imageStr = "/em/ecm/images/compare/trueind_status.gif";

    ImageBean imageBean = new ImageBean(imageStr, desc, destination);
    imageBean.setHAlign("center");

    RowLayoutBean layout = new RowLayoutBean("100%");
    layout.setHAlign("center");
    CellFormatBean cell = new CellFormatBean();
    cell.setHAlign("center");
    cell.addIndexedChild(imageBean);

    layout.addIndexedChild(cell);
    return layout;
  }


  private boolean showLeftRightData(String rowResult,int targetNum)
  {
    boolean retVal = false;
    if ( (rowResult.equals("LEFT_ONLY") && targetNum == 1)
       ||
       (rowResult.equals("RIGHT_ONLY") && targetNum == 2)
    )
      retVal = true;

    return retVal;
  }


  private BaseMutableUINode getNoDataAllDisplay(String rowResult)
  {
    LabeledFieldLayoutBean layout = createNameValueLayout();
    BaseMutableUINode checkImage = getCheckImage(rowResult, null, false);
    String noAttrs = Util.getString(m_locale,  "NO_MORE_ATTRS");

    StyledTextBean msg = new StyledTextBean(noAttrs, "OraFieldText");

    layout.addIndexedChild(checkImage);
    layout.addIndexedChild(msg);

    return layout;
  }


  public void setLocale(Locale locale)
  {
    // Rebuilding happens only when the locale actually changes, because the cached nodes hold
    // localized text and must be dropped on a change.
    if (m_locale != null && m_locale.equals(locale))
      return;

    super.setLocale(locale);
    // The cached UINodes hold localized strings, so drop them.
    int numRows = getRowCount();
    for (int i = 0; i < numRows; i++)
    {
      RowComp rowComp = getRowComp(i);
      rowComp.clearUINodes();
    }
  }


  // Helper method to get the cached RowComp object for the current UI
  private RowComp getRowComp(int rowNum)
  {
    return (RowComp) getDataAt(rowNum, 1 + m_numKeys);
  }

  // Helper method to get the cached RowComp object for the current raw data
  // row object
  private RowComp getRowComp(Object[] row)
  {
    return (RowComp) row[1 + m_numKeys];
  }

  // Determine the actual column types
  private void setColTypes()
  {

    // Values of type 6 where every value turned out to be an integer are narrowed to type 5. The
    // same is done for the key columns below.
    for (int col = 0; col < m_numDataCols; col++)
    {
      boolean isInteger = true;
      int colType = m_colMetadata[col].m_colType;
      if (colType == 6
          && m_colMetadata[col].m_isAllInteger)
        m_colMetadata[col].m_colType = 5;
    }

    // Numeric formatting for the target columns is only turned on when there is exactly one data
    // column.
    if (m_colMetadata.length == 1)
    {
      int colType = m_colMetadata[0].m_colType;
      if (colType == 5 || colType == 6)
      {
        m_isAllNumeric = true;
        if (m_colMetadata[0].m_isAllInteger)
          m_isAllInteger = true;
      }
    }

    if (m_isAllInteger)
    {
      for (int i = 0; i < m_numDataCols; i++)
        m_colMetadata[i].m_colType = 5;
    }

    for (int col = 0; col < m_numKeys; col++)
    {
      boolean isInteger = true;
      int colType = m_keyMetadata[col].m_colType;
      if (colType == 6
          && m_keyMetadata[col].m_isAllInteger)
        m_keyMetadata[col].m_colType = 5;
    }
  }


  public void addColumnNodes(TableBean tableBean)
  {
    ColumnBean colBean =
     createOneColumnNode(
      Util.getString(m_locale, "RESULT_COL"),
      S_RESULT_KEY,
      S_RESULT_SORT,
      TYPE_IMAGE,
      S_RESULT_DEST,
      S_RESULT_DESC
    );
    tableBean.addIndexedChild(colBean);

    for (int i = 0; i < m_numKeys; i++)
    {
      ColMetadata md = m_keyMetadata[i];
      Column keyCol = md.m_column;
      String colName = keyCol.getName();

      colBean =
        createOneColumnNode(
          keyCol.getDisplayName(),
          colName + "_ecm_col",
          colName + "_ecm_sort",
          md.m_colType,
          null, null
        );
      // A key column that is missing from this table's columns, or has its compare UI off, is
      // still added but not rendered, so the column indexes stay aligned.
      if (m_table.getColumn(colName) == null || !keyCol.isCompareUIOn())
      {
        colBean.setRendered(false);
        setColumnRendered(i,false);
      }

      tableBean.addIndexedChild(colBean);
    }

    // Add the Left Value and Right Value column nodes.
    ColumnGroupBean colGroup = null;
    // With a single data column, both target columns are grouped under that column's display name.
    if (m_singleDataCol)
    {
      ColMetadata md = m_colMetadata[0];
      StyledTextBean header = new StyledTextBean
        (md.m_column.getDisplayName(), "OraTableColumnHeader");
      colGroup = new ColumnGroupBean();
      colGroup.setColumnHeader(header);
    }

    String header1 = m_compareBean.getTarget1Header();
    String header2 = m_compareBean.getTarget2Header();

    colBean =
      createOneColumnNode
        (header1,
         S_TARGET1_KEY,
         S_TARGET1_SORT,
         TYPE_NODE,
         null, null);

    if (colGroup != null)
      colGroup.addIndexedChild(colBean);
    else
      tableBean.addIndexedChild(colBean);

    colBean =
      createOneColumnNode
        (header2,
         S_TARGET2_KEY,
         S_TARGET2_SORT,
         TYPE_NODE,
         null, null);

    if (colGroup != null)
      colGroup.addIndexedChild(colBean);
    else
      tableBean.addIndexedChild(colBean);


    if (colGroup != null)
      tableBean.addIndexedChild(colGroup);

    if (m_table != null)
    {
      ArrayList childTables = m_table.getChildren();
      if (childTables != null && childTables.size() > 0)
      {
        String sColName = Util.getString(m_locale, "DETAIL");
        colBean =
          createOneColumnNode(
            sColName,
            S_DETAILS_KEY,
            S_DETAILS_SORT,
            TYPE_IMAGE,
            null,
            S_REL_DETAIL_DESC
          );
        tableBean.addIndexedChild(colBean);
      }
    }

 }


  private ColumnBean createOneColumnNode(
    String colDisplayName,
    String colDataBinding,
    String sortBinding,
    int colType,
    String destBinding,
    String imageDescBinding)
  {
    ColumnBean col = new ColumnBean();

    if (colType == TYPE_IMAGE)
    {
      setColFormat(col, "iconButtonFormat");
      ImageBean imageBean = new ImageBean();
      imageBean.setSourceBinding(colDataBinding);

      if (destBinding != null)
        imageBean.setAttributeValue(ImageBean.DESTINATION_ATTR, new DataBoundValue(destBinding));
      imageBean.setAttributeValue(ImageBean.SHORT_DESC_ATTR, new DataBoundValue(imageDescBinding));
      col.addIndexedChild(imageBean);
    }
    else if (colType == TYPE_NODE)
    {
      String colFormat = "textFormat";
      if (m_singleDataCol && m_isAllNumeric)
        colFormat = "numberFormat";

      setColFormat(col, colFormat);
      col.setIndexedNodeList(new IncludeUINodeList());
      IncludeBean includeBean = new IncludeBean();
      includeBean.setNodeBinding(colDataBinding);
      col.addIndexedChild(includeBean);
    }
    else if (colType != 5 && colType != 6)
    {
      String format = "textFormat";
      if (colType == 5 || colType == 6)
        format = "numberFormat";

      setColFormat(col, format);
      StyledTextBean textBean = new StyledTextBean();
      textBean.setTextBinding(colDataBinding);
      col.addIndexedChild(textBean);
    }
    else
    {
      String format = "textFormat";
      if (colType == 5 || colType == 6)
        format = "numberFormat";

      setColFormat(col, format);
      StyledTextBean textBean = new StyledTextBean();
      textBean.setTextBinding(colDataBinding);
      col.addIndexedChild(textBean);
    }

    SortableHeaderBean headerBean = new SortableHeaderBean();
    headerBean.setText(colDisplayName);
    headerBean.setSortableBinding(sortBinding);
    col.setColumnHeader(headerBean);


    return col;
  }

  private void setColFormat(ColumnBean col, String format)
  {
    DictionaryData colFormat = new DictionaryData("columnDataFormat", format);
    col.setColumnFormat(colFormat);
  }


  /**
   * Returns the number of columns in the table built for the given
   * table metadata.
   */
  public static int getColCount(Table table)
  {
    // Must give the same count as the constructor's numCols: result, keys including ancestor keys,
    // and both targets add up to m_numKeys + 3, plus one when there are child tables.
    int m_numKeys = 0;
    ArrayList keyCols = table.getKeyColumns();
    if (keyCols != null)
      m_numKeys = keyCols.size();

     ArrayList ancestorKeys = table.getAncestorKeyColumns();
     if (ancestorKeys != null)
       m_numKeys += ancestorKeys.size();

     int numCols = m_numKeys + 3;

     ArrayList childTables = table.getChildren();
     if (childTables != null)
     {
       if (childTables.size() > 0)
         ++numCols;
     }
    return numCols;

  }


  /**
   * Update the rows of m_allRows with a list of "D" "S" strings to
   *  indicate if child rows had differences
   * @throws SQLException
   */
  public void populateChildTableData(HttpServletRequest request)
    throws SQLException
  {
    int numRows = m_allRows.size();
    if (numRows == 0)
      return;

    ArrayList childTables = m_table.getChildren();
    int numChildren = 0;
    if (childTables != null)
      numChildren = childTables.size();

    // No need to do anything if no child
    if (numChildren == 0)
      return;

    // If no descendant has differences, all rows are marked the same
    EMConnection reposConn = BaseController.getRepositoryConnection(request);
    // When no descendant differs, every row's child column is set to "SAME" and no row-level query
    // is run.
    if (descCompsSame(reposConn, m_compareBean.getCompareGuid(), m_table))
      return;

    ArrayList rows  = new ArrayList(numRows);
    for (int i = 0; i < numRows; i++)
    {
      // Only rows present on both targets can have child differences
      Object[] rowData = (Object[])m_allRows.get(i);

      // Only rows found on both targets are checked; one-sided rows keep a null child result.
      if (rowData[0].equals("DIFFERENT") || rowData[0].equals("SAME"))
        rows.add(rowData);
    }

    int firstRow = 0;
    int rowsLeft = rows.size();

    if (numChildren > 0)
    {
      ChildDiffs cd = new ChildDiffs();

      String[][] keys = null;
      while (rowsLeft > 0)
      {
        // Keys are sent in batches of at most 128 rows. The array is reused for full batches and
        // reallocated for a shorter last batch so that no stale values are left over. For example,
        // 300 rows are sent as 128, 128 and 44.
        int rowsToProcess = Math.min(128, rowsLeft);
        if (keys == null || rowsToProcess < 128)
          keys = new String[m_numKeys][rowsToProcess];

        rowsLeft -= rowsToProcess;
        int lastRow = firstRow + rowsToProcess;

        int m = 0;
        for (int i = firstRow; i < lastRow; i++)
        {
          Object[] rowData = (Object[])rows.get(i);

          RowComp rowComp = getRowComp(rowData);
          String[] unformattedKeys = rowComp.getKeys();

          for (int k = 0; k < m_numKeys; k++)
            keys[k][m] = unformattedKeys[k];

          m++;
        }

        for (int k = 0; k < m_numKeys; k++)
          cd.addKeyVals(m_keyMetadata[k].m_column.getName(), keys[k]);

        // The results line up in order with the batch rows. A "D" turns the row into "DIFFERENT"
        // and marks the source as having differences.
        String[] result = cd.getDiffs(reposConn, m_compareBean.getCompareGuid(), m_table);
        int colNum = 2 + m_numKeys + 1;
        for (int i = 0; i < result.length; i++)
        {
          Object[] row = (Object[])rows.get(firstRow + i);
          row[colNum] = result[i];
          if (result[i].equals("D"))
          {
            row[0] = "DIFFERENT";
            setHasDiffs(true);
          }
        }
        firstRow += rowsToProcess;
      }
    }
  }

  private boolean descCompsSame(EMConnection reposConn, String compGuid, Table table)
    throws SQLException
  {
    // The final false argument is passed through unchanged to ChildDiffs.
    boolean isSame = !ChildDiffs.getDescsHaveDiffs(reposConn, compGuid, table, false);
    if (isSame)
    {
      int numRows = m_allRows.size();
      int colNum = 2 + m_numKeys + 1;
      for (int i = 0; i < numRows; i++)
      {
        Object[] row = (Object[])m_allRows.get(i);
        row[colNum] = "SAME";
      }
    }
    return isSame;
  }

  public boolean getTooManyRows()
  {
    return m_tooManyRows;
  }
}
