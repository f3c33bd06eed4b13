// Stand-in for the web UI framework's TextInputBean: the "textInput" element, holding what is set
// on it as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;

public class TextInputBean extends FormElementBean
{
  public TextInputBean()
  {
  }

  public TextInputBean(String name)
  {
    this();
    setAttributeValue(NAME_ATTR, name);
  }

  public TextInputBean(String name, String text)
  {
    this();
    setAttributeValue(NAME_ATTR, name);
    setAttributeValue(TEXT_ATTR, text);
  }

  public TextInputBean(String name, String text, int columns, int rows)
  {
    this();
    setAttributeValue(NAME_ATTR, name);
    setAttributeValue(TEXT_ATTR, text);
    setAttributeValue(AttributeKey.getAttributeKey("columns"), columns);
    setAttributeValue(AttributeKey.getAttributeKey("rows"), rows);
  }

  public void setText(String value)
  {
    setAttributeValue(TEXT_ATTR, value);
  }

  /** Binds the attribute to a key of the current data object (or to a BoundValue given). */
  public void setTextBinding(Object key)
  {
    setAttributeValue(TEXT_ATTR, (key instanceof BoundValue) ? key : new DataBoundValue(key));
  }

  public void setColumns(int value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("columns"), Integer.valueOf(value));
  }

  public void setRows(int value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("rows"), Integer.valueOf(value));
  }

  public void setMaximumLength(int value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("maximumLength"), Integer.valueOf(value));
  }

  public void setSecret(boolean value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("secret"), Boolean.valueOf(value));
  }

  public void setNoAutoComplete(boolean value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("noAutoComplete"), Boolean.valueOf(value));
  }

  public void setOnSelect(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("onSelect"), value);
  }

  public void setWrap(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("wrap"), value);
  }
}
