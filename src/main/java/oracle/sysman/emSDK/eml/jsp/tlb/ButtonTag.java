/*
 * Extends the base button tag so that, at the end tag, its label, destination, rendered flag and
 * disabled flag can come from a property of a request-scope bean or from a request attribute. Its
 * label can also come from a locale-specific resource bundle. Each tag attribute is stored by a
 * setter. doEndTag resolves the settings in a fixed order, passes the results to the base setters
 * and then delegates to the base doEndTag. Every lookup goes through the page's
 * HttpServletRequest, so the bean and attributes must be in request scope before the tag ends.
 */
package oracle.sysman.emSDK.eml.jsp.tlb;

import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

/**
 * This class overrides the base ButtonTag class. It supplements base class
 * functionality by providing support for NLS 
 * via textNLS and the Message Bundle name.
 */
public class ButtonTag extends oracle.sysman.emSDK.eml.jsp.tag.ButtonTag {
	/**
	 * Name of the request attribute holding the bean that textProp, destinationProp and
	 * renderedProp are read from; it defaults to "defaultBean".
	 */
	private String beanKey;

	private String textProp;

	private String textKey;

	private String destinationProp;

	private String destinationKey;

	private String renderedProp;

	private String renderedKey;

	private String disabledKey;

	/**
	 * Name of the request attribute holding the base name of the resource bundle used for textNLS;
	 * it defaults to "defaultMsgBundle".
	 */
	private String msgBundleKey;

	/**
	 * Key looked up in that bundle; when set, its text replaces any label taken from textProp or
	 * textKey.
	 */
	private String textNLS;

	/**
	 * Restores every attribute to its default. The constructor and release both call it, so a
	 * reused tag instance starts with no settings left over from an earlier use.
	 */
	protected void init()
	{
		beanKey = "defaultBean";
		textProp = null;
		textKey = null;
		destinationProp = null;
		destinationKey = null;
		renderedProp = null;
		renderedKey = null;
		disabledKey = null;
		msgBundleKey = "defaultMsgBundle";
		textNLS = null;
	}

	public ButtonTag()
	{
		init();
	}

	public void release()
	{
		super.release();
		init();
	}

