/*
 * Gives each incoming XML file a sequence-numbered name in the receive directory and hands those
 * files to loader threads in order. There is one load designator per character of "0123456789".
 * Each designator has a receive counter (the highest number handed out) and a load counter (files
 * consumed or skipped). Receivers reserve a name in m_currentFiles through getNextCounter, then
 * rename the temp file into it. Loaders take a designator with a backlog, fetch its next ready
 * file, bump the load counter and return the designator to the tail of a shared queue. init must
 * run first because it rebuilds the counters and the queue from disk before starting the loader
 * threads.
 */
package oracle.sysman.emdrep.dbjava.loader;

import java.io.File;
import java.sql.Connection;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.conf.ConfigManager;

import org.apache.log4j.Category;

public class MemoryCounterLC extends LoadCoordinator
{ 
  private static final int MIN_LOADERS = 1;
  private static final int MAX_LOADERS = 10;
  private static final int DEFAULT_LOADERS = 1;
  /**
   * Ten designators, matching the ten slots that MAX_LOADERS gives the counter arrays and the ten
   * lock objects.
   */
  private static final String MEM_COUNTER_LOAD_DESIGNATORS = "0123456789";

  private static final Category m_log = Category.getInstance("emdrep.LoadCoordinator");
  /**
   * Pads counters to ten digits, so designator "3" with counter 42 becomes "30000000042.xml".
   */
  private static final DecimalFormat m_format = new DecimalFormat("0000000000");

  /**
   * Highest counter assigned to a received file, per designator slot.
   */
  private static int[] m_recvCounters = null;
  /**
   * Count of files loaded or skipped per slot; a slot has backlog while this is below its receive
   * counter.
   */
  private static int[] m_loadCounters = null;

  /**
   * Totals over all slots, used only to report the backlog.
   */
  private static int m_aggregateRecvCount = 0;
  private static int m_aggregateLoadCount = 0; 
  /**
   * One lock per designator, so receivers for different designators do not block each other in
   * getNextCounter.
   */
  private static Object[] m_counterLocks = null;

  /**
   * Names reserved by getNextCounter whose rename has not finished; isFileReady treats any name
   * listed here as still being written.
   */
  private static Hashtable m_currentFiles = new Hashtable();
  private static String[] m_load_designator_array;
  /**
   * Designators available to loaders; a designator is removed while a loader holds it and appended
   * again on return.
   */
  private static LinkedList m_load_queue;

  /**
   * Counters are recovered and the queue is built before setInitialized and before any XMLLoader
   * starts, so threads never see empty arrays or a null queue.
   */
  public void init (ServletContext sContext)
  {
    super.init(sContext);

    setLoadDesignators(MEM_COUNTER_LOAD_DESIGNATORS, 1, 10);
    JLoadFileUtils.cleanupRecvDir(m_recvDir.getAbsolutePath(), true);

    //recover counters from disk
    recoverCounters();

    // set is initialized
    setInitialized(true);

    // startup load threads
    ConfigManager mgr = ConfigManager.getInstance(sContext);
    // Number of loader threads from configuration, passing DEFAULT_LOADERS and MAX_LOADERS as the
    // default and upper values.
    m_loaderThreadCount =  mgr.getIntProperty("em.loader.threadPoolSize", 1, new Integer(DEFAULT_LOADERS), new Integer(MAX_LOADERS));
    if (m_log.isInfoEnabled())
    {
      m_log.info("Background Loaders to start: " +  m_loaderThreadCount);
    }

    for (int i = 0; i < m_loaderThreadCount; i++)
    {
      try
      {
        XMLLoader xmlLoader =  new XMLLoader(sContext, i);
        m_log.info("Starting loader thread: " + i);
        xmlLoader.startLoading();
      }
      catch (Exception e)
      {
        m_log.error("Starting loader thread: "  + e.getMessage());
        // A failure to start any one thread aborts init, and only the message text is carried
        // forward.
        throw new RuntimeException(e.getMessage());
      }
    }
  }

