package oracle.sysman.eml.gensvc.test.port.resources;

import java.util.ListResourceBundle;

/**
 * The following class contains the Italian resource bundle for the Port Test
 */
public class PortTestResource_it extends ListResourceBundle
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
      {PortTestResourceID.PORT, "Strumento di controllo porte"},
      {PortTestResourceID.PORT_HOSTNAME, "Host"},
      {PortTestResourceID.PORT_EXPECTEDOPEN, "Porte aperte previste"},
      {PortTestResourceID.PORT_EXPECTEDCLOSED, "Porte chiuse previste"},
      {PortTestResourceID.PORT_RETRIES, "Numero di nuovi tentativi"},
      {PortTestResourceID.PORT_RETRYINTERVAL, "Intervallo tra nuovi tentativi (secondi)"},
      {PortTestResourceID.PORT_COLLECTION_INTERVAL, "Intervallo di raccolta (minuti)"},
      {PortTestResourceID.PORT_TIMEOUT, "Timeout connessione (millisecondi)"},
      {PortTestResourceID.PORT_NO, "No"},
      {PortTestResourceID.PORT_YES, "Sì"},
      {PortTestResourceID.PORT_USE_SSL, "Test handshake SSL"},
    };
}
