package oracle.sysman.emx;

import java.sql.Connection;

/**
 * Base for per-destination workers run as Runnables. Subclasses set m_errorStatus before failing,
 * so callers can read it through getErrorStatus after run.
 */
public abstract class AgentWorker implements Runnable
{
  // The repository connection
  protected Connection m_repConn = null;
  // The DeploymentDestination
  protected DeploymentDestination m_agent = null;
  // the management plugin being worked on
  protected ManagementPlugin m_mp = null;
  // The MPHandler for doing the hard work.
  protected MPHandler m_mpHandler = null;
  // Error Status of the worker
  protected StatusInfo m_errorStatus = null;

  AgentWorker(Connection repConn, ManagementPlugin mp,
	DeploymentDestination a, MPHandler mpHandler)
  {
    m_mpHandler = mpHandler;
    m_mp = mp;
    m_agent = a;
    m_repConn = repConn;
  }

  DeploymentDestination getDestination()
  {
    return m_agent;
  }

  ManagementPlugin getManagementPlugin()
  {
    return m_mp;
  }

  StatusInfo getErrorStatus()
  {
    return m_errorStatus;
  }

  public abstract void run();
}
