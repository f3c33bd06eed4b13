/*
 * Provides the French texts for the base SiebelTestResourceBundle keys. getBundle selects it for
 * French locales by the _fr suffix and uses the base bundle as parent for keys absent here. The
 * labels in the start and stop rows are repeated inside step texts 1 and 3, so the two must be
 * kept in agreement.
 */
package oracle.sysman.resources.eml.siebeltt;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle rather than the base class, so no texts are inherited; fallback comes
 * only from the parent link that getBundle sets.
 */
public class SiebelTestResourceBundle_fr extends ListResourceBundle
{
  /**
   * Public and argument-free so that getBundle can create it reflectively.
   */
  public SiebelTestResourceBundle_fr()
  {
  }

  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Accented letters use Unicode escapes, which javac resolves before parsing, and this keeps the
   * source ASCII-only.
   */
  static final Object[][] contents = {
    { "SIEBELTEST_TXN_START_REC", "D\u00E9marrer" }, 
    { "SIEBELTEST_TXN_VERIFY_REC", "V\u00E9rifier" }, 
    { "SIEBELTEST_TXN_STOP_REC", "Arr\u00EAter" }, 
    { "SIEBELTEST_TEST_OPTION_HEADER", "Transaction Siebel" }, 
    { "SIEBELTEST_TEST_OPTION_RECORD", "Enregistrer une transaction Siebel" }, 
    { "SIEBELTEST_RECORDING_INSTRUCTION", "Entrez dans la barre d'adresse l'URL Siebel \u00E0 enregistrer." }, 
    { "SIEBELTEST_RECORDING_HEADER", "Enregistrer une transaction Siebel" },
    { "SIEBELTEST_DATA_POST_COMPLETED", "La transaction Siebel a \u00E9t\u00E9 enregistr\u00E9e." },
    { "SIEBELTEST_TXN_REC_INST_INTRO", "Pour enregistrer une transaction Siebel, proc\u00E9dez comme suit :"},
    { "SIEBELTEST_TXN_REC_INST_STEP_1", "1. Cliquez sur D\u00E9marrer. Une fen\u00EAtre de navigateur Web appara\u00EEt et vous permet d'enregistrer la transaction." }, 
    { "SIEBELTEST_TXN_REC_INST_STEP_2", "2.  Entrez dans la barre d'adresse l'URL du serveur Siebel \u00E0 enregistrer. Activez AutoOn pour l'URL" }, 
    { "SIEBELTEST_TXN_REC_INST_STEP_3", "3.  Cliquez sur le bouton Arr\u00EAter pour mettre fin \u00E0 l'enregistrement. Cela ferme automatiquement la fen\u00EAtre d'enregistrement."}, 
    { "SIEBELTEST_TXN_REC_INST_STEP_4", "4.  Une fois l'enregistrement termin\u00E9, cliquez sur Continuer pour revenir \u00E0 la page pr\u00E9c\u00E9dente. Remplissez le champ de dur\u00E9e sur la page pr\u00E9c\u00E9dente."}, 
    { "TXN_NOT_RECORDED", "Echec de l'enregistrement de la transaction."},
    { "SIEBELTEST_RECORDING_MISSING_ERROR", "La transaction Siebel n'est pas enregistr\u00E9e." },
    { "SIEBELTEST_RECORDING_TYPE_MISSING_ERROR", "Le type d'enregistrement de la transaction Siebel est manquant." },
    { "SIEBEL_DURATION", "Dur\u00E9e (ms)" },
    { "IE_REQ_INFO_MAIN_TEXT_1", "Microsoft Internet Explorer 5.0 ou sup\u00E9rieur est obligatoire pour enregistrer une nouvelle transaction Siebel." },
  };
}
