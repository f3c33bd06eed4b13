/*
 * Renders a per-test performance element for a website, generic_service or formsapp target.
 * prepareData calls ip_svctest.get_service_tests for the first target and builds one ServiceTest
 * per returned row. The static getMetrics then fills, in place, the Metrics column lists of each
 * non-HTTP test through a map keyed by metric name. Each test then prepares its own table: HTTP
 * tests delegate to a TransactionPerformanceRenderBean, while the others build a get_test_data
 * PL/SQL block, set table headers and params, and hand off to a GenericTableRenderBean, with
 * processTableData reshaping the returned rows into one row per pair of grouping values.
 * getDataToStore and setDataFromStore persist the test list plus each table bean's data, keyed by
 * list index.
 */
package oracle.sysman.eml.ip.render.elem.services.tp;

import java.io.Serializable;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.TreeMap;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.gensvc.test.util.MetadataUtil;
import oracle.sysman.eml.ip.render.elem.ElemRenderContext;
import oracle.sysman.eml.ip.render.elem.RenderBean;
import oracle.sysman.eml.ip.render.elem.webapps.GenericTableRenderBean;
import oracle.sysman.eml.ip.render.elem.webapps.TableDataProcessor;
import oracle.sysman.eml.ip.render.elem.webapps.WebappsElemUtil;
import oracle.sysman.eml.ip.render.elem.webapps.tp.TransactionPerformanceRenderBean;
import oracle.sysman.eml.ip.render.reg.IPTarget;
import oracle.sysman.resources.eml.ip.IPMsg;
import oracle.sysman.resources.eml.ip.emr.webapps.IPWebappsResource;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * This class is used as the bean for a test performance element for services.
 */
public class TestPerformanceRenderBean extends RenderBean
{
  /**
   * Tests shown by this element, in the order the service tests cursor returned them; replaced by
   * prepareData on first load or refresh and by setDataFromStore, and kept as they are on
   * drill-down requests.
   */
  private ArrayList serviceTests = new ArrayList();
  /**
   * Instance name passed to each ServiceTest, which prefixes it to the test type to form the bean
   * source id.
   */
  private String name;

  /**
   * Test type that is sent as "HTTP" in the test type list passed to getMetrics.
   */
  public static final String HTTP_PING = "HTTPPING";
  /**
   * Params key under which ServiceTest.prepareData records the view-by choice ("1" or "2"); it is
   * read back when setting headers and in processTableData to pick the grouping order.
   */
  private static final String TRANSACTION_PERFORMANCE_TYPE = "elem/gensvc/tp/tpType";

  public TestPerformanceRenderBean( String instanceName)
  {
    name = instanceName;
  }

  public ArrayList getServiceTests()
  {
    return this.serviceTests;
  }

  /** Returns the data from the bean in an object suitable to be used to store the data
   * in the database.
   * @return The data as an object suitable to be stored in the database
   */
  public Serializable getDataToStore()
  {
    // The map holds the whole test list under "serviceTests" and each test's table data under its
    // list index as a string ("0", "1", ...), the layout setDataFromStore reads back.
    HashMap hm = new HashMap();
    hm.put( "serviceTests", serviceTests);
    for(int i=0; i<serviceTests.size(); i++)
    {
      ServiceTest serviceTest = (ServiceTest) (serviceTests.get(i));
      GenericTableRenderBean bean = null;
      // HTTP tests wrap their table in a TransactionPerformanceRenderBean, so the data stored is
      // that of its inner HTTP bean; every other test stores its GenericTableRenderBean directly.
      if( "HTTP".equals(serviceTest.testType) )
      {
        bean = (GenericTableRenderBean)(((TransactionPerformanceRenderBean)(serviceTest.getBean())).getHttpBean());
      }
      else
      {
        bean = (GenericTableRenderBean)(serviceTest.getBean());
      }

      hm.put( String.valueOf(i), bean.getDataToStore());
    }
    return hm;
  }

