/*
 * Builds the data behind the snapshot comparison pages: a selectable table of hosts, diff tables
 * read from a stored procedure's cursor, display strings and image paths for each comparison
 * result, page header values, and a check of whether two targets exist and are licensed before
 * they are compared. For each diff table, the procedure is called with the comparison GUID and its
 * cursor is read row by row. Each row becomes a Hashtable keyed by display column, is wrapped in a
 * KeyedDisplayItem, and is added to a SimpleDataObjectList. That list is sorted and stored in the
 * caller's DictionaryData under the table name. Statements and result sets opened through
 * getResultSetAndStatementFromCallableStatement are left open, so each caller closes them in a
 * finally block.
 */
package oracle.sysman.eml.ecm.track.compare;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.comm.ecm.trk.BaseTrackUtilities;
import oracle.sysman.emSDK.license.LicenseUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.EcmEnglishMessages;
import oracle.sysman.eml.ecm.compare.NameValueValue;
import oracle.sysman.eml.ecm.resources.HCResourceBundle;
import oracle.sysman.eml.ecm.resources.TrackResourceBundle;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.ui.ColumnInfo;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.ui.KeyedDisplayItem;
import oracle.sysman.eml.ecm.ui.SimpleDataObjectList;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Static helpers only; the public constructor holds no state, and every method takes its
 * connection, context and output holders as arguments.
 */
public class SnapshotComparisonUtil
{
  /* Indices for host names to be passed to method setTargetNamesAsColumnHeaders */
  private final static int CONCATENATED_COLUMN_DIFF_UI_TABLE_FIRST_HOST_INDEX = 1;
  private final static int CONCATENATED_COLUMN_DIFF_UI_TABLE_SECOND_HOST_INDEX = 2;
  
  private final static String EXISTS = "EXISTS";

  /**
   * Used only when building a concatenated key cell, giving text of the form "label:
   * value<br>label: value" for the diff table.
   */
  private static final String SEPARATOR_OF_COLUMN_AND_RESOURCE_BUNDLE_IN_CONCATENATED_DIFFS = ": ";
  private static final String SEPARATOR_OF_COLUMNS_IN_CONCATENATED_DIFFS = "<br>"; 
  
  public SnapshotComparisonUtil()
  {
    super();
  }

  /**
   * @param context
   * @param connection
   * @param selectStmt
   * @param filterBy
   * @param columnInfoArr
   * @param singleSelectOptionEnabled
   * @param uiTableBlockingSize
   * @return
   * @throws java.sql.SQLException
   * @throws oracle.sysman.eml.ecm.track.RepositoryOperationException
   */
  public static SimpleDataObjectList constructUITableOfListOfHosts(BajaContext context, OracleConnection connection,
                                                                   String selectStmt, String filterBy, 
                                                                   String[][] columnInfoArr, boolean singleSelectOptionEnabled, 
                                                                   int uiTableBlockingSize) throws SQLException, RepositoryOperationException
  {
    // Lists host targets for a selection table. The caller's selectStmt must already end in a
    // WHERE clause whose only placeholder takes the target type, because the optional filter is
    // appended as " and ...". The rows read back are mapped to the column keys null, "displayName"
    // and "name".
    ArrayList parameters = new ArrayList(1);
    int[] parameterTypes;
    if (filterBy != null)
    {
      // The filter text is escaped by EcmUtil before it is wrapped in % wildcards, and the
      // appended clause declares # as the LIKE escape character, so typed wildcard characters are
      // matched literally rather than widening the search.
      filterBy = EcmUtil.getStringWithEscapeChars(filterBy, true);
      /* The filter is bound as a parameter rather than inlined into the statement */
      selectStmt = selectStmt + " and upper(display_name) like upper(?)" + " {escape '#'} ";
      // One parameter row binds both placeholders in order: "host" for the caller's clause, then
      // the wrapped filter. For example, filterBy "db" becomes "%db%", which matches any display
      // name containing "db" in any case because both sides are upper-cased.
      parameters.add(new Object[]{"host", "%" + filterBy + "%"});
      // There is one type code per bound value, so the filtered case needs two codes and the
      // unfiltered case needs one; the two arrays must stay the same length as the Object[] they
      // describe.
      parameterTypes = new int[]{1, 1};
    }
    else
    {
      parameters.add(new Object[]{"host"});
      parameterTypes = new int[]{1};
    }
    // Three return columns are read, with size limits of 64, 256 and 256. The flag passed last is
    // false, so no timestamp conversion is attempted on host rows.
    SimpleDataObjectList uiTable = constructUITableFromQuery(context, connection, selectStmt,
                                                             parameterTypes, parameters, 
                                                             new int[]{1, 1, 1},
                                                             new int[]{64, 256, 256},
                                                             columnInfoArr, singleSelectOptionEnabled, 
                                                             uiTableBlockingSize, 
                                                             new String[]{null, "displayName", "name"}, false);
    return uiTable;
  }
  
  /**
   * @param context
   * @param connection
   * @param selectStmt
   * @param parameterTypes
   * @param parameters
   * @param returnTypes
   * @param maxSizesForVARCHAR
   * @param columnInfoStringArray
   * @param singleSelectOptionEnabled
   * @param tableBlockingSize
   * @param columnNames
   * @param timeStampColumnExists
   * @return
   * @throws java.sql.SQLException
   * @throws oracle.sysman.eml.ecm.track.RepositoryOperationException
   */
  public static SimpleDataObjectList constructUITableFromQuery(BajaContext context, OracleConnection connection, 
                                          String selectStmt, int[] parameterTypes, ArrayList parameters, 
                                          int[] returnTypes, int[] maxSizesForVARCHAR, 
                                          String[][] columnInfoStringArray, boolean singleSelectOptionEnabled, 
                                          int tableBlockingSize, String[] columnNames, 
                                          boolean timeStampColumnExists) throws SQLException, RepositoryOperationException
  {    
    Vector list = new Vector();    
    SimpleDataObjectList uiTable = null;    
    ColumnInfo columnInfo = ColumnInfo.createColumnInfo(columnInfoStringArray);
    // Runs the query through TrackUtilities and receives a list of Object[] rows, one element per
    // return type. The order of returnTypes therefore has to match both the select list and
    // columnNames.
    ArrayList rows = TrackUtilities.executePreparedStatement(connection, selectStmt, parameterTypes, parameters, 
                                                             returnTypes, maxSizesForVARCHAR, false);
    // Only columns whose return type code is 4 are rewritten, and they are rewritten in place
    // inside the row arrays. This has to happen before the table is built so the table holds
    // display strings rather than Timestamp objects.
    if (timeStampColumnExists)
    {
      if (rows != null)
        _convertTimeStampsIfAnyIntoUIDisplayFormat(context, rows, returnTypes);
    }
    // columnNames gives the row key for each position in the Object[] rows; its length must match
    // returnTypes.
    uiTable =  EcmUIUtil.createUITableFromQueryResults(rows, columnNames);
    uiTable.setColumnInfo(columnInfo);
    uiTable.setSingleSelectOptionEnabled(singleSelectOptionEnabled);
    uiTable.setBlockingSize(tableBlockingSize);
    // Sorting on the column key "0" is applied after column info, selection mode and blocking size
    // are set, just before the table is returned.
    uiTable.sort("0", true);    
    return uiTable;
  }
  
