// Stand-in for the application server admin's TimeStatisticBean: a serializable bean copy of a J2EE TimeStatistic.
package oracle.oc4j.admin.management.shared.statistic.soapadapter;

public class TimeStatisticBean extends StatisticBean {
  private long count;
  public long getCount() { return count; }
  public void setCount(long count) { this.count = count; }

  private long maxTime;
  public long getMaxTime() { return maxTime; }
  public void setMaxTime(long maxTime) { this.maxTime = maxTime; }

  private long minTime;
  public long getMinTime() { return minTime; }
  public void setMinTime(long minTime) { this.minTime = minTime; }

  private long totalTime;
  public long getTotalTime() { return totalTime; }
  public void setTotalTime(long totalTime) { this.totalTime = totalTime; }
}
