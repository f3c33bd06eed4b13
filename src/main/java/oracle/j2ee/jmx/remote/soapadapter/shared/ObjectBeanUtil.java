/*
 * Converts arbitrary Java values to and from a generic tree of ComplexObjectBean, ObjectBean and
 * ObjectBeanProperties holders, and also turns dms Table rows, J2EE management statistics and
 * NamedValue arrays into those holders. Going out, getComplexObjectBeanFromObject splits arrays
 * and TabularData into one ObjectBean per element. getObjectBeanPropertiesForObject then stores
 * scalar types as text and expands everything else as Map, CompositeData or JavaBean properties,
 * recursing back into getComplexObjectBeanFromObject for nested values. Coming in,
 * getObjectFromComplexObjectBean rebuilds a single object or an array through
 * getObjectFromObjectBean, which constructs the instance reflectively and fills it through Map.put
 * or bean setters. Shared static state is the scalar type table, the cached Map and CompositeData
 * classes, and a per-thread set of objects being serialized that breaks reference cycles.
 */
package oracle.j2ee.jmx.remote.soapadapter.shared;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.j2ee.statistics.BoundaryStatistic;
import javax.management.j2ee.statistics.BoundedRangeStatistic;
import javax.management.j2ee.statistics.CountStatistic;
import javax.management.j2ee.statistics.RangeStatistic;
import javax.management.j2ee.statistics.Statistic;
import javax.management.j2ee.statistics.TimeStatistic;
import javax.management.openmbean.CompositeData;
import javax.management.openmbean.TabularData;

import oracle.dms.jmx.NamedValue;
import oracle.dms.jmx.NamedValueSupport;
import oracle.dms.table.Row;
import oracle.dms.table.Table;
import oracle.oc4j.admin.management.shared.statistic.soapadapter.BoundaryStatisticBean;
import oracle.oc4j.admin.management.shared.statistic.soapadapter.BoundedRangeStatisticBean;
import oracle.oc4j.admin.management.shared.statistic.soapadapter.CountStatisticBean;
import oracle.oc4j.admin.management.shared.statistic.soapadapter.RangeStatisticBean;
import oracle.oc4j.admin.management.shared.statistic.soapadapter.StatisticBean;
import oracle.oc4j.admin.management.shared.statistic.soapadapter.TimeStatisticBean;

/**
 * All members are static and there are no instance fields; callers use the class only through its
 * static methods.
 */
public class ObjectBeanUtil
{
  
  /**
   * Logger
   */
  private static Logger soapAdapterLogger = null;
  
  /**
   * Need a list of all objects encountered by each thread, so we can detect circular dependencies.
   */
  private static Hashtable m_objectList = new Hashtable();
  
  /**
   * Set of class names treated as scalars; only the keys are consulted, through isPrimitiveType,
   * and each value repeats its key. A scalar is written as its toString text and read back through
   * a one-String constructor, or through its first character for Character. The static block
   * replaces this initial instance before any use.
   */
  private static HashMap m_primitiveTypeMap = new HashMap();
  /**
   * Cached Map class, tested with isInstance so that any Map implementation takes the key/value
   * path in both directions; stays null if the lookup in the static block fails.
   */
  private static Class mapClass = null;
  /**
   * Cached CompositeData interface, checked after Map when an object's properties are read.
   */
  private static Class compositeDataClass = null;
  
  /**
   * Refer to MessageLocalizationHelper for message location
   */
  private static MessageLocalizationHelper msgHelper = null;
  
  
  /**
   * Runs once at class load: fills the scalar table, then creates the logger and the message
   * helper, which must exist before the try block because its catch logs through both.
   */
  static
  {
    // Initialize the primitive type map
    m_primitiveTypeMap = new HashMap();
    // String and Date are not primitives but are listed so that they are also flattened to text;
    // Date is later rebuilt through its String constructor.
    m_primitiveTypeMap.put("java.lang.String", "java.lang.String");
    m_primitiveTypeMap.put("java.lang.Integer", "java.lang.Integer");
    // Primitive names such as int are needed because
    // PropertyDescriptor.getPropertyType().getName() returns them for primitive bean properties;
    // wrapper names cover boxed values and array elements obtained through Array.get.
    m_primitiveTypeMap.put("int", "int");
    m_primitiveTypeMap.put("java.lang.Long", "java.lang.Long");
    m_primitiveTypeMap.put("long", "long");
    m_primitiveTypeMap.put("java.lang.Short", "java.lang.Short");
    m_primitiveTypeMap.put("short", "short");
    m_primitiveTypeMap.put("java.lang.Float", "java.lang.Float");
    m_primitiveTypeMap.put("float", "float");
    m_primitiveTypeMap.put("java.lang.Double", "java.lang.Double");
    m_primitiveTypeMap.put("double", "double");
    m_primitiveTypeMap.put("java.lang.Character", "java.lang.Character");
    m_primitiveTypeMap.put("char", "char");
    m_primitiveTypeMap.put("java.lang.Boolean", "java.lang.Boolean");
    m_primitiveTypeMap.put("boolean", "boolean");
    m_primitiveTypeMap.put("java.lang.Byte", "java.lang.Byte");
    m_primitiveTypeMap.put("byte", "byte");
    m_primitiveTypeMap.put("java.util.Date", "java.util.Date");

    // initialize logger
    soapAdapterLogger = Logger.getLogger("oracle.j2ee.jmx.remote.soapadapter");
    
    // initialize the message localization helper
    msgHelper = 
      new MessageLocalizationHelper("oracle.j2ee.jmx.remote.soapadapter.shared.Messages", 
                                    Locale.getDefault());

    
    try
    {
      // If either lookup fails the warning is logged and the field stays null.
      mapClass = Class.forName("java.util.Map");
      compositeDataClass = Class.forName("javax.management.openmbean.CompositeData");
    }
    catch (Exception ex)
    {
      soapAdapterLogger.log(Level.WARNING, msgHelper.getLocalizedMessage("CAUGHT_EXCEPTION", ex.getMessage()), ex);
    }
  }
  
  /**
   * Returns the set of objects the current thread is serializing, creating and registering it on
   * first use. The outer table is keyed by Thread so concurrent serializations keep separate cycle
   * sets, and Hashtable synchronizes access to that shared outer map.
   * getComplexObjectBeanFromObject removes the entry once the inner table becomes empty.
   */
  private static Hashtable getObjectListForThread()
  {
    Hashtable threadObjectList = (Hashtable)m_objectList.get(Thread.currentThread());
    if (threadObjectList == null)
    {
      threadObjectList = new Hashtable();
      m_objectList.put(Thread.currentThread(), threadObjectList);
    }
    return threadObjectList;
  }
  
  /**
   * Looks up String's Class to build the one-argument constructor signature; returns null only if
   * the lookup throws, after logging.
   */
  private static Class getStringClass()
  {
    Class stringClass = null;
    try 
    {
      stringClass = Class.forName("java.lang.String");
    } catch (Exception ex) {
      soapAdapterLogger.log(Level.WARNING, msgHelper.getLocalizedMessage("CAUGHT_EXCEPTION", ex.getMessage()), ex);
    }
    return stringClass;
  }
  
