/*
 * Checks that a String property parses as a java.net.URL that has an authority part; non-String
 * values pass with null.
 */
package oracle.sysman.eml.gensvc.test.util.validation;

import java.net.MalformedURLException;
import java.net.URL;

import oracle.sysman.emSDK.testMetadata.TestProperty;

import org.apache.log4j.Category;

public class URLPropertyValidator implements PropertyValidator
{
  private static final Category m_log = Category.getInstance("PropertyValidator");
  private static final String invalidStr = "Invalid URL: {0}";
  private static final String invalidStrNLS = "VALIDATOR_INVALID_URL";

  public ValidationError validateProperty(Object value,TestProperty property)
  {
    if (!(value instanceof String))
      return null;

    String repUrl = (String)value;

    int index = repUrl.indexOf(":");
    
    if (index > 0)
      {
        String protocol = repUrl.substring(0,index).toLowerCase();
        
        repUrl = protocol + repUrl.substring(index);
      }
    
    URL url = null;
    
    /* Try to create a URL - assume it is valid */
    
    try
    {
      url = new URL(repUrl);
      // A URL without an authority, such as 'mailto:x', fails. This error reports the lower-cased
      // form, while a parse failure reports the original input.
      if (url.getAuthority() == null)
        return error(repUrl);
    }
    catch (MalformedURLException e)
    {
      if (m_log.isDebugEnabled())
        m_log.debug(e);
      
      return error((String)value);
    }
    if (url != null)
    {
      if (m_log.isDebugEnabled())
        m_log.debug("Transformed URL " + repUrl);
      return null;
    }
    
    return error((String)value);
   }
  private ValidationError error(String str)
  {
    Object[] array = {str};
    
    return new ValidationError(invalidStr,invalidStrNLS,array);
  }
  
}
