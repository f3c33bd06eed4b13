/*
 * Supplies a four-column table of tests for one target to a table framework: a linked test name, a
 * localized test type, a linked status and linked warning and critical alert counts. The
 * constructor reads the target and type request parameters. prepareData must run next: it sets
 * locale, column labels, context path and table ID, checks both parameters, loads the summary into
 * a GenSvcHomeData unless one was given through setDataBean, and passes this descriptor to
 * TableUtils.prepTableData. getData then builds rows from that summary, using the stored request
 * for links and the ctxType parameter.
 */
package oracle.sysman.eml.gensvc.view.data.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.chronos.data.TableDescriptor;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.test.util.MetadataUtil;
import oracle.sysman.eml.gensvc.view.data.GenSvcHomeData;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;

public class GenSvcTestSummaryViewBean extends TableDescriptor
{
	private String targetName;
    private String targetType;
    private GenSvcHomeData data_bean;
    private java.util.Locale m_locale;
    private String m_tableID;
    private String m_ctxPath;
    private HttpServletRequest m_request;
    private TableUtils table;
    private String[] colLabels;

    public GenSvcTestSummaryViewBean(PageSegmentContext psc)
    {
        HttpServletRequest request = psc.getHttpServletRequest();
        // Either parameter may be null here; prepareData rejects a null value, the constructor
        // does not.
        targetName = request.getParameter("target");
        targetType = request.getParameter("type");
        m_request = request;
    }

    /**
     * Retrieve the data used to populate the table
     */
    @Override
	public Object[][] getData()
    {
    	// Returns null, not an empty array, when no data bean exists yet or it holds no summary
    	// list.
    	if (data_bean == null)
    		return (Object [][])null;
    	
    	//
        // Collect the test summary stats
        //
        java.util.ArrayList tests = data_bean.getTestSummary();
        
    	if (tests == null)
    		return (Object [][])null;
    	
    	// One row per test, with four columns in the same order as the labels from prepareData and
    	// the codes from getColTypes.
    	Object[][] retThis = new Object[tests.size()][4];
    	
        for ( int i = 0; i < tests.size(); ++i )
        {
        	//
        	// Populate test NAME and TYPE columns
        	//
            GenSvcHomeData.SingleTestSummary test = (GenSvcHomeData.SingleTestSummary) tests.get(i);
            // A fresh map per row, because it carries that test's id, name and type; the name link
            // and the status link are both built from it.
            Map props = new HashMap();
            props.put( "target", targetName );
            props.put( "type", targetType );
            props.put( "txnId", test.testGuid );
            props.put( "txnName", test.testName );
            props.put( "txnType", test.testType );
            //
            // See if we have an input context type, if it does, add ctxType to the test destination
            String ctxType = m_request.getParameter("ctxType");
            if ( ctxType != null)
            	props.put( "ctxType", ctxType );
            
            String testDest = HomeUtil.getDestination( m_request, "monitoring/website/txn/txnHomepage", null, props );
            
            // The name serves as both the shown value and the description, with the test home page
            // as its link.
            DictionaryData firstCol = new DictionaryData();
            firstCol.put("DATA", test.testName);
            firstCol.put("DEST", testDest);
            firstCol.put("DESC", test.testName);
            retThis[i][0] = firstCol;
            
            String testType = MetadataUtil.getNLSTestType(
            		m_request,
            		targetType,
            		test.testType
            		);
            DictionaryData secCol = new DictionaryData();
            secCol.put("DATA", testType);
            secCol.put("DESC", testType);
            retThis[i][1] = secCol;
            //
            // Populate test availability data
            //
            DictionaryData thirdCol = new DictionaryData();
            // The status is stored boxed as an Integer, not as text, and links to the availability
            // page built from the same row properties.
            thirdCol.put("DATA", new Integer(test.status));
            thirdCol.put("DEST",
                    HomeUtil.getDestination( m_request, "monitoring/website/txn/txnAvailData", null, props ));
            retThis[i][2] = thirdCol;
            //
            // Populate alerts count data (25 = critical, 20 = warning)
            //
            java.util.Map additionalProps = new java.util.HashMap();
            additionalProps.put("event", "CHANGE_TEST_TYPE_EVENT");
            additionalProps.put(GenSvcHomeAlertsViewBean.TESTS_CHOICE_BOX, "KEY_TEST_ALERTS");
            additionalProps.put("severityType", String.valueOf(25));
            String alertsLinkCritical = GenSvcUtil.getLink("gensvc/test/gensvcShowAlerts", m_request, additionalProps);
            additionalProps.put("severityType", String.valueOf(20));
            String alertsLinkWarning = GenSvcUtil.getLink("gensvc/test/gensvcShowAlerts", m_request, additionalProps);

            DictionaryData alertColumn = new DictionaryData();
            DictionaryData alertData = new DictionaryData();
            // Counts are stored as strings, and a link is added only for a nonzero count; for
            // example, 0 warnings and 3 criticals gives a critical link only.
            alertData.put("warningCountName", Integer.toString(test.warningAlerts));
            if (test.warningAlerts != 0)
            	alertData.put("warningDest", alertsLinkWarning);
            alertData.put("criticalCountName", Integer.toString(test.criticalAlerts));
            if (test.criticalAlerts != 0)
            	alertData.put("criticalDest", alertsLinkCritical);
            alertColumn.put("DATA", alertData);

            retThis[i][3] = alertColumn;
        }

    	return retThis;
    } // getData

