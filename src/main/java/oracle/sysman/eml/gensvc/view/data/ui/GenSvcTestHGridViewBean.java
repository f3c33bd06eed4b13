/*
 * Builds the tree model and column descriptions for an HGrid that shows the tests of one type for
 * a target, along with each beacon's results. Rows are grouped either by test, with beacons
 * beneath, or, when pivoted, by beacon, with tests beneath. The constructor reads the target from
 * the request and restores the pivot choice from cached page settings. prepareData must run first,
 * because it loads bundles, metric metadata and performance data; prepareHGrid then fills the root
 * map's "nodes" lists. getColumns, getColHeaders and getColFormats walk the same metric columns in
 * the same order, skipping the availability column, so their entries line up with the "COLn" keys
 * written into the nodes.
 */
package oracle.sysman.eml.gensvc.view.data.ui;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.testMetadata.MetricColumnOut;
import oracle.sysman.emSDK.testMetadata.MetricOut;
import oracle.sysman.emSDK.testMetadata.TestMetadataException;
import oracle.sysman.emSDK.testMetadata.TestMetadataUtil;
import oracle.sysman.emSDK.testMetadata.TestTargetMetrics;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.admin.data.TargetData;
import oracle.sysman.eml.gensvc.test.util.MetadataUtil;
import oracle.sysman.eml.gensvc.view.data.GenSvcTestPerfData;
import oracle.sysman.eml.webapp.WebappUtil;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;
import oracle.sysman.util.jdk.Version;

public class GenSvcTestHGridViewBean
{
  private String targetName;
  private String targetType;
  /**
   * Test type taken from the page segment instance name; it is the suffix of the form name, the
   * pivot event name and the HGrid ID.
   */
  private String type;
  /**
   * Performance data for the target; prepareData creates it only if setDataBean has not already
   * supplied one.
   */
  private GenSvcTestPerfData data_bean;
  private HttpServletRequest m_request;
  private ResourceBundle gensvcRB;
  private ResourceBundle mntrRB;

  public static String PIVOT_BOX = "PIVOT_BOX";
  public static String PIVOT_TEST = "PIVOT_TEST";
  public static String PIVOT_BCN = "PIVOT_BCN";

  static public String COL_HDR_KEY = "COL_HDR_KEY";
  static public String NAME_COL_KEY = "NAME_COL_KEY";
  static public String NAME_LINK_KEY = "NAME_LINK_KEY";
  static public String STATUS_COL_KEY = "STATUS_COL_KEY";
  static public String STATUS_DEST_KEY = "STATUS_DEST_KEY";
  static public String TIMESTAMP_COL_KEY = "TIMESTAMP_COL_KEY";

  private String hgridID;
  /**
   * The metric whose name equals the availability metric name; it stays null until prepareData
   * finds it, and prepareHGrid builds nothing while it is null.
   */
  private MetricOut metric;
  /**
   * This column supplies the status icon and is left out of every value column list.
   */
  private String availMetricColGuid;
  private String availMetricName;
  private ClientStateHGridDataProxy proxy;
  /**
   * Chooses which grouping prepareHGrid builds; it is restored from and saved to the cached page
   * settings.
   */
  private boolean pivotBeacons = false;
  /**
   * Root node rebuilt by each prepareHGrid call; children hang in an ArrayList under the "nodes"
   * key.
   */
  private HashMap root;
  private String nlsedType;

  /**
   * Holder for the pivot choice that GenSvcUtil caches between requests for this page segment.
   */
  class PageSettings
  {
    public boolean pivotBeacons = false;
  }

  /**
   * The target name and type come from the "target" and "type" request parameters; the cached
   * pivot setting is applied before any data is loaded.
   */
  public GenSvcTestHGridViewBean(PageSegmentContext psc)
  {
    HttpServletRequest request = psc.getHttpServletRequest();
    targetName = request.getParameter("target");
    targetType = request.getParameter("type");
    m_request = request;

    this.loadCachedPageProperties(psc);
  }

  public String getHeader()
  {
    return this.nlsedType;
  }

  public String getFormName()
  {
    return "HGRID_FORM_" + this.type;
  }

  public String getPivotChangeEvent()
  {
    return "HGRID_PIVOT_CHANGE_EVENT_" + this.type;
  }

