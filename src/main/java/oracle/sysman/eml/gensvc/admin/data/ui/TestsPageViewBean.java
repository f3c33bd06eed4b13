/*
 * Builds the model for a page that lists a service's tests in a five-column table showing name,
 * type, enabled flag, availability status and key-test flag. prepareData drives each render.
 * prepareInit sets up column formats, sort comparators and partial-refresh actions once, and
 * prepareMessages picks the page text. populateData then rebuilds the rows from the service's
 * tests only when the repopulate flag is set, and the column labels are localized on every call.
 * Row status comes from one database procedure call per rebuild, keyed by transaction id, while
 * getTest and setIsKey later read and change rows by index through the Test object kept in each
 * row under "data".
 */
package oracle.sysman.eml.gensvc.admin.data.ui;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.action.FirePartialAction;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.testMetadata.TestMetadata;
import oracle.sysman.emSDK.testMetadata.TestMetadataException;
import oracle.sysman.emSDK.testMetadata.TestMetadataUtil;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.admin.data.GenServiceTargetConfigData;
import oracle.sysman.eml.gensvc.admin.data.Test;
import oracle.sysman.eml.gensvc.test.dhtml.DHTMLTxnCollGeneratorV1;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedIntValueComparator;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.Version;

/**
 * Display switches and page data are stored through the inherited put and get; each row of
 * m_tableData is a DictionaryData whose entries use the key constants below.
 */
public class TestsPageViewBean extends PageViewBean
{
    /************************************************************************/
    /* KEYS */
    /************************************************************************/
    /**
     * transaction data (table).
     */
    public static final String TESTS_KEY = "tests";
    /**
     * transaction name key
     */
    public static final String TEST_KEY = "test";
    /**
     * Test link key
     */
    public static final String TEST_LINK_KEY = "testLink";
    /**
     * transaction type key
     */
    public static final String TEST_TYPE_KEY = "testType";
    /**
     * enabled key
     */
    public static final String ENABLED_KEY = "enabled";
    /**
     * status key
     */
    public static final String STATUS_KEY = "status";
    /**
     * Row entry holding Boolean TRUE or FALSE for the key-test check box; populateData and
     * setIsKey always write it together with KEY_TEST_STRING_KEY so the two never disagree.
     */
    public static final String KEY_TEST_KEY = "keyTest";
    /**
     * Row entry that is TRUE when the test is disabled, matching the rule in setIsKey that only
     * enabled tests can be made key.
     */
    public static final String KEY_TEST_DISABLED_KEY = "keyTestDisabled";
    /**
     * Page entry holding the introductory text chosen by prepareMessages.
     */
    public static final String TESTS_BCNS_TEXT_KEY = "testsBcnsText";
    /**
     * events
     */
    public static final String VERIFY_TEST_EVENT = "verifyTest";
    /**
     * The enable, disable and remove event names are the ones bound to the shared partial actions
     * declared further down.
     */
    public static final String ENABLE_EVENT = "enableTest";
    public static final String DISABLE_EVENT = "disableTest";
    public static final String REMOVE_EVENT = "removeTest";
    public static final String EDIT_EVENT = "editTest";
    public static final String ADD_EVENT = "addTest";
    public static final String VIEW_EVENT = "viewTest";

    // param to decide if selection column should be displayed
    public static final String SHOW_SELECTION_COLUMN_KEY = "showSelectionColumn";
    // param to decide if key column should be displayed
    public static final String SHOW_KEY_COLUMN_KEY = "showKeyColumn";
    // param to decide if buttons above the table should be displayed
    public static final String SHOW_BUTTONS_ABOVE_TABLE_KEY = "showButtonsAboveTable";
    // param to decide if read-only key column should be displayed
    public static final String SHOW_READONLY_KEY_COLUMN_KEY = "showReadOnlyKeyColumn";
    // param to indicate mutable key column
    public static final String SHOW_MUTABLE_KEY_COLUMN_KEY = "showMutableKeyColumn";
    /**
     * key test flag as string (used for sorting).
     */
    private static final String KEY_TEST_STRING_KEY = "keyTestString";

