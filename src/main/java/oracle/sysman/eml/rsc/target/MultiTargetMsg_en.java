/*
 * Declares a subclass of MultiTargetMsg that adds no members and inherits everything unchanged.
 */
package oracle.sysman.eml.rsc.target;

public class MultiTargetMsg_en extends MultiTargetMsg {
}
