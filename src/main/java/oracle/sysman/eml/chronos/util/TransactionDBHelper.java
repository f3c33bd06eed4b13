package oracle.sysman.eml.chronos.util;

import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;
import oracle.sysman.eml.beacon.data.Beacon;
import oracle.sysman.eml.chronos.admin.TargetContext;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.chronos.data.TransactionData.EncryptString;
import oracle.sysman.eml.chronos.data.TransactionData.Step;
import oracle.sysman.eml.chronos.data.TransactionData.Stepgroup;
import oracle.sysman.eml.chronos.data.TransactionData.TemplateString;
import oracle.sysman.eml.chronos.data.TxnMetricBaseObject;
import oracle.sysman.eml.chronos.data.TxnMetricBaseObject.Metric;

import org.apache.log4j.Category;

/**
 * This is a helper class to get the database objects for the
 * transaction data. 
 *
 */

public class TransactionDBHelper
{
    // Logger
    private final static Category m_log = Category.getInstance("console.csm.target");

    // Database type for MGMT_BCN_NVPAIR
    public final static String PROP_DB_TYPE = "MGMT_BCN_NVPAIR";
    // Database type for MGMT_BCN_NVPAIR_ARRAY
    public final static String PROPS_ARRAY_DB_TYPE = "MGMT_BCN_NVPAIR_ARRAY";
    // Database type for MGMT_BCN_PERBCN_NVPAIR
    public final static String PERBCN_PROPS_DB_TYPE = "MGMT_BCN_PERBCN_NVPAIR";
    // Database type for MGMT_BCN_PERBCN_NVPAIR_ARRAY
    public final static String PERBCN_PROPS_ARRAY_DB_TYPE = "MGMT_BCN_PERBCN_NVPAIR_ARRAY";

    // Database type for MGMT_BCN_THRESHOLD_KEY
    public final static String THRESHOLD_KEY_DB_TYPE = "MGMT_BCN_THRESHOLD_KEY";
    // Database type for MGMT_BCN_THRESHOLD
    public final static String THRESHOLD_DB_TYPE = "MGMT_BCN_THRESHOLD";
    // Database type for MGMT_BCN_THRESHOLD_ARRAY
    public final static String THRESHOLD_ARRAY_DB_TYPE = "MGMT_BCN_THRESHOLD_ARRAY";

    // Database type for MGMT_BCN_TXN
    public final static String TXN_DEFN_DB_TYPE = "MGMT_BCN_TXN";
    // Database type for MGMT_BCN_TXNID_ARRAY
    public final static String TXN_IDS_ARRAY_DB_TYPE = "MGMT_BCN_TXNID_ARRAY";
    // Database type for SMP_EMD_STRING_ARRAY
    public final static String TXN_TYPES_ARRAY_DB_TYPE = "SMP_EMD_STRING_ARRAY";

    // Database type for MGMT_BCN_TXN_WITH_PROPS
    public final static String TXN_DEFN_WITH_PROPS_DB_TYPE = "MGMT_BCN_TXN_WITH_PROPS";

    // Database type for MGMT_BCN_STEP
    public final static String STEP_DEFN_DB_TYPE = "MGMT_BCN_STEP";
    // Database type for MGMT_BCN_STEPID_ARRAY
    public final static String STEP_IDS_ARRAY_DB_TYPE = "MGMT_BCN_STEPID_ARRAY";
    // Database type for MGMT_BCN_STEP_ARRAY
    public final static String STEP_DEFN_ARRAY_DB_TYPE = "MGMT_BCN_STEP_ARRAY";

    // Database type for MGMT_BCN_STEP_WITH_PROPS
    public final static String STEP_DEFN_WITH_PROPS_DB_TYPE = "MGMT_BCN_STEP_WITH_PROPS";
    // Database type for MGMT_BCN_STEP_WITH_PROPS_ARRAY
    public final static String STEPS_WITH_PROPS_ARRAY_DB_TYPE = "MGMT_BCN_STEP_WITH_PROPS_ARRAY";

    // Database type for MGMT_BCN_STEPGROUPID_ARRAY
    public final static String STEPGROUP_IDS_ARRAY_DB_TYPE = "MGMT_BCN_STEPGROUPID_ARRAY";
    // Database type for MGMT_BCN_STEPGROUP
    public final static String STEPGROUP_DEFN_DB_TYPE = "MGMT_BCN_STEPGROUP";
    // Database type for MGMT_BCN_STEPGROUP_ARRAY
    public final static String STEPGROUPS_ARRAY_DB_TYPE = "MGMT_BCN_STEPGROUP_ARRAY";

    // Database type for MGMT_BCN_ARRAY
    public final static String BEACONS_ARRAY_DB_TYPE = "MGMT_BCN_ARRAY";
    
    // Database type for MGMT_BCN_TRANSACTION
    public final static String TRANSACTION_DB_TYPE = "MGMT_BCN_TRANSACTION";
    // Database type for MGMT_BCN_TRANSACTION_ARRAY
    public final static String TRANSACTION_ARRAY_DB_TYPE = "MGMT_BCN_TRANSACTION_ARRAY";

    // property type
    public final static int NO_TYPE = 0;
    public final static int STRING_TYPE = 1;
    public final static int INTEGER_TYPE = 2;
    public final static int FLOAT_TYPE = 3;
    public final static int DATE_TYPE = 4;
    public final static int CHAR_TYPE = 5;
    public final static int BOOLEAN_TYPE = 6;
    
    private final static String YES = "Y";
    private final static String NO = "N";
    
    /**
     * Maximum length of one string part written to a string attribute. It is 4000 - 64 = 3936
     * characters. Longer values are split into parts of this size by split() and joined again on
     * read by unsplit().
     */
    private final static int MAX_DB_STR_SIZE = 4000-64;

    /**
     * Get the database object for the transaction property.
     * @param key the name of the property
     * @param value the value of the property.  It can be String, EncryptString,
     *              Integer, Float, Date, Character, Boolean or TemplateString
     * @param part the part number if the property has been split.  0 means no split.
     * @param connection database connection
     * @return a database object which has a type of MGMT_BCN_NVPAIR
     */
    public static STRUCT getPropertyDBObj(String key, Object value, int part,
                                          OracleConnection connection) throws SQLException
    {
        // the key cannot be null
        if (key == null) {
            // A null key gives no STRUCT. Callers skip the null instead of adding it to the array.
            return null;
        }

        boolean encrypt = false;
        boolean template = false;
        int type = NO_TYPE;

        // construct the attributes for MGMT_BCN_NVPAIR
        Object[] structObj = new Object[9];
        // put the key of the property
        structObj[0] = key;
        // put the part
        structObj[1] = new Integer(part);

        // Set the property
        if (value instanceof String) {
            // a regular String
            type = STRING_TYPE;
            // store the value of the property
            structObj[2] = (String)value;
        } else if (value instanceof EncryptString) {
            // An encrypted string is written as a string type. Only the "Y" encryption flag tells
            // it apart on read, where insertProperty rebuilds an EncryptString.
            type = STRING_TYPE;
            // store the value of the property
            structObj[2] = value.toString();
            encrypt = true;
        } else if (value instanceof Integer) {
            type = INTEGER_TYPE;
            // store the value of the property
            structObj[3] = (Integer)value;
        } else if (value instanceof Float) {
            type = FLOAT_TYPE;
            // store the value of the property
            structObj[3] = (Float)value;
        } else if (value instanceof Date) {
            // A date is sent as its toString() text in the date attribute.
            type = DATE_TYPE;
            // store the value of the property
            structObj[4] = value.toString();
        } else if (value instanceof Character) {
            type = CHAR_TYPE;
            // store the value of the property
            structObj[5] = (((Character)value)).toString();
        } else if (value instanceof Boolean) {
            // A boolean is stored as "Y" or "N" in the same attribute that holds a char. The type
            // attribute tells them apart on read.
            type = BOOLEAN_TYPE;
            // store the value of the property
            structObj[5] = (((Boolean)value).booleanValue())?YES:NO;
        } else if (value instanceof TemplateString) {
            // A TemplateString carries its own type code, so the value type sent is the one it
            // holds, not STRING_TYPE.
            type = ((TemplateString)value).getType();
            encrypt = ((TemplateString)value).isEncrypt();
            // store the value of the property
            structObj[2] = value.toString();
            template = true;
        }
        // store the type
        structObj[6] = new Integer(type);
        // encryption flag
        structObj[7] = encrypt?YES:NO;
        // template flag
        structObj[8] = template?YES:NO;
        
        StructDescriptor structDesc = StructDescriptor.createDescriptor(PROP_DB_TYPE, connection);
        STRUCT ret = new STRUCT(structDesc, connection, structObj);

        return ret;
    }

    /**
     * Get the database object for the transaction properties.
     * @param properties A hash table for the property name and property value pair
     * @param connection database connection
     * @return a database object which has a type of MGMT_BCN_NVPAIR_ARRAY
     * 
     * @see getProperties (ARRAY properties)
     */

    public static ARRAY getPropertiesDBObj(HashMap properties, OracleConnection connection) throws SQLException
    {
        // properties cannot be null
        if ((properties == null) || (connection == null)) {
            // Null input gives null, not an empty array. A map with no usable entries gives an
            // empty array.
            return null;
        }
    
        // get an iterator for the properties
        Iterator it = properties.keySet().iterator();
        // use a list to save each property
        ArrayList list = new ArrayList();
        // loop through the list
        while(it.hasNext()) {
            // get the key
            String key = (String)it.next();
            // get the value
            Object value = properties.get(key);

            // Part numbering rule: 0 means "not split", and split values are numbered from 1
            // upward. insertProperty and unsplit depend on this rule.
            Object [] parts = split(value);
            if (parts == null) {
                // get the property
                STRUCT prop = getPropertyDBObj(key, value, 0, connection);
                if (prop != null) {
                    // add the property to the list
                    list.add(prop);
                }
            } else if (parts.length == 1) {
                // A value that fits in one part is still written with part 0, so reading it back
                // needs no unsplit step.
                STRUCT prop = getPropertyDBObj(key, parts[0], 0, connection);
                if (prop != null) {
                    list.add(prop);
                }
            } else {
                // The parts are numbered 1..n in order. unsplit joins them by counting up from 1.
                for (int i=0; i<parts.length; i++) {
                    // get the property
                    STRUCT prop = getPropertyDBObj(key, parts[i], i+1, connection);
                    if (prop != null) {
                        // add the property to the list
                        list.add(prop);
                    }
                }
            }
        }

        // create an array for the properties
        Object [] propArray = list.toArray();
        ArrayDescriptor arrayDesc =
            ArrayDescriptor.createDescriptor(PROPS_ARRAY_DB_TYPE, connection);
        ARRAY ret = new ARRAY(arrayDesc, connection, propArray);

        return ret;
    }

