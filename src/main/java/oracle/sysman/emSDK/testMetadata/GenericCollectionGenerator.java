package oracle.sysman.emSDK.testMetadata;

import java.util.ArrayList;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.comm.NVProperty;
import oracle.sysman.emSDK.emd.dtd.CollectionItem;
import oracle.sysman.emSDK.emd.dtd.Condition;
import oracle.sysman.emSDK.emd.dtd.IntervalSchedule;
import oracle.sysman.emSDK.emd.dtd.ItemProperty;
import oracle.sysman.emSDK.emd.dtd.KeyColumn;
import oracle.sysman.emSDK.emd.dtd.MetricColl;
import oracle.sysman.emSDK.emd.dtd.Schedule;
import oracle.sysman.emSDK.util.jdk.VersionUtil;
import oracle.sysman.eml.beacon.data.BeaconCollectionItem;
import oracle.sysman.util.jdk.Version;

import org.apache.log4j.Category;
import org.xml.sax.SAXException;

/**
 * Generic (non-configuration) collection generating functions that
 * are sharable by different test types.
 **/
public class GenericCollectionGenerator implements CollectionGenerator
{
   /**
    * These message templates use %name% placeholders. They are instance fields set in an
    * initializer so that subclasses can replace them after construction.
    */
   protected String BEACON_STATUS_DOWN;
   protected String BEACON_STATUS_DOWN_DETAILS;

   protected String BEACON_METRIC_VIOLATED;

   protected String BEACON_STATUS_DOWN_STEP;
   protected String BEACON_STATUS_DOWN_DETAILS_STEP;

   protected String BEACON_METRIC_VIOLATED_STEP;

   protected String BEACON_STATUS_DOWN_GROUP;
   protected String BEACON_STATUS_DOWN_DETAILS_GROUP;

   protected String BEACON_METRIC_VIOLATED_GROUP;

   protected String BEACON_STATUS_UP;
   protected String BEACON_STATUS_UP_DETAILS;

   protected String BEACON_METRIC_CLEARED;

   protected String BEACON_STATUS_UP_STEP;
   protected String BEACON_STATUS_UP_DETAILS_STEP;

   protected String BEACON_METRIC_CLEARED_STEP;

   protected String BEACON_STATUS_UP_GROUP;
   protected String BEACON_STATUS_UP_DETAILS_GROUP;

   protected String BEACON_METRIC_CLEARED_GROUP;

   protected String THRESHOLD_MESSAGE;
   protected String THRESHOLD_MESSAGE_NLSID;

   protected String CLEAR_MESSAGE;
   protected String CLEAR_MESSAGE_NLSID;

   protected String STATUS_THRESHOLD_MESSAGE;
   protected String STATUS_THRESHOLD_MESSAGE_NLSID;

   protected String STATUS_THRESHOLD_MESSAGE_DETAILS;
   protected String STATUS_THRESHOLD_MESSAGE_DETAILS_NLSID;

   protected String STATUS_CLEAR_MESSAGE;
   protected String STATUS_CLEAR_MESSAGE_NLSID;

   protected String TRANSACTION_NAME_METRIC_COLUMN;
   protected String BEACON_NAME_METRIC_COLUMN;

   protected String STATUS_METRIC_COLUMN;

   protected String TRANSACTION_NAME_METRIC_PROPERTY;
   protected String BEACON_NAME_METRIC_PROPERTY;
   protected String EM_VERSION_METRIC_PROPERTY;

