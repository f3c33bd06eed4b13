/*
 * Adapts a SqlQueryResult for table display, passing column names and type codes through to the
 * wrapped result.
 */
package oracle.sysman.eml.ecm.sql;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class SqlQueryResultUI extends SimpleTableUIDataSource {

    SqlQueryResultUI(SqlQueryResult sqlQueryResult) {
	super(sqlQueryResult);
    }
	
    public String [] getColumnNames() {
	SqlQueryResult dt = (SqlQueryResult)getTwoDDataSource();
	return dt.getColumnNames();
    }
	
    public int getColumnType(int columnIndex) {
	SqlQueryResult dt = (SqlQueryResult)getTwoDDataSource();
	return dt.getColumnType(columnIndex);
    }

}
