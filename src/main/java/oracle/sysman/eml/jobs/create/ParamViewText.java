/*
 * Parameter view for a text field whose line count is kept as a string and exposed as an Integer
 * under "numlines".
 */
package oracle.sysman.eml.jobs.create;

import java.util.HashMap;

public class ParamViewText extends ParameterViewObject
{
  String m_lines;
  HashMap m_attributes;

  public ParamViewText()
  {
  }

  public ParamViewText(String name, String value,
                       DisplayParameter displayParam, String lines,
                       boolean password, boolean required, String hint_text,
                       String label_nlsid, String hint_nlsid)

  {
    super(name, value, displayParam, password, required, hint_text,
          label_nlsid, hint_nlsid);
    m_lines = lines;
  }

  public HashMap getAttribute()
  {
    HashMap attributes = new HashMap();
    // The line count is parsed on every call, so m_lines must be a decimal integer string; null or
    // other text throws NumberFormatException.
    attributes.put("numlines", new Integer(m_lines));
    return attributes;
  }
  
  public String getLines()
  {
    return m_lines;
    
  }
}
