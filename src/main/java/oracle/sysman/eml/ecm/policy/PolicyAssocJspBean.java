/*
 * Backs the policy associations table: each row pairs a target with a policy rule and shows its
 * severity, last evaluation time, category, description, disabled flag and links. The constructor
 * sets the client locale, message bundle, a comparator for each column and the tab links.
 * populateTable runs the SQL given to setSqlStatement with six locale parameters and hands the
 * rows to setDisplayResultSet, which fills the columns and applies the sort order saved in the
 * session. During rendering, selectValue maps each binding key to a value from the current row
 * (m_rowIndex), so setPageInfo must be called before then.
 */
package oracle.sysman.eml.ecm.policy;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyJspMsg;
import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.eml.ecm.sc.SearchBean;
import oracle.sysman.eml.ecm.util.table.UIXDataSource;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorDate;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorInteger;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorString;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
* PolicyAssocJspBean 
* 
* <br>Table data source for the policy associations page.
*/
public class PolicyAssocJspBean extends UIXDataSource  {

	/**
	 * Column indexes into the table. selectValue reads cells with the same numbers written as
	 * literals, so renumbering a column means changing both places.
	 */
	public static final int S_COLIDX_TARGET=0;
	public static final int S_COLIDX_DTYPE=1;
	public static final int S_COLIDX_POLICYRULE=2;
	public static final int S_COLIDX_SEVERITY=3;
	public static final int S_COLIDX_LASTEVAL=4;
	public static final int S_COLIDX_CATEGORY=5;
	public static final int S_COLIDX_DESCRIPTION=6;
	public static final int S_COLIDX_DISABLED=7;
	public static final int S_COLIDX_TARGETDEST=8;
	public static final int S_COLIDX_POLICYRULEDEST=9;
	public static final int S_COLIDX_HELPDESC=10;
	public static final int S_COLIDX_POLICYGUID=11;

	/**
	 * Holds the raw target type, while S_COLIDX_DTYPE holds its localized label.
	 */
	public static final int S_COLIDX_TYPE=12;

	private static   Category  logger ;

	  static {
		logger =  Category.getInstance( "em.ecm.PolicyAssoc.bean");
    }
	
	/**
	 * Must equal the length of m_colTypes, which has 13 entries, because the constructor reads
	 * m_colTypes[i] for every i below this value.
	 */
	private static  final int S_NUM_COLS=13;
	// Column types: 1 selects the integer comparator, 2 the date comparator, anything else the string comparator.
	private static int[]  m_colTypes = {
        0, 
        0, 
        0,

		1,   
		 2,    

		0, 
        0, 
		0,
		0,  
		0,  
		0,  
		0,   
        0   
			   
	};

	/**
	 * Empty until setSqlStatement is called. populateTable prepares it as given, so it must
	 * contain six placeholders and select the fourteen columns that setDisplayResultSet reads by
	 * position.
	 */
	private String m_sqlStatement = "";
	private String m_searchType = "simple";
	private PageInfo m_pageInfo = null;
	/**
	 * Set to true once the table has been filled; getSearchAltText uses it to choose the search
	 * alt text.
	 */
	private boolean m_populated = false;
	private ResourceBundle m_rb = null;
	private String m_setupDest = null;
	private SearchBean m_sb = null;
    private String m_violationsDest = null;
    private String m_libraryDest = null;
    private String m_rulesDest = null;
    private String m_errorsDest = null;
    /**
     * Replaced in the constructor by the client locale, which then chooses the message bundle and
     * supplies the language and country bound into the query.
     */
    private Locale m_locale = Locale.getDefault();