   {
      BEACON_STATUS_DOWN = "%transaction_name% from %beacon_name% is down.";
      BEACON_STATUS_DOWN_DETAILS = "%transaction_name% from %beacon_name% is down; Details: %status_description%";

      BEACON_METRIC_VIOLATED = "%transaction_name% from %beacon_name% violated the threshold; " +
                               "Metric: %columnName%; " +
                               "Collected value: %value%; " +
                               "Threshold value: %threshold%";

      BEACON_STATUS_DOWN_STEP = "Step %step_name% in %transaction_name% from %beacon_name% " +
                                "is down.";
      BEACON_STATUS_DOWN_DETAILS_STEP = "Step %step_name% in %transaction_name% from %beacon_name% " +
                                        "is down; Details: %status_description%";

      BEACON_METRIC_VIOLATED_STEP = "Step %step_name% in %transaction_name% from %beacon_name% " +
                                    "violated the threshold; " +
                                    "Metric: %columnName%; " +
                                    "Collected value: %value%; " +
                                    "Threshold value: %threshold%";

      BEACON_STATUS_DOWN_GROUP = "Step group %uagroup_name% in %transaction_name% from %beacon_name% " +
                                 "is down.";
      BEACON_STATUS_DOWN_DETAILS_GROUP = "Step group %uagroup_name% in %transaction_name% from %beacon_name% " +
                                         "is down; Details: %status_description%";

      BEACON_METRIC_VIOLATED_GROUP = "Step group %uagroup_name% in %transaction_name% from %beacon_name% " +
                                     "violated the threshold; " +
                                     "Metric: %columnName%; " +
                                     "Collected value: %value%; " +
                                     "Threshold value: %threshold%";

      BEACON_STATUS_UP = "%transaction_name% from %beacon_name% is up.";
      BEACON_STATUS_UP_DETAILS = "%transaction_name% from %beacon_name% is up; Details: %status_description%";

      BEACON_METRIC_CLEARED = "%transaction_name% from %beacon_name% cleared the threshold; " +
                              "Metric: %columnName%; " +
                              "Collected value: %value%; " +
                              "Threshold value: %threshold%";

      BEACON_STATUS_UP_STEP = "Step %step_name% in %transaction_name% from %beacon_name% is up.";
      BEACON_STATUS_UP_DETAILS_STEP = "Step %step_name% in %transaction_name% from %beacon_name% " +
                                      "is up; Details: %status_description%";

      BEACON_METRIC_CLEARED_STEP = "Step %step_name% in %transaction_name% from %beacon_name% " +
                                   "cleared the threshold; " +
                                   "Metric: %columnName%; " +
                                   "Collected value: %value%; " +
                                   "Threshold value: %threshold%";

      BEACON_STATUS_UP_GROUP = "Step group %uagroup_name% in %transaction_name% from %beacon_name% is up.";
      BEACON_STATUS_UP_DETAILS_GROUP = "Step group %uagroup_name% in %transaction_name% from %beacon_name% " +
                                       "is up; Details: %status_description%";

      BEACON_METRIC_CLEARED_GROUP = "Step group %uagroup_name% in %transaction_name% from %beacon_name% " +
                                    "cleared the threshold; " +
                                    "Metric: %columnName%; " +
                                    "Collected value: %value%; " +
                                    "Threshold value: %threshold%";

      // The active threshold and clear messages default to the whole-test variants; subclasses may
      // point them at the step or group variants instead.
      THRESHOLD_MESSAGE = BEACON_METRIC_VIOLATED;
      // Each NLSID names the template it pairs with, and the two must change together.
      THRESHOLD_MESSAGE_NLSID = "BEACON_METRIC_VIOLATED";

      CLEAR_MESSAGE = BEACON_METRIC_CLEARED;
      CLEAR_MESSAGE_NLSID = "BEACON_METRIC_CLEARED";

      STATUS_THRESHOLD_MESSAGE = BEACON_STATUS_DOWN;
      STATUS_THRESHOLD_MESSAGE_NLSID = "BEACON_STATUS_DOWN";
      STATUS_THRESHOLD_MESSAGE_DETAILS = BEACON_STATUS_DOWN_DETAILS;
      STATUS_THRESHOLD_MESSAGE_DETAILS_NLSID = "BEACON_STATUS_DOWN_DETAILS";

      STATUS_CLEAR_MESSAGE = BEACON_STATUS_UP;
      STATUS_CLEAR_MESSAGE_NLSID = "BEACON_STATUS_UP";

      TRANSACTION_NAME_METRIC_COLUMN = "transaction_name";
      BEACON_NAME_METRIC_COLUMN = "beacon_name";

      STATUS_METRIC_COLUMN = "status";

      // These names identify properties whose values are built here rather than resolved from the
      // test.
      TRANSACTION_NAME_METRIC_PROPERTY = "TxnName";
      BEACON_NAME_METRIC_PROPERTY = "BeaconName";
      EM_VERSION_METRIC_PROPERTY = "emVersion";
   }

   private static final org.apache.log4j.Category m_log = Category.getInstance("emSDK.testMetadata.GenericCollectionGenerator");

   /**
    * BeaconInfo versions
    */
   public static final Version version30  =  new Version("3.0");


   /**
    * Generate collection items.
    *
    * @param beacons Beacons to generate collections for.
    * @param test Test to generate collections for.
    * @param metrics Metrics descriptor.
    * @param conn Database connection.
    * @return Generated collection items, one for each beacon.
    **/
   public CollectionItem[] generateCollection(TestBeacon[] beacons,
                                              TransactionDefinitionForPush test,
                                              CollectionDescriptor metrics,
                                              OracleConnection conn)
   {
      m_log.debug("BEGIN generateCollection");
      // The result is index-aligned with beacons; a slot stays null when generation throws or
      // returns null, so callers must check each entry.
      CollectionItem[] collections = new CollectionItem[beacons.length];
      for(int i = 0; i < beacons.length; ++i)
      {
         try
         {
            TestBeacon beacon = beacons[i];
            CollectionItem collItem = generateCollection(beacon, test, metrics, conn);
            if(collItem == null)
            {
               m_log.error("Initialized collection for test (" + test.getName() + ") at beacon (" + beacon.getName() + ") is null.");
            }
            else
            {
               collections[i] = collItem;
            }
         }
         catch(CollectionGeneratorException cge)
         {
            m_log.warn("CollectionGeneratorException", cge);
            collections[i] = null;
         }
      }

      return collections;
   }


   /**
    * Generate collection items.
    *
    * @param beacons Beacons to generate collections for.
    * @param test Test to generate collections for.
    * @param metrics Metrics descriptor.
    * @return Generated collection items, one for each beacon.
    **/
   public CollectionItem[] generateCollection(TestBeacon[] beacons,
                                              TransactionDefinitionForPush test,
                                              CollectionDescriptor metrics)
   {
      m_log.debug("BEGIN generateCollection");
      // The result is index-aligned with beacons, and failed slots are null; callers must skip
      // them rather than assume every entry is filled.
      CollectionItem[] collections = new CollectionItem[beacons.length];
      for(int i = 0; i < beacons.length; ++i)
      {
         try
         {
            TestBeacon beacon = beacons[i];
            CollectionItem collItem = generateCollection(beacon, test, metrics);
            if(collItem == null)
            {
               m_log.error("Initialized collection for test (" + test.getName() + ") at beacon (" + beacon.getName() + ") is null.");
            }
            else
            {
               collections[i] = collItem;
            }
         }
         catch(CollectionGeneratorException cge)
         {
            m_log.warn("CollectionGeneratorException", cge);
            collections[i] = null;
         }
      }

      return collections;
   }


