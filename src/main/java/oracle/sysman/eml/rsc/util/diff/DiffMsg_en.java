package oracle.sysman.eml.rsc.util.diff;

/**
 * English bundle; uses the base messages unchanged.
 */
public class DiffMsg_en extends DiffMsg
{
}
