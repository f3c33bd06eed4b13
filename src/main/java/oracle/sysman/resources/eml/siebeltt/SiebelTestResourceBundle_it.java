/*
 * Carries the Italian texts for the base SiebelTestResourceBundle keys, and getBundle chooses it
 * for Italian locales through the _it suffix. Lookups of keys not in this table go to its parent,
 * the base bundle, and return English text.
 */
package oracle.sysman.resources.eml.siebeltt;

import java.util.ListResourceBundle;

/**
 * Its keys must track the base table: a key added there but not here shows English text to Italian
 * users.
 */
public class SiebelTestResourceBundle_it extends ListResourceBundle
{
  /**
   * getBundle instantiates this class reflectively through the public no-argument constructor.
   */
  public SiebelTestResourceBundle_it()
  {
  }

  /**
   * ListResourceBundle reads this array once, on the first lookup, and the resulting map answers
   * every later getString call.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Row order is free because lookup goes by key; if a key appeared twice, the later row would win
   * when the map is built.
   */
  static final Object[][] contents = {
    { "SIEBELTEST_TXN_START_REC", "Avvia" }, 
    { "SIEBELTEST_TXN_VERIFY_REC", "Verifica" }, 
    { "SIEBELTEST_TXN_STOP_REC", "Arresta" }, 
    { "SIEBELTEST_TEST_OPTION_HEADER", "Transazione Siebel" }, 
    { "SIEBELTEST_TEST_OPTION_RECORD", "Registra una transazione Siebel" }, 
    { "SIEBELTEST_RECORDING_INSTRUCTION", "Immettere nella barra degli indirizzi l'URL Siebel da registrare." }, 
    { "SIEBELTEST_RECORDING_HEADER", "Registra una transazione Siebel" },
    { "SIEBELTEST_DATA_POST_COMPLETED", "Registrazione della transazione Siebel riuscita." },
    { "SIEBELTEST_TXN_REC_INST_INTRO", "Per registrare una transazione Siebel, effettuare le operazioni riportate di seguito:"},
    { "SIEBELTEST_TXN_REC_INST_STEP_1", "1.  Fare clic su Avvia. Viene aperta la finestra del browser utilizzata per registrare la transazione." }, 
    { "SIEBELTEST_TXN_REC_INST_STEP_2", "2.  Digitare nella barra degli indirizzi il server Siebel da registrare. Accertarsi di disporre del login automatico per l'URL." }, 
    { "SIEBELTEST_TXN_REC_INST_STEP_3", "3.  Scegliere il pulsante Arresta quando si desidera concludere la registrazione. La finestra di registrazione verr\u00E0 chiusa automaticamente."}, 
    { "SIEBELTEST_TXN_REC_INST_STEP_4", "4.  Una volta terminata la registrazione, fare clic su Continua per tornare alla pagina precedente. Fornire il valore della durata nell'apposito campo della pagina precedente."}, 
    { "TXN_NOT_RECORDED", "Registrazione della transazione non riuscita."},
    { "SIEBELTEST_RECORDING_MISSING_ERROR", "La transazione Siebel non \u00E8 stata registrata." },
    { "SIEBELTEST_RECORDING_TYPE_MISSING_ERROR", "Tipo di registrazione della transazione Siebel mancante." },
    { "SIEBEL_DURATION", "Durata (ms)" },
    { "IE_REQ_INFO_MAIN_TEXT_1", "\u00C8 richiesto Microsoft Internet Explorer 5.0 o versioni successive per registrare una nuova transazione Siebel." },
  };
}
