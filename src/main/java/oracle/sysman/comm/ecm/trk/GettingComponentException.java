package oracle.sysman.comm.ecm.trk;

/**
 * A component of a snapshot (inventory, hardware, operating system) could not be collected.
 */
public class GettingComponentException extends Exception
{
  public GettingComponentException(String message)
  {
    super(message);
  }
}
