// Stand-in for the web UI framework's BeanArrayDataObjectList: an array of JavaBeans as rows, whose
// keys are the beans' properties, or their public fields of that name (beans of public fields only).
package oracle.cabo.ui.data.bean;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;

public class BeanArrayDataObjectList implements DataObjectList
{
  public BeanArrayDataObjectList(Object[] beans)
  {
    _beans = beans;
  }

  public int getLength()
  {
    return _beans.length;
  }

  public DataObject getItem(final int index)
  {
    return new DataObject()
    {
      public Object selectValue(RenderingContext context, Object select)
      {
        Object bean = _beans[index];
        try
        {
          for (PropertyDescriptor p : Introspector.getBeanInfo(bean.getClass()).getPropertyDescriptors())
            if (p.getName().equals(select) && p.getReadMethod() != null)
              return p.getReadMethod().invoke(bean);
          for (java.lang.reflect.Field f : bean.getClass().getFields())
            if (f.getName().equals(select))
              return f.get(bean);
        }
        catch (Exception e)
        {
          throw new IllegalStateException(e);
        }
        return null;
      }
    };
  }

  private final Object[] _beans;
}
