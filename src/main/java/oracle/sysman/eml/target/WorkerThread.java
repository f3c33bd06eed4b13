/*
 * Runs queued multi-target jobs on worker threads. Each thread takes Work items off a shared list
 * and runs an OS command or a SQL script on the target's agent through EMDClient remote
 * operations, then records the outcome. The remoteOp overloads turn every exception or nonzero
 * exit into a RemoteOperationResult holding a code and text; runSQLScript and runOsScript build
 * the command and STDIN and turn that result into a list of strings. run sends that list either to
 * the work item's streams and WorkProcessingBean lists for command-line jobs, or to the table row
 * for other jobs. The success, failure and remaining counts are static and shared by all threads
 * under the class lock. A worker waits on the queue's monitor while the queue is empty and
 * processing is not done, so whoever fills the queue must notify it when adding work or finishing.
 */
package oracle.sysman.eml.target;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationInputStream;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.eml.rsc.target.RemoteOpMsg;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * This class is used to process the work in the workqueue.
 */
class WorkerThread extends Thread {

     /**
      * Shared with the other workers. Taking an item and waiting for one both happen while holding
      * this list's monitor.
      */
     ArrayList workqueue;
     public static int threadCount = 0;
    /**
     * Supplies the done-processing flag, the CLI succeeded and failed lists and counters, and the
     * MultiTargetBean used for non-CLI jobs and locales.
     */
    WorkProcessingBean wpbean = null;

    // Counters shared by all worker threads.
    private static int numfailed = 0;

    private static int numsucceeded= 0;

    /**
     * Each finished target decrements this once, through either increment method. It counts down
     * correctly only if setNumRemaining seeded it first: for example, 5 targets with 3 successes
     * and 2 failures leave 0.
     */
    private static int numremaining=0;


    private static final char BACKSLASH = '\\';
    private static final String DOUBLE_BACKSLASH = "\\\\";
    /**
     * runOsScript compares osType with this string, case-sensitively, to pick cmd /C; any other
     * value selects /bin/sh -c.
     */
    public static final String WINDOWS = "Windows";
    public static final String UNIX = "Unix";    

    // Logger for trace and debug
    private static final Category m_logger = Category.getInstance("multitgt.workerthread");

    /**
     * Flag bits used by the codes below: 0x800 is 2048 and 0x1000 is 4096. runSQLScript and
     * runOsScript rate a code as an error when its absolute value has the 4096 bit set, and as a
     * warning otherwise.
     */
    protected static final int D_WARNING = 0x800;
    protected static final int D_ERROR = 0x1000;

    /**
     * Severity strings, stored as the second entry of the result lists built by errBundle and the
     * script runners.
     */
    protected static final String MSGTYPE_WARNING = "warning";
    protected static final String MSGTYPE_ERROR = "error";

    /**
     * ERR_GENERAL is -4096, whose absolute value carries the error bit. WARN_GENERAL is -2048,
     * which carries only the warning bit, so it is rated a warning.
     */
    public static final int ERR_GENERAL = -D_ERROR;
    public static final int WARN_GENERAL = -D_WARNING;


    // These are the exit codes being passed back from the app.
    public static final int ERR_NOSETUID     = (D_ERROR + 5);    
    /**
     * Each code is its flag plus the number that ends the "Error from external process: N" message
     * matched in remoteOp. For example, N = 6 gives 4096 + 6 = 4102, which is rated an error.
     */
    public static final int ERR_NOSUCHUSER   = (D_ERROR + 6);
    public static final int ERR_BADPASSWORD  = (D_ERROR + 7);

    /**
     * These failures carry only the warning bit, so they are reported as warnings. For example,
     * ERR_FAILEDRUN is 2048 + 8 = 2056.
     */
    public static final int ERR_FAILEDRUN     = (D_WARNING + 8);
    public static final int ERR_FAILEDFORK     = (D_WARNING + 9);
    public static final int ERR_FAILEDEXEC     = (D_WARNING + 10);
    public static final int ERR_INTERRUPTED  = (D_WARNING + 12);


    // Marker used to separate output from different targets
    public static final String SEPARATOR =
                   "*******************************************************************************";

     /**
     * constructor
     * @param workqueue
     * @param bean
     */
     public WorkerThread(ArrayList workqueue, WorkProcessingBean bean) {
            
          // The list is stored by reference, so every worker built on the same list competes for
          // the same items.
          this.workqueue = workqueue;
          wpbean = bean;
          // Threads are named from the static counter: the first worker built is "0", the next
          // "1", and so on.
          setName(String.valueOf(threadCount++));
     }
    

    
     /**
      * Used to retrieve messages from the current resource bundle.
      * @param mesgId
      */
     protected static String getMessage(java.util.Locale locale, String mesgId)
     {
        // Loads the RemoteOpMsg bundle for the locale, using ResourceBundle's usual fallback
        // chain. getString throws MissingResourceException when the key is absent.
        return ResourceBundle.getBundle(RemoteOpMsg.class.getName(), 
                                        locale).getString(mesgId);
     }