  /**
   * @param context
   * @param connection
   * @param snapshotComparisonPageInfo
   * @param procedureStmtStr
   * @param tableBlockingSize
   * @param uiTableName
   * @param columnInfoStrArray
   * @param columnNamesAndResourceBundleInfo
   * @param data
   * @throws java.sql.SQLException
   * @throws oracle.sysman.eml.ecm.track.RepositoryOperationException
   */
  public static void appendUITableForConcatenatedColumnsDiffCase(BajaContext context, OracleConnection connection,
                                                                 SnapshotComparisonPageInfo snapshotComparisonPageInfo, 
                                                                 String procedureStmtStr, int tableBlockingSize,
                                                                 String uiTableName, String[][] columnInfoStrArray,
                                                                 HashMap columnNamesAndResourceBundleInfo, 
                                                                 DictionaryData data) throws SQLException, RepositoryOperationException
  {
    // Builds a diff table in which all key columns of a row are joined into one cell, and the
    // result column is followed by installation counts for each side. The cursor layout is: column
    // 1 holds the result, then one name/value pair per entry in columnNamesAndResourceBundleInfo,
    // then the left count, then the right count.
    int lhsCountColumnPosition = 0;
    int rhsCountColumnPosition = 0;
    int lhsCount = 0;
    int rhsCount = 0;
    // Key pairs start at column 2 because column 1 of the cursor holds the comparison result
    // string.
    int keyColumnStart = 2;    

    Vector list = new Vector();    
    ColumnInfo columnInfo = ColumnInfo.createColumnInfo(columnInfoStrArray);    
    RAW comparisonGUID = snapshotComparisonPageInfo.getComparisonGUID();    
    SimpleDataObjectList uiTable = new SimpleDataObjectList(list, columnInfo, tableBlockingSize);    
    ResultSet rset = null;
    OracleCallableStatement stmt = null;
    
    try
    {
      // The comparison GUID is bound as the only input at position 1 with type code 5, and the
      // cursor is read from output position 2. The statement is left open here and closed in the
      // finally block below.
      Object[] stmtResult = getResultSetAndStatementFromCallableStatement(connection, procedureStmtStr, 
                                                                          new Object[]{comparisonGUID}, 
                                                                          new int[]{5}, 
                                                                          new int[]{1}, 
                                                                          new int[]{2});                
      // Element 0 of the returned array is itself an array of output values, and its first entry
      // is the cursor; element 1 is the statement that must be closed.
      Object[] results = (Object[]) stmtResult[0];
      rset = (ResultSet) results[0];
      stmt = (OracleCallableStatement) stmtResult[1];
      
      /* Display the host prior to the diff result */
      setTargetNamesAsColumnHeaders(snapshotComparisonPageInfo.getFirstTargetName(), 
                                    snapshotComparisonPageInfo.getSecondTargetName(), 
                                    uiTable.getColumnInfo(), 
                                    CONCATENATED_COLUMN_DIFF_UI_TABLE_FIRST_HOST_INDEX, 
                                    CONCATENATED_COLUMN_DIFF_UI_TABLE_SECOND_HOST_INDEX);
      // Column headers are renamed to the two target names before any row is read, so the headers
      // are set even when the cursor is empty.
      while (rset.next())
      { 
        String concatenatedKeysColumnValue = _getConcatenatedKeysColumnValue(context, rset, columnNamesAndResourceBundleInfo, 
                                                                             keyColumnStart);
          String result = rset.getString(1);

        int numberOfKeyColumns = columnNamesAndResourceBundleInfo.size();        
        // The counts sit right after the key pairs. For example, with 3 key columns the pairs fill
        // columns 2 to 7, so the left count is column 8 (2 + 3*2) and the right count is column 9.
        lhsCountColumnPosition = keyColumnStart + numberOfKeyColumns * 2;
        rhsCountColumnPosition = lhsCountColumnPosition + 1;
        
        lhsCount = rset.getInt(lhsCountColumnPosition);
        rhsCount = rset.getInt(rhsCountColumnPosition);
                
        Hashtable row = new Hashtable();
        row.put("concatenatedKeysColumnName", concatenatedKeysColumnValue);
        // Count keys are filled according to the result. A side that is absent from the comparison
        // gets "0" for both of its keys.
        populateProductCounts(context, row, result, lhsCount, rhsCount);
        KeyedDisplayItem item = new KeyedDisplayItem(row);
        list.add(item);
      }
    } finally
    {
      // Closing happens whether or not reading failed. On failure the exception propagates, and no
      // table is stored in data.
      JDBCUtil.close(stmt, rset);
    }    
    // The table is published under uiTableName only after every row has been read and the
    // statement closed.
    uiTable.sort("0", true);
    data.put(uiTableName, uiTable);
  }

