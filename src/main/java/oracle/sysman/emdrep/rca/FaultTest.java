package oracle.sysman.emdrep.rca;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.eml.mntr.metrics.MetricThresholdsDataObject;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
FaultTest.java

Description:

  Represents a single test performed for an RCA.  Each test represents
a metric, key and threshold that was evaluated for an RCA.  The threshold
of a test comes either from the most recent severity or from a value
specified by the user.

  A status test is created for each target.  All other tests are loaded
from the MGMT_RCA_METRIC_TEST table.

 */
public class FaultTest
{
  /**
   * Rows come back even when a test has no current violation or no current metric value, because
   * of the outer joins marked (+). So VIOLATION_GUID, SEV_TIME, CUR_MET_TIME, VALUE and
   * STRING_VALUE may be null. A category_prop of ' ' on the metric matches any target value. Bind
   * order: 1 target, 2 service, 3 parent component, 4 and 5 the same scope value.
   */
  private final static String GET_TESTS_SQL =
    "SELECT ts.metric_test_guid, ts.key_value, ts.threshold_source, ts.operator, "+
    "       ts.rca_threshold, ts.message_nlsid as test_message_nlsid, ts.message_params as test_message_params, "+
    "       ts.key_part1_value, ts.key_part2_value, ts.key_part3_value, ts.key_part4_value, ts.key_part5_value, "+
    "       ts.scope_guid, "+
    "       m.metric_guid, m.metric_name, m.metric_column, m.key_column, m.num_keys, m.column_label, m.column_label_nlsid, "+
    "       m.target_type, m.remote, m.is_repository, "+
    "       m.metric_type, s.violation_guid, s.collection_timestamp as sev_time, "+
    "       s.message, s.message_nlsid, s.message_params, "+
    "       cm.collection_timestamp as cur_met_time, cm.value, cm.string_value "+
    "FROM mgmt_rca_metric_test ts, mgmt_targets t, mgmt_metrics m, mgmt_current_violation s, mgmt_current_metrics cm "+
    "WHERE ts.target_guid = hextoraw(?) "+
    "    AND    ts.scope_guid = mgmt_rca.get_scope_guid(hextoraw(?), hextoraw(?), ?) "+
    "    AND    ts.scope = ?"+
    "    AND    m.metric_guid = ts.metric_guid "+
    "    AND    t.target_guid = ts.target_guid "+
    "    AND    m.target_type = t.target_type "+
    "    AND    t.type_meta_ver = m.type_meta_ver "+
    "    AND    (t.category_prop_1 = m.category_prop_1 OR m.category_prop_1 = ' ') "+
    "    AND    (t.category_prop_2 = m.category_prop_2 OR m.category_prop_2 = ' ') "+
    "    AND    (t.category_prop_3 = m.category_prop_3 OR m.category_prop_3 = ' ') "+
    "    AND    (t.category_prop_4 = m.category_prop_4 OR m.category_prop_4 = ' ') "+
    "    AND    (t.category_prop_5 = m.category_prop_5 OR m.category_prop_5 = ' ') "+
    "    AND ts.target_guid = s.target_guid (+) "+
    "    AND ts.metric_guid = s.policy_guid (+) "+
    "    AND ts.key_value = s.key_value (+) "+
    "    AND ts.target_guid = cm.target_guid (+) "+
    "    AND ts.metric_guid = cm.metric_guid (+) "+
    "    AND ts.key_value = cm.key_value (+)";

  /**
   * Indicates that this test is waiting for a host agent collection to
   * complete.
   */
  private boolean pendingCollection;
  
  /**
   * Unique identifier (mgmt_rca_metric_test.metric_test_guid)
   */
  private String guid;

  /**
   * Target being tested
   */
  private Target target;
  
  /** 
   * Metric being tested. 
   */ 
  private Metric metric;
  
  /**
   * RCA this test belongs to
   */
  private RootCauseAnalysis rca;
  
  /** 
   * Key for the test.  This is a delimited string of key parts. 
   */ 
  private String rawKey;

  /**
   * Originating source for the test.  Can be:
   * <ul>
   * <li>The most recent severity associated with the test</li>
   * <li>Value specified by the user</li>
   * </ul>
   */
  private int thresholdSource;

  /**
   * Threshold specified by the user 
   */
  private oracle.sysman.emdrep.rca.MetricThreshold rcaThreshold;

  /**
   * User displayable key if the metric has user key parts
   */
  private String keyString;

  /**
   * Key part values indexed by their position, with at most MAX_KEY_PARTS entries.
   */
  private String[] keyParts;
  
  /**
   * Date collected from the repository
   */
  private Date lastCollectionTime;

  /** 
   * Value collected from the repostory 
   */
  private Double lastNumericValue;
  private String lastStringValue;

  /** 
   * Last severity from the repository 
   */
  private oracle.sysman.emdrep.rca.Severity lastSeverity;
  
  /**
   * Indicates errors occurred when trying to lookup the last value 
   * from the repository
   */ 
  private boolean lastValueTestFailed;
  
  /**
   * Events associated with this test (currently only a single event)
   */
  private ArrayList events;
  
  /**
   * Test indicates this metric was not clear
   */ 
  private Boolean testFailed;
  
  /** 
   * Message to display if this test fails 
   */
  protected FaultTestMessage messageTemplate;
  
