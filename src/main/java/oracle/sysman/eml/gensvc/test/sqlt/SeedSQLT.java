/*
 * Registers the SQL Timing test type by building metadata objects in memory and handing them to
 * TestMetadataUtil over a caller-supplied OracleConnection. insertTest assembles the test
 * definition, four property groups with their properties and choices, one promotion, two
 * thresholds and the single sql_response metric, then writes them all in one insertTest call.
 * addQueryDescriptor separately writes twelve MetricProperty entries for the same metric. The two
 * methods share no state, and an exception from TestMetadataUtil propagates out of either one
 * before its success message prints. Property, metric and column names are plain strings that must
 * agree across both methods and with SQLTValidator.
 */
package oracle.sysman.eml.gensvc.test.sqlt;

import java.util.ArrayList;
import java.util.List;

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
* Inserts the TestMetadata necessary to write a transaction to the
* repository. Mainly just calls the insertTest method on TestMetadataUtil,
* passing in whatever parameters are created in this class. 
*/


public class SeedSQLT 
{

    /**
     * Inserts the metadata for the test.
     */
    public static void insertTest(OracleConnection conn) throws Exception
    {
        //First create the test metadata itself 
        TestMetadata meta = new TestMetadata(); 
        meta.setTestType("SQLT"); 
        meta.setDisplayName("Oracle SQL Timing"); 
        meta.setDisplayID("SQLT"); 
        meta.setCollectionGenerator("oracle.sysman.emSDK.testMetadata.GenericCollectionGenerator"); 
        meta.setResourceBundle("oracle.sysman.eml.gensvc.test.sqlt.resources.SQLTTestResource"); 
        // The minimum beacon version "3.0" matches the Version("3.0") given to every query
        // descriptor in addQueryDescriptor.
        meta.setMinBeaconVersion("3.0"); 
        meta.setTestVersion("1.0"); 
        meta.setIsDeprecated(false); 
        // The availability metric and column, and the representative metric and column set next,
        // refer by name to the metric built at the end, so "status" and "total_time" must stay
        // among its addMetricColumn names.
        meta.setAvailMetric("sql_response"); 
        meta.setAvailMetricColumn("status"); 
        meta.setQualifierValue("RepresentativeMetric", "sql_response"); 
        meta.setQualifierValue("RepresentativeMetricColumn", "total_time"); 
        // Must match the fully qualified name of SQLTValidator, whose check reads StatementType,
        // SQLOUTPARAMPOS and SQLOUTPARAMTYPE, so those property names below cannot be renamed on
        // their own.
        meta.setValidatorName("oracle.sysman.eml.gensvc.test.sqlt.SQLTValidator");
        
        //Now the test  property groups and properties
        List propGroups = new ArrayList();
        // Never filled here, so insertTest always receives an empty list for this argument.
        List strayProps = new ArrayList(); 
        // These three variables are reused for every group, property and choice, and each object
        // is attached to its parent before the variable is reassigned.
        TestPropertyGroup group = null; 
        TestProperty prop = null;
        TestPropertyChoice choice = null; 

        //Database properties 
        
        group = new TestPropertyGroup();
        group.setGroupName("Database");
        group.setDisplayOrder(0);
        group.setDisplayName("Database Connection");
        group.setDisplayID("SQLT_DATABASE");
        // The group goes into the list before its properties are added, which works because
        // ArrayList keeps the reference, so later addProperty calls still reach the stored group.
        propGroups.add(group);
        
        prop = new TestProperty(); 
        prop.setPropertyName("MachineName");
        prop.setDisplayName("Host");
        prop.setDisplayID("SQLT_MACHINENAME");
        prop.setPropertyType(1);
        prop.addLevel("TXN", false);
        prop.setVariesPerBeacon(false);
        prop.setDisplayOrder(0);
        prop.setValidatorName("oracle.sysman.eml.gensvc.test.util.validation.HostPropertyValidator");
        group.addProperty(prop);
        
        prop = new TestProperty(); 
        prop.setPropertyName("Port");
        prop.setDisplayName("Port");
        prop.setDisplayID("SQLT_PORT");
        prop.setPropertyType(2);
        // Bounds the port to 0 through 65535, the full range of a TCP port number.
        prop.setMaximumValue(new Integer(65535));
        prop.setMinimumValue(new Integer(0));
        prop.addLevel("TXN", false);
        prop.setVariesPerBeacon(false);
        prop.setDisplayOrder(1);
        group.addProperty(prop);
         
        prop = new TestProperty(); 
        prop.setPropertyName("SID");
        prop.setDisplayName("SID");
        prop.setDisplayID("SQLT_SID");
        prop.setPropertyType(1);
        prop.addLevel("TXN", false);
        prop.setVariesPerBeacon(false);
        prop.setDisplayOrder(2);
        group.addProperty(prop);
         
        prop = new TestProperty(); 
        prop.setPropertyName("UseConnPool");
        prop.setDisplayName("Use Connection Pool");
        prop.setDisplayID("SQLT_USECONNPOOL");
        prop.setPropertyType(1);
        // The default "TRUE" equals the choice value of the first choice below, so the default is
        // one of the offered values.
        prop.setDefaultValue("TRUE");
        // The properties given true here (UseConnPool, Role, SQLOUTPARAMPOS, SQLOUTPARAMTYPE) are
        // exactly the ones marked optional in addQueryDescriptor.
        prop.addLevel("TXN", true);
        prop.setVariesPerBeacon(false);
        prop.setDisplayOrder(3);
        group.addProperty(prop);
        
        // Choices attach to whatever prop currently holds, so they must come right after
        // UseConnPool and before prop is reassigned for the next property.
        choice = new TestPropertyChoice(); 
        choice.setChoiceOrder(0); 
        choice.setChoiceValue("TRUE");
        choice.setDisplayID("SQLT_USECONNPOOL_TRUE");
        choice.setDisplayName("Yes");
        prop.addChoice(choice);
        
        choice = new TestPropertyChoice(); 
        choice.setChoiceOrder(1); 
        choice.setChoiceValue("FALSE");
        choice.setDisplayID("SQLT_USECONNPOOL_FALSE");
        choice.setDisplayName("No");
        
        prop.addChoice(choice);
         
        //Credentials 
         
        group = new TestPropertyGroup(); 
        group.setGroupName("Credentials");
        group.setDisplayOrder(1);
        group.setDisplayName("Credentials");
        group.setDisplayID("SQLT_CREDENTIALS");
        propGroups.add(group);
        
        prop = new TestProperty(); 
        prop.setPropertyName("UserName");
        prop.setDisplayName("Username");
        prop.setDisplayID("SQLT_USERNAME");
        prop.setPropertyType(1);
        prop.addLevel("TXN", false);
        prop.setVariesPerBeacon(false);
        prop.setDisplayOrder(1);
        group.addProperty(prop);
        
        prop = new TestProperty(); 
        prop.setPropertyName("password");
        prop.setDisplayName("Password");
        prop.setDisplayID("SQLT_PASSWORD");
        prop.setPropertyType(1);
        prop.addLevel("TXN", false);
        prop.setVariesPerBeacon(false);
        prop.setDisplayOrder(2);
        // Among the test properties, only the password is flagged as encrypted and as a password.
        prop.setEncrypt(true);
        prop.setIsPassword(true);
        group.addProperty(prop);
        
        prop = new TestProperty(); 
        prop.setPropertyName("Role");
        prop.setDisplayName("Role");
        prop.setDisplayID("SQLT_ROLE");
        prop.setPropertyType(1);
        prop.addLevel("TXN", true);
        prop.setVariesPerBeacon(false);
        prop.setDisplayOrder(3);
        group.addProperty(prop);
        
        //Query
         
        group = new TestPropertyGroup(); 
        group.setGroupName("Query");
        group.setDisplayOrder(2);
        group.setDisplayName("Query");
        group.setDisplayID("SQLT_QUERY");
        propGroups.add(group);

        prop = new TestProperty(); 
        prop.setPropertyName("STATEMENT");
        prop.setDisplayName("Statement");
        prop.setDisplayID("SQLT_STATEMENT");
        prop.setPropertyType(1);
        prop.addLevel("TXN", false);
        prop.setVariesPerBeacon(false);
        prop.setDisplayOrder(0);
        // The qualifiers ask for a TextBox widget of height 6 and width 80 for entering the
        // statement.
        prop.setQualifierValue("Widget", "TextBox");
        prop.setQualifierValue("Height", new Integer (6));
        prop.setQualifierValue("Width", new Integer (80));
        group.addProperty(prop);

        prop = new TestProperty(); 
        prop.setPropertyName("StatementType");
        prop.setDisplayName("Statement Type"); 
        prop.setDisplayID("SQLT_STATEMENTTYPE"); 
        prop.setPropertyType(1);
        // With the default "SQL", SQLTValidator skips its out-parameter check; it also raises no
        // error for any value other than "PLSQL", so only that choice triggers the check.
        prop.setDefaultValue("SQL");
        prop.addLevel("TXN", false);
        prop.setVariesPerBeacon(false);
        prop.setDisplayOrder(1);
        group.addProperty(prop);
        
        choice = new TestPropertyChoice(); 
        choice.setChoiceOrder(0); 
        choice.setChoiceValue("SQL");
        choice.setDisplayID("SQLT_STATEMENTTYPE_SQL");
        choice.setDisplayName("SQL");
        prop.addChoice(choice);

        choice = new TestPropertyChoice(); 
        choice.setChoiceOrder(1); 
        // "PLSQL" is the exact string SQLTValidator compares against; if this value changed
        // without the validator changing too, the out-parameter check would never fire.
        choice.setChoiceValue("PLSQL");
        choice.setDisplayID("SQLT_STATEMENTTYPE_PLSQL");
        choice.setDisplayName("PL/SQL");        
        prop.addChoice(choice);

        //PL/SQL Parameter
        
        group = new TestPropertyGroup(); 
        group.setGroupName("PLSQLPARAM");
        group.setDisplayOrder(3);
        group.setDisplayName("PL/SQL Out Parameter");
        group.setDisplayID("SQLT_PLSQLPARAM");
        // This group holds the two fields SQLTValidator requires when StatementType is PLSQL; it
        // reports an error if either one is null or an empty string.
        propGroups.add(group);
        
        prop = new TestProperty(); 
        prop.setPropertyName("SQLOUTPARAMPOS");
        prop.setDisplayName("Parameter Position");
        prop.setDisplayID("SQLT_SQLOUTPARAMPOS");
        prop.setPropertyType(2);
        // The position is bounded to 1 through 200, so it counts from one rather than zero.
        prop.setMinimumValue(new Integer(1));
        prop.setMaximumValue(new Integer(200));
        prop.addLevel("TXN", true);
        prop.setVariesPerBeacon(false);
        prop.setDisplayOrder(1);
        group.addProperty(prop);
        
        prop = new TestProperty(); 
        prop.setPropertyName("SQLOUTPARAMTYPE");
        prop.setDisplayName("Parameter Type");
        prop.setDisplayID("SQLT_SQLOUTPARAMTYPE");
        prop.setPropertyType(1);
        prop.addLevel("TXN", true);
        prop.setVariesPerBeacon(false);
        prop.setDisplayOrder(2);
        group.addProperty(prop);
        
        //Now set up one promotion and build a list to contain it
        
        DefaultPromotion perfPromo = new DefaultPromotion(); 
        perfPromo.setSrcMetric("sql_response");
        perfPromo.setSrcMetricColumn("total_time");
        perfPromo.setEvalFunc("EVAL_MIN_VALUE");
        perfPromo.setCritical(10000.0);
        perfPromo.setWarning(1000.0);
        perfPromo.setDestMetric("Performance");
        perfPromo.setDestMetricColumn("PerformanceValue");
        String[] metrKey = {"timing"}; 
        perfPromo.setDestMetricKey(metrKey);
        perfPromo.setIsDefaultChart(true);

        List promotions = new ArrayList(); 
        promotions.add(perfPromo); 
        
        //Now two thresholds 
        DefaultThreshold statusThresh = new DefaultThreshold();
        // With operator EQ and both levels set to 0, the status column is compared for equality
        // with 0 at both the warning and the critical level.
        statusThresh.setMetricName("sql_response");
        statusThresh.setMetricColumn("status");
        statusThresh.setCritical(new Integer(0));
        statusThresh.setWarning(new Integer(0));
        statusThresh.setOperator("EQ");
        
        // No setOperator call is made here, so this threshold keeps whatever operator
        // DefaultThreshold starts with; its levels are Double objects, while statusThresh uses
        // Integer.
        DefaultThreshold perfThresh = new DefaultThreshold();
        perfThresh.setMetricName("sql_response");
        perfThresh.setMetricColumn("total_time");
        perfThresh.setCritical(new Double(10000.0));
        perfThresh.setWarning(new Double(1000.0));
        
        List thresholds = new ArrayList(); 
        // Both thresholds go into one list, with the performance threshold first.
        thresholds.add(perfThresh); 
        thresholds.add(statusThresh);
        
        //Now finally the metrics themselves 

        TestMetric sql_response = new TestMetric(); 
        sql_response.setMetricName("sql_response");
        sql_response.setOrder(0); 
        sql_response.setIsInteractive(true);
        sql_response.setLevel("TXN");
        sql_response.addMetricColumn("status", 1);
        sql_response.addMetricColumn("total_time", 2);
        sql_response.addMetricColumn("connect_time", 3);
        sql_response.addMetricColumn("prepare_time", 4);
        sql_response.addMetricColumn("execute_time", 5);
        sql_response.addMetricColumn("fetch_time", 6);
        sql_response.addMetricColumn("close_time", 7);
        sql_response.addMetricColumn("numrows", 8);
        sql_response.addMetricColumn("total_time_per_row", 9);
        sql_response.addMetricColumn("fetch_time_per_row", 10);
        sql_response.addMetricColumn("status_description", 11);
        
        List metrics = new ArrayList(); 
        metrics.add(sql_response);
        
        
        //And insert the metadata 
        
        TestMetadataUtil.insertTest(meta, propGroups, strayProps, promotions, thresholds, metrics, conn);
        
        // Reached only if insertTest returned without throwing.
        System.out.println("SQLT Test Inserted Successfully");
    }
    
