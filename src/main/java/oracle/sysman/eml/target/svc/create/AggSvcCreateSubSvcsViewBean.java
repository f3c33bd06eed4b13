/*
 * Builds the sub-service table, timezone choices and availability options for an aggregate service
 * create or edit page, using request parameters, a per-session page cache and a cached model bean.
 * The constructor captures the request, message bundles and sort/paging parameters. getTableData
 * merges any targets waiting in the selection cache into the model's sub-service map and rebuilds
 * the table rows. In create mode it also builds the timezone list; it then stores the rows in the
 * page cache and resets the selection cache. getMaxValue and getValue only reflect data after
 * getTableData has run, while getTimezones, getRenderTimezone and getColumnHeaderData call it
 * themselves when their state is still null.
 */
package oracle.sysman.eml.target.svc.create;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.sel.SelectedTarget;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUIBean;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.TimeZoneDisplay;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.target.svc.AggSvcMsg;
import oracle.sysman.eml.target.svc.AggSvcUtil;

import org.apache.log4j.Category;

public class AggSvcCreateSubSvcsViewBean
{

  //Variables required for viewBean logic.
  private AggSvcModelBean m_modelBean = null;
  private HttpServletRequest m_request = null;
  private ServletContext m_context = null;
  private String m_fileName;
  private ResourceBundle m_aggSvcMsg = null;
  private ResourceBundle m_sdkMsg = null;
  private GenDataObjectList m_subsvcsList = null;
  private Map m_map = null;
  /**
   * Column index as a string, used by setTableNavigation; getTableData defaults it to "0", the
   * name column.
   */
  private String m_sortValue = null;
  private String m_sortState = null;
  private String m_gotoValue = null;
  /**
   * Entries are two-element arrays of region and display label, with an empty pair first for "no
   * timezone"; only getTableData fills it, and only outside edit mode.
   */
  private java.util.Vector m_timezoneMap = null;

  private final static Category m_log =
                       Category.getInstance(AggSvcCreateSubSvcsViewBean.class);

  public AggSvcCreateSubSvcsViewBean(PageInfo pageInfo)
  {
    m_request = pageInfo.getServletRequest();
    m_context = pageInfo.getServletContext();
    m_fileName = pageInfo.getFileName();
    m_aggSvcMsg = NLSUtil.getBundle(AggSvcMsg.class.getName(), m_request);
    m_sdkMsg = NLSUtil.getBundle(SDKUIMsg.class.getName(), m_request);
    m_map = pageInfo.getProperties();
    // The model bean is fetched from a cache rather than built here, so values set on it by
    // getTableData stay visible to the getters on the same model.
    m_modelBean = AggSvcUtil.getCachedModelBean(pageInfo);
    String event = m_request.getParameter("event");
    if(event != null && event.equals("sort"))
    {
      m_sortValue = m_request.getParameter("value");
      m_sortState = m_request.getParameter("state");
    }

    // The same "value" parameter serves as the sort column for sort events and as the paging
    // target otherwise, so on a sort event both fields hold the same string.
    m_gotoValue = m_request.getParameter("value");

    if(m_log.isDebugEnabled())
    {
      m_log.debug("event=" + event + " m_sortValue=" + m_sortValue + " m_sortState=" + m_sortState
               + " m_gotoValue=" + m_gotoValue);
    }
  }

  /**
  * Flag which controls component of page which uses it on whether to show update or create
  * specific features.
  * @return boolean true if in edit mode, false if in create pages
  */
  public boolean getIsEditMode()
  {
    String tName = m_request.getParameter("target");
    String tType = m_request.getParameter("type");

    // Both parameters must be present; a request carrying only one of them is treated as create
    // mode.
    return tName != null && tType != null;
  }

  /**
  * Getter which returns the name of the service.
  * @return String service name
  */
  public String getServiceName()
  {
    // Returns an empty string instead of null so the page can render the value directly.
    if(m_modelBean.getServiceName() == null)
      return "";
    else
      return m_modelBean.getServiceName();
  }

  /**
  * Getter which returns the style for the component which displays the name of the service.
  * @return String name of the style
  */
  public String getServiceNameStyle()
  {
  	if (getIsEditMode())
  		return "OraDataText";
  	else
  		return "";
  }