  /*********************************************************************
   * The following attributes are obtained from a host agent on-demand
   * collection
   *********************************************************************/
  
  /** 
   * Exception caught during a host agent collection 
   */
  private Exception emdCollectionException;
  
  /** 
   * Metric result collected from the host agent
   */
  private MetricResult emdMetricResult;
  
  /** 
   * Result of the ping used for host status tests
   */
  private Boolean emdPingResult;

  /** 
   * Collection time of the most recent result 
   */
  private Date emdCollectionTime;

  /**
   * Value row from the metric result that matched this test's key.
   */
  private ValueRow emdValueRow;
  
  /**
   * Scope of the test(service or component)
   */
  private int scope = FaultTest.SCOPE_SERVICE;

  /**
   * GUID of the scope(service or parent component - depending on scope)
   */
  private String scopeGuid;

  /**
   * The service, or the parent component, that this test was evaluated for.
   */
  private Object scopeObject;
  
  /**
   * Stays 0 until an evaluation completes without pending, then becomes TEST_SCORE.
   */
  private int confidencePossible;
  private int confidenceActual;
  
  // Scopes of a test
  public static final int SCOPE_SERVICE = 0;
  public static final int SCOPE_COMPONENT = 1;
  
  // Sources of the threshold of a test
  public static final int SOURCE_SEVERITY = 0;
  public static final int SOURCE_USER = 1;
  
  // Types of supported comparisions for the RCA test
  public static final int OPERATOR_GT = 0;
  public static final int OPERATOR_EQ = 1;
  public static final int OPERATOR_LT = 2;
  public static final int OPERATOR_LE = 3;
  public static final int OPERATOR_GE = 4;
  public static final int OPERATOR_CONTAINS = 5;
  public static final int OPERATOR_NE = 6;
  public static final int OPERATOR_MATCH = 7;

  /**
   * Matches the five key part columns read in getTests.
   */
  protected final static int MAX_KEY_PARTS = 5;

  /**
   * Maximum confidence score of a single test, equal to the top value of setTestConfidence.
   */
  final static protected int TEST_SCORE = 10;
  
  protected FaultTest()
  {
    // New tests take their threshold from severities and are not yet waiting on a collection.
    thresholdSource = FaultTest.SOURCE_SEVERITY;
    pendingCollection = false;
  }

  // Attribute accessors
  protected void setGuid(String guid) { this.guid = guid; }
  protected String getGuid() { return guid; }

  protected void setTarget(Target target) { this.target = target; }
  protected Target getTarget() { return target; }
  
  protected void setMetric(Metric metric) { this.metric = metric; }
  protected Metric getMetric() { return metric; }
  
  protected void setRawKey(String rawKey) { this.rawKey = rawKey; }
  protected String getRawKey() { return rawKey; }

  public void setKeyParts(String[] keyParts) { this.keyParts = keyParts; }
  public void setKeyPart(String part, int idx) 
  { 
    // Null parts are ignored, so the array is allocated only once some part is present. idx must
    // be below MAX_KEY_PARTS.
    if (part == null) 
      return;
    if (keyParts == null) keyParts = new String[FaultTest.MAX_KEY_PARTS];
    keyParts[idx] = part; 
  }
  public String[] getKeyParts() { return keyParts; }
  
  protected void setThresholdSource(int thresholdSource) 
  { this.thresholdSource = thresholdSource; }
  
  protected int getThresholdSource() { return thresholdSource; }
  
  protected void setRcaThreshold(
    oracle.sysman.emdrep.rca.MetricThreshold rcaThreshold) 
  { this.rcaThreshold = rcaThreshold; }
  
  protected oracle.sysman.emdrep.rca.MetricThreshold getRcaThreshold() 
  { return rcaThreshold; }
  
  protected void setLastCollectionTime(Date lastCollectionTime) 
  { this.lastCollectionTime = lastCollectionTime; }
  
  protected Date getLastCollectionTime() { return lastCollectionTime; }

  protected void setLastNumericValue(Double lastNumericValue) 
  { this.lastNumericValue = lastNumericValue; }

  protected Double getLastNumericValue() { return lastNumericValue; }
 
  protected void setLastStringValue(String lastStringValue) 
  { this.lastStringValue = lastStringValue; }

  protected String getLastStringValue() { return lastStringValue; }
  
  protected void setLastSeverity(oracle.sysman.emdrep.rca.Severity lastSeverity) 
  { this.lastSeverity = lastSeverity; }
  protected oracle.sysman.emdrep.rca.Severity getLastSeverity() 
  { return lastSeverity; }

  protected void setScope(int scope) {this.scope = scope; }
  
  protected int getScope() {return scope; } 

  protected void setScopeGuid(String scopeGuid) 
  {this.scopeGuid = scopeGuid; }
  
  protected String getScopeGuid() {return scopeGuid; } 

  protected void setScopeObject(Object scopeObject) { this.scopeObject = scopeObject;}
  protected Object getScopeObject() {return scopeObject; }
  
  protected void setEmdCollectionException(Exception emdCollectionException) 
  { this.emdCollectionException = emdCollectionException; }
  
  protected Exception getEmdCollectionException() 
  { return emdCollectionException; }
  
  protected void setEmdMetricResult(MetricResult emdMetricResult) 
  { this.emdMetricResult = emdMetricResult; }
  
