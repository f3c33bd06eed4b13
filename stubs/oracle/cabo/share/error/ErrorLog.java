// Stand-in for the web UI framework's ErrorLog: where rendering problems are reported.
package oracle.cabo.share.error;

public interface ErrorLog
{
  public boolean matchesVerbosity(int level);
  public void log(String message, Throwable t, int level);
}
