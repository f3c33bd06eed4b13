package oracle.sysman.emSDK.chart;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.servlet.http.HttpSession;

import org.apache.log4j.Category;

/**
 * This Thread is responsible for caching and indexing charts
 */
class EmChartCacheWorker extends Thread
{
  private EmChartCacheManager m_manager;

  private boolean             m_exit = false;

  private static final Category s_log = Category.getInstance(EmChartCacheWorker.class);

  Vector                      m_workingQueue = new Vector();

  protected EmChartCacheWorker(EmChartCacheManager manager)
  {
    super();
    m_manager = manager;
    this.setName("EmChartCacheWorker");
  }

  public void run()
  {
    while (!m_exit)
    {
      synchronized(this)
      {
        // Waiting only when empty, under the same lock the producers use for adding and notify,
        // means a notify sent before this point is not lost.
        if (m_workingQueue.size() == 0)
          try {
            wait();
          } catch (InterruptedException e) { m_exit = true; }
      }
      // Checked again after waking so a stop request does not process the queue.
      if (m_exit) break;
      processWorkQueue();

    }
  }

  private void processWorkQueue()
  {
    // The queue is read without the worker lock; producers may append while it drains, and those
    // elements are handled in this same pass.
    while(m_workingQueue.size() > 0)
    {
      // The element stays at the head until finally removes it, so getCachedChart keeps seeing it
      // as pending while its work runs.
      EmChartWorkElement workElement = (EmChartWorkElement)m_workingQueue.elementAt(0);
      try
      {
        workElement.doWork();
        // The session reference is added only after the work succeeds, so a failed element is
        // never listed in the session.
        addSessionReference(workElement);
      }
      catch(IOException e)
      {
        s_log.error("ERROR saving work element: "+workElement.toString(), e);
      }
      catch(IllegalStateException e)
      {
        try
        {
          workElement.cleanUp();
        }
        catch(RuntimeException ex)
        {
          s_log.warn("Can not remove chart from the disk", ex);
        }
        s_log.info("Session invalidated before chart processing completed", e);
      }
      catch(Exception e)
      {
        s_log.error("ERROR processing work element: "+workElement.toString(), e);
      }
      finally
      {
        // Removed in every outcome, so a failing element cannot stall the queue or loop forever.
        m_workingQueue.remove(workElement);
      }
    }
  }

  private void addSessionReference(EmChartWorkElement workElement)
  {
    // Locking on the session keeps two threads from each creating and storing their own elements
    // holder.
    synchronized(workElement._session)
    {
      EmChartCacheSessionElements sessionWorkElements =
          (EmChartCacheSessionElements)workElement._session.getAttribute("EmChartCacheSessionElements");
      if (sessionWorkElements == null)
      {
        sessionWorkElements = new EmChartCacheSessionElements();
        workElement._session.setAttribute("EmChartCacheSessionElements", sessionWorkElements);
      }
      sessionWorkElements._workElements.put(workElement._key, workElement);
     }
  }

  /**
   * This method takes the chart bean description an places it in a worker queue
   * which will index and cache the chart images
   * @param session current JSP session
   * @param key name of the chart
   * @param chartBean Chart bean object as POJO
   * @param chart chart object
   * @param chartImage chart image in binary stream
   * @param cacheChartDetails true for storing chart description, false for caching just chart image
   * @param format picture format
   */
  public void setCachedChart( HttpSession session,
                              String  key,
                              EmChartBean chartBean,
                              EMChart chart,
                              ByteArrayOutputStream chartImage,
                              boolean cacheChartDetails,
                              String  format )
  {
    synchronized(this){

      // A missing key, or the text "null", is only logged; the element is still queued under that
      // key.
      if( key == null || key.compareTo("null") == 0)
      {
        s_log.error("key for cached chart is NULL!");
      }

      // The image is queued before the description, and the single worker processes elements in
      // queue order.
      m_workingQueue.addElement(
           new EmChartWorkElement( m_manager,
                                   session,
                                   key,
                                   chartImage,
                                   new String("."+format)));
      if( cacheChartDetails )
      {
        m_workingQueue.addElement(
            new EmChartWorkElement(m_manager,
                                   session,
                                   key,
                                   chartBean,
                                   chart));
      }
      // One notify is enough since only this worker thread waits on this object.
      notify();
    }
  }

  /**
   * This method places a chart image in the queue for caching
   * @param session current JSP session
   * @param key key in the session table
   * @param chartImage chart image
   * @param format format of the chart image as string
   */
  public void setCachedChartImage(HttpSession session, String key, ByteArrayOutputStream chartImage, String format)
  {
    synchronized(this)
    {
      m_workingQueue.addElement
          (new EmChartWorkElement(
              m_manager,
              session,
              key,
              chartImage,
              new String("." + format)));
      notify();
    }
  }

  /**
   * This method places a chart details along with a session information into queue for
   * caching.
   * @param session current JSP session
   * @param key key in the session table
   * @param chartBean bean describing the chart
   * @param chart chart object
   */
  public void setCachedChartDescription(HttpSession session, String key, EmChartBean chartBean, EMChart chart)
  {
    synchronized(this)
    {
      m_workingQueue.addElement(
         new EmChartWorkElement(
              m_manager,
              session,
              key,
              chartBean,
              chart));
      notify();
    }
  }

  /**
   * This method retrieves a previously cached chart.
   * @param key session key
   * @return chart image in binary stream
   * @throws Exception
   */
  public ByteArrayOutputStream getCachedChart(String key) throws Exception
  {
    ByteArrayOutputStream bos = null;
    try
    {
      // The format is everything from the first dot, dot included, so "cpu.png" gives ".png"; a
      // key with no dot throws and is logged and rethrown below.
      String format = key.substring( key.indexOf(".") );
      String imageLocation = m_manager.getCacheChartFilename(key, format);

      int MAX_ATTEMPTS = 30;
      int attempts = 0;
      // do not read the chart while is still in working queue
      EmChartWorkElement tempElement = new EmChartWorkElement(key);
      // Work elements are matched by key, so this waits while the image or description for this
      // key is still queued or being written; the head element stays queued until its work ends.
      while( m_workingQueue.contains(tempElement)  )
      {
        try
        {
          // Waits at most 30 seconds, one second per attempt; after that the file is read anyway
          // and may be missing or partly written.
          if (attempts++ < MAX_ATTEMPTS )
            Thread.sleep( 1000 );
          else
          {
            s_log.error("When retrieving the chart : " + key +". Maximum attempts have been reached.");
            break;
          }
        }
        catch(InterruptedException e){}
      }

      // The stream is closed on every path, including a read error.
      BufferedInputStream in = new BufferedInputStream( new FileInputStream(imageLocation) );
      try
      {
        bos = new ByteArrayOutputStream( 512 );
        int imageByte;
        while((imageByte = in.read()) != -1)
        {
          bos.write(imageByte);
        }
      }
      finally
      {
        in.close();
      }
      bos.flush();
    }
    catch( Exception e )
    {
    	s_log.error("EmChartCacheWorker.getCachedChart: "+key+"\nEXCEPTION: "+e.toString(), e);
      throw e;
    }
    return bos;
  }
}
