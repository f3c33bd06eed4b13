package oracle.sysman.eml.ecm.patch;

import HTTPClient.HTTPConnection;
import HTTPClient.HTTPResponse;
import HTTPClient.ModuleException;
import HTTPClient.NVPair;
import HTTPClient.ProtocolNotSuppException;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.NoRouteToHostException;
import java.net.URL;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import oracle.sysman.eml.admin.rep.proxy.Proxy;
import oracle.sysman.eml.admin.rep.proxy.ProxySelector;
import oracle.sysman.eml.admin.rep.proxy.Response;
import oracle.sysman.eml.admin.rep.proxy.ResponseCache;
import oracle.sysman.eml.admin.rep.proxy.Util;

import org.apache.log4j.Category;

import java.util.Base64;

/**
 * This class creates a client for performing simple GET operation over HTTP.
 *
 **/
public class HttpClient
{
	private Connection dbConn;
	private URL m_url;
	private String m_auth;

	private int m_timeout;
	private int m_noOfRetries;
	private String m_useResponseLevel;

	private HTTPConnection m_conn = null;
	private boolean m_isPersistant = true;

	private ProxyInfo m_proxyInfo;

	private static final Category logger = Category.getInstance("eml.ecm.patch");

	/**
	 * This is the constructor for creating the HttpClient object.
	 * It creates a connection ARU server. If the connection fails then it tries
	 * getting connection through proxy.
	 * The cache usage level is read from the configuration. 1 indicates that cache should not be used at all. 2 indicates least preference is given to cache. 3 indicates maximum preferece to cache. 4 indicates that no web call should be made.
	 *
	 * @param conn Repository database connection.
	 * @param i_urlString ARU server URL.
	 * @param i_userName User name for basic authorization.
	 * @param i_passWord Password for basic authorization.
	 * @throws MalformedURLException
	 * @throws ProtocolNotSuppException
	 * @throws UnknownHostException
	 * @throws InterruptedIOException
	 * @throws ConnectException
	 * @throws NoRouteToHostException
	 * @throws IOException
	 * @throws ModuleException
	 * @throws Exception
	 */
	public HttpClient(Connection conn, String i_urlString, String i_userName, String i_passWord)
		throws MalformedURLException,ProtocolNotSuppException,UnknownHostException,InterruptedIOException,ConnectException,NoRouteToHostException,IOException,ModuleException,Exception
	{
		// The connection must be stored before loading properties, since the timeout, retry count
		// and cache level are all read through it.
		dbConn = conn;

		loadConnectionProperties();

		m_url = new URL(i_urlString);

		//Prepare the Basic Authorization string
		m_auth = null;
		if(Util.isValid(i_userName) && Util.isValid(i_passWord))
		{
			m_auth = basicAuthorizationHeaderValue(i_userName,i_passWord);
		}

		// Level "4" means cache only, so no connection is probed; m_proxyInfo then stays null and
		// the proxy getters report no proxy.
		if(!m_useResponseLevel.equals("4"))
		{
			//Check if we do have direct connection to ARU Server or proxy is needed
		  	init();
		}
	}

	/**
	 * This method performs GET operation on the ARU files.
	 * @param i_files list of ARU files to download. The file name start with "/".
	 * @return Map object containing HttpData objects. Refer to HttpData.java for details.
	 * @throws ProtocolNotSuppException
	 * @throws IOException
	 * @throws Exception When File not found, proxy failure and other exceptions
	 */
	public Map get(String[] i_files) throws ProtocolNotSuppException,SQLException,IOException,Exception
	{
		HashMap map = new HashMap();
		// This call's result is discarded; it has no effect on the lookups below.
		m_url.toString();

		//First attempt to get connection instance
		m_conn = getNewConnection();

		//If proxy is to be used, set it
		if (m_proxyInfo != null)
		{
			m_conn.setCurrentProxy(m_proxyInfo.m_host, m_proxyInfo.m_port);
		}

		//Loop over files and perform GET on each file
		for(int i=0; i<i_files.length; i++)
		{
			// Cache entries are keyed by this full URL, while the web call uses only the path;
			// both must name the same resource.
			String currentFile = "http://updates.oracle.com" + i_files[i];

			HttpData data = null;

			// Levels "3" and "2" differ only in which source is tried first; any other value,
			// including "1", goes to the web only.
			if(m_useResponseLevel.equals("4"))
			{
				data = getResourceFromCache(currentFile);
			}
			else if(m_useResponseLevel.equals("3"))
			{
			    data = getResourceFromCache(currentFile);

			    if(data == null)
			    {
			    	// A failed web call throws rather than returning null, so at level "2" the
			    	// cache fallback runs only if _get returns null.
			    	data = _get(i_files[i]);
			    }
			}
			else if(m_useResponseLevel.equals("2"))
			{
			    data = _get(i_files[i]);

			    if(data == null)
			    {
			    	data = getResourceFromCache(currentFile);
			    }
			}
			else
			{
				data = _get(i_files[i]);
			}


			// Keys are the paths as passed in; a duplicate path overwrites the earlier entry, and
			// a missing resource is stored as a null value.
			map.put(i_files[i],data);
		}

		return map;
	}

