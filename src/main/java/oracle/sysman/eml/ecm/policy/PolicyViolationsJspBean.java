/*
 * Backs a paged, sortable table of policy violations: populateTable runs the SQL set through
 * setSqlStatement, bound with the client language and country, and hands the result to
 * setDisplayResultSet. setDisplayResultSet copies each result row into fourteen table columns,
 * adding formatted dates, localized target type labels and link URLs. selectValue then answers the
 * renderer's keyed requests for the current row's cells, column sort states and tab links. The
 * constructor fixes the locale, comparators and tab links, and setSqlStatement must be called
 * before populateTable. setPageInfo must be called before rendering, and the exemption flag should
 * be set before populating because both the detail URLs and the exempt-count column read it.
 */
package oracle.sysman.eml.ecm.policy;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyJspMsg;
import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.eml.ecm.sc.SearchBean;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.table.UIXDataSource;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorDate;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorInteger;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorString;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * This is the backing bean for the Policy Violation page
 */
public class PolicyViolationsJspBean extends UIXDataSource
{
    /**
     * Column indices into each table row; setDisplayResultSet writes and selectValue reads by
     * these, and indices 9 to 13 hold the link URLs, exempt count and policy GUID that selectValue
     * serves under their own keys.
     */
    public static final int S_COLIDX_SEVERITY = 0;
    public static final int S_COLIDX_VIOLATIONCOUNT = 1;
    public static final int S_COLIDX_POLICYRULE = 2; // PolicyRule
    public static final int S_COLIDX_TARGET = 3;
    public static final int S_COLIDX_DTYPE = 4;
    public static final int S_COLIDX_RECENTVIOLATION = 5;
    public static final int S_COLIDX_CATEGORY = 6;
    public static final int S_COLIDX_CSCORE = 7;
    public static final int S_COLIDX_NONCOMPLIANTSINCE = 8;
    public static final int S_COLIDX_DETAILDEST = 9;
    public static final int S_COLIDX_EXEMPTCOUNT = 10;
    public static final int S_COLIDX_POLICYRULEDEST = 11;
    public static final int S_COLIDX_TARGETDEST = 12;
    public static final int S_COLIDX_POLICYGUID = 13;

    /**
     * Receives the stack traces written by logException when populateTable fails.
     */
    private static Category logger = Category.getInstance("em.ecm.policyViolations.bean");

    /**
     * Sizes the superclass table and bounds the constructor's loop over m_colTypes, so it must
     * equal that array's length and exceed the largest column index, 13.
     */
    private static final int S_NUM_COLS = 14;

    // Column kinds: 1 = integer, 2 = date, anything else = string
    private static int m_colTypes[] = new int[] {101,
                                                 1,
                                                 0,
                                                 100,
                                                 0,
                                                 2,
                                                 0,
                                                 1,
                                                 2,
                                                 0,
                                                 1,
                                                 0,
                                                 0,
                                                 0
                                                };


    /**
     * Not read or written anywhere else in this class.
     */
    private String         m_destination = null;
    /**
     * Must be set through setSqlStatement with exactly four placeholders, bound by populateTable
     * as language, country, language, country; the empty default is not a runnable query.
     */
    private String         m_sqlStatement = "";
    /**
     * Starts true; read by setDisplayResultSet to choose the detail link's showExempted flag and
     * by selectValue for RENDER_EXEMPTCOUNT.
     */
    private boolean        m_ignoreExemptions = true;
    private String         m_searchType = "simple";
    /**
     * Stays null until setPageInfo is called, and selectValue dereferences it on every call.
     */
    private PageInfo       m_pageInfo = null;
    private ResourceBundle m_rb = null;
    private SearchBean     m_sb = null;
    /**
     * Set true whenever setDisplayResultSet runs, even with a null result set, and passed to the
     * search alt-text helper so it can tell a searched page from an unsearched one.
     */
    private boolean        m_populated = false;
    private String         m_violationsDest = null;
    private String         m_libraryDest = null;
    private String         m_rulesDest = null;
    private String         m_errorsDest = null;
    
    /**
     * This field holds the client locale of the request that constructed this bean.
     * populateTable binds its language and country, and
     * selectValue's altText also reads it.
     */
    private Locale  m_locale = Locale.getDefault();