  /**
   * Takes an object that represents data stored for this bean in the database
   * but not decoded and rehydrates the bean
   * @param obj a database representation of the state of the bean
   * @param savingOMSTimezone
   */
  public void setDataFromStore( Object obj, String savingOMSTimezone)
  {
    // Any object other than a HashMap is ignored and the current tests are left unchanged.
    if(obj instanceof HashMap)
    {
      HashMap hm = (HashMap) obj;
      this.serviceTests = (ArrayList) hm.get("serviceTests");
      for(int i=0; i<serviceTests.size(); i++)
      {
        ServiceTest serviceTest = (ServiceTest) (serviceTests.get(i));
        GenericTableRenderBean bean = null;
        // The bean field of ServiceTest is transient, so it is null after deserialization, and
        // createBean must run before the index-keyed data can be restored into it. A non-HTTP test
        // keeps its deserialized Metrics because createBean only creates one when none is set.
        serviceTest.createBean();
        if( "HTTP".equals(serviceTest.testType) )
        {
          bean = (GenericTableRenderBean)(((TransactionPerformanceRenderBean)(serviceTest.getBean())).getHttpBean());
        }
        else
        {
          bean = (GenericTableRenderBean)(serviceTest.getBean());
        }

        bean.setDataFromStore(hm.get(String.valueOf(i)), savingOMSTimezone);
      }
    }
  }


  /**
   * Gets a database connection from the servlet context.
   * 
   * @param context
   * @return The Connection requested.
   */
  protected static Connection getConnection(  
    ServletContext context,
    HttpServletRequest request ) 
    throws SQLException
  {
    Connection conn = null;
    ConnectionService connSrv = null;
 
    // The connection comes from the ConnectionService registered in the servlet context; callers
    // release it with JDBCUtil.close.
    connSrv = (ConnectionService)
      ServiceUtil.getService(context, ConnectionService.class.getName());
    conn = connSrv.getConnection( request );
  
    return conn;
  }

  /** If the showError boolean is set, then the corresponding errorOut message
   * will be rendered in the output stream.
   * @return the setting of the showError indicator
   */
  @Override
  public Boolean getShowError()
  {
    // Traced result: true when the base bean shows an error; otherwise false as soon as any test's
    // table bean shows none, false for an empty list, and true only when every test bean shows an
    // error.
    Boolean error = super.getShowError();
    if(!error)
    {
      for(int i=0; i<serviceTests.size();i++)
      {
        ServiceTest serviceTest = (ServiceTest) (serviceTests.get(i));
        GenericTableRenderBean bean = null;
        if( "HTTP".equals(serviceTest.testType) )
        {
          bean = (GenericTableRenderBean)(((TransactionPerformanceRenderBean)(serviceTest.getBean())).getHttpBean());
        }
        else
        {
          bean = (GenericTableRenderBean)(serviceTest.getBean());
        }
        error = bean.getShowError();
        if(!error)
        {
          return error;
        }
      }
    }
    return error;
  }


  /**
   * Retrieves the service tests of the target and their metric columns,
   * then prepares the table data of each test.
   *
   * @param context
   * @param request
   * @param renderCtx
   * @param targets
   * @param params
   * @param printablePage
   */

