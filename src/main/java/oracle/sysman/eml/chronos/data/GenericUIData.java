/*
 * Supplies the data behind a performance-metrics page for one target.
 * preparePerformaceMetricsLinks fills in a default metric and time period, then builds five
 * destination links from one shared parameter table: four that differ only in objType, and a
 * webserver link without it. The link fields are read back through getters. The text getters
 * return localized labels looked up through the inherited getString.
 */
package oracle.sysman.eml.chronos.data;

import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.eml.chronos.admin.InvalidArgumentException;
import oracle.sysman.eml.mntr.user.UserMntrMsg;
import oracle.sysman.resources.website.WebsiteResourceBundle;
import oracle.sysman.util.cabo.PageUtil;

import org.apache.log4j.Category;

/**
 * This is the base class for UI support for metrics presentation.
 * Can be extended by any metric UI specific class.
 */
public class GenericUIData extends MetricBaseObject
{
	// Logger
	private static final Category m_log = Category.getInstance("console.csm.target");
	
	//***** CONSTRUCTORS *****

	public GenericUIData()
	{

    }

  /**
   * Creates a GenericUIData object, setting the targetName and targetType.
   */
  public GenericUIData( String targetName, String targetType)
  throws InvalidArgumentException
  {
    super(targetName, targetType);
  }



  //Services
  public void preparePerformaceMetricsLinks(HttpServletRequest req)
  {
    // Hashtable throws on null values, so target and type are checked and the metric and period
    // given defaults before anything is put.
    Hashtable params = new Hashtable();

    if ( getTargetName() == null || getTargetType() == null )
    {
     // Returns with every link field left as it was, initially null.
     return;
    }

    params.put("target", getTargetName());
    params.put("type", getTargetType());

    //Default metric
    if(getMetricName()==null) 
    {
    	// The default is written back to the object, so later getMetricName calls also see
    	// "latency".
    	setMetricName("latency");
    }
    params.put("metric", getMetricName());
    
// Default time period 
    if(getTimePeriod()==null)
    {
    	setTimePeriod("byDay");
    }    
    params.put("pageType", getTimePeriod());

    if( m_log.isDebugEnabled() )
    {
     m_log.debug("Servlet Path " + req.getServletPath());
     m_log.debug("Request Context Path " + req.getContextPath());
    }

    // A context path "/em" and servlet path "/console" give "/em/console/monitoring/userPerfBy".
    String path = req.getContextPath() + req.getServletPath() + "/" +
                  "monitoring/userPerfBy";

    // The same table is reused, and only objType is replaced between the four calls, so each link
    // differs from the others in that one parameter.
    params.put("objType", "byUrl");
    urlMetricsLink = PageUtil.getDestination(path, params, null);

    params.put("objType", "byDom");
    domainMetricsLink = PageUtil.getDestination(path, params, null);

    params.put("objType", "byReg");
    regionMetricsLink = PageUtil.getDestination(path, params, null);

    params.put("objType", "byIp");
    ipMetricsLink = PageUtil.getDestination(path, params, null);

    if( m_log.isDebugEnabled() )
    {
     m_log.debug("Servlet Path " + req.getContextPath() + req.getServletPath());
    }

    // Removed so the webserver link carries only target, type, metric and pageType.
    params.remove("objType");
    String wsPagePath = req.getContextPath() + req.getServletPath() + "/" +
                  "monitoring/userPerfWebserver";
    webserverMetricsLink = PageUtil.getDestination(wsPagePath, params, null);
  }

  /**
   * Package-private with no setter in this class, so it stays null unless set from within the
   * package.
   */
  String chartTitle = null;

  private String urlMetricsLink = null;
  private String domainMetricsLink = null;
  private String regionMetricsLink = null;
  private String ipMetricsLink = null;
  private String webserverMetricsLink = null;


  public String getUrlMetricsLink()
  {
    return  urlMetricsLink;
  }

  public void setUrlMetricsLink( String inUrlMetricsLink )
  {
    urlMetricsLink = inUrlMetricsLink;
  }

  public String getDomainMetricsLink()
  {
    return  domainMetricsLink;
  }

  public void setDomainMetricsLink( String inDomainMetricsLink )
  {
    domainMetricsLink = inDomainMetricsLink;
  }


  public String getIpMetricsLink()
  {
    return  ipMetricsLink;
  }

  public void setIpMetricsLink( String inIpMetricsLink )
  {
    ipMetricsLink = inIpMetricsLink;
  }

  public String getRegionMetricsLink()
  {
    return  regionMetricsLink;
  }

  public void setRegionMetricsLink( String inRegionMetricsLink )
  {
    regionMetricsLink = inRegionMetricsLink;
  }

  public String getWebserverMetricsLink()
  {
    return  webserverMetricsLink;
  }

  public void setwebserverMetricsLink( String inWebserverMetricsLink )
  {
    webserverMetricsLink = inWebserverMetricsLink;
  }


  /**
   * Each breakdown label is a key in the UserMntrMsg bundle, paired with the link of the same
   * breakdown.
   */
  public String getUrlMetricsText()
  {
    return getString(UserMntrMsg.class.getName(), "DET_BY_URL");
  }
  public String getDomainMetricsText()
  {
    return getString(UserMntrMsg.class.getName(), "DET_BY_DOMAIN");
  }
  public String getRegionMetricsText()
  {
    return getString(UserMntrMsg.class.getName(), "DET_BY_REGION");
  }
  public String getIpMetricsText()
  {
    return getString(UserMntrMsg.class.getName(), "DET_BY_VISITOR");
  }

  public String getWebserverMetricsText()
  {
    return getString(UserMntrMsg.class.getName(), "DET_BY_WEBSERVER");
  }


	public String getChartTitle()
	{
		return chartTitle;
	}

// Strings are externalized
  public String getMetricsHeader() {
    return getString( WebsiteResourceBundle.class.getName() , "METRICS_HEADER");
  }
  public String getShowDetailsStr() {
    return getString( WebsiteResourceBundle.class.getName() , "SHOW_DETAILS_BY");
  }
  public String getGoBtnStr() {
    return getString( WebsiteResourceBundle.class.getName() , "GO");
  }
  public String getFormDest() {
     // No separator is added, so the result is a valid path only when getBasePath ends with a
     // slash.
     return getBasePath() + "monitoring/website/websiteRedirect";
    }

}
