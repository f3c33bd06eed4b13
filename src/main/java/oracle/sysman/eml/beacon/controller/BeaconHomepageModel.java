/*
 * Supplies the data behind the three tabs of a beacon target's home page. prepareDataByPage picks
 * a page path from BEACON_HOME_PAGES by index, builds the matching data bean, and puts it and any
 * error texts on the request for the page to render. The framework hooks getGeneralMetrics,
 * getSubTabs, getRelatedLinks and getKeyColumns add the side metric, the tabs, the links and the
 * alert key column. Instance fields carry state between these calls: the pending-changes count set
 * on page 0 decides whether getGeneralMetrics returns anything, and getKeyColumns needs the bundle
 * loaded in prepareDataByPage, so prepareDataByPage must run first.
 */
package oracle.sysman.eml.beacon.controller;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.GeneralMetrics;
import oracle.sysman.emSDK.tgt.home.HomeAlertKeyInfo;
import oracle.sysman.emSDK.tgt.home.HomePageModel;
import oracle.sysman.emSDK.tgt.home.RelatedLinks;
import oracle.sysman.emSDK.tgt.home.SubTabs;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.beacon.data.BeaconHPPerfData;
import oracle.sysman.eml.beacon.data.BeaconHomePage;
import oracle.sysman.eml.beacon.data.BeaconMetricTables;
import oracle.sysman.eml.beacon.data.BeaconWebsites;
import oracle.sysman.eml.chronos.admin.MetaDataUtil;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.test.data.PendingChangesData;
import oracle.sysman.eml.webapp.WebappHelpTopics;
import oracle.sysman.resources.beacon.BeaconResourceBundle;
import oracle.sysman.resources.eml.gensvc.GensvcStr;
import oracle.sysman.util.chronos.ControllerUtil;
import oracle.sysman.util.jdk.URLUtil;

import org.apache.log4j.Category;

public class BeaconHomepageModel extends HomePageModel
{
  public BeaconHomepageModel(PageInfo pageInfo)
  {
      super(pageInfo);
  }

  /**
   * Loaded lazily on the first prepareDataByPage call and reused afterwards; getKeyColumns reads
   * it without a null check.
   */
  private ResourceBundle m_bcnBundle = null;
  private BeaconSubTabs  m_subTabs;
  /**
   * Stays 0 until getPendingChanges succeeds, so the pending-changes metric can appear only after
   * this instance has prepared page 0.
   */
  private int m_pendingChangesNum = 0;
  private static BeaconHomePageController s_bcnHomePageController = new BeaconHomePageController();

  /**
   * Indexed by the pageIndex passed to prepareDataByPage; positions 0, 1 and 2 match the three
   * branches there, and the last two match the tab links built in BeaconSubTabs.
   */
  private static String[] BEACON_HOME_PAGES =
    {
        "monitoring/beacon/beaconHomePg",
        "monitoring/beacon/beaconPerfPage",
        "monitoring/beacon/beaconWebsitesPage"
    };

  private static final Category m_log =
        Category.getInstance("console.csm.beacon");

  /**
   *
   * Prepares data for the home page of Beacon target
   * with the index of pageIndex in the portlet.
   */

