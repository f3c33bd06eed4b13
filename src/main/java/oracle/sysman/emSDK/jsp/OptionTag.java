package oracle.sysman.emSDK.jsp;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;

/**
 * <p>
 * <code>OptionTag</code> is used to inform the
 * UINodeTagHandler that the current tag represents a
 * <code>OptionButton.</code>
 * </p>
 * <p>
 * It is set with <code>SelectedValue</code> which contains the value of the
 * selected option.
 * </p>
 */

public class OptionTag extends oracle.cabo.ui.jsps.tags.OptionTag {
	private OptionBean option;

	/**
	 * Set the instance variable to initial state.
	 */
	protected void init() {
		option = null;
	}

	/**
	 * Release the tag.
	 */
	public void release() {
		super.release();
		init();
	}

	/**
	 * Creates a new OptionTag object.
	 */
	public OptionTag() {
		init();
	}

	protected MutableUINode createUINode() {
		option = new OptionBean();

		return option;
	}

	/**
	 * Set the selected value of the option. Use this method if you
	 * want to explicitly specify the value.
	 */
	public void setSelectedValue(String selectedValue) {
		// Literal form; setSelectedValueBinding writes the same attribute, so whichever runs last
		// wins.
		setAttributeValue(UIConstants.SELECTED_VALUE_ATTR, String.class
				, selectedValue);
	}

	/**
	 * Set the selected value of the option. Use this method if you
	 * want to use a BoundValue to specify the value.
	 */
	public void setSelectedValueBinding(String binding) {
		// Stores a BoundValue that OptionBean resolves at render time.
		setBoundAttributeValue(UIConstants.SELECTED_VALUE_ATTR, parseBinding(
				"selectedValue", String.class, binding));
	}
}
