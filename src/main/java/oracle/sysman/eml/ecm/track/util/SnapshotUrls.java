/*
 * Builds the URLs that lead to the configuration-tracking pages: host summaries, hardware and OS
 * views, Oracle home, component and patch details, export, import, save, compare, refresh and SQL
 * search. Most builders put the target, type and snapshot keys into a page-property map and an
 * event name into a separate map, then pass both with a page path to
 * EcmUIUtil.constructURLWithPageProperties. The save, saved-config, compare, refresh and
 * SQL-search builders instead pass one property map with an integration key such as "SAVE_CONFIG"
 * to IntegrationManager.getPageURL. Each BajaContext overload only takes the servlet request from
 * the context and calls the HttpServletRequest version. setSnapshotProperties copies snapshot
 * details onto the request and page, and getEventResult and getPageForward turn a message bean's
 * appended URL into a redirect or a forward.
 */
package oracle.sysman.eml.ecm.track.util;

import java.util.HashMap;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.track.Snapshot;
import oracle.sysman.eml.ecm.ui.EcmUIConstants;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.MessageBeansInterface;

/**
 * Holds only static builders and one static field, so an instance created through the public
 * constructor carries no state of its own.
 */
public class SnapshotUrls {

  /**
   * Event name that getMessageURL sends under the "event" key. The shown code only reads it.
   */
  private static String SHOW_COMP_MESSAGE_EVENT = "showComponentMessage";

  public SnapshotUrls() {
  }

  /**
   * Example: target "h1", type "host", sguid null and compInternalName "X" give page properties
   * {target=h1, type=host, compName=X} and event showComponentMessage on the hostConfigSummary
   * page.
   */
  public static String getMessageURL(HttpServletRequest request, String target, String type, String sguid, String compInternalName) {
    HashMap msgEventMap = new HashMap();
    // compName is added to the map that fillInCommonProps returns, not to the map created on the
    // line above.
    msgEventMap = fillInCommonProps(target, type, sguid);
    if (compInternalName != null)
      msgEventMap.put("compName", compInternalName);
    HashMap eventParams = new HashMap();
    eventParams.put("event", SHOW_COMP_MESSAGE_EVENT);
    return EcmUIUtil.constructURLWithPageProperties(request, "ecm/track/view/hostConfigSummary", msgEventMap, eventParams);
  }

  /**
   * Only the servlet request is taken from the context. The result matches the request version for
   * the same arguments.
   */
  public static String getMessageURL(BajaContext context, String target, String type, String sguid, String compName) {
    return getMessageURL(context.getServletRequest(), target, type, sguid, compName);
  }

  /**
   * Returns a new map on each call, so callers can add their own keys without affecting other
   * URLs. A key is added only for a non-null argument, and an empty string still counts as
   * present. Example: ("h1", null, "g7") gives {target=h1, snapshotguid=g7}.
   */
  public static HashMap fillInCommonProps(String target, String type, String sguid) {
    HashMap msgEventMap = new HashMap();
    if (target != null)
      msgEventMap.put("target", target);
    if (type != null)
      msgEventMap.put("type", type);
    if (sguid != null)
      msgEventMap.put("snapshotguid", sguid);

    return msgEventMap;
  }

  /**
   * With sguid null the URL carries no snapshotguid key. getDestinationOnError relies on this when
   * no snapshot is known.
   */
  public static String getSummaryPageURL(HttpServletRequest request, String target, String type, String sguid) {
    HashMap msgEventMap = fillInCommonProps(target, type, sguid);
    HashMap eventParams = new HashMap();
    eventParams.put("event", EcmUIConstants.DOLOAD_EVENT);
    return EcmUIUtil.constructURLWithPageProperties(request, "ecm/track/view/hostConfigSummary", msgEventMap, eventParams);
  }

  /**
   * Delegates through the context's servlet request to the request version.
   */
  public static String getSummaryPageURL(BajaContext context, String target, String type, String sguid) {
    context.getServletResponse();
    return getSummaryPageURL(context.getServletRequest(), target, type, sguid);
  }

