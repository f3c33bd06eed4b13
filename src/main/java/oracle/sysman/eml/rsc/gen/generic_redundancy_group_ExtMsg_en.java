/*
 * English bundle that adds nothing, so English locales get the base
 * generic_redundancy_group_ExtMsg strings.
 */
package oracle.sysman.eml.rsc.gen;

public class generic_redundancy_group_ExtMsg_en extends generic_redundancy_group_ExtMsg {
}
