package oracle.sysman.emSDK.chart;

import oracle.sysman.emSDK.emd.comm.CommException;

/**
 * The target a chart shows data of, by name and type. Sources that need a connection to the
 * target's agent override getConnection.
 */
public class ChartTarget
{
  private final String m_name;
  private final String m_type;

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
  public void getConnection() throws CommException
  {
  }
}