  /**
   * Unlike the other page-path builders, this one passes an explicit servlet path to the
   * five-argument constructURLWithPageProperties. Each of the four compare keys is set only when
   * its argument is non-null.
   */
  public static String getSnapshotComparisonSummaryPageURL(HttpServletRequest request, ServletContext context, String firstTarget, String firstTargetType,
                                                           String secondTarget, String secondTargetType) {
    HashMap props = new HashMap();

    if (firstTarget != null)
      props.put("firstCompareTarget", firstTarget);
    if (firstTargetType != null)
      props.put("firstCompareType", firstTargetType);
    if (secondTarget != null)
      props.put("secondCompareTarget", secondTarget);
    if (secondTargetType != null)
      props.put("secondCompareType", secondTargetType);

    HashMap eventParams = new HashMap();
    eventParams.put("event", "goToPageForComparingSnapshots");
    // The flag is the string "false", not a Boolean, because it travels as a URL event parameter.
    eventParams.put("fileToFile", "false");

    // The console servlet path is worked out from the servlet context, not from the incoming
    // request's path.
    String servletPath = EMServletUtil.getConsoleServletPath(context);

    return EcmUIUtil.constructURLWithPageProperties(request, servletPath, "ecm/track/compare/snapshotComparisonSummaryPage", props, eventParams);
  }

  /**
   * Overload resolution picks the BajaContext five-argument version, so stype and sguid are null
   * and only the target and type keys can appear.
   */
  public static String getExportConfigURL(BajaContext context, String target, String type) {

    return getExportConfigURL(context, target, type, null, null);
  }

  /**
   * Export uses configType and configGuid keys instead of the snapshotguid key from
   * fillInCommonProps. The event map stays empty, so no event parameter is supplied.
   */
  public static String getExportConfigURL(HttpServletRequest request, String target, String type, String stype, String sguid) {
    HashMap msgEventMap = new HashMap();

    if (target != null)
      msgEventMap.put("target", target);
    if (type != null)
      msgEventMap.put("type", type);
    if (stype != null)
      msgEventMap.put("configType", stype);
    if (sguid != null)
      msgEventMap.put("configGuid", sguid);

    HashMap eventParams = new HashMap();

    return EcmUIUtil.constructURLWithPageProperties(request, "ecm/track/export/exportInventory", msgEventMap, eventParams);
  }

  public static String getExportConfigURL(BajaContext context, String target, String type, String stype, String sguid) {

    return getExportConfigURL(context.getServletRequest(), target, type, stype, sguid);
  }


  /**
   * Always sets action_type to capture_mr_snapshot and the event to doCapture on the
   * hostConfigSummary page. Only target and type are optional.
   */
  public static String getRefreshHostConfigURL(HttpServletRequest request, String target, String type) {
    HashMap msgEventMap = new HashMap();

    if (target != null)
      msgEventMap.put("target", target);
    if (type != null)
      msgEventMap.put("type", type);
    msgEventMap.put("action_type", "capture_mr_snapshot");
    HashMap eventParams = new HashMap();
    eventParams.put("event", "doCapture");
    return EcmUIUtil.constructURLWithPageProperties(request, "ecm/track/view/hostConfigSummary", msgEventMap, eventParams);
  }

  /**
   * Same as the three-argument version, except that a non-null returnUrl is stored under
   * cancelUrl.
   */
  public static String getRefreshHostConfigURL(HttpServletRequest request, String target, String type, String returnUrl) {
    HashMap msgEventMap = new HashMap();

    if (target != null)
      msgEventMap.put("target", target);
    if (type != null)
      msgEventMap.put("type", type);
    msgEventMap.put("action_type", "capture_mr_snapshot");
    if (returnUrl != null)
      msgEventMap.put("cancelUrl", returnUrl);
    HashMap eventParams = new HashMap();
    eventParams.put("event", "doCapture");
    return EcmUIUtil.constructURLWithPageProperties(request, "ecm/track/view/hostConfigSummary", msgEventMap, eventParams);
  }

