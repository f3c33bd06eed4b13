/*
 * Backs a web page that defines or edits a metric-based fault test. It loads a metric, its key
 * columns and its operator through calls into the mgmt_rca database package, collects the key
 * values, threshold and operator from the request, checks them and saves the test.
 * prepareMetricData (new test) or prepareMetricDataForEdit (existing test) fills the keys list and
 * flags, then wraps this instance in an InterPageMessage whose id travels in the destination URL.
 * Later requests reach the same instance through handleEvent, which peeks that message and routes
 * the event. For finish or ok, handleEvent runs populateInputData, validate, checkErrors and
 * confirm in that order. Key lookup (LOV) windows share one DictionaryData kept in the
 * CacheManager under getCacheName plus "searchKey".
 */
package oracle.sysman.eml.rca;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.gensvc.GenSvcHelp;
import oracle.sysman.eml.mntr.metrics.MetricThresholdsDataObject;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.resources.RCAResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Class supporting actions with metric and its keys.
 */

public class RcaMetricData implements RcaConstants
{
    /**
     * metric is the metric name sent to every procedure call; metricCol is its column, taken from
     * the query parameters when creating and from the repository row when editing.
     */
    private String metric, metricCol;
    private String metricDisplayName, metricGuid, metricTestId;
    /**
     * Read only in prepareMetricData, where the values 1 and 7 limit the selectable operators to 5
     * and 7.
     */
    private int metricType;                              // metric type
    /**
     * True when the repository marks the metric as transposed. Then the first key entry holds a
     * preset key value instead of user input, getKeyCount reports one key fewer, and the display
     * name uses that key value as the column label.
     */
    private boolean transposed;
    /**
     * destination is this page's URL with the InterPageMessage id appended; operatorString is the
     * localized operator text, and threshold is the text the user typed or the repository
     * returned.
     */
    private String threshold, header, destination, operatorString;
    /**
     * Numeric operator code sent to the save procedure; prepareMetricData sets it to -1 while the
     * user still has to choose one from operatorList.
     */
    private int operator;
    /**
     * thresholdType holds the testCriteria request value or the repository's threshold source: "1"
     * makes a threshold value mandatory in validate, and "0" enables the severity threshold check.
     */
    private String imageDest, thresholdType, thresholdSevMsg;
    /**
     * Set true by the edit path and false by the create path; exposed through getHideKey.
     */
    private boolean hideKey = false;
    private boolean newRecord = false;
    /**
     * Cleared by checkErrors when a check fails, so confirm does not save; set true again on each
     * finish, ok or confirmationYes event.
     */
    private boolean readyForConfirmation = true;  //control of confirmation page
    /**
     * Once true, checkErrors skips the severity check, so a later confirmationYes proceeds past it
     * instead of asking again.
     */
    private boolean hasSevError = false;          // observe sev threshold check failure
    /**
     * Once true, checkErrors skips the key existence check; it is reset together with hasSevError
     * on finish or ok.
     */
    private boolean hasInvalidKeysError = false;  // observe keys check failure
    /**
     * Each item is a DictionaryData with the entries keyValue, keyName, id and searchDest, plus
     * transposed and description on create. Item order matches the keyName0, keyName1, … request
     * parameter names.
     */
    private GenDataObjectList keys = new GenDataObjectList(); //List of the values of metric keys
    private String componentHostName;            //host name
    /**
     * Boolean.TRUE when the test scope is 1, in which case componentHostName holds the host
     * returned by the procedure; stays null until a procedure call sets it.
     */
    private Boolean defHostTests;
    private boolean showThresholdTip;
    private String thresholdTip;
    /**
     * fixedOperator and selectOperator are always set as opposites: fixed when the repository
     * supplies an operator, selectable when the user must pick from operatorList.
     */
    private Boolean fixedOperator;
    private Boolean selectOperator;
    /**
     * Built by addOper only on the create path when the operator is selectable; otherwise it stays
     * null or keeps an earlier list.
     */
    private GenDataObjectList operatorList;

    /**
     * Caught exceptions are written here only when debug logging is enabled, so otherwise they
     * surface only as the error message placed on the request.
     */
    private static final Category m_log = 
        Category.getInstance(RcaMetricData.class);

    /**
     * Validates metric data correctness  - already set fields.
     * @param pageInfo PageInfo object
     * @return true  - if data is correct (all required fields are filled)
     *         false - otherwise
     */
    public boolean validate(PageInfo pageInfo)
    {
        String path = pageInfo.getPath();
        HttpServletRequest request = pageInfo.getServletRequest();
        ResourceBundle rcaRB = NLSUtil.getBundle(RCAResourceBundle.class.getName(), request);
        ArrayList errorList = new ArrayList();

        //validate keys values
        for (int i=0; i < keys.getMax(); i++)
        {
            // Every key with a null or blank value adds one message naming that key, so two empty
            // keys give two messages before the threshold is looked at.
            DictionaryData data = (DictionaryData)keys.getActualItem(i);
            String value = (String)data.selectValue(null, "keyValue");
            if (value == null || value.trim().equals(""))
            {
                String args[] = { (String)data.selectValue(null, "keyName")};
                errorList.add(MessageFormat.format(rcaRB.getString("RCA_KEY_VAL_MSG"), args));
            }
        }

        //validate threshold
        if ("1".equals(thresholdType))
        {
            // Reached only for thresholdType "1"; any other value, including null, skips both
            // threshold checks. A null or blank threshold is reported as missing, and a non-blank
            // one is checked further.
            if (threshold != null && !"".equals(threshold.trim()))
            {
                // these operators need a numeric threshold
                if ( operator == 0 ||
                      operator == 1 ||
                      operator == 2 ||
                      operator == 3 ||
                      operator == 4 ||
                      operator == 6 )
                {
                    // For operators 0 to 4 and 6, the threshold must be text that
                    // Double.parseDouble accepts, e.g. "90" or "1e3". With operator 5 or 7 any
                    // text passes, so "abc" is valid with operator 5 but fails with operator 0.
                    try
                    {
                        Double.parseDouble(threshold);
                    }
                    catch (NumberFormatException nfe)
                    {
                        errorList.add(rcaRB.getString("RCA_ERROR_NUMERIC_THRESH_MSG"));
                    }
                }
            }
            else
            {
                errorList.add(rcaRB.getString("RCA_REQD_THRSHLD_VAL_MSG"));
            }
        }
        // Messages are gathered first, so the user sees every empty key and the threshold problem
        // together; the result is then whatever RcaUtil.setErrorMsg returns.
        if (errorList.size() > 0)
            return RcaUtil.setErrorMsg(request, "Validation Error", (String [])
                                      errorList.toArray(new String[]{""}), "error");
        return true;
    }

