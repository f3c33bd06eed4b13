package oracle.sysman.ccr.ocmSDK.websvc;

/**
 * The configuration collector's state directory holds no usable state.
 */
public class InvalidOCMStateException extends Exception
{
  public InvalidOCMStateException(String message)
  {
    super(message);
  }
}
