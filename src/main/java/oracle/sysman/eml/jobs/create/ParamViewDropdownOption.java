/*
 * One dropdown choice: the value that is stored, the text shown, an NLS id and a default flag.
 * Only the display text can change after construction.
 */
package oracle.sysman.eml.jobs.create;

public class ParamViewDropdownOption
{
  private String m_option_Value_Text;
  private String m_option_Display_Text;
  private String m_option_NLS_Id;
  private boolean m_isDefault;

  public ParamViewDropdownOption()
  {
  }

  public ParamViewDropdownOption(String value_text, String display_text,
                                 String option_NLS_Id, boolean isdefault)
  {
    this.m_option_Value_Text = value_text;
    this.m_option_Display_Text = display_text;
    this.m_option_NLS_Id = option_NLS_Id;
    this.m_isDefault = isdefault;
  }

  public String getOptionValueText()
  {
    return this.m_option_Value_Text;
  }

  public String getOptionDisplayText()
  {
    return this.m_option_Display_Text;
  }
  
  public void setOptionDisplayText(String displayText)
  {
    this.m_option_Display_Text = displayText;
  }
  
  public String getOptionNLSId()
  {
    return this.m_option_NLS_Id;
  }
  public boolean isDefault()
  {
    return this.m_isDefault;
  }

}
