/*
 * Builds the data for a composite target's overview page in a servlet page framework. The event
 * handlers check that the target and type page properties are present before the page loads.
 * getCompositeTarget calls a PL/SQL procedure that returns two cursors: one gives a summary for
 * the composite, the other gives one row per child. It turns them into keyed values and a row set,
 * leaving out the composite's own row. getSystemComponentList and getAvailability instead take
 * Oracle STRUCT or object arrays the caller already fetched and write into a DictionaryData the
 * caller passes in, while the label methods supply fixed English strings.
 */
package oracle.sysman.eml.mntr.target;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.CommonDataObject;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Every method is static, so the only state shared across calls is the logger and the two row-key
 * constants at the end of the class.
 */
public class CompositeTargetData implements Constants
{
    /**
     * Records SQL text and summary values at debug level, and caught exceptions at error level.
     */
    private final static Category m_log = Category.getInstance(CompositeTargetData.class);

    /**
     * Both target and type must be present. If PageUtil.checkParams reports one missing, control
     * goes to a page named error, with the collected messages as its data. Otherwise the page
     * properties are decoded in place and the same page is returned for rendering.
     */
    public static EventResult doLoad(BajaContext context, Page page, PageEvent event) throws Throwable
    {
        EventResult result = null;
        String[] params = new String[] {"target", "type"};
        MessageData msgData = new MessageData();
        boolean error = PageUtil.checkParams(page, params, msgData);
        String type = (String)page.getProperty("type");
        if (error) {
            Page errorPage = new Page("error");
            UIEventResult errResult = new UIEventResult(errorPage);
            errResult.setDataProvider(msgData.toDataProvider());
            result = errResult;
        }
        else {
            PageUtil.decodePageProperties(page);
            result = new EventResult(page);
        }
        return result;
    }

    /**
     * Builds the page for the chosen refresh option through CommonDataObject, then runs it through
     * the same parameter check as a normal load.
     */
    public static EventResult doRefreshToOption(BajaContext context, Page page, PageEvent event) throws Throwable {
        Page newPage = CommonDataObject.getRefreshToPage(page, event);
        return doLoad(context, newPage, event);
    }

    /**
     * The data provider for the component table; namespaceURI and name are not read. The result
     * always holds a node key. It is okNode, with scRow holding the child rows, or errNode, with
     * errMsg, when a SQLException occurred. The summary keys such as trafficAvailStr appear only
     * when the first cursor returned a row.
     */
    public static DataObject getCompositeTarget(RenderingContext context, String namespaceURI, String name)
    {
        ArrayMap dataMap = new ArrayMap(5, 5);
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
        HttpServletRequest request = bajaContext.getServletRequest();

        Page page = BajaRenderingContext.getPage(context);
        Map map = ContextUtil.getContext(page);

        String compTargetId = (String)page.getProperty("target");
        String compTypeId = (String)page.getProperty("type");
        String pageTypeId = (String)page.getProperty("pageType");
        // A missing pageType is treated as byDay, which becomes a one-day window below and is also
        // passed on into the availability links.
        if (pageTypeId == null)
        {
            pageTypeId = "byDay";
        }
        ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, ConnectionService.class.getName());

        ArrayList row = new ArrayList();
        String[] dataKeys = new String[] {"compTargetName", "targetName", "targetDest", "typeName", "statusSrc", "statusDest",
                "availName", "availDest"};

        OracleCallableStatement stmt = null;
        ResultSet trafficResult = null;
        ResultSet compResult = null;
        Exception ex = null;
        OracleConnection conn = null;
        String exchangeLabel = "";
        try
        {
            conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());

            // Turns the page type into the day count passed to the procedure: byWeek gives 7,
            // byMonth gives 31, and byDay or any other value gives 1.
            int pageTypeIntVal = 1;
            if (pageTypeId.equals("byWeek"))
            {
                pageTypeIntVal = 7;
            }
            else if (pageTypeId.equals("byMonth"))
            {
                pageTypeIntVal = 31;
            }

            // The procedure takes the target id, type id and day count as inputs. It returns two
            // ref cursors: parameter 4 with the composite summary and parameter 5 with the
            // children.
            String sql = "begin emd_mntr.get_comp_tgt_children_data(?,?,?,?,?); end;";