    private final static String ELLIPSIS = "...";
    
    // This is the soft hyphen character that is inserted everywhere we want to allow wrapping.
    private static final String SOFT_HYPHEN_UNICODE = "\u00AD";
    
    // SQL fragments use for url parameters
    private static final String m_urlParamValues =
        "SELECT " +
        "CASE VC.COLUMN_TYPE WHEN 1 " + // VARCHAR 
        "THEN NVL(VC.COLUMN_STR_VALUE, ' ') " +
        "ELSE NVL(TO_CHAR(VC.COLUMN_VALUE), ' ') END " +
        "FROM MGMT_TARGETS T, MGMT_POLICIES P, MGMT_CURRENT_VIOLATION V, MGMT_VIOLATION_CONTEXT VC " +
        "WHERE T.TARGET_NAME = ? AND T.TARGET_TYPE = ? AND " +
        "P.POLICY_NAME = ? AND P.TARGET_TYPE = ? AND " +
        "V.POLICY_GUID = P.POLICY_GUID AND " +
        "V.TARGET_GUID = T.TARGET_GUID AND " +
        "V.EXEMPT_CODE = 0 AND " +
        "V.POLICY_GUID = VC.POLICY_GUID AND " + 
        "V.TARGET_GUID = VC.TARGET_GUID AND " +
        "V.KEY_VALUE = VC.KEY_VALUE AND " +
        "VC.COLUMN_NAME = ? " +
        "ORDER BY V.VIOLATION_GUID";

    private static final String m_urlParamValuesAll =
        "SELECT " +
        "CASE VC.COLUMN_TYPE WHEN 1 " + // VARCHAR 
        "THEN NVL(VC.COLUMN_STR_VALUE, ' ') " +
        "ELSE NVL(TO_CHAR(VC.COLUMN_VALUE), ' ') END " +
        "FROM MGMT_TARGETS T, MGMT_POLICIES P, MGMT_CURRENT_VIOLATION V, MGMT_VIOLATION_CONTEXT VC " +
        "WHERE T.TARGET_NAME = ? AND T.TARGET_TYPE = ? AND " +
        "P.POLICY_NAME = ? AND P.TARGET_TYPE = ? AND " +
        "V.POLICY_GUID = P.POLICY_GUID AND " +
        "V.TARGET_GUID = T.TARGET_GUID AND " +
        "V.POLICY_GUID = VC.POLICY_GUID AND " + 
        "V.TARGET_GUID = VC.TARGET_GUID AND " +
        "V.KEY_VALUE = VC.KEY_VALUE AND " +
        "VC.COLUMN_NAME = ? " +
        "ORDER BY V.VIOLATION_GUID";

    /**
     * Builds an empty 14-column table shown 25 rows per block, loads the message bundle for the
     * request's client locale, gives each column a comparator by its m_colTypes entry and records
     * the four tab links once for this bean's lifetime.
     */
    public PolicyViolationsJspBean(HttpServletRequest request)
    {
        super(S_NUM_COLS);
        setBlockSize(25);

        this.m_locale = NLSUtil.getClientLocale(request, 1);
        m_rb = ResourceBundle.getBundle(PolicyJspMsg.class.getName(), m_locale);

        // Entries other than 1 or 2 fall to the string comparator, so severity and target sort as
        // text.
        for (int i = 0; i < S_NUM_COLS; i++)
        {
            setColumnSortingStatus(i, 1);

            switch (m_colTypes[i]) 
            {
                case 1 :
                    setComparator(i, new UIXDataSourceComparatorInteger(i));
                    break;

                case 2 :
                    // The date comparator gets the same client-locale variant that
                    // setDisplayResultSet formats dates with, so sorting reads the strings in the
                    // form they were written.
                    setComparator(i, new UIXDataSourceComparatorDate(i, 
                                                                     NLSUtil.getClientLocale(request, 2)));
                    break;

                default :
                    setComparator(i, new UIXDataSourceComparatorString(i));      
            }
        }

        setTabDests(request);
    }

