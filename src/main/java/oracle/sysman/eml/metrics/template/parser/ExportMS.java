/*
 * Reads a monitoring template from the database and writes it out as XML. exportTemplate builds a
 * JAXB marshaller for this package and asks createMSfromDB for the MonitoringTemplate.
 * createMSfromDB calls a PL/SQL procedure that returns four scalar settings and three Oracle
 * collection arrays. fillThresholds, fillCollections and fillPolicies then convert each array's
 * STRUCT elements into JAXB objects by reading attributes by position, and thresholds and policies
 * share getKeyValueObjects for their key-value entries. The caller owns the connection: only the
 * callable statement is opened and closed here.
 */
package oracle.sysman.eml.metrics.template.parser;

import java.io.Writer;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.sql.STRUCT;

import org.apache.log4j.Category;

public class ExportMS {
    private static Category s_log = Category.getInstance(ExportMS.class.getName());
    /**
     * Nine placeholders: 1 and 2 are inputs (target type, template name), and 3 to 9 are outputs.
     * Named notation ties each placeholder to a parameter, so the binding positions in
     * createMSfromDB must follow this order.
     */
    private static final String GET_TEMP_SETTINGS =
        "BEGIN mgmt_template.get_template_settings( p_target_type        => ?, p_template_name      => ?, p_description        => ?, " +
        "p_is_public          => ?, p_oms_version        => ?, p_owner              => ?, p_metric_list        => ?, p_collection_list    => ?, p_policy_list        => ?); " +
        " END;";

    /**
     *
     * @param stmt
     *            JDBC connection, must have been obtained outside
     *            this method. This might exist inside an open transaction.
     * @param std_name
     *            String identifying a template
     */
    @SuppressWarnings("nls")
    public void exportTemplate(Connection stmt, String std_name, String targetType, Writer out) throws SQLException,
                                                                                                   JAXBException {
        // A JAXB context built from a package name needs an ObjectFactory or jaxb.index in that
        // package to find the bound classes.
        JAXBContext mjc = JAXBContext.newInstance("oracle.sysman.eml.metrics.template.parser");
        Marshaller m = mjc.createMarshaller();
        m.setProperty("jaxb.formatted.output", new Boolean(true));
        // The whole template is built before marshalling starts, so an SQLException stops the
        // export before anything is written to out.
        MonitoringTemplate ms = createMSfromDB(stmt, std_name, targetType);
        m.marshal(ms, out);

    }

    /**
     * The connection is neither committed nor closed here. The statement is closed in the finally
     * block even when the call or a fill step throws.
     */
    private MonitoringTemplate createMSfromDB(Connection conn, String name, String targetType) throws SQLException {
        ObjectFactory factory = new ObjectFactory();
        MonitoringTemplate ms = factory.createMonitoringTemplate();

        OracleCallableStatement stmt = null;
        try {
            String description = null;
            int isPublic = 0;
            String omsVersion = null;
            String owner = null;
            int bindVar = 0; // Corresponds to the position of the
                             // placeholder
            stmt = (OracleCallableStatement) conn.prepareCall(GET_TEMP_SETTINGS);

            // set the in params
            stmt.setString(++bindVar, targetType);
            // bindVar is now 2, so the first out registration below lands on placeholder 3.
            stmt.setString(++bindVar, name);

            // register the out params
            stmt.registerOutParameter(++bindVar, Types.VARCHAR);
            // p_is_public is registered as NUMERIC and read back with getInt.
            stmt.registerOutParameter(++bindVar, Types.NUMERIC);
            stmt.registerOutParameter(++bindVar, Types.VARCHAR);
            stmt.registerOutParameter(++bindVar, Types.VARCHAR);
            // These are the SQL names of the Oracle collection types, and they must match the
            // types the procedure declares for its three list outputs.
            stmt.registerOutParameter(++bindVar, oracle.jdbc.OracleTypes.ARRAY, "MGMT_MNTR_METRIC_ARRAY");
            stmt.registerOutParameter(++bindVar, oracle.jdbc.OracleTypes.ARRAY, "MGMT_MNTR_COLLECTION_ARRAY");
            stmt.registerOutParameter(++bindVar, oracle.jdbc.OracleTypes.ARRAY, "MGMT_MNTR_POLICY_ARRAY");

            // now execute pl/sql
            stmt.execute();

            // read the out params
            int i = 3;
            // Reading starts at 3 because 1 and 2 are input-only, and the reads must follow the
            // registration order: description, is_public, oms_version, owner, then the three
            // arrays.
            description = stmt.getString(i++);
            isPublic = stmt.getInt(i++);
            omsVersion = stmt.getString(i++);
            owner = stmt.getString(i++);

            // The three arrays are passed on as the metric, collection and policy lists, in that
            // order.
            ARRAY metarr = (ARRAY) stmt.getArray(i++);
            ARRAY collarr = (ARRAY) stmt.getArray(i++);
            ARRAY polarr = (ARRAY) stmt.getArray(i++);
            

            // now fill in the metric, collection and policy entries

            ms.setTemplateName(name);
            ms.setTargetType(targetType);
            ms.setDescription(description);
            // The numeric flag is stored as its decimal text, for example 1 becomes "1".
            ms.setIsPublic(isPublic + "");
            ms.setOmsVersion(omsVersion);
            ms.setOwner(owner);
            // Thresholds, collections and policies are each appended to the template's own lists
            // in the order the database returned them.
            fillThresholds(metarr, ms);
            fillCollections(collarr, ms);
            fillPolicies(polarr, ms);
                     

        } finally {
            if (stmt != null) {
                // Closing only the statement leaves the caller's connection and any open
                // transaction untouched.
                stmt.close();
            }
        }

        return ms;
    }

