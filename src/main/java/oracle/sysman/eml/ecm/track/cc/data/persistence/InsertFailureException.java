package oracle.sysman.eml.ecm.track.cc.data.persistence;

import java.sql.SQLException;

/**
 * Rows of a snapshot component could not be inserted into the repository.
 */
public class InsertFailureException extends Exception
{
  public InsertFailureException(String message, SQLException cause)
  {
    super(message, cause);
  }
}
