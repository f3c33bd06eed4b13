/*
 * String constants equal to the alert bundle keys, so lookups avoid mistyped literals.
 */
package oracle.sysman.eml.rsc.gen;

public class website_ExtMsgID
{
	public static final String WEBSITE_STATUS_DOWN_DETAILS = "WEBSITE_STATUS_DOWN_DETAILS";
	public static final String WEBSITE_METRIC_VIOLATED = "WEBSITE_METRIC_VIOLATED";
}
