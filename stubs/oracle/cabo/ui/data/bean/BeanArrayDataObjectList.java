// Stand-in for the web UI framework's BeanArrayDataObjectList: an array of JavaBeans as rows, whose
// keys are the beans' properties, or their public fields of that name (beans of public fields only), as each
// row lists them.
package oracle.cabo.ui.data.bean;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.KeyedDataObject;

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
    return new KeyedDataObject()
    {
      public java.util.Enumeration keys(RenderingContext context)
      {
        java.util.Set<String> keys = new java.util.TreeSet<String>();
        try
        {
          for (PropertyDescriptor p : Introspector.getBeanInfo(_beans[index].getClass(), Object.class).getPropertyDescriptors())
            if (p.getReadMethod() != null)
              keys.add(p.getName());
        }
        catch (java.beans.IntrospectionException e)
        {
          throw new IllegalStateException(e);
        }
        for (java.lang.reflect.Field f : _beans[index].getClass().getFields())
          if (!java.lang.reflect.Modifier.isStatic(f.getModifiers()))
            keys.add(f.getName());
        return java.util.Collections.enumeration(keys);
      }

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
