/*
 * Builds the UIX node trees for operating-system inventory pages. The top-level table groups hosts
 * by OS name, base version and update level, and three drill-down tables list the hosts on one OS,
 * the patches seen on it, or the hosts that do or do not have one patch. createInventoryTable and
 * getPageTitle both first load m_paramsMap and m_commonParams, then pick a view from the showTable
 * parameter; the drill-down builders read those maps, so they rely on that step having run. Each
 * query method calls a stored procedure, hands the returned cursor to a private overload that
 * turns rows into DictionaryData items and link destinations, and closes cursor, statement and
 * connection in finally. An SQLException is logged, sets nodeValue to "errNode" and errMsg to a
 * localized message, and the page shows the exception text instead of a table.
 */
package oracle.sysman.eml.ecm.inv;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.FormattedTextBean;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.nav.BreadCrumbsBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.beans.table.SortableHeaderBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.jsp.LicenseCheckBean;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.eml.ecm.track.util.SnapshotUrls;
import oracle.sysman.eml.ecm.util.Trace;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedNumericComparator;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Takes the request, servlet context, resource bundles, parameter maps, block size, page type and
 * doSortAndNav from EcmInvBase, since none of those members are declared here; the counter fields
 * below carry host counts from the top-level query into the summary row.
 */
public class EcmInvOS extends EcmInvBase implements EcmInvPatchesInterface
{
	protected int totalHostsCount = 0;

	/**
	 * Sum of num_hosts over the rows of the last top-level cursor; it is reset to zero at the
	 * start of each pass over a cursor.
	 */
	protected int refreshedHosts = 0;
	
	protected int totaldbiASCount = 0;

	/**
	 * Set to "okNode" after a query method succeeds and to "errNode" when its query throws
	 * SQLException.
	 */
	protected String nodeValue;

	/**
	 * Localized retrieval error built from ERR_RETRIEVING and the SQLException message; written
	 * only in the catch blocks of the four query methods.
	 */
	private String errMsg = null;

	private static final Category log = Category.getInstance(EcmInvSW.class);

	private ResourceBundle mntrRB = null;

	/**
	 * Passed as the last argument to TargetUtil.getTargetDest and to ContextUtil.setContext; no
	 * method of this class assigns it.
	 */
	Map map = null;

	String consoleServletPath = null;

	private ResourceBundle track = null;

	private String targetsNotIncluded = null;

	private boolean areTargetsNotIncluded = false;

	private ResourceBundle ecmRB = null;

	private Map properties = null;

	private String value = null;

	private ResourceBundle hostRB = null;

	/**
	 * Total hosts in the current target scope, taken from OUT parameter 4 of get_inv_os_info.
	 */
	private int m_totalHosts;

	/**
	 * Hosts whose OS data was collected, from OUT parameter 5; m_totalHosts minus this value is
	 * the count shown as not included.
	 */
	private int m_hostsCollected;

	/**
	 * Hosts with collection errors, from OUT parameter 6; any non-zero value adds the error icon
	 * and link to the summary.
	 */
	private int m_collectionErrors;

	/**
	 * The three counters are zeroed here and in the other full constructors, so the summary
	 * reports nothing until the top-level query has filled them.
	 */
	public EcmInvOS( PageInfo info, String configType, String targetName, String targetType )
	{
		super( info, configType, targetName, targetType );
		m_totalHosts = 0;
		m_hostsCollected = 0;
		m_collectionErrors = 0;
	}

	/**
	 * Leaves the host counters at Java's default of zero.
	 */
	public EcmInvOS( String configType, HttpServletRequest request )
	{
		super( configType, request );
	}

	public EcmInvOS( RenderingContext context, String configType, String targetName, String targetType )
	{
		super( context, configType, targetName, targetType );
		m_totalHosts = 0;
		m_hostsCollected = 0;
		m_collectionErrors = 0;
	}

	public EcmInvOS( ServletContext context, HttpServletRequest request, String configType, String targetName, String targetType, String path )
	{
		super( context, request, configType, targetName, targetType, path );
		m_totalHosts = 0;
		m_hostsCollected = 0;
		m_collectionErrors = 0;
	}

	/**
	 * Creates a TableLayoutBean that is part of the table layout of inventory pages
	 * that, if necessary, displays the number of hosts not included in inventory
	 * and the number of hosts with collection errors.
	 * @return UINode
	 */
	private UINode getHostsCollected()
	{
		// Example: m_totalHosts 10 and m_hostsCollected 7 give 3 hosts missing; a zero or negative
		// difference adds no not-included message.
		int numHostsMissing = m_totalHosts - m_hostsCollected;

		TableLayoutBean tableLayout = new TableLayoutBean();
		tableLayout.setWidth( "100%" );
		RowLayoutBean layout = new RowLayoutBean();
		// With nothing missing and no errors, an empty full-width table is returned so the
		// caller's stack still gets a child; the row layout is then never added.
		if ( !( numHostsMissing > 0 || m_collectionErrors > 0 ) )
		{
			return tableLayout;
		}

		CellFormatBean cell1 = new CellFormatBean();
		cell1.setHAlign( "left" );

		if ( numHostsMissing > 0 )
		{
			FlowLayoutBean layout1 = new FlowLayoutBean();
			// The flow row holds the HOSTS_NOT_INCL text, a spacer, the missing count as a link,
			// the FUNC_INVENTORY_HOSTS_REFRESHED_MSG1 text and the total; with the example above
			// that is the label, 3, the joining text and 10.
			String msg1 = m_trackRB.getString( "HOSTS_NOT_INCL" );

			StyledTextBean notInclMsg = new StyledTextBean();
			notInclMsg.setStyleClass( "OraInstructionText" );
			notInclMsg.setText( msg1 );
			layout1.addIndexedChild( notInclMsg );

			SpacerBean spacer = new SpacerBean();
			spacer.setWidth( 4 );
			layout1.addIndexedChild( spacer );

			// Link parameters select the error view of missingConfig for the current config type;
			// target and type are added only as a pair, so a page scoped to one target keeps that
			// scope in the link.
			ArrayMap linkProp = new ArrayMap( 4 );
			linkProp.put( "configChoice", getConfigType() );
			linkProp.put( "view", "error" );
			if ( getTargetName() != null && getTargetType() != null )
			{
				linkProp.put( "target", getTargetName() );
				linkProp.put( "type", getTargetType() );
			}

			StyledTextBean notIncl = new StyledTextBean();
			notIncl.setStyleClass( "OraDataText" );
			notIncl.setText( Integer.toString( numHostsMissing ) );
			notIncl.setDestination( PageUtil.getDestination( m_consoleServletPath + "ecm/track/missingConfig", null, linkProp ) );

			layout1.addIndexedChild( notIncl );

			StyledTextBean ofMsg = new StyledTextBean();
			ofMsg.setStyleClass( "OraInstructionTextStrong" );
			ofMsg.setText( m_ecmRB.getString( "FUNC_INVENTORY_HOSTS_REFRESHED_MSG1" ) );

			layout1.addIndexedChild( ofMsg );

			StyledTextBean totalMsg = new StyledTextBean();
			totalMsg.setStyleClass( "OraInstructionTextStrong" );
			totalMsg.setText( Integer.toString( m_totalHosts ) );

			layout1.addIndexedChild( totalMsg );

			cell1.addIndexedChild( layout1 );
		}

		CellFormatBean cell2 = new CellFormatBean();
		cell2.setHAlign( "right" );
		// The right-hand cell is filled only when errors were reported; otherwise it stays empty
		// but is still added, keeping the row at two cells.
		if ( m_collectionErrors != 0 )
		{
			RowLayoutBean layout2 = new RowLayoutBean();

			String msg1 = m_trackRB.getString( "COLLECTION_PROBLEMS" );

			StyledTextBean notInclMsg = new StyledTextBean();
			notInclMsg.setStyleClass( "OraInstructionText" );
			notInclMsg.setText( msg1 );
			layout2.addIndexedChild( notInclMsg );

			SpacerBean spacer = new SpacerBean();
			spacer.setWidth( 4 );
			layout2.addIndexedChild( spacer );

			// Same parameters as the not-included link except that the view=error entry is left
			// out.
			ArrayMap linkProp = new ArrayMap( 3 );
			linkProp.put( "configChoice", getConfigType() );
			if ( getTargetName() != null && getTargetType() != null )
			{
				linkProp.put( "target", getTargetName() );
				linkProp.put( "type", getTargetType() );
			}

			String imagePath = EMServletUtil.getContextPath( m_context ) + "/" + "images/metricError.gif";
			// The icon and the count share this one destination, so either opens the same page.
			String imageDest = PageUtil.getDestination( m_consoleServletPath + "ecm/track/missingConfig", null, linkProp );
			// create new ImageBean with specific properties
			ImageBean errorImage = new ImageBean();
			errorImage.setSource( imagePath );
			errorImage.setDestination( imageDest );
			// The short description repeats the COLLECTION_PROBLEMS text, giving the icon its
			// alternate text.
			errorImage.setAttributeValue( UIConstants.SHORT_DESC_ATTR, msg1 );
			layout2.addIndexedChild( errorImage );

			StyledTextBean notIncl = new StyledTextBean();
			notIncl.setStyleClass( "OraDataText" );
			// A leading space separates the number from the icon.
			notIncl.setText( " " + Integer.toString( m_collectionErrors ) );
			notIncl.setDestination( imageDest );

			layout2.addIndexedChild( notIncl );

			cell2.addIndexedChild( layout2 );
		}

		// cell1 is left aligned and cell2 right aligned; both are added even if one of them is
		// empty.
		layout.addIndexedChild( cell1 );
		layout.addIndexedChild( cell2 );

		tableLayout.addIndexedChild( layout );

		return tableLayout;
	}

