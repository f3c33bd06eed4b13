/*
 * Command-line entry point that opens a JDBC connection to the Software Library repository, wraps
 * it in a LibraryContext, gives it to a LibraryService and runs one command chosen by the prefix
 * of the first argument. purge either runs the purge in this process or submits a purge job
 * against a host, load imports entities from a file, and export writes selected entities to a
 * directory. The exit status is 0 on success and 1 when there are too few arguments, the command
 * is unknown or any step throws.
 */
package oracle.sysman.eml.swlib;

import java.sql.Connection;
import java.sql.DriverManager;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.eml.swlib.exception.LibraryException;

/**
 * LibraryScripts provides a command line interface to manage the Software Library.
 */
public class LibraryScripts {

  private static final int SUCCESS = 0;
  private static final int FAILED = 1;

  //Format of date job name
  private final static String DATE_FORMAT = "yyyy/MM/dd HH:mm:ss";

  //Pre-defined job type
  private final static String PURGE_JOB_TYPE = "PurgeDepLibJob";

  //Where to view job status
  private final static String JOB_STATUS = "Goto EM console UI to "
                                  + "check the job status.";
  //Format of purge job name
  private final static String PURGE_JOB_NAME = "Purge";

  //Job target type
  private final static String HOST_TYPE = "host";

  private final static String REPO_CONN_ERR = "Unable to create repository connection. "
                                  + "Please check the connection information.";

  // Description for the PurgeDepLibJob
  private static final String PURGE_JOB_DESC = "Purges all deleted components "
                                + "from Software Library and their associated binaries";

  /**
   * Arguments are positional: command, JDBC connect string, user and password, then
   * command-specific values from index 4 on.
   */
  public static void main(String[] args){

    if (args.length < 4) {
      System.out.println("too few arguments");
      System.exit(FAILED);
    }

    String cmd = args[0];
    String connectString = args[1];
    String user = args[2];
    String pwd = args[3];

    int exitStatus = SUCCESS;

    LibraryService m_svc = LibraryServiceFactory.createLibraryService();
    LibraryContext context = null;

    /**
     * Create repository connection based on connect information.
     */
    try {
         // If the connection cannot be made, the error is printed, context stays null and the
         // command still runs.
         context = LibraryScripts.getContext(connectString, user, pwd);
    } catch (Exception e){
         System.out.println(REPO_CONN_ERR);
         System.out.println("failed with exception:\n");
         System.out.println(e.getMessage());
         e.printStackTrace();
    }
    
    try {
      m_svc.setLibraryContext(context);
      

      // Commands match by prefix, so any first argument starting with purge, load or export
      // selects that branch. purge reads args[4] without a length check; with only four arguments
      // that read throws, and the catch below turns it into FAILED.
      if (cmd.startsWith("purge")){
        // check this is run as job or not
        boolean submitJob = java.lang.Boolean.valueOf(args[4]).booleanValue();
        // Boolean.valueOf gives true only for the text true, in any case, so every other value
        // runs the purge in this process.
        if (submitJob){
          String hostname = args[5];

          DateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);
          Date date = new Date();
          String time = dateFormat.format(date);
          // The name is Purge followed directly by the current time in DATE_FORMAT, with no
          // separator, so two submissions in the same second get the same name.
          String jobName = PURGE_JOB_NAME + time;
          // The job uses the context's repository connection and targets the host named in args[5]
          // with type host and no parameters.
          JobManager.instance().submitJob(context.getRepositoryConnection(),
                                          jobName,
                                          PURGE_JOB_TYPE,
                                          PURGE_JOB_DESC,
                                          new Target[]{new Target(hostname, HOST_TYPE)},
                                          new Parameter[] {});
          System.out.println("Submitted Job: \"" + jobName + "\". "
                                                   + JOB_STATUS);
        } else {

          m_svc.purge();
          System.out.println("Purge successfully completed");
        }
      } else if (cmd.startsWith("load")){
        // load reads args[6] only when it is given; with 6 arguments the flag defaults to false.
        if (args.length < 6) {
          System.out.println("for load, required arguments are: "+
                             "<connectString> <user> <passwd> <basedir> < file>");
          System.out.println("too few arguments; exiting");
          System.exit(FAILED);
        }
        m_svc.importEntities(args[4], args[5],
                             args.length > 6 && java.lang.Boolean.valueOf(args[6]).booleanValue());
        System.out.println("Upload of file " + args[5] + " successfully completed.\n");
      } else if (cmd.startsWith("export")){
        // export takes args[4] as the base directory, args[5] as the withData flag and args[6] as
        // the selector. -dir selects COMP_Directives entities and -comp selects COMP_Component
        // entities.
        String criteria = args[6];
        List entityList = null;
        if (criteria.equals("-dir")){
          entityList = m_svc.selectEntities(null, null, "COMP_Directives", null, null, null, null, null,
                                            -1, null, null, null, null, null, null);
        } else if (criteria.equals("-comp")){
          entityList = m_svc.selectEntities(null, null, "COMP_Component", null, null, null, null, null,
                                            -1, null, null, null, null, null, null);
        }

        // Any other selector leaves entityList null, and it is passed to exportEntities as it is.
        m_svc.exportEntities(args[4], entityList, java.lang.Boolean.valueOf(args[5]).booleanValue());
        System.out.println("Export successful");
      } else {
        System.out.println("invalid command -- valid commands are:\n");
        System.out.println("purge\n");
        exitStatus = FAILED;
      }
    } catch (Exception xcp){
      System.out.println("failed with exception:\n");
      System.out.println(xcp.getMessage());
      xcp.printStackTrace();
      exitStatus = FAILED;
    }

    System.exit(exitStatus);

  }

  /**
   * Loads the Oracle JDBC driver by class name, opens one connection with auto-commit on and wraps
   * it with the user as caller. Any failure propagates to main.
   */
  public static LibraryContext getContext(String connectString, String user, String pwd)
    throws Exception{
      Class.forName("oracle.jdbc.OracleDriver");
      Connection connection =
          DriverManager.getConnection(connectString, user, pwd);
      connection.setAutoCommit(true);

      return new LocalLibraryContext(connection, user);
    }

  /**
   * Minimal LibraryContext that holds one connection. Every call returns the same Connection and
   * the login user name.
   */
  private static class LocalLibraryContext implements LibraryContext{
    Connection m_conn;
    String m_user;

    public LocalLibraryContext(Connection conn, String user){
      m_conn = conn;
      m_user = user;
    }

    public Connection getRepositoryConnection() throws LibraryException {
      return m_conn;
    }

    public String getCallerUsername(){
      return m_user;
    }
  }
}
