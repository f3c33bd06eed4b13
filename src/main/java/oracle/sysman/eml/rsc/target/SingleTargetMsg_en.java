package oracle.sysman.eml.rsc.target;

/**
 * Resource bundle for messages for the GUI-layer for Single Target Remote Operations
 *
 * NOTE: Keys should not be changed.
 *
 */
public class SingleTargetMsg_en
    extends SingleTargetMsg
{
}