	public int doEndTag()
	throws JspException
	{
		// A bean property takes priority over a request attribute, so when textProp is set,
		// textKey is ignored; the same holds for destination and rendered below.
		if (textProp != null)
		{
			HttpServletRequest httpReq =
				(HttpServletRequest)pageContext.getRequest();
			Object bean =
				httpReq.getAttribute(beanKey);
			if (bean == null)
			{
				throw new JspException("bean \"" + beanKey + "\"" +
									   " not found in request scope");
			}
			Object value = Utils.readBeanProperty(bean, textProp);
			if (value == null)
			{
				throw new JspException("Property \"" + textProp + "\" " +
									   "of " + bean.getClass().getName() +
									   " is null");
			}
			// The label is the property value's toString(), so a value of any type is accepted.
			setText(value.toString());
		}
		else if (textKey != null)
		{
			// getting the button label from a request attribute
			// with key "textKey"
			HttpServletRequest httpReq =
				(HttpServletRequest)pageContext.getRequest();
			Object value = httpReq.getAttribute(textKey);
			if (value == null)
			{
				throw new JspException("attribute \"" + textKey + "\"" +
									   " not found in request scope");
			}
			setText(value.toString());
		}

		if (destinationProp != null)
		{
			HttpServletRequest httpReq =
				(HttpServletRequest)pageContext.getRequest();
			Object bean = (Object)
						  httpReq.getAttribute(beanKey);
			if (bean == null)
			{
				throw new JspException("bean \"" + beanKey + "\"" +
									   " not found in request scope");
			}
			Object value = Utils.readBeanProperty(bean, destinationProp);
			if (value == null)
			{
				throw new JspException("Property \"" + destinationProp + "\"" +
									   " of " + bean.getClass().getName() +
									   " is null");
			}
			setDestination(value.toString());
		}
		else if (destinationKey != null)
		{
			// getting the button destination from a request attribute
			// with key "destinationKey"
			HttpServletRequest httpReq =
				(HttpServletRequest)pageContext.getRequest();
			Object value = (Object)
						   httpReq.getAttribute(destinationKey);
			if (value == null)
			{
				throw new JspException("attribute \"" + destinationKey +
									   "\" not found in request scope");
			}
			setDestination(value.toString());
		}

		// We've decomposed the usual rendered thing here, so as 
		// to be able to provide for the possibility
		// that you may want to specify which property of which bean
		if (renderedProp != null)
		{
			// If rendered property is specified, then that should
			// have priority over all others
			HttpServletRequest httpReq =
				(HttpServletRequest)pageContext.getRequest();
			Object bean =
				httpReq.getAttribute(beanKey);
			if (bean == null)
			{
				throw new JspException("bean \"" + beanKey + "\"" +
									   " not found in request scope");
			}
			Object value =
				Utils.readBeanProperty(bean, renderedProp);
			if (value == null)
			{
				throw new JspException("Property \"" + renderedProp + "\"" +
									   " of " + bean.getClass().getName() +
									   " returned null");
			}
			// Only the exact, case-sensitive string "true" counts as true: Boolean.TRUE gives
			// "true", while "TRUE" or "yes" gives "false".
			setRendered((value.toString().equals("true") ? "true" : "false"));
		}
		else if (renderedKey != null)
		{
			HttpServletRequest httpReq =
				(HttpServletRequest)pageContext.getRequest();
			Object value = (Object)
						   httpReq.getAttribute(renderedKey);
			if (value == null)
			{
				throw new JspException("Attribute \"" + renderedKey + "\"" +
									   " not found in request scope");
			}
			setRendered((value.toString().equals("true") ? "true" : "false"));
		}


		// Unlike rendered, disabled can only come from a request attribute; a missing attribute is
		// an error rather than a default of false.
		if (disabledKey != null)
		{
			HttpServletRequest httpReq =
				(HttpServletRequest)pageContext.getRequest();
			Object value = (Object)
						   httpReq.getAttribute(disabledKey);
			if (value == null)
			{
				throw new JspException("Attribute \"" + disabledKey + "\"" +
									   " not found in request scope");
			}
			setDisabled((value.toString().equals("true") ? "true" : "false"));
		}

		// This runs after the textProp/textKey step, so a localized label overwrites the one set
		// earlier. The bundle is chosen by the base name found in request scope together with the
		// request's locale.
		if (textNLS != null)
		{
			HttpServletRequest httpReq =
				(HttpServletRequest)pageContext.getRequest();
			// The attribute named by msgBundleKey must hold a String, or the cast fails.
			String bun = (String)httpReq.getAttribute(msgBundleKey);
			if (bun == null)
			{
				throw new JspException("Can't find \"" + msgBundleKey + "\"" +
									   " in request scope");
			}
			ResourceBundle bundle = ResourceBundle.getBundle(bun,
			                                                 httpReq.getLocale());
			if (bundle == null)
			{
				throw new JspException("Resource bundle" +
									   " (" + bun + ", " + httpReq.getLocale() + ")" +
									   " not found");
			}
			String text = bundle.getString(textNLS);
			if (text == null)
			{
				throw new JspException("Can't find \"" + textNLS + "\"" +
									   " in " + bundle.getClass().getName());
			}
			setText(text);
		}

		// Base processing runs last, so it sees every value set above.
		return super.doEndTag();
	}

	public void setBeanKey(String beanKey)
	{
		this.beanKey = beanKey;
	}

	public void setTextProp(String textProp)
	{
		this.textProp = textProp;
	}

	public void setTextKey(String textKey)
	{
		this.textKey = textKey;
	}

	public void setDestinationProp(String destinationProp)
	{
		this.destinationProp = destinationProp;
	}

	public void setDestinationKey(String destinationKey)
	{
		this.destinationKey = destinationKey;
	}

	public void setRenderedProp(String renderedProp)
	{
		this.renderedProp = renderedProp;
	}

	public void setRenderedKey(String renderedKey)
	{
		this.renderedKey = renderedKey;
	}

	public void setDisabledKey(String disabledKey)
	{
		this.disabledKey = disabledKey;
	}

	public void setMsgBundleKey(String msgBundleKey)
	{
		this.msgBundleKey = msgBundleKey;
	}

	public void setTextNLS(String textNLS)
	{
		this.textNLS = textNLS;
	}
}