    /**
     * Get all values of the key for the target. Used by a key LOV.
     * @param pageInfo PageInfo object
     * @param searchkeyData place for search data
     * @param keyName name of the key
     * @param filter  key filter
     * @return list of keys for the target
     */
    public GenDataObjectList getAllKeys(PageInfo pageInfo, DictionaryData searchkeyData, String keyName, String filter)
    {
        // The result list has one column labeled with keyName, compared through a
        // NamedStringComparator on the metric entry that each row below stores.
        GenDataObjectList searchKeyList = new GenDataObjectList();
        ColumnInfo columnInfoArray[] = new ColumnInfo[1];
        columnInfoArray[0] = new ColumnInfo(keyName,
              new NamedStringComparator("metric"),
              true);

        searchKeyList.setColumnInfo(columnInfoArray);
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession();
        ServletContext context = pageInfo.getServletContext();
        String contextPath = EMServletUtil.getContextPath(context) + "/";
        OracleConnection conn = null;
        OracleCallableStatement stmt = null;
        ResultSet allKeys = null;
        final ConnectionService connSrv = (ConnectionService)
                                    ServiceUtil.getService(context,
                                    ConnectionService.class.getName());
        try
        {
            int scope = RcaFaultTestMainData.getTestScope(pageInfo);
            // Inputs are the dependent target name and type, the metric name, a one-based key
            // position, the filter text and the scope. Position 7 is read back as a cursor of key
            // values, and position 8 as a string.
            String query = "begin mgmt_rca.get_all_metric_keys(?,?,?,?,?,?,?,?); end;";
            conn = (OracleConnection)connSrv.getConnection(request);
            stmt = 
                    (OracleCallableStatement)conn.prepareCall(query);
            final String targetName = request.getParameter("depTarget");
            final String targetType = request.getParameter("depType");
            stmt.setString(1, targetName);
            stmt.setString(2, targetType);
            stmt.setString(3, metric);
            // getCurrentKey is zero-based and the procedure gets one more; e.g. a cached sourceKey
            // of keyName2 sends 3.
            stmt.setInt(4, getCurrentKey(searchkeyData)+1);
            stmt.setString(5, filter);
            stmt.setInt(6, scope);
            stmt.registerOutParameter(7, -10);
            stmt.registerOutParameter(8, 12);
            stmt.execute();

            // Scope 1 also returns a component host name in position 8, stored for the page; other
            // scopes only clear the host-test flag and leave componentHostName unchanged.
            if (scope == 1)
            {
                setDefHostTests(Boolean.TRUE);
                setComponentHostName(stmt.getString(8));
            }
            else
                setDefHostTests(Boolean.FALSE);

            allKeys = (ResultSet)stmt.getCursor(7);
            // Each row's keyValue column becomes one list item under the metric entry, matching
            // the single column set up above.
            while(allKeys.next())
            {
                String metricColumn = allKeys.getString("keyValue");
                DictionaryData keyValue = new DictionaryData();
                keyValue.put("metric", metricColumn);
                searchKeyList.addItem(keyValue);
            }
            // Paging for the LOV starts at row 1, with maxValue equal to the number of keys found;
            // an empty cursor gives maxValue 0.
            searchkeyData.put("headers", searchKeyList.getColumnData());
            searchkeyData.put("currValue", new Integer(1));
            searchkeyData.put("minValue", new Integer(1));
            searchkeyData.put("maxValue", new Integer(searchKeyList.getMax()));
        }
        catch(Throwable e)
        {
            ResourceBundle rcaRB = NLSUtil.getBundle(RCAResourceBundle.class.getName(), request);
            String args[] = { e.toString()};
            RcaUtil.setErrorMsg(request, rcaRB.getString("RCA_UNKNOWN_ERROR_MSG"), args, "error");

            if(m_log.isDebugEnabled())
                m_log.error(e.getMessage(), e);

            return searchKeyList;
        }
        finally
        {
            // The cursor is closed before the statement and connection it came from.
            JDBCUtil.close(allKeys);
            JDBCUtil.close(conn, stmt);
        }
        return searchKeyList;
    }
    
