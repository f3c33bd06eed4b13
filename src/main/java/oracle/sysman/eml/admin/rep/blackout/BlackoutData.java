package oracle.sysman.eml.admin.rep.blackout;
import java.util.ResourceBundle;
import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

import org.apache.log4j.Category;

/**
 * Shared constants and helpers for the blackout pages, including the
 * step list and the current step data of the blackout wizard.
 */
public class BlackoutData {

  private static final Category m_log =
                            Category.getInstance(BlackoutData.class);

  private static final int ACTIVE_BLACKOUTS_OP = 0;
  private static final int OLD_BLACKOUTS_OP = 1;
  private static final int ALL_BLACKOUTS_OP = 2;
  private static final int FUTURE_BLACKOUTS_OP = 3;


  final static String TABLE_NAV_START = "tableNavStart";

  // variable to know whether to scroll to first page or last page
  final static String TABLE_NAV_SHOW_ALL = "tableNavShowAll";

  // variable to store the sort column in session as well as page
  final static String TABLE_SORT_VALUE = "tableSortValue";

  // constants for storing table data in page
  final static String ACTUAL_DATA   = "actualData";
  final static String TABLE_DATA    = "tableData";
  final static String HAS_DATA      = "hasData";

  // constants to store data in session status bag
  final static String  MAIN_BLKOUT_TABLE_DATA    = "M";
  /**
   * These short codes are keys in the session status bag, so each must stay distinct; "D" and "DT"
   * are separate keys.
   */
  final static String  SEL_TARGET_TABLE_DATA     = "S";
  final static String  DEP_TARGET_TABLE_DATA     = "D";
  final static String  PREV_MEMBER_TABLE_DATA    = "P";
  final static String  OCC_TABLE_DATA            = "O";
  final static String  DIFF_TARGET_TABLE_DATA    = "DT";
  final static String  TARGET_NAMES_TABLE_DATA   = "T";
  final static String  TARGET_AVAIL_TABLE_DATA   = "availData";
  final static String  TARGET_ERR_AVAIL_TABLE_DATA   = "availDataErr";
  final static String  TAR_UNSUP_CUR_STATE_DATA = "unSupCurTarStateData";

  // row limit for the occurrence table
  final static int     OCC_TABLE_ROW_LIMIT = 200;

  final static String CONFIRM_MSG = "confirmMsg";

  final static String ORIGINAL = "Original";

  /** seperator char used to seperate targetName/TargetType in Displ Name */
  public final static char SEP = '|';
  /** used for identifying all targetTypes */
  public final static String ALL_TARGET_TYPES         = "all_types";
  /** used in ObjectData NLS label for targetType */
  public final static String TYPE_LABELS        = "typeLabels";
  /** used in ObjectData NLS label for targetName */
  public final static String TARGET_LABELS      = "targetLabels";

  /** This is used for Page Property and List values for selected types */
  public final static String AVAIL_TYPES         = "typeName";
  /** This is used for Page Property and List values for selected parent types */
  public final static String PARENT_AVAIL_TYPES  = "parentTypeName";
  /** This is used for Page Property and List values for selected targets */
  public final static String SELECTED_TARGETS    = "selTargets";
  /** This is used for Page Property and List values for timeZone info for
      Targets
  */
  public final static String TARGET_TZ_LIST    = "targetTZList";
  /** This is used for Page Properties to save OJDL flat BlackoutStatusList */
  public final static String FLAT_BLK_STATUS_LIST    = "flatBlackoutStatusList";
  /** This is used for Page Properties to save OJDL flat JobStatusList */
  public final static String FLAT_JOB_STATUS_LIST    = "flatJobStatusList";
  /** This is used for Page Properties to save OJDL flat JobErrorMsgList */
  public final static String FLAT_JOB_ERRMSG_LIST    = "flatJobErrorList";


  /* Integer values for the pages */
  /** value for Properties page. This will be used in the Steps List */
  public final static int PROPERTIES      = 1;
  /** value for Composite page. This will be used in the Steps List */
  public final static int COMPOSITES      = 2;
  /** value for Hosts page. This will be used in the Steps List */
  public final static int HOSTS           = 3;
  /** value for Schedule page. This will be used in the Steps List */
  public final static int SCHEDULE        = 4;