  /**
   * Builds an instance through the public constructor that takes a single String; for example
   * Integer with "42" gives Integer 42. Any failure, such as a missing constructor or "abc" for
   * Integer (the NumberFormatException arrives wrapped in an InvocationTargetException), is logged
   * at WARNING and yields null rather than propagating.
   */
  private static Object getObjectFromStringConstructor(Class className, String stringValue)
  {
    Constructor constructorWithStringArg = null;
    Object retObject = null;
    try
    {
      constructorWithStringArg = className.getConstructor(new Class[] { getStringClass() });
      retObject = constructorWithStringArg.newInstance(new Object[] { stringValue });
    }
    catch (Exception ex)
    {
      soapAdapterLogger.log(Level.WARNING, msgHelper.getLocalizedMessage("CAUGHT_EXCEPTION", ex.getMessage()), ex);
    }
    return retObject;
  }
  
  /**
   * Copies one dms Row into an ObjectBeanRow: the text of the row key becomes the name, and each
   * column named by getNames() becomes a ComplexObjectBean at the same index, named after the
   * column. A null row gives null, which convertDMSTableToObjectBeanRowArray stores as a null
   * element.
   */
  private static ObjectBeanRow convertDMSRowToObjectBeanRow(Row dmsRow)
  {
    if (dmsRow != null)
    {
      ObjectBeanRow thisRow = new ObjectBeanRow();
      // getKey(false) must not return null here, since its toString is taken directly.
      thisRow.setName(dmsRow.getKey(false).toString());
      // The type records the holder's own class name, ObjectBeanRow, not the class of the dms row.
      thisRow.setType(thisRow.getClass().getName());
      String [] colNames = dmsRow.getNames();

      ComplexObjectBean [] returnedCols = new ComplexObjectBean[colNames.length];
      // The array is attached before it is filled and its slots are written in place below, so the
      // row ends up holding the filled columns.
      thisRow.setColumn(returnedCols);
      Object colObject = null;
      for (int i=0;i<colNames.length;i++)
      {
        colObject = dmsRow.getValue(colNames[i]);
        // A null column value leaves a null slot, because getComplexObjectBeanFromObject returns
        // null for null input.
        returnedCols[i] = getComplexObjectBeanFromObject(colNames[i], colObject);
      }
      return thisRow;
    }
    return null;
  }
  
  public static Object getPrimitiveArrayElements (String primitiveClassCode, Object wrapperObjectArray)
  {
    Object retObj = null;
    try
    {
      // The cast requires an array of references; a primitive array passed here fails at once.
      Object [] arrayElementMap = (Object [])wrapperObjectArray;
      
      if (primitiveClassCode.equals("J"))
      {
        long [] retlong = new long[arrayElementMap.length];
        for (int i=0; i < arrayElementMap.length; i++)
        {
          retlong[i] = ((Long)arrayElementMap[i]).longValue();
        }
        retObj = retlong;
      }
      else if (primitiveClassCode.equals("Z"))
      {
        boolean [] retbool = new boolean[arrayElementMap.length];
        for (int i=0; i < arrayElementMap.length; i++)
        {
          retbool[i] = ((Boolean)arrayElementMap[i]).booleanValue();
        }
        retObj = retbool;
      }
      else if (primitiveClassCode.equals("I"))
      {
        int [] retint = new int[arrayElementMap.length];
        for (int i=0; i < arrayElementMap.length; i++)
        {
          retint[i] = ((Integer)arrayElementMap[i]).intValue();
        }
        retObj = retint;
      }
      else if (primitiveClassCode.equals("S"))
      {
        short [] retshort = new short[arrayElementMap.length];
        for (int i=0; i < arrayElementMap.length; i++)
        {
          retshort[i] = ((Short)arrayElementMap[i]).shortValue();
        }
        retObj = retshort;
      }
      else if (primitiveClassCode.equals("F"))
      {
        float [] retfloat = new float[arrayElementMap.length];
        for (int i=0; i < arrayElementMap.length; i++)
        {
          retfloat[i] = ((Float)arrayElementMap[i]).floatValue();
        }
        retObj = retfloat;
      }
      else if (primitiveClassCode.equals("B"))
      {
        byte [] retbyte = new byte[arrayElementMap.length];
        for (int i=0; i < arrayElementMap.length; i++)
        {
          retbyte[i] = ((Byte)arrayElementMap[i]).byteValue();
        }
        retObj = retbyte;
      }
      else if (primitiveClassCode.equals("D"))
      {
        double [] retdouble = new double[arrayElementMap.length];
        for (int i=0; i < arrayElementMap.length; i++)
        {
          retdouble[i] = ((Double)arrayElementMap[i]).doubleValue();
        }
        retObj = retdouble;
      }
      else if (primitiveClassCode.equals("C"))
      {
        char [] retchar = new char[arrayElementMap.length];
        for (int i=0; i < arrayElementMap.length; i++)
        {
          retchar[i] = ((Character)arrayElementMap[i]).charValue();
        }
        retObj = retchar;
      }
    }
    catch (Exception ex)
    {
      soapAdapterLogger.log(Level.WARNING, msgHelper.getLocalizedMessage("CAUGHT_EXCEPTION", ex.getMessage()), ex);
    }
    
    return retObj;
  }
  