    /**
     * Creates a PolicyAssocJspBean object.
     * @param request The ServletRequest.
     */
    public PolicyAssocJspBean(HttpServletRequest request) {

		super(S_NUM_COLS);

		setBlockSize(25);

		// Uses the one-argument form of getClientLocale with argument 1, while date formatting and
		// the date comparator use argument 2.
		m_locale = NLSUtil.getClientLocale(request, 1);
        
        m_rb = ResourceBundle.getBundle( PolicyJspMsg.class.getName(), m_locale );
			
        m_setupDest = URLUtil.getURL( ServletUtil.getServletContextPath(request,"metrics/template/templatesSetup"),null,null);

		for( int i = 0; i < S_NUM_COLS; i++ ) {
			// Every column starts with sorting status 1, which differs from the 2 (ascending) and
			// 3 (descending) that initSortBy sets on the sorted column.
			setColumnSortingStatus( i, 1 );
			// Each column's entry in m_colTypes picks its comparator; the severity entry is 1,
			// so severity sorts as a number, not as text.
			switch (m_colTypes[i]) {
			case 1:
				setComparator( i, new UIXDataSourceComparatorInteger(i) );
				break;
			case 2:
				// Uses the same locale call as the last-evaluation formatting in
				// setDisplayResultSet, so both work with the same locale.
				setComparator( i, new UIXDataSourceComparatorDate(i, NLSUtil.getClientLocale(request, 2)) );
				break;
			default:
				setComparator( i, new UIXDataSourceComparatorString(i) );
			}
		}

		setTabDests(request);
               
	}

	/**
	 * setDisplayResultSet
	 * Fills the PolicyAssocJspBean table from the rows of the given result set.
	 *
	 * @param pageInfo The PageInfo object.
	 * @param rset The ResultSet containing the rows to be used.
	 */
	public void setDisplayResultSet(  PageInfo pageInfo, ResultSet rset ) throws SQLException {

		HttpServletRequest request = pageInfo.getServletRequest();
		String policyRule = null; 
        String policyGuid = null;
		String region = null;
		Timestamp lastEval = null;
		String description = null;
        String detailLink = null;
        String owner = null;
		String category = null;
		String categoryDisplay = null;
		String targetType = null;
		String targetName = null;
		String policyRuleDisplay = null;
		String severity = null;

		m_populated = true;

		// Starts at -1 so the first increment gives row index 0. After three rows it is 2; with no
		// rows it stays -1, and that value goes to checkEmptyResults.
		int numRowsRetrieved = -1;

		// Clears earlier rows so that calling this again replaces the table rather than adding to
		// it.
		removeAllRows();
		if (rset != null) {

			while (rset.next()) {
				
				numRowsRetrieved++;
				// The limit is checked before addRows, so the row that trips it is never added,
				// although the counter has already moved past the last stored row.
				if (PolicyJspUtil.checkExceededMaxRows(pageInfo, numRowsRetrieved))
					break;
				addRows( 1 );

				// Reads the result set by position, so the query must return its columns in
				// exactly this order, 1 to 14.
				policyGuid = rset.getString(1);
				policyRule = rset.getString(2);
				region = rset.getString(3);
				lastEval = rset.getTimestamp(4);
				description = rset.getString(5);
                detailLink = rset.getString(6);
				owner = rset.getString(7);
				category = rset.getString(8);
				targetType = rset.getString(9);
				targetName = rset.getString(10);
				categoryDisplay = rset.getString(11);
				policyRuleDisplay = rset.getString(12);
				severity = rset.getString(13);
				boolean isEnabled = rset.getBoolean(14);

				setDataAt( numRowsRetrieved, S_COLIDX_POLICYGUID, policyGuid);

				setDataAt( numRowsRetrieved, S_COLIDX_TARGET, targetName);

				String localized_type_display_name = TargetMetricUtil.getLocalizedTargetTypeLabel(pageInfo.getServletRequest(),targetType);
                // Falls back to the raw target type when no localized label is found.
                setDataAt( numRowsRetrieved, S_COLIDX_DTYPE, (localized_type_display_name != null? localized_type_display_name:targetType));
                setDataAt(numRowsRetrieved,S_COLIDX_TYPE,targetType);

				setDataAt( numRowsRetrieved, S_COLIDX_POLICYRULE, policyRuleDisplay);

				// Parses severity into an Integer so the integer comparator sorts it as a number.
				// A non-numeric value throws NumberFormatException, which populateTable's general
				// catch reports.
				setDataAt( numRowsRetrieved, S_COLIDX_SEVERITY, (severity == null) ? null : Integer.valueOf(severity));

				// A null timestamp becomes an empty string; otherwise the time is formatted with
				// the region value from column 3.
				String fLastEval = lastEval==null?"":PolicyJspUtil.getFormattedDate(lastEval, NLSUtil.getClientLocale(request, 2), region);
				setDataAt( numRowsRetrieved,  S_COLIDX_LASTEVAL, fLastEval );
				setDataAt( numRowsRetrieved, S_COLIDX_CATEGORY, categoryDisplay);

				setDataAt( numRowsRetrieved,S_COLIDX_DESCRIPTION, description);
				// Stores the inverse of the enabled flag as the string "true" or "false"; the
				// IMG_DISABLED binding parses it back.
				setDataAt( numRowsRetrieved, S_COLIDX_DISABLED,String.valueOf(!isEnabled));
                    
				String targetURL = PolicyJspUtil.getTargetDest(  pageInfo, targetName, targetType);
				setDataAt( numRowsRetrieved, S_COLIDX_TARGETDEST, targetURL);

				// The rule link is built from the raw rule name in column 2, not from the display
				// name in column 12.
				String policyViewRuleURL = PolicyJspUtil.getViewRuleDest( request, policyRule, targetType, targetName, null, "policyViewSettings" ,"/ecm/policy/policyAssociations");
				setDataAt( numRowsRetrieved, S_COLIDX_POLICYRULEDEST, policyViewRuleURL);

				String helpDesc = null;
				helpDesc = OnlineHelp.getHelpDesc(pageInfo, targetType, category,policyRule,owner,detailLink);
				
				setDataAt( numRowsRetrieved, S_COLIDX_HELPDESC,helpDesc);
            } // end of while
			// Runs only when a result set was given, and only after all rows are in, so the
			// session sort applies to the full table.
			initSortBy(request);
		} // end of if

		// Runs even when rset is null, in which case the count passed is still -1.
		PolicyJspUtil.checkEmptyResults(request, numRowsRetrieved);
		
    }


