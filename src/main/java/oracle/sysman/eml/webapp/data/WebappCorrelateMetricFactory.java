package oracle.sysman.eml.webapp.data;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import javax.servlet.ServletException;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappDataAccessException;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.util.chronos.CacheHelper;

import org.apache.log4j.Category;

/** 
   This class is used by the WebApp charts page to set up the metrics available for correlation.
   One factory is kept in the cache for a webapp in order to keep the metrics information
   between requests. This avoids repeated metric data queries and object creation.
 */
public class WebappCorrelateMetricFactory implements WebappConstants
{
  private static final Category s_log = Category.getInstance(WebappCorrelateMetricFactory.class);

  private ArrayList            categories             = null;           // categories and metrics
  private Date                 loaded                 = null;           // time the categories were built
  private String               webappName             = null;           // the webapp associated with this factory
  private HashMap              OC4JinitialMetricsMap  = null;           // map from catType to enabled metrics for OC4J
  private HashMap              defaultInitialMetricsMap = null;          // map from catType to enabled metrics by default
  private ArrayList            defaultCategories      = null;
  private ArrayList            OC4JPerfCategories     = null;
  
  /** private constructor */
  private WebappCorrelateMetricFactory(Webapp webapp)
  {
    this.webappName = webapp.getName();
  }

  private WebappCorrelateMetric getMetric(PageInfo pageInfo, String metricId) throws WebappDataAccessException
  {
    return null;
  }

  /** returns a collection of the default correlate metrics */
  private ArrayList getDefaultCorrelateMetrics(PageInfo pageInfo, Webapp webapp, String catType) throws ServletException, IOException
  {
    String memTypeParam = (String)pageInfo.getServletRequest().getParameter("memType");
    if (( memTypeParam != null) && (memTypeParam.equals("oc4j")))
    {     
      if ( OC4JinitialMetricsMap == null ) 
      {
        getCategories(pageInfo, webapp);
      }
      return (ArrayList) OC4JinitialMetricsMap.get(catType);
    }
    else
    {
      if ( defaultInitialMetricsMap == null ) 
      {
        getCategories(pageInfo, webapp);
      }
      return (ArrayList) defaultInitialMetricsMap.get(catType);      
    }    
  }

  private ArrayList getCategories(PageInfo pageInfo, Webapp webapp) throws ServletException, IOException
  {
    String memTypeParam = (String) pageInfo.getServletRequest().getParameter("memType");

    // if we have data within the cache time, return it
    if (( memTypeParam != null) && ( memTypeParam.equals("oc4j")) && 
        ( OC4JPerfCategories != null ) && (loaded != null) && loaded.after(webapp.getLoadedTime()))
    {
      return OC4JPerfCategories;
    }
    
    if (( memTypeParam == null || !memTypeParam.equals("oc4j")) &&
        ( defaultCategories != null ) && (loaded != null) && loaded.after(webapp.getLoadedTime()))
    {
      return defaultCategories;
    }
    
    loaded = new Date();
    
    WebappCorrelateMetricCategory cat = null;

    // construct a metric data collector for each correlatable item and add it as a metric
    // in this category.
    categories = new ArrayList();

    if (( memTypeParam != null) && ( memTypeParam.equals("oc4j")))
    {
      webapp.prepareData(pageInfo, Webapp.SHOW_E2E_ASSOC_COMPONENTS);
    }
    else
    {
      webapp.prepareData(pageInfo, Webapp.SHOW_KEY_COMPONENTS);
    }
    ArrayList types = webapp.getComponentTargetTypes();

    if (( memTypeParam == null) || ( !memTypeParam.equals("oc4j")))
    {
      categories.add(new WebappCorrelateComponentPerf(types));
    }
    
    // resource usage
    cat = new WebappCorrelateMetricCategory("COMPONENT_RESOURCE_UTIL", "COMMON");
    categories.add(cat);
    
    //set the defaults for this category
    ArrayList defMetrics = new ArrayList();
    HashMap defMetricsMap = new HashMap();
    defMetricsMap.put("COMMON", defMetrics);
    defMetricsMap.put("ALL", defMetrics); 
        
    WebappCorrelateMetric metric = null; 
    metric = new WebappResourceUsageMetric(webapp, "CPU", WebappStr.getMessage(pageInfo, "CPU_USE"));
    defMetrics.add(metric);
    cat.addMetric(metric);
    
    metric = new WebappResourceUsageMetric(webapp, "MEMORY", WebappStr.getMessage(pageInfo, "MEMORY_USE"));
    defMetrics.add(metric);
    cat.addMetric(metric);
    
    // IO usage is offered but not enabled by default
    cat.addMetric(new WebappResourceUsageMetric(webapp, "IO", WebappStr.getMessage(pageInfo, "IO_USE")));

    // response time and load
    cat = new WebappCorrelateMetricCategory("COMPONENT_RESP_AND_LOAD", "COMMON");
    categories.add(cat);
    
    metric = new WebappResourceUsageMetric(webapp, "RESPONSE", WebappStr.getMessage(pageInfo, "RESPONSE_TIME_CAT"));
    cat.addMetric(metric);
    defMetrics.add(metric);
    
    metric = new WebappResourceUsageMetric(webapp, "LOAD", WebappStr.getMessage(pageInfo, "LOAD_CAT"));
    cat.addMetric(metric);
    defMetrics.add(metric);
    
    // summary metrics have no defaults
	if (types != null)
	{
      //add the summary metrics menu based on the type of target that was chosen
	  defMetricsMap.put("SUMMARY", new ArrayList());
      ArrayList usedTypes = new ArrayList();
	  ArrayList itemsToDisplay = this.getItemsToDisplay(memTypeParam,types);
	 
      for (Iterator typeIter = types.iterator(); typeIter.hasNext();)
      {
        WebappTargetType webappTargetType = (WebappTargetType) typeIter.next();
        String type = webappTargetType.getType();
        if (usedTypes.contains(type))
        {
          continue;
        }
        usedTypes.add(type);

        if (itemsToDisplay.contains(type)) {
        
          ArrayList summaryMets = null;
            
          summaryMets = webappTargetType.getSummaryMetrics(pageInfo);
        
          if ((summaryMets != null) && (summaryMets.size() > 0)) {
            cat = new WebappCorrelateMetricCategory("SUMMARY_METRICS",
                                                    new String[] { webappTargetType.getLabel() },
                                                    "SUMMARY");
            categories.add(cat);
            ArrayList targets = webapp.getComponentsOfType(pageInfo, type, true);
            for (Iterator metIter = summaryMets.iterator(); metIter.hasNext();) {
              WebappKeyMetric summaryMetric = (WebappKeyMetric)metIter.next();
              cat.addMetric(new WebappStandardMetric(webapp, webappTargetType, targets, summaryMetric));        
            }
          }
        }
      }
    }  
    
    if (( memTypeParam != null) && ( memTypeParam.equals("oc4j")))
    {        
      OC4JinitialMetricsMap = new HashMap(defMetricsMap);
      OC4JPerfCategories = new ArrayList(categories);
      return OC4JPerfCategories;      
    }
    else
    {
      defaultInitialMetricsMap = new HashMap(defMetricsMap);
      defaultCategories = new ArrayList(categories);
      return defaultCategories;
    }
  }
  
