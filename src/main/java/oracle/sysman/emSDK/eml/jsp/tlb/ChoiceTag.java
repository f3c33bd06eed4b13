/*
 * Extends the base choice tag so that, at the end tag, its options are built from a collection
 * read off a request-scope bean, optionally labelled with localized texts and with one value
 * preselected. Its disabled and rendered flags are taken from bean properties or request
 * attributes. doEndTag first prepares the bundle and the enumeration of text keys. It then walks
 * the options enumeration, pairs the n-th option with the n-th key and appends one OptionBean per
 * element to the ChoiceBean from getBean(). Finally it hands control to the base doEndTag.
 */
package oracle.sysman.emSDK.eml.jsp.tlb;

import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.OptionBean;

/**
 * This class overrides the base ChoiceTag class. It supplements base class
 * functionality by providing support for NLS via textNLSProp and msgBundleKey,
 * and by preselecting an option via selectedValueProp.
 */

public class ChoiceTag extends oracle.sysman.emSDK.eml.jsp.tag.ChoiceTag {
	/**
	 * Name of the request attribute holding the bean that optionsProp, disabledProp,
	 * selectedValueProp and textNLSProp are read from; it defaults to "defaultBean".
	 */
	private String beanKey;

	private String optionsProp;

	private String disabledProp;

	private String disabledKey;

	private String renderedKey;

	private String selectedValueProp;

	private String msgBundleKey;

	private String textNLSProp;

	/**
	 * Resets every setting. The constructor uses it, and release uses it after the base release,
	 * so a reused instance starts without earlier settings.
	 */
	void init()
	{

		beanKey = "defaultBean";
		optionsProp = null;
		disabledProp = null;
		disabledKey = null;
		renderedKey = null;
		selectedValueProp = null;
		msgBundleKey = "defaultMsgBundle";
		textNLSProp = null;
	}

	public ChoiceTag()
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

			// Now check the bean property

			Object value = null;
			// Reads the property through the read method found for its name. Any failure,
			// including an exception thrown by the getter, becomes a JspException that carries
			// only its toString().
			try
			{
				Method method = Utils.getReadMethod(bean.getClass(),
					disabledProp);
				value = method.invoke(bean, null);
			}
			catch (Exception e)
			{
				throw new JspException(e.toString());
			}

