/*
 * Runs diff, using "diff" as both the request and the message name. Apart from its option keys it
 * inherits everything, so the working files' state is sent first and these options follow as
 * arguments.
 */
package oracle.ocvs;

/**
 * Shows the differences between the working files and revisions, or between two revisions.
 */
public class OCVSDiff extends OCVSCommand {
    /**
     * All six are TYPE_ARGUMENT, so sendOptions passes each name to the server, followed by its
     * value when the map holds one.
     */
    public static final OCVSOption OPTION_USE_SECOND_FILE_REVISION = new OCVSOption("-r", OCVSOption.TYPE_ARGUMENT);
    public static final OCVSOption OPTION_USE_SECOND_DATE = new OCVSOption("-D", OCVSOption.TYPE_ARGUMENT);
    public static final OCVSOption OPTION_INCLUDE_DIFFS_FOR_ADDED_AND_REMOVED = new OCVSOption("-N", OCVSOption.TYPE_ARGUMENT);
    public static final OCVSOption OPTION_CONTEXT_DIFFS = new OCVSOption("-c", OCVSOption.TYPE_ARGUMENT);
    public static final OCVSOption OPTION_UNIDIFF_FORMAT = new OCVSOption("-u", OCVSOption.TYPE_ARGUMENT);
    public static final OCVSOption OPTION_IGNORE_WHITESPACE = new OCVSOption("-w", OCVSOption.TYPE_ARGUMENT);

    public OCVSDiff() {
        // The one-argument constructor means the command works on working files.
        super("diff");
    }

    public String getCommandId() {
        return "diff";
    }
}
