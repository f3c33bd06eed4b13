/*
 * Static helpers that let JSP tag code read and write JavaBean properties by name through
 * java.beans.Introspector, and build URLs from request data. The usual path is
 * setBeanPropertyFromBoundValue, which calls getAttributeBoundValue to resolve a value
 * (readBeanProperty and getReadMethod do the lookups), then passes its string form to
 * setBeanProperty, which parses it with convertType and calls the setter. Each reflective failure
 * is rethrown as a JspException. No mutable state is shared between calls.
 */
package oracle.sysman.emSDK.jsp;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;

import oracle.sysman.emSDK.util.jdk.URLUtil;

public class Utils
{

  public static final String DEFAULT_BEAN_KEY = "defaultBean";
  public static final String DEFAULT_MSG_BUNDLE_KEY = "defaultMsgBundle";
    

  /**
   * Checks for Enumeration before Vector, then array. The Object[] test matches any array of
   * references, such as String[], but not primitive arrays such as int[]. Any other type throws a
   * RuntimeException naming its class.
   */
  public static Enumeration getEnumeration(Object obj)
  {
    if (obj instanceof Enumeration)
      return (Enumeration)obj;
        
    if (obj instanceof Vector)
      return ((Vector)obj).elements();
        
    if (obj instanceof Object[])
      return new ArrayEnumeration( (Object[]) obj );
        
    throw new RuntimeException("Expecting Vector, Enumeration or array, found " + obj.getClass().getName());
  }
    
    
    
  /**
   * sets property on propsToSet to the string obtained from propsToSet's bound
   * value for propertyName.
   */
  public static Object setBeanPropertyFromBoundValue(PageContext pageContext,
                                                     Object propsToSet,
                                                     String propsToSetAttrKey,
                                                     String propertyName)
    throws JspException
  {
    // The tag bean's own attribute key is used as the request-scope bean key. A null result means
    // neither the Prop nor the Key property was set, so nothing is written.
    Object valueObj = getAttributeBoundValue(pageContext, propsToSet, propsToSetAttrKey, propertyName);
        
    if (valueObj!=null)
    {
      // The value goes through a string and back. For example, a bound Integer 5 becomes "5", and
      // convertType turns it back into an Integer for an int property.
      String value = valueObj.toString();
      Utils.setBeanProperty(propsToSet, propertyName, value);
    }
        
    return valueObj;
  }


    
    
  /**
   * Given a property name of propsToSet and its string representation, method
   * will get PropertyDescriptor for property and will call its write method
   * with new object created from value string and correct for property type.
   */
  public static void setBeanProperty(Object propsToSet, String propName, String value)
    throws JspException
  {
    Method writeMethod = null;
    try
    {
      // Scans the descriptors in order and stops at the first one whose name matches.
      BeanInfo beanInfo = Introspector.getBeanInfo(propsToSet.getClass());
      PropertyDescriptor[] pds = beanInfo.getPropertyDescriptors();
            
      Class propertyType = null;
      for (int i=0; i<pds.length; i++)
      {
        if (pds[i].getName().equals(propName))
        {
          writeMethod = pds[i].getWriteMethod();
          propertyType = pds[i].getPropertyType();
          break;
        }
      }
      // writeMethod stays null both when no property has that name and when the property is
      // read-only. This JspException is caught below and rewrapped by its toString.
      if (writeMethod==null)
      {
        throw new JspException("Utils: " + propsToSet.getClass() + " has no write method for property \"" + propName + "\"");
      }
            
      // An empty string leaves a non-String property unchanged rather than parsing it. For
      // example, "" for an int property returns here before new Integer("") could throw.
      if (value.equals("") && !propertyType.equals(String.class))
        return;

      Object valueObj = convertType(propName, value, propertyType);
            
      if (valueObj != null)
        writeMethod.invoke(propsToSet, new Object[] { valueObj });
    }
    catch (InvocationTargetException ite)
    {
      // Unwraps the exception thrown inside the setter so its message appears in the JspException.
      Throwable realException = ite.getTargetException();
      realException.printStackTrace();
      throw new JspException(ite.toString() +
			     ": " + realException.toString() +
			     ": when calling " + propsToSet.getClass().getName() +
			     "." + writeMethod.getName());
    }
    catch (Exception e)
    {
      e.printStackTrace();
      throw new JspException(e.toString());
    }
  }   


