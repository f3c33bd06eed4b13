package oracle.sysman.emSDK.util.jdk;

/**
 * The platform id of the host this runs on, as the installer numbers platforms; Windows is 912.
 */
public class Platform
{
  public static final int WINDOWS = 912;
  public static final int OTHER = 0;

  protected Platform()
  {
  }

  public static int getCurPlatform()
  {
    String os = System.getProperty("os.name", "");
    return os.startsWith("Windows") ? WINDOWS : OTHER;
  }
}
