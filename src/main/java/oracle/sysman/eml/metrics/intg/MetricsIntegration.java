/*
 * Registers the metrics and monitoring features of a servlet web application with the per-context
 * managers when the context starts. init adds link factories, page handlers and page segments,
 * image factories, page URL generators with related links, a baseline engine and two data-bean
 * sources, in that order. Most registrations happen only when the context is in enterprise or
 * embedded DB console mode. The inner URL generators rewrite the caller's property map, for
 * example by moving "timePeriod" to "pageType", and pick a page name before handing off to their
 * base class. The static buildRegistryItem methods fill the AWR mapping that tempInit registers.
 */
package oracle.sysman.eml.metrics.intg;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.img.ImageFactoryManager;
import oracle.sysman.emSDK.intg.Condition;
import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.intg.em2go.URLGeneratorEm2go;
import oracle.sysman.emSDK.nav.DynamicLink;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.page.mtrx.AllKeysBaseDB;
import oracle.sysman.emSDK.page.mtrx.BeanRegistryItem;
import oracle.sysman.emSDK.page.mtrx.ColumnHistoryBaseDB;
import oracle.sysman.emSDK.page.mtrx.DatabeanBase;
import oracle.sysman.emSDK.page.mtrx.DetailBaseDB;
import oracle.sysman.emSDK.page.mtrx.DetailCurrentBaseDB;
import oracle.sysman.emSDK.page.mtrx.DetailTSBaseDB;
import oracle.sysman.emSDK.page.mtrx.bsln.BaselineEngine;
import oracle.sysman.emSDK.page.mtrx.bsln.BaselineEngineRegistry;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageHandlerManager;
import oracle.sysman.emSDK.util.http.Em2goUtil;
import oracle.sysman.eml.metrics.MetricController;
import oracle.sysman.eml.metrics.MetricLinkFactory;
import oracle.sysman.eml.metrics.bsln.ctlr.EmBaselineController;
import oracle.sysman.eml.metrics.bsln.ctlr.EmBaselineLinkFactory;
import oracle.sysman.eml.metrics.bsln.ctlr.EmBaselineURLGenerator;
import oracle.sysman.eml.metrics.bsln.model.EmBaselineEngine;
import oracle.sysman.eml.metrics.target.AdvancedSettingsController;
import oracle.sysman.eml.metrics.target.AdvancedSettingsTableController;
import oracle.sysman.eml.metrics.target.CollectionSettingsController;
import oracle.sysman.eml.metrics.target.ConfirmController;
import oracle.sysman.eml.metrics.target.MetricThresholdsSegmentController;
import oracle.sysman.eml.metrics.target.MonitoringSettingsController;
import oracle.sysman.eml.metrics.target.PoliciesSegmentController;
import oracle.sysman.eml.metrics.target.ReorderObjectController;
import oracle.sysman.eml.metrics.template.AddMetricsWarnController;
import oracle.sysman.eml.metrics.template.ApplyTemplateController;
import oracle.sysman.eml.metrics.template.CompareSettingsController;
import oracle.sysman.eml.metrics.template.CompareSettingsUIController;
import oracle.sysman.eml.metrics.template.CompareSettingsUISegmentHandler;
import oracle.sysman.eml.metrics.template.ConfirmTemplateCompareController;
import oracle.sysman.eml.metrics.template.TemplatesAddMetricsController;
import oracle.sysman.eml.metrics.template.TemplatesController;
import oracle.sysman.eml.metrics.template.TemplatesWizardController;
import oracle.sysman.eml.metrics.template.UDMCompareSettingsUIController;
import oracle.sysman.eml.mntr.MntrLinkFactory;
import oracle.sysman.eml.mntr.metrics.AlertAcknowledgeDataObject;
import oracle.sysman.eml.mntr.metrics.AvailabilityImageFactory;
import oracle.sysman.eml.mntr.metrics.CustomPeriodController;
import oracle.sysman.eml.mntr.metrics.MetricDetailImageFactory;
import oracle.sysman.eml.mntr.metrics.MetricThresholdsController;

import org.apache.log4j.Category;

/**
 * Integration hook whose init wires metric pages, URLs and data sources into one ServletContext.
 * destroy does nothing, so registrations stay for the life of the context.
 */
public class MetricsIntegration extends Integration
{

  private static final Category m_log = Category.getInstance(MetricsIntegration.class);

  public MetricsIntegration()
  {
  }

