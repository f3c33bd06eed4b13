package oracle.sysman.eml.ecm.track;

import oracle.sysman.comm.ecm.trk.NLSException;

/**
 * A snapshot was changed or removed in the repository since it was read.
 * The customer message may be given as a bundle key (see NLSException).
 */
public class SnapshotStaleException extends NLSException
{
  public SnapshotStaleException(String message)
  {
    super(message);
  }

  public SnapshotStaleException(String message, String bundleName, String bundleKey,
            Object[] args, Throwable cause)
  {
    super(message, bundleName, bundleKey, args, cause);
  }
}