	/**
	 * populateTable
	 * Actually populates the PolicyAssocJspBean table.
	 * Hits the database.
	 *
	 * @param connSrv The ConnectionService to use to connect to the database.
	 * @param pageInfo The PageInfo object.
	 */
	public Hashtable populateTable( ConnectionService connSrv, PageInfo pageInfo ) {

		ResultSet rset = null;
		PreparedStatement stmt = null;
		Hashtable errors = new Hashtable();
		pageInfo.getServletRequest();
		
		m_populated = true;
		
		Connection conn = null;
		
		// The language and this country are bound three times, as pairs at positions 1–2, 3–4 and
		// 5–6.
		String country = PolicyJspUtil.getCountry(m_locale);
		
		try
		{
			conn = connSrv.getConnection(pageInfo.getServletRequest());
		
			int numRowsRetrieved = -1;
			
			stmt = conn.prepareStatement(m_sqlStatement);
			// Asks the driver to fetch 200 rows per round trip.
			stmt.setFetchSize(200);
			stmt.setString(1, m_locale.getLanguage());
			stmt.setString(2, country);
			stmt.setString(3, m_locale.getLanguage());
			stmt.setString(4, country);
			stmt.setString(5, m_locale.getLanguage());
			stmt.setString(6, country);
			rset = stmt.executeQuery();
			setDisplayResultSet(pageInfo,rset);
			
		}
		catch (SQLException e) {
			// SQL and other failures are handled alike: the stack trace is logged, and the
			// bundle's SQL_ERROR title and the exception message go into the returned table. An
			// empty table means success.
			logException(e);
			errors.put( "titleText", m_rb.getString("SQL_ERROR") );
			errors.put( "mainText", e.getMessage() );
		}
		catch( Exception e ) {
			logException(e);
			errors.put( "titleText", m_rb.getString("SQL_ERROR") );
			errors.put( "mainText", e.getMessage() );
		}
		finally
		{
			// Runs whether or not the query succeeded, releasing the connection, statement and
			// result set obtained above.
			JDBCUtil.close(conn, stmt, rset);
		}
		return errors;
	}


