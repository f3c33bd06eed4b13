/*
 * Supplies the Brazilian Portuguese text for the SOAP test screens, labels and error messages,
 * keyed exactly like the Korean bundle. ResourceBundle chooses this class for the pt_BR locale by
 * its class-name suffix. It then calls getContents once and keeps the returned pairs in its own
 * table, so later getString calls do not go back to the array. Any key missing here falls back
 * along the locale chain, first to a pt bundle and then to the base bundle, if those exist.
 */
package oracle.sysman.eml.gensvc.test.soap.resources;

import java.util.ListResourceBundle;

/**
 * The class holds no state of its own beyond the static table. Every instance therefore answers
 * every key with the same text.
 */
public class SoapResourceBundle_pt_BR extends ListResourceBundle implements
    SoapResourceBundleID
{
  /**
   * Returns the static contents array directly. The array and the bundle built from it are shared
   * by every lookup for this locale.
   */
  @Override
  public Object[][] getContents()
  {
    
    // A fresh array is never built. Rows added to contents become visible to new bundle instances
    // without any change here.
    return contents;
  }

  /**
   * Rows are {String key, String value} pairs. A null in either slot or a non-String key makes
   * ListResourceBundle throw when it builds its table, and a duplicated key keeps only its last
   * value. OK keeps the English word, which matches the "Clique em OK" wording inside
   * EDIT_CONFIRMATION. Fragments are kept exactly as written: WSDL_URL_ERROR ends with ": " and
   * COMPLEX_SERVICE_ERROR ends with a space. The WSDL_URL_ERROR_404, _500, _502 and _401 rows
   * carry the usual phrases for those HTTP status codes: Not Found, Internal Server Error, Bad
   * Gateway and Unauthorized.
   */
  static final Object[][] contents = {
     {"SOAP_TEST_NAME",             "SOAP"},
     {"SOAP_PAYLOAD",               "Payload de SOAP"},
     {"SOAP_ENDPOINT",              "Ponto Final de SOAP"},
     {"SOAP_OPERATION",             "Operação"},
     {"SOAP_PARAMETERS",            "Parâmetros de Entrada"},
     {"SOAP_STATUS_DESC",           "Status [SOAP]"},
     {"SOAP_TIMING_DESC",           "Tempo de Resposta [SOAP] (ms)"},
     {"SOAP_ACTION_URI",            "URI de Ação SOAP"},
     {"SOAP_FAILURE_STRING",        "String de Falha"},
     {"SOAP_AUTH_REALM",            "Realm"}, 
     {"SOAP_AUTH_USERNAME",         "Nome do usuário"},
     {"SOAP_AUTH_PASSWORD",         "Senha"},
     {"SOAP_NUM_RETRIES",		  "Número de repetições"},
     {"SOAP_RETRY_INTERVAL",	  "Intervalo de Repetição"}, 
     {"SOAP_BUILD_ERROR",           "Erro ao criar solicitação de SOAP."},
     {"CREATE_CONFIRMATION",        "Solicitação SOAP criada com sucesso."},
     {"EDIT_CONFIRMATION", "Solicitação SOAP editada com sucesso. Clique em OK para salvar as alterações."},
     {"SOAP_WSDL_URL",              "WSDL URL"},
     {"WSDL_INSTRUCTION", "Informe um WSDL URL válido."},
     {"SOAP_REQUEST_PAGE_TITLE", "Criar Solicitação SOAP"},
     {"OPERATIONS_INSTRUCTION", "Selecione uma operação na lista a seguir. Estas operações são suportadas e expostas pelo serviço web."},
     {"COMPLEX_OP_MSG_TITLE",  "Operações Complexas"},
     {"COMPLEX_OP_MSG_TEXT",  "Este serviço contém operações com parâmetros de Entrada/Saída Complexos. Tais operações não são suportadas. Elas estão listadas a seguir."},
     {"PARAMETERS_TITLE", "Parâmetros de Entrada"},                                                                      
     {"PARAMS_INSTRUCTION", "Informe valores para parâmetros de entrada para a operação selecionada. Você também pode inserir o Envelope SOAP pré-gerado selecionando a opção Origem XML."},
     {"NO_PARAMS_INSTRUCTION", "Esta operação não aceita parâmetros de entrada"},
     {"AUTHENTICATION_TITLE", "Credenciais Básicas da Autenticação"},
     {"AUTHENTICATION_INSTRUCTION", "Esta credenciais serão usadas para fazer uma chamada HTTP na operação de Web Service selecionada."},
     {"TEST_PARAMETERS", "Parâmetros de Teste"},
     {"INVALID_PARAM_MSG_TITLE", "Erro de Validação" },
     {"INVALID_PARAMS_MSG_TEXT", "Incompatibilidade de tipo de dados para os parâmetros a seguir." },          
     {"CANCEL", "Cancelar" },
     {"OK", "OK" },
     {"GO_TOOL_TIP", "Fazer parse do WSDL"},
     {"WSDL_TEXT_BOX_MSG_CREATE", "Para criar a solicitação SOAP, informe WSDL, pressione GO e defina detalhes da operação" },
     {"WSDL_TEXT_BOX_MSG_EDIT", "Para editar a solicitação SOAP, informe WSDL, pressione GO e defina detalhes da operação" },
     {"COMPLEX_SERVICE_ERROR", "Não foi possível criar a Solicitação SOAP. "  },
     {"BLANK_WSDL_ERROR", "Informe o URL de WSDL e clique em GO para prosseguir." },     
     {"INVALID_WSDL_ERROR", "Falha ao Fazer Parse de WSDL. Informe o URL de WSDL correto e clique em GO para prosseguir." },
     {"WSDL_URL_CONNECTION_TIMEOUT", "Timeout da Conexão. Não foi possível estabelecer conexão com o URL de WSDL." },          
     {"WSDL_URL_ERROR", "Não foi possível estabelecer conexão com o URL de WSDL. Código de Erro HTTP: "},
     {"WSDL_URL_ERROR_404", "Não Encontrado"},
     {"WSDL_URL_ERROR_500", "Erro Interno do Servidor"},
     {"WSDL_URL_ERROR_502", "Gateway Incorreto"},
     {"WSDL_URL_ERROR_401", "Não Autorizado. A Autenticação do URL de WSDL não é suportada."},
     {"MALFORMED_URL", "URL de WSDL incorreto. Informe o URL de WSDL correto e clique em GO para prosseguir."},                    
     {"WSDL_URL_SSL_ERROR", "Não foi possível estabelecer conexão com o URL de WSDL. Falha ao negociar o nível desejado de segurança." },                     
     {"WSDL_URL_CONNECTION_ERROR", "Não foi possível estabelecer conexão com  o URL de WSDL"},
     {"XSD", "XSD"},
     {"ENDPOINT_INSTRUCTION_TEXT", "Informe o Ponto Final SOAP. Isso será usado pelo beacon para fazer uma chamada SOAP"}, 	
     {"BLANK_ENDPOINT_MSG_TEXT", "O Ponto Final SOAP não pode ficar em branco." },
     {"BLANK_ENDPOINT_MSG_TITLE", "Ponto Final em Branco" },
     {"PORT_TYPE", "Tipos de Porta"},
     {"OPERATIONS", "Operações"},
     {"JAVA_COMPILATION_FAILED", "Não foi possível criar uma solicitação SOAP. Falha na criação do proxy de cliente." },
     {"BINDING_NOT_SUPPORTED", "Não foi possível criar uma solicitação SOAP. Verifique os bindings de protocolo no WSDL. Nós só suportamos bindings de SOAP/HTTP." },
     {"HTML_FORM", "Form HTML"},
     {"XML_SOURCE", "Origem XML"},
     {"XML_SOURCE_BLANK_ERROR", "A Origem XML não pode ficar vazia."},
     {"XML_SOURCE_DESC", "Origem XML"}
                                                                         
   };
}
