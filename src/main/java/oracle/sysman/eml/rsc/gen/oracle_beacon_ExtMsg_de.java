/*
 * Gives German text for the same 25 keys as the default bundle. ResourceBundle lookup picks this
 * table for German locales through the _de suffix, and any key missing here falls back to the
 * parent bundle's default text.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

public class oracle_beacon_ExtMsg_de extends ListResourceBundle
{

  /**
   * Returns the static table itself, without copying it, as the other locale bundles do.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = {
    {"BEACON_STATUS_DOWN", "{0} von {1} ist heruntergefahren."},
    {
      "BEACON_STATUS_DOWN_DETAILS",
      "{0} von {1} ist heruntergefahren; Details: {2}"
    },
    {
      "BEACON_METRIC_VIOLATED",
      "{0} von {1} hat den Schwellenwert verletzt. Metrik: {2} Erfasster Wert: {3}; Schwellenwert: {4}"
    },
    {
      "BEACON_STATUS_DOWN_STEP",
      "Schritt {0} in {1} von {2} ist heruntergefahren."
    },
    {
      "BEACON_STATUS_DOWN_DETAILS_STEP",
      "Schritt {0} in {1} von {2} ist heruntergefahren; Details: {3}"
    },
    {
      "BEACON_METRIC_VIOLATED_STEP",
      "Schritt {0} in {1} von {2} hat den Schwellenwert verletzt. Metrik: {3} Erfasster Wert: {4}; Schwellenwert: {5}"
    },
    {
      "BEACON_STATUS_DOWN_GROUP",
      "Abschnitt {0} in {1} von {2} ist heruntergefahren."
    },
    {
      "BEACON_STATUS_DOWN_DETAILS_GROUP",
      "Abschnitt {0} in {1} von {2} ist heruntergefahren; Details: {3}"
    },
    {
      "BEACON_METRIC_VIOLATED_GROUP",
      "Abschnitt {0} in {1} von {2} hat den Schwellenwert verletzt. Metrik: {3} Erfasster Wert: {4}; Schwellenwert: {5}"
    },
    {"BEACON_STATUS_UP", "{0} von {1} ist hochgefahren."},
    {"BEACON_STATUS_UP_DETAILS", "{0} von {1} ist hochgefahren; Details: {2}"},
    {
      "BEACON_METRIC_CLEARED",
      "{0} von {1} hat den Schwellenwert gel\u00f6scht. Metrik: {2} Erfasster Wert: {3}; Schwellenwert: {4}"
    },
    {"BEACON_STATUS_UP_STEP", "Schritt {0} in {1} von {2} ist hochgefahren."},
    {
      "BEACON_STATUS_UP_DETAILS_STEP",
      "Schritt {0} in {1} von {2} ist hochgefahren; Details: {3}"
    },
    {
      "BEACON_METRIC_CLEARED_STEP",
      "Schritt {0} in {1} von {2} hat den Schwellenwert gel\u00f6scht. Metrik: {3} Erfasster Wert: {4}; Schwellenwert: {5}"
    },
    {
      "BEACON_STATUS_UP_GROUP",
      "Abschnitt {0} in {1} von {2} ist hochgefahren."
    },
    {
      "BEACON_STATUS_UP_DETAILS_GROUP",
      "Abschnitt {0} in {1} von {2} ist hochgefahren; Details: {3}"
    },
    {
      "BEACON_METRIC_CLEARED_GROUP",
      "Abschnitt {0} in {1} von {2} hat den Schwellenwert gel\u00f6scht. Metrik: {3} Erfasster Wert: {4}; Schwellenwert: {5}"
    },
    {"TESTS_ARE_UP", "Die folgenden Schl\u00fcsseltests sind hochgefahren: {0}"},
    {
      "TESTS_ARE_DOWN",
      "Die folgenden Schl\u00fcsseltests sind heruntergefahren: {0}"
    },
    {
      "TESTS_ARE_UNKNOWN",
      "Der Verf\u00fcgbarkeitsstatus der Schl\u00fcsseltests konnte nicht ausgewertet werden."
    },
    {"TEST_IS_UP", "Test {0} ist jetzt hochgefahren."},
    {"TEST_IS_DOWN", "Test {0} ist jetzt heruntergefahren."},
    {"TEST_IS_UNK", "Test {0} befindet sich jetzt in einem unbekannten Status."},
    {
      "TEST_IS_BLACKEDOUT",
      "F\u00fcr Test {0} ist jetzt wegen des Ziel-Blackouts ein Blackout festgelegt."
    },
  };
}