    /**
     * Row entries for the availability label and clickable icon, both derived from the numeric
     * status through MetricUtil in populateData.
     */
    public static final String STATUS_LABEL_KEY = "statusLabel";
    public static final String STATUS_CLICKABLE_ICON_KEY = "statusClickableIcon";
    /** key transaction availability status (dest) */
    public static final String STATUS_DEST_KEY = "statusDest";
    /**
     * Procedure call with four parameters in this order: target name, target type, array of
     * name/type pairs, and an output cursor; getTestsStatus binds them in exactly that order.
     */
    public static String GET_TESTS_STATUS_SQL = "begin MGMT_BCN_TXN_VIEW.GET_CUR_TESTS_STATUS(?, ?, ?, ?); end;";

    /************************************************************************/
    /* PRIVATE MEMBERS */
    /************************************************************************/
    private boolean m_doInit = false;
    /**
     * Set by the constructor and by setDoPopulateData; populateData rebuilds the rows only while
     * it is true and clears it afterwards, so repeated renders reuse the same rows, just as
     * m_doInit makes prepareInit run once.
     */
    private boolean m_doPopulateData = false;
    /**
     * Row model shared with the page: prepareInit registers this same object under "tableData", so
     * clearing and refilling it in place updates what the page sees without putting it again.
     */
    private GenDataObjectList m_tableData = new GenDataObjectList();
    /**
     * Service whose tests are listed; prepareData and prepareMessages read it without a null
     * check, so it must be set before the page is prepared.
     */
    private GenServiceTargetConfigData m_service;
    /**
     * Shared partial-refresh actions for enable, disable and delete, each listing the tests table
     * and the message box as partial targets.
     */
    private final static FirePartialAction ENABLE_TEST_ACTION =
            new FirePartialAction(ENABLE_EVENT, true, new String[]{TESTS_KEY, "gensvcMessageBox"});
    private final static FirePartialAction DISABLE_TEST_ACTION =
            new FirePartialAction(DISABLE_EVENT, true, new String[]{TESTS_KEY, "gensvcMessageBox"});
    private final static FirePartialAction DELETE_TEST_ACTION =
            new FirePartialAction(REMOVE_EVENT, true, new String[]{TESTS_KEY, "gensvcMessageBox"});

    /************************************************************************/
    /* CTORS */
    /************************************************************************/

    /**
     * ctor
     */
    public TestsPageViewBean(GenServiceTargetConfigData service)
    {
        // Both flags start true so the first prepareData call builds both the column setup and the
        // rows.
        this.m_doPopulateData = true;
        this.m_doInit = true;
        this.m_service = service;
        setShowSelectionColumn(true);
        setShowKeyColumn(true);
        setShowButtonsAboveTable(true);
        // Turning read-only off also turns the mutable key column flag on, since
        // setShowReadOnlyKeyColumn writes both.
        setShowReadOnlyKeyColumn(false); //default is mutable key column
    }

    /************************************************************************/
    /* PUBLIC METHODS */
    /************************************************************************/
    /**
     * Set value of showSelectionColumn key column.
     */
    public void setShowSelectionColumn(boolean b)
    {
        put(SHOW_SELECTION_COLUMN_KEY, (b ? Boolean.TRUE : Boolean.FALSE));
    }

    /**
     * Set value of showKeyColumn key column.
     */
    public void setShowKeyColumn(boolean b)
    {
        put(SHOW_KEY_COLUMN_KEY, (b ? Boolean.TRUE : Boolean.FALSE));
    }

    /**
     * Set value of showReadOnlyKeyColumn key column.
     */
    public void setShowReadOnlyKeyColumn(boolean b)
    {
        // Both flags are stored as opposites so exactly one key column variant is marked for
        // display; e.g. true gives read-only TRUE and mutable FALSE.
        put(SHOW_READONLY_KEY_COLUMN_KEY, (b ? Boolean.TRUE : Boolean.FALSE));
        put(SHOW_MUTABLE_KEY_COLUMN_KEY, (b ? Boolean.FALSE : Boolean.TRUE));        
    }

