package oracle.sysman.emSDK.util.perf;

import java.util.LinkedList;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * A simple class used to perform basic profiling - based on a simple 'begin' and 'end' model.
 * Internally uses the popular Log4J to log messages.
 * Per-thread behavior for safe usage in a J2ee environment.
 * Does not print anything unless enabled by the JVM parameter or PerfLog.init() is enabled.
 *
 * Usage:
 * {@code
 * <%
 *   PerfLog.init(<boolean>)
 *   // For a servlet, can also do:
 *   //  ServletPerfLog.init(request)
 *   PerfLog.begin("Doing foo");
 *   // (do foo)
 *   PerfLog.end();
 *   PerfLog.print();
 * %>
 * }
 *
 * Note that the above example calls should be contained within a try/finally block to
 * ensure perf logging does not interfere with normal operation.
*/
public class PerfLog
{
  private boolean enabled;            // switch for perfLog

  private LinkedList runList;         // list of started items
  private LinkedList printList;       // list for storing and printing items 

  private int CallDepth   = 0;        // variable for tracking recursive calls to this perfLog
  private static Category s_log   = null;

  /**
   * One PerfLog per thread, so begin, end and print calls on different threads never share lists.
   */
  private static ThreadLocal threadLocal = new ThreadLocal() 
  {
    protected synchronized Object initialValue()
    {
      return new PerfLog();
    }
  };

  // Flag used to indicate whether system-wide perf logging is enabled.
  private static boolean systemLogging = false;

  protected PerfLog()
  {
    // quick check to see if we're running in an applet
    String cp = null;
    boolean inApplet = false;
    try 
    {
      cp = System.getProperty("java.class.path");
    }
    catch(SecurityException e) 
    {
      inApplet = true;
    }

    // no initial logging needed if we're in an applet....
    if (!inApplet)
    {
      // Skipped when the class path cannot be read, so s_log can stay null; the print and end
      // paths check for that.
      s_log = Category.getInstance(PerfLog.class);
      // Check for global perf logging enablement
      systemLogging = Boolean.getBoolean("oracle.sysman.emSDK.util.perf.emsdkEnablePerformanceLogging");
    }
    enabled = false;
  }

  /**
   * Each enabled init raises the nesting depth that print lowers; only the matching outermost
   * print dumps. The lists are created once per thread and kept until the thread ends.
   */
  public static void init()
  {
    PerfLog pl = (PerfLog)threadLocal.get(); 
    if(isEnabled())
    {
      pl.CallDepth++;
      
      if (isEnabled() && (pl.runList == null))
      {
        pl.runList = new LinkedList();
        pl.printList = new LinkedList();
      }
    }
  }
  
  public static void init(boolean enabled)
  {
    setEnabled(enabled);
    init();
  }
                                                                             
  public static boolean isEnabled()
  {
    PerfLog pl = (PerfLog)threadLocal.get();
    // The system property enables logging for every thread, regardless of the per-thread flag.
    return pl.enabled || systemLogging;
  }

  private static void setEnabled(boolean enabled)
  {
    PerfLog pl = (PerfLog)threadLocal.get();
    pl.enabled = enabled;
  }

  public static void begin(String operation)
  {
    PerfLog pl = (PerfLog)threadLocal.get();
    if (isEnabled())
    {
		LogEntry le = new LogEntry("PerfLog: " + operation, System.currentTimeMillis());
		// Pushed on runList so end can match it like a stack, and on printList so output keeps the
		// begin order.
		pl.runList.addLast(le);
		pl.printList.addLast(le);
    }
  }
  
  /**
   * Calling begin while enabled but before init fails with NullPointerException, since the lists
   * are still null.
   */
  public static void begin(String operation, long start)
  {
    PerfLog pl = (PerfLog)threadLocal.get();
    if (isEnabled())
    {
      LogEntry le = new LogEntry("PerfLog: " + operation, start);
      pl.runList.addLast(le);
      pl.printList.addLast(le);
    }
  }

