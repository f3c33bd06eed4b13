/*
 * Builds the metadata of the HTTPPING test type in memory and writes it through TestMetadataUtil
 * over the connection the caller passes in. insertTest creates the test, five property groups with
 * their properties and choices, one performance promotion, two thresholds and two metrics. It uses
 * the small builders below, which append to the group or list they are handed, so display order
 * follows call order. addQueryDescriptor separately inserts, for each of the two metrics, the
 * metric properties the beacon reads. Each public method prints a success line only after its
 * inserts return.
 */
package oracle.sysman.eml.gensvc.test.httpping;

import java.util.ArrayList;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.testMetadata.DefaultPromotion;
import oracle.sysman.emSDK.testMetadata.DefaultThreshold;
import oracle.sysman.emSDK.testMetadata.MetricProperty;
import oracle.sysman.emSDK.testMetadata.TestMetadata;
import oracle.sysman.emSDK.testMetadata.TestMetadataUtil;
import oracle.sysman.emSDK.testMetadata.TestMetric;
import oracle.sysman.emSDK.testMetadata.TestProperty;
import oracle.sysman.emSDK.testMetadata.TestPropertyChoice;
import oracle.sysman.emSDK.testMetadata.TestPropertyGroup;
import oracle.sysman.util.jdk.Version;

/**
 * Utility methods used to insert the metadata of the HTTPPING test type: a
 * single HTTP request to one URL, played by HTTPPingCollectionGenerator.
 * The properties are those of the HTTP test that apply to one request, all
 * at the transaction level, and their display IDs are the keys of
 * HTTPPINGTestResource.
 */
public class SeedHTTPPING
{
  /**
   * Columns given to both metrics. metric adds them in this order with positions 1 to 17, so
   * inserting or moving an entry shifts the position of every column after it.
   */
  private static final String[] METRIC_COLUMNS = {
    "status", "timing", "dns_time", "connect_time", "redirect_time", "first_byte_time",
    "html_time", "content_time", "total_response_time", "rate", "max_response_time",
    "avg_response_time", "avg_connect_time", "avg_first_byte_time", "broken_count",
    "broken_details", "status_description" };

