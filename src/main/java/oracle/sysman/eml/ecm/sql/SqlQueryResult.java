/*
 * Runs a user-entered SQL query on a view connection from the connection service and keeps the
 * result as a list of string arrays, which a table UI reads through the two-dimensional data
 * source methods. The constructor reads the column metadata, resolves display names from the
 * search bundle and then the client bundle, and classifies each column as number, date or string.
 * It then fetches rows through getRows and copies them into the session's SearchObject as lookup
 * results. Database errors and row-limit overflow are reported through the caller's errors table
 * and a messageType request attribute. sort reorders the shared rows list in place with the inner
 * Comparator and records the sort state of each column.
 */
package oracle.sysman.eml.ecm.sql;

import java.math.BigDecimal;
import java.sql.Clob;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.eml.ecm.search.SearchDataObject;
import oracle.sysman.eml.ecm.search.SearchObject;
import oracle.sysman.eml.ecm.search.util.SearchResourceBundle;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.util.EcmResourceBundle;
import oracle.sysman.eml.ecm.util.Trace;
import oracle.sysman.util.jdbc.JDBCUtil;

public class SqlQueryResult extends AbstractTwoDDataSource {
    /**
     * Starts at 1, so if the query fails before metadata is read the count still matches the
     * single fallback column from getColumnNames.
     */
    private int     m_columnCount = 1;
    private String  []m_columnNames; 	
    private String  []m_columnKeys;
    private int []m_columnTypes;
    /**
     * Holds one entry per column, set to 1 while metadata is read and rewritten by setSortState.
     */
    protected int[] m_sortingStatus;
    /**
     * -1 means no column is sorted yet, so the first call to sort always does a full sort rather
     * than a reverse.
     */
    protected int m_sortedColumnIndex = -1;
    protected boolean m_sortedColumnAscending = true;
    protected Comparator m_comparator = new Comparator();
		
    /**
     * Each element is a String[] of length m_columnCount; getDataAt and Comparator cast to that
     * type.
     */
    private List rows=new ArrayList();
		
    private boolean isEmptySql = false;
    private ResourceBundle m_bundle = null;
    private ResourceBundle m_srchBundle = null;
    private ResourceBundle m_clientBundle = null;
		
