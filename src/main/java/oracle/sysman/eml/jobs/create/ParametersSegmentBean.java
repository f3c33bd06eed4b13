/*
 * Groups what one parameters section of the page needs: its type and target type, the
 * ParametersBean and FlagsBean it shares with the rest of the page, and an errors DataObject that
 * may be set later. The constructor is package-private, so only classes in this package create it.
 */
package oracle.sysman.eml.jobs.create;

import oracle.cabo.ui.data.DataObject;

public class ParametersSegmentBean
{
  private String m_type;
  private String m_targetType;
  private DataObject m_errors;
  private ParametersBean m_parametersBean;
  private FlagsBean m_flagsBean;

  ParametersSegmentBean (String type, String targetType, ParametersBean parametersBean, FlagsBean flagsBean)
  {
    m_type = type;
    m_targetType = targetType;
    m_parametersBean = parametersBean;
    m_flagsBean = flagsBean;
  }

  public String getType()
  {
    return m_type;
  }

  public String getTargetType()
  {
    return m_targetType;
  }

  public ParametersBean getParametersBean ()
  {
    return m_parametersBean;
  }

  public FlagsBean getFlagsBean ()
  {
   return m_flagsBean;
  }

  public void setErrors (DataObject errors)
  {
     m_errors = errors;
  }

  public DataObject getErrors ()
  {
    return m_errors;
  }
}
