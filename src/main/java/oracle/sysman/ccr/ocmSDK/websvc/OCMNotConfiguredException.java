package oracle.sysman.ccr.ocmSDK.websvc;

/**
 * The configuration collector of a software home has not been configured.
 */
public class OCMNotConfiguredException extends Exception
{
  public OCMNotConfiguredException(String message)
  {
    super(message);
  }
}
