/*
 * Loads the current violations of one compliance rule from the database and builds a sortable,
 * paged oracle.cabo table from them. initialize first runs the header query through
 * setColumnHeaders, which fills the per-column arrays and the ColumnInfo comparators. It then runs
 * the details query and folds the consecutive result rows of each violation into one
 * DictionaryData row, splitting comma-separated values into sub-value lists. A second pass builds
 * links for columns that have URL templates. The rows live in m_violationlist, which the paging,
 * sorting, row accessors and getTableBean all share, so initialize must run before paging, sorting
 * or rendering.
 */
package oracle.sysman.eml.ecm.compliance;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.beans.table.ColumnBean;
import oracle.cabo.ui.beans.table.SortableHeaderBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.collection.DataObjectListNodeList;
import oracle.cabo.ui.collection.UINodeList;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ecm.compliance.util.ComplianceJspUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Holds state for one request: it is created from the request, filled by initialize, then read by
 * the page for paging, sorting and rendering. The violation list and the column arrays are rebuilt
 * on each initialize call.
 */
public class ComplianceRuleDetailsTableData
{

    /**
     * Client locale used for resource bundle lookups; dates are formatted with a locale fetched
     * separately inside initialize.
     */
    private Locale m_locale = null;
    
    private String m_contextPath = null;

    /**
     * Number of policy rule columns plus EXTRA_COLUMNS, set by initializeTableInfo; every
     * per-column array below has this length.
     */
    public int m_numColumns = 0;

    /**
     * m_names, m_displayNames, m_types, m_urls, m_urlTypes and m_isVisibleFlags are indexed by the
     * zero-based policy column, so their last EXTRA_COLUMNS slots keep default values.
     * m_columnInfoArray and m_sortOffset are indexed one higher, because their slot 0 is the
     * target column.
     */
    public String m_names[] = null;

    public String m_displayNames[] = null;

    /**
     * Metric type per policy column; 0 selects number formatting and integer sorting, and any
     * other value selects text.
     */
    public int m_types[] = null;

    /**
     * URL template per policy column, or null when the column has no link; placeholders are ^NAME^
     * pairs resolved by getValueUrlDest.
     */
    public String m_urls[] = null;

    /**
     * URL type per policy column; 0 sets the isUrlForJsp flag passed to
     * PolicyJspUtil.encodePageProperty when links are built.
     */
    public int m_urlTypes[] = null;

    /**
     * Number of hidden policy columns at or before each full column index;
     * getNodeTypeColIndexOffset reads it.
     */
    public int m_sortOffset[] = null;
    
    /**
     * True unless IS_HIDDEN was set; hidden columns still get a ColumnBean but are not rendered.
     */
    public boolean m_isVisibleFlags[] = null;

    public Vector m_values = new Vector();

    /**
     * Passed to ComplianceJspUtil.getViewViolations when a template contains CANCEL_URL.
     */
    private boolean m_isCompliant = false;

    public int m_non_compliant_since_col = 0;

    public int m_target_name_col = 0;

    // Target name, non-compliant-since and last evaluation columns
    private static final int EXTRA_COLUMNS = 3;

    /**
     * Maps column name + row number + sub-value index to the raw sub-value, so a URL template can
     * pull values from other columns of the same row.
     */
    private HashMap m_urlMap = null;    

    /**
     * 1-based index of the first displayed row; the list's own start is this value minus one.
     */
    private int m_currentViolationlistTableVal = 1;

    /**
     * One DictionaryData per violation; it also carries the ColumnInfo array used for sorting.
     */
    private GenDataObjectList m_violationlist = null;

    /**
     * Label and comparator per full column: slot 0 target, slots 1..n policy columns, then
     * non-compliant-since and last evaluation.
     */
    private ColumnInfo m_columnInfoArray[] = null;

