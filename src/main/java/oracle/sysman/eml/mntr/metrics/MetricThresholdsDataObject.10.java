package oracle.sysman.eml.mntr.metrics;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.data.PageEventFlattenedDataSet;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.RAW;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.comm.SetCollectionException;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.StringUtil;

import org.apache.log4j.Category;
import org.xml.sax.SAXException;

public class MetricThresholdsDataObject implements Constants
{
    private static final Category m_log = Category.getInstance(MetricThresholdsDataObject.class);

    /**
     * Positions of the five key part values inside the 22-slot threshold row, right after the
     * sixteen fixed fields at 0..16.
     */
    public static final int[] METRIC_THR_DATA_OBJ_KEY_PART_IDX =
        {17, 18, 19, 20, 21};

    /**
     * Builds one threshold row from the current ResultSet row and caches it under
     * "ResponseStatusData". A null result caches nothing.
     */
    private static void cacheResponseStatusMetric(BajaContext bajaContext, ServletContext context, HttpSession session, String targetName, String targetType, String targetGuid, ResultSet result) throws SQLException
    {
        if(m_log.isDebugEnabled())
            m_log.debug("MetricThresholdsDataObject.cacheResponseStatusMetric(): IN");
        if(result == null)
        {
            if(m_log.isDebugEnabled())
                m_log.debug("result == null, not caching response status metric");
            return;
        }

        // Slots 0..16 hold the fixed fields and slots 17..21 hold the key parts, so the length
        // must stay 22 while METRIC_THR_DATA_OBJ_KEY_PART_IDX ends at 21.
        Object[] metricData = new Object[22];
        String metricName = result.getString(result.findColumn("metric_name"));
        String metricColumn = result.getString(result.findColumn("metric_column"));
        int metricType = result.getInt(result.findColumn("metric_type"));
        String keyColumn = result.getString(result.findColumn("key_column"));
        String collName = result.getString(result.findColumn("coll_name"));
        String keyValue = result.getString(result.findColumn("key_value"));
        int evalOrder = result.getInt(result.findColumn("eval_order"));
        String warningThreshold = result.getString(result.findColumn("warning_threshold"));
        String criticalThreshold = result.getString(result.findColumn("critical_threshold"));
        int warningOperator = result.getInt(result.findColumn("warning_operator"));
        int criticalOperator = result.getInt(result.findColumn("critical_operator"));
        int numOccurences = result.getInt(result.findColumn("num_occurences"));
        String fixitJob = result.getString(result.findColumn("fixit_job"));
        String metricGuid = result.getString(result.findColumn("metric_guid"));
        int numKeys = result.getInt(result.findColumn("num_keys"));
        String keyValues[] = new String[5];
        // Exactly five key part columns are read, and a null value becomes "".
        for(int i = 0; i < 5; i++)
        {
            keyValues[i] = result.getString(result.findColumn("key_part" + (i + 1) + "_value"));
            if(keyValues[i] == null)
                keyValues[i] = "";
        }

        if(metricName == null)
            metricName = "";
        if(metricColumn == null)
            metricColumn = "";
        if(keyColumn == null)
            keyColumn = "";
        // A blank collection name falls back to the metric name.
        if(collName == null || collName.trim().length() == 0)
            collName = metricName;
        if(keyValue == null)
            keyValue = "";
        if(warningThreshold == null)
            warningThreshold = "";
        else
            warningThreshold = warningThreshold.trim();
        if(criticalThreshold == null)
            criticalThreshold = "";
        else
            criticalThreshold = criticalThreshold.trim();
        if(fixitJob == null)
            fixitJob = "";
        else
            fixitJob = fixitJob.trim();
        if(metricGuid == null)
            metricGuid = "";
        if(targetGuid == null)
            targetGuid = "";
        // The "NotDefined" marker is compared after trimming, so a padded marker also becomes an
        // empty threshold.
        if(warningThreshold.equals("NotDefined"))
            warningThreshold = "";
        if(criticalThreshold.equals("NotDefined"))
            criticalThreshold = "";
        int hasColumnIntVal = 0;
        if(keyColumn != null && keyColumn.trim().length() > 0)
            hasColumnIntVal = 1;
        int evalOrderIntVal = 0;
        metricData[0] = metricName;
        metricData[1] = metricColumn;
        metricData[2] = new Integer(metricType);
        metricData[3] = keyColumn;
        metricData[4] = collName;
        metricData[5] = keyValue;
        metricData[6] = new Integer(evalOrder);
        metricData[7] = new Integer(numOccurences);
        metricData[8] = fixitJob;
        metricData[9] = warningThreshold;
        metricData[10] = criticalThreshold;
        metricData[11] = new Integer(warningOperator);
        metricData[12] = new Integer(criticalOperator);
        metricData[13] = new Integer(hasColumnIntVal);
        // A null GUID was turned into "" above, so the RAW is built from an empty byte array,
        // never from null.
        metricData[14] = new RAW(StringUtil.asciiStringToByteArray(metricGuid));
        metricData[15] = new RAW(StringUtil.asciiStringToByteArray(targetGuid));
        metricData[16] = new Integer(numKeys);
        for(int i = 0; i < 5; i++)
            metricData[METRIC_THR_DATA_OBJ_KEY_PART_IDX[i]] = keyValues[i];

        // Key format is "ResponseStatusCache|<name>|<type>". For example, target "db1" of type
        // "oracle_database" gives "ResponseStatusCache|db1|oracle_database".
        String cacheName = "ResponseStatusCache|" + targetName + "|" + targetType;
        if(m_log.isDebugEnabled())
            m_log.debug("caching response status metric ...");

        HashMap metricMap = new HashMap();
        metricMap.put("ResponseStatusData", metricData);
        // With no BajaContext the servlet context and session overload is used. Both use a
        // Long.MAX_VALUE lifetime.
        if(bajaContext == null)
            setCachedObject(context, session, cacheName, metricMap, Long.MAX_VALUE);
        else
            setCachedObject(bajaContext, cacheName, metricMap, Long.MAX_VALUE);
        if(m_log.isDebugEnabled())
            m_log.debug("MetricThresholdsDataObject.cacheResponseStatusMetric(): OUT");
    }

