/*
 * Builds and stores the metadata for an HTTP test type. insertTest assembles one TestMetadata
 * record, seven property groups with their properties and choices, one stray property, one metric
 * promotion, two default thresholds and four metrics, then passes them all with the connection to
 * TestMetadataUtil.insertTest. addQueryDescriptor builds 32 MetricProperty entries for target type
 * oracle_beacon and passes one shared list to TestMetadataUtil.insertMetricProperties four times,
 * changing each entry's metric name in place between calls. Neither method calls the other, and
 * they share no fields. The pieces refer to each other only by repeated strings: group names,
 * companion "Modes" property names, and metric and column names, so a rename must be made
 * everywhere the string appears.
 */
package oracle.sysman.eml.gensvc.test.http;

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
 * Holds only static methods and no fields, so every call builds its objects from scratch and
 * nothing persists in the class between calls.
 */
public class SeedHTTP
{
  /**
   * Builds the whole HTTP test definition in memory in four phases: test-level settings, groups
   * and properties, promotions and thresholds, then metrics. It does not touch the connection
   * until the final TestMetadataUtil.insertTest call. Any exception from that call propagates
   * unchanged through the throws clause. A failure part-way through therefore leaves whatever that
   * utility did before failing, and the success message is never printed.
   */
  public static void insertTest(OracleConnection conn) throws Exception
  {
    /**** HTTP TEST OBJECT ****/
    TestMetadata  test = new TestMetadata();
    // The test type, display name and display ID are all the literal "HTTP". The metric and column
    // names set below must match the TestMetric objects built near the end of this method.
    test.setTestType("HTTP");
    test.setDisplayName("HTTP");
    test.setDisplayID("HTTP");
    // The collection generator, resource bundle and validator are given as fully qualified
    // class-name strings. The compiler does not check them, so moving or renaming those classes
    // breaks nothing here at build time.
    test.setCollectionGenerator("oracle.sysman.eml.chronos.data.HTTPTxnCollGeneratorV2");
    test.setResourceBundle("oracle.sysman.eml.gensvc.test.http.resources.HTTPTestResource");
    test.setMinBeaconVersion("1.0");
    test.setTestVersion("1.0");
    test.setIsDeprecated(false);
    // Availability is read from column "status" of metric "http_response". Both names match the
    // TXN-level metric defined below, which declares status as column 1. They also match the
    // statusThresh default threshold, so all three must be renamed together.
    test.setAvailMetric("http_response");
    test.setAvailMetricColumn("status");
    test.setHelpID("PLACEHOLDER_HELP_ID");
    test.setTipText("PLACEHOLDER_TIP_TEXT");
    test.setTipTextNLSID("PLACEHOLDER_TIP_TEXT_ID");
    test.setValidatorName("oracle.sysman.eml.gensvc.test.util.validation.HTTPTestValidator");
    // The representative metric is the same http_response metric but its "timing" column. That is
    // the column the performance promotion and perfThresh also use.
    test.setQualifierValue("RepresentativeMetric", "http_response");
    test.setQualifierValue("RepresentativeMetricColumn", "timing");
    // Each qualifier is a comma-separated list of group names and must match the setGroupName
    // values below character for character, including the space in "HTTP REQUEST". The transaction
    // list names four of the seven groups. The step list names two of those same four.
    test.setQualifierValue("TxnCollapsedGroups", "HTTP REQUEST,BASIC_AUTH,ADVANCED,MISC");
    test.setQualifierValue("StepCollapsedGroups", "BASIC_AUTH,ADVANCED");

    /**** TEST PROPERTY GROUPS ****/
    int order = 0;  // keep track of our order, facilitates the insertion of new test properties
    // Groups are added to this list in the same sequence as their display orders. Tracing the
    // shared counter gives INPUT_PARAMS 0, HTTP REQUEST 1, ACTIONS_GROUP 2, BASIC_AUTH 3,
    // VALIDATION 4, ADVANCED 5 and MISC 6. Inserting a new group between two existing ones shifts
    // every later order by one automatically.
    ArrayList groups = new ArrayList();

    TestPropertyGroup inputParams = new TestPropertyGroup();
    inputParams.setGroupName("INPUT_PARAMS");
    inputParams.setDisplayOrder(order++);
    inputParams.setDisplayName("Input Parameters");
    // The display IDs all carry an "HTTP_" prefix. They are distinct from the group names, which
    // are the strings the collapsed-group qualifiers refer to.
    inputParams.setDisplayID("HTTP_INPUT_VALUES");
    groups.add(inputParams);

    TestPropertyGroup http = new TestPropertyGroup();
    http.setGroupName("HTTP REQUEST");
    http.setDisplayOrder(order++);
    http.setDisplayName("Request");
    http.setDisplayID("HTTP_REQUEST");
    // Of the seven groups, only the request group is given tip text and a tip text NLS ID.
    http.setTipText("This is my request tip text");
    http.setTipTextNLSID("SOME_MORE_TIP_TEXT");
    groups.add(http);

    TestPropertyGroup actionsGroup = new TestPropertyGroup();
    actionsGroup.setGroupName("ACTIONS_GROUP");
    actionsGroup.setDisplayOrder(order++);
    actionsGroup.setDisplayName("Actions");
    actionsGroup.setDisplayID("HTTP_ACTIONS_GROUP");
    groups.add(actionsGroup);

    TestPropertyGroup basic_auth = new TestPropertyGroup();
    basic_auth.setGroupName("BASIC_AUTH");
    basic_auth.setDisplayOrder(order++);
    basic_auth.setDisplayName("Basic Authentication");
    basic_auth.setDisplayID("HTTP_BASIC_AUTH");
    groups.add(basic_auth);

    // create new group
    TestPropertyGroup validation = new TestPropertyGroup();
    validation.setGroupName("VALIDATION");
    validation.setDisplayOrder(order++);
    validation.setDisplayName("Validation");
    validation.setDisplayID("HTTP_VALIDATION");
    groups.add(validation);

    TestPropertyGroup advanced = new TestPropertyGroup();
    advanced.setGroupName("ADVANCED");
    advanced.setDisplayOrder(order++);
    // The group name ADVANCED is what the collapsed-group qualifiers use, so only the display name
    // "Metric Collection" can change without touching them.
    advanced.setDisplayName("Metric Collection");
    advanced.setDisplayID("HTTP_COLLECTION");
    groups.add(advanced);

    TestPropertyGroup other = new TestPropertyGroup();
    other.setGroupName("MISC");
    other.setDisplayOrder(order++);
    other.setDisplayName("Miscellaneous");
    other.setDisplayID("HTTP_MISC");
    groups.add(other);
    /**** TEST PROPERTIES ****/

    ArrayList text_expression_mode_properties = new ArrayList();
    // These two lists gather the hidden companion "Modes" properties so that the loops further
    // down can attach the same set of choices to each one. The text-expression list ends up
    // holding successStringModes and failureStringModes. The variable-encoding list holds only
    // variablesModes.
    ArrayList variable_encoding_mode_properties = new ArrayList();

    // Properties are only configured here. Each one gets its display order and its group later, in
    // the "ADD TEST PROPERTIES" phase, so a new property needs an entry there as well or it will
    // not be placed in any group.
    TestProperty url = new TestProperty();
    url.setPropertyName("url");
    url.setDisplayName("URL");
    url.setDisplayID("HTTP_URL");
    // Throughout this method, every property given setDefaultIntValue or integer bounds uses type
    // 2. Properties with string defaults or choice values use type 1.
    url.setPropertyType(1);
    // Only url and http_method pass false for their STEP level, and only granularity passes false
    // for its TXN level. Every other addLevel call here passes true.
    url.addLevel("STEP", false);
    url.setVariesPerBeacon(false);
    url.setValidatorName("oracle.sysman.eml.gensvc.test.util.validation.URLPropertyValidator");
    url.setQualifierValue("Widget", "TextBox");
    // Widget sizing qualifiers are stored as Integer objects, while flags such as Collapsed or
    // MultiValues are stored as the strings "true".
    url.setQualifierValue("Height", new Integer(1));
    url.setQualifierValue("Width", new Integer(120));

    TestProperty http_method = new TestProperty();
    http_method.setPropertyName("http_method");
    http_method.setDisplayName("HTTP Method");
    http_method.setDisplayID("HTTP_METHOD");
    http_method.setPropertyType(1);
    // The default "G" must equal the choice value of one of the choices added below, here GET. The
    // stored codes are the single letters G, P and H, while GET, POST and HEAD are only display
    // names.
    http_method.setDefaultValue("G");
    http_method.setHidden(false);
    http_method.setEncrypt(false);
    http_method.addLevel("STEP", false);
    http_method.setVariesPerBeacon(false);

    TestPropertyChoice http_method_get = new TestPropertyChoice();
    http_method_get.setChoiceValue("G");
    http_method_get.setDisplayName("GET");
    http_method_get.setDisplayID("HTTP_GET");
    // Choice orders for this property run 1 to 3, matching the order in which the choices are
    // added.
    http_method_get.setChoiceOrder(1);
    http_method.addChoice(http_method_get);

    TestPropertyChoice http_method_post = new TestPropertyChoice();
    http_method_post.setChoiceValue("P");
    http_method_post.setDisplayName("POST");
    http_method_post.setDisplayID("HTTP_POST");
    http_method_post.setChoiceOrder(2);
    http_method.addChoice(http_method_post);

    TestPropertyChoice http_method_head = new TestPropertyChoice();
    http_method_head.setChoiceValue("H");
    http_method_head.setDisplayName("HEAD");
    http_method_head.setDisplayID("HTTP_HEAD");
    http_method_head.setChoiceOrder(3);
    http_method.addChoice(http_method_head);

    TestProperty headers = new TestProperty();
    headers.setPropertyName("headers");
    headers.setDisplayName("HTTP Headers");
    headers.setDisplayID("HTTP_HEADERS");
    headers.setPropertyType(1);
    // Headers can be set at both STEP and TXN level and start collapsed. Their 3-row by 80-column
    // size qualifiers follow the same Height and Width pattern as post_data and query_param.
    headers.addLevel("STEP", true);
    headers.addLevel("TXN", true);
    headers.setQualifierValue("Collapsed", "true");
    headers.setQualifierValue("Height", new Integer(3));
    headers.setQualifierValue("Width", new Integer(80));
    headers.setVariesPerBeacon(false);

    TestProperty post_data = new TestProperty();
    post_data.setPropertyName("post_data");
    post_data.setDisplayName("POST Data");
    post_data.setDisplayID("HTTP_POST_DATA");
    post_data.setPropertyType(1);
    // POST data is encrypted but not flagged as a password. sensitive_values and authpwd carry
    // both flags.
    post_data.setEncrypt(true);
    post_data.addLevel("STEP", true);
    post_data.setQualifierValue("Collapsed", "true");
    post_data.setQualifierValue("Height", new Integer(4));
    post_data.setQualifierValue("Width", new Integer(120));
    post_data.setVariesPerBeacon(false);

    TestProperty query_param = new TestProperty();
    query_param.setPropertyName("query_param");
    query_param.setDisplayName("Recorded Query Parameter");
    query_param.setDisplayID("HTTP_QUERY_PARAM");
    query_param.setPropertyType(1);
    query_param.addLevel("STEP", true);
    query_param.setQualifierValue("Height", new Integer(1));
    query_param.setQualifierValue("Width", new Integer(80));
    query_param.setVariesPerBeacon(false);

    TestProperty sensitive_values = new TestProperty();
    sensitive_values.setPropertyName("sensitive_values");
    sensitive_values.setDisplayName("Sensitive Parameters");
    sensitive_values.setDisplayID("HTTP_SENSITIVE_VALUES");
    sensitive_values.setPropertyType(1);
    sensitive_values.setEncrypt(true);
    // sensitive_values and nonsensitive_values are configured the same way, with Templatize and
    // NameValuePair qualifiers and NameValuesValidator. They differ only in the encrypt and
    // password flags set here.
    sensitive_values.setIsPassword(true);
    sensitive_values.addLevel("STEP", true);
    sensitive_values.setVariesPerBeacon(false);
    sensitive_values.setQualifierValue("Templatize", "NameValuePair");
    sensitive_values.setQualifierValue("NameValuePair", "true");
    sensitive_values.setValidatorName("oracle.sysman.eml.gensvc.test.util.validation.NameValuesValidator");

    TestProperty request_mode = new TestProperty();
    // The stored property name is "req_mode", not the variable name. Other code sees only the
    // string.
    request_mode.setPropertyName("req_mode");
    request_mode.setDisplayName("Request Mode");
    request_mode.setDisplayID("HTTP_REQUEST_MODE");
    request_mode.setPropertyType(2);
    // The integer default 1 corresponds to the choice whose value is the string "1" (User Action).
    // The six choices use the values "1" to "6", with choice orders equal to those numbers.
    request_mode.setDefaultIntValue(1);
    request_mode.setEncrypt(false);
    request_mode.addLevel("STEP", false);
    request_mode.setVariesPerBeacon(false);
    request_mode.setHidden(false);

    TestPropertyChoice req_mode_user_action = new TestPropertyChoice();
    req_mode_user_action.setChoiceValue("1");
    req_mode_user_action.setDisplayName("User Action");
    req_mode_user_action.setDisplayID("HTTP_USER_ACTION");
    req_mode_user_action.setChoiceOrder(1);
    request_mode.addChoice(req_mode_user_action);

    TestPropertyChoice req_mode_redirect = new TestPropertyChoice();
    req_mode_redirect.setChoiceValue("2");
    req_mode_redirect.setDisplayName("302 Redirect");
    req_mode_redirect.setDisplayID("HTTP_REDIRECT");
    req_mode_redirect.setChoiceOrder(2);
    request_mode.addChoice(req_mode_redirect);

    TestPropertyChoice req_mode_meta_redirect = new TestPropertyChoice();
    req_mode_meta_redirect.setChoiceValue("3");
    req_mode_meta_redirect.setDisplayName("Meta 302 Redirect");
    req_mode_meta_redirect.setDisplayID("HTTP_META_REDIRECT");
    req_mode_meta_redirect.setChoiceOrder(3);
    request_mode.addChoice(req_mode_meta_redirect);

    TestPropertyChoice req_mode_script_redirect = new TestPropertyChoice();
    req_mode_script_redirect.setChoiceValue("4");
    req_mode_script_redirect.setDisplayName("Javascript Redirect");
    req_mode_script_redirect.setDisplayID("HTTP_SCRIPT_REDIRECT");
    req_mode_script_redirect.setChoiceOrder(4);
    request_mode.addChoice(req_mode_script_redirect);

    TestPropertyChoice req_mode_onload_submit = new TestPropertyChoice();
    req_mode_onload_submit.setChoiceValue("5");
    req_mode_onload_submit.setDisplayName("Javascript Onload Submit");
    req_mode_onload_submit.setDisplayID("HTTP_ONLOAD_SUBMIT");
    req_mode_onload_submit.setChoiceOrder(5);
    request_mode.addChoice(req_mode_onload_submit);

    TestPropertyChoice req_mode_frame = new TestPropertyChoice();
    req_mode_frame.setChoiceValue("6");
    req_mode_frame.setDisplayName("Frame");
    req_mode_frame.setDisplayID("HTTP_FRAME");
    req_mode_frame.setChoiceOrder(6);
    request_mode.addChoice(req_mode_frame);

    TestProperty target_frame = new TestProperty();
    target_frame.setPropertyName("target_frame");
    target_frame.setDisplayName("Target Frame");
    target_frame.setDisplayID("HTTP_TARGET_FRAME");
    target_frame.setPropertyType(1);
    target_frame.setEncrypt(false);
    target_frame.addLevel("STEP", true);
    target_frame.setVariesPerBeacon(false);
    target_frame.setHidden(false);

    TestProperty window_id = new TestProperty();
    window_id.setPropertyName("window_id");
    window_id.setDisplayName("Window Indentifier");
    window_id.setDisplayID("HTTP_WINDOW_ID");
    window_id.setPropertyType(1);
    window_id.setEncrypt(false);
    window_id.addLevel("STEP", true);
    window_id.setVariesPerBeacon(false);
    window_id.setHidden(false);

    TestProperty success_string = new TestProperty();
    success_string.setPropertyName("SuccessString");
    success_string.setDisplayName("Success Strings");
    success_string.setDisplayID("HTTP_SUCCESS_STRING");
    success_string.setPropertyType(1);
    success_string.addLevel("TXN", true);
    success_string.addLevel("STEP", true);
    // MultiValues lets the property hold several strings. The "Modes" qualifier names the
    // companion property successStringModes defined next, so renaming that property means changing
    // this string too.
    success_string.setQualifierValue("MultiValues", "true");
    success_string.setQualifierValue("Height", new Integer(1));
    success_string.setQualifierValue("Width", new Integer(64));
    success_string.setQualifierValue("Modes", "successStringModes");
    success_string.setQualifierValue("Tip", "HTTP_SUCCESS_STRING_TIP");
    success_string.setVariesPerBeacon(false);
    success_string.setValidatorName("oracle.sysman.eml.gensvc.test.util.validation.MultiValuesValidator");

    // The hidden companion that stores one mode per success string. It gets no choices or default
    // here; those are added by the loop over text_expression_mode_properties.
    TestProperty success_string_modes = new TestProperty();
    success_string_modes.setPropertyName("successStringModes");
    success_string_modes.setDisplayName("Modes for Success Strings");
    success_string_modes.setDisplayID("HTTP_SUCCESS_STRING_MODES");
    success_string_modes.setPropertyType(1);
    success_string_modes.addLevel("TXN", true);
    success_string_modes.addLevel("STEP", true);
    success_string_modes.setHidden(true);
    success_string_modes.setQualifierValue("MultiValues", "true");
    success_string_modes.setVariesPerBeacon(false);
    success_string_modes.setValidatorName("oracle.sysman.eml.gensvc.test.util.validation.MultiValuesValidator");
    // Registering the property in this list is what gives it the regularText and regex choices
    // later. A property left out of the list would end up with no choices or default.
    text_expression_mode_properties.add(success_string_modes);

    TestProperty session_parameters = new TestProperty();
    session_parameters.setPropertyName("session_parameters");
    session_parameters.setDisplayName("Session Parameters");
    session_parameters.setDisplayID("HTTP_SESSION_PARAMETERS");
    session_parameters.setPropertyType(1);
    session_parameters.addLevel("TXN", true);
    session_parameters.setVariesPerBeacon(false);

    TestProperty failure_string = new TestProperty();
    failure_string.setPropertyName("FailureString");
    failure_string.setDisplayName("Failure Strings");
    failure_string.setDisplayID("HTTP_FAILURE_STRING");
    failure_string.setPropertyType(1);
    failure_string.addLevel("TXN", true);
    failure_string.addLevel("STEP", true);
    failure_string.setQualifierValue("MultiValues", "true");
    failure_string.setQualifierValue("Height", new Integer(1));
    failure_string.setQualifierValue("Width", new Integer(64));
    // Mirrors success_string exactly, with the Modes qualifier pointing at failureStringModes.
    failure_string.setQualifierValue("Modes", "failureStringModes");
    failure_string.setQualifierValue("Tip", "HTTP_FAILURE_STRING_TIP");
    failure_string.setVariesPerBeacon(false);
    failure_string.setValidatorName("oracle.sysman.eml.gensvc.test.util.validation.MultiValuesValidator");

    TestProperty failure_string_modes = new TestProperty();
    failure_string_modes.setPropertyName("failureStringModes");
    failure_string_modes.setDisplayName("Modes for Failure Strings");
    failure_string_modes.setDisplayID("HTTP_FAILURE_STRING_MODES");
    failure_string_modes.setPropertyType(1);
    failure_string_modes.addLevel("TXN", true);
    failure_string_modes.addLevel("STEP", true);
    failure_string_modes.setHidden(true);
    failure_string_modes.setQualifierValue("MultiValues", "true");
    failure_string_modes.setVariesPerBeacon(false);
    failure_string_modes.setValidatorName("oracle.sysman.eml.gensvc.test.util.validation.MultiValuesValidator");
    // Same registration as successStringModes, so both companions receive identical choice sets,
    // each made of its own choice objects.
    text_expression_mode_properties.add(failure_string_modes);

    TestProperty authrealm = new TestProperty();
    authrealm.setPropertyName("authrealm");
    authrealm.setDisplayName("Authentication Realm");
    authrealm.setDisplayID("HTTP_REALM");
    authrealm.setPropertyType(1);
    authrealm.addLevel("TXN", true);
    authrealm.addLevel("STEP", true);
    authrealm.setVariesPerBeacon(false);

    TestProperty authuser = new TestProperty();
    authuser.setPropertyName("authuser");
    authuser.setDisplayName("User");
    authuser.setDisplayID("HTTP_USER");
    authuser.setPropertyType(1);
    authuser.addLevel("TXN", true);
    authuser.addLevel("STEP", true);
    authuser.setVariesPerBeacon(false);

    TestProperty authpassword = new TestProperty();
    authpassword.setPropertyName("authpwd");
    authpassword.setDisplayName("Password");
    authpassword.setDisplayID("HTTP_PASSWORD");
    authpassword.setPropertyType(1);
    // The basic-auth password is both encrypted and marked as a password. The realm and user
    // properties above it are neither.
    authpassword.setEncrypt(true);
    authpassword.setIsPassword(true);
    authpassword.addLevel("TXN", true);
    authpassword.addLevel("STEP", true);
    authpassword.setVariesPerBeacon(false);

    TestProperty hidden_input_hint = new TestProperty();
    hidden_input_hint.setPropertyName("hidden_input_hint");
    hidden_input_hint.setDisplayName("Hidden Input Hint");
    hidden_input_hint.setDisplayID("HTTP_HIDDEN_INPUT_HINT");
    hidden_input_hint.setPropertyType(1);
    hidden_input_hint.addLevel("STEP", true);
    hidden_input_hint.setVariesPerBeacon(false);
    hidden_input_hint.setHidden(false);

    TestProperty ignore_hidden_input_hint = new TestProperty();
    ignore_hidden_input_hint.setPropertyName("ignore_input_hint");
    ignore_hidden_input_hint.setDisplayName("Ignore Hidden Input Hint for");
    ignore_hidden_input_hint.setDisplayID("HTTP_IGNORE_HIDDEN_INPUT_HINT");
    ignore_hidden_input_hint.setPropertyType(1);
    ignore_hidden_input_hint.addLevel("STEP", true);
    ignore_hidden_input_hint.setVariesPerBeacon(false);
    ignore_hidden_input_hint.setHidden(false);

    TestProperty is_form_submit = new TestProperty();
    is_form_submit.setPropertyName("is_form_submit");
    is_form_submit.setDisplayName("Form Submit");
    is_form_submit.setDisplayID("HTTP_FORM_SUBMIT");
    is_form_submit.setPropertyType(1);
    is_form_submit.addLevel("STEP", true);
    is_form_submit.setVariesPerBeacon(false);

    TestPropertyChoice is_form_submit_no = new TestPropertyChoice();
    is_form_submit_no.setChoiceValue("no");
    is_form_submit_no.setDisplayName("No");
    is_form_submit_no.setDisplayID("HTTP_NO");
    is_form_submit_no.setChoiceOrder(1);
    is_form_submit.addChoice(is_form_submit_no);
    // The default is read back from the "no" choice object rather than typed again, so it always
    // matches that choice's value even if the value string changes.
    is_form_submit.setDefaultValue(is_form_submit_no.getChoiceValue());

    TestPropertyChoice is_form_submit_yes = new TestPropertyChoice();
    is_form_submit_yes.setChoiceValue("yes");
    is_form_submit_yes.setDisplayName("Yes");
    is_form_submit_yes.setDisplayID("HTTP_YES");
    is_form_submit_yes.setChoiceOrder(2);
    is_form_submit.addChoice(is_form_submit_yes);

    TestProperty timeout = new TestProperty();
    timeout.setPropertyName("timeout");
    timeout.setDisplayName("Transaction Timeout (ms)");
    timeout.setDisplayID("HTTP_TIMEOUT");
    timeout.setPropertyType(2);
    // Default 300000 ms (5 minutes), allowed from 1 to 600000 ms (10 minutes). The default must
    // stay within these bounds.
    timeout.setDefaultIntValue(300000);
    timeout.setMinimumValue(new Integer(1));
    timeout.setMaximumValue(new Integer(600000));
    timeout.addLevel("TXN", true);
    timeout.setVariesPerBeacon(true);

    TestProperty conn_timeout = new TestProperty();
    conn_timeout.setPropertyName("connectionTimeout");
    conn_timeout.setDisplayName("Connection Timeout (ms)");
    conn_timeout.setDisplayID("HTTP_CONN_TIMEOUT");
    conn_timeout.setPropertyType(2);
    // Connection and read timeouts share the same settings: default 120000 ms (2 minutes), range 1
    // to 300000 ms.
    conn_timeout.setDefaultIntValue(120000);
    conn_timeout.setMinimumValue(new Integer(1));
    conn_timeout.setMaximumValue(new Integer(300000));
    conn_timeout.addLevel("TXN", true);
    conn_timeout.setVariesPerBeacon(true);

    TestProperty read_timeout = new TestProperty();
    read_timeout.setPropertyName("readTimeout");
    read_timeout.setDisplayName("Read Timeout (ms)");
    read_timeout.setDisplayID("HTTP_READ_TIMEOUT");
    read_timeout.setPropertyType(2);
    read_timeout.setDefaultIntValue(120000);
    read_timeout.setMinimumValue(new Integer(1));
    read_timeout.setMaximumValue(new Integer(300000));
    read_timeout.addLevel("TXN", true);
    read_timeout.setVariesPerBeacon(true);

    TestProperty retries = new TestProperty();
    retries.setPropertyName("retries");
    retries.setDisplayName("Number of Retries on Failure");
    retries.setDisplayID("HTTP_RETRIES");
    retries.setPropertyType(2);
    retries.setDefaultIntValue(1);
    // The lower bound is 0, unlike the timeouts, so retries can be turned off entirely. The
    // default of 1 allows one retry, and the maximum is 5.
    retries.setMinimumValue(new Integer(0));
    retries.setMaximumValue(new Integer(5));
    retries.addLevel("TXN", true);
    retries.setVariesPerBeacon(true);

    TestProperty retries_interval = new TestProperty();
    retries_interval.setPropertyName("retryInterval");
    retries_interval.setDisplayName("Time Between Retries (ms)");
    retries_interval.setDisplayID("HTTP_RETRY_INTERVAL");
    retries_interval.setPropertyType(2);
    // Default wait of 5000 ms between retries, within 1 to 300000 ms.
    retries_interval.setDefaultIntValue(5000);
    retries_interval.setMinimumValue(new Integer(1));
    retries_interval.setMaximumValue(new Integer(300000));
    retries_interval.addLevel("TXN", true);
    retries_interval.setVariesPerBeacon(true);

    // Granularity is hidden and, unlike every other property, is never added to a group. It goes
    // into strayProperties instead. Its default "transaction" equals the value of the first choice
    // below.
    TestProperty granularity = new TestProperty();
    granularity.setPropertyName("granularity");
    granularity.setDisplayName("Collection Granularity");
    granularity.setDisplayID("HTTP_GRANULARITY");
    granularity.setPropertyType(1);
    granularity.setDefaultValue("transaction");
    granularity.addLevel("TXN", false);
    granularity.setHidden(true);
    granularity.setVariesPerBeacon(true);

    TestPropertyChoice transaction = new TestPropertyChoice();
    transaction.setChoiceValue("transaction");
    transaction.setDisplayName("Transaction");
    transaction.setDisplayID("HTTP_TRANSACTION");
    transaction.setChoiceOrder(1);
    granularity.addChoice(transaction);

    TestPropertyChoice uagroup = new TestPropertyChoice();
    uagroup.setChoiceValue("uagroup");
    uagroup.setDisplayName("User-Action Group");
    uagroup.setDisplayID("HTTP_UAGROUP");
    uagroup.setChoiceOrder(2);
    granularity.addChoice(uagroup);

    TestPropertyChoice page = new TestPropertyChoice();
    page.setChoiceValue("page");
    page.setDisplayName("Page");
    page.setDisplayID("HTTP_PAGE");
    page.setChoiceOrder(3);
    granularity.addChoice(page);

    // charset has no default and is hidden. It is still placed in the ADVANCED group below, at
    // display order 7.
    TestProperty charset = new TestProperty();
    charset.setPropertyName("charset");
    charset.setDisplayName("CHARACTER SET");
    charset.setDisplayID("HTTP_CHARSET");
    charset.setPropertyType(1);
    charset.addLevel("TXN", true);
    charset.addLevel("STEP", true);
    charset.setVariesPerBeacon(false);
    charset.setHidden(true);

    TestProperty usecache = new TestProperty();
    usecache.setPropertyName("useCache");
    usecache.setDisplayName("Use Cache");
    usecache.setDisplayID("HTTP_USE_CACHE");
    usecache.setPropertyType(1);
    usecache.setDefaultValue("yes");
    usecache.addLevel("TXN", true);
    usecache.setVariesPerBeacon(false);

    TestPropertyChoice usecache_yes = new TestPropertyChoice();
    usecache_yes.setChoiceValue("yes");
    usecache_yes.setDisplayName("Yes");
    usecache_yes.setDisplayID("HTTP_YES");
    usecache_yes.setChoiceOrder(1);
    usecache.addChoice(usecache_yes);

    TestPropertyChoice usecache_no = new TestPropertyChoice();
    usecache_no.setChoiceValue("no");
    usecache_no.setDisplayName("No");
    usecache_no.setDisplayID("HTTP_NO");
    usecache_no.setChoiceOrder(2);
    usecache.addChoice(usecache_no);

    TestProperty num_threads = new TestProperty();
    num_threads.setPropertyName("numThreads");
    num_threads.setDisplayName("Number of Simulated Browser Threads");
    num_threads.setDisplayID("HTTP_NUM_THREADS");
    num_threads.setPropertyType(2);
    num_threads.setMinimumValue(new Integer(1));
    num_threads.setMaximumValue(new Integer(100));
    num_threads.setDefaultIntValue(4);
    num_threads.addLevel("TXN", true);
    num_threads.setVariesPerBeacon(true);

    TestProperty accept_lang = new TestProperty();
    accept_lang.setPropertyName("AcceptLanguage");
    accept_lang.setDisplayName("Accept-Language Header");
    accept_lang.setDisplayID("HTTP_ACCEPT_LANGUAGE");
    accept_lang.setPropertyType(1);
    accept_lang.setDefaultValue("en");
    // accept_lang and userAgent vary per beacon. accept_lang defaults to "en"; userAgent has no
    // default and only a width qualifier.
    accept_lang.setVariesPerBeacon(true);
    accept_lang.addLevel("TXN", true);

    TestProperty userAgent = new TestProperty();
    userAgent.setPropertyName("UserAgent");
    userAgent.setDisplayName("User-Agent Header");
    userAgent.setDisplayID("HTTP_USER_AGENT");
    userAgent.setPropertyType(1);
    userAgent.setVariesPerBeacon(true);
    userAgent.addLevel("TXN", true);
    userAgent.setQualifierValue("Width", new Integer(64));

    TestProperty content = new TestProperty();
    content.setPropertyName("content");
    content.setDisplayName("Fetch Images and Javascript");
    content.setDisplayID("HTTP_CONTENT");
    content.setPropertyType(1);
    content.addLevel("TXN", true);
    // The default "0" corresponds to the "No" choice below, so images and scripts are not fetched
    // unless a user changes this hidden setting.
    content.setDefaultValue("0");
    content.setVariesPerBeacon(false);
    content.setHidden(true);

    TestPropertyChoice content_no = new TestPropertyChoice();
    content_no.setChoiceValue("0");
    content_no.setDisplayName("No");
    content_no.setDisplayID("HTTP_NO");
    content_no.setChoiceOrder(1);
    content.addChoice(content_no);

    TestPropertyChoice content_yes = new TestPropertyChoice();
    content_yes.setChoiceValue("1");
    content_yes.setDisplayName("Yes");
    content_yes.setDisplayID("HTTP_YES");
    content_yes.setChoiceOrder(2);
    content.addChoice(content_yes);

    TestProperty certificates = new TestProperty();
    certificates.setPropertyName("certValidationMode");
    certificates.setDisplayName("Authenticate SSL Certificates");
    certificates.setDisplayID("HTTP_CERTIFICATES");
    certificates.setPropertyType(1);
    certificates.addLevel("TXN", true);
    // The value mapping is "0" for Yes and "1" for No, so the default "0" selects Yes. The stored
    // string, not the display name, is what the code keeps.
    certificates.setDefaultValue("0");
    certificates.setVariesPerBeacon(false);

    TestPropertyChoice certificates_yes = new TestPropertyChoice();
    certificates_yes.setChoiceValue("0");
    certificates_yes.setDisplayName("Yes");
    certificates_yes.setDisplayID("HTTP_YES");
    certificates_yes.setChoiceOrder(1);
    certificates.addChoice(certificates_yes);

    TestPropertyChoice certificates_no = new TestPropertyChoice();
    certificates_no.setChoiceValue("1");
    certificates_no.setDisplayName("No");
    certificates_no.setDisplayID("HTTP_NO");
    certificates_no.setChoiceOrder(2);
    certificates.addChoice(certificates_no);

    TestProperty components = new TestProperty();
    components.setPropertyName("stringValidationMode");
    components.setDisplayName("Validate Page Components (.js, .css)");
    components.setDisplayID("HTTP_COMPONENTS");
    components.setPropertyType(1);
    components.addLevel("TXN", true);
    // The choices use "2" for Yes and "1" for No, so the default "1" selects No. No choice has the
    // value "0".
    components.setDefaultValue("1");
    components.setVariesPerBeacon(false);

    TestPropertyChoice components_yes = new TestPropertyChoice();
    components_yes.setChoiceValue("2");
    components_yes.setDisplayName("Yes");
    components_yes.setDisplayID("HTTP_YES");
    components_yes.setChoiceOrder(1);
    components.addChoice(components_yes);

    TestPropertyChoice components_no = new TestPropertyChoice();
    components_no.setChoiceValue("1");
    components_no.setDisplayName("No");
    components_no.setDisplayID("HTTP_NO");
    components_no.setChoiceOrder(2);
    components.addChoice(components_no);

    TestProperty variables = new TestProperty();
    variables.setPropertyName("variables");
    variables.setDisplayName("Regular Expression Variables");
    variables.setDisplayID("HTTP_REGEX_VARIABLES");
    variables.setPropertyType(1);
    variables.setVariesPerBeacon(true);
    variables.addLevel("TXN", true);
    variables.addLevel("STEP", true);
    variables.setQualifierValue("NameValuePair", "true");
    // The Modes qualifier points at variablesModes, which gets its encoding choices from the
    // second loop below.
    variables.setQualifierValue("Modes", "variablesModes");
    variables.setValidatorName("oracle.sysman.eml.gensvc.test.util.validation.NameValuesValidator");

    TestProperty variables_modes = new TestProperty();
    variables_modes.setPropertyName("variablesModes");
    variables_modes.setDisplayName("Modes for Regular Expression Variables");
    variables_modes.setDisplayID("HTTP_VARIABLES_MODES");
    variables_modes.setPropertyType(1);
    variables_modes.addLevel("TXN", true);
    variables_modes.addLevel("STEP", true);
    variables_modes.setHidden(true);
    variables_modes.setQualifierValue("MultiValues", "true");
    // Unlike the success and failure mode companions, this one varies per beacon, matching its
    // parent variables property.
    variables_modes.setVariesPerBeacon(true);
    variables_modes.setValidatorName("oracle.sysman.eml.gensvc.test.util.validation.MultiValuesValidator");
    variable_encoding_mode_properties.add(variables_modes);

    TestProperty constants = new TestProperty();
    constants.setPropertyName("constants");
    constants.setDisplayName("Constant Variables");
    constants.setDisplayID("HTTP_CONST_VARIABLES");
    constants.setPropertyType(1);
    constants.setVariesPerBeacon(true);
    constants.addLevel("TXN", true);
    // constants is a TXN-only name/value property. It has no Modes companion, so its values get no
    // encoding choice.
    constants.setQualifierValue("NameValuePair", "true");
    constants.setValidatorName("oracle.sysman.eml.gensvc.test.util.validation.NameValuesValidator");

    TestProperty max_download_buf = new TestProperty();
    max_download_buf.setPropertyName("maxDownloadSize");
    max_download_buf.setDisplayName("Maximum Download Buffer Size (bytes)");
    max_download_buf.setDisplayID("HTTP_MAX_DOWNLOAD");
    max_download_buf.setPropertyType(2);
    max_download_buf.setMinimumValue(new Integer(1));
    max_download_buf.setMaximumValue(new Integer(500000000));
    // Default 100000000 bytes, range 1 to 500000000 bytes. Both limits fit in an int, which
    // Integer requires.
    max_download_buf.setDefaultIntValue(100000000);
    max_download_buf.addLevel("TXN", true);
    max_download_buf.setVariesPerBeacon(false);


    TestProperty nonsensitive_values = new TestProperty();
    nonsensitive_values.setPropertyName("nonsensitive_values");
    nonsensitive_values.setDisplayName("Nonsensitive Parameters");
    nonsensitive_values.setDisplayID("HTTP_NONSENSITIVE_VALUES");
    nonsensitive_values.setPropertyType(1);
    nonsensitive_values.addLevel("STEP", true);
    nonsensitive_values.setVariesPerBeacon(false);
    nonsensitive_values.setQualifierValue("Templatize", "NameValuePair");
    nonsensitive_values.setQualifierValue("NameValuePair", "true");
    nonsensitive_values.setValidatorName("oracle.sysman.eml.gensvc.test.util.validation.NameValuesValidator");

    TestProperty version = new TestProperty();
    version.setPropertyName("recVersion");
    version.setDisplayName("Recorder Version");
    version.setDisplayID("HTTP_REC_VERSION");
    version.setPropertyType(1);
    version.addLevel("TXN", true);
    version.setVariesPerBeacon(true);

    // The DHTML script property is the only property placed in ACTIONS_GROUP. It uses a Templatize
    // qualifier of its own, "DHTMLActions".
    TestProperty actions = new TestProperty();
    actions.setPropertyName("actions");
    actions.setDisplayName("DHTML Script");
    actions.setDisplayID("HTTP_ACTIONS");
    actions.setPropertyType(1);
    actions.addLevel("STEP", true);
    actions.setQualifierValue("Templatize", "DHTMLActions");
    actions.setQualifierValue("DHTMLActions", "true");
    actions.setQualifierValue("Height", new Integer(1));
    actions.setQualifierValue("Width", new Integer(80));
    actions.setVariesPerBeacon(false);
    actions.setValidatorName("oracle.sysman.eml.gensvc.test.util.validation.MultiValuesValidator");

    /**** TEST PROPERTY CHOICES FOR PROMOTED TEST PROPERTIES ****/
    Iterator itr = text_expression_mode_properties.iterator();
    while(itr.hasNext())
    {
      // New choice objects are created on every pass, so the two mode properties never share a
      // TestPropertyChoice instance. Hoisting these out of the loop would attach the same objects
      // to both.
      TestPropertyChoice modes_reg_txt = new TestPropertyChoice();
      modes_reg_txt.setChoiceValue("regularText");
      modes_reg_txt.setDisplayName("Regular Text");
      modes_reg_txt.setDisplayID("HTTP_REGULAR_TEXT");
      modes_reg_txt.setChoiceOrder(1);

      TestPropertyChoice modes_reg_ex = new TestPropertyChoice();
      modes_reg_ex.setChoiceValue("regex");
      modes_reg_ex.setDisplayName("Regular Expression");
      modes_reg_ex.setDisplayID("HTTP_REGULAR_EXPRESSION");
      modes_reg_ex.setChoiceOrder(2);

      // The list holds only TestProperty objects, so this cast from the raw ArrayList cannot fail
      // for the entries added above.
      TestProperty modesProperty = (TestProperty) itr.next(); //success_string_modes, failure_string_modes
      modesProperty.addChoice(modes_reg_txt);
      modesProperty.addChoice(modes_reg_ex);
      // Each text-mode property defaults to "regularText", read from the choice object just
      // attached.
      modesProperty.setDefaultValue(modes_reg_txt.getChoiceValue());
    }


    itr = variable_encoding_mode_properties.iterator();
    while(itr.hasNext())
    {
      // Same per-iteration pattern as the first loop: four fresh choices with orders 1 to 4 for
      // each variable-encoding property, of which there is currently only variablesModes.
      TestPropertyChoice modes_url_encode = new TestPropertyChoice();
      modes_url_encode.setChoiceValue("urlEncode");
      modes_url_encode.setDisplayName("URL Encode");
      modes_url_encode.setDisplayID("HTTP_URL_ENCODE");
      modes_url_encode.setChoiceOrder(1);

      TestPropertyChoice modes_raw_txt = new TestPropertyChoice();
      modes_raw_txt.setChoiceValue("rawText");
      modes_raw_txt.setDisplayName("Raw Text");
      modes_raw_txt.setDisplayID("HTTP_RAW_TEXT");
      modes_raw_txt.setChoiceOrder(2);

      TestPropertyChoice modes_char_ref_decode = new TestPropertyChoice();
      modes_char_ref_decode.setChoiceValue("charRefDecode");
      modes_char_ref_decode.setDisplayName("Character Reference Decode");
      modes_char_ref_decode.setDisplayID("HTTP_CHAR_REF_DECODE");
      modes_char_ref_decode.setChoiceOrder(3);

      TestPropertyChoice modes_char_ref_url_encode = new TestPropertyChoice();
      modes_char_ref_url_encode.setChoiceValue("charRefUrlEncode");
      modes_char_ref_url_encode.setDisplayName("Character Ref Decode, URL Encode");
      modes_char_ref_url_encode.setDisplayID("HTTP_CHAR_REF_URL_ENCODE");
      modes_char_ref_url_encode.setChoiceOrder(4);

      TestProperty modesProperty = (TestProperty) itr.next(); //variables_modes
      modesProperty.addChoice(modes_url_encode);
      modesProperty.addChoice(modes_raw_txt);
      modesProperty.addChoice(modes_char_ref_decode);
      modesProperty.addChoice(modes_char_ref_url_encode);
      // The default is "urlEncode", taken from the first choice.
      modesProperty.setDefaultValue(modes_url_encode.getChoiceValue());
    }
    /**** ADD TEST PROPERTIES TO TEST PROPERTY GROUPS ****/

    order = 0;
    // Properties in this list are passed to insertTest separately from the groups. granularity is
    // the only entry.
    ArrayList strayProperties = new ArrayList();

    // granularity gets display order 0 on its own sequence. The counter is reset before each group
    // that follows.
    granularity.setDisplayOrder(order++);
    strayProperties.add(granularity);

    // Resetting the counter starts each group's properties at display order 0. Within
    // INPUT_PARAMS, nonsensitive_values is 0 and sensitive_values is 1.
    order = 0;
    nonsensitive_values.setDisplayOrder(order++);
    inputParams.addProperty(nonsensitive_values);
    sensitive_values.setDisplayOrder(order++);
    inputParams.addProperty(sensitive_values);

    order = 0;
    // Each Modes companion sits directly after the string property it serves. certificates 0,
    // SuccessString 1, successStringModes 2, FailureString 3, failureStringModes 4.
    certificates.setDisplayOrder(order++);
    validation.addProperty(certificates);
    success_string.setDisplayOrder(order++);
    validation.addProperty(success_string);
    success_string_modes.setDisplayOrder(order++);
    validation.addProperty(success_string_modes);
    failure_string.setDisplayOrder(order++);
    validation.addProperty(failure_string);
    failure_string_modes.setDisplayOrder(order++);
    validation.addProperty(failure_string_modes);

    order = 0;
    // The request group's ten properties receive orders 0 (url) through 9 (useCache), in the
    // sequence they are added.
    url.setDisplayOrder(order++);
    http.addProperty(url);
    http_method.setDisplayOrder(order++);
    http.addProperty(http_method);
    session_parameters.setDisplayOrder(order++);
    http.addProperty(session_parameters);
    userAgent.setDisplayOrder(order++);
    http.addProperty(userAgent);
    accept_lang.setDisplayOrder(order++);
    http.addProperty(accept_lang);
    post_data.setDisplayOrder(order++);
    http.addProperty(post_data);
    headers.setDisplayOrder(order++);
    http.addProperty(headers);
    query_param.setDisplayOrder(order++);
    http.addProperty(query_param);
    request_mode.setDisplayOrder(order++);
    http.addProperty(request_mode);
    usecache.setDisplayOrder(order++);
    http.addProperty(usecache);

    order = 0;
    actions.setDisplayOrder(order++);
    actionsGroup.addProperty(actions);

    order = 0;
    // Realm 0, user 1, password 2 within BASIC_AUTH.
    authrealm.setDisplayOrder(order++);
    basic_auth.addProperty(authrealm);
    authuser.setDisplayOrder(order++);
    basic_auth.addProperty(authuser);
    authpassword.setDisplayOrder(order++);
    basic_auth.addProperty(authpassword);

    order = 0;
    // ADVANCED holds twelve properties, ordered from hidden_input_hint at 0 to is_form_submit at
    // 11. It includes the hidden charset and content properties.
    hidden_input_hint.setDisplayOrder(order++);
    advanced.addProperty(hidden_input_hint);
    ignore_hidden_input_hint.setDisplayOrder(order++);
    advanced.addProperty(ignore_hidden_input_hint);
    timeout.setDisplayOrder(order++);
    advanced.addProperty(timeout);
    conn_timeout.setDisplayOrder(order++);
    advanced.addProperty(conn_timeout);
    read_timeout.setDisplayOrder(order++);
    advanced.addProperty(read_timeout);
    retries.setDisplayOrder(order++);
    advanced.addProperty(retries);
    retries_interval.setDisplayOrder(order++);
    advanced.addProperty(retries_interval);
    charset.setDisplayOrder(order++);
    advanced.addProperty(charset);
    content.setDisplayOrder(order++);
    advanced.addProperty(content);
    target_frame.setDisplayOrder(order++);
    advanced.addProperty(target_frame);
    window_id.setDisplayOrder(order++);
    advanced.addProperty(window_id);
    is_form_submit.setDisplayOrder(order++);
    advanced.addProperty(is_form_submit);

    order = 0;
    // MISC holds seven properties with orders 0 to 6. variablesModes comes directly after
    // variables, at 1.
    variables.setDisplayOrder(order++);
    other.addProperty(variables);
    variables_modes.setDisplayOrder(order++);
    other.addProperty(variables_modes);
    constants.setDisplayOrder(order++);
    other.addProperty(constants);
    num_threads.setDisplayOrder(order++);
    other.addProperty(num_threads);
    max_download_buf.setDisplayOrder(order++);
    other.addProperty(max_download_buf);
    components.setDisplayOrder(order++);
    other.addProperty(components);
    version.setDisplayOrder(order++);
    other.addProperty(version);

    /**** ADD PROMOTIONS ... RANGES ****/

    DefaultPromotion perfPromo = new DefaultPromotion();
    // Promotes http_response.timing into the Performance metric's PerformanceValue column. The
    // source names must match the TXN metric and its timing column defined below.
    perfPromo.setSrcMetric("http_response");
    perfPromo.setSrcMetricColumn("timing");
    perfPromo.setEvalFunc("EVAL_MIN_VALUE");
    // Critical 12000.0 and warning 6000.0 match perfThresh below. Changing one without the other
    // makes the promotion and the default threshold disagree.
    perfPromo.setCritical(12000.0);
    perfPromo.setWarning(6000.0);
    perfPromo.setDestMetric("Performance");
    perfPromo.setDestMetricColumn("PerformanceValue");
    String[] metrKey = 
    { "timing"
    };

    // The destination key is a one-element array holding "timing", the same name as the source
    // column.
    perfPromo.setDestMetricKey(metrKey);
    perfPromo.setIsDefaultChart(true); // Promote into Default Enterprise Chart

    ArrayList promotions = new ArrayList();
    promotions.add(perfPromo);        ///Add To List of Metrics Promotions

    /**** ADD DEFAULT THRESHOLDS ****/

    DefaultThreshold statusThresh = new DefaultThreshold();
    statusThresh.setMetricName("http_response");
    statusThresh.setMetricColumn("status");
    // The status threshold uses integer values 0 with operator EQ for both critical and warning,
    // so both fire when status equals 0.
    statusThresh.setCritical(new Integer(0));
    statusThresh.setWarning(new Integer(0));
    statusThresh.setOperator("EQ");

    DefaultThreshold perfThresh = new DefaultThreshold();
    perfThresh.setMetricName("http_response");
    perfThresh.setMetricColumn("timing");
    // The timing threshold uses Double values equal to the promotion's thresholds, and no operator
    // is set on it.
    perfThresh.setCritical(new Double(12000.0));
    perfThresh.setWarning(new Double(6000.0));

    ArrayList thresholds = new ArrayList();
    // Added to the list in the order timing threshold first, then status threshold.
    thresholds.add(perfThresh);
    thresholds.add(statusThresh);

    /**** ADD METRICS  ****/

    TestMetric http_raw = new TestMetric();
    http_raw.setMetricName("http_raw");
    // The four metrics get orders 0 to 3 and the levels RAW, TXN, GROUP and STEP respectively.
    http_raw.setOrder(0);
    http_raw.setLevel("RAW");
    // All four metrics declare the same seventeen columns at positions 1 to 17. A column added to
    // one should be added to the others at the same position to keep them aligned.
    http_raw.addMetricColumn("status", 1);
    http_raw.addMetricColumn("timing", 2);
    http_raw.addMetricColumn("dns_time", 3);
    http_raw.addMetricColumn("connect_time", 4);
    http_raw.addMetricColumn("redirect_time", 5);
    http_raw.addMetricColumn("first_byte_time", 6);
    http_raw.addMetricColumn("html_time", 7);
    http_raw.addMetricColumn("content_time", 8);
    http_raw.addMetricColumn("total_response_time", 9);
    http_raw.addMetricColumn("rate", 10);
    http_raw.addMetricColumn("max_response_time", 11);
    http_raw.addMetricColumn("avg_response_time", 12);
    http_raw.addMetricColumn("avg_connect_time", 13);
    http_raw.addMetricColumn("avg_first_byte_time", 14);
    http_raw.addMetricColumn("broken_count", 15);
    http_raw.addMetricColumn("broken_details", 16);
    http_raw.addMetricColumn("status_description", 17);

    TestMetric http_response = new TestMetric();
    http_response.setMetricName("http_response");
    http_response.setOrder(1);
    // http_response is the only metric marked interactive. It is also the metric named for
    // availability, representation, promotion and both thresholds.
    http_response.setIsInteractive(true);
    http_response.setLevel("TXN");
    http_response.addMetricColumn("status", 1);
    http_response.addMetricColumn("timing", 2);
    http_response.addMetricColumn("dns_time", 3);
    http_response.addMetricColumn("connect_time", 4);
    http_response.addMetricColumn("redirect_time", 5);
    http_response.addMetricColumn("first_byte_time", 6);
    http_response.addMetricColumn("html_time", 7);
    http_response.addMetricColumn("content_time", 8);
    http_response.addMetricColumn("total_response_time", 9);
    http_response.addMetricColumn("rate", 10);
    http_response.addMetricColumn("max_response_time", 11);
    http_response.addMetricColumn("avg_response_time", 12);
    http_response.addMetricColumn("avg_connect_time", 13);
    http_response.addMetricColumn("avg_first_byte_time", 14);
    http_response.addMetricColumn("broken_count", 15);
    http_response.addMetricColumn("broken_details", 16);
    http_response.addMetricColumn("status_description", 17);

    TestMetric http_uagroup = new TestMetric();
    http_uagroup.setMetricName("http_uagroup");
    http_uagroup.setOrder(2);
    http_uagroup.setLevel("GROUP");
    http_uagroup.addMetricColumn("status", 1);
    http_uagroup.addMetricColumn("timing", 2);
    http_uagroup.addMetricColumn("dns_time", 3);
    http_uagroup.addMetricColumn("connect_time", 4);
    http_uagroup.addMetricColumn("redirect_time", 5);
    http_uagroup.addMetricColumn("first_byte_time", 6);
    http_uagroup.addMetricColumn("html_time", 7);
    http_uagroup.addMetricColumn("content_time", 8);
    http_uagroup.addMetricColumn("total_response_time", 9);
    http_uagroup.addMetricColumn("rate", 10);
    http_uagroup.addMetricColumn("max_response_time", 11);
    http_uagroup.addMetricColumn("avg_response_time", 12);
    http_uagroup.addMetricColumn("avg_connect_time", 13);
    http_uagroup.addMetricColumn("avg_first_byte_time", 14);
    http_uagroup.addMetricColumn("broken_count", 15);
    http_uagroup.addMetricColumn("broken_details", 16);
    http_uagroup.addMetricColumn("status_description", 17);

    TestMetric http_page = new TestMetric();
    http_page.setMetricName("http_page");
    http_page.setOrder(3);
    http_page.setLevel("STEP");
    http_page.addMetricColumn("status", 1);
    http_page.addMetricColumn("timing", 2);
    http_page.addMetricColumn("dns_time", 3);
    http_page.addMetricColumn("connect_time", 4);
    http_page.addMetricColumn("redirect_time", 5);
    http_page.addMetricColumn("first_byte_time", 6);
    http_page.addMetricColumn("html_time", 7);
    http_page.addMetricColumn("content_time", 8);
    http_page.addMetricColumn("total_response_time", 9);
    http_page.addMetricColumn("rate", 10);
    http_page.addMetricColumn("max_response_time", 11);
    http_page.addMetricColumn("avg_response_time", 12);
    http_page.addMetricColumn("avg_connect_time", 13);
    http_page.addMetricColumn("avg_first_byte_time", 14);
    http_page.addMetricColumn("broken_count", 15);
    http_page.addMetricColumn("broken_details", 16);
    http_page.addMetricColumn("status_description", 17);

    ArrayList metrics = new ArrayList();
    // Metrics are listed in the same sequence as their order values 0 to 3.
    metrics.add(http_raw);
    metrics.add(http_response);
    metrics.add(http_uagroup);
    metrics.add(http_page);

    // The single call that receives everything built above: the test, groups, stray properties,
    // promotions, thresholds and metrics, plus the caller's connection.
    TestMetadataUtil.insertTest(test, groups, strayProperties, promotions, thresholds, metrics, conn);
    // Reached only if insertTest returns without throwing.
    System.out.println("HTTP Test Inserted Successfully");
  }

