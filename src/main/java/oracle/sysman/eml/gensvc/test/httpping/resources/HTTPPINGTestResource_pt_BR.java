/*
 * Holds the pt_BR locale values for the HTTPPING resource keys, which ResourceBundle.getBundle
 * selects from the language and country suffix of the class name. ListResourceBundle fetches the
 * pairs from getContents on the first lookup. It then answers getString or getObject by key, and
 * falls back to a parent bundle for keys not listed here.
 */
package oracle.sysman.eml.gensvc.test.httpping.resources;

import java.util.ListResourceBundle;

public class HTTPPINGTestResource_pt_BR extends ListResourceBundle
{
    /**
     * Must stay public with no parameters, because the bundle loader instantiates the class
     * reflectively.
     */
    public HTTPPINGTestResource_pt_BR()
    {
    }

    /**
     * Hands out the static array directly; ListResourceBundle only reads it while building its
     * lookup map.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * The rows are label texts. Several of them state their unit in the text, for example "(ms)"
     * for the timeout and retry interval fields and "(minutos)" for the collection interval. The
     * trailing comma after the last row is legal Java and adds no empty row. If a key were listed
     * twice, the later row would overwrite the earlier one in the loaded map.
     */
    static final Object contents[][] = {
        {"HTTPPING","Ping HTTP"},
        {"HTTPPING_REQUEST","Solicita\u00E7\u00E3o"},
        {"HTTPPING_VALIDATION","Valida\u00E7\u00E3o"},
        {"HTTPPING_TIMEOUTS","Timeouts"},
        {"HTTPPING_BASIC_AUTH","Autentica\u00E7\u00E3o B\u00E1sica"},
        {"HTTPPING_COLLECTION","Detalhes da Coleta"},
        {"HTTPPING_URL","URL"},
        {"HTTPPING_METHOD","M\u00E9todo de Solicita\u00E7\u00E3o"},
        {"HTTPPING_HEAD","HEAD"},
        {"HTTPPING_GET","GET"},
        {"HTTPPING_ACCEPT_LANGUAGE","Cabe\u00E7alho para Aceita\u00E7\u00E3o de Idioma"},
        {"HTTPPING_USER_AGENT","Cabe\u00E7alho do Agente do Usu\u00E1rio"},
        {"HTTPPING_HEADERS","Cabe\u00E7alhos Adicionais"},
        {"HTTPPING_CONTENT","Obter Imagens e Javascript"},
        {"HTTPPING_NO","N\u00E3o"},
        {"HTTPPING_YES","Sim"},
        {"HTTPPING_CERTIFICATES","Autenticar Certificados SSL"},
        {"HTTPPING_SUCCESS_STRING","Strings Bem-Sucedidas"},
        {"HTTPPING_FAILURE_STRING","Strings de Falha"},
        {"HTTPPING_REALM","Realm de Autentica\u00E7\u00E3o"},
        {"HTTPPING_USER","Usu\u00E1rio"},
        {"HTTPPING_PASSWORD","Senha"},
        {"HTTPPING_TIMEOUT","Timeout da Transa\u00E7\u00E3o (ms)"},
        {"HTTPPING_CONN_TIMEOUT","Timeout de Conex\u00E3o (ms)"},
        {"HTTPPING_READ_TIMEOUT","Timeout de Leitura (ms)"},
        {"HTTPPING_COLLECTION_INTERVAL","Intervalo de Coleta (minutos)"},
        {"HTTPPING_RETRIES","N\u00FAmero de Repeti\u00E7\u00F5es em Caso de Falha"},
        {"HTTPPING_RETRY_INTERVAL","Tempo Entre Repeti\u00E7\u00F5es (ms)"},
        {"HTTPPING_SUCCESS_STRING_MODES","Modos para Strings Bem-Sucedidas"},
        {"HTTPPING_FAILURE_STRING_MODES","Modos para Strings com Falha"},
        {"HTTPPING_REGULAR_TEXT","Texto Normal"},
        {"HTTPPING_REGULAR_EXPRESSION","Express\u00E3o Regular"},
        
      };
}