  /**
   * Rebuilds one object from an ObjectBean; null input gives null. The type must name a loadable
   * class, otherwise Class.forName throws ClassNotFoundException to the caller. A scalar is
   * rebuilt from the text of its first property. Any other class is instantiated and then each
   * property is applied in order through Map.put or a matching bean setter, with failures for a
   * single property logged and skipped.
   */
  private static Object getObjectFromObjectBean(ObjectBean thisBean) throws Exception
  {

    if (thisBean == null)
    {
      return null;
    }
    
    Object thisObject = null;
    Class thisClass = Class.forName(thisBean.getType());
    // The property array must not be null, because both branches below index or iterate it.
    ObjectBeanProperties [] beanProps = thisBean.getProperties();
    
    if (soapAdapterLogger.isLoggable(Level.FINE))
    {
      soapAdapterLogger.log(Level.FINE, msgHelper.getLocalizedMessage("CONVERTING_OBJECTBEAN_TO_OBJECT"));
      soapAdapterLogger.log(Level.FINE, 
                            msgHelper.getLocalizedMessage("OBJECT_NAME_TYPE_PROPERTIES", 
                                                          thisBean.getName(), 
                                                          thisBean.getType(),
                                                          String.valueOf(beanProps.length)));
    }
    
    // Scalar branch: this is the form written by getObjectBeanPropertiesForObject, a single
    // property whose value is the toString text.
    if (isPrimitiveType(thisClass.getName()))
    {
      if (soapAdapterLogger.isLoggable(Level.FINE))
      {
        soapAdapterLogger.log(Level.FINE, 
                              msgHelper.getLocalizedMessage("PRIMITIVE_TYPE", thisClass.getName()));
      }
      if (thisClass.getName().equals("java.lang.Character"))
      {
        // Character has no String constructor, so the first character of the text is used; an
        // empty string throws StringIndexOutOfBoundsException to the caller.
        thisObject = new Character(beanProps[0].getValue().charAt(0));
      }
      else
      {
        // For example type java.lang.Long with value "7" gives Long 7; a parse failure yields null
        // instead of an exception.
        thisObject = getObjectFromStringConstructor(thisClass, beanProps[0].getValue());
      }
    }
    else
    {
      if (soapAdapterLogger.isLoggable(Level.FINE))
      {
        soapAdapterLogger.log(Level.FINE, msgHelper.getLocalizedMessage("COMPLEX_TYPE", thisClass.getName()));
      }
      // A public no-argument constructor is preferred; only when none exists, or when it throws,
      // are the properties themselves offered as constructor arguments.
      thisObject = getInstanceFromDefaultConstructor(thisClass);
      
      if (thisObject == null)
      {
        thisObject = getInstanceFromConstructor(thisClass, beanProps);
      }
      
      String thisPropertyName = null;
      Object thisPropertyValue = null;
      
      // Properties are applied independently: exceptions inside the try below are caught per
      // property, so one bad value does not stop the rest.
      for(int k=0;k<beanProps.length;k++)
      {
        if (soapAdapterLogger.isLoggable(Level.FINE))
        {
          soapAdapterLogger.log(Level.FINE, 
                                msgHelper.getLocalizedMessage("PROPERTY_TYPE_SUBK", 
                                                              String.valueOf(k), beanProps[k].getType()));
        }
        thisPropertyName = beanProps[k].getName();
        thisPropertyValue = beanProps[k].getValue();
        
        // A null text value means the property was written as a nested ComplexObjectBean, so it is
        // rebuilt recursively. This call sits outside the try below, so exceptions from the nested
        // rebuild propagate to the caller. When both the value and the complex value are null, the
        // property stays null and the setter check below skips it.
        if (thisPropertyValue == null)
        {
          // no need to worry about constructor arguments since, by the time we get here, they have
          // already been accounted for
          thisPropertyValue = getObjectFromComplexObjectBean(beanProps[k].getComplexValue());
        }
        
        try
        {
          // Any Map instance receives each property as a key/value pair through a reflectively
          // found put(Object, Object), mirroring getObjectBeanPropertiesForMapObject; the value is
          // passed as rebuilt, without type conversion.
          if (mapClass.isInstance(thisObject))
          {
            if (soapAdapterLogger.isLoggable(Level.FINE))
            {
              soapAdapterLogger.log(Level.FINE, 
                                    msgHelper.getLocalizedMessage("ADDING_OBJECT_TO_HASHMAP", 
                                                                  thisPropertyName, 
                                                                  String.valueOf(thisPropertyValue)));
            }
            // getMethod resolves the public put that the concrete class declares or inherits.
            Method putMethod = thisClass.getMethod("put", new Class[]{(Class.forName("java.lang.Object")),
                                                             (Class.forName("java.lang.Object"))});
            putMethod.invoke(thisObject, new Object[] {thisPropertyName, thisPropertyValue});
          }
          else
          {
            BeanInfo binfo = null;
            // Stopping introspection at Object leaves out the class property derived from
            // getClass; a class with no superclass is introspected fully.
            if (thisClass.getSuperclass() != null)
            {
              binfo = Introspector.getBeanInfo(thisClass, getStopClassForIntrospection());
            }
            else
            {
              binfo = Introspector.getBeanInfo(thisClass);
            }
            PropertyDescriptor [] descs = binfo.getPropertyDescriptors();
          for(int p=0;p<descs.length;p++)
          {
            if (soapAdapterLogger.isLoggable(Level.FINE))
            {
              soapAdapterLogger.log(Level.FINE, 
                                    msgHelper.getLocalizedMessage("CHECKING_WRITE_DESCRIPTOR", 
                                                                  descs[p].getName(), 
                                                                  thisClass.getName()));
            }
            // The property name must match a descriptor name exactly; names with no matching
            // descriptor are ignored without a warning.
            if (descs[p].getName().equals(thisPropertyName))
            {
              Method thisMethod = descs[p].getWriteMethod();
              try
              {
                // Read-only properties and null values are skipped, so a setter is never called
                // with null.
                if ((thisMethod != null) && (thisPropertyValue != null))
                {
                  if (soapAdapterLogger.isLoggable(Level.FINE))
                  {
                    soapAdapterLogger.log(Level.FINE, 
                                          msgHelper.getLocalizedMessage("OBJECT_TYPE_PROPERTY_VALUE_METHOD_NAME", 
                                                                        thisObject.getClass().getName(), 
                                                                        thisPropertyValue.getClass().getName(), 
                                                                        thisPropertyValue.toString(), 
                                                                        thisMethod.getName()));
                  }
                  String propertyType = descs[p].getPropertyType().getName();
                  // Scalar properties arrive as text, so the value is converted through toString
                  // to the declared property type; String needs no conversion. Example: a property
                  // of type int with value "42" becomes new Integer("42"), which the invoke below
                  // unboxes to 42.
                  if ((isPrimitiveType(propertyType) == true) &&
                      (!propertyType.equals("java.lang.String")))
                  {
                    if (propertyType.equals("int"))
                    {
                      thisPropertyValue = new Integer(thisPropertyValue.toString());
                    } else if (propertyType.equals("double")) {
                      thisPropertyValue = new Double(thisPropertyValue.toString());
                    } else if (propertyType.equals("float")) {
                      thisPropertyValue = new Float(thisPropertyValue.toString());
                    } else if (propertyType.equals("boolean")) {
                      thisPropertyValue = new Boolean(thisPropertyValue.toString());
                    } else if (propertyType.equals("long")) {
                      thisPropertyValue = new Long(thisPropertyValue.toString());
                    } else if (propertyType.equals("char") || propertyType.equals("java.lang.Character")) {
                      thisPropertyValue = new Character(thisPropertyValue.toString().trim().charAt(0));
                    } else if (propertyType.equals("byte")) {
                      thisPropertyValue = new Byte(thisPropertyValue.toString());
                    } else if (propertyType.equals("short")) {
                      thisPropertyValue = new Short(thisPropertyValue.toString());
                    } 
                    else
                    {
                      // The remaining scalar types are the wrapper classes and Date, converted
                      // through their String constructor; for example java.lang.Integer with "5"
                      // gives Integer 5. If conversion yields null, a warning is logged and the
                      // unconverted value is passed on.
                      Object convertedValue = getObjectFromStringConstructor(descs[p].getPropertyType(), thisPropertyValue.toString());
                      if (convertedValue != null)
                      {
                        thisPropertyValue = convertedValue;
                      }
                      else
                      {
                        soapAdapterLogger.log(Level.WARNING, msgHelper.getLocalizedMessage("UNEXPECTED_PRIMITIVE_TYPE", propertyType));
                      }
                    }
                  } // isPrimitiveType == true
                  // Reflection unboxes wrapper arguments for primitive parameters, so an Integer
                  // satisfies an int setter.
                  thisMethod.invoke(thisObject, new Object[] { thisPropertyValue });
                  if (soapAdapterLogger.isLoggable(Level.FINE))
                  {
                    soapAdapterLogger.log(Level.FINE, 
                                          msgHelper.getLocalizedMessage("INVOKED_METHOD_OK",
                                                                        thisMethod.getName()));
                  }
                }
              }
              catch (Exception e)
              {
                // Conversion or setter failures for this property are logged, and the loop moves
                // on to the next descriptor.
                soapAdapterLogger.log(Level.WARNING, msgHelper.getLocalizedMessage("CAUGHT_EXCEPTION", e.getMessage()), e);
              }
            } // end if
          } // end loop over writeable properties
          } // end else
        }
        catch (Exception ex)
        {
          soapAdapterLogger.log(Level.WARNING, msgHelper.getLocalizedMessage("CAUGHT_EXCEPTION", ex.getMessage()), ex);
        }
      } // end for
    } // end else (complex type)

    if (thisObject != null)
    {
      if (soapAdapterLogger.isLoggable(Level.FINE))
      {
        soapAdapterLogger.log(Level.FINE, 
                              msgHelper.getLocalizedMessage("RETURNING_OBJECT_TYPE", 
                                                            "getObjectFromObjectBean", 
                                                            thisObject.getClass().getName()));
      }
    } 
    else
    {
      if (soapAdapterLogger.isLoggable(Level.FINE))
      {
        soapAdapterLogger.log(Level.FINE, 
                              msgHelper.getLocalizedMessage("RETURNING_OBJECT_TYPE", 
                                                            "getObjectFromObjectBean", 
                                                            "NULL"));
      }
    }
    return thisObject;
  }
  