  /**
   * Produces the JavaScript for a click handler that submits this grid's form with its pivot
   * event; for type T it yields
   * submitForm('HGRID_FORM_T',0,{'event':'HGRID_PIVOT_CHANGE_EVENT_T'}); return false;.
   */
  public String getFormSubmissionStr()
  {
    StringBuffer formSubBuf = new StringBuffer("submitForm(\'");

    formSubBuf.append(getFormName());
    formSubBuf.append("\',0,{\'event\':\'");
    formSubBuf.append(getPivotChangeEvent());
    formSubBuf.append("\'}); return false;");

    return formSubBuf.toString();
  }

  public String getID()
  {
    return this.hgridID;
  }

  /**
   * A missing collection time is shown as "-"; otherwise the date is formatted for the client's
   * locale.
   */
  private Object getFormattedStamp(Timestamp ts)
  {
    if (ts == null)
      return "-";

    return NLSUtil.getFormattedDate(NLSUtil.getClientLocale(m_request), ts);
  }

  /**
   * Only Double values are formatted, in the client's locale; null or any other type becomes "-".
   */
  private Object getFormattedNumber(Object number)
  {
    if ((number != null) && ((number instanceof Double)))
      return WebappUtil.formatNumber(NLSUtil.getClientLocale(m_request), ((Double)number).doubleValue(), 1, false);

    return "-";
  }

  /**
   * With both a metric column and a beacon GUID, the link also carries chart parameters and the
   * ChangeChartParams event so the page opens on that metric and beacon; otherwise it names only
   * the test and period "pCur".
   */
  public static String getTestPerfPageLink(HttpServletRequest request, GenSvcTestPerfData.Test test, String metric_col, String bcn_guid)
  {
    HashMap map = new HashMap();
    map.put("txnName", test.testname);
    map.put("txnType", test.testtype);
    map.put("txnId", test.testguid);
    map.put("ChangePeriod", "pCur");
    if ((metric_col != null) && (bcn_guid != null))
    {
      map.put("Components", test.testguid);
      map.put("Beacons", bcn_guid);
      map.put("Metrics", metric_col);
      map.put("event", "ChangeChartParams");
    }

    return GenSvcUtil.getLink("monitoring/website/txn/txnPerfPage", request, map);
  }

  public static String getTestHomePageLink(HttpServletRequest request, GenSvcTestPerfData.Test test)
  {
    HashMap map = new HashMap();

    map.put("txnName", test.testname);
    map.put("txnType", test.testtype);
    map.put("txnId", test.testguid);

    return GenSvcUtil.getLink("monitoring/website/txn/txnHomepage", request, map);
  }

  /**
   * Links to the test's availability data page, carrying over the request's ctxType parameter only
   * when it is present.
   */
  private String getTestAvailLink(GenSvcTestPerfData.Test test)
  {
    HashMap props = new HashMap();

    props.put("target", this.targetName);
    props.put("type", this.targetType);
    props.put("txnName", test.testname);
    props.put("txnType", test.testtype);
    String ctxType = m_request.getParameter("ctxType");
    if (ctxType != null)
      props.put("ctxType", ctxType);

    return GenSvcUtil.getLink("monitoring/website/txn/txnAvailData", this.m_request, props);
  }

