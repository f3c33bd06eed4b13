/*
 * JSP tag that builds an AddTableRowBean and, when the tag ends, adds it as an indexed child of
 * the TableBean held by the nearest enclosing TableTag. The container sets the tag fields through
 * the setters, initializeProperties copies them onto the bean, and releaseBean clears them so a
 * reused handler starts empty.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import javax.servlet.jsp.JspException;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.table.AddTableRowBean;
import oracle.cabo.ui.beans.table.TableBean;

public class AddTableRowTag extends UINodeTag
{
  String destination;
  String rows;
  String text;

  public UINode createBean()
  {
    AddTableRowBean bean = new AddTableRowBean();
    return bean;
  }

  public void initializeProperties()
  {
    super.initializeProperties();
    AddTableRowBean bean = (AddTableRowBean) getBean();
    if (destination != null)
      bean.setDestination(destination);
    // rows is parsed with Integer.parseInt, so "3" gives 3, while a non-numeric or empty string
    // throws NumberFormatException, which doEndTag rethrows as a JspException.
    if (rows != null)
      bean.setRows(Integer.parseInt(rows));
    if (text != null)
      bean.setText(text);
  }

  public int doEndTag() throws JspException
  {
    try
    {
      initializeProperties();
      AddTableRowBean bean = (AddTableRowBean) getBean();
      // The returned context is not used here; the call stores a page-scope rendering context if
      // the page has none yet.
      CaboUtil.getCaboRenderingContext(pageContext, this);
      // With no enclosing TableTag the bean is built but attached to nothing.
      TableTag parent = (TableTag) findAncestorWithClass(this, TableTag.class);
      if (parent != null)
      {
        TableBean table = (TableBean) parent.getContainer();
        table.addIndexedChild(bean);
      }

      return EVAL_PAGE;

    }
    catch (Exception ex)
    {
      throw new JspException(ex.getLocalizedMessage());
    }
  }

  public String getDestination()
  {
    return destination;
  }

  public void setDestination(String newDestination)
  {
    destination = newDestination;
  }

  public String getRows()
  {
    return rows;
  }

  public void setRows(String newRows)
  {
    rows = newRows;
  }

  public String getText()
  {
    return text;
  }

  public void setText(String newText)
  {
    text = newText;
  }

  public void releaseBean()
  {
    super.releaseBean();
    destination = null;
    rows = null;
    text = null;
  }
}