    /**
     * Replaces the table contents with one row per result-set row, reading columns 1 to 13 by
     * position. The query must return them in that order: GUID, rule, region, score, violation and
     * exempt counts, target type and name, category, severity, rule display name and the two
     * timestamps.
     */
    public void setDisplayResultSet(PageInfo pageInfo, ResultSet rset) throws SQLException
    {
        HttpServletRequest request = pageInfo.getServletRequest();

        String contextPath = EcmSessionUtil.getServletContextPath(pageInfo.getServletRequest(), "") + "/";

        String policyGuid = null;
        String policyRule = null;
        String region = null;
        int cScore;
        int violationCount;
        int exemptCount;
        String targetType = null;
        String categoryName = null;
        String typeDisplayName = null;
        String localizedTypDisplayName= null;
        String targetName = null;
        String policyRuleDisplay = null;
        String severity = null;
        String caller;
        String viewURL;
        String detailURL;
        String targetURL;
        String fRecentViolation, fNonCompliantSince;
        String showExempted;
        Timestamp recentViolation = null;
        Timestamp nonCompliantSince = null;
        // Starts at -1 and is incremented before use, so it is always the zero-based index of the
        // row being filled; three rows give indices 0, 1 and 2 and leave it at 2, while no rows
        // leave it at -1.
        int numRowsRetrieved = -1;

        m_populated = true;

        // Clears earlier rows so that repopulating the same bean does not append to an older
        // result.
        removeAllRows();

        if (rset != null)
        {
            while (rset.next())
            { 
                numRowsRetrieved++;
                
                // Checked before the row is added, so the row that trips the limit is dropped and
                // the table holds only the rows before it.
                if (PolicyJspUtil.checkExceededMaxRows(pageInfo, numRowsRetrieved))
                {
                    break;
                }

                // The row must exist before setDataAt writes into index numRowsRetrieved.
                addRows(1);

                // The internal rule name from column 2 builds the links, while the display name
                // from column 11 is what the table shows.
                policyGuid = rset.getString(1);
                policyRule = rset.getString(2);
                region = rset.getString(3);
                cScore = rset.getInt(4);
                violationCount = rset.getInt(5);
                exemptCount = rset.getInt(6);
                targetType = rset.getString(7);
                targetName = rset.getString(8);
                categoryName = rset.getString(9);
                severity = rset.getString(10);
                policyRuleDisplay = rset.getString(11);
                recentViolation = PolicyJspUtil.getNonNullTimestamp(rset, 12);
                nonCompliantSince = PolicyJspUtil.getNonNullTimestamp(rset, 13);

                setDataAt(numRowsRetrieved, S_COLIDX_POLICYGUID, policyGuid);

                setDataAt(numRowsRetrieved, S_COLIDX_SEVERITY, severity);

                // Score and counts are boxed as Integer because those columns use the integer
                // comparator.
                setDataAt(numRowsRetrieved, S_COLIDX_CSCORE, new Integer(cScore));

                // Adjust the time zone
                fRecentViolation = PolicyJspUtil.getFormattedDate(recentViolation,
                                                                 NLSUtil.getClientLocale(request, 2), 
                                                                 region);

                setDataAt(numRowsRetrieved, S_COLIDX_RECENTVIOLATION, fRecentViolation);

                setDataAt(numRowsRetrieved, S_COLIDX_TARGET, targetName);

                // Retrieve target type and display name

                String localized_type_display_name = TargetMetricUtil.getLocalizedTargetTypeLabel(pageInfo.getServletRequest(), targetType);

                // Falls back to the raw target type when no localized label is found, so the cell
                // is filled even for types without a translation.
                setDataAt(numRowsRetrieved, S_COLIDX_DTYPE, 
                    localized_type_display_name != null? localized_type_display_name: targetType);

                setDataAt(numRowsRetrieved, S_COLIDX_POLICYRULE, policyRuleDisplay);

                setDataAt(numRowsRetrieved, S_COLIDX_CATEGORY, categoryName);

                setDataAt(numRowsRetrieved, S_COLIDX_VIOLATIONCOUNT, new Integer(violationCount));
                setDataAt(numRowsRetrieved, S_COLIDX_EXEMPTCOUNT, new Integer(exemptCount));

                fNonCompliantSince = PolicyJspUtil.getFormattedDate(nonCompliantSince,
                                                                    NLSUtil.getClientLocale(request, 2), 
                                                                    region);

                setDataAt(numRowsRetrieved, S_COLIDX_NONCOMPLIANTSINCE, fNonCompliantSince);

                // The policy rule destination is given this page as its caller.
                caller = "/ecm/policy/policyViolations";

                viewURL = PolicyJspUtil.getViewRuleDest(request, policyRule, targetType, targetName,
                                                        null, "policyViewSettings", caller);
                
                setDataAt(numRowsRetrieved, S_COLIDX_POLICYRULEDEST, viewURL);

                // The violation details destination shows exempted violations
                // only when exemptions are not ignored.
                
                showExempted = m_ignoreExemptions ? "N" : "Y";

                detailURL = PolicyJspUtil.getViolDetailsDest(pageInfo, policyRule, policyGuid, targetType, targetName, showExempted);

                setDataAt(numRowsRetrieved, S_COLIDX_DETAILDEST, detailURL);

                targetURL = PolicyJspUtil.getTargetDest(pageInfo, targetName, targetType);

                setDataAt(numRowsRetrieved, S_COLIDX_TARGETDEST, targetURL);

            } // end while

            // Needs to be descending the first time.
            setColumnSortingStatus(S_COLIDX_RECENTVIOLATION, 3);
        } // end if

        // Receives -1 when the result set was null or empty, otherwise the index of the last row
        // kept.
        PolicyJspUtil.checkEmptyResults(request, numRowsRetrieved);
    }

