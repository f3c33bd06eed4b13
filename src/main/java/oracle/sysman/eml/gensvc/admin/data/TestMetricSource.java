/*
 * Converts a test-based aggregate metric source to and from Oracle object types. getDBStructObj
 * writes an MGMT_SVC_AGG_METRIC_DEP struct whose key list holds one MGMT_BCN_THRESHOLD_KEY per
 * non-null beacon dependency, and createTestMetricSourceFromStruct reads such a struct back. The
 * level and metric source name decide whether each key names the whole test (level 1), one step
 * (level 2) or one stepgroup (level 3). On reading, the test and beacons are looked up by GUID in
 * lists the caller supplies, so those lists must already hold the loaded Test and Beacon objects.
 * The inner key class reads the outer source's test, level and metric fields when it builds each
 * struct.
 */
package oracle.sysman.eml.gensvc.admin.data;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.gensvc.admin.util.GenSvcDBUtil;

public class TestMetricSource extends MetricSource implements DBStructable
{
  private Test m_test;
  /**
   * setLevel keeps this at 1, 2 or 3, and the constructor starts it at 1.
   */
  private int  m_level; // 1: default, 2: step, 3: stepgroup
  /**
   * Read only when the level is 2 or 3, to pick the CHK_NAME written into each key.
   */
  private String m_metricSourceName; // the step or stepgroup name
  /**
   * Constructor with test.
   * @param test   Test
   */
  public TestMetricSource(Test test)
  {
    super();
    m_test = test;
    m_level = 1;
  }
  
  public TestMetricSource()
  {
    // Leaves the test null, so getTargetType returns null and key structs get no TEST_GUID until
    // setTest is called.
    this(null);
  }

  public void setTest(Test test)
  {
    m_test = test;
  }
  
  public Test getTest()
  {
    return m_test;
  }
  
  public void setLevel(int level)
  {
    // Any value other than 1, 2 or 3 leaves the current level unchanged; for example, setLevel(0)
    // on a level-2 source keeps 2.
    if (1 == level)
      m_level = 1;
    else if (2 == level)
      m_level = 2;
    else if (3 == level)
      m_level = 3;
    
    return;
  }

  public int getLevel()
  {
    return m_level;
  }

  public void setMetricSourceName(String name)
  {
    m_metricSourceName = name;
  }

  public String getMetricSourceName()
  {
    return m_metricSourceName;
  }
  
  /**
   * Wraps one beacon so it can become one MGMT_BCN_THRESHOLD_KEY element of the outer source's key
   * list; each instance reads the outer source's test and level when its struct is built.
   */
  private class BcnThresholdKey implements DBStructable
  {
    private Beacon m_bcn = null;
    
    public BcnThresholdKey(Beacon bcn)
    {
      m_bcn = bcn;
    }
    
