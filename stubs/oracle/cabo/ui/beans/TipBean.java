// Stand-in for the web UI framework's TipBean: the "tip" element, holding what is set on it as
// attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans;

public class TipBean extends MarlinBean
{
  public TipBean()
  {
  }

  public TipBean(String text)
  {
    this();
    setAttributeValue(TEXT_ATTR, text);
  }
}
