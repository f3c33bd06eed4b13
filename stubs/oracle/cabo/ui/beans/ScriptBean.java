// Stand-in for the web UI framework's ScriptBean: the "script" element, holding what is set on it
// as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans;

import oracle.cabo.ui.AttributeKey;

public class ScriptBean extends MarlinBean
{
  public ScriptBean()
  {
  }

  public void setSource(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("source"), value);
  }

  public void setText(String value)
  {
    setAttributeValue(AttributeKey.getAttributeKey("text"), value);
  }
}