   /**
    * Builds the UI table for diffs whose key columns are a reference to a config table,
    * such as CPU, I/O devices and network interface cards.
    *
    * @param context
    * @param connection
    * @param snapshotComparisonPageInfo
    * @param procedureStmtStr
    * @param tableBlockingSize
    * @param uiTableName
    * @param columnInfoStrArray
    * @param numberOfKeyColumns
    * @param data
    * @throws java.sql.SQLException
    * @throws oracle.sysman.eml.ecm.track.RepositoryOperationException
    *
    */  
  public static void appendUITableForReferenceConfigStyleDiffCase(BajaContext context, OracleConnection connection, 
                                                                  SnapshotComparisonPageInfo snapshotComparisonPageInfo,
                                                                  String procedureStmtStr, int tableBlockingSize, 
                                                                  String uiTableName, String[][] columnInfoStrArray, 
                                                                  int numberOfKeyColumns, DictionaryData data) throws SQLException, RepositoryOperationException
  {    
    // Builds a diff table with one row per cursor row. Each key column gets its own cell, and the
    // single differing column is stored under its own lower-cased name. The cursor has the result
    // in column 1, then numberOfKeyColumns name/value pairs, and also columns labelled
    // DIFF_COL_NAME, LHS and RHS.
    String diffColumnName = null;
    String lhs = null;
    String rhs = null;
    Vector list = new Vector();    
    ColumnInfo columnInfo = ColumnInfo.createColumnInfo(columnInfoStrArray);    
    SimpleDataObjectList uiTable = new SimpleDataObjectList(list, columnInfo, tableBlockingSize);        
    RAW comparisonGUID = snapshotComparisonPageInfo.getComparisonGUID();
    ResultSet rset = null;
    OracleCallableStatement stmt = null;
    
    try
    {
      // The call is set up the same way as in the concatenated case: the GUID is the input at
      // position 1 with type code 5, the cursor comes from position 2, and the caller closes both
      // in finally.
      Object[] stmtResult = getResultSetAndStatementFromCallableStatement(connection, procedureStmtStr, 
                                                                          new Object[]{comparisonGUID}, 
                                                                          new int[]{5}, 
                                                                          new int[]{1}, 
                                                                          new int[]{2});                
      Object[] results = (Object[]) stmtResult[0];
      rset = (ResultSet) results[0];
      stmt = (OracleCallableStatement) stmtResult[1];
      
      while (rset.next()) 
      { 
        // A fresh Hashtable is used per row. Keys are lower-cased column names, so they must match
        // the keys defined in columnInfoStrArray.
        Hashtable row = new Hashtable();
        String result = rset.getString(1);        
        final int keyColumnsStart = 2;
        
        /* Key columns come as pairs of column name and column value */
        for (int i = keyColumnsStart; i < keyColumnsStart + numberOfKeyColumns * 2; i += 2)
        {
          String keyColumnName = rset.getString(i);
          String keyColumnValue = rset.getString(i+1);
          /* row will not contain the columns which happen to have a NULL value.
           * 
           */
          if (keyColumnValue != null)
            row.put(keyColumnName.toLowerCase(), keyColumnValue);
        }
        // The differing column's name becomes a row key, after being lower-cased so it lines up
        // with the key-column cells above.
        diffColumnName = rset.getString("diff_col_name".toUpperCase()).toLowerCase();
        lhs = rset.getString("lhs".toUpperCase());        
        rhs = rset.getString("rhs".toUpperCase());        
        
        // This adds the result text, image and tooltip. The image is the non-clickable one,
        // because addResultColumnValuesToDiffRow passes false.
        addResultColumnValuesToDiffRow(context, result, snapshotComparisonPageInfo, row);
                
        // A DIFFERENT row whose two sides compare equal shows a single value. Otherwise both
        // values are shown numbered on separate lines. A null lhs is shown numbered as well.
        // Any other result, such as SAME, adds no diff column.
        if (result.equals("DIFFERENT"))
        {
          if (lhs != null && lhs.equals(rhs))
          {
            row.put(diffColumnName, lhs);
          } else
          {
            row.put(diffColumnName, "1) " + lhs + "<br>" + "2) " + rhs);
          }
        } else if (result.equals("LEFT_ONLY"))
        {
          row.put(diffColumnName, lhs);
        } else if (result.equals("RIGHT_ONLY"))
        {
          row.put(diffColumnName, rhs);          
        }
        
        KeyedDisplayItem item = new KeyedDisplayItem(row);
        list.add(item);
      }
    } finally
    {
      // The statement and cursor are closed even when reading throws; the table is sorted and
      // stored only on success.
      JDBCUtil.close(stmt, rset);
    }    
    uiTable.sort("0", true);
    data.put(uiTableName, uiTable);
  }
  
  /* Gets a Result Set and Statement from a CallableStatement.  This method doesn't close any of the 
   * connection related resources.  The caller is supposed to take care of that.  This is done in order to 
   * use the returned Result Set and Statement which are returned by this call.
   * 
   * 
   */
  public static Object[] getResultSetAndStatementFromCallableStatement(OracleConnection connection, 
                                                                       String procedureStmtStr, 
                                                                       Object[] inputParameters, 
                                                                       int[] inputParameterTypes, 
                                                                       int[] inputParameterPositions, 
                                                                       int[] outputParameterPositions) throws SQLException, 
                                                                                                              RepositoryOperationException
  {           
    // A single output type code, 6, is passed, so outputParameterPositions is expected to hold one
    // position, the cursor. Whatever is returned is handed back unchanged, and the callers in this
    // class read element 0 as an array of outputs and element 1 as the open statement.
    Object[] resultArray = TrackUtilities.executeCallableStatementWithoutClose(connection, procedureStmtStr, 
                                                                               inputParameterTypes, inputParameters, 
                                                                               inputParameterPositions, 
                                                                               new int[]{6}, 
                                                                               outputParameterPositions, null);
    return resultArray;
  }
  
  
  public static void putEntriesIntoHashMap(HashMap hashMap, String[][] array, boolean shouldLowercaseTheKey)
  {
    // Fills hashMap from a table of rows. A row of length 2 maps its first element to the second
    // as a String. A longer row maps its first element to a String[] of the remaining elements. A
    // row of length 1 is skipped, and a row of length 0 throws ArrayIndexOutOfBoundsException at
    // the key read.
    for (int i = 0; i < array.length; i++)
    {
      String key = array[i][0];
      
      if (shouldLowercaseTheKey && key != null)
        key = key.toLowerCase();
      
      // For example, {"impl", "CPU.CPU_IMPLEMENTATION", bundle} has length 3, so "impl" maps to
      // {"CPU.CPU_IMPLEMENTATION", bundle}. Index 0 of that value is the resource key and index 1
      // is the bundle class, which is the layout _getConcatenatedKeysColumnValue reads.
      if (array[i].length == 2)
        hashMap.put(key, array[i][1]);        
      else if (array[i].length > 2)
      {
        // The value omits the key, so it is one element shorter than the row.
        String[] value = new String[array[i].length - 1];
        for (int j = 0; j < value.length; j++)
        {
          value[j] = array[i][j+1];
        }
        hashMap.put(key, value);
      }
    }
  }
  /**
   * @param hashMap
   * @param array
   */
  public static void putEntriesIntoHashMapUsingLowerCaseKey(HashMap hashMap, String[][] array)
  {
    // Every row must have at least three elements, and the key must be non-null because
    // toLowerCase is called on it. Elements past index 2 are ignored.
    for (int i = 0; i < array.length; i++)
    {
      String key = array[i][0];
      // This gives the same result as putEntriesIntoHashMap with lower-casing on, but only for
      // rows of exactly three elements.
      String[] value = new String[]{array[i][1], array[i][2]};
      hashMap.put(key.toLowerCase(), value);
    }
  }