  /**
   * Returns the renamed file, or null if the rename fails. In both cases the finally block drops
   * the reservation, so a loader waiting on that name stops waiting; after a failed rename it then
   * finds no file and skips the counter.
   */
  public File saveFile(String loadDesignator, File tempFile, String emdURL)
  {
    File xmlFile = null;
    try
    {
      xmlFile = getXMLFile(loadDesignator);
      if (tempFile.renameTo(xmlFile))
      {
        return xmlFile;
      }
      else
      {
        m_log.error("Error renaming " + tempFile + " to " + xmlFile + " for " + emdURL);
        return null;
      }
    }
    finally
    {
      if (xmlFile != null)
      {
        m_currentFiles.remove(xmlFile.getName());
      }
    }
  }

  /**
   * Each pass consumes a new counter. If a file with that name already exists, its reservation is
   * dropped and the next number is tried, so the returned name is always one not present on disk
   * when checked.
   */
  private File getXMLFile(String loadDesignator)
  {
    int counter = 0;
    File xmlFile = null;
    while (true)
    {
      counter = getNextCounter(loadDesignator);
      xmlFile = getFileFromCounter(loadDesignator, counter);
      if (xmlFile.exists() == false)
      {
        break;
      }

      m_log.warn("File already exists " + xmlFile.getName() + "; will retry with a different filename ");
      m_currentFiles.remove(xmlFile.getName());
    }
    return xmlFile;
  }

  /**
   * False for null or for a reserved name; true otherwise, whether or not the file exists.
   */
  public boolean isFileReady(File xmlFile)
  {
    if (xmlFile != null)
    {
      if (m_currentFiles.get(xmlFile.getName()) == null)
      {
        return true;
      }
      else
      {
        return false;
      }
    }
    else
    {
      return false;
    }
  }

  /**
   * Scans from the head and takes the first designator whose load count is behind its receive
   * count. The designator is removed from the queue so no other thread picks it until
   * returnLoadDesignator. Returns "$" when the queue is empty or no designator has a backlog.
   */
  public String getLoadDesignator()
  {
    synchronized (m_load_queue)
    {
      for (int i = 0; i < m_load_queue.size(); i++)
      {
        String loadDesignator = (String)m_load_queue.get(i);
        int idx = designatorToIndex(loadDesignator);
        int loaderCount = m_loadCounters[idx];
        int recvrCount = m_recvCounters[idx];
        if (loaderCount < recvrCount)
        {
          m_load_queue.remove(i);
          return loadDesignator;
        }
      }
    }

    return "$";
  }

  /**
   * Walks the counters from load count + 1 up to the receive count read at entry. Example: load 5,
   * receive 8, file 6 missing: the load counter becomes 6 and file 7 is checked next. Returns the
   * first existing file, or null when all are missing or the thread is interrupted.
   */
  public File getFileForLoading(XMLLoaderContext ctxt, String loadDesignator)
  {
    File loadFile = null;

    int processedCount = 0;

    int idx = designatorToIndex(loadDesignator);
    int recvrCount = m_recvCounters[idx];
    int loaderCount = m_loadCounters[idx];

    if (m_log.isDebugEnabled())
    {
      m_log.debug("For loadDesignator " + loadDesignator + " loader count = " + loaderCount + " recvr count = " + recvrCount);
    }

    processedCount = 0;
    while (loaderCount + processedCount < recvrCount)
    {
      loadFile = getFileFromCounter(loadDesignator, loaderCount + processedCount + 1);

      ctxt.keepAlive();

      // A reserved name means a receiver is still renaming into it, so poll every two seconds and
      // signal the context on each pass.
      while (isFileReady(loadFile) == false)
      {
        if (m_log.isDebugEnabled())
        {
          m_log.debug(loadFile.getName() + " still being created");
        }
        try
        {
          Thread.sleep(2000L);
        }
        catch (InterruptedException ie)
        {
          // Restores the interrupt flag before returning null, so the caller can still see the
          // interruption.
          Thread.currentThread().interrupt();
          return null;
        }

        ctxt.keepAlive();
      }

      if (loadFile.exists())
      {
        break;
      }
      else
      {
        if (m_log.isDebugEnabled())
        {
          m_log.debug("Skipping loadFile .. " + loadFile.getName() + " as it doesnt exist");
        }
        processedCount++;
        loadFile = null;

        //skipped a deleted file, increment loadcounters.
        m_loadCounters[idx]++;
        incAggregateLoadCounter(1);
      }
    }

    return loadFile;
  }