    private static Category logger = Category
            .getInstance(ComplianceRuleDetailsTableData.class.getName());
    /**
     * Returns one row per violation context column: 1 target name, 2 target type, 3 timezone
     * region, 4 column position, 5 column name, 8 value as text (numbers converted, null turned
     * into a single blank so the tokenizer gets a string), 12 hidden flag, 13 collection
     * timestamp, 14 last evaluation date, 15 violation GUID. The binds are the rule GUID in hex
     * and a LIKE pattern using backslash as its escape character. Metric category properties match
     * the target's or a blank wildcard. The ORDER BY keeps each violation's rows adjacent and in
     * position order.
     */
    private static final String getViolationDetails = "SELECT T.TARGET_NAME, "
            + "T.TARGET_TYPE, "
            + "T.TIMEZONE_REGION, "
            + "CTXDEF.COLUMN_POSITION, "
            + "VC.COLUMN_NAME, "
            + "MC.COLUMN_LABEL, "
            + "MC.COLUMN_LABEL_NLSID, "
            + "CASE VC.COLUMN_TYPE "
            + "WHEN 1 THEN " 
            + "NVL(VC.COLUMN_STR_VALUE, ' ') "
            + "ELSE "
            + "NVL(TO_CHAR(VC.COLUMN_VALUE), ' ') "
            + "END, " 
            + "VC.COLUMN_TYPE, "
            + "CTXDEF.URL_LINK_TEMPLATE,  "
            + "CTXDEF.URL_LINK_TYPE, "
            + "CTXDEF.IS_HIDDEN, " 
            + "V.COLLECTION_TIMESTAMP "
            + " AS NON_COMPLIANT_SINCE, "
            + "S.last_evaluation_date AS"
            + " LAST_EVALUATION, "
            + "V.VIOLATION_GUID "
            + "FROM "
            + " MGMT_CURRENT_VIOLATION V, " 
            + "MGMT_VIOLATION_CONTEXT VC, " 
            + "MGMT_POLICY_VIOL_CTXT_DEF CTXDEF, " 
            + "MGMT_TARGETS T, "
            + "MGMT_METRICS MT, "
            + "MGMT_METRICS MC, "
            + "MGMT_POLICIES P, " 
            + "MGMT_CS_RULE R, " 
            + "MGMT_CS_EVAL_SUMM_RQS S "
			+ "WHERE R.RULE_GUID = HEXTORAW(?) "
			+ "AND T.TARGET_NAME LIKE ? ESCAPE '\\' "
			+ "AND S.RQS_GUID = R.CS_GUID "
			+ "AND V.POLICY_GUID = R.POLICY_GUID "
			+ "AND T.TARGET_GUID = V.TARGET_GUID "
			+ "AND VC.TARGET_GUID = V.TARGET_GUID " 
			+ "AND VC.POLICY_GUID = V.POLICY_GUID "
			+ "AND VC.KEY_VALUE = V.KEY_VALUE "
			+ "AND VC.COLLECTION_TIMESTAMP = V.COLLECTION_TIMESTAMP "
			+ "AND CTXDEF.POLICY_GUID = V.POLICY_GUID "
			+ "AND VC.COLUMN_NAME = CTXDEF.COLUMN_NAME "
			+ "AND P.POLICY_GUID = V.POLICY_GUID "
			+ "AND MT.METRIC_GUID = P.METRIC_GUID "
			+ "AND MT.TARGET_TYPE = T.TARGET_TYPE "
			+ "AND S.TARGET_GUID = V.TARGET_GUID "
    		+ "AND MT.TYPE_META_VER = T.TYPE_META_VER "
    		+ "AND (MT.CATEGORY_PROP_1 = T.CATEGORY_PROP_1 OR MT.CATEGORY_PROP_1 = ' ') "
    		+ "AND (MT.CATEGORY_PROP_2 = T.CATEGORY_PROP_2 OR MT.CATEGORY_PROP_2 = ' ') "
    		+ "AND (MT.CATEGORY_PROP_3 = T.CATEGORY_PROP_3 OR MT.CATEGORY_PROP_3 = ' ') "
    		+ "AND (MT.CATEGORY_PROP_4 = T.CATEGORY_PROP_4 OR MT.CATEGORY_PROP_4 = ' ') "
    		+ "AND (MT.CATEGORY_PROP_5 = T.CATEGORY_PROP_5 OR MT.CATEGORY_PROP_5 = ' ') "
			+ "AND MC.METRIC_NAME = MT.METRIC_NAME "
			+ "AND MC.TARGET_TYPE = T.TARGET_TYPE "
    		+ "AND MC.TYPE_META_VER = T.TYPE_META_VER "
    		+ " AND (MC.CATEGORY_PROP_1 = T.CATEGORY_PROP_1 OR MC.CATEGORY_PROP_1 = ' ') "
    		+ "AND (MC.CATEGORY_PROP_2 = T.CATEGORY_PROP_2 OR MC.CATEGORY_PROP_2 = ' ') "
    		+ "AND (MC.CATEGORY_PROP_3 = T.CATEGORY_PROP_3 OR MC.CATEGORY_PROP_3 = ' ') "
    		+ "AND (MC.CATEGORY_PROP_4 = T.CATEGORY_PROP_4 OR MC.CATEGORY_PROP_4 = ' ') "
    		+ "AND (MC.CATEGORY_PROP_5 = T.CATEGORY_PROP_5 OR MC.CATEGORY_PROP_5 = ' ') "
            + "AND MC.METRIC_COLUMN = VC.COLUMN_NAME " 
            + "ORDER BY T.TARGET_NAME, " 
            + "V.KEY_VALUE, " 
            + "CTXDEF.COLUMN_POSITION "; 

    /**
     * Returns one row per context column of the rule's policy, in column position order: 1 column
     * name, 2 label, 3 label NLS id, 4 target type, 5 position, 6 URL template, 7 URL type, 8
     * metric type, 9 hidden flag. This order fixes the index each column gets in the per-column
     * arrays.
     */
    private static final String getColumnHeaders = "SELECT DISTINCT(MC.METRIC_COLUMN), MC.COLUMN_LABEL, MC.COLUMN_LABEL_NLSID, MC.TARGET_TYPE, "
            + "CTXDEF.COLUMN_POSITION, "
            + "CTXDEF.URL_LINK_TEMPLATE,  "
            + "CTXDEF.URL_LINK_TYPE, " 
            + "MC.METRIC_TYPE, "
            + "CTXDEF.IS_HIDDEN "
            + "FROM " 
            + "MGMT_CS_RULE R, " 
            + "MGMT_POLICIES P, " 
            + "MGMT_METRICS MT, "
            + "MGMT_METRICS MC, " 
            + "MGMT_POLICY_VIOL_CTXT_DEF CTXDEF " 
            + "WHERE R.RULE_GUID = HEXTORAW(?) "
            + "AND P.POLICY_GUID = R.POLICY_GUID "
            + "AND MT.METRIC_GUID = P.METRIC_GUID "
            + "AND MT.TARGET_TYPE = P.TARGET_TYPE " 
            + "AND MC.METRIC_NAME = MT.METRIC_NAME " 
            + "AND MC.TARGET_TYPE = MT.TARGET_TYPE " 
            + "AND CTXDEF.POLICY_GUID = P.POLICY_GUID "
            + "AND CTXDEF.COLUMN_NAME = MC.METRIC_COLUMN " 
            + "ORDER BY CTXDEF.COLUMN_POSITION "; 

    /**
     * Only captures values from the request. m_violationlist stays null until initialize runs;
     * getStart, getRow, getActualRow and getRowCount are the methods that allow for that.
     */
    public ComplianceRuleDetailsTableData(HttpServletRequest request) {
    	m_contextPath = request.getContextPath();
        // The client locale is fetched with argument 1 here, while date formatting in initialize
        // uses argument 2.
        m_locale = NLSUtil.getClientLocale(request, 1);
    }

