package oracle.sysman.eml.webapp.data;

/**
 * One call of a SQL statement within a request tree, with its exec and
 * fetch statistics. The statistics are also added to the statement's
 * totals. "Avg" values are per invocation of the statement, "PerHit"
 * values per hit of the owning URL; both are 0 when the divisor is not
 * positive.
 */
public class WebappJ2eeUrlSqlInvocation extends WebappJ2eeUrlComponentInvocation
{
  private double execTime, execCount, fetchTime, fetchCount;

  public WebappJ2eeUrlSqlInvocation(WebappJ2eeUrlSql sql, String k, String p,
                                    double total, double comp, double inv)
  {
    super(sql, k, p, total, comp, inv);
  }

  public WebappJ2eeUrlSql getSqlComponent()
  {
    return (WebappJ2eeUrlSql) getComponent();
  }

  protected void setSqlStats(double fc, double ft, double ec, double et)
  {
    fetchCount += fc;
    fetchTime += ft;
    execCount += ec;
    execTime += et;
    getSqlComponent().setSqlStats(fc, ft, ec, et);
  }

  public double getAvgExecCount()
  {
    return (invocationCount > 0) ? execCount / invocationCount : 0;
  }

  public double getAvgFetchCount()
  {
    return (invocationCount > 0) ? fetchCount / invocationCount : 0;
  }

  public double getAvgExecTimePerHit()
  {
    return perHit(execTime);
  }

  public double getAvgFetchTimePerHit()
  {
    return perHit(fetchTime);
  }

  /**
   * The time not spent in exec or fetch, clamped at 0, per URL hit.
   */
  public double getAvgOtherTimePerHit()
  {
    return perHit(Math.max(0, totalTime - execTime - fetchTime));
  }

  private double perHit(double value)
  {
    double hits = getComponent().getURLParent().getTotalHits();
    return (hits > 0) ? value / hits : 0;
  }
}
