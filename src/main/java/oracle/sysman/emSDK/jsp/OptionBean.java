package oracle.sysman.emSDK.jsp;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.BoundValue;

/**
 * <code>OptionBean</code> renders a single option in a
 * "<code><select></code>" element.
 * 
*/

public class OptionBean extends oracle.cabo.ui.beans.form.OptionBean {
	/**
    * Overridden. Compares the <code>value</code> attribute with the
    * <code>selectedValue</code> attribute and sets the <code>selected</code>
    * attribute to the result before rendering.
    * 
    * @throws RuntimeException - if selectedValue and/or value is not set
    */
	public void render(RenderingContext context, UINode node)
			throws IOException {
		Object selectedValue = null;

		// The attribute may hold a literal or a BoundValue; a BoundValue is resolved against the
		// current rendering context.
		Object selectedValueObject = getAttributeValue(SELECTED_VALUE_ATTR);

		if (selectedValueObject instanceof BoundValue) {
			selectedValue = ((BoundValue) selectedValueObject)
					.getValue(context);
		} else {
			selectedValue = selectedValueObject;
		}

		if (selectedValue == null) {
			throw new RuntimeException("selectedValue not set");
		}

		Object value = this.getValue();
		if (value == null) {
			throw new RuntimeException("value not set");
		}

		// Compares value with the string form of selectedValue, so a non-String value such as a
		// number never matches.
		setAttributeValue(SELECTED_ATTR, new Boolean(value.equals(selectedValue
				.toString())));

		super.render(context, node);
	}
}
