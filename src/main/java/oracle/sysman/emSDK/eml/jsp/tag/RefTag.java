package oracle.sysman.emSDK.eml.jsp.tag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;

import oracle.cabo.ui.UINode;

/**
 * Tag that reuses a UINode stored in request scope under the given id.
 */
public class RefTag extends UINodeTag
{
 String refID;

 public UINode createBean()
 {
   // No bean is built here, because doEndTag takes its node from the request instead.
   return null;
 }

 public int doEndTag() throws JspException
 {
   // The node is looked up in request scope under refID; if nothing is stored there, uinode is
   // null.
   uinode = (UINode) pageContext.getAttribute(refID, PageContext.REQUEST_SCOPE);
   return super.doEndTag();
 }

  /**
   * @methodtype get
   */
  public String getRefID()
  {
    return refID;
  }
  /**
   * @methodtype set
   */
  public void setRefID(String newNodeID)
  {
    refID = newNodeID;
  }
}
