package oracle.sysman.eml.ecm.compare;

/**
 * The outcome of comparing one collection type of two configurations: how
 * many items differ, how many are only on the left (new) and only on the
 * right (old), and the errors the comparison reported.
 */
public class DiffSummary
{
  private int m_diffCount;
  private int m_leftNewCount;
  private int m_rightOldCount;
  private String[] m_errors;

  public DiffSummary(int diffCount, int leftNewCount, int rightOldCount, String[] errors)
  {
    m_diffCount = diffCount;
    m_leftNewCount = leftNewCount;
    m_rightOldCount = rightOldCount;
    m_errors = errors;
  }

  public int getDiffCount()
  {
    return m_diffCount;
  }

  public int getLeftNewCount()
  {
    return m_leftNewCount;
  }

  public int getRightOldCount()
  {
    return m_rightOldCount;
  }

  public String[] getErrors()
  {
    return m_errors;
  }
}
