/*
 * Collects the string and integer constants that the baseline pages share: page paths, event
 * names, request parameter codes, message keys, attribute and view attribute names, table and form
 * names, defaults, image paths and help topic identifiers. Nothing here runs. Every field is a
 * compile-time constant, so the compiler copies each value into every class that reads it, and a
 * changed value only reaches those classes when they are recompiled. A few constants are built
 * from others by concatenation, but many others repeat the same text as plain literals, so editing
 * one value does not carry over to the literals that echo it.
 */
package oracle.sysman.emSDK.page.mtrx.bsln;

/**
 * Fields declared in an interface are implicitly public, static and final, so the modifiers
 * written on each line add nothing. A class that implements this interface can use every name
 * unqualified, and a field with the same name declared in that class hides the one here.
 */
public interface BaselineUIConstants
{
  /**
   * Shared prefix for the eleven page paths that follow, joined with a slash, so
   * MANAGE_BASELINING_PAGE becomes baselines/systemStatus. The value has no leading or trailing
   * slash, and the hide-show names further down spell the same prefix out by hand with a leading
   * slash.
   */
  public static final String _JSP_BASE                               = "baselines";
  /**
   * Appended to /console/ to form URI_BASELINE_EVENT, giving /console/baseline. It differs from
   * _JSP_BASE only by the final letter, so the two must not be swapped.
   */
  public static final String _EVENT_BASE                             = "baseline";

  public static final String MANAGE_BASELINING_PAGE                  = _JSP_BASE + "/systemStatus";
  public static final String VIEW_TARGET_BASELINES_PAGE              = _JSP_BASE + "/allBaselines";
  public static final String REGISTER_DATASOURCES_PAGE               = _JSP_BASE + "/registerDataSources";
  public static final String NORMALIZED_BASELINE_PAGE                = _JSP_BASE + "/normalizedBaseline";
  public static final String CONFIGURE_NORMALIZATION_PAGE            = _JSP_BASE + "/configureNormalization";
  public static final String CONFIGURE_CUSTOM_NORMALIZATION_PAGE     = _JSP_BASE + "/configureCustomNormalization";
  public static final String DEFINE_BASELINE_PAGE                    = _JSP_BASE + "/defineBaseline";
  /**
   * The view and edit threshold pages have unrelated file names, baselineThresholds and
   * supplyBaselineParameters, so one path cannot be derived from the other.
   */
  public static final String VIEW_THRESHOLDS_PAGE                    = _JSP_BASE + "/baselineThresholds";
  public static final String EDIT_THRESHOLDS_PAGE                    = _JSP_BASE + "/supplyBaselineParameters";
  public static final String BASELINE_CONFIRM_PAGE                   = _JSP_BASE + "/baselineConfirm";
  public static final String METRIC_STATISTICS_PAGE                  = _JSP_BASE + "/metricStatistics";

  /**
   * Concatenated at compile time from a literal and _EVENT_BASE. It starts with a slash, unlike
   * the page paths above, which are relative.
   */
  public static final String URI_BASELINE_EVENT                      = "/console/" + _EVENT_BASE;
  /**
   * Event names are plain literals matched by exact text, so their mixed case, as in
   * enableCollection or setThresholds, is part of the value. They come in opposing pairs for
   * collection, registration, activation and thresholds, plus the single events assess, create,
   * compute and drop.
   */
  public static final String EVENT_ENABLECOLLECTION                  = "enableCollection";
  public static final String EVENT_DISABLECOLLECTION                 = "disableCollection";
  public static final String EVENT_REGISTER                          = "register";
  public static final String EVENT_DEREGISTER                        = "deregister";
  public static final String EVENT_ASSESS                            = "assess";
  public static final String EVENT_CREATE                            = "create";
  public static final String EVENT_COMPUTE                           = "compute";
  public static final String EVENT_ACTIVATE                          = "activate";
  public static final String EVENT_DEACTIVATE                        = "deactivate";
  public static final String EVENT_DROP                              = "drop";
  public static final String EVENT_SETTHRESHOLDS                     = "setThresholds";
  public static final String EVENT_CLEARTHRESHOLDS                   = "clearThresholds";