  /**
   * Calls the three-argument request version, so the resulting URL has no cancelUrl.
   */
  public static String getRefreshHostConfigURL(BajaContext context, String target, String type) {
    return getRefreshHostConfigURL(context.getServletRequest(), target, type);
  }

  /**
   * Hardware view of one snapshot, loaded with DOLOAD_EVENT.
   */
  public static String getHardwarePageURL(HttpServletRequest request, String target, String type, String sguid) {
    HashMap msgEventMap = fillInCommonProps(target, type, sguid);
    HashMap eventParams = new HashMap();
    eventParams.put("event", EcmUIConstants.DOLOAD_EVENT);
    return EcmUIUtil.constructURLWithPageProperties(request, "ecm/track/hc/view/hardware", msgEventMap, eventParams);
  }

  public static String getHardwarePageURL(BajaContext context, String target, String type, String sguid) {
    return getHardwarePageURL(context.getServletRequest(), target, type, sguid);
  }

  /**
   * comp and the tab index go into the event parameters, not the page properties. The index is
   * turned into decimal text, so 2 becomes "2". comp is put in even when it is null.
   */
  public static String getOSComponentPageURL(HttpServletRequest request, String target, String type, String sguid, String comp, int index) {
    HashMap msgEventMap = fillInCommonProps(target, type, sguid);
    HashMap eventParams = new HashMap();
    eventParams.put("event", EcmUIConstants.DOLOAD_EVENT);
    eventParams.put("osComponentType", comp);
    eventParams.put("selectedTabIndex", Integer.toString(index));
    return EcmUIUtil.constructURLWithPageProperties(request, "ecm/track/hc/view/osComponents", msgEventMap, eventParams);
  }

  public static String getOSComponentPageURL(BajaContext context, String target, String type, String sguid, String comp, int index) {
    return getOSComponentPageURL(context.getServletRequest(), target, type, sguid, comp, index);
  }

  /**
   * General OS view, with the same common properties and load event as the hardware page.
   */
  public static String getOSPageURL(HttpServletRequest request, String target, String type, String sguid) {
    HashMap msgEventMap = fillInCommonProps(target, type, sguid);
    HashMap eventParams = new HashMap();
    eventParams.put("event", EcmUIConstants.DOLOAD_EVENT);
    return EcmUIUtil.constructURLWithPageProperties(request, "ecm/track/hc/view/osGeneral", msgEventMap, eventParams);
  }

  public static String getOSPageURL(BajaContext context, String target, String type, String sguid) {
    return getOSPageURL(context.getServletRequest(), target, type, sguid);
  }


  /**
   * The product details are event parameters, each added only when non-null. Example: prodName "X"
   * with every other detail null adds only softwareName=X next to the event.
   */
  public static String getOtherSoftwarePageURL(HttpServletRequest request, String target, String type, String sguid, String prodName, String prodVersion,
                                               String prodLocation, String vendorName) {
    HashMap msgEventMap = fillInCommonProps(target, type, sguid);
    HashMap eventParams = new HashMap();
    eventParams.put("event", EcmUIConstants.DOLOAD_EVENT);
    if (prodName != null)
      eventParams.put("softwareName", prodName);
    if (prodVersion != null)
      eventParams.put("softwareVersion", prodVersion);
    if (prodLocation != null)
      eventParams.put("installedLocation", prodLocation);
    if (vendorName != null)
      eventParams.put("vendorName", vendorName);

    return EcmUIUtil.constructURLWithPageProperties(request, "ecm/track/hc/view/vendorSoftware", msgEventMap, eventParams);
  }

  public static String getOtherSoftwarePageURL(BajaContext context, String target, String type, String sguid, String prodName, String prodVersion,
                                               String prodLocation, String vendorName) {
    return getOtherSoftwarePageURL(context.getServletRequest(), target, type, sguid, prodName, prodVersion, prodLocation, vendorName);
  }