  private static boolean isPrimitiveType(String className)
  {
    if (m_primitiveTypeMap.get(className) != null)
      return true;
    
    return false;
  }

  /**
   * Copies a ComplexObjectBean, keeping its name and type and the name and type of each
   * ObjectBean, but narrowing each bean's properties with getFilteredObjectBeanProperties.
   * nameComponents is a split property path whose first component is not consulted; for example
   * {"x", "count"} keeps only the property named count from every element.
   */
  private static ComplexObjectBean getSubArrayFromComplexObjectBean(ComplexObjectBean input, 
                                                              String [] nameComponents)
  {
    ObjectBean [] numArrayElements = input.getBeans();
    Vector newBeans = new Vector();
    
    ObjectBean thisNewBean = null;
    ObjectBeanProperties [] filteredObjectBeanProperties = null;
    
    // getBeans() must not be null; an empty array gives a copy with no beans.
    for (int i=0; i < numArrayElements.length; i++)
    {
      thisNewBean = new ObjectBean();
      thisNewBean.setName(numArrayElements[i].getName());
      thisNewBean.setType(numArrayElements[i].getType());
      
      // filter the properties using nameComponents
      filteredObjectBeanProperties = getFilteredObjectBeanProperties(numArrayElements[i], nameComponents);
      
      thisNewBean.setProperties(filteredObjectBeanProperties);
      newBeans.add(thisNewBean);
    }
    
    ObjectBean [] filteredArrayElements = new ObjectBean [newBeans.size()];
    newBeans.copyInto(filteredArrayElements);
    
    ComplexObjectBean retArray = new ComplexObjectBean();
    retArray.setName(input.getName());
    retArray.setType(input.getType());
    retArray.setBeans(filteredArrayElements);
    
    return retArray;
  }
  
  /**
   * Returns null when input or nameComponents is null or empty. With one component it returns the
   * bean's own property array unchanged. With two or more it returns a one-element array holding
   * the property named by component 1, or holding null if no property matches. Components beyond
   * index 1 are ignored.
   */
  private static ObjectBeanProperties[] getFilteredObjectBeanProperties( ObjectBean input,
                                                                      String [] nameComponents)
  {
    if (input == null)
    {
      return null;
    }
    if ((nameComponents == null) ||
        (nameComponents.length < 1))
    {
      return null;
    }
    ObjectBeanProperties [] properties = input.getProperties();

    if (nameComponents.length > 1)
    {
      String nextComponent = nameComponents[1];
      ObjectBeanProperties property = null;
      
      for (int i=0; i < properties.length; i++)
      {
        // If property names repeat, the first match wins.
        if (nextComponent.equals(properties[i].getName()))
        {
          property = properties[i];
          break;
        }
      }
      
      properties = new ObjectBeanProperties[1];
      properties[0] = property;
    }
    return properties;
  }

  /**
   * Chooses the wire form for one value: a scalar class name gets a single property carrying
   * obj.toString(), and everything else is expanded by getObjectBeanPropertiesForJavaBean. obj
   * must not be null on the scalar path, since toString is called on it directly.
   */
  private static ObjectBeanProperties[] getObjectBeanPropertiesForObject(String name, 
                                                                         String className, 
                                                                         Object obj)
  {
    ObjectBeanProperties [] properties = null;
    if (isPrimitiveType(className))
    {
      // If object is of a type we defined ourselves, we will just serialize the default version
      properties = new ObjectBeanProperties[1];
      properties[0] = new ObjectBeanProperties();
      properties[0].setType(className);
      // The property takes the caller's name: the element index for arrays and tables, otherwise
      // the outer name. getObjectFromObjectBean reads only the value at index 0.
      properties[0].setName(name);
      properties[0].setValue(obj.toString());
      if (soapAdapterLogger.isLoggable(Level.FINE))
      {
        soapAdapterLogger.log(Level.FINE, 
                              msgHelper.getLocalizedMessage("OBJECT_TYPE_NAME_VALUE", 
                                                            "getObjectBeanPropertiesForObject", 
                                                            className, 
                                                            name, 
                                                            obj.toString()));
      }
    } 
    else
    {
      if (soapAdapterLogger.isLoggable(Level.FINE))
      {
        soapAdapterLogger.log(Level.FINE, msgHelper.getLocalizedMessage("JAVA_BEAN_OBJECT"));
      }
      properties = getObjectBeanPropertiesForJavaBean(obj);
    }
    
    return properties;
  }

  /**
   * Returns Object's Class as the stop class for Introspector.getBeanInfo, so properties that come
   * from Object are left out.
   */
  private static Class getStopClassForIntrospection()
  {
    Class retClass = null;
    try
    {
      retClass = Class.forName("java.lang.Object");
    } 
    catch (Exception ex)
    {
      soapAdapterLogger.log(Level.WARNING, msgHelper.getLocalizedMessage("CAUGHT_EXCEPTION", ex.getMessage()), ex);
    }
    return retClass;
  }

