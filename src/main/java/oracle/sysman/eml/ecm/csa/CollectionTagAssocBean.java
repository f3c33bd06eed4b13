package oracle.sysman.eml.ecm.csa;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ecm.util.table.UIXDataSource;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorDate;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorLong;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorString;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Main Bean for support of the collection tag association table
 */

public class CollectionTagAssocBean extends UIXDataSource
{

	public final static int	S_COLIDX_TARGET_NAME		= 0;
	public final static int	S_COLIDX_TARGET_TYPE		= 1;
	public final static int	S_COLIDX_TARGET_NAME_DEST	= 2;
	public final static int	S_COLIDX_TARGET_GUID		= 3;

	private static final int	S_NUM_COLS					= 4;
	private ResourceBundle		m_csaRB						= null;
	/* column types: 1 compares as numeric, 2 as date, anything else as string */
	private static int[]		m_colTypes					= { 100, 0, 0, 0 };

	private String				m_header					= null;
	private String				m_collectionTag				= null;

	private Locale				m_locale					= Locale.getDefault();

	// PageInfo needed to get servletPath.
	private PageInfo			m_pageInfo					= null;

	/**
	 * Constructor
	 * 
	 */
	public CollectionTagAssocBean(HttpServletRequest request)
	{
		super(S_NUM_COLS);

		// default block size is 25
		setBlockSize(25);

		// m_locale holds this bean's client locale, used by the resource bundle lookup in
		// populateTable.
		m_locale = NLSUtil.getClientLocale(request);

		for (int i = 0; i < S_NUM_COLS; i++)
		{
			// Every column starts with sorting status 1; after a successful query, populateTable
			// sets the target name column to status 2.
			setColumnSortingStatus(i, 1);

			// m_colTypes holds 100 for column 0 and 0 for the rest, so every column gets the
			// string comparator; an entry of 1 or 2 would switch that column to the numeric or
			// date comparator.
			switch (m_colTypes[i])
			{
				case 1:
					setComparator(i, new UIXDataSourceComparatorLong(i));
					break;

				case 2:
					setComparator(i, new UIXDataSourceComparatorDate(i, m_locale));
					break;

				default:
					setComparator(i, new UIXDataSourceComparatorString(i));
					break;

			}
		}
	}

	/**
	 * Get the table header
	 * 
	 * @return the table header
	 */
	public String getHeader()
	{
		return m_header;
	}

	/**
	 * Set the collection tag whose association targets are to be displayed
	 * 
	 */
	public void setCollectionTag(String tag)
	{
		m_collectionTag = tag;
	}

