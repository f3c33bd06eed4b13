package oracle.sysman.eml.host.admin.rfe.intg;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

import oracle.sysman.emSDK.intg.Condition;
import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.DynamicLink;
import oracle.sysman.emSDK.nav.Link;

/**
 * Integration of the Remote File Editor Page with the
 * Host Home Page.
 * 
 */
public class RemFileEditorIntegration extends Integration 
{
  public static String LAUNCH_RFE_PAGE_EVENT = "launchRfePage";

  public RemFileEditorIntegration()
  {
  }

  public void init(ServletContext ctx)
  {
    // Install mapping of link 'RemFileEditor' on the host home page.
    // The mapping is installed via calls to the integration manager.
    IntegrationManager im = IntegrationManager.getInstance(ctx);
    // The link does not point straight at the editor page: the generator builds a URL to the host
    // overview page carrying an event parameter, so that page's handler decides when to open the
    // editor.
    Link link = new DynamicLink(new RemFileEditorURLGenerator());
    link.setName("page/rfe/remoteFileEditor");
    link.setProperty("bundleClass", "oracle.sysman.eml.rsc.host.admin.HostAdminMsg");
    link.setProperty("textKey",     "REM_FILE_EDITOR");
    // The condition limits this link to navigation contexts whose "type" property is "host", so
    // other targets' default home pages do not show it.
    im.addRelatedLink("default_homepage", link, new RemFileEditorCondition());
  }
  
  class RemFileEditorURLGenerator extends URLGenerator
  {
  /**
   * Constructs a new <code>RemFileEditorURLGenerator</code> object.
   *
   */
  public RemFileEditorURLGenerator()
  {
    // The target, type and ctxType page properties are carried in the URL path rather than as
    // query parameters.
    setEncodeType("PATHINFO");
    String[] propNames = new String[] { 
      "target", 
      "type", 
      "ctxType" };
    setProperties(propNames);
    setPageName("monitoring/hostOverview");
    // The value must match the event name the host overview page handler checks for, or the click
    // only reloads the overview page.
    addRequestParam("event", 
                    LAUNCH_RFE_PAGE_EVENT);
  }
    /**
     * Gets the URL for this link along with any query
     * (request) parameters for it.
     * 
     * @param ctx
     * @param request
     * @param pageProps
     * @return
     */
    public String getURL(ServletContext ctx, ServletRequest request, Map pageProps) 
    {
      // Adds nothing to the base class; kept as a point to adjust the generated URL later.
      return (super.getURL(ctx, request, pageProps));
    }
  }
  
  class RemFileEditorCondition implements Condition
  {
    /**
     * Constructs <code>RemFileEditorCondition</code> object.
     */
    public RemFileEditorCondition()
    {
    }

    /**
     * Returns true if this condition is satisfied based on the current values of the specified name/value pairs.
     * 
     * @param ctx		 - The Servlet Context.
     * @param request - The ServletRequest object
     * @param pageName   - Name of the page being navigated from.
     * @param props	 - Properties from current navigation context.
     * 
     * @return	true if condition is satisified
     */
    public boolean isSatisified(ServletContext ctx, ServletRequest request,
				String pageName, Map props) 
    {
      // Throws NullPointerException if props is null; a missing "type" key yields null and the
      // condition is false.
      String targetType = (String)props.get("type");
      return ("host".equals(targetType));
    }
  }
}
