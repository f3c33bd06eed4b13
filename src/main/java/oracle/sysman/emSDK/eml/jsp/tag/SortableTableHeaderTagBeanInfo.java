package oracle.sysman.emSDK.eml.jsp.tag;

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
      // Every descriptor here is built against InlineMessageTag.
      props = new PropertyDescriptor[] 
      {
        new PropertyDescriptor("anchor",InlineMessageTag.class),
        new PropertyDescriptor("value",InlineMessageTag.class),
        new PropertyDescriptor("longDescURL",InlineMessageTag.class),
        new PropertyDescriptor("messageType",InlineMessageTag.class),
        new PropertyDescriptor("required",InlineMessageTag.class),
        new PropertyDescriptor("targetFrame",InlineMessageTag.class),
        new PropertyDescriptor("vAlign",InlineMessageTag.class)
      };
    }
    catch (Exception ex)
    {
      // If any property is missing on that class, props stays null.
      m_log.error("Exception message: " + ex.getMessage(), ex);
    }
  }
  public PropertyDescriptor[] getPropertyDescriptors()
  {
    return props;
  }
}