  /**
   * Request parameter codes are four-letter strings, and each must stay distinct from the rest,
   * because two fields with the same text would read and write one request value. The interval
   * codes share the iv prefix: ivdb and ivde for begin and end, ivhb and ivhe for the INTERVALH
   * pair, and ivdy for days.
   */
  public static final String PARAM_TARGET_NAME                       = "tgnm";
  public static final String PARAM_TARGET_TYPE                       = "tgtp";
  public static final String PARAM_BASELINE_NAME                     = "bsln";
  public static final String PARAM_BASELINE_GUID                     = "bgid";
  public static final String PARAM_BASELINE_TYPE                     = "bltp";
  public static final String PARAM_INTERVAL_DAYS                     = "ivdy";
  public static final String PARAM_INTERVAL_BEGIN                    = "ivdb";
  public static final String PARAM_INTERVAL_END                      = "ivde";
  public static final String PARAM_INTERVALH_BEGIN                   = "ivhb";
  public static final String PARAM_INTERVALH_END                     = "ivhe";
  public static final String PARAM_SUBINTERVAL_KEY                   = "sivk";
  public static final String PARAM_SUBINTERVAL_DAY                   = "sivd";
  public static final String PARAM_SUBINTERVAL_WEEK                  = "sivw";
  /**
   * Warning, critical and occurrence settings appear twice, once with lvl codes and once with pct
   * codes. Within each set, the first letter w, c or o tells the three apart.
   */
  public static final String PARAM_THRESHOLD_METHOD                  = "mthd";
  public static final String PARAM_WARNING_LVL                       = "wlvl";
  public static final String PARAM_CRITICAL_LVL                      = "clvl";
  public static final String PARAM_OCCURRENCES_LVL                   = "olvl";
  public static final String PARAM_WARNING_PCT                       = "wpct";
  public static final String PARAM_CRITICAL_PCT                      = "cpct";
  public static final String PARAM_OCCURRENCES_PCT                   = "opct";
  public static final String PARAM_THRESHOLD_ACTION                  = "idta";
  public static final String PARAM_BASELINE_METRIC                   = "mtrc";
  /**
   * Differs from PARAM_BASELINE_METRIC, mtrc, only in its last letter, so mixing up the two field
   * names selects the other request value without any compile error.
   */
  public static final String PARAM_BASELINE_METRICS                  = "mtrx";
  public static final String PARAM_CANCEL_URI                        = "curi";
  public static final String PARAM_CONFIRMED                         = "conf";
  public static final String PARAM_NOISE_DAMPENING                   = "ndmp";
  public static final String PARAM_REFRESH_RATE                      = "rfrt";
  /**
   * Unlike the codes above, this is a delimiter rather than a parameter name. If several values
   * are packed into one parameter with it, a value that itself contains a comma cannot be told
   * apart after splitting: a,b always splits into a and b.
   */
  public static final String PARAM_SEPARATOR                         = ",";

