// Stand-in for the application server admin's BoundaryStatisticBean: a serializable bean copy of a J2EE BoundaryStatistic.
package oracle.oc4j.admin.management.shared.statistic.soapadapter;

public class BoundaryStatisticBean extends StatisticBean {
  private long lowerBound;
  public long getLowerBound() { return lowerBound; }
  public void setLowerBound(long lowerBound) { this.lowerBound = lowerBound; }

  private long upperBound;
  public long getUpperBound() { return upperBound; }
  public void setUpperBound(long upperBound) { this.upperBound = upperBound; }
}
