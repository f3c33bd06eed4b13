package oracle.sysman.eml.gensvc.test.port.resources;

import java.util.ListResourceBundle;

/**
 * The following class contains the Portuguese-Brazilian resource bundle
 * for the Port Test
 */
public class PortTestResource_pt_BR extends ListResourceBundle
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
      {PortTestResourceID.PORT, "Verificador de Portas"},
      {PortTestResourceID.PORT_HOSTNAME, "Host"},
      {PortTestResourceID.PORT_EXPECTEDOPEN, "Portas abertas Esperadas"},
      {PortTestResourceID.PORT_EXPECTEDCLOSED, "Portas Fechadas Esperadas"},
      {PortTestResourceID.PORT_RETRIES, "Número de Repetições"},
      {PortTestResourceID.PORT_RETRYINTERVAL, "Intervalo de Repetição (segundos)"},
      {PortTestResourceID.PORT_COLLECTION_INTERVAL, "Intervalo de Coleta (minutos)"},
      {PortTestResourceID.PORT_TIMEOUT, "Timeout de Conexão (milissegundos)"},
      {PortTestResourceID.PORT_NO, "Não"},
      {PortTestResourceID.PORT_YES, "Sim"},
      {PortTestResourceID.PORT_USE_SSL, "Testar Handshake SSL"},
    };
}
