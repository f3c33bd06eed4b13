/*
 * JSP tag for a CellFormatBean carrying table cell layout settings. Nine optional string
 * attributes are set by the container, converted and copied onto the bean in initializeProperties,
 * and reset to null in releaseBean. The superclass initialization runs after these attributes are
 * applied.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.layout.CellFormatBean;

public class CellFormatTag extends MutableUINodeTag
{
  private String columnSpan;
  private String hAlign;
  private String headers;
  private String height;
  private String rowSpan;
  private String shortText;
  private String vAlign;
  private String width;
  private String wrappingDisabled;

  public CellFormatTag()
  {

  }

  public String getColumnSpan()
  {
    return columnSpan;
  }

  public void setColumnSpan(String newColumnSpan)
  {
    columnSpan = newColumnSpan;
  }

  public String getHAlign()
  {
    return hAlign;
  }

  public void setHAlign(String newHAlign)
  {
    hAlign = newHAlign;
  }

  public String getHeaders()
  {
    return headers;
  }

  public void setHeaders(String newHeaders)
  {
    headers = newHeaders;
  }

  public String getHeight()
  {
    return height;
  }

  public void setHeight(String newHeight)
  {
    height = newHeight;
  }

  public String getRowSpan()
  {
    return rowSpan;
  }

  public void setRowSpan(String newRowSpan)
  {
    rowSpan = newRowSpan;
  }

  public String getShortText()
  {
    return shortText;
  }

  public void setShortText(String newShortText)
  {
    shortText = newShortText;
  }

  public String getVAlign()
  {
    return vAlign;
  }

  public void setVAlign(String newValign)
  {
    vAlign = newValign;
  }

  public String getWidth()
  {
    return width;
  }

  public void setWidth(String newWidth)
  {
    width = newWidth;
  }

  public String getWrappingDisabled()
  {
    return wrappingDisabled;
  }

  public void setWrappingDisabled(String newWrappingdisabled)
  {
    wrappingDisabled = newWrappingdisabled;
  }

  public UINode createBean()
  {
    return (new CellFormatBean());
  }

  /**
   * All nine fields are cleared after the superclass release so a reused handler does not keep a
   * previous cell's settings.
   */
  public void releaseBean()
  {
    super.releaseBean();
    columnSpan = null;
    hAlign = null;
    headers = null;
    height = null;
    rowSpan = null;
    shortText = null;
    vAlign = null;
    width = null;
    wrappingDisabled = null;
  }

  public void initializeProperties()
  {
    // Each attribute left null is skipped, so the bean keeps whatever value it already had for it.
    CellFormatBean bean = (CellFormatBean) getBean();
    // Parsed with Integer.parseInt: "2" spans two columns, while a non-numeric or empty string
    // throws NumberFormatException; rowSpan below works the same way.
    if (columnSpan != null)
      bean.setColumnSpan(Integer.parseInt(columnSpan));
    if (hAlign != null)
      bean.setHAlign(hAlign);
    if (headers != null)
      bean.setHeaders(headers);
    if (height != null)
      bean.setHeight(height);
    if (rowSpan != null)
      bean.setRowSpan(Integer.parseInt(rowSpan));
    if (shortText != null)
      bean.setShortText(shortText);
    if (vAlign != null)
      bean.setVAlign(vAlign);
    if (width != null)
      bean.setWidth(width);
    // Only a case-insensitive "true" disables wrapping; any other text such as "yes" or "1" passes
    // false, leaving wrapping enabled.
    if (wrappingDisabled != null)
      bean.setWrappingDisabled(wrappingDisabled.equalsIgnoreCase("true"));
    // Called last, so if the superclass writes any of the same bean properties, its values replace
    // the ones set above.
    super.initializeProperties();
  }
}
