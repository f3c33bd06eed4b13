package oracle.sysman.eml.sec.util;

/**
 * A pair of strings, e.g. a name and its value.
 */
public class StrPair
{
  private String m_str1;
  private String m_str2;

  public StrPair(String str1, String str2)
  {
    m_str1 = str1;
    m_str2 = str2;
  }

  public String getStr1()
  {
    return m_str1;
  }

  public String getStr2()
  {
    return m_str2;
  }
}
