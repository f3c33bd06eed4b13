/*
 * Defines the DHTML test type in the repository and, separately, registers the beacon query
 * descriptors for its metrics, both through TestMetadataUtil on the caller's OracleConnection.
 * insertTest builds a TestMetadata, five property groups holding twelve properties (one held apart
 * as a stray property), one default promotion, two default thresholds and four metrics, then
 * writes them all in a single TestMetadataUtil.insertTest call. addQueryDescriptor builds one list
 * of seven MetricProperty objects and inserts it four times. Before each insert it renames the
 * metric on every element, so the same descriptors attach to dhtml_response, dhtml_uagroup,
 * dhtml_page and dhtml_raw in turn. The two methods share no state, and each prints a success line
 * only after its inserts return without throwing.
 */
package oracle.sysman.eml.gensvc.test.dhtml;

import java.util.ArrayList;
import java.util.Iterator;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.testMetadata.DefaultPromotion;
import oracle.sysman.emSDK.testMetadata.DefaultThreshold;
import oracle.sysman.emSDK.testMetadata.MetricProperty;
import oracle.sysman.emSDK.testMetadata.TestMetadata;
import oracle.sysman.emSDK.testMetadata.TestMetadataUtil;
import oracle.sysman.emSDK.testMetadata.TestMetric;
import oracle.sysman.emSDK.testMetadata.TestProperty;
import oracle.sysman.emSDK.testMetadata.TestPropertyChoice;
import oracle.sysman.emSDK.testMetadata.TestPropertyGroup;
import oracle.sysman.util.jdk.Version;

/**
 * Class to seed DHTML tests in the repository.  
 * 
 */
public class SeedDHTML
{

