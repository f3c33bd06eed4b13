/*
 * Seeds the repository with the JDBC SQL timing test in two separate calls, each taking an open
 * OracleConnection. insertTest builds the test description, three property groups, one promotion,
 * two thresholds and one metric with eleven columns, then passes them all to
 * TestMetadataUtil.insertTest in a single call. addQueryDescriptor registers nine metric
 * properties for the same jdbc_response metric through TestMetadataUtil.insertMetricProperties.
 * The two methods share the metric name, column names and property names as plain strings, so
 * renaming one means renaming it everywhere it appears in both methods.
 */
package oracle.sysman.eml.gensvc.test.jdbc;

import java.util.ArrayList;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.testMetadata.DefaultPromotion;
import oracle.sysman.emSDK.testMetadata.DefaultThreshold;
import oracle.sysman.emSDK.testMetadata.MetricProperty;
import oracle.sysman.emSDK.testMetadata.TestMetadata;
import oracle.sysman.emSDK.testMetadata.TestMetadataUtil;
import oracle.sysman.emSDK.testMetadata.TestMetric;
import oracle.sysman.emSDK.testMetadata.TestProperty;
import oracle.sysman.emSDK.testMetadata.TestPropertyGroup;
import oracle.sysman.util.jdk.Version;

/**
 * A class that contains a method to insert JDBC test metadata
 */
public class SeedJDBC
{