  public static void end()
  {
    PerfLog pl = (PerfLog)threadLocal.get();
    // the lists are only touched while logging is enabled
    if (isEnabled())
    {
      LinkedList runList = pl.runList;
      if (runList.size() != 0)
      {
        // Matches the most recent open begin, so nested begin/end pairs must close in reverse
        // order.
        LogEntry le = (LogEntry)runList.removeLast();
        le.timetaken = System.currentTimeMillis()-le.begin;
      }
      else
      {
        if (s_log != null && s_log.isEnabledFor(Priority.DEBUG))
		{
			s_log.debug("End called before a begin");
		}
		else
		{
        	System.out.println("End called before begin");
		}
      }
    }
  }
  
  public static void end(long endTime)
  {
    PerfLog pl = (PerfLog)threadLocal.get();
    // the lists are only touched while logging is enabled
    if (isEnabled())
    {
      LinkedList runList = pl.runList;
      if (runList.size() != 0)
      {
        LogEntry le = (LogEntry)runList.removeLast();
        le.timetaken = endTime-le.begin ;
      }
      else
      {
        if (s_log != null && s_log.isEnabledFor(Priority.DEBUG))
		{
			s_log.debug("End called before a begin");
		}
		else
		{
        	System.out.println("End called before begin");
		}
      }
    }
  }

public static void annotate(String operation)
  {
    PerfLog pl = (PerfLog)threadLocal.get();
    if (isEnabled())
    {
      // A begin of -1 marks an annotation; print writes it without a time.
      LogEntry le = new LogEntry(operation, -1);
      pl.printList.addLast(le);
    }
  }
  
  public static void clear()
  {
    PerfLog pl = (PerfLog)threadLocal.get();
	if (null != pl.runList)
    {
      pl.runList.clear();
	}
	if (null != pl.printList)
    {
     	pl.printList.clear();
	}

	// Clears only the per-thread flag; system-wide logging stays on.
	setEnabled(false);
  }

  public static void print()
  {
    PerfLog pl = (PerfLog)threadLocal.get();
    // the lists are only touched while logging is enabled
    if (isEnabled())
    {
      pl.CallDepth--;

      // we don't printout just yet, we only wait for the 'top' level print call
      if (pl.CallDepth < 0)
	  {
		 pl.CallDepth = 0;
	  }
      // now that we're at top-level, process the print
      else if (pl.CallDepth == 0) 
      {
        // When DEBUG is off nothing is printed, but the following clear still drops the entries.
        if (s_log != null && s_log.isEnabledFor(Priority.DEBUG))
        {
          s_log.debug("Beginning PerfLog dump");
          LinkedList printList = pl.printList;

          // print out all the items stored in printList, this empties it
          int Lsize = printList.size();
          for (int i = 0; i < Lsize; i++)
          {
            LogEntry le = (LogEntry)printList.removeFirst();
            if(le.begin != -1) 
            {
              // Milliseconds shown as seconds, e.g. 1500 becomes 1.5 seconds.
              s_log.debug("" + le.operation + ", " + le.timetaken/1000.0 + " seconds");
            }
            else
            {
              // the timetaken has not been set for this operation  
              s_log.debug("" + le.operation);
            }
          }
          s_log.debug("End of PerfLog dump");
        }
        
        clear();
      }
    }
  }
  
  public static void printStandardOut()
  {
    PerfLog pl = (PerfLog)threadLocal.get();
    // the lists are only touched while logging is enabled
    if (isEnabled())
    {
      pl.CallDepth--;

      // we don't printout just yet, we only wait for the 'top' level print call
      if (pl.CallDepth < 0)
      {
        pl.CallDepth = 0;
      }
      // now that we're at top-level, process the print
      else if (pl.CallDepth == 0) 
      {
        if (isEnabled())
        {
          LinkedList printList = pl.printList;

          // print out all the items stored in printList, this empties it
          int Lsize = printList.size();
          for (int i = 0; i < Lsize; i++)
          {
            LogEntry le = (LogEntry)printList.removeFirst();
            if(le.begin != -1) 
            {
              System.out.println("" + le.operation + ", " + le.timetaken/1000.0 + " seconds");
            }
            else
            {
              // the timetaken has not been set for this operation  
              System.out.println("" + le.operation);
            }
          }
          System.out.println("End of PerfLog dump");
        }
        clear();
      }
    }
  }

  private static class LogEntry
  {
    private String operation;
    private long   begin;
    private long   timetaken;
    
    public LogEntry(String op, long b)
    {
      operation = op;
      begin = b;
    }
  }
}