  /**
   * Describes the per-metric properties for target type oracle_beacon at type metadata version
   * 3.0. It builds one list of 32 MetricProperty objects and inserts it four times, once per
   * metric name: http_response, http_uagroup, http_page and http_raw. Each insert call must
   * complete before the following loop rewrites the metric names on the same objects.
   */
  public static void addQueryDescriptor(OracleConnection conn) throws Exception
  {
    //add query descriptor
    int i = 0;

    // One variable is reused for every entry. Each block assigns a new MetricProperty before
    // configuring it, so no two list entries are the same object.
    MetricProperty prop = null;

    ArrayList metricProperties = new ArrayList();

    prop = new MetricProperty(); 
    prop.setTargetType("oracle_beacon");
    // Every entry gets its own Version("3.0") object, and every entry uses scope "USER".
    prop.setTypeMetaVer(new Version("3.0"));
    prop.setMetricName("http_response");
    prop.setPropertyName("TxnName");
    prop.setScope("USER");
    // TxnName, BeaconName and TxnDetails are the only entries marked non-optional. All other
    // entries pass true.
    prop.setOptional(false);
    metricProperties.add(prop);

    prop = new MetricProperty(); 
    prop.setTargetType("oracle_beacon");
    prop.setTypeMetaVer(new Version("3.0"));
    prop.setMetricName("http_response");
    prop.setPropertyName("BeaconName");
    prop.setScope("USER");
    prop.setOptional(false);
    metricProperties.add(prop);

    prop = new MetricProperty(); 
    prop.setTargetType("oracle_beacon");
    prop.setTypeMetaVer(new Version("3.0"));
    prop.setMetricName("http_response");
    prop.setPropertyName("TxnDetails");
    prop.setScope("USER");
    prop.setOptional(false);
    // TxnDetails, authuser and authpwd are the three entries flagged for encryption.
    prop.setEncrypt(true);
    metricProperties.add(prop);

    prop = new MetricProperty(); 
    prop.setTargetType("oracle_beacon");
    prop.setTypeMetaVer(new Version("3.0"));
    prop.setMetricName("http_response");
    prop.setPropertyName("UAGroupDetails");
    prop.setScope("USER");
    prop.setOptional(true);
    metricProperties.add(prop);

    prop = new MetricProperty(); 
    prop.setTargetType("oracle_beacon");
    prop.setTypeMetaVer(new Version("3.0"));
    prop.setMetricName("http_response");
    prop.setPropertyName("authrealm");
    prop.setScope("USER");
    prop.setOptional(true);
    metricProperties.add(prop);

    prop = new MetricProperty(); 
    prop.setTargetType("oracle_beacon");
    prop.setTypeMetaVer(new Version("3.0"));
    prop.setMetricName("http_response");
    prop.setPropertyName("authuser");
    prop.setScope("USER");
    prop.setOptional(true);
    prop.setEncrypt(true);
    metricProperties.add(prop);

    prop = new MetricProperty();
    prop.setTargetType("oracle_beacon");
    prop.setTypeMetaVer(new Version("3.0"));
    prop.setMetricName("http_response");
    prop.setPropertyName("authpwd");
    prop.setScope("USER");
    prop.setOptional(true);
    prop.setEncrypt(true);
    metricProperties.add(prop);

    prop = new MetricProperty();   
    prop.setTargetType("oracle_beacon");
    prop.setTypeMetaVer(new Version("3.0"));
    prop.setMetricName("http_response");
    // From here on, most names repeat property names defined in insertTest, such as FailureString
    // or retries. The exact spelling matters because the two methods are linked only by these
    // strings.
    prop.setPropertyName("FailureString");
    prop.setScope("USER");
    prop.setOptional(true);
    metricProperties.add(prop);

    prop = new MetricProperty(); 
    prop.setTargetType("oracle_beacon");
    prop.setTypeMetaVer(new Version("3.0"));
    prop.setMetricName("http_response");
    prop.setPropertyName("failureStringModes");
    prop.setScope("USER");
    prop.setOptional(true);
    metricProperties.add(prop);

    prop = new MetricProperty(); 
    prop.setTargetType("oracle_beacon");
    prop.setTypeMetaVer(new Version("3.0"));
    prop.setMetricName("http_response");
    prop.setPropertyName("SuccessString");
    prop.setScope("USER");
    prop.setOptional(true);
    metricProperties.add(prop);

    prop = new MetricProperty(); 
    prop.setTargetType("oracle_beacon");
    prop.setTypeMetaVer(new Version("3.0"));
    prop.setMetricName("http_response");
    prop.setPropertyName("successStringModes");
    prop.setScope("USER");
    prop.setOptional(true);
    metricProperties.add(prop);

    prop = new MetricProperty(); 
    prop.setTargetType("oracle_beacon");
    prop.setTypeMetaVer(new Version("3.0"));
    prop.setMetricName("http_response");
    // outputMode, like emVersion, TxnName, BeaconName, TxnDetails and UAGroupDetails, has no
    // TestProperty of that name in insertTest.
    prop.setPropertyName("outputMode");
    prop.setScope("USER");
    prop.setOptional(true);
    metricProperties.add(prop);

    prop = new MetricProperty(); 
    prop.setTargetType("oracle_beacon");
    prop.setTypeMetaVer(new Version("3.0"));
    prop.setMetricName("http_response");
    prop.setPropertyName("connectionTimeout");
    prop.setScope("USER");
    prop.setOptional(true);
    metricProperties.add(prop);

    prop = new MetricProperty(); 
    prop.setTargetType("oracle_beacon");
    prop.setTypeMetaVer(new Version("3.0"));
    prop.setMetricName("http_response");
    prop.setPropertyName("readTimeout");
    prop.setScope("USER");
    prop.setOptional(true);
    metricProperties.add(prop);

    prop = new MetricProperty();
    prop.setTargetType("oracle_beacon");
    prop.setTypeMetaVer(new Version("3.0")); 
    prop.setMetricName("http_response");
    prop.setPropertyName("retryInterval");
    prop.setScope("USER");
    prop.setOptional(true);
    metricProperties.add(prop);

    prop = new MetricProperty(); 
    prop.setTargetType("oracle_beacon");
    prop.setTypeMetaVer(new Version("3.0"));
    prop.setMetricName("http_response");
    prop.setPropertyName("retries");
    prop.setScope("USER");
    prop.setOptional(true);
    metricProperties.add(prop);

    prop = new MetricProperty(); 
    prop.setTargetType("oracle_beacon");
    prop.setTypeMetaVer(new Version("3.0"));
    prop.setMetricName("http_response");
    prop.setPropertyName("timeout");
    prop.setScope("USER");
    prop.setOptional(true);
    metricProperties.add(prop);

    prop = new MetricProperty(); 
    prop.setTargetType("oracle_beacon");
    prop.setTypeMetaVer(new Version("3.0"));
    prop.setMetricName("http_response");
    prop.setPropertyName("numThreads");
    prop.setScope("USER");
    prop.setOptional(true);
    metricProperties.add(prop);

    prop = new MetricProperty(); 
    prop.setTargetType("oracle_beacon");
    prop.setTypeMetaVer(new Version("3.0"));
    prop.setMetricName("http_response");
    prop.setPropertyName("emVersion");
    prop.setScope("USER");
    prop.setOptional(true);
    metricProperties.add(prop);

    prop = new MetricProperty(); 
    prop.setTargetType("oracle_beacon");
    prop.setTypeMetaVer(new Version("3.0"));
    prop.setMetricName("http_response");
    prop.setPropertyName("granularity");
    prop.setScope("USER");
    prop.setOptional(true); 
    metricProperties.add(prop);

    prop = new MetricProperty(); 
    prop.setTargetType("oracle_beacon");
    prop.setTypeMetaVer(new Version("3.0"));
    prop.setMetricName("http_response");
    prop.setPropertyName("session_parameters");
    prop.setScope("USER");
    prop.setOptional(true);
    metricProperties.add(prop);

    prop = new MetricProperty(); 
    prop.setTargetType("oracle_beacon");
    prop.setTypeMetaVer(new Version("3.0"));
    prop.setMetricName("http_response");
    prop.setPropertyName("AcceptLanguage");
    prop.setScope("USER");
    prop.setOptional(true);
    metricProperties.add(prop);

    prop = new MetricProperty(); 
    prop.setTargetType("oracle_beacon");
    prop.setTypeMetaVer(new Version("3.0"));
    prop.setMetricName("http_response");
    prop.setPropertyName("UserAgent");
    prop.setScope("USER");
    prop.setOptional(true);
    metricProperties.add(prop);

    prop = new MetricProperty(); 
    prop.setTargetType("oracle_beacon");
    prop.setTypeMetaVer(new Version("3.0"));
    prop.setMetricName("http_response");
    prop.setPropertyName("headers");
    prop.setScope("USER");
    prop.setOptional(true);
    metricProperties.add(prop);

    prop = new MetricProperty(); 
    prop.setTargetType("oracle_beacon");
    prop.setTypeMetaVer(new Version("3.0"));
    prop.setMetricName("http_response");
    prop.setPropertyName("certValidationMode");
    prop.setScope("USER");
    prop.setOptional(true);
    metricProperties.add(prop);

    prop = new MetricProperty(); 
    prop.setTargetType("oracle_beacon");
    prop.setTypeMetaVer(new Version("3.0"));
    prop.setMetricName("http_response");
    prop.setPropertyName("variables");
    prop.setScope("USER");
    prop.setOptional(true);
    metricProperties.add(prop);

    prop = new MetricProperty(); 
    prop.setTargetType("oracle_beacon");
    prop.setTypeMetaVer(new Version("3.0"));
    prop.setMetricName("http_response");
    prop.setPropertyName("variablesModes");
    prop.setScope("USER");
    prop.setOptional(true);
    metricProperties.add(prop);

    prop = new MetricProperty(); 
    prop.setTargetType("oracle_beacon");
    prop.setTypeMetaVer(new Version("3.0"));
    prop.setMetricName("http_response");
    prop.setPropertyName("constants");
    prop.setScope("USER");
    prop.setOptional(true);
    metricProperties.add(prop);

    prop = new MetricProperty(); 
    prop.setTargetType("oracle_beacon");
    prop.setTypeMetaVer(new Version("3.0"));
    prop.setMetricName("http_response");
    prop.setPropertyName("useCache");
    prop.setScope("USER");
    prop.setOptional(true);
    metricProperties.add(prop);

    prop = new MetricProperty(); 
    prop.setTargetType("oracle_beacon");
    prop.setTypeMetaVer(new Version("3.0"));
    prop.setMetricName("http_response");
    prop.setPropertyName("stringValidationMode");
    prop.setScope("USER");
    prop.setOptional(true);
    metricProperties.add(prop);

    prop = new MetricProperty(); 
    prop.setTargetType("oracle_beacon");
    prop.setTypeMetaVer(new Version("3.0"));
    prop.setMetricName("http_response");
    prop.setPropertyName("maxDownloadSize");
    prop.setScope("USER");
    prop.setOptional(true);
    metricProperties.add(prop);

    prop = new MetricProperty(); 
    prop.setTargetType("oracle_beacon");
    prop.setTypeMetaVer(new Version("3.0"));
    prop.setMetricName("http_response");
    prop.setPropertyName("recVersion");
    prop.setScope("USER");
    prop.setOptional(true);
    metricProperties.add(prop);

    // First insertion, with every entry still carrying the metric name http_response.
    TestMetadataUtil.insertMetricProperties(metricProperties, conn);

    Iterator it = metricProperties.iterator();

    // Overwrites the metric name on the same 32 objects rather than building new ones, so the list
    // can be inserted again under http_uagroup. All other fields stay as they were.
    while(it.hasNext())
    {
      MetricProperty prop2 = (MetricProperty) it.next();
      prop2.setMetricName("http_uagroup");
    }

    TestMetadataUtil.insertMetricProperties(metricProperties, conn);

    it = metricProperties.iterator();

    while(it.hasNext())
    {
      MetricProperty prop2 = (MetricProperty) it.next();
      prop2.setMetricName("http_page");
    }

    // Third insertion, under http_page. After the next loop, all entries carry http_raw, and they
    // keep that name after the method returns.
    TestMetadataUtil.insertMetricProperties(metricProperties, conn);

    it = metricProperties.iterator();

    while(it.hasNext())
    {
      MetricProperty prop2 = (MetricProperty) it.next();
      prop2.setMetricName("http_raw");
    }


    // Fourth and last insertion, under http_raw. Any exception from this or an earlier insert call
    // propagates, and the message below is printed only if all four calls return normally.
    TestMetadataUtil.insertMetricProperties(metricProperties, conn);
    System.out.println("Successfully Added HTTP Query Descriptors\n");
  }
}