  /**
   * A new proxy and an expanded root are created on every call, so the tree is rebuilt from
   * scratch; if prepareData has not supplied data or a metric, the root stays without children.
   */
  public void prepareHGrid(PageSegmentContext psc)
  {
    this.m_request = psc.getHttpServletRequest();
    setProxy(new ClientStateHGridDataProxy());

    this.root = new HashMap();
    this.root.put("expandable", "expanded");

    if ((this.data_bean == null) || (this.metric == null) || (this.data_bean.getTests() == null))
    {
      return;
    }
    // Columns shown for this test type; their order fixes the COLn numbering below.
    MetricColumnOut[] metricColumns = GenSvcKeyTestViewBean.getTestSpecificColumns(this.metric, this.type);

    // Tests of this grid's type only; a missing or empty map leaves the tree empty.
    TreeMap tests = (TreeMap)this.data_bean.getTests().get(this.type);

    if ((tests == null) || (tests.isEmpty())) {
      return;
    }
    // re-key the tests by name so they are listed alphabetically
    TreeMap tempSort = new TreeMap();
    Iterator vals = tests.values().iterator();

    while (vals.hasNext())
    {
      GenSvcTestPerfData.Test currTest = (GenSvcTestPerfData.Test)vals.next();
      String testName = currTest.testname;
      tempSort.put(testName, currTest);
    }

    GenSvcTestPerfData.Test currTest;
    GenSvcTestPerfData.TestXBeacon currBcn;
    // Beacon grouping: one top-level node per beacon, with a leaf for each test that beacon ran.
    if (this.pivotBeacons)
    {
      this.root.put(NAME_COL_KEY, this.gensvcRB.getString("BEACONS"));

      // Keyed by beacon GUID so a beacon seen under several tests gets a single node; beacons
      // appear in the order first met while walking tests alphabetically.
      HashMap bcnNodes = new HashMap();

      Iterator testIt = tempSort.keySet().iterator();
      while (testIt.hasNext())
      {
        currTest = (GenSvcTestPerfData.Test)tempSort.get(testIt.next());
        TreeMap beacons = currTest.beacons;

        String linktoHomePage = getTestHomePageLink(this.m_request, currTest);
        if ((beacons != null) && (!beacons.isEmpty()))
        {
          Iterator bcnIt = beacons.keySet().iterator();

          while (bcnIt.hasNext())
          {
            currBcn = (GenSvcTestPerfData.TestXBeacon)beacons.get(bcnIt.next());

            HashMap bcnNode = (HashMap)bcnNodes.get(currBcn.bcnGuid);

            if (bcnNode == null)
            {
              bcnNode = new HashMap();

              String name = currBcn.bcnName;
              // Local beacons get a localized suffix on their display name.
              if (currBcn.isLocal) {
                name = name + this.gensvcRB.getString("LOCAL_BCN_APPEND");
              }
              bcnNode.put(NAME_COL_KEY, name);
              bcnNode.put("expandable", "collapsed");
              bcnNodes.put(currBcn.bcnGuid, bcnNode);
              addChildToParent(this.root, bcnNode);
            }

            HashMap testNode = new HashMap();

            testNode.put(NAME_COL_KEY, currTest.testname);
            testNode.put("expandable", "no");
            testNode.put(NAME_LINK_KEY, linktoHomePage);
            testNode.put(TIMESTAMP_COL_KEY, getFormattedStamp(currBcn.collectionTime));
            addChildToParent(bcnNode, testNode);

            HashMap results = currBcn.metricResults;

            // Without metric results the leaf keeps its name, link and timestamp but gets no value
            // or status entries.
            if (results == null)
              continue;
            // k counts only the displayed columns, so skipping the availability column does not
            // leave a gap in the COL numbering.
            int k = 0;

            for (int j = 0; j < metricColumns.length; ++j)
            {
              if (!metricColumns[j].getMetricColumn().equals(this.availMetricColGuid))
              {
                Object result = results.get(metricColumns[j].getMetricColumn());
                if (result != null)
                {
                  if (metricColumns[j].getMetricType() == 0)
                  {
                    // Post-increment makes the link key one higher than its value key: the first
                    // column writes COL0 and COLLINK1, which matches getColumns. Only metric type
                    // 0 columns get a link to the performance page.
                    testNode.put("COL" + k++, getFormattedNumber((Double)result));
                    testNode.put("COLLINK" + k, getTestPerfPageLink(this.m_request, currTest, metricColumns[j].getMetricColumn(), currBcn.bcnGuid));
                  }
                  else if ((result instanceof Double)) {
                    testNode.put("COL" + k++, "-");
                  }
                  else
                  {
                    testNode.put("COL" + k++, result);
                  }
                }
                else
                {
                  testNode.put("COL" + k++, "-");
                }
              }
            }

            // The status link is always set; the icon depends on whether the availability column
            // has a value.
            Double txnBcnStatus = (Double)results.get(this.availMetricColGuid);
            testNode.put(STATUS_DEST_KEY, GenSvcKeyTestViewBean.getStatusLink(this.m_request, currBcn.keyVal, this.targetName, this.targetType, this.availMetricName, this.availMetricColGuid));

            if (txnBcnStatus != null)
            {
              int status = txnBcnStatus.intValue();
              testNode.put(STATUS_COL_KEY, MetricUtil.getAvailClickableShortIconDest(this.m_request, status));
            }
            else
            {
              // With no availability value, the fixed status code 6 selects an icon that cannot be
              // clicked.
              testNode.put(STATUS_COL_KEY, MetricUtil.getAvailShortIconDest(this.m_request, 6));
            }
          }
        }
      }
    }
    else
    {
      // Test grouping: each test row carries its own status and a link to availability data, with
      // one leaf per beacon beneath it.
      this.root.put(NAME_COL_KEY, this.nlsedType);

      Iterator testIt = tempSort.keySet().iterator();
      while (testIt.hasNext())
      {
        currTest = (GenSvcTestPerfData.Test)tempSort.get(testIt.next());
        HashMap testNode = new HashMap();

        testNode.put(NAME_COL_KEY, currTest.testname);
        testNode.put(STATUS_COL_KEY, MetricUtil.getAvailClickableShortIconDest(this.m_request, currTest.status));
        testNode.put(STATUS_DEST_KEY, getTestAvailLink(currTest));
        testNode.put("expandable", "collapsed");

        String linktoHomePage = getTestHomePageLink(this.m_request, currTest);
        testNode.put(NAME_LINK_KEY, linktoHomePage);
        addChildToParent(this.root, testNode);

        TreeMap beacons = currTest.beacons;

        if ((beacons != null) && (!beacons.isEmpty()))
        {
          Iterator bcnIt = beacons.keySet().iterator();

          while (bcnIt.hasNext())
          {
            currBcn = (GenSvcTestPerfData.TestXBeacon)beacons.get(bcnIt.next());
            HashMap bcnNode = new HashMap();

            String name = currBcn.bcnName;
            if (currBcn.isLocal) {
              name = name + this.gensvcRB.getString("LOCAL_BCN_APPEND");
            }
            bcnNode.put(NAME_COL_KEY, name);

            // In this grouping the collection time belongs to the beacon rows, not the test row.
            bcnNode.put(TIMESTAMP_COL_KEY, getFormattedStamp(currBcn.collectionTime));

            bcnNode.put("expandable", "no");
            addChildToParent(testNode, bcnNode);

            HashMap results = currBcn.metricResults;

            if (results == null)
              continue;
            int k = 0;

            // Same column numbering and formatting rules as the beacon grouping above.
            for (int j = 0; j < metricColumns.length; ++j)
            {
              if (!metricColumns[j].getMetricColumn().equals(this.availMetricColGuid))
              {
                Object result = results.get(metricColumns[j].getMetricColumn());

                if (result != null)
                {
                  if (metricColumns[j].getMetricType() == 0)
                  {
                    bcnNode.put("COL" + k++, getFormattedNumber((Double)result));
                    bcnNode.put("COLLINK" + k, getTestPerfPageLink(this.m_request, currTest, metricColumns[j].getMetricColumn(), currBcn.bcnGuid));
                  }
                  else if ((result instanceof Double)) {
                    bcnNode.put("COL" + k++, "-");
                  }
                  else
                  {
                    bcnNode.put("COL" + k++, result);
                  }
                }
                else
                {
                  bcnNode.put("COL" + k++, "-");
                }
              }
            }

            Double txnBcnStatus = (Double)results.get(this.availMetricColGuid);
            bcnNode.put(STATUS_DEST_KEY, GenSvcKeyTestViewBean.getStatusLink(this.m_request, currBcn.keyVal, this.targetName, this.targetType, this.availMetricName, this.availMetricColGuid));

            if (txnBcnStatus != null)
            {
              int status = txnBcnStatus.intValue();
              bcnNode.put(STATUS_COL_KEY, MetricUtil.getAvailClickableShortIconDest(this.m_request, status));
            }
            else
            {
              bcnNode.put(STATUS_COL_KEY, MetricUtil.getAvailShortIconDest(this.m_request, 6));
            }
          }
        }
      }
    }
  }

