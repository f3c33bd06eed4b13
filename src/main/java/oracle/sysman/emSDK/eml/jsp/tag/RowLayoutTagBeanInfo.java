/*
 * Describes RowLayoutTag to bean introspection: three explicit properties, plus the superclass's
 * introspected info as additional bean info for the inherited properties.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

import org.apache.log4j.Category;

public class RowLayoutTagBeanInfo extends SimpleBeanInfo 
{
  private static final Category m_log = Category.getInstance(RowLayoutTagBeanInfo.class);

  PropertyDescriptor [] props = null;

  public RowLayoutTagBeanInfo()
  {
    try
    {
      // Each descriptor looks up accessors from the capitalized name, for example "vAlign" becomes
      // getVAlign/setVAlign. An accessor that is not found throws, and the catch below is reached.
      props = new PropertyDescriptor[] 
      {
        new PropertyDescriptor("vAlign",RowLayoutTag.class),
        new PropertyDescriptor("hAlign",RowLayoutTag.class),
        new PropertyDescriptor("width",RowLayoutTag.class) 
      };
    }
    catch (Exception ex)
    {
      // On failure props stays null, and getPropertyDescriptors then returns null.
      m_log.error("Exception message: " + ex.getMessage(), ex);
    }
  }
  public PropertyDescriptor[] getPropertyDescriptors()
  {
    // Returns the three listed properties; the inherited ones come from getAdditionalBeanInfo.
    return props;
  }

  public BeanInfo[] getAdditionalBeanInfo()
  {
    try
    {
      // Introspecting the superclass adds the base tag's properties to the three listed here.
      return new BeanInfo[] {Introspector.getBeanInfo(RowLayoutTag.class.getSuperclass())};
    }
    catch (Exception ex)
    {
      m_log.error("Exception message: " + ex.getMessage(), ex);
      // Returning null means introspection gets no additional bean info from this class.
      return null;
    }
  }
}
