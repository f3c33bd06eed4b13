/*
 * Builds a sortable, paged table model that summarizes policy violations for one target and its
 * member targets, with one row per target. The constructor calls populateTable. It reads the
 * target and type from the request, lets getSqlAndParams pick one of two SQL statements depending
 * on whether the bean's time period is custom, and runs that statement. getRows then turns each
 * result row into a table row, adding a localized type label, a target link and one violations
 * link per severity. The constructor then sets a comparator on every column. During rendering,
 * selectValue maps select keys to the current row's cells, tooltips, styles and sort states.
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
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyJspMsg;
import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.util.Trace;
import oracle.sysman.eml.ecm.util.table.UIXDataSource;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorInteger;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorString;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorViolation;
import oracle.sysman.eml.mntr.target.TargetData;
import oracle.sysman.eml.mntr.target.TargetUtil;

import org.apache.log4j.Category;

/**
 * Cells are addressed by the column constants below. getRows writes them, and selectValue reads
 * them back for the current row held in the inherited m_rowIndex.
 */
public class PolicyViolationsSummaryByTargetJspBean
	extends UIXDataSource
{
	/**
	 * These are table column indexes, not positions in the query's result rows, which getRows maps
	 * onto them. VIOLATION_COUNT_COLUMN and POLICY_RULES_VIOLATED_COLUMN are never filled by
	 * getRows; they serve only for sort status and comparators.
	 */
	public static final int TARGET_NAME_COLUMN  = 0;
	public static final int DISP_TARGET_TYPE_COLUMN = 1;
	public static final int VIOLATION_COUNT_COLUMN = 2;
	public static final int CLEARED_COLUMN = 3;
	public static final int NEW_COLUMN = 4;
	public static final int POLICY_RULES_VIOLATED_COLUMN = 5;
	public static final int COMP_SCORE_COLUMN = 6;
	public static final int INFO_VIOL_COUNT_COLUMN = 7;
	public static final int INFO_RULES_VIOLATED_COLUMN = 8;
	public static final int WARNING_VIOL_COUNT_COLUMN = 9;
	public static final int CRITICAL_VIOL_COUNT_COLUMN = 10;
	public static final int WARNING_RULES_VIOLATED_COLUMN = 11;
	public static final int CRITICAL_RULES_VIOLATED_COLUMN = 12;
        public static final int TARGET_TYPE_COLUMN  = 13;
	/**
	 * Columns 14 to 17 hold prebuilt link targets rather than displayed values.
	 */
	public static final int TARGET_DESTLINK = 14;
	public static final int INFO_VIOL_COUNT_DESTLINK = 15;
	public static final int WARNING_VIOL_COUNT_DESTLINK = 16;
	public static final int CRITICAL_VIOL_COUNT_DESTLINK = 17;

	/**
	 * Must stay one more than the highest column index. The superclass is built with this width,
	 * and both the sorting loop and initColumnTypes size their arrays and loops by it.
	 */
	public static final int COLUMNS_COUNT = 18;
        /**
         * Comparator kind per column, 0 for string and 1 for integer. It is created by
         * populateTable and read by the constructor's sorting loop.
         */
        private int [] m_columnTypes;
	
	/**
	 * Holds the JVM default locale until populateTable replaces it with the client locale of the
	 * request; getString reads it.
	 */
	private Locale m_locale = Locale.getDefault();
	/**
	 * Supplies the request used for URLs, target links and tooltips. It is set in the constructor
	 * and can be replaced through setPageSegmentContext.
	 */
	private PageSegmentContext m_psc = null;

    /**
     * Receives the stack traces written by logException.
     */
    private static Category logger = Category.getInstance("em.ecm.policy.policyViolationsSummByTargetJSPBean");

	/**
	 * populateTable must run before the sorting loop, because it creates m_columnTypes, which the
	 * loop reads for every column.
	 */
	public PolicyViolationsSummaryByTargetJspBean(PageSegmentContext psc, PolicyViolationsSummaryBean bean)
	{
        //initialize
        super(COLUMNS_COUNT);

		setBlockSize(5); //showing 5 rows at one time in the UI
		m_psc = psc;
       
		//populate the bean and the UITableModel
		populateTable(psc,bean);

        //sorting support
        for(int colIndex = 0; colIndex < COLUMNS_COUNT; colIndex++) 
        {	
            // Every column first gets status 1; the target name column is changed to 2 after the
            // loop to mark it as the default sort.
            setColumnSortingStatus(colIndex, 1);
            // Columns typed 1 in m_columnTypes get an integer comparator, and every other column
            // gets a string comparator.
            switch (m_columnTypes[colIndex]) 
            {   case 1:                 //integer handling
                {
                    setComparator(colIndex, new UIXDataSourceComparatorInteger(colIndex));
                    break;
                }
                default:                //string handling
                {
                    setComparator(colIndex, new UIXDataSourceComparatorString(colIndex));
                }
            }
			
        }

        // These two replace the string comparators set in the loop. Because getRows leaves both
        // columns empty, each comparator is given the indexes of its three per-severity count
        // columns.
        setComparator(VIOLATION_COUNT_COLUMN, new UIXDataSourceComparatorViolation(VIOLATION_COUNT_COLUMN, INFO_VIOL_COUNT_COLUMN, WARNING_VIOL_COUNT_COLUMN, CRITICAL_VIOL_COUNT_COLUMN));
        setComparator(POLICY_RULES_VIOLATED_COLUMN, new UIXDataSourceComparatorViolation(POLICY_RULES_VIOLATED_COLUMN, INFO_RULES_VIOLATED_COLUMN, WARNING_RULES_VIOLATED_COLUMN, CRITICAL_RULES_VIOLATED_COLUMN));

		//set default sorting on Target column
		setColumnSortingStatus(TARGET_NAME_COLUMN, 2);
	}

    /**
     * Changes the request source used by selectValue and by any later getRows call. Rows already
     * in the table keep the URLs that were built earlier.
     */
    public void setPageSegmentContext(PageSegmentContext psc)
    {
        m_psc = psc;
    }
	
	/**
	 * Populate the table with data from the database
	 * @param psc - PageSegmentContext   
     * @param bean - PolicyViolationsSummaryBean
	 */
	public void populateTable(PageSegmentContext psc, PolicyViolationsSummaryBean bean)
	{
		// The request supplies the client locale and the connection, and in getSqlAndParams it
		// also supplies the target name and type parameters.
		HttpServletRequest request = psc.getHttpServletRequest();
        
		// getSession(true) creates a session when none exists, so the servlet context can always
		// be reached here.
		ServletContext servletContext = request.getSession(true).getServletContext();
		ConnectionService connSrv = (ConnectionService)
			ServiceUtil.getService(servletContext, ConnectionService.class.getName());

		OracleConnection oconn = null;
        // The locale and column types are set before the query, so both exist even when the query
        // fails or returns nothing.
        m_locale=NLSUtil.getClientLocale(request);
        m_columnTypes = initColumnTypes();
		ArrayList result = null;

		// One code per select-list column, in query order: 1 for a string and 2 for an integer.
		// These match the casts in getRows, where positions 0, 10 and 11 are read as String and
		// the rest as Integer.
		int[] returnTypes = { 1, //target_name 
                              2, //information_count 
                              2, //warning_count 
                              2, //critical_count 
                              2, //information_rules 
							  2, //warning_rules
                              2, //critical_rules 
							  2, //compliance_score 
							  2, //cleared 
                              2, //new 
							  1, //type_display_name 
							  1  //target_type 
							}; 

		// One VARCHAR size limit for each of the twelve returned columns.
		int[] maxSizesForVARCHAR = {
			256, 256, 256, 256, 256, 256, 256, 256, 256, 256, 256, 256}; // VARCHAR Limit

				// Both caught exception kinds are logged and traced. result then stays null and
				// the table is left with no rows.
				try {
			oconn = (OracleConnection)
				connSrv.getConnection(request);

			// Without a bean no query runs, so getRows, whose fillUrlParams reads the bean, is
			// reached from here only with a non-null bean.
			if (bean != null)
			{
				// obj holds the SQL text at index 0, the list of parameter sets at 1 and the
				// parameter type codes at 2, as assembled at the end of getSqlAndParams.
				Object[] obj = getSqlAndParams(bean, request);
				// in case of an invalid parameter combination, return empty db result
				if (null != obj)
				{
					result = TrackUtilities.executePreparedStatement(oconn, (String) obj[0], (int[]) obj[2], (ArrayList) obj[1], returnTypes, maxSizesForVARCHAR, false);
				}
			}
		}
		catch(SQLException e) {
                    logException(e);
			Trace.displayException(e);
		}
		catch(RepositoryOperationException e) {
                    logException(e);
			Trace.displayException(e);
		}

		// A null result covers a missing bean, missing request parameters and a caught exception;
		// in each case the table gets no rows.
		if (result != null) {
			getRows(result, bean, request);
		}
	}

        /**
         * Every entry starts at 0, so only the entries set to 1 change behavior. The explicit
         * zeros record that each remaining column sorts as a string.
         */
        private int [] initColumnTypes()
    {
        // 0: string comparator, 1: integer comparator
        int [] columnTypes = new int [COLUMNS_COUNT];                                  
        columnTypes[TARGET_NAME_COLUMN]=0;
        columnTypes[TARGET_TYPE_COLUMN]=0;
        columnTypes[VIOLATION_COUNT_COLUMN]=0;
        columnTypes[INFO_VIOL_COUNT_COLUMN]=1;
        columnTypes[WARNING_VIOL_COUNT_COLUMN]=1;
        columnTypes[CRITICAL_VIOL_COUNT_COLUMN]=1;
        columnTypes[CLEARED_COLUMN]=1;
        columnTypes[NEW_COLUMN]=1;
        columnTypes[POLICY_RULES_VIOLATED_COLUMN]=0;
        columnTypes[INFO_RULES_VIOLATED_COLUMN]=1;
        columnTypes[WARNING_RULES_VIOLATED_COLUMN]=1;
        columnTypes[CRITICAL_RULES_VIOLATED_COLUMN]=1;
        columnTypes[COMP_SCORE_COLUMN]=1;
        columnTypes[DISP_TARGET_TYPE_COLUMN]=0;
        columnTypes[INFO_VIOL_COUNT_DESTLINK]=0;
        columnTypes[WARNING_VIOL_COUNT_DESTLINK]=0;
        columnTypes[CRITICAL_VIOL_COUNT_DESTLINK]=0;
        columnTypes[TARGET_DESTLINK]=0;

        return columnTypes;
    }
    
	/**
	 * Appends one table row per result row. setDataAt uses the result index i as the row index,
	 * which matches the row just added only while the table held no rows before the call; the
	 * constructor calls it once on a new table.
	 */
	public void getRows(ArrayList dbResult, PolicyViolationsSummaryBean bean, HttpServletRequest request)
	{
		String localized_display_targetType = null;
		String display_targetType = null;
        String targetType = null;
        String targetName = null;
        Integer cleared = null;
        Integer new_violations = null;
		Integer info_violation_count = null;
        Integer warning_violation_count = null;
        Integer critical_violation_count = null;
        Integer info_rules_violated = null;
        Integer warning_rules_violated = null;
        Integer critical_rules_violated = null;
		Integer complianceScore = null;
                
		int numRecords = dbResult.size();
		Object[] dbRow = null;

		// props is shared by every URL built for all rows. category is set once here, target and
		// type are overwritten for each row, and severityType is overwritten for each link, so
		// each URL carries only the values put in just before it is built.
		HashMap props = new HashMap();
		fillUrlParams(props, bean, request);
		IntegrationManager im = IntegrationManager.getInstance(m_psc.getHttpServletRequest().getSession(true).getServletContext());
		// The same POLICY_VIOLATIONS generator serves the three severity links of every row.
		URLGenerator ug = im.getPageURLGenerator("POLICY_VIOLATIONS");
		for (int i = 0; i < numRecords; i++) {
			dbRow = (Object[]) dbResult.get(i);
                        // db row columns follow the select list of the query
                        targetName = (String) dbRow[0];
                        info_violation_count = (Integer) dbRow[1];
                        warning_violation_count = (Integer) dbRow[2];
                        critical_violation_count = (Integer) dbRow[3];
                        info_rules_violated = (Integer) dbRow[4];
                        warning_rules_violated = (Integer) dbRow[5];
                        critical_rules_violated = (Integer) dbRow[6];
                        complianceScore = (Integer) dbRow[7];
                        cleared = (Integer) dbRow[8];
                        new_violations = (Integer) dbRow[9];
                        display_targetType = (String) dbRow[10];
                        targetType = (String) dbRow[11];
			// Type label fallback goes from the localized label for the type, to the display name
			// from the query, to the raw type string. For example, with no localized label and a
			// null display name, the cell shows the target type itself.
			localized_display_targetType = TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);
			localized_display_targetType = (localized_display_targetType!=null) ? localized_display_targetType : display_targetType;
			localized_display_targetType = (localized_display_targetType!=null) ? localized_display_targetType : targetType;
                        
			// Adds exactly one row per result row, so that row i in the table matches result row
			// i.
			addRows(1);
			setDataAt(i, TARGET_NAME_COLUMN, targetName);
				setDataAt(i, INFO_VIOL_COUNT_COLUMN, info_violation_count);
				setDataAt(i, WARNING_VIOL_COUNT_COLUMN, warning_violation_count);
				setDataAt(i, CRITICAL_VIOL_COUNT_COLUMN, critical_violation_count);
				setDataAt(i, INFO_RULES_VIOLATED_COLUMN, info_rules_violated);
				setDataAt(i, WARNING_RULES_VIOLATED_COLUMN, warning_rules_violated);
				setDataAt(i, CRITICAL_RULES_VIOLATED_COLUMN, critical_rules_violated);
            setDataAt(i, CLEARED_COLUMN, cleared);
			setDataAt(i, COMP_SCORE_COLUMN, complianceScore);
            setDataAt(i, NEW_COLUMN, new_violations);
            setDataAt(i, DISP_TARGET_TYPE_COLUMN, localized_display_targetType);

			// Overwrites the previous row's target and type, so the three severity links below
			// point at this row's target.
			props.put( "target", targetName);
			props.put( "type", targetType);
			// severity levels: 18 information, 20 warning, 25 critical
			setDataAt(i, INFO_VIOL_COUNT_DESTLINK, getViolationsUrl(18, props, ug));
			setDataAt(i, WARNING_VIOL_COUNT_DESTLINK, getViolationsUrl(20, props, ug));
			setDataAt(i, CRITICAL_VIOL_COUNT_DESTLINK, getViolationsUrl(25, props, ug));
			// The raw type is kept apart from the displayed label, because links need the type
			// string itself.
			setDataAt(i, TARGET_TYPE_COLUMN, targetType);

			// The target link is built from the current page context and this row's name and type,
			// not from the props map.
			String targetDest = TargetUtil.getTargetDest(m_psc.getHttpServletRequest().getSession(true).getServletContext(),
					       m_psc.getHttpServletRequest(), null, targetName, targetType, null);
			setDataAt(i, TARGET_DESTLINK, targetDest);

		}
	}


	/**
	 * Sets severityType in the shared props map, so the map's other entries from the current row
	 * go into the same URL. The event parameter is then appended as literal text starting with an
	 * ampersand.
	 */
	private String getViolationsUrl(int severity, HashMap props, URLGenerator ug)
	{
		props.put("severityType", PolicyJspUtil.getSeverityMapping(severity));
		String url = ug.getURL(m_psc.getHttpServletRequest().getSession(true).getServletContext(), m_psc.getHttpServletRequest(), props);
		url = url + "&event=" + "doSearch";
		return url;
	}


	/**
	 * Only a non-null category name is added; otherwise the generated URLs carry no category entry
	 * at all.
	 */
	private void fillUrlParams(HashMap props, PolicyViolationsSummaryBean bean, HttpServletRequest request)
	{
              if(bean.getCategoryName() != null)
                props.put( "category", bean.getCategoryName());
	}
	

    
   /**
     * Get the value string for a select component
     * @param context RenderingContext
     * @param select Object
     * @return Object
     */
    @Override
    public Object selectValue(RenderingContext context, Object select)	
	{
		Object retVal = null;
	        // Each key reads a cell of the current row m_rowIndex or returns a value that is the
	        // same for all rows. Keys not matched here fall through to the superclass.
	        HttpServletRequest request = m_psc.getHttpServletRequest();
        	if(select.equals("LBL_TARGET")) {
			retVal = getDataAt(m_rowIndex, TARGET_NAME_COLUMN);
		} else if (select.equals("LBL_INFO_VIOLATIONCOUNT")) {
			retVal = getDataAt(m_rowIndex, INFO_VIOL_COUNT_COLUMN);
		} else if (select.equals("LBL_WARNING_VIOLATIONCOUNT")) {
			retVal = getDataAt(m_rowIndex, WARNING_VIOL_COUNT_COLUMN);
      		} else if (select.equals("LBL_CRITICAL_VIOLATIONCOUNT")) {
			retVal = getDataAt(m_rowIndex, CRITICAL_VIOL_COUNT_COLUMN);
		} else if (select.equals("S_SHORTDESC_INFO_VIOL")) {
			// A tooltip is built only for a non-null count; a null cell leaves retVal null. The
			// count is turned into text, so 3 becomes "3", and passed as the message's single
			// argument.
			Integer obj = (Integer)getDataAt(m_rowIndex, INFO_VIOL_COUNT_COLUMN);
			if (obj != null) {
				retVal = getToolTip(request, "" + obj.intValue() , "SHORTDESC_INFO_VIOL_COUNT");
			}
		} else if (select.equals("S_SHORTDESC_WARNING_VIOL")) {
			Integer obj = (Integer)getDataAt(m_rowIndex, WARNING_VIOL_COUNT_COLUMN);
			if (obj != null) {
				retVal = getToolTip(request,"" + obj.intValue(), "SHORTDESC_WARNING_VIOL_COUNT");
			}
    		} else if (select.equals("S_SHORTDESC_CRITICAL_VIOL")) {
			Integer obj = (Integer)getDataAt(m_rowIndex, CRITICAL_VIOL_COUNT_COLUMN);
			if (obj != null) {
				retVal = getToolTip(request,"" + obj.intValue() , "SHORTDESC_CRITICAL_VIOL_COUNT");
			}
		} else if (select.equals("LBL_CLEARED")) {
              retVal = getDataAt(m_rowIndex, CLEARED_COLUMN);
		} else if (select.equals("LBL_NEW")) {
              retVal = getDataAt(m_rowIndex, NEW_COLUMN);
		} else if (select.equals("LBL_INFO_RULES_VIOLATED")) {
              retVal = getDataAt(m_rowIndex, INFO_RULES_VIOLATED_COLUMN);
  		} else if (select.equals("LBL_WARNING_RULES_VIOLATED")) {
              retVal = getDataAt(m_rowIndex, WARNING_RULES_VIOLATED_COLUMN);
     	} else if (select.equals("LBL_CRITICAL_RULES_VIOLATED")) {
              retVal = getDataAt(m_rowIndex, CRITICAL_RULES_VIOLATED_COLUMN);
		} else if (select.equals("S_SHORTDESC_INFO_RULES")) {
			Integer obj = (Integer)getDataAt(m_rowIndex, INFO_RULES_VIOLATED_COLUMN);
			if (obj != null) {
				retVal = getToolTip(request, "" + obj.intValue(), "SHORTDESC_INFO_VIOLRULES_COUNT");
			}
   		} else if (select.equals("S_SHORTDESC_WARNING_RULES")) {
			Integer obj = (Integer)getDataAt(m_rowIndex, WARNING_RULES_VIOLATED_COLUMN);
			if (obj != null) {
				retVal = getToolTip(request, "" + obj.intValue(), "SHORTDESC_WARNING_VIOLRULES_COUNT");
			}
    		} else if (select.equals("S_SHORTDESC_CRITICAL_RULES")) {
			Integer obj = (Integer)getDataAt(m_rowIndex, CRITICAL_RULES_VIOLATED_COLUMN);
			if (obj != null) {
				retVal = getToolTip(request, "" + obj.intValue(), "SHORTDESC_CRITICAL_VIOLRULES_COUNT");
			}
  		} else if (select.equals("S_STYLE_INFO")) {
           // The three style keys return the same value for every row.
           retVal = TargetData.getInformationStyle();
      	} else if (select.equals("S_STYLE_WARNING")) {
            retVal = TargetData.getWarningStyle();
  		} else if (select.equals("S_STYLE_CRITICAL")) {
           retVal = TargetData.getCriticalStyle(); 
		} else if (select.equals("LBL_TYPE")) {
				// LBL_TYPE yields the localized type label. SORT_TYPE below uses this same display
				// column, not TARGET_TYPE_COLUMN.
				retVal = getDataAt(m_rowIndex, DISP_TARGET_TYPE_COLUMN);
        //Sorting values
 		} else if(select.equals("SORT_TARGET")) 
		{
              // Each sort key reports the sorting status string of the column it names.
              retVal = getColumnSortingStatusString(TARGET_NAME_COLUMN);
       	} else if(select.equals("SORT_CLEARED")) 
		{
              retVal = getColumnSortingStatusString(CLEARED_COLUMN);
       	} else if(select.equals("SORT_NEW")) 
		{
              retVal = getColumnSortingStatusString(NEW_COLUMN);
	    } else if(select.equals("SORT_TYPE")) 
    	{
              retVal = getColumnSortingStatusString(DISP_TARGET_TYPE_COLUMN);
    	} else if(select.equals("SORT_COMPLIANCE")) 
		{
              retVal = getColumnSortingStatusString(COMP_SCORE_COLUMN);
      	} else if(select.equals("SORT_VIOLATIONCOUNT")) 
		{
              retVal = getColumnSortingStatusString(VIOLATION_COUNT_COLUMN);
      	} else if(select.equals("SORT_RULES_VIOLATED")) 
		{
              retVal = getColumnSortingStatusString(POLICY_RULES_VIOLATED_COLUMN);
     	} else if(select.equals("LBL_INFO_DEST_LINK")) 
		{
				 // info_violation_count > 0 for the link to appear
				 int count = ((Integer) getDataAt(m_rowIndex, INFO_VIOL_COUNT_COLUMN)).intValue();
				 // A zero count yields null, so no link appears for that severity. For example, a
				 // row with 0 warning and 2 critical violations gets only the critical link.
				 retVal = (count > 0) ? getDataAt(m_rowIndex, INFO_VIOL_COUNT_DESTLINK): null;
      	} else if(select.equals("LBL_WARNING_DEST_LINK"))
		{
				 // warning_violation_count > 0 for the link to appear
                 int count = ((Integer)getDataAt(m_rowIndex, WARNING_VIOL_COUNT_COLUMN)).intValue();
                 retVal = (count > 0) ? getDataAt(m_rowIndex, WARNING_VIOL_COUNT_DESTLINK): null;
		} else if(select.equals("LBL_CRITICAL_DEST_LINK")) 
        {
				 // critical_violation_count > 0 for the link to appear
                 int count = ((Integer)getDataAt(m_rowIndex, CRITICAL_VIOL_COUNT_COLUMN)).intValue();
                 retVal = (count > 0) ? getDataAt(m_rowIndex, CRITICAL_VIOL_COUNT_DESTLINK): null;
		} else if (select.equals("LBL_COMPLIANCE")){
              retVal = getDataAt(m_rowIndex, COMP_SCORE_COLUMN);
         } else if (select.equals("DEST_TARGET")){
              retVal = getDataAt(m_rowIndex, TARGET_DESTLINK);
		} else 
		{
              // Keys not handled above are resolved by the superclass.
              retVal = super.selectValue(context, select);
		}
		return retVal;
	}

    /**
     * Returns null unless both the target and type request parameters are present. Otherwise it
     * returns an array of the SQL text, a list holding one parameter set, and the parameter type
     * codes. It also writes "1" into the bean's time period when none is set, so later reads of
     * the bean see that value.
     */
    private Object[] getSqlAndParams(PolicyViolationsSummaryBean bean, HttpServletRequest request)
    {
        String name = request.getParameter("target");
        String type = request.getParameter("type");
        // As a LIKE pattern, % matches any non-null value, so a missing filter does not narrow the
        // results by policy target type.
        String memberTargetTypeFilter = (bean.getMemberTargetTypeFilter()!= null)? bean.getMemberTargetTypeFilter() : "%";
	Integer timePeriod = null;
        // The start and end dates are bound only in the custom branch, as millisecond values
        // wrapped in Timestamp.
        long startTimeStamp = bean.getStartDate() ;
        long endTimeStamp = bean.getEndDate();
		// Default value TPD=1: violations of the last day
		if (bean.getTimePeriod() == null) {
			bean.setTimePeriod("1");
		}
        String timePeriodProp = bean.getTimePeriod();
        // Any value other than custom must parse as an integer; for example "7" gives 7. A
        // non-numeric value makes Integer.parseInt throw NumberFormatException, which is not
        // caught here or in populateTable.
        if(!timePeriodProp.equals("custom"))
        {
            timePeriod = new Integer(Integer.parseInt(bean.getTimePeriod()));
        }

		// A missing category likewise becomes %, matching every non-null category name.
		String categoryName = (bean.getCategoryName()!= null)? bean.getCategoryName() : "%";

        ArrayList arrListParam;
        arrListParam=new ArrayList();
 	String sqlStatement=null;
	Object [] objSqlData=null;
    int [] paramTypes=null;

		Object[] objParam=null;
		if((null != name) && (null != type)) {
        // Evaluation summaries of the target and its members, combined with the violations
        // collected in the last TPD days, or between the start and end dates for TPD = custom
	    if(timePeriodProp.equals("custom"))
            {
            // The target set is the named target plus every target linked to it with is_membership
            // = 1 in the flat association table. The first UNION ALL branch reads evaluation
            // summaries: each summary's non-exempt count goes to the column for its maximum
            // violation level and counts one rule there. The second branch reads violations in the
            // window: rows at level 15 count as cleared under the policy's level, and rows at 18,
            // 20 or 25 count as new.
            sqlStatement = "SELECT target_name, SUM(information_count) as information_count, SUM(warning_count) as warning_count, SUM(critical_count) as critical_count, SUM(information_rules) as information_rules, SUM(warning_rules) as warning_rules, SUM(critical_rules) as critical_rules, ROUND(AVG(compliance_score)) as compliance_score, SUM(cleared_information)+sum(cleared_warning)+sum(cleared_critical) as cleared, SUM(new_information)+sum(new_warning)+sum(new_critical) as new, type_display_name, target_type "
             + "FROM ("
             + "SELECT t.target_name, t.target_type, t.type_display_name, "
             + "DECODE(e.max_violation_level,18,e.non_exempt_violations_logged,0) information_count, "
             + "DECODE(e.max_violation_level,20,e.non_exempt_violations_logged,0) warning_count, "
             + "DECODE(e.max_violation_level,25,e.non_exempt_violations_logged,0) critical_count, "
             + "DECODE(e.max_violation_level,18,1,0) information_rules, "
             + "DECODE(e.max_violation_level,20,1,0) warning_rules, "
             + "DECODE(e.max_violation_level,25,1,0) critical_rules, "
             + "e.compliance_score as compliance_score, 0 as cleared_information, 0 as cleared_warning, 0 as cleared_critical, 0 as new_information, 0 as new_warning, 0 as new_critical "
             + "FROM mgmt_policy_assoc_eval_summ e, mgmt_policies p, mgmt_category_map k, "
             + "(SELECT t.target_guid, t.target_name, t.target_type, t.type_display_name FROM mgmt_targets t WHERE t.target_name = ? AND t.target_type = ? "
             + "UNION ALL "
             + "SELECT m.assoc_target_guid, mt.target_name, mt.target_type, mt.type_display_name FROM mgmt_flat_target_assoc m, mgmt_targets t, mgmt_targets mt WHERE t.target_name = ? AND t.target_type = ? AND m.is_membership = 1 AND m.source_target_guid = t.target_guid AND mt.target_guid = m.assoc_target_guid) t "
             + "WHERE p.policy_guid = e.policy_guid "
             + "AND p.policy_type = 2 "
             + "AND e.target_guid = t.target_guid "
             + "AND k.object_guid = p.policy_guid "
             + "AND k.class_name = 'Functional' "
             + "AND k.category_name  LIKE ? "
             + "AND p.target_type LIKE ? "
             + "UNION ALL "
             + "SELECT t.target_name, t.target_type, t.type_display_name, "
             + "0 as information_count, 0 as warning_count, 0 as critical_count, "
             + "0 as information_rules, 0 as warning_rules, 0 as critical_rules, "
             + "null as compliance_score, "
             + "CASE p.violation_level when 18 then DECODE(s.violation_level,15,1,0) else 0 end cleared_information, "
             + "CASE p.violation_level when 20 then DECODE(s.violation_level,15,1,0) else 0 end cleared_warning, "
             + "CASE p.violation_level when 25 then DECODE(s.violation_level,15,1,0) else 0 end cleared_critical, "
             + "DECODE(s.violation_level,18,1,0) new_information, "
             + "DECODE(s.violation_level,20,1,0) new_warning, "
             + "DECODE(s.violation_level,25,1,0) new_critical "
             + "FROM mgmt_violations s, mgmt_policies p, mgmt_category_map k, "
             + "(SELECT t.target_guid, t.target_name, t.target_type, t.type_display_name FROM mgmt_targets t WHERE t.target_name = ? AND t.target_type = ? "
             + "UNION ALL "
             + "SELECT m.assoc_target_guid, mt.target_name, mt.target_type, mt.type_display_name FROM mgmt_flat_target_assoc m, mgmt_targets t, mgmt_targets mt WHERE t.target_name = ? AND t.target_type = ? AND m.is_membership = 1 AND m.source_target_guid = t.target_guid AND mt.target_guid = m.assoc_target_guid) t "
             + "WHERE p.policy_guid = s.policy_guid "
             + "AND s.violation_type = 3 "
             + "AND s.collection_timestamp >= ? "
             + "AND s.collection_timestamp <= ? "
             + "AND s.target_guid = t.target_guid "
             + "AND k.object_guid = p.policy_guid "
             + "AND k.class_name = 'Functional' "
             + "AND k.category_name LIKE ? "
             + "AND p.target_type LIKE ? "
             + ") "
             + "GROUP BY target_name, target_type, type_display_name";

            // 1: string, 4: timestamp
            paramTypes = new int[]{
             1, 
             1,
             1, 1,
             1, 
             1,
             1, 1,
             1, 
             1,
             4, 4,
             1,
             1,
            };
            // Values follow the fourteen placeholders in order. First come name and type twice
            // plus category and filter for the first branch; then name and type twice, the start
            // and end timestamps, category and filter for the second. The fourteen type codes
            // above match these positions.
            objParam = new Object[] {name, type,name, type, categoryName, memberTargetTypeFilter,  
                        name, type,name, type,  
								 new Timestamp(startTimeStamp), new Timestamp(endTimeStamp), 
					categoryName, memberTargetTypeFilter};    
            }
            else
            {
            // Same query as the custom branch, except that the violation window starts timePeriod
            // days before sysdate and has no upper bound. Aggregation example: summaries at level
            // 20 with 3 violations and at level 25 with 1 give warning_count 3, critical_count 1
            // and one rule each. Scores of 80 and 60 average to 70, because AVG skips the nulls
            // from the second branch.
            sqlStatement = "SELECT target_name, SUM(information_count) as information_count, SUM(warning_count) as warning_count, SUM(critical_count) as critical_count, SUM(information_rules) as information_rules, SUM(warning_rules) as warning_rules, SUM(critical_rules) as critical_rules, ROUND(AVG(compliance_score)) as compliance_score, SUM(cleared_information)+sum(cleared_warning)+sum(cleared_critical) as cleared, SUM(new_information)+sum(new_warning)+sum(new_critical) as new, type_display_name, target_type "
             + "FROM ("
             + "SELECT t.target_name, t.target_type, t.type_display_name, "
             + "DECODE(e.max_violation_level,18,e.non_exempt_violations_logged,0) information_count, "
             + "DECODE(e.max_violation_level,20,e.non_exempt_violations_logged,0) warning_count, "
             + "DECODE(e.max_violation_level,25,e.non_exempt_violations_logged,0) critical_count, "
             + "DECODE(e.max_violation_level,18,1,0) information_rules, "
             + "DECODE(e.max_violation_level,20,1,0) warning_rules, "
             + "DECODE(e.max_violation_level,25,1,0) critical_rules, "
             + "e.compliance_score as compliance_score, 0 as cleared_information, 0 as cleared_warning, 0 as cleared_critical, 0 as new_information, 0 as new_warning, 0 as new_critical "
             + "FROM mgmt_policy_assoc_eval_summ e, mgmt_policies p, mgmt_category_map k, "
             + "(SELECT t.target_guid, t.target_name, t.target_type, t.type_display_name FROM mgmt_targets t WHERE t.target_name = ? AND t.target_type = ? "
             + "UNION ALL "
             + "SELECT m.assoc_target_guid, mt.target_name, mt.target_type, mt.type_display_name FROM mgmt_flat_target_assoc m, mgmt_targets t, mgmt_targets mt WHERE t.target_name = ? AND t.target_type = ? AND m.is_membership = 1 AND m.source_target_guid = t.target_guid AND mt.target_guid = m.assoc_target_guid) t "
             + "WHERE p.policy_guid = e.policy_guid "
             + "AND p.policy_type = 2 "
             + "AND e.target_guid = t.target_guid "
             + "AND k.object_guid = p.policy_guid "
             + "AND k.class_name = 'Functional' "
             + "AND k.category_name  LIKE ? "
             + "AND p.target_type LIKE ? "
             + "UNION ALL "
             + "SELECT t.target_name, t.target_type, t.type_display_name, "
             + "0 as information_count, 0 as warning_count, 0 as critical_count, "
             + "0 as information_rules, 0 as warning_rules, 0 as critical_rules, "
             + "null as compliance_score, "
             + "CASE p.violation_level when 18 then DECODE(s.violation_level,15,1,0) else 0 end cleared_information, "
             + "CASE p.violation_level when 20 then DECODE(s.violation_level,15,1,0) else 0 end cleared_warning, "
             + "CASE p.violation_level when 25 then DECODE(s.violation_level,15,1,0) else 0 end cleared_critical, "
             + "DECODE(s.violation_level,18,1,0) new_information, "
             + "DECODE(s.violation_level,20,1,0) new_warning, "
             + "DECODE(s.violation_level,25,1,0) new_critical "
             + "FROM mgmt_violations s, mgmt_policies p, mgmt_category_map k, "
             + "(SELECT t.target_guid, t.target_name, t.target_type, t.type_display_name FROM mgmt_targets t WHERE t.target_name = ? AND t.target_type = ? "
             + "UNION ALL "
             + "SELECT m.assoc_target_guid, mt.target_name, mt.target_type, mt.type_display_name FROM mgmt_flat_target_assoc m, mgmt_targets t, mgmt_targets mt WHERE t.target_name = ? AND t.target_type = ? AND m.is_membership = 1 AND m.source_target_guid = t.target_guid AND mt.target_guid = m.assoc_target_guid) t "
             + "WHERE p.policy_guid = s.policy_guid "
             + "AND s.violation_type = 3 "
             + "AND s.collection_timestamp >= sysdate - ? "
             + "AND s.target_guid = t.target_guid "
             + "AND k.object_guid = p.policy_guid "
             + "AND k.class_name = 'Functional' "
             + "AND k.category_name LIKE ? "
             + "AND p.target_type LIKE ? "
             + ") "
             + "GROUP BY target_name, target_type, type_display_name";

           // 1: string, 2: integer
            paramTypes = new int[]{ 
             1, 
             1,
             1, 
             1,
             1,
             1,
             1, 
             1,
             1,
             1,
             2,
             1,
             1,
            };
		    // Thirteen values in placeholder order. timePeriod, bound as type 2, takes the place
		    // of the two timestamps, so the type list above has thirteen codes.
		    objParam = new Object[] {name, type, name, type, categoryName, memberTargetTypeFilter, name, type,
					     name, type, timePeriod, categoryName, memberTargetTypeFilter};
            }

        }

        // objParam stays null when name or type is missing. The method then returns null,
        // populateTable skips the query, and the table stays empty.
        if(objParam != null)
        {
		arrListParam.add(objParam) ;                   
		objSqlData= new Object[] {sqlStatement, arrListParam,  paramTypes};
        }
  		return objSqlData;

    }


    /**
     * Looks up msgId in the PolicyJspMsg resources for the request and substitutes count as its
     * single argument, for example "2" into SHORTDESC_WARNING_VIOL_COUNT.
     */
    private String getToolTip(HttpServletRequest request, String count, String msgId)
    {
        String[] args = {count};
        String retVal = EcmUIUtil.getResourceString(request, PolicyJspMsg.class.getName(),
                msgId, args);
        return retVal;
    }

	/**
	 * Writes the full stack trace to the class logger at error level. The 1000 is only the
	 * StringWriter's initial capacity, and it grows for longer traces.
	 */
	private static void logException(Throwable t)
    {
            StringWriter stack = new StringWriter(1000);
            t.printStackTrace(new PrintWriter(stack));		// get stack in string
            logger.error(stack.toString());                                            // print stack
    }

    public String getString(String MsgID)
    {
        // The bundle uses the locale of the request that built this bean. A missing MsgID makes getString throw
        // MissingResourceException.
        ResourceBundle bundle = ResourceBundle.getBundle( PolicyJspMsg.class.getName(), m_locale );
        return bundle.getString(MsgID);
    }

}
