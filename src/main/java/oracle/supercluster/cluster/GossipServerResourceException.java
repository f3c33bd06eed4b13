/*
 * Wraps a cause, a message key with its arguments, or both, passing each to
 * SoftwareModuleException.
 */
package oracle.supercluster.cluster;

import oracle.cluster.common.SoftwareModuleException;
import oracle.ops.mgmt.nls.MessageKey;

/**
 * Failure to manage the GossipServerResource of the clusterware.
 */
public class GossipServerResourceException extends SoftwareModuleException
{
  public GossipServerResourceException(Throwable cause)
  {
    super(cause);
  }

  public GossipServerResourceException(MessageKey key, Object... args)
  {
    super(key, args);
  }

  /**
   * Takes a plain array rather than varargs, so a call with a key, a cause and an array resolves
   * to this form without ambiguity.
   */
  public GossipServerResourceException(MessageKey key, Throwable cause, Object[] args)
  {
    super(key, cause, args);
  }
}