  /** Utility method to insert DHTML tests into the repository.  
   *
   * @throws Exception
   */
  public static void insertTest(OracleConnection con) throws Exception {
    // metadata gathers the test-type attributes and is only written at the final
    // TestMetadataUtil.insertTest call, so every setter on it must run before that call.
    TestMetadata metadata = new TestMetadata();
    // Fill in TestMetadata attributes...
    metadata.setTestType    ("DHTML");
    metadata.setDisplayName ("DHTML");
    metadata.setDisplayID   ("DHTML");

    // index serves as a running counter for display orders, metric column positions and metric
    // orders, and is reset before each batch, so every batch numbers from its own start.
    int index = 0;
    metadata.setCollectionGenerator("oracle.sysman.eml.gensvc.test.dhtml.DHTMLTxnCollGeneratorV1");
    metadata.setResourceBundle     ("oracle.sysman.eml.gensvc.test.dhtml.resources.DHTMLTestResource");
    metadata.setMinBeaconVersion   ("3.4");
    metadata.setTestVersion        ("1.0");
    metadata.setIsDeprecated       (false);
    // The availability metric and column, dhtml_response.status, are the same pair that
    // statusThresh targets further down.
    metadata.setAvailMetric        ("dhtml_response");
    metadata.setAvailMetricColumn  ("status");
    metadata.setValidatorName      ("oracle.sysman.eml.gensvc.test.util.validation.DHTMLTestValidator");
    // The representative metric, dhtml_response.timing, is also the source of perfPromo and the
    // target of perfThresh, so a rename must be applied in all those places.
    metadata.setQualifierValue     ("RepresentativeMetric","dhtml_response");
    metadata.setQualifierValue     ("RepresentativeMetricColumn","timing");

    /** These are comma-separated list of groups, and the ordering given
     * by these is how the groups will be displayed in collections
     * default is to show every group as not collapsed.*/
    metadata.setQualifierValue     ("TxnCollapsedGroups","METRIC_COLL,MISC");

    /** These are comma-separated list of groups, and the ordering given
     * by these is how the groups will be displayed in steps
     * default is to show every group as not collapsed.*/
    metadata.setQualifierValue     ("StepCollapsedGroups","METRIC_COLL,MISC");

    // Create TestProperty Groups
    index = 0;
    // groups holds the five group objects in display order; properties are added to these same
    // objects later, after the list is built, and the list sees them because it holds references,
    // not copies.
    ArrayList groups = new ArrayList();

    TestPropertyGroup inputParams = new TestPropertyGroup();
    inputParams.setGroupName           ("INPUT_PARAMS");
    // Post-increment gives the groups orders 0 to 4: INPUT_PARAMS 0, ACTIONS_GROUP 1, VALIDATION
    // 2, METRIC_COLL 3, MISC 4.
    inputParams.setDisplayOrder        (index++);
    inputParams.setDisplayName         ("Input Parameters");
    inputParams.setDisplayID           ("DHTML_INPUT_VALUES");
    groups.add(inputParams);

    TestPropertyGroup actionsGroup = new TestPropertyGroup();
    actionsGroup.setGroupName           ("ACTIONS_GROUP");
    actionsGroup.setDisplayOrder        (index++);
    actionsGroup.setDisplayName         ("Actions");
    actionsGroup.setDisplayID           ("DHTML_ACTIONS_GROUP");
    groups.add(actionsGroup);

    TestPropertyGroup validation = new TestPropertyGroup();
    validation.setGroupName           ("VALIDATION");
    validation.setDisplayOrder        (index++);
    validation.setDisplayName         ("Validation");
    validation.setDisplayID           ("DHTML_VALIDATION");
    groups.add(validation);

    TestPropertyGroup advanced = new TestPropertyGroup();
    // The variable is named advanced but the group name is METRIC_COLL, the value that the
    // TxnCollapsedGroups and StepCollapsedGroups qualifiers above refer to along with MISC.
    advanced.setGroupName           ("METRIC_COLL");
    advanced.setDisplayOrder        (index++);
    advanced.setDisplayName         ("Metric Collection");
    advanced.setDisplayID           ("DHTML_METRIC_COLL");
    groups.add(advanced);

    TestPropertyGroup other = new TestPropertyGroup();
    other.setGroupName           ("MISC");
    other.setDisplayOrder        (index++);
    other.setDisplayName         ("Miscellaneous");
    other.setDisplayID           ("DHTML_MISC");
    groups.add(other);
    
    //List to store mode properties for Text Expressions
    //Convenient to perform typecast on these objects while setting choices for them
    ArrayList text_expression_mode_properties = new ArrayList();


    //All global properties
    TestProperty sensitive_values = new TestProperty();
    sensitive_values.setPropertyName ("sensitive_values");
    sensitive_values.setDisplayName  ("Sensitive Parameters");
    sensitive_values.setDisplayID    ("DHTML_SENSITIVE_VALUES");
    sensitive_values.setPropertyType (1);
    /* Set above property to be encrypted - prevents in-memory version 
     * of password from being written to files or the repository. */
    sensitive_values.setEncrypt      (true);
    // Indicates this property should not return the actual password
    sensitive_values.setIsPassword   (true);
    // Sensitive parameters are registered only at STEP level, while the success and failure
    // strings below are registered at both TXN and STEP.
    sensitive_values.addLevel        ("STEP",true);
    sensitive_values.setVariesPerBeacon   (false);
    // Indicates this needs to be sent back to beacon as template params
    sensitive_values.setQualifierValue      ("Templatize","NameValuePair");
    // The Templatize value names the qualifier key set on this line; nonsensitive_values repeats
    // this pair, and actions uses the same pattern with DHTMLActions.
    sensitive_values.setQualifierValue      ("NameValuePair","true");

    // Both name/value parameter properties, sensitive and nonsensitive, use the same
    // NameValuesValidator.
    sensitive_values.setValidatorName ("oracle.sysman.eml.gensvc.test.util.validation.NameValuesValidator");
    
    TestProperty success_string = new TestProperty();
    success_string.setPropertyName   ("SuccessString");
    success_string.setDisplayName    ("Success Strings");
    success_string.setDisplayID      ("DHTML_SUCCESS_STRING");
    success_string.setPropertyType   (1);
    success_string.addLevel          ("TXN",true);
    success_string.addLevel          ("STEP",true);
    /* MultiValues=true in TestPropertyQualifiers indicates that this property's
     * HTML Repr should contain buttons to add and delete the property. 
     *
     * visually you see:
     *
     * TEXT EXPR     MATCH MODE  ACTION
     * text_expr     Text Match  < delete >
     * < add more >
     *
     * TestPropertyQualifier used in quick string map as key
     * Height : integer value for optionally specifying how many rows w/ text area
     * Width: integer value for optionally specifying how many columns w/ text area
     *
     * Companion Stuff:
     * When you set MultiValues to true here it is recommended that you also
     * add a companion property, named by the "Modes" qualifier.
     * For most property types this will allow you to do the correct HTML
     * representation and map this companion property to this one.  For
     * MultiValued properties this is the only way to pass mode information.
     * These companion properties, though should be *hidden* as they are
     * implicitely understood by the UI. */    

    success_string.setQualifierValue("MultiValues","true");
    success_string.setQualifierValue("Height",new Integer(1));
    success_string.setQualifierValue("Width",new Integer(64));
    // The Modes value must equal the propertyName of the hidden companion created next,
    // successStringModes; if the two strings drift apart, the link between them breaks.
    success_string.setQualifierValue("Modes","successStringModes");
    success_string.setVariesPerBeacon(false);
    success_string.setValidatorName("oracle.sysman.eml.gensvc.test.util.validation.MultiValuesValidator");

    // The companion is hidden and multi-valued like its partner, and it gets its choices only
    // because it is added to text_expression_mode_properties below.
    TestProperty success_string_modes = new TestProperty();
    success_string_modes.setPropertyName   ("successStringModes");
    success_string_modes.setDisplayName    ("Modes for Success Strings");
    success_string_modes.setDisplayID      ("DHTML_SUCCESS_STRING_MODES");
    success_string_modes.setPropertyType   (1);
    success_string_modes.addLevel          ("TXN",true);
    success_string_modes.addLevel          ("STEP",true);
    success_string_modes.setHidden         (true);
    success_string_modes.setQualifierValue ("MultiValues","true");
    success_string_modes.setVariesPerBeacon(false);
    success_string_modes.setValidatorName("oracle.sysman.eml.gensvc.test.util.validation.MultiValuesValidator");
    // Only properties in this list get the regularText and regex choices and a default from the
    // loop further down; a mode property left out would have neither.
    text_expression_mode_properties.add (success_string_modes);
    

    // failure_string mirrors success_string field for field, with failureStringModes as its named
    // companion.
    TestProperty failure_string = new TestProperty();
    failure_string.setPropertyName   ("FailureString");
    failure_string.setDisplayName    ("Failure Strings");
    failure_string.setDisplayID      ("DHTML_FAILURE_STRING");
    failure_string.setPropertyType   (1);
    failure_string.addLevel          ("TXN",true);
    failure_string.addLevel          ("STEP",true);
    failure_string.setQualifierValue ("MultiValues","true");
    failure_string.setQualifierValue("Height",new Integer(1));
    failure_string.setQualifierValue("Width",new Integer(64));
    failure_string.setQualifierValue("Modes","failureStringModes");
    failure_string.setVariesPerBeacon(false);
    failure_string.setValidatorName("oracle.sysman.eml.gensvc.test.util.validation.MultiValuesValidator");

    TestProperty failure_string_modes = new TestProperty();
    failure_string_modes.setPropertyName   ("failureStringModes");
    failure_string_modes.setDisplayName    ("Modes for Failure Strings");
    failure_string_modes.setDisplayID      ("DHTML_FAILURE_STRING_MODES");
    failure_string_modes.setPropertyType   (1);
    failure_string_modes.addLevel          ("TXN",true);
    failure_string_modes.addLevel          ("STEP",true);
    failure_string_modes.setHidden         (true);
    failure_string_modes.setQualifierValue ("MultiValues","true");
    failure_string_modes.setVariesPerBeacon(false);
    failure_string_modes.setValidatorName("oracle.sysman.eml.gensvc.test.util.validation.MultiValuesValidator");
    // With this add the list holds exactly two mode properties, so the choice loop below runs
    // twice.
    text_expression_mode_properties.add (failure_string_modes);
        
    TestProperty timeout = new TestProperty();
    timeout.setPropertyName ("timeout");
    timeout.setDisplayName  ("Transaction Timeout (ms)");
    timeout.setDisplayID    ("DHTML_TIMEOUT");
    timeout.setPropertyType (2);
    // The default of 300000 ms is five minutes, inside the allowed range of 1 to 600000.
    timeout.setDefaultIntValue (300000);
    timeout.setMinimumValue (new Integer(1));
    // Maximum value is 10 minutes
    timeout.setMaximumValue (new Integer(600000));
    timeout.addLevel        ("TXN",true);
    // timeout and granularity are the only properties in this method set to vary per beacon; every
    // other property is set to false.
    timeout.setVariesPerBeacon      (true);
    
    TestProperty granularity= new TestProperty();
    granularity.setPropertyName           ("granularity");
    granularity.setDisplayName            ("Collection Granularity");
    granularity.setDisplayID              ("DHTML_GRANULARITY");
    granularity.setPropertyType           (1);
    // The default "transaction" equals the choice value of the first choice added below, which has
    // choice order 1.
    granularity.setDefaultValue           ("transaction");
    granularity.addLevel                  ("TXN",false);
    granularity.setHidden                 (true);
    granularity.setVariesPerBeacon        (true);

    TestPropertyChoice transaction = new TestPropertyChoice();
    transaction.setChoiceValue ("transaction");
    transaction.setDisplayName ("Transaction");
    transaction.setDisplayID   ("DHTML_TRANSACTION");
    transaction.setChoiceOrder (1);
    // Choice orders run 1 to 3 for transaction, uagroup and page, unlike group display orders,
    // which start at 0.
    granularity.addChoice      (transaction);
    
    TestPropertyChoice uagroup = new TestPropertyChoice();
    uagroup.setChoiceValue ("uagroup");
    uagroup.setDisplayName ("Step Group");
    uagroup.setDisplayID   ("DHTML_UAGROUP");
    uagroup.setChoiceOrder (2);
    granularity.addChoice  (uagroup);
        
    TestPropertyChoice page = new TestPropertyChoice();
    page.setChoiceValue ("page");
    page.setDisplayName ("Step");
    page.setDisplayID   ("DHTML_PAGE");
    page.setChoiceOrder (3);
    granularity.addChoice  (page);
    
    TestProperty nonsensitive_values = new TestProperty();
    nonsensitive_values.setPropertyName ("nonsensitive_values");
    nonsensitive_values.setDisplayName  ("Nonsensitive Parameters");
    nonsensitive_values.setDisplayID    ("DHTML_NONSENSITIVE_VALUES");
    nonsensitive_values.setPropertyType (1);
    nonsensitive_values.addLevel        ("STEP",true);
    nonsensitive_values.setVariesPerBeacon   (false);
    // Indicates this needs to be sent back to beacon as template params
    nonsensitive_values.setQualifierValue      ("Templatize","NameValuePair");
    nonsensitive_values.setQualifierValue      ("NameValuePair","true");
    
    nonsensitive_values.setValidatorName ("oracle.sysman.eml.gensvc.test.util.validation.NameValuesValidator");
        
    TestProperty version = new TestProperty();
    // recVersion, visible and timeout are also registered as optional query descriptor properties
    // in addQueryDescriptor under the same names.
    version.setPropertyName              ("recVersion");
    version.setDisplayName               ("Recorder Version");
    version.setDisplayID                 ("DHTML_REC_VERSION");
    version.setPropertyType              (1);
    version.addLevel                     ("TXN",true);
    version.setVariesPerBeacon           (false);
    version.setHidden                    (true);

    TestProperty visible = new TestProperty();
    visible.setPropertyName              ("visible");
    visible.setDisplayName               ("Browser Visibility");
    visible.setDisplayID                 ("DHTML_VISIBLE");
    visible.setPropertyType              (1);
    visible.addLevel                     ("TXN",true);
    visible.setVariesPerBeacon           (false);
    // The default "yes" matches visible_yes, which has choice order 1; visible_no has order 2.
    visible.setDefaultValue              ("yes");

    TestPropertyChoice visible_yes = new TestPropertyChoice();
    visible_yes.setChoiceValue ("yes");
    visible_yes.setDisplayName ("Yes");
    visible_yes.setDisplayID   ("DHTML_YES");
    visible_yes.setChoiceOrder (1);
    visible.addChoice      (visible_yes);

    TestPropertyChoice visible_no = new TestPropertyChoice();
    visible_no.setChoiceValue ("no");
    visible_no.setDisplayName ("No");
    visible_no.setDisplayID   ("DHTML_NO");
    visible_no.setChoiceOrder (2);
    visible.addChoice         (visible_no);

    TestProperty actions = new TestProperty();
    actions.setPropertyName            ("actions");
    actions.setDisplayName             ("DHTML Script");
    actions.setDisplayID               ("DHTML_ACTIONS");
    actions.setPropertyType            (1);
    actions.addLevel                   ("STEP",true);
    // The Templatize qualifier points at the DHTMLActions key set just after it, following the
    // same pattern as the NameValuePair properties.
    actions.setQualifierValue          ("Templatize","DHTMLActions");
    actions.setQualifierValue          ("DHTMLActions","true");
    actions.setQualifierValue          ("Height",new Integer(1));
    actions.setQualifierValue          ("Width",new Integer(80));
    actions.setVariesPerBeacon         (false);
    actions.setValidatorName("oracle.sysman.eml.gensvc.test.util.validation.MultiValuesValidator");

    TestProperty authpassword = new TestProperty();
    authpassword.setPropertyName ("authpwd");
    authpassword.setDisplayName  ("Password");
    authpassword.setDisplayID    ("DHTML_PASSWORD");
    authpassword.setPropertyType (1);
    authpassword.setEncrypt      (true);
    authpassword.setIsPassword   (true);
    authpassword.addLevel        ("TXN",true);
    authpassword.addLevel        ("STEP",true);
    authpassword.setVariesPerBeacon   (false);
    // authpwd is encrypted, marked as a password and hidden at both TXN and STEP; unlike
    // sensitive_values, it sets no validator and no Templatize qualifier.
    authpassword.setHidden       (true);
                
    //Create and add choices for the Mode Properties of Text Expressions
    Iterator itr = text_expression_mode_properties.iterator();
    // New choice objects are created on each pass, so every mode property gets its own
    // TestPropertyChoice instances instead of sharing one pair.
    while(itr.hasNext()){
      TestPropertyChoice modes_reg_txt = new TestPropertyChoice();
      modes_reg_txt.setChoiceValue ("regularText");
      modes_reg_txt.setDisplayName ("Regular Text");
      modes_reg_txt.setDisplayID ("DHTML_REGULAR_TEXT");
      modes_reg_txt.setChoiceOrder (1);
      
      TestPropertyChoice modes_reg_ex = new TestPropertyChoice();
      modes_reg_ex.setChoiceValue ("regex");
      modes_reg_ex.setDisplayName ("Regular Expression");
      modes_reg_ex.setDisplayID ("DHTML_REGULAR_EXPRESSION");
      modes_reg_ex.setChoiceOrder (2);

      // The cast is needed because the raw ArrayList returns Object; any non-TestProperty element
      // would throw ClassCastException here.
      TestProperty modesProperty = (TestProperty) itr.next();
      modesProperty.addChoice            (modes_reg_txt);
      modesProperty.addChoice            (modes_reg_ex);
      // The default is taken from the regularText choice itself, so the default always matches
      // that choice's value.
      modesProperty.setDefaultValue      (modes_reg_txt.getChoiceValue());
    }
    
    //Transaction level properties
    index = 0;
    // strayProperties holds the properties that belong to no group; only granularity is added,
    // with order 0, and the list is passed to insertTest apart from groups.
    ArrayList strayProperties = new ArrayList();

    granularity.setDisplayOrder (index++);
    strayProperties.add (granularity);

    //Step level properties
    index = 0;
    // Display orders restart at 0 inside each group: in INPUT_PARAMS, nonsensitive_values gets 0
    // and sensitive_values gets 1.
    nonsensitive_values.setDisplayOrder (index++);
    inputParams.addProperty  (nonsensitive_values);

    sensitive_values.setDisplayOrder (index++);
    inputParams.addProperty  (sensitive_values);

    index = 0;
    actions.setDisplayOrder (index++);
    actionsGroup.addProperty  (actions);

    index = 0;
    // In VALIDATION the orders are success 0, its modes 1, failure 2, its modes 3, so each hidden
    // companion sits directly after its partner.
    success_string.setDisplayOrder (index++);
    validation.addProperty  (success_string);

    success_string_modes.setDisplayOrder (index++);
    validation.addProperty         (success_string_modes);

    failure_string.setDisplayOrder (index++);
    validation.addProperty     (failure_string);

    failure_string_modes.setDisplayOrder (index++);
    validation.addProperty         (failure_string_modes);

    index = 0;
    // timeout is the only property in METRIC_COLL, so it gets order 0.
    timeout.setDisplayOrder (index++);
    advanced.addProperty  (timeout);

    index = 0;
    // In MISC the orders are recVersion 0, visible 1 and authpwd 2.
    version.setDisplayOrder (index++);
    other.addProperty  (version);

    visible.setDisplayOrder (index++);
    other.addProperty  (visible);

    authpassword.setDisplayOrder (index++);
    other.addProperty  (authpassword);

    // Instantiate DefaultPromotion objects
    DefaultPromotion perfPromo = new DefaultPromotion();
    perfPromo.setSrcMetric           ("dhtml_response");
    perfPromo.setSrcMetricColumn     ("timing");
    // The promotion reads dhtml_response.timing with EVAL_MIN_VALUE and uses a critical value of
    // 12000 and a warning value of 6000, the same limits as perfThresh.
    perfPromo.setEvalFunc            ("EVAL_MIN_VALUE");
    perfPromo.setCritical            (12000.0);
    perfPromo.setWarning             (6000.0);
    perfPromo.setDestMetric          ("Performance");
    perfPromo.setDestMetricColumn    ("PerformanceValue");
    // The destination key is a one-element array holding the source column name, timing.
    String[] metrKey = {"timing"};
    perfPromo.setDestMetricKey       (metrKey);
    // perfPromo is the only promotion, so the promotions list passed to insertTest has one entry.
    perfPromo.setIsDefaultChart      (true);
    ArrayList promotions = new ArrayList();
    promotions.add(perfPromo);

    DefaultThreshold statusThresh = new DefaultThreshold();
    statusThresh.setMetricName       ("dhtml_response");
    statusThresh.setMetricColumn     ("status");
    // Both critical and warning are 0 with operator EQ, so the two levels share a single
    // comparison value on the status column.
    statusThresh.setCritical         (new Integer(0));
    statusThresh.setWarning          (new Integer(0));
    statusThresh.setOperator         ("EQ");

    DefaultThreshold perfThresh = new DefaultThreshold();
    perfThresh.setMetricName         ("dhtml_response");
    perfThresh.setMetricColumn       ("timing");
    // perfThresh uses Double values and sets no operator, while statusThresh uses Integer values
    // with an explicit EQ.
    perfThresh.setCritical           (new Double(12000));
    perfThresh.setWarning            (new Double(6000));

    ArrayList thresholds = new ArrayList();
    thresholds.add(perfThresh);
    // The list order is perfThresh first, then statusThresh.
    thresholds.add(statusThresh);

    // Metric column positions start at 1, unlike display orders, so every metric gets status 1,
    // timing 2 and status_description 3.
    index = 1;
    // The four metrics share an identical column layout and differ only in name and level: RAW,
    // TXN, GROUP and STEP.
    TestMetric dhtml_raw  = new TestMetric();
    dhtml_raw.setMetricName    ("dhtml_raw");
    dhtml_raw.setLevel         ("RAW");
    dhtml_raw.addMetricColumn  ("status", index++ );
    dhtml_raw.addMetricColumn  ("timing", index++ );
    dhtml_raw.addMetricColumn  ("status_description", index++ );

    index = 1;
    TestMetric dhtml_response = new TestMetric();
    dhtml_response.setMetricName    ("dhtml_response");
    // Only dhtml_response is marked interactive, and it is the metric named as the availability
    // and representative metric.
    dhtml_response.setIsInteractive (true);
    dhtml_response.setLevel         ("TXN");
    dhtml_response.addMetricColumn  ("status", index++ );
    dhtml_response.addMetricColumn  ("timing", index++ );
    dhtml_response.addMetricColumn  ("status_description", index++ );

    index = 1;
    TestMetric dhtml_uagroup = new TestMetric();
    dhtml_uagroup.setMetricName    ("dhtml_uagroup");
    dhtml_uagroup.setLevel         ("GROUP");
    dhtml_uagroup.addMetricColumn  ("status", index++ );
    dhtml_uagroup.addMetricColumn  ("timing", index++ );
    dhtml_uagroup.addMetricColumn  ("status_description", index++ );

    index = 1;
    TestMetric dhtml_page = new TestMetric();
    dhtml_page.setMetricName    ("dhtml_page");
    dhtml_page.setLevel         ("STEP");
    dhtml_page.addMetricColumn  ("status", index++ );
    dhtml_page.addMetricColumn  ("timing", index++ );
    dhtml_page.addMetricColumn  ("status_description", index++ );

    ArrayList metrics = new ArrayList();
    metrics.add(dhtml_raw);
    metrics.add(dhtml_response);
    metrics.add(dhtml_uagroup);
    metrics.add(dhtml_page);
    
    index = 0;
    // Orders 0 to 3 follow the same sequence in which the metrics were added to the metrics list.
    dhtml_raw.setOrder (index++);
    dhtml_response.setOrder (index++);
    dhtml_uagroup.setOrder (index++);
    dhtml_page.setOrder (index++);

    // A single call writes the metadata, groups with their attached properties, stray properties,
    // promotions, thresholds and metrics; all group.addProperty calls must come before it.
    TestMetadataUtil.insertTest(metadata, groups, strayProperties, promotions, thresholds, metrics, con);
    // This line is reached only if the insert returns without throwing, since exceptions propagate
    // out of insertTest.
    System.out.println("DHTML Test Inserted Successfully");
  }