  public void prepareData(  
    ServletContext context, 
    HttpServletRequest request,
    ElemRenderContext renderCtx,
    IPTarget[] targets, 
    HashMap params,
    boolean printablePage )
  {
    // Determine if they are drilling down ("event" request parameter is set in this case)
    // or if this is the first time for the element.
    String eventName = request.getParameter("event");

    // Set when the test or metric query fails, which skips the per-test preparation below; on
    // drill-down it stays false and the previously loaded tests are prepared again.
    boolean error = false;

    ResourceBundle rb = NLSUtil.getBundle(IPWebappsResource.class.getName(), request );
  
    // With no target there is nothing to query, so the element shows a parameter error instead.
    if( targets == null || targets.length == 0 )
    {
      setErrorWithString(request, rb.getString( "IP_PARAMETERS_ERROR" ), "error" );
      return;
    }

    // load the element for targets of "website","generic_service", "formsapp" type
    String targetType = targets[0].getType();
    // Only the first target's type is checked; any other type gets a localized error listing the
    // three allowed type labels.
    if( !"website".equals(targetType) &&
        !"generic_service".equals(targetType) &&
        !"formsapp".equals(targetType) )
    {
      ResourceBundle ipRb = NLSUtil.getBundle(IPMsg.class.getName(), request);

      String allowedTargetTypesString = 
        "'" + TargetMetricUtil.getLocalizedTargetTypeLabel(request, "website")+ ", " + 
              TargetMetricUtil.getLocalizedTargetTypeLabel(request, "generic_service")+ ", " + 
              TargetMetricUtil.getLocalizedTargetTypeLabel(request, "formsapp")+ "'";      

      String errorMsg = MessageFormat.format(ipRb.getString( "ERR_INVALID_TARGET_TYPE_FOR_ELEM" ), 
                                             allowedTargetTypesString);
      setErrorWithString(request, errorMsg, "error" );

      return; // shown just "this service supports only website, generic_service, formsapp type"
    }

    // Determine if this is the first time in (or a refresh) or if they
    // are drilling down. If drilling down, don't need to recall the data.
    if ( eventName == null || eventName.equals("refresh") ||
         "doneSetTimePeriod".equals(eventName))
    {
      // The block returns its rows through the cursor bound at position 1, for the target id bound
      // at position 2.
      String  plSql = "begin ip_svctest.get_service_tests(?,?); end;";
      Object[] args = new Object[9];

      CallableStatement cstmt = null;
      Connection con = null;
      ResultSet rs = null;

      // The list is emptied before reloading so a refresh never appends duplicates of the earlier
      // tests.
      serviceTests.clear();
      String targetType1 = targets[0].getType();

      try
      {
        con = getConnection( context, request );
        cstmt = con.prepareCall( plSql );
        cstmt.registerOutParameter( 1, OracleTypes.CURSOR );
        cstmt.setString(2, targets[0].getID());
        cstmt.execute();
        rs = ((OracleCallableStatement)cstmt).getCursor(1);
        
        ArrayList metrics = new ArrayList();
        ArrayList testTypes = new ArrayList();
        // Maps each metric name to the same Metrics object its ServiceTest holds, so getMetrics
        // fills those tests' column lists in place.
        HashMap metricMap = new HashMap();
        
        while( rs.next() )
        {
          // Cursor columns read here: 1 test type, 2 metric name, 3 the value passed as metric
          // group to getLocalizedLabel, 4 the test's NLS id.
          String testType = rs.getString(1);
          String metricName = rs.getString(2);
          // get the NLS translation of the test
          String testDisplayname = "";
          String testNLSId = rs.getString(4);
          
          // DHTML and HTTP tests take their name from the test metadata
          if ("DHTML".equals(testNLSId) ||
              "HTTP".equals(testNLSId) )
          {
            testDisplayname = MetadataUtil.getNLSTestType(request,
                                                          targetType1,
                                                          testNLSId);
          }
          else // just translate the testNLSId
          {
            testDisplayname = TargetMetricUtil.getLocalizedLabel(request,
                                                                 targetType1,
                                                                 rs.getString(3),
                                                                 testNLSId);
          }

          ServiceTest test = new ServiceTest(name, targetType1, testType, metricName, testDisplayname);
          // createBean gives a Metrics object only to non-HTTP tests, so HTTP tests are left out
          // of the metric query and use their own table bean.
          if( test.metricColumns != null )
          {
            // non-HTTP tests need their metric columns loaded
            metrics.add(metricName);
            // The test type list sent to getMetrics runs parallel to the metric list, with
            // HTTPPING sent as "HTTP"; the ServiceTest itself keeps its original type.
            if ( HTTP_PING.equals(testType) )
              testTypes.add("HTTP");
            else
              testTypes.add(testType);
            metricMap.put(metricName, test.metricColumns);
          }
          serviceTests.add(test);
        }
        
        // getMetrics reports its own failure on this bean and returns true, which skips the
        // preparation below.
        error = getMetrics(context, request, targets, 
                           (String[])testTypes.toArray(new String[] {""}),
                           (String[])metrics.toArray(new String[] {""}),
                           null, metricMap, this);
      }
      catch( SQLException e)
      {
        // we get here when we were not able to retreive the data.
        setErrorWithString(request, rb.getString( "SVC_TEST_DAT_ERR" ), "warning" );
        error = true;
      }
      finally
      {
        // Closes connection, statement and cursor whether or not the query succeeded.
        JDBCUtil.close(con, cstmt, rs);
      }
    }//is first time
    
    if(!error)
    {
      // prepare the table data for each service test
      if( serviceTests.size() > 0 )
      {
        for(int i=0;i<serviceTests.size();i++)
        {
          ServiceTest test = (ServiceTest)serviceTests.get(i);
          // HTTP tests prepare through their TransactionPerformanceRenderBean; other tests build
          // their own table query.
          if( "HTTP".equals(test.testType) )
          {
            ((TransactionPerformanceRenderBean)(test.getBean())).prepareData(context, request, renderCtx, targets, params, printablePage);
          }
          else
          {
            test.prepareData(context, request, renderCtx, targets, params, printablePage);
          }
        }
      }
      else
      {
        String msg = rb.getString( "NO_SVC_TESTS_MSG");
        // The message takes the first target's name as its only argument.
        msg = MessageFormat.format( msg, new Object[] { targets[0].getName() } );
        setErrorWithString(request, msg, "warning");
      }
    }
  }
  
  
  /**
   * Runs ip_svctest.get_test_metrics for the parallel metric and test type arrays, optionally
   * limited to metricColumnFilter, and appends each returned column's localized display name and
   * column key to the Metrics found in metricMap under the row's metric name. Returns true after
   * setting a warning on the given bean when a SQLException occurs, false otherwise.
   */
  public static boolean getMetrics(ServletContext context, HttpServletRequest request, IPTarget[] targets,
                                   String[] testTypes, String[] metrics, String[] metricColumnFilter,
                                   HashMap metricMap, RenderBean bean)
  {
    ResourceBundle rb = NLSUtil.getBundle(IPWebappsResource.class.getName(), request );
    CallableStatement cstmt = null;
    Connection con = null;
    ResultSet rs = null;
    boolean error = false;
    
    // The extra PL/SQL array is declared only when a column filter is given; without one the
    // procedure receives null for that argument.
    String columnsArraySqlStr = metricColumnFilter == null ? "" : "metricColArr SMP_EMD_STRING_ARRAY := SMP_EMD_STRING_ARRAY();";
    // The arrays are filled by statements from WebappsElemUtil.getPLSQLArray inside the block;
    // only the cursor and the target guid, converted with hextoraw, are JDBC binds.
    String sqlStmt = "declare testArr SMP_EMD_STRING_ARRAY := SMP_EMD_STRING_ARRAY(); metricArr SMP_EMD_STRING_ARRAY := SMP_EMD_STRING_ARRAY();" +
                      columnsArraySqlStr + " begin " +
                     WebappsElemUtil.getPLSQLArray( "metricArr", metrics, false) +
                     WebappsElemUtil.getPLSQLArray( "testArr", testTypes, false) +
                     (metricColumnFilter == null ? "" : WebappsElemUtil.getPLSQLArray( "metricColArr", metricColumnFilter, false)) + 
                     "ip_svctest.get_test_metrics(?, hextoraw(?), testArr, metricArr, " +
                     (metricColumnFilter==null ? "null" : "metricColArr") +
                     "); end;";
    // determine the target type and guid from either the target bean list (if not empty),
    // or request attributes passed in.
    String targetType = null;
    String targetGuid = null;
    
    if(targets != null && targets.length > 0)
    {
      targetType = targets[0].getType();
      targetGuid = targets[0].getID();
    }
    else
    {
      targetType = (String)(request.getAttribute("target_type"));
      targetGuid = (String)(request.getAttribute("target_guid"));
    }
                     
    try
    {
      con = getConnection(context, request);
      cstmt = con.prepareCall( sqlStmt );
      cstmt.registerOutParameter( 1, OracleTypes.CURSOR );
      cstmt.setString( 2, targetGuid );
      cstmt.execute();
      rs = ((OracleCallableStatement)cstmt).getCursor(1);
      
      while( rs.next() )
      {
        // Retreiving a single result
        String metricName = rs.getString(1);
        // Rows are matched to tests by metric name; each row adds one column, and the display name
        // and column lists grow together so their indexes stay aligned.
        Metrics metricColumns = (Metrics)metricMap.get(metricName);
        
        String columnDisplayName = TargetMetricUtil.getLocalizedLabel(request,
                                                                      targetType, //type
                                                                      rs.getString(2),//metric group name
                                                                      rs.getString(3)); //metric column
        // Column 4 is stored as the metric column key; processTableData later finds a cell's
        // position by looking this key up in the same list.
        String metric = rs.getString(4);
        
        metricColumns.columnDisplayNames.add(columnDisplayName);
        metricColumns.columns.add(metric);
      }
    }
    catch( SQLException e)
    {
      // we get here when we were not able to retreive the data.
      bean.setErrorWithString(request, rb.getString( "SVC_TEST_DAT_ERR" ), "warning" );
      error = true;
    }
    finally
    {
      JDBCUtil.close(con, cstmt, rs);
    }
    return error;
  }
  
