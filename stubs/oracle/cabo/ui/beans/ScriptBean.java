// Stand-in for the web UI framework's ScriptBean: the "script" element, holding what is set on it
// as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans;

public class ScriptBean extends MarlinBean
{
  public ScriptBean()
  {
  }

  public void setSource(String value)
  {
    setAttributeValue(SOURCE_ATTR, value);
  }

  public void setText(String value)
  {
    setAttributeValue(TEXT_ATTR, value);
  }
}
