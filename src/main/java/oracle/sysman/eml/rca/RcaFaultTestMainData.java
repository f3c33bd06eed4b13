/*
 * Builds and caches, per HTTP session, the page model for the list of fault tests defined for a
 * component and its default target, and handles that page's events. prepareData returns the cached
 * model, or builds a new one when none is cached or a refresh is asked for. Building runs
 * prepareFaultTestData, which calls the database procedure mgmt_rca.get_fault_tests, turns each
 * row of its test cursor (out parameter 6) into a DictionaryData row through addTestRow, and reads
 * component host settings from out parameter 8. setInitialState then sorts the rows, resets paging
 * to the first row and records which row is selected. handleEvent finds the same cached object by
 * the key from getCacheName and applies sort, paging, edit, add, remove and confirmation events to
 * it; remove must come before confirmationYes, because it stores the test id that the confirmation
 * deletes.
 */
package oracle.sysman.eml.rca;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.gensvc.GenSvcHelp;
import oracle.sysman.eml.mntr.metrics.MetricThresholdsDataObject;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.resources.RCAResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/*****************************************************************************
     *
     * CLASS:    RcaFaultTestMainData
     *
     * DESCRIPTION:
     *
     * This class represents the data model for the RCA Define Fault Tests page.
     *
     *****************************************************************************/
    public class RcaFaultTestMainData implements RcaConstants
    {
        // data list for fault tests
        private GenDataObjectList faultTestTable        = null;
        /**
         * Holds one DictionaryData per table column, with its data format and width; it is rebuilt
         * in prepareFaultTestData and its order must match the four ColumnInfo entries built
         * there.
         */
        private GenDataObjectList columnFormats         = null;
        /**
         * Column header data taken from the fault test table; it stays null until setInitialState,
         * handleSort or handleGoTo runs.
         */
        private GenDataObjectList columnHeader          = null;

        /**
         * URL back to this page, set at the end of every prepareFaultTestData call whether or not
         * the database query succeeded.
         */
        private String              destination;
        /**
         * Metric test id saved by the remove event and read by the later confirmationYes event on
         * the same cached model, which deletes that test.
         */
        private String              currentTestId;
        /**
         * currentValue, minValue and maxValue are one-based paging values: setInitialState sets
         * min and current to 1 and max to the list's getMax(), and handleGoTo sets current to the
         * list start plus one.
         */
        private Integer             currentValue;
        private Integer             minValue;
        private Integer             maxValue;
        /**
         * Is true until addTestRow flags a non-status row as selected; it is reset before each
         * fetch, so only the first such row in cursor order gets the selected flag.
         */
        private boolean             firstSelectable;
        /**
         * Index, after sorting, of the row flagged selected; it is set only when such a row
         * exists, so on a new object with an empty table it stays null.
         */
        private Integer             selectedIndex;

        /**
         * Component host settings read from the third cursor; each cursor row overwrites them, so
         * they reflect the last row read.
         */
        private Boolean showComponentHostTests;
        private String  componentHostName;
        private Integer componentHostTestCount;
        private String  componentHostTestDest;
        /**
         * Header, tip text and defHostTests are chosen by scope: scope 0 gives the fault test
         * texts and FALSE, and any other scope gives the host test texts and TRUE.
         */
        private String  testPageHeader;
        private Boolean defHostTests;
        private String  testTipText;

        /**
         * Name of the parameter that carries the scope; buildDestination copies it into page URLs
         * and getCacheName reads it from the query params.
         */
        public static final String  TEST_SCOPE = "scope"; 

        private static final Category		m_log					= Category.getInstance(RcaFaultTestMainData.class);

        /**************************************************************************
         *
         * RcaFaultTestMainData constructor
         *
         **************************************************************************/
        public RcaFaultTestMainData()
        {
            // faultTestTable and columnFormats are created here because prepareFaultTestData
            // clears and refills them rather than replacing them.
            super();

            columnFormats     = new GenDataObjectList();
            faultTestTable    = new GenDataObjectList();
        }

        /**************************************************************************
         *
         * setFaultTestTable
         *
         **************************************************************************/
        public void setFaultTestTable( GenDataObjectList faultTestTable )
        {
            this.faultTestTable = faultTestTable;
        }

        /**************************************************************************
         *
         * getFaultTestTable
         *
         **************************************************************************/
        public GenDataObjectList getFaultTestTable()
        {
            return faultTestTable;
        }

        /**************************************************************************
         *
         * getColumnFormats
         *
         **************************************************************************/
        public GenDataObjectList getColumnFormats()
        {
            return columnFormats;
        }

        /**************************************************************************
         *
         * setColumnHeader
         *
         **************************************************************************/
        public void setColumnHeader( GenDataObjectList columnHeader )
        {
            this.columnHeader = columnHeader;
        }

        /**************************************************************************
         *
         * getColumnHeader
         *
         **************************************************************************/
        public GenDataObjectList getColumnHeader()
        {
            return columnHeader;
        }

        /**************************************************************************
         *
         * getTestScope
         *
         **************************************************************************/
        protected static int getTestScope( PageInfo pageInfo)
        {
            // Defaults to 0 when the scope request parameter is absent, so a URL without scope
            // yields 0 and scope=1 yields 1; a value Integer.parseInt cannot read throws
            // NumberFormatException to the caller.
            int scope = 0;

            if (((HttpServletRequest) pageInfo.getServletRequest()).getParameter( "scope") != null)
            {
                scope = Integer.parseInt( ((HttpServletRequest) pageInfo.getServletRequest()).getParameter( "scope"));
            }

            return scope;
        }


        /**************************************************************************
         *
         * prepareFaultTestData
         *
         *
         **************************************************************************/

        public void prepareFaultTestData( PageInfo pageInfo)
         {
            HttpServletRequest request    = null;
            ServletContext	   context    = null;
            ResourceBundle     rcaRB		  = null;

            request = (HttpServletRequest)pageInfo.getServletRequest();
            context = pageInfo.getServletContext();
            rcaRB = NLSUtil.getBundle(RCAResourceBundle.class.getName(), request);

            // Scope 0 selects the plain fault test view and any other value selects the component
            // host view; the same number is also passed to the procedure as parameter 5.
            int scope = getTestScope(pageInfo);

            if (scope == 0)
            { 
              this.setTestPageHeader(rcaRB.getString("DEFINE_FAULT_TESTS_HEADER"));
              this.setDefHostTests(Boolean.FALSE);
              this.setTestTipText(rcaRB.getString("RCA_DEFINE_TESTS_MESSAGE"));
            }
            else
            { 
              // The host view uses the help topic formed from the page path with the suffix _HOST.
              GenSvcHelp.setHelpTopic(request, pageInfo.getPath(),"_HOST");
              this.setTestPageHeader(rcaRB.getString("DEFINE_HOST_TESTS_HEADER"));
              this.setDefHostTests(Boolean.TRUE);
              this.setTestTipText(rcaRB.getString("COMPONENT_HOST_HELP_HDR"));
            }

            //Dictionarydata obj for each column in the table
            String[][] formats = new String[][]
            {
                {   "columnDataFormat",    "textFormat",       "width",    "30%"},
                {   "columnDataFormat",    "textFormat",       "width",    "30%"},
                {   "columnDataFormat",    "iconButtonFormat", "width",    "15%"},
                {   "columnDataFormat",    "numberFormat",     "width",    "20%"}
            };

            //create the dictionaries    
            columnFormats.clear();
            // Each row of formats becomes one dictionary of two pairs; for example row 2 gives
            // columnDataFormat=iconButtonFormat and width=15%. The loop bound 4 must equal the
            // number of rows in formats.
            for ( int j=0; j<4; j++)
            {
                DictionaryData colData = new DictionaryData();
                colData.put( formats[j][0], formats[j][1]);
                colData.put( formats[j][2], formats[j][3]);
                columnFormats.addItem(colData);
            }

            // Column order is metric, object, operator, threshold, matching columnFormats; each
            // ColumnInfo sorts by the named row key, so column 0 sorts on metricDisplayName, which
            // setInitialState relies on.
            ColumnInfo	columnInfoArray[] = new ColumnInfo[4];
    
            columnInfoArray[0] = new ColumnInfo(rcaRB.getString("METRIC"), new NamedStringComparator(	"metricDisplayName"), true);
            columnInfoArray[1] = new ColumnInfo(rcaRB.getString("OBJECT"), new NamedStringComparator(	"object"),            true);
            columnInfoArray[2] = new ColumnInfo(rcaRB.getString("COMPARISON_OPERATOR"), new NamedStringComparator(	"operator"),	   true);
            columnInfoArray[3] = new ColumnInfo(rcaRB.getString("THRESHOLD"), new NamedStringComparator(	"threshold"),	   true);
    
            faultTestTable.setColumnInfo(columnInfoArray);

            OracleConnection				 conn				 = null;
            OracleCallableStatement          stmt                = null;

            ResultSet                        faultTestResults    = null;
            ResultSet                        statusMetricCursor  = null;
            ResultSet                        compHostCursor      = null;

            // The eight placeholders are four component and target strings, the scope, and three
            // cursor out parameters.
            String query = "begin mgmt_rca.get_fault_tests(?,?,?,?, ?,?,?,?); " +
                           "end;";

            // The service is looked up outside the try block, so anything this lookup throws is
            // not turned into a page message below.
            ConnectionService				 connSrv			= (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());

            try
            {
                // getCacheName reads the same four request parameters, so a cached model and the
                // query that filled it agree on component and default target.
                String serviceName = request.getParameter("target");
                String serviceType = request.getParameter("type");
                String targetName  = request.getParameter("depTarget");
                String targetType  = request.getParameter("depType");

                // The connection comes from ConnectionService for this request and is closed with
                // the statement in the finally block.
                conn = (OracleConnection) connSrv.getConnection(request);
                stmt             = (OracleCallableStatement)conn.prepareCall( query );

                stmt.clearParameters();

                stmt.setString( 1, serviceName );  // component name
                stmt.setString( 2, serviceType );  // component type
                stmt.setString( 3, targetName );   // default target name
                stmt.setString( 4, targetType );   // default target type
                stmt.setInt(5, scope ); // run for component default and component hosts
                stmt.registerOutParameter( 6, OracleTypes.CURSOR );   // fault test info
                stmt.registerOutParameter( 7, OracleTypes.CURSOR );   // status fault tests
                stmt.registerOutParameter( 8, OracleTypes.CURSOR );   // componenet host tests

                stmt.execute();

                // Rows are cleared only after execute succeeds, so if the call throws, a reused
                // model (as in confirmationYes) keeps its previous rows.
                faultTestTable.clear();
                firstSelectable = true;

                statusMetricCursor = (ResultSet)stmt.getCursor(7);
                faultTestResults = (ResultSet)stmt.getCursor(6);
 // Every row of the test cursor is added as a normal, non-status row; the depType value decides
 // how metric labels are localized.
 while ( faultTestResults.next())
                {
                    addTestRow( request, rcaRB, targetType, faultTestResults, false);
                }

                compHostCursor = (ResultSet)stmt.getCursor(8);
                // Each row overwrites the host name and the show flag; the count and destination
                // are set only when showCompHostTest is 1 and the host name is non-blank, so a row
                // with flag 1 and a name of spaces sets FALSE.
                while (compHostCursor.next())
                {
                   String hostName = compHostCursor.getString("compHostName");
                   setComponentHostName(hostName);
                   if ((compHostCursor.getInt("showCompHostTest")==1) && 
                       (hostName != null) && (hostName.trim().length()>0))
                   {
                      setShowComponentHostTests(Boolean.TRUE);
                      setComponentHostTestCount(new Integer(compHostCursor.getInt("compHostTestCount")));
                      // The host link points back to this page with the scope forced to 1, which
                      // on load selects the host test header and texts.
                      setComponentHostTestDest(buildDestination(pageInfo, Integer.toString(1)));
                   }
                   else
                   {
                      setShowComponentHostTests(Boolean.FALSE);
                   }
                }

                // Runs only on success, after all rows are added, so sorting and the selected
                // index see the full list.
                setInitialState();
    
            }
            catch (Exception e)
            {
                // Undefined-target errors are handled by RcaUtil.checkUndefinedTarget; any other
                // exception becomes the generic error message, with the exception text as its
                // single argument.
                if ( !RcaUtil.checkUndefinedTarget( request, e))
                {
                    String[] args = new String[1];
                    args[0] = e.toString();
                    RcaUtil.setErrorMsg( request, rcaRB.getString("RCA_UNKNOWN_ERROR_MSG"), args, "error");
                }

                // The stack trace is logged at error level, but only when debug logging is on.
                if (m_log.isDebugEnabled())
                {
                    m_log.error(e.getMessage(), e );
                }
            }
            finally
            {
                // Cursors are closed before the connection and statement; these closes also run
                // when the try block failed midway, while some of the references are still null.
                JDBCUtil.close(faultTestResults);
                JDBCUtil.close(statusMetricCursor);
                JDBCUtil.close(compHostCursor);
                JDBCUtil.close(conn, stmt);
            }

            // Set after the try so the page always gets its return URL, including after an error.
            setDestination( buildDestination( pageInfo ) );

        } // end of prepareFaultTestData()

        /**************************************************************************
         *
         * addTestRow
         *
         **************************************************************************/
        private void addTestRow(HttpServletRequest request, ResourceBundle rcaRB, String targetType, ResultSet testCursor, boolean isStatus ) throws SQLException
        {
        	// A transposed row (transposed = 1) uses its Object value as the display name;
        	// otherwise the label is localized from collabel and colnlsid for the given target
        	// type.
        	boolean isTransposed = testCursor.getInt("transposed") == 1;
        	DictionaryData data = new DictionaryData();
    		String metricDisplayName = "";
    		String obj = testCursor.getString("Object");
    		if (!isTransposed)
    		{
    			String colNlsId   = testCursor.getString("colnlsid");
    			String colLabel   = testCursor.getString("collabel");
    			metricDisplayName = TargetMetricUtil.getLocalizedLabel( request, targetType, colLabel, colNlsId);
    		}
    		else
    		{
    			metricDisplayName = obj;
    		}
    		data.put("metric", testCursor.getString("Metric"));
            data.put("metricName", testCursor.getString("metricName"));
            data.put("metricGuid", testCursor.getString("metricGuid"));
            data.put("metricDisplayName", metricDisplayName);
    		// Status rows get a blank operator, the DOWN_STATUS threshold from the monitoring
    		// bundle and disabled = TRUE; they carry no object, test id or selected flag, so they
    		// can never become the selected row.
    		if (isStatus)
    		{
    			ResourceBundle mntrRB = NLSUtil.getBundle( MntrResourceBundle.class.getName(), request);
    			data.put("operator", " ");
                data.put("threshold", mntrRB.getString("DOWN_STATUS"));
                data.put("disabled", Boolean.TRUE);
    		} 
    		else
    		{
    			// A transposed row already shows its object as the metric name, so its object
    			// column is blanked; a null object also becomes an empty string.
    			if (isTransposed)
    			{
    				obj = null;
    			}
    			if (obj == null)
    			{
    				obj = "";
    			}
    			data.put("object", obj);
    			
    			String threshold = testCursor.getString("Threshold");
    			// A null threshold is shown as the not-found message instead.
    			if (threshold==null)
    			{
    				threshold = rcaRB.getString("RCA_METRIC_NOT_FOUND_MSG");
    			}

                // The numeric Operator code is turned into its display string by
                // MetricThresholdsDataObject for this request.
                data.put("operator", MetricThresholdsDataObject.getOperatorUIString(testCursor.getInt("Operator"), request));
                data.put("threshold", threshold);

                // The test id is stored under the key currMetricTestId, and the row is enabled for
                // selection.
                data.put("currMetricTestId", testCursor.getString("MetricTestId"));
                data.put("disabled", Boolean.FALSE);
                // Only the first non-status row since firstSelectable was last reset gets selected
                // = TRUE.
                if(firstSelectable)
    			{
    				firstSelectable = false;
    				data.put("selected", Boolean.TRUE);
    			}
    		}
            faultTestTable.addItem( data);
        } // end of addTestRow()


        /**************************************************************************
         *
         * setInitialState
         *
         **************************************************************************/
        public void setInitialState( )
        {
            // Sorts by column 0, whose comparator reads metricDisplayName, and shows the list from
            // its first row; the sort moves rows, so the selected index is searched only
            // afterwards.
            faultTestTable.setSortState( 1, true);
            faultTestTable.sort( 0, true);
            faultTestTable.setStart(0);

            // Paging starts at row 1 of getMax() rows.
            minValue = new Integer( 1);
            maxValue = new Integer( faultTestTable.getMax());
            currentValue = new Integer( 1);

            columnHeader = ( GenDataObjectList)faultTestTable.getColumnData();

            // Scans all rows without stopping, so if several rows were flagged the last one wins;
            // if none is flagged, selectedIndex keeps its previous value.
            for (int i = 0; i<faultTestTable.getLength(); i++)
            {
                DictionaryData item = (DictionaryData)faultTestTable.getItem( i);
                Boolean selected = (Boolean)item.selectValue( null, "selected");

                if (selected != null && selected.booleanValue())
                {
                    setSelectedIndex(new Integer( i));
                }
            }
        } // end of setInitialState()


        /**************************************************************************
         *
         * setDestination
         *
         **************************************************************************/
        public void setDestination( String destination )
        {
            this.destination = destination;
        }

        /**************************************************************************
         *
         * getDestination
         *
         **************************************************************************/
        public String getDestination()
        {
            return destination;
        }

        /**************************************************************************
         *
         * prepareData
         *
         **************************************************************************/
        public static RcaFaultTestMainData prepareData
        (   PageInfo pageInfo,
            HttpSession session,
            CacheManager cacheMgr,
            boolean refresh
        )
        {
            // The cache key depends on component, default target and scope, so each combination
            // has its own model per session.
            String cacheName = getCacheName( pageInfo);

            RcaFaultTestMainData rcaFaultTestMainData =
                (RcaFaultTestMainData)cacheMgr.getCachedObject( session, cacheName);

            // A missing entry or refresh = true builds a new object, fills it from the database
            // and caches it with a lifetime of 600000; otherwise the cached object is returned as
            // it is, with its sort and paging state.
            if (rcaFaultTestMainData == null || refresh)
            {
                rcaFaultTestMainData = new RcaFaultTestMainData();
                rcaFaultTestMainData.prepareFaultTestData( pageInfo);
                cacheMgr.setCachedObject( session, cacheName, rcaFaultTestMainData, 600000L);
            }

            return rcaFaultTestMainData;

        } // end of prepareData()


        /**************************************************************************
         *
         * handleEvent
         *
         **************************************************************************/
        public static PageForward handleEvent(PageInfo pageInfo, String event )
        {
            HttpServletRequest			 request		= null;
            HttpSession					 session		= null;
            ServletContext				 context		= null;

            ResourceBundle                  rcaRB           = null;
            CacheManager                    cacheMgr        = null;
            RcaFaultTestMainData            cacheData       = null;
            Map                             parms           = null;
            PageForward						pageForward		= null;
            String									returnURL		= null;


            request = (HttpServletRequest)pageInfo.getServletRequest();
            session = request.getSession();
            context = pageInfo.getServletContext();

            rcaRB = NLSUtil.getBundle( RCAResourceBundle.class.getName(), request);
            cacheMgr = (CacheManager)ServiceUtil.getService( context, "oracle.sysman.emSDK.svc.cache.CacheManager");
            // Events act on the model that prepareData cached under the same key; handleEvent
            // never builds one itself.
            cacheData = (RcaFaultTestMainData)cacheMgr.getCachedObject( session, getCacheName( pageInfo));

            // An event arriving with no cached model, for example after the entry expired, leads
            // to the error page with a timeout message and a bar back to this page; returning null
            // keeps the request on that error page.
            if(event != null && cacheData == null)
            {
                RcaUtil.setErrorMsg( request, "Timeout error" , new String[]{rcaRB.getString("PAGE_TIMEOUT_MSG")}, "error" );
                RcaUtil.setErrorBar(request,buildDestination(pageInfo));
                pageInfo.setFileName( "rca/rcaErrorPage");
                return null;
            }

            // A null event removes the cached model, so the next prepareData call rebuilds it from
            // the database.
            if( event == null )
            {
                cacheData = null;
                cacheMgr.removeCachedObject( session, getCacheName(pageInfo) );
            }
            else if (event.equals( "sort" ))
            {
                // Sort and goto change the cached model in place and then fall through to the
                // common return at the end.
                handleSort(cacheData, request );
            }
            else if (event.equals( "goto" ))
            {
                handleGoTo(cacheData, request );
            }
            else if (event.equals( "edit"))
            {
                // The selected row's test id, metric guid and metric name are copied into the
                // query params, and the request is marked as not a new record, before
                // prepareMetricDataForEdit runs on the same pageInfo.
                parms  = pageInfo.getQueryParams();
                request.setAttribute( "newRecord", "false" );
                String testGuid = getSelected( pageInfo,"MetricTestId" );
                String metricGuid = getSelected( pageInfo, "metricGuid");
                String metricName = getSelected( pageInfo,  "metricName");
                parms.put( "metricGuid",metricGuid);
                parms.put( "metric", metricName);
                parms.put( "MetricTestId", testGuid );

                RcaMetricData rcaMetricData = new RcaMetricData();
                rcaMetricData.prepareMetricDataForEdit( pageInfo );
                pageForward = new PageForward( rcaMetricData.getDestination(), true );
                return pageForward;
            }
            else if (event.equals( "add"))
            {
                // Adding is passed on to the metric selection handler with a null event.
                return RcaSelectMetric.handleEvent( pageInfo, null );
            }
            else if (event.equals( "remove" ))
            {
                // Stow away the metric test id for the CP event "confirmationYes"
                cacheData.setCurrentTestId( getSelected(pageInfo, "MetricTestId" ));

                // The confirmation text gets the selected row's object and metric display name as
                // arguments 0 and 1; the same array travels in an InterPageMessage appended to the
                // return URL, so confirmationYes can reuse it.
                String message = rcaRB.getString( "DELETE_METRIC_TEST_CONFIRM_MSG" );
                String args[] = new String[2];
                args[0] = getSelected( pageInfo, "object" );
                args[1] = getSelected( pageInfo, "metricDisplayName" );

                message = MessageFormat.format( message, args );
                String dest = buildDestination( pageInfo );
                MessageManager mm = MessageManager.getInstance( session );
                InterPageMessage ipm = new InterPageMessage();
                ipm.setBody( args );
                dest = mm.appendToURL( dest, ipm );

                // Passes control to the confirmation page, with this page's URL, carrying the
                // message, as the destination for the answer.
                return RcaUtil.setupCPData( pageInfo, null, dest, message );
            }
            else if ("confirmationYes".equals( event ))
            {
                // User clicked Yes in the "Delete Metric Test Confirmation" dialog above
                InterPageMessage ipm = MessageManager.peekMessage( request );

                // Deletes the test whose id the remove event saved on the cached model, then
                // refills that same model so the list no longer shows the test.
                RcaMetricData.deleteMetric(pageInfo, cacheData.getCurrentTestId());
                String message = rcaRB.getString( "REMOVED_FAULT_TEST_CONF_MSG" );
                String args[] = ( String[] )ipm.getBody();
                message = MessageFormat.format( message, args );
                RcaUtil.setUIMsg( request, "Confirmation", message,
                            "confirmation" );

                cacheData.prepareFaultTestData(pageInfo);
            }

            // Return null if staying in the same page.
            return ( "rca/defineFaultTests".equals( pageInfo.getFileName() ) ? null :
                     new PageForward( buildDestination( pageInfo ), true ));

        } // end of handleEvent()


        /**************************************************************************
         *
         * getSelected
         *
         **************************************************************************/
        public static String getSelected( PageInfo pageInfo, String id )
        {
            // Looks up the cell for column id in the row whose index the table posted as
            // defineFaultTestTable:selected; selected 3 and id MetricTestId give the key
            // defineFaultTestTable:MetricTestId:3. A missing value yields an empty string.
            String key = null;
            Object value = null;
            Map params = pageInfo.getQueryParams();

            key = "defineFaultTestTable:" + id + ":" +
                    params.get( "defineFaultTestTable:selected" );
            value = params.get( key );

            return value == null ? "" : (String)value;
        }


        /**************************************************************************
         *
         * handleSort
         *
         **************************************************************************/
        public static void handleSort( RcaFaultTestMainData data, HttpServletRequest request )
        {
            // value and state come from the table's sort request and are passed to RcaUtil.sort;
            // after sorting, paging returns to row 1 and the header data is refreshed.
            String sortValue   = request.getParameter( "value" );
            String sortState   = request.getParameter( "state" );

            GenDataObjectList list = data.getFaultTestTable();

            RcaUtil.sort( list, sortState, sortValue );
            data.setCurrentValue(new Integer( 1) );
            data.setColumnHeader(( GenDataObjectList)list.getColumnData());
        }

        /**************************************************************************
         *
         * handleGoTo
         *
         **************************************************************************/
        public static void handleGoTo(RcaFaultTestMainData data, HttpServletRequest request )
        {
            // After RcaUtil.navigate moves the list start, the one-based current value is start +
            // 1, so a start of 10 gives 11.
            String navValue = request.getParameter( "value" );

            GenDataObjectList list = data.getFaultTestTable();

            RcaUtil.navigate( list, navValue );
            data.setCurrentValue(new Integer( list.getStart() + 1 ) );
            data.setColumnHeader(( GenDataObjectList)list.getColumnData());
        }

        /**************************************************************************
         *
         * getCacheName
         *
         **************************************************************************/
        public static String getCacheName( PageInfo pageInfo )
        {
            String testMainCacheName = null;
            HttpServletRequest request = pageInfo.getServletRequest();
            String serviceName = request.getParameter( "target" );
            String serviceType = request.getParameter( "type"   );
            String targetName  = request.getParameter( "depTarget"   );
            String targetType  = request.getParameter( "depType"   );
            String scope  = (String) pageInfo.getQueryParams().get( "scope" );

            // The parts are joined with only a colon before the scope; target svc1, type t1,
            // depTarget h1, depType host and scope 1 give rca/defineFaultTestssvc1t1h1host:1, and
            // an absent parameter appears as the text null.
            testMainCacheName = "rca/defineFaultTests" + serviceName + serviceType + targetName + targetType + ":" + scope;

            return testMainCacheName;
        } // end of getCacheName()


        /**************************************************************************
         *
         * buildDestination
         *
         **************************************************************************/
        public static String buildDestination( PageInfo pageInfo )
        {
          // This public form carries over whatever scope the query params hold.
          return buildDestination(pageInfo, null);
        }

        /**************************************************************************
         *
         * buildDestination
         *
         **************************************************************************/
        private static String buildDestination( PageInfo pageInfo, String testScope )
        {
            HttpServletRequest request = null;
            ServletContext	   context = null;
            Map prop = null;
            String consoleServletPath = null;
            String dest = null;


            request = (HttpServletRequest)pageInfo.getServletRequest();
            context = pageInfo.getServletContext();

            // Work on a mutable copy of the page properties.
            prop = new HashMap( pageInfo.getProperties() );
            // An explicit testScope overrides the scope; otherwise a scope from the query params
            // is copied in, and with neither the properties stay as copied.
            if (testScope != null)
            {
              prop.put(RcaFaultTestMainData.TEST_SCOPE, testScope);
            }
            else 
            {
              if (((Map)pageInfo.getQueryParams()).get(RcaFaultTestMainData.TEST_SCOPE)!= null)
              {
                prop.put(RcaFaultTestMainData.TEST_SCOPE, ((Map)pageInfo.getQueryParams()).get(RcaFaultTestMainData.TEST_SCOPE));
              }
            }

            consoleServletPath = EMServletUtil.getConsoleServletPath(context) + "/";
            // The URL is the context path plus the servlet path plus /rca/defineFaultTests, with
            // the properties added by URLUtil.getURL.
            dest = URLUtil.getURL( request.getContextPath() + request.getServletPath() + "/" + "rca/defineFaultTests", prop, null);

	        return dest;

        } // end of buildDestination()


        /**************************************************************************
         *
         * other memeber functions
         *
         **************************************************************************/
        public void setCurrentValue(Integer currentValue)
        {
            this.currentValue = currentValue;
        }

        public Integer getCurrentValue()
        {
            return currentValue;
        }

        public void setMinValue(Integer minValue)
        {
            this.minValue = minValue;
        }

        public Integer getMinValue()
        {
            return minValue;
        }

        public void setMaxValue(Integer maxValue)
        {
            this.maxValue = maxValue;
        }

        public Integer getMaxValue()
        {
            return maxValue;
        }

        public void setCurrentTestId(String currentTestId)
        {
            this.currentTestId = currentTestId;
        }

        public String getCurrentTestId()
        {
            return currentTestId;
        }

        public void setSelectedIndex(Integer selectedIndex)
        {
            this.selectedIndex = selectedIndex;
        }

        public Integer getSelectedIndex()
        {
            return selectedIndex;
        }


        public void setShowComponentHostTests(Boolean showComponentHostTests)
        {
            this.showComponentHostTests = showComponentHostTests;
        }

        public Boolean getShowComponentHostTests()
        {
            return showComponentHostTests;
        }

        public void setComponentHostName(String componentHostName)
        {
            this.componentHostName = componentHostName;
        }

        public String getComponentHostName()
        {
            return componentHostName;
        }

        public void setComponentHostTestCount(Integer componentHostTestCount)
        {
            this.componentHostTestCount = componentHostTestCount;
        }

        public Integer getComponentHostTestCount()
        {
            return componentHostTestCount;
        }

        public void setComponentHostTestDest(String componentHostTestDest)
        {
            this.componentHostTestDest = componentHostTestDest;
        }

        public String getComponentHostTestDest()
        {
            return componentHostTestDest;
        }

        public void setTestPageHeader(String testPageHeader)
        {
            this.testPageHeader = testPageHeader;
        }

        public String getTestPageHeader()
        {
            return testPageHeader;
        }

        public void setDefHostTests(Boolean defHostTests)
        {
            this.defHostTests = defHostTests;
        }

        public Boolean getDefHostTests()
        {
            return defHostTests;
        }


        public void setTestTipText(String testTipText)
        {
            this.testTipText = testTipText;
        }

        public String getTestTipText()
        {
            return testTipText;
        }

    }