	/**
	 * JSP pages read drill-down parameters from the request; UIX pages get an empty map, so the
	 * drill-down builders see null for os, osVersion, patchLevel and the patch name there.
	 */
	public Map getParamsMap()
	{
		if ( m_pageType )
		{
			return getJSPParamsMap();
		}
		else
		{
			return getUIXParamsMap();
		}
	}

	/**
	 * Copies only parameters present on the request, so a missing one yields no key rather than a
	 * null value, and callers must treat absent keys as null.
	 */
	private Map getJSPParamsMap()
	{

		Map paramsMap = new HashMap();
		String patchLevel = m_request.getParameter( "patchLevel" );
		String osVersion = m_request.getParameter( "osVersion" );
		String os = m_request.getParameter( "os" );
		String patchName = m_request.getParameter( EcmInvConstants.OS_PATCHNAME );
		if ( patchLevel != null )
		{
			paramsMap.put( "patchLevel", patchLevel );
		}
		if ( osVersion != null )
		{
			paramsMap.put( "osVersion", osVersion );
		}
		if ( os != null )
		{
			paramsMap.put( "os", os );
		}
		if ( patchName != null )
		{
			paramsMap.put( EcmInvConstants.OS_PATCHNAME, patchName );
		}
		return paramsMap;
	}

	private Map getUIXParamsMap()
	{

		Map paramsMap = new HashMap();
		return paramsMap;
	}

	/**
	 * Reloads both parameter maps from the current request before choosing a builder; the
	 * drill-down builders read them, so they depend on this call having run first.
	 */
	@Override
	public UINode createInventoryTable()
	{
		UINode node = null;

		m_paramsMap = getParamsMap();
		m_commonParams = getCommonParams();

		// showTable picks the view from hosts, patches, osWithPatch or osNoPatch; null or any
		// other value falls back to the top-level OS table. Example: osNoPatch routes to
		// createHostWithPatchTable, which then chooses the no-patch procedure.
		String showTable = (String) m_commonParams.get( "showTable" );

		if ( showTable != null )
		{
			if ( showTable.equals( "hosts" ) )
			{
				node = createHostInventoryTable();
			}
			else if ( showTable.equals( "patches" ) )
			{
				node = createPatchesTable();
			}
			else if ( showTable.equals( "osWithPatch" ) || showTable.equals( "osNoPatch" ) )
			{
				node = createHostWithPatchTable();
			}
			else
			{
				node = createTopLevelInventoryTable();
			}
		}
		else
		{
			node = createTopLevelInventoryTable();
		}

		return node;
	}

	/**
	 * Mirrors the routing of createInventoryTable so the title matches the table built for the
	 * same showTable value; it also reloads both parameter maps.
	 */
	@Override
	public String getPageTitle()
	{
		String title = null;

		m_paramsMap = getParamsMap();
		m_commonParams = getCommonParams();

		String showTable = (String) m_commonParams.get( "showTable" );

		if ( showTable != null )
		{
			if ( showTable.equals( "hosts" ) )
			{
				// OS_LABEL takes four arguments; the fourth, which carries a composite-target note
				// in the host table header, is empty here.
				title = MessageFormat.format( m_ecmInvRB.getString( "OS_LABEL" ), (String) m_paramsMap.get( "os" ), (String) m_paramsMap.get( "osVersion" ), (String) m_paramsMap.get( "patchLevel" ), "" );
			}
			else if ( showTable.equals( "patches" ) )
			{
				title = MessageFormat.format( m_ecmInvRB.getString( "OS_PATCHES_HEADER" ), (String) m_paramsMap.get( "os" ) + (String) m_paramsMap.get( "osVersion" ) + (String) m_paramsMap.get( "patchLevel" ), "" );
			}
			else if ( showTable.equals( "osWithPatch" ) )
			{
				title = MessageFormat.format( m_ecmInvRB.getString( "PATCHES_INSTALLED_HEADER" ), (String) m_paramsMap.get( "patchName" ) );
			}
			else if ( showTable.equals( "osNoPatch" ) )
			{
				title = MessageFormat.format( m_ecmInvRB.getString( "PATCHES_NOT_INSTALLED_HEADER" ), (String) m_paramsMap.get( "patchName" ) );
			}
			else
			{
				title = m_ecmRB.getString( "FUNC_INTRO_HDR" );
			}
		}
		else
		{
			title = m_ecmRB.getString( "FUNC_INTRO_HDR" );
		}

		return title;
	}

