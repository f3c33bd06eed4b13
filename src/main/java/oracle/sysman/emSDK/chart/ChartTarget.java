package oracle.sysman.emSDK.chart;

/**
 * The target a chart shows data of, by name and type. Sources that need a connection to the
 * target (its agent, a database) override getConnection and keep the connected flag.
 */
public class ChartTarget
{
  private final String m_name;
  private final String m_type;
  private boolean m_connected = false;

  public ChartTarget(String name, String type)
  {
    m_name = name;
    m_type = type;
  }

  public String getName()
  {
    return m_name;
  }

  public String getType()
  {
    return m_type;
  }

  /**
   * Opens the connection the chart's data is read through; this target needs none.
   */
  public void getConnection() throws Exception
  {
  }

  public boolean isConnected()
  {
    return m_connected;
  }

  public void setConnected(boolean connected)
  {
    m_connected = connected;
  }
}
