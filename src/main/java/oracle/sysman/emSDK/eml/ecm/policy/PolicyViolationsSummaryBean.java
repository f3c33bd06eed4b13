package oracle.sysman.emSDK.eml.ecm.policy;

import java.util.HashMap;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.util.tgt.TargetUtil;
import oracle.sysman.eml.ecm.policy.PolicyViolationsSummaryByTargetJspBean;
import oracle.sysman.eml.ecm.policy.PolicyViolationsSummaryJspBean;
import oracle.sysman.eml.ecm.policy.util.PolicyJspMsg;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.util.table.UIXDataSource;

/**
 * PageSegmentContextBean used for storing various UI specific metadata about
 * Policy Violations Summary Page Segment UI.
 * 
 * No preferences are tied to this bean, it is only used for storing metadata
 * which helps in configuring the UI. Policy Framework tolerant of hand modifications
 * to the bean metadata.
 * 
 * Sample bean XML:
 * <code>
 *   <!--  Policy Violation Summary Report UIX Bean  -->
 *   <property name="UIRoller" value="Target"/>
 * </code>
 * 
 * Possible values for UIRoller : 
 * <ul>
 * <li>Target : To get the summary report grouped by target</li>
 * <li>Severity : To get the summary report grouped by severity</li>
 * </ul>
 * 
 * @see oracle.sysman.emSDK.page.seg.PageSegmentManager
 * @see oracle.sysman.emSDK.page.seg.PageSegmentContextBean
 */
public class PolicyViolationsSummaryBean 
{
  //The representation of Policy by target or policy
  private String                    m_categoryName;
  /**
   * Anything other than exactly "Target" (case-sensitive) selects the severity data source in
   * createUiDataSource.
   */
  private String                    m_rollupType;
  /**
   * "1" is shown as 24 hours and "custom" as a custom label; any other value is shown as that many
   * days.
   */
  private String                    m_timePeriod;
  private long                      m_startDate;
  private long                      m_endDate;
  private String                    m_memberTargetTypeFilter;
  private UIXDataSource             m_uiDataSource;
  // name of this source (page segment type + instance name)
  private String                    m_sourceName;
  /**
   * Kept for resource lookups in getTimePeriodHeader.
   */
  private HttpServletRequest        m_request                   = null;
  private boolean                   m_showHeader                = false;
  private boolean                   m_showTrendLink             = false; 
  private String                    m_trendOverviewLink         = null; 
  /**
   * Null means the trend link decides showAllViol from the target type instead.
   */
  private String                    m_showAllViolCount          = null;

  /**
   * Constructor
   */
  public PolicyViolationsSummaryBean(PageSegmentContext psc)
  {
    // Construction defaults
    m_rollupType = "Severity";
    m_timePeriod = "1";
    setSourceName(psc);
    m_request = psc.getHttpServletRequest();
    // The link is built here and rebuilt by showAllViolCount() when the flag is set later.
    // A null request from psc throws NullPointerException.
    m_trendOverviewLink = getTrendOverviewUrl(m_request, 
                                              m_request.getSession().getServletContext());
  }

  /**
   * Get the model data source to draw report
   * @return the model data source to draw report
   */
  public UIXDataSource getUiDataSource()
  {
    return m_uiDataSource;
  }

  /**
   * Create the implementation of UIXDataSource to wrap summary report model
   * @param psc PageSegmentcontext
   * @return the model data source to draw report
   */
  public UIXDataSource createUiDataSource(PageSegmentContext psc)
  {
    // The comparison is case-sensitive; for example "target" produces the severity report.
    if(m_rollupType.equals("Target"))
      m_uiDataSource =  new PolicyViolationsSummaryByTargetJspBean(psc,this);
    else 
      m_uiDataSource =  new PolicyViolationsSummaryJspBean(psc,this);
    
    return m_uiDataSource;
  }

