package oracle.sysman.eml.ecm.track.cc.data.persistence;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Hashtable;
import java.util.Vector;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleTypes;
import oracle.sql.RAW;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLNode;
import oracle.xml.sql.OracleXMLSQLNoRowsException;
import oracle.xml.sql.query.OracleXMLQuery;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Purpose - This class reads the data of a component from the database and
 * organizes it into XML documents by subcomponents.
 * 
 */
public class DatabaseSchemaToXML 
{
	public static void main(String args[]) throws Exception
	{
			// Defaults for a manual test run; a non-empty first argument replaces the service and
			// a second replaces the component, upper-cased.
			String service 						= "dbhost.example:15091:smain";
			String component					= "VENDOR_SOFTWARE";
			
			if((args.length > 0) && (args[0].length() > 0))
				service = args[0];
			
			if((args.length > 1) && (args[1].length() > 0))
				component = args[1].toUpperCase();
	
			try
			{
				OracleConnection connection = PersistenceUtil.getTestingConnection(service);
	            RAW snapshotID = DBOperations.getTestingSnapshotID(connection);
				Vector v = DatabaseSchemaToXML.convertToXML(connection, snapshotID, component);
				
				for(int i = 0; i < v.size(); i++)
				{
					XMLDocument doc = (XMLDocument)v.get(i);
					doc.print(System.out);
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
	}
	
	/**
	* Purpose - Navigate through all related tables & build XML document for each complete record
    * corresponding to each occurrence of the master table.
	* @param conn - connection to the database
	* @param snapshotID - Primary key/ snapshot ID.
	* @param componentTag - Tag of the component which needs to be returned.
	* @exception SQLException if a SQLException exception arises.
	* @return Vector of finalDocuments.
	*/
    public static Vector convertToXML(OracleConnection conn, RAW snapshotID, String componentTag) 
    throws SQLException
    {
    	Vector result 					= new Vector();
		Vector tableList 				= SchemaMapping.getListOfDBTablesOfComponent(componentTag);
    	// The first table of the component is taken as the master; the others are read per master
    	// key.
    	String 	masterTable 			= (String)tableList.elementAt(0);		   	
    	String masterPrimaryKeyColumn	= SchemaMapping.getPrimaryKeyColumn(masterTable);
    	
    	Vector listOfPrimaryKeyValues 	= _getListOfPrimaryKeyValues(conn, snapshotID, masterTable, masterPrimaryKeyColumn);
	        	
    	// For each primary key value of the master table, generate own master-detail record.
    	for(int i = 0; i < listOfPrimaryKeyValues.size(); i++)
    	{  
    		RAW primaryKeyValue = (RAW)listOfPrimaryKeyValues.elementAt(i);
    		// One document is built per master key, so a snapshot with three master rows gives
    		// three documents.
    		XMLDocument masterDetailDoc = _getFinalDocument(conn, primaryKeyValue, componentTag, tableList);
    		result.add(masterDetailDoc);
    	}
    
		return result;
		
    }

	/**
	* Purpose -  Get final document for the given primary key value with the data
	* 	representing data in all related tables to the master table.
	* @param conn - connection to the database
	* @param primaryKeyValue - Primary key value.
	* @param componentTag - Top level component tag
	* @param tableList  - List of tables
	* @exception SQLException if a SQLException exception arises.
	* @return a final document containing the XML form of database records which are related
	* to the primary key.
	*/
	private static XMLDocument _getFinalDocument(OracleConnection conn, RAW primaryKeyValue, String componentTag,
			Vector tableList) throws SQLException 
	{
		Vector stmts		= _getStatementsAsStrings(tableList);
		// The statements are opened here and closed again in _getQueryResultsInDocumentForm, which
		// must run right after.
		Vector resultSets 	= _getResultSets(conn, stmts, primaryKeyValue);		
		Vector xmlDocList 	= _getQueryResultsInDocumentForm(conn, resultSets);
		return _composeFinalDocument(xmlDocList, componentTag, tableList);
	}
	
	/**
	* Purpose - Get the primary key values of the master table rows for the snapshot.
	* @param conn - connection to the database 
	* @param snapshotID- Snapshot ID.
	* @param masterPrimaryKeyColumn - Primary key of the master table.
	* @param table	- Name of the master table.
	* @exception - SQLException
	* @return Vector of primary keyvalues
	*/
	private static Vector _getListOfPrimaryKeyValues(OracleConnection conn, RAW snapshotID, String table,
			String masterPrimaryKeyColumn) throws SQLException {
		
		Vector result = new Vector();
	
		// Not a master-detail case: the snapshot ID itself is the key.
		if(! SchemaMapping.isMasterDetailCase(table))
			result.add(snapshotID);
		else
		{
			// If there is a master detailed case, get list of ids corresponding to each master row.
			String 	orderByClause 	= SchemaMapping.getOrderByClauseForPrimaryKeyRetrieval(table);
			// The table and column names come from SchemaMapping and are put into the SQL text;
			// only the snapshot ID is bound.
			final String selectStmt = "SELECT " + masterPrimaryKeyColumn + " FROM " + table + " WHERE " + 
							SchemaMapping.SNAPSHOT_ID_COLUMN_NAME + " = ? " + orderByClause;
													
			OraclePreparedStatement stmt = null; 
			OracleResultSet         rset = null;
			
			
			try
			{
				stmt = (OraclePreparedStatement)conn.prepareStatement(selectStmt);
				stmt.setRAW(1, snapshotID);
				stmt.defineColumnType(1, Types.BINARY);
				rset = (OracleResultSet)stmt.executeQuery();
				
				while(rset.next())
				{
					RAW qryResult = rset.getRAW(1);
					result.add(qryResult);
				}
			}
			finally
			{
				JDBCUtil.close(stmt, rset);			
			}	
		}
	
		return result;
	}
	
	/**
	* Purpose - Instantiate final document object.
	* @param  componentTag - tag corresponding to top level component. 
	* @return - Instantiated final document object.
	*/
	private static XMLDocument _instantiateFinalDocument(String componentTag) 
	{
		XMLDocument finalDoc = new XMLDocument();
		
		Element componentElement = finalDoc.createElement(componentTag);
		finalDoc.appendChild(componentElement);
		return finalDoc;
	}
	
	/**
	* Purpose - Processes result documents of each query to build final document in
	* which the columns are grouped by subcomponents.
	* @param docList           - List of documents corresponding to each result set. 
	* @param componentTag      - Tag of the top level component
	* @param tableList 				 -  List of top-level component's tables 
	* @return Final document containing the data of all related tables.
	*/
	private static XMLDocument _composeFinalDocument(Vector docList, String componentTag, Vector tableList) 
	{
		XMLDocument finalDoc = _instantiateFinalDocument(componentTag);
		Hashtable subcomponentsList = new Hashtable();
		Node node = null;
			    	
		// For each table's document
		for(int i = 0; i < docList.size(); i++)
		{
			XMLDocument doc = (XMLDocument)docList.elementAt(i);
			   
	    	// docList can have <null> documents in which case you have to advance to next document.
	    	if(doc == null)
	    	   	continue;  
	    	
	    	// Rows are numbered per table document, so row j of every table fills the j-th entry
	    	// of its subcomponent.
	    	NodeList nodeList = doc.getElementsByTagName(SchemaMapping.ROW_TAG);
	    	for(int j = 0; j < nodeList.getLength(); j++)    
			{
				node = (Node)nodeList.item(j);
				
				NodeList listOfColumns = node.getChildNodes();
				for(int k = 0; k < listOfColumns.getLength(); k++)
				{
					node = (Node)listOfColumns.item(k);

					// Columns are looked up as "TABLE.COLUMN"; this relies on docList and
					// tableList sharing the same index for each table.
					String tagName = SchemaMapping.getTagNameFromColumnName(tableList.elementAt(i) + "." + node.getNodeName());
					
					// If the column is not to be exposed further, ignore it. 
					if(tagName == null)
						continue;
					else
					{
						String subcomponentName = 
							SchemaMapping.getSubcomponentNameFromColumnName(tableList.elementAt(i) + "." + node.getNodeName());
							
						String tagValue = null;
						tagValue = ((XMLNode)node).getText(); 
						_addToSubcomponentList(j, subcomponentsList, subcomponentName, tagName, tagValue);		
					}
				}
			}	    
		}
					
		// Dump the hashtable into document.
		_createFinalDoc(finalDoc, subcomponentsList);

		return finalDoc;
	}
		
	
	/**
	* Purpose - Get XML documents back from query results. 
	* @param connection The connection to db
	* @param resultSetList List of result sets filtered from stored procedure cursor returns.
	* @return - Vector of XML documents corresponding to each result set; null for a result set without rows.
	* The result set & statement are managed here rather than by the XML query, which is
	* therefore told to keep them open.
	*/
   private static Vector _getQueryResultsInDocumentForm(OracleConnection connection, Vector resultSetList)
   {

	   Vector docList					= new Vector();
	   OracleXMLQuery qry 				= null;
	   
	   ResultSet rset = null;
	   OracleCallableStatement stmt = null;
	   
	   XMLDocument doc = null;
	   
	   // Convert each result set into an XML document.
	   for(int i = 0; i < resultSetList.size(); i++)
	   {			 			 			    
	   			try
		   		{		   			    
				   Object[] results = (Object[])resultSetList.elementAt(i);
				   
				   rset = (ResultSet)results[0];
				   stmt = (OracleCallableStatement)results[1];
				   
				   qry = new OracleXMLQuery(connection, rset);
				   
				   qry.setDateFormat("yyyy-MM-dd HH:mm:ss (z)");
	       		   // A result set with no rows throws instead of returning an empty document; the
	       		   // catch below then adds a null placeholder.
	       		   qry.setRaiseNoRowsException(true); 
				   qry.setRaiseException(true);
				   // When a column value is null, use an attribute as a null indicator.
				   qry.useNullAttributeIndicator(true);
				   // The result set & statement are closed here, not by the query.
				   qry.keepObjectOpen(true);					   
				   
				   doc = null;
				   // getXMLDOM is called until it returns null, so several documents may be added
				   // for one result set, which would shift the index match with tableList.
				   while((doc = (XMLDocument)qry.getXMLDOM()) != null)
				   		docList.addElement(doc);
				   
		   		}
	   			catch(OracleXMLSQLNoRowsException e)
	   			{	
	   				// doc is reset before each fetch loop, so the null placeholder is added only
	   				// when no document was produced for this result set.
	   				if(doc == null)
	   					docList.addElement(doc);
	   			}
	   			catch(RuntimeException e)
	   			{
	   				// The remaining result sets & statements are closed before the error is rethrown.
	   				for(int r = i + 1; r < resultSetList.size(); r++)
	   				{
	   					Object[] rest = (Object[])resultSetList.elementAt(r);
	   					JDBCUtil.close((OracleCallableStatement)rest[1], (ResultSet)rest[0]);
	   				}
	   				throw e;
	   			}
	   			finally
	   			{						
   					JDBCUtil.close(stmt, rset);		   				
   					// Closed after the result set and statement, since keepObjectOpen leaves those
   					// to this code.
   					if(qry != null)
   						qry.close();
   					qry = null;
	   			}
	   }
	   
     return docList; 
   }

   /**
	* Purpose - Create statements for oracle package function that must fetch data
	* @param tableNames - list of table names whose related data is required.
	* @return - Vector of string statements
	*/
	private static Vector _getStatementsAsStrings(Vector tableNames)
	{
		Vector result = new Vector();
		
		for(int i = 0; i < tableNames.size(); i++)
		{
			// Every table must have an entry in the procedure table below; an unknown table
			// produces the literal procedure name "null".
			String stmtStr = "BEGIN db2XML." + _tableToProcedureMapping.get(tableNames.elementAt(i)) + "(?,?); END;"; 
			result.addElement(stmtStr);
		}
		
		return result;	
	}

	/**
	* Purpose - Print subcomponent list out into final document.
	* @param finalDoc - Final document 
	* @param subcomponentsList - List of subcomponents
	*/
	private static void _createFinalDoc(XMLDocument finalDoc,
			Hashtable subcomponentsList) 
	{
		// The key order list is made the first time a subcomponent is added, so an empty result
		// has none and no subcomponent is written.
		Vector orderedListOfKeys = (Vector)subcomponentsList.get(CommonUtility.KEY_FOR_ORDER_LIST_OF_KEYS);
		if(orderedListOfKeys == null)
			return;
		int numOfKeys = orderedListOfKeys.size();
		
		for(int i = 0; i < numOfKeys; i++)
		{
			String subcomponent = (String)orderedListOfKeys.elementAt(i);
			Element subcomponentElem = finalDoc.createElement("SUBCOMPONENT");
			
			// One element per row of the subcomponent.
			Vector tagsAndValuesVector = (Vector)subcomponentsList.get(subcomponent);
			for(int j = 0; j < tagsAndValuesVector.size(); j++)
			{
				Hashtable tagsAndValues = (Hashtable)tagsAndValuesVector.elementAt(j);
				Vector orderedListOfTags = (Vector)tagsAndValues.get(CommonUtility.KEY_FOR_ORDER_LIST_OF_KEYS);
				
				int numOfTags = orderedListOfTags.size();
				Element elem = null;
				
				for(int k = 0; k < numOfTags; k++)
				{
					// A row element is made only when the row has at least one tag; a row with
					// none leaves elem null, and appendChild then fails.
					if(k == 0)
						elem  =  finalDoc.createElement(subcomponent);
					
					String tagName = (String)orderedListOfTags.elementAt(k);
					Element tagElem = (Element)finalDoc.createElement(tagName);
					String tagValue = (String)tagsAndValues.get(tagName);
					
					// Empty or missing values give an empty element with no text node.
					if((tagValue != null) && (tagValue.length() > 0))
					{
						Node textNode = finalDoc.createTextNode(tagValue);
						tagElem.appendChild(textNode);
					}
								
					elem.appendChild(tagElem);
				}
				subcomponentElem.appendChild(elem);
			}
			finalDoc.getDocumentElement().appendChild(subcomponentElem);
		}		
	}
	
	/**
	* 
	* @param rowNumber - Row number in result list to which this value belongs.
	* This is extremely useful in the case of master/detail relationships.
	* @param subcomponentsList - list of subcomponents
	* @param subcomponentName - name of the subcomponent that is being processed
	* @param tagName - name of the tag
	* @param tagValue value of the tag
	*/
	private static void _addToSubcomponentList(int rowNumber, Hashtable subcomponentsList, 
		String subcomponentName, String tagName, String tagValue) 
	{
		// 0 - Express the type of subcomponent.
		String key =  subcomponentName;
	
		// 1 - Get list of hashtables corresponding to the key.
		Vector listOfHashtables = (Vector)subcomponentsList.get(key);
		if(listOfHashtables == null)
		{
			listOfHashtables = new Vector();
			subcomponentsList.put(key, listOfHashtables);
			// Record the key so that the insertion order is kept.
			CommonUtility.addToListOfKeysInHashtable(subcomponentsList, key);
		}
		
		// 2 - Get hashtable to store the tag name.
		Hashtable tagsAndValues = null; 
		// If the list holds as many entries as the row number, this is a new row
		// for which we will have to create one.
		if(listOfHashtables.size() == rowNumber)
		{
			tagsAndValues = new Hashtable();
			listOfHashtables.addElement(tagsAndValues);
		}
		else
			tagsAndValues =  (Hashtable)listOfHashtables.lastElement();
		
		// The row entry is made before this check, so a null tag or value still reserves the row
		// slot.
		if(tagName == null || tagValue == null)
			return;
		
		// 3 - Put the tag value pair into that tag table.
		tagsAndValues.put(tagName, tagValue);
		CommonUtility.addToListOfKeysInHashtable(tagsAndValues, tagName);
	}

	/**
	* Purpose - Get result sets correponding to table names.
	* @param connection - database connection
	* @param stmts	- list of statements
	* @param primaryKeyID - primary key value of the master table.
	* @return - Vector of Object arrays of the form
	* 
	*  	Object[0]	Object[1]
	*	ResultSet    OracleCallableStatement.
	* 
	* @exception SQLException.
	*/
	private static Vector _getResultSets(OracleConnection connection, Vector stmts, RAW primaryKeyID) throws SQLException 
	{		
		Vector result = new Vector();
		
		Object[] results = null;		
		ResultSet rset = null;
		OracleCallableStatement stmt = null;		
		boolean isException = false;
		int y;
		
		// For every table name, there will be a result set.
		// The statements stay open; the caller closes them together with their result sets.
		
		for(int i = 0; i < stmts.size(); i++)
		{
			final String stmtStr = (String)stmts.elementAt(i);
			  				
			// Set before the call and cleared only on success, so the finally block closes the
			// statement only when this step failed.
			isException = true;
			try
			{
				stmt =  (OracleCallableStatement)connection.prepareCall(stmtStr);
				stmt.setRAW(1, primaryKeyID);
				stmt.registerOutParameter(2, OracleTypes.CURSOR);
				stmt.execute();
				rset = (ResultSet)stmt.getObject(2);
				isException = false;
			}
			catch(SQLException e)
			{
				if(rset != null)
					rset.close();		
				
				// Result sets already collected are closed before the error is rethrown, because
				// the caller never gets them to close.
				for(y = 0; y < result.size(); y++)
				{
					results = (Object[])result.elementAt(y);
					JDBCUtil.close((OracleCallableStatement)results[1], (ResultSet)results[0]);
				}
					
				throw e;
			}
			finally
			{
			   if(isException == true)
			   	JDBCUtil.close(stmt);
			}
			
			if(isException == false)
				result.addElement(new Object[]{rset, stmt});
		}
					
		return result;
	}

	/**
	 * Filled from the array below by the static block. The array must appear first in the source,
	 * since static fields are set up in order.
	 */
	private static Hashtable _tableToProcedureMapping = new Hashtable();
	private static String[][] _tableToProcedureMappingArray = 
		{
			{SchemaMapping.HC_SYSTEM_SUMMARY_TABLE_NAME, "getSystemSummary"},
			{SchemaMapping.HC_HARDWARE_MASTER_TABLE_NAME, "getHardwareInfo"},
			{SchemaMapping.HC_CPU_DETAILS_TABLE_NAME, "getCPUDetails"},
			{SchemaMapping.HC_IOCARD_DETAILS_TABLE_NAME, "getIOCardDetails"},
			{SchemaMapping.HC_NIC_DETAILS_TABLE_NAME, "getNICDetails"},
			{SchemaMapping.HC_OS_SUMMARY_TABLE_NAME, "getOSSummary"},
			{SchemaMapping.HC_OS_PROPERTIES_TABLE_NAME, "getOSProperties"},
			{SchemaMapping.HC_OS_COMPONENTS_TABLE_NAME, "getOSComponents"},
			{SchemaMapping.HC_FS_MOUNT_DETAILS_TABLE_NAME, "getFSMountDetails"},
			{SchemaMapping.HC_VENDOR_SOFTWARE_SUMMARY_TABLE_NAME, "getVendorSoftwareSummary"},
			{SchemaMapping.HC_VENDOR_SOFTWARE_COMPONENTS_TABLE_NAME, "getVendorSoftwareComponents"}
		};	
		static
		{
			for(int i = 0; i < _tableToProcedureMappingArray.length; i++)
				_tableToProcedureMapping.put(_tableToProcedureMappingArray[i][0], _tableToProcedureMappingArray[i][1]);  		
		}
}
