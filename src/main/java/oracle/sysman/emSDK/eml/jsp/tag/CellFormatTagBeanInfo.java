package oracle.sysman.emSDK.eml.jsp.tag;

import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

import org.apache.log4j.Category;

public class CellFormatTagBeanInfo extends SimpleBeanInfo
{
  private static final Category m_log = Category.
                                        getInstance(CellFormatTagBeanInfo.class);
  
  /**
   * Lists only seven properties; headers and shortText are not described here.
   */
  PropertyDescriptor[] props = null;

  public CellFormatTagBeanInfo()
  {
    super();
    try
    {
      props = new PropertyDescriptor[]{
          new PropertyDescriptor("vAlign", CellFormatTag.class),
          new PropertyDescriptor("hAlign", CellFormatTag.class),
          new PropertyDescriptor("height", CellFormatTag.class),
          new PropertyDescriptor("rowSpan", CellFormatTag.class),
          new PropertyDescriptor("columnSpan", CellFormatTag.class),
          new PropertyDescriptor("width", CellFormatTag.class),
          new PropertyDescriptor("wrappingDisabled", CellFormatTag.class)};
    }
    catch (Exception ex)
    {
      // If any descriptor fails, props stays null and getPropertyDescriptors returns null.
      m_log.error("Exception message: "+ex.getMessage(), ex);
    }
  }

  public PropertyDescriptor[] getPropertyDescriptors()
  {
    return props;
  }
}
