/*
 * Extends the generic text input tag so that its text and disabled state can come from a bean held
 * as a request attribute, and its text can come from a localized resource bundle. The setters only
 * store configuration. doEndTag resolves the bean and bundle values into setText and setDisabled,
 * then hands off to the superclass to render. init restores the defaults both on construction and
 * on release.
 */
package oracle.sysman.emSDK.eml.jsp.tlb;

import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

/**
 * Specialization of the generic TextInputTag that adds bean support.
 *
 */
public class TextInputTag extends oracle.sysman.emSDK.eml.jsp.tag.TextInputTag {
	private String beanKey;
	private String textProp;
	private String disabledProp;
	private String suppressedValuesDelimiter;
	private String suppressedValues;
	private String msgBundleKey;
	private String textNLS;

	/**
	 * Restores every attribute to its default. release calls it too, so a tag instance that the
	 * container reuses does not carry over settings from its previous use.
	 */
	protected void init() {
		beanKey = Utils.DEFAULT_BEAN_KEY;
		textProp = null;
		disabledProp = null;
		suppressedValuesDelimiter = ",";
		suppressedValues = null;
		disabledProp = null;
		msgBundleKey = Utils.DEFAULT_MSG_BUNDLE_KEY;
		textNLS = null;
	}	

	/** 
	 * Constructor
	 */
	public TextInputTag() {
		super();
		init();
	}
	
	public void release() {
		super.release();
		init();
	}
	
	/**
	 * Helper routine that converts the suppressedValues string into a String[].
	 * Weird results may accompany the use of empty strings as delimiters or values.
	 */
	protected String []getSuppressedValuesArray() {
		if(suppressedValues == null)
			return null;
		
		// StringTokenizer treats each character of the delimiter string as a separator and skips
		// empty tokens, so "n/a,,none" with "," gives {"n/a", "none"}.
		StringTokenizer st = new StringTokenizer(suppressedValues,
							 	suppressedValuesDelimiter,
								false);
		int tokenCount = st.countTokens();
		String tokens[] = new String[tokenCount];
		for(int i = 0; i < tokenCount; i++) {
			tokens[i] = st.nextToken();
		}
		return tokens;
	}

	/**
	 * Override this method to pick up text and disable properties from a bean.
	 */
	public int doEndTag() throws JspException
	{
		// Reads the text from the bean found under beanKey in request scope. A missing bean is an
		// error, but a null property yields empty text.
		if(textProp != null) {
			HttpServletRequest req = (HttpServletRequest)pageContext.getRequest();
			Object bean = req.getAttribute(beanKey);
			if(bean == null) {
				throw new JspException("bean \"" + beanKey +
						       "\" not found in request scope");
			}
			
			Object value = Utils.readBeanProperty(bean, textProp);
			if(value == null) {
				setText("");
			}
			else {
				String valueText = value.toString();
				String suppressedValuesArray[] =
					getSuppressedValuesArray();
				boolean suppress = false;
				if(suppressedValuesArray != null) {
					// The comparison ignores case: with suppressedValues "none", a bean value of
					// "NONE" renders as an empty field.
					for(int i = 0; i < suppressedValuesArray.length; i++) {
						if(valueText.equalsIgnoreCase(
						 		suppressedValuesArray[i])) {
							suppress = true;
							break;
						}
					}
				}
				
				setText(suppress ? "" : valueText);
			}
		}
		
		// Only the exact string "true" disables the input, so "TRUE" or "yes" leave it enabled,
		// and a null property is an error.
		if(disabledProp != null) {
			HttpServletRequest req = (HttpServletRequest)pageContext.getRequest();
			Object bean = req.getAttribute(beanKey);
			if(bean == null) {
				throw new JspException("bean \"" + beanKey +
						       "\" not found in request scope");
			}
			
			Object value = Utils.readBeanProperty(bean, disabledProp);
			if(value == null) {
				throw new JspException("Property \"" +
						       disabledProp +
						       "\" of " +
						       bean.getClass().getName() +
						       " returned null");
			}
			else {
				if(value.toString().equals("true"))
					setDisabled("true");
				else
					setDisabled("false");
			}
		}
		
		// Runs after the bean step, so localized text replaces any text read through textProp. The
		// bundle base name is itself a request attribute under msgBundleKey, resolved for the
		// request's locale.
		if(textNLS != null) {
			HttpServletRequest req = (HttpServletRequest)pageContext.getRequest();
			String bun = (String)req.getAttribute(msgBundleKey);
			if(bun == null) {
				throw new JspException("Can't find \"" +
						      msgBundleKey +
						      "\" in request scope");
			}
			ResourceBundle bundle = ResourceBundle.getBundle(bun,
						      req.getLocale());
			if(bundle == null) {
				throw new JspException("Resource bundle (" +
						      bun + ", " +
						      req.getLocale() +
						      ") not found");
			}
			String text = bundle.getString(textNLS);
			if(text == null) {
				throw new JspException("Can't find \"" +
						      textNLS + "\" in " +
						      bundle.getClass().getName());
			}	
			setText(text);
		}

		// The superclass renders the input using the text and disabled values set above.
		return super.doEndTag();
	}
	
	public void setBeanKey(String s) { beanKey = s; }
	public void setTextProp(String s) { textProp = s; }
	public void setDisabledProp(String s) { disabledProp = s; }
	public void setSuppressedValues(String s) { suppressedValues = s; }
	public void setSuppressedValuesDelimiter(String s) {
		suppressedValuesDelimiter = s;
	}
	public void setMsgBundleKey(String msgBundleKey) {
		this.msgBundleKey = msgBundleKey;
	}
	public void setTextNLS(String textNLS) {
		this.textNLS = textNLS;
	}
}