   /**
    * Create interactive metric queries.
    *
    * @param beacons Beacons for which collections are created for.
    * @param test Test for which collections are created for.
    * @param metrics Metrics descriptor.
    * @param conn Database connection.
    * @return Metric queries.
    **/
   public MetricQuery[] generateInteractiveCollection(TestBeacon[] beacons,
                                                      TransactionDefinitionForPush test,
                                                      CollectionDescriptor metrics,
                                                      OracleConnection conn)
   {
      m_log.debug("BEGIN generateInteractiveCollection");
      // Each slot holds the query for the beacon at the same index; a slot is null when that
      // beacon cannot run interactively.
      MetricQuery[] queries = new MetricQuery[beacons.length];
      for(int i = 0; i < queries.length; ++i)
      {
          try
          {
              TestBeacon beacon = beacons[i];
              queries[i] = generateInteractiveCollection(beacons[i], test, metrics, conn);
          }
          catch(CollectionGeneratorException cge)
          {
              m_log.warn("CollectionGeneratorException", cge);
              queries[i] = null;
          }
      }

      return queries;
   }


   /**
    * Create interactive metric queries.
    *
    * @param beacons Beacons for which collections are created for.
    * @param test Test for which collections are created for.
    * @param metrics Metrics descriptor.
    * @return Metric queries.
    **/
   public MetricQuery[] generateInteractiveCollection(TestBeacon[] beacons,
                                                      TransactionDefinitionForPush test,
                                                      CollectionDescriptor metrics)
   {
      m_log.debug("BEGIN generateInteractiveCollection");
      // The result is index-aligned with beacons, and a failure for one beacon leaves its slot
      // null without stopping the rest.
      MetricQuery[] queries = new MetricQuery[beacons.length];
      for(int i = 0; i < queries.length; ++i)
      {
          try
          {
              TestBeacon beacon = beacons[i];
              queries[i] = generateInteractiveCollection(beacons[i], test, metrics);
          }
          catch(CollectionGeneratorException cge)
          {
              m_log.warn("CollectionGeneratorException", cge);
              queries[i] = null;
          }
      }

      return queries;
   }


   /**
    * Create interactive metric query.
    *
    * @param beacon Beacon for which collection is created for.
    * @param test Test for which collection is created for.
    * @param metrics Metrics descriptor.
    * @param conn Database connection.
    * @return Metric query.
    * @throws CollectionGeneratorException Thrown if fatal create collection error.
    */
   public MetricQuery generateInteractiveCollection(TestBeacon beacon,
                                                    TransactionDefinitionForPush test,
                                                    CollectionDescriptor metrics,
                                                    OracleConnection conn)
       throws CollectionGeneratorException
   {
       // The connection is not used by this generator, so this overload behaves the same as the
       // one without a connection.
       return generateInteractiveCollection(beacon, test, metrics);
   }


   /**
    * Create interactive metric query.
    *
    * @param beacon Beacon for which collection is created for.
    * @param test Test for which collection is created for.
    * @param metrics Metrics descriptor.
    * @return Metric query.
    * @throws CollectionGeneratorException Thrown if fatal create collection error.
    */
   public MetricQuery generateInteractiveCollection(TestBeacon beacon,
                                                    TransactionDefinitionForPush test,
                                                    CollectionDescriptor metrics)
       throws CollectionGeneratorException
   {
      m_log.debug("BEGIN generateInteractiveCollection");
      // Only metrics that the descriptor marks as interactive can be queried on demand; without
      // one, nothing is generated.
      CollectionMetric metric = metrics.getInteractiveMetric();
      if(metric == null)
      {
          throw new CollectionGeneratorException("Interactive collections are not possible for this test.");
      }

      // This returns null when the beacon is below the minimum version for the test type.
      MetricQuery query =  getInitializedMetricQuery(beacon, test, metrics, metric);
      if(query == null)
      {
          throw new CollectionGeneratorException("Interactive collections are not possible for this test and beacon.");
      }

      // Add NV Properties
      NVProperty[] properties = getNVProperties(beacon, test, metrics, metric);
      for(int j = 0; j < properties.length; ++j)
      {
         query.addNVProperty(properties[j]);
      }

      return query;
   }


   /**
    * Generate collection items for removal.
    *
    * @param beacons Beacons to generate collections for.
    * @param test  Test to generate collections for.
    * @return Generated collection items, one for each beacon.
    **/
   public CollectionItem[] generateCollectionToRemove(TestBeacon[] beacons,
                                                      TransactionDefinitionForPush test)
   {
      m_log.debug("BEGIN generateCollectionToRemove");
      // The result is index-aligned with beacons; a null beacon leaves its slot null, because
      // getInitializedCollectionItem throws on null input.
      CollectionItem[] collections = new CollectionItem[beacons.length];
      for(int i = 0; i < beacons.length; ++i)
      {
         try
         {
            collections[i] = generateCollectionToRemove(beacons[i], test);
         }
         catch(CollectionGeneratorException cge)
         {
            m_log.warn("CollectionGeneratorException", cge);
            collections[i] = null;
         }
      }

      return collections;
   }


