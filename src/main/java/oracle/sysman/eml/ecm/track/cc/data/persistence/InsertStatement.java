package oracle.sysman.eml.ecm.track.cc.data.persistence;

import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sql.RAW;
import oracle.sysman.comm.ecm.trk.BaseTrackUtilities;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.util.EcmUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Represents an insert statement for a target table in the ECM schema
 */
class InsertStatement
{
    private static final Category s_logger = Category
        .getInstance(PersistenceUtil.EML_TRACK_HC_PERSISTENCE_LOGGER_CATEGORY_NAME);

    // Constants used for accessing the string arrays holding generated id and column info
    private static final int GENERATED_ID_COLUMN_NAME_INDEX          = 0;
    /**
     * Index of the sequence info passed to DBOperations.getSequenceValue, not the generated value
     * itself.
     */
    private static final int GENERATED_ID_COLUMN_SEQUENCE_INFO_INDEX = 1;
    private static final int COLUMN_VALUE_INDEX                      = 0;
    private static final int COLUMN_DATA_TYPE_INDEX                  = 1;

    // target table where this insert statement will add a record        
    private String _tableName;

    private HashMap _GMTinfo = new HashMap(3);
    private String _GMToffset = null;

    private StringBuffer _insertStmtFirstHalf = new StringBuffer();
    private StringBuffer _insertStmtSecondHalf = new StringBuffer();
    private Hashtable _listOfColumnsAndTheirValues = new Hashtable();

    private boolean _insertStmtGenerationCompleted;
    private boolean _atLeastOneColumnAppended = false;

    private Hashtable _relationshipMappingInfo;

    // Lists of the appended column names, values and data types, used
    // to bind the statement parameters
    private ArrayList _columnNames = new ArrayList();

    private ArrayList _columnValues = new ArrayList();

    private ArrayList _columnMaxLengths = new ArrayList();

    private ArrayList _columnDataTypes = new ArrayList();

    private final String OS_COMPONENTS_DESCRIPTION = SchemaMapping.HC_OS_COMPONENTS_TABLE_NAME + ".DESCRIPTION";

    private final String VENDOR_COMPONENTS_DESCRIPTION = SchemaMapping.HC_VENDOR_SOFTWARE_COMPONENTS_TABLE_NAME
        + ".DESCRIPTION";

    /**
     * The column list and the placeholder list are built in two parallel buffers; they stay open
     * until finishInsertStatementCreation adds the closing parentheses.
     */
    InsertStatement(final String tableName, final Hashtable relationshipMappingInfo, HashMap GMTInfo)
    {
        _tableName = tableName;
        _insertStmtFirstHalf.append("insert into ");
        _insertStmtFirstHalf.append(tableName);
        _insertStmtFirstHalf.append("( ");
        _insertStmtSecondHalf.append(" values (");
        _relationshipMappingInfo = relationshipMappingInfo;
        _GMTinfo = GMTInfo;
        // The offset is read once here, so changes to the GMT map after construction do not affect
        // date conversion. The GMT map must not be null.
        _GMToffset = (String)_GMTinfo.get("GMT_OFFSET");
    }
    
