/*
 * Builds links to the database rules report page for a monitored target and fills a caller's map
 * with per-target rule result counts read from the repository. The three getRuleURL overloads put
 * the same four request parameters into a map and pass it to URLUtil; they differ only in whether
 * the target type is fixed and whether a context path and console prefix lead the path.
 * mapRuleCounts runs a PL/SQL block only for the Databases context and copies each returned cursor
 * row into the map.
 */
package oracle.sysman.eml.mntr.target.rules;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

public class RprtRulesUtil
{
  public static final String  RULES_TYPE_NAME       = "rulesType";
  public static final String  RULES_GENERAL         = "rulesGeneral";
  public static final String  CONSOLE_RULE_ROOT     = "console/database/reports/rules/rules";
  public static final String  RULE_ROOT             = "/database/reports/rules/rules";
  public static final String METRIC_RULE_PATH = "database/reports/rules/rules";
  public static final String  SET_SESSION_EVENT     = "setSession";
  public static final String  RECOMM_SHORT_NAME     = "Recomm Settings";

  public static String getRuleURL(String targetName)
  {
    // A null, empty or literal "null" name gives an empty string instead of a link.
    if (targetName == null || targetName.equals("null") || targetName.length() == 0)
      return "";

    HashMap prop = new HashMap();

    prop.put(RULES_TYPE_NAME, RULES_GENERAL);
    prop.put("target", targetName);
    // The target type is fixed here; the other overloads take it as an argument.
    prop.put("type", "oracle_database");
    prop.put("event", SET_SESSION_EVENT);

    return URLUtil.getURL(METRIC_RULE_PATH, prop);

  }

  public static String getRuleURL(String targetName, String targetType)
  {
    if (targetName == null || targetName.equals("null") || targetName.length() == 0 ||
        targetType == null || targetType.equals("null") || targetType.length() == 0)
      return "";

    HashMap prop = new HashMap();

    prop.put(RULES_TYPE_NAME, RULES_GENERAL);
    prop.put("target", targetName);
    prop.put("type", targetType);
    prop.put("event", SET_SESSION_EVENT);

    return URLUtil.getURL(METRIC_RULE_PATH, prop);

  }

  /**
   * Same parameters as the two-argument form, but the path gets a prefix: contextPath "/em" gives
   * "/em/console/database/reports/rules/rules" before URLUtil adds the parameters.
   */
  public static String getRuleURL(String contextPath, String targetName, String targetType)
  {
    if (targetName == null || targetName.equals("null") || targetName.length() == 0 ||
        targetType == null || targetType.equals("null") || targetType.length() == 0)
      return "";

    HashMap prop = new HashMap();

    prop.put(RULES_TYPE_NAME, RULES_GENERAL);
    prop.put("target", targetName);
    prop.put("type", targetType);
    prop.put("event", SET_SESSION_EVENT);

    return URLUtil.getURL(contextPath + "/console/" + METRIC_RULE_PATH, prop);

  }


  /**
   * Returns nothing; results go only into ruleCountsMap, which must be non-null for any work to
   * happen.
   */
  public static void mapRuleCounts(OracleConnection repConn, HttpServletRequest request, ServletContext context, String ctxType, HashMap ruleCountsMap)
  {
	  if (( repConn == null ) || (ruleCountsMap == null))
        return;

      // Only a context type equal to "Databases" after trimming goes on, so " Databases " passes
      // and "databases" does not.
      if ( ctxType == null || ctxType.length() == 0
    		  || !ctxType.trim().equals("Databases"))
      {
        return;
      }

     OracleCallableStatement statement = null;
     ResultSet                 cur = null;

     try
     {
	       String query = "begin"
	           + " mgmt_dbconfig_rule.get_rule_results_summary(?,?,?);"
	           + " end;";


	      statement = (OracleCallableStatement) repConn.prepareCall(query);
	      // Both input parameters are bound to empty strings, and parameter 3 is registered as a
	      // cursor so getCursor(3) can read it after execute.
	      statement.setString(1, "");
	      statement.setString(2, "");
	      statement.registerOutParameter(3, OracleTypes.CURSOR);

	      statement.execute();
	      cur = statement.getCursor(3);
         String name;
         String count;
         String type;
	      // With name "db1" and type "oracle_database" the key is "db1oracle_database"; a later
	      // row with the same key replaces the earlier count.
	      while ( cur != null && cur.next())
	      {
	         name = cur.getString(cur.findColumn("target_name"));
	         count = cur.getString(cur.findColumn("count"));
	         type = cur.getString(cur.findColumn("target_type"));
	         // keyed by target name and type together
	         ruleCountsMap.put(name+type, count);
	      }

     }
     catch (SQLException e)
     {
      // errors are ignored; the map keeps whatever was read so far
     }
     finally
     {
         // Runs on success and on SQLException, closing the statement and cursor; repConn is not
         // closed and stays with the caller.
         JDBCUtil.close(statement, cur);
     }

  }



}
