package oracle.sysman.eml.pref.intg;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageHandlerManager;
import oracle.sysman.eml.pref.NotifController;

import org.apache.log4j.Category;

/**
 * <p>PrefIntegration is called during Enterprise Manager initialization to provide
 * a entry point for the Preferences module.</p>
 *
 */
public class PrefIntegration extends Integration
{
  /**
   * Logger for this integration class; named after the class so its output can be filtered
   * separately.
   */
  private static final Category m_log
    = Category.getInstance(PrefIntegration.class);

  /**
   * init method initializes preferences module and the 'notif' pagehandler.
   *
   * @param ctx the servlet context
   */
  public void init(final ServletContext ctx)
  {
    // The handler manager is looked up per servlet context, so registration applies to this web
    // application only.
    PageHandlerManager phm = PageHandlerManager.getInstance(ctx);

    // the 'notif' handler is only registered in enterprise or embedded DB console mode
    if (EMServletUtil.isEnterpriseMode(ctx) || EMServletUtil.isEmbeddedDBConsoleMode(ctx)) {
      // Outside those two modes no 'notif' handler is registered, so requests for it find no
      // handler here.
      phm.setPageHandler("notif", new NotifController());
    }
  }

 /**
  * destroy is called during Enterprise Manager uninitialization.
  *
  * @param ctx the servlet context
  */
  public void destroy(final ServletContext ctx)
  {
  }
}