  /**
   * Inserts the HTTPPING test type metadata.
   */
  public static void insertTest(OracleConnection conn) throws Exception
  {
    // The collection generator and resource bundle are named by class-name strings, so renaming
    // either class means changing these literals too; the bundle string names
    // HTTPPINGTestResource.
    TestMetadata test = new TestMetadata();
    test.setTestType("HTTPPING");
    test.setDisplayName("HTTP Ping");
    test.setDisplayID("HTTPPING");
    test.setCollectionGenerator("oracle.sysman.eml.gensvc.test.httpping.HTTPPingCollectionGenerator");
    test.setResourceBundle("oracle.sysman.eml.gensvc.test.httpping.resources.HTTPPINGTestResource");
    test.setMinBeaconVersion("1.0");
    test.setTestVersion("1.0");
    test.setIsDeprecated(false);
    // Availability reads the status column and the representative metric reads the timing column,
    // both of http_response. These names must match the metric built below and entries of
    // METRIC_COLUMNS.
    test.setAvailMetric("http_response");
    test.setAvailMetricColumn("status");
    test.setQualifierValue("RepresentativeMetric", "http_response");
    test.setQualifierValue("RepresentativeMetricColumn", "timing");

    // group sets each group's display order to the list size before appending, giving REQUEST 0,
    // VALIDATION 1, TIMEOUTS 2, BASIC_AUTH 3 and COLLECTION 4. Groups show in this creation order
    // even though timeouts is filled after basicAuth.
    ArrayList groups = new ArrayList();
    TestPropertyGroup request = group(groups, "REQUEST", "Request", "HTTPPING_REQUEST");
    TestPropertyGroup validation = group(groups, "VALIDATION", "Validation", "HTTPPING_VALIDATION");
    TestPropertyGroup timeouts = group(groups, "TIMEOUTS", "Timeouts", "HTTPPING_TIMEOUTS");
    TestPropertyGroup basicAuth = group(groups, "BASIC_AUTH", "Basic Authentication", "HTTPPING_BASIC_AUTH");
    TestPropertyGroup collection = group(groups, "COLLECTION", "Collection Details", "HTTPPING_COLLECTION");

    // url is the only property created with optional false, so it is the one required value at the
    // TXN level. Type 1 is used by every non-numeric property here, while intProperty uses 2.
    // property makes every property vary per beacon, so the URL has to switch that off.
    TestProperty url = property(request, "url", "URL", "HTTPPING_URL", 1, false);
    url.setValidatorName("oracle.sysman.eml.gensvc.test.util.validation.URLPropertyValidator");
    url.setVariesPerBeacon(false);

    // The stored values are the codes "H" and "G", not the display names, and the default "H" is
    // the HEAD choice.
    TestProperty method = property(request, "http_method", "Request Method", "HTTPPING_METHOD", 1, true);
    method.setVariesPerBeacon(false);
    choice(method, "H", "HEAD", "HTTPPING_HEAD", 1);
    choice(method, "G", "GET", "HTTPPING_GET", 2);
    method.setDefaultValue("H");

    // Chained on the returned property. AcceptLanguage and UserAgent keep the per-beacon setting
    // that property gives them.
    property(request, "AcceptLanguage", "Accept-Language Header", "HTTPPING_ACCEPT_LANGUAGE", 1, true)
      .setDefaultValue("en");
    property(request, "UserAgent", "User-Agent Header", "HTTPPING_USER_AGENT", 1, true);
    TestProperty headers = property(request, "headers", "Additional Headers", "HTTPPING_HEADERS", 1, true);
    headers.setVariesPerBeacon(false);
    // Here "1" is Yes and "0" (the default) is No.
    TestProperty content = property(request, "content", "Fetch Images and Javascript", "HTTPPING_CONTENT", 1, true);
    choice(content, "0", "No", "HTTPPING_NO", 1);
    choice(content, "1", "Yes", "HTTPPING_YES", 2);
    content.setDefaultValue("0");

    // "0" authenticates the certificates, as for the HTTP test
    TestProperty certificates = property(validation, "certValidationMode", "Authenticate SSL Certificates",
                                         "HTTPPING_CERTIFICATES", 1, true);
    // The codes run the other way from content: here "0" is Yes, so the two properties cannot
    // share a code mapping.
    choice(certificates, "0", "Yes", "HTTPPING_YES", 1);
    choice(certificates, "1", "No", "HTTPPING_NO", 2);
    certificates.setDefaultValue("0");
    // Each call adds two properties, so the validation group ends up with certValidationMode 0,
    // SuccessString 1, successStringModes 2, FailureString 3 and failureStringModes 4.
    stringsWithModes(validation, "SuccessString", "Success Strings", "HTTPPING_SUCCESS_STRING",
                     "successStringModes", "Success String Modes", "HTTPPING_SUCCESS_STRING_MODES");
    stringsWithModes(validation, "FailureString", "Failure Strings", "HTTPPING_FAILURE_STRING",
                     "failureStringModes", "Failure String Modes", "HTTPPING_FAILURE_STRING_MODES");

    // All three credentials are fixed across beacons, and only the password is marked encrypted
    // and as a password.
    property(basicAuth, "authrealm", "Authentication Realm", "HTTPPING_REALM", 1, true).setVariesPerBeacon(false);
    property(basicAuth, "authuser", "User", "HTTPPING_USER", 1, true).setVariesPerBeacon(false);
    TestProperty password = property(basicAuth, "authpwd", "Password", "HTTPPING_PASSWORD", 1, true);
    password.setEncrypt(true);
    password.setIsPassword(true);
    password.setVariesPerBeacon(false);

    // The arguments after the display ID are default, minimum and maximum in milliseconds. For
    // example, the transaction timeout defaults to 300000 within 1 to 600000.
    intProperty(timeouts, "timeout", "Transaction Timeout (ms)", "HTTPPING_TIMEOUT", 300000, 1, 600000);
    intProperty(timeouts, "connectionTimeout", "Connection Timeout (ms)", "HTTPPING_CONN_TIMEOUT", 120000, 1, 300000);
    intProperty(timeouts, "readTimeout", "Read Timeout (ms)", "HTTPPING_READ_TIMEOUT", 120000, 1, 300000);

    // This is the only numeric property whose minimum is 0; retries defaults to 1 within 0 to 5.
    intProperty(collection, "retries", "Number of Retries on Failure", "HTTPPING_RETRIES", 1, 0, 5);
    intProperty(collection, "retryInterval", "Time Between Retries (ms)", "HTTPPING_RETRY_INTERVAL", 5000, 1, 300000);

    // Promotes the minimum of http_response timing into Performance/PerformanceValue keyed by
    // "timing". The 12000 and 6000 limits equal perfThresh's, so change them together.
    DefaultPromotion perfPromo = new DefaultPromotion();
    perfPromo.setSrcMetric("http_response");
    perfPromo.setSrcMetricColumn("timing");
    perfPromo.setEvalFunc("EVAL_MIN_VALUE");
    perfPromo.setCritical(12000.0);
    perfPromo.setWarning(6000.0);
    perfPromo.setDestMetric("Performance");
    perfPromo.setDestMetricColumn("PerformanceValue");
    perfPromo.setDestMetricKey(new String[] { "timing" });
    perfPromo.setIsDefaultChart(true);
    ArrayList promotions = new ArrayList();
    promotions.add(perfPromo);

    // Critical and warning are both 0 with the EQ operator, so a status of 0 meets both limits at
    // once.
    DefaultThreshold statusThresh = new DefaultThreshold();
    statusThresh.setMetricName("http_response");
    statusThresh.setMetricColumn("status");
    statusThresh.setCritical(new Integer(0));
    statusThresh.setWarning(new Integer(0));
    statusThresh.setOperator("EQ");
    DefaultThreshold perfThresh = new DefaultThreshold();
    perfThresh.setMetricName("http_response");
    perfThresh.setMetricColumn("timing");
    perfThresh.setCritical(new Double(12000.0));
    perfThresh.setWarning(new Double(6000.0));
    ArrayList thresholds = new ArrayList();
    thresholds.add(perfThresh);
    thresholds.add(statusThresh);

    // Both metrics get all 17 columns. http_raw is RAW, order 0 and not interactive; http_response
    // is TXN, order 1 and interactive.
    ArrayList metrics = new ArrayList();
    metrics.add(metric("http_raw", "RAW", 0, false));
    metrics.add(metric("http_response", "TXN", 1, true));

    // The groups carry their properties and choices, and an empty list fills the third argument.
    TestMetadataUtil.insertTest(test, groups, new ArrayList(), promotions, thresholds, metrics, conn);
    System.out.println("HTTPPING Test Inserted Successfully");
  }