  /**
   * Loads the client-locale bundles, then checks its inputs and throws GenSvcException with codes
   * 2, 3, 9 or 20233 for a missing target name, target type, connection or instance name. It reads
   * the type metadata version and the metric columns for this test type, then fills the data
   * bean's table for that type.
   */
  public void prepareData(PageSegmentContext psc, OracleConnection conn)
    throws GenSvcException
  {
    HttpServletRequest request = psc.getHttpServletRequest();
    this.m_request = request;
    Locale locale = NLSUtil.getClientLocale(this.m_request);
    this.gensvcRB = ResourceBundle.getBundle(GensvcResourceBundle.class.getName(), locale);
    this.mntrRB = ResourceBundle.getBundle(MntrResourceBundle.class.getName(), locale);

    if (this.targetName == null)
      throw new GenSvcException(2);
    if (this.targetType == null)
    {
      throw new GenSvcException(3);
    }
    if (conn == null)
    {
      throw new GenSvcException(9);
    }

    if (this.data_bean == null)
      this.data_bean = new GenSvcTestPerfData(this.targetName, this.targetType, conn);
    this.type = psc.getPageSegmentInstanceName();
    if (this.type == null)
      throw new GenSvcException(20233);
    this.hgridID = ("HGrid_" + this.type);
    try
    {
      Version version = TargetData.readTypeMetaVer(this.targetName, this.targetType, conn);

      TestTargetMetrics mtr = TestMetadataUtil.readMetricColumns(this.type, this.targetType, version, conn);
      this.nlsedType = MetadataUtil.getNLSTestType(request, this.targetType, this.type);
      MetricOut[] metrics = mtr.getMetrics();

      this.availMetricName = mtr.getAvailabilityMetric();
      this.availMetricColGuid = mtr.getAvailabilityMetricColumn();

      // The first metric whose name equals the availability metric name is used.
      for (int i = 0; i < metrics.length; ++i)
      {
        if (this.availMetricName.equals(metrics[i].getMetricName()))
        {
          this.metric = metrics[i];
          break;
        }
      }
      this.availMetricColGuid = mtr.getAvailabilityMetricColumn();
    }
    catch (TestMetadataException e)
    {
      throw new GenSvcException(e);
    }
    catch (SQLException e)
    {
      throw new GenSvcException(e);
    }
    // Requires the metric found above; its column names and name select the data the bean loads
    // for this type.
    this.data_bean.grabTableInfo(conn, this.type, this.metric.getColumnNames(), this.metric.getMetricName());
  }

