package oracle.sysman.eml.admin.rep.proxy;

import HTTPClient.HTTPConnection;
import HTTPClient.HTTPResponse;
import HTTPClient.ModuleException;
import HTTPClient.NVPair;
import HTTPClient.ProtocolNotSuppException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.NoRouteToHostException;
import java.net.URL;
import java.net.UnknownHostException;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import oracle.cabo.servlet.BajaContext;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

import java.util.Base64;

/*
* Class to store URL Response and persist in the repository
*/

public class Response 
{
	/**
	 * Status codes are kept as strings, not ints, so callers compare them against text rather than
	 * against getResponseCode().
	 */
	public static final String CODE_OK          = "200";	
	public static final String CODE_NOT_FOUND   = "404";

	private static final Category logger = Category
			.getInstance("eml.admin.rep.proxy");

	/* default timeout (msec) 	*/
	public static final int DEFAULT_TIMEOUT = 30*1000;

	/* content type check/identification attributes     	*/
	private static final String   CONTENT_TYPE_HEADER = "Content-Type";
	/**
	 * A Content-Type containing any of these substrings anywhere is treated as character data;
	 * matching is case-sensitive.
	 */
	private static final String[] CTC_CHAR_IDENTIFIERS = { "text", "plain", "html" };
	public static String CONTENT_TYPE_CHARACTER = "CHARACTER";	
	public static String CONTENT_TYPE_BINARY = "BINARY";
	
	/* SQLs	 	*/
	private static final String SQL_SELECT_URL_CACHE_READ = 
		"SELECT CONTENT_TYPE, CONTENT_LENGTH, CONTENT " +
		"FROM   MGMT_URL_CACHE " +
		"WHERE  URL = ?";	

	/**
	 * The row is created with an empty BLOB so that save() can then select it FOR UPDATE and
	 * stream the content into the locator.
	 */
	private static final String SQL_INSERT_URL_CACHE = 
		"INSERT INTO MGMT_URL_CACHE (URL, CREATED_ON, CONTENT_TYPE, CONTENT_LENGTH, CONTENT) " +
		"VALUES (?,   SYSDATE,    ?,            ?,              EMPTY_BLOB())";
	
	/**
	 * FOR UPDATE locks the freshly inserted row so the BLOB can be written within the same
	 * transaction.
	 */
	private static final String SQL_SELECT_URL_CACHE = 
		"SELECT CONTENT " +
		"FROM   MGMT_URL_CACHE " +
		"WHERE  URL = ? " +
		"FOR UPDATE";	
	
    private static final String SQL_SELECT_DATE = 
        "SELECT CREATED_ON " +
        "FROM    MGMT_URL_CACHE " +
        "WHERE URL =  ?";    
    
	private static final String SQL_DELETE_URL_CACHE =
		"DELETE MGMT_URL_CACHE " +
		"WHERE  URL = ? ";		

    /**
     * Returns CREATED_ON as the driver formats it to a string, or null when no row exists for the
     * URL.
     */
    public static String getCreatedOnDate(Connection conn, String url) throws SQLException 
    {
            String date = null;
            PreparedStatement stmt = null;
            ResultSet rs = null;

            try 
            {
                    stmt = conn.prepareStatement(SQL_SELECT_DATE);

                    stmt.setString(1, url);

                    rs = stmt.executeQuery();

                    if (rs.next())
                            date = rs.getString(1);
            } 
            finally 
            {
                    JDBCUtil.close(stmt, rs);
            }
            return date;
    }


	private URL        m_url;
	private String     m_urlStr;
	private String     m_user;
	private String     m_pass;
	private int        m_responseCode;
	private String     m_responseMessage;
	private Map        m_responseHeaders;
	private String     m_contentType;
	private int        m_contentLength;
	private byte[]     m_content;
	
	/**
	 * Never assigned in this class, so getDate() returns null unless it is set elsewhere.
	 */
	private String     m_date;	
	
	/*
	 * Constructor used when the purpose of the instance is to check HTTP response using inspect()
	 */
	public Response(URL url)
	{
		m_url     = url;
		m_urlStr  = m_url.toString();
		m_user    = null;
		m_pass    = null;
	}

	/*
	 * Constructor used when the purpose of the instance is to check HTTP response using inspect()
	 */
	public Response(URL url, String user, String pass)
	{
		m_url     = url;
		m_urlStr  = m_url.toString();
		m_user    = user;
		m_pass    = pass;
	}
	
	/*
	 * Constructor used when the purpose of the instance is operation, particularly when Content
	 * is provided explicitly - not as a result of http access, but providing screen data from
	 * the Java Script
	 */
	public Response(URL url, String contentType, byte[] content)
	{
		m_url     	   = url;
		m_urlStr       = m_url.toString();
		m_contentType   = contentType;
		m_contentLength = content.length;
		
		m_content = content;
	}	
	
	/*************************** SAVE METHODS	******************************************/
	