  /**
   * Inserts the metric properties (query descriptors) of the two metrics.
   */
  public static void addQueryDescriptor(OracleConnection conn) throws Exception
  {
    // These names are the property names the beacon receives. The first three are required and the
    // rest optional, for 21 properties per metric.
    String[] required = { "TxnName", "BeaconName", "TxnDetails" };
    String[] optional = { "headers", "AcceptLanguage", "UserAgent", "content", "certValidationMode",
                          "SuccessString", "successStringModes", "FailureString", "failureStringModes",
                          "authrealm", "authuser", "authpwd", "timeout", "connectionTimeout",
                          "readTimeout", "retries", "retryInterval", "emVersion" };
    // One insert batch per metric name, with identical property sets for both.
    String[] metricNames = { "http_response", "http_raw" };
    for (int m = 0; m < metricNames.length; m++)
    {
      // A new list per metric, so each insertMetricProperties call carries only that metric's
      // properties.
      ArrayList metricProperties = new ArrayList();
      for (int i = 0; i < required.length + optional.length; i++)
      {
        // The loop runs over the two arrays as if joined. For example, i = 2 gives "TxnDetails"
        // and i = 3 gives optional[0], "headers".
        String name = (i < required.length) ? required[i] : optional[i - required.length];
        MetricProperty prop = new MetricProperty();
        prop.setTargetType("oracle_beacon");
        // Every property gets target type oracle_beacon, metadata version 3.0 and USER scope; only
        // optionality and encryption vary by name.
        prop.setTypeMetaVer(new Version("3.0"));
        prop.setMetricName(metricNames[m]);
        prop.setPropertyName(name);
        prop.setScope("USER");
        prop.setOptional(i >= required.length);
        // Encryption is set by name, and only TxnDetails, authuser and authpwd get it.
        prop.setEncrypt(name.equals("TxnDetails") || name.equals("authuser") || name.equals("authpwd"));
        metricProperties.add(prop);
      }
      TestMetadataUtil.insertMetricProperties(metricProperties, conn);
    }
    System.out.println("Successfully Added HTTPPING Query Descriptors\n");
  }