    /**
     * Set value of showButtonsAboveTable key column.
     */
    public void setShowButtonsAboveTable(boolean b)
    {
        put(SHOW_BUTTONS_ABOVE_TABLE_KEY, (b ? Boolean.TRUE : Boolean.FALSE));
    }

    /**
     * Get the table data.
     */
    public GenDataObjectList getTableData()
    {
        // Returns the live list held in the field, so a caller's changes show in the page and in
        // getTest and setIsKey.
        return m_tableData;
    }

    /**
	 * All the data for the lifetime of this page, non backend related.
	 */
    private void prepareInit()
    {
        // Runs once per bean; m_doInit is cleared at the end, so later calls return at once and
        // the column setup is never rebuilt.
        if (m_doInit)
        {
            //// create needed structures

            ArrayList columnFormatsData = new ArrayList();
            // Format entries are listed in column order and must line up with columnInfoArray and
            // the labels set in prepareData; the widths add up to 100% (40+15+15+15+15).
            DictionaryData column = null;

            // col 1
            column = new DictionaryData();
            column.put("columnDataFormat", "textFormat");
            column.put("width", "40%");
            columnFormatsData.add(column);

            // col 2
            column = new DictionaryData();
            column.put("columnDataFormat", "textFormat");
            column.put("width", "15%");
            columnFormatsData.add(column);

            // col 3
            column = new DictionaryData();
            column.put("columnDataFormat", "textFormat");
            column.put("width", "15%");
            columnFormatsData.add(column);

            // col 4
            column = new DictionaryData();
            // The status and key columns use an icon button format rather than text.
            column.put("columnDataFormat", "iconButtonFormat");
            column.put("width", "15%");
            columnFormatsData.add(column);

            // col 5
            column = new DictionaryData();
            column.put("columnDataFormat", "iconButtonFormat");
            column.put("width", "15%");
            columnFormatsData.add(column);

            ColumnInfo[] columnInfoArray = null;
            // columns no: 5
            columnInfoArray = new ColumnInfo[5];

            // Each comparator sorts on the named row entry; status compares as an int, and the key
            // column compares the "true"/"false" string rather than the Boolean.
            columnInfoArray[0] = new ColumnInfo("", new NamedStringComparator(TEST_KEY), true);
            columnInfoArray[1] = new ColumnInfo("", new NamedStringComparator(TEST_TYPE_KEY), true);
            columnInfoArray[2] = new ColumnInfo("", new NamedStringComparator(ENABLED_KEY), true);
            columnInfoArray[3] = new ColumnInfo("", new NamedIntValueComparator(STATUS_KEY), true);
            columnInfoArray[4] = new ColumnInfo("", new NamedStringComparator(KEY_TEST_STRING_KEY), true);

            // set table data
            m_tableData.setColumnInfo(columnInfoArray);
            put("tableData", m_tableData);
            put("columnFormatsData", columnFormatsData);
            // Exposes the shared actions as page entries so the enable, disable and delete
            // controls can refer to them.
            put("enableTestAction", ENABLE_TEST_ACTION);
            put("disableTestAction", DISABLE_TEST_ACTION);
            put("deleteTestAction", DELETE_TEST_ACTION);

            m_doInit = false;
        }
    }

    /**
	 * Get the data model (the service target config data).
	 * 
	 * @return Target config data object.
	 */
    public GenServiceTargetConfigData getGenServiceTargetConfigData()
    {
        return this.m_service;
    }
    
    /**
     * Get Test at specified index.
     * 
     */
    public Test getTest(int listIndex)
    {
        DictionaryData  table_row;
        Test            test = null;

        // Returns null for an index out of range, a missing row, or a row without a "data" entry.
        if(listIndex >= 0 && listIndex < m_tableData.getLength())
        {
            table_row = (DictionaryData) m_tableData.getItem(listIndex);
            if(table_row != null)
            {
                test = (Test) table_row.selectValue(null, "data");
            }
        }

        return test;
    }
    