  public static void putEntriesIntoHashMapUsingLowerCaseKey(HashMap hashMap, String[][] array, int numberOfEntries)
  {
    // Despite the method name, the key is stored exactly as given. The value copies the first
    // numberOfEntries elements starting at index 0, so it includes the key itself. For example,
    // with 3 entries, {"impl", "CPU.CPU_IMPLEMENTATION", bundle} maps "impl" to that whole row. A
    // row shorter than numberOfEntries throws ArrayIndexOutOfBoundsException.
    for (int i = 0; i < array.length; i++)
    {
      String key = array[i][0];
      String[] value = new String[numberOfEntries];
      for (int j = 0; j < numberOfEntries; j++)
      {
        value[j] = array[i][j];
      }
      hashMap.put(key, value);
    }
  }
  

  /**
   * @param connection
   * @param procedureStmtStr
   * @param inputParameters
   * @param inputParameterTypes
   * @param inputParameterPositions
   * @param outputParameterPositions
   * @return
   * @throws java.sql.SQLException
   * @throws oracle.sysman.eml.ecm.track.RepositoryOperationException
   */
  public static ResultSet getResultSetFromCallableStatement(OracleConnection connection, 
                                                              String procedureStmtStr, 
                                                              Object[] inputParameters, 
                                                              int[] inputParameterTypes, 
                                                              int[] inputParameterPositions, 
                                                              int[] outputParameterPositions) throws SQLException, 
                                                                                                     RepositoryOperationException 
  {
    ResultSet rset = null;
    // This uses executeCallableStatement rather than the WithoutClose variant, and element 0 of
    // its result is cast directly to a ResultSet, not to an array of outputs.
    Object[] resultArray = TrackUtilities.executeCallableStatement(connection, procedureStmtStr, 
                                                                   inputParameterTypes, inputParameters, 
                                                                   inputParameterPositions, 
                                                                   new int[]{6}, 
                                                                   outputParameterPositions);
    // Returns null when TrackUtilities returns no result array.
    if (resultArray != null)
    { 
      rset = (ResultSet) resultArray[0];      
    }
    return rset;
  }
  

  /**
   * @param firstTargetName
   * @param secondTargetName
   * @param columnInfo
   * @param firstTargetNameColumnIndex
   * @param secondTargetNameColumnIndex
   */
  public static void setTargetNamesAsColumnHeaders(String firstTargetName, String secondTargetName, 
                                                   ColumnInfo columnInfo, int firstTargetNameColumnIndex, 
                                                   int secondTargetNameColumnIndex)
  {
    // This renames the given column positions in place on the ColumnInfo that the table already
    // holds, so it can be called after the table is built.
    columnInfo.setColumnName(firstTargetNameColumnIndex, firstTargetName);
    columnInfo.setColumnName(secondTargetNameColumnIndex, secondTargetName);    
  }

  
  /**
   * @param request
   * @param pageName
   * @param pagePropertiesArray
   * @param eventPropertiesArray
   * @return
   */
  public static String getUrlDestination(HttpServletRequest request, 
                                         String pageName, 
                                         String pagePropertiesArray[][], 
                                         String eventPropertiesArray[][])
  {
    // constructHashtable returns null for a null or empty array, so PageUtil receives null rather
    // than an empty table when there are no page or event properties.
    Hashtable pageProperties = constructHashtable(pagePropertiesArray);
    Hashtable eventProperties = constructHashtable(eventPropertiesArray);
    String url = PageUtil.getDestination(pageName, pageProperties, eventProperties);
    // The page destination is relative, so it is prefixed with the servlet context path of the
    // current request to form a usable URL.
    String urlWithContext = ServletUtil.getServletContextPath(request, url);
    return urlWithContext;
  }

  public static String getFirstElementLeftValue(NameValueValue[] nameValueValue)
  {
    // An empty array yields "" instead of throwing. A null array throws NullPointerException.
    if (nameValueValue.length > 0)
    {
      return nameValueValue[0].getLeftValue();
    }
    return "";
  }

  public static String getElementLeftValue(NameValueValue[] nameValueValue, int index)
  {
    // An index at or past the end yields "". For example, an index of 2 on a one-element array
    // returns "". A negative index passes the check and throws ArrayIndexOutOfBoundsException.
    if (nameValueValue.length > index)
    {
      return nameValueValue[index].getLeftValue();
    }
    return "";
  }
  
  public static String getFirstElementRightValue(NameValueValue[] nameValueValue)
  {
    if (nameValueValue.length > 0)
    {
      return nameValueValue[0].getRightValue();
    }
    return "";
  }
  
  public static String getElementRightValue(NameValueValue[] nameValueValue, int index)
  {
    if (nameValueValue.length > index)
    {
      return nameValueValue[index].getRightValue();
    }
    return "";
  }
  