  /**
   * Runs every registration step against the given context. Each manager is fetched with
   * getInstance(context), so what is registered here belongs to that context. Image factories,
   * baseline engine registration and tempInit run in every mode. Link factories, page handlers and
   * most URL generators need enterprise or embedded DB console mode.
   */
  public void init(ServletContext context)
  {
    LinkFactoryManager lfm = LinkFactoryManager.getInstance(context);
    // The same two-mode test is repeated before the page handlers, the URL generators and inside
    // MetricDetailsURLGenerator. A context in neither mode gets no link factories and no page
    // handlers from this method.
    if(EMServletUtil.isEnterpriseMode(context) || EMServletUtil.isEmbeddedDBConsoleMode(context))
    {
      // Three link factories are added: monitoring, metrics and baseline.
      lfm.addLinkFactory(new MntrLinkFactory());
      lfm.addLinkFactory(new MetricLinkFactory());

      lfm.addLinkFactory(new EmBaselineLinkFactory());
    }
    PageHandlerManager phm = PageHandlerManager.getInstance(context);
    if(EMServletUtil.isEnterpriseMode(context) || EMServletUtil.isEmbeddedDBConsoleMode(context))
    {
      // Each page path gets its own new controller instance, even where the same controller class
      // serves several paths. Target and template variants of the advanced settings, reorder and
      // collection settings pages share a class but not an object.
      phm.setPageHandler("metrics", new MetricController());
      phm.setPageHandler("metrics/target", new MonitoringSettingsController());
      phm.setPageHandler("metrics/target/advancedSettings", new AdvancedSettingsController());
      phm.setPageHandler("metrics/template/advancedSettings", new AdvancedSettingsController());
      phm.setPageHandler("metrics/target/advancedSettingsTable", new AdvancedSettingsTableController());
      phm.setPageHandler("metrics/template/advancedSettingsTable", new AdvancedSettingsTableController());
      phm.setPageHandler("metrics/target/reorderObject", new ReorderObjectController());
      phm.setPageHandler("metrics/template/reorderObject", new ReorderObjectController());
      phm.setPageHandler("metrics/target/collectionSettings", new CollectionSettingsController());
      phm.setPageHandler("metrics/template/collectionSettings", new CollectionSettingsController());
      phm.setPageHandler("metrics/target/confirm", new ConfirmController());
      // Five monitoring paths, from target selection through past threshold changes, each get a
      // separate MetricThresholdsController.
      phm.setPageHandler("monitoring/targetSelection", new MetricThresholdsController());
      phm.setPageHandler("monitoring/copyMetricThresholdsDiffCounts", new MetricThresholdsController());
      phm.setPageHandler("monitoring/copyMetricThresholdsDiffDetails", new MetricThresholdsController());
      phm.setPageHandler("monitoring/metricThresholdsPendingChanges", new MetricThresholdsController());
      phm.setPageHandler("monitoring/metricThresholdsPastChanges", new MetricThresholdsController());

      // One baseline controller serves two paths. Its page base is mapped to the controller itself
      // and its event base to the event handler it hands out, so both paths share the controller's
      // state.
      EmBaselineController bc = new EmBaselineController();
      phm.setPageHandler(bc.getPageBase(), bc);
      phm.setPageHandler(bc.getEventBase(), bc.getEventHandler());

      // Nine template pages, from setup to the delete and stop confirmations, each map to their
      // own TemplatesController.
      phm.setPageHandler("metrics/template/templatesSetup", new TemplatesController());
      phm.setPageHandler("metrics/template/pendingChanges", new TemplatesController());
      phm.setPageHandler("metrics/template/deleteTemplateConfirmation", new TemplatesController());
      phm.setPageHandler("metrics/template/selectTarget", new TemplatesController());
      phm.setPageHandler("metrics/template/stopConfirmation", new TemplatesController());
      phm.setPageHandler("metrics/template/stopAllConfirmation", new TemplatesController());
      phm.setPageHandler("metrics/template/deleteConfirmation", new TemplatesController());
      phm.setPageHandler("metrics/template/deleteAllConfirmation", new TemplatesController());
      phm.setPageHandler("metrics/template/deleteTemplateConfirmationStop", new TemplatesController());
      // The bare "metrics/template" path goes to the wizard controller, while the more specific
      // paths under it are mapped to other controllers in this block.
      phm.setPageHandler("metrics/template", new TemplatesWizardController());
      phm.setPageHandler("metrics/template/addMetrics", new TemplatesAddMetricsController());
      phm.setPageHandler("metrics/template/warnConflict", new AddMetricsWarnController());
      // The apply wizard steps, the credentials page and batch update all map to
      // ApplyTemplateController, one instance per path.
      phm.setPageHandler("metrics/template/applyGeneral", new ApplyTemplateController());
      phm.setPageHandler("metrics/template/applyUDMCredentials", new ApplyTemplateController());
      phm.setPageHandler("metrics/template/applyTests", new ApplyTemplateController());
      phm.setPageHandler("metrics/template/applyReview", new ApplyTemplateController());
      phm.setPageHandler("metrics/template/UDMCredentials", new ApplyTemplateController());
      phm.setPageHandler("metrics/template/batchUpdate", new ApplyTemplateController());
      phm.setPageHandler("metrics/template/compareSettings", new CompareSettingsController());
      phm.setPageHandler("metrics/template/compareSettingsUI", new CompareSettingsUIController());
      phm.setPageHandler("metrics/template/UDMCompareSettingsPage", new UDMCompareSettingsUIController());
      // This handler is keyed by a segment name rather than a page path, unlike the setPageHandler
      // calls around it.
      phm.setPageSegmentHandler("COMPARE_SETTINGS_UI_SEGMENT", new CompareSettingsUISegmentHandler());
      phm.setPageHandler("metrics/template/confirmTemplateCompare", new ConfirmTemplateCompareController());

      phm.setPageHandler("monitoring/customPeriod", new CustomPeriodController());

      phm.setPageHandler("monitoring/alertAcknowledgeConfirm", new AlertAcknowledgeDataObject());

      // The segment handler is registered first under the segment path. The following
      // addPageSegment calls then attach that segment name to three pages: target thresholds,
      // template thresholds and template add-metrics.
      phm.setPageSegmentHandler("metrics/target/metricThresholdsSegment", new MetricThresholdsSegmentController());
      phm.addPageSegment("metrics/target/metricThresholds", "metrics/target/metricThresholdsSegment");
      phm.addPageSegment("metrics/template/metricThresholds", "metrics/target/metricThresholdsSegment");
      phm.addPageSegment("metrics/template/addMetrics", "metrics/target/metricThresholdsSegment");
      // These calls attach segments by name only, and this method registers no handler for those
      // names. The two collection settings pages share the "SCHEDULE_SEGMENT" name.
      phm.addPageSegment("metrics/target/tests", "gensvc/test/segments/monitoringTests");
      phm.addPageSegment("metrics/template/tests", "webapp/tmpl/createWebappTemplateSegment");
      phm.addPageSegment("metrics/target/collectionSettings", "SCHEDULE_SEGMENT");
      phm.addPageSegment("metrics/template/collectionSettings", "SCHEDULE_SEGMENT");
      phm.addPageSegment("metrics/template/applyTests", "webapp/tmpl/applyWebappTemplateSegment");
      phm.addPageSegment("metrics/template/applyReview", "webapp/tmpl/reviewWebappTemplateSegment");

      // Same pattern as the thresholds segment: register the policies handler under its segment
      // path, then attach it to both the target and the template policies pages.
      phm.setPageSegmentHandler("metrics/target/policiesSegment", new PoliciesSegmentController());
      phm.addPageSegment("metrics/target/policies", "metrics/target/policiesSegment");
      phm.addPageSegment("metrics/template/policies", "metrics/target/policiesSegment");

      // Attaches "ACCESS_PAGE_SEGMENT" to the template access page. This is the last page-handler
      // registration and is gated by the mode test.
      phm.addPageSegment("metrics/template/access", "ACCESS_PAGE_SEGMENT");

    }

    // Image factories for the metric detail chart and the availability overview are registered
    // whatever the mode.
    ImageFactoryManager ifm = ImageFactoryManager.getInstance(context);

    ifm.addImageFactory("monitoring/metricDetail", new MetricDetailImageFactory());
    ifm.addImageFactory("monitoring/availOverview", new AvailabilityImageFactory());

    IntegrationManager im = IntegrationManager.getInstance(context);

    URLGenerator ug = null;
    URLGenerator ugEm2go = null;

    if(EMServletUtil.isEnterpriseMode(context) || EMServletUtil.isEmbeddedDBConsoleMode(context))
    {
      // Property names that the generators built by URLGenerator.create carry into the URL. Used
      // for both ALL_METRICS and MANAGE_THRESHOLDS, so those URLs take "target" and "type".
      String propNames[] = {"target", "type" };

      // Each setPageURLGenerator call keys a generator by a page type string. The related links
      // added below refer to these keys through their "pageType" property.
      im.setPageURLGenerator("ALL_METRICS", URLGenerator.create("metrics/allMetrics", propNames));
      im.setPageURLGenerator("METRIC_DETAILS", new MetricDetailsURLGenerator());
      im.setPageURLGenerator("METRIC_INDEX_DETAILS", new MetricIndexDetailsURLGenerator());
      im.setPageURLGenerator("ALERT_DETAILS", new AlertDetailsURLGenerator());
      im.setPageURLGenerator("AVAILABILITY", new AvailabilityURLGenerator());
      im.setPageURLGenerator("USER_DEFINED_METRICS", new UserDefinedMetricsURLGenerator());
      im.setPageURLGenerator("MANAGE_THRESHOLDS", URLGenerator.create("metrics/target/metricThresholds", propNames));

      // An empty property-name array, so the template setup URL carries no target properties.
      String tmp[] = new String[0];
      im.setPageURLGenerator("TEMPLATE_MAIN_SETUP_PAGE", URLGenerator.create("metrics/template/templatesSetup", tmp));
      // Pending-changes and past-changes URLs both go to the template pendingChanges page. The
      // pending generator differs only by adding view=pending (see PendingOperationsURLGenerator).
      im.setPageURLGenerator("TEMPLATE_PENDING_CHANGES_PAGE", new PendingOperationsURLGenerator());
      im.setPageURLGenerator("TEMPLATE_PAST_CHANGES_PAGE", new PastOperationsURLGenerator());


      // Each baseline generator is constructed with its page type key and registered under
      // getPageType(). The same objects are reused below as dynamic links and as link conditions.
      EmBaselineURLGenerator admBUG =  new EmBaselineURLGenerator("BASELINE_ADMIN");
      EmBaselineURLGenerator nrmBUG =  new EmBaselineURLGenerator("BASELINE_NORMALIZATION");
      EmBaselineURLGenerator metBUG =  new EmBaselineURLGenerator("BASELINE_METRICS");
      im.setPageURLGenerator(admBUG.getPageType(), admBUG);
      im.setPageURLGenerator(nrmBUG.getPageType(), nrmBUG);
      im.setPageURLGenerator(metBUG.getPageType(), metBUG);

      Link link = new Link();

      // Each related link gets a name, the resource bundle class and text key for its label, and a
      // pageType that names one of the URL generators registered above.
      link = new Link();
      link.setName("MANAGE_THRESHOLDS");
      link.setProperty("bundleClass", "oracle.sysman.emSDK.eml.SDKUIMsg");
      link.setProperty("textKey", "MONITORING_SETTINGS");
      link.setProperty("pageType", "MANAGE_THRESHOLDS");
      // The monitoring settings link is added to three pages. A new Link is built for ALL_METRICS,
      // METRIC_INDEX_DETAILS and METRIC_DETAILS each rather than sharing one object.
      im.addRelatedLink("ALL_METRICS", link);


      link = new Link();
      link.setName("USER_DEFINED_METRICS");
      link.setProperty("bundleClass", "oracle.sysman.resources.MntrResourceBundle");
      link.setProperty("textKey", "USER_DEFINED_METRICS");
      link.setProperty("pageType", "USER_DEFINED_METRICS");
      // The user-defined metrics link is added with a HostCondition, so it appears only when the
      // page's "type" property is "host" or "oracle_database".
      im.addRelatedLink("ALL_METRICS", link, new HostCondition());

      link = new Link();
      link.setName("MANAGE_THRESHOLDS");
      link.setProperty("bundleClass", "oracle.sysman.emSDK.eml.SDKUIMsg");
      link.setProperty("textKey", "MONITORING_SETTINGS");
      link.setProperty("pageType", "MANAGE_THRESHOLDS");
      im.addRelatedLink("METRIC_INDEX_DETAILS", link);

      link = new Link();
      link.setName("MANAGE_THRESHOLDS");
      link.setProperty("bundleClass", "oracle.sysman.emSDK.eml.SDKUIMsg");
      link.setProperty("textKey", "MONITORING_SETTINGS");
      link.setProperty("pageType", "MANAGE_THRESHOLDS");
      im.addRelatedLink("METRIC_DETAILS", link);

      // Template pending and past change links are attached to the MANAGE_THRESHOLDS page. The
      // past-changes link is also attached to the template setup page below.
      link = new Link();
      link.setName("TEMPLATE_PENDING_CHANGES_PAGE");
      link.setProperty("bundleClass", "oracle.sysman.eml.metrics.template.TemplateMsg");
      link.setProperty("textKey", "PENDING_CHANGES_HEADER");
      link.setProperty("pageType", "TEMPLATE_PENDING_CHANGES_PAGE");
      im.addRelatedLink("MANAGE_THRESHOLDS", link);

      link = new Link();
      link.setName("TEMPLATE_PAST_CHANGES_PAGE");
      link.setProperty("bundleClass", "oracle.sysman.eml.metrics.template.TemplateMsg");
      link.setProperty("textKey", "PAST_APPLY_OPERATIONS_RELATED_LINK");
      link.setProperty("pageType", "TEMPLATE_PAST_CHANGES_PAGE");
      im.addRelatedLink("MANAGE_THRESHOLDS", link);

      link = new Link();
      link.setName("TEMPLATE_PAST_CHANGES_PAGE");
      link.setProperty("bundleClass", "oracle.sysman.eml.metrics.template.TemplateMsg");
      link.setProperty("textKey", "PAST_APPLY_OPERATIONS_RELATED_LINK");
      link.setProperty("pageType", "TEMPLATE_PAST_CHANGES_PAGE");
      im.addRelatedLink("TEMPLATE_MAIN_SETUP_PAGE", link);



      // DynamicLink is built around the baseline generator, and the same generator is passed in
      // the condition position used by HostCondition above. The generator therefore both builds
      // the link and decides whether it shows on "default_homepage".
      link = new DynamicLink(admBUG);
      link.setName(admBUG.getPageType());
      link.setProperty("bundleClass", admBUG.getLinkBundleClassName());
      link.setProperty("textKey", admBUG.getLinkMessageID());
      link.setProperty("pageType", admBUG.getPageType());
      im.addRelatedLink("default_homepage", link, admBUG);

      // Same pattern for the normalization baseline, attached to "database_perfpage". The metrics
      // baseline generator is registered for URLs but gets no related link here.
      link = new DynamicLink(nrmBUG);
      link.setName(nrmBUG.getPageType());
      link.setProperty("bundleClass", nrmBUG.getLinkBundleClassName());
      link.setProperty("textKey", nrmBUG.getLinkMessageID());
      link.setProperty("pageType", nrmBUG.getPageType());
      im.addRelatedLink("database_perfpage", link, nrmBUG);
    }
    else
    {
      // Outside enterprise and embedded DB console modes only METRIC_DETAILS is registered. Its
      // getURL has its own single-node branch.
      im.setPageURLGenerator("METRIC_DETAILS", new MetricDetailsURLGenerator());
    }

    // baseline engine registration
    try {
      // A failure while registering the baseline engine is logged with its message and stack trace
      // and then swallowed, so tempInit still runs.
      BaselineEngineRegistry registry = BaselineEngineRegistry.getRegistry();
      registry.register(EmBaselineEngine.class);
    }
    catch (Exception x) {
      BaselineEngine.s_log.error(x.getMessage(), x);
    }

    // Data-bean source registration comes last and runs in every mode.
    tempInit(context);
  }