	/**
	 * Builds the top level OS table, preceded by the host collection summary.
	 * Its rows drill down to the hosts table and the patches table.
	 * @return
	 */
	private UINode createTopLevelInventoryTable()
	{
		UINode node = null;
		UINode table = null;
		UINode collectionMsg = null;

		ConnectionService connSrv = (ConnectionService) ServiceUtil.getService( m_context, ConnectionService.class.getName() );
		OracleConnection conn = null;
		OracleCallableStatement stmt = null;
		ResultSet inventoryCur = null;

		try
		{
			conn = (OracleConnection) connSrv.getConnection( m_request );

			// get_inv_os_info returns the result cursor at 1, takes target name and type at 2 and
			// 3, and returns the numeric counts at 4 to 6 that fill the summary fields.
			stmt = (OracleCallableStatement) conn.prepareCall( "begin ecm_inv.get_inv_os_info(?,?,?,?,?,?); end;" );
			stmt.clearParameters();

			stmt.registerOutParameter( 1, oracle.jdbc.OracleTypes.CURSOR );
			stmt.setString( 2, getTargetName() );
			stmt.setString( 3, getTargetType() );
			stmt.registerOutParameter( 4, java.sql.Types.NUMERIC );
			stmt.registerOutParameter( 5, java.sql.Types.NUMERIC );
			stmt.registerOutParameter( 6, java.sql.Types.NUMERIC );

			if ( log.isDebugEnabled() )
			{
				log.debug( "executing top level OS query" );
			}

			stmt.execute();

			if ( log.isDebugEnabled() )
			{
				log.debug( "finished executing top level OS query" );
			}

			// The counts must be read before getHostsCollected runs below, since it builds the
			// summary from these three fields.
			m_totalHosts = stmt.getInt( 4 );
			m_hostsCollected = stmt.getInt( 5 );
			m_collectionErrors = stmt.getInt( 6 );

			// The cursor is read to the end inside createInventoryTable before finally closes it.
			inventoryCur = stmt.getCursor( 1 );
			table = createInventoryTable( inventoryCur );
			nodeValue = "okNode";

			StackLayoutBean stack = new StackLayoutBean();
			// The summary sits above the table in one vertical stack.
			collectionMsg = getHostsCollected();
			stack.addIndexedChild( collectionMsg );
			stack.addIndexedChild( table );
			node = stack;
		}
		catch ( SQLException e )
		{
			// On failure the node is the exception text, while errMsg holds a localized version
			// for callers that display it.
			log.error( e.getMessage(), e );
			nodeValue = "errNode";
			errMsg = MessageFormat.format( m_mntrRB.getString( "ERR_RETRIEVING" ), e.getMessage() );
			node = new oracle.cabo.ui.TextNode( e.toString() );
		}
		finally
		{
			// The cursor is closed before its statement and connection; each reference may still
			// be null if the failure came earlier, for example from getConnection.
			JDBCUtil.close( inventoryCur );
			JDBCUtil.close( conn, stmt );

		}

		return node;
	}
	
	/**
	 * Builds the top level OS table from the given cursor, with links
	 * to the hosts and patches drill-down tables.
	 * @return
	 */
	private UINode createInventoryTable( ResultSet inventoryCur ) throws SQLException
	{
		TableBean inventoryTable = new TableBean();
		GenDataObjectList inventoryList = new GenDataObjectList( true );
		GenDataObjectList columnFormats = new GenDataObjectList( false );

		// Column positions are looked up once by name, so the procedure may return columns in any
		// order as long as these five names exist.
		int nameIdx = inventoryCur.findColumn( "name" );
		int baseVersionIdx = inventoryCur.findColumn( "base_version" );
		int updateLevelIdx = inventoryCur.findColumn( "update_level" );
		int numHostsIdx = inventoryCur.findColumn( "num_hosts" );
		int patchedIdx = inventoryCur.findColumn( "patched" );
		// refreshedHosts restarts at zero so it sums only this cursor's rows.
		refreshedHosts = 0;

		while ( inventoryCur != null && inventoryCur.next() )
		{
			String name = inventoryCur.getString( nameIdx );
			String baseVersion = inventoryCur.getString( baseVersionIdx );
			String updateLevel = inventoryCur.getString( updateLevelIdx );
			int numHosts = inventoryCur.getInt( numHostsIdx );
			String patched = inventoryCur.getString( patchedIdx );
			// Null text columns become empty strings and others are trimmed, so the displayed name
			// and the link parameters carry the same cleaned values.
			name = name == null ? "" : name.trim();
			baseVersion = baseVersion == null ? "" : baseVersion.trim();
			updateLevel = updateLevel == null ? "" : updateLevel.trim();
			DictionaryData oneRow = new DictionaryData();
			// Example: name Linux, base version 5 and an empty update level give "Linux 5" after
			// the outer trim removes the trailing space; an empty base version in the middle would
			// leave two spaces.
			oneRow.put( "name", ( name + " " + baseVersion + " " + updateLevel ).trim() );
			// The host count is stored as text under the count key used for sorting and display.
			oneRow.put( "count", numHosts + "" );

			//row level properties array for patch
			ArrayMap patchProp = new ArrayMap( 6 );

			patchProp.put( "os", name );
			patchProp.put( "osVersion", baseVersion );
			patchProp.put( "patchLevel", updateLevel );
			patchProp.put( "configChoice", "OS" );
			if ( getTargetName() != null && getTargetType() != null )
			{
				patchProp.put( "target", getTargetName() );
				patchProp.put( "type", getTargetType() );
			}
			// The clone is taken before any showTable entry is added, so the host link and the
			// patch link share the OS, config and target keys but each gets its own showTable.
			ArrayMap hostProp = (ArrayMap) patchProp.clone();
			// The patched column must be non-null here because it is upper-cased directly; yes in
			// any letter case enables the patches drill-down, anything else shows the NO1 label
			// with no destination.
			if ( patched.toUpperCase().equals( "YES" ) )
			{
				patchProp.put( "showTable", "patches" );
				oneRow.put( "patch", m_trackRB.getString( "YES1" ) );
				String dest = PageUtil.getDestination( m_consoleServletPath + "ecm/inv/EcmDrillControll", null, patchProp );
				oneRow.put( "patchDest", dest );
			}
			else
			{
				oneRow.put( "patch", m_trackRB.getString( "NO1" ) );
			}
			// Only a row with at least one host gets a count destination; rows with zero hosts
			// leave countDest unset.
			if ( numHosts > 0 )
			{
				// isHW=false is set only on the host drill-down link.
				hostProp.put( "isHW", "false" );
				hostProp.put( "showTable", "hosts" );
				String dest = PageUtil.getDestination( m_consoleServletPath + "ecm/inv/EcmDrillControll", null, hostProp );
				oneRow.put( "countDest", dest );
			}
			inventoryList.addItem( oneRow );

			// Example: rows with 3 and 4 hosts leave refreshedHosts at 7.
			refreshedHosts = refreshedHosts + numHosts;
		}

		// Sort keys match the DictionaryData keys above and line up by index with getColumnNames,
		// so the three arrays must keep the same order.
		String[] columnSortKeys =
		{ "name", "count", "patch" };

		String[] columnNames = getColumnNames();
		ColumnInfo[] columnInfoArray = new ColumnInfo[columnNames.length];
		columnInfoArray[0] = new ColumnInfo( columnNames[0], new NamedStringComparator( columnSortKeys[0] ), true );
		columnInfoArray[1] = new ColumnInfo( columnNames[1], new NamedNumericComparator( columnSortKeys[1] ), true );
		columnInfoArray[2] = new ColumnInfo( columnNames[2], new NamedStringComparator( columnSortKeys[2] ), true );

		//set columninfo for GenDataObjectList from above 

		inventoryList.setColumnInfo( columnInfoArray );

		String altText = m_mntrRB.getString( "NO_OPERATING_SYSTEM" );

		inventoryTable = new TableBean( "inventoryTable", inventoryList );
		// The block size is applied before doSortAndNav so paging uses it; a zero or negative
		// m_blockSize leaves the list's own setting.
		if ( m_blockSize > 0 )
		{
			inventoryList.setBlockSize( m_blockSize );
		}
		// Every table setting below is applied to the bean returned by doSortAndNav.
		inventoryTable = doSortAndNav( inventoryList );
		inventoryTable.setTableFormat( TableStyle.getRowBandingFormat() );
		inventoryTable.setAlternateText( altText );

		inventoryTable.setColumnHeaderData( inventoryList.getColumnData() );

		// The header stamp reads text and sortable flags from the column header data set just
		// above.
		SortableHeaderBean header = new SortableHeaderBean();
		header.setTextBinding( UIConstants.TEXT_ATTR.getAttributeName() );
		header.setSortableBinding( UIConstants.SORTABLE_ATTR.getAttributeName() );

		inventoryTable.setColumnHeaderStamp( header );

		// Children are added in column order: plain name text, then the host count link, then the
		// patch link, each link wrapped in a LicenseCheckBean.
		StyledTextBean styledText = new StyledTextBean();
		styledText.setTextBinding( "name" );
		inventoryTable.addIndexedChild( styledText );

		LinkBean link = new LinkBean();
		link.setTextBinding( "count" );
		link.setDestinationBinding( "countDest" );

		LicenseCheckBean lcBean = new LicenseCheckBean();
		lcBean.addIndexedChild( link );

		inventoryTable.addIndexedChild( lcBean );

		link = new LinkBean();
		link.setTextBinding( "patch" );
		link.setDestinationBinding( "patchDest" );

		lcBean = new LicenseCheckBean();
		lcBean.addIndexedChild( link );

		inventoryTable.addIndexedChild( lcBean );

		// Format entries also follow column order; widths of 70, 15 and 15 percent add up to the
		// full table width.
		DictionaryData column = new DictionaryData();
		column.put( "columnDataFormat", "textFormat" );
		column.put( "width", "70%" );
		columnFormats.addItem( column );
		column = new DictionaryData();
		column.put( "columnDataFormat", "numberFormat" );
		column.put( "width", "15%" );
		columnFormats.addItem( column );
		column = new DictionaryData();
		column.put( "columnDataFormat", "textFormat" );
		column.put( "width", "15%" );
		columnFormats.addItem( column );
		inventoryTable.setColumnFormats( columnFormats );
		inventoryTable.setWidth( "100%" );
		inventoryTable.setSummary( getSummaryBindingTxt() );
		inventoryTable.getDestination();
		// UIX pages, where m_pageType is false, mark the table as form-submitted; JSP pages leave
		// that setting alone.
		if ( !m_pageType )
		{
			inventoryTable.setFormSubmitted( true );
		}

		return inventoryTable;
	}

