/*
 * Supplies the default SOAP test page texts as a ListResourceBundle that also implements
 * SoapResourceBundleID, an interface with no members. getContents hands the static key/text table
 * to the standard bundle lookup, which builds its map from it on first use. The table holds test
 * and property labels, message box texts, panel titles and instructions, button labels, and WSDL
 * error texts.
 */
package oracle.sysman.eml.gensvc.test.soap.resources;

import java.util.ListResourceBundle;

/**
 * Base English strings of the SOAP test pages. Locale variants named
 * SoapResourceBundle_xx are tried first, and a key missing from a variant
 * resolves to the text here.
 */
public class SoapResourceBundle extends ListResourceBundle implements SoapResourceBundleID
{
  /**
   * Returns the same static array on each call. Nothing here copies it, so callers must not change
   * its rows.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is a key then its text, and a null in either makes ListResourceBundle throw
   * NullPointerException when it builds its map. WSDL_URL_ERROR ends in "HTTP error code: " and
   * COMPLEX_SERVICE_ERROR ends in a space, so text can be appended after them; keep that trailing
   * whitespace when editing. The WSDL_URL_ERROR_ keys carry the HTTP status number, for example
   * WSDL_URL_ERROR_404 maps to "Not Found", so a code with no row here has no text of its own.
   * PARAMETERS_TITLE and SOAP_PARAMETERS share the same text but are separate keys.
   */
  static final Object[][] contents =
  {
      {"SOAP_TEST_NAME", "SOAP"},
      {"SOAP_PAYLOAD", "SOAP Payload"},
      {"SOAP_ENDPOINT", "SOAP Endpoint"},
      {"SOAP_OPERATION", "Operation"},
      {"SOAP_PARAMETERS", "Input Parameters"},
      {"SOAP_STATUS_DESC", "[SOAP] Status"},
      {"SOAP_TIMING_DESC", "[SOAP] Response Time (ms)"},
      {"SOAP_ACTION_URI", "SOAP Action URI"},
      {"SOAP_FAILURE_STRING", "Failure String"},
      {"SOAP_AUTH_REALM", "Realm"},
      {"SOAP_AUTH_USERNAME", "Username"},
      {"SOAP_AUTH_PASSWORD", "Password"},
      {"SOAP_NUM_RETRIES", "Number of Retries"},
      {"SOAP_RETRY_INTERVAL", "Retry Interval"},
      /* messagebox msgs */
      {"SOAP_BUILD_ERROR", "Error while creating the SOAP request."},
      {"CREATE_CONFIRMATION", "The SOAP request was created successfully."},
      {"EDIT_CONFIRMATION", "The SOAP request was changed successfully. Click OK to save the changes."},
      /*panel identifiers and labels */
      {"SOAP_WSDL_URL", "WSDL URL"},
      {"WSDL_INSTRUCTION", "Enter a valid WSDL URL."},
      {"SOAP_REQUEST_PAGE_TITLE", "Create SOAP Request"},
      {"OPERATIONS_INSTRUCTION", "Select a single operation from the following list. These operations are supported and published by the web service."},
      {"COMPLEX_OP_MSG_TITLE", "Complex Operations"},
      {"COMPLEX_OP_MSG_TEXT", "This service has operations with complex input/output parameters. These operations are not supported. They are listed here"},
      {"PARAMETERS_TITLE", "Input Parameters"},
      {"PARAMS_INSTRUCTION", "Enter the input parameter values for the selected operation. You can also enter a pre-built SOAP envelope by choosing the XML Source option."},
      {"NO_PARAMS_INSTRUCTION", "This operation takes no input parameters."},
      {"AUTHENTICATION_TITLE", "Basic Authentication Credentials"},
      {"AUTHENTICATION_INSTRUCTION", "These credentials are used to make the HTTP call for the selected web service operation."},
      {"TEST_PARAMETERS", "Test Parameters"},
      {"INVALID_PARAM_MSG_TITLE", "Validation Error"},
      {"INVALID_PARAMS_MSG_TEXT", "The data types of the following parameters do not match."},
      /* general button identifiers */
      {"CANCEL", "Cancel"},
      {"OK", "OK"},
      {"GO_TOOL_TIP", "Parse the WSDL"},
      {"WSDL_TEXT_BOX_MSG_CREATE", "To create a SOAP request, enter a WSDL, click Go, then set the operation details"},
      {"WSDL_TEXT_BOX_MSG_EDIT", "To change a SOAP request, enter a WSDL, click Go, then set the operation details"},
      {"COMPLEX_SERVICE_ERROR", "Unable to create the SOAP request. "},
      {"BLANK_WSDL_ERROR", "Enter the WSDL URL, then click Go to continue."},
      {"INVALID_WSDL_ERROR", "WSDL parsing failed. Enter a correct WSDL URL, then click Go to continue."},
      {"WSDL_URL_CONNECTION_TIMEOUT", "Connection timed out. Unable to connect to the WSDL URL."},
      {"WSDL_URL_ERROR", "Unable to connect to the WSDL URL. HTTP error code: "},
      {"WSDL_URL_ERROR_404", "Not Found"},
      {"WSDL_URL_ERROR_500", "Internal Server Error"},
      {"WSDL_URL_ERROR_502", "Bad Gateway"},
      {"WSDL_URL_ERROR_401", "Unauthorized. Authentication of the WSDL URL is not supported."},
      {"MALFORMED_URL", "Malformed WSDL URL. Enter a correct WSDL URL, then click Go to continue."},
      {"WSDL_URL_SSL_ERROR", "Unable to connect to the WSDL URL. Failed to negotiate the desired level of security."},
      {"WSDL_URL_CONNECTION_ERROR", "Unable to connect to the WSDL URL"},
      {"XSD", "XSD"},
      {"ENDPOINT_INSTRUCTION_TEXT", "Give a SOAP endpoint. The beacon uses it to make the SOAP call"},
      {"BLANK_ENDPOINT_MSG_TEXT", "The SOAP endpoint must not be empty."},
      {"BLANK_ENDPOINT_MSG_TITLE", "Empty Endpoint"},
      {"PORT_TYPE", "Port Types"},
      {"OPERATIONS", "Operations"},
      {"JAVA_COMPILATION_FAILED", "Unable to create the SOAP request. Creation of the client proxy failed." },
      {"BINDING_NOT_SUPPORTED", "Unable to create the SOAP request. Check the protocol bindings in the WSDL file. Only SOAP/HTTP bindings are supported."},
      {"HTML_FORM", "HTML Form"},
      {"XML_SOURCE", "XML Source"},
      {"XML_SOURCE_BLANK_ERROR", "The XML Source parameter must not be empty."},
      {"XML_SOURCE_DESC", "XML Source"}
  };
}
