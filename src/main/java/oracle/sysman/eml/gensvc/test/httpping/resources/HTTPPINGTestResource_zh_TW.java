/*
 * Defines the zh_TW locale values for the HTTPPING resource keys. ResourceBundle.getBundle selects
 * this class for a locale of language zh and country TW, and ListResourceBundle loads its pairs
 * through getContents into a key map on first use. Callers then read each label by key, and any
 * key missing from this table is served by the parent bundle.
 */
package oracle.sysman.eml.gensvc.test.httpping.resources;

import java.util.ListResourceBundle;

public class HTTPPINGTestResource_zh_TW extends ListResourceBundle
{
    /**
     * Left public and parameterless so that the bundle loader can construct it reflectively.
     */
    public HTTPPINGTestResource_zh_TW()
    {
    }

    /**
     * Exposes the static table without copying. ListResourceBundle reads each row as a key at
     * index 0 and a value at index 1.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * The table covers the same keys as the zh_CN, ko and pt_BR classes. The zh_CN and zh_TW
     * classes carry separate tables, and a lookup for one of these two locales does not fall back
     * to the other. URL, HEAD and GET stay as written in every locale.
     */
    static final Object contents[][] = {
        {"HTTPPING","HTTP \u5075\u6E2C"},
        {"HTTPPING_REQUEST","\u8981\u6C42"},
        {"HTTPPING_VALIDATION","\u9A57\u8B49"},
        {"HTTPPING_TIMEOUTS","\u903E\u6642"},
        {"HTTPPING_BASIC_AUTH","\u57FA\u672C\u8A8D\u8B49"},
        {"HTTPPING_COLLECTION","\u6536\u96C6\u8A73\u7D30\u8CC7\u8A0A"},
        {"HTTPPING_URL","URL"},
        {"HTTPPING_METHOD","\u8981\u6C42\u65B9\u6CD5"},
        {"HTTPPING_HEAD","HEAD"},
        {"HTTPPING_GET","GET"},
        {"HTTPPING_ACCEPT_LANGUAGE","Accept-Language \u6A19\u982D"},
        {"HTTPPING_USER_AGENT","User-Agent \u6A19\u982D"},
        {"HTTPPING_HEADERS","\u5176\u4ED6\u6A19\u982D"},
        {"HTTPPING_CONTENT","\u64F7\u53D6\u5F71\u50CF\u548C Javascript"},
        {"HTTPPING_NO","\u5426"},
        {"HTTPPING_YES","\u662F"},
        {"HTTPPING_CERTIFICATES","\u8A8D\u8B49 SSL \u6191\u8B49"},
        {"HTTPPING_SUCCESS_STRING","\u6210\u529F\u5B57\u4E32"},
        {"HTTPPING_FAILURE_STRING","\u5931\u6557\u5B57\u4E32"},
        {"HTTPPING_REALM","\u8A8D\u8B49\u7BC4\u570D"},
        {"HTTPPING_USER","\u4F7F\u7528\u8005"},
        {"HTTPPING_PASSWORD","\u5BC6\u78BC"},
        {"HTTPPING_TIMEOUT","\u4EA4\u6613\u903E\u6642 (\u6BEB\u79D2)"},
        {"HTTPPING_CONN_TIMEOUT","\u9023\u7DDA\u903E\u6642 (\u6BEB\u79D2)"},
        {"HTTPPING_READ_TIMEOUT","\u8B80\u53D6\u903E\u6642 (\u6BEB\u79D2)"},
        {"HTTPPING_COLLECTION_INTERVAL","\u6536\u96C6\u9593\u9694 (\u5206\u9418)"},
        {"HTTPPING_RETRIES","\u5931\u6557\u91CD\u8A66\u6B21\u6578"},
        {"HTTPPING_RETRY_INTERVAL","\u91CD\u8A66\u4E4B\u9593\u7684\u6642\u9593\u9593\u9694 (\u6BEB\u79D2)"},
        {"HTTPPING_SUCCESS_STRING_MODES","\u6210\u529F\u5B57\u4E32\u6A21\u5F0F"},
        {"HTTPPING_FAILURE_STRING_MODES","\u5931\u6557\u5B57\u4E32\u6A21\u5F0F"},
        {"HTTPPING_REGULAR_TEXT","\u4E00\u822C\u6587\u5B57"},
        {"HTTPPING_REGULAR_EXPRESSION","\u4E00\u822C\u8868\u793A\u5F0F"},
        
      };
}
