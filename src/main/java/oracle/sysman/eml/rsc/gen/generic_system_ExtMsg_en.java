/*
 * English bundle that adds nothing, so English locales get the base generic_system_ExtMsg strings.
 */
package oracle.sysman.eml.rsc.gen;

public class generic_system_ExtMsg_en extends generic_system_ExtMsg {
}
