package oracle.sysman.emSDK.targetData;

import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * One SQL statement that a data requester runs: its text, its bind values and the handler that
 * turns its rows into <code>Target</code> objects.
 */
public interface Query
{
  /**
   * The SQL text, or null when none has been built.
   */
  public String getQuery();

  /**
   * Bind the parameters, in order, to the statement prepared from <code>getQuery</code>.
   */
  public void bindParameters( PreparedStatement stmt ) throws SQLException;

  /**
   * The handler that processes the result set of this query.
   */
  public QueryResultHandler getResultHandler();
}
