/*
 * Adds nothing, so English lookups get what the extended oracle_beaconMsg class provides.
 */
package oracle.sysman.eml.rsc.gen;

public class oracle_beaconMsg_en extends oracle_beaconMsg
{
}
