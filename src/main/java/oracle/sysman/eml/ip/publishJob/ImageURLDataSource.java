/*
 * Serves a URL's content to JavaBeans Activation as a data source, sending an Accept-Language
 * header built from a language string and any extra request properties the caller has added.
 * getInputStream, getContentType and getOutputStream each open a fresh HttpURLConnection and apply
 * the stored properties, so a property must be added before the call that should send it.
 * getContentType never throws: it falls back to application/octet-stream when the connection
 * cannot be opened or reports no type.
 */
package oracle.sysman.eml.ip.publishJob;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.activation.URLDataSource;

import org.apache.log4j.Category;

public class ImageURLDataSource extends URLDataSource 
{

  private URL url = null;
  /**
   * Used whenever the constructor receives null or a blank string.
   */
  private String locale = "en";
  /**
   * Keyed by header name; adding the same key again replaces the earlier value.
   */
  private Map connReqProp = null;
  private static final Category s_log = Category.getInstance("ImageURLDataSource");
  
  public ImageURLDataSource(URL url, String locale)
  {
    super(url);
    this.url = url;
    this.connReqProp = new HashMap();
    // The string is later passed to new Locale as a language, e.g. "fr" gives the header "fr".
    if(null != locale && !"".equals(locale.trim()))
      this.locale = locale;
  }
 
  private HttpURLConnection getConnection(URL url, Locale locale)
  throws IOException
  {    
    HttpURLConnection connection = null;    
    connection = (HttpURLConnection)url.openConnection();
    if(locale != null)
    {
      // Locale.toString joins parts with underscores; HTTP language tags use hyphens, e.g. "en_us"
      // becomes "en-us".
      connection.addRequestProperty("Accept-Language", 
                                    locale.toString().replace('_', '-'));
    }
    
    return connection;
  }
  
  @Override
  public InputStream getInputStream() throws IOException
  {
    HttpURLConnection conn = getConnection(url, new Locale(locale));
    Set set = this.connReqProp.keySet();
    Iterator itr = set.iterator();
    String key = null;
    String value = null;
    
    while(itr.hasNext())
    {
      key = (String)itr.next();
      value = (String)this.connReqProp.get(key);
      // Applied after Accept-Language is added, so a caller property named Accept-Language
      // replaces the locale-derived value.
      conn.setRequestProperty(key, value);      
    }
    
    InputStream is = conn.getInputStream();
    return is;
  }
  
  @Override
  public String getContentType()
  {
    String defaultContentType = "application/octet-stream";
    String s;
    HttpURLConnection conn = null;
    try
    {
      conn = this.getConnection(url, new Locale(this.locale));
    }
    catch(IOException e)
    {
      // Opening failures are swallowed here so callers always get a content type.
      return defaultContentType;
    }
    Set set = this.connReqProp.keySet();
    Iterator itr = set.iterator();
    String key = null;
    String value = null;
    while(itr.hasNext())
    {
      key = (String)itr.next();
      value = (String)this.connReqProp.get(key);
      conn.setRequestProperty(key, value);      
      conn.setRequestProperty(key, value);      
    }

    s = conn.getContentType();
    // Reading the content type makes the request, and the connection is closed right after because
    // only the header is needed.
    conn.disconnect();
    if(null == s)
    {
        s = defaultContentType;
    }
    return s;
  }  
  
  @Override
  public OutputStream getOutputStream() throws IOException
  {
    HttpURLConnection conn = this.getConnection(url, new Locale(this.locale));
    Set set = this.connReqProp.keySet();
    Iterator itr = set.iterator();
    String key = null;
    String value = null;
    while(itr.hasNext())
    {
      key = (String)itr.next();
      value = (String)this.connReqProp.get(key);
      conn.setRequestProperty(key, value);      
    }
    return conn.getOutputStream();    
  }
  
  public void addConnectionRequestProperties(String key, String value)
  {    
    this.connReqProp.put(key,value);    
  }
}