  /**
   * Holds the same text as _JSP_BASE but is a separate literal, so the two can be changed
   * independently. While their text is equal they compare equal with equals and, being constant
   * strings, also with ==.
   */
  public static final String NAME_LINKFACTORY                        = "baselines";
  /**
   * Each message-type key is a parameter code from above followed by MessageType, so bsln gives
   * bslnMessageType, and each MSG_ key adds Message instead. All are written out as literals, so
   * changing a parameter code leaves these keys on the old code.
   */
  public static final String MSGTYPE_BASELINE_NAME                   = "bslnMessageType";
  public static final String MSGTYPE_INTERVAL_BEGIN                  = "ivdbMessageType";
  public static final String MSGTYPE_INTERVAL_END                    = "ivdeMessageType";
  public static final String MSGTYPE_INTERVAL_DAYS                   = "ivdyMessageType";
  public static final String MSGTYPE_OCCURRENCES_LVL                 = "olvlMessageType";
  public static final String MSGTYPE_WARNING_PCT                     = "wpctMessageType";
  public static final String MSGTYPE_CRITICAL_PCT                    = "cpctMessageType";
  public static final String MSGTYPE_OCCURRENCES_PCT                 = "opctMessageType";
  public static final String MSG_BASELINE_NAME                       = "bslnMessage";
  public static final String MSG_INTERVAL_BEGIN                      = "ivdbMessage";
  public static final String MSG_INTERVAL_END                        = "ivdeMessage";
  public static final String MSG_INTERVAL_DAYS                       = "ivdyMessage";

  /**
   * Attribute names. The three bundle names differ only by their SDK and Baseline parts, so
   * BaselineMsgs, SDKBaselineMsgs and SDKMsgs are three separate entries.
   */
  public static final String ATTR_PAGEVIEW                           = "baselinePageView";
  public static final String ATTR_BASELINEBUNDLE                     = "BaselineMsgs";
  public static final String ATTR_SDKBASELINEBUNDLE                  = "SDKBaselineMsgs";
  public static final String ATTR_SDKBUNDLE                          = "SDKMsgs";
  /**
   * Same text as VIEW_ATTR_STATE, and KEY_SELECTION below matches VIEW_ATTR_SELECTION. Any single
   * map or scope that stores both members of such a pair holds one entry under that name, and the
   * second write replaces the first.
   */
  public static final String ATTR_STATE                              = "state";
  public static final String ATTR_RESULTDATA                         = "resultData";
  public static final String ATTR_CONTENTDATA                        = "contentData";
  public static final String ATTR_DATAOBJECT                         = "dataObject";

  /**
   * Unlike the other keys, this value is its own field name in capitals.
   */
  public static final String KEY_SWITCHER_REFRESH                    = "KEY_SWITCHER_REFRESH";
  public static final String KEY_SELECTION                           = "selection";
  public static final String KEY_EXISTS                              = "exists";
  public static final String KEY_ERRORS                              = "errors";
  /**
   * Joins a name and a suffix with a colon, the same shape as the hide-show names below, which
   * join a page path and section words with colons.
   */
  public static final String KEY_PROXY_EDITTHRESHOLDS                = "baselineThresholds:proxy";
  public static final String KEY_CATEGORYHEADER                      = "categoryHeader";
  public static final String KEY_METRICTABLENAME                     = "metricTableName";
  public static final String KEY_COLUMNSRELATEDLINKS                 = "columnsRelatedLinks";
  public static final String KEY_PARAM_NAME                          = "paramName";
  public static final String KEY_PARAM_VALUE                         = "paramValue";
  /**
   * Reads as KEY_CONTENT_PRECREATESTATS followed by .pending, but it is a literal rather than a
   * concatenation, so renaming preCreateStats means updating both lines.
   */
  public static final String KEY_PENDING_PRECREATESTATS              = "preCreateStats.pending";
  public static final String KEY_CONTENT_PRECREATESTATS              = "preCreateStats";
  public static final String KEY_CONTENT_EXISTINGSTATS               = "existingStats";
  public static final String KEY_CONTENT_NORMALIZATION               = "normalization";
  public static final String KEY_VALUE                               = "value";