	/*
	 * Saves content to the repository. New URL Response is created or existing updated
	 */
	public void save(Connection conn)
		throws SQLException, IOException
	{
		logger.info("Saving URL Response" +
						", m_urlStr:" + m_urlStr +
					    ", m_contentType:" + m_contentType +
					    " ," + "m_contentLength:" + m_contentLength);    
		
		PreparedStatement stmt = null;
		ResultSet         rs   = null;
		boolean           autoCommit = conn.getAutoCommit();
		boolean           committed  = false;
		
		try
		{
			/****************************************************/
			/* Make sure saving has to be done within       
			 * single transaction                                                   */
			/****************************************************/
			conn.setAutoCommit(false);

			// Deleting first means the insert should not hit an existing key, so the stored type
			// and length are the current ones.
			delete(conn);
			_insert(conn);
			
			stmt = conn.prepareStatement (SQL_SELECT_URL_CACHE);
			stmt.setString(1, m_urlStr);
			rs   = stmt.executeQuery();
			// Commit happens only when the row is found again; otherwise the delete and insert
			// are rolled back, and auto-commit is restored on the caller's connection.
			if(rs.next()) 
			{
				/*
				 * Content is allowed to be empty 
				 */
				Blob bl = rs.getBlob(1);
				
			    // JDBC Blob positions are 1-based, so writing starts at position 1.
			    OutputStream os = bl.setBinaryStream(1L);
			    
			    ByteArrayInputStream bis = new ByteArrayInputStream(m_content);
			    BufferedOutputStream bos = new BufferedOutputStream(os);
			    
			    // Copies in 100,000-byte chunks, for example a 250,000-byte page takes three
			    // writes of 100,000, 100,000 and 50,000.
			    final int READ_SIZE = 100*1000;
			    byte[] tempBuf = new byte[READ_SIZE];
			    int bytesRead = 0;
			    
			    while ((bytesRead = bis.read(tempBuf, 0, READ_SIZE)) != -1)
			    {
			      bos.write(tempBuf, 0, bytesRead);
			    }
				
				// Closing flushes the buffered bytes into the BLOB, and it must happen before the
				// commit.
				bos.close();
				
				conn.commit();
				committed = true;
			}
		}
		finally
		{
			if (!committed)
			{
				conn.rollback();
			}
			conn.setAutoCommit(autoCommit);
   			JDBCUtil.close(stmt, rs);			
		}
  	}

	/*
	 * INSERT the record with URL Response headers, Response content left blank
	 * This will do nothing if the record already exists
	 */	
	private void _insert(Connection conn)
		throws SQLException
	{
		PreparedStatement stmt = null;

		try
		{
			stmt = conn.prepareStatement(SQL_INSERT_URL_CACHE);
			stmt.setString(1, m_urlStr);
			stmt.setString(2, m_contentType);
			stmt.setInt   (3, m_contentLength);
			
			// Only a duplicate key is tolerated; any other SQLException is passed to the caller.
			stmt.executeUpdate();
		}
		catch (SQLException sqle)
		{
			// ORA-00001: unique constraint violated
			if (sqle.getErrorCode() != 1)
			{
				throw sqle;
			}
			/*
			 * Silently handle the duplicate key exception as this means that entry
			 * is already existing
			 */
			return;
		}
		finally
		{
			JDBCUtil.close(stmt);
		}	
	}


	/******************************* LOAD *************************************/	
	/*
	 * Loads content from the repository
	 */
	public boolean load(Connection conn)
		throws SQLException, IOException
	{
		final int READ_SIZE = 100*1000;
		
		PreparedStatement stmt = null;		
		ResultSet         rs   = null;

		try
		{
			stmt = conn.prepareStatement(SQL_SELECT_URL_CACHE_READ);
			stmt.setString(1, m_urlStr);
			rs   = stmt.executeQuery();
			if(rs.next()) 
			{
				m_contentType   = rs.getString(1);
				// The stored length is returned as saved and is not checked against the number of
				// bytes actually read.
				m_contentLength = rs.getInt   (2);
				
				/*
				 * Content is allowed to be empty 
				 */
				Blob bl = rs.getBlob(3);
				
				InputStream is = bl.getBinaryStream();
				
				BufferedInputStream bis = new BufferedInputStream(is);
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				
			    byte[] tempBuf = new byte[READ_SIZE];
			    int bytesRead = 0;
			    
			    while ((bytesRead = bis.read(tempBuf, 0, READ_SIZE)) != -1)
			    {
			      bos.write(tempBuf, 0, bytesRead);
			    }				
				
			    bis.close();
			    
			    m_content = bos.toByteArray();
			    
			    return true;
			}
			else
			{
				return false;
			}
		}
		finally
		{
			JDBCUtil.close(stmt, rs);
		}
	}

	/*
	 * Delete the content from repository	 
	 */
	public void delete(Connection conn)
		throws SQLException, IOException
	{	
		PreparedStatement stmt = null;
	
		try
		{
			stmt = conn.prepareStatement(SQL_DELETE_URL_CACHE);
			stmt.setString(1, m_urlStr);
			stmt.executeUpdate();
		}
		finally
		{
			JDBCUtil.close(stmt);
		}
	}
	
