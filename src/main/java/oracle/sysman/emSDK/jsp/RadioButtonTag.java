package oracle.sysman.emSDK.jsp;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;

/**
 * <p>
 * <code>RadioButtonTag</code> is used to inform the
 * UINodeTagHandler that the current tag represents a
 * <code>RadioButtonBean.</code>
 * </p>
 * <p>
 * It is set with <code>SelectedValue</code> which contains the value of the
 * selected option.
 * </p>
*/

public class RadioButtonTag extends oracle.cabo.ui.jsps.tags.RadioButtonTag {
	private RadioButtonBean radioButton;

	/**
	 * Set the instance variable to initial state.
	 */
	protected void init() {
		radioButton = null;
	}

	/**
	 * Release the tag.
	 */
	public void release() {
		super.release();
		init();
	}

	/**
	 * Creates a new RadioButtonTag object.
	 */
	public RadioButtonTag() {
		init();
	}

	protected MutableUINode createUINode() {
		radioButton = new RadioButtonBean();

		return radioButton;
	}

	/**
	 * Literal form; the binding setter writes the same attribute.
	 */
	public void setSelectedValue(String selectedValue) {
		setAttributeValue(UIConstants.SELECTED_VALUE_ATTR
				, String.class, selectedValue);
	}

	public void setSelectedValueBinding(String binding) {
		setBoundAttributeValue(UIConstants.SELECTED_VALUE_ATTR
				, parseBinding("selectedValue", String.class, binding));
	}

}