    /**
     * Get the database object for the per-beacon transaction property.
     * @param bcnid The id of the beacon for per-beacon property
     * @param table A hash table for the property name and property value pair
     * of a particular beacon.
     * @param connection database connection
     * @return a database object which has a type of MGMT_BCN_PERBCN_NVPAIR
     */
    public static STRUCT getPerbcnPropertyDBObj(String bcnid, HashMap table, OracleConnection connection) 
        throws SQLException
    {
        // check the parameters
        if ((bcnid == null) || (table == null) || (connection == null)) {
            return null;
        }
    
        // get the array of the properties
        ARRAY propsArray = getPropertiesDBObj(table, connection);

        // the attributes for MGMT_BCN_PERBCN_NVPAIR
        Object[] structObj = new Object[2];
        // put the beacon id for the per-beacon property
        structObj[0] = bcnid;
        // put the properties
        structObj[1] = propsArray;

        StructDescriptor structDesc = StructDescriptor.createDescriptor(PERBCN_PROPS_DB_TYPE, connection);
        STRUCT ret = new STRUCT(structDesc, connection, structObj);
        
        return ret;
    }

    /**
     * Get the database object for the per-beacon transaction properties.
     * @param perbcnProperties A hash table for the per-beacon properties
     * @param connection database connection
     * @return a database object which has a type of MGMT_BCN_PERBCN_NVPAIR_ARRAY
     * 
     * @see getPerbcnProperties (ARRAY perbcnProperties)
     */
    public static ARRAY getPerbcnPropertiesDBObj(HashMap perbcnProperties, OracleConnection connection)
        throws SQLException
    {
        // perbcnProperties cannot be null
        if ((perbcnProperties == null) || (connection == null)) {
            return null;
        }
    
        // get an iterator for the properties
        Iterator it = perbcnProperties.keySet().iterator();
        // use a list to save each property
        ArrayList list = new ArrayList();
        // loop through the list
        while(it.hasNext()) {
            // get the key
            String bcnid = (String)it.next();
            // get the value
            HashMap value = (HashMap)perbcnProperties.get(bcnid);

            // Beacons mapped to null are left out of the array.
            if (value == null) {
                continue;
            }

            // get the property
            STRUCT perbcnProp = getPerbcnPropertyDBObj(bcnid, value, connection);
            if (perbcnProp == null) {
                continue;
            }

            // add the property to the list
            list.add(perbcnProp);
        }

        // create an array for the properties
        Object [] propArray = list.toArray();
        // create the array descriptor
        ArrayDescriptor arrayDesc = 
            ArrayDescriptor.createDescriptor(PERBCN_PROPS_ARRAY_DB_TYPE, connection);
        ARRAY ret = new ARRAY(arrayDesc, connection, propArray);
        
        return ret;
    }

    /**
     * Split the value into parts that fit in a database string column
     * if the value is a String, an EncryptString or a TemplateString
     * @param value A value for the property
     * @return an array with split values of the same kind as the value,
     *         or null if the value is not a String, EncryptString or TemplateString
     */
    public static Object [] split (Object value)
    {
        if (value == null) {
            return null;
        }

        boolean template = false;
        boolean encrypt = false;
        int templateType = NO_TYPE;
        String strValue = null;

        // TemplateString is tested first and keeps its own encrypt flag and type. That way a split
        // template comes back as template parts, not as plain or encrypted strings.
        if (value instanceof TransactionData.TemplateString) {
            template = true;
            encrypt = ((TemplateString)value).isEncrypt();
            templateType = ((TemplateString)value).getType();
            strValue = value.toString();
        } else if (value instanceof TransactionData.EncryptString) {
            encrypt = true;
            strValue = value.toString();
        } else if (value instanceof String) {
            strValue = value.toString();
        } else {
            // Null marks a value that is not split (numbers, dates, chars, booleans).
            // getPropertiesDBObj then writes it unchanged with part 0.
            return null;
        }

        ArrayList list = new ArrayList();

        int start = 0;
        // Cuts whole chunks only while more text follows them. A 10000-character value gives parts
        // of 3936, 3936 and 2128 characters. A value of exactly 3936 characters never enters the
        // loop and stays a single part.
        for (int end=MAX_DB_STR_SIZE; end<strValue.length(); end += MAX_DB_STR_SIZE) {
            list.add(strValue.substring(start, end));
            start = end;
        }

        // for the last one
        list.add(strValue.substring(start, strValue.length()));

        // Each part is rebuilt as the same kind as the input, so getPropertyDBObj sets the same
        // type, encryption and template flags on every part.
        if (template) {
            TemplateString[] ret = new TemplateString[list.size()];
            for (int i=0; i<ret.length; i++) {
                // The template type is copied to every part. On read, insertProperty sets it on
                // each part from the type attribute.
                ret[i] = new TemplateString((String)list.get(i), encrypt);
                ret[i].setType(templateType);
            }
            return ret;
        } else if (encrypt) {
            EncryptString[] ret = new EncryptString[list.size()];
            for (int i=0; i<ret.length; i++) {
                ret[i] = new EncryptString((String)list.get(i));
            }
            return ret;
        } else {
            String[] ret = new String[list.size()];
            for (int i=0; i<ret.length; i++) {
                ret[i] = (String)list.get(i);
            }
            return ret;    
        }
    }

    /**
     * Get the database object for the threshold key.
     * @param bcnId the id of the beacon.
     * @param txnId the id of the transaction.
     * @param keyPart3 the third part of the key.  For transaction
     * metric, it is null
     * @param keyPart4 the fourth part of the key.
     * @param keyPart5 the fifth part of the key.
     * @param metricName the name of the metric
     * @param metricColumn the metric column of the metric
     * @param connection database connection
     * @return a database object which has MGMT_BCN_THRESHOLD_KEY type.
     * 
     */
    public static STRUCT getThresholdKeyDBObj (String bcnId,
                                               String txnId,
                                               String keyPart3, 
                                               String keyPart4,
                                               String keyPart5,
                                               String metricName,
                                               String metricColumn,
                                               OracleConnection connection)
        throws SQLException
    {
        // The metric name and column are required, but the id parts may be null. Null id parts
        // mark default and transaction-level thresholds.
        if ((metricName == null) || (metricColumn == null) || (connection == null)) {
            return null;
        }

        Object[] structObj = new Object[7];
        // put the beacon id
        structObj[0] = bcnId;

        // put the transaction id
        structObj[1] = txnId;

        // put the keyPart3
        structObj[2] = keyPart3;

        // put the keyPart4
        structObj[3] = keyPart4;

        // put the keyPart5
        structObj[4] = keyPart5;

        // put the metric name
        structObj[5] = metricName;

        // put the metric column
        structObj[6] = metricColumn;
        
        StructDescriptor structDesc =
            StructDescriptor.createDescriptor(THRESHOLD_KEY_DB_TYPE, connection);
        STRUCT ret = new STRUCT(structDesc, connection, structObj);
        
        return ret;
    }

    /**
     * Get the database object for the threshold information.
     * @param bcnId the id of the beacon.
     * @param txnId the id of the transaction.
     * @param keyPart3 the third part of the key.
     * @param keyPart4 the fourth part of the key.
     * @param keyPart5 the fifth part of the key.
     * @param metric the metric object for constructing metric threshold informaion.
     * @param connection database connection
     * @return a database object which has MGMT_BCN_THRESHOLD type.
     * 
     */
    public static STRUCT getThresholdDBObj (String bcnId,
                                            String txnId,
                                            String keyPart3,
                                            String keyPart4,
                                            String keyPart5,
                                            Metric metric,
                                            OracleConnection connection)
        throws SQLException
    {
        STRUCT keyDBObj =
            getThresholdKeyDBObj(bcnId,
                                 txnId,
                                 keyPart3,
                                 keyPart4,
                                 keyPart5,
                                 metric.getName(),
                                 metric.getColumn(),
                                 connection);
        
        Object[] structObj = new Object[6];

        // put the key
        structObj[0] = keyDBObj;

        // put the warning threshold
        structObj[1] = metric.getWarningThreshString();

        // put the warning operator
        structObj[2] = new Integer(metric.getIntOperator());

        // put the critical threshold
        structObj[3] = metric.getCriticalThreshString();

        // put the critical operator
        structObj[4] = new Integer(metric.getIntOperator());

        // put the number of occurrence
        structObj[5] = new Integer( metric.getNumOccurrences());
        
        StructDescriptor structDesc =
            StructDescriptor.createDescriptor(THRESHOLD_DB_TYPE, connection);
        STRUCT ret = new STRUCT(structDesc, connection, structObj);  
        
        return ret;
    }

