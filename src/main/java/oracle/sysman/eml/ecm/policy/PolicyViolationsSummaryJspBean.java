/*
 * Builds the per-severity summary table for a policy violations page. The constructor calls
 * populateTable, which picks one of four aggregate SQL statements in getSqlAndParams: a single
 * target or a group with its members, each with either a rolling day window or a custom start/end
 * range. It runs the statement through TrackUtilities and hands the result to getRows, which turns
 * the twelve sums into up to four rows (critical, warning, information and a total). Each row
 * carries a link URL built from request parameters, and cells are later read through selectValue
 * for the row in m_rowIndex. The group flag set while choosing the SQL is reused for the link
 * parameters, so getSqlAndParams must run before fillUrlParams.
 */
package oracle.sysman.eml.ecm.policy;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.eml.ecm.policy.PolicyViolationsSummaryBean;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.tgt.TargetUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyJspMsg;
import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.util.Trace;
import oracle.sysman.eml.ecm.util.table.UIXDataSource;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorInteger;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorString;

import org.apache.log4j.Category;

/**
 * Table data source with NO_OF_COLUMNS cells per row. In this class rows are appended only by
 * setRowData, in the order critical, warning, information, total, so indexes 0 to 3 follow that
 * order whenever every severity row is present.
 */
public class PolicyViolationsSummaryJspBean  extends UIXDataSource {


	/**
	 * Column indexes into each row; selectValue, setRowData and initColumnTypes all address cells
	 * through these constants.
	 */
	public static final int SEVERITY_COLUMN = 0;
	public static final int VIOLATION_COUNT_COLUMN = 1;
	public static final int CLEARED_COLUMN = 2;
	public static final int NEW_COLUMN = 3;
	public static final int POLICY_RULES_VIOLATED_COLUMN = 4;
	/**
	 * Holds the violation details URL string for the row, not a count, and is typed as a string
	 * column in initColumnTypes.
	 */
	public static final int VIOLATION_COUNT_DESTLINK = 5;


	/**
	 * Must match the column constants above, since initColumnTypes sizes its array from it and
	 * writes index 5.
	 */
	public static final int NO_OF_COLUMNS = 6;

	/**
	 * Length of the column type array; also passed to getRows as the column count.
	 */
	private int m_columnCount = NO_OF_COLUMNS;
	/**
	 * Per-column comparator selector, 1 for integer and 0 for string. It is filled by
	 * populateTable, so it stays null until the constructor has called that.
	 */
	private int[] m_columnTypes;
	/**
	 * Starts as the JVM default and is replaced by the client locale in populateTable; getBundle
	 * uses whichever value is set when it first runs.
	 */
	private Locale m_locale = Locale.getDefault();
	/**
	 * Loaded lazily by getBundle and then reused, so a later change of m_locale does not reload
	 * it.
	 */
	private ResourceBundle m_bundle = null;
	/**
	 * Supplies the request for URL generation and the context path. It is set before populateTable
	 * because getRows and setRowData read it.
	 */
	private PageSegmentContext m_psc = null;
	/**
	 * True when the summary covers a group and its members; set by getSqlAndParams and read
	 * afterwards by fillUrlParams.
	 */
	private boolean m_isGroup = false ;
	private static Category logger = Category.getInstance("em.ecm.policy.policyViolationsSummJSPBean");

	public PolicyViolationsSummaryJspBean(PageSegmentContext psc, PolicyViolationsSummaryBean bean)
	{
		// The superclass gets the column count first so its row storage matches the six columns
		// written later.
		super(NO_OF_COLUMNS);
		// Assigned before populateTable runs because setRowData reads m_psc while rows are being
		// built.
		m_psc = psc;
		// Runs the query and fills the rows; it also sets m_columnTypes, which the loop below
		// needs.
		populateTable(psc, bean);

		// Setup sorting status and comparator for each column
		for (int i=0; i<NO_OF_COLUMNS; i++)
		{
			// Every column starts with sorting status 1 before its comparator is attached.
			setColumnSortingStatus(i,1);

			// Columns typed 1 get an integer comparator and all others a string comparator. For
			// example, VIOLATION_COUNT_COLUMN (type 1) gets UIXDataSourceComparatorInteger, while
			// SEVERITY_COLUMN (type 0) gets UIXDataSourceComparatorString even though it stores
			// Integer codes.
			switch(m_columnTypes[i])
			{
			case 1:
				setComparator(i,new UIXDataSourceComparatorInteger(i));
				break;
			default:
				setComparator(i,new UIXDataSourceComparatorString(i));
			break;
			}
		}
	}

	/**
	 * Replaces the context used for later URL and context path lookups; rows already built keep
	 * the URLs made with the earlier context.
	 */
	public void setPageSegmentContext(PageSegmentContext psc)
	{
		m_psc = psc;
	}

