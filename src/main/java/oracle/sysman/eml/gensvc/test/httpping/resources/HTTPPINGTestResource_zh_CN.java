/*
 * Provides the zh_CN locale values for the HTTPPING resource keys as key and text pairs.
 * ResourceBundle.getBundle chooses this class for a locale with language zh and country CN.
 * ListResourceBundle then pulls the table from getContents once and serves lookups by key from it.
 * Keys not defined here resolve through the parent chain, and a key found nowhere raises
 * MissingResourceException.
 */
package oracle.sysman.eml.gensvc.test.httpping.resources;

import java.util.ListResourceBundle;

public class HTTPPINGTestResource_zh_CN extends ListResourceBundle
{
    /**
     * An explicit public no-argument constructor, which is required for reflective creation by
     * ResourceBundle.getBundle.
     */
    public HTTPPINGTestResource_zh_CN()
    {
    }

    /**
     * Returns the class-wide table. Every instance shares the same array, and the loader does not
     * modify it.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Keys are plain strings and must be spelled exactly as in the other locale classes, since a
     * misspelled key here is not found and the lookup falls back to the parent. Values are read
     * with getString, so each one must stay a String.
     */
    static final Object contents[][] = {
        {"HTTPPING","HTTP \u8BD5\u901A"},
        {"HTTPPING_REQUEST","\u8BF7\u6C42"},
        {"HTTPPING_VALIDATION","\u9A8C\u8BC1"},
        {"HTTPPING_TIMEOUTS","\u8D85\u65F6"},
        {"HTTPPING_BASIC_AUTH","\u57FA\u672C\u9A8C\u8BC1"},
        {"HTTPPING_COLLECTION","\u6536\u96C6\u8BE6\u7EC6\u8D44\u6599"},
        {"HTTPPING_URL","URL"},
        {"HTTPPING_METHOD","\u8BF7\u6C42\u65B9\u6CD5"},
        {"HTTPPING_HEAD","HEAD"},
        {"HTTPPING_GET","GET"},
        {"HTTPPING_ACCEPT_LANGUAGE","\u63A5\u53D7\u8BED\u8A00\u6807\u5934"},
        {"HTTPPING_USER_AGENT","User-Agent \u6807\u5934"},
        {"HTTPPING_HEADERS","\u5176\u4ED6\u6807\u5934"},
        {"HTTPPING_CONTENT","\u63D0\u53D6\u6620\u50CF\u548C Javascript"},
        {"HTTPPING_NO","\u5426"},
        {"HTTPPING_YES","\u662F"},
        {"HTTPPING_CERTIFICATES","\u9A8C\u8BC1 SSL \u8BC1\u4E66"},
        {"HTTPPING_SUCCESS_STRING","\u6210\u529F\u5B57\u7B26\u4E32"},
        {"HTTPPING_FAILURE_STRING","\u5931\u8D25\u5B57\u7B26\u4E32"},
        {"HTTPPING_REALM","\u9A8C\u8BC1\u9886\u57DF"},
        {"HTTPPING_USER","\u7528\u6237"},
        {"HTTPPING_PASSWORD","\u53E3\u4EE4"},
        {"HTTPPING_TIMEOUT","\u4E8B\u52A1\u5904\u7406\u8D85\u65F6 (\u6BEB\u79D2)"},
        {"HTTPPING_CONN_TIMEOUT","\u8FDE\u63A5\u8D85\u65F6 (\u6BEB\u79D2)"},
        {"HTTPPING_READ_TIMEOUT","\u8BFB\u53D6\u8D85\u65F6 (\u6BEB\u79D2)"},
        {"HTTPPING_COLLECTION_INTERVAL","\u6536\u96C6\u65F6\u95F4\u95F4\u9694 (\u5206\u949F)"},
        {"HTTPPING_RETRIES","\u5931\u8D25\u65F6\u7684\u91CD\u8BD5\u6B21\u6570"},
        {"HTTPPING_RETRY_INTERVAL","\u91CD\u8BD5\u65F6\u95F4\u95F4\u9694 (\u6BEB\u79D2)"},
        {"HTTPPING_SUCCESS_STRING_MODES","\u6210\u529F\u5B57\u7B26\u4E32\u7684\u6A21\u5F0F"},
        {"HTTPPING_FAILURE_STRING_MODES","\u5931\u8D25\u5B57\u7B26\u4E32\u7684\u6A21\u5F0F"},
        {"HTTPPING_REGULAR_TEXT","\u5E38\u89C4\u6587\u672C"},
        {"HTTPPING_REGULAR_EXPRESSION","\u6B63\u5219\u8868\u8FBE\u5F0F"},
        
      };
}