			// A null property value is reported as a JspException here, outside the try block.
			if (value == null)
			{
				throw new JspException("Property \"" + disabledProp + "\" " +
				"of " + bean.getClass().getName() + " returned null");
			}
			// Only the exact lowercase "true" disables the choice; any other value, for example
			// "TRUE" or "yes", gives "false".
			if (value.toString().equals("true"))
			{
				setDisabled("true");
			}
			else
			{
				setDisabled("false");
			}
		}

		// Both stay null unless textNLSProp is set. A null textNLSEnum makes the loop below use
		// each option value as its own label.
		Enumeration textNLSEnum = null;
		ResourceBundle bundle = null;
		if (textNLSProp != null)
		{
			HttpServletRequest httpReq = 
			(HttpServletRequest)pageContext.getRequest();
			Object bean = httpReq.getAttribute(beanKey);
			if (bean == null)
			{
				throw new JspException("bean \"" + beanKey + "\"" + 
				" not found in request scope");
			}

			Object value = null;
			// Now invoke the method to get the value

			try
			{
				Method method = Utils.getReadMethod(bean.getClass(),
					textNLSProp);
				value = method.invoke(bean, null);
			}
			catch (Exception e)
			{
				throw new JspException(e.toString());
			}

			// The property must hold bundle keys, one per option, in the same order as the
			// options.
			textNLSEnum = Utils.getEnumeration(value);

			// Now get the bundle name
			if (msgBundleKey == null)
			{
				throw new JspException("textNLSProp specified but" + 
				" msgBundleKey not specified");
			}
			String baseName = (String)httpReq.getAttribute(msgBundleKey);
			if (baseName == null)
			{
				throw new JspException("Can't find \"" + msgBundleKey + "\"" + 
				" in request scope");
			}
			// Now get the bundle object
			bundle = ResourceBundle.getBundle(baseName,
			httpReq.getLocale());
			if (bundle == null)
			{
				throw new JspException("Resource bundle" +
				" (" + baseName + ", " + httpReq.getLocale() + ")" + 
				" not found");
			}
		}


		// optionProp is passed
		if (optionsProp != null)
		{
			// Step 1: Get the bean object based on the specified bean key
			HttpServletRequest httpReq = 
			(HttpServletRequest)pageContext.getRequest();
			Object bean = httpReq.getAttribute(beanKey);

			if (bean == null)
			{
				throw new JspException("bean \"" + beanKey + "\"" + 
				" not found in request scope");
			}

			// Step 2: Read the property that will get the list of items to
			//         be displayed in the choice option
			Object value = null;
			try
			{
				Method method = Utils.getReadMethod(bean.getClass(),
					optionsProp);
				value = method.invoke(bean, null);
			}
			catch (Exception e)
			{
				throw new JspException(e.toString());
			}

			// Stays null when selectedValueProp is unset or its property returns null, and in that
			// case no option is marked selected.
			String selectedValueString = null;
			if (selectedValueProp != null)
			{
				try
				{
					Method method = Utils.getReadMethod(bean.getClass(),
						selectedValueProp);
					Object selectedValue = method.invoke(bean, null);
					if (selectedValue != null)
					{
						selectedValueString = selectedValue.toString();
					}
				}
				catch (Exception e)
				{
					throw new JspException(e.toString());
				}
			}

			// Step 3: create the appropriate number of options and
			//         setup the option texts and values
			ChoiceBean choice = (ChoiceBean)getBean();
			Enumeration theEnum = Utils.getEnumeration(value);
			while (theEnum.hasMoreElements())
			{
				// Each option value is the element's toString(); for example, an Integer 5 becomes
				// "5", and that string is what gets compared with the selected value.
				String optionValue = theEnum.nextElement().toString();
				OptionBean optionBean;
				if (textNLSEnum == null)
				{

					optionBean = new OptionBean(optionValue);
				}
				else
				{
					// With fewer keys than options the null check reports too few values;
					// surplus keys are ignored.
					String textNLS = textNLSEnum.hasMoreElements() ?
						(String)textNLSEnum.nextElement() : null;
					if (textNLS == null)
					{
						throw new JspException("Too few values in " + 
						"\"" + textNLSProp +
						"\" property");
					}

					// Each key must be a String, since the cast above fails otherwise. It is
					// resolved in the bundle loaded for the request's locale.
					String optionText = bundle.getString(textNLS);
					if (optionText == null)
					{
						throw new JspException("Can't find \"" + textNLS + 
						"\"" +
						" in " + bundle.getClass().getName());
					}
					optionBean = new OptionBean(optionText, optionValue);
				}

				// mark the option matching the selected value
				if (selectedValueString != null)
				{
					// Matching is exact string equality, so every option whose value equals the
					// selected string is marked, duplicates included.
					if (optionValue.equals(selectedValueString))
					{
						optionBean.setSelected(true);
					}
				}
				// Options are added in enumeration order, before super.doEndTag() runs.
				choice.addIndexedChild(optionBean);
			}
		}

		// disabledKey is consulted only when disabledProp is null, and the same exact "true" rule
		// applies.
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
				throw new JspException("Property \"" + disabledProp + "\" " +
				"of " + bean.getClass().getName() + " returned null");
			}
			setDisabled((value.toString().equals("true")?"true":"false"));
		}
		else if (disabledKey != null)
		{
			HttpServletRequest httpReq =
			(HttpServletRequest)pageContext.getRequest();
			Object value = (Object)
			httpReq.getAttribute(disabledKey);
			if (value == null)
			{
				throw new JspException("Attribute \"" + disabledKey + 
				"\" not found in request scope");
			}
			setDisabled((value.toString().equals("true")?"true":"false"));
		}
		// rendered can only come from a request attribute in this tag; a missing attribute throws
		// instead of defaulting.
		if (renderedKey != null)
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
			setRendered((value.toString().equals("true")?"true":"false"));
		}
		return super.doEndTag();
	}

	public void setBeanKey(String beanKey)
	{
		this.beanKey = beanKey;
	}

	public void setOptionsProp(String optionsProp)
	{
		this.optionsProp = optionsProp;
	}

	public void setDisabledProp(String disabledProp)
	{
		this.disabledProp = disabledProp;
	}

	public void setDisabledKey(String disabledKey)
	{
		this.disabledKey = disabledKey;
	}

	public void setRenderedKey(String renderedKey)
	{
		this.renderedKey = renderedKey;
	}

	public void setSelectedValueProp(String selectedValueProp)
	{
		this.selectedValueProp = selectedValueProp;
	}

	public void setMsgBundleKey(String msgBundleKey)
	{
		this.msgBundleKey = msgBundleKey;
	}

	public void setTextNLSProp(String textNLSProp)
	{
		this.textNLSProp = textNLSProp;
	}
}
