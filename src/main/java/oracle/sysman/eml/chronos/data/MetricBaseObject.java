package oracle.sysman.eml.chronos.data;

import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.chronos.admin.InvalidArgumentException;
import oracle.sysman.eml.chronos.admin.TargetContext;
import oracle.sysman.resources.beacon.BeaconResourceBundle;

import org.apache.log4j.Category;

/**
 * Base for metric pages: holds the target context, paths, the locale used to look up messages, and
 * the error and information tables read by the page.
 */
public abstract class MetricBaseObject
{

  private static final Category m_log = Category.getInstance("console.csm.target");
  private static final String beaconClassName= BeaconResourceBundle.class.getName();
  /**
   * Starts from the server default until setLocale or setLocaleFromRequest is called.
   */
  protected Locale                mLocale         = java.util.Locale.getDefault();
  protected TargetContext         mTargetContext;
  protected Hashtable             errHashTable    = new Hashtable();
  protected Hashtable             infoHashTable   = new Hashtable();
  protected boolean               error           = false;
  protected String                metricName      = null;
  protected String                timePeriod      = null;
  protected String                resultCount     = null;
  protected String                metricAxis      = null;
  protected String                contextPath     = "";
  protected String                servletPath     = "";

  /**
   *  Creates an <code> MetricBaseObject </code> object with the given name
   *  and type
   *
   * @param  name name of the target
   * @param  type type of the target
   * @exception InvalidArgumentException
   *                   when an invalid argument is given
   */
  public MetricBaseObject(String name, String type)
    throws InvalidArgumentException
  {
    // The context may reject the name or type, in which case the object is never built.
    mTargetContext = new TargetContext(name, type);
  }

  /**
   *  Default constructor, to allow uninitialized instances.
   */
  public MetricBaseObject()
  {
    mTargetContext = new TargetContext();
  }

  /**
   * Set the target id for the context
   * @param tgtId the targetId
   */
  public void setTargetId(String tgtId)
  {
    mTargetContext.setTargetId(tgtId);
  }

  /**
   * Get the target ID in question
   * @return String the target ID on which Control acts
   */
  public String getTargetId()
  {
    return mTargetContext.getTargetId();
  }

  /**
   * Set the target name for the context
   * @param tgtName the targetName
   */
  public void setTargetName(String tgtName)
                     throws InvalidArgumentException
  {

    mTargetContext.setTargetName(tgtName);
  }

  /**
   * Get the target name in question
   * @return String the target name on which Control acts
   */
  public String getTargetName()
  {
    return mTargetContext.getTargetName();
  }

  /**
   * Set the target type
   * @param tgtType the target Type
   */
  public void setTargetType(String tgtType)
                     throws InvalidArgumentException
  {

    mTargetContext.setTargetType(tgtType);
  }

  /**
   * Get the target type
   * @return String the target type
   */
  public String getTargetType()
  {
    return mTargetContext.getTargetType();
  }

  /**
   * Set the type of context
   * @param ctxType the context Type
   */
  public void setContextType(String ctxType)
  {
    mTargetContext.setContextType(ctxType);
  }

  /**
   * get the type of context
   * @return String the context Type
   */
  public String getContextType()
  {
    return mTargetContext.getContextType();
  }

  /**
   * Set the entire context.
   * @param newTargetContext the context for this control Object
   */
  public void setTargetContext(TargetContext newTargetContext)
  {
    // Replaces the context outright, so every target getter and setter after this acts on the new
    // object.
    mTargetContext = newTargetContext;
  }

  /**
   * Get the TargetContext in question
   * @return TargetContext the context for this control Object
   */
  public TargetContext getTargetContext()
  {
    return mTargetContext;
  }

  /**
   * Sets the Context Path
   * @param contextPath
  */
  public void setContextPath(String contextPath)
  {
    // A null argument is ignored and the old value stays, so the path is never null.
    if (null != contextPath) this.contextPath = contextPath;
    return;
  }


  /**
   * Gets the Context Path
  */
  public String getContextPath()
  {
     return contextPath;
  }



  /**
   * Sets the Servlet Path
   * @param servletPath
  */
  public void setServletPath(String servletPath)
  {
    if (null != servletPath) this.servletPath = servletPath;
    return;
  }


  /**
   * Gets the Servlet Path
  */
  public String getServletPath()
  {
    return servletPath;
  }

  /**
   * returns the path string containing application and servlet
   * names. requires setContextPath and setServletPath to be
   * set before calling.
   * @return String the path containing application and servlet
  */
  public String getBasePath()
  {
    // With a context path of "/em" and a servlet path of "/console" this gives "/em/console/".
    // With neither set it gives "/".
    return (contextPath + servletPath + '/');
  }
 


  /**
   * Set the MetricName 
   * @param inMetricName Metric Name
   */ 
  public void setMetricName(String inMetricName)
  {
     metricName=inMetricName;
     return;
  }