    /**
     * Returns an empty Hashtable on success; on any exception it logs the stack trace and returns
     * the localized SQL_ERROR title under titleText and the exception message under mainText. The
     * finally block closes connection, statement and result set on both paths.
     */
    public Hashtable populateTable(ConnectionService connSrv, PageInfo pageInfo)
    {
        ResultSet rset = null;
        PreparedStatement stmt = null;
        Hashtable errors = new Hashtable();
        Connection conn = null;

        String country = PolicyJspUtil.getCountry(this.m_locale);
        
        try
        {
            conn = connSrv.getConnection(pageInfo.getServletRequest());

            stmt = conn.prepareStatement(m_sqlStatement);

            // Fetches 200 rows per round trip from the database.
            stmt.setFetchSize(200);

            // The language and country are each bound twice, matching the four-placeholder layout
            // that m_sqlStatement must follow.
            stmt.setString(1, this.m_locale.getLanguage());
            stmt.setString(2, country);
            stmt.setString(3, this.m_locale.getLanguage());
            stmt.setString(4, country);

            rset = stmt.executeQuery();

            setDisplayResultSet(pageInfo, rset);
        }
        catch (SQLException e)
        {
            logException(e);
            errors.put("titleText", m_rb.getString("SQL_ERROR"));
            errors.put("mainText", e.getMessage());

            return errors;
        }
        catch (Exception e)
        {
            logException(e);
            errors.put("titleText", m_rb.getString("SQL_ERROR"));
            errors.put("mainText", e.getMessage());

            return errors;
        }
        finally
        {
            JDBCUtil.close(conn,stmt,rset);
        }

        return errors;
    }

