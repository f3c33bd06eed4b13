/*
 * Describes one target that belongs to a webapp: its name and type, display labels, status, alert
 * and policy counts, availability and host. Setters fill the object and getters read the values
 * back. A few values are converted on the way: the status text is parsed to an int, an int becomes
 * the group flag, and availability is formatted for the page. The host component is looked up
 * lazily through the owning Webapp and kept once it is found.
 */
package oracle.sysman.eml.webapp.data;

import java.util.Date;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.WebappUtil;

public class WebappGenericComponent implements WebappComponent, WebappConstants
{
  public WebappGenericComponent(Webapp app, String n, String t)
  {
    type = t;
    name = n;
    webapp = app;
  }

  public void setGuid(String g)
  {
    guid = g;
  }

  public String getGuid()
  {
    return guid;
  }

  public void setName(String n)
  {
    name = n;
  }

  public String getName()
  {
    return name;
  }

  public void setType(String t)
  {
    type = t;
  }

  public String getType()
  {
    return type;
  }

  public Webapp getWebapp()
  {
    return webapp;
  }

  public void setDisplayLabels(String n, String t)
  {
    displayName = n;
    displayType = t;
  }

  public String getDisplayName()
  {
    return displayName;
  }

  public String getDisplayType()
  {
    return displayType;
  }

  /**
   * The raw text is kept alongside the parsed code. Any text that is not an integer, including
   * null, leaves the status at -1.
   */
  public void setCurrentStatus(String stat)
  {
    currentStatusString = stat;
    currentStatus = -1;
    try
    {
      currentStatus = Integer.parseInt(currentStatusString);
    }
    catch(Exception e)
    {
      currentStatus = -1;
    }
  }

  public int getCurrentStatus()
  {
    return currentStatus;
  }

  public void setLoadTime(Date d)
  {
    loaded = d;
  }

  public Date getLoadTime()
  {
    return loaded;
  }

  public void setAlertCounts(int warn, int crit)
  {
    warningCount = warn;
    criticalCount = crit;
  }

  public void setPolicyCounts(int info, int warn, int crit) 
  {
    policyInfo = info;
    policyWarning = warn;
    policyCritical = crit;
  }

  public int getWarningCount()
  {
    return warningCount;
  }

  public int getCriticalCount()
  {
    return criticalCount;
  }

  public int getPolicyInfo()
  {
    return policyInfo;
  }

  public int getPolicyWarning()
  {
    return policyWarning;
  }

  public int getPolicyCritical()
  {
    return policyCritical;
  }

  /**
   * Any non-zero value marks the component as a group; only 0 clears the flag.
   */
  public void setGroup(int i)
  {
    if(i == 0)
      isGroup = false;
    else
      isGroup = true;
  }

  public boolean isGroup()
  {
    return isGroup;
  }

  public void setAvailabilityPercentage(double i)
  {
    availabilityPercentage = i;
  }

  /**
   * A negative value means there is no figure, so the not-applicable message is shown. Otherwise
   * the number is formatted with zero fraction digits.
   */
  public String getAvailabilityPercentage(PageInfo info)
  {
    if(availabilityPercentage < 0)
      return WebappStr.getMessage(info, "NOT_APPLICABLE");

    return WebappUtil.formatNumber(info, availabilityPercentage, 0);
  }

  public String getComponentId()
  {
    // Joins name and type with a dot: a name of "web1" and a type of "host" give "web1.host".
    return getName() + "." + getType();
  }

  public void setHostName(String h)
  {
    hostName = h;
  }

  public String getHostName()
  {
    return hostName;
  }

  public WebappGenericComponent getHost()
  {
    // Only a non-null result is cached, so a failed lookup is tried again on the next call. Once a
    // host is cached, later setHostName calls do not replace it.
    if(host != null)
      return host;
    host = webapp.getComponentByNameType(hostName, "host");
    return host;
  }

  private String name;
  private String type;
  private String displayName;
  private String displayType;
  private Date loaded;
  private String currentStatusString;
  private int currentStatus = -1;
  private int warningCount = 0;
  private int criticalCount = 0;
  private boolean isGroup = false;
  /**
   * This field defaults to 0.0, so availability that was never set shows as 0 rather than as not
   * applicable.
   */
  private double availabilityPercentage;
  private String guid;
  private Webapp webapp;
  private String hostName;
  private WebappGenericComponent host;
  
  private int policyInfo = 0;
  private int policyWarning = 0;
  private int policyCritical = 0;

}
