/*
 * Holds a mutable host and directory pair, which OracleHomePropertyAPI reads to build query
 * filters and fills from query results.
 */
package oracle.sysman.eml.ecm.util;

public class OracleHome
{
  private String host;
  private String directory;

  /**
   * Stores both values as given, null included.
   */
  public OracleHome (String host, String directory)
  {
    this.host = host;
    this.directory = directory;
  }

  public void setHost (String host)
  {
    this.host = host;
  }
  public String getHost ()
  {
    return this.host;
  }

  public void setDirectory (String directory)
  {
    this.directory = directory;
  }
  public String getDirectory ()
  {
    return this.directory;
  }
}
