/*
 * Reads JDBC column metadata for every table that SchemaMapping lists and caches VARCHAR maximum
 * lengths and column default values in one static hashtable keyed "<kind>.<table>.<column>".
 * getColumnDefaultValue and getMaxLengthForVarchar2Column only read that cache, so
 * setMetaDataForAllTableColumns must run first; until then dbColumnMetaData is null and both
 * getters throw NullPointerException. The class also turns a query's rows into an XML DOM and
 * lazily opens one shared testing connection.
 */
package oracle.sysman.eml.ecm.track.cc.data.persistence;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;

import oracle.jdbc.OracleConnection;
import oracle.sysman.eml.ecm.util.EcmConnection;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.sql.query.OracleXMLQuery;

import org.w3c.dom.Document;

public class PersistenceUtil 
{
	static String EML_TRACK_HC_PERSISTENCE_LOGGER_CATEGORY_NAME = "eml.ecm.track.hc.persistence";
	
	/**
	 * JDBC type code for VARCHAR, kept as text because the column type is read with getString.
	 */
	private static final String VARCHAR2_TYPE = "12";
	/**
	 * Positions follow the result columns of DatabaseMetaData.getColumns: 4 is COLUMN_NAME, 5
	 * DATA_TYPE, 7 COLUMN_SIZE and 13 COLUMN_DEF.
	 */
	private static final int COLUMN_SIZE_INDEX = 7;
	private static final int COLUMN_NAME_INDEX = 4;
	private static final int COLUMN_TYPE_INDEX = 5;
	private static final int COLUMN_DEFAULT_VALUE_INDEX = 13;

	/**
	 * Shared by all callers; once set, later connectString arguments are ignored.
	 */
	private static OracleConnection s_connection = null;
	private static Hashtable dbColumnMetaData = null;
	public static String DEFAULT_VALUE_FOR_COLUMN = "DEFAULT_VALUE";
	public static String MAX_LENGTH_FOR_VARCHAR2_COLUMN = "MAX_LENGTH_FOR_VARCHAR2_COLUMN";
	
	private static String MGMT_USER = "SYSMAN";
	private static String MGMT_PASSWORD = "CHANGE_ME";

	/**
	 * Lazily creates one shared testing connection with auto-commit switched off.
	 */
	public static OracleConnection getTestingConnection(String connectString) throws Exception
	{
		if(s_connection == null)
		{
			EcmConnection ecmConnection = new EcmConnection (MGMT_USER, MGMT_PASSWORD, connectString);

			s_connection = (OracleConnection) ecmConnection.getConnection();

			// With auto-commit off, callers must commit or roll back themselves.
			s_connection.setAutoCommit(false);
		}
		return s_connection;
	}

  public static XMLDocument getQueryResultsInXMLFormat(OracleConnection connection, String selectStmt)
  {
	OracleXMLQuery qry = new OracleXMLQuery(connection, selectStmt);
    qry.setDateFormat("yyyy-MM-dd HH:mm:ss (z)");
    // Mark columns whose data is null with a "null" attribute
    qry.useNullAttributeIndicator(true);
    Document doc;
    try
    {
      doc = qry.getXMLDOM();
    }
    finally
    {
      // The query is closed even when getXMLDOM throws.
      qry.close();
    }
    return ((XMLDocument) doc);
  }
  
  public static String getColumnDefaultValue(String absoluteColumnName)
  {
    // absoluteColumnName must be "TABLE.COLUMN" to match the stored keys; returns null when the
    // column has no default.
    String defaultValue = (String) dbColumnMetaData.get(DEFAULT_VALUE_FOR_COLUMN + "." + absoluteColumnName);
    return defaultValue;
  }
  
  public static int getMaxLengthForVarchar2Column(String absoluteColumnName)
  {
    String maxLengthStr = (String) dbColumnMetaData.get(MAX_LENGTH_FOR_VARCHAR2_COLUMN + "." + absoluteColumnName);
    // Falls back to 100 when the key is missing or its value is not an integer; a stored "4000"
    // yields 4000.
    int maxLength = 100;

    try
    {
      if(maxLengthStr != null)
      {
        maxLength = Integer.parseInt(maxLengthStr);
      }
    }
    catch (NumberFormatException e)
    {
      // Ignore. Already default value is set
    }
    return maxLength;
  }
  
  /**
   * This static method fetches meta data for all the columns once
   * and caches in dbColumnMetaData.
   * 
   * @param connection
   * @throws SQLException
   */
  static void setMetaDataForAllTableColumns(OracleConnection connection) throws SQLException
  {
    // Loads only once; later calls return at once, even with another connection.
    if(dbColumnMetaData == null)
    {
      dbColumnMetaData = new Hashtable();
      boolean loaded = false;
      try
      {
      
      connection.getMetaData();

      int totalNumberOfTables = SchemaMapping.getTotalNumberOfSubcomponents();

      for(int i=0; i<totalNumberOfTables; i++)
      {
        String tableName = SchemaMapping.getTableNameAsPerInsertionOrder(i);
        
        ResultSet rs = connection.getMetaData().getColumns(null, null, tableName, null);
        try
        {
        
        while(rs.next())
        {
          String columnName = rs.getString(COLUMN_NAME_INDEX);
          String columnType = rs.getString(COLUMN_TYPE_INDEX);
          String columnSize = rs.getString(COLUMN_SIZE_INDEX);
          String columnDefaultValue = rs.getString(COLUMN_DEFAULT_VALUE_INDEX);
          
          if(    columnName != null
              && columnSize != null
              && columnType != null
              && columnType.equals(VARCHAR2_TYPE) )
          {
        	dbColumnMetaData.put(MAX_LENGTH_FOR_VARCHAR2_COLUMN + "." + tableName + "." + columnName, columnSize);
          }
          
          if( columnName != null && columnDefaultValue != null)
          {
            dbColumnMetaData.put(DEFAULT_VALUE_FOR_COLUMN + "." + tableName + "." + columnName, columnDefaultValue);
          }
        }
        }
        finally
        {
          rs.close();
        }
      }
      loaded = true;
      }
      finally
      {
        // On any failure the partial cache is dropped, so the next call retries the full load.
        if(!loaded)
        {
          dbColumnMetaData = null;
        }
      }
    }
  }
}
