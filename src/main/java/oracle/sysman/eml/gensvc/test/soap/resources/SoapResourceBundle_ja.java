package oracle.sysman.eml.gensvc.test.soap.resources;

import java.util.ListResourceBundle;

/**
 * Resource Bundle Class containing Soap related messages and constants.
 *
 */
public class SoapResourceBundle_ja extends ListResourceBundle implements
        SoapResourceBundleID
{

    /**
     * Returns a List of Key/Value pairs for the contents of this
     * SoapResourceBundle.
     * 
     * @return contents of the SoapResourceBundle as a two dimensional array of
     *         Object. An element contents[i][0] is a String describing the i'th
     *         Key and the element contents[i][1] is its corresponding Object
     *         Value.
     */
    public Object[][] getContents()
    {
        // The shared static array is returned itself, not a copy, so any change a caller makes to
        // an inner row changes it for every later reader. ListResourceBundle calls this method
        // when it first builds its key lookup and reads each row as a pair: element 0 is the key,
        // element 1 is the value. A null key or value in any row makes that build fail with a
        // NullPointerException. If two rows use the same key, the one later in the table replaces
        // the earlier one.
        return contents;
    }

    /**
     * static two dimensional array containing the elements of SoapResourceBundle.
     */
    static final Object contents[][] = {
            {
                    "SOAP_TEST_NAME",
                    "SOAP" },
            {
                    "SOAP_PAYLOAD",
                    "SOAP\u30DA\u30A4\u30ED\u30FC\u30C9" },
            {
                    "SOAP_ENDPOINT",
                    "SOAP\u30A8\u30F3\u30C9\u30DD\u30A4\u30F3\u30C8" },
            {
                    "SOAP_OPERATION",
                    "\u64CD\u4F5C" },
            {
                    "SOAP_PARAMETERS",
                    "\u5165\u529B\u30D1\u30E9\u30E1\u30FC\u30BF" },
            {
                    "SOAP_STATUS_DESC",
                    "[SOAP]\u30B9\u30C6\u30FC\u30BF\u30B9" },
            {
                    "SOAP_TIMING_DESC",
                    "[SOAP]\u30EC\u30B9\u30DD\u30F3\u30B9\u6642\u9593(\u30DF\u30EA\u79D2)" },
            {
                    "SOAP_ACTION_URI",
                    "SOAP\u30A2\u30AF\u30B7\u30E7\u30F3URI" },
            {
                    "SOAP_FAILURE_STRING",
                    "\u969C\u5BB3\u6587\u5B57\u5217" },
            {
                    "SOAP_AUTH_REALM",
                    "\u30EC\u30EB\u30E0" },
            {
                    "SOAP_AUTH_USERNAME",
                    "\u30E6\u30FC\u30B6\u30FC\u540D" },
            {
                    "SOAP_AUTH_PASSWORD",
                    "\u30D1\u30B9\u30EF\u30FC\u30C9" },
            {
                    "SOAP_NUM_RETRIES",
                    "\u518D\u8A66\u884C\u56DE\u6570" },
            {
                    "SOAP_RETRY_INTERVAL",
                    "\u518D\u8A66\u884C\u9593\u9694" },

            {
                    "SOAP_BUILD_ERROR",
                    "SOAP\u30EA\u30AF\u30A8\u30B9\u30C8\u306E\u4F5C\u6210\u4E2D\u306B\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002" },
            {
                    "CREATE_CONFIRMATION",
                    "SOAP\u30EA\u30AF\u30A8\u30B9\u30C8\u306F\u6B63\u5E38\u306B\u4F5C\u6210\u3055\u308C\u307E\u3057\u305F\u3002" },
            {
                    "EDIT_CONFIRMATION",
                    "SOAP\u30EA\u30AF\u30A8\u30B9\u30C8\u306F\u6B63\u5E38\u306B\u7DE8\u96C6\u3055\u308C\u307E\u3057\u305F\u3002\u5909\u66F4\u3092\u4FDD\u5B58\u3059\u308B\u306B\u306F\u3001\u300COK\u300D\u3092\u30AF\u30EA\u30C3\u30AF\u3057\u307E\u3059\u3002" },
            {
                    "SOAP_WSDL_URL",
                    "WSDL URL" },
            {
                    "WSDL_INSTRUCTION",
                    "\u6709\u52B9\u306AWSDL URL\u3092\u5165\u529B\u3057\u3066\u304F\u3060\u3055\u3044\u3002" },
            {
                    "SOAP_REQUEST_PAGE_TITLE",
                    "SOAP\u30EA\u30AF\u30A8\u30B9\u30C8\u306E\u4F5C\u6210" },
            {
                    "OPERATIONS_INSTRUCTION",
                    "\u6B21\u306E\u30EA\u30B9\u30C8\u304B\u3089\u64CD\u4F5C\u30921\u3064\u9078\u629E\u3057\u3066\u304F\u3060\u3055\u3044\u3002\u3053\u308C\u3089\u306E\u64CD\u4F5C\u306F\u30B5\u30DD\u30FC\u30C8\u3055\u308C\u3066\u304A\u308A\u3001Web\u30B5\u30FC\u30D3\u30B9\u3067\u516C\u958B\u3055\u308C\u3066\u3044\u307E\u3059\u3002" },
            {
                    "COMPLEX_OP_MSG_TITLE",
                    "\u8907\u5408\u64CD\u4F5C" },
            {
                    "COMPLEX_OP_MSG_TEXT",
                    "\u3053\u306E\u30B5\u30FC\u30D3\u30B9\u306B\u306F\u8907\u5408\u5165\u529B/\u51FA\u529B\u30D1\u30E9\u30E1\u30FC\u30BF\u306E\u3042\u308B\u64CD\u4F5C\u304C\u542B\u307E\u308C\u3066\u3044\u307E\u3059\u3002\u3053\u306E\u3088\u3046\u306A\u64CD\u4F5C\u306F\u30B5\u30DD\u30FC\u30C8\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002\u3053\u308C\u3089\u306E\u64CD\u4F5C\u3092\u6B21\u306B\u30EA\u30B9\u30C8\u3057\u307E\u3059" },
            {
                    "PARAMETERS_TITLE",
                    "\u5165\u529B\u30D1\u30E9\u30E1\u30FC\u30BF" },
            {
                    "PARAMS_INSTRUCTION",
                    "\u9078\u629E\u3057\u305F\u64CD\u4F5C\u306E\u5165\u529B\u30D1\u30E9\u30E1\u30FC\u30BF\u306E\u5024\u3092\u5165\u529B\u3057\u3066\u304F\u3060\u3055\u3044\u3002\u300CXML\u30BD\u30FC\u30B9\u300D\u30AA\u30D7\u30B7\u30E7\u30F3\u3092\u9078\u629E\u3057\u3066\u3001\u4E8B\u524D\u751F\u6210\u3055\u308C\u305FSOAP\u30A8\u30F3\u30D9\u30ED\u30FC\u30D7\u3092\u5165\u529B\u3059\u308B\u3053\u3068\u3082\u3067\u304D\u307E\u3059\u3002" },
            {
                    "NO_PARAMS_INSTRUCTION",
                    "\u3053\u306E\u64CD\u4F5C\u306B\u5165\u529B\u30D1\u30E9\u30E1\u30FC\u30BF\u306F\u5FC5\u8981\u3042\u308A\u307E\u305B\u3093" },
            {
                    "AUTHENTICATION_TITLE",
                    "Basic\u8A8D\u8A3C\u306E\u8CC7\u683C\u8A3C\u660E" },
            {
                    "AUTHENTICATION_INSTRUCTION",
                    "\u3053\u308C\u3089\u306E\u8CC7\u683C\u8A3C\u660E\u306F\u3001\u9078\u629E\u3057\u305FWeb\u30B5\u30FC\u30D3\u30B9\u64CD\u4F5C\u306B\u5BFE\u3057\u3066HTTP\u30B3\u30FC\u30EB\u3092\u884C\u3046\u5834\u5408\u306B\u4F7F\u7528\u3055\u308C\u307E\u3059\u3002" },
            {
                    "TEST_PARAMETERS",
                    "\u30C6\u30B9\u30C8\u30FB\u30D1\u30E9\u30E1\u30FC\u30BF" },
            {
                    "INVALID_PARAM_MSG_TITLE",
                    "\u691C\u8A3C\u30A8\u30E9\u30FC" },
            {
                    "INVALID_PARAMS_MSG_TEXT",
                    "\u6B21\u306E\u30D1\u30E9\u30E1\u30FC\u30BF\u306B\u304A\u3051\u308B\u30C7\u30FC\u30BF\u578B\u306E\u4E0D\u4E00\u81F4\u3002" },
            {
                    "CANCEL",
                    "\u53D6\u6D88" },
            {
                    "OK",
                    "OK" },
            {
                    "GO_TOOL_TIP",
                    "WSDL\u306E\u89E3\u6790" },
            {
                    "WSDL_TEXT_BOX_MSG_CREATE",
                    "SOAP\u30EA\u30AF\u30A8\u30B9\u30C8\u3092\u4F5C\u6210\u3059\u308B\u306B\u306F\u3001WSDL\u3092\u5165\u529B\u3057\u3066\u304B\u3089\u300C\u5B9F\u884C\u300D\u3092\u62BC\u3057\u3001\u64CD\u4F5C\u306E\u8A73\u7D30\u3092\u8A2D\u5B9A\u3057\u307E\u3059" },
            {
                    "WSDL_TEXT_BOX_MSG_EDIT",
                    "SOAP\u30EA\u30AF\u30A8\u30B9\u30C8\u3092\u7DE8\u96C6\u3059\u308B\u306B\u306F\u3001WSDL\u3092\u5165\u529B\u3057\u3066\u304B\u3089\u300C\u5B9F\u884C\u300D\u3092\u62BC\u3057\u3001\u64CD\u4F5C\u306E\u8A73\u7D30\u3092\u8A2D\u5B9A\u3057\u307E\u3059" },
            {
                    "COMPLEX_SERVICE_ERROR",
                    "SOAP\u30EA\u30AF\u30A8\u30B9\u30C8\u3092\u4F5C\u6210\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002" },
            {
                    "BLANK_WSDL_ERROR",
                    "\u7D9A\u884C\u3059\u308B\u306B\u306F\u3001WSDL URL\u3092\u5165\u529B\u3057\u3066\u300C\u5B9F\u884C\u300D\u3092\u30AF\u30EA\u30C3\u30AF\u3057\u307E\u3059\u3002" },
            {
                    "INVALID_WSDL_ERROR",
                    "WSDL\u306E\u89E3\u6790\u306B\u5931\u6557\u3057\u307E\u3057\u305F\u3002\u7D9A\u884C\u3059\u308B\u306B\u306F\u3001\u6B63\u3057\u3044WSDL URL\u3092\u5165\u529B\u3057\u3066\u300C\u5B9F\u884C\u300D\u3092\u30AF\u30EA\u30C3\u30AF\u3057\u307E\u3059\u3002" },
            {
                    "WSDL_URL_CONNECTION_TIMEOUT",
                    "\u63A5\u7D9A\u30BF\u30A4\u30E0\u30A2\u30A6\u30C8\u3002WSDL URL\u306B\u63A5\u7D9A\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002" },
            {
                    "WSDL_URL_ERROR",
                    "WSDL URL\u306B\u63A5\u7D9A\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002HTTP\u30A8\u30E9\u30FC\u30FB\u30B3\u30FC\u30C9: " },
            {
                    "WSDL_URL_ERROR_404",
                    "\u898B\u3064\u304B\u308A\u307E\u305B\u3093" },
            {
                    "WSDL_URL_ERROR_500",
                    "\u5185\u90E8\u30B5\u30FC\u30D0\u30FC\u30FB\u30A8\u30E9\u30FC" },
            {
                    "WSDL_URL_ERROR_502",
                    "\u4E0D\u6B63\u306A\u30B2\u30FC\u30C8\u30A6\u30A7\u30A4" },
            {
                    "WSDL_URL_ERROR_401",
                    "\u672A\u8A8D\u53AF\u3002WSDL URL\u306E\u8A8D\u8A3C\u306F\u30B5\u30DD\u30FC\u30C8\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002" },
            {
                    "MALFORMED_URL",
                    "\u4E0D\u6B63\u306AWSDL URL\u3002\u7D9A\u884C\u3059\u308B\u306B\u306F\u3001\u6B63\u3057\u3044WSDL URL\u3092\u5165\u529B\u3057\u3066\u300C\u5B9F\u884C\u300D\u3092\u30AF\u30EA\u30C3\u30AF\u3057\u307E\u3059\u3002" },
            {
                    "WSDL_URL_SSL_ERROR",
                    "WSDL URL\u306B\u63A5\u7D9A\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002\u5FC5\u8981\u306A\u30BB\u30AD\u30E5\u30EA\u30C6\u30A3\u30FB\u30EC\u30D9\u30EB\u306E\u30CD\u30B4\u30B7\u30A8\u30FC\u30B7\u30E7\u30F3\u306B\u5931\u6557\u3057\u307E\u3057\u305F\u3002" },
            {
                    "WSDL_URL_CONNECTION_ERROR",
                    "WSDL URL\u306B\u63A5\u7D9A\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F" },
            {
                    "XSD",
                    "XSD" },
            {
                    "ENDPOINT_INSTRUCTION_TEXT",
                    "SOAP\u30A8\u30F3\u30C9\u30DD\u30A4\u30F3\u30C8\u3092\u5165\u529B\u3057\u3066\u304F\u3060\u3055\u3044\u3002\u3053\u308C\u306F\u30D3\u30FC\u30B3\u30F3\u306B\u3088\u308BSOAP\u30B3\u30FC\u30EB\u306B\u4F7F\u7528\u3055\u308C\u307E\u3059" },
            {
                    "BLANK_ENDPOINT_MSG_TEXT",
                    "SOAP\u30A8\u30F3\u30C9\u30DD\u30A4\u30F3\u30C8\u306F\u7A7A\u767D\u306B\u3067\u304D\u307E\u305B\u3093\u3002" },
            {
                    "BLANK_ENDPOINT_MSG_TITLE",
                    "\u7A7A\u767D\u306E\u30A8\u30F3\u30C9\u30DD\u30A4\u30F3\u30C8" },
            { "PORT_TYPE", "\u30DD\u30FC\u30C8\u30FB\u30BF\u30A4\u30D7" },
            { "OPERATIONS", "\u64CD\u4F5C" },
            {
                    "JAVA_COMPILATION_FAILED",
                    "SOAP\u30EA\u30AF\u30A8\u30B9\u30C8\u3092\u4F5C\u6210\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002\u30AF\u30E9\u30A4\u30A2\u30F3\u30C8\u30FB\u30D7\u30ED\u30AD\u30B7\u306E\u4F5C\u6210\u306B\u5931\u6557\u3057\u307E\u3057\u305F\u3002" },
            {
                    "BINDING_NOT_SUPPORTED",
                    "SOAP\u30EA\u30AF\u30A8\u30B9\u30C8\u3092\u4F5C\u6210\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002WSDL\u306E\u30D7\u30ED\u30C8\u30B3\u30EB\u30FB\u30D0\u30A4\u30F3\u30C7\u30A3\u30F3\u30B0\u3092\u30C1\u30A7\u30C3\u30AF\u3057\u3066\u304F\u3060\u3055\u3044\u3002SOAP/HTTP\u30D0\u30A4\u30F3\u30C7\u30A3\u30F3\u30B0\u306E\u307F\u304C\u30B5\u30DD\u30FC\u30C8\u3055\u308C\u307E\u3059\u3002" },
            {
                    "HTML_FORM",
                    "HTML\u30D5\u30A9\u30FC\u30E0" },
            {
                    "XML_SOURCE",
                    "XML\u30BD\u30FC\u30B9" },
            {
                    "XML_SOURCE_BLANK_ERROR",
                    "\u300CXML\u30BD\u30FC\u30B9\u300D\u306F\u7A7A\u306B\u3067\u304D\u307E\u305B\u3093\u3002" },
            {
                    "XML_SOURCE_DESC",
                    "XML\u30BD\u30FC\u30B9" } };

}