    /**
     * Get the transaction threshold information.
     * @param txnId the transaction id
     * @param defThresholds The default threshold definitions for
     * the transaction. 
     * @param perbcnThresholds The perbcn threshold definitions for
     * all the beacons for the transaction.
     * @param connection database connection
     * @return a database object which has MGMT_BCN_THRESHOLD_ARRAY type.
     * 
     */
    public static ARRAY getTxnThresholdsDBObj (String txnId,
                                               ArrayList defThresholds,
                                               HashMap perbcnThresholds,
                                               OracleConnection connection)
        throws SQLException
    {
        ArrayList list = new ArrayList();

        // default transaction thresholds
        if (defThresholds != null) {
            for (int i=0; i<defThresholds.size(); i++) {
                Metric metric = (Metric)defThresholds.get(i);
                // Transaction thresholds are written with a null third key part, which is how the
                // read side tells them apart from step and stepgroup thresholds.
                STRUCT threshold = getThresholdDBObj(null, 
                                                     txnId,
                                                     null,
                                                     null,
                                                     null,
                                                     metric,
                                                     connection);
                list.add(threshold);
            }
        }

        // per-beacon thresholds
        if (perbcnThresholds != null) {
            Iterator it = perbcnThresholds.keySet().iterator();
            while(it.hasNext()) {
                String bcnid = (String) it.next();
                ArrayList thresholds = (ArrayList)perbcnThresholds.get(bcnid);
                // Each beacon id must map to a non-null list, since the list is used without a
                // null check.
                for (int i=0; i<thresholds.size(); i++) {
                    Metric metric = (Metric)thresholds.get(i);
                    STRUCT threshold = getThresholdDBObj(bcnid, 
                                                         txnId,
                                                         null,
                                                         null,
                                                         null,
                                                         metric,
                                                         connection);
                    list.add(threshold);
                }
            }
        }
 
        Object [] threshArray = list.toArray();
        ArrayDescriptor arrayDesc =
            ArrayDescriptor.createDescriptor(THRESHOLD_ARRAY_DB_TYPE, connection);
        ARRAY ret = new ARRAY(arrayDesc, connection, threshArray);
        
        return ret;
    }

    /**
     * Get the transaction threshold information.
     * @param txnData the transaction object
     * @param connection database connection
     * @return a database object which has MGMT_BCN_THRESHOLD_ARRAY type.
     * 
     */
    public static ARRAY getTxnThresholdsDBObj (TransactionData txnData,
                                               OracleConnection connection)
        throws SQLException
    {
        if ((txnData == null) || (connection == null)) {
            return null;
        }

        // get the transaction id
        String txnId = txnData.getId();
        // The name is used as the key when the transaction has no id yet.
        if (txnId == null) {
            txnId = txnData.getName();
        }
        // get the default transaction thresholds
        ArrayList defThresholds = txnData.getThresholds(null);
        // get the per-beacon transaction thresholds
        HashMap perbcnThresholds = txnData.getPerbcnThresholdsMap();

        return getTxnThresholdsDBObj(txnId, defThresholds, perbcnThresholds, connection);
    }

    /**
     * Get the DB object for steps/stepgroups thresholds.
     * @param txnId the id of the transaction
     * @param defThresholds the default metric information. It is organized as:
     * <stepid, arraylist of the default thresholds of the step/stepgroup>
     * @param perbcnThresholds the per beacon metric information. It is organized as:
     * <stepid, <bcnid, arraylist of the thresholds of the step for the particular beacon>>
     * @param connection database connection
     * @return a database object which has MGMT_BCN_THRESHOLD_ARRAY type.
     * 
     */
    public static ARRAY getStThresholdsDBObj (String txnId,
                                              HashMap defThresholds,
                                              HashMap perbcnThresholds,
                                              OracleConnection connection)
        throws SQLException
    {
        ArrayList list = new ArrayList();

        // default steps/stepgroup thresholds
        if (defThresholds != null) {
            Iterator it = defThresholds.keySet().iterator();
            while (it.hasNext()) {
                String stid = (String)it.next();
                ArrayList thresholds = (ArrayList)defThresholds.get(stid);
        
                for (int i=0; i<thresholds.size(); i++) {
                    Metric metric = (Metric)thresholds.get(i);
        
                    // The step or stepgroup id goes in the third key part, so populateStThresholds
                    // can group rows by it.
                    STRUCT threshold = getThresholdDBObj(null, txnId, stid, null, null, metric, connection);
                    list.add(threshold);
                }
            }
        }

        // per-beacon steps/stepgroup thresholds
        if (perbcnThresholds != null) {
            Iterator it = perbcnThresholds.keySet().iterator();
            while (it.hasNext()) {
                String stid = (String)it.next();
                // the hashtable stThresholds saved the perbcn metrics for a particular step/stepgroup
                HashMap stThresholds = (HashMap)perbcnThresholds.get(stid);
    
                // Each step id must map to a non-null beacon map, and each beacon to a non-null
                // list.
                Iterator it2 = stThresholds.keySet().iterator();
                while (it2.hasNext()) {
                    String bcnid = (String)it2.next();
                    ArrayList thresholds = (ArrayList)stThresholds.get(bcnid);

                    // get the threshold information
                    for (int i=0; i<thresholds.size(); i++) {
                        Metric metric = (Metric)thresholds.get(i);
        
                        STRUCT threshold = getThresholdDBObj(bcnid, txnId, stid, null, null, metric, connection);
        
                        list.add(threshold);
                    }
                }
            }
        }

        Object [] threshArray = list.toArray();
        ArrayDescriptor arrayDesc
            = ArrayDescriptor.createDescriptor(THRESHOLD_ARRAY_DB_TYPE, connection);

        ARRAY ret = new ARRAY(arrayDesc, connection, threshArray);

        return ret;
    }

    /**
     * Get the steps threshold information.
     * @param txnData the transaction object
     * @param connection database connection
     * @return a database object which has MGMT_BCN_THRESHOLD_ARRAY type.
     * 
     */
    public static ARRAY getStepThresholdsDBObj (TransactionData txnData,
                                                OracleConnection connection)
        throws SQLException
    {
        if ((txnData == null) || (connection == null)) {
            return null;
        }

        // get the transaction id
        String txnId = txnData.getId();
        if (txnId == null) {
            txnId = txnData.getName();
        }

        HashMap defThresholds = new HashMap();
        HashMap perbcnThresholds = new HashMap();
        // get an iterator for the steps
        Iterator itr = txnData.getStepFlatList().iterator();
        // loop through the steps
        while (itr.hasNext()) {
            // get the step
            Step step = (Step)itr.next();
            // The same id-or-name fallback is used for steps. Steps with neither are left out of
            // both threshold maps.
            String stepid = step.getId();
            if (stepid == null) {
                stepid = step.getName();
            }
            if (stepid == null) { // the step has neither an id nor a name
                continue;
            }
            // get the default thresholds
            ArrayList defStThresh = step.getThresholds(null);
            // add the default step thresholds to the default step thresholds table
            defThresholds.put (stepid, defStThresh);

            // Get the perbcn thresholds for the step
            HashMap perbcnStThresholds = step.getPerbcnThresholdsMap();
            // add the per-beacon step thresholds to the per-beacon step thresholds table
            perbcnThresholds.put (stepid, perbcnStThresholds);
        }

        return getStThresholdsDBObj(txnId, defThresholds, perbcnThresholds, connection);
    }

    /**
     * Get the stepgroup threshold information.
     * @param txnData the transaction object
     * @param connection database connection
     * @return a database object which has MGMT_BCN_THRESHOLD_ARRAY type.
     * 
     */
    public static ARRAY getStepgroupThresholdsDBObj (TransactionData txnData,
                                                     OracleConnection connection)
        throws SQLException
    {
        if ((txnData == null) || (connection == null)) {
            return null;
        }

        // get the transaction id
        String txnId = txnData.getId();
        if (txnId == null) {
            txnId = txnData.getName();
        }

        HashMap defThresholds = new HashMap();
        HashMap perbcnThresholds = new HashMap();
        // get all the stepgroups
        ArrayList stepgroups = txnData.getStepgroups();
        // loop through all the stepgroups
        for (int i=0; i<stepgroups.size(); i++) {
            // get the stepgroup
            Stepgroup stepgroup = (Stepgroup)stepgroups.get(i);

            // get the stepgroup id
            String stepgrpid = stepgroup.getId();
            if (stepgrpid == null) {
                stepgrpid = stepgroup.getName();
            }
            if (stepgrpid == null) { // the stepgroup has neither an id nor a name
                continue;
            }

            // get the default thresholds
            ArrayList defStThresh = stepgroup.getThresholds(null);
            // add the default stepgroup thresholds to the default thresholds table
            defThresholds.put (stepgrpid, defStThresh);

            // get the per-beacon stepgroup thresholds
            HashMap perbcnStThresholds = stepgroup.getPerbcnThresholdsMap();
            // add the per-beacon stepgroup thresholds to the per-beacon thresholds table
            perbcnThresholds.put (stepgrpid, perbcnStThresholds);
        }

        return getStThresholdsDBObj(txnId, defThresholds, perbcnThresholds, connection);
    }

    /**
     * Copy the collection interval to a property.
     * @param txnData the transaction object
     */
    public static void copyCollectionIntervalToProperty(
                        TransactionData txnData)
    {
        if (txnData == null) {
            return;
        }

        // Copy to the default beacon - all beacons
        txnData.setProperty("Collection Interval", 
                            txnData.getCollectionInterval());

        // For every per-beacon, set a value here
        Set beaconIds = txnData.getBeaconIds();
        if (beaconIds != null) {
            Iterator itr = beaconIds.iterator();
            while (itr.hasNext()) {
                String beaconId = (String)itr.next();
                // only per-beacon one, not the default value.
                Integer collectionInterval = txnData.getCollectionInterval(beaconId, false);
                if (collectionInterval != null ) {
                    txnData.setProperty(
                        beaconId, 
                        "Collection Interval", 
                        collectionInterval);
                }
            }
        }
    }