  /**
   * The filename argument is not passed on. Only the home location reaches the request version.
   */
  public static String getOracleHomePageURL(BajaContext context, String target, String type, String sguid, String filename,
                                            String homeLocation) {
    return getOracleHomePageURL(context.getServletRequest(), target, type, sguid, homeLocation);
  }

  /**
   * Delegates through the context's servlet request.
   */
  public static String getOracleHomePageURL(BajaContext context, String target, String type, String sguid, String homeLocation) {
    return getOracleHomePageURL(context.getServletRequest(), target, type, sguid, homeLocation);
  }

  /**
   * A non-null home location is stored under the location key, next to the common target, type and
   * snapshot keys.
   */
  public static String getOracleHomePageURL(HttpServletRequest request, String target, String type, String sguid, String homeLocation) {
    HashMap msgEventMap = fillInCommonProps(target, type, sguid);
    if (homeLocation != null)
      msgEventMap.put("location", homeLocation);
    HashMap eventParams = new HashMap();
    eventParams.put("event", EcmUIConstants.DOLOAD_EVENT);
    return EcmUIUtil.constructURLWithPageProperties(request, "ecm/track/view/oracleHome", msgEventMap, eventParams);
  }

  /**
   * Adds compName, compVersion and location, each only when non-null, and targets the oracleComp
   * page.
   */
  public static String getOracleCompPageURL(HttpServletRequest request, String target, String type, String sguid, String compName, String compVersion,
                                            String homeLocation) {
    HashMap msgEventMap = fillInCommonProps(target, type, sguid);
    if (compName != null)
      msgEventMap.put("compName", compName);
    if (compVersion != null)
      msgEventMap.put("compVersion", compVersion);
    if (homeLocation != null)
      msgEventMap.put("location", homeLocation);
    HashMap eventParams = new HashMap();
    eventParams.put("event", EcmUIConstants.DOLOAD_EVENT);
    return EcmUIUtil.constructURLWithPageProperties(request, "ecm/track/view/oracleComp", msgEventMap, eventParams);
  }

  /**
   * Delegates through the context's servlet request.
   */
  public static String getOracleCompPageURL(BajaContext context, String target, String type, String sguid, String compName, String compVersion,
                                            String homeLocation) {
    return getOracleCompPageURL(context.getServletRequest(), target, type, sguid, compName, compVersion, homeLocation);
  }

  /**
   * The component name and version arguments are stored under patchName and patchVersion, so the
   * patchset page reads them under those keys.
   */
  public static String getOraclePatchsetPageURL(HttpServletRequest request, String target, String type, String sguid, String compName, String compVersion,
                                                String homeLocation) {
    HashMap msgEventMap = fillInCommonProps(target, type, sguid);
    if (compName != null)
      msgEventMap.put("patchName", compName);
    if (compVersion != null)
      msgEventMap.put("patchVersion", compVersion);
    if (homeLocation != null)
      msgEventMap.put("location", homeLocation);
    HashMap eventParams = new HashMap();
    eventParams.put("event", EcmUIConstants.DOLOAD_EVENT);
    return EcmUIUtil.constructURLWithPageProperties(request, "ecm/track/view/patchsetpatches", msgEventMap, eventParams);
  }

  /**
   * Delegates through the context's servlet request.
   */
  public static String getOraclePatchsetPageURL(BajaContext context, String target, String type, String sguid, String compName, String compVersion,
                                                String homeLocation) {
    return getOraclePatchsetPageURL(context.getServletRequest(), target, type, sguid, compName, compVersion, homeLocation);
  }

  /**
   * The compName argument is stored under oneoffpatchName for the oneoffDetails page.
   */
  public static String getOracleInterimPatchPageURL(HttpServletRequest request, String target, String type, String sguid, String compName,
                                                    String homeLocation) {
    HashMap msgEventMap = fillInCommonProps(target, type, sguid);
    if (compName != null)
      msgEventMap.put("oneoffpatchName", compName);
    if (homeLocation != null)
      msgEventMap.put("location", homeLocation);
    HashMap eventParams = new HashMap();
    eventParams.put("event", EcmUIConstants.DOLOAD_EVENT);
    return EcmUIUtil.constructURLWithPageProperties(request, "ecm/track/view/oneoffDetails", msgEventMap, eventParams);
  }

