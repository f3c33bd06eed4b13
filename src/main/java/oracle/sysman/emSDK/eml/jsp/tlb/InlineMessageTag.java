/*
 * Replaces the inline message with an entry from an error table kept as a request attribute, but
 * only when both errorTableKey and errorKey are set. A missing table or a missing entry leaves the
 * message unchanged instead of failing the tag.
 */
package oracle.sysman.emSDK.eml.jsp.tlb;

import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

public class InlineMessageTag extends oracle.sysman.emSDK.eml.jsp.tag.InlineMessageTag
{

  protected String errorKey;
  protected String errorTableKey;

  protected void init ()
  {
    errorKey = null;
    errorTableKey = null;
  }

  public InlineMessageTag ()
  {
    init ();
  }

  public void releaseBean ()
  {
    super.releaseBean ();
    init ();
  }

  public int doEndTag () throws JspException
  {
    if ((errorTableKey != null) && (errorKey != null))
    {
      HttpServletRequest request =
        (HttpServletRequest) pageContext.getRequest ();

      // The attribute must be a Hashtable whose values are Strings; any other type fails the casts
      // with a ClassCastException.
      Hashtable errorTable = (Hashtable) request.getAttribute (errorTableKey);
      String text = null;

      if (errorTable != null)
        text = (String) errorTable.get (errorKey);

      if (text != null)
        setMessage (text);
    }

    return super.doEndTag ();
  }

  public void setErrorTableKey (String errorTableKey)
  {
    this.errorTableKey = errorTableKey;
  }

  public void setErrorKey (String errorKey)
  {
    this.errorKey = errorKey;
  }

}
