/*
 * Describes a target shown in a topology map, identified by GUID, name and type. It carries
 * settable status, warning and critical alert counts and a policyVC value. It also gives a home
 * URL built for a given servlet request.
 */
package oracle.sysman.emSDK.topo;

import javax.servlet.ServletRequest;

public interface TopoTargetIntf
{

  public String getGUID();

  public void setGUID(String guid);

  public String getTargetName();

  public void setTargetName(String targetName);

  public String getTargetType();

  public void setTargetType(String targetType);

  public int getCurrentStatus();

  public void setCurrentStatus(int currentStatus);

  public int getWarningAlerts();

  public void setWarningAlerts(int warningAlerts);

  public int getCriticalAlerts();

  public void setCriticalAlerts(int criticalAlerts);

  public int getPolicyVC();

  public void setPolicyVC(int policyVC);

  public String getHomeURL(ServletRequest request);

}
