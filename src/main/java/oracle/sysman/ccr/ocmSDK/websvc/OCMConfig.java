package oracle.sysman.ccr.ocmSDK.websvc;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Where the configuration collector of a software home keeps its state. The
 * collector is configured in a home when the home has a "ccr" directory; its
 * state lives in the "state" directory below the state parent directory,
 * which is that "ccr" directory unless a configuration home is given.
 */
public class OCMConfig
{
  private static final String CCR_DIR = "ccr";
  private static final String STATE_DIR = "state";

  private final File m_stateParentDir;

  private OCMConfig(File stateParentDir)
  {
    m_stateParentDir = stateParentDir;
  }

  /**
   * The collector configuration of the software home.
   *
   * @param home the software home
   * @param configHome the directory that holds the collector's state for this
   *                   home, or null for the home's own "ccr" directory
   */
  public static OCMConfig getInstance(String home, String configHome)
    throws OCMNotConfiguredException, UnexpectedOCMConfigException,
           PathNotADirectoryException, FileNotFoundException
  {
    File ccr = new File(directory(home), CCR_DIR);
    if (!ccr.isDirectory())
      throw new OCMNotConfiguredException("No configuration collector is configured in " + home);
    File parent = configHome == null ? ccr : directory(configHome);
    try
    {
      return new OCMConfig(parent.getCanonicalFile());
    }
    catch (IOException e)
    {
      throw new UnexpectedOCMConfigException(e.getMessage());
    }
  }

  /**
   * The directory that holds the collector's "state" directory.
   *
   * @exception InvalidOCMStateException if there is no state directory
   */
  public String getOCMStateParentDir() throws InvalidOCMStateException
  {
    if (!new File(m_stateParentDir, STATE_DIR).isDirectory())
      throw new InvalidOCMStateException("No collector state directory in " + m_stateParentDir);
    return m_stateParentDir.getPath();
  }

  private static File directory(String path)
    throws FileNotFoundException, PathNotADirectoryException
  {
    File dir = new File(path);
    if (!dir.exists())
      throw new FileNotFoundException(path);
    if (!dir.isDirectory())
      throw new PathNotADirectoryException(path + " is not a directory");
    return dir;
  }
}
