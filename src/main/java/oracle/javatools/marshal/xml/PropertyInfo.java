package oracle.javatools.marshal.xml;

import java.lang.reflect.Method;

import oracle.javatools.marshal.ToStringManager;

/**
 * Internal class used by the xml serializer/deserializer.
 */
public final class PropertyInfo implements Comparable
{
  /**
   * XML attribute/element name for this property.
   */
  private final String _xmlName;

  /**
   * The getter for the property, which returns its value when invoked on the
   * bean.
   */
  private final Method _readMethod;

  /**
   * The setter for the property.
   */
  private final Method _writeMethod;

  /**
   * If true then the property value will be saved as an attribute, otherwise
   * it'll be saved as an element.
   */
  private final boolean _isAttribute;

  /**
   * If true then the property will be omitted when it's value is null
   */
  private final boolean _isOmittedWhenNull;

  /**
   * Creates a PropertyInfo and looks up the reflection methods from the given
   * bean class and method names. With this constructor the property will not
   * be omitted when it is null.
   * 
   * @param xmlName the XML name for this property (element or attribute)
   * @param beanClass the java class for the bean
   * @param getMethodName the bean getter method name
   * @param setMethodName the bean setter method name
   * @param isAttribute if true then the property value will be serialized as an
   * XML attribute, instead of an element
   */
  PropertyInfo( String xmlName, Class beanClass, String getMethodName, String setMethodName, boolean isAttribute )
  {
    this(xmlName, beanClass, getMethodName, setMethodName, isAttribute, false);
  }

  /**
   * Creates a PropertyInfo and looks up the reflection methods from the given
   * bean class and method names.
   * 
   * @param xmlName the XML name for this property (element or attribute)
   * @param beanClass the java class for the bean
   * @param getMethodName the bean getter method name
   * @param setMethodName the bean setter method name
   * @param isAttribute if true then the property value will be serialized as an
   * XML attribute, instead of an element
   * @param omitWhenNull if true then the property will be omitted when its
   * value is null
   */
  PropertyInfo( String xmlName, Class beanClass, String getMethodName, String setMethodName, 
                boolean isAttribute, boolean omitWhenNull )
  {
    _xmlName = xmlName;

    try {
      // A null argument array means no parameters. The getter return type decides the exact setter
      // parameter type, so a setter taking a supertype or a primitive wrapper is not found.
      _readMethod = beanClass.getMethod(getMethodName, null);
      Class propertyClass = _readMethod.getReturnType();
      Class[] argType = {propertyClass};
      _writeMethod = beanClass.getMethod(setMethodName, argType);
    }
    catch (Exception e) {
      String internalMesg = "\n#######  Error in " + (beanClass != null ? beanClass.getName() : "null") +
          " PropertyInfo with XML name = '" + xmlName + "', getter = '" + getMethodName +
          "', setter = '" + setMethodName + "'  #######\n";
      System.err.println(internalMesg);
      // Any lookup failure, including a null beanClass, becomes an IllegalArgumentException. It is
      // printed first so the message appears even if the caller swallows it.
      throw new IllegalArgumentException(internalMesg);
    }

    // Must come after _readMethod is assigned, because initIsAttribute reads its return type.
    _isAttribute = initIsAttribute(isAttribute);
    _isOmittedWhenNull = omitWhenNull;
  }

  /**
   * Creates a PropertyInfo from already resolved getter and setter methods,
   * e.g. when the bean's set* methods are overloaded.
   * 
   * @param xmlName the XML name for this property (element or attribute)
   * @param getMethod the bean getter method
   * @param setMethod the bean setter method
   * @param isAttribute if true then the property value will be serialized as an
   * XML attribute, instead of an element
   * @param omitWhenNull if true then the property will be omitted when its
   * value is null
   */
  PropertyInfo( String xmlName, Method getMethod, Method setMethod, 
                boolean isAttribute, boolean omitWhenNull )
  {
    _xmlName = xmlName;
    _readMethod = getMethod;
    _writeMethod = setMethod;
    // Same ordering rule: _readMethod must be set before initIsAttribute is called.
    _isAttribute = initIsAttribute(isAttribute);
    _isOmittedWhenNull = omitWhenNull;
  }
  
  /**
   * Downgrades an attribute request to element form when ToStringManager has no converter for the
   * property type, and warns on stderr rather than failing.
   */
  private boolean initIsAttribute( boolean isAttribute )
  {
    if (isAttribute) {
      // Make sure we actually have a converter for this type.
      Class propertyClass = _readMethod.getReturnType();
      if (ToStringManager.converterAvailable(propertyClass))
        return true;
      else
        System.err.println("***  Warning: There is no String converter for " + propertyClass.toString() +
                           ", so this property will be saved as an element instead of an attribute.");        
    }
        
    return false;
  }

  /**
   * The property's XML name (element or attribute name).
   */
  public String getXMLName()
  {
    return _xmlName;
  }

  public Class getPropertyClass()
  {
    return _readMethod.getReturnType();
  }

  public Object getPropertyValue( Object owningObject )
  {
    try {
      // Any failure, including an exception thrown by the getter, is printed and rethrown unchecked,
      // so it is never mistaken for a real null value.
      return _readMethod.invoke(owningObject, null);
    }
    catch (Exception e) {
      e.printStackTrace();
      throw new RuntimeException(e);
    }
  }

  public void setPropertyValue( Object owningObject, Object value ) throws Exception
  {
    Object[] args = {value};
    // Unlike the getter, failures here propagate to the caller, with a getter exception wrapped as
    // InvocationTargetException.
    _writeMethod.invoke(owningObject, args);
  }

  // getReadMethod is only visible within the package; outside callers use
  // getPropertyValue().
  Method getReadMethod()
  {
    return _readMethod;
  }

  // see comments on getReadMethod()
  Method getWriteMethod()
  {
    return _writeMethod;
  }

  public boolean isAttribute()
  {
    return _isAttribute;
  }

  public boolean isOmittedWhenNull()
  {
    return _isOmittedWhenNull;
  }

  /** Keeps them sorted when stored in an array. */
  public int compareTo( final Object o )
  {
    if (o == null)
      return 1;

    PropertyInfo other = (PropertyInfo)o;

    // Equal objects compare as 0. Otherwise ordering is by XML name only, so two different infos
    // with the same name compare as 0, which is inconsistent with equals.
    if (equalsImpl(other))
      return 0;
    else
      return _xmlName.compareTo(other._xmlName);
  }

  @Override
  public boolean equals( final Object o )
  {
    // Exact class match; since the class is final, this amounts to an instanceof test without null
    // issues.
    if (o != null && o.getClass() == getClass())
      return equalsImpl((PropertyInfo)o);
    else
      return false;
  }
  
  private boolean equalsImpl( final PropertyInfo other )
  {
    return areEqual(_xmlName, other._xmlName) 
      && areEqual(_readMethod, other._readMethod) 
      && areEqual(_writeMethod, other._writeMethod)
      && _isAttribute == other._isAttribute
      && _isOmittedWhenNull == other._isOmittedWhenNull;
  }

  private static boolean areEqual( Object o1, Object o2 )
  {
    if (o1 == o2)
      return true;

    if (o1 == null || o2 == null)
      return false;

    return o1.equals(o2);
  }
}