    /**
     * Set as key or non-key Test at specified index.
     * 
     */
    public void setIsKey(int listIndex, boolean isKey)
    {
        DictionaryData  table_row;
        Test            test = null;

        // check if key column showing, if not return at once
        Boolean         showKeyColumnValue = (Boolean) get(SHOW_KEY_COLUMN_KEY);
        // Changes are ignored while the key column is hidden or shown read-only; a missing flag
        // counts as shown and editable.
        if(showKeyColumnValue != null && !showKeyColumnValue)
        {
            return;
        }
        // check if read only key column showing, if so return at once
        Boolean         showRoKeyColumnValue = (Boolean) get(SHOW_READONLY_KEY_COLUMN_KEY);
        if(showRoKeyColumnValue != null && showRoKeyColumnValue)
        {
            return;
        }

        if(listIndex >= 0 && listIndex < m_tableData.getLength())
        {
            table_row = (DictionaryData) m_tableData.getItem(listIndex);
            if(table_row != null)
            {
                // get the test
                test = (Test) table_row.selectValue(null, "data");
                if (test != null)
                {
                    // Clearing the key flag is always applied, while setting it is applied only to
                    // an enabled test, so a disabled test stays non-key; the row's Boolean and
                    // string copies are then refreshed from the Test so the check box and sorting
                    // match it.
                    if (!isKey || (isKey && test.getIsEnabled()))
                    {
                        test.setIsKey(isKey);
                        table_row.put(KEY_TEST_KEY, (test.getIsKey() ? Boolean.TRUE : Boolean.FALSE));
                        table_row.put(KEY_TEST_STRING_KEY, (test.getIsKey() ? "true" : "false"));
                    }
                }
            }
        }
    }

    /**
     * Enables repopulating of data from backend. If this method is called with
     * populateBackendData == true, then the next time prepareData(request)
     * method is called, the data from backend is read.
     */
    public void setDoPopulateData(boolean populateBackendData)
    {
        this.m_doPopulateData = populateBackendData;
    }

    /**
     * Build the link to the test home page.
     */
    private String prepareTestLink(HttpServletRequest request,
                                  Test test)
    {
        // A null test gives a null link, and populateData then stores no link entry for the row.
        if(test == null)
        {
            return null;
        }
    	
        // prepare all the necessary info
        String txnId = test.getTransactionId();
        String txnName = test.getName();
        
        // compose href destination
        Map properties = new HashMap(5);
        // Starts from the default properties for the request and adds txnId and txnName only when
        // they are non-empty.
        GenSvcUtil.prepareDefaultProperties(request, properties);
        
        // set necessary properties
        if (txnId != null && txnId.length() > 0)
            properties.put("txnId",txnId);
        if(txnName != null && txnName.length() > 0)
            properties.put("txnName",txnName);
        
        // build URL
        ServletContext servCtx = request.getSession().getServletContext();
        // The result is the console servlet path, a slash, then the transaction home page URL with
        // the properties encoded by URLUtil.
        String testUrl = EMServletUtil.getConsoleServletPath( servCtx ) + 
                                                 "/" + 
                                                 URLUtil.getURL("monitoring/website/txn/txnHomepage",properties);
    	
        return testUrl;
    }
    
