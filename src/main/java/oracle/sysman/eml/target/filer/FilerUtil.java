/*
 * Static helpers for the filer target's monitoring pages: they build links to metric-detail,
 * availability, status and filer pages, and localized title and header strings. They also read
 * collection-error counts from the repository, get an agent client, map interface types to labels,
 * and order table rows. Every link builder follows the same path: it reads the current page's
 * context, target and type, copies them into a parameter map with page-specific entries, and asks
 * PageUtil for the destination, usually with a doLoad event. The product type and the bold style
 * are static, so every request in the JVM shares them.
 */
package oracle.sysman.eml.target.filer;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.style.CSSStyle;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.EMDLocator;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.rsc.target.filer.FilerResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Holds only static members; implementing the two constant interfaces just brings their constants
 * into scope without qualification.
 */
public class FilerUtil implements FilerConstants, Constants
{
  private final static Category m_log = Category.getInstance(FilerUtil.class);

  public static String getMetricDetailUrl(
    RenderingContext context,
    String           metName,
    String           metColName,
    String           pageType,
    String           keyValue,
    boolean          hasCondition,
    boolean          hasInfo)
  {
    return getMetricDetailUrl(context, metName, metColName, pageType, keyValue,
      hasCondition, hasInfo, "monitoring/metricDetail", true);
  }

  /**
   * Copies the page's navigation context, target and type into the link, so the detail page opens
   * on the same target. hasCondition and hasInfo travel as the strings "true" or "false". The
   * event parameter map stays empty unless hasEvent is set. The 8 in the map size is only an
   * initial capacity.
   */
  public static String getMetricDetailUrl(
    RenderingContext context,
    String           metName,
    String           metColName,
    String           pageType,
    String           keyValue,
    boolean          hasCondition,
    boolean          hasInfo,
    String           pageName,
    boolean          hasEvent)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page       page         = BajaRenderingContext.getPage(context);

    Map context2      = ContextUtil.getContext(page);
    String targetName = page.getProperty("target");
    String typeName   = page.getProperty("type");

    String destPage = BajaUtil.getServletContextPath(bajaContext, pageName);
    ArrayMap eventParams = new ArrayMap(1);
    if(hasEvent)
    {
      eventParams.put("event", "doLoad");
    }

    ArrayMap mdMap = new ArrayMap(8 + context2.size());

    ContextUtil.setContext(mdMap, context2);
    mdMap.put("metricColumn", metColName);
    mdMap.put("metric", metName);
    mdMap.put("type", typeName);
    mdMap.put("target", targetName);
    mdMap.put("pageType", pageType);
    mdMap.put("keyValue", keyValue);
    mdMap.put("condition", hasCondition+"");
    mdMap.put("hasInfo",   hasInfo+"");

