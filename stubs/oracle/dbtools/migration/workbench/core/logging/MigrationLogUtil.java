// Stand-in for the migration workbench's log: writes a failure to the "oracle.dbtools.migration" logger.
package oracle.dbtools.migration.workbench.core.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

public class MigrationLogUtil {
    public static void logThrowable(String message, String category, Throwable t) {
        Logger.getLogger("oracle.dbtools.migration").log(Level.WARNING, category + ": " + message, t);
    }
}
