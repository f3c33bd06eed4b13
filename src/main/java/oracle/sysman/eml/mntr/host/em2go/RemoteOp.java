package oracle.sysman.eml.mntr.host.em2go;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Runs perl scripts and commands on a remote host through a remote EMD client.
 */
public class RemoteOp {
   /**
    * Shared with the "em.jobs" category, so output lands in that log alongside other job code
    * rather than under this class name.
    */
   private static final Category  m_logger = Category.getInstance("em.jobs");

   // "perl" require statement to include db_common.pl
   protected static final String DB_COMMON_PL = "require " + '"' + "$ENV{EMDROOT}/sysman/admin/scripts/db/db_common.pl" + '"' + ";\n";
   // Severity masks for exit values
   protected static final int D_WARNING = 2048; // (1<<11)
   /**
    * Bit 12 marks an error and bit 11 a warning; runPerlScript tests the error bit on the absolute
    * exit value, so -4096 and 4101 both count as errors.
    */
   protected static final int D_ERROR = 4096; // (1<<12)
   // Corresponding message types for D_WARNING and D_ERROR, respectively
   protected static final String MSGTYPE_WARNING = "warning";
   protected static final String MSGTYPE_ERROR = "error";

   // for runPerlScript() output separator
   public static final String DELIMITER = ":::";

   /**
    * Executes a perl script on the remote host.
    *
    * @param  repConn Repository connection
    * @param  targetName Target name of remote host
    * @param  targetType Target type of remote host
    * @param  username Username of remote host
    * @param  password Password of remote host
    * @param  script The script text (or command) to be run
    * @param  arguments Arguments for the script
    * @param  outputDelimeter The string for separating values from the script's stdout
    * @param  locale Locale context
    *
    * @return ArrayList Array list containing the exit value, severity, error
    *         message and a list of values from the script's stdout, delimited
    *         by outputDelimeter
    */
   public static ArrayList runPerlScript(Connection repConn,
                                         String targetName,
                                         String targetType,
                                         String username,
                                         String password,
                                         String script,
                                         String[] arguments,
                                         String outputDelimeter,
                                         Locale locale) {
       ArrayList params = new ArrayList();

       EMDClient client = null;
       RemoteOperationResult result = null;
       String command = null;
       String[] args = null;
       String errMsg = null;
       String severity = null;
       int exitVal = 0;
       ArrayList retVals = null;  // values of script's stdout, delimited by outputDelimeter

       // Check for required arguments
       if (repConn == null) {
          // Local failures use D_ERROR+1 (4097), which has the error bit set, so callers class
          // them as errors without a separate severity check.
          return errBundle(D_ERROR+1, MSGTYPE_ERROR, getMessage(locale, "ERR_NOREPCON"));
       }

       if ((targetName==null) || (targetType==null)) {
          return errBundle(D_ERROR+1, MSGTYPE_ERROR, getMessage(locale, "ERR_NOTARGET"));
       }

       // the script text is passed to perl as standard input
       String stdin = script;

       // Always true here, since exitVal is still 0; every earlier failure has already returned.
       if (exitVal == 0) {
           // Get EMD URL and create remote EMD client
           String url = null;
           try {
               url = getEmdURL(repConn, targetName, targetType);
           }
           catch(SQLException e) {
                return errBundle(D_ERROR+1, MSGTYPE_ERROR, e.getMessage());
           }

           if (url==null) {
               return errBundle(D_ERROR+1, MSGTYPE_ERROR, getMessage(locale, "ERR_NOURL"));
           }

           // A client is built from the URL each time; nothing here caches or reuses it.
           client = EMDClient.createRemoteEMDClient(url);
           if (client==null) {
               return errBundle(D_ERROR+1, MSGTYPE_ERROR, getMessage(locale, "ERR_NOCLIENT"));
           }

           // build the command and arguments
           command = "%perlbin%/perl";
           // With arguments, "-" comes first so perl reads the script from stdin and passes the
           // rest to it as @ARGV; for example {"a","b"} becomes {"-","a","b"}.
           if ((arguments!=null) && (arguments.length>0) ) {
               args = new String[arguments.length+1];
               args[0] = "-";  // read Perl statements from STDIN (stdin parameter to remoteOperation)
               for (int i = 0; i < arguments.length; ++i) {
                   args[i+1] = arguments[i];
               }
           } else {
               // With no arguments a single empty string is sent, so the args array is never
               // empty.
               args = new String[1];
               args[0] = "";
           }

           // remoteOp never returns null, as every path builds a result, so getExitVal() is safe
           // to call here.
           result = remoteOp(client, username, password,
                             command, args, stdin, locale);
           exitVal = result.getExitVal();
           if (exitVal!=0) {
               // Exit values with only the warning bit, or with neither bit such as 8 or -1, are
               // reported as warnings.
               if ((Math.abs(exitVal) & D_ERROR) > 0) {
                   severity = MSGTYPE_ERROR;
               }
               else {
                   severity = MSGTYPE_WARNING;
               }
               errMsg = result.getOutput();
               return errBundle(exitVal, severity, errMsg);
           }

           retVals = new ArrayList(); 

           if (outputDelimeter != null) {
               // parse out the values delimited by given outputDelimeter
               String token = "";
               // StringTokenizer treats each character of the delimiter as a separator, so ":::"
               // splits on any single colon and skips empty tokens; "a:::b" gives "a","b", and so
               // does "a:b".
               StringTokenizer st = new StringTokenizer(result.getOutput(), outputDelimeter);
               while (st.hasMoreTokens()) {
                  token = st.nextToken().trim();
                  retVals.add(token);
               }
           }
           else {
               // With no delimiter the whole output is one value, possibly empty.
               retVals.add(result.getOutput());
           }
       } // end if (exitVal == 0)

       // the exit value, severity, error message
       params.add( new Integer(exitVal).toString() );
       // Severity and message are always null on success, so positions 1 and 2 are empty strings;
       // callers can rely on values starting at index 3.
       params.add( (severity==null)?"":severity );
       params.add( (errMsg==null)?"":errMsg );

       // the retVals
       for (int i=0; i<retVals.size(); i++) {
            params.add( retVals.get(i) );
       }

       return params;
   }