  /**
   * @param context
   * @param result
   * @param snapshotComparisonPageInfo
   * @param row
   * 
   */
  public static void addResultColumnValuesToDiffRow(BajaContext context, String result, 
                                                    SnapshotComparisonPageInfo snapshotComparisonPageInfo, 
                                                    Hashtable row) 
  {
    // The three returned strings are stored in fixed order under the keys "result", "resultImage"
    // and "resultImageToolTip", which is the same order appendGeneralDiffUITableColumns uses.
    String[] resultInfo = getComparisonResultDisplayStringAndImage(context, result, snapshotComparisonPageInfo.getFirstTargetName(), 
                                                                              snapshotComparisonPageInfo.getSecondTargetName(), 
                                                                              false);
    
    row.put("result", resultInfo[0]);
    row.put("resultImage", resultInfo[1]);
    row.put("resultImageToolTip", resultInfo[2]);
  }
  
  /**
   * @param context
   * @param result
   * @param firstTargetName
   * @param secondTargetName
   * @param notEqualsImageClickable
   * @return
   */
  public static String[] getComparisonResultDisplayStringAndImage(BajaContext context, String result, String firstTargetName, 
                                                                                      String secondTargetName, 
                                                                                      boolean notEqualsImageClickable)
  {
    // Returns {display text, image path, tooltip}. Entries that a branch does not set stay "", so
    // callers can index all three safely.
    String[] comparisonResultDisplayStringAndImage = {"", "", ""};   
    
    // When both sides name the same target, the second name gets "*" so the right-only label can
    // be told apart. Only the last branch uses secondTargetName, so the mark appears only in that
    // label.
    if (firstTargetName.equals(secondTargetName))
      secondTargetName = secondTargetName + "*"; 
    
    /* Prepare the icon GIF appropriately */
    if (result.equals("DIFFERENT"))
    {
      comparisonResultDisplayStringAndImage[0] = EcmUIUtil.getResourceString(context,
                                                   TrackResourceBundle.class.getName(), "COW_RESULT_DIFFERENT", null);
      comparisonResultDisplayStringAndImage[1] = BajaUtil.getContextPath(context, notEqualsImageClickable ? 
                                                                           "ecm/images/compare/different_active.gif" : 
                                                                           "ecm/images/compare/different_status.gif");
      comparisonResultDisplayStringAndImage[2] = EcmUIUtil.getResourceString(context,
                                                   TrackResourceBundle.class.getName(), "DIFFERENT_IMAGE_TOOL_TIP", null);
    } else if (result.equals("SAME"))
    {
      comparisonResultDisplayStringAndImage[0] =  EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(), 
                                                                              "COW_RESULT_SAME", null);
      comparisonResultDisplayStringAndImage[1] = BajaUtil.getContextPath(context, "ecm/images/compare/same_status.gif");
      comparisonResultDisplayStringAndImage[2] = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(), 
                                                                             "SAME_IMAGE_TOOL_TIP", null);
    } else if (result.equalsIgnoreCase("LEFT_ONLY"))
    {
      // LEFT_ONLY and the three installed-version results are matched ignoring case, while
      // DIFFERENT and SAME must match exactly. A lower-case "different" therefore falls through to
      // the right-only branch.
      comparisonResultDisplayStringAndImage[0] = EcmUIUtil.getResourceString(context, HCResourceBundle.class.getName(), 
                                                                             "ONLY_ON_HOST", new String[]{firstTargetName});
      comparisonResultDisplayStringAndImage[1] = BajaUtil.getContextPath(context, "ecm/images/compare/exists_left_status.gif");
      comparisonResultDisplayStringAndImage[2] = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(), 
                                                                             "LHS_ONLY_IMAGE_TOOL_TIP", null);
    } else if (result.equalsIgnoreCase("DIFFERENT_INSTALLED_VERSIONS_RESULT") ||
               result.equalsIgnoreCase("SAME_INSTALLED_VERSIONS_RESULT") || 
               result.equalsIgnoreCase("BEING_COMPUTED_RESULT"))
    {
      // For these three results, the result string itself is the resource key in
      // TrackResourceBundle. No image or tooltip is set, so both stay "".
      comparisonResultDisplayStringAndImage[0] = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(), result, null);
    } else
    /* Invoking this method with an argument like "random" would require a default for the else case */
    {
      // RIGHT_ONLY and any other unmatched string end up here and are shown as present only on the
      // second target.
      comparisonResultDisplayStringAndImage[0] = EcmUIUtil.getResourceString(context, HCResourceBundle.class.getName(), 
                                                                             "ONLY_ON_HOST", new String[]{secondTargetName});
      comparisonResultDisplayStringAndImage[1] = BajaUtil.getContextPath(context, "ecm/images/compare/exists_right_status.gif");
      comparisonResultDisplayStringAndImage[2] = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(), 
                                                                             "RHS_ONLY_IMAGE_TOOL_TIP", null);
    }    
    return comparisonResultDisplayStringAndImage;
  }
  
  
  public static void appendComparisonResultImagePathsToFinalResultDataObject(BajaContext bajaContext, 
                                                                             DictionaryData resultData)
  {
    // These are the same image paths used by getComparisonResultDisplayStringAndImage, published
    // under fixed keys for pages that pick images themselves.
    resultData.put("EXISTS_IMAGE_KEY", BajaUtil.getContextPath(bajaContext, "ecm/images/compare/trueind_status.gif"));
    resultData.put("LHS_ONLY_IMAGE_KEY", BajaUtil.getContextPath(bajaContext, "ecm/images/compare/exists_left_status.gif"));
    resultData.put("RHS_ONLY_IMAGE_KEY", BajaUtil.getContextPath(bajaContext, "ecm/images/compare/exists_right_status.gif"));
    resultData.put("DIFFERENT_CLICKABLE_IMAGE_KEY", BajaUtil.getContextPath(bajaContext, "ecm/images/compare/different_active.gif"));
    resultData.put("DIFFERENT_NOT_CLICKABLE_IMAGE_KEY", BajaUtil.getContextPath(bajaContext, "ecm/images/compare/different_status.gif"));
    resultData.put("SAME_IMAGE_KEY", BajaUtil.getContextPath(bajaContext, "ecm/images/compare/same_status.gif"));
  }

  /**
   * @param nameValuePairsArray
   * @return
   */
  public static Hashtable constructHashtable(String[][] nameValuePairsArray)
  {
    Hashtable result = null;
    // Returns null, not an empty Hashtable, for a null or empty array. Each row needs at least two
    // elements.
    if (nameValuePairsArray != null && nameValuePairsArray.length != 0)
    {
      result = new Hashtable();
      for (int i = 0; i < nameValuePairsArray.length; i++)
      {
        // Pairs with a null name or value are skipped because Hashtable rejects null keys and
        // values.
        if (nameValuePairsArray[i][0] != null && nameValuePairsArray[i][1] != null)
          result.put(nameValuePairsArray[i][0], nameValuePairsArray[i][1]);
      }
      return result;
    }
    return result;
  }
  
  
  /**
   * @param request
   * @param firstTarget
   * @param secondTarget
   * @param page
   * @param context
   * @return
   */
  public static EventResult checkDbAndAsConfigOnTargets(HttpServletRequest request, 
                                                        String firstTarget, 
                                                        String secondTarget,  
                                                        Page page, 
                                                        BajaContext context)
  {
    Page noLicensePage = null;
    ArrayList list = null;
    ArrayList targetExists = null;
    ArrayList params = new ArrayList(1);    
    Vector missingPacks   = new Vector();
    EventResult returnEvent = null;
    boolean errorsFound = false;
    
    // The two targets are checked for the host configuration pack "nos_config". A target that is
    // not in mgmt_targets counts as licensed, so only an existing, unlicensed target causes a
    // redirect.
    ArrayList packListHost = new ArrayList(1);
    packListHost.add("nos_config");
    // This local shadows the class constant. It has to be lower case to match the 'exists' literal
    // returned by the query.
    String EXISTS = "exists";    
    
    // A single row from dual reports, in var1 and var2, 'exists' for each target name found, or
    // null when it is not found.
    String statement =  
      " select (case when exists (select * from mgmt_targets where target_name = ?) then 'exists' end) as var1, " +
      "(case when exists (select * from mgmt_targets where target_name = ? ) then 'exists' end) as var2 from dual ";

      boolean firstTargetExists = false;
      boolean secondTragetExists = false;
      OracleConnection con = null;
      
      Hashtable ht = new Hashtable();
      // One parameter row binds both placeholders in order: the first target, then the second.
      params.add(new Object[]{firstTarget, secondTarget});      
      
      try
      {
        // The connection is closed in the finally block below whether or not the query succeeds.
        con = TrackUtilities.getConnection(request.getSession().getServletContext(), request);
        targetExists = TrackUtilities.executePreparedStatement(con, statement, 
                                                               new int[]{1, 1}, 
                                                               params, 
                                                               new int[]{1, 1}, 
                                                               new int[]{16, 16}, false);
      }
      catch (SQLException e)
      {
        s_log.error(" Encountered SQL Exception " + BaseTrackUtilities.getMessageAndStackTrace(e));
        errorsFound = true;
        // Each failure is logged and turned into an error event aimed at the previous page. The
        // event is returned from the finally block once the connection is closed.
        returnEvent = EcmUtil.displayError("error", 
                                           EcmSessionUtil.getPreviousPage(context, page), 
                                           e.getMessage());   
      }
      catch (RepositoryOperationException e)
      {
        s_log.error(" Encountered Repository Exception " + BaseTrackUtilities.getMessageAndStackTrace(e));
        errorsFound = true;
        returnEvent = EcmUtil.displayError("error", 
                                           EcmSessionUtil.getPreviousPage(context, page), 
                                           e.getMessage());   
      } catch (Throwable t)
      {
        s_log.error(" Encountered Exception " + BaseTrackUtilities.getMessageAndStackTrace(t));
        errorsFound = true;
        returnEvent = EcmUtil.displayError("error", 
                                           EcmSessionUtil.getPreviousPage(context, page), 
                                           t.getMessage());   
      }
      finally
      {
        JDBCUtil.close(con);
        if (errorsFound)
          return returnEvent;
      }
      if (targetExists != null)
      {
        // The query against dual yields exactly one row, so only row 0 is read.
        Object[] row = (Object[]) targetExists.get(0);
        String firstExistsValue = (String) row[0];
        String secondExistsValue = (String) row[1];
        
        if (EXISTS.equals(firstExistsValue))
          firstTargetExists = true;
        if (EXISTS.equals(secondExistsValue))
          secondTragetExists = true;
      }
      
      // When neither target exists, there is nothing to license, and null is returned without any
      // event.
      if (!firstTargetExists && !secondTragetExists) return null;
      
      // The license check runs for both names, and its answer is then overridden with true for any
      // target that does not exist.
      boolean isFirstTargetLicensedHost   = LicenseUtil.isTargetLicensedForPacks("host", firstTarget, packListHost, request, null);
      boolean isSecondTargetLicensedHost  = LicenseUtil.isTargetLicensedForPacks("host", secondTarget, packListHost, request, null);
      
      if (!firstTargetExists)
        isFirstTargetLicensedHost = true;
      if (!secondTragetExists)
        isSecondTargetLicensedHost = true;
    
      if (isFirstTargetLicensedHost && isSecondTargetLicensedHost)
        return null;
        
    // The missing pack is stored in the session under "urlMissingPacks" before the redirect, so
    // the no-license page can find it.
    missingPacks.add(new String("nos_config"));
    
    request.getSession().setAttribute("urlMissingPacks", missingPacks);
    String noLicensePageUrl = "/em/console/noLicense";
    noLicensePage = RedirectUtils.getRedirectPage(noLicensePageUrl);
    return new UIEventResult(noLicensePage);
  }
  
  
  /**
   * @param context
   * @param row
   * @param comparisonResult
   * @param lhsCount
   * @param rhsCount
   */
  static void populateProductCounts(BajaContext context, Hashtable row, String comparisonResult, 
                                    int lhsCount, int rhsCount)
  {     
    // For a one-sided result, only the present side gets a real count, and the absent side is set
    // to "0" for both of its keys. For SAME, DIFFERENT or any other value, both sides get their
    // real counts and nothing is zeroed.
    if (comparisonResult.equals("LEFT_ONLY"))
    {
      _populateLhsRhsProductCounts(context, row, lhsCount, "lhsCount", "lhsCountDefaultCase", true, 
                                   "rhsCount", "rhsCountDefaultCase");
    } 
    else if (comparisonResult.equals("RIGHT_ONLY"))
    {
      _populateLhsRhsProductCounts(context, row, rhsCount, "rhsCount", "rhsCountDefaultCase", true, 
                                   "lhsCount", "lhsCountDefaultCase");
    } else
    {
      /* The comparison result is something like same or different */
      _populateLhsRhsProductCounts(context, row, lhsCount, "lhsCount", "lhsCountDefaultCase", false, 
                                   "rhsCount", "rhsCountDefaultCase");
      // The zero flag is false for this second call too, so it does not overwrite the left-side
      // keys set by the call just before.
      _populateLhsRhsProductCounts(context, row, rhsCount, "rhsCount", "rhsCountDefaultCase", false, 
                                   "lhsCount", "lhsCountDefaultCase");
    }
  }
    
  
  /**
   * @param row
   * @param result
   * @param lhs
   * @param rhs
   */
  static void appendGeneralDiffUITableColumns(Hashtable row, String[] result, String lhs, String rhs)
  {
    // result must have at least three entries, in the order returned by
    // getComparisonResultDisplayStringAndImage. lhs and rhs must be non-null because Hashtable
    // rejects null values.
    row.put("result", result[0]);
    row.put("resultImage", result[1]);
    row.put("resultImageToolTip", result[2]);
    row.put("lhs", lhs);
    row.put("rhs", rhs);
  }
  
  
  /**
   * @param context
   * @param snapshotComparisonPageInfo
   * @param resultData
   */
  public static void appendSnapshotComparisonCommonPageHeader(BajaContext context, 
                                                              SnapshotComparisonPageInfo snapshotComparisonPageInfo, 
                                                              DictionaryData resultData)
  {
    // Each side shows its file name when one is set, and its target name otherwise. The side's
    // label is likewise chosen as a host label or a file label, separately for each side.
    String firstFileName =snapshotComparisonPageInfo.getFirstFileName();
    String secondFileName = snapshotComparisonPageInfo.getSecondFileName();
    String firstTargetName = snapshotComparisonPageInfo.getFirstTargetName();
    String secondTargetName = snapshotComparisonPageInfo.getSecondTargetName();
    String firstTargetTimestamp = snapshotComparisonPageInfo.getFirstTargetTimestamp();
    String secondTargetTimestamp = snapshotComparisonPageInfo.getSecondTargetTimestamp();    
    
    // The two calls write to separate key pairs, so their order does not matter.
    _appendCommonSnapshotHeader(context, resultData, firstFileName, firstTargetName, 
                                "firstCompareTarget", 
                                firstTargetTimestamp, "firstTargetTimeStamp");
    _appendCommonSnapshotHeader(context, resultData, secondFileName, secondTargetName, 
                                "secondCompareTarget", 
                                secondTargetTimestamp, "secondTargetTimeStamp");
    
    /* Label each side as a host or a file depending on the case that we are handling */ 
    if (firstFileName == null)
    {
      resultData.put("firstHostOrFileLabel", 
                     EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(), 
                                                 "COW_FIRST_HOST", null));      
    }
    else 
    {
      resultData.put("firstHostOrFileLabel", 
                     EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(), 
                                                 "COW_FIRST_FILE", null));
    }
    
    if (secondFileName == null)
    {
      resultData.put("secondHostOrFileLabel", 
                     EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(), 
                                                 "COW_SECOND_HOST", null));
    }
    else 
    {
      resultData.put("secondHostOrFileLabel", 
                     EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(), 
                                                 "COW_SECOND_FILE", null));
    }
    
    // Image paths are added last, so every page built through this header also receives the full
    // set of result image keys.
    SnapshotComparisonUtil.appendComparisonResultImagePathsToFinalResultDataObject(context, resultData);
  }
  
  /**
   * @param context
   * @param result
   * @param fileName
   * @param targetName
   * @param targetNameKey
   * @param timeStamp
   * @param targetTimeStampKey
   */
  private static void _appendCommonSnapshotHeader(BajaContext context, DictionaryData result, String fileName, 
                                                  String targetName, String targetNameKey, 
                                                  String timeStamp, String targetTimeStampKey)
  {
    // A non-null file name wins over the target name for the displayed side name. The timestamp is
    // stored either way.
    if (fileName == null)
    {
      result.put(targetNameKey, targetName);
    }
    else
    {
      result.put(targetNameKey, fileName);
    }
    result.put(targetTimeStampKey, timeStamp);    
  }
  
  /**
   * This method takes a Hashtable object and populates it with Hashtable entries depending upon the product 
   * count values passed in as input arguments.
   * 
   * @param context
   * @param row
   * @param count
   * @param countKey
   * @param countDefaultCaseKey
   * @param initializeDefaultCaseCountFlag
   * @param countKeyToBeInitialized
   * @param countKeyToBeInitializedDefaultCaseKey
   */
  private static void _populateLhsRhsProductCounts(BajaContext context, Hashtable row, int count, String countKey, 
                                                  String countDefaultCaseKey, boolean initializeDefaultCaseCountFlag, 
                                                  String countKeyToBeInitialized, 
                                                  String countKeyToBeInitializedDefaultCaseKey)
  {
    // The installations message is always stored under countKey. For example, a count of 3 stores
    // the message built with "3" and no default-case key. A count of 1 also stores "1" under
    // countDefaultCaseKey. Only counts of 1 or less set the default-case key.
    String installStr = EcmUIUtil.getResourceString(context, EcmEnglishMessages.class.getName(), 
                                                    "ECMMSG_INSTALLATIONS", new String[]{count + ""});
    String countDefaultStr = count + "";
    
    if (count > 1)
    {
      row.put(countKey, installStr);
    } else
    {
      row.put(countKey, installStr);
      row.put(countDefaultCaseKey, countDefaultStr);      
    }
    
    // When the flag is set, the other side's two keys are forced to "0". This is how a one-sided
    // result shows zero installations on the missing side.
    if (initializeDefaultCaseCountFlag)
    {     
      row.put(countKeyToBeInitialized, "0");
      row.put(countKeyToBeInitializedDefaultCaseKey, "0");   
    }
  }
  
  /**
   * @param context
   * @param rows
   * @param returnTypes
   */
  private static void _convertTimeStampsIfAnyIntoUIDisplayFormat(BajaContext context, ArrayList rows, int[] returnTypes)
  {    
    // Each row array is changed in place, so the caller's list now holds display strings. A second
    // pass over the same rows would fail, because a String cannot be cast to Timestamp.
    int numOfRows = rows.size();
    
    for (int i = 0; i < numOfRows; i++)    
    {
      Object[] row = (Object[]) rows.get(i);
      
      for (int j = 0; j < returnTypes.length; j++)
      {
        // Only columns with return type code 4 are treated as timestamps; all other columns are
        // left unchanged.
        if (returnTypes[j] == 4)        
        {
          Locale locale = NLSUtil.getClientLocale(context.getServletRequest());
          // The date is formatted with style 1 in the client's locale, which is looked up from the
          // request once for each timestamp cell.
          Timestamp timeStamp = (Timestamp) row[j];
          String timeStampAsStr = NLSUtil.getFormattedDate(locale, timeStamp, 1);
          
          /* Fall back to the NA string when the timestamp could not be formatted */
          if (timeStampAsStr == null || timeStampAsStr.equals(""))
          {
            // When formatting yields null or "", the localised "NA" text from the tracking message
            // bundle is shown instead.
            ResourceBundle rb = EcmUtil.getTrkMsgBundle(context.getServletRequest());
            timeStampAsStr = rb.getString("NA");
          }
          row[j] = timeStampAsStr;
        }
      }
    }
  }
  
  private static String _getConcatenatedKeysColumnValue(BajaContext context, ResultSet rset, 
                                                        HashMap columnNamesAndResourceBundleInfo, 
                                                        int keyColumnsStart) throws SQLException
  {
    StringBuffer result = new StringBuffer();    
         
    // The number of key pairs comes from the size of the map, so the map needs exactly one entry
    // per key column that the procedure returns.
    int numberOfKeyColumns = columnNamesAndResourceBundleInfo.size(); 
        
    // This reads the pairs (2,3), (4,5) and so on. For example, with a map of size 2 and start 2,
    // columns 2 to 5 are read.
    for (int i = keyColumnsStart; i < keyColumnsStart + numberOfKeyColumns * 2; i += 2)
    {
      String keyColumnName = rset.getString(i);
      String keyColumnValue = rset.getString(i+1);
      
      if (keyColumnValue != null)
      { 
        
        /* Look up the hashtable for the resource bundle info for this column name */
        String[] resourceBundleInfo = 
          (String[]) columnNamesAndResourceBundleInfo.get(keyColumnName.toLowerCase());
        // The key column name is lower-cased for the lookup, so the map keys must be lower case. A
        // missing entry throws NullPointerException. Index 0 is the resource key and index 1 is
        // the bundle class name.
        String columnNameResourceBundleStr = resourceBundleInfo[0];
        String resourceBundleClassName = resourceBundleInfo[1];
        
        // The column label is localised through the bundle named in the map, so different key
        // columns can take their labels from different bundles.
        String columnNameUIDisplayStr = 
          EcmUIUtil.getResourceString(context, resourceBundleClassName, 
                                      columnNameResourceBundleStr, (String[]) null);                
        result.append(columnNameUIDisplayStr); 
        result.append(SEPARATOR_OF_COLUMN_AND_RESOURCE_BUNDLE_IN_CONCATENATED_DIFFS);
        result.append(keyColumnValue);
        
        /* Key columns are separated from each other as value1<br>value2 */
        if (i + 2 < keyColumnsStart + numberOfKeyColumns * 2)
        {
          // No separator is added after the last pair position. For example, two non-null pairs
          // give "label1: v1<br>label2: v2".
          result.append(SEPARATOR_OF_COLUMNS_IN_CONCATENATED_DIFFS);
        }
      }       
    }    
    return result.toString();
  }
  
  /**
   * Each row is a key column name, the resource key for its label, and the bundle class. Passed to
   * putEntriesIntoHashMap with lower-casing, a row becomes name -> {resource key, bundle}.
   */
  private static String[][] s_cpuColumnNamesAndResourceBundleInfo = 
  {
    {"vendor_name", "CPU.VENDOR", HCResourceBundle.class.getName()},
    {"freq_in_mhz", "CPU.CPU_SPEED_IN_MHZ", HCResourceBundle.class.getName()},
    {"ecache_in_mb", "CPU.ECACHE_IN_MB", HCResourceBundle.class.getName()},
    {"impl", "CPU.CPU_IMPLEMENTATION", HCResourceBundle.class.getName()},
    {"revision", "CPU.REVISION", HCResourceBundle.class.getName()},
    {"mask", "CPU.MASK", HCResourceBundle.class.getName()}
  };
  
  /**
   * This has the same three-element layout as the CPU table, here for I/O device key columns.
   */
  private static String[][] s_iocardColumnNamesAndResourceBundleInfo = 
  {
    {"name", "IO_DEVICES.NAME", HCResourceBundle.class.getName()},
    {"vendor_name", "IO_DEVICES.VENDOR", HCResourceBundle.class.getName()},
    {"freq_in_mhz", "IO_DEVICES.FREQUENCY_IN_MHZ", HCResourceBundle.class.getName()},
    {"bus", "IO_DEVICES.BUS_TYPE", HCResourceBundle.class.getName()},
    {"revision", "CPU.REVISION", HCResourceBundle.class.getName()}
  };
  
  /**
   * This has the same three-element layout as the CPU table, here for network interface card key
   * columns.
   */
  private static String[][] s_nicColumnNamesAndResourceBundleInfo = 
  {
    {"name", "NETWORK_INTERFACE_CARD.NAME", HCResourceBundle.class.getName()},
    {"max_transfer_unit", "NETWORK_INTERFACE_CARD.MAX_TRANSFER_UNIT", HCResourceBundle.class.getName()},
    {"mask", "NETWORK_INTERFACE_CARD.MASK", HCResourceBundle.class.getName()},
    {"flags", "NETWORK_INTERFACE_CARD.FLAGS", HCResourceBundle.class.getName()}
  };
  
  /**
   * This logger is used by checkDbAndAsConfigOnTargets to record SQL, repository and other
   * failures together with their stack traces.
   */
  private static final Category s_log = Category.getInstance(SnapshotComparisonUtil.class.getName());
}
