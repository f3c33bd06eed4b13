/*
 * Extends the base checkbox tag so that, at the end tag, its checked, rendered and disabled flags,
 * its value and its localized text are filled in from a request-scope bean's properties or from
 * request attributes. Setters store the attribute names and init restores the defaults. doEndTag
 * resolves each setting in turn and throws JspException as soon as a named bean, property value or
 * attribute is missing, then runs the base end tag.
 */
package oracle.sysman.emSDK.eml.jsp.tlb;

import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

/**
 * This class overrides the base CheckBoxTag class. It supplements base class
 * functionality by providing support for NLS and by reading the checked,
 * rendered, disabled and value settings from bean properties or request
 * attributes.
 */

public class CheckBoxTag extends oracle.sysman.emSDK.eml.jsp.tag.CheckBoxTag {
	/**
	 * Name of the request attribute holding the bean that checkedProp, renderedProp, disabledProp
	 * and valueProp are read from.
	 */
	private String beanKey;

	private String checkedProp;

	private String renderedProp;

	private String renderedKey;

	private String disabledProp;

	private String disabledKey;

	private String msgBundleKey;

	private String textNLS;

	private String valueProp;

	/**
	 * Resets every setting. The constructor calls it, and release calls it after the base release,
	 * so a pooled instance carries nothing over.
	 */
	protected void init()
	{
		beanKey = "defaultBean";
		checkedProp = null;
		renderedProp = null;
		renderedKey = null;
		disabledProp = null;
		disabledKey = null;
		valueProp = null;
		msgBundleKey = "defaultMsgBundle";
		textNLS = null;
	}

	public CheckBoxTag()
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
		// checked can only come from a bean property. Each block below is skipped when its setting
		// is null, and then the matching base setter is not called.
		if (checkedProp != null)
		{
			// Get the specified value from the specified property
			HttpServletRequest httpReq = 
			(HttpServletRequest)pageContext.getRequest();
			Object bean = 
			(Object)
			httpReq.getAttribute(beanKey);
			if (bean == null)
			{
				throw new JspException("bean \"" + beanKey + "\"" +
				" not found in request scope");
			}
			Object value = Utils.readBeanProperty(bean, checkedProp);
			if (value == null)
			{
				throw new JspException("Property \"" + checkedProp + "\"" + 
				" of " + bean.getClass().getName() + 
				" returned null");
			}
			// Only the exact lowercase string "true" checks the box; for example, a property
			// returning Boolean.FALSE or the string "True" gives "false".
			setChecked(value.toString().equals("true")?"true":"false");
		}
		// A property wins over an attribute here and for disabled: the Key branch is tried only
		// when the Prop is null.
		if (renderedProp != null)
		{
			// Set The 'Rendered' property value to be returned by reading the
			// specified property
			HttpServletRequest httpReq =
			(HttpServletRequest)pageContext.getRequest();
			Object bean = (Object)httpReq.getAttribute(beanKey);
			if (bean == null)
			{
				throw new JspException("bean \"" + beanKey + "\"" + 
				" not found in request scope");
			}
			Object value = Utils.readBeanProperty(bean, renderedProp);
			if (value == null)
			{
				throw new JspException("Property \"" + renderedProp + "\"" +
				" of " + bean.getClass().getName() + 
				" returned null");
			}
			setRendered((value.toString().equals("true") ? "true" : "false"));
		}
		else if (renderedKey != null)
		{
			//Set Rendered based on  value of the key in  Request Scope
			HttpServletRequest httpReq =
			(HttpServletRequest)pageContext.getRequest();
			Object value = httpReq.getAttribute(renderedKey);
			// A missing attribute is an error, not a default of false.
			if (value == null)
			{
				throw new JspException("Attribute \"" + renderedKey +"\"" +
				" not found in request scope");
			}
			setRendered((value.toString().equals("true")?"true":"false"));
		}

		if (disabledProp != null)
		{
			HttpServletRequest httpReq = 
			(HttpServletRequest)pageContext.getRequest();
			Object bean = httpReq.getAttribute(beanKey);
			if (bean == null)
			{
				throw new JspException("bean \"" + beanKey + "\"" + 
				" not found in request scope");
			}
			Object value = Utils.readBeanProperty(bean, disabledProp);
			if (value == null)
			{
				throw new JspException("Property \"" + disabledProp + "\"" +
				" of " + bean.getClass().getName() + 
				" returned null");
			}
			setDisabled((value.toString().equals("true")?"true":"false"));
		}
		else if (disabledKey != null)
		{
			HttpServletRequest httpReq =
			(HttpServletRequest)pageContext.getRequest();
			Object value = (Object)httpReq.getAttribute(disabledKey);
			if (value == null)
			{
				throw new JspException("Attribute \"" + disabledKey + "\"" + 
				" not found in request scope");
			}
			setDisabled((value.toString().equals("true")?"true":"false"));
		}
		if (valueProp != null)
		{
			// Set the value of the checkbox based on an underlying property
			HttpServletRequest httpReq =
			(HttpServletRequest)pageContext.getRequest();
			Object bean = httpReq.getAttribute(beanKey);
			if (bean == null)
			{
				throw new JspException("bean \"" + beanKey + "\"" + 
				" not found in request scope");
			}
			Object value = Utils.readBeanProperty(bean, valueProp);
			if (value == null)
			{
				throw new JspException("Property \"" + valueProp + "\"" + 
				" of " + bean.getClass().getName() + 
				" returned null");
			}
			// Unlike the flags, the value is passed through as the property's toString(), with no
			// true/false normalisation.
			setValue(value.toString());
		}

		// The bundle's base name comes from the request attribute named by msgBundleKey and is
		// loaded for the request's locale; textNLS is the key looked up in it.
		if (textNLS != null)
		{
			HttpServletRequest httpReq =
			(HttpServletRequest)pageContext.getRequest();
			// That attribute must be a String, or the cast fails.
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
				throw new JspException("Can't find \"" + msgBundleKey + "\"" + 
				" in request scope");
			}
			String text = bundle.getString(textNLS);
			if (text == null)
			{
				throw new JspException("Can't find \"" + textNLS + "\"" + 
				" in " + bundle.getClass().getName());
			}
			setText(text);
		}

		// Called after all the settings above, so the base end-tag handling uses them.
		return super.doEndTag();
	}

	public void setBeanKey(String beanKey)
	{
		this.beanKey = beanKey;
	}

	public void setCheckedProp(String checkedProp)
	{
		this.checkedProp = checkedProp;
	}

	public void setRenderedProp(String renderedProp)
	{
		this.renderedProp = renderedProp;
	}

	public void setRenderedKey(String renderedKey)
	{
		this.renderedKey = renderedKey;
	}

	public void setDisabledProp(String disabledProp)
	{
		this.disabledProp = disabledProp;
	}

	public void setDisabledKey(String disabledKey)
	{
		this.disabledKey = disabledKey;
	}

	public void setValueProp(String valueProp)
	{
		this.valueProp = valueProp;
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
