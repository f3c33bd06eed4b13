/*
 * Names the fourteen lookup keys of the single-target message bundles, each constant equal to its
 * own name, so callers and SingleTargetMsg share one spelling of every key.
 */
package oracle.sysman.eml.rsc.target;

public final class SingleTargetMsgID {

    /**
     * Bundle lookups match these values, not the field names, and the locale bundles repeat the
     * values as literals.
     */
    public static final String COMMAND                     = "COMMAND";
    public static final String OUTPUT                      = "OUTPUT";
    public static final String EXECUTE                     = "EXECUTE";
    public static final String ABORT                       = "ABORT";
    public static final String CLEAR                       = "CLEAR";
    public static final String CHANGE                      = "CHANGE";
    public static final String SAVE                        = "SAVE";
    public static final String HOST                        = "HOST";
    public static final String CREDENTIALS                 = "CREDENTIALS";
    public static final String SWITCH_TO_ADVANCED          = "SWITCH_TO_ADVANCED";
    public static final String EXECUTE_HOST_COMMAND        = "EXECUTE_HOST_COMMAND";
    public static final String EXECUTE_HOST_COMMAND_SIMPLE = "EXECUTE_HOST_COMMAND_SIMPLE";
    public static final String ENTER_FULL_COMMAND          = "ENTER_FULL_COMMAND";
    public static final String ABORT_SUCCESSFULLY          = "ABORT_SUCCESSFULLY";

    /**
     * The private constructor and the final class keep this a holder of constants that is never
     * instantiated or extended.
     */
    private SingleTargetMsgID() {
    }
}