    /**
     * Builds a <b>Threshold</b> element for each entry of the ARRAY and adds
     * it to the template.
     * 
     * @param threshArr
     */
    private void fillThresholds(ARRAY threshArr, MonitoringTemplate ms) throws SQLException {

        // Each element is a STRUCT whose attributes are read by position: 0 metric name, 1 metric
        // column, 2 collection name, 3 enabled flag, 4 key-value array, 5 add-or-delete flag.
        Object[] metArr = (Object[]) threshArr.getArray();

        // Iterate over all metric elements in metarr array
        for (int i = 0; i < metArr.length; i++) {
            // Populate each metric entries
            ObjectFactory factory = new ObjectFactory();
            ThresholdT threshold = factory.createThresholdT();
            STRUCT metrics = (STRUCT) metArr[i];
            Object[] fields = metrics.getAttributes();
            String metricName = (String) fields[0];
            //set metric_name, metric_column, coll_name and is_enabled attributes
            threshold.setMetricName((String) fields[0]);
            threshold.setMetricColumn(((String) fields[1]));
            threshold.setCollName((String) fields[2]);
            // The enabled flag goes through ParserUtils.getTrueFalseString with "TRUE", while the
            // add-or-delete flag at index 5 uses "FALSE".
            threshold.setIsEnabled(ParserUtils.getTrueFalseString(fields[3], "TRUE"));
            //get key_value pairs
            ARRAY keyValARRAY = ((ARRAY) fields[4]);
            // Key-value entries are built by the shared helper and copied one by one into the
            // threshold's list, keeping their order.
            Object[] kvs = getKeyValueObjects(keyValARRAY);
            List kvList = threshold.getKeyValue();
            for (int j = 0; j < kvs.length; j++) {
                kvList.add(kvs[j]);
            }
        //set is_add_or_del
            threshold.setAddOrDelete(ParserUtils.getTrueFalseString(fields[5], "FALSE"));
            List thresholdList = ms.getThreshold();
            thresholdList.add(threshold);
            threshold = null;
        }
    }
    
    private void fillPolicies(ARRAY polArr, MonitoringTemplate ms) throws SQLException {

        // Policy STRUCT attributes by position: 0 policy name, 1 collection name, 2 enabled flag,
        // 3 key-value array.
        Object[] policyArr = (Object[]) polArr.getArray();

        // Iterate over all policy elements in polArr array
        for (int i = 0; i < policyArr.length; i++) {
            // Populate each policy entry
            ObjectFactory factory = new ObjectFactory();
            PolicyT policy = factory.createPolicyT();
            STRUCT policies = (STRUCT) policyArr[i];
            Object[] fields = policies.getAttributes();
            //set policy_name, coll_name and is_enabled attributes
            policy.setPolicyName((String) fields[0]);
            policy.setCollName((String) fields[1]);
            policy.setIsEnabled(ParserUtils.getTrueFalseString(fields[2], "TRUE"));
            //get key_value pairs
            ARRAY keyValARRAY = ((ARRAY) fields[3]);
            Object[] kvs = getKeyValueObjects(keyValARRAY);
            List kvList = policy.getKeyValue();
            for (int j = 0; j < kvs.length; j++) {
                kvList.add(kvs[j]);
            }
        
            List policyList = ms.getPolicy();
            policyList.add(policy);
            policy = null;
        }
    }

