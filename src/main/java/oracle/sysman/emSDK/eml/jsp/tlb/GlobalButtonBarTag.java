package oracle.sysman.emSDK.eml.jsp.tlb;

import java.lang.reflect.Method;
import java.util.Enumeration;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

import oracle.cabo.share.config.Configuration;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.beans.nav.GlobalButtonBarBean;
import oracle.cabo.ui.beans.nav.GlobalButtonBean;
import oracle.cabo.ui.data.help.OracleHelpProvider;
import oracle.sysman.emSDK.eml.jsp.tag.CaboUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.util.help.Help;

/**
 * JSP tag that fills the global button bar from a list of Link objects, taken either from a
 * property of a request-scoped bean or from a request attribute.
 */
public class GlobalButtonBarTag extends oracle.sysman.emSDK.eml.jsp.tag.GlobalButtonBarTag
{
  protected String beanKey;
  protected String linksProp;
  protected String linksKey;

  /**
   * Resets every attribute to its default; called from the constructor and from release so a
   * pooled tag instance never carries attributes from an earlier use.
   */
  protected void init ()
  {
    beanKey = "defaultBean";
    linksProp = null;
    linksKey = null;
  }

  public GlobalButtonBarTag ()
  {
    init ();
  }

  public void release ()
  {
    super.release ();
    init ();
  }

  /**
   * linksProp takes precedence over linksKey; if neither is set, no buttons are added and only the
   * superclass end tag runs.
   */
  public int doEndTag () throws JspException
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
        // The property is read through its getter via reflection; any failure, including a missing
        // getter, is rethrown as a JspException carrying only the message text.
        method = Utils.getReadMethod (bean.getClass (), linksProp);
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
        // Unlike GlobalHeaderTag, a missing links attribute here is an error rather than an empty
        // bar.
        if (value == null)
         throw new JspException ("Key \"" + linksKey + "\" not found in "
          + "request");

        linksEnum = Utils.getEnumeration (value);
      }

    if (linksEnum != null)
    {
      GlobalButtonBarBean globalButtonBar =
        (GlobalButtonBarBean) getBean ();

      while (linksEnum.hasMoreElements ())
      {
        Object object = linksEnum.nextElement ();
        // Every element must be a Link; a single foreign element aborts the whole tag, so earlier
        // buttons stay added but the end tag is never rendered.
        if (!(object instanceof Link))
          throw
            new JspException ("Expecting Link, found " +
            object.getClass ().getName ());
        Link link = (Link) object;
        String linkName = link.getName();

        /*
         * the help link is handled specifically: if the current request
         * has a help topic, the OracleHelpProvider is asked for its
         * destination; otherwise the provider's front page is used.
         * If the provider yields nothing, the link keeps its own destination.
         */
        if( (linkName != null) && linkName.equals ("help"))
        {
          RenderingContext renderCtx = CaboUtil.getCaboRenderingContext (pageContext, this);
          ServletContext servletContext = pageContext.getServletContext();
          // Assumes the application has stored a Configuration under "ORACLE_HELP"; without it
          // this cast target is null and the next line fails.
          Configuration config = (Configuration)servletContext.getAttribute ("ORACLE_HELP");

          OracleHelpProvider provider  = 
            (OracleHelpProvider)config.getProperty(Configuration.HELP_PROVIDER);

          HttpServletRequest request =
            (HttpServletRequest)pageContext.getRequest();

          String helpID = Help.getHelpTopic(request);
          String destination = null;


          if(provider != null)
          {
            if(helpID != null)
            {
              /* 
               * look up the destination of the help topic in the
               * help provider; the provider returns null if it does
               * not know the helpID, so the result is checked afterwards
               */
              destination = (String)provider.selectHelpTopicsValue(renderCtx, helpID);
            }
            else
            {
              /*
               * without a help ID, use the frontPage destination
               * of the help system
               */
              destination = (String)provider.selectHelpSystemValue(renderCtx, "frontPage");

            }
            if(destination != null)
            {
              // This changes the Link object itself, so the new destination stays visible to
              // anyone else holding the same Link.
              link.setDestination(destination);
            }
          }
        }

        /*
         * each link becomes a GlobalButtonBean child of the globalButtonBar
         */
        GlobalButtonBean button = new GlobalButtonBean (link.getText(), null,
                        link.getDestination());
        /* copy the rendered and selected attributes of the link
         */
        button.setRendered (link.isRendered ());
        button.setSelected (link.isSelected());

        // Buttons are appended in enumeration order, which becomes their display order.
        globalButtonBar.addIndexedChild (button);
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

  public void setLinksKey (String linksKey)
  {
    this.linksKey = linksKey;
  }



}