    boolean isGenerationFinished() { return _insertStmtGenerationCompleted; }
/**
  *  this list may have columns for which ids need to be generated.
  *  each entry in it is of the form {columnName, sequenceName}
  *  if generatedIdInfoList is not empty, it means that we need to generate
  *  id for it and append it to the insert statement.
  *
  */
    void appendGeneratedColumnsAndValuesIfAny(OracleConnection connection)
        throws QueryFailureException, InsertStatementCreationException
    {
            Vector listOfGeneratedColumnsInfo = SchemaMapping.getGeneratedIDInfoList(_tableName);

            // each value from the Vector is of this type String[]
            String[] generatedColumnsInfo;
            String columnName, sequenceInfo;
      
            for (int i = 0; i < listOfGeneratedColumnsInfo.size(); i++)
            {
                generatedColumnsInfo = (String[])listOfGeneratedColumnsInfo.elementAt(i);
            
            // each id info. is of the form {columNname, sequenceInfo}
            columnName = generatedColumnsInfo[GENERATED_ID_COLUMN_NAME_INDEX];
            sequenceInfo = generatedColumnsInfo[GENERATED_ID_COLUMN_SEQUENCE_INFO_INDEX];
            RAW sequenceValue = DBOperations.getSequenceValue(connection, sequenceInfo);        
            // Generated ids are bound as RAW, using the "-2" type code.
            append(columnName, sequenceValue, "-2");
        }
    }

/**
 *  fields in each of the elements in the array will be of the form 
 *  {columnName, RAW columnValue, "-2"}
 */
    void appendRAWColumnValues(Object[][] listOfColumns) throws InsertStatementCreationException
    {
        // A null array means the table has no columns to add, as with the vendor software
        // component, which has no snapshot_id column.
        if (listOfColumns != null)
        {   
            for (int i = 0; i < listOfColumns.length; i++)
            {
                String column = (String)listOfColumns[i][0];
                RAW value = (RAW)listOfColumns[i][1];
                String type = (String)listOfColumns[i][2];
                append(column, value, type);
            }
        }
    }
/**
 * To make an insert statement available for execution, we append the closing parenthesis
 * for the column list and for the values list, and mark the generation as completed
 */
    void finishInsertStatementCreation()
    {
        // After this the statement text is complete; appending more columns would put them after
        // the closing parenthesis.
        _insertStmtFirstHalf.append(")");
        _insertStmtSecondHalf.append(")");
        _insertStmtGenerationCompleted = true;
    }
/**
 * Returns the data-type and "current" value of the column. 
 */
    Object[] getColumnValueAndDataTypeInfo(String columnName)
    {
        // Only the first column with a matching name is returned, so a duplicate name later in the
        // list is never seen.
        Object[] columnValueAndDataTypeInfo = new Object[2];
        // if the column has not been appended, both entries stay null
        int numOfColumns = _columnNames.size();

        for (int i = 0; i < numOfColumns; i++)
        {
            if (_columnNames.get(i).equals(columnName))
            {
                columnValueAndDataTypeInfo[COLUMN_VALUE_INDEX] = _columnValues.get(i);
                columnValueAndDataTypeInfo[COLUMN_DATA_TYPE_INDEX] = _columnDataTypes.get(i);
                break;
            }
        }
        return columnValueAndDataTypeInfo;
    }

    void append(String columnName, Object value, String columnDataType)
                throws InsertStatementCreationException
    {        
        // The value must not be null, or this throws a NullPointerException. An empty string is
        // skipped only when the column has a default; otherwise it is still appended and later
        // bound as SQL NULL.
        if (value.equals(""))
        {
            // Empty values are skipped when the column has a default value,
            // so that the default is used instead
            String columnDefaultValue = PersistenceUtil.getColumnDefaultValue(_tableName + "." + columnName);
            if (columnDefaultValue != null)
                return;
        }
        
        // The column list and the placeholder list get their separators in step, so the nth column
        // always matches the nth "?" and the nth bind index.
        if (_atLeastOneColumnAppended)
            _insertStmtFirstHalf.append(",");
        
        _insertStmtFirstHalf.append(columnName);

        if (_atLeastOneColumnAppended)
            _insertStmtSecondHalf.append(",");
        else
            _atLeastOneColumnAppended = true;

        _appendColumnValue(columnName, columnDataType, value);
    }
/**
 * Appends the column mapped to the tag, using the column data type
 * defined for the tag in the schema mapping.
 */
    void append(String tagName, String value) throws InsertStatementCreationException
    {
        // Maps a composite tag such as LocalUser.Name to its column and type code through the
        // schema mapping.
        String columnDataType = SchemaMapping.getColumnDataType(tagName);
        String columnName = SchemaMapping.getColumnName(tagName);
        String absoluteColumnName = _tableName + "." + columnName;

        append(columnName, value, columnDataType);
    }
    
