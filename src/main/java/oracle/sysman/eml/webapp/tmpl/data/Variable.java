package oracle.sysman.eml.webapp.tmpl.data;

/**
 * A variable of a web application template: its name, its value, the
 * template's default value and whether the default is used, and whether it
 * holds a password (whose value is never kept in the template).
 */
public class Variable
{
  private String m_name;
  private String m_value;
  private String m_defaultValue;
  private boolean m_useDefault = false;
  private boolean m_password = false;

  /**
   * A variable with a value.
   */
  public Variable(String name, String value)
  {
    m_name = name;
    m_value = value;
  }

  /**
   * A variable with no value yet; a password variable if the flag is set.
   */
  public Variable(String name, boolean isPassword)
  {
    m_name = name;
    m_password = isPassword;
  }

  /**
   * A variable with a value and a template default.
   */
  public Variable(String name, String value, String defaultValue, boolean useDefault)
  {
    m_name = name;
    m_value = value;
    m_defaultValue = defaultValue;
    m_useDefault = useDefault;
  }

  public String getName()
  {
    return m_name;
  }

  public void setName(String name)
  {
    m_name = name;
  }

  /**
   * The value, or the default when the default is used.
   */
  public String getValue()
  {
    return (m_useDefault && m_defaultValue != null) ? m_defaultValue : m_value;
  }

  public void setValue(String value)
  {
    m_value = value;
  }

  public boolean isUseDefault()
  {
    return m_useDefault;
  }

  public boolean isPassword()
  {
    return m_password;
  }

  public void setAsPassword()
  {
    m_password = true;
  }
}