    /**
     * Generate collection item for removal.
     *
     * @param beacon Beacon to generate collection for.
     * @param test  Test to generate collection for.
     * @return Generated collection item.
     * @throws CollectionGeneratorException Thrown if fatal create collection error.
     **/
    public CollectionItem generateCollectionToRemove(TestBeacon beacon, TransactionDefinitionForPush test)
        throws CollectionGeneratorException
    {
        // A removal item carries only the key and proxy settings, with no schedule or metrics,
        // which is enough to identify the collection.
        return(getInitializedCollectionItem(beacon, test));
    }


  /**
   * Get initialized metric query for given beacon and metric.
   *
   * @param beacon Beacon for which the query is created for.
   * @param test Test for which the query is created for.
   * @param metrics All test metrics.
   * @param metric Metric being queried.
   * @return Initialized metric query, or null if the beacon version is too low.
   **/
  protected MetricQuery getInitializedMetricQuery(TestBeacon beacon,
                                                  TransactionDefinitionForPush test,
                                                  CollectionDescriptor metrics,
                                                  CollectionMetric metric)
  {
      m_log.debug("BEGIN getInitializedMetricQuery");

      // A beacon below the test type's minimum version produces null instead of an exception; the
      // caller turns that into a CollectionGeneratorException.
      if(!verifyBeaconVersion(metrics, beacon))
      {
          return null;
      }

      String metricName = metric.getMetricName();
      String targetType = beacon.getType();
      String targetName = beacon.getName();
      return(new MetricQuery(targetType, targetName , metricName));
   }


  /**
   * Create NV properties for MetricQuery.
   *
   * @param beacon Beacon metric is being created for.
   * @param test Test metric is being created for.
   * @param metrics All test metrics.
   * @param metric Metric being generated.
   * @return Newly created metric NV properties.
   * @throws CollectionGeneratorException Thrown if fatal create collection error.
   */
  protected NVProperty[] getNVProperties(TestBeacon beacon,
                                         TransactionDefinitionForPush test,
                                         CollectionDescriptor metrics,
                                         CollectionMetric metric)
      throws CollectionGeneratorException
  {
      m_log.debug("BEGIN getNVProperties");
      ItemProperty[] props = getItemProperties(beacon, test, metrics, metric);
      NVProperty[] nvprops = new NVProperty[props.length];
      for(int i = 0; i < nvprops.length; ++i)
      {
          ItemProperty prop = props[i];

          String name = prop.getName();
          String value = prop.getValue();
          NVProperty nvprop = null;

          // Retry counts are forced to "0" for interactive queries, whatever value the test
          // resolves, so an on-demand run executes once.
          if("retries".equals(name) || "numretries".equals(name))
          {
              value  =  "0";
          }

          nvprop = new NVProperty(name, value, false);
          nvprop.setEncrypted(prop.isEncrypted());
          // Encryption and preserve-CR flags are copied so that the interactive query sends values
          // the same way as the scheduled collection.
          nvprop.setPreserveCR(prop.getPreserveCR());
          nvprops[i] = nvprop;
      }

      return(nvprops);
  }



   /**
    * Generate collection item.
    *
    * @param beacon Beacon to generate collection for.
    * @param test Test to generate collection for.
    * @param metrics Metrics descriptor.
    * @param conn Database connection.
    * @return Generated collection item.
    * @throws CollectionGeneratorException Thrown if fatal create collection error.
    **/
   public CollectionItem generateCollection(TestBeacon beacon,
                                            TransactionDefinitionForPush test,
                                            CollectionDescriptor metrics,
                                            OracleConnection conn)
       throws CollectionGeneratorException
   {
       // The connection is ignored here and generation goes through the overload without it.
       return generateCollection(beacon, test, metrics);
   }


   /**
    * Generate collection item.
    *
    * @param beacon Beacon to generate collection for.
    * @param test Test to generate collection for.
    * @param metrics Metrics descriptor.
    * @return Generated collection item.
    * @throws CollectionGeneratorException Thrown if fatal create collection error.
    **/
   public CollectionItem generateCollection(TestBeacon beacon,
                                            TransactionDefinitionForPush test,
                                            CollectionDescriptor metrics)
       throws CollectionGeneratorException
   {
      m_log.debug("BEGIN generateCollection");
      // Version is checked before anything is built, so an older beacon never gets a partial
      // collection item.
      if(!verifyBeaconVersion(metrics, beacon))
      {
          throw new CollectionGeneratorException("Collections are not possible for this test and beacon.");
      }

      // Create the blank collection item with the collection item key.
      CollectionItem collItem = getInitializedCollectionItem(beacon, test);
      if(collItem == null)
      {
          String error = "Initialized collection for test (" + test.getName() + ")" +
                         " at beacon (" + beacon.getName() + ") is null.";

          throw new CollectionGeneratorException(error);
      }

      // Create the collection and assign to the collection item.
      Schedule schedule = getSchedule(beacon, test, metrics);
      // A collection item without a schedule is never returned; a missing schedule aborts
      // generation for this beacon.
      if(schedule != null)
      {
         collItem.setSchedule(schedule);
      }
      else
      {
          String error = "Schedule for test (" + test.getName() + ")" +
                         " at beacon (" + beacon.getName() + ") is null.";

          throw new CollectionGeneratorException(error);
      }

      // Get each MetricColl and add them to the collection item
      CollectionMetric[] metricList = metrics.getMetricList();
      for(int j = 0; j < metricList.length; ++j)
      {
         CollectionMetric metric = metricList[j];
         MetricColl metricColl = getMetricColl(beacon, test, metrics, metric);
         // A null MetricColl is skipped and the item is still returned; an item may therefore
         // carry fewer metrics than the descriptor lists, or none.
         if(metricColl == null)
         {
             m_log.debug("MetricColl is null for " + metric.getMetricName() + " in " + test.getName() + " at " + beacon.getName());
         }
         else
         {
            collItem.addMetricColl(metricColl);
         }
      }

      return(collItem);
   }


