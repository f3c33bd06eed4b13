/*
 * A plain holder of public fields for one unit of work on a target: agent and home settings, the
 * OS or SQL command to run, database and host credentials, its MultiTargetTable row, and output
 * and error streams with a locale.
 */
package oracle.sysman.eml.target;

import java.io.PrintStream;
import java.util.Locale;

class Work
{
    public String name = "";
    public String agentUrl = "";
    public String oracleHome = "";
    public String oracleSid = "";
    public String osCmd = "";
    public String osScript = "";
    public String sqlCmd = "";
    public String osOrSqlCmd = "";
    public String dbusername = "";
    public String dbpwd = "";
    public String hostusername = "";
    public String hostpwd = "";
    public String dbrole = "";
    
    public int tableRowIndex = 0;
    public MultiTargetTable mtt = null;
    public String targetName="";
    public String osType = "Unix";
    public boolean fromCLI = false;
    
    public PrintStream outstream;
    public PrintStream errstream;
    public Locale locale;
        
}
