/*
 * Fetches trace text over HTTP for one ECID from a list of TraceAddress entries, using the
 * HTTPClient library. fetch walks the list and, when it returns, holds one entry per address in
 * the same order: the response body as a String, or the Exception that stopped that address.
 * fetchEach builds the connection from the address's first URL, sets a JSESSIONID cookie from the
 * address id and any basic-auth credentials under a context named by the ECID, sends a GET to the
 * trace URI, and turns the status code into text or an exception. main is a command-line harness
 * that logs the results to a file.
 */
package oracle.sysman.eml.webapp.e2e.data;

import HTTPClient.AuthorizationInfo;
import HTTPClient.Cookie2;
import HTTPClient.CookieModule;
import HTTPClient.HTTPConnection;
import HTTPClient.HTTPResponse;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Category;
import org.apache.log4j.FileAppender;
import org.apache.log4j.PatternLayout;

/**
 * This is a utility class to fetch traces using HTTP. This takes in an ECID and a list
 * of addresses.
 */
public class TraceFetch {

    private static final Category m_log = Category.getInstance( "console.csm.target" );
    public static final String ACCESS_ERROR = "ACCESS_ERROR";

    /**
     * A method to test this code independently 
     */
    public static void main( String[] args ) throws Exception 
        {
        // Eight positional arguments are required; with fewer, a usage line is logged and nothing
        // is fetched.
        if ( args.length < 8 ) 
            {
            m_log.error( "Usage : TraceFetch <protocol> <machine> <port> <ecid> <fake-sessionid> <username> <password> <outfile>\n" );
            return;
            }

        String protocol = args[ 0 ]; 
        String machine = args[ 1 ];
        int port = Integer.parseInt( args[ 2 ] );
        String ecid = args[ 3 ];
        String fake_session = args[ 4 ];
        String user = args[ 5 ];
        String passwd = args[ 6 ];
        String outFile = args[ 7 ];

        // Each message is written to outFile followed by a newline; result bodies reach it only
        // when debug is enabled for this category.
        FileAppender appender = new FileAppender( new PatternLayout( "%m \n" ), outFile );
        m_log.addAppender( appender );

        String url = protocol + "://" + machine + ":" + port;
        // fake_session becomes the address id, which fetchEach sends as the JSESSIONID cookie
        // value.
        TraceAddress t1 = new TraceAddress( url, fake_session );

        BasicAuthCredentials creds = new BasicAuthCredentials( "transtrace", user, passwd );

        t1.setCredentials( creds );

        Vector addressList = new Vector( );

        addressList.addElement( t1 );

        // Each element is either a String body or an Exception; anything that is not a String is
        // logged as a Throwable.
        List results = TraceFetch.fetch( addressList, ecid );
        if ( results != null ) {
            for ( int i = 0; i < results.size( ); i++ ) {
                Object o = results.get( i );
                if ( m_log.isDebugEnabled() ) {
                    if ( o instanceof String ) {
                        m_log.debug( (String) o );
                    } else {
                        m_log.debug( (Throwable) o );
                    }
                }
            }
        } else {
            m_log.error( "Results is null!!" );
        }
    }

    /**
     * This method issues a HTTP request to each address to fetch the trace data with the given ECID
     * 
     * @param adrList the set of target addresses
     * @param ecid the ECID to be used to find the data
     * @return List holding, per address, either the trace data String or the Exception
     *         that occurred; null if adrList is null.
     */
    public static List fetch( List adrList, String ecid ) 
        {
        TraceAddress adr = null;
        List results = new ArrayList();

        // A null list returns null rather than an empty list, and main reports that case as an
        // error.
        if ( adrList == null ) 
            {
            return null;
            }

        for ( int ndx = 0; ndx < adrList.size(); ndx++ ) 
            {
            adr = (TraceAddress) adrList.get( ndx );
            try 
                {
                String response = fetchEach( adr, ecid );
                // A null body is recorded as an Exception naming the display URL, so the entry for
                // that address is never null.
                if ( response != null ) 
                {
                    results.add( response );
                } else 
                {
                    results.add( new Exception( "Could not get the trace from " + adr.getDisplayUrl() ) );
                }
            } catch( Exception ex ) 
                {
                results.add( ex );
                }
            }
        return results;
        }