    public String getInsertStatementString()
    {
        StringBuffer result = new StringBuffer(_getFirstHalf());
        result.append(" ");
        result.append(_getSecondHalf());

        return result.toString();
    }
/**
 * For debugging purposes, append the parameter list to the statement string
 */
    public String toString()
    {
        return getInsertStatementString() + "\n" + _dumpStatementParameters();
    }
    
/**
 * Binds the collected column values to the parameters of the prepared statement,
 * according to their data types.
 */    
    void setValuesInOraclePreparedStatement(OracleConnection connection,
                                            OraclePreparedStatement oraclePreparedStmt)
                                            throws InsertFailureException
    {
        // The statement text is captured up front so it can be placed in the error message if
        // binding fails.
        String[] msgArg = new String[1];
        String insertStmt = getInsertStatementString();
         
        try
        {
            ArrayList params = _columnValues;

            _setStatementParameters(connection, oraclePreparedStmt,
                                    _columnNames, _columnDataTypes, _columnValues);
        }
        catch (SQLException e)
        {
            msgArg[0] = insertStmt;
            String msg = CommonUtility.getHCResourceBundle(null).getString("ERROR_SETTING_PREP_STMT_VALUES");
            msg = EcmUtil.formatMessage(msg, msgArg);
            throw new InsertFailureException(msg, e);
        }
    }
    
    private String _dumpStatementParameters()
    {
        String msg = new String();
        
        int n = _columnNames.size();
     
        for (int i = 0; i < n; i++)
        {
            msg += "#" + (i + 1);
            
            if (_columnDataTypes.get(i).equals("12"))
                msg += "(STRING):" + _columnNames.get(i) + "='" + _columnValues.get(i) + "'";
            else if (_columnDataTypes.get(i).equals("2"))
                msg += "(NUMBER):" + _columnNames.get(i) + "=" + _columnValues.get(i); 
            else if (_columnDataTypes.get(i).equals("91"))
                msg += "(DATE):" + _columnNames.get(i) + "=" + _columnValues.get(i); 
            else if (_columnDataTypes.get(i).equals("-2"))
                msg += "(RAW):" + _columnNames.get(i) + "=" + ((RAW)_columnValues.get(i)).stringValue();
            else
                msg += "(" + _columnDataTypes.get(i) + "):" + _columnNames.get(i) + "=" + _columnValues.get(i);
            
            msg += "\n";
        }
        return msg;
    }
            
 /**
  * Binds parameters in append order, using indexes from 1. Empty strings become typed NULLs, so
  * this works only while every appended value is a String or a RAW.
  */
 private void _setStatementParameters(
      OracleConnection connection,
      OraclePreparedStatement stmt,
      ArrayList paramNames,
      ArrayList paramTypes,
      ArrayList params) throws SQLException
  {
    if (params != null && stmt != null)
    {
      int numberOfParams = params.size();
      
      for (int i = 0; i < numberOfParams; i++)
      {
      // empty values are bound as null of the parameter's type
      if (params.get(i).equals("") )
          {
          int oracleType = Integer.parseInt((String)paramTypes.get(i));
          stmt.setNull(i + 1, oracleType);
      }

      /**
       * The data types come from the mapping file:
       * "12" means string, "2" means number, "91" means date
       * and "-2" means raw
       */
          else if ( paramTypes.get(i).equals("12") ) // In Java, string is also used for Clobs 
              {                
                  String stringToBeStored = CommonUtility.removeAllOccurrancesOfCharacter((String)params.get(i), '\n');
                  stringToBeStored = CommonUtility.removeAllOccurrancesOfCharacter(stringToBeStored, '\r');
                  String absoluteNameOfColumn = _tableName + "." + paramNames.get(i);
                  String maxLengthStr = null;
                  //Handle Oracle max length constraints
                  int maxLength = PersistenceUtil.getMaxLengthForVarchar2Column(absoluteNameOfColumn);
                  // A 2000 limit on the two DESCRIPTION columns is lowered to 1000, so that text
                  // over 1000 characters is cut back to 1000.
                  if (maxLength==2000)
                  {
                      if (OS_COMPONENTS_DESCRIPTION.equals(absoluteNameOfColumn) || 
                          VENDOR_COMPONENTS_DESCRIPTION.equals(absoluteNameOfColumn)) 
                          maxLength=1000;
                  }
                  // Line breaks are removed before truncation and the value is trimmed after it,
                  // so the stored string can end up shorter than maxLength.
                  stringToBeStored=TrackUtilities.truncate(stringToBeStored, maxLength);
                  stmt.setString(i + 1, stringToBeStored.trim());
              }
              else if (paramTypes.get(i).equals("2")) 
              {   // int,float, double, long  
                  String trimmedValue = ((String)params.get(i)).trim();                

                  Double value = null;
                  try {
                    // Number strings that cannot be parsed are stored as NULL with a warning
                    // instead of failing the whole insert.
                    value = new Double(trimmedValue);
                    stmt.setDouble(i + 1, value.doubleValue());                        
                  }
                  catch (NumberFormatException e)
                  {
                     _logWarningAndSetValueToNull(_tableName, paramNames.get(i), trimmedValue, stmt, paramTypes.get(i),
                                                  i, false);                 
                  }
              }
              else if (paramTypes.get(i).equals("91"))   
              {
                  String dateAsString = (String)params.get(i);
                  try
                  {
                     // convert the date string into an UTC date string
                     stmt.setString(i + 1, BaseTrackUtilities.convertStringToTS_UTC(dateAsString, _GMToffset));  
                  }
                  catch (ParseException e)
                  {
                     // _GMTinfo has a key "IS_LOGGED" once a date parse warning has been logged,
                     // so that the warning is not logged again
                     _logWarningAndSetValueToNull(_tableName, paramNames.get(i), dateAsString, stmt /* OracleStmt */,
                                                 "12", i, _GMTinfo.containsKey("IS_LOGGED"));
                         
                     // The flag lives in the shared GMT map, so only the first date parse warning
                     // per map is logged.
                     _GMTinfo.put("IS_LOGGED", "1");                    
                  }
              }    
              else if (paramTypes.get(i).equals("-2")) 
              {
                      // Types other than "12", "2", "91", "-2" and empty values are never bound,
                      // so their placeholders stay unset and execution would fail.
                      stmt.setRAW(i + 1, (RAW)params.get(i));                   
              }
          }
      }
    }
  
