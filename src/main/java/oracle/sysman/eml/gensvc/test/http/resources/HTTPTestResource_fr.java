/*
 * Holds the French wording for the labels and tips of the HTTP test, loaded through
 * ResourceBundle.getBundle when the requested locale resolves to French, because the class name
 * carries the _fr suffix on the HTTPTestResource base name. ListResourceBundle turns the rows from
 * getContents into a lookup table the first time a key is asked for, and getString then serves
 * every later request from it. For example, getString("HTTP_YES") gives "Oui" and
 * getString("HTTP_PAGE") gives "Etape". A key that is not listed is looked up in the parent
 * bundle, when one exists, before a MissingResourceException is thrown.
 */
package oracle.sysman.eml.gensvc.test.http.resources;

import java.util.ListResourceBundle;

/**
 * French labels and tips for the HTTP test.
 */
public class HTTPTestResource_fr extends ListResourceBundle
{  
   /**
    * ListResourceBundle calls this lazily to fill its internal table, which is built once per
    * bundle instance and then reused for every lookup. Each row has to keep the shape {String key,
    * value}, and neither part may be null, since a null key or value throws a NullPointerException
    * while the table is being built. A non-String key fails with a ClassCastException.
    */
   public Object[][] getContents()
   {
	// Returns the same static array on every call; nothing is copied or rebuilt here.
	return contents;
   }
   