  /**
   * Sets the UI Data source
   * @param uiDataSource Model data source 
   */
  public void setUiDataSource(UIXDataSource uiDataSource)
  {
    m_uiDataSource = uiDataSource;
  }

  /**
   * Get the summary report model to draw the UI  
   * @return the summary report model to draw the UI 
   */
  public UIXDataSource getPolicyViolationsSummaryJspBean()
  {
    return m_uiDataSource;
  }
 
  /**
   * Sets the category name of the Summary rollup ( Target or Policy)
   * @param categoryName Category Name 
   */
  public void setCategoryName(String categoryName)
  {
    // Blank input is ignored, so the category name keeps its previous value, which may be null.
    if (categoryName != null && !categoryName.trim().equals(""))
    {
      m_categoryName = categoryName;
    }    
  }

  /**
   * Gets the category name of the Summary rollup ( Target or Policy)
   * @return the the category name of the Summary rollup ( Target or Policy)
   */
  public String getCategoryName()
  {
    return m_categoryName;
  }

  /**
   * Sets the time period 
   * @param timePeriod timePeriod 
   */
  public void setTimePeriod(String timePeriod)
  {
    if (null != timePeriod && !timePeriod.trim().equals(""))
    {
      m_timePeriod = timePeriod;
    }    
  }

  /**
   * Gets the time period 
   * @return the time period
   */
  public String getTimePeriod()
  {
    return m_timePeriod;
  }
  
  /**
   * Gets the start date of the rollup period
   * @return the start date of the rollup period
   */
  public long getStartDate()
  {
    return m_startDate;
  }
  
  /**
   * Sets the start date
   * @param startDate startDate
   *  
   */
  public void setStartDate(long startDate)
  {
    m_startDate = startDate;
  }
  
  /**
   * Gets the end date of the rollup period
   * @return the end date of the rollup period
   */
  public long getEndDate()
  {
    return m_endDate;
  }
  
  /**
   * Sets the end date 
   * @param endDate endDate
   *  
   */
  public void setEndDate(long endDate)
  {
    m_endDate = endDate;
  }
  
  /**
   * Sets the policy violation summary roller(By Target or By Severity)
   * @param rollupType Rollup type 
   */
  public void setRollupType(String rollupType)
  {
    // Blank input keeps the current rollup type, which starts as "Severity".
    if (rollupType != null && !rollupType.trim().equals(""))
    {
      m_rollupType = rollupType;
    }    
  }

  /**
   * Gets the policy violation summary roller type
   * @return the policy violation summary roller type
   */
  public String getRollupType()
  {
    return m_rollupType;
  }
  /**
   * Get the current member target type filter.
   *
   * @return The current targetTypeFilter.
   */
  public String getMemberTargetTypeFilter()
  {
    return m_memberTargetTypeFilter;
  }

  /**
   * Sets the target type filter 
   * 
   * @param memberTargetTypeFilter targetTypeFilter to be set to filter target type
   *  
   */
  public void setMemberTargetTypeFilter(String memberTargetTypeFilter)
  {
    m_memberTargetTypeFilter = memberTargetTypeFilter;
  }
  
  /**
   * Sets the m_showHeader field
   * @param showHeader showHeader 
   */
  public void showHeader(boolean showHeader)
  {
    m_showHeader = showHeader;
  }
  
  /**
   * Sets the m_showTrendLink field
   * @param showTrendLink showTrendLink 
   */
  public void showTrendLink(boolean showTrendLink)
  {
    m_showTrendLink = showTrendLink;
  }
 
  /**
   * Show all violation count field. This field decides whether to 
   * show all violation count on the icons representing severity or
   * number of target having this severity
   * @param showAllFlg showAllFlg 
   */
  public void showAllViolCount(String showAllFlg)
  {
    // Passed to the trend link as showAllViol; the link is rebuilt with the new value.
    m_showAllViolCount = showAllFlg;
    m_trendOverviewLink = getTrendOverviewUrl(m_request, 
                                              m_request.getSession().getServletContext());
  }

