package oracle.sysman.eml.gensvc.test.port.resources;

import java.util.ListResourceBundle;

/**
 * The following class contains the English resource bundle for the Port Test
 */
public class PortTestResource extends ListResourceBundle
{
  /** Returns the key/value pairs of this bundle */
  @Override
  public Object[][] getContents(){
    // Returns the shared static array without copying it.
    return contents;
  }

  // static data used by the above method
  static final Object[][] contents =
    {
      {PortTestResourceID.PORT, "Port Checker"},
      {PortTestResourceID.PORT_HOSTNAME, "Host"},
      {PortTestResourceID.PORT_EXPECTEDOPEN, "Expected Open Ports"},
      {PortTestResourceID.PORT_EXPECTEDCLOSED, "Expected Closed Ports"},
      {PortTestResourceID.PORT_RETRIES, "Number of Retries"},
      {PortTestResourceID.PORT_RETRYINTERVAL, "Retry Interval (seconds)"},
      {PortTestResourceID.PORT_COLLECTION_INTERVAL, "Collection Interval (minutes)"},
      {PortTestResourceID.PORT_TIMEOUT, "Connection Timeout (milliseconds)"},
      {PortTestResourceID.PORT_NO, "No"},
      {PortTestResourceID.PORT_YES, "Yes"},
      {PortTestResourceID.PORT_USE_SSL, "Test SSL Handshake"},

    };


};
