/*
 * Builds a table of rule results from a SQL query. populateTable runs the statement set by
 * setSqlStatement and sums the returned counts per rule into six buckets. It then fills one row
 * per rule with the counts, a drilldown URL for each bucket and a stacked cigar chart. The page
 * layer reads cells through selectValue, which maps keys such as LBL_TOTAL, SORT_TOTAL or
 * DEST_TOTAL to the current row's value, its sorting status or its link. setSqlStatement must come
 * before populateTable, and setPageInfo before selectValue. The cigar legend built during
 * population is kept in a field for later rendering.
 */
package oracle.sysman.eml.ecm.csa;

import java.awt.Color;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URLEncoder;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.sysman.emSDK.chart.ChartLegendEntry;
import oracle.sysman.emSDK.chart.ChartRenderer;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.StackedCigar;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.eml.ecm.util.table.UIXDataSource;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorDate;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorLong;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorString;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class SearchCSARulesBean  extends UIXDataSource
{
    /**
     * Columns 0 to 6 hold the rule name and its counts, 7 to 12 the drilldown URL for each count
     * in the same order, and 13 the rendered cigar. S_NUM_COLS must stay one past the highest
     * index, because the constructor loops up to it and m_colTypes needs that many entries.
     */
    public static final int S_COLIDX_RULE 		= 0;
    public static final int S_COLIDX_TOTAL 		= 1;
    public static final int S_COLIDX_CRITICAL 	= 2;
    public static final int S_COLIDX_WARNING 	= 3;
    public static final int S_COLIDX_INFO 		= 4;
    public static final int S_COLIDX_PASSED 	= 5;
    public static final int S_COLIDX_NA 		= 6;

    public static final int S_COLIDX_TOTAL_DEST 	= 7;
    public static final int S_COLIDX_CRITICAL_DEST 	= 8;
    public static final int S_COLIDX_WARNING_DEST 	= 9;
    public static final int S_COLIDX_INFO_DEST 		= 10;
    public static final int S_COLIDX_PASSED_DEST 	= 11;
    public static final int S_COLIDX_NA_DEST 		= 12;

    public static final int S_COLIDX_CIGAR		= 13;

    private static Category logger = Category.getInstance("em.ecm.searchCSAClient.bean");
    private static final int S_NUM_COLS = 14;

    // column types: 0 = string, 1 = long, 2 = date
    private static int[] m_colTypes = {	0,
            1,
            1,
            1,
            1,
            1,
            1,
            0,
            0,
            0,
            0,
            0,
            0,
            0
    };


    private String m_header = null;
    private String m_destination = null;
    /**
     * Starts empty and populateTable prepares whatever is stored here, so setSqlStatement must be
     * called first; the query result must expose columns labelled rule, status and count.
     */
    private String m_sqlStatement = "";
    private boolean m_ignoreExemptions = false;
    private String m_searchType = "simple";
    private PageInfo m_pageInfo = null;
    /**
     * Set only when populateTable reaches the chart step; until then it stays null, and
     * getCigarLegend and the LBL_CIGAR_LEGEND key return it as is.
     */
    private UINode m_cigarLegend = null;
    private Locale m_locale = Locale.getDefault();

    // Colors used by the cigar graphs
    public static final Color COLOR_PASSED   = new Color( 0x00CC00 );
    /**
     * The five colors go to the chart in critical, warning, info, passed, N/A order, matching the
     * segment values and descriptors built in populateTable.
     */
    public static final Color COLOR_NA       = new Color( 0xD0D0D0 );
    public static final Color COLOR_INFO     = new Color( 0x6699CC );
    public static final Color COLOR_WARNING  = new Color( 0xFF9900 );
    public static final Color COLOR_CRITICAL = new Color( 0xFF0000 );


    /**
     * Public constructor.
     **/
    public SearchCSARulesBean( HttpServletRequest request )
    {
        super(S_NUM_COLS);
        setBlockSize( 25 );

        // m_locale belongs to this bean and is used by the date comparators and the resource
        // bundle lookups.
        m_locale = NLSUtil.getClientLocale(request);
        // enable sorting on all columns
        for (int i=0; i < S_NUM_COLS; i++) {
            // Every column starts with status 1 here; populateTable later gives the rule column
            // status 2 after sorting it.
            this.setColumnSortingStatus(i,1);

            switch(m_colTypes[i]){
                case 1:
                    this.setComparator(i,new UIXDataSourceComparatorLong(i));
                    break;
                case 2:
                    this.setComparator(i,new UIXDataSourceComparatorDate(i,m_locale));
                    break;
                // default shares the string branch, so any type code other than 1 or 2, including
                // the URL and cigar columns, is compared as a string.
                default:
                case 0:
                    this.setComparator(i,new UIXDataSourceComparatorString(i));
                    break;
            }

        }

    }

    /**
     * This function returns the header string
     *
     * @return
     */
    public String getHeader()
    {
        return m_header;
    }
 
    /**
     * This function runs the rules query and populates the table
     *
     * @param connSrv
     * @param pageInfo
     */
    public Hashtable populateTable(ConnectionService connSrv, PageInfo pageInfo, String searchBeanID)
    {
        // The same Hashtable is returned in every case: empty on success, or holding titleText and
        // mainText when an exception is caught. Rows added before the failure stay in the table.
        ResultSet rset = null;
        PreparedStatement stmt = null;
        Hashtable errors = new Hashtable();

        HttpServletRequest request = pageInfo.getServletRequest();


        Connection conn = null;
        ResourceBundle rb = ResourceBundle.getBundle(CSAResourceBundle.class.getName(), m_locale);
        request.getSession(true);
        ServletContext context = pageInfo.getServletContext();
        // maxRows is only compared with the final row count to decide whether to attach a
        // row-limit message; it does not stop rows from being added.
        int maxRows = SearchUtil.getMaxNumRows(context);
        String consolePath = EMServletUtil.getConsoleServletPath(context);


        //database column names
        String rule = null;
        String passed = null;
        String info = null;
        String warning = null;
        String critical = null;

        int status = 0;
        int count = 0;
        HashMap rulesMap = new HashMap();

        try {

            conn = connSrv.getConnection(pageInfo.getServletRequest());
            // Starts at -1 and is incremented before each row is added, so it is always the
            // zero-based index of the last row; for three rules it ends at 2.
            int numRowsRetrieved = -1;



            stmt = conn.prepareStatement(m_sqlStatement);
            rset = stmt.executeQuery();

            if (rset != null) {
                while (rset.next()) {

                    // findColumn looks columns up by label, so the query must alias its columns
                    // rule, status and count.
                    rule = rset.getString(rset.findColumn("rule"));
                    status = rset.getInt(rset.findColumn("status"));
                    count = rset.getInt(rset.findColumn("count"));

                    // Maps the status code to a bucket: 25 goes to 1 (critical column), 20 to 2
                    // (warning), 18 to 3 (info), 15 to 4 (passed) and -2 to 5 (N/A). Any other
                    // code also lands in 5 because of this default. Index 0 holds the running
                    // total.
                    int idx = 5;

                    if (status == -2)
                        idx = 5;
                    else if (status == 15)
                        idx = 4;
                    else if (status == 18)
                        idx = 3;
                    else if (status == 20)
                        idx = 2;
                    else if (status == 25)
                        idx = 1;

                    // Several result rows may name the same rule, and their counts are summed. For
                    // example, rows (r, 25, 2) and (r, 18, 3) give {5, 2, 0, 3, 0, 0}.
                    if (rulesMap.containsKey(rule))
                    {
                        int[] statArray = (int[])rulesMap.get(rule);

                        statArray[idx] += count;
                        statArray[0] += count;

                        // The array was changed in place, so this put stores the same reference
                        // again.
                        rulesMap.put(rule,statArray);
                    }
                    else {

                        // First row for this rule: the bucket and the total both start at this
                        // row's count.
                        int[] statArray = {0,0,0,0,0,0};

                        statArray[idx] = count;
                        statArray[0] = count;

                        rulesMap.put(rule,statArray);
                    }



                }
                //just do this calc once
                Object[] ruleNames = rulesMap.keySet().toArray();



                // initialize charting package
                ArrayList cigarData = new ArrayList();
                EmChartImageMapItem [][] cigarDescriptor;
                // Holds one row of five image-map items per rule, in critical, warning, info,
                // passed, N/A order. This order must match cigarRow and colorChips so that each
                // segment gets the right link and color.
                cigarDescriptor = new EmChartImageMapItem[ruleNames.length][5];

                // HashMap key order is unspecified, so rows are added in no set order and the sort
                // at the end puts them in rule-name order. Loop index i and numRowsRetrieved stay
                // equal, which lets cigar i land on row i.
                for (int i=0;i<ruleNames.length;i++) {
                    numRowsRetrieved = numRowsRetrieved + 1;
                    // insert a new row for the rule result
                    addRows(1);

                    String ruleName = (String)ruleNames[i];
                    // Encoding with UTF-8 keeps names with spaces or ampersands intact as the rule
                    // parameter; for example, a b&c becomes a+b%26c.
                    String encRuleName = URLEncoder.encode(ruleName, "UTF-8");
                    int[] statArray = (int[]) rulesMap.get(ruleNames[i]);

                    // fill in the rule name and count columns

                    setDataAt(numRowsRetrieved, S_COLIDX_RULE, ruleName);
                    // Counts are stored as Long objects because these columns use the long
                    // comparator and getNumericLinkAt casts them back to Long.
                    setDataAt(numRowsRetrieved, S_COLIDX_TOTAL, new Long(statArray[0]));
                    setDataAt(numRowsRetrieved, S_COLIDX_CRITICAL, new Long(statArray[1]));
                    setDataAt(numRowsRetrieved, S_COLIDX_WARNING, new Long(statArray[2]));
                    setDataAt(numRowsRetrieved, S_COLIDX_INFO, new Long(statArray[3]));
                    setDataAt(numRowsRetrieved, S_COLIDX_PASSED, new Long(statArray[4]));
                    setDataAt(numRowsRetrieved, S_COLIDX_NA, new Long(statArray[5]));

                    // set the URL's for all of the links for this row

                    StringBuffer totalURLBuffer = new StringBuffer(200);
                    // The rule name is URL encoded and searchBeanID is appended to the query string
                    // as it is. Each slice value has to match the slice the
                    // drilldown page expects.
                    totalURLBuffer.append(consolePath + "/ecm/csa/" + "CSAChartDrilldown?" + "rule=" + encRuleName + "&" + "slice=total&" + "searchBeanID=" + searchBeanID + "&page=comp");
                    setDataAt(numRowsRetrieved, S_COLIDX_TOTAL_DEST, totalURLBuffer.toString());

                    StringBuffer naURLBuffer = new StringBuffer(200);
                    // Each drilldown URL differs only in its slice value, and that value must
                    // match what the drilldown page expects for the bucket.
                    naURLBuffer.append(consolePath + "/ecm/csa/" + "CSAChartDrilldown?" + "rule=" + encRuleName + "&" + "slice=na&" + "searchBeanID=" + searchBeanID + "&page=comp");
                    setDataAt(numRowsRetrieved, S_COLIDX_NA_DEST, naURLBuffer.toString());

                    StringBuffer passedURLBuffer = new StringBuffer(200);
                    passedURLBuffer.append(consolePath + "/ecm/csa/" + "CSAChartDrilldown?" + "rule=" + encRuleName + "&" + "slice=passed&" + "searchBeanID=" + searchBeanID + "&page=comp");
                    setDataAt(numRowsRetrieved, S_COLIDX_PASSED_DEST, passedURLBuffer.toString());

                    StringBuffer infoURLBuffer = new StringBuffer(200);
                    infoURLBuffer.append(consolePath + "/ecm/csa/" + "CSAChartDrilldown?" + "rule=" + encRuleName + "&" + "slice=info&" + "searchBeanID=" + searchBeanID + "&page=comp");
                    setDataAt(numRowsRetrieved, S_COLIDX_INFO_DEST, infoURLBuffer.toString());

                    StringBuffer warningURLBuffer = new StringBuffer(200);
                    warningURLBuffer.append(consolePath + "/ecm/csa/" + "CSAChartDrilldown?" + "rule=" + encRuleName + "&" + "slice=warning&" + "searchBeanID=" + searchBeanID + "&page=comp");
                    setDataAt(numRowsRetrieved, S_COLIDX_WARNING_DEST, warningURLBuffer.toString());

                    StringBuffer criticalURLBuffer = new StringBuffer(200);
                    criticalURLBuffer.append(consolePath + "/ecm/csa/" + "CSAChartDrilldown?" + "rule=" + encRuleName + "&" + "slice=critical&" + "searchBeanID=" + searchBeanID + "&page=comp");
                    setDataAt(numRowsRetrieved, S_COLIDX_CRITICAL_DEST, criticalURLBuffer.toString());


                    // fill the cigar data descriptor with values
                    cigarDescriptor[i][0] = new EmChartImageMapItem(rb.getString("OP_CRITICAL"), consolePath + "/ecm/csa/" + "CSAChartDrilldown?" + "rule=" + encRuleName + "&" + "slice=critical&" + "searchBeanID=" + searchBeanID + "&page=comp");
                    cigarDescriptor[i][1] = new EmChartImageMapItem(rb.getString("OP_WARNING"), consolePath + "/ecm/csa/" + "CSAChartDrilldown?" + "rule=" + encRuleName + "&" + "slice=warning&" + "searchBeanID=" + searchBeanID + "&page=comp");
                    cigarDescriptor[i][2] = new EmChartImageMapItem(rb.getString("OP_INFO"), consolePath + "/ecm/csa/" + "CSAChartDrilldown?" + "rule=" + encRuleName + "&" + "slice=info&" + "searchBeanID=" + searchBeanID + "&page=comp");
                    cigarDescriptor[i][3] = new EmChartImageMapItem(rb.getString("OP_PASSED"), consolePath + "/ecm/csa/" + "CSAChartDrilldown?" + "rule=" + encRuleName + "&" + "slice=passed&" + "searchBeanID=" + searchBeanID + "&page=comp");
                    cigarDescriptor[i][4] = new EmChartImageMapItem(rb.getString("OP_NA"), consolePath + "/ecm/csa/" + "CSAChartDrilldown?" + "rule=" + encRuleName + "&" + "slice=na&" + "searchBeanID=" + searchBeanID + "&page=comp");

                    // Segment values are statArray indexes 1 to 5. The total at index 0 is left
                    // out because the five buckets already add up to it.
                    double[] cigarRow = { statArray[1], statArray[2], statArray[3], statArray[4], statArray[5] };
                    cigarData.add(cigarRow);

                }

                // numRowsRetrieved is zero-based, so adding 1 gives the row count; with a maxRows
                // of 100, the message is set once 100 or more rules are found.
                if (numRowsRetrieved + 1 >= maxRows) {
                    // max rows retrieved
                    Hashtable rowNumTable = new Hashtable();

                    rowNumTable.put("titleText", rb.getString("ROW_LIMIT_EXCEEDED_TITLE"));
                    rowNumTable.put("mainText", SearchUtil.getMaxRowsExceededMsg(context, request, null));
                    // The message goes into the request attribute rowMsg rather than the returned
                    // Hashtable, so the caller does not see it as an error.
                    request.setAttribute("rowMsg", rowNumTable);

                }
                // draw cigar for all rows

                StackedCigar cigar = new StackedCigar(cigarData);
                // colorChips indexes 0 to 4 feed both the segment colors and the legend entries,
                // in the same order as the descriptors.
                String[] colorChips = {
                        ChartRenderer.getColorChip(COLOR_CRITICAL),
                        ChartRenderer.getColorChip(COLOR_WARNING),
                        ChartRenderer.getColorChip( COLOR_INFO ),
                        ChartRenderer.getColorChip( COLOR_PASSED ),
                        ChartRenderer.getColorChip( COLOR_NA ) };
                cigar.setSegmentColorChips(colorChips);

                ArrayList colList = new ArrayList();
                colList.add(new ChartLegendEntry( rb.getString("OP_CRITICAL"), null, null, colorChips[0]));
                colList.add(new ChartLegendEntry( rb.getString("OP_WARNING"), null, null, colorChips[1]));
                colList.add(new ChartLegendEntry( rb.getString("OP_INFO"), null, null, colorChips[2]));
                colList.add(new ChartLegendEntry( rb.getString("OP_PASSED"), null, null, colorChips[3]));
                colList.add(new ChartLegendEntry(rb.getString("OP_NA"), null, null, colorChips[4]));
                cigar.setColumns(colList);
                cigar.setSegmentDescriptors(cigarDescriptor);
                cigar.setColumnWidth(250);
                // The legend is kept in a field because selectValue and getCigarLegend hand it out
                // after this method returns.
                m_cigarLegend = cigar.getLegend();
                // Cigar images are set while rows are still in insertion order, so cigar i matches
                // row i; the rule-name sort must stay after this loop. With no rules,
                // numRowsRetrieved stays -1 and the loop does not run.
                for (int i=0;i<=numRowsRetrieved;i++)
                    setDataAt(i,S_COLIDX_CIGAR,cigar.getCigar(i));

                // sort by rule name
                sort(S_COLIDX_RULE, true);

                // indicate that the table is sorted by rule name
                setColumnSortingStatus(S_COLIDX_RULE, 2);
            }

        } catch ( SQLException e ) {
            // Both handlers log the stack trace and report under the SQL_ERROR title, so non-SQL
            // failures such as an unsupported encoding are shown the same way as database errors.
            logException( e );

            errors.put( "titleText", rb.getString("SQL_ERROR") );
            errors.put( "mainText", e.getMessage() );
            return errors;
        } catch ( Exception e ) {
            logException( e );

            errors.put( "titleText", rb.getString("SQL_ERROR") );
            errors.put( "mainText", e.getMessage() );
            return errors;
        }
        finally
        {
            // Runs on success and after either catch returns, so the connection, statement and
            // result set are released in every case.
            JDBCUtil.close(conn, stmt, rset);
        }
        return errors;
    }


    /**
     * Return Cigar Legend
     * @return
     */
    public UINode getCigarLegend()
    {
        return m_cigarLegend;
    }

    /**
     * This routine is called in the exdt layer to get the value for a variable
     * in the context of row it is in
     */
    @Override
    public Object selectValue(RenderingContext context, Object select) {
        // Row values are read at the inherited m_rowIndex, so that index must point at the row
        // being rendered. Keys not matched here go to the superclass.
        Object retVal = null;
        // m_pageInfo must already be set through setPageInfo, or this dereference throws
        // NullPointerException.
        m_pageInfo.getServletRequest().getContextPath();
        NLSUtil.getClientLocale(m_pageInfo.getServletRequest());

        // select must not be null, since equals is called on it.
        if (select.equals("sqlStatement"))
        {
            retVal = this.getSqlStatement();
        }
        else if (select.equals("LBL_CIGAR")) {
            retVal =  this.getDataAt(m_rowIndex, S_COLIDX_CIGAR);
        }
        else if (select.equals("LBL_RULE")) {
            retVal = this.getDataAt(m_rowIndex, S_COLIDX_RULE);
        } else if (select.equals("SORT_RULE")) {
            retVal = this.getColumnSortingStatusString(S_COLIDX_RULE);
        }

        else if (select.equals("LBL_TOTAL")) {
            retVal = this.getDataAt(m_rowIndex, S_COLIDX_TOTAL);
        } else if (select.equals("SORT_TOTAL")) {
            retVal = this.getColumnSortingStatusString(S_COLIDX_TOTAL);
        }

        else if (select.equals("LBL_NA")) {
            retVal = this.getDataAt(m_rowIndex, S_COLIDX_NA);
        } else if (select.equals("SORT_NA")) {
            retVal = this.getColumnSortingStatusString(S_COLIDX_NA);
        }

        else if (select.equals("LBL_PASSED")) {
            retVal = this.getDataAt(m_rowIndex, S_COLIDX_PASSED);
        } else if (select.equals("SORT_PASSED")) {
            retVal = this.getColumnSortingStatusString(S_COLIDX_PASSED);
        }

        else if (select.equals("LBL_INFO")) {
            retVal = this.getDataAt(m_rowIndex, S_COLIDX_INFO);
        } else if (select.equals("SORT_INFO")) {
            retVal = this.getColumnSortingStatusString(S_COLIDX_INFO);
        }

        else if (select.equals("LBL_WARNING")) {
            retVal = this.getDataAt(m_rowIndex, S_COLIDX_WARNING);
        } else if (select.equals("SORT_WARNING")) {
            retVal = this.getColumnSortingStatusString(S_COLIDX_WARNING);
        }

        else if (select.equals("LBL_CRITICAL")) {
            retVal = this.getDataAt(m_rowIndex, S_COLIDX_CRITICAL);
        } else if (select.equals("SORT_CRITICAL")) {
            retVal = this.getColumnSortingStatusString(S_COLIDX_CRITICAL);
        }

        else if (select.equals("DEST_NA")) {
            // DEST keys go through getNumericLinkAt, so a zero count yields null and the cell gets
            // no link.
            retVal = getNumericLinkAt(S_COLIDX_NA, S_COLIDX_NA_DEST);
        }

        else if (select.equals("DEST_PASSED")) {
            retVal = getNumericLinkAt(S_COLIDX_PASSED, S_COLIDX_PASSED_DEST);
        }

        else if (select.equals("DEST_INFO")) {
            retVal = getNumericLinkAt(S_COLIDX_INFO, S_COLIDX_INFO_DEST);
        }

        else if (select.equals("DEST_WARNING")) {
            retVal = getNumericLinkAt(S_COLIDX_WARNING, S_COLIDX_WARNING_DEST);
        }

        else if (select.equals("DEST_CRITICAL")) {
            retVal = getNumericLinkAt(S_COLIDX_CRITICAL, S_COLIDX_CRITICAL_DEST);
        }

        else if (select.equals("DEST_TOTAL")) {
            retVal = getNumericLinkAt(S_COLIDX_TOTAL, S_COLIDX_TOTAL_DEST);
        }

        else if (select.equals("LBL_CIGAR_LEGEND")) {
            retVal = m_cigarLegend;
        }

        else {
            retVal = super.selectValue(context, select);
        }

        return retVal;
    }


    private Object getNumericLinkAt( int numIndex, int linkIndex)
    {
        Object retVal = null;

        // The cast requires the count cell to hold a Long, as populateTable stores it. For
        // example, a warning count of 0 returns null, and a count of 3 returns the warning URL.
        long value = ((Long)this.getDataAt(m_rowIndex, numIndex)).longValue();

        retVal = (value > 0)? this.getDataAt(m_rowIndex, linkIndex) : null;

        return retVal;
    }


    public String getSqlStatement(){
        return m_sqlStatement;
    }

    public void setSqlStatement(String sql){
        // Stored as given; populateTable prepares and runs it without binding any parameters.
        m_sqlStatement = sql;
    }

    /**
     * @param pageInfo the pageInfo to set
     */
    public void setPageInfo(PageInfo pageInfo) {
        m_pageInfo = pageInfo;
    }
    /**
     * @return the pageInfo
     */
    public PageInfo getPageInfo() {
        return m_pageInfo;
    }

    /**
     * Logs exception
     *
     * @param t
     */
    protected static void logException( Throwable t )
    {
        // The stack trace is collected into a string so that it reaches the log as a single error
        // entry.
        StringWriter stack = new StringWriter(1000);
        t.printStackTrace(new PrintWriter(stack));
        logger.error(stack.toString());
    }
}
