package oracle.sysman.eml.ecm.patch;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.eml.ecm.patch.repaccess.TargetsSql;
import oracle.sysman.eml.ecm.patch.util.PatchResourceBundle;
import oracle.sysman.eml.ecm.util.Trace;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Provides verification for PatchWizard.
 */
public class PatchVerify
{

  // values for local testing only (set by main)
  private static String s_targetName = null;
  private static String s_targetType = null;
  private static String s_OracleHome = null;
  // optional credentials for the Node Credentials check in main
  private static String s_username   = null;
  private static String s_password   = null;

  /**
   * Severity bits. Status codes use their negatives, and the severity is tested with
   * Math.abs(code) & D_ERROR.
   */
  public static final int D_INFO    = 1024;
  public static final int D_WARNING = 2048;
  public static final int D_ERROR   = 4096;

  // Product identifiers
  private static final long S_RDBMS_SERVER = 9481;
  private static final long S_ORACLE_AGENT = 9801;
  private static final long S_IAS          = 9781;

  // Command interpreters
  private static final String S_CMD_SHELL = "CMD.EXE";
  private static final String S_BOURNE_SHELL = "/bin/sh";

  // Flag for checking credentials remotely
  private static final boolean CHECK_CREDENTIAL_REMOTELY = false;

  private static final
  String s_GET_PROPERTY_SQL =
   "SELECT prop.property_value "
   + "FROM mgmt_targets tgt, mgmt_target_properties prop "
   + "WHERE (tgt.target_name = ?) "
   + "  AND (tgt.target_type = ?) "
   + "  AND (tgt.target_guid = prop.target_guid) "
   + "  AND (prop.property_name = ?) ";

  private static final String m_header = "$Header: PatchVerify.java 09-dec-2005.04:24:52 jdoe Exp $";