  /**
  * Getter which returns all of the target data for the table which is rendered on page
  * which uses this bean.
  * @return DataObjectList containing data for rendered table
  */
  public DataObjectList getTableData()
  {
    int i = 0, j = 0;

    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(m_context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    
    // The page cache is keyed by this page's file name and must already exist, because selectValue
    // is called on it without a null check.
    DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(m_request.getSession(), m_fileName);

    m_subsvcsList = (GenDataObjectList)cacheData.selectValue(null, "subsvcsList");

    //Check if we're sorting and set instance vars accordingly
    String event = m_request.getParameter("event");
    if(event != null && event.equals("sort"))
    {
      m_sortValue = m_request.getParameter("value");
      m_sortState = m_request.getParameter("state");
    }
    m_gotoValue = m_request.getParameter("value");

    HashMap services = m_modelBean.getSubservicesMap();
      if (services == null)
        services = new HashMap();
    
    TargetSelectionUIBean searchBean = 
      (TargetSelectionUIBean)cacheMgr.getCachedObject(m_request.getSession(), "selectedSubsvcsCache");

    if (searchBean != null)
    {
      // A timezone is taken from the first selected target only when the model has no sub-services
      // yet and its timezone is exactly the empty string; a null timezone skips this, and get(0)
      // requires at least one selected target.
      if (services.size() == 0 && "".equals(m_modelBean.getTimezone()))
      {
        String timezone = ((SelectedTarget)searchBean.getSelectedTargets().get(0)).getTimeZone();
        String[] nlsTZ = oracle.sysman.emSDK.util.jdk.NLSUtil.getTZLabels(new String[]{timezone});
          m_modelBean.setTimezone(timezone);
          m_modelBean.setTimezoneLabel(nlsTZ[0]);
      }

      // Newly selected targets are folded into the model's map, and the map is written back so
      // later getSubservices calls see them.
      AggSvcUtil.mergeTargetList(services, searchBean.getSelectedTargets());

      m_modelBean.setSubservicesMap(services);
    }

    ArrayList list = m_modelBean.getSubservices();

    m_subsvcsList = new GenDataObjectList(true, 10);
    DictionaryData data = null;

    Locale locale = NLSUtil.getClientLocale(m_request);
    
    // Edit mode builds only the table rows, leaving m_timezoneMap untouched.
    if (!getIsEditMode())
    {
    //Build the Timezone mapping
    m_timezoneMap = new java.util.Vector();

    //no TZ selected
    m_timezoneMap.addElement(new String[]{"", ""});

    TimeZoneDisplay[] tzds = NLSUtil.getTimeZonesForDisplay(m_request);
    if (m_log.isDebugEnabled()){
      m_log.debug("tzd length="+tzds.length);
    }
    //add each target's timezone unless it is already mapped or among the display timezones
    for(i = 0; i < list.size(); i ++)
    {
      SelectedTarget target = (SelectedTarget)list.get(i);

      String name = target.getTargetName();
      String type = target.getTargetType();
      String timezone = target.getTimeZone();
      // A linear search that leaves j equal to the map size when the timezone is not yet listed;
      // the size check below relies on that.
      for(j = 0; j < m_timezoneMap.size(); j ++)
      {
        String tzj[] = (String[])m_timezoneMap.elementAt(j);
        if (tzj[0].equals(timezone))
          break;
      }

      if (j >= m_timezoneMap.size())
      {
        for(j = 0; j < tzds.length; j++)
        {
          // This is an exact match against each display region, so a target timezone that is
          // already a display region is not added on its own.
          if (tzds[j].getTZRegion().equals(timezone))
            break;
        }
        // Reached only when the region is neither mapped nor a display region. For example, two
        // targets in the same such region produce one entry, because the second one matches in the
        // first loop.
        if(j >= tzds.length)
        {
          String[] tzd = oracle.sysman.emSDK.util.jdk.NLSUtil.getTZLabels(locale, new String[]{timezone});
          m_timezoneMap.addElement(new String[]{timezone, tzd[0]});
        }
      }
      data = new DictionaryData();
      data.put("targetName", name);

      // Falls back to the raw type string when no localized label exists.
      String targetType = TargetMetricUtil.getLocalizedTargetTypeLabel(m_request, type);
      data.put("dispType",    targetType != null ? targetType : type);

      data.put("targetType", type);
      m_subsvcsList.addItem(data);
    }

    // Display timezones are appended after the target-only regions, so the order is: blank entry,
    // target-only regions, then all display regions.
    for(i = 0; i < tzds.length; i++)
    {
      m_timezoneMap.addElement(new String[]{tzds[i].getTZRegion(), tzds[i].getDisplayName()});
    }
    }
    else
    {
      for(i = 0; i < list.size(); i ++)
      {
        SelectedTarget target = (SelectedTarget)list.get(i);
        String name = target.getTargetName();
        String type = target.getTargetType();

        data = new DictionaryData();
        data.put("targetName", name);

        String targetType = TargetMetricUtil.getLocalizedTargetTypeLabel(m_request, type);
        data.put("dispType",    targetType != null ? targetType : type);
        data.put("targetType", type);
        m_subsvcsList.addItem(data);
      }
    }

    ColumnInfo[] columnInfoArray = null;
    columnInfoArray = new ColumnInfo[2];
    // Sort index 0 compares targetName and index 1 compares targetType, so the default "0"
    // ascending orders rows by name.
    columnInfoArray[0] = new ColumnInfo("name", m_sdkMsg.getString("NAME"),
                   new NamedStringComparator("targetName"), true);
    columnInfoArray[1] = new ColumnInfo("type", m_sdkMsg.getString("TYPE"),
                   new NamedStringComparator("targetType"), true);

    m_subsvcsList.setColumnInfo(columnInfoArray);

    if(m_sortValue == null)
      m_sortValue = new String("0");
    if(m_sortState == null)
      m_sortState = "ascending";

    AggSvcUtil.setTableNavigation(m_subsvcsList, m_gotoValue, m_sortValue, m_sortState);

    //Reseting the cached variable.
    cacheMgr.resetCachedObject(m_request.getSession(), "selectedSubsvcsCache");

    // The rebuilt list replaces the page cache entry read earlier.
    cacheData.put("subsvcsList", m_subsvcsList);

    return m_subsvcsList;
  }

  /**
  * Returns the min value for the navigation column
  * @return long
  */
  public long getMinValue()
  {
    return 1;
  }

  /**
  * Returns the max value for the navigation column
  * @return long
  */
  public long getMaxValue()
  {
    // Before getTableData runs, this reports a single page.
    if(m_subsvcsList == null)
      return 1;
    else
      return m_subsvcsList.getMax();
  }

  /**
  * Returns the current displayed value for the navigation column
  * @return long
  */
  public long getValue()
  {
    // Converts the list's zero-based start into the one-based value shown; 0 signals that no table
    // has been built yet.
    if(m_subsvcsList == null)
      return 0;
    else
      return m_subsvcsList.getStart() + 1;
  }

  public DataObjectList getTimezones()
  {
    GenDataObjectList list = new GenDataObjectList(false);
    if (m_timezoneMap == null)
    {
      getTableData();
    }
    // The list stays empty in edit mode, or when only the blank entry exists, which matches
    // getRenderTimezone hiding the control.
    if(m_timezoneMap.size() > 1 && !getIsEditMode())
    {
      DictionaryData data;
      for(int i = 0; i < m_timezoneMap.size(); i ++)
      {
        data = new DictionaryData();
        String[] thistz = (String[])  m_timezoneMap.elementAt(i);
        data.put("timezoneDisplay", thistz[1]);
        data.put("timezoneValue", thistz[0]);
        list.addItem(data);
      }
    }
    return list;
  }

  public boolean getRenderTimezone()
  {
    if(m_timezoneMap == null)
      getTableData();
    return (!getIsEditMode() && m_timezoneMap.size() > 1);
  }

  public String getTimezoneSelectedLabel()
  {
    return m_modelBean.getTimezoneLabel();
  }

  public String getTimezoneSelectedValue()
  {
    return m_modelBean.getTimezone();
  }

  public DataObjectList getColumnHeaderData()
  {
    if(m_subsvcsList == null)
      getTableData();

    return m_subsvcsList.getColumnData();
  }

  public String getSelectIndex()
  {
    String availFunc = m_modelBean.getAvailability();
    // A null or empty availability falls back to the AND procedure, the same value as the first
    // radio option in getAvailSelection.
    if (availFunc==null || availFunc.length()==0)
      return "MGMT_SEVERITY_HELPER.AND_AVAIL_EVAL_PROC";
    else
      return availFunc;
  }

  /**
   * Returns the availability evaluation choices (all or any sub services).
   * @return GenDataObjectList of text/value pairs
   */
  public DataObjectList getAvailSelection()
  {
     // The option values must match the strings getSelectIndex returns, so the radio group can
     // preselect the stored choice.
     GenDataObjectList list = new GenDataObjectList(false);
     DictionaryData data = new DictionaryData();
     data.put("text", m_aggSvcMsg.getString("CREATE_AVAIL_RADIO1"));
     data.put("value",  "MGMT_SEVERITY_HELPER.AND_AVAIL_EVAL_PROC");
     list.addItem(data);

     data = new DictionaryData();
     data.put("text", m_aggSvcMsg.getString("CREATE_AVAIL_RADIO2"));
     data.put("value", "MGMT_SEVERITY_HELPER.OR_AVAIL_EVAL_PROC");
     list.addItem(data);
     return list;
  }  

}
