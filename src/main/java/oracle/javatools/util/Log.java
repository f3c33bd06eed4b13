package oracle.javatools.util;

import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A named trace log over java.util.logging; messages use MessageFormat patterns and are only
 * formatted when the log is on at FINEST.
 */
public class Log {
  private final Logger _logger;

  public Log(String name) {
    _logger = Logger.getLogger("oracle.javatools." + name);
  }

  public boolean isTracing() {
    return _logger.isLoggable(Level.FINEST);
  }

  public void trace(String message, Object... arguments) {
    if (isTracing())
      _logger.finest(arguments.length == 0 ? message : MessageFormat.format(message, arguments));
  }
}
