package oracle.sysman.emgc.provision.context;

/**
 * The provisioning context could not give what was asked of it (e.g. no
 * context is set for the request, or its connection is not available).
 */
public class ProvisionContextException extends Exception
{
  public ProvisionContextException(String message)
  {
    super(message);
  }
}
