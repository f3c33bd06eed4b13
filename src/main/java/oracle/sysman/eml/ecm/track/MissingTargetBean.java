package oracle.sysman.eml.ecm.track;

import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.resources.eml.ecm.track.MissingTargetMsg;

/**
 * Holds the state behind the missing target page: pop-up details, page links, the SQL statement,
 * the search bean id and localized strings.
 */
public class MissingTargetBean 
{
  private MissingTargetResultUI     m_uiDataSource = null;
  private PageInfo                  m_pageInfo = null;
  private String                    m_servletContextPath = null;
  private String                    m_targetNameDetail = null;
  private String                    m_targetTypeDetail = null;
  private String                    m_hostNameDetail   = null;
  private String                    m_diagnosticDetail = null;
  private String                    m_oracleHomeDetail = null;
  /**
   * Defaults to the JVM locale until setLocale is called.
   */
  private Locale                    m_locale = Locale.getDefault();
  private ResourceBundle            m_bundle = null;
  private String                    m_sqlStatement = null;
  private String                    m_searchBeanId = null;
  private HashMap                   m_targetTypeMap = null;
  private String                    m_groupName = null;
  /**
   * Public constructor
   */
  public MissingTargetBean()
  {
    initTargetMap();
  }
  
  /**
   * Maps configuration choices to target type indexes
   */
  private void initTargetMap()
  {
    // HW and OS share index 0, which getTargetType maps to no type.
    m_targetTypeMap = new HashMap();
    m_targetTypeMap.put("HW", new Integer(0));
    m_targetTypeMap.put("OS", new Integer(0));
    m_targetTypeMap.put("DB", new Integer(1));
    m_targetTypeMap.put("IAS", new Integer(2));
  }

  public int getTargetTypeIndex(String configChoice)
  {
    if(null != configChoice)
    {
      Integer obj = (Integer)m_targetTypeMap.get(configChoice);
      if(null != obj)
      {
        return obj.intValue();
      }
    }
    // Null or unknown choices fall back to index 0, the same as HW and OS.
    return 0;
  }

  /**
   * This method will return the target type based on its index
   */
  public String getTargetType(int targetTypeIndex)
  {
    String targetType = null;

    switch(targetTypeIndex)
    {
      // Index 0 (HW, OS or an unmatched choice) has no target type, so callers get null.
      case 0:
            targetType = null;
            break;
      case 1:
            targetType = "oracle_database";
            break;
      case 2:
            targetType = "oracle_ias";
            break;
      // Out-of-range indexes also yield null rather than failing.
      default:
            targetType = null;
    }
    return targetType;
  }

  public void setPageInfo(PageInfo pageInfo)
  {
    m_pageInfo = pageInfo;
  }

  public PageInfo getPageInfo()
  {
    return m_pageInfo;
  }
  
  public void setLocale(Locale l)
  {
    m_locale = l;
  }
  
  public Locale getLocale()
  {
    return m_locale;
  }
  
  public String getString(String MsgID)
  {
    // A key absent from the bundle throws MissingResourceException.
    return (getBundle().getString(MsgID));
  }
  
  private ResourceBundle getBundle()
  {
    if(m_bundle == null)
    {
      // The bundle is loaded once, with the locale current at first use; a later setLocale does
      // not reload it.
      m_bundle = ResourceBundle.getBundle(MissingTargetMsg.class.getName(), 
                                          getLocale());
    }
    return m_bundle;
  }
  
  public MissingTargetResultUI getMissingTargetResultUI()
  {
    return getUiDataSource();
  }

  public MissingTargetResultUI getUiDataSource()
  {
    return m_uiDataSource;
  }

  public void setUiDataSource(MissingTargetResultUI uiDataSource)
  {
    this.m_uiDataSource = uiDataSource;
  }
  