  public void destroy(ServletContext context)
  {
  }

  /**
   * Chooses between the averaged and the current metric detail pages, with matching em2go paths,
   * depending on "pageType". The constructor defaults to the averaged page with path-info
   * encoding.
   */
  class MetricDetailsURLGenerator extends URLGeneratorEm2go
  {
    public MetricDetailsURLGenerator()
    {
      setEncodeType("PATHINFO");
      setPageName("monitoring/metricDetail");
      setPageNameEm2go(Em2goUtil.getEm2goPathForLink("monitoring/metricDetail"));
    }

    /**
     * Mutates the caller's map in place before building the URL. Example in enterprise mode:
     * {timePeriod=current} becomes {pageType=current}, then {pageType=refreshManual}, which
     * selects "monitoring/metricDetailCurrent". A null map leaves the page name as it is and goes
     * straight to the base class.
     */
    public String getURL(ServletContext context, ServletRequest request, Map properties)
    {
      if(properties != null)
      {
        String pageType = (String)properties.get("timePeriod");
        if(pageType != null)
        {
          // "timePeriod" is treated as an alias. Its value overwrites any existing "pageType", and
          // the alias key is removed so it does not reach the URL.
          properties.put("pageType", pageType);
          properties.remove("timePeriod");
        }

        if(EMServletUtil.isEnterpriseMode(context) || EMServletUtil.isEmbeddedDBConsoleMode(context))
        {
          pageType = (String)properties.get("pageType");
          // "current" is normalized to "refreshManual" and written back into the map, so the built
          // URL carries the normalized value.
          if("current".equals(pageType))
          {
            pageType = "refreshManual";
            properties.put("pageType", pageType);
          }
          // The four refresh values select the current-data page. Any other value, including a
          // missing pageType, falls to the averaged page.
          if(pageType != null &&
             (pageType.equals("refreshManual") || pageType.equals("refresh30secs") ||
              pageType.equals("refresh1min") || pageType.equals("refresh5mins") ))
          {
            setPageName("monitoring/metricDetailCurrent");
            setPageNameEm2go(Em2goUtil.getEm2goPathForLink("monitoring/metricDetailCurrent"));
          }
          else
          {
            // The else branch resets both names because setPageName persists on this shared
            // generator instance. Without it, a URL built after a refresh request would keep
            // pointing at the current page.
            setPageName("monitoring/metricDetail");
            setPageNameEm2go(Em2goUtil.getEm2goPathForLink("monitoring/metricDetail"));
          }
        }
        else if(EMServletUtil.isSingleNodeMode(context))
        {
          // In single-node mode only the page name changes, and the em2go page name stays at
          // whatever was last set. In a mode that is none of the three, the page name from the
          // previous call is kept.
          setPageName("metrics/metricDetailCurrent");
        }
      }


      return super.getURL(context, request, properties);
    }
  }