    public STRUCT getDBStructObj(String structType, OracleConnection conn)
        throws SQLException
    {
      // Any other type name yields null rather than a struct.
      if ("MGMT_BCN_THRESHOLD_KEY".equals(structType))
      {
        StructDescriptor structDesc = StructDescriptor.createDescriptor(structType, conn);
        Object[] structObj = new Object[7];
        
//        BCN_ID
//        TEST_GUID
        if (null != m_bcn)
          structObj[0] = m_bcn.getGuid();
        
        if (null != m_test)
          structObj[1] = m_test.getTransactionId();

//        CHK_NAME
        if (TestMetricSource.this.m_level == 2)
        {
          TransactionData txnData = m_test.getTransactionData();
          // CHK_NAME is the stored step's own name, so it stays null when no step carries
          // m_metricSourceName.
          TransactionData.Step step = txnData.getStepWithName(TestMetricSource.this.m_metricSourceName, false);
          if (null != step)
          {
            structObj[2] = step.getName();
          }
        }
        else if (TestMetricSource.this.m_level == 3)
        {
          TransactionData txnData = m_test.getTransactionData();
          
          ArrayList stepgroups = txnData.getStepgroups();
          // The first stepgroup whose name equals m_metricSourceName supplies CHK_NAME; with no
          // match it stays null.
          for (int i = 0; i < stepgroups.size(); i++)
          {
            TransactionData.Stepgroup stepgroup = (TransactionData.Stepgroup) stepgroups.get(i);
            String stepgroupName = stepgroup.getName();
            if (null != stepgroupName &&
                stepgroupName.equals(m_metricSourceName))
            {
              structObj[2] = stepgroup.getName();
              break;
            }
          }
          
          if (null == structObj[2])
          {
          }
        }
        else // Beacon level
        {
          structObj[2] = null;
        }
//        CHK_TYPE
        structObj[3] = null;
//        VAL
        structObj[4] = null;
//        MET_NAME
        structObj[5] = TestMetricSource.this.getMetricName();
//        MET_COLUMN
        structObj[6] = TestMetricSource.this.getMetricColumn();
        
        STRUCT newStruct = new STRUCT(structDesc, conn, structObj);
        
        return newStruct;
      }
      else
      {
        return null;
      }
    }
  }
  
  
  public STRUCT getDBStructObj(String structType, OracleConnection conn)
      throws SQLException
  {
    if ("MGMT_SVC_AGG_METRIC_DEP".equals(structType))
    {
      StructDescriptor structDesc = StructDescriptor.createDescriptor(structType, conn);
      Object[] structObj = new Object[5];

//    ROLLUP_TYPE
      structObj[0] = new Integer(2);

//    ROLLUP_METRIC
      structObj[1] = null;
      
//    DEP_TEST_METRIC_KEY_LIST
      ArrayList selectedDeps = new ArrayList();  // ArrayList<BcnThresholdKey>
      // Null entries in deps are skipped, so the key array can be shorter than deps; each non-null
      // entry is cast to Beacon.
      Iterator iterator = deps.iterator();
      while (iterator.hasNext())
      {
        Beacon member = (Beacon) iterator.next();
        if (null != member)
        {
          BcnThresholdKey bcnThresholdKey = new BcnThresholdKey(member);
          selectedDeps.add(bcnThresholdKey);
        }
      }

      // The element type name passed here is the only one for which BcnThresholdKey returns a
      // struct.
      structObj[2] = GenSvcDBUtil.getDBArray("MGMT_BCN_THRESHOLD_KEY_ARRAY", "MGMT_BCN_THRESHOLD_KEY", selectedDeps, conn);

//    LEVEL
      structObj[3] = new Integer(m_level);
    
//    FUNCTION
      structObj[4] = aggFunctionNames[aggFunction];
      
      STRUCT metricSourceStruct = new STRUCT(structDesc, conn, structObj);
      
      return metricSourceStruct;
    }
    else
    {
      return null;
    }
  }
  