	/**
	 * Populate rows values for policy violations summary page
	 * @param psc that is view context
	 * @param bean 
	 */
	public void populateTable(PageSegmentContext psc, PolicyViolationsSummaryBean bean)
	{
		// getSession(Boolean.TRUE) creates the session if absent, so its servlet context can
		// always supply the connection service.
		HttpServletRequest request = psc.getHttpServletRequest();
		ServletContext servletContext  = request.getSession(Boolean.TRUE).getServletContext();
		ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(servletContext, ConnectionService.class.getName());
		OracleConnection oconn = null;
		// The client locale is captured here so that severity texts and the total label match the
		// requester.
		m_locale = NLSUtil.getClientLocale(request);

		// Column types are set before any query, so the constructor's comparator loop has them
		// even when the query fails or returns nothing.
		m_columnTypes = initColumnTypes();

		// Stays null when the bean is null, when no statement fits the request, or when the query
		// throws. In each of those cases no rows are added.
		ArrayList result = null;

		// One entry per selected column (twelve sums); getRows casts every returned value to
		// Integer.
		int[] returnTypes  = {2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2};
		// A VARCHAR size limit per returned column, twelve entries matching returnTypes.
		int[] maxSizesForVARCHAR = {256, 256, 256, 256, 256, 256, 256, 256, 256, 256, 256, 256};

		try
		{
			oconn = (OracleConnection) connSrv.getConnection(request);

			if(bean != null)
			{

				// obj holds the SQL at index 0, a list with one parameter array at index 1 and the
				// parameter type codes at index 2; null means no statement fits the request.
				Object[] obj = getSqlAndParams(bean, request, oconn);

				// The call passes the type codes (obj[2]) before the parameter list (obj[1]),
				// which is the reverse of their order in the array.
				if(null != obj)
					result = TrackUtilities.executePreparedStatement(
							oconn,
							(String) obj[0],
							(int[])  obj[2],
							(ArrayList)obj[1],
							returnTypes,
							maxSizesForVARCHAR,
							false
					);

			}
		}
		catch ( SQLException e)
		{
			// Failures are logged and displayed, then swallowed; result stays null, so the table
			// stays empty instead of the constructor failing.
			logException(e);
			Trace.displayException(e);
		}
		catch ( RepositoryOperationException e)
		{
			logException(e);
			Trace.displayException(e);
		}

		// getRows runs only with a result list, so every failure path above ends with zero rows.
		if(result !=null)
			getRows(result, m_columnCount, bean, request);

	}

	/**
	 * This method defines column types (1 = integer column, 0 = string column)
	 * @return int[]
	 */
	private int[] initColumnTypes()
	{
		// Built from m_columnCount so there is one slot per column constant.
		int[] columnTypes = new int[m_columnCount];

		// Severity holds Integer codes but is typed 0, so it gets the string comparator.
		columnTypes[SEVERITY_COLUMN] = 0;
		columnTypes[VIOLATION_COUNT_COLUMN] = 1;
		columnTypes[CLEARED_COLUMN] = 1;
		columnTypes[NEW_COLUMN] = 1;
		columnTypes[POLICY_RULES_VIOLATED_COLUMN] = 1;
		// The link URL column is a string.
		columnTypes[VIOLATION_COUNT_DESTLINK] = 0;
		return columnTypes;
	}

	/**
	 * Populate rows values from the query result
	 * @param dbResult rows returned by the query
	 * @param num number of columns
	 */
	public void getRows(ArrayList dbResult, int num, PolicyViolationsSummaryBean bean, HttpServletRequest request)
	{
		// Each holds one of the twelve sums and stays null if no record arrives.
		Integer info_violation_count = null;
		Integer warning_violation_count = null;
		Integer critical_violation_count =  null;
		Integer cleared_viol_info = null;
		Integer cleared_viol_warning = null ;
		Integer cleared_viol_critical = null ;
		Integer new_viol_info = null ;
		Integer new_viol_warning = null ;
		Integer new_viol_critical = null ;
		Integer info_rules_violated = null ;
		Integer warning_rules_violated = null ;
		Integer critical_rules_violated = null;


		// The statements are aggregates without GROUP BY, so the list normally holds exactly one
		// row.
		int numRecords = dbResult.size();

		// props is filled once and then shared by every setRowData call; each call only adjusts
		// severityType before generating its URL.
		HashMap props = new HashMap();
		// Reads m_isGroup, so it relies on getSqlAndParams having run earlier in populateTable.
		fillUrlParams(props, bean, request);
		IntegrationManager im = IntegrationManager.getInstance(m_psc.getHttpServletRequest().getSession(Boolean.TRUE).getServletContext());
		// Generator for the POLICY_VIOLATIONS page that the count links point to.
		URLGenerator ug = im.getPageURLGenerator("POLICY_VIOLATIONS");

		// Each record overwrites the variables, so with several records only the last one's values
		// are kept.
		for (int i=0; i < numRecords; i++)
		{
			Object[] dbRow = (Object[]) dbResult.get(i);

			// Index order follows the SELECT list: 0-2 are violation counts, 3-5 rules violated,
			// 6-8 cleared and 9-11 new. Each block is in information, warning, critical order.
			info_violation_count = (Integer)dbRow[0];
			warning_violation_count = (Integer)dbRow[1];
			critical_violation_count =  (Integer)dbRow[2];
			info_rules_violated = (Integer)dbRow[3];
			warning_rules_violated = (Integer)dbRow[4];
			critical_rules_violated = (Integer)dbRow[5];
			cleared_viol_info = (Integer)dbRow[6] ;
			cleared_viol_warning = (Integer)dbRow[7] ;
			cleared_viol_critical = (Integer)dbRow[8] ;
			new_viol_info = (Integer)dbRow[9]   ;
			new_viol_warning = (Integer)dbRow[10] ;
			new_viol_critical = (Integer)dbRow[11] ;
		}

		// With zero records no rows are added. Otherwise critical (25), warning (20) and
		// information (18) go to rows 0, 1 and 2; these are the same level codes the SQL DECODEs
		// into the critical, warning and information columns.
		if(numRecords > 0)
		{
			// Set Critical severity row.
			boolean validRow =  setRowData(0, 25, critical_violation_count,critical_rules_violated, cleared_viol_critical, new_viol_critical, props, ug);
			// Set Warning severity row.
			setRowData(1, 20, warning_violation_count, warning_rules_violated, cleared_viol_warning, new_viol_warning, props, ug);
			// Set Information severity row.
			setRowData(2, 18, info_violation_count, info_rules_violated, cleared_viol_info, new_viol_info, props, ug);

			// The total row depends only on the critical row having been added. When nothing
			// matched, SUM yields null for every column, so setRowData skips all three severities,
			// validRow stays false and no total row is built.
			if(validRow) {

				// Set total severity rows
				int totalViolCount = info_violation_count.intValue() + warning_violation_count.intValue() + critical_violation_count.intValue() ;
				// Example: 2 information, 1 warning and 3 critical rules violated give a
				// totalRulesViolated of 6 for the total row.
				int totalRulesViolated = info_rules_violated.intValue() + warning_rules_violated.intValue()+ critical_rules_violated.intValue();
				int totalClearedViol = cleared_viol_info.intValue() + cleared_viol_warning.intValue() + cleared_viol_critical.intValue() ;
				int totalNewViol = new_viol_info.intValue() + new_viol_warning.intValue() + new_viol_critical.intValue();
				// Severity -1 marks the total row: setRowData drops severityType from its link,
				// and selectValue shows LBL_TOTAL instead of a severity icon.
				setRowData(3, -1, new Integer(totalViolCount), new Integer(totalRulesViolated), new Integer(totalClearedViol),
						new Integer(totalNewViol), props, ug);
			}

		}
	}

