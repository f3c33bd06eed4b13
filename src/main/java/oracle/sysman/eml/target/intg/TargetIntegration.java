/*
 * Registers target-related UI pieces with the console's managers. init registers the target link
 * factory, page handlers and default homepage related links only in enterprise or embedded DB
 * console mode. A further set of multi-target, single-target command and em2go handlers is added
 * only in enterprise mode. The composite target image factory is registered in every mode. destroy
 * does nothing.
 */
package oracle.sysman.eml.target.intg;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.img.ImageFactoryManager;
import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.DynamicLink;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageHandlerManager;
import oracle.sysman.emSDK.tgt.ConfigHandlerManager;
import oracle.sysman.emSDK.tgt.home.em2go.HomePageHandlerEm2go;
import oracle.sysman.eml.cmd.tgt.SingleTargetCommandController;
import oracle.sysman.eml.target.CompTargetImageFactory;
import oracle.sysman.eml.target.MultiTargetController;
import oracle.sysman.eml.target.TargetLinkFactory;
import oracle.sysman.eml.target.TargetSelectionController;
import oracle.sysman.eml.target.home.HomePageHandlerProxy;

import org.apache.log4j.Category;

/**
 * integration class for target related pages.
 */
public class TargetIntegration extends Integration
{
  private final static Category m_log = Category.getInstance(
    TargetIntegration.class);

  public TargetIntegration()
  {
    super();
  }

  public void init(ServletContext context)
  {
    LinkFactoryManager lfm = LinkFactoryManager.getInstance(context);
    // This mode check appears three times; in any other mode, none of the target links, page
    // handlers or related links are registered.
    if (EMServletUtil.isEnterpriseMode(context) || EMServletUtil.isEmbeddedDBConsoleMode(context))
    {
      lfm.addLinkFactory(new TargetLinkFactory());
    }

    PageHandlerManager phm = PageHandlerManager.getInstance(context);

    if (EMServletUtil.isEnterpriseMode(context) || EMServletUtil.isEmbeddedDBConsoleMode(context))
    {
      phm.setPageHandler(
          "target/targetSelection", new TargetSelectionController());
      // Both selection paths use the TargetSelectionController from the sel package, not the one
      // imported for target/targetSelection, and each path gets its own instance.
      phm.setPageHandler(
          "target/sel/targetSelection", new oracle.sysman.eml.target.sel.TargetSelectionController());
      phm.setPageHandler(
          "target/sel/intermediatePage",  new oracle.sysman.eml.target.sel.TargetSelectionController());
      // the generic target home page, which the default target URL generator leads to
      phm.setPageHandler("target/homepage", new HomePageHandlerProxy());
    }

    ImageFactoryManager ifm = ImageFactoryManager.getInstance(context);
    // The composite image factory is registered under the key "target" regardless of mode.
    ifm.addImageFactory("target", new CompTargetImageFactory());

    IntegrationManager im = IntegrationManager.getInstance(context);
    URLGenerator ug = null;
    URLGenerator ugEm2go = null;
    if (EMServletUtil.isEnterpriseMode(context) || EMServletUtil.isEmbeddedDBConsoleMode(context))
    {

      if (EMServletUtil.isEnterpriseMode(context))
      {
        // A single controller instance serves all three multi-target paths, so any state it keeps
        // is shared across those pages.
        MultiTargetController multiTargetController = new MultiTargetController();
        phm.setPageHandler(
            "target/multiTarget", multiTargetController);
        phm.setPageHandler(
            "target/multiTargetLoadFromFile", multiTargetController);
        phm.setPageHandler(
            "target/multiTargetSelectHost", multiTargetController);
        phm.setPageHandler(
            "command/target/singleTargetCommand", new SingleTargetCommandController());
        phm.setPageHandler(
            "target/em2go/compTargetComponents", new HomePageHandlerEm2go());
      }


      // Each related link names the message bundle class and the key to look up in it for its
      // label, plus a pageType; all of them are attached to the default_homepage key.
      Link link = new Link();
      link.setName("ALL_METRICS");
      link.setProperty("bundleClass", "oracle.sysman.emSDK.eml.SDKUIMsg");
      link.setProperty("textKey", "13");

      link.setProperty("pageType", "ALL_METRICS");

      im.addRelatedLink("default_homepage", link);

      // The link variable is reassigned to a fresh object before each set of properties, so every
      // addRelatedLink call receives its own Link.
      link = new Link();
      link.setName("MANAGE_THRESHOLDS");
      link.setProperty("bundleClass", "oracle.sysman.emSDK.eml.SDKUIMsg");
      link.setProperty("textKey", "MONITORING_SETTINGS");

      link.setProperty("pageType", "MANAGE_THRESHOLDS");

      im.addRelatedLink("default_homepage", link);

      link = new Link();
      link.setName("ALERT_DETAILS");
      link.setProperty("bundleClass", "oracle.sysman.emSDK.eml.SDKUIMsg");
      link.setProperty("textKey", "ALERT_HISTORY");

      link.setProperty("pageType", "ALERT_DETAILS");

      im.addRelatedLink("default_homepage", link);

      link = new Link();
      link.setName("BLACKOUTS");
      link.setProperty("bundleClass", "oracle.sysman.emSDK.eml.SDKUIMsg");
      link.setProperty("textKey", "TARGET_BLACKOUTS");

      link.setProperty("pageType", "BLACKOUTS");

      im.addRelatedLink("default_homepage", link);

      // Unlike the other related links, TARGET_CONFIG is a DynamicLink built with the
      // ConfigHandlerManager.
      link = new DynamicLink(ConfigHandlerManager.getInstance(context));

      link.setName("TARGET_CONFIG");
      link.setProperty("bundleClass", "oracle.sysman.emSDK.eml.SDKUIMsg");
      link.setProperty("textKey", "TGT_CONFIG");

      link.setProperty("pageType", "TARGET_CONFIG");

      im.addRelatedLink("default_homepage", link);

      link = new Link();
      link.setName("REPORTS");
      link.setProperty("bundleClass", "oracle.sysman.emSDK.eml.SDKUIMsg");
      link.setProperty("textKey", "REPORTS");

      link.setProperty("pageType", "REPORTS");

      im.addRelatedLink("default_homepage", link);

      link = new Link();
      link.setName("TARGET_ACCESS");
      link.setProperty("bundleClass", "oracle.sysman.emSDK.eml.SDKUIMsg");
      link.setProperty("textKey", "TGT_ACCESS");

      link.setProperty("pageType", "TARGET_ACCESS");

      im.addRelatedLink("default_homepage", link);

      link = new Link();
      link.setName("GENERIC_PROPERTIES");
      link.setProperty("bundleClass", "oracle.sysman.emSDK.eml.SDKUIMsg");
      link.setProperty("textKey", "GENERIC_PROPERTIES_PG");

      link.setProperty("pageType", "GENERIC_PROPERTIES");

      im.addRelatedLink("default_homepage", link);

    }

  }

  /**
   * Nothing registered in init is removed here.
   */
  public void destroy(ServletContext context)
  {
  }

}
