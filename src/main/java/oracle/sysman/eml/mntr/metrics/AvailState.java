package oracle.sysman.eml.mntr.metrics;

/**
 * One segment of an availability bar: a status held for a number of
 * seconds.
 */
public class AvailState
{
  private int status;
  private double interval;

  public AvailState(int status, double interval)
  {
    this.status = status;
    this.interval = interval;
  }

  public int getStatus()
  {
    return status;
  }

  /** The duration in seconds. */
  public double getInterval()
  {
    return interval;
  }
}