  /**
   * One test shown by the element: its type, metric, header text, the column lists filled by
   * getMetrics, and a render bean chosen by type. It is serialized inside the parent's
   * serviceTests list, and as the table callback it reshapes the rows its table bean retrieves.
   */
  public static class ServiceTest implements TableDataProcessor,Serializable
  {
    /**
     * Transient, so it must be rebuilt by createBean after deserialization.
     */
    private transient RenderBean bean;

    public String testType = null;
    public String sourceId = null;
    public String targetType;
    public String metricName = null;
    public String header = null;
    public Metrics metricColumns = null;

    /**
     * Creates no bean, so createBean must be called before getBean is used.
     */
    public ServiceTest()
    {
    }

    public ServiceTest(String segInstanceName, String targetType, String testType, String metricName, String testDisplayName)
    {
      // For example instance "tp1" and type "DHTML" give source id "tp1DHTML", so tests of
      // different types in one element get distinct bean ids.
      this.sourceId = segInstanceName + testType;
      this.targetType = targetType;
      this.testType = testType;
      this.header = testDisplayName;
      this.metricName = metricName;
      createBean();
    }
    
    public void createBean()
    {
      // HTTP tests get a TransactionPerformanceRenderBean and no Metrics; all others get a
      // GenericTableRenderBean and, if none exists yet, an empty Metrics, so restored column lists
      // are kept.
      if( "HTTP".equals(testType) )
      {
        bean = new TransactionPerformanceRenderBean(sourceId, metricName, targetType);
      }
      else
      {
        bean = new GenericTableRenderBean(sourceId);
        if(this.metricColumns == null)
        {
          this.metricColumns = new Metrics();
        }
      }
    }

