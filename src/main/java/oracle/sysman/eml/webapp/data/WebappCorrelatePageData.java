package oracle.sysman.eml.webapp.data;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletException;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.form.CheckBoxBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.chart.EmChartUtils;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappDataAccessException;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.WebappUtil;
import oracle.sysman.eml.webapp.controller.WebappComponentAvailHandler;
import oracle.sysman.util.chronos.CacheHelper;

import org.apache.log4j.Category;

public class WebappCorrelatePageData implements WebappConstants
{
  private static final Category s_log = Category.getInstance(WebappCorrelatePageData.class);

  public WebappCorrelatePageData(PageInfo pageInfo, Webapp webapp, String[] reqParams) throws ServletException, IOException
  {
    WebappTimeContext timeContext = WebappTimeContext.getTimeContext(pageInfo, webapp);
    prepare(pageInfo, webapp, timeContext, reqParams, true);
  }

  /**
    Prepares data for the correlation page
   */
  public void prepare(PageInfo pageInfo, Webapp webapp, WebappTimeContext timeContext, String[] reqParams,
      boolean refresh) throws ServletException, IOException
  {
    // the item being correlated, if any
    Object correlateItem = (Object) pageInfo.getServletRequest().getAttribute("correlateId");
    
    // get or replace cached high-level page settings
    getCachedPageSettings(pageInfo, webapp, timeContext, correlateItem);

    // force distinct component type list cache to filter
    String memTypeParam = (String) pageInfo.getServletRequest().getParameter("memType");
    webapp.getDistinctComponentTypes(pageInfo, 
      ((memTypeParam != null) && (memTypeParam.equals("oc4j"))) ? Webapp.SHOW_E2E_ASSOC_COMPONENTS : Webapp.SHOW_KEY_COMPONENTS);
     
    // select metrics tip string varies depending on whether the svg plugin is installed 
    // or not.
    String tip = null;    
    if (pageInfo.getQueryParams().get("SVG") != null 
         && EmChartUtils.hasSvgPlugin(pageInfo.getServletRequest().getSession())) 
    {
      tip = WebappStr.getMessage(pageInfo, "SELECT_METRICS_TIP_SVG");      
    }
    else
    {
      tip = WebappStr.getMessage(pageInfo, "SELECT_METRICS_TIP_RASTER");            
    }
    selectTip = WebappStr.getMessage(pageInfo, "CORRELATE_TIP", new Object[] {tip});
    
    // set page header    
    pageHeader = preparePageHeader (pageInfo);
    
    // prepare known time selections
    prepareTimeSelection(pageInfo, webapp, timeContext);

    // prepare lists of menu choices currently available
    prepareCorrelateCategories(pageInfo, webapp, timeContext);

    // check whether we're processing an "event" request
    Map queryParams = pageInfo.getQueryParams();
    ArrayList enabledMetrics = null;
    
    // Note that user clicking on compare button sets a request with 
    // event=correlate. This should result in all checked metrics being enabled.
    if ( (queryParams.get("event") != null) && (queryParams.get("event").equals("correlate")) )
    {
      enabledMetrics = new ArrayList();

      for (Iterator metIter = metricList.iterator(); metIter.hasNext();)
      {
        WebappCorrelateMetric metric = (WebappCorrelateMetric) metIter.next();
        String metSetting = WebappUtil.getQueryParam(pageInfo, metric.getId());
        if ( (metSetting != null) )
        {
          enabledMetrics.add(metric);
        }
      }
      
      // clear the "event" query param so it is removed from the auto-forwarding
      // url
      pageInfo.getQueryParams().remove("event");
    }
    else
    {
      // in the absence of an event, remember the settings
      enabledMetrics = pageSettings.enabledMetrics;
    }
    
    // From selected metrics, prepare correlate metric objects
    correlateMetricData = new ArrayList();

    try
    {
      // get the menu of possible metrics
      for (Iterator metIter = metricList.iterator(); metIter.hasNext();)
      {
        WebappCorrelateMetric metric = (WebappCorrelateMetric) metIter.next();
        String metSetting = WebappUtil.getQueryParam(pageInfo, metric.getId());
        if ( (metSetting != null) && (metSetting.equals("REMOVE")) && (enabledMetrics != null) )
        {
          enabledMetrics.remove(metric);
        }
        
        // with no enabled metrics left, all metrics are disabled
        if ( enabledMetrics != null && enabledMetrics.size() > 0 )
        {
          metric.setEnabled( enabledMetrics.contains(metric) );
        }          
        else
        {
          metric.setEnabled(false);
        }
        
        // set the corresponding checkbox to work with the metric's enabled status
        CheckBoxBean metricCB = (CheckBoxBean) metricCheckBoxTable.get(metric.getId());
        metricCB.setChecked(metric.isEnabled());
                
        // prevents the paramter from ending up on the dest url
        queryParams.remove(metric.getId());
      }
      
      // remember the latest enabled metrics
      pageSettings.enabledMetrics = enabledMetrics;

      // get the destination url the time selector widget that reflects
      // the currently enabled metrics
      timeSelectorDestination = getTimeSelectorDestination(reqParams, enabledMetrics, pageInfo);

      // prepare correlation data (metric data 'portlets')
      if (enabledMetrics != null)
      {
        for (Iterator enMetIter = enabledMetrics.iterator(); enMetIter.hasNext(); )
        {
          WebappCorrelateMetric metric = (WebappCorrelateMetric) enMetIter.next();          
          if (!metric.isExternal())
          {
            // assemble the chart, data and any other expensive objects. This
            // method call may take a while.
            WebappCorrelateMetricData correlateData = metric.prepareData(pageInfo, timeContext,
                timeSelectorDestination);
           
            correlateMetricData.add(correlateData);            
            
            // keep this metric data object on the request
            pageInfo.getServletRequest().setAttribute(correlateData.getDataKey(), correlateData);
          }
        }
      }
      
      // set up the component types for availability drill down
      setupTargetList(pageInfo, webapp);
      
      // prepare the component availability data
      WebappComponentAvailHandler.getHandler().prepareComponentAvailabilityData(pageInfo, webapp, timeContext, false);      
      
    } catch (WebappDataAccessException dae)
    {
      throw new ServletException(dae.getMessage());
    }
    
    // need to remove the 'event' parameter so it isn't in the
    // destination for the chart links
    pageInfo.getQueryParams().remove("event");
    
    // cache object for subsequent access
    setCachedPageSettings(pageInfo, webapp, timeContext);
  }  

