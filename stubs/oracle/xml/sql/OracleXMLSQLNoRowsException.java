// Stand-in for the vendor XML SQL utility's OracleXMLSQLNoRowsException: a query that was asked to
// fail when it has no (more) rows has none.
package oracle.xml.sql;

public class OracleXMLSQLNoRowsException extends RuntimeException {

    public OracleXMLSQLNoRowsException(String message) {
        super(message);
    }
}