    public RenderBean getBean()
    {
      return bean;
    }

    /**
     * Builds the PL/SQL statement and table parameters for this test
     * and lets the table bean retrieve the data.
     *
     * @param context
     * @param request
     * @param renderCtx
     * @param targets
     * @param params
     * @param printablePage
     */

    public void prepareData(  
      ServletContext context, 
      HttpServletRequest request,
      ElemRenderContext renderCtx,
      IPTarget[] targets, 
      HashMap params,
      boolean printablePage )
    {
      ResourceBundle rb = NLSUtil.getBundle(IPWebappsResource.class.getName(), request );
      String altMsg, summMsg, sqlStmt;   
      boolean byTrans=true;
      Object[] args;

      Object viewBy = params.get("oracle.sysman.eml.ip.render.elem.tp.viewBy");
      // The view-by value and a target are required; without them the error is set on this test's
      // table bean and nothing is prepared.
      if ( viewBy == null || targets == null || targets.length==0 )
      {
        bean.setErrorWithString( request, rb.getString( "IP_PARAMETERS_ERROR" ), "error" );
        return;
      }
      
      String metricColPLSQLArray = "";
      // The test's metric column keys, filled by getMetrics, are placed into metArray, which is
      // passed as the last argument of get_test_data.
      metricColPLSQLArray = WebappsElemUtil.getPLSQLArray( "metArray", (String[])metricColumns.columns.toArray(new String[] {""}));
      // The MessageFormat placeholders {0} to {8} are filled from args below.
      sqlStmt  = "declare metArray SMP_EMD_STRING_ARRAY := SMP_EMD_STRING_ARRAY(); begin " + metricColPLSQLArray +  " ip_svctest.get_test_data({0},{1},null,{2},{3},{4},{5},{6},{7},{8},metArray); end;";

      altMsg = rb.getString("SVC_TEST_ALT_TXT");

      altMsg = MessageFormat.format(altMsg,new Object[]{ this.header });
      params.put("reports.elem.webapps.tableAlternateTextRBName",altMsg);
      params.put("reports.elem.webapps.tableAlternateTextRBNameformattted", "true");

      args = new Object[9];

      // These four entries are literal tokens, not values; they are written into the statement
      // text passed to the table bean through params.
      args[0] = "??EMIP_BIND_RESULTS_CURSOR??";
      args[1] = "??EMIP_BIND_TARGET_GUID??";
      args[2] = "??EMIP_BIND_START_DATE??";
      args[3] = "??EMIP_BIND_END_DATE??";

      String dateRangeText = (String)params.get( "oracle.sysman.eml.ip.render.elem.TimePeriodParam" );

      // A time period value starting with "3:" sets the fifth argument to 1, any other value to 0.
      if (dateRangeText.startsWith( "3:" ))
        args[4] = "1";
      else
        args[4] = "0";

      // String arguments are wrapped in single quotes here so they become PL/SQL literals in the
      // formatted statement.
      args[5] = "'" + this.testType + "'";

      GenericTableRenderBean beanLocal = (GenericTableRenderBean)bean;

      summMsg = rb.getString("SVC_TEST_SUMM_MSG");
      summMsg = MessageFormat.format(summMsg, new Object[]{ this.testType });

      // View-by "2" and "1" set the summary and the grouping type; any other value leaves the
      // summary unset and TRANSACTION_PERFORMANCE_TYPE at whatever params already held.
      if ("2".equals(viewBy))
      {
        beanLocal.setSummaryString(summMsg);
        params.put(TRANSACTION_PERFORMANCE_TYPE,"2");
        byTrans = true;
      }
      else if ( "1".equals( viewBy ) )
      {
        beanLocal.setSummaryString(summMsg);
        params.put(TRANSACTION_PERFORMANCE_TYPE,"1");
        byTrans = false;
      }

      // A flag of "Y" maps to 1; anything else, including an absent flag, maps to 0.
      if ( "Y".equals( (String)params.get( "oracle.sysman.eml.ip.render.elem.tp.keyTestType" ) ))
        args[6] = "1";
      else
        args[6] = "0";

      if ( "Y".equals( (String)params.get( "oracle.sysman.eml.ip.render.elem.tp.keyBeaconType" ) ))
        args[7] = "1";
      else
        args[7] = "0";        
        
      args[8] = "'" + this.metricName + "'";

      sqlStmt = MessageFormat.format(sqlStmt, args);

      params.put("oracle.sysman.eml.ip.render.elem.adjustTimes", "true");
      // Names ServiceTest, whose processTableData regroups the rows, as the table callback.
      String tableRenderCallbackClassName = this.getClass().getName();
      params.put( "reports.elem.webapps.tableCallback", tableRenderCallbackClassName);
      params.put("oracle.sysman.eml.ip.render.elem.TableRender.resourceBundle" , IPWebappsResource.class.getName() );
      params.put("oracle.sysman.eml.ip.render.elem.sqlStatementIsPlSql", "true");
      params.put("oracle.sysman.eml.ip.render.elem.sqlStatement", sqlStmt);
      // The sort keys are put with null values rather than left out, so any earlier values in the
      // shared params map are replaced.
      params.put( "oracle.sysman.eml.ip.render.elem.TableRender.initialSortOrder", null );
      params.put("oracle.sysman.eml.ip.render.elem.TableRender.initialSortColumn" , null);
      params.put( "No Sorting", "true" );
    
      ArrayList metrics = metricColumns.columnDisplayNames;
      // processTableData reads this list back from params to place each value in its column.
      params.put("metric columns", metricColumns.columns);

      Object type = params.get(TRANSACTION_PERFORMANCE_TYPE);
      String testHeader = rb.getString("TRANSACTIONS");
      String bcnHeader = rb.getString("BEACONS");
      // With grouping type "2" the first column header is TRANSACTIONS and the second BEACONS;
      // otherwise the two are swapped, matching the grouping order in processTableData.
      if("2".equals(type))
      {
        TestPerformanceRenderBean.setTableHeaders(testHeader, bcnHeader, metrics, params, true, true);
      }
      else
      {
        TestPerformanceRenderBean.setTableHeaders(bcnHeader, testHeader, metrics, params, true, true);
      }
        
      // Hands the params built above to the table bean; the printable flag comes from the render
      // context, not from the printablePage argument.
      beanLocal.prepareData( request.getSession().getServletContext(), request, targets, params, renderCtx.isPrintablePage() );
    }

