/*
 * Builds a two-column table of severity and localized message for the deployment errors of one
 * management plugin, identified by the type, version and agent query parameters. The constructor
 * does all the work through init. That means fetching the plugin's deployment data for the agent,
 * merging in the errors recorded against EM_REPOSITORY, then generating a table sorted on its
 * first column. When neither source has data, the table holds a single "no errors" message row
 * instead.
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

import oracle.sysman.emSDK.data.TableUIDataSourceImpl;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emx.ManagementPluginKey;
import oracle.sysman.emx.MessageUtil;
import oracle.sysman.emx.NewAPIUtil;
import oracle.sysman.emx.StatusError;
import oracle.sysman.emx.StatusInfo;

import org.apache.log4j.Category;

public class ErrorsTableBean extends TableBean
{
    private static final Category m_log = Category.getInstance(ErrorsTableBean.class);

    private String TABLE_NAME = "depErrorsTable";

    protected String m_header   = "";
    protected String m_type     = null;
    protected String m_version  = null;
    protected String m_agent    = null;

    public ErrorsTableBean(PageInfo pageInfo)
    {
        super(pageInfo, 0);

        init(pageInfo);
    }

    public void init(PageInfo pageInfo)
    {
        // m_bundle, m_queryParams, m_request and m_context are all set up by the TableBean
        // constructor before init runs.
        m_header = m_bundle.getString("DEPLOY_ERRORS_TITLE");

        // Each parameter is optional; an absent one leaves the field null, and that null goes into
        // the ManagementPluginKey and the lookup.
        if (m_queryParams.get("type") != null)
            setType((String) m_queryParams.get("type"));

        if (m_queryParams.get("version") != null)
            setVersion((String) m_queryParams.get("version"));

	if (m_queryParams.get("agent") != null)
            setAgent((String) m_queryParams.get("agent"));

	m_tableName = TABLE_NAME;
	// One column type per header label set in initHeaders; the two arrays must keep the same
	// length.
	m_columnTypes = new int[] {0, 0};
	initHeaders();

	String serviceName = ConnectionService.class.getName();
	ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(m_context,
									      serviceName);
	Connection conn = null;
	Map mpi = null;
	try
	{
	    conn = connSrv.getConnection(m_request);
	    ManagementPluginKey key = new ManagementPluginKey(m_type, m_version);
	    // The returned map is keyed by ManagementPluginKey and holds a Set of StatusInfo per key,
	    // as generateTable reads it.
	    mpi = NewAPIUtil.getDeployment(key, getAgent(), null, -1, conn);

	    // Also list the errors recorded on the repository (EM_REPOSITORY)
	    // for this management plugin.
	    boolean INCLUDE_REP = false;
	    Map repMap = NewAPIUtil.getDeployment(key, "EM_REPOSITORY",
						  null, 0, conn, false);
	    // include repository if any
	    if (repMap != null && repMap.size() > 0)
	    {
		if (mpi == null)
		{
		    mpi = new HashMap();
		}
		// When both sources have data, this key's entry becomes the union of both sets; an entry
		// that is equal in both appears once.
		if (mpi.size() > 0)
		{
		    // we have both the Map to merge
		    Set repSet = (Set)repMap.get(key);
		    Set mpiSet = (Set)mpi.get(key);
		    HashSet newSet = new HashSet();
		    for (Iterator t = mpiSet.iterator(); t.hasNext();)
		    {
			newSet.add(t.next());
		    }
		    for (Iterator r = repSet.iterator(); r.hasNext();)
		    {
			newSet.add(r.next());
		    }
		    mpi.put(key, newSet);
		}
		else
		{
		    // No management plugin information
		    mpi = repMap;
		}

	    }
	} catch (SQLException e) {
	    // A database failure is logged and rethrown unchecked, so constructing the bean fails as
	    // well.
	    m_log.error(e, e);
	    throw new RuntimeException(e);
	}
	// mpi is still null or empty when neither source had data, which selects the placeholder
	// branch below.
	generateTable(mpi);
    }


    public String getHeader()
    {
        return(m_header);
    }


    public void setType(String t)
    {
        m_type = t;
    }

    public String getType()
    {
        return(m_type);
    }

    public void setVersion(String v)
    {
        m_version = v;
    }

    public String getVersion()
    {
        return(m_version);
    }

    public void setAgent(String h)
    {
        m_agent = h;
    }

    public String getAgent()
    {
        return(m_agent);
    }

    protected void initHeaders()
    {
        m_headerLabels = new Vector();
        m_headerLabels.addElement(m_bundle.getString("SEVERITY"));
        m_headerLabels.addElement(m_bundle.getString("MESSAGE"));
    }


    public void generateTable(Map si)
    {
	TableUIDataSourceImpl table = new TableUIDataSourceImpl(getColumnTypes());

	if (si != null && si.size() > 0) {
	    int row = 0;
	    ManagementPluginKey key = new ManagementPluginKey(getType(), getVersion());
	    Set i = (Set)si.get(key);
	    // row runs across all StatusInfo entries. For example, two infos with 2 and 3 errors fill
	    // rows 0-1 and then 2-4.
	    for (Iterator infos = i.iterator(); infos.hasNext();)
	    {
		StatusInfo sInfo = (StatusInfo)infos.next();
		Set se =  sInfo.getErrors();
		// Rows are added in advance for each info's errors so that setDataAt has a row to write
		// into.
		table.addRows(se.size());
		for (Iterator iter = se.iterator();
		     iter.hasNext();)
		{
		    StatusError e = (StatusError)iter.next();
		    int col = 0;
		    table.setDataAt(row, col++, DeployUtil.getSeverity(e.getSeverity(), m_bundle));
		    // The message is resolved in the client's locale from its bundle and id, with the
		    // error's substitutions filled in.
		    String txt = MessageUtil.getMessage(
							NLSUtil.getClientLocale(m_request),
							e.getMessageBundle(),
							e.getMessageId(),
							e.getSubstitutions()
							);
		    table.setDataAt(row, col++, txt);
		    row++;
		}
	    }
	    String[] tmpHdrs = new String[m_headerLabels.size()];
	    m_headerLabels.copyInto(tmpHdrs);
	    table.setColumnNames(tmpHdrs);
	    // make all columns sortable
	    for (int ii=0; ii<m_headerLabels.size(); ii++)
	    {
		// use our comparator
		table.setComparator(ii, new StringComparator(ii));
		//1=> sortable 0=> non sortable
		table.setColumnSortingStatus(ii, 1);
	    }

	    table.setIndexOfFirstVisibleRow(0);
	    // The initial view is sorted on column 0, the severity.
	    table.sort(0, true);
	    setTable(table);
	} else {

	    // No errors found; display a message to the user
	    table.addRows(1);
	    table.setDataAt(0, 0, MessageFormat.format(m_bundle.getString("NO_DATA_CUSTOM"),
						       m_bundle.getString("ERRS")
						       ));

	    String[] tmpHdrs = new String[m_headerLabels.size()];
	    m_headerLabels.copyInto(tmpHdrs);
	    table.setColumnNames(tmpHdrs);

	    table.setIndexOfFirstVisibleRow(0);
	    setTable(table);
	}
    }

}