  private static TestPropertyGroup group(ArrayList groups, String name, String displayName, String displayID)
    throws Exception
  {
    TestPropertyGroup group = new TestPropertyGroup();
    group.setGroupName(name);
    // Read before the add, so the first group gets 0.
    group.setDisplayOrder(groups.size());
    group.setDisplayName(displayName);
    group.setDisplayID(displayID);
    groups.add(group);
    return group;
  }

  /** A transaction level property, the next in its group; it varies per beacon. */
  private static TestProperty property(TestPropertyGroup group, String name, String displayName,
                                       String displayID, int type, boolean optional)
    throws Exception
  {
    TestProperty prop = new TestProperty();
    prop.setPropertyName(name);
    prop.setDisplayName(displayName);
    prop.setDisplayID(displayID);
    prop.setPropertyType(type);
    // The property is valid only at the TXN level, with optionality taken from the argument.
    prop.addLevel("TXN", optional);
    prop.setVariesPerBeacon(true);
    // Taken from the group's current property count, so the first property in a group gets 0 and
    // the next gets 1.
    prop.setDisplayOrder(group.getProperties().length);
    group.addProperty(prop);
    return prop;
  }

  private static void intProperty(TestPropertyGroup group, String name, String displayName, String displayID,
                                  int defaultValue, int min, int max)
    throws Exception
  {
    // Numeric properties are always optional, with type 2 and boxed bounds.
    TestProperty prop = property(group, name, displayName, displayID, 2, true);
    prop.setDefaultIntValue(defaultValue);
    prop.setMinimumValue(new Integer(min));
    prop.setMaximumValue(new Integer(max));
  }

  private static void choice(TestProperty prop, String value, String displayName, String displayID, int order)
    throws Exception
  {
    TestPropertyChoice choice = new TestPropertyChoice();
    choice.setChoiceValue(value);
    choice.setDisplayName(displayName);
    choice.setDisplayID(displayID);
    // Choice order is passed in rather than counted, and the callers here number from 1.
    choice.setChoiceOrder(order);
    prop.addChoice(choice);
  }

  /** A multi-valued text property and its hidden companion holding the match mode of each value. */
  private static void stringsWithModes(TestPropertyGroup group, String name, String displayName, String displayID,
                                       String modesName, String modesDisplayName, String modesDisplayID)
    throws Exception
  {
    // The "Modes" qualifier names the companion property, linking each string to a mode. Both
    // properties are fixed across beacons and checked by MultiValuesValidator.
    TestProperty strings = property(group, name, displayName, displayID, 1, true);
    strings.setQualifierValue("MultiValues", "true");
    strings.setQualifierValue("Height", new Integer(1));
    strings.setQualifierValue("Width", new Integer(64));
    strings.setQualifierValue("Modes", modesName);
    strings.setVariesPerBeacon(false);
    strings.setValidatorName("oracle.sysman.eml.gensvc.test.util.validation.MultiValuesValidator");

    // Created right after the strings property, so it takes the next display order in the group
    // but is hidden.
    TestProperty modes = property(group, modesName, modesDisplayName, modesDisplayID, 1, true);
    modes.setHidden(true);
    modes.setQualifierValue("MultiValues", "true");
    modes.setVariesPerBeacon(false);
    modes.setValidatorName("oracle.sysman.eml.gensvc.test.util.validation.MultiValuesValidator");
    // The mode choices use fixed HTTPPING display IDs, whatever IDs the caller passed.
    choice(modes, "regularText", "Regular Text", "HTTPPING_REGULAR_TEXT", 1);
    choice(modes, "regex", "Regular Expression", "HTTPPING_REGULAR_EXPRESSION", 2);
    modes.setDefaultValue("regularText");
  }

  private static TestMetric metric(String name, String level, int order, boolean interactive) throws Exception
  {
    TestMetric metric = new TestMetric();
    metric.setMetricName(name);
    metric.setLevel(level);
    metric.setOrder(order);
    metric.setIsInteractive(interactive);
    // Positions start at 1: status is 1, timing 2 and status_description 17.
    for (int i = 0; i < METRIC_COLUMNS.length; i++)
      metric.addMetricColumn(METRIC_COLUMNS[i], i + 1);
    return metric;
  }
}