    /**
     * Regroups the raw rows (two grouping values, a metric column key, a value) into one row per
     * distinct pair of grouping values, with one cell per metric column in the order of "metric
     * columns". Also fills colNameTypes[0] and [1] with the headers and formats set by
     * setTableHeaders.
     */
    public ArrayList processTableData(HttpServletRequest request, HashMap params, ArrayList data, IPTarget[] targets, Object[] colNameTypes)
    {
      ArrayList mergedResults = new ArrayList();
      ArrayList columns  = (ArrayList) params.get("metric columns");
      colNameTypes[0] = (String[])(params.get("display headers") );
      colNameTypes[1] = (String[])(params.get("header formats") );
      ResourceBundle rb = NLSUtil.getBundle( IPWebappsResource.class.getName(), request );

      boolean isTransactionType = "2".equals( params.get( TRANSACTION_PERFORMANCE_TYPE));

      String[] colNames = (String[])(colNameTypes[0]);

      TreeMap mainTypes = new TreeMap();
      String locTargetType = (String) request.getAttribute( "service_test_report_target_type" );

      for( int i=0; i< data.size(); i++)
      {
        // group the rows by main type, then by sub type
        Object rowdata[] = (Object[]) data.get(i);
        // With grouping type "2" the first row field is the outer group; otherwise the second one
        // is.
        Object mainType = isTransactionType ? rowdata[0] : rowdata[1];
        
        TreeMap subTypes = (TreeMap)mainTypes.get(mainType);
        ArrayList subTypeCols = null;

        if( subTypes == null )
        {
          subTypes = new TreeMap();
          mainTypes.put(mainType, subTypes);
        }
        
        Object subType = isTransactionType ? rowdata[1] : rowdata[0];
        subTypeCols = (ArrayList)subTypes.get(subType);

        if(subTypeCols == null)
        {
          subTypeCols = new ArrayList();
          subTypes.put(subType, subTypeCols);
        }
        
        // Rows for the same pair accumulate their (column, value) cells here; the TreeMaps sort
        // both grouping levels by key.
        subTypeCols.add( new Metric(rowdata[2], rowdata[3]) );
      }
      
      Iterator mainTypeKeys = mainTypes.keySet().iterator();
      int rowCnt = 0;

      // The rows come out in the key order of the TreeMaps.
      int noOfmetrics = columns.size();
      while( mainTypeKeys.hasNext() )
      {
        boolean mainOnceOnly = true;
        Object mainTypeKey = mainTypeKeys.next();
        TreeMap subTypes = (TreeMap)mainTypes.get(mainTypeKey);
        Iterator subTypeKeys = subTypes.keySet().iterator();
        
        while(subTypeKeys.hasNext())
        {
          boolean subOnceOnly = true;
          Object subTypeKey = subTypeKeys.next();
          ArrayList subTypeCols = (ArrayList)subTypes.get(subTypeKey);
          // Two leading cells for the grouping values, then one per metric column; cells with no
          // value stay null.
          Object cols[] = new Object[noOfmetrics + 2];

          // The outer value is shown only on the first row of its group. Example: rows (A,x,c1,5)
          // and (A,y,c1,7) with grouping type "2" give [A, x, 5] and ["", y, 7].
          if( mainOnceOnly ) { mainOnceOnly = false; cols[0] = mainTypeKey; }
          else { cols[0] = ""; } 

          // subOnceOnly is fresh for every inner key, so the inner value is shown on every row.
          if( subOnceOnly ) { subOnceOnly = false; cols[1] = subTypeKey; }
          else { cols[1] = ""; }

          int size = subTypeCols.size();
          // Only the first noOfmetrics cells gathered for a pair are placed, each at the position
          // of its column key in columns; a key not in that list is dropped, and a later cell with
          // the same key overwrites an earlier one.
          for(int i=0;i<noOfmetrics;i++)
          { 
            if( i < size )
            {
              Metric colDet = (Metric)subTypeCols.get(i);
              int index = columns.indexOf(colDet.column);
              if(index != -1)
                cols[index+2] = colDet.value;
            }
          }

          rowCnt++;
          mergedResults.add(cols);        
        }
      }
     
      return mergedResults;
    }
  }