  /**
   * Delegates through the context's servlet request.
   */
  public static String getOracleInterimPatchPageURL(BajaContext context, String target, String type, String sguid, String compName,
                                                    String homeLocation) {
    return getOracleInterimPatchPageURL(context.getServletRequest(), target, type, sguid, compName, homeLocation);
  }

  /**
   * Carries both the patch set keys (patchName, patchVersion) and the component keys (compName,
   * compVersion), plus location. Each key is set only when its argument is non-null.
   */
  public static String getDetailsPageURL(HttpServletRequest request, String target, String type, String sguid, String patchSetName,
                                         String patchSetVersion, String compName, String compVersion, String homeLocation) {
    HashMap msgEventMap = fillInCommonProps(target, type, sguid);
    if (patchSetName != null)
      msgEventMap.put("patchName", patchSetName);
    if (patchSetVersion != null)
      msgEventMap.put("patchVersion", patchSetVersion);
    if (compName != null)
      msgEventMap.put("compName", compName);
    if (compVersion != null)
      msgEventMap.put("compVersion", compVersion);
    if (homeLocation != null)
      msgEventMap.put("location", homeLocation);
    HashMap eventParams = new HashMap();
    eventParams.put("event", EcmUIConstants.DOLOAD_EVENT);
    return EcmUIUtil.constructURLWithPageProperties(request, "ecm/track/view/oraclecompDetails", msgEventMap, eventParams);
  }

  /**
   * Delegates through the context's servlet request.
   */
  public static String getDetailsPageURL(BajaContext context, String target, String type, String sguid, String patchSetName, String patchSetVersion,
                                         String compName, String compVersion, String homeLocation) {
    return getDetailsPageURL(context.getServletRequest(), target, type, sguid, patchSetName, patchSetVersion, compName, compVersion, homeLocation);
  }

  /**
   * Example: filename "inv.xml" leads to the import page whatever the target. A null filename
   * leads to the host summary for the target and type, with no snapshot guid.
   */
  public static String getDestinationOnError(HttpServletRequest request, String target, String type, String filename) {
    String dest = null;
    // filename is not null because file is imported file
    if (filename != null)
      dest = getImportFilePageURL(request);
    else {
      dest = getSummaryPageURL(request, target, type, null);
    }
    return dest;
  }

  /**
   * Empty property and event maps, so the URL names only the impInventory page.
   */
  public static String getImportFilePageURL(HttpServletRequest request) {
    HashMap msgEventMap = new HashMap();
    HashMap eventParams = new HashMap();
    return EcmUIUtil.constructURLWithPageProperties(request, "ecm/track/impInventory", msgEventMap, eventParams);
  }

  /**
   * The caller's eventName is put in as given, even when it is null. The patch and composite
   * target keys are set only when non-null.
   */
  public static String getCriticalPatchDestURL(HttpServletRequest request, String patchGuid, String patchName, String eventName,
                                               String compositeTargetName, String compositeTargetType) {
    HashMap msgEventMap = new HashMap();
    if (patchGuid != null)
      msgEventMap.put("guid", patchGuid);
    if (patchName != null)
      msgEventMap.put("patchName", patchName);
    if (compositeTargetName != null)
      msgEventMap.put("composite_target_name", compositeTargetName);
    if (compositeTargetType != null)
      msgEventMap.put("composite_target_type", compositeTargetType);
    HashMap eventParams = new HashMap();
    eventParams.put("event", eventName);
    return EcmUIUtil.constructURLWithPageProperties(request, "ecm/patch/critical/patchAdvisoriesCriticalPatch", msgEventMap, eventParams);
  }

