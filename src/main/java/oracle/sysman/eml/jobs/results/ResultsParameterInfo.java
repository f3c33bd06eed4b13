package oracle.sysman.eml.jobs.results;

/**
 * Contains parameter information used for a Job Execution. 
 */
public class ResultsParameterInfo
{
  private String m_parameterName;
  private int m_parameterType;
  private boolean m_encrypted;
  private String m_parameterValue;
  private String m_nlsId;
  private String m_defaultParameterName;
  /**
   * Used when the value is too large to show in full; the complete text is kept here.
   */
  private String m_largeValue;    // in case the parameter values is larger than allowed, we put the actual value here and invoke the API to view entire value
  
  /**
   * sets the name of the parameter
   * @param name
   */
  public void setParameterName( String name )
  {
    m_parameterName = name;
  }
  /**
   * Gets the name of the parameter
   * @return
   */
  public String getParameterName()
  {
    return m_parameterName;
  }
  
  /**
   * sets the type of the parameter
   * @param type
   */
  public void setParameterType(int type )
  {
    m_parameterType = type;
  }
  /**
   * Gets the type of the parameter
   * @return
   */
  public int getParameterType()
  {
    return m_parameterType;
  }
  
  /**
   * sets the value of the parameter.
   * 
   * @param value
   */
  public void setParameterValue( String value )
  {
    m_parameterValue = value;
  }
  /**
   * Gets the value of the parameter.
   * @return
   */
  public String getParameterValue()
  {
    return m_parameterValue;
  }
  
  /**
   * DEtermines if the parameter is encrypted.
   * @param value
   */
  public void setEncrypted( boolean value )
  {
    m_encrypted = value;
  }
  /**
   * DEtermines if the parameter is encrypted.
   * @return
   */
  public boolean getEncrypted()
  {
    return m_encrypted;
  }
  
  /**
   * The nls id for this parameter's type.
   * @param value
   */
  public void setNlsId( String value )
  {
    m_nlsId = value;
  }
  /**
   * The nls id for this parameter's type
   * @return
   */
  public String getNlsId()
  {
    return m_nlsId;
  }

  /**
   * Sets the default parameter name ( as defined by the job type parameter defn) if it exists
   * @param defaultParameterName
   */
  public void setDefaultParameterName( String defaultParameterName )
  {
    m_defaultParameterName = defaultParameterName;
  }
  /**
   * @return Returns the defaultParameterName.
   */
  public String getDefaultParameterName()
  {
    return m_defaultParameterName;
  }
  
  /**
   * sets the large value of the parameter.
   * 
   * @param value
   */
  public void setLargeValue( String value )
  {
    m_largeValue = value;
  }
  /**
   * Gets the large value of the parameter.
   * @return
   */
  public String getLargeValue()
  {
    return m_largeValue;
  }
}