  /**
   * Writes each Map entry as one property named by its key. The key must be a String or the cast
   * throws ClassCastException, which is caught below. Scalar values are stored as text and other
   * values recursively as a ComplexObjectBean. The loop runs keySet().size() times while advancing
   * one iterator, so the map must not change during the walk. Any exception is logged and the
   * partly filled array is returned.
   */
  private static ObjectBeanProperties[] getObjectBeanPropertiesForMapObject(Object mapObject)
  {
    // A null argument throws NullPointerException here, before the try block, so it reaches the
    // caller.
    mapObject.getClass();
    ObjectBeanProperties [] mapValues = null;
    Map thisMap = null;
    try
    {
      thisMap = (Map)mapObject;
      Iterator mapIter = thisMap.keySet().iterator();
      Object thisKey = null;
      Object thisVal = null;
      String thisType =  null;   
      mapValues = new ObjectBeanProperties[thisMap.keySet().size()];
      for(int i=0;i<thisMap.keySet().size();i++)
      {
        mapValues[i] = new ObjectBeanProperties();
        thisKey = mapIter.next();
        thisVal = thisMap.get(thisKey);
        if (soapAdapterLogger.isLoggable(Level.FINE))
        {
          soapAdapterLogger.log(Level.FINE, 
                                msgHelper.getLocalizedMessage("GOT_NAME_VALUE_FROM_MAP", 
                                                              (String)thisKey, String.valueOf(thisVal)));
        }
        // The runtime class of the value decides the type. java.lang.Object is not in the scalar
        // table, so a null value takes the complex branch, where getComplexObjectBeanFromObject
        // returns null.
        thisType = (thisVal == null) ? "java.lang.Object" : thisVal.getClass().getName();
        mapValues[i].setName((String)thisKey);
        mapValues[i].setType(thisType);
        
        // If the value is primitive, just store it as such, else store a ComplexObjectBean
        if (isPrimitiveType(thisType))
        {
          // For example key port with Integer 8080 becomes name port, type java.lang.Integer,
          // value "8080".
          mapValues[i].setValue(thisVal.toString());
        } 
        else
        {
          mapValues[i].setComplexValue(getComplexObjectBeanFromObject(mapValues[i].getName(), thisVal));
        }
      } 
    } 
    catch (Exception ex)
    {
      soapAdapterLogger.log(Level.WARNING, msgHelper.getLocalizedMessage("CAUGHT_EXCEPTION", ex.getMessage()), ex);
    }
    return mapValues;
  }
  
  /**
   * Same layout as the Map case, but the keys come from the CompositeType, so every item the type
   * declares is emitted, including null items. A null item is typed with its OpenType's toString
   * and has neither a value nor a complex value, so reconstruction yields null for it. A null
   * argument throws NullPointerException at once, before the try block.
   */
  private static ObjectBeanProperties[] getObjectBeanPropertiesForCompositeData(Object mapObject)
  {
    mapObject.getClass();
    ObjectBeanProperties [] mapValues = null;
    CompositeData thisCD = null;
    try
    {
      thisCD = (CompositeData)mapObject;
      Iterator mapIter = thisCD.getCompositeType().keySet().iterator();
      Object thisKey = null;
      Object thisVal = null;
      String thisType =  null;   
      mapValues = new ObjectBeanProperties[thisCD.getCompositeType().keySet().size()];
      for(int i=0;i<thisCD.getCompositeType().keySet().size();i++)
      {
        mapValues[i] = new ObjectBeanProperties();
        thisKey = mapIter.next();
        thisVal = thisCD.get((String)thisKey);
        
        if (thisVal == null)
        {
          mapValues[i].setName((String)thisKey);
          // The declared OpenType is used here because a null item has no runtime class.
          mapValues[i].setType(thisCD.getCompositeType().getType((String)thisKey).toString());
          mapValues[i].setValue(null);
          if (soapAdapterLogger.isLoggable(Level.FINE))
          {
            soapAdapterLogger.log(Level.FINE, 
                                  msgHelper.getLocalizedMessage("GOT_NAME_VALUE_FROM_COMPOSITE_DATA", 
                                                                (String)thisKey, "NULL"));
          }
        }
        else
        {
          if (soapAdapterLogger.isLoggable(Level.FINE))
          {
            soapAdapterLogger.log(Level.FINE, 
                                  msgHelper.getLocalizedMessage("GOT_NAME_VALUE_FROM_COMPOSITE_DATA", 
                                                                (String)thisKey, String.valueOf(thisVal)));
          }
          thisType = thisVal.getClass().getName();
          mapValues[i].setName((String)thisKey);
          mapValues[i].setType(thisType);
          
          // If the value is primitive, just store it as such, else store a ComplexObjectBean
          if (isPrimitiveType(thisType))
          {
            mapValues[i].setValue(thisVal.toString());
          } 
          else
          {
            mapValues[i].setComplexValue(getComplexObjectBeanFromObject(mapValues[i].getName(), thisVal));
          }
        }
      } 
    } 
    catch (Exception ex)
    {
      soapAdapterLogger.log(Level.WARNING, msgHelper.getLocalizedMessage("CAUGHT_EXCEPTION", ex.getMessage()), ex);
    }
    return mapValues;
  }
  
  /**
   * Expands an arbitrary object into properties. Map and CompositeData are dispatched first
   * because their content is not reached through getters. Otherwise each JavaBean property becomes
   * one ObjectBeanProperties: scalar types as text, others as a nested ComplexObjectBean built by
   * recursion, which is where reference cycles can arise. A getter that throws leaves its property
   * empty. An introspection failure is logged and returns null or the partly filled array.
   */
  private static ObjectBeanProperties[] getObjectBeanPropertiesForJavaBean(Object beanObject)
  {
    Class instanceClass = null;
    ObjectBeanProperties [] beanPropertyValues = null;
    instanceClass = beanObject.getClass();
    
    if (soapAdapterLogger.isLoggable(Level.FINE))
    {
      soapAdapterLogger.log(Level.FINE, 
                            msgHelper.getLocalizedMessage("INSTANCE_CLASS", instanceClass.toString()));
      soapAdapterLogger.log(Level.FINE,
                            msgHelper.getLocalizedMessage("SUPER_CLASS", instanceClass.getSuperclass().toString()));
    }

    // We need to have our own processing for special complex derived classes
    // as of now, we only identify Map and CompositeData
    // For all other classes, we will serialize then as is
    if (mapClass.isInstance(beanObject))
    {
      return getObjectBeanPropertiesForMapObject(beanObject);
    }
    else if (compositeDataClass.isInstance(beanObject))
    {
      return getObjectBeanPropertiesForCompositeData(beanObject);
    }
    
    try
    {
      BeanInfo binfo = null;
      if (instanceClass.getSuperclass() != null)
      {
        // there is a super class, so stop introspection at java.lang.Object
        binfo = Introspector.getBeanInfo(instanceClass, getStopClassForIntrospection());
      }
      else
      {
        binfo = Introspector.getBeanInfo(instanceClass);
      }
      PropertyDescriptor [] descs = binfo.getPropertyDescriptors();
      beanPropertyValues = new ObjectBeanProperties[descs.length];
      ObjectBeanProperties thisProperty = null;
      String propertyType = null;
      
      for(int i=0;i<descs.length;i++)
      {
        if (soapAdapterLogger.isLoggable(Level.FINE))
        {
          soapAdapterLogger.log(Level.FINE, 
                                msgHelper.getLocalizedMessage("CHECKING_READ_DESCRIPTOR", 
                                                              descs[i].getName()));
        }
        thisProperty = new ObjectBeanProperties();
        thisProperty.setName(descs[i].getName());
        // The declared property type decides scalar versus complex, not the runtime class of the
        // value. An Object-typed property holding an Integer is therefore stored as a complex
        // value whose single bean carries the scalar.
        propertyType =  descs[i].getPropertyType().getName();
        thisProperty.setType(propertyType);
        // Write-only properties have no read method and are emitted with neither a value nor a
        // complex value.
        Method thisMethod = descs[i].getReadMethod();
        Object thisPropVal = null;
        try
        {
          if (thisMethod != null)
          {
            if (soapAdapterLogger.isLoggable(Level.FINE))
            {
              soapAdapterLogger.log(Level.FINE, 
                                    msgHelper.getLocalizedMessage("INVOKING_METHOD", 
                                                                  thisMethod.getName()));
            }
            // Invoked with no arguments; exceptions from the getter are caught just below, so one
            // failing property does not abort the rest.
            thisPropVal =  thisMethod.invoke(beanObject, (Object[])null);
            if ((thisPropVal != null) &&
                soapAdapterLogger.isLoggable(Level.FINE))
            {
              soapAdapterLogger.log(Level.FINE,
                                    msgHelper.getLocalizedMessage("PROPERTY_VALUE_TYPE",
                                                                  thisPropVal.getClass().getName(),
                                                                  thisPropVal.toString(),
                                                                  propertyType));
            }
          }
        }
        catch (Exception e)
        {
          soapAdapterLogger.log(Level.WARNING, msgHelper.getLocalizedMessage("CAUGHT_EXCEPTION", e.getMessage()), e);
        }
        
        // For example a getter int getSize() returning 3 gives name size, type int, value "3".
        if (isPrimitiveType(propertyType))
        {
          if (thisPropVal != null)
          {
            thisProperty.setValue(thisPropVal.toString());
          }
          else
          {
            if (soapAdapterLogger.isLoggable(Level.FINE))
            {
              soapAdapterLogger.log(Level.FINE, msgHelper.getLocalizedMessage("PROPERTY_TYPE", descs[i].getName(), "NULL"));
            }
            thisProperty.setValue(null);
          }
        }
        else
        {
          // we have to get the complex object bean from this object
          thisProperty.setComplexValue(getComplexObjectBeanFromObject(descs[i].getName(), thisPropVal));
        }
        beanPropertyValues[i] = thisProperty;
      }
      
    } 
    catch (Exception ex)
    {
      soapAdapterLogger.log(Level.WARNING, msgHelper.getLocalizedMessage("CAUGHT_EXCEPTION", ex.getMessage()), ex);
    }
    return beanPropertyValues;
  }
  
