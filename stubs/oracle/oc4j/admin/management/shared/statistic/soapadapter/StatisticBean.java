// Stand-in for the application server admin's StatisticBean: a serializable bean copy of a J2EE Statistic.
package oracle.oc4j.admin.management.shared.statistic.soapadapter;

public class StatisticBean implements java.io.Serializable {
  private String name;
  public String getName() { return name; }
  public void setName(String name) { this.name = name; }

  private String unit;
  public String getUnit() { return unit; }
  public void setUnit(String unit) { this.unit = unit; }

  private String description;
  public String getDescription() { return description; }
  public void setDescription(String description) { this.description = description; }

  private long startTime;
  public long getStartTime() { return startTime; }
  public void setStartTime(long startTime) { this.startTime = startTime; }

  private long lastSampleTime;
  public long getLastSampleTime() { return lastSampleTime; }
  public void setLastSampleTime(long lastSampleTime) { this.lastSampleTime = lastSampleTime; }
}