	/**This method is for the inner level, the table 
	 * where the drill is down for the hosts link
	 */
	public UINode createHostInventoryTable()
	{
		UINode node = null;
		ConnectionService connSrv = (ConnectionService) ServiceUtil.getService( m_context, ConnectionService.class.getName() );

		OracleConnection conn = null;
		OracleCallableStatement stmt = null;
		ResultSet inventoryCur = null;
		String patchLevel = (String) m_paramsMap.get( "patchLevel" );
		String osVersion = (String) m_paramsMap.get( "osVersion" );
		String os = (String) m_paramsMap.get( "os" );

		// Each missing or empty drill-down value becomes a single space before binding, so the
		// procedure never receives null or empty text for os, osVersion or patchLevel.
		if ( patchLevel == null || patchLevel.equals( "" ) )
		{
			patchLevel = " ";
		}
		if ( osVersion == null || osVersion.equals( "" ) )
		{
			osVersion = " ";
		}
		if ( os == null || os.equals( "" ) )
		{
			os = " ";
		}

		try
		{
			// Setting the help topic is best effort; any exception is only traced, so the table
			// still renders.
			Help.setHelpTopic( m_request, "invoperating_system_page" );
		}
		catch ( Exception h )
		{
			Trace.displayException( h );
		}
		try
		{
			conn = (OracleConnection) connSrv.getConnection( m_request );
			// os_hosts_drill returns the cursor at 1 and takes the OS triple at 2 to 4 and the
			// target pair at 5 and 6; target name and type may be null on an unscoped page.
			stmt = (OracleCallableStatement) conn.prepareCall( "begin ecm_drill.os_hosts_drill(?,?,?,?,?,?); end;" );

			stmt.clearParameters();

			stmt.registerOutParameter( 1, oracle.jdbc.OracleTypes.CURSOR );
			stmt.setString( 2, os );
			stmt.setString( 3, osVersion );
			stmt.setString( 4, patchLevel );
			stmt.setString( 5, getTargetName() );
			stmt.setString( 6, getTargetType() );

			if ( log.isDebugEnabled() )
			{
				log.debug( "executing OS hosts query" );
			}

			stmt.execute();

			if ( log.isDebugEnabled() )
			{
				log.debug( "finished executing OS hosts query" );
			}

			inventoryCur = stmt.getCursor( 1 );
			node = createHostInventoryTable( inventoryCur );
			nodeValue = "okNode";
		}

		catch ( SQLException e )
		{
			log.error( e.getMessage(), e );
			nodeValue = "errNode";
			errMsg = MessageFormat.format( m_mntrRB.getString( "ERR_RETRIEVING" ), e.getMessage() );
			node = new oracle.cabo.ui.TextNode( e.toString() );
		}
		finally
		{
			JDBCUtil.close( inventoryCur );
			JDBCUtil.close( conn, stmt );

		}
		return node;
	}

	/**
	 * Lists the hosts that have, or lack, the patch named by the OS_PATCHNAME parameter on the
	 * chosen OS name, version and level.
	 */
	public UINode createHostWithPatchTable()
	{
		UINode node = null;
		ConnectionService connSrv = (ConnectionService) ServiceUtil.getService( m_context, ConnectionService.class.getName() );

		OracleConnection conn = null;
		OracleCallableStatement stmt = null;
		ResultSet inventoryCur = null;
		String patchLevel = (String) m_paramsMap.get( "patchLevel" );
		String osVersion = (String) m_paramsMap.get( "osVersion" );
		String os = (String) m_paramsMap.get( "os" );

		if ( patchLevel == null || patchLevel.equals( "" ) )
		{
			patchLevel = " ";
		}
		if ( osVersion == null || osVersion.equals( "" ) )
		{
			osVersion = " ";
		}
		if ( os == null || os.equals( "" ) )
		{
			os = " ";
		}

		// Unlike the OS values, the patch name is passed as found, so it is null on a UIX page or
		// when the request lacks it.
		String patchName = (String) m_paramsMap.get( EcmInvConstants.OS_PATCHNAME );

		// showTable is non-null here because createInventoryTable routes to this method only for
		// osWithPatch or osNoPatch; any value other than osWithPatch is treated as osNoPatch.
		String showTable = (String) m_commonParams.get( "showTable" );
		try
		{
			if ( showTable.equals( "osWithPatch" ) )
			{
				Help.setHelpTopic( m_request, "invinstallations_operating_system_patch" );
			}
			else
			{
				Help.setHelpTopic( m_request, "invinstallations_operating_system_patch_not_installed" );
			}
		}
		catch ( Exception h )
		{
			Trace.displayException( h );
		}
		try
		{
			conn = (OracleConnection) connSrv.getConnection( m_request );
			// Both procedures take the same seven arguments, so one binding sequence serves
			// either.
			if ( showTable.equals( "osWithPatch" ) )
			{
				stmt = (OracleCallableStatement) conn.prepareCall( "begin ecm_drill.os_with_patch_drill(?,?,?,?,?,?,?); end;" );
			}
			else
			{
				stmt = (OracleCallableStatement) conn.prepareCall( "begin ecm_drill.os_no_patch_drill(?,?,?,?,?,?,?); end;" );
			}

			stmt.clearParameters();

			stmt.registerOutParameter( 1, oracle.jdbc.OracleTypes.CURSOR );
			stmt.setString( 2, os );
			stmt.setString( 3, osVersion );
			stmt.setString( 4, patchLevel );
			stmt.setString( 5, patchName );
			stmt.setString( 6, getTargetName() );
			stmt.setString( 7, getTargetType() );

			if ( log.isDebugEnabled() )
			{
				log.debug( "executing OS hosts with patch query" );
			}

			stmt.execute();

			if ( log.isDebugEnabled() )
			{
				log.debug( "finished executing OS hosts with patch query" );
			}

			inventoryCur = stmt.getCursor( 1 );
			node = createHostWithPatchTable( inventoryCur );
			nodeValue = "okNode";
		}

		catch ( SQLException e )
		{
			log.error( e.getMessage(), e );
			nodeValue = "errNode";
			errMsg = MessageFormat.format( m_mntrRB.getString( "ERR_RETRIEVING" ), e.getMessage() );
			node = new oracle.cabo.ui.TextNode( e.toString() );
		}
		finally
		{
			JDBCUtil.close( inventoryCur );
			JDBCUtil.close( conn, stmt );

		}
		return node;
	}

