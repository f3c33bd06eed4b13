package oracle.sysman.emdrep.omsservice;

/**
 * A periodic task of the management service that the OmsServiceDriver
 * thread runs, sharing one repository connection with the other services.
 */
public interface OmsServiceIf
{
  /**
   * Gives the service the driver it gets its connection from.
   */
  public void setServiceDriver(OmsServiceDriverIf driver);

  /**
   * Run once before the first mainTask.
   */
  public void preTask();

  /**
   * Run whenever the sleep interval has passed since its last run.
   */
  public void mainTask();

  /**
   * Milliseconds between two runs of mainTask.
   */
  public long getSleepInterval();

  /**
   * The shared connection was released at another service's request; the
   * service drops what it holds on it.
   */
  public void connectionReleased();
}
