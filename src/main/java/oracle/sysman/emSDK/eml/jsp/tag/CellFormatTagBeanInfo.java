/*
 * JavaBeans introspection info for CellFormatTag that lists the nine cell attributes explicitly
 * and points to the superclass bean info for the inherited ones. The descriptors are built in the
 * constructor and returned as is; errors there or in the superclass lookup are logged rather than
 * thrown.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

import org.apache.log4j.Category;

public class CellFormatTagBeanInfo extends SimpleBeanInfo
{
  private static final Category m_log = Category.
                                        getInstance(CellFormatTagBeanInfo.class);
  
  /**
   * Lists the cell format properties, including headers and shortText.
   */
  PropertyDescriptor[] props = null;

  public CellFormatTagBeanInfo()
  {
    super();
    try
    {
      // PropertyDescriptor(name, class) finds the getter and setter by capitalizing the first
      // letter, so "vAlign" maps to getVAlign and setVAlign; a name with no matching pair throws
      // IntrospectionException and props stays null.
      props = new PropertyDescriptor[]{
          new PropertyDescriptor("vAlign", CellFormatTag.class),
          new PropertyDescriptor("hAlign", CellFormatTag.class),
          new PropertyDescriptor("height", CellFormatTag.class),
          new PropertyDescriptor("rowSpan", CellFormatTag.class),
          new PropertyDescriptor("columnSpan", CellFormatTag.class),
          new PropertyDescriptor("width", CellFormatTag.class),
          new PropertyDescriptor("wrappingDisabled", CellFormatTag.class),
          new PropertyDescriptor("headers", CellFormatTag.class),
          new PropertyDescriptor("shortText", CellFormatTag.class)};
    }
    catch (Exception ex)
    {
      m_log.error("Exception message: "+ex.getMessage(), ex);
    }
  }

  public PropertyDescriptor[] getPropertyDescriptors()
  {
    // A null result, after a failed constructor, tells the Introspector to fall back on its own
    // analysis of the class.
    return props;
  }

  public BeanInfo[] getAdditionalBeanInfo()
  {
    try
    {
      // Introspecting the superclass adds its properties to the nine listed here.
      return new BeanInfo[]{
          Introspector.getBeanInfo(CellFormatTag.class.getSuperclass())};
    }
    catch (Exception ex)
    {
      m_log.error("Exception message: "+ex.getMessage(), ex);
      // null here means no additional bean info is supplied.
      return null;
    }
  }
}