  /**
   * Maps metric index detail requests to the current page for "current" or "refreshManual" and to
   * the averaged page otherwise. The choice is stored on the instance per call.
   */
  class MetricIndexDetailsURLGenerator extends URLGenerator
  {
    public MetricIndexDetailsURLGenerator()
    {
      setEncodeType("PATHINFO");
      setPageName("monitoring/mcAvg");
    }

    public String getURL(ServletContext context, ServletRequest request, Map properties)
    {
      if(properties != null)
      {
        String pageType = (String)properties.get("timePeriod");
        if(pageType != null)
        {
          properties.put("pageType", pageType);
          properties.remove("timePeriod");
        }
        pageType = (String)properties.get("pageType");
        // Unlike MetricDetailsURLGenerator, "current" is not rewritten in the map; both values
        // simply pick "monitoring/mcCurrent". A null or other pageType gives "monitoring/mcAvg".
        if("current".equals(pageType) || "refreshManual".equals(pageType))
          setPageName("monitoring/mcCurrent");
        else
          setPageName("monitoring/mcAvg");
      }

      return super.getURL(context, request, properties);
    }
  }

  /**
   * Builds alert detail URLs for the severity chart or, for current data, the status page with an
   * extra refresh event parameter.
   */
  class AlertDetailsURLGenerator extends URLGenerator
  {
    public AlertDetailsURLGenerator()
    {
      setEncodeType("PATHINFO");
      setPageName("monitoring/severityChart");
      // These eleven property names are the ones carried into the alert URL. The "timePeriod"
      // alias is converted to "pageType" first, so it still reaches the URL through "pageType".
      String propNames[] = {"target", "type", "metric", "metricColumn", "keyValue", "pageType", "memberStatus", "recursive", "mbrTgtType", "alertType", "curStatus"};
      setProperties(propNames);
    }