  /**
    Retrieve the contextual (but high-level) page settings from the cache. The cached
    settings are replaced when the time context, the webapp or the correlated item changes.
    
    @param correlateItem The monitored object.
    */
  private void getCachedPageSettings(PageInfo pageInfo, Webapp webapp, 
                                     WebappTimeContext timeContext, Object correlateItem)
  {
    if (webapp != null)
    {
      pageSettings = (PageSettings) CacheHelper.getCachedObject(pageInfo.getServletContext(), pageInfo.getServletRequest(),
          getCachedPageSettingsKey(webapp));
    }

    // if there is no matching  pageSettings object in the cache, or the existing one is invalid, create a new settings object
    if ( pageSettings != null && 
       (
         (!pageSettings.timeContextId.equals(timeContext.getId())
         || !pageSettings.webapp.equals(webapp.getName())
         || (pageSettings.correlateItem != null && !pageSettings.correlateItem.equals(correlateItem)) ))
       )
    {
      pageSettings = null;
    }
    
    
    if (pageSettings == null)
    {
      pageSettings = new PageSettings();
      pageSettings.timeContextId = timeContext.getId();
      pageSettings.webapp = webapp.getName();
      pageSettings.correlateItem = correlateItem;
      String _memType = (String) pageInfo.getQueryParams().get("memType");
      pageSettings.catType = ( _memType == null) ? "COMMON" : "ALL"; 
      pageSettings.compMemType = (_memType == null) ? "default" : _memType; 

    }
  }

  private String getCachedPageSettingsKey(Webapp webapp)
  {
    return PageSettings.class.getName();
  }

  private void setCachedPageSettings(PageInfo pageInfo, Webapp webapp, WebappTimeContext timeContext)
  {
    if (webapp == null) return;
    CacheHelper.setCachedObject(pageInfo.getServletContext(), pageInfo.getServletRequest(), getCachedPageSettingsKey(webapp),
        pageSettings, 5 * 60 * 1000);
  }

  // holder for contextual but otherwise high-level settings
  class PageSettings
  {
    String      timeContextId;
    String      webapp;
    Object      correlateItem;
    ArrayList   enabledMetrics;
    String      catType;
    String      compMemType;
  } // PageSettings
  
