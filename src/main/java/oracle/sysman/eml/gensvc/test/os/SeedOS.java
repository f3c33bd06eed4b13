/*
 * Seeds the repository with the metadata for an OS custom-script test: test-level settings, seven
 * test properties, one performance promotion, two default thresholds and a single metric named
 * os_response with thirteen ordered columns, all handed to TestMetadataUtil.insertTest in one
 * call. A separate method registers nine USER-scoped metric properties for the same os_response
 * metric on the oracle_beacon target type. The two methods share no state, but they repeat the
 * same property names (Command, numretries, RetryInterval, Timeout, username, password,
 * isSecureCommand), so renaming one in one method without the other leaves the two sets out of
 * step.
 */
package oracle.sysman.eml.gensvc.test.os;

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

/**
 * Insert os test-related metadata into the repository. 
 */
public class SeedOS {

	/**
	 * Inserts all OS-test metadata into the repository
	 * @param conn    JDBC <code>Connection</code> to the repository DB.

	 * @throws Exception
	 */
	public static void insertTest(OracleConnection conn) throws Exception {
		
		// Create a new, empty TestMetadata object
		
		TestMetadata testMetadata = new TestMetadata();
		
		//
		// Fill in test-level metadata
		// ---------------------------
		//
		
		testMetadata.setTestType("OS");
		testMetadata.setDisplayName("Custom Script");
		testMetadata.setDisplayID("OS");
		testMetadata.setCollectionGenerator("oracle.sysman.emSDK.testMetadata.GenericCollectionGenerator");
		testMetadata.setResourceBundle("oracle.sysman.eml.gensvc.test.os.resources.OSTestResource");
		// The "3.0" minimum beacon version matches the Version("3.0") given to every metric
		// property in addQueryDescriptor.
		testMetadata.setMinBeaconVersion("3.0");
		testMetadata.setTestVersion("1.0");
		testMetadata.setIsDeprecated(false);
		// Availability is read from the status column of os_response, the column that the EQ
		// threshold below marks critical at 0.
		testMetadata.setAvailMetric("os_response");
		testMetadata.setAvailMetricColumn("status");

		// The representative column total_time is also the source of the Performance promotion and
		// of the second default threshold.
		testMetadata.setQualifierValue("RepresentativeMetric", "os_response");
		testMetadata.setQualifierValue("RepresentativeMetricColumn", "total_time");
		
		//
		// Define test property groups, test properties and test property levels
		// --------------------------------------------------------------------- 
		// 
		
		// No test property groups are defined for this test.
		
		ArrayList testPropertyGroups = new ArrayList();

		ArrayList testProperties = new ArrayList();

		// Create the test properties:
		
		TestProperty isSecureCommand = new TestProperty();
		// Unlike the other properties this one gets no display name or ID, is hidden, defaults to
		// the string "TRUE" and takes display order 0, ahead of the visible fields numbered 1 to
		// 6.
		isSecureCommand.setPropertyName("isSecureCommand");
		isSecureCommand.setPropertyType(1);
		isSecureCommand.addLevel("TXN", false);
		isSecureCommand.setDefaultValue("TRUE");
		isSecureCommand.setHidden(true);
		isSecureCommand.setDisplayOrder(0);
		testProperties.add(isSecureCommand);
		
		TestProperty command = new TestProperty();
		// This property name must match the "Command" metric property registered in
		// addQueryDescriptor.
		command.setPropertyName("Command");
		command.setDisplayName("Command Line");
		command.setDisplayID("OS_COMMAND");
		command.setPropertyType(1);
		command.addLevel("TXN", false);
		command.setVariesPerBeacon(false);
		command.setDisplayOrder(1);
		// Height 1 and Width 80 are set as Integer qualifiers, which shape the command-line input
		// field.
		command.setQualifierValue("Height", new Integer(1));
		command.setQualifierValue("Width", new Integer(80));
		testProperties.add(command);
		
		TestProperty username = new TestProperty();
		username.setPropertyName("username");
		username.setDisplayName("Username");
		username.setDisplayID("OS_USERNAME");
		username.setPropertyType(1);
		username.addLevel("TXN", false);
		username.setVariesPerBeacon(false);
		username.setDisplayOrder(2);
		testProperties.add(username);
		
		TestProperty password = new TestProperty();
		password.setPropertyName("password");
		password.setDisplayName("Password");
		password.setDisplayID("OS_PASSWORD");
		password.setPropertyType(1);
		password.addLevel("TXN", false);
		password.setVariesPerBeacon(false);
		password.setDisplayOrder(3);
		// The password is flagged both encrypted and a password here, and the matching metric
		// property in addQueryDescriptor is also set to encrypt.
		password.setEncrypt(true);
		password.setIsPassword(true);
		testProperties.add(password);

		TestProperty numRetries = new TestProperty();
		numRetries.setPropertyName("numretries");
		numRetries.setDisplayName("Number of Retries");
		numRetries.setDisplayID("OS_NUMRETRIES");
		// Type 2 is used for the three integer-bounded properties, each given a minimum, maximum
		// and default int value, and each passes true to addLevel where the string-valued ones
		// pass false.
		numRetries.setPropertyType(2);
		// Retries range from 0 to 1000 with a default of 0, so by default a failed run is not
		// retried.
		numRetries.setMinimumValue(new Integer(0));
		numRetries.setMaximumValue(new Integer(1000));
		numRetries.setDefaultIntValue(0);
		numRetries.addLevel("TXN", true);
		numRetries.setVariesPerBeacon(false);
		numRetries.setDisplayOrder(4);
		testProperties.add(numRetries);
		
		TestProperty retryInterval = new TestProperty();
		retryInterval.setPropertyName("RetryInterval");
		retryInterval.setDisplayName("Retry Interval (seconds)");
		retryInterval.setDisplayID("OS_RETRYINTERVAL");
		retryInterval.setPropertyType(2);
		// The interval must be at least 1, so even a single retry waits a nonzero interval;
		// default 1, maximum 1000.
		retryInterval.setMinimumValue(new Integer(1));
		retryInterval.setMaximumValue(new Integer(1000));
		retryInterval.setDefaultIntValue(1);
		retryInterval.addLevel("TXN", true);
		retryInterval.setVariesPerBeacon(false);
		retryInterval.setDisplayOrder(5);
		testProperties.add(retryInterval);
		
		TestProperty timeout = new TestProperty();
		timeout.setPropertyName("Timeout");
		timeout.setDisplayName("Timeout (seconds)");
		timeout.setDisplayID("OS_TIMEOUT");
		timeout.setPropertyType(2);
		timeout.setMinimumValue(new Integer(1));
		timeout.setMaximumValue(new Integer(1000));
		// The default of 60 sits inside the 1 to 1000 range set just above.
		timeout.setDefaultIntValue(60);
		timeout.addLevel("TXN", true);
		timeout.setVariesPerBeacon(false);
		timeout.setDisplayOrder(6);
		testProperties.add(timeout);

		// Specify default metric promotions
		
		DefaultPromotion promotion1 = new DefaultPromotion();
		promotion1.setSrcMetric("os_response");
		promotion1.setSrcMetricColumn("total_time");
		promotion1.setEvalFunc("EVAL_MIN_VALUE");
		// These 30000 and 10000 limits on total_time equal the critical and warning values of
		// threshold2 below, so changing one set alone makes the chart and the threshold disagree.
		promotion1.setCritical(30000.0);
		promotion1.setWarning(10000.0);
		promotion1.setDestMetric("Performance");
		promotion1.setDestMetricColumn("PerformanceValue");
		// The destination key is a one-element array, placing this promotion under the "timing"
		// key of the Performance metric.
		String[] metrKey = { "timing" };
		promotion1.setDestMetricKey(metrKey);
		promotion1.setIsDefaultChart(true);

		ArrayList promotions = new ArrayList();
		promotions.add(promotion1);
		
		// 
		// default thresholds (status equal to 0 is critical)
		//
		DefaultThreshold threshold1 = new DefaultThreshold();
		threshold1.setMetricName("os_response");
		threshold1.setMetricColumn("status");
		// Critical and warning are both 0 with operator EQ, so a status of exactly 0 meets both
		// levels.
		threshold1.setCritical(new Integer(0));
		threshold1.setWarning(new Integer(0));
		threshold1.setOperator("EQ");

		DefaultThreshold threshold2 = new DefaultThreshold();
		threshold2.setMetricName("os_response");
		threshold2.setMetricColumn("total_time");
		// No operator is set on this threshold, unlike threshold1, so the comparison used is
		// whatever DefaultThreshold leaves by default.
		threshold2.setCritical(new Double(30000));
		threshold2.setWarning(new Double(10000));

		ArrayList thresholds = new ArrayList();
		// The total_time threshold goes into the list before the status threshold.
		thresholds.add(threshold2);
		thresholds.add(threshold1);
		
		//
		// Define the metric and the ordinal of each of its columns
		// 
		TestMetric metric = new TestMetric();
		metric.setMetricName("os_response");
		metric.setOrder(0);
		metric.setIsInteractive(true);
		metric.setLevel("TXN");
		// Ordinals run from 1 to 13 without gaps: status is 1, total_time 2 and num_retries 3.
		metric.addMetricColumn("status", 1);
		metric.addMetricColumn("total_time", 2);
		metric.addMetricColumn("num_retries", 3);
		// Each custom_metric_k sits at ordinal k + 3, so custom_metric_1 is 4 and custom_metric_10
		// is 13.
		metric.addMetricColumn("custom_metric_1", 4);
		metric.addMetricColumn("custom_metric_2", 5);
		metric.addMetricColumn("custom_metric_3", 6);
		metric.addMetricColumn("custom_metric_4", 7);
		metric.addMetricColumn("custom_metric_5", 8);
		metric.addMetricColumn("custom_metric_6", 9);
		metric.addMetricColumn("custom_metric_7", 10);
		metric.addMetricColumn("custom_metric_8", 11);
		metric.addMetricColumn("custom_metric_9", 12);
		metric.addMetricColumn("custom_metric_10", 13);

		ArrayList testMetrics = new ArrayList();
		testMetrics.add(metric);
		
		// Insert the complete TestMetadata object into the repository
		
		TestMetadataUtil.insertTest(testMetadata,
									testPropertyGroups,
									testProperties,
									promotions,
									thresholds,
									testMetrics,
									conn);

		// This message prints only after insertTest returns; any exception from the insert
		// propagates to the caller and skips it.
		System.out.println("OS Test Inserted Successfully");
	}
	
