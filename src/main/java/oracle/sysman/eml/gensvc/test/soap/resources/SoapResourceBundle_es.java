/*
 * Supplies the Spanish text for a family of SOAP-request message keys, as a ListResourceBundle
 * that java.util.ResourceBundle picks by the _es locale suffix when getBundle is asked for this
 * family with a Spanish locale. The base class reads the table from getContents to build its
 * lookup map, which getString and getObject then search by key. A key missing here falls through
 * to the parent bundle of the family, and if no bundle holds it, getString throws
 * MissingResourceException.
 */
package oracle.sysman.eml.gensvc.test.soap.resources;

import java.util.ListResourceBundle;

/**
 * The class name must stay the family's base name plus the _es suffix, because getBundle finds
 * locale variants only by that naming pattern. The implicit public no-argument constructor is what
 * ResourceBundle uses to create the instance by reflection, so adding a constructor with
 * parameters and no no-argument one would stop it from loading.
 */
public class SoapResourceBundle_es extends ListResourceBundle implements SoapResourceBundleID
{
  /**
   * Hands the base class the static table itself. ListResourceBundle walks the rows as {key,
   * value} pairs, with element 0 a String key and element 1 the value, and throws
   * NullPointerException on a null key or value while it builds its lookup.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  /**
   * Each row maps a lookup key to its Spanish text. For example, getString("OK") returns "Aceptar"
   * and getString("CANCEL") returns "Cancelar". The keys must match, character for character, the
   * ones callers pass, because a misspelled key is simply absent and the lookup falls back to the
   * parent. WSDL_URL_ERROR ends in a colon and a space, so text placed after it, such as an HTTP
   * status code, reads as separate. The block comments only group the rows (message boxes, panel
   * labels, buttons) and have no effect on lookup.
   */
  static final Object[][] contents =
  {
      {"SOAP_TEST_NAME","SOAP"},
      {"SOAP_PAYLOAD","Payload de SOAP"},
      {"SOAP_ENDPOINT","Punto Final de SOAP"},
      {"SOAP_OPERATION","Operación"},
      {"SOAP_PARAMETERS","Parámetros de Entrada"},
      {"SOAP_STATUS_DESC","[SOAP] Estado"},
      {"SOAP_TIMING_DESC","[SOAP] Tiempo de Respuesta (ms)"},
      {"SOAP_ACTION_URI","URI de Acción de SOAP"},
      {"SOAP_FAILURE_STRING","Cadena de Fallo"},
      {"SOAP_AUTH_REALM","Dominio"},
      {"SOAP_AUTH_USERNAME","Usuario"},
      {"SOAP_AUTH_PASSWORD","Contraseña"},
      {"SOAP_NUM_RETRIES","Número de reintentos"},
      {"SOAP_RETRY_INTERVAL","Intervalo de Reintentos"},
      /* messagebox msgs */
      {"SOAP_BUILD_ERROR", "Error al crear la solicitud de SOAP."},
      {"CREATE_CONFIRMATION", "La solicitud de SOAP se ha creado correctamente."},
      {"EDIT_CONFIRMATION", "La solicitud de SOAP se ha editado correctamente. Haga clic en Aceptar para guardar los cambios."},
      /*panel identifiers and labels */
      {"SOAP_WSDL_URL","WSDL URL"},
      {"WSDL_INSTRUCTION","Introduzca una dirección URL de WSDL válida."},
      {"SOAP_REQUEST_PAGE_TITLE","Crear Solicitud de SOAP"},
      {"OPERATIONS_INSTRUCTION","Seleccione una operación de la siguiente lista. Estas operaciones están soportadas y están expuestas por el servicio Web."},
      {"COMPLEX_OP_MSG_TITLE","Operaciones Complejas"},
      {"COMPLEX_OP_MSG_TEXT","Este servicio contiene operaciones que tienen parámetros de entrada / salida complejos. Estas operaciones no están soportadas. Estas operaciones aparecen a continuación"},
      {"PARAMETERS_TITLE","Parámetros de Entrada"},
      {"PARAMS_INSTRUCTION","Introduzca los valores para los parámetros de entrada de la operación seleccionada. También puede introducir el elemento Envelope de SOAP generado previamente mediante la opción Código XML."},
      {"NO_PARAMS_INSTRUCTION","Esta operación no toma ningún parámetro de entrada"},
      {"AUTHENTICATION_TITLE","Credenciales de Autenticación Básica"},
      {"AUTHENTICATION_INSTRUCTION","Estas credenciales se utilizarán para realizar una llamada HTTP en la operación del servicio Web seleccionado."},
      {"TEST_PARAMETERS","Parámetros de Prueba"},
      {"INVALID_PARAM_MSG_TITLE","Error de Validación"},
      {"INVALID_PARAMS_MSG_TEXT","El tipo de dato no coincide con los siguientes parámetros."},
      /* general button identifiers */
      {"CANCEL","Cancelar"},
      {"OK","Aceptar"},
      {"GO_TOOL_TIP","Analizar WSDL"},
      {"WSDL_TEXT_BOX_MSG_CREATE","Para crear la solicitud de SOAP, introduzca WSDL, haga clic en Ir y defina los detalles de la operación"},
      {"WSDL_TEXT_BOX_MSG_EDIT", "Para editar la solicitud de SOAP, introduzca WSDL, pulse Ir y defina los detalles de la operación"},
      {"COMPLEX_SERVICE_ERROR","No se ha podido crear la solicitud de SOAP."},
      {"BLANK_WSDL_ERROR", "Introduzca la dirección URL de WSDL y haga clic en Ir para continuar."},
      {"INVALID_WSDL_ERROR","Fallo al analizar WSDL. Introduzca la dirección URL de WSDL correcta y haga clic en Ir para continuar."},
      {"WSDL_URL_CONNECTION_TIMEOUT", "Timeout de Conexión. No se ha podido conectar a la dirección URL de WSDL."},
      {"WSDL_URL_ERROR", "No se ha podido conectar a la dirección URL de WSDL. Código de Error HTTP: "},
      {"WSDL_URL_ERROR_404","No Encontrado"},
      {"WSDL_URL_ERROR_500","Error Interno del Servidor"},
      {"WSDL_URL_ERROR_502", "Gateway Erróneo"},
      {"WSDL_URL_ERROR_401","No autorizado. La autenticación para la dirección URL de WSDL no está soportada."},
      {"MALFORMED_URL","Dirección URL de WSDL con formato incorrecto. Introduzca la dirección URL de WSDL correcta y haga clic en Ir para continuar."},
      {"WSDL_URL_SSL_ERROR","No se ha podido conectar a la dirección URL de WSDL. Fallo al negociar el nivel deseado de seguridad."},
      {"WSDL_URL_CONNECTION_ERROR","No se ha podido conectar a la dirección URL de WSDL"},
      {"XSD","XSD"},
      {"ENDPOINT_INSTRUCTION_TEXT","Introzduca el punto final de SOAP. El indicador lo utilizará para realizar una llamada SOAP"},
      {"BLANK_ENDPOINT_MSG_TEXT", "El punto final de SOAP no puede estar en blanco."},
      {"BLANK_ENDPOINT_MSG_TITLE", "Punto final en blanco"},
      {"PORT_TYPE","Tipos de Puerto"},
      {"OPERATIONS", "Operaciones"},                        
      {"JAVA_COMPILATION_FAILED","No se ha podido crear una solicitud de SOAP. Fallo al crear el proxy del cliente." },
      {"BINDING_NOT_SUPPORTED","No se ha podido crear una solicitud de SOAP. Compruebe los enlaces de protocolo en WSDL. Sólo están soportados los enlaces de SOAP/HTTP."},                       
      {"HTML_FORM","Pantalla HTML"},                   
      {"XML_SOURCE","Código XML"},
      {"XML_SOURCE_BLANK_ERROR","Código XML no puede estar vacío."},
      {"XML_SOURCE_DESC","Código XML"}
  };
}
