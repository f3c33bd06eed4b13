/*
 * Mutable holder for one target's connection details, command, credentials, output streams and a
 * processed flag. Most fields are public, so they can be read or overwritten directly as well as
 * through the setters. targetType is private and can only be set through the longer constructor or
 * setTargetType.
 */
package oracle.sysman.eml.target;

import java.io.PrintStream;
import java.util.Locale;

public class ObjWrapper
{
  public String      name;
  public String      host;
  public String      agentURL;
  public int         availability;
  public String      oraclehome;
  public String      sid;
  public String      osType;
  public String      executeType;
  public String      cmd;
  public String      dbusername;
  public String      dbpasswd;
  public String      dbrole;
  public String      hostusername;
  public String      hostpwd;
  public PrintStream outputstream;
  public PrintStream errstream;
  public Locale      locale;
  /**
   * Starts false, and only setProcessed or a direct write changes it.
   */
  public boolean     processed = false;
  public String      osscript;
   
  private String     targetType;

  public ObjWrapper(String name, String host, String agentURL,
		    int availability, String oraclehome, String sid,
		    String osType, String executeType, String cmd,
                    String osscript, String targetType)
  {
    this.name        = name;
    this.host        = host;
    this.agentURL    = agentURL;
    this.availability= availability;
    this.oraclehome  = oraclehome;
    this.sid         = sid;
    this.osType      = osType;
    this.executeType = executeType;
    this.cmd         = cmd;
    this.osscript    = osscript;
    this.targetType  = targetType;
  }

  /**
   * Matches the longer constructor except that targetType stays null until setTargetType is
   * called.
   */
  public ObjWrapper(String name, String host, String agentURL,
		    int availability, String oraclehome, String sid,
		    String osType, String executeType, String cmd,
                    String osscript)
  {
    this.name        = name;
    this.host        = host;
    this.agentURL    = agentURL;
    this.availability= availability;
    this.oraclehome  = oraclehome;
    this.sid         = sid;
    this.osType      = osType;
    this.executeType = executeType;
    this.cmd         = cmd;
    this.osscript    = osscript;
  }

  public void setTargetType(String targetType)
  {
      this.targetType = targetType;
  }

  public void setProcessed(boolean flag)
  {
      processed = flag;
  }

  public String getTargetType()
  {
    return targetType;
  }

  public void setDBUserName(String dbuname)
  {
    this.dbusername = dbuname;
  }

  public void setDBUserPwd(String pwd)
  {
    this.dbpasswd = pwd;
  }

  public void setDBRole(String dbrole)
  {
    this.dbrole = dbrole;
  }

  /**
   * Despite the DB prefix in its name, this writes hostusername, the same field the public host
   * credentials use.
   */
  public void setDBHostUserName(String dbhuname)
  {
    this.hostusername = dbhuname;
  }

  /**
   * Writes hostpwd, as a plain String like the other credential fields.
   */
  public void setDBHostUserPwd(String pwd)
  {
    this.hostpwd = pwd;
  }

  public void setOutputStream(PrintStream out)
  {
    this.outputstream = out;
  }

  public void setErrStream(PrintStream err)
  {
    this.errstream = err;
  }

  public void setLocale(Locale lc)
  {
    this.locale = lc;
  }
}
