package oracle.ocvs;

/**
 * Prints the history of the files of modules.
 */
public class OCVSRLog extends OCVSCommand {
    public static final OCVSOption OPTION_ONLY_PRINT_HEADER = new OCVSOption("-h", OCVSOption.TYPE_ARGUMENT);

    public OCVSRLog() {
        super("rlog", false);
    }

    public String getCommandId() {
        return "rlog";
    }
}