    /**
     * index is 1-based; for example, index 11 starts the block at list position 10. all=true
     * widens the block to the whole list for show-all; otherwise a page holds ten rows.
     */
    public void setStartIndex(int index,boolean all)
    {
        m_currentViolationlistTableVal = index;
        m_violationlist.setStart(m_currentViolationlistTableVal - 1);
        if(!all)
            m_violationlist.setBlockSize(10);
        else
            m_violationlist.setBlockSize(m_violationlist.getMax());
    }

	public int getViolationListMax()
	{
		return m_violationlist.getMax();
	}
	
	public DataObjectList getViolationListData()
	{
		return m_violationlist; 
	}

	public DataObjectList getViolationListColHeaderData()
	{
		return m_violationlist.getColumnData();
	}

    /**
     * Returns an empty Hashtable on success, or titleText and mainText when any exception occurs.
     * The list is replaced even on failure, and rows read before the failure are kept.
     */
    public Hashtable initialize(PageInfo pageInfo,
            String selGuid,String selTargetName,
            String csGuid)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext context = pageInfo.getServletContext();
		// Prefix for relative links built by getValueUrlDest.
		String consolePath = EMServletUtil.getConsoleServletPath(context) + "/";
        Hashtable errors = new Hashtable();

        ResourceBundle rb = ResourceBundle.getBundle(ComplianceMsg.class
                .getName(), m_locale);
        ConnectionService connSrv = (ConnectionService) ServiceUtil
                .getService(context, ConnectionService.class.getName());
        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;

        int numRows = 0;
        int numCols = 0;
        
        String selectedTarget = ComplianceDetailsPageData.escapeLike(selTargetName) ;
        // A selection equal to the localized none choice means all targets, so the LIKE pattern
        // becomes % instead of the escaped name.
        if(selTargetName.equals(rb.getString("CHOICE_NONE"))) {
            	selectedTarget = "%";
        }
        
        // The list must exist before setColumnHeaders, because initializeTableInfo installs the
        // column info on it.
        m_violationlist = new GenDataObjectList();
        m_currentViolationlistTableVal = 1;

        PolicyJspUtil.getCountry(m_locale);
        String sql = null;

        try {
        
            // Runs before the details query: its count decides how many result rows make up one
            // violation, and it fills m_urls, m_names and the arrays used in the link pass.
            numCols = setColumnHeaders(pageInfo,selGuid);
            
            
            conn = connSrv.getConnection(request);
            sql = getViolationDetails ;
            stmt = conn.prepareStatement(sql);
            stmt.clearParameters();
            // Parameter 1 is converted with HEXTORAW, and parameter 2 is the LIKE pattern.
            stmt.setString(1, selGuid);
            stmt.setString(2,selectedTarget);

            rs = stmt.executeQuery();

            boolean firstRow = true ;
            int colPosition = 0 ;
            String targetName = null ;
            String targetType = null ;
            String region = null ;
            String colName = null ;
            String colValue = null ;
            Timestamp nonCompliantSince = null ;
            String fnonCompliantSince = null ;
            Timestamp lastEval = null ;
            String flastEval = null ;
			String violationGuid = null;

			GenDataObjectList valuelist = new GenDataObjectList() ;

            String targetURL = null ;
            Vector columnPos = new Vector(10,10);
            int numSubValues = 0;
            m_urlMap = new HashMap();

            // oneRow collects one violation across its result rows and is replaced after each add.
            DictionaryData oneRow = new DictionaryData();
            boolean pendingRow = false;
            boolean atEnd = false;
            // One violation spans up to numCols consecutive result rows. The query orders rows by
            // target, key value and column position, so each group holds at most one row per
            // context column. The inner loop consumes a whole group, and the outer rs.next() moves
            // to the next group. Rows also stop once PolicyJspUtil reports the row limit.
            while (!atEnd && (pendingRow || rs.next()) && ! PolicyJspUtil.checkExceededMaxRows(pageInfo,numRows)) {
                // Cleared because the row already under the cursor is now being consumed.
                pendingRow = false;

                 // The target fields and timestamps come from the first row of the group. They are
                 // the same on every row of one violation, since the rows share V's keys.
                 targetName = rs.getString(1);
                 targetType = rs.getString(2);
                 region = rs.getString(3);
                 boolean isVisible = !rs.getBoolean(12);
                 nonCompliantSince = rs.getTimestamp(13);
                 lastEval = rs.getTimestamp(14);
                 violationGuid = rs.getString(15);
                
                // A group ends when the violation GUID changes. For example, with 3 columns,
                // rows 1 to 3 form table row 0 and rows 4 to 6 form table row 1.
                for (int j=0; j<numCols; j++) {
                   
					// The database column position forms this column's keys, so the URL pass and
					// the table bindings find it only when positions run 1..numCols in header
					// order.
					colPosition = rs.getInt(4);
                    colName = rs.getString(5);
                    colValue = rs.getString(8);
					numSubValues = 0;
					valuelist = new GenDataObjectList();
					// Each comma-separated piece becomes one sub-value, and empty pieces are
					// skipped. For example, "a,b,...,c" puts a, b and ... into the list and stops,
					// while m_urlMap gets only a and b. A blank value yields one blank sub-value.
					StringTokenizer st = new StringTokenizer(colValue, ",");
					while (st.hasMoreTokens()) {
						DictionaryData valuedata = new DictionaryData();
						String subValue = st.nextToken();
						valuedata.put("value"+String.valueOf(colPosition),
						subValue);
						valuelist.addItem(valuedata);

						// A "..." value marks the end of the listed
						// values; stop at that point
						if (subValue.equals("...")) { 
							break;
						}

						// For example, column PORT in the third stored violation (numRows 2),
						// first sub-value, gives the key "PORT20".
						String key = colName+String.valueOf(numRows)
								+String.valueOf(numSubValues);
						m_urlMap.put(key,subValue);
						numSubValues++;
                    }

					// A column missing from a short group leaves no valuelist key; the link pass
					// and the comparators treat that as null.
					oneRow.put("valuelist"+String.valueOf(colPosition),
					valuelist);

                    // Enter a new column's data if we do not have all cols yet.
                    if (j < (numCols - 1)) {
                        // Advancing here moves to the next context column; at the end of the
                        // results, atEnd stops the outer loop once this row has been stored.
                        if (!rs.next()) {
                            atEnd = true;
                            break;
                        }
                        // Null-safe comparison. When the GUID changes, the row under the cursor
                        // starts the next violation, and pendingRow makes the outer loop reuse it
                        // instead of calling rs.next() again.
                        if (violationGuid == null ? rs.getString(15) != null
                                : !violationGuid.equals(rs.getString(15))) {
                            pendingRow = true;
                            break;
                        }
                    }
                }
                 
				 // Formatted in the client locale and the target's own timezone region; a null
				 // timestamp shows as an empty string.
				 fnonCompliantSince = (nonCompliantSince == null) ? ""
						: PolicyJspUtil.getFormattedDate(
							nonCompliantSince,
							NLSUtil.getClientLocale(request,
							2), region);
				 flastEval = (lastEval == null) ? ""
						: PolicyJspUtil.getFormattedDate(lastEval,
							NLSUtil.getClientLocale(request,
							2), region);
								
                 // Destination of the link in the target name column.
                 targetURL = PolicyJspUtil.getTargetDest(pageInfo,
				            targetName,targetType);

				oneRow.put("targetname",targetName);
				oneRow.put("targettype",targetType);
				oneRow.put("targetdest",targetURL);
				oneRow.put("noncompliantsince",fnonCompliantSince);
				oneRow.put("lastEvaluation",flastEval);
				oneRow.put("violationGuid",violationGuid);

				// numRows counts stored rows; it is checked against the page row limit and forms
				// the row part of m_urlMap keys.
				m_violationlist.addItem(oneRow);
                 numRows++ ;
                 oneRow = new DictionaryData();
				
            }           
        } catch (SQLException e) {
            // Both handlers set the localized SQL_ERROR title; the general handler uses toString
            // when the exception has no message.
            ComplianceJspUtil.logException(e, logger);
            errors.put("titleText", rb.getString("SQL_ERROR"));
            errors.put("mainText", e.getMessage());
        } catch (Exception e) {
            ComplianceJspUtil.logException(e, logger);
            errors.put("titleText", rb.getString("SQL_ERROR"));
            errors.put("mainText", e.getMessage() != null ? e.getMessage() : e.toString());
        } finally {
            // Runs on success and on failure, so the connection is released either way.
            JDBCUtil.close(conn, stmt, rs);
        }

