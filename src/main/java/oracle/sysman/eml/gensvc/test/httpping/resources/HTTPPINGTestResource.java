/*
 * Holds the default-locale label texts for the HTTPPING test in a ListResourceBundle, keyed by the
 * display IDs that SeedHTTPPING assigns to the test, groups, properties and choices. getContents
 * gives the static key/text table to the standard bundle lookup, so a key must match its display
 * ID exactly to be found.
 */
package oracle.sysman.eml.gensvc.test.httpping.resources;

import java.util.ListResourceBundle;

/**
 * Default bundle for the HTTP ping test labels, under the display IDs set by
 * SeedHTTPPING; the texts are those of the HTTP test. Locale bundles named
 * HTTPPINGTestResource_xx are tried first.
 */
public class HTTPPINGTestResource extends ListResourceBundle
{
    /**
     * Returns the same static array on every call; ListResourceBundle reads it once to build its
     * lookup table.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Each row is a key then its text, and a null key or text makes ListResourceBundle throw
     * NullPointerException on first lookup. The mode choice IDs here are the ones stringsWithModes
     * hard-codes.
     */
    static final Object contents[][] = {
        {"HTTPPING", "HTTP Ping"},
        {"HTTPPING_REQUEST", "Request"},
        {"HTTPPING_VALIDATION", "Validation"},
        {"HTTPPING_TIMEOUTS", "Timeouts"},
        {"HTTPPING_BASIC_AUTH", "Basic Authentication"},
        {"HTTPPING_COLLECTION", "Collection Details"},
        {"HTTPPING_URL", "URL"},
        {"HTTPPING_METHOD", "Request Method"},
        {"HTTPPING_HEAD", "HEAD"},
        {"HTTPPING_GET", "GET"},
        {"HTTPPING_ACCEPT_LANGUAGE", "Accept-Language Header"},
        {"HTTPPING_USER_AGENT", "User-Agent Header"},
        {"HTTPPING_HEADERS", "Additional Headers"},
        {"HTTPPING_CONTENT", "Fetch Images and Javascript"},
        {"HTTPPING_NO", "No"},
        {"HTTPPING_YES", "Yes"},
        {"HTTPPING_CERTIFICATES", "Authenticate SSL Certificates"},
        {"HTTPPING_SUCCESS_STRING", "Success Strings"},
        {"HTTPPING_FAILURE_STRING", "Failure Strings"},
        {"HTTPPING_REALM", "Authentication Realm"},
        {"HTTPPING_USER", "User"},
        {"HTTPPING_PASSWORD", "Password"},
        {"HTTPPING_TIMEOUT", "Transaction Timeout (ms)"},
        {"HTTPPING_CONN_TIMEOUT", "Connection Timeout (ms)"},
        {"HTTPPING_READ_TIMEOUT", "Read Timeout (ms)"},
        {"HTTPPING_COLLECTION_INTERVAL", "Collection Interval (minutes)"},
        {"HTTPPING_RETRIES", "Number of Retries on Failure"},
        {"HTTPPING_RETRY_INTERVAL", "Time Between Retries (ms)"},
        {"HTTPPING_SUCCESS_STRING_MODES", "Success String Modes"},
        {"HTTPPING_FAILURE_STRING_MODES", "Failure String Modes"},
        {"HTTPPING_REGULAR_TEXT", "Regular Text"},
        {"HTTPPING_REGULAR_EXPRESSION", "Regular Expression"},
    };
}
