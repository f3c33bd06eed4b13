package oracle.ocvs;

/**
 * Prints the history of the working files.
 */
public class OCVSLog extends OCVSCommand {
    public static final OCVSOption OPTION_ONLY_PRINT_HEADER = new OCVSOption("-h", OCVSOption.TYPE_ARGUMENT);

    public OCVSLog() {
        super("log");
    }

    public String getCommandId() {
        return "log";
    }
}