  /**
   * Checks the disk space available on the target for staging and
   * applying a patch.  Apart from uncaught exceptions, there are two
   * ways to know what happened:
   *  1) the returned exit code; 0 means successful completion while
   *          other numbers indicate errors.
   *  2) the existence of an error message.
   *
   * @param locale      the current display locale
   * @param repConn     repository connection
   * @param item        the ARUPatchData
   * @param targetName  the name of the target the patch is destined for
   * @param targetType  the type of target the patch is destined for
   * @param repUser     the repository user (not used)
   * @param OracleHome  the Oracle Home, if applicable
   * @param cred	         the user's OS credentials (0=username, 1=password)
   * @return an ArrayList of strings:
   *         0)  errcode (a string containing an integer)
   *         1)  severity (not translated)
   *         2)  error message
   *         3)  bytes available
   *         4)  bytes needed to stage
   *         5)  bytes needed to patch
   */
  public static ArrayList verifyPatch(
                                      Locale locale,
                                      Connection repConn,
                                      ARUPatchData item,
                                      String targetName,
                                      String targetType,
                                      String repUser,
                                      String OracleHome,
                                      String[] cred
                                     )
  {
    ArrayList params = new ArrayList();

    item.getAruId();
    long bugNo = item.getBugNo();
    String patchType = item.getType();
    long patchProduct  = item.getProduct();
    item.getPlatform();
    item.getRelease();
    long patchSize     = item.getSize();


    // The space estimate is three times the patch size, used for both staging and applying. For
    // example, a size of 5237 gives 15711.
    long bytesForZip    = patchSize * 3;
    // This default applies when the agent output has no second token.
    long OracleSize      = 1024 * 32877;
    String username     = null;
    String password     = null;

    String depotPath    = null;
    EMDClient  client        = null;
    RemoteOperationResult result  = null;
    String command      = null;
    String[] args       = null;
    String stdin        = null;

    // bytesFree stays 0 when the agent check does not run or fails.
    long bytesFree  = 0,
         bytesForStage = bytesForZip,
         bytesForPatch = bytesForZip;

    String errMsg  = null;
    String severity= null;

    int exitVal    = 0;

    ResourceBundle patch_rb =
      ResourceBundle.getBundle(PatchResourceBundle.class.getName(), locale);

    // If both targetName and targetType are null, this is only info
    if ((targetName == null) && (targetType == null))
    {
      // With no target at all the result is informational only; the agent check is skipped, and
      // the code is reset to 0 below.
      exitVal = -D_INFO;

    // If only one of targetName or targetType is null,
    // the displayed error is ERR_NOTARGET
    }
    else if ((targetName == null) || (targetType == null))
    {
      errMsg = patch_rb.getString ("ERR_NOTARGET");
      exitVal = -D_ERROR;
    }

    //
    // Database targets use an empty home value,
    // other targets use the given OracleHome.
    //
    String homeVal = null;
    // Checks after this point need a non-null targetType, which holds here because exitVal is
    // still 0 only when both target name and type were given.
    if (exitVal == 0)
    {
      if (targetType.equals("oracle_database"))
      {
        homeVal = "";
      }
      else
      {
        homeVal = OracleHome;
      }

      // check user credentials
      try
      {
        // The username and password are in the cred array as string objects.
        username  = cred[0];
        password  = cred[1];
        if (( username == null ) || ( password == null ))
        {
          errMsg = patch_rb.getString ("ERR_NOCREDENTIALS");
          exitVal = -D_ERROR;
        }
      }
      catch (Exception e)
      {
         errMsg = patch_rb.getString ("ERR_NOCREDENTIALS");
         exitVal = -D_ERROR;
      }
    }

    // Query disk space availability if the targetName and the
    // targetType is not null.
    //
    if (exitVal == 0)
    {
      PatchWizardObject.getPlatformType(repConn, targetName);

      // Run checkTarget on the agent.
      // Output: "availableKB,oracleSize"
      command = "%perlbin%/perl";
      args    = new String[] {
                              "%scriptsdir%/osm/ecmPatchDatabase.pl",
                              "checkTarget",
                              "-q",
                              "-cf",
                              "-oh", OracleHome,
                              "-os", "none",
                              "-d", "EMStagedPatches",
                              "-p", patchType,
			      "-i", Long.toString(bugNo),
                              "-s", Long.toString(patchSize),
                              "-t", targetType
							  };
      client   = createRemoteEMDClient(repConn, targetName, targetType);
      result   = remoteOp(locale, client, username, password, command, args, stdin);
      // remoteOp maps any positive agent exit code to -D_WARNING and failures to negative codes,
      // so a non-zero value here is an error.
      exitVal  = result.getExitVal();


      // Exception handling for exit codes from remoteOp.
      if (exitVal != 0)
      {
        errMsg = result.getOutput();
        if ((errMsg == null) || (errMsg.trim().length() == 0))
        {
           errMsg = patch_rb.getString ("ERR_OCCUR")
                     + ": " + exitVal;
        }
      }
      else
      {
        String token = "";

        // retrieve available space
        StringTokenizer st =
          new StringTokenizer(result.getOutput(), ",");
        // The agent prints "availableKB,oracleSize". KB is converted to bytes; for example, 100
        // becomes 102400. Unparseable tokens become 0.
        if (st.hasMoreTokens())
        {
          token = st.nextToken().trim();
          bytesFree = parseLong(token) * 1024;

          // An additional token holds the oracle home size
          // to add to the patch size.
          if (st.hasMoreTokens())
          {
            token = st.nextToken().trim();
            OracleSize = parseLong(token);
          }
        }
      }
    }

    //
    // Some post-processing for error-return parameters
    //
    if (patchType.equalsIgnoreCase("Patch"))
    {
      if (patchProduct == S_RDBMS_SERVER)
      {
        // Add in twice the Oracle size for database patches
        bytesForPatch += 2*OracleSize;
      }
    }

    //
    // If nothing else caused failure, fix up the exitval
    // since "info" isn't really an "error"
    //
    if (exitVal == -D_INFO)
    {
       exitVal  = 0;
    }

    //
    // Pass these back to the caller in standardized error codes
    // with the severity and the error message.
    //
    if ((exitVal != 0) && ((Math.abs(exitVal) & D_ERROR) > 0))
    {
      severity = "error";
    }

    // The order of these six entries is the contract described in the javadoc; callers read them
    // by index.
    params.add(new Integer(exitVal).toString());
    params.add((severity == null) ? "" : severity);
    params.add((errMsg == null)? "" : errMsg);
    params.add(new Long(bytesFree).toString());
    params.add(new Long(bytesForStage).toString());
    params.add(new Long(bytesForPatch).toString());
    return params;
  }



/**
 * Returns 0 for null or unparseable input instead of throwing.
 */
public static long parseLong(String number)
{
  long value = 0;
  try
  {
    value = Long.parseLong(number);
  }
  catch (Throwable t)
  {
    // value = 0
  }

  return value;
}

public static int parseInt(String number)
{
  int value = 0;
  try
  {
    value = Integer.parseInt(number);
  }
  catch (Throwable t)
  {
    // value = 0
  }

  return value;
}


