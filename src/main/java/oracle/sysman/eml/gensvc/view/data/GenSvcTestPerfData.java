/*
 * Loads the tests of one service and the beacons that run them, then fills those objects with
 * performance values and statuses from stored procedures. The constructor reads one cursor whose
 * rows are grouped by test. It files each Test in a per-type TreeMap keyed by guid and builds
 * Beacon objects from the first test's rows only. grabTableInfo asks the perf procedure for the
 * current values of one test type, writes them into each TestXBeacon's metricResults and then
 * calls grabTestsStatus to set each Test's status. grabChartInfo asks the same procedure for the
 * past-24-hours period for key and local beacons and keeps the points in chartData.
 */
package oracle.sysman.eml.gensvc.view.data;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeMap;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.eml.beacon.data.Beacon;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * This class will contain perf data for any service to be displayed.
 *
 */
public class GenSvcTestPerfData 
{
  /**
   * Thirty-three placeholders in order: ten scalar inputs, fourteen string-array inputs, seven
   * result cursors, then an integer status code and a message string. Both grab methods bind them
   * in this exact order.
   */
  public static String GET_PERF_SQL    = 
      "begin EMD_BCNTXN.EMD_BCN_GET_PERF_DATA(?,?,?,?,?,?,?,?,?,?," +
      "?,?,?,?,?,?,?,?,?,?," +
      "?,?,?,?,?,?,?,?,?,?," +
      "?,?,?); end;";
  
  public static String GET_TESTS_SQL   = "begin GENSVC_VIEW.GET_TESTS_FOR_SVC(?,?,?,?); end;";  
  /**
   * Placeholders are service name, service type, two flags and one output cursor, whose rows the
   * constructor reads.
   */
  public static String GET_TESTS_BCNS_SQL   = "begin GENSVC_VIEW.GET_TESTS_BCNS_FOR_SVC(?,?,?,?,?); end;";  
  
  //status info
  //0 = txn id
  //1 = status
  public static String GET_TESTS_STATUS_SQL = 
      "begin MGMT_BCN_TXN_VIEW.GET_CUR_TESTS_STATUS(?, ?, ?, ?); end;";
  
  private String targetName; //service name 
  private String targetType; //service type
  
  /**
   * Maps test type to a TreeMap of test guid to Test, so a type's guids always iterate in
   * ascending order.
   */
  private HashMap tests;


  /**
   * Tests whose is_key column is "Y", in cursor order.
   */
  private ArrayList keyTests;
  private ArrayList allTests;
  //beacons of the first test: all of them, the key (availability) ones and the local ones
  private Beacon[] allBeacons;
  /**
   * A beacon flagged both key and local is held in both lists.
   */
  private ArrayList keyBeacons;
  private ArrayList localBeacons;
  
  //row format is [beacon_guid, sampleTime, value]
  private ArrayList chartData;
  
  //tells when the last data refresh occurred
  private Date lastRefresh;