	/**
	 * This method is called to get the resource from the cache table
	 * @param urlStr Resource's URL
	 * @return the cached data, or null if the resource is not cached
	 * @throws MalformedURLException
	 * @throws IOException
	 */
	private HttpData getResourceFromCache(String urlStr)throws MalformedURLException,IOException,SQLException
	{
		HttpData data = null;
		ResponseCache cache = new ResponseCache();
		Response response = cache.get(dbConn, urlStr);

		if (response != null)
			{
			  String contentType = response.getContentType();
			  byte[] content = response.getContent();

			  // Anything not marked binary is treated as character data, so an unknown content
			  // type is decoded as text.
			  if(contentType.equals(Response.CONTENT_TYPE_BINARY))
			  {
				  data = new HttpData(urlStr,HttpData.TYPE_BIN,content);
			  }
			  else
			  {
				  data = new HttpData(urlStr,HttpData.TYPE_CHAR,content);
			  }
			}

		return data;
	}


	private HttpData _get(String file)throws Exception
	{
		HttpData data = null;
		boolean retry = true;
		// Starting at -1 makes the first attempt count 0, so m_noOfRetries = 2 allows three
		// attempts in all.
		int tryCount = -1;

		//Start loop for retry
		while(retry)
		{
			tryCount++;

			try
			{
				//If this is not a persistant connection, get a new connection every time
				if(m_isPersistant)
				{
					//Do nothing
				}
				else
				{
					// After any IOException every later attempt opens a fresh connection, and the
					// proxy chosen by init must be applied again.
					m_conn = getNewConnection();


					//If proxy is to be used, set it
					if (m_proxyInfo != null)
					{
						m_conn.setCurrentProxy(m_proxyInfo.m_host, m_proxyInfo.m_port);
					}
				}


				//Getting file from Server. If it fails it will goto the catch block right away.
				NVPair[] headers = getAuthorizationHeader();
				Date dBegin = new Date();
			    // Any status code is accepted here; a 404 still yields an HttpData with that code
			    // rather than an exception.
			    HTTPResponse response =  m_conn.Get(file, (NVPair[])null,headers);
				String res = "";
				int resCode = response.getStatusCode();
			    String resMsg = response.getReasonLine();
				res = response.getText();
	            Date dEnd = new Date();

	            //Time taken for web call is (end time - begin time)
	            long time = (dEnd.getTime() - dBegin.getTime());

	            //Create the HttpData object to be returned
	            data = new HttpData(file, resCode, resMsg, time, res);

	            //Set the flag to false so that loop will end
	            retry = false;
			}
		  	catch(IOException ex)
		  	{
		  		//On failure, switch to a non-persistant connection.
		  		m_isPersistant = false;

		  		// IOException is retried without delay; any other exception is thrown at once.
		  		if (tryCount >= m_noOfRetries)
		  		{
		    		//Throw IOException to caller an break out of the loop
		  			throw ex;
		        }
		  	}
		  	catch(Exception ex)
		  	{
		  		//There is no point in retrying this call
		  		throw ex;
		  	}

		} //End while loop

		return data;
	}


	/**
	 * The timeout is applied per connection, so every new connection gets the configured value.
	 */
	private HTTPConnection getNewConnection() throws ProtocolNotSuppException
	{
		HTTPConnection conn = null;

		try
		{
			//Get a new connection
			conn = new HTTPConnection(m_url);

			//HTTP Connection Properties
			conn.setAllowUserInteraction(false);

		    //Apply the configured timeout
		    conn.setTimeout(m_timeout);

		    // The Authorization header this class passes with each request goes out as given: the
		    // connection's authorization module drops any request's Authorization header that it did
		    // not make from authorization info of its own, so it is not one of this connection's modules.
		    for (Class module : conn.getModules())
		        if (module.getName().equals("HTTPClient.AuthorizationModule"))
		            conn.removeModule(module);

		    return conn;
		}
		catch(ProtocolNotSuppException ex)
		{
			logger.error("Protocol:" + m_url.getProtocol() + " not supported.",ex);
			throw ex;
		}
	}