    public String getURL(ServletContext context, ServletRequest request, Map properties)
    {
      if(properties != null)
      {
      String pageType = (String)properties.get("timePeriod");
      if(pageType != null)
      {
        properties.put("pageType", pageType);
        properties.remove("timePeriod");
      }
      pageType = (String)properties.get("pageType");

      // Request parameters live on the generator instance. Clearing them on every call with a
      // non-null map keeps "event=refresh" from an earlier "current" call from leaking into a
      // severity chart URL.
      clearRequestParams();
      if("current".equals(pageType))
      {
        // The request must be an HttpServletRequest for this path, because of the cast. Em2goUtil
        // picks the status page name from the request before the refresh event is added.
        setPageName(Em2goUtil.getPageName((HttpServletRequest)request, "monitoring/statusCurrent"));
        addRequestParam("event", "refresh");
      }
      else
      {
        setPageName("monitoring/severityChart");
      }
      }
      return super.getURL(context, request, properties);
    }
  }

  /**
   * Availability overview URLs only need the "timePeriod" to "pageType" rename. Page names are
   * fixed in the constructor.
   */
  class AvailabilityURLGenerator extends URLGeneratorEm2go
  {
    public AvailabilityURLGenerator()
    {
      setEncodeType("PATHINFO");
      setPageName("monitoring/availOverview");
      setPageNameEm2go(Em2goUtil.getEm2goPathForLink("monitoring/availOverview"));
    }