  /**
   * throws exception if don't know how to convert
   */
  public static Object convertType(String propName, String value, Class propertyType)
    throws JspException
  {
    Object valueObj = null;
        
    // "on" or "true", in any case, gives true, and every other string, including "yes", gives
    // false.
    if (propertyType.equals(Boolean.class) || propertyType.equals(boolean.class))
    {
      // checked values arrive either as "on" or as "true"
      if (value.equalsIgnoreCase("on") || value.equalsIgnoreCase("true"))
        valueObj = new Boolean(true);
      else
        valueObj = new Boolean(false);
    }
    else if (propertyType.equals(Byte.class) || propertyType.equals(byte.class))
    {
      // The numeric constructors parse decimal text. Bad input such as "12x" throws
      // NumberFormatException, which setBeanProperty wraps in a JspException.
      valueObj = new Byte(value);
    }
    else if (propertyType.equals(Character.class) || propertyType.equals(char.class))
    {
      // Only the first character is kept, so "abc" gives 'a'.
      if (value.length() > 0)
        valueObj = new Character(value.charAt(0));
    }
    else if (propertyType.equals(Short.class) || propertyType.equals(short.class))
    {
      valueObj = new Short(value);
    }
    else if (propertyType.equals(Integer.class) || propertyType.equals(int.class))
    {
      valueObj = new Integer(value);
    }
    else if (propertyType.equals(Float.class) || propertyType.equals(float.class))
    {
      valueObj = new Float(value);
    }
    else if (propertyType.equals(Long.class) || propertyType.equals(long.class))
    {
      valueObj = new Long(value);
    }
    else if (propertyType.equals(Double.class) || propertyType.equals(double.class))
    {
      valueObj = new Double(value);
    }
    else if (propertyType.equals(String.class))
    {
      valueObj = value;
    }
    else
    {
      // Types with no branch here, including other object types, are rejected rather than set.
      throw new JspException("Utils: \"" + propName + 
			     "\": Don't know how to convert String to " + propertyType.toString());
    }
    return valueObj;
  }
    



  /**
   * Used for determining bound value for bindable property of tagBean.
   * Bound value comes from one of two sources:
   *    tagBean's attributeName + "Prop" -> property of the bean stored
   *                                        in request scope under beanKey
   *    tagBean's attributeName + "Key"  -> attribute from request scope
   */
  public static Object getAttributeBoundValue(PageContext pageContext,
                                              Object tagBean,
                                              String beanKey,
                                              String attributeName)
    throws JspException
  {
    // Both tag-bean properties are read before either is tested. For attributeName "text" that
    // means getTextProp and getTextKey, so the tag bean must have both or readBeanProperty fails.
    // Prop wins when both are set.
    Object valueObj = null;
        

    try
    {
      String prop = (String)readBeanProperty(tagBean, attributeName + "Prop");
                
      String attrKey = (String)readBeanProperty(tagBean, attributeName + "Key");
            
      if (prop != null)
      {
        HttpServletRequest req = (HttpServletRequest) pageContext.getRequest();

        // get value from bean
        Object bean = req.getAttribute(beanKey);
        // A missing bean, a null property value, a missing attribute, or a non-String Prop/Key
        // value all raise exceptions that the outer catch rewraps with the tag class and attribute
        // name.
        if (bean==null)
          throw new JspException("bean \"" + beanKey + "\" not found in request scope");
        valueObj = readBeanProperty(bean, prop);
        if (valueObj==null)
          throw new JspException("Property \"" + prop + "\" of " + bean.getClass().getName() + " returned null");

      }
      else if (attrKey != null)
      {
        // get value from request scope
        HttpServletRequest req = (HttpServletRequest) pageContext.getRequest();
        valueObj = req.getAttribute(attrKey);
        if (valueObj==null)
          throw new JspException("Attribute \"" + attrKey + "\" not found in request scope");
      }
            
    }
    catch (Exception e)
    {
      throw new JspException("Error attempting to inspect " + tagBean.getClass().getName() + 
			     " for attribute " + attributeName + 
			     " for bound values: " +
			     e.toString());
    }
        
    // Stays null only when both the Prop and Key properties are null.
    return valueObj;
  }