  protected MetricResult getEmdMetricResult() 
  { return emdMetricResult; }

  protected Boolean getEmdPingResult() 
  { return emdPingResult; }
  protected void setEmdPingResult(Boolean emdPingResult) 
  { this.emdPingResult = emdPingResult; }
  
  protected void setEmdCollectionTime(Date emdCollectionTime) 
  { this.emdCollectionTime = emdCollectionTime; }
  protected Date getEmdCollectionTime() { return emdCollectionTime; }
  
  protected Boolean isFailed() { return testFailed; }
  protected void setFailed(Boolean failed) { this.testFailed = failed; }
  
  protected ArrayList getEvents() throws SQLException 
  { 
    // testFailed stays null until an evaluation completes, and is reset to null while a collection
    // is pending. So callers re-run the evaluation until it settles, and get null in the meantime.
    if (testFailed != null)
      return events;
    
    return evaluateTest();
  }
  protected void setEvents(ArrayList events) { this.events = events; }

  /**
   * For this test
   * <ul>
   * <li>1) Determine whether the test failed or not</li>
   * <li>2) Create events based on the test results</li>
   * </ul>
   */
  protected ArrayList evaluateTest() throws SQLException
  {
    try {
      getRca().startStep(RcaStep.EVALUATE_TEST, this);

      // Assume the test passes until we know otherwise
      testFailed = Boolean.FALSE;
      events = null;
      Event event = null;
      FaultTestResult result = null;

      // Start by testing the last value in the repository if we
      // have a corresponding severity
      if (getThresholdSource() == FaultTest.SOURCE_SEVERITY)
      {
        // A current severity makes the test fail at once, without comparing any value. Confidence
        // comes from the severity's timestamp.
        if (getLastSeverity() != null)
        {
          testFailed = Boolean.TRUE;
          setTestConfidence(getLastSeverity().getCollectionTimestamp());
          event = new Event(getRca(), getLastSeverity(), this);
        }
        else // no severity
        {
          // Not much we can test here
          if (!isDataCurrent())
          {
            result = testCurrentValue();

            if (result != null)
            {
              event = new Event(getRca(), result);
  
              // If result is not clear this test failed
              if (!result.isClear())
                testFailed = Boolean.TRUE;
            }
          }
        }
      }
      else // User threshold test
      {
        lastValueTestFailed = false;

        // On the second pass, once a scheduled collection has finished, the repository value is
        // not re-tested. The collected value is used instead.
        if (!pendingCollection)
          result = testLastValue();

        // An on-demand collection is attempted when repository data predates the fault, when a
        // collection is outstanding, or when the repository holds no value. An existing result
        // from the repository value takes precedence over collecting.
        if (!isDataCurrent() ||
            pendingCollection || lastValueTestFailed)
        {
          /**************************************************************
           * Rather than testing with a potentially stale value, attempt
           * an on-demand collection
           *************************************************************/
          if (result != null) 
          {
            // No collection needed - we may need to pend the test
            // if the repository is not caught up
            if (!result.isClear())
              testFailed = Boolean.TRUE;
            event = new Event(getRca(), result);
          }
          else
          {
            result = testCurrentValue();

            if (result != null)
            {
              if (!result.isClear())
                testFailed = Boolean.TRUE;
              event = new Event(getRca(), result);
            }
          }
        }
        else
        {
          if (result != null)
          {
            event = new Event(getRca(), result);
  
            // If result is not clear this test failed
            if (!result.isClear())
              testFailed = Boolean.TRUE;
          }
        }
      }

      // pendingCollection is set inside testCurrentValue on its first call. This check must
      // therefore run after the tests above, so that no status or event is produced until the
      // collection completes.
      if (pendingCollection)
      {
        // Test is in limbo - we can't decide at this time
        testFailed = null;
        getRca().setStepStatus(getRca().getString("TEST_PENDING_COLLECTION"), 
          "TEST_PENDING_COLLECTION", null);
        return null;
      }
      else if (!testFailed)
        getRca().setStepStatus(getRca().getString("TEST_SUCCEEDED"), 
          "TEST_SUCCEEDED", null, "RcaOk");
      else 
      {
        String msg = null;
        String msgNlsId = null;
        String msgNlsParams = null;

        if (result != null)
        {
          msg = result.getMessage();
          msgNlsId = result.getMessageNlsId();
          msgNlsParams = result.getMessageParams();
        }
        else if (getLastSeverity() != null)
        {
          msg = getLastSeverity().getMessage();
          msgNlsId = getLastSeverity().getMessageNlsId();
          msgNlsParams = getLastSeverity().getMessageParams();
        }
          
        getRca().setStepStatus(msg, msgNlsId, msgNlsParams, 
          "RcaCause");
      }

      if (event != null)
      {
        if (events == null)
          events = new ArrayList();
        events.add(event);
      }
      
      return events;
    }
    finally
    {
      // A pending test adds nothing to the RCA confidence yet. It is counted exactly once, with
      // TEST_SCORE as its possible score, on the evaluation that completes it. The
      // confidencePossible check prevents counting it twice.
      if (pendingCollection == false && confidencePossible == 0)
      {
        confidencePossible = FaultTest.TEST_SCORE;
        getRca().updateConfidence(confidencePossible, confidenceActual, 0);
      }

      getRca().endStep();
    }
  }