	/**
	 * This method checks whether the user can get a direct or proxy connection
	 * to the ARU server.
	 * @throws UnknownHostException
	 */
	private void init() throws UnknownHostException,SQLException,Exception
	{
		ProxyInfo[] proxies = null;
		// idxProxies is only meaningful once proxies is loaded; it is set to 0 when the list is
		// first read.
		int idxProxies = -1;
		int numCount = -1;
		boolean repeat = true;

		while(repeat)
		{
			//Increment loop counter
			numCount++;

			//This try-catch attempts to get the connection via proxy chain or http property.
			HTTPResponse response = null;
			try
			{
				// A fresh connection is needed each pass so that a proxy from an earlier failed
				// attempt does not carry over.
				m_conn = getNewConnection();

				if(proxies != null)
				{
					//Use the next proxy from the list of usable proxies
					m_proxyInfo = proxies[idxProxies];

					String hostName = m_proxyInfo.m_host;
					int port = m_proxyInfo.m_port;
					m_conn.setCurrentProxy(hostName, port);
				}
				else
				{
					//Use the proxy already set on the http connection, if any.
					m_proxyInfo = getCurrentlyUsedProxy(m_conn);
				}

				//After setting the proxy, check if we can talk to ARU. This is a simple REST based XMLAPI test call.
				URL testURL = new URL(m_url.toString() + "/ARULink/XMLAPI/download_seed_data?table=aru_languages");
				String file = testURL.getFile();

				NVPair[] headers = getAuthorizationHeader();
				response =  m_conn.Get(file, (NVPair[])null,headers);

				//If the call executes 100% then either proxy or direct server connection has been obtained.
				int statusCode = response.getStatusCode();
				String statusMsg = response.getReasonLine();

				// Only 200 counts as reachable; a redirect or auth failure aborts here, because
				// the plain Exception is not retried below.
				if(statusCode == 200)
				{
					//This indicates a proxy/connection is present
					//Do nothing
				}
				else
				{
					throw new Exception("Invalid Response.Code:" + statusCode + ",Message:" + statusMsg);
				}

				//Ok the above worked, so lets end the while loop
				repeat = false;
			}
			catch(Exception ex)
			{
				// Only these connect failures step to the next proxy; the list is read at most
				// once, on the first such failure.
				if ((ex instanceof NoRouteToHostException) || (ex instanceof InterruptedIOException) || (ex instanceof ConnectException))
				{
					//Connection failure: try the next usable proxy
					if (proxies != null)
					{
						idxProxies++;
					}
					else
					{
						proxies = getListOfUsableProxies(dbConn);
						idxProxies = 0;
					}

					// With no usable proxies, or all tried, the last connect error is passed on.
					if (proxies == null || idxProxies >= proxies.length)
					{
						throw ex;
					}
				}
				else if (!(ex instanceof IOException))
				{
					//Other errors occurred. abort.
					throw ex;
				}

				//Give up after the configured number of retries
				if(numCount >= m_noOfRetries)
				{
					throw ex;
				}

			}
		}

	}

	/**
	 * Builds the value of a Basic Authorization header.
	 * @param userName
	 * @param passWord
	 * @return "Basic " followed by the BASE64 encoded credentials
	 */
	private  String basicAuthorizationHeaderValue(String userName,String passWord)
	{
		//Prepare the actual unencoded value
		String rawCredentials = userName + ":" + passWord;

		//Encode the credentials using BASE64 algorithm
		Base64.Encoder encoder = Base64.getEncoder();
		// getBytes uses the platform default charset, so non-ASCII credentials encode differently
		// by platform.
		String encodedCredentials = encoder.encodeToString(rawCredentials.getBytes());

		//Prepare the output
		String basicAuthorizationString = "Basic " + encodedCredentials;

		return basicAuthorizationString;
	}

	/**
	 * This method loads various HTTP connection properties.
	 *
	 */
	private void loadConnectionProperties()
	{
		m_timeout = Util.getConfigTimeout(dbConn);
		m_noOfRetries = Util.getConfigRetryCount(dbConn);
		m_useResponseLevel = Util.getConfigCacheUsage(dbConn);

		if(logger.isDebugEnabled())
		{
			StringBuffer log = new StringBuffer();
			log.append("Loaded Properties:");
			log.append("Timeout=").append(m_timeout).append(",");
			log.append("RetryCount=").append(m_noOfRetries).append(",");
			log.append("UseCache=").append(m_useResponseLevel);
			logger.debug(log.toString());
		}
	}

