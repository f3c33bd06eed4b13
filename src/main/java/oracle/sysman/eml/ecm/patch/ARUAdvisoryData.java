/*
 * Carries one advisory patch's data unchanged: the constructor takes all seven values and each
 * getter returns one of them, with no checks. Both lists are stored and returned as the objects
 * passed in, so a caller that changes one changes what this object reports.
 */
package oracle.sysman.eml.ecm.patch;

import java.util.ArrayList;

/**
 * A patch named by an advisory: its id, release, platforms, product,
 * language and type, and the bugs it fixes (ARUAdvisoryFixesBugData).
 */
public class ARUAdvisoryData
{
  private int m_patchId;
  private int m_releaseId;
  /**
   * An untyped list; this class does not fix the type of its elements.
   */
  private ArrayList m_platformIds;
  private int m_productId;
  private int m_languageId;
  private String m_patchType;
  private ArrayList m_fixesBugs;

  public ARUAdvisoryData(int patchId, int releaseId, ArrayList platformIds, int productId,
                         int languageId, String patchType, ArrayList fixesBugs)
  {
    m_patchId = patchId;
    m_releaseId = releaseId;
    m_platformIds = platformIds;
    m_productId = productId;
    m_languageId = languageId;
    m_patchType = patchType;
    m_fixesBugs = fixesBugs;
  }

  public int getPatchId()
  {
    return m_patchId;
  }

  public int getReleaseId()
  {
    return m_releaseId;
  }

  public ArrayList getPlatformIds()
  {
    return m_platformIds;
  }

  public int getProductId()
  {
    return m_productId;
  }

  public int getLanguageId()
  {
    return m_languageId;
  }

  public String getPatchType()
  {
    return m_patchType;
  }

  public ArrayList getFixesBugs()
  {
    return m_fixesBugs;
  }
}
