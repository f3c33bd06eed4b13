/*
 * Carries one advisory's data unchanged: the constructor takes all seven values and each getter
 * returns one of them, with no checks. The bug id list is stored and returned as the same object
 * the caller passed, so a change to it by either side is seen by both.
 */
package oracle.sysman.eml.ecm.patch;

import java.util.ArrayList;

/**
 * A security advisory as the patch site describes it: the bugs it covers,
 * its impact, severity, page, abstract, name and release date.
 */
public class ARUAdvisoryBugData
{
  private ArrayList m_bugIdList;
  private String m_impact;
  private int m_severity;
  private String m_url;
  private String m_abstract;
  private String m_displayName;
  /**
   * The release date is a plain string, stored without parsing.
   */
  private String m_releaseDate;

  public ARUAdvisoryBugData(ArrayList bugIdList, String impact, int severity, String url,
                            String abstractText, String displayName, String releaseDate)
  {
    m_bugIdList = bugIdList;
    m_impact = impact;
    m_severity = severity;
    m_url = url;
    m_abstract = abstractText;
    m_displayName = displayName;
    m_releaseDate = releaseDate;
  }

  public ArrayList getBugIdList()
  {
    return m_bugIdList;
  }

  public String getImpact()
  {
    return m_impact;
  }

  public int getSeverity()
  {
    return m_severity;
  }

  public String getUrl()
  {
    return m_url;
  }

  public String getAbstract()
  {
    return m_abstract;
  }

  public String getDisplayName()
  {
    return m_displayName;
  }

  public String getReleaseDate()
  {
    return m_releaseDate;
  }
}
