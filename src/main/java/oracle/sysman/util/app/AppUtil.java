package oracle.sysman.util.app;

import java.io.File;
import java.io.FileWriter;

import org.apache.log4j.Category;

public class AppUtil
{
  private static final Category m_log = Category.getInstance(AppUtil.class);

  public static final int RESTART_CODE = 55;

  /** Write the restart code to the status file and exit with it **/
  public static void restart()
  {
    FileWriter w = null;
    // If EMDROOT is unset, the path starts with "null" and the write fails, but the exit below
    // still runs.
    String statusFile = System.getProperty("EMDROOT") + File.separator + 
                        "bin" + File.separator + "emctl.status";

    try
    {
      // Write exit code to exit status file.
      w = new FileWriter(statusFile);
      w.write(Integer.toString(RESTART_CODE));
    }
    catch (Exception e)
    {
      // A failed write is only logged; the process still exits with the restart code.
      m_log.error("Could not write restart status " + e.getMessage(), e);
    }
    finally
    {
      try
      {
        if (w != null) w.close();
      }
      catch (Exception e)
      {
      }
    }
    
    // Always exits, so nothing after a call to restart() runs.
    System.exit(RESTART_CODE);
  }
}
