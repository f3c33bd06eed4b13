/*
 * English bundle that inherits every entry of generic_service_ExtMsg, adding or overriding none.
 */
package oracle.sysman.eml.rsc.gen;

public class generic_service_ExtMsg_en extends generic_service_ExtMsg {
}
