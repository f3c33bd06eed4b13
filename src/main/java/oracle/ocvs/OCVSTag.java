package oracle.ocvs;

import java.io.File;

/**
 * Tags the checked-out revisions of the working files.
 */
public class OCVSTag extends OCVSCommand {
    public static final OCVSOption OPTION_DELETE_THE_GIVEN_TAG = new OCVSOption("-d", OCVSOption.TYPE_ARGUMENT);
    public static final OCVSOption OPTION_MAKE_BRANCH_TAG = new OCVSOption("-b", OCVSOption.TYPE_ARGUMENT);

    public OCVSTag() {
        super("tag");
    }

    public String getCommandId() {
        return "tag";
    }

    /**
     * The first argument is the tag, the others name the working files.
     */
    protected OCVSResource[] createResources(File dir, String[] arguments) {
        String[] files = new String[Math.max(arguments.length - 1, 0)];
        System.arraycopy(arguments, arguments.length - files.length, files, 0, files.length);
        return super.createResources(dir, files);
    }
}