    private static String fetchEach( TraceAddress adr, String ecid ) throws Exception 
        {
        if ( adr == null ) 
            {
            return null;
            }

        BasicAuthCredentials creds = adr.getCredentials();

        String displayUrl = adr.getDisplayUrl();
        URL urlObj = new URL( displayUrl );
        String protocol = urlObj.getProtocol();
        String host = urlObj.getHost();
        int port = urlObj.getPort();
        if ( port <= 0 ) 
            {
            if ( "HTTPS".equalsIgnoreCase( protocol ) ) 
                {
                port = 443;
                } else 
                {
                port = 80;
                }
            }
            CookieModule.setCookiePolicyHandler( null );
            
            HTTPConnection conn = new HTTPConnection( protocol, host, port );
            // UNDONE: this should be most probably a session id or appname + ecid. 
            String context = ecid;
            try
            {
            conn.setContext( context );
            
            String uri = getTraceURI( ecid );

            // The cookie is limited to this one port and to the path "/transtrace", which is the
            // prefix of the trace URI.
            int[] ports = new int[1]; ports[ 0 ] = port;
            Cookie2 ck = new Cookie2( "JSESSIONID", adr.getId(), host, ports, "/transtrace", null, true, false, null, null ); 

            // Cookies left in this context by an earlier fetch with the same ECID are dropped, so
            // only this address's id is sent.
            CookieModule.discardAllCookies( context );

            CookieModule.addCookie( ck, context );

            if ( creds != null ) 
            {
            AuthorizationInfo.addBasicAuthorization( host, port, creds.getRealm(), creds.getUsername(), creds.getPassword(), context );
            AuthorizationInfo.setAuthHandler( null );
            }
            
            HTTPResponse resp = conn.Get( uri );
            // Clearing right after the response keeps this address's session id from being sent
            // with the next address's request.
            CookieModule.discardAllCookies( context );
            if ( m_log.isDebugEnabled() )
                {
                m_log.debug( "Return Code = " + resp.getStatusCode() );
                m_log.debug( "Headers" );
                m_log.debug( resp.toString() );
                }
            // Status 200 returns the body; 401 and codes below 403 other than 200 throw
            // ACCESS_ERROR; 403 and above, except 401, throw "Invalid trace data". For example,
            // 404 gives invalid data, while 302 and 401 give ACCESS_ERROR.
            if ( ( resp != null ) && ( resp.getStatusCode() == 200 ) ) 
                {
                return resp.getText();
                } else if ( ( resp.getStatusCode() != 401 ) && ( resp.getStatusCode() >= 403 ) ) 
                {
                m_log.debug( "Response BEGIN ");
                m_log.debug( resp.getText() );
                m_log.debug( "Response END ");
                throw new Exception( "Invalid trace data from " + protocol + "://" + host + ":" + port );
                } else 
                {
                m_log.debug( "Response BEGIN ");
                m_log.debug( resp.getText() );
                m_log.debug( "Response END ");
                // The message is exactly the public ACCESS_ERROR constant, so a caller can tell
                // access failures apart by comparing getMessage.
                throw new Exception( ACCESS_ERROR );
                }
            } finally
            {
            // This runs on both return and throw: the connection is stopped and the basic
            // authorization registered for this host, port, realm and context is removed.
            conn.stop();
            if ( creds != null )
                {
                AuthorizationInfo.removeAuthorization( host, port, "Basic", creds.getRealm(), context );
                }
            }
        }

        /**
         * The ECID is inserted unchanged into the name value; for example, ecid "abc" gives
         * "/transtrace/ProtectedSpy?name=/TransTrace/abc.count&format=transtrace".
         */
        private static String getTraceURI( String ecid ) 
        {
        return "/transtrace/ProtectedSpy?name=/TransTrace/" + ecid + ".count&format=transtrace";

        }

}