   static final Object[][] contents = { 
     {"HTTP",  "Transaction Web"},
     {"HTTP_INPUT_VALUES",  "Param\u00e8tres d'entr\u00e9e"},
	 {"HTTP_ACTIONS_GROUP", "Actions"},
	 {"HTTP_REQUEST", "Demande"},
 	 {"HTTP_INTERVAL", "Intervalle"},
	 {"HTTP_VALIDATION", "Validation"},
 	 {"HTTP_BASIC_AUTH", "Authentification de base"},
 	 {"HTTP_COLLECTION", "Collecte de mesures"},
	 {"HTTP_MISC", "Divers"},
 	 {"HTTP_URL", "URL"},
	 {"HTTP_METHOD",  "M\u00e9thode HTTP"},
	 {"HTTP_GET",  "GET"},
	 {"HTTP_POST",  "POST"},
	 {"HTTP_HEAD",  "HEAD"},
	 {"HTTP_HEADERS",  "En-t\u00eates HTTP"},
	 {"HTTP_POST_DATA",  "Donn\u00e9es POST"},
	 {"HTTP_REQUEST_MODE", "Mode de demande"},
	 {"HTTP_USER_ACTION", "Action utilisateur"},
	 {"HTTP_REDIRECT", "302 R\u00e9acheminer"},
 	 {"HTTP_META_REDIRECT", "R\u00e9acheminement par balise META...302"},
	 {"HTTP_SCRIPT_REDIRECT", "R\u00e9acheminement Javascript"},
	 {"HTTP_ONLOAD_SUBMIT", "Soumission par commande Onload Javascript"},
	 {"HTTP_FRAME", "Cadre"},
	 {"HTTP_TARGET_FRAME", "Cadre cible"},
	 {"HTTP_COLLECTION_INTERVAL", "Intervalle de collecte (minutes)"},
	 {"HTTP_SUCCESS_STRING", "Cha\u00eenes de succ\u00e8s"},
	 {"HTTP_SUCCESS_STRING_TIP", "Une transaction est d\u00e9marr\u00e9e si chaque cha\u00eene de succ\u00e8s y appara\u00eet au moins une fois. Le mode Expression r\u00e9guli\u00e8re est pris en charge par les indicateurs de version 10.2.0.4 ou sup\u00e9rieure."},
	 {"HTTP_SESSION_PARAMETERS", "Param\u00e8tres de session"},
	 {"HTTP_SESSION_PARAMETERS_TIP", "Liste de param\u00e8tres d'interrogation s\u00e9par\u00e9s par des virgules, dont les valeurs sont uniques et coh\u00e9rentes pour l'ensemble de la session."},
	 {"HTTP_FAILURE_STRING", "Cha\u00eenes d'erreur"},
 	 {"HTTP_FAILURE_STRING_TIP", "Une transaction est arr\u00eat\u00e9e si une cha\u00eene d'erreur y appara\u00eet. Le mode Expression r\u00e9guli\u00e8re est pris en charge par les indicateurs de version 10.2.0.4 ou sup\u00e9rieure."},
     {"HTTP_REALM", "Domaine (realm) d'authentification"},
	 {"HTTP_REALM_TIP", "Le domaine de gestion des identit\u00e9s est indiqu\u00e9 en haut de la bo\u00eete de dialogue Authentification de base."},
	 {"HTTP_USER", "Utilisateur"},
	 {"HTTP_PASSWORD", "Mot de passe"},
	 {"HTTP_ANCHOR_HINT", "Conseil de point d'ancrage"},
	 {"HTTP_HIDDEN_INPUT_HINT", "Conseil de saisie masqu\u00e9"},
	 {"HTTP_IGNORE_HIDDEN_INPUT_HINT", "Ignorer le conseil de saisie masqu\u00e9 pour"},
	 {"HTTP_TIMEOUT", "Temporisation de transaction (ms)"},
 	 {"HTTP_CONN_TIMEOUT", "Temporisation de la connexion (ms)"},
 	 {"HTTP_READ_TIMEOUT", "Temporisation de la lecture (ms)"},
	 {"HTTP_RETRIES", "Nombre de tentatives en cas d'\u00e9chec"},
	 {"HTTP_RETRY_INTERVAL", "Intervalle entre deux tentatives (ms)"},
	 {"HTTP_GRANULARITY", "Degr\u00e9 de finesse de la collecte"},
	 {"HTTP_GRANULARITY_TIP", "Quantit\u00e9 de donn\u00e9es collect\u00e9es par l'agent. Le mode Etape collecte la plus grande quantit\u00e9 de donn\u00e9es, le mode Transaction collecte la quantit\u00e9 de donn\u00e9es la plus r\u00e9duite."},
	 {"HTTP_TRANSACTION", "Transaction"},
	 {"HTTP_UAGROUP", "Groupe d'\u00e9tapes"},
	 {"HTTP_PAGE", "Etape"},
 	 {"HTTP_MATCH_STRINGS_IN_HEADER", "Mettre en correspondance les cha\u00eenes dans l'en-t\u00eate"},
     {"HTTP_PAGE_DATA_ON_FAILURE","Donn\u00e9es de la page en \u00e9chec"},
	 {"HTTP_CHARSET", "Jeu de caract\u00e8res"},
	 {"HTTP_USE_CACHE", "Utiliser un cache"},
	 {"HTTP_YES", "Oui"},
	 {"HTTP_NO", "Non"},
	 {"HTTP_TIME_ZONE", "Fuseau horaire"},
	 {"HTTP_TIME_ZONE_REGION", "R\u00e9gion de fuseau horaire"},
	 {"HTTP_NUM_THREADS", "Nombre de threads de navigateur Web simul\u00e9s"},
	 {"HTTP_STEP_NAME", "Nom d'\u00e9tape"},
	 {"HTTP_ACCEPT_LANGUAGE", "En-t\u00eate Accept-Language"},
	 {"HTTP_USER_AGENT", "En-t\u00eate User-Agent"},
	 {"HTTP_USER_AGENT_TIP", "par exemple Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1) OracleEMAgentURLTiming/3.0"},
	 {"HTTP_CONTENT", "Extraire les images et JavaScript"},
 	 {"HTTP_CERTIFICATES", "Authentifier les certificats SSL"},
	 {"HTTP_REGEX_VARIABLES", "Variables d'expression r\u00e9guli\u00e8re"},
	 {"HTTP_CONST_VARIABLES", "Variables de constante"},
	 {"HTTP_WINDOW_ID", "Identificateur de fen\u00eatre"},
	 {"HTTP_COMPONENTS", "Valider les composants de page (.js, .css)"},
	 {"HTTP_MAX_DOWNLOAD", "Taille maximale du tampon de t\u00e9l\u00e9chargement (octets)"},
	 {"HTTP_SENSITIVE_VALUES", "Param\u00e8tres confidentiels"},
	 {"HTTP_SENSITIVE_VALUES_TIP", "Valeurs masqu\u00e9es."},
	 {"HTTP_FORM_SUBMIT", "Soumission de formulaire"}, 
	 {"HTTP_SUCCESS_STRING_MODES", "Modes Cha\u00eene de succ\u00e8s"},
	 {"HTTP_FAILURE_STRING_MODES", "Modes Cha\u00eene d'erreur"},
	 {"HTTP_VARIABLES_MODES", "Modes pour les variables d'expression r\u00e9guli\u00e8re"},
	 {"HTTP_REGULAR_TEXT", "Texte normal"},
	 {"HTTP_REGULAR_EXPRESSION", "Expression r\u00e9guli\u00e8re"},
	 {"HTTP_URL_ENCODE", "Encoder au format URL"},
	 {"HTTP_RAW_TEXT", "Texte brut"},
	 {"HTTP_CHAR_REF_DECODE", "D\u00e9codage de la r\u00e9f\u00e9rence de caract\u00e8re"},
	 {"HTTP_CHAR_REF_URL_ENCODE", "D\u00e9codage de la r\u00e9f\u00e9rence de caract\u00e8re, encodage URL"},
	 {"HTTP_NONSENSITIVE_VALUES", "Param\u00e8tres non confidentiels"},
	 {"HTTP_NONSENSITIVE_VALUES_TIP", "par exemple Nom = USR, Valeur = jsmith. Pendant la r\u00e9ex\u00e9cution, dans les champs URL ou Donn\u00e9es POST, \"[USR]\" sera remplac\u00e9 par \"jsmith\"."},
	 {"HTTP_PLAYBACK_MODE", "Mode Lecture"},
	 {"HTTP_ACTIONS_PLAYBACK", "Script DHTML"},
	 {"HTTP_REQUEST_SIMULATION_PLAYBACK", "Simulation de demande"},
	 {"HTTP_REC_VERSION", "Version de l'enregistreur"},
	 {"HTTP_ACTIONS", "Script DHTML"},
     {"HTTP_ACTIONS_TIP", "Cette section n'est fournie que pour information. Ces \u00e9l\u00e9ments ne sont utilis\u00e9s qu'en mode Simulation de navigateur Web."},
     {"HTTP_QUERY_PARAM", "Param\u00e8tre d'interrogation enregistr\u00e9"},
     {"HTTP_QUERY_PARAM_TIP", "Utilis\u00e9 par les indicateurs de version 10.2.0.3 ou ant\u00e9rieure."}
};
}