	/******************************* READ FROM URL *************************************/	
	public String[] inspect(BajaContext bajaContext)
		throws ProtocolNotSuppException, UnknownHostException,
		NoRouteToHostException, InterruptedIOException, ModuleException,
		IOException, Exception    
	{
		Connection dbConn = null;
		try
		{	 
			HTTPConnection conn = new HTTPConnection(m_url);
			conn.setAllowUserInteraction(false);
			
			dbConn  = Util.getConnection(bajaContext);
			// The configured timeout falls back to Util.CONN_DEF_TIMEOUT (300,000 ms), not
			// DEFAULT_TIMEOUT.
			int timeout = Util.getConfigTimeout(dbConn);
			
			conn.setTimeout(timeout);

			/*
			 * Setting HTTP Basic Authentication headers (if required)
			 */
			NVPair[] headers = null;
			// Basic authentication is sent only when both user and password are set, for example
			// "u:p" is sent as "Basic dTpw".
			if (m_user!=null && m_pass!=null)
			{
				String raw = m_user + ":" + m_pass;
				String encoding = Base64.getEncoder().encodeToString(raw.getBytes());
            
				headers    = new NVPair[1];
				headers[0] = new NVPair("Authorization", "Basic " + encoding);
			}

			// Only the path and query are requested; host and port come from the connection built
			// on m_url.
			String file = m_url.getFile();
			HTTPResponse response = conn.Get(file, (NVPair[])null, headers);
			
			m_responseCode    = response.getStatusCode();
			m_responseMessage = response.getReasonLine();

			/*
			 * Processing and saving response headers - content type mainly
			 */
			m_responseHeaders = new HashMap();
			Enumeration en = response.listHeaders();
			while ( en.hasMoreElements())
			{
				String headerName  = (String) en.nextElement();
				// When a header name repeats, only the value returned by getHeader is kept.
				String headerValue = response.getHeader(headerName);

				m_responseHeaders.put(headerName, headerValue);
			}
			        
			m_contentType = _getContentType(m_responseHeaders);
			               
			InputStream is = response.getInputStream();
            BufferedInputStream bis = new BufferedInputStream(is);
            ByteArrayOutputStream content = new ByteArrayOutputStream();

            final int READ_SIZE = 100*1000;
            byte[] tempBuf = new byte[READ_SIZE];
            int bytesRead = 0;
            
            // The whole body is buffered in memory before the length is taken.
            while ((bytesRead = bis.read(tempBuf, 0, READ_SIZE)) != -1)
            {
            	content.write(tempBuf, 0, bytesRead);
            }
                        
            bis.close();				
			
            m_contentLength = content.size();
            m_content = content.toByteArray();            

            String[] retArray = new String[2];
            retArray[0] = Integer.toString(m_responseCode);
            retArray[1] = m_responseMessage;
            
            return retArray;
		}
		finally
		{
			JDBCUtil.close(dbConn);
		}		
	}

	/**
	 * Classifies the response as CHARACTER or BINARY. A missing or blank Content-Type counts as
	 * BINARY, for example "text/html; charset=UTF-8" gives CHARACTER.
	 */
	private String _getContentType(Map headers)
	{
		String contentType = null;
		for (Object key : headers.keySet())
		{
			if (CONTENT_TYPE_HEADER.equalsIgnoreCase((String) key))
			{
				contentType = (String) headers.get(key);
			}
		}

		if ( (null != contentType) &&
			 (contentType.trim().length()>0) )

		{
			for (int i=0; i<CTC_CHAR_IDENTIFIERS.length; i++)
			{
				String identifier = CTC_CHAR_IDENTIFIERS[i];
			
				if ( contentType.indexOf(identifier) != -1)
				{
					return CONTENT_TYPE_CHARACTER;
				}					
			}			
		}
        
		return CONTENT_TYPE_BINARY;
	}
	
	/***********************  GETTERS  SETTERS ******************************************/
	
	public URL getURL()
	{
		return m_url;
	}	
	
	public String getUrlStr()
	{
		return m_urlStr;
	}


	public String getUserName()
	{
		return m_user;
	}	

	public String getPassWord()
	{
		return m_pass;
	}	

	
	public int getResponseCode()
	{
		return m_responseCode;
	}
	
	public String getResponseMessage()
	{
		return m_responseMessage;
	}	
	
	public Map getResponseHeaders()
	{
		return m_responseHeaders;
	}

	public String getContentType()
	{
		return m_contentType;
	}	
	
	public int getContentLength()
	{
		return m_contentLength;
	}	
	
	public byte[] getContent()
	{
		return m_content;
	}	

	/**
	 * Uses the platform default charset, both here and in setCharContent; m_contentLength is not
	 * updated by setCharContent.
	 */
	public String getCharContent()
	{
		return new String(m_content);
	}	

	public void setCharContent(String content)
	{
		m_content = content.getBytes();
	}    
    
    public String getDate()
    {
        return m_date;
    }	
}
