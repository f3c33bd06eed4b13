package oracle.sysman.eml.gensvc.test.data.ui;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.testMetadata.MetricColumnOut;
import oracle.sysman.emSDK.testMetadata.MetricOut;
import oracle.sysman.emSDK.testMetadata.TestProperty;
import oracle.sysman.emSDK.testMetadata.TestPropertyReader;
import oracle.sysman.emSDK.testMetadata.TestTargetMetrics;
import oracle.sysman.eml.beacon.data.Beacon;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.gensvc.util.TestUIIntgMessage;

/**
 * Bean class for Monitor Configuration UI.
 */
public class MonitorConfigBean extends TransactionDataBean 
{ 
  
  /**
   * Constants
   */
  public static final String TRANSACTION_DATA                   = "transactionData";
  public static final String BEACON_LIST                        = "beaconList";
  public static final String SELECTED_TAB_INDEX                 = "selectedTabIndex";
  public static final String SELECT_BEACONS                     = "selectBeacons";
  public static final String SELECT_PROPERTIES                  = "selectProperties";
  public static final String SELECT_METRICS                     = "selectMetrics";
  public static final String RETURN_EVENT                       = "returnEvent";

  public static final String PROCESS_METRIC_EVENT               = "processMetricEvent";
  public static final String PROCESS_BEACON_EVENT               = "processBeaconEvent";
  public static final String PROCESS_PROPERTY_EVENT             = "processPropertyEvent";

  public static final String SHOW_CONTEXTUAL_INFO               = "showContextualInfo";

  public static final String MONITOR_CONFIG_BEAN                = 
    "oracle.sysman.eml.gensvc.test.ThresholdHandler.MONITOR_CONFIG_BEAN";

  private TestProperty[] properties;

  /**
   * Bean class for Threshold UI
   * Reference as child property
   */
  private TxnThresholdBean tBean;

  /**
   * Bean class for UAGroup Threshold UI
   * Reference as child property
   */
  private UAGroupThresholdBean  uBean;

  /**
   * Bean class for Collection Setting
   * Reference as child property
   */
  private CollectionSettingBean fBean;

  /**
   * Bean Class for Collection Properties
   * Reference as child property
   * 
   */
  private CollectionPropertiesBean pBean;
  
  /**
   * Metadata Reader for Test Properties
   * 
   */
  private TestPropertyReader   reader;
  
  /**
   * Integration message of the test UI session
   */
  private TestUIIntgMessage      intgMessage;

  /**
   * Class constructor.
   * 
   * @param request
   * @param txnData
   * @param allBeacons
   * @param testTargetMetrics
   * @param reader
   * @param intgMessage
   * @param mode
   */
  public MonitorConfigBean(HttpServletRequest   request, 
                           TransactionData      txnData,
                           Beacon[]             allBeacons, 
                           TestTargetMetrics    testTargetMetrics,
                           TestPropertyReader   reader,
                           TestUIIntgMessage    intgMessage,
                           String               mode)
  {
    // Each bean gets a distinct instance id prefix ("0:" here, "1:" to "4:" for the children) so
    // their event names stay apart on the shared page.
    super(txnData, "0:", allBeacons);

    MetricColumnOut[] txnMetrics;
    MetricColumnOut[] stepMetrics;
    MetricColumnOut[] stepgroupMetrics;
    // testTargetMetrics must not be null; a null metric array from it yields empty metric lists.
    MetricOut[]       metricsList = testTargetMetrics.getMetrics();

    txnMetrics = getMetrics(metricsList, "TXN");
    stepMetrics = getMetrics(metricsList, "STEP");
    stepgroupMetrics = getMetrics(metricsList, "GROUP");

    this.reader = reader;
    
    // filter out the properties on to associate its corresponding tabs
    ArrayList testProperties = new ArrayList();
    TestProperty[] props = this.reader.getAllPropertiesSorted();

    for (int i = 0; i < props.length; i++) {
      TestProperty property = props[i];
      String propName = property.getPropertyName();
      // A property is kept only if it has a name, varies per beacon, is not hidden and is valid at
      // the TXN level.
      if (propName != null && property.getVariesPerBeacon()&& !property.getHidden() 
             && property.getValidLevel("TXN")) {
        testProperties.add(property);
      }
    } // end-for

    this.properties = 
      (TestProperty[])testProperties.toArray(new TestProperty[testProperties.size()]);
    // All child beans share the same txnData, so edits made in any tab are visible to the others.
    tBean    =  new TxnThresholdBean(txnData, "1:", allBeacons, txnMetrics);
    uBean    =  new UAGroupThresholdBean(txnData, "2:", allBeacons, stepMetrics, stepgroupMetrics);
    fBean    =  new CollectionSettingBean(txnData, "3:", allBeacons);
    pBean    =  new CollectionPropertiesBean(txnData, "4:", allBeacons, this.properties, this.reader);

    // get available metric column obj and pass to bean classes
    tBean.setAvailabilityMetricColumn(testTargetMetrics.getAvailabilityMetricColumnObj());
    uBean.setAvailabilityMetricColumn(testTargetMetrics.getAvailabilityMetricColumnObj());

    // check the session type whether it is template or target
    // before rendering create/edit property screen
    this.intgMessage = intgMessage;       
    // With no integration message, pBean keeps its default template-mode setting.
    if (this.intgMessage != null) {
      pBean.setIsTemplateMode("templateMode".equals(this.intgMessage.getNavMode()));
    }

    // setMode runs only after all child beans exist, because the override passes the mode on to
    // each of them.
    setMode(mode);

    // An empty filter starts each filterable table unfiltered.
    tBean.setFilter(request, "");
    uBean.setFilter(request, "");
    pBean.setFilter("");
  }


