package oracle.sysman.ccr.ocmSDK.websvc;

/**
 * The collector's configuration could not be read.
 */
public class UnexpectedOCMConfigException extends Exception
{
  public UnexpectedOCMConfigException(String message)
  {
    super(message);
  }
}
