/*
 * Supplies the IMAP test's display strings for the zh_TW locale, under the same keys as the zh_CN
 * bundle: ResourceBundle.getBundle selects this class for that locale. Keys not listed fall back
 * to the parent bundle. getContents exposes the static table, which ListResourceBundle loads into
 * a map on its first lookup. Adding a label means adding a key/value pair here and in each sibling
 * locale, with the key spelled exactly as callers request it.
 */
package oracle.sysman.eml.gensvc.test.imap.resources;

import java.util.ListResourceBundle;

/**
 * Class containing the resources for the IMAP Test
 * Chinese Traditional locale
 */
public class IMAPTestResource_zh_TW extends ListResourceBundle
{

    /**
     * Called by ListResourceBundle to fill its lookup map. Every entry must be a two-element
     * key/value array: a null in either slot throws NullPointerException during that load, and a
     * duplicated key keeps the later value.
     */
    public Object[][] getContents()
    {
        // Hands back the static array directly rather than a copy, so changes made through the
        // returned reference alter the bundle's data for any lookup map built later.
        return contents;
    }
    // Do not translate custom fields
    static final Object[][] contents =
    // Do not translate keys
    {
        // Test display name
        {
            "IMAP_TEST_NAME",
            "IMAP"},
        // Default test group
        {
            "IMAP_TEST_GROUP_NAME",
            "STRAY"},

        {
            "IMAP_HOST",
            "IMAP \u4e3b\u6a5f"},
        {
            "IMAP_PORT",
            "IMAP \u9023\u63a5\u57e0"},
        {
            "IMAP_USER_NAME",
            "\u6e2c\u8a66\u96fb\u5b50\u90f5\u4ef6 ID"},
        {
            "IMAP_PASSWORD",
            "\u6e2c\u8a66\u5bc6\u78bc"},
        // Metric column labels
        {
            "IMAP_STATUS",
            "IMAP \u72c0\u614b"},
        {
            "IMAP_TIMING",
            "IMAP \u8a08\u6642"},
        {
            "IMAP_CONNECT_TIME",
            "\u9023\u7dda\u6642\u9593 (\u6beb\u79d2)"},
        {
            "IMAP_RESPONSE_TIME",
            "\u7e3d\u5171\u7684\u6642\u9593 (\u6beb\u79d2)"},
        {
            "IMAP_LOGIN_TIME",
            "\u767b\u5165\u6642\u9593 (\u6beb\u79d2)"},
        {
            "IMAP_READ_EMAIL_TIME",
            "\u8b80\u53d6\u96fb\u5b50\u90f5\u4ef6\u7684\u6642\u9593 (\u6beb\u79d2)"},
        {
            "IMAP_LIST_FOLDERS_TIME",
            "\u5217\u793a\u8cc7\u6599\u593e\u7684\u6642\u9593 (\u6beb\u79d2)"},

        // Metric column tips

        {
            "IMAP_STATUS_DESC",
            "IMAP_STATUS_DESC"},
        {
            "IMAP_TIMING_DESC",
            "IMAP_TIMING_DESC"},
        {
            "IMAP_CONNECT_TIME_DESC",
            "IMAP_CONNECT_TIME_DESC"},
            {
            "IMAP_LOGIN_TIME_DESC",
            "IMAP_LOGIN_TIME_DESC"},
        {
            "IMAP_READ_EMAIL_TIME_DESC",
            "IMAP_READ_EMAIL_TIME_DESC"},
        {
            "IMAP_LIST_FOLDERS_TIME_DESC",
            "IMAP_LIST_FOLDERS_TIME_DESC"},


        // Labels for the collection infomation
        {
            "IMAP_COLLECTION_INTERVAL",
            "\u6536\u96c6\u9593\u9694 (\u5206\u9418)"},
        {
            "IMAP_NUMRETRIES",
            "\u91cd\u8a66\u6b21\u6578"},
        {
            "IMAP_RETRY_INTERVAL",
            "\u91cd\u8a66\u6642\u9593\u9593\u9694"},
    };
}