  private boolean supportsOnDemandCollection()
  {
    return getTarget().supportsOnDemandCollection() &&
      getMetric().supportsOnDemandCollection();
  }
    
  protected void setTestConfidencePossible(int confidencePossible) 
  { this.confidencePossible = confidencePossible; }
  
  protected int getTestConfidence() 
  { 
    // Return as a percentage
    if (confidenceActual != 0 && confidencePossible != 0)
      return confidenceActual*100/confidencePossible; 
    else 
      return 0;
  }
    
  // Generates confidence level based on the timestamp.
  // 10 is maximum - 0 is minimum
  protected void setTestConfidence(Date dataTimestamp) 
  { 
    if (dataTimestamp == null)
    {
      confidenceActual = 0;
      return;
    }

    Date serviceMarker = getRca().getService().getLastAvailMarker();

    // A positive age means the data is older than the service's last availability marker. Data
    // newer than the marker gives a negative age and scores 10.
    long ageMsec = serviceMarker.getTime() - dataTimestamp.getTime();

    // Convert to minutes
    int ageMin = (int)(ageMsec/(1000L*60L));

    // Worked example: marker 12:10 and data 12:03 give 7 minutes, so the score is 8. An age of 59
    // seconds truncates to 0 minutes and scores 10.
    if (ageMin <= 0)
      confidenceActual = 10;
    else if (ageMin < 5)
      confidenceActual = 9;
    else if (ageMin < 15)
      confidenceActual = 8;
    else if (ageMin < 30)
      confidenceActual = 6;
    else if (ageMin < 60)
      confidenceActual = 4;
    else 
      confidenceActual = 2;
  }

  protected int getConfidencePossible() 
  { return confidencePossible; }
  protected int getConfidenceActual() 
  { return confidenceActual; }
    
  /**
   * Attempt to collect a real-time value from the host agent.
   */
  private FaultTestResult testCurrentValue()
  {
    try {
      getRca().startStep(RcaStep.TEST_CURRENT_VALUE, this);

      // Without on-demand support the test never pends. It returns no result, and the calling
      // evaluation leaves the test not failed.
      if (!supportsOnDemandCollection())
      {
        String[] args = {getMetric().getColumnLabel(getRca())};
        getRca().logException(
          getRca().getString("ON_DEMAND_NOT_SUPPORTED", args), true);
        getRca().setStepStatus(
          getRca().getString("ON_DEMAND_NOT_SUPP_SHORT"), 
          "ON_DEMAND_NOT_SUPP_SHORT", null);
        return null;
      }

      // If this is the first time through, we should schedule an
      // on-demand collection and return
      if (!pendingCollection)
      {
        pendingCollection = true;
        getTarget().addPendingTest(this);
        getRca().setStepStatus(getRca().getString("TEST_PENDING_COLLECTION"),
          "TEST_PENDING_COLLECTION", null);
        return null;
      }
      
      /********************************************************************
       * If we got here, we were pending a collection and it has completed
       *******************************************************************/
      pendingCollection = false;
      
      if (getEmdCollectionException() != null)
      {
        getRca().logException(
          new RcaCollectionException(this, getEmdCollectionException()));
        getRca().setStepStatus(getRca().getString("COLLECTION_ERROR_SHORT"),
          "COLLECTION_ERROR_SHORT", null);
        return null;
      }

      FaultTestValues curVals = getCurrentValues();
      
      // Both values are null when no value row matched this test's key, or when the ping produced
      // no result.
      if (curVals.numValue == null && curVals.stringValue == null)
      {
        getRca().logException(new RcaCollectionException(this, 
          getRca().getString("NO_VALUE_IN_METRIC_RESULT", 
          new String[]{getMetric().getColumnLabel(getRca())})));
        getRca().setStepStatus(getRca().getString("COLLECTION_ERROR_SHORT"),
          "COLLECTION_ERROR_SHORT", null);
        return null;
      }
      
      FaultTestResult result = testValue(curVals.numValue, curVals.stringValue);
      
      if (result != null)
      {
        result.setCollectionTime(curVals.collectionTime);
        result.genGuid();
      }
      
      setTestConfidence(curVals.collectionTime);
        
      return result;
    }
    catch (SQLException sqlEx)
    {
      getRca().logException(sqlEx);
      return null;
    }
    finally
    {
      getRca().endStep();
    }
  }
 