    /**
     * When a SQLException occurs, the column arrays stay null and rows stays empty, so the getters
     * return their defaults.
     */
    SqlQueryResult(PageInfo pageInfo, String sql, Hashtable errors,
		   ResourceBundle clientBundle)
    {
	ResultSet result = null;
	ServletContext servletContext = pageInfo.getServletContext();
	ConnectionService connSrv = (ConnectionService)
	    ServiceUtil.getService(servletContext, ConnectionService.class.getName()); 
	OracleConnection oconn = null; 
			
	HttpServletRequest request = pageInfo.getServletRequest();
	setLocale( NLSUtil.getClientLocale(request));
		
	HttpSession httpSess = request.getSession(true);
		
	m_bundle = NLSUtil.getBundle(EcmResourceBundle.class.getName(), request);  
	m_srchBundle = NLSUtil.getBundle(SearchResourceBundle.class.getName(), request);
	m_clientBundle = clientBundle;
		
	// Empty input runs a placeholder query against DUAL, and isEmptySql makes getRows show the
	// SQL_NO_QUERY message in its one string cell.
	if (sql == null || sql.equals("")) {
	    sql = "select '(Enter a SQL SELECT statement, then click "+
		"Search for results)' as  Result  from DUAL" ;
	    isEmptySql = true;
	} else {
	    sql = sql.trim();
	}
		
	char SPECIAL_CHAR = ';';
	// If ; is at the last of the string, remove it, else just return the sql
	if ((null != sql) && (sql.trim().endsWith(String.valueOf(SPECIAL_CHAR)))) {
	    sql = sql.trim();
	    sql = sql.substring(0,sql.length()-1);
	}
		
		
	Statement stmt = null;
	Exception ex = null;
	try {
	    oconn = (OracleConnection)connSrv.getViewConnection(
				pageInfo.getServletRequest());
	    stmt = oconn.createStatement();
	    result = stmt.executeQuery(sql);
	    ResultSetMetaData md = result.getMetaData();
	    m_columnCount = md.getColumnCount();
	    m_columnNames = new String[m_columnCount];
	    m_columnKeys = new String[m_columnCount];
			
	    m_columnTypes = new int[m_columnCount];
	    m_sortingStatus = new int[m_columnCount];
			
	    // JDBC column indexes start at 1 and the arrays start at 0, hence i-1.
	    for (int i = 1; i <= m_columnCount; i++) {
		m_columnKeys[i-1] = md.getColumnName(i);
		//Look for the column translation
		try {
		    // A key missing from the bundle throws, and the catch falls back to the raw column
		    // name and then to the client bundle, if one was given.
		    m_columnNames[i -1] = m_srchBundle.getString(md.getColumnName(i));
								
		} catch (Exception e) {
		    m_columnNames[i-1] = md.getColumnName(i);
		    if (m_clientBundle != null) {
			try {
			    m_columnNames[i-1] = m_clientBundle.getString(md.getColumnName(i));
			} catch (Exception excpt){}
		    }
		}
		// Only NUMERIC maps to 1, so other JDBC numeric types such as INTEGER fall into the string
		// case and sort as text.
		int columnType = md.getColumnType(i);
		// 1 = number, 2 = date, 0 = string
		if (columnType==Types.NUMERIC) {
		    m_columnTypes[i -1] = 1;
		}
		else if (columnType==Types.DATE ||
			 columnType==Types.TIMESTAMP) {
		    m_columnTypes[i -1] = 2;
		} else {
		    m_columnTypes[i -1] = 0;
		}
		m_sortingStatus[i -1] = 1;
					
	    }
			
	    // Process result Set
	    rows = getRows(servletContext, request, result, 
			   md, m_columnCount, isEmptySql, errors);
			
	    // The cast holds because getRows builds an ArrayList.
	    saveLookupResults(httpSess, (ArrayList)rows);
	} 
	catch (SQLException e) {
	    Trace.println("ReportTableDataSource SQLException:"+e.getMessage());
	    ex = e;
	    // The early return leaves rows empty and the session's lookup results unchanged; the
	    // finally block still closes the connection.
	    errors.put("titleText", getString("SQL_DATABASE_ERROR"));
	    errors.put("mainText",e.getMessage());
	    request.setAttribute("messageType", "error");
	    return;
	}
	finally {
	    JDBCUtil.close(oconn, stmt, result);
	}
		
    }
	
    /**
     * Each row becomes an ArrayMap keyed by the database column names and is wrapped in a
     * SearchDataObject; an empty result clears the session's lookup results.
     */
    private void saveLookupResults(HttpSession httpSess, ArrayList rows) {
	SearchDataObject obj = null;
	ArrayList searchRows=new ArrayList();
	if(rows!=null && rows.size()>0) {
	    SearchObject sobj = SearchObject.getHandle(httpSess);
	    sobj.updateColumnKeys(m_columnKeys);
	    sobj.setLookupResults(null);
			
	    for(int i=0;i<rows.size();i++) {
		ArrayMap row=new ArrayMap();
		String cells[] = (String[])rows.get(i);
				
				
		for(int j=0;j<m_columnCount;j++) {
		    row.put(m_columnKeys[j], cells[j]);
		}
		obj = new SearchDataObject(row, sobj);
		searchRows.add(obj);
	    }
	    sobj.setLookupResults(searchRows);
	    if(m_clientBundle != null) {
		sobj.setClientBundle(m_clientBundle);
	    }
	} else {
	    SearchObject sobj = SearchObject.getHandle(httpSess);
	    sobj.setLookupResults(null);
	}
    }
	
    /** Returns the number of columns in the table. */
    public int getColumnCount() {
	return m_columnCount;
    }
	
    /** Returns the number of rows in the table. */
    public int getRowCount() {
	if (rows == null) {
	    return 0;
	} else {
	    return rows.size();
	}
    }