     /**
     * This methos is used to increment the numfailed value.
     */
    public synchronized void incrementNumFailed(boolean fromCLI) 
    {
          // The counters are static, but each worker is a separate instance, so the method's own
          // lock does not exclude other threads. Locking the class object serializes updates
          // across all workers.
          synchronized (WorkerThread.class) {
          numfailed++;
          numremaining --;
          // To take care of CLI
          if(fromCLI)
          {
                  if(m_logger.isDebugEnabled())
                   m_logger.debug("Thread: " + Thread.currentThread().getName() +
                           " :updating numfailed :" + numfailed + " and numremaining :"
                           + numremaining + " values in WorkProcessingBean");

                   // Command-line runs copy the totals into WorkProcessingBean. Other runs copy
                   // them into its MultiTargetBean in the else branch.
                   wpbean.setNumFailed(numfailed);
                   wpbean.setNumRemaining(numremaining);
          }
          else
          {
                  if(m_logger.isDebugEnabled())
                   m_logger.debug("Thread: " + Thread.currentThread().getName() +
                           " :updating numfailed :" + numfailed + " and numremaining :"
                           + numremaining + " values in MTB");
                   wpbean.getMultiTargetBean().setNumFailed(numfailed);
                   wpbean.getMultiTargetBean().setNumRemaining(numremaining);
          } 
          }

    }
    
    // Used to get the value of numfailed
    public synchronized int getNumFailed() { return numfailed; }

    /**
     * This method is used to increment the numsucceeded value.
     */
     public synchronized void incrementNumSucceeded(boolean fromCLI) 
     {
          // Same pattern as incrementNumFailed: the class lock guards the shared static counters,
          // and the totals go to WorkProcessingBean for CLI work or to MultiTargetBean otherwise.
          synchronized (WorkerThread.class) {
          numsucceeded++;
          numremaining--;
          if(fromCLI)
          {
                if(m_logger.isDebugEnabled())
                   m_logger.debug("Thread: " + Thread.currentThread().getName() +
                           " :updating numsucceeded :" + numsucceeded + " and numremaining :"
                           + numremaining + " values in WorkProcessingBean");

                   wpbean.setNumSucceeded(numsucceeded);
                   wpbean.setNumRemaining(numremaining);
          }
          else
          {
                if(m_logger.isDebugEnabled())
                   m_logger.debug("Thread: " + Thread.currentThread().getName() +
                           " :updating numsucceeded :" + numsucceeded + " and numremaining :"
                           + numremaining + " values in MTB");

                   wpbean.getMultiTargetBean().setNumSucceeded(numsucceeded);
                   wpbean.getMultiTargetBean().setNumRemaining(numremaining);
          }
          }

    }
    // Used to get the value of numsucceeded
    public synchronized int getNumSucceeded() { return numsucceeded; }

    public synchronized int getNumRemaining() {     return numremaining;    }
    public synchronized void setNumRemaining(int nr)
    {
            // Seeds the countdown. Each completion only decrements this value, so it must be set
            // to the target count before workers report.
            numremaining = nr;
    }
    /**
     * Only the static totals are reset. Values already copied into the beans stay until the next
     * increment overwrites them.
     */
    public synchronized void resetNumSucceeded() { numsucceeded=0; }
    public synchronized void resetNumFailed() { numfailed=0; }