    return PageUtil.getDestination(destPage, mdMap, eventParams);
  }

  /**
   * Always opens the availability overview in its by-day view for the page's target, with a doLoad
   * event.
   */
  public static String getAvailDest(RenderingContext context)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page       page         = BajaRenderingContext.getPage(context);

    Map context2      = ContextUtil.getContext(page);
    String targetName = page.getProperty("target");
    String typeName   = page.getProperty("type");

    ArrayMap eventParams = new ArrayMap(1);
    eventParams.put("event", "doLoad");

    ArrayMap availPropMap = new ArrayMap(3 + context2.size());

    ContextUtil.setContext(availPropMap, context2);
    availPropMap.put("pageType","byDay");
    availPropMap.put("type", typeName);
    availPropMap.put("target",targetName);

    String pageName = BajaUtil.getServletContextPath(bajaContext,"monitoring/availOverview");
    String availDest = PageUtil.getDestination(pageName, availPropMap, eventParams);

    return availDest;
  }

  /**
   * keyValue is optional: when it is null the parameter is left out, and the status page gets only
   * metric, column, type, target and the copied context.
   */
  public static String getMetricStatusDest(
    RenderingContext context,
    String           metricName,
    String           metricCol,
    String           keyVal)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page       page         = BajaRenderingContext.getPage(context);

    Map context2      = ContextUtil.getContext(page);
    String targetName = page.getProperty("target");
    String typeName   = page.getProperty("type");

    ArrayMap eventParams = new ArrayMap(1);
    eventParams.put("event", "doLoad");

    ArrayMap statusEventMap = new ArrayMap(5 + context2.size());

    ContextUtil.setContext(statusEventMap, context2);
    if(keyVal != null)
    {
      statusEventMap.put("keyValue",keyVal);
    }
    statusEventMap.put("metricColumn", metricCol);
    statusEventMap.put("metric", metricName);
    statusEventMap.put("type", typeName);
    statusEventMap.put("target", targetName);


    String pageName = BajaUtil.getServletContextPath(bajaContext,"monitoring/statusCurrent");
    String statusDest = PageUtil.getDestination(pageName, statusEventMap, eventParams);

    return statusDest;
  }

  /**
   * Same link as the four-argument form, with the page type fixed to "byDay".
   */
  public static String getMetricDetailUrl(
    RenderingContext context,
    String           metName,
    String           metColName)
  {
    return getMetricDetailUrl(context, metName, metColName, "byDay");
  }

  /**
   * Unlike the nine-argument form, sends no keyValue or condition parameter and always sends
   * hasInfo as "false".
   */
  public static String getMetricDetailUrl(
    RenderingContext context,
    String           metName,
    String           metColName,
    String           pageType)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page       page         = BajaRenderingContext.getPage(context);

    Map context2      = ContextUtil.getContext(page);
    String targetName = page.getProperty("target");
    String typeName   = page.getProperty("type");

    ArrayMap eventParams = new ArrayMap(1);
    eventParams.put("event", "doLoad");

    ArrayMap mdMap = new ArrayMap(8 + context2.size());

    ContextUtil.setContext(mdMap, context2);
    mdMap.put("metricColumn", metColName);
    mdMap.put("metric", metName);
    mdMap.put("type", typeName);
    mdMap.put("target", targetName);
    mdMap.put("pageType", pageType);
    mdMap.put("hasInfo", "false");

    String pageName = BajaUtil.getServletContextPath(bajaContext,"monitoring/metricDetail");
    String statusDest = PageUtil.getDestination(pageName, mdMap, eventParams);

    return statusDest;
  }

  /**
   * Precondition: list is already ordered by columnAlias in the requested direction, because the
   * loop stops at the first fitting slot rather than sorting. Ties are handled differently per
   * direction: ascending [1,3,5] plus 3 gives [1,3,3new,5], since only a strictly greater row
   * stops the scan. Descending [5,3,1] plus 3 stops at the old 3 (cmp 0) and gives [5,3new,3,1].
   * Each call is linear in the list size.
   */
  public static void sortInsert(
    Vector list,
    DictionaryData row,
    String columnAlias,
    boolean descending)
  {
    boolean inserted = false;
    int size = list.size();
    for (int i = 0; i < size; i++)
    {
      DictionaryData oldRow = (DictionaryData) list.elementAt(i);
      int cmp = compare(row, oldRow, columnAlias);
      if (descending)
      {
        if (cmp >= 0)
        {
          list.insertElementAt(row, i);
          inserted = true;
          break;
        }
      }
      else
      {
        if (cmp < 0)
        {
          list.insertElementAt(row, i);
          inserted = true;
          break;
        }
      }
    }
    // Reached on an empty list or when no existing row qualified, so the row goes last.
    if (!inserted)
    {
      list.addElement(row);
    }
  }

  /**
   * Both cells must be Strings holding numbers; otherwise the cast or Double.parseDouble throws,
   * which also aborts sortInsert. When either value is NaN, both tests fail and the rows compare
   * as equal.
   */
  private static int compare(
    DictionaryData row1,
    DictionaryData row2,
    String columnAlias)
  {
    double val1 = Double.parseDouble((String)row1.selectValue(null, columnAlias));
    double val2 = Double.parseDouble((String)row2.selectValue(null, columnAlias));
    if (val1 > val2) return 1;
    if (val1 < val2) return -1;
    return 0;
  }


  /**
   * Built lazily on first use and then shared by all callers, so changing its properties changes
   * the style everywhere it is used.
   */
  private static CSSStyle s_boldStyle = null;

  /**
   * Returns the same CSSStyle instance on every call after the first: 10pt bold Arial-family text,
   * left aligned.
   */
  public static CSSStyle getBoldStyle()
  {
    if (s_boldStyle == null)
    {
      CSSStyle cs = new CSSStyle();
      cs.setProperty("font-family", "Arial, Helvetica, Geneva, sans-serif");
      cs.setProperty("font-weight", "bold");
      cs.setProperty("font-size",   "10pt");
      cs.setProperty("text-align",  "left");
      s_boldStyle = cs;
    }
    return s_boldStyle;
  }

  /**
   * Counts the target's current metric errors that carry a message, joining on target GUID to find
   * the target by name and type. It returns -1, not 0, when the query fails (the exception is
   * logged) or yields no row, so callers can tell "unknown" from "no errors".
   */
  public static int getFilerErrorCount(OracleConnection dbConn, String targetName, String targetType)
  {
    int errorCount = -1;

    OracleCallableStatement pstmt = null;
    ResultSet rs                  = null;
    String errSQL = " SELECT count(metric_guid)  FROM   mgmt_current_metric_errors err, mgmt_targets tgt "
                    + " WHERE  tgt.target_guid = err.target_guid AND "
                    + "        tgt.target_name = ? AND "
                    + "        tgt.target_type = ? AND "
                    + "        err.metric_error_message IS NOT NULL";
    try
    {
      pstmt = (OracleCallableStatement) dbConn.prepareCall(errSQL);
      pstmt.clearParameters();
      pstmt.setString(1, targetName);
      pstmt.setString(2, targetType);

      rs = pstmt.executeQuery();
      if (rs.next())
      {
        errorCount = rs.getInt(1);
      }
    }
    catch (SQLException sqle)
    {
      m_log.error("ERROR getting collection error count for " + targetName + " " + targetType + " : ", sqle);
    }
    finally
    {
      // Runs on success and failure alike, closing both the statement and the result set.
      JDBCUtil.close(pstmt, rs);
    }

    return errorCount;
  }

  /***
   * obtains emdclient connection instance for the specified target/type combination
   ***/
  public static EMDClient getEMDClient(String targetName, String targetType, BajaContext bajaContext)
    throws Exception
  {

    String emd      = null;
    EMDClient rc    = null;

    // Determine the target's EMD
    emd = EMDLocator.locateEMD(bajaContext,targetName,targetType);

    // Exceptions from locating the agent or creating the client pass straight to the caller; only
    // a null client becomes the RuntimeException below.
    rc  = EMDClient.createRemoteEMDClient(emd);

    //
    // DEBUG INFORMATION
    //
    if (m_log.isDebugEnabled())
    {
      m_log.debug("Using EMD: " + emd);
    }

    if (rc == null)
    {
      throw new RuntimeException("** EM Agent is down!");
    }

    return rc;
  }

  // Returns the filer title bar information, including the user name.
  public static String getTitleBarString( HttpServletRequest request,
                                          String targetName,
                                          String pageName)
  {
    String tmpStr = "{0} {1}: {2}";
    //Format of 'tmpStr': "<Vendor> <ProductType>: <TargetName>"

    String prodType = FilerUtil.getNetAppProductType();
    ResourceBundle filerResBundle = NLSUtil.getBundle(FilerResourceBundle.class.getName(), request);
    if(prodType == null ||
        prodType == filerResBundle.getString("NOT_AVAILABLE"))
    {
      prodType = filerResBundle.getString("FILER_FILER");
    }

    prodType = filerResBundle.getString("FILER_FILER");
    // Fills "{0} {1}: {2}" as vendor, product type, target name; for example vendor "V", product
    // "P" and target "f1" give "V P: f1".
    tmpStr = MessageFormat.format(tmpStr,
        new String[]{filerResBundle.getString("FILER_VENDOR_NETWORK_APPLIANCE"),
        prodType, targetName});

    // The TITLE_WITH_USER pattern receives the user name as {0} and the formatted filer string as
    // {1}. MessageFormat treats single quotes in the pattern as quoting characters.
    return MessageFormat.format(filerResBundle.getString("TITLE_WITH_USER"),
      new String[]{LoginUtil.getUserName(request), tmpStr});
  }

  // Returns the filer title bar information. Does not include user name.
  public static String getHeaderString( HttpServletRequest request,
                                        String targetName)
  {
    return getHeaderString(request, targetName, "");
  }


  // Returns the filer title bar information. Does not include user name.
  // pageName is ignored.
  public static String getHeaderString( HttpServletRequest request,
                                        String targetName,
                                        String pageName)
  {
    String tmpStr = "{0} {1}: {2}";
    //Format of 'tmpStr': "<Vendor> <ProductType>: <TargetName>"

    String prodType = FilerUtil.getNetAppProductType();
    ResourceBundle filerResBundle = NLSUtil.getBundle(FilerResourceBundle.class.getName(), request);
    if(prodType == null ||
        prodType == filerResBundle.getString("NOT_AVAILABLE"))
    {
      prodType = filerResBundle.getString("FILER_FILER");
    }

    prodType = filerResBundle.getString("FILER_FILER");
    return MessageFormat.format(tmpStr,
        new String[]{filerResBundle.getString("FILER_VENDOR_NETWORK_APPLIANCE"),
        prodType, targetName});
  }

  /**
   * Preferrably get the NetAppProductType when used across a page.
   */
  public static String getNetAppProductType()
  {
    return s_netAppProductType;
  }

  /**
   * A null argument is ignored, so once a product type is stored it can be replaced but never
   * cleared. The value is static and shared across all requests and users.
   */
  public static void setNetAppProductType(String productType)
  {
    if (productType != null)
    {
      s_netAppProductType = productType;
    }
  }

  /**
   * typeNumber must be non-null and either empty or a decimal integer, or parseInt throws
   * NumberFormatException. An empty value or an unlisted code keeps the "other" label.
   */
  public static String getNetworkIntType( HttpServletRequest request,
                                                  String typeNumber,
                                                  String bandwidth)
  {
    ResourceBundle filerResBundle = NLSUtil.getBundle(FilerResourceBundle.class.getName(), request);
    String netIntTypeStr = filerResBundle.getString("FILER_NETWORK_IO_TYPE_OTHER");

    // If there is some information present
    if( !typeNumber.equals(""))
    {
      switch(Integer.parseInt(typeNumber))
      {
        // For code 6, a bandwidth of exactly "100" or "1000" refines the plain Ethernet label. Any
        // other bandwidth, including "10" or "", keeps the plain label.
        case 6:
            netIntTypeStr = filerResBundle.getString("FILER_NETWORK_IO_TYPE_ETHERNET");
            if( !bandwidth.equals(""))
            {
              if( bandwidth.equals("100"))
              {
                netIntTypeStr = filerResBundle.getString("FILER_NETWORK_IO_TYPE_FAST_ETHERNET");
              }
              if( bandwidth.equals("1000"))
              {
                netIntTypeStr = filerResBundle.getString("FILER_NETWORK_IO_TYPE_GB_ETHERNET");
              }
            }
          break;
        case 15:
          netIntTypeStr = filerResBundle.getString("FILER_NETWORK_IO_TYPE_FDDI");
          break;
        case 62:
          netIntTypeStr = filerResBundle.getString("FILER_NETWORK_IO_TYPE_FAST_ETHERNET");
          break;
        case 117:
          netIntTypeStr = filerResBundle.getString("FILER_NETWORK_IO_TYPE_GB_ETHERNET");
          break;
          case 53:
          netIntTypeStr = filerResBundle.getString("FILER_NETWORK_IO_TYPE_VIRTUAL");
          break;
        default:
          break;
      }
    }
    return netIntTypeStr;
  }


  /**
   * Builds a doLoad link to destPageName for the page's target and type. The four optional filer
   * properties (ctxType, checkCIFSEnabled, volumeName, filerShowCapacity) are carried over only
   * when the current page has them, so the destination keeps the same filer view state.
   */
  public static String getDestination( HttpServletRequest request,
                                       Page page, String destPageName)
  {
    String ctxType          = page.getProperty("ctxType");
    String cifsEnabled      = page.getProperty("checkCIFSEnabled");
    String volumeName       = page.getProperty("volumeName");
    String filerCapacity    = page.getProperty("filerShowCapacity");

    Map context2      = ContextUtil.getContext(page);

    // Only the initial capacity of the map; up to six entries may be added, plus the page context
    // copied from context2.
    int count = 3;
    ArrayMap filerPropMap = new ArrayMap(count + context2.size());

    ContextUtil.setContext(filerPropMap, context2);

    filerPropMap.put("type", page.getProperty("type"));
    filerPropMap.put("target", page.getProperty("target"));

    if(ctxType != null)
      filerPropMap.put("ctxType",ctxType);

    if(cifsEnabled != null)
      filerPropMap.put("checkCIFSEnabled",cifsEnabled);

    if(volumeName != null)
      filerPropMap.put("volumeName",volumeName);

    if(filerCapacity != null)
      filerPropMap.put("filerShowCapacity",filerCapacity);

    ArrayMap eventParamMap = new ArrayMap();
    eventParamMap.put("event","doLoad");

    // Unlike the metric links, this resolves the path from the servlet request rather than from
    // the BajaContext.
    String destPage     = ServletUtil.getServletContextPath(request,destPageName);
    return PageUtil.getDestination(destPage,filerPropMap,eventParamMap);
 }

  /**
   * Returns -1 for any value that is not a decimal integer, including null, since parseInt(null)
   * also throws NumberFormatException.
   */
  public static int getSortColumn(String sortValue)
  {
    int columnIndex = -1;
    try {
      columnIndex = Integer.parseInt(sortValue);
    } catch (NumberFormatException e) {
      // nothing to do
    }
    return columnIndex;
  }

  /**
   * Only the exact, case-sensitive string "ascending" gives true; null, "", "Ascending" or any
   * other value all mean descending.
   */
  public static boolean getAscending(String sortState)
  {
    boolean ascending = false;
    if ("ascending".equals(sortState)) {
      ascending = true;
    }
    return ascending;
  }

  /**
   * Three cases. A clicked header with a state, for example value "2" and state "ascending", calls
   * sort(2, true). A clicked header with a blank state uses the list's one-argument sort. With no
   * clicked value, the default column is used with the resolved state, which means descending when
   * both state and default are missing. A non-numeric click value reaches the list as column -1.
   */
  public static void sort(
      Page page,
      GenDataObjectList list,
      int defSortColumnIndex,
      String defSortState) {

    // if clicked, the value will be an integer. if not, it's "" or null
    String sortValue = page.getProperty("value");
    String sortState = page.getProperty("state");
    // if state property has not been set, but default state has been provided,
    // use the default state
    if (sortState == null && defSortState != null) {
      sortState = defSortState;
    }
    // get ascending
    boolean ascending = getAscending(sortState);
    // if clicked, sort based on last sort state (ascending/descending)
    if (sortValue != null && !"".equals(sortValue.trim())) {
      int columnIndex = getSortColumn(sortValue);
      // if sort state has been set, use it to sort the columnIndex
      if (sortState != null && !"".equals(sortState.trim())) {
        list.sort(columnIndex, ascending);
      }
      // otherwise, use the default sort state
      else {
        list.sort(columnIndex);
      }
    }
    // if not clicked (default)
    else {
      list.sort(defSortColumnIndex, ascending);
    }
  }

  /**
   * Backing field for get/setNetAppProductType; stays null until a non-null product type is set.
   */
  private static String s_netAppProductType = null;

}
