// Stand-in for the application server admin's CountStatisticBean: a serializable bean copy of a J2EE CountStatistic.
package oracle.oc4j.admin.management.shared.statistic.soapadapter;

public class CountStatisticBean extends StatisticBean {
  private long count;
  public long getCount() { return count; }
  public void setCount(long count) { this.count = count; }
}
