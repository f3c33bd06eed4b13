package oracle.sysman.emgc.provision.component;

/**
 * Hands out the component manager; it works in the provisioning context of
 * the calling request (ProvisioningRequest).
 */
public class ComponentManagerFactory
{
  private static final ComponentManagerFactory s_instance = new ComponentManagerFactory();

  private ComponentManagerFactory()
  {
  }

  public static ComponentManagerFactory getInstance()
  {
    return s_instance;
  }

  public ComponentManager getComponentManager()
  {
    return new ComponentManager();
  }
}