	/*
	 * 
	 * JSTL-like data binding within the tables.
	 */
	@Override
	public Object selectValue(RenderingContext context, Object select) {
         
		Object retVal = null;
		// Dereferences m_pageInfo, so a bean whose setPageInfo was never called throws
		// NullPointerException on every binding lookup.
		String contextPath = this.m_pageInfo.getServletRequest().getContextPath();
		// This locale is used only for the SHORT_SEVERITY text; the alt text uses m_locale.
		Locale locale = NLSUtil.getClientLocale(this.m_pageInfo.getServletRequest());
		
		if( select.equals( "sqlStatement" ) ) {
			retVal = getSqlStatement();
		}
		else if( select.equals( "altText" ) ) {
			retVal = PolicyJspUtil.getSearchAltText(m_populated, m_locale);
		}
		else if( select.equals( "LBL_TARGET" ) ) {
			// Row bindings read from the row at m_rowIndex, which the superclass advances while
			// rendering.
			retVal = getDataAt( m_rowIndex, 0 );
		}
		else if( select.equals( "LBL_TYPE" ) ) {
			retVal = getDataAt( m_rowIndex, 1);
        }
		else if( select.equals( "LBL_POLICYRULE" ) ) {
			retVal = getDataAt( m_rowIndex, 2);
        }
         else if (select.equals("HIDDEN_POLICYGUID") ) {
			 retVal = getDataAt(m_rowIndex,11);
         }
		else if( select.equals( "IMG_SEVERITY" ) ) {
                
			// Column 3 holds the severity as an Integer; a null severity throws
			// NullPointerException.
			int sevType = ((Integer)getDataAt( m_rowIndex, 3 )).intValue();
			String sevImg  = contextPath+PolicyJspUtil.getSeverityImage(sevType);
			retVal = sevImg;
                
		}
		else if( select.equals( "SHORT_SEVERITY" ) ) {
                
			int sevType = ((Integer)getDataAt( m_rowIndex, 3 )).intValue();
			// Returns at once instead of setting retVal; the result is the same.
			return PolicyJspUtil.getSeverityText(sevType,locale);
                
		}
		else if( select.equals("LBL_CATEGORY")) {
			retVal = getDataAt(m_rowIndex, 5);
        }
		else if( select.equals("LBL_LASTEVAL")) {
			retVal = getDataAt(m_rowIndex, 4);
        }
       else if(select.equals("LBL_DESCRIPTION")) {

			retVal = getDataAt(m_rowIndex, 6);

        }
		else if(select.equals("CONTEXTHELP_DESCRIPTION")) {
			retVal = getDataAt(m_rowIndex, 10);
		}
        else if( select.equals( "IMG_DISABLED" ) ) {
			Boolean isDisabled =  Boolean.valueOf( (String)getDataAt( m_rowIndex, 7 ));
			// The identity comparison works because Boolean.valueOf returns the shared
			// Boolean.TRUE for "true" in any case; null or any other string gives FALSE and no
			// image.
			if (isDisabled == Boolean.TRUE) {
				retVal = contextPath+"/images/exists_not_clickable.gif";
			} else {
				retVal = null;
			}
		} else if( select.equals("IMG_INFORMATION") ) {

            String infoImg = contextPath+ "/images/infoicon_active.gif";
			retVal = infoImg;
        }
		else if (select.equals("RENDER_HELPICON")) {
			// The help icon is rendered only when the row has help text, given as the string
			// "true" or "false".
			retVal = getDataAt(m_rowIndex,10)  !=null?"true":"false";
		}  	
        else if ( select.equals("DEST_TARGET")) {
			retVal = getDataAt( m_rowIndex, 8 );
		}
        else if (select.equals("LBL_POLICYRULE_DEST")) {
			retVal = getDataAt( m_rowIndex, 9 );
		}
		else if( select.equals( "SORT_TARGET" ) ) {
			// Sort bindings cover only the visible columns; the link, help, GUID and raw-type
			// columns have none.
			retVal = getColumnSortingStatusString( S_COLIDX_TARGET );
		}
		else if( select.equals( "SORT_TYPE" ) ) {
			retVal = getColumnSortingStatusString( S_COLIDX_DTYPE );
		}
		else if( select.equals( "SORT_POLICYRULE" ) ) {
			retVal = getColumnSortingStatusString( S_COLIDX_POLICYRULE );
		}
		else if( select.equals( "SORT_SEVERITY" ) ) {
			retVal = getColumnSortingStatusString( S_COLIDX_SEVERITY );
		}
		else if( select.equals( "SORT_CATEGORY" ) ) {
			retVal = getColumnSortingStatusString( S_COLIDX_CATEGORY );
		}
		else if( select.equals( "SORT_LASTEVAL" ) ) {
			retVal = getColumnSortingStatusString( S_COLIDX_LASTEVAL );
		}
		else if( select.equals( "SORT_DESCRIPTION" ) ) {
			retVal = getColumnSortingStatusString( S_COLIDX_DESCRIPTION );
		}
		else if( select.equals( "SORT_DISABLED" ) ) {
			retVal = getColumnSortingStatusString( S_COLIDX_DISABLED );
		}
		else if( select.equals( "DEST_USEDINTEMPLATES" ) ) {
			retVal = m_setupDest;
		}
        else if( select.equals( "TAB_VIOLATIONS" ) ) {
            retVal = getViolationsDest();
        }
         else if( select.equals( "TAB_LIBRARY" ) ) {
            retVal = getLibraryDest();
        }
         else if( select.equals( "TAB_ASSOCIATIONS" ) ) {
            // The associations tab link is held in m_rulesDest.
            retVal = getAssociationsDest();
        }
         else if( select.equals( "TAB_ERRORS" ) ) {
            retVal = getErrorsDest();
        }

		else {
			// Keys not handled here fall through to the superclass.
			retVal = super.selectValue( context, select );
		}

		return retVal;

	}