    public String getURL(ServletContext context, ServletRequest request, Map properties)
    {
      if(properties != null)
      {
      String pageType = (String)properties.get("timePeriod");
      if(pageType != null)
      {
        properties.put("pageType", pageType);
        properties.remove("timePeriod");
      }
      }
      return super.getURL(context, request, properties);
    }

  }

  /**
   * Returns a URL only for host and oracle_database targets. For any other type, including a
   * missing "type", getURL returns null, so callers must handle a null URL. A null map skips the
   * check and builds the URL.
   */
  class UserDefinedMetricsURLGenerator extends URLGenerator
  {
    public UserDefinedMetricsURLGenerator()
    {
      setEncodeType("PATHINFO");
      setPageName("monitoring/userDefinedMetrics");
    }


    public String getURL(ServletContext context, ServletRequest request, Map properties)
    {
      if(properties != null)
      {
        String targetType = (String)properties.get("type");
        if(!"host".equals(targetType) && !"oracle_database".equals(targetType))
          return null;
      }
      return super.getURL(context, request, properties);
    }
  }

  /**
   * Builds template change-history URLs on the pendingChanges page, carrying the six listed
   * properties.
   */
  class PastOperationsURLGenerator extends URLGenerator
  {
    public PastOperationsURLGenerator()
    {
      String propNames[] = {"templateName", "templateTargetType", "target", "type", "view", "returnURLInReq"};
      setPageName("metrics/template/pendingChanges");
      setProperties(propNames);
    }

    /**
     * Moves the target type into "templateTargetType" when that key is absent, then always drops
     * "type". Example: {type=host} becomes {templateTargetType=host}, and {type=host,
     * templateTargetType=oracle_database} keeps oracle_database and loses type. The caller's map
     * is modified.
     */
    public String getURL(ServletContext context, ServletRequest request, Map properties)
    {
      if(properties != null)
      {
        String targetType = (String)properties.get("type");
        if(targetType != null)
        {
          String templateTargetType = (String)properties.get("templateTargetType");
           if(templateTargetType == null)
           {
             properties.put("templateTargetType", targetType);
           }
          // Removing "type" also keeps the target type from appearing twice in the URL under two
          // keys.
          properties.remove("type");
         }
      }
      return super.getURL(context, request, properties);
    }
  }

  /**
   * Same page as past operations, but forces "view" to "pending".
   */
  class PendingOperationsURLGenerator extends PastOperationsURLGenerator
  {
    public PendingOperationsURLGenerator()
    {
      super();
    }

    /**
     * Applies the type rewrite to the caller's map and then copies it, so "view" is set only on
     * the copy and the caller's map does not gain it. When super.getURL runs on the copy, "type"
     * is already gone and the parent's rewrite is skipped. With a null map an empty copy is passed
     * and no view is set.
     */
    public String getURL(ServletContext context, ServletRequest request, Map properties)
    {
      HashMap prop = new HashMap();

      if(properties != null)
      {
        String targetType = (String)properties.get("type");
        if(targetType != null)
        {
          String templateTargetType = (String)properties.get("templateTargetType");
           if(templateTargetType == null)
           {
             properties.put("templateTargetType", targetType);
           }
          properties.remove("type");
         }

         prop.putAll(properties);
         prop.put("view", "pending");
      }
      return super.getURL(context, request, prop);
    }
  }

  /**
   * Condition for the user-defined metrics related link, matching the target types accepted by
   * UserDefinedMetricsURLGenerator.
   */
  class HostCondition implements Condition
  {
    public boolean isSatisified(ServletContext context, ServletRequest request, String pageType, Map properties)
    {
      // properties must not be null here, since get is called on it directly. A missing "type"
      // yields false.
      String targetType =  (String)properties.get("type");
      if(targetType != null)
      {
        return (targetType.equals("host") || targetType.equals("oracle_database"));
      }
      return false;
    }
  }


  /**
   * Builds one AWR registry item with periods {0, 127, 2} (slot 0 keeps Java's default) and stores
   * it in mapping under the item's own key. A second item with the same key replaces the first.
   * The summary flag is not read by this method.
   */
  public static void buildRegistryItemAwrAll(String metricCategory, String metricName, boolean bSummary, HashMap mapping)
  {
    int[] periods = new int[3];

    periods[2] = 2;
    periods[1] = 127;

    BeanRegistryItem item = new BeanRegistryItem(metricCategory, metricName, periods);

    mapping.put(item.getKey(), item);
  }
  /**
   * Same as buildRegistryItemAwrAll except the periods array is {0, 2, 2}.
   */
  public static void buildRegistryItemAwrHour(String metricCategory, String metricName, boolean bSummary, HashMap mapping)
  {
    int[] periods = new int[3];

    periods[2] = 2;
    periods[1] = 2;

    BeanRegistryItem item = new BeanRegistryItem(metricCategory, metricName, periods);

    mapping.put(item.getKey(), item);
  }
  /**
   * Same as buildRegistryItemAwrAll except the periods array is {0, 125, 0}.
   */
  public static void buildRegistryItemAwrSum(String metricCategory, String metricName, boolean bSummary, HashMap mapping)
  {
    int[] periods = new int[3];

    periods[2] = 0;
    periods[1] = 125;

    BeanRegistryItem item = new BeanRegistryItem(metricCategory, metricName, periods);

    mapping.put(item.getKey(), item);
  }