    /**
     * Populate data for display.
     */
    private void populateData(HttpServletRequest request)
    {
        // Does nothing unless a rebuild was requested; the flag is cleared at the end even when
        // the service or its test list is null, and in that case the old rows stay in place.
        if(this.m_doPopulateData)
        {
            if(this.m_service != null)
            {
                // get all the tests
                ArrayList tests = this.m_service.getTests();
                if(tests != null)
                {
                    // Get the NLS tool. Get the string message for "Yes" and "No".
                    ResourceBundle rbEMCC = (ResourceBundle) NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
                    String yes_s = rbEMCC.getString("YES");
                    String no_s = rbEMCC.getString("NO");

                    // clear table model
                    m_tableData.clear();

                    /////////////////////////////////////////////////////////
                    // get test metadata list
                    /////////////////////////////////////////////////////////
                    TestMetadata [] tmds = null;
                    // A metadata or SQL failure is reported through handleException and leaves
                    // tmds null, so rows are still built but get no test type entry.
                    try
                    {
                        Version metadataVersion = this.m_service.getTypeMetaVer();
                        tmds = TestMetadataUtil.readTestList(
                                   this.m_service.getTargetType(), metadataVersion, null, null, null, null, 
                                   null,
                                   request.getSession().getServletContext(), 
                                   request );
                    }
                    catch(TestMetadataException ex)
                    {
                        GenSvcUtil.handleException(request, new GenSvcException(ex));
                    }
                    catch(SQLException ex)
                    {
                        GenSvcUtil.handleException(request, new GenSvcException(ex));
                    }
                    
                    // get the icon for tests which can be used as key     
                    String requestContext = request.getContextPath();
                    // The same icon path is stored in every row under isKeyImageSource.
                    String checked       = requestContext+"/images/true.gif";
                    
                    // get the status of tests
                    String targetName = this.m_service.getTargetName();
                    String targetType = this.m_service.getTargetType();
                    // Fetched once for all tests before the loop; the map is keyed by transaction
                    // id and is empty or partial when the query fails.
                    HashMap testStatusMap = getTestsStatus(request, targetName, targetType, tests);
                    
                    // add all the tests
                    for(int i=0; i<tests.size(); i++)
                    {
                        Test test = (Test)tests.get(i);
                        // Null entries in the test list get no row, so row indexes used by getTest
                        // and setIsKey can differ from indexes in the service's test list.
                        if(test != null)
                        {
                            DictionaryData table_row = new DictionaryData();
                            table_row.put(TEST_KEY, test.getName());
                            
                            // Prepare link URL
                            String testLink = prepareTestLink(request,test);
                            if(testLink != null)
                            {
                                table_row.put(TEST_LINK_KEY, testLink);
                            }

                            // variables needed for NLS
                            String testType = test.getType();
                            // Linear search for metadata of the same test type; the first match
                            // supplies the localized type name and ends the search, and with no
                            // match the row has no type entry.
                            if((tmds != null) && (testType != null))
                            {
                                String displayName = null;
                                String displayNLSID = null;
                                for(int j=0; j<tmds.length; j++)
                                {
                                    TestMetadata tmd = tmds[j];
                                    if((tmd != null) && testType.equals(tmd.getTestType()))
                                    {
                                        displayName = tmd.getDisplayName();
                                        displayNLSID = tmd.getDisplayID();
                                        // get the local type
                                        String localTestType =
                                                GenSvcUtil.getLocalizedString(request, displayNLSID,
                                                                                       tmd.getResourceBundle(),
                                                                                       displayName);
                                        table_row.put(TEST_TYPE_KEY, localTestType);
                                        break;
                                    }
                                }
                            }
                            
                            table_row.put(ENABLED_KEY, (test.getIsEnabled() ? yes_s : no_s));
                            table_row.put(KEY_TEST_DISABLED_KEY, (test.getIsEnabled() ? 
                                                                  Boolean.FALSE : Boolean.TRUE));
                            table_row.put(KEY_TEST_KEY, (test.getIsKey() ? Boolean.TRUE : Boolean.FALSE));
                            table_row.put(KEY_TEST_STRING_KEY, (test.getIsKey() ? "true" : "false"));
                            // The Test object itself is kept in the row so getTest and setIsKey
                            // can reach it by row index.
                            table_row.put("data", test);
                            // The page-level column switches are copied into each row when it is
                            // built, so a later switch change reaches only rows built afterwards.
                            table_row.put(SHOW_KEY_COLUMN_KEY, get(SHOW_KEY_COLUMN_KEY));
                            table_row.put(SHOW_READONLY_KEY_COLUMN_KEY, get(SHOW_READONLY_KEY_COLUMN_KEY));
                            table_row.put(SHOW_MUTABLE_KEY_COLUMN_KEY, get(SHOW_MUTABLE_KEY_COLUMN_KEY));                            
                            table_row.put("isKeyImageSource",checked);
                        
                            // get the status (6 when no status is known)
                            int testStatus = 6;
                            // A missing or non-Integer entry keeps the default; e.g. a test whose
                            // transaction id the procedure did not return shows status 6.
                            Object obj = testStatusMap.get(test.getTransactionId());
                            if (obj instanceof Integer)
                                testStatus = ((Integer)obj).intValue();
                        
                            table_row.put(STATUS_KEY, new Integer(testStatus));
                            table_row.put(STATUS_CLICKABLE_ICON_KEY, 
                                          MetricUtil.getAvailClickableShortIconDest(request, testStatus));
                            table_row.put(STATUS_LABEL_KEY, MetricUtil.getAvailabilityLabel(request,testStatus));
                            // status destination
                            Map props = new HashMap();
                            props.put("target", targetName);
                            props.put("type", targetType);
                            props.put("txnId", test.getTransactionId());
                            props.put("txnName", test.getName());
                            props.put("txnType", test.getType());
                            String ctxType = request.getParameter("ctxType");
                            if (ctxType != null) // if there's ctxType, copy it
                                props.put("ctxType", ctxType);
                            // Link to the availability data page for this test, carrying target,
                            // transaction details and, when the request has one, ctxType.
                            String availUrl = HomeUtil.getDestination(request, "monitoring/website/txn/txnAvailData", null, props);
                            
                            table_row.put(STATUS_DEST_KEY, availUrl);

                            // add to table data
                            m_tableData.addItem(table_row);
                        }
                    }
                }
            }

            this.m_doPopulateData = false;
        }
    }

