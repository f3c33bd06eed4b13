/*
 * Offers static entry points for storing and loading job types. saveJobType converts a UserJobType
 * to a JobType through JobTypeProcessor, registers it over the given connection and returns the
 * job's parameters. getMultiTaskJobType reads a stored job by ID, or by name and owner, and
 * converts it with JobTypeCreator. The instance from instance() holds no state.
 */
package oracle.sysman.emSDK.jobtype;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.sysman.emSDK.job.dtd.JobType;
import oracle.sysman.emSDK.job.dtd.JobTypeJdbcRegister;
import oracle.sysman.emSDK.job.dtd.JobTypeReader;
import oracle.sysman.emSDK.job.dtd.Parameter;

import org.apache.log4j.Category;

public class JobTypeManager {

  private static JobTypeManager s_jobTypeManager = null;
  private static final Object syncObj = new Object();

  /**
   * Creates the single instance lazily; the second null check inside the lock stops two threads
   * that both saw null from each creating one.
   */
  public static final JobTypeManager instance() {
    if (s_jobTypeManager != null)
      return s_jobTypeManager;
    synchronized (syncObj) {
      if (s_jobTypeManager == null)
        s_jobTypeManager = new JobTypeManager();
      return s_jobTypeManager;
    }
  }

  private JobTypeManager() {
  }

  public static Parameter[] saveJobType(Connection conn, 
                                        UserJobType userJobType,
                                        boolean isHidden) throws Exception {
    JobTypeProcessor jtp = new JobTypeProcessor(conn, userJobType);
    JobType jobType = jtp.getJobType();
    // Only overrides the category when asked; otherwise the category set by JobTypeProcessor
    // stays.
    if (isHidden) {
      jobType.setCategory(JobTypeCategory.HIDDEN.getValue());
    }
    JobTypeJdbcRegister jtjr = new JobTypeJdbcRegister(conn);
    // The second argument is 1 when debug logging is on for "em.jobs", otherwise 0.
    jtjr.registerJobType(jobType, 
                         s_log.isDebugEnabled() ? 1 : 0);
    return jtp.getJobParameters();
  }

  /**
   * Same as passing isHidden false; the returned array is the Parameter array, typed here as
   * Object[].
   */
  public static Object[] saveJobType(Connection conn, 
                                    UserJobType userJobType) throws Exception {
    return saveJobType(conn, userJobType, false);
  }

  public static UserJobType getMultiTaskJobType(Connection conn, String jobID) throws SQLException {
    JobType jobType = JobTypeReader.createMultiTaskJobType(conn, jobID);
    UserJobType userJobType = JobTypeCreator.createUserJobType(jobType); 
    return userJobType;
  }

  public static UserJobType getMultiTaskJobType(Connection conn, String jobName, String jobOwner) throws SQLException {
    JobType jobType = JobTypeReader.createMultiTaskJobType(conn, jobName, jobOwner);
    UserJobType userJobType = JobTypeCreator.createUserJobType(jobType); 
    return userJobType;
  }

  private static final Category s_log = Category.getInstance("em.jobs");

}
