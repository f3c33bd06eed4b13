/*
 * Registers a Forms transaction test type through two static methods, each taking an open
 * OracleConnection. insertTest builds a TestMetadata with two property groups, two hidden
 * properties, one default promotion, two default thresholds and one metric. It passes all of them,
 * with the connection, to TestMetadataUtil.insertTest in a single call. addQueryDescriptor builds
 * one MetricProperty for each property that the forms_response metric reads on an oracle_beacon
 * target, then passes the list to TestMetadataUtil.insertMetricProperties. Metric, column and
 * property names are string literals repeated in both methods and in FormsCollectionGenerator, so
 * a rename has to be made everywhere the literal appears.
 */
package oracle.sysman.eml.gensvc.test.forms;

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
 * Holds no fields; every call builds all of its metadata objects anew from literals, so nothing
 * carries over between calls.
 */
public class SeedForms
{
  /**
   * Nothing here needs an instance, because both entry points are static.
   */
  public SeedForms()
  {
  }

  /**
   * Any exception from building the objects or from TestMetadataUtil.insertTest propagates to the
   * caller, which then sees no success message.
   */
  public static void insertTest(OracleConnection conn) throws Exception
  {
    TestMetadata metadata = new TestMetadata();
    metadata.setTestType("FORMS");
    metadata.setDisplayName("Forms Transaction");
    metadata.setDisplayID("FORMS");
    // The generator is given as a class-name string. It names FormsCollectionGenerator, whose
    // getThreshold adds the FORMS_ALERT message to conditions on slowest_time, total_time,
    // avg_time_per_msg and forms_time. Moving or renaming that class therefore also requires
    // editing this string.
    metadata.setCollectionGenerator("oracle.sysman.eml.gensvc.test.forms.FormsCollectionGenerator");
    metadata.setResourceBundle("oracle.sysman.eml.gensvc.test.forms.resources.FormsTestResource");
    // The value "3.2" matches the Version("3.2") given to every MetricProperty in
    // addQueryDescriptor, so a change here should be mirrored there.
    metadata.setMinBeaconVersion("3.2");
    metadata.setTestVersion("1.0");
    metadata.setIsDeprecated(false);
    // Availability comes from the status column of forms_response, while the representative column
    // set below is total_time, the same column the promotion and perfThresh use.
    metadata.setAvailMetric("forms_response");
    metadata.setAvailMetricColumn("status");
    metadata.setQualifierValue("RepresentativeMetric", "forms_response");
    metadata.setQualifierValue("RepresentativeMetricColumn", "total_time");

    /*
    TestPropertyGroups
    */
    java.util.ArrayList groups = new java.util.ArrayList();
    // Collects properties that belong to no group; the two hidden recording properties at the end
    // of this section go here instead of into formsServer or credentials.
    java.util.ArrayList strayProperties = new java.util.ArrayList();

    // The groups take display order 0 and 1, and each property's display order restarts at 0
    // inside its own group.
    TestPropertyGroup formsServer = new TestPropertyGroup();
    formsServer.setGroupName("FormsServer");
    formsServer.setDisplayOrder(0);
    formsServer.setDisplayName("Forms Server");
    formsServer.setDisplayID("FORMS_FORMS_SERVER");
    groups.add(formsServer);

    TestProperty connString = new TestProperty();
    connString.setPropertyName("FormsServerURL");
    connString.setDisplayName("Forms Server URL");
    connString.setDisplayID("FORMS_SERVER_URL");
    connString.setPropertyType(1);
    connString.addLevel("TXN", false);
    connString.setVariesPerBeacon(false);
    connString.setDisplayOrder(0);
    formsServer.addProperty(connString);

    TestProperty serverHost = new TestProperty();
    serverHost.setPropertyName("FormsServerHost");
    serverHost.setDisplayName("Forms Server Host");
    serverHost.setDisplayID("FORMS_SERVER_HOST");
    serverHost.setPropertyType(1);
    serverHost.addLevel("TXN", true);
    serverHost.setVariesPerBeacon(false);
    serverHost.setDisplayOrder(1);
    // The host is the only property in this method given a validator, named by a fully qualified
    // class string.
    serverHost.setValidatorName("oracle.sysman.eml.gensvc.test.util.validation.HostPropertyValidator");
    formsServer.addProperty(serverHost);

    TestProperty serverPort = new TestProperty();
    serverPort.setPropertyName("FormsServerPort");
    serverPort.setDisplayName("Forms Server Port");
    serverPort.setDisplayID("FORMS_SERVER_PORT");
    serverPort.setPropertyType(2);
    // The bounds run from 0 to 0xffff (65535), the full range of a 16-bit port number. serverPort
    // is the only property with numeric bounds and the only one with property type 2.
    serverPort.setMinimumValue(new Integer(0));
    serverPort.setMaximumValue(new Integer(0xffff));
    serverPort.addLevel("TXN", true);
    serverPort.setVariesPerBeacon(false);
    serverPort.setDisplayOrder(2);
    formsServer.addProperty(serverPort);

    TestProperty formsPath = new TestProperty();
    formsPath.setPropertyName("FormsPath");
    formsPath.setDisplayName("Forms Module Path");
    formsPath.setDisplayID("FORMS_PATH");
    formsPath.setPropertyType(1);
    formsPath.addLevel("TXN", true);
    formsPath.setVariesPerBeacon(false);
    formsPath.setDisplayOrder(3);
    formsServer.addProperty(formsPath);

    TestProperty successString = new TestProperty();
    successString.setPropertyName("FormsSuccessString");
    successString.setDisplayName("Success String");
    successString.setDisplayID("FORMS_SUCCESSSTRING");
    successString.setPropertyType(1);
    successString.addLevel("TXN", true);
    successString.setVariesPerBeacon(false);
    successString.setDisplayOrder(4);
    // The success, failure and description fields get the TextBox widget qualifier. Success and
    // failure both use Height 2 and Width 80; recordingDescription uses Height 6.
    successString.setQualifierValue("Widget", "TextBox");
    successString.setQualifierValue("Height", new Integer(2));
    successString.setQualifierValue("Width", new Integer(80));
    formsServer.addProperty(successString);

    TestProperty failureString = new TestProperty();
    failureString.setPropertyName("FormsFailureString");
    failureString.setDisplayName("Failure String");
    failureString.setDisplayID("FORMS_FAILURESTRING");
    failureString.setPropertyType(1);
    failureString.addLevel("TXN", true);
    failureString.setVariesPerBeacon(false);
    failureString.setDisplayOrder(5);
    failureString.setQualifierValue("Widget", "TextBox");
    failureString.setQualifierValue("Height", new Integer(2));
    failureString.setQualifierValue("Width", new Integer(80));
    formsServer.addProperty(failureString);

    TestProperty connectionType = new TestProperty();
    connectionType.setPropertyName("FormsConnectionType");
    connectionType.setDisplayName("Connection Type");
    connectionType.setDisplayID("FORMS_CONNECTIONTYPE");
    connectionType.setPropertyType(1);
    connectionType.addLevel("TXN", false);
    connectionType.setVariesPerBeacon(false);
    connectionType.setDisplayOrder(6);
    // connectionType gets no default value, unlike loginType; its two choices follow below.
    formsServer.addProperty(connectionType);

    TestPropertyChoice connectionType_socket = new TestPropertyChoice();
    connectionType_socket.setChoiceOrder(0);
    // The stored value is the lowercase string "socket" or "http", while the display names are
    // separate; choice order 0 and 1 fixes their sequence.
    connectionType_socket.setChoiceValue("socket");
    connectionType_socket.setDisplayID("FORMS_CONN_TYPE_SOCKET");
    connectionType_socket.setDisplayName("Socket");
    connectionType.addChoice(connectionType_socket);

    TestPropertyChoice connectionType_http = new TestPropertyChoice();
    connectionType_http.setChoiceOrder(1);
    connectionType_http.setChoiceValue("http");
    connectionType_http.setDisplayID("FORMS_CONN_TYPE_HTTP");
    connectionType_http.setDisplayName("HTTP or HTTPS");
    connectionType.addChoice(connectionType_http);

    TestProperty recordingDescription = new TestProperty();
    recordingDescription.setPropertyName("FormsRecordingDescription");
    recordingDescription.setDisplayName("Recording Description");
    recordingDescription.setDisplayID("FORMS_RECORDING_DESCRIPTION");
    recordingDescription.setPropertyType(1);
    recordingDescription.addLevel("TXN", true);
    recordingDescription.setVariesPerBeacon(false);
    recordingDescription.setDisplayOrder(7);
    recordingDescription.setQualifierValue("Widget", "TextBox");
    recordingDescription.setQualifierValue("Height", new Integer(6));
    recordingDescription.setQualifierValue("Width", new Integer(80));
    formsServer.addProperty(recordingDescription);

    TestPropertyGroup credentials = new TestPropertyGroup();
    credentials.setGroupName("Credentials");
    credentials.setDisplayOrder(1);
    credentials.setDisplayName("Credentials");
    credentials.setDisplayID("FORMS_CREDENTIALS");
    groups.add(credentials);

    TestProperty loginURL = new TestProperty();
    loginURL.setPropertyName("FormsLoginURL");
    loginURL.setDisplayName("Login Server URL");
    loginURL.setDisplayID("FORMS_LOGIN_URL");
    loginURL.setPropertyType(1);
    loginURL.addLevel("TXN", true);
    loginURL.setVariesPerBeacon(false);
    loginURL.setDisplayOrder(0);
    credentials.addProperty(loginURL);

    TestProperty loginType = new TestProperty();
    loginType.setPropertyName("FormsLoginType");
    loginType.setDisplayName("Login Type");
    loginType.setDisplayID("FORMS_LOGIN_TYPE");
    loginType.setPropertyType(1);
    // The default "FORMS" equals the value of the order-0 choice below. Changing either string
    // alone would leave a default that matches none of the three choices.
    loginType.setDefaultValue("FORMS");
    loginType.addLevel("TXN", false);
    loginType.setVariesPerBeacon(false);
    loginType.setDisplayOrder(1);
    credentials.addProperty(loginType);

    TestPropertyChoice loginType_forms = new TestPropertyChoice();
    loginType_forms.setChoiceOrder(0);
    loginType_forms.setChoiceValue("FORMS");
    loginType_forms.setDisplayID("FORMS_LOGIN_TYPE_FORMS");
    loginType_forms.setDisplayName("Forms");
    loginType.addChoice(loginType_forms);

    TestPropertyChoice loginType_sso = new TestPropertyChoice();
    loginType_sso.setChoiceOrder(1);
    loginType_sso.setChoiceValue("SSO");
    loginType_sso.setDisplayID("FORMS_LOGIN_TYPE_SSO");
    loginType_sso.setDisplayName("SSO");
    loginType.addChoice(loginType_sso);

    TestPropertyChoice loginType_apps = new TestPropertyChoice();
    loginType_apps.setChoiceOrder(2);
    loginType_apps.setChoiceValue("APPS");
    loginType_apps.setDisplayID("FORMS_LOGIN_TYPE_APPS");
    loginType_apps.setDisplayName("APPS");
    loginType.addChoice(loginType_apps);

    TestProperty username = new TestProperty();
    username.setPropertyName("FormsUsername");
    username.setDisplayName("Username");
    username.setDisplayID("FORMS_USERNAME");
    username.setPropertyType(1);
    username.addLevel("TXN", false);
    username.setVariesPerBeacon(false);
    username.setDisplayOrder(2);
    // The qualifier value is the string "true" produced by Boolean.TRUE.toString(), not a Boolean
    // object. dbconnectString sets it the same way.
    username.setQualifierValue("TemplatizeByDefault", Boolean.TRUE.toString());
    credentials.addProperty(username);

    TestProperty password = new TestProperty();
    password.setPropertyName("FormsPassword");
    password.setDisplayName("Password");
    password.setDisplayID("FORMS_PASSWORD");
    password.setPropertyType(1);
    password.addLevel("TXN", false);
    password.setVariesPerBeacon(false);
    password.setDisplayOrder(3);
    // Within insertTest, the password is the only TestProperty marked both for encryption and as a
    // password.
    password.setEncrypt(true);
    password.setIsPassword(true);
    credentials.addProperty(password);

    TestProperty dbconnectString = new TestProperty();
    dbconnectString.setPropertyName("FormsDBConnectString");
    dbconnectString.setDisplayName("Database Connect String");
    dbconnectString.setDisplayID("FORMS_DBCONNECT_STRING");
    dbconnectString.setPropertyType(1);
    dbconnectString.addLevel("TXN", true);
    dbconnectString.setVariesPerBeacon(false);
    dbconnectString.setDisplayOrder(4);
    dbconnectString.setQualifierValue("TemplatizeByDefault", Boolean.TRUE.toString());
    // Height and Width are set here without a Widget qualifier, unlike the three TextBox fields in
    // the first group.
    dbconnectString.setQualifierValue("Height", new Integer(3));
    dbconnectString.setQualifierValue("Width", new Integer(80));
    credentials.addProperty(dbconnectString);

    TestProperty formssidString = new TestProperty();
    formssidString.setPropertyName("FormsSID");
    formssidString.setDisplayName("Forms SID");
    formssidString.setDisplayID("FORMS_SID_STRING");
    formssidString.setPropertyType(1);
    formssidString.addLevel("TXN", true);
    formssidString.setVariesPerBeacon(false);
    formssidString.setDisplayOrder(5);
    credentials.addProperty(formssidString);

    TestProperty recordingType = new TestProperty();
    // Hidden properties get no display name or display ID. They go into strayProperties with
    // display orders 0 and 1.
    recordingType.setHidden(true);
    recordingType.setPropertyName("FormsRecordingType");
    recordingType.setPropertyType(1);
    recordingType.addLevel("TXN", false);
    recordingType.setVariesPerBeacon(false);
    recordingType.setDisplayOrder(0);
    strayProperties.add(recordingType);

    TestProperty recordingData = new TestProperty();
    recordingData.setHidden(true);
    recordingData.setPropertyName("FormsRecording");
    recordingData.setPropertyType(1);
    recordingData.addLevel("TXN", false);
    recordingData.setVariesPerBeacon(false);
    recordingData.setDisplayOrder(1);
    strayProperties.add(recordingData);

    /*
    DefaultPromotions
    */
    DefaultPromotion perfPromo = new DefaultPromotion();
    perfPromo.setSrcMetric("forms_response");
    perfPromo.setSrcMetricColumn("total_time");
    // The promotion copies total_time from forms_response into the value column of the performance
    // metric, under the single key "timing". Its warning of 8000 and critical of 10000 are the
    // same numbers perfThresh uses.
    perfPromo.setEvalFunc("EVAL_MIN_VALUE");
    perfPromo.setCritical(10000.0d);
    perfPromo.setWarning(8000.0d);
    perfPromo.setDestMetric("performance");
    perfPromo.setDestMetricColumn("value");
    // The destination key is passed as an array, here holding one element.
    String[] metrKey = {"timing"};
    perfPromo.setDestMetricKey(metrKey);
    perfPromo.setIsDefaultChart(true);

    // Holds the single default promotion built above.
    java.util.ArrayList promotions = new java.util.ArrayList();
    promotions.add(perfPromo);

    DefaultThreshold statusThresh = new DefaultThreshold();
    statusThresh.setMetricName("forms_response");
    statusThresh.setMetricColumn("status");
    // Both levels use 0 with operator EQ, so warning and critical compare the status column
    // against the same value.
    statusThresh.setCritical(new Integer(0));
    statusThresh.setWarning(new Integer(0));
    statusThresh.setOperator("EQ");

    DefaultThreshold perfThresh = new DefaultThreshold();
    perfThresh.setMetricName("forms_response");
    perfThresh.setMetricColumn("total_time");
    // The same limits as the promotion on this column: warning 8000, critical 10000.
    perfThresh.setCritical(new Double(10000));
    perfThresh.setWarning(new Double(8000));

    // Holds both default thresholds, perfThresh first and statusThresh second, before they are
    // handed to TestMetadataUtil.insertTest.
    java.util.ArrayList thresholds = new java.util.ArrayList();
    thresholds.add(perfThresh);
    thresholds.add(statusThresh);

    /*
    TestMetrics
    */
    TestMetric forms_response = new TestMetric();
    forms_response.setMetricName("forms_response");
    forms_response.setOrder(0);
    forms_response.setIsInteractive(true);
    forms_response.setLevel("TXN");
    // Columns are numbered 1 to 10 in the order added. The availability column, status, is 1 and
    // the representative column, total_time, is 2. Four of these columns get the alert message in
    // FormsCollectionGenerator: slowest_time, total_time, avg_time_per_msg and forms_time.
    forms_response.addMetricColumn("status", 1);
    forms_response.addMetricColumn("total_time", 2);
    forms_response.addMetricColumn("login_time", 3);
    forms_response.addMetricColumn("forms_time", 4);
    forms_response.addMetricColumn("avg_time_per_msg", 5);
    forms_response.addMetricColumn("slowest_time", 6);
    forms_response.addMetricColumn("network_time", 7);
    forms_response.addMetricColumn("db_time", 8);
    forms_response.addMetricColumn("server_time", 9);
    forms_response.addMetricColumn("status_description", 10);

    java.util.ArrayList metrics = new java.util.ArrayList();
    // forms_response is the only metric registered for this test type.
    metrics.add(forms_response);

    /* Call TestMetadataUtil.insertTest
    */
    oracle.sysman.emSDK.testMetadata.TestMetadataUtil.insertTest(metadata, groups, strayProperties, promotions, thresholds, metrics, conn);
    // Printed only after TestMetadataUtil.insertTest returns without throwing.
    System.out.println("Forms Test Inserted Successfully");
  }

