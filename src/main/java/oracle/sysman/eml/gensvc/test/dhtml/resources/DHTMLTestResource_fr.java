/*
 * Holds the French display text for the DHTMLTestResourceID keys, which ResourceBundle.getBundle
 * loads for French locales. All 35 keys appear, in the root bundle's order, and DHTMLTestResource
 * sits above this bundle as its parent, so a key missing here would resolve to the English label.
 * Tooltip and label texts are ordinary strings.
 */
package oracle.sysman.eml.gensvc.test.dhtml.resources;

import java.util.ListResourceBundle;

/**
 * Because of the _fr suffix, getBundle takes this class for any locale whose language is French,
 * whatever its country.
 */
public class DHTMLTestResource_fr extends ListResourceBundle
 {
   static final Object [][] contents =
   {
	     { DHTMLTestResourceID.DHTML, "Transaction Web (navigateur Web)" },
	       { DHTMLTestResourceID.DHTML_INPUT_VALUES, "Param\u00E8tres d'entr\u00E9e" },
	       { DHTMLTestResourceID.DHTML_ACTIONS_GROUP, "Actions" },
	       { DHTMLTestResourceID.DHTML_VALIDATION, "Validation" },
	       { DHTMLTestResourceID.DHTML_METRIC_COLL, "Collecte de mesures" },
	       { DHTMLTestResourceID.DHTML_MISC, "Divers" },
	     { DHTMLTestResourceID.DHTML_SENSITIVE_VALUES, "Param\u00E8tres confidentiels" },
	     { DHTMLTestResourceID.DHTML_SENSITIVE_VALUES_TIP, "Valeurs masqu\u00E9es." },
	       { DHTMLTestResourceID.DHTML_SUCCESS_STRING, "Cha\u00EEnes de succ\u00E8s" },
	       { DHTMLTestResourceID.DHTML_SUCCESS_STRING_TIP, "Une transaction est d\u00E9marr\u00E9e si chaque cha\u00EEne de succ\u00E8s y appara\u00EEt au moins une fois. Le mode Expression r\u00E9guli\u00E8re est pris en charge par les indicateurs de version 10.2.0.4 ou sup\u00E9rieure." },
	       { DHTMLTestResourceID.DHTML_SUCCESS_STRING_MODES, "Modes Cha\u00EEne de succ\u00E8s" },
	       { DHTMLTestResourceID.DHTML_FAILURE_STRING, "Cha\u00EEnes d'erreur" },
	       { DHTMLTestResourceID.DHTML_FAILURE_STRING_TIP, "Une transaction est arr\u00EAt\u00E9e si une cha\u00EEne d'erreur y appara\u00EEt. Le mode Expression r\u00E9guli\u00E8re est pris en charge par les indicateurs de version 10.2.0.4 ou sup\u00E9rieure." },
	       { DHTMLTestResourceID.DHTML_FAILURE_STRING_MODES, "Modes Cha\u00EEne d'erreur" },
	       { DHTMLTestResourceID.DHTML_TIMEOUT, "Temporisation de la transaction (ms)" },
	       { DHTMLTestResourceID.DHTML_CONN_TIMEOUT, "Temporisation de la connexion (ms)" },
	       { DHTMLTestResourceID.DHTML_READ_TIMEOUT, "Temporisation de la lecture (ms)" },
	       { DHTMLTestResourceID.DHTML_RETRIES, "Nombre de tentatives en cas d'\u00E9chec" },
	       { DHTMLTestResourceID.DHTML_RETRY_INTERVAL, "Intervalle entre deux tentatives (ms)" },
	       { DHTMLTestResourceID.DHTML_GRANULARITY, "Degr\u00E9 de finesse de la collecte" },
	       { DHTMLTestResourceID.DHTML_GRANULARITY_TIP, "Quantit\u00E9 de donn\u00E9es collect\u00E9es par l'agent. Le mode Etape collecte la plus grande quantit\u00E9 de donn\u00E9es, le mode Transaction collecte la quantit\u00E9 de donn\u00E9es la plus r\u00E9duite." },
	       { DHTMLTestResourceID.DHTML_TRANSACTION, "Transaction" },
	       { DHTMLTestResourceID.DHTML_UAGROUP, "Groupe d'\u00E9tapes" },
	       { DHTMLTestResourceID.DHTML_PAGE, "Etape" },
	       { DHTMLTestResourceID.DHTML_YES, "Oui" },
	       { DHTMLTestResourceID.DHTML_NO, "Non" },
	     { DHTMLTestResourceID.DHTML_NONSENSITIVE_VALUES, "Param\u00E8tres non confidentiels" },
	     { DHTMLTestResourceID.DHTML_NONSENSITIVE_VALUES_TIP, "par exemple Nom = USR, Valeur = jsmith. Pendant la r\u00E9ex\u00E9cution, dans les champs URL ou Donn\u00E9es POST, \"[USR]\" sera remplac\u00E9 par \"jsmith\"." },
	     { DHTMLTestResourceID.DHTML_REC_VERSION, "Version de l'enregistreur" },
	     { DHTMLTestResourceID.DHTML_ACTIONS, "Script DHTML" },
	     { DHTMLTestResourceID.DHTML_REGULAR_TEXT, "Texte normal" },
	     { DHTMLTestResourceID.DHTML_REGULAR_EXPRESSION, "Expression r\u00E9guli\u00E8re" },
	     { DHTMLTestResourceID.DHTML_VISIBLE, "Visibilit\u00E9 du navigateur Web" },
	     { DHTMLTestResourceID.DHTML_VISIBLE_TIP, "Si ce param\u00E8tre est d\u00E9fini sur Oui, que l'agent de gestion est ex\u00e9cut\u00e9 avec un compte syst\u00e8me local et que l'option Permettre au service d'interagir avec le bureau est coch\u00e9e, le navigateur Web est visible pendant la r\u00E9ex\u00E9cution de la transaction." },
	     { DHTMLTestResourceID.DHTML_PASSWORD, "Mot de passe" }

  };

  /**
   * Called when the bundle first builds its key map; every French lookup after that reads from the
   * map.
   */
  public Object [][] getContents()
  {
    // Returns the class's static table directly.
    return contents;
  }
}
