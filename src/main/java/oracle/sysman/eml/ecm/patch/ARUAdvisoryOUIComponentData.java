package oracle.sysman.eml.ecm.patch;

/**
 * An installer component a bug fix applies to, by its id.
 */
public class ARUAdvisoryOUIComponentData
{
  private int m_ouiComponentId;

  public ARUAdvisoryOUIComponentData(int ouiComponentId)
  {
    m_ouiComponentId = ouiComponentId;
  }

  public int getOuiComponentId()
  {
    return m_ouiComponentId;
  }
}