    /**
     * This method inserts a the JDBC test metadata description into
     * the repository using the EM Testing Service Internal API
     *
     * @param conn database connection to use
     */
    public static void insertTest(OracleConnection conn) throws Exception
    {
        // Create an instance of test metadata and set values for required fields.
        TestMetadata jdbcMeta = new TestMetadata();
        jdbcMeta.setTestType("JDBC");
        jdbcMeta.setDisplayName("JDBC SQL Timing");
        jdbcMeta.setDisplayID("JDBC");
        jdbcMeta.setCollectionGenerator(
                "oracle.sysman.emSDK.testMetadata.GenericCollectionGenerator");
        jdbcMeta.setResourceBundle(
                "oracle.sysman.eml.gensvc.test.jdbc.resources.JDBCTestResource");
        jdbcMeta.setMinBeaconVersion("3.0");
        jdbcMeta.setTestVersion("1.0");
        jdbcMeta.setIsDeprecated(false);
        // The availability column, status, is column 1 of the metric built below and is also the
        // column thresh1 watches, so these three places must name it the same way.
        jdbcMeta.setAvailMetric("jdbc_response");
        jdbcMeta.setAvailMetricColumn("status");

        // Name the representative metric and its representative column
        jdbcMeta.setQualifierValue("RepresentativeMetric",    "jdbc_response");
        // total_time is also the source column of the promotion and of thresh2, so those must
        // change together with this qualifier.
        jdbcMeta.setQualifierValue("RepresentativeMetricColumn", "total_time");

        // Create the test property groups and properties
        ArrayList groups = new ArrayList();
        // Nothing is ever added to strays; it reaches insertTest as an empty list.
        ArrayList strays = new ArrayList();

        // Database Connection
        TestPropertyGroup pg = new TestPropertyGroup();
        pg.setGroupName("Database");
        // The groups take display orders 0, 1 and 2, while the properties inside each group
        // restart their own order at 0.
        pg.setDisplayOrder(0);
        pg.setDisplayName("Database Connection");
        pg.setDisplayID("JDBC_DATABASE");
        groups.add(pg);

        TestProperty prop = new TestProperty();
        prop.setPropertyName("connstring");
        prop.setDisplayName("Connection String");
        prop.setDisplayID("JDBC_CONNSTRING");
        prop.setPropertyType(1);
        prop.addLevel("TXN", false);
        prop.setVariesPerBeacon(false);
        prop.setDisplayOrder(0);

        pg.addProperty(prop);

        prop = new TestProperty();
        prop.setPropertyName("classstring");
        prop.setDisplayName("Class String");
        prop.setDisplayID("JDBC_CLASSSTRING");
        prop.setPropertyType(1);
        prop.addLevel("TXN", false);
        prop.setVariesPerBeacon(false);
        prop.setDisplayOrder(1);

        pg.addProperty(prop);

        // Credentials Group
        pg = new TestPropertyGroup();
        pg.setGroupName("Credentials");
        pg.setDisplayOrder(1);
        pg.setDisplayName("Credentials");
        pg.setDisplayID("JDBC_CREDENTIALS");
        groups.add(pg);

        prop = new TestProperty();
        prop.setPropertyName("username");
        prop.setDisplayName("Username");
        prop.setDisplayID("JDBC_USERNAME");
        prop.setPropertyType(1);
        prop.addLevel("TXN", false);
        prop.setVariesPerBeacon(false);
        prop.setDisplayOrder(0);
        pg.addProperty(prop);

        prop = new TestProperty();
        prop.setPropertyName("password");
        prop.setDisplayName("Password");
        prop.setDisplayID("JDBC_PASSWORD");
        prop.setPropertyType(1);
        prop.addLevel("TXN", false);
        prop.setVariesPerBeacon(false);
        prop.setDisplayOrder(1);
        // Only the password is encrypted among the test properties here, whereas
        // addQueryDescriptor marks both username and password for encryption.
        prop.setEncrypt(true);
        prop.setIsPassword(true);
        pg.addProperty(prop);

        prop = new TestProperty();
        prop.setPropertyName("role");
        prop.setDisplayName("Role");
        prop.setDisplayID("JDBC_ROLE");
        prop.setPropertyType(1);
        // Role is the only property added with true as the level flag, and it is also one of the
        // two metric properties addQueryDescriptor registers as optional.
        prop.addLevel("TXN", true);
        prop.setVariesPerBeacon(false);
        prop.setDisplayOrder(2);

        pg.addProperty(prop);

        // Query Group
        pg = new TestPropertyGroup();
        pg.setGroupName("Query");
        pg.setDisplayOrder(2);
        pg.setDisplayName("Query");
        pg.setDisplayID("JDBC_QUERY");
        groups.add(pg);

        prop = new TestProperty();
        prop.setPropertyName("statement");
        prop.setDisplayName("Statement");
        prop.setDisplayID("JDBC_STATEMENT");
        prop.setPropertyType(1);
        prop.addLevel("TXN", false);
        prop.setVariesPerBeacon(false);
        prop.setDisplayOrder(0);

        // Extra qualifier values describing the input widget for the statement
        prop.setQualifierValue("Widget",    "TextBox");
        // Height 6 and width 80 size the text box for the statement, passed as boxed Integer
        // values.
        prop.setQualifierValue("Height",    new Integer(6));
        prop.setQualifierValue("Width",    new Integer(80));
        pg.addProperty(prop);

        // Create a promotion for the total_time column
        DefaultPromotion promotion = new DefaultPromotion();
        promotion.setSrcMetric("jdbc_response");
        promotion.setSrcMetricColumn("total_time");
        promotion.setEvalFunc("EVAL_MIN_VALUE");
        // Critical 10000.0 sits above warning 1000.0, the same pair thresh2 uses for total_time,
        // so the promoted metric and the threshold agree.
        promotion.setCritical(10000.0);
        promotion.setWarning(1000.0);
        promotion.setDestMetric("performance");
        promotion.setDestMetricColumn("value");
        // The destination key is a single-element array holding "timing".
        String[] destmetrickey = {"timing"};
        promotion.setDestMetricKey(destmetrickey);
        promotion.setIsDefaultChart(true);

        // Add the promotion to the promotion list
        ArrayList promotions = new ArrayList();
        promotions.add(promotion);

        // Create a default thresholds for the status column
        DefaultThreshold thresh1 = new DefaultThreshold();
        thresh1.setMetricName("jdbc_response");
        thresh1.setMetricColumn("status");
        // Both levels are 0 with operator EQ, so a status equal to 0 is what this threshold
        // compares for.
        thresh1.setCritical(new Integer(0));
        thresh1.setWarning(new Integer(0));
        thresh1.setOperator("EQ");

        // Create a default threshold for the total_time column
        DefaultThreshold thresh2 = new DefaultThreshold();
        thresh2.setMetricName("jdbc_response");
        thresh2.setMetricColumn("total_time");
        // These mirror the promotion's 10000 and 1000 but are given as Double, while thresh1 uses
        // Integer, and no operator is set on this threshold.
        thresh2.setCritical(new Double(10000));
        thresh2.setWarning(new Double(1000));

        // Add the threshold to the thresold list
        ArrayList thresholds = new ArrayList();
        // thresh2 goes into the list before thresh1; insertTest receives them in this order.
        thresholds.add(thresh2);
        thresholds.add(thresh1);

        // Create a test metric
        TestMetric metric = new TestMetric();
        metric.setMetricName("jdbc_response");
        metric.setOrder(0);
        metric.setIsInteractive(true);
        // Level TXN matches the level every test property above was added with.
        metric.setLevel("TXN");
        // Column positions run 1 through 11 without gaps, so a new column would take 12. The names
        // must match those used by the availability settings, the promotion and the thresholds.
        metric.addMetricColumn   ("status",            1);
        metric.addMetricColumn   ("total_time",        2);
        metric.addMetricColumn   ("connect_time",      3);
        metric.addMetricColumn   ("prepare_time",      4);
        metric.addMetricColumn   ("execute_time",      5);
        metric.addMetricColumn   ("fetch_time",        6);
        metric.addMetricColumn   ("close_time",        7);
        metric.addMetricColumn   ("numrows",           8);
        metric.addMetricColumn   ("total_time_per_row",     9);
        metric.addMetricColumn   ("fetch_time_per_row",     10);
        metric.addMetricColumn   ("status_description",     11);

        // Add the metric to the metric list
        ArrayList metrics = new ArrayList();
        metrics.add(metric);

        // Insert the test using the EM testing service internal API
        TestMetadataUtil.insertTest(jdbcMeta, groups, strays, promotions,
                thresholds, metrics, conn);

        System.out.println("JDBC Test Inserted Successfully");

    } //insertTest()


