/*
 * Fills a global header with link children and an optional selected index before the inherited
 * end-tag processing renders it. The links come from one of two request-scope sources: a getter
 * named by linksProp on the bean stored under beanKey, or the attribute stored under linksKey,
 * with linksProp winning when both are set. Each element must be a Link and becomes a LinkBean
 * appended in enumeration order, while the selected index is read from the same bean through
 * selectedIndexProp. The setters only store attribute values, and init puts them back to their
 * defaults from both the constructor and release.
 */
package oracle.sysman.emSDK.eml.jsp.tlb;

import java.lang.reflect.Method;
import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

import oracle.cabo.ui.beans.nav.GlobalHeaderBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.sysman.emSDK.nav.Link;

public class GlobalHeaderTag extends oracle.sysman.emSDK.eml.jsp.tag.GlobalHeaderTag
{
  /**
   * Name of the request attribute holding the bean read by both linksProp and selectedIndexProp;
   * defaults to defaultBean.
   */
  protected String beanKey;
  protected String linksProp;
  protected String linksKey;
  protected String selectedIndexProp;
  
  protected void init ()
  {
    beanKey = "defaultBean";
    linksProp = null;
    linksKey = null;
    selectedIndexProp = null;
  }

  public GlobalHeaderTag ()
  {
    super ();
    init ();
  }

  public void release ()
  {
    super.release ();
    init ();
  }

  public int doEndTag() throws JspException
  {
    Enumeration linksEnum = null;
    if (linksProp != null)
    {
      HttpServletRequest request =
         (HttpServletRequest) pageContext.getRequest ();
      Object bean = request.getAttribute (beanKey);
      if (bean == null)
        throw new JspException ("bean \"" + beanKey + "\" not found in request "
          + "scope");

      Method method;
      Object value = null;
      try
      {
        method = Utils.getReadMethod (bean.getClass (), linksProp);
        // A null argument array invokes the no-argument getter; any lookup or invocation failure
        // is rethrown as a JspException carrying only the exception's toString text.
        value = method.invoke (bean, null);
      }
      catch (Exception e)
      {
        throw new JspException (e.toString ());
      }

      linksEnum = Utils.getEnumeration (value);

    }
    else
      if (linksKey != null)
      {
        HttpServletRequest request =
          (HttpServletRequest) pageContext.getRequest ();
        Object value = request.getAttribute (linksKey);
        linksEnum = Utils.getEnumeration (value);
      }

    if (linksEnum != null)
    {
      GlobalHeaderBean globalHeader = (GlobalHeaderBean)getBean ();
 
      while (linksEnum.hasMoreElements ())
      {
        Object object = linksEnum.nextElement ();
        if (!(object instanceof Link))
          throw new JspException ("" + object.getClass ().getName() +
              " is not an instance of " + Link.class.getName());
        Link link = (Link) object;
        LinkBean linkBean = new LinkBean (link.getText (),
                        link.getDestination ());
        // A link counts as selected only when its selected property is true in any letter case, so
        // TRUE selects it while yes or a missing property does not.
        if("true".equalsIgnoreCase(link.getProperty("selected")))
        {
          linkBean.setSelected(true);
        }
        globalHeader.addIndexedChild (linkBean);
      }
    }

    /*
     * set the selected index of this header from the bean property,
     * if one is mapped
     */
    if (selectedIndexProp != null)
    {
      HttpServletRequest request =
        (HttpServletRequest) pageContext.getRequest ();
      Object bean = request.getAttribute (beanKey);
      if (bean == null)
        throw new JspException ("bean \"" + beanKey + "\" not found in request "
          + "scope");

      Method method;
      Object value = null;
      try
      {
        method = Utils.getReadMethod (bean.getClass (), selectedIndexProp);
        value = method.invoke (bean, null);

        // The getter's value is passed in its string form, so an Integer 2 becomes "2"; a failure
        // inside setSelectedIndex is also caught and wrapped by the catch below.
        setSelectedIndex (value.toString());
      }
      catch (Exception e)
      {
        throw new JspException (e.toString ());
      }
    }





    return super.doEndTag();
  }

  public void setBeanKey (String beanKey)
  {
    this.beanKey = beanKey;
  }

  public void setLinksProp (String linksProp)
  {
    this.linksProp = linksProp;
  }

  public void setSelectedIndexProp(String selectedIndexProp)
  {
    this.selectedIndexProp = selectedIndexProp;
  }

	public void setLinksKey(String linksKey) {
		this.linksKey = linksKey;
	}

}