  /**
   * SeedForms metric condition properties
   *
   * @param conn oracle.jdbc.OracleConnection
   * @exception Exception
   */
  public static void addQueryDescriptor(OracleConnection conn) throws Exception
  {
    // For each metrics, define a set of MetricProperty objects
    MetricProperty prop = null;
    // Gets one entry for each property name, all for metric forms_response, and is inserted in a
    // single call at the end.
    java.util.ArrayList metricProperties = new java.util.ArrayList();

    //forms_response
    //For beacon properties
    prop = new MetricProperty();
    prop.setTargetType("oracle_beacon");
    // A separate Version object is built for each entry, always from "3.2", matching the minimum
    // beacon version set in insertTest.
    prop.setTypeMetaVer(new Version("3.2"));
    prop.setMetricName("forms_response");
    // TxnName and BeaconName are the only names in this list that are not among the TestProperty
    // names defined in insertTest.
    prop.setPropertyName("TxnName");
    // Every entry uses scope USER and target type oracle_beacon.
    prop.setScope("USER");
    // Nine entries are required: TxnName, BeaconName, FormsServerURL, FormsRecording,
    // FormsLoginType, FormsUsername, FormsPassword, FormsConnectionType and FormsRecordingType.
    // The remaining seven call setOptional(true).
    prop.setOptional(false);
    metricProperties.add(prop);

    // Each entry gets a new object. The list stores references, so reassigning the fields of the
    // previous prop instead would turn every entry into the same object holding the last values
    // set.
    prop = new MetricProperty();
    prop.setTargetType("oracle_beacon");
    prop.setTypeMetaVer(new Version("3.2"));
    prop.setMetricName("forms_response");
    prop.setPropertyName("BeaconName");
    prop.setScope("USER");
    prop.setOptional(false);
    metricProperties.add(prop);

    //For test properties
    prop = new MetricProperty();
    prop.setTargetType("oracle_beacon");
    prop.setTypeMetaVer(new Version("3.2"));
    prop.setMetricName("forms_response");
    prop.setPropertyName("FormsServerURL");
    prop.setScope("USER");
    prop.setOptional(false);
    metricProperties.add(prop);

    prop = new MetricProperty();
    prop.setTargetType("oracle_beacon");
    prop.setTypeMetaVer(new Version("3.2"));
    prop.setMetricName("forms_response");
    prop.setPropertyName("FormsServerHost");
    prop.setScope("USER");
    prop.setOptional(true);
    metricProperties.add(prop);

    prop = new MetricProperty();
    prop.setTargetType("oracle_beacon");
    prop.setTypeMetaVer(new Version("3.2"));
    prop.setMetricName("forms_response");
    prop.setPropertyName("FormsServerPort");
    prop.setScope("USER");
    prop.setOptional(true);
    metricProperties.add(prop);

    prop = new MetricProperty();
    prop.setTargetType("oracle_beacon");
    prop.setTypeMetaVer(new Version("3.2"));
    prop.setMetricName("forms_response");
    // FormsRecording and FormsRecordingType are the hidden stray properties from insertTest, and
    // both are required here.
    prop.setPropertyName("FormsRecording");
    prop.setScope("USER");
    prop.setOptional(false);
    metricProperties.add(prop);

    prop = new MetricProperty();
    prop.setTargetType("oracle_beacon");
    prop.setTypeMetaVer(new Version("3.2"));
    prop.setMetricName("forms_response");
    prop.setPropertyName("FormsLoginURL");
    prop.setScope("USER");
    prop.setOptional(true);
    metricProperties.add(prop);

    prop = new MetricProperty();
    prop.setTargetType("oracle_beacon");
    prop.setTypeMetaVer(new Version("3.2"));
    prop.setMetricName("forms_response");
    prop.setPropertyName("FormsLoginType");
    prop.setScope("USER");
    prop.setOptional(false);
    metricProperties.add(prop);

    prop = new MetricProperty();
    prop.setTargetType("oracle_beacon");
    prop.setTypeMetaVer(new Version("3.2"));
    prop.setMetricName("forms_response");
    prop.setPropertyName("FormsUsername");
    prop.setScope("USER");
    prop.setOptional(false);
    // FormsUsername and FormsPassword are the only two entries in this list marked for encryption.
    prop.setEncrypt(true);
    metricProperties.add(prop);

    prop = new MetricProperty();
    prop.setTargetType("oracle_beacon");
    prop.setTypeMetaVer(new Version("3.2"));
    prop.setMetricName("forms_response");
    prop.setPropertyName("FormsPassword");
    prop.setScope("USER");
    prop.setOptional(false);
    prop.setEncrypt(true);
    metricProperties.add(prop);

    prop = new MetricProperty();
    prop.setTargetType("oracle_beacon");
    prop.setTypeMetaVer(new Version("3.2"));
    prop.setMetricName("forms_response");
    prop.setPropertyName("FormsDBConnectString");
    prop.setScope("USER");
    prop.setOptional(true);
    metricProperties.add(prop);

    prop = new MetricProperty();
    prop.setTargetType("oracle_beacon");
    prop.setTypeMetaVer(new Version("3.2"));
    prop.setMetricName("forms_response");
    prop.setPropertyName("FormsSuccessString");
    prop.setScope("USER");
    prop.setOptional(true);
    metricProperties.add(prop);

    prop = new MetricProperty();
    prop.setTargetType("oracle_beacon");
    prop.setTypeMetaVer(new Version("3.2"));
    prop.setMetricName("forms_response");
    prop.setPropertyName("FormsFailureString");
    prop.setScope("USER");
    prop.setOptional(true);
    metricProperties.add(prop);

    prop = new MetricProperty();
    prop.setTargetType("oracle_beacon");
    prop.setTypeMetaVer(new Version("3.2"));
    prop.setMetricName("forms_response");
    prop.setPropertyName("FormsConnectionType");
    prop.setScope("USER");
    prop.setOptional(false);
    metricProperties.add(prop);

    prop = new MetricProperty();
    prop.setTargetType("oracle_beacon");
    prop.setTypeMetaVer(new Version("3.2"));
    prop.setMetricName("forms_response");
    prop.setPropertyName("FormsRecordingType");
    prop.setScope("USER");
    prop.setOptional(false);
    metricProperties.add(prop);


    prop = new MetricProperty();
    prop.setTargetType("oracle_beacon");
    prop.setTypeMetaVer(new Version("3.2"));
    prop.setMetricName("forms_response");
    prop.setPropertyName("FormsSID");
    prop.setScope("USER");
    prop.setOptional(true);
    metricProperties.add(prop);

    prop = new MetricProperty();
    prop.setTargetType("oracle_beacon");
    prop.setTypeMetaVer(new Version("3.2"));
    prop.setMetricName("forms_response");
    prop.setPropertyName("FormsPath");
    prop.setScope("USER");
    prop.setOptional(true);
    metricProperties.add(prop);

    // Uses the same connection the caller passed in. The confirmation line prints only if
    // insertMetricProperties returns without throwing.
    TestMetadataUtil.insertMetricProperties(metricProperties, conn);
    System.out.println("Successfully Added Forms Query Descriptors\n");
  }

}