	/*
	 * Accessors.
	 */
	public String getSqlStatement() {
		// Adds a label to the statement for display, so this value cannot be passed back to
		// setSqlStatement.
		return "The sql statement is this:\n" + m_sqlStatement;
	}
	public void setSqlStatement(String sql) {
		m_sqlStatement = sql;
	}
	public void setPopulated(boolean val) {
		m_populated = val;
	}
	public void setSearchType(String type) {
		   m_searchType = type;
	}
	public String getSearchType() {
		   return m_searchType;
	}
	public void setPageInfo( PageInfo pageInfo ) {
		m_pageInfo = pageInfo;
	}
	public PageInfo getPageInfo() {
		return m_pageInfo;
	}
	public String getPageTitle() {
		return m_rb.getString("PAGE_TITLE_ASSOC");
	}
	public String getPageHeader() {
		return getPageTitle();
	}
	public void setSearchBean(SearchBean sb) {
		m_sb = sb;
	}
	public SearchBean getSearchBean() {
		return m_sb;
	}

    /**
	 * Initializes the sort status in the table from the sort column and direction cached in the session.
     * @param request The ServletRequest.
	 */
	public void initSortBy(HttpServletRequest request) {
		String idx = (String)request.getSession().getAttribute("assocSortIdx");
		String asc = (String)request.getSession().getAttribute("assocSortAsc");
		// Reads the sort column and direction cached in the session as strings. A missing index
		// means column 0 (target); a missing direction or "true" means ascending. For example "3"
		// and "false" sort by severity, descending, with status 3. A non-numeric index throws
		// NumberFormatException.
		int colIdx = idx!=null?Integer.parseInt(idx):0;
		boolean isAsc = asc==null||asc.equals("true");
		// An empty table is left unsorted, and its column statuses keep the values set in the
		// constructor.
		if (getLength()<1)
			return;
		int sortState = 2;
		if (!isAsc)
			sortState = 3;
		sort( colIdx, isAsc );
		setColumnSortingStatus( colIdx, sortState );
	}
	
	/**
	 * Helper method to get the dest of the tab in the list-page view for Violations.
	 */
	private  String getViolationsDest() {
		return m_violationsDest;
	}
 
	/**
	 * Helper method to get the dest of the tab in the list-page view for Associations.
	 */
	private  String getAssociationsDest() {
		return m_rulesDest;
	}
	
	/**
	 * Helper method to get the dest of the tab in the list-page view for Library.
	 */
	private  String getLibraryDest() {
		return m_libraryDest;
	}
	
	/**
	 * Helper method to get the dest of the tab in the list-page view for Errors.
	 */
	private  String getErrorsDest() {
		return m_errorsDest;
	}
 
	/**
	 * Helper method to initialize the dests of the tabs in the list-page view.
     * @param request The Servlet request.
	 */
	private  void setTabDests(HttpServletRequest request)  {
        m_violationsDest =  PolicyJspUtil.getTabViolationsDest( request);
		m_libraryDest =	PolicyJspUtil.getTabLibraryDest( request);
		// Fills m_rulesDest, which the TAB_ASSOCIATIONS binding returns through
		// getAssociationsDest.
		m_rulesDest =  PolicyJspUtil.getTabAssociationsDest(request);
		m_errorsDest =  PolicyJspUtil.getTabErrorsDest(request);
	}
	
	protected static void logException(Throwable t) {
    	// Writes the full stack trace into a string and logs it at error level in a single entry,
    	// through the static category.
    	StringWriter stack = new StringWriter( 1000 );
        t.printStackTrace(new PrintWriter( stack ));
	    logger.error( stack.toString() );
	}


}
