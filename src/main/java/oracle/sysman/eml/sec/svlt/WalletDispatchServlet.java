/*
 * Serves an agent's download request over HTTP GET, returning either that agent's wallet file
 * (ewallet.p12) from a repository BLOB or a base64 CA certificate text from a repository CLOB.
 * doGet checks the agent's version header against a minimum read once from mgmt_oms_parameters,
 * takes the host and file name from the request URI, and has SecRepOperation validate host, port
 * and password index. It then picks the fetch by file name. Each fetch runs a stored procedure on
 * its own private connection, and the returned LOB is streamed into the response body with
 * Content-Length set. When a CA CLOB comes back null or empty, the certificate text is first
 * loaded from files in the config directory into the repository and fetched once more, and the
 * outcome is reported in a responseStatus header.
 */
package oracle.sysman.eml.sec.svlt;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Writer;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.BLOB;
import oracle.sql.CLOB;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.VersionUtil;
import oracle.sysman.eml.sec.rep.SecRepOperation;
import oracle.sysman.eml.sec.util.SecConstants;
import oracle.sysman.eml.sec.util.StrPair;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class WalletDispatchServlet extends HttpServlet implements SecConstants {
	
	
	/**
	 * Shared logger; most messages are built only when debug is enabled, so the string
	 * concatenation is skipped otherwise.
	 */
	private static final Category s_log =
		Category.getInstance(WalletDispatchServlet.class);
	/**
	 * Saved in init so later calls can reach the servlet context for the connection service and
	 * the config manager; it is null until init runs.
	 */
	private ServletConfig m_config = null;
	/**
	 * Parameter order for this call and the next two: 1 agent host, 2 agent port, 3 the returned
	 * LOB (out), 4 agent version, 5 password index. The fetch methods bind them in exactly this
	 * order.
	 */
	private static final String GET_AGENT_EWALLET = "BEGIN EM_SEC.GET_AGENT_EWALLET (?,?,?,?,?); END;";
	private static final String GET_B64_LOCAL_CA = "BEGIN EM_SEC.GET_B64_LOCAL_CA (?,?,?,?,?); END;";
	private static final String GET_B64_INTERNET_CA = "BEGIN EM_SEC.GET_B64_INTERNET_CA (?,?,?,?,?); END;";
	
	/**
	 * Each update call has a single out parameter, a CLOB that the setter methods fill from a file
	 * before committing.
	 */
	private static final String UPDATE_B64_LOC_CA_QUERY = "BEGIN EM_SEC.UPDATE_B64_LOCAL_CA (?); END;";
	private static final String UPDATE_B64_INT_CA_QUERY = "BEGIN EM_SEC.UPDATE_B64_INTERNET_CA (?); END;";
	
	/**
	 * Used once to read the minimum compatible agent version; only the first row's value is taken.
	 */
	private static final String GET_PARAMETER_VALUE_SQL = "select value from mgmt_oms_parameters where name = ?";
        /**
         * Name passed to GET_PARAMETER_VALUE_SQL by getMinCompatAgentVer.
         */
        private static final String MIN_AGENT_VER_COMPAT_PROPNAME = "min_agent_ver_compatible";

    /**
     * Static, so it is shared by all instances and threads; it stays null if the lookup failed or
     * found no row.
     */
    private static String m_min_agent_ver_compat = null; // min oms agt suite version compatible
    /**
     * Volatile so that the unlocked check in getMinCompatAgentVer sees the write made inside the
     * lock. Once true it never returns to false, so the lookup is tried at most once per class
     * load.
     */
    private static volatile boolean  m_min_agent_ver_fetched = false;
    /**
     * Guards only the one-time fetch; reads of the cached value after the flag is set take no
     * lock.
     */
    private static Object m_min_agent_ver_lock = new Object();

    /**
     * Port value used on the backward-compatibility path, whose agents send no port header.
     */
    private static final String UNDEFINED_PORT   = "-1";


	
    /**
     * Servlet initialization method
     * 
     * @param config servlet configuration
     * @throws ServletException generic servlet exception
     * @see javax.servlet.Servlet#init(ServletConfig)
     */
    @Override
    public void init( ServletConfig config ) throws ServletException {
    	// Calling super.init also keeps GenericServlet's own config reference set, which
    	// getServletConfig relies on.
    	super.init(config);
    	m_config = config;
    }

    /**
     * Servlet GET method
     * 
     * @param request HTTP request
     * @param response HTTP response
     * @throws ServletException generic servlet exception
     * @throws IOException generic IO exception
     * @see javax.servlet.http.HttpServlet#doGet(HttpServletRequest,HttpServletResponse)
     */
    
    
    public void doGet( HttpServletRequest request, HttpServletResponse response ) 
	throws ServletException, IOException{
    	String szStatus = null;
    	String szAgentSecVer = null;
		
		// Slot 0 receives the LOB stream or reader and slot 1 its length as a Long, matching what
		// the three fetch methods return.
		Object res[]= new Object[2];

		String szHost = null;
		String szPort = null;
    	String szPwdIndex = null;
		String szFile = null;
		// Value sent in the responseStatus header by the finally block; it is set to an ERROR code
		// before each deliberate throw so the outer catch can keep it.
		String rspHeader = null;
		String rspContent = null;
	
		
		try {
			if(s_log.isDebugEnabled()){
				s_log.debug("download request in process ...");
			}
			szStatus = request.getHeader("reqstatus");	
		
			szAgentSecVer = request.getHeader("reqAgentSecVer");// This header may not exist in older agents.
			// A missing or empty header is treated as version 10.1.0.2.0, which also sends the
			// request into the backward-compatibility branch below.
			if ((szAgentSecVer == null) || (szAgentSecVer.equals(""))) 
			{
				szAgentSecVer = "10.1.0.2.0"; // Agent did not send the version header
			}
			
			if(s_log.isDebugEnabled()){
				s_log.debug("szAgentSecVer " + szAgentSecVer);
			}
			
			// The first call per class load queries the repository; later calls return the cached
			// value, possibly null.
			String minCompatAgentVer = getMinCompatAgentVer();
			if( s_log.isDebugEnabled() )
			{
				s_log.debug("minCompatAgentVer configured as " + minCompatAgentVer);
			}
			// An unset setting or a failed lookup falls back to 10.1.0.0.0 as the minimum.
			if( minCompatAgentVer == null  || minCompatAgentVer.equals("") )
			{
				minCompatAgentVer = "10.1.0.0.0";
			}

			if( szAgentSecVer != null &&  minCompatAgentVer != null )
			{
				// A negative comparison means the agent version is below the minimum. The request
				// is passed to GenWallet.cleanRequestStream and then rejected with ERROR:100.
				if( VersionUtil.compareVersions( szAgentSecVer, 
						minCompatAgentVer, 4 ) < 0 )
				{
					rspHeader = "ERROR:100:Agent version not supported";
					GenWallet.cleanRequestStream(request);
					throw new ServletException( rspHeader );
				}
			}
			// This branch is taken when the header was missing, and also when an agent actually
			// sends 10.1.0.2.0. Such agents give no port or password-index header, so port is
			// fixed to -1 and only host and file are validated. The status is then forced to
			// download, whatever reqstatus said.
			if (szAgentSecVer.equalsIgnoreCase("10.1.0.2.0")) {//Backward Compatibility
				if(s_log.isDebugEnabled()){
					s_log.debug("Agent did not send the version header, applying  back ward compatibility checks");
				}
				String ret[] = new String[2];
				// The new String[2] above is replaced by the array getFileAgentHost returns. On a
				// bad URI that call sets ERROR:401 on the response and throws.
				ret = getFileAgentHost(request, response);
				szHost = ret[0];
				szFile = ret[1];
				szPort = UNDEFINED_PORT;
				ArrayList alStrPair = new ArrayList();
				alStrPair.add(new StrPair("host", szHost));
				alStrPair.add(new StrPair("reqDownloadFile", szFile));				
				// A validation failure records ERROR:400 before throwing, so the outer catch keeps
				// that code.
				if (!new SecRepOperation().isValidReqParams(alStrPair)) {
					rspHeader = "ERROR:400:Invalid input to download op";
					throw new ServletException ("Invalid values of request parameters");
				}
				else {
					szStatus = "download";
				}
			} 
			else {
				
				String ret[] = new String[2];
				ret = getFileAgentHost(request, response);
				szHost = ret[0];
				szFile = ret[1];
		 
				// Newer agents send port and password index as headers. A missing header stays
				// null here and is handed to the validator as it is.
				szPort = request.getHeader("port");
				szPwdIndex = request.getHeader("pwdSelect");
			
				ArrayList alStrPair = new ArrayList();
				alStrPair.add(new StrPair("host", szHost));
				alStrPair.add(new StrPair("port", szPort));
				alStrPair.add(new StrPair("pwdSelect", szPwdIndex));
				alStrPair.add(new StrPair("reqDownloadFile", szFile));
	                    
				if (!new SecRepOperation().isValidReqParams(alStrPair)) {
					rspHeader = "ERROR:400:Invalid input to download op";
					throw new ServletException ("Invalid values of request parameters");
				}
				else {
					if(s_log.isDebugEnabled()){
						s_log.debug("request parameters are valid");
					}
				}
			}
			if(s_log.isDebugEnabled()){
				s_log.debug("request " + szStatus + " in process ... ");
				s_log.debug("szHost " + szHost);
				s_log.debug("szPort " + szPort);
				s_log.debug("szPwdIndex " + szPwdIndex);
				s_log.debug("szFile " + szFile);
			}
			// Only a download status, whether sent or forced above, leads to a file fetch; any
			// other value gets the plain status page.
			if( szStatus != null && szStatus.equals("download") ) {
				if(s_log.isDebugEnabled()){
					s_log.debug("requesting download file " + szFile);
				}
				if ( szFile != null ) {
					// lastIndexOf != -1 acts as a contains test. szFile comes from
					// getFileAgentHost, so it is either null or exactly one of the three known
					// names.
					if ( szFile.lastIndexOf("ewallet.p12") != -1 ) {
						InputStream iWallet = null;
						Long blobLength = null;
						try {
							// responseStatus OK is set before the body is written, because headers
							// must be in place before the output stream commits the response.
							res = getAgentWallet(szHost, szPort, szAgentSecVer, szPwdIndex);
							iWallet = (InputStream)res[0];
							blobLength = (Long)res[1];
							rspHeader = "OK";
							setResponseHeader (response, "responseStatus", rspHeader);
							// put agent wallet stuff in response
							writeOutputResponse ( iWallet, blobLength , response);
							if(s_log.isDebugEnabled()){
								s_log.debug("sending download file completed " + szFile + " content-length " + blobLength);
							}
						} catch (Exception e) {
							if(s_log.isDebugEnabled()){
								s_log.debug("Wallet dispatch operation failed" + e.getMessage(), e);
							}
							// Any failure while fetching or writing is reported as ERROR:402; the
							// cause is logged only at debug level.
							rspHeader = "ERROR:402:Download Operation Failed";
							throw new ServletException ("Wallet dispatch operation failed");
						} finally {
							// The stream is closed here whether or not writing succeeded.
							if (iWallet != null) {
							iWallet.close();
							}
						}
					} else if ( szFile.lastIndexOf("b64LocalCertificate.txt") != -1 ) {
						// Same flow as the wallet branch, but the certificate is text, so a Reader
						// and the character variant of writeOutputResponse are used.
						Reader iLocalCa = null;
						Long clobLength = null;
						try {
							// When the repository copy is empty, getB64LocalCA uploads the
							// file-system copy and fetches again.
							res = getB64LocalCA( szHost, szPort, szAgentSecVer, szPwdIndex );
							iLocalCa = (Reader)res[0];
							clobLength = (Long)res[1];
							rspHeader = "OK";
							setResponseHeader (response, "responseStatus", rspHeader);
							writeOutputResponse ( iLocalCa, clobLength, response );
							if(s_log.isDebugEnabled()){
								s_log.debug("sending download file completed " + szFile + " content-length " + clobLength);
							}		
						} catch (Exception e) {
							if(s_log.isDebugEnabled()){
								s_log.debug("Certificate dispatch operation failed" + e.getMessage());
							}
							rspHeader = "ERROR:402:Download Operation Failed";
							throw new ServletException ("Certificate dispatch operation failed");
						} finally {
							if (iLocalCa != null) {
								iLocalCa.close();
							}
						}
					} else if ( szFile.lastIndexOf("b64InternetCertificate.txt") != -1 ) {
						// Same flow as the local certificate branch, backed by getB64InternetCA
						// and its own upload-and-retry.
						Reader iInternetCa = null;
						Long clobLength = null;
						try {
							res = getB64InternetCA( szHost, szPort, szAgentSecVer, szPwdIndex );
							iInternetCa = (Reader)res[0];
							clobLength = (Long)res[1];
							rspHeader = "OK";
							setResponseHeader (response, "responseStatus", rspHeader);
							writeOutputResponse ( iInternetCa, clobLength, response );
							if(s_log.isDebugEnabled()){
								s_log.debug("sending download file completed " + szFile + " content-length " + clobLength);
							}
						} catch (Exception e) {
							if(s_log.isDebugEnabled()){
								s_log.debug("Internal certificate dispatch operation failed" + e.getMessage());
							}
							rspHeader = "ERROR:402:Download Operation Failed";
							throw new ServletException ("Internal certificate dispatch operation failed");
						} finally {
							if (iInternetCa != null) {
								iInternetCa.close();
							}
						}
					}
				} else {
					// The URI named none of the three files, so getFileAgentHost returned a null
					// file name.
					showServletActive( response);
				}
			}else {
				showServletActive( response);
			} 
			
		} catch (Throwable t) {
			// Every failure ends up here, including the ServletExceptions thrown above, and is
			// rethrown as one generic ServletException.
			s_log.error(" caught WalletDispatcher Exception " + t.toString());
			
			if(s_log.isDebugEnabled()) {
				s_log.debug(" caught WalletDispatcher Exception " + t.toString(), t);
			}
			// A specific code set earlier (100, 400 or 402) is kept, and anything else maps to
			// 402. For a bad URI, getFileAgentHost writes ERROR:401 to the response directly but
			// leaves rspHeader null, so it becomes 402 here and the finally block sends that in
			// place of 401.
			if (rspHeader == null || !rspHeader.startsWith("ERROR:")) {
				rspHeader = "ERROR:402:Download Operation Failed";
			}
			throw new ServletException( "Wallet Dispatch operation failed" ) ;
		} finally {
			// Runs on success and failure alike. Once a body has been written and its stream
			// closed, the response is committed and this repeated header has no effect. For errors
			// raised before any body is written, it carries the ERROR code to the client. On the
			// status-page path rspHeader is null, so setResponseHeader throws, and that is caught
			// and logged below.
			try {
				setResponseHeader (response, "responseStatus", rspHeader);
			}
			catch (Exception e) {
				if(s_log.isDebugEnabled()){
					s_log.debug("Exception while setting response: " + e.toString(), e);
				}
			}
	 	
		}
    }

    /**
     * Copies exactly lobLength bytes from the wallet stream to the response. The buffer is sized
     * to the whole LOB, and each chunk is written out as soon as it is read. Example: for length
     * 5000, reads of 4096 then 904 bring offset to 5000 and end the loop. If the stream ends after
     * 4096, read returns -1, the loop stops and the length check throws.
     */
    private void writeOutputResponse ( InputStream is, Long lobLength, HttpServletResponse response  ) 
																		throws IOException { 
																			
		// Obtained before the try so the finally block can flush and close it on every path.
		OutputStream os = response.getOutputStream();   
		
	  	try {
		  	int length = lobLength.intValue();
		  	byte [] bytes = new byte [length];
        	int offset = 0;
        	int numRead = 0;
        	
		  	// Set before the first write so the header goes out ahead of the body.
		  	response.setContentLength(length); 
		  	
        	while ((offset < bytes.length) &&  
        		(numRead = is.read(bytes, offset, bytes.length - offset)) >= 0) {
          		offset += numRead;
          		// offset - numRead is the start of the chunk just read into the buffer.
          		os.write(bytes, offset - numRead, numRead);
        	}

	        // The source ended before the declared length was reached.
	        if (offset < bytes.length) {
	        	throw new IOException ("Overflow! ");
	        }
	        
	    } catch (Exception e) {
	    		if(s_log.isDebugEnabled()){ 
	    			s_log.debug(" caught writeOutputResponse Exception " + e.toString(), e);
	    		}
    			// Every failure, the short-read check included, surfaces with this generic
    			// message; the detail goes only to the debug log.
    			throw new IOException ("Write response operation failed");
		}
	  	finally {
	  		if( os != null ) {
	  			os.flush();
	  			os.close();
	  		}
	  	}
	  	
	}
	
	/**
	 * Character counterpart used for the CA text: the same fill-and-write loop on a char buffer,
	 * with the content length set to the CLOB's character count.
	 */
	private void writeOutputResponse ( Reader rd, Long lobLength, HttpServletResponse response  ) 
		throws IOException {
	
	PrintWriter out = response.getWriter(); 
	
	try	{
	
		int length = lobLength.intValue();
		char [] ch = new char[length];
		int offset = 0;
		int numRead = 0;
		response.setContentLength(length); 
		
	    while ((offset < ch.length) &&
	           (numRead = rd.read(ch, offset, ch.length-offset)) >= 0) {
	          offset += numRead;
	           out.write(ch, offset - numRead, numRead);
	    }
	    
	    if (offset < ch.length) {
	    	throw new IOException ("Overflow! ");
	    }
	
	    // Flushed and closed on success; the finally block repeats both, which has no further
	    // effect on a PrintWriter that is already closed.
	    out.flush();
		out.close();
	
	} catch ( Exception e ) {
		
		if(s_log.isDebugEnabled())
			s_log.debug("caught writeOutputResponse Exception " + e.toString(), e );
	 
		// Unlike the byte version, this keeps the cause's text in the new exception's message.
		throw new IOException ( e.toString() );
		
	} finally {
	    if( out != null ) {
	      out.flush();
	      out.close();
		}
	}
}

    /**
     * Servlet POST method
     * 
     * @param request HTTP request
     * @param response HTTP response
     * @throws ServletException generic servlet exception
     * @throws IOException generic IO exception
     * @see javax.servlet.http.HttpServlet#doPost(HttpServletRequest,HttpServletResponse)
     */
    public void doPost( HttpServletRequest request, HttpServletResponse response ) throws IOException,ServletException {
		// Only GET is served; every POST is refused with a ServletException.
		throw new ServletException("Request Not Supported"); //Should not be called.
    }
    
      
    /**
     * Plain HTML page sent when reqstatus is not download or when the URI names no known file. It
     * sets no responseStatus header of its own.
     */
    private void showServletActive(HttpServletResponse response)
	throws IOException
    {
      	// Write the response
      	PrintWriter out = null;
      	try {
	      	response.setContentType("text/html");
	      	out = response.getWriter();
	
	      	if( out != null )
	      	{
	        	out.println("<HTML><HEAD><TITLE>");
	        	out.println("Wallet Dispatch " );
	        	out.println("</TITLE></HEAD><BODY bgcolor=\"#FFFFFF\">");
	        	out.println("<H2> WalletDispatch Servlet activated</h2>");
	        	out.println("<H2> Request Status is null or empty</h2>");
	        	out.println("</BODY></HTML>");
	        	out.close();
	      	}
		} catch (Exception e) {
	      	if(s_log.isDebugEnabled())
				s_log.debug(" caught showServletActive Exception " + e.toString(), e);

	  		throw new IOException ( e.toString() );
	      	
		} finally {
	      	// Close the output stream
	      	if( out != null )
				out.close();
		}

    }
    
    
    /**
     * Returns {host, file} taken from the request URI and sets the response content type:
     * octet-stream for the wallet, text/plain for either certificate. Both slots are null when the
     * URI has fewer than 12 characters or names no known file. The host alone is null when
     * validateUri rejects the URI.
     */
    private String[] getFileAgentHost (HttpServletRequest request, HttpServletResponse response) 
    	throws IOException,ServletException, Exception {
    		
    		String reqUri  = request.getRequestURI().trim();
    		String file = null;
    		String agentHostname = null;
    		
    		String ret[] = new String[2];
    		try {
    			// The first 12 characters are dropped before matching, and validateUri works on
    			// the shorter string.
    			if ( reqUri != null && reqUri.length() >= 12 ) {
    			  	reqUri = reqUri.substring(12, reqUri.length());
    				  
    			  	// The names are checked in this order, so a URI containing more than one of
    			  	// them is treated as the first match.
    			  	if ( reqUri.lastIndexOf("ewallet.p12") != -1 ) {
    		    		file = "ewallet.p12";
        				  	agentHostname = validateUri (reqUri, file);
        				  	response.setContentType("application/octet-stream");
        			} else if ( reqUri.lastIndexOf("b64LocalCertificate.txt") != -1 ) {
    		    		file = "b64LocalCertificate.txt";
        				  	agentHostname = validateUri (reqUri, file);
        				  	response.setContentType("text/plain");
    			  	} else if ( reqUri.lastIndexOf("b64InternetCertificate.txt") != -1 ) {
    		    		file = "b64InternetCertificate.txt";
        				  	agentHostname = validateUri (reqUri, file);
        				  	response.setContentType("text/plain");
    			  	} 
    		  	}
    			ret[0] = agentHostname;
    			ret[1] = file;
    			return ret;
			} catch (Exception e) {
    			ret[0] = null;
    			ret[1] = null;
				if(s_log.isDebugEnabled())
				{
					s_log.debug(" caught getFileAgentHost Exception " + e.toString(), e);
				}
				setResponseHeader(response, "responseStatus", "ERROR:401:Invalid URI" );
				throw e;
			} 
	}
    
    /**
     * Returns the host part of the shortened URI, or null when the checks below reject it. The
     * host is the text between the first six characters and the slash just before the file name.
     * Example: "abcdefhost1/ewallet.p12" has 23 characters, so substring(6, 23 - 12) gives
     * "host1". A string too short for that range throws StringIndexOutOfBoundsException, and
     * getFileAgentHost turns that into ERROR:401.
     */
    private String validateUri (String reqUri, String fileName) {
	    boolean found = false;
    	String agentHostname = null;
    	
    	/* 
    		Just check if it ends with wallet file name. Note the reqUri was 
    		already sanitized to strip off context name
    		Hostnames in oracle can have alphanumeric characters '-' (dash) or '.', 
    		We are checking for existence of invalid characters and double dots(which 
    		which could attempt a directory traversal attack) 
    	*/ 

	    if ( reqUri.endsWith(fileName) &&
    		reqUri.matches("[a-zA-Z0-9._/-]+") && (reqUri.indexOf("..") < 0) ) {
    		// Get agent host name
    		agentHostname = reqUri.substring(6, reqUri.length() - (fileName.length() + 1));
    	}
    	
    	return agentHostname;
    }
    
    /**
     * Fetches a private connection from the ConnectionService registered in the servlet context.
     * The caller owns it and closes it through JDBCUtil.close; a failure is logged at debug level
     * and rethrown.
     */
    private OracleConnection getConnection() 
	throws Exception {
		OracleConnection conn = null;
		try {
			
			ServletContext ctx = m_config.getServletContext();
			
			ConnectionService connSrv =(ConnectionService) ServiceUtil.getService(ctx,
			ConnectionService.class.getName());
			
    		conn = (OracleConnection)connSrv.getPrivateConnection();
    		
        } catch (Exception e) {
        	if(s_log.isDebugEnabled())
				s_log.debug("Invalid Connection Exception " + e.toString(), e);
        	throw e;
        }
    	return conn;
    }
    
    /**
     * Runs GET_AGENT_EWALLET for the host, port, version and password index, commits, and returns
     * {binary stream of the wallet BLOB, its length}.
     */
    private Object[] getAgentWallet( String agentHost, String agentPort, String agentVersion, String szPwdIndex) 
    	throws SQLException, Exception {
    		OracleConnection conn = null;
    		OracleCallableStatement stmt = null;
    		Object ret[] = new Object[2];
    		boolean status = false;
    		
    		try {
				conn = getConnection();
				stmt = (OracleCallableStatement)conn.prepareCall( GET_AGENT_EWALLET );
				stmt.clearParameters();
	      		stmt.setString( 1, agentHost );
	      		stmt.setString( 2, agentPort );
	      		stmt.registerOutParameter( 3, Types.BLOB );
				stmt.setString( 4, agentVersion );
				stmt.setString( 5, szPwdIndex );
			  	status = stmt.execute();
			  	// status becomes true only after the commit succeeds, and the value from execute
			  	// is overwritten, so the finally block rolls back whenever any earlier step
			  	// throws.
			  	conn.commit();
				status = true;
				BLOB agentWalletBLOB = stmt.getBLOB( 3 );
				Long length = new Long(agentWalletBLOB.length());
				InputStream blobInputStream = agentWalletBLOB.getBinaryStream();
	    		ret[0] = blobInputStream;
	    		ret[1] = length;
    		} finally {
    			// Rolls back when the commit was not reached; the connection and statement are
    			// closed on every path.
    			if (!status) {
    				JDBCUtil.forceTransactionRollback( conn );
	    		}
				JDBCUtil.close(conn, stmt);
				if(s_log.isDebugEnabled())
					s_log.debug("Completed the getAgentWallet operation for host " + agentHost + 
						" port = " + agentPort + " agtVer = " + agentVersion + " commit status = "	+ status);
			}
    		return ret;
    	}

    	/**
    	 * Local-CA fetch with the same parameters as the wallet call. It throws
    	 * NullCertificateException when the returned CLOB is null or has zero length. That throw
    	 * comes before the commit, so the finally block rolls back.
    	 */
    	private Object[] _getB64LocalCA( String agentHost, String agentPort, String agentVersion, String szPwdIndex) 
    		throws NullCertificateException, SQLException, Exception {
    		
    		OracleConnection conn = null;
    		OracleCallableStatement stmt = null;
    		Object ret[] = new Object[2];
    		boolean status = false;
    		CLOB localCACLOB = null;
    		Reader localCACLOBReader = null;
			
			
    		try {
    			conn = getConnection();
				stmt = (OracleCallableStatement)conn.prepareCall( GET_B64_LOCAL_CA );
				stmt.clearParameters();
	      		stmt.setString( 1, agentHost );
	      		stmt.setString( 2, agentPort );
	      		stmt.registerOutParameter( 3, Types.CLOB );   
				stmt.setString( 4, agentVersion );
				stmt.setString( 5, szPwdIndex );
				status = stmt.execute();
	    		localCACLOB = stmt.getCLOB( 3 );
	    		Long length = (localCACLOB != null) ? new Long(localCACLOB.length()) : null;
	    		
	    		if ((localCACLOB!=null) && (localCACLOB.length() > 0)) {
	    			localCACLOBReader = localCACLOB.getCharacterStream();
	    			ret[0] = localCACLOBReader;
	    			ret[1] = length;
	    		} else {
	    			throw new NullCertificateException("b64LocalCertificate is null in the repository");
	    		}
	    		
	    		// The commit happens only after the reader has been obtained and stored in the
	    		// result.
	    		conn.commit();
	    		status = true;
	    	} finally {
	    		if (!status) {
	    			JDBCUtil.forceTransactionRollback( conn );
	    		}
				JDBCUtil.close(conn, stmt);
				if(s_log.isDebugEnabled())
					s_log.debug("Completed the getB64LocalCA operation for host " + agentHost + 
						" port = " + agentPort + " agtVer = " + agentVersion + " commit status = "	+ status);
	    	}
    		return ret;
    	}
    	
    	
    	/**
    	 * Wraps _getB64LocalCA with one retry. If the repository has no local CA text,
    	 * setB64LocalCA uploads it from the file system and the fetch is repeated. A second
    	 * NullCertificateException, or any other failure, goes to the caller.
    	 */
    	private Object[] getB64LocalCA( String agentHost, String agentPort, String agentVersion, String szPwdIndex) 
    		throws SQLException, Exception {
    			
    			Object ret[] = new Object[2];
    			boolean nullCert = true;
		
    			try {
    				try {
    				
    					ret = _getB64LocalCA(agentHost, agentPort, agentVersion, szPwdIndex);
    					nullCert = false;   					
    				
    				} catch (NullCertificateException nce) {
    				
    					if(s_log.isDebugEnabled()){	
    						s_log.debug("b64LocalCertificate is not present in repository. Updating repository with the one from file system");
    					}
    				}
    				
    				if(nullCert) {
    					setB64LocalCA();
    					ret = _getB64LocalCA(agentHost, agentPort, agentVersion, szPwdIndex);
    				}
    				return ret;
    			} catch (Throwable e) {
    				throw e;
    			}
    		}
    			
    	/**
    	 * Fills the repository's local CA CLOB with the contents of b64LocalCertificate.txt from
    	 * the config directory. UPDATE_B64_LOCAL_CA returns the CLOB as its out parameter; it is
    	 * written through its character stream and then committed.
    	 */
    	private void setB64LocalCA() throws SQLException, Exception {
    		OracleConnection conn = null;
    		OracleCallableStatement stmt = null;
    		boolean status = false;
    		ConfigManager configMgr = null;
    		String b64LocalCertFileName = null;
    			
    		try {
    			configMgr = ConfigManager.getInstance(m_config.getServletContext());
				// The path is the config directory string followed by the file name, with no
				// separator inserted.
				b64LocalCertFileName = configMgr.getConfigDirectory() + "b64LocalCertificate.txt";
    			conn = getConnection();
	    		stmt = (OracleCallableStatement)conn.prepareCall(UPDATE_B64_LOC_CA_QUERY);
	    		stmt.clearParameters();
				stmt.registerOutParameter(1, Types.CLOB);
				status = stmt.execute();
				
				CLOB localCACLOB = stmt.getCLOB (1);
				Writer localCACLOBWriter = localCACLOB.getCharacterOutputStream();
				File localCAFile = new File(b64LocalCertFileName);
				// A missing file makes the FileReader constructor throw FileNotFoundException,
				// which leaves status false, so the update is rolled back.
				FileReader localCAFileReader = new FileReader(localCAFile);
				StringBuffer buf = new StringBuffer();
				int c;
				
            	// Reads one character at a time into the buffer; the whole text then goes to the
            	// CLOB in a single write.
            	for ( c = localCAFileReader.read(); c != -1; c = localCAFileReader.read() ) {
            		buf.append((char)c);
            	}
            	
            	localCACLOBWriter.write(buf.toString());
            	localCAFileReader.close();
            	localCACLOBWriter.close();
	    		conn.commit();
	    		status = true;
	    	} finally {
	    		if (!status) {
	    			JDBCUtil.forceTransactionRollback( conn );
	    		}
    			JDBCUtil.close(conn, stmt);
    			if(s_log.isDebugEnabled()){	
    				s_log.debug("Uploaded local cert file from - " + b64LocalCertFileName + " to the repository. Status = " + status);
    			}
    		}
    	}
    			




		/**
		 * Internet-CA fetch, matching the local one except that the commit happens inside the
		 * non-empty branch, before the reader is opened. A null or empty CLOB throws
		 * NullCertificateException before any commit, so the finally block rolls back.
		 */
		private Object[] _getB64InternetCA( String agentHost, String agentPort, String agentVersion, String szPwdIndex)
			throws SQLException, Exception {
    	
				OracleConnection conn = null;
				OracleCallableStatement stmt = null;
				Object ret[] = new Object[2];
				boolean status = false;
				CLOB internetCACLOB = null;
				Long length = null;
				Reader internetCACLOBReader = null;
		
				try {	    
					conn = getConnection();
					stmt = (OracleCallableStatement)conn.prepareCall( GET_B64_INTERNET_CA );
					stmt.clearParameters();
	      			stmt.setString( 1, agentHost );
	      			stmt.setString( 2, agentPort );
	      			stmt.registerOutParameter( 3, Types.CLOB );
					stmt.setString( 4, agentVersion );
					stmt.setString( 5, szPwdIndex );
					status = stmt.execute();
	    			internetCACLOB = stmt.getCLOB( 3 );
	    			length = (internetCACLOB != null) ? new Long(internetCACLOB.length()) : null;
	    		
					if ((internetCACLOB!=null) && (internetCACLOB.length() > 0)) {
	    	    		conn.commit();
	    	    		status = true;
    	    			internetCACLOBReader = internetCACLOB.getCharacterStream();
    	    			ret[0] = internetCACLOBReader;
    	    			ret[1] = length;
		    		} else {
		    			throw new NullCertificateException("b64InternetCertificate is null in the repository");
		    		}
    	    	
	    		} finally {
	    			if (!status) {
	    				JDBCUtil.forceTransactionRollback( conn );
	    			}
					JDBCUtil.close(conn, stmt);
					if(s_log.isDebugEnabled())
						s_log.debug("Completed the getB64InternetCA operation for host " + agentHost + 
							" port = " + agentPort + " agtVer = " + agentVersion + " commit status = "	+ status);
	    		}
				return ret;
    		}
    	
    	
    	/**
    	 * Same single retry as getB64LocalCA, with setB64InternetCA supplying the repository copy.
    	 */
    	private Object[] getB64InternetCA( String agentHost, String agentPort, String agentVersion, String szPwdIndex) 
    		throws SQLException, Exception {
    			
    			Object ret[] = new Object[2];
    			boolean nullCert = true;
		
    			try {
    				try {
    					ret = _getB64InternetCA(agentHost, agentPort, agentVersion, szPwdIndex);
    					nullCert = false;
    				} catch (NullCertificateException nce) {
    					if(s_log.isDebugEnabled()){	
    						s_log.debug("b64InternetCertificate is not present in repository. Updating repository with the one from file system");
    					}
    				}
    				
    				if(nullCert) {
    					setB64InternetCA();
    					ret = _getB64InternetCA(agentHost, agentPort, agentVersion, szPwdIndex);
    				}
    				return ret;
    			} catch (Throwable e) {
    				throw e;
    			}
    		}		
    	
    	/**
    	 * Fills the internet CA CLOB with the local CA file's text followed directly by the
    	 * internet CA file's text, both read from the config directory. Example: files holding "A"
    	 * and "B" are stored as "AB".
    	 */
    	private void setB64InternetCA() 
    		throws SQLException, Exception {
    		OracleConnection conn = null;
    		OracleCallableStatement stmt = null;
    		boolean status = false;
    		StringBuffer buf = new StringBuffer();
    		ConfigManager configMgr = null;
    		String b64LocalCertFileName = null;
    		String b64InternetCertFileName = null;
    			
    		try {
    			configMgr = ConfigManager.getInstance(m_config.getServletContext());
				// The local file name is needed here too, because its text forms the first part of
				// the stored value.
				b64LocalCertFileName = 	configMgr.getConfigDirectory() + "b64LocalCertificate.txt";
				b64InternetCertFileName = 
					configMgr.getConfigDirectory() + "b64InternetCertificate.txt";
	    			
	    		conn = getConnection();
	    		stmt = (OracleCallableStatement)conn.prepareCall(UPDATE_B64_INT_CA_QUERY);
	    		stmt.clearParameters();
				stmt.registerOutParameter(1, Types.CLOB);
				status = stmt.execute();
				
				CLOB internetCACLOB = stmt.getCLOB (1);
				Writer internetCACLOBWriter = internetCACLOB.getCharacterOutputStream();
				
				File localCAFile = new File(b64LocalCertFileName);
				FileReader localCAFileReader = new FileReader(localCAFile);
				int c;
				
				for ( c = localCAFileReader.read(); c != -1; c = localCAFileReader.read() ) {
					buf.append((char)c);
				}
				// The local file is closed before the internet file is opened; both contents stay
				// in the same buffer.
				localCAFileReader.close();
					
				File internetCAFile = new File(b64InternetCertFileName);
				FileReader internetCAFileReader = new FileReader(internetCAFile);
				
				for ( c = internetCAFileReader.read(); c != -1; c = internetCAFileReader.read() ) {
					buf.append((char)c);
				}
				
            	// Single write of the combined buffer, then commit; a failure before the commit
            	// leaves status false and rolls back.
            	internetCACLOBWriter.write(buf.toString());
            	internetCAFileReader.close();
            	internetCACLOBWriter.close();
	    		conn.commit();
	    		status = true;
	    	} finally {
	    		if (!status) {
	    			JDBCUtil.forceTransactionRollback( conn );
	    		}
    			JDBCUtil.close(conn, stmt);
    			if(s_log.isDebugEnabled()){	
    				s_log.debug("Uploaded cert files. Local certfile from - " + b64LocalCertFileName + 
    				". Internet cert file from - " + b64InternetCertFileName + " to the repository. Status = " 
    				+ status);
    			}
    		}
    	}
    	
    	
	// prereq  : none
	// returns : min compatible agent version from the repository, null if
	//           any error occurs 
	private String getMinCompatAgentVer()
	{
		// Double-checked locking: the unlocked test skips the lock once a fetch has happened. The
		// second test inside the lock stops a thread that was waiting from fetching again.
		if( !m_min_agent_ver_fetched ) 
		synchronized ( m_min_agent_ver_lock ) 
		{
			if ( !m_min_agent_ver_fetched ) //may have been fetched by some other thread
			{
				try 
				{
					// getParameterFromDB wraps every failure in a RuntimeException, which the
					// empty catch below absorbs.
					m_min_agent_ver_compat = 
                      (String) getParameterFromDB( 
						MIN_AGENT_VER_COMPAT_PROPNAME);
	  				}
	  				// errors leave the value null
	  				catch (Exception e) 
					{
				}
	  			finally 
				{
	    			// Set even when the lookup threw, so a failed read is never retried and null
	    			// is returned until the class is reloaded.
	    			m_min_agent_ver_fetched=true;
	  			}
			}
		}
	    return m_min_agent_ver_compat;
	}
  
	/**
	 * Values longer than 1024 characters are cut to their first 1024 before being set. A null
	 * value throws NullPointerException at the length check.
	 */
	private void setResponseHeader (HttpServletResponse response, String responseHeader,
	  	String responseHeaderVal) 
	{
		if(s_log.isDebugEnabled()){ 
	    s_log.debug("Setting header " + responseHeader + " value = " + responseHeaderVal);
	  }
		if (responseHeaderVal.length() > 1024) 
		{
	  	responseHeaderVal = responseHeaderVal.substring(0, 1024);
	}
		response.setHeader(responseHeader, responseHeaderVal);
	}

	/**
	 * Looks up one setting by name in mgmt_oms_parameters and returns the first row's value, or
	 * null when no row matches. Any failure, a null connection service included, is rethrown as a
	 * RuntimeException. Resources are closed in the finally block, and the value is logged at info
	 * level.
	 */
	private String getParameterFromDB(String paramName) 
	{
		Connection conn = null;
	  	PreparedStatement stmt = null;
	  	ResultSet rs = null;
	  	String paramValue = null;
		try 
	  	{
	  		conn = getConnectionService().getPrivateConnection();
			stmt = conn.prepareStatement(GET_PARAMETER_VALUE_SQL);
			stmt.clearParameters();
			stmt.setString(1, paramName);
			rs = stmt.executeQuery();
			if ( rs.next() ) 
			  paramValue = rs.getString(1);
	  	}	
		catch (Exception e) 
		{
				throw new RuntimeException(e);
	  	}
	  	finally 
	  	{
	  		JDBCUtil.close(conn, stmt, rs);
			if( s_log.isInfoEnabled() )
		  	s_log.info("Parameter Name " + paramName + " (fetched from DB) is " + paramValue);
	  	}
	  return paramValue;
	}

	/**
	 * Looks up ConnectionService in the servlet context. If the lookup throws, it logs at debug
	 * level and returns null.
	 */
	private ConnectionService getConnectionService()
	{
		ConnectionService connSrv = null;
		try 
		{	
	  		ServletContext ctx = m_config.getServletContext();
	  		connSrv =(ConnectionService) ServiceUtil.getService(ctx, ConnectionService.class.getName());

		} catch (Exception e) 
	  	{
      		if(s_log.isDebugEnabled())
				s_log.debug(" Invalid Connection Exception " + e.toString(), e);
	  	}
	  	return connSrv;
  }

	/**
	 * Signals that a CA CLOB came back null or empty. getB64LocalCA and getB64InternetCA catch it
	 * to upload the file copy and fetch again; no other code catches it.
	 */
	private class NullCertificateException extends Exception {
		public NullCertificateException(String msg)  {
			super(msg);
		}
	}
}
