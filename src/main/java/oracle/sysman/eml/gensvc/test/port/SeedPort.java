/*
 * Describes the Port test to the repository through TestMetadataUtil, using two independent static
 * methods that each take an open OracleConnection and let any exception propagate. insertTest
 * builds the test header, seven properties, one default threshold and one metric, then inserts
 * them in a single call. addQueryDescriptor registers metric properties for the same port_sweeper
 * metric under the oracle_beacon target type. The property names in both methods must stay
 * identical, so a rename in one needs the same rename in the other.
 */
package oracle.sysman.eml.gensvc.test.port;

import java.util.ArrayList;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.testMetadata.DefaultThreshold;
import oracle.sysman.emSDK.testMetadata.MetricProperty;
import oracle.sysman.emSDK.testMetadata.TestMetadata;
import oracle.sysman.emSDK.testMetadata.TestMetadataUtil;
import oracle.sysman.emSDK.testMetadata.TestMetric;
import oracle.sysman.emSDK.testMetadata.TestProperty;
import oracle.sysman.emSDK.testMetadata.TestPropertyChoice;
import oracle.sysman.util.jdk.Version;

/**
 * Seeds the metadata of the Port test into the repository
 *
 */
public class SeedPort
{
  /**
   * Insert the test into the repository
   *
   *
   * @param conn Connection to the repository
   *
   */
  public static void insertTest(OracleConnection conn) throws Exception
  {

    // ////
    // Step 1: Create a new test
    // The following creates the test
    // with name "Port".
    // ///

    TestMetadata t = new TestMetadata();
    // "Port" is the test type key. The availability metric and column set a few lines below must
    // equal the metric name and first column defined in step 6, and those used by the default
    // threshold.
    t.setTestType("Port");
    t.setDisplayName("Port Checker");
    t.setDisplayID("PORT");
    t.setCollectionGenerator("oracle.sysman.emSDK.testMetadata.GenericCollectionGenerator");
    // The display IDs set on the test, properties and choices (PORT, PORT_HOSTNAME, PORT_YES and
    // so on) are the keys found in PortTestResourceID, so each new display ID needs an entry in
    // every locale bundle.
    t.setResourceBundle("oracle.sysman.eml.gensvc.test.port.resources.PortTestResource");
    t.setMinBeaconVersion("3.0");
    t.setTestVersion("1.0");
    t.setIsDeprecated(false);
    t.setAvailMetric("port_sweeper");
    t.setAvailMetricColumn("status");

    // ////
    // Step 2: Create all of the test groups
    // For this test, create a empty arraylist
    // ///
    ArrayList groups = new ArrayList();

    // ////
    // Step 3: Create all of the test properties
    // For this test, add the host, expected ports,
    // retry, timeout and SSL properties
    // ///

    ArrayList properties = new ArrayList();

    // HostName is the only property with no default value and the only one whose TXN level is
    // added with false. HostPropertyValidator checks its value.
    TestProperty tphost = new TestProperty();
    tphost.setPropertyName("HostName");
    tphost.setDisplayName("Host");
    tphost.setDisplayID("PORT_HOSTNAME");
    tphost.setPropertyType(1);
    tphost.addLevel("TXN", false);
    tphost.setVariesPerBeacon(false);
    tphost.setDisplayOrder(0);
    tphost.setValidatorName("oracle.sysman.eml.gensvc.test.util.validation.HostPropertyValidator");
    properties.add(tphost);

    // ExpectedOpen and ExpectedClosed use range text and share RangePropertyValidator and a 3 by
    // 80 Height/Width qualifier. Their defaults cover ports 0 to 1023 between them: open gets 80,
    // closed gets 0-79 and 81-1023, which is 80 + 943 = 1023 ports plus port 80.
    TestProperty tprange = new TestProperty();
    tprange.setPropertyName("ExpectedOpen");
    tprange.setDisplayName("Expected Open Ports");
    tprange.setDisplayID("PORT_EXPECTEDOPEN");
    tprange.setPropertyType(1);
    tprange.setDefaultValue("80");
    tprange.addLevel("TXN", true);
    tprange.setVariesPerBeacon(false);
    tprange.setDisplayOrder(1);
    tprange.setValidatorName("oracle.sysman.eml.gensvc.test.util.validation.RangePropertyValidator");
    tprange.setQualifierValue("Height", new Integer(3));
    tprange.setQualifierValue("Width", new Integer(80));
    properties.add(tprange);

    // The first range object is already in the list, so reassigning tprange only affects the
    // object configured from here on.
    tprange = new TestProperty();
    tprange.setPropertyName("ExpectedClosed");
    tprange.setDisplayName("Expected Closed Ports");
    tprange.setDisplayID("PORT_EXPECTEDCLOSED");
    tprange.setPropertyType(1);
    tprange.setDefaultValue("0-79, 81-1023");
    tprange.addLevel("TXN", true);
    tprange.setVariesPerBeacon(false);
    tprange.setDisplayOrder(2);
    tprange.setValidatorName("oracle.sysman.eml.gensvc.test.util.validation.RangePropertyValidator");
    tprange.setQualifierValue("Height", new Integer(3));
    tprange.setQualifierValue("Width", new Integer(80));
    properties.add(tprange);


    // Type 2 properties take an int default with Integer minimum and maximum bounds, whereas type
    // 1 properties take string defaults. The default of 1 retry lies inside the range 0 to 100.
    TestProperty retries = new TestProperty();
    retries.setPropertyName("numretries");
    retries.setDisplayName("Number of Retries");
    retries.setDisplayID("PORT_RETRIES");
    retries.setPropertyType(2);
    retries.setDefaultIntValue(1);
    retries.setMinimumValue(new Integer(0));
    retries.setMaximumValue(new Integer(100));
    retries.addLevel("TXN", true);
    retries.setVariesPerBeacon(false);
    retries.setDisplayOrder(3);
    properties.add(retries);

    // The default of 60 lies inside the range 0 to 300. Per its display name the unit is seconds,
    // unlike Timeout.
    TestProperty retryInterval = new TestProperty();
    retryInterval.setPropertyName("RetryInterval");
    retryInterval.setDisplayName("Retry Interval (seconds)");
    retryInterval.setDisplayID("PORT_RETRYINTERVAL");
    retryInterval.setPropertyType(2);
    retryInterval.setDefaultIntValue(60);
    retryInterval.setMinimumValue(new Integer(0));
    retryInterval.setMaximumValue(new Integer(300));
    retryInterval.addLevel("TXN", true);
    retryInterval.setVariesPerBeacon(false);
    retryInterval.setDisplayOrder(4);
    properties.add(retryInterval);

    // The default of 1000 lies inside the range 0 to 30000, which is milliseconds per the display
    // name.
    TestProperty timeout = new TestProperty();
    timeout.setPropertyName("Timeout");
    timeout.setDisplayName("Connection Timeout (milliseconds)");
    timeout.setDisplayID("PORT_TIMEOUT");
    timeout.setPropertyType(2);
    timeout.setDefaultIntValue(1000);
    timeout.setMinimumValue(new Integer(0));
    timeout.setMaximumValue(new Integer(30000));
    timeout.addLevel("TXN", true);
    timeout.setVariesPerBeacon(false);
    timeout.setDisplayOrder(5);
    properties.add(timeout);

    // UseSSL is kept as a string property. Its default "false" must equal one of the choice values
    // added below.
    TestProperty usessl = new TestProperty();
    usessl.setPropertyName("UseSSL");
    usessl.setDisplayName("Test SSL Handshake");
    usessl.setDisplayID("PORT_USE_SSL");
    usessl.setPropertyType(1);
    usessl.setDefaultValue("false");
    usessl.addLevel("TXN", true);
    usessl.setVariesPerBeacon(false);
    properties.add(usessl);

    // The choice values are the strings "true" and "false", listed with choice order 1 and 2 under
    // the PORT_YES and PORT_NO display IDs.
    TestPropertyChoice tpchoice = new TestPropertyChoice();
    tpchoice.setChoiceValue("true");
    tpchoice.setDisplayName("Yes");
    tpchoice.setDisplayID("PORT_YES");
    tpchoice.setChoiceOrder(1);
    usessl.addChoice(tpchoice);

    tpchoice = new TestPropertyChoice();
    tpchoice.setChoiceValue("false");
    tpchoice.setDisplayName("No");
    tpchoice.setDisplayID("PORT_NO");
    tpchoice.setChoiceOrder(2);
    usessl.addChoice(tpchoice);

    // ////
    // Step 4: Create all of the test promotions
    // For this test, create a empty arraylist
    // ///

    ArrayList promos = new ArrayList();

    // ////
    // Step 5: Create all of the default thresholds
    // For this test, create a metric threshold
    // status == 0
    // ///
    ArrayList thresholds = new ArrayList();

    // With operator EQ and both warning and critical set to 0, a status value of 0 meets both
    // levels on the port_sweeper metric.
    DefaultThreshold dt = new DefaultThreshold();
    dt.setMetricName("port_sweeper");
    dt.setMetricColumn("status");
    dt.setCritical(new Integer(0));
    dt.setWarning(new Integer(0));
    dt.setOperator("EQ");
    thresholds.add(dt);

    // ////
    // Step 6: Create all of the test metrics
    // For this test, create a metric with
    // the status, unexpectedly open and
    // unexpectedly closed columns
    // ///
    ArrayList metrics = new ArrayList();

    // The metric is placed at the TXN level, the level every property is added to. Its columns are
    // numbered 1 to 3, and status as column 1 is the column that the availability metric and the
    // threshold refer to.
    TestMetric m1 = new TestMetric();

    m1.setMetricName("port_sweeper");
    m1.setOrder(0);
    m1.setIsInteractive(true);
    m1.setLevel("TXN");

    m1.addMetricColumn("status", 1);
    m1.addMetricColumn("unexpectedly_open", 2);
    m1.addMetricColumn("unexpectedly_closed", 3);

    metrics.add(m1);

    // ////
    // Step 7: Insert the new test
    // Using the entities created above, insert the
    // test into the repository
    // ///
    TestMetadataUtil.insertTest(t, groups, properties, promos, thresholds, metrics, conn);

    // This line is reached only if TestMetadataUtil.insertTest returns without throwing.
    System.out.println("Port Test Inserted Successfully");
  }