  /**
    Constructs and returns a fully-quoted url with parameters defining the date selector destination.
   */
  private String getTimeSelectorDestination(String[] reqParams, ArrayList enabledMetrics,  PageInfo pageInfo)
  {
    Map queryParams = pageInfo.getQueryParams();
    HashMap newProps = new HashMap(20);
   
    for (int i = 0; i < reqParams.length; i++)
    {
      String key = reqParams[i];
      String value = (String) queryParams.get(key);
      if (value != null) newProps.put(key, value);
    }
    
    if (enabledMetrics != null)
    {
      for (Iterator enMetIter = enabledMetrics.iterator(); enMetIter.hasNext();)
      {
        WebappCorrelateMetric metric = (WebappCorrelateMetric) enMetIter.next();
        newProps.put(metric.getId(), "on");
      }
    }

    return HomeUtil.getPageLink(pageInfo.getFileName(), pageInfo, newProps);
  }

  private void prepareCorrelateCategories(PageInfo pageInfo, Webapp webapp, WebappTimeContext timeContext) throws ServletException, IOException
  {
    String selCatType = prepareCategoryChoices(pageInfo);

    compMemType = WebappUtil.getQueryParam(pageInfo, "memType");
    if ( compMemType == null ) 
    {
      compMemType = "default";
    }    
     
    // remember the previous category type
    String tempCatType = new String(catType);

    catType = selCatType;

    // keep the current categories and metrics unless the selection has changed
    if (correlateCategoriesList != null && pageSettings.enabledMetrics != null &&
        compMemType.equals(pageSettings.compMemType) &&
        !"timeByPost".equals(pageInfo.getQueryParams().get("event")))  
    {
      if (!"default".equals(compMemType))
      {
        return;
      }
      if (selCatType.equals(tempCatType))
      {
        return;
      }
    }

    pageSettings.compMemType = compMemType;
    correlateCategoriesList = new StackLayoutBean();
    correlateCategories = WebappCorrelateMetricFactory.getCorrelateCategories(pageInfo, webapp, catType);
    pageSettings.enabledMetrics = WebappCorrelateMetricFactory.getDefaultMetrics(pageInfo, webapp, catType);
    metricTable = new HashMap();
    metricList  = new ArrayList();
    metricCheckBoxTable = new HashMap();

    // create table of metrics, keyed by id
    for (Iterator catIter = correlateCategories.iterator(); catIter.hasNext();)
    {
      WebappCorrelateMetricCategory category = (WebappCorrelateMetricCategory) catIter.next();
 
      HeaderBean catHeader = new HeaderBean(category.getLabel(pageInfo));
      correlateCategoriesList.addIndexedChild(catHeader);

      StackLayoutBean catLayout = new StackLayoutBean();
      catHeader.addIndexedChild(catLayout);

      ArrayList metrics = category.getCorrelateMetrics(pageInfo);
 
      for (Iterator metIter = metrics.iterator(); metIter.hasNext();)
      {
        WebappCorrelateMetric metric = (WebappCorrelateMetric) metIter.next();
        CheckBoxBean metricCB = new CheckBoxBean(metric.getId(), metric.getLabel(pageInfo),
            metric.isEnabled());
        catLayout.addIndexedChild(metricCB);
        metricCheckBoxTable.put(metric.getId(), metricCB);
        metricTable.put(metric.getId(), metric);
        metricList.add(metric);
      }
    }
  }

  // category type ids and their message keys
  private static String[][] categoryChoices = new String[][] { 
      { "COMMON", "COMMON_METRICS" },
      { "SUMMARY", "COMPONENT_SUMMARY_METRICS" },
      { "ALL", "ALL_METRICS" }
      };

  private String          catType = "COMMON";
  private int             catTypeIndex;
  private ListDataObjectList categoryChoiceData;
  private ArrayList       correlateCategories;
  private StackLayoutBean correlateCategoriesList;
  private HashMap         metricTable;
  private ArrayList       metricList;
  private HashMap         metricCheckBoxTable; 
  private ArrayList       correlateMetricData;
  private String          selectTip;
  private String          timeSelectorDestination;
  private String          compMemType;
  private String          pageHeader;
  private PageSettings    pageSettings;
  
  public static final String CORRELATE_PAGE_DATA     = "correlatePageData";    