  /**
   * Gives two entries per displayed metric column, the value key and then its link key; with
   * columns A, an availability column and B, the result is COL0, COLLINK1, COL1, COLLINK2.
   */
  public ArrayList getColumns()
  {
    ArrayList cols = new ArrayList();

    MetricColumnOut[] metricColumns = GenSvcKeyTestViewBean.getTestSpecificColumns(this.metric, this.type);

    // each value column "COLn" is followed by its link column "COLLINKn+1"
    int k = 0;
    for (int i = 0; i < metricColumns.length; ++i)
    {
      if (!metricColumns[i].getMetricColumn().equals(this.availMetricColGuid))
      {
        cols.add("COL" + k++);
        cols.add("COLLINK" + k);
      }

    }

    return cols;
  }

  /**
   * One header per displayed metric column, then Status and Collection Timestamp; this needs the
   * bundle loaded in prepareData.
   */
  public ArrayList getColHeaders()
  {
    ArrayList hdrs = new ArrayList();

    MetricColumnOut[] metricColumns = GenSvcKeyTestViewBean.getTestSpecificColumns(this.metric, this.type);

    for (int i = 0; i < metricColumns.length; ++i)
    {
      if (!metricColumns[i].getMetricColumn().equals(this.availMetricColGuid))
      {
        HashMap dat = new HashMap();
        dat.put(COL_HDR_KEY, TargetMetricUtil.getLocalizedLabel(this.m_request, this.targetType, metricColumns[i].getShortNameResolved(), metricColumns[i].getShortNameIdResolved()));
        hdrs.add(dat);
      }
    }

    HashMap dat = new HashMap();
    dat.put(COL_HDR_KEY, this.mntrRB.getString("STATUS"));
    hdrs.add(dat);

    dat = new HashMap();
    dat.put(COL_HDR_KEY, this.mntrRB.getString("COLLECTION_TIMESTAMP"));
    hdrs.add(dat);

    return hdrs;
  }

