/*
 * Carries one validation problem as a default message, a resource-bundle key and optional
 * MessageFormat arguments. Optional context (step, property, beacon id, metric) is set after
 * construction. The toString variants pick a bundle and locale and all lead into
 * toString(ResourceBundle, Locale). That method prefers the bundle text for the key, falls back to
 * the default message, and formats arguments only when some are present. getDetails renders the
 * context as the braced prefix ValidationException puts before each message.
 */
package oracle.sysman.eml.gensvc.test.util.validation;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.testMetadata.TestProperty;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;

import org.apache.log4j.Category;

public class ValidationError
{
  private static final Category m_log = Category.getInstance("TestValidator");
  private String error;
  private String nls;
  private Object[] parameters;
  private TransactionData.Step step;
  private TestProperty property;
  private String beacon;
  /**
   * Base name for the toString variants that look up their own bundle; defaults to
   * GensvcResourceBundle.
   */
  private String resourceBundleBase = GensvcResourceBundle.class.getName();
  private String metricName;
  
  public ValidationError(String error,String nls)
  {
    this.error = error;
    this.nls   = nls;
  }
  public ValidationError(String error,String nls,Object parameter)
  {
    this.error = error;
    this.nls   = nls;
    // Wraps the single argument so it fills {0}.
    this.parameters = new Object[1];
    this.parameters[0] = parameter;
  }
  public ValidationError(String error,String nls,Object[] parameters)
  {
    this.error = error;
    this.nls   = nls;
    // The array is stored, not copied, so later changes by the caller show up in the message.
    this.parameters = parameters;
  }
  protected void setResourceBundleBasename(String bundle)
  {
    this.resourceBundleBase = bundle;
  }
  protected String getResourceBundleBasename()
  {
    return this.resourceBundleBase;
  }
  
  public void setErrorString(String err)
  {
    this.error = err;
  }
  public String getErrorString()
  {
    return this.error;
  }
  public void setErrorStringNLSID(String id)
  {
    this.nls = id;
  }
  public String getErrorStringNLSID()
  {
    return this.nls;
  }
  
  public void setErrorStringParameters(Object[] parameters)
  {
    this.parameters = parameters;
  }
  public Object[] getErrorStringParameters()
  {
    return this.parameters;
  }
  
  public void setStep(TransactionData.Step step)
  {
    this.step = step;
  }
  public TransactionData.Step getStep()
  {
    return this.step;
  }
  
  public void setProperty(TestProperty prop)
  {
    this.property = prop;
  }
  public TestProperty getProperty()
  {
    return this.property;
  }
  
  public void setBeaconId(String beaconId)
  {
    this.beacon = beaconId;
  }
  public String getBeaconId()
  {
    return this.beacon;
  }
  
  public void setMetric(String metricName)
  {
    this.metricName = metricName;
  }
  public String getMetric()
  {
    return this.metricName;
  }
  
  public void print()
  {
    // A null bundle skips the key lookup, so the default message is logged with US formatting.
    m_log.debug("ValidationError: " + toString((ResourceBundle)null,Locale.US));
  }
  public String toString()
  {
    ResourceBundle bundle = ResourceBundle.getBundle(getResourceBundleBasename(),Locale.US);
    return toString(bundle,Locale.US);
  }
  public String toString(HttpServletRequest request)
  {
    // Without a request the US bundle is used; otherwise NLSUtil chooses the bundle and locale
    // from the request.
    if (request == null)
      return toString();
    ResourceBundle bundle = NLSUtil.getBundle(getResourceBundleBasename(),request);

    return toString(bundle,NLSUtil.getClientLocale(request));
  }
  public String toString(Locale locale)
  {
    if (locale == null)
      return toString();
    ResourceBundle bundle = ResourceBundle.getBundle(getResourceBundleBasename(),locale);
    
    return toString(bundle,locale);
  }
  public String toString(ResourceBundle bundle,Locale locale)
  {
    String errorString = null;

    if (bundle != null)
      {
        try
          {
            // A missing key is only logged, which leaves errorString null so the default message
            // is used next.
            errorString = (String)bundle.getString(getErrorStringNLSID());
          }
        catch (MissingResourceException e)
          {
            m_log.debug("Missing Resource: " + getErrorStringNLSID(),e);
          }
      }
    
    if (errorString == null)
      {
        m_log.warn("No Error String");
        errorString = getErrorString();
      }
        
    // With neither a bundle entry nor a default message, the result is an empty string, not null.
    if (errorString == null)
      {
        m_log.error("No Error String");
        return "";
      }

    Object[] params = getErrorStringParameters();
    
    // Without arguments the text is returned raw, so quotes and placeholders stay literal. With
    // arguments, MessageFormat applies its quoting rules, where a single quote starts a quoted
    // section.
    if ((params == null) || (params.length == 0)) /* Unparameterized Error String */
      {
        m_log.debug("Unparameterized Error String");
        return errorString;
      }

    m_log.debug("Parameterized Error String");

    MessageFormat format = new MessageFormat(errorString);
    
    format.setLocale(locale);

    // For example, 'Invalid Range: {0}' with argument '5-' gives 'Invalid Range: 5-'.
    return format.format(params);
  }

  /**
   * Joins the metric, property name, step name and beacon name in that order, skipping nulls. For
   * example, no metric, property 'url', step 's1' and beacon id 'B1' mapped to 'NY' give '{url,
   * s1, NY}'. Returns null when all four are absent.
   */
  public String getDetails(HashMap beaconIdMap)
  {
    String metric = getMetric();
    String beacon = getBeaconId();
    TestProperty prop = getProperty();
    TransactionData.Step step = getStep();
    String propertyName = null;
    
    if (prop != null)
      propertyName = prop.getPropertyName();
    
    String stepName = null;
    
    if (step != null)
      stepName = step.getName();
    
    String beaconName = null;
    
    if ((beacon != null) && (beaconIdMap != null))
      beaconName = (String)beaconIdMap.get(beacon);
    
    // An id missing from the map, or a null map, leaves the raw beacon id in the output.
    if (beaconName == null)
      beaconName = beacon;
    
    boolean start = true;
    
    if ((metric == null) && (beaconName == null) && (propertyName == null) && (stepName == null))
      return null;
    
    StringBuffer sb = new StringBuffer();
    
    sb.append("{");
    if (metric != null)
      {
        sb.append(metric);
        start = false;
      }
    if (propertyName != null)
      {
        // start stays true until the first part is written, so separators go only between parts.
        if (!start)
          sb.append(", ");
        else
          start = false;
        sb.append(propertyName);
      }
    if (stepName != null)
      {
        if (!start)
          sb.append(", ");
        else
          start = false;
        sb.append(stepName);
      }
    if (beaconName != null)
      {
        if (!start)
          sb.append(", ");
        else
          start = false;
        sb.append(beaconName);
      }
    sb.append("}");
    
    return sb.toString();
  }
}
