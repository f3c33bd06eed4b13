/*
 * Serves a table page listing the blackouts defined on one target, picked by the page's "target"
 * and "type" properties. getBlackoutsList calls a stored procedure that returns a cursor. It turns
 * each row into a map of display strings (start time, repeat text, duration, status, and a link to
 * the blackout view page), then sorts and pages the rows. The sort column, direction and paging
 * position live in one session cache entry named per target and type. handleGoto and doSort write
 * that entry and then delegate to doNull, which checks the required properties and refreshes the
 * page, so the next render of the list reads the new state.
 */
package oracle.sysman.eml.target;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.admin.rep.AdminResourceBundle;
import oracle.sysman.eml.admin.rep.blackout.BlackoutData;
import oracle.sysman.eml.admin.rep.blackout.BlackoutResourceBundle;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.TimestampComparator;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Controller class for the Blackouts table of a target. It gets all the
 * blackouts that are associated with the target specified in the page
 * properties and presents the same.
 */
public class TargetBlackouts
{
    private static final Category m_log = Category.getInstance(TargetBlackouts.class);

    /**
     * Key in the cached DictionaryData for the 1-based first row to show, stored as a String.
     */
    static final String TABLE_NAV_START = "tableNavStart";
    /**
     * Key for a Boolean that, when TRUE, shows every row instead of one block.
     */
    static final String TABLE_NAV_SHOW_ALL = "tableNavShowAll";

    /**
     * This is a stub function - controller function which should do nothing
     * It is used by other controller functions which need to go to the main page
     * And which do not need to any special user interaction on that page
     *
     * @param context BajaContext
     * @param page The Page instance this event is being sent to.
     * @param event PageEvent
     * @return an 'EventResult' which refreshes the given page, or a result
     * pointing to the error page when a required parameter is missing.
     */
    public static EventResult doNull(
        BajaContext context,
        Page page,
        PageEvent event)
    {
        EventResult result = null;

        // check for required params
        String[] params = { "target", "type" };
        MessageData msgData = new MessageData();
        // A true result means a required property is missing; msgData carries the text handed to
        // the error page.
        boolean error = PageUtil.checkParams(page, params, msgData);
        if (error)
        {
          // missing parameter, go to the error page
          Page errorPage = new Page("error");
          UIEventResult errResult = new UIEventResult(errorPage);
          errResult.setDataProvider(msgData.toDataProvider());
          result = errResult;
        }
        else
        {
          // The help topic is set only when both properties are present.
          Help.setHelpTopic(context, "alert_cs_blackouts_page");

          // refresh the page using a normal EventResult.
          result = new EventResult(page);
        }

        return result;
    }

    /**
     * Builds the table data of all blackouts defined on the target.
     */
    public static DataObject getBlackoutsList(
        RenderingContext context, String namespaceURI,
        String name)
    {
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        Page page = BajaRenderingContext.getPage(context);
        HttpServletRequest request =
            (HttpServletRequest) bajaContext.getServletRequest();

        String target = page.getProperty("target");
        String type = page.getProperty("type");

        DictionaryData data = new DictionaryData();
        // Read up front and applied after all rows are built; null when nothing has been cached
        // for this target and type.
        DictionaryData mainCacheData = getBlkMainCache(bajaContext, page);

        GenDataObjectList list = new GenDataObjectList(true);
        DictionaryData rowData = null;

        // rb holds the blackout texts, arb the admin page title and srb the shared labels such as
        // units and column headers.
        ResourceBundle rb =
          NLSUtil.getBundle(BlackoutResourceBundle.class.getName(), request);
        ResourceBundle arb =
          NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);
        ResourceBundle srb =
          NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

        String sql = null;
        OracleConnection conn = null;
        OracleCallableStatement stmt = null;
        ResultSet result = null;