    /**
     * Register the input properties of the jdbc_response metric as
     * metric properties (query descriptors)
     */
    public static void addQueryDescriptor(OracleConnection conn)  throws Exception
    {
        // Add proprties for the metric
        MetricProperty prop;
        // This list collects nine properties in total, all for jdbc_response, and is inserted in
        // one call at the end.
        ArrayList metricProperties = new ArrayList();

        prop = new MetricProperty();
        prop.setTargetType("oracle_beacon");
        // Every entry uses target type oracle_beacon and version 3.0, the same version string
        // insertTest gives as the minimum beacon version.
        prop.setTypeMetaVer(new Version("3.0"));
        prop.setMetricName("jdbc_response");
        // TxnName and BeaconName have no matching TestProperty in insertTest. The other names
        // mirror the test properties defined there, apart from useconnpool.
        prop.setPropertyName("TxnName");
        prop.setScope("USER");
        prop.setOptional(false);
        metricProperties.add(prop);

        prop = new MetricProperty();
        prop.setTargetType("oracle_beacon");
        prop.setTypeMetaVer(new Version("3.0"));
        prop.setMetricName("jdbc_response");
        prop.setPropertyName("BeaconName");
        prop.setScope("USER");
        prop.setOptional(false);
        metricProperties.add(prop);

        prop = new MetricProperty();
        prop.setTargetType("oracle_beacon");
        prop.setTypeMetaVer(new Version("3.0"));
        prop.setMetricName("jdbc_response");
        prop.setPropertyName("statement");
        prop.setScope("USER");
        prop.setOptional(false);
        metricProperties.add(prop);

        prop = new MetricProperty();
        prop.setTargetType("oracle_beacon");
        prop.setTypeMetaVer(new Version("3.0"));
        prop.setMetricName("jdbc_response");
        prop.setPropertyName("connstring");
        prop.setScope("USER");
        prop.setOptional(false);
        metricProperties.add(prop);

        prop = new MetricProperty();
        prop.setTargetType("oracle_beacon");
        prop.setTypeMetaVer(new Version("3.0"));
        prop.setMetricName("jdbc_response");
        prop.setPropertyName("classstring");
        prop.setScope("USER");
        prop.setOptional(false);
        metricProperties.add(prop);

        prop = new MetricProperty();
        prop.setTargetType("oracle_beacon");
        prop.setTypeMetaVer(new Version("3.0"));
        prop.setMetricName("jdbc_response");
        prop.setPropertyName("username");
        prop.setScope("USER");
        prop.setOptional(false);
        // Username is encrypted here, although its TestProperty in insertTest is not.
        prop.setEncrypt(true);
        metricProperties.add(prop);

        prop = new MetricProperty();
        prop.setTargetType("oracle_beacon");
        prop.setTypeMetaVer(new Version("3.0"));
        prop.setMetricName("jdbc_response");
        prop.setPropertyName("password");
        prop.setScope("USER");
        prop.setOptional(false);
        prop.setEncrypt(true);
        metricProperties.add(prop);

        prop = new MetricProperty();
        prop.setTargetType("oracle_beacon");
        prop.setTypeMetaVer(new Version("3.0"));
        prop.setMetricName("jdbc_response");
        prop.setPropertyName("role");
        prop.setScope("USER");
        // Role is optional here, matching its distinct level flag in insertTest.
        prop.setOptional(true);
        metricProperties.add(prop);

        prop = new MetricProperty();
        prop.setTargetType("oracle_beacon");
        prop.setTypeMetaVer(new Version("3.0"));
        prop.setMetricName("jdbc_response");
        prop.setPropertyName("useconnpool");
        prop.setScope("USER");
        // useconnpool is optional and has no counterpart among the test properties built in
        // insertTest.
        prop.setOptional(true);
        metricProperties.add(prop);

        // All nine properties are written in a single call. As in insertTest, any exception
        // propagates out of this method.
        TestMetadataUtil.insertMetricProperties(metricProperties,conn);

        // Reached only when insertMetricProperties returns without throwing.
        System.out.println("Successfully Added JDBC Query Descriptors\n");


    } // addQueryDescriptor

} // SeedJDBC
