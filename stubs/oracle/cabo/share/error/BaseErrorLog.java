// Stand-in for the web UI framework's BaseErrorLog: reports to java.util.logging, up to a verbosity.
package oracle.cabo.share.error;

import java.util.logging.Level;
import java.util.logging.Logger;

public class BaseErrorLog implements ErrorLog
{
  public void setVerbosityLevel(int level)
  {
    _verbosity = level;
  }

  public boolean matchesVerbosity(int level)
  {
    return level <= _verbosity;
  }

  public void log(String message, Throwable t, int level)
  {
    if (matchesVerbosity(level))
      _LOG.log(level <= 1 ? Level.SEVERE : level == 2 ? Level.WARNING : Level.INFO, message, t);
  }

  private int _verbosity = 2;
  private static final Logger _LOG = Logger.getLogger(BaseErrorLog.class.getName());
}
