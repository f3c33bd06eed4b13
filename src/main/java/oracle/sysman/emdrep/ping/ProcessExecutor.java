package oracle.sysman.emdrep.ping;

import oracle.sysman.util.threadPoolManager.Worker;

import org.apache.log4j.Category;

/**
 * This utility class is a wrapper around the
 * ThreadPoolManager
 * functionality. Use this class to execute a command and retrieve output and
 * exit code(result).
 *
 */
public final class ProcessExecutor
{
  private static final Category m_log =
    Category.getInstance("emdrep.ping.ProcessExecutor");

  private final static int PROCESS_FAILURE = -1;

  public static class ProcessExecutionResult
  {
    public byte[] m_output = null;
    public byte[] m_error = null;
    public int m_retCode = 0;
  }

  public static ProcessExecutionResult execute(
    String[] cmdarray,
    String[] envp,
    long timeout)
    throws ProcessTimeoutException, ProcessExecutionException
  {
    // Check period is one tenth of the timeout, e.g. 5000 ms polls every 500 ms. The period is at
    // least 1 ms, so short timeouts still pass the period check of the final overload.
    return (execute(cmdarray,
                    envp,
                    timeout,
                    Math.max(1L, timeout / 10)));
  }

  public static ProcessExecutionResult execute(
    String[] cmdarray,
    String[] envp,
    long timeout,
    int intervals)
    throws ProcessTimeoutException, ProcessExecutionException
  {
    // Zero intervals would divide by zero below, so it is rejected before the floor of 10 is
    // applied.
    if (intervals <= 0)
    {
      throw new IllegalArgumentException(
        "Invalid number of intervals.");
    }

    // ensure that there are at least 10 intervals
    intervals = Math.max(
      intervals,
      10);

    // Using the Execute method that takes checkperiod

    return (execute(cmdarray,
                    envp,
                    timeout,
                    (timeout / intervals)));
  }

