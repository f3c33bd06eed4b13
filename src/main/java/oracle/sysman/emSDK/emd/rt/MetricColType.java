package oracle.sysman.emSDK.emd.rt;

import oracle.sysman.emSDK.emd.dtd.ColType;

/**
 * A number column of a collected metric, with the number of decimals its values are shown with.
 */
public class MetricColType extends ColType
{
  private final int m_precision;

  public MetricColType(String name, String type, int precision)
  {
    super(name, type);
    m_precision = precision;
  }

  public int getPrecision()
  {
    return m_precision;
  }
}
