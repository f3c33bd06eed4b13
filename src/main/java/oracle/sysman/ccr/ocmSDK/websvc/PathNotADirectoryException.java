package oracle.sysman.ccr.ocmSDK.websvc;

/**
 * A path given as the collector's home or state directory is not a directory.
 */
public class PathNotADirectoryException extends Exception
{
  public PathNotADirectoryException(String message)
  {
    super(message);
  }
}