  /**
   * Integer defaults: 30 for the interval and 1 for normalize days. Neither field states a unit
   * for its number.
   */
  public static final int VALUE_DEFAULT_INTERVAL                     = 30;
  public static final int VALUE_DEFAULT_NORMALIZE_DAYS               = 1;
  /**
   * Flag values are single lowercase letters, so a comparison with equals against Y or yes matches
   * neither constant.
   */
  public static final String VALUE_YES                               = "y";
  public static final String VALUE_NO                                = "n";
  /**
   * Refresh choices: 0 for manual, and 60 and 300 for the one- and five-minute options, figures
   * consistent with a count of seconds. VALUE_CUSTOM is -1, outside the zero-or-positive range of
   * the others, so it cannot be mistaken for any of them.
   */
  public static final int VALUE_MANUAL_REFRESH                       = 0;
  public static final int VALUE_ONE_MINUTE_REFRESH                   = 60;
  public static final int VALUE_FIVE_MINUTE_REFRESH                  = 300;
  public static final int VALUE_CUSTOM                               = -1;

  /**
   * Table and form names are camel-case literals. Register and deregister each get both a table
   * and a form, and among the form names NAME_FORM_MANAGEBASELINING alone lacks the Form suffix.
   */
  public static final String NAME_TABLE_ALLBASELINES                 = "allBaselinesTable";
  public static final String NAME_TABLE_REGISTERDATASOURCES          = "registerDataSourcesTable";
  public static final String NAME_TABLE_DEREGISTERDATASOURCES        = "deregisterDataSourcesTable";
  public static final String NAME_TABLE_PRECREATESTATISTICS          = "preCreateStatisticsTable";
  public static final String NAME_TABLE_SETTHRESHOLDS                = "setThresholdsTable";
  public static final String NAME_FORM_RENDER                        = "renderForm";
  public static final String NAME_FORM_MANAGEBASELINING              = "manageBaselining";
  public static final String NAME_FORM_ALLBASELINES                  = "allBaselinesForm";
  public static final String NAME_FORM_REGISTERDATASOURCES           = "registerDataSourcesForm";
  public static final String NAME_FORM_DEREGISTERDATASOURCES         = "deregisterDataSourcesForm";
  public static final String NAME_FORM_ASSESSDATASOURCES             = "assessDataSourcesForm";
  public static final String NAME_FORM_DEFINEBASELINE                = "defineBaselineForm";
  public static final String NAME_FORM_SETTHRESHOLDS                 = "setThresholdsForm";
  public static final String NAME_FORM_CLEARTHRESHOLDS               = "clearThresholdsForm";
  public static final String NAME_FORM_BASELINECONFIRM               = "baselineConfirmForm";
  public static final String NAME_FRAME_DATADISTRIBUTION             = "dataDistribution";
  /**
   * The hide-show names are built by hand from a leading slash, a page path and section words. The
   * statistics one equals a slash plus DEFINE_BASELINE_PAGE followed by :hideShow:statistics, and
   * the other three start from VIEW_THRESHOLDS_PAGE. If either page constant changes, these
   * literals keep the old path.
   */
  public static final String NAME_HIDESHOW_STATISTICS                = "/baselines/defineBaseline:hideShow:statistics";
  public static final String NAME_HIDESHOW_PERFORMANCE               = "/baselines/baselineThresholds:hideShow:performance";
  public static final String NAME_HIDESHOW_WORKLOAD                  = "/baselines/baselineThresholds:hideShow:workload";
  public static final String NAME_HIDESHOW_DEMAND                    = "/baselines/baselineThresholds:hideShow:demand";

  /**
   * Repeats defineBaseline as text rather than referring to DEFINE_BASELINE_PAGE, so renaming that
   * page does not change this name.
   */
  public static final String NAME_PROCESSING_COMPUTE                 = "defineBaselineComputeProcessing";

