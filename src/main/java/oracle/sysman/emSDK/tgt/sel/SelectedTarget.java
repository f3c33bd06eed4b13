/*
 * Holds the attributes of one target picked in the target selection flow, such as name, type,
 * GUID, host, emdUrl, time zone and status, as plain get/set pairs with no checks or conversions.
 */
package oracle.sysman.emSDK.tgt.sel;

public class SelectedTarget
{
  private String targetName;
  private String targetType;
  /**
   * Stays 0 until set, and is read and written only through the accessors spelled
   * NumberofAssociatedTargets.
   */
  private int numberOfAssociatedTargets;
  private String groupName;
  private String targetGUID;
  /**
   * Read through IsComposite(), and false until setIsComposite is called.
   */
  private boolean isComposite;
  private String hostName;
  /**
   * Kept as text exactly as supplied, with no date parsing done here.
   */
  private String lastLoadTime;
  private String emdUrl;
  private String timeZone;
  /**
   * An int code that is 0 until set; this class gives the codes no meaning.
   */
  private int currentStatus;
  private String typeDisplayName;
  private String displayName;

  public void setNumberofAssociatedTargets(int numberOfAssociatedTargets)
  {
    this.numberOfAssociatedTargets = numberOfAssociatedTargets;
  }

  public int getNumberofAssociatedTargets()
  {
    return this.numberOfAssociatedTargets;
  }

  public String getTargetName()
  {
    return targetName;
  }

  public void setTargetName(String targetName)
  {
    this.targetName = targetName;
  }

  public String getTargetType()
  {
    return targetType;
  }

  public void setTargetType(String targetType)
  {
    this.targetType = targetType;
  }

  public String getGroupName()
  {
    return groupName;
  }

  public void setGroupName(String groupName)
  {
    this.groupName = groupName;
  }

  public String getTargetGUID()
  {
    return targetGUID;
  }

  public void setTargetGUID(String targetGUID)
  {
    this.targetGUID = targetGUID;
  }

  public boolean IsComposite()
  {
    return isComposite;
  }

  public void setIsComposite(boolean isComposite)
  {
    this.isComposite = isComposite;
  }

  public String getHostName()
  {
    return hostName;
  }

  public void setHostName(String hostName)
  {
    this.hostName = hostName;
  }

  /**
   * The lower-case 'last' in these accessor names is how the lastLoadTime field is reached,
   * through getlastLoadTime and setlastLoadTime.
   */
  public String getlastLoadTime()
  {
    return lastLoadTime;
  }

  public void setlastLoadTime(String lastLoadTime)
  {
    this.lastLoadTime = lastLoadTime;
  }

  public String getEmdUrl()
  {
    return emdUrl;
  }

  public void setEmdUrl(String emdUrl)
  {
    this.emdUrl = emdUrl;
  }

  public String getTimeZone()
  {
    return timeZone;
  }

  public void setTimeZone(String timeZone)
  {
    this.timeZone = timeZone;
  }

  public int getCurrentStatus()
  {
    return currentStatus;
  }

  public void setCurrentStatus(int currentStatus)
  {
    this.currentStatus = currentStatus;
  }

  public String getTypeDisplayName()
  {
    return typeDisplayName;
  }

  public void setTypeDisplayName(String typeDisplayName)
  {
    this.typeDisplayName = typeDisplayName;
  }

  public String getDisplayName()
  {
    return displayName;
  }

  public void setDisplayName(String displayName)
  {
    this.displayName = displayName;
  }

}