	/*
	 * Sets row data for individual severity
	 */

	private boolean setRowData(int rowIndex, int severity, Integer violCount, Integer rulesViolated, Integer clearedViol, Integer newViol, HashMap props, URLGenerator ug){


		// If every value is null for a particular severity, then dont show the row at all
		if(violCount == null && rulesViolated == null && clearedViol == null && newViol == null )
			return false;

		 // A row is appended only after the null check, so a skipped severity adds nothing. The
		 // rowIndex passed by the caller must equal the index of this newly appended row.
		 addRows (1);

		 // The raw severity code is stored here and turned into an image or text later in
		 // selectValue.
		 setDataAt(rowIndex, SEVERITY_COLUMN, new Integer(severity));
		 setDataAt(rowIndex, VIOLATION_COUNT_COLUMN, violCount);
		 setDataAt(rowIndex, CLEARED_COLUMN, clearedViol);
		 setDataAt(rowIndex, NEW_COLUMN, newViol);
		 setDataAt(rowIndex, POLICY_RULES_VIOLATED_COLUMN, rulesViolated );


		// props is shared across calls, so the total row removes the key left by the previous
		// call. Without this it would keep the information row's severityType.
		if(severity == -1) {
			props.remove("severityType");
		} else {
			// The numeric level is converted to the page's severityType value through
			// PolicyJspUtil.
			props.put("severityType", PolicyJspUtil.getSeverityMapping(severity));
		}

		// The generator receives props together with the request and its servlet context, so the
		// filters put in by fillUrlParams and the severity set above shape each link.
		String url = ug.getURL(m_psc.getHttpServletRequest().getSession(Boolean.TRUE).getServletContext(),
				m_psc.getHttpServletRequest(),props);
		// The doSearch event is added by plain string concatenation after the generated URL.
		url = url+"&event="+"doSearch";

		// Stored per row; selectValue returns it only for rows with at least one violated rule.
		setDataAt(rowIndex,VIOLATION_COUNT_DESTLINK, url);

		// true tells getRows that the row was added.
		return true;
	}
	/**
	 * Fills the URL parameters used for the violation details link
	 */

	private void fillUrlParams(HashMap props, PolicyViolationsSummaryBean bean, HttpServletRequest request)
	{

		// The same request parameters that chose the SQL are reused for the link.
		String name =  request.getParameter("target");
		String type =  request.getParameter("type");
		String memberTargetTypeFilter = bean.getMemberTargetTypeFilter();

		// For a group the name is passed as groupName, otherwise as target.
		if (name != null)
		{
			if(m_isGroup)
				props.put("groupName", name);
			else
				props.put("target", name);
		}
		// The request type is passed only for a single target.
		if (type != null && !m_isGroup)
		{
			props.put("type", type);
		}
		// This runs after the type step, so a member target type filter replaces any request type.
		// For example, a single target with request type A and filter B gets type B in its link.
		if(memberTargetTypeFilter != null){
			props.put("type", memberTargetTypeFilter);
		}
		// Unlike the SQL, which falls back to "%", a null category adds no parameter here.
		if(bean.getCategoryName() != null){
			props.put("category",bean.getCategoryName());
		}



	}