        try
        {
            ServletContext svltCtx = (ServletContext)
                bajaContext.getService (ServletContext.class, null);
            ConnectionService connSrv = (ConnectionService)
                ServiceUtil.getService (svltCtx,
                    ConnectionService.class.getName ());

            // The connection, statement and cursor are all closed together in the finally block
            // below.
            conn = (OracleConnection) connSrv.getConnection(request);

            // Two inputs (target name and type) and a third out parameter that returns the
            // blackout rows as a cursor.
            sql =
              "begin " +
              "mgmt_blackout_ui.get_target_blackouts(?,?,?); end; ";

            stmt = (OracleCallableStatement) conn.prepareCall(sql);
            stmt.clearParameters();
            stmt.setString(1, target);
            stmt.setString(2, type);

            // The cursor out parameter must be registered before execute, or getCursor(3) has
            // nothing to return.
            stmt.registerOutParameter(3, OracleTypes.CURSOR);
            stmt.execute();
            result = (ResultSet) stmt.getCursor(3);


            ArrayMap oneRow = new ArrayMap(6, 6);
            // A null cursor leaves the list empty; the page still renders, with an empty table and
            // node okNode.
            if (result != null)
            {
                result.getMetaData();

                // get the 'nth' column index to get the data from.  Do this
                // outside the loop to avoid unnecesary looping
                int bnIndx   = result.findColumn("blackout_name"); // blk name
                // findColumn throws SQLException when a name is absent from the cursor, which
                // sends control to the catch block and the error node before any row is read.
                int brIndx   = result.findColumn("reason"); // reason
                int cbIndx   = result.findColumn("created_by");
                int ctIndx   = result.findColumn("created_thru");
                int lupIndx  = result.findColumn("last_updated_by");
                int cIndx    = result.findColumn("blackout_desc"); // comments
                int tzIndx   = result.findColumn("timezone_offset");
                int stIndx   = result.findColumn("start_time");
                int durIndx  = result.findColumn("duration");
                int durSrcIndx = result.findColumn("duration_source");
                int etIndx   = result.findColumn("end_time");

                int bsIndx   = result.findColumn("blackout_status"); // status
                int letIndx  = result.findColumn("last_end_time");
                int intrvlIndx = result.findColumn("interval");
                int schTimeIndx = result.findColumn("scheduled_time");
                int freqCodeIndx = result.findColumn("frequency_code");

                while(result.next())
                {
                    // Each row gets a fresh map, so no row shares values with the one before it.
                    oneRow = new ArrayMap(6, 6);

                    String blkName    = result.getString(bnIndx);
                    String blkReason  = result.getString(brIndx);
                    String createdBy  = result.getString(cbIndx);
                    String createdThru = result.getString(ctIndx);
                    String comments   = result.getString(cIndx);
                    String lastUpdatedBy = result.getString(lupIndx);
                    result.getInt(tzIndx);
                    Timestamp startDate  = result.getTimestamp(stIndx);
                    int duration       = result.getInt(durIndx);
                    int durationSource = result.getInt(durSrcIndx);
                    Timestamp endDate    = result.getTimestamp(etIndx);

                    int blkStatus      = result.getInt(bsIndx);
                    result.getTimestamp(letIndx);
                    int interval       = result.getInt(intrvlIndx);
                    Timestamp schStartDate   = result.getTimestamp(schTimeIndx);

                    // 1->once, 2->custom interval, 4->weekly, 5->monthly,
                    // anything else->yearly
                    int freqCode       = result.getInt(freqCodeIndx);

                    oneRow.put("blkoutName", blkName);

                    // propMap becomes the parameters of the link to the blackout view page;
                    // createdThru is added only when the row has a value for it.
                    Hashtable propMap = new Hashtable();
                    propMap.put("blkName", blkName);
                    propMap.put("blkCreator", createdBy);
                    propMap.put("blkCreator", createdBy);
                    if (createdThru != null)
                    {
                      propMap.put("createdThru", createdThru);
                    }
                    propMap.put("target", target);
                    propMap.put("type", type);

                    // The blackout name links to the blackout view page for this blackout, target
                    // and type.
                    oneRow.put("blkoutDest", PageUtil.getDestination(
                        BajaUtil.getServletContextPath(bajaContext,
                            "admin/rep/blackout/blackoutView"),
                        propMap, null));

                    oneRow.put("blkoutReason", blkReason);
                    oneRow.put("lastUpdatedBy", lastUpdatedBy);
                    oneRow.put("createdBy", createdBy);
                    oneRow.put("comments", comments);

                    // Any frequency code other than 1 counts as repeating: the start column then
                    // shows the scheduled time instead of the original start time, and the
                    // duration is always formatted from minutes.
                    if (freqCode != 1)
                    {
                        oneRow.put("repeat", "true");
                        String repeatDefStr = null;
                        if (freqCode == 2)
                        {
                            // interval in minutes. Convert it to weeks, days
                            // or hours depending on the minutes.

                            // MINUTES is used when user enters value in minutes
                            String intervalTypeStr = srb.getString("MINUTES");
                            // convInterval keeps the raw minutes when no unit divides evenly; an
                            // interval of 0 passes the first check and shows as 0 weeks.
                            int convInterval = interval;

                            // The checks run from largest unit to smallest so the biggest exact
                            // unit wins. For example, 20160 gives 2 weeks, 2880 gives 2 days, 120
                            // gives 2 hours, and 90 and 45 stay in minutes.
                            if ((interval % 10080) == 0)
                            {
                                // user has entered weekly interval. Use WEEKS
                                // instead of minutes

                                convInterval = interval/10080;
                                intervalTypeStr = srb.getString("WEEKS");
                            }
                            else if ((interval % 1440) == 0)
                            {
                                // user has entered daily interval. Use DAYS
                                // instead of minutes

                                convInterval = interval/1440;
                                intervalTypeStr = srb.getString("DAYS");
                            }
                            else if ((interval % 60) == 0)
                            {
                                // user has entered a whole number of hours
                                // Use HOURS instead of minutes

                                convInterval = interval/60;
                                intervalTypeStr = srb.getString("HOURS");
                            }

                            // The pattern receives the converted count first and the unit label
                            // second.
                            repeatDefStr = MessageFormat.format(rb.getString("REPEAT_INTERVAL_DEF"),
                                                            new Integer(convInterval),
                                                            intervalTypeStr);
                        }
                        else if (freqCode == 4)
                        {
                            repeatDefStr = srb.getString("WEEKLY");
                        }
                        else if (freqCode == 5)
                        {
                            repeatDefStr = srb.getString("MONTHLY");
                        }
                        else
                        {
                            repeatDefStr = srb.getString("YEARLY");
                        }
                        oneRow.put("repeatDef", repeatDefStr);

                        oneRow.put("startTime",
                            NLSUtil.getFormattedDate(bajaContext, schStartDate));

                        // startTime is the localized text shown in the cell, while startTimeActual
                        // keeps the raw Timestamp that TimestampComparator sorts column 3 by.
                        oneRow.put("startTimeActual", schStartDate);
                        // Duration is in minutes: 150 gives 2 hours and 30 minutes
                        // (DURATION_DESC), 120 gives 2 hours (DUR_HOURS_DESC), 45 gives 45 minutes
                        // (DUR_MINUTES_DESC), and 0 takes the hours form with 0.
                        int durHrs = duration/60;
                        int durMins = duration % 60;
                        String durViewStr = null;
                        if (durMins == 0)
                        {
                            durViewStr = MessageFormat.format(rb.getString("DUR_HOURS_DESC"), new Integer(durHrs));
                        }
                        else if (durHrs == 0)
                        {
                            durViewStr = MessageFormat.format(rb.getString("DUR_MINUTES_DESC"), new Integer(durMins));
                        }
                        else
                        {
                            durViewStr = MessageFormat.format(rb.getString("DURATION_DESC"), new Integer(durHrs), new Integer(durMins));
                        }
                        oneRow.put("duration", durViewStr);
                    }
                    else
                    {
                        // One-time blackouts show the original start date and a fixed "do not
                        // repeat" label.
                        oneRow.put("repeat", "false");
                        oneRow.put("repeatDef", srb.getString("DO_NOT_REPEAT"));
                        oneRow.put("startTime",
                            NLSUtil.getFormattedDate(bajaContext, startDate));
                        oneRow.put("startTimeActual", startDate);

                        // durationSource 3 shows an indefinite label; 2 shows the stored minutes
                        // in the same hour/minute forms as above; any other value shows the
                        // formatted end date, or leaves the duration unset when the end date is
                        // null.
                        if(durationSource == 3)
                        {
                            oneRow.put("duration", srb.getString("INDEFINITE_LABEL"));
                        }
                        else if(durationSource == 2)
                        {
                            long msec = duration * 60L * 1000L;
                            long endTimeInMilSec = startDate.getTime() + msec;
                            new Timestamp(endTimeInMilSec);
                            /* We should use the duration in hour and minute */
                            int durHrs = duration/60;
                            int durMins = duration % 60;
                            String durViewStr = null;
                            if (durMins == 0)
                            {
                                durViewStr = MessageFormat.format(rb.getString("DUR_HOURS_DESC"), new Integer(durHrs));
                            }
                            else if (durHrs == 0)
                            {
                                durViewStr = MessageFormat.format(rb.getString("DUR_MINUTES_DESC"), new Integer(durMins));
                            }
                            else
                            {
                                durViewStr = MessageFormat.format(rb.getString("DURATION_DESC"), new Integer(durHrs), new Integer(durMins));
                            }

                            // Since we know how many minutes it will be,
                            // no point in showing the end time,
                            // we can just show the duration
                            oneRow.put("duration", durViewStr);
                        }
                        else
                        {
                            // The duration is not entered hence take the value from endDate.
                            if(endDate != null)
                            {
                                // The duration cell then holds date text, and column 4 sorts it as
                                // a string like the other duration values.
                                oneRow.put("duration", NLSUtil.getFormattedDate(bajaContext, endDate));
                            }
                        }
                    }

                    // The numeric status is turned into display text by BlackoutData using the
                    // blackout bundle.
                    oneRow.put("blkoutStatus",
                        BlackoutData.getBlkStatusString(rb, blkStatus));


                    // Each finished row is wrapped as DictionaryData and appended to the table
                    // list.
                    rowData = new DictionaryData(oneRow);
                    list.addItem(rowData);
                }
            }
        }
        catch (SQLException e)
        {
            // Rows added before the failure stay in the list; node and errMsg flag the error for
            // the page, and the column and paging setup below still runs.
            m_log.error(e.getMessage(), e);
            data.put("node", "errNode");
            data.put("errMsg", rb.getString("ERR_GETTING_BLACKOUTS"));
        }
        finally
        {
            // Runs whether or not the query failed, so the connection is always given back.
            JDBCUtil.close(conn, stmt, result);
        }