  /**
   * Gets the value for this test from the on-demand collection result.
   */  
  private FaultTestValues getCurrentValues()
  {
    FaultTestValues values = new FaultTestValues();
    
    /****************************************************************
     * The status of a host is taken from the ping result rather than
     * from the metric result.
     ****************************************************************/
    if (!getTarget().isHost() || !getMetric().isStatus())
    {
      TypeHeader typeHeader = getEmdMetricResult().getTypeHdr();
      typeHeader.getColTypes();
      int valIdx = getEmdMetricResult().findColPos(getMetric().getColumn());
      // A null key index means the metric has no key columns, so the first value row matches.
      int[] keyIdx = getKeyLocation();
      
      // We have to use Vector and not array as per SDK API
      Vector rows = getEmdMetricResult().getValueRows();
  
      // Iterate all rows in the result and find the correct key match
      for (int i = 0; i < rows.size(); i++)
      {
        ValueRow row = (ValueRow)rows.elementAt(i);
  
        if (isKeyMatch(row, keyIdx))
        {
          // This is the value row we will be reporting on
          emdValueRow = row;
          
          values.stringValue = row.getValue(valIdx);
          // The numeric value is set only if the column parses as a number. Otherwise it stays
          // null and the string is kept.
          if (values.stringValue != null)
          {
            try
            {
              values.numValue = new Double(row.getNumValue(valIdx));
            }
            catch (NumberFormatException nfe) {}
          }
          // Only the first matching row is used, and it is remembered for getRelatedColumnValue.
          values.collectionTime = getEmdMetricResult().getComputeDate();
          break;
        }
      }
    } 
    // Map the ping result to a status value of 1 or 4
    else if (getEmdPingResult() != null)
    {
      // The values 1 and 4 are chosen to fit the status test's "not equal to 1" threshold: a host
      // that answers passes, and one that does not fails.
      if (getEmdPingResult().booleanValue())
        values.numValue = new Double(1);
      else
        values.numValue = new Double(4);

      values.stringValue = getEmdPingResult().toString();
      values.collectionTime = getEmdCollectionTime();
    }
    return values;
  }

  /**
   * Convenience method that gets a value of the specified column from
   * the matched value row.
   *
   * @param relatedColumn Column to fetch data from
   * @return Value of the specified column	
   */
  protected String getRelatedColumnValue(String relatedColumn)
  {
    String relatedColValue = null;

    // emdValueRow is set only after getCurrentValues has matched a row. Before that, or with no
    // match, this returns null.
    if (emdValueRow == null || relatedColumn == null)
      return relatedColValue;

    int valIdx = getEmdMetricResult().findColPos(relatedColumn);

    if (valIdx >= 0)
      relatedColValue = emdValueRow.getValue(valIdx);
    
    return relatedColValue;
  }

  /**
   * Returns a string that describes this test.
   *
   * @param isShort Used to indicate whether or not the short form
   * (true) or long form (false).
   *
   * @throws SQLException on failure to get target name
   */
  protected String getDisplayString(boolean isShort)
    throws SQLException
  {
    if (isShort)
    {
      String[] args = {getKeyString(), getMetric().getColumnLabel(getRca())};
      return getRca().getString("SHORT_TEST_DISPLAY_STRING", args);
    }
    else
    {
      String[] args = {getTarget().getName(), getKeyString(), 
        getMetric().getColumnLabel(getRca())};
      return getRca().getString("TEST_DISPLAY_STRING", args);
    }
  }
  
  /**
   * Returns a string representing details of the test in a single line.
   *
   * @return The display string
   * @throws SQLException on failure to get target name
   */
  protected String dumpTest() 
    throws SQLException
  {
    return "["+
      getMetric().getColumnLabel(getRca())+";"+
      getKeyString()+
      " "+getThresholdString()+"]";
  }
  
  /**
   * Gets the metric key columns location (column number) within the emdMetricResult.
   */
  private int[] getKeyLocation()
  {
    String[] keyCols = getMetric().getKeyColumns();
    
    if (keyCols == null)
      return null;
    
    int[] idx = new int[keyCols.length];
    
    for (int i = 0; i < keyCols.length; i++)
      idx[i] = getEmdMetricResult().findColPos(keyCols[i]);
    
    return idx;
  }
  
  /**
   * Checks the key value from an emdMetricResult row against this test.
   */
  private boolean isKeyMatch(ValueRow row, int[] keyIdx)
  {
    if (keyIdx == null)
      return true;
    
    // A composite key is rebuilt by joining the row's key columns with ";" in key-column order,
    // e.g. "a" and "b" give "a;b". It must equal the raw key exactly.
    if (keyIdx.length == 1)
    {
      // Simple key, just check it
      return (row.getValue(keyIdx[0])).equals(getRawKey()); 
    }
    else
    {
      StringBuffer kbuf = new StringBuffer();
      for (int i = 0; i < keyIdx.length; i++)
      {
        kbuf.append(row.getValue(keyIdx[i]));
        if (i < keyIdx.length-1)
          kbuf.append(";");
      }
      return kbuf.toString().equals(getRawKey()); 
    }
  }
  
  /**
   * Gets the value for this test based on the last collected value.
   */
  private FaultTestResult testLastValue()
    throws SQLException
  {
    try
    {
      getRca().startStep(RcaStep.TEST_LAST_VALUE, this);

      lastValueTestFailed = false;

      // Marking this as failed makes evaluateTest fall back to an on-demand collection rather than
      // reporting nothing.
      if (getLastStringValue() == null && getLastNumericValue() == null)
      {
        getRca().logException(new RcaCollectionException(this, 
          getRca().getString("NO_VALUE_IN_REPOSITORY", 
          new String[]{getDisplayString(true)})));
        getRca().setStepStatus(getRca().getString("NO_REPOS_DATA"), "NO_REPOS_DATA", null);
        lastValueTestFailed = true;
        return null;
      }
  
      FaultTestResult result = testValue(getLastNumericValue(), getLastStringValue());
      
      if (result != null)
      {
        result.setCollectionTime(getLastCollectionTime());
        result.genGuid();
      }
      
      setTestConfidence(getLastCollectionTime());
        
      return result;
    }
    catch (SQLException sqlEx)
    {
      getRca().logException(sqlEx);
      return null;
    }
    finally
    {
      getRca().endStep();
    }
  }
  
