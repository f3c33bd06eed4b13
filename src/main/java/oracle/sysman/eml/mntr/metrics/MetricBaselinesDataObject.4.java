package oracle.sysman.eml.mntr.metrics;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * This class prepares the data object to be consumed by the caller
 * for displaying the view on the screen.
 */
public class MetricBaselinesDataObject implements Constants
{
    /**
     * One logger is shared by all calls. Debug text is built only when debug is enabled, except
     * for the unguarded lines that read request attributes and the SQL code.
     */
    private static final Category m_log = Category.
                                             getInstance(MetricBaselinesDataObject .class);

    /**
       * Returns the DataObject corresponding to the input RenderingContext.
   * This method provides the logic for retrieving the data to be displayed
   * in the view.This particular method retrieves the data corresponding to
   * the page "monitoring/targetBaselines".
   */

    public static DataObject getTargetBaselinesData(RenderingContext context,
                                                      String         namespaceURI,
                                                    String         name)
    {
        if (m_log.isDebugEnabled())
            m_log.debug("MetricBaselinesDataObject.getTargetBaselinesData(): IN");

        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        HttpServletRequest request = bajaContext.getServletRequest();

        Page page = BajaRenderingContext.getPage(context);

        // This object is what the method returns on both the success and the error path.
        DictionaryData  data = new DictionaryData();
        // Each row becomes one DictionaryData in this list. The list's max, block size and start
        // later decide paging and caching.
        GenDataObjectList  list = new GenDataObjectList(true);
        ResourceBundle rb =
                       NLSUtil.getBundle(MntrResourceBundle.class.getName(),
                                         request);

        String targetName = page.getProperty("target");
        String targetType = page.getProperty("type");
        if (m_log.isDebugEnabled())
        {
            m_log.debug("targetName: " + targetName);
            m_log.debug("targetType: " + targetType);
        }

        /* Get and put the 'Create Baseline' button URL in the
           dataobject */
        String createButtonUrl = getTargetBaselineCreateButtonUrl(context);
        // A missing URL becomes "" so the view never receives null.
        if (createButtonUrl == null) createButtonUrl = "";
        data.put("createButtonUrl", createButtonUrl);

        /* Get and put the 'Cancel' button URL in the dataobject */

        String cancelButtonUrl = getTargetBaselineCancelButtonUrl(context);
        if (cancelButtonUrl == null) cancelButtonUrl = "";
        data.put("cancelButtonUrl", cancelButtonUrl);

        /* extract from the request and see whether the update
           failed in the previous attempt. If it is so (by checking
           'updateFailed' attribute value) get the failure message from
           'updateMessage' attribute and put that message in 'updateMessage'
           attribute in data object and 'updateFailed' attribute value
           from 'updateFailed' to data object.
         */

        String updateFailedVal    = null;
        String updateFailedMessage = null;
        String updateMsgVal        = null;

        updateFailedVal = (String)request.getAttribute("updateFailed");
        m_log.debug("updateFailedVal: " + updateFailedVal);
        // The failure block runs only when the attribute, once trimmed, is exactly "true". Missing
        // messages become "" so the view never receives null.
        if ((updateFailedVal != null) && (updateFailedVal.trim().equals("true")))
        {
            updateMsgVal = (String)request.getAttribute("updateMessage");
            updateFailedMessage = (String)request.getAttribute("updateFailedMessage");
            if (m_log.isDebugEnabled())
            {
                m_log.debug("updateMsgVal: " + updateMsgVal);
                m_log.debug("updateFailedMessage: " + updateFailedMessage);
            }
            if (updateMsgVal == null) updateMsgVal = "";
            if (updateFailedMessage == null) updateFailedMessage = "";
            data.put("updateFailed",updateFailedVal);
            data.put("updateMessage",updateMsgVal);
            data.put("updateFailedMessage",updateFailedMessage);
        }

        String updateSucceedVal    = null;
        updateSucceedVal = (String)request.getAttribute("updateSucceeded");
        m_log.debug("updateSucceedVal: " + updateSucceedVal);
        // Here the test is for "false" on the succeeded attribute. It sets exceptionOccurred
        // rather than updateFailed, and it can overwrite the messages set above when both
        // attributes are present.
        if ((updateSucceedVal != null) && (updateSucceedVal.trim().equals("false")))
        {
            updateMsgVal = (String)request.getAttribute("updateMessage");
            updateFailedMessage = (String)request.getAttribute("updateFailedMessage");
            if (updateMsgVal == null) updateMsgVal = "";
            if (updateFailedMessage == null) updateFailedMessage = "";
            data.put("exceptionOccurred", "true");
            data.put("updateMessage",updateMsgVal);
            data.put("updateFailedMessage",updateFailedMessage);
        }


        // first let's check in the cache ... if available use from there
        boolean  useCache       = true;
        String   useCacheVal     = page.getProperty("useCache");
        // Only the exact value "false" turns the cache off. A missing property or any other value
        // leaves caching on.
        if (useCacheVal != null && useCacheVal.equals("false"))
            useCache = false;

        String cacheName = "";

        // On a cache hit the whole object stored earlier is returned as it was, with its rows,
        // sort, paging values and tableDestination. No query runs and no update messages from this
        // request are added to it.
        if (useCache)
        {
            cacheName = getTargetBaselinesCacheName(page);
            DataObject      cacheData = (DataObject)MetricThresholdsDataObject.
                                                       getCachedObject(bajaContext, cacheName);

            if (m_log.isDebugEnabled())
            {
                m_log.debug(
                    "OBJECT CACHE: in MetricBaselinesDataObject.getTargetBaselinesData(), " +
                    cacheName + ", " + cacheData);
            }

            if (cacheData != null)
            {
                if (m_log.isDebugEnabled())
                    m_log.debug("\n\t\t\tObject found in cache ...\n");

                return cacheData;
            }
            else
            if (m_log.isDebugEnabled())
                m_log.debug("\n\t\t\tObject not found in cache ...\n");
        }

        OracleConnection conn = null;
        OracleCallableStatement stmt = null;
        ConnectionService connSrv  = (ConnectionService)
                                     ServiceUtil.getService(bajaContext,
                                                            ConnectionService.class.
                                                            getName());
        Exception ex = null;
        String    errMsg = "";
        long startTime = 0;
        long endTime = 0;
        ResultSet result = null;
        String savedMetricGuid   = "";
        int    count = 0;

        // Retrieve the baselines data and populate the dataobject
        try
        {
            startTime = System.currentTimeMillis();
            String query =
                "begin emd_mntr_baseline.get_target_baselines(?,?,?); end; ";
            if (m_log.isDebugEnabled())
                m_log.debug("Query: " + query);
            conn =
                    (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());
            stmt = (OracleCallableStatement)conn.prepareCall(query);

            stmt.clearParameters();
            stmt.setString(1,targetName);
            stmt.setString(2,targetType);
            // The cursor is registered as out parameter 3 and read back by the same index after
            // execute. The index must match the third placeholder of the call.
            stmt.registerOutParameter(3,OracleTypes.CURSOR);
            boolean ignore = stmt.execute();

            if (m_log.isDebugEnabled())
                m_log.debug("ignore: " + ignore);

            // The loop below also checks result for null before each call to next.
            result =  stmt.getCursor(3);

            // Get the column indexes now to reduce some calls to
            // resultset.findColumn(column) later
            int    bnIndex         = result.findColumn("baseline_name");
            int    bdIndex         = result.findColumn("baseline_date");
            int    bdsIndex        = result.findColumn("baseline_date_string");
            int    iaIndex         = result.findColumn("is_active");
            int    tgIndex         = result.findColumn("target_guid");

            while ((result != null) && (result.next()))
            {
                // count only tallies the rows read from the cursor.
                count++;
                DictionaryData oneRow = new DictionaryData();

                String baselineName = result.getString(bnIndex);
                // baselineDate is the date part of the column as text. It is logged but not put
                // into the row; the displayed date comes from the timestamp instead.
                String baselineDate = result.getDate(bdIndex).toString();
                Timestamp tStamp     = result.getTimestamp(bdIndex);
                String baselineDateStringVal = result.getString(bdsIndex);
                int    isActive = result.getInt(iaIndex);
                String targetGuid = result.getString(tgIndex);

                // populate the local variables and assign "" if the
                // returned value is null
                if (baselineName == null)         baselineName = "";
                if (baselineDate == null)         baselineDate = "";
                if (baselineDateStringVal == null)baselineDateStringVal = "";
                if (targetGuid == null)           targetGuid = "";

                String isActiveStr = "No";
                // Only 1 shows as "Yes". Any other value shows as "No", including a NULL column,
                // which getInt reads as 0.
                if (isActive == 1)
                    isActiveStr = "Yes";

               if (m_log.isDebugEnabled())
                    m_log.debug(
                        baselineName + " - " + baselineDate + " - " +
                        baselineDateStringVal + " - " + tStamp + " - " + isActiveStr + " - " +
                        targetGuid);

                String baselineViewUrl =
                                      getBaselineViewUrl(context, baselineName);
                if (baselineViewUrl == null) baselineViewUrl = "";
                if (m_log.isDebugEnabled())
                    m_log.debug("baselineViewUrl: " + baselineViewUrl);

                // The processed date string is logged but not stored in the row.
                String processedDate =
                                       getProcessedDate(baselineDateStringVal);
                if (m_log.isDebugEnabled())
                    m_log.debug("processedDate: " + processedDate);

                // lets add this row (which is now a DictionaryData of
                // data) to the GenDataObjectList.
                oneRow.put("baselineName", baselineName);
                oneRow.put("baselineViewUrl", baselineViewUrl);
                // The displayed date is formatted from the timestamp for the request's locale.
                oneRow.put("baselineDate", NLSUtil.getFormattedDate(bajaContext, tStamp));
                // timeStampDate is added only when the column is not null, so consumers must allow
                // the key to be absent.
                if (tStamp != null)
                   oneRow.put("timeStampDate", tStamp);
                oneRow.put("isActive",isActiveStr);
                oneRow.put("targetGuid", targetGuid);

                list.addItem(oneRow);
            } // End While

            endTime = System.currentTimeMillis();

        } // End try
        catch (Exception e)
        {
            ex = e;
            m_log.error(e.getMessage(), e);
            // On any failure the returned object carries errNode and disabled buttons instead of
            // rows. It is returned straight away and is never cached.
            data.put("node","errNode");
            data.put("disableButtons","true");
            // Check for particular SQLException error codes and take
            // specific action. If the target does not exist set the
            // corresponding message in the dataobject. Otherwise set the
            // internal error message in the dataobject.

            if (e instanceof SQLException)
            {
                int sqlCode = ((SQLException)e).getErrorCode();
                m_log.debug("sqlCode: "  + sqlCode);
                // Error code 20206 is the one code that gets the target-does-not-exist message,
                // naming the target and its type. Every other SQL code, and every non-SQL
                // exception, gets the internal error message followed by the exception text.
                if (sqlCode == 20206)
                errMsg = rb.getString("TARGET_DOES_NOT_EXIST_ERR_MSG") + ": " +
                         targetName + " of type: " + targetType;
                else
                errMsg = rb.getString("INTERNAL_ERR_MSG") + "\n" +
                         ((SQLException)e).getMessage();
            }
            else
            errMsg = rb.getString("INTERNAL_ERR_MSG") + "\n" +
                     e.getMessage();

            data.put("errMsg", errMsg);
            JDBCUtil.close(conn, stmt, result);
            return data;
        }
        finally
        {
            JDBCUtil.close(conn, stmt, result);
        }

        // endTime is set only at the end of the try block. Reaching this line means the query
        // succeeded, so the difference is the query and row-building time.
        if (m_log.isDebugEnabled())
            m_log.debug("No.of milliseconds for executing query: " +
                        (endTime - startTime));

        // sort the data before adding to dataobject
        addSortData(bajaContext, page, data, list);

        // okNode is set only on the success path, after the rows are built.
        data.put("node", "okNode");
        data.put("row", list);

        // if we have to implement paging add the following to data object
        if (list.getMax() > list.getBlockSize())
        {
            data.put("blockSize", list.getBlockSize() + "");
            data.put("minValue", "1");
            data.put("maxValue", list.getMax() + "");
            // value is one-based: a list start of 0 is shown as 1, matching minValue.
            data.put("value", (list.getStart() + 1) + "");

            // now let's cache the whole object
            /* get the target name and type, as we are caching more than
               one dataobjects for the baseline name display
               namespace mntrMetric */
            cacheName = getTargetBaselinesCacheName(page);


            MetricThresholdsDataObject.setCachedObject(bajaContext, cacheName,
                                                       data);

            if(m_log.isDebugEnabled())
                m_log.debug(
                    "OBJECT CACHE: set cache" + cacheName + ", " + data);
        }
        else
        {
          if(m_log.isDebugEnabled())
            m_log.debug("OBJECT CACHE: condition unsatified, not set cache");
        }

        String anchor = "";

        anchor = "#table_top";
        // The data value is stored without '#', while the destination URL has "#table_top"
        // appended so the page scrolls back to the table.
        data.put("anchor", "table_top");

        data.put(
                "tableDestination",
                BajaUtil.getServletContextPath(bajaContext,
                                               PageUtil.getDestination(page.
                getName(), page.getProperties(),
                                                    null)) + anchor);

        if (m_log.isDebugEnabled())
            m_log.debug("MetricBaselinesDataObject.getTargetBaselinesData(): OUT");

        return data;
    }