    /**
     * Delete metric from the repository.
     * @param pageInfo PageInfo object
     * @param metricTestId metric id
     */
    public static boolean deleteMetric(PageInfo pageInfo, String metricTestId)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession();
        ServletContext context = pageInfo.getServletContext();
        String contextPath = EMServletUtil.getContextPath(context) + "/";
        String type = (String)request.getAttribute("newRecord");
        OracleConnection conn = null;
        OracleCallableStatement stmt = null;
        final ConnectionService connSrv = (ConnectionService)
                                    ServiceUtil.getService(context,
                                    ConnectionService.class.getName());
        try
        {
            // The procedure gets the test id and returns a count in position 2.
            String query = "begin mgmt_rca.delete_rca_metric(?,?); end;";
            conn = (OracleConnection)connSrv.getConnection(request);
            stmt = (OracleCallableStatement)conn.prepareCall(query);
            stmt.clearParameters();
            stmt.setString(1, metricTestId);
            stmt.registerOutParameter(2, 2);
            stmt.execute();
            // Only a returned value of exactly 1 counts as deleted; 0 or any other value returns
            // false without an error message.
            final int deleted = stmt.getInt(2);
            return deleted == 1;
        }
        catch (Throwable e)
        {
            // Failures put an unknown-error message on the request and return false, so the return
            // value alone does not separate an error from a delete that removed nothing.
            ResourceBundle rcaRB = NLSUtil.getBundle(RCAResourceBundle.class.getName(), request);
            String args[] = { e.toString()};
            RcaUtil.setErrorMsg(request, rcaRB.getString("RCA_UNKNOWN_ERROR_MSG"), args, "error");

            if(m_log.isDebugEnabled())
                m_log.error(e.getMessage(), e);

            return false;
        }
        finally
        {
            JDBCUtil.close(conn, stmt);
        }
    }

    /**
     * Prepare metric data for the next edit.
     */
    public void prepareMetricDataForEdit(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession();
        ServletContext context = pageInfo.getServletContext();
        String contextPath =  EMServletUtil.getContextPath(context) + "/";
        String type = (String)request.getAttribute("newRecord");
        // Edit mode: the save later sends mode 2, and populateInputData ignores typed key values
        // because its loop requires newRecord.
        newRecord = false;
        hideKey = true;
        OracleConnection conn = null;
        OracleCallableStatement stmt = null;
        ResultSet detailData = null;
        ResultSet metricInfo = null;
        final ConnectionService connSrv = (ConnectionService)
                                    ServiceUtil.getService(context,
                                    ConnectionService.class.getName());

        ResourceBundle rcaRB = NLSUtil.getBundle(RCAResourceBundle.class.getName(), request);

        final MessageManager mm = MessageManager.getInstance(session);
        final InterPageMessage ipm = new InterPageMessage();
        // The message body is this instance, so handleEvent on later requests works on the same
        // object. destination is set before the database call, so it exists even if loading fails.
        ipm.setBody(this);
        String url = buildDestination(pageInfo);
        url = mm.appendToURL(url, ipm);

        setDestination(url);
        // An existing test always shows its operator as fixed; this path builds no operatorList.
        fixedOperator = Boolean.TRUE;
        selectOperator = Boolean.FALSE;

        try
        {
            Map params = pageInfo.getQueryParams();
            // MetricTestId is passed through hextoraw in the call, so it must be a hexadecimal
            // string.
            metricTestId = (String)params.get("MetricTestId");
            metricGuid = (String)params.get("metricGuid");
            metric = (String)params.get("metric");

            final String targetName = request.getParameter("depTarget");
            final String targetType = request.getParameter("depType");
            final int scope = RcaFaultTestMainData.getTestScope(pageInfo);
            String testTargetType = targetType;
            final String query = "begin mgmt_rca.get_metric_detail_for_edit(?,?,hextoraw(?),?,?,?,?,?,?); end;";
            conn = (OracleConnection)connSrv.getConnection(request);
            stmt = (OracleCallableStatement)conn.prepareCall(query);
            stmt.clearParameters();

            stmt.setString(1, targetName);
            stmt.setString(2, targetType);
            stmt.setString(3, metricTestId);
            stmt.setString(4, metric);
            stmt.setInt(5, scope);
            // Position 6 returns the key count, 7 and 8 are read as cursors of metric info and key
            // details, and 9 returns the component host.
            stmt.registerOutParameter(6, 2);
            stmt.registerOutParameter(7, -10);
            stmt.registerOutParameter(8, -10);
            stmt.registerOutParameter(9, 12);
            stmt.execute();

            // In scope 1, metric and column labels are localized against target type host, while
            // the key column labels further down still use depType.
            if (scope == 1)
            {
                testTargetType = "host";
                setDefHostTests(Boolean.TRUE);
                setComponentHostName(stmt.getString(9));
            }
            else
                setDefHostTests(Boolean.FALSE);

            // numKeys decides how the stored keyValue text is split. keys is cleared first so
            // entries from an earlier prepare do not remain.
            final int numKeys = stmt.getInt(6);
            keys.clear();
            transposed = false;
            metricInfo = (ResultSet)stmt.getCursor(7);
            // Only the first metric info row is used; with no row, the labels, threshold and keys
            // stay as they were apart from the cleared keys.
            if (metricInfo.next())
            {
                transposed = metricInfo.getInt("transposed") == 1;
                final String keyValue = metricInfo.getString("keyValue");
                String metLabel = metricInfo.getString("metricLabel");
                final String metNlsId = metricInfo.getString("metricNlsId");
                final String colNlsId = metricInfo.getString("Description_NlsId");
                String colLabel = metricInfo.getString("Description");
                metricCol = metricInfo.getString("metricColumn");
                
                metLabel = TargetMetricUtil.getLocalizedLabel(request, testTargetType, metLabel, metNlsId);
                // For a transposed metric, the stored key value replaces the column label; e.g.
                // metric label Load with key value k1 gives the display name "Load > k1".
                if (!transposed)
                    colLabel = TargetMetricUtil.getLocalizedLabel(request, testTargetType, colLabel, colNlsId);
                else
                    colLabel = keyValue;
                
                metricDisplayName = metLabel + " > " + colLabel;
                threshold = metricInfo.getString("threshold");
                operator = metricInfo.getInt("operator");
                operatorString = MetricThresholdsDataObject.getOperatorUIString(operator, request);
 
                // The critical threshold only feeds the tip text; null makes setThresholdTip show
                // the metric-not-found message instead.
                final String criticalThreshold = metricInfo.getString("criticalThreshold");
                thresholdType = metricInfo.getString("thresholdSrc");
                thresholdSevMsg = rcaRB.getString("THRESHOLD_SEV_MESSAGE");
                showThresholdTip = true;

                setThresholdTip( criticalThreshold, rcaRB);

                // With one key the stored value is used whole. With more, it is split on commas
                // and each part trimmed, so "a, b" gives keys "a" and "b". StringTokenizer skips
                // empty parts, so "a,,b" yields only two keys, and a key value that itself
                // contains a comma is split as well.
                if (numKeys > 0)
                {
                    if (numKeys > 1)
                    {
                        StringTokenizer tokenizer = new StringTokenizer(keyValue, ",");
                        String[] keyValues = new String[tokenizer.countTokens()];
                        int i = 0;
                        while (tokenizer.hasMoreTokens())
                        {
                            final DictionaryData keyValueData = new DictionaryData();
                            keyValues[i] = tokenizer.nextToken();
                            if (keyValues[i] != null)
                                keyValues[i] = keyValues[i].trim();

                            keyValueData.put("keyValue", keyValues[i++]);
                            keys.addItem(keyValueData);
                        }
                    }
                    else
                    {
                        final DictionaryData keyValueData = new DictionaryData();
                        keyValueData.put("keyValue", keyValue);
                        keys.addItem(keyValueData);
                    }
                }
            }

            // A null or empty operator text, e.g. when the repository code has no label, falls
            // back to operator 0 and its label.
            if (operatorString == null || operatorString.equals(""))
            {
                operator = 0;
                operatorString = MetricThresholdsDataObject.getOperatorUIString(operator, request);
            }
            // Key detail rows are matched to the entries built above by position; a row beyond
            // them gets a new entry with no keyValue.
            detailData = (ResultSet)stmt.getCursor(8);
            int count = 0;
            while (detailData.next())
            {
                DictionaryData keyValueData = (DictionaryData)keys.getActualItem(count);
                if (keyValueData == null)
                {
                    keyValueData = new DictionaryData();
                    keys.addItem(keyValueData);
                }
                // Ids run keyName0, keyName1, … in row order. The same names are the request
                // parameters populateInputData reads and the sourceKey values getCurrentKey
                // parses.
                String name = "keyName" + count++;
                keyValueData.put("id", name);
                // Each key's search link carries the message id, the page properties and the
                // scope, and ends with its own name, e.g. …&sourceKey=keyName1 for the second key.
                String dest = mm.appendToURL("keySearchWindow", ipm);
                HashMap prop = new HashMap(pageInfo.getProperties());
                // carry the scope over to the key search window
                if (pageInfo.getQueryParams().get("scope") != null)
                    prop.put("scope", (String)pageInfo.getQueryParams().get("scope"));
                dest = oracle.sysman.emSDK.util.jdk.URLUtil.appendQueryParams(dest, prop, true);

                dest = dest + "&sourceKey=" + name;
                keyValueData.put("searchDest", dest);
                //set key display name
                String columnLabelNlsId = detailData.getString("columnLabelNlsId");
                String columnLabel = detailData.getString("columnLabel");
                String metricColm = detailData.getString("metric_column");

                // A missing metric_column is stored as an empty string. Without an NLS id, the raw
                // column label becomes the key name.
                if (metricColm == null)
                    metricColm = "";
                keyValueData.put("metric_column", metricColm);
                if (columnLabelNlsId == null)
                    keyValueData.put("keyName", columnLabel);
                else
                    keyValueData.put("keyName", 
                        TargetMetricUtil.getLocalizedLabel(request, targetType, columnLabel, columnLabelNlsId));
            }
        }
        catch(Throwable e)
        {
            // Any failure leaves the fields partly loaded and reports an unknown error; the
            // severity message and header below are still set.
            String args[] = { e.toString()};
            RcaUtil.setErrorMsg(request, rcaRB.getString("RCA_UNKNOWN_ERROR_MSG"), args, "error");

            if(m_log.isDebugEnabled())
                m_log.error(e.getMessage(), e);
        }
        finally
        {
            JDBCUtil.close(metricInfo);
            JDBCUtil.close(detailData);
            JDBCUtil.close(conn, stmt);
        }

        // If loading stopped before the message was read, it is formatted with an empty argument
        // so the page still has text.
        if (thresholdSevMsg == null)
            thresholdSevMsg = MessageFormat.format(rcaRB.getString("THRESHOLD_SEV_MESSAGE"), new String[]{""});

        header = rcaRB.getString("RCA_EDIT_FAULT_TEST_HEADER");
    }

    /**
     * Prepare metric data for the next validation & creation.
     * @param pageInfo PageInfo object
     * @param transKey transposed key value
     */
    public void prepareMetricData(PageInfo pageInfo, String transKey)
    {
        final HttpServletRequest request = pageInfo.getServletRequest();
        ResourceBundle rcaRB = NLSUtil.getBundle(RCAResourceBundle.class.getName(), request);
        final HttpSession session = request.getSession();
        ServletContext context = pageInfo.getServletContext();
        String contextPath =  EMServletUtil.getContextPath(context) + "/";
        // Create mode: key inputs are shown, populateInputData copies typed key values, and the
        // save later sends mode 1.
        hideKey = false;
        String type = (String)request.getAttribute("newRecord");
        newRecord = true;
        OracleConnection conn = null;
        OracleCallableStatement stmt = null;
        ResultSet detailData = null;
        ResultSet metInfo = null;
        final ConnectionService connSrv = (ConnectionService)
                                    ServiceUtil.getService(context,
                                    ConnectionService.class.getName());

        final MessageManager mm = MessageManager.getInstance(session);
        final InterPageMessage ipm = new InterPageMessage();
        ipm.setBody(this);
        String url = buildDestination(pageInfo);
        url = mm.appendToURL(url, ipm);

        setDestination(url);

        try
        {
            request.getParameter("target");
            request.getParameter("type");
            final String targetName = request.getParameter("depTarget");
            final String targetType = request.getParameter("depType");
            String testTargetType = targetType;
            final int scope = RcaFaultTestMainData.getTestScope(pageInfo);
            Map params = pageInfo.getQueryParams();
            // On this path metric, metricCol and metricGuid all come from the query parameters,
            // whereas the edit path reads metricCol from the repository.
            metric = (String)params.get("metric");
            metricCol = (String)params.get("metricCol");
            metricGuid = (String)params.get("metricGuid");

            // Positions 1 to 7 are inputs. Position 8 is read as the operator code, 9 and 12 as
            // cursors of key detail and label rows, 10 as the component host and 11 as the
            // critical threshold for the tip.
            String query = "begin mgmt_rca.get_metric_detail(?,?,?,?,?,?,?,?,?,?,?,?); end;";
            conn = (OracleConnection)connSrv.getConnection(request);
            stmt = (OracleCallableStatement)conn.prepareCall(query);
            stmt.clearParameters();

            stmt.setString(1, targetName);
            stmt.setString(2, targetType);
            stmt.setString(3, metric);
            stmt.setString(4, metricCol);
            stmt.setString(5, metricGuid);
            stmt.setInt(6, scope);
            stmt.setString(7, transKey);
            stmt.registerOutParameter(8, 2);
            stmt.registerOutParameter(9, -10);
            stmt.registerOutParameter(10, 12);
            stmt.registerOutParameter(11, 12);
            stmt.registerOutParameter(12, -10);
            stmt.execute();
            if (scope == 1)
            {
                testTargetType = "host";
                setDefHostTests(Boolean.TRUE);
                setComponentHostName(stmt.getString(10));
            }
            else
                setDefHostTests(Boolean.FALSE);
            // A new test starts with threshold type "0" and an empty threshold until
            // populateInputData reads testCriteria and threshold from the page.
            thresholdType = "0";
            threshold = "";

            operator = stmt.getInt(8);
            operatorString = MetricThresholdsDataObject.getOperatorUIString(operator, request);
            // An empty operator string means the repository returned no usable operator for this
            // metric, so the user must pick one; operator is set to -1 until populateInputData reads
            // the choice from the request.
            if (operatorString == null || operatorString.equals(""))
            {
                fixedOperator = Boolean.FALSE;
                selectOperator = Boolean.TRUE;
                operator = -1;
                operatorString = null;
                operatorList = new GenDataObjectList();

                // Metric types 1 and 7 offer only operators 5 and 7, which validate does not
                // require to be numeric; other types offer 0 to 4 and 6, which it does.
                if (metricType == 1 || metricType == 7)
                {
                    addOper(5, request);
                    addOper(7, request);
                }
                else
                {
                    addOper(0, request);
                    addOper(1, request);
                    addOper(2, request);
                    addOper(3, request);
                    addOper(4, request);
                    addOper(6, request);
                }
            }
            else
            {
                // The repository supplied a usable operator, so it is shown fixed and operator
                // keeps the code read from position 8.
                fixedOperator = Boolean.TRUE;
                selectOperator = Boolean.FALSE;
            }
            // keys is cleared before filling, so running prepare again does not append to the old
            // list.
            detailData = (ResultSet)stmt.getCursor(9);
            keys.clear();
            int count = 0;
            thresholdSevMsg = rcaRB.getString("THRESHOLD_SEV_MESSAGE");
            while (detailData.next())
            {
                // transposed is reread on every row, so the flag of the last row is the one kept.
                transposed = detailData.getInt("transposed") == 1;
                final DictionaryData keyValue = new DictionaryData();
                // count is incremented while the id is built, so it is already 1 while the first
                // row is processed; the check further down therefore targets the first key.
                keyValue.put("id", "keyName" + count++);
                String dest = mm.appendToURL("keySearchWindow", ipm);
                HashMap prop = new HashMap(pageInfo.getProperties());
                // carry the scope over to the key search window
                if (pageInfo.getQueryParams().get("scope") != null)
                    prop.put("scope", (String)pageInfo.getQueryParams().get("scope"));
                dest = oracle.sysman.emSDK.util.jdk.URLUtil.appendQueryParams(dest, prop, true);
                keyValue.put("searchDest", dest);
                final String descNlsId = detailData.getString("Description_NlsId");
                String description = detailData.getString("Description");
                if (descNlsId == null)
                    keyValue.put("description", description);
                else
                {
                    description = TargetMetricUtil.getLocalizedLabel(request, targetType, description, descNlsId);
                    keyValue.put("description", description);
                }
                // The localized description serves both as description and as keyName, the label
                // validate uses in its empty-key message.
                keyValue.put("keyName", description);
                // For a transposed metric, the first key is prefilled with transKey and marked
                // transposed, so populateInputData leaves it alone; other keys start empty. E.g.
                // with two rows, keyName0 holds transKey and keyName1 holds "".
                if (transposed && count == 1)
                {
                    keyValue.put("keyValue", transKey);
                    keyValue.put("transposed", "true");
                }
                else
                {
                    keyValue.put("keyValue", "");
                    keyValue.put("transposed", "false");
                }
                keys.addItem(keyValue);
            }

            // With no key left for the user to fill (no rows, or only the transposed one), the
            // critical threshold from position 11 is shown as the tip now. With keys, the tip is
            // set later by the LOV threshold lookup.
            if (getKeyCount() == 0)
            {
                showThresholdTip = true;
                setThresholdTip(stmt.getString(11), rcaRB);
            }

            metInfo = (ResultSet)stmt.getCursor(12);
            // Every label row overwrites metricDisplayName, so the last row wins; a transposed
            // metric uses transKey as the column label.
            while (metInfo.next())
            {
                String metLabel = metInfo.getString("metricLabel");
                String metNlsId = metInfo.getString("metricNlsId");
                String colLabel = metInfo.getString("columnLabel");
                String colNlsId = metInfo.getString("columnNlsId");
                
                metLabel = TargetMetricUtil.getLocalizedLabel(request, testTargetType, metLabel, metNlsId);
                if (!transposed)
                    colLabel = TargetMetricUtil.getLocalizedLabel(request, testTargetType, colLabel, colNlsId);
                else
                    colLabel = transKey;
                metricDisplayName = metLabel + " > " + colLabel;
            }
        }
        catch(Throwable e)
        {
            String args[] = { e.toString()};
            RcaUtil.setErrorMsg(request, rcaRB.getString("RCA_UNKNOWN_ERROR_MSG"), args, "error");

            if(m_log.isDebugEnabled())
                m_log.error(e.getMessage(), e);
        }
        finally
        {
            JDBCUtil.close(detailData);
            JDBCUtil.close(metInfo);
            JDBCUtil.close(conn, stmt);
        }

        // The header choice counts all key entries, including a transposed preset one, unlike
        // getKeyCount.
        if (keys.getMax() > 0)
            header = rcaRB.getString("RCA_SET_THRESHOLD_KEY_HEADER");
        else
            header = rcaRB.getString("RCA_SET_THRESHOLD_HEADER");
    }

    /**
     * Add new available operator into operator list.
     * @param oper operator value
     * @param request HttpServletRequest object
     */
    private void addOper(int oper, HttpServletRequest request)
    {
        // Each entry pairs the operator code as text (valueKey) with its localized label
        // (textKey). operatorList must already exist, which prepareMetricData ensures before
        // calling.
        DictionaryData data = new DictionaryData();
        data.put("valueKey", Integer.toString(oper));
        data.put("textKey", MetricThresholdsDataObject.getOperatorUIString(oper, request));
        operatorList.addItem(data);
    }

    /**
     * Create or update the record in the repository.
     * @param pageInfo PageInfo object
     * @return true  - if the record was saved successfully
     *         false - otherwise
     */
    public boolean makeRcaMetric(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        ResourceBundle rcaRB = NLSUtil.getBundle(RCAResourceBundle.class.getName(), request);
        ServletContext context = pageInfo.getServletContext();
        OracleConnection conn = null;
        OracleCallableStatement stmt = null;
        final ConnectionService connSrv = (ConnectionService)
                                    ServiceUtil.getService(context, ConnectionService.class.getName());

        try
        {
            final String serviceName = request.getParameter("target");
            final String serviceType = request.getParameter("type");
            final String targetName = request.getParameter("depTarget");
            final String targetType = request.getParameter("depType");
            final int scope = RcaFaultTestMainData.getTestScope(pageInfo);
            // Inputs are the service name and type, the dependent target name and type, the metric
            // GUID as hex, metric, column, threshold, operator, threshold source, mode, the key
            // array and scope; position 14 returns a status.
            final String query = "begin mgmt_rca.create_fault_test(?,?,?,?,hextoraw(?),?,?,?,?,?,?,?,?,?); end;";
            conn = (OracleConnection)connSrv.getConnection(request);
            stmt = (OracleCallableStatement)conn.prepareCall(query);
            stmt.clearParameters();
            final int size = keys.getMax();

            // Keys are packed into the six-slot layout from prepareKeys.
            final String [] keyValues = prepareKeys();
            int thresholdSource = 0;
            try
            {
                // A null or non-numeric thresholdType is sent as source 0 instead of failing the
                // save, since parseInt throws a RuntimeException in both cases.
                thresholdSource = Integer.parseInt(thresholdType);
            }
            catch (RuntimeException rt) {}

            stmt.setString(1, serviceName);
            stmt.setString(2, serviceType);
            stmt.setString(3, targetName);
            stmt.setString(4, targetType);
            stmt.setString(5, metricGuid);
            stmt.setString(6, metric);
            stmt.setString(7, metricCol);
            stmt.setString(8, threshold);
            stmt.setInt(9, operator);
            stmt.setInt(10, thresholdSource);
            // Mode 1 creates a new test and mode 2 updates an existing one, following newRecord
            // from the prepare path that built this instance.
            stmt.setInt(11, newRecord?1:2);
            JDBCUtil.setArray(conn, stmt, 12, "MGMT_MEDIUM_STRING_ARRAY", keyValues);
            stmt.setInt(13, scope);
            stmt.registerOutParameter(14, 2);
            stmt.execute();
            final int status = stmt.getInt(14);
            // Any positive status is reported as a duplicate metric and the save counts as failed;
            // zero or a negative status returns true.
            if (status > 0)
            {
                RcaUtil.setErrorMsg(request, "Validation Error", new String[] {rcaRB.getString("RCA_DUPLICATE_METRIC_MSG")}, "error");
                return false;
            }
            return true;
        }
        catch(Throwable e)
        {
            String [] args = new String[1];
            // The failure message depends on whether a create or an update was attempted, with the
            // exception text as its argument.
            String message = newRecord?rcaRB.getString("RCA_FAILED_CREATION_METRIC_MSG"):
                                rcaRB.getString("RCA_FAILED_UPDATE_METRIC_MSG");
            args[0] = e.toString();

            RcaUtil.setErrorMsg(request, message, args, "error");
            if(m_log.isDebugEnabled())
                m_log.error(e.getMessage(), e);
        }
        finally {
            JDBCUtil.close(conn, stmt);
        }
        return false;
    }

    /**
     * Prepare keys for the repository.
     * Conform keys values with keys names.
     */
    private String[] prepareKeys()
    {
        final int size = keys.getMax();
        // Always six slots. For two or more keys, slots 0 onward hold the values in order and slot
        // 5 holds their composite key GUID; for one key only slot 5 is set; for none all stay
        // null. More than six keys throw ArrayIndexOutOfBoundsException, and with exactly six the
        // last value is overwritten by the GUID.
        String[] keyValues = new String[6];
        final ArrayList keyValueList = new ArrayList();

        for (int i = 0; i < size; i++)
            keyValueList.add(keyValues[i] = (String)((DictionaryData)keys.getActualItem(i)).selectValue(null, "keyValue"));

        if (size > 1)
            keyValues[5] = MetricUtil.getCompositeKeyGuid((String[])keyValueList.toArray(keyValues));
        else
            if (size == 1)
            {
                // A single key moves to slot 5, e.g. "a" becomes [null,null,null,null,null,"a"].
                keyValues[5] = keyValues[0];
                keyValues[0] = null;
            }
        return keyValues;
    }

    /**
     * Set target destination
     * @param dest destination page
     */
    public void setDestination(String dest)
    {
        destination = dest;
    }

    /**
     * Get target destination.
     * @return destination page
     */
    public String getDestination()
    {
        return destination;
    }

    /**
     * Handle event on the metric page.
     * @param pageInfo PageInfo object
     * @param event event to handle
     * @return pageForward
     */
    public static PageForward handleEvent(PageInfo pageInfo, String event)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        ResourceBundle rcaRB = NLSUtil.getBundle(RCAResourceBundle.class.getName(), request);
        HttpSession session = request.getSession();
        ServletContext context = pageInfo.getServletContext();
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
        RcaMetricData data = null;
        // The message is only peeked, not consumed, so the same instance serves repeated events
        // until confirm consumes it after a successful save.
        final InterPageMessage ipm = MessageManager.peekMessage(request);
        if (ipm != null)
            data = (RcaMetricData)ipm.getBody();
        else
        {
            // Without a message, the request is treated as a timeout: an error with a link back to
            // the main fault test page is shown and null returned.
            RcaUtil.setErrorMsg(request, "Timeout error",
                                new String[] {rcaRB.getString("PAGE_TIMEOUT_MSG")}, "error");
            RcaUtil.setErrorBar(request, RcaFaultTestMainData.buildDestination(pageInfo));
            pageInfo.setFileName("rca/rcaErrorPage");
            return null;
        }
        // Edits use the help topic for this path with the _EDIT suffix.
        if (!data.newRecord)
            GenSvcHelp.setHelpTopic(request, pageInfo.getPath(), "_EDIT");

        if (event != null)
        {
            // A null event does nothing and returns null, as does any event name not handled
            // below.
            if ("finish".equals(event) ||
                "ok".equals(event))
            {
                // Order matters: page input is copied in before validate reads it, and both check
                // flags are reset so the repository checks run again on the new input.
                data.populateInputData(pageInfo);
                if (!data.validate(pageInfo))
                    return null;

                data.readyForConfirmation = true;
                data.hasInvalidKeysError = false;
                data.hasSevError = false;
                // A non-null forward means a question page was set up; a null one means the checks
                // passed or an error was shown, and confirm then saves only if
                // readyForConfirmation is still true.
                PageForward forward = checkErrors(data, pageInfo, request, cacheMgr, rcaRB, ipm);

                if (forward != null)
                    return forward;
                confirm(data, pageInfo, request, cacheMgr, session);
            }
            else
            {
                if (event.equals("cancel"))
                    return RcaFaultTestMainData.handleEvent(pageInfo, null);
                else
                {
                    if (event.equals("back"))
                        return RcaSelectMetric.handleEvent(pageInfo, null);
                    else
                    {
                        if ("confirmationYes".equals(event))
                        {
                            // On confirmationYes the page input is not reread and the check flags
                            // stay set, so a check the user already answered is skipped and only
                            // checks not yet failed run again.
                            data.readyForConfirmation = true;

                            PageForward forward = checkErrors(data, pageInfo, request, cacheMgr, rcaRB, ipm);
                            if (forward != null)
                                return forward;
                            confirm(data, pageInfo, request, cacheMgr, session);
                        }
                        else
                        {
                            if ("lovSelect".equals(event))
                            {
                                final Map params = pageInfo.getQueryParams();
                                // The selected row index picks the key text from
                                // searchKeysTable:key:<index>, e.g. a selected value of 3 reads
                                // searchKeysTable:key:3.
                                String selectInd = (String)params.get("searchKeysTable:selected");
                                String selectKeyid = "searchKeysTable:key:" + selectInd;
                                String key = (String)params.get(selectKeyid);
                                // With exactly one key, the severity lookup runs in LOV mode only
                                // to refresh the threshold tip for the chosen value; its status is
                                // ignored.
                                if (data.keys.getMax() == 1)
                                    data.checkSevThresholdAvailabilty(pageInfo, true, key);

                                final String cacheName = RcaMetricData.getCacheName(pageInfo) + "searchKey";
                                // The chosen value goes into the key whose sourceKey was cached
                                // when the LOV opened; the cache entry is dropped afterwards in
                                // either case, so a second select finds nothing.
                                DictionaryData searchkeyData = (DictionaryData)cacheMgr.getCachedObject(session, cacheName);
                                if (searchkeyData != null)
                                {
                                    DictionaryData keyData = (DictionaryData)data.getKeys().getActualItem(data.getCurrentKey(searchkeyData));
                                    keyData.put("keyValue", key);
                                }
                                cacheMgr.resetCachedObject(session, cacheName);
                            }
                            else
                            {
                                if ("lovUpdate".equals(event))
                                {
                                    try
                                    {
                                        // lovUpdate only pauses the request for one second before
                                        // returning null; an interruption is ignored.
                                        Thread.sleep(1000);
                                    }
                                    catch (Exception e) { }
                                }
                                else
                                {
                                    if ("lovFilter".equals(event))
                                    {
                                        Map params = pageInfo.getQueryParams();
                                        final String source = request.getParameter("source");
                                        // source names the key field, e.g. keyName2 gives key
                                        // number 2; a missing or malformed source throws from this
                                        // line.
                                        final int keyNum = Integer.parseInt(source.substring("keyName".length(), source.length()));
                                        String keyName = data.getKeyName(keyNum);
                                        String filter = (String)params.get(source);

                                        DictionaryData searchkeyData = 
                                                    (DictionaryData)cacheMgr.getCachedObject(session, getCacheName(pageInfo) + "searchKey");

                                        if (searchkeyData == null)
                                            searchkeyData = new DictionaryData();
                        
                                        // The filter comes from the field named by source, else
                                        // from searchText, else is empty.
                                        if (filter == null)
                                        {
                                            filter = request.getParameter("searchText");
                                            if (filter == null)
                                                filter = "";
                                        }

                                        searchkeyData.put("keyName", keyName);
                                        // Later sort and goto requests from the LOV come back to
                                        // this page with source appended.
                                        searchkeyData.put("searchDestination", buildDestination(pageInfo) + "&source=" + source);
                                        searchkeyData.put("sourceKey", source);
                                        searchkeyData.put("searchTxt", filter);
                                        searchkeyData.put("noKeyMsg", MessageFormat.format(rcaRB.getString("NO_KEY_AVAILABLE"),
                                                                                                    new String[] { keyName } ));
                                        // getAllKeys also writes the headers and paging entries
                                        // into searchkeyData before the list is stored beside
                                        // them.
                                        final GenDataObjectList list = data.getAllKeys(pageInfo, searchkeyData, keyName, filter);
                                        searchkeyData.put("searchKeyList", list);
                                        String ipMsgID = request.getParameter("ipMsgID");
                                        searchkeyData.put("ipMsgID", ipMsgID);
                                        request.setAttribute("searchkeyData", searchkeyData);
                                        // Cached for ten minutes (10 * 60 * 1000 ms); after that,
                                        // lovSelect, sort and goto no longer find the data.
                                        cacheMgr.setCachedObject(session, RcaMetricData.getCacheName(pageInfo) + "searchKey", 
                                            searchkeyData, 10 * 60 * 1000L);
                                    }
                                    else
                                    {
                                        if (event.equals("sort"))
                                        {
                                            // Sorting reuses the cached LOV data and returns it to
                                            // the page through the request attribute.
                                            DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(session, RcaMetricData.getCacheName(pageInfo) + "searchKey");
                                            handleSort(cacheData, request);
                                            request.setAttribute("searchkeyData", cacheData);
                                        }
                                        else
                                            if (event.equals("goto"))
                                            {
                                                // Page navigation works on the same cached list as
                                                // sorting.
                                                DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(session, RcaMetricData.getCacheName(pageInfo) + "searchKey");
                                                handleGoTo(cacheData, request);
                                                request.setAttribute("searchkeyData", cacheData);
                                            }
                                    } 
                                }
                            } 
                        }
                    } 
                }
            }
        }
        return null;
    }

    /**
     * Check for RCA errors after "OK" and "Finish" buttons click.
     * @param data RcaMetricData object
     * @param pageInfo PageInfo object
     * @param request HttpServletRequest object
     * @param cacheMgr CacheManager object
     * @param rcaRB bundle
     * @param ipm InterPageMessage object
     * @return PageForward object with confirmation page
     */
    private static PageForward checkErrors(RcaMetricData data, PageInfo pageInfo,
                   HttpServletRequest request, CacheManager cacheMgr, ResourceBundle rcaRB, InterPageMessage ipm)
    {
        // Only new tests are checked; an edit returns null at once and confirm saves it directly.
        final boolean newRec = data.isNewRecord();
        if (newRec)
        {
            int sevAvailStatus = 1;
            // Both checks run before either result is looked at, and a key problem is reported
            // before a severity problem.
            if (!data.hasSevError)
                sevAvailStatus = data.checkSevThresholdAvailabilty(pageInfo);

            String errorKeys = "1";
            // Transposed metrics skip the key existence check.
            if (!data.hasInvalidKeysError && ! data.transposed)
                errorKeys = data.checkKeysAvailabilty(pageInfo);

            // Any result other than "1" marks the keys invalid and blocks saving. "Unknown error"
            // shows an error message; other values set up a question through RcaUtil.setupCPData
            // that points back to this page.
            if (!errorKeys.equals("1"))
            {
                data.readyForConfirmation = false;
                data.hasInvalidKeysError = true;
                if ("Unknown error".equals(errorKeys))
                {
                    RcaUtil.setErrorMsg(request, "Validation Error",
                        new String[] {rcaRB.getString("RCA_ERROR_KEYS_CHECK_MSG")}, "error");
                    return null;
                }
                String questionText = rcaRB.getString("RCA_KET_NOT_EXISTS_MSG");
                return RcaUtil.setupCPData(pageInfo, ipm, buildDestination(pageInfo), questionText);
            }

            // Status -1 shows an error; status 0 sets up a question about the missing severity
            // threshold.
            if (sevAvailStatus != 1)
            {
                data.hasSevError = true;
                data.readyForConfirmation = false;
                if (sevAvailStatus == -1)
                {
                    RcaUtil.setErrorMsg(request, "Validation Error",
                                new String[] {rcaRB.getString("RCA_ERROR_SEV_THRESH_CHECK_MSG")}, "error");
                    return null;
                }
                String questionText = rcaRB.getString("RCA_SEV_THRESH_NOT_EXITS");
                return RcaUtil.setupCPData(pageInfo, ipm, buildDestination(pageInfo), questionText);
            }
        }
        return null;
    }

    /**
     * Confirm saving data (create metrics rules).
     * @param data RcaMetricData object
     * @param pageInfo PageInfo object
     * @param request HttpServletRequest object
     * @param cacheMgr CacheManager object
     * @param session HttpSession object
     */
    private static void confirm(RcaMetricData data, PageInfo pageInfo,
                        HttpServletRequest request, CacheManager cacheMgr, HttpSession session)
    {
        // Does nothing unless no check has failed since the flags were last set. On a failed save,
        // makeRcaMetric has already put the error on the request, and the current page stays.
        if (data.readyForConfirmation)
        {
            boolean success = data.makeRcaMetric(pageInfo);
            if (success == true)
            {
                final ResourceBundle rcaRB = NLSUtil.getBundle(RCAResourceBundle.class.getName(), request);
                String message = null;
                // generate success message
                final String args[] = { data.getKey(), data.getMetricDisplayName() };
                if (data.isNewRecord())
                    message = MessageFormat.format(rcaRB.getString("FAULT_TEST_CONF_MSG"), args);
                else
                    message = MessageFormat.format(rcaRB.getString("FAUT_TEST_CONF_MSG_UPD"), args);

                RcaUtil.setUIMsg(request, "Confirmation", message, "confirmation");
                //Show defineFaultsTest page
                RcaFaultTestMainData.prepareData(pageInfo, session, cacheMgr, true);
                pageInfo.setFileName("rca/defineFaultTests");
                MessageManager.consumeMessage(request);
            }
        }
    }

    /**
     * Returns index of the key in the list of keys from searchKeyData.
     * @param searchkeyData DictionaryData object
     * @return index of the key
     */
    private int getCurrentKey(DictionaryData searchkeyData)
    {
        // Parses the number after the keyName prefix, e.g. keyName3 gives 3; a missing, short or
        // non-numeric source falls back to 0, the first key.
        String source = (String)searchkeyData.selectValue(null, "sourceKey");
        int ind = 0;
        try
        {
            if (source != null)
            {
                String index = source.substring("keyName".length());
                ind = Integer.parseInt(index);
            }
        }
        catch (RuntimeException e) { /*squelch*/ }
        return ind;
    }

    /**
     * Sort keys list.
     * @param cacheData cache to sorting
     * @param request HttpServletRequest object
     */
    public static void handleSort(DictionaryData cacheData, HttpServletRequest request)
    {
        // value and state from the request go to RcaUtil.sort. The view returns to row 1 and the
        // headers are rebuilt from the sorted list.
        final String sortValue = request.getParameter("value");
        final String sortState = request.getParameter("state");
        final GenDataObjectList list = (GenDataObjectList)cacheData.selectValue(null, "searchKeyList");
        RcaUtil.sort(list, sortState, sortValue);
        cacheData.put("currValue", new Integer(1));
        cacheData.put("headers", (GenDataObjectList)list.getColumnData());
    }

    /**
     * Go to a keys page.
     * @param cacheData cache to going
     * @param request HttpServletRequest object
     */
    public static void handleGoTo(DictionaryData cacheData, HttpServletRequest request)
    {
        final String navValue = request.getParameter("value");
        final GenDataObjectList list = (GenDataObjectList)cacheData.selectValue(null, "searchKeyList");
        RcaUtil.navigate(list, navValue);
        // The shown position is one more than the list start, e.g. start 10 shows 11.
        cacheData.put("currValue", new Integer(list.getStart()+1));
        cacheData.put("headers", (GenDataObjectList)list.getColumnData());
    }

    /**
     * Populate input data from the current page into bean.
     * @param pageInfo PageInfo object
     */
    private void populateInputData(PageInfo pageInfo)
    {
        final Map params = pageInfo.getQueryParams();
        // Key values are copied only for new tests, because newRecord is part of the loop
        // condition. A missing keyName<i> parameter stores null, which validate then reports as
        // empty.
        for (int i = 0; i < keys.getMax() && newRecord; i++)
        {
            String inputKey = (String)params.get("keyName" + i);
            final DictionaryData data = (DictionaryData)keys.getActualItem(i);
            // This local holds the entry's transposed text, not the field; only an entry marked
            // "true" keeps its preset value.
            final String transposed = (String)data.selectValue(null, "transposed");
            if (!"true".equals(transposed))
                data.put("keyValue", inputKey);
        }
        // threshold and thresholdType are overwritten from the request even when absent, so a
        // missing parameter becomes null.
        threshold = (String)params.get("threshold");
        thresholdType = (String)params.get("testCriteria");
        // Only when the operator was selectable (no fixed operator string) is it read from the
        // page; a missing choice becomes operator 0. It is kept for the save that follows a
        // confirmation, whose request does not carry it.
        if (operatorString == null || operatorString.equals(""))
        {
            String opStr = (String)params.get("operatorChoice");

            if (opStr == null)
                opStr = "0";
            // A non-numeric operatorChoice throws NumberFormatException out of populateInputData.
            operator = Integer.parseInt(opStr);
        }
    }

    /**
     * Checks keys availability.
     * @param pageInfo PageInfo object
     * @return "1" if keys exist, "Unknown error" on failure,
     *         otherwise the value returned by the repository
     */
    private String checkKeysAvailabilty(PageInfo pageInfo)
    {
        final int size = keys.getMax();
        // With no keys there is nothing to check, and "1" is returned without a database call.
        if (size > 0)
        {
            final HttpServletRequest request = pageInfo.getServletRequest();
            ServletContext context = pageInfo.getServletContext();
            final int scope = RcaFaultTestMainData.getTestScope(pageInfo);

            OracleConnection conn = null;
            OracleCallableStatement stmt = null;
            final ConnectionService connSrv = (ConnectionService)
                                        ServiceUtil.getService(context,
                                        ConnectionService.class.getName());
            try
            {
                final String targetName = request.getParameter("depTarget");
                final String targetType = request.getParameter("depType");
                final String query = "begin mgmt_rca.check_keys_availability(?,?,?,?,?,?,?); end;";
                conn = (OracleConnection)connSrv.getConnection(request);
                stmt = (OracleCallableStatement)conn.prepareCall(query);
                stmt.clearParameters();
                // Keys use the same six-slot array as the save, and position 4 carries the real
                // key count.
                final String [] keyValues = prepareKeys();

                stmt.setString(1, targetName);
                stmt.setString(2, targetType);
                stmt.setString(3, metric);
                stmt.setInt(4, size);
                JDBCUtil.setArray(conn, stmt, 5, "MGMT_MEDIUM_STRING_ARRAY", keyValues);
                stmt.setInt(6, scope);
                stmt.registerOutParameter(7, 12);
                stmt.execute();
                // The procedure's text is returned unchanged; checkErrors treats only "1" as
                // success.
                final String errorkeys = stmt.getString(7);
                return errorkeys;
            }
            catch (SQLException e)
            {
                // SQL errors return "Unknown error" without a request message, leaving checkErrors
                // to add one; other failures add the unknown-error message here as well.
                if(m_log.isDebugEnabled())
                    m_log.error(e.getMessage(), e);
                return "Unknown error";
            }
            catch (Throwable t)
            {
                ResourceBundle rcaRB = NLSUtil.getBundle(RCAResourceBundle.class.getName(), request);
                String args[] = { t.toString()};
                RcaUtil.setErrorMsg(request, rcaRB.getString("RCA_UNKNOWN_ERROR_MSG"), args, "error");

                if(m_log.isDebugEnabled())
                    m_log.error(t.getMessage(), t);
                return "Unknown error";
            }
            finally
            {
                JDBCUtil.close(conn, stmt);
            }
        }
        return "1";
    }

    /**
     * Calls checkSevThresholdAvailabilty(pageInfo, false, null)
     * @param pageInfo PageInfo object
     * @return -1 if SQL error occurred
     *          0 if threshold does not exist
     *          1 if threshold exist
     */
    public int checkSevThresholdAvailabilty(PageInfo pageInfo)
    {
        // Runs the non-LOV check on the keys stored in this instance.
        return checkSevThresholdAvailabilty(pageInfo, false, null);
    }

    /**
     * Checks availability of metric's severity threshold.
     * @param pageInfo PageInfo object
     * @param lovLookup true - test was run from LOV, false - otherwise
     * @param key key value
     * @return -1 if SQL error occurred
     *          0 if threshold does not exist
     *          1 if threshold exist
     */
    public int checkSevThresholdAvailabilty(PageInfo pageInfo, boolean lovLookup, String key)
    {
        // Outside LOV mode the check applies only when thresholdType is "0"; any other type,
        // including null, returns 1 so checkErrors does not stop.
        if (!"0".equals(thresholdType) && !lovLookup)
            return 1;

        final HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext context = pageInfo.getServletContext();
        ResourceBundle rcaRB = NLSUtil.getBundle(RCAResourceBundle.class.getName(), request);

        OracleConnection conn = null;
        OracleCallableStatement stmt = null;
        final ConnectionService connSrv = (ConnectionService)
                                    ServiceUtil.getService(context,
                                    ConnectionService.class.getName());
        try
        {
            final String targetName = request.getParameter("depTarget");
            final String targetType = request.getParameter("depType");
            final int scope = RcaFaultTestMainData.getTestScope(pageInfo);
            final String query = "begin mgmt_rca.check_threshold_availabilty(?,?,?,?,?,?,?, ?); end;";
            conn = (OracleConnection)connSrv.getConnection(request);
            stmt = (OracleCallableStatement)conn.prepareCall(query);
            stmt.clearParameters();
            String keyValue = null;
            // In LOV mode the just-selected key is checked. Otherwise one key is sent as is,
            // several as the composite key GUID of an array holding just their values, and no keys
            // as null.
            if (lovLookup)
                keyValue = key;
            else
            {
                final int size = keys.getMax();
    
                String [] keyValues = new String[size];

                for (int i = 0; i < size; i++)
                    keyValues[i] = (String)((DictionaryData)keys.getActualItem(i)).selectValue(null, "keyValue");

                if (size == 1)
                    keyValue = keyValues[0];
                else
                    if (size > 1)
                        keyValue = MetricUtil.getCompositeKeyGuid(keyValues);

            }
            stmt.setString(1, targetName);
            stmt.setString(2, targetType);
            stmt.setString(3, metric);
            stmt.setString(4, metricCol);
            stmt.setString(5, keyValue);
            stmt.setInt(6, scope);
            stmt.registerOutParameter(7, 2);
            stmt.registerOutParameter(8, 12);
            stmt.execute();
            // Position 7 is the status returned to the caller and position 8 the threshold text.
            final int haveThresh = stmt.getInt(7);
            // This local hides the threshold field, so the user's threshold is left unchanged; the
            // tip is refreshed only in LOV mode and only when text came back.
            final String threshold = stmt.getString(8);
            if (threshold != null && lovLookup)
            {
                showThresholdTip = true;
                setThresholdTip( threshold, rcaRB);
            }
            return haveThresh;
        }
        catch (SQLException e)
        {
            // SQL errors return -1 quietly, which checkErrors shows as the severity check error.
            if(m_log.isDebugEnabled())
                m_log.error(e.getMessage(), e);

            return -1;
        }
        catch (Throwable t)
        {
            // Other failures also return -1 and add an error message only outside LOV mode, so a
            // failed lookup from the LOV is silent.
            if (!lovLookup)
            {
                String args[] = { t.toString()};
                RcaUtil.setErrorMsg(request, rcaRB.getString("RCA_UNKNOWN_ERROR_MSG"), args, "error");
            }
            if(m_log.isDebugEnabled())
                m_log.error(t.getMessage(), t);
            return -1;
        }
        finally
        {
            JDBCUtil.close(conn, stmt);
        }
    }

    /**
     * Get cache name for storing data.
     * @param pageInfo PageInfo object
     * @return cache name
     */
    public static String getCacheName(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        String serviceName = request.getParameter("target");
        String serviceType = request.getParameter("type");
        final String targetName = request.getParameter("depTarget");
        final String targetType = request.getParameter("depType");
        final String scope = (String)pageInfo.getQueryParams().get("scope");
        Map params = pageInfo.getQueryParams();
        // The metric name comes from the query parameters, else from the request parameter.
        String metricTemp = (String)params.get("metric");
        if (metricTemp == null)
            metricTemp = request.getParameter("metric");
        // The parts are joined without separators except before the scope, and missing values
        // appear as the text null; e.g. S, svc, T, tt, Load and scope 1 give
        // rca/rcaMetricSsvcTttLoad:1.
        return "rca/rcaMetric" + serviceName + serviceType + targetName + targetType + metricTemp + ":" + scope;
    }

    /**
     * Build metrics definition page destination.
     * @param pageInfo PageInfo object
     * @return destination
     */
    public static String buildDestination(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext context = pageInfo.getServletContext();
        // Copies the page properties, so adding the scope does not touch the map returned by
        // getProperties.
        HashMap prop = new HashMap(pageInfo.getProperties());
        // keep the scope in the page URL
        if (pageInfo.getQueryParams().get("scope") != null)
            prop.put("scope", (String)pageInfo.getQueryParams().get("scope"));
        final String consoleServletPath = EMServletUtil.getConsoleServletPath(context)+ "/";
        // The URL is the request context path plus servlet path plus /rca/rcaMetric, with the
        // properties as query parameters.
        final String dest = URLUtil.getURL(request.getContextPath() + request.getServletPath() + "/" +
                                         "rca/rcaMetric", prop, null);
        return dest;
    }

    //Obtain metric name
    public String getMetric()
    {
        return metric;
    }

    //Obtain metric threshold
    public String getThreshold()
    {
        return threshold;
    }

    //Obtain header
    public String getHeader()
    {
        return header;
    }

    //Obtain metric operator
    public String getOperator()
    {
        // Returns the operator's display text, not the numeric code; null while the user still has
        // to choose.
        return operatorString;
    }

    //Obtain key list
    public GenDataObjectList getKeys()
    {
        return keys;
    }

    //Obtain keys number
    public int getKeyCount()
    {
        // Counts only keys the user fills in: a transposed metric's preset first key is left out,
        // so three entries give 2.
        if (keys == null)
            return 0;

        if (transposed)
            return keys.getMax() - 1;

        return keys.getMax();
    }

    //Obtain key name
    public String getKeyName(int i)
    {
        // Indexes at or past the number of key entries return null instead of failing; the other
        // key accessors below follow the same rule.
        if (keys != null && i < keys.getMax())
        {
            final DictionaryData key = (DictionaryData)keys.getActualItem(i);
            return (String)key.selectValue(null, "keyName");
        }
        return null;
    }

    //Obtain key LOV destination
    public String getKeyLOVDest(int i)
    {
        if (keys != null && i < keys.getMax())
        {
            final DictionaryData key = (DictionaryData)keys.getActualItem(i);
            return (String)key.selectValue(null, "searchDest");
        }
        return null;
    }

    //Obtain key LOV id
    public String getKeyLOVId(int i)
    {
        if (keys != null && i < keys.getMax())
        {
            final DictionaryData key = (DictionaryData)keys.getActualItem(i);
            return (String)key.selectValue(null, "id");
        }
        return null;
    }

    //Obtain key value
    public String getKeyValue(int i)
    {
        if (keys != null && i < keys.getMax())
        {
            final DictionaryData key = (DictionaryData)keys.getActualItem(i);
            return (String)key.selectValue(null, "keyValue");
        }
        return null;
    }

    //Obtain all keys - used in confirmation page
    public String getKey()
    {
        if (keys == null)
            return "";
        String key = "";
        // Values are joined with ", " in key order, e.g. a and b give "a, b"; a null value appears
        // as the text null, and no keys give an empty string.
        for (int i=0; i < keys.getMax(); i++)
        {
            final DictionaryData data = (DictionaryData)keys.getActualItem(i);
            final String value = (String)data.selectValue(null, "keyValue");
            if (i > 0)
                key += ", ";
            key += value;
        }
        return key;
    }

    //Obtain selected metric - used in metrics table
    public static String getSelected(PageInfo pageInfo)
    {
        final Map params = pageInfo.getQueryParams();
        // The selected row index picks that row's metricName parameter, e.g. a selected value of 2
        // reads selectMetricTableName:metricName:2; a missing value gives an empty string.
        final String key = "selectMetricTableName:metricName:" + params.get("selectMetricTableName:selected");
        Object value = params.get(key);
        return value == null? "": (String)value;
    }

    //Obtain metric threshold type
    public String getThresholdType()
    {
        return thresholdType;
    }

    //Obtain metric display name
    public String getMetricDisplayName()
    {
        return metricDisplayName;
    }

    //Obtain metric GUID
    public String getMetricGuid()
    {
        return metricGuid;
    }

    //Obtain metric id
    public String getMetricTestId()
    {
        return metricTestId;
    }

    //Check whether record is new or not
    public boolean isNewRecord()
    {
        return newRecord;
    }

    //Obtain severity threshold message
    public String getThresholdSevMsg()
    {
       return thresholdSevMsg;
    }

    /**
     * True after prepareMetricDataForEdit, false after prepareMetricData.
     */
    public boolean getHideKey()
    {
       return hideKey;
    }

    /**
     * Set true by both prepare paths and by the LOV threshold lookup, and never set back to false
     * in this class.
     */
    public boolean getShowThresholdTip()
    {
        return showThresholdTip;
    }

    public void setThresholdTip(String criticalThreshold, ResourceBundle rcaRB)
    {
        // The critical threshold is placed into the THRESHOLD_TIP text; null means no threshold
        // was found, and the metric-not-found message is used instead.
        if (criticalThreshold != null)
            thresholdTip = MessageFormat.format(rcaRB.getString("THRESHOLD_TIP"),
                                                            new String[] { criticalThreshold } );
        else
            thresholdTip = rcaRB.getString("RCA_METRIC_NOT_FOUND_MSG");
    }

    //Set component host name
    public void setComponentHostName(String componentHostName)
    {
        this.componentHostName = componentHostName;
    }

    //Obtain component host name
    public String getComponentHostName()
    {
        return componentHostName;
    }

    //Obtain severity threshold tip
    public String getThresholdTip()
    {
        return thresholdTip;
    }

    /**
     * Stores the given text directly, bypassing the formatting of the other overload.
     */
    public void setThresholdTip(String thresholdTip)
    {
        this.thresholdTip = thresholdTip;
    }

    public void setDefHostTests(Boolean defHostTests)
    {
        this.defHostTests = defHostTests;
    }

    /**
     * Boolean.TRUE for scope 1 after a procedure call, Boolean.FALSE for other scopes, null before
     * any call.
     */
    public Boolean getDefHostTests()
    {
        return defHostTests;
    }

    public boolean isTransposed()
    {
        return transposed;
    }

    /**
     * Both operator flags stay null if prepareMetricData fails before reaching them.
     */
    public Boolean getFixedOperator()
    {
        return fixedOperator;
    }

    public Boolean getSelectOperator()
    {
        return selectOperator;
    }

    /**
     * Null unless the create path found no usable operator and built the selectable list.
     */
    public GenDataObjectList getOperatorList()
    {
       return operatorList;
    }
}
