// Stand-in for the application server admin's RangeStatisticBean: a serializable bean copy of a J2EE RangeStatistic.
package oracle.oc4j.admin.management.shared.statistic.soapadapter;

public class RangeStatisticBean extends StatisticBean {
  private long current;
  public long getCurrent() { return current; }
  public void setCurrent(long current) { this.current = current; }

  private long lowWaterMark;
  public long getLowWaterMark() { return lowWaterMark; }
  public void setLowWaterMark(long lowWaterMark) { this.lowWaterMark = lowWaterMark; }

  private long highWaterMark;
  public long getHighWaterMark() { return highWaterMark; }
  public void setHighWaterMark(long highWaterMark) { this.highWaterMark = highWaterMark; }
}