  /**
   * One (column key, value) cell taken from a result row by processTableData.
   */
  public static class Metric
  {
    public Object column;
    public Object value;
    
    public int displayOrder = 0;
    
    public Metric(Object col, Object val)
    {
      this.column = col;
      this.value = val;
    }
  }
  
  /**
   * Parallel lists filled together by getMetrics: display names for the headers and column keys
   * for matching result cells; both are serialized with the test.
   */
  public static class Metrics implements Serializable
  {
    public ArrayList columnDisplayNames = new ArrayList();
    public ArrayList columns = new ArrayList();
  }
  
  /**
   * Creates the arrays to hold the headers and format strings to pass to the table report.
   * @param levelOneHeader
   * @param levelTwoHeader
   * @param metrics
   * @param params
   * @param setPcts
   * @param decPcts
   */
  public static void setTableHeaders(String levelOneHeader, String levelTwoHeader,
                                     ArrayList metrics, HashMap params, boolean setPcts,
                                     boolean decPcts)
  {
    // incr is the number of leading text columns: two when a first-level header is given, else
    // one.
    int metricCount = metrics.size();
    int incr = levelOneHeader != null ? 2 : 1;
    String[] headers = new String[metricCount+incr];
    String[] headerFormats = new String[metricCount+incr];
    boolean[] decimalFormatCols = null;
    if(decPcts) decimalFormatCols = new boolean[ metricCount+incr ];
    String[] tableFormatPcts = null;
    String formatPct = null;

    // With a first-level header and at least one metric, the two text columns take 10% each and
    // each metric column gets the integer share of 80; for example, 3 metrics give "26".
    if( levelOneHeader != null && metricCount > 0)
    {
      headers[0] = levelOneHeader;
      headers[1] = levelTwoHeader;
      headerFormats[0] = "STRING";
      headerFormats[1] = "STRING";
      if(setPcts)
      {
        tableFormatPcts = new String[metricCount+incr];
        tableFormatPcts[0] = "10%";
        tableFormatPcts[1] = "10%";
        formatPct = String.valueOf(80/metricCount);
      }
    }
    else
    {
      // Reached when there is no first-level header and also when metricCount is 0; only the
      // second-level header is written then.
      headers[0] = levelTwoHeader;
      headerFormats[0] = "STRING";
      if(setPcts)
      {
        tableFormatPcts = new String[metricCount+incr];
        tableFormatPcts[0] = "10%";
        // Integer share of the remaining 90 percent, e.g. 4 metrics give "22". With zero metrics
        // no share is computed, since there are no metric columns to format.
        if( metricCount > 0 )
          formatPct = String.valueOf(90/metricCount);
      }
    }
    for ( int i = 0; i < metricCount; i++ )
    {
      String t = (String)metrics.get(i);
      // Text up to and including the first ']' is removed, so "[ms] Load Time" becomes "Load
      // Time"; without a ']', indexOf returns -1 and the whole label is kept.
      int index = t.indexOf(']');
      t = t.substring(index+1);
      headers[i+incr] = t.trim();
      // Metric columns are formatted as numbers, and are also marked for decimal format when
      // decPcts is set.
      headerFormats[i+incr] = "NUMBER";
      if(decPcts)
      {
        decimalFormatCols[i+incr] = true;
      }
      if(setPcts)
      {
        tableFormatPcts[i+incr] = formatPct;
      }
    }

    // processTableData reads these keys back to fill colNameTypes.
    params.put( "display headers", headers );
    params.put( "header formats", headerFormats );
    if(setPcts)
    {
      WebappsElemUtil.setTableHeaderFormatPcts(params, tableFormatPcts);
    }
    if(decPcts)
    {
      params.put( "DECIMAL_FORMAT_COLUMNS", decimalFormatCols );
    }
  }
  
  private static Category s_log = Category.getInstance(TestPerformanceRenderBean.class);
} // class TestPerformanceRenderBean