  /**
   * Throws when any argument is null; otherwise the object is fully built here, because the grab
   * methods depend on tests and the beacon lists.
   */
  public GenSvcTestPerfData(String name, String type, OracleConnection conn)
    throws GenSvcException 
  {
    OracleCallableStatement stmt = null;
    ResultSet rs = null;

    if(name == null || type == null || conn == null)
      throw new GenSvcException(20233);
    
    targetName = name;
    targetType = type;
    
    keyTests = new ArrayList();
    allTests = new ArrayList();
    tests = new HashMap();
    
    lastRefresh = new Date();
      
    try 
    {
      stmt = (OracleCallableStatement)conn.prepareCall(GET_TESTS_BCNS_SQL);
      stmt.clearParameters();
      int idx = 1;
      stmt.setString(idx++, name);
      stmt.setString(idx++, type);
      stmt.setString(idx++, "N");
      stmt.setString(idx++, "N");
      stmt.registerOutParameter(idx++, OracleTypes.CURSOR);
      
      stmt.execute();
      
      // After five bindings idx is 6, so stepping back once gives 5, the cursor slot.
      idx--;
      rs = (ResultSet) stmt.getCursor(idx);

      // A new Test starts whenever a row's guid differs from the previous row's, so one test's
      // rows must come together; if they are split, a second Test replaces the first in its type
      // map and is added again to allTests.
      String oldTestGuid = "";
      String testGuid;
      String testName;
      String testType;
      String isKey;
      String bcnGuid;
      String bcnName;
      String isKeyBcn;
      String isLocalBcn;
      String compKey;
      
      Test currTest = null;
      
      // Stays true until a second distinct guid appears, so only the first test's rows become
      // Beacon objects.
      boolean firstTime = true;
      ArrayList allBcns = new ArrayList();
      keyBeacons = new ArrayList();
      localBeacons = new ArrayList();
      
      //0 - test_name
      //1 - test_type
      //2 - test_guid
      //3 - is_key
      //4 - bcn_name
      //5 - bcn_guid
      //6 - avail_beacon (key)
      //7 - local_beacon
      //8 - composite_key
      while(rs != null && rs.next())
      {
        testName   = (String)rs.getString(rs.findColumn("test_name"));
        testType   = (String)rs.getString(rs.findColumn("test_type"));
        testGuid   = (String)rs.getString(rs.findColumn("test_guid"));
        isKey      = (String)rs.getString(rs.findColumn("is_key"));
        bcnName    = (String)rs.getString(rs.findColumn("bcn_name"));
        bcnGuid    = (String)rs.getString(rs.findColumn("bcn_guid"));
        isKeyBcn   = (String)rs.getString(rs.findColumn("avail_beacon"));
        isLocalBcn = (String)rs.getString(rs.findColumn("local_beacon"));
        compKey    = (String)rs.getString(rs.findColumn("composite_key"));
        
        if(!oldTestGuid.equals(testGuid)) //new test
        {
          if(!"".equals(oldTestGuid))
            firstTime = false;
            
          currTest = new Test();
          currTest.beacons = new TreeMap();
          currTest.testguid = testGuid;
          currTest.testname = testName;
          currTest.testtype = testType;
          // Status starts at 6 and keeps that value unless grabTestsStatus returns a row for this
          // guid.
          currTest.status = 6;
          
          // The per-type map is created the first time a type is met.
          TreeMap testList = (TreeMap) tests.get(testType);
          
          if(testList == null)
          {
            testList = new TreeMap();
            tests.put(testType, testList);
          }
          
          testList.put(testGuid, currTest);
          
          if("Y".equals(isKey))
            keyTests.add(currTest);

          allTests.add(currTest);
         
          oldTestGuid = testGuid;
        }
        
        // Every row, for every test, adds one entry; a repeated beacon guid within a test replaces
        // the earlier entry. metricResults starts empty and is filled by grabTableInfo.
        TestXBeacon newBeacons = new TestXBeacon();
        newBeacons.bcnGuid = bcnGuid;
        newBeacons.bcnName = bcnName;
        newBeacons.keyVal = compKey;
        newBeacons.isLocal = "Y".equals(isLocalBcn);
        newBeacons.metricResults = new HashMap();
        
        currTest.beacons.put(newBeacons.bcnGuid, newBeacons);
        
        if(firstTime)
        {
          Beacon b = new Beacon();
          b.setName(bcnName);
          b.setId(bcnGuid); 
          b.setType("oracle_beacon");
          b.setIsLocal(newBeacons.isLocal);
          b.setAvailability("Y".equals(isKeyBcn));

          allBcns.add(b);
          
          if("Y".equals(isKeyBcn))
            keyBeacons.add(b);
          
          if(newBeacons.isLocal)
            localBeacons.add(b);
        }
      }

      // With no rows allBeacons stays null, and getTableBeaconIds then returns null.
      if(!allBcns.isEmpty())
      {
        allBeacons = new Beacon[allBcns.size()];
        allBcns.toArray(allBeacons);
      }
    } 
    catch (SQLException e) 
    {
      throw new GenSvcException(e);
    } 
    finally 
    {
      // Runs on success and on failure; a SQLException reaches callers wrapped in GenSvcException.
      JDBCUtil.close(stmt);
      JDBCUtil.close(rs);         
    }
  }