  /**
   * Instantiates through the public no-argument constructor; returns null if there is none or if
   * construction throws, the latter logged at WARNING.
   */
  private static Object getInstanceFromDefaultConstructor (Class thisClass)
  {
    Constructor defaultConstructor = getDefaultConstructor(thisClass);
    if (defaultConstructor != null)
    {
      try
      {
        return defaultConstructor.newInstance((Object[])null);
      }
      catch (Exception ex)
      {
        soapAdapterLogger.log(Level.WARNING, msgHelper.getLocalizedMessage("CAUGHT_EXCEPTION", ex.getMessage()), ex);
        return null;
      }
    }
    return null;
  }
  
  /**
   * Returns the public no-argument constructor, or null if there is none; getConstructor treats a
   * null parameter array as an empty one.
   */
  private static Constructor getDefaultConstructor (Class thisClass)
  {
    Constructor defaultConstructor = null;
    try
    {
      defaultConstructor = thisClass.getConstructor((Class[])null);
    }
    catch (NoSuchMethodException ne)
    {
      // we expect this, not a problem
    }
    return defaultConstructor;
  }
  
  /**
   * Fallback construction used when no public no-argument constructor works. Each property is
   * rebuilt, null results are dropped, and the runtime classes of the remaining values form the
   * candidate signature. getConstructor needs an exact match of public parameter types, so a
   * constructor declared with int or Object is not found for an Integer argument. Returns null if
   * no candidate matches or if construction fails.
   */
  private static Object getInstanceFromConstructor (Class thisClass, ObjectBeanProperties [] beanProps)
  {
    try
    {
      Object thisPropertyValue = null;
      Vector parameterTypes = new Vector();
      Vector parameterValues = new Vector();
      
      for(int k=0;k<beanProps.length;k++)
      {
        // Scalar values stay as the raw String here, so their class in the signature is String,
        // not the type they encode.
        thisPropertyValue = beanProps[k].getValue();
        
        if (thisPropertyValue == null)
        {
          // A failure in the nested rebuild is caught by the outer catch, and the whole method
          // then returns null.
          thisPropertyValue = getObjectFromComplexObjectBean(beanProps[k].getComplexValue());
        }
        
        if (thisPropertyValue != null)
        {
          parameterTypes.addElement(thisPropertyValue.getClass());
          parameterValues.addElement(thisPropertyValue);
        }
      }
      
      // Copy all vectors into arrays
      Class [] types = new Class[parameterTypes.size()];
      parameterTypes.copyInto(types);
      Object [] arguments = new Object[parameterValues.size()];
      parameterValues.copyInto(arguments);

      Constructor classConstructor = null;
      boolean foundConstructor=false;
      int k=0;
      // Search order: first the full signature of all surviving values, then each value alone in
      // property order. Example: String "a" and Integer 5 try (String, Integer), then (String),
      // then (Integer), and then give up with null.
      while (foundConstructor == false)
      {
        try
        {
          classConstructor = thisClass.getConstructor(types);
        }
        catch (NoSuchMethodException ne)
        {
          // we expect this
        }
        if (classConstructor != null)
        {
          foundConstructor = true;
        }
        else
        {
          // types and arguments are replaced together, so a constructor that is found is always
          // invoked with the matching argument array.
          if (k < parameterTypes.size())
          {
            types = new Class[1];
            types[0] = (Class)parameterTypes.elementAt(k);

            arguments = new Object[1];
            arguments[0] = (Object)parameterValues.elementAt(k);

            k++;
          }
          else
          {
            // we have not found a constructor, so return null
            break;
          }
        }
      } // end while
      
      if (classConstructor != null)
      {
        return classConstructor.newInstance(arguments);
      }
    }
    catch (Exception ex)
    {
      soapAdapterLogger.log(Level.WARNING, msgHelper.getLocalizedMessage("CAUGHT_EXCEPTION", ex.getMessage()), ex);
      return null;
    }
    return null;
  }
  