	private UINode createHostWithPatchTable( ResultSet inventoryCur ) throws SQLException
	{
		TableBean inventoryTable = new TableBean();
		GenDataObjectList inventoryList = new GenDataObjectList( true );
		GenDataObjectList columnFormats = new GenDataObjectList( false );

		// Each row becomes a host link, a hardware link and an OS details link, with destinations
		// from TargetUtil and SnapshotUrls for target type host.
		int targetNameIdx = inventoryCur.findColumn( "hostname" );
		int OSNameIdx = inventoryCur.findColumn( "osname" );
		int HWNameIdx = inventoryCur.findColumn( "hwname" );

		while ( inventoryCur != null && inventoryCur.next() )
		{
			String targetName = inventoryCur.getString( targetNameIdx );
			String OSName = inventoryCur.getString( OSNameIdx );
			String HWName = inventoryCur.getString( HWNameIdx );

			DictionaryData oneRow = new DictionaryData();
			oneRow.put( "targetName", targetName );
			oneRow.put( "targetDest", TargetUtil.getTargetDest( m_context, m_request, null, targetName, "host", map ) );
			oneRow.put( "software", OSName );
			oneRow.put( "hardware", HWName );
			oneRow.put( "HW_destination", SnapshotUrls.getHardwarePageURL( m_request, targetName, "host", null ) );
			oneRow.put( "OS_destination", SnapshotUrls.getOSPageURL( m_request, targetName, "host", null ) );
			inventoryList.addItem( oneRow );
		}

		String showTable = (String) m_commonParams.get( "showTable" );
		HeaderBean pageHeader = new HeaderBean();

		String label;
		// The header key follows the same osWithPatch test as the procedure choice, so the header
		// and the rows describe the same case.
		if ( showTable.equals( "osWithPatch" ) )
		{
			label = "PATCHES_INSTALLED_HEADER";
		}
		else
		{
			label = "PATCHES_NOT_INSTALLED_HEADER";
		}
		String headerStr;

		if ( getTargetName() != null && getTargetType() != null )
		{
			headerStr = MessageFormat.format( m_ecmInvRB.getString( label ), (String) m_paramsMap.get( "patchName" ) );

		}
		else
		{
			headerStr = MessageFormat.format( m_ecmInvRB.getString( label ), (String) m_paramsMap.get( "patchName" ) );

		}

		pageHeader.setText( headerStr );

		FlowLayoutBean layout = new FlowLayoutBean();
		FormattedTextBean desc = new FormattedTextBean();
		desc.setStyleClass( "OraInstructionText" );

		// Example: os Linux, osVersion 5 and patchLevel 7 give "Linux 5 7", which is reused in the
		// description and the breadcrumb.
		String osString = (String) m_paramsMap.get( "os" ) + " " + (String) m_paramsMap.get( "osVersion" ) + " " + (String) m_paramsMap.get( "patchLevel" );
		String descString;

		if ( showTable.equals( "osWithPatch" ) )
		{
			// Patch name and OS string are escaped before they enter the formatted description, so
			// characters such as & or < in them appear as text.
			descString = MessageFormat.format( m_ecmInvRB.getString( "OS_WITH_PATCH" ), escapeMarkup( (String) m_paramsMap.get( "patchName" ) ), escapeMarkup( osString ) );
		}
		else
		{
			descString = MessageFormat.format( m_ecmInvRB.getString( "OS_NO_PATCH" ), escapeMarkup( (String) m_paramsMap.get( "patchName" ) ), escapeMarkup( osString ) );
		}
		desc.setText( descString );

		// All three columns sort as strings; the loop pairs columnSortKeys[i] with
		// getHostColumnNames()[i], so that method must return no more than three names.
		String[] columnSortKeys =
		{ "targetName", "hardware", "software" };
		String[] columnNames = getHostColumnNames();
		ColumnInfo[] columnInfoArray = new ColumnInfo[columnNames.length];
		for ( int i = 0; i < columnNames.length; i++ )
		{
			columnInfoArray[i] = new ColumnInfo( columnNames[i], new NamedStringComparator( columnSortKeys[i] ), true );
		}

		//set columninfo for GenDataObjectList from above 

		inventoryList.setColumnInfo( columnInfoArray );

		String altText = m_mntrRB.getString( "NO_DATA" );

		if ( m_blockSize > 0 )
		{
			inventoryList.setBlockSize( m_blockSize );
		}

		inventoryTable = doSortAndNav( inventoryList );
		inventoryTable.setTableFormat( TableStyle.getRowBandingFormat() );
		inventoryTable.setAlternateText( altText );

		inventoryTable.setColumnHeaderData( inventoryList.getColumnData() );

		SortableHeaderBean header = new SortableHeaderBean();
		header.setTextBinding( UIConstants.TEXT_ATTR.getAttributeName() );
		header.setSortableBinding( UIConstants.SORTABLE_ATTR.getAttributeName() );

		inventoryTable.setColumnHeaderStamp( header );

		// Column children are the host name link, the hardware link, then an eyeglasses icon that
		// links to the OS details page with OS_DETAILS as its short description.
		LinkBean link = new LinkBean();
		link.setTextBinding( "targetName" );
		link.setDestinationBinding( "targetDest" );

		LicenseCheckBean lcBean = new LicenseCheckBean();
		lcBean.addIndexedChild( link );

		inventoryTable.addIndexedChild( lcBean );

		link = new LinkBean();
		link.setTextBinding( "hardware" );
		link.setDestinationBinding( "HW_destination" );

		lcBean = new LicenseCheckBean();
		lcBean.addIndexedChild( link );

		inventoryTable.addIndexedChild( lcBean );

		link = new LinkBean();

		String glassImagePath = EMServletUtil.getContextPath( m_context ) + "/" + "images/eyeglasses.gif";
		ImageBean glassImage = new ImageBean();
		glassImage.setAttributeValue( UIConstants.SHORT_DESC_ATTR, m_ecmEngRB.getString( "OS_DETAILS" ) );
		glassImage.setSource( glassImagePath );

		link.addIndexedChild( glassImage );
		link.setDestinationBinding( "OS_destination" );

		lcBean = new LicenseCheckBean();
		lcBean.addIndexedChild( link );

		inventoryTable.addIndexedChild( lcBean );

		DictionaryData column = new DictionaryData();
		column.put( "columnDataFormat", "textFormat" );
		columnFormats.addItem( column );
		column = new DictionaryData();
		column.put( "columnDataFormat", "textFormat" );
		columnFormats.addItem( column );
		column = new DictionaryData();
		column.put( "columnDataFormat", "textFormat" );
		columnFormats.addItem( column );
		inventoryTable.setColumnFormats( columnFormats );

		if ( !m_pageType )
		{
			inventoryTable.setFormSubmitted( true );
		}

		// The breadcrumb leads back to the patches table for the same OS, using the values as read
		// from m_paramsMap rather than the space-defaulted ones bound to the procedure.
		String name = (String) m_paramsMap.get( "os" );

		String baseVersion = (String) m_paramsMap.get( "osVersion" );

		String updateLevel = (String) m_paramsMap.get( "patchLevel" );

		BreadCrumbsBean breadCrumb = new BreadCrumbsBean();
		breadCrumb.setOrientation( "horizontal" );
		LinkBean breadLink = new LinkBean();
		// OS_PATCHES_HEADER gets an empty second argument here, so the crumb carries no
		// composite-target note.
		breadLink.setText( MessageFormat.format( m_ecmInvRB.getString( "OS_PATCHES_HEADER" ), osString, "" ) );
		ArrayMap patchProp = new ArrayMap( 6 );
		patchProp.put( "os", name );
		patchProp.put( "osVersion", baseVersion );
		patchProp.put( "patchLevel", updateLevel );
		patchProp.put( "configChoice", "OS" );
		patchProp.put( "showTable", "patches" );
		if ( getTargetName() != null && getTargetType() != null )
		{
			patchProp.put( "target", getTargetName() );
			patchProp.put( "type", getTargetType() );
		}
		String linkString = PageUtil.getDestination( m_consoleServletPath + "ecm/inv/EcmDrillControll", null, patchProp );
		breadLink.setDestination( linkString );
		breadCrumb.addIndexedChild( breadLink );
		// The last crumb is plain text repeating the page header.
		StyledTextBean breadText = new StyledTextBean();
		breadText.setStyleClass( "oraInstructionText" );
		breadText.setText( headerStr );
		breadCrumb.addIndexedChild( breadText );

		inventoryTable.setWidth( "100%" );

		// Stack order is breadcrumb, spacer, header, spacer, description, then table.
		StackLayoutBean stack = new StackLayoutBean();

		stack.addIndexedChild( breadCrumb );
		SpacerBean spacer = new SpacerBean();
		spacer.setHeight( 10 );
		stack.addIndexedChild( spacer );
		stack.addIndexedChild( pageHeader );
		stack.addIndexedChild( spacer );
		stack.addIndexedChild( desc );
		stack.addIndexedChild( inventoryTable );

		return stack;
	}

