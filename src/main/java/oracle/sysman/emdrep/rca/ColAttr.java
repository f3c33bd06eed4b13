package oracle.sysman.emdrep.rca;

/**
 * Holds a column name, one of the INT, DOUBLE, DATE or STRING type codes, and an attribute, as
 * given to the constructor.
 */
public class ColAttr {
  protected String column;

  protected int dataType;

  protected String attribute;

  /**
   * Constructor
   * 
   * @param col the column name
   * @param dt the data type
   * @param attr the attribute
   */
  protected ColAttr(String col, int dt, String attr) {
    column = col;
    dataType = dt;
    attribute = attr;
  }

  // data types
  protected static int INT = 0;

  /**
   * Type codes run 0 to 3; these fields are static but not final, so any code in the package can
   * reassign them.
   */
  protected static int DOUBLE = 1;

  protected static int DATE = 2;

  protected static int STRING = 3;
}
