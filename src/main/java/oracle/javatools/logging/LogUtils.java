/*
 * Builds the LogRecord by hand so that one call can carry both message parameters and a throwable,
 * and stamps it with the logger's name.
 */
package oracle.javatools.logging;

import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * Logs a message with parameters and a throwable in one call.
 */
public final class LogUtils {
  private LogUtils() {
  }

  public static void log(Logger logger, Level level, String message, Object parameter, Throwable thrown) {
    log(logger, level, message, new Object[] { parameter }, thrown);
  }

  public static void log(Logger logger, Level level, String message, Object[] parameters, Throwable thrown) {
    // Checked first so that no record is built when the level is disabled.
    if (!logger.isLoggable(level))
      return;
    LogRecord record = new LogRecord(level, message);
    record.setParameters(parameters);
    record.setThrown(thrown);
    record.setLoggerName(logger.getName());
    logger.log(record);
  }
}
