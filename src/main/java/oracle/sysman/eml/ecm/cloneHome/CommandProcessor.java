package oracle.sysman.eml.ecm.cloneHome;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.context.ProvisionContext;

/**
 * A clone request given as a table of named parameters: it checks the
 * source and the destinations and submits the clone job (or, for
 * validation only, builds its parameters and targets).
 */
public interface CommandProcessor
{
  public void setParams(Connection conn, ProvisionContext context);

  /**
   * @return 0 when the job was submitted, else the code of the failed step
   */
  public int submitJob() throws ComponentException, PropertyException, SQLException;

  public int buildValidatedJobParams() throws ComponentException, PropertyException, SQLException;

  public Parameter[] getJobParams();

  public Target[] getJobTargets();

  public String getJobType();

  /**
   * The messages of the failed checks, one per line.
   */
  public String getError();
}
