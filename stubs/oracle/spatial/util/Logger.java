// Stand-in for the spatial database's logger: hands on to java.util.logging.
package oracle.spatial.util;

public class Logger {
    private final java.util.logging.Logger logger;

    private Logger(java.util.logging.Logger logger) {
        this.logger = logger;
    }

    public static Logger getLogger(String name) {
        return new Logger(java.util.logging.Logger.getLogger(name));
    }

    public void info(String message) {
        logger.info(message);
    }
}
