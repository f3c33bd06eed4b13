package oracle.sysman.eml.ecm.patch;

/**
 * This class wraps Http data returned by HTTP GET.
 *
 **/
public class HttpData
{
  public static final String GOT_FROM_CACHE = "CACHE";
  public static final String GOT_FROM_HTTP = "HTTP";

  public static final String TYPE_CHAR = "CHARACTER";
  public static final String TYPE_BIN = "BINARY";

  private String m_gotFrom;
  private String m_url;
  private int m_responseCode;
  private String m_responseMsg;
  private long m_time;
  private int m_size;
  private String m_data;

  //Will be set only if binary data is got
  private byte[] m_binaryData;


  /**
   * Creates data obtained by an HTTP call.
   */
  public HttpData(String url, int responseCode, String responseMsg, long time, String data)
  {
    m_gotFrom = GOT_FROM_HTTP;

    m_url = url;
    m_responseCode = responseCode;
    m_responseMsg = responseMsg;
    m_time = time;
    // Size is counted in characters here but in bytes for cached data, so the two are not
    // comparable.
    m_size = data.length();
    m_data = data;
  }

  /**
   * Creates data obtained from the response cache.
   */
  public HttpData(String url, String type, byte[] data)
  {
    m_gotFrom = GOT_FROM_CACHE;

    m_url = url;
    // Cached data carries -1 for code and time because no web call was made.
    m_responseCode = -1;
    m_responseMsg = null;
    m_time = -1;
    m_size = data.length;

    if(type.equals(TYPE_BIN))
    {
    	// Binary content is kept only in m_binaryData, and no getter here returns it, so getData
    	// gives null for binary entries.
    	m_data = null;
    	m_binaryData = data;
    }
    else
    {
    	// Character data is decoded with the platform default charset.
    	m_data = new String(data);
    	m_binaryData = null;
    }
  }


  public String getUrl()
  {
    return m_url;
  }


  public int getResponseCode()
  {
    return m_responseCode;
  }

  public long getTime()
  {
    return m_time;
  }

  public int getSize()
  {
    return m_size;
  }

  public String getData()
  {
    return m_data;
  }


  public String getGotFrom()
  {
    return m_gotFrom;
  }
}
