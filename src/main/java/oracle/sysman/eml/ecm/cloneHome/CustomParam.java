package oracle.sysman.eml.ecm.cloneHome;

import java.util.ResourceBundle;

import oracle.cabo.ui.data.DictionaryData;

/**
 * One row of the clone parameters table: a clone variable's name, prompt,
 * value (the default, or what the user entered), type and whether it is
 * secret. A string list parameter carries a tip on how to enter it.
 */
public class CustomParam
{
  private DictionaryData m_row = new DictionaryData();

  /**
   * A boolean parameter.
   */
  public CustomParam(String name, String prompt, String value)
  {
    m_row.put("name", name);
    m_row.put("prompt", prompt);
    m_row.put("value", value);
    m_row.put("type", Integer.toString(CloneVariable.VarTypes.BOOLEAN));
    m_row.put("secret", "false");
  }

  public CustomParam(ResourceBundle rb, String name, String prompt, String value, int type,
                     boolean secret)
  {
    m_row.put("name", name);
    m_row.put("prompt", prompt);
    m_row.put("value", value);
    m_row.put("type", Integer.toString(type));
    m_row.put("secret", String.valueOf(secret));
    if (type == CloneVariable.VarTypes.STRING_LIST)
      m_row.put("tip", rb.getString("TIP_STRINGLIST"));
  }

  public DictionaryData getCustomParam()
  {
    return m_row;
  }
}
