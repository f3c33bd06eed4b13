package oracle.sysman.emSDK.emd.dtd;

/**
 * A blackout definition that breaks a rule (e.g. a second schedule).
 */
public class BlackoutException extends Exception
{
  public BlackoutException(String msg)
  {
    super(msg);
  }
}