		///////////////////////////////////////////////////////////
		// Now set the row for the urls for the values in the rows
		///////////////////////////////////////////////////////////

		for (int rowIndex=0; rowIndex < numRows; rowIndex++) {
			// Second pass, run once all rows exist so that a template can refer to any column of
			// the same row. rowIndex is passed as the row part of m_urlMap keys, which the first
			// pass built from numRows in insertion order.
			DictionaryData row = (DictionaryData)m_violationlist.getItem(rowIndex);
			
			String violationGuid = null;

			for (int colIndex=0; colIndex < numCols; colIndex++) {
				String colUrl = m_urls[colIndex];
				if (colUrl != null) {
					// Assumes that the policy column at colIndex stored its values under position
					// colIndex+1.
					int colPosition = colIndex+1;
					GenDataObjectList valuelist = (GenDataObjectList)	
										row.selectValue(null,
										"valuelist"+
										String.valueOf(colPosition));
					// A null list means the violation had no row for this column, so no links are
					// built for it.
					int valueCount = (valuelist == null) ? 0 : valuelist.getLength();
					for (int valueIndex=0; valueIndex<valueCount; valueIndex++) {
						DictionaryData valuedata =
							(DictionaryData)valuelist.getItem(valueIndex);
						String colValue = (String)valuedata.selectValue(null,
												"value"+String.valueOf(colPosition));

						// A "..." value marks the end of the listed
						// values; stop at that point
						if (colValue.equals("...")) { 
							break;
						}

						// URL type 0 selects the JSP form of encoding for the substituted values.
						boolean isUrlForJsp = m_urlTypes[colIndex] == 0;
						String valueUrl = getValueUrlDest(pageInfo, csGuid, consolePath,isUrlForJsp, colUrl,
											m_names[colIndex],colValue,rowIndex,valueIndex,row); 
						// Stored next to the sub-value under valuedest<pos>, where the column's
						// LinkBean destination binding reads it.
						valuedata.put("valuedest"+String.valueOf(colPosition),valueUrl);
					}
				}
			}
		}

        // Index numCols+1 is the non-compliant-since ColumnInfo; with 3 policy columns that is
        // index 4.
        m_violationlist.sort(numCols+1, false); // sort descending by non-compliant-since time.

		// Each load resets the table to the first page of ten rows.
		m_violationlist.setBlockSize(10);
        m_violationlist.setStart(m_currentViolationlistTableVal - 1);
        