  /**
   * Executes process, given a command array of length>=1 (1st element is
   * command,
   * others are parameters), an array of environment variables of the form
   * VAR=VALUE, and a timeout and check period in milliseconds. This method
   * should
   * not return until the process has terminated, in which case the output of
   * the process is collected into byte arrays and the final exit code is
   * placed in
   * result. A ProcessTimeoutException should be thrown if the process takes
   * too long, i.e. more than timeout to run.
   *
   * @param cmdarray The array containing the command to call and its arguments
   * @param envp The array containing the environment variables command to
   *             call
   * @param timeout the maximum time to wait for the process to finish
   * @param checkperiod the time to sleep between checking if the process is
   *                    finished
   *
   * @return the standard output, error output and exit code of the process
   *
   * @throws ProcessExecutionException
   * @throws ProcessTimeoutException
   */
  public static ProcessExecutionResult execute(
    String[] cmdarray,
    String[] envp,
    long timeout,
    long checkperiod)
    throws ProcessTimeoutException, ProcessExecutionException
  {
    // With a positive timeout the check period must be positive and no greater than the timeout;
    // with timeout <= 0 the period is never checked, since the untimed branch sleeps a fixed 200 ms
    // instead.
    if (!((timeout <= 0) ||
          ((checkperiod > 0) &&
           (checkperiod <= timeout))))
    {
      throw new IllegalArgumentException(
        "Invalid Checking interval.");
    }

    if ((cmdarray == null) ||
        (cmdarray.length == 0))
    {
      throw new IllegalArgumentException(
        "Empty Command Array.");
    }

    Process proc = null;
    ProcessExecutionResult result =
      new ProcessExecutionResult();

    // total time waited
    long elapsed = 0;
    // Both readers must run at once: a child blocked writing to a full stderr pipe would never
    // close stdout, so reading the streams one after another could stall.
    Worker outputThread = null, errorThread = null;
    // sleep period to check if the process is done
    int defaultThreadSleep = 200;

    try
    {
      Runtime rt = Runtime.getRuntime();
      if (envp == null)
      {
        proc = rt.exec(cmdarray);
      }
      else
      {
        proc = rt.exec(
          cmdarray,
          envp);
      }

      // standard output and error are drained on pool workers
      ProcessOutputReader outputReader =
        new ProcessOutputReader(proc.
                                getInputStream());
      ProcessOutputReader errorReader =
        new ProcessOutputReader(proc.
                                getErrorStream());

      if (m_log.isDebugEnabled())
      {
        m_log.debug(
          "Reverse Ping Job ThreadPool Available Worker count: " +
          PingHeartBeatRecorder.
          m_reversePingThreadPool.
          getAvailableWorkerCount());
      }

      // Workers come from the shared reverse ping pool, so each call takes two workers from that
      // pool.
      outputThread =
        PingHeartBeatRecorder.
        m_reversePingThreadPool.
        getWorker();
      outputThread.setThreadName(
        "pingProcessExecutorOutput");
      outputThread.setWork(outputReader);
      errorThread =
        PingHeartBeatRecorder.
        m_reversePingThreadPool.
        getWorker();
      errorThread.setThreadName(
        "pingProcessExecutorError");
      errorThread.setWork(errorReader);

      if (timeout > 0)
      {
        // Elapsed time counts whole check periods, not wall clock, so slow wakeups make the real
        // wait longer than the timeout.
        while (elapsed < timeout)
        {
          try
          {
            Thread.sleep(checkperiod);
          }
          catch (InterruptedException ex)
          {
            //ignore
          }

          // Finished readers mean both pipes reached end of stream or failed; the process may
          // still be running, which the exit loop below handles.
          if (outputReader.isFinished() &&
              errorReader.isFinished())
          {
            break;
          }

          elapsed += checkperiod;
        }

        // A break on the last allowed period leaves elapsed below the timeout, so only a full run
        // without both readers done lands here.
        if (elapsed >= timeout)
        {
          m_log.error(
            "timeout while gathering output");
          proc.destroy();
          throw new ProcessTimeoutException();
        }
      }
      else
      {
        while (!outputReader.isFinished() ||
               !errorReader.
               isFinished())
        {
          // no timeout given, wait until both readers are done
          Thread.sleep(defaultThreadSleep);
        }
      }

      Exception threadExcep;

      // A read failure on stdout is reported ahead of one on stderr; only the message is kept, not
      // the cause.
      if ((threadExcep =
             outputReader.
             getException()) != null)
      {
        throw new ProcessExecutionException(
          threadExcep.getMessage());
      }

      if ((threadExcep =
             errorReader.getException()) != null)
      {
        throw new ProcessExecutionException(
          threadExcep.getMessage());
      }

      result.m_output =
        outputReader.getOutputBytes();
      result.m_error =
        errorReader.getOutputBytes();

      // The exit wait reuses the elapsed count from draining, so the timeout covers output
      // gathering and exit together.
      if (timeout > 0)
      {
        while (elapsed < timeout)
        {
          try
          {
            // exitValue throws IllegalThreadStateException while the process is alive, which
            // drives this polling loop.
            result.m_retCode = proc.
              exitValue();
            return (result);
          }
          catch (IllegalThreadStateException ex)
          {
            m_log.error(
              "Process not terminated after: " +
              elapsed +
              " ms.");
            try
            {
              Thread.sleep(checkperiod);
            }
            catch (InterruptedException ex2)
            {
              //ignore
            }

            elapsed += checkperiod;
          }
        }

        m_log.error(
          "Timed out waiting for process to finish.");
        proc.destroy();
        throw new ProcessTimeoutException();
      }

      // With no timeout this blocks until the process exits.
      result.m_retCode = proc.waitFor();
      return (result);
    }
    catch (ProcessTimeoutException pte)
    {
      // already logged and destroyed proc..
      throw pte;
    }
    catch (Exception e)
    {
      m_log.error(
        "Exception caught while executing process.." +
        e.getMessage());
      // The stack trace is logged at debug level but only when info is enabled.
      if (m_log.isInfoEnabled())
      {
        m_log.debug(
          e,
          e);
      }
      // Every other failure, including exec errors and an interrupt during the untimed sleep,
      // becomes a ProcessExecutionException carrying only the message.
      if (proc != null)
      {
        proc.destroy();
      }
      throw new ProcessExecutionException(e.
        getMessage());
    }
  }
}
