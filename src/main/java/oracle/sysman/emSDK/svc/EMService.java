package oracle.sysman.emSDK.svc;

/**
 * A service kept by EMServiceUtil that needs no servlet context, so it runs outside a web
 * application too.
 */
public interface EMService
{
  public void init() throws Exception;

  public void destroy();
}