    /**
     * Get tests status.
     */
    private HashMap getTestsStatus(HttpServletRequest request, String targetName, String targetType,
                                   ArrayList tests)
    {
        // create the resultset
        OracleCallableStatement stmt = null;
        ResultSet statusResults = null;
        // Created before the try block so the caller always gets a map, even when the connection
        // or the call fails.
        HashMap statusMap = new HashMap();

        // create connection
        OracleConnection conn = null;
        try
        {
            // get connection   
            conn = GenSvcUtil.getConnection(request);

            // create statement
            stmt = (OracleCallableStatement)conn.prepareCall(GET_TESTS_STATUS_SQL);

            // create test struct 
            Object[] testPairs = new Object[tests.size()];
            // Each test becomes a name/type struct, and the struct array becomes the third call
            // parameter.
            for (int i = 0; i < tests.size(); i++)
            {
                Test test = (Test)tests.get(i);
                Object[] testPair = new Object[2];
                testPair[0] = test.getName();
                testPair[1] = test.getType();
                testPairs[i] = JDBCUtil.getStruct(conn, "SMP_EMD_NVPAIR", testPair);
            }

            // create test array
            ARRAY testArray = JDBCUtil.getArray(conn, "SMP_EMD_NVPAIR_ARRAY", testPairs);
       
            // set the parameters
            int index = 1;
            // Parameters 1 to 3 are bound here, and registering the output parameter takes
            // position 4, leaving index at 5.
            stmt.setString(index++, targetName);
            stmt.setString(index++, targetType);
            stmt.setARRAY(index++, testArray);

            // register the output cursor
            stmt.registerOutParameter(index++, -10);
       
            // execute the stmt
            stmt.execute();
       
            // get the resultset
            index--;
            // Stepping index back from 5 gives 4, the output parameter position, from which the
            // result cursor is read.
            statusResults = stmt.getCursor(index);

            String test_id;
            int status;
            // Each cursor row maps a test_guid to its status; if a guid appears twice, the later
            // status wins.
            while (statusResults.next())
            {
                // get the status
                test_id = statusResults.getString(statusResults.findColumn("test_guid"));
                status = statusResults.getInt(statusResults.findColumn("status"));
                statusMap.put(test_id, new Integer(status));
            }
        }
        catch (SQLException ex)
        {
            // The error is reported on the request and the rows read so far are returned; the
            // finally block still closes the statement, the cursor and the connection.
            GenSvcUtil.handleException(request, new GenSvcException(ex));
            return statusMap;
        }
        catch (GenSvcException ex)
        {
            GenSvcUtil.handleException(request, ex);
            return statusMap;
        }
        finally
        {
            // close the connection
            JDBCUtil.close(stmt);
            JDBCUtil.close(statusResults);
            JDBCUtil.close(conn);
        }
        
        return statusMap;
    }

