/*
 * Holds the availability picture for one named, typed component: a current status code, an
 * availability percentage, time bounds, flags, and an ordered list of AvailState entries appended
 * through addState. Callers fill it through setters after construction. The class computes nothing
 * itself, and it is Serializable so instances can be stored or passed as a whole.
 */
package oracle.sysman.eml.target.grps;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;

import oracle.sysman.eml.gensvc.view.data.AvailState;

public class ComponentState
  implements Serializable
{
  private String component_name = null;
  private String component_type = null;
  private int currentState = 0;
  /**
   * Starts at -1 and keeps that value until setAvailPercentage is called, so a negative result
   * from the getter means no percentage has been set.
   */
  private double availPercentage = -1;
  private ArrayList availStates = null;
  private Timestamp startTime = null;
  private Timestamp endTime = null;
  private Timestamp sinceTime = null;
  private boolean isTestBased = false;
  private boolean hasComponentTargets = false;
  private boolean isSelf = false;

  public ComponentState(String name, String type)
  {
    this.component_name = name;   
    this.component_type = type;    
    // Created here so addState never sees a null list; getStates hands back this same list, so
    // changes made through it show up in this object.
    availStates = new ArrayList();     
  }
  public void addState(AvailState newState)
  {
    availStates.add(newState);
  }

  public Timestamp getSinceTime()
  {
    return sinceTime;
  }

  public String getName()
  {
    return component_name;
  }

  public String getType()
  {
    return component_type;
  }
  
  public int getStatus()
  {
    return currentState;
  }

  public ArrayList getStates()
  {    
    return availStates;
  }

  public double getAvailPercentage()
  {
    return availPercentage;
  }

  public Timestamp getStartTime()
  {
    return startTime;
  }

  public Timestamp getEndTime()
  {
    return endTime;
  }

  public boolean getIsTestBased()
  {
    return isTestBased;
  }
  
  public boolean getHasComponentTargets()
  {
    return hasComponentTargets;
  }

  public boolean getIsSelf()
  {
    return isSelf;
  }

  public void setSinceTime(Timestamp since)
  {
    this.sinceTime = since;
  }

  public void setState(int state)
  {
    this.currentState = state;
  }

  public void setAvailPercentage(double percentage)
  {
   this.availPercentage = percentage;
  }

  public void setStartTime(Timestamp startTime)
  {
    this.startTime = startTime;
  }

  public void setEndTime(Timestamp endTime)
  {
    this.endTime = endTime;
  }

  public void setIsTestBased(boolean isTestBased)
  {
    this.isTestBased = isTestBased;
  }

  public void setHasComponentTargets(boolean hasComponentTargets)
  {
    this.hasComponentTargets = hasComponentTargets;
  }

  public void setIsSelf(boolean isSelf)
  {
    this.isSelf = isSelf;
  }
}
