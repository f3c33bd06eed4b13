/*
 * Carries a cause, a message key with its arguments, or both, each passed straight to
 * SoftwareModuleException.
 */
package oracle.supercluster.cluster;

import oracle.cluster.common.SoftwareModuleException;
import oracle.ops.mgmt.nls.MessageKey;

/**
 * Failure to manage the SCRDResource of the clusterware.
 */
public class SCRDResourceException extends SoftwareModuleException
{
  public SCRDResourceException(Throwable cause)
  {
    super(cause);
  }

  public SCRDResourceException(MessageKey key, Object... args)
  {
    super(key, args);
  }

  /**
   * A fixed-arity array, so a call with a key, a cause and an array picks this form over the
   * varargs one.
   */
  public SCRDResourceException(MessageKey key, Throwable cause, Object[] args)
  {
    super(key, cause, args);
  }
}