  private static void _logWarningAndSetValueToNull(String tableName, Object columnName, String value,
                                                   OraclePreparedStatement stmt, Object dataType,
                                                   int parameterIndex, boolean isLogged)
              throws SQLException
  {
   if (s_logger.isEnabledFor(Priority.WARN) && !isLogged)
   {
     String absoluteNameOfColumn = tableName + "." + columnName;
     String absoluteNameOfTag = SchemaMapping.getSubcomponentNameFromColumnName(absoluteNameOfColumn) +
                                "." + SchemaMapping.getTagNameFromColumnName(absoluteNameOfColumn);

     String msg = "Exception caught while parsing value <" + value +
                  "> for the tag " + absoluteNameOfTag + " - setting value to null";
     s_logger.warn(msg);
    }

    // The data type must be a numeric java.sql.Types code in String form; otherwise parseInt
    // throws NumberFormatException.
    int oracleType = Integer.parseInt((String)dataType);
    stmt.setNull(parameterIndex + 1, oracleType);
  }
    
  private void _appendToTheColumnValueListForThisInsertStmt(String columnName,
                                                      String value, String columnDataType)
    {
      String[] valueAndDataType = new String[2];
      valueAndDataType[0] = value;
      valueAndDataType[1] = columnDataType;
      
      _listOfColumnsAndTheirValues.put(_tableName + "." + columnName, valueAndDataType);
    }

    private String _getFirstHalf() { return _insertStmtFirstHalf.toString(); }

    private String _getSecondHalf() { return _insertStmtSecondHalf.toString(); }

 /**
  *  Records the column name, value and data type, and appends the bind
  *  placeholder for the value to the second half of the statement
  */
    private void _appendColumnValue(String columnName,
                                   String columnDataType,
                                   Object columnValue)
                throws InsertStatementCreationException
    {
         _columnNames.add(columnName);
        _columnValues.add(columnValue);
         _columnDataTypes.add(columnDataType);
         // The type is compared by value, so the to_date wrapping applies to any "91" type code
         // passed in.
         if ( !"91".equals(columnDataType))
            _insertStmtSecondHalf.append("?");
        else
            _insertStmtSecondHalf.append("(to_date(?,'yyyy-mm-dd hh24:mi:ss'))");
    }    
}