  /**
   * Rebuilds a source from the key list. The first element whose TEST_GUID matches a test in tests
   * fixes the test and level, and that element and each later one add the beacon whose GUID equals
   * its BCN_ID. Returns null when the array is empty or no TEST_GUID matches.
   */
  private static TestMetricSource getDepTestMetricKeyList(
      ARRAY dep_test_metric_key_list,
      ArrayList tests,
      ArrayList beacons)
      throws SQLException
  {
    TestMetricSource ms = null;
    
    Object[] list = (Object[]) dep_test_metric_key_list.getArray();
    if (null != list
        && list.length > 0)
    {
      for (int i = 0; i < list.length; i++)
      {
        STRUCT item = (STRUCT) list[i];
        
        if (null != item)
        {
          Object[] attributes = (Object[]) item.getAttributes();
          if (null != attributes
              && attributes.length >= 7)
          {          
//            BCN_ID
            String bcn_guid = (String) attributes[0];
    
//            TEST_GUID
            String txn_guid = (String) attributes[1];
    
//            MET_SRC_NAME
            String metric_src_name = (String) attributes[2];
    
//            MET_NAME
            String metric_name = (String) attributes[5];
    
//            MET_COLUMN
            String metric_column = (String) attributes[6];
    
            // Once ms is set, later elements never replace the test, and elements before the first
            // match add no beacons.
            if (null == ms
                && null != tests
                && null != txn_guid)
            {
              for (int j = 0; j < tests.size(); j++)
              {
                Test test = (Test) tests.get(j);
                
                String txnId = test.getTransactionId();
                if (txn_guid.equals(txnId))
                {
                  ms = new TestMetricSource(test);
                  //determine the level of this source
                  if (metric_src_name != null)
                  {
                    TransactionData txnData = test.getTransactionData();
                    if (null != txnData)
                    {
                      int numOfSteps = txnData.getNumberOfSteps();
                      int k;
                      for (k = 0; k < numOfSteps; k++)
                      {
                        TransactionData.Step step = txnData.getStepAt(k);

                        String stepName = step.getName();
                        if (metric_src_name.equals(stepName))
                        {
                          ms.setMetricSourceName(step.getName());
                          ms.setLevel(2);
                          break;
                        }
                      }

                      // The stepgroup scan runs after the step scan, so a name shared by a step
                      // and a stepgroup ends at level 3. A name that matches neither leaves level
                      // 1 and no source name.
                      ArrayList stepgroups = txnData.getStepgroups();
                      for (k = 0; k < stepgroups.size(); k++)
                      {
                        TransactionData.Stepgroup stepgroup = (TransactionData.Stepgroup) stepgroups.get(k);

                        String stepgroupName = stepgroup.getName();
                        if (metric_src_name.equals(stepgroupName))
                        {
                          ms.setMetricSourceName(metric_src_name);
                          ms.setLevel(3);
                          break;
                        }
                      }
                    }
                  }
                  break;
                }
              }
            }
    
            // Metric name and column come from element 0 only, and only if that element already
            // matched a test; if the first match is element 1, both stay unset.
            if (null != ms
                && 0 == i) // do it only once
            {
              ms.setMetricName(metric_name);
              ms.setMetricColumn(metric_column);
            }
    
            if (null != ms
                && null != beacons
                && null != bcn_guid)
            {
              for (int j = 0; j < beacons.size(); j++)
              {
                Beacon beacon = (Beacon) beacons.get(j);
                
                String bcnId = beacon.getGuid();
                if (bcn_guid.equals(bcnId))
                {
                  ms.addDep(beacon);
                  break;
                }
              }
            }
          }          
        }
      }
      
      if (null != ms
          && ms.getNumberOfObjects() == 0)
      {
      }
    }
    
    return ms;
  }
  
  /**
   * Reads attributes 2 and 4 of the struct. The level is not read from attribute 3 but rederived
   * from the source name in the key list. Returns null when there are fewer than five attributes,
   * the key list is null, or the key list matches no test.
   */
  public static TestMetricSource createTestMetricSourceFromStruct(
      STRUCT mgmt_svc_agg_metric_dep,
      ArrayList tests,
      ArrayList beacons)
      throws SQLException
  {
    Object[] attributes = (Object[]) mgmt_svc_agg_metric_dep.getAttributes();
    if (null != attributes
        && attributes.length >= 5)
    {          
      TestMetricSource ms = null;
      
//    ROLLUP_TYPE

//    ROLLUP_METRIC

      if (null != attributes[2])
      {
//  DEP_TEST_METRIC_KEY_LIST
        ms = getDepTestMetricKeyList((ARRAY) attributes[2], tests, beacons);
        if (null == ms)
          return null;
      }

//    LEVEL

      if (null != attributes[3])
      {
      }
      
//    FUNCTION
      String eval_func = (String) attributes[4];
      if (null != eval_func && null != ms)
      {
        // Applied only when a source was built, since without a key list ms is still null here.
        ms.setAggFunctionByValue(eval_func);
      }
      
      return ms;
    }
    
    return null;
  }

  @Override
  public String getTargetType()
  {
    // getTransactionData copies the target type from the test's TargetData, so this reflects the
    // test's target.
    if (m_test != null)
      return m_test.getTransactionData().getTargetType();
    
    return null;
  }

  @Override
  public Object clone()
  {
    // The copy gets the same Test reference and passes the same dep member objects to addDep.
    TestMetricSource source = new TestMetricSource(m_test);
    source.setAggFunction(getAggFunction());
    source.setMetricName(getMetricName());
    source.setMetricColumn(getMetricColumn());
    source.setMetricColumnLabel(getMetricColumnLabel());
    source.setMetricColumnNLSId(getMetricColumnNLSId());
    
    source.setLevel(getLevel());
    source.setMetricSourceName(getMetricSourceName());
      
    Iterator itr = deps.iterator();
    while (itr.hasNext()) 
    {
      TargetData member = (TargetData) itr.next();
      source.addDep(member);
    }

    source.setIsSingleSelected(getIsSingleSelected());
    
    return source;
  }
}