  /**
   * Returns null rather than an empty iterator when no tests were loaded; type order follows the
   * HashMap and is not fixed.
   */
  public Iterator getTestTypes()
  {
    if(tests == null || tests.isEmpty())
      return null;
    
    return tests.keySet().iterator();
  }
  
  /**
   * Beacon ids in allBeacons order, or null when there are none.
   */
  private String[] getTableBeaconIds()
  {
    int i = 0;
    
    if(allBeacons == null || allBeacons.length == 0)
      return null;
    
    String[] newStr = new String[allBeacons.length];
    
    for(i = 0; i < allBeacons.length; ++i)
      newStr[i] = allBeacons[i].getId();
    
    return newStr;
  }
  
  /**
   * Guids of the given type's tests in ascending TreeMap order, for example guids "B" and "A" give
   * ["A", "B"]; null when the type is unknown.
   */
  private String[] getTableTestIds(String testType)
  {
    int i = 0;
    
    if(tests == null || tests.isEmpty())
      return null;
    
    TreeMap testList = (TreeMap) tests.get(testType);
    
    if(testList == null)
      return null;
    
    Iterator it = testList.keySet().iterator();
    
    String[] newStr = new String[testList.size()];
    
    while(it != null && it.hasNext())
      newStr[i++] = (String) it.next();
    
    return newStr;
  }
  
  /**
   * Key beacon ids followed by local beacon ids, so key [b1] and local [b1, b2] give [b1, b1, b2].
   * Returns null when there are no key beacons, even if local ones exist.
   */
  private String[] getChartBeaconIds()
  {
    int i = 0;
    
    if(keyBeacons == null || keyBeacons.size() == 0)
      return null;
    
    ArrayList bcnIds = new ArrayList();
    
    Beacon b;
    
    for(i = 0;i < keyBeacons.size(); ++i)
    {
      b = (Beacon) keyBeacons.get(i);
      bcnIds.add(b.getId());
    }
      
    for(i = 0;i < localBeacons.size(); ++i)
    {
      b = (Beacon)localBeacons.get(i);
      bcnIds.add(b.getId());
    }
    
    String[] newStr = new String[bcnIds.size()];
    bcnIds.toArray(newStr);
    return newStr;
  }
  
  /**
   * Turns each Test into an SMP_EMD_NVPAIR struct of its name and type, in the collection's
   * iteration order; the array is sized to the collection.
   */
  private static Object[] getStructsFromTests(Collection tests, OracleConnection conn) throws SQLException
  {
    Iterator test = tests.iterator();
    Object[] testDB = new Object[tests.size()];
    int i = 0;
    Test currTest;
    Object[] testPair;
    
    while(test != null && test.hasNext())
    {
      currTest = (Test) test.next();
      testPair = new Object[2];
      testPair[0] = currTest.testname;
      testPair[1] = currTest.testtype;
      testDB[i++] = JDBCUtil.getStruct(conn, "SMP_EMD_NVPAIR", testPair);
    }
    
    return testDB;
  }
  
  
  /**
   * Loads the current status of the tests of the given type.
   * @param conn
   * @throws GenSvcException
   */
  public void grabTestsStatus(OracleConnection conn, String testType) throws GenSvcException
  {
    // A null argument raises error 20233 before anything is opened.
    if(conn == null || testType == null)
    {
      throw new GenSvcException(20233);
    }
    
    OracleCallableStatement stmt = null;
    ResultSet test_status=null;

    try 
    {
      stmt = (OracleCallableStatement)conn.prepareCall(GET_TESTS_STATUS_SQL);
      
      stmt.clearParameters();
      
      //0 = txn
      //1 = status
      String txn_id;
      int status;
    
      // A type that the constructor never loaded raises error 23.
      TreeMap testTree = (TreeMap) tests.get(testType);
      if (testTree==null) {
        throw new GenSvcException(23);
      }
      Object[] testsDB = getStructsFromTests(testTree.values(), conn);
      ARRAY testArray = JDBCUtil.getArray(conn, "SMP_EMD_NVPAIR_ARRAY",
          testsDB);
      int idx= 1;

      stmt.setString(idx++, targetName);
      stmt.setString(idx++, targetType);
      stmt.setARRAY(idx++,testArray);
      stmt.registerOutParameter(idx++, OracleTypes.CURSOR);//status

      stmt.execute();
      
      // idx is 5 after four bindings; stepping back gives 4, the status cursor.
      idx--;

      test_status = (ResultSet) stmt.getCursor(idx);

      
      // Rows are matched by test_guid within this type's map only; unmatched rows are skipped, and
      // tests with no row keep their previous status.
      while(test_status != null && test_status.next())
      {
        txn_id   = (String)test_status.getString(test_status.findColumn("test_guid"));
        Test currTest = (Test) testTree.get(txn_id);

        if(currTest != null)
        {
          status = test_status.getInt(test_status.findColumn("status"));
          currTest.status = status;
        }
      }
    } 
    catch (SQLException e) 
    {
      throw new GenSvcException(e);
    } 
    finally 
    {
      JDBCUtil.close(stmt);
      JDBCUtil.close(test_status);
    }
  }
  