  /**
   * Registers seven oracle_beacon metric properties for each of the four DHTML metrics, reusing
   * one list of objects whose metric name is changed before every insert.
   */
  public static void addQueryDescriptor(OracleConnection con) throws Exception
  {
    int i = 0;
    // prop is reassigned to a new MetricProperty for each descriptor, so the list ends up with
    // seven distinct objects, not seven references to one.
    MetricProperty prop  = null;

    ArrayList metricProperties = new ArrayList();

    /** Repeat the following code for each metric prop you want to add
     * for the given metric.*/
    prop = new MetricProperty();
    prop.setTargetType   ("oracle_beacon");
    // Every descriptor uses target type oracle_beacon and type meta version 3.4, the same string
    // that insertTest sets as the minimum beacon version.
    prop.setTypeMetaVer  (new Version("3.4"));
    prop.setPropertyName ("TxnName");
    prop.setScope        ("USER");
    // TxnName, BeaconName and TxnDetails are the only required descriptors; the other four are set
    // optional.
    prop.setOptional     (false);
    metricProperties.add(prop);


    prop = new MetricProperty();
    prop.setTargetType   ("oracle_beacon");
    prop.setTypeMetaVer  (new Version("3.4"));
    prop.setPropertyName ("BeaconName");
    prop.setScope        ("USER");
    prop.setOptional     (false);
    metricProperties.add(prop);

    prop = new MetricProperty();
    prop.setTargetType   ("oracle_beacon");
    prop.setTypeMetaVer  (new Version("3.4"));
    prop.setPropertyName ("TxnDetails");
    prop.setScope        ("USER");
    prop.setOptional     (false);
    // TxnDetails is the only descriptor marked for encryption.
    prop.setEncrypt      (true);
    metricProperties.add(prop);

    prop = new MetricProperty();
    prop.setTargetType   ("oracle_beacon");
    prop.setTypeMetaVer  (new Version("3.4"));
    prop.setPropertyName ("emVersion");
    prop.setScope        ("USER");
    prop.setOptional     (true);
    metricProperties.add(prop);

    prop = new MetricProperty();
    prop.setTargetType   ("oracle_beacon");
    prop.setTypeMetaVer  (new Version("3.4"));
    prop.setPropertyName ("recVersion");
    prop.setScope        ("USER");
    prop.setOptional     (true);
    metricProperties.add(prop);

    prop = new MetricProperty();
    prop.setTargetType   ("oracle_beacon");
    prop.setTypeMetaVer  (new Version("3.4"));
    prop.setPropertyName ("visible");
    prop.setScope        ("USER");
    prop.setOptional     (true);
    metricProperties.add(prop);

    prop = new MetricProperty();
    prop.setTargetType   ("oracle_beacon");
    prop.setTypeMetaVer  (new Version("3.4"));
    prop.setPropertyName ("timeout");
    prop.setScope        ("USER");
    prop.setOptional     (true);
    metricProperties.add(prop);

    // The metric name is set on every element before the insert, because the objects carry no
    // metric name until this loop runs.
    Iterator it = metricProperties.iterator();
    while(it.hasNext())
    {
      MetricProperty propI = (MetricProperty)it.next();
      propI.setMetricName ("dhtml_response");
    }

    // The current names must be in place when this insert runs, because the next loop overwrites
    // them on the same objects.
    TestMetadataUtil.insertMetricProperties (metricProperties,
                                             con);

    // Renaming the same seven objects to dhtml_uagroup lets the same descriptor definitions be
    // inserted again for a second metric.
    it = metricProperties.iterator();
    while(it.hasNext())
    {
      MetricProperty propI = (MetricProperty)it.next();
      propI.setMetricName ("dhtml_uagroup");
    }
    TestMetadataUtil.insertMetricProperties (metricProperties,
                                             con);

    // Third pass: the same objects now carry the metric name dhtml_page.
    it = metricProperties.iterator();
    while(it.hasNext())
    {
      MetricProperty propI = (MetricProperty)it.next();
      propI.setMetricName ("dhtml_page");
    }
    TestMetadataUtil.insertMetricProperties (metricProperties,
                                             con);

    // Fourth pass: dhtml_raw is done last, although insertTest lists it first among the metrics.
    it = metricProperties.iterator();
    while(it.hasNext())
    {
      MetricProperty propI = (MetricProperty)it.next();
      propI.setMetricName ("dhtml_raw");
    }
    TestMetadataUtil.insertMetricProperties (metricProperties,
                                             con);

    // This line is reached only after all four inserts return; a failure in any insert skips it
    // and leaves the earlier inserts as they were.
    System.out.println ("Successfully Added DHTML Query Descriptors\n");
  }

}