            stmt = (OracleCallableStatement)conn.prepareCall(sql);

            m_log.debug("Executing query: " + sql);
            m_log.debug("USING PL/SQL FROM EMD_MNTR PACKAGE");

            stmt.clearParameters();
            stmt.setString(1, compTargetId);
            stmt.setString(2, compTypeId);
            stmt.setInt(3, pageTypeIntVal);
            stmt.registerOutParameter(4, OracleTypes.CURSOR);
            stmt.registerOutParameter(5, OracleTypes.CURSOR);

            stmt.execute();

            trafficResult = (ResultSet)stmt.getCursor(4);
            compResult = (ResultSet)stmt.getCursor(5);

            // Only the first row of the summary cursor is read. Its columns are, in order,
            // availability percent, current status code, warning count and critical count.
            if ((trafficResult != null) && (trafficResult.next()))
            {
            	int avail_pct = 0;
            	avail_pct = trafficResult.getInt(1);
            	int current_status = 0;
            	current_status = trafficResult.getInt(2);
            	int warning_count = 0;
            	warning_count = trafficResult.getInt(3);
            	int critical_count = 0;
            	critical_count = trafficResult.getInt(4);

                m_log.debug("avail_pct: " + avail_pct);
                m_log.debug("current_status: " + current_status);
                m_log.debug("warning_count: " + warning_count);
                m_log.debug("critical_count: " + critical_count);

                dataMap.put("trafficAvailStr", avail_pct + "");
                dataMap.put("availDest", 
                            TargetUtil.getDestination(request, page, compTargetId, compTypeId, map, "monitoring/availOverview", pageTypeId));
                dataMap.put("trafficImage", MetricUtil.getAvailTrafficIconDest(request, current_status));
                dataMap.put("trafficStatusStr", MetricUtil.getAvailabilityLabel(request, current_status));
                // severity holds the critical count only. severityDest is added only when that
                // count is positive: 3 criticals give severity 3 and a link to the current status
                // page, while 0 gives severity 0 and no link.
                dataMap.put("severity", critical_count + "");
                if (critical_count > 0)
                {
                    dataMap.put("severityDest", 
                                TargetUtil.getDestination(request, page, compTargetId, compTypeId, map, "monitoring/statusCurrent", null));
                }
            }

            // Each child becomes a DictionaryData keyed by the hidden _targetId and _typeId values
            // plus display fields. Columns 1 and 2 are the ids, 3 and 4 the display names, 5
            // availability, 6 status, and 7 and 8 the warning and critical counts.
            while ((compResult != null) && (compResult.next()))
            {
                // dataKeys is used here only for its length, as the initial capacity of the row
                // map.
                ArrayMap oneRow = new ArrayMap(dataKeys.length, dataKeys.length);

                oneRow.put(_sTARGET_ID, compResult.getString(1));
                oneRow.put(_sTYPE_ID, compResult.getString(2));

                oneRow.put("targetName", compResult.getString(3));
                oneRow.put("typeName", compResult.getString(4));

                String availStr = compResult.getString(5);
                // A null or blank availability is shown as 0, so such rows still get an
                // availability link below.
                if ((availStr == null) || ("".equals(availStr.trim())))
                {
                    availStr = "0";
                }
                oneRow.put("availName", availStr);

                oneRow.put("warningCountName", compResult.getString(7));
                oneRow.put("criticalCountName", compResult.getString(8));
                oneRow.put("warningStyle", TargetData.getWarningStyle());
                oneRow.put("criticalStyle", TargetData.getCriticalStyle());

                // Status falls back to 6 when column 6 is null or not an integer, because
                // Integer.parseInt throws on both and the catch restores the default.
                int curStatus = 6;
                try
                {
                    curStatus = Integer.parseInt(compResult.getString(6));
                }
                catch (Exception anye)
                {
                    curStatus = 6;
                }
                
                oneRow.put("currentStatusSrc", MetricUtil.getAvailShortIconDest(request, curStatus));

                // Despite their names, these hold the id columns 1 and 2, not the display names;
                // links are built from ids.
                String targetName = compResult.getString(1);
                String typeName = compResult.getString(2);

                oneRow.put("targetDest", TargetUtil.getTargetDest(servletContext, request, page,
                                             targetName, typeName, map, pageTypeId));
                oneRow.put("statusDest", TargetUtil.getDestination(request, page, 
                               targetName, typeName, map, "monitoring/statusCurrent", null));

                // Only the exact string ??? suppresses the availability link; any other value,
                // including the defaulted 0, gets one.
                if (!"???".equals(availStr))
                {
                    oneRow.put("availDest", TargetUtil.getDestination(request, page, 
                               targetName, typeName, map, "monitoring/availOverview", pageTypeId));
                }

                DictionaryData rowData = new DictionaryData(oneRow);
                row.add(rowData);
            }

