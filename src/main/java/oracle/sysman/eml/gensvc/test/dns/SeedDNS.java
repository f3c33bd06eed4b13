/*
 * Registers a DNS test type in the repository and the per-metric property descriptors its beacon
 * collection uses, with each static method taking an open OracleConnection and making one bulk
 * call to TestMetadataUtil. insertTest fills a TestMetadata header, four ordered property groups
 * with their properties and choices, one promotion, two thresholds and one metric, and hands all
 * of them to TestMetadataUtil.insertTest in a single call. addQueryDescriptor builds one
 * MetricProperty per named property of the dns_response metric and hands the list to
 * TestMetadataUtil.insertMetricProperties. The two methods share no fields, but both depend on the
 * same literal names, such as dns_response, the column names and the property names, agreeing
 * across the whole file.
 */
package oracle.sysman.eml.gensvc.test.dns;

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

public class SeedDNS
{
  /**
   * This method will create a TestMetadata object and add the necessary information
   * to the object. Once this is done, it calls TestMetadataUtil.insertTest to insert
   * all of the rows into the database.
   * @param            conn       active EM connection to the Repository.
   */
  public static void insertTest(OracleConnection conn)
                                throws Exception
  {
    // Collects the test-level header settings; it becomes the first argument of the bulk insert at
    // the end of this method, alongside the separate lists built below.
    TestMetadata testData = new TestMetadata();

    // begin settting properties
    testData.setTestType("DNS");
    testData.setDisplayName("DNS");
    testData.setDisplayID("DNS");
    testData.setCollectionGenerator("oracle.sysman.emSDK.testMetadata.GenericCollectionGenerator");
    testData.setResourceBundle("oracle.sysman.eml.gensvc.test.dns.resources.DNSTestResource");
    // The beacon version here is the same 3.0 that addQueryDescriptor passes to new Version for
    // every descriptor, so raising one without the other leaves them out of step.
    testData.setMinBeaconVersion("3.0");
    testData.setTestVersion("1.0");
    testData.setIsDeprecated(false);
    // dns_response and status must match the metric name and column that are declared on
    // DnsServiceTime further down; the status threshold also targets this same pair.
    testData.setAvailMetric("dns_response");
    testData.setAvailMetricColumn("status");

    // set qualifier properties
    testData.setQualifierValue("RepresentativeMetric", "dns_response");
    // total_time is the same column used as the promotion source, as the perfThreshold column and
    // as metric column 2, so renaming it means changing every one of those literals.
    testData.setQualifierValue("RepresentativeMetricColumn", "total_time");

    // Raw list of TestPropertyGroup objects; groups are added in the same sequence as their
    // display orders 0, 1, 2 and 3, but the order shown is set explicitly on each group, not taken
    // from list position.
    ArrayList groups = new ArrayList();

    {
      // INSERT METADATA FOR PROPERTY GROUP QUERY

      // create a TestPropertyGroup object
      TestPropertyGroup QUERY = new TestPropertyGroup();

      // begin setting properties
      QUERY.setGroupName("QUERY");
      QUERY.setDisplayOrder(0);
      QUERY.setDisplayName("DNS Query");
      QUERY.setDisplayID("DNS_QUERY");

      // add to groups list
      groups.add(QUERY);

      {
        // INSERT METADATA FOR PROPERTY Address

        // create a TestProperty object
        TestProperty address = new TestProperty();

        // begin setting properties
        address.setPropertyName("address");
        address.setDisplayName("Address");
        address.setDisplayID("DNS_ADDRESS");
        // Across this method, type 1 is used for properties with a string default or none, and
        // type 2 for those given an integer default with Integer minimum and maximum bounds.
        address.setPropertyType(1);
        address.addLevel("TXN", false);
        address.setVariesPerBeacon(false);
        address.setDisplayOrder(0);

        // add to the Properties list
        QUERY.addProperty(address);
      }

      {
        // INSERT METADATA FOR PROPERTY QueryType

        // create a TestProperty object
        TestProperty queryType = new TestProperty();

        // begin setting properties
        queryType.setPropertyName("querytype");
        queryType.setDisplayName("Type of Query");
        queryType.setDisplayID("DNS_QUERYTYPE");
        queryType.setPropertyType(1);
        // The default A equals the choice value of type_a below, so the default is one of the
        // offered choices; changing one without the other would leave a default that no choice
        // matches.
        queryType.setDefaultValue("A");
        queryType.addLevel("TXN", false);
        queryType.setVariesPerBeacon(false);
        queryType.setDisplayOrder(1);

        // add to the Properties list
        QUERY.addProperty(queryType);

        // build a collection of choices
        TestPropertyChoice type_a = new TestPropertyChoice();
        // Choices are given orders 0, 1 and 2 in the same sequence they are added: A, then MX,
        // then CNAME.
        type_a.setChoiceOrder(0);
        type_a.setChoiceValue("A");
        type_a.setDisplayID("DNS_QUERYTYPE_ADDRESS");
        type_a.setDisplayName("Address (A)");
        queryType.addChoice(type_a);
        TestPropertyChoice type_mx = new TestPropertyChoice();
        type_mx.setChoiceOrder(1);
        type_mx.setChoiceValue("MX");
        type_mx.setDisplayID("DNS_QUERYTYPE_MX");
        type_mx.setDisplayName("Email Record (MX)");
        queryType.addChoice(type_mx);
        TestPropertyChoice type_cname = new TestPropertyChoice();
        type_cname.setChoiceOrder(2);
        type_cname.setChoiceValue("CNAME");
        type_cname.setDisplayID("DNS_QUERYTYPE_CNAME");
        type_cname.setDisplayName("Alias (CNAME)");
        queryType.addChoice(type_cname);
      }

      {
        // INSERT METADATA FOR PROPERTY Validation

        // create a TestProperty object
        TestProperty validation = new TestProperty();

        // begin setting properties
        validation.setPropertyName("validation");
        validation.setDisplayName("Expected Results");
        validation.setDisplayID("DNS_VALIDATION");
        validation.setPropertyType(1);
        // Validation passes true to addLevel, while address and querytype above pass false; every
        // property after this one also passes true.
        validation.addLevel("TXN", true);
        validation.setVariesPerBeacon(false);
        validation.setDisplayOrder(2);

        // add to the Properties list
        QUERY.addProperty(validation);
      }
    }


    {
      // INSERT METADATA FOR PROPERTY GROUP SERVER

      // create a TestPropertyGroup object
      TestPropertyGroup SERVER = new TestPropertyGroup();

      // begin setting properties
      SERVER.setGroupName("SERVER");
      // SERVER sits at display order 1, after QUERY at 0; each group numbers its own properties
      // again from 0.
      SERVER.setDisplayOrder(1);
      SERVER.setDisplayName("DNS Server");
      SERVER.setDisplayID("DNS_SERVER");

      // add to groups list
      groups.add(SERVER);

      {
        // INSERT METADATA FOR PROPERTY NameServerIP

        // create a TestProperty object
        TestProperty nameServerIP = new TestProperty();

        // begin setting properties
        nameServerIP.setPropertyName("nameserver");
        nameServerIP.setDisplayName("DNS Server IP");
        nameServerIP.setDisplayID("DNS_NAMESERVER");
        nameServerIP.setPropertyType(1);
        nameServerIP.addLevel("TXN", true);
        nameServerIP.setVariesPerBeacon(false);
        nameServerIP.setDisplayOrder(0);

        // add to the Properties list
        SERVER.addProperty(nameServerIP);
      }

      {
        // INSERT METADATA FOR PROPERTY NameServerPort

        // create a TestProperty object
        TestProperty nameServerPort = new TestProperty();

        // begin setting properties
        nameServerPort.setPropertyName("nameserverport");
        nameServerPort.setDisplayName("DNS Server Port");
        nameServerPort.setDisplayID("DNS_NAMESERVERPORT");
        // Integer property: the default of 53 lies inside the 0 to 32768 range set on the next two
        // lines.
        nameServerPort.setPropertyType(2);
        nameServerPort.setDefaultIntValue(53);
        nameServerPort.setMinimumValue(Integer.valueOf(0));
        nameServerPort.setMaximumValue(Integer.valueOf(32768));
        nameServerPort.addLevel("TXN", true);
        nameServerPort.setVariesPerBeacon(false);
        nameServerPort.setDisplayOrder(1);

        // add to the Properties list
        SERVER.addProperty(nameServerPort);
      }
    }


    {
      // INSERT METADATA FOR PROPERTY GROUP Client

      // create a TestPropertyGroup object
      TestPropertyGroup Client = new TestPropertyGroup();

      // begin setting properties
      Client.setGroupName("CLIENT");
      Client.setDisplayOrder(2);
      Client.setDisplayName("Client");
      Client.setDisplayID("DNS_CLIENT");

      // add to groups list
      groups.add(Client);

      {
        // INSERT METADATA FOR PROPERTY ClientIP

        // create a TestProperty object
        TestProperty clientIP = new TestProperty();

        // begin setting properties
        clientIP.setPropertyName("srcaddr");
        clientIP.setDisplayName("Client IP");
        clientIP.setDisplayID("DNS_SRCADDR");
        clientIP.setPropertyType(1);
        clientIP.addLevel("TXN", true);
        clientIP.setVariesPerBeacon(false);
        clientIP.setDisplayOrder(0);
        clientIP.setVariesPerBeacon(true);

        // add to the Properties list
        Client.addProperty(clientIP);
      }

      {
        // INSERT METADATA FOR PROPERTY ClientPort

        // create a TestProperty object
        TestProperty clientPort = new TestProperty();

        // begin setting properties
        clientPort.setPropertyName("srcport");
        clientPort.setDisplayName("Client Port");
        clientPort.setDisplayID("DNS_SRCPORT");
        clientPort.setPropertyType(2);
        // A default of 0 sits at the lower bound of the 0 to 32768 range, so it passes the same
        // limits as the server port.
        clientPort.setDefaultIntValue(0);
        clientPort.setMinimumValue(Integer.valueOf(0));
        clientPort.setMaximumValue(Integer.valueOf(32768));
        clientPort.addLevel("TXN", true);
        clientPort.setVariesPerBeacon(false);
        clientPort.setDisplayOrder(1);
        clientPort.setVariesPerBeacon(true);

        // add to the Properties list
        Client.addProperty(clientPort);
      }
    }


    {
      // INSERT METADATA FOR PROPERTY GROUP Advanced

      // create a TestPropertyGroup object
      TestPropertyGroup Advanced = new TestPropertyGroup();

      // begin setting properties
      Advanced.setGroupName("ADVANCED");
      Advanced.setDisplayOrder(3);
      Advanced.setDisplayName("Advanced");
      Advanced.setDisplayID("DNS_ADVANCED");

      // add to groups list
      groups.add(Advanced);

      {
        // INSERT METADATA FOR PROPERTY Protocol

        // create a TestProperty object
        TestProperty protocol = new TestProperty();

        // begin setting properties
        protocol.setPropertyName("protocol");
        protocol.setDisplayName("Protocol");
        protocol.setDisplayID("DNS_PROTOCOL");
        protocol.setPropertyType(1);
        // The default udp matches the choice value of prot_udp, which has choice order 0; tcp
        // follows at order 1.
        protocol.setDefaultValue("udp");
        protocol.addLevel("TXN", true);
        protocol.setVariesPerBeacon(false);
        protocol.setDisplayOrder(0);

        // add to the Properties list
        Advanced.addProperty(protocol);

        // build a collection of choices
        TestPropertyChoice prot_udp = new TestPropertyChoice();
        prot_udp.setChoiceOrder(0);
        prot_udp.setChoiceValue("udp");
        prot_udp.setDisplayID("DNS_PROTOCOL_UDP");
        prot_udp.setDisplayName("UDP");
        protocol.addChoice(prot_udp);
        TestPropertyChoice prot_tcp = new TestPropertyChoice();
        prot_tcp.setChoiceOrder(1);
        prot_tcp.setChoiceValue("tcp");
        prot_tcp.setDisplayID("DNS_PROTOCOL_TCP");
        prot_tcp.setDisplayName("TCP");
        protocol.addChoice(prot_tcp);
      }

      {
        // INSERT METADATA FOR PROPERTY Timeout

        // create a TestProperty object
        TestProperty timeout = new TestProperty();

        // begin setting properties
        timeout.setPropertyName("timeout");
        timeout.setDisplayName("Timeout (seconds)");
        timeout.setDisplayID("DNS_TIMEOUT");
        timeout.setPropertyType(2);
        // The default of 15 seconds sits inside the 1 to 120 range, and retryinterval below uses
        // the same 1 to 120 range.
        timeout.setDefaultIntValue(15);
        timeout.setMinimumValue(Integer.valueOf(1));
        timeout.setMaximumValue(Integer.valueOf(120));
        timeout.addLevel("TXN", true);
        timeout.setVariesPerBeacon(false);
        timeout.setDisplayOrder(1);

        // add to the Properties list
        Advanced.addProperty(timeout);
      }

      {
        // INSERT METADATA FOR PROPERTY NumRetries

        // create a TestProperty object
        TestProperty numRetries = new TestProperty();

        // begin setting properties
        numRetries.setPropertyName("numretries");
        numRetries.setDisplayName("Number of Retries");
        numRetries.setDisplayID("DNS_NUMRETRIES");
        numRetries.setPropertyType(2);
        // The default is one retry, in a range of 0 to 10, so a value of 0 is allowed and 11 is
        // not.
        numRetries.setDefaultIntValue(1);
        numRetries.setMinimumValue(Integer.valueOf(0));
        numRetries.setMaximumValue(Integer.valueOf(10));
        numRetries.addLevel("TXN", true);
        numRetries.setVariesPerBeacon(false);
        numRetries.setDisplayOrder(2);

        // add to the Properties list
        Advanced.addProperty(numRetries);
      }

      {
        // INSERT METADATA FOR PROPERTY RetryInterval

        // create a TestProperty object
        TestProperty retryInterval = new TestProperty();

        // begin setting properties
        retryInterval.setPropertyName("retryinterval");
        retryInterval.setDisplayName("Interval Between Retries (seconds)");
        retryInterval.setDisplayID("DNS_RETRYINTERVAL");
        retryInterval.setPropertyType(2);
        // The default of 1 equals the minimum, so the smallest allowed interval is also the
        // starting value.
        retryInterval.setDefaultIntValue(1);
        retryInterval.setMinimumValue(Integer.valueOf(1));
        retryInterval.setMaximumValue(Integer.valueOf(120));
        retryInterval.addLevel("TXN", true);
        retryInterval.setVariesPerBeacon(false);
        retryInterval.setDisplayOrder(3);

        // add to the Properties list
        Advanced.addProperty(retryInterval);
      }
    }


    // create first rollup, this one for performance
    DefaultPromotion performance = new DefaultPromotion();
    performance.setSrcMetric("dns_response");
    performance.setSrcMetricColumn("total_time");
    // Promotes total_time from dns_response into the Performance metric using EVAL_MIN_VALUE, with
    // critical 30.0 and warning 10.0, the same numbers perfThreshold sets on the same column.
    performance.setEvalFunc("EVAL_MIN_VALUE");
    performance.setCritical(30.0D);
    performance.setWarning(10.0D);
    performance.setDestMetric("Performance");
    performance.setDestMetricColumn("PerformanceValue");
    // The destination key holds exactly one value, timing, for the single PerformanceValue row
    // this promotion writes.
    String[] metricKey = new String[1];
    metricKey[0] = "timing";
    performance.setDestMetricKey(metricKey);
    // This promotion is marked as the default chart, and it is the only promotion placed in the
    // promotions list.
    performance.setIsDefaultChart(true);

    // rollups
    ArrayList promotions = new ArrayList();
    promotions.add(performance);

    // build the threshold for the status column
    DefaultThreshold statusThreshold = new DefaultThreshold();
    statusThreshold.setMetricName("dns_response");
    statusThreshold.setMetricColumn("status");
    // Both limits are boxed Integers of 0, while perfThreshold below uses boxed Doubles; each
    // threshold keeps the numeric type its own limits were given.
    statusThreshold.setCritical(Integer.valueOf(0));
    statusThreshold.setWarning(Integer.valueOf(0));
    // Only this threshold sets an operator, EQ, so a status sample of 0 equals both the critical
    // and warning value; perfThreshold sets no operator.
    statusThreshold.setOperator("EQ");

    // build thresholds collection
    DefaultThreshold perfThreshold = new DefaultThreshold();
    perfThreshold.setMetricName("dns_response");
    perfThreshold.setMetricColumn("total_time");
    perfThreshold.setCritical(Double.valueOf(30.0D));
    perfThreshold.setWarning(Double.valueOf(10.0D));

    // Thresholds are listed with perf first, then status; both name dns_response but target
    // different columns.
    ArrayList thresholds = new ArrayList();
    thresholds.add(perfThreshold);
    thresholds.add(statusThreshold);

    // metrics
    ArrayList metrics = new ArrayList();

    TestMetric DnsServiceTime = new TestMetric();
    DnsServiceTime.setMetricName("dns_response");
    DnsServiceTime.setOrder(0);
    DnsServiceTime.setIsInteractive(true);
    DnsServiceTime.setLevel("TXN");
    // Columns are numbered 1 to 7 in the order they are added; status and total_time are the names
    // that the header, promotion and thresholds above refer to.
    DnsServiceTime.addMetricColumn("status", 1);
    DnsServiceTime.addMetricColumn("total_time", 2);
    DnsServiceTime.addMetricColumn("connect_time", 3);
    DnsServiceTime.addMetricColumn("ttl", 4);
    DnsServiceTime.addMetricColumn("num_retries", 5);
    DnsServiceTime.addMetricColumn("num_results", 6);
    DnsServiceTime.addMetricColumn("status_description", 7);
    metrics.add(DnsServiceTime);

    // Persist the test metadata
    TestMetadataUtil.insertTest(testData, groups, new ArrayList(), promotions, thresholds, metrics, conn);

    // Runs only after TestMetadataUtil.insertTest returns; if it throws, the exception propagates
    // out of this method and this message is never printed.
    System.out.println("DNS Test Inserted Successfully");
  } //insertTest()

