/*
 * Empty English bundle whose entries all come from its MissingTargetMsg superclass.
 */
package oracle.sysman.resources.eml.ecm.track;

public class MissingTargetMsg_en extends MissingTargetMsg
{
}
