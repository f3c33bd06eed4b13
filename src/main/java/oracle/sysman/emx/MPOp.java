package oracle.sysman.emx;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Set;

/**
 * <code>MPOp</code> is the interface for operations on 
 * {@link ManagementPlugin} objects.
 */
public interface MPOp
{
  /**
   * Executes the operation on the <code>Set</code> of destinations
   *
   * @param mpKey the <code>ManagementPluginKey</code> of the Management Plugin
   * @param destinations the set of deployment destinations
   * @throws SQLException
   * @throws IOException
   * @throws NoSuchMPException
   */
  public abstract void execute(ManagementPluginKey mpKey, Set destinations)
    throws SQLException, IOException, NoSuchMPException, DeploymentErrorsException, FatalErrorsException;

  /**
   * Returns the completed op count from thread pool for this operation
   *
   * @return the completed count
   */
  public abstract int getCompletedCount();
}