    /**
     * Remove the collection interval of the transaction.
     * @param txnData the transaction object
     */
    public static void removeCollectionIntervalFromProperty(
                        TransactionData txnData)
    {
        if (txnData == null) {
            return;
        }

        // remove the default
        txnData.removeProperty("Collection Interval");

        // remove per-beacons
        Set beaconIds = txnData.getBeaconIds();
        if (beaconIds != null) {
            Iterator itr = beaconIds.iterator();
            while (itr.hasNext()) {
                String beaconId = (String)itr.next();
                // Removes the property for every beacon id, including beacons that never got a
                // copy in copyCollectionIntervalToProperty.
                txnData.removeProperty(beaconId, "Collection Interval");
            }
        }
    }

    /**
     * Move the collection interval from property to the transaction itself.
     * @param txnData the transaction object
     */
    public static void moveCollectionIntervalFromProperty(
        TransactionData txnData)
    {
        Object collectionInterval = null;

        // Remove a value of the default collection interval
        // from property and set to the transaction
        collectionInterval =
            txnData.removeProperty("Collection Interval");
        // Only an Integer moves to the interval field. A missing value or a value of another type
        // is dropped, because the property has already been removed.
        if (collectionInterval instanceof Integer) {
            txnData.setCollectionInterval((Integer)collectionInterval);
        } 
        
        // now remove per-beacon properties one by one
        Set beaconIds = txnData.getBeaconIds();
        if (beaconIds != null) {
            Iterator itr = beaconIds.iterator();
            while (itr.hasNext()) {
                String beaconId = (String)itr.next();
                collectionInterval =
                    txnData.removeProperty(beaconId, "Collection Interval");
                if (collectionInterval instanceof Integer) {
                    txnData.setCollectionInterval(beaconId, (Integer)collectionInterval);
                }
            }
        }
    }

    /**
     *  Get the DB object for a transaction with properties.
     *  @param txnData The transaction
     *  @param connection database connection
     *  @return The DB object for a transaction with properties.  Currently,
     *          it is a STRUCT with MGMT_BCN_TXN_WITH_PROPS DB_TYPE.
     */
    public static STRUCT getTxnWithPropsDBObj(TransactionData txnData,
                                              OracleConnection connection)
        throws SQLException
    {
        if (txnData == null) {
            return null;
        }

        // Attribute order of MGMT_BCN_TXN_WITH_PROPS: definition, default properties, per-beacon
        // properties. populateTxn reads the same positions.
        Object [] txnDefnWithPropsObj = new Object[3];

            //
            // The first is transaction definition
            //
        Object [] txnDefnObj = new Object[8];
        // id
        txnDefnObj[0] = txnData.getId();
        // type
        txnDefnObj[1] = txnData.getType();
        // name
        txnDefnObj[2] = txnData.getName();
        // description
        txnDefnObj[3] = txnData.getDescription();
        // isRepresentative
        txnDefnObj[4] = (txnData.getIsRepresentative())?YES:NO;
        // version 
        txnDefnObj[5] = new Integer(txnData.getVersion());
        // time zone
        txnDefnObj[6] = txnData.getTimeZoneRegion();
        // Is Template
        txnDefnObj[7] = txnData.isTemplate()?YES:NO;
    
        StructDescriptor txnDefnDesc =
            StructDescriptor.createDescriptor(TXN_DEFN_DB_TYPE, connection);
        STRUCT txnDefn = new STRUCT(txnDefnDesc, connection, txnDefnObj);

        // put the transaction definition
        txnDefnWithPropsObj[0] = txnDefn;

            //
            // The second is default properties
            //
        // Copy collection interval to properties so we can pass it in the same 
        // arguments list.
        copyCollectionIntervalToProperty(txnData);
        
        // put the collection interval as one of the properties
        txnDefnWithPropsObj[1] = getPropertiesDBObj(txnData.getPropertiesMap(), connection);

            //
            // The third is per-beacon properties
            //
        txnDefnWithPropsObj[2] = getPerbcnPropertiesDBObj(txnData.getPerbcnPropertiesMaps(false), connection);

        // Remove the collection Interval from the property map
        removeCollectionIntervalFromProperty(txnData);
        
        // create STRUCT object for a transaction with properties
        StructDescriptor txnDefnWithPropsDesc =
            StructDescriptor.createDescriptor(TXN_DEFN_WITH_PROPS_DB_TYPE, connection);
        STRUCT ret = new STRUCT(txnDefnWithPropsDesc, connection, txnDefnWithPropsObj);

        return ret;
    }
    
    /**
     *  Get the DB object for a list of steps with properties.
     *  @param txnData The transaction
     *  @param connection database connection
     *  @return The DB objects for steps with properties.  Currently,
     *          it is an array of STRUCT with MGMT_BCN_STEP_WITH_PROPS DB_TYPE.
     */
    public static ARRAY getStepsWithPropsDBObj(TransactionData txnData,
                                               OracleConnection connection)
        throws SQLException
    {
        if (txnData == null) {
            return null;
        }

        // use an ArrayList to save DB objects for steps with props
        ArrayList list = new ArrayList();

        // get an iterator for the steps, which is in the flatten sequential order
        Iterator itr = txnData.getStepFlatList().iterator();
        // The order attribute counts from 1 in flat-list order and goes up only for steps that are
        // written, so null entries leave no gaps.
        int i = 1;
        // loop through the steps
        while (itr.hasNext()) {
            // get a step
            Step step = (Step)itr.next();
            if (step == null) {
                continue;
            }

            Object [] stepDefnWithPropsObj = new Object[2];

                //
                // The first is step definition
                //
            Object [] stepDefnObj = new Object[6];
            // id
            stepDefnObj[0] = step.getId();
            // order
            stepDefnObj[1] = new Integer(i++);
            // name
            stepDefnObj[2] = step.getName();
            // type
            stepDefnObj[3] = step.getType();
            // parent id and name
            TransactionData.Step parent = step.getParent();
            // A top-level step leaves both parent attributes null. populateSteps takes a null
            // parent id to mean a root step.
            if (parent != null) {
                // parent id
                stepDefnObj[4] = parent.getId();
                // parent name
                stepDefnObj[5] = parent.getName();
            }

            StructDescriptor stepDefnDesc =
                StructDescriptor.createDescriptor(STEP_DEFN_DB_TYPE, connection);
            STRUCT stepDefn = new STRUCT(stepDefnDesc, connection, stepDefnObj);

            // put the step definition
            stepDefnWithPropsObj[0] = stepDefn;

                //
                // The second is properties of the step
                //
            stepDefnWithPropsObj[1] = getPropertiesDBObj(step.getPropertiesMap(false), connection);

            // create STRUCT object for a step with properties
            StructDescriptor stepDefnWithPropsDesc =
                StructDescriptor.createDescriptor(STEP_DEFN_WITH_PROPS_DB_TYPE, connection);
            STRUCT stepDefnWithProps = new STRUCT(stepDefnWithPropsDesc,
                                                   connection,
                                                   stepDefnWithPropsObj);

            // save the step with props to the list
            list.add(stepDefnWithProps);
        }

        Object [] stepsArray = list.toArray();
        // create the array descriptor
        ArrayDescriptor arrayDesc =
           ArrayDescriptor.createDescriptor(STEPS_WITH_PROPS_ARRAY_DB_TYPE, connection);
        ARRAY ret = new ARRAY(arrayDesc, connection, stepsArray);

        return ret;
    }

    /**
     *  Get the DB object for a list of stepgroups.
     *  @param txnData The transaction
     *  @param connection database connection
     *  @return The DB objects for stepgroups.  Currently,
     *          it is an array of STRUCT with MGMT_BCN_STEPGROUP DB_TYPE.
     */
    public static ARRAY getStepgroupsDBObj(TransactionData txnData,
                                           OracleConnection connection)
        throws SQLException
    {
        if (txnData == null) {
            return null;
        }

        // get the stepgroups
        ArrayList stepgroups = txnData.getStepgroups();

        // use an ArrayList to save DB objects for stepgroups
        ArrayList list = new ArrayList();

        // Stepgroups
        for (int i=0; i<stepgroups.size(); i++) {
            // get the stepgroup
            TransactionData.Stepgroup stepgroup =
                (TransactionData.Stepgroup)stepgroups.get(i);
            if (stepgroup == null) {
                continue;
            }

            Object [] stepgroupObj = new Object[4];
    
                //
                // create an attribute array for the new stepgroup
                //
            // id
            stepgroupObj[0] = stepgroup.getId();
            // name
            stepgroupObj[1] = stepgroup.getName();
            // type
            stepgroupObj[2] = stepgroup.getType();
            // stepids
            ArrayList steps = stepgroup.getSteps();
            // Each member step is followed by all of its descendants from the flat children list.
            // The id is used when present, and the name otherwise.
            ArrayList stepids = new ArrayList();
            for (int j=0; j<steps.size(); j++) {
                Step step = (Step)steps.get(j);
                // Null member steps and null children are left out of the id list.
                if (step == null) {
                    continue;
                } 
    
                // get the id
                if (step.getId() != null) {
                    stepids.add(step.getId());
                } else {
                    stepids.add(step.getName());
                }
    
                // get the children
                ArrayList childSteps = step.getChildrenFlatList();
                int kn = childSteps.size();
                for (int k=0; k<kn; k++) {
                    Step childStep = (Step)childSteps.get(k);
                    if (childStep == null) {
                        continue;
                    } else {
                        if (childStep.getId() != null) {
                            stepids.add(childStep.getId());
                        } else {
                            stepids.add(childStep.getName());
                        }
                    }
                }
            }
    
            // get the stepids array
            stepgroupObj[3] = getStepidsDBObj(stepids, connection);
    
            //
            // create a STRUCT for the new stepgroup
            //
            StructDescriptor stepgroupDesc =
                StructDescriptor.createDescriptor(STEPGROUP_DEFN_DB_TYPE, connection);
            STRUCT stepgroupDefn = new STRUCT (stepgroupDesc, connection, stepgroupObj);
    
            //
            // add the new stepgroup to the list
            //
            list.add(stepgroupDefn);
        }

        // get the array object of STEPGROUP_DEFN type
        Object [] stepgroupsArray = list.toArray();
        // create an ARRAY descriptor for STEPGROUPS_ARRAY_DB_TYPE 
        ArrayDescriptor arrayDesc =
           ArrayDescriptor.createDescriptor(STEPGROUPS_ARRAY_DB_TYPE, connection);
    
        // create an ARRAY object with the array descriptor
        ARRAY ret = new ARRAY(arrayDesc, connection, stepgroupsArray);

        return ret;
    }

