package oracle.sysman.emx;

/**
 * Raised when an agent operation fails. The message combines the exit status and the agent's
 * output.
 */
public class MPEntryDeploymentException extends Exception
{
  private int m_exitCode = 0;
  private String m_output = null;
  
  /**
   * Create an exception with the status code and output from
   * the agent execution
   * 
   * @param exitCode
   */
  public MPEntryDeploymentException(int exitCode, String output)
  {
    m_exitCode = exitCode;
    m_output = output;
  }

  @Override
  public String getMessage()
  {
    return "Operation failed on the agent with status " + m_exitCode + " : " + m_output;
  }
  
  /**
   * Get the exit code of the agent script execution
   * 
   * @return
   */
  public int getExitCode()
  {
    return m_exitCode;
  }
  
  /**
   * Get the output of the script execution
   * 
   * @return
   */
  public String getOutput()
  {
    return m_output;
  }
}
