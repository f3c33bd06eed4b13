package oracle.classloader.util;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Provide the logger controller for the classloader package.
 * <p>
 * All messages appear via this class if they are logged. If the host platform
 * provides logging facilities, the hook for that infrastructure is
 * good as here when using {@link #setLogger} to provide the java.util.logging
 * Logger for this class i.e. call setLogger before any logging occurs.
 * <p>
 * Otherwise logging is enabled by properties that are read at this
 * point of access to this class. In some sense that isn't the ideal thing to
 * do since logging is independnent of the services that do it. It is useful
 * for the standalone configuration included in this package.
 */
public class ClassLoadLogger
{
  /**
   * OS independent line delimiter.
   */
  public static final String EOL = ClassLoadEnvironment.getProperty("line.separator");

  private static final Level DEFAULT_LEVEL = Level.CONFIG;

  /**
   * Fills the cached class field during static initialisation; it throws NoClassDefFoundError if
   * the text class is missing.
   */
  private static final String RESOURCE_BUNDLE_NAME =
    (ClassLoadLogger.classLoadTextClass == null ? (ClassLoadLogger.classLoadTextClass = classForName("oracle.classloader.util.ClassLoadText")) : ClassLoadLogger.classLoadTextClass).getName();

  private static volatile Logger logger;
  private static LocalizedText text;

  /**
   * Set the Logger to be used.
   *
   * @param logger the logger to use for this class.
   *
   * @return the previous logger.
   */
  public static Logger setLogger(Logger logger)
  {
    Logger orig = ClassLoadLogger.logger;
    ClassLoadLogger.logger = logger;
    // Tracing is given the same logger so both write through one set of handlers.
    ClassLoadTracing.setLogger(logger);
    return orig;
  }

  /**
   * Select the log level.
   *
   * @return previous log level.
   */
  public static Level setLogLevel(Level newLevel)
  {
    Level orig = getLogger().getLevel();
    // getLogger() above ensures the field is set before it is used directly here.
    logger.setLevel(newLevel);
    return orig;
  }

  /**
   * Set the logging level by name.
   *
   * @return previous log level.
   */
  public static Level setLogLevel(String levelName)
  {
    Level defaultLevel = getLogger().getLevel();
    // An unknown or null name keeps the current level, so the call then changes nothing.
    Level newLevel = getLogLevel(levelName, defaultLevel);
    return setLogLevel(newLevel);
  }

  /**
   * Convenience method to set the output handler to write to the file
   * at the given path.
   *
   * @param path the log file path.
   */
  public static void setLogStream(String path) {
    try {
      setLogStream(new FileOutputStream(path));
    }
    catch (FileNotFoundException e) {
      // Despite the message, the existing handlers are left unchanged when the file cannot be
      // opened.
      System.err.println("Log file not found: " + path + ". Using System.out.");
    }
  }

  /**
   * Convenience method to set the output handler to use the specific output
   * stream.
   *
   * @param out the stream to log to.
   */
  public static void setLogStream(OutputStream out) {
    setHandler(createHandler(out));
  }

  /**
   * Set the output handler, replacing any existing handlers.
   */
  public static void setHandler(Handler handler) {
    Logger log = getLogger();
    Handler[] old = log.getHandlers();
    // The new handler is added before the old ones are removed, so no record is dropped with the
    // logger left without a handler.
    log.addHandler(handler);
    for (int i=0; i<old.length; i++) {
      log.removeHandler(old[i]);
    }
  }

  /**
   * Get the java.util.logging Logger being used.
   * <p>
   * If none has been provided then configure logging to use the
   * values of relevant properties.
   *
   * @return the logger.
   */
  public static Logger getLogger()
  {
    // Double-checked initialisation keyed on the class object; the field is volatile, and the
    // synchronized block guarantees a single creation.
    if (logger == null) {
      Class c =
        (classLoadLoggerClass == null ? (classLoadLoggerClass = classForName("oracle.classloader.util.ClassLoadLogger")) : classLoadLoggerClass);
      synchronized (c) {
        if (logger == null) {
          // Create a new java.util.logging API logger suitable for
          // use here.
          String logFile = ClassLoadEnvironment.getLogFileKey();
          String logName = ClassLoadEnvironment.getLogName();
          String logLevel = ClassLoadEnvironment.getLogLevelKey();
          Logger created = createLogger(createHandler(getStream(logFile)), logName,
                                        logLevel);
          // text is set before the logger is published, so a thread that sees a non-null logger
          // also finds text set.
          text = new LocalizedText(RESOURCE_BUNDLE_NAME, created.getResourceBundle());
          setLogger(created);
        }
      }
    }

    return logger;
  }

  /**
   * Return whether a message at the specified level will be logged.
   *
   * @return true if a message at the level would be logged.
   */
  public static boolean willLog(Level level) {
    return getLogger().isLoggable(level);
  }

  /**
   * Log a message at the specified level.
   */
  public static void log(Level level, String message)
  {
    getLogger().log(level, message);
  }

  /**
   * Log a message at the specified level.
   */
  public static void log(Level level, String key, Object sub0) {
    Logger logger = getLogger();
    // Checks the level first, so the message text is built only when it would be logged.
    if (willLog(level)) {
      String msg = text.getText(key, sub0);
      logger.log(level, msg);
    }
  }

  /**
   * Log a message at the specified level.
   */
  public static void log(Level level, String key, Object sub0, Object sub1) {
    Logger logger = getLogger();
    if (willLog(level)) {
      String msg = text.getText(key, sub0, sub1);
      logger.log(level, msg);
    }
  }

  /**
   * Log a message at the specified level.
   */
  public static void log(Level level, String key, Object sub0, Object sub1,
                         Object sub2) {
    Logger logger = getLogger();
    if (willLog(level)) {
      String msg = text.getText(key, sub0, sub1, sub2);
      logger.log(level, msg);
    }
  }

  /**
   * Log a message at the specified level.
   */
  public static void log(Level level, String key, Object sub0, Object sub1,
                         Object sub2, Object sub3) {
    Logger logger = getLogger();
    if (willLog(level)) {
      String msg = text.getText(key, sub0, sub1, sub2, sub3);
      logger.log(level, msg);
    }
  }

  /**
   * Log a message at the specified level.
   */
  public static void log(Level level, String key, Object[] subs) {
    Logger logger = getLogger();
    if (willLog(level)) {
      String msg = text.getText(key, subs);
      logger.log(level, msg);
    }
  }

  /**
   * Log an exception at SEVERE level, after mapping it through
   * AnnotationUtils.mapError.
   *
   * @param stackTrace true if the stack trace should be logged.
   */
  public static void logException(String message, Throwable error,
                                  boolean stackTrace) {
    Throwable mapped = AnnotationUtils.mapError(error);
    if (stackTrace) {
      getLogger().log(Level.SEVERE, message, mapped);
    }
    else {
      // Without the stack trace, only toString() of the mapped error is appended to the message.
      getLogger().log(Level.SEVERE, message + " Caught " + mapped.toString());
    }
  }

  /**
   * Get the logging text utility.
   *
   * @return the localized text.
   */
  public static LocalizedText getText() {
    // ensure the logger and text are initialized - see getLogger.
    getLogger();
    return text;
  }

  /**
   * Create the default log handler.
   *
   * @return the log handler.
   */
  private static Handler createHandler(OutputStream out) {
    return new AutoFlushStreamHandler(out);
  }

  /**
   * Create the default logger.
   *
   * @param handler the handler associated with the logger.
   * @param name the name of the logger.
   * @param levelProperty the name of the property whose value is the log level.
   *
   * @return the configured logger.
   */
  private static Logger createLogger(Handler handler, String name, String
                                     levelProperty) {
    // Specify localized resource bundle
    Logger logger = Logger.getLogger(name, RESOURCE_BUNDLE_NAME);
    // set the level of the logger
    logger.setLevel(getLogLevel(ClassLoadEnvironment.getProperty(levelProperty),
                                DEFAULT_LEVEL));
    // disable dependency on parent handler(s)
    logger.setUseParentHandlers(false);
    logger.addHandler(handler);
    return logger;
  }

  /**
   * Get a valid logging enum corresponding to the provided log level
   * name in levelName.
   *
   * @param levelName a possible name for a log level
   * @param defaultLevel the default level to supply
   *
   * @return a valid corresponding to levelName or, if none, defaultLevel.
   */
  private static Level getLogLevel(String levelName, Level defaultLevel) {
    // The name is matched case-insensitively, so "FINE" and "fine" are the same level.
    Level result = defaultLevel;
    if (levelName != null) {
      if (levelName.equalsIgnoreCase("off")) {
        result = Level.OFF;
      }
      else if (levelName.equalsIgnoreCase("severe")) {
        result = Level.SEVERE;
      }
      else if (levelName.equalsIgnoreCase("warning")) {
        result = Level.WARNING;
      }
      else if (levelName.equalsIgnoreCase("info")) {
        result = Level.INFO;
      }
      else if (levelName.equalsIgnoreCase("config")) {
        result = Level.CONFIG;
      }
      else if (levelName.equalsIgnoreCase("fine")) {
        result = Level.FINE;
      }
      else if (levelName.equalsIgnoreCase("finer")) {
        result = Level.FINER;
      }
      else if (levelName.equalsIgnoreCase("finest")) {
        result = Level.FINEST;
      }
      else if (levelName.equalsIgnoreCase("all")) {
        result = Level.ALL;
      }
      else {
        // Printed to System.out directly, since this runs while the logger may still be under
        // construction.
        System.out.println("Unknown log level name: " + levelName +
                           ". Using default.");
      }
    }

    return result;
  }

  /**
   * Flush all handlers of the logger.
   */
  public static void flush() {
    // Goes through getLogger, so the logger is initialised if no logging has happened yet.
    Handler[] handlers = getLogger().getHandlers();
    for (int i=0; i<handlers.length; i++) {
      handlers[i].flush();
    }
  }

  private static OutputStream getStream(String property) {
    // Standard output is used when the property is unset or the file cannot be opened.
    OutputStream result = System.out;
    String logFile = ClassLoadEnvironment.getProperty(property);
    if (logFile != null) {
      try {
        return new FileOutputStream(logFile);
      }
      catch (FileNotFoundException e) {
        System.err.println("Log file not found: " + logFile + ". Using System.out.");
      }
    }

    return result;
  }

  static Class classLoadTextClass;

  static Class classLoadLoggerClass;

  static Class classForName(String className)
  {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      // Turns the checked exception into a linkage error with the cause kept, so callers need no
      // try block.
      throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
    }
  }
}
