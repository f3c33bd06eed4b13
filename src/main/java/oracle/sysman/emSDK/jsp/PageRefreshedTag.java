package oracle.sysman.emSDK.jsp;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.bind.BundleBoundValue;
import oracle.cabo.ui.data.bind.FixedBoundValue;
import oracle.cabo.ui.data.bind.MessageFormatBoundValue;
import oracle.cabo.ui.jsps.tags.BaseUINodeTag;
import oracle.sysman.emSDK.eml.SDKUIMsg;

/**
 * Shows the page refresh date and time, right aligned, as a label followed
 * by the current date/time.
 */

public class PageRefreshedTag extends BaseUINodeTag {
	// Fields
	/**
	 * Empty argument used when formatting the label.
	 */
	private static FixedBoundValue[] s_nullStringBoundValue = { new FixedBoundValue("") };

	// Constructors
	/**
	 * Creates a new PageRefreshedTag object.
	 */
	public PageRefreshedTag() {
		super();
	}

	// Instance Methods
	/**
	 * Returns the BoundValue used to get the value of the "format" attribute.
	 * The key "PAGE_REFRESHED_TIME" of the SDKUIMsg bundle is used to fetch
	 * the format for the message to be displayed.
	 * 
	 * @return BoundValue
	 */

	protected BoundValue getFormatBoundValue() {
		// Looked up per render, so the label follows the request locale.
		return new BundleBoundValue(SDKUIMsg.class.getName(), "PAGE_REFRESHED_TIME");
	}

	/**
	 * Returns the BoundValues that give the page refresh time.
	 * 
	 * @return BoundValue[]
	 */
	protected BoundValue[] getValueBoundValue() {
		// Only the first element is used, by getValueBV.
		return NowBoundValue.getInstanceArray();
	}

	/**
	 * @return the first BoundValue of getValueBoundValue()
	 */
	protected BoundValue getValueBV() {
		BoundValue[] bvArray = getValueBoundValue();
		return bvArray[0];
	}

	/**
	 * Creates the instance of the UI Tag
	 */
	protected MutableUINode createUINode() {
		// The label is formatted with one empty-string argument, so any placeholder in the bundle
		// text is filled with nothing.
		MessageFormatBoundValue msgFormat = new MessageFormatBoundValue(
				getFormatBoundValue(), s_nullStringBoundValue);

		StyledTextBean styledText = new StyledTextBean("OraTipText");

		styledText.setTextBinding(msgFormat);

		RowLayoutBean rowBean = new RowLayoutBean();
		rowBean.addIndexedChild(styledText);
		// A 5 by 1 pixel spacer separates the label from the time.
		rowBean.addIndexedChild(new SpacerBean(5, 1));

		styledText = new StyledTextBean("OraTipLabel");

		styledText.setTextBinding(getValueBV());

		rowBean.addIndexedChild(styledText);
		rowBean.addIndexedChild(new SpacerBean(5, 1));

		// The row is wrapped in a right-aligned cell inside a 100% wide row, pushing the label and
		// time to the right edge.
		CellFormatBean cellBean = new CellFormatBean("right", null);
		cellBean.addIndexedChild(rowBean);

		rowBean = new RowLayoutBean("100%");
		rowBean.addIndexedChild(cellBean);

		return rowBean;
	}
}