  /**
   * Returns whether this test is pending a collection or not
   */
  protected boolean isPendingCollection() { return pendingCollection; }
  
  /**
   * Gets the UI level text for a threshold string
   */ 
  protected static String getOperatorString(int threshType)  
  { 
    return MetricThresholdsDataObject.getOperatorUIString(threshType, null);
  }
   
  /**
   * Indicates whether the specified operator is supported by the test
   */
  protected static boolean isOperatorSupported(int operator)
  { 
    return (operator == OPERATOR_GT || operator == OPERATOR_GE || 
      operator == OPERATOR_EQ || operator ==  OPERATOR_LT || 
      operator == OPERATOR_LE || operator ==  OPERATOR_NE ||
      operator ==  OPERATOR_CONTAINS || operator == OPERATOR_MATCH); 
  }

  /**
   * Gets the threshold string based on the threshold class type
   */
  private String getThresholdString()
    throws SQLException
  {
    oracle.sysman.emdrep.rca.MetricThreshold thr = getThreshold();
    
    if (thr == null)
      return "No Threshold";
      
    return getOperatorString(thr.getOperator())+ " " +
      thr.getByKey(getRawKey(), true);
  }
  
  /**
   * Gets the threshold associated with this metric (either user specified or
   * overall threshold for the target)
   */
  protected oracle.sysman.emdrep.rca.MetricThreshold getThreshold() throws SQLException
  {
    oracle.sysman.emdrep.rca.MetricThreshold thr = null;
    
    // Check to determine if we are doing a user evaluation
    if (getThresholdSource() == FaultTest.SOURCE_USER)
      return getRcaThreshold();
    else
      return getTarget().getThreshold(getRca(), getMetric());
  }

  /**
   * Tests the specified numeric and string values against the threshold
   * specified on the FaultTest object.
   */
  private FaultTestResult testValue(Double num, String str)
    throws SQLException
  {
    oracle.sysman.emdrep.rca.MetricThreshold thr = getThreshold();
    
    if (thr == null)
    {
      String[] args = {getDisplayString(false)};
      getRca().logException(getRca().getString("NO_THRESHOLD_FOR_TEST", args), 
        "NO_THRESHOLD_FOR_TEST_WO_METRIC", null);
      return null;
    }

    if (!isOperatorSupported(thr.getOperator()))
    {
      String[] args = {getDisplayString(false), getOperatorString(thr.getOperator())};
      getRca().logException(getRca().getString("OPERATOR_NO_SUPPORTED", args));
      return null;
    }

    // Only metric types 0, 6, 1 and 7 are tested. Types 0 and 6 are handled numerically below.
    if (getMetric().getType() != 0 &&
        getMetric().getType() != 6 &&
        getMetric().getType() != 1 &&
        getMetric().getType() != 7)
    {
      String[] args = {getDisplayString(false), 
        Integer.toString(getMetric().getType())};
      getRca().logException(getRca().getString("METRIC_TYPE_NOT_SUPPORTED", args));
      return null;
    }      


    if (num == null && str == null)
    {
      String[] args = {getDisplayString(false)};
      getRca().logException(getRca().getString("TEST_VALUES_MISSING", args));
      return null;
    }

    String thrStr = thr.getByKey(getRawKey(), true);
    // For non-numeric types these defaults are left unchanged. Only CONTAINS and MATCH use the
    // string value.
    double thrNum = -1;
    double valNum = 0;
    
    // If this is a numeric severity - but the threshold is non-numeric there
    // is a problem
    if (getMetric().getType() == 0 ||
        getMetric().getType() == 6)
    {
      try
      {
        thrNum = Double.parseDouble(thrStr);
      }
      catch (NumberFormatException nfe)
      {
        String[] args = {getDisplayString(false), thrStr};
        getRca().logException(getRca().getString("NON_NUMERIC_THRESHOLD", args));
        return null;
      }

      if (num != null)
        valNum = num.doubleValue();
      else
      {
        try
        {
          valNum = Double.parseDouble(str);
        }
        catch (NumberFormatException nfe)
        {
          getRca().logException(new RcaCollectionException(this, nfe));
          return null;
        }
      }
    }
        
    FaultTestResult result = null;

    switch(thr.getOperator())
    {
      case FaultTest.OPERATOR_GT:
        result = new FaultTestResult(getRca(), this, valNum, thrStr, (valNum > thrNum));
        break;
      case FaultTest.OPERATOR_EQ:
        result = new FaultTestResult(getRca(), this, valNum, thrStr, (valNum == thrNum));
        break;
      case FaultTest.OPERATOR_LT:
        result = new FaultTestResult(getRca(), this, valNum, thrStr, (valNum < thrNum));
        break;
      case FaultTest.OPERATOR_LE:
        result = new FaultTestResult(getRca(), this, valNum, thrStr, (valNum <= thrNum));
        break;
      case FaultTest.OPERATOR_NE:
        result = new FaultTestResult(getRca(), this, valNum, thrStr, (valNum != thrNum));
        break;
      case FaultTest.OPERATOR_GE:
        result = new FaultTestResult(getRca(), this, valNum, thrStr, (valNum >= thrNum));
        break;
      case FaultTest.OPERATOR_CONTAINS:
        // Substring test: the threshold string must appear somewhere in the value string.
        result = new FaultTestResult(getRca(), this, str, thrStr, (str.indexOf(thrStr) >= 0));
        break;
      case FaultTest.OPERATOR_MATCH:
        result = new FaultTestResult(getRca(), this, str, thrStr, (str.equals(thrStr)));
        break;
      default:
        result = null;
    }
    
    // A message is built only for results that are not clear, since only those are reported as
    // causes.
    if (result != null && !result.isClear())
      result.buildMessage();

    return result;      
  }

