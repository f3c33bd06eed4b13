/*
 * Backs a page where the user picks other targets of the same type to compare one metric column
 * against. getTargets reads the earlier choice from a session cache entry and queries the
 * repository for matching targets. It returns a data object holding the available list ("row"),
 * the already chosen list ("selectedrow"), a header and a title. CompareMetricForTargets writes
 * the shuttle's choice into that same cache entry and goes back to the metric detail page.
 * CancelCompareMetricForTargets goes back without touching the cache. Both event handlers pick the
 * cache name and the return page from the "returnUrl" property in the same way. Shuttle values
 * have the form "name|type", and getTargetNameOnlyString strips them back to names before they are
 * cached.
 */
package oracle.sysman.eml.mntr.metrics;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class TargetListForMetricDetailsData
{

  /**
   * Separates the target name from the target type in each shuttle value. getTargetNameOnlyString
   * cuts at its first occurrence.
   */
  private static final String TARGET_NAME_DELIMETER = "|";

  private static final Category m_log = Category.getInstance(TargetListForMetricDetailsData.class);

  public TargetListForMetricDetailsData()
  {
  }

  /**
   * Sets the help topic for the compare page, then redisplays the same page unchanged.
   */
  public static EventResult doLoad(BajaContext context, Page page, PageEvent pageevent)
  {
    Help.setHelpTopic(context, "alert_cs_compare_targets_page");
    return new EventResult(page);
  }

  /**
   * Builds the shuttle data in two parts. The "row" part holds targets of the page's type that
   * qualify for the metric, minus the current target and the targets already chosen. The
   * "selectedrow" part holds the chosen targets, without the current one. If a SQLException
   * occurs, it is logged and the rows read up to that point are still returned together with the
   * header and title.
   */
  public static DataObject getTargets(RenderingContext rc, String namespace, String name)
  {
    BajaContext context = BajaRenderingContext.getBajaContext(rc);
    Page page = BajaRenderingContext.getPage(rc);
    HttpServletRequest req = context.getServletRequest();
    javax.servlet.ServletContext svltCtx = (ServletContext) context.getService(ServletContext.class, null);
    HttpSession sess = req.getSession(true);

    String cacheName = null;
    String returnUrl = page.getProperty("returnUrl");
    // The database metric detail page keeps its own cache name, so this choice must match the one
    // in CompareMetricForTargets, or the chosen targets are written and read under different
    // names.
    if (returnUrl != null && returnUrl.equals("database/monitoring/metricDetail"))
      cacheName = MetricDetailDataObject.getCacheName(page, "database/monitoring/metricDetail");
    else
      cacheName = MetricDetailDataObject.getCacheName(page, null);

    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(svltCtx, "oracle.sysman.emSDK.svc.cache.CacheManager");

    // retrieve from cached object
    DictionaryData cacheData = (DictionaryData) cacheMgr.getCachedObject(sess, cacheName);

    // extract target name from page
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    String metricName = page.getProperty("metric");
    String metricColumn = page.getProperty("metricColumn");
    String keyValue = page.getProperty("keyValue");
    page.getProperty("pageType");
    String compareTargets = null;
    if (cacheData != null)
    {
      // Null when nothing has been chosen yet or the cache entry was reset, and then only the
      // current target is excluded.
      compareTargets = (String) cacheData.selectValue(null, "compareTargets");
    }
    if (m_log.isDebugEnabled())
    {
      m_log.debug("Target list : Target name = " + targetName);
      m_log.debug("Target list : Metric name = " + metricName);
      m_log.debug("Target list : Compare Targets = " + compareTargets);
    }
    // hasKey is used to determine if this is for Indexed Metric
    boolean hasKey = true;
    String keyValueStr = "";
    // A blank or all-space key value selects the non-indexed query. Any other value selects the
    // indexed query, which matches the key and its composite key parts.
    if (keyValue == null || keyValue.trim().length() == 0)
    {
      hasKey = false;
    }
    String metricLabel = metricName;
    String metricColumnLabel = metricColumn;
    String keyColumnLabel = "";
    String metricColumnLabelNLSId = null;
    int numKeys = 0;
    String headerStr = null;

    ResourceBundle bundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), req);
    NLSUtil.getBundle(SDKUIMsg.class.getName(), req);
    MetricColumnMetadata metadata = MetricDetailUtil.getMetricColumnMetadata(svltCtx, req, targetName, targetType, metricName, metricColumn);
    // Without metadata, the labels fall back to the raw metric and column names and numKeys stays
    // 0. The indexed header then shows an empty key string.
    if (metadata != null)
    {
      numKeys = metadata.getNumKeys();
      metricLabel = metadata.getMetricLabel();
      metricColumnLabel = metadata.getLabel();
      metricColumnLabelNLSId = metadata.getLabelNLSId();
      StringBuffer keyLabelComb = new StringBuffer();
      MetricColumnMetadata keyMetadata;
      // Key columns are numbered from 1. For example, labels A and B give "A/B ".
      for (int i = 1; i <= numKeys; i++)
      {
        keyMetadata = metadata.getKeyColumnMetadata(i);
        if (keyMetadata != null)
        {
          if (i > 1)
            keyLabelComb.append("/");
          keyLabelComb.append(keyMetadata.getLabel());
        }
      }
      keyLabelComb.append(" ");
      keyColumnLabel = keyLabelComb.toString();
    }
    else
    {
      m_log.error("Unable to obtain metric column metadata");
    }

    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());
    DictionaryData data = new DictionaryData();
    String sql = "";
    Connection conn = null;
    PreparedStatement stmt = null;
    ResultSet result = null;
    Exception ex = null;
    Vector targetList = new Vector();
    StringBuffer targetListStr = new StringBuffer();
    String oneTarget = "";
    ArrayList row = new ArrayList();
    StringTokenizer tokenizer = null;
    String[] keyValues = new String[5];
    String tempTarget;

    // The current target is always element 0. The bind loops depend on this, and the selected list
    // skips it by starting at index 1.
    targetList.addElement(targetName);
   if (compareTargets != null)
    {
      // Both ';' and ',' separate names, so "db2;db3" and "db2,db3" each add two entries.
      tokenizer = new StringTokenizer(compareTargets, ";,");
      while (tokenizer != null && tokenizer.hasMoreTokens())
      {
        oneTarget = tokenizer.nextToken();
        targetList.addElement(oneTarget);
      }
    }

    // one bind placeholder per target in the exclusion list
    targetListStr.append("(");
    // For example, the current target plus two chosen ones gives "(?,?,?)". The target names are
    // then bound as values rather than pasted into the SQL.
    for (int i = 0; i < targetList.size(); i++)
    {
      if (i != 0)
        targetListStr.append(",");
      targetListStr.append("?");
    }
    targetListStr.append(")");
    try
    {
      conn = connSrv.getConnection(context.getServletRequest());
      if (!hasKey)
      {
        // In MessageFormat patterns a doubled quote stands for one literal quote. After
        // formatting, the filter reads "= ' '", so a single-space category property on the metric
        // matches every target.
        sql = " SELECT t.target_name "+
                 "  FROM mgmt_targets t, "+
                 "       (SELECT met.type_meta_ver, met.category_prop_1, met.category_prop_2, "+
                 "               met.category_prop_3, met.category_prop_4, met.category_prop_5 "+
                 "          FROM mgmt_metrics met "+
                 "         WHERE met.target_type = ? "+
                 "           AND met.metric_name = ? "+
                 "           AND met.metric_column = ? "+
                 "       ) m "+
                 " WHERE t.target_type= ? "+
                 "   AND m.type_meta_ver = t.type_meta_ver "+
                 "   AND (m.category_prop_1 = t.category_prop_1 OR m.category_prop_1 = '' '') "+
                 "   AND (m.category_prop_2 = t.category_prop_2 OR m.category_prop_2 = '' '') "+
                 "   AND (m.category_prop_3 = t.category_prop_3 OR m.category_prop_3 = '' '') "+
                 "   AND (m.category_prop_4 = t.category_prop_4 OR m.category_prop_4 = '' '') "+
                 "   AND (m.category_prop_5 = t.category_prop_5 OR m.category_prop_5 = '' '') "+
                 "   AND t.target_name NOT IN {0} "+
                 " ORDER BY t.target_name";
        // Replaces {0} with the placeholder list built above. This has to happen before
        // prepareStatement, because the number of placeholders depends on how many targets are in
        // the list.
        sql = MessageFormat.format(sql, targetListStr);
        stmt = conn.prepareStatement(sql);
        stmt.setString(1, targetType);
        stmt.setString(2, metricName);
        stmt.setString(3, metricColumn);
        stmt.setString(4, targetType);
        // Exclusion binds start after the four fixed parameters. With three targets they fill
        // positions 5, 6 and 7.
        for (int i = 0; i < targetList.size(); i++)
          stmt.setString(5 + i, (String) targetList.elementAt(i));
        result = stmt.executeQuery();

        while (result != null && result.next())
        {
          tempTarget = result.getString(1);
          m_log.debug("targetName:" + tempTarget);
          ArrayMap oneRow = new ArrayMap();
          oneRow.put("available", tempTarget);
          // the value carries the target type after the delimiter
          oneRow.put("availableValue", tempTarget + TARGET_NAME_DELIMETER + targetType);
          DictionaryData rowData = new DictionaryData(oneRow);
          row.add(rowData);
        }
      }
      else
      {
        // The inner query keeps only the targets whose current metrics contain this key value. The
        // outer join to the composite key table keeps a target even when it has no composite key
        // row, and its key part columns are then null.
        sql = " SELECT tgts.target_name, comp.* "+
                 "  FROM (SELECT t.target_name, t.target_guid "+
                 "          FROM mgmt_targets t, "+
                 "               (SELECT met.metric_guid, met.type_meta_ver, met.category_prop_1, met.category_prop_2, "+
                 "                       met.category_prop_3, met.category_prop_4, met.category_prop_5 "+
                 "                  FROM mgmt_metrics met "+
                 "                 WHERE met.target_type = ? "+
                 "                   AND met.metric_name = ? "+
                 "                   AND met.metric_column = ? "+
                 "               ) m, "+
                 "               mgmt_current_metrics cm "+
                 "         WHERE t.target_type= ? "+
                 "           AND cm.target_guid = t.target_guid "+
                 "           AND cm.metric_guid = m.metric_guid "+
                 "           AND cm.key_value = ? "+
                 "           AND m.type_meta_ver = t.type_meta_ver "+
                 "           AND (m.category_prop_1 = t.category_prop_1 OR m.category_prop_1 = '' '') "+
                 "           AND (m.category_prop_2 = t.category_prop_2 OR m.category_prop_2 = '' '') "+
                 "           AND (m.category_prop_3 = t.category_prop_3 OR m.category_prop_3 = '' '') "+
                 "           AND (m.category_prop_4 = t.category_prop_4 OR m.category_prop_4 = '' '') "+
                 "           AND (m.category_prop_5 = t.category_prop_5 OR m.category_prop_5 = '' '') "+
                 "       ) tgts, "+
                 "       (SELECT * "+
                 "          FROM mgmt_metrics_composite_keys "+
                 "         WHERE composite_key = ?) comp "+
                 " WHERE tgts.target_guid = comp.target_guid (+) "+
                 "   AND (tgts.target_name NOT IN {0} OR tgts.target_name = ?) "+
                 " ORDER BY tgts.target_name";
        sql = MessageFormat.format(sql, targetListStr);
        stmt = conn.prepareStatement(sql);
        stmt.setString(1, targetType);
        stmt.setString(2, metricName);
        stmt.setString(3, metricColumn);
        stmt.setString(4, targetType);
        stmt.setString(5, keyValue);
        // Parameter 6 is the composite_key filter, which is bound to the same key value as
        // parameter 5.
        stmt.setString(6, keyValue);
        // Exclusion binds start at 7 here. The current target's name goes in the final slot, 7
        // plus the list size. For example, with three targets that slot is 10.
        for (int i = 0; i < targetList.size(); i++)
          stmt.setString(7 + i, (String) targetList.elementAt(i));
        stmt.setString(7 + targetList.size(), targetName);

        result = stmt.executeQuery();

        // The column positions are resolved once, before the loop. A missing key_part column makes
        // findColumn throw, and that exception ends in the SQLException handler.
        int targetNameIdx = result.findColumn("target_name");
        int keyIdx[] = new int[5];
        for (int i = 0; i < 5; i++)
        {
          keyIdx[i] = result.findColumn("key_part" + (i + 1) + "_value");
        }
        while (result != null && result.next())
        {
          String tgtName = result.getString(targetNameIdx);
          // The current target's row provides the key values for the header instead of a shuttle
          // entry. With one key, the page's key value is used as it stands. With more, all five
          // key part columns are read.
          if (tgtName.equals(targetName))
          {
            if (numKeys == 1)
              keyValues[0] = keyValue;
            else if (numKeys > 1)
            {
              for (int i = 0; i < 5; i++)
              {
                keyValues[i] = result.getString(keyIdx[i]);
              }
            }
          }
          else
          {
            ArrayMap oneRow = new ArrayMap();
            oneRow.put("available", tgtName);
            // the value carries the target type after the delimiter
            oneRow.put("availableValue", tgtName + TARGET_NAME_DELIMETER + targetType);
            DictionaryData rowData = new DictionaryData(oneRow);
            row.add(rowData);
          }
        }
      }
    }
    catch (SQLException e)
    {
      ex = e;
      m_log.error("SQLException getTargets: " + ex.toString());
    }
    finally
    {
      // Runs on both success and failure, so the connection, statement and result set are closed
      // before the data object is built.
      JDBCUtil.close(conn, stmt, result);
    }

    // A correctly sized array lets toArray fill it in place. If the query failed, this yields an
    // empty but valid "row" data set.
    DataObject[] rowArray = new DataObject[row.size()];
    rowArray = (DataObject[]) row.toArray(rowArray);
    data.put("row", new ArrayDataSet(rowArray));

    // Now populate the selected target list
    ArrayList selectedRow = new ArrayList();
    ArrayMap oneSelectedRow = new ArrayMap();

    // Starting at 1 skips the current target, so only the earlier chosen targets appear on the
    // selected side.
    for (int i = 1; i < targetList.size(); i++)
    {
      oneTarget =  (String) targetList.elementAt(i);
      oneSelectedRow = new ArrayMap();
      oneSelectedRow.put("selected", oneTarget);
      // Uses the same "name|type" form as the available rows, so moving an entry between the two
      // lists keeps a consistent value.
      oneSelectedRow.put("selectedValue", oneTarget + TARGET_NAME_DELIMETER + targetType);
      DictionaryData rowData = new DictionaryData(oneSelectedRow);
      selectedRow.add(rowData);
    }
    rowArray = new DataObject[selectedRow.size()];
    rowArray = (DataObject[]) selectedRow.toArray(rowArray);
    data.put("selectedrow", new ArrayDataSet(rowArray));

    metricColumnLabel = TargetMetricUtil.getLocalizedLabel(req, targetType, metricColumnLabel, metricColumnLabelNLSId);

    if (hasKey)
    {
      // Only the first numKeys entries are joined, with ';'. For example, two keys "a" and "b"
      // give "a;b".
      for (int i = 0; i < numKeys; i++)
      {
        if (i != 0)
        {
          keyValueStr += ";";
        }
        keyValueStr = keyValueStr + keyValues[i];
      }

      headerStr = MessageFormat.format(bundle.getString("COMPARE_TARGETS_WITH_INDEX_PROMPT"), metricColumnLabel, keyValueStr);
    }
    else
    {
      // Without a key, the prompt names the current target and the localized column label.
      headerStr = MessageFormat.format(bundle.getString("COMPARE_TARGETS_PROMPT"), targetName, metricColumnLabel);
    }

    data.put("header", headerStr);
    data.put("title", MntrUtil.getFormattedPageTitle(req, bundle.getString("COMPARE_TARGETS")));
    return data;
  }

  /**
   * Cache the shuttle's choice as a semicolon-separated name list, then navigate back to the
   * metric detail page. The current page context and metric identity are carried back as
   * parameters. If nothing is chosen, any cached comparison targets are dropped, but previously
   * cached compareKeys are kept.
   */
  public static EventResult CompareMetricForTargets(BajaContext context, Page page, PageEvent pageevent) throws Throwable
  {
    HttpSession sess = context.getServletRequest().getSession(true);
    String cacheName = null;
    String returnUrl = page.getProperty("returnUrl");
    if (returnUrl != null && returnUrl.equals("database/monitoring/metricDetail"))
      cacheName = MetricDetailDataObject.getCacheName(page, "database/monitoring/metricDetail");
    else
      cacheName = MetricDetailDataObject.getCacheName(page, null);
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");

    // extract selected targets -- this may be null if 0 selected targets
    String selectItemsRaw = pageevent.getParameter("itemShuttle:trailing:items");
    // parse out only target names and remove target type
    String selectItems = getTargetNameOnlyString(selectItemsRaw);

    Map map = ContextUtil.getContext(page);
    // The capacity leaves room for the copied context entries plus the parameters put below.
    ArrayMap params = new ArrayMap(9 + map.size());
    ContextUtil.setContext(params, map);
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    String metricName = page.getProperty("metric");
    String metricColumn = page.getProperty("metricColumn");
    String keyValue = page.getProperty("keyValue");
    page.getProperty("compareKeys");
    String pageType = page.getProperty("pageType");
    if (m_log.isDebugEnabled())
    {
      m_log.debug("returnUrl in CompareMetricForTargets= " + returnUrl);
    }

    params.put("target", targetName);
    params.put("type", targetType);
    params.put("metric", metricName);
    params.put("metricColumn", metricColumn);
    params.put("pageType", pageType);
    // The key value is forwarded only when it is non-blank, which matches the indexed check in
    // getTargets.
    if (keyValue != null && keyValue.trim().length() > 0)
      params.put("keyValue", keyValue);

    // Preserve any compareKeys already held in the cache
    DictionaryData cacheData = (DictionaryData) cacheMgr.getCachedObject(sess, cacheName);
    String oldCompareKeys = null;
    if (cacheData != null)
      oldCompareKeys = (String) cacheData.selectValue(null, "compareKeys");

    // A non-empty selection is trimmed by MetricDetailDataObject.trimSelection, then stored with
    // the largest possible lifetime. The "compareTargets=true" parameter tells the detail page to
    // look at the cache.
    if (selectItems != null && selectItems.trim().length() > 0)
    {
      selectItems = MetricDetailDataObject.trimSelection(selectItems, ";", 5);
      if (cacheData == null)
        cacheData = new DictionaryData();
      cacheData.put("compareTargets", selectItems);
      cacheMgr.setCachedObject(sess, cacheName, cacheData, java.lang.Long.MAX_VALUE);
      params.put("compareTargets", "true");
    }
    else
    {
      // If there are no chosen targets and no saved compareKeys, the whole entry is reset.
      // Otherwise the entry is rebuilt with only compareKeys, so the old compareTargets value is
      // dropped.
      if (oldCompareKeys == null)
        cacheMgr.resetCachedObject(sess, cacheName);
      else
      {
        cacheData = new DictionaryData();
        cacheData.put("compareKeys", oldCompareKeys);
        cacheMgr.setCachedObject(sess, cacheName, cacheData, java.lang.Long.MAX_VALUE);
      }
    }

    Page metricDetailsPage = null;
    if (returnUrl != null && returnUrl.equals("database/monitoring/metricDetail"))
      metricDetailsPage = new Page("database/monitoring/metricDetail", params);
    else
      metricDetailsPage = new Page("monitoring/metricDetail", params);

    return new EventResult(metricDetailsPage);
  }

  /**
   * Return to the metric detail page without changing the cache. The page's parameters and compare
   * flags are passed back, so the earlier comparison state shows again.
   */
  public static EventResult CancelCompareMetricForTargets(BajaContext context, Page page, PageEvent pageevent)
  {
    context.getServletRequest().getSession(true);

    Map map = ContextUtil.getContext(page);
    ArrayMap params = new ArrayMap(7 + map.size());
    ContextUtil.setContext(params, map);
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    String metricName = page.getProperty("metric");
    String metricColumn = page.getProperty("metricColumn");
    String keyValue = page.getProperty("keyValue");
    String pageType = page.getProperty("pageType");
    String returnUrl = page.getProperty("returnUrl");
    if (m_log.isDebugEnabled())
    {
      m_log.debug("returnUrl in CancelCompareMetricForTargets= " + returnUrl);
    }

    params.put("target", targetName);
    params.put("type", targetType);
    params.put("metric", metricName);
    params.put("metricColumn", metricColumn);
    params.put("pageType", pageType);
    // compareKeys is forwarded only inside this block. It therefore survives only for indexed
    // metrics, and only when its value is exactly "true".
    if (keyValue != null && keyValue.trim().length() > 0)
    {
      params.put("keyValue", keyValue);
    String compareKeys = page.getProperty("compareKeys");
    if ("true".equals(compareKeys))
       params.put("compareKeys", compareKeys);
    }
    // Keep whatever targets were selected earlier
    String compareTargets = page.getProperty("compareTargets");
    // Only the literal "true" is forwarded. Any other value, or null, leaves the flag off.
    if ("true".equals(compareTargets))
       params.put("compareTargets", compareTargets);

    Page metricDetailsPage = null;
    // The same returnUrl test as in CompareMetricForTargets picks the matching detail page.
    if (returnUrl != null && returnUrl.equals("database/monitoring/metricDetail"))
       metricDetailsPage = new Page("database/monitoring/metricDetail", params);
    else
       metricDetailsPage = new Page("monitoring/metricDetail", params);

    return new EventResult(metricDetailsPage);
  }

  /**
   * Turns the shuttle's "name|type" entries into a list of names, each followed by ';'. For
   * example, "db1|t;db2|t" becomes "db1;db2;". Null input returns null, and an empty string
   * returns "". An entry without the delimiter is kept whole.
   */
  private static String getTargetNameOnlyString(String rawNames)
  {
    if (rawNames == null)
    {
      return null;
    }
    StringTokenizer tokenizer = new StringTokenizer(rawNames, ";");
    StringBuffer sb = new StringBuffer();
    String oneTarget;
    int firstIndex;
    String tempTarget;

    while (tokenizer != null && tokenizer.hasMoreTokens())
    {
      oneTarget = tokenizer.nextToken();
      // Cutting at the first '|' keeps everything before it, so a name that contains '|' is cut
      // short at that point.
      firstIndex = oneTarget.indexOf(TARGET_NAME_DELIMETER);
      tempTarget = oneTarget;
      if (firstIndex >= 0)
        tempTarget = oneTarget.substring(0, firstIndex);
      sb.append(tempTarget);
      sb.append(";");
    }
    return sb.toString();
  }

}