    /**
     *  Get the transaction id array.
     *  @param txnids transaction ids
     *  @param connection database connection
     *  @return the array for storing transaction ids.  Currently, it is an
     *          array with MGMT_BCN_TXNID_ARRAY DB_TYPE.
     */
    public static ARRAY getTxnidsDBObj(ArrayList txnids, OracleConnection connection)
        throws SQLException
    {
        if (txnids == null) {
            return null;
        }

        Object [] txnidsArray = txnids.toArray();
        // create an ARRAY descriptor for transaction ids
        ArrayDescriptor arrayDesc =
           ArrayDescriptor.createDescriptor(TXN_IDS_ARRAY_DB_TYPE, connection);

        // create an ARRAY object
        ARRAY ret = new ARRAY(arrayDesc, connection, txnidsArray);

        return ret;
    }

    /**
     *  Get the transaction types array.
     *  @param txnTypes transaction types
     *  @param connection database connection
     *  @return the array for storing transaction types.  Currently, it is an
     *          array with SMP_EMD_STRING_ARRAY DB_TYPE.
     */
    public static ARRAY getTxnTypesDBObj(ArrayList txnTypes, OracleConnection connection)
        throws SQLException
    {
        if (txnTypes == null) {
            return null;
        }

        Object [] txnTypesArray = txnTypes.toArray();
        // create an ARRAY descriptor for transaction types
        ArrayDescriptor arrayDesc =
           ArrayDescriptor.createDescriptor(TXN_TYPES_ARRAY_DB_TYPE, connection);

        // create an ARRAY object
        ARRAY ret = new ARRAY(arrayDesc, connection, txnTypesArray);

        return ret;
    }
    
    /**
     *  Get the step id array.
     *  @param stepids step ids
     *  @param connection database connection
     *  @return the array for storing step ids.  Currently, it is an
     *          array with MGMT_BCN_STEPID_ARRAY DB_TYPE.
     */
    public static ARRAY getStepidsDBObj(ArrayList stepids, OracleConnection connection)
        throws SQLException
    {
        if (stepids == null) {
            return null;
        }

        Object [] stepidsArray = stepids.toArray();
        // create an ARRAY descriptor for step ids
        ArrayDescriptor arrayDesc =
           ArrayDescriptor.createDescriptor(STEP_IDS_ARRAY_DB_TYPE, connection);

        // create an ARRAY object
        ARRAY ret = new ARRAY(arrayDesc, connection, stepidsArray);

        return ret;
    }

    /**
     *  Get the stepgroup id array.
     *  @param stepgroupids stepgroup ids
     *  @param connection database connection
     *  @return the array for storing stepgroup ids.  Currently, it is an
     *          array with MGMT_BCN_STEPGROUPID_ARRAY DB_TYPE.
     */
    public static ARRAY getStepgroupidsDBObj(ArrayList stepgroupids, OracleConnection connection)
        throws SQLException
    {
        if (stepgroupids == null) {
            return null;
        }

        Object [] stepgroupidsArray = stepgroupids.toArray();
        // create an ARRAY descriptor for stepgroup ids
        ArrayDescriptor arrayDesc =
           ArrayDescriptor.createDescriptor(STEPGROUP_IDS_ARRAY_DB_TYPE, connection);

        // create an ARRAY object
        ARRAY ret = new ARRAY(arrayDesc, connection, stepgroupidsArray);

        return ret;
    }

    /**
     * Insert a property to a hashtable.  If the property is split, its parts
     * are collected in a nested hashtable keyed by the part number.
     * @param property A DB object for a property which is constructed from
     * MGMT_BCN_NVPAIR DB type.
     * @param table a hashtable to insert the property
     * @return true if the insert is succeeded
     */
    public static boolean insertProperty(STRUCT property, HashMap table)
                          throws SQLException
    {
        if ((property == null) || (table == null)) {
            return false;
        }

        // get the attributes
        Object [] propObj = property.getAttributes();
        // get the name of the property
        String propName = (String)propObj[0];  // key
        if (propName == null) {
            return false;
        }
        // get the type of the property
        int type = (propObj[6]==null)?NO_TYPE:((Number)propObj[6]).intValue(); // type
        // get the template flag of the property
        boolean template = YES.equalsIgnoreCase((String)propObj[8]);

        if (template) {
            int part = (propObj[1]==null)?0:((Number)propObj[1]).intValue(); // part
            String strValue = (String)propObj[2]; // string_value
            boolean encrypted = YES.equalsIgnoreCase((String)propObj[7]); // encryption flag
            TemplateString templateStr =
                        new TemplateString (strValue, encrypted);
            templateStr.setType(type);
            // An unsplit value is stored directly under its name. A split value is collected in a
            // nested HashMap keyed by the decimal part number, for example "2". This string key
            // form must match what unsplit looks up.
            if (part == 0) {
                table.put(propName, templateStr);
            } else { // part != 0
                // for string, we have to merge a split string into one string again
                Object strParts = table.get(propName);
                // Returns false when the name already holds a plain value. Mixing a part-0 entry
                // and numbered parts for the same name cannot be merged.
                if ((strParts != null) && !(strParts instanceof HashMap)) {
                    // error
                    return false;
                }
                // HashMap to save the split strings
                HashMap stringParts = (HashMap)strParts;
                // The first part seen for a name creates the nested map. Parts may arrive in any
                // order.
                if (stringParts == null) {
                    stringParts = new HashMap();
                    table.put(propName, stringParts);
                }

                // put this split string to the split string hash table
                stringParts.put ("" + part, templateStr);
            }

        } else {
            // Strings are the only non-template type that can be split, so only this branch reads
            // the part attribute.
            if (type == STRING_TYPE) { // string
                int part = (propObj[1]==null)?0:((Number)propObj[1]).intValue(); // part
                String strValue = (String)propObj[2]; // string_value
                boolean encrypted = YES.equalsIgnoreCase((String)propObj[7]); // encryption flag
                if (part == 0) { // not split
                    if (encrypted) {
                        table.put(propName, new EncryptString(strValue));
                    } else {
                        table.put(propName, strValue);
                    }
                } else { // part != 0
                    // for string, we have to merge a split string into one string again
                    Object strParts = table.get(propName);
                    if ((strParts != null) && !(strParts instanceof HashMap)) {
                        // error
                        return false;
                    }
                    // HashMap to save the split strings
                    HashMap stringParts = (HashMap)strParts;
                    if (stringParts == null) {
                        stringParts = new HashMap();
                        table.put(propName, stringParts);
                    }
    
                    // put this split string to the split string hash table
                    if (encrypted) {
                        stringParts.put ("" + part, new EncryptString(strValue));
                    } else {
                        stringParts.put ("" + part, strValue);
                    }
                }
            } else if (type == INTEGER_TYPE) {// int
                // Integer and float values share attribute 3. The type attribute decides how the
                // number is read back.
                Number numValue = (Number)propObj[3]; // int_value
                if (numValue == null) {
                    table.put(propName, null);
                } else {
                    table.put(propName, new Integer(numValue.intValue()));
                }
            } else if (type == FLOAT_TYPE) {// float
                Number numValue = (Number)propObj[3]; // int_value
                if (numValue == null) {
                    table.put(propName, null);
                } else {
                    table.put(propName, new Float(numValue.floatValue()));
                }
            } else if (type == DATE_TYPE) { // date
                Object dateValue = propObj[4]; // date_value
                if (dateValue == null) {
                    table.put(propName, null);
                } else {
                    table.put(propName, dateValue);
                }
            } else if (type == CHAR_TYPE) { // char
                // A null char attribute is read back as a space. A non-null value keeps only its
                // first character.
                Character charValue =
                   (propObj[5]==null)?new Character(' '):new Character(((String)propObj[5]).charAt(0));
                if (charValue == null) {
                    table.put(propName, null);
                } else {
                    table.put(propName, charValue);
                }
            } else if (type == BOOLEAN_TYPE) { //boolean
                String tmpStr = (propObj[5]==null)?null:((String)propObj[5]);
                // A null or non-"Y" boolean attribute is read back as false, never null.
                Boolean booleanValue = new Boolean(YES.equalsIgnoreCase(tmpStr));
                table.put(propName, booleanValue);
            }
        }

        return true;
    }

    /**
     * Get the properties from a properties array object in a DB object for a transaction.
     * @param properties A DB object for an array of properties which is constructed
     * from MGMT_BCN_NVPAIR_ARRAY DB type.
     * @return a hashtable with the property name and property value pairs
     * 
     * @see getPropertiesDBObj (propertiesTable)
     */
    public static HashMap getProperties (ARRAY properties)
                          throws SQLException
    {
        if (properties == null) {
            return null;
        }

        // create a hashtable to save the properties
        HashMap table = new HashMap();

        // get an array of the properties
        Object [] propsArray = (Object [])properties.getArray();
        // loop through the properties
        for (int i=0; i<propsArray.length; i++) {
            // get a property
            STRUCT nvpair = (STRUCT)propsArray[i];

            // insert the property to the hashtable
            insertProperty(nvpair, table);
        }

        // join those split properties
        unsplitProperties(table);

        return table;
    }

