package oracle.sysman.eml.ecm.track.cc.data.persistence;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.util.EcmUtil;

/**
 *  This is NOT called `list of master insert statements', but `list of insert statements'.
 *  Here, statements are mapped to the table names with help of a hashteble
 *  'insertStatements' inside this class.
 */


class InsertStatementListForAComponent
{
    private Hashtable _insertStatements = new Hashtable();
    private HashMap _GMTinfo = new HashMap(3);

    InsertStatementListForAComponent(HashMap GMTInfo) { _GMTinfo = GMTInfo; }

/**
 * This is the method that creates an insert statement for a particular
 * sub-component. Then it adds that insert statement to the list of relevant 
 * insert statements.
 *
 * @param subcomponentName is the currently processed subcomponent e.g. SecuritySettings.
 * @param tagNamesAndValues contains the key-value pairs for the tag-names
 *        and their respective values belonging to the current subcomponent being
 *        processed.
 * 
 * @param relationshipMappingInfo HashTable which maps names of detail tables to
 *        the name of the master table (currently being created here)
 */
      void createInsertStatement(OracleConnection connection,
                                 RAW snapshotID,
                                 String subcomponentName, Hashtable tagNamesAndValues,
                                 Hashtable relationshipMappingInfo) throws InsertStatementCreationException

  {
    // tableName is read from the schema mapping
    String tableName = SchemaMapping.getTableNameFromSubcomponentName(subcomponentName);
    // Each call creates a new statement, even when the same subcomponent appears several times.
    InsertStatement stmt = new InsertStatement(tableName, relationshipMappingInfo, _GMTinfo);

//  Since the XML document contains tags in arbitrary order, we get an ordered
//  list of tags corresponding to the currently processed sub-component.

    Vector orderedListOfAllTags =
                   SchemaMapping.getOrderedListOfAllTagsForSubcomponent(subcomponentName);

    // Every mapped tag is appended in mapping order, with missing tags as empty values, so the
    // column order does not depend on the order of the XML.
    int totalNumberOfTags = orderedListOfAllTags.size();
 
    // tag is composite name i.e containing both tag and containing subcomponent names
    // e.g Local User Name => LocalUser.Name and value is its corresponding value from the XML document
    for (int i = 0; i < totalNumberOfTags; i++)
    {
        String tag = (String)orderedListOfAllTags.elementAt(i);
        String value = (String)tagNamesAndValues.get(tag);
        if (value == null) {
            // tags missing from the document get an empty value
            value = "";
        }
        // SchemaMapping.getColumnName() return the db column name associated with this tag 
        // e.g getColumnName (LocalUser.Name) = LOCAL_USERNAME
        String absoluteColumnName = tableName + "." + SchemaMapping.getColumnName(tag);

        // appends the db column mapped to the tag, with its value from the XML document
        stmt.append(tag , value);
    }
    // appends the snapshot_id column and its value,
    // unless the subcomponent has no such column
    Object[][] listOfSnapshotIDs = _getColumnValuesPassedFromOutside(snapshotID, subcomponentName);
    // The statement is registered before foreign keys are resolved, so a table whose foreign key
    // points at its own table resolves against the first statement of that table.
    stmt.appendRAWColumnValues(listOfSnapshotIDs);
//****************************************************************************
    // This method appends the stmt to the already created list of insert statements.
    _appendToListOfInsertStatementsForTheTable(tableName, stmt);
    try
    {
        // Generated ids are appended before foreign keys, so a detail table's foreign keys can
        // read the master's generated id through getColumnValueAndDataTypeInfo.
        stmt.appendGeneratedColumnsAndValuesIfAny(connection); // must be executed before finishInsertStatementCreation
    }
    catch (QueryFailureException e)
    {
        String[] msgArg = new String[1];
        msgArg[0] = tableName;
        String msg = CommonUtility.getHCResourceBundle(null).getString("ERROR_APPENDING_GENERATED_COL_VALUES");
        msg = EcmUtil.formatMessage(msg, msgArg);
        throw new InsertStatementCreationException(msg, e);
    }
//********************************************************************
    // we might have to add additional foreign keys after the
    // list of relevant insert statements is ready
    _appendForeignKeysIfAny(stmt, tableName);

    // Closes both halves; nothing may be appended to the statement after this point.
    stmt.finishInsertStatementCreation();
  }
 /**
 *  hashtable: maps tableName to its list of insert statements
 */
    Hashtable getInsertStatements() { return _insertStatements; }

/**
 * Returns the first insert statement created for the given table; it is
 * used as the master statement when foreign keys are resolved.
 */