    /**
     * Writes the query descriptor properties for sql_response. Every entry has target type
     * oracle_beacon, version 3.0 and scope USER, and only the property name and the optional and
     * encrypt flags vary. It lists every test property from insertTest except StatementType, plus
     * TxnName and BeaconName, which are not test properties there.
     */
    public static void addQueryDescriptor(OracleConnection conn) throws Exception
    {
    	int i=0;
    	MetricProperty prop = null;
    	List metricProperties = new ArrayList();
    	
    	//Adding metric properties for Query Descriptor
    	prop = new MetricProperty();
    	prop.setTargetType("oracle_beacon");
    	prop.setTypeMetaVer(new Version("3.0"));
    	prop.setMetricName("sql_response");
    	prop.setPropertyName("TxnName");
    	prop.setScope("USER");
    	prop.setOptional(false);
    	metricProperties.add(prop);
 
    	prop = new MetricProperty();
    	prop.setTargetType("oracle_beacon");
    	prop.setTypeMetaVer(new Version("3.0"));
    	prop.setMetricName("sql_response");
    	prop.setPropertyName("BeaconName");
    	prop.setScope("USER");
    	prop.setOptional(false);
    	metricProperties.add(prop);
    	
    	prop = new MetricProperty();
    	prop.setTargetType("oracle_beacon");
    	prop.setTypeMetaVer(new Version("3.0"));
    	prop.setMetricName("sql_response");
    	prop.setPropertyName("STATEMENT");
    	prop.setScope("USER");
    	prop.setOptional(false);
    	metricProperties.add(prop);

    	prop = new MetricProperty();
    	prop.setTargetType("oracle_beacon");
    	prop.setTypeMetaVer(new Version("3.0"));
    	prop.setMetricName("sql_response");
    	prop.setPropertyName("SQLOUTPARAMPOS");
    	prop.setScope("USER");
    	// SQLOUTPARAMPOS and SQLOUTPARAMTYPE are optional here, which is consistent with
    	// SQLTValidator demanding them only when StatementType is PLSQL.
    	prop.setOptional(true);
    	metricProperties.add(prop);
    	
    	prop = new MetricProperty();
    	prop.setTargetType("oracle_beacon");
    	prop.setTypeMetaVer(new Version("3.0"));
    	prop.setMetricName("sql_response");
    	prop.setPropertyName("SQLOUTPARAMTYPE");
    	prop.setScope("USER");
    	prop.setOptional(true);
    	metricProperties.add(prop);
    	
    	prop = new MetricProperty();
    	prop.setTargetType("oracle_beacon");
    	prop.setTypeMetaVer(new Version("3.0"));
    	prop.setMetricName("sql_response");
    	prop.setPropertyName("MachineName");
    	prop.setScope("USER");
    	prop.setOptional(false);
    	metricProperties.add(prop);
    	
    	prop = new MetricProperty();
    	prop.setTargetType("oracle_beacon");
    	prop.setTypeMetaVer(new Version("3.0"));
    	prop.setMetricName("sql_response");
    	prop.setPropertyName("Port");
    	prop.setScope("USER");
    	prop.setOptional(false);
    	metricProperties.add(prop);
    	
    	prop = new MetricProperty();
    	prop.setTargetType("oracle_beacon");
    	prop.setTypeMetaVer(new Version("3.0"));
    	prop.setMetricName("sql_response");
    	prop.setPropertyName("SID");
    	prop.setScope("USER");
    	prop.setOptional(false);
    	metricProperties.add(prop);
    	
    	prop = new MetricProperty();
    	prop.setTargetType("oracle_beacon");
    	prop.setTypeMetaVer(new Version("3.0"));
    	prop.setMetricName("sql_response");
    	prop.setPropertyName("UserName");
    	prop.setScope("USER");
    	prop.setOptional(false);
    	// In this method, the UserName and password descriptors are the only ones flagged for
    	// encryption.
    	prop.setEncrypt(true);
    	metricProperties.add(prop);
    	
    	prop = new MetricProperty();
    	prop.setTargetType("oracle_beacon");
    	prop.setTypeMetaVer(new Version("3.0"));
    	prop.setMetricName("sql_response");
    	prop.setPropertyName("password");
    	prop.setScope("USER");
    	prop.setOptional(false);
    	prop.setEncrypt(true);
    	metricProperties.add(prop);
    	
    	prop = new MetricProperty();
    	prop.setTargetType("oracle_beacon");
    	prop.setTypeMetaVer(new Version("3.0"));
    	prop.setMetricName("sql_response");
    	prop.setPropertyName("Role");
    	prop.setScope("USER");
    	prop.setOptional(true);
    	metricProperties.add(prop);

    	prop = new MetricProperty();
    	prop.setTargetType("oracle_beacon");
    	prop.setTypeMetaVer(new Version("3.0"));
    	prop.setMetricName("sql_response");
    	prop.setPropertyName("UseConnPool");
    	prop.setScope("USER");
    	// Role and UseConnPool close the list as optional entries, matching the true flag their
    	// test properties get in insertTest.
    	prop.setOptional(true);
    	metricProperties.add(prop);
    	
    	//Insert the metadata generated above. 
    	TestMetadataUtil.insertMetricProperties (metricProperties, conn);
    	System.out.println("Successfully Added SQLT Query Descriptors\n");
    }
    
}
