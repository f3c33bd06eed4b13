/*
 * Flow layout tag that, at the end of the tag, publishes its built bean as a request-scope
 * attribute named by nodeID so other code in the request can look it up.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;

public class BuildTreeTag extends FlowLayoutTag
{
  String nodeID;

  public int doEndTag() throws JspException
  {
    try
    {
      initializeProperties();
      // nodeID must be set; a null name makes setAttribute throw, which is rethrown as a
      // JspException.
      pageContext.setAttribute(nodeID, getBean(),
          PageContext.REQUEST_SCOPE);
      return EVAL_PAGE;
    }
    catch (Exception ex)
    {
      throw new JspException(ex.getLocalizedMessage());
    }
  }

  public String getNodeID()
  {
    return nodeID;
  }

  public void setNodeID(String newNodeID)
  {
    nodeID = newNodeID;
  }
}