	/**
	 * This method is for the inner level, the table 
	 * where the drill is down for the Patches link
	 */
	public UINode createPatchesTable()
	{

		UINode node = null;
		int totalCount = 0;
		ConnectionService connSrv = (ConnectionService) ServiceUtil.getService( m_context, ConnectionService.class.getName() );
		OracleConnection conn = null;
		OracleCallableStatement stmt = null;
		ResultSet inventoryCur = null;
		String patchLevel = (String) m_paramsMap.get( "patchLevel" );
		String osVersion = (String) m_paramsMap.get( "osVersion" );
		String os = (String) m_paramsMap.get( "os" );

		if ( patchLevel == null || patchLevel.equals( "" ) )
		{
			patchLevel = " ";
		}
		if ( osVersion == null || osVersion.equals( "" ) )
		{
			osVersion = " ";
		}
		if ( os == null || os.equals( "" ) )
		{
			os = " ";
		}

		try
		{
			Help.setHelpTopic( m_request, "invinstallations_patches_for_an_operating_system" );
		}
		catch ( Exception h )
		{
			Trace.displayException( h );
		}
		try
		{
			conn = (OracleConnection) connSrv.getConnection( m_request );
			// os_patches_drill returns the patch cursor at 1 and a numeric total at 2; the five
			// inputs that follow are the same as in the host drill.
			stmt = (OracleCallableStatement) conn.prepareCall( "begin ecm_drill.os_patches_drill(?,?,?,?,?,?,?); end;" );

			stmt.clearParameters();

			stmt.registerOutParameter( 1, oracle.jdbc.OracleTypes.CURSOR );
			stmt.registerOutParameter( 2, java.sql.Types.NUMERIC );
			stmt.setString( 3, os );
			stmt.setString( 4, osVersion );
			stmt.setString( 5, patchLevel );
			stmt.setString( 6, getTargetName() );
			stmt.setString( 7, getTargetType() );

			if ( log.isDebugEnabled() )
			{
				log.debug( "executing OS patches query" );
			}

			stmt.execute();

			if ( log.isDebugEnabled() )
			{
				log.debug( "finished executing OS patches query" );
			}

			inventoryCur = stmt.getCursor( 1 );
			// totalCount is read after execute and passed down as the base for the not-installed
			// figures.
			totalCount = stmt.getInt( 2 );
			node = createPatchesTable( inventoryCur, totalCount );
			nodeValue = "okNode";
		}

		catch ( SQLException e )
		{
			log.error( e.getMessage(), e );
			nodeValue = "errNode";
			errMsg = MessageFormat.format( m_mntrRB.getString( "ERR_RETRIEVING" ), e.getMessage() );
			node = new oracle.cabo.ui.TextNode( e.toString() );
		}
		finally
		{
			JDBCUtil.close( inventoryCur );
			JDBCUtil.close( conn, stmt );

		}
		return node;

	}

	private UINode createHostInventoryTable( ResultSet inventoryCur ) throws SQLException
	{
		TableBean inventoryTable = new TableBean();
		GenDataObjectList inventoryList = new GenDataObjectList( true );
		GenDataObjectList columnFormats = new GenDataObjectList( false );

		// Rows are built the same way as in the createHostWithPatchTable overload: same cursor
		// columns and the same three links per host.
		int targetNameIdx = inventoryCur.findColumn( "hostname" );
		int OSNameIdx = inventoryCur.findColumn( "osname" );
		int HWNameIdx = inventoryCur.findColumn( "hwname" );

		while ( inventoryCur != null && inventoryCur.next() )
		{
			String targetName = inventoryCur.getString( targetNameIdx );
			String OSName = inventoryCur.getString( OSNameIdx );
			String HWName = inventoryCur.getString( HWNameIdx );

			DictionaryData oneRow = new DictionaryData();
			oneRow.put( "targetName", targetName );
			oneRow.put( "targetDest", TargetUtil.getTargetDest( m_context, m_request, null, targetName, "host", map ) );
			oneRow.put( "software", OSName );
			oneRow.put( "hardware", HWName );
			oneRow.put( "HW_destination", SnapshotUrls.getHardwarePageURL( m_request, targetName, "host", null ) );
			oneRow.put( "OS_destination", SnapshotUrls.getOSPageURL( m_request, targetName, "host", null ) );
			inventoryList.addItem( oneRow );

		}

		HeaderBean pageHeader = new HeaderBean();
		String headerStr;
		// On a page scoped to a target, OS_LABEL's fourth argument is the
		// COMPOSITE_TARGET_DRILL_ID_MSG text for that target name; otherwise it is empty, as in
		// getPageTitle.
		if ( getTargetName() != null && getTargetType() != null )
		{

			headerStr = MessageFormat.format( m_ecmInvRB.getString( "OS_LABEL" ), (String) m_paramsMap.get( "os" ), (String) m_paramsMap.get( "osVersion" ), (String) m_paramsMap.get( "patchLevel" ),
					MessageFormat.format( m_ecmInvRB.getString( "COMPOSITE_TARGET_DRILL_ID_MSG" ), getTargetName() ) );
		}
		else
		{
			headerStr = MessageFormat.format( m_ecmInvRB.getString( "OS_LABEL" ), (String) m_paramsMap.get( "os" ), (String) m_paramsMap.get( "osVersion" ), (String) m_paramsMap.get( "patchLevel" ),
					"" );
		}

		pageHeader.setText( headerStr );

		// Sort keys and column formats are all text, in host, hardware, OS order.
		String[] columnSortKeys =
		{ "targetName", "hardware", "software" };

		String[] columnNames = getHostColumnNames();
		ColumnInfo[] columnInfoArray = new ColumnInfo[columnNames.length];
		for ( int i = 0; i < columnNames.length; i++ )
		{
			columnInfoArray[i] = new ColumnInfo( columnNames[i], new NamedStringComparator( columnSortKeys[i] ), true );
		}

		inventoryList.setColumnInfo( columnInfoArray );

		String altText = m_mntrRB.getString( "NO_DATA" );

		if ( m_blockSize > 0 )
		{
			inventoryList.setBlockSize( m_blockSize );
		}

		inventoryTable = doSortAndNav( inventoryList );
		inventoryTable.setTableFormat( TableStyle.getRowBandingFormat() );
		inventoryTable.setAlternateText( altText );

		inventoryTable.setColumnHeaderData( inventoryList.getColumnData() );

		SortableHeaderBean header = new SortableHeaderBean();
		header.setTextBinding( UIConstants.TEXT_ATTR.getAttributeName() );
		header.setSortableBinding( UIConstants.SORTABLE_ATTR.getAttributeName() );

		inventoryTable.setColumnHeaderStamp( header );

		LinkBean link = new LinkBean();
		link.setTextBinding( "targetName" );
		link.setDestinationBinding( "targetDest" );

		LicenseCheckBean lcBean = new LicenseCheckBean();
		lcBean.addIndexedChild( link );

		inventoryTable.addIndexedChild( lcBean );

		link = new LinkBean();
		link.setTextBinding( "hardware" );
		link.setDestinationBinding( "HW_destination" );
		lcBean = new LicenseCheckBean();
		lcBean.addIndexedChild( link );

		inventoryTable.addIndexedChild( lcBean );

		// The OS column shows only the eyeglasses icon, linked through each row's OS_destination.
		link = new LinkBean();

		link.setDestinationBinding( "OS_destination" );

		String glassImagePath = EMServletUtil.getContextPath( m_context ) + "/" + "images/eyeglasses.gif";
		ImageBean glassImage = new ImageBean();
		glassImage.setAttributeValue( UIConstants.SHORT_DESC_ATTR, m_ecmEngRB.getString( "OS_DETAILS" ) );
		glassImage.setSource( glassImagePath );

		link.addIndexedChild( glassImage );

		lcBean = new LicenseCheckBean();
		lcBean.addIndexedChild( link );

		inventoryTable.addIndexedChild( lcBean );

		DictionaryData column = new DictionaryData();
		column.put( "columnDataFormat", "textFormat" );
		columnFormats.addItem( column );
		column = new DictionaryData();
		column.put( "columnDataFormat", "textFormat" );
		columnFormats.addItem( column );
		column = new DictionaryData();
		column.put( "columnDataFormat", "textFormat" );
		columnFormats.addItem( column );
		inventoryTable.setColumnFormats( columnFormats );
		if ( !m_pageType )
		{
			inventoryTable.setFormSubmitted( true );
		}

		inventoryTable.setWidth( "100%" );
		StackLayoutBean stack = new StackLayoutBean();

		// The stack is header, spacer, then the full-width table.
		stack.addIndexedChild( pageHeader );
		SpacerBean spacer = new SpacerBean();
		spacer.setHeight( 10 );
		stack.addIndexedChild( spacer );
		stack.addIndexedChild( inventoryTable );

		return stack;
	}