  /**
   * Called after a file is loaded, so the next getFileForLoading for this designator starts one
   * number later.
   */
  public void processedFileForDesignator(XMLLoaderContext ctx, String loadDesignator)
  {
    int idx = designatorToIndex(loadDesignator);
    if (m_log.isDebugEnabled())
    {
      m_log.debug("For loadDesignator " + loadDesignator + "  changing the load count to  = " + (m_loadCounters[idx]+1));
    }
    m_loadCounters[idx]++;
    incAggregateLoadCounter(1);
  }

  public void returnLoadDesignator(String loadDesignator)
  {
    synchronized (m_load_queue)
    {
      int idx = designatorToIndex(loadDesignator);
      // Appends the canonical string from m_load_designator_array rather than the caller's
      // instance, cycling designators round-robin.
      m_load_queue.addLast(m_load_designator_array[idx]);
    }
  }


  public List getLoaderBacklog(Connection conn)
  {
    List ret = new ArrayList();
    // Two entries: files received but not yet loaded, then the age in seconds of the oldest
    // pending file.
    ret.add(new Integer(m_aggregateRecvCount - m_aggregateLoadCount));
    ret.add(new Long(JLoadFileUtils.getOldestLoadFileAgeSeconds(MEM_COUNTER_LOAD_DESIGNATORS, m_loadCounters)));

    return ret;
  }

  /**
   * Fills fresh arrays from the files in the receive directory. It then adds the recovered values
   * onto the static totals, which start at zero.
   */
  private void recoverCounters()
  {
    m_recvCounters = new int[MAX_LOADERS];
    m_loadCounters = new int[MAX_LOADERS];

    JLoadFileUtils.recoverCounters(m_recvDir, MEM_COUNTER_LOAD_DESIGNATORS, m_recvCounters, m_loadCounters);

    initLoadCounters();

    // Lock objects are created here, so getNextCounter needs recoverCounters to have run.
    m_counterLocks = new Object[10];
    for (int i = 0; i < MAX_LOADERS; i++)
    {
      m_counterLocks[i] = new Object();
      m_aggregateRecvCount += m_recvCounters[i];
      if (m_log.isDebugEnabled())
      {
        m_log.debug("Recovered counters for " + indexToDesignator(i) + "; recv counter = " + m_recvCounters[i] +
          "; load counter = " + m_loadCounters[i]);
      }
    }
  }

  /**
   * Adds the recovered load counters into the load total and queues every designator in index
   * order.
   */
  public void initLoadCounters()
  {
    for (int i =0 ; i < m_loadCounters.length; i++)
    {
      m_aggregateLoadCount += m_loadCounters[i];
    }

    m_load_queue = new LinkedList();
    int numLD = MEM_COUNTER_LOAD_DESIGNATORS.length();
    m_load_designator_array = new String[numLD]; 
    for (int i=0; i < numLD; i++)
    {
      m_load_designator_array[i] = indexToDesignator(i);
      m_load_queue.add( m_load_designator_array[i]);
    }
  }

  /**
   * The name is put in m_currentFiles before the receive counter rises. A loader that sees the new
   * count therefore finds the name reserved and waits instead of skipping a file that is still
   * being renamed.
   */
  private int getNextCounter(String loadDesignator)
  {
    int idx = designatorToIndex(loadDesignator);
    synchronized (m_counterLocks[idx])
    {
      File f = getFileFromCounter(loadDesignator, m_recvCounters[idx] + 1);
      if (m_log.isDebugEnabled())
      {
        m_log.debug("Adding " + f.getName() + " to current list being created");
      }
      m_currentFiles.put(f.getName(), Boolean.TRUE);
      // The aggregate is shared by all designators, so the per-designator lock alone does not
      // guard it.
      synchronized (MemoryCounterLC.class)
      {
        m_aggregateRecvCount++;
      }
      m_recvCounters[idx]++;
      return m_recvCounters[idx];
    }
  }

  /**
   * Synchronized on the instance, while the receive aggregate is updated under the class lock.
   */
  private synchronized void incAggregateLoadCounter(int count)
  {
    m_aggregateLoadCount += count;
  }

  /**
   * DecimalFormat is not safe for concurrent use, so every caller of this static method formats
   * under the shared formatter's lock.
   */
  public static File getFileFromCounter(String loadDesignator, int counter)
  {
    synchronized (m_format)
    {
      return new File(m_recvDir, loadDesignator + m_format.format(counter) + ".xml");
    }
  }

}
