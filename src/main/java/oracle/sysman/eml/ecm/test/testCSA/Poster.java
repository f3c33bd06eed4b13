/*
 * Simulates one client in a load test by posting a data file as a form to a URL. run() reads the
 * data file line by line, rewrites each line for this client, URL-encodes it and buffers the whole
 * body. It then sends the body with an explicit Content-Length and scans the reply for a
 * csaPostStatus line. Any exception ends the whole JVM, not just this thread.
 */
package oracle.sysman.eml.ecm.test.testCSA;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URL;
import java.net.URLConnection;

import oracle.cabo.share.url.EncoderUtils;

public class Poster extends Thread
{
  int m_clientNum;
  String m_replaceName;
  String m_replacePattern;
  String m_dataFile;
  String m_urlSpec;

  /**
   * Per instance, becomes "sessionID" plus the pattern; with pattern "App" and client 3 the posted
   * value is sessionIDApp3.
   */
  private String s_sessionIDPattern = "sessionID";

  Poster(int num, String name, String pattern, String file, String spec)
  {
    m_clientNum = num;
    m_replaceName = name;
    m_replacePattern = pattern;
    m_dataFile = file;
    m_urlSpec = spec;
    s_sessionIDPattern += m_replacePattern;
  }

  public void run()
  {
    try
    {
      // read in the client data; each client uses a unique sessionID.
      BufferedReader inData = new BufferedReader(new InputStreamReader(
          new FileInputStream(m_dataFile), "UTF-8"));
      String line = null;

      URL postURL = new URL(m_urlSpec);
      URLConnection conn = postURL.openConnection();
      if (conn == null)
      {
        System.out.println("no URL connection in client " + m_clientNum);
        System.exit(-1);
      }
      conn.setUseCaches(false);
      conn.setDoOutput(true);
      // The body is built in memory first so its byte size is known for Content-Length before
      // anything is sent.
      ByteArrayOutputStream baos = new ByteArrayOutputStream(4096);
      PrintWriter postWriter = new PrintWriter(baos, true);

      // print the other param values
      postWriter.print("sessionID=" + s_sessionIDPattern + m_clientNum
          + "&status=passed");
      postWriter.print("&application=Default&data=");

      while ((line = inData.readLine()) != null)
      {
        // replaceAll treats the name as a regular expression, so regex metacharacters in it change
        // what matches; with pattern "App" and client 3 each match becomes App3.
        String aResponse = line.replaceAll(m_replaceName,
            m_replacePattern + m_clientNum);

        // println appends a line separator after each encoded line, and those separators are sent
        // and counted in the length.
        postWriter.println(EncoderUtils.encodeString(aResponse, "UTF-8"));
      }
      inData.close();
      postWriter.flush();
      postWriter.close();
      String baosLenStr = String.valueOf(baos.size());
      // Request properties must be set before getOutputStream opens the connection.
      conn.setRequestProperty("Content-Length", baosLenStr);
      conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
      baos.writeTo(conn.getOutputStream());

      BufferedReader in = new BufferedReader(new InputStreamReader(conn
          .getInputStream()));
      line = null;

      // read the post status from the response
      int status = 0;
      while ((line = in.readLine()) != null)
      {
        int idx;

        // idx is one past the first '=', so idx > 0 means an '=' exists and idx < length means a
        // value follows; "<p>csaPostStatus=0" gives idx 17 and parses "0".
        if (line.length() > 0 && line.startsWith("<p>csaPostStatus")
            && ((idx = line.indexOf("=") + 1) > 0) && (idx < line.length()))
        {
          try
          {
            status = Integer.parseInt(line.substring(idx));
          }
          catch (Exception e)
          {
            System.out
                .println("Error: Exception while processing server response code: "
                    + line.substring(idx));
            status = -1;
            System.out.println("error on client " + m_clientNum);
            System.out.println(line);
          }
        }
      }
      in.close();

    }
    catch (Exception e)
    {
      System.out.println("Exception while sending client " + m_clientNum);
      e.printStackTrace();
      System.exit(-1);
    }
  }

}