  /**
   * Verifies that a target and a username/password are given.
   */
  public static ArrayList verifyCredentials(
                                            Locale locale,
                                            Connection repConn,
                                            String username,
                                            String password,
                                            String targetName,
                                            String targetType
                                           )
  {
    ArrayList params = new ArrayList();

    EMDClient  client    = null;
    RemoteOperationResult result  = null;
    String command       = null;
    String[] args        = null;
    String stdin         = null;

    String errMsg      = null;
    String severity      = null;

    int exitVal        = 0;

    ResourceBundle patch_rb =
      ResourceBundle.getBundle(PatchResourceBundle.class.getName(), locale);

    if ((targetName == null) || (targetType == null))
    {
      errMsg = patch_rb.getString ("ERR_NOTARGET");
      // Unlike verifyPatch, this method uses positive codes; the abs test below handles both
      // signs.
      exitVal = D_ERROR;
    }

    //
    // Check the credentials if the targetName and
    // the targetType are not null.
    //
    if (exitVal == 0)
    {
       // check user credentials
       if (( username == null ) || ( password == null ))
       {
          errMsg = patch_rb.getString ("ERR_NOCREDENTIALS");
          exitVal = D_ERROR;
       }
     }

     if ((exitVal != 0) && ((Math.abs(exitVal) & D_ERROR) > 0))
     {
        severity = "error";
     }

     params.add(new Integer(exitVal).toString());
     params.add((severity == null) ? "" : severity);
     params.add((errMsg == null)? "" : errMsg);

     return params;
  }

