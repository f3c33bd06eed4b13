package oracle.sysman.emSDK.emd.fetchlet;

import java.io.File;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.PropertyConfigurator;

/**
 * Helpers of the Java fetchlets the agent runs.
 */
public class FetchletUtils
{
  private FetchletUtils()
  {
  }

  /**
   * Configures logging from the log4j properties file; without the file, to the console.
   */
  public static void initLogging(String propertiesFile)
  {
    if (propertiesFile != null && new File(propertiesFile).isFile())
      PropertyConfigurator.configure(propertiesFile);
    else
      BasicConfigurator.configure();
  }
}
