// Stand-in for the web UI framework's BaseUINodeTag: a JSP tag that makes a bean (createUINode), sets
// the tag's attributes on it, and at its end adds it to the enclosing bean tag's bean or, with no
// enclosing one, renders it into the page. A binding "a@b@...@servletRequest" selects a from b from
// ... the request attribute named by the last name; "a@x" selects a from the data object x; "a" alone
// selects a from the current data object.
package oracle.cabo.ui.jsps.tags;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.TagSupport;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataObject;

public abstract class BaseUINodeTag extends TagSupport
{
  protected abstract MutableUINode createUINode();

  public PageContext getPageContext()
  {
    return pageContext;
  }

  /** The tag's bean, made on first use with the attributes set so far. */
  public MutableUINode getUINode()
  {
    if (_node == null)
    {
      _node = createUINode();
      for (Map.Entry<AttributeKey, Object> e : _attributes.entrySet())
        _node.setAttributeValue(e.getKey(), e.getValue());
    }
    return _node;
  }

  public void setAttributeValue(AttributeKey key, Object value)
  {
    _attributes.put(key, value);
    if (_node != null)
      _node.setAttributeValue(key, value);
  }

  /** Sets a tag attribute given as text, turned into type (Boolean, Integer, ... or String). */
  public void setAttributeValue(AttributeKey key, Class type, String value)
  {
    setAttributeValue(key, _convert(type, value));
  }

  public void setBoundAttributeValue(AttributeKey key, BoundValue value)
  {
    setAttributeValue(key, value);
  }

  public BoundValue getBoundAttributeValue(AttributeKey key)
  {
    Object value = _attributes.get(key);
    return (value instanceof BoundValue) ? (BoundValue)value : null;
  }

  public BoundValue parseBinding(String attributeName, final Class type, String expression)
  {
    final String[] names = expression.split("@");
    return new BoundValue()
    {
      public Object getValue(RenderingContext context)
      {
        int last = names.length - 1;
        Object data;
        if (last == 0)
          data = context.getCurrentDataObject();
        else if (names[last].equals("servletRequest"))
          data = ServletRenderingContext.getServletRequest(context).getAttribute(names[--last]);
        else
          data = context.getDataObject(null, names[last]);
        for (int i = last - 1; i >= 0 && data != null; i--)
          data = _select(context, data, names[i]);
        return (data instanceof String) ? _convert(type, (String)data) : data;
      }
    };
  }

  public int doStartTag()
  {
    getUINode();
    return EVAL_BODY_INCLUDE;
  }

  public int doEndTag() throws JspException
  {
    MutableUINode node = getUINode();
    BaseUINodeTag parent = (BaseUINodeTag)findAncestorWithClass(this, BaseUINodeTag.class);
    if (parent != null)
      parent.getUINode().addIndexedChild(node);
    else
    {
      try
      {
        node.render(new ServletRenderingContext(pageContext));
      }
      catch (java.io.IOException e)
      {
        throw new JspException(e);
      }
    }
    _node = null;
    _attributes.clear();
    return EVAL_PAGE;
  }

  public void release()
  {
    _node = null;
    _attributes.clear();
    super.release();
  }

  private static Object _convert(Class type, String value)
  {
    if (value == null || type == null || type == String.class || type == Object.class)
      return value;
    if (type == Boolean.class)
      return Boolean.valueOf(value);
    if (type == Integer.class)
      return Integer.valueOf(value.trim());
    if (type == Character.class)
      return (value.length() == 0) ? null : Character.valueOf(value.charAt(0));
    return value;
  }

  // A key of a data object, a map, or a JavaBean property.
  private static Object _select(RenderingContext context, Object data, String key)
  {
    if (data instanceof DataObject)
      return ((DataObject)data).selectValue(context, key);
    if (data instanceof Map)
      return ((Map)data).get(key);
    try
    {
      for (PropertyDescriptor p : Introspector.getBeanInfo(data.getClass()).getPropertyDescriptors())
        if (p.getName().equals(key) && p.getReadMethod() != null)
          return p.getReadMethod().invoke(data);
    }
    catch (Exception e)
    {
      throw new IllegalStateException("Cannot read " + key + " of " + data.getClass().getName(), e);
    }
    return null;
  }

  private MutableUINode _node;
  private final Map<AttributeKey, Object> _attributes = new LinkedHashMap<AttributeKey, Object>();
}
