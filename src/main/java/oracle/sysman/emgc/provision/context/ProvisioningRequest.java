package oracle.sysman.emgc.provision.context;

/**
 * The provisioning context of the request the current thread serves.
 */
public class ProvisioningRequest
{
  private static final ThreadLocal s_context = new ThreadLocal();

  private ProvisioningRequest()
  {
  }

  /**
   * Sets the context for the rest of this thread's request.
   */
  public static void setContext(ProvisionContext context)
  {
    s_context.set(context);
  }

  /**
   * The context set for this thread.
   *
   * @exception ProvisionContextException if none is set
   */
  public static ProvisionContext getContext() throws ProvisionContextException
  {
    ProvisionContext context = (ProvisionContext) s_context.get();
    if (context == null)
    {
      throw new ProvisionContextException("No provisioning context is set for this request");
    }
    return context;
  }
}
