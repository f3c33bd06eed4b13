/*
 * Hands out one instance, created when the class loads; toString yields its version string, here
 * 1.0.
 */
package oracle.supercluster.common;

/**
 * Version of the SuperCluster software.
 */
public class Version
{
  private static final Version CURRENT = new Version("1.0");

  private final String m_version;

  private Version(String version)
  {
    m_version = version;
  }

  public static Version getVersion()
  {
    return CURRENT;
  }

  public String toString()
  {
    return m_version;
  }
}
