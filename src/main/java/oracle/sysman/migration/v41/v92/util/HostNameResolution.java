package oracle.sysman.migration.v41.v92.util;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Hashtable;

/**
 * HostNameResolution
 * Utility class to resolve ip or hostname to canonical hostname.
 */
public class HostNameResolution {

  private static Hashtable		nameCache_				= new Hashtable();
  private static String   		canonicalLocalHostName_	= null;
  private static String   		localIPaddress_			= null;
  private static String   		localHostName_			= null;

  static {
    try {
      localIPaddress_          = InetAddress.getLocalHost().getHostAddress().trim();
      canonicalLocalHostName_  = InetAddress.getByName( localIPaddress_ ).getHostName().trim().toLowerCase();
      // canonical name obtained may be short or fully qualified;
      // use getHostName() to get a useful host name
      localHostName_           = extractHostName( canonicalLocalHostName_ );
    } catch( UnknownHostException e ) {
      canonicalLocalHostName_  = "localhost";
      localHostName_           = canonicalLocalHostName_;
    }
  }

  public static String GetCanonicalHostName() {
    return canonicalLocalHostName_;
  }

  public static String GetLocalIPAddress() {
    return localIPaddress_;
  }

  public static String GetCanonicalHostName( String hostname ) {
    String canonicalHostName = null;
    try {
      canonicalHostName = GetCanonicalHostNameEx( hostname );
    } catch( UnknownHostException e ) {
      // don't throw an exception; if what was specified cannot
      // be looked up, the "as-is" name is returned
      e.printStackTrace();
      canonicalHostName = hostname;
    }

    return canonicalHostName;
  }

  public static String GetCanonicalHostNameEx( String hostname ) throws UnknownHostException {
    // DNS lookups can be slow, so results are cached

    hostname = hostname.trim().toLowerCase();

    // localhost resolves to the local canonical host name
    if( hostname.equals( "localhost" ) || hostname.equals( "127.0.0.1" ) ) {
      return GetCanonicalHostName();      
    }
      
    String canonicalHostName = (String)nameCache_.get( hostname );

    if( canonicalHostName == null ) {
      String iaddr = InetAddress.getByName( hostname ).getHostAddress();
      canonicalHostName = InetAddress.getByName( iaddr ).getHostName().trim().toLowerCase();
      nameCache_.put( hostname, canonicalHostName );

      if( !hostname.equals( canonicalHostName ) ) {
        nameCache_.put( canonicalHostName, canonicalHostName );
      }
    }

    return canonicalHostName;
  }

  // return the actual known host name
  // e.g. on a fully qualified host name, return its first label
  public static String getHostName() {
    return localHostName_;
  }

  // get the user-understandable name for this host
  public static String getHostName( String host ) {
    // get canonical name first
    host = GetCanonicalHostName( host );

    return extractHostName( host );
  }

  // extract host name from given canonical name
  // example: "anywhere.corp.example" results in "anywhere"
  // for ip address, it returns the ip address string unchanged
  private static String extractHostName( String host ) {
    // there may be an ip address if the host name begins with a digit
    boolean isIPAddress = false;

    // so we really do have to do a pretty thorough examination here to really know
    if( Character.isDigit( host.charAt( 0 ) ) ) {
      int hitDots = 0;
      char[] data = host.toCharArray();
      isIPAddress = true;   // take an optimistic view at this point

      for( int i = 0; i < data.length; i++ ) {
        char c = data[i];

        int b = 0;

        while( c != '.' ) {
          if( !Character.isDigit( c ) ) {
            isIPAddress = false;
            break;
          }

          b = b * 10 + c - '0';    // c is given as unicode char
          if( ++i < data.length ) {
            c = data[i];
          } else {
            break;
          }
        }
        
        hitDots++;

        // it's an optimization really, not an exhaustive check
        if( b > 255 ) {
          isIPAddress = false;
          break;
        }   
      }

      // if there weren't exactly four candidate numbers
      // or the last char is a '.', then it's not an IP address at all 
      if( hitDots != 4 || host.endsWith( "." ) ) {
        isIPAddress = false;
      }
    }

    if( !isIPAddress ) {
      // if it isn't an ip address, grab string up to first '.' if any
      int offset = host.indexOf( '.' );
      if( offset != -1 ) {
        host = host.substring( 0, offset );
      }
    }

    return host;
  }

  public static String GetHostAddress( String hostname ) throws UnknownHostException {
    hostname = hostname.trim().toLowerCase();
    return InetAddress.getByName( hostname ).getHostAddress();
  }
  
/*
* used for testing
*/
 public static void main( String[] args ) {
	 
	 System.out.println("Usage is java oracle.sysman.migration.v41.v92.HostNameResolution <hostname>...");
	 System.out.println("<hostname>... is optional");
	 
    String[] hosts = {"hostalpha.corp.example", "hostalpha", "1.2.3.4", "7node.demo.example", "abc34567.3.5", "256.512.2.3", "1.2.3."};

    for( int i = 0; i < hosts.length; i++ ) {
      String hostIn = hosts[i];
      String hostOut = extractHostName( hostIn );
      System.out.println( "Host '" + hostIn + "' => '" + hostOut + "'" );
    }

   String hostOut = getHostName();
    System.out.println("Local host name = '" + hostOut + "'");

    String hostIn = "hostbeta";
    hostOut = getHostName( hostIn );
    System.out.println( "Host " + hostIn + "'s name = '" + hostOut + "'" );
    long startTime = System.currentTimeMillis();
    String localHostName = GetCanonicalHostName( );
    long endTime = System.currentTimeMillis();
    System.out.println( "Local m/c's canonical name is " + localHostName );
    System.out.println( "local host lookup time is: " + ( endTime - startTime ) + " milliseconds" );
	  
	for( int i=0; i<args.length; i++ ) {
      startTime = System.currentTimeMillis();
      String remoteHostName = GetCanonicalHostName( args[i] );
      endTime = System.currentTimeMillis();
      System.out.println( "The " + args[i] + "'s canonical name is " + remoteHostName );
      System.out.println( "remote host lookup time is: " + ( endTime - startTime ) + " milliseconds" );
      startTime = System.currentTimeMillis();
      remoteHostName = GetCanonicalHostName( args[i] );
      endTime = System.currentTimeMillis();
      System.out.println( "The " + args[i] + "'s (cached) canonical name is " + remoteHostName );
      System.out.println( "cached remote host lookup time is: " + ( endTime - startTime ) + " milliseconds" );
    } 
   }
}
