/*
 * Builds the sortable table of management plugins and reads back which rows the user selected.
 * generateTable gets a connection from the ConnectionService and queries plugin registrations,
 * using either a fixed listing query or the search string stored by handleSearch. It fills one row
 * per plugin with links, a deployed-agent count, shortened descriptions and deploy and undeploy
 * icons. When the query fails or finds nothing, a one-row message table is installed and
 * getDisabled reports "true". getSelectedManagementPluginKeys walks the rows of the last generated
 * table and its hidden selection column.
 */
package oracle.sysman.emx.ui;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.data.TableUIDataSourceImpl;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emx.ManagementPlugin;
import oracle.sysman.emx.ManagementPluginInfo;
import oracle.sysman.emx.ManagementPluginKey;
import oracle.sysman.emx.StatusInfo;

public class ToolCenterTableBean extends TableBean
{
    /** header labels for table */
    protected Vector m_headerLbl = null;
    
    /** search string to filter results, if any */
    private String m_searchQuery = null;
    
    /**
     * Column type codes passed to TableUIDataSourceImpl, one per column and in the same order as
     * the index constants below. Adding or moving a column means changing this array, the
     * constants and the header labels together.
     */
    private final int[] m_columnTypes = new int[]
    {
        100,
        0,
        100,
        0,
        0,
        102,
        102,
        3
    };

    /**
     * Column positions shared by row filling, alignment, comparators and selection reading. Every
     * index must stay within the eight entries of m_columnTypes.
     */
    private static final int COLUMN_NAME_IDX = 0;
    private static final int COLUMN_VERSION_IDX = 1;
    private static final int COLUMN_DEPLOYED_AGENTS_IDX = 2;
    private static final int COLUMN_DESC_IDX = 3;
    private static final int COLUMN_DEPL_REQ_IDX = 4;
    private static final int COLUMN_DEPLOY_IDX = 5;
    private static final int COLUMN_UNDEPLOY_IDX = 6;
    private static final int COLUMN_SELECTION_IDX = 7;
    /**
     * Before description and requirements text go into the table, MPUtil.cutDescription cuts them
     * to this many characters.
     */
    private static final int MAX_DESCRIPTION_LENGTH = 60;
    private static final int MAX_REQUIREMENTS_LENGTH = 60;
    
    private static final String[] s_columnHeaders =
    {
        "NAME",
        "VERSION",
        "DEPLOYED_AGENTS",
        "DESCRIPTION",
        "DEPLOY_REQS",
        "DEPLOY",
        "UNDEPLOY",
        "UNDEPLOY"
    };

    /** flag indicating if the table should be disabled, if there is no data */
    private String m_disabled = "false";
    
    /*---------------------------------------------------------------
     * Constructors
     *-------------------------------------------------------------*/

    /**
     * Created a new UI Bean.
     * 
     * @param pageInfo reference to PageInfo associated with this Request.
     */
    public ToolCenterTableBean(final PageInfo pageInfo)
    {
        super(pageInfo, 2);
        // Tells the base class that the hidden last column holds the per-row selection flags,
        // which is the column getSelectedManagementPluginKeys later reads.
        m_markSelectionColumn = COLUMN_SELECTION_IDX;
        m_tableName = "mpTable";
        m_selectAllTableTip = m_bundle.getString("TABLE_SELECTION_TIP");
    }

    /*---------------------------------------------------------------
     * Public methods
     *-------------------------------------------------------------*/

    public Set getSelectedManagementPluginKeys()
    {
        final HashSet keys = new HashSet();
        // Reads the table built by the last generateTable call, so that call must come first.
        final int rowCount = m_table.getRowCount();

        for (int i = 0; i < rowCount; i++)
        {
            final Object isSelected = m_table.getDataAt(i, COLUMN_SELECTION_IDX);

            // Boolean.TRUE.equals skips rows whose selection cell is FALSE or was never set, so a
            // table with no chosen rows yields an empty set.
            if (Boolean.TRUE.equals(isSelected))
            {
                final String name = (String) m_table.getDataAt(i, COLUMN_NAME_IDX);
                final String version = (String) m_table.getDataAt(i, COLUMN_VERSION_IDX);
                // The key is rebuilt from the displayed name and version cells, so those cells
                // must keep holding the raw values.
                keys.add(new ManagementPluginKey(name, version));
            }
        }

        return keys;
    }

    /**
     * Get the column types for this table.
     * 
     * @return column types.
     */
    @Override
    public int[] getColumnTypes()
    {
        return m_columnTypes;
    }

