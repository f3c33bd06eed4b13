package oracle.sysman.eml.gensvc.test.port.resources;

import java.util.ListResourceBundle;

/**
 * The following class contains the French resource bundle for the Port Test
 */
public class PortTestResource_fr extends ListResourceBundle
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
      {PortTestResourceID.PORT, "Vérificateur de port"},
      {PortTestResourceID.PORT_HOSTNAME, "Hôte"},
      {PortTestResourceID.PORT_EXPECTEDOPEN, "Ports ouverts attendus"},
      {PortTestResourceID.PORT_EXPECTEDCLOSED, "Ports fermés attendus"},
      {PortTestResourceID.PORT_RETRIES, "Nombre de tentatives"},
      {PortTestResourceID.PORT_RETRYINTERVAL, "Intervalle entre les tentatives (secondes)"},
      {PortTestResourceID.PORT_COLLECTION_INTERVAL, "Intervalle de collecte (minutes)"},
      {PortTestResourceID.PORT_TIMEOUT, "Temporisation de connexion (millisecondes)"},
      {PortTestResourceID.PORT_NO, "Non"},
      {PortTestResourceID.PORT_YES, "Oui"},
      {PortTestResourceID.PORT_USE_SSL, "Tester l'établissement de liaison SSL"},
    };

}
