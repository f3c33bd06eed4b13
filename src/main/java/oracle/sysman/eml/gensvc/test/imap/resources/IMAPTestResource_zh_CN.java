/*
 * Supplies the IMAP test's display strings for the zh_CN locale: ResourceBundle.getBundle selects
 * this class when that locale is asked for. Keys missing here fall back to the parent bundle.
 * getContents hands over the static key/value table, which ListResourceBundle turns into its
 * lookup map on first use. The keys must stay identical to the ones callers look up, so only the
 * second element of each pair is meant to change.
 */
package oracle.sysman.eml.gensvc.test.imap.resources;

import java.util.ListResourceBundle;

/**
 * Class containing the resources for the IMAP Test
 * Chinese locale
 */
public class IMAPTestResource_zh_CN extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this once, when it builds its lookup map. Each inner array must
     * hold exactly a key and a value: a null key or value makes that build throw
     * NullPointerException, and a repeated key keeps the later pair.
     */
    public Object[][] getContents()
    {
        // Returns the shared static array itself, not a copy, so a caller that writes into it
        // changes the strings every lookup built afterwards will see.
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
            "\u6742\u9879"},

        {
            "IMAP_HOST",
            "IMAP \u4e3b\u673a"},
        {
            "IMAP_PORT",
            "IMAP \u7aef\u53e3"},
        {
            "IMAP_USER_NAME",
            "\u6d4b\u8bd5\u7535\u5b50\u90ae\u4ef6 ID"},
        {
            "IMAP_PASSWORD",
            "\u6d4b\u8bd5\u53e3\u4ee4"},
        // Metric column labels
        {
            "IMAP_STATUS",
            "IMAP \u72b6\u6001"},
        {
            "IMAP_TIMING",
            "IMAP \u8ba1\u65f6"},
        {
            "IMAP_CONNECT_TIME",
            "\u8fde\u63a5\u65f6\u95f4 (\u6beb\u79d2)"},
        {
            "IMAP_RESPONSE_TIME",
            "\u603b\u65f6\u95f4 (\u6beb\u79d2)"},
        {
            "IMAP_LOGIN_TIME",
            "\u767b\u5f55\u65f6\u95f4 (\u6beb\u79d2)"},
        {
            "IMAP_READ_EMAIL_TIME",
            "\u7535\u5b50\u90ae\u4ef6\u8bfb\u53d6\u65f6\u95f4 (\u6beb\u79d2)"},
        {
            "IMAP_LIST_FOLDERS_TIME",
            "\u5217\u51fa\u6587\u4ef6\u5939\u7684\u65f6\u95f4 (\u6beb\u79d2)"},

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
            "\u6536\u96c6\u65f6\u95f4\u95f4\u9694 (\u5206\u949f)"},
        {
            "IMAP_NUMRETRIES",
            "\u91cd\u8bd5\u6b21\u6570"},
        {
            "IMAP_RETRY_INTERVAL",
            "\u91cd\u8bd5\u65f6\u95f4\u95f4\u9694"},

    };
}