  /**
   * Get initialized collection item for given beacon and test.
   *
   * @param beacon Beacon for which collection is created for.
   * @param test Test for which collection is created for.
   * @return Initialized collection item.
   * @throws CollectionGeneratorException Thrown if fatal create collection error.
   **/
  protected CollectionItem getInitializedCollectionItem(TestBeacon beacon,
                                                        TransactionDefinitionForPush test)
      throws CollectionGeneratorException
  {
      m_log.debug("BEGIN getInitializedCollectionItem");
      if(beacon != null && test != null)
      {
          // Fill in the collection item key info.
          CollectionItem collItem = null;
          // The collection item key is the test id followed directly by the beacon id, with no
          // separator; for example, test "T1" and beacon "B2" give "T1B2".
          collItem = new BeaconCollectionItem(test.getTargetType(),
                                              (test.getId()) +
                                              (beacon.getId()));

          String targetName = test.getTargetName();
          String targetType = test.getTargetType();
          String targetTZ = test.getTimeZoneRegion();

          // A proxy is set only when the target name, type and time zone region are all non-null
          // and non-empty; otherwise the item is still returned, just without a proxy.
          if( targetTZ != null && !targetTZ.equals("") &&
              targetName != null && !targetName.equals("") &&
              targetType != null && !targetType.equals("") )
          {
              collItem.setProxyCollProps( targetName, targetType, targetTZ);
          }
          else
          {
              m_log.debug("Unable to set a proxy for the collection");
          }
          // Each generated item is kept as its own collection rather than merged with others.
          collItem.setCombineWithOtherCollection(false);

          return(collItem);
      }
      else
      {
          throw new CollectionGeneratorException("Input to getInitializedCollectionItem is null.");
      }
  }


  /**
   * Create collection & collection item schedule.
   *
   * @param beacon Beacon collection is being created for.
   * @param test Test collection is being create for.
   * @param metrics All test metrics.
   * @return New collection & item schedule.
   * @throws CollectionGeneratorException Thrown if fatal create collection error.
   */
  protected Schedule getSchedule(TestBeacon beacon,
                                 TransactionDefinitionForPush test,
                                 CollectionDescriptor metrics)
      throws CollectionGeneratorException
  {
      m_log.debug("BEGIN getSchedule");
      if(beacon != null && test != null && metrics != null)
      {
          // The interval is resolved per beacon, so different beacons running the same test may
          // get different schedules.
          Number interval  =  test.getResolvedCollectionInterval(beacon.getId());
          if(interval == null)
          {
              throw new CollectionGeneratorException("Interval is null");
          }

          // The interval is truncated to an int, so a fractional interval such as 2.5 becomes 2.
          int newSchedule  =  interval.intValue();

          IntervalSchedule intervalSched = new IntervalSchedule();
          try
          {
              intervalSched.setTimeLength(newSchedule);
          }
          catch(SAXException ex)
          {
              m_log.error("SAXException", ex);
              throw new CollectionGeneratorException("SAXException");
          }

          Schedule sched = new Schedule();
          sched.setScheduleable(intervalSched);

          return sched;
      }
      else
      {
          throw new CollectionGeneratorException("Input to getSchedule is null.");
      }
  }