  /**
   * Prefixes the given file name with the servlet context path
   */
  public String getServletContextPath(String filename)
  {
    // The context path must be set first; a null context path or file name throws
    // NullPointerException.
    StringBuffer strBuf = new StringBuffer(m_servletContextPath);
    
    // The separator is added only when missing, so "/em" with "ecm/x" or "/ecm/x" both give
    // "/em/ecm/x".
    if(!filename.startsWith("/"))
    {
      strBuf.append("/");
    }
    
    strBuf.append(filename);
    
    return strBuf.toString();
  }
  
  public void setServletContextPath(String servletContextPath)
  {
    m_servletContextPath = servletContextPath;
  }
  
  /**
   * This method returns the timestamp of when the data for the UI was last
   * refreshed
   */
  public String getRefreshedAt()
  {
      // This formats the current time at each call, in the JVM default time zone, rather than a
      // stored refresh time.
      String timezone = TimeZone.getDefault().getID();
      Timestamp timeStamp = new Timestamp((new Date()).getTime());
      String data = NLSUtil.getFormattedDateWithTZ(getLocale(), timeStamp, timezone);
    
      return data;
  }
  
  /**
   * This method returns the timestamp of when the data for the UI was last
   * retrieved locally
   */
  public String getRetrievedAt()
  {
    // This is also the current time at each call, formatted without a time zone.
    String output = NLSUtil.getFormattedDate(getLocale(), (new Date()));
    
    return output;
  }
  
  /**
   * This method returns the target name for the pop-up
   */
  public String getTargetNameDetail()
  {
    return m_targetNameDetail;
  }

  /**
   * This method returns the target type for the pop-up
   */
  public String getTargetTypeDetail()
  {
    return m_targetTypeDetail;
  }
  
  /**
   * This method returns the host name for the pop-up
   */
  public String getHostNameDetail()
  {
    return m_hostNameDetail;
  }
  
  /**
   * This method returns the diagnostic detail 
   */
  public String getDiagnosticDetail()
  {
    return m_diagnosticDetail;
  }

  public void setTargetNameDetail(String targetNameDetail)
  {
    m_targetNameDetail = targetNameDetail;
  }

  public void setTargetTypeDetail(String targetTypeDetail)
  {
    m_targetTypeDetail = targetTypeDetail;
  }

  public void setHostNameDetail(String hostNameDetail)
  {
    m_hostNameDetail = hostNameDetail;
  }

  public void setDiagnosticDetail(String diagnosticDetail)
  {
    m_diagnosticDetail = diagnosticDetail;
  }

  public void setOracleHomeDetail(String oracleHomeDetail)
  {
    m_oracleHomeDetail = oracleHomeDetail;
  }
  
  public String getLoaderErrors()
  {
    String output = getServletContextPath("health/healthSystemError");
    return output;
  }
  
  public String getMetricErrors()
  {    
    String output = getServletContextPath("monitoring/metricErrors");
    return output;
  }

  public String getCollectionErrors()
  {
    String groupNameProp = "";
    String groupTypeProp = "";
    // Without a group, the link carries only the toggle event.
    if(null != m_groupName)
    {
      groupNameProp = "&target="+URLUtil.encode(m_groupName);
    }       
    // The leading slash is kept, so no second separator is added; with group "g1" the result ends
    // in "missingConfig?event=toggle&target=g1".
    String output = getServletContextPath("/ecm/track/missingConfig?event=toggle"+groupNameProp);
    return output;
  }
  
  /**
   * This method will set a sql statement to be used
   * @param sqlStatement
   */
  public void setSqlStatement(String sqlStatement)
  {
    m_sqlStatement = sqlStatement;
  }

  /**
   * This method will get a sql statement to be used
   * @return sqlStatement
   */
  public String getSqlStatement()
  {
    return m_sqlStatement;
  }

  /**
   * This method will set the validation search bean id for the missing target results
   * @param beanId
   */
  public void setSearchBeanId(String beanId)
  {
    m_searchBeanId = beanId;
  }

  /**
   * This method will retrieve the search bean id used for the missing target results
   */
  public String getSearchBeanId()
  {
    return m_searchBeanId;
  }

  public String getGroupName()
  {
    return m_groupName;
  }

  public void setGroupName(String groupName)
  {
    m_groupName = groupName;
  }

}
