// Stand-in for the web UI framework's FormattedTextBean: the "formattedText" element, holding what
// is set on it as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans;

public class FormattedTextBean extends MarlinBean
{
  public FormattedTextBean()
  {
  }

  public FormattedTextBean(String text)
  {
    this();
    setAttributeValue(TEXT_ATTR, text);
  }

  public void setText(String value)
  {
    setAttributeValue(TEXT_ATTR, value);
  }
}
