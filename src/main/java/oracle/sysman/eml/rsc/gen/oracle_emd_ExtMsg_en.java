/*
 * Adds no members, so an en lookup gets exactly what oracle_emd_ExtMsg provides.
 */
package oracle.sysman.eml.rsc.gen;

public class oracle_emd_ExtMsg_en extends oracle_emd_ExtMsg
{
}
