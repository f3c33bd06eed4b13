/*
 * Maps the attributes of a JSP chart data-source tag onto an EmChartRtDataSourceBean for a
 * real-time chart. The constructor and release both call init, which clears every field, and
 * attribute setters then fill the fields in. doEndTag resolves bound values for each property
 * before handing off to the parent's end-tag processing. initializeProperties copies whichever
 * values are non-null into the bean from getBean, then runs the parent's own property setup.
 */
package oracle.sysman.emSDK.eml.jsp.tlb;

import javax.servlet.jsp.JspException;

import oracle.cabo.ui.UINode;
import oracle.sysman.emSDK.chart.EmChartRtDataSourceBean;

import org.apache.log4j.Category;

/**
 *  This class is an extension point for the RtChart Real-Time Data Source tag.
 **/
public class EmChartRtDataSourceTag
  extends EmChartDataSourceTag
{

  /**
   * Shared by all instances and used only to log a bean-construction failure in createBean.
   */
  private static final Category m_log =  Category.getInstance(EmChartRtDataSourceTag.class);

  // Metric ID
  private String metricId;
  /**
   * The Key and Prop companions of each property are stored, cleared and returned through getters,
   * but this class's other methods never read them. doEndTag instead passes beanKey and the
   * property name to the Utils helpers, together with this tag.
   */
  private String metricIdKey;
  private String metricIdProp;


  // Metric Context Objects
  private Object metricContext;
  private String metricContextKey;
  private String metricContextProp;


  // Credentials
  private String username;
  private String usernameKey;
  private String usernameProp;

  private String password;
  private String passwordKey;
  private String passwordProp;

  private String credentials;
  private String credentialsKey;
  private String credentialsProp;


  // EM URL
  private String emdUrl;
  private String emdUrlKey;
  private String emdUrlProp;

  private String emdLocation;
  private String emdLocationKey;
  private String emdLocationProp;


  /**
   * Calling init gives a new instance the same all-null state it returns to after release.
   */
  public EmChartRtDataSourceTag()
  {
    super();
    init();
  }


  /**
   * If the bean constructor throws, the exception is logged with its stack trace and null is
   * returned instead of the exception propagating.
   */
  public UINode createBean()
  {
    EmChartRtDataSourceBean bean = null;

    try
    {
      bean = new EmChartRtDataSourceBean();
    }
    catch (Exception e)
    {
      m_log.error("EmChartRtDataSourceTag.createBean Exception: " + e.getMessage(), e);
    }

    return(bean);
  }


  /**
   * The parent's release runs first, then init, which calls super.init again, so the parent's
   * fields are reset as well as this class's.
   */
  public void release()
  {
    super.release();
    init();
  }


  /**
   * Each of the seven properties has three fields, and all twenty-one are nulled here. A field
   * added without a matching line here would keep its value across release.
   */
  public void init()
  {
    super.init();

    metricId = null;
    metricIdKey = null;
    metricIdProp = null;

    metricContext = null;
    metricContextKey = null;
    metricContextProp = null;

    username = null;
    usernameKey = null;
    usernameProp = null;

    password = null;
    passwordKey = null;
    passwordProp = null;

    credentials = null;
    credentialsKey = null;
    credentialsProp = null;

    emdUrl = null;
    emdUrlKey = null;
    emdUrlProp = null;

    emdLocation = null;
    emdLocationKey = null;
    emdLocationProp = null;
  }


  /**
   * Only non-null values are pushed, so an attribute the page leaves out keeps the bean's own
   * default rather than being overwritten with null. The cast expects getBean to return the object
   * built by createBean. Parent properties are applied after these.
   */
  public void initializeProperties()
  {
    EmChartRtDataSourceBean bean =(EmChartRtDataSourceBean)getBean();

    // Metric ID
    if (metricId != null)
    {
      bean.setMetricId(metricId);
    }

    // Metric Context Objects
    if (metricContext != null)
    {
      bean.setMetricContext(metricContext);
    }

    // Credentials
    if (username != null)
    {
      bean.setUsername(username);
    }

    if (password != null)
    {
      bean.setPassword(password);
    }

    if (credentials != null)
    {
      bean.setCredentials(credentials);
    }

    // EM URL
    if (emdUrl != null)
    {
      bean.setEmdUrl(emdUrl);
    }

    if (emdLocation != null)
    {
      bean.setEmdLocation(emdLocation);
    }

    super.initializeProperties();
  }


  /**
   * Each string property is passed by name to setBeanPropertyFromBoundValue with the page context,
   * this tag and beanKey. metricContext is not among them and is resolved separately below.
   */
  public int doEndTag()
    throws JspException
  {
    Object obj;

    // Metric ID
    Utils.setBeanPropertyFromBoundValue(pageContext, this,
                                        beanKey, "metricId");
    // Credentials
    Utils.setBeanPropertyFromBoundValue(pageContext, this,
                                        beanKey, "username");
    Utils.setBeanPropertyFromBoundValue(pageContext, this,
                                        beanKey, "password");
    Utils.setBeanPropertyFromBoundValue(pageContext, this,
                                        beanKey, "credentials");

    // EM URL
    Utils.setBeanPropertyFromBoundValue(pageContext, this,
                                        beanKey, "emdUrl");
    Utils.setBeanPropertyFromBoundValue(pageContext, this,
                                        beanKey, "emdLocation");

    // Metric Context Objects
    obj = Utils.getAttributeBoundValue(pageContext, this,
                                       beanKey, "metricContext");
    if(obj != null)
    {
      setMetricContext(obj);
    }

    return(super.doEndTag());
  }


  // Metric ID
  public String getMetricId()
  {
    return metricId;
  }
  public void setMetricId(String val)
  {
    metricId = val;
  }


  public String getMetricIdKey()
  {
    return metricIdKey;
  }
  public void setMetricIdKey(String val)
  {
    metricIdKey = val;
  }


  public String getMetricIdProp()
  {
    return metricIdProp;
  }
  public void setMetricIdProp(String val)
  {
    metricIdProp = val;
  }


  // Metric Context Objects
  public Object getMetricContext()
  {
    return metricContext;
  }
  /**
   * Accepts any object. doEndTag also calls this with a bound value, which replaces one given as
   * an attribute.
   */
  public void setMetricContext(Object val)
  {
    metricContext = val;
  }


  public String getMetricContextKey()
  {
    return metricContextKey;
  }
  public void setMetricContextKey(String val)
  {
    metricContextKey = val;
  }


  public String getMetricContextProp()
  {
    return metricContextProp;
  }
  public void setMetricContextProp(String val)
  {
    metricContextProp = val;
  }


  // Credentials
  public String getUsername()
  {
    return username;
  }
  public void setUsername(String val)
  {
    username = val;
  }


  public String getUsernameKey()
  {
    return usernameKey;
  }
  public void setUsernameKey(String val)
  {
    usernameKey = val;
  }


  public String getUsernameProp()
  {
    return usernameProp;
  }
  public void setUsernameProp(String val)
  {
    usernameProp = val;
  }


  public String getPassword()
  {
    return password;
  }
  public void setPassword(String val)
  {
    password = val;
  }


  public String getPasswordKey()
  {
    return passwordKey;
  }
  public void setPasswordKey(String val)
  {
    passwordKey = val;
  }


  public String getPasswordProp()
  {
    return passwordProp;
  }
  public void setPasswordProp(String val)
  {
    passwordProp = val;
  }


  public String getCredentials()
  {
    return credentials;
  }
  public void setCredentials(String val)
  {
    credentials = val;
  }


  public String getCredentialsKey()
  {
    return credentialsKey;
  }
  public void setCredentialsKey(String val)
  {
    credentialsKey = val;
  }


  public String getCredentialsProp()
  {
    return credentialsProp;
  }
  public void setCredentialsProp(String val)
  {
    credentialsProp = val;
  }


  // EM URL
  public String getEmdUrl()
  {
    return emdUrl;
  }
  public void setEmdUrl(String val)
  {
    emdUrl = val;
  }


  public String getEmdUrlKey()
  {
    return emdUrlKey;
  }
  public void setEmdUrlKey(String val)
  {
    emdUrlKey = val;
  }


  public String getEmdUrlProp()
  {
    return emdUrlProp;
  }
  public void setEmdUrlProp(String val)
  {
    emdUrlProp = val;
  }


  /**
   * emdLocation and emdUrl are independent: initializeProperties sets each one that is non-null,
   * so both can reach the bean together.
   */
  public String getEmdLocation()
  {
    return emdLocation;
  }
  public void setEmdLocation(String val)
  {
    emdLocation = val;
  }


  public String getEmdLocationKey()
  {
    return emdLocationKey;
  }
  public void setEmdLocationKey(String val)
  {
    emdLocationKey = val;
  }


  public String getEmdLocationProp()
  {
    return emdLocationProp;
  }
  public void setEmdLocationProp(String val)
  {
    emdLocationProp = val;
  }
}
