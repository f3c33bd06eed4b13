package oracle.sysman.eml.ecm.track;

import oracle.sysman.comm.ecm.trk.NLSException;

/**
 * A read or write of the configuration data in the repository failed.
 * The customer message may be given as a bundle key (see NLSException).
 */
public class RepositoryOperationException extends NLSException
{
  public RepositoryOperationException(String message)
  {
    super(message);
  }

  public RepositoryOperationException(String message, String bundleName, String bundleKey,
            Object[] args, Throwable cause)
  {
    super(message, bundleName, bundleKey, args, cause);
  }
}