            // The child cursor may include the composite itself. This scan finds it by matching
            // both the target id and type id against the page properties. Removal happens once,
            // after the loop, so when several rows match, only the last matching index is removed.
            int compIdx = -1; 
            for (int i = 0; i < row.size(); i++)
            {
                DictionaryData rowData = (DictionaryData)row.get(i);
                String targetId = (String)rowData.selectValue(null, _sTARGET_ID);
                String typeId = (String)rowData.selectValue(null, _sTYPE_ID);
                if ((targetId != null) && (typeId != null))
                {
                    if ((targetId.equals(compTargetId)) && (typeId.equals(compTypeId)))
                    {
                        compIdx = i;
                    }
                }
            }

            if (compIdx != -1)
            {
                row.remove(compIdx);
            }
        }
        catch (SQLException e)
        {
            ex = e;
            m_log.error(e.getMessage(), e);
        }
        finally
        {
            // The cursors came from the statement, so they are closed first, then the statement
            // and connection together.
            JDBCUtil.close(trafficResult);
            JDBCUtil.close(compResult);
            JDBCUtil.close(conn, stmt);
        }

        if (ex != null)
        {
            // On error scRow is not set at all, so the table has no row set, rather than an empty
            // one.
            dataMap.put("node", "errNode");
            dataMap.put("errMsg", ex.toString());
        }
        else
        {
            dataMap.put("node", "okNode");

            // toArray fills the presized array and returns it. No children gives an empty
            // ArrayDataSet under scRow, not a missing key.
            DataObject[] rowArray = new DataObject[row.size()];
            rowArray = (DataObject[])row.toArray(rowArray);
            dataMap.put("scRow", new ArrayDataSet(rowArray));
        }
        DictionaryData data = new DictionaryData(dataMap);
        return data;
    }

    /**
     * Supplies the page header, a link to the all metrics page and fixed English labels. The link
     * carries the current context plus target, type and pageType; unlike getCompositeTarget, this
     * method passes pageType on without defaulting it to byDay.
     */
    public static DataObject getTargetInfo(RenderingContext context, String namespaceURI, String name)
    {
        ArrayMap dataMap = new ArrayMap(1, 1);
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        HttpServletRequest request = bajaContext.getServletRequest();
        Page page = BajaRenderingContext.getPage(context);
        Map map = ContextUtil.getContext(page);

        String compTargetId = (String)page.getProperty("target");
        String compTypeId = (String)page.getProperty("type");
        String pageTypeId = (String)page.getProperty("pageType");
        // Copies the context map, so adding target, type and pageType for this link leaves the map
        // from ContextUtil unchanged.
        HashMap propMap = new HashMap(map);
        propMap.put("target", compTargetId);
        propMap.put("type", compTypeId);
        propMap.put("pageType", pageTypeId);
        dataMap.put("targetDest", URLUtil.getURL(ServletUtil.getServletContextPath(request, "metrics/allMetrics"), propMap));

        ServletContext svltCtx = (ServletContext)bajaContext.getService(ServletContext.class, null);
        dataMap.put("header", CommonDataObject.getOverviewPageHeader(svltCtx, request, page));
        // Some labels differ from getLabelStrings: alerts reads Outstanding Alerts here and
        // scComponentName reads Component Name.
        dataMap.put("general", "General");
        dataMap.put("currentStatus", "Current Status");
        dataMap.put("availability", "Availability (%)");
        dataMap.put("alerts", "Outstanding Alerts");
        dataMap.put("allMetrics", "All Metrics");
        dataMap.put("systemComponents", "Components");
        dataMap.put("scComponentName", "Component Name");
        dataMap.put("scComponentAvailability", "Availability");
        dataMap.put("scComponentAlerts", "Alerts");
        dataMap.put("scComponentType", "Type");
        dataMap.put("altTextSystemComponents", "( No components found. )");

        dataMap.put("systemComponents", "Components");
        return new DictionaryData(dataMap);
    }

    /**
     * Adds one row to rowList per component STRUCT in obj and writes the summed alert count and a
     * status link into data. Each STRUCT must have exactly ten attributes: name, type, display
     * name, type display name, severity, availability, status, warning count, critical count and
     * association. Every exception is logged and swallowed, including the RuntimeException for a
     * wrong attribute count and parse failures. Rows added before the failure stay in rowList, and
     * the summary keys are then not written.
     */
    public static void getSystemComponentList(BajaContext bajaContext,
                                              HttpServletRequest request,
                                              Page page,
                                              String targetName,
                                              String typeName,
                                              String pageType,
                                              DictionaryData data,
                                              Object[] obj,
                                              GenDataObjectList rowList)
    {
        ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
        Map map = ContextUtil.getContext(page);

        try
        {
            Object[][] target2dObj = (Object[][])null;
            target2dObj = new Object[obj.length][];
            STRUCT targetStruct = null;

            // The sum covers warnings and criticals of every component with a real name, even the
            // unlisted midtier ones. Components with 2 warnings and 1 critical, and with 0 and 4,
            // give 7.
            int numSCAlerts = 0;
            for (int i = 0; i < obj.length; i++) 
            {
                DictionaryData oneRow = new DictionaryData();
                String scTargetName = " ";
                String scTargetType = " ";
                String displayName = " ";
                String typeDisplayName = " ";
                int targetSev = 15;
                String targetAvail = "0";
                int targetStatus = 2;
                int warningAlert = 0;
                int criticalAlert = 0;
                String association = " ";

                targetStruct = (STRUCT)obj[i];
                target2dObj[i] = targetStruct.getAttributes();

                if (target2dObj[i].length != 10) 
                {
                    throw (new RuntimeException("Error: incorrect data for listener"));
                } 
                else 
                {
                    scTargetName = target2dObj[i][0].toString();
                    scTargetType = target2dObj[i][1].toString();
                    displayName = target2dObj[i][2].toString();
                    typeDisplayName = target2dObj[i][3].toString();
                    // The numeric attributes go through toString and parseInt, so a null attribute
                    // or non-numeric text ends the whole loop through the outer catch.
                    targetSev = Integer.parseInt(target2dObj[i][4].toString());
                    targetAvail = target2dObj[i][5].toString();
                    targetStatus = Integer.parseInt(target2dObj[i][6].toString());
                    warningAlert = Integer.parseInt(target2dObj[i][7].toString());
                    criticalAlert = Integer.parseInt(target2dObj[i][8].toString());
                    association = target2dObj[i][9].toString();

                    // Entries whose name attribute is exactly one space add no row and no alerts.
                    if (!scTargetName.equals(" "))
                    {
                        boolean bMidtier = false;
                        // Components of type oracle_exchange_midtier still add to the alert total
                        // and have their links built, but are left out of rowList.
                        if (scTargetType.equals("oracle_exchange_midtier"))
                        {
                            bMidtier = true;
                        }

                        oneRow.put("targetName", displayName);
                        oneRow.put("currentStatusSrc", MetricUtil.getAvailShortIconDest(request, targetStatus));
                        oneRow.put("availName", targetAvail);
                        oneRow.put("warningCountName", warningAlert + "");
                        oneRow.put("criticalCountName", criticalAlert + "");
                        oneRow.put("categoryName", association);
                        oneRow.put("typeName", typeDisplayName);
                        numSCAlerts += warningAlert;
                        numSCAlerts += criticalAlert;

                        oneRow.put("warningStyle", TargetData.getWarningStyle());
                        oneRow.put("criticalStyle", TargetData.getCriticalStyle());
                        oneRow.put("targetDest", TargetUtil.getTargetDest(servletContext, request, page,
                                                     scTargetName, scTargetType, map));
                        oneRow.put("statusDest", TargetUtil.getDestination(request, page, 
                                            scTargetName, scTargetType, map, "monitoring/statusCurrent", null));
                        oneRow.put("availDest", TargetUtil.getDestination(request, page, 
                                            scTargetName, scTargetType, map, "monitoring/availOverview", pageType));
                        if (!bMidtier)
                        {
                            rowList.addItem(oneRow);
                        }
                    }
                }
            }

            data.put("memberSeverityCount", numSCAlerts + "");
            // memberStatus is set in the context map that is then passed to build
            // totalSeverityDest.
            map.put("memberStatus", "true");
            data.put("totalSeverityDest", TargetUtil.getDestination(request, page, 
                                       targetName, typeName, map, "monitoring/statusCurrent", null));
        }
        catch (Exception e)
        {
            m_log.error(e.getMessage(), e);
        }
    }

    /**
     * Copies a five-element summary array into data. The elements are status label, image path,
     * availability text, severity code and alert count. A wrong length throws RuntimeException.
     * Elements 0 to 2 are cast to String and elements 3 and 4 must parse as integers. Unlike
     * getSystemComponentList, nothing is caught, so any failure reaches the caller with data only
     * partly filled or untouched.
     */
    public static void getAvailability(BajaContext bajaContext,
                                       HttpServletRequest request,
                                       Page page,
                                       String targetName,
                                       String typeName,
                                       String pageType,
                                       Object[] availObj,
                                       DictionaryData data)
    {
        Map map = ContextUtil.getContext(page);
        String currentStatus = "";
        String imageName = "";
        String availInfo = "";
        int severityCode = 15;
        int numAlerts = 0;

        if (availObj.length != 5)
        {
            throw (new RuntimeException("Error: incorrect data for listener"));
        }
        else
        {
            currentStatus = (String)availObj[0];
            imageName = (String)availObj[1];
            availInfo = (String)availObj[2];
            severityCode = Integer.parseInt(availObj[3].toString());
            numAlerts = Integer.parseInt(availObj[4].toString());
        }

        data.put("trafficStatusStr",currentStatus);
        // The image name is resolved against the application's context path before storing, while
        // the other strings are stored as given.
        data.put("trafficImage",BajaUtil.getContextPath(bajaContext, imageName));
        data.put("trafficAvailStr", availInfo);
        data.put("availDest", TargetUtil.getDestination(request, page, 
                                                       targetName, typeName, map, "monitoring/availOverview", pageType));
        // Here severity is the total alert count, while getCompositeTarget stores only the
        // critical count under the same key. severityDest is always set, even when the count is 0.
        data.put("severity", numAlerts + "");
        data.put("severityDest", TargetUtil.getDestination(request, page, 
                                      targetName, typeName, map, "monitoring/statusCurrent", null));
    }

    /**
     * Writes fixed English labels into the map passed in. Compared with getTargetInfo it also sets
     * top and totalSeverityCountTitle, and it uses the shorter Alerts and Name labels.
     */
    public static void getLabelStrings(DictionaryData data)
    {
        data.put("general", "General");
        data.put("currentStatus", "Current Status");
        data.put("availability", "Availability (%)");
        data.put("alerts", "Alerts");
        data.put("allMetrics", "All Metrics");
        data.put("top", "Top");
        data.put("scComponentName", "Name");
        data.put("scComponentAvailability", "Availability");
        data.put("scComponentAlerts", "Alerts");
        data.put("scComponentType", "Type");
        data.put("systemComponents", "Components");
        data.put("altTextSystemComponents", "( No components found. )");
        data.put("totalSeverityCountTitle", "Total Alerts");
    }

    /**
     * Keys for the hidden child ids. getCompositeTarget stores them in each row and reads them
     * back to find and remove the composite's own row.
     */
    private static String _sTARGET_ID = "_targetId";
    private static String _sTYPE_ID = "_typeId";
}
