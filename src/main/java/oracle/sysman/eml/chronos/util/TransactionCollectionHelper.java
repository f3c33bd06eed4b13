/*
 * Applies a target's repository-only properties to the metric collections of beacon collection
 * items, and builds status rows for those items. Each addCollectionProperties overload reads the
 * target's REP_ONLY name/value pairs once. It then passes the first MetricColl of each relevant
 * item to addMetricCollProps, with the item's collection name as the transaction id. A key is
 * either plain, for the whole target, or prefixed with a transaction id and a colon, and a
 * transaction-level value wins over a target-level one. OCCURRENCES keys change condition
 * occurrence counts, and all other keys become item properties through addMetricCollProperty.
 * getBeaconStatusArray turns each collection item of each beacon into a six-element row via
 * getStatusObj.
 */
package oracle.sysman.eml.chronos.util;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.emd.dtd.Condition;
import oracle.sysman.emSDK.emd.dtd.ItemProperty;
import oracle.sysman.emSDK.emd.dtd.MetricColl;
import oracle.sysman.eml.beacon.data.Beacon;
import oracle.sysman.eml.beacon.data.BeaconCollectionItem;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.xml.sax.SAXException;

public class TransactionCollectionHelper {

    private static final Category m_log = Category.getInstance("console.csm.target");
    /**
     * Separates a transaction id from a property name in keys such as T1:timeout; a key without it
     * applies to the whole target.
     */
    private final static String PROP_SEP = ":";
    