    /**
     * Sets the search query for the table.
     * 
     * @param pageInfo reference to PageInfo associated with this Request.
     */
    public void handleSearch(final PageInfo pageInfo, final String searchQuery)
    {
        // The query stays stored and is reused by every later generateTable call. Passing null
        // brings back the full listing.
        m_searchQuery = searchQuery;
        generateTable(pageInfo);
    }

    /**
     * Generates table data.
     * 
     * @param pageInfo PageInfo bean.
     */
    public void generateTable(final PageInfo pageInfo)
    {
        final HttpServletRequest request = pageInfo.getServletRequest();
        final ServletContext context = pageInfo.getServletContext();
        generateTable(context, request);
    }

    /**
     * Generates table data.
     * 
     * @param context servlet context
     * @param request http servlet request
     */
    public void generateTable(final ServletContext context, final HttpServletRequest request)
    {
        // Reset on each build, so a table that was empty before becomes enabled again once data is
        // found.
        m_disabled = "false";
        m_headerLbl = new Vector();
        m_headerLbl.addElement(m_bundle.getString("NAME"));
        m_headerLbl.addElement(m_bundle.getString("VERSION"));
        m_headerLbl.addElement(m_bundle.getString("DEPLOYED_AGENTS"));
        m_headerLbl.addElement(m_bundle.getString("DESCRIPTION"));
        m_headerLbl.addElement(m_bundle.getString("DEPLOY_REQS"));
        m_headerLbl.addElement(m_bundle.getString("DEPLOY"));
        m_headerLbl.addElement(m_bundle.getString("UNDEPLOY"));
        // The hidden selection column gets a fixed marker label rather than a localized one. The
        // eight labels must line up with the column indexes.
        m_headerLbl.addElement("selectionMarker");

        final String serviceName = ConnectionService.class.getName();
        final ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context, serviceName);

        Connection conn = null;
        Map plugins = null;

        try
        {
            conn = connSrv.getConnection(request);

            // The stored search string is handed on as the whole query text in place of the
            // default listing query.
            String query = m_searchQuery;

            if (query == null)
            {
                // no search query given: retrieve all registrations
                query = "select    target_type as LBL_MP_NAME,    mp_version as LBL_MP_VERSION,    functional_description as LBL_MP_FUNC,    requirements_description as LBL_MP_REQ  from    mgmt_management_plugins  where    hwm_status != 2";
            }

            plugins = SearchUtil.getCompleteManagementPluginInfo(query, conn);
        }
        catch (final SQLException e)
        {
            m_log.error(e.toString(), e);
            MPUtil.setErrorMessage(context, request.getSession(), m_bundle.getString("ERROR_RETRIEVING_MPS"));
            // Clearing plugins after an error sends control to the empty-table branch below, so
            // the page shows the no-data message and the table is disabled.
            plugins = null;
        }
        m_table = new TableUIDataSourceImpl(getColumnTypes());
        m_table.setColumnAlignment(COLUMN_DEPLOY_IDX, 203);
        m_table.setColumnAlignment(COLUMN_UNDEPLOY_IDX, 203);
        m_table.setColumnAlignment(COLUMN_DEPLOYED_AGENTS_IDX, 202);

        int row = 0;