	/**
	 * Populate the table with values from the targets repository
	 * 
	 * @param connSrv
	 * @param pageInfo
	 * @return the error texts, empty if the table was populated
	 */
	public Hashtable populateTable(ConnectionService connSrv, PageInfo pageInfo)
	{
		setPageInfo(pageInfo);
		ResultSet rset = null;
		PreparedStatement stmt = null;
		Hashtable errors = new Hashtable();
		HttpServletRequest request = pageInfo.getServletRequest();
		Connection conn = null;

		ResourceBundle rb = ResourceBundle.getBundle(CSAResourceBundle.class.getName(), m_locale);

		request.getSession(true);
		ServletContext context = pageInfo.getServletContext();

		EMServletUtil.getConsoleServletPath(pageInfo.getServletContext());

		// Starts at -1 because it is incremented before each row is written, so the first row
		// lands at index 0 and iCount ends as the row count minus one.
		int iCount = -1;
		String targetName = null, targetType = null, targetDest = null, targetGuid = null;

		String query = "SELECT t.target_name as target_name, t.target_guid as target_guid, t.target_type as target_type "
				+ "FROM mgmt_targets t, mgmt_ecm_csa_appid_target_map a WHERE t.target_guid = a.target_guid "
				+ "AND a.appid = ? ";

		try
		{
			conn = connSrv.getConnection(request);

			// Create the statement and execute it; resources are freed in the finally block.
			stmt = conn.prepareStatement(query);
			// The collection tag is bound as the appid parameter; with no matching rows the table
			// stays empty and no error is returned.
			stmt.setString(1, m_collectionTag);
			rset = stmt.executeQuery();

			// The target name sort status is set to 2 only when a result set came back.
			if (rset != null)
			{
				while (rset.next())
				{
					iCount++;
					// A row must be added before setDataAt can write to index iCount.
					addRows(1);

					// Column lookups use the aliases declared in the query, so renaming an alias
					// there must be matched here.
					targetName = rset.getString(rset.findColumn("target_name"));
					targetType = rset.getString(rset.findColumn("target_type"));
					// The link destination is resolved once per row from the name and type just
					// read.
					targetDest = TargetUtil.getTargetDest(context, request, null, targetName, targetType, null);
					targetGuid = rset.getString(rset.findColumn("target_guid"));

					setDataAt(iCount, S_COLIDX_TARGET_NAME, targetName);
					setDataAt(iCount, S_COLIDX_TARGET_TYPE, TargetMetricUtil.getLocalizedTargetTypeLabel(request,
							targetType));
					setDataAt(iCount, S_COLIDX_TARGET_NAME_DEST, targetDest);
					setDataAt(iCount, S_COLIDX_TARGET_GUID, targetGuid);
				}

				// set the sorting status for the target name column
				setColumnSortingStatus(S_COLIDX_TARGET_NAME, 2);
			}
		}
		/* protect against SQL exceptions */
		catch (SQLException e)
		{
			// Both catch blocks report under the same keys, titleText and mainText, so callers
			// handle every failure the same way.
			errors.put("titleText", rb.getString("SQL_ERROR"));
			errors.put("mainText", e.getMessage());
			return errors;
		}
		catch (Exception e)
		{
			errors.put("titleText", rb.getString("SQL_ERROR"));
			errors.put("mainText", e.getMessage());
			return errors;
		}

		finally
		{
			// Runs on every path, including the early returns from the catch blocks, so the
			// connection, statement and result set are always released.
			JDBCUtil.close(conn, stmt, rset);
		}

		// An empty table means the population succeeded.
		return errors;
	}

	/**
	 * 
	 * @see oracle.cabo.ui.data.bean.DataModel#selectValue(oracle.cabo.ui.RenderingContext,
	 *      java.lang.Object)
	 */
	@Override
	public Object selectValue(RenderingContext context, Object select)
	{

		Object retVal = null;

		// m_pageInfo must be set through populateTable or setPageInfo before rendering, or this
		// dereference throws on null.
		EMServletUtil.getConsoleServletPath(m_pageInfo.getServletContext());

		if (select.equals("LBL_TARGET_NAME"))
		{
			retVal = getDataAt(m_rowIndex, S_COLIDX_TARGET_NAME);
		}
		else if (select.equals("SORT_TARGET_NAME"))
		{
			retVal = getColumnSortingStatusString(S_COLIDX_TARGET_NAME);
		}
		else if (select.equals("LBL_TARGET_TYPE"))
		{
			retVal = getDataAt(m_rowIndex, S_COLIDX_TARGET_TYPE);
		}
		else if (select.equals("SORT_TARGET_TYPE"))
		{
			retVal = getColumnSortingStatusString(S_COLIDX_TARGET_TYPE);
		}
		else if (select.equals("DEST_TARGET_NAME"))
		{
			retVal = getDataAt(m_rowIndex, S_COLIDX_TARGET_NAME_DEST);
		}
		else if (select.equals("LBL_TARGET_GUID"))
		{
			retVal = getDataAt(m_rowIndex, S_COLIDX_TARGET_GUID);
		}
		else
		{
			// Keys not handled here are passed to the base data source, which serves the shared
			// table values.
			retVal = super.selectValue(context, select);
		}

		return retVal;

	}

	// PageInfo needed to get servletPath.
	/**
	 * Setup PageInfo instance var
	 */
	public void setPageInfo(PageInfo pageInfo)
	{
		m_pageInfo = pageInfo;
	}

}
