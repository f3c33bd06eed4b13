package oracle.sysman.emdrep.rca;

/**
 * Implemented by classes that want to hook into the filling in of trace
 * info into an RcaTrace object.
 */


public interface RcaTraceListener
{

  /**
   * Called once per step after it is linked in and made current.
   */
  public void stepAdded(RcaStep step);
  public void stepEnded(RcaStep step);
  public void stepStatusSet(RcaStep step, String status);
  /**
   * Receives the original Throwable, not the wrapping RcaException.
   */
  public void stepException(RcaStep step, Throwable thr);

}