  /**
   * Several view attribute names share text with earlier constants, such as state and selection. A
   * field name does not always match its text: VIEW_ATTR_STATUS holds activeStatus and
   * VIEW_ATTR_AWRRETENTIONURI holds retentionURI, so search by value when tracing a key.
   */
  public static final String VIEW_ATTR_RESULTS                       = "results";
  public static final String VIEW_ATTR_STATE                         = "state";
  public static final String VIEW_ATTR_ROWSRELATEDLINKS              = "rowsRelatedLinks";
  public static final String VIEW_ATTR_PAGETITLE                     = "pageTitle";
  public static final String VIEW_ATTR_TARGETNAME                    = "targetName";
  public static final String VIEW_ATTR_TARGETTYPE                    = "targetType";
  public static final String VIEW_ATTR_BASELINENAME                  = "baselineName";
  public static final String VIEW_ATTR_GUID                          = "guid";
  /**
   * Plural and singular pairs such as baselinesView and baselineView differ by one letter and name
   * separate entries.
   */
  public static final String VIEW_ATTR_BASELINES                     = "baselinesView";
  public static final String VIEW_ATTR_BASELINE                      = "baselineView";
  public static final String VIEW_ATTR_ACTIVEBASELINE                = "activeBaseline";
  public static final String VIEW_ATTR_STATICBASELINES               = "staticBaselines";
  public static final String VIEW_ATTR_DATASOURCE                    = "dataSource";
  public static final String VIEW_ATTR_DATASOURCES                   = "dataSources";
  public static final String VIEW_ATTR_EMPTY                         = "empty";
  public static final String VIEW_ATTR_NAME                          = "name";
  public static final String VIEW_ATTR_TYPE                          = "type";
  public static final String VIEW_ATTR_INTERVAL                      = "interval";
  public static final String VIEW_ATTR_INTERVALBEGIN                 = "intervalBegin";
  public static final String VIEW_ATTR_EXAMPLEINTERVALBEGIN          = "exampleIntervalBegin";
  public static final String VIEW_ATTR_INTERVALEND                   = "intervalEnd";
  public static final String VIEW_ATTR_EXAMPLEINTERVALEND            = "exampleIntervalEnd";
  public static final String VIEW_ATTR_INTERVALDAYS                  = "intervalDays";
  public static final String VIEW_ATTR_INTERVALDAYSSTYLE             = "intervalDaysStyle";
  public static final String VIEW_ATTR_MOVINGINTERVALS               = "movingIntervals";
  public static final String VIEW_ATTR_SUBDIVIDEDBY                  = "subdividedBy";
  public static final String VIEW_ATTR_SUBDIVIDEDBYDAY               = "subdividedByDay";
  public static final String VIEW_ATTR_SUBDIVIDEDBYWEEK              = "subdividedByWeek";
  public static final String VIEW_ATTR_SUBDIVIDEDBYS                 = "subdividedBys";
  public static final String VIEW_ATTR_STATUS                        = "activeStatus";
  public static final String VIEW_ATTR_STATUSICON                    = "statusIcon";
  public static final String VIEW_ATTR_STATUSSTYLE                   = "statusStyle";
  public static final String VIEW_ATTR_ACCUMULATION                  = "accumulation";
  public static final String VIEW_ATTR_RETENTION                     = "retention";

  public static final String VIEW_ATTR_DROPICON                      = "dropIcon";
  public static final String VIEW_ATTR_DROPURI                       = "dropURI";

  public static final String VIEW_ATTR_ASSESSMENTTOTAL               = "assessmentTotalValues";
  public static final String VIEW_ATTR_ASSESSMENTDISTINCT            = "assessmentDistinctValues";
  public static final String VIEW_ATTR_ASSESSMENTRESULTIMAGE         = "assessmentResultImage";
  public static final String VIEW_ATTR_REGISTRATIONSTATUS            = "registrationStatus";
  public static final String VIEW_ATTR_REGISTERIMAGE                 = "registerImage";
  public static final String VIEW_ATTR_DEREGISTERIMAGE               = "deregisterImage";