    /**
     * Get the table column types
     */
    @Override
	public int[] getColTypes()
    {
        // One type code per column, in the same order as the columns getData fills.
        return new int[] { 0, 0, 5, 7};
    }

    /**
     * We need to pass in colLabels, so we have to get it from PageSegmentContext
     * @see oracle.sysman.eml.chronos.data.TableDescriptor#getColLabels()
     * 
     */
    @Override
	public String[] getColLabels()
    {
        // Null until prepareData has run.
        return colLabels;
    }

    @Override
	public String getAlternateText()
    {
        // The bundle is looked up on each call with the locale that prepareData stored.
        ResourceBundle gensvcRB = ResourceBundle.getBundle(oracle.sysman.resources.eml.gensvc.GensvcResourceBundle.class.getName(),
                                                       m_locale);
        return gensvcRB.getString("NO_TEST_DEFINED");
    }

    @Override
	public String getContextPath()
    {
        return m_ctxPath;
    }

    @Override
	public String getWidth()
    {
        // Make tables span the width of their containers
        return "100%";
    }

    @Override
	public java.util.Locale getLocale()
    {
        return m_locale;
    }

    @Override
	public String getTableID()
    {
        return m_tableID;
    }

    //
    // The methods below, except getSummaryText, have nothing to do with TableDescriptor,
    // but are helper methods to interact with a TableViewBean more easily
    //
    public UINode getTableBean()
    {
    	// Null until prepareData has created the TableUtils instance.
    	if (table != null)
    		return table.getTableBean();
    	return null;
    }

    public TableUtils getTable()
    {
        return table;
    }

    public void setDataBean(GenSvcHomeData d)
    {
        // A bean set here before prepareData stops prepareData from loading the summary from the
        // database.
        data_bean = d;
    }
    
    public void prepareData(PageSegmentContext psc, OracleConnection conn) throws GenSvcException
    {
        //
        // Set up the various attributes needed by chronos framework
        //
        HttpServletRequest request = psc.getHttpServletRequest();
        m_locale = NLSUtil.getClientLocale(request);
        ResourceBundle gensvcRB = ResourceBundle.getBundle(oracle.sysman.resources.eml.gensvc.GensvcResourceBundle.class.getName(),
                                                           m_locale);
        colLabels = new String[]{
        							gensvcRB.getString("TEST"),
        							gensvcRB.getString("TEST_TYPE"),
        							gensvcRB.getString("STATUS"),
        							gensvcRB.getString("ALERTS"),
        				    	};
        // Replaces the request kept by the constructor, so getData builds links from this one.
        m_request = request;
        m_ctxPath = request.getContextPath();
        // Concatenates segment type, instance name and "TABLE"; type "Summary" with instance
        // "main" gives "SummarymainTABLE".
        m_tableID = psc.getPageSegmentType() + psc.getPageSegmentInstanceName() + "TABLE";

        //
        // Validate user input
        //
        if (targetName == null)
            throw new GenSvcException(2);
        if (targetType == null)
            throw new GenSvcException(3);

        //
        // Prep the data bean
        //
        if (data_bean == null)
        {
            data_bean = new GenSvcHomeData(targetName, targetType);
            data_bean.grabTestSummary(conn);
        }

        // The TableUtils instance is kept across repeated calls, but prepTableData runs again on
        // each call.
        if (table == null)
            table = new TableUtils();

        table.prepTableData(this);
    }
    
   
    public void setRequest(HttpServletRequest m_request)
	{
		// Swaps the request that getData uses for destinations and the ctxType lookup.
		this.m_request = m_request;
	}

	@Override
	public String getSummaryText() {
		// Uses the same bundle and stored locale as getAlternateText.
		ResourceBundle gensvcRB = ResourceBundle.getBundle(oracle.sysman.resources.eml.gensvc.GensvcResourceBundle.class.getName(),
                m_locale);
		
		return gensvcRB.getString("SVC_TEST_SUMMARY");
	}
    
    

}
