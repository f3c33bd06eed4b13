/*
 * Supplies the ko locale text for the HTTPPING resource keys as a fixed table of key and value
 * pairs. ResourceBundle.getBundle picks this class when the locale suffix ko matches, and
 * ListResourceBundle reads the table through getContents. A lookup such as
 * getString("HTTPPING_URL") then returns the paired text. A key that is absent here is looked up
 * in the parent bundle instead.
 */
package oracle.sysman.eml.gensvc.test.httpping.resources;

import java.util.ListResourceBundle;

public class HTTPPINGTestResource_ko extends ListResourceBundle
{
    /**
     * The public no-argument constructor lets ResourceBundle.getBundle create the class by
     * reflection, so it must stay public and take no arguments.
     */
    public HTTPPINGTestResource_ko()
    {
    }

    /**
     * Returns the shared static table itself rather than a copy. ListResourceBundle loads it
     * lazily on the first lookup and copies the pairs into its own map.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Each row is a two-element {key, value} pair, and the keys must match the other locale
     * classes. A null key or value makes the first lookup throw NullPointerException. The URL,
     * HEAD and GET entries are kept unchanged in every locale.
     */
    static final Object contents[][] = {
        {"HTTPPING","HTTP \uD551"},
        {"HTTPPING_REQUEST","\uC694\uCCAD"},
        {"HTTPPING_VALIDATION","\uAC80\uC99D"},
        {"HTTPPING_TIMEOUTS","\uC2DC\uAC04 \uCD08\uACFC"},
        {"HTTPPING_BASIC_AUTH","\uAE30\uBCF8 \uC778\uC99D"},
        {"HTTPPING_COLLECTION","\uBAA8\uC74C \uC138\uBD80 \uC815\uBCF4"},
        {"HTTPPING_URL","URL"},
        {"HTTPPING_METHOD","\uC694\uCCAD \uBA54\uC18C\uB4DC"},
        {"HTTPPING_HEAD","HEAD"},
        {"HTTPPING_GET","GET"},
        {"HTTPPING_ACCEPT_LANGUAGE","\uD5C8\uC6A9 \uC5B8\uC5B4 \uD5E4\uB354"},
        {"HTTPPING_USER_AGENT","\uC0AC\uC6A9\uC790-\uC5D0\uC774\uC804\uD2B8 \uD5E4\uB354"},
        {"HTTPPING_HEADERS","\uCD94\uAC00 \uD5E4\uB354"},
        {"HTTPPING_CONTENT","\uC774\uBBF8\uC9C0 \uBC0F Javascript \uC778\uCD9C"},
        {"HTTPPING_NO","\uC544\uB2C8\uC624"},
        {"HTTPPING_YES","\uC608"},
        {"HTTPPING_CERTIFICATES","SSL \uC778\uC99D\uC11C \uC778\uC99D"},
        {"HTTPPING_SUCCESS_STRING","\uC131\uACF5 \uBB38\uC790\uC5F4"},
        {"HTTPPING_FAILURE_STRING","\uC2E4\uD328 \uBB38\uC790\uC5F4"},
        {"HTTPPING_REALM","\uC778\uC99D \uC601\uC5ED"},
        {"HTTPPING_USER","\uC0AC\uC6A9\uC790"},
        {"HTTPPING_PASSWORD","\uBE44\uBC00\uBC88\uD638"},
        {"HTTPPING_TIMEOUT","\uD2B8\uB79C\uC7AD\uC158 \uC2DC\uAC04 \uCD08\uACFC(\uBC00\uB9AC\uCD08)"},
        {"HTTPPING_CONN_TIMEOUT","\uC5F0\uACB0 \uC2DC\uAC04 \uCD08\uACFC(\uBC00\uB9AC\uCD08)"},
        {"HTTPPING_READ_TIMEOUT","\uC77D\uAE30 \uC2DC\uAC04 \uCD08\uACFC(\uBC00\uB9AC\uCD08)"},
        {"HTTPPING_COLLECTION_INTERVAL","\uC218\uC9D1 \uAC04\uACA9(\uBD84)"},
        {"HTTPPING_RETRIES","\uC2E4\uD328 \uC2DC \uC7AC\uC2DC\uB3C4 \uD69F\uC218"},
        {"HTTPPING_RETRY_INTERVAL","\uC7AC\uC2DC\uB3C4 \uAC04\uACA9(\uBC00\uB9AC\uCD08)"},
        {"HTTPPING_SUCCESS_STRING_MODES","\uC131\uACF5 \uBB38\uC790\uC5F4 \uBAA8\uB4DC"},
        {"HTTPPING_FAILURE_STRING_MODES","\uC2E4\uD328 \uBB38\uC790\uC5F4 \uBAA8\uB4DC"},
        {"HTTPPING_REGULAR_TEXT","\uD45C\uC900 \uD14D\uC2A4\uD2B8"},
        {"HTTPPING_REGULAR_EXPRESSION","\uC815\uADDC \uD45C\uD604\uC2DD"},
        
      };
}