  /**
   * Builds the same impInventory URL as getImportFilePageURL.
   */
  public static String getImportConfigurationURL(HttpServletRequest request) {
    HashMap msgEventMap = new HashMap();
    HashMap eventParams = new HashMap();
    return EcmUIUtil.constructURLWithPageProperties(request, "ecm/track/impInventory", msgEventMap, eventParams);
  }

  /**
   * Reads target, type and snapshotguid from the page and stores them even when null. configType
   * is fixed to host_configuration.
   */
  public static String getSaveHostConfigurationURL(BajaContext context, Page page, PageEvent event) {

    HttpServletRequest request = context.getServletRequest();
    // The servlet context comes from the BajaContext service lookup and is cast to ServletContext
    // for IntegrationManager.
    ServletContext servletContext = (ServletContext)context.getService(ServletContext.class, null);

    String target = page.getProperty("target");
    String type = page.getProperty("type");
    String configGuid = page.getProperty("snapshotguid");

    HashMap props = new HashMap();
    props.put("target", target);
    props.put("type", type);
    props.put("configType", "host_configuration");
    props.put("configGuid", configGuid);

    // The cancel URL leads back to the summary page for the same target, type and snapshot.
    // Cancelling the save therefore returns to the configuration that was being viewed.
    String cancelURL = SnapshotUrls.getSummaryPageURL(context, target, type, configGuid);

    props.put("cancelUrl", cancelURL);

    // The destination is resolved by the SAVE_CONFIG integration key, not by a page path in this
    // class.
    return IntegrationManager.getPageURL(servletContext, request, "SAVE_CONFIG", props);
  }

  /**
   * Every argument, including cancelUrl, is stored as given, nulls included. This differs from the
   * page-path builders, which skip nulls.
   */
  public static String getSaveConfigURL(HttpServletRequest request, ServletContext context, String targetName, String targetType, String snapshotType,
                                        String configGuid, String cancelUrl) {

    HashMap props = new HashMap();
    props.put("target", targetName);
    props.put("type", targetType);
    props.put("configType", snapshotType);
    props.put("configGuid", configGuid);
    props.put("cancelUrl", cancelUrl);

    return IntegrationManager.getPageURL(context, request, "SAVE_CONFIG", props);
  }

  /**
   * Does nothing when the snapshot or the request is null. Otherwise it sets the request
   * attributes importedFilename and isCurrent ("Y" or "N").
   */
  public static void setSnapshotProperties(HttpServletRequest request, Snapshot snapshot, Page page, String target, String type) {

    if ((snapshot == null) || (request == null))
      // Nothing to do here.
      return;

    request.setAttribute("importedFilename", snapshot.getFilename());

    if (snapshot.isCurrent())
      request.setAttribute("isCurrent", "Y");
    else
      request.setAttribute("isCurrent", "N");

    // Page values are filled from the snapshot only where the caller passed null. Example: target
    // "h1" with type null keeps the page's target and sets type from the snapshot's target type.
    if (target == null)
      page.setProperty("target", snapshot.getTargetName());

    if (type == null)
      page.setProperty("type", snapshot.getTargetType());
  }

  /**
   * Empty maps, so only the savedConfig page path shapes the URL.
   */
  public static String getSavedConfigPageURL(HttpServletRequest request) {
    HashMap msgEventMap = new HashMap();
    HashMap eventParams = new HashMap();
    return EcmUIUtil.constructURLWithPageProperties(request, "ecm/config/savedConfig", msgEventMap, eventParams);
  }

  /**
   * A snapshotguid page property alone decides the keys. When present, only configGuid is sent.
   * When absent, target and type are sent, even if null, plus snapshotType when set.
   */
  public static String getViewSavedConfigurationURL(BajaContext context, Page page, PageEvent event) {

    HttpServletRequest request = context.getServletRequest();
    ServletContext servletContext = (ServletContext)context.getService(ServletContext.class, null);

    HashMap props = new HashMap();
    String target = null;
    String type = null;
    String configGuid = null;
    String snapshotType = null;

    configGuid = page.getProperty("snapshotguid");
    if (configGuid == null) {
      target = page.getProperty("target");
      type = page.getProperty("type");
      snapshotType = page.getProperty("snapshotType");

      props.put("target", target);
      props.put("type", type);
      if (snapshotType != null)
        props.put("snapshotType", snapshotType);
    } else
      props.put("configGuid", configGuid);


    // Resolved through the SAVED_CONFIG integration key.
    return IntegrationManager.getPageURL(servletContext, request, "SAVED_CONFIG", props);
  }

