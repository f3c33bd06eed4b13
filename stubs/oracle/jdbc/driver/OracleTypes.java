// Stand-in for the vendor JDBC driver's older oracle.jdbc.driver.OracleTypes: the same type codes
// as oracle.jdbc.OracleTypes.
package oracle.jdbc.driver;

public class OracleTypes extends oracle.jdbc.OracleTypes {
}
