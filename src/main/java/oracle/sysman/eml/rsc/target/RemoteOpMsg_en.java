/*
 * Declares nothing, so English lookups use the messages inherited from RemoteOpMsg.
 */
package oracle.sysman.eml.rsc.target;

public class RemoteOpMsg_en extends RemoteOpMsg
{
}
