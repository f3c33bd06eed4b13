// Stand-in for the web UI framework's HTMLWebBean: a plain HTML element, holding what is set on it
// as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.html;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;

public class HTMLWebBean extends BaseWebBean
{
  public HTMLWebBean(String localName)
  {
    super(HTML_NAMESPACE, localName, null);
  }

  public static final String HTML_NAMESPACE = "http://www.w3.org/TR/REC-html40";

  public void setHTMLAttributeValue(String name, Object value)
  {
    setAttributeValue(AttributeKey.getAttributeKey(name), value);
  }
}
