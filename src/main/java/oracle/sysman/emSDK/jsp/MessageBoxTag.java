/*
 * JSP tag whose UI node is a MessageBoxBean. The setters store a main text key and a title text
 * key, and doEndTag copies them onto the bean together with the request locale. It then turns off
 * automatic mode before the superclass finishes the tag. Three binding setters map JSP binding
 * expressions onto the error table, error table destinations and resource bundle attributes.
 */
package oracle.sysman.emSDK.jsp;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

import oracle.cabo.ui.MutableUINode;

/**
 * <code>MessageBoxTag</code> is used to render messages.
 */

public class MessageBoxTag extends oracle.cabo.ui.jsps.tags.MessageBoxTag {
	private MessageBoxBean messageBox;

	private String mainTextKey;

	private String titleTextKey;

	/**
	 * Called from both the constructor and release so that a reused tag instance carries no bean
	 * or keys from its previous use.
	 */
	protected void init() {
		messageBox = null;
		mainTextKey = null;
		titleTextKey = null;
	}

	public MessageBoxTag() {
		init();
	}

	public void release() {
		super.release();
		init();
	}

	/**
	 * The bean is kept in a field because doEndTag configures it, so createUINode must have run
	 * before doEndTag.
	 */
	protected MutableUINode createUINode() {
		messageBox = new MessageBoxBean();

		return messageBox;
	}

	public int doEndTag() throws JspException {
		HttpServletRequest request = (HttpServletRequest) getPageContext().getRequest();
		// The keys are applied here rather than in their setters because the bean exists only
		// after createUINode; a key that was never set is passed on as null.
		messageBox.setLocale(request.getLocale());
		messageBox.setMainTextKey(mainTextKey);
		messageBox.setTitleTextKey(titleTextKey);

		messageBox.setAutomatic(false);

		return super.doEndTag();
	}

	/**
	 * Binds the error table attribute.
	 */
	public void setErrorTableBinding(String binding) {
		setBoundAttributeValue(Constants.ERROR_TABLE_ATTR, parseBinding("errorTable", String.class, binding));
	}

	/**
	 * Binds the error table destinations attribute.
	 */
	public void setDestTableBinding(String binding) {
		setBoundAttributeValue(Constants.ERROR_TABLE_DESTINATIONS_ATTR, parseBinding("errorTableDestinations"
				, String.class, binding));
	}

	/**
	 * Binds the resource bundle attribute.
	 */
	public void setMsgBundleBinding(String binding) {
		setBoundAttributeValue(Constants.RESOURCE_BUNDLE_ATTR, parseBinding("resourceBundle", String.class, binding));
	}

	public void setMainTextKey(String mainTextKey) {
		this.mainTextKey = mainTextKey;
	}

	public void setTitleTextKey(String titleTextKey) {
		this.titleTextKey = titleTextKey;
	}
}