    /**
     *  wrapper for EMDClient remoteOperation method
     *  Returns a RemoteOperationResult object.
     */
    public RemoteOperationResult remoteOp(EMDClient client,
                                          String username,
                                          String password,
                                          String command,
                                          String[] args,
                                          String stdin,
                                          java.util.Locale locale)
    {
        RemoteOperationResult result = null;
        String errMsg = null;
        // Starting at ERR_GENERAL means every failure path below reports -4096 unless a more
        // specific code is matched.
        int exitVal = ERR_GENERAL;

        try {
            result = client.remoteOperation(username, password, command, args, stdin);
            // Any nonzero remote exit is replaced by ERR_GENERAL, with the remote output as the
            // message. Callers therefore see -4096 and rate it an error, whatever the original
            // code was.
            if (result.getExitVal()!= 0) {
                errMsg = result.getOutput();
                m_logger.error("WorkerThread.remoteOp(): Error: " + errMsg);
                result = new RemoteOperationResult(errMsg, exitVal);
            }
        }
        catch (CommException e) {
            errMsg = e.getMessage();
            m_logger.error("WorkerThread.remoteOp(): CommException: " + errMsg);
            result = new RemoteOperationResult(errMsg, exitVal);
        }
        catch (RemoteOperationException e) {
            // The message is trimmed first, so the suffix tests below see the number as its final
            // characters.
            errMsg = e.getErrMsg().trim();
            m_logger.error("WorkerThread.remoteOp(): RemoteOperationException: " + errMsg);

            // Only messages with this prefix are mapped: the trailing number picks a localized
            // text and a code. For example, "Error from external process: 7" gives
            // ERR_BADPASSWORD, 4103. Each test includes the leading space, so " 1" does not match
            // a message ending in 11. With the prefix but an unlisted number such as 14, the raw
            // message and ERR_GENERAL are kept.
            if (errMsg.startsWith("Error from external process: ")) {
                if (errMsg.endsWith(" 1")) {
                    // Numbers 1 to 4, 11 and 13 all map to the generic ERR_EXTERNAL text. Only 1
                    // keeps ERR_GENERAL; the others become WARN_GENERAL.
                    errMsg = getMessage(locale,"ERR_EXTERNAL");
                    exitVal = ERR_GENERAL;
                }
                else if (errMsg.endsWith(" 2")) {
                    errMsg = getMessage(locale,"ERR_EXTERNAL");
                    exitVal = WARN_GENERAL;
                }
                else if (errMsg.endsWith(" 3")) {
                    errMsg = getMessage(locale,"ERR_EXTERNAL");
                    exitVal = WARN_GENERAL;
                }
                else if (errMsg.endsWith(" 4")) {
                    errMsg = getMessage(locale,"ERR_EXTERNAL");
                    exitVal = WARN_GENERAL;
                }
                else if (errMsg.endsWith(" 5")) {
                    // NOSETUID
                    errMsg = getMessage(locale,"ERR_NOSETUID");
                    exitVal = ERR_NOSETUID;
                }
                else if (errMsg.endsWith(" 6")) {
                    // NOSUCHUSER
                    errMsg = getMessage(locale,"ERR_NOSUCHUSER");
                    exitVal = ERR_NOSUCHUSER;
                }
                else if (errMsg.endsWith(" 7")) {
                    // BADPASSWORD
                    errMsg = getMessage(locale,"ERR_BADPASSWORD");
                    exitVal = ERR_BADPASSWORD;
                }
                else if (errMsg.endsWith(" 8")) {
                    // FAILEDRUN
                    errMsg = getMessage(locale,"ERR_FAILEDRUN");
                    exitVal = ERR_FAILEDRUN;
                }
                else if (errMsg.endsWith(" 9")) {
                    // FAILEDFORK
                    errMsg = getMessage(locale,"ERR_FAILEDFORK");
                    exitVal = ERR_FAILEDFORK;
                }
                else if (errMsg.endsWith(" 10")) {
                    // FAILEDEXEC
                    errMsg = getMessage(locale,"ERR_FAILEDEXEC");
                    exitVal = ERR_FAILEDEXEC;
                }
                else if (errMsg.endsWith(" 11")) {
                    errMsg = getMessage(locale,"ERR_EXTERNAL");
                    exitVal = WARN_GENERAL;
                }
                else if (errMsg.endsWith(" 12")) {
                    // INTERRUPTED
                    errMsg = getMessage(locale,"ERR_INTERRUPTED");
                    exitVal = ERR_INTERRUPTED;
                }
                else if (errMsg.endsWith(" 13")) {
                    errMsg = getMessage(locale,"ERR_EXTERNAL");
                    exitVal = WARN_GENERAL;
                }
            }
            else {
                // Any other remote-operation failure keeps its own message text and is reported as
                // ERR_GENERAL.
                exitVal = ERR_GENERAL;
            }
            result = new RemoteOperationResult(errMsg, exitVal);
        }
        // Catch all exceptions
        catch (Exception e) {
            errMsg = e.getMessage();
            // When the exception carries no message, its toString text is used and the exit value
            // becomes 2147. Otherwise exitVal keeps its starting value of ERR_GENERAL.
            if (errMsg == null) {
                errMsg = e.toString();
                exitVal = 2147;
            }
            m_logger.error("WorkerThread.remoteOp(): Exception: " + errMsg);
            result = new RemoteOperationResult(errMsg, exitVal);            
        }
        // Every path above assigns result, even when remoteOperation returns null, because the
        // resulting exception lands in the catch-all. So result is non-null here.
        if (m_logger.isEnabledFor(Priority.DEBUG)) {
            m_logger.debug("WorkerThread.remoteOp(): output = " + result.getOutput());
            m_logger.debug("WorkerThread.remoteOp(): exitCode = " + result.getExitVal());
        }
        
        return result;
    }

