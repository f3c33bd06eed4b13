package oracle.sysman.emSDK.eml.jsp.tlb;

import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

import oracle.cabo.ui.beans.nav.BreadCrumbsBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.sysman.emSDK.nav.Link;

/**
 * This class overrides the base BreadCrumbsTag class. It supplements base class
 * functionality by building the bread crumbs from an Enumeration of Links taken
 * either from a bean property or from a request attribute.
 */
public class BreadCrumbsTag extends oracle.sysman.emSDK.eml.jsp.tag.BreadCrumbsTag {
	/**
	 * beanKey defaults to "defaultBean"; it names the request attribute holding the bean that
	 * linksProp is read from.
	 */
	private String beanKey;
	private String linksProp;
	private String linksKey;

	/**
	 * Restores every attribute to its default so a pooled tag instance carries nothing over into
	 * its next use.
	 */
	protected void init()
	{
		beanKey = "defaultBean";
		linksProp = null;
		linksKey = null;
	}

	public BreadCrumbsTag()
	{
		init();
	}

	public void release()
	{
		super.release();
		init();
	}

	/**
	 * linksProp takes precedence over linksKey; if neither is set no crumbs are added and only the
	 * base processing runs.
	 */
	public int doEndTag()
	throws JspException
	{
		Enumeration linksEnum = null;
		if (linksProp != null)
		{
			// get the LinksEnumeration from the specified bean Property
			HttpServletRequest httpReq =
				(HttpServletRequest)pageContext.getRequest();
			Object bean =
				httpReq.getAttribute(beanKey);
			// A missing bean, a null property or a missing attribute fails the tag at once rather
			// than rendering an empty trail.
			if (bean == null)
			{
				throw new JspException("bean \"" + beanKey + "\"" +
									   " not found in request scope");
			}
			Object value = Utils.readBeanProperty(bean, linksProp);
			if (value == null)
			{
				throw new JspException("Property \"" + linksProp + "\" " +
									   "of " + bean.getClass().getName() +
									   " is null");
			}
			linksEnum = Utils.getEnumeration(value);
		}
		else if (linksKey != null)
		{
			// get the links Enumeration from the specified key
			HttpServletRequest httpReq =
				(HttpServletRequest)pageContext.getRequest();
			Object value = httpReq.getAttribute(linksKey);
			if (value == null)
			{
				throw new JspException("Key \"" + linksKey + "\" " +
									   "not found in request");
			}
			linksEnum = Utils.getEnumeration(value);
		}
		// Now from the Enumeration of Links create the breadcrumbs.
		// Each child in the Enumeration should be a Link
		if (linksEnum != null)
		{
			BreadCrumbsBean breadCrumbs = (BreadCrumbsBean)getBean();
			while (linksEnum.hasMoreElements())
			{
				Object object = linksEnum.nextElement();
				// Every element must be a Link; one wrong element aborts the whole tag, and a null
				// element fails here with a NullPointerException.
				if ( !(object instanceof Link) )
				{
					throw new JspException("Expecting Link, found " +
										   object.getClass().getName());
				}
				Link link = (Link)object;
				// Render it only if we're told so
				String rendered = link.getProperty("rendered");
				// A link with no "rendered" property is shown; only a value that Boolean.valueOf
				// reads as false, such as "false" or "no", hides it.
				if (rendered != null)
				{
					if (!Boolean.valueOf(rendered).booleanValue())
					{
						continue; // not to be rendered so skip it
					}
				}
				// Crumbs are appended in enumeration order, after any children the bean already
				// holds.
				breadCrumbs.addIndexedChild(new LinkBean(link.getText(),
				                                         link.getDestination()));

			} //while
		} //if
		// Call the base, so that it can do its processing of the logic.
		return super.doEndTag();
	}

	public void setBeanKey(String beanKey)
	{
		this.beanKey = beanKey;
	}

	public void setLinksProp(String linksProp)
	{
		this.linksProp = linksProp;
	}

	public void setLinksKey(String linksKey)
	{
		this.linksKey = linksKey;
	}
}