  protected void prepareDataByPage(PageInfo pageInfo,
                                 OracleConnection conn,
                                 int pageIndex)
                    throws Exception
  {
    // A pageIndex outside 0..2 throws ArrayIndexOutOfBoundsException here, before any request
    // attribute is set.
    String pageName = BEACON_HOME_PAGES[pageIndex];
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    WebappHelpTopics.setHelpTopic(pageInfo, pageName);

    // Resolved once, from the request that first reaches this point; later calls on the same model
    // reuse it.
    if(m_bcnBundle == null){
        m_bcnBundle = NLSUtil.getBundle(BeaconResourceBundle.class.getName(), request);
    }

    // Set on every call, whatever the page, so each page can find the beacon messages under
    // BeaconMsgBundle.
    request.setAttribute("BeaconMsgBundle", new BundleDataObject(m_bcnBundle));

    if (pageIndex == 0)
    {
        if (m_log.isDebugEnabled())
        {
            m_log.debug("Beacon Homepage data will be retrieved");
        }

        BeaconHomePage beaconHomePage = new BeaconHomePage();
        // Done before initialize, which sends getTargetName() to the database procedure.
        ControllerUtil.setRequestProperties(beaconHomePage,pageInfo);
        beaconHomePage.initialize(context, request, conn);
        // Sets m_pendingChangesNum from the target and type request parameters, so
        // getGeneralMetrics can decide whether to show the pending-changes metric.
        getPendingChanges(request, conn);
        request.setAttribute("defaultBean", beaconHomePage);
        if (beaconHomePage.getError().equals("true"))
        {
        }
    }
    else if (pageIndex == 1)
    {
        if (m_log.isDebugEnabled())
        {
            m_log.debug("Beacon Home Performance data will be retrieved");
        }
        // The performance page uses two beans: bcnHPPerf becomes defaultBean for labels and
        // choices, while beaconMetricTables builds the tables and is published under its own name.
        BeaconMetricTables beaconMetricTables = new BeaconMetricTables();
        BeaconHPPerfData bcnHPPerf = new BeaconHPPerfData();

        ControllerUtil.setRequestProperties(beaconMetricTables, pageInfo);
        ControllerUtil.setRequestProperties(bcnHPPerf,pageInfo);
        // the beacon's id, which the tables' links to each transaction's data (txnDataDisplay) carry as bcnId
        beaconMetricTables.setTargetId(MetaDataUtil.getTargetId(beaconMetricTables.getTargetName(),
                                                                beaconMetricTables.getTargetType(), conn));

        beaconMetricTables.setIPTableFormDestination(
            EMServletUtil.getConsoleServletPath(context));

        beaconMetricTables.setURLTableFormDestination(
            EMServletUtil.getConsoleServletPath(context));

        beaconMetricTables.CreateTables(
            request.getContextPath(),
            conn);

        // The console servlet path plus this request's path info, so the next page is the one now
        // being shown.
        beaconMetricTables.setNextPage(EMServletUtil.getConsoleServletPath(context)
                                       + request.getPathInfo());

        request.setAttribute("defaultBean", bcnHPPerf);
        request.setAttribute("beaconMetricTables", beaconMetricTables);

        // On error the page gets the error list plus the bundle keys errMsg and errTitle for its
        // main and title text; the tables bean has already been published above.
        if (beaconMetricTables.getError().equals("true"))
        {
            request.setAttribute("errors", beaconMetricTables.getErrors());
            request.setAttribute("mainText", "errMsg");
            request.setAttribute("titleText", "errTitle");
        }
    }
    else if (pageIndex == 2)
    {
        if (m_log.isDebugEnabled())
        {
            m_log.debug("Beacon Home Website components  data will be retrieved");
        }

        BeaconWebsites bcnWebsites = new BeaconWebsites();

        ControllerUtil.setRequestProperties(bcnWebsites,pageInfo);

        // Fills the bean from the database before it is published; if getError() then returns
        // "true", the same three error attributes as on the performance page are set.
        bcnWebsites.populateBcnWebsites(pageInfo.getServletContext(),
                                        pageInfo.getServletRequest(),
                                        conn);

        pageInfo.getServletRequest().setAttribute("beaconWebsites", bcnWebsites);

        if (bcnWebsites.getError().equals("true"))
        {
            request.setAttribute("errors", bcnWebsites.getErrors());
            request.setAttribute("mainText", "errMsg");
            request.setAttribute("titleText", "errTitle");
        }
    }
  }