    /**
     * Property name that sets how many occurrences a status or response-time condition needs,
     * instead of becoming an item property.
     */
    private final static String OCCURRENCES = "OCCURRENCES";

    
    /**
     * Only the add collections of beacons are processed here. Missing arguments or an empty beacon
     * array return without querying, and a target with no usable properties leaves everything
     * unchanged.
     */
    public static void addCollectionProperties(OracleConnection connection, Beacon[] beacons, String tgtName, String tgtType) 
        throws TxnDBObjectParserException {
        
        if(connection == null || beacons == null || beacons.length == 0 || tgtName == null || tgtType == null) {
            
            return;
        }
        
        // Selects only the REP_ONLY properties of the one target matched by name and then type,
        // the two placeholders bound below in that order.
        String tgtPropStmtStr = 
          "SELECT property_name, property_value " +
          " FROM mgmt_target_properties tgtProps, mgmt_targets tgt " +
          " WHERE tgt.target_guid = tgtProps.target_guid " +
          "   AND tgt.target_name = ?"  +
          "   AND tgt.target_type = ?"  +
          "   AND property_type = 'REP_ONLY' ";
          
          
        OraclePreparedStatement tgtPropStmt = null;
        ResultSet tgtPropsResult = null;
        HashMap tgtProps = null; 

        try {
        
            tgtPropStmt = (OraclePreparedStatement) connection.prepareStatement(tgtPropStmtStr);
            tgtPropStmt.setString(1, tgtName);
            tgtPropStmt.setString(2, tgtType);
            tgtPropsResult = tgtPropStmt.executeQuery();
        
            // Rows with a null name or value are dropped. The map is created only on the first
            // usable row, so it stays null when nothing qualifies and the method returns early
            // below.
            while(tgtPropsResult != null && tgtPropsResult.next()) {
        
                String propertyName = tgtPropsResult.getString(1);
                String propertyValue = tgtPropsResult.getString(2);
            
                if(propertyName != null && propertyValue != null) {
            
                    if(tgtProps == null) {
                    
                        tgtProps = new HashMap();
                    }
                    
                
                    tgtProps.put(propertyName, propertyValue);
                }
            }
        
        }
        catch(SQLException sqle) {
            
            // Query failures surface as a TxnDBObjectParserException with code 300 and the
            // driver's message. The statement and result set are still closed by the finally
            // block.
            throw new TxnDBObjectParserException(300, sqle.getMessage());
        }
        finally {
        
            // Closing the statement and the result set.
            JDBCUtil.close(tgtPropStmt, tgtPropsResult);
        }
        
        if(tgtProps == null || tgtProps.size() == 0) {
            
            return;
        }
        
        for(int i=0; i<beacons.length; i++) {
            
            Beacon bcn = beacons[i];
        
            // Beacons without add collections are skipped. The collection name of each add item is
            // the transaction id that transaction-level keys must start with.
            if(bcn.hasAddColl()) {
                
                BeaconCollectionItem[] bcnAddCollArray = bcn.getAddCollArray();
            
                if(bcnAddCollArray != null && bcnAddCollArray.length > 0) {
                
                    for(int j=0; j<bcnAddCollArray.length; j++) {
                        
                        BeaconCollectionItem collItem = bcnAddCollArray[j];
                        
                        if(collItem != null) {
                                
                            String txnId = collItem.getCollName();
                            
                            
                            
                            
                            MetricColl metricColl = null;
                            
                            
                            // Only the first MetricColl in the item's enumeration receives
                            // properties; an item with none is skipped.
                            if(collItem.getMetricCollsEn().hasMoreElements()) {
                                
                                metricColl = (MetricColl) collItem.getMetricCollsEn().nextElement();
                            }
                            
                            if(metricColl != null) {
                                
                                addMetricCollProps(metricColl, txnId, tgtProps);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Same query and rules as the array overload, applied to every item of a flat list instead of
     * to beacon add collections. An empty list still runs the query but changes nothing. Elements
     * are cast, so each non-null element must be a BeaconCollectionItem.
     */
    public static void addCollectionProperties(OracleConnection conn, ArrayList bcnCollItems, String tgtName, String tgtType) 
        throws TxnDBObjectParserException {
        
        if(conn == null || bcnCollItems == null || tgtName == null || tgtType == null) {
            
            return;
        }
        
        String tgtPropStmtStr = 
          "SELECT property_name, property_value " +
          " FROM mgmt_target_properties tgtProps, mgmt_targets tgt " +
          " WHERE tgt.target_guid = tgtProps.target_guid " +
          "   AND tgt.target_name = ?"  +
          "   AND tgt.target_type = ?"  +
          "   AND property_type = 'REP_ONLY' ";
          
          
        OraclePreparedStatement tgtPropStmt = null;
        ResultSet tgtPropsResult = null;
        HashMap tgtProps = null; 

        try {
        
            tgtPropStmt = (OraclePreparedStatement) conn.prepareStatement(tgtPropStmtStr);
            tgtPropStmt.setString(1, tgtName);
            tgtPropStmt.setString(2, tgtType);
            tgtPropsResult = tgtPropStmt.executeQuery();
        
            while(tgtPropsResult != null && tgtPropsResult.next()) {
        
                String propertyName = tgtPropsResult.getString(1);
                String propertyValue = tgtPropsResult.getString(2);
            
                if(propertyName != null && propertyValue != null) {
            
                    if(tgtProps == null) {
                    
                        tgtProps = new HashMap();
                    }
                    
                
                    tgtProps.put(propertyName, propertyValue);
                }
            }
        
        }
        catch(SQLException sqle) {
            
            throw new TxnDBObjectParserException(300, sqle.getMessage());
        }
        finally {
        
            // Closing the statement and the result set.
            JDBCUtil.close(tgtPropStmt, tgtPropsResult);
        }
        
        if(tgtProps == null || tgtProps.size() == 0) {
            
            return;
        }
        
        for(int i=0; i<bcnCollItems.size(); i++) {
        
            BeaconCollectionItem collItem = (BeaconCollectionItem) bcnCollItems.get(i);
        
            if(collItem != null) {
                
                MetricColl metricColl = null;
                
                if(collItem.getMetricCollsEn().hasMoreElements()) {
                    metricColl = (MetricColl) collItem.getMetricCollsEn().nextElement();
                }
                
                if(metricColl != null) {
                    
                    addMetricCollProps(metricColl, collItem.getCollName(), tgtProps);
                }
            }
        }
    }
        
    /**
     * Applies the whole property map to one collection whose transaction id is txnId. A
     * target-level key and its transaction-prefixed twin can both be present, and HashMap order is
     * unspecified, so each branch looks up the transaction-level value itself instead of relying
     * on which key comes first. Keys prefixed with another transaction's id add nothing.
     */
    private static void addMetricCollProps(MetricColl metricColl, String txnId, HashMap tgtProps) {
        
        if(metricColl == null) {
            
            return;
        }
        
        if((txnId == null) || (tgtProps == null || tgtProps.size() == 0)) {
            
            return;
        }
        
        Iterator propsIter = tgtProps.keySet().iterator();
        
        if(m_log.isDebugEnabled()) {
            m_log.debug("Looping through the properties");
        }
        
        while(propsIter.hasNext()) {
            
            String key = (String) propsIter.next();
            String value = (String) tgtProps.get(key);
            
            
            if(m_log.isDebugEnabled()) {
                m_log.debug(key + "=" + value);
            }
            
            // The OCCURRENCES property applies to the conditions, not to the item properties.
            if(key.equals(txnId + PROP_SEP + OCCURRENCES) || key.equals(OCCURRENCES)) {
                
                if(m_log.isDebugEnabled()) {
                    m_log.debug("This is condition property");
                }
                
                
                // Check if the condition is at the target level
                if(key.equals(OCCURRENCES)) {
                    
                    if(m_log.isDebugEnabled()) {
                        m_log.debug("This is target level condition property");
                    }
                    
                    // Check if this condition is also provided at the txn level.
                    if(tgtProps.containsKey(txnId + PROP_SEP + OCCURRENCES)) {
                        
                        // With OCCURRENCES=3 and T1:OCCURRENCES=5, both keys apply 5 to collection
                        // T1.
                        value =  (String) tgtProps.get(txnId + PROP_SEP + OCCURRENCES);
                        
                        if(m_log.isDebugEnabled()) {
                            m_log.debug("Condition also specified at the transaction level " + value);
                        }
                    }
                }
                
                if(value != null) {
                    
                    // A value that does not parse leaves intVal at -1, and a literal -1 is
                    // rejected the same way. Both cases log an error and skip the key without
                    // touching the conditions. Other numbers, including 0, are applied.
                    int intVal = -1;
                    
                    try {
                        intVal = Integer.parseInt(value);
                    }
                    catch(NumberFormatException nfe) {

                    }
                    
                    if(intVal == -1) {
                        
                        m_log.error("Invalid property value " + OCCURRENCES + " , " + value);
                        continue;
                    }
                    
                    Vector conditions = metricColl.getConditions();
                    
                    if(conditions != null) {
                    
                        // Conditions on columns other than status, avg_response_time and
                        // max_response_time keep their occurrence count.
                        for(int i=0; i<conditions.size(); i++) {
                        
                            Condition condition = (Condition) conditions.elementAt(i);
                            String columnName = condition.getColumnName();
                            
                            if(m_log.isDebugEnabled()) {
                                m_log.debug("Condition column name " + columnName);
                            }
                            
                            //Logic for number of occurrence is applicable only to these metrics.
                            if(columnName.equals("status") || columnName.equals("avg_response_time") || columnName.equals("max_response_time")) {
                            
                                try {
                                    // Because a count already moved off 1 is left alone, the
                                    // target key and the transaction key together apply the value
                                    // only once in either order, and a count set elsewhere to 2 is
                                    // kept. A SAXException is logged and the loop moves to the
                                    // next condition.
                                    if(condition.getOccurrence() == 1) {
                                        
                                        if(m_log.isDebugEnabled()) {
                                            m_log.debug("Applying number of occurences");
                                        }
                                        // Only occurrences still at 1 are overridden.
                                        condition.setOccurrence(intVal);
                                        
                                    }
                                }
                                catch(SAXException se) {
                                
                                   m_log.error("Invalid property value " + OCCURRENCES + " , " + value);
                                }
                            }
                        }
                    }
                }
            }
            // Checking if any target or transction level item property is specified.
            else if(key.indexOf(PROP_SEP) != -1 || !key.equals(OCCURRENCES)){
                
                if(m_log.isDebugEnabled()) {
                    m_log.debug("This is collection Item Property");
                }
                
                // Every key not caught by the OCCURRENCES branch arrives here, including another
                // transaction's OCCURRENCES key, which the prefix check below then ignores. The
                // property name is the text after the first colon: T1:timeout gives timeout, while
                // fullKeyVal keeps the whole key.
                int index = key.indexOf(PROP_SEP);
                String fullKeyVal = key;
                
                if(index != -1) {
                    key = key.substring(index+1);
                }
                
                // A property already present on the collection is never overwritten, whichever
                // level supplied it.
                ItemProperty prop = metricColl.getItemProperty(key);
                
                if(prop == null) {
                    
                    if(m_log.isDebugEnabled()) {
                        m_log.debug("This property is not set already.");
                    }
                    
                    // Check if this property is specified at the target or transaction level.
                    if(index == -1) {
                        
                        if(m_log.isDebugEnabled()) {
                            m_log.debug("This is Target level Property. Check if there is transactin level property.");
                        }
                        
                        // For target key timeout and collection T1, an entry T1:timeout replaces
                        // the target value. The transaction-level value is therefore the one added
                        // even when the target key is seen first.
                        String newKey = txnId + PROP_SEP + key;
                        
                        if(tgtProps.containsKey(newKey)) {
                            value =  (String) tgtProps.get(newKey);
                        }
                        
                        addMetricCollProperty(metricColl, key, value);
                    }
                    else {
                        
                        if(m_log.isDebugEnabled()) {
                            m_log.debug("This is Transaction level Property. This collection txnid = " +txnId);
                        }
                        
                        if(m_log.isDebugEnabled()) {
                            m_log.debug("Key = " + key);
                        }
                        
                        // Only apply the property if the key belongs to this transaction.
                        if(fullKeyVal.startsWith(txnId + PROP_SEP)) {
                            if(m_log.isDebugEnabled()) {
                                m_log.debug("Applying the item property");
                            }
                            addMetricCollProperty(metricColl, key, value);
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Wraps the name and value in a new ItemProperty and adds it to the collection. A null
     * collection does nothing, and a SAXException from the setters or the add is logged, not
     * thrown.
     */
    public static void addMetricCollProperty(MetricColl metricColl, String key, String value) {
        
        if(metricColl == null) {
            
            return;
        }
        
        try {
            ItemProperty itemProperty = new ItemProperty();
            itemProperty.setName(key);
            itemProperty.setValue(value);
            metricColl.addItemProperty(itemProperty);
        }
        catch(SAXException se) {
            
            m_log.error("Invalid property , " + key + " = " + value);
        }
    }
    
    /**
     * Builds one status row per collection item of every beacon, using getCollArray and not only
     * the add collections. Before any row is built it throws code 120 for no beacons and code 210
     * for an empty transaction map. Beacons with no items contribute nothing.
     */
    public static Object[] getBeaconStatusArray(Beacon[] beacons, HashMap txnDataHash) throws TxnDBObjectParserException {
            
        if(beacons == null || beacons.length == 0) {
                
            throw new TxnDBObjectParserException(120);
        }
        if(txnDataHash == null || txnDataHash.size() <= 0) {
            
            throw new TxnDBObjectParserException(210);
        }
                
        ArrayList statusArrList = new ArrayList();
        
        for(int i=0; i<beacons.length; i++) {
        
            Beacon bcn = beacons[i];
    
            String bcnId = bcn.getId();
        
            BeaconCollectionItem[] bcnCollArr = bcn.getCollArray();
        
            if(bcnCollArr == null || bcnCollArr.length <= 0) {
                    
                continue;
            }
        
            if(m_log.isDebugEnabled()) {
                    
                m_log.debug("Collection ITEMS **" +bcnCollArr.length);
            }
        
            for(int j=0; j<bcnCollArr.length; j++) {
            
                if(m_log.isDebugEnabled()) {
                    m_log.debug("Collection ITEM  INDEX **" +j);
                }
                
                BeaconCollectionItem collItem = bcnCollArr[j];
            
                if(m_log.isDebugEnabled()) {
                    
                    if(collItem == null) {
                        m_log.debug("NULL");
                    }
                    else {
                        m_log.debug("NOT NULL");
                    }
                }
            
                // A null item makes getStatusObj throw code 400, which ends the whole call with no
                // partial result.
                Object[] statusObj = getStatusObj(collItem, txnDataHash, bcnId);
            
                statusArrList.add(statusObj);
            }
        }
        
        // The return values should be in the order as according to
        // this array arguments = ["bcnId", "collId", "status", "version", "operation_result", "result_description"] 

        return statusArrList.toArray();

    }
    
    /**
     * Throws code 400 for a null item, 210 for an empty map and 100 for a null beacon id. Status
     * is the String Y for an add collection and N otherwise. Version is the transaction version as
     * decimal text. The result is the Character F when the operation failed, else S.
     */
    public static Object[] getStatusObj(BeaconCollectionItem collItem, HashMap txnDataList, String bcnId) throws TxnDBObjectParserException {
        
        if(collItem == null) {
            
            throw new TxnDBObjectParserException(400);
        }
        
        if(txnDataList == null || txnDataList.size() <= 0) {
                    
            throw new TxnDBObjectParserException(210);
        }
        
        if(bcnId == null) {
            
            throw new TxnDBObjectParserException(100);
        }
        
        if(m_log.isDebugEnabled()) {
            m_log.debug("Inside getStatusObj ");
        }
        
        String txnId = collItem.getCollName();
        
        // The map is keyed by collection name. The item's name must have an entry, because
        // getVersion is called on it below.
        TransactionData txnData = (TransactionData) txnDataList.get(txnId);
        
        Object[] statusObj = new Object[6];
        
        // The return values should be in the order as according to
        // arguments = ["bcnId", "collId", "status", "version", "operation_result", "result_description"] 

        statusObj[0] = bcnId;
        
        if(m_log.isDebugEnabled()) {
            m_log.debug("Beacon ID" + statusObj[0]);
        }

        statusObj[1] = txnId;
        
        if(m_log.isDebugEnabled()) {
            m_log.debug("Transaction ID" + statusObj[1]);
        }
        
        // If the collItem is an add collection, return "Y" 
        // else return "N"
        if(collItem.isAddCollection()) {

            statusObj[2] = new String("Y");
        }
        else {

            statusObj[2] = new String("N");
        }
        
        if(m_log.isDebugEnabled()) {
            m_log.debug("Status" + statusObj[2]);
        }

        statusObj[3] = Integer.toString(txnData.getVersion());
        
        if(m_log.isDebugEnabled()) {
            m_log.debug("Version" + statusObj[3]);
        }
      
        if(collItem.operFailed()) {

            statusObj[4] = new Character('F');
        }
        else {

            statusObj[4] = new Character('S');
        }
        
        if(m_log.isDebugEnabled()) {
            m_log.debug("Result " + statusObj[4]);
        }

        statusObj[5] = collItem.getMessage();

        if(m_log.isDebugEnabled()) {
            m_log.debug("Result Description " + statusObj[5]);
        }
        
        return statusObj;
    }
}
