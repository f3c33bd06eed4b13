/*
 * Backs the beacons summary page for one transaction, showing one row per beacon with its name
 * linked to the beacon home page and its availability status. A caller must call
 * setPerformanceData first. prepareData then builds the two-column layout once, relabels the
 * columns for the request, and calls populateData, which runs a stored procedure that returns each
 * beacon's status for the transaction. Rows are fetched only while the populate flag is set, so
 * they are reused on later requests until a new PerformanceData is supplied.
 */
package oracle.sysman.eml.gensvc.test.data.ui;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.admin.data.ui.PageViewBean;
import oracle.sysman.eml.gensvc.test.data.PerformanceData;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedIntValueComparator;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * This is a UI bean of beacons summary page
 */
public class BeaconsSummaryBean extends PageViewBean
{
    private static  final Category m_log = Category.getInstance("oms.core.gensvc.test");

    public static final String TABLE_ID_KEY = "beaconSummaryTable";

    public static final String NAME_KEY="name";
    public static final String NAME_DEST_KEY="nameDest";
    public static final String STATUS_KEY="status";
    public static final String STATUS_CLICKABLE_ICON_KEY = "statusIcon";
    public static final String STATUS_LABEL_KEY="statusLabel";
    public static final String STATUS_DEST_KEY="statusDest";

    /**
     * Set to true by setPerformanceData and cleared at the end of populateData, so the database is
     * queried once per PerformanceData.
     */
    private boolean m_doPopulateData = true;
    /**
     * Makes prepareInit build the column layout only on the first prepareData call.
     */
    private boolean m_doInit = true;
    private PerformanceData m_performanceData = null;
    /**
     * Holds the table rows across requests; populateData clears and refills it, and table events
     * sort or page it in place.
     */
    private GenDataObjectList m_tableData = new GenDataObjectList();


    public void setPerformanceData(PerformanceData performanceData)
    {
        if (performanceData == null)
        {
            throw new IllegalArgumentException(
                    "The parameter to the method setPerformanceData() is null");
        }
        m_performanceData = performanceData;
        // Setting a new PerformanceData requires do populate data again
        m_doPopulateData = true;
    }


    /**
     * The order matters: the column info must exist before the labels are set, and the rows must
     * be loaded before the table data is prepared.
     */
    @Override
    public void prepareData( HttpServletRequest request ) throws GenSvcException
    {
        prepareInit();

        ColumnInfo[] columnInfoArray = m_tableData.getColumnInfo();

        // Labels are refreshed on every call, including after the first, so each request gets
        // strings for its own locale.
        columnInfoArray[0].label = GenSvcUtil.getLocalizedString(request,
                "KEY_BEACON_NAME", GensvcResourceBundle.class.getName(),
                null);
        columnInfoArray[1].label = GenSvcUtil.getLocalizedString(request,
                "TEST_STATUS", GensvcResourceBundle.class.getName(),
                null);

        populateData(request);
        prepareTableData(m_tableData);

    }

    @Override
    public void validate( HttpServletRequest request )
    {
        // Do nothing
    }

    /**
     * Defines the two columns as a 70% text column and a 30% icon column. Each column's comparator
     * reads the row key, name or status, that populateData fills, so sorting works on those
     * values.
     */
    private void prepareInit()
    {
        if (m_doInit)
        {

            ArrayList columnFormatsData = new ArrayList();
            DictionaryData column = null;

            column = new DictionaryData();
            column.put("columnDataFormat", "textFormat");
            column.put("width", "70%");
            columnFormatsData.add(column);

            column = new DictionaryData();
            column.put("columnDataFormat", "iconButtonFormat");
            column.put("width", "30%");
            columnFormatsData.add(column);

            put("columnFormatsData", columnFormatsData);

            ColumnInfo[] columnInfoArray = null;

            columnInfoArray = new ColumnInfo[2];

            columnInfoArray[0] = new ColumnInfo("", new NamedStringComparator(NAME_KEY), true); // Beacon name
            columnInfoArray[1] = new ColumnInfo("", new NamedIntValueComparator(STATUS_KEY), true); //Status

            m_tableData.setColumnInfo(columnInfoArray);

            m_doInit = false;
        }
    }