	private UINode createPatchesTable( ResultSet inventoryCur, int totalCount ) throws SQLException
	{
		TableBean inventoryTable = new TableBean();
		GenDataObjectList inventoryList = new GenDataObjectList( true );
		GenDataObjectList columnFormats = new GenDataObjectList( false );
		String os;
		String osVersion;
		String osPatchLevel;
		int patchNotInstall;

		// The OS triple comes unchanged from m_paramsMap, so null values here go into the link
		// maps as they are.
		os = (String) m_paramsMap.get( "os" );
		osVersion = (String) m_paramsMap.get( "osVersion" );
		osPatchLevel = (String) m_paramsMap.get( "patchLevel" );

		int nameIdx = inventoryCur.findColumn( "name" );

		int instCountIdx = inventoryCur.findColumn( "instcount" );

		while ( inventoryCur != null && inventoryCur.next() )
		{
			String patchName = inventoryCur.getString( nameIdx );
			// instcount is read as text and parsed; a null or non-numeric value throws
			// NumberFormatException, which the caller's SQLException handler does not catch.
			String patchInstallCount = inventoryCur.getString( instCountIdx );
			// Example: totalCount 12 and instcount 9 give 3 hosts without the patch; totalCount 12
			// and instcount 12 give 0.
			patchNotInstall = totalCount - Integer.parseInt( patchInstallCount );
			String patchNotInstallCount = Integer.toString( patchNotInstall );

			DictionaryData oneRow = new DictionaryData();
			oneRow.put( EcmInvConstants.OS_PATCHNAME, patchName );
			oneRow.put( EcmInvConstants.OS_PATCHINST_COUNT, patchInstallCount );
			oneRow.put( EcmInvConstants.OS_PATCHNOTINST_COUNT, patchNotInstallCount );

			// invMap feeds the installed link with showTable osWithPatch, and invMap1 below feeds
			// the not-installed link with osNoPatch; both start from ContextUtil.setContext with
			// the map field and carry the same OS, patch, config and target keys.
			ArrayMap invMap = new ArrayMap( 5 );
			ContextUtil.setContext( invMap, map );
			invMap.put( EcmInvConstants.OS, os );
			invMap.put( EcmInvConstants.OS_VERSION, osVersion );
			invMap.put( EcmInvConstants.OS_PATCHLEVEL, osPatchLevel );
			invMap.put( EcmInvConstants.OS_PATCHNAME, patchName );
			invMap.put( "showTable", "osWithPatch" );
			invMap.put( "configChoice", m_configType );
			if ( getTargetName() != null && getTargetType() != null )
			{
				invMap.put( "target", getTargetName() );
				invMap.put( "type", getTargetType() );
			}

			String dest = m_request.getContextPath() + m_request.getServletPath() + "/" + "monitoring/hostGroupInventory";
			dest = null;
			// An installed count of zero leaves OS_PATCHES_INST_LINK unset for this row.
			if ( Integer.parseInt( patchInstallCount ) > 0 )
			{
				dest = PageUtil.getDestination( m_consoleServletPath + "ecm/inv/EcmDrillControll", null, invMap );

				oneRow.put( EcmInvConstants.OS_PATCHES_INST_LINK, dest );
			}


			ArrayMap invMap1 = new ArrayMap( 5 );
			ContextUtil.setContext( invMap1, map );
			invMap1.put( EcmInvConstants.OS, os );
			invMap1.put( EcmInvConstants.OS_VERSION, osVersion );
			invMap1.put( EcmInvConstants.OS_PATCHLEVEL, osPatchLevel );
			invMap1.put( EcmInvConstants.OS_PATCHNAME, patchName );
			invMap1.put( "showTable", "osNoPatch" );
			invMap1.put( "configChoice", m_configType );
			if ( getTargetName() != null && getTargetType() != null )
			{
				invMap1.put( "target", getTargetName() );
				invMap1.put( "type", getTargetType() );
			}
			// With the 12 and 12 example the not-installed count is 0, so neither patchDest nor
			// OS_PATCHES_NOTINST_LINK is set.
			if ( Integer.parseInt( patchNotInstallCount ) > 0 )
			{
				dest = PageUtil.getDestination( m_consoleServletPath + "ecm/inv/EcmDrillControll", null, invMap1 );

				oneRow.put( "patchDest", dest );
				oneRow.put( EcmInvConstants.OS_PATCHES_NOTINST_LINK, dest );
			}

			inventoryList.addItem( oneRow );

		}

		// The label receives the escaped OS string twice, with the bolded composite-target note as
		// its middle argument only when the page is scoped to a target.
		String full_comp_name = (String) m_paramsMap.get( "os" ) + " " + (String) m_paramsMap.get( "osVersion" ) + " " + (String) m_paramsMap.get( "patchLevel" );
		FormattedTextBean labelBean = new FormattedTextBean();
		labelBean.setStyleClass( "OraInstructionText" );

		String labelText;
		if ( getTargetName() != null && getTargetType() != null )
		{

			labelText = MessageFormat.format( m_ecmInvRB.getString( "OS_PATCHES_LBL" ), escapeMarkup( full_comp_name ), MessageFormat.format( m_ecmInvRB.getString( "COMPOSITE_TARGET_DRILL_ID_MSG_BOLDED" ), escapeMarkup( getTargetName() ) ), escapeMarkup( full_comp_name ) );
		}
		else
		{

			labelText = MessageFormat.format( m_ecmInvRB.getString( "OS_PATCHES_LBL" ), escapeMarkup( full_comp_name ), "", escapeMarkup( full_comp_name ) );
		}

		labelBean.setText( labelText );

		// The name column sorts with NamedStringComparator and both count columns with
		// NamedNumericComparator, matching the textFormat and numberFormat entries below.
		String[] columnSortKeys =
		{ EcmInvConstants.OS_PATCHNAME, EcmInvConstants.OS_PATCHINST_COUNT, EcmInvConstants.OS_PATCHNOTINST_COUNT };

		String[] columnNames = getPatchesColumnNames();
		ColumnInfo[] columnInfoArray = new ColumnInfo[columnNames.length];
		columnInfoArray[0] = new ColumnInfo( columnNames[0], new NamedStringComparator( columnSortKeys[0] ), true );
		columnInfoArray[1] = new ColumnInfo( columnNames[1], new NamedNumericComparator( columnSortKeys[1] ), true );
		columnInfoArray[2] = new ColumnInfo( columnNames[2], new NamedNumericComparator( columnSortKeys[2] ), true );

		//set columninfo for GenDataObjectList from above 

		inventoryList.setColumnInfo( columnInfoArray );

		String altText = m_mntrRB.getString( "NO_DATA" );

		if ( m_blockSize > 0 )
		{
			inventoryList.setBlockSize( m_blockSize );
		}

		inventoryTable = doSortAndNav( inventoryList );
		inventoryTable.setTableFormat( TableStyle.getRowBandingFormat() );
		inventoryTable.setAlternateText( altText );

		inventoryTable.setColumnHeaderData( inventoryList.getColumnData() );

		SortableHeaderBean header = new SortableHeaderBean();
		header.setTextBinding( UIConstants.TEXT_ATTR.getAttributeName() );
		header.setSortableBinding( UIConstants.SORTABLE_ATTR.getAttributeName() );

		inventoryTable.setColumnHeaderStamp( header );

		// Children follow column order: patch name text, then the installed count link, then the
		// not-installed count link.
		StyledTextBean styledText = new StyledTextBean();
		styledText.setTextBinding( EcmInvConstants.OS_PATCHNAME );
		inventoryTable.addIndexedChild( styledText );

		LinkBean link = new LinkBean();
		link.setTextBinding( EcmInvConstants.OS_PATCHINST_COUNT );
		link.setDestinationBinding( EcmInvConstants.OS_PATCHES_INST_LINK );

		LicenseCheckBean lcBean = new LicenseCheckBean();
		lcBean.addIndexedChild( link );

		inventoryTable.addIndexedChild( lcBean );
		link = new LinkBean();
		link.setTextBinding( EcmInvConstants.OS_PATCHNOTINST_COUNT );
		link.setDestinationBinding( EcmInvConstants.OS_PATCHES_NOTINST_LINK );

		lcBean = new LicenseCheckBean();
		lcBean.addIndexedChild( link );

		inventoryTable.addIndexedChild( lcBean );

		DictionaryData column = new DictionaryData();
		column.put( "columnDataFormat", "textFormat" );
		columnFormats.addItem( column );
		column = new DictionaryData();
		column.put( "columnDataFormat", "numberFormat" );
		columnFormats.addItem( column );
		column = new DictionaryData();
		column.put( "columnDataFormat", "numberFormat" );
		columnFormats.addItem( column );
		inventoryTable.setColumnFormats( columnFormats );

		if ( !m_pageType )
		{
			inventoryTable.setFormSubmitted( true );
		}

		HeaderBean pageHeader = new HeaderBean();
		String headerStr;
		// Pages scoped to a target add the COMPOSITE_TARGET_DRILL_ID_MSG note as the header's
		// second argument.
		if ( getTargetName() != null && getTargetType() != null )
		{
			headerStr = MessageFormat.format( m_ecmInvRB.getString( "OS_PATCHES_HEADER" ), (String) m_paramsMap.get( "os" ) + " " + (String) m_paramsMap.get( "osVersion" ) + " " + (String) m_paramsMap.get( "patchLevel" ),
					MessageFormat.format( m_ecmInvRB.getString( "COMPOSITE_TARGET_DRILL_ID_MSG" ), getTargetName() ) );
		}
		else
		{
			headerStr = MessageFormat.format( m_ecmInvRB.getString( "OS_PATCHES_HEADER" ), (String) m_paramsMap.get( "os" ) + (String) m_paramsMap.get( "osVersion" ) + (String) m_paramsMap.get( "patchLevel" ),
					"" );

		}
		pageHeader.setText( headerStr );

		// This table is 80 percent wide, narrower than the host tables; the stack is header,
		// label, spacer, then table.
		inventoryTable.setWidth( "80%" );
		StackLayoutBean stack = new StackLayoutBean();
		stack.addIndexedChild( pageHeader );
		stack.addIndexedChild( labelBean );
		SpacerBean spacer = new SpacerBean();
		spacer.setHeight( 10 );
		stack.addIndexedChild( spacer );
		stack.addIndexedChild( inventoryTable );

		return stack;
	}

