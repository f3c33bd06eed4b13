/*
 * Holds message key names as string constants, each equal to its own name.
 */
package oracle.sysman.eml.rsc.gen;

public class oracle_emd_ExtMsgID
{
    public static final String Targets_not_uploading = "Targets_not_uploading";
    public static final String count = "count";
}