	/*
	 * Returns a specific table cell value for row,column
	 */
	@Override
	public Object selectValue(RenderingContext context, Object select)
	{
		// Stays null for unknown keys and for cells that do not apply to the current row.
		Object retVal = null;
		// Prepended to the severity image path so it resolves under the web application.
		String contextPath = m_psc.getHttpServletRequest().getContextPath();
		if (select != null)
		{
			if (select.equals("rowData"))
			{
				// m_rowIndex is the current row kept by the superclass; every cell read below uses
				// it.
				retVal = getRowData();
			} else if (select.equals("LBL_VIOLATIONCOUNT"))
			{

				 // The LBL_ keys return the raw Integer cell of the current row for their column.
				 retVal = getDataAt(m_rowIndex, VIOLATION_COUNT_COLUMN);
			}else if (select.equals("LBL_CLEARED"))
			{
				 retVal = getDataAt(m_rowIndex, CLEARED_COLUMN);
			}else if (select.equals("LBL_NEW"))
			{
				 retVal = getDataAt(m_rowIndex, NEW_COLUMN);

			}else if (select.equals("LBL_RULES_VIOLATED"))
			{
				 retVal = getDataAt(m_rowIndex, POLICY_RULES_VIOLATED_COLUMN);
			}

			else if (select.equals("IMG_SEVERITY"))
			{

				Integer sevType = (Integer)getDataAt(m_rowIndex, SEVERITY_COLUMN);

				// The total row (code -1) gets no icon; only the three severity rows do.
				if(sevType != null && sevType.intValue() != -1) {

					String sevImg = contextPath + PolicyJspUtil.getSeverityImage(sevType.intValue());
					retVal = sevImg;
				}

			}else if (select.equals("SHORT_SEVERITY"))
			{
				Integer sevType = (Integer)getDataAt(m_rowIndex, SEVERITY_COLUMN);
				if(sevType != null && sevType.intValue() != -1) {

					// Localized with the client locale captured in populateTable.
					retVal = PolicyJspUtil.getSeverityText(sevType, m_locale) ;
				}

			}
			else if (select.equals("TEXT_SEVERITY"))
			{
				Integer sevType = (Integer)getDataAt(m_rowIndex, SEVERITY_COLUMN);
				// Only the total row gets a text label, read from the PolicyJspMsg bundle.
				if(sevType != null && sevType.intValue() == -1) {

					retVal = getString("LBL_TOTAL") ;
				}

			}			   
			else if (select.equals("SORT_SEVERITY"))
			{
				// The SORT_ keys return each column's current sorting state as a string.
				retVal = getColumnSortingStatusString(SEVERITY_COLUMN);
			}
			else if (select.equals("SORT_VIOLATIONCOUNT"))
			{
				retVal = getColumnSortingStatusString(VIOLATION_COUNT_COLUMN);
			}
			else if (select.equals("SORT_CLEARED"))
			{
				retVal = getColumnSortingStatusString(CLEARED_COLUMN);
			}
			else if (select.equals("SORT_NEW"))
			{
				retVal = getColumnSortingStatusString(NEW_COLUMN);
			}

			else if (select.equals("SORT_RULES_VIOLATED"))
			{
				retVal = getColumnSortingStatusString(POLICY_RULES_VIOLATED_COLUMN);
			}

			else if (select.equals("DEST_DETAILS")) {

				// The link is decided by the rules violated column, not the violation count: a row
				// with 0 rules violated gets null and therefore no link. Unboxing requires that
				// cell to be non-null, which holds for rows built from a non-null sum.
				int violationCount = ((Integer)getDataAt(m_rowIndex, POLICY_RULES_VIOLATED_COLUMN)).intValue();
				retVal = (violationCount > 0? getDataAt(m_rowIndex, VIOLATION_COUNT_DESTLINK) : null );
			}

		}
		return retVal;
	}



	/**
	 * Returns the select query, its parameters and parameter types
	 * @param bean PolicyViolationsSummaryBean
	 * @param request HttpServletRequest
	 * @return Object[]
	 */

