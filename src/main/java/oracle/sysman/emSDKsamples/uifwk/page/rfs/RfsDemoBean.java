package oracle.sysman.emSDKsamples.uifwk.page.rfs;

/**
 * Request-scoped view data for the Remote File Selector example pages. Every field is a raw
 * request parameter string, null when absent, except the host name, which is set by the
 * controller.
 */
public class RfsDemoBean
{
  // Simple string properties
  private String   hostName          = null;
  private String   fileName          = null;
  private String   credChoice        = null;
  private String   hostUserName      = null;
  private String   browseCriterion   = null;
  private String   curDir            = null;
  private String   header            = null;
  private String   instruction       = null;
  /**
   * Holds the event name the selector is asked to send back on return, as it came from the
   * request.
   */
  private String   retEvent          = null;

  /**
   * The public no-argument constructor is kept so JSPs can create and populate the bean by
   * property name.
   */
  public RfsDemoBean()
  {
    super();
  }

  /**
   * Get the hostName
   */
  public String getHostName()
  {
    return hostName;
  }

  /**
   * Get the fileName
   */
  public String getFileName()
  {
    return fileName;
  }

  /**
   * Get the credChoice
   */
  public String getCredChoice()
  {
    return credChoice;
  }

  /**
   * Get the hostUserName
   */
  public String getHostUserName()
  {
    return hostUserName;
  }

  /**
   * Get the browseCriterion
   */
  public String getBrowseCriterion()
  {
    return browseCriterion;
  }

  /**
   * Get the curDir
   */
  public String getCurDir()
  {
    return curDir;
  }

  /**
   * Get the header
   */
  public String getHeader()
  {
    return header;
  }

  /**
   * Get the instruction
   */
  public String getInstruction()
  {
    return instruction;
  }

  /**
   * Get the retEvent
   */
  public String getRetEvent()
  {
    return retEvent;
  }

  /**
   * Set the hostName
   */
  public void setHostName(String hostName)
  {
    this.hostName = hostName;
  }

  /**
   * Set the fileName
   */
  public void setFileName(String fileName)
  {
    this.fileName = fileName;
  }

  /**
   * Set the credChoice
   */
  public void setCredChoice(String credChoice)
  {
    this.credChoice = credChoice;
  }

  /**
   * Set the hostUserName
   */
  public void setHostUserName(String hostUserName)
  {
    this.hostUserName = hostUserName;
  }

  /**
   * Set the browseCriterion
   */
  public void setBrowseCriterion(String browseCriterion)
  {
    this.browseCriterion = browseCriterion;
  }

  /**
   * Set the curDir
   */
  public void setCurDir(String curDir)
  {
    this.curDir = curDir;
  }

  /**
   * Set the header
   */
  public void setHeader(String header)
  {
    this.header = header;
  }

  /**
   * Set the instruction
   */
  public void setInstruction(String instruction)
  {
    this.instruction = instruction;
  }

  /**
   * Set the retEvent
   */
  public void setRetEvent(String retEvent)
  {
    this.retEvent = retEvent;
  }
}