    /**
     * Turns an array of key-value STRUCTs into KeyValueT objects. The attributes read are: 0
     * key-condition array, 1 exception flag, 3 to 5 critical, warning and info action names, 6
     * agent fixit, 7 simultaneous-actions flag, 8 importance, 9 occurrence count, 10 push flag, 11
     * condition operator, 12 and 13 message text and NLS id, 14 and 15 clear-message text and NLS
     * id, 16 parameter-value array.
     */
    private Object[] getKeyValueObjects(ARRAY keyValARRAY) throws SQLException {
        ObjectFactory factory = new ObjectFactory();
        
        List kvList = new ArrayList();
        Object[] keyValObjArr = (Object[]) keyValARRAY.getArray();
        for (int j = 0; j < keyValObjArr.length; j++) {
            STRUCT keyValList = (STRUCT) keyValObjArr[j]; //one key_value element
            Object[] keyValueDetail = keyValList.getAttributes();
            KeyValueT kv = factory.createKeyValueT();
            kv.setIsException(ParserUtils.getTrueFalseString(keyValueDetail[1], "FALSE"));
            kv.setCritActionName((String)keyValueDetail[3]);
            kv.setWarnActionName((String)keyValueDetail[4]);
            kv.setInfoActionName((String)keyValueDetail[5]);
            kv.setAgentFixit((String)keyValueDetail[6]);
            kv.setSimultaneousActions(ParserUtils.getTrueFalseString(keyValueDetail[7], "TRUE"));
            //Importance and Num Occurences
             if (null != keyValueDetail[8]) {
                // Numeric attributes are passed to BigInteger through their text, so 5 gives "5"
                // and then 5. Text with a fraction such as "2.5" makes the BigInteger constructor
                // throw NumberFormatException, and a null leaves the field unset.
                kv.setImportance(new BigInteger(keyValueDetail[8].toString()));
            }
             if (null != keyValueDetail[9]) {
            kv.setNumOccurrences(new BigInteger(keyValueDetail[9].toString()));
            }
            kv.setIsPush(ParserUtils.getTrueFalseString(keyValueDetail[10], "FALSE"));
        //condition operator, msg & clear msg
             if (null != keyValueDetail[11]) {
                 kv.setConditionOperator(new BigInteger(keyValueDetail[11].toString()));
                 }
            // A message and a clear message are attached to every entry, even when both of their
            // source attributes are null.
            MessageT msg = factory.createMessageT();
            msg.setValue((String)keyValueDetail[12]);
            msg.setNlsid((String)keyValueDetail[13]);
            kv.setMessage(msg);
            MessageT clrMsg = factory.createMessageT();
            clrMsg.setValue((String)keyValueDetail[14]);
            clrMsg.setNlsid((String)keyValueDetail[15]);
            kv.setClearMessage(clrMsg);
            // Key conditions are optional. Each condition STRUCT holds 0 key value, 1 wildcard
            // flag and 2 key column name.
            if (null != keyValueDetail[0]) {
                ARRAY  keyCondARRAY = (ARRAY) keyValueDetail[0];
                Object[] keyCondObjArr = (Object[])keyCondARRAY.getArray();
                for (int k = 0; k < keyCondObjArr.length; k++) {
                    STRUCT keyCondList = (STRUCT) keyCondObjArr[k]; 
                    Object[] keyCondDetail = keyCondList.getAttributes();
                    KeyConditionT keyCond = factory.createKeyConditionT();
                    keyCond.setKeyValue((String)keyCondDetail[0]);
                    keyCond.setHasWildcard(ParserUtils.getTrueFalseString(keyCondDetail[1], "FALSE"));
                    keyCond.setKeyColumnName((String)keyCondDetail[2]);
                    List kcList = kv.getKeyCondition();
                    kcList.add(keyCond);
                    keyCond = null;
                }
            }
            // Parameter values are optional. Each one holds 0 name, then 1 critical, 2 warning and
            // 3 info threshold, all as strings.
            if (null != keyValueDetail[16]) {
                ARRAY  paramValueARRAY = (ARRAY) keyValueDetail[16];
                Object[] paramValueObjArr = (Object[])paramValueARRAY.getArray();
                for (int k = 0; k < paramValueObjArr.length; k++) {
                    STRUCT paramValueList = (STRUCT) paramValueObjArr[k]; 
                    Object[] paramValueDetail = paramValueList.getAttributes();
                    ParamValueT  paramValue = factory.createParamValueT();
                    paramValue.setName((String)paramValueDetail[0]);
                    paramValue.setCritThreshold((String)paramValueDetail[1]);
                    paramValue.setWarnThreshold((String) paramValueDetail[2]);
                    paramValue.setInfoThreshold((String) paramValueDetail[3]);
                    List pvList = kv.getParamValue();
                    pvList.add(paramValue);
                    paramValue = null;
                }
            }
            kvList.add(kv);
            kv = null;
        }
        // An Object array is returned so that thresholds and policies can append the entries to
        // their own lists.
        return kvList.toArray();
    }