  /**
   * Registers nine port_sweeper properties for oracle_beacon type metadata version 3.0, all with
   * USER scope, and inserts them in one call. TxnName, BeaconName and HostName are required. The
   * six optional ones are exactly the test properties that insertTest gives a default value.
   */
  public static void addQueryDescriptor(OracleConnection conn) throws Exception{
    int i = 0;
    MetricProperty prop = null;

    ArrayList metricProperties = new ArrayList();

    // add QD 0
    prop = new MetricProperty();
    // Every entry repeats the target type, metadata version and metric name. A new Version is
    // built for each entry.
    prop.setTargetType("oracle_beacon");
    prop.setTypeMetaVer(new Version("3.0"));
    prop.setMetricName("port_sweeper");
    // TxnName and BeaconName have no matching TestProperty in insertTest; they are listed here
    // alongside the test's own properties.
    prop.setPropertyName("TxnName");
    prop.setScope("USER");
    prop.setOptional(false);
    metricProperties.add(prop);

    // add QD 1
    prop = new MetricProperty();
    prop.setTargetType("oracle_beacon");
    prop.setTypeMetaVer(new Version("3.0"));
    prop.setMetricName("port_sweeper");
    prop.setPropertyName("BeaconName");
    prop.setScope("USER");
    prop.setOptional(false);
    metricProperties.add(prop);

    prop = new MetricProperty();
    prop.setTargetType("oracle_beacon");
    prop.setTypeMetaVer(new Version("3.0"));
    prop.setMetricName("port_sweeper");
    // HostName is required here, consistent with it having no default in insertTest.
    prop.setPropertyName("HostName");
    prop.setScope("USER");
    prop.setOptional(false);
    metricProperties.add(prop);

    prop = new MetricProperty();
    prop.setTargetType("oracle_beacon");
    prop.setTypeMetaVer(new Version("3.0"));
    prop.setMetricName("port_sweeper");
    // From here on each name must match a TestProperty name in insertTest exactly, including the
    // lower-case numretries.
    prop.setPropertyName("ExpectedOpen");
    prop.setScope("USER");
    prop.setOptional(true);
    metricProperties.add(prop);

    prop = new MetricProperty();
    prop.setTargetType("oracle_beacon");
    prop.setTypeMetaVer(new Version("3.0"));
    prop.setMetricName("port_sweeper");
    prop.setPropertyName("ExpectedClosed");
    prop.setScope("USER");
    prop.setOptional(true);
    metricProperties.add(prop);

    prop = new MetricProperty();
    prop.setTargetType("oracle_beacon");
    prop.setTypeMetaVer(new Version("3.0"));
    prop.setMetricName("port_sweeper");
    prop.setPropertyName("numretries");
    prop.setScope("USER");
    prop.setOptional(true);
    metricProperties.add(prop);

    prop = new MetricProperty();
    prop.setTargetType("oracle_beacon");
    prop.setTypeMetaVer(new Version("3.0"));
    prop.setMetricName("port_sweeper");
    prop.setPropertyName("RetryInterval");
    prop.setScope("USER");
    prop.setOptional(true);
    metricProperties.add(prop);

    prop = new MetricProperty();
    prop.setTargetType("oracle_beacon");
    prop.setTypeMetaVer(new Version("3.0"));
    prop.setMetricName("port_sweeper");
    prop.setPropertyName("Timeout");
    prop.setScope("USER");
    prop.setOptional(true);
    metricProperties.add(prop);

    prop = new MetricProperty();
    prop.setTargetType("oracle_beacon");
    prop.setTypeMetaVer(new Version("3.0"));
    prop.setMetricName("port_sweeper");
    prop.setPropertyName("UseSSL");
    prop.setScope("USER");
    prop.setOptional(true);
    metricProperties.add(prop);

    // The whole list goes to the repository in one call. The message that follows prints only if
    // that call does not throw.
    TestMetadataUtil.insertMetricProperties(metricProperties, conn);
    System.out.println("Successfully Added Port Query Descriptors\n");
    return;
  }
}
