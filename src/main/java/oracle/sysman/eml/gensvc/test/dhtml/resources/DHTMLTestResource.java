/*
 * Supplies the default English display text for the browser-transaction test's categories,
 * parameter groups, parameters, tooltips and choice values as a ListResourceBundle. When
 * ResourceBundle.getBundle is given this class's full name as the base name, it returns this
 * bundle if no locale-specific class fits. It also makes this bundle the parent of the _de, _es,
 * _fr and _it bundles, so a key missing from one of those resolves here. Each row pairs one
 * DHTMLTestResourceID constant with its label.
 */
package oracle.sysman.eml.gensvc.test.dhtml.resources;

import java.util.ListResourceBundle;

/**
 * getBundle finds the locale variants by adding _de, _es and so on to this class's name, so
 * renaming it means renaming every variant too.
 */
public class DHTMLTestResource extends ListResourceBundle
 {
  /**
   * Each row is {key, text}. ListResourceBundle casts the key to String, throws
   * NullPointerException for a null key or text, and keeps the later row when a key is listed
   * twice. This table has one row for each of the 35 DHTMLTestResourceID constants, so a key added
   * there needs a row here, or lookups that fall through to this root throw
   * MissingResourceException.
   */
  static final Object [][] contents =
  {
    { DHTMLTestResourceID.DHTML, "Web Transaction (Browser)" },
    { DHTMLTestResourceID.DHTML_INPUT_VALUES, "Input Parameters" },
    { DHTMLTestResourceID.DHTML_ACTIONS_GROUP, "Actions" },
    { DHTMLTestResourceID.DHTML_VALIDATION, "Validation" },
    { DHTMLTestResourceID.DHTML_METRIC_COLL, "Metric Collection" },
    { DHTMLTestResourceID.DHTML_MISC, "Miscellaneous" },
  { DHTMLTestResourceID.DHTML_SENSITIVE_VALUES, "Sensitive Parameters" },
  { DHTMLTestResourceID.DHTML_SENSITIVE_VALUES_TIP, "Values are masked." },
    { DHTMLTestResourceID.DHTML_SUCCESS_STRING, "Success Strings" },
    { DHTMLTestResourceID.DHTML_SUCCESS_STRING_TIP, "A transaction is up if each success string appears at least once within the transaction. Regular Expression mode is supported by version 10.2.0.4 or later beacons." },
    { DHTMLTestResourceID.DHTML_SUCCESS_STRING_MODES, "Success String Modes" },
    { DHTMLTestResourceID.DHTML_FAILURE_STRING, "Failure Strings" },
    { DHTMLTestResourceID.DHTML_FAILURE_STRING_TIP, "A transaction is down if any failure string appears within the transaction. Regular Expression mode is supported by version 10.2.0.4 or later beacons." },
    { DHTMLTestResourceID.DHTML_FAILURE_STRING_MODES, "Failure String Modes" },
    { DHTMLTestResourceID.DHTML_TIMEOUT, "Transaction Timeout (ms)" },
    { DHTMLTestResourceID.DHTML_CONN_TIMEOUT, "Connection Timeout (ms)" },
    { DHTMLTestResourceID.DHTML_READ_TIMEOUT, "Read Timeout (ms)" },
     { DHTMLTestResourceID.DHTML_RETRIES, "Number of Retries on Failure" },
     { DHTMLTestResourceID.DHTML_RETRY_INTERVAL, "Time Between Retries (ms)" },
     { DHTMLTestResourceID.DHTML_GRANULARITY, "Collection Granularity" },
    { DHTMLTestResourceID.DHTML_GRANULARITY_TIP, "The amount of data collected by the Agent. Step mode collects the most amount of data, Transaction mode collects the least amount of data." },
     { DHTMLTestResourceID.DHTML_TRANSACTION, "Transaction" },
     { DHTMLTestResourceID.DHTML_UAGROUP, "Step Group" },
     { DHTMLTestResourceID.DHTML_PAGE, "Step" },
     { DHTMLTestResourceID.DHTML_YES, "Yes" },
     { DHTMLTestResourceID.DHTML_NO, "No" },
  { DHTMLTestResourceID.DHTML_NONSENSITIVE_VALUES, "Nonsensitive Parameters" },
  { DHTMLTestResourceID.DHTML_NONSENSITIVE_VALUES_TIP, "e.g. Name = USR, Value = jsmith. During playback, \"[USR]\" in the URL or POST Data fields will be substituted with \"jsmith\"." },
  { DHTMLTestResourceID.DHTML_REC_VERSION, "Recorder Version" },
  { DHTMLTestResourceID.DHTML_ACTIONS, "DHTML Script" },
  { DHTMLTestResourceID.DHTML_REGULAR_TEXT, "Regular Text" },
  { DHTMLTestResourceID.DHTML_REGULAR_EXPRESSION, "Regular Expression" },
  { DHTMLTestResourceID.DHTML_VISIBLE, "Browser Visibility" },
  { DHTMLTestResourceID.DHTML_VISIBLE_TIP, "If this parameter is set to Yes, and the management agent runs as Local System account, with Allow service to interact with desktop option checked, the browser is visible during transaction playback." },
  { DHTMLTestResourceID.DHTML_PASSWORD, "Password" }
 };

  /**
   * ListResourceBundle calls this once, when it first builds its key map, rather than on every
   * getString.
   */
  public Object [][] getContents()
  {
    // Returns the shared static array itself, not a copy.
    return contents;
  }
}