  /** Returns the generated list of metrics in the right of the page.
   */
  protected GeneralMetrics getGeneralMetrics(PageInfo pageInfo)
  {
    // With no pending changes, or when getPendingChanges failed or page 0 was never prepared, no
    // metric is built and null is returned.
    if (m_pendingChangesNum > 0) {
      GeneralMetrics metrics = new GeneralMetrics(pageInfo);
      HttpServletRequest request = pageInfo.getServletRequest();

      String pendingChangesDest;
      HashMap pendingURLMap = new HashMap();

      // Fills the map with GenSvcUtil's default request properties; the generator is given that
      // map together with the property names target, type and ctxType to link to the gensvc
      // pending changes page.
      GenSvcUtil.prepareDefaultProperties(request, pendingURLMap);

      String[] propertyNames = {"target", "type", "ctxType"};
      URLGenerator pendingURLG =  URLGenerator.create("gensvc/test/gensvcPendingChanges", "REQUEST_PARAMETER", propertyNames);
      pendingChangesDest = pendingURLG.getURL(request.getSession().getServletContext(), request, pendingURLMap);

      // For example, a count of 3 shows the localized PENDING_CHANGES label with the value "3",
      // linked to the pending changes page.
      metrics.addGeneralMetric(GensvcStr.getMessage(pageInfo.getServletRequest(), "PENDING_CHANGES"),
                              ""+m_pendingChangesNum, pendingChangesDest);

      return metrics;
    }
    return null;
  }

  /*
   * Get the number of pending changes of the requested target
   *
   */
    private void getPendingChanges(HttpServletRequest request, OracleConnection conn)
    {
        String targetName = request.getParameter("target");
        String targetType = request.getParameter("type");

        try
        {
            PendingChangesData pendingChangesData = new PendingChangesData();

            m_pendingChangesNum = pendingChangesData.getBcnPendingChangesNum(conn, targetName, targetType);

        }
        catch (Exception e)
        {
            // Any failure is only logged, and m_pendingChangesNum keeps its previous value, which
            // is 0 on a fresh model.
            m_log.error(e.getMessage(), e);
        }
    }    
  /** Returns sub tabs that should be displayed in the composite page
   *   pointed through pageInfo.
   */
  protected SubTabs getSubTabs(PageInfo pageInfo)
  {
    // Built once per model and cached; later calls return the same tabs whatever pageInfo is
    // passed.
    if (m_subTabs == null) {
      m_subTabs = new BeaconSubTabs(pageInfo);
    }
    return m_subTabs;
  }

  /**
   * Returns the set of URLs that are related to the current beacon target.
   */
  protected RelatedLinks getRelatedLinks(PageInfo pageInfo)
  {
    RelatedLinks relatedLinks = new RelatedLinks(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();

    String name;
    String desc;
    String dest;
    String baseDest;

    Map props = new HashMap();
    GenSvcUtil.prepareDefaultProperties(request, props);

    // The link target is the console servlet path, a slash and the page name, with props passed to
    // URLUtil.getDestination.
    baseDest = EMServletUtil.getConsoleServletPath(context) + "/";

    // The single related link opens the same gensvc pending changes page as the metric, but with
    // showPastChanges=true; its localized name doubles as its description.
    props.put("showPastChanges", "true");
    name = GensvcStr.getMessage(request, "PAST_CHANGES");
    desc = name;
    dest = URLUtil.getDestination(baseDest + "gensvc/test/gensvcPendingChanges", props);
    relatedLinks.addRelatedLink(name, desc, dest);

    return relatedLinks;
  }

  protected ArrayList getKeyColumns(PageInfo pageInfo, String[] keyPart) {
      ArrayList keys = new ArrayList();

      // Needs m_bcnBundle, so prepareDataByPage must have run on this model first; only keyPart[0]
      // is used, as the Transaction column, so keyPart must hold at least one element.
      String txnHeader = m_bcnBundle.getString("TRANSACTION");
      HomeAlertKeyInfo keyInfo = new HomeAlertKeyInfo(txnHeader, keyPart[0], null);
      keys.add(keyInfo);

      return keys;
  }

}
