/*
 * Defines the TNS Ping test and stores it in the test metadata repository through the given
 * connection. insertTest builds the test header, five properties, one promotion, three thresholds
 * and one metric with three columns, and passes them all to TestMetadataUtil.insertTest in one
 * call. addQueryDescriptor separately registers four properties of the tns_response metric for
 * oracle_beacon targets through TestMetadataUtil.insertMetricProperties. Metric, column and
 * property names are plain strings repeated across these objects, so renaming one means changing
 * every place that uses it.
 */
package oracle.sysman.eml.gensvc.test.tns;

import java.util.ArrayList;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.testMetadata.DefaultPromotion;
import oracle.sysman.emSDK.testMetadata.DefaultThreshold;
import oracle.sysman.emSDK.testMetadata.MetricProperty;
import oracle.sysman.emSDK.testMetadata.TestMetadata;
import oracle.sysman.emSDK.testMetadata.TestMetadataUtil;
import oracle.sysman.emSDK.testMetadata.TestMetric;
import oracle.sysman.emSDK.testMetadata.TestProperty;
import oracle.sysman.util.jdk.Version;

public class SeedTNS {

  /**
   * insert the TNS test into the test metadata repository
   * @param conn DB connection to testMetadata repository
   */
  public static void insertTest(OracleConnection conn) throws Exception {
    // The collection generator and validator are given as fully qualified class names, so they
    // must match TNSCollectionGenerator and TNSValidator in this package.
    TestMetadata test = new TestMetadata();
    test.setTestType("TNS");
    test.setDisplayName("TNS Ping");
    test.setDisplayID("TNS");
    test.setCollectionGenerator("oracle.sysman.eml.gensvc.test.tns.TNSCollectionGenerator");
    test.setResourceBundle("oracle.sysman.eml.gensvc.test.tns.resources.TNSTestResource");
    test.setMinBeaconVersion("3.0");
    test.setTestVersion("1.0");
    test.setIsDeprecated(false);

    // Availability reads the status column of tns_response, which must exist as a column of the
    // metric declared below.
    test.setAvailMetric("tns_response");
    test.setAvailMetricColumn("status");

    // Initialize the default chart to the average of the tns_response metric.
    test.setQualifierValue("RepresentativeMetric", "tns_response");
    test.setQualifierValue("RepresentativeMetricColumn", "avg");

    // setting validator name for TNS test
    test.setValidatorName("oracle.sysman.eml.gensvc.test.tns.TNSValidator");
    
    // No groups are defined, so an empty list is passed to insertTest.
    ArrayList groups = new ArrayList();

    // The following are in displayOrder order

    ArrayList properties = new ArrayList();

    // Every property is registered at the TXN level and does not vary per beacon. ConnectString
    // also carries Height 3 and Width 80 qualifiers, which no other property has.
    TestProperty connect_string = new TestProperty();
    connect_string.setPropertyName("ConnectString");
    connect_string.setDisplayName("Connect String");
    connect_string.setDisplayID("TNS_CONNECTSTRING");
    connect_string.setPropertyType(1);
    connect_string.addLevel("TXN", true);
    connect_string.setVariesPerBeacon(false);
    connect_string.setDisplayOrder(0);
    connect_string.setQualifierValue("Height", new Integer(3));
    connect_string.setQualifierValue("Width", new Integer(80));
    properties.add(connect_string);

    // Host is the only property with its own validator class.
    TestProperty host = new TestProperty();
    host.setPropertyName("host");
    host.setDisplayName("Host");
    host.setDisplayID("TNS_HOST");
    host.setPropertyType(1);
    host.addLevel("TXN", true);
    host.setVariesPerBeacon(false);
    host.setDisplayOrder(1);
    host.setValidatorName("oracle.sysman.eml.gensvc.test.util.validation.HostPropertyValidator");
    properties.add(host);

    // Port and NumTries use type 2 and carry integer bounds; the other three properties use type 1
    // and have no bounds.
    TestProperty port = new TestProperty();
    port.setPropertyName("port");
    port.setDisplayName("Port");
    port.setDisplayID("TNS_PORT");
    port.setPropertyType(2);
    port.setMinimumValue(new Integer(0));
    port.setMaximumValue(new Integer(65535));
    port.addLevel("TXN", true);
    port.setVariesPerBeacon(false);
    port.setDisplayOrder(2);
    properties.add(port);

    TestProperty sid = new TestProperty();
    sid.setPropertyName("sid");
    sid.setDisplayName("SID");
    sid.setDisplayID("TNS_SID");
    sid.setPropertyType(1);
    sid.addLevel("TXN", true);
    sid.setVariesPerBeacon(false);
    sid.setDisplayOrder(3);
    properties.add(sid);

    // NumTries accepts 1 to 1000 and defaults to 1 when it is not set.
    TestProperty numtries = new TestProperty();
    numtries.setPropertyName("NumTries");
    numtries.setDisplayName("Number of Pings");
    numtries.setDisplayID("TNS_NUMTRIES");
    numtries.setPropertyType(2);
    numtries.setMinimumValue(new Integer(1));
    numtries.setMaximumValue(new Integer(1000));
    numtries.setDefaultIntValue(1);
    numtries.addLevel("TXN", true);
    numtries.setVariesPerBeacon(false);
    numtries.setDisplayOrder(4);
    properties.add(numtries);

    ArrayList promotions = new ArrayList();

    // The avg column of tns_response feeds the Performance metric's PerformanceValue column under
    // the key "timing", using EVAL_MIN_VALUE with critical 30.0 and warning 10.0. This promotion
    // is also the default chart.
    DefaultPromotion promo = new DefaultPromotion();
    promo.setSrcMetric("tns_response");
    promo.setSrcMetricColumn("avg");
    promo.setEvalFunc("EVAL_MIN_VALUE");
    promo.setCritical(30.0);
    promo.setWarning(10.0);
    promo.setDestMetric("Performance");
    promo.setDestMetricColumn("PerformanceValue");
    String[] metrKey = { "timing" };
    promo.setDestMetricKey(metrKey);
    promo.setIsDefaultChart(true);
    promotions.add(promo);

    ArrayList thresholds = new ArrayList();

    // th1 sets both critical and warning to 0 on the status column, with an explicit EQ operator.
    // The avg and drop_rate thresholds give no operator, so they use whatever default
    // DefaultThreshold has.
    DefaultThreshold th1 = new DefaultThreshold();
    th1.setMetricName("tns_response");
    th1.setMetricColumn("status");
    th1.setCritical(new Integer(0));
    th1.setWarning(new Integer(0));
    th1.setOperator("EQ");

    DefaultThreshold th2 = new DefaultThreshold();
    th2.setMetricName("tns_response");
    th2.setMetricColumn("avg");
    th2.setCritical(new Double(500.0));
    th2.setWarning(new Double(50.0));

    DefaultThreshold th3 = new DefaultThreshold();
    th3.setMetricName("tns_response");
    th3.setMetricColumn("drop_rate");
    th3.setCritical(new Double(0.2));
    th3.setWarning(new Double(0.1));
    
    // The list order is th2, th3, th1, which differs from the order in which they are built.
    thresholds.add(th2);
    thresholds.add(th3);
    thresholds.add(th1);

    ArrayList metrics = new ArrayList();
    // tns_response has the columns status, avg and drop_rate at positions 1 to 3. All three are
    // named by the availability setting, the promotion or the thresholds, so none can be removed
    // on its own.
    TestMetric tns_response = new TestMetric();
    tns_response.setMetricName("tns_response");
    tns_response.setOrder(0);
    tns_response.setIsInteractive(true);
    tns_response.setLevel("TXN");
    tns_response.addMetricColumn("status", 1);
    tns_response.addMetricColumn("avg", 2);
    tns_response.addMetricColumn("drop_rate", 3);
    metrics.add(tns_response);

    // Any failure propagates as an exception, so the success message prints only after the insert
    // returns normally.
    TestMetadataUtil.insertTest(test, groups, properties, promotions, thresholds, metrics, conn);

    System.out.println("TNS Test Inserted Successfully");
  } // insertTest 


