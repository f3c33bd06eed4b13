package oracle.sysman.eml.ecm.util.table;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletRequest;

import org.apache.log4j.Category;

/**
 * A helper class that assigns request parameters to bean properties
 * and to table data sources.
 */
public class TableBeanUtil
{

  public static final int UNINITIALIZED                                           = -1;
  private static Category logger = Category.getInstance("eml.ecm.util.table");
/*
    Used to query for whether a query parameter is a Marlin parameter.
*/
  private static Hashtable specialParameters;
    
  static {
      String marlinNames[] = {"event", "value", "size", "source", "state"};
      specialParameters = new Hashtable();
      for (int i = 0; i < marlinNames.length; i++)
          specialParameters.put(marlinNames[i], "");
  }
  /*
      Dump a stack trace.
  */
  protected static final void logStackTrace(Throwable t)
  {
      StringWriter stack = new StringWriter(1000);
      t.printStackTrace(new PrintWriter(stack));

      logger.error(stack.toString());
  }
  /*
      Return true if this is one of the parameter names that Marlin uses.
  */
  private static boolean isSpecialParameter(String parameterName)
  {
      return specialParameters.containsKey(parameterName);
  }

  /**
      This class will not be directly instantiated.
        */
  protected TableBeanUtil()
  {
      throw new IllegalStateException();
  }

  public static void setPropertiesFromRequest(Object bean, ServletRequest request, Hashtable errors, Vector checkboxNames, String charEncoding)
  {
      if(checkboxNames != null)
      {
          int count = checkboxNames.size();
          for(int i = 0; i < count; i++)
          {
              String checkboxName = (String)checkboxNames.elementAt(i);
              processParameter(bean, checkboxName, "false", errors);
          }

      }
      setPropertiesFromRequest(bean, request, errors, charEncoding);
  }

  public static void setPropertiesFromRequest(Object bean, ServletRequest request, Hashtable errors, Vector checkboxNames)
  {
      setPropertiesFromRequest(bean, request, errors, checkboxNames,"UTF-8");
  }

  public static void setPropertiesFromRequest(Object bean, ServletRequest request, Hashtable errors)
  {
      setPropertiesFromRequest(bean, request, errors,"UTF-8");
  }

  /**
     Iterate on the request parameters and assign each one that is not
     a Marlin parameter to the bean.
    */
  public static void setPropertiesFromRequest(Object bean, ServletRequest request, Hashtable errors,String charEncoding)
  {
      if(bean == null)
          return;
	
      try{
	  request.setCharacterEncoding(charEncoding);
      }catch(UnsupportedEncodingException e){
	  logger.error("UnsupportedEncodingException message: "+e.getMessage(), e);
      }
    
      Enumeration theEnum = request.getParameterNames();
      while (theEnum.hasMoreElements())
      {
        String name = (String)theEnum.nextElement();
        if (isSpecialParameter(name))
        {
            if (logger.isDebugEnabled())
                logger.debug("## TableBeanUtil: skipping cabo parameter \"" + name + "\"");
            continue;
        }
        String value = request.getParameter(name);
        processParameter(bean, name, value, errors);
      }
      if ( logger.isDebugEnabled()) {
        dumpErrors(errors);
      }
  }

  /**
     Set the value of this parameter.
    */
  public static void processParameter(Object bean, String parameterName, String parameterValue, Hashtable errors)
  {
      try
      {
              // Cell == pageBean property
            if(parameterName.indexOf(':') == -1)
              setBeanProperty(bean, parameterName, parameterValue, errors);
            // Cell == uix:table data element
            else if(bean instanceof UIXDataSource)
              setUIXTableData(bean, parameterName, parameterValue, errors);
      }
      catch(NumberFormatException ex)
      {
          errors.put(parameterName, "Please enter a valid number");
      }
      catch(InvocationTargetException ex)
      {
          Throwable targetException = ex.getTargetException();
          String msg = targetException.getMessage();

          if(msg == null){
              msg = targetException.toString();
          }

          errors.put(parameterName, msg);
      }
      catch (Exception ex) {
              if ( logger.isDebugEnabled() ) {
                 logStackTrace(ex);
              }
              errors.put(parameterName, ex.toString());
      }
  }

