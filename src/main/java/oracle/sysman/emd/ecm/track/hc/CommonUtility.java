/*
 * Runs an external command and returns its standard output and standard error as text, along with
 * the platform checks that callers use to choose which command to run. The operating system is
 * read once, from the os.name property in the static block, so isWindows and isOS390 return fixed
 * values for the life of the class. executeCommand builds the argument list, runs it through
 * OSCommandExecutor and decodes the byte results into strings.
 */
package oracle.sysman.emd.ecm.track.hc;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import oracle.sysman.emSDK.util.jdk.OSCommandExecutor;
import oracle.sysman.emSDK.util.jdk.TaskExecuteException;

public class CommonUtility
{
  private static final boolean m_Windows;
  private static final boolean m_OS390;
  static
  {
     // A missing os.name becomes the empty string, so both flags end up false instead of failing.
     String osName = System.getProperty("os.name", "").toLowerCase();

     m_Windows = osName.startsWith("windows");
     m_OS390   = "z/os" .equals(osName) | "os/390"  .equals(osName);
  }

  /**
   * Returns a two-element array with standard output at index 0 and standard error at index 1,
   * each null when absent; commandParams must not be null.
   */
  public static String[] executeCommand(String executable, String scriptFile,
                                        String[] commandParams)
                                        throws TaskExecuteException
  {
    String[] result = new String[2];
    Runtime.getRuntime();
    ArrayList command = new ArrayList();
    command.add(executable);
    // Each part is passed as one argument, so a path that contains a space reaches the command
    // whole.
    if (scriptFile != null && scriptFile.length() > 0)
      command.add(scriptFile);

    for (int i = 0; i < commandParams.length; i++)
    {
      // Null or empty parameters are skipped.
      if (commandParams[i] != null && commandParams[i].length() > 0)
      {
        command.add(commandParams[i]);
      }
    }
    OSCommandExecutor.ExecuteResult execResult = null;
    execResult = OSCommandExecutor.executeTask((String[]) command.toArray(new String[0]));

    // Standard error is kept only alongside non-empty output. With no output, any error text is
    // thrown instead, and with neither, both entries stay null.
    if (execResult.m_output != null && execResult.m_output.length != 0)
    {
      try
      {
        // On z/OS and OS/390 the output is decoded with the platform default charset; elsewhere it
        // is read as UTF-8.
        if (isOS390())
          result[0] = new String(execResult.m_output);
        else
          result[0] = new String(execResult.m_output, "UTF8");
      }
      catch (UnsupportedEncodingException uee)
      {
        throw new TaskExecuteException(new String(uee.getMessage()));

      }
      if (execResult.m_error != null && execResult.m_error.length != 0)
      {
        result[1] = new String(execResult.m_error);
      }
    }
    else if (execResult.m_error != null && execResult.m_error.length != 0)
    {
    throw new TaskExecuteException(new String(execResult.m_error));
    }
    return(result);
  }

  public static boolean isWindows() { return(m_Windows); }

  public static boolean isOS390()   { return(m_OS390);   }
}
