package oracle.sysman.eml.ecm.track;

/**
 * A snapshot was chosen twice for one comparison.
 */
public class DuplicateSnapshotException extends Exception
{
  public DuplicateSnapshotException()
  {
    super();
  }

  public DuplicateSnapshotException(String message)
  {
    super(message);
  }
}
