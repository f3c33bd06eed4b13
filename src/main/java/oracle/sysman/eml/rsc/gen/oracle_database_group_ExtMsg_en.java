/*
 * Adds nothing, so en lookups resolve exactly as in oracle_database_group_ExtMsg.
 */
package oracle.sysman.eml.rsc.gen;

public class oracle_database_group_ExtMsg_en extends oracle_database_group_ExtMsg
{
}
