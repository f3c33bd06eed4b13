/*
 * Loads availability and alert history for one target over a period by calling stored procedures
 * on a caller-supplied connection, and keeps the results for a view to read. Each fetch method
 * binds the target name, type and period from the constructor, reads back OUT values and cursors,
 * turns rows into AvailState lists that PeriodProcessor.gapFiller spreads over the returned start
 * and end times, and stores them in fields read by the matching getters. Each fetch that reaches
 * the database also overwrites the shared timezone field. The nested classes are plain result
 * holders for components, tests, beacons, alerts and per-status time totals.
 */
package oracle.sysman.eml.gensvc.view.data;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.Datum;
import oracle.sql.STRUCT;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class SvcAvailData
{
  private static final Category m_log                = Category.getInstance(SvcAvailData.class);

  /**
   * Single-target call: 8 IN values (component, its type, top-level target, its type and time
   * zone, two null dates, period), then 9 OUT values that getSingleComponentAvailability reads
   * back in reverse order.
   */
  private static final String SINGLE_COMP_AVAIL_SQL  = "begin gensvc_view.get_avail_single_target(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end;";
  /**
   * Key components are the targets reached through the depends-on association; 13 placeholders in
   * all, with the association constant fixed in the SQL between the 8th and 9th.
   */
  private static final String GET_KEY_COMPONENTS_SQL = "begin gensvc_view.get_avail_all_assoc_targets(?, ?,?,?,?,?,?,?,MGMT_ASSOC.ASSOC_DEF_DEPENDS_ON, ?,?,?,?,?); end;";
  /**
   * Same procedure and parameter layout as the key-component call, but over the contains
   * association, which yields member components.
   */
  private static final String GET_MEMBER_COMPONENTS_SQL = "begin gensvc_view.get_avail_all_assoc_targets(?,?,?,?, ?,?,?,?, MGMT_ASSOC.ASSOC_DEF_CONTAINS, ?,?,?,?,?); end;";

  /**
   * Target name, type, two null dates and period go in; three cursors come back at positions 6 to
   * 8 (outages, severities, performance alerts).
   */
  private static final String GET_ALL_ALERTS_SQL     = "begin gensvc_view.get_sev_for_service_with_rbk(?, ?, ?, ?, ?, ?, ?, ?); end;";

  private String targetName                          = null;
  private String targetType                          = null;

  /**
   * Period bound into every stored procedure call; parsed from a string by the constructor or
   * setPeriod.
   */
  private int period;
  /**
   * Time zone returned by the most recent fetch; getSelfAvail, grabComponentAvailability and
   * grabTestAvails each overwrite it when they reach the database.
   */
  private String timezone;

  public static String GET_TEST_BCN_AVAIL_SQL = "begin gensvc_view.get_test_bcn_avail(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end;";

  /**
   * Used by the constructor when the period string cannot be parsed; P24H parses to the same
   * value.
   */
  public static final int DEFAULT_PERIOD=1;
  public static final String P24H = "1";
  public static final String P7D = "7";
  public static final String P31D = "31";

  public static int EMPTY_STATUS=-1;
  /**
   * Status given to AvailState entries built from performance rows, so they can be told apart from
   * historical availability statuses.
   */
  public static int PERFORMANCE_PROBLEM=999;

  /**
   * Cached by getSelfAvail; stays null until a fetch with a non-null connection succeeds.
   */
  private ComponentState selfAvailability;
  /**
   * Filled by grabKeyComponentAvailability and null before it is first called.
   */
  private ArrayList keyComponentsAvailability;
  /**
   * Filled by grabMemberComponentAvailability and null before it is first called.
   */
  private ArrayList memberComponentsAvailability;
  /**
   * Replaced by each grabAlertHistory call that reaches the database; null before.
   */
  private ComponentAlertHistory selfAlerts;
  /**
   * Replaced with a new list by each grabTestAvails call that has a connection; tests are appended
   * as the cursor is read, so a failed call can leave only some of them.
   */
  private ArrayList test_avails;


  public SvcAvailData()
  {
  }

  /**
   * One alert-history entry; is_outage tells which fields are filled: outage rows set outage_type,
   * times, duration and is_open, while severity rows set severity_guid, start_time, the message
   * fields, severity_code and latestComment.
   */
  public class AlertState
  {
    public boolean is_outage;

    public int severity_code;
    public String severity_guid;

    public int outage_type;
    public Timestamp start_time;
    public Timestamp end_time;
    public double duration;
    public boolean is_open;
    public String message;
    public String messageNLSId;
    public String messageParams;
    public String latestComment;
  }

  /**
   * The alerts list holds AlertState entries with all outages first and then all severities, in
   * the order grabAlertHistory appends them.
   */
  public class ComponentAlertHistory
  {
    public String component_name = null;
    public String component_type = null;
    public ArrayList alerts;
  }

  /**
   * Totals time per status; for example adding (1, 2.0), (0, 0.5) and (1, 1.0) gives
   * getInterval(1) = 3.0, getInterval(0) = 0.5 and getInterval(2) = 0.
   */
  public class AvailOverviewData
  {
    // maps integers representing a status to doubles representing the time
    // spent in that status
    private HashMap statusToIntervalMapping = new HashMap();

    /**
     * True until the first addInterval call, even a call that adds zero.
     */
    public boolean isEmpty()
    {
      return statusToIntervalMapping.isEmpty();
    }

    /**
     * A new status key is stored as given; an existing one is replaced by a new Double holding the
     * sum, since Double values cannot be changed in place.
     */
    public void addInterval(int status,double interval)
    {
      Integer s = new Integer(status);
      Double val = (Double)statusToIntervalMapping.get(s);
      if (val == null)
        statusToIntervalMapping.put(s,new Double(interval));
      else
        statusToIntervalMapping.put(s,new Double(val.doubleValue() + interval));
    }

    /**
     * Statuses never added read as 0, so an unseen status and one with zero total time look the
     * same to callers.
     */
    public double getInterval(int status)
    {
      Integer s = new Integer(status);
      Double val = (Double)statusToIntervalMapping.get(s);
      if (val == null)
        return 0;
      else
        return val.doubleValue();
    }
  }

  public class SingleTestAvail
  {
    public String test_name;
    public String test_type;
    public String test_guid;
    public int test_status;
    public ArrayList test_availStates;  // list of AvailState objects
    public HashMap beacons; // map from beacon guid to BeaconAvail object
  }


  public class BeaconAvail
  {
    public String beacon_name;
    public boolean isLocal;
    public int beacon_status;
    public String keyVal;  // this is composite key.
    public ArrayList beacon_availStates; // list of AvailState objects
  }

  /**
   * Availability of one target: current status, percentage, the time window, the gap-filled list
   * of AvailState entries and their per-status totals.
   */
  public class ComponentState
  {
    private String component_name;
    private String component_type;
    private int currentState;
    private double availPercentage;
    private ArrayList availStates;    // periodical availability
    private Timestamp startTime;      // avail summary between startTime and endTime
    private Timestamp endTime;
    private AvailOverviewData dat;
    private Timestamp sinceTime;
    private boolean testBasedAvail;


    /**
     * Every field is reset first, then name and type are set and an empty state list is created,
     * so addState works at once; availPercentage starts at -1.
     */
    public ComponentState(String component_name,String component_type)
    {
      this.component_name = null;
      this.component_type = null;
      this.currentState = 0;
      this.availPercentage = -1; // -ve no. means empty
      this.availStates = null;
      this.startTime = null;
      this.endTime = null;
      this.dat = null;
      this.sinceTime = null;
      testBasedAvail = false;

      this.component_name = component_name;
      this.component_type = component_type;
      availStates = new ArrayList();
    }

    /**
     * Appends without sorting or gap filling; the fetch methods instead assign a whole gap-filled
     * list to availStates directly.
     */
    public void addState(AvailState newState)
    {
      availStates.add(newState);
    }

    public boolean isTestBasedAvail()
    {
      return testBasedAvail;
    }

    /**
     * Set only by the single-target fetch; null for components built by grabComponentAvailability.
     */
    public Timestamp getSinceTime()
    {
      return sinceTime;
    }

    /**
     * Set only by the single-target fetch; components from grabComponentAvailability return null
     * here.
     */
    public AvailOverviewData getAvailOverviewData()
    {
      return dat;
    }

    public String getName()
    {
      return component_name;
    }

    public String getType()
    {
      return component_type;
    }

    public int getStatus()
    {
      return currentState;
    }

    public ArrayList getStates()
    {
      return availStates;
    }

    /**
     * Stays -1 unless set; getSingleComponentAvailability sets it from the procedure,
     * grabComponentAvailability never does.
     */
    public double getAvailPercentage()
    {
      return availPercentage;
    }

    public Timestamp getStartTime()
    {
      return startTime;
    }

    public Timestamp getEndTime()
    {
      return endTime;
    }
    
    
    public void setTestBasedAvail(boolean val)
    {
      testBasedAvail = val;
    }

    public void setSinceTime(Timestamp since)
    {
      sinceTime = since;
    }

    public void setAvailOverviewData(AvailOverviewData dat)
    {
      this.dat = dat;
    }

    public void setState(int state)
    {
      this.currentState = state;
    }

    public void setAvailPercentage(double percentage)
    {
      this.availPercentage = percentage;
    }

    public void setStartTime(Timestamp startTime)
    {
      this.startTime = startTime;
    }

    public void setEndTime(Timestamp endTime)
    {
      this.endTime = endTime;
    }
  }

  /**
   * A period such as "7" parses to 7; null or non-numeric text such as "7d" makes Integer.parseInt
   * throw and falls back to DEFAULT_PERIOD.
   */
  public SvcAvailData(String targetName,String targetType,String period)
  {
    this.targetName = targetName;
    this.targetType = targetType;
    try
    {
      this.period = Integer.parseInt(period);
    }
    catch (Exception e)
    {
      this.period=DEFAULT_PERIOD;
    }
  }

  /**
   * On unparsable input the exception is swallowed and the previous period is kept; the new period
   * applies only to later fetches, not to results already cached.
   */
  public void setPeriod(String period)
  {
    try
    {
      this.period = Integer.parseInt(period);
    }
    catch (Exception e)
    {
    }
  }

  public String getTimezone()
  {
    return timezone;
  }

  /**
   * Fetches once and caches; later calls return the cached object and ignore their arguments. A
   * null connection returns null without caching, so the next call tries again.
   */
  public ComponentState getSelfAvail(String topLevelTarget,
                                     String topLevelTargetType,
                                     String topLevelTZ,
                                     OracleConnection conn
                                     ) throws SQLException
  {
    if (selfAvailability == null)
      selfAvailability = getSingleComponentAvailability(targetName,targetType,topLevelTarget,topLevelTargetType,topLevelTZ,conn);
    return selfAvailability;
  }

  /**
   * Turns each row into an AvailState with status PERFORMANCE_PROBLEM, keeping its duration and
   * start and end times; a null result set gives an empty list.
   */
  private ArrayList processPerformanceStates(ResultSet perfStates) throws SQLException
  {
    ArrayList perfStateList = new ArrayList();

    while ((perfStates != null) && perfStates.next())
    {
      int violation_level = perfStates.getInt(perfStates.findColumn("violation_level"));
      Timestamp start = perfStates.getTimestamp(perfStates.findColumn("start_timestamp"));
      Timestamp end   = perfStates.getTimestamp(perfStates.findColumn("end_timestamp"));
      double duration = perfStates.getDouble(perfStates.findColumn("duration"));
      AvailState newState = new AvailState(PERFORMANCE_PROBLEM,duration,start,end);
      perfStateList.add(newState);
    }

    return perfStateList;
  }

  /**
   * Builds an AvailState per row in cursor order, then gap-fills the list against the window; a
   * null result set gives a list that has only been through gapFiller.
   */
  public static ArrayList processAvailabilityStates(ResultSet availStatesResult, Timestamp startTime, Timestamp endTime)
                    throws SQLException
                    {
    ArrayList availStates = new ArrayList();


    while ( (availStatesResult != null) && availStatesResult.next())
    {
      int status = availStatesResult.getInt(availStatesResult.findColumn("historical_status"));
      // -1 marks a missing duration column: findColumn throws, the exception is swallowed and the
      // constructor without an interval is chosen below. A real duration of -1 takes the same
      // path.
      double interval = -1;
      try {
        interval = availStatesResult.getDouble(availStatesResult.findColumn("duration"));
      } catch (Exception e) {}

      Timestamp availStateStartTimeStamp = availStatesResult.getTimestamp(availStatesResult.findColumn("start_timestamp"));
      Timestamp endTimeOfLastAvailState = availStatesResult.getTimestamp(availStatesResult.findColumn("end_timestamp"));
      String sev_guid = null;
      // A missing severity_guid column is likewise swallowed and leaves sev_guid null.
      try {
        sev_guid = availStatesResult.getString(availStatesResult.findColumn("severity_guid"));
      } catch (Exception e) {}

      // A state with no end timestamp is the open one, so it is cut at the window end.
      if (endTimeOfLastAvailState == null)
        endTimeOfLastAvailState = endTime;
      AvailState availState=null;
      if (interval != -1)
        availState = new AvailState(status,interval,availStateStartTimeStamp,endTimeOfLastAvailState, sev_guid);
      else
        availState = new AvailState(status,availStateStartTimeStamp,endTimeOfLastAvailState);
      availStates.add(availState);
    }
    // Called only after every row is read, with the window bounds, so the list it fills is
    // complete.
    PeriodProcessor.gapFiller(availStates,startTime,endTime);
    return availStates;
  }

  /**
   * Same result as processAvailabilityStates but read from a database array of structs whose
   * attributes are used by position: 0 severity guid, 2 status, 3 start, 4 end.
   */
  public static ArrayList processAvailabilityStatesFromTbl(ARRAY availStatesResult, Timestamp startTime, Timestamp endTime)
                    throws SQLException
  {
    ArrayList availStates = new ArrayList();

    // Reads the whole array into memory; a null availStatesResult would throw here rather than
    // give an empty list.
    Datum[] stateData = availStatesResult.getOracleArray();

    for(int i=0; i < stateData.length; i++)
    {
       STRUCT singleState = (STRUCT) stateData[i];
       // Null elements in the array are skipped and add no state.
       if (singleState == null)
         continue;

       Datum singleStateData[] = singleState.getOracleAttributes();

       String sev_guid = (singleStateData[0]==null)?null:singleStateData[0].stringValue();
       int status = singleStateData[2].intValue();
       Timestamp availStateStartTimeStamp = singleStateData[3].timestampValue();
       // As with the cursor form, a null end attribute means the state is still open and ends at
       // the window end.
       Timestamp endTimeOfLastAvailState =(singleStateData[4]==null)?endTime:singleStateData[4].timestampValue();

       AvailState availState = new AvailState(status, availStateStartTimeStamp,endTimeOfLastAvailState);

      availStates.add(availState);

    }
    PeriodProcessor.gapFiller(availStates,startTime,endTime);
    return availStates;
  }



  /**
   * Adds each state's interval to selfOverview under its status and returns the same object, so
   * totals from earlier calls carry over.
   */
  public static AvailOverviewData getAvailOverview(ArrayList availStates,AvailOverviewData selfOverview)
  {
    for (int i=0;i<availStates.size();i++)
    {
      AvailState state = (AvailState)availStates.get(i);
      selfOverview.addInterval(state.status,state.interval);
    }

    return selfOverview;
  }

  /**
   * Runs the single-target procedure for one component, fills a new ComponentState from its OUT
   * values and availability cursor, and closes the statement and cursors whether or not the call
   * succeeds.
   */
  private ComponentState getSingleComponentAvailability(String comp_name,
                                                        String comp_type,
                                                        String topLevelTarget,
                                                        String topLevelTargetType,
                                                        String topLevelTZ,
                                                        OracleConnection conn
                                                        ) throws SQLException
  {
    // Without a connection nothing is fetched and null is returned.
    if (conn == null)
      return null;

    OracleCallableStatement stmt = null;
    ResultSet availStatesResult = null;
    ResultSet performanceStatesResult = null;
    int idx = 0;

    ComponentState newComponent = new ComponentState(comp_name,comp_type);

    try {
      stmt = (OracleCallableStatement) conn.prepareCall(SINGLE_COMP_AVAIL_SQL);

      stmt.clearParameters();

      idx++; stmt.setString(idx,comp_name);
      idx++; stmt.setString(idx,comp_type);
      idx++; stmt.setString(idx,topLevelTarget);
      idx++; stmt.setString(idx,topLevelTargetType);
      idx++; stmt.setString(idx,topLevelTZ);
      // Start and end dates are passed as null; the window actually used comes back in OUT
      // positions 9 and 10.
      idx++; stmt.setDate(idx,null);
      idx++; stmt.setDate(idx,null);
      idx++; stmt.setInt(idx,period);

      idx++; stmt.registerOutParameter(idx,OracleTypes.DATE);
      idx++; stmt.registerOutParameter(idx,OracleTypes.DATE);
      idx++; stmt.registerOutParameter(idx,OracleTypes.VARCHAR);
      idx++; stmt.registerOutParameter(idx,OracleTypes.INTEGER);
      idx++; stmt.registerOutParameter(idx,OracleTypes.NUMERIC);
      idx++; stmt.registerOutParameter(idx,OracleTypes.DATE);
      idx++; stmt.registerOutParameter(idx,OracleTypes.CURSOR);
      idx++; stmt.registerOutParameter(idx,OracleTypes.CURSOR);
      idx++; stmt.registerOutParameter(idx,OracleTypes.VARCHAR);

      stmt.execute();// throws SQLException

      // OUT values are read backwards from the last index: with 17 parameters, 17 is the test
      // flag, 16 and 15 the performance and availability cursors, 14 the since time, 13 the
      // percentage, 12 the state, 11 the time zone, 10 the end and 9 the start.
      int count = idx;

      String isTestAvail = stmt.getString(count--);
      performanceStatesResult = stmt.getCursor(count--);
      availStatesResult = stmt.getCursor(count--);

      Timestamp sinceTime = stmt.getTimestamp(count--);

      newComponent.setAvailPercentage(stmt.getDouble(count--));//throws SQLException
      newComponent.setState(stmt.getInt(count--));//throws SQLException
      timezone = stmt.getString(count--);
      Timestamp endTime = stmt.getTimestamp(count--);
      Timestamp startTime = stmt.getTimestamp(count--);

      newComponent.setStartTime(startTime);
      newComponent.setEndTime(endTime);
      newComponent.setSinceTime(sinceTime);
      // Only the exact string "Y" marks test-based availability; null or any other value gives
      // false.
      newComponent.setTestBasedAvail("Y".equals(isTestAvail));

      ArrayList availStates = processAvailabilityStates(availStatesResult,startTime,endTime);

      AvailOverviewData selfOverview = getAvailOverview(availStates,new AvailOverviewData());

      // Replaces the empty list the constructor created with the gap-filled one.
      newComponent.availStates = availStates;
      newComponent.setAvailOverviewData(selfOverview);
      return newComponent;

    }
    catch (SQLException e)
    {
      throw e;
    }
    finally
    {
      // Runs on both success and failure, so cursors taken from the statement are closed along
      // with it.
      JDBCUtil.close(stmt);
      JDBCUtil.close(availStatesResult);
      JDBCUtil.close(performanceStatesResult);
    }
  }
  
  /**
   * Runs a multi-target procedure for this target and appends one ComponentState per associated
   * component to componentAvailArray, in the order each component first appears in the
   * availability cursor.
   */
  private void grabComponentAvailability(
    OracleConnection conn,
    ArrayList componentAvailArray,
    String sql_string) throws SQLException
  {
    if (conn == null)
      return ;

    ResultSet compAvail = null;
    ResultSet compPerf = null;
    OracleCallableStatement stmt = null;

    int idx = 0;

    try {
      stmt = (OracleCallableStatement) conn.prepareCall(sql_string);

      stmt.clearParameters();

      // Only this target and the period identify the call; the top-level target, type and time
      // zone are passed as null.
      idx++; stmt.setString(idx,targetName);
      idx++; stmt.setString(idx,targetType);
      idx++; stmt.setString(idx,null);
      idx++; stmt.setString(idx,null);
      idx++; stmt.setString(idx,null);
      idx++; stmt.setDate(idx,null);
      idx++; stmt.setDate(idx,null);
      idx++; stmt.setInt(idx,period);

      idx++; stmt.registerOutParameter(idx,OracleTypes.DATE);
      idx++; stmt.registerOutParameter(idx,OracleTypes.DATE);
      idx++; stmt.registerOutParameter(idx,OracleTypes.VARCHAR);
      idx++; stmt.registerOutParameter(idx,OracleTypes.CURSOR);
      idx++; stmt.registerOutParameter(idx,OracleTypes.CURSOR);

      stmt.execute(); // throws SQLException

      // Read backwards from 13: 13 and 12 are the performance and availability cursors, 11 the
      // time zone, 10 the end and 9 the start.
      int count = idx;

      compPerf = stmt.getCursor(count--);
      compAvail = stmt.getCursor(count--);
      timezone = stmt.getString(count--);
      Timestamp endTime = stmt.getTimestamp(count--);
      Timestamp startTime = stmt.getTimestamp(count--);

      // parse components and their availabilities
      String prev_guid = "";
      String comp_name;
      String comp_guid;
      String comp_type;
      int current_status;
      ComponentState singleComponent = null;
      int status;
      double interval;
      Timestamp availStateStartTimeStamp;
      Timestamp endTimeOfLastAvailState = null;
      AvailState availState = null;

      ArrayList component_ids = new ArrayList();
      HashMap components = new HashMap();
      ArrayList availStates = null;
      ArrayList perfStates = null;

      String avail_array_prefix = "AVAIL:";
      String perf_array_prefix = "PERF:";

      comp_guid = null;
    // Rows are expected grouped by target_guid; a guid that reappears after another one would
    // start a second ComponentState, replacing the first in the map, and be listed twice in
    // component_ids.
    while (compAvail.next())
    {
      comp_guid = compAvail.getString(compAvail.findColumn("target_guid"));
      // A change of guid closes the previous component and opens a new one from this row's name,
      // type and current status.
      if (!prev_guid.equals(comp_guid))
      {
        // the following if stmt assumes that every component has atleast one availability record(end_timestamp== null, for last record)

        // so availStates will not be null here.
        if (singleComponent != null)
        {
          PeriodProcessor.gapFiller(availStates,startTime,endTime);
          components.put(avail_array_prefix+prev_guid, availStates);
        }

        comp_name = compAvail.getString(compAvail.findColumn("target_name"));
        comp_type = compAvail.getString(compAvail.findColumn("target_type"));
        current_status = compAvail.getInt(compAvail.findColumn("current_status"));
        // create the ComponentState object
        singleComponent = new ComponentState(comp_name,comp_type);
        singleComponent.setState(current_status);
        singleComponent.setStartTime(startTime);
        singleComponent.setEndTime(endTime);
        component_ids.add(comp_guid);
        components.put(comp_guid, singleComponent);
        prev_guid = comp_guid;
        availState = null;
        endTimeOfLastAvailState = null;
        // Each component gets a fresh list, so states from one component never reach the next.
        availStates = new ArrayList();
      }

      status = compAvail.getInt(compAvail.findColumn("historical_status"));
      interval = compAvail.getDouble(compAvail.findColumn("duration"));
      availStateStartTimeStamp = compAvail.getTimestamp(compAvail.findColumn("start_timestamp"));
      endTimeOfLastAvailState = compAvail.getTimestamp(compAvail.findColumn("end_timestamp"));

      // An open last state ends at the window end, as in processAvailabilityStates.
      if (endTimeOfLastAvailState == null)
        endTimeOfLastAvailState = endTime;
      availState = new AvailState(status, interval, availStateStartTimeStamp, endTimeOfLastAvailState);
      availStates.add(availState);  // --> because gapfiller function cannot be used until it is the final availArray
    }

    // The loop only closes a component when the next one starts, so the last component is
    // gap-filled and stored here; comp_guid still holds the last row's guid.
    if (singleComponent != null)
    {
      PeriodProcessor.gapFiller(availStates,startTime,endTime);
      components.put(avail_array_prefix+comp_guid, availStates);
    }

    prev_guid = "";
    String current_comp_id;
    ComponentState current_component;
    ArrayList current_avail;
    // Attaches each stored list to its ComponentState and adds the components in first-seen order;
    // the output list is only touched here, after the whole cursor is read.
    for (int componentIdx=0; componentIdx < component_ids.size(); componentIdx++)
    {
      current_comp_id = (String)component_ids.get(componentIdx);

      current_component = (ComponentState) components.get(current_comp_id);
      current_avail = (ArrayList) components.get(avail_array_prefix+current_comp_id);

      current_component.availStates = current_avail ;
      componentAvailArray.add(current_component);
    }
    }
    catch (SQLException e)
    {
      throw e;
    }
    finally
    {
      JDBCUtil.close(stmt);
      JDBCUtil.close(compAvail);
      JDBCUtil.close(compPerf);
    }
  }

  /**
   * The list is replaced before the fetch, so after a failed call the getter returns an empty list
   * rather than the previous result.
   */
  public void grabMemberComponentAvailability(OracleConnection conn) throws SQLException
  {
    memberComponentsAvailability = new ArrayList();
    grabComponentAvailability(conn, memberComponentsAvailability, GET_MEMBER_COMPONENTS_SQL);
  }

  /**
   * Replaces the list before fetching, with the same failure behaviour as the member fetch.
   */
  public void grabKeyComponentAvailability(OracleConnection conn) throws SQLException
  {
    keyComponentsAvailability = new ArrayList();
    grabComponentAvailability(conn, keyComponentsAvailability, GET_KEY_COMPONENTS_SQL);
  }

  public ArrayList getKeyComponentsAvail()
  {
    return keyComponentsAvailability;
  }

  public ArrayList getMemberComponentsAvail()
  {
    return memberComponentsAvailability;
  }

  public ComponentAlertHistory getAlertHistory()
  {
    return selfAlerts;
  }

  /**
   * Reads five columns by position (outage type, open flag, duration, start, end); a null result
   * set gives an empty list.
   */
  private ArrayList processOutageCursor(ResultSet outages) throws SQLException
  {
    ArrayList outage_alerts = new ArrayList();

    if (outages == null)
      return outage_alerts;

    while (outages.next())
    {
      int idx = 1;
      int outage_type = outages.getInt(idx++);
      String is_open = outages.getString(idx++);
      double duration = outages.getDouble(idx++);
      Timestamp start_date = outages.getTimestamp(idx++);
      Timestamp end_date = outages.getTimestamp(idx++);
      AlertState newState = new AlertState();
      newState.duration = duration;
      newState.start_time = start_date;
      newState.end_time = end_date;
      // A null open flag counts as open; otherwise only the exact string "TRUE" does, so "true" or
      // "Y" read as closed.
      newState.is_open = (is_open == null)?true:is_open.equals("TRUE");
      newState.outage_type = outage_type;
      newState.is_outage = true;
      outage_alerts.add(newState);
    }
    return outage_alerts;
  }

  /**
   * Reads seven columns by position: severity guid, start, message, message NLS id, message
   * parameters, severity code and latest comment.
   */
  private ArrayList processSeverityCursor(ResultSet sevs) throws SQLException
  {
    ArrayList sev_alerts = new ArrayList();
    if (sevs == null)
      return sev_alerts;
    while (sevs.next())
    {
      int idx = 1;
      AlertState newState = new AlertState();
      newState.severity_guid = sevs.getString(idx++);
      newState.start_time = sevs.getTimestamp(idx++);
      newState.message = sevs.getString(idx++);
      newState.messageNLSId = sevs.getString(idx++);
      newState.messageParams = sevs.getString(idx++);
      newState.severity_code = sevs.getInt(idx++);
      newState.latestComment = sevs.getString(idx++);
      newState.is_outage = false;
      sev_alerts.add(newState);
    }

    return sev_alerts;
  }

  /**
   * Reads seven columns by position into severity-style entries: code, start, duration, message,
   * NLS id, parameters and severity guid.
   */
  private ArrayList processPerfAlertsCursor(ResultSet perfAlerts) throws SQLException
  {
    ArrayList perf_alerts = new ArrayList();
    if (perfAlerts == null)
      return perf_alerts;
    while (perfAlerts.next())
    {
      int idx = 1;
      int sev_code = perfAlerts.getInt(idx++);
      Timestamp start_date = perfAlerts.getTimestamp(idx++);
      double duration = perfAlerts.getDouble(idx++);
      String message = perfAlerts.getString(idx++);
      String message_nlsid = perfAlerts.getString(idx++);
      String messageParams = perfAlerts.getString(idx++);
      String sev_guid = perfAlerts.getString(idx++);
      AlertState newState = new AlertState();
      newState.severity_code = sev_code;
      newState.severity_guid = sev_guid;
      newState.duration = duration;
      newState.start_time = start_date;
      newState.message = message;
      newState.messageNLSId = message_nlsid;
      newState.messageParams = messageParams;
      newState.is_outage = false;
      perf_alerts.add(newState);
    }
    return perf_alerts;
  }

  /**
   * Runs the alert procedure for this target and rebuilds selfAlerts from the outage and severity
   * cursors; all three cursors and the statement are closed afterwards.
   */
  public void grabAlertHistory(OracleConnection conn ) throws SQLException
  {
    if (conn == null)
      return ;

    ResultSet outages = null;
    ResultSet severities = null;
    ResultSet perfAlerts = null;
    ArrayList sevArray;
    OracleCallableStatement stmt = null;

    try {
      stmt = (OracleCallableStatement)conn.prepareCall(GET_ALL_ALERTS_SQL);

      stmt.clearParameters();

      stmt.setString(1,targetName);
      stmt.setString(2,targetType);
      stmt.setDate(3,null);
      stmt.setDate(4,null);
      stmt.setInt(5,period);
      stmt.registerOutParameter(6,OracleTypes.CURSOR);
        stmt.registerOutParameter(7,OracleTypes.CURSOR);
        stmt.registerOutParameter(8,OracleTypes.CURSOR);

      stmt.execute();

        outages = stmt.getCursor(6);
        severities = stmt.getCursor(7);
        perfAlerts = stmt.getCursor(8);


      // Built only after execute succeeds, so a failing call keeps the previous selfAlerts.
      selfAlerts = new ComponentAlertHistory();
      selfAlerts.component_name = targetName;
      selfAlerts.component_type = targetType;

      ArrayList outage_alerts = processOutageCursor(outages);
      sevArray = processSeverityCursor(severities);

      selfAlerts.alerts = new ArrayList();
      selfAlerts.alerts.addAll(outage_alerts);
      selfAlerts.alerts.addAll(sevArray);
    }
    catch (SQLException e)
    {
      throw e;
    }
    finally
    {
      JDBCUtil.close(outages);
      JDBCUtil.close(severities);
      JDBCUtil.close(perfAlerts);
      JDBCUtil.close(stmt);
    }
  }

  /**
   * Runs the test and beacon procedure, building a SingleTestAvail per test from the test cursor,
   * a BeaconAvail per test and beacon pair from the beacon cursor, and then filling beacon states
   * from the returned array; onlyKey is bound as the ninth IN value.
   */
  private void grabTestAvails(String onlyKey,
                              OracleConnection conn,
                              String topLevelTarget,
                              String topLevelTargetType,
                              String topLevelTZ
                              ) throws SQLException
  {
    if (conn == null)
      return ;

    ResultSet test_status = null;
    ResultSet test_bcn_status = null;

    OracleCallableStatement stmt = null;
    ARRAY bcn_txn_avail_states;

    // Built once per call: an empty list gap-filled over a span from 0 to 86,400,000 ms (24 * 60 *
    // 60 * 1000), used as the default state list for beacons.
    ArrayList emptyState = new ArrayList();
    PeriodProcessor.gapFiller(emptyState,new Timestamp(0),new Timestamp(24*60*60*1000));

    test_avails = new ArrayList();


    try {
      String test_id, test_name, test_type, test_guid;
      String bcn_id, bcn_guid;
      String prev_guid = "";
      Timestamp start, end;

      stmt = (OracleCallableStatement)conn.prepareCall(GET_TEST_BCN_AVAIL_SQL);

      stmt.clearParameters();
      int idx = 1;

      stmt.setString(idx++,targetName);
      stmt.setString(idx++,targetType);
      stmt.setString(idx++, topLevelTarget);
      stmt.setString(idx++, topLevelTargetType);
      stmt.setString(idx++, topLevelTZ);
      stmt.setDate(idx++,null); // start
      stmt.setDate(idx++,null); // end
      stmt.setInt(idx++,period);
      stmt.setString(idx++,onlyKey);

      stmt.registerOutParameter(idx++, OracleTypes.DATE);
      stmt.registerOutParameter(idx++, OracleTypes.DATE);
      stmt.registerOutParameter(idx++, OracleTypes.VARCHAR);
      stmt.registerOutParameter(idx++, OracleTypes.CURSOR);
      stmt.registerOutParameter(idx++, OracleTypes.CURSOR);
      stmt.registerOutParameter(idx++, OracleTypes.ARRAY,"MGMT_BCN_TXN_AVAIL_ARRAY");

      stmt.execute();

      // idx is 16 after the six OUT registrations, so pre-decrement reads 15 (array), 14 (beacon
      // cursor), 13 (test cursor), 12 (time zone), 11 (end) and 10 (start).
      int out = idx;
      bcn_txn_avail_states = stmt.getARRAY(--out);
      test_bcn_status = stmt.getCursor(--out);
      test_status = stmt.getCursor(--out);
      timezone = stmt.getString(--out);
      Timestamp endTime = stmt.getTimestamp(--out);
      Timestamp startTime = stmt.getTimestamp(--out);


      // go thru test_status

      SingleTestAvail test=null;

      HashMap test_guid_to_test = new HashMap();


      // Rows are expected grouped by test_guid, as in grabComponentAvailability; a change of guid
      // gap-fills and stores the previous test and opens a new one.
      while((test_status != null) && test_status.next())
      {
        test_guid = test_status.getString(test_status.findColumn("test_guid"));

        if (!test_guid.equals(prev_guid))
        {
          if (test != null)
          {
            PeriodProcessor.gapFiller(test.test_availStates,startTime,endTime);
            test_avails.add(test);
            test_guid_to_test.put(test.test_guid,test);
          }

          test_name = test_status.getString(test_status.findColumn("test_name"));
          test_type = test_status.getString(test_status.findColumn("test_type"));
          int curr_status = test_status.getInt(test_status.findColumn("current_status"));
          test = new SingleTestAvail();
          test.test_name = test_name;
          test.test_status = curr_status;
          test.test_guid = test_guid;
          test.test_availStates = new ArrayList();
          test.test_type = test_type;
          test.beacons = new HashMap();
          prev_guid = test_guid;
        }

        int historical_status = test_status.getInt(test_status.findColumn("historical_status"));

        start = test_status.getTimestamp(test_status.findColumn("start_timestamp"));
        end = test_status.getTimestamp(test_status.findColumn("end_timestamp"));

        // Rows with a missing bound or zero length add no state, but a test whose rows are all
        // skipped is still created and later gap-filled from an empty list.
        if (start == null || end == null || start.equals(end))
          continue;

        AvailState newState = new AvailState(historical_status,start,end);

        test.test_availStates.add(newState);
      }


      // End of test_status
      if (test != null)
      {
        PeriodProcessor.gapFiller(test.test_availStates,startTime,endTime);
        test_avails.add(test);
        test_guid_to_test.put(test.test_guid,test);
      }

      BeaconAvail bcn;

      while ( (test_bcn_status != null) && test_bcn_status.next())
      {
        test_guid = test_bcn_status.getString(test_bcn_status.findColumn("test_guid"));
        bcn_guid = test_bcn_status.getString(test_bcn_status.findColumn("bcn_guid"));



        // Beacon rows for tests not found in the test cursor are ignored.
        test = (SingleTestAvail) test_guid_to_test.get(test_guid);

        if (test == null)
        { // unexpected, should never happen
          continue;
        }

        // Only the first row for each test and beacon pair creates a BeaconAvail; later rows for
        // the same pair are skipped.
        bcn = (BeaconAvail) test.beacons.get(bcn_guid);
        if (bcn != null)
          continue;

        bcn = new BeaconAvail();
        bcn.beacon_name = test_bcn_status.getString(test_bcn_status.findColumn("bcn_name"));
        bcn.isLocal = "Y".equals(test_bcn_status.getString(test_bcn_status.findColumn("is_local")));
        bcn.beacon_status = test_bcn_status.getInt(test_bcn_status.findColumn("status"));
        bcn.keyVal = test_bcn_status.getString(test_bcn_status.findColumn("composite_key"));
        // The same emptyState list object is given to every new beacon, so changing it through one
        // beacon changes it for all beacons that still hold it.
        bcn.beacon_availStates = emptyState;
        test.beacons.put(bcn_guid,bcn);
      }

      // read bcnTxn avail array and populate.
      if (bcn_txn_avail_states != null)
      {
        // Each struct holds beacon guid, test guid and a nested array of states; pairs not found
        // in the maps are skipped.
        Datum[] bcnTxnTable = bcn_txn_avail_states.getOracleArray();
        for(int txnIdx = 0; txnIdx < bcnTxnTable.length; txnIdx++)
        {
          STRUCT singlebcnTxn = (STRUCT) bcnTxnTable[txnIdx];
          Datum[] bcnTxnAttr = singlebcnTxn.getOracleAttributes();

          bcn_id =  bcnTxnAttr[0].stringValue();
          test_id = bcnTxnAttr[1].stringValue();

          test = (SingleTestAvail) test_guid_to_test.get(test_id);

          if (test == null)
          { // unexpected, should never happen
            continue;
          }

          bcn = (BeaconAvail) test.beacons.get(bcn_id);
          if (bcn == null)
          { // unexpected, should never happen
            continue;
          }

          ARRAY availStream = (ARRAY)bcnTxnAttr[2];

          // Replaces the shared default list with a fresh gap-filled list for this beacon only.
          bcn.beacon_availStates = processAvailabilityStatesFromTbl(availStream,startTime,endTime);
        }
      }
    }
    catch (SQLException e)
    {
      throw e;
    }
    finally
    {
      JDBCUtil.close(test_bcn_status);
      JDBCUtil.close(test_status);
      JDBCUtil.close(stmt);
    }
  }

  /**
   * Passes "Y" as onlyKey; otherwise the same as grabAllTestAvails.
   */
  public void grabKeyTestAvails(String topLevelTargetName,
                                String topLevelTargetType,
                                String topLevelTZ,
                                OracleConnection conn) throws SQLException
  {
    grabTestAvails("Y",conn,topLevelTargetName,topLevelTargetType,topLevelTZ);
  }

  /**
   * Passes "N" as onlyKey; results land in the same test_avails field as the key-only fetch.
   */
  public void grabAllTestAvails(String topLevelTargetName,
                                String topLevelTargetType,
                                String topLevelTZ,
                                OracleConnection conn) throws SQLException
  {
    grabTestAvails("N",conn,topLevelTargetName,topLevelTargetType,topLevelTZ);
  }

  /**
   * Null before any grabTestAvails call with a connection; otherwise the list from the latest such
   * call.
   */
  public ArrayList getTestAvails()
  {
    return test_avails;
  }
}
