package oracle.sysman.emSDK.conf;

/**
 * The installer inventory could not be read or locked.
 */
public class EmOuiException extends Exception
{
  public EmOuiException(String msg)
  {
    super(msg);
  }
}
