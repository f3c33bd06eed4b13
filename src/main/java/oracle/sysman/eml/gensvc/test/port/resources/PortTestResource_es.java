package oracle.sysman.eml.gensvc.test.port.resources;

import java.util.ListResourceBundle;

/**
 * The following class contains the Spanish resource bundle for the Port Test
 */
public class PortTestResource_es extends ListResourceBundle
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
      {PortTestResourceID.PORT, "Comprobador de Puertos"},
      {PortTestResourceID.PORT_HOSTNAME, "Host"},
      {PortTestResourceID.PORT_EXPECTEDOPEN, "Puertos Abiertos Esperados"},
      {PortTestResourceID.PORT_EXPECTEDCLOSED, "Puertos Cerrados Esperados"},
      {PortTestResourceID.PORT_RETRIES, "Número de Reintentos"},
      {PortTestResourceID.PORT_RETRYINTERVAL, "Intervalo de Reintentos (segundos)"},
      {PortTestResourceID.PORT_COLLECTION_INTERVAL, "Intervalo de Recopilación (minutos)"},
      {PortTestResourceID.PORT_TIMEOUT, "Timeout de Conexión (milisegundos)"},
      {PortTestResourceID.PORT_NO, "No"},
      {PortTestResourceID.PORT_YES, "Sí"},
      {PortTestResourceID.PORT_USE_SSL, "Probar Establecimiento de Comunicación de SSL"},
    };
}
