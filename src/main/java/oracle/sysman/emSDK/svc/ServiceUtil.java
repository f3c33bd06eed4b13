package oracle.sysman.emSDK.svc;

import java.util.Vector;

import javax.servlet.ServletContext;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;

/**
 * Utility class that allows services to be obtained by name or set by name.
 */
public final class ServiceUtil
{
  /**
   * Context attribute holding the registration order, kept beside the services themselves.
   */
  private static final String SERVICE_REGISTRATION_ORDER =
    "oracle.sysman.emSDK.svc.ServiceUtil#ORDER";

  /**
   * Looks up and returns the object registered under the input name.
   * The lookup is delegated to {@link EMServiceUtil#getEMService(String)}.
   *
   * <p>
   *
   * Global services must be based on threadsafe classes where internal thread safety is
   * enforced by means of synchronized blocks.
   *
   * @param ctx The servlet context
   * @param aName The service name under which the service to be obtained was registered
   * @return The service registered under the input name or
   * <code>null</code> if no such service exists
   */
  public static Object getService(ServletContext ctx, String aName)
  {
    // The servlet context is ignored; lookup uses only the static registry.
    return EMServiceUtil.getEMService(aName);
  }

  /**
   * Instantiates the service and register it under the name specified.
   * If the service implements the Service interface, its init() method will be called first.
   *
   * @param ctx The servlet context to use
   * @param aName
   * @param aServiceClassName
   * @see #setService(ServletContext, String, Object)
   */
  public static void initService(
                                 ServletContext ctx, 
                                 String aName,
                                 String aServiceClassName)
  {
    Object svc = null;

    try
    {
      Class clazz = Class.forName(aServiceClassName);
      svc = (Object) clazz.newInstance();

      if( svc instanceof Service)
        ((Service)svc).init(ctx);

      setService(ctx, aName, svc);
    } catch( Throwable t)
    {
      t.printStackTrace();
    }

  }

  /**
   * Registers the input service under the input name.
   *
   * <p>
   *
   * Services are removed again by {@link #cleanupServices(ServletContext)}.
   *
   * <p>
   *
   * Global services must be based on threadsafe classes where internal thread safety is
   * enforced by means of synchronized blocks.  Global services are generally NOT recommended.
   *
   * @param ctx The servlet context to use
   * @param aName The service name under which the service to be obtained was registered
   * @param aService The service to store in the context.
   */
  public static void setService(
                                ServletContext ctx, 
                                String aName,
                                Object aService)
  {
    // Registration goes to the static registry first, so a duplicate name throws there before the
    // context is touched; a name left only in the context throws after the static entry is already
    // made.
    EMServiceUtil.setEMService( aName, aService);
    /* Cannot re-register service */
    Object oldService = ctx.getAttribute(aName);

    if (oldService != null)
    {
      throw new IllegalArgumentException("Service already exists: " +
                                         aName);
    }

     Vector vect = (Vector) ctx.getAttribute(SERVICE_REGISTRATION_ORDER);

     if (vect == null)
     {
       vect = new Vector();

       ctx.setAttribute(SERVICE_REGISTRATION_ORDER, vect);
     }

     // The service attribute is set before its name joins the order list, matching removal order
     // in cleanupServices.
     ctx.setAttribute(aName, aService);
     vect.addElement(aName);
  }

  /**
   * Looks up and returns the object registered under the input name.
   *
   * @param ctx The context to use
   * @param aName The service name under which the service to be obtained was registered
   * @return The service registered under the input name or <code>null</code> if no such service
   * exists
   */
  public static Object getService(BajaContext ctx, String aName)
  {
    ServletContext svltCtx = (ServletContext) ctx.getService( ServletContext.class, null);

    return getService( svltCtx,aName);
  }

  /**
   * Registers the input service under the input name.
   *
   * @param ctx The context to use
   * @param aName The service name under which the service to be obtained was registered
   * @param aService The service to store in the context.
   */
  public static void setService(
                                BajaContext ctx, 
                                String aName,
                                Object aService)
  {
    ServletContext svltCtx = (ServletContext) ctx.getService( ServletContext.class, null);

    setService( svltCtx, aName, aService);
  }

  /**
   * Looks up and returns the object registered under the input name.
   *
   * @param ctx The context to use
   * @param aName The service name under which the service to be obtained was registered
   * @return The service registered under the input name or <code>null</code> if no such service
   * exists
   */
  public static Object getService(RenderingContext ctx, String aName)
  {
    BajaContext bajaCtx = BajaRenderingContext.getBajaContext( ctx);

    return getService( bajaCtx, aName);
  }

  /**
   * Registers the input service under the input name.
   *
   * @param ctx The context to use
   * @param aName The service name under which the service to be obtained was registered
   * @param aService The service to store in the context.
   */
  public static void setService(
                                RenderingContext ctx, 
                                String aName,
                                Object aService)
  {
    BajaContext bajaCtx = BajaRenderingContext.getBajaContext( ctx);

    setService( bajaCtx, aName, aService);
  }

  /**
   * Calls the destroy method on each Service in the registered services list
   * and removes the service from the registry
   * @param ctx servlet context
   */
  public static void cleanupServices( ServletContext ctx)
  {
    String name = null;
    Vector vect = (Vector) ctx.getAttribute(SERVICE_REGISTRATION_ORDER);

    if (vect != null)
    {
      int size = vect.size();

      // Context entries are removed in reverse order, but destroy() is called only by the static
      // cleanup that follows, not here.
      for (int i = size - 1; i >= 0; i--)
      {
        name = (String) vect.elementAt(i);

        vect.removeElementAt(i);

        ctx.removeAttribute(name);
      }
      ctx.removeAttribute(SERVICE_REGISTRATION_ORDER);
    }
    
    // Runs even when no order list was stored, so static services are always cleaned.
    EMServiceUtil.cleanupServices();
  }
}
