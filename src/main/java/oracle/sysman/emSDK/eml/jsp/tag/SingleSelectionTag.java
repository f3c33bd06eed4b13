/*
 * Produces a single-selection bean. At tag end it becomes the selection of the enclosing table, or
 * is rendered on its own when there is no table. Text, selected index, disabled flag and short
 * description are copied before the base properties, and releaseBean restores their defaults.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import javax.servlet.jsp.JspException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.table.SingleSelectionBean;
import oracle.cabo.ui.beans.table.TableBean;

/**
 * Tag for creating SingleSelectionBeans.
 */
public class SingleSelectionTag extends MutableUINodeTag
{
  String text;
  private String disabled = null;
  private String shortDesc = null;
  /**
   * Defaults to "0", so the first row is selected unless the attribute says otherwise; releaseBean
   * restores "0".
   */
  private String selectedIndex = "0";

  public UINode createBean()
  {
    return new SingleSelectionBean();
  }
  /**
   * @methodtype get
   */
  public String getText()
  {
    return text;
  }
  /**
   * @methodtype set
   */
  public void setText(String newText)
  {
    text = newText;
  }
  public void setDisabled(String disabled) {
    this.disabled = disabled;
  }
  public String getDisabled() {
    return disabled;
  }
  public void setSelectedIndex(String selectedIndex) {
    this.selectedIndex = selectedIndex;
  }
  public String getSelectedIndex() {
    return selectedIndex;
  }
  public String getShortDesc()
  {
    return shortDesc;
  }
  public void setShortDesc(String newShortDesc)
  {
    shortDesc = newShortDesc;
  }
  public void initializeProperties()
  {
    SingleSelectionBean bean = (SingleSelectionBean) getBean();

    if (text != null)
    {
      bean.setText(text);
    }
    if (selectedIndex != null) 
    {
      // A non-numeric index throws NumberFormatException, which doEndTag turns into a
      // JspException.
      bean.setSelectedIndex(Integer.parseInt(selectedIndex));
    }
    if (disabled != null)
    {
      // Boolean.valueOf gives true only for "true" in any letter case; for example "yes" gives
      // false.
      bean.setDisabled(Boolean.valueOf(disabled));
    }
    if (shortDesc != null)
    {
      bean.setShortDesc(shortDesc);
    }
    super.initializeProperties();
  }
  /**
   * Overrides the base end-tag handling, applies the properties itself, and then picks between
   * table attachment and standalone rendering.
   */
  public int doEndTag()
    throws JspException
  {
    try {
      initializeProperties();

      TableTag parent = (TableTag) findAncestorWithClass(this, TableTag.class);
      if (parent != null) {
         TableBean table = (TableBean) parent.getBean();
        // The bean goes onto the table as its selection, not into the table's children.
        table.setTableSelection(getBean());
      } else {
        // No enclosing table: render the selection on its own
        RenderingContext rctx = CaboUtil.getCaboRenderingContext(pageContext,this);
       getContainer().render(rctx);
      }
    } catch (Exception ex) {
      // Every failure, including a bad index or a rendering error, becomes a JspException carrying
      // only the localized message.
      throw new JspException(ex.getLocalizedMessage());
    }
    return EVAL_PAGE;
  }
  public void releaseBean() {
    super.releaseBean();
    text = null;
    disabled = null;
    shortDesc = null;
    selectedIndex = "0";
  }
}
