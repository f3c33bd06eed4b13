/*
 * Builds the paginated beacon table for one transaction test: one row per beacon with its name,
 * current status and availability history over a period of days. The constructor reads the target
 * and page type from the request, then lets cached page settings override the period. prepareData
 * resolves the test's availability metric, loads or reuses the availability data and passes this
 * descriptor to TableUtils. getTableBean stays null until prepareData has run, so the call order
 * is constructor, prepareData, then getTableBean.
 */
package oracle.sysman.eml.chronos.data;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.testMetadata.TestMetadataException;
import oracle.sysman.emSDK.testMetadata.TestMetadataUtil;
import oracle.sysman.emSDK.testMetadata.TestTargetMetrics;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.admin.data.TargetData;
import oracle.sysman.eml.gensvc.view.data.SvcAvailData;
import oracle.sysman.eml.gensvc.view.data.ui.GenSvcKeyTestViewBean;
import oracle.sysman.eml.gensvc.view.data.ui.SvcCompAvailUIBean;
import oracle.sysman.eml.gensvc.view.data.ui.TableUtils;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;

public class TxnBcnAvailViewBean extends TableDescriptor
{
  private String availMetricColGuid;
  private String availMetricName;
  private String colLabels[];
  private TxnAvailData availabilityData;
  private String basePath;
  /**
   * History span in days: 1, 7 or 31. It is set from the request and may be replaced by the cached
   * page settings.
   */
  private int period;
  private HttpServletRequest m_request;
  private static int MAX_LEN = 50;
  private static String ELLIPSIS = "...";
  private TableUtils table;
  /**
   * Read from the "target" and "type" request parameters in both the constructor and prepareData,
   * and used to build each beacon's status link.
   */
  String targetName ;
  String targetType ;
  
  public TxnBcnAvailViewBean(PageSegmentContext psc)
  {
    m_request  = psc.getHttpServletRequest();
    targetName = m_request.getParameter("target");
    targetType = m_request.getParameter("type");
    String per      = m_request.getParameter("pageType");
    setPeriod(per);

    // Runs after setPeriod, so a cached period wins over the request. For example, pageType=byWeek
    // first gives 7, but a cached setting of 31 replaces it.
    loadCachedPageProperties(psc);

    // Base for image paths handed to the history cigar, for example "/em/" for context path "/em".
    basePath = m_request.getContextPath() + "/" ;
  }
  /**
   * Any value other than the three known page types, including null, falls back to one day.
   */
  public void setPeriod(String per)
  {
    // period is expressed in days
    if ("byDay".equals(per))
      period = 1;
    else if ("byMonth".equals(per))
      period = 31;
    else if ("byWeek".equals(per))
      period = 7;
    else
      period = 1;
  }
  
  public boolean showAll()
  {
    return false;
  }
  
  /**
   * Specify wrapping for each column. TableDescriptor interface method.
   *
   * @return array of Booleans indicating whether the column contents
   * should be wrapped
   */
  public Boolean[] getColumnWrapping(){
    // This array, getColTypes and getColWidths line up by index with the three cells getData
    // fills: beacon name, current status, history.
    return (new Boolean[] {Boolean.FALSE, null, Boolean.TRUE});
  }
  
  public int[] getColTypes(){
    int[] colTypes = new int[] {0, 5, 2};
    return colTypes ;
  }
  public String[] getColLabels()
  {
    // Null until prepareData or setRequest has built the localized labels.
    return colLabels ;
  }
  public String[] getColWidths(){
    String widths[] = new String[] 
    {
      "400", // "Beacons",
      null, // "Current Availability",
      Integer.toString(SvcCompAvailUIBean.IMAGE_WIDTH)
    };
    return widths ;
  }
  
  public String getContextPath()
  {
    return m_request.getContextPath();
  }
  public Locale getLocale()
  {
    return NLSUtil.getClientLocale(m_request);
  }
  public int getBlockSize() {
    return 10;
  }
  public String getTableID() {
    return SvcCompAvailUIBean.COMP_AVAIL_TABLE_ID;
  }
  public String getWidth() {
    return "960";
  }
  
