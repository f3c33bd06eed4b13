/*
 * Supplies the French text for the same SOAP-request message keys, as a ListResourceBundle that
 * ResourceBundle.getBundle chooses through the _fr suffix for a French locale. getContents gives
 * the base class a key/value table, from which it builds the map that getString and getObject
 * search. Any key not listed here is looked up in the parent bundle instead, and a key that no
 * bundle holds makes getString throw MissingResourceException.
 */
package oracle.sysman.eml.gensvc.test.soap.resources;

import java.util.ListResourceBundle;

/**
 * getBundle finds this variant only because the name is the family base name followed by _fr, so
 * renaming the class makes French lookups fall back to the parent. ResourceBundle creates the
 * class by reflection through its implicit public no-argument constructor, which has to stay
 * available.
 */
public class SoapResourceBundle_fr extends ListResourceBundle implements SoapResourceBundleID
{
  /**
   * Returns the static table directly to the base class. Each row must be a two-element pair, a
   * String key followed by its value. A null in either slot makes ListResourceBundle throw
   * NullPointerException when it loads the table.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  /**
   * Rows pair each key with its French text. For example, looking up "GO_TOOL_TIP" yields
   * "Analyser le code WSDL", and "OK" yields "OK" unchanged. COMPLEX_SERVICE_ERROR keeps a
   * trailing space after its final period, and WSDL_URL_ERROR ends with "HTTP : " so a value added
   * to the end, such as a status code, stays separated. Keys have to match the callers' spelling
   * exactly, or the lookup silently resolves through the parent bundle. The comment lines between
   * rows only group them and do not affect lookup.
   */
  static final Object[][] contents =
  {
      {"SOAP_TEST_NAME", "SOAP"},
      {"SOAP_PAYLOAD", "Données traitées (payload) SOAP"},
      {"SOAP_ENDPOINT", "Point d'extrémité SOAP"},
      {"SOAP_OPERATION", "Opération"},
      {"SOAP_PARAMETERS", "Paramètres d'entrée"},
      {"SOAP_STATUS_DESC", "[SOAP] Statut"},
      {"SOAP_TIMING_DESC", "[SOAP] Temps de réponse (ms)"},
      {"SOAP_ACTION_URI", "URI d'action SOAP"},
      {"SOAP_FAILURE_STRING", "Chaîne d'erreur"},
      {"SOAP_AUTH_REALM", "Domaine (realm)"},
      {"SOAP_AUTH_USERNAME", "Nom utilisateur"},
      {"SOAP_AUTH_PASSWORD", "Mot de passe"},
      {"SOAP_NUM_RETRIES", "Nombre de tentatives"},
      {"SOAP_RETRY_INTERVAL", "Intervalle entre les tentatives"},
      /* messagebox msgs */
      {"SOAP_BUILD_ERROR", "Erreur lors de la création de la demande SOAP."},
      {"CREATE_CONFIRMATION", "La création de la demande SOAP a réussi."},
      {"EDIT_CONFIRMATION", "La modification de la demande SOAP a réussi. Cliquez sur OK pour enregistrer les modifications."},
      /*panel identifiers and labels */
      {"SOAP_WSDL_URL", "WSDL URL"},
      {"WSDL_INSTRUCTION", "Entrez une URL WSDL valide."},
      {"SOAP_REQUEST_PAGE_TITLE", "Créer une demande SOAP"},
      {"OPERATIONS_INSTRUCTION", "Sélectionnez une seule opération dans la liste suivante. Ces opérations sont prises en charge et présentées par le service Web."},
      {"COMPLEX_OP_MSG_TITLE", "Opérations complexes"},
      {"COMPLEX_OP_MSG_TEXT", "Ce service contient des opérations ayant des paramètres d'entrée/sortie complexes. Ces opérations ne sont pas prises en charge. En voici la liste"},
      {"PARAMETERS_TITLE", "Paramètres d'entrée"},
      {"PARAMS_INSTRUCTION", "Saisissez les valeurs des paramètres d'entrée pour l'opération sélectionnée. Vous pouvez également saisir l'enveloppe SOAP prégénérée en sélectionnant l'option Source XML."},
      {"NO_PARAMS_INSTRUCTION", "Cette opération n'accepte pas de paramètres en entrée."},
      {"AUTHENTICATION_TITLE", "Informations d'identification et de connexion pour l'authentification de base"},
      {"AUTHENTICATION_INSTRUCTION", "Ces informations d'identification et de connexion permettront de créer un appel HTTP pour l'opération de service Web sélectionnée."},
      {"TEST_PARAMETERS", "Paramètres de test"},
      {"INVALID_PARAM_MSG_TITLE", "Erreur de validation"},
      {"INVALID_PARAMS_MSG_TEXT", "Non-concordance des types de données des paramètres suivants."},
      /* general button identifiers */
      {"CANCEL", "Annuler"},
      {"OK", "OK"},
      {"GO_TOOL_TIP", "Analyser le code WSDL"},
      {"WSDL_TEXT_BOX_MSG_CREATE", "Pour créer une demande SOAP, entrez du code WSDL, cliquez sur Exécuter, puis définissez les détails de l'opération"},
      {"WSDL_TEXT_BOX_MSG_EDIT", "Pour modifier une demande SOAP, entrez du code WSDL, cliquez sur Exécuter, puis définissez les détails de l'opération"},
      {"COMPLEX_SERVICE_ERROR", "Impossible de créer la demande SOAP. "},
      {"BLANK_WSDL_ERROR", "Entrez l'URL WSDL, puis cliquez sur Exécuter pour continuer."},
      {"INVALID_WSDL_ERROR", "Echec de l'analyse WSDL. Entrez une URL WSDL correcte, puis cliquez sur Exécuter pour continuer."},
      {"WSDL_URL_CONNECTION_TIMEOUT", "Temporisation de la connexion. Impossible de se connecter à l'URL WSDL."},
      {"WSDL_URL_ERROR", "Impossible de se connecter à l'URL WSDL. Code d'erreur HTTP : "},
      {"WSDL_URL_ERROR_404", "Introuvable"},
      {"WSDL_URL_ERROR_500", "Erreur interne du serveur"},
      {"WSDL_URL_ERROR_502", "Passerelle incorrecte"},
      {"WSDL_URL_ERROR_401", "Non autorisé. L'authentification de l'URL WSDL n'est pas prise en charge."},
      {"MALFORMED_URL", "URL WSDL de format incorrect. Entrez une URL WSDL correcte, puis cliquez sur Exécuter pour continuer."},
      {"WSDL_URL_SSL_ERROR", "Impossible de se connecter à l'URL WSDL. Echec de la négociation du niveau de sécurité souhaité."},
      {"WSDL_URL_CONNECTION_ERROR", "Impossible de se connecter à l'URL WSDL"},
      {"XSD", "XSD"},
      {"ENDPOINT_INSTRUCTION_TEXT", "Indiquez un point d'extrémité SOAP. Il sera utilisé par l'indicateur pour effectuer un appel SOAP"},
      {"BLANK_ENDPOINT_MSG_TEXT", "Le point d'extrémité SOAP ne doit pas être vide."},
      {"BLANK_ENDPOINT_MSG_TITLE", "Point d'extrémité vide"},
      {"PORT_TYPE", "Types de port"},
      {"OPERATIONS", "Opérations"},
      {"JAVA_COMPILATION_FAILED", "Impossible de créer une demande SOAP. Echec de la création du proxy client." },
      {"BINDING_NOT_SUPPORTED", "Impossible de créer une demande SOAP. Vérifiez les liaisons de protocole dans le fichier WSDL. Seules les liaisons SOAP/HTTP sont prises en charge."},
      {"HTML_FORM", "Formulaire HTML"},
      {"XML_SOURCE", "Source XML"},
      {"XML_SOURCE_BLANK_ERROR", "Le paramètre Source XML ne peut pas être vide."},
      {"XML_SOURCE_DESC", "Source XML"}
  };
}
