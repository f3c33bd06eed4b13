/*
 * Seeds the metadata for an FTP service test into a repository through the given Oracle
 * connection. insertTest builds one TestMetadata header, three property groups holding ten
 * properties (two with fixed choice lists), one default promotion, two default thresholds and one
 * metric with nine columns, then passes them all to TestMetadataUtil.insertTest in a single call.
 * addQueryDescriptor builds thirteen MetricProperty entries for the ftp_response metric of the
 * oracle_beacon target type and passes them to TestMetadataUtil.insertMetricProperties. The two
 * methods share no fields; each builds fresh objects, and any exception from the utility calls
 * propagates to the caller.
 */
package oracle.sysman.eml.gensvc.test.ftp;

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
 * Holds only static seeding methods; no instance state, so each method can be called on its own
 * with a connection.
 */
public class SeedFTP
{
    /**
     * Builds the FTP test definition entirely in memory and writes it with one
     * TestMetadataUtil.insertTest call at the end. Nothing is written before that call, so an
     * exception while building the objects leaves the repository untouched. The success message
     * prints only if insertTest returns normally.
     */
    public static void insertTest(OracleConnection conn) throws Exception
    {
        // The test type, display name and display ID all use the same string "FTP".
        TestMetadata ftpTestMeta = new TestMetadata();
        ftpTestMeta.setTestType("FTP");
        ftpTestMeta.setDisplayName("FTP");
        ftpTestMeta.setDisplayID("FTP");
        ftpTestMeta.setCollectionGenerator("oracle.sysman.eml.gensvc.test.ftp.FTPCollectionGenerator");
        ftpTestMeta.setResourceBundle("oracle.sysman.eml.gensvc.test.ftp.resources.FTPTestResource");
        ftpTestMeta.setMinBeaconVersion("3.0");
        ftpTestMeta.setTestVersion("1.0");
        ftpTestMeta.setIsDeprecated(false);
        // The availability metric and column, and the representative metric and column set just
        // below, name the metric and columns defined later in this method. Keep these strings in
        // step with the addMetricColumn calls for ftp_response.
        ftpTestMeta.setAvailMetric("ftp_response");
        ftpTestMeta.setAvailMetricColumn("status");
        ftpTestMeta.setQualifierValue("RepresentativeMetric", "ftp_response");
        ftpTestMeta.setQualifierValue("RepresentativeMetricColumn", "total_time");

        //propgroups and propties
        ArrayList testPropertyGroups = new ArrayList();
        // Groups get display orders 0, 1 and 2 in the order they are added: SERVER, CREDENTIALS,
        // ADVANCED. Each group receives its own properties through addProperty.
        TestPropertyGroup server = new TestPropertyGroup();
        server.setGroupName("SERVER");
        server.setDisplayOrder(0);
        server.setDisplayName("FTP Server");
        server.setDisplayID("FTP_SERVER");
        testPropertyGroups.add(server);

        // Host is the only property registered at level TXN with false as the second argument, and
        // the only one given a validator class. Every other property here passes true to addLevel.
        TestProperty host = new TestProperty();
        host.setPropertyName("host");
        host.setDisplayName("Host");
        host.setDisplayID("FTP_HOST");
        // Property type 1 is used throughout this method for text-valued properties. Type 2 is
        // used for every property that takes an integer default and minimum/maximum bounds.
        host.setPropertyType(1);
        host.addLevel("TXN", false);
        host.setVariesPerBeacon(false);
        host.setDisplayOrder(0);
        host.setValidatorName("oracle.sysman.eml.gensvc.test.util.validation.HostPropertyValidator");
        server.addProperty(host);
        
        // The port defaults to 21 and is bounded 0 to 65535, the full range of a TCP port number.
        TestProperty port = new TestProperty();
        port.setPropertyName("port");
        port.setDisplayName("Port");
        port.setDisplayID("FTP_PORT");
        port.setPropertyType(2);
        port.setDefaultIntValue(21);
        port.setMinimumValue(new Integer(0));
        port.setMaximumValue(new Integer(65535));
        port.addLevel("TXN", true);
        port.setVariesPerBeacon(false);
        port.setDisplayOrder(1);
        server.addProperty(port);
        
        // The credentials group holds username and password, with display orders 0 and 1 within
        // the group.
        TestPropertyGroup creds = new TestPropertyGroup();
        creds.setGroupName("CREDENTIALS");
        creds.setDisplayOrder(1);
        creds.setDisplayName("Credentials");
        creds.setDisplayID("FTP_CREDENTIALS");
        testPropertyGroups.add(creds);

        TestProperty username = new TestProperty();
        username.setPropertyName("username");
        username.setDisplayName("Username");
        username.setDisplayID("FTP_USERNAME");
        username.setPropertyType(1);
        username.addLevel("TXN", true);
        username.setVariesPerBeacon(false);
        username.setDisplayOrder(0);
        creds.addProperty(username);
        
        // Password is both marked for encryption and flagged as a password. The matching
        // query-descriptor entry in addQueryDescriptor also sets encrypt, so both definitions
        // treat the value the same way.
        TestProperty password = new TestProperty();
        password.setPropertyName("password");
        password.setDisplayName("Password");
        password.setDisplayID("FTP_PASSWORD");
        password.setPropertyType(1);
        password.addLevel("TXN", true);
        password.setVariesPerBeacon(false);
        password.setDisplayOrder(1);
        password.setEncrypt(true);
        password.setIsPassword(true);
        creds.addProperty(password);

        // The advanced group holds seven properties with display orders 0 through 6: filename,
        // readwrite, appendBeacon, numbytes, timeout, numretries and retryInterval.
        TestPropertyGroup advanced = new TestPropertyGroup();
        advanced.setGroupName("ADVANCED");
        advanced.setDisplayOrder(2);
        advanced.setDisplayName("Advanced");
        advanced.setDisplayID("FTP_ADVANCED");
        testPropertyGroups.add(advanced);

        TestProperty filename = new TestProperty();
        filename.setPropertyName("filename");
        filename.setDisplayName("Server-Side Filename");
        filename.setDisplayID("FTP_FILENAME");
        filename.setPropertyType(1);
        filename.addLevel("TXN", true);
        filename.setVariesPerBeacon(false);
        filename.setDisplayOrder(0);
        advanced.addProperty(filename);

        // The default value "readwrite" must equal one of the choice values added below. It
        // matches the second choice, which has choice order 1.
        TestProperty readWriteMode = new TestProperty();
        readWriteMode.setPropertyName("readwrite");
        readWriteMode.setDisplayName("Test Mode");
        readWriteMode.setDisplayID("FTP_READWRITE");
        readWriteMode.setPropertyType(1);
        readWriteMode.setDefaultValue("readwrite");
        readWriteMode.addLevel("TXN", true);
        readWriteMode.setVariesPerBeacon(false);
        readWriteMode.setDisplayOrder(1);
        advanced.addProperty(readWriteMode);

        // Three choices are attached in choice order 0, 1 and 2: "readonly", "readwrite" and
        // "writeonly". Their choiceValue strings are what the property stores; the display names
        // are only labels.
        TestPropertyChoice readWriteMode_readOnly = new TestPropertyChoice();
        readWriteMode_readOnly.setChoiceOrder(0);
        readWriteMode_readOnly.setChoiceValue("readonly");
        readWriteMode_readOnly.setDisplayID("FTP_READWRITE_READONLY");
        readWriteMode_readOnly.setDisplayName("Read-Only");
        readWriteMode.addChoice(readWriteMode_readOnly);
        
        TestPropertyChoice readWriteMode_readWrite = new TestPropertyChoice();
        readWriteMode_readWrite.setChoiceOrder(1);
        readWriteMode_readWrite.setChoiceValue("readwrite");
        readWriteMode_readWrite.setDisplayID("FTP_READWRITE_READWRITE");
        readWriteMode_readWrite.setDisplayName("Read-Write");
        readWriteMode.addChoice(readWriteMode_readWrite);

        TestPropertyChoice readWriteMode_writeOnly = new TestPropertyChoice();
        readWriteMode_writeOnly.setChoiceOrder(2);
        readWriteMode_writeOnly.setChoiceValue("writeonly");
        readWriteMode_writeOnly.setDisplayID("FTP_READWRITE_WRITEONLY");
        readWriteMode_writeOnly.setDisplayName("Write-Only");
        readWriteMode.addChoice(readWriteMode_writeOnly);

        // Defaults to "y", which matches the choice value of the first of the two choices added
        // below ("y" and "n").
        TestProperty appendBeacon = new TestProperty();
        appendBeacon.setPropertyName("appendBeacon");
        appendBeacon.setDisplayName("Append Beacon Name to File");
        appendBeacon.setDisplayID("FTP_APPENDBEACON");
        appendBeacon.setPropertyType(1);
        appendBeacon.setDefaultValue("y");
        appendBeacon.addLevel("TXN", true);
        appendBeacon.setVariesPerBeacon(false);
        appendBeacon.setDisplayOrder(2);
        advanced.addProperty(appendBeacon);

        TestPropertyChoice appendBeacon_yes = new TestPropertyChoice();
        appendBeacon_yes.setChoiceOrder(0);
        appendBeacon_yes.setChoiceValue("y");
        appendBeacon_yes.setDisplayID("FTP_APPENDBEACON_YES");
        appendBeacon_yes.setDisplayName("Yes");
        appendBeacon.addChoice(appendBeacon_yes);

        TestPropertyChoice appendBeacon_no = new TestPropertyChoice();
        appendBeacon_no.setChoiceOrder(1);
        appendBeacon_no.setChoiceValue("n");
        appendBeacon_no.setDisplayID("FTP_APPENDBEACON_NO");
        appendBeacon_no.setDisplayName("No");
        appendBeacon.addChoice(appendBeacon_no);

        // The bounds 0 to 2,000,000,000 stay below the largest Java int, 2,147,483,647, so the
        // maximum fits the Integer object used here. The default is 1000.
        TestProperty numbytes = new TestProperty();
        numbytes.setPropertyName("numbytes");
        numbytes.setDisplayName("Number of Bytes to Write");
        numbytes.setDisplayID("FTP_NUMBYTES");
        numbytes.setPropertyType(2);
        numbytes.addLevel("TXN", true);
        numbytes.setDefaultIntValue(1000);
        numbytes.setMinimumValue(new Integer(0));
        numbytes.setMaximumValue(new Integer(2000000000));
        numbytes.setVariesPerBeacon(false);
        numbytes.setDisplayOrder(3);
        advanced.addProperty(numbytes);

        // The timeout defaults to 120 and is bounded 1 to 300. Zero is excluded, unlike numretries
        // and retryInterval, whose minimum is 0.
        TestProperty timeout = new TestProperty();
        timeout.setPropertyName("timeout");
        timeout.setDisplayName("Timeout (seconds)");
        timeout.setDisplayID("FTP_TIMEOUT");
        timeout.setPropertyType(2);
        timeout.setDefaultIntValue(120);
        timeout.setMinimumValue(new Integer(1));
        timeout.setMaximumValue(new Integer(300));
        timeout.addLevel("TXN", true);
        timeout.setVariesPerBeacon(false);
        timeout.setDisplayOrder(4);
        advanced.addProperty(timeout);

        // Retries default to 1 and are bounded 0 to 10.
        TestProperty numretries = new TestProperty();
        numretries.setPropertyName("numretries");
        numretries.setDisplayName("Number of Retries");
        numretries.setDisplayID("FTP_NUMRETRIES");
        numretries.setPropertyType(2);
        numretries.setDefaultIntValue(1);
        numretries.setMinimumValue(new Integer(0));
        numretries.setMaximumValue(new Integer(10));
        numretries.addLevel("TXN", true);
        numretries.setVariesPerBeacon(false);
        numretries.setDisplayOrder(5);
        advanced.addProperty(numretries);

        // The property name is camel-cased "retryInterval", unlike the variable name. The same
        // spelling is used for its query descriptor in addQueryDescriptor. The default of 120 lies
        // inside the 0 to 300 range.
        TestProperty retryinterval = new TestProperty();
        retryinterval.setPropertyName("retryInterval");
        retryinterval.setDisplayName("Retry Interval (seconds)");
        retryinterval.setDisplayID("FTP_RETRYINTERVAL");
        retryinterval.setPropertyType(2);
        retryinterval.setMinimumValue(new Integer(0));
        retryinterval.setMaximumValue(new Integer(300));
        retryinterval.setDefaultIntValue(120);
        retryinterval.addLevel("TXN", true);
        retryinterval.setVariesPerBeacon(false);
        retryinterval.setDisplayOrder(6);
        advanced.addProperty(retryinterval);

        // The single default promotion maps ftp_response.total_time onto
        // Performance.PerformanceValue using the evaluation function EVAL_MIN_VALUE. It carries a
        // critical level of 30.0 and a warning level of 10.0, and is flagged as the default chart.
        DefaultPromotion perfDP = new DefaultPromotion();
        perfDP.setSrcMetric("ftp_response");
        perfDP.setSrcMetricColumn("total_time");
        perfDP.setEvalFunc("EVAL_MIN_VALUE");
        perfDP.setCritical(30.0);
        perfDP.setWarning(10.0);
        perfDP.setDestMetric("Performance");
        perfDP.setDestMetricColumn("PerformanceValue");
        // The destination key is a one-element array holding "timing".
        String[] metrKey = new String[1];
        metrKey[0] = "timing";
        perfDP.setDestMetricKey(metrKey);
        perfDP.setIsDefaultChart(true);
        
        ArrayList defaultPromotionArray = new ArrayList();
        defaultPromotionArray.add(perfDP);
        
        //default thresholds
        DefaultThreshold availDT = new DefaultThreshold();
        // The availability threshold compares the status column with operator EQ, and both
        // critical and warning are set to 0. A status equal to 0 therefore meets both levels.
        availDT.setMetricName("ftp_response");
        availDT.setMetricColumn("status");
        availDT.setCritical(new Integer(0));
        availDT.setWarning(new Integer(0));
        availDT.setOperator("EQ");
        
        // The performance threshold on total_time sets no operator, unlike the availability
        // threshold. It uses Double values: critical 10000.0 and warning 5000.0.
        DefaultThreshold perfDT = new DefaultThreshold();
        perfDT.setMetricName("ftp_response");
        perfDT.setMetricColumn("total_time");
        perfDT.setCritical(new Double(10000.0));
        perfDT.setWarning(new Double(5000.0));

        // The performance threshold is added before the availability threshold.
        ArrayList defaultThresholdArray = new ArrayList();
        defaultThresholdArray.add(perfDT);
        defaultThresholdArray.add(availDT);

        //metrics and metric columns
        TestMetric ftp_response = new TestMetric();
        // The single metric runs at level TXN and is flagged interactive. Its nine columns are
        // added with positions 1 through 9 in the order shown, beginning with status and
        // total_time, which the availability and representative settings above refer to.
        ftp_response.setMetricName("ftp_response");
        ftp_response.setOrder(0);
        ftp_response.setIsInteractive(true);
        ftp_response.setLevel("TXN");
        ftp_response.addMetricColumn("status", 1);
        ftp_response.addMetricColumn("total_time", 2);
        ftp_response.addMetricColumn("connect_time", 3);
        ftp_response.addMetricColumn("login_time", 4);
        ftp_response.addMetricColumn("noop_time", 5);
        ftp_response.addMetricColumn("upload_time", 6);
        ftp_response.addMetricColumn("download_time", 7);
        ftp_response.addMetricColumn("numretries", 8);
        ftp_response.addMetricColumn("status_description", 9);

        // The metric list holds only ftp_response, the metric every promotion and threshold in
        // this method refers to.
        ArrayList metricArray = new ArrayList();
        metricArray.add(ftp_response);

        // The argument order follows the utility's signature: metadata, property groups, a new
        // empty list, promotions, thresholds, metrics, then the connection.
        TestMetadataUtil.insertTest(ftpTestMeta, testPropertyGroups,
                        new ArrayList(), defaultPromotionArray,
                        defaultThresholdArray, metricArray, conn);

        System.out.println("FTP Test Inserted Successfully");
    }