  /** value for Summary page. This will be used in the Steps List */
  public final static int SUMMARY        = 5;

  /** String used for jelly page, to show full properties info */
  public final static String FULL_PROP = "yes";
  /** String used for jelly page, to supress properties info */
  public final static String NO_PROP = "no";
  /** String used for jelly page, to identify properties info  N/A */
  public final static String PROP_NA = "na";

  /** String used for Hierarchy Tree root Node */
  static final String TOP_LEVEL_NODE = "top";
  /** String used for Hierarchy Tree child Node */
  static final String CHILD_NODE = "child";
  /** String used for Hierarchy Tree repeated Node (only 2nd time)*/
  static final String REPEATED_NODE = "repeat";
  /** String used for Hierarchy Tree originlly selected Node */
  static final String ORIG_SELECTED_NODE = "main";
  /** String used for Hierarchy Tree originlly selected Parent Node */
  static final String AGENT_NODE = "agent";

  //  constants used in hierarchy table
  /** String used for Radio Button Choice = current target list */
  final static String ALL_CURRENT_TARGETS = "curTargets";

  /** String used for Radio Button Choice = selected target list */
  final static String ONLY_SELECTED_TARGETS = "selTargets";

  /** String used for Radio Button Choice = cascaded target list */
  final static String CASCADED_TARGETS= "propTargets";

  // Cache duration related constants

  /** Cached Main Page key string */
  static final String BLACKOUTS_MAIN_CACHE = "blackoutsMainCache";

  /** Cached Stop Confirmation Page key string */
  static final String BLACKOUTS_STOP_CONFIRM_PAGE_CACHE = "blackoutsStopConfirmPageCache";

  /** Cached string to store page details */
  static final String PAGE_DETAILS = "pageDetails";

  /** Cached string to store boutName details */
  static final String BLACKOUT_NAME = "blackoutName";

  /** Blackouts Main Page Cache Duration of 5 minutes */
  static final long BLACKOUTS_MAIN_CACHE_DURATION = (long)5 * 60 * 1000; //5 minutes

  private static final String DIRECT_FROM_HOME_PG = "directFromHomePg" ;

  /** string to store the objects for which the user has privilege */
  final static String USER_OPER_PRIV_TARGETS     = "userOperPrivTargets";
  /** string to store the objects for which the owner has privilege */
  final static String CREATOR_OPER_PRIV_TARGETS  = "creatorOperPrivTargets";
  /** string to store all targets matching owner type of superset of current
      + Selected targets
  */
  private static final String FULL_BLACKOUT_TARGETS   = "fullBlackoutTargets";

  final static String SEL_TAR_FOR_AVAIL_DATA = "selTargetForAvailData";
  final static String SEL_TAR_LIST_DATA = "allSelectedTargetDisp";
  final static String SEL_TAR_AVAIL_DATA = "selTarAvailData";
  final static String SEL_TAR_ERR_AVAIL_DATA = "selTarErrAvailData";
  final static String SEL_INDEX_TAR_AVAIL_TABLE = "selIdxTarAvailTable";
  final static String SEL_TAR_AVAIL_TZ = "blkTimeZone";
  final static String NLS_TZ_LIST = "NLS_TZ_LIST";

  /**
   * Stores the flag for an overlapping blackout under this key in the page data.
   */
  final static String HAS_OVERLAP_BLK = "hasOverlapBlk";

  /**
   * Method to get the Train List object data consisting of text and value of
   * the steps.
   *
   * @param request pass the Blackout Servlet Request object as argument. This is
   * used to get the locale.
   * @return the step list inside a GenDataObjectList object
   */
  public static GenDataObjectList getTrainList(HttpServletRequest request) {
      // Without rbkMode, step 4 is labeled as the schedule.
      return getTrainList(request, false);
  }