	/**
	 * Any database error is swallowed, so a missing row and a failed query both give null.
	 */
	private String _loadHttpConnectionProperty(Connection conn,String propertyName)
	{
		PreparedStatement stmt = null;
		ResultSet rs = null;

		String value = null;

		//Try to read the values from the Database
		try
		{
			stmt = conn.prepareStatement("SELECT PARAMETER_VALUE FROM MGMT_PARAMETERS WHERE PARAMETER_NAME = ?");
			stmt.setString(1,propertyName);
			rs = stmt.executeQuery();
			if (rs.next())
			{
				value = rs.getString(1);
			}
		}
		catch (Exception e)
		{
			//If exception occurs, then simply leave the value as null.
		}

		return value;
	}

	/**
	 * @param intStr
	 * @return -1 if the string is null or blank, -2 if it is not an integer, otherwise its value
	 */
	private int _getInteger(String intStr)
	{
		// The string is trimmed only for the blank check; Integer.parseInt receives it untrimmed,
		// so " 5" gives -2.
		if (intStr != null && intStr.trim().length() > 0)
        {
			try
			{
	            int num = Integer.parseInt(intStr);
	            return num;
			}
			catch (Exception e)
			{
				return -2;
			}
        }
		else
		{
			return -1;
		}
	}

	/**
    *
    * @param  propertyName
    * @return  int -1 if property does not exist. -2 if property value is non-integer. Otherwise the property value
    */
   private int _getIntegerProperty(String propertyName)
   {
       int ret = -1;
       Properties props = System.getProperties();
       String s_prop = props.getProperty(propertyName);
       if (s_prop != null)
       {
           try
           {
               ret = Integer.parseInt(s_prop);
           }
           catch (NumberFormatException e)
           {
               ret = -2;
           }
       }
       return ret;
   }



	/**
	 * This method returns a NVPair[] array containing the Authorization header
	 * @return NVPair
	 */
	private  NVPair[] getAuthorizationHeader()
	{
		NVPair[] headers = null;

		// With no credentials a null header array is sent, meaning the request carries no
		// Authorization header.
		if(m_auth != null)
		{
			headers = new NVPair[1];
			headers[0] = new NVPair("Authorization", m_auth);
		}

		return headers;
	}


	/**
	 * Returns true if the incoming String is not null or empty string.
	 */
	private boolean isValidString(String string)
	{
		if (string == null || string.length() == 0)
		{
			return false;
		}

		return true;
	}

	/**
     * Returns the HTTP proxies usable from the local host.
     * @param conn
     * @return the proxies, or null if none are found
     */
    private ProxyInfo[] getListOfUsableProxies(Connection conn) throws SQLException, UnknownHostException
    {
    	ProxySelector sel = new ProxySelector();
		ArrayList listOfProxies = sel.selectHttpProxiesForLocalHost(conn);
		ProxyInfo[] proxies = null;

		// An empty list is turned into null, which init treats the same as no proxies.
		if (listOfProxies.size() > 0)
		{
			proxies = new ProxyInfo[listOfProxies.size()];

			for (int i = 0; i < listOfProxies.size(); i++)
			{
				proxies[i] = new ProxyInfo();

				//Get the proxy object
				Proxy proxy = (Proxy)listOfProxies.get(i);

				//Get the host and port attributes
				proxies[i].m_host = (String)proxy.selectValue(null, "host");
				// A missing or non-numeric port throws NumberFormatException, which aborts init.
				proxies[i].m_port = Integer.parseInt((String)proxy.selectValue(null, "port"));
			}
		}

        return proxies;
    }

    /**
     * Returns the proxy set on the given connection.
     * @param i_conn
     * @return the proxy, or null if the connection uses none
     */
    private ProxyInfo getCurrentlyUsedProxy(HTTPConnection i_conn)
    {
    	ProxyInfo info = new ProxyInfo();

    	info.m_host = i_conn.getProxyHost();

    	// An empty host is treated the same as no proxy.
    	if(info.m_host == null || info.m_host.length() == 0)
    	{
    		info = null;
    	}
    	else
    	{
    		info.m_port = i_conn.getProxyPort();
    	}

    	return info;
    }


    /**
	 * Method getProxyServerHost.
	 * @return String The proxy host if proxy server is used. Null otherwise.
	 */
	public String getProxyServerHost()
	{
		String proxyServerHost = null;
		if (m_proxyInfo != null)
	    {
			proxyServerHost = m_proxyInfo.m_host;
	    }

		return proxyServerHost;
	}

	/**
	 * Method getProxyServerPort.
	 * @return int The proxy port if proxy server is used. -1 otherwise.
	 */
	public int getProxyServerPort()
	{
		int proxyServerPort = -1;

		if (m_proxyInfo != null)
	    {
			proxyServerPort = m_proxyInfo.m_port;
	    }

		return proxyServerPort;
	}




	private static class ProxyInfo
	{
		private String m_host;
		private int m_port;
	}

}
