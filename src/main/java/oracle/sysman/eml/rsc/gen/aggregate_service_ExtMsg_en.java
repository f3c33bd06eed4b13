package oracle.sysman.eml.rsc.gen;

/**
 * English default message resource bundle for aggregate service monitoring.
 * See <a href="aggregate_service_ExtMsg.html">the default bundle</a> for
 * contents.
 */

public class aggregate_service_ExtMsg_en extends aggregate_service_ExtMsg
{
}