  /**
   * Builds thirteen MetricProperty descriptors for dns_response, all with target type
   * oracle_beacon, version 3.0 and USER scope, then inserts them with one bulk call; any exception
   * from that call propagates to the caller.
   */
  public static void addQueryDescriptor(OracleConnection conn)
      throws Exception
    {
      int i = 0;
      MetricProperty mprop = null;

      ArrayList mpList = new ArrayList();

      // Each block that follows reassigns mprop to a new MetricProperty before adding it, so every
      // list entry is a separate object even though they share one variable.
      mprop = new MetricProperty();
      mprop.setTargetType("oracle_beacon");
      mprop.setTypeMetaVer(new Version("3.0"));
      mprop.setMetricName("dns_response");
      // TxnName and BeaconName are the only descriptor names here that are not property names
      // defined in insertTest; the other eleven match them one for one.
      mprop.setPropertyName("TxnName");
      mprop.setScope("USER");
      // TxnName, BeaconName, address and querytype are the four descriptors marked not optional;
      // every one after querytype is optional.
      mprop.setOptional(false);
      mpList.add(mprop);

      mprop = new MetricProperty();
      mprop.setTargetType("oracle_beacon");
      mprop.setTypeMetaVer(new Version("3.0"));
      mprop.setMetricName("dns_response");
      mprop.setPropertyName("BeaconName");
      mprop.setScope("USER");
      mprop.setOptional(false);
      mpList.add(mprop);

      mprop = new MetricProperty();
      mprop.setTargetType("oracle_beacon");
      mprop.setTypeMetaVer(new Version("3.0"));
      mprop.setMetricName("dns_response");
      mprop.setPropertyName("address");
      mprop.setScope("USER");
      mprop.setOptional(false);
      mpList.add(mprop);

      mprop = new MetricProperty();
      mprop.setTargetType("oracle_beacon");
      mprop.setTypeMetaVer(new Version("3.0"));
      mprop.setMetricName("dns_response");
      mprop.setPropertyName("querytype");
      mprop.setScope("USER");
      mprop.setOptional(false);
      mpList.add(mprop);

      mprop = new MetricProperty();
      mprop.setTargetType("oracle_beacon");
      mprop.setTypeMetaVer(new Version("3.0"));
      mprop.setMetricName("dns_response");
      mprop.setPropertyName("nameserver");
      mprop.setScope("USER");
      // nameserver is the first optional descriptor; from here to the end of the list every entry
      // sets optional to true.
      mprop.setOptional(true);
      mpList.add(mprop);

      mprop = new MetricProperty();
      mprop.setTargetType("oracle_beacon");
      mprop.setTypeMetaVer(new Version("3.0"));
      mprop.setMetricName("dns_response");
      mprop.setPropertyName("nameserverport");
      mprop.setScope("USER");
      mprop.setOptional(true);
      mpList.add(mprop);

      mprop = new MetricProperty();
      mprop.setTargetType("oracle_beacon");
      mprop.setTypeMetaVer(new Version("3.0"));
      mprop.setMetricName("dns_response");
      mprop.setPropertyName("protocol");
      mprop.setScope("USER");
      mprop.setOptional(true);
      mpList.add(mprop);

      mprop = new MetricProperty();
      mprop.setTargetType("oracle_beacon");
      mprop.setTypeMetaVer(new Version("3.0"));
      mprop.setMetricName("dns_response");
      mprop.setPropertyName("timeout");
      mprop.setScope("USER");
      mprop.setOptional(true);
      mpList.add(mprop);

      mprop = new MetricProperty();
      mprop.setTargetType("oracle_beacon");
      mprop.setTypeMetaVer(new Version("3.0"));
      mprop.setMetricName("dns_response");
      mprop.setPropertyName("numretries");
      mprop.setScope("USER");
      mprop.setOptional(true);
      mpList.add(mprop);

      mprop = new MetricProperty();
      mprop.setTargetType("oracle_beacon");
      mprop.setTypeMetaVer(new Version("3.0"));
      mprop.setMetricName("dns_response");
      mprop.setPropertyName("retryinterval");
      mprop.setScope("USER");
      mprop.setOptional(true);
      mpList.add(mprop);

      mprop = new MetricProperty();
      mprop.setTargetType("oracle_beacon");
      mprop.setTypeMetaVer(new Version("3.0"));
      mprop.setMetricName("dns_response");
      // srcport and srcaddr are added in the opposite order to their display orders in the CLIENT
      // group; this list does not follow display order.
      mprop.setPropertyName("srcport");
      mprop.setScope("USER");
      mprop.setOptional(true);
      mpList.add(mprop);

      mprop = new MetricProperty();
      mprop.setTargetType("oracle_beacon");
      mprop.setTypeMetaVer(new Version("3.0"));
      mprop.setMetricName("dns_response");
      mprop.setPropertyName("srcaddr");
      mprop.setScope("USER");
      mprop.setOptional(true);
      mpList.add(mprop);

      mprop = new MetricProperty();
      mprop.setTargetType("oracle_beacon");
      mprop.setTypeMetaVer(new Version("3.0"));
      mprop.setMetricName("dns_response");
      // validation is the last of the eleven insertTest property names, each of which appears once
      // in this list.
      mprop.setPropertyName("validation");
      mprop.setScope("USER");
      mprop.setOptional(true);
      mpList.add(mprop);


      // All thirteen descriptors go to the repository in a single call, in the order they were
      // added.
      TestMetadataUtil.insertMetricProperties(mpList, conn);

      // Reached only when insertMetricProperties returns without throwing.
      System.out.println("Successfully Added DNS Query Descriptors\n");
      return;
    } //addQueryDescriptor()

} //SeedDNS.java
