package oracle.sysman.emSDK.emd.dtd;

/**
 * A category property condition: the category property name and the values it may have, as a
 * ";" separated list.
 */
public class CategoryProp
{
  private final String m_name;
  private final String m_choices;

  CategoryProp(String name, String choices)
  {
    m_name = name;
    m_choices = choices;
  }

  public String getName()
  {
    return m_name;
  }

  public String getChoices()
  {
    return m_choices;
  }
}