     /**
      *  wrapper for EMDClient remoteOperation method
      *  Returns a RemoteOperationResult object.
      */
     public RemoteOperationResult remoteOp(EMDClient client,
             String username,
             String password,
             String command,
             String[] args,
             InputStream stdin,
             java.util.Locale locale)
     {
         RemoteOperationResult result = null;
         RemoteOperationInputStream ris = null;
         String errMsg = null;
         int exitVal = ERR_GENERAL;

         try {

          // Output is streamed rather than returned whole, and STDIN comes from the given
          // InputStream. The error mapping below matches the String overload.
          ris = client.remoteOperation(username, password, command, args, stdin);
          BufferedReader bfr = new BufferedReader(new InputStreamReader(ris));
          String tmpStr = null;
          StringBuffer sb = new StringBuffer();
          try
          {
          // When no stream comes back, the output stays empty and exitVal stays ERR_GENERAL.
          if (ris != null)
          {
           // Lines are joined with "\n", and the last newline is trimmed later: for example, lines
           // "a" and "b" give "a\nb".
           while ((tmpStr = bfr.readLine() ) != null )
              {
                 sb.append(tmpStr);
                 sb.append("\n");
              }
           // The exit code is taken from the stream after the output has been read to its end.
           exitVal = ris.getExitVal();
          }
          }
          finally
          {
            // This runs even when reading throws, so the connection is handed back and the stream
            // closed. An IOException from close is ignored, so it cannot replace the read's own
            // exception.
            if (ris != null)
            {
                if(m_logger.isDebugEnabled())
                   m_logger.debug(Thread.currentThread().getName() + " Calling stop() on HTTPConnection object in thread: " +
                           Thread.currentThread().getName());
                 client.returnConnection();
                 try { ris.close(); } catch (IOException ioe) {}
            }
               
          }

          result = new RemoteOperationResult(sb.toString().trim(), exitVal);
          // Unlike the String overload, a nonzero exit keeps the code the stream reported. A
          // remote exit of 1 therefore stays 1, and the script runners later rate it a warning.
          if (result.getExitVal()!= 0) {
             errMsg = result.getOutput();
             m_logger.error("WorkerThread.remoteOp(): Error: " + errMsg);
             result = new RemoteOperationResult(errMsg, exitVal);
          }
         
         }
         catch (CommException e) {
             errMsg = e.getMessage();
             m_logger.error("WorkerThread.remoteOp(): CommException: " + errMsg);
             result = new RemoteOperationResult(errMsg, exitVal);
         }
         catch (RemoteOperationException e) {
             errMsg = e.getErrMsg().trim();
             m_logger.error("WorkerThread.remoteOp(): RemoteOperationException: " + errMsg);

             // Same mapping of "Error from external process: N" messages to localized text and
             // codes as in the String overload.
             if (errMsg.startsWith("Error from external process: ")) {
                 if (errMsg.endsWith(" 1")) {
                     errMsg = getMessage(locale,"ERR_EXTERNAL");
                     exitVal = ERR_GENERAL;
                 }
                 else if (errMsg.endsWith(" 2")) {
                     errMsg = getMessage(locale,"ERR_EXTERNAL");
                     exitVal = WARN_GENERAL;
                 }
                 else if (errMsg.endsWith(" 3")) {
                     errMsg = getMessage(locale,"ERR_EXTERNAL");
                     exitVal = WARN_GENERAL;
                 }
                 else if (errMsg.endsWith(" 4")) {
                     errMsg = getMessage(locale,"ERR_EXTERNAL");
                     exitVal = WARN_GENERAL;
                 }
                 else if (errMsg.endsWith(" 5")) {
                     // NOSETUID
                     errMsg = getMessage(locale,"ERR_NOSETUID");
                     exitVal = ERR_NOSETUID;
                 }
                 else if (errMsg.endsWith(" 6")) {
                     // NOSUCHUSER
                     errMsg = getMessage(locale,"ERR_NOSUCHUSER");
                     exitVal = ERR_NOSUCHUSER;
                 }
                 else if (errMsg.endsWith(" 7")) {
                     // BADPASSWORD
                     errMsg = getMessage(locale,"ERR_BADPASSWORD");
                     exitVal = ERR_BADPASSWORD;
                 }
                 else if (errMsg.endsWith(" 8")) {
                     // FAILEDRUN
                     errMsg = getMessage(locale,"ERR_FAILEDRUN");
                     exitVal = ERR_FAILEDRUN;
                 }
                 else if (errMsg.endsWith(" 9")) {
                     // FAILEDFORK
                     errMsg = getMessage(locale,"ERR_FAILEDFORK");
                     exitVal = ERR_FAILEDFORK;
                 }
                 else if (errMsg.endsWith(" 10")) {
                     // FAILEDEXEC
                     errMsg = getMessage(locale,"ERR_FAILEDEXEC");
                     exitVal = ERR_FAILEDEXEC;
                 }
                 else if (errMsg.endsWith(" 11")) {
                     errMsg = getMessage(locale,"ERR_EXTERNAL");
                     exitVal = WARN_GENERAL;
                 }
                 else if (errMsg.endsWith(" 12")) {
                     // INTERRUPTED
                     errMsg = getMessage(locale,"ERR_INTERRUPTED");
                     exitVal = ERR_INTERRUPTED;
                 }
                 else if (errMsg.endsWith(" 13")) {
                     errMsg = getMessage(locale,"ERR_EXTERNAL");
                     exitVal = WARN_GENERAL;
                 }
             }
             else {
                 exitVal = ERR_GENERAL;
             }
             result = new RemoteOperationResult(errMsg, exitVal);
         }
         // Catch all exceptions
         catch (Exception e) {
             errMsg = e.getMessage();
             // If the failure comes after the stream's code was read, for example while returning
             // the connection, exitVal already holds that code.
             if (errMsg == null) {
                 errMsg = e.toString();
                 exitVal = 2147;
             }
             m_logger.error("WorkerThread.remoteOp(): Exception: " + errMsg);
             result = new RemoteOperationResult(errMsg, exitVal);            
         }
         
         if (m_logger.isEnabledFor(Priority.DEBUG)) {
             m_logger.debug("WorkerThread.remoteOp(): output = " + result.getOutput());
             m_logger.debug("WorkerThread.remoteOp(): exitCode = " + result.getExitVal());
         }
         return result;
     }
     

    
    /**
     *  run  SQL 
     *  return ArrayList of C{exitVal, severity, errMsg, retVal}
     */
    public ArrayList runSQLScript(EMDClient client,
                                  String username,
                                  String password,
                                  String script,
                                  String[] arguments,
                                  java.util.Locale locale )

