package oracle.sysman.emSDK.emd.dtd;

/**
 * A blackout definition that breaks a rule (e.g. the same target twice).
 */
public class BlackoutException extends Exception
{
  public BlackoutException(String msg)
  {
    super(msg);
  }
}
