/*
 * Plain mutable record of an Oracle home's host and directory plus a target name; the constructor
 * sets only host and directory, so the target name stays null until setTargetName is called.
 */
package oracle.sysman.eml.ecm.patch;

public class OracleHome
{
  private String host;
  private String directory;
  private String targetName;

  public OracleHome(String hName, String dir)
  {
    host = hName;
    directory = dir;
  }

  public void setHost(String hName)
  {
    host = hName;
  }

  public String getHost()
  {
    return host;
  }

  public void setDirectory(String dir)
  {
    directory = dir;
  }

  public String getDirectory()
  {
    return directory;
  }

  public void setTargetName(String tarName)
  {
    targetName = tarName;
  }

  public String getTargetName()
  {
    return targetName;
  }

}
