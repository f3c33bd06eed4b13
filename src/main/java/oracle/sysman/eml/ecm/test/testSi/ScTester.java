package oracle.sysman.eml.ecm.test.testSi;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.HashMap;

import oracle.jdbc.OracleDriver;
import oracle.sysman.eml.ecm.sc.SearchBean;

public class ScTester extends SiAdvanced
{
 
  /**
  * Overrides method to get a direct connection to the test database
  * @param searchBean bean containing search parameters
  * @param filterLabelId filter label id
  * @return the connection, or null if connecting failed
  */    
  public Connection getDbConnection(SearchBean searchBean,
      String filterLabelId)
  {
    // This method connects directly to a fixed test database and does not use searchBean or
    // filterLabelId.
    String connStr = "jdbc:oracle:thin:@dbhost.example:15094:sc3";
    try
    {
      // The driver is registered again on every call.
      DriverManager.registerDriver(new OracleDriver());
      Connection conn = DriverManager.getConnection(connStr, "<db_user>", "<db_password>");
      return conn;
    } catch (Throwable t)
    {
      // Every Throwable is caught and reported, and the caller gets null.
      System.out.println("\nError: connection to " + connStr + " failed\n " + t + "\n");
    }
    return null; 
  }
  
  /**
   * Main method to automate Advanced Search testing.
   * @param argv
   * @throws Exception
   */  
  public static void main(String[] argv) throws Exception
  {
    HashMap searchParams = new HashMap();
    searchParams.put("allAnyKey", "all");
    searchParams.put("simpleModeKey", "false");
    searchParams.put("innerHide", "true");  // to indicate Advanced Search
    // Labels joined with "$" form a combined filter key. The "_op" and "_val" keys below use the
    // same name.
    searchParams.put("filterNamesKey", "LBL_HOSTNAME, LBL_PRODUCTNAME, " +
        "LBL_INSTALL_DATE,LBL_HOSTNAME$LBL_TARGET_TYPE");

    searchParams.put("LBL_HOSTNAME_op", "SCPstartsWith");
    searchParams.put("LBL_HOSTNAME_val", "us");

    searchParams.put("LBL_PRODUCTNAME_op", "NSCPSC");
    searchParams.put("LBL_PRODUCTNAME_val", "server");

    searchParams.put("LBL_INSTALL_DATE_op", "NSCPDI");
    // This date value keeps the literal "%SCP%" separator between the date and the time.
    searchParams.put("LBL_INSTALL_DATE_val", "8/25/04%SCP%11:22:33:AM");

    searchParams.put("LBL_HOSTNAME$LBL_TARGET_TYPE_op", "SCPGC");
    searchParams.put("LBL_HOSTNAME$LBL_TARGET_TYPE_val", "gggggggggg");

    ScTester tester = new ScTester();
    // The same map is changed and run three times: all with advanced mode, then any with simple
    // mode, then basic search.
    SiControllerAdvanced.testScSqlGeneration(searchParams, tester);
    searchParams.put("allAnyKey", "any");
    searchParams.put("simpleModeKey", "true");
    SiControllerAdvanced.testScSqlGeneration(searchParams, tester);
    searchParams.put("innerHide", "false");  // to indicate Basic Search
    searchParams.put("simpleModeKey", "false");
    SiControllerAdvanced.testScSqlGeneration(searchParams, tester);
  }

  
}
