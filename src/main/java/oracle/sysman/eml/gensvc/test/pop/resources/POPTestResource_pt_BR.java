/*
 * Supplies Brazilian Portuguese labels for the POP test, matched by ResourceBundle.getBundle when
 * the locale is Portuguese with country BR. The class name carries both language and country, and
 * its 19 rows cover the same keys as POPTestResource.
 */
package oracle.sysman.eml.gensvc.test.pop.resources;

import java.util.ListResourceBundle;

/**
 * Accented letters appear as Unicode escapes, which the compiler resolves before parsing, so the
 * values do not depend on the file's encoding.
 */
public class POPTestResource_pt_BR extends ListResourceBundle
{
  /**
   * Provides the {key, value} rows that ListResourceBundle indexes; the _DESC rows return their
   * own key names.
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
    { POPTestResourceID.POP_HOST,                     "Host POP" },
    { POPTestResourceID.POP_USER_NAME,                "Testar ID de E-mail" },
    { POPTestResourceID.POP_PASSWORD,                 "Testar Senha" },
    { POPTestResourceID.POP_STATUS,                   "Status de POP" },
    { POPTestResourceID.POP_TIMING,                   "Sincronia POP" },
    { POPTestResourceID.POP_CONNECT_TIME,             "Tempo de Conex\u00E3o (ms)" },
    { POPTestResourceID.POP_RESPONSE_TIME,            "Tempo Total (ms)" },
    { POPTestResourceID.POP_LOGIN_TIME,               "Tempo de Log-in (ms)" },
    { POPTestResourceID.POP_READ_EMAIL_TIME,          "Tempo de Leitura de E-mail (ms)" },
    { POPTestResourceID.POP_RETRY_INTERVAL,           "Intervalo de Repeti\u00E7\u00E3o POP (min)" },
    { POPTestResourceID.POP_NUMRETRIES,               "N\u00FAmero Total de Repeti\u00E7\u00F5es" },
    { POPTestResourceID.POP_STATUS_DESC,              POPTestResourceID.POP_STATUS_DESC },
    { POPTestResourceID.POP_TIMING_DESC,              POPTestResourceID.POP_TIMING_DESC },
    { POPTestResourceID.POP_CONNECT_TIME_DESC,        POPTestResourceID.POP_CONNECT_TIME_DESC },
    { POPTestResourceID.POP_LOGIN_TIME_DESC,          POPTestResourceID.POP_LOGIN_TIME_DESC },
    { POPTestResourceID.POP_READ_EMAIL_TIME_DESC,     POPTestResourceID.POP_READ_EMAIL_TIME_DESC },
    { POPTestResourceID.POP_COLLECTION_INTERVAL,      "Intervalo de Coleta (minutos)" },
  };
}