    /**
     * Needs setPerformanceData to have been called first; otherwise m_performanceData is null and
     * the first dereference throws.
     */
    @SuppressWarnings("unchecked")
    public void populateData( HttpServletRequest request )
    {
        if (m_doPopulateData)
        {
            String[] txn_ids = {m_performanceData.getTxnId()};
            Map allKeyBeacons = m_performanceData.getAllAvailBeacons( );

            Set bcns = allKeyBeacons.keySet();
            // The beacon ids sent to the procedure are the keys of the available-beacons map, in
            // the set's iteration order.
            String[] bcn_ids =  new String[bcns.size( ) ];
            bcns.toArray( bcn_ids );

            // Binds five parameters: target name, target type, the one-element transaction id
            // array, the beacon id array, and an output cursor.
            String sqlCall = "begin mgmt_bcn_txn_view.get_bcn_txn_status(?,?,?,?,?); end;";

            OracleConnection conn = null;
            OracleCallableStatement stmt = null;
            ResultSet rs  = null;
            try
            {
                conn = GenSvcUtil.getConnection(request);
                stmt = (OracleCallableStatement)conn.prepareCall(sqlCall);
                stmt.clearParameters();
                int idx = 1;
                stmt.setString(idx++,m_performanceData.get_targetName());
                stmt.setString(idx++,m_performanceData.get_targetType());
                stmt.setARRAY(idx++,JDBCUtil.getArray(conn,"SMP_EMD_STRING_ARRAY",txn_ids));
                stmt.setARRAY(idx++,JDBCUtil.getArray(conn,"SMP_EMD_STRING_ARRAY",bcn_ids));
                stmt.registerOutParameter(idx++,OracleTypes.CURSOR);
                stmt.execute();
                // idx was post-incremented past the cursor position, to 6 after the five binds, so
                // stepping back gives 5, the cursor parameter.
                idx--;
                rs = (ResultSet)stmt.getCursor(idx);
                // Old rows are dropped only after the call succeeds; if it throws, the list keeps
                // its previous contents.
                m_tableData.clear();

                while((rs != null) && rs.next())
                {
                     String bcnId = rs.getString(rs.findColumn("bcn_guid"));
                     String bcnName = rs.getString(rs.findColumn("bcn_name"));
                     int beaconStatus = rs.getInt(rs.findColumn("status"));
                     DictionaryData row = new DictionaryData();
                     // The same map first builds the beacon home link and is then overwritten,
                     // with extra keys added, for the metric detail link.
                     Map props = new HashMap();
                     props.put("target", bcnName);
                     props.put("type", "oracle_beacon");
                     props.put("pageType", "byDay");

                     String url1 = HomeUtil.getDestination(request, "monitoring/beacon/beaconHomePg", null, props);
                     row.put(NAME_KEY, bcnName);
                     row.put(NAME_DEST_KEY, url1);
                     row.put(STATUS_KEY, new Integer(beaconStatus));
                     row.put(STATUS_LABEL_KEY, MetricUtil.getAvailabilityLabel (request, beaconStatus));
                     // Rows whose status is 6 get only a plain icon and no status link. Every
                     // other status gets a metric-detail link keyed by the beacon's key value and
                     // a clickable icon.
                     if(beaconStatus != 6)
                     {
                        props.put("target", GenSvcUtil.getTargetName(request));
                        props.put("type", GenSvcUtil.getTargetType(request));
                        props.put("pageType", "byDay");
                        props.put("metric", m_performanceData.getAvailMetric());
                        props.put("metricColumn", m_performanceData.getAvailMetricCol());
                        props.put("keyValue", m_performanceData.getKeyValue(bcnId));
                        props.put("event", "doLoad");
                        String url2 =  HomeUtil.getDestination(request, "monitoring/metricDetail", props, null);
                        row.put(STATUS_DEST_KEY, url2);
                        row.put(STATUS_CLICKABLE_ICON_KEY, MetricUtil.getAvailClickableShortIconDest(request, beaconStatus));
                     }
                     else
                     {
                        row.put(STATUS_CLICKABLE_ICON_KEY, MetricUtil.getAvailShortIconDest(request, beaconStatus));
                     }
                     m_tableData.addItem(row);
                }
            }
            catch (SQLException e)
            {
               // Errors are logged and reported through the request rather than rethrown. The flag
               // is still cleared below, so a failed load is not retried until new performance
               // data is set.
               m_log.error(e, e);
               GenSvcUtil.handleException(request, e);
            }
            catch (GenSvcException ex)
            {
               m_log.error(ex, ex);
               GenSvcUtil.handleException(request, ex);
            }
            finally
            {
                // Closes the connection, statement and result set in one call, whether or not the
                // query succeeded.
                JDBCUtil.close(conn,stmt,rs);
            }

            // Set the default sorting property
            m_tableData.setSortState(-1,true);


            // A table event such as sorting or paging is applied only when the request carries an
            // event for this table's id.
            String event = request.getParameter("event");
            if (event != null)
            {
               String tableId = this.TABLE_ID_KEY;
               if (GenSvcUtil.isTableEvent(request, tableId))
               {
                  GenSvcUtil.handleTableEvent(request, tableId, m_tableData);
               }
            }

            put("tableData", m_tableData);
            m_doPopulateData = false;
        }
    }


    /**
     * Returns the list itself rather than a copy, so changes made by the caller show on the page.
     */
    public GenDataObjectList getTableData()
    {
        return m_tableData;
    }

}
