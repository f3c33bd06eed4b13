// Stand-in for the web UI framework's DebugUtils: an exception's stack trace as text.
package oracle.cabo.share.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public class DebugUtils
{
  public static String getStackTraceAsString(Throwable t)
  {
    StringWriter out = new StringWriter();
    t.printStackTrace(new PrintWriter(out));
    return out.toString();
  }

  private DebugUtils()
  {
  }
}