    /**
     * Get the per-beacon properties from an array of the per-beacon properties in a DB object for
     * a transaction.
     * @param perbcnProperties A DB object for an array of per-beacon properties which is constructed
     * from MGMT_BCN_PERBCN_NVPAIR_ARRAY DB type.
     * @return a hashtable with the per-beacon properties
     * 
     * @see getPerbcnPropertiesDBObj (perbcnPropertiesTable)
     */
    public static HashMap getPerbcnProperties (ARRAY perbcnProperties)
                          throws SQLException
    {
        if (perbcnProperties == null) {
            return null;
        }

        // create a hashtable to save the properties
        HashMap table = new HashMap();

        // get an array of the per-beacon properties
        Object [] perbcnPropsArray = (Object [])perbcnProperties.getArray();
        // loop through the per-beacon properties
        for (int i=0; i<perbcnPropsArray.length; i++) {
            // get a per-beacon property
            STRUCT perbcnProp = (STRUCT)perbcnPropsArray[i];
            // get the attributes of the STRUCT of the per-beacon property
            Object [] perbcnPropStruct = perbcnProp.getAttributes();
            // get the beacon id
            String bcnid = (String)perbcnPropStruct[0]; // bcnid
            // get the properties for the beacon
            ARRAY properties = (ARRAY)perbcnPropStruct[1]; // the properties for the beacon

            // insert the property to the hashtable
            HashMap bcnProperties = getProperties(properties);
            // A beacon with a null property array is stored with a null map, since getProperties
            // returns null for null input.
            table.put(bcnid, bcnProperties);
        }

        return table;
    }

    /**
     * Join those properties that have been split
     * @param table a hashtable for a property name and property value pairs
     */
    public static void unsplitProperties(HashMap table)
    {
        if (table == null) {
            return;
        }

        // get an iterator for the properties
        Iterator it = table.keySet().iterator();
        // loop through the properties
        while (it.hasNext()) {
            Object key = it.next();
            Object value = table.get(key);
            if (value instanceof HashMap) {
                // Replacing the value of a key that already exists is not a structural change to
                // the HashMap, so this put does not break the running keySet iterator.
                Object strValue = unsplit ((HashMap)value);
                table.put(key, strValue);
            }
        }
    }

    /**
     * Do the actual unsplit
     * @param strParts a hashtable which has all the split strings
     * @return a combined string, a TemplateString if any part is a template,
     * or an EncryptString if it is an encrypted string
     */
    public static Object unsplit(HashMap strParts)
    {
        boolean encrypted = false;
        boolean template = false;
        int templateType = NO_TYPE;

        if (strParts == null) {
            return null;
        }

        StringBuffer buffer = null;
        // combine the split strings
        Object strPart = null;
        // Parts are joined by looking up the keys "1", "2", ... in order. The loop stops at the
        // first missing number, so parts after a gap are not included.
        for (int i=1; strParts.containsKey(""+i); i++) {
            // get the split string
            strPart = strParts.get(""+i);

            if (strPart instanceof TemplateString) {
                if (!template) {
                    template = true;
                    templateType = ((TemplateString)strPart).getType();
                }
                // Once any part is encrypted, the joined value is treated as encrypted.
                if (!encrypted & ((TemplateString)strPart).isEncrypt()) {
                    encrypted = true;
                }
            } else if (!encrypted && (strPart instanceof EncryptString)) {
                encrypted = true;
            }

            if (buffer == null) {
                buffer = new StringBuffer();
            }
            // A part mapped to null adds nothing to the joined text.
            buffer.append((strPart != null)?strPart.toString():"");
        }

        // If there is no part "1", nothing is joined and null is returned.
        if (buffer == null) {
            return null;
        }

        // The template flag wins over the encryption flag. The encryption state is kept inside the
        // TemplateString.
        if (template) {
            TemplateString templateStr = new TemplateString (buffer.toString(), encrypted);
            templateStr.setType(templateType);
            return templateStr;
        }

        if (encrypted) {
            return new EncryptString(buffer.toString());
        } else {
            return buffer.toString();
        }
    }

    /**
     * Get the metric object from the THRESHOLD STRUCT object.
     * @param threshold The THRESHOLD STRUCT Object
     * @param txnObj a transaction object.  This object is used to create a metric object.
     * @return the metric object
     * 
     * @see TxnMetricBaseObject
     */
    public static Metric getMetricThreshold(STRUCT threshold,
                                            TxnMetricBaseObject txnObj)
                           throws SQLException
    {
        if (threshold == null) {
            return null;
        }

        // get the attributes
        Object [] threshStruct = threshold.getAttributes();
        // get the key of the threshold
        STRUCT key = (STRUCT)threshStruct[0]; // key
        // get the attributes
        Object [] keyStruct = key.getAttributes();

        // extract the information
        String bcnid = (String)keyStruct[0];  // bcnid
        String txnid = (String)keyStruct[1];  // txnid
        String metricName = (String)keyStruct[5];  // metric name
        String metricColumn = (String)keyStruct[6]; // metric column
        
        String warnThresh = (String)threshStruct[1]; // warning threshold
        // A null operator or occurrence count is read as 0. Only the warning operator is applied
        // to the metric.
        int warnOperator = (threshStruct[2]==null)?0:((Number)threshStruct[2]).intValue(); // warning operator
        String critThresh = (String)threshStruct[3]; // critical threshold
        int occurences = (threshStruct[5]==null)?0:((Number)threshStruct[5]).intValue(); // metric occurrences

        // create a metric object
        Metric metric = txnObj.new Metric();
        // set the name
        metric.setName(metricName);
        // set the column
        metric.setColumn(metricColumn);
        // set the warning threshold
        try {
            // Empty or null threshold strings leave that threshold unset instead of failing.
            if ((warnThresh != null ) && (warnThresh.length() > 0)) {
                metric.setWarningThresh(new Float(warnThresh));
            }
            // set the critical threshold
            if ((critThresh != null ) && (critThresh.length() > 0)) {
                metric.setCriticalThresh(new Float(critThresh));
            }
        } catch (NumberFormatException nfe) {
            // One value that cannot be parsed rejects the whole metric, including a warning
            // threshold that was already set.
            return null;
        }
        // set the number of occurrences
        metric.setNumOccurrences(occurences);
        // set the operator
        metric.setIntOperator(warnOperator);
        
        return metric;
    }

    /**
     * Populate the transaction thresholds from the database
     * 
     * @param thresholds MGMT_BCN_THRESHOLD_ARRAY database object
     * @param defThresholds an ArrayList object to store the default thresholds
     * @param perbcnThresholds a HashMap object to store the per-bacon thresholds
     * @param txnObj the transaction object is used to create the metric object
     * @return true if everything is ok.  Otherwise, return false.
     * 
     */
    public static boolean populateTxnThresholds(ARRAY thresholds,
                                                ArrayList defThresholds, 
                                                HashMap perbcnThresholds,
                                                TxnMetricBaseObject txnObj)
                           throws SQLException
    {
        if ((thresholds == null) || (defThresholds == null)         // the default threshold
                                 || (perbcnThresholds == null)) {   // the per-beacon thresholds
            return false;
        }

        // get an array of the thresholds
        Object [] threshArray = (Object [])thresholds.getArray();
        // loop through the thresholds
        for (int i=0; i<threshArray.length; i++) {
            // get the STRUCT object of a threshold
            STRUCT threshold = (STRUCT)threshArray[i];

            // get the attributes
            Object [] threshStruct = threshold.getAttributes();
            // get the key of the threshold
            STRUCT key = (STRUCT)threshStruct[0]; // key
            // get the attributes
            Object [] keyStruct = key.getAttributes();
    
            // extract the information
            String bcnid = (String)keyStruct[0];  // bcnid
            String txnid = (String)keyStruct[1];  // txnid
            String keyPart3 = (String)keyStruct[2];  // key part 3
            // Only rows with a null third key part are transaction thresholds. Step and stepgroup
            // rows in the same array are skipped here and handled by populateStThresholds.
            if (keyPart3 == null) {  // transaction threshold
                 // get the metric threshold
                Metric metric = getMetricThreshold(threshold, txnObj);
                // A row whose threshold text is not a number is dropped, and the loop goes on with
                // the rest.
                if (metric == null) {
                    continue;
                }
                // A null beacon id marks a default threshold, matching the null bcnId passed when
                // writing default thresholds.
                if (bcnid == null) { // default threshold
                    defThresholds.add(metric);
                } else { // per-beacon threshold
                    // get the metrics for the beacon
                    ArrayList metrics = (ArrayList)perbcnThresholds.get(bcnid);
                    if (metrics == null) {
                        metrics = new ArrayList();
                        perbcnThresholds.put(bcnid, metrics);
                    }
                    metrics.add(metric);
                }
            }
        }

        return true;
    }

    /**
     * Populate the transaction thresholds from the database
     * @param thresholds MGMT_BCN_THRESHOLD_ARRAY database object
     * @param txnData the transaction object for the thresholds
     * @return true if everything is ok.  Otherwise, return false.
     */
    public static boolean populateTxnThresholds(ARRAY thresholds,
                                                TransactionData txnData)
                           throws SQLException
    {
        if ((thresholds == null) || (txnData == null)) {
            return false;
        }

        // get the default transaction thresholds and per-beacon transaction
        // thresholds from the array object
        // temporary thresholds used to hold the default thresholds and per beacon thresholds
        ArrayList defaultTxnThresholds = new ArrayList();
        HashMap perbcnTxnThresholds = new HashMap();
        // The return value is ignored. Both inputs were just checked, so the only false case
        // cannot happen here.
        populateTxnThresholds(thresholds, defaultTxnThresholds, perbcnTxnThresholds, txnData);

        // add the default and per-beacon thresholds separately
        // add the default transaction thresholds
        txnData.addThresholds(null, defaultTxnThresholds);

        // add the per-beacon transaction thresholds
        Iterator it = perbcnTxnThresholds.keySet().iterator();
        while(it.hasNext()) {
            String bcnid = (String)it.next();
            txnData.addThresholds(bcnid, (ArrayList) perbcnTxnThresholds.get(bcnid));
        }

        return true;
    }

