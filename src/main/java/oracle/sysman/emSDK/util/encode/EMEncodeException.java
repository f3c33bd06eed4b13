package oracle.sysman.emSDK.util.encode;

/**
 * A URL or text could not be encoded.
 */
public class EMEncodeException extends Exception
{
  public EMEncodeException(String msg)
  {
    super(msg);
  }
}
