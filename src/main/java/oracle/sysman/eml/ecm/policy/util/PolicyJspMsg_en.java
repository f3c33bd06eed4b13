/*
 * Adds no members of its own, so all behavior comes from PolicyJspMsg.
 */
package oracle.sysman.eml.ecm.policy.util;

public class PolicyJspMsg_en extends PolicyJspMsg
{
}
