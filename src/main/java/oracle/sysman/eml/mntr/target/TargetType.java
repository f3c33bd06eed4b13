package oracle.sysman.eml.mntr.target;

/**
 *  Class that represents a Target Type besides its name it contains information about how many
 *  Targets are in the Application Context, that are of that type, and contains the Localized
 *  name for that Target Type
 */
//----------------------------------------------------------------------------------------------------
public class TargetType
{
  private String  type = null;
  private String  displayType = null;
  /**
   * 0 until setTargetCount is called.
   */
  private int     typeCount = 0;
  //-------------------------------------------------------------------------------------------------------------
  public TargetType(){}
  //-------------------------------------------------------------------------------------------------------------
  public void setType(String sType)
  {
    this.type = sType;
  }
  //-------------------------------------------------------------------------------------------------------------
  public String getType()
  {
    return this.type;
  }
  //-------------------------------------------------------------------------------------------------------------
  public void setTypeDisplayName(String sDisplayLabel)
  {
    this.displayType = sDisplayLabel;
  }
  //-------------------------------------------------------------------------------------------------------------
  public String getTypeDisplayName()
  {
    return this.displayType;
  }
  //-------------------------------------------------------------------------------------------------------------
  public void setTargetCount(int iCount)
  {
    this.typeCount = iCount;
  }
  //-------------------------------------------------------------------------------------------------------------
  public int getTargetCount()
  {
    return this.typeCount;
  }
  //-------------------------------------------------------------------------------------------------------------
}
