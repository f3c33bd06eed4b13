/*
 * The status command, which reuses the common command flow but tells the file visitor not to
 * report questionable (unknown) files.
 */
package oracle.ocvs;

import java.util.Map;

public class OCVSStatus extends OCVSCommand {
    public static final OCVSOption OPTION_VERBOSE_FORMAT = new OCVSOption("-v", 2);

    public OCVSStatus() {
        super("status");
    }

    public String getCommandId() {
        return "status";
    }

    protected void initializeResourceVisitor(OCVSFileStateVisitor visitor, Map options) {
        super.initializeResourceVisitor(visitor, options);
        visitor.setSuppressQuestionable(true);
    }

}