  public static RemoteOperationResult remoteOp(
                                 Locale locale
                                , EMDClient client
                                , String username
                                , String password
                                , String command
                                , String[] args
                                , String stdin
                                )
  {
    RemoteOperationResult result = null;
    String errMsg  = null;
    // This default is used for the warning remap and for unexpected exceptions. Known fatal agent
    // errors override it with -D_ERROR.
    int exitVal    = -D_WARNING;

    ResourceBundle patch_rb =
      ResourceBundle.getBundle(PatchResourceBundle.class.getName(), locale );

    try
    {
      result = client.remoteOperation(username, password, command, args, stdin);

      // Any positive exit code from the remote command is turned into a warning code; 0 stays
      // success and negative codes pass through.
      if (result.getExitVal() > 0)
      {
         result.setExitVal(exitVal); // -2048 (warning)
      }
    }
    catch (CommException ce)
    {
      exitVal = -D_ERROR;
      errMsg = ce.getTranslatedMessage(locale);
      if (errMsg == null)
      {
         errMsg = ce.getMessage();
      }
      Object[] arg = {errMsg};
      String msg = patch_rb.getString ("MSG_AGENT_ERR");
      errMsg = MessageFormat.format(msg, arg);
      result = new RemoteOperationResult(errMsg, exitVal);

    }
    catch (RemoteOperationException ce)
    {
       String id = ce.getErrorId();
       // Errors that we know about
       if (id.equals("61")) // setuid failure
       {
          Object[] arg = {patch_rb.getString ("MORE_NOSETUID")};
          String msg = patch_rb.getString ("ERR_NOSETUID");
          errMsg = MessageFormat.format(msg, arg);
          exitVal = -D_ERROR;
       }
       else if (id.equals("62")) // password is invalid
       {
          Object[] arg = {patch_rb.getString ("MORE_BADPASSWORD")};
          String msg = patch_rb.getString ("ERR_BADPASSWORD");
          errMsg = MessageFormat.format(msg, arg);
          exitVal = -D_ERROR;
       }
       else if (id.equals("63")) // run fails
       {
          Object[] arg = {patch_rb.getString ("MORE_FAILEDRUN")};
          String msg = patch_rb.getString ("ERR_FAILEDRUN");
          errMsg = MessageFormat.format(msg, arg);
       }
       else if (id.equals("64")) // fork fails
       {
          Object[] arg = {patch_rb.getString ("MORE_FAILEDFORK")};
          String msg = patch_rb.getString ("ERR_FAILEDFORK");
          errMsg = MessageFormat.format(msg, arg);
       }
       else if (id.equals("65")) // exec fails
       {
          Object[] arg = {patch_rb.getString ("MORE_FAILEDEXEC")};
          String msg = patch_rb.getString ("ERR_FAILEDEXEC");
          errMsg = MessageFormat.format(msg, arg);
       }
       else if (id.equals("67")) // interrupted
       {
          Object[] arg = {patch_rb.getString ("MORE_INTERRUPTED")};
          String msg = patch_rb.getString ("ERR_INTERRUPTED");
          errMsg = MessageFormat.format(msg, arg);
       }

       if (errMsg == null)
       {
          errMsg = ce.getTranslatedMessage(locale);
          if (errMsg == null)
          {
             errMsg = ce.getMessage();
          }
       }

       //
       // Make false success always impossible by defaulting result
       //
       result = new RemoteOperationResult(errMsg, exitVal);
    }
    catch (Exception e)
    {
       errMsg = e.getMessage();
       if (errMsg == null)
       {
          errMsg = patch_rb.getString ("ERR_CONNUNKNOWN");
       }

       //
       // Make false success always impossible by defaulting result
       //
       result = new RemoteOperationResult(errMsg, exitVal);
    }

    return result;
  }



   //
   // Static access to target properties.
   //
   private static String getTargetProperty(
                          Connection  repConn,
                          String      target_name,
                          String      target_type,	  
                          String      property_name
                          )

   {
     PreparedStatement stmt = null;
     ResultSet rs           = null;
     String OracleHome      = null;

     try
     {
       stmt = repConn.prepareStatement(s_GET_PROPERTY_SQL);

       stmt.setString(1, target_name);
       stmt.setString(2, target_type);
       stmt.setString(3, property_name);

       rs = stmt.executeQuery();

       // Returns null when there is no matching row or on a SQLException, which is swallowed.
       if ((rs != null) && (rs.next()))
       {
          OracleHome = rs.getString(1);
       }
     }
     catch(SQLException sqle) {
     }
     finally
     {
        JDBCUtil.close(stmt, rs);
     }

     return OracleHome;
   }


   //
   // Create an EMDClient connection from an existing (server-side)
   // database connection, usually the repository connection
   //
   private static
   EMDClient createRemoteEMDClient(Connection repConn, String targetName, String targetType)
   {
     // The agent is located through the repository for the given target; the client talks to that
     // target's agent.
     return EMDClient.createRemoteEMDClient(TargetsSql.locateEMD(repConn, targetName,targetType));

   } // createRemoteEMDClient