  /**
   * Applies the same choice as the page-based version: a non-null configGuid replaces the target,
   * type and snapshotType keys entirely.
   */
  public static String getViewSavedConfigurationURL(HttpServletRequest request, ServletContext context, String targetName, String targetType,
                                                    String snapshotType, String configGuid) {

    HashMap props = new HashMap();
    if (configGuid == null) {
      props.put("target", targetName);
      props.put("type", targetType);
      if (snapshotType != null)
        props.put("snapshotType", snapshotType);
    } else {
      props.put("configGuid", configGuid);
    }

    return IntegrationManager.getPageURL(context, request, "SAVED_CONFIG", props);
  }


  /**
   * With no configGuid, target, type and snapshotType are sent even when null. Otherwise the guid
   * is sent as fConfigGuid. cancelUrl is always present.
   */
  public static String getCompareConfigWizardURL(HttpServletRequest request, ServletContext context, String targetName, String targetType,
                                                 String snapshotType, String configGuid, String cancelURL, boolean isMultiple) {

    HashMap props = new HashMap();
    if (configGuid == null) {
      props.put("target", targetName);
      props.put("type", targetType);
      props.put("snapshotType", snapshotType);
    } else {
      props.put("fConfigGuid", configGuid);
    }
    props.put("cancelUrl", cancelURL);


    // isMultiple true selects COMPARE_CONFIG_WIZ_FIRSTCONFIG, and false selects
    // COMPARE_CONFIG_SECONDCONFIG.
    return IntegrationManager.getPageURL(context, request,
                                         isMultiple ? "COMPARE_CONFIG_WIZ_FIRSTCONFIG" : "COMPARE_CONFIG_SECONDCONFIG",
                                         props);
  }

  /**
   * Returns null unless both guids are non-null, so callers must check the result. Example: ("g1",
   * "g2") yields fConfigGuid=g1, sConfigGuid=g2, the second target as target1/type1, and event
   * directLaunchCompare.
   */
  public static String getCompareTwoConfigurationsURL(HttpServletRequest request, ServletContext context, String targetName, String targetType,
                                                      String snapshotType, String firstConfigGuid, String secondConfigGuid, String secondTargetName,
                                                      String secondTargetType, String cancelURL) {
    HashMap props = new HashMap();
    if (firstConfigGuid != null && secondConfigGuid != null) {
      props.put("fConfigGuid", firstConfigGuid);
      props.put("sConfigGuid", secondConfigGuid);
      props.put("target1", secondTargetName);
      props.put("type1", secondTargetType);
      props.put("event", "directLaunchCompare");
      props.put("cancelUrl", cancelURL);
    } else
      return null;


    // The event is carried inside the single property map, because the integration call takes no
    // separate event map.
    return IntegrationManager.getPageURL(context, request, "COMPARE_CONFIG_SECONDCONFIG", props);
  }

  /**
   * The resource bundle name and the SQL text are passed unchanged as properties of the SQL_SEARCH
   * integration page.
   */
  public static String getSearchUsingSqlUrl(HttpServletRequest request, ServletContext context, String resourceBundleName, String sqlString) {
    HashMap props = new HashMap();
    props.put("ecmClientBundle", resourceBundleName);
    props.put("sqlQueryText", sqlString);

    String destinationURL = IntegrationManager.getPageURL(context, request, "SQL_SEARCH", props);
    return destinationURL;
  }

  /**
   * JSP version that takes the request and servlet context from a PageInfo.
   */