  /**
   * Get the value of show all violation count field
   * @return showAllViolCount flag
   */
  public String getShowAllViolCntFlg()
  {
    return m_showAllViolCount;
  }

  /**
   * Sets up the source name from the page segment type and instance name
   *
   * @param psc page segment context
   */
  private void setSourceName(PageSegmentContext psc)
  {
    // Example: type "policySummary" with instance "a" gives "policySummary_a". With no instance
    // name the type is used alone.
    m_sourceName = psc.getPageSegmentType();
    // if there is a instance name add in the event name
    if (psc.getPageSegmentInstanceName() != null)
    {
      m_sourceName += "_" + psc.getPageSegmentInstanceName();
    }

  }

  /**
   * Gets the m_showHeader value
   * @return the m_showHeader value
   */
  public boolean getShowHeaderFlg()
  {
    return m_showHeader;
  }
  
  /**
   * Gets the m_showTrendLink value
   * @return the m_showTrendLink value
   */
  public boolean getShowTrendLinkFlg()
  {
    return m_showTrendLink;
  }
   
  /**
   * Gets the m_sourceName
   * @return the m_sourceName 
   */
  public String getSourceName()
  {
    return m_sourceName;
  }

  /**
   * Get the time period header to display on the summary report in case of "BY TARGET" roller.
   * @return the time period header to display on the summary report
   */
  public String getTimePeriodHeader()
  {
    String timePeriodLabel = null; 
    if(null != m_timePeriod)
    {
      // A null period leaves the label null. "custom" uses a label with no arguments.
      if(m_timePeriod.equals("custom"))
      {
        timePeriodLabel = EcmUIUtil.getResourceString(m_request,
                                                      PolicyJspMsg.class.getName(),
                                                     "LBL_TIME_PERIOD_CUSTOM",
                                                     null);
      }
      else
      {
        String[] args = {m_timePeriod};
        if(m_timePeriod.equals("1"))
        {
          // One day is shown as 24 hours rather than as 1 day.
          args = new String[]{"24"};
          timePeriodLabel = EcmUIUtil.getResourceString(m_request,
                                                        PolicyJspMsg.class.getName(),
                                                       "LBL_TIME_PERIOD_IN_HRS",
                                                       args);
        }
        else
        {
          timePeriodLabel = EcmUIUtil.getResourceString(m_request,
                                                        PolicyJspMsg.class.getName(),
                                                       "LBL_TIME_PERIOD_IN_DAYS",
                                                       args);
        }
      }
    }    
    return timePeriodLabel;
  }
  
  public String getTrendOverviewLink() 
  {
     return m_trendOverviewLink;
  }

  private String getTrendOverviewUrl(HttpServletRequest request, 
                                     ServletContext context)
  {
    HashMap props = new HashMap();
    String targetName = request.getParameter("target");
    String targetType = request.getParameter("type");
    String contextType = request.getParameter("ctxType");
    // Only parameters present on the request are forwarded, so absent ones are left out of the
    // generated URL.
    if (targetName != null)
      props.put("target", targetName); 
    if (targetType != null)
      props.put("type", targetType); 
    if (contextType != null)
      props.put("ctxType", contextType);
 
    if(m_showAllViolCount != null)
      props.put("showAllViol", m_showAllViolCount);
    else
    {
      // With no explicit flag, aggregate targets show every violation and other targets show
      // target counts.
      if(TargetUtil.isAggregate(request, targetType))
        props.put("showAllViol", "true");
      else
        props.put("showAllViol", "false");
    }
    
    IntegrationManager im = IntegrationManager.getInstance(context);
    // Fails with NullPointerException if no generator is registered under this page key.
    URLGenerator ug = im.getPageURLGenerator("POLICY_TRENDOVERVIEW");
    String url = ug.getURL(context, request, props);
    return url;
  }
}

// end of file