  // rbkMode labels step 4 as the time period instead of the schedule
  public static GenDataObjectList getTrainList(HttpServletRequest request,boolean rbkMode) {
    GenDataObjectList trainList = new GenDataObjectList(false);
    DictionaryData oneRow = new DictionaryData();
    // Both bundles are looked up for the request's locale; Properties and Review labels come from
    // the SDK bundle, the other steps from the blackout bundle.
    ResourceBundle brb = NLSUtil.getBundle(BlackoutResourceBundle.class.getName(), request);
    ResourceBundle srb = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

    //Properties
    oneRow.put("text", srb.getString("PROPERTIES"));
    // Step ids are the strings "1" to "5", matching the PROPERTIES to SUMMARY constants, so the
    // train and the step numbers in getStepData stay aligned.
    oneRow.put("id", "1");
    trainList.addItem(oneRow);

    //Dependencies
    oneRow = new DictionaryData();
    // Step 2 uses the DEPENDENCIES label although its constant is COMPOSITES; only the id "2" ties
    // the two together.
    oneRow.put("text", brb.getString("DEPENDENCIES"));
    oneRow.put("id", "2");
    trainList.addItem(oneRow);

    //Hosts
    oneRow = new DictionaryData();
    oneRow.put("text", brb.getString("HOSTS"));
    oneRow.put("id", "3");
    trainList.addItem(oneRow);

    // Both branches add a step with id "4", so the list always has five steps and only the step 4
    // label depends on rbkMode.
    if(!rbkMode)
    {
       //Schedule
       oneRow = new DictionaryData();
       oneRow.put("text", brb.getString("SCHEDULE"));
       oneRow.put("id", "4");
       trainList.addItem(oneRow);
    }
    else
    {
       //Time Period
       oneRow = new DictionaryData();
       oneRow.put("text", brb.getString("TIME_PERIOD"));
       oneRow.put("id", "4");
       trainList.addItem(oneRow);
    }

    // Step Summary
    oneRow = new DictionaryData();
    oneRow.put("text", srb.getString("REVIEW"));
    oneRow.put("id", "5");
    trainList.addItem(oneRow);

    return trainList;
  }
  /**
   * This method builds the step data of the wizard: the step list, the
   * number of steps and the currently selected step.
   *
   * @param context Rendering context is the 1st argument
   * @param namespaceURI not used.
   * @param name not used.
   * @return returns the Object data consisting of all the steps and the
   * current selected step.
   */
  public static DataObject getStepData(RenderingContext context,
                                       String namespaceURI,
                                       String name)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);

    DictionaryData data = new DictionaryData();
    HttpServletRequest request = bajaContext.getServletRequest();

    String selectedStep = (String)request.getAttribute("step");
    // Only a null or blank attribute falls back to step 1; any other value must be a plain
    // integer, or Integer.parseInt throws NumberFormatException, for example on " 2" with
    // surrounding spaces.
    if (selectedStep == null || selectedStep.trim().length() == 0)
      selectedStep = "1"; // initialize with step 1 - properties.
    String mode = page.getProperty("mode");
    boolean rbkMode = false;
    // A missing mode property counts as normal mode; only the exact value "createRBK" switches to
    // the time period label.
    if(mode != null && mode.equals("createRBK"))
    {
       rbkMode = true;
    }
    /**
    * step 1 is returned from page as selected step 1.
    * The style class uses the value with a 0 based array to get back
    * the value 1 , hence we have to decrement the argument by 1.
    */
    int selectedIndex = Integer.parseInt(selectedStep) - 1;
    // Values are stored as strings for the page data; for step "3", selectedIndex is "2" and
    // selectedStep stays "3".
    data.put("selectedIndex", selectedIndex + "");
    data.put("selectedStep", selectedStep);

    // The train is rebuilt on each call, so the locale and the mode are always taken from the
    // current request and page.
    GenDataObjectList list = getTrainList(bajaContext.getServletRequest(),rbkMode);
    // Both modes produce five rows, so numSteps is "5" whichever label step 4 carries.
    int numSteps = list.getLength();

    data.put("row", list);
    data.put("numSteps", numSteps + "");

    /** identify step5 completely */
    if (SUMMARY == (selectedIndex +1))
    {
      // selectedIndex + 1 is the parsed step number, so finalStep is set only when the step is 5,
      // the Review step; otherwise the key is absent rather than "false".
      data.put("finalStep", "true");
    }
    // The check skips building the debug string when debug logging is off.
    if (m_log.isDebugEnabled())
      m_log.debug("selectedStep: " + selectedStep);

    return data;
  }

}