        if (plugins != null && plugins.size() > 0)
        {
            m_table.addRows(plugins.size());

            for (final Iterator cursor = plugins.values().iterator(); cursor.hasNext();)
            {
                final ManagementPluginInfo info = (ManagementPluginInfo) cursor.next();
                final ManagementPlugin plugin = info.getManagementPlugin();
                final ManagementPluginKey key = plugin.getKey();
                final Map m = new HashMap();

                m.put("type", key.getName());
                m.put("version", key.getVersion());

                // A separate copy gets the extra event parameter, so only the deployment-status
                // link carries it. The details, deploy and undeploy links use the plain type and
                // version map.
                final Map mm = new HashMap(m);
                mm.put("event", "preset");
                // setting data
                m_table.setUrlAt(URLUtil.getURL("details", m), row, COLUMN_NAME_IDX);
                m_table.setDataAt(row, COLUMN_NAME_IDX, key.getName());
                m_table.setDataAt(row, COLUMN_VERSION_IDX, key.getVersion());
                // Only deployments whose status equals 1 are counted. For example, statuses 1, 1
                // and 0 give the string "2".
                m_table.setDataAt(row, COLUMN_DEPLOYED_AGENTS_IDX, String.valueOf(getSucDeployCount(info
                        .getDeployments())));
                m_table.setUrlAt(URLUtil.getURL("deploymentStatus", mm), row, COLUMN_DEPLOYED_AGENTS_IDX);

                m_table.setDataAt(row, COLUMN_DESC_IDX, MPUtil.cutDescription(plugin.getFunctionalDesc(null),
                        MAX_DESCRIPTION_LENGTH));
                m_table.setDataAt(row, COLUMN_DEPL_REQ_IDX, MPUtil.cutDescription(plugin.getRequirementsDesc(null),
                        MAX_REQUIREMENTS_LENGTH));
                m_table.setImageAt("/em/images/movein_enabled.gif", row, COLUMN_DEPLOY_IDX);
                m_table.setUrlAt(URLUtil.getURL("deploy", m), row, COLUMN_DEPLOY_IDX);
                m_table.setImageAt("/em/images/moveout_enabled.gif", row, COLUMN_UNDEPLOY_IDX);
                m_table.setUrlAt(URLUtil.getURL("undeploy", m), row, COLUMN_UNDEPLOY_IDX);
                // Every row starts unselected in the hidden column that
                // getSelectedManagementPluginKeys reads.
                m_table.setDataAt(row, COLUMN_SELECTION_IDX, Boolean.FALSE);
                row++;
            }

            final String[] tmpHdrs = new String[m_headerLbl.size()];
            m_headerLbl.copyInto(tmpHdrs);
            m_table.setColumnNames(tmpHdrs);

            // The deployed-agents column holds counts as strings, so it gets a FloatComparator
            // rather than text ordering, and versions get a VersionComparator. Every other column
            // compares as text.
            for (int ii = 0; ii < m_headerLbl.size(); ii++)
            {
                if (ii == COLUMN_DEPLOYED_AGENTS_IDX)
                {
                    m_table.setComparator(ii, new FloatComparator(ii));
                }
                else if (ii == COLUMN_VERSION_IDX)
                {
                    m_table.setComparator(ii, new VersionComparator(ii));
                }
                else
                {
                    m_table.setComparator(ii, new StringComparator(ii));
                }

                m_table.setColumnSortingStatus(ii, 1);
            }

            // After the loop, the two icon columns are given a different sorting status from the
            // rest.
            m_table.setColumnSortingStatus(COLUMN_DEPLOY_IDX, 0);
            m_table.setColumnSortingStatus(COLUMN_UNDEPLOY_IDX, 0);
            m_table.setIndexOfFirstVisibleRow(0);
            m_table.setColumnHidden(COLUMN_SELECTION_IDX, true);

            // When no sort column has been chosen yet, rows are ordered by plugin name.
            if (m_sortColumn == -1)
            {
                m_sortColumn = COLUMN_NAME_IDX;
            }

            // Rows are first sorted by version and then by the chosen column, both in the current
            // sort direction.
            m_table.sort(COLUMN_VERSION_IDX, m_sortState);
            m_table.sort(m_sortColumn, m_sortState);
            // Returning here keeps the populated table in m_table. The code below runs only when
            // there were no plugins or the query failed.
            return;
        }

        m_disabled = "true";

        // The fallback table keeps the same column layout but has a single row, whose first cell
        // holds the localized no-data message naming management plugins.
        final TableUIDataSourceImpl table = new TableUIDataSourceImpl(getColumnTypes());
        table.addRows(1);
        table.setDataAt(0, 0, MessageFormat.format(m_bundle.getString("NO_DATA_CUSTOM"), m_bundle
                .getString("MPS")));

        final String[] tmpHdrs = new String[m_headerLbl.size()];
        m_headerLbl.copyInto(tmpHdrs);
        table.setColumnNames(tmpHdrs);
        table.setColumnHidden(COLUMN_SELECTION_IDX, true);
        table.setIndexOfFirstVisibleRow(0);
        setTable(table);
    }

    /*---------------------------------------------------------------
     * Getter methods
     *-------------------------------------------------------------*/

    /**
     * Determine if this should be disabled.
     * 
     * @return flag indicating if the table should be disabled when no data has been found.
     */
    public String getDisabled()
    {
        // Returned as a string, which is "true" only when the last build produced no plugin rows.
        return m_disabled;
    }
    
    /**
     * Retrieves the successful deployments count.
     */
    private int getSucDeployCount(final Set deps)
    {
        // Counts the StatusInfo entries whose status is 1. An empty set gives 0.
        int ct = 0;
        final Iterator i = deps.iterator();

        while (i.hasNext())
        {
            final StatusInfo si = (StatusInfo) i.next();
            if (si.getStatus() == 1)
            {
                ct++;
            }
        }
        return ct;
    }

}
