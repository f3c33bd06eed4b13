package oracle.sysman.eml.jobs.create;

/**
 * A job parameter as a job creation page shows and edits it: its name and
 * its current value (null when none is set).
 */
public class DisplayParameter
{
  private String m_name;
  private String m_value;

  public DisplayParameter(String name, String value)
  {
    m_name = name;
    m_value = value;
  }

  public String getName()
  {
    return m_name;
  }

  public String getValue()
  {
    return m_value;
  }

  public void setValue(String value)
  {
    m_value = value;
  }
}
