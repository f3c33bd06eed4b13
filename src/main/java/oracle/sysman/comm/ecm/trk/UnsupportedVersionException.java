package oracle.sysman.comm.ecm.trk;

/**
 * A snapshot document is of a version this code does not read.
 */
public class UnsupportedVersionException extends Exception
{
  public UnsupportedVersionException()
  {
  }

  public UnsupportedVersionException(String message)
  {
    super(message);
  }
}
