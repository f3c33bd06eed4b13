/*
 * Serves English locales with the base EMSysMsg entries, inherited unchanged.
 */
package oracle.sysman.eml.rsc.target;

public class EMSysMsg_en extends EMSysMsg {
}