    /** Returns the names of the columns. */
    public String[] getColumnNames() {
	// Without metadata, a single localized column is returned and cached in the field.
	if (m_columnNames == null || m_columnNames.length == 0) {
	    m_columnNames = new String[1];
	    m_columnNames[0] = getString("SQL_RESULT");
	}
	return m_columnNames;
    }

    /** Returns the types of the columns. */
    public int getColumnType(int i) {
	if (m_columnTypes == null || m_columnTypes.length == 0) {
	    return 0;
	} else {
	    return m_columnTypes[i];
	}
    }
	
    /** Returns the initial sorting status of the column header
     * @return int 1 no sorting 2 ascending 3 descending.
     */
    public int getColumnSortingStatus(int columnIndex) {
	if (m_sortingStatus == null || m_sortingStatus.length == 0) {
	    // Default
	    return 1;
	} else {
	    return m_sortingStatus[columnIndex];
	}
    }	
	
    /** Returns an Object of the cell value */
     public Object getDataAt(int rowIndex, int columnIndex) {
	// rowIndex must be below getRowCount and columnIndex below getColumnCount.
	String row [] = (String[])rows.get(rowIndex);
	return row[columnIndex];
    }

    // Reads the result rows as strings, stopping after the configured maximum
    private List getRows(ServletContext servletContext, 
			 HttpServletRequest request,
			 ResultSet result,
			 ResultSetMetaData md,
			 int num,
			 boolean isEmptySql,
			 Hashtable errors) throws SQLException
    {
	List resultRows=new ArrayList();
	// Reads every column by its JDBC type: CLOBs in full, date and time values in the UI format,
	// and the rest with getString.
	int maxRows = SearchUtil.getMaxNumRows(servletContext);
	int rowCount = 0;
	while (result.next()) {
	    String []cells = new String[num];
	    for (int i=0;i<num;i++) {
		if (md.getColumnType(i+1) == Types.CLOB) {
		    Clob cb = result.getClob(i+1);
		    // The whole CLOB is read, and its length is cast to int for getSubString.
		    cells[i]= cb == null ? null : cb.getSubString(1,(int)cb.length());
		} else if (md.getColumnType(i+1) == java.sql.Types.TIMESTAMP
			   || md.getColumnType(i+1) == java.sql.Types.TIME
			   || md.getColumnType(i+1) == java.sql.Types.DATE)
		{
		    // convert to the UI time format
		    Timestamp ts = result.getTimestamp(i+1);
		    cells[i] = TrackUtilities.convertValidTimetoUIFormat(request, ts);
		} else {
		    // The placeholder query has one string column, so this branch is the one that applies
		    // to it.
		    if (isEmptySql) {
			cells[i] = getString("SQL_NO_QUERY");
		    } else {
			cells[i] = result.getString(i+1);
		    }
		}
	    }
	    rowCount ++;
	    // Example with maxRows 100: rows 1 to 100 are kept, and the 101st is fetched only to
	    // detect the overflow, is discarded, sets the info message and ends the loop.
	    if (rowCount > maxRows) {
		errors.put("titleText", getString("ECM_INFORMATION"));
		errors.put("mainText", 
			   SearchUtil.getMaxRowsExceededMsg(servletContext, request, null));

		request.setAttribute("messageType", "info");
		break;
	    } else {
		resultRows.add(cells);
	    }
			
	}
	return resultRows;
    }

    public String getString(String MsgID) {
	return (getBundle().getString(MsgID));  
    }
    private ResourceBundle getBundle() {
	return m_bundle;
    }
	
	
    /** Sorts the result columns. */
    public void sort(int columnIndex, boolean ascending) {
	// For the same column, the same direction does nothing, and the other direction just reverses
	// the already sorted list.
	if (columnIndex == m_sortedColumnIndex) {
	    if (m_sortedColumnAscending == ascending){
		return;
	    }
	    Collections.reverse(rows);
	} else {
	    // The comparator must be set up before each full sort, since it reads its column, type and
	    // direction from these fields.
	    m_comparator.setVals(m_columnTypes[columnIndex], columnIndex, ascending,
				 getLocale());
	    Collections.sort(rows,m_comparator);
	}
	setSortState(columnIndex, ascending);
    }
	