	private  Object[] getSqlAndParams(PolicyViolationsSummaryBean bean, HttpServletRequest request, OracleConnection connection)
	{
		// These are the same target and type parameters that fillUrlParams reads; the
		// single-target statements need both.
		String name =  request.getParameter("target");
		String type =  request.getParameter("type");
		// "%" makes the LIKE on p.target_type match any type when no filter is given; only the
		// group statements bind it.
		String memberTargetTypeFilter = bean.getMemberTargetTypeFilter() != null ? bean.getMemberTargetTypeFilter() : "%";         
		// When present, a value equal to "true" ignoring case forces group mode, and any other
		// value forces single-target mode.
		String showAllViolCount = bean.getShowAllViolCntFlg();
		Integer timePeriod = null;
		// Used only by the custom range statements, where the values become Timestamp parameters.
		long startTimeStamp = bean.getStartDate();
		long endTimeStamp = bean.getEndDate();


		// A missing period defaults to "1", and that default is written back into the bean.
		if(bean.getTimePeriod () == null) {
			bean.setTimePeriod ("1");
		}
		String timePeriodProp = bean.getTimePeriod ();
		// Any value other than custom must parse as an integer. It is bound as the number of days
		// subtracted from sysdate.
		if(!timePeriodProp.equals ("custom"))
			timePeriod = new Integer(Integer.parseInt(bean.getTimePeriod () ));

		// "%" lets the category LIKE match every category when none is chosen.
		String categoryName = bean.getCategoryName() != null ? bean.getCategoryName() : "%"  ;
		ArrayList arrListParam = new ArrayList();

		String sqlStatement = null;
		Object[] objSqlData = null;
		int[] paramTypes = null;
		Object[] objParam = null;

		// Without the flag, group mode depends on whether TargetUtil treats the request type as an
		// aggregate.
		if(showAllViolCount == null)
			m_isGroup =  TargetUtil.isAggregate(request, type);
		else
			m_isGroup = showAllViolCount.equalsIgnoreCase("true");
		
		    // Single target mode needs both name and type. If either is missing and the target is
		    // not a group, no branch runs and null is returned.
		    if(null != name && null != type && !m_isGroup) {
			// A custom period bounds violations by both timestamps; any other period uses a
			// rolling window of timePeriod days before sysdate.
			if(timePeriodProp.equals ("custom")) {
				
				 // The first UNION ALL branch reads evaluation summaries: each policy's non-exempt
				 // count, plus 1 for its rule, goes to the column for its max violation level (18
				 // information, 20 warning, 25 critical). The second branch counts violation
				 // records in the range, where levels 18, 20 and 25 add to the new columns, and a
				 // record at level 15 adds 1 to the cleared column picked by its policy's level.
				 // The outer SUM folds both branches into one row.
				 sqlStatement =  "SELECT SUM(information_count) as information_count, "+
                                  "SUM(warning_count) as warning_count, "+
                                  "SUM(critical_count) as critical_count, "+
                                  "SUM(information_rules) as information_rules, "+
                                  "SUM(warning_rules) as warning_rules, "+
                                  "SUM(critical_rules) as critical_rules, "+
                                  "SUM(cleared_information) as cleared_information, "+
                                  "SUM(cleared_warning) as cleared_warning, "+
                                  "SUM(cleared_critical) as cleared_critical,"+
                                  "SUM(new_information) as new_information, "+
                                  "SUM(new_warning) as new_warning, "+
                                  "SUM(new_critical) as new_critical "+
                                  "FROM (SELECT DECODE(e.max_violation_level,18,e.non_exempt_violations_logged,0) information_count, "+
                                  "DECODE(e.max_violation_level,20,e.non_exempt_violations_logged,0) warning_count, "+
                                  "DECODE(e.max_violation_level,25,e.non_exempt_violations_logged,0) critical_count, "+
                                  "DECODE(e.max_violation_level,18,1,0) information_rules, "+
                                  "DECODE(e.max_violation_level,20,1,0) warning_rules, "+
                                  "DECODE(e.max_violation_level,25,1,0) critical_rules, "+
                                  "e.compliance_score as compliance_score, "+
                                  "0 as cleared_information, "+
                                  "0 as cleared_warning, "+
                                  "0 as cleared_critical, "+
                                  "0 as new_information, "+
                                  "0 as new_warning, "+
                                  "0 as new_critical "+
                                  "FROM mgmt_policy_assoc_eval_summ e, mgmt_policies p, mgmt_targets t, mgmt_category_map k "+
                                  "WHERE p.policy_guid = e.policy_guid "+
                                  "AND p.policy_type = 2 "+
                                  "AND t.target_type = ? "+
                                  "and t.target_name = ?  "+
                                  "AND e.target_guid = t.target_guid "+
                                  "AND k.object_guid = p.policy_guid  "+
                                  "AND k.object_type = 2 "+
                                  "AND k.class_name = 'Functional' "+
                                  "AND k.category_name LIKE ? "+
                                  "UNION ALL "+
                                  "SELECT 0 as information_count, "+
                                  "0 as warning_count, "+
                                  "0 as critical_count, "+
                                  "0 as information_rules, "+
                                  "0 as warning_rules, "+
                                  "0 as critical_rules, "+
                                  "null as compliance_score,"+
                                  "CASE p.violation_level "+
                                  "when 18 then DECODE(s.violation_level,15,1,0) else 0 "+
                                  "end cleared_information, "+
                                  "CASE p.violation_level when 20 then DECODE(s.violation_level,15,1,0) else 0 "+
                                  "end cleared_warning, "+
                                  "CASE p.violation_level when 25 then DECODE(s.violation_level,15,1,0) else 0 "+
                                  "end cleared_critical, "+
                                  "DECODE(s.violation_level,18,1,0) new_information, "+
                                  "DECODE(s.violation_level,20,1,0) new_warning, "+
                                  "DECODE(s.violation_level,25,1,0) new_critical "+
                                  "FROM mgmt_violations s, mgmt_policies p, mgmt_targets t, mgmt_category_map k "+
                                  "WHERE p.policy_guid = s.policy_guid "+
                                  "AND s.violation_type = 3 "+
                                  "AND s.collection_timestamp >= ? "+
                                  "AND s.collection_timestamp <= ? "+
                                  "AND t.target_type = ? "+
                                  "and t.target_name = ?  "+
                                  "AND s.target_guid = t.target_guid "+
                                  "AND k.object_guid = p.policy_guid  "+
                                  "AND k.object_type = 2 "+
                                  "AND k.class_name = 'Functional' "+
                                  "AND k.category_name LIKE ? )";
				 										 
				// Codes line up position by position with objParam and the eight placeholders: 1
				// beside each String and 4 beside each Timestamp.
				paramTypes = new int[] {1,1,1,4,4,1,1,1};

				// Placeholder order is type, name and category for the summary branch, then start,
				// end, type, name and category for the violations branch.
				objParam = new Object[]{type, name, categoryName, new Timestamp(startTimeStamp), new Timestamp(endTimeStamp), type, name, categoryName};		
			}
			else {
				// Same shape as the custom statement, but the violations branch takes one day
				// count instead of two timestamps, for seven placeholders in all.
				sqlStatement =  "SELECT SUM(information_count) as information_count, "+
                                  "SUM(warning_count) as warning_count, "+
                                  "SUM(critical_count) as critical_count, "+
                                  "SUM(information_rules) as information_rules, "+
                                  "SUM(warning_rules) as warning_rules, "+
                                  "SUM(critical_rules) as critical_rules, "+
                                  "SUM(cleared_information) as cleared_information, "+
                                  "SUM(cleared_warning) as cleared_warning, "+
                                  "SUM(cleared_critical) as cleared_critical, "+
                                  "SUM(new_information) as new_information, "+
                                  "SUM(new_warning) as new_warning, "+
                                  "SUM(new_critical) as new_critical "+
                                  "FROM (SELECT DECODE(e.max_violation_level,18,e.non_exempt_violations_logged,0) information_count, "+
                                  "DECODE(e.max_violation_level,20,e.non_exempt_violations_logged,0) warning_count, "+
                                  "DECODE(e.max_violation_level,25,e.non_exempt_violations_logged,0) critical_count, "+
                                  "DECODE(e.max_violation_level,18,1,0) information_rules, "+
                                  "DECODE(e.max_violation_level,20,1,0) warning_rules, "+
                                  "DECODE(e.max_violation_level,25,1,0) critical_rules, "+
                                  "e.compliance_score as compliance_score, "+
                                  "0 as cleared_information, "+
                                  "0 as cleared_warning, "+
                                  "0 as cleared_critical, "+
                                  "0 as new_information, "+
                                  "0 as new_warning, "+
                                  "0 as new_critical "+
                                  "FROM mgmt_policy_assoc_eval_summ e, mgmt_policies p, mgmt_targets t, mgmt_category_map k "+
                                  "WHERE p.policy_guid = e.policy_guid "+
                                  "AND p.policy_type = 2 "+
                                  "AND t.target_type = ? "+
                                  "and t.target_name = ? "+
                                  "AND e.target_guid = t.target_guid "+
                                  "AND k.object_guid = p.policy_guid "+
                                  "AND k.object_type = 2 "+
                                  "AND k.class_name = 'Functional' "+
                                  "AND k.category_name LIKE ? "+
                                  " UNION ALL "+
                                  "SELECT 0 as information_count, "+
                                  "0 as warning_count, "+
                                  "0 as critical_count, "+
                                  "0 as information_rules, "+
                                  "0 as warning_rules, "+
                                  "0 as critical_rules, "+
                                  "null as compliance_score, "+
                                  "CASE p.violation_level "+
                                  "when 18 then DECODE(s.violation_level,15,1,0) else 0 "+
                                  "end cleared_information, "+
                                  "CASE p.violation_level when 20 then DECODE(s.violation_level,15,1,0) else 0 "+
                                  "end cleared_warning, "+
                                  "CASE p.violation_level when 25 then DECODE(s.violation_level,15,1,0) else 0 "+
                                  "end cleared_critical, "+
                                  "DECODE(s.violation_level,18,1,0) new_information, "+
                                  "DECODE(s.violation_level,20,1,0) new_warning, "+
                                  "DECODE(s.violation_level,25,1,0) new_critical "+
                                  "FROM mgmt_violations s, mgmt_policies p, mgmt_targets t, mgmt_category_map k "+
                                  "WHERE p.policy_guid = s.policy_guid "+
                                  "AND s.violation_type = 3 "+
                                  "AND s.collection_timestamp >= sysdate - ? "+
                                  "AND t.target_type = ? "+
                                  "and t.target_name = ?  "+
                                  "AND s.target_guid = t.target_guid "+
                                  "AND k.object_guid = p.policy_guid "+
                                  "AND k.object_type = 2 "+
                                  "AND k.class_name = 'Functional' "+
                                  "AND k.category_name LIKE ? )";
				// The single 2 sits beside the Integer day count at position 4.
				paramTypes = new int[] {1,1,1,2,1,1,1};
				// Example: a period of "7" binds 7, so violations collected within the last seven
				// days before sysdate are counted.
				objParam = new Object[]{type, name, categoryName, timePeriod, type, name, categoryName};		
			}		
		}
		else if(m_isGroup ){
			// Group mode does not check name or type for null; both are bound as given.
			if(timePeriodProp.equals ("custom")) {
				 // The target set is the group's own guid plus every member guid from
				 // mgmt_flat_target_assoc with is_membership = 1, combined by UNION ALL. It is
				 // built once for each branch, and both branches also filter p.target_type LIKE
				 // the member type filter.
				 sqlStatement =  "SELECT SUM(information_count) as information_count, "+
                                           "SUM(warning_count) as warning_count, "+
                                           "SUM(critical_count) as critical_count, "+
                                           "SUM(information_rules) as information_rules, "+
                                           "SUM(warning_rules) as warning_rules, "+
                                           "SUM(critical_rules) as critical_rules, "+
                                           "SUM(cleared_information) as cleared_information, "+
                                           "SUM(cleared_warning) as cleared_warning, "+
                                           "SUM(cleared_critical) as cleared_critical, "+
                                           "SUM(new_information) as new_information, "+
                                           "SUM(new_warning) as new_warning, "+
                                           "SUM(new_critical) as new_critical "+
                                           "FROM (SELECT DECODE(e.max_violation_level,18,e.non_exempt_violations_logged,0) information_count, "+
                                           "DECODE(e.max_violation_level,20,e.non_exempt_violations_logged,0) warning_count, "+
                                           "DECODE(e.max_violation_level,25,e.non_exempt_violations_logged,0) critical_count, "+
                                           "DECODE(e.max_violation_level,18,1,0) information_rules, "+
                                           "DECODE(e.max_violation_level,20,1,0) warning_rules, "+
                                           "DECODE(e.max_violation_level,25,1,0) critical_rules, "+
                                           "e.compliance_score as compliance_score, "+
                                           "0 as cleared_information, "+
                                           "0 as cleared_warning, "+
                                           "0 as cleared_critical, "+
                                           "0 as new_information, "+
                                           "0 as new_warning, "+
                                           "0 as new_critical "+
                                           "FROM mgmt_policy_assoc_eval_summ e, mgmt_policies p, mgmt_category_map k, "+
                                           "(SELECT t.target_guid "+
                                           "FROM mgmt_targets t "+
                                           "WHERE t.target_name = ? "+
                                           "AND t.target_type = ? "+
                                           "UNION ALL "+
                                           "SELECT m.assoc_target_guid "+
                                           "FROM mgmt_flat_target_assoc m, mgmt_targets t "+
                                           "WHERE t.target_name = ? "+
                                           "AND t.target_type = ? "+
                                           "AND m.is_membership = 1 "+
                                           "AND m.source_target_guid = t.target_guid) t "+
                                           "WHERE p.policy_guid = e.policy_guid "+
                                           "AND p.policy_type = 2 "+
                                           "AND e.target_guid = t.target_guid "+
                                           "AND k.object_guid = p.policy_guid "+
                                           "AND k.class_name = 'Functional' "+
                                           "AND k.category_name  LIKE ? "+
                                           "AND p.target_type LIKE ? "+
                                           "UNION ALL "+
                                           "SELECT 0 as information_count, "+
                                           "0 as warning_count, "+
                                           "0 as critical_count, "+
                                           "0 as information_rules, "+
                                           "0 as warning_rules, "+
                                           "0 as critical_rules, "+
                                           "null as compliance_score, "+
                                           "CASE p.violation_level when 18 then DECODE(s.violation_level,15,1,0) else 0 end cleared_information, "+
                                           "CASE p.violation_level when 20 then DECODE(s.violation_level,15,1,0) else 0 end cleared_warning, "+
                                           "CASE p.violation_level when 25 then DECODE(s.violation_level,15,1,0) else 0 end cleared_critical, "+
                                           "DECODE(s.violation_level,18,1,0) new_information, "+
                                           "DECODE(s.violation_level,20,1,0) new_warning, "+
                                           "DECODE(s.violation_level,25,1,0) new_critical "+
                                           "FROM mgmt_violations s, mgmt_policies p, mgmt_category_map k, "+
                                           "(SELECT t.target_guid "+
                                           "FROM mgmt_targets t "+
                                           "WHERE  t.target_name = ? "+
                                           "AND t.target_type = ? "+
                                           "UNION ALL "+
                                           "SELECT m.assoc_target_guid "+
                                           "FROM mgmt_flat_target_assoc m, mgmt_targets t "+
                                           "WHERE t.target_name = ? "+
                                           "AND t.target_type = ? "+
                                           "AND m.is_membership = 1 "+
                                           "AND m.source_target_guid = t.target_guid) t "+
                                           "WHERE p.policy_guid = s.policy_guid "+
                                           "AND s.violation_type = 3 "+
                                           "AND s.collection_timestamp >= ? "+
                                           "AND s.collection_timestamp <= ? "+
                                           "AND s.target_guid = t.target_guid "+
                                           "AND k.object_guid = p.policy_guid "+
                                           "AND k.class_name = 'Functional' "+
                                           "AND k.category_name LIKE ? "+
                                           "AND p.target_type LIKE ? )";
				// Fourteen codes for fourteen placeholders: ten Strings, two Timestamps, then two
				// more Strings.
				paramTypes = new int[] {1,1,1,1,1,1,1,1,1,1,4,4,1,1};

				// Per branch the order is name, type, name, type for the target set, then the
				// range (violations branch only), then category and member type filter.
				objParam = new Object[]{name, type, name, type, categoryName,memberTargetTypeFilter, name, type, name, type, new Timestamp(startTimeStamp), new Timestamp(endTimeStamp),categoryName,memberTargetTypeFilter};
			}
			else {
				// Rolling-window form of the group statement, with thirteen placeholders.
				sqlStatement =  "SELECT SUM(information_count) as information_count, "+
											"SUM(warning_count) as warning_count, "+
											"SUM(critical_count) as critical_count, "+
											"SUM(information_rules) as information_rules, "+
											"SUM(warning_rules) as warning_rules, "+
											"SUM(critical_rules) as critical_rules, "+
											"SUM(cleared_information) as cleared_information, "+
											"SUM(cleared_warning) as cleared_warning, "+
											"SUM(cleared_critical) as cleared_critical, "+
											"SUM(new_information) as new_information, "+
											"SUM(new_warning) as new_warning, "+
											"SUM(new_critical) as new_critical "+
										 	"FROM (SELECT DECODE(e.max_violation_level,18,e.non_exempt_violations_logged,0) information_count, "+
											"DECODE(e.max_violation_level,20,e.non_exempt_violations_logged,0) warning_count, "+
											"DECODE(e.max_violation_level,25,e.non_exempt_violations_logged,0) critical_count, "+
											"DECODE(e.max_violation_level,18,1,0) information_rules, "+
											"DECODE(e.max_violation_level,20,1,0) warning_rules, "+
											"DECODE(e.max_violation_level,25,1,0) critical_rules, "+
											"e.compliance_score as compliance_score, "+
											"0 as cleared_information, "+
											"0 as cleared_warning, "+
											"0 as cleared_critical, "+
											"0 as new_information, "+
											"0 as new_warning, "+
											"0 as new_critical "+
											"FROM mgmt_policy_assoc_eval_summ e, mgmt_policies p, mgmt_category_map k, "+
											"(SELECT t.target_guid "+
											"FROM mgmt_targets t "+
											"WHERE t.target_name = ? "+
											"AND t.target_type = ? "+
											"UNION ALL "+
											"SELECT m.assoc_target_guid "+
											"FROM mgmt_flat_target_assoc m, mgmt_targets t "+
											"WHERE t.target_name = ? "+
											"AND t.target_type = ? "+
											"AND m.is_membership = 1 "+
											"AND m.source_target_guid = t.target_guid) t "+
											"WHERE p.policy_guid = e.policy_guid "+
											"AND p.policy_type = 2 "+
											"AND e.target_guid = t.target_guid "+
											"AND k.object_guid = p.policy_guid "+
											"AND k.class_name = 'Functional' "+
											"AND k.category_name  LIKE ? "+
											"AND p.target_type LIKE ? "+
											"UNION ALL "+
											"SELECT 0 as information_count, "+
											"0 as warning_count, "+
											"0 as critical_count, "+
											"0 as information_rules, "+
											"0 as warning_rules, "+
											"0 as critical_rules, "+
											"null as compliance_score, "+
											"CASE p.violation_level when 18 then DECODE(s.violation_level,15,1,0) else 0 end cleared_information, "+
											"CASE p.violation_level when 20 then DECODE(s.violation_level,15,1,0) else 0 end cleared_warning, "+
											"CASE p.violation_level when 25 then DECODE(s.violation_level,15,1,0) else 0 end cleared_critical, "+
											"DECODE(s.violation_level,18,1,0) new_information, "+
											"DECODE(s.violation_level,20,1,0) new_warning, "+
											"DECODE(s.violation_level,25,1,0) new_critical "+
											"FROM mgmt_violations s, mgmt_policies p, mgmt_category_map k, "+
											"(SELECT t.target_guid "+
											"FROM mgmt_targets t "+
											"WHERE  t.target_name = ? "+
											"AND t.target_type = ? "+
											"UNION ALL "+
											"SELECT m.assoc_target_guid "+
											"FROM mgmt_flat_target_assoc m, mgmt_targets t "+
											"WHERE t.target_name = ? "+
											"AND t.target_type = ? "+
											"AND m.is_membership = 1 "+
											"AND m.source_target_guid = t.target_guid) t "+
											"WHERE p.policy_guid = s.policy_guid "+
											"AND s.violation_type = 3 "+
											"AND s.collection_timestamp >= sysdate - ? "+
											"AND s.target_guid = t.target_guid "+
											"AND k.object_guid = p.policy_guid "+
											"AND k.class_name = 'Functional' "+
											"AND k.category_name LIKE ? "+
											"AND p.target_type LIKE ? )";
				// The single 2 is for timePeriod at position 11.
				paramTypes = new int[] {1,1,1,1,1,1,1,1,1,1,2,1,1};
				// Same order as the custom group parameters, with the two timestamps replaced by
				// one day count.
				objParam = new Object[]{name, type, name, type, categoryName,memberTargetTypeFilter, name, type, name, type, timePeriod,categoryName,memberTargetTypeFilter};
			}
		}

		// objParam is null only when no branch matched, and then null is returned.
		if(objParam != null){
			// The list holds one parameter set, so the statement runs once.
			arrListParam.add(objParam);
			// The element order here (SQL, parameter list, type codes) is the order populateTable
			// unpacks by index.
			objSqlData = new Object[] {sqlStatement, arrListParam, paramTypes};
		}
		return objSqlData;
	}


	/**
	 * Helper method to log exceptions that are thrown in this file.
	 */
	private static void logException(Throwable t)
	{
		// The full stack trace is written into a string so that it forms a single error log entry.
		StringWriter stack = new StringWriter(1000);
		t.printStackTrace(new PrintWriter(stack));
		logger.error(stack.toString());
	}

	/**
	 * An unknown key makes ResourceBundle.getString throw MissingResourceException.
	 */
	public String getString(String MsgID)
	{
		return getBundle().getString(MsgID);
	}

	private ResourceBundle getBundle()
	{
		// The first call fixes the bundle's locale; after populateTable has run, that is the
		// client locale.
		if (m_bundle == null)
			m_bundle = ResourceBundle.getBundle(PolicyJspMsg.class.getName(),m_locale);
		return m_bundle;
	}
}