  /**
   * Public entry point for serialization; null input returns null. An object already on the
   * current thread's serialization path is cut off by returning a bean that carries only the name,
   * with no type or beans. Otherwise the object is registered, expanded and then unregistered in
   * the finally block, so the cycle set unwinds even when expansion throws.
   */
  public static ComplexObjectBean getComplexObjectBeanFromObject(String name, 
                                                                 Object obj)
  {
    // Created before the null check so the circular-reference return below can hand back a
    // name-only bean.
    ComplexObjectBean complexBean = new ComplexObjectBean();
    complexBean.setName(name);
    
    // process the object and encapsulate it one or more(if its an array) object beans
    if (obj == null)
    {
      return null;
    }
    
    Hashtable threadObjectList = getObjectListForThread();
    // Hashtable.contains tests values, and every entry maps an object to itself. This therefore
    // matches any equal object being expanded higher up the same thread's call chain, so distinct
    // nested objects that are equal to an outer one are also cut off.
    if (threadObjectList.contains(obj))
    {
      // we have a circular dependency with this object, so terminate serialization
      if (soapAdapterLogger.isLoggable(Level.FINE))
      {
        soapAdapterLogger.log(Level.FINE, msgHelper.getLocalizedMessage("CIRCULAR_DEPENDENCY", 
                                                                        obj.toString()));
      }
      return complexBean;
    }
    
    // Registration must come before expansion so that recursive calls made for getter or map
    // values see this object.
    threadObjectList.put(obj, obj);
    try
    {
    
    Class thisClass = obj.getClass();
    String className = thisClass.getName();
    complexBean.setType(className);
    
    if (soapAdapterLogger.isLoggable(Level.FINE))
    {
      soapAdapterLogger.log(Level.FINE, 
                            msgHelper.getLocalizedMessage("COMPLEX_OBJECT_NAME_TYPE", 
                                                          name, 
                                                          className));
    }
    
    Vector beans = new Vector();
    ObjectBean bean = null;
    
    // An array gives one ObjectBean per element; each bean keeps the outer name, while its
    // properties are named by the element index.
    if (thisClass.isArray())
    {
      if (soapAdapterLogger.isLoggable(Level.FINE))
      {
        soapAdapterLogger.log(Level.FINE, msgHelper.getLocalizedMessage("ARRAY_OBJECT")); 
      }
      int sizeOfArray = Array.getLength(obj);
      Object thisArrayObject = null;
      String thisClassName = null;
      
      for (int k=0;k<sizeOfArray;k++)
      {
        thisArrayObject = Array.get(obj, k);
        thisClassName = thisArrayObject.getClass().getName();
        bean = new ObjectBean();
        bean.setName(name);
        bean.setType(thisClassName);
        bean.setProperties(getObjectBeanPropertiesForObject(String.valueOf(k), 
                                                            thisClassName, 
                                                            thisArrayObject));
        beans.add(bean);
      }
    }
    else if (obj instanceof TabularData)
    {
      // Each TabularData row is expanded as CompositeData and indexed in the iteration order of
      // values().
      TabularData thisTable = (TabularData)obj;
      thisTable.size();
      Iterator valIter = thisTable.values().iterator();
      
      String thisClassName = null;
      CompositeData thisRow = null;
      
      for(int k=0;valIter.hasNext();k++)
      {
        thisRow = (CompositeData)valIter.next();
        thisClassName = thisRow.getClass().getName();
        bean = new ObjectBean();
        bean.setName(name);
        bean.setType(thisClassName);
        bean.setProperties(getObjectBeanPropertiesForObject(String.valueOf(k), thisClassName, thisRow));
        beans.add(bean);
      }
    }
    else
    {
      
      // Any other object becomes a single bean; getObjectFromComplexObjectBean recognizes this
      // form by its one bean and a type that does not start with [.
      bean = new ObjectBean();
      bean.setName(name);
      bean.setType(className);
      bean.setProperties(getObjectBeanPropertiesForObject(name, className, obj));
      beans.add(bean);
    }
    
    // now get all collected beans into an array and set in the complex bean
    ObjectBean [] beanArray = new ObjectBean[beans.size()];
    beans.copyInto(beanArray);
    complexBean.setBeans(beanArray);
    }
    finally
    {
    
    // clean up before leaving
    if (soapAdapterLogger.isLoggable(Level.FINE))
    {
      soapAdapterLogger.log(Level.FINE, 
                            msgHelper.getLocalizedMessage("REMOVING_OBJECT_FROM_LIST", obj.toString()));
    }
    // Removing the object, and then the thread's table once it is empty, keeps the shared map free
    // of entries for threads with no serialization in progress.
    threadObjectList.remove(obj);
    if (threadObjectList.isEmpty())
    {
      m_objectList.remove(Thread.currentThread());
    }
    }
    return complexBean;
  }
  
  /**
   * Converts each row from enumerateRows() with convertDMSRowToObjectBeanRow, keeping enumeration
   * order. A null table gives null, and a table with no rows gives an empty array.
   */
  public static ObjectBeanRow[] convertDMSTableToObjectBeanRowArray(Table dmsTable)
  {
    ObjectBeanRow [] returnedTable = null;
    
    if (dmsTable == null)
    {
      return null;
    }
    
    Vector returnedRows = new Vector();
    Enumeration e = dmsTable.enumerateRows();
    Row row = null;
    ObjectBeanRow beanRow = null;
    while (e.hasMoreElements())
    {
      row = (Row)e.nextElement();
      beanRow = convertDMSRowToObjectBeanRow(row);
      returnedRows.add(beanRow);
    }
    if (soapAdapterLogger.isLoggable(Level.FINE))
    {
      soapAdapterLogger.log(Level.FINE, 
                            msgHelper.getLocalizedMessage("NUMBER_OF_ROWS_RETURNED", 
                                                          String.valueOf(returnedRows.size())));
    }
    returnedTable = new ObjectBeanRow[returnedRows.size()];
    
    returnedRows.copyInto(returnedTable);
    return returnedTable;
  }
  
  /**
   * Diagnostic helper: rebuilds each column object with getObjectFromComplexObjectBean and logs
   * their toString texts, one per line, at FINE. Columns that fail to rebuild are logged at
   * WARNING and left out of the text, and null results are skipped.
   */
  public static void printRow (ObjectBeanRow row)
  {
    if (soapAdapterLogger.isLoggable(Level.FINE))
    {
      soapAdapterLogger.log(Level.FINE, msgHelper.getLocalizedMessage("EXECUTING_METHOD", "printRow"));
    }
    if (row != null)
    {
      ComplexObjectBean [] thisColumn = row.getColumn();
      if (thisColumn != null)
      {
        Object obj = null;
        String str = "";
        for (int i=0; i < thisColumn.length;i++)
        {
          try
          {
            obj= getObjectFromComplexObjectBean(thisColumn[i]);
            if (obj != null)
            {
              str += obj.toString()+"\n";
            }
          }
          catch (Exception ex)
          {
            soapAdapterLogger.log(Level.WARNING, msgHelper.getLocalizedMessage("CAUGHT_EXCEPTION", ex.getMessage()), ex);
          }
        }
        if (soapAdapterLogger.isLoggable(Level.FINE))
        {
          soapAdapterLogger.log(Level.FINE,
                                msgHelper.getLocalizedMessage("PRINTING_ROW",
                                                              str));
        }
      }
    }
  }
  