  protected RootCauseAnalysis getRca() { return rca; }
  protected void setRca(RootCauseAnalysis rca) { this.rca = rca; }
  
  private boolean isDataCurrent()
  {
    // The fault time is shifted into the target's time zone before comparing. Status metrics are
    // judged by the availability marker, and other metrics by the last load time (none: a target
    // never loaded has no current data). A timestamp equal to the fault time does not count as current.
    Date faultTimeTarget = getTarget().getTargetTime(getRca().getFaultTime(), 
      getRca().getService().getTimeZoneDelta());
      
    if (getMetric().isStatus())
      return getTarget().getLastAvailMarker().after(faultTimeTarget);
    else
      return getTarget().getLastLoadTime() != null && getTarget().getLastLoadTime().after(faultTimeTarget);
  }
  
  protected static FaultTest getStatusTest(
    RootCauseAnalysis rca, Target targ, Metric status)
  {
    FaultTest statusTest = new FaultTest();
    statusTest.setTarget(targ);
    statusTest.setRca(rca);
    statusTest.setMetric(status);
    statusTest.setGuid(status.getGuid());
    // Key matching and threshold lookup expect a non-null raw key, so a single blank stands in for
    // the missing key.
    statusTest.setRawKey(" "); // Fake - no key for an on/off metric
    statusTest.setThresholdSource(SOURCE_SEVERITY);
    // The status test fails whenever the status value is not "1". This pairs with
    // getCurrentValues, which maps a successful host ping to 1 and a failed one to 4.
    MetricThreshold thr = new MetricThreshold(status.getGuid(), OPERATOR_NE);
    thr.addByKey(null, "1", true);
    statusTest.setRcaThreshold(thr);
    statusTest.setScopeObject(rca.getService());
    statusTest.messageTemplate = new FaultTestMessage(
      MntrResourceBundle.class.getName()+";"+"TARGETS_DOWN_MSG", 
      null);
    
    // The status test reuses any last severity already attached to the metric, so evaluateTest can
    // fail it without a collection.
    if (status.getLastSeverity() != null)
      statusTest.setLastSeverity(status.getLastSeverity());
        
    statusTest.setLastNumericValue(new Double(targ.getCurrentStatus()));
    statusTest.setLastCollectionTime(targ.getLastAvailMarker());
    
    return statusTest;
  }

  private static FaultTest getStatusTest(RootCauseAnalysis rca, 
    Target targ)
    throws SQLException
  {
    // Create a status test for this side
    Metric status = Metric.lookupMetric(rca, "Response", "Status", targ, true);
    // Without a Response/Status metric this returns null, and getTests then omits the status test.
    if (status != null)
      return getStatusTest(rca, targ, status);
    else
    {
      s_log.error("No Response/Status metric defined for target: "+
        targ.getName());
      return null;
    }
  }
  