    /**
     * Validate component specific data (specific to model or view).
     * 
     * @param request
     *            HTTP servlet request
     * 
     * @exception GenSvcException
     *                Validation failure
     */
    @Override
    public void validate(HttpServletRequest request) throws GenSvcException
    {
        // This page has nothing to validate.
        return;
    }

    /**
     * Prepare component specific data (specific to model or view).
     * 
     * @param request
     *            HTTP servlet request
     * 
     * @exception GenSvcException
     *                Prepare data failure
     */
    @Override
    public void prepareData(HttpServletRequest request) throws GenSvcException
    {
        // init proc
        prepareInit();

        // get test types 
        String targetType = m_service.getTargetType();
        ArrayList testTypeData = null;
        try
        {
            // The test type list is read on every call, and metadata or SQL failures are rethrown
            // as GenSvcException, unlike populateData, which reports them and continues.
            testTypeData = TestGenUIBean.getTestTypes(request, targetType, m_service.getTypeMetaVer());
            put("testTypeData", testTypeData);
        }
        catch(SQLException ex)
        {
            throw new GenSvcException(ex);
        }
        catch(TestMetadataException ex)
        {
            throw new GenSvcException(ex);
        }

        String mode = getMode();
        // View mode forces the read-only key column; this runs before populateData so rows built
        // in this call copy the read-only flags.
        if("viewMode".equals(mode))
        {
            setShowReadOnlyKeyColumn(true);
        }

        // get messages
        prepareMessages(request);

        // get data
        populateData(request);

        // NLS the data
        //// create label translation
        ResourceBundle rbExt = (ResourceBundle) NLSUtil.getBundle(GensvcResourceBundle.class.getName(), request);
        ColumnInfo[] columnInfoArray = null;

        // Labels are set on each call from the request's bundle, so they follow the current
        // request locale; the index order matches the comparators in prepareInit.
        columnInfoArray = m_tableData.getColumnInfo();
        columnInfoArray[0].label = rbExt.getString("SERVICE_TEST");
        columnInfoArray[1].label = rbExt.getString("TEST_TYPE");
        columnInfoArray[2].label = rbExt.getString("ENABLED");
        columnInfoArray[3].label = rbExt.getString("STATUS");
        columnInfoArray[4].label = rbExt.getString("KEY_SERVICE_TEST");

        // prepare data for display in table
        prepareTableData(m_tableData);
    }

    /**
     * Picks the page text: the DHTML beacon compatibility text when any test has type DHTML,
     * otherwise the generic tests page text from the bundle.
     */
    private void prepareMessages(HttpServletRequest request)
    {
        // messages
        String testsBcnsMsg = null;
        
        // get all the tests
        ArrayList tests = this.m_service.getTests();
        for(int i=0; i<tests.size(); i++)
        {
            Test test = (Test)tests.get(i);
            if((test != null) && ("DHTML".equals(test.getType())))
            {   
                // The first DHTML test found decides, with the text built for the request locale.
                testsBcnsMsg = DHTMLTxnCollGeneratorV1.getBeaconCompatText3( request.getLocale() );
                break;
            }
        }
        if(testsBcnsMsg == null)
        {
            ResourceBundle rbExt = (ResourceBundle) NLSUtil.getBundle(GensvcResourceBundle.class.getName(), request);
            testsBcnsMsg = rbExt.getString("TESTS_PAGE_TEXT1");
        }
        
        put(TESTS_BCNS_TEXT_KEY, testsBcnsMsg);
    }
}