    InsertStatement getFirstInsertStatement(String tableName)
    {
        // Throws NullPointerException if no statement has yet been created for the table, so
        // master subcomponents must be processed before their detail subcomponents.
        return
          (InsertStatement)((Vector)_insertStatements.get(tableName)).elementAt(0);
    }

    public String toString()
    {
        String result = new String();
        Enumeration tables = _insertStatements.keys();
        Object table;
        if (tables != null)
        {
            while (tables.hasMoreElements())
            {
                table = tables.nextElement();
                result += table + ":" + _insertStatements.get(table) + "\n";
            }
        }
        return result;
    }


    //------------------------Private Methods ---------------------------//


  /**
   * Appends to the statement the foreign key columns of its table, taking their
   * values and data types from the first insert statement of each master table.
   */    
   private void _appendForeignKeysIfAny(InsertStatement stmt, String tableName)
        throws InsertStatementCreationException
    {
        String detailTableColumnName, masterTableName, masterTableColumnName;
        String[] foreignKey;
    //each entry in the vector 'foreignKeyInfo' is of the form {dtcolName, mtName, mtColumnName}
        Vector foreignKeyInfo = SchemaMapping.getDetailTableForeignKeys(tableName);
        for (int i = 0; i < foreignKeyInfo.size(); i++)
        {
          // each value from the Vector is of this type String[]
            foreignKey = (String[])foreignKeyInfo.elementAt(i);
            detailTableColumnName = foreignKey[0];
            masterTableName = foreignKey[1];
            masterTableColumnName = foreignKey[2];
            
          // Object[] = {Object(columnValue), String(columnDataType)};
            InsertStatement masterTableInsertStatement = getFirstInsertStatement(masterTableName);
            Object[] columnValueAndDataType =
                    masterTableInsertStatement.getColumnValueAndDataTypeInfo(masterTableColumnName);
            // If the master column was never appended, the value is null and append throws
            // NullPointerException.
            stmt.append(detailTableColumnName, columnValueAndDataType[0],
                            (String)columnValueAndDataType[1]);
        }
    }
                                                       
private void _appendToListOfInsertStatementsForTheTable(String tableName, InsertStatement stmt)
    {
        // Statements are grouped per table in creation order, which is the order
        // getFirstInsertStatement relies on.
        Vector listOfInsertStatementsForTheTable = (Vector)_insertStatements.get(tableName);

        if (listOfInsertStatementsForTheTable == null)
        {
            // note: when the table name doesn't exist, create a new entry for it in the map
          // i.e the list is created and appeanded in the hashmap
            listOfInsertStatementsForTheTable = new Vector();
            _insertStatements.put(tableName, listOfInsertStatementsForTheTable);
        }
      // list is appended in the InsertStatementList class's hashmap
      listOfInsertStatementsForTheTable.add(stmt);
    }

//List<[](columnName, columnValue, dataType)>
  private static Object[][] _getColumnValuesPassedFromOutside(RAW generatedID, String subcomponentName)
  {
      // sone tags such as Vendor "Software-Component" tag doesn't have snapshot_id column
      // therefore, we return a null array for this case
    if (subcomponentName.equals(SchemaMapping.VENDOR_SOFTWARE_COMPONENT_TAG))
      return (Object[][])null;
      // all the same, for all other tables: snapshot_id
      Object[][] result = new Object[1][3];
      // Each entry is {column name, value, type code}, the layout appendRAWColumnValues reads,
      // with "-2" meaning RAW.
      result[0][0] = SchemaMapping.SNAPSHOT_ID_COLUMN_NAME;
      result[0][1] = generatedID;
      result[0][2] = "-2";
      return result;
  }
}