    /**
     * This method we write, so we maintain a consistent definition
     * of what makes up the key for the cache
     *
     * @param page The input page for which we have to get the cache
     *             name
     */
    public static String getTargetBaselinesCacheName(Page page)
    {
        // The page name is read here but is not part of the key.
        String ignore1 = page.getName();
        String targetName = (String)page.getProperty("target");
        String targetType = (String)page.getProperty("type");
        // The key is fixed text followed by target and type, separated by '|'. For example, target
        // "db1" and type "host" give "monitoring/targetBaselines|db1|host". A missing property
        // appears as "null" in the key.
        return "monitoring/targetBaselines|"+targetName+"|"+targetType;
    }

    /**
     * This method we write, so we maintain a consistent definition
     * of what makes up the key for the cache
     *
     * @param page The input page for which we have to get the cache
     *             name
     */
    public static String getBaselineCacheName(Page page)
    {
        // get the target name and type, as we are caching more than
        // one dataobjects for viewBaseline name display
        // namespace mntrMetric

        String ignore1 = page.getName();
        String targetName   = (String)page.getProperty("target");
        String targetType   = (String)page.getProperty("type");
        String baselineName = (String)page.getProperty("baselineName");
       
        // This key has no prefix, only target, type and baseline name joined by '|'. For example,
        // "db1|host|b1".
        return targetName+"|"+targetType+"|"+baselineName;
    }

    /**
     * This method we write, so we maintain a consistent definition
     * of what makes up the key for the cache
     *
     * @param page The input page for which we have to get the cache
     *             name
     */
    public static String getSelectBaselineMetricsCacheName(Page page)
    {
        String targetName = (String)page.getProperty("target");
        String targetType = (String)page.getProperty("type");
        // The "selectBaselineMetrics" prefix keeps this key apart from the target-baselines key
        // for the same target and type.
        return "selectBaselineMetrics|"+targetName+"|"+targetType;
    }



}