  //returns the list of items for which the summary metrics need to be displayed in the correlation page
  private ArrayList getItemsToDisplay(String cMemType,ArrayList typesList){
    
    ArrayList itemsToDisplay = new ArrayList();
    
    if (( cMemType != null) && ( cMemType.equals("oc4j")))
    {        
      itemsToDisplay.add("oc4j");
      return itemsToDisplay;     
    }    
    else
    {
      for(int i= 0;i<typesList.size();i++){
        itemsToDisplay.add(((WebappTargetType)typesList.get(i)).getType());
      }
    }
    return itemsToDisplay;
  }

  /** 
    Returns the cache key used to locate a factory in the cache.
   */
  private static String getCacheKey(Webapp webapp)
  {
    return WebappCorrelateMetricFactory.class.getName();
  }

  /**
    Returns a factory object associated with the given webapp, either from the cache or from a
    new instance (cached).
   */
  private static WebappCorrelateMetricFactory getFactory(PageInfo pageInfo, Webapp webapp)
  {
    WebappCorrelateMetricFactory metricFactory =
        (WebappCorrelateMetricFactory) CacheHelper.getCachedObject(pageInfo.getServletContext(), pageInfo
            .getServletRequest(), getCacheKey(webapp));
    
    if ( (metricFactory == null) || (metricFactory != null && !metricFactory.webappName.equals(webapp.getName())))
    {
      metricFactory = new WebappCorrelateMetricFactory(webapp);
      CacheHelper.setCachedObject(pageInfo.getServletContext(), pageInfo.getServletRequest(), getCacheKey(webapp),
          metricFactory, 5 * 60 * 1000);
    }
    return metricFactory;
  }

  /** 
    Returns a reference cached instance of the default correlated metrics (creates new
    instances if necessary).
   */
  public static ArrayList getDefaultMetrics(PageInfo pageInfo, Webapp webapp, String catType) throws ServletException, IOException
  {
    return getFactory(pageInfo, webapp).getDefaultCorrelateMetrics(pageInfo, webapp, catType);
  }

  /**
    Returns categories for the given webapp
   */
  public static ArrayList getCorrelateCategories(PageInfo pageInfo, Webapp webapp, String catType) throws ServletException, IOException 
  {
    ArrayList allCats = getFactory(pageInfo, webapp).getCategories(pageInfo, webapp);  
    
    if ((catType == null) || catType.equals("ALL"))
    {
      return allCats;
    }
    
    ArrayList filtCats = new ArrayList();
    
    for ( Iterator catIter = allCats.iterator() ; catIter.hasNext() ; )
    {
      WebappCorrelateMetricCategory cat = (WebappCorrelateMetricCategory) catIter.next();
    
      if ( catType.equals(cat.getType()) )
      {
        filtCats.add(cat);        
      }
    }
    
    return filtCats;
  } 
  
  /** 
    Looks up the indicated correlated metric by id; no metric is resolved this way,
    so this returns null.
   */
  public static WebappCorrelateMetric getCorrelateMetric(PageInfo pageInfo, Webapp webapp, String metricId)
      throws WebappDataAccessException
  {
    return getFactory(pageInfo, webapp).getMetric(pageInfo, metricId);
  }

}
