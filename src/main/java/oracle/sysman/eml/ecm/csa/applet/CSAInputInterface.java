package oracle.sysman.eml.ecm.csa.applet;

/**
 * The Level 0 input of the client system analyzer: named string values and
 * named tables, each row of a table itself an input of this kind.
 */
public interface CSAInputInterface
{
  /**
   * The string value of the key, or null when there is none.
   */
  public String getDataValue(String key);

  /**
   * The table of the key, or null when there is none.
   */
  public CSAInputInterface[] getDataTable(String key);

  /**
   * The keys of all values and tables.
   */
  public String[] getKeyList();

  /**
   * Warnings of the last getDataValue or getDataTable call.
   */
  public String getWarning();
}