    public void setSortState(int columnIndex, boolean ascending) {
	m_sortedColumnIndex = columnIndex;
	m_sortedColumnAscending = ascending;
		
	// Resets every column to 1, then marks the chosen column 2 for ascending or 3 for descending.
	for (int i=0;i<m_sortingStatus.length;i++)
	    m_sortingStatus[i] = 1;
		
	m_sortingStatus[columnIndex] = ascending
	    ? 2
	    : 3;
    }
	
	
    /**
     * Orders String[] rows by one column, using the same type codes as m_columnTypes: 1 for
     * number, 2 for date, 0 for string.
     */
    class Comparator implements java.util.Comparator {
				
	int m_compType;
	int m_columnIndex;
	boolean m_ascending;
	private SimpleDateFormat m_dateFormatter;
				
	public void setVals(int compType, int columnIndex, boolean ascending, Locale locale) {
	    m_compType = compType;
	    m_columnIndex = columnIndex;
	    m_ascending = ascending;
	    m_dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");
	}
				
	public int compare(Object o1, Object o2) {
	    String [] row1 = (String[])o1;
	    String [] row2 = (String[])o2;
					
					
	    String value1 = row1[m_columnIndex];
	    String value2 = row2[m_columnIndex];

	    BigDecimal n1 = null;
	    BigDecimal n2 = null;
	    if (value1 == null && value2 == null)
		return 0;
	    // Nulls come first in ascending order and last in descending order; for example, in
	    // ascending order a null value1 returns -1.
	    if (value1 == null || value2 == null) {
		if (m_ascending)
		    return value1 == null ? -1 : 1;  // null values sorted before non-null values
		else
		    return value2 == null ? -1 : 1;
	    }
					
	    // Both values are parsed with the formatter's pattern; if value1 fails, d2 is never
	    // parsed, so both are null and ascending order returns -1 whatever value2 is.
	    if (m_compType == 2) {
		Date d1 = null;
		Date d2 = null;
		try {
		    d1 = m_dateFormatter.parse(value1);
		    d2 = m_dateFormatter.parse(value2);
		    if (m_ascending)
			return d1.compareTo(d2);
		    else
			return d2.compareTo(d1);
		} catch (Exception e) {
		    if (m_ascending){	
			if (d1 == null || d2 == null)
			    return d1 == null ? -1 : 1;  // unparseable values sorted first
			else
			    return value1.compareTo(value2);
		    } else {
			if (d1 == null || d2 == null)
			    return d2 == null ? -1 : 1;
			else
			    return value2.compareTo(value1);
		    }
		}
	    }
	    else if (m_compType == 1)
		{
		    try {
			// Values are trimmed first, so " 42 " parses as 42, while "abc" leaves n1 null and is
			// only logged.
			n1 = new BigDecimal(value1.trim());
		    }
		    catch ( NumberFormatException nfe )
			{
			    Trace.println("DatabaseObjectsDataSource NumberFormatException:"+ nfe.getMessage());
			}
		    try {
			n2 = new BigDecimal(value2.trim());
		    }
		    catch ( NumberFormatException nfe )
			{
			    Trace.println("DatabaseObjectsDataSource NumberFormatException:"+ nfe.getMessage());
			}
		    // Two non-numeric values compare as equal; if only one is non-numeric, it sorts first
		    // in ascending order.
		    if (n1 == null && n2 == null)
			return 0;
		    if (m_ascending) {
			if (n1 == null || n2 == null)
			    return n1 == null ? -1 : 1;  // non-numeric values sorted first
			else
			    return n1.compareTo(n2);
		    } else {
			if (n2 == null || n1 == null)
			    return n2 == null ? -1 : 1;
			else
			    return n2.compareTo(n1);
		    }
		}
	    else {  // String type
		// String.compareTo compares UTF-16 code units, so the ordering is case-sensitive and takes
		// no account of the locale.
		if (m_ascending)
		    return value1.compareTo(value2);
		else
		    return value2.compareTo(value1);
						
	    }
	}
    }
	
}
