/*
 * Asks one agent to discard the stored state of each listed target, optionally limited by a
 * timestamp and marked as a proxy target. executeCommand validates the parameters into instance
 * fields, then discardState calls the agent once per target. Failures that are not
 * OperationExceptions stop the loop at once, error code 7 is ignored, and other
 * OperationExceptions are kept so the remaining targets are still processed and the last one is
 * thrown at the end.
 */
package oracle.sysman.emdrep.jobs.commands;

import java.sql.SQLException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.OperationException;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;

import org.apache.log4j.Category;

public class DiscardState  implements CommandExecutor
{
  private static final Category s_log = Category.getInstance("em.jobs.commands.DiscardState");

  private static final String EMDURL_PARAM      = "emdUrl";
  private static final String TARGETNAMES_PARAM = "targetNames";
  private static final String TARGETTYPES_PARAM = "targetTypes";
  private static final String TIMESTAMP_PARAM   = "timestamp";
  private static final String PROXY_PARAM       = "proxyTarget";

  private String m_emdUrl = null;
  private String[] m_targetNames = null;
  private String[] m_targetTypes = null;
  private Date m_ts = null;
  /**
   * Stays false unless the proxyTarget parameter is exactly "Y".
   */
  private boolean proxyTarget = false;

  public DiscardState()
  {
  }

  /**
   * Processes the targets in order. For example, with three targets where the second fails with an
   * OperationException code other than 7 and the third with code 7, all three are attempted and
   * the second target's exception is thrown after the loop.
   */
  private void discardState() throws Exception
  {
    try
    {
      if (s_log.isInfoEnabled())
      {
        s_log.info("discardState: contacting emd " + m_emdUrl + " for the following targets: ");
        // Indexes m_targetTypes with the names array's length, so the two arrays are expected to
        // be of equal length.
        for (int i=0; i<m_targetNames.length; i++)
        {
          s_log.info(m_targetNames[i] + ":" + m_targetTypes[i]);
        }
      }

      EMDClient clnt = EMDClient.createRemoteEMDClient(m_emdUrl);
      OperationException lastException = null;

      for (int i=0; i<m_targetNames.length; i++)
      {
        try
        {
          // m_ts is null when no timestamp parameter was given; the true argument is passed
          // unchanged on every call.
          clnt.discardState(m_targetTypes[i], m_targetNames[i], true, m_ts, proxyTarget);
        }
        catch (Exception e)
        {
          if (s_log.isInfoEnabled()) s_log.info(e);
          //If no exception is thrown, then the above was a success
          //If the target did not exist, we will ignore the error and proceed
          if (!(e instanceof OperationException))
          {
            // Errors other than OperationException, such as communication failures, abort the
            // remaining targets at once.
            throw e;
          }

          // Code 7 is skipped silently; each other code replaces lastException, so only the most
          // recent such failure is reported.
          if (((OperationException) e).getErrCode() != 7)
          {
            //We will continue to discard state for other targets
            //but remember this last exception, and throw it at the
            //end
            lastException = (OperationException) e;
          }
        }
      }
      if (lastException != null) throw lastException;      
    }
    catch (Exception e)
    {
      if (s_log.isInfoEnabled()) s_log.info(e);
      throw e;
    }
  }

  /**
   * Fills the instance fields and returns 1, with a message in output[0], when the agent URL,
   * target names or target types are missing or the timestamp cannot be parsed; otherwise returns
   * 0.
   */
  private int validateRuntimeParameters(HashMap commandParameters, String[] output)
  {
    //Get Emd Url
    m_emdUrl = CommandHelper.getStringParam(commandParameters,
                                            EMDURL_PARAM, output);

    if (m_emdUrl == null)
    {
      if (s_log.isInfoEnabled())
      {
        s_log.info("discardState: emdUrl not found");
      }
      return 1;
    }

   // The names and types arrays must be supplied as String arrays; only their presence is checked.
   m_targetNames = (String[])commandParameters.get(TARGETNAMES_PARAM);
   if (m_targetNames == null)
   {
     output[0] = "parameter " + TARGETNAMES_PARAM + " not specified";
     if (s_log.isInfoEnabled())
     {
        s_log.info("discardState: " + output[0]);
     }
     return 1;
   }

   m_targetTypes = (String[])commandParameters.get(TARGETTYPES_PARAM);
   if (m_targetTypes == null)
   {
     output[0] = "parameter " + TARGETTYPES_PARAM + " not specified";
     if (s_log.isInfoEnabled())
     {
        s_log.info("discardState: " + output[0]);
     }
     return 1;
   }

   String tsString = null;
   //Optional timestamp param
   if ((tsString = (String) commandParameters.get(TIMESTAMP_PARAM)) != null)
   {
     //parse out the string
     SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a");

     try
     {
       // The pattern is two-digit month and day, four-digit year and 12-hour time with an AM/PM
       // marker. The ParsePosition form returns null on a mismatch instead of throwing, so bad
       // input is caught by the null check.
       m_ts = df.parse(tsString, new ParsePosition(0));
       if (m_ts == null)
       {
         output[0] = "parameter " + TIMESTAMP_PARAM + " incorrectly formatted: " + tsString;
         s_log.warn("discardState: " + output[0]);
         return 1;
       }
     }
     catch (Exception e)
     {
       s_log.warn("discardState: Incorrectly formatted string: ", e);
     }

   }

   String isProxy = null;
   if ((isProxy = (String) commandParameters.get(PROXY_PARAM)) != null)
   {
     // Any other value, such as "y" or "N", sets the flag to false.
     proxyTarget = "Y".equals(isProxy);
   }

   return 0;
  }

  /**
   * Returns {3, 1} for bad parameters, {5, 0} when every target was handled, and {3, 1} with the
   * exception message written to the job output when discardState throws.
   */
  public int[] executeCommand(String commandName, HashMap commandParameters, CommandManager manager)
  {
    if (s_log.isInfoEnabled())
    {
      s_log.info("discardState: IN executeCommand");
    }

    String output[] = new String[1];

    //Check all input parameters
    int errCode = validateRuntimeParameters(commandParameters, output);

    if (errCode > 0)
    {
      try
      {
        manager.writeOutput(output[0]);
      }
      catch (SQLException sqe)
      {

      }
      if (s_log.isInfoEnabled())
      {
        s_log.info("discardState: Aborting, insufficient params");
      }
      return new int[]{
             3,       //Status code
             errCode  //Error code
            };
    }

    if (s_log.isInfoEnabled())
    {
      s_log.info("discardState: validated parameters");
    }

    try
    {
      discardState();

      return new int[]
      {
        5,
        0
      };
    }
    catch (Exception e)
    {
      try
      {
        manager.writeOutput(e.getMessage());
      }
      catch (SQLException sqe)
      {
      }

      return new int[]
      {
        3,
        1
      };
    }
  }
}