    /**
     * Populate the steps/stepgroup thresholds from the database
     * 
     * @param thresholds MGMT_BCN_THRESHOLD_ARRAY database object
     * @param defThresholds a HashMap object to store the default thresholds
     * @param perbcnThresholds a HashMap object to store the per-bacon thresholds
     * @param txnObj the transaction object is used to create the metric object
     * @return true if everything is ok.  Otherwise, return false.
     * 
     */
    public static boolean populateStThresholds(ARRAY thresholds,
                                               HashMap defThresholds, 
                                               HashMap perbcnThresholds,
                                               TxnMetricBaseObject txnObj)
                           throws SQLException
    {
        if ((thresholds == null) || (defThresholds == null)         // the default threshold
                                 || (perbcnThresholds == null)) {   // the per-beacon thresholds
            return false;
        }

        // get an array of the thresholds
        Object [] threshArray = (Object [])thresholds.getArray();
        // loop through the thresholds
        for (int i=0; i<threshArray.length; i++) {
            // get the STRUCT object of a threshold
            STRUCT threshold = (STRUCT)threshArray[i];

            // get the attributes
            Object [] threshStruct = threshold.getAttributes();
            // get the key of the threshold
            STRUCT key = (STRUCT)threshStruct[0]; // key
            // get the attributes
            Object [] keyStruct = key.getAttributes();
    
            // extract the information
            String bcnid = (String)keyStruct[0];  // bcnid
            String txnid = (String)keyStruct[1];  // txnid
            String keyPart3 = (String)keyStruct[2];  // key part 3 - stepid/stepgroupid

            // Only rows with a third key part (the step or stepgroup id) are used here. This is
            // the reverse of populateTxnThresholds.
            if (keyPart3 != null) { // steps/stepgroups thresholds
                 // get the metric threshold
                Metric metric = getMetricThreshold(threshold, txnObj);
                if (metric == null) {
                    continue;
                }
                if (bcnid == null) { // default threshold
                    // get the default thresholds for the step/stepgroup
                    ArrayList metrics = (ArrayList)defThresholds.get(keyPart3);
                    if (metrics == null) {
                        metrics = new ArrayList();
                        defThresholds.put(keyPart3, metrics);
                    }
                    metrics.add(metric);
                } else { // per-beacon threshold
                    // get the per-beacon thresholds for the step/stepgroup
                    HashMap table = (HashMap)perbcnThresholds.get(keyPart3);
                    if (table == null) {
                        table = new HashMap();
                        perbcnThresholds.put(keyPart3, table);
                    }
                    // get the per-beacon threshold table for the step/stepgroup
                    ArrayList metrics = (ArrayList)table.get(bcnid);
                    if (metrics == null) {
                        metrics = new ArrayList();
                        table.put(bcnid, metrics);
                    }
                    metrics.add(metric);
                }
            }
        }

        return true;
    }

    /**
     * Populate the steps thresholds from the database
     * @param thresholds MGMT_BCN_THRESHOLD_ARRAY database object
     * @param txnData the transaction object for the thresholds
     * @return true if everything is ok.  Otherwise, return false.
     */
    public static boolean populateStepThresholds(ARRAY thresholds,
                                                 TransactionData txnData)
                           throws SQLException
    {
        if ((thresholds == null) || (txnData == null)) {
            return false;
        }

        // get the default step thresholds and per-beacon step
        // thresholds from the array object
        // temporary thresholds used to hold the default thresholds and per beacon thresholds
        // default step thresholds
        HashMap defaultThresholds = new HashMap();
        // per-beacon step thresholds
        HashMap stepbcnThresholds = new HashMap();
        // get the thresholds from the array object
        populateStThresholds(thresholds, defaultThresholds, stepbcnThresholds, txnData);

        // add the default thresholds and per-beacon thresholds separately
        Iterator it = defaultThresholds.keySet().iterator();
        // loop through the default thresholds
        while(it.hasNext()) {
            // get the step id
            String stepid = (String)it.next();
            // get the step object
            Step step = txnData.getStepWithId(stepid);
            // Thresholds for step ids that do not match a loaded step are dropped. Steps and
            // stepgroups must therefore be populated before their thresholds.
            if (step == null) {
                continue;
            }
            // add the thresholds to the step
            // add the default thresholds
            step.addThresholds(null, (ArrayList)defaultThresholds.get(stepid));
        }
        // add the per-beacon thresholds
        it = stepbcnThresholds.keySet().iterator();
        // loop through the per-beacon thresholds
        while(it.hasNext()) {
            // get the step id
            String stepid = (String)it.next();
            // get the step object
            Step step = txnData.getStepWithId(stepid);
            if (step == null) {
                continue;
            }
            HashMap perbcnThresholds = (HashMap) stepbcnThresholds.get(stepid);
            Iterator it2 = perbcnThresholds.keySet().iterator();
            // loop through the per-beacon thresholds for the step
            while (it2.hasNext()) {
                // get the beacon id
                String bcnid = (String)it2.next();
                // add the thresholds to the step
                step.addThresholds(bcnid, (ArrayList)perbcnThresholds.get(bcnid));
            }
        }
        return true;
    }

    /**
     * Populate the stepgroups thresholds from the database
     * @param thresholds MGMT_BCN_THRESHOLD_ARRAY database object
     * @param txnData the transaction object for the thresholds
     * @return true if everything is ok.  Otherwise, return false.
     */
    public static boolean populateStepgroupThresholds(ARRAY thresholds,
                                                      TransactionData txnData)
                           throws SQLException
    {
        if ((thresholds == null) || (txnData == null)) {
            return false;
        }

        // get the default stepgroup thresholds and per-beacon stepgroup
        // thresholds from the array object
        // temporary thresholds used to hold the default thresholds and per beacon thresholds
        // default stepgroup thresholds
        HashMap defaultThresholds = new HashMap();
        // per-beacon stepgroup thresholds
        HashMap stepgrpbcnThresholds = new HashMap();
        // get the threshold information from the array object
        populateStThresholds(thresholds, defaultThresholds, stepgrpbcnThresholds, txnData);

        // add the default thresholds and per-beacon thresholds separately
        Iterator it = defaultThresholds.keySet().iterator();
        // loop through the default thresholds
        while(it.hasNext()) {
            // get the stepgroup id
            String stepgrpid = (String)it.next();
            // get the stepgroup object
            Stepgroup stepgrp = txnData.getStepgroupWithId(stepgrpid);
            // Thresholds for unknown stepgroup ids are dropped in the same way.
            if (stepgrp == null) {
                continue;
            }
            // add the default threshold
            stepgrp.addThresholds(null, (ArrayList)defaultThresholds.get(stepgrpid));
        }
        // add the per-beacon thresholds
        it = stepgrpbcnThresholds.keySet().iterator();
        // loop through the per-beacon thresholds
        while(it.hasNext()) {
            // get the stepgroup id
            String stepgrpid = (String)it.next();
            // get the stepgroup object
            Stepgroup stepgrp = txnData.getStepgroupWithId(stepgrpid);
            if (stepgrp == null) {
                continue;
            }
            HashMap perbcnThresholds = (HashMap) stepgrpbcnThresholds.get(stepgrpid);
            Iterator it2 = perbcnThresholds.keySet().iterator();
            // loop through the per-beacon thresholds for the stepgroup
            while (it2.hasNext()) {
                // get the beacon id
                String bcnid = (String)it2.next();
                // add the per-beacon threshold
                stepgrp.addThresholds(bcnid, (ArrayList)perbcnThresholds.get(bcnid));
            }
        }
        return true;
    }
    
    /**
     *  Get the transaction definition from the transaction DB object
     *  
     * @param txnWithProps MGMT_BCN_TXN_WITH_PROPS DB object
     * @param txnData transaction object
     * @return true if the funciton succeeded. Otherwise, return false.
     */
    public static boolean populateTxn(STRUCT txnWithProps, TransactionData txnData)
                           throws SQLException
    {
        if ((txnWithProps == null) || (txnData == null)) {
            return false;
        }

        // get the attributes
        Object [] txnObj = txnWithProps.getAttributes();

        // get the transaction definition
        STRUCT txnDefn = (STRUCT)txnObj[0]; // MGMT_BCN_TXN DB object
        // extract the attributes for the transaction definition
        Object [] txnDefnObj = txnDefn.getAttributes();

        // set the information of the transaction
        txnData.setId((String)txnDefnObj[0]);   // id
        txnData.setType((String)txnDefnObj[1]);  // type
        txnData.setName((String)txnDefnObj[2]);  // name
        txnData.setDescription((String)txnDefnObj[3]);  // Description
        // Unlike the property flags, these flags use a case-sensitive equals, so only an
        // upper-case "Y" counts as true.
        txnData.setIsRepresentative(YES.equals(txnDefnObj[4])); // isRepresentative
        try {
            // A missing version attribute is read as 0.
            if ( txnDefnObj[5] == null ) {
                txnData.setVersion(0);
            } else {
                txnData.setVersion(((Number)txnDefnObj[5]).intValue()); // version
            }
        } catch (NumberFormatException nfe) {
            return false;
        }
        txnData.setTimeZoneRegion((String)txnDefnObj[6]); // timezone region
        txnData.setTemplate(YES.equals(txnDefnObj[7])); // is Template

        // get the properties table
        ARRAY props = (ARRAY) txnObj[1]; // a DB object for the properties
        HashMap propsTable = getProperties(props);
        // put the properties table to the transaction object
        txnData.setPropertiesMap(propsTable);

        // get the per-beacon properties table
        ARRAY perbcnProps = (ARRAY) txnObj[2]; // a DB object for the per-beacon properties
        HashMap perbcnPropsTable = getPerbcnProperties(perbcnProps);
        // put the per-beacon properties table to the transaction object
        txnData.setPerbcnPropertiesMaps(perbcnPropsTable);

        // Get the collection interval
        moveCollectionIntervalFromProperty(txnData);
        
        return true;
    }