    {
        // On success this returns four strings: "0", two empty strings, and the trimmed output. On
        // any failure it returns errBundle's three strings instead, so callers must check the size
        // before reading index 3.
        ArrayList params = new ArrayList();
        RemoteOperationResult result = null;
        String command = null;
        String errMsg = null;
        String severity = null;
        int exitVal = 0;
        
        ArrayList retVals = null;
        String stdin = script;

        if (exitVal == 0) {

            if (client == null) {
                // A missing client yields code 4097 (D_ERROR + 1), rated an error, before any
                // remote call is made.
                return errBundle(D_ERROR + 1,MSGTYPE_ERROR,getMessage(locale,"ERR_NOCLIENT"));
            }
            
            // The command is this fixed perl path string. Callers pass the perl script and its
            // options in arguments.
            command = "%perlbin%/perl";
            if(arguments == null) {
                // A null argument list becomes one empty string, so the array passed on is never
                // null.
                arguments = new String[] {""};
            }
            
            // STDIN carries the database credentials, so its contents are not logged
            if(m_logger.isDebugEnabled())
                    m_logger.debug(Thread.currentThread().getName() + " STDIN is set (contents not logged)" );
            
            for(int i=0; i < arguments.length ; i++)
              if(m_logger.isDebugEnabled())
                    m_logger.debug(Thread.currentThread().getName() + " Args" + i + " is " + arguments[i] );
            
            // getBytes uses the platform default charset, so the credentials and SQL on STDIN are
            // encoded that way.
            ByteArrayInputStream bip = new ByteArrayInputStream(stdin.getBytes());

            
            // The SQL script is passed to perl through STDIN
            result = remoteOp(client,username,password, command, arguments, bip, locale);
            // If non-zero..
            exitVal = result.getExitVal();
            if (exitVal != 0) {
                // Severity comes from the error bit of the absolute code: -4096 or 4102 give
                // error, while -2048, 2056 or a plain exit of 1 give warning.
                if ((Math.abs(exitVal) & D_ERROR) > 0) {
                    severity = MSGTYPE_ERROR;
                }
                else {
                    severity =  MSGTYPE_WARNING;
                }
                errMsg = result.getOutput();
                return errBundle(exitVal, severity, errMsg);
            }
            else {
               retVals = new ArrayList();
               retVals.add(result.getOutput());
            }
            
        } // if exitVal == 0
        
        params.add(new Integer(exitVal).toString());
        params.add(severity   == null ? "" : severity  );
        params.add(errMsg     == null ? "" : errMsg    );
        // On this path retVals holds exactly one entry, the output string.
        params.add(retVals.get(0));

        return params;
    }

/**
 * Used to set up the ArrayList params when necessary & record an error message.
 *
 * @return ArrayList of C{exitVal, severity, errMsg}
 * @param exitVal RemoteOperation's exit code.
 * @param  severity   either WARNING or ERROR
 *
 * @param errMsg the error message text
 */
protected static ArrayList errBundle(int exitVal, String severity, String errMsg) {

            // Builds three entries with no output slot. Callers detect failure by a size below
            // four or a nonempty third entry.
            ArrayList params = new ArrayList();

            params.add(new Integer(exitVal).toString());
            params.add(severity   == null ? "" : severity  );
            params.add(errMsg     == null ? "" : errMsg    );
            return params;
}
    /**
     * Runs a shell command line on the target host, or, when osScript is non-blank, runs the
     * parsed command directly with the processed script on STDIN. It returns the same list shapes
     * as runSQLScript.
     */
    public ArrayList runOsScript(EMDClient client,
			String username, String password, String script,
			String osScript, String[] arguments, java.util.Locale locale, String osType) {
        ArrayList params = new ArrayList();
        RemoteOperationResult result = null;
        String command = null;
        String[] args = null; 
        String errMsg = null;
        String severity = null;
        int exitVal = 0;

        ArrayList retVals = null;

        if (client == null) {
            return errBundle(D_ERROR + 1,MSGTYPE_ERROR,getMessage(locale,"ERR_NOCLIENT"));
        }
        
        // Any osType other than WINDOWS, UNIX included, selects /bin/sh; the comparison is
        // case-sensitive.
        if(osType.equals(WINDOWS))
          command = "cmd";         
        else
          command = "/bin/sh";
        
        StringBuffer argsBuffer = new StringBuffer("");
        
        MultiTargetBean bean =  wpbean.getMultiTargetBean();
        
        // The returned string becomes the command text, and argsBuffer is read afterwards as a
        // comma-separated argument list. The property names from the MultiTargetBean table are
        // passed in for the parsing.
        script = MultiTargetCommandUtil.parseCommandLine(script, argsBuffer,bean.getMultiTargetPropsTable().getPropNames());

        StringBuffer cmdargs = new StringBuffer(" ");
        
        // Each comma token is appended with a trailing space to a buffer that starts with a space.
        // For example, script "ls" with "a,b" becomes "ls a b ". The args array created here is
        // replaced below.
        if(argsBuffer.length() >0){
            StringTokenizer st = new StringTokenizer(argsBuffer.toString(),",");
            int token = 0;
            args = new String[st.countTokens()];
            while(st.hasMoreTokens()){
            		cmdargs.append(st.nextToken());
            	
            	cmdargs.append(" ");
                ++token;
            }
        }
        
        // The whole command line travels as a single argument after /C or -c, so the shell itself
        // splits it into words.
        if(osType.equals(WINDOWS)){
        	args = new String[2] ;
        	args[0] = "/C";
        	args[1] = script+cmdargs.toString();
        }
        else{
        	args = new String[2];
        	args[0] = "-c";
        	args[1] = script+cmdargs.toString();
        }
        
        // With an OS script, the command itself is run and the script is passed through STDIN
        if (osScript != null && osScript.trim().length() > 0) {
            
            // In this mode the parsed script becomes the program itself, and each comma token
            // becomes its own argument. With no tokens, args keeps the two-element shell array
            // built above.
            command = script;
            if(argsBuffer.length() >0){
                StringTokenizer st = new StringTokenizer(argsBuffer.toString(),",");
                
                int token = 0;
                

                args = new String[st.countTokens()];
                
                while(st.hasMoreTokens()){
                    args[token] = st.nextToken();
                    ++token;
                }
            }
            // Direct call to target with User and Password
            // Pass any contents to STDIN
            osScript = MultiTargetCommandUtil.processOSScript(osScript,bean.getMultiTargetPropsTable().getPropNames());
            
            // getBytes uses the platform default charset for the processed script sent on STDIN.
            ByteArrayInputStream bip = new ByteArrayInputStream(osScript.getBytes());
            
            
            if(m_logger.isDebugEnabled()){
                    m_logger.debug(Thread.currentThread().getName() + " : command : "  + command);
                    for(int i=0; i < args.length; i++)
                        m_logger.debug(Thread.currentThread().getName() + " : args[" +i +"] : "  + args[i]);
                    
                    
                m_logger.debug(Thread.currentThread().getName() + " : OSScript :" + osScript);
                }
            
            // The stream overload keeps the remote exit code, so a plain nonzero exit here is
            // rated a warning rather than an error.
            result = remoteOp(client, username, password, command, args, bip, locale);
        }
        else {
            // Pass the command to remoteOp & an empty STDIN...
            
                    if(m_logger.isDebugEnabled()){
                    m_logger.debug(Thread.currentThread().getName() + " : command : "  + command);
                    for(int i=0; i < args.length; i++)
                        m_logger.debug(Thread.currentThread().getName() + " : args[" +i +"] : "  + args[i]);
                    }
            
            // Without an OS script the String overload is used with empty STDIN. A nonzero remote
            // exit therefore comes back as ERR_GENERAL and is rated an error.
            result = remoteOp(client, username, password, command, args, "", locale);
        }    

        //
        // Error check on the exit value
        //
        exitVal = result.getExitVal();
        // Same severity rule as runSQLScript: the error bit of the absolute code decides between
        // error and warning.
        if (exitVal != 0) {
                if ((Math.abs(exitVal) & D_ERROR) > 0) {
                    severity = MSGTYPE_ERROR;
                }
                else {
                    severity =  MSGTYPE_WARNING;
                }
                errMsg = result.getOutput();
                return errBundle(exitVal,severity,errMsg);
        }
        else {
            retVals = new ArrayList();
            retVals.add(result.getOutput());
        }
        
        params.add(new Integer(exitVal).toString());
        params.add(severity   == null ? "" : severity  );
        params.add(errMsg     == null ? "" : errMsg    );
        if(m_logger.isDebugEnabled())
                m_logger.debug(Thread.currentThread().getName() + " In remoteOp runOS" + (String)retVals.get(0));
        params.add((String)retVals.get(0));
        
        return params;
    }

