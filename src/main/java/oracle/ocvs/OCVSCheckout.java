/*
 * Implements checkout: the module names are first sent and expanded through an expand-modules
 * request, and once the session is done, with -P, each checked-out tree is walked by a pruning
 * visitor.
 */
package oracle.ocvs;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.util.Map;

/**
 * Checks out modules into new working directories.
 */
public class OCVSCheckout extends OCVSCommand {
    public static final OCVSOption OPTION_PRUNE_EMPTY_DIRECTORIES = new OCVSOption("-P", OCVSOption.TYPE_ARGUMENT);
    public static final OCVSOption OPTION_CAT_MODULE_DATABASE = new OCVSOption("-c", OCVSOption.TYPE_ARGUMENT);
    public static final OCVSOption OPTION_CAT_MODULE_DATABASE_WITH_STATUS = new OCVSOption("-s", OCVSOption.TYPE_ARGUMENT);
    public static final OCVSOption OPTION_CHECK_OUT_INTO_DIR = new OCVSOption("-d", OCVSOption.TYPE_ARGUMENT);
    public static final OCVSOption OPTION_DO_NOT_SHORTEN_PATHNAMES = new OCVSOption("-N", OCVSOption.TYPE_ARGUMENT);

    public OCVSCheckout() {
        super("co", false);
    }

    public String getCommandId() {
        return "checkout";
    }

    /**
     * Asks the server what the modules expand to, before the checkout.
     */
    protected void sendResources(OCVSSession session, Map options, String[] arguments, OCVSResource[] resources)
        throws IOException, ParseException, OCVSException
    {
        // Each argument names a module to expand.
        for (int i = 0; i < arguments.length; ++i) {
            session.sendArgument(arguments[i]);
        }
        // The expansion runs against the repository root, with the working directory named '.'.
        session.sendDirectory(".", session.getRoot().getRepository());
        new OCVSRequest("expand-modules").executeRequest(session);
    }

    /**
     * The server creates the empty directories too; with -P they are removed from the checked-out
     * trees (the -d directory, or each expansion of the modules).
     */
    protected void sessionFinished(OCVSSession session, Map options, OCVSResource[] resources) throws IOException, ParseException, OCVSException {
        // There is nothing to prune when the disk is not touched (no-exec) or when -P was not
        // given.
        if (session.isNoExecDisk() || !options.containsKey(OPTION_PRUNE_EMPTY_DIRECTORIES)) {
            return;
        }
        // With -d the checkout went into that one directory, so only it is walked; otherwise each
        // module expansion is walked.
        String[] dirs = options.containsKey(OPTION_CHECK_OUT_INTO_DIR) ?
            new String[] { (String)options.get(OPTION_CHECK_OUT_INTO_DIR) } : session.getModuleExpansions();
        OCVSBaseResourceVisitor visitor = new OCVSPruneDirectoriesVisitor();
        // The visitor is set up from the options once and reused for every directory.
        initializeBaseResourceVisitor(visitor, options);
        for (int i = 0; i < dirs.length; ++i) {
            File dirFile = new File(session.getWorkingDirectory(), dirs[i]);
            // Paths are relative to the working directory; one that is not a directory there is
            // skipped.
            if (dirFile.isDirectory()) {
                visitor.visitDirectory(session, new OCVSDirectory(dirFile, dirs[i]));
            }
        }
    }
}
