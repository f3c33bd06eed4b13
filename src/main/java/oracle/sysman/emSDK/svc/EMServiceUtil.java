package oracle.sysman.emSDK.svc;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.apache.log4j.Category;

/**
 * Utility class that allows services to be obtained by name or set by name.
 */
public final class EMServiceUtil
{

  /**
   * The logger category is the literal string "EMServiceUtil.class", not the class name.
   */
  private static final Category m_use_carefully_log = Category.getInstance("EMServiceUtil.class");

  /**
   * The map and order list are static and unsynchronized, so registration must not race with
   * lookup or cleanup.
   */
  private static Map<String, Object> serviceMap = new HashMap<String, Object>();
  private static Vector<String> vect = new Vector<String>();
  /**
   * Looks up and returns the object registered under the input name.
   *
   * <p>
   *
   * Global services must be based on threadsafe classes where internal thread safety is
   * enforced by means of synchronized blocks.
   *
   * @param aName The service name under which the service to be obtained was registered
   * @return The service registered under the input name or
   * <code>null</code> if no such service exists
   */
  public static Object getEMService(String aName)
  {
    return serviceMap.get(aName);
  }

  /**
   * Instantiates a service and register it under the name specified.
   * If the service implements the EMService interface, its init() method will be called first.
   *
   *
   * @param aName
   * @param aServiceClassName
   * @see #setEMService(String, Object)
   */
  public static void initService(String aName, String aServiceClassName)
  {
    Object svc = null;

    try
    {
      Class clazz = Class.forName(aServiceClassName);
      svc = (Object)clazz.newInstance();

      // init() runs before registration, so a service whose init throws is never registered; the
      // Throwable is only printed.
      if (svc instanceof EMService)
      {
        ((EMService)svc).init();
      }

      setEMService(aName, svc);
    }
    catch (Throwable t)
    {
      t.printStackTrace();
    }
  }

  /**
   * Registers the input service under the input name.
   *
   * <p>
   *
   * Services are removed again by {@link #cleanupServices()}, which also calls the
   * <code>destroy()</code> method of services implementing the EMService or Service interface.
   *
   * <p>
   *
   * Global services must be based on threadsafe classes where internal thread safety is
   * enforced by means of synchronized blocks.  Global services are generally NOT recommended.
   *
   * @param aName The service name under which the service to be obtained was registered
   * @param aService The service to store.
   */
  public static void setEMService(String aName, Object aService)
  {
    /* Cannot re-register service */
    Object oldService = serviceMap.get(aName);

    if (oldService != null)
    {
      throw new IllegalArgumentException("Service already exists: " + aName);
    }

    if (vect == null)
    {
      vect = new Vector<String>();
    }

    vect.addElement(aName);

    serviceMap.put(aName, aService);
  }

  /**
   * Calls the destroy method on each EMService in the registered services list
   * and removes the service from the registry
   */
  public static void cleanupServices()
  {
    String name = null;
    Object service = null;

    if (vect != null)
    {
      int size = vect.size();

      // Services are destroyed in reverse registration order so later services, which may depend
      // on earlier ones, go first; a failing destroy is printed and cleanup continues.
      for (int i = size - 1; i >= 0; i--)
      {
        name = (String)vect.elementAt(i);
        service = serviceMap.get(name);
        
        if (service instanceof EMService)
        {
          try
          {
            m_use_carefully_log.info("Destroying " + service.getClass().getName());
            ((EMService)service).destroy();
          }
          catch (Exception e)
          {
            e.printStackTrace();
          }
        }
        else if (service instanceof Service)
        {
          try
          {
            m_use_carefully_log.info("Destroying " + service.getClass().getName());
            ((Service)service).destroy();
          }
          catch (Exception e)
          {
            e.printStackTrace();
          }
        }

        vect.removeElementAt(i);
        serviceMap.remove(name);
      }
    }

    m_use_carefully_log.info("Done with service cleanup!");
  }
  
}
