/*
 * Gives the German texts for the same keys as the base SiebelTestResourceBundle, and getBundle
 * picks it for German locales because of the _de suffix. It extends ListResourceBundle directly,
 * yet getBundle still sets the base bundle as its parent, so any key left out here shows the
 * English text.
 */
package oracle.sysman.resources.eml.siebeltt;

import java.util.ListResourceBundle;

public class SiebelTestResourceBundle_de extends ListResourceBundle
{
  /**
   * Kept public and argument-free so that getBundle can instantiate it reflectively.
   */
  public SiebelTestResourceBundle_de()
  {
  }

  /**
   * Returns the shared static array, which ListResourceBundle reads once, on the first lookup, to
   * build its key map.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Non-ASCII letters are written as Unicode escapes, which javac replaces before parsing, so the
   * file compiles the same under any source encoding.
   */
  static final Object[][] contents = {
    { "SIEBELTEST_TXN_START_REC", "Starten" }, 
    { "SIEBELTEST_TXN_VERIFY_REC", "\u00DCberpr\u00FCfen" }, 
    { "SIEBELTEST_TXN_STOP_REC", "Stoppen" }, 
    { "SIEBELTEST_TEST_OPTION_HEADER", "Siebel-Transaktion" }, 
    { "SIEBELTEST_TEST_OPTION_RECORD", "Siebel-Transaktion aufzeichnen" }, 
    { "SIEBELTEST_RECORDING_INSTRUCTION", "Geben Sie den Siebel-URL, der aufgezeichnet werden soll, in die Adressleiste ein." }, 
    { "SIEBELTEST_RECORDING_HEADER", "Siebel-Transaktion aufzeichnen" },
    { "SIEBELTEST_DATA_POST_COMPLETED", "Siebel-Transaktion erfolgreich aufgezeichnet" },
    { "SIEBELTEST_TXN_REC_INST_INTRO", "So zeichnen Sie eine Siebel-Transaktion auf:"},
    { "SIEBELTEST_TXN_REC_INST_STEP_1", "1. Klicken Sie auf Starten. Dadurch wird ein Browserfenster ge\u00F6ffnet, in dem die Transaktion aufgezeichnet wird." }, 
    { "SIEBELTEST_TXN_REC_INST_STEP_2", "2.  Geben Sie den URL des Siebel-Servers in der Adressleiste ein, der aufgezeichnet werden soll. Stellen Sie sicher, dass AutoOn bei dem URL aktiviert ist" }, 
    { "SIEBELTEST_TXN_REC_INST_STEP_3", "3.  Klicken Sie auf die Schaltfl\u00E4che Stoppen, wenn die Aufzeichnung beendet werden soll. Dadurch wird das Aufzeichnungsfenster automatisch geschlossen."}, 
    { "SIEBELTEST_TXN_REC_INST_STEP_4", "4.  Nachdem die Aufzeichnung beendet ist, klicken Sie auf Weiter, um zur vorherigen Seite zur\u00FCckzugehen. F\u00FCllen Sie das Feld \"Dauer\" auf der vorherigen Seite aus."}, 
    { "TXN_NOT_RECORDED", "Transaktion wurde nicht erfolgreich aufgezeichnet."},
    { "SIEBELTEST_RECORDING_MISSING_ERROR", "Siebel-Transaktion wird nicht aufgezeichnet." },
    { "SIEBELTEST_RECORDING_TYPE_MISSING_ERROR", "Aufzeichnungstyp der Siebel-Transaktion fehlt." },
    { "SIEBEL_DURATION", "Dauer (ms)" },
    { "IE_REQ_INFO_MAIN_TEXT_1", "Microsoft Internet Explorer 5.0 oder h\u00F6her ist zur Aufzeichnung einer neuen Siebel-Transaktion erforderlich." },
  };
}