        // The order of entries sets the column indexes used by the sort state: 0 name, 1 status, 2
        // reason, 3 next scheduled date, 4 duration, 5 repeat, 6 created by, 7 last updated by.
        ColumnInfo[] columnInfoArray = new ColumnInfo[8];
        columnInfoArray[0] = new ColumnInfo(srb.getString("NAME"),
            new NamedStringComparator("blkoutName"), true);
        columnInfoArray[1] = new ColumnInfo(srb.getString("STATUS"),
            new NamedStringComparator("blkoutStatus"), true);
        columnInfoArray[2] = new ColumnInfo(rb.getString("REASON"),
            new NamedStringComparator("blkoutReason"), true);
        columnInfoArray[3] = new ColumnInfo(rb.getString("NEXT_SCHEDULED_DATE"),
            new TimestampComparator("startTimeActual"), true);
        columnInfoArray[4] = new ColumnInfo(
            srb.getString("DURATION"),
            new NamedStringComparator("duration"), true);
        columnInfoArray[5] = new ColumnInfo(
            srb.getString("REPEAT_HEADER"),
            new NamedStringComparator("repeatDef"), true);
        columnInfoArray[6] = new ColumnInfo(rb.getString("CREATED_BY"),
            new NamedStringComparator("createdBy"), true);
        columnInfoArray[7] = new ColumnInfo(rb.getString("LAST_UPDATED_BY"),
            new NamedStringComparator("lastUpdatedBy"), true);

