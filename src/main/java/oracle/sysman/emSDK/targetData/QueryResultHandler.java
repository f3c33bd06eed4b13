package oracle.sysman.emSDK.targetData;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Turns the result set of a <code>Query</code> into objects.
 */
public interface QueryResultHandler
{
  /**
   * Read every row of the result set.
   * @return the objects built from the rows, or null when there were none
   */
  public Object[] handleResult( ResultSet rset ) throws SQLException;
}
