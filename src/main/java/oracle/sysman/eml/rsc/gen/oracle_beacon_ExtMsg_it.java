/*
 * Gives Italian text for the 25 beacon and key-test keys through the _it suffix, with the default
 * bundle as parent for any missing key.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

public class oracle_beacon_ExtMsg_it extends ListResourceBundle
{

  /**
   * Returns the shared static table without copying it, as in the other locale bundles.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Rows keep the default placeholder numbers even where the word order changes. TEST_IS_UNK moves
   * {0} into the middle of the sentence, and with the argument Ping it reads "Lo stato del test
   * Ping" followed by the rest. The metric rows end with a period after {4} or {5}, so that period
   * follows the substituted value. No row contains an apostrophe. One added later must be doubled
   * so that the placeholders after it are still filled.
   */
  static final Object[][] contents = {
    {"BEACON_STATUS_DOWN", "{0} da {1} \u00e8 inattivo."},
    {
      "BEACON_STATUS_DOWN_DETAILS",
      "{0} da {1} \u00e8 inattivo. Dettagli: {2}"
    },
    {
      "BEACON_METRIC_VIOLATED",
      "{0} da {1} ha superato la soglia. Metrica: {2}. Valore raccolto: {3}. Valore della soglia: {4}."
    },
    {"BEACON_STATUS_DOWN_STEP", "Il passo {0} in {1} da {2} \u00e8 inattivo."},
    {
      "BEACON_STATUS_DOWN_DETAILS_STEP",
      "Il passo {0} in {1} da {2} \u00e8 inattivo. Dettagli: {3}"
    },
    {
      "BEACON_METRIC_VIOLATED_STEP",
      "Il passo {0} in {1} da {2} ha superato la soglia. Metrica: {3}. Valore raccolto: {4}. Valore della soglia: {5}."
    },
    {
      "BEACON_STATUS_DOWN_GROUP",
      "Il gruppo di passi {0} in {1} da {2} \u00e8 inattivo."
    },
    {
      "BEACON_STATUS_DOWN_DETAILS_GROUP",
      "Il gruppo di passi {0} in {1} da {2} \u00e8 inattivo. Dettagli: {3}"
    },
    {
      "BEACON_METRIC_VIOLATED_GROUP",
      "Il gruppo di passi {0} in {1} da {2} ha superato la soglia. Metrica: {3}. Valore raccolto: {4}. Valore della soglia: {5}."
    },
    {"BEACON_STATUS_UP", "{0} da {1} \u00e8 attivo."},
    {"BEACON_STATUS_UP_DETAILS", "{0} da {1} \u00e8 attivo. Dettagli: {2}"},
    {
      "BEACON_METRIC_CLEARED",
      "{0} da {1} ha cancellato la soglia. Metrica: {2}. Valore raccolto: {3}. Valore della soglia: {4}."
    },
    {"BEACON_STATUS_UP_STEP", "Il passo {0} in {1} da {2} \u00e8 attivo."},
    {
      "BEACON_STATUS_UP_DETAILS_STEP",
      "Il passo {0} in {1} da {2} \u00e8 attivo. Dettagli: {3}"
    },
    {
      "BEACON_METRIC_CLEARED_STEP",
      "Il passo {0} in {1} da {2} ha cancellato la soglia. Metrica: {3}. Valore raccolto: {4}. Valore della soglia: {5}."
    },
    {"BEACON_STATUS_UP_GROUP", "Il gruppo di passi {0} in {1} da {2} \u00e8 attivo."},
    {
      "BEACON_STATUS_UP_DETAILS_GROUP",
      "Il gruppo di passi {0} in {1} da {2} \u00e8 attivo. Dettagli: {3}"
    },
    {
      "BEACON_METRIC_CLEARED_GROUP",
      "Il gruppo di passi {0} in {1} da {2} ha cancellato la soglia. Metrica: {3}. Valore raccolto: {4}. Valore della soglia: {5}."
    },
    {"TESTS_ARE_UP", "I seguenti test chiave sono attivi: {0}"},
    {"TESTS_ARE_DOWN", "I seguenti test chiave sono inattivi: {0}"},
    {
      "TESTS_ARE_UNKNOWN",
      "Impossibile valutare lo stato di disponibilit\u00e0 dei test chiave."
    },
    {"TEST_IS_UP", "Test {0} attualmente attivo."},
    {"TEST_IS_DOWN", "Test {0} attualmente inattivo."},
    {"TEST_IS_UNK", "Lo stato del test {0} \u00e8 attualmente sconosciuto."},
    {
      "TEST_IS_BLACKEDOUT",
      "Test {0} attualmente sospeso per sospensione attivit\u00e0 della destinazione."
    },
  };
}