        list.setColumnInfo(columnInfoArray);

        // Defaults when no state is cached: sort on column 3 (next scheduled date), start at row
        // 1, show one block.
        String sortValue   = "3";
        String sortState   = "ascending";

        String startValue  = "1";
        Boolean showAllObj = Boolean.FALSE;

        if (mainCacheData != null)
        {
            sortValue   = (String) mainCacheData.selectValue(null, "value");
            sortState   = (String) mainCacheData.selectValue(null, "state");
            startValue  = (String) mainCacheData.selectValue(null, TABLE_NAV_START);
            showAllObj  = (Boolean) mainCacheData.selectValue(null, TABLE_NAV_SHOW_ALL);

            // Each key is defaulted on its own, since handleGoto writes only the paging keys and
            // doSort only the sort keys into the same entry.
            if (sortValue == null)  sortValue  = "3";
            if (sortState == null)  sortState  = "ascending";
            if (startValue == null) startValue = "1";
            if (showAllObj == null) showAllObj = Boolean.FALSE;
        }

        // parseInt gets whatever doSort stored from the event; handleGoto stores only start values
        // that parsed as integers.
        int columnIndex = Integer.parseInt(sortValue);
        boolean ascending = !("ascending".equals(sortState));
        int start = Integer.parseInt(startValue);
        boolean showAll = showAllObj.booleanValue();