   /**
    * Assembles the error exit value, severity, and error message with
    * an array list so it can be interpreted by error handling.
    *
    * @param  exitVal The non-zero exit status of the remote operation
    * @param  severity The corresponding message type
    * @param  errMsg The error message
    *
    * @return ArrayList Array list containing the exit value, severity, and
    *         error message
    */
   protected static ArrayList errBundle(int exitVal,
                                        String severity,
                                        String errMsg) {
       // Layout matches the first three entries of a runPerlScript success list, with exit value
       // as a decimal string, so callers parse both the same way.
       ArrayList params = new ArrayList();  // list of parameters to pass back

       // the exit value, severity, error message
       params.add( new Integer(exitVal).toString() );
       params.add( (severity==null)?"":severity );
       params.add( (errMsg==null)?"":errMsg );

       return params;
   }


    /**
     * Run remote operation via an EMDClient.
     * @param  client EMD client used to run the operation
     * @param  username Username for access permission on remote host
     * @param  password Password for access permission on remote host
     * @param  command Command to be run on remote host
     * @param  args Arguments to be passed to given command
     * @param  stdin Standard input text for given command
     * @param  locale Locale for multilingual localization support
     *
     * @return RemoteOperationResult Result of remote operation
     */
    public static RemoteOperationResult remoteOp(EMDClient client,
                                                 String username,
                                                 String password,
                                                 String command,
                                                 String[] args,
                                                 String stdin,
                                                 Locale locale) {
        RemoteOperationResult result = null;
        String errMsg = null;
        // Default for any failure that does not set a more specific code; -4096 has the error bit
        // under Math.abs.
        int exitVal = -1 * D_ERROR;

        try {
            result = client.remoteOperation(username, password, command, args, stdin);
            // Only positive exit codes are rewritten; a negative remote exit value passes through
            // unchanged.
            if (result.getExitVal() > 0) {
                errMsg = result.getOutput();
                m_logger.error("RemoteOp.remoteOp(): Error: " + errMsg);
                // The remote exit code itself is dropped and replaced by -4096, keeping only the
                // output text.
                result = new RemoteOperationResult(errMsg, exitVal);
            }
        }
        catch(CommException e) {
            // exception due to EMD-server communication
            errMsg = e.getMessage();
            m_logger.error("RemoteOp.remoteOp(): CommException: " + errMsg);
            result = new RemoteOperationResult(errMsg, exitVal);
        }
        catch(RemoteOperationException e) {
            // signals remote operation error

            // get rid of possible leading and trailing white spaces
            errMsg = e.getErrMsg().trim();

            m_logger.error("RemoteOp.remoteOp(): RemoteOperationException: " + errMsg);

            // check if the error is thrown by an external process;
            // if so, map its trailing error code to a message and exit value
            if (errMsg.startsWith("Error from external process: ")) {

              // Checks go by the trailing " N" suffix. " 1" is tested before " 11", but "... 11"
              // does not end with " 1" because of the space, so each suffix matches only its own
              // code.
              if (errMsg.endsWith(" 1")) {
                  errMsg = getMessage(locale, "ERR_EXTERNAL");
                  // Codes 1 to 4, 11 and 13 give the generic external message; only 1 is an error
                  // (-4096), the rest are warnings (-2048).
                  exitVal = (D_ERROR * -1) + 0;
              }
              else if (errMsg.endsWith(" 2")) {
                  errMsg = getMessage(locale, "ERR_EXTERNAL");
                  exitVal = D_WARNING * -1;
              }
              else if (errMsg.endsWith(" 3")) {
                  errMsg = getMessage(locale, "ERR_EXTERNAL");
                  exitVal = D_WARNING * -1;
              }
              else if (errMsg.endsWith(" 4")) {
                  errMsg = getMessage(locale, "ERR_EXTERNAL");
                  exitVal = D_WARNING * -1;
              }
              else if (errMsg.endsWith(" 5")) {
                  errMsg = getMessage(locale, "ERR_NOSETUID");
                  // Setuid, user and password problems (5 to 7) carry the error bit, e.g. 4096+7 =
                  // 4103.
                  exitVal = D_ERROR + 5;
              }
              else if (errMsg.endsWith(" 6")) {
                  errMsg = getMessage(locale, "ERR_NOSUCHUSER");
                  exitVal = D_ERROR + 6;
              }
              else if (errMsg.endsWith(" 7")) {
                  errMsg = getMessage(locale, "ERR_BADPASSWORD");
                  exitVal = D_ERROR + 7;
              }
              else if (errMsg.endsWith(" 8")) {
                  errMsg = getMessage(locale, "ERR_FAILEDRUN");
                  // Run, fork, exec and interrupt failures (8, 9, 10, 12) carry only the warning
                  // bit, e.g. 2048+9 = 2057.
                  exitVal = D_WARNING + 8;
              }
              else if (errMsg.endsWith(" 9")) {
                  errMsg = getMessage(locale, "ERR_FAILEDFORK");
                  exitVal = D_WARNING + 9;
              }
              else if (errMsg.endsWith(" 10")) {
                  errMsg = getMessage(locale, "ERR_FAILEDEXEC");
                  exitVal = D_WARNING + 10;
              }
              else if (errMsg.endsWith(" 11")) {
                  errMsg = getMessage(locale, "ERR_EXTERNAL");
                  exitVal = D_WARNING * -1;
              }
              else if (errMsg.endsWith(" 12")) {
                  errMsg = getMessage(locale, "ERR_INTERRUPTED");
                  exitVal = D_WARNING + 12;
              }
              else if (errMsg.endsWith(" 13")) {
                  errMsg = getMessage(locale, "ERR_EXTERNAL");
                  exitVal = D_WARNING * -1;
              }

            } // end if (errMsg.startsWith("Error from external process: "))
            else {
                // the error is not thrown by an external process
                exitVal = -1 * D_ERROR;
            }

            // An external-process message with an unlisted code keeps its raw text and the -4096
            // default.
            result = new RemoteOperationResult(errMsg, exitVal);
        } // end catch (RemoteOperationException e) {
        catch(Exception e) {
            errMsg = e.getMessage();
            if (errMsg==null) {
                errMsg = e.toString();
                // Only exceptions without a message become warnings (2147); those with a message
                // keep -4096.
                exitVal = D_WARNING + 99;
            }

            m_logger.error("RemoteOp.remoteOp(): Exception: " + errMsg);
            result = new RemoteOperationResult(errMsg, exitVal);
        }

        return result;
    }