    /**
   * add the query descriptors for the tns_response metric
   * @param conn DB connection to testMetadata repository
   */
  public static void addQueryDescriptor(OracleConnection conn) throws Exception {

    
    // All four descriptors use oracle_beacon at metadata version 3.0, matching the test's minimum
    // beacon version "3.0".
    MetricProperty tns1 = null;
    ArrayList descriptors = new ArrayList();

    tns1 = new MetricProperty();
    tns1.setTargetType("oracle_beacon");
    tns1.setTypeMetaVer(new Version("3.0"));
    tns1.setMetricName("tns_response");
    tns1.setPropertyName("TxnName");
    tns1.setScope("USER");
    tns1.setOptional(false);
    descriptors.add(tns1);

    tns1 = new MetricProperty();
    tns1.setTargetType("oracle_beacon");
    tns1.setTypeMetaVer(new Version("3.0"));
    tns1.setMetricName("tns_response");
    tns1.setPropertyName("BeaconName");
    tns1.setScope("USER");
    tns1.setOptional(false);
    descriptors.add(tns1);

    tns1 = new MetricProperty();
    tns1.setTargetType("oracle_beacon");
    tns1.setTypeMetaVer(new Version("3.0"));
    tns1.setMetricName("tns_response");
    tns1.setPropertyName("ConnectString");
    tns1.setScope("USER");
    tns1.setOptional(false);
    descriptors.add(tns1);

    tns1 = new MetricProperty();
    tns1.setTargetType("oracle_beacon");
    tns1.setTypeMetaVer(new Version("3.0"));
    tns1.setMetricName("tns_response");
    tns1.setPropertyName("NumTries");
    tns1.setScope("USER");
    // NumTries is the only optional descriptor, and it is also the only property given a default
    // in insertTest.
    tns1.setOptional(true);
    descriptors.add(tns1);

    TestMetadataUtil.insertMetricProperties(descriptors, conn);
    System.out.println("Successfully Added TNS Query Descriptors\n");

  } // addQueryDescriptor
}
