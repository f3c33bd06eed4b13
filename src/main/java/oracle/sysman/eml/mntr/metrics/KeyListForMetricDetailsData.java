/*
 * Backs the page where a user picks which key values of a metric column to compare on the metric
 * detail page. getKeys reads the current key values for one target and metric column from the
 * repository and leaves out the key being viewed. It splits the rest into available and selected
 * lists, using the compareKeys string held in a session cache entry, and formats localized labels.
 * compareMetricForKeys writes the shuttle's chosen keys into that same cache entry and returns to
 * the detail page, while cancelCompareMetricForKeys returns without touching the cache. getKeys
 * and compareMetricForKeys derive the cache name from returnUrl in the same way, and they share
 * state only while that stays in step.
 */
package oracle.sysman.eml.mntr.metrics;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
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
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class KeyListForMetricDetailsData
{
  private static final Category m_log = Category.getInstance(
      KeyListForMetricDetailsData.class);

  public KeyListForMetricDetailsData()
  {
  }

  /**
   * Runs when the page loads: sets the page's help topic and renders the same page again without
   * navigating.
   */
  static public EventResult doLoad(BajaContext ctx, Page page, PageEvent event)
  {
    Help.setHelpTopic(ctx, "alert_cs_compare_metric_indexes_page");
    EventResult result = new EventResult(page);
    return result;
  }

  /**
   * Builds the data object bound to the key-selection page, with the entries available and
   * selected (rows carrying text and value), compareObjectsLabel, header and title. The page
   * properties target, type, metric and metricColumn drive both the metadata lookup and the query,
   * and keyValue picks the row that is kept out of the lists.
   */
  static public DataObject getKeys(RenderingContext rc,
                                   String namespaceURI, String name)
  {
    BajaContext ctx = BajaRenderingContext.getBajaContext(rc);
    Page page = (Page)BajaRenderingContext.getPage(rc);
    HttpServletRequest req = ctx.getServletRequest();
    ServletContext svltCtx = (ServletContext)ctx.getService(ServletContext.class, null);
    HttpSession sess = req.getSession(true);

    // The cache name depends on whether the caller came from the database metric detail page;
    // compareMetricForKeys applies the same rule, so both methods reach one cache entry.
    String cacheName = null;
    String returnUrl = page.getProperty("returnUrl");
    if (returnUrl != null && returnUrl.equals("database/monitoring/metricDetail"))
    {
      cacheName = MetricDetailDataObject.getCacheName(page, "database/monitoring/metricDetail");
    }
    else
    {
      cacheName = MetricDetailDataObject.getCacheName(page, null);
    }
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(svltCtx, "oracle.sysman.emSDK.svc.cache.CacheManager");
    DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(sess, cacheName);

    String targetName = (String)page.getProperty("target");
    String targetType = (String)page.getProperty("type");
    String metricName = (String)page.getProperty("metric");
    String metricColumn = (String)page.getProperty("metricColumn");
    String keyValue = (String)page.getProperty("keyValue");
    String pageType = (String)page.getProperty("pageType");

    // Stays null when the session has no cache entry, and then every key is left in the available
    // list.
    String compareKeys = null;
    if (cacheData != null)
      compareKeys = (String)cacheData.selectValue(null, "compareKeys");

    // Fallbacks used when no metadata is found: the raw metric and column names, and an empty key
    // label.
    String metricLabel = metricName;
    String metricColumnLabel = metricColumn;
    String keyColumnLabel = "";
    String metricColumnLabelNLSId = null;
    int numKeys = 0;	

    ResourceBundle bundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), req);

    MetricColumnMetadata metadata = MetricDetailUtil.getMetricColumnMetadata(svltCtx, req, targetName,
        targetType, metricName, metricColumn);
    if (metadata != null)
    {
      numKeys = metadata.getNumKeys();
      metricLabel = metadata.getMetricLabel();
      metricColumnLabel = metadata.getLabel();
      metricColumnLabelNLSId = metadata.getLabelNLSId();
      // Joins the localized labels of key columns 1..numKeys with '/' and ends with one space, so
      // the labels Tablespace and File give "Tablespace/File ". A missing key column is skipped,
      // but a separator still goes before each later column.
      StringBuffer keyLabelComb = new StringBuffer();
      for (int i = 1; i <= numKeys; i++)
      {
        MetricColumnMetadata keyMetadata = metadata.getKeyColumnMetadata(i);
        if (keyMetadata != null)
        {
          if (i > 1)
          {
            keyLabelComb.append("/");
          }
          String nlsid = keyMetadata.getLabelNLSId();
          String keyLabel = TargetMetricUtil.getLocalizedLabel(req, targetType, keyMetadata.getLabel(), nlsid);
          keyLabelComb.append(keyLabel);
        }
      }
      keyLabelComb.append(" ");
      keyColumnLabel = keyLabelComb.toString();
    }
    else
    {
      m_log.error("Unable to obtain metric column metadata");
    }
    if (m_log.isDebugEnabled())
    {
      m_log.debug("KEY LIST, COLUMN LABEL : " + metricColumnLabel);
      m_log.debug("KEY LIST, PAGE TYPE : " + pageType);
    }

    ConnectionService connSrv =(ConnectionService)ServiceUtil.getService(
        ctx, ConnectionService.class.getName());
  
    DictionaryData data = new DictionaryData();

    String query = "";
    Connection conn = null;
    PreparedStatement stmt = null;
    ResultSet result = null;
    Exception ex = null;
    DictionaryData oneRow;
    Vector keyList = new Vector();
    String oneKey = "";
    int size1, size2, i, j;
    StringTokenizer tokenizer = null; 	
    String targetGuid = null;
    String metricGuid = null;

    GenDataObjectList available = new GenDataObjectList(false);
    GenDataObjectList selected = new GenDataObjectList(false);

    String keyValueStr = "";
    String[] keyValues = new String[5];
  
    // The stored list is split on both ';' and ',', so "k1;k2,k3" gives the three keys k1, k2 and
    // k3.
    if (compareKeys != null)
    {
      tokenizer = new StringTokenizer(compareKeys, ";,"); 	
    }  

    while (tokenizer != null && tokenizer.hasMoreTokens())
    {    
      oneKey = tokenizer.nextToken();
      keyList.addElement(oneKey);
    }

    try
    {
      // Returns one row per current key value of the metric column on this target. The (+) outer
      // joins keep keys that have no composite-key row, and their key part columns then come back
      // null. Each category_prop condition accepts a metric row that either matches the target's
      // property or holds a single space.
      query = " SELECT cur.key_value, met.num_keys, comp.* " + 
              "  FROM mgmt_targets tgt, mgmt_metrics met, " +
              "       mgmt_current_metrics cur, " +
              "       mgmt_metrics_composite_keys comp " +
              " WHERE tgt.target_name = ? " +
              "   AND tgt.target_type = ? " +
              "   AND met.target_type = tgt.target_type " + 
              "   AND met.metric_name = ? " + 
              "   AND met.metric_column = ? " + 
              "   AND met.type_meta_ver = tgt.type_meta_ver " +
              "   AND cur.metric_guid = met.metric_guid " + 
              "   AND cur.target_guid = tgt.target_guid " +
              "   AND cur.target_guid = comp.target_guid (+) "+
              "   AND cur.key_value = comp.composite_key (+) " +
              "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') " +
              "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') " +
              "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') " +
              "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') " +
              "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')";
 
      conn = connSrv.getConnection(ctx.getServletRequest());
      stmt = conn.prepareStatement(query);
      if (m_log.isDebugEnabled())
      {
        m_log.debug(">>>>>>>QUERY: " + query);
      }
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      stmt.setString(3, metricName);
      stmt.setString(4, metricColumn);
      
      result = stmt.executeQuery();

      // Column positions are resolved once before the loop. findColumn throws SQLException when a
      // column is absent, which ends up in the catch below with nothing added.
      int keyValueIdx = result.findColumn("key_value");
      int numKeysIdx = result.findColumn("num_keys");
      int[] keyIdx = new int[5];
      for (i=0; i<5; i++)
      {
        String key = "key_part" + (i+1) + "_value";
        keyIdx[i] = result.findColumn(key);
      }      
      while (result != null && result.next() == true)
      {
        String keyVal = result.getString(keyValueIdx);
        // numKeys is read again for every row from the query, replacing the value taken from the
        // metadata.
        numKeys = result.getInt(numKeysIdx);
        for (i=0; i<5; i++)
        {
          keyValues[i] = result.getString(keyIdx[i]);
        }

        // Rows with a null or blank key value go into neither list.
        if (keyVal == null || keyVal.trim().length() == 0)
          continue;

        oneRow = new DictionaryData();
        // A single-key row shows the key value itself. A composite row shows key parts 1..numKeys
        // joined with ';', so parts A, B and C give "A;B;C", but it keeps the composite key_value
        // as the value that the matching below compares.
        if (numKeys == 1)
        {
          oneRow.put("text", keyVal);
          oneRow.put("value", keyVal);
        }
        else if (numKeys > 1)
        {
          StringBuffer label = new StringBuffer();
          for (i=0; i<numKeys; i++)
          {
            if (i != 0)
              label.append(";");
            label.append(keyValues[i]);
          }
          oneRow.put("text", label+"");
          oneRow.put("value", keyVal);
        }

        // The key being viewed is not offered for comparison; its display text is kept for the
        // header instead.
        if (keyVal.equals(keyValue))
        {        
          keyValueStr = (String)oneRow.selectValue(null, "text");
          continue; //already computed in the list
        }
        else
          available.addItem(oneRow);
      }
    }
    catch(SQLException e)
    {
      // After a query failure the lists keep whatever rows were read before it, and the page still
      // renders.
      ex = e;
      m_log.error("SQLException getTargets: " + ex.toString());
    }
    finally 
    {
      // Closes the connection, statement and result set whether or not the query succeeded.
      JDBCUtil.close(conn, stmt, result);
    }

    // Moves each stored key's row from available to selected, so selected follows the stored
    // order. Only the first matching row moves for each key. A repeated key finds nothing the
    // second time because its row has already left available, and a stored key with no current row
    // is passed over.
    size1 = keyList.size();
    for (i=0; i<size1; i++)
    {
      oneKey = (String)keyList.elementAt(i);

      size2 = available.getLength();
      for (j=0; j<size2; j++)
      {
        oneRow = (DictionaryData)available.getItem(j);
        String key = (String)oneRow.selectValue(null, "value");
        if (key.equals(oneKey))
        {
          available.removeItem(j);
          selected.addItem(oneRow);
          break;
        }
      }
    }
  
    data.put("available", available);
    data.put("selected", selected);

    if (m_log.isDebugEnabled())
    {
      m_log.debug("Before getting COMPARE OBJECTS, keyColumnLabel = " + keyColumnLabel);
    }
    // The pattern gets the key label as its only argument.
    String compareObjectsLabel = (MessageFormat.format(bundle.getString("COMPARE_OBJECTS"),
        keyColumnLabel));
    if (m_log.isDebugEnabled())
    {
      m_log.debug("compareObjectsLabel = " + compareObjectsLabel);
    }
    data.put("compareObjectsLabel", 
             compareObjectsLabel);
    if (m_log.isDebugEnabled())
    {
      m_log.debug("compareObjectsLabel 1 = " + compareObjectsLabel);
      m_log.debug("metricColumnLabel = " + metricColumnLabel);
      m_log.debug("keyColumnLabel = " + keyColumnLabel);
      m_log.debug("targetName = " + targetName);
      m_log.debug("keyValueStr = " + keyValueStr);
    }
    // The label is localized only here, so the debug output above shows the unlocalized label.
    // Without metadata the NLS id passed is null.
    metricColumnLabel = TargetMetricUtil.getLocalizedLabel(req, targetType,
                                                           metricColumnLabel,
                                                           metricColumnLabelNLSId);
    // The arguments fill {0} to {3} in order: column label, key label, target name and the text of
    // the viewed key. That text stays empty if the viewed key had no row.
    String headerText = MessageFormat.format(
                               bundle.getString("COMPARE_METRIC_INDICES_PROMPT"),
                               metricColumnLabel, keyColumnLabel, targetName,
                               keyValueStr);
    if (m_log.isDebugEnabled())
    {
      m_log.debug("headerText = " + headerText);
    }
    data.put("header", headerText);
    if (m_log.isDebugEnabled())
    {
      m_log.debug("headerText 1 = " + headerText);
    }
    if (m_log.isDebugEnabled())
    {
      m_log.debug("KEY LIST, COMPARE_OBJECTS_LABEL : " + compareObjectsLabel);
      m_log.debug("KEY LIST, COMPARE_METRIC_INDICES_PROMPT : " + headerText);
    }
    data.put("title", MntrUtil.getFormattedPageTitle(req, compareObjectsLabel));
    return data;
  }

  /**
   * Handles the shuttle's submit: stores the chosen keys in the cache entry that getKeys reads,
   * then navigates back to the detail page that returnUrl names.
   */
  static public EventResult compareMetricForKeys(BajaContext ctx, Page page, PageEvent event)
    throws Throwable
  {
    HttpSession sess = ctx.getServletRequest().getSession(true);

    String cacheName = null;
    String returnUrl = page.getProperty("returnUrl");
    if (returnUrl != null && returnUrl.equals("database/monitoring/metricDetail"))
    {
      cacheName = MetricDetailDataObject.getCacheName(page, "database/monitoring/metricDetail");
    }
    else
    {
      cacheName = MetricDetailDataObject.getCacheName(page, null);
    }

    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(ctx, "oracle.sysman.emSDK.svc.cache.CacheManager");
    // Items on the trailing side of the shuttle named itemShuttle.
    String selectItems = (String)event.getParameter("itemShuttle:trailing:items");

    // Copies the page's navigation context into the outgoing parameters before the metric
    // parameters are added.
    Map map = ContextUtil.getContext(page);
    ArrayMap params = new ArrayMap( 9 + map.size());
    ArrayMap metricParams = new ArrayMap(9);
    ContextUtil.setContext(params, map);
    

    String targetName = (String)page.getProperty("target");
    String targetType = (String)page.getProperty("type");
    String metricName = (String)page.getProperty("metric");
    String metricColumn = (String)page.getProperty("metricColumn");
    String keyValue = (String)page.getProperty("keyValue");
    String compareTargets = (String)page.getProperty("compareTargets");
    String pageType = (String)page.getProperty("pageType");


    params.put("target", targetName);
    params.put("type", targetType);
    params.put("metric", metricName);
    params.put("metricColumn", metricColumn);
    params.put("keyValue", keyValue);
    params.put("pageType", pageType);

    DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(sess, cacheName);
    String oldCompareTargets = null;
    if (cacheData != null)
      oldCompareTargets = (String)cacheData.selectValue(null,
          "compareTargets");

    // There are three outcomes for the cache entry. A non-empty selection is stored as compareKeys
    // with a lifetime of Long.MAX_VALUE and flagged to the detail page. An empty selection with no
    // earlier compareTargets drops the whole entry. An empty selection with compareTargets
    // replaces the entry with one holding only compareTargets, which discards compareKeys and any
    // other values.
    if (selectItems != null && selectItems.trim().length() > 0)
    {
      selectItems = MetricDetailDataObject.trimSelection(selectItems, ";",
          5);

      if (cacheData == null)
      {
        cacheData = new DictionaryData();
      }

      cacheData.put("compareKeys", selectItems);
      cacheMgr.setCachedObject(sess, cacheName, cacheData, Long.MAX_VALUE);
      params.put("compareKeys", "true");
    }
    else if (oldCompareTargets == null)
    {
      cacheMgr.resetCachedObject(sess, cacheName);
    }
    else //reset compare keys to null from this page
    {
      cacheData = new DictionaryData();
      cacheData.put("compareTargets", oldCompareTargets);
      cacheMgr.setCachedObject(sess, cacheName, cacheData, Long.MAX_VALUE);    	
    } 
    Page metricDetailsPage = null;
    // Goes to the database metric detail page only when returnUrl names it exactly; any other or
    // missing returnUrl leads to the generic one.
    if (returnUrl != null && returnUrl.equals("database/monitoring/metricDetail"))
    {
      metricDetailsPage = new Page("database/monitoring/metricDetail", params);
    }
    else
      metricDetailsPage = new Page("monitoring/metricDetail", params);

    EventResult er =  new EventResult(metricDetailsPage);
    return er;
  }

  /**
   * Leaves the session cache unchanged and returns to the detail page, forwarding compareKeys and
   * compareTargets only when each page property is exactly "true".
   */
  static public EventResult cancelCompareMetricForKeys(BajaContext ctx, Page page, PageEvent event)
    throws Throwable
  {
    HttpSession sess = ctx.getServletRequest().getSession(true);

    Map map = ContextUtil.getContext(page);
    ArrayMap params = new ArrayMap( 7 + map.size());
    ArrayMap metricParams = new ArrayMap(7);
    ContextUtil.setContext(params, map);


    String targetName = (String)page.getProperty("target");
    String targetType = (String)page.getProperty("type");
    String metricName = (String)page.getProperty("metric");
    String metricColumn = (String)page.getProperty("metricColumn");
    String keyValue = (String)page.getProperty("keyValue");
    String compareTargets = (String)page.getProperty("compareTargets");
    String compareKeys = (String)page.getProperty("compareKeys");
    String pageType = (String)page.getProperty("pageType");
    String returnUrl = (String) page.getProperty("returnUrl");

    params.put("target", targetName);
    params.put("type", targetType);
    params.put("metric", metricName);
    params.put("metricColumn", metricColumn);
    params.put("keyValue", keyValue);
    params.put("pageType", pageType);

    if("true".equals(compareKeys))
    {
      params.put("compareKeys", compareKeys);
    }

    if("true".equals(compareTargets))
    {
      params.put("compareTargets", compareTargets);
    }

    Page metricDetailsPage = null;
    if (returnUrl != null && returnUrl.equals("database/monitoring/metricDetail"))
    {
      metricDetailsPage = new Page("database/monitoring/metricDetail", params);
    }
    else
      metricDetailsPage = new Page("monitoring/metricDetail", params);

    EventResult er =  new EventResult(metricDetailsPage);
    return er;
  }
}
