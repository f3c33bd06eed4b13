/*
 * Holds shared constants for consuming external alerts: integer codes for notification and agent
 * or target status, the accepted severity names as one delimited string, default metric and
 * producer names, and a lookup from configuration keys to implementation class names. The
 * interface it implements adds its own constants to this class's namespace. The keys matched in
 * getProperty are the same strings InboundEventProcessor passes to its factory lookups.
 */
package oracle.sysman.emWebservices.inbound.constants;

import oracle.sysman.emSDK.SqlConstants;

public class Constants
implements SqlConstants
{

	/*******************************************************************************
	 * Alert notification status
	 ******************************************************************************/

	public final static int G_NOTIF_STATUS_NEW = 1;
	public final static int G_NOTIF_STATUS_IGNORE = 2;

	// Agent and target status constants
	public static final int    G_STATUS_DOWN         = 0;
	public static final int    G_STATUS_UP           = 1;
	public static final int    G_STATUS_ERROR        = 2;
	public static final int    G_STATUS_AGENT_DOWN   = 3;
	public static final int    G_STATUS_UNREACHABLE  = 4;
	public static final int    G_STATUS_BLACKOUT     = 5;
	public static final int    G_STATUS_UNKNOWN      = 6;

	// Alert severity types
	public static final String SEVERITY_TYPES               = "CRITICAL, WARNING, INFORMATIONAL, CLEAR";
	/**
	 * SEVERITY_TYPES separates its names with a comma and a space, so splitting on this delimiter
	 * yields "CRITICAL", " WARNING", " INFORMATIONAL", " CLEAR", and every entry after the first
	 * keeps a leading space unless trimmed.
	 */
	public static final String SEVERITY_TYPE_DELIMITER      = ",";

	public static final String GENERIC_EXTERNAL_ALERT_METRIC_CATEGORY_NAME = "GenericExternalAlertMetric";
	public static final String GENERIC_EXTERNAL_ALERT_METRIC_NAME          = "Alert";
	public static final String DEFAULT_PRODUCER_ID          = "ORACLE";
	public static final String RESPONSE_METRIC_CATEGORY_NAME = "Response";
	public static final String RESPONSE_METRIC_NAME          = "Status";
	/**
	 * Matches propName case-insensitively, so "default_role" returns "normal"; any unrecognized
	 * name returns null, and a null propName throws NullPointerException because the comparison is
	 * invoked on it.
	 */
	public static String getProperty(String propName)
	{

		if(propName.equalsIgnoreCase("ExecutionContextFactoryForConsumingExternalAlerts"))  return "oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.implForConsumingAlerts.ExecutionContextFactory_ForConsumingAlerts";
		else if(propName.equalsIgnoreCase("MachineDataFeederFactoryForConsumingExternalAlerts")) return "oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.implForConsumingAlerts.MachineDataFeederFactory_ForConsumingAlerts";
		else if(propName.equalsIgnoreCase("StateTransitionsFactoryForConsumingAlerts")) return "oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.implForConsumingAlerts.StateTransitionsFactory_ForConsumingAlerts";
		else if(propName.equalsIgnoreCase("Default_Role")) return "normal";
		else return null;
	}
}