     /**
     * This method runs when the thread is started. This is the main logic
     * for the multi-target processing
     */

     public void run() {

            // The loop ends at one of two breaks: the done flag is set and the queue is empty at
            // the top of the loop, or the queue is found empty while done inside the lock.
            if(m_logger.isDebugEnabled())
                    m_logger.debug("Worker Thread " +  Thread.currentThread().getName() + " started");
            Work work = null;
            // continually execute the work in the requestqueue
            while(true) {
                    // Quick exit check made before taking the lock. The queue is checked again
                    // under its monitor below.
                    if(wpbean.isDoneProcessing() && workqueue.size() ==0) {
                            if(m_logger.isDebugEnabled())
                                m_logger.debug( Thread.currentThread().getName()+
                                        " breaking out of the loop");
                            break;
                    }


                    // Checking for emptiness, waiting and removing the head all happen under this
                    // monitor, so two workers cannot take the same item.
                    synchronized(workqueue) {
                            // only wait to get work if we are still processing targets

                            if (workqueue.isEmpty() ){
                                    // After the producer has finished an empty queue is not waited
                                    // on and the worker leaves the loop.
                                    if (!wpbean.isDoneProcessing()){
                                    try {
                                              if(m_logger.isDebugEnabled())
                                                 m_logger.debug(Thread.currentThread().getName()+
                                                                   " waiting for work");
                                            // wait releases the monitor until the queue is
                                            // notified. continue then restarts the loop, so the
                                            // done and empty checks are repeated rather than
                                            // assuming an item arrived.
                                            workqueue.wait();
                                               if(m_logger.isDebugEnabled())
                                                     m_logger.debug(Thread.currentThread().getName()+
                                                                " released from wait and continuing");
                                                continue;
                                    }
                                    catch (InterruptedException ie) {
                                        ie.printStackTrace();
                                    }
                                    }
                                    else
                                        break;
                            }
                            if(m_logger.isDebugEnabled())
                                m_logger.debug( Thread.currentThread().getName()+
                                " trying to get work");
                            try {
                                    // Items are taken from the head, so targets start in the order
                                    // they were queued.
                                    work  = (Work)workqueue.get(0);
                                    workqueue.remove(0);
                            }catch (IndexOutOfBoundsException ie) {
                            if(m_logger.isDebugEnabled())                            
                                m_logger.debug( Thread.currentThread().getName()+ie.getMessage());
                            ie.printStackTrace();
                            }
                            if(m_logger.isDebugEnabled())
                                    m_logger.debug(Thread.currentThread().getName() + " got work "
                                                         +work.tableRowIndex);
                    }
                    
                    if (!work.fromCLI)
                    {
                            if(m_logger.isDebugEnabled())
                                m_logger.debug(Thread.currentThread().getName() + " adding target " +
                                    work.targetName + " to executionlist");
                            // Only non-CLI work touches the MultiTargetBean executing list and the
                            // row table. The target is listed as executing before the remote call.
                            wpbean.getMultiTargetBean().addTargetToExecutingList(work.targetName);

                    }

                    // Stamp the row (column 22) with the current date
                    if (!work.fromCLI)
                        work.mtt.setData(work.tableRowIndex,22,new Date());
                    
                    if(m_logger.isDebugEnabled())
                      m_logger.debug(Thread.currentThread().getName() + " :Agent URL is " +
                                                      work.agentUrl);
                       // A new client is created for each work item, from that item's agent URL.
                       EMDClient client = EMDClient.createRemoteEMDClient(work.agentUrl);               
                       ArrayList results = null;
                       
                       // Any osOrSqlCmd other than executeCMD, null included, is run as SQL.
                       if("executeCMD".equals(work.osOrSqlCmd)){
                           if(m_logger.isDebugEnabled())
                             m_logger.debug(Thread.currentThread().getName() + " :Executing OS Cmd "+
                                                    work.osCmd + " using remoteop in worker thread " +
                                                     getName());
                           if (work.fromCLI )
                               results = runOsScript(client,work.hostusername, work.hostpwd,work.osCmd,work.osScript, null,work.locale,work.osType);
                           else
                            results = runOsScript(client,work.hostusername, work.hostpwd,work.osCmd,work.osScript, null,wpbean.getMultiTargetBean().getLocale(),work.osType);
                       }
                       else{
                            // Arguments for the perl helper: the script path, the item's home and
                            // SID, then two fixed option strings.
                            String[] args = new String[5];
                            args[0] = "%emd_root%/sysman/admin/scripts/jobs/runSQLScript.pl";
                            args[1] = work.oracleHome;
                            args[2] = work.oracleSid;
                            args[3] = "NOTUSENOLOG";
                            args[4] = "-s";
                            String newsql = "";
                            // STDIN line 1 = "username/password [ AS SYSDBA ]"
                            // followed by the SQL Statement

                            newsql =  work.dbusername + "/" + work.dbpwd +
                                     ("SYSDBA".equals(work.dbrole)?" AS SYSDBA":"") + "\n";
                            // sqlCmd must be non-empty, since its last character is read. A
                            // terminator is added unless that character is ';' or '/'. For
                            // example, "select 1 from dual" becomes "select 1 from dual ;\n",
                            // while "commit;" only gains " \n".
                            if((work.sqlCmd.charAt(work.sqlCmd.length()-1) != ';') && (work.sqlCmd.charAt(work.sqlCmd.length()-1) != '/'))
                                  newsql = newsql + work.sqlCmd + " ;\n";
                            else
                                newsql = newsql + work.sqlCmd + " \n";

                            // CLI work uses its own locale; other work uses the MultiTargetBean's
                            // locale.
                            if (work.fromCLI )
                               results =runSQLScript(client,work.hostusername,work.hostpwd,newsql, args,work.locale);
                            else
                             results =runSQLScript(client,work.hostusername,work.hostpwd,newsql, args,wpbean.getMultiTargetBean().getLocale());
                       }                      
                       // update target status in corressponding row
                       if (work.fromCLI)
                       {
                           // results is of type ArrayList of C{exitVal, severity, errMsg, retVal}
                           if(!"".equals((String)results.get(2)) || results.size() < 4 ||((String)results.get(3)).indexOf("ORA-")>=0||((String)results.get(3)).indexOf("SP2-")>=0) {
                                  // This block is reached when any of three holds: the third entry
                                  // has a message, the list lacks the output slot, or the output
                                  // contains "ORA-" or "SP2-" despite a zero exit. The size test
                                  // comes before get(3), so three-entry lists do not reach index
                                  // 3.
                                  synchronized(work.errstream)
                                  {
                                  // Writing under the stream's lock keeps each target's block
                                  // contiguous when several workers share the stream.
                                  work.errstream.println(SEPARATOR);
                                  work.errstream.println("* Target:        " + work.targetName);
                                                    work.errstream.println("* Return Status: " + "Failed");
                                                    work.errstream.println(SEPARATOR);
                                                   // A four-entry list can fail only on the ORA-/SP2-
                                                   // test, so its output is printed. A three-entry list
                                                   // prints the code, severity and message instead.
                                                   if(results.size() > 3)
                                                   {                                                       
                if(((String)results.get(3)).indexOf("ORA-")>=0||((String)results.get(3)).indexOf("SP2-")>=0)
                    work.errstream.println((String)results.get(3));
                                                   }else
                                                  work.errstream.print((String)results.get(0) + "\n" + (String)results.get(1) + "\n" + (String)results.get(2) );
                                                    work.errstream.println("\n");
                                   if(m_logger.isDebugEnabled()) {
                                     m_logger.debug( Thread.currentThread().getName() +
                                                        " :ERROR Occured: Updating remoteop results in worker thread " +
                                         getName());
                                       m_logger.debug( Thread.currentThread().getName() +
                                                            " :RESULTS:"+(String)results.get(0) + " : " + (String)results.get(1) );
                                       m_logger.debug( Thread.currentThread().getName() +
                                                            " :"+(String)results.get(2));
                                   }
                                   // The failure count and failedlist are updated while the error
                                   // stream's lock is still held.
                                   incrementNumFailed(true);
                                   wpbean.failedlist.add(work.targetName);
                                   }
                           } 
                           else
                           {
                                   // Success path: the output is printed in a Succeeded block, and
                                   // the target goes to succeededlist.
                                   synchronized(work.outstream)
                                  {
                                   work.outstream.println(SEPARATOR);
                                                   work.outstream.println("* Target:        " + work.targetName);
                                                   work.outstream.println("* Return Status: " + "Succeeded");
                                                   work.outstream.println(SEPARATOR);
                                                   // Index 3 exists here, because a three-entry list
                                                   // always takes the failure branch.
                                                   work.outstream.println((String)results.get(3));
                                                   work.outstream.println("\n");

                                   if(m_logger.isDebugEnabled()) {
                                      m_logger.debug( Thread.currentThread().getName() +
                                      " :SUCCESS: Updating remoteop results in worker thread " + getName());
                                          m_logger.debug( Thread.currentThread().getName() +
                                                  " :RESULTS:"+(String)results.get(0) + " : " + (String)results.get(1) );
                                          m_logger.debug( Thread.currentThread().getName() +
                                                            " :"+(String)results.get(2));
                                          m_logger.debug( Thread.currentThread().getName() +
                                                   " :"+(String)results.get(3));

                                  }

                                  // Increment numsucceeded
                                  incrementNumSucceeded(true);
                                  //update succeeded list.
                                  wpbean.succeededlist.add(work.targetName);
                                  }
                           }

                           
                       }
                       else
                       {
                           // Column 8 holds the execution output
                           if(!"".equals((String)results.get(2)) || results.size() < 4) {
                           // On failure the row gets the code, severity and message joined by
                           // newlines, for example "-4096\nerror\n<text>".
                           work.mtt.setData(work.tableRowIndex,8,
                                            (String)results.get(0) + "\n" + (String)results.get(1) + "\n" + (String)results.get(2));
                           if(m_logger.isDebugEnabled()) {
                               m_logger.debug( Thread.currentThread().getName() +
                                   " :ERROR Occured: Updating remoteop results in worker thread " + getName());
                               m_logger.debug( Thread.currentThread().getName() +
                                                     " :RESULTS:"+(String)results.get(0) + " : " + (String)results.get(1));
                               m_logger.debug( Thread.currentThread().getName() +
                                                      " :"+(String)results.get(2));
                           }
                           // Increment numfailed
                           incrementNumFailed(false);
                           // Update Execution status attribute in mtt corres to work.tablerowindex
                           work.mtt.setExecutionStatus(work.tableRowIndex,false);

                           }else
                           {

                           // The success output is stored first; the ORA-/SP2- check below then
                           // decides the row's status.
                           work.mtt.setData(work.tableRowIndex,8,
                                            (String)results.get(3));
                           if(m_logger.isDebugEnabled()) {
                             m_logger.debug( Thread.currentThread().getName() +
                             " :SUCCESS: Updating remoteop results in worker thread " + getName());
                             m_logger.debug( Thread.currentThread().getName() +
                                            " :RESULTS:"+(String)results.get(0) + " : " + (String)results.get(1));
                             m_logger.debug( Thread.currentThread().getName() +
                                                " :"+(String)results.get(2));
                             m_logger.debug( Thread.currentThread().getName() +
                                                                " :"+(String)results.get(3));
                           }

                             // A zero exit still counts as failed when the output contains ORA- or
                             // SP2-. The output is already in the row either way.
                             if(((String)results.get(3)).indexOf("ORA-")>=0||((String)results.get(3)).indexOf("SP2-")>=0) {
                                 // Increment numfailed
                                 incrementNumFailed(false);
                                 // Update Execution status attribute in mtt corres to work.tablerowindex
                                 work.mtt.setExecutionStatus(work.tableRowIndex,false);

                             }else
                             {
                                 // Increment numsucceeded
                                 incrementNumSucceeded(false);
                                 // Update Execution status attribute in mtt corres to work.tablerowindex
                                 work.mtt.setExecutionStatus(work.tableRowIndex,true);

                             }
                           }
                       }
                       if(m_logger.isDebugEnabled())
                         m_logger.debug( Thread.currentThread().getName()+ " removing target " +
                                            work.targetName + " from executionlist");
                       // This runs for every processed item, CLI or not, after the result has been
                       // recorded.
                       wpbean.getMultiTargetBean().removeTargetFromExecutingList(work.targetName);
                }

        }
}
