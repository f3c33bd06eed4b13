package oracle.sysman.eml.ip.publishJob;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * An http connection related exception.
 * If no message was given, the message is read from the connection's error stream.
 */
public class HttpConnectionException extends IOException
{
  private HttpURLConnection m_connection; 
  private String m_message;
  /**
   * Creates HttpConnectionException
   */
  public HttpConnectionException(HttpURLConnection connection)
  {
     super();
     m_connection = connection;
  }
  
  /**
   * Creates HttpConnectionException with error description
   */
  public HttpConnectionException(HttpURLConnection connection, String error)
  {
     super();
     m_connection = connection;
     m_message = error;
  }
  
  public HttpURLConnection getConnection()
  {
     return m_connection;
  }
  
  @Override
  public String getMessage()
  {
     if (m_message != null)
     {
       return m_message;
     }     
     // The body is read only once; later calls return the cached text.
     InputStream err = m_connection.getErrorStream();
     if (err == null) return null;
     
     StringBuffer sb = new StringBuffer();
     try
     {
        for (int c; (c = err.read()) != -1;)
        {
            // Each byte becomes one char, so multi-byte text is not decoded.
            sb.append((char) c);
        }
        err.close();
     }
     catch(IOException e)
     {
       
     }
     m_message = sb.toString();
     return m_message;
  }
}