    /**
     *  Get the steps and the step properties from the transaction DB object
     *  
     * @param stepsWithProps MGMT_BCN_STEP_WITH_PROPS_ARRAY DB object
     * @param txnData transaction object
     * @return true if the funciton succeeded. Otherwise, return false.
     */
    public static boolean populateSteps(ARRAY stepsWithProps, TransactionData txnData)
                           throws SQLException
    {
        if ((stepsWithProps == null) || (txnData == null)) {
            return false;
        }

        // get an array of steps
        Object [] stepsArray = (Object [])stepsWithProps.getArray();

        // Maps each step id to its step object. A parent can only be found if it was read earlier
        // in the array, so parents must come before their children.
        Map id2Step = new HashMap();
        // Saved and current steps are cleared first, so the array fully replaces the step tree
        // instead of adding to it.
        txnData.clearSavedSteps();
        txnData.clearSteps();

        // loop through the steps
        for (int i=0; i<stepsArray.length; i++) {
            // create a step object
            Step st = txnData.new Step();

            // get a step
            STRUCT step = (STRUCT)stepsArray[i];
            // get the attributes of STEP_WITH_PROP
            Object [] stepObj = step.getAttributes();
            // get the attributes of STEP
            STRUCT stepDefn = (STRUCT)stepObj[0];
            Object [] stepDefnObj = stepDefn.getAttributes();

            // set the id
            st.setId((String)stepDefnObj[0]);
            // save the step with id
            id2Step.put(st.getId(), st);
            // set the name
            st.setName((String)stepDefnObj[2]);
            // set the type
            st.setType((String)stepDefnObj[3]);
            
            // get the parent step id
            String parentStepId = (String)stepDefnObj[4];
            if (parentStepId == null) {
                // this step has no parent, add it to the root step
                txnData.addStep(st);
            } else {
                // get the parent step object
                Step parent = (Step)id2Step.get(parentStepId);
                // A step whose parent id is not yet known is still kept, attached to the root. The
                // message below is only built when debug logging is on.
                if (parent != null) {
                    parent.addChild(st);
                } else {
                    if (m_log.isDebugEnabled() ) {
                        String parentStepName = (String)stepDefnObj[5];
                        StringBuffer debugMsg = new StringBuffer();
                        // format:
                        // The parent step (id:id,name:name) does not exist, the step
                        // (id:id,name:name) is added to the root.
                        debugMsg.append("The parent step ");
                        debugMsg.append("(id:");
                        debugMsg.append(parentStepId);
                        debugMsg.append(",name:");
                        debugMsg.append(stepDefnObj[5]);
                        debugMsg.append(") does not exist, the step ");
                        debugMsg.append("(id:");
                        debugMsg.append(st.getId());
                        debugMsg.append(",name:");
                        debugMsg.append(st.getName());
                        debugMsg.append(") is added to the root.");
                        m_log.debug(debugMsg);
                    }    
                    // the parent is not known, add the step to the root.
                    txnData.addStep(st);
                }
            }

            // set the properties
            // get the properties for the step
            ARRAY props = (ARRAY) stepObj[1]; // a DB object for the properties
            HashMap propsTable = getProperties(props);
            // put the properties table to the step object
            st.setPropertiesMap(propsTable);
        }

        return true;
    }

    /**
     *  Get the stepgroups from the transaction DB object
     *  
     * @param stepgroups MGMT_BCN_STEPGROUP_ARRAY DB object
     * @param txnData transaction object
     * @return true if the funciton succeeded. Otherwise, return false.
     */
    public static boolean populateStepgroups(ARRAY stepgroups, TransactionData txnData)
                           throws SQLException
    {
        if ((stepgroups == null) || (txnData == null)) {
            return false;
        }

        // get an array of stepgroups
        Object [] stepgroupsArray = (Object [])stepgroups.getArray();

        // Existing stepgroups are cleared before the new list is built and set.
        txnData.clearStepgroups();

        ArrayList stpgrps = new ArrayList();

        // loop through the stepgroups
        for (int i=0; i<stepgroupsArray.length; i++) {
            // create a step group object
            Stepgroup stg = txnData.new Stepgroup();

            // get a stepgroup
            STRUCT stepgroup = (STRUCT)stepgroupsArray[i];
            // get the attributes of STEPGROUP_DEFN
            Object [] stepgroupObj = stepgroup.getAttributes();
            // id
            stg.setId((String)stepgroupObj[0]);
            // name
            stg.setName((String)stepgroupObj[1]);
            // type
            stg.setType((String)stepgroupObj[2]);
            // add steps to the stepgroup
            // get all the stepids of the members of this stepgroup
            ARRAY stepids = (ARRAY)stepgroupObj[3];
            
            // get the top-level steps of the stepgroup
            if (stepids != null) {
                Object [] stepidsArray = (Object [])stepids.getArray();
                for (int j=0; j<stepidsArray.length; j++) {
                    String stepid = (String)stepidsArray[j];
                    Step step = txnData.getStepWithId(stepid);
                    // Only top-level members are added. When writing, getStepgroupsDBObj also
                    // lists each member's descendants, and here those are filtered out because
                    // they come with their parent.
                    if (step != null && step.getParent() == txnData.getRootStep()) {
                        stg.addStep(step);
                    }
                }
            }
            stpgrps.add(stg);
        }
        txnData.setStepgroups(stpgrps);
        return true;
    }

    /**
     *  Get the transaction objects from the transaction DB object
     * @param transactions MGMT_BCN_TRANSACTION_ARRAY DB object
     * @param target the target context
     * @return an array of transaction objects, or null if there is none.
     */
    public static TransactionData[] getTransactions(ARRAY transactions,
                                                    TargetContext target)
                           throws SQLException
    {
        if (transactions == null) {
            return null;
        }

        ArrayList txnList = new ArrayList();

        // get an array of transaction DB objects
        Object [] transactionsArray = (Object [])transactions.getArray();

        // loop through the transactions to get a transaction object
        for (int i=0; i<transactionsArray.length; i++) {
            // get a transaction DB object
            STRUCT transaction = (STRUCT)transactionsArray[i];

            // get the attribtes of the transaction DB object
            Object [] txnObj = transaction.getAttributes();

            // Attribute order of MGMT_BCN_TRANSACTION: transaction with properties, steps,
            // stepgroups, then transaction, step and stepgroup thresholds.
            STRUCT txn_defn_with_props = (STRUCT) txnObj[0];
            ARRAY steps_defn_with_props = (ARRAY) txnObj[1];
            ARRAY stepgroups_defn = (ARRAY) txnObj[2];
            ARRAY txn_thresholds = (ARRAY) txnObj[3];
            ARRAY step_thresholds = (ARRAY) txnObj[4];
            ARRAY stepgroup_thresholds = (ARRAY) txnObj[5];

            // create a transaction object
            TransactionData txnData = new TransactionData();
            
            // populate the transaction object with the transaction definition
            populateTxn(txn_defn_with_props, txnData);
            txnData.setTargetContext(target);

            // The transaction is added before it is fully populated. Return values of the populate
            // calls are ignored, so a partly filled transaction is still returned.
            txnList.add(txnData);
            
            // populate the transaction object with the steps
            populateSteps(steps_defn_with_props, txnData);
            
            // populate the transaction object with the stepgroups
            populateStepgroups(stepgroups_defn, txnData);
            
            // populate the transaction object with the default and per beacon thresholds
            // for the transaction
            populateTxnThresholds(txn_thresholds, txnData);
            
            // populate the transaction object with the default and per beacon thresholds
            // for the steps
            populateStepThresholds(step_thresholds, txnData);
            
            // populate the transaction object with the default and per beacon thresholds
            // for the stepgroups
            populateStepgroupThresholds(stepgroup_thresholds, txnData);
        }

        // No transactions gives null rather than an empty array, so callers must check for null.
        if (txnList.size() == 0) {
            return null;
        }

        TransactionData[] ret = new TransactionData[txnList.size()];
        for (int i=0; i<ret.length; i++) {
            ret[i] = (TransactionData) txnList.get(i);
        }
        
        return ret;
    }

    /**
     *  Get the beacon objects from the beacon DB object
     * @param beacons MGMT_BCN_ARRAY
     * @return an array of beacon objects, or null if there is none
     */
    public static Beacon[] getBeacons(ARRAY beacons) throws SQLException
    {
        if (beacons == null) {
            return null;
        }

        // save beacons
        ArrayList beaconList = new ArrayList();
        
        // get an array of beacon DB objects
        Object [] beaconArray = (Object [])beacons.getArray();
    
        // loop through the beacons to get a beacon object
        for (int i=0; i<beaconArray.length; i++) {
         // get a beacon DB object
         STRUCT beacon = (STRUCT)beaconArray[i];

         // get the attribtes of the beacon DB object
         Object [] beaconObj = beacon.getAttributes();
         
         Beacon bcn = new Beacon();
         // beacon id
         bcn.setId((String)beaconObj[0]);
         // beacon name
         bcn.setName((String)beaconObj[1]);
         // beacon type
         bcn.setType((String)beaconObj[2]);
         // emd url
         bcn.setEmdUrl((String)beaconObj[3]);
         // version
         bcn.setVersion((String)beaconObj[4]);
         // availability
         String isAvailStr = (String)beaconObj[5];
         // Availability and local flags accept "Y" in any case. Null or anything else is false.
         boolean isAvail = YES.equalsIgnoreCase(isAvailStr);
         bcn.setAvailability(isAvail);
         // local
         String isLocalStr = (String)beaconObj[6];
         boolean isLocal = YES.equalsIgnoreCase(isLocalStr);
         bcn.setIsLocal(isLocal);

         beaconList.add(bcn);
        }
        
        // No beacons gives null rather than an empty array.
        if (beaconList.size() == 0) {
            return null;
        }
        Beacon[] ret = new Beacon[beaconList.size()];
        for (int i=0; i<ret.length; i++) {
            ret[i] = (Beacon) beaconList.get(i);
        }
        return ret;
    }
}