    /**
     * Registers the per-metric properties for ftp_response on target type oracle_beacon at version
     * 3.0. TxnName and BeaconName plus eleven of the test's property names give thirteen entries.
     * TxnName, BeaconName and host are not optional; the other ten are. All entries are written
     * with one insertMetricProperties call.
     */
    public static void addQueryDescriptor(OracleConnection conn) throws Exception
    {
        int order = 0;
        // This single variable is reassigned to a new MetricProperty before each block fills and
        // adds it. The list therefore holds thirteen separate objects, not one object added
        // thirteen times.
        MetricProperty metricProperty = null;
        
        ArrayList qdArray = new ArrayList();

        // TxnName and BeaconName have no counterpart among the test properties defined in
        // insertTest. All other property names below repeat names from insertTest exactly,
        // including their case.
        metricProperty = new MetricProperty();
        metricProperty.setTargetType("oracle_beacon");
        // Each entry is given its own Version("3.0") instance; every entry uses the same target
        // type, metric name and USER scope.
        metricProperty.setTypeMetaVer(new Version("3.0"));
        metricProperty.setMetricName("ftp_response");
        metricProperty.setPropertyName("TxnName");
        metricProperty.setScope("USER");
        metricProperty.setOptional(false);
        qdArray.add(metricProperty);

        metricProperty = new MetricProperty();
        metricProperty.setTargetType("oracle_beacon");
        metricProperty.setTypeMetaVer(new Version("3.0"));
        metricProperty.setMetricName("ftp_response");
        metricProperty.setPropertyName("BeaconName");
        metricProperty.setScope("USER");
        metricProperty.setOptional(false);
        qdArray.add(metricProperty);
        
        // Host is the last of the three non-optional entries. It matches the host property, the
        // only one added to level TXN with false in insertTest.
        metricProperty = new MetricProperty();
        metricProperty.setTargetType("oracle_beacon");
        metricProperty.setTypeMetaVer(new Version("3.0"));
        metricProperty.setMetricName("ftp_response");
        metricProperty.setPropertyName("host");
        metricProperty.setScope("USER");
        metricProperty.setOptional(false);
        qdArray.add(metricProperty);

        // From port onward, every entry is marked optional.
        metricProperty = new MetricProperty();
        metricProperty.setTargetType("oracle_beacon");
        metricProperty.setTypeMetaVer(new Version("3.0"));
        metricProperty.setMetricName("ftp_response");
        metricProperty.setPropertyName("port");
        metricProperty.setScope("USER");
        metricProperty.setOptional(true);
        qdArray.add(metricProperty);
        
        metricProperty = new MetricProperty();
        metricProperty.setTargetType("oracle_beacon");
        metricProperty.setTypeMetaVer(new Version("3.0"));
        metricProperty.setMetricName("ftp_response");
        metricProperty.setPropertyName("filename");
        metricProperty.setScope("USER");
        metricProperty.setOptional(true);
        qdArray.add(metricProperty);

        metricProperty = new MetricProperty();
        metricProperty.setTargetType("oracle_beacon");
        metricProperty.setTypeMetaVer(new Version("3.0"));
        metricProperty.setMetricName("ftp_response");
        metricProperty.setPropertyName("readwrite");
        metricProperty.setScope("USER");
        metricProperty.setOptional(true);
        qdArray.add(metricProperty);

        metricProperty = new MetricProperty();
        metricProperty.setTargetType("oracle_beacon");
        metricProperty.setTypeMetaVer(new Version("3.0"));
        metricProperty.setMetricName("ftp_response");
        metricProperty.setPropertyName("appendBeacon");
        metricProperty.setScope("USER");
        metricProperty.setOptional(true);
        qdArray.add(metricProperty);

        metricProperty = new MetricProperty();
        metricProperty.setTargetType("oracle_beacon");
        metricProperty.setTypeMetaVer(new Version("3.0"));
        metricProperty.setMetricName("ftp_response");
        metricProperty.setPropertyName("numbytes");
        metricProperty.setScope("USER");
        metricProperty.setOptional(true);
        qdArray.add(metricProperty);

        metricProperty = new MetricProperty();
        metricProperty.setTargetType("oracle_beacon");
        metricProperty.setTypeMetaVer(new Version("3.0"));
        metricProperty.setMetricName("ftp_response");
        metricProperty.setPropertyName("username");
        metricProperty.setScope("USER");
        metricProperty.setOptional(true);
        qdArray.add(metricProperty);

        // Password is the only entry here that sets encrypt, mirroring the encrypt and password
        // flags on the password property in insertTest.
        metricProperty = new MetricProperty();
        metricProperty.setTargetType("oracle_beacon");
        metricProperty.setTypeMetaVer(new Version("3.0"));
        metricProperty.setMetricName("ftp_response");
        metricProperty.setPropertyName("password");
        metricProperty.setEncrypt(true);
        metricProperty.setScope("USER");
        metricProperty.setOptional(true);
        qdArray.add(metricProperty);
        
        metricProperty = new MetricProperty();
        metricProperty.setTargetType("oracle_beacon");
        metricProperty.setTypeMetaVer(new Version("3.0"));
        metricProperty.setMetricName("ftp_response");
        metricProperty.setPropertyName("timeout");
        metricProperty.setScope("USER");
        metricProperty.setOptional(true);
        qdArray.add(metricProperty);

        metricProperty = new MetricProperty();
        metricProperty.setTargetType("oracle_beacon");
        metricProperty.setTypeMetaVer(new Version("3.0"));
        metricProperty.setMetricName("ftp_response");
        metricProperty.setPropertyName("numretries");
        metricProperty.setScope("USER");
        metricProperty.setOptional(true);
        qdArray.add(metricProperty);

        // The thirteenth and final entry, for retryInterval.
        metricProperty = new MetricProperty();
        metricProperty.setTargetType("oracle_beacon");
        metricProperty.setTypeMetaVer(new Version("3.0"));
        metricProperty.setMetricName("ftp_response");
        metricProperty.setPropertyName("retryInterval");
        metricProperty.setScope("USER");
        metricProperty.setOptional(true);
        qdArray.add(metricProperty);

        
        // Writes all thirteen entries through the connection in one call. If it throws, the
        // success message below is not printed.
        TestMetadataUtil.insertMetricProperties(qdArray, conn);

        System.out.println("Successfully Added FTP Query Descriptors\n");
    }
}
