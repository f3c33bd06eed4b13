/*
 * Provides French labels for the POP test keys, selected by ResourceBundle.getBundle for French
 * locales. Each row pairs a POPTestResourceID constant with display text. The 19 keys match those
 * of POPTestResource one for one, so no lookup has to fall through to the default bundle.
 */
package oracle.sysman.eml.gensvc.test.pop.resources;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle on its own, so changing the default bundle's text has no effect on
 * French output. A key added there must also be added here, or French lookups get the parent's
 * English value.
 */
public class POPTestResource_fr extends ListResourceBundle
{
  /**
   * ListResourceBundle invokes this lazily to fill its lookup map.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * This contains descriptors -(ID, Description) pairs.
   */
  static final Object[][] contents =
  {
    { POPTestResourceID.POP_TEST_NAME,                "POP" },
    { POPTestResourceID.POP_TEST_GROUP_NAME,          "STRAY"},
    { POPTestResourceID.POP_HOST,                     "H\u00F4te POP" },
    { POPTestResourceID.POP_USER_NAME,                "Adresse \u00E9lectronique de test" },
    { POPTestResourceID.POP_PASSWORD,                 "Mot de passe de test" },
    { POPTestResourceID.POP_STATUS,                   "Statut POP" },
    { POPTestResourceID.POP_TIMING,                   "Gestion du temps POP" },
    { POPTestResourceID.POP_CONNECT_TIME,             "Temps de connexion (ms)" },
    { POPTestResourceID.POP_RESPONSE_TIME,            "Temps total (ms)" },
    { POPTestResourceID.POP_LOGIN_TIME,               "Temps d'ouverture de session (ms)" },
    { POPTestResourceID.POP_READ_EMAIL_TIME,          "Temps de lecture de courrier \u00E9lectronique (ms)" },
    { POPTestResourceID.POP_RETRY_INTERVAL,           "Intervalle entre les tentatives (mn)" },
    { POPTestResourceID.POP_NUMRETRIES,               "Nombre total de tentatives" },
    { POPTestResourceID.POP_STATUS_DESC,              POPTestResourceID.POP_STATUS_DESC },
    { POPTestResourceID.POP_TIMING_DESC,              POPTestResourceID.POP_TIMING_DESC },
    { POPTestResourceID.POP_CONNECT_TIME_DESC,        POPTestResourceID.POP_CONNECT_TIME_DESC },
    { POPTestResourceID.POP_LOGIN_TIME_DESC,          POPTestResourceID.POP_LOGIN_TIME_DESC },
    { POPTestResourceID.POP_READ_EMAIL_TIME_DESC,     POPTestResourceID.POP_READ_EMAIL_TIME_DESC },
    { POPTestResourceID.POP_COLLECTION_INTERVAL,      "Intervalle de collecte (minutes)" },
  };
}