  /**
   * Grabs data for a chart.
   * @param conn
   * @throws GenSvcException
   */
  public void grabChartInfo(OracleConnection conn, 
                            String[]  chartMetrics,
                            String[]  chartTest,
                            String metricName)  throws GenSvcException
  {
    if(conn == null)
    {
      throw new GenSvcException(20233);
    }
    
    OracleCallableStatement stmt = null;
    ResultSet chart_txn=null, chart_grp=null, chart_step=null;
    ResultSet table_txn=null, table_grp=null,          table_step=null;
    int idx;

    // chartData is replaced before the call, so after an early return or a failure it is empty
    // rather than holding older points; lastRefresh is reset either way.
    chartData = new ArrayList();
    lastRefresh = new Date();
    
    //bcn,collTime,val
    String bcn_id;
    Timestamp sample_time;
    double val;
      
    Object[] chartRow;

    try 
    {
      stmt = (OracleCallableStatement)conn.prepareCall(GET_PERF_SQL);
      
      stmt.clearParameters();
      
      String[] emptyArray = new String[0];
      String[] bcnArray   = getChartBeaconIds();
      
      // With no key beacons the method returns before executing; the finally block still closes
      // the statement.
      if(bcnArray == null)
        return;

      ArrayDescriptor ad = new ArrayDescriptor("SMP_EMD_STRING_ARRAY", 
                 conn);
      // The table-side beacon, step and group arrays stay empty, so only the chart-side beacon and
      // metric arrays carry data for this request.
      ARRAY bcn_array = new ARRAY(ad, conn, emptyArray);	      
      
      ARRAY stp_array = new ARRAY(ad, conn, emptyArray);	      
      ARRAY grp_array = new ARRAY(ad, conn, emptyArray);	      
      
      ARRAY chart_bcn_array = new ARRAY(ad, conn, bcnArray);	      
      ARRAY chart_stp_array = new ARRAY(ad, conn, emptyArray);	      
      ARRAY chart_grp_array = new ARRAY(ad, conn, emptyArray);	      

      // chartTest is bound twice, as the table test list and again as the chart test list.
      ARRAY txn_id_array    = new ARRAY(ad, conn, chartTest);	      
      
      ARRAY step_metrics_array = new ARRAY(ad, conn, emptyArray);	      
      ARRAY grp_metrics_array  = new ARRAY(ad, conn, emptyArray);	      
      ARRAY txn_metrics_array  = new ARRAY(ad, conn, emptyArray);	      
      
      ARRAY chart_step_metrics_array = new ARRAY(ad, conn, emptyArray);	      
      ARRAY chart_grp_metrics_array  = new ARRAY(ad, conn, emptyArray);	      
      ARRAY chart_txn_metrics_array  = new ARRAY(ad, conn, chartMetrics);	      
      
      idx = 1;      

      stmt.setString(idx++, targetName);
      stmt.setString(idx++, targetType);
      // Period string sent unchanged to the procedure; grabTableInfo sends "pCur" in the same
      // slot.
      stmt.setString(idx++, "p24h");
      stmt.setNull(idx++, OracleTypes.INTEGER);
      stmt.setNull(idx++, OracleTypes.INTEGER);
      stmt.setTimestamp(idx++, null);
      stmt.setTimestamp(idx++, null);
      stmt.setString(idx++, metricName);
      stmt.setString(idx++, null);
      stmt.setString(idx++, null);
      stmt.setARRAY(idx++, txn_id_array);
      stmt.setARRAY(idx++, txn_metrics_array);
      stmt.setARRAY(idx++, stp_array);
      stmt.setARRAY(idx++, step_metrics_array);
      stmt.setARRAY(idx++, grp_array);
      stmt.setARRAY(idx++, grp_metrics_array);
      stmt.setARRAY(idx++, bcn_array);
      stmt.setARRAY(idx++, txn_id_array);
      stmt.setARRAY(idx++, chart_txn_metrics_array);
      stmt.setARRAY(idx++, chart_stp_array);
      stmt.setARRAY(idx++, chart_step_metrics_array);
      stmt.setARRAY(idx++, chart_grp_array);
      stmt.setARRAY(idx++, chart_grp_metrics_array);
      stmt.setARRAY(idx++, chart_bcn_array);
      stmt.registerOutParameter(idx++,OracleTypes.CURSOR);

      stmt.registerOutParameter(idx++,OracleTypes.CURSOR);
      stmt.registerOutParameter(idx++,OracleTypes.CURSOR);
      stmt.registerOutParameter(idx++,OracleTypes.CURSOR);

      stmt.registerOutParameter(idx++,OracleTypes.CURSOR);
      stmt.registerOutParameter(idx++,OracleTypes.CURSOR);
      stmt.registerOutParameter(idx++,OracleTypes.CURSOR);

      stmt.registerOutParameter(idx++,OracleTypes.INTEGER);
      stmt.registerOutParameter(idx++,OracleTypes.VARCHAR);
      
      stmt.execute();

      // After thirty-three bindings idx is 34; stepping back gives 33, the message slot, then 32
      // for the status code, leaving idx at 31.
      idx--;      

      String errMsg   = (String)stmt.getString(idx--);
      int statusCode  = stmt.getInt(idx--); 

      // A non-zero status code is raised with the procedure's message, and no chart rows are read.
      if(statusCode != 0)
        throw new GenSvcException(errMsg);
      
      //step back over three cursors to the chart txn cursor
      idx -= 3;
      // 31 minus 3 is 28, the fourth of the seven cursors in slots 25 to 31.
      chart_txn  = (ResultSet) stmt.getCursor(idx);
      
      while(chart_txn != null && chart_txn.next())
      {   
        // Only columns 1, 5 and 6 are read: beacon id, sample time and value.
        bcn_id = (String)chart_txn.getString(1);
        sample_time = (Timestamp)chart_txn.getTimestamp(5);
        // JDBC getDouble yields 0 for SQL NULL, so a missing value is stored as 0.0.
        val = chart_txn.getDouble(6);
        
        chartRow = new Object[3];
        chartRow[0] = bcn_id;
        chartRow[1] = sample_time;
        // Each row is [beacon id, Timestamp, Double].
        chartRow[2] = new Double(val);
        
        chartData.add(chartRow);
      }
    } 
    catch (SQLException e) 
    {
      throw new GenSvcException(e);
    } 
    finally 
    {
      JDBCUtil.close(stmt);
      JDBCUtil.close(table_txn);
      JDBCUtil.close(table_grp);
      JDBCUtil.close(table_step);
      
      JDBCUtil.close(chart_step);
      JDBCUtil.close(chart_grp);
      JDBCUtil.close(chart_txn);
    }
  }
  
  
  /**
   * Needs the test type to exist in tests; a null connection or an unknown type raises error
   * 20233.
   */
  public void grabTableInfo(OracleConnection conn, String testType, String[]  metricColumns, String metricName)throws GenSvcException
  {
    if(conn == null)
    {
      throw new GenSvcException(20233);
    }

    if(tests == null || tests.get(testType) == null)
      throw new GenSvcException(20233);

    
    OracleCallableStatement stmt  = null;
    ResultSet chart_txn=null,  chart_grp=null,    chart_step      = null;
    ResultSet table_txn=null,  table_grp=null,    table_step      = null;
    int idx;

    lastRefresh = new Date();
    
    try 
    {
      stmt = (OracleCallableStatement)conn.prepareCall(GET_PERF_SQL);
      
      stmt.clearParameters();
      
      String[] emptyArray = new String[0];
      ArrayDescriptor ad = new ArrayDescriptor("SMP_EMD_STRING_ARRAY", 
                 conn);            
      
      // All beacons of the first test are sent, unlike the chart, which sends only key and local
      // beacons.
      ARRAY bcn_array = new ARRAY(ad, conn, getTableBeaconIds());	      
      
      ARRAY stp_array = new ARRAY(ad, conn, emptyArray);	      
      ARRAY grp_array = new ARRAY(ad, conn, emptyArray);	      
      
      ARRAY chart_bcn_array = new ARRAY(ad, conn, emptyArray);	      
      ARRAY chart_stp_array = new ARRAY(ad, conn, emptyArray);	      
      ARRAY chart_grp_array = new ARRAY(ad, conn, emptyArray);	      

      // Test guids go in ascending order from the type's TreeMap.
      ARRAY txn_id_array    = new ARRAY(ad, conn, getTableTestIds(testType));	      
      
      ARRAY step_metrics_array = new ARRAY(ad, conn, emptyArray);	      
      ARRAY grp_metrics_array  = new ARRAY(ad, conn, emptyArray);	      
      // The caller's metric column names go in the table-side metrics slot; the chart-side arrays
      // are empty.
      ARRAY txn_metrics_array  = new ARRAY(ad, conn, metricColumns);	      
      
      ARRAY chart_step_metrics_array = new ARRAY(ad, conn, emptyArray);	      
      ARRAY chart_grp_metrics_array  = new ARRAY(ad, conn, emptyArray);	      
      ARRAY chart_txn_metrics_array  = new ARRAY(ad, conn, emptyArray);	      

      idx = 1;      
      
      stmt.setString(idx++, targetName);
      stmt.setString(idx++, targetType);
      stmt.setString(idx++, "pCur");
      stmt.setNull(idx++, OracleTypes.INTEGER);
      stmt.setNull(idx++, OracleTypes.INTEGER);
      stmt.setTimestamp(idx++, null);
      stmt.setTimestamp(idx++, null);
      stmt.setString(idx++, metricName);
      stmt.setString(idx++, null);
      stmt.setString(idx++, null);
      stmt.setARRAY(idx++, txn_id_array);
      stmt.setARRAY(idx++, txn_metrics_array);
      stmt.setARRAY(idx++, stp_array);
      stmt.setARRAY(idx++, step_metrics_array);
      stmt.setARRAY(idx++, grp_array);
      stmt.setARRAY(idx++, grp_metrics_array);
      stmt.setARRAY(idx++, bcn_array);
      stmt.setARRAY(idx++, txn_id_array);
      stmt.setARRAY(idx++, chart_txn_metrics_array);
      stmt.setARRAY(idx++, chart_stp_array);
      stmt.setARRAY(idx++, chart_step_metrics_array);
      stmt.setARRAY(idx++, chart_grp_array);
      stmt.setARRAY(idx++, chart_grp_metrics_array);
      stmt.setARRAY(idx++, chart_bcn_array);
      
      stmt.registerOutParameter(idx++,OracleTypes.CURSOR);

      stmt.registerOutParameter(idx++,OracleTypes.CURSOR);
      stmt.registerOutParameter(idx++,OracleTypes.CURSOR);
      stmt.registerOutParameter(idx++,OracleTypes.CURSOR);

      stmt.registerOutParameter(idx++,OracleTypes.CURSOR);
      stmt.registerOutParameter(idx++,OracleTypes.CURSOR);
      stmt.registerOutParameter(idx++,OracleTypes.CURSOR);

      stmt.registerOutParameter(idx++,OracleTypes.INTEGER);
      stmt.registerOutParameter(idx++,OracleTypes.VARCHAR);

      stmt.execute();

      // Same slot arithmetic as grabChartInfo: idx ends at 31 after reading the message and status
      // code.
      idx--;

      String errMsg   = (String)stmt.getString(idx--);
      int statusCode  = stmt.getInt(idx--); 

      if(statusCode != 0)
        throw new GenSvcException(errMsg);
      
      //step back over six cursors to the table txn cursor
      idx -= 6;
      // 31 minus 6 is 25, the first cursor slot.
      table_txn  = (ResultSet) stmt.getCursor(idx);
      
      //bcn,txn,metr,time,val,helpval 
      String bcn_id;
      String txn_id;
      String mtr_col;
      Timestamp sample_time;
      double val; 
      String valStr;

      TreeMap testTree = (TreeMap) tests.get(testType);
      while(table_txn != null && table_txn.next())
      {   
        bcn_id = (String)table_txn.getString(1);
        txn_id = (String)table_txn.getString(2);
        mtr_col = (String)table_txn.getString(4);
        sample_time = (Timestamp)table_txn.getTimestamp(5);
        val = table_txn.getDouble(6);
        valStr = (String)table_txn.getString(7);
           
        // Rows missing a beacon, test, metric column or sample time are skipped.
        if(bcn_id == null || txn_id == null || mtr_col == null || sample_time == null)
          continue;
          
        // Rows for a test of another type, or for a beacon not listed under the test, are ignored.
        Test currTest = (Test) testTree.get(txn_id);
        if (currTest!=null) {
          TreeMap beacons = currTest.beacons;
          TestXBeacon curr = (TestXBeacon) beacons.get(bcn_id);
          if (curr != null) {
            // Overwritten by each row for this beacon, so it keeps the time of the last row read.
            curr.collectionTime = sample_time;
            HashMap res = curr.metricResults;
            if (res!=null) {
              // The string in column 7 wins over the number in column 6 when present; a repeated
              // metric column replaces the earlier value.
              if(valStr != null) 
                res.put(mtr_col, valStr);
              else
                res.put(mtr_col, new Double(val));
            } 
          }
        }
      }
      //get tests status
      grabTestsStatus(conn, testType);
    } 
    catch (SQLException e) 
    {
      throw new GenSvcException(e);
    } 
    finally 
    {
      JDBCUtil.close(stmt);
      JDBCUtil.close(table_txn);
      JDBCUtil.close(table_grp);
      JDBCUtil.close(table_step);
      
      JDBCUtil.close(chart_step);
      JDBCUtil.close(chart_grp);
      JDBCUtil.close(chart_txn);

    }
  }
  
