package oracle.sysman.eml.ecm.track.cc.data.persistence;

import java.sql.SQLException;

/**
 * A repository query the persistence layer ran failed.
 */
public class QueryFailureException extends Exception
{
  public QueryFailureException(String message, SQLException cause)
  {
    super(message, cause);
  }
}