  public static Object findBeanProperty(Object bean, String propertyName)
      throws    IntrospectionException, InvocationTargetException, IllegalAccessException
{
    // Get info on this object
    BeanInfo beanInfo = Introspector.getBeanInfo(bean.getClass());

    PropertyDescriptor [] properties = beanInfo.getPropertyDescriptors();
    Method readMethod = null;
    int i;

    // Iterate on the properties,
    // looking for a name match
    for (i=0; i<properties.length; ++i)
    {
        if (properties[i].getName().equals(propertyName))
            return bean;
    }

    // Failed to find property tagged with this name.
    return null;
}

/**
    Take input like "foo:2:4" and assign the value
*/
public static void setUIXTableData(Object bean,
                             String parameterName,
                             String parameterValue,
                             Hashtable errors)
    throws IntrospectionException, InvocationTargetException, IllegalAccessException
{
    if (! (bean instanceof UIXDataSource))
        return;

    // parse out the three pieces
    StringTokenizer tokenizer = new StringTokenizer(parameterName,":");
    String tableName = tokenizer.nextToken();
    Object obj = findBeanProperty(bean, tableName);
    if (obj == null)
        return;

    UIXDataSource dataSource = (UIXDataSource)bean;
    
    String columnToken = tokenizer.nextToken();
    if (columnToken.equals("length") ||
        columnToken.equals("selected") ||
        columnToken.equals("selectMode"))
    {
        if (logger.isDebugEnabled())
            logger.debug("## TableBeanUtil: skipping cabo parameter \"" + parameterName + "\"");
        return;
    }

    try {
        int column = Integer.parseInt(columnToken);

        String rowToken = tokenizer.nextToken();
        int row = Integer.parseInt(rowToken);


		  int startIndex = 0;
        int firstVisible = dataSource.getStartIndex() - 1;
		  if (firstVisible != UNINITIALIZED)
			  startIndex = firstVisible;

        dataSource.setDataAt(startIndex + row, column, parameterValue);

    } catch (NumberFormatException e) {
        logger.debug("## TableBeanUtil: invalid table column index for uix:textInput name=  \""
                + columnToken + "\"");
    }
}

/**
    Convert the string to the appropriate type.
    Report error messages that might appear after calling setBeanProperty().
    Return null if there is any problem with the value we're trying to assign to the member.
*/
public static Object convertType(String propertyName, String value, Class propertyType, Hashtable errors)
{
    Object ret = convertType(propertyType, value, true);
    if ( ret == null && logger.isDebugEnabled()) {
        logger.debug("## TableBeanUtil: \"" + propertyName + "\": Don't know how to convert String to " + propertyType.toString());
    }
    return ret;
}

private final static Object convertType(Class type, String value, boolean strict)
{
    if (type.equals(Boolean.class) || type.equals(Boolean.TYPE))
    {   // Characters and strings that translate to boolean TRUE
        return (
                (value.equalsIgnoreCase("true")) ||
                (value.equalsIgnoreCase("yes")) ||
                (value.equalsIgnoreCase("on"))) ?
                Boolean.TRUE :
                Boolean.FALSE;
    }
    else if (type.equals(Byte.class) || type.equals(Byte.TYPE))
        return new Byte(value);
    else if (type.equals(Character.class) || type.equals(Character.TYPE))
        return (value.length()>0) ? new Character(value.charAt(0)) : null;
    else if (type.equals(Short.class) || type.equals(Short.TYPE))
        return new Short(value);
    else if (type.equals(Integer.class) || type.equals(Integer.TYPE))
        return new Integer(value);
    else if (type.equals(Float.class) || type.equals(Float.TYPE))
        return new Float(value);
    else if (type.equals(Long.class) || type.equals(Long.TYPE))
        return new Long(value);
    else if (type.equals(Double.class) || type.equals(Double.TYPE))
        return new Double(value);
    else if (type.equals(String.class))
        return value;
    else if (strict)
        // null will cause the caller to suppress the method call
        return null;
    else return value;
}


/**
    Take any string pair and assign it to a bean property.
    The method has a string for the property name and a string for the property value.
    Nothing is assigned if the property has no write method.
*/
public static void setBeanProperty(Object bean, String propertyName, String value, Hashtable errors)
           throws IntrospectionException, InvocationTargetException, IllegalAccessException
{
    // Get info on this object
    BeanInfo beanInfo = Introspector.getBeanInfo(bean.getClass());

    PropertyDescriptor [] properties = beanInfo.getPropertyDescriptors();
    Class propertyType = null;
    Method writeMethod = null;
    int i;

    // Iterate on the properties,
    // looking for a name match
    for (i=0; i<properties.length; ++i)
    {
        if (properties[i].getName().equals(propertyName))
        {
            writeMethod = properties[i].getWriteMethod();
            propertyType = properties[i].getPropertyType();
            break;
        }
    }

    // Failed to find property with this name.
    if (writeMethod == null)
    {
        if (logger.isDebugEnabled()) {
            logger.debug("## TableBeanUtil: warning: " + bean.getClass() + " has no write method for property \"" + propertyName + "\"");
        }
        return;
    }

    // Empty values are only assigned to String properties.
    if (value.equals("") &&
        !propertyType.equals(String.class))
        return;

    // Set the property if there is no error coming back from convertType()
    Object params[] = { convertType(propertyName, value, propertyType, errors) };
    if (params[0] != null)
        writeMethod.invoke(bean, params);
}

/**
 *  Some useful debugging code.
 */
public static void dumpErrors(Hashtable errors){
    for (Enumeration keys = errors.keys(); keys.hasMoreElements(); ) {
        String key = (String)keys.nextElement();
        String errorMessage = (String)errors.get(key);
        if ( logger.isDebugEnabled() ) {
          logger.debug("## TableBeanUtil: error logged: " + key + ": " + errorMessage);
        }
    }
}
}
