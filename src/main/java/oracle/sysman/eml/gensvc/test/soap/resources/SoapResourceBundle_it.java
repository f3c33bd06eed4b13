/*
 * Supplies the Italian text for the SOAP-request message keys, as a ListResourceBundle that
 * ResourceBundle.getBundle picks by the _it suffix for an Italian locale. The base class takes the
 * key/value table from getContents and builds the map that getString and getObject read. When a
 * key is absent here the lookup moves to the parent bundle, and when no bundle in the chain has
 * it, getString throws MissingResourceException.
 */
package oracle.sysman.eml.gensvc.test.soap.resources;

import java.util.ListResourceBundle;

/**
 * The _it suffix after the family base name is how getBundle matches this class to an Italian
 * locale, so the name cannot change without breaking that match. The implicit public no-argument
 * constructor is what ResourceBundle calls by reflection to create it.
 */
public class SoapResourceBundle_it extends ListResourceBundle implements SoapResourceBundleID
{
  /**
   * Gives ListResourceBundle the static table as is. Every row must hold exactly a String key and
   * a value, because a null in either position makes the base class throw NullPointerException
   * when it builds its lookup.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  /**
   * Each row pairs a key with Italian text. For example, getString("CANCEL") returns "Annulla" and
   * getString("WSDL_URL_ERROR_404") returns "Non trovato". WSDL_URL_ERROR ends with "HTTP: "
   * including the space, so anything placed after it, such as a status code, reads apart.
   * COMPLEX_SERVICE_ERROR keeps a trailing space after its final period. A key spelled differently
   * from the callers' is just missing and falls back to the parent bundle.
   */
  static final Object[][] contents =
  {
      {"SOAP_TEST_NAME","SOAP"},
      {"SOAP_PAYLOAD","Payload SOAP"},
      {"SOAP_ENDPOINT","Endpoint SOAP"},
      {"SOAP_OPERATION","Operazione"},
      {"SOAP_PARAMETERS","Parametri di input"},
      {"SOAP_STATUS_DESC","[SOAP] Stato"},
      {"SOAP_TIMING_DESC","[SOAP] Tempo di risposta (ms)"},
      {"SOAP_ACTION_URI","URI azione SOAP"},
      {"SOAP_FAILURE_STRING","Stringa di errore"},
      {"SOAP_AUTH_REALM","Realm"},
      {"SOAP_AUTH_USERNAME","Nome utente"},
      {"SOAP_AUTH_PASSWORD","Password"},
      {"SOAP_NUM_RETRIES","Numero di nuovi tentativi"},
      {"SOAP_RETRY_INTERVAL","Intervallo tentativi"},
      /* messagebox msgs */
      {"SOAP_BUILD_ERROR", "Errore durante la creazione della richiesta SOAP."},
      {"CREATE_CONFIRMATION", "Creazione della richiesta SOAP completata."},
      {"EDIT_CONFIRMATION", "Modifica della richiesta SOAP completata. Fare clic su OK per salvare le modifiche."},
      /*panel identifiers and labels */
      {"SOAP_WSDL_URL","WSDL URL"},
      {"WSDL_INSTRUCTION","Immettere un URL WSDL valido."},
      {"SOAP_REQUEST_PAGE_TITLE","Crea richiesta SOAP"},
      {"OPERATIONS_INSTRUCTION","Selezionare un'operazione dalla lista riportata di seguito. Queste operazioni sono supportate ed esposte dal servizio Web."},
      {"COMPLEX_OP_MSG_TITLE","Operazioni complesse"},
      {"COMPLEX_OP_MSG_TEXT","Questo servizio contiene operazioni con parametri di input/output complessi. Operazioni di questo tipo non sono supportate e vengono elencate di seguito."},
      {"PARAMETERS_TITLE","Parametri di input"},
      {"PARAMS_INSTRUCTION","Immettere i valori dei parametri di input per l'operazione selezionata. Selezionando l'opzione Origine XML, è inoltre possibile immettere l'envelope SOAP generato preventivamente."},
      {"NO_PARAMS_INSTRUCTION","Questa operazione non richiede parametri di input"},
      {"AUTHENTICATION_TITLE","Credenziali di autenticazione di base"},
      {"AUTHENTICATION_INSTRUCTION","Queste credenziali verranno utilizzate per effettuare una chiamata HTTP sull'operazione Servizio Web."},
      {"TEST_PARAMETERS","Parametri del test"},
      {"INVALID_PARAM_MSG_TITLE","Errore di convalida"},
      {"INVALID_PARAMS_MSG_TEXT","Tipo di dati non corrispondenti per i seguenti parametri."},
      /* general button identifiers */
      {"CANCEL","Annulla"},
      {"OK","OK"},
      {"GO_TOOL_TIP","Analizza WSDL"},
      {"WSDL_TEXT_BOX_MSG_CREATE","Per creare una richiesta SOAP, immettere WSDL, fare clic su VAI e impostare i dettagli dell'operazione"},
      {"WSDL_TEXT_BOX_MSG_EDIT", "Per modificare una richiesta SOAP, immettere WSDL, fare clic su VAI e impostare i dettagli dell'operazione"},
      {"COMPLEX_SERVICE_ERROR","Impossibile creare la richiesta SOAP. "},
      {"BLANK_WSDL_ERROR", "Immettere l'URL WSDL e fare clic su VAI per procedere."},
      {"INVALID_WSDL_ERROR","Analisi WSDL non riuscita. Immettere l'URL WSDL corretto e fare clic su VAI per procedere."},
      {"WSDL_URL_CONNECTION_TIMEOUT", "Timeout connessione. Impossibile connettersi all'URL WSDL."},
      {"WSDL_URL_ERROR", "Impossibile connettersi all'URL WSDL. Codice di errore HTTP: "},                        
      {"WSDL_URL_ERROR_404","Non trovato"},
      {"WSDL_URL_ERROR_500","Errore interno del server"},
      {"WSDL_URL_ERROR_502", "Gateway errato"},
      {"WSDL_URL_ERROR_401","Non autorizzato. L'autenticazione per l'URL WSDL non è supportata."},
      {"MALFORMED_URL","URL WSDL con formato non valido. Immettere l'URL WSDL corretto e fare clic su VAI per procedere."},
      {"WSDL_URL_SSL_ERROR","Impossibile connettersi all'URL WSDL. Negoziazione del livello di sicurezza desiderato non riuscita."},
      {"WSDL_URL_CONNECTION_ERROR","Impossibile connettersi all'URL WSDL"},
      {"XSD","XSD"},
      {"ENDPOINT_INSTRUCTION_TEXT","Immettere l'endpoint SOAP. Questo verrà utilizzalo dal beacon per effettuare una chiamata SOAP."},
      {"BLANK_ENDPOINT_MSG_TEXT", "Il campo Endpoint SOAP non può essere vuoto."},
      {"BLANK_ENDPOINT_MSG_TITLE", "Endpoint vuoto"},
      {"PORT_TYPE","Tipi di porta"},                        
      {"OPERATIONS", "Operazioni"},                        
      {"JAVA_COMPILATION_FAILED","Impossibile creare una richiesta SOAP. Creazione del proxy client non riuscita."},                       
      {"BINDING_NOT_SUPPORTED","Impossibile creare una richiesta SOAP. Controllare le associazioni di protocolli in WSDL. Sono supportate solo le associazioni SOAP/HTTP."},                       
      {"HTML_FORM","Form HTML"},                   
      {"XML_SOURCE","Origine XML"},   
      {"XML_SOURCE_BLANK_ERROR","Il campo Origine XML non può essere vuoto."},
      {"XML_SOURCE_DESC","Origine XML"}
  };
}