  /**
    Prepare choices of categories that can be correlated. 
   */
  private String prepareCategoryChoices (PageInfo pageInfo)
  {
    String selCatType = WebappUtil.getQueryParam(pageInfo, "catType");

    // value may be null, if this widget was not rendered in the html form - use the last remembered value
    if (selCatType == null)
    {
      selCatType = pageSettings.catType;
    }
    
    // remember the latest selCatType
    pageSettings.catType = selCatType;
    
    categoryChoiceData = new ListDataObjectList();

    for (int i = 0; i < categoryChoices.length; i++)
    {
      String catId = categoryChoices[i][0];
      String catMsgId = categoryChoices[i][1];
      WebappUtil.addChoiceItem(categoryChoiceData, WebappStr.getMessage(pageInfo, catMsgId), catId);

      if (catId.equals(selCatType))
      {
        catTypeIndex = i;
      }
    }
    
    pageInfo.getQueryParams().remove("catType");
    return selCatType;
  }

  /**
    Prepare known time selections
   */
  private void prepareTimeSelection(PageInfo pageInfo, Webapp webapp, WebappTimeContext timeContext)
  {
    String selTime = "maximumIndex";
    String selTimeProp = WebappUtil.getQueryParam(pageInfo, "tbsi");

    if (selTimeProp != null)
    {
      selTime = selTimeProp;
    }
    Date[] selTimes = new Date[2];

    String selTimeStartProp = WebappUtil.getQueryParam(pageInfo, "tbsvs");
    String selTimeEndProp = WebappUtil.getQueryParam(pageInfo, "tbsve");
    
    if ((selTimeStartProp != null) && (selTimeEndProp != null))
    {
      long start = (long) Double.parseDouble(selTimeStartProp);

      long end = (long) Double.parseDouble(selTimeEndProp);

      selTimes[0] = new Date(start);
      selTimes[1] = new Date(end);
    }
    
    timeContext.setTimeSelection(selTime, selTimes);
    pageInfo.getQueryParams().remove("tbsi");
    pageInfo.getQueryParams().remove("tbsvs");
    pageInfo.getQueryParams().remove("tbsve");   
    
  }

  /**
    Create the list of component types for availability drill down.
   */
  private void setupTargetList(PageInfo pageInfo, Webapp webapp)
  {
    ArrayList targetTypes = new ArrayList();
    ArrayList types = webapp.getComponentTargetTypes();
    if (types != null)
    {
      ArrayList usedTypes = new ArrayList();
      for (Iterator typeIter = types.iterator(); typeIter.hasNext();)
      {
        WebappTargetType type = (WebappTargetType) typeIter.next();
        if (usedTypes.contains(type.getType()))
        {
          continue;
        }
        usedTypes.add(type.getType());

        WebappCorrelateMetric metric = (WebappCorrelateMetric) metricTable.get(type.getType() + "AVAILABILITY");
        if ((metric != null) && metric.isEnabled())
        {
          targetTypes.add(type.getType());
        }

      }
    }
    if (targetTypes.size() > 0)
    {
      pageInfo.getServletRequest().setAttribute("memTypeList", targetTypes);
    }
  }

  private Boolean getMetricEnabled(String metricId)
  {
    WebappCorrelateMetric metric = (WebappCorrelateMetric) metricTable.get(metricId);
    if (metric == null) return Boolean.FALSE;
    return metric.isEnabled() ? Boolean.TRUE : Boolean.FALSE;
  }
  
  /**
    Prepare localized string for correlation page.
   */
  private String preparePageHeader (PageInfo pageInfo)
  {
    String cMemType = WebappUtil.getQueryParam(pageInfo, "memType");
    if ( cMemType == null ) return WebappStr.getMessage(pageInfo, "CORRELATE_PERF");     
    else if( cMemType.equals("oc4j") ) return WebappStr.getMessage(pageInfo, "OC4J_PERFORMANCE");
    else return WebappStr.getMessage(pageInfo, "CORRELATE_PERF");
  }

  // getters

  public UINode getCorrelateCategoriesList()
  {
    return correlateCategoriesList;
  }

  public ArrayList getCorrelateMetricData()
  {
    return correlateMetricData;
  }

  public int getCatTypeIndex()
  {
    return catTypeIndex;
  }

  public String getCatType()
  {
    return catType;
  }

  public ListDataObjectList getCategoryChoiceData()
  {
    return categoryChoiceData;
  }
  
  public String getTimeSelectorDestination()
  {
    return timeSelectorDestination;
  }

  public String getSelectTip()
  {
    return selectTip;
  }

  public Boolean getShowDropdown()
  {
    return "default".equals(compMemType) ? Boolean.TRUE : Boolean.FALSE;
  }
  
  public String getPageHeader()
  {
    return pageHeader;
  }
}