   /**
    * Create a metric collection with properties and
    * thresholds.
    *
    * @param beacon Beacon metric is being created for.
    * @param test Test metric is being created for.
    * @param metrics All test metrics.
    * @param metric Metric being generated.
    * @return Newly create metric collection.
    * @throws CollectionGeneratorException Thrown if fatal create collection error.
    */
   protected MetricColl getMetricColl(TestBeacon beacon,
                                      TransactionDefinitionForPush test,
                                      CollectionDescriptor metrics,
                                      CollectionMetric metric)
       throws CollectionGeneratorException
   {
      m_log.debug("BEGIN getMetricColl");
      if(beacon != null && test != null && metrics != null && metric != null)
      {
         // The metric collection is keyed by the test's target type and id, not by the beacon, so
         // the item it is added to is what ties it to a beacon.
         MetricColl metricColl = new MetricColl(test.getTargetType(), test.getId(),
                                                metric.getMetricName());

         ItemProperty[] properties = getItemProperties(beacon, test, metrics, metric);
         if(properties != null)
         {
            for(int i = 0; i < properties.length; ++i)
            {
                // A null entry aborts the whole metric. getItemProperties never returns null
                // entries, but an overriding subclass could.
                if(properties[i] == null)
                {
                    String error = "ItemProperty is null for " + test.getName() +
                                   " at " + beacon.getName();
                    throw new CollectionGeneratorException(error);
                }
                else
                {
                   metricColl.addItemProperty(properties[i]);
                }
             }
         }
         else
         {
             String error = "ItemProperty array is null for " + test.getName() +
                            " at " + beacon.getName();
             throw new CollectionGeneratorException(error);
         }

         // An empty condition array is accepted, so a metric may be collected with no thresholds.
         Condition[]  conditions = getThresholds(beacon, test, metrics, metric);
         if(conditions != null)
         {
             for(int i = 0; i < conditions.length; ++i)
             {
                 // A null entry aborts the whole metric, while getThresholds itself filters nulls
                 // out before returning.
                 if(conditions[i] != null)
                 {
                     try
                     {
                         metricColl.addCondition(conditions[i]);
                     }
                     catch(SAXException sax)
                     {
                         m_log.error(sax);
                         throw new CollectionGeneratorException("SAXException");
                     }
                 }
                 else
                 {
                     String error = "Condition is null for " + test.getName() +
                                    " at " + beacon.getName();
                     throw new CollectionGeneratorException(error);
                 }
             }
         }
         else
         {
             String error = "Condition array is null for " + test.getName() +
                            " at " + beacon.getName();
             throw new CollectionGeneratorException(error);
         }

         return(metricColl);
      }
      else
      {
          throw new CollectionGeneratorException("Input to getMetricColl is null.");
      }
   }


  /**
   * Create threshold conditions.
   *
   * @param beacon Beacon metric is being created for.
   * @param test Test metric is being created for.
   * @param metrics All test metrics.
   * @param metric Metric being generated.
   * @return Newly created thresholds.
   * @throws CollectionGeneratorException Thrown if fatal create collection error.
   */
  protected Condition[] getThresholds(TestBeacon beacon,
                                      TransactionDefinitionForPush test,
                                      CollectionDescriptor metrics,
                                      CollectionMetric metric)
      throws CollectionGeneratorException
  {
      m_log.debug("BEGIN getThresholds");
      if(beacon != null && test != null && metrics != null && metric != null)
      {
          String version = beacon.getVersion();
          if(version == null)
          {
              throw new CollectionGeneratorException("Beacon version is null for " + test.getName() +
                                                     " at " + beacon.getName());
          }

          Version beaconVersion = new Version(version);
          // Column names depend on the beacon version, so thresholds are generated only for
          // columns that this beacon reports.
          String[] columnNames = metric.getColumnNames(beaconVersion);
          if(columnNames == null)
          {
              throw new CollectionGeneratorException("Column name array is null for " + test.getName() +
                                                     " at " + beacon.getName());
          }

          ArrayList tempConditionArray =  new ArrayList(columnNames.length);

          Condition condition = null;

          for(int i = 0; i < columnNames.length; ++i)
          {
             condition = getThreshold(beacon, test, metrics, metric, columnNames[i]);
             if(condition == null)
             {
                 m_log.debug("Condition is null for " +
                             metric.getMetricName() + ":" + columnNames[i] +
                             " in " + test.getName() + " at " + beacon.getName());
             }
             else
             {
                 tempConditionArray.add(condition);
             }

          }

          return (Condition[])tempConditionArray.toArray(new Condition[tempConditionArray.size()]);
      }
      else
      {
          throw new CollectionGeneratorException("Input to getThresholds is null.");
      }
  }


