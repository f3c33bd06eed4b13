/*
 * Describes SortableTableHeaderTag to bean introspection: eight explicit properties, plus the
 * superclass's introspected info for inherited properties.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

import org.apache.log4j.Category;

public class SortableTableHeaderTagBeanInfo extends SimpleBeanInfo 
{
  private static final Category m_log = Category.getInstance(SortableTableHeaderTagBeanInfo.class);

  PropertyDescriptor [] props = null;

  public SortableTableHeaderTagBeanInfo()
  {
    try
    {
      // Each name needs matching accessors on the tag or its superclasses, for example
      // "longDescURL" needs getLongDescURL/setLongDescURL; one that is missing fails the whole
      // array.
      props = new PropertyDescriptor[] 
      {
        new PropertyDescriptor("anchor",SortableTableHeaderTag.class),
        new PropertyDescriptor("value",SortableTableHeaderTag.class),
        new PropertyDescriptor("longDescURL",SortableTableHeaderTag.class),
        new PropertyDescriptor("messageType",SortableTableHeaderTag.class),
        new PropertyDescriptor("required",SortableTableHeaderTag.class),
        new PropertyDescriptor("targetFrame",SortableTableHeaderTag.class),
        new PropertyDescriptor("vAlign",SortableTableHeaderTag.class),
        new PropertyDescriptor("sortable",SortableTableHeaderTag.class)
      };
    }
    catch (Exception ex)
    {
      // If any property is missing on SortableTableHeaderTag, props stays null.
      m_log.error("Exception message: " + ex.getMessage(), ex);
    }
  }
  /**
   * A null result makes the Introspector fall back to reflective analysis of the tag's properties.
   */
  public PropertyDescriptor[] getPropertyDescriptors()
  {
    return props;
  }

  public BeanInfo[] getAdditionalBeanInfo()
  {
    try
    {
      // Adds the superclass's properties alongside the listed ones.
      return new BeanInfo[] {Introspector.getBeanInfo(SortableTableHeaderTag.class.getSuperclass())};
    }
    catch (Exception ex)
    {
      m_log.error("Exception message: " + ex.getMessage(), ex);
      // Returning null means no additional bean info is supplied.
      return null;
    }
  }
}