  /**
   * Sets the mode on this bean and on all child beans.
   */
  @Override
  public void setMode(String mode)
  {
    super.setMode(mode);
    tBean.setMode(mode);
    uBean.setMode(mode);
    fBean.setMode(mode);  
    pBean.setMode(mode);
  }

  /**
   * Get list of test properties
   * @param level level
   * @return properties
   */
  public TestProperty[] getAllProperties(String  level)
  {
    // The level argument is ignored; the list is the TXN-level set built in the constructor.
    return this.properties;
  }
  
  /**
   * Getter for Threshold Bean.
   *
   * @return ThresholdBean for Transaction.
   */
  public TxnThresholdBean getTxnThresholdBean()
  {
    return tBean;
  }


  /**
   * Getter for UA Threshold Bean.
   *
   * @return ThresholdBean for UserAction Group.
   */
  public UAGroupThresholdBean getUAGroupThresholdBean()
  {
    return uBean;
  }


  /**
   * Getter for CollectionSetting Bean.
   *
   * @return CollectionSettingBean.
   */
  public CollectionSettingBean getCollectionSettingBean()
  {
    return fBean;
  }

  /**
   * Getter for CollectionProperties Bean.
   * @return CollectionPropertiesBean
   */
  public CollectionPropertiesBean getCollectionPropertiesBean()
  {
    return pBean;
  }

  
  /** 
   * Returns the integration test message for the user
   * session of this test
   * 
   * @return TestUIIntgMessage
   */
  public TestUIIntgMessage getTestUIIntgMessage()
  {
    return this.intgMessage;
  }
  
  /**
   * Get metadata reader for properties
   * @return TestPropertyReader
   */
  public TestPropertyReader getMetadata()
  {
    return reader;
  }
  
  /**
   * Get all threshold metrics specific to a level
   * @param metricsList - Metric Objs 
   * @param level - Metric level
   * @return MetricColumnOut - Array of metrics column 
   */
  private static MetricColumnOut[] getMetrics(MetricOut[] metricsList, String level)
  {
    int  size;
    
    if (metricsList == null) {
      return new MetricColumnOut[0];
    }
    
    size = metricsList.length;
    
    if (size < 1) {
      return new MetricColumnOut[0];
    }
    ArrayList metrics = new ArrayList();
    
    for (int i = 0; i < size; i++) {
      MetricOut metricOut = metricsList[i];      
      // Only the first branch can match, since the later branches test the same condition; columns
      // are kept only when their metric type is 0.
      if (level.equals(metricOut.getLevel())) {
        MetricColumnOut[] metricColumnOutArray = metricOut.getMetricColumns();
        // Each metric at a matching level must have a non-null column array.
        int metricColSize = metricColumnOutArray.length;
        for (int j = 0; j < metricColSize; j++) {
          MetricColumnOut metricColumnOut = metricColumnOutArray[j];  
          if (metricColumnOut.getMetricType() == 0) {
            metrics.add(metricColumnOut);
          }
        }
      } else if (level.equals(metricOut.getLevel())) {
        MetricColumnOut[] metricColumnOutArray = metricOut.getMetricColumns();
        int metricColSize = metricColumnOutArray.length;
        for (int j = 0; j < metricColSize; j++) {
          MetricColumnOut metricColumnOut = metricColumnOutArray[j];  
          if (metricColumnOut.getMetricType() == 0) {
            metrics.add(metricColumnOut);
          }
        }
      } else if (level.equals(metricOut.getLevel())) {
        MetricColumnOut[] metricColumnOutArray = metricOut.getMetricColumns();
        int metricColSize = metricColumnOutArray.length;
        for (int j = 0; j < metricColSize; j++) {
          MetricColumnOut metricColumnOut = metricColumnOutArray[j];  
          if (metricColumnOut.getMetricType() == 0) {
            metrics.add(metricColumnOut);
          }
        }
      }
    }
    MetricColumnOut[] result = new MetricColumnOut[metrics.size()];        
    int n = metrics.size();
    for (int i=0; i<n; i++) {
      MetricColumnOut metric = (MetricColumnOut)metrics.get(i);
      result[i] = metric;
    }
    return result;
  }
}