  public HashMap getFirstColFormat()
  {
    HashMap dat = new HashMap();
    dat.put("cellNoWrapFormat", Boolean.TRUE);
    return dat;
  }

  /**
   * One format per displayed column: number format for metric type 0, text otherwise, then an icon
   * button for status and text for the timestamp. The map built for the availability column is
   * dropped.
   */
  public ArrayList getColFormats()
  {
    ArrayList formats = new ArrayList();

    MetricColumnOut[] metricColumns = GenSvcKeyTestViewBean.getTestSpecificColumns(this.metric, this.type);

    for (int i = 0; i < metricColumns.length; ++i)
    {
      HashMap dat = new HashMap();
      dat.put("columnDataFormat", "textFormat");
      if (!metricColumns[i].getMetricColumn().equals(this.availMetricColGuid))
      {
        if (metricColumns[i].getMetricType() == 0)
        {
          dat.put("columnDataFormat", "numberFormat");
        }
        formats.add(dat);
      }

    }

    HashMap dat = new HashMap();
    dat.put("columnDataFormat", "iconButtonFormat");
    formats.add(dat);

    dat = new HashMap();
    dat.put("columnDataFormat", "textFormat");
    formats.add(dat);

    return formats;
  }

  /**
   * Every proxy this bean holds has breadcrumbs turned off.
   */
  public void setProxy(ClientStateHGridDataProxy availProx)
  {
    availProx.setBreadCrumbsEnabled(false);
    this.proxy = availProx;
  }

  /**
   * Creates the "nodes" list on the first child and appends after that, so children keep their
   * insertion order.
   */
  private static void addChildToParent(HashMap parentNode, HashMap childNode)
  {
    ArrayList childList = (ArrayList)parentNode.get("nodes");

    if (childList == null)
    {
      childList = new ArrayList();
    }
    childList.add(childNode);
    parentNode.put("nodes", childList);
  }

  /**
   * Created lazily when prepareHGrid has not yet set a proxy.
   */
  public ClientStateHGridDataProxy getProxy()
  {
    if (this.proxy == null)
    {
      this.proxy = new ClientStateHGridDataProxy();
      setProxy(this.proxy);
    }
    return this.proxy;
  }

  public void setDataBean(GenSvcTestPerfData data_bean)
  {
    this.data_bean = data_bean;
  }

  /**
   * Offers only the test and beacon groupings; it needs the bundle loaded by prepareData.
   */
  public ArrayList getPivotChoices()
  {
    ArrayList list = new ArrayList();

    HashMap map = new HashMap();
    map.put("text", this.gensvcRB.getString("TESTS"));
    map.put("value", PIVOT_TEST);
    list.add(map);

    map = new HashMap();
    map.put("text", this.gensvcRB.getString("BEACONS"));
    map.put("value", PIVOT_BCN);
    list.add(map);

    return list;
  }

  public void setPivotBeacons(boolean pivotBeacons)
  {
    this.pivotBeacons = pivotBeacons;
  }

  public String getSelectedValue()
  {
    if (this.pivotBeacons) {
      return PIVOT_BCN;
    }
    return PIVOT_TEST;
  }

  public HashMap getRoot()
  {
    return this.root;
  }

  public void setRequest(HttpServletRequest m_request)
  {
    this.m_request = m_request;
  }

  /**
   * With no cached settings, pivotBeacons keeps its current value, which is false for a new bean.
   */
  public void loadCachedPageProperties(PageSegmentContext ctx)
  {
    GenSvcTestHGridViewBean.PageSettings pageSettings = (GenSvcTestHGridViewBean.PageSettings)GenSvcUtil.loadCachedPageProperties(ctx, GenSvcTestHGridViewBean.PageSettings.class);

    if (pageSettings != null)
      this.pivotBeacons = pageSettings.pivotBeacons;
  }

  /**
   * Only the pivot choice is saved; call it after setPivotBeacons so the next request restores the
   * new grouping.
   */
  public void saveCachedPageProperties(PageSegmentContext ctx)
  {
    GenSvcTestHGridViewBean.PageSettings settings = new GenSvcTestHGridViewBean.PageSettings();

    settings.pivotBeacons = this.pivotBeacons;
    GenSvcUtil.saveCachedPageProperties(ctx, settings);
  }
}