  /**
   * Create threshold condition for given column.
   *
   * @param beacon Beacon metric is being created for.
   * @param test Test metric is being created for.
   * @param metrics All test metrics.
   * @param metric Metric being generated.
   * @param metricColumnName Column name to generate threshold on.
   * @return Newly created threshold.
   * @throws CollectionGeneratorException Thrown if fatal create collection error.
   */
  protected Condition getThreshold(TestBeacon beacon,
                                   TransactionDefinitionForPush test,
                                   CollectionDescriptor metrics,
                                   CollectionMetric metric,
                                   String metricColumnName)
      throws CollectionGeneratorException
  {
     m_log.debug("BEGIN getThreshold metricColumn = " + metricColumnName);

     if(beacon != null && test != null && metrics != null && metric != null  && metricColumnName != null)
     {
        String beaconId = beacon.getId();
        String metricName = metric.getMetricName();
        Condition condition = test.getResolvedCondition(beaconId, metricName, metricColumnName);

        try
        {
           // The status column always gets a condition, even when none is resolved for this test
           // and beacon; any other column with no resolved condition yields null and is left out.
           if(metricColumnName.equals(STATUS_METRIC_COLUMN))
           {
              if(condition == null)
              {
                 // The default status condition fires, at both warning and critical, on the first
                 // collection whose status equals 0.
                 condition = new Condition();
                 condition.setColumnName(STATUS_METRIC_COLUMN);
                 condition.setWarning("0");
                 condition.setCritical("0");
                 condition.setOperator("EQ");
                 condition.setOccurrence(1);
              }

              // Determine if we have the status_description column to choose the new status message.
              if(!metric.isValidColumn(new Version(beacon.getVersion()), "status_description"))
              {
                 condition.setMessage(STATUS_THRESHOLD_MESSAGE);
                 condition.setMessageNLSID(STATUS_THRESHOLD_MESSAGE_NLSID);
              }
              else
              {
                 condition.setMessage(STATUS_THRESHOLD_MESSAGE_DETAILS);
                 condition.setMessageNLSID(STATUS_THRESHOLD_MESSAGE_DETAILS_NLSID);
              }

              // Set the clear messages only if the version is at least 3.0
              if(version30.compareTo(beacon.getVersion()) <= 0)
              {
                 condition.setClearMessage(STATUS_CLEAR_MESSAGE);
                 condition.setClearMessageNLSID(STATUS_CLEAR_MESSAGE_NLSID);
              }

          }
          else
          {
              if(condition == null)
              {
                  return null;
              }

              condition.setMessage(THRESHOLD_MESSAGE);
              condition.setMessageNLSID(THRESHOLD_MESSAGE_NLSID);

              // Set the clear messages only if the version is at least 3.0
              if(version30.compareTo(beacon.getVersion()) <= 0)
              {
                 condition.setClearMessage(CLEAR_MESSAGE);
                 condition.setClearMessageNLSID(CLEAR_MESSAGE_NLSID);
              }
          }

          // Set the Generate Init Clear flag for Init Clear functionality.
          condition.setGenerateInitClear(true);

          // Now set the Key Columns for all metrics for this type of test.
          KeyColumn transaction_name = new KeyColumn();
          transaction_name.setName(TRANSACTION_NAME_METRIC_COLUMN);
          transaction_name.setValue(test.getName());
          condition.addKeyColumn(transaction_name);

          KeyColumn beacon_name = new KeyColumn();
          String beaconName  =  beacon.getName();

          // When the beacon's name matches the test's target name, "-" is stored as the beacon key
          // value. The BeaconName property in getItemProperty applies the same substitution, so
          // both must change together.
          if(test.getTargetName().equals(beaconName))
          {
              beaconName  =  "-";
          }
          beacon_name.setName(BEACON_NAME_METRIC_COLUMN);
          beacon_name.setValue(beaconName);
          condition.addKeyColumn(beacon_name);

          return(condition);
        }
        catch(SAXException sax)
        {
            m_log.debug(sax);
            throw new CollectionGeneratorException("SAXException");
        }
     }
     else
     {
         throw new CollectionGeneratorException("Input to getThreshold is null.");
     }
  }