    /**
     * Rebuilds the "row" list of the cached DictionaryData from the posted "emt" rows. Parameters
     * for row i are named "emt:<code>:<i>".
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void saveThresholdsDataToCache(BajaContext context, Page page, PageEvent event, String cacheName)
    {
        if(m_log.isDebugEnabled())
            m_log.debug("MetricThresholdsDataObject.saveThresholdsDataToCache(): IN");
        GenDataObjectList list = new GenDataObjectList(false);
        PageEventFlattenedDataSet dataSet = new PageEventFlattenedDataSet(event, "emt");
        if(dataSet == null || dataSet.getLength() == 0)
            return;
        int dataLength = dataSet.getLength();
        // A new dictionary defaults "hasPriv" to "false", but it still needs METRIC_THR_DEFS_KEY
        // below, or the save is abandoned.
        DictionaryData saveToCacheData = (DictionaryData)getCachedObject(context, cacheName);
        if(saveToCacheData == null)
        {
            saveToCacheData = new DictionaryData();
            saveToCacheData.put("hasPriv", "false");
        }
        HashMap metricThrDefs = (HashMap)saveToCacheData.selectValue(null, "METRIC_THR_DEFS_KEY");
        if(metricThrDefs == null)
        {
            m_log.error("No Metric Thresholds Definition Hashtable");
            m_log.error("Catastrophic internal error - not saving thresholds data to cache");
            return;
        }
        MetricThrDefObj mThrDef = null;
        // One missing definition aborts the whole save. The list is attached only after the loop,
        // so the cache keeps its previous rows.
        for(int i = 0; i < dataLength; i++)
        {
            String metricGuid = event.getParameter("emt:mg:" + i);
            mThrDef = (MetricThrDefObj)metricThrDefs.get(metricGuid);
            if(mThrDef == null)
            {
                m_log.error("No Metric Thresholds Definition for: " + metricGuid);
                m_log.error("Catastrophic internal error - not saving thresholds data to cache");
                return;
            }
            String targetGuid = "";
            // Target GUID, names, type, operator, occurrences, hasColumn and key count come from
            // the cached definition. Label, key value, order, thresholds and flags come from the
            // request.
            targetGuid = mThrDef.targetGuid;

            String metricName = mThrDef.metricName;
            String metricColumn = mThrDef.metricColumn;
            String metricType = mThrDef.metricType + "";
            String keyColumn = mThrDef.keyColumn;
            String collName = mThrDef.collName;
            String comparisionOp = mThrDef.opString;
            // Only the critical operator is stored, under "ov".
            String operatorIntValue = mThrDef.criticalOperator + "";
            String numOccurences = mThrDef.numOccurences + "";
            String hasColumn = mThrDef.hasColumn + "";
            String numKeys = mThrDef.numKeys + "";

            String metricLabel = event.getParameter("emt:ml:" + i);
            String keyValue = event.getParameter("emt:kv:" + i);
            String evalOrder = event.getParameter("emt:eo:" + i);
            String warningThr = event.getParameter("emt:wt:" + i);
            String criticalThr = event.getParameter("emt:ct:" + i);
            String fixitJob = event.getParameter("emt:fj:" + i);
            String showValues = event.getParameter("emt:sv:" + i);
            String isChild = event.getParameter("emt:ic:" + i);
            String disabled = event.getParameter("emt:ds:" + i);
            String defaultKeyValueChildNode = event.getParameter("emt:dkc:" + i);
            String dummyRow = event.getParameter("emt:dr:" + i);

            if(metricName == null)
                metricName = "";
            if(metricColumn == null)
                metricColumn = "";
            if(metricLabel == null)
                metricLabel = "";
            if(metricType == null)
                metricType = "0";
            if(keyColumn == null)
                keyColumn = "";
            if(keyValue == null)
                keyValue = "";
            if(collName == null)
                collName = "";
            if(evalOrder == null)
                evalOrder = "";
            if(metricGuid == null)
                metricGuid = "";
            if(targetGuid == null)
                targetGuid = "";
            if(comparisionOp == null)
                comparisionOp = "";
            if(operatorIntValue == null)
                operatorIntValue = "";
            if(warningThr == null)
                warningThr = "";
            if(criticalThr == null)
                criticalThr = "";
            if(numOccurences == null)
                numOccurences = "1";
            if(fixitJob == null)
                fixitJob = "";
            if(showValues == null)
                showValues = "";
            if(isChild == null)
                isChild = "";
            if(hasColumn == null)
                hasColumn = "";
            if(disabled == null)
                disabled = "";
            if(defaultKeyValueChildNode == null)
                defaultKeyValueChildNode = "";
            if(dummyRow == null)
                dummyRow = "";
            if(numKeys == null)
                numKeys = "0";

            DictionaryData rowData = new DictionaryData();
            rowData.put("mn", metricName);
            rowData.put("mc", metricColumn);
            rowData.put("ml", metricLabel);
            rowData.put("mt", metricType);
            rowData.put("kc", keyColumn);
            rowData.put("kv", keyValue);
            rowData.put("cn", collName);
            rowData.put("eo", evalOrder);
            rowData.put("mg", metricGuid);
            rowData.put("tg", targetGuid);
            rowData.put("co", comparisionOp);
            rowData.put("ov", operatorIntValue);
            rowData.put("wt", warningThr);
            rowData.put("ct", criticalThr);
            rowData.put("no", numOccurences);
            rowData.put("fj", fixitJob);
            rowData.put("sv", showValues);
            rowData.put("ic", isChild);
            rowData.put("hc", hasColumn);
            rowData.put("ds", disabled);
            rowData.put("dkc", defaultKeyValueChildNode);
            rowData.put("dr", dummyRow);
            rowData.put("nk", numKeys);
            list.addItem(rowData);
        }

        // The "row" list is replaced as a whole, not merged with earlier rows.
        saveToCacheData.put("row", list);
        setCachedObject(context, cacheName, saveToCacheData, Long.MAX_VALUE);
        if(m_log.isDebugEnabled())
            m_log.debug("MetricThresholdsDataObject.saveThresholdsDataToCache(): OUT");
    }

    /**
     * Returns the failure instead of throwing it. A null return means success or that nothing was
     * cached. A missing "target" or "type" page property is thrown outside the try.
     */
    private static Exception saveThresholdsDataToBackEnd(BajaContext context, Page page, PageEvent event)
    {
        if(m_log.isDebugEnabled())
            m_log.debug("MetricThresholdsDataObject.saveThresholdsDataToBackEnd(): IN");
        HttpServletRequest request = context.getServletRequest();
        HttpSession session = request.getSession();
        ServletContext servletContext = (ServletContext)context.getService(javax.servlet.ServletContext.class, null);
        ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
        // With nothing cached, no database work is done.
        Object thresholdsDataObj[][] = getThresholdsFromCache(context, page, event);
        if(thresholdsDataObj == null)
            return null;
        String targetName = page.getProperty("target");
        String targetType = page.getProperty("type");
        if(targetName == null || targetType == null)
            throw new RuntimeException("insufficient data for save baseline ...");
        Exception ex = null;
        OracleConnection conn = null;
        OracleCallableStatement stmt = null;
        ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
        String errMsg = "";
        boolean transactionDone = false;
        String emdUrl = null;
        try
        {
            String query = "";
            conn = (OracleConnection)connSrv.getConnection(context.getServletRequest());
            // Parameter 3 is the threshold row array. Out parameter 4 is the agent URL and out
            // parameter 5 is the multi-agent flag.
            query = "begin emd_mntr_baseline.save_thresholds(?,?,?,?,?); end; ";
            stmt = (OracleCallableStatement)conn.prepareCall(query);
            stmt.clearParameters();
            stmt.setString(1, targetName);
            stmt.setString(2, targetType);
            ArrayDescriptor desc = ArrayDescriptor.createDescriptor("MGMT_METRIC_THR_OBJ_ARRAY", conn);
            ARRAY newArray = new ARRAY(desc, conn, thresholdsDataObj);
            stmt.setARRAY(3, newArray);
            stmt.registerOutParameter(4, Types.VARCHAR);
            stmt.registerOutParameter(5, Types.NUMERIC);
            boolean ignore = stmt.execute();
            emdUrl = stmt.getString(4);
            int isMultiAgentTarget = stmt.getInt(5);
            // For a flag of 1, the same array is also applied through update_metric_thresholds,
            // naming a source target.
            if(isMultiAgentTarget == 1)
            {
                query = "begin mgmt_target_update.update_metric_thresholds(?,?,?,?,?); end; ";
                stmt = (OracleCallableStatement)conn.prepareCall(query);
                String realSourceTargeName = targetName;
                String realSourceTargetType = targetType;
                String tempTargetName = null;
                String copyThresholdsCacheName = getCopyThresholdsPageCacheName(targetName, targetType);
                HashMap copyThresholdsCacheData = (HashMap)getCachedObject(context, copyThresholdsCacheName);
                // A non-blank "selectedTarget" from the copy-thresholds page cache replaces the
                // source name. That cache entry is reset either way, so it is used by only one
                // save.
                if(copyThresholdsCacheData != null)
                {
                    tempTargetName = (String)copyThresholdsCacheData.get("selectedTarget");
                    if(tempTargetName != null && tempTargetName.trim().length() > 0)
                        realSourceTargeName = tempTargetName;
                }
                resetCachedObject(context, copyThresholdsCacheName);
                stmt.clearParameters();
                stmt.setString(1, targetName);
                stmt.setString(2, targetType);
                stmt.setString(3, realSourceTargeName);
                stmt.setString(4, realSourceTargetType);
                stmt.setARRAY(5, newArray);
                ignore = stmt.execute();
            }
            SetCollectionException scException[] = null;
            CommException commEx = null;
            NoSuchTargetException nstEx = null;
            SAXException saxEx = null;
            SQLException sqlEx = null;
            // Thresholds are pushed to the agent only when a non-empty URL came back. The four
            // failure kinds are held so one decision can be made after the call.
            if(emdUrl != null && emdUrl.length() > 0)
                try
                {
                    scException = saveThresholdsDataToEmd(servletContext, request, session, targetName, targetType, thresholdsDataObj);
                }
                catch(CommException e)
                {
                    commEx = e;
                }
                catch(NoSuchTargetException e)
                {
                    nstEx = e;
                }
                catch(SAXException e)
                {
                    saxEx = e;
                }
                catch(SQLException e)
                {
                    sqlEx = e;
                }
            // Any agent failure leaves transactionDone false, so the finally block rolls back the
            // database calls above. A commit happens only when the push succeeded or was skipped.
            if(scException != null && scException.length != 0 || commEx != null || nstEx != null || saxEx != null || sqlEx != null)
            {
                transactionDone = false;
                // Set collection failures take precedence over the other kinds. Their item names
                // are joined with single spaces into one SetCollectionException with the localized
                // message. For example, failures on "a", "b" and "c" give "a b c".
                if(scException != null && scException.length > 0)
                {
                    String itemNames = "";
                    int count = scException.length;
                    if(m_log.isDebugEnabled())
                        m_log.debug("scException.length: " + scException.length);
                    for(int i = 0; i < count; i++)
                    {
                        itemNames += scException[i].getItemName();
                        if(i < count - 1)
                            itemNames += " ";
                        if(m_log.isDebugEnabled())
                            m_log.debug(i + ": errMsg: " + scException[i].getMessage() + ", item name: " + scException[i].getItemName());
                    }

                    errMsg = rb.getString("EDIT_THRESHOLDS_EMD_SC_EX_ERR_MSG");
                    if(m_log.isDebugEnabled())
                        m_log.debug("set collection occurred: errMsg: " + errMsg + ", item names: " + itemNames);
                    SetCollectionException retScException = new SetCollectionException(itemNames, errMsg);
                    throw retScException;
                }
                // The held failures are rethrown in this order only so the catch below records the
                // first one present.
                if(commEx != null)
                    throw commEx;
                if(nstEx != null)
                    throw nstEx;
                if(saxEx != null)
                    throw saxEx;
                if(sqlEx != null)
                    throw sqlEx;
            } else
            {
                conn.commit();
                transactionDone = true;
            }
        }
        catch(Exception e)
        {
            ex = e;
            m_log.error(e.getMessage(), e);
        }
        finally
        {
            // Reached without a commit on every error path, so partial database changes are rolled
            // back.
            if(!transactionDone)
            {
                if(m_log.isDebugEnabled())
                    m_log.debug("exception occurred while saving the thresholds data and so not committing ...");
                JDBCUtil.forceTransactionRollback(conn);
            }
            JDBCUtil.close(conn, stmt);
        }
        if(m_log.isDebugEnabled())
            m_log.debug("MetricThresholdsDataObject.saveThresholdsDataToBackEnd(): OUT");
        return ex;
    }
}