    /**
     * Creates a remote EMD client to execute remote operation on the given target.
     * @param  repConn Repository connection
     * @param  targetName Target name
     * @param  targetType Target type
     *
     * @return EMDClient An EMDClient that can be used to run remote operations
     */
    public static EMDClient createRemoteEMDClient(Connection repConn,
                                                  String targetName,
                                                  String targetType)
           throws SQLException {

        // get the URL of the given target
        String url = getEmdURL(repConn, targetName, targetType);
        // Only logs; the null URL is still passed on, so callers must handle whatever the client
        // factory does with it.
        if (url==null) {
           m_logger.error("RemoteOp.createRemoteEMDClient(): NULL URL! Remote EMD URL not loaded!");
        }

        // get the corresponding EMDClient instance
        EMDClient client = EMDClient.createRemoteEMDClient(url);
        if (client==null) {
           m_logger.error("RemoteOp.createRemoteEMDClient(): NULL EMDClient!");
        }

        return client;
    }


    /**
     * Returns the URL of the given target
     * @param  conn Repository connection
     * @param  targetName Target name
     * @param  targetType Target type
     *
     * @return the URL of the given target
     */
    public static String getEmdURL(Connection conn, String targetName, String targetType) throws SQLException {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        final String sql = "SELECT emd_url "
                           + "FROM MGMT_TARGETS "
                           + "WHERE target_name = ? "
                           + "AND target_type = ? ";
        String emd_url = null;

        try {
            stmt = conn.prepareStatement(sql);
            stmt.setString(1, targetName);
            stmt.setString(2, targetType);
            rs = stmt.executeQuery();

            // Only the first matching row is used; if none match, null is returned.
            if (rs.next()) {
                emd_url = rs.getString(1);
            }
        }
        catch (SQLException e) {
               // Logged here and rethrown, so callers get the original SQLException.
               if (m_logger.isEnabledFor(Priority.ERROR)) m_logger.error("RemoteOp.getEmdURL(): SQLException: " + e.getMessage());
               throw e;
        }
        finally {
            // Runs on success and failure, so the statement and result set are always closed here.
            JDBCUtil.close(stmt, rs);
        }

        return emd_url;
    }


    public static void _printMesg(String mesg) {
        if (m_logger.isEnabledFor(Priority.INFO)) m_logger.info(mesg);
    }


    /**
     * Gets the message for given mesgId in the locale, instead of by default locale.
     * @param  locale Locale of the message
     * @param  mesgId Id of the message
     *
     * @return the message for given mesgId in the given locale
     */
    protected static String getMessage(Locale locale, String mesgId) {
        // Looked up on every call; an unknown mesgId makes getString throw
        // MissingResourceException instead of returning null.
        ResourceBundle bundle = ResourceBundle.getBundle(RemoteOpMsg.class.getName(), locale);
        return bundle.getString(mesgId);
    }

}