	/**
	 * Maps each key the page asks for to a value: row cells come from the superclass's current row
	 * m_rowIndex, sort keys return column sorting states, tab keys return the links built in the
	 * constructor, and unknown keys go to the superclass. It needs m_pageInfo set before it is
	 * called.
	 */
	@Override
	public Object selectValue(RenderingContext context, Object select)
	{
		Object retVal = null;
		String contextPath = m_pageInfo.getServletRequest().getContextPath();
		EMServletUtil.getConsoleServletPath(m_pageInfo.getServletContext());

		// Read only by SHORT_SEVERITY; altText uses the locale captured at construction instead.
		Locale locale = NLSUtil.getClientLocale(m_pageInfo.getServletRequest());

		if (select.equals("sqlStatement"))
		{
			retVal = getSqlStatement();
		}
		else if (select.equals("altText"))
		{
			retVal = PolicyJspUtil.getSearchAltText(m_populated, m_locale);
		}
		else if (select.equals("LBL_CSCORE"))
		{
		    retVal = getDataAt(m_rowIndex, S_COLIDX_CSCORE);
		}
		else if (select.equals("LBL_RECENTVIOLATION"))
		{
		    retVal = getDataAt(m_rowIndex, S_COLIDX_RECENTVIOLATION);
		}
		else if (select.equals("LBL_TARGET"))
		{
		    retVal = getDataAt(m_rowIndex, S_COLIDX_TARGET); 
		}
		else if (select.equals("DEST_TARGET"))
		{
		    retVal = getDataAt(m_rowIndex, S_COLIDX_TARGETDEST); 
		}
		else if (select.equals("LBL_TYPE"))
		{
		    retVal = getDataAt(m_rowIndex, S_COLIDX_DTYPE);
		}
		else if (select.equals("LBL_POLICYRULE"))
		{
		    retVal = getDataAt(m_rowIndex, S_COLIDX_POLICYRULE);
		}
		else if (select.equals("HIDDEN_POLICYGUID"))
		{
		    retVal = getDataAt(m_rowIndex, S_COLIDX_POLICYGUID);
		}
		else if (select.equals("LBL_POLICYRULE_DEST"))
		{
		    retVal = getDataAt(m_rowIndex, S_COLIDX_POLICYRULEDEST);
		}
		else if (select.equals("LBL_CATEGORY"))
		{
		    retVal = getDataAt(m_rowIndex, S_COLIDX_CATEGORY);
		}
		else if (select.equals("LBL_VIOLATIONCOUNT"))
		{
		    retVal = getDataAt(m_rowIndex, S_COLIDX_VIOLATIONCOUNT);
		}
		else if (select.equals("DEST_DETAILS"))
		{
		    retVal = getDataAt(m_rowIndex, S_COLIDX_DETAILDEST);
		}
		else if (select.equals("LBL_EXEMPTCOUNT"))
		{ // we do this for a single resource string for the whole command so the format of the string
		  // is different for different languages.
		  String val = ((Integer)getDataAt(m_rowIndex, S_COLIDX_EXEMPTCOUNT)).toString();
		  Object args[] = new Object[1];
		  args[0] = (Object)val;
		  String msg = EcmUIUtil.getResourceString(m_pageInfo.getServletRequest(), PolicyJspMsg.class.getName(), "LBL_EXEMPTCOUNT", null);
		  retVal = MessageFormat.format(msg, args);
		}
		else if (select.equals("RENDER_EXEMPTCOUNT"))
		{
			// True only when exemptions are not ignored, so the exempt-count column renders just
			// when exempted violations are included.
			retVal = m_ignoreExemptions == false ? Boolean.TRUE : Boolean.FALSE;
        }
		else if (select.equals("LBL_NONCOMPLIANTSINCE"))
		{
			retVal = getDataAt(m_rowIndex, S_COLIDX_NONCOMPLIANTSINCE);
		}
		else if (select.equals("IMG_DETAILS"))
		{
			String detailsImg = contextPath + "/images/eyeglasses.gif";
			retVal = detailsImg;
		}
		else if (select.equals("IMG_SEVERITY"))
		{
			// Severity is stored as the result set's string and parsed here, so a value that is
			// not an integer throws NumberFormatException while rendering.
			int sevType = Integer.parseInt((String) getDataAt(m_rowIndex, S_COLIDX_SEVERITY));
			String sevImg =  contextPath + PolicyJspUtil.getSeverityImage(sevType);
			retVal = sevImg;
		}
		else if (select.equals("SHORT_SEVERITY"))
		{
			int sevType = Integer.parseInt((String) getDataAt(m_rowIndex, S_COLIDX_SEVERITY));
			// Returns at once instead of through retVal; the result is the same.
			return PolicyJspUtil.getSeverityText(sevType, locale);
		}
		/* Column sorting status */

		else if (select.equals("SORT_SEVERITY"))
		{
			retVal = getColumnSortingStatusString(S_COLIDX_SEVERITY);
		}
		else if (select.equals("SORT_CSCORE"))
		{
			retVal = getColumnSortingStatusString(S_COLIDX_CSCORE);
		}
		else if (select.equals("SORT_RECENTVIOLATION"))
		{
			retVal = getColumnSortingStatusString(S_COLIDX_RECENTVIOLATION);
		}
		else if (select.equals("SORT_TARGET"))
		{
			retVal = getColumnSortingStatusString(S_COLIDX_TARGET);
		}
		else if (select.equals("SORT_TYPE"))
		{
			retVal = getColumnSortingStatusString(S_COLIDX_DTYPE);
		}
		else if (select.equals("SORT_POLICYRULE"))
		{
			retVal = getColumnSortingStatusString(S_COLIDX_POLICYRULE);
		}
		else if (select.equals("SORT_CATEGORY"))
		{
			retVal = getColumnSortingStatusString(S_COLIDX_CATEGORY);
		}
		else if (select.equals("SORT_VIOLATIONCOUNT"))
		{
			retVal = getColumnSortingStatusString(S_COLIDX_VIOLATIONCOUNT);
		}
		else if (select.equals("SORT_NONCOMPLIANTSINCE"))
		{
			retVal = getColumnSortingStatusString(S_COLIDX_NONCOMPLIANTSINCE);
		}
		else if (select.equals("TAB_VIOLATIONS"))
		{
			retVal = getViolationsDest();
		}
		else if (select.equals("TAB_LIBRARY"))
		{
			retVal = getLibraryDest();
		}
		else if (select.equals("TAB_ASSOCIATIONS"))
		{
			retVal = getAssociationsDest();
		}
		else if (select.equals("TAB_ERRORS"))
		{
			retVal = getErrorsDest();
		}
		else
		{
			retVal = super.selectValue(context, select);
		}

		return retVal;
	}

