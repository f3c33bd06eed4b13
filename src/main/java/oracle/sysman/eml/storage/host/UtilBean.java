/*
 * Holds a stack-trace display flag, false by default, and returns it boxed as a Boolean.
 */
package oracle.sysman.eml.storage.host;

public class UtilBean
{
  private boolean m_showStackTraceFlag = false;
  
  public UtilBean() { }
  
  public void setShowStackTraceFlag(boolean i_flag)
  {
    m_showStackTraceFlag = i_flag;
  }
  
  public Boolean getShowStackTraceFlag()
  {
    return new Boolean(m_showStackTraceFlag);
  }
}