        if (m_log.isDebugEnabled())
        {
            m_log.debug("start: "+start+" showAll: "+showAll+" sort value: "+sortValue+
                        " -- sort state: "+sortState);
        }

        if ((sortState == null) || ("".equals(sortState.trim())))
        {
            list.sort(columnIndex);
        }
        else
        {
            list.sort(columnIndex, ascending);
        }

        // The cached start is 1-based, so a start of 3 moves the list to index 2. The offset is
        // applied only when there are more rows than one block and start is not 0, so a short list
        // always shows from its first row.
        if (!showAll)
        {
            int size = list.getMax();
            int block = list.getBlockSize();
            if ((size > block) && (start != 0))
                    list.setStart(start - 1);
        }
        else
        {
            list.setShowAll(true);
        }

        data.put("blockSize", list.getBlockSize() + "");
        // Reported back 1-based: a list at index 2 shows value 3, within the range 1 to maxValue.
        data.put("value", list.getStart() + 1 + "");
        data.put("maxValue", list.getMax() + "");
        data.put("minValue", "1");
        // node stays errNode when the catch block has already set it.
        if (data.selectValue(null, "node") == null)
            data.put("node", "okNode");
        data.put("column", list.getColumnData());
        data.put("row", list);
        // When the data was built, in long date and time format for the request's locale.
        data.put("timestamp",
          DateFormat.getDateTimeInstance(
          DateFormat.LONG,
          DateFormat.LONG,
          request.getLocale()).format(new Date()));

