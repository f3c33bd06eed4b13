package oracle.ocvs;

/**
 * Lists the repository's files in the folder of the working directory, or those named.
 */
public class OCVSLs extends OCVSCommand {
    public static final OCVSOption OPTION_DISPLAY_IN_CVS_ENTRIES_FORMAT = new OCVSOption("-e", OCVSOption.TYPE_ARGUMENT);
    public static final OCVSOption OPTION_LIST_RECURSIVELY = new OCVSOption("-R", OCVSOption.TYPE_ARGUMENT);

    public OCVSLs() {
        super("list", false);
    }

    public String getCommandId() {
        return "ls";
    }
}
