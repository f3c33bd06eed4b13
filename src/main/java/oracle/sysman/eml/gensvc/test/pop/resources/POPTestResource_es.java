/*
 * Supplies Spanish display labels for the POP test keys. ResourceBundle.getBundle picks this class
 * for Spanish locales before falling back to the base POPTestResource. The array holds the same 19
 * keys in the same order as the default bundle.
 */
package oracle.sysman.eml.gensvc.test.pop.resources;

import java.util.ListResourceBundle;

/**
 * Accented letters are written as Unicode escapes, which javac turns into characters before
 * parsing, so the file compiles the same under any source encoding.
 */
public class POPTestResource_es extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this when it first needs a value; the five _DESC rows return their
   * own key text.
   */
  public Object[][] getContents()
  {
    // Returns the static array without copying it.
    return contents;
  }

  /**
   * This contains descriptors -(ID, Description) pairs.
   */
  static final Object[][] contents =
  {
    { POPTestResourceID.POP_TEST_NAME,                "POP" },
    { POPTestResourceID.POP_TEST_GROUP_NAME,          "STRAY"},
    { POPTestResourceID.POP_HOST,                     "Host POP" },
    { POPTestResourceID.POP_USER_NAME,                "Identificador de Correo Electr\u00F3nico de Prueba" },
    { POPTestResourceID.POP_PASSWORD,                 "Contrase\u00F1a de Prueba" },
    { POPTestResourceID.POP_STATUS,                   "Estado de POP" },
    { POPTestResourceID.POP_TIMING,                   "Temporizaci\u00F3n de POP" },
    { POPTestResourceID.POP_CONNECT_TIME,             "Tiempo de Conexi\u00F3n (ms)" },
    { POPTestResourceID.POP_RESPONSE_TIME,            "Tiempo Total (ms)" },
    { POPTestResourceID.POP_LOGIN_TIME,               "Tiempo de Conexi\u00F3n (ms)" },
    { POPTestResourceID.POP_READ_EMAIL_TIME,          "Tiempo de Lectura de Correo Electr\u00F3nico (ms)" },
    { POPTestResourceID.POP_RETRY_INTERVAL,           "Intervalo de Reintentos POP (minutos)" },
    { POPTestResourceID.POP_NUMRETRIES,               "N\u00FAmero Total de Reintentos" },
    { POPTestResourceID.POP_STATUS_DESC,              POPTestResourceID.POP_STATUS_DESC },
    { POPTestResourceID.POP_TIMING_DESC,              POPTestResourceID.POP_TIMING_DESC },
    { POPTestResourceID.POP_CONNECT_TIME_DESC,        POPTestResourceID.POP_CONNECT_TIME_DESC },
    { POPTestResourceID.POP_LOGIN_TIME_DESC,          POPTestResourceID.POP_LOGIN_TIME_DESC },
    { POPTestResourceID.POP_READ_EMAIL_TIME_DESC,     POPTestResourceID.POP_READ_EMAIL_TIME_DESC },
    { POPTestResourceID.POP_COLLECTION_INTERVAL,      "Intervalo de Recopilaci\u00F3n (minutos)" },
  };
}
