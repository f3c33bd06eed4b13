/*
 * Base view of a job parameter on the parameters page. The name and value are read from and
 * written to the wrapped DisplayParameter, while the label, type, hint, NLS ids, required flag and
 * inline message are kept here. Subclasses return their render attributes from getAttribute.
 */
package oracle.sysman.eml.jobs.create;

import java.util.HashMap;

public class ParameterViewObject
{
  DisplayParameter m_displayParam;
  String m_label;
  String m_type;
  boolean m_password;
  boolean m_required;
  String m_hint_Text;
  private String m_label_nlsid;
  private String m_hint_nlsid;
  private String m_inline_Message;  
  private String m_inline_Message_Type;
  
  public ParameterViewObject()
  {
  }

  public ParameterViewObject(String label, String type,
                             DisplayParameter displayParam, boolean password,
                             boolean required, String hint_text, String label_nlsid, String hint_nlsid)
  {
    m_label = label;
    m_type = type;
    m_displayParam =  displayParam;
    m_password = password;
    m_required = required;
    m_hint_Text = hint_text;
    m_label_nlsid = label_nlsid;
    m_hint_nlsid = hint_nlsid;
  }

  public DisplayParameter getDisplayParameter()
  {
    return m_displayParam;
  }

  /**
   * The name and value go through m_displayParam, which the no-argument constructor leaves null,
   * so these calls need the other constructor.
   */
  public String getName()
  {
    return m_displayParam.getName();
  }
  
  public String getValue()
  {
    return m_displayParam.getValue();
  }
  
  public String getHint()
  {
    return m_hint_Text;
  }
  
  public boolean isPassword()
  {
    return m_password;
  }
  
  public void setPassword(boolean password)
  {
    m_password = password;
  }
  
  public String getLabelNlsId()
  {
    return m_label_nlsid;
  }
  
  public String getHintNlsId()
  {
    return m_hint_nlsid;
  }
  
  public void setHint(String hint)
  {
    m_hint_Text = hint;
  }
  
  /**
   * This returns "uiOnly" or "no", while setRequired only accepts "yes" (ignoring case), so
   * setRequired(getRequired()) always leaves the flag false.
   */
  public String getRequired()
  {
    if(m_required)
    {
      return "uiOnly";
    }
    else
      return "no";   
  }
  
  public void setRequired(String required)
  { 
    if(required != null && required.equalsIgnoreCase("yes"))
    {
      m_required = true;
    }
    else
      m_required = false; 
  }
  public boolean isParameterRequired()
  {
    return m_required;
  }
  
  public void setValue(String value)
  {
     m_displayParam.setValue(value);
  }
  
  public String getLabel()
  {
    return m_label;
  }
  public void setLabel(String label)
  {
    this.m_label = label;
  }
  
  public String getType()
  {
    return m_type;
  }
  
  /**
   * A null result means the base view has no extra attributes to render.
   */
  public HashMap getAttribute()
  {
    return null;  
  }
  
  public String getInlineMessage()
  {
    return m_inline_Message;
  }
  
  public void setInlineMessage(String errorMessage)
  {
     this.m_inline_Message = errorMessage;
  }
  
  
  /**
   * @return the m_inline_Message_Type
   */
  public String getInlineMessageType()
  {
    return m_inline_Message_Type;
  }

  
  /**
   * @param errorMessageType the m_inline_Message_Type to set
   */
  public void setInlineMessageType(String errorMessageType)
  {
    this.m_inline_Message_Type = errorMessageType;
  }

  /**
   * 
   * @return size of the column of the text area field
   */
  public int getDisplayColumnLines()
  {
    // A fixed 60 that does not depend on the parameter.
    int displayLines = 60;
    return displayLines;
  }
}
