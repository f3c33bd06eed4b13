package oracle.javatools.marshal.xml;

import java.beans.Introspector;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import oracle.javatools.marshal.AttributeMarker;
import oracle.javatools.marshal.OmittedWhenNullMarker;
import oracle.javatools.marshal.TransientMarker;

/**
 * Use this iterator to go over all the persistent properties for a bean.  For
 * internal use by the xml serializer/deserializer.
 *
 * PropertyIterator looks for explicitly defined PropertyInfo array in the bean
 * and if there isn't any it'll use reflection to find the bean properties.
 */
public final class PropertyIterator
{
    // Cache PropertyInfos in a HashMap.
  private static final HashMap _infoCache = new HashMap();
  
  private final PropertyInfo[] _propertyInfos;

  private int _curIndex;
  
  private void initFields() {  _curIndex = 0; }
  
  public PropertyIterator (Object bean)
  {
    initFields();
    
    // For a null bean the array stays null, and hasNext is false from the start.
    _propertyInfos = (bean != null) ? getPropertyInfos(bean.getClass()) : null;
  }
  
  public boolean hasNext ()
  {
    return _propertyInfos == null ? false : (_curIndex < _propertyInfos.length);
  }
  
  public PropertyInfo next ()
  {
    // No bounds check: calling next past the end throws ArrayIndexOutOfBoundsException.
    return _propertyInfos[_curIndex++];
  }


  private static synchronized PropertyInfo[] getPropertyInfos( Class beanClass )
  {
    // check the cache first
    Object cached = _infoCache.get(beanClass);
    
    if (cached != null) {
      return (PropertyInfo[])cached;
    }
    
    PropertyInfo[] explicitInfos = getExplicitPropertyInfos(beanClass);
    if (explicitInfos != null) {
      // Explicit infos are cached as returned, neither copied nor sorted.
      _infoCache.put(beanClass, explicitInfos);
      return explicitInfos;
    }

    Method[] methods = beanClass.getMethods();

    // collect the property getter methods
    HashMap getters = new HashMap();
    for (int i = methods.length - 1;  i >= 0; --i) {
      Method method = methods[i];
      String name = method.getName();

      // A getter marked with TransientMarker in its throws clause is excluded, and so is its
      // property, because the setter pass needs a matching getter.
      if (name.startsWith("get") && hasNoParameters(method) && isPersistent(method)) {
        String property = name.substring(3);
        // If both getX and isX exist, whichever comes later in this reverse scan wins, depending
        // on getMethods order.
        getters.put(property, method);
      }
      else if (name.startsWith("is") && hasNoParameters(method) && hasBooleanReturnType(method) && isPersistent(method)) {
        String property = name.substring(2);
        getters.put(property, method);
      }
    }

    // now get the setters, making sure we have the matching getters
    ArrayList properties = new ArrayList();
    for (int i = methods.length - 1;  i >= 0; --i) {
      Method method = methods[i];
      String name = method.getName();

      if (name.startsWith("set") &&
          hasOneParameter(method) &&
          hasVoidReturnType(method)) {
        String propertyName = name.substring(3);
        if (getters.containsKey(propertyName)) {
          Method getter = (Method)getters.get(propertyName);
            // If the parameter type is different from the return type, then it's
            // not a bean property setter.
          Class getterType = getter.getReturnType();
          Method setter = method;
          Class setterType = setter.getParameterTypes()[0];
          // Exact type identity is required, so an overloaded setX(Object) next to getX returning
          // String is ignored.
          if (getterType == setterType) {
            // Derive the XML name the same way bean introspection does.
            String xmlName = Introspector.decapitalize(propertyName);            
            boolean  isAttribute = isAttribute(getter);
            boolean  isOmittedWhenNull = isOmittedWhenNull(getter);  
            PropertyInfo propertyInfo = new PropertyInfo(xmlName, getter, setter, isAttribute, isOmittedWhenNull);
            properties.add(propertyInfo);
          }
        }
      }
    }

    PropertyInfo[] propertyInfos = (PropertyInfo[])properties.toArray(new PropertyInfo[0]);
    // Sorted by XML name so iteration order does not depend on the order getMethods returns.
    Arrays.sort(propertyInfos);
    _infoCache.put(beanClass, propertyInfos);
    return propertyInfos;
  }

  private static PropertyInfo[] getExplicitPropertyInfos( Class beanClass )
  {
    try {
      // The method is found only if it is public; invoking it with a null target requires it to be
      // static. An instance method throws, and that case is treated as having no explicit infos.
      Method method = beanClass.getMethod("getPropertyInfos", null);
      PropertyInfo[] result = (PropertyInfo[])method.invoke(null, null);
      return result;
    } catch (InvocationTargetException e) {
      e.printStackTrace();
    } catch (Exception e) {
      // No need to log anything here, we assume that the class doesn't have
      // getPropertyInfos() defined.
    }
    return null;
  }

  private static boolean hasNoParameters( Method method )
  {
    Class[] params = method.getParameterTypes();
    return params.length == 0;
  }

  private static boolean hasOneParameter( Method method )
  {
    Class[] params = method.getParameterTypes();
    return params.length == 1;
  }

  private static boolean hasBooleanReturnType( Method method )
  {
    Class type = method.getReturnType();
    return type == Boolean.TYPE;
  }

  private static boolean hasVoidReturnType( Method method )
  {
    Class type = method.getReturnType();
    return type == Void.TYPE;
  }

  private static boolean isPersistent( Method method )
  {
    return !throwsException(method, TransientMarker.class);
  }

  private static boolean isOmittedWhenNull( Method method )
  {
    return throwsException(method, OmittedWhenNullMarker.class);
  }

  private static boolean isAttribute( Method method )
  {
    return throwsException(method, AttributeMarker.class);
  }

  /**
   * Markers are declared as exception types in the getter's throws clause and matched by exact
   * class, not subclasses.
   */
  private static boolean throwsException( Method method, Class exceptionType )
  {
    Class[] exceptionTypes = method.getExceptionTypes();
    for (int i = exceptionTypes.length - 1;  i >= 0; --i) {
      if (exceptionTypes[i] == exceptionType) {
        return true;
      }
    }
    return false;
  }
}
