package oracle.sysman.eml.ecm.patch;

import java.util.ArrayList;

/**
 * A bug an advisory patch fixes, with the installer components
 * (ARUAdvisoryOUIComponentData) the fix applies to.
 */
public class ARUAdvisoryFixesBugData
{
  private int m_bugId;
  private ArrayList m_ouiComponents;

  public ARUAdvisoryFixesBugData(int bugId, ArrayList ouiComponents)
  {
    m_bugId = bugId;
    m_ouiComponents = ouiComponents;
  }

  public int getBugId()
  {
    return m_bugId;
  }

  public ArrayList getOuiComponents()
  {
    return m_ouiComponents;
  }
}