  /**
   * Create metric properties.
   *
   * @param beacon Beacon metric is being created for.
   * @param test Test metric is being created for.
   * @param metrics All test metrics.
   * @param metric Metric being generated.
   * @return Newly create metric properties.
   * @throws CollectionGeneratorException Thrown if fatal create collection error.
   */
  protected ItemProperty[] getItemProperties(TestBeacon beacon,
                                             TransactionDefinitionForPush test,
                                             CollectionDescriptor metrics,
                                             CollectionMetric metric)
      throws CollectionGeneratorException
  {
      m_log.debug("BEGIN getItemProperties");
      if(beacon != null && test != null && metrics != null && metric != null)
      {
          String version = beacon.getVersion();
          if(version == null)
          {
              throw new CollectionGeneratorException("Beacon version is null for " + test.getName() +
                                                     " at " + beacon.getName());
          }

          Version beaconVersion = new Version(version);
          // Properties are also version-dependent, so older beacons get only the properties they
          // support.
          MetricProperty[] properties = metric.getProperties(beaconVersion);
          if(properties == null)
          {
              throw new CollectionGeneratorException("MetricProperty array " +
                                                     "is null for " +
                                                     metric.getMetricName() +
                                                     " when generating " +
                                                     test.getName() +
                                                     " at " + beacon.getName());

          }

          ArrayList  tempPropValues = new ArrayList(properties.length);

          MetricProperty prop = null;
          String scope = null;
          ItemProperty propValue = null;

          for(int i = 0; i < properties.length; ++i)
          {
             prop = properties[i];

             // Get the scope so we know where the value comes from
             scope = prop.getScope();
            // A property with no scope is rejected, because its value source cannot be decided.
            if(scope == null) {
                String error = "Scope is null for property " + prop.getPropertyName() +
                               " in metric " + prop.getMetricName() +
                               " in test " + test.getName() +
                               " at " + beacon.getName();
                throw new CollectionGeneratorException(error);
            }

            // Only USER, TEST_INSTANCE and SERVICE_INSTANCE scoped properties are emitted;
            // properties with any other non-null scope are silently skipped.
            if( scope.equals("USER") || 
                scope.equals("TEST_INSTANCE") ||
                scope.equals("SERVICE_INSTANCE") )
            {
                propValue = getItemProperty(beacon, test, metrics, prop);
                if(propValue == null)
                {
                    // A null value is fatal only for required properties; an optional one is
                    // simply omitted from the result.
                    if(!prop.getOptional())
                    {
                        String error = "Property value is null for property " + prop.getPropertyName() +
                                       " in metric " + prop.getMetricName() +
                                       " in test " + test.getName() +
                                       " at " + beacon.getName();
                        throw new CollectionGeneratorException(error);
                    }
                }
                else
                {
                    tempPropValues.add(propValue);
                }
             }
          }

          return (ItemProperty[])tempPropValues.toArray(new ItemProperty[tempPropValues.size()]);
      }
      else
      {
          throw new CollectionGeneratorException("Input to getItemProperties is null.");
      }
  }
  
  
  /**
   * Create metric property.
   *
   * @param beacon Beacon metric is being created for.
   * @param test Test metric is being created for.
   * @param metrics All test metrics.
   * @param property Metric property being generated.
   * @return Newly created metric property.
   * @throws CollectionGeneratorException Thrown if fatal create collection error.
   */
  protected ItemProperty getItemProperty(TestBeacon beacon,
                                         TransactionDefinitionForPush test,
                                         CollectionDescriptor metrics,
                                         MetricProperty property)
      throws CollectionGeneratorException
  {
      m_log.debug("BEGIN getItemProperty");
      if(beacon != null && test != null && metrics != null && property != null)
      {
         String beaconID = beacon.getId();
         String propertyName = property.getPropertyName();
         Object propertyValue = null;


          //This is the default test/beacon properties
          if(propertyName.equals(BEACON_NAME_METRIC_PROPERTY))
          {
              // This must stay in step with the beacon_name key column in getThreshold, which also
              // uses "-" when the beacon name equals the target name.
              if(test.getTargetName().equals(beacon.getName()))
              {
                  propertyValue  =  "-";
              }
              else
              {
                  propertyValue  =  beacon.getName();
              }
          }
          else if(propertyName.equals(TRANSACTION_NAME_METRIC_PROPERTY))
          {
              propertyValue  =  test.getName();
          }

          //Get agent version for collection.
          else if (propertyName.equals(EM_VERSION_METRIC_PROPERTY))
          {
             // The emVersion property reports the version of the running application, not the
             // beacon's version.
             propertyValue = VersionUtil.getVersion("oracle.sysman.eml.app");
          }

         // UI pass through parameter
         else
         {
             // Any other property name is passed through as the value resolved for this beacon on
             // the test.
             propertyValue = test.getResolvedProperty(beaconID, propertyName);
         }

          // Don't serialize or create ItemProperty if the
          // property value is null or an empty string.
          if(propertyValue == null || propertyValue.equals(""))
          {
              return null;
          }

          // Serialize property value.
          String serializedValue = serializePropertyValue(beacon, test, metrics, property, propertyValue);
          if(serializedValue == null)
          {
              String error = "Serialized property value is null for property " + property.getPropertyName() +
                             " in metric " + property.getMetricName() +
                             " in test " + test.getName() +
                             " at " + beacon.getName();

              throw new CollectionGeneratorException(error);
          }

         ItemProperty prop = new ItemProperty();
         try
         {
             prop.setName(property.getPropertyName());
             prop.setValue(serializedValue);
             prop.setEncrypted(property.getEncrypt());

             // If the value is a number there is no need to encode it with the preserveCR flag.
             if( (!(propertyValue instanceof Number)) && (version30.compareTo(beacon.getVersion()) < 0)){
                prop.setPreserveCR(true);
             }

         }
         catch(SAXException ex)
         {
             m_log.error("SAXException",ex);
             throw new CollectionGeneratorException("SAXException");
         }

         return(prop);
      }
      else
      {
          throw new CollectionGeneratorException("Input to getItemProperty is null.");
      }
  }


  /**
   * String encode property value.
   *
   * @param beacon Beacon metric is being created for.
   * @param test Test metric is being created for.
   * @param metrics All test metrics.
   * @param property Metric property being generated.
   * @param propertyValue Property value to encode.
   * @return Newly serialized property value.
   * @throws CollectionGeneratorException Thrown if fatal create collection error.
   */
  protected String serializePropertyValue(TestBeacon beacon,
                                          TransactionDefinitionForPush test,
                                          CollectionDescriptor metrics,
                                          MetricProperty property,
                                          Object propertyValue)
      throws CollectionGeneratorException
  {
      m_log.debug("BEGIN serializePropertyValue");

      if(beacon != null && test != null && metrics != null && property != null && propertyValue != null)
      {
          // The default serialization is toString(). Subclasses may override this, but returning
          // null makes getItemProperty throw.
          String value = propertyValue.toString();
          return(value);
      }
      else
      {
          throw new CollectionGeneratorException("Input to serializePropertyValue is null.");
      }
  }


  /**
   * Verify beacon meets minimum version requirement.
   *
   * @param metadata Test metadata
   * @param beacon Beacon
   *
   * @return True on if beacon meets the minimum version,
   * otherwise false.
   */
  private boolean verifyBeaconVersion(TestMetadata metadata,
                                      TestBeacon beacon)
  {
      try
      {
          Version min = metadata.getMinBeaconVersion();
          // The beacon version string is passed to Version as is; a null version is not checked
          // here.
          Version beaconVersion = new Version(beacon.getVersion());

          // A beacon version equal to the test type's minimum is accepted.
          if(beaconVersion.compareTo(min) >= 0)
          {
              return(true);
          }

          m_log.warn(  "Beacon version (" + beaconVersion + ") lower than" +
                       "test-type minimum version (" + min + ")");
          return(false);
      }
      catch(TestMetadataException ex)
      {
        m_log.warn("Unable to verify beacon version", ex);
        return(false);
      }
  }

}