        return errors;
    }
    
    /**
     * Adds the hidden-column count recorded at idx. For example, flags visible, hidden, visible
     * give m_sortOffset {0,0,1,1,1,1}, so idx 2 maps to 3 and idx 3 maps to 4.
     */
    public int getNodeTypeColIndexOffset(int idx) 
    {
    	return (m_sortOffset[idx] + idx);
    }
    
    /**
     * Rethrows any failure instead of filling an error table, leaving it to initialize to catch.
     * Returns the number of context columns, 0 when the rule has none.
     */
    public int setColumnHeaders(PageInfo pageInfo, String selGuid) throws SQLException, Exception
    {
        
        HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext context = pageInfo.getServletContext();
		String consolePath = EMServletUtil.getConsoleServletPath(context) + "/";
        Hashtable errors = new Hashtable();
        
        ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());
        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        
        // Fetch all column data
        int colPosition = 0 ;
        String colName = null ;
        int colType = 0 ;
        String colDisplayName = null ;
        String colDisplayNLSID = null ;
        String url = null ;
        int urlType = 0 ;
        boolean isVisible = false;
        String targetType = null;
		String sql = null;        
        
		Vector colNames = new Vector(10,10);
		Vector colDisplayNames = new Vector(10,10);
		Vector colDisplayFormats = new Vector(10,10);
		Vector colURL = new Vector(10,10);
		Vector colURLTypes = new Vector(10,10);
		Vector colIsVisibleFlags = new Vector(10,10);
		int numcols = 0;
		
		try {
       
	        conn = connSrv.getConnection(request);
	        sql = getColumnHeaders;
	        stmt = conn.prepareStatement(sql);
	        stmt.clearParameters();
			stmt.setString(1,selGuid);
	        rs = stmt.executeQuery();
		    
	        while (rs.next()) {
				colName = rs.getString(1);
				colDisplayName = rs.getString(2);
				colDisplayNLSID = rs.getString(3);
				targetType = rs.getString(4);
				colPosition = rs.getInt(5);
				url = rs.getString(6);
				urlType = rs.getInt(7);
				colType = rs.getInt(8);
				// IS_HIDDEN is inverted, so a false or null flag means the column is visible.
				isVisible = !rs.getBoolean(9);
                // Falls back to the raw column name when no localized label is found.
                String metricLabel = TargetMetricUtil.getLocalizedLabel(request, targetType, colDisplayName, colDisplayNLSID);

                if(metricLabel == null)
                {
	                metricLabel = colName;
                }
                
	            Integer type = new Integer(colType);

	            colNames.addElement(colName);
	            colDisplayNames.addElement(metricLabel);
	            colDisplayFormats.addElement(type);
	            colURL.addElement(url);
	            colURLTypes.addElement(new Integer(urlType));
	            colIsVisibleFlags.addElement(new Boolean(isVisible));
	            numcols+=1;
			}
			
			// Called only after every row is read, because the arrays are sized from numcols.
			initializeTableInfo(context, 
					request, 
					numcols, 
					colNames, 
					colDisplayNames, 
					colDisplayFormats, 
					colURL, 
					colURLTypes, 
					colIsVisibleFlags);
		} catch(SQLException e) {
			throw e ;
		} catch(Exception e) {
			throw e ;
		} finally {
            JDBCUtil.close(conn, stmt, rs);
        }

		return numcols; 
			
    }

    /**
     * columnIndex is a full index into the ColumnInfo array: 0 is the target, then the policy
     * columns, then the two date columns.
     */
    public void sortList(int columnIndex, boolean bAscending)
    {
       m_violationlist.sort(columnIndex, bAscending);
    }
    
    /*
	   Builds the link for a value by replacing each ^PARAM^ placeholder
	   in the URL template: the column's own name gets the value, TARGET_NAME
	   and TARGET_TYPE get the row's target, CANCEL_URL gets the violations
	   page, and any other name gets the matching column value of the row.
	   Relative links are prefixed with the console path.
     */
    private String getValueUrlDest(PageInfo pageInfo, String csGuid, String consolePath,
			boolean isUrlForJsp,
			String colUrl, 
			String colName, 
			String colValue,
			int rowIndex, // this is the index in the row
			int valueIndex, // this is the index of the value in the listbox
			DictionaryData row) {

		String targetName = (String)row.selectValue(null,"targetname");
		String targetType = (String)row.selectValue(null,"targettype");

		if (colUrl == null) {
			return ("");
		}
		
		// Each pass replaces the leftmost ^NAME^ pair and rescans the rebuilt string from its
		// start. For example, "x.jsp?t=^TARGET_NAME^&p=^PORT^" first becomes x.jsp?t=<encoded
		// target>&p=^PORT^, and then the PORT value is substituted.
		for (int beginIndex = colUrl.indexOf('^') ; beginIndex >= 0 ; beginIndex = colUrl.indexOf('^')) { 
			
			int endIndex = colUrl.indexOf('^', beginIndex+1);
			// An unpaired ^ makes the whole link empty.
			if (endIndex < 0) {
				return("");
			}
			
			StringBuffer link = new StringBuffer(colUrl.substring(0,beginIndex));
			String paramName = colUrl.substring(beginIndex+1,endIndex);
			// The ^ before and after the param are not to be added
			if (paramName.equals(colName)) { // This column's value to replace
					link.append(PolicyJspUtil.encodePageProperty(colValue, isUrlForJsp));
			} else if (paramName.equals("TARGET_NAME")) { // The targetname to replace
					link.append(PolicyJspUtil.encodePageProperty(targetName, isUrlForJsp));
			} else if (paramName.equals("TARGET_TYPE")) { // the targetype to replace
					link.append(PolicyJspUtil.encodePageProperty(targetType, isUrlForJsp));
			} else if (paramName.equals("CANCEL_URL")) {
					/* Special processing for Cancel URL of the Viewer*/
					String cancelUrl = ComplianceJspUtil.getViewViolations(pageInfo.getServletRequest(), csGuid, m_isCompliant);
					link.append(URLUtil.encode(cancelUrl, "UTF-8"));
			} else {
					// For row 4 and sub-value 1, parameter HOST looks up HOST41; if that column
					// has fewer sub-values, the lookup falls back to HOST40 and then to an empty
					// string.
					String key = paramName+String.valueOf(rowIndex)
							  +String.valueOf(valueIndex);

					String value = (String)m_urlMap.get(key);

					if (value == null) {
						// No value at this index; fall back on the
						// first value of that column in the row
						key = paramName+String.valueOf(rowIndex)+"0";
						value = (String) m_urlMap.get(key);
						if (value == null) {
							value = "";
						}
				}

					// Values that already begin with http are inserted without encoding.
					if (value.startsWith("http")) { // take it as it is
						link.append(value);
					} else {
						link.append(PolicyJspUtil.encodePageProperty(value, isUrlForJsp));
					}
			}

			link.append(colUrl.substring(endIndex+1));
			colUrl = link.toString();
		}
		// The check ignores case; only relative results get the console servlet path prefix.
		String destUrl = colUrl.toLowerCase().startsWith("http") ? colUrl : consolePath + colUrl;
		return (destUrl);
    }

    /**
     * Needs initialize to have run. Columns are added in ColumnInfo order (target link, one per
     * policy column, then the two date columns), so the index given to setSort for each header is
     * the one sortList receives.
     */
    public UINode getTableBean() 
	{
		ResourceBundle rb = ResourceBundle.getBundle(ComplianceMsg.class.getName(), m_locale);

		TableBean tablebean = new TableBean("ruleDetailsList", m_violationlist);
    	tablebean.setPartialRenderMode("self");
		tablebean.setID("ruleDetailsList");
		tablebean.setSummary(rb.getString("TBLSUM_RESULTSTABLE"));
		tablebean.setShowAll("yes");
		
		String dataKeys[] = { UIConstants.TEXT_ATTR.getAttributeName(), UIConstants.SORTABLE_ATTR.getAttributeName() };

		ColumnBean colbean = new ColumnBean();
		SortableHeaderBean header = new SortableHeaderBean();
		header.setText(m_columnInfoArray[0].label);
		setSort(header, 0);
		colbean.setColumnHeader(header);

		DictionaryData colRow = new DictionaryData();
		colRow.put("columnDataFormat", "textFormat");
		colbean.setColumnFormat(colRow);

		LinkBean lb = new LinkBean();
		lb.setTextBinding("targetname");
		lb.setDestinationBinding("targetdest");
		lb.setOnClick("javasript:if(top!==self){top.document.location.href=href; form.submit();}");
		colbean.addIndexedChild(lb);
		tablebean.addIndexedChild(colbean);

		// Every policy column gets a ColumnBean, so positions stay aligned with m_columnInfoArray;
		// hidden ones are simply not rendered.
		int numPolicyRuleColumns = m_columnInfoArray.length - EXTRA_COLUMNS;
		int numVisiblePolicyRuleColumns = 1;
		int colIndex = 0;
		for (colIndex = 0; colIndex < numPolicyRuleColumns; colIndex++)
		{
			colbean = new ColumnBean();
			colbean.setRendered( m_isVisibleFlags[colIndex] );
			numVisiblePolicyRuleColumns++;

			header = new SortableHeaderBean();
			header.setText(m_columnInfoArray[colIndex+1].label);
			setSort(header, colIndex+1);
			colbean.setColumnHeader(header);

			colRow = new DictionaryData();
			// Metric type 0 is shown in number format, and every other type as text.
			if (m_types[colIndex] == 0) 
			{
				colRow.put("columnDataFormat", "numberFormat");
			} 
			else 
			{
				colRow.put("columnDataFormat", "textFormat");
			}
			colbean.setColumnFormat(colRow);
			
			// Each sub-value becomes its own link, laid out in a row separated by width-3 spacers.
			FlowLayoutBean slb = new FlowLayoutBean();
			
			SpacerBean spacer = new SpacerBean();
			spacer.setWidth(3);
			slb.setSeparator(spacer); 
	
			LinkBean childcontents = new LinkBean();
			childcontents.setTextBinding("value"+String.valueOf(colIndex+1));
			// Columns without a template get no destination binding.
			if ( m_urls[colIndex] != null ) 
			{
				childcontents.setDestinationBinding("valuedest"+String.valueOf(colIndex+1));
				childcontents.setOnClick("javasript:if(top!==self){top.document.location.href=href; form.submit();}");
			}

			// Repeats childcontents once per entry of the row's valuelist<n>, with each copy bound
			// to value<n> of its entry.
			UINodeList nodeList = new DataObjectListNodeList(childcontents, new DataBoundValue("valuelist"+String.valueOf(colIndex+1)));
			slb.setIndexedNodeList(nodeList);

			colbean.addIndexedChild(slb);
			tablebean.addIndexedChild(colbean);
		
		}


		colbean = new ColumnBean();
		header = new SortableHeaderBean();
		// After the loop, colIndex equals the number of policy columns, so +1 and +2 reach the two
		// date columns.
		header.setText(m_columnInfoArray[colIndex+1].label);
		setSort(header, colIndex+1);
		colbean.setColumnHeader(header);
		colRow = new DictionaryData();
		colRow.put("columnDataFormat", "textFormat");
		colbean.setColumnFormat(colRow);
		StyledTextBean stb = new StyledTextBean();
		stb.setTextBinding("noncompliantsince");
		colbean.addIndexedChild(stb);
		tablebean.addIndexedChild(colbean);
		numVisiblePolicyRuleColumns++;

		colbean = new ColumnBean();
		header = new SortableHeaderBean();
		header.setText(m_columnInfoArray[colIndex+2].label);
		setSort(header, colIndex+2);
		colbean.setColumnHeader(header);
		colRow = new DictionaryData();
		colRow.put("columnDataFormat", "textFormat");
		colbean.setColumnFormat(colRow);
		stb = new StyledTextBean();
		stb.setTextBinding("lastEvaluation");
		colbean.addIndexedChild(stb);
		tablebean.addIndexedChild(colbean);
		numVisiblePolicyRuleColumns++;

		tablebean.setMinValue(1);
		tablebean.setMaxValue(m_violationlist.getMax());
		tablebean.setValue(m_currentViolationlistTableVal);

		// After show-all, the block size equals the list size, and the bean is given ten instead.
		// For example, with 25 rows and setStartIndex(1, true) the block is 25, so the bean gets
		// 10.
		if (m_violationlist.getBlockSize() != m_violationlist.getMax()) {
			tablebean.setBlockSize(m_violationlist.getBlockSize());
		}
		else {
			tablebean.setBlockSize(10);
		}
		tablebean.setFormSubmitted(true);

		String tableWidth = "100%";
		tablebean.setWidth(tableWidth);
		
		DictionaryData tablebandformat = new DictionaryData();
		tablebandformat.put("tableBanding", "rowBanding");
		tablebean.setTableFormat(tablebandformat);	
		tablebean.setAlternateText(rb.getString("MSG_NO_VIOLATIONS_FOUND"));
		
		return tablebean;
	}    

	/**
	 * Returns -1 before initialize has run.
	 */
	public int getStart()
	{
		return (m_violationlist == null) ? -1 : m_violationlist.getStart();
	}

    /**
     * Returns null before initialize or when the list is empty; otherwise it reads through
     * getItem, whereas getActualRow uses getActualItem.
     */
    public DictionaryData getRow(int rowIndex) 
    {
        DictionaryData row = null;
        int count = 0;
        if(m_violationlist == null ||(count = m_violationlist.getLength()) == 0) {
            return row;
        }
   
        row = (DictionaryData)m_violationlist.getItem(rowIndex);

		return row;
    }


    public DictionaryData getActualRow(int rowIndex) 
    {
        DictionaryData row = null;
        int count = 0;
        if(m_violationlist == null ||(count = m_violationlist.getLength()) == 0) {
            return row;
        }
   
        row = (DictionaryData)m_violationlist.getActualItem(rowIndex);

		return row;
    }

    /**
     * The currently sorted column shows its direction, and every other column is marked sortable.
     */
    private void setSort(SortableHeaderBean header, int colIndex) 
	{
		
		if (m_violationlist.getSortedColumnIndex() == colIndex) 
		{
			header.setSortable(m_violationlist.isSortedColumnAscending() ? "ascending" : "descending");
		} 
		else 
		{
			header.setSortable("yes");
		}
    }

	/**
	 * Returns 0 before initialize has run.
	 */
	public int getRowCount() {
		return (m_violationlist == null) ? 0 : m_violationlist.getLength();
	}

	/**
	 * Lays out the full column set: slot 0 target, slots 1..n policy columns, slot n+1
	 * non-compliant-since, slot n+2 last evaluation.
	 */
	private void initializeTableInfo(ServletContext context,
					HttpServletRequest request,
                     int numPolicyRuleColumns,
                     Vector colNames,
                     Vector colDisplayNames,
                     Vector colDisplayFormats,
                     Vector colURLs,
                     Vector colURLTypes,
					 Vector colIsVisibleFlags)
	{
		ResourceBundle rb = ResourceBundle.getBundle(ComplianceMsg.class.getName(), m_locale);	
		int non_compliant_since_col_index = numPolicyRuleColumns + 1;

		// Save the column info
		m_numColumns = numPolicyRuleColumns + EXTRA_COLUMNS;

		m_names = new String[m_numColumns];
		m_displayNames = new String[m_numColumns];
		m_types = new int[m_numColumns];
		m_urls = new String[m_numColumns];
		m_urlTypes = new int[m_numColumns];
		m_isVisibleFlags = new boolean[m_numColumns];
		m_sortOffset = new int[m_numColumns];
		m_columnInfoArray = new ColumnInfo[m_numColumns];
    
		// First column is Target Column
		m_columnInfoArray[0] = new ColumnInfo(rb.getString("LBL_TARGETNAME"), new NamedStringComparator("targetname"), true);
		m_sortOffset[0] = 0;
		// Number of hidden columns so far
		int offset = 0;
		for (int i = 0; i < numPolicyRuleColumns; i++) 
		{
			int displayFormat = ((Integer) colDisplayFormats.get(i)).intValue();
			if (displayFormat == 0) // numeric column
			{
				// The comparator reads the row's valuelist<i+1> and the value<i+1> entries inside
				// it, matching the keys written by initialize.
				m_columnInfoArray[i+1] = new ColumnInfo((String) colDisplayNames.get(i), 
				new CommonIntegerComparator("valuelist"+String.valueOf(i+1), "value"+String.valueOf(i+1)), true);
			}
			else
			{
				m_columnInfoArray[i+1] = new ColumnInfo((String) colDisplayNames.get(i), 
				new CommonStringComparator("valuelist"+String.valueOf(i+1), "value"+String.valueOf(i+1)), true);
			}
			m_names[i] = (String) colNames.get(i);
			m_displayNames[i] = (String) colDisplayNames.get(i);
			m_types[i] = displayFormat;
			m_urls[i] = (String) colURLs.get(i);
			m_urlTypes[i] = ((Integer) colURLTypes.get(i)).intValue();
			
			m_isVisibleFlags[i] = ((Boolean) colIsVisibleFlags.get( i )).booleanValue();

			if ( ! m_isVisibleFlags[i] )
			{
				offset++;
			}

			// The count includes this column; for example, if the first policy column is hidden,
			// m_sortOffset[1] is already 1.
			m_sortOffset[i+1] = offset;
		}

		// Both date columns sort by parsing their formatted strings back with the request's
		// settings.
		m_columnInfoArray[non_compliant_since_col_index] = new ColumnInfo(rb.getString("LBL_NONCOMPLIANTSINCE"), new FormattedTimestampComparator("noncompliantsince", 
																														context, request), true);
		m_sortOffset[non_compliant_since_col_index] = offset;
			
		m_columnInfoArray[non_compliant_since_col_index+1] = new ColumnInfo(rb.getString("LBL_LASTEVALUATION"), new FormattedTimestampComparator("lastEvaluation", 
																														context, request), true);
		m_sortOffset[non_compliant_since_col_index+1] = offset;
		// Requires m_violationlist to exist, which initialize ensures before calling
		// setColumnHeaders.
		m_violationlist.setColumnInfo(m_columnInfoArray);										

	}


	/**
	 * Orders rows by all sub-values of one column joined together, ignoring case; a row without
	 * the column compares lower. For example, lists [b, A] and [ba] both give "ba" once case is
	 * ignored, so they compare equal.
	 */
	public class CommonStringComparator implements Comparator, Serializable
	{
		String compareKey = "";
		String compareListKey = "";

		public CommonStringComparator(String listkey, String key) 
		{
			compareListKey = listkey;
			compareKey = key;
		}

		public int compare(Object o1, Object o2) 
		{
			DataObject obj1 = (DataObject) o1;
			DataObject obj2 = (DataObject) o2;

			GenDataObjectList name1 = (GenDataObjectList)obj1.selectValue(null, compareListKey);
			GenDataObjectList name2 = (GenDataObjectList)obj2.selectValue(null, compareListKey);

			
			if (name1 == null && name2 == null) 
			{
				return 0;
			} 
			if (name1 == null) 
			{
				return -1;
			} 
			if (name2 == null) 
			{
				return 1;
			}

			// Concatenate all values of each list
			StringBuffer tmpname1buffer= new StringBuffer();
			// Entries of "..." are part of the joined text too.
			for(int i=0;i<name1.getLength();i++)
				tmpname1buffer.append((String) name1.getItem(i).selectValue(null, compareKey));
				
			StringBuffer tmpname2buffer= new StringBuffer();
			for(int i=0;i<name2.getLength();i++)
				tmpname2buffer.append((String) name2.getItem(i).selectValue(null, compareKey));

			return String.CASE_INSENSITIVE_ORDER.compare(tmpname1buffer.toString(),
				tmpname2buffer.toString());
		}
	}

	/**
	 * Compares only the first sub-value as an int; a missing list compares lower, and text that
	 * does not parse counts as -1. For example, "12" against "7" gives 5, and "n/a" counts as -1,
	 * so it sorts before 0.
	 */
	public class CommonIntegerComparator implements Comparator, Serializable
	{
		String compareKey = "";
		String compareListKey = "";

		public CommonIntegerComparator(String listkey, String key) 
		{
			compareListKey = listkey;
			compareKey = key;
		}

		public int compare(Object o1, Object o2) 
		{
			DataObject obj1 = (DataObject) o1;
			DataObject obj2 = (DataObject) o2;
			
			GenDataObjectList name1 = (GenDataObjectList)obj1.selectValue(null, compareListKey);
			GenDataObjectList name2 = (GenDataObjectList)obj2.selectValue(null, compareListKey);
		  				
			if (name1 == null && name2 == null) 
			{
				return 0;
			} 
			if (name1 == null) 
			{
				return -1;
			} 
			if (name2 == null) 
			{
				return 1;
			}

			int value1 = -1 ;
			try 
			{
				value1 = Integer.parseInt((String)name1.getItem(0).selectValue(null, compareKey));
			} catch (NumberFormatException e ) 
			{
				value1 = -1 ;
			}

			int value2 = -1 ;
			try 
			{
				value2 = Integer.parseInt((String)name2.getItem(0).selectValue(null, compareKey));
			} catch (NumberFormatException e ) 
			{
				value2 = -1 ;
			}			
			
			return value1 - value2;

		}
	}

	/**
	 * Compares formatted date strings by parsing them back with NLSUtil; when either side yields
	 * no date, the pair compares equal.
	 */
	public class FormattedTimestampComparator  implements Comparator, Serializable
	{
		private String m_keyName;
		private ServletContext m_context;
		private HttpServletRequest m_request;

		public FormattedTimestampComparator(String keyName, ServletContext context, HttpServletRequest request)
		{
			this.m_keyName = keyName;
			this.m_context = context;
			this.m_request = request;
			// A null key becomes an empty string, so selectValue always receives a string.
			if (m_keyName == null)
			{
				m_keyName = "";
			}
		}
		public int compare(Object o1, Object o2) 
		{
			DataObject obj1 = (DataObject) o1;
			DataObject obj2 = (DataObject) o2;
			
			String formattedDate1 =  (String)obj1.selectValue(null, m_keyName);
			Date date1 = null;
			try 
			{
				// Any exception while parsing the first value leaves date1 null.
				date1 =  NLSUtil.parseDate(m_context, m_request, formattedDate1);
			} catch (Exception e) 
			{
    			date1 = null;
			}
			
			String formattedDate2 =  (String)obj2.selectValue(null, m_keyName);
			Date date2 = null;
			
			try 
			{
				date2 =  NLSUtil.parseDate(m_context, m_request, formattedDate2);
			} catch (NumberFormatException e) 
			{
    			date2 = null;	
			}


			// Only two parsed dates are ordered; every other pair returns 0.
			if (date1 != null && date2 != null)
			{
				return date1.compareTo(date2);
			}
			else
			{
				return 0;
			}
		}
	}	
	
}