	/**
	 * Creates metric property definitions for the OS Custom Script test,
	 * with all properties scoped as type <code>USER</code>.
	 * @param conn
	 * @throws Exception
	 */
	public static void addQueryDescriptor(OracleConnection conn)
	throws Exception {
  	int i = 0;
		MetricProperty property = null;
  	ArrayList properties = new ArrayList();
		
  	// create query descriptors
  	
		// add the transaction name
		property = new MetricProperty();
		// TxnName and BeaconName are registered only here and have no test property in insertTest;
		// both are required.
		property.setTargetType("oracle_beacon");
		property.setTypeMetaVer(new Version("3.0"));
		property.setMetricName("os_response");
		property.setPropertyName("TxnName");
		property.setScope("USER");
		property.setOptional(false);
		properties.add(property);

		// add the beacon name
		property = new MetricProperty();
		property.setTargetType("oracle_beacon");
		property.setTypeMetaVer(new Version("3.0"));
		property.setMetricName("os_response");
		property.setPropertyName("BeaconName");
		property.setScope("USER");
		property.setOptional(false);
		properties.add(property);
		
		// add the command
		property = new MetricProperty();
		property.setTargetType("oracle_beacon");
		property.setTypeMetaVer(new Version("3.0"));
		property.setMetricName("os_response");
		property.setPropertyName("Command");
		property.setScope("USER");
		property.setOptional(false);
		properties.add(property);
		
		// add the number of retries
		property = new MetricProperty();
		property.setTargetType("oracle_beacon");
		property.setTypeMetaVer(new Version("3.0"));
		property.setMetricName("os_response");
		property.setPropertyName("numretries");
		property.setScope("USER");
		// The three properties that have defaults in insertTest (numretries, RetryInterval and
		// Timeout) are the only ones marked optional here.
		property.setOptional(true);
		properties.add(property);

		// add the retry interval
		property = new MetricProperty();
		property.setTargetType("oracle_beacon");
		property.setTypeMetaVer(new Version("3.0"));
		property.setMetricName("os_response");
		property.setPropertyName("RetryInterval");
		property.setScope("USER");
		property.setOptional(true);
		properties.add(property);
		
		// add the timeout
		property = new MetricProperty();
		property.setTargetType("oracle_beacon");
		property.setTypeMetaVer(new Version("3.0"));
		property.setMetricName("os_response");
		property.setPropertyName("Timeout");
		property.setScope("USER");
		property.setOptional(true);
		properties.add(property);
	
		//add the username
		property = new MetricProperty();
		property.setTargetType("oracle_beacon");
		property.setTypeMetaVer(new Version("3.0"));
		property.setMetricName("os_response");
		property.setPropertyName("username");
		property.setScope("USER");
		// Username and password are required here, although insertTest defines neither with a
		// default value.
		property.setOptional(false);
		properties.add(property);
		
		//add the password
		property = new MetricProperty();
		property.setTargetType("oracle_beacon");
		property.setTypeMetaVer(new Version("3.0"));
		property.setMetricName("os_response");
		property.setPropertyName("password");
		property.setScope("USER");
		property.setOptional(false);
		property.setEncrypt(true);
		properties.add(property);
		
		//add the isSecureCommand property
		property = new MetricProperty();
		property.setTargetType("oracle_beacon");
		property.setTypeMetaVer(new Version("3.0"));
		property.setMetricName("os_response");
		property.setPropertyName("isSecureCommand");
		property.setScope("USER");
		property.setOptional(false);
		properties.add(property);

	    // All nine properties are inserted in one call once the list is complete; a failure throws
	    // before the success message prints.
	    TestMetadataUtil.insertMetricProperties(properties,conn);
	    
	    System.out.println("Successfully Added OS Query Descriptors\n");
	}
}