    /**
     * Returns a labelled copy rather than the bare SQL, so callers that need to run the query must
     * use m_sqlStatement, not this getter.
     */
    public String getSqlStatement()
    {
        return "The sql statement is this:\n" + m_sqlStatement;
    }

    public void setSqlStatement(String sql)
    {
        m_sqlStatement = sql;
    }

    /**
     * Takes effect on the next populateTable, since detail URLs are built while rows are filled;
     * RENDER_EXEMPTCOUNT reflects it at once.
     */
    public void setIgnoreExemptionsChecked(boolean checked)
    {
        m_ignoreExemptions = checked;
    }

    public boolean getIgnoreExemptions()
    { 
        return m_ignoreExemptions; 
    }

    public void setPopulated(boolean val)
    {
        m_populated = val;
    }

    public void setSearchType(String type)
    {
        m_searchType = type;
    }

    public String getSearchType()
    {
        return m_searchType;
    }

    public void setPageInfo(PageInfo pageInfo)
    {
        m_pageInfo = pageInfo;
    }

    public PageInfo getPageInfo()
    {
        return m_pageInfo;
    }

    /**
     * Looks up PAGE_TITLE_VIOL in the bundle loaded for the constructor's client locale; the
     * header reuses the same text.
     */
    public String getPageTitle()
    {
        return m_rb.getString("PAGE_TITLE_VIOL");
    }

    public String getPageHeader()
    {
        return getPageTitle();
    }

    public void setSearchBean(SearchBean sb)
    {
        m_sb = sb;
    }

    public SearchBean getSearchBean()
    {
        return m_sb;
    }

    /** -- Tab Destinations methods -- **/

    private String getViolationsDest()
    {
        return m_violationsDest;
    }

    /**
     * The associations tab link is kept in m_rulesDest, filled from the associations destination
     * in setTabDests.
     */
    private String getAssociationsDest()
    {
        return m_rulesDest;
    }

    private String getLibraryDest()
    {
        return m_libraryDest;
    }

    private String getErrorsDest()
    {
        return m_errorsDest;
    }
    
    /**
     * Called only from the constructor, so the tab links reflect the request that created this
     * bean.
     */
    private void setTabDests(HttpServletRequest request)
    {
        m_violationsDest = PolicyJspUtil.getTabViolationsDest(request);
        m_libraryDest = PolicyJspUtil.getTabLibraryDest(request);
        m_rulesDest = PolicyJspUtil.getTabAssociationsDest(request);
        m_errorsDest = PolicyJspUtil.getTabErrorsDest(request);
    }
    
    /*
     * Logs the stack trace of the given throwable as an error.
     */
    protected static void logException(Throwable t)
    {
        StringWriter stack = new StringWriter(1000);

        t.printStackTrace(new PrintWriter(stack));

        logger.error(stack.toString());
    }

}
