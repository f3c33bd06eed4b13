package oracle.sysman.emgc.provision.context;

import java.sql.Connection;

/**
 * What a provisioning request runs with: the repository connection and the
 * user it runs for.
 */
public interface ProvisionContext
{
  public Connection getRepositoryConnection() throws ProvisionContextException;

  public String getCallerUsername();

  /**
   * Asks that the request's work be rolled back rather than committed.
   */
  public void setRollbackOnly();
}
