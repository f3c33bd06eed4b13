package oracle.ocvs;

/**
 * Tags revisions of modules in the repository.
 */
public class OCVSRTag extends OCVSCommand {
    public static final OCVSOption OPTION_DELETE_THE_GIVEN_TAG = new OCVSOption("-d", OCVSOption.TYPE_ARGUMENT);
    public static final OCVSOption OPTION_MAKE_BRANCH_TAG = new OCVSOption("-b", OCVSOption.TYPE_ARGUMENT);

    public OCVSRTag() {
        super("rtag", false);
    }

    public String getCommandId() {
        return "rtag";
    }
}
