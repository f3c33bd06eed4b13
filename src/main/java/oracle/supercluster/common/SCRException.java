package oracle.supercluster.common;

/**
 * Failure of the SuperCluster representative (SCR) or of its resource; an SCR error is a tier
 * error of the SuperCluster tier.
 */
public class SCRException extends SCTierException
{
  public SCRException(String message)
  {
    super(message);
  }

  public SCRException(String message, Throwable cause)
  {
    super(message, cause);
  }

  public SCRException(Throwable cause)
  {
    super(cause);
  }
}