  public static final String VIEW_ATTR_ASSESSMENTOPTIONS             = "assessmentOptions";
  public static final String VIEW_ATTR_THRESHOLDTYPE                 = "thresholdType";
  public static final String VIEW_ATTR_WARNINGLEVEL                  = "warningLevel";
  public static final String VIEW_ATTR_CRITICALLEVEL                 = "criticalLevel";
  public static final String VIEW_ATTR_OCCURRENCES                   = "occurrences";
  public static final String VIEW_ATTR_NODATAACTION                  = "noDataAction";
  public static final String VIEW_ATTR_SELECTION                     = "selection";
  public static final String VIEW_ATTR_PRIMARYSELECTION              = "primarySelection";
  public static final String VIEW_ATTR_CHOICES                       = "choices";
  public static final String VIEW_ATTR_CATEGORIES                    = "categories";
  public static final String VIEW_ATTR_DATASOURCEGUIDS               = "dataSourceGuids";
  public static final String VIEW_ATTR_METRICLIST                    = "metricList";
  public static final String VIEW_ATTR_CATEGORY                      = "category";
  public static final String VIEW_ATTR_NONEMPTY                      = "nonEmpty";
  public static final String VIEW_ATTR_METRICLABEL                   = "metricLabel";
  public static final String VIEW_ATTR_CHOOSESIGLVLTEXT              = "chooseSiglvlText";
  public static final String VIEW_ATTR_CHOOSEPCTMAXTEXT              = "choosePctmaxText";
  public static final String VIEW_ATTR_SIGLVLCHOSEN                  = "siglvlChosen";
  public static final String VIEW_ATTR_PCTMAXCHOSEN                  = "pctmaxChosen";
  public static final String VIEW_ATTR_CLEARCHOSEN                   = "clearChosen";
  public static final String VIEW_ATTR_MANAGEURI                     = "manageBaselinesURI";
  public static final String VIEW_ATTR_ALLURI                        = "allBaselinesURI";
  public static final String VIEW_ATTR_TARGETGRANULARITY             = "targetGranularity";
  public static final String VIEW_ATTR_BASELININGDISABLED            = "baseliningDisabled";
  public static final String VIEW_ATTR_BASELININGENABLED             = "baseliningEnabled";
  public static final String VIEW_ATTR_ENABLEBASELININGACTION        = "enableBaseliningAction";
  public static final String VIEW_ATTR_ENABLEBASELININGURI           = "enableBaseliningURI";
  public static final String VIEW_ATTR_DATASOURCEGRANULARITY         = "dataSourceGranularity";
  public static final String VIEW_ATTR_AWRRETENTIONURI               = "retentionURI";
  public static final String VIEW_ATTR_REGISTERDATASOURCESURI        = "registerDataSourcesURI";
  public static final String VIEW_ATTR_THRESHOLDSURI                 = "baselineThresholdsURI";
  public static final String VIEW_ATTR_DEFINEURI                     = "defineBaselineURI";
  public static final String VIEW_ATTR_CANCELURI                     = "cancelURI";
  public static final String VIEW_ATTR_EDITURI                       = "editURI";
  public static final String VIEW_ATTR_DETAILIMAGE                   = "detailImage";
  public static final String VIEW_ATTR_DETAILURI                     = "detailURI";
  public static final String VIEW_ATTR_DISTRIBUTIONCHARTDATASOURCE   = "distributionChartDataSource";
  public static final String VIEW_ATTR_NORMALIZATIONCHARTDATASOURCE  = "normalizationChartDataSource";
  public static final String VIEW_ATTR_REFRESHINTERVAL               = "refreshInterval";
  public static final String VIEW_ATTR_PRECREATECOMPUTED             = "preCreateComputed";
  public static final String VIEW_ATTR_PRECREATEDATASOURCES          = "preCreateDataSources";
  public static final String VIEW_ATTR_DATASUFFICIENCYIMAGE          = "dataSufficiencyImage";
  public static final String VIEW_ATTR_MODELFITQUALITYIMAGE          = "modelFitQualityImage";
  public static final String VIEW_ATTR_CONFIRMREASONS                = "confirmReasons";
  public static final String VIEW_ATTR_CONFIRMQUESTION               = "confirmQuestion";
  public static final String VIEW_ATTR_EVENTPARAMS                   = "eventParams";
  public static final String VIEW_ATTR_NORMALIZEDMETRICSURI          = "normalizedMetricsURI";
  public static final String VIEW_ATTR_CONFIGUREURI                  = "configureURI";
  public static final String VIEW_ATTR_HOURS                         = "hours";
  public static final String VIEW_ATTR_VIEWOPTIONS                   = "viewOptions";