  /**
   * get the MetricName 
   * @return String the Metric Name
   */
  public String getMetricName()
  {
     return metricName;
  }

  /**
   * Set the TimePeriod
   * @param inTimePeriod Time period for which metric data need to be retrieved
   */

  public void setTimePeriod(String inTimePeriod)
  {
     timePeriod=inTimePeriod;
     return;
  }


 /** 
   * get the TimePeriod
   * @return String the Time Period for retrieving metrics.
   */
  public String getTimePeriod()
  {
     return timePeriod;
  } 



  /**
   * Set the resultCount
   * @param inResultCount number of results to be displayed
   */
  public void setResultCount(String inResultCount)
  {
     resultCount=inResultCount;
     return;
  }


  /**
   * get the resultCount
   * @return String the number of results 
   */
  public String getresultCount()
  {
     return resultCount;
  }

  /**
   * Set the MetricAxis
   * @param inMetricAxis metric Axis 
   */

 public void setMetricAxis(String inMetricAxis)
 {
   metricAxis=inMetricAxis;
   return;
 } 

 /**
   * get the MetricAxis
   * @return String metric Axis
   */
  public String getMetricAxis()
 {
    return metricAxis;
 }



 /**
    * This sets the locale which is used for all subsequent
    * getString calls.
    * @param request
    */
   public void setLocaleFromRequest(HttpServletRequest request)
   {
     // Messages fetched after this call follow the client's language rather than the server's.
     mLocale = NLSUtil.getClientLocale(request);
   }

   public void setLocale(Locale locale)
   {
     mLocale = locale;
   }

   public Locale getLocale()
   {
     return mLocale;
   }

   /**
   * This will return the value of the key "resourceKey" in the classname
   * "className".
   * This function is a wrapper to ResourceBundle.getBundle(className, mLocale).getString(resourceKey).
   * @param className
   * @param resourceKey
   * @return The string when found in the ResourceBundle.
   * If not found, it will return null.
   */
  public String getString(String className, String resourceKey)
  {
    // A null class name or key gives null instead of throwing.
    String value = null;
    if (className == null || resourceKey == null)
    {
      return value;
    }
    try
    {
      value = ResourceBundle.getBundle(className, mLocale).getString(resourceKey);
    }
    catch (MissingResourceException ex)
    {
      // A missing bundle or key is logged and gives null, so callers must allow for a null
      // message.
      m_log.error( "Missing Resource " + ex.getMessage(), ex);
    }
    return value;
  }



  /**
   * Sets the Error message string in the hashtable with the title and the
   * associated msg
   * @param title, msg
   */
  public void setError(String title, String msg)
  {
    // Any of the setError forms sets the flag and overwrites the previous title and message, so
    // only the latest error is kept.
    error = true;
    errHashTable.put("errTitle", title);

    errHashTable.put("errMsg", msg);
  }


  /**
   * Sets the Error message string in the hashtable
   * @param msgId
   */
  public void setError(String msgId)
  {
     error = true;
     // Both texts come from the beacon bundle in the current locale; the key itself is used if it
     // is missing.
     String title = getString(beaconClassName, "ERROR");
     String msg = getString(beaconClassName,msgId);
     errHashTable.put("errTitle", title != null ? title : "ERROR");
     errHashTable.put("errMsg", msg != null ? msg : msgId);
  }


  /**
   * checks whether there was an error or not.
   * @return message string indicating if there was an error or not
   */

  public String getError()
  {
    // Given as the text "true" or "false" so a page can print or compare it directly.
    if (error)
    {
      return "true";
    }
    return "false";
  }

  /**
   * Set the msgID to ERROR and the Error message to the errMsg parameter.
   * @param  errMsg
   */
  public void setErrorMsg(String errMsg){
    error = true;
    errHashTable.put("errTitle", getString(beaconClassName, "ERROR"));
    errHashTable.put("errMsg", errMsg);
  }

  /**
   * Set the msgID to ERROR and the Error message to internal error message.
   */
  public void setInternalError()
  {
    error = true;
    errHashTable.put("errTitle", getString(beaconClassName, "ERROR"));
    errHashTable.put("errMsg", getString(beaconClassName,"INTERNAL_ERR"));
  }



  /**
   * This sets the msg that can be used as in informational dialog.
   *
   * @param titleText, mainText
   */
  public void setInformationMessageBox(String titleText, String mainText)
  {
    // Showing an information box also clears the error flag, but the old entries stay in the error
    // table.
    error = false;
    infoHashTable.put("titleText", titleText);

    infoHashTable.put("mainText", mainText);
  }

  /**
   * Get the informational variables.
   */
  public Hashtable getInformationMessageBoxData()
  {
    // Hands out the live table, not a copy, so changes by the caller are seen here.
    return infoHashTable;
  }

}