  /**
   * Status holds what grabTestsStatus last read, or 6; beacons maps beacon guid to TestXBeacon.
   */
  public class Test
  {
    public String testname;
    public String testtype;
    public String testguid;
    public int status;
    public TreeMap beacons;
  }
  
  /**
   * keyVal comes from the composite_key column; metricResults maps a metric column name to a
   * String or Double; collectionTime stays null until grabTableInfo reads a row for this beacon.
   */
  public class TestXBeacon
  {
    public String bcnName;
    public String bcnGuid;
    public String keyVal;
    public boolean isLocal;
    public HashMap metricResults;
    public Timestamp collectionTime;
  }
 

  /**
   * Returns the field itself, so callers share and can change this object's map.
   */
  public HashMap getTests()
  {
    return tests;
  }

  public ArrayList getKeyTests()
  {
    return keyTests;
  }


  public ArrayList getAllTests()
  {
    return allTests;
  }


  public Beacon[] getAllBeacons()
  {
    return allBeacons;
  }


  public ArrayList getKeyBeacons()
  {
    return keyBeacons;
  }


  /**
   * Null until grabChartInfo has run.
   */
  public ArrayList getChartData()
  {
    return chartData;
  }


  /**
   * Set at construction and again at the start of each grabChartInfo or grabTableInfo call, even
   * when that call fails.
   */
  public Date getLastRefresh()
  {
    return lastRefresh;
  }


}
