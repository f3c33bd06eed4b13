/*
 * PageRefreshedTag variant whose format text is the DATA_RETRIEVED entry of the SDKUIMsg bundle.
 */
package oracle.sysman.emSDK.jsp;

import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.bind.BundleBoundValue;
import oracle.sysman.emSDK.eml.SDKUIMsg;

public class DataRetrievedTag extends PageRefreshedTag
{

	public DataRetrievedTag()
	{
	}

	/**
	 * Returns a Binding for the Text
	 */
	protected BoundValue getFormatBoundValue()
	{
		return new BundleBoundValue(SDKUIMsg.class.getName(), "DATA_RETRIEVED");
	}

}