  /**
   * Count limits: 1 for the single-metric case and 3 metrics per category.
   */
  public static final int LIMIT_SINGLE_METRIC                        = 1;
  public static final int LIMIT_METRICS_PER_CATEGORY                 = 3;

  /**
   * Image paths are absolute, each starting with /images/. Adding to and removing from the
   * registered set use the up and down trend arrows.
   */
  public static final String IMG_ADDTOREGISTERED                     = "/images/trendUp.gif";
  public static final String IMG_REMOVEFROMREGISTERED                = "/images/trendDown.gif";
  public static final String IMG_STATUS_ACTIVE                       = "/images/completeind_status.gif";

  /**
   * The drop action has an enabled and a disabled icon whose file names differ only in the suffix
   * after deleteicon.
   */
  public static final String ENABLEDIMG_ACTION_DROP                  = "/images/deleteicon_enabled.gif";
  public static final String DISABLEDIMG_ACTION_DROP                 = "/images/deleteicon_disabled.gif";

  /**
   * The three data sufficiency grades reuse the critical, warning and ok status indicators, with
   * poor mapped to critical, fair to warning and good to ok. The model fit grades point to the
   * very same three files, so the two scales look identical and equal paths compare equal.
   */
  public static final String IMG_DATASUFFICIENCY_POOR                = "/images/criticalind_status.gif";
  public static final String IMG_DATASUFFICIENCY_FAIR                = "/images/warningind_status.gif";
  public static final String IMG_DATASUFFICIENCY_GOOD                = "/images/okind_status.gif";
  public static final String IMG_MODELFITQUALITY_POOR                = "/images/criticalind_status.gif";
  public static final String IMG_MODELFITQUALITY_FAIR                = "/images/warningind_status.gif";
  public static final String IMG_MODELFITQUALITY_GOOD                = "/images/okind_status.gif";
  public static final String IMG_DATASOURCE_DETAILS                  = "/images/eyeglasses.gif";

  /**
   * Help topic identifiers are opaque strings matched by exact text. All begin with
   * generic_service_gc_cs_metric, but the first puts a hyphen before baselines where the rest use
   * an underscore, so they cannot be rebuilt from one shared prefix ending in an underscore.
   */
  public static final String TOPIC_METRIC_BASELINING                 = "generic_service_gc_cs_metric-baselines";
  public static final String TOPIC_VIEW_TARGET_BASELINES             = "generic_service_gc_cs_metric_baselines_static_manage";
  public static final String TOPIC_REGISTER_DATASOURCES              = "generic_service_gc_cs_metric_baselines_register_metrics";
  public static final String TOPIC_NORMALIZED_BASELINE               = "generic_service_gc_cs_metric_baselines_normalized_metrics";
  public static final String TOPIC_CONFIGURE_NORMALIZATION           = "generic_service_gc_cs_metric_baselines_normalized_metrics_configure";
  public static final String TOPIC_DEFINE_BASELINE                   = "generic_service_gc_cs_metric_baselines_static_create";
  public static final String TOPIC_VIEW_THRESHOLDS                   = "generic_service_gc_cs_metric_baselines_adapt_thres_manage";
  public static final String TOPIC_EDIT_THRESHOLDS                   = "generic_service_gc_cs_metric_baselines_adapt_thres_configure";
  public static final String TOPIC_METRIC_STATISTICS                 = "generic_service_gc_cs_metric_baselines_statistics_visualization";
}
