package oracle.sysman.eml.gensvc.test.port.resources;

import java.util.ListResourceBundle;

/**
 * The following class contains the German resource bundle for the Port Test
 */
public class PortTestResource_de extends ListResourceBundle
{
  /** Returns the key/value pairs of this bundle */
  @Override
  public Object[][] getContents(){
    // Returns the shared static array; ListResourceBundle builds its lookup from it.
    return contents;
  }

  // static data used by the above method
  static final Object[][] contents =
    {
      {PortTestResourceID.PORT, "Port Checker"},
      {PortTestResourceID.PORT_HOSTNAME, "Host"},
      {PortTestResourceID.PORT_EXPECTEDOPEN, "Erwartete offene Ports"},
      {PortTestResourceID.PORT_EXPECTEDCLOSED, "Erwartete geschlossene Ports"},
      {PortTestResourceID.PORT_RETRIES, "Anzahl Wiederholungsversuche"},
      {PortTestResourceID.PORT_RETRYINTERVAL, "Wiederholungsintervall (Sekunden)"},
      {PortTestResourceID.PORT_COLLECTION_INTERVAL, "Erfassungsintervall (Minuten)"},
      {PortTestResourceID.PORT_TIMEOUT, "Verbindungs-Timeout (Millisekunden)"},
      {PortTestResourceID.PORT_NO, "Nein"},
      {PortTestResourceID.PORT_YES, "Ja"},
      {PortTestResourceID.PORT_USE_SSL, "SSL Handshake testen"},
    };
}