	/**
	 * Replaces ampersand, less-than, greater-than, double quote and single quote with character
	 * references and copies every other character, so <b> becomes &lt;b&gt;; a null input returns
	 * null.
	 */
	private static String escapeMarkup( String text )
	{
		if ( text == null )
		{
			return null;
		}
		// The builder is sized to the input length; escaping only lengthens the result, e.g. "a&b"
		// becomes "a&amp;b".
		StringBuilder sb = new StringBuilder( text.length() );
		for ( int i = 0; i < text.length(); i++ )
		{
			char c = text.charAt( i );
			switch ( c )
			{
				case '&': sb.append( "&amp;" ); break;
				case '<': sb.append( "&lt;" ); break;
				case '>': sb.append( "&gt;" ); break;
				case '"': sb.append( "&quot;" ); break;
				case '\'': sb.append( "&#39;" ); break;
				default: sb.append( c );
			}
		}
		return sb.toString();
	}

	/**
	 * The same OS_PULLDOWN_LABEL key also heads the first column of the top-level table.
	 */
	public String getPullDownLabel()
	{
		return m_ecmInvRB.getString( "OS_PULLDOWN_LABEL" );
	}

	/**
	 * The order must match the name, count and patch sort keys and the children added in
	 * createInventoryTable(ResultSet).
	 */
	public String[] getColumnNames()
	{
		return new String[]
		{ m_ecmInvRB.getString( "OS_PULLDOWN_LABEL" ), m_hostRB.getString( "NO_OF_HOSTS" ), m_trackRB.getString( "OS_PATCHES_LBL" ) };
	}

	/**
	 * Host, hardware and OS details headers, shared by both host drill-down tables.
	 */
	public String[] getHostColumnNames()
	{
		return new String[]
		{ m_ecmInvRB.getString( "HOST" ), m_ecmInvRB.getString( "HARDWARE" ), m_ecmEngRB.getString( "OS_DETAILS" ) };
	}

	/**
	 * Patch name, installed and not-installed headers, in the order of the sort keys in
	 * createPatchesTable(ResultSet, int).
	 */
	public String[] getPatchesColumnNames()
	{
		return new String[]
		{ m_trackRB.getString( "OS_PATCHNAME_LBL" ), m_trackRB.getString( "OS_PATCHINST_LBL" ), m_trackRB.getString( "OS_PATCHNOTINST_LBL" ) };
	}
}