  /**
   * Registers two data sources for metric data beans. "EM_REPOS" has a null mapping and
   * repository-backed classes. "AWR" has the mapping built here and override classes. Each of the
   * five bean base types gets one implementation class name per source.
   */
  private void tempInit(ServletContext context)
  {

    // The source is registered with no mapping before its classes are registered, the same order
    // used for "AWR" below.
    DatabeanBase.registerSource("EM_REPOS", null);
    DetailTSBaseDB.registerClass("EM_REPOS", "oracle.sysman.eml.mntr.metrics.DetailTSReposDB");
    DetailCurrentBaseDB.registerClass("EM_REPOS", "oracle.sysman.eml.mntr.metrics.DetailCurrentReposDB");
    DetailBaseDB.registerClass("EM_REPOS", "oracle.sysman.eml.mntr.metrics.DetailReposDB");
    ColumnHistoryBaseDB.registerClass("EM_REPOS", "oracle.sysman.eml.mntr.metrics.ColumnHistoryReposDB");
    AllKeysBaseDB.registerClass("EM_REPOS", "oracle.sysman.eml.pref.AllKeysReposDB");

    // Collects the AWR-backed metrics, keyed by BeanRegistryItem.getKey().
    HashMap mapping = new HashMap();

    // Instance throughput and instance efficiency metrics all use the AwrAll period settings.
    buildRegistryItemAwrAll("instance_throughput", "transactions_ps",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "physreads_ps",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "physreads_pt",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "physwrites_ps",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "physwrites_pt",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "physreadsdir_ps",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "physreadsdir_pt",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "physwritesdir_ps",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "physwritesdir_pt",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "physreadslob_ps",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "physreadslob_pt",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "physwriteslob_ps",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "physwriteslob_pt",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "redosize_ps",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "redosize_pt",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "logons_ps",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "logons_pt",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "opncurs_ps",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "opncurs_pt",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "commits_ps",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "commits_pt",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "rollbacks_ps",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "rollbacks_pt",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "usercalls_ps",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "usercalls_pt",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "recurscalls_ps",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "recurscalls_pt",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "logreads_ps",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "logreads_pt",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "dbwrcheckpoints_ps",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "bgcheckpoints_ps",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "redowrites_ps",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "redowrites_pt",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "tabscanslong_ps",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "tabscanslong_pt",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "tabscansall_ps",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "tabscansall_pt",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "indxscansfull_ps",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "indxscansfull_pt",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "indxscanstotal_ps",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "indxscanstotal_pt",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "parses_ps",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "parsers_pt",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "hardparses_ps",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "hardparses_pt",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "failedparses_ps",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "failedparses_pt",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "sortsdisk_ps",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "sortsdisk_pt",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "rows_psort",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "executeswoparse_pct",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "softparse_pct",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "usercall_pct",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "networkbytes_ps",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "enqtimeouts_ps",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "enqtimeouts_pt",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "enqwaits_ps",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "enqwaits_pt",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "enqdeadlocks_ps",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "enqdeadlocks_pt",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "enqreqs_ps",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "enqreqs_pt",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "dbblkgets_ps",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "dbblkgets_pt",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "consistentreadgets_ps",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "consistentreadgets_pt",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "dbblkchanges_ps",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "dbblkchanges_pt",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "consistentreadchanges_ps",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "consistentreadchanges_pt",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "crblks_ps",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "crblks_pt",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "crundoreqs_ps",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "crundoreqs_pt",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "userrollbackundorec_ps",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "userrollbackundorec_pt",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "leafnodesplits_ps",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "leafnodesplits_pt",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "branchnodesplits_ps",         true, mapping);
    buildRegistryItemAwrAll("instance_throughput", "branchnodesplits_pt",         true, mapping);
    buildRegistryItemAwrAll("instance_efficiency", "bufcachehit_pct",         true, mapping);
    buildRegistryItemAwrAll("instance_efficiency", "libcache_hit_pct",         true, mapping);
    buildRegistryItemAwrAll("instance_efficiency", "dictionaryhit_pct",         true, mapping);
    buildRegistryItemAwrAll("instance_efficiency", "dictionarymiss_pct",         true, mapping);
    buildRegistryItemAwrAll("instance_efficiency", "inmem_sort_pct",         true, mapping);
    buildRegistryItemAwrAll("instance_efficiency", "redologalloc_hit_pct",         true, mapping);
    buildRegistryItemAwrAll("instance_efficiency", "cursorcachehit_pct",         true, mapping);
    buildRegistryItemAwrAll("instance_efficiency", "pxdwngrd25_ps",         true, mapping);
    buildRegistryItemAwrAll("instance_efficiency", "pxdwngrd25_pt",         true, mapping);
    buildRegistryItemAwrAll("instance_efficiency", "pxdwngrd50_ps",         true, mapping);
    buildRegistryItemAwrAll("instance_efficiency", "pxdwngrd50_pt",         true, mapping);
    buildRegistryItemAwrAll("instance_efficiency", "pxdwngrd75_ps",         true, mapping);
    buildRegistryItemAwrAll("instance_efficiency", "pxdwngrd75_pt",         true, mapping);
    buildRegistryItemAwrAll("instance_efficiency", "pxdwngrd99_ps",         true, mapping);
    buildRegistryItemAwrAll("instance_efficiency", "pxdwngrd99_pt",         true, mapping);
    buildRegistryItemAwrAll("instance_efficiency", "pxdwngrdserial_ps",         true, mapping);
    buildRegistryItemAwrAll("instance_efficiency", "pxdwngrdserial_pt",         true, mapping);
    buildRegistryItemAwrAll("instance_efficiency", "cpu_time_pct",         true, mapping);
    buildRegistryItemAwrAll("instance_efficiency", "response_time_pt",         true, mapping);
    buildRegistryItemAwrAll("instance_efficiency", "pgacachehit_pct",         true, mapping);
    buildRegistryItemAwrAll("instance_efficiency", "libcache_miss_pct",         true, mapping);
    buildRegistryItemAwrAll("instance_efficiency", "cpuusage_ps",         true, mapping);
    buildRegistryItemAwrAll("instance_efficiency", "cpuusage_pt",         true, mapping);
    // Wait bottleneck metrics use the AwrHour period settings, unlike the throughput metrics
    // above.
    buildRegistryItemAwrHour("wait_bottlenecks", "user_wait_time_pct",         true, mapping);
    buildRegistryItemAwrHour("wait_bottlenecks", "host_cpu_usage_pct",         true, mapping);
    buildRegistryItemAwrHour("wait_bottlenecks", "active_sessions",         true, mapping);
    buildRegistryItemAwrHour("wait_bottlenecks", "user_cpu_time_cnt",         true, mapping);
    buildRegistryItemAwrHour("wait_bottlenecks", "userio_wait_cnt",         true, mapping);
    buildRegistryItemAwrHour("wait_bottlenecks", "other_wait_cnt",         true, mapping);
    buildRegistryItemAwrHour("wait_bottlenecks", "avg_user_cpu_time_pct",         true, mapping);
    buildRegistryItemAwrAll("sga_pool_wastage", "shared_free_pct",         true, mapping);
    buildRegistryItemAwrAll("Database_Resource_Usage", "logons",         true, mapping);
    buildRegistryItemAwrAll("Database_Resource_Usage", "opencursors",         true, mapping);
    buildRegistryItemAwrAll("Database_Resource_Usage", "process_usage",         true, mapping);
    buildRegistryItemAwrAll("Database_Resource_Usage", "session_usage",         true, mapping);
    buildRegistryItemAwrAll("Database_Resource_Usage", "user_limit",         true, mapping);
    // The two problem tablespace metrics are the only ones using the AwrSum settings.
    buildRegistryItemAwrSum("problemTbsp", "pctUsed",         true, mapping);
    buildRegistryItemAwrSum("problemTbsp", "bytesFree",         true, mapping);
    // The remaining categories mix the AwrHour settings (UserBlock, wait_sess_cls, file, service)
    // and the AwrAll settings (rac_global_cache, system response time).
    buildRegistryItemAwrHour("UserBlock", "count",         true, mapping);
    buildRegistryItemAwrAll("rac_global_cache", "corrupt",         true, mapping);
    buildRegistryItemAwrAll("rac_global_cache", "cr_request_cs",         true, mapping);
    buildRegistryItemAwrAll("rac_global_cache", "currentgets_cs",         true, mapping);
    buildRegistryItemAwrAll("rac_global_cache", "lost",         true, mapping);
    buildRegistryItemAwrHour("wait_sess_cls", "dbtime_waitclass_pct",         true, mapping);
    buildRegistryItemAwrHour("wait_sess_cls", "avg_users_waiting_on_class",         true, mapping);
    buildRegistryItemAwrAll("system_response_time_per_call", "time_cs",         true, mapping);
    buildRegistryItemAwrHour("file", "read_cs",         true, mapping);
    buildRegistryItemAwrHour("file", "write_cs",         true, mapping);
    buildRegistryItemAwrHour("service", "cpu_cs",         true, mapping);
    buildRegistryItemAwrHour("service", "elapsed_cs",         true, mapping);
    // The mapping is complete before it is registered, so all the items above belong to the "AWR"
    // source when its classes are registered next.
    DatabeanBase.registerSource("AWR", mapping);
    DetailTSBaseDB.registerClass("AWR", "oracle.sysman.emSDK.page.mtrx.override.DetailTSAwrDB");
    DetailCurrentBaseDB.registerClass("AWR", "oracle.sysman.emSDK.page.mtrx.override.DetailCurrentAwrDB");
    DetailBaseDB.registerClass("AWR", "oracle.sysman.emSDK.page.mtrx.override.DetailAwrDB");
    ColumnHistoryBaseDB.registerClass("AWR", "oracle.sysman.emSDK.page.mtrx.override.ColumnHistoryAwrDB");
    AllKeysBaseDB.registerClass("AWR", "oracle.sysman.emSDK.page.mtrx.override.AllKeysAwrDB");


  }



}