  public static Object readBeanProperty(Object propsToRead, String propName)
    throws JspException
  {
    Object valueObj = null;


    Method method = null;
    try
    {
      method = getReadMethod(propsToRead.getClass(), propName);
      // A null argument array suits the no-argument getter found by getReadMethod.
      valueObj = method.invoke(propsToRead, null);
    }



    catch (InvocationTargetException ite)
    {
      // Reports the getter's own exception together with the class and method it came from.
      Throwable realException = ite.getTargetException();
      realException.printStackTrace();
      throw new JspException(ite.toString() +
			     ": " + realException.toString() + 
			     ": when calling " + propsToRead.getClass().getName() +
			     "." + method.getName());
    }
    catch (Exception e)
    {
      e.printStackTrace();
      throw new JspException(e.toString());
    }

    return valueObj;
  } 


  public static Method getReadMethod(Class propsToReadClass, String propName)
    throws JspException
  {
    Method m = null;
    Class propClass = null;
    try
    {
      // The descriptor's property type tells two failures apart. If no property matched, propClass
      // stays null. If a property matched but has no getter, propClass is set and m is null, which
      // gives the write-only message below.
      BeanInfo bi = Introspector.getBeanInfo(propsToReadClass);
      if (bi==null)
        throw new JspException("Can't get BeanInfo for " + propsToReadClass.getName());
            
      PropertyDescriptor[] pds = bi.getPropertyDescriptors();

      for (int i=0; i<pds.length; i++)
      {
        if (pds[i].getName().equals(propName))
        {
          m = pds[i].getReadMethod();
          propClass = pds[i].getPropertyType();
          break;
        }
      }
    }
    catch (Exception e)
    {
      throw new JspException(e.toString());
    }
        
    if (m==null)
    {
      if (propClass==null)
        throw new JspException("" + propsToReadClass.getName() +
			       " has no property named \"" + propName + "\"");
      else
        throw new JspException("" + propsToReadClass.getName() +
			       " has no read method for property " + propName);
    }
        
        
    return m;
  }






  /**
   * appends list of (request) attributes or parameters to retBaseURL
   * if loadPageParamsSpec is non-empty. Returns new URL
   */
  public static String appendParams(String retBaseURL, String loadPageParamsSpec, HttpServletRequest req)
  {
    // A null or empty spec returns the base URL unchanged.
    if (loadPageParamsSpec==null || loadPageParamsSpec.equals(""))
      return retBaseURL;
        
    // If the base URL already has a query, the first added pair is joined with '&' instead of '?'.
    boolean paramsInList = retBaseURL.indexOf('?')==-1 ? false : true;
    StringBuffer retURL = new StringBuffer(retBaseURL);


    // The spec is a comma-separated list of names, each trimmed. For base "/p?x=1" and spec "a,
    // b", where only a resolves, the result is "/p?x=1&a=" followed by a's encoded value.
    StringTokenizer st = new StringTokenizer(loadPageParamsSpec, ",");

    while (st.hasMoreTokens())
    {
      String paramName = st.nextToken().trim();

      // A request attribute takes precedence over a request parameter of the same name. Names that
      // resolve to neither are skipped without a separator.
      Object paramValue = req.getAttribute(paramName);
      if (paramValue==null)
        paramValue = req.getParameter(paramName);

      if (paramValue != null)
      {
        if (paramsInList)
        {
          retURL.append("&");
        }
        else
        {
          retURL.append("?");
          paramsInList = true;
        }

        // Only the value is passed through URLUtil.encode. The name is appended as written in the
        // spec.
        String enc = URLUtil.encode(paramValue.toString());
        retURL.append(paramName).append("=").append(enc);
      }
    }
        
    return retURL.toString();
  }
}
