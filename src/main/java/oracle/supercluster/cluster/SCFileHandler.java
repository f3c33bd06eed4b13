package oracle.supercluster.cluster;

import java.io.File;
import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import oracle.supercluster.common.SCTierException;

/**
 * Log file of the SuperCluster servers: creating one makes the "oracle.supercluster" logger write
 * to scls&lt;n&gt;.log in the given directory, which is created when missing.
 */
public class SCFileHandler extends FileHandler
{
  public SCFileHandler(String logDir) throws IOException, SCTierException
  {
    super(createdDir(logDir) + File.separator + "scls%u.log", true);
    setFormatter(new SimpleFormatter());
    Logger.getLogger("oracle.supercluster").addHandler(this);
  }

  private static String createdDir(String logDir) throws SCTierException
  {
    File dir = new File(logDir);
    if (!dir.isDirectory() && !dir.mkdirs())
      throw new SCTierException("Cannot create the log directory " + logDir);
    return logDir;
  }
}