  /**
   * Public entry point for deserialization. Null input, or a bean with no beans (as produced for
   * empty arrays and for cut-off circular references), gives null. A single bean whose type does
   * not start with [ is rebuilt as one object. Otherwise each bean is rebuilt and placed into a
   * new array whose component class comes from the first bean's type. Reflective errors such as
   * ClassNotFoundException propagate.
   */
  public static Object getObjectFromComplexObjectBean (ComplexObjectBean complexBean)
    throws Exception
  {
    if (soapAdapterLogger.isLoggable(Level.FINE))
    {
      soapAdapterLogger.log(Level.FINE, 
                            msgHelper.getLocalizedMessage("EXECUTING_METHOD", 
                                                          "getObjectFromComplexObjectBean"));
    }
    if (complexBean == null)
    {
      return null;
    }
    Object thisObject = null;
    Class thisClass = null;
    
    ObjectBean [] beans = complexBean.getBeans();
    
    if ((beans != null) &&
        (beans.length > 0))
    {
      // The [ check keeps a one-element array from being taken for a plain object, since both have
      // exactly one bean.
      if ((beans.length == 1) && 
          (!complexBean.getType().startsWith("["))) 
      {
        if (soapAdapterLogger.isLoggable(Level.FINE))
        {
          soapAdapterLogger.log(Level.FINE, msgHelper.getLocalizedMessage("SINGLE_OBJECT"));  
        }
        thisObject = getObjectFromObjectBean(beans[0]);
      }
      else
      {
        if (soapAdapterLogger.isLoggable(Level.FINE))
        {
          soapAdapterLogger.log(Level.FINE, msgHelper.getLocalizedMessage("ARRAY_OBJECT")); 
        }
        Vector objectArray = new Vector();
        for (int i=0; i < beans.length; i++)
        {
          if (soapAdapterLogger.isLoggable(Level.FINE))
          {
            soapAdapterLogger.log(Level.FINE, 
                                  msgHelper.getLocalizedMessage("BEAN_TYPE_SUBK", 
                                                                String.valueOf(i), beans[i].getType()));
          }
          objectArray.add(getObjectFromObjectBean(beans[i]));
        }
        // The component type comes from the first element's class, so boxed primitives come back
        // as a wrapper array: the int[]{3, 4} example is rebuilt as Integer[]{3, 4}. Elements of
        // an incompatible class make Array.set throw IllegalArgumentException.
        thisClass = Class.forName(beans[0].getType()); 
        Object retArrayObject = 
          Array.newInstance(thisClass, new int []{objectArray.size()});
        for (int k=0; k<objectArray.size();k++)
        {
          Array.set(retArrayObject, k, objectArray.elementAt(k));
        }
        thisObject = retArrayObject;
      }
    } 
    if (thisObject != null)
    {
      if (soapAdapterLogger.isLoggable(Level.FINE))
      {
        soapAdapterLogger.log(Level.FINE, 
                              msgHelper.getLocalizedMessage("RETURNING_OBJECT_TYPE", 
                                                            "getObjectFromComplexObjectBean", 
                                                            thisObject.getClass().getName()));
      }
    }
    return thisObject ;
  }
  
  /**
   * Copies a J2EE management Statistic into the matching serializable bean; null input gives null.
   * BoundedRangeStatistic extends both RangeStatistic and BoundaryStatistic, so it must be tested
   * before them, or half of its values would be lost. Unrecognized statistic types still get a
   * base StatisticBean with the common fields set at the end.
   */
  public static StatisticBean getStatisticBean(Statistic stat)
  {
    Object o = null;
    if (stat != null)
    {
      if (stat instanceof CountStatistic)
      {
        o = new CountStatisticBean();
        ((CountStatisticBean)o).setCount(((CountStatistic)stat).getCount());
      }
      else if (stat instanceof TimeStatistic)
      {
        o = new TimeStatisticBean();
        ((TimeStatisticBean)o).setCount(((TimeStatistic)stat).getCount());
        ((TimeStatisticBean)o).setMaxTime(((TimeStatistic)stat).getMaxTime());
        ((TimeStatisticBean)o).setMinTime(((TimeStatistic)stat).getMinTime());
        ((TimeStatisticBean)o).setTotalTime(((TimeStatistic)stat).getTotalTime());
      }
      else if (stat instanceof BoundedRangeStatistic)
      {
        o = new BoundedRangeStatisticBean();
        ((BoundedRangeStatisticBean)o).setCurrent(((BoundedRangeStatistic)stat).getCurrent());
        ((BoundedRangeStatisticBean)o).setLowerBound(((BoundedRangeStatistic)stat).getLowerBound());
        ((BoundedRangeStatisticBean)o).setUpperBound(((BoundedRangeStatistic)stat).getUpperBound());
        ((BoundedRangeStatisticBean)o).setLowWaterMark(((BoundedRangeStatistic)stat).getLowWaterMark());
        ((BoundedRangeStatisticBean)o).setHighWaterMark(((BoundedRangeStatistic)stat).getHighWaterMark());
      }
      else if (stat instanceof RangeStatistic)
      {
        o = new RangeStatisticBean();
        ((RangeStatisticBean)o).setCurrent(((RangeStatistic)stat).getCurrent());
        ((RangeStatisticBean)o).setLowWaterMark(((RangeStatistic)stat).getLowWaterMark());
        ((RangeStatisticBean)o).setHighWaterMark(((RangeStatistic)stat).getHighWaterMark());
      }
      else if (stat instanceof BoundaryStatistic)
      {
        o = new BoundaryStatisticBean();
        ((BoundaryStatisticBean)o).setLowerBound(((BoundaryStatistic)stat).getLowerBound());
        ((BoundaryStatisticBean)o).setUpperBound(((BoundaryStatistic)stat).getUpperBound());
      }
      else
      {
        o = new StatisticBean();
      }
      ((StatisticBean)o).setName(stat.getName());
      ((StatisticBean)o).setUnit(stat.getUnit());
      ((StatisticBean)o).setDescription(stat.getDescription());
      ((StatisticBean)o).setStartTime(stat.getStartTime());
      ((StatisticBean)o).setLastSampleTime(stat.getLastSampleTime());
    }
    return (StatisticBean)o;
  }
  
  /**
   * Wraps each NamedValue as a property whose name is the value's name and whose type is the
   * NamedValue implementation class, not the payload's class. The payload is always stored as a
   * complex value, even for scalars: a Long 5 becomes one bean of type java.lang.Long with value
   * "5". Null or empty input gives null, not an empty array.
   */
  public static ObjectBeanProperties [] convertNamedValueToObjectBeanProperties(NamedValue[] values)
  {
    ObjectBeanProperties[] properties = null;
    if ((values != null) && (values.length > 0))
    {
      properties = new ObjectBeanProperties[values.length];
      for(int i=0;i<values.length;i++)
      {
        properties[i] = new ObjectBeanProperties();
        properties[i].setName(values[i].getName());
        properties[i].setType(values[i].getClass().getName());
        properties[i].setComplexValue(getComplexObjectBeanFromObject(values[i].getName(), values[i].getValue()));
      }
    }
    return properties;
  }
  
  /**
   * Inverse of convertNamedValueToObjectBeanProperties: rebuilds each payload from its complex
   * value and wraps it in NamedValueSupport. The rebuilt object must be Serializable or the cast
   * throws ClassCastException; that exception and any reconstruction exception propagate to the
   * caller. Null or empty input gives null.
   */
  public static NamedValue[] convertObjectBeanPropertiesToNamedValue(ObjectBeanProperties[] properties)
    throws Exception
  {
    NamedValue[] values = null;
    if ((properties != null) && (properties.length > 0))
    {
      values = new NamedValue[properties.length];
      for(int i=0; i < properties.length; i++)
      {
        String name = properties[i].getName();
        Serializable value = (Serializable) (getObjectFromComplexObjectBean(properties[i].getComplexValue()));
        values[i] = new NamedValueSupport(name, value);
      }
    }
    return values;
  }
  
}
