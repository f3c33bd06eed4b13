/*
 * Describes the PING test type as in-memory metadata objects and writes them through
 * TestMetadataUtil over the connection the caller supplies. insertTest builds the test type, two
 * property groups holding five properties, one performance promotion, two default thresholds and
 * the ping metric with five columns, then inserts them all in a single call. addQueryDescriptor
 * separately builds five metric properties of the ping metric for the oracle_beacon target type
 * and inserts them in one call. The two methods share no state and use only the connection they
 * receive.
 */
package oracle.sysman.eml.gensvc.test.ping;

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
 * Utility methods used to insert the metadata of the PING test type.
 */
public class SeedPING
{
    
  /**
   * Inserts the PING test type metadata.
   */
  static public void insertTest(OracleConnection conn) throws Exception
  {
    // The collection generator and resource bundle are given as class-name strings, so a wrong
    // name is not caught here. The availability metric and column name the ping metric and its
    // host_status column, which are defined further down.
    TestMetadata test = new TestMetadata();
    test.setTestType("PING");
    test.setDisplayName("Host Ping");
    test.setDisplayID("PING");
    test.setCollectionGenerator("oracle.sysman.eml.chronos.data.ICMPPingTxnCollGeneratorV1");
    test.setResourceBundle("oracle.sysman.eml.gensvc.test.ping.resources.PINGTestResource");
    test.setMinBeaconVersion("1.0");
    test.setTestVersion("1.0");
    test.setIsDeprecated(false);
    test.setAvailMetric("ping");
    test.setAvailMetricColumn("host_status");
    // The representative metric points at the avg column of ping, the same column that the
    // performance promotion and the performance threshold read.
    test.setQualifierValue("RepresentativeMetric", "ping");
    test.setQualifierValue("RepresentativeMetricColumn", "avg");

    // Only the groups are passed to insertTest, so each property is sent only through the group it
    // is added to below. GENERAL has display order 0 and ADVANCED has display order 1.
    ArrayList groups = new ArrayList();
    TestPropertyGroup generalGroup = new TestPropertyGroup();
    generalGroup.setGroupName("GENERAL");
    generalGroup.setDisplayOrder(0);
    generalGroup.setDisplayName("General");
    generalGroup.setDisplayID("PING_GENERAL");
    groups.add(generalGroup);
    TestPropertyGroup advancedGroup = new TestPropertyGroup();
    advancedGroup.setGroupName("ADVANCED");
    advancedGroup.setDisplayOrder(1);
    advancedGroup.setDisplayName("Advanced");
    advancedGroup.setDisplayID("PING_ADVANCED");
    groups.add(advancedGroup);

    // Host and mode are type 1 properties added at the TXN level with a false flag and do not vary
    // per beacon. The numeric type 2 properties pass true for both settings. The host value is
    // checked by the named validator class.
    TestProperty host = new TestProperty();
    host.setPropertyName("targetHost");
    host.setDisplayName("Host");
    host.setDisplayID("PING_HOST");
    host.setPropertyType(1);
    host.addLevel("TXN", false);
    host.setVariesPerBeacon(false);
    host.setValidatorName("oracle.sysman.eml.gensvc.test.util.validation.HostPropertyValidator");

    TestProperty mode = new TestProperty();
    mode.setPropertyName("mode");
    mode.setDisplayName("Mode");
    mode.setDisplayID("PING_MODE");
    mode.setPropertyType(1);
    mode.addLevel("TXN", false);
    mode.setVariesPerBeacon(false);
    // The default "1" is the value of the first choice, ICMP Ping, and "2" is Traceroute. The
    // choice variable is reused, so each choice is fully set up before addChoice is called and
    // before it is replaced.
    mode.setDefaultValue("1");

    TestPropertyChoice choice = new TestPropertyChoice();
    choice.setChoiceValue("1");
    choice.setDisplayName("ICMP Ping");
    choice.setDisplayID("PING_ICMP");
    choice.setChoiceOrder(1);
    mode.addChoice(choice);

    choice = new TestPropertyChoice();
    choice.setChoiceValue("2");
    choice.setDisplayName("Traceroute");
    choice.setDisplayID("PING_TRACEROUTE");
    choice.setChoiceOrder(2);
    mode.addChoice(choice);

    // Type 2 properties carry integer bounds and an integer default; here the default 1 lies
    // within the range 1 to 100.
    TestProperty number = new TestProperty();
    number.setPropertyName("numpackets");
    number.setDisplayName("Number of Packets");
    number.setDisplayID("PING_NUMPACKETS");
    number.setPropertyType(2);
    number.setMaximumValue((new Integer(100)));
    number.setMinimumValue(new Integer(1));
    number.addLevel("TXN", true);
    number.setDefaultIntValue(1);
    number.setVariesPerBeacon(true);

    // The default 30 lies within the range 1 to 255.
    TestProperty max_ttl = new TestProperty();
    max_ttl.setPropertyName("maxttl");
    max_ttl.setDisplayName("Maximum Time to Live");
    max_ttl.setDisplayID("PING_MAXTTL");
    max_ttl.setPropertyType(2);
    max_ttl.setMinimumValue(new Integer(1));
    max_ttl.setMaximumValue(new Integer(255));
    max_ttl.addLevel("TXN", true);
    max_ttl.setDefaultIntValue(30);
    max_ttl.setVariesPerBeacon(true);

    // Unlike the other numeric properties, the lower bound here is 0; the default 5 lies within 0
    // to 60.
    TestProperty timeout =  new TestProperty();
    timeout.setPropertyName("maxtime");
    timeout.setDisplayName("Timeout (seconds)");
    timeout.setDisplayID("PING_MAXTIME");
    timeout.setPropertyType(2);
    timeout.setMaximumValue(new Integer(60));
    timeout.setMinimumValue(new Integer(0));
    timeout.addLevel("TXN", true);
    timeout.setDefaultIntValue(5);
    timeout.setVariesPerBeacon(true);
    
    // Each display order is set just before its add and counts within its own group: host 1 and
    // mode 2 in GENERAL, then numpackets 0, maxttl 1 and timeout 2 in ADVANCED.
    host.setDisplayOrder(1);
    generalGroup.addProperty(host);

    mode.setDisplayOrder(2);
    generalGroup.addProperty(mode);

    number.setDisplayOrder(0);
    advancedGroup.addProperty(number);

    max_ttl.setDisplayOrder(1);
    advancedGroup.addProperty(max_ttl);

    timeout.setDisplayOrder(2);
    advancedGroup.addProperty(timeout);
    
    // Promotes ping avg into the Performance metric under the key timing. Its critical value of
    // 1000.0 and warning value of 100.0 equal the avg threshold values set below.
    DefaultPromotion performPromotion =  new DefaultPromotion();
    performPromotion.setSrcMetric("ping");
    performPromotion.setSrcMetricColumn("avg");
    performPromotion.setEvalFunc("EVAL_MIN_VALUE");
    performPromotion.setCritical(1000.0);
    performPromotion.setWarning(100.0);
    performPromotion.setDestMetric("Performance");
    performPromotion.setDestMetricColumn("PerformanceValue");
    String[] dest_metr_key =
    {
      "timing"
    };
    performPromotion.setDestMetricKey(dest_metr_key);
    performPromotion.setIsDefaultChart(true);

    ArrayList promotions = new ArrayList();
    promotions.add(performPromotion);

    // Compares host_status to 0 with operator EQ, using Integer values for both critical and
    // warning.
    DefaultThreshold threshold = new DefaultThreshold();        
    threshold.setMetricName("ping");
    threshold.setMetricColumn("host_status");
    threshold.setCritical(new Integer(0));
    threshold.setWarning(new Integer(0));
    threshold.setOperator("EQ");

    // Uses Double values for the avg column and sets no operator, unlike the host_status
    // threshold.
    DefaultThreshold perfThreshold = new DefaultThreshold();
    perfThreshold.setMetricName("ping");
    perfThreshold.setMetricColumn("avg");
    perfThreshold.setCritical(new Double(1000.0));
    perfThreshold.setWarning(new Double(100.0));
    
    // The list keeps the avg threshold first and the host_status threshold second.
    ArrayList thresholds = new ArrayList();
    thresholds.add(perfThreshold);
    thresholds.add(threshold);
    
    // The columns are numbered 1 to 5 in the order host_status, avg, drop_rate, number_of_hops,
    // last_host. The first two are the columns that the availability, representative, promotion
    // and threshold settings above refer to.
    TestMetric pingMetadata = new TestMetric();
    pingMetadata.setMetricName("ping");
    pingMetadata.setOrder(0);
    pingMetadata.setIsInteractive(true);

    pingMetadata.setLevel("TXN");
    pingMetadata.addMetricColumn("host_status", 1);
    pingMetadata.addMetricColumn("avg", 2);
    pingMetadata.addMetricColumn("drop_rate", 3);
    pingMetadata.addMetricColumn("number_of_hops", 4);
    pingMetadata.addMetricColumn("last_host", 5);

    ArrayList metrics = new ArrayList();
    metrics.add(pingMetadata);

    // insert the test type
    TestMetadataUtil.insertTest(test, groups, new ArrayList(), promotions,
                                thresholds, metrics, conn);

    // This line is reached only if insertTest returns. Any exception from it propagates out of
    // this method, so the message is skipped.
    System.out.println("Ping Test Inserted Successfully");
  }