  public static String getSearchUsingSqlUrl(PageInfo pageInfo, String resourceBundleName, String sqlString) {

    // Builds the same properties as the request version. Only the source of the request and
    // servlet context differs.
    HashMap props = new HashMap();
    props.put("ecmClientBundle", resourceBundleName);
    props.put("sqlQueryText", sqlString);

    String destinationURL =
      IntegrationManager.getPageURL(pageInfo.getServletContext(), pageInfo.getServletRequest(), "SQL_SEARCH", props);
    return destinationURL;
  }

  /**
   * Wraps the bean's appended URL in a redirect page from RedirectUtils. The returned EventResult
   * sends the browser there. Unlike getPageForward, it does not call storeData first.
   */
  public static EventResult getEventResult(MessageBeansInterface bean) {

    String destination = bean.getAppendedUrl();
    Page newPage = RedirectUtils.getRedirectPage(destination);

    EventResult eventResult = new EventResult(newPage);
    return eventResult;
  }

  public static PageForward getPageForward(PageInfo pageInfo, MessageBeansInterface bean) {

    // storeData runs before the URL is read, so whatever the bean records into pageInfo is in
    // place before the forward is built.
    bean.storeData(pageInfo);
    String appendedURL = bean.getAppendedUrl();
    PageForward pageForward = new PageForward(appendedURL, true);

    return pageForward;
  }

  /**
   * A null or empty cancelUrl is replaced by EcmSessionUtil.prevPageURL(request, null). Example:
   * "" becomes the previous page's URL, and "/x" is kept as is.
   */
  public static String getRefreshConfigURL(HttpServletRequest request, ServletContext context, String targetName, String targetType,
                                           String snapshotType, String cancelUrl) {

    HashMap props = new HashMap();
    props.put("target", targetName);
    props.put("type", targetType);
    if (cancelUrl == null || (cancelUrl != null && cancelUrl.equals("")))
      cancelUrl = EcmSessionUtil.prevPageURL(request, null);
    props.put("configType", snapshotType);
    props.put("cancelUrl", cancelUrl);
    // The doRefresh event rides in the same property map sent to the REFRESH_CONFIG integration
    // page.
    props.put("event", "doRefresh");


    return IntegrationManager.getPageURL(context, request, "REFRESH_CONFIG", props);
  }

  /**
   * Same inputs and cancel URL fallback as getRefreshConfigURL. Only the event differs:
   * progressError.
   */
  public static String getRefreshConfigURLHavingErrors(HttpServletRequest request, ServletContext context, String targetName, String targetType,
                                                       String snapshotType, String cancelUrl) {

    HashMap props = new HashMap();
    props.put("target", targetName);
    props.put("type", targetType);
    if (cancelUrl == null || (cancelUrl != null && cancelUrl.equals("")))
      cancelUrl = EcmSessionUtil.prevPageURL(request, null);
    props.put("configType", snapshotType);
    props.put("cancelUrl", cancelUrl);
    props.put("event", "progressError");


    return IntegrationManager.getPageURL(context, request, "REFRESH_CONFIG", props);
  }

  /**
   * Uses the same cancel URL fallback. It builds a direct hostConfigSummary URL with event
   * "exception" in a separate event map, instead of an integration page.
   */
  public static String getRefreshHostConfigURLHavingErrors(HttpServletRequest request, ServletContext context, String targetName, String targetType,
                                                           String snapshotType, String cancelUrl) {

    HashMap props = new HashMap();
    props.put("target", targetName);
    props.put("type", targetType);
    if (cancelUrl == null || (cancelUrl != null && cancelUrl.equals("")))
      cancelUrl = EcmSessionUtil.prevPageURL(request, null);
    props.put("configType", snapshotType);
    props.put("cancelUrl", cancelUrl);
    HashMap eventParams = new HashMap();
    eventParams.put("event", "exception");


    return EcmUIUtil.constructURLWithPageProperties(request, "ecm/track/view/hostConfigSummary", props, eventParams);
  }


}