  /**
   * Gets tests associated with a particular target.  This involves
   * pulling metric/key/threshold sets from the repo and then following 
   * to the results back through to the severity table and the metric table
   */ 
  protected static ArrayList getTests(RootCauseAnalysis rca, Target service, 
    Target targ, Target parentComponent, boolean compHostTests)
    throws SQLException
  {
    try
    {
      rca.startStep(RcaStep.GET_TESTS, targ);
      OraclePreparedStatement stmt = null;
      ResultSet cursor = null;
      OracleConnection conn = null;
      ArrayList tests = new ArrayList();
      
      // Create a status test for this side
      FaultTest statusTest = getStatusTest(rca, targ);
      
      // The status test, when present, is always first in the list, ahead of the tests loaded from
      // the repository.
      if (statusTest != null)
        tests.add(statusTest);

      // compHostTests selects both the scope passed to the query and the object recorded as the
      // test's scope.
      int scope = FaultTest.SCOPE_SERVICE;
      if (compHostTests)
        scope = FaultTest.SCOPE_COMPONENT;
  
      try
      {
        conn = rca.getConnection();
        stmt = (OraclePreparedStatement)conn.prepareStatement(
          FaultTest.GET_TESTS_SQL);

        stmt.setString(1, targ.getGuid());
        stmt.setString(2, service.getGuid());
        stmt.setString(3, parentComponent.getGuid());
        stmt.setInt(4, scope);
        stmt.setInt(5, scope);
  
        cursor = stmt.executeQuery();
  
        while(cursor.next())
        {
          FaultTest test = new FaultTest();
          test.setTarget(targ);
          test.setRca(rca);
          test.setScopeGuid(cursor.getString("SCOPE_GUID"));
          
          if (compHostTests)
            test.setScopeObject(parentComponent);
          else
            test.setScopeObject(rca.getService());
            
          test.setGuid(cursor.getString("METRIC_TEST_GUID"));
          test.setRawKey(cursor.getString("KEY_VALUE"));
          test.setThresholdSource(cursor.getInt("THRESHOLD_SOURCE"));

          String nlsId = cursor.getString("TEST_MESSAGE_NLSID");
          if (nlsId != null)
          {
            test.messageTemplate = 
              new FaultTestMessage(nlsId, 
                cursor.getString("TEST_MESSAGE_PARAMS"));
          }
          else
            test.messageTemplate = new FaultTestMessage();
            
          test.setKeyPart(cursor.getString("KEY_PART1_VALUE"), 0);
          test.setKeyPart(cursor.getString("KEY_PART2_VALUE"), 1);
          test.setKeyPart(cursor.getString("KEY_PART3_VALUE"), 2);
          test.setKeyPart(cursor.getString("KEY_PART4_VALUE"), 3);
          test.setKeyPart(cursor.getString("KEY_PART5_VALUE"), 4);
          
          Metric metric = new Metric();
          metric.setGuid(cursor.getString("METRIC_GUID"));
          metric.setName(cursor.getString("METRIC_NAME"));
          metric.setColumn(cursor.getString("METRIC_COLUMN"));
          metric.setKeyColumn(cursor.getString("KEY_COLUMN"));
          metric.setNumKeys(cursor.getInt("NUM_KEYS"));
          metric.setColumnLabel(cursor.getString("COLUMN_LABEL"));
          metric.setColumnNlsId(cursor.getString("COLUMN_LABEL_NLSID"));
          metric.setTargetType(cursor.getString("TARGET_TYPE"));
          metric.setRepository(cursor.getInt("IS_REPOSITORY"));
          metric.setRemote(cursor.getInt("REMOTE"));
          metric.setType(cursor.getInt("METRIC_TYPE"));
          metric.setLoaded(true);
          
          test.setMetric(metric);
          
          // Set rca threshold that accompanies the test if the source is user
          if (test.getThresholdSource() == SOURCE_USER)
          {
            MetricThreshold thr = 
              new MetricThreshold(metric.getGuid(), 
              cursor.getInt("OPERATOR"));
            // The user threshold is stored under this test's raw key, which is the same key
            // testValue uses to read it back.
            thr.addByKey(test.getRawKey(), 
              cursor.getString("RCA_THRESHOLD"), true);
            test.setRcaThreshold(thr);
          }
            
          String sevGuid = cursor.getString("VIOLATION_GUID");
          // The severity is shared with the metric, so other users of the metric see the same last
          // severity.
          if (sevGuid != null) // may be left join
          {
            Severity sev = new Severity(sevGuid);
            sev.setCollectionTimestamp(cursor.getTimestamp("SEV_TIME"));
            sev.setMessage(cursor.getString("MESSAGE"));
            sev.setMessageNlsId(cursor.getString("MESSAGE_NLSID"));
            sev.setMessageParams(cursor.getString("MESSAGE_PARAMS"));
            sev.setMetric(metric);
            sev.setKeyValue(test.getRawKey());
            sev.setTarget(targ);
            sev.setLoaded(true);
            test.setLastSeverity(sev);
            metric.setLastSeverity(sev);
          }
  
          test.setLastCollectionTime(cursor.getTimestamp("CUR_MET_TIME"));            

          // VALUE is read as a string first because getDouble returns 0 for SQL NULL. Without this
          // check, a missing value would look like a real 0 and be compared against the threshold.
          String numValStr = cursor.getString("VALUE");          
          if (numValStr != null)
            test.setLastNumericValue(new Double(cursor.getDouble("VALUE")));
          
          test.setLastStringValue(cursor.getString("STRING_VALUE"));
  
          tests.add(test);
        }
      }
      finally
      {
        // The statement and cursor are closed before the step ends, including when a row fails to
        // load.
        JDBCUtil.close(stmt, cursor);
      }
      
      return tests;
    }
    catch (SQLException sqlEx)
    {
      // On a database error the list is discarded and null is returned, not a partial list.
      rca.logException(sqlEx);
      return null;
    }
    finally
    {
      rca.endStep();
    }
  }
  
  /**
   * Gets the key string for this test which can be formatted
   * for UI display.
   */
  protected String getKeyString()
    throws SQLException
  {
    // The key string is computed once and cached, so key parts set later do not change it.
    if (keyString != null)
      return keyString;
    
    if (getMetric().getNumKeys() == 0)
      return "";
    
    // For composite keys, a separator is added only before a part that is not null.
    if (getMetric().getNumKeys() > 1)
    {
      StringBuffer buf = new StringBuffer();
      for (int i = 0; i < getKeyParts().length; i++)
      {
        if (getKeyParts()[i] != null)
          buf.append(getKeyParts()[i]);
        if (i < getKeyParts().length-1)
        {
          if (getKeyParts()[i+1] != null)
            buf.append(";");
        }
      }
      keyString = buf.toString();
    }
    else
      keyString = getRawKey();
    
    return keyString;
  }
  
  protected FaultTestMessage getMessageTemplate() { return messageTemplate; }
    
  /**
   * Inner class used for returning values from getCurrentValues.
   */
  class FaultTestValues
  {
    String stringValue;
    Double numValue;
    Date collectionTime;
  }
  
  /****************************************************************
   * RCA logger
   ****************************************************************/
  final static Category s_log =
    Category.getInstance("em.rca");
}
