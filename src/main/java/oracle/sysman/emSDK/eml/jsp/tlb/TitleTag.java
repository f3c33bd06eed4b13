package oracle.sysman.emSDK.eml.jsp.tlb;

import java.io.IOException;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Emit an HTML title tag.  By default, the content of the tag is the value of the
 * bean property referenced by the textProp attribute.  The user may choose to use
 * the text attribute to manually set the content of this tag.  Note that a value
 * returned by textProp or looked up via textNLS will overwrite the text attribute.
 *
 */
public class TitleTag extends TagSupport {
	private String text;
	private String beanKey;
	private String textProp;
	private String msgBundleKey;
	private String textNLS;

	void init() {
		text = null;
		textProp = null;
		beanKey = Utils.DEFAULT_BEAN_KEY;
		msgBundleKey = Utils.DEFAULT_MSG_BUNDLE_KEY;
		textNLS = null;
	}

	public TitleTag() {
		super();
		init();
	}
	
	public void release() {
		super.release();
		init();
	}
	
	/**
	 * Set the text of the title.  This text is overwritten by the value returned
	 * by the bean property referenced by the textProp attribute, if one is set.
	 */
	public void setText(String text) {
		this.text = text;
	}

	/**
	 * Set the text of the title with the return value of the JavaBean property
	 * identified by textProp.
	 */
	public void setTextProp(String textProp) {
		this.textProp = textProp;
	}

	/**
	 * Key lookup to find object corresponding bean property read by textProp.
	 */
	public void setBeanKey(String beanKey) {
		this.beanKey = beanKey;
	}
	
	public void setMsgBundleKey(String msgBundleKey) {
		this.msgBundleKey = msgBundleKey;
	}
	
	public void setTextNLS(String textNLS) {
		this.textNLS = textNLS;
	}

	public int doEndTag() throws JspException
	{
		// Set the text attribute using the bean if it is so configured
		if(textProp != null) {
			HttpServletRequest req = (HttpServletRequest)pageContext.getRequest();
			Object bean = req.getAttribute(beanKey);
			if(bean == null) {
				throw new JspException("bean \"" + beanKey +
						       "\" not found in request scope");
			}
			
			Object value = Utils.readBeanProperty(bean, textProp);
			if(value == null) {
				throw new JspException("Property \"" +
						       textProp +
						       "\" of " +
						       bean.getClass().getName() +
						       " is null");
			}
			
			String valueText = value.toString();
			// Bean values are HTML-escaped; text from the text attribute or from the bundle is
			// written as given.
			setText(escapeHtml(valueText));
		}
		
		// Runs after the bean lookup, so bundle text wins when both textProp and textNLS are set.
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
		
		/*
		 * Generate HTML
		 */
		StringBuffer html = new StringBuffer();
		
		html.append("<title>");
		// With no text source set, text is null and the title renders as "<title>null</title>".
		html.append(text);
		html.append("</title>\n");
		
		/*
		 * Write HTML to response
		 */
		try {
			pageContext.getOut().write(html.toString());
		} catch (IOException ioe) {
			throw new JspException(ioe.getMessage());
		}
		/*
		 * Continue with page
		 */
		return EVAL_PAGE;
	}	

	/**
	 * Escapes the five characters that are significant in HTML markup and attribute values; for
	 * example, "a<b" becomes "a&lt;b".
	 */
	private static String escapeHtml(String s) {
		StringBuffer sb = new StringBuffer(s.length());
		for(int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch(c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
}
