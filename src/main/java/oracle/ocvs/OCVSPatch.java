/*
 * Only declares the rdiff request and its options; each option has type TYPE_ARGUMENT, so it goes
 * to the server as an argument of the command.
 */
package oracle.ocvs;

/**
 * Makes a patch between two releases of modules.
 */
public class OCVSPatch extends OCVSCommand {
    public static final OCVSOption OPTION_USE_SECOND_FILE_REVISION = new OCVSOption("-r", OCVSOption.TYPE_ARGUMENT);
    public static final OCVSOption OPTION_USE_SECOND_DATE = new OCVSOption("-D", OCVSOption.TYPE_ARGUMENT);
    public static final OCVSOption OPTION_CONTEXT_DIFFS = new OCVSOption("-c", OCVSOption.TYPE_ARGUMENT);
    public static final OCVSOption OPTION_UNIDIFF_FORMAT = new OCVSOption("-u", OCVSOption.TYPE_ARGUMENT);
    public static final OCVSOption OPTION_SHORT_PATCH = new OCVSOption("-s", OCVSOption.TYPE_ARGUMENT);

    public OCVSPatch() {
        super("rdiff", false);
    }

    /**
     * The command id is the same as the request name passed to the constructor.
     */
    public String getCommandId() {
        return "rdiff";
    }
}
