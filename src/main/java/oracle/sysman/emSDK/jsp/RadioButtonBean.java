package oracle.sysman.emSDK.jsp;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.BoundValue;

/**
 * <code>RadioButtonBean</code> renders a single radio button.
 */

public class RadioButtonBean extends oracle.cabo.ui.beans.form.RadioButtonBean {
	/**
	 * Overridden. The <code>RadioButtonBean</code> tag has 2 attributes,
	 * <code>selectedValue</code> and <code>value</code>. If the two are equal
	 * the <code>selected</code> attribute is set to true, otherwise to false,
	 * before rendering.
	 *     
	 * @throws RuntimeException - if selectedValue and/or value is not set
	 */

    
	public void render(RenderingContext context, UINode node)
			throws IOException {

		Object selectedValue = null;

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

		// As in OptionBean, the value must equal the string form of selectedValue.
		setAttributeValue(SELECTED_ATTR, new Boolean(value.equals(selectedValue
				.toString())));

		super.render(context, node);
	}
}
