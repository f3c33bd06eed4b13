package oracle.sysman.eml.ecm.track;

import oracle.sysman.comm.ecm.trk.NLSException;

/**
 * Data could not be fetched from a target's agent.
 * The customer message may be given as a bundle key (see NLSException).
 */
public class RemoteAccessException extends NLSException
{
  public RemoteAccessException()
  {
    super();
  }

  public RemoteAccessException(String message)
  {
    super(message);
  }

  public RemoteAccessException(String message, String bundleName, String bundleKey,
            Object[] args, Throwable cause)
  {
    super(message, bundleName, bundleKey, args, cause);
  }
}