    /**
     * For local testing & development
     *
     * @param argv command-line arguments
     */
    public static void main( String[] argv )
      throws Exception
    {
        Trace.trace("PatchVerify.main(): Version " + Trace.formatVersion(m_header));

        int n    = 0;
        int argc = argv.length;
        // At least name, type and home are needed. If a leading -d is given, the positional reads
        // below can overrun argv when argc is only 3.
        if (argc < 3)
        {
           Trace.println("Usage: java PatchVerify <targetName> <targetType> <username> <password> <OracleHome>");
           return;
        }
        // process command line args
        if ((argc > 0) && (argv[n].equalsIgnoreCase("-d")))
        {
           if (argc > 1)
           {
              // 2nd arg is the trace level
              n++;
              Trace.setTraceLevel( parseInt(argv[n]) );
           }
           else
           {
              Trace.enableDebugTracing();
           }

           n++;
        }

         s_targetName = argv[n++];
         s_targetType = argv[n++];
         s_OracleHome = argv[n++];
         if (n < argc) s_username = argv[n++];
         if (n < argc) s_password = argv[n++];

        ConnectionService s_connSrv = new ConnectionService();
        String s_repoHost = System.getProperty("EM_REPOS_HOST", "emrepo.example");
        String s_repoPort = System.getProperty("EM_REPOS_PORT", "1521"); 
        String s_repoSid  = System.getProperty("EM_REPOS_SID","d901");

        s_connSrv.initialize("SYSMAN", "SYSMAN", s_repoHost, 
                             parseInt(s_repoPort), s_repoSid, 10, "PatchVerify");

        // Variables for ARUPatchData data member
        long aruid              = 556247;
        String readme           = "available";
        String type             = "Patch";
        long patchId            = 1390304;
        long product            = 9481;
        long platformId         = 453;
        long obsolete           = 0;
        String version          = "8.1.7.0";
        String subject          = "CORE LDXGDT FUNCTION IS NOT THREAD SAFE..";
        Timestamp creation      = new Timestamp(new Date().getTime());
        String stamp            = "2?aru=556247&amp;email=unknown&amp;userid=smprep_us";
        String download         = "1/p1390304_8170_SOLARIS.zip?aru=556247&amp;email=unknown&amp;userid=smprep_us&amp;patch_file=p1390304_8170_SOLARIS.zip";
        String logo             = "";
        long size               = 5237;
        String state            = "C";
        String exa              = "Y";
        long bugNo = 0;
        Connection  s_repConn = s_connSrv.getPrivateConnection();

        // Create one ARUPatchData Object using the above data members.
        ARUPatchData s_item     = new ARUPatchData(aruid, readme, type, patchId, product, platformId,
                   obsolete, version, subject, creation, stamp, download,
                   logo, size, state, exa, creation, bugNo);
        ArrayList params = null;

        // The array holds the optional username and password; without them verifyPatch reports
        // missing credentials unless no target is given.
        String[] cred = new String[2]; // 0=username, 1=password
        cred[0] = s_username;
        cred[1] = s_password;

            params = verifyPatch(
                Locale.US,
                s_repConn,
                s_item,
                s_targetName,
                s_targetType,
                "SYSMAN",      // repository user
                s_OracleHome,
                cred
               );

            String exitVal = (String)params.get(0);
            String severity= (String)params.get(1);
            String errMsg  = (String)params.get(2);

            int errcode    = parseInt(exitVal);
            if ((errcode != 0) && (errMsg != null) && errMsg.length() > 0)
            {
               // The returned message is usually already translated text; a message that is not
               // a bundle key is kept as it is.
               try
               {
                  errMsg = ResourceBundle.getBundle(PatchResourceBundle.class.getName())
                               .getString(errMsg);
               }
               catch (MissingResourceException mre)
               {
                  // keep the returned message
               }
            }

            if (errMsg.length() != 0)
            {
               Trace.println("Error: " + errMsg);
            }
            else
            {
               Trace.println("Available = "
                        + (String)params.get(3) + " bytes");
               Trace.println("Staging   = "
                        + (String)params.get(4) + " bytes");
               Trace.println("Patching = "
                        + (String)params.get(5) + " bytes");
            }


        // If user:pass are not null,
        // assume user wants Node Credentials checking.
        if ((s_username != null) && (s_password != null))
        {

            //
            // Check credentials
            //
            params = verifyCredentials(
                  Locale.US,
                  s_repConn,
                  s_username,
                  s_password,
                  s_targetName,
                  s_targetType
                 );

            exitVal = (String)params.get(0);
            severity= (String)params.get(1);
            errMsg  = (String)params.get(2);
            errcode    = parseInt(exitVal);
            if ((errcode != 0) && (errMsg != null) && (errMsg.length() != 0))
            {
              Trace.println("Error: " + errMsg);
            }
        }

        JDBCUtil.close (s_repConn);

        Trace.trace("PatchVerify.main(): Done!");
    } // main()

} // PatchVerify
