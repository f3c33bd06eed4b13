package oracle.sysman.emSDKsamples.uifwk.page.rfe;

/**
 * Request-scoped view data for the Remote File Editor example pages. Every property is a raw
 * request parameter kept as a string and null when absent; only the host name comes from the
 * server.
 */
public class RfeDemoBean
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
  private String   fileNameEdit      = null;
  private String   fileNameView      = null;
  /**
   * Held as text as received; the controller parses it to a short only when building the editor
   * message, so a non-numeric value here is kept as it is.
   */
  private String   rfeFileSizeLimitKB   = null;

  /**
   * The no-argument constructor is kept so JSP bean access can create and populate the class by
   * property name.
   */
  public RfeDemoBean()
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
   * Get the fileNameEdit
   */
  public String getFileNameEdit()
  {
    return fileNameEdit;
  }

  /**
   * Get the fileNameView
   */
  public String getFileNameView()
  {
    return fileNameView;
  }

  /**
   * Get the rfeFileSizeLimitKB
   */
  public String getRfeFileSizeLimitKB()
  {
    return rfeFileSizeLimitKB;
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
   * Set the fileNameEdit
   */
  public void setFileNameEdit(String fileNameEdit)
  {
    this.fileNameEdit = fileNameEdit;
  }

  /**
   * Set the fileNameView
   */
  public void setFileNameView(String fileNameView)
  {
    this.fileNameView = fileNameView;
  }

  /**
   * Set the rfeFileSizeLimitKB
   */
  public void setRfeFileSizeLimitKB(String rfeFileSizeLimitKB)
  {
    this.rfeFileSizeLimitKB = rfeFileSizeLimitKB;
  }
}