        data.put("title", MntrUtil.getFormattedPageTitle(request,
            arb.getString("BLACKOUT_TITLE")));
        return data;
    }

    /**
     * The event from the Go field in the table
     */
    public static EventResult handleGoto(
        BajaContext context,
        Page page,
        PageEvent event)
    {
        // Changing start field so update the cached page preferences
        context.getServletRequest();

        event.getParameter("source");
        String valueStr = event.getParameter("value");
        // "all" turns on show-all and resets the start to 1; a missing or blank value means 1; a
        // value that fails to parse, such as "abc", is stored as "1".
        boolean showAll = false;
        if(null == valueStr || valueStr.trim().length() == 0)
        {
          valueStr = "1";
        }
        if("all".equals(valueStr))
        {
          showAll = true;
          valueStr = "1";
        }
        int value = 1;
        try
        {
          value = Integer.parseInt(valueStr);
        }
        catch(Exception e)
        {
          valueStr = "1";
        }

        // The existing entry is reused so the sort keys written by doSort survive a page change.
        DictionaryData data = getBlkMainCache(context, page);
        if(null == data)
        {
          data = new DictionaryData();
        }
        data.put(TABLE_NAV_START, valueStr);
        data.put(TABLE_NAV_SHOW_ALL, (showAll ? Boolean.TRUE : Boolean.FALSE));
        setBlkMainCache(context, page, data);

        // doNull validates target and type and refreshes the page; that render calls
        // getBlackoutsList, which applies the new start.
        return doNull(context, page, event);
    }

    /**
     * Handle sort events in the table
     */
    public static EventResult doSort(
        BajaContext context,
        Page page,
        PageEvent event)
    {
        context.getServletRequest();

        // value is the column index as a string and state the direction; both are stored as
        // received, and getBlackoutsList falls back to its defaults for null.
        String sortValue = event.getParameter("value");
        String sortState = event.getParameter("state");

        // The existing entry is reused so the paging keys written by handleGoto are kept.
        DictionaryData data = getBlkMainCache(context, page);
        if(null == data)
        {
          data = new DictionaryData();
        }
        data.put("value",sortValue);
        data.put("state",sortState);
        setBlkMainCache(context, page, data);

        return doNull(context, page, event);
    }

    // tables, table nav and sorting stores state in the session level cache
    static DictionaryData getBlkMainCache(
        BajaContext bajaContext,
        Page page)
    {
        // Target and type in the cache name keep each target's table state apart within one
        // session.
        return getCachedData(bajaContext, page, getCacheName(page));
    }

    static void setBlkMainCache(
        BajaContext bajaContext,
        Page page, DictionaryData cacheData)
    {
        setCachedData(bajaContext, page, getCacheName(page), cacheData);
    }

    static DictionaryData getCachedData(
        BajaContext bajaContext,
        Page page,
        String cacheName)
    {
        CacheManager cacheMgr = (CacheManager)
            ServiceUtil.getService(bajaContext,
                "oracle.sysman.emSDK.svc.cache.CacheManager");

        // getSession() creates a session when the request has none; callers treat a null result as
        // no saved state.
        HttpSession session = bajaContext.getServletRequest().getSession();
        DictionaryData cacheData = (DictionaryData)
            cacheMgr.getCachedObject(session, cacheName);
        return cacheData;
    }

    static void setCachedData(BajaContext bajaContext, Page page,
        String cacheName, DictionaryData cacheData)
    {
        CacheManager cacheMgr = (CacheManager)
            ServiceUtil.getService(bajaContext,
                "oracle.sysman.emSDK.svc.cache.CacheManager");
        HttpSession session = bajaContext.getServletRequest().getSession();
        // The whole DictionaryData is stored again on each write.
        cacheMgr.setCachedObject(
            session, cacheName, cacheData, 5 * 60 * 1000); // 5 minutes
    }

    static String getCacheName(Page page)
    {
        // Target "host1" of type "host" gives "targetBlackoutsCache$target=host1$type=host"; a
        // missing property is just left out, so pages without both properties share a shorter
        // name.
        StringBuffer cacheName = new StringBuffer();
        cacheName.append("targetBlackoutsCache"); // cache name prefix
        String target = page.getProperty("target");
        if (target != null)
        {
            cacheName.append("$target=" + target);
        }
        String type = page.getProperty("type");
        if (type != null)
        {
            cacheName.append("$type=" + type);
        }
        return cacheName.toString();
    }
}
