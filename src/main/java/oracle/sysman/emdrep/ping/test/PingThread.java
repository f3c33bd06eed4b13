/*
 * Sends repeated heartbeat requests for one simulated agent. startPinging starts a daemon thread
 * that runs run(). run alternates an HTTP GET to the ping URL, carrying ACTION=HEARTBEAT and the
 * agent URL as parameters, with a 15-second wait. The loop stops on the first failed request or on
 * an interrupt. Because the thread is a daemon, it does not keep the JVM running.
 */
package oracle.sysman.emdrep.ping.test;

import HTTPClient.HTTPConnection;
import HTTPClient.HTTPResponse;
import HTTPClient.ModuleException;
import HTTPClient.NVPair;

import java.io.IOException;
import java.net.URL;

import oracle.sysman.util.jdk.URLUtil;

class PingThread implements Runnable
{

  private URL m_pingURL = null;
  private URL m_emdURL = null;
  private Thread m_pingThread = null;

  /**
   * URL errors are logged and reported to the caller as an IllegalArgumentException.
   */
  public PingThread(String pingURL, String emdURL)
  {
    try
    {
      m_pingURL =  URLUtil.getURL(pingURL);
      m_emdURL = URLUtil.getURL(emdURL);
    }
    catch(Exception e)
    {
      log("Invalid URL passed to PingThread.." + e.getMessage());
      throw new IllegalArgumentException("Invalid URL: " + e.toString());
    }
  }


  public void startPinging()
  {
    log("Starting new thread ..");
    m_pingThread = new Thread( this , "PingThread:" + m_emdURL )  ;
    m_pingThread.setDaemon(true);
    m_pingThread.start();
  }

  /**
   * Loops until pingReposURL throws or the wait is interrupted. Either one ends the thread for
   * good.
   */
  public void run()
  {
    log("run() Entered...");

    while(true)
    {
      try
      {
        log("Pinging Repository URL.." + m_pingURL.toString () );
        pingReposURL();
      }
      catch( Exception e )
      {
        log( "Exception caught while pinging..." + e.getMessage());
        break;
      }
      try
      {
        waitPingReady();
      }
      catch( InterruptedException e )
      {
        log( "Interrupted Exception while waiting.." ) ;
        break;
      }
    }
  }


  private int pingReposURL() throws IOException
  {
    HTTPConnection conn = null;
    HTTPResponse rsp = null;
    NVPair [] params = new NVPair[2];
    params[0] = new NVPair("ACTION",  "HEARTBEAT");
    params[1] = new NVPair("EMD_URL",  m_emdURL.toString() );
    try
    {
      conn = new HTTPConnection(m_pingURL);
      rsp = conn.Get( m_pingURL.getFile(), params);
      // A status of 300 or higher is only logged, not thrown, so heartbeats continue after server
      // errors.
      if(rsp.getStatusCode() >= 300)
      {
        log("Received Error. status code = " +
          rsp.getStatusCode() );
      }
      else
      {
        log("HTTP GET SUCCESSFUL...");
      }
    }
    catch(ModuleException e)
    {
      log("ModuleException caught while HTTP GET.." + e.getMessage());
      IOException ioe = new IOException(e.toString());
      throw ioe ;
    }
    catch(Exception e )
    {
      // Every other failure is also rethrown as an IOException, so any failed GET stops run's
      // loop.
      log("Exception caught while HTTP GET.." + e.getMessage());
      IOException ioe = new IOException(e.getMessage());
      throw ioe ;
    }
    finally
    {
      if (conn != null)
      {
        // A new connection is opened for each heartbeat and stopped here, so none is kept between
        // pings.
        conn.stop();
      }
    }
    return 0 ;
  }


  private synchronized void waitPingReady() throws InterruptedException
  {
    log("PingThread goes to sleep: 15 sec");
    // A notify on this object would end the wait early; otherwise it returns after 15000 ms.
    wait(15*1000);
    log("PingThread wakeup");
  }


  private void log(String msg)
  {
    String thrName = Thread.currentThread().getName() ;
    System.out.println("[" + thrName + "] " + msg);
  }


}