  public Object[][] getData()
  {
    
    // Null is returned both before any data is loaded and when the test has no beacons.
    if (availabilityData == null)
      return null;
    
    TxnAvailData.TestState testState = availabilityData.getTest();
    if (testState == null || (testState.bcns.isEmpty()) )
      return null;
    
    HashMap bcns = testState.bcns;
    Iterator it = bcns.keySet().iterator();
    // One row per beacon key, three cells each. Rows follow HashMap iteration order, which is not
    // sorted.
    Object[][] retThis = new Object[bcns.keySet().size()][3];
    int i = 0;
    String name;
    String disp_name;
    ResourceBundle gensvcRB = ResourceBundle.getBundle(GensvcResourceBundle.class.getName(), getLocale());
    while (it.hasNext())
    {
      SvcAvailData.BeaconAvail singleComp = (SvcAvailData.BeaconAvail) bcns.get(it.next());
      // truncate long names and mark local beacons
      name = singleComp.beacon_name;
      disp_name  = name ;
      // A 60-character name becomes its first 50 characters plus "...", 53 characters in all. The
      // full name is kept in DESC.
      if (name.length() > MAX_LEN)
      {
        disp_name = name.substring(0,MAX_LEN) + ELLIPSIS;
      }    
      // The local marker is appended after any ellipsis, so it is never cut off.
      if (singleComp.isLocal)
      {
        disp_name = disp_name + " " + gensvcRB.getString("LOCAL_BCN_APPEND");
      }
      DictionaryData firstColumn = new DictionaryData(); 
      firstColumn.put("DATA", disp_name);
      firstColumn.put("DESC", name);
      retThis[i][0] = firstColumn;
      
      DictionaryData secondColumn = new DictionaryData();
      secondColumn.put("DATA", new Integer(singleComp.beacon_status));
      // Uses the availability metric name and column found in prepareData. Before that call both
      // are null.
      secondColumn.put("DEST", GenSvcKeyTestViewBean.getStatusLink(m_request, singleComp.keyVal,
                                                                   targetName, targetType, availMetricName,
                                                                   availMetricColGuid));
      retThis[i][1] = secondColumn;
      ArrayList availStateVector = singleComp.beacon_availStates;
      // The period and base path decide the span and the image locations of the history cigar.
      RowLayoutBean imagerow = SvcCompAvailUIBean.buildAvailCigar(availStateVector, period, basePath, getLocale());
      retThis[i][2] = imagerow;
      
      i++;
    }

    return retThis;
  }
  
  public void prepareData(PageSegmentContext psc, OracleConnection conn) throws GenSvcException
  {
    // The request is read again here, so the values come from this psc even if it differs from the
    // one given to the constructor.
    m_request  = psc.getHttpServletRequest();
    targetName = m_request.getParameter("target");
    targetType = m_request.getParameter("type");
    String testName = m_request.getParameter("txnName");
    String testType = m_request.getParameter("txnType");
    //get resource bundle
    ResourceBundle mntrRB = ResourceBundle.getBundle(MntrResourceBundle.class.getName(), getLocale());
    ResourceBundle gensvcRB = ResourceBundle.getBundle(GensvcResourceBundle.class.getName(), getLocale());
    //column labels
    colLabels = new String[] {gensvcRB.getString("BEACONS"),
        mntrRB.getString("CURRENT_STATUS"),
        mntrRB.getString("HISTORY")};

    try
    {
      //versions
      TestTargetMetrics mtr = TestMetadataUtil.readMetricColumns(testType, targetType,
                                                                 TargetData.readTypeMetaVer(targetName, targetType, conn), conn);
      availMetricName   = mtr.getAvailabilityMetric();
      availMetricColGuid= mtr.getAvailabilityMetricColumn();
      
    }
    catch(TestMetadataException e)
    {
      throw new GenSvcException(e);
    }
    catch(SQLException e)
    {
      throw new GenSvcException(e);
    }
    //-----------------------------------------------------//
    TxnAvailData availData = (TxnAvailData) m_request.getAttribute("availData");
    if (availData == null)
    {
      availabilityData = new TxnAvailData(targetName, targetType, period, testName, testType);
      availabilityData.grabTestAvailability(conn);
    }
    else
    {
      availabilityData = availData;
    }
    //-----------------------------------------------------//
    if (table==null)
      table = new TableUtils();
    table.prepTableData(this);
  }
  
  /**
   * Get chart/table to render.  Should be called by the JSP.
   */
  public UINode getTableBean(){
    // Returns null until prepareData has created the table.
    if (table != null)
      return table.getTableBean();
    else
      return null;
  }
  
  public TableUtils getTable()
  {
    return table;
  }
  
  public void setRequest(HttpServletRequest m_request)
  {
    // Only the request and the labels change here. Target, type and period keep their earlier
    // values, and the labels use the new request's locale.
    this.m_request = m_request;
    //get resource bundle
    ResourceBundle mntrRB = ResourceBundle.getBundle(MntrResourceBundle.class.getName(), getLocale());
    ResourceBundle gensvcRB = ResourceBundle.getBundle(GensvcResourceBundle.class.getName(), getLocale());
    //column labels
    colLabels = new String[] {gensvcRB.getString("BEACONS"),
        mntrRB.getString("CURRENT_STATUS"),
        mntrRB.getString("HISTORY")};

  }
  
  /**
   * Holds the only value that is cached between page views, the period in days, and starts at one
   * day.
   */
  class PageSettings
  {
    public int period = 1; 
  }
  
  public void loadCachedPageProperties(PageSegmentContext ctx)
  {
    // If nothing is cached, the loader returns null and the period keeps the value it already has.
    PageSettings pageSettings = (PageSettings) GenSvcUtil.loadCachedPageProperties(ctx, PageSettings.class); 
    if (pageSettings != null)
    {
      period = pageSettings.period;
    }
  }
  
  public void saveCachedPageProperties(PageSegmentContext ctx)
  {
    // Stores the current period, so a later constructor call for this page picks it up through
    // loadCachedPageProperties.
    PageSettings settings = new PageSettings();
    settings.period = period; 
    GenSvcUtil.saveCachedPageProperties(ctx, settings);      
  }
  
}
