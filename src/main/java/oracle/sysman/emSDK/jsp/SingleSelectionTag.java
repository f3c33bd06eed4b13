package oracle.sysman.emSDK.jsp;

import javax.servlet.jsp.JspException;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.table.SingleSelectionBean;

public class SingleSelectionTag extends oracle.cabo.ui.jsps.tags.SingleSelectionTag
{
	private SingleSelectionBean singleSelectionBean;

	/**
	 * Clears the bean reference so a pooled or reused tag does not keep the previous page's node.
	 */
	protected void init()
	{
		singleSelectionBean = null;
	}

	// Constructor
	public SingleSelectionTag()
	{
		super();
		init();
	}

	/**
	 * Override to account for any dynamically created resources that need to be released; subclasses should override and call back to super.
	 */
	public void release()
	{
		super.release();
		init();
	}

	/**
	 * The bean is kept so doEndTag can attach the disabled binding to it.
	 */
	protected MutableUINode createUINode()
	{
		singleSelectionBean = new SingleSelectionBean();
		return singleSelectionBean;
	}

	public int doEndTag() throws JspException
	{
		// Bind the disabled state of the selection to a SelectKey
		singleSelectionBean.setDisabledBinding(new SelectKey(8));

		// The binding is set before super.doEndTag so it is in place when the superclass finishes
		// the node.
		return super.doEndTag();
	}

}