  /**
   * Inserts the metric properties (query descriptors) of the ping metric.
   */
  static public void addQueryDescriptor(OracleConnection conn) throws Exception
  {

    int i = 0;
    MetricProperty property = null;
    // Each of the five descriptors is a fresh MetricProperty for oracle_beacon, metadata version
    // 3.0, metric ping and scope USER. They differ only in property name and optional flag.
    ArrayList metricProperties = new ArrayList();

    // add query descriptor for each transaction
    property = new MetricProperty();
    property.setTargetType("oracle_beacon");
    property.setTypeMetaVer(new Version("3.0"));
    property.setMetricName("ping");
    property.setPropertyName("txnName");
    property.setScope("USER");
    property.setOptional(false);
    metricProperties.add(property);

  
    // and one for the mode property value
    property = new MetricProperty();
    property.setTargetType("oracle_beacon");
    property.setTypeMetaVer(new Version("3.0"));
    property.setMetricName("ping");
    property.setPropertyName("mode");
    property.setScope("USER");
    property.setOptional(false);
    metricProperties.add(property);

    // add query descriptor for the list of optional properties
    property = new MetricProperty();
    property.setTargetType("oracle_beacon");
    property.setTypeMetaVer(new Version("3.0"));
    property.setMetricName("ping");
    property.setPropertyName("optionalProps");
    property.setScope("USER");
    // This is the only descriptor marked optional; the other four are required.
    property.setOptional(true);
    metricProperties.add(property);

    // one beaconName property
    property = new MetricProperty();
    property.setTargetType("oracle_beacon");
    property.setTypeMetaVer(new Version("3.0"));
    property.setMetricName("ping");
    property.setPropertyName("beaconName");
    property.setScope("USER");
    property.setOptional(false);
    metricProperties.add(property);
    
    // one targetHost property
    property = new MetricProperty();
    property.setTargetType("oracle_beacon");
    property.setTypeMetaVer(new Version("3.0"));
    property.setMetricName("ping");
    // This uses the same name as the host test property defined in insertTest.
    property.setPropertyName("targetHost");
    property.setScope("USER");
    property.setOptional(false);
    metricProperties.add(property);

    // All five descriptors are inserted in one call; a failure propagates to the caller and skips
    // the message below.
    TestMetadataUtil.insertMetricProperties(metricProperties, conn);

    System.out.println("Successfully Added PING Query Descriptors\n");
  }
}