    /**
     * Collection STRUCT attributes by position: 0 name, 1 enabled flag, 3 store-metric flag, 4
     * upload frequency, 5 schedule expression, 6 schedule STRUCT, 7 metric array.
     */
    private void fillCollections(ARRAY collArray, MonitoringTemplate ms) throws SQLException {
        Object[] collArr = (Object[]) collArray.getArray();
        for (int i = 0; i < collArr.length; i++) {
            ObjectFactory factory = new ObjectFactory();
            CollectionT collection = factory.createCollectionT();
            STRUCT colls = (STRUCT) collArr[i];
            Object[] fields = (Object[]) colls.getAttributes();
            //set the coll_name, is_enabled, store_metric, upload_frequency
            collection.setCollName((String) fields[0]);
            collection.setIsEnabled(ParserUtils.getTrueFalseString(fields[1], "TRUE"));
            collection.setStoreMetric(ParserUtils.getTrueFalseString(fields[3], "TRUE"));
            if (null != fields[4]) {
                collection.setUploadFrequency(new BigInteger(fields[4].toString()));
            }
            
            collection.setScheduleEx((String) fields[5]);
           //read schedule
            STRUCT scheduleSTRUCT = (STRUCT) fields[6];
            // Schedule attributes: 0 frequency code, 1 start and 2 end timestamps, 3 hours, 4
            // minutes, 5 interval, 6 month array, 7 day array. Any null field is left unset.
            Object[] scheduleDetail = (Object[]) scheduleSTRUCT.getAttributes();
            ScheduleT schedule = factory.createScheduleT();
            if (null != scheduleDetail[0]) {
                schedule.setFrequencyCode(new BigInteger(scheduleDetail[0].toString()));
            }
            if (null != scheduleDetail[1]) {
                // Timestamp.toString renders the value in JDBC escape form, yyyy-mm-dd
                // hh:mm:ss.fffffffff, which becomes the start time text.
                schedule.setStartTime(((Timestamp) scheduleDetail[1]).toString());
            }
            if (null != scheduleDetail[2]) {
                schedule.setEndTime(((Timestamp) scheduleDetail[2]).toString());
            }
            if (null != scheduleDetail[3]) {
                schedule.setExecutionHours(new BigInteger(scheduleDetail[3].toString()));
            }
            if (null != scheduleDetail[4]) {
                schedule.setExecutionMinutes(new BigInteger(scheduleDetail[4].toString()));
            }
            if (null != scheduleDetail[5]) {
                schedule.setInterval(new BigInteger(scheduleDetail[5].toString()));
            }
            if (null !=scheduleDetail[6]) {
                ARRAY monthARRAY = (ARRAY) scheduleDetail[6];
                Object[] monthObjArr = (Object[])monthARRAY.getArray();
                List monthList = schedule.getMonth(); 
                for (int j = 0; j < monthObjArr.length; j++) {
                // Month and day elements are added exactly as getArray returns them, with no
                // conversion.
                monthList.add(monthObjArr[j]);                
                }
            }
            if (null !=scheduleDetail[7]) {
                ARRAY dayARRAY = (ARRAY) scheduleDetail[7];
                Object [] dayObjArr = (Object[])dayARRAY.getArray();
                List dayList = schedule.getDay();
                for (int j = 0; j < dayObjArr.length; j++) {
                    dayList.add(dayObjArr[j]);
                }
            }
             // A schedule is attached to every collection, even when all of its fields were null.
             collection.setSchedule(schedule);
            //read metric_type
             ARRAY metricARRAY = (ARRAY) fields[7];
             Object[] metricObjArray = (Object[]) metricARRAY.getArray();
             for (int j = 0; j < metricObjArray.length; j++) {
                 STRUCT metricSTRUCT = (STRUCT) metricObjArray[j];
                 Object[] metricDetails = (Object[]) metricSTRUCT.getAttributes();
                 MetricT metric = factory.createMetricT();
                 // Each metric STRUCT holds 0 name and 1 an array of property STRUCTs, each with a
                 // name and a value.
                 metric.setNAME((String) metricDetails[0]);
             ARRAY propARRAY = (ARRAY) metricDetails[1];
             Object[] propObjArr = (Object[])propARRAY.getArray();
             for (int k = 0; k < propObjArr.length; k++) {
                 STRUCT propSTRUCT = (STRUCT) propObjArr[k];
                 Object[] propDetails = (Object[]) propSTRUCT.getAttributes();
                 PropertyT property = factory.createPropertyT();
                 property.setNAME((String) propDetails[0]);
                 property.setValue((String) propDetails[1]);
                 List propertyList = metric.getProperty();
                 propertyList.add(property);
                 property = null;
             } 
            //now collection with metric with value set & add to collection list
            List metricList = collection.getMetric();
            // The metric is appended through the list returned by collection.getMetric, which the
            // impl keeps in slot 2.
            metricList.add(metric);
            metric = null;
         }  
            List collectionList = ms.getCollection();
            // A collection is added to the template only after its schedule and all of its metrics
            // have been attached.
            collectionList.add(collection);
            collection = null;
        }
    }
}
